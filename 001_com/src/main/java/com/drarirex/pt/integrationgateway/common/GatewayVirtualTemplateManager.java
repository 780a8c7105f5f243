/*
 * Keeps, for each integration node, the set of server URLs the gateway connects to, and writes
 * that set to gatewayServerUrls.xml whenever it changes. init first loads the XML file into
 * masterServerMap and rotationMap. It then reconciles those maps with the static URLs and Jolt
 * login settings in integrationGateway.properties, and can start a background pass that runs
 * InitializerThread for each node. After that, processRequest handles XML registration requests
 * with modes Add, Delete and Override, and may first write login properties into the properties
 * file. Virtual (run-time registered) entries are stored in the same sets as static ones, set
 * apart by a virtual='Y' text prefix. getAllServersForNode returns a comma-joined list and rotates
 * it, so each call starts with a different server.
 */
package com.drarirex.pt.integrationgateway.common;

import bea.jolt.ServiceException;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.SessionPoolManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import psft.pt8.net.LoginInfo;
import psft.pt8.pshttp.PSCipher;


public class GatewayVirtualTemplateManager
{
    /**
     * Separator used when the properties file is rebuilt line by line in processJoltInfo, so
     * rewritten lines use the platform's line ending.
     */
    private static final String EOL = System.getProperty("line.separator");
    
    private static final String DEFT_ISCURL = "ig.isc.serverURL";
    private static final String DEFT_USERID = "ig.isc.userid";
    private static final String ISCSTR = "ig.isc.";
    private static final String ISCURL = ".serverURL";
    private static final String VIRTUAL_SERVER_NODE_PROP = "ig.isc.virtualServerNode"; 
    private static final String ISCURSERID = ".userid";
    private static final String ISCPASSWORD = ".password";
    private static final String ISCTOOLSREL = ".toolsRel";
    private static final String ISCDOMPWD = ".DomainConnectionPwd";
    private static XmlDocument gatewayServerUrlsXmlDoc = null;
    private static String gatewayserverURLstr = null; 
    /**
     * Matched against a whole URL with String.matches. "//host:9000" passes, while "host:9000" or
     * "//host" fails.
     */
    private static final String srvPattern = "//.+:[0-9]+";  
    /**
     * Prefix put in front of a URL inside the sets to mark it as virtual. For example, a virtual
     * "//h:9000" is stored as "virtual='Y'//h:9000", and VIRTUALATTLEN characters are stripped to
     * get the URL back.
     */
    private static final String VIRTUALStr = "virtual='Y'";
    private static final String xmlRootTag = "<?xml version=\"1.0\"?>";
    private static final String commentBlock1 = "<!--  **** This document MUST NOT be modified manually  -->";
    private static final String commentBlock2 = "<!--  The contents of the document are managed dynamically    --> ";
    private static final String GatewayRegistrationTag = "<GatewayRegistration>";
    private static final String NodeNameTag = "NodeName";
    private static final String serverURTag = "ServerURL";
    private static final String CDATABeginSect = "<![CDATA[";
    private static final String CDATATermSect = "]]>";
    private static final short VIRTUALATTLEN = (short)VIRTUALStr.length();
    
    private static final short FORMAT_FAIL = -1;
    private static final short FORMAT_PASS = 0;
    /**
     * True except during the synchronization window opened by init. overRideServer resets all
     * session pools when this is true, even if nothing changed.
     */
    private static boolean notSyncCall = true;
    /**
     * Node named by the ig.isc.virtualServerNode property. Its virtual URLs are also merged into
     * the INTERNAL_SYSTEM_NODE entry.
     */
    private static String virtualServerNode = null;
    private static final String INTERNAL_SYSTEM_NODE = "INTERNAL_SYSTEM_NODE";
    private static final float DELTA_THRESHOLD = 60.0f;
    private static final float PERCENT_100 = 100.0f;
    /**
     * Node name to the set of its URLs, static ones plain and virtual ones prefixed. This map is
     * the source for buildOutXML. Several methods change these sets in place, so a set fetched
     * from the map is live state.
     */
    private static ConcurrentMap<String, HashSet> masterServerMap = new ConcurrentHashMap<String, HashSet>();
    /**
     * Node name to a list copy of the node's set, which getAllServersForNode rotates by one on
     * each call. updateRotationMap keeps it in step with masterServerMap.
     */
    private static ConcurrentMap<String, ArrayList> rotationMap = new ConcurrentHashMap<String, ArrayList>();
    /**
     * Baseline of each node's virtual URLs, sorted. overRideServer compares an incoming list with
     * it to count changes, and replaces it when a change is found.
     */
    private static ConcurrentMap<String, TreeSet<String>> origSortedMap = new ConcurrentHashMap<String, TreeSet<String>>();
    private static int overideCallCnt = 0;
    private static ExecutorService executePool = Executors.newCachedThreadPool();
    /**
     * Filled by updateServersFromIG only when it runs under init, and read by the synchronization
     * thread started there. It is a plain HashMap with no locking of its own.
     */
    private static Map<String,LoginInfo> virtualSynchronizationMap =  new HashMap<String,LoginInfo>();
    private static String WEBINFLOCATION = IntegrationGatewayProperties.getPropertiesFileLocation();
    /**
     * Fixed when the class loads. The later reassignment of WEBINFLOCATION in init does not change
     * this path.
     */
    private static final String filepath = WEBINFLOCATION + "integrationGateway.properties";
    private BufferedReader br = null;
   
    /**
     * Order matters here. The XML file is read first, so masterServerMap already holds the virtual
     * URLs when updateServersFromIG merges them with the properties. A failure in either step is
     * logged, and init carries on with whatever state was built.
     */
    public static void init()
    {	
    	// Read again in case the location changed since class loading. updateGatewayServerURL and
    	// updateFile use this field directly.
    	WEBINFLOCATION = IntegrationGatewayProperties.getPropertiesFileLocation();
    	try{ 
    		updateGatewayServerURL();
    	} catch (MessageUnmarshallingException mue) { 
    		Logger.logError("GatewayVirtualTemplate.init() MessageUnmarshallingException",null,null,Logger.STANDARD_GATEWAY_EXCEPTION,mue);

    }
        
        try{
        	updateServersFromIG();
        } catch (GeneralFrameworkException gfe) {  
        	Logger.logError("GatewayVirtualTemplate.init() GeneralFrameworkException",null,null,Logger.STANDARD_GATEWAY_EXCEPTION,gfe);
        }
    	    
  // Only the exact value "true", in any case, turns on synchronization. Any other value, or a
  // missing property, skips this whole block.
  if("true".equalsIgnoreCase(IntegrationGatewayProperties.getIGProp("ig.VirtualSynchronization")))
    	{ 
    	 // Opens the window in which overRideServer resets session pools only when it finds a
    	 // change.
    	 notSyncCall  = false;
    	 System.out.println("virtual server synchronization... please wait");
    	 Thread virtualSyncUp = new Thread(new Runnable()
    	 {
    		   // The iterator is created when the Runnable is constructed, before start. It
    		   // therefore walks the entries updateServersFromIG collected during this init call.
    		   Iterator it = virtualSynchronizationMap.keySet().iterator();
    	       public void run()	
               {   

    		    System.out.println("VIRTUAL SYNCAGE");
                  while(it.hasNext())
                  {   
                     String theNodeKey = (String)it.next();
                	 LoginInfo theLoginInfo = virtualSynchronizationMap.get(theNodeKey);
                	 System.out.println("All the serverURL valuess for thread:"+ theLoginInfo.getServerURL());
                	 // Each node's login data goes to the cached pool as its own
                	 // InitializerThread, so nodes are handled in parallel.
                	 executePool.execute(new InitializerThread(theLoginInfo,theNodeKey));
                  }
                  
               }
               	  
    		});
    	       virtualSyncUp.start();
    	       	Thread virtualShutDown = new Thread(new Runnable()
    	       	{
   	 
				@Override
				public void run() {
					
					try
					{	 
				      // Closes the window again straight away. From here on, overRideServer resets
				      // pools on every call.
				      notSyncCall = true;
     				  // Waits 120000 ms (two minutes) before shutdown. ExecutorService.shutdown
     				  // then refuses new tasks but lets tasks already submitted run to the end.
     				  Thread.sleep(120000); 
		              executePool.shutdown();
					}catch(InterruptedException ie)
					{
						ie.printStackTrace();
					}
					
						
					}});
    	        virtualShutDown.start();
    	     }
    	  }

  /**
   * Rebuilds the maps from gatewayServerUrls.xml. A missing or unreadable file is ignored, and the
   * maps keep their current contents. A malformed document raises MessageUnmarshallingException
   * from initializeMap.
   */
  public static void updateGatewayServerURL() throws MessageUnmarshallingException
  { StringBuilder strbuf = new StringBuilder();
    XmlNode root = null;
    
	try {
		BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(WEBINFLOCATION + "gatewayServerUrls.xml"),"UTF8"));
		String line;
		// Lines are joined with no separator. This works because buildOutXML writes the whole
		// document on one line.
		while((line=br.readLine())!=null)
		{					
		    strbuf.append(line);
		}
		
				
		initializeMap(strbuf.toString());
		br.close();
		
	} catch (FileNotFoundException fnfe) {
		
	} catch (IOException io) {
	}
}

		
    /**
     * Synchronized on the class, the same lock as processRequest, getAllServersForNode and
     * updateFile. Each node in the document replaces that node's entry in both maps. Nodes already
     * in the maps but missing from the document are kept.
     */
    private static synchronized void initializeMap( String theMap)
    		   throws MessageUnmarshallingException
    {  
        XmlNode root = getRootNode(theMap);
        XmlNodeList enterpriseNodeList = getTheNodeList(root,NodeNameTag);
        int j = 0;
        for (j=0;j<enterpriseNodeList.size();j++)
        {
             HashSet<String> serverURLSSet = new HashSet<String>();
             XmlNode enterpriseNode = enterpriseNodeList.Get(j);
             XmlNodeList appServerUrlList  = getTheNodeList(enterpriseNode,"ServerUrl");
             int i = 0;
             for (i=0;i<appServerUrlList.size();i++)
             {
                 XmlNode appSrvURLNode = appServerUrlList.Get(i);
                 // A ServerUrl whose first attribute value is non-null is stored with the virtual
                 // prefix. This matches the virtual='Y' attribute that buildOutXML writes, and
                 // keeps virtual entries apart from static ones after a restart.
                 if (appSrvURLNode.GetAttributeValue(0) != null)
                   serverURLSSet.add(VIRTUALStr + appSrvURLNode.GetNodeValue());
                 else
                   serverURLSSet.add(appSrvURLNode.GetNodeValue());
             }
             masterServerMap.put(enterpriseNode.GetNodeValue(),serverURLSSet);
             // The rotation list starts in the set's iteration order, not file order.
             rotationMap.put(enterpriseNode.GetNodeValue(),new ArrayList(serverURLSSet));
        }       
    }
  

  
  /**
   * Returns the XML that would be written to gatewayServerUrls.xml, built fresh from
   * masterServerMap.
   */
  public static String getRegisteredServers()
  {
     return buildOutXML();
  
  }
  
  /**
   * Removes at most one comma from each end and changes the builder passed in. For example,
   * ",a:1,b:2," becomes "a:1,b:2". A null builder gives "", and an empty one is returned as is.
   */
  protected static String trimComma(StringBuilder _StringToTrim)
  {    
      if (_StringToTrim == null)
        return "";
      if (_StringToTrim.length() == 0)
        return _StringToTrim.toString();
      if (_StringToTrim.charAt(0) == ',')
         _StringToTrim.deleteCharAt(0);
      if (_StringToTrim.length() > 0 && _StringToTrim.charAt(_StringToTrim.length()-1) == ',')
         _StringToTrim.deleteCharAt(_StringToTrim.length()-1);
      return _StringToTrim.toString();
  
  }
  
  /**
   * Stops at the first entry that does not match srvPattern and returns FORMAT_FAIL. For example,
   * ["//a:1", "b:2"] fails on "b:2".
   */
  private static short checkServerURLFormat(String [] srvArr)
  {
        short retVal = FORMAT_PASS;
        
        for (int j=0;j<srvArr.length;j++)
        { 
            if (!srvArr[j].matches(srvPattern))
            {
              System.out.println("serverURL appears malformed : PLEASE CHECK" + srvArr[j] + "It will not be used until corrected!!!");
               retVal = FORMAT_FAIL;
               return retVal;
            }
        }   
        
        return retVal;
  }
 
   /**
    * Scans integrationGateway.properties for per-node login settings. For each qualifying node it
    * sets that node's static URLs, keeping its virtual ones, and, when run from init, records
    * login data for synchronization. Afterwards it builds the INTERNAL_SYSTEM_NODE entry from the
    * default URL and the virtual server node, and finally rewrites the XML file.
    */
   public static void updateServersFromIG()  	
   throws GeneralFrameworkException
   { 
    	String srvUrl = IntegrationGatewayProperties.getIGProp(DEFT_ISCURL);
        String userId = IntegrationGatewayProperties.getIGProp(DEFT_USERID);  
        virtualServerNode = IntegrationGatewayProperties.getIGProp(VIRTUAL_SERVER_NODE_PROP);  
        try{        
            String igline;
            StringBuilder strbuf = new StringBuilder();
            BufferedReader brig=new BufferedReader(new InputStreamReader(new FileInputStream(WEBINFLOCATION + "integrationGateway.properties")));
           while((igline = brig.readLine())!=null)
           {			
             // The empty-line case never reaches charAt, because the contains test fails first.
             // Lines for the default userid and lines starting with '#' are skipped.
             if (igline.contains(".userid=") && (!igline.contains(DEFT_USERID) && igline.charAt(0) != '#'))
             {
               StringBuilder serverValueBld = new StringBuilder();
               String allServerURLs = "";
               String iglineWithoutSpaces = igline.trim();
               // For example, "ig.isc.QE_LOCAL.userid=VP1" splits on dots into ["ig", "isc",
               // "QE_LOCAL", "userid=VP1"], so the node name is "QE_LOCAL".
               String[] toks = iglineWithoutSpaces.split("\\.");
               String nodeName = toks[2];

               String srvURLProp = ISCSTR + nodeName + ISCURL;
               String serverURLs = IntegrationGatewayProperties.getIGProp(srvURLProp);
               // Static URLs come first in the combined list, each followed by a comma that
               // trimComma later removes from the end.
               if(serverURLs != null) serverValueBld.append(serverURLs).append(",");
               HashSet virtServerURL = masterServerMap.get(nodeName);
               if (virtServerURL != null)
               { 
                   Iterator iter = virtServerURL.iterator();
                   while(iter.hasNext())
                   {
                       String serverVal = (String)iter.next();
                       // Only virtual entries are added. The static ones already in the set are
                       // replaced below by the property value.
                       if (serverVal.contains(VIRTUALStr))
                       {
                           // Removes the prefix so that checkServerURLFormat sees a bare URL.
                           String tmp = serverVal.substring(VIRTUALATTLEN);
                           serverValueBld.append(tmp).append(",");
                       }
                   }
               }
              
               if (serverValueBld.length() != 0)
               allServerURLs = trimComma(serverValueBld);
               String userID = IntegrationGatewayProperties.getIGProp(ISCSTR + nodeName + ISCURSERID);
               String userPswd = IntegrationGatewayProperties.getIGProp(ISCSTR + nodeName + ISCPASSWORD);
               String strToolRel = IntegrationGatewayProperties.getIGProp(ISCSTR + nodeName + ISCTOOLSREL);
               String strJoltdomainConnectionPwd = IntegrationGatewayProperties.getIGProp(ISCSTR + nodeName + ISCDOMPWD);
               try
               {
				// A missing password stays null, which makes the node be skipped below. A password
				// that cannot be decoded aborts the whole scan with GeneralFrameworkException.
				if(userPswd!=null)
				{	userPswd =	PSCipher.decodePassword(userPswd);
				}else
					userPswd = null;  
               }
               catch (Exception e)
               {
				String [] parms = { userPswd };
				Logger.logError("GatewayVirtualTemplateManager.updateServersFromIG() :Unable to decrypt the password",null,null,Logger.LANGUAGE_EXCEPTION,e);
				throw new GeneralFrameworkException("GatewayVirtualTemplateManager.updateServersFromIG() :Unable to decrypt the password", new MessageCatalogEntry(10209,parms),e);
               }
               try
               {
				if(strJoltdomainConnectionPwd!=null)
				{
					strJoltdomainConnectionPwd = PSCipher.decodePassword(strJoltdomainConnectionPwd);
				}
               }
               catch (Exception e)
               {
               	String [] parms = { strJoltdomainConnectionPwd };
               	strJoltdomainConnectionPwd = "";
               	Logger.logError("GatewayVirtualTemplateManager.updateServersFromIG() :Unable to decrypt the password",null,null,Logger.LANGUAGE_EXCEPTION,e);
               	throw new GeneralFrameworkException("GatewayVirtualTemplateManager.updateServersFromIG() :Unable to decrypt domainConnectionPwd", new MessageCatalogEntry(10209,parms),e);
               }
               // A missing domain connection password becomes "" so that setJoltPassword always
               // gets a non-null value.
               if(strJoltdomainConnectionPwd==null)strJoltdomainConnectionPwd = "";

               
                Float fltToolsRel = null;
                // Only the first four characters are read as the release. "8.55.10" gives 8.55 and
                // passes, "8.49" fails the 8.51 test below, and "8.5" is too short, so it stays
                // null and the node is skipped.
                if( strToolRel !=null && strToolRel.length() >= 4) {
                	try {
                		fltToolsRel = new Float(strToolRel.substring(0,4));
                	}catch( Throwable t) {
                		fltToolsRel = null;
                	}
                }
                    			
 			 	// A node is only processed when it has userid, password, release 8.51 or later and
 			 	// at least one URL. The node name test cannot fail here, because split always
 			 	// yields a value.
 			 	if( fltToolsRel == null || userID == null || userPswd == null || !(fltToolsRel >= 8.51f) || nodeName == null || (allServerURLs.length() == 0)) {
 			 		continue;
 			 	}
 			 	  	
               // When the node has no static URL property, its static entries are removed and only
               // its virtual ones remain.
               if (serverURLs != null) 
                setServersFromIGprops(nodeName,serverURLs);
               else 
                deleteStaticServer(nodeName);
               
               // Malformed URLs are reported by checkServerURLFormat. Such a node still has its
               // maps updated above but is not queued for synchronization.
               if (checkServerURLFormat(allServerURLs.split(",")) == FORMAT_PASS)
               {
                   // login info is only collected when reached from init()
     			   StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        		   String methodName = "";
        		   // The caller is found by reading a method name at a fixed depth of the current
        		   // stack. That name only counts if it names a public no-argument method of this
        		   // class, the declaring class of the first walked frame. Any other name leaves
        		   // methodName empty, and the node is not recorded.
        		   Class<?> theClass = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(s -> s.findFirst()).get().getDeclaringClass();
        		   try {
        			   methodName = theClass.getMethod(stackTrace[7].getMethodName()).getName();
        			   } catch (NoSuchMethodException nsme) {
 				   
        		   }
        		   if (methodName. equalsIgnoreCase("init"))
        		   {     
                       LoginInfo loginInfo = new LoginInfo(allServerURLs,userID,userPswd,strToolRel.trim());  
                       System.out.println("");
                       loginInfo.setJoltPassword(strJoltdomainConnectionPwd);
                       virtualSynchronizationMap.put(nodeName,loginInfo); 
                }
               } 
              }
           }
           brig.close();
      }catch (IOException io) {
          io.printStackTrace();
      }   
      // Default server handling. The branch is chosen by whether the default URL and userid are
      // set, and whether either still holds the angle-bracket placeholder.
      if (srvUrl == null || userId == null || srvUrl.contains("<") || userId.contains("<"))
      {
          // Without defaults, the INTERNAL_SYSTEM_NODE entry is built only from the virtual server
          // node: its static URL property plus its virtual entries.
          if (srvUrl == null || userId == null)
            {  
                StringBuilder serverBuilder = new StringBuilder();
                if (virtualServerNode != null)
                {
                   if (masterServerMap.containsKey(virtualServerNode))
                   {
                      String srvURLProp = ISCSTR + virtualServerNode + ISCURL;
                      String srvURLsVirtualNode = IntegrationGatewayProperties.getIGProp(srvURLProp);
                      // retrieveVirtuals returns entries that still carry the prefix, each with a
                      // leading comma. setServersFromIGprops stores them as given, so they stay
                      // marked virtual.
                      if (srvURLsVirtualNode != null)
                      {
                        serverBuilder.append(srvURLsVirtualNode);
                        if (masterServerMap.get(virtualServerNode) != null)
                         serverBuilder.append(retrieveVirtuals(virtualServerNode));
                          setServersFromIGprops(INTERNAL_SYSTEM_NODE,trimComma(serverBuilder));
                      }
                       else
                      {
                        if (masterServerMap.get(virtualServerNode) != null)
                         { 
                            String virts = retrieveVirtuals(virtualServerNode);
                            // When the virtual server node has neither a static URL nor virtual
                            // entries, both it and INTERNAL_SYSTEM_NODE are dropped from the maps.
                            if  (virts.length() != 0)  {                                  
                              serverBuilder.append(virts);                              
                              setServersFromIGprops(INTERNAL_SYSTEM_NODE,trimComma(serverBuilder));
                              }
                              else
                              {   
                                deleteAllServers(INTERNAL_SYSTEM_NODE);
                                deleteAllServers(virtualServerNode);
                              }
                         }
                      }                     
                   } 
                    else    
                    Logger.logError("GatewayVirtualTemplateManager virtualServerNode= " + virtualServerNode,"Invalid virtualServerNode value: You must point virtualServerNode to a correct node value -> ",null,null,Logger.STANDARD_GATEWAY_EXCEPTION,null);
               
                   } else //virtualnode is null
                  {
                    // With no virtual server node configured and no defaults, there is no internal
                    // entry at all.
                    deleteAllServers(INTERNAL_SYSTEM_NODE);
                  }
             }
             else
                {
                  // Reached when a default is still written with angle brackets. The maps are left
                  // unchanged here.
                  Logger.logMessage("GatewayVirtualTemplate.updateServersFromIG()","JOLT connect string setting for optional Default Application Server Not Set - If you would like them set, please remove angle brackets <> ",Logger.LOW_IMPORTANCE_INFORMATION);
                }
         
          } else //begin defaulted values
         {  
                // With defaults set, the default URL always leads the INTERNAL_SYSTEM_NODE list,
                // followed by the virtual server node's static and virtual URLs.
                StringBuilder serverBuilder = new StringBuilder(srvUrl);
                if (virtualServerNode != null)
                {  
                   if (masterServerMap.containsKey(virtualServerNode))
                   {
                      String srvURLProp = ISCSTR + virtualServerNode + ISCURL;
                      String srvURLsVirtualNode = IntegrationGatewayProperties.getIGProp(srvURLProp);
                      if (srvURLsVirtualNode != null)
                      {
                        // The virtual server node's static property is added after a comma.
                        // retrieveVirtuals supplies its own leading commas.
                        serverBuilder.append(",").append(srvURLsVirtualNode);
                        serverBuilder.append(retrieveVirtuals(virtualServerNode));
                        setServersFromIGprops(INTERNAL_SYSTEM_NODE,trimComma(serverBuilder));
                      } else {
                        if (masterServerMap.get(virtualServerNode) != null)
                         {    
                            serverBuilder.append(retrieveVirtuals(virtualServerNode)); 
                            setServersFromIGprops(INTERNAL_SYSTEM_NODE,trimComma(serverBuilder));               
                          
                         }                                     
                      }
                   } 
                    else {           
                    Logger.logError("GatewayVirtualTemplateManager virtualServerNode= " + virtualServerNode,"Invalid virtualServerNode value: If you would like to use, please point valid Node -> ex virtualServerNode=QE_LOCAL ",null,null,Logger.STANDARD_GATEWAY_EXCEPTION,null);  
                    }
                   } else {
                    // The entry is cleared first, so setServersFromIGprops finds no existing set
                    // and the internal node holds only the default URL.
                    deleteAllServers(INTERNAL_SYSTEM_NODE);
                    setServersFromIGprops(INTERNAL_SYSTEM_NODE,srvUrl);
                   }
    
            }
         // The XML file is written even if nothing changed in this call.
         updateFile(buildOutXML());
         
       
  }
  
  /**
   * Returns every URL of the node, comma-joined with prefixes removed, in set iteration order. The
   * rotation list is left untouched. An unknown node gives "".
   */
  public static String getAllServersNoRotation(String _enterpriseNode)
  {
     StringBuilder serversListbuf = null;
     if (masterServerMap.containsKey(_enterpriseNode))
     {
        serversListbuf = new StringBuilder();
        Object [] serverArr = masterServerMap.get(_enterpriseNode).toArray();
        for (int i=0;i<serverArr.length;i++)
          {
            int pos = -1;
            String tmp = (String)serverArr[i];
            // The last element gets no trailing comma, so the result never ends in one.
            if (i == serverArr.length-1)
            {
                 if (tmp.contains(VIRTUALStr))
                  {
                    pos = tmp.lastIndexOf(VIRTUALStr);
                    serversListbuf.append(tmp.substring(pos+VIRTUALATTLEN));
                  }
                  else
                    serversListbuf.append(tmp);
            }
            else
            {
                  if (tmp.contains(VIRTUALStr))
                  { 
                    pos = tmp.lastIndexOf(VIRTUALStr);
                    serversListbuf.append(tmp.substring(pos+VIRTUALATTLEN) + ",");
                  }
                  else
                    serversListbuf.append(tmp + ",");
            }
          }
     }
     
      
      // serversListbuf stays null only when the node is unknown.
      return serversListbuf == null ? "" : serversListbuf.toString();
  }
    
  
  /**
   * Builds the list from the rotation order, then rotates it by one. For example, [A, B, C]
   * returns "A,B,C" and leaves [C, A, B], so the next call returns "C,A,B". An unknown node raises
   * GeneralFrameworkException with catalog entry 10733.
   */
  public static synchronized String getAllServersForNode(String _enterpriseNode)
  throws GeneralFrameworkException
  {
     StringBuilder serversListbuf = new StringBuilder();
     if (rotationMap.containsKey(_enterpriseNode))
     {
        Object [] serverArr = rotationMap.get(_enterpriseNode).toArray();
        for (int i=0;i<serverArr.length;i++)
          {
            int pos = -1;
            String tmp = (String)serverArr[i];
            if (i == serverArr.length-1)
            {
                 if (tmp.contains(VIRTUALStr))
                  {
                    pos = tmp.lastIndexOf(VIRTUALStr);
                    serversListbuf.append(tmp.substring(pos+VIRTUALATTLEN));
                  }
                  else
                    serversListbuf.append(tmp);
            }
            else
            {
                  if (tmp.contains(VIRTUALStr))
                  { 
                    pos = tmp.lastIndexOf(VIRTUALStr);
                    serversListbuf.append(tmp.substring(pos+VIRTUALATTLEN) + ",");
                  }
                  else
                    serversListbuf.append(tmp + ",");
            }
          }
        // Rotation happens after the string is built, so this call gets the old order.
        Collections.rotate(rotationMap.get(_enterpriseNode),1);
        Logger.logMessage("SERVER URLS String ",serversListbuf.toString(),Logger.LOW_IMPORTANCE_INFORMATION);        
     }
     else
     {
       String [] msgEntry = { "NodeName: " + _enterpriseNode + " Is Not Default Local Node!!!" };
       throw new GeneralFrameworkException("NodeName: " + _enterpriseNode + "Is Not a Default Local Node",
       new MessageCatalogEntry(10733,msgEntry),null);
     }
     
     return serversListbuf.toString();
  }
          
  /**
   * Replaces the node's static URLs with the comma-separated list and keeps its virtual entries.
   * For example, set {"virtual='Y'//v:1", "//s:1"} with "//t:1, //u:2" becomes
   * {"virtual='Y'//v:1", "//t:1", "//u:2"}. The XML file is then rewritten.
   */
  public static void setServersFromIGprops(String theEnterpriseNode, String theServerURLS)
  { 
        String [] appsrvArr = theServerURLS.split(",");
        HashSet<String> serverURLSSet = null;
        // The existing set is emptied and refilled in place, so any other key holding the same set
        // object sees the change.
        if (masterServerMap.containsKey(theEnterpriseNode))
        {   
            serverURLSSet = masterServerMap.get(theEnterpriseNode);
            Object [] fullArr = serverURLSSet.toArray();
            serverURLSSet.clear();
            for (int ii=0;ii<fullArr.length;ii++)
            {
                String tmpUrl =(String)fullArr[ii];
                if (tmpUrl.contains(VIRTUALStr))
                {
                  serverURLSSet.add(tmpUrl);
                }
            }
        }
        else
        {
         serverURLSSet = new HashSet<String>();
        }
       
        // Entries are trimmed, so spaces after commas do not create distinct URLs. Duplicates
        // collapse in the set.
        for (int i=0;i<appsrvArr.length;i++)
        {
           serverURLSSet.add(appsrvArr[i].trim());
        }
    	
       masterServerMap.put(theEnterpriseNode,serverURLSSet);
       // A fresh list replaces the rotation entry, which resets the rotation order.
       rotationMap.put(theEnterpriseNode, new ArrayList(serverURLSSet));
       updateFile(buildOutXML());
    }
    
	/**
	 * Writes a node's Jolt login settings into integrationGateway.properties from a registration
	 * request. It returns false when a required tag is missing, a value holds a line break, a
	 * required value is empty, or a password cannot be decoded. For a new node it inserts a block
	 * of five property lines; for a known node it replaces the existing lines. It then reloads the
	 * properties.
	 */
	private static Boolean processJoltInfo(String _request) 
    throws MessageUnmarshallingException
    {
        Vector<String> igGtwyVec = new Vector<String>();
        Boolean joltInfoValidityChecked = true;
        FileInputStream igFileIn = null;
        FileOutputStream igFileout = null;
        File igGtwyFile = new File(filepath);
        // Slots in order: ServerUrl, UserID, Password, ToolRel, DomainConnectionPwd. The same
        // order is used for joltBlockArray.
        XmlNode [] joltInfo = new XmlNode[5];
        XmlNode root = getRootNode(_request);
        XmlNode mode =  getTheNode(root,"Mode");
        XmlNode epNode = getTheNode(root,"NodeName");
        boolean passStatus = true;
        String nodeValToRegister = epNode.GetNodeValue();
        XmlNode dmPoolingNode = getTheNode(epNode,"DomainPooling");
        joltInfo[0] = getTheNode(epNode,"ServerUrl");
        joltInfo[1] = getTheNode(epNode,"UserID");
        joltInfo[2] = getTheNode(epNode,"Password");        
        joltInfo[3] = getTheNode(epNode,"ToolRel");
        joltInfo[4] = getTheNode(epNode,"DomainConnectionPwd");
        
        String [] joltBlockArray = new String[5];
        StringBuilder igStringBuilder = new StringBuilder();
        for (int i=0;i<joltInfo.length;i++)
        {
             // ServerUrl and UserID may come back null from getTheNode. The other three throw if
             // missing, so this loop only catches those two.
             if (joltInfo[i] == null)
             {
               passStatus = false;
               Logger.logError("GatewayVirtualTemplateManager: processJoltInfo() required tag may be missing: Please Check Request..." + _request,null,null,Logger.LANGUAGE_EXCEPTION, null);
             }
             if (passStatus != true) return false;
        }

        // Every value becomes part of a property line. A line break in a value would split it into
        // extra lines in the file, so such requests are refused.
        boolean lineBreakFound = containsLineBreak(nodeValToRegister);
        for (int i=0;i<joltInfo.length && !lineBreakFound;i++)
        {
             lineBreakFound = containsLineBreak(joltInfo[i].GetNodeValue());
        }
        if (lineBreakFound)
        {
             Logger.logError("GatewayVirtualTemplateManager: processJoltInfo() values must not contain line breaks: Please Check Request...",null,null,Logger.LANGUAGE_EXCEPTION, null);
             return false;
        }
        
        String igLine = "";
        
        // ServerUrl is the only value allowed to be empty. The other four must have text.
        if (passStatus != false && !(joltInfo[1].GetNodeValue() == null || joltInfo[2].GetNodeValue() == null|| joltInfo[3].GetNodeValue() == null || joltInfo[4].GetNodeValue() == null))
        {
            // In Override mode, an empty ServerUrl is written as a commented-out URL line with no
            // value.
            if (joltInfo[0].GetNodeValue() == null && mode.GetNodeValue().equalsIgnoreCase("Override"))
                joltBlockArray[0] = "#" + ISCSTR + nodeValToRegister + ISCURL + "=";
            else
                joltBlockArray[0] = ISCSTR + nodeValToRegister + ISCURL + "=" + joltInfo[0].GetNodeValue();
            joltBlockArray[1] = ISCSTR + nodeValToRegister + ISCURSERID + "=" + joltInfo[1].GetNodeValue();
            joltBlockArray[2] = ISCSTR + nodeValToRegister + ISCPASSWORD + "=" + joltInfo[2].GetNodeValue();
            joltBlockArray[3] = ISCSTR + nodeValToRegister + ISCTOOLSREL + "=" + joltInfo[3].GetNodeValue();
            joltBlockArray[4] = ISCSTR + nodeValToRegister + ISCDOMPWD + "=" + joltInfo[4].GetNodeValue();
            try
            {
              BufferedReader bufferLineReader = new BufferedReader(new InputStreamReader(new FileInputStream(filepath)));
              int lc=0;
              while ((igLine = bufferLineReader.readLine()) != null)
              {
                 igGtwyVec.add(igLine);
              }
              Properties tempProps = new Properties();
              // The properties are loaded only to learn whether the node already has a userid. The
              // vector keeps the file's exact lines for rewriting.
              tempProps.load(new FileInputStream(filepath));
              // Decoding both passwords before the write means an undecodable value jumps to the
              // general catch. The file is then left as it was, and false is returned.
              if (!(joltInfo[4].GetNodeValue() == null || joltInfo[2].GetNodeValue() == null)){
                PSCipher.decodePassword(joltInfo[2].GetNodeValue());
                PSCipher.decodePassword(joltInfo[4].GetNodeValue());
              }
              String userid = tempProps.getProperty(ISCSTR + nodeValToRegister + ISCURSERID);
              if (userid != null)
              {
                  findANDreplace(igGtwyVec,ISCSTR + nodeValToRegister + ISCURSERID + "=",joltInfo[1].GetNodeValue());
                  findANDreplace(igGtwyVec,ISCSTR + nodeValToRegister + ISCPASSWORD + "=",joltInfo[2].GetNodeValue());
                  findANDreplace(igGtwyVec,ISCSTR + nodeValToRegister + ISCTOOLSREL + "=",joltInfo[3].GetNodeValue());
                  findANDreplace(igGtwyVec,ISCSTR + nodeValToRegister + ISCDOMPWD + "=",joltInfo[4].GetNodeValue());
                  // With no DomainPooling tag and a URL given, the URL line is replaced. Otherwise
                  // only a commented-out URL line, if one exists, is rewritten with an empty
                  // value.
                  if ((dmPoolingNode == null) && (joltInfo[0].GetNodeValue() != null))
                      findANDreplace(igGtwyVec,ISCSTR + nodeValToRegister + ISCURL + "=",joltInfo[0].GetNodeValue());
                  else
                      findANDreplace(igGtwyVec,"#" + ISCSTR + nodeValToRegister + ISCURL + "=","");
                  Iterator itt = igGtwyVec.iterator();
                  while(itt.hasNext())
                  {
                       igStringBuilder.append((String)itt.next());
                       igStringBuilder.append(EOL);
                  }
              }
              else
              {
                   if (dmPoolingNode != null)
                     joltBlockArray[0] = "#" + ISCSTR + nodeValToRegister + ISCURL + "=";
                   // New node: the block is inserted after the blank line that ends the default
                   // userid section. With DomainPooling, the URL line is commented out.
                   igStringBuilder = findANDInsert(igGtwyVec,DEFT_USERID + "=",joltBlockArray);
              }
              // The whole file is rewritten from the rebuilt text, using the platform's default
              // charset.
              igFileout = new FileOutputStream(filepath);
              igFileout.write(igStringBuilder.toString().getBytes());
              try{
                // Reloads the properties so that addServer and overRideServer, called next, see
                // the new node settings.
                IntegrationGatewayProperties.setIGProps();
              }catch(Exception io) {
                io.printStackTrace();
              }
           }catch (IOException io) {
                io.printStackTrace();
           } catch(Exception e) {
               Logger.logError("GatewayVirtualTemplateManager.processJoltInfo(): Exception" + e.getMessage(), null,null, Logger.LANGUAGE_EXCEPTION, e);
               joltInfoValidityChecked = false;
           } finally {
                try{
                    if (igFileout != null)
                      igFileout.close();
                }catch(IOException ie){
                    ie.printStackTrace();
                }
           }
        } else {
           Logger.logError("GatewayVirtualTemplateManager: processJoltInfo()","Jolt Connect Info is Missing Values:",null,null, Logger.LANGUAGE_EXCEPTION,new Exception("Missing Values in XML - please review request content.."));
           return false;

        }
        return joltInfoValidityChecked;
    }
    
    /**
     * True only for a non-null value holding '\n' or '\r'.
     */
    private static boolean containsLineBreak(String _value)
    {
         return _value != null && (_value.indexOf('\n') != -1 || _value.indexOf('\r') != -1);
    }

    /**
     * Replaces the first line that contains the search text anywhere with searchText plus
     * replacement, at the same index. The loop breaks right after changing the vector, so the
     * iterator is never advanced past the change. Returns false if no line matched.
     */
    private static boolean findANDreplace(Vector _igVec, String _searchStr, String _replaceStr)
    {
         boolean found = false;
         Iterator it = _igVec.iterator();
         int itCount = 0;
         while (it.hasNext())
         {
             String line = (String)it.next();
             if (line.indexOf(_searchStr) != -1)
             {
                 found = true;
                 _igVec.remove(itCount);
                 _igVec.insertElementAt(_searchStr + _replaceStr,itCount);
                 break;
             }
             itCount++;
        }
        return found;        
    }
    
    /**
     * Finds the first line starting with the search text, then the first empty line after it. Two
     * empty lines and then the replacement lines are inserted just before that empty line. The
     * whole vector is returned as text.
     */
    private static StringBuilder findANDInsert(Vector _igVec, String _searchStr, String [] _replacementArr)
    {
         Iterator it = _igVec.iterator();
         StringBuilder igStringBuilder = new StringBuilder();
         int splitLoc = -1;
         boolean foundSplit = false;
         int itCount = 0;
         while (it.hasNext())
         {
             String line = (String)it.next();
             if (line.startsWith(_searchStr))
             {
                  // If no empty line follows the match, it.next() throws NoSuchElementException,
                  // which reaches processJoltInfo's general catch.
                  while(!foundSplit)
                  {
                     line = (String)it.next();
                     if (line.length() == 0)
                     {
                        foundSplit = true;
                        splitLoc = itCount;
                     }
                     itCount++;
                  }
             }
             
             if (foundSplit)
                break;
             itCount++;
        }
        // splitLoc is the index of the blank line minus one. For example, a match at index 10 with
        // a blank at 11 gives splitLoc 10: blanks go in at 11 and 12, the five lines at 13 to 17,
        // and the original blank moves to 18. With no match, splitLoc is -1 and the block goes at
        // the top of the file.
        int inserter = 0;
        inserter++;
        _igVec.insertElementAt("",splitLoc+inserter);
        inserter++;
        _igVec.insertElementAt("",splitLoc+inserter);
       
        for(int j=0;j<_replacementArr.length;j++)
        {
            String s = _replacementArr[j];
            inserter++;
            _igVec.insertElementAt(s,splitLoc+inserter);
        }
        Iterator itt = _igVec.iterator();
        
        while(itt.hasNext())
        {
            igStringBuilder.append((String)itt.next());
            igStringBuilder.append(EOL);
           
        }    
       
        return igStringBuilder;
    }

    
	/**
	 * Entry point for registration requests, synchronized on the class. A request with UserID
	 * first updates the properties, and only changes servers if that worked and DomainPooling is
	 * present; in that case only Add and Override are accepted. A request without UserID goes
	 * straight to Add, Delete or Override. The returned response is always empty.
	 */
	public static synchronized IBResponse processRequest(String inbound) 
           throws MessageUnmarshallingException,
                    GeneralFrameworkException
    {   
        XmlNode root = getRootNode(inbound);
        XmlNode epNode = getTheNode(root,"NodeName");
         XmlNode dmPoolingNode = getTheNode(epNode,"DomainPooling");
        XmlNode userIdNode = getTheNode(epNode,"UserID");
        XmlNode mode =  getTheNode(root,"Mode");
        String gatewayTemplateReq = xmlRootTag;
        boolean joltInfoSucceed = false;
        if (userIdNode != null)
        {
            joltInfoSucceed = processJoltInfo(inbound);
            // A successful properties update without DomainPooling ends here, and no server lists
            // change.
            if (joltInfoSucceed && dmPoolingNode != null)
            {
                if (mode.GetNodeValue().equalsIgnoreCase("Add"))
                    addServer(inbound);
                else
                    if (mode.GetNodeValue().equalsIgnoreCase("Override"))
                    overRideServer(inbound);
                else
                 throw new MessageUnmarshallingException("XMLMessage MODE is incorrect. Add, Delete, and Override are only valid values",new MessageCatalogEntry(10420),null);            
            }
        }   
        else
        {
            // Mode is compared ignoring case. Any other value raises MessageUnmarshallingException
            // with catalog entry 10420.
            if (mode.GetNodeValue().equalsIgnoreCase("Add"))
              addServer(inbound);
            else if (mode.GetNodeValue().equalsIgnoreCase("Delete"))
              deleteServer(inbound);
            else if (mode.GetNodeValue().equalsIgnoreCase("Override"))
              overRideServer(inbound);
            else
             throw new MessageUnmarshallingException("XMLMessage MODE is incorrect. Add, Delete, and Override are only valid values",new MessageCatalogEntry(10420),null);        
        }
        return new IBResponse();
    }
    
    private static void checkforNullObj(Object theObject)
    throws MessageUnmarshallingException
    {
        if (theObject == null)
         throwTime();
    }
    
    /**
     * Every parse or lookup failure in this file is turned into this single
     * MessageUnmarshallingException with catalog entry 10420.
     */
    private static void throwTime()
    throws MessageUnmarshallingException
    {
         throw new MessageUnmarshallingException("XMLMessage format is incorrect. Please Correct",new MessageCatalogEntry(10420),null);
    }
	
    /**
     * Parses the request text into a fresh document and returns its root. A parse error or a
     * missing root raises MessageUnmarshallingException.
     */
    private static XmlNode getRootNode(String srvRegistration)
    throws MessageUnmarshallingException
    {
          XmlDocument adHocDoc = new XmlDocument();
          XmlNode rootNode = null;
          try
          {
            adHocDoc.ParseXmlFromString(srvRegistration);
            rootNode = adHocDoc.GetDocumentElement();
            checkforNullObj(rootNode);
            
          } catch (XmlException xe) {
                xe.printStackTrace();
                throwTime();
          }
        return rootNode;
    }
   
   private static XmlNode getTheNode(XmlNode _theNode,String _nodeName)
                  throws MessageUnmarshallingException
   {
      XmlNode thisNode = null;
      try{
          thisNode = _theNode.FindNode(_nodeName);
          // DomainPooling, UserID and ServerUrl are optional, so null is returned for them. Every
          // other missing tag raises MessageUnmarshallingException.
          if ((_nodeName!= "DomainPooling") && (_nodeName!= "UserID") && (_nodeName!= "ServerUrl"))
          checkforNullObj(thisNode);
          }catch (XmlException xe) {
               xe.printStackTrace();
               throwTime();
    }
    return thisNode;
   }
   
   /**
    * Returns all matching children. A null list from FindNodes is treated as a malformed message.
    */
   private static XmlNodeList getTheNodeList(XmlNode _theNode, String _nodeName)
                            throws MessageUnmarshallingException
   {
       XmlNodeList thisNodeList = null;
       try{
       thisNodeList = _theNode.FindNodes(_nodeName);
       checkforNullObj(thisNodeList);
       } catch (XmlException xe) {
           xe.printStackTrace();
           throwTime();
    }
    return thisNodeList;
   }
   
   /**
    * Adds every ServerUrl in the request to the node as a virtual entry, and to
    * INTERNAL_SYSTEM_NODE as well when the node is the virtual server node. Both maps are updated
    * and the file rewritten. Nothing changes unless the node has userid, password and toolsRel
    * properties.
    */
   public static void addServer(String serverToAdd)
   throws MessageUnmarshallingException
   {  
    XmlNodeList appServerNodeList;
    XmlNode appSrvURLNode;
    HashSet<String> serverURLSSet = null;
    XmlNode root = getRootNode(serverToAdd);
    XmlNode enterpriseNode =  getTheNode(root,NodeNameTag);
    appServerNodeList = getTheNodeList(enterpriseNode,"ServerUrl");
    String theNodeName = enterpriseNode.GetNodeValue();
    
    try{
        // Reloads the properties so that settings just written by processJoltInfo are seen.
        IntegrationGatewayProperties.setIGProps();
    }catch(Exception io) {
        io.printStackTrace();
    }
      
    String iscuserid = IntegrationGatewayProperties.getIGProp(ISCSTR + theNodeName + ISCURSERID);
    String iscpassword = IntegrationGatewayProperties.getIGProp(ISCSTR + theNodeName + ISCPASSWORD);
    String isctoolsrel = IntegrationGatewayProperties.getIGProp(ISCSTR + theNodeName + ISCTOOLSREL);
    
    if ( iscuserid == null|| iscpassword == null || isctoolsrel == null)
    {
       String [] parms = { "" };
       Logger.logError("GatewayVirtualTemplate.addServer() : Synchronization - Virtual Servers not registered!! ","The Jolt connect string connectivity information for the Node: " + theNodeName + " must be defined in the integrationGateway.properties file",null,null,Logger.STANDARD_GATEWAY_EXCEPTION,null);
    }
    else
    {
        // The node's existing set is extended in place, not copied.
        if (!masterServerMap.containsKey(enterpriseNode.GetNodeValue()))
          serverURLSSet = new HashSet<String>();
        else {
          
          serverURLSSet = masterServerMap.get(enterpriseNode.GetNodeValue());
         }
        
        for (int j=0;j<appServerNodeList.size();j++)
        {
         appSrvURLNode = appServerNodeList.Get(j);
         if (appSrvURLNode != null && appSrvURLNode.GetNodeValue() != null )
            {
               serverURLSSet.add(VIRTUALStr + appSrvURLNode.GetNodeValue());
            } 
        }
        // The node name is compared to virtualServerNode ignoring case. Any other node only logs
        // an error here, and is still added below.
        if (virtualServerNode != null && virtualServerNode.equalsIgnoreCase(enterpriseNode.GetNodeValue()))
          {                  
               HashSet<String> serverURLSSetSys = new HashSet<String>();          
               if (masterServerMap.containsKey(INTERNAL_SYSTEM_NODE))
                {                            
                 serverURLSSetSys = masterServerMap.get(INTERNAL_SYSTEM_NODE);                   
                 serverURLSSetSys.addAll(serverURLSSet);
                 masterServerMap.put(INTERNAL_SYSTEM_NODE,serverURLSSetSys);
                 updateRotationMap(INTERNAL_SYSTEM_NODE,serverURLSSetSys);
                 
                }
              else                                  
                {                   
                  // The node's own set object is stored under INTERNAL_SYSTEM_NODE, so both keys
                  // share one set until one of them is replaced.
                  masterServerMap.put(INTERNAL_SYSTEM_NODE,serverURLSSet);
                  updateRotationMap(INTERNAL_SYSTEM_NODE,serverURLSSet);
                }                  
            
           } else 
           {
             Logger.logError("GatewayVirtualTemplateManager.add() virtualServerNode= " + virtualServerNode,"Invalid virtualServerNode value: You must point virtualServerNode to a correct node value -> ",null,null,Logger.STANDARD_GATEWAY_EXCEPTION,null);
           }
        // Empty ServerUrl values are skipped above. An Add with no usable URLs still creates or
        // keeps the node's entry.
        masterServerMap.put(enterpriseNode.GetNodeValue(),serverURLSSet);
        updateRotationMap(enterpriseNode.GetNodeValue(),serverURLSSet);
     	
        updateFile(buildOutXML());
     }
   }
   
   /**
    * Removes the node from both maps. The XML file is not rewritten here.
    */
   private static void deleteAllServers(String _theNode)
   {
      if (masterServerMap.containsKey(_theNode))
       masterServerMap.remove(_theNode);
      rotationMap.remove(_theNode);
   }
   
   /**
    * Returns the node's virtual entries with their prefix kept, each preceded by a comma. For
    * example, {"//s:1", "virtual='Y'//v:1"} gives ",virtual='Y'//v:1". An unknown node gives "".
    */
   private static String retrieveVirtuals(String _theNode)
   {
      StringBuilder serverBuilder = new StringBuilder();
      if (masterServerMap.get(_theNode) != null)
     {
        HashSet serverURLSet = masterServerMap.get(_theNode);
        Iterator it = serverURLSet.iterator();        
        while (it.hasNext())
        {
             String tmpServ  = (String)it.next();             
             if (tmpServ.contains(VIRTUALStr))
             {                                              
               serverBuilder.append(",").append(tmpServ);               
             }
        }          
     } 
    
     return serverBuilder.toString();
   }
   
 
   
   /**
    * Drops the node's static URLs and keeps its virtual ones, then updates the rotation list and
    * rewrites the file. An unknown node is left alone and no write happens.
    */
   private static void deleteStaticServer(String _theNode)
   {  
      HashSet<String> serverURLSSet = new HashSet<String>();  
      Object [] tmpObjArr = null;
      int i = 0;    
      if (masterServerMap.containsKey(_theNode))
      {
         serverURLSSet = masterServerMap.get(_theNode);
         tmpObjArr = new Object[serverURLSSet.size()];
         Iterator it = serverURLSSet.iterator();
         while (it.hasNext())
        {
          tmpObjArr[i++] = (String)it.next();
        }
        // The original entries are copied out first, because the set is emptied and refilled in
        // place.
        serverURLSSet.clear();
        for (int j=0;j<tmpObjArr.length;j++)
        {     
                String tmpSrv = (String)tmpObjArr[j];
                if (tmpSrv.contains(VIRTUALStr))
                { 
                 serverURLSSet.add(tmpSrv);
                 
                }
        }
         masterServerMap.put(_theNode,serverURLSSet);
         updateRotationMap(_theNode,serverURLSSet);
         updateFile(buildOutXML());
      }
   }
    
  
   
   /**
    * Removes the first ServerUrl in the request from the node's virtual entries. It also removes
    * it from INTERNAL_SYSTEM_NODE when the node is the virtual server node. A set left empty is
    * dropped from both maps. Only the virtual form of the URL is matched, so static entries are
    * never removed here.
    */
   private static void deleteServer(String serverToDelete) 
           throws MessageUnmarshallingException
   {
     HashSet<String> serverURLSSet = null;
     XmlNode root = getRootNode(serverToDelete);
     XmlNode enterpriseNode  = getTheNode(root,NodeNameTag);
     XmlNode appServerNode = getTheNode(enterpriseNode,"ServerUrl");

    // For the virtual server node, the internal entry is trimmed first, in the same way as the
    // node itself.
    if (virtualServerNode != null && virtualServerNode.equalsIgnoreCase(enterpriseNode.GetNodeValue()))
        {
      	 HashSet<String> serverURLSSetSys = new HashSet<String>();
        if (masterServerMap.containsKey(INTERNAL_SYSTEM_NODE))
         {	
         	 serverURLSSetSys = masterServerMap.get(INTERNAL_SYSTEM_NODE);
         	 String tmpSrv = VIRTUALStr + appServerNode.GetNodeValue(); 
         	 if (serverURLSSetSys.contains(tmpSrv))
               serverURLSSetSys.remove(tmpSrv);
           if (serverURLSSetSys.size() == 0)
            {
                masterServerMap.remove(INTERNAL_SYSTEM_NODE);
                updateRotationMap(INTERNAL_SYSTEM_NODE,serverURLSSetSys);
            }
            else
            {
            	masterServerMap.put(INTERNAL_SYSTEM_NODE,serverURLSSetSys);
                updateRotationMap(INTERNAL_SYSTEM_NODE,serverURLSSetSys);
              
            }
        }
             
        }

     if(masterServerMap.containsKey(enterpriseNode.GetNodeValue()))
     {
       serverURLSSet = masterServerMap.get(enterpriseNode.GetNodeValue());
       // A request with an empty ServerUrl makes no change to the node, but the file is still
       // rewritten.
       if (appServerNode.GetNodeValue() != null)
       {    String tmpSrv = VIRTUALStr + appServerNode.GetNodeValue();
            if ((serverURLSSet.contains(tmpSrv)))
           {
            serverURLSSet.remove(tmpSrv);
           }
         // updateRotationMap with an empty set removes the rotation entry when one exists.
         if (serverURLSSet.size() == 0)
         {
           masterServerMap.remove(enterpriseNode.GetNodeValue());
           updateRotationMap(enterpriseNode.GetNodeValue(),serverURLSSet);
         
         }
         else
         {  
            masterServerMap.put(enterpriseNode.GetNodeValue(),serverURLSSet);
            updateRotationMap(enterpriseNode.GetNodeValue(),serverURLSSet);
            
         }
       }  
       
     }
     updateFile(buildOutXML());
   }
    
     
    
   /**
    * Replaces a node's virtual URLs with those in the request, but only when they differ from the
    * stored baseline, and keeps its static URLs. An unknown node is handled as an Add. A change
    * rewrites the file. Session pools are reset on a change, or on any call outside the
    * synchronization window. Missing login properties raise GeneralFrameworkException with catalog
    * entry 2843.
    */
   protected static void overRideServer(String overRideStr)
   throws MessageUnmarshallingException, GeneralFrameworkException
   {
     XmlNode root = getRootNode(overRideStr);
     XmlNode enterpriseNode = getTheNode(root,NodeNameTag);
     XmlNodeList appServerNodeList = getTheNodeList(enterpriseNode,"ServerUrl");
     HashSet<String> serverURLSSet = null;
     TreeSet<String> serverURLSSetSortedNew = new TreeSet<String>();
     HashSet<String> serverURLSettmp = null;
     int changeCount = 0;
     boolean elementsChanged = false;
     boolean thresholdExceeded = false;
     float sizeDifferential = 0;
     int sizeDiff = 0;
     String theNodeName = enterpriseNode.GetNodeValue();
     
     // Reloads the properties so that login settings just written by processJoltInfo are found.
     try{
        IntegrationGatewayProperties.setIGProps();
     } catch(Exception io) {
        io.printStackTrace();
     }
    
     String iscuserid = IntegrationGatewayProperties.getIGProp(ISCSTR + theNodeName + ISCURSERID);
       
     String iscpassword = IntegrationGatewayProperties.getIGProp(ISCSTR + theNodeName + ISCPASSWORD);
       
     String isctoolsrel = IntegrationGatewayProperties.getIGProp(ISCSTR + theNodeName + ISCTOOLSREL);  
 
     XmlNode appSrvURLNode;
        
     if (iscuserid == null || iscpassword == null || isctoolsrel == null)
     {
        Logger.logError("GatewayVirtualTemplate.override() : Synchronization - Virtual Servers not registered " + " The Jolt connect string connectivity information " + 
                        "for the Node: " + theNodeName + " must be defined in the integrationGateway.properties file",null,null,Logger.STANDARD_GATEWAY_EXCEPTION,null);
        String [] parms = { theNodeName };
        throw new GeneralFrameworkException("GatewayVirtualTemplateManager.overRideServer(): Incomplete Jolt Information " +  " for node: " + theNodeName,new MessageCatalogEntry(2843,parms),null);
     }
     // Creates an empty baseline on the first Override for a node, even when the node turns out to
     // be unknown.
     TreeSet<String> serverURLSSetSortedOrig = origSortedMap.computeIfAbsent(enterpriseNode.GetNodeValue(), k -> new TreeSet<String>());
     if (masterServerMap.containsKey(enterpriseNode.GetNodeValue()))
     {   
        serverURLSettmp = masterServerMap.get(enterpriseNode.GetNodeValue());
        Iterator it = (Iterator)serverURLSettmp.iterator();
        // First Override for a known node: the baseline is seeded from the node's current virtual
        // entries, or from the request if it has none, and each seeded entry counts as a change.
        // The baseline is not replaced with the request in this path.
        if (serverURLSSetSortedOrig.size() == 0)
        {
            while(it.hasNext())
            {
              String virtualServer = (String)it.next();         
              if (virtualServer.contains(VIRTUALStr))
              {                
                serverURLSSetSortedOrig.add(virtualServer);
                changeCount++;
	          }
            }
            if (serverURLSSetSortedOrig.size() == 0)
            {
               if (appServerNodeList.size() > 0)
               {
                   for (int j=0;j<appServerNodeList.size();j++)
                   {
                    appSrvURLNode = appServerNodeList.Get(j);
                    if (appSrvURLNode.GetNodeValue() != null )
                     {
                        serverURLSSetSortedOrig.add(VIRTUALStr + appSrvURLNode.GetNodeValue());
                        changeCount++;
                     }
                   }
               }
            }
        } else {
          // Later Overrides count the entries of the larger set that are missing from the smaller
          // one. For example, baseline {A, B} and request {B, C} are equal in size; A is missing
          // from the request, so the count is 1. Baseline {A} and request {A, B}: B is missing, so
          // the count is 1.
          if (masterServerMap.containsKey(enterpriseNode.GetNodeValue()))
          { 
             if (appServerNodeList.size() > 0)
             {
                for (int j=0;j<appServerNodeList.size();j++)
                {
                 appSrvURLNode = appServerNodeList.Get(j);
                 if (appSrvURLNode.GetNodeValue() != null )
                 {
                     serverURLSSetSortedNew.add(VIRTUALStr + appSrvURLNode.GetNodeValue());
                 }
               }
            }
		
            Iterator itOrig = null;
            Iterator itNew = null;
            if (serverURLSSetSortedOrig.size() >= serverURLSSetSortedNew.size())
            {
              itOrig = (Iterator)serverURLSSetSortedOrig.iterator();             
              while (itOrig.hasNext())
              {
                 String origDataItem = (String)itOrig.next();
                 if (!serverURLSSetSortedNew.contains(origDataItem))
                   changeCount++;
              }
            }
            else
            {  
              itNew = (Iterator)serverURLSSetSortedNew.iterator();
	
              while (itNew.hasNext())
              {
                String newDataItem = (String)itNew.next();
                if (!serverURLSSetSortedOrig.contains(newDataItem))   
                    changeCount++;  
              } 
            }
	
          }
          // When a difference is found, the request's URLs become the new baseline for the next
          // comparison.
          if (changeCount > 0)
          {       
             serverURLSSetSortedOrig.clear();
             serverURLSSetSortedOrig.addAll(serverURLSSetSortedNew); //copy to old
          }
        }
     }
   if (masterServerMap.containsKey(enterpriseNode.GetNodeValue()))
   {
     // With no change counted, the node's set and the file are left as they are.
     if (changeCount > 0)
      {
        serverURLSSet = masterServerMap.get(enterpriseNode.GetNodeValue());
        // The old contents are copied out first, because the set is rebuilt in place: first the
        // request's virtual URLs, then the node's previous static URLs.
        Object [] fullArr = serverURLSSet.toArray();
        serverURLSSet.clear();
        if (appServerNodeList.size() > 0)
        {
            for (int j=0;j<appServerNodeList.size();j++)
            {
             appSrvURLNode = appServerNodeList.Get(j);
              if (appSrvURLNode.GetNodeValue() != null)
                {
                  serverURLSSet.add(VIRTUALStr + appSrvURLNode.GetNodeValue());
                } 
            }
        }  
        else
        {
          serverURLSSet.clear();
         }    
        for (int ii=0;ii<fullArr.length;ii++)
        {
           String tmpUrl =(String)fullArr[ii];
           if (!tmpUrl.contains(VIRTUALStr))
           {
              serverURLSSet.add(tmpUrl);
           }
        }
        // A node left with no URLs at all is removed from both maps and from the file.
        if (serverURLSSet.size() == 0)
        {
          masterServerMap.remove(enterpriseNode.GetNodeValue());
          rotationMap.remove(enterpriseNode.GetNodeValue());
        }
        else
        {
          masterServerMap.put(enterpriseNode.GetNodeValue(),serverURLSSet);
          updateRotationMap(enterpriseNode.GetNodeValue(),serverURLSSet);
        }
        // For the virtual server node, the internal entry is rebuilt only when its size differs
        // from the node's. It keeps its own static URLs and adds the node's whole new set.
        if ((virtualServerNode != null) && (virtualServerNode.equalsIgnoreCase(enterpriseNode.GetNodeValue())))
          { 
       	    	   HashSet<String> serverURLSSetSys = new HashSet<String>();   	            
                   if (masterServerMap.containsKey(INTERNAL_SYSTEM_NODE))
                   { 
                    serverURLSSetSys = masterServerMap.get(INTERNAL_SYSTEM_NODE);
                    Object [] fullArrSys = serverURLSSetSys.toArray();
                    if (serverURLSSetSys.size() != serverURLSSet.size())
                     {
                      serverURLSSetSys.clear();
                      for (int ii=0;ii<fullArrSys.length;ii++)
                        {
                          String tmpUrl =(String)fullArrSys[ii];
                            if (!tmpUrl.contains(VIRTUALStr))
                            {
                               serverURLSSetSys.add(tmpUrl);
                            }
                        }
                        serverURLSSetSys.addAll(serverURLSSet);                        
                     }    
                     if (serverURLSSetSys.size() == 0)
                     {
                       masterServerMap.remove(INTERNAL_SYSTEM_NODE);
                       updateRotationMap(INTERNAL_SYSTEM_NODE,serverURLSSetSys);
                     }
                    else
                    {
                       masterServerMap.put(INTERNAL_SYSTEM_NODE,serverURLSSetSys);
                       updateRotationMap(INTERNAL_SYSTEM_NODE,serverURLSSetSys);
                                       
                    } 
               } 
            
        }
        else
        {
           Logger.logMessage("GatewayVirtualTemplateManager.overRide() virtualServerNode value is  currently empty  ",null, Logger.LOW_IMPORTANCE_INFORMATION);
        }
         
       }
    } 
    else 
    {
       // addServer also updates maps and the file itself. changeCount stays 0 here, so only the
       // pool reset below depends on notSyncCall.
       addServer(overRideStr);
    }
     if (changeCount > 0)
     {
	  updateFile(buildOutXML());
     }  
     // Outside the synchronization window, every Override resets all session pools, even without a
     // change.
     if (notSyncCall || changeCount > 0)
     {
           Logger.logMessage("GatewayVirtualTemplateManager:overRide","Server URLS altered, so invoke resetting resetAllSessionPools", Logger.LOW_IMPORTANCE_INFORMATION);
    	   SessionPoolManager sessionPoolManager = SessionPoolManager.getInstance();
         try
         {
           sessionPoolManager.resetAllSessionPools();
         }catch(ServiceException bse)
         {
            bse.printStackTrace();
         }
     }
       
   }
   
   /**
    * Keeps the rotation list in step with a node's set. A missing entry is created from the set,
    * even an empty one. An empty set removes an existing entry. Otherwise the existing list is
    * refilled in place, which resets the rotation order.
    */
   private static void updateRotationMap(String _enterpriseNode, HashSet serverURLset)
   {
         if (rotationMap.get(_enterpriseNode) == null)
         {  
            rotationMap.put(_enterpriseNode,new ArrayList(serverURLset)); 
         }
         else
         {
         	if (serverURLset.size() == 0)
         	  rotationMap.remove(_enterpriseNode);
         	else 
      	    {
             
      	      // The same list object is kept, so the map entry never changes to a new object here.
      	      rotationMap.get(_enterpriseNode).clear();
              rotationMap.get(_enterpriseNode).addAll(new ArrayList(serverURLset));
      	    }
         }	
   }

 
  /**
   * Builds the whole registration document on one line from masterServerMap, in map iteration
   * order. Each URL is wrapped in CDATA, and virtual entries are written with their prefix removed
   * and a virtual='Y' attribute. initializeMap reads this format back. Node names are written as
   * they are.
   */
  private static String buildOutXML()
  {
	StringBuilder xmlOut = new StringBuilder();
	xmlOut.append(xmlRootTag).append(commentBlock1).append(commentBlock2);
	xmlOut.append(GatewayRegistrationTag);
	 
	Iterator iter = masterServerMap.keySet().iterator();
	    while(iter.hasNext())
	    {
	      Object theNode = iter.next();
	      xmlOut.append("<NodeName>" ).append(theNode);
	      HashSet serverSet = masterServerMap.get(theNode);
	      Iterator iter2 = serverSet.iterator();
     
            while(iter2.hasNext())
	        {
                String server = (String)iter2.next();
                int pos = server.indexOf(VIRTUALStr);
                // The prefix is always at the start of an entry, so removing the first
                // VIRTUALATTLEN characters leaves the bare URL.
                if (pos != -1)
                {
                   xmlOut.append("<ServerUrl virtual='Y'>");
                   xmlOut.append("<![CDATA[").append(server.substring(VIRTUALATTLEN));
                   xmlOut.append("]]>");
                }
                else
                {
                  xmlOut.append("<ServerUrl>");
                  xmlOut.append("<![CDATA[").append(server);
                  xmlOut.append("]]>");
                }    
                xmlOut.append("</ServerUrl>");
             }
             xmlOut.append("</NodeName>");
     }
	 xmlOut.append("</GatewayRegistration>");
	 
	 return xmlOut.toString();
  }
  
    /**
     * Overwrites gatewayServerUrls.xml with the given text in UTF-8. Being synchronized on the
     * class keeps concurrent writers from mixing their output. A write failure is only printed and
     * the in-memory maps stay as they are.
     */
    private static synchronized void updateFile(String outbound)
    {   
   
     try{
        BufferedWriter br=new BufferedWriter(new OutputStreamWriter(new FileOutputStream (WEBINFLOCATION + "gatewayServerUrls.xml"),"UTF8"));
        br.write(outbound);
        br.close();
    } catch (IOException ie) {
        ie.printStackTrace();
    }
    
  }
     
}
