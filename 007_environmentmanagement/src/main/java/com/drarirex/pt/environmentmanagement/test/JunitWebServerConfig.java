/*
 * JUnit test that fills a WebServerConfig MBean from values in tester.cfg, registers it on a
 * freshly started test peer and then checks that the hub holds a matching copy. One static bean is
 * shared by every instance the suite builds. testValidate restarts the peer, populates and
 * registers the bean, calls notifyChanged and waits a second. It then queries the hub by the
 * peer's id and the type "Web Server" and compares each attribute the proxy returns in bulk with
 * the one it returns singly. The test fails unless exactly one bean matches the query.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.WebServerConfig;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanInfo;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitWebServerConfig extends TestCase {
   
    /**
     * Static, so the bean outlives each test instance JUnit creates.
     */
    static WebServerConfig m_bean = new WebServerConfig();
    
    public static void main(java.lang.String[] args) {
        junit.textui.TestRunner.run(suite());
    }

    public static junit.framework.Test suite() {
        // The Class is loaded by name on the first call and cached in testClass; later calls reuse
        // the cached value.
        return new TestSuite(testClass == null ? (testClass = loadClass("com.drarirex.pt.environmentmanagement.test.JunitWebServerConfig")) : testClass);
    }
    
	/** Tests populateMBean */
	public void testValidate() throws Exception{

        INIReader reader =  new INIReader("tester.cfg");
        
        TestICommandandCommand peer = TestICommandandCommand.getInstance();
        // Destroying before startPeer means the test works with a peer that was started within
        // this method.
        peer.destroy();
        peer.startPeer();
    	// The file must be parsed before getValue2 is called; each value is read from the "Setup"
    	// section by its key.
    	reader.parseINIFileToCreateHash();
		String path=reader.getValue2("Setup" ,"PS_HOME");
		String site=reader.getValue2("Setup" ,"Site");
		String domain=reader.getValue2("Setup" ,"Domain");
        String CellNode = reader.getValue2("Setup" , "CellNode");

		
    	
		// All four settings and the peer are set before populateMBean, which needs them and is
		// called last.
		m_bean.setCellNodeServer(CellNode);
		m_bean.setConfigPath(path);
		m_bean.setDomain(domain);
		m_bean.setSite(site);
        m_bean.setIPeer(peer);
        m_bean.populateMBean();

        
           MBeanInfo beaninfo = m_bean.getMBeanInfo();
           Assert.assertNotNull(beaninfo);
	  
        String name = m_bean.getObjectName().toString();
        // The bean is registered under the JMX form of its own object name, and notifyChanged is
        // called only after that.
        peer.getMBeanServer().registerMBean(m_bean, m_bean.getObjectName().toJMX());
        m_bean.notifyChanged();
        IServer server = peer.getConnection().getServer();
        String myid = peer.getPeerName().getKeyProperty("id");
        // The one-second pause runs before the hub is queried, so the query does not run right
        // after notifyChanged.
        Thread.sleep(1000);   
//		verify that the hub has it properly 
        
        Set results = server.query(new ObjectName("com.drarirex:*,peerid=" + myid + ",type=" + "Web Server" ), null);
        
        // One match is required: no match fails in the else branch, and a second match fails at
        // the check after the loop.
        Iterator iter = results.iterator();
        if(iter.hasNext()) {
            ObjectName beanName = (ObjectName)iter.next();
            DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy)server.getObject(beanName);
            
            Map m = proxy.getAllAttributes();
            Set set = m.keySet();
            Iterator iterator = set.iterator();
            // For each attribute key, the value from the bulk map and the value from getAttribute
            // must have equal toString forms.
            while(iterator.hasNext()) {
                String next = (String)iterator.next();
                Attribute attribute = (Attribute)m.get(next);
                Object value = attribute.getValue();
                Attribute attribute2 = (Attribute)proxy.getAttribute(next);
                Object value2 = attribute2.getValue();
                Assert.assertEquals(value.toString(), value2.toString());
            }
            if(iter.hasNext()) {
                Assert.fail();
            }
        }
        else {
            Assert.fail();
        }
        peer.destroy();
	}

    /**
     * ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so suite() declares
     * no checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    static Class testClass;
}
