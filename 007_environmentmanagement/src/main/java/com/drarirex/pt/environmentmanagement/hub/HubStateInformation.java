/*
 * Holds the hub's persistent state as one lazily loaded shared instance: the last used peer ID and
 * a Vector of PeerStateInformationSupport records, each tied to an environment ID and a peer name.
 * getStateInforInstance reads envmetadata/data/state.dat with the XML decoder, falls back to Java
 * deserialization, and starts from a default instance when no file exists. Methods that change
 * peers call saveStateInformation afterwards, which rewrites the whole file; the plain setters do
 * not. HubStateInformationXMLEncode writes this object as a call to getNewDefaultInstance followed
 * by setLongLastUsedPeerID and setPeers, so those public members must keep their signatures.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.xml.EMFXMLEncoder;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Vector;

/**
 * This class stores the state information of a hub. It specifies all the peers
 * that have been added to the hub and all the Environments that have been added
 * to the peers.
 */

public class HubStateInformation implements java.io.Serializable {
  /**
   * Only stored and returned here; no method in this class increments it.
   */
  private long _lastUsedPeerID = 0;
  /**
   * Null until the first addPeer or setPeers; the methods that iterate it check for null first.
   */
  private Vector _peers = null;
  private static final int MAX_HEART_BEATS = 3;
  /**
   * Set on the first getStateInforInstance call; being static, it is not part of the saved state.
   */
  private static HubStateInformation _onlyInstance; //the only instance
  private static final String STATE_FILE = "state.dat"; //the persisted state file

  //To prevent direct instatiation
  private HubStateInformation() {
    //initialize with default values.
  };

  /**
   * @param peerid
   */
  public synchronized void setLongLastUsedPeerID(Long peerid) {
    // Boxed form used by the XML encoding delegate; a null Long throws NullPointerException here.
    this._lastUsedPeerID = peerid.longValue();
  }

  /**
   * @param peers
   */
  public synchronized void setPeers(Vector peers) {
    // Stores the given Vector itself and does not save.
    this._peers = peers;
  }

  //persistence methods
  /**
   * Gets the last used Peer ID for this hub
   *
   * @return long to display the last used Peer ID
   */
  public synchronized long getLastUsedPeerID() {
    return this._lastUsedPeerID;
  }

  public synchronized void setLastUsedPeerID(long iPeerID) {
    this._lastUsedPeerID = iPeerID;
  }

  //Inrernal methods

  /**
   * Determiens whether this is a correct PeerID and EnvironmentID combination.
   *
   * @param iEnvironmentID the Environment ID
   * @param peerid_to_check the PeerID to be checked
   *
   * @return boolean whether this combination is correct or not.
   */
  public synchronized boolean isThisAValidPeerIDAndEnvironment(int
      iEnvironmentID, long peerid_to_check) {
    // Matches by numeric peer ID through the private long overload, not by name.
    return this.isThisPeerAddedToEnvironment(iEnvironmentID, peerid_to_check);
  }

  //All the state changing methods

  public synchronized void addPeer(int iEnvironmentID, String name, int param_state
                                   ,int iExpectedHeartBeatRate) {
    // A peer whose name already exists in the same environment is ignored and nothing is saved;
    // the same name in another environment is added as a separate record.
    if (!this.isThisPeerAddedToEnvironment(iEnvironmentID, name)) {
        PeerStateInformationSupport obj = new PeerStateInformationSupport(
        iEnvironmentID, name,param_state,iExpectedHeartBeatRate);

    if (this._peers == null) {
      this._peers = new Vector();
    }

    this._peers.add(obj);
    this.saveStateInformation();
    }
  }

  public synchronized void addMBeanToPeer(int iEnvironmentID, String peer_name,
                                          String mbean_name) {
    PeerStateInformationSupport peer = this.getPeer(iEnvironmentID, peer_name);

    // An unknown peer is ignored without saving; the other per-peer methods below follow the same
    // rule.
    if (peer == null) {
      return;
    }

    peer.addMBeanToPeer(mbean_name);
    this.saveStateInformation();
  }

  public synchronized void touchPeerHealth(int iEnvironmentID, String
                                           peer_name,
                                           Server server) {
    PeerStateInformationSupport peer = this.getPeer(iEnvironmentID, peer_name);

    if (peer == null) {
      return;
    }

    peer.touch(server);
    this.saveStateInformation();
  }

  public synchronized void removeAllMBeansForPeer(int iEnvironmentID, String
                                                  peer_name) {
    PeerStateInformationSupport peer = this.getPeer(iEnvironmentID, peer_name);

    if (peer == null) {
      return;
    }

    peer.removeAllMBeansFromPeer();
    this.saveStateInformation();
  }

  /**
   * Goes through all the Peers and checks to see if they are active or not.
   * If not changes the state for the peers.
   *
   * @param server the server that can be used to send messages to the peers
   */
  public synchronized void checkHealth(Server server) {
    if (this._peers == null) {
      // With no peers, nothing is checked and nothing is saved.
      return;
    }

    for (int iCount = 0; iCount < this._peers.size(); iCount++) {
      PeerStateInformationSupport supp = (PeerStateInformationSupport) this.
          _peers.elementAt(iCount);
      //as of now send 3 heart beats
      supp.updateStateIfRequired(server, MAX_HEART_BEATS);
    }

    // Saved once after all peers are checked, whether or not any state changed.
    this.saveStateInformation();
  }

  public synchronized Calendar getLastRecrawlTimeForThisPeer(int
      iEnvironmentID,
      String peer_name) {
    _logger.debug(
        "in getLastRecrawlTimeForThisPeer of HubStateInformation.java with peername" +
        peer_name);
    PeerStateInformationSupport peer_obj = this.getPeer(iEnvironmentID,
        peer_name);

    if (peer_obj == null) {
      return null;
    }

    // Returns the peer's own Calendar; null also means the peer was not found.
    return peer_obj.getLastRecrawlTime();
  }

  public synchronized Calendar getLastRevalidateTimeForThisPeer(int
      iEnvironmentID, String peer_name) {
    _logger.debug(
        "in getLastRecrawlTimeForThisPeer of HubStateInformation.java with peername" +
        peer_name);
    PeerStateInformationSupport peer_obj = this.getPeer(iEnvironmentID,
        peer_name);

    if (peer_obj == null) {
      return null;
    }

    return peer_obj.getLastRevalidateTime();
  }

  public synchronized void touchLastRecrawlTimeForThisPeer(int iEnvironmentID,
      String
      peer_name) {
    PeerStateInformationSupport peer_obj = this.getPeer(iEnvironmentID,
        peer_name);

    if (peer_obj == null) {
      return;
    }

    peer_obj.touchLastRecrawlTime();
    this.saveStateInformation();
  }

  public synchronized void touchLastRevalidateTimeForThisPeer(int
      iEnvironmentID,
      String peer_name) {
    PeerStateInformationSupport peer_obj = this.getPeer(iEnvironmentID,
        peer_name);

    if (peer_obj == null) {
      return;
    }
    System.out.println("Touching last Revalidate time");
    peer_obj.touchLastRevalidateTime();
    this.saveStateInformation();
  }

  //Get a given peer
  /**
   * @param peer_name
   */
  private synchronized PeerStateInformationSupport getPeer(int iEnvironmentID,
      String
      peer_name) {
    if (this._peers == null) {
      return null;
    }

    for (int iCount = 0; iCount < this._peers.size(); iCount++) {
      PeerStateInformationSupport supp = (PeerStateInformationSupport) this.
          _peers.elementAt(iCount);

      if ( (supp.getName().compareTo(peer_name) == 0) &&
          supp.getEnvironmentID() == iEnvironmentID) {
        return supp;
      }
    }

    return null;
  }

  public static HubStateInformation getNewDefaultInstance() {
    // Public so the XML encoding delegate can name it as the factory; it returns a fresh empty
    // state and does not touch _onlyInstance.
    return new HubStateInformation();
  }

  public static HubStateInformation getStateInforInstance() {
    // Only the first call reads the file; after that the cached instance is returned. If the file
    // exists but neither format can be read, _onlyInstance stays null, null is returned and the
    // next call tries again.
    if (_onlyInstance != null) {
      return HubStateInformation._onlyInstance;
    }

    //check whether a state file exists or not.
    String data_file_location = EnvmetadataPath.getEnvmetadataPath() +
        "envmetadata" + File.separator + "data";
    // With an envmetadata path of "/opt/emf/", this yields /opt/emf/envmetadata/data/state.dat.
    data_file_location = data_file_location + File.separator + STATE_FILE;

    File f = new File(data_file_location);

    if (!f.exists()) {
      //state file doesn't exist so just create a new default instance.
      HubStateInformation._onlyInstance = HubStateInformation.
          getNewDefaultInstance();
    }
    else {
      //deserialize it using XMLDecoder
      XMLDecoder d = null;

      try {
        // HubStateInformationEL swallows parse errors, so a non-XML file makes readObject throw
        // and sends control to the serialization fallback.
        d = new XMLDecoder(new BufferedInputStream(new FileInputStream(
            data_file_location)), null, new HubStateInformationEL());

        HubStateInformation._onlyInstance = (HubStateInformation) d.
            readObject();
        d.close();
      }
      catch (FileNotFoundException e) {
        e.printStackTrace();
      }
      catch (Exception e) {
        //this is an old serialized file so read it with old format.
        try {
          // Binary state files are read here, which depends on serialVersionUID staying unchanged.
          FileInputStream fis = new FileInputStream(data_file_location);

          ObjectInputStream ois = new ObjectInputStream(fis);

          HubStateInformation._onlyInstance = (HubStateInformation) ois.
              readObject();
          ois.close();
          fis.close();
        }
        catch (Exception e2) {
          e2.printStackTrace();
        }
      }
    }

    return HubStateInformation._onlyInstance;
  }

  /**
   * Creates the data directory if needed and overwrites state.dat with the whole object, all peers
   * included; when the file cannot be opened, the error is printed and nothing is written.
   */
  public synchronized void saveStateInformation() {
    String data_file_location = EnvmetadataPath.getEnvmetadataPath() +
        "envmetadata" + File.separator + "data";

    File f = new File(data_file_location);
    f.mkdirs();
    data_file_location = data_file_location + File.separator + STATE_FILE;
    EMFXMLEncoder e = null;

    try {
      e = new EMFXMLEncoder(new BufferedOutputStream(new FileOutputStream(
          data_file_location)));
    }
    catch (FileNotFoundException e1) {
      e1.printStackTrace();

      return;
    }

    e.writeObject(this);
    e.close();
  }

  public synchronized boolean isThisPeerAddedToEnvironment(int iEnvironmentID,
      String name) {
    if (this._peers == null) {
      return false;
    }

    for (int iCount = 0; iCount < this._peers.size(); iCount++) {
      PeerStateInformationSupport supp = (PeerStateInformationSupport) this.
          _peers.elementAt(iCount);

      if ( (supp.getName().compareTo(name) == 0) &&
          supp.getEnvironmentID() == iEnvironmentID) {
        return true;
      }
    }

    return false;
  }

  private synchronized boolean isThisPeerAddedToEnvironment(int iEnvironmentID,
      long peerid) {
    if (this._peers == null) {
      return false;
    }

    for (int iCount = 0; iCount < this._peers.size(); iCount++) {
      PeerStateInformationSupport supp = (PeerStateInformationSupport) this.
          _peers.elementAt(iCount);

      if ( (supp.getPeerID() == peerid) &&
          supp.getEnvironmentID() == iEnvironmentID) {
        return true;
      }
    }

    return false;
  }

  public java.lang.Long getLongLastUsedPeerID() {
    // Boxed getter paired with setLongLastUsedPeerID for the XML encoding delegate.
    return new Long(this._lastUsedPeerID);
  }

  public synchronized Vector getPeers() {
    // Returns the internal Vector itself, so changes made through it are saved only when some
    // other method next calls saveStateInformation.
    return _peers;
  }

  private static transient EMFLogger _logger = EMFLogger.getInstance("EMF_CATEGORY");
  /**
   * Fixed so that state files written by Java serialization stay readable in the fallback path.
   */
  private static final long serialVersionUID = -6134761211708900233L;

  /**
   * The interval is in milliseconds; an unknown peer is ignored and nothing is saved.
   */
  public synchronized void setPingIntervalForThisPeer(int iEnvironmentID,
      String peername, int iPingIntervalInMS) {
    PeerStateInformationSupport peer_supp_obj = this.getPeer(iEnvironmentID,
        peername);

    if (peer_supp_obj == null) {
      return;
    }

    peer_supp_obj.setPingInterval(iPingIntervalInMS);
    this.saveStateInformation();
  }

  public synchronized void removePeer(int iEnvironmentID,
                                      ObjectName peer_obj_name) {
    // Peers are matched by the string form of their ObjectName against the stored name; only the
    // first matching record is removed, and a missing peer returns before saving.
    String obj_name = peer_obj_name.toString();
    if (!this.isThisPeerAddedToEnvironment(iEnvironmentID, obj_name)) {
      return;
    }

    for (int iCount = 0; iCount < _peers.size(); iCount++) {
      PeerStateInformationSupport supp = (PeerStateInformationSupport) _peers.
          elementAt(iCount);

      if (supp.getName().compareTo(obj_name) == 0 &&
          supp.getEnvironmentID() == iEnvironmentID) {
        this._peers.remove(iCount);
        break;
      }
    }
    this.saveStateInformation();
  }

  public synchronized Vector getAllPeerNames() {
    // Names from every environment in Vector order; a name appears once for each environment it
    // was added to. The result is empty, never null, when there are no peers.
    Vector ret_value = new Vector();

    if (this._peers == null) {
      return ret_value;
    }

    for (int iCount = 0; iCount < this._peers.size(); iCount++) {
      PeerStateInformationSupport obj = (PeerStateInformationSupport) this.
          _peers.elementAt(iCount);
      ret_value.add(obj.getName());
    }

    return ret_value;
  }
}
