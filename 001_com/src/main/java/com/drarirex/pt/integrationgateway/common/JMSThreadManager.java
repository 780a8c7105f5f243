/*
 * Starts the queue and topic listener jobs supplied by JMSListeningConnector on one shared thread
 * pool, then keeps them in static lists so that later calls can pause, resume, report on or shut
 * them down. initializer must run first: it fills queueListenerLst and topicSubscriberLst, then
 * builds masterList from both. terminateAll, performAction and getAllListenerStates all walk
 * masterList. The status methods each return an XML string with one Listener element per job. All
 * state sits in static fields shared by every caller.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.integrationgateway.listeningconnector.JMSListeningConnector;
import com.drarirex.pt.integrationgateway.listeningconnector.jms.SubscriberQueue;
import com.drarirex.pt.integrationgateway.listeningconnector.jms.SubscriberTopic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jms.JMSException;

/**
 * Manages the thread pool running the JMS queue and topic listeners.
 */
public class JMSThreadManager
{
    /**
     * A cached pool creates a new thread whenever no idle one exists, so each long-running
     * listener job gets its own thread.
     */
    private static ExecutorService executePool = Executors.newCachedThreadPool();
    private static List queueListenerLst = new ArrayList();
    private static List topicSubscriberLst = new ArrayList();
    /**
     * Holds queue jobs first, then topic jobs, and is the only list that terminateAll and
     * getAllListenerStates read.
     */
    private static List masterList = new ArrayList();    
    
    /**
     * Records which list performAction must search after its scan of masterList; None means no job
     * name matched.
     */
    enum ListChoice {SubscriberQueueList, SubscriberTopicList, None};
    
  //Intended as a singleton.  Call initializer once and it starts up all the threads for the app. 
    public static void initializer()
    {
        
        // clear empties the list objects the fields held before they are reassigned below.
        // Clearing masterList matters most: the later size check rebuilds it only when it is
        // empty, so without this a second call would keep the old jobs.
        topicSubscriberLst.clear();
        queueListenerLst.clear();
        masterList.clear();
        
        //Get the lists of worker classes to be executed
        topicSubscriberLst = JMSListeningConnector.getTopicSubscriberList();
        queueListenerLst = JMSListeningConnector.getQueueListenerList();
       //Initialize the worker classes in the thread pool
        SubscriberTopic topicLsrJob = null;  
        SubscriberQueue queueLsrJob = null;
        // The casts in both loops require the queue list to hold only SubscriberQueue and the
        // topic list only SubscriberTopic; any other element raises ClassCastException.
        Iterator iter = queueListenerLst.iterator();
        
        while(iter.hasNext())
        {
           queueLsrJob = (SubscriberQueue)iter.next();
           System.out.println("Thread manager starting " + queueLsrJob.getName());
           // The Future returned by submit is not kept, so the job's outcome is not observed here.
           executePool.submit(queueLsrJob);
        }
        
        Iterator iter1 = topicSubscriberLst.iterator();
        
        while(iter1.hasNext())
        {
           topicLsrJob = (SubscriberTopic)iter1.next();
           System.out.println("Thread manager starting " + topicLsrJob.getName());
           executePool.submit(topicLsrJob);
        }
        
        //Create a master list of all managed objects
        if (masterList.size() == 0)
        {
            // Queue jobs are added before topic jobs, and that order is the order used for
            // shutdown and for status reporting.
            if(queueListenerLst != null && queueListenerLst.size() > 0) {
                masterList.addAll(queueListenerLst);
            }
            if(topicSubscriberLst != null && topicSubscriberLst.size() > 0) {
                masterList.addAll(topicSubscriberLst);
            }        
    	}
    }
    
    /**
     * Walks masterList and calls shutDown on each job, treating anything that is not a
     * SubscriberQueue as a SubscriberTopic. The first JMSException stops the walk and is printed
     * to standard error.
     */
    public static void terminateAll()
    {
       //Clean up the objects that were initialized. These objects kept the connection(s) to 
       //the JMS server(s) 
       SubscriberQueue lsrQueJob = null;
       SubscriberTopic lsrTopJob = null;
       
       System.out.println("Thread manager terminating threads and closing all session and connections. Please wait..."); 
       
       try
       {
          Iterator iter = masterList.iterator(); 
       
          while(iter.hasNext())
            { 
                Object obj = iter.next(); 
                //Determine destination type so the correct object can be terminated
                if (obj instanceof SubscriberQueue)
                {
                   lsrQueJob = (SubscriberQueue)obj;
                   
                   //Close the session and queue connections
                   lsrQueJob.shutDown();
                }
                else
                {
                    lsrTopJob = (SubscriberTopic)obj;
                    lsrTopJob.shutDown();
                }
        }
       }  
       catch(JMSException jmse)
       {
           jmse.printStackTrace();
       }
    }
    
    /**
     * Works in two passes. First it scans masterList to decide whether the named job is a queue or
     * a topic listener. Then it searches that list and applies _action to the first job whose name
     * matches. PAUSE and START call pauseConnectionListen and resumeConnectionListen. For PAUSE,
     * TERMINATE and START the reply is _sqName followed by a status suffix.
     */
    public static String performAction(String _sqName, String _action)
    {
        SubscriberQueue queueLsrJob = null;
        SubscriberTopic topicLsrJob = null;
        int listChoice   = -1;
        ListChoice ls = ListChoice.None;
        
        Iterator iter = masterList.iterator();

        while (iter.hasNext())
        {
            SubscriberQueue sq = null;
            SubscriberTopic st = null;
            
            Object destinationTmp = iter.next();
            
            if (destinationTmp instanceof SubscriberQueue)
            {
                sq = (SubscriberQueue)destinationTmp; 
                // The test is whether the job name appears anywhere inside _sqName, not equality.
                // With jobs "Q1" and "Q10" and _sqName "Q10", both match. Each match overwrites
                // ls, so the last matching element in masterList decides which list is searched.
                if (_sqName.contains(sq.getName()))
                {
                    ls = ListChoice.SubscriberQueueList;
                }
            }
            else if (destinationTmp instanceof SubscriberTopic)
            {
                st = (SubscriberTopic)destinationTmp; 
                if (_sqName.contains(st.getName()))
                {
                    ls = ListChoice.SubscriberTopicList;
                }
            }
        }
        
        if (ls == ListChoice.SubscriberTopicList)
        {
            Iterator iter1 = topicSubscriberLst.iterator();
            
            while (iter1.hasNext())
            {
                topicLsrJob = (SubscriberTopic)iter1.next();
                if (_sqName.contains(topicLsrJob.getName()))
                {
                    if (_action.equalsIgnoreCase("PAUSE")){
                        topicLsrJob.pauseConnectionListen();
                        return(_sqName + "/Paused...");
                    }
                    else
                    if (_action.equalsIgnoreCase("TERMINATE")){
                        return(_sqName + "/Terminated!");
                    }
                    else 
                    if (_action.equalsIgnoreCase("START")){
                        //Resume each device object
                        topicLsrJob.resumeConnectionListen();
                        return(_sqName + "/Listening");                                
                    }
                }
            }
        }
        else if (ls == ListChoice.SubscriberQueueList)
        {
            Iterator iter1 = queueListenerLst.iterator();
            
            while (iter1.hasNext())
            {
                queueLsrJob = (SubscriberQueue)iter1.next();
                if (_sqName.contains(queueLsrJob.getName()))
                {
                    if (_action.equalsIgnoreCase("PAUSE")){
                        queueLsrJob.pauseConnectionListen();
                        return(_sqName + "/Paused...");
                    }
                    else
                    if (_action.equalsIgnoreCase("TERMINATE")){
                        return(_sqName + "/Terminated!");
                    }
                    else 
                    if (_action.equalsIgnoreCase("START")){
                        //Resume each device object
                        queueLsrJob.resumeConnectionListen();
                        return(_sqName + "/Listening");                                
                    }                 
                }
            }
        }

        // Returned when no name matched, or when the matching jobs got an action other than PAUSE,
        // TERMINATE or START (compared ignoring case).
        return("Unknown");
            
    }
  
    /**
     * Builds an XML declaration followed by a JMSListenerState root holding one Listener per queue
     * job, with the name and status inserted as-is. For example, one job "Q1" with status S gives
     * <?xml version="1.0"?><JMSListenerState><Listener name=
     * "Q1"><Status>S</Status></Listener></JMSListenerState>. An empty list gives just the empty
     * root.
     */
    public static String getQueueListenersState()
    {
       SubscriberQueue queueLsrJob = null;
       StringBuilder xmlResponse = new StringBuilder("<?xml version=\"1.0\"?>");
       xmlResponse.append("<JMSListenerState>");
       
       Iterator iter = queueListenerLst.iterator();
       
       while(iter.hasNext())
       {
    	   queueLsrJob = (SubscriberQueue)iter.next();
           xmlResponse.append("<Listener name= \"" + queueLsrJob.getName() + "\">");
           xmlResponse.append("<Status>" + queueLsrJob.getListenerConnectionStatus() + "</Status>");
           xmlResponse.append("</Listener>");  
           // Prints the document built so far on every pass, so each printout includes all earlier
           // listeners.
           System.out.println(xmlResponse.toString());
       }
       xmlResponse.append("</JMSListenerState>");
       return(xmlResponse.toString());       
    }    
    
    /**
     * Same layout as getQueueListenersState, but it reads the topic subscriber list.
     */
    public static String getTopicListenersState()
    {
       SubscriberTopic topicLsrJob = null;
       StringBuilder xmlResponse = new StringBuilder("<?xml version=\"1.0\"?>");
       xmlResponse.append("<JMSListenerState>");
       
       Iterator iter = topicSubscriberLst.iterator();
       
       while(iter.hasNext())
       {
           topicLsrJob = (SubscriberTopic)iter.next();
           xmlResponse.append("<Listener name= \"" + topicLsrJob.getName() + "\">");
           xmlResponse.append("<Status>" + topicLsrJob.getListenerConnectionStatus() + "</Status>");
           xmlResponse.append("</Listener>");  
           System.out.println(xmlResponse.toString());
       }
       xmlResponse.append("</JMSListenerState>");
       return(xmlResponse.toString());       
    }    
    
    /**
     * Reports queue and topic jobs in one document, in masterList order, so queue listeners come
     * first. Before initializer has run, masterList is empty and only the empty root is returned.
     */
    public static String getAllListenerStates()
    {
       SubscriberQueue queueLsrJob = null;
       SubscriberTopic topicLsrJob = null;
       StringBuilder xmlResponse = new StringBuilder("<?xml version=\"1.0\"?>");
       xmlResponse.append("<JMSListenerState>");

       //Get statuses from both queue and topic listeners
       Iterator iter = masterList.iterator();
       
       while(iter.hasNext())
       {
           Object obj = iter.next();
           String theName = "";
           String theStatus = "";
           if (obj instanceof SubscriberQueue)
           {
               queueLsrJob = (SubscriberQueue)obj;
               theName = queueLsrJob.getName();
               theStatus = queueLsrJob.getListenerConnectionStatus();
           }
           else
           {
               topicLsrJob = (SubscriberTopic)obj;
               theName = topicLsrJob.getName();
               theStatus = topicLsrJob.getListenerConnectionStatus();
           }
           xmlResponse.append("<Listener name= \"" + theName + "\">");
           xmlResponse.append("<Status>" + theStatus + "</Status>");
           xmlResponse.append("</Listener>");  
           System.out.println(xmlResponse.toString());
       }
       xmlResponse.append("</JMSListenerState>");
       return(xmlResponse.toString());
    }    
    
    //Dissallow default constructor
    private JMSThreadManager()
    {
        // Blocks instantiation; every member of the class is static.
        super();   
    }
}
