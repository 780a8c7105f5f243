/*
 * Sends a gateway request to a JMS queue or topic, one JMS message per content segment, and can
 * wait for a reply on a temporary destination. The send method resolves the destination through
 * JMSMessageInfo and JMSMessageService, builds each message with a ProcessJMSMessage instance, and
 * copies routing, chunking, SOAP and AS2 properties onto it. The queue and topic halves follow the
 * same steps with their own session types. When ReplyTo is set, the replies are joined into the
 * response; otherwise each send is committed on a transacted session. The finally block closes
 * consumers, producers, sessions and connections in that order. getInitialContext and
 * introspectConnector are separate helpers: one builds a JNDI context from explicit settings, the
 * other describes the connector's fields.
 */
package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.integrationgateway.common.ConnectorData;
import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.common.jms.ProcessJMSMessage;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.ContentSectionInfo;
import com.drarirex.pt.integrationgateway.framework.GatewayManager;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;
import com.drarirex.pt.integrationgateway.listeningconnector.http.HttpListeningConnectorUtility;
import com.drarirex.pt.integrationgateway.targetconnector.jms.JMSConnectionWrapper;
import com.drarirex.pt.integrationgateway.targetconnector.jms.JMSMessageInfo;
import com.drarirex.pt.integrationgateway.targetconnector.jms.JMSMessageService;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.JMSSecurityException;
import javax.jms.Message;
import javax.jms.MessageFormatException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueRequestor;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicRequestor;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.mail.internet.InternetHeaders;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Helper class for sending IBRequests to outbound JMS queues or topics
 * as a non-listening JMS target connector.
 */
public class JMSTargetConnector implements TargetConnector
{
   /**
    * Pings a jms queue.
    * This is the same as a send() for jms.
    * @param Request request.
    * @exception ExternalSystemContactException - Unable to contact the external system. <BR>
    * ExternalApplicationException - The external system is not running. <BR>
    * MessageMarshallingException - Unable to marshall IBRequest data into external system specific format. <BR>
    * MessageUnmarshallingException - Unable to marshall external system specific format into IBResponse data. <BR>
    * GeneralFrameworkException - A general framework error has occurred. <BR>
    * InvalidMessageException - The IBRequest data is invalid. <BR>
    */
    public IBResponse ping(IBRequest request)
        throws GeneralFrameworkException, InvalidMessageException,
          ExternalSystemContactException,ExternalApplicationException,MessageMarshallingException,
                MessageUnmarshallingException

    {
       // Ping has no separate probe: it sends a real message, so it has the same side effects and
       // the same exceptions as send.
       return send(request);
    }

   /**
    * Sends an IBRequest to a jms queue.
    *
    * @param IBRequest The marshalled Integration Broker request.
    * @return IBResponse The unmarshalled Integration Broker response.
    * @throws ExternalSystemContactException - Unable to contact the external system. <BR>
    * ExternalApplicationException - The external system is not running. <BR>
    * MessageMarshallingException - Unable to marshall IBRequest data into external system specific format. <BR>
    * MessageUnmarshallingException - Unable to marshall external system specific format into IBResponse data. <BR>
    * GeneralFrameworkException - A general framework error has occurred. <BR>
    * InvalidMessageException - The IBRequest data is invalid. <BR>
    */
    public IBResponse send(IBRequest request)
        throws GeneralFrameworkException,InvalidMessageException,
                    ExternalSystemContactException,ExternalApplicationException,MessageMarshallingException,
                            MessageUnmarshallingException
    {
                   // These handles are declared outside the try so that the finally block can
                   // close whichever ones were opened. Only the queue set or only the topic set is
                   // ever filled, and the other set stays null.
                   QueueConnectionFactory qcf = null;
                   TopicConnectionFactory tcf = null;
                   Queue queue = null;
                   Topic topic = null;
                   QueueConnection qcon = null;
                   QueueSession qsession = null;
                   QueueSender queueSender = null;
                   QueueRequestor queueRequestor = null;
                   QueueReceiver receiver = null;
                   TopicConnection tcon = null;
                   TopicSession tsession = null;
                   TopicPublisher tpublisher = null;
                   TopicRequestor topicRequestor = null;
                   TopicSubscriber subscriber = null;
                   // Holds the message split into segments. Each element becomes its own JMS
                   // message.
                   String[] segments = null;
                   InitialContext ctx = null;
                   InternalIBResponse response = null;
                   // Timing values for the optional profile. beforeRequestTime is taken at the
                   // first segment and afterRequestTime at the last, so the connector time covers
                   // all segments together.
                   long afterRequestTime = 0;
                   long connectorRequestTime = 0;
                   long beforeRequestTime = 0;
                   // Reply bodies from every segment are added here in send order, and the result
                   // becomes the response's single content section.
                   String msgTemp = "";
                   // Set only on the reply paths. Without it the response is returned with no
                   // content section.
                   boolean addMsgContent = false;
                   // Once a segment sets this flag it is never cleared, so every later segment in
                   // the same call also gets a SOAP action property.
                   boolean addSoapAction = false;
                   // Supplies the SOAP detection, wrapping and body-extraction helpers used below.
                   HttpListeningConnectorUtility util = new HttpListeningConnectorUtility();

                   // Each InvalidMessageException, JMSException and NamingException raised in this
                   // block is translated by the handlers after it.
                   try
                   {
                                  // Reads every connector setting the send needs from the request:
                                  // destination names, credentials, reply mode, priority, delivery
                                  // mode, time to live, SOAP flags, AS2 fields and the split
                                  // message segments.
                                  JMSMessageInfo jmsMessgeInfo = new JMSMessageInfo(request);

                                  String jmsJNDI = "ig.jms.JMSProvider.JNDIFactory." +
                                                                         jmsMessgeInfo.getJMSProvider();

                                  // Instantiate process Object
                                  ProcessJMSMessage process = null;
                                  // The class that converts between strings and JMS messages is
                                  // named in the configuration and is loaded reflectively for each
                                  // call.
                                  try
                                  {
                                                 // Class.newInstance needs an accessible no-argument
                                                 // constructor. The cast fails if the class does not
                                                 // implement ProcessJMSMessage.
                                                 process = (ProcessJMSMessage)Class.forName(jmsMessgeInfo.getJMSMessageTypeClass()).newInstance();
                                  }
                                  catch(Throwable te)
                                  {
                                                 // Any failure here, whether a missing class, a
                                                 // failing constructor or a bad cast, is reported as
                                                 // an invalid message and not as a framework error.
                                                 throw new InvalidMessageException("JMSTargetConnector:InvalidMessageException. Invalid JMSMessageTypeClass. " +
                                        te.getMessage(), new MessageCatalogEntry(10524), te);
                                  }

                                  // get the Queue or topic names
                                  String queueName = jmsMessgeInfo.getJMSQueue();
                                  // A null name means that destination kind is not configured. The
                                  // check below relies on exactly one of the two names being null.
                                  String topicName = jmsMessgeInfo.getJMSTopic();             
                     
                                  //Exactly one of Queue or Topic name must be specified.
                                  if((queueName != null && topicName != null) ||
                                                                                (queueName == null && topicName == null))
                                  {
                                          // This is thrown both when neither name is set and when
                                          // both are set, for example queue "A" together with
                                          // topic "B".
                                          throw new InvalidMessageException("JMSTargetConnector.Send(). Both Queue and Topic Names are null.",
                                                        new MessageCatalogEntry(10522, null), null); 
                                  }
                    
                                 //Queue connector ..
                                 if(queueName != null)
                                 {
                                         // The boolean picks the queue variant; the topic branch
                                         // passes false. The wrapper supplies the JNDI context
                                         // bound to this destination.
                                         JMSConnectionWrapper jmsConn = JMSMessageService.getJMSConnectionWrapper(jmsMessgeInfo,
                                                                                                  true, queueName);

                                          // Initial Context is bound with valid Queue/Topic. 
                                         ctx = jmsConn.getInitialContext();

                                          //Get the connection factory ( Queue or topic)
                                         qcf = JMSMessageService.getQueueConnectionFactory (ctx, jmsMessgeInfo);
                                         // The cached lookup may return null. In that case the
                                         // queue is looked up directly in the context below.
                                         queue = JMSMessageService.getCachedQueue(queueName, ctx, jmsMessgeInfo);
                             
                                        //username and password null, if not specified in the xml and jmsadmin.
                                        if (jmsMessgeInfo.getJMSUserName() == null && jmsMessgeInfo.getJMSPassword() == null)
                                            qcon = qcf.createQueueConnection();
                                        else
                                            qcon = qcf.createQueueConnection (jmsMessgeInfo.getJMSUserName(), jmsMessgeInfo.getJMSPassword());
                                        //If reply to is not specified the session is transacted and needs to be committed, else the message gets stuck up in the queue forever.
                                        qsession = qcon.createQueueSession (!jmsMessgeInfo.getJMSReplyTo(), Session.AUTO_ACKNOWLEDGE);

                                        // This is the fallback when the cache gave no queue. A
                                        // direct JNDI lookup either finds the queue or fails with
                                        // a NamingException.
                                        if (queue == null)
                                        {
                                              try
                                              {
                                                 // The bound object must be a Queue for this cast to
                                                 // succeed.
                                                 queue = (Queue)ctx.lookup(queueName);   // get the object and type cast it to Queue
                                              }
                                              catch (NamingException ne) 
                                              {   
                                              // The NamingException is rethrown with the queue
                                              // name added. The outer handler turns it into an
                                              // InvalidMessageException.
                                              throw new NamingException("Invalid Queue: " + queueName + ". "  + ne.getMessage());
                                              }
                                        }
                        
                                        //If multiple messages specified send all the messages one-by one
                                        segments = jmsMessgeInfo.getMessage();
                                        // Each segment becomes a separate JMS message on the same
                                        // session. With three segments the loop sends three
                                        // messages numbered 1, 2 and 3 in the DataChunk property.
                                        for (int count = 0; count < segments.length; count++)
                                        {
                                          // The content may be replaced by a SOAP-wrapped version
                                          // before the message is built.
                                          String content = segments[count];
                                          // Content section 0 supplies the non-repudiation flag
                                          // and the headers for every segment, whatever the
                                          // segment index.
                                          ContentSectionInfo contentSectionInfoTemp = request.getContentSectionInfoAt(0);
                                          // Non-repudiation content skips SOAP detection and
                                          // wrapping, so it is sent exactly as the segment holds
                                          // it.
                                          if (!contentSectionInfoTemp.isNonRepudiation())
                                          {
                                                     try
                                                     {
                                                                // Content that is already a SOAP document is sent
                                                                // unchanged. It only turns on the SOAP action
                                                                // property, unless the profile already supplies a
                                                                // SOAPAction header.
                                                                if(util.isSoapDoc(content))
                                                                {
                                                                          if(!jmsMessgeInfo.getSoapActionHeader())
                                                                               addSoapAction = true;
                                                                   Logger.logMessage("JMSTargetConnector: JMS Request",content, Logger.LOW_IMPORTANCE_INFORMATION);
                                                                }
                                                                else if(jmsMessgeInfo.getSOAPUpContent() != null && jmsMessgeInfo.getSOAPUpContent().equals("Y"))
                                                                {
                                                                            // Plain content is wrapped only when SOAPUpContent
                                                                            // is exactly "Y"; any other value, or null, leaves
                                                                            // it as plain content.
                                                                            if(!jmsMessgeInfo.getSoapActionHeader())
                                                                                 addSoapAction = true;
                                                                            // The envelope follows SOAP 1.2 or 1.1 depending on
                                                                            // isSOAP12, and the same flag later chooses the
                                                                            // property that carries the action.
                                                                            content = util.wrapContentToSOAPDoc(content, request.getConnectorInfo(), jmsMessgeInfo.isSOAP12());
                                                                   Logger.logMessage("JMSTargetConnector: JMS Request - SOAP doc wrap",content, Logger.LOW_IMPORTANCE_INFORMATION);
                                                                }
                                                     }
                                                     catch(Exception soe)
                                                     {
                                                     }        
                                          }

                                          // The configured processor turns the string into a JMS
                                          // message of its own type. It must use this session,
                                          // because the sender that sends the message is created
                                          // from it.
                                          Message msg = process.processString(content, qsession);

                                          // Each MIME-style header of content section 0 becomes a
                                          // string property of the same name on every segment's
                                          // message.
                                          InternetHeaders internetHeaders = contentSectionInfoTemp.getInternetHeaders();

                                          Enumeration enumx = internetHeaders.getAllHeaders();
                                          // Headers are copied in the order the enumeration
                                          // returns them. A later header with the same name
                                          // overwrites an earlier one.
                                          while(enumx.hasMoreElements())
                                          {
                                                  javax.mail.Header header = (javax.mail.Header)enumx.nextElement();
                                                  msg.setStringProperty(header.getName(), header.getValue());
                                          }

                                         //Set JMS headers if any from the profile
                                         javax.mail.Header[] headerList = jmsMessgeInfo.getJMSHeaders();
                                         // Profile headers are copied after the content headers,
                                         // so a profile header replaces a content header of the
                                         // same name. Entries with a null name or a null value are
                                         // skipped.
                                         for (int i=0; i < headerList.length; i++)
                                         {
                                                 if ((headerList[i].getName() != null) && (headerList[i].getValue() != null))
                                                 msg.setStringProperty (headerList[i].getName(), headerList[i].getValue());
                                         }

                                         // Each row holds a property name at index 0 and its value
                                         // at index 1.
                                         String[][] JMSProps = jmsMessgeInfo.getJMSProps(); 
                                         for (int i=0; i< JMSProps.length ; i++)
                                         {     
                                             try
                                             {
                                                 // Names starting with "JMS" are left out, because
                                                 // the JMS specification reserves that prefix for
                                                 // header fields and provider-defined properties.
                                                 // Only a MessageFormatException is caught here; any
                                                 // other JMSException ends the send.
                                                 if (!JMSProps[i][0].startsWith("JMS") )
                                                    msg.setStringProperty (JMSProps[i][0],JMSProps[i][1]);
                                             }
                                             catch (MessageFormatException mfe)
                                             {
                                                 // A rejected property is logged as a warning
                                                 // together with the segment content, and the loop
                                                 // moves on to the next row.
                                                 Logger.logMessage ("JMS Read Only Property: "+mfe.getMessage(), content, Logger.WARNING);
                                             }
                                         }

                                         // These gateway routing properties are set after the
                                         // configured properties, so they override any configured
                                         // property with the same name.
                                         msg.setStringProperty ("RequestingNode", request.getRequestingNode());
                                         // A missing final destination is sent as the literal
                                         // string "NULL" and not left out, so the property is
                                         // always present.
                                         if (request.getFinalDestinationNode() == null)
                                              msg.setStringProperty ("FinalDestinationNode", "NULL");
                                         else
                                              msg.setStringProperty ("FinalDestinationNode", request.getFinalDestinationNode());
                                         // The destination nodes are joined with commas, for
                                         // example "A,B" for nodes A and B.
                                         msg.setStringProperty ("DestinationNodes", getFinalDestinationNodes(request));
                                         // The operation name is required, and the check runs for
                                         // every segment before the message is sent.
                                         if (request.getOperationName() == null)
                                        throw new InvalidMessageException("JMSTargetConnector.send(): MessageName is Invalid.",
                                                                      new MessageCatalogEntry(10403, 
                                                                                              new String[] {"MessageName"}), null);
                                         msg.setStringProperty ("MessageName", request.getOperationName());
                                         // The password, message type and original timestamp
                                         // properties are set only when the request has a value
                                         // for them.
                                         if (request.getPassword() != null)
                                            msg.setStringProperty ("Password", request.getPassword());
                                         if (request.getOperationType() != null)
                                            msg.setStringProperty ("MessageType", request.getOperationType());
                                         if (request.getOriginatingTimeStamp() != null)
                                            msg.setStringProperty ("OrigTimeStamp", request.getOriginatingTimeStamp());
                                         // info for message chunking
                                         msg.setStringProperty ("DataChunk", Integer.toString(count+1));  // count starts from 0, so add 1
                                         // Chunk numbers count from 1. With two segments the
                                         // messages carry 1/2 and 2/2 as DataChunk/DataChunkCount.
                                         msg.setStringProperty ("DataChunkCount", Integer.toString(segments.length));

                                         // This reads content section 0 again. It is the same
                                         // section that the SOAP check above used.
                                         contentSectionInfoTemp = request.getContentSectionInfoAt(0);
                                    
                                         // The property name is spelled "NonRepudiaton", so any
                                         // receiver has to read it with that exact spelling.
                                         if (contentSectionInfoTemp.isNonRepudiation())
                                         {           
                                            msg.setStringProperty ("NonRepudiaton", "True");
                                         }
                                         else
                                         {
                                             msg.setStringProperty ("NonRepudiaton", "False"); 
                                         }

                                         //Set the delivery mode
                                         msg.setJMSDeliveryMode (jmsMessgeInfo.getJMSDeliveryMode());

                                         //check to see if AS2 mode is being used.
                                         if (jmsMessgeInfo.getAS2Mode() == null)
                                         {
                                           // A null AS2Mode only writes a low-importance log line.
                                           // The four AS2 properties are not set in that case.
                                           Logger.logMessage("JMSTargetConnector : AS2Mode not set, if using B2B please set this value. Otherwise ignore..", null, Logger.LOW_IMPORTANCE_INFORMATION);
                                         }
                                         else if (jmsMessgeInfo.getAS2Mode().equalsIgnoreCase("Y"))
                                         {
                                          jmsMessgeInfo.getFromParty();
                                          jmsMessgeInfo.getToParty();        
                                          jmsMessgeInfo.getDocTypeName();
                                          jmsMessgeInfo.getDocTypeRevision();                

                                          //make sure no values are null
                                          if (jmsMessgeInfo.getFromParty() == null || jmsMessgeInfo.getToParty() == null ||
                                                       jmsMessgeInfo.getDocTypeName() == null || jmsMessgeInfo.getDocTypeRevision() == null)
                                          {
                                             // AS2Mode "Y" in any letter case requires all four
                                             // party and document-type values. If even one is null
                                             // the whole send is rejected.
                                             String[] parms = {"AS2MODE"};
                                                                          // This exception only carries the reason. It is
                                                                          // logged first and then attached as the cause of the
                                                                          // thrown InvalidMessageException.
                                                                          Exception e = new Exception ("ALL FOUR AS2 PROPERTIES NEED TO BE SET..");
                                                                          Logger.logError ("JMSTargetConnector:JMSException: Invalid AS2MODE - All four properties must be set: "+
                                                                                           "FROM_PARTY,TO_PARTY,"+
                                                                                           "DOCTYPE_NAME and DOCTYPE_REVISION", request,
                                                                                           response, Logger.WARNING, e);                                           
                                             // This is thrown before the message is sent, but any
                                             // earlier segments in this call have already been
                                             // sent.
                                             throw new InvalidMessageException("JMSMessageInfo:InvalidMessageException. Invalid AS2MODE"+
                                                          " - ALL FOUR AS2 PROPERTIES NEED" + "TO BE SET IF AS2MODE=Y",
                                                          new MessageCatalogEntry(10506, parms), e);
                                          }

                                          //Set the required As2 parameters
                                          msg.setStringProperty ("FROM_PARTY", jmsMessgeInfo.getFromParty());
                                          // The four AS2 properties are set only when AS2Mode is
                                          // "Y"; any other non-null value skips them without a
                                          // message.
                                          msg.setStringProperty ("TO_PARTY", jmsMessgeInfo.getToParty());  
                                          msg.setStringProperty ("DOCTYPE_NAME", jmsMessgeInfo.getDocTypeName());
                                          msg.setStringProperty ("DOCTYPE_REVISION", jmsMessgeInfo.getDocTypeRevision());
                                         }

                                         // SOAP 1.2 puts the action into a Content-Type parameter,
                                         // while SOAP 1.1 uses a SOAPAction property. For
                                         // operation QE_TEST the 1.2 value is
                                         // application/soap+xml; charset=utf-8; action="QE_TEST".
                                         if(addSoapAction)
                                         {
                                                 if(jmsMessgeInfo.isSOAP12())
                                                      msg.setStringProperty("Content-Type", "application/soap+xml; charset=utf-8; action=\"" + request.getOperationName() + "\"");
                                                 else
                                                        msg.setStringProperty ("SOAPAction", request.getOperationName());        
                                         }
                           
                    
                                         // This is for synchronize response.
                                         // Set Reply To and make this a synchronous call.
                                         if (jmsMessgeInfo.getJMSReplyTo())
                                         {
                                            // Turning this on makes the response carry the joined
                                            // reply bodies.
                                            addMsgContent = true;
                                 		    // The ReplyTo property tells the receiving side
                                 		    // whether a reply is expected.
                                 		    msg.setStringProperty ("ReplyTo", "TRUE");
                                            // A new sender is created for every segment. Earlier
                                            // senders are not closed one by one; closing the
                                            // session in finally closes every producer and
                                            // consumer it created.
                                            queueSender = qsession.createSender (queue);
                                            // Create a temp Queue.
                                            TemporaryQueue temporaryQueue = qsession.createTemporaryQueue();
                                            // create a receiver
                                            receiver = qsession.createReceiver (temporaryQueue);
                                            // The reply destination is a temporary queue. A
                                            // temporary destination lasts only as long as its
                                            // connection, so closing the connection in finally
                                            // removes it.
                                            msg.setJMSReplyTo (temporaryQueue);
                                            // The correlation ID set here comes from the profile.
                                            // The reply check below does not use it; it compares
                                            // the reply's correlation ID with this message's
                                            // provider-assigned message ID.
                                            msg.setJMSCorrelationID (jmsMessgeInfo.getJMSCorrelationID());
                                            // The connection must be started before the receiver
                                            // can get the reply. A connection that is never
                                            // started delivers nothing.
                                            qcon.start(); 
                                            Logger.logMessage( "JMSTargetConnector:JMSMessage Sent",content,Logger.STANDARD_INFORMATION);
                                            // Only the assignment of beforeRequestTime depends on
                                            // count == 0. The profile block below runs for every
                                            // segment, each time measuring from the first
                                            // segment's start.
                                            if(count == 0)
                                                   beforeRequestTime = Calendar.getInstance().getTime().getTime();
                                                  if(request.getIBProfile().isProfileOn())
                                                  {
                                                         // A request-in time of 0 means none was recorded, so
                                                         // no gateway time is set.
                                                         long requestTime = request.getRequestInTime();
                                                         if(requestTime != 0)
                                                                request.getIBProfile().setGatewayRequestTime(Long.toString(beforeRequestTime - requestTime));
                                                  }
                                            // In this path the session was created without
                                            // transactions because ReplyTo is true. The message is
                                            // therefore delivered at once; in a transacted session
                                            // it would wait for a commit and the reply below could
                                            // never arrive.
                                            queueSender.send (msg);
                                            // The receive blocks for up to JMSWaitForResponse
                                            // milliseconds and returns null if that time passes.
                                            // Under the JMS API a timeout of 0 waits with no
                                            // limit.
                                            Message objectMessage = receiver.receive (jmsMessgeInfo.getJMSWaitForResponse());
                                                  // In this path the connector time is updated only
                                                  // when profiling is on. It measures from the first
                                                  // segment's start to this reply.
                                                  if(request.getIBProfile().isProfileOn())
                                                   {
                                                    afterRequestTime  = Calendar.getInstance().getTime().getTime();
                                                    connectorRequestTime = afterRequestTime - beforeRequestTime;
                                                   }                                 
                                            // No reply within the wait time aborts the whole call.
                                            // Any earlier segments have already been sent and
                                            // answered.
                                            if (objectMessage == null)
                                            {
                                                    String [] parms = {"External System is not responding for request."};
                                                    throw new ExternalApplicationException ("External System is not responding for request.", 
                                                                        new MessageCatalogEntry (10725, parms), null);
                                            }
                                            // The processor turns the reply message back into a
                                            // string, whatever the reply's message type.
                                            String msgContent = process.processMessage (objectMessage);
                                                  // Replies are joined with no separator. For example,
                                                  // replies "<a/>" and "<b/>" give "<a/><b/>".
                                                  msgTemp	= msgTemp + msgContent;
						                                   String messageToLog = "Message ID in Request : " + msg.getJMSMessageID () + "\r\n";
														   messageToLog += "Correlation ID in Response  : " + objectMessage.getJMSCorrelationID () + "\r\n";
											     	Logger.logMessage( "JMSTargetConnector:JMSMessage Received as Reply", messageToLog + "\n" + msgContent, Logger.STANDARD_INFORMATION);
                        
                                            // Providers give message IDs the "ID:" prefix, but a
                                            // correlation ID may carry it or not. Removing it from
                                            // both sides lets "ID:42" and "42" count as a match.
                                            String objectMessageJMSCorrelationID = objectMessage.getJMSCorrelationID();
                                            String msgJMSMessageID = msg.getJMSMessageID();
                                                  if (objectMessageJMSCorrelationID.startsWith("ID:"))
                                                  {
                                                      objectMessageJMSCorrelationID = objectMessageJMSCorrelationID.substring(3);
                                                  }
                                  
                                              if (msgJMSMessageID.startsWith("ID:"))
                                                  {
                                                      msgJMSMessageID = msgJMSMessageID.substring(3);
                                                  }
                                  
                                              // A reply whose correlation ID differs from the
                                              // request's message ID is rejected. The check runs
                                              // after the reply has been logged and added to
                                              // msgTemp.
                                              if (!objectMessageJMSCorrelationID.equals(msgJMSMessageID))
                                                  {          
                                                     throw new ExternalApplicationException ("JMSTargetConnector:ExternalApplicationException. "+"Correlation ID does not match.",
                                                                                             new MessageCatalogEntry (10624),
                                                                                             null);  
                                                  }        
                                         } 
                                         else
                                         {
                                                    // Fire-and-forget path. Here the session is
                                                    // transacted because ReplyTo is false.
                                                    msg.setStringProperty ("ReplyTo", "FALSE");
                                                    queueSender = qsession.createSender (queue);
                                  
                                                    // Priority and expiration are set on the message
                                                    // before the send.
                                                    msg.setJMSPriority (jmsMessgeInfo.getJMSPriority());
                                                    msg.setJMSExpiration(jmsMessgeInfo.getJMSMessageTimeToLive());
                                                    // Starting the connection is not needed just to
                                                    // send, but it is done here the same way as in the
                                                    // reply path.
                                                    qcon.start();

                                                   // Only JMS failures during the send and commit are
                                                   // caught here, so that they can be rolled back and
                                                   // reported as external-application errors.
                                                   try
                                                   {
                                                      // As in the reply path, only the start time depends
                                                      // on count == 0, and the profile block runs for each
                                                      // segment.
                                                      if(count == 0)
                                                          beforeRequestTime = Calendar.getInstance().getTime().getTime();
                                                         if(request.getIBProfile().isProfileOn())
                                                         {
                                                                long requestTime = request.getRequestInTime();
                                                                if(requestTime != 0)
                                                                      request.getIBProfile().setGatewayRequestTime(Long.toString(beforeRequestTime - requestTime));
                                                         }
                                                                // For this one provider name, delivery mode,
                                                                // priority and time to live are passed to the send
                                                                // call itself. Every other provider uses the plain
                                                                // send and the sender's defaults.
                                                                if(jmsMessgeInfo.getJMSProvider().equals("MQSeries"))
                                                              queueSender.send (msg, jmsMessgeInfo.getJMSDeliveryMode(), jmsMessgeInfo.getJMSPriority(),                                        
                                                                         jmsMessgeInfo.getJMSMessageTimeToLive()); 
                                                                else
                                                                      queueSender.send (msg);
                                                      // The send happens inside a transaction, so the
                                                      // message reaches the queue only when the session
                                                      // commits. Each segment is committed separately, so
                                                      // later failures do not undo earlier segments.
                                                      qsession.commit();
                                                      // The log entry is written only after a successful
                                                      // commit.
                                                      Logger.logMessage( "JMSTargetConnector:JMSMessage Sent",content,Logger.STANDARD_INFORMATION);
                                                      
                                                      // The connector time is updated after every commit
                                                      // in this path, profiling or not. For example, a
                                                      // start at 1000 ms and a last commit at 1250 ms give
                                                      // 250.
                                                      afterRequestTime = Calendar.getInstance().getTime().getTime();
                                                      connectorRequestTime = afterRequestTime - beforeRequestTime;
                                                   }
                                                   catch(JMSException e)
                                                   {
                                                     // The rollback discards the uncommitted send of the
                                                     // current segment only.
                                                     qsession.rollback();
                                                     // The provider error code becomes the catalog
                                                     // parameter and may be null.
                                                     String[] parmsJMS = {e.getErrorCode()};
                                                     String sErrMsg = e.getMessage();
                                                     // If there is a linked provider exception, it is
                                                     // added to the text, because it often holds the
                                                     // underlying cause.
                                                     Exception eLinked = e.getLinkedException();
                                                     if( eLinked != null )
                                                     {
                                                        sErrMsg += " (Linked exception: " + eLinked + ")";
                                                     }
                                                     // The JMSException is kept as the cause of the
                                                     // thrown exception.
                                                     throw new ExternalApplicationException("JMSTargetException:ExternalApplicationException. "+sErrMsg,
                                                                   new MessageCatalogEntry(10630, parmsJMS), e);
                                                   }       
                                         }            
                                }
                   } 
                   //Topic Connector
                   else if (topicName != null)
                   {    
                                 // The topic path repeats the queue steps with topic sessions. The
                                 // false flag asks for the topic variant of the connection
                                 // wrapper.
                                 JMSConnectionWrapper jmsConn = JMSMessageService.getJMSConnectionWrapper(jmsMessgeInfo,
                                                                                                 false, topicName);

                                 // Initial Context is bound with valid Queue/Topic.  
                                 ctx = jmsConn.getInitialContext();
                        
                                //Get the connection factory ( Queue or topic)
                                tcf = JMSMessageService.getTopicConnectionFactory (ctx, jmsMessgeInfo);
                                // A null result from the cache leads to the direct JNDI lookup
                                // below.
                                topic = JMSMessageService.getCachedTopic(topicName, ctx, jmsMessgeInfo);
                             
                                //username and password null, if not specified in the xml and jmsadmin.
                                if (jmsMessgeInfo.getJMSUserName()== null && jmsMessgeInfo.getJMSPassword() == null)
                                          tcon = tcf.createTopicConnection();
                                else
                                          tcon = tcf.createTopicConnection (jmsMessgeInfo.getJMSUserName(),jmsMessgeInfo.getJMSPassword());
                                //If reply to is not specified the session is transacted and needs to be committed,
                                //else the message gets stuck up in the topic forever.
                                tsession = tcon.createTopicSession (!jmsMessgeInfo.getJMSReplyTo(), Session.AUTO_ACKNOWLEDGE);

                                // This is the fallback JNDI lookup when no cached topic was found.
                                if (topic == null)
                        {
                                                    try
                                                    {
                                                              // The bound object must be a Topic for this cast to
                                                              // succeed.
                                                              topic = (Topic)ctx.lookup(topicName);   // get the object and type cast it to Topic
                                                    }
                                                    catch (NamingException ne) 
                                                    {   
                                                             // The NamingException is rethrown with the topic
                                                             // name. The outer handler reports it as an invalid
                                                             // message.
                                                             throw new NamingException ("Invalid Topic: " + topicName + ". "  + ne.getMessage());
                                                    }
                           }
                        
                                       //If multiple messages specified send all the messages one-by one
                                       segments = jmsMessgeInfo.getMessage();
                           
                                       // As on the queue side, each segment is published as its
                                       // own message with chunk numbers counting from 1.
                                       for (int count = 0; count < segments.length; count++)
                                       {
                                         String content = segments[count];
                                         // Content section 0 again governs every segment.
                                         ContentSectionInfo contentSectionInfoTemp = request.getContentSectionInfoAt(0);
                                       
                                         // Non-repudiation content is sent without SOAP detection
                                         // or wrapping.
                                         if (!contentSectionInfoTemp.isNonRepudiation())
                                         {
                                          try
                                          {
                                                     // Content that is already SOAP turns on the action
                                                     // property only when the profile has no SOAPAction
                                                     // header.
                                                     if(util.isSoapDoc(content))
                                                     {
                                                            if(!jmsMessgeInfo.getSoapActionHeader())
                                                                       addSoapAction = true;
                                                            Logger.logMessage("JMSTargetConnector: JMS Request",content, Logger.LOW_IMPORTANCE_INFORMATION);
                                                     }
                                                     else if(jmsMessgeInfo.getSOAPUpContent() != null && jmsMessgeInfo.getSOAPUpContent().equals("Y"))
                                                     {
                                                                   // Wrapping happens only when SOAPUpContent equals
                                                                   // "Y" exactly.
                                                                   if(!jmsMessgeInfo.getSoapActionHeader())
                                                                        addSoapAction = true;
                                                                   // The SOAP version of the envelope follows isSOAP12.
                                                                   content = util.wrapContentToSOAPDoc(content, request.getConnectorInfo(), jmsMessgeInfo.isSOAP12());
                                                            Logger.logMessage("JMSTargetConnector: JMS Request - SOAP doc wrap",content, Logger.LOW_IMPORTANCE_INFORMATION);
                                                     }
                                          }
                                          catch(Exception soe)
                                          {
                                          }        
                                         }
  
                                         // The message is built from the topic session, which
                                         // later creates the publisher that sends it.
                                         Message msg = process.processString (content, tsession);

                                         // The content-section headers are copied as string
                                         // properties. With a repeated name, the last one wins.
                                         InternetHeaders internetHeaders = contentSectionInfoTemp.getInternetHeaders();
                                         Enumeration enumx = internetHeaders.getAllHeaders();
                                         while(enumx.hasMoreElements())
                                         {
                                               javax.mail.Header header = (javax.mail.Header)enumx.nextElement();
                                               msg.setStringProperty(header.getName(), header.getValue());
                                         }

                                          //Set JMS headers if any from the profile
                                 javax.mail.Header[] headerList = jmsMessgeInfo.getJMSHeaders();
                                 // Profile headers come next and override content headers with the
                                 // same name. Entries with a null name or value are skipped.
                                 for (int i=0; i < headerList.length; i++)
                                 {
                                         if ((headerList[i].getName() != null) && (headerList[i].getValue() != null))
                                            msg.setStringProperty (headerList[i].getName(), headerList[i].getValue());
                                 }

                                 String[][] JMSProps = jmsMessgeInfo.getJMSProps(); 
                                 // On this side only the three exact names below are skipped.
                                 // Other names starting with "JMS" are tried, and a
                                 // MessageFormatException from them is logged as a warning.
                                 for (int i=0; i< JMSProps.length ; i++)
                                 {     
                                     try
                                     {
                                         // These three names match settings that are applied to
                                         // the message directly below, and not as string
                                         // properties.
                                         if (!JMSProps[i][0].equals("JMSDeliveryMode") &&
                                            !JMSProps[i][0].equals("JMSPriority") &&
                                                                          !JMSProps[i][0].equals("JMSReplyTo"))
                                            msg.setStringProperty (JMSProps[i][0],JMSProps[i][1]);
                                     }
                                     catch (MessageFormatException mfe)
                                     {
                                         // The send goes on after a rejected property is logged.
                                         Logger.logMessage ("JMS Read Only Property: "+mfe.getMessage(), content, Logger.WARNING);
                                     }
                                 }

                                         // The routing properties are set after the configured
                                         // ones, so they override any configured property with the
                                         // same name.
                                         msg.setStringProperty ("RequestingNode", request.getRequestingNode());
                                 if (request.getFinalDestinationNode() == null)
                                                 msg.setStringProperty ("FinalDestinationNode", "NULL");
                                         else
                                                 msg.setStringProperty ("FinalDestinationNode", request.getFinalDestinationNode());
                                         
                                         // The destination nodes are joined with commas, or left
                                         // empty when there are none.
                                         msg.setStringProperty ("DestinationNodes", getFinalDestinationNodes(request));
                                 // This check throws with a message only, without a catalog entry.
                                 // The topic side also sets no MessageType, OrigTimeStamp,
                                 // NonRepudiaton or AS2 properties.
                                 if (request.getOperationName() == null)
                                    throw new InvalidMessageException("InvalidMessageName"); 
                                 msg.setStringProperty ("MessageName", request.getOperationName());
                                 if (request.getPassword() != null)
                                    msg.setStringProperty ("Password", request.getPassword());

                         //
                 // Set Message Chunk Data.
                 //
                                 msg.setStringProperty ("DataChunk", Integer.toString(count+1));  // count starts from 0, so add 1
                                 // The chunk count is the total number of segments, the same for
                                 // every message in the call.
                                 msg.setStringProperty ("DataChunkCount", Integer.toString(segments.length));

                                        // The delivery mode is set on the message itself. There is
                                        // no per-call override on the publish in this path.
                                        msg.setJMSDeliveryMode (jmsMessgeInfo.getJMSDeliveryMode());

                                         // This picks the SOAP 1.2 Content-Type action or the SOAP
                                         // 1.1 SOAPAction property, as on the queue side.
                                         if(addSoapAction)
                                         {
                                                 if(jmsMessgeInfo.isSOAP12())
                                                        msg.setStringProperty("Content-Type", "application/soap+xml; charset=utf-8; action=\"" + request.getOperationName() + "\"");
                                                  else
                                                             msg.setStringProperty ("SOAPAction", request.getOperationName());        
                                         }
                                     
                                        // This is for synchronize response.
                                        // Set Reply To and make this a synchronous call.
                                        if (jmsMessgeInfo.getJMSReplyTo())
                                        {
                                           // Reply bodies will be added to the response.
                                           addMsgContent = true;
                                          msg.setStringProperty ("ReplyTo", "TRUE");

                                          // Replies come back on a temporary topic, which is
                                          // removed when the connection closes in finally.
                                          TemporaryTopic temporaryTopic = tsession.createTemporaryTopic();                        
                                          msg.setJMSReplyTo (temporaryTopic);
                                          tpublisher = tsession.createPublisher(topic);
                                          // The subscriber exists before the publish below. A
                                          // non-durable subscriber receives only messages
                                          // published after it was created, so a reply cannot be
                                          // missed.
                                          subscriber = tsession.createSubscriber(temporaryTopic);
                                          msg.setJMSCorrelationID(jmsMessgeInfo.getJMSCorrelationID());
                                          // The connection is started before publishing so that
                                          // the subscriber can receive the reply.
                                          tcon.start();
                                          // As elsewhere, only the start time depends on count ==
                                          // 0, and the profile block runs for every segment.
                                          if(count == 0)
                                                 beforeRequestTime = Calendar.getInstance().getTime().getTime();
                                                if(request.getIBProfile().isProfileOn())
                                                {
                                                       long requestTime = request.getRequestInTime();
                                                       if(requestTime != 0)
                                                            request.getIBProfile().setGatewayRequestTime(Long.toString(beforeRequestTime - requestTime));
                                         }                         

                                          Logger.logMessage( "JMSTargetConnector:JMSMessage Sent",content,Logger.STANDARD_INFORMATION);        
                                         // The topic session is not transacted in this path, so
                                         // the publish takes effect at once and the reply can
                                         // arrive.
                                         tpublisher.publish (msg);
                                           
                                           // The wait is up to JMSWaitForResponse milliseconds;
                                           // null means no reply arrived. A timeout of 0 waits
                                           // with no limit.
                                           Message objectMessage = subscriber.receive(jmsMessgeInfo.getJMSWaitForResponse());
                                                                      
                                          // A missing reply aborts the call with an
                                          // external-application error.
                                          if(objectMessage == null)
                                          {
                                                 String [] parms = {"External System is not responsdiing for request."};
                                                 throw new ExternalApplicationException ("External System is not responding for request.", 
                                                                                 new MessageCatalogEntry (10723, parms),
                                                                                 null);
                                            }
                                           
                                           // On the topic side the time is taken after the reply,
                                           // whether or not profiling is on.
                                           afterRequestTime = Calendar.getInstance().getTime().getTime();
                                           connectorRequestTime = afterRequestTime - beforeRequestTime;
                                          String msgContent = process.processMessage(objectMessage);      
                                                      
                                          // Reply bodies are joined in segment order with no
                                          // separator.
                                          msgTemp = msgTemp + msgContent;  
                                          String messageToLog = "Message ID in Request : " + msg.getJMSMessageID () + "\r\n";
                                          messageToLog += "Correlation ID in Response  : " + objectMessage.getJMSCorrelationID () + "\r\n";
                                          Logger.logMessage( "JMSTargetConnector:JMSMessage Received as Reply", messageToLog + "\n" + msgContent, Logger.STANDARD_INFORMATION);
                     
                                          // The "ID:" prefix is removed from both values before
                                          // comparing, so "ID:7" and "7" match.
                                          String objectMessageJMSCorrelationID = objectMessage.getJMSCorrelationID();
                                          String msgJMSMessageID = msg.getJMSMessageID();
                                          if (objectMessageJMSCorrelationID.startsWith("ID:")) 
                                              {
                                                 objectMessageJMSCorrelationID = objectMessageJMSCorrelationID.substring(3);
                                              }
                                          if (msgJMSMessageID.startsWith("ID:")) 
                                              {
                                                 msgJMSMessageID = msgJMSMessageID.substring(3);
                                              }
                                          
                                          // A reply answering a different message ID ends the call
                                          // with an external-application error.
                                          if (!objectMessageJMSCorrelationID.equals(msgJMSMessageID))
                                              {          
                                                     throw new ExternalApplicationException ("JMSTargetConnector:ExternalApplicationException. "+"Correlation ID does not match.",
                                                                                             new MessageCatalogEntry (10624),
                                                                                             null);  
                                              }        
                                      }
                                      else
                                      {
                                          // Fire-and-forget publish on the transacted topic
                                          // session.
                                          msg.setStringProperty ("ReplyTo", "FALSE");
                                          // The expiration and priority come from the profile's
                                          // time to live and priority settings.
                                          msg.setJMSExpiration(jmsMessgeInfo.getJMSMessageTimeToLive());
                                          
                                          msg.setJMSPriority (jmsMessgeInfo.getJMSPriority());
                                          // A new publisher is made for each segment. Earlier ones
                                          // are closed when the session closes in finally.
                                          tpublisher = tsession.createPublisher(topic);
                                          tcon.start();
                                         // Only JMS failures while publishing and committing are
                                         // caught here, so that they can be rolled back.
                                         try
                                         {                                                             
                                          if(count == 0)
                                                 beforeRequestTime = Calendar.getInstance().getTime().getTime();
                                                if(request.getIBProfile().isProfileOn())
                                                {
                                                       long requestTime = request.getRequestInTime();
                                                       if(requestTime != 0)
                                                            request.getIBProfile().setGatewayRequestTime(Long.toString(beforeRequestTime - requestTime));
                                                }                                              
                                            // The published message stays invisible to subscribers
                                            // until the commit below.
                                            tpublisher.publish (msg);
                                          Logger.logMessage( "JMSTargetConnector:JMSMessage Sent",content,Logger.STANDARD_INFORMATION);
                                          // Each segment is committed on its own, so earlier
                                          // segments stay published if a later one fails.
                                          tsession.commit();  
                                          
                                          afterRequestTime = Calendar.getInstance().getTime().getTime();
                                          // The connector time runs from the first segment's start
                                          // to this segment's commit.
                                          connectorRequestTime = afterRequestTime - beforeRequestTime;
                                      }
                                         catch(JMSException e)
                                     {
                                                     // The rollback discards only the current,
                                                     // uncommitted publish.
                                                     tsession.rollback();
                                                     String[] parmsJMS = {e.getErrorCode()};
                                                     String sErrMsg = e.getMessage();
                                                     Exception eLinked = e.getLinkedException();
                                                     if( eLinked != null )
                                                     {
                                                                 sErrMsg += " (Linked exception: " + eLinked + ")";
                                                     }
                                                     // Here the JMSException is not attached as a cause.
                                                     // Its text, any linked exception and the error code
                                                     // are carried in the message and the catalog
                                                     // parameters.
                                                     throw new ExternalApplicationException("JMSTargetConnector:ExternalApplicationException. "+sErrMsg,
                                                             new MessageCatalogEntry(10630, parmsJMS), null);
                                     }  
                                      }
                                       }               
                         }
                         else
                         {
                           return new IBResponse();
                         }
          // The response is built only after every segment has been sent and, if required,
          // answered.
          response = new InternalIBResponse();
          // When profiling is on, the request's profile is passed on with the connector time and
          // the time the response came in.
          if(request.getIBProfile().isProfileOn())
          {
            response.setIBProfile(request.getIBProfile());
            response.getIBProfile().setConnectorRequestTime(Long.toString(connectorRequestTime));
            response.setResponseInTime(afterRequestTime);
          }
          // When RemoveSoapResponse is on, only the SOAP body content of the joined replies is
          // kept in the response.
          if (jmsMessgeInfo.getRemoveSoapResponse())
          {
                msgTemp = util.getBodyContentFromSoapMessage(msgTemp);
          }           
                   // Fire-and-forget calls return a response with no content section.
                   if (addMsgContent)
                response.addContentSection(null, msgTemp);
                                  return response;

                  }
                   // InvalidMessage Exception: throw it as is
                   catch(InvalidMessageException ie)
                   {
                                // Invalid-message errors raised above pass through unchanged, with
                                // their catalog entries intact.
                                throw ie;
                   }
    catch(JMSSecurityException jmse)
    {
      // JMSSecurityException is a subclass of JMSException, so this handler must stay before the
      // general one. Java does not compile a catch that can never be reached. Security failures
      // are reported as invalid messages.
      throw new InvalidMessageException("JMSTargetConnector:InvalidMessageException. " + jmse.getMessage(),
                                         new MessageCatalogEntry(10520), jmse);
    }
    catch(JMSException jmse)
    {
                                // Any other JMS failure, such as creating the connection, session,
                                // temporary destination or message, becomes a general framework
                                // error with the provider error code as parameter.
                                String[] parmsJMS = {jmse.getErrorCode()};
                                String sErrMsg = jmse.getMessage();
                                Exception eLinked = jmse.getLinkedException();
      // The linked provider exception is added to the text when there is one.
      if( eLinked != null )
      {
         sErrMsg += " (Linked exception: " + eLinked + ")";
      }
      throw new GeneralFrameworkException("JMSTargetConnector:GeneralFrameworkException. " + sErrMsg,
                                    new MessageCatalogEntry(10730, parmsJMS), jmse);
                   }
                   catch(NamingException ne)
                   {
                                String[] parmsJMS = {"Either Queue/Topic name is not binded or JMSFactory is not binded"};
                                // JNDI failures, including the rethrown queue and topic lookups,
                                // are reported as invalid messages.
                                throw new InvalidMessageException("JMSTargetConnector:InvalidMessageException. " + ne.getMessage(),
                     new MessageCatalogEntry(10522), ne);
    }
                   // close the connections.
                   finally
                   {
                      // close the queue receiver / topic subscriber
                      try
                      {
                        // Resources are closed in the order consumers, producers, sessions,
                        // connections. Each group has its own try, so a failure in one group does
                        // not stop the later groups from closing.
                        if( receiver != null )
                        {
                            // Only one of the receiver and the subscriber is ever set, so an
                            // exception here cannot skip a close that was needed.
                            receiver.close();
                        }
    
                        if( subscriber!= null)
                        {
                            subscriber.close();      
                        }
                      }
                      catch(JMSException jmse)
                      {
                        Logger.logError("JMSTargetConnector:JMSException: Unable to release QueueReceiver/TopicSubscriber.",request, 
                                        response, Logger.WARNING, jmse); 
                      }
    
                      try
                      {
                        // The sender and publisher hold the last segment's producers. Earlier ones
                        // are closed together with their session below.
                        if( queueSender != null )
                        {
                          queueSender.close();
                        }   
    
                        if(tpublisher != null)
                        {
                              tpublisher.close();
                        }
    
                      }
                      catch(JMSException jmse)
                      {
                        Logger.logError("JMSTargetConnector:JMSException: Unable to release QueueSender/TopicPublisher.",request, response, Logger.WARNING, jmse);
                      }
    
                      try
                      {
                         // Closing a session also closes any producers and consumers it still
                         // owns, including senders from earlier segments.
                         if( qsession != null )
                         {
                             qsession.close();
                         }
         
                         if (tsession!=null)
                         {
                                 tsession.close();
                         }
                      }
                      catch(JMSException jmse)
                      {
                         Logger.logError("JMSTargetConnector:JMSException: Unable to release JMS Session",request, 
                                         response, Logger.WARNING, jmse);
                      } 
    
                      try
                      {
                         // Closing the connection also removes the temporary queue or topic made
                         // for replies.
                         if( qcon != null )
                         {
                             qcon.close();
                         }
                         
                 if(tcon!=null)
                 {
                    tcon.close();
                 }
                      }
                      catch(JMSException jmse)
                      {
                         Logger.logError("JMSTargetConnector:JMSException: Unable to Close JMS Connections",request, response, 
                                         Logger.WARNING, jmse);
                      }       
                   } 
    }

  /**
   * Joins the destination nodes with commas and no trailing comma: {"A","B","C"} gives "A,B,C", an
   * empty array gives "", and null gives "".
   */
  public String getFinalDestinationNodes(IBRequest request)
  {
    String[] destinationNodes = request.getDestinationNodes();

    if (destinationNodes == null)
    {
      return new String();
    }

    // String concatenation inside the loop builds a new string on each pass. That is fine for the
    // small node lists found in a request.
    String destinationTemp = new String();
    for (int i=0; i < destinationNodes.length; i++)
    {
      destinationTemp += destinationNodes[i];

      // A comma is added after every element except the last.
      if (i != (destinationNodes.length-1))
      {
        destinationTemp += ",";
      }
    }

    return destinationTemp;
  }

    /**
     * Gets JNDI connection.
     * @param url JMS server URL.
     * @param jndiFactory InitialContextFactory class from JMS Provider.
     * @param JMSProvider JMS Provider Name
     * @param JMSSecurityPrincipal user name used to login to JMS server.
     * @param JMSSecurityCredentials login password.
     */
    protected static InitialContext getInitialContext(String url,
                                                      String jndiFactory,
                                                      String JMSProvider,
                                                      String JMSSecurityPrincipal,
                                                      String JMSSecurityCredentials)
    throws NamingException
    {
            // Builds a JNDI context from explicit settings. Only the non-null values are put into
            // the environment.
            Hashtable env = new Hashtable();

        // Prints the factory class name to standard output on each call.
        System.out.println(jndiFactory);

            // A null URL is replaced by a file-system URL before the context is created.
            if( url == null )
            {
              url = "file:c:\\";    // use FileSystem Service
            }

           // The provider name must not be null, because equals is called on it. One provider name
           // adds one extra JNDI property.
           if (JMSProvider.equals("OracleApplicationServer") )
           {
             // Set the JNDI property to disable resource adapter
             env.put("dedicated.rmicontext", "true");
           }   

      // The factory class named here is loaded by JNDI when the context is created.
      env.put(Context.INITIAL_CONTEXT_FACTORY, jndiFactory);

      // The principal and credentials are each added only when they are non-null, so anonymous
      // access is possible.
      if( JMSSecurityPrincipal != null )
      {
         env.put(Context.SECURITY_PRINCIPAL, JMSSecurityPrincipal);
      }

            if( JMSSecurityCredentials != null )
            {
               env.put(Context.SECURITY_CREDENTIALS, JMSSecurityCredentials);
            }

            // The provider URL is always set, to the given URL or to the default above.
            env.put(Context.PROVIDER_URL, url);

            // Creating the InitialContext may connect to the provider and throws a NamingException
            // if that fails.
            return new InitialContext(env);
    }

    /**
     * Returns the configuration data required by this connector.
     *
     * @return    The connector's configuration data.
     */
    public ConnectorDataCollection introspectConnector()
    {
  	// Describes the connector's settings as one named group. Each call gives a field name, a
  	// boolean, a default value and the allowed values separated by a pipe.
  	ConnectorDataCollection conCollection = new ConnectorDataCollection();
  	ConnectorData conData = new ConnectorData("JMSTARGET");
  	// The allowed values are fixed strings, and the default is the first of them.
  	conData.addConnectorField("JMSProvider", true, "MQSeries", "MQSeries|Weblogic");
  	conData.addConnectorField("JMSFactory", true, "", "");
  	conData.addConnectorField("JMSUrl", true, "", "");
  	conData.addConnectorField("JMSUserName", false, "", "");
  	conData.addConnectorField("JMSPassword", false, "", "");
    conData.addConnectorField("JMSSecurityPrincipal", false, "", "");
    conData.addConnectorField("JMSSecurityCredentials", false, "", "");
  	conData.addConnectorField("JMSTopic", false, "", "");
    conData.addConnectorField("JMSQueue", false, "", "");
  	// The allowed range 0 to 9 matches the priority range defined by JMS.
  	conData.addConnectorField("JMSPriority", true, "0", "0|1|2|3|4|5|6|7|8|9");
  	// "TRUE" makes send wait for a reply on a temporary destination; "FALSE" sends inside a
  	// transaction and commits.
  	conData.addConnectorField("JMSReplyTo", true, "FALSE", "TRUE|FALSE");
  	conData.addConnectorField("JMSDeliveryMode", true, "NON_PERSISTENT", "NON_PERSISTENT|PERSISTENT");
    conData.addConnectorField("JMSMessageType", true, "Text", "Text|MapMessage|Stream|Object");
  	conData.addConnectorField("JMSMessageTypeClass", false, "", "");
  	// Time to live is given with a default of 0 and no list of allowed values.
  	conData.addConnectorField("JMSMessageTimeToLive", true, "0", "");
    conData.addConnectorField("JMSAcknowledgement", true, "AUTO_ACKNOWLEDGE", "CLIENT_ACKNOWLEDGE|AUTO_ACKNOWLEDGE");
  	// A default of 60000 as a receive timeout in milliseconds means a one-minute wait for replies.
  	conData.addConnectorField("JMSWaitForResponse", false, "60000", "");
    conData.addConnectorField("SOAPUpContent", false, "Y", "Y|N");
    // This overload puts a group name, "HEADER", before the field name.
    conData.addConnectorField("HEADER", "sendUncompressed", true, "Y", "Y|N");
    conData.addConnectorField("HEADER", "SOAPAction", false, "\"\"", "");
        // With AS2MODE "Y", send requires all four of the party and document-type fields below.
        conData.addConnectorField("AS2MODE", true, "N", "Y|N");
        conData.addConnectorField("FROM_PARTY", false, "", "");
    conData.addConnectorField("TO_PARTY", false, "", "");
    conData.addConnectorField("DOCTYPE_NAME", false, "", "");
    conData.addConnectorField("DOCTYPE_REVISION", false, "", "");
    conData.addConnectorField("RemoveSOAP-Response", false, "Y", "Y|N");
    conData.addConnectorField("Use-WSA10-Namespace", false, "Y", "Y|N");
    conData.addConnectorField("SOAP12", false, "Y", "Y|N");
  	conCollection.addConnectorData(conData);
  	// Returns a collection holding this one group.
  	return conCollection;
    }

  /**
   * Main method for debugging only.  Sends a hardcoded IBRequest.
   * @param args command line arguments
   */
  public static void main(String[] args)
  {
    // Debug entry point. It builds a topic request that expects no reply and passes it to
    // GatewayManager.connect, without calling send directly.
    try
    {
      /* Example of sending IBRequest to a JMS topic */
      ConnectorInfo ci = new ConnectorInfo();

      // Setup use of JMSTargetConnector.
      ci.setConnectorName("JMSTARGET");
      // The connector name and class name are set before the fields that belong to this connector.
      ci.setConnectorClassName("JMSTargetConnector");
      // Use Weblogic JMS
          ci.setField("JMSProvider", "Weblogic");
      // Only a topic is set here, which satisfies the rule in send that exactly one destination
      // name must be present.
      ci.setField ("JMSTopic", "psft.jms.actions.request.topic");
          ci.setField ("JMSFactory", "psft.jms.connection.factory");
          ci.setField ("JMSUrl", "t3://jms-server.example:7050");

          // With ReplyTo "FALSE" the request uses the transacted publish-and-commit path and
          // expects no reply content.
          ci.setField ("JMSReplyTo", "FALSE");
          // The priority is a string here and must fall within the 0 to 9 range the connector
          // offers.
          ci.setField ("JMSPriority", "1");
          ci.setField ("JMSDeliveryMode", "NON_PERSISTENT");
          
          // The message type and acknowledgement values are picked from the allowed lists that
          // introspectConnector declares.
          ci.setField ("JMSMessageType", "Text");
          ci.setField ("JMSMessageTimeToLive", "0");
          ci.setField ("JMSAcknowledgement", "AUTO_ACKNOWLEDGE");

      // create IB Request
      IBRequest req = new IBRequest();
      // The connector settings travel with the request itself.
      req.setConnectorInfo(ci);
      req.setDirectGatewayRequest(true);
      // The single content section becomes the message body, and its headers become properties on
      // the message.
      req.addContentSection(null, "Hello world");
      // An operation name is required; without it send throws an InvalidMessageException.
      req.setOperationName("QE_TEST");

      // forward request to JMS Target Connector
      GatewayManager gm = new GatewayManager();
      // connect takes the request through the gateway, which hands it on to a connector.
      gm.connect(req);
    }
    catch(InvalidMessageException ese)
    {
      // Invalid-message errors print their stack trace, followed by a fixed text line.
      ese.printStackTrace();
      System.out.println("Sucess 12 ");
    }
    catch(Exception e)
    {
      // Any other failure only has its stack trace printed.
      e.printStackTrace();
    }
  }
}
