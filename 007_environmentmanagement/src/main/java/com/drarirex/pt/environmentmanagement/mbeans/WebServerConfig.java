/*
 * Exposes a web server installation as a JMX dynamic MBean whose attributes are filled from files
 * in its install directory tree. The constructor registers eight fixed attributes plus the shared
 * environment attributes, all with empty defaults. Callers then set ConfigPath, Domain, Site and
 * CellNodeServer and call populateMBean, which builds every file path from those four values.
 * populateMBean reads Type and Version from the install log and the GUID from the options file,
 * and turns each entry of the config and tools properties files into an extra attribute.
 * getObjectName builds the JMX name from the same attributes, and notifyChanged hands that name to
 * the agent.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.exceptions.MBeanException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanAttributeInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanInfo;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This is the WebServer implementation class that implements the DynamicMBean
 * interface. <BR>
 * This MBean gets its type and version from the piaInstallLog.xml file under
 * the psconfigpath/webserv/webdomain folder. psconfigpath is given by the
 * ConfigPath attribute and webdomain by the Domain attribute of this MBean.
 */
public class WebServerConfig extends BaseConfig implements DynamicMBean,
        Serializable, ExceptionListener {

    /**
     * Fixed attribute names, registered in this order ahead of the environment attributes; the
     * array length must match the eight assignments in the constructor, since it also sizes the
     * attribute table.
     */
    private String[] specific_attribute_names = new String[8];

    /**
     * Entries decoded from the config file by getPropAndSize; stays null when the file is missing
     * or unreadable, which makes readPropFile skip it.
     */
    private Properties config_prop;

    /**
     * Tools file entries, loaded and used exactly like config_prop.
     */
    private Properties tools_prop;

    /**
     * File names looked up in the site's webprof folder; the config and tools names also prefix
     * the attributes made from their entries, e.g. key X in the config file becomes attribute
     * config_prop_X.
     */
    private static final String CONFIG_PROP_FILE = "config_prop";

    private static final String TOOLS_PROP_FILE = "tools_prop";

    /**
     * Read only for its GUID entry.
     */
    private static final String OPTIONS_PROP_FILE = "options_prop";

    /**
     * Install log whose first WebServer element supplies the Type and Version attributes.
     */
    private static final String PIAINSTALL_LOG_FILE = "piaInstallLog.xml";

    /**
     * Path segments joined by getPropFileName and getWebServerVer; APPDIR and PSDIR are used only
     * when CellNodeServer is empty.
     */
    private static final String WEBSERVDIR = "webserv";

    private static final String APPDIR = "applications";

    private static final String PSDIR = "drarirex";

    private static final String PORTALDIR = "PORTAL";

    private static final String WEBINFDIR = "WEB-INF";

    private static final String PSFTDOCS = "psftdocs";

    private static final String WEBPROFDIR = "webprof";

    /**
     * Registers every attribute slot up front so getAttribute and setAttribute can find them
     * before populateMBean runs.
     */
    public WebServerConfig() {
        specific_attribute_names[0] = "ConfigPath";
        specific_attribute_names[1] = "CellNodeServer";
        specific_attribute_names[2] = "State";
        specific_attribute_names[3] = "Domain";
        specific_attribute_names[4] = "HostName";
        specific_attribute_names[5] = "Site";
        specific_attribute_names[6] = "Type";
        specific_attribute_names[7] = "Version";

        // Initializing the MBeanAttributeInfo class attributes
        m_attribute_info = new MBeanAttributeInfo[specific_attribute_names.length
                + Environment.environment_attribute_names.length];
        // Specific attributes start as empty strings; an empty CellNodeServer is what selects the
        // plain directory layout until setCellNodeServer changes it.
        for (int iCount = 0; iCount < specific_attribute_names.length; iCount++) {
            addAttribute(specific_attribute_names[iCount], "");
        }
        for (int iCount = 0; iCount < Environment.environment_attribute_names.length; iCount++) {
            String attr_name = Environment.environment_attribute_names[iCount];
            // Null entries in the shared name list are skipped, leaving their slots in the table
            // empty; each named attribute gets the empty value Environment supplies for it.
            if (attr_name != null) {
                Object obj = Environment
                        .getEnvironmentEmptyObjectForAttribute(attr_name);
                addAttribute(attr_name, obj);
            }
        }
    }

    /**
     * Must run after the four setters, because the bean id and every file path are built from
     * ConfigPath, Domain, Site and CellNodeServer.
     */
    public void populateMBean() throws MBeanException {
        try {
            // The id appears only in log lines and exception parameters, e.g. path /cfg, domain
            // d1, site s1 and peer id 7 give Webserver: path=/cfg,domain=d1,site=s1,peerid=7. If
            // an attribute lookup fails, the error is only logged and m_bean_id keeps its previous
            // value.
            m_bean_id = "Webserver: path="
                    + ((Attribute) getAttribute("ConfigPath")).getValue()
                    + ",domain="
                    + ((Attribute) getAttribute("Domain")).getValue()
                    + ",site="
                    + ((Attribute) getAttribute("Site")).getValue()
                    + ",peerid="
                    + m_agent.getPeerName().getKeyProperty("id");
        } catch (AttributeNotFoundException e) {
            m_logger
                    .error("error creating webserver mbean name for logging :"
                            + m_bean_id);
        } catch (ReflectionException e) {
            m_logger
                    .error("error creating webserver mbean name for logging :"
                            + m_bean_id);
        }
        // Unlike bean id errors, failures setting host name or state are raised through
        // throwAttributeError.
        m_hostName = OSInformation.getHostName();
        try {
            if (m_hostName != null) {
                setAttribute(new Attribute("HostName", m_hostName).toJMX());
            }
        } catch (AttributeNotFoundException e) {
            throwAttributeError("WebServer", "Hostname");
        } catch (InvalidAttributeValueException e) {
            throwAttributeError("WebServer", "Hostname");
        } catch (ReflectionException e) {
            throwAttributeError("WebServer", "Hostname");
        }
        try {
            // m_state is inherited and copied only when it has been set.
            if (m_state != null) {
                setAttribute(new Attribute("State", m_state).toJMX());
            }
        } catch (AttributeNotFoundException e) {
            throwAttributeError("WebServer", "State");
        } catch (InvalidAttributeValueException e) {
            throwAttributeError("WebServer", "State");
        } catch (ReflectionException e) {
            throwAttributeError("WebServer", "State");
        }
        // grow the attribute table to hold the entries of both properties files
        MBeanAttributeInfo[] temp_attribute_info = m_attribute_info;
        // The table grows before any property attribute is added, by the entry counts
        // getPropAndSize returns; e.g. 20 existing slots plus a config file of 5 entries and a
        // tools file of 3 give 28 slots. getPropAndSize also loads config_prop and tools_prop, so
        // it must run before readPropFile.
        m_attribute_info = new MBeanAttributeInfo[temp_attribute_info.length
                + getPropAndSize(CONFIG_PROP_FILE)
                + getPropAndSize(TOOLS_PROP_FILE)];
        // Existing entries are copied to the same indexes so the attributes already set keep their
        // values.
        for (int iCount = 0; iCount < temp_attribute_info.length; iCount++) {
            m_attribute_info[iCount] = temp_attribute_info[iCount];
        }
        // Type and Version, then GUID, are set before the property attributes; a missing install
        // log raises an MBeanException here, so no property attribute is added in that case.
        getWebServerVer();
        getEnvInfo();
        readPropFile(config_prop, CONFIG_PROP_FILE);
        readPropFile(tools_prop, TOOLS_PROP_FILE);
    }

    // loads the properties file and returns its number of entries
    public int getPropAndSize(String prop_file_name) {
        String propFileName = "";
        int size = 0;
        propFileName = getPropFileName(prop_file_name);
        try {
            // Recoverable decoding errors go to exceptionThrown on this object, and decoding
            // carries on.
            XMLDecoder d = new XMLDecoder(new BufferedInputStream(
                    new FileInputStream(propFileName)), null, this);
            // Only the first object in the file is read and it must be a Properties; any other
            // type throws ClassCastException, caught below, so the size stays 0 and the field
            // keeps its old value.
            Object result = d.readObject();
            // A name other than the two known files is decoded but stored nowhere, and the method
            // returns 0.
            if (prop_file_name.equals(CONFIG_PROP_FILE)) {
                config_prop = (Properties) result;
                size = config_prop.size();
            } else if (prop_file_name.equals(TOOLS_PROP_FILE)) {
                tools_prop = (Properties) result;
                size = tools_prop.size();
            }
            d.close();
        } catch (FileNotFoundException e1) {
            // A missing file is expected and simply counts as zero entries.
            m_logger.info("Properties file " + propFileName
                    + " not found. Perhaps no one has logged into this site yet.");
        } catch (Exception e) {
            // any other read error leaves the size at 0
        }
        return size;
    }

    /**
     * Adds one attribute per entry, named prefix_key; keys must be Strings or the cast throws
     * ClassCastException, while non-String values are registered as the text not a string. The
     * Properties hash order is used, so attribute order need not match the file.
     */
    public void readPropFile(Properties prop, String prefix)
            throws MBeanException {
        // Null means getPropAndSize could not load the file, and the table was not grown for it.
        if (prop == null)
            return;
        Set keys = prop.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Object value = prop.get(key);
            if (value != null && (value instanceof String))
                addAttribute(prefix + "_" + key, prop.get(key));
            else
                addAttribute(prefix + "_" + key, "not a string");
        }
    }

    /**
     * Joins the current attributes into the absolute path of a webprof file; on an attribute error
     * it logs and returns an empty string, which then fails to open as a file.
     */
    private String getPropFileName(String prop_file_name) {
        String propFileName = "";
        try {
            String cellnodeserver = (String) ((Attribute) getAttribute("CellNodeServer"))
                    .getValue();
            // An empty CellNodeServer gives
            // ConfigPath/webserv/Domain/APPDIR/PSDIR/PORTALDIR/WEBINFDIR/PSFTDOCS/Site/webprof/file,
            // e.g. /cfg/webserv/d1/.../s1/webprof/config_prop for ConfigPath /cfg, Domain d1 and
            // Site s1.
            if (cellnodeserver.equals("")) {
                propFileName = (String) ((Attribute) getAttribute("ConfigPath"))
                        .getValue()
                        + File.separator
                        + WEBSERVDIR
                        + File.separator
                        + (String) ((Attribute) getAttribute("Domain"))
                                .getValue()
                        + File.separator
                        + APPDIR
                        + File.separator
                        + PSDIR
                        + File.separator
                        + PORTALDIR
                        + File.separator
                        + WEBINFDIR
                        + File.separator
                        + PSFTDOCS
                        + File.separator
                        + (String) ((Attribute) getAttribute("Site"))
                                .getValue()
                        + File.separator + WEBPROFDIR + File.separator
                        + prop_file_name;
            } else {
                // A cell node server adds its own folder and uses Domain plus .ear in place of
                // APPDIR and PSDIR, e.g. cell n1 and Domain d1 give
                // /cfg/webserv/n1/d1.ear/PORTAL/WEB-INF/... up to the same webprof file.
                propFileName = (String) ((Attribute) getAttribute("ConfigPath"))
                        .getValue()
                        + File.separator
                        + WEBSERVDIR
                        + File.separator
                        + cellnodeserver
                        + File.separator
                        + (String) ((Attribute) getAttribute("Domain"))
                                .getValue()
                        + ".ear"
                        + File.separator
                        + PORTALDIR
                        + File.separator
                        + WEBINFDIR
                        + File.separator
                        + PSFTDOCS
                        + File.separator
                        + (String) ((Attribute) getAttribute("Site"))
                                .getValue()
                        + File.separator + WEBPROFDIR + File.separator
                        + prop_file_name;
            }
        } catch (AttributeNotFoundException e) {
            m_logger
                    .error("webserver mbean: AttributeNotFound error generating absolute path for file :"
                            + prop_file_name);
        } catch (ReflectionException e) {
            m_logger
                    .error("webserver mbean: ReflectionException generating absolute path for file :"
                            + prop_file_name);
        }
        return propFileName;
    }

    /**
     * Copies the options file's GUID entry into the GUID attribute. A missing file leaves guid as
     * the empty string, which is still set and later left out of the object name; a file with no
     * GUID entry yields null, so the attribute keeps its value.
     */
    private void getEnvInfo() throws MBeanException {
        String guid = "";
        String propFileName = getPropFileName(OPTIONS_PROP_FILE);
        try {
            XMLDecoder d = new XMLDecoder(new BufferedInputStream(
                    new FileInputStream(propFileName)));
            Object result = d.readObject();
            Properties prop = (Properties) result;
            guid = prop.getProperty("GUID");
            d.close();
        } catch (FileNotFoundException e1) {
            m_logger.info("Properties file " + propFileName
                    + " not found. Perhaps no one has logged into this site yet.");
        }
        try {
            if (guid != null) {
                setAttribute(new Attribute("GUID", guid).toJMX());
            }
        } catch (AttributeNotFoundException e) {
            m_logger.error("webserver mbean: AttributeNotFound setting GUID");
        } catch (InvalidAttributeValueException e) {
            m_logger
                    .error("webserver mbean: InvalidAttributeValue setting GUID = "
                            + guid);
        } catch (ReflectionException e) {
            m_logger.error("webserver mbean: Reflection Exception setting GUID");
        }

    }

    /**
     * Reads Type and Version from the install log, which sits directly under the domain folder,
     * e.g. /cfg/webserv/d1/piaInstallLog.xml, or /cfg/webserv/n1/d1.ear/piaInstallLog.xml when
     * CellNodeServer is n1.
     */
    private void getWebServerVer() throws MBeanException {
        String piaInstallLog = "";
        try {
            String cellnodeserver = (String) ((Attribute) getAttribute("CellNodeServer"))
                    .getValue();
            if (cellnodeserver.equals("")) {
                piaInstallLog = (String) ((Attribute) getAttribute("ConfigPath"))
                        .getValue()
                        + File.separator
                        + WEBSERVDIR
                        + File.separator
                        + (String) ((Attribute) getAttribute("Domain"))
                                .getValue()
                        + File.separator + PIAINSTALL_LOG_FILE;
            } else {
                piaInstallLog = (String) ((Attribute) getAttribute("ConfigPath"))
                        .getValue()
                        + File.separator
                        + WEBSERVDIR
                        + File.separator
                        + cellnodeserver
                        + File.separator
                        + (String) ((Attribute) getAttribute("Domain"))
                                .getValue()
                        + ".ear"
                        + File.separator + PIAINSTALL_LOG_FILE;
            }
        } catch (AttributeNotFoundException e) {
            m_logger
                    .error("webserver mbean: AttributeNotFound generating piaInstallLog absolute path");
        } catch (ReflectionException e) {
            m_logger
                    .error("webserver mbean: Reflection Exception generating piaInstallLog absolute path");
        }
        try {
            // An EMFFileParseException from the parse is turned below into an MBeanException that
            // carries the formatted path and the cause.
            Document doc = DomParseUtils.getDocument(piaInstallLog);
            NodeList nl = doc.getElementsByTagName("WebServer");
            // check if the WebServer node is present
            if (nl == null) {
                m_logger
                        .error("webserver missing in " + piaInstallLog
                                + " for mbean " + m_bean_id);
                Vector v = new Vector();
                // format the string for logging
                v.add(StringUtils.formatForLogging(piaInstallLog));
                throw new MBeanException(m_bean_id, 413, 925, v, null,
                        null);
            }
            // When the log has no WebServer element the list is empty and item(0) is null, so
            // nothing is set and no error is raised; only the first such element is read.
            if (nl.item(0) != null) {
                Element ws = (Element) nl.item(0);
                try {
                    // DOM getAttribute returns an empty string, not null, for an absent attribute,
                    // so a missing Type or Version is stored as empty.
                    String type = ws.getAttribute("Type");
                    String version = ws.getAttribute("Version");
                    if (type != null) {
                        setAttribute(new Attribute("Type", type).toJMX());
                    }
                    if (version != null) {
                        setAttribute(new Attribute("Version", version).toJMX());
                    }
                } catch (AttributeNotFoundException e) {
                    m_logger
                            .error("webserver mbean: AttributeNotFound while setting piaInstallLog info");
                } catch (InvalidAttributeValueException e) {
                    m_logger
                            .error("webserver mbean: InvalidAttribute while setting piaInstallLog info");
                } catch (ReflectionException e) {
                    m_logger
                            .error("webserver mbean: ReflectionException  while setting piaInstallLog info");
                }
            }
        } catch (EMFFileParseException e) {
            m_logger
                    .fatal("piaInstallLog.xml not found for mbean " + m_bean_id);
            Vector v = new Vector();
            // format the string for logging
            v.add(StringUtils.formatForLogging(piaInstallLog));
            throw new MBeanException(m_bean_id, 414, 906, v,
                    null, e);
        } catch (DOMException e) {
            // the WebServer node could not be read; log it and move on.
            m_logger.warn("error parsing " + piaInstallLog
                    + ". Node missing or incorrect");
        }
    }

    /**
     * Adds the env and CellNodeServer keys only when those values are non-empty. E.g. GUID g1,
     * ConfigPath C:/cfg, no cell server, Domain d1, Site s1, peer id 7 and host h1 give type=Web
     * Server,env=g1,path=C//cfg,domain=d1,site=s1,peerid=7,hostname=h1 after the fixed domain
     * prefix.
     */
    public ObjectName getObjectName() throws MBeanException {
        String objname = "";
        try {
            try {
                String environment_property = "";
                Attribute attribute_guid = (Attribute) getAttribute("GUID");
                if (attribute_guid != null) {
                    String attribute_guid_value = (String) attribute_guid
                            .getValue();
                    if (attribute_guid_value != null
                            && !attribute_guid_value.equals("")) {
                        environment_property = ",env="
                                + attribute_guid_value;
                    }
                }
                String cellnodeserver_property = "";
                Attribute attribute_cellnodeserver = (Attribute) getAttribute("CellNodeServer");
                if (attribute_cellnodeserver != null) {
                    String attribute_cellnodeserver_value = (String) attribute_cellnodeserver
                            .getValue();
                    if (attribute_cellnodeserver_value != null
                            && !attribute_cellnodeserver_value.equals("")) {
                        cellnodeserver_property = ",CellNodeServer="
                                + attribute_cellnodeserver_value;
                    }
                }
                // Colons become slashes because an unquoted ObjectName value may not contain a
                // colon, which a drive-letter path would otherwise bring in. m_hostName is set in
                // populateMBean, so an earlier call yields hostname=null.
                objname = "com.drarirex:type=Web Server"
                        + environment_property
                        + ",path="
                        + ((String) ((Attribute) getAttribute("ConfigPath"))
                                .getValue()).replace(':', '/')
                        + cellnodeserver_property
                        + ",domain="
                        + ((Attribute) getAttribute("Domain")).getValue()
                        + ",site="
                        + ((Attribute) getAttribute("Site")).getValue()
                        + ",peerid="
                        + m_agent.getPeerName().getKeyProperty("id")
                        + ",hostname=" + m_hostName;

            } catch (AttributeNotFoundException e) {
                // An attribute error leaves objname as the empty string, and that string is still
                // handed to ObjectName below.
                m_logger
                        .error("webserver mbean: AttributeNotFound while setting objectname");
            } catch (ReflectionException e1) {
                m_logger
                        .error("webserver mbean: AttributeNotFound while setting objectname");
            }
            return new ObjectName(objname);
        } catch (MalformedObjectNameException e) {
            // A rejected name is raised as an MBeanException whose parameters hold the name
            // string.
            m_logger.error("MalformedObjectName " + objname + " for mbean: "
                    + m_bean_id);
            Vector v = new Vector();
            v.add(objname);
            throw new MBeanException(m_bean_id, 428, 919, v,
                    null, null);
        }

    }

    /**
     * Sends the agent the name built at call time, so it reflects the attributes currently set; a
     * name failure propagates as MBeanException and a PeerException is wrapped in one.
     */
    public void notifyChanged() throws MBeanException {
        try {
            m_agent.notifyChanged(getObjectName());
        } catch (PeerException e) {
            m_logger
                    .error("PeerException while notifying webserver MBean changed");
            throw new MBeanException(m_bean_id, 909, 909, e);
        }
    }

    /**
     * Describes only the attribute table, passing null for the other three parts; property file
     * attributes appear only after populateMBean has grown the table.
     */
    public MBeanInfo getMBeanInfo() {
        return new com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo(
                "com.drarirex.pt.environmentmanagement.mbeans.ApplicationServerConfig",
                "ApplicationServer MBean description", m_attribute_info, null,
                null, null).toJMX();
    }

    /**
     * Each setter ignores null and only logs attribute errors instead of throwing; all must be
     * called before populateMBean or getObjectName use the values.
     */
    public void setConfigPath(String configpath) {
        try {
            if (configpath != null) {
                setAttribute(new Attribute("ConfigPath", configpath).toJMX());
            }
        } catch (AttributeNotFoundException e) {
            m_logger
                    .error("webserver mbean: AttributeNotFound while setting ConfigPath");
        } catch (InvalidAttributeValueException e) {
            m_logger
                    .error("webserver mbean: InvalidAttributeException while setting ConfigPath");
        } catch (ReflectionException e) {
            m_logger
                    .error("webserver mbean: Reflection Exception while setting ConfigPath");
        }
    }

    /**
     * Any non-empty value switches path building to the cell layout with the Domain.ear folder;
     * the default empty string keeps the plain layout.
     */
    public void setCellNodeServer(String cellnodeserver) {
        try {
            if (cellnodeserver != null) {
                setAttribute(new Attribute("CellNodeServer", cellnodeserver)
                        .toJMX());
            }
        } catch (AttributeNotFoundException e) {
            m_logger
                    .error("webserver mbean: AttributeNotFound while setting CellNodeServer");
        } catch (InvalidAttributeValueException e) {
            m_logger
                    .error("webserver mbean: InvalidAttributeException while setting CellNodeServer");
        } catch (ReflectionException e) {
            m_logger
                    .error("webserver mbean: Reflection Exception while setting CellNodeServer");
        }

    }

    public void setDomain(String domain) {
        try {
            if (domain != null) {
                setAttribute(new Attribute("Domain", domain).toJMX());
            }
        } catch (AttributeNotFoundException e) {
            m_logger
                    .error("webserver mbean: AttributeNotFound while setting Domain");
        } catch (InvalidAttributeValueException e) {
            m_logger
                    .error("webserver mbean: InvalidAttributeException while setting Domain");
        } catch (ReflectionException e) {
            m_logger
                    .error("webserver mbean: Reflection Exception while setting Domain");
        }

    }

    /**
     * Unlike the other setters, a null site is passed on to setAttribute.
     */
    public void setSite(String site) {
        try {
            setAttribute(new Attribute("Site", site).toJMX());
        } catch (AttributeNotFoundException e) {
            m_logger
                    .error("webserver mbean: AttributeNotFound while setting Site");
        } catch (InvalidAttributeValueException e) {
            m_logger
                    .error("webserver mbean: InvalidAttributeException while setting Site");
        } catch (ReflectionException e) {
            m_logger
                    .error("webserver mbean: Reflection Exception while setting Site");
        }

    }

    /**
     * No operations are offered; every invocation returns null.
     */
    public Object invoke(String operation, Object[] params, String[] signature)
            throws ReflectionException {
        return null;
    }

    /**
     * Receives recoverable errors from the decoder in getPropAndSize; it logs the same warning
     * whatever the exception, and decoding goes on.
     */
    public void exceptionThrown(Exception e) {
        m_logger.warn("non string value found in webprof properties file");

    }
}
