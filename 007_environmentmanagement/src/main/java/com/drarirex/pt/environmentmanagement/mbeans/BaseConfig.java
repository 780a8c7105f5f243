/*
 * Gathers environment settings for a management bean, holds them as named attributes, and reports
 * whether the platform shell profile has been loaded. getDBInfo collects the settings in order. It
 * records the database settings, runs psae with SFMAINT to write emf_psae.xml, reads the tags
 * named in Environment.environment_attribute_names from that XML, and then runs psreleaseinfo to
 * get the tools release. Every value goes into the shared m_attributesCache map, which
 * getAttribute, getAttributes and setAttribute also read and write. addAttribute is the only
 * method that also adds an entry to m_attribute_info. A static, lazily set flag caches the
 * shell-profile check so that it runs once per JVM.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.exceptions.MBeanException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanAttributeInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.ExecStreamHandler;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.PSRegAccess;
import com.drarirex.pt.environmentmanagement.utils.RunPSAEProgram;
import com.drarirex.pt.environmentmanagement.utils.RunPSReleaseInfo;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ReflectionException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class BaseConfig
{
    public BaseConfig()
    {
        this.m_logger = EMFLogger.getInstance("EMF_CATEGORY");
    }

    /**
     * Failures to launch psae always abort this method with an MBeanException, while a damaged XML
     * node or a failed release lookup on the JMX side is only logged. The shown steps take their
     * inputs from the m_db* fields, m_userid, m_userpswd, m_config_path and m_config_file_path,
     * and from a ConfigPath attribute already in the cache.
     */
    public void getDBInfo()
            throws com.drarirex.pt.environmentmanagement.exceptions.MBeanException
    {
        addAttribute("DBTYPE", m_dbtype);
        addAttribute("DBSERVERNAME", m_servername);

        // The string must match "MICROSFT" exactly, so any other spelling or letter case skips the
        // registry lookup.
        if(m_dbtype.equals("MICROSFT"))
            addAttribute("DBSERVERNAME_MSSQL",
                    PSRegAccess.getDBServerNameFromRegistry(m_config_path, m_dbname, m_logger));
        // The OS code passed to RunPSAEProgram is 1 on Windows and 2 on any other OS.
        int tmp_os_id = 2;
        if(com.drarirex.pt.environmentmanagement.utils.OSInformation.isThisWindowsOS())
            tmp_os_id = 1;
        try
        {
            String psae_executable_path = "";
            // Given a ConfigPath of /ps, a Unix host gives /ps/bin/psae. A Windows host with C:\ps
            // gives C:\ps\bin\server\winx86\psae.
            if(tmp_os_id == 1)
                psae_executable_path = (new StringBuilder()).append(((Attribute)getAttribute("ConfigPath")).getValue()).append(File.separator).append("bin").append(File.separator).append("server").append(File.separator).append("winx86").append(File.separator).append("psae").toString();
            else
                psae_executable_path = (new StringBuilder()).append(((Attribute)getAttribute("ConfigPath")).getValue()).append(File.separator).append("bin").append(File.separator).append("psae").toString();
            RunPSAEProgram.runIt(tmp_os_id, (String)((Attribute)getAttribute("ConfigPath")).getValue(), m_config_file_path, psae_executable_path, m_dbtype, m_servername, m_dbname, m_userid, m_userpswd, "SFMAINT");
        }
        catch(com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException e)
        {
            // handleCommonRunPSAEException always throws, so none of the XML or release steps
            // below run after a psae failure.
            handleCommonRunPSAEException(e);
        }
        catch(javax.management.AttributeNotFoundException e)
        {
            // The JMX lookup exceptions carry no BaseEMFException, so null is passed as the cause.
            handleCommonRunPSAEException(null);
        }
        catch(javax.management.ReflectionException e)
        {
            handleCommonRunPSAEException(null);
        }
        try
        {
            Document doc = DomParseUtils.getDocument((new StringBuilder()).append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append("data").append(File.separator).append("emf_psae.xml").toString());
            // Each expected tag name is looked up across the whole document, and the tag name
            // decides how its values are stored.
            for(int iCount = 0; iCount < Environment.environment_attribute_names.length; iCount++)
            {
                NodeList nl = doc.getElementsByTagName(Environment.environment_attribute_names[iCount]);
                if(Environment.environment_attribute_names[iCount].equals("LANGUAGE_CD"))
                {
                    if(nl != null)
                    {
                        // One slot is kept per LANGUAGE_CD element. Elements without text leave
                        // their slot null, so the array length always equals the element count.
                        String node_value[] = new String[nl.getLength()];
                        for(int i = 0; i < nl.getLength(); i++)
                            if(nl.item(i) != null && nl.item(i).getFirstChild() != null)
                                node_value[i] = nl.item(i).getFirstChild().getNodeValue();

                        addAttribute(Environment.environment_attribute_names[iCount], node_value);
                    }
                } else
                if(Environment.environment_attribute_names[iCount].equals("UPDATE"))
                {
                    if(nl != null)
                    {

                        // Each UPDATE element becomes one UpdateInfo built from its UPDATEID,
                        // FIXOPRID and MAINTLOGTYPE children. Any child that is missing or empty
                        // stays "".
                        UpdateInfo node_value[] = new UpdateInfo[nl.getLength()];
                        for(int i = 0; i < nl.getLength(); i++)
                            if(nl.item(i) != null)
                            {
                                NodeList cl = nl.item(i).getChildNodes();
                                String updateid = "";
                                String fixoprid = "";
                                String maintlogtype = "";
                                for(int j = 0; j < cl.getLength(); j++)
                                {
                                    Node child = cl.item(j);
                                    if(child != null && child.getNodeName().equals("UPDATEID") && child.getFirstChild() != null)
                                        updateid = child.getFirstChild().getNodeValue();
                                    else
                                    if(child != null && child.getNodeName().equals("FIXOPRID") && child.getFirstChild() != null)
                                        fixoprid = child.getFirstChild().getNodeValue();
                                    else
                                    if(child != null && child.getNodeName().equals("MAINTLOGTYPE") && child.getFirstChild() != null)
                                        maintlogtype = child.getFirstChild().getNodeValue();
                                }

                                node_value[i] = new UpdateInfo(updateid, fixoprid, maintlogtype);
                            }

                        addAttribute(Environment.environment_attribute_names[iCount], node_value);
                    }
                } else
                if(nl != null && nl.item(0) != null && nl.item(0).getFirstChild() != null)
                {
                    String node_value = nl.item(0).getFirstChild().getNodeValue();
                    addAttribute(Environment.environment_attribute_names[iCount], node_value);
                } else
                if(!m_attributesCache.containsKey(Environment.environment_attribute_names[iCount]))
                    addAttribute(Environment.environment_attribute_names[iCount], "");
            }

        }
        catch(EMFFileParseException e)
        {
            // A parse failure of the generated file is treated as fatal. A DOMException below only
            // logs a warning and continues.
            m_logger.fatal((new StringBuilder()).append("psae SFMAINT failed generating emf_psae.xml for mbean ").append(m_bean_id).toString());
            Vector v = new Vector();
            v.add(m_bean_id);
            throw new MBeanException(m_bean_id, 427, 918, v, null, e);
        }
        catch(org.w3c.dom.DOMException e)
        {
            m_logger.warn("error parsing emf_psae.xml. Node missing or incorrect");
        }

        // The temporary XML file is removed only after parsing ended without an exception that
        // leaves the method.
        RunPSAEProgram.deleteEMFPSAEXMLFile();
        String psreleaseinfo_location = "";
        try
        {
            String pshome = (String)((Attribute)getAttribute("ConfigPath")).getValue();
            if(com.drarirex.pt.environmentmanagement.utils.OSInformation.isThisWindowsOS())
                psreleaseinfo_location = (new StringBuilder()).append(pshome).append(File.separator).append("bin").append(File.separator).append("server").append(File.separator).append("winx86").toString();
            else
                psreleaseinfo_location = (new StringBuilder()).append(pshome).append(File.separator).append("bin").toString();
            // psreleaseinfo is run from the same bin directory layout used for psae, and its
            // output is trimmed.
            String toolsrelbin = RunPSReleaseInfo.runIt(pshome, psreleaseinfo_location).trim();
            if(toolsrelbin != null)
            {
                Attribute tools_rel = new Attribute("TOOLSRELBIN", toolsrelbin);
                // The value goes in through setAttribute rather than addAttribute. As a result it
                // lands in the cache without an entry in m_attribute_info and without the
                // credential masking.
                setAttribute(tools_rel.toJMX());
            }
        }
        catch(com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException e)
        {
            m_logger.error((new StringBuilder()).append("failed exceuting psreleaseinfo for mbean:").append(m_bean_id).append(" the tools release for this File Server cannot be determined").toString());
            Vector v = new Vector();
            v.add(m_bean_id);
            Vector v_recovery = new Vector();
            // The recovery text carries the directory that was searched, so the message can point
            // the user at where psreleaseinfo was expected.
            v_recovery.add(StringUtils.formatForLogging(psreleaseinfo_location));
            throw new MBeanException(m_bean_id, 436, 927, v, v_recovery, e);
        }
        catch(javax.management.AttributeNotFoundException e)
        {
            // Unlike a process failure, these JMX exceptions leave TOOLSRELBIN unset and let the
            // method return normally.
            m_logger.error((new StringBuilder()).append("failed exceuting psreleaseinfo for mbean:").append(m_bean_id).append(" the tools release for this File Server cannot be determined").toString());
        }
        catch(javax.management.ReflectionException e)
        {
            m_logger.error((new StringBuilder()).append("failed exceuting psreleaseinfo for mbean:").append(m_bean_id).append(" the tools release for this File Server cannot be determined").toString());
        }
        catch(javax.management.InvalidAttributeValueException e)
        {
            m_logger.error((new StringBuilder()).append("failed exceuting psreleaseinfo for mbean:").append(m_bean_id).append(" the tools release for this File Server cannot be determined").toString());
        }
    }

    /**
     * Logs the resource string 460 with m_bean_id substituted for its percent placeholders. It
     * then always throws an MBeanException with codes 433 and 924, carrying e as the cause, which
     * may be null.
     */
    private void handleCommonRunPSAEException(BaseEMFException e)
            throws MBeanException
    {
        String str = ResourceIDMapper.getStringMapping(460);
        Vector v1 = new Vector();
        v1.add(m_bean_id);
        m_logger.error(StringUtils.replacePercentagesWithValues(str, v1));
        Vector v = new Vector();
        v.add(m_bean_id);
        throw new MBeanException(m_bean_id, 433, 924, v, null, e);
    }

    /**
     * A null value is silently dropped. A value with the same name replaces the cached Attribute,
     * but each call still appends a new info entry at m_index, so names added twice take two
     * slots.
     */
    public void addAttribute(String attribute_name, Object attribute_value)
    {
        if(attribute_value == null)
            return;
        // credential-like attributes only expose whether they are set
        Object attribute_value_secure = attribute_value;
        // For a credential name such as "DB_USERID", the value is assumed to be a String. Blank or
        // whitespace-only text becomes "empty", and anything else becomes "not empty".
        if(!secureAttribute(attribute_name))
            if(((String)attribute_value).trim().equals(""))
                attribute_value_secure = "empty";
            else
                attribute_value_secure = "not empty";
        m_attributesCache.put(attribute_name, new Attribute(attribute_name, attribute_value_secure));
        String class_type = "";
        // Values of any type outside these four get an empty class type string in their info
        // entry.
        if(attribute_value_secure instanceof String)
            class_type = "java.lang.String";
        else
        if(attribute_value_secure instanceof String[])
            class_type = "java.lang.String[]";
        else
        if(attribute_value_secure instanceof UpdateInfo[])
            class_type = "com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo[]";
        else
        if(attribute_value_secure instanceof Integer)
            class_type = "java.lang.Integer";
        // The info entry is created readable and writable, and it is not flagged as a boolean "is"
        // getter.
        m_attribute_info[m_index] = new MBeanAttributeInfo(attribute_name, class_type, "description", true, true, false);
        m_index++;
    }

    // returns false when the name looks like it holds a credential
    private boolean secureAttribute(String attribute_name)
    {
        // The match is a lowercase substring test, so "DBPassword" and "ConnectId" both match. A
        // null name counts as not a credential.
        String unsecure[] = {
                "password", "pwd", "pswd", "psswd", "connectid", "userid"
        };
        if(attribute_name != null)
        {
            for(int iCount = 0; iCount < unsecure.length; iCount++)
                if(attribute_name.toLowerCase().indexOf(unsecure[iCount]) != -1)
                    return false;

            return true;
        } else
        {
            return true;
        }
    }

    public abstract ObjectName getObjectName()
            throws BaseEMFException;

    public abstract void populateMBean()
            throws BaseEMFException;

    public abstract void notifyChanged()
            throws BaseEMFException;

    /**
     * Returns the cached alias Attribute, or null for an unknown name. The cast in getDBInfo
     * relies on this alias type.
     */
    public Object getAttribute(String name)
            throws AttributeNotFoundException, ReflectionException
    {
        return m_attributesCache.get(name);
    }

    /**
     * Looks up each requested name in order and converts the alias list to a JMX AttributeList. An
     * unknown name contributes whatever the cache returns for it, which is null.
     */
    public AttributeList getAttributes(String names[])
    {
        com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList attributes = new com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList();
        for(int n = 0; n < names.length; n++)
        {
            Attribute attribute = (Attribute)m_attributesCache.get(names[n]);
            attributes.add(attribute);
        }

        return attributes.toJMX();
    }

    public void setAttribute(javax.management.Attribute attribute)
            throws AttributeNotFoundException, InvalidAttributeValueException, ReflectionException
    {
        // The incoming JMX attribute is converted to the alias type before caching, so
        // getAttribute returns the same kind of object whichever way it was stored.
        m_attributesCache.put(attribute.getName(), Attribute.convertJMXAttributeToAlias(attribute));
    }

    public AttributeList setAttributes(AttributeList arg0)
    {
        return null;
    }

    public void setIPeer(IPeer agent)
    {
        m_agent = agent;
    }

    /**
     * Logs the failure and always throws an MBeanException with code 462 for both codes. The
     * vector holding the bean name and the attribute name is passed as both argument lists.
     */
    public void throwAttributeError(String mbean, String attribute_name)
            throws MBeanException
    {
        m_logger.error((new StringBuilder()).append(mbean).append(" mbean error: cannot determine ").append(attribute_name).toString());
        Vector v = new Vector();
        v.add(mbean);
        v.add(attribute_name);
        throw new MBeanException(mbean, 462, 462, v, v, null);
    }

    /**
     * The check runs at most once per JVM, because a non-null flag skips it. On Windows it returns
     * at once and leaves the flag null.
     */
    public static void wasPsconfigshExecuted()
    {
        if(com.drarirex.pt.environmentmanagement.utils.OSInformation.isThisWindowsOS())
            return;
        if(PSCONFIGSH_EXECUTED == null)
            try
            {
                java.io.ByteArrayOutputStream out = new ByteArrayOutputStream();
                java.io.ByteArrayOutputStream err = new ByteArrayOutputStream();
                Runtime runtime = Runtime.getRuntime();
                Process process = null;
                try
                {
                    // If env cannot be started, the flag is set to false and the method returns,
                    // so later calls do not retry.
                    process = runtime.exec("env");
                }
                catch(Throwable t)
                {
                    System.out.println("Error: env command not found in PATH. Make sure env is in the PATH and restart this peer");
                    PSCONFIGSH_EXECUTED = Boolean.FALSE;
                    return;
                }
                ExecStreamHandler outHandler = new ExecStreamHandler(process.getInputStream(), "stdout", out);
                ExecStreamHandler errHandler = new ExecStreamHandler(process.getErrorStream(), "stderr", err);
                // Waiting for the process and then joining both stream readers ensures that the
                // stdout buffer holds the complete output before it is read.
                process.waitFor();
                outHandler.join();
                errHandler.join();
                String out_str = out.toString();
                err.toString();
                out.close();
                err.close();
                // The path is relative, so it resolves against the working directory of the JVM.
                File env_file = new File((new StringBuilder()).append("envmetadata").append(File.separator).append("data").append(File.separator).append("envcontent").toString());
                java.io.FileWriter fw = new FileWriter(env_file);
                fw.write(out_str);
                fw.flush();
                Properties prop = new Properties();
                // Each NAME=value line of the env output is loaded as a property, which lets the
                // shell variable be read by name.
                prop.load(new FileInputStream(env_file));
                String is_ps_plt = prop.getProperty("IS_PS_PLT");
                env_file.delete();
                // The flag is true only when IS_PS_PLT is exactly "Y". A missing variable or any
                // other value gives false.
                if(is_ps_plt == null || !is_ps_plt.equals("Y"))
                    PSCONFIGSH_EXECUTED = Boolean.FALSE;
                else
                    PSCONFIGSH_EXECUTED = Boolean.TRUE;
            }
            catch(Throwable t)
            {
                t.printStackTrace();
                // Any failure while writing, reading or deleting the file also records false, so
                // the check is never repeated.
                PSCONFIGSH_EXECUTED = Boolean.FALSE;
            }
    }

    public static boolean psconfigshNotExecuted()
    {
        // A flag that has never been set counts as not executed. This makes the method report true
        // on Windows and before wasPsconfigshExecuted has run.
        if(PSCONFIGSH_EXECUTED == null || !PSCONFIGSH_EXECUTED.booleanValue())
            return true;
        else
            return false;
    }

    protected String m_hostName;
    protected INIReader m_reader;
    protected Integer m_state;
    /**
     * This is the next free slot in m_attribute_info, and only addAttribute advances it.
     */
    private int m_index;
    protected Map m_attributesCache;
    protected MBeanAttributeInfo m_attribute_info[];
    protected EMFLogger m_logger;
    protected String m_bean_id;
    protected String m_dbtype;
    protected String m_dbname;
    protected String m_userid;
    protected String m_userpswd;
    protected String m_servername;
    protected IPeer m_agent;
    protected String m_config_path;
    protected String m_config_file_path;
    private static Boolean PSCONFIGSH_EXECUTED;

    {
        m_hostName = "";
        // A new bean starts in the up state taken from DisconnectedMBeanProxy.IS_UP.
        m_state = new Integer(com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy.IS_UP);
        m_index = 0;
        m_attributesCache = new HashMap();
        // The database fields start as "" rather than null, so the equals call in getDBInfo and
        // the string concatenation work before a subclass fills them.
        m_dbtype = "";
        m_dbname = "";
        m_userid = "";
        m_userpswd = "";
        m_servername = "";
    }
}
