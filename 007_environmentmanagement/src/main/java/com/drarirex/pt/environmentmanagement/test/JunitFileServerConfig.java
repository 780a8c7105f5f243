/*
 * Checks that a FileServerConfig MBean, once populated and registered on a test peer, can be found
 * through the server of the peer's connection. The same bean must then read back identically
 * through a DisconnectedMBeanProxy. The bean and peer are static and shared; the constructor
 * destroys and restarts the peer. The test sets PS_HOME from tester.cfg as the config path,
 * populates and registers the bean, and signals notifyChanged. After a one-second wait it queries
 * for File Server beans of this peer. Each attribute from getAllAttributes is then compared with
 * the same attribute fetched on its own.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.mbeans.BaseConfig;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfig;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfigMBean;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ReflectionException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitFileServerConfig extends TestCase
{
    static FileServerConfigMBean m_testBean = new FileServerConfig();
    static TestICommandandCommand m_peer;
    /**
     * JUnit's TestSuite creates one instance per test method, so this peer reset runs once for
     * each test in the class.
     */
    public JunitFileServerConfig () throws BaseEMFException
    {
        m_peer = TestICommandandCommand.getInstance();
        m_peer.destroy();
        m_peer.startPeer();
    }

    public static void main (String[] args)
    {
        junit.textui.TestRunner.run (suite());
    }

    public static Test suite()
    {
        return new TestSuite(JunitFileServerConfig.class);
    }
    
    public void testFileServerConfig()
            throws InstanceAlreadyExistsException, NotCompliantMBeanException, InterruptedException, MalformedObjectNameException, BaseEMFException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
    {
        INIReader reader = new INIReader("tester.cfg");
        reader.parseINIFileToCreateHash();
        String path = reader.getValue2("Setup", "PS_HOME");
        m_testBean.setConfigPath(path);
        assertEquals ( path,m_testBean.getConfigPath());
        // The bean is tied to the peer and populated before it is registered under its own
        // ObjectName, converted with toJMX. Only then is notifyChanged called.
        BaseConfig bean = (BaseConfig)m_testBean;
        bean.setIPeer(m_peer);
        bean.populateMBean();
        m_peer.getMBeanServer().registerMBean(bean, bean.getObjectName().toJMX());
        bean.notifyChanged();
        
        // myid is the id key of this peer's name, for example p1; it scopes the query to beans of
        // this peer.
        IServer server = m_peer.getConnection().getServer();
        String myid = m_peer.getPeerName().getKeyProperty("id");
        // sleep, to make sure that the notification has made it in
        Thread.sleep(1000);
        // Matches File Server beans for this peer's id; for example, id p1 gives
        // com.drarirex:*,peerid=p1,type=File Server. Exactly one match is required.
        java.util.Set results = server.query(new com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName("com.drarirex:*,peerid="+myid+",type="+"File Server"), null);
        // Exactly one match is required. An empty result fails in the else branch, and a second
        // element fails the check after the if/else.
        java.util.Iterator iter = results.iterator();
        if ( iter.hasNext())
        {
            com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName name = (com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName)iter.next();
            DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy)server.getObject(name);
            // ask for all attributes
            java.util.Map m = proxy.getAllAttributes();
            java.util.Set s = m.keySet();
            java.util.Iterator i = s.iterator();
            while ( i.hasNext())
            {
                String attr = (String)i.next();
                com.drarirex.pt.environmentmanagement.jmxaliases.Attribute a1 = (com.drarirex.pt.environmentmanagement.jmxaliases.Attribute)m.get(attr);
                Object v1 = a1.getValue();
                com.drarirex.pt.environmentmanagement.jmxaliases.Attribute a2 = (com.drarirex.pt.environmentmanagement.jmxaliases.Attribute)proxy.getAttribute(attr);
                Object v2 = a2.getValue();
                // Values are compared as strings, so the map from getAllAttributes and the single
                // getAttribute call need only agree on their toString output.
                assertEquals (v1.toString(), v2.toString());
                
                //test the setting of a property
                if ( attr.equals("TOOLSRELBIN"))
                {
                    // The new TOOLSRELBIN value is not read back; the test only requires that
                    // setAttribute through the proxy completes without an exception.
                    com.drarirex.pt.environmentmanagement.jmxaliases.Attribute newattr = new com.drarirex.pt.environmentmanagement.jmxaliases.Attribute("TOOLSRELBIN", "NewValue");
                    proxy.setAttribute(newattr.toJMX());
                }
            }
        }
        else
        {
            // should have got the mbean!
            fail();
        }
        if ( iter.hasNext())
        {
            // should have got only one !!
            fail();
        }
    }
}
