/*
 * Reads JMS queue and topic settings from the gateway properties and builds one subscriber for
 * each numbered entry. The counts in "ig.jms.Queues" and "ig.jms.Topics" set how many indices are
 * read, from 1 up to that count. For each index, every method here checks the required keys,
 * decodes any stored password and security credentials with PSCipher, and constructs a
 * SubscriberQueue or SubscriberTopic. On the instance path, run calls startJMSListeningConnector,
 * which starts each subscriber and keeps it in queueList or topicList so that stopJMSConnector can
 * shut it down later. The two static getters build the same subscribers but neither start nor
 * track them. An entry with a missing required key or a failed decode is skipped.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.listeningconnector.jms.SubscriberQueue;
import com.drarirex.pt.integrationgateway.listeningconnector.jms.SubscriberTopic;

import java.util.ArrayList;
import java.util.List;

import javax.jms.JMSException;

import psft.pt8.pshttp.PSCipher;
import psft.pt8.pshttp.PSHttpFactory;

/**
 * As a Thread, run does all the startup on whichever thread calls it and then returns. Receiving
 * is left to the subscriber objects, which are started individually.
 */
public class JMSListeningConnector extends Thread
{  
    /**
     * Filled only by startQueueListener, and only with subscribers whose construction and start()
     * returned without an exception. stopJMSConnector reads it, so stopping before starting finds
     * an empty list.
     */
    ArrayList queueList = new ArrayList();
    /**
     * Filled only by startTopicListener, with the same rule as queueList, and also read by
     * stopJMSConnector.
     */
    ArrayList topicList = new ArrayList();   

    /**
     * Runs once when the class is loaded, so it always happens before any PSCipher.decodePassword
     * call in this class. The instance is discarded, so only the constructor's effects matter.
     */
    static
    {
        new PSHttpFactory();
    }
      
    public static void main(String[] args) 
    {        
        // main calls run directly rather than start, so on the command line the startup runs on
        // the main thread.
        JMSListeningConnector jmsListeningConector = new JMSListeningConnector();
        jmsListeningConector.run();
    }
    

   /**
    * The starting point when running the app as a thread.
    */
    public void run() 
    {
        startJMSListeningConnector();      
    }
    
    public void startJMSListeningConnector()
    { 
        System.out.println("startJMSListeningConnector : Started");
        
        // The mere presence of the count property selects queue startup. Its value must parse as
        // an int inside startQueueListener.
        if(IntegrationGatewayProperties.getIGProp("ig.jms.Queues") != null)
        {
            startQueueListener();
        }        

        // Topics are set up only after every queue entry has been processed.
        if(IntegrationGatewayProperties.getIGProp("ig.jms.Topics") != null)
        {
            startTopicListener();		
        }       
    }  
    
   /**
    * Returns the list of topic subscribers
    * @return the list of objects of SubscriberTopic class
    */
    public static List getTopicSubscriberList() 
    {
        // Starts empty and is returned empty when no topic count is configured, when the count is
        // zero or below, or when every entry is skipped.
        List subScriberTopicLst = new ArrayList();
        SubscriberTopic st = null;
        // Every subscriber built here gets the fixed string "False" for requestReply.
        String requestReply = "False";
        int topics = 0;
        
        if(IntegrationGatewayProperties.getIGProp("ig.jms.Topics") != null)
        {
            // For example, ig.jms.Topics=2 makes the loop read ig.jms.Topic1 and ig.jms.Topic2,
            // together with keys such as ig.jms.Topic1.Provider and ig.jms.Topic1.Url.
            topics = new Integer(IntegrationGatewayProperties.getIGProp("ig.jms.Topics")).intValue();
        }  
        
        // Indices are 1-based and contiguous, so an ig.jms.Topic3 entry is never read when the
        // count is 2.
        for (int i = 1; i <= topics; i++) 
        {		
            // The base key doubles as the topic-name key, and each optional setting appends a
            // dotted suffix to it.
            String suffix = "ig.jms.Topic" + i;
            String topicName,provider,jmsFactory,messageSelector,url,userName,userPassword,securityPrincipal,securityCredentials;

            // Only the name, Provider, JMSFactory and Url keys are required. MessageSelector,
            // User, Password, SecurityPrincipal and SecurityCredentials may be null and reach the
            // constructor as null.
            try 
            {
                // The assignment inside the argument sets the variable before validate checks it,
                // and the first null aborts the rest of this block for this index.
                validate("Topic", topicName = IntegrationGatewayProperties.getIGProp(suffix));  //topic name
                validate(suffix + "Provider", provider = IntegrationGatewayProperties.getIGProp(suffix + ".Provider")); //provider
                validate(suffix + "JMSFactory", jmsFactory = IntegrationGatewayProperties.getIGProp(suffix + ".JMSFactory")); //jmsFactory 
                messageSelector = IntegrationGatewayProperties.getIGProp(suffix + ".MessageSelector"); //messageSelector
                validate(suffix + "URL",url = IntegrationGatewayProperties.getIGProp(suffix + ".Url")); //url
                userName = IntegrationGatewayProperties.getIGProp(suffix + ".User"); // userName
                userPassword = IntegrationGatewayProperties.getIGProp(suffix + ".Password"); //userPassword
                securityPrincipal = IntegrationGatewayProperties.getIGProp(suffix + ".SecurityPrincipal"); //securityPrincipal
                securityCredentials = IntegrationGatewayProperties.getIGProp(suffix + ".SecurityCredentials"); //securityCredentials
                
                try
                {
                    // A password is decoded only when it is present. A decoding failure is logged
                    // under the topic name and rethrown as a GeneralFrameworkException.
                    if (userPassword != null)
                        userPassword = PSCipher.decodePassword(userPassword);
                }
                catch(Exception e) 
                {
                    String[] parms = { "Topic : " + topicName };
                    Logger.logError("JMSListeningConnector.startTopicListener(): Unable to decrypt the topic password", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    // The outer catch(Exception) below also catches this throw, so a bad password
                    // skips just this topic, and the loop continues with the next index.
                    throw new GeneralFrameworkException("JMSListeningConnector.startTopicListener():Unable to decrypt the topic password", new MessageCatalogEntry(10209, parms), e);
                }
                
                try
                {
                    // The security credentials get the same treatment as the password: they are
                    // decoded only when set, and a failure skips this entry.
                    if (securityCredentials != null)
                        securityCredentials = PSCipher.decodePassword(securityCredentials);
                }
                catch(Exception e) 
                {
                    String[] parms = { "Topic : " + topicName };
                    e.printStackTrace();
                    Logger.logError("JMSListeningConnector.startTopicListener(): Unable to decrypt the topic security credentials", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    throw new GeneralFrameworkException("JMSListeningConnector.startTopicListener():Unable to decrypt the security credentials", new MessageCatalogEntry(10209, parms), e);
                }
            } 
            catch (Exception e) 
            {
                //if we did not receive sufficient params to configure the jms connector
                //ignore and iterate(for multiple queues)
                continue;
            }

            // Construction is attempted only for entries that passed validation and decoding. Here
            // only a GeneralFrameworkException is caught and logged, whereas the queue getter
            // catches any Exception.
            try
            {
                // The loop index i is passed through, so each subscriber knows its 1-based
                // position in the configuration.
                st = new SubscriberTopic(provider, jmsFactory, topicName,
                        requestReply, messageSelector, url, userName,
                        userPassword, i, securityPrincipal, securityCredentials);
                // Here the thread name is set to the topic name. startTopicListener builds the
                // same object without calling setName.
                st.setName(topicName);
                subScriberTopicLst.add(st);
            } 
            catch(GeneralFrameworkException e) 
            {
                Logger.logError("JMSListeningConnector.startTopicListener() - SubscriberTopic could not be started for " + topicName, null, null, Logger.LANGUAGE_EXCEPTION, e);
            }
        }
        
        // The subscribers are returned unstarted, so starting and stopping them is up to the
        // caller.
        return subScriberTopicLst;
    }
    
    /**
     * Returns the list of Queue subscribers
     * @return the list of objects of SubscriberQueue
     */
    public static List getQueueListenerList()
    {
        // Mirrors getTopicSubscriberList for the ig.jms.QueueN keys and returns an empty list in
        // the same cases.
        List subScriberQueueLst = new ArrayList();
        String requestReply = "False";
        SubscriberQueue sq = null;
        int queues = 0;
        
        if(IntegrationGatewayProperties.getIGProp("ig.jms.Queues") != null)
        {
            // For example, ig.jms.Queues=3 makes the loop read ig.jms.Queue1 through ig.jms.Queue3
            // and their dotted sub-keys.
            queues = new Integer(IntegrationGatewayProperties.getIGProp("ig.jms.Queues")).intValue();
        }
        
        for (int i = 1; i <= queues; i++) 
        {
            String suffix = "ig.jms.Queue" + i;
            String queueName,provider,jmsFactory,messageSelector,url,userName,userPassword,securityPrincipal,securityCredentials;

            try 
            {
                // The required and optional keys are the same as for topics: the name, Provider,
                // JMSFactory and Url must be non-null.
                validate("Queue ", queueName = IntegrationGatewayProperties.getIGProp(suffix)); //queueName
                validate(suffix + "Provider", provider = IntegrationGatewayProperties.getIGProp(suffix + ".Provider")); //provider
                validate(suffix + "JMSFactory", jmsFactory = IntegrationGatewayProperties.getIGProp(suffix + ".JMSFactory"));//jmsFactory 
                messageSelector = IntegrationGatewayProperties.getIGProp(suffix + ".MessageSelector"); //messageSelector
                validate(suffix + "URL",url = IntegrationGatewayProperties.getIGProp(suffix + ".Url")); //url
                userName = IntegrationGatewayProperties.getIGProp(suffix + ".User"); //userName
                userPassword = IntegrationGatewayProperties.getIGProp(suffix + ".Password"); //userPassword
                securityPrincipal = IntegrationGatewayProperties.getIGProp(suffix + ".SecurityPrincipal"); //securityPrincipal
                securityCredentials = IntegrationGatewayProperties.getIGProp(suffix + ".SecurityCredentials"); //securityCredentials
                
                try
                {
                    // A decoding failure is logged and rethrown, then caught by the outer catch so
                    // that only this queue is skipped. Unlike the topic path, the
                    // MessageCatalogEntry carries no parameters.
                    if (userPassword != null)
                        userPassword = PSCipher.decodePassword(userPassword);
                }
                catch(Exception e) 
                {
                    Logger.logError("JMSListeningConnector.startTopicListener(): Unable to decrypt the queue password", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    throw new GeneralFrameworkException("JMSListeningConnector.startQueueListener():Unable to decrypt queue password", new MessageCatalogEntry(10209), e);
                }
               
                try
                {
                    if (securityCredentials != null)
                        securityCredentials = PSCipher.decodePassword(securityCredentials);
                }
                catch(Exception e) 
                {
                    Logger.logError("JMSListeningConnector.startTopicListener(): Unable to decrypt the queue security credentials", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    throw new GeneralFrameworkException("JMSListeningConnector.startQueueListener():Unable to decrypt queue security credentials", new MessageCatalogEntry(10209), e);
                }

            } 
            catch (Exception e) 
            {
                //if we did not receive sufficient params to configure the jms connector
                //ignore and iterate(for multiple queues)
                continue;
            }

            // Any Exception from construction or setName is logged with the queue name, and the
            // entry is left out of the returned list.
            try
            {
                sq = new SubscriberQueue(provider, jmsFactory, queueName,
                        requestReply, messageSelector, url, userName,
                        userPassword, i, securityPrincipal, securityCredentials);

                sq.setName(queueName);
                // The subscriber is added unstarted, so the caller must start it.
                subScriberQueueLst.add(sq);
            } 
            catch (Exception e) 
            {
                Logger.logError("JMSListemingConnector.startQueueListener() : Queue Listener could not be started for " 
                        + queueName, null, null, Logger.LANGUAGE_EXCEPTION, e);
            }
        }
        
        return subScriberQueueLst;
    }

    /**
     * Creates and starts the SubscriberQueue
     */
    private void startQueueListener() 
    {
        // No null check is needed here because the only caller checks that ig.jms.Queues is set,
        // but a non-numeric value makes the Integer constructor throw outside the loop's try
        // blocks.
        int queues = new Integer(IntegrationGatewayProperties.getIGProp("ig.jms.Queues")).intValue();
        String requestReply = "False";
        SubscriberQueue sq = null;

        for (int i = 1; i <= queues; i++) 
        {			
            String suffix = "ig.jms.Queue" + i;
            String queueName,provider,jmsFactory,messageSelector,url,userName,userPassword,securityPrincipal,securityCredentials;

            // Validation and decoding follow the getter's rules, and any failure among them skips
            // this index through the continue below.
            try 
            {
                validate("Queue ", queueName = IntegrationGatewayProperties.getIGProp(suffix)); //queue name
                validate(suffix + "Provider", provider = IntegrationGatewayProperties.getIGProp(suffix + ".Provider")); //provider
                validate(suffix + "JMSFactory", jmsFactory = IntegrationGatewayProperties.getIGProp(suffix + ".JMSFactory")); //jmsFactory 
                messageSelector = IntegrationGatewayProperties.getIGProp(suffix + ".MessageSelector"); //messageSelector
                validate(suffix + "URL",url = IntegrationGatewayProperties.getIGProp(suffix + ".Url")); //url
                userName = IntegrationGatewayProperties.getIGProp(suffix + ".User"); //userName
                userPassword = IntegrationGatewayProperties.getIGProp(suffix + ".Password"); //userPassword
                securityPrincipal = IntegrationGatewayProperties.getIGProp(suffix + ".SecurityPrincipal"); //securityPrincipal
                securityCredentials = IntegrationGatewayProperties.getIGProp(suffix + ".SecurityCredentials"); //securityCredentials
                
                try
                {
                    if (userPassword != null)
                        userPassword = PSCipher.decodePassword(userPassword);
                }
                catch(Exception e) 
                {
                    Logger.logError("JMSListeningConnector.startTopicListener(): Unable to decrypt the queue password", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    throw new GeneralFrameworkException("JMSListeningConnector.startQueueListener():Unable to decrypt queue password", new MessageCatalogEntry(10209), e);
                }
               
                try
                {
                    if (securityCredentials != null)
                        securityCredentials = PSCipher.decodePassword(securityCredentials);
                }
                catch(Exception e) 
                {
                    Logger.logError("JMSListeningConnector.startTopicListener(): Unable to decrypt the queue security credentials", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    throw new GeneralFrameworkException("JMSListeningConnector.startQueueListener():Unable to decrypt queue security credentials", new MessageCatalogEntry(10209), e);
                }

            } 
            catch (Exception e) 
            {
                //if we did not receive sufficient params to configure the jms connector
                //ignore and iterate(for multiple queues)
                continue;
            }

            try
            {
                // If the constructor or start() throws, the exception is logged and the subscriber
                // never reaches queueList, so stopJMSConnector will not see it.
                sq = new SubscriberQueue(provider, jmsFactory, queueName,
                        requestReply, messageSelector, url, userName,
                        userPassword, i, securityPrincipal, securityCredentials);
                // start is called before setName, so the thread name changes to the queue name
                // only after the thread has started.
                sq.start();     
                sq.setName(queueName);
                // Only subscribers whose start call returned normally are tracked for a later
                // shutdown.
                queueList.add(sq);
            } 
            catch (Exception e) 
            {
                Logger.logError("JMSListemingConnector.startQueueListener() : Queue Listener could not be started for " 
                        + queueName, null, null, Logger.LANGUAGE_EXCEPTION, e);
            }
        }
    }

    /**
     * Creates and starts the SubscriberTopic
     */
    private void startTopicListener() 
    {
        // Like startQueueListener, this relies on startJMSListeningConnector having checked that
        // the topic count property is set.
        int topics = new Integer(IntegrationGatewayProperties.getIGProp("ig.jms.Topics")).intValue();
        String requestReply = "False";
        SubscriberTopic st = null;

        for (int i = 1; i <= topics; i++) 
        {		
            String suffix = "ig.jms.Topic" + i;
            String topicName,provider,jmsFactory,messageSelector,url,userName,userPassword,securityPrincipal,securityCredentials;

            try 
            {
                // An index with a missing required key or a failed decode is skipped, as in
                // getTopicSubscriberList.
                validate("Topic", topicName = IntegrationGatewayProperties.getIGProp(suffix));  //topic name
                validate(suffix + "Provider", provider = IntegrationGatewayProperties.getIGProp(suffix + ".Provider")); //provider
                validate(suffix + "JMSFactory", jmsFactory = IntegrationGatewayProperties.getIGProp(suffix + ".JMSFactory")); //jmsFactory 
                messageSelector = IntegrationGatewayProperties.getIGProp(suffix + ".MessageSelector"); //messageSelector
                validate(suffix + "URL",url = IntegrationGatewayProperties.getIGProp(suffix + ".Url")); //url
                userName = IntegrationGatewayProperties.getIGProp(suffix + ".User"); // userName
                userPassword = IntegrationGatewayProperties.getIGProp(suffix + ".Password"); //userPassword
                securityPrincipal = IntegrationGatewayProperties.getIGProp(suffix + ".SecurityPrincipal"); //securityPrincipal
                securityCredentials = IntegrationGatewayProperties.getIGProp(suffix + ".SecurityCredentials"); //securityCredentials
                
                try
                {
                    if (userPassword != null)
                        userPassword = PSCipher.decodePassword(userPassword);
                }
                catch(Exception e) 
                {
                    String[] parms = { "Topic : " + topicName };
                    Logger.logError("JMSListeningConnector.startTopicListener(): Unable to decrypt the topic password", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    throw new GeneralFrameworkException("JMSListeningConnector.startTopicListener():Unable to decrypt the topic password", new MessageCatalogEntry(10209, parms), e);
                }
                
                try
                {
                    if (securityCredentials != null)
                        securityCredentials = PSCipher.decodePassword(securityCredentials);
                }
                catch(Exception e) 
                {
                    String[] parms = { "Topic : " + topicName };
                    e.printStackTrace();
                    Logger.logError("JMSListeningConnector.startTopicListener(): Unable to decrypt the topic security credentials", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    throw new GeneralFrameworkException("JMSListeningConnector.startTopicListener():Unable to decrypt the security credentials", new MessageCatalogEntry(10209, parms), e);
                }
            } 
            catch (Exception e) 
            {
                //if we did not receive sufficient params to configure the jms connector
                //ignore and iterate(for multiple queues)
                continue;
            }

            // Only a GeneralFrameworkException is caught here, so any other exception from the
            // constructor or from start() leaves this method and ends the loop, and later topic
            // indices are not processed.
            try
            {
                st = new SubscriberTopic(provider, jmsFactory, topicName,
                        requestReply, messageSelector, url, userName,
                        userPassword, i, securityPrincipal, securityCredentials);
                // The topic subscriber is started without a setName call, so its thread keeps its
                // default name.
                st.start();     
                // Only after start() returns is the subscriber recorded in topicList for a later
                // shutdown.
                topicList.add(st);
            } 
            catch(GeneralFrameworkException e) 
            {
                Logger.logError("JMSListeningConnector.startTopicListener() - SubscriberTopic could not be started for " 
                        + topicName, null, null, Logger.LANGUAGE_EXCEPTION, e);
            }
        }
    }
        
   /**
    * Checks if the value for the configuration parameter is null
    * @param label - name of the parameter
    * @param value - value of the parameter
    * @throws Exception 
    */
    public static void validate(String label, String value) throws Exception
    {
        // Only null is rejected, so an empty string passes, and the logged message and the thrown
        // message both name the label passed in.
        if (value == null) 
        {
            Logger.logError("JMSListeningConnector. The " + label + " is invalid",null, null, Logger.LANGUAGE_EXCEPTION, null);
            throw new Exception("The " + label + " is invalid");
        }
    }
    
   /**
    * Stops the JMSConnector.
    * @throws JMSException 
    */
    void stopJMSConnector() throws JMSException
    {
        System.out.println("stopJMSConnector : Started");
        
        // Topics are shut down before queues. A JMSException from any shutDown call leaves this
        // method at once, so the subscribers later in either list are not shut down.
        for(int i = 0;i < topicList.size();i++)
        {
            SubscriberTopic temp = (SubscriberTopic)topicList.get(i);
            temp.shutDown();
        }
        
        for(int i = 0;i < queueList.size();i++)
        {
            // The lists are raw, so the casts rely on startQueueListener adding only
            // SubscriberQueue objects to queueList and startTopicListener adding only
            // SubscriberTopic objects to topicList.
            SubscriberQueue temp = (SubscriberQueue)queueList.get(i);
            temp.shutDown();
        }
        
        System.out.println("stopJMSConnector : Stopped");
    }
}
