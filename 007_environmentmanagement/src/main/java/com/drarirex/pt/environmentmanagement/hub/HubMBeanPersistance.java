/*
 * Keeps the hub's saved Environment beans and disconnected MBean proxies in memory, and mirrors
 * them as one file per bean under envmetadata/data/environment and envmetadata/data/proxies. The
 * single instance is built during class initialization. Its constructor reads every file in both
 * directories, trying the XML decoder first and falling back to Java deserialization. Each bean is
 * a key in one of two static tables, and the value is its file path, which the save and delete
 * methods use to rewrite or remove the file. Name lookups scan the keys and compare object name
 * strings, and every public instance method except exceptionThrown is synchronized on the single
 * instance.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.mbeans.Environment;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.xml.EMFXMLEncoder;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class HubMBeanPersistance implements ExceptionListener {
  /**
   * Maps each loaded or saved Environment to the path of its file. Like the other statics here it
   * has no initializer, so the value set by the constructor, which runs while _onlyInstance is
   * initialized, is not replaced afterwards.
   */
  private static Hashtable _environmentMBeansHash;
  /**
   * Same mapping for DisconnectedMBeanProxy objects, whose files live in the proxies directory.
   */
  private static Hashtable _disconnectedMBeansHash;

  //load from the data location
  private HubMBeanPersistance() {
    _logger = EMFLogger.getInstance("EMF_CATEGORY");
    _environmentMBeansHash = new Hashtable();
    _disconnectedMBeansHash = new Hashtable();
    // The envmetadata path is joined without an added separator, so it must already end with one:
    // with "/opt/emf/" this gives "/opt/emf/envmetadata/data/".
    String base_path = EnvmetadataPath.getEnvmetadataPath() + "envmetadata" +
        java.io.File.separator + "data" + java.io.File.separator;

    //first get the environment MBeans and get profile information
    String env_dir_path = base_path + "environment";
    File env_dir = new File(env_dir_path);
    XMLDecoder d = null;

    if (env_dir.exists() && env_dir.isDirectory()) {
      File[] fl = env_dir.listFiles();

      // Every entry is tried with no filter on its name; a subdirectory cannot be opened as a
      // stream, so it ends in the FileNotFoundException branch and is skipped.
      for (int iCount = 0; iCount < fl.length; iCount++) {
        String this_file_loc = env_dir_path + File.separator +
            fl[iCount].getName();
        File data_file_location = new File(this_file_loc);
        Environment obj = null;

        try {
          // Passing this as the listener routes decoder errors to exceptionThrown; an empty or
          // non-XML file then makes readObject throw, which leads to the fallback below.
          d = new XMLDecoder(new BufferedInputStream(new FileInputStream(this_file_loc)), null, this);
          // A file holding some other type fails this cast and also takes the fallback path.
          obj = (Environment) d.readObject();
          d.close();
        }
        catch (FileNotFoundException e) {
          e.printStackTrace();
          // A missing or unreadable file is skipped and loading continues.
          continue;
        }
        catch (Exception e) {
          //this could be an old object, convert it in to the new format
          try {
            // Reads files written by Java serialization; convertEnvironment brings the object to
            // the current format in memory, while the file keeps its binary form until the bean is
            // saved again.
            FileInputStream fis = new FileInputStream(this_file_loc);

            ObjectInputStream ois = new ObjectInputStream(fis);

            obj = (Environment) ois.readObject();
            ois.close();
            fis.close();
            obj.convertEnvironment();
          }
          catch (Exception e2) {
            // If neither format can be read, the file is left on disk and the bean is not loaded.
            e2.printStackTrace();
            continue;
          }
        }

        // The bean object is the key and its file path the value; deleteThisBeanFromPersistance
        // and saveThisBeanToPersistance read the path back from here.
        _environmentMBeansHash.put(obj, this_file_loc);
      }
    }
    else {
      _logger.debug("No directory " + env_dir_path + " found");
    }

    /*
     * Get the proxy bean information as well
     */
    String proxy_dir_path = base_path + "proxies";
    File proxies_dir = new File(proxy_dir_path);

    if (proxies_dir.exists() && proxies_dir.isDirectory()) {
      File[] fl = proxies_dir.listFiles();

      for (int iCount = 0; iCount < fl.length; iCount++) {
        // proxies_dir turns into its path string here, so this equals proxy_dir_path plus the file
        // name.
        String this_file_loc = proxies_dir + File.separator +
            fl[iCount].getName();
        File data_file_location = new File(this_file_loc);
        DisconnectedMBeanProxy obj = null;

        try {
          d = new XMLDecoder(new BufferedInputStream(new FileInputStream(data_file_location)), null, this);
          obj = (DisconnectedMBeanProxy) d.readObject();
          d.close();
        }
        catch (FileNotFoundException e) {
          e.printStackTrace();
          _logger.error("error deserializing the proxy beans");
          // As with environments, an unreadable proxy file is skipped and loading continues.
          continue;
        }
        catch (Exception e) {
          //try the serialization route.
          try {
            // Older proxy files are read with Java serialization; unlike environments, no
            // conversion step follows.
            FileInputStream fis = new FileInputStream(data_file_location);

            ObjectInputStream ois = new ObjectInputStream(fis);

            obj = (DisconnectedMBeanProxy) ois.readObject();
            ois.close();
            fis.close();

          }
          catch (Exception e2) {
            e2.printStackTrace();
            _logger.error("error deserializing the proxy beans");
            continue;
          }
        }

        _disconnectedMBeansHash.put(obj, this_file_loc);

      }
    }
    else {
      _logger.debug("No directory " + proxy_dir_path + " found");
    }
  }

  /**
   * Scans the proxy keys for one whose object name string equals obj_name exactly, returning the
   * first hit in Hashtable enumeration order, or null when the table is empty or nothing matches.
   */
  public synchronized DisconnectedMBeanProxy getThisDisconnectedProxy(String
      obj_name) {
    if (_disconnectedMBeansHash.size() <= 0) {
      return null;
    }

    Enumeration e = this._disconnectedMBeansHash.keys();

    while (e.hasMoreElements()) {
      DisconnectedMBeanProxy next_obj = (DisconnectedMBeanProxy) e.nextElement();
      String next_obj_name = next_obj.getObjectName().toString();

      if (obj_name.compareTo(next_obj_name) == 0) {
        return next_obj;
      }
    }

    return null;

  }

  /**
   * Returns true both when the table is empty and when a match was removed, and false only when
   * proxies exist but none has this name. Only the table entry is dropped; the proxy's file is not
   * deleted here.
   */
  public synchronized boolean removeThisDisconnectedProxy(String obj_name) {
    if (_disconnectedMBeansHash.size() <= 0) {
      return true;
    }

    Enumeration e = this._disconnectedMBeansHash.keys();

    while (e.hasMoreElements()) {
      DisconnectedMBeanProxy next_obj = (DisconnectedMBeanProxy) e.nextElement();
      String next_obj_name = next_obj.getObjectName().toString();

      if (obj_name.compareTo(next_obj_name) == 0) {
        _disconnectedMBeansHash.remove(next_obj);

        return true;
      }
    }

    return false;
  }

  /**
   * Returns null rather than an empty array when no proxies are loaded; the order follows
   * Hashtable enumeration and is not sorted.
   */
  public synchronized DisconnectedMBeanProxy[] getProxies() {
    if (_disconnectedMBeansHash.size() <= 0) {
      return null;
    }

    DisconnectedMBeanProxy[] ret_value = new DisconnectedMBeanProxy[
        _disconnectedMBeansHash.size()];
    int iCount = 0;
    Enumeration e = this._disconnectedMBeansHash.keys();

    while (e.hasMoreElements()) {
      ret_value[iCount] = (DisconnectedMBeanProxy) e.nextElement();
      iCount++;
    }

    return ret_value;
  }

  /**
   * Same contract as getProxies, for environments: null when none are loaded, unsorted otherwise.
   */
  public synchronized Environment[] getEnvironments() {
    if (_environmentMBeansHash.size() <= 0) {
      return null;
    }

    Environment[] ret_value = new Environment[_environmentMBeansHash.size()];
    int iCount = 0;
    Enumeration e = this._environmentMBeansHash.keys();

    while (e.hasMoreElements()) {
      ret_value[iCount] = (Environment) e.nextElement();
      iCount++;
    }

    return ret_value;
  }

  /**
   * Returns the instance created during class initialization, so both data directories have
   * already been read by the time any caller gets it.
   */
  public static HubMBeanPersistance getInstance() {
    return _onlyInstance;
  }

  /**
   * Looks the object up as a key, not by name, so it must be the instance held in the table or one
   * equal to it. Anything that is not a DisconnectedMBeanProxy is looked up among environments.
   */
  public synchronized void deleteThisBeanFromPersistance(Object obj) {
    Hashtable to_select_from;

    if (obj instanceof DisconnectedMBeanProxy) {
      to_select_from = _disconnectedMBeansHash;
    }
    else {
      to_select_from = _environmentMBeansHash;
    }

    String file_location = (String) to_select_from.get(obj);

    if (file_location == null) {
      return;
    }

    File f = new File(file_location);

    // When the file is already gone, the method returns here and the table entry stays.
    if (!f.exists()) {
      return;
    }

    // The result of delete is not checked; the entry is removed from the table either way.
    f.delete();
    to_select_from.remove(obj);
  }

  public synchronized void saveThisBeanToPersistance(Object obj) {
    // Matches by object name string, so a fresh object carrying the name of a saved one overwrites
    // that file instead of creating a new one.
    Object saved_obj = getProxyObjectWithMatchingName(obj);

    /**
     *  first check whether this is a saved object or not
     *  If it is delete it and then save it, else just save it.
     */
    Hashtable to_select_from;
    String dir_name_for_obj;

    if (obj instanceof DisconnectedMBeanProxy) {
      to_select_from = _disconnectedMBeansHash;
      dir_name_for_obj = "proxies";
    }
    else {
      to_select_from = _environmentMBeansHash;
      dir_name_for_obj = "environment";
    }

    String file_location = null;

    if (saved_obj != null) {
      file_location = (String) to_select_from.get(saved_obj);
    }

    // For an existing file, it is overwritten in place and the old key is swapped for obj, so
    // later lookups return the new object.
    if (file_location != null) {
      //already saved in this location
      EMFXMLEncoder e = null;

      try {
        e = new EMFXMLEncoder(new BufferedOutputStream(new FileOutputStream(
            file_location)));
      }
      catch (FileNotFoundException e1) {
        e1.printStackTrace();

        return;
      }

      e.writeObject(obj);
      e.close();
      to_select_from.remove(saved_obj);
      to_select_from.put(obj, file_location);
    }
    else {
      String base_path = EnvmetadataPath.getEnvmetadataPath() + "envmetadata" +
          java.io.File.separator + "data" + java.io.File.separator;
      String dir_path = base_path + dir_name_for_obj;
      File persistant_dir = new File(dir_path);
      // Creates envmetadata/data/<dir> on the first save and does nothing when it already exists.
      persistant_dir.mkdirs();

      File destination;

      try {
        // createTempFile picks an unused name in the directory and creates the file empty, e.g.
        // proxy5012894311.data; the "proxy" prefix is used for environments too.
        destination = File.createTempFile("proxy", ".data", persistant_dir);
      }
      catch (java.io.IOException e) {
        _logger.error("Error serializing proxy information");

        return;
      }

      String destination_file_name = destination.getName();

      // This path names the same file createTempFile just created, and it becomes the value stored
      // for obj.
      String total_path_to_dest_file = dir_path + File.separator +
          destination_file_name;

      File f = new File(total_path_to_dest_file);
      try {
        EMFXMLEncoder e = null;

        e = new EMFXMLEncoder(new BufferedOutputStream(new FileOutputStream(
            f)));

        e.writeObject(obj);
        e.close();
        // The table is updated only after the write; on FileNotFoundException nothing is recorded.
        to_select_from.put(obj, total_path_to_dest_file);
      }
      catch (FileNotFoundException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Deletes the file of every proxy whose ObjectName has a peerid key equal to peerid. It returns
   * true only when the lookup gives null, and false after the loop, even when there were no
   * matches.
   */
  public synchronized boolean deleteAllProxiesWithThisPeerID(String peerid) {
    DisconnectedMBeanProxy[] proxies_with_matching_peerids =
        getAllProxiesWithThisPeerid(peerid);
    if (proxies_with_matching_peerids == null) {
      return true;
    }

    for (int iCount = 0; iCount < proxies_with_matching_peerids.length; iCount++) {
      String file_location = (String) _disconnectedMBeansHash.get(
          proxies_with_matching_peerids[iCount]);

      File f = new File(file_location);
      if (f.exists()) {
        f.delete();
      }
    }
    return false;
  }

  /**
   * Collects proxies whose object name's peerid key property equals peerid exactly, skipping names
   * without that key. Gives an empty array when none match, and null only if the proxy table was
   * never created.
   */
  public synchronized DisconnectedMBeanProxy[] getAllProxiesWithThisPeerid(String peerid) {
    Vector v = new Vector();

    if (_disconnectedMBeansHash != null) {
      Enumeration e = _disconnectedMBeansHash.keys();

      while (e.hasMoreElements()) {
        DisconnectedMBeanProxy disc_obj = (DisconnectedMBeanProxy) e.
            nextElement();
        ObjectName next_obj_name = disc_obj.getObjectName();
        String object_peerid = next_obj_name.getKeyProperty("peerid");
        if (object_peerid != null && object_peerid.compareTo(peerid) == 0) {
          v.add(disc_obj);
        }
      }
      // build the array
      DisconnectedMBeanProxy[] ret_value = new DisconnectedMBeanProxy[v.size()];

      for (int iCount = 0; iCount < v.size(); iCount++) {
        ret_value[iCount] = (DisconnectedMBeanProxy) v.elementAt(iCount);
      }

      return ret_value;
    }

    return null;
  }

  /**
   * Listener for both XML decoders in the constructor: the exception is discarded and only a
   * notice is printed, so a failed read is handled by the caller's fallback.
   */
  public void exceptionThrown(Exception e) {
    //throw away the error for now.
    System.out.println(
        "HubMBeanPersistance object is being upgraded to use XMLEncoding.");
  }

  /**
   * Finds the stored bean whose object name string equals obj's, searching only the table for
   * obj's type, and returns null when that table is empty or holds no match. Anything other than a
   * DisconnectedMBeanProxy is cast to Environment, so other types throw ClassCastException.
   */
  private synchronized Object getProxyObjectWithMatchingName(Object obj) {
    Hashtable to_select_from;
    String param_proxy_name;
    boolean isDisconnected = false;

    if (obj instanceof DisconnectedMBeanProxy) {
      to_select_from = _disconnectedMBeansHash;
      DisconnectedMBeanProxy param_proxy = (DisconnectedMBeanProxy) obj;
      param_proxy_name = param_proxy.getObjectName().toString();
      isDisconnected = true;

    }
    else {
      to_select_from = _environmentMBeansHash;
      Environment env_proxy = (Environment) obj;
      param_proxy_name = env_proxy.getObjectName().toString();

    }

    if (to_select_from.size() <= 0) {
      return null;
    }

    Enumeration e = to_select_from.keys();

    while (e.hasMoreElements()) {
      Object next_obj = e.nextElement();
      String next_obj_name;

      if (isDisconnected) {
        DisconnectedMBeanProxy disc_obj = (DisconnectedMBeanProxy) next_obj;
        next_obj_name = disc_obj.getObjectName().toString();
      }
      else {
        Environment env_obj = (Environment) next_obj;
        next_obj_name = env_obj.getObjectName().toString();
      }

      if (param_proxy_name.compareTo(next_obj_name) == 0) {
        return next_obj;
      }
    }

    return null;

  }

  /**
   * Created when the class is initialized, which runs the constructor and reads both data
   * directories once.
   */
  private static HubMBeanPersistance _onlyInstance = new HubMBeanPersistance();
  private static EMFLogger _logger;
}
