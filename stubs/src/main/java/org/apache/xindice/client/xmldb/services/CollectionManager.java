// Stand-in for Xindice's CollectionManager service (Xindice is not served): creates a child
// collection of the file-backed embedded database as a sub-folder.
package org.apache.xindice.client.xmldb.services;

import java.io.File;

import org.apache.xindice.client.xmldb.DatabaseImpl;
import org.w3c.dom.Document;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;

public class CollectionManager implements Service {
    private Collection collection;

    /**
     * The configuration document is ignored here; Xindice's CollectionManager takes the new
     * collection's settings from it.
     */
    public Collection createCollection(String name, Document configuration) throws XMLDBException {
        File dir = new File(DatabaseImpl.folder(collection), name);
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new XMLDBException(ErrorCodes.VENDOR_ERROR, "cannot create collection " + dir);
        return collection.getChildCollection(name);
    }

    public String getName() { return "CollectionManager"; }
    public String getVersion() { return "1.0"; }
    public void setCollection(Collection col) { collection = col; }
    public String getProperty(String name) { return null; }
    public void setProperty(String name, String value) { }
}
