/*
 * Runs the environment-management agent from the command line: it either performs a one-shot
 * command (version, hub URL, shutdown, validate, recrawl, isrunning) or starts a long-lived agent.
 * Startup opens a localhost SocketListenerThread on the configured port, crawls the configured
 * drives into search-results.xml when that file is absent, starts the peer, and registers
 * populated MBeans in the MBean server. Crawling and revalidation both load matcher class names
 * from DetectMatchers, create the matchers by reflection and collect their InstalledProduct
 * definitions. Recrawl and revalidate requested by the hub repeat those steps, restart the peer
 * and re-register the beans, while the static AGENT_AVAILABLE string reads "<peer>~false".
 */
package com.drarirex.pt.environmentmanagement.agent;

import com.drarirex.pt.environmentmanagement.crawler.DetectMatchers;
import com.drarirex.pt.environmentmanagement.crawler.DiskCrawler;
import com.drarirex.pt.environmentmanagement.crawler.IMatcher;
import com.drarirex.pt.environmentmanagement.crawler.InstalledProduct;
import com.drarirex.pt.environmentmanagement.crawler.MBeanInstantiator;
import com.drarirex.pt.environmentmanagement.crawler.ProductValidator;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.mbeans.BaseConfig;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.PSFTProperties;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A PeerSupport peer whose type string is "Agent"; both constructors are private, so instances are
 * created only by main and analizeInputParams.
 */
public class Agent extends PeerSupport
{
	
	private EMFLogger m_logger = EMFLogger.getInstance( "EMF_CATEGORY" );

	//full options
	private static final int USER_OPTION_VERSION = 1;
	/**
	 * Codes that getUserOption returns for the case-insensitive option words; analizeInputParams
	 * switches on them, and -101 marks a word it does not know.
	 */
	private static final int USER_OPTION_SHUTDOWN = 2;
	private static final int USER_OPTION_STARTUP = 3;
	private static final int USER_OPTION_HUBURL = 4;
	private static final int USER_OPTION_VALIDATE = 5;
	private static final int USER_OPTION_RECRAWL = 6;
	private static final int USER_OPTION_ISRUNNING = 7;
	
	//command line options
	public static final int CMD_OPTION_RECRAWL = 20;
	/**
	 * Command codes for the Agent(int) constructor, which runs one action and returns without
	 * opening the listener port or starting the peer.
	 */
	public static final int CMD_OPTION_REVALIDATE = 21;
	public static final int CMD_OPTION_ISRUNNING = 22;
    
	//error options
	private static final int USER_OPTION_INVALID = -101;
	
	//start of constants for shutting down an already running instance of the agent
	private static final int PREVIOUS_INSTANCE_DOESNOT_EXIST = 5;
	/**
	 * Results of shutDownPreviousInstance: nothing is listening on the port, the shutdown line was
	 * sent and the socket closed, or an I/O failure happened after connecting.
	 */
	private static final int SHUTDOWN_NORMALLY = 6;
	private static final int INTERNAL_ERROR = 7;
	//end constants for shutting down an already running instance
	private static final String AGENT_PORT = "agentport";
	/**
	 * Key in configuration.properties whose value printHubURL prints.
	 */
	public static final String STR_HUB_URL = "hubURL";


	/**
	 * Full agent startup. The listener thread starts first, so an out-of-range port ends startup
	 * before any crawl or peer work, and an already bound port makes the listener thread call
	 * System.exit. The crawl runs only when search-results.xml is missing, so an existing file is
	 * reused until startRecrawlProcess deletes it. Any exception is printed here rather than
	 * thrown, so main does not see it.
	 */
	private Agent() throws BaseEMFException
	{
	    try
	    {
	        if(!startLocalListenerThread())
	        {
	            return; // do not run agent if the configured port is invalid
	        }
     
	        String search_results_file = new StringBuffer().append( EnvmetadataPath.getEnvmetadataPath() ).append("envmetadata").append(File.separator).append("data").append(File.separator).append("search-results.xml").toString();
	        File f = new File(search_results_file);
	        if( !f.exists() )
	        {
	            m_logger.info("search-results.xml file not found. Proceeding with crawling");
	            invokeCrawler(); // call the crawler only if the previous search_results.xml file does not exist 
	        }
	        
	        startPeer();

	        // The peer name plus "~" is the prefix of the availability flag; a peer named P gives
	        // "P~true".
	        String peername = getConnection().getPeerName().toString();
	        peername = new StringBuffer().append(peername).append("~").toString();
	        //update environment available beans		
	        AGENT_AVAILABLE = new StringBuffer().append(peername).append("true").toString();
			instantiateBeans();
			
		}
		catch(Exception e )
		{
		    e.printStackTrace();
		}
	}

	/**
	 * Builds the MBeans through MBeanInstantiator, gives each one this peer, populates it and
	 * registers it in the MBean server under its ObjectName. A bean whose population fails is
	 * logged and skipped. Registration errors are logged per bean, so one failure does not stop
	 * the rest. The method is synchronized, so concurrent refreshes on this agent run the loop one
	 * at a time.
	 */
	private synchronized void instantiateBeans() throws BaseEMFException
	{
			Vector v = instantiateMBeans();

			for(int iCount=0; iCount<v.size(); iCount++)
			{
				BaseConfig bean = (BaseConfig ) v.elementAt(iCount);
				bean.setIPeer(this);

				try
				{
					// If population fails, the bean is neither registered nor announced to the
					// connection.
					bean.populateMBean();
				} catch (BaseEMFException e1) 
				{
					m_logger.error( e1.traceBack() );
					continue;
				}
				catch (Exception e1) 
				{
					m_logger.error("unexpected exception caught while instanciating an mbean");
					continue;
				} 
				
				try
				{
					try 
					{
						//add the bean to the local MBeanServer instance
					    
					    //first unregister the MBean and then register it again
					    try
					    {
					        // Unregistering first lets a recrawl or revalidate replace a bean
					        // already registered under the same name; on the first registration no
					        // such bean exists, and InstanceNotFoundException is ignored.
					        getMBeanServer().unregisterMBean(bean.getObjectName().toJMX());
					    }catch(InstanceNotFoundException e)
					    {
					        //do nothing
					    }
					    
					    //register the MBean
						getMBeanServer().registerMBean( bean, bean.getObjectName().toJMX());
					} catch (InstanceAlreadyExistsException e) 
					{
						m_logger.error("Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub");
					} 

					// notifyChanged runs only while a connection exists, and it runs even after an
					// InstanceAlreadyExistsException has been logged.
					if( getConnection() != null ) 
					{
						bean.notifyChanged();
					}
				}
				catch (BaseEMFException e3) 
				{                                                                                                                                                                                                                    
					m_logger.error( e3.traceBack() );
					m_logger.error("Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub");
					//not vital to propagate this exception upwards... just keep going with the next bean
				} 
			    catch (Exception e) 
			    {
					m_logger.error("Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub");
					//not vital to propagate this exception upwards... just keep going with the next bean
			    }				
			
			}
		
	}
	
	/**
	 * One-shot constructor for the validate, recrawl and isrunning options; it never starts the
	 * listener thread or the peer. For isrunning it probes the configured port and prints "true"
	 * when binding there fails, meaning an agent or another program holds it.
	 */
	private Agent(int cmd_option) throws BaseEMFException
	{
	    switch(cmd_option)
	    {
	        case CMD_OPTION_RECRAWL:
	            startRecrawlProcess();
	            break;
	        case CMD_OPTION_REVALIDATE:
	            revalidate();
	            break;
	        case CMD_OPTION_ISRUNNING:
	            	SocketListenerThread thread = new SocketListenerThread(getPortForAgent());
	            	if(thread.isRunning())
	            	    System.out.println("true");
	            	else
	            	    System.out.println("false");
	                break;

	        default:
	            System.out.println("Invalid option");
	    }
	}
	
	/**
	 * Handles a recrawl requested by the hub: it marks the agent unavailable, deletes and rebuilds
	 * search-results.xml, restarts the peer with startPeer(null, false), re-registers the beans
	 * and marks the agent available again. The flag is set back to true on failure as well. The
	 * method returns false only when an exception escapes these calls; crawler errors are already
	 * caught inside startRecrawlProcess.
	 */
	public boolean performServerInitiatedRecrawl()
	{
	    String peername =  getConnection().getPeerName().toString();
	    peername = new StringBuffer().append(peername).append("~").toString();
	    try
	    {
	        AGENT_AVAILABLE = new StringBuffer().append(peername).append("false").toString();

	        startRecrawlProcess();
	        
	        startPeer(null, false);

			instantiateBeans();

			AGENT_AVAILABLE = new StringBuffer().append(peername).append("true").toString();
			return true;
	        
	    }catch(Exception e)
	    {
	        e.printStackTrace();
            AGENT_AVAILABLE = new StringBuffer().append(peername).append("true").toString();

	        return false;
	    }
	}
	
	/**
	 * Same sequence as performServerInitiatedRecrawl, but it runs revalidate instead of a disk
	 * crawl; this variant is synchronized on the agent, like instantiateBeans.
	 */
	public synchronized boolean performServerInitiatedRevalidate()
	{
	    String peername =  getConnection().getPeerName().toString();
	    peername = new StringBuffer().append(peername).append("~").toString();
	    
	    try
	    {
	        AGENT_AVAILABLE = new StringBuffer().append(peername).append("false").toString();

	        revalidate();
	        
	        startPeer(null, false);
         
			instantiateBeans();

			AGENT_AVAILABLE = new StringBuffer().append(peername).append("true").toString();
			return true;
	    }catch(Exception e)
	    {
	        e.printStackTrace();
	        AGENT_AVAILABLE = new StringBuffer().append(peername).append("true").toString();
	        return false;
	    }
	}
	
	/**
	 * Deletes the existing search-results.xml and then calls invokeCrawler, so a fresh file is
	 * written from a new crawl; if the file is absent, the crawl runs directly. Crawler exceptions
	 * are printed and not rethrown.
	 */
	public void startRecrawlProcess()
	{
		//form the xml file path
        String search_results_dir = new StringBuffer().append( EnvmetadataPath.getEnvmetadataPath() ).append("envmetadata").append(File.separator).append("data").toString();
        // Same path that the constructor checks and invokeCrawler writes.
        String search_results_file_str = new StringBuffer().append( EnvmetadataPath.getEnvmetadataPath() ).append("envmetadata").append(File.separator).append("data").append(File.separator).append("search-results.xml").toString();
        File search_results_file = new File(search_results_file_str);
        
        //remove the existing results file so that the crawler recreates it
        if(search_results_file.exists() )
        {
            //get the current date
        	java.util.Calendar today = java.util.Calendar.getInstance();
        	
    		//build a backup file name (not used any further)
        	String today_mmddyy = new StringBuffer().append("0").append(Integer.toString(3)).toString();
        	today_mmddyy = new StringBuffer().append(today_mmddyy).append("0").append(Integer.toString(2)).toString();
        	today_mmddyy = new StringBuffer().append(today_mmddyy).append(Integer.toString(1)).toString();
        	String filename = new StringBuffer().append("search-results.xml_").append(today_mmddyy).toString();

        	//create the directory
        	File search_results_dir_file = new File(search_results_dir );
        	search_results_dir_file.mkdirs();

        	//delete the file instead of renaming it
        	search_results_file.delete();
        }
        
        //now invoke crawler to create the file
        try 
		{
		    invokeCrawler();
		} catch (BaseEMFException e) 
		{
			e.printStackTrace();
		}
        
		return;
	}
	
	/**
	 * Reruns ProductValidator over the product definitions and freshly created matchers without
	 * walking the disks. It stops without doing anything when matchers.xml cannot be parsed. Each
	 * matcher class is created twice: once to read its definitions and once for the matcher array.
	 * Both arrays keep matcher order, so the products of the second matcher follow all products of
	 * the first.
	 */
	public void revalidate()
	{
	    String[] matcher_arr = getMatchers();
        if(matcher_arr == null)
        	return;
        
        //else get the product definitions from the matchers
        Vector product_defs = getProductDefinitions( matcher_arr);
        
        //instantiate the matchers
        Vector matchers_defs = instantiateTheseMachers( matcher_arr );
        
        //now call the validateProducts :  public void validateProducts(InstalledProduct[] items, IMatcher[] matchers) 
        InstalledProduct[] products = null;
        if( product_defs != null)
        {
            products = new InstalledProduct[product_defs.size()];
            
            for(int iCount=0; iCount<product_defs.size(); iCount++)
            {
                products[iCount] = (InstalledProduct) product_defs.elementAt(iCount);
            }
            
        }
        
        IMatcher[] matchers = null;
        if( matchers_defs != null )
        {
            matchers = new IMatcher[matchers_defs.size()];
            for(int iCount=0; iCount<matchers_defs.size(); iCount++)
            {
                matchers[iCount] =  (IMatcher) matchers_defs.elementAt(iCount);
            }
            
        }
        
        //call the validatePoducts within ProductValidator
        ProductValidator validator = new ProductValidator();
        validator.validateProducts( products, matchers);
	}
	
	/**
	 * Creates one instance per class name with its no-argument constructor. Names that cannot be
	 * loaded, cannot be instantiated or do not implement IMatcher are reported and left out, so
	 * the result can be shorter than the input or empty, but never null.
	 */
	private Vector instantiateTheseMachers(String[] matcher_arr )
	{
	    Vector ret_value = new Vector();
        
	    //check if we need to do anything
	    if( matcher_arr == null || matcher_arr.length <= 0)
	        return ret_value;
	    
	    for(int iCount=0; iCount<matcher_arr.length; iCount++ )
	    {
        	try 
    		{
    			Class clazz = Class.forName( matcher_arr[iCount] );
    			Object matcher_obj = null;
    			try {
    				// If instantiation throws, matcher_obj stays null, fails the instanceof test
    				// below and is logged as not implementing IMatcher.
    				matcher_obj = clazz.newInstance();
    			} catch (InstantiationException e4) {
    				e4.printStackTrace();
    			} catch (IllegalAccessException e4) {
    				e4.printStackTrace();
    			}
    			if( !(matcher_obj instanceof IMatcher) )
    			{
    				//this is not a valid matcher - ignore and proceed to next one
    				m_logger.error("Matcher class specified doesnot implement the required IMatcher interface - ignoring "+matcher_arr[iCount]);
    			}
    			else
    			{
    				IMatcher matcher = (IMatcher) matcher_obj;
    				ret_value.add( matcher );
    			}
    		} catch (ClassNotFoundException e2) 
    		{
    		    //ignore this class - proceed to next one
    		    e2.printStackTrace();	
    		}
    		catch( ClassCastException e3 )
    		{
    		    //ignore this class - proceed to next one
    			m_logger.error("Matcher class specified doesnot implement the required IMatcher interface - ignoring "+matcher_arr[iCount]);
    		}		    
		}
	    return ret_value;
	}
    	        
	public String getType() 
	{
		return "Agent";
	}

	/**
	 * Starts the listener only for a port that passes isValidPort, and returns false otherwise so
	 * the constructor stops. The thread then runs on its own; a bind failure inside it ends the
	 * process.
	 */
	private boolean startLocalListenerThread()
	{
		int iPort = getPortForAgent();
		if( !isValidPort(iPort) )
		{
			printInvalidPortMessage( iPort );
			return false;
		}	
		
		SocketListenerThread thread = new SocketListenerThread(getPortForAgent());
        thread.start();
        return true;
	}
	private void printInvalidPortMessage( int iPort )
	{
		
		System.out.println( " Invalid port number "+iPort+" specified in the configuration.properties");
		System.out.println( " Valid port numbers are between 100 and 100000");
	}
	
	/**
	 * Inclusive range: 100 and 10000 pass, while 99 and 10001 fail.
	 */
	private boolean isValidPort(int iPort )
	{
		return( iPort >= 100 && iPort <= 10000);
	}
	/**
	 * Reads agentport from configuration.properties in the envmetadata config directory. It falls
	 * back to 1500 when the key is missing, the file cannot be read or the value is not an
	 * integer; for example "15a0" gives 1500. No range check happens here;
	 * startLocalListenerThread applies it.
	 */
	private static int getPortForAgent()
	{
		//get the port from the configuration.properties, falling back to the default
	    PSFTProperties properties = new PSFTProperties();
        String portStr;
        int port;
        try
        {
            properties.load(new FileInputStream(new File(new StringBuffer().append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append("config").append(File.separator).append("configuration.properties").toString())));
            portStr = properties.getProperty(AGENT_PORT);
            if(portStr != null)
            {
	                port = Integer.parseInt( portStr );
            }
            else
            {	
	                port = 1500;
            }
            
        }catch(IOException e1)
        {
            System.out.println("Cannot find the port for agent restoring to deault");	            
            port = 1500; 
        }
        catch(NumberFormatException e2)
        {
            System.out.println("agentport is not a valid integer restoring to default");
            port = 1500;
 		}
    return port;
	}
	
	private Vector instantiateMBeans()
	{
		MBeanInstantiator beanInstantiator = new MBeanInstantiator();
		try 
		{
			beanInstantiator.instantiateMBeans();
		} catch (BaseEMFException e) 
		{
			m_logger.error( e.traceBack() );
		}
		
		return beanInstantiator.getInstantiatedMBeans();
	}
	
	/**
	 * Builds a DOM document with root "Components" and hands it to a DiskCrawler loaded with every
	 * matcher's product definitions. It then passes each configured drive to the crawler, logs the
	 * elapsed time and writes the document to search-results.xml. It returns without crawling or
	 * writing when matchers.xml cannot be parsed, and throws BaseEMFException when
	 * configuration.properties cannot be read.
	 */
	private void invokeCrawler() throws BaseEMFException
	{	
	    java.util.Calendar before = java.util.Calendar.getInstance();
		String XMLFileName = new StringBuffer().append( EnvmetadataPath.getEnvmetadataPath() ).append("envmetadata").append(File.separator).append("data").append(File.separator).append("search-results.xml").toString();	
		String nameRoot = "Components";
		DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();
		Document xmlDoc = impl.createDocument(null, nameRoot, null);
		Node root = xmlDoc.getDocumentElement();
		     
        String[] matcher_arr = getMatchers();
        if(matcher_arr == null)
        	return;
        
        Vector product_defs = getProductDefinitions( matcher_arr );
        InstalledProduct[] product_defs_array = new InstalledProduct[product_defs.size()];
        for( int iCount=0; iCount<product_defs.size(); iCount++)
        {
            product_defs_array[iCount] = (InstalledProduct) product_defs.elementAt(iCount);
        }
        
		DiskCrawler crawler_obj = new DiskCrawler( product_defs_array, (Element) root, xmlDoc);
		
		//get the drives to crawl from the configuration.properties file
		PSFTProperties properties = new PSFTProperties();
        try
        {
			properties.load(new FileInputStream(new File(new StringBuffer().append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append("config").append(File.separator).append("configuration.properties").toString())));

        }catch(IOException e1)
        {
            //if this exception is thrown, we cannot proceed
            throw new BaseEMFException("cannot open file configuration.properties and read disks to crawl", null);
        }
        
        String drivestocrawl = "";
        // The drive list key depends on the OS, windowsdrivestocrawl or unixdrivestocrawl, and
        // entries in it are separated by "|".
        if(OSInformation.isThisWindowsOS() )
        {
            drivestocrawl = properties.getProperty("windowsdrivestocrawl");
        }else
        {
            drivestocrawl = properties.getProperty("unixdrivestocrawl");
        }

        //walk through the string and call crawler with each of these drives to crawl
        StringTokenizer stok = new StringTokenizer(drivestocrawl,"|");
	    Vector all_paths = new Vector();
	    
        while( stok.hasMoreTokens() )
        {        
            String str = stok.nextToken();
            str = str.trim();
            String drive = "";
            
            // On Windows a backslash is inserted after the first colon, so "D:" becomes "D:\" and
            // "D:data" becomes "D:\data"; all other entries are used as given after trimming.
            if(OSInformation.isThisWindowsOS() && str.indexOf(':') != -1)
            {
                drive = str.substring(0,str.indexOf(':')+1);
                drive = new StringBuffer().append(drive).append("\\").toString();
                drive = new StringBuffer().append(drive).append(str.substring(str.indexOf(':')+1,str.length())).toString();
            }
            else
            {
                drive = str;
            }
            
    			// Prefix test against earlier entries: after "/u01", the entry "/u01/app" starts
    			// with it and a notice is printed; the entry is then recorded and handled below
    			// like any other.
    			for( int iVectorCount=0; iVectorCount<all_paths.size(); iVectorCount++ )
    			{
    			    String next_elem = (String) all_paths.elementAt(iVectorCount);
    			    if( drive.indexOf(next_elem) == 0 )
    			    	System.out.println("The directory "+drive+" has already been crawled. Ignoring this directory");
    			}
            	all_paths.add( drive );
            	File f = new File(drive);
            	// Unreadable paths are logged and skipped; readable ones go to
            	// matchPatternsFromHereDown on the crawler, which was given the document root when
            	// it was built.
            	if(f.canRead() )
            		crawler_obj.matchPatternsFromHereDown( drive );

                else //the drive cannot be read
		            m_logger.error("The specified drive "+drive+" cannot be read. Ignoring drive for crawling");
            
        }

	    
	    
		// The document is written only after all drives have been processed, so the file reflects
		// the whole crawl.
		java.util.Calendar after = java.util.Calendar.getInstance();
		m_logger.info( getTimeDifference(before, after) );
		
		//serialize the XML document to disk
		DomParseUtils.serializeDocXml(XMLFileName, xmlDoc);
		return;
	}
	
	/**
	 * Subtracts the hour, minute and second fields separately without borrowing, so a run from
	 * 10:59:50 to 11:00:10 reads Hours 1 Minutes -59 Seconds -40.
	 */
	String getTimeDifference( java.util.Calendar before, java.util.Calendar after  )
	{
		 int hours_diff = after.get(java.util.Calendar.HOUR_OF_DAY) - before.get(java.util.Calendar.HOUR_OF_DAY);
		 int min_diff = after.get(java.util.Calendar.MINUTE) - before.get(java.util.Calendar.MINUTE);
		 int seconds_diff = after.get(java.util.Calendar.SECOND) - before.get(java.util.Calendar.SECOND);
		 
		 return new String( new StringBuffer().append(" Diff: Hours ").append(hours_diff).append(" Minutes ").append(min_diff).append(" Seconds ").append(seconds_diff).toString() );
	}

	
	/**
	 * Loads each named matcher class, creates an instance and appends its InstalledProduct
	 * definitions in order. A null definition array adds nothing, and a class that cannot be
	 * loaded, instantiated or cast is reported and skipped. Null or empty input gives an empty
	 * Vector, never null.
	 */
	Vector getProductDefinitions( String[] matcher_arr )
	{
		//loop through the list of strings and instantiate each
		//class
	    
	    Vector ret_value = new Vector();
        
	    //check if we need to do anything
	    if( matcher_arr == null || matcher_arr.length <= 0)
	        return ret_value;
	    
	    for(int iCount=0; iCount<matcher_arr.length; iCount++ )
	    {
        	try 
    		{
    			Class clazz = Class.forName( matcher_arr[iCount] );
    			Object matcher_obj = null;
    			try {
    				matcher_obj = clazz.newInstance();
    			} catch (InstantiationException e4) {
    				e4.printStackTrace();
    			} catch (IllegalAccessException e4) {
    				e4.printStackTrace();
    			}
    			if( !(matcher_obj instanceof IMatcher) )
    			{
    				//this is not a valid matcher - ignore and proceed to next one
    				m_logger.error("Matcher class specified doesnot implement the required IMatcher interface - ignoring "+matcher_arr[iCount]);
    			}
    			else
    			{
    				IMatcher matcher = (IMatcher) matcher_obj;
    				InstalledProduct[] installed_product_defs = matcher.getInstalledProductsDefinitions();
    				
    				if( installed_product_defs != null )
    				{
    					for(int iCount2=0; iCount2<installed_product_defs.length; iCount2++)
    					{
    						ret_value.add( installed_product_defs[iCount2] );
    					}
    				}
    			}
    		} catch (ClassNotFoundException e2) 
    		{
    		    //ignore this class - proceed to next one
    		    e2.printStackTrace();	
    		}
    		catch( ClassCastException e3 )
    		{
    		    //ignore this class - proceed to next one
    			m_logger.error("Matcher class specified doesnot implement the required IMatcher interface - ignoring "+matcher_arr[iCount]);
    		}		    
		}
	    return ret_value;
	}
		

	/**
	 * A parse failure is logged and null is returned.
	 */
	private String[] getMatchers()
	{
	    try 
	    {
	        m_logger.debug("Loading matchers from matchers.xml");
		    // Returns the matcher class names from matchers.xml; every caller treats a null result
		    // as nothing to do.
		    return DetectMatchers.getInstalledMatchers();
		} catch (EMFFileParseException e1) 
		{
		    m_logger.fatal("Fatal Error!. Check if matchers.xml is in the envmetadata\\data directory");
		    return null;
		}
	}




	/**
	 * Case-insensitive whole-word match, so "START" gives the startup code; any other word,
	 * including an empty string, gives USER_OPTION_INVALID.
	 */
	public static int getUserOption( String option )
	{
		if(option.compareToIgnoreCase("version") == 0 )
		{
			return USER_OPTION_VERSION;
		}
		if(option.compareToIgnoreCase("start") == 0 )
		{
			return USER_OPTION_STARTUP;
		}
		if(option.compareToIgnoreCase("shutdown") == 0 )
		{
			return USER_OPTION_SHUTDOWN;
		}
		if(option.compareToIgnoreCase("url") == 0 )
		{
			return USER_OPTION_HUBURL;
		}
		if(option.compareToIgnoreCase("validate") == 0 )
		{
			return USER_OPTION_VALIDATE;
		}
		if(option.compareToIgnoreCase("recrawl") == 0 )
		{
			return USER_OPTION_RECRAWL;
		}
		if(option.compareToIgnoreCase("isrunning") == 0 )
		{
			return USER_OPTION_ISRUNNING;
		}
		return USER_OPTION_INVALID;

	}
	
	public static void printOptions()
	{
		System.out.println("Agent <version> <start> <shutdown> <url> <validate> <recrawl> <isrunning>");
	}
	
	/**
	 * Decides whether main should start the long-running agent: it returns true only for no
	 * arguments or the word start. Every other known option runs its command here and returns
	 * false, and so do unknown words and more than one argument.
	 */
	public static boolean analizeInputParams( String[] args )
	{
	    
		//if there are no parameters, start the process
		if( args.length == 0 )
			return true;

		//only one param allowed, so argument array <> 1 -> error
		if( args.length > 1 )
		{
			System.out.println("Only one option is supported");
			printOptions();
			return false;
		}

		//analize the options
		switch( getUserOption( args[0] ) )
		{
			case USER_OPTION_STARTUP:
				return true;
			case USER_OPTION_VERSION:
				String output = new String("Version:"); 
				output = new StringBuffer().append(output).append(" ").append( new String("8.45")).toString();
				System.out.println(output);
				return false;
			case USER_OPTION_HUBURL:
				printHubURL();
				return false;
			case USER_OPTION_SHUTDOWN:
				// The shutdown result is only printed; every case returns false, so no agent is
				// started afterwards.
				int flag = shutDownPreviousInstance();
				switch( flag )
				{
					case PREVIOUS_INSTANCE_DOESNOT_EXIST:
						System.out.println("Instance does not exist");
						return false;
					case SHUTDOWN_NORMALLY:
						System.out.println("Shutdown normally");
						return false;
					case INTERNAL_ERROR:
						System.out.println("Internal error");
						return false;
					default:
						return false;
				}				
			case USER_OPTION_VALIDATE:
			    try
            {
              // The constructor runs revalidate itself; the created object is not kept.
              new Agent(CMD_OPTION_REVALIDATE);

            } catch (BaseEMFException e)
            {
                System.out.println(e.traceBack());
            }

			    return false;
			case USER_OPTION_RECRAWL:
			    try
            {
			      new Agent(CMD_OPTION_RECRAWL);

            } catch (BaseEMFException e)
            {
                System.out.println(e.traceBack());
            }

			    return false;
			  case USER_OPTION_ISRUNNING:
			    try
            {
			      new Agent(CMD_OPTION_ISRUNNING);

            } catch (BaseEMFException e)
            {
                System.out.println(e.traceBack());
            }
			    
			    return false;
			// After printing usage, control leaves the switch and reaches the final return false.
			case USER_OPTION_INVALID:
				System.out.println("Invalid option");
				printOptions();
		}
		return false;

	}

	/**
	 * Prints the hubURL value from configuration.properties, or "null" when the key is absent.
	 */
	private static void printHubURL()
	{
	    PSFTProperties properties = new PSFTProperties();
	    try
        {
	        properties.load(new FileInputStream(new File(new StringBuffer().append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append("config").append(File.separator).append("configuration.properties").toString())));
            String hubURL = properties.getProperty(STR_HUB_URL);
            System.out.println(hubURL);
        }catch(IOException e1)
        {
            System.out.println("Error reading configuration file");
        }

	}
	/**
	 * Asks an agent running on this machine to exit. It connects to localhost on the configured
	 * port and sends the single line "ShutDown", which the listener compares case-insensitively
	 * with "shutdown" before calling System.exit. A failed connection is taken to mean that no
	 * agent is listening.
	 */
	private static int shutDownPreviousInstance()
	{
		//shutdown previous instance of the agent 
		System.out.println( "Shutting down Agent...." );
		
		Socket socket = null;
		String server = "localhost";
		String shutDown = "ShutDown";
		
		try
		{
			socket = new Socket(server, getPortForAgent());
		}
		catch( UnknownHostException e )
		{
			System.out.println( "Unable to detect a running agent..." );
		    return PREVIOUS_INSTANCE_DOESNOT_EXIST;
		}
		catch( IOException e)
		{
			System.out.println( "Unable to detect a running agent..." );
			return PREVIOUS_INSTANCE_DOESNOT_EXIST;
		}
		
			try
			{
			    // Auto-flush is on, so println sends the line before the socket is closed below.
			    PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
				out.println(shutDown);				
			}
			catch(IOException e1)
			{
				System.out.println("Internal error");
				return INTERNAL_ERROR;
			}
		
			try
            {
				socket.close();
				return SHUTDOWN_NORMALLY;
            }catch(IOException e1)
            {
				System.out.println(e1);
				return INTERNAL_ERROR;
            }
		}
	

	/**
	 * Analyzes the command line options and starts the agent if requested
	 */
	public static void main(String[] args)
	{
		try
        {
            // Only here is a full agent constructed; a BaseEMFException reaching main is printed,
            // though the constructor already catches and prints most failures itself.
            if( analizeInputParams( args ) )
            {
              new Agent();
            }


        } catch (BaseEMFException e)
        {
            e.printStackTrace();
        }
	}
	
	/**
	 * Availability flag of the form "<peer name>~true" or "<peer name>~false", set by the
	 * constructor and by the refreshes requested by the hub; it stays empty until the agent
	 * starts.
	 */
	public static String AGENT_AVAILABLE = "";
	
	/**
	 * Restarts the peer and re-registers the beans. It requires the inherited timer, queue and
	 * worker to be null and a connection to exist; otherwise it throws PeerException
	 * PEER_RECREATE.
	 */
	public void recreate() throws BaseEMFException 
	{
		if( m_timer != null  || m_queue != null || m_connection == null || m_worker != null )
			throw new PeerException(new String("PEER_RECREATE"), 457, 931, null);

		startPeer();

		instantiateBeans();
	}

}
