/*
 * Downloads update packages either by numeric update ID or by direct URL, logging progress and
 * setting an overall status code. For IDs, downloadProcess checks that each one is all digits and
 * asks the server for its package via getPackage. getPackage posts a small XML request and parses
 * the reply through readNode, getUpdateDOM and getStatusDOM into the shared m_update and m_status
 * fields. The package URL is then handed to the inherited download method. Set the server URL, any
 * extra request properties and the ID list before calling downloadProcess; the overload taking
 * URLs skips the lookup entirely.
 */
package com.drarirex.pt.changeassistant.mgr;

import com.drarirex.pt.changeassistant.common.http.PSHttpDownload;
import com.drarirex.pt.changeassistant.common.http.PSHttpPost;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;
import com.drarirex.pt.changeassistant.updategateway.PSStatusMsg;
import com.drarirex.pt.changeassistant.updategateway.PSUpdateComponent;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Calendar;
import java.util.Vector;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This class handles processing the files downloaded from a URL.
 */
public class PSDownloadMgr extends PSHttpDownload {
    /**
     * Never null after construction, because a new session is created when the caller passes null.
     */
    private PSHttpSession m_httpSession;

    /**
     * Filled by readNode and getUpdateDOM for the most recent UPDATE reply and read back by
     * getPackage right after parsing.
     */
    private PSUpdateComponent m_update;
    /**
     * Set only when a reply's root element is STATUS, and keeps its last value between requests.
     */
    private PSStatusMsg m_status;

    /**
     * Created lazily by setRequestProperty; each pair becomes an HTTP request property on every
     * package lookup.
     */
    private Vector m_requestNameValuePair;
    /**
     * Update IDs supplied by setList; while this is null, downloadProcess() fails without
     * contacting the server.
     */
    private String[] m_updateId;
    private String m_serverURL;

    private static final int DEFAULT_BUFFER = 4096;

    /**
     * Uses the base class no-argument constructor, unlike the named overload below, which passes
     * the name to the base class and logs it.
     */
    public PSDownloadMgr(PSHttpSession httpSession) {
        m_updateId = null;
        m_update = null;
        m_status = null;
        m_requestNameValuePair = null;

        if (httpSession != null) {
            m_httpSession = httpSession;
        } else {
            m_httpSession = new PSHttpSession();
        }

        // Hands the session to the base class, so downloads run on the same session object as the
        // package lookups in getPackage.
        setHttpSession(m_httpSession);

    }

    public PSDownloadMgr(PSHttpSession httpSession, String name) {
        super(name);
        writeLog(name);
        m_updateId = null;
        m_update = null;
        m_status = null;

        if (httpSession != null) {
            m_httpSession = httpSession;
        } else {
            m_httpSession = new PSHttpSession();
        }

        setHttpSession(m_httpSession);
    }

    public void setList(String[] list) {
        m_updateId = list;
    }

    public void setRequestProperty(String key, String value) {
        if (m_requestNameValuePair == null) {
            m_requestNameValuePair = new Vector();
        }

        m_requestNameValuePair.add(new PSNameValuePair(key, value));
    }

    /**
     * Returns null, not an empty array, when no pairs have been added.
     */
    public PSNameValuePair[] getRequestNameValuePairs() {
        PSNameValuePair[] pair = null;
        if (m_requestNameValuePair != null
                && m_requestNameValuePair.size() != 0) {
            pair = (PSNameValuePair[]) m_requestNameValuePair
                    .toArray(new PSNameValuePair[0]);
        }
        return pair;
    }

    public void setServerURL(String serverURL) {
        this.m_serverURL = serverURL;
    }

    /**
     * Returns true only when the ID list is non-null and every ID is valid, resolves to a package
     * and downloads; an empty list counts as success. Example: IDs {"12","ab","34"} with both
     * numeric downloads succeeding logs 2 packages downloaded, but the method returns false and
     * sets status 400 because "ab" fails validation.
     */
    public boolean downloadProcess() {
        boolean bReturn = false;
        PSFile logFile = getLogFile();
        writeLog("Started: " + Calendar.getInstance().getTime());
        if (logFile != null) {
            writeLog("Logging status in " + logFile.getAbsoluteFile());
        }
        writeLog("Download to: " + getDownloadDir());
        if (m_updateId != null) {
            boolean bSuccess = true;
            int count = 0;
            PSUpdatePackage updPackage;
            int downloaded = 0;
            // The progress total is the number of IDs, including ones that later fail validation.
            setDownloadSize(m_updateId.length);
            for (count = 0; count < m_updateId.length; count++) {
                // A null entry throws from validateUpdateID, and this method has no catch for it.
                if (validateUpdateID(m_updateId[count])) {
                    updPackage = getPackage(m_updateId[count]);
                    if (updPackage != null) {
                        bReturn = download(updPackage.url);
                        // bSuccess stays false after the first failure, while the loop keeps
                        // trying the remaining IDs.
                        if (!bReturn && bSuccess) {
                            bSuccess = false;
                        }
                        downloaded += (bReturn ? 1 : 0);
                    } else {
                        writeLog(
                                "Error: unable to get package id="
                                        + m_updateId[count]);
                        bSuccess = false;
                    }
                } else {
                    writeLog("Error: invalid package id=" + m_updateId[count]);
                    bSuccess = false;
                }
            }
            if (downloaded > 0) {
                writeLog("Total package downloaded: " + downloaded);
            }
            // The result of the last single download in bReturn is replaced by the aggregate
            // outcome.
            bReturn = bSuccess;
        } else {
            writeLog("Error: unable to read update list");
        }
        writeLog("Ended: " + Calendar.getInstance().getTime());
        if (bReturn) {
            // The 200 or 400 status mirrors the return value for callers that read the status code
            // instead.
            setStatusCode(200);
            writeLog("Successful completion"
                    + System.getProperty("line.separator"));
        } else {
            setStatusCode(400);
            writeLog("Unsuccessful completion"
                    + System.getProperty("line.separator"));
        }
        if (logFile != null) {
            logFile.close();
        }
        logFile = null;
        return bReturn;
    }

    /**
     * Downloads each URL directly, with no ID lookup. A null or empty array leaves bSuccess true
     * and so reports success, and any exception thrown while downloading turns the whole run into
     * a failure.
     */
    public boolean downloadProcess(String[] url) {
        boolean bReturn = false;
        PSFile logFile = getLogFile();
        writeLog("Started: " + Calendar.getInstance().getTime());
        if (getLogFile() != null) {
            writeLog("Logging status in " + getLogFile().getName());
        }
        writeLog("Download to: " + getDownloadDir());
        boolean bSuccess = true;
        int downloaded = 0;
        int j = 0;
        try {
            while (url != null && j < url.length) {
                bReturn = download(url[j]);
                if (!bReturn && bSuccess) {
                    bSuccess = false;
                }
                downloaded += (bReturn ? 1 : 0);
                j++;
            }
            if (downloaded > 0) {
                writeLog("Total package downloaded: " + downloaded);
            }
            bReturn = bSuccess;
        } catch (Exception e) {
            writeLog("Error: unable to process request");
            bReturn = false;
        }
        writeLog("Ended: " + Calendar.getInstance().getTime());
        if (bReturn) {
            setStatusCode(200);
            writeLog("Successful completion"
                    + System.getProperty("line.separator"));
        } else {
            setStatusCode(400);
            writeLog("Unsuccessful completion"
                    + System.getProperty("line.separator"));
        }
        if (logFile != null) {
            logFile.close();
        }
        logFile = null;
        return bReturn;
    }

    /**
     * Returns the parsed package only when readNode reported 200. Any exception leaves status at
     * its initial 204, so null is returned.
     */
    private PSUpdatePackage getPackage(String id) {
        int status = 204;
        PSUpdatePackage updPackage;

        writeLog("[" + Calendar.getInstance().getTime()
                + "] requesting ... package id=" + id);

        try {
            // Posts to m_serverURL, which must be set beforehand through setServerURL.
            PSHttpPost post = new PSHttpPost(m_httpSession, m_serverURL);
            post.setRequestProperty("Content-Type", "text/xml; charset=UTF8");
            post.setRequestProperty("Method", "POST");
            // add additional name/value pairs
            PSNameValuePair[] pair = getRequestNameValuePairs();
            if (pair != null) {
                for (int i = 0; i < pair.length; i++) {
                    post.setRequestProperty(pair[i].getName(),
                            (String) pair[i].getValue());
                }
            }

            // The ID is inserted without escaping, which fits the all-digit IDs that
            // downloadProcess lets through.
            String data = "<?xml version=\"1.0\"?><UPDATE UPDATE_ID=\"" + id
                    + "\"/>";
            post.send(data.getBytes());

            BufferedReader br = new BufferedReader(new InputStreamReader(post
                    .getInputStream()));
            DOMParser parser = new DOMParser();
            // do not resolve external entities or DTDs from the response
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            parser.parse(new InputSource(br));
            Document doc = parser.getDocument();

            // readNode also recreates m_update or sets m_status as a side effect, depending on the
            // root element.
            status = readNode(doc);

            if (status != 200) {
                // A 400 with m_status set logs the server's message and code. Any other non-200
                // result, such as 204 for an unknown root element, logs a no-content error.
                if (status == 400
                        && m_status != null) {
                    writeLog("Error: " + m_status.message + "(" + m_status.code
                            + ") for package id=" + id);
                } else if (status != 200) {
                    writeLog("Error: no content for package id=" + id);
                }
            }
            parser = null;
            doc = null;
            br = null;
            post.releaseConnection();
        } catch (MalformedURLException mue) {
            // MalformedURLException is a subclass of IOException, so its catch has to stay ahead
            // of the IOException one.
            writeLog("Error: malformed XML data");
        } catch (IOException ioe) {
            writeLog("Error: unable connect to server");
        } catch (Exception e) {
            writeLog("Error: unable to process request");
        }

        updPackage = null;
        // m_update is recreated by readNode for each UPDATE reply, so a 200 here always refers to
        // this request; an UPDATE reply with no PACKAGE element still yields null.
        if (status == 200 && m_update != null) {
            writeLog("[" + Calendar.getInstance().getTime()
                    + "] received package id=" + m_update.id);
            updPackage = m_update.update_package;
        }
        return updPackage;
    }

    /**
     * Walks the element tree depth first. UPDATE sets the ID, and each PACKAGE replaces
     * m_update.update_package, so with several PACKAGE elements the last one wins. A missing
     * attribute throws a NullPointerException that reaches getPackage's catch before readNode can
     * return 200.
     */
    private void getUpdateDOM(Node node) {
        if ((node != null) && (node.getNodeType() == Node.ELEMENT_NODE)) {
            String elementName = node.getNodeName();

            NamedNodeMap attrs = node.getAttributes();

            if (elementName.equals("UPDATE")) {
                m_update.id = ((Attr) attrs.getNamedItem("UPDATE_ID"))
                        .getValue();
            } else if (elementName.equals("PACKAGE")) {
                PSUpdatePackage updPackage = new PSUpdatePackage();

                updPackage.name = ((Attr) attrs.getNamedItem("NAME")).getValue();
                updPackage.descr = ((Attr) attrs.getNamedItem("DESCR"))
                        .getValue();
                updPackage.size = ((Attr) attrs.getNamedItem("SIZE")).getValue();
                updPackage.postedDate = ((Attr) attrs
                        .getNamedItem("POSTED_DATE")).getValue();
                updPackage.url = ((Attr) attrs.getNamedItem("URL")).getValue();

                m_update.update_package = updPackage;
            }

            NodeList children = node.getChildNodes();
            if (children != null) {
                for (int i = 0; i < children.getLength(); i++) {
                    getUpdateDOM(children.item(i));
                }
            }
        }
    }

    /**
     * Inspects only the node it is given and does not recurse, so STATUS is recognised only as the
     * root element that readNode passes in. Its CODE and MESSAGE attributes are required.
     */
    private void getStatusDOM(Node node) {
        if ((node != null) && (node.getNodeType() == Node.ELEMENT_NODE)) {
            String elementName = node.getNodeName();

            if (elementName.equals("STATUS")) {
                NamedNodeMap attrs = node.getAttributes();

                m_status = new PSStatusMsg();
                m_status.code = ((Attr) attrs.getNamedItem("CODE")).getValue();
                m_status.message = ((Attr) attrs.getNamedItem("MESSAGE"))
                        .getValue();
            }
        }
    }

    /**
     * Maps the root element name to a status: UPDATE gives 200, STATUS gives 400, and any other
     * root, or a node that is not a document, gives 204.
     */
    private int readNode(Node node) {
        int status;
        status = 204;

        if (node != null) {
            if (node.getNodeType() == Node.DOCUMENT_NODE) {
                if (((Document) node).getDocumentElement().getTagName().equals(
                        "UPDATE")) {
                    m_update = new PSUpdateComponent();
                    getUpdateDOM(((Document) node).getDocumentElement());
                    status = 200;
                } else if (((Document) node).getDocumentElement().getTagName()
                        .equals("STATUS")) {
                    getStatusDOM(((Document) node).getDocumentElement());
                    status = 400;
                } else {
                    status = 204;
                }
            }
        }
        return status;
    }

    /**
     * Accepts only ASCII digits. An empty string passes because the loop has nothing to reject;
     * for example "0042" passes, while "42a" and "-1" fail.
     */
    private boolean validateUpdateID(String id) {
        char[] ch = id.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] < '0' || ch[i] > '9') {
                return false;
            }
        }
        return true;
    }
}
