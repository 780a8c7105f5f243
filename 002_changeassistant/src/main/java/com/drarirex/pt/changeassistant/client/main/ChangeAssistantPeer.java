/*
 * Starts the ChangeAssistant's environment-management peer and publishes what it finds installed
 * on this machine. The constructor reads the hub URL. With a null or non-empty URL it runs
 * invokeCrawler if search-results.xml is missing, then starts the peer and calls instantiateBeans.
 * With an empty URL it starts over a local connection instead. invokeCrawler turns the matcher
 * class names from getMatchers into product definitions through getProductDefinitions, crawls the
 * configured drives and writes the result XML. m_embeddedConnection, settled by the constructor,
 * decides which type name getType reports.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.crawler.DetectMatchers;
import com.drarirex.pt.environmentmanagement.crawler.DiskCrawler;
import com.drarirex.pt.environmentmanagement.crawler.IMatcher;
import com.drarirex.pt.environmentmanagement.crawler.InstalledProduct;
import com.drarirex.pt.environmentmanagement.crawler.MBeanInstantiator;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.hub.Connection;
import com.drarirex.pt.environmentmanagement.hub.LocalConnection;
import com.drarirex.pt.environmentmanagement.hub.LocalConnectionFactory;
import com.drarirex.pt.environmentmanagement.mbeans.BaseConfig;
import com.drarirex.pt.environmentmanagement.peer.PeerMetadataPersistance;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Properties;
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
 * The class works with raw Vector types throughout, which the unchecked-warning suppression
 * covers.
 */
@SuppressWarnings("unchecked")
public class ChangeAssistantPeer extends PeerSupport
{


    /**
     * Constructor. Starts the peer, either against the configured hub (crawling first
     * if no search results exist yet) or over an embedded local connection.
     * 
     * @exception com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException
     */
    public ChangeAssistantPeer() throws BaseEMFException
    {
        try
        {
            PeerMetadataPersistance info = PeerMetadataPersistance.getInstance();
            String hubURL = info.getHubURL();
            if (hubURL == null || hubURL.length() != 0)
            {
                Connection.setAutoRetry(false);
                String search_results_file = EnvmetadataPath.getEnvmetadataPath() + "envmetadata"
                        + File.separator + "data" + File.separator + "search-results.xml";
                File f = new File(search_results_file);
                // The crawl runs only when no earlier results file exists, so deleting
                // search-results.xml makes the next start crawl again.
                if (!f.exists())
                {
                    invokeCrawler();
                }
                // The peer is started before the beans are handled; instantiateBeans registers
                // them with getMBeanServer() and notifies them only when getConnection() returns
                // non-null.
                startPeer();
                instantiateBeans();
                // Clearing the flag both skips the embedded branch below and makes getType report
                // the hub type.
                m_embeddedConnection = false;
            }

            // an empty hub URL means the embedded connection is used
            if (m_embeddedConnection)
            {
                LocalConnection connection = LocalConnectionFactory.createConnection(this);
                startPeer(connection);
            }
        }
        catch (BaseEMFException e)
        {
            // BaseEMFException passes through unchanged, while any other Throwable, including
            // errors, is logged and wrapped, so callers see a single checked exception type.
            throw e;
        }
        catch (Throwable t)
        {
            Logger.caught(t);
            throw new BaseEMFException("Critical exception caught", t);
        }
    }

    /**
     * Gets the type of the peer.
     * 
     * @return the type of the peer
     */
    public String getType()
    {
        // This is true only when the constructor took the local-connection path.
        if (m_embeddedConnection)
        {
            return "ChangeAssistant-Embedded";
        }
        return "ChangeAssistant";
    }

    /**
     * @see com.drarirex.pt.environmentmanagement.peer.PeerSupport#recreate()
     */
    public void recreate() throws BaseEMFException
    {
    }

    /**
     * Populates the instantiated MBeans and (re)registers them with the MBean server.
     */
    public synchronized void instantiateBeans() throws BaseEMFException
    {
        // Each bean is handled on its own: if one fails to populate or register, the failure is
        // logged and the loop moves on to the next bean.
        Vector v = instantiateMBeans();
        for (int iCount = 0; iCount < v.size(); iCount++)
        {
            BaseConfig bean = (BaseConfig) v.elementAt(iCount);
            bean.setIPeer(this);
            try
            {
                bean.populateMBean();
            }
            catch (BaseEMFException e)
            {
                m_logger.error(e.traceBack());
                continue;
            }
            catch (Exception e)
            {
                m_logger.error("unexpected exception caught while instanciating an mbean");
                continue;
            }

            try
            {
                try
                {
                    try
                    {
                        // Unregistering first lets a repeated call, for example after a recrawl,
                        // replace the earlier registration under the same object name; a bean that
                        // is not registered yet raises InstanceNotFoundException, which is
                        // ignored.
                        getMBeanServer().unregisterMBean(bean.getObjectName().toJMX());
                    }
                    catch (InstanceNotFoundException e)
                    {
                        // Not registered yet. Continue on
                    }
                    getMBeanServer().registerMBean(bean, bean.getObjectName().toJMX());
                }
                catch (InstanceAlreadyExistsException e)
                {
                    m_logger.error("Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub");
                }
                // Change notification is skipped when the peer has no connection.
                if (getConnection() != null)
                {
                    bean.notifyChanged();
                }
            }
            catch (BaseEMFException e)
            {
                m_logger.error(e.traceBack());
                m_logger.error("Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub");
            }
            catch (Exception e)
            {
                m_logger.error("Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub");
            }
        }
    }

    private Vector instantiateMBeans()
    {
        MBeanInstantiator beanInstantiator = new MBeanInstantiator();
        try
        {
            beanInstantiator.instantiateMBeans();
        }
        catch (BaseEMFException e)
        {
            m_logger.error(e.traceBack());
        }
        // Instantiation errors are only logged, so beans created before the failure are still
        // returned and registered.
        return beanInstantiator.getInstantiatedMBeans();
    }

    /**
     * Builds a DOM document with a Components root, lets one DiskCrawler add matches under that
     * root for every readable configured drive, and serializes the document to
     * envmetadata/data/search-results.xml.
     */
    public void invokeCrawler() throws BaseEMFException
    {
        Calendar.getInstance();
        String XMLFileName = EnvmetadataPath.getEnvmetadataPath() + "envmetadata"
                + File.separator + "data" + File.separator + "search-results.xml";
        String nameRoot = "Components";
        DOMImplementation impl = DOMImplementationImpl.getDOMImplementation();
        org.w3c.dom.Document xmlDoc = impl.createDocument(null, nameRoot, null);
        Node root = xmlDoc.getDocumentElement();

        String[] matcher_arr = getMatchers();
        if (matcher_arr == null)
        {
            // Without a matcher list no file is written, so the constructor will try to crawl
            // again on the next start.
            return;
        }

        // convert the matchers into the list of product definitions
        Vector product_defs = getProductDefinitions(matcher_arr);

        // convert the product_definitions vector into an array of product_defs so as to
        // satisfy the
        // arguments of the constructor to DiskCrawler
        InstalledProduct[] product_defs_array = new InstalledProduct[product_defs.size()];
        for (int iCount = 0; iCount < product_defs.size(); iCount++)
        {
            product_defs_array[iCount] = (InstalledProduct) product_defs.elementAt(iCount);
        }

        // The crawler adds its results under root inside xmlDoc, and that document is serialized
        // only after all drives are done.
        DiskCrawler crawler_obj = new DiskCrawler(product_defs_array, (Element) root, xmlDoc);
        Properties properties = new Properties();
        try
        {
            properties.load(new FileInputStream(new File(EnvmetadataPath.getEnvmetadataPath()
                    + "envmetadata" + File.separator + "config" + File.separator
                    + "configuration.properties")));
        }
        catch (IOException e)
        {
            // A missing or unreadable configuration.properties stops the crawl before any drive is
            // searched.
            throw new BaseEMFException(
                    "cannot open file configuration.properties and read disks to crawl", null);
        }
        String drivestocrawl = "";
        // Windows reads windowsdrivestocrawl; every other system reads unixdrivestocrawl.
        if (OSInformation.isThisWindowsOS())
        {
            drivestocrawl = properties.getProperty("windowsdrivestocrawl");
        }
        else
        {
            drivestocrawl = properties.getProperty("unixdrivestocrawl");
        }
        // Entries are separated by '|', trimmed and given a trailing separator. For example, "C:|
        // D: " yields "C:\" and "D:\" on Windows.
        StringTokenizer stok = new StringTokenizer(drivestocrawl, "|");
        Vector all_paths = new Vector();
        while (stok.hasMoreTokens())
        {
            String token = stok.nextToken();
            token = token.trim();
            String drive = token + File.separator;
            boolean alreadyCrawled = false;
            for (int iPath = 0; iPath < all_paths.size(); iPath++)
            {
                String next_elem = (String) all_paths.elementAt(iPath);
                // A drive is skipped when it starts with an earlier entry, which catches exact
                // duplicates and paths below one already crawled: with "C:|C:\data", the path
                // "C:\data\" starts with "C:\" and is not crawled again.
                if (drive.indexOf(next_elem) == 0)
                {
                    System.out.println("The directory " + drive
                            + " has already been crawled. Ignoring this directory");
                    alreadyCrawled = true;
                }
            }
            if (alreadyCrawled)
            {
                continue;
            }
            // The path is recorded even when it cannot be read, so a later duplicate is still
            // ignored; only readable paths are crawled.
            all_paths.add(drive);
            File f = new File(drive);
            if (f.canRead())
            {
                crawler_obj.matchPatternsFromHereDown(drive);
            }
        }

        Calendar.getInstance();

        // write the results to envmetadata/data/search-results.xml
        DomParseUtils.serializeDocXml(XMLFileName, xmlDoc);
    }


    /**
     * Subtracts the hour, minute and second fields separately with no carrying and no day:
     * 10:15:20 to 11:20:25 gives " Diff: Hours 1 Minutes 5 Seconds 5".
     */
    String getTimeDifference(Calendar before, Calendar after)
    {
        int hours_diff = after.get(Calendar.HOUR_OF_DAY) - before.get(Calendar.HOUR_OF_DAY);
        int min_diff = after.get(Calendar.MINUTE) - before.get(Calendar.MINUTE);
        int seconds_diff = after.get(Calendar.SECOND) - before.get(Calendar.SECOND);
        return new String(" Diff: Hours " + hours_diff + " Minutes " + min_diff + " Seconds "
                + seconds_diff);
    }
    
    /**
     * Loads each matcher class by name and creates it with its no-argument constructor. Objects
     * that are not IMatcher are skipped, as is the null left by a failed instantiation. The
     * definitions from every matcher are appended in order to one flat Vector, and a null or empty
     * input gives an empty Vector.
     */
    Vector getProductDefinitions(String[] matcher_arr)
    {
        
        Vector ret_value = new Vector();
        if (matcher_arr != null && matcher_arr.length > 0)
        {
            for (int iCount = 0; iCount < matcher_arr.length; iCount++)
            {
                try
                {
                    Class clazz = Class.forName(matcher_arr[iCount]);
                    Object matcher_obj = null;
                    try
                    {
                        matcher_obj = clazz.newInstance();
                        
                    } catch (InstantiationException e)
                    {
                        e.printStackTrace();
                    } catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                    if( matcher_obj instanceof IMatcher )
                    {
                        IMatcher matcher = (IMatcher) matcher_obj;
                        InstalledProduct[] installed_product_defs = matcher.getInstalledProductsDefinitions();
                        if( installed_product_defs != null )
                        {
                            for(int iProduct=0;iProduct<installed_product_defs.length;iProduct++)
                            {
                                ret_value.add(installed_product_defs[iProduct]);
                            }
                        }
                    
                    }
                }
                catch (ClassNotFoundException e)
                {
                    // An unknown class name is reported, and the remaining names are still
                    // processed.
                    e.printStackTrace();
                }
                catch (ClassCastException e)
                {
                    // Intentional. Continue on.
                }
            }
            return ret_value;
        }
        else
        {
            
            return ret_value;
        }
    }

    private String[] getMatchers()
    {
        try
        {
            // A null result here makes invokeCrawler return without crawling.
            return DetectMatchers.getInstalledMatchers();
        }
        catch (EMFFileParseException e)
        {
            // A failure to parse the matcher list is logged and null is returned.
            Logger.caught(e);
            return null;
        }
    }
    /**
     * Sends the message to frmMain.readActivity with the same second argument, 1, that
     * ActivityObserver passes.
     */
    private void SendActivityMessage(String message)
    {
        try
        {
            frmMain.readActivity(message, 1);
        }
        catch (Exception ex)
        {
            // exceptions are only logged
            Logger.caught(ex);
        }
    }
    /**
     * Set to true before the constructor body runs and cleared only by its hub branch; getType
     * reads it afterwards.
     */
    private boolean m_embeddedConnection = true;

}
