// Stand-in for Xindice's embedded XML:DB database (Xindice is not served). A small file-backed
// store: collection "xindice-embed:///db/a/b" is the folder <dbroot>/a/b, where <dbroot> is the
// dbroot attribute of //xindice/root-collection in the configuration file that the system property
// xindice.configuration names (default "db" in the working folder); each XML resource is one file
// <id>.xml in it. XPath queries run over every document of a collection and return each matched
// node as a resource of its own.
package org.apache.xindice.client.xmldb;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.xindice.client.xmldb.services.CollectionManager;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceIterator;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;
import org.xmldb.api.modules.XPathQueryService;

public class DatabaseImpl implements org.xmldb.api.base.Database {
    static final String NAME = "xindice-embed";

    public String getName() { return NAME; }
    public boolean acceptsURI(String uri) { return uri.startsWith(NAME) || uri.startsWith("xmldb:" + NAME); }
    public String getConformanceLevel() { return "0"; }
    public String getProperty(String name) { return null; }
    public void setProperty(String name, String value) { }

    public Collection getCollection(String uri, String user, String password) throws XMLDBException {
        String path = uri.substring(uri.indexOf("://") + 3);
        if (!path.equals("/db") && !path.startsWith("/db/"))
            throw new XMLDBException(ErrorCodes.INVALID_URI, uri);
        File home = new File(dbroot());
        File dir = new File(home, path.substring(3));
        if (path.length() <= 4) home.mkdirs();
        return dir.isDirectory() ? new FileCollection(dir, path) : null;
    }

    private static String dbroot() throws XMLDBException {
        String config = System.getProperty("xindice.configuration");
        if (config == null || !new File(config).isFile()) return "db";
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(config));
            String root = XPathFactory.newInstance().newXPath().evaluate("//xindice/root-collection/@dbroot", doc);
            return root.length() > 0 ? root : "db";
        } catch (Exception e) {
            throw new XMLDBException(ErrorCodes.VENDOR_ERROR, "cannot read " + config, e);
        }
    }

    /** The folder behind a collection of this database. */
    public static File folder(Collection c) { return ((FileCollection) c).dir; }

    static Document parse(String xml) throws XMLDBException {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e.getMessage(), e);
        }
    }

    static String serialize(Node node) throws XMLDBException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(node), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e.getMessage(), e);
        }
    }

    static class FileCollection implements Collection {
        final File dir;
        final String path;
        boolean open = true;

        FileCollection(File dir, String path) { this.dir = dir; this.path = path; }

        public String getName() { return dir.getName(); }
        public Service[] getServices() throws XMLDBException {
            return new Service[] { getService("XPathQueryService", "1.0"), getService("CollectionManager", "1.0") };
        }
        public Service getService(String name, String version) throws XMLDBException {
            Service s = "XPathQueryService".equals(name) ? new QueryService()
                    : "CollectionManager".equals(name) ? new CollectionManager() : null;
            if (s != null) s.setCollection(this);
            return s;
        }
        public Collection getParentCollection() {
            int i = path.lastIndexOf('/');
            return i <= 0 ? null : new FileCollection(dir.getParentFile(), path.substring(0, i));
        }
        public int getChildCollectionCount() { return listChildCollections().length; }
        public String[] listChildCollections() {
            List names = new ArrayList();
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++)
                if (files[i].isDirectory()) names.add(files[i].getName());
            return (String[]) names.toArray(new String[0]);
        }
        public Collection getChildCollection(String name) {
            File child = new File(dir, name);
            return child.isDirectory() ? new FileCollection(child, path + "/" + name) : null;
        }
        public int getResourceCount() { return listResources().length; }
        public String[] listResources() {
            List names = new ArrayList();
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++)
                if (files[i].isFile() && files[i].getName().endsWith(".xml")) {
                    String n = files[i].getName();
                    names.add(n.substring(0, n.length() - 4));
                }
            java.util.Collections.sort(names);
            return (String[]) names.toArray(new String[0]);
        }
        public Resource createResource(String id, String type) throws XMLDBException {
            if (!XMLResource.RESOURCE_TYPE.equals(type))
                throw new XMLDBException(ErrorCodes.UNKNOWN_RESOURCE_TYPE, type);
            return new FileResource(this, id == null ? createId() : id, null);
        }
        public void removeResource(Resource res) throws XMLDBException {
            if (!new File(dir, res.getId() + ".xml").delete())
                throw new XMLDBException(ErrorCodes.NO_SUCH_RESOURCE, res.getId());
        }
        public void storeResource(Resource res) throws XMLDBException {
            Object content = res.getContent();
            if (content == null) throw new XMLDBException(ErrorCodes.INVALID_RESOURCE, res.getId());
            parse(content.toString());
            try (java.io.Writer w = new java.io.OutputStreamWriter(
                    new java.io.FileOutputStream(new File(dir, res.getId() + ".xml")), "UTF-8")) {
                w.write(content.toString());
            } catch (java.io.IOException e) {
                throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e.getMessage(), e);
            }
        }
        public Resource getResource(String id) throws XMLDBException {
            File f = new File(dir, id + ".xml");
            if (!f.isFile()) return null;
            try {
                return new FileResource(this, id, new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8"));
            } catch (java.io.IOException e) {
                throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e.getMessage(), e);
            }
        }
        public String createId() { return Long.toHexString(System.nanoTime()); }
        public boolean isOpen() { return open; }
        /**
         * Only the flag is cleared and no method checks it, so the collection keeps working after
         * close, unlike the XML:DB API, where a closed collection is not to be used.
         */
        public void close() { open = false; }
        public String getProperty(String name) { return null; }
        public void setProperty(String name, String value) { }
    }

    static class FileResource implements XMLResource {
        final Collection parent;
        final String id;
        String content;

        FileResource(Collection parent, String id, String content) {
            this.parent = parent; this.id = id; this.content = content;
        }
        public Collection getParentCollection() { return parent; }
        public String getId() { return id; }
        public String getDocumentId() { return id; }
        public String getResourceType() { return RESOURCE_TYPE; }
        public Object getContent() { return content; }
        public void setContent(Object value) { content = value == null ? null : value.toString(); }
        public Node getContentAsDOM() throws XMLDBException { return content == null ? null : parse(content); }
        public void setContentAsDOM(Node node) throws XMLDBException { content = serialize(node); }
        /**
         * SAX access throws NOT_IMPLEMENTED in this stub, whereas the XML:DB XMLResource interface
         * uses these methods to deliver and accept content as SAX events.
         */
        public void getContentAsSAX(ContentHandler handler) throws XMLDBException {
            throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
        }
        public ContentHandler setContentAsSAX() throws XMLDBException {
            throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
        }
        public void setSAXFeature(String feature, boolean value) { }
        public boolean getSAXFeature(String feature) { return false; }
    }

    static class QueryService implements XPathQueryService {
        FileCollection collection;

        public ResourceSet query(String xpath) throws XMLDBException {
            String[] ids = collection.listResources();
            ListSet set = new ListSet();
            for (int i = 0; i < ids.length; i++) set.list.addAll(queryResource(xpath, ids[i]).list);
            return set;
        }
        public ListSet queryResource(String xpath, String id) throws XMLDBException {
            ListSet set = new ListSet();
            Resource res = collection.getResource(id);
            if (res == null) return set;
            try {
                NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath()
                        .evaluate(xpath, ((XMLResource) res).getContentAsDOM(), XPathConstants.NODESET);
                for (int i = 0; i < nodes.getLength(); i++)
                    set.list.add(new FileResource(collection, id, serialize(nodes.item(i))));
            } catch (javax.xml.xpath.XPathExpressionException e) {
                throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e.getMessage(), e);
            }
            return set;
        }
        /**
         * Namespace mappings are dropped and never reach the XPath evaluation, so a prefix used in
         * a query has no binding here, whereas an XML:DB XPathQueryService binds these prefixes
         * for its queries.
         */
        public void setNamespace(String prefix, String uri) { }
        public String getNamespace(String prefix) { return null; }
        public void removeNamespace(String prefix) { }
        public void clearNamespaces() { }
        public String getName() { return "XPathQueryService"; }
        public String getVersion() { return "1.0"; }
        public void setCollection(Collection col) { collection = (FileCollection) col; }
        public String getProperty(String name) { return null; }
        public void setProperty(String name, String value) { }
    }

    static class ListSet implements ResourceSet {
        final List list = new ArrayList();

        /**
         * An index out of range throws IndexOutOfBoundsException in this stub, whereas the XML:DB
         * ResourceSet reports it as an XMLDBException.
         */
        public Resource getResource(long index) { return (Resource) list.get((int) index); }
        public void addResource(Resource res) { list.add(res); }
        public void removeResource(long index) { list.remove((int) index); }
        public ResourceIterator getIterator() {
            final java.util.Iterator it = new ArrayList(list).iterator();
            return new ResourceIterator() {
                public boolean hasMoreResources() { return it.hasNext(); }
                public Resource nextResource() { return (Resource) it.next(); }
            };
        }
        public Resource getMembersAsResource() throws XMLDBException {
            StringBuffer sb = new StringBuffer("<result>");
            for (int i = 0; i < list.size(); i++) sb.append(((Resource) list.get(i)).getContent());
            return new FileResource(null, null, sb.append("</result>").toString());
        }
        public long getSize() { return list.size(); }
        public void clear() { list.clear(); }
    }
}
