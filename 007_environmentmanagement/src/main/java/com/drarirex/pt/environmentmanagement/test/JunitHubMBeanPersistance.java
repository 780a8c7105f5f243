package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.HubMBeanPersistance;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.BaseConfig;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfig;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfigMBean;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.util.Iterator;
import java.util.Set;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitHubMBeanPersistance extends TestCase{

	/**
	 * Shared across test instances, so entries saved here persist between tests in the same JVM.
	 */
	static HubMBeanPersistance m_BeanPers = HubMBeanPersistance.getInstance();
	static TestICommandandCommand m_peer; 

	public JunitHubMBeanPersistance() throws BaseEMFException {
		super();
		
	}
	
	public static void main(String Target[]) {
	    TestRunner.run(suite());
	}
	
	public static Test suite() {      return new TestSuite (com.drarirex.pt.environmentmanagement.test.JunitHubMBeanPersistance.class);}
	
	/**
	 * Covers save, lookup, removal and the peerid lookups on one proxy taken from the hub.
	 */
	public void testdeleteAllProxiesWithThisPeerID() throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException, InterruptedException, MalformedObjectNameException, BaseEMFException{
		
		INIReader reader = new INIReader ("tester.cfg");
		DisconnectedMBeanProxy proxy=null;
		m_peer = TestICommandandCommand.getInstance();
		// Destroying and restarting gives a fresh peer, so its id has no proxies left from earlier
		// runs.
		m_peer.destroy();
		m_peer.startPeer();
		
		FileServerConfigMBean m_testBean = new FileServerConfig();
		reader.parseINIFileToCreateHash();
		String path = reader.getValue2("Setup", "PS_HOME");
		m_testBean.setConfigPath(path);
		Assert.assertEquals(path,m_testBean.getConfigPath());		
		// populateMBean and notifyChanged need the peer set first; registration must come before
		// the notification.
		BaseConfig bean = (BaseConfig) m_testBean;
		bean.setIPeer(m_peer);
		bean.populateMBean();
	    m_peer.getMBeanServer().registerMBean(bean, bean.getObjectName().toJMX());
		bean.notifyChanged();
		

	    IServer server = m_peer.getConnection().getServer();
		String myid = m_peer.getPeerName().getKeyProperty("id");
		//we should have a connection now!
		Thread.sleep(1000);
		// With myid 42 the pattern reads "com.drarirex:*,peerid=42,type=File Server"; only the
		// first match is used.
		Set results = server.query(new com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName("com.drarirex:*," + "peerid" +"="+ myid + "," + "type" + "=" + "File Server"), null);
			Iterator iter = results.iterator();
			if (iter.hasNext()) {
				com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName name = (com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName) iter.next();
				proxy = (DisconnectedMBeanProxy) server.getObject(name);
				//Store it to persistance
				m_BeanPers.saveThisBeanToPersistance(proxy);
			} 
			
			//Gets the list of all proxies stored in the bean persistance
			DisconnectedMBeanProxy[] ProxyList = m_BeanPers.getProxies();
			
			//if this list is zero there is a problem in asserting
			if(ProxyList.length == 0)
				Assert.fail();
			// Object names are compared as strings, not as objects.
			boolean found = false;
			//go throubh the list of all existing proxies and if it matches our persisted proxy then set 
			//found = true
			for(int i=0;i<ProxyList.length;i++){
				if(ProxyList[i].getObjectName().toString().equals(proxy.getObjectName().toString())){
					found = true;
				}
			}
			
			Assert.assertTrue(found);
			
			//now test the by retrieval mechanism and its removal
			DisconnectedMBeanProxy ProxyFetch = m_BeanPers.getThisDisconnectedProxy(proxy.getObjectName().toString());
			Assert.assertEquals(ProxyFetch.getObjectName().toString(), proxy.getObjectName().toString());
			//delete it
			Assert.assertTrue(m_BeanPers.removeThisDisconnectedProxy(proxy.getObjectName().toString()));
			
			//check if it is deleted
			DisconnectedMBeanProxy ProxyDeletedFetch = m_BeanPers.getThisDisconnectedProxy(proxy.getObjectName().toString());
			Assert.assertNull(ProxyDeletedFetch);	

			
			//save this bean in persistance
			m_BeanPers.saveThisBeanToPersistance(proxy);
			
			//single proxy fetch and check to see if it is a proxy
			DisconnectedMBeanProxy singleBean = m_BeanPers.getThisDisconnectedProxy(proxy.getObjectName().toString());
			Assert.assertNotNull(singleBean);
			
			//to check the deletion mechanism of the proxy-thisbean
			m_BeanPers.deleteThisBeanFromPersistance(proxy);
			DisconnectedMBeanProxy DeleteThisBean = m_BeanPers.getThisDisconnectedProxy(proxy.getObjectName().toString());
			Assert.assertNull(DeleteThisBean);
			
			//done with basic object testing. Now talk of peerid mechanism
			
			m_BeanPers.saveThisBeanToPersistance(proxy);
			ObjectName next_obj_name=proxy.getObjectName();
			
				String object_peerid= next_obj_name.getKeyProperty("peerid"); 
				DisconnectedMBeanProxy[] PeerIdProxyList = m_BeanPers.getAllProxiesWithThisPeerid(object_peerid);
				
				// The peer is fresh and only this proxy was saved under its id, so the count must
				// be exactly 1.
				Assert.assertTrue(PeerIdProxyList.length == 1);
				
			//then we wan to check dont exist so get them completely lets see if we have any			
			m_BeanPers.deleteAllProxiesWithThisPeerID(object_peerid);
			
			DisconnectedMBeanProxy[] DeletePeerIdProxyList = m_BeanPers.getAllProxiesWithThisPeerid(object_peerid);
			Assert.assertTrue(DeletePeerIdProxyList.length == 0);			
						
			
	}

}
