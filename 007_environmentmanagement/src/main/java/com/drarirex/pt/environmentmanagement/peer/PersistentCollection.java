package com.drarirex.pt.environmentmanagement.peer;

import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * A persistent collection is a collection backed by a disk store.
 * For collections which must be restored across reboots and 
 * reconnects.
 */
public class PersistentCollection {
    
	private String m_name;
	private String m_home;
    private LinkedList m_contents = new LinkedList();
    private LinkedList m_index = new LinkedList();
    
    /**
     * Construct a new named persistent collection
     * @param name name of collection.
     */
    public PersistentCollection(String name) {
    	m_name = name;
    	StringBuffer home = new StringBuffer(EnvmetadataPath.getEnvmetadataPath());
    	home.append(new StringBuffer().append("envmetadata").append(File.separator).append("PersistentStorage").append(File.separator).toString());
    	String storageRoot = home.toString();
    	home.append(name);
    	m_home = home.toString();
    	// Canonical paths are compared, so a name such as "../x" that resolves outside
    	// PersistentStorage is rejected before any directory is created.
    	checkInsideStorage(storageRoot, m_home, name);
    	
    	File path = new File(m_home);
    	
    	if (!path.exists()) {
    		path.mkdirs();
    	} else {
    		// The index lists the item files in insertion order, and the contents are restored in
    		// that same order.
    		File indexPath = new File(new StringBuffer().append(m_home).append(File.separator).append("index").toString());

    		if (indexPath.exists()) {
    			System.out.println(new StringBuffer().append("Restoring list {").append(m_name).append("} from backing storage").toString());
                try {
                    ObjectInputStream in = new ObjectInputStream(new FileInputStream(indexPath));
                    m_index = (LinkedList)in.readObject();
                    in.close();
                    
                    Iterator iter = m_index.iterator();
                    while (iter.hasNext()) {
                        File file = (File)iter.next();
                        try {
                            in = new ObjectInputStream(new FileInputStream(file));
                            m_contents.add(in.readObject());
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            iter.remove();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            iter.remove();
                        }
                    }
                    
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
    		
    	}
    }
    
    /**
     * Ensures the collection directory lies below the persistent storage root.
     */
    private static void checkInsideStorage(String root, String home, String name) {
        try {
            String rootPath = new File(root).getCanonicalPath();
            String homePath = new File(home).getCanonicalPath();
            // The trailing separator stops a sibling directory whose name merely starts with the
            // root name from passing the check.
            String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
            if (!homePath.startsWith(prefix)) {
                throw new IllegalArgumentException("Invalid collection name: " + name);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid collection name: " + name);
        }
    }

    /**
     * Add an object to the collection.
     * @param o object to add.
     * @return true if success.
     */
    public synchronized boolean add(Object o) {
        boolean result = false;
        try {
            // confirm persistent storage directory is there and if not create it
            File homePath = new File(m_home);
            if (!homePath.exists()) { homePath.mkdirs(); }
            
            // create a temporary file to store the item to persist
            File destination = File.createTempFile("item", ".data", homePath);
            
            // add object to disk, then add file to index (and write to disk)
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(destination));
            out.writeObject(o);
            out.close();
            m_index.add(destination);
            writeIndex();
            
            // add object to internal cache
            result = m_contents.add(o);
        } catch (FileNotFoundException e) {
            e.printStackTrace();   
        } catch (IOException e) {
            e.printStackTrace();       
        }
        // Returns false when an I/O error prevented the add.
        return result;
    }
    
    /**
     * clear removes all traces of a persistent collection.
     */
    public synchronized void clearAll()
    {
    	// Unlike clear, this also deletes the collection directory itself.
    	File homePath = new File(m_home);
    	File[] files = homePath.listFiles();
    	
    	if (files != null)
    	{
			for (int i = 0; i < files.length; i++)
			{
				File file = files[i];
				file.delete();
			}
    	}
    	
		homePath.delete();
        m_contents.clear();
        m_index.clear();    	
    }
    /**
     * Clear the contents of the collection.
     */
    public synchronized void clear() {
        File homePath = new File(m_home);
        File[] files = homePath.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                file.delete();
            }
        }
        m_contents.clear();
        m_index.clear();
    }
    
    /**
     * Is collection empty?
     * @return true if blank.
     */
    public synchronized boolean isEmpty() {
        return m_contents.isEmpty();
    }
    
    /**
     * Returns an iterator over the contents of the list.
     * @return
     */
    public synchronized Iterator iterator() {
        return m_contents.iterator();
    }

    /**
     * Remove first element in list (used for a queue).
     * @return the object
     */
    public synchronized Object remove() {
        // On an empty collection, removeFirst throws NoSuchElementException. The index is
        // rewritten before the item file is deleted.
        File file = (File)m_index.removeFirst();
        writeIndex();
        file.delete();
        return m_contents.removeFirst();
    }
    
    /**
     * Return the size of the list.
     * @return list size
     */
    public synchronized int size() {
        return m_contents.size();
    }
    
    /**
     * Write the index to file.
     *
     */
    private void writeIndex() {
        File indexPath = new File(new StringBuffer().append(m_home).append(File.separator).append("index").toString());
        
        // An empty index deletes the index file, so a later restore finds nothing to load.
        if (m_index.isEmpty()) {
            indexPath.delete();
        } else {
            // write index
            try {
                ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(indexPath));
                out.writeObject(m_index);
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Normalize the channel name so that directory separators are not broken onto sub directories,
     * except for systems we create.  Directory names will be of the form <ROOT>/<Keys>.<Values>
     * @param name
     * @return
     */
    public static synchronized String normalizeName(ObjectName name)
    {
		// Gives domain, separator, then key.value pairs joined by "." in the key map's iteration
		// order; for example, domain EMF with key a=1 becomes "EMF" + separator + "a.1".
		StringBuffer decoratedName = new StringBuffer(name.toJMX().getDomain());
		decoratedName.append(File.separator);
	    Set properties = name.toJMX().getKeyPropertyList().entrySet();
	    for (Iterator i = properties.iterator(); i.hasNext();) {
	        Map.Entry entry = (Map.Entry) i.next();
	        decoratedName.append(entry.getKey().toString().trim());
	        decoratedName.append(".");
	        decoratedName.append(entry.getValue().toString().trim());
	        if (i.hasNext())
	        {
	            decoratedName.append(".");
	        }
	    }	
	    return decoratedName.toString();
    }
}
