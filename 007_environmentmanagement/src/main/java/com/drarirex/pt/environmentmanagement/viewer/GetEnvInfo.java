/*
 * A command-line viewer that connects to a hub as a peer, reads the attributes of every object
 * whose type is Environment, Host, Application Server, Process Scheduler, File Server or Web
 * Server, and saves them as one XML document. main runs the steps in a fixed order: GetHub
 * resolves the port and rewrites the configuration, Connect starts the peer, CreateXML prepares
 * the output file, GetEnvironment and GetMBeansCollection add their sections, and WriteXML
 * serializes the result. Both query methods append to the shared doc and root and reuse the item
 * fields as cursors. Each query method must run after Connect, because each one gets its server
 * from getConnection().
 */
package com.drarirex.pt.environmentmanagement.viewer;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.Connection;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.Environment;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GetEnvInfo extends PeerSupport {

    /**
     * Set by main to the output path. Only writeoutput writes through it, opening the file again
     * on each call.
     */
    private File f;

    /**
     * One document holds everything. The constructor attaches root once, both query methods append
     * under it, and WriteXML serializes it.
     */
    private Document doc = new DocumentImpl();

    private Element root = doc.createElement("EMFHubContent");

    /**
     * item1 to item5 are scratch cursors for the element currently being built at each depth.
     * Every query method overwrites them, so they carry no meaning from one call to the next.
     */
    private Element item1;

    private Element item2;

    private Element item3;

    private Element item4;

    private Element item4a;

    private Element item5;

    private Element item6;

    /**
     * Only attaches root to the document. No connection exists until Connect is called.
     */
    private GetEnvInfo() throws BaseEMFException {

        doc.appendChild(root);
    }

    /**
     * Must run before GetEnvironment and GetMBeansCollection, which both take their server from
     * the connection started here.
     */
    private void Connect(String server, String port) throws BaseEMFException {

        // The URL is built the same way GetHub builds the hubURL property, so the viewer and the
        // configuration point at the same hub.
        String hubURL = formatHubURL(server, port);
        Connection m_connection = new Connection(hubURL, this, true);

        startPeer(m_connection);
        
    }
    
    /*
     * GetEnvironment()
     *
     * Queries EMF for Environment Objects (and Properties)
     */
    private void GetEnvironment() throws BaseEMFException {

        String strMBean = "Environment";

        // Sits outside the try below, so a BaseEMFException here propagates up to main's catch
        // instead of being printed.
        IServer server = getConnection().getServer();

        try {
            // Matches every object name in the com.drarirex domain whose type key is Environment.
            Set results =
                server.query(new ObjectName("com.drarirex:*,type="+strMBean), null);
         
            // Produces a wrapper element named ENVIRONMENTS, with one ENVIRONMENT child per match.
            item1 = doc.createElement(strMBean.toUpperCase()+"S");
            root.appendChild(item1);
         
            // These are the same replacements GetMBeansCollection makes to turn type names into
            // element names. "Environment" has no slash, ampersand or space, so it comes out
            // unchanged.
            String mbeansTemp = strMBean.replaceAll("/","_");
            String mbeansTemp2 = mbeansTemp.replaceAll("&","_and_");
            String mbeansNew = mbeansTemp2.replaceAll(" ","");
            
            for (Iterator iter = results.iterator(); iter.hasNext();) {

                item2 = doc.createElement(mbeansNew.toUpperCase());
                item1.appendChild(item2);

                ObjectName name = (ObjectName) iter.next();

                DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy)server.getObject(name);
                Map m = proxy.getAllAttributes();
                Set set = m.keySet();
                Iterator iterator = set.iterator();

                while (iterator.hasNext()) {

                    String next = (String) iterator.next();

                    // Attribute names are only upper-cased here and not otherwise sanitized.
                    // LANGUAGE_CD is renamed so that it takes the semicolon-joined branch below.
                    String nextUpper = next.toUpperCase();
                    if (nextUpper.compareToIgnoreCase("LANGUAGE_CD") == 0) {
                        nextUpper = "LANGUAGES";
                    }
                    
                    Attribute attribute = (Attribute)m.get(next);
                    Object value = attribute.getValue();
                    
                    // A null value produces no element at all, not even an empty one.
                    if (value == null) {
                        continue;
                    }
                    else if (value instanceof String[]) {
                        item3 = doc.createElement(nextUpper);
                        item2.appendChild(item3);
                        String[] array = (String[])value;

                        // Languages go into a single element. For example, ["ENG","FRA"] becomes
                        // the text nodes "ENG;" and "FRA", which read as ENG;FRA. The separator is
                        // left off the last entry.
                        if (nextUpper.compareToIgnoreCase("LANGUAGES") == 0) {
                            for (int iCount = 0; iCount < array.length; iCount++) {
                                String strPost = (iCount == array.length-1) ? "" : ";";
                                item3.appendChild(doc.createTextNode(array[iCount]+strPost));
                            }
                        }
                        else {
                            // Any other string array nests one child per entry, named after the
                            // attribute plus ID. For example, HOSTS ["a","b"] becomes
                            // <HOSTS><HOSTSID>a</HOSTSID><HOSTSID>b</HOSTSID></HOSTS>.
                            for (int iCount = 0; iCount < array.length; iCount++) {
                                item4 = doc.createElement(nextUpper+"ID");
                                item3.appendChild(item4);
                                item4.appendChild(doc.createTextNode(array[iCount]));
                            }
                        }
                    }
                    else if (value instanceof UpdateInfo[]) {

                        UpdateInfo[] array = (UpdateInfo[])value;

                        // Update records are written under a fixed PATCHATTR element, one
                        // PATCHINSTANCE per entry, with UPDATEID, FIXOPRID and MAINTLOGTYPE
                        // children.
                        item3 = doc.createElement("PATCHATTR");
                        item2.appendChild(item3);

                        for (int iCount = 0; iCount < array.length; iCount++) {
                            item4 = doc.createElement("PATCHINSTANCE");
                            item3.appendChild(item4);
                            item5 = doc.createElement("UPDATEID");
                            item4.appendChild(item5);
                            item5.appendChild(doc.createTextNode(array[iCount]._updateid));
                            item5 = doc.createElement("FIXOPRID");
                            item4.appendChild(item5);
                            item5.appendChild(doc.createTextNode(array[iCount]._fixoprid));
                            item5 = doc.createElement("MAINTLOGTYPE");
                            item4.appendChild(item5);
                            item5.appendChild(doc.createTextNode(array[iCount]._maintlogtype));
                        }
                    }
                    else if ((value instanceof ArrayList) && (nextUpper.compareToIgnoreCase("MBEANS") == 0)) {
                        continue;
                    }
                    else if (value instanceof Integer) {

                        item3 = doc.createElement(nextUpper);
                        item2.appendChild(item3);
                        item3.appendChild(doc.createTextNode(value.toString()));
                            
                    }
                    else if ((Attribute)m.get(next) != null) {
                        try {
                            int i = ((Attribute)m.get(next)).getValue().toString().length();
                            item3 = doc.createElement(nextUpper);
                            item2.appendChild(item3);          
                            item3.appendChild(doc.createTextNode((((Attribute)m.get(next)).getValue()).toString()));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /*
     * GetMBeansCollection()
     *
     * Queries EMF for Environment Objects (and Properties):
     * 
     * Host/Application Server/Process Scheduler/File Server/Web Server
     */
    private void GetMBeansCollection() throws BaseEMFException {

        Environment env = new Environment();
        // Any attribute whose sanitized name appears in Environment.environment_attribute_names is
        // skipped for every object below, except GUID. The match is case-sensitive.
        String[] env_attr = Environment.environment_attribute_names;
        Collection col = new ArrayList(Arrays.asList(env_attr));
        // The five types are queried in this order, so the MBEAN elements appear grouped in the
        // same order.
        String[] mbeans = new String[5];
        mbeans[0] = "Host";
        mbeans[1] = "Application Server";
        mbeans[2] = "Process Scheduler";
        mbeans[3] = "File Server";
        mbeans[4] = "Web Server";
        
        int iCount_mbeans;
        
        IServer server = getConnection().getServer();

        try {
            // Unlike GetEnvironment, every object of every type goes into a flat list of MBEAN
            // elements, and its type is stored in a TYPE child instead of in the element name.
            item1 = doc.createElement("MBEANSCOLLECTION"); 
            root.appendChild(item1);
            boolean hasGUID;
            
            for (iCount_mbeans =0; iCount_mbeans < mbeans.length; iCount_mbeans++) {
                
                Set results =
                    server.query(new ObjectName("com.drarirex:*,type="+mbeans[iCount_mbeans]), null);
             
                String mbeansTemp = mbeans[iCount_mbeans].replaceAll("/","_");
                String mbeansTemp2 = mbeansTemp.replaceAll("&","_and_");
                String mbeansNew = mbeansTemp2.replaceAll(" ","");
                
                for (Iterator iter = results.iterator(); iter.hasNext();) {
                    // Reset for each object, so the default GUID below is decided per MBEAN.
                    hasGUID = false;
                    item2 = doc.createElement("MBEAN");
                    item1.appendChild(item2);

                    ObjectName name = (ObjectName) iter.next();

                    item3 = doc.createElement("OBJNAME");
                    item2.appendChild(item3);
                    // The regex matches a slash followed by one backslash and puts a colon before
                    // that backslash. For example, c/\psft becomes c:\psft.
                    item3.appendChild(doc.createTextNode(
                            name.toString().replaceAll("/\\\\",":\\\\")));
                    item3 = doc.createElement("TYPE");
                    item2.appendChild(item3);
                    item3.appendChild(doc.createTextNode(mbeans[iCount_mbeans]));
                     
                    DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy)server.getObject(name);
                    Map m = proxy.getAllAttributes();
                    Set set = m.keySet();
                    Iterator iterator = set.iterator();

                    while (iterator.hasNext()) {

                        String next = (String) iterator.next();
                    
                        // Sanitizes the attribute name into an element name while keeping its
                        // case. For example, "Domain/Name & Id" becomes "Domain_Name_and_Id".
                        String nextTemp = next.replaceAll("/","_");
                        String nextTemp2 = nextTemp.replaceAll("&","_and_");   
                        String nextUpper = nextTemp2.replaceAll(" ","");
                        
                        if (col.contains(nextUpper) && nextUpper.compareToIgnoreCase("GUID") != 0) {
                            continue;
                        }
                        Attribute attribute = (Attribute)m.get(next);
                        Object value = attribute.getValue();
                        if (value == null) {
                            continue;
                        }
                        else if (value instanceof String[]) {
                            // Each string-array entry becomes a sibling element with the same
                            // name, not a nested ID list. LANGUAGES arrays are dropped from this
                            // section.
                            String[] array = (String[])value;
                            if (nextUpper.compareToIgnoreCase("LANGUAGES") == 0) {
                                continue;
                            }
                            for (int iCount = 0; iCount < array.length; iCount++) {
                                item3 = doc.createElement(nextUpper);
                                item2.appendChild(item3);
                                item3.appendChild(doc.createTextNode(array[iCount]));
                            }
                        }
                        else if (value instanceof UpdateInfo[]) {
                            continue;
                        }
                        else if ((value instanceof ArrayList) && (nextUpper.compareToIgnoreCase("MBEANS") == 0)) {
                            Iterator arraylist_iterator = ((ArrayList)value).iterator();
                            while (arraylist_iterator.hasNext()) {
                                arraylist_iterator.next();
                            }
                        }
                        else if (value instanceof Integer) {
                            item3 = doc.createElement(nextUpper);
                            item2.appendChild(item3);
                            item3.appendChild(doc.createTextNode(value.toString()));
                        }
                        else if ((Attribute)m.get(next) != null) {

                            try {
                                int i = ((Attribute)m.get(next)).getValue().toString().length();
                                item3 = doc.createElement(nextUpper);
                                item2.appendChild(item3);
                                if (nextUpper.compareToIgnoreCase("GUID") == 0) {
                                    hasGUID = true;
                                }
                                // An empty GUID is written as "0", the same value the default
                                // below uses.
                                if (nextUpper.compareToIgnoreCase("GUID") == 0 && i == 0) {
                                    item3.appendChild(doc.createTextNode("0"));
                                }
                                else {
                                    item3.appendChild(doc.createTextNode((((Attribute)m.get(next)).getValue()).toString()));
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // When no GUID element was written, for example because the attribute was
                    // missing or null, a GUID of 0 is appended. Every MBEAN therefore ends up with
                    // a GUID element.
                    if (!hasGUID) {
                        item3 = doc.createElement("GUID");
                        item2.appendChild(item3);
                        item3.appendChild(doc.createTextNode("0"));
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void recreate() throws BaseEMFException {    
    }
    /**
     * WriteXML
     * 
     * Writes XML document to file
     * @param name name of file
     */
    public void WriteXML(String name) {
        // The document is written to the path that CreateXML has just emptied or created.
        DomParseUtils.serializeDocXml(name,doc);    
    }

    /**
     * getType() 
     * 
     * @return Name of class
     */
    public String getType() {
        return "GetEnvInfo";
    }
    
    /**
     * Helper method that writes a String followed by a line separator to the file.
     *
     * @param s String to write
     * @param bAppend True to append to the existing file contents
     */
    private boolean writeoutput(String s, boolean bAppend) {

    // Writes the bytes of s in the platform default charset, followed by the line.separator
    // property. When bAppend is false, the file is truncated first. On an I/O error it prints the
    // message and returns false.
    try {
        byte[] b = s.getBytes();
        BufferedOutputStream os =
        new BufferedOutputStream(new FileOutputStream(f.getAbsolutePath(),bAppend));
        for (int j=0; j<b.length; j++) {
            os.write(b[j]);
        }
        String newline = System.getProperty("line.separator");
        b = newline.getBytes();

        for (int j=0; j<b.length; j++) {
            os.write(b[j]);
        }

        os.flush();
        os.close();
        return true;
    }
    catch (java.io.IOException e) {
        System.err.println(e.toString());
    }
    catch (NumberFormatException e) {
        System.err.println(e.toString());
    }
    return false;
    }
    
    public static String formatHubURL(String server, String port) {
        String hubURL = "http://" + server + ":" + port + "/PSEMHUB/hub";
        return hubURL;
    }
    
    public static void printHeader() {
        System.out.println("");
        System.out.println("**********************************************************");
        System.out.println("*   DrariRex Environment Management Viewer             *");
        System.out.println("**********************************************************");
        System.out.println("");
    }
    /**
     * The message line is printed only when a message is given, and "Successfully" is added only
     * for a successful run.
     */
    public static void printFooter(String message, boolean successful_termination) {
        System.out.println("");
        System.out.println("**********************************************************");

        if (message != null) {
            System.out.println("* " + message);
        }

        String msgline = "* DrariRex Environment Management Viewer Terminated";
        if (successful_termination) {
            msgline += " Successfully";
        }
        msgline += ".";
        System.out.println(msgline);
        System.out.println("**********************************************************");
        System.out.println("");
    }

    public static void main(String[] args) {

        String name = new String();
        String port = new String();
        String server = new String();
        boolean debugMe = false;

        Collection myArgs = new ArrayList(Arrays.asList(args));
        // -debug may appear anywhere among the arguments. It only controls whether the stack trace
        // of a connection failure is printed.
        if (myArgs.contains("-debug")) {
            debugMe = true;
        }

        printHeader();

        // GetHub takes the port from -port or from a prompt and rewrites the configuration file.
        // Its errors are reported through hasError, and the process then exits with status 0.
        GetHub gh = new GetHub(args);
        if (gh.hasError) {
            printFooter(gh.strError, false);
            System.exit(0);
        }
        port = gh.getPort();
        server = gh.getServer();

        try {
            GetEnvInfo view = new GetEnvInfo();
            view.Connect(server, port);
            
            // Runs after the connection succeeds. It requires envmetadata/data under the working
            // directory, renames an existing writable viewer.xml to a time-stamped name and
            // creates a new empty one.
            CreateXML cx = new CreateXML();
            if (cx.hasError) {
                printFooter(cx.strError, false);
                System.exit(0);
            }

            name = cx.getName();
            view.f = new File(name);

            // The Environment section always comes before MBEANSCOLLECTION in the output.
            view.GetEnvironment();
            view.GetMBeansCollection();
            view.WriteXML(name);
            
            String str = (server == "localhost") ? "" : "(" + server + ") ";
            
            System.out.println("DrariRex Environment Management Viewer has written contents from the");
            System.out.println("EMF Hub " + str + "to " + name);
            printFooter(null, true);
            System.exit(0);
        }
        catch (BaseEMFException e) {
            printFooter("Unable to connect to EMF Hub on Port " + port, false);
            if (debugMe) { 
                e.printStackTrace();
            }
        }
    }

}
