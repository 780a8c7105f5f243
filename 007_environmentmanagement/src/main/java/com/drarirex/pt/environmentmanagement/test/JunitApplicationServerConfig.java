/*
 * Checks that an ApplicationServerConfig bean, once filled from a configured installation and
 * registered with a test peer's MBean server, can be found again through a query and that its
 * attribute values agree across three sources: the queried proxy's bulk attribute map, the proxy's
 * single-attribute lookup and the local bean. The test reads PS_HOME and AppserverDomain from
 * tester.cfg, resets and starts the peer, populates and registers the bean, and then queries the
 * peer's server connection. The peer is destroyed again at the end of the test.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.ApplicationServerConfig;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanInfo;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitApplicationServerConfig extends TestCase {

    /**
     * Static, so the one bean outlives the separate TestCase instance that JUnit creates for each
     * test method.
     */
    static ApplicationServerConfig m_bean = new ApplicationServerConfig();
    static Class suiteClass;

    /**
     * This method is used for command line test.
     *
     * @param args arguments for command line.
     */
    public static void main(String[] args) {
         TestRunner.run(suite());
    }

    /**
     *
     * @return suite to run the test
     */
    public static Test suite() {
        // The class is resolved once and cached in suiteClass; later calls reuse it.
        return new TestSuite(suiteClass == null ? suiteClass = JunitApplicationServerConfig.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitApplicationServerConfig") : suiteClass);
    }

     /**
     *
     * @throws  Exception
     */
    public void testValidate() throws Exception {
        INIReader reader = new INIReader("tester.cfg");

        TestICommandandCommand peer = TestICommandandCommand.getInstance();
        // The peer is destroyed before startPeer so the test starts it from a stopped state.
        peer.destroy();
        peer.startPeer();
        reader.parseINIFileToCreateHash();

        String path = reader.getValue2("Setup", "PS_HOME");
        String domain = reader.getValue2("Setup", "AppserverDomain");

        m_bean.setConfigPath(path);
        m_bean.setDomain(domain);
        // The path, domain and peer must all be set before populateMBean, which reads the
        // environment.
        m_bean.setIPeer(peer);
        // populating values from the environement
        m_bean.populateMBean();
        MBeanInfo beaninfo = m_bean.getMBeanInfo();
        Assert.assertNotNull(beaninfo);

        m_bean.getObjectName().toString();

        // The bean is registered under the JMX form of its object name; notifyChanged comes only
        // after registration.
        peer.getMBeanServer().registerMBean(m_bean, m_bean.getObjectName().toJMX());
        m_bean.notifyChanged();

        // now query the application.
        IServer server = peer.getConnection().getServer();
        // The peer's id key property narrows the query below to names registered by this peer.
        String myid = peer.getPeerName().getKeyProperty("id");

//      Wait a second
        Thread.sleep(1000);

        // Matches any com.drarirex name carrying this peer's id and the Application Server type.
        Set results = server.query(new ObjectName("com.drarirex:*,peerid=" + myid +
            ",type=Application Server"), null);
        Iterator iter = results.iterator();
        // An empty result fails the test, and so does a second match.
        if (iter.hasNext()) {
            ObjectName name = (ObjectName)iter.next();
//          get all the attributes of the proxy.
            DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) server.getObject(name);
            // The map is keyed by attribute name and holds Attribute objects.
            java.util.Map m = proxy.getAllAttributes();
            Set set = m.keySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                String next = (String) iterator.next();
                Attribute attribute = (Attribute) m.get(next);
//              get the value of the attribute.
                Object value = attribute.getValue();

                Attribute attribute2 = (Attribute) proxy.getAttribute(next);
                Object value2 = attribute2.getValue();
                // Values are compared through toString, so the two lookups only need to agree in
                // text form.
                Assert.assertEquals(value.toString(), value2.toString());
                Attribute attribute3 = (Attribute) m_bean.getAttribute(next);
                Object value3 = attribute3.getValue();
                // Arrays do not override toString, so two equal arrays held in different instances
                // give different strings; these types are skipped.
                if (value3 instanceof String[] || value3 instanceof UpdateInfo[]) {
                    continue;
                } else {
                    Assert.assertEquals(value.toString(), value3.toString());
                }
            }
            if(iter.hasNext()) {
                Assert.fail();
            }

        }
        else
        {
            Assert.fail();
        }

        peer.destroy();

    }

    /**
     * ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so suite()
     * needs no throws clause.
     */
    static Class classForName(String shortName) {
        try {
            return Class.forName(shortName);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }
}
