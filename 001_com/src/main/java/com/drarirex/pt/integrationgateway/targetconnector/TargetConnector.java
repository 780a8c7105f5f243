package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.DuplicateMessageException;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

/**
 * Interface that must be implemented by all Target Connectors that integrate with the Integration Broker
 * Integration Gateway. This is the extension becomes the point where the IB Integration Gateway can integrate 
 * with any external third party application using any of its means of integration.
 *  
 */
public interface TargetConnector 
{

	/**
	 * Method used to send messages to a third party application via this connector.
	 * 
	 * @param  request                        The message request object that represents the application http
	 *                                        request that contains the message that should be sent to the third
	 *                                        party application.
	 * @return                                The message response object that represents the application http 
	 *                                        response received by this connector from the third party application.
	 * @exception GeneralFrameworkException   A general framework error occurred while executing this method.
	 * @exception DuplicateMessageException   The message in the send request is an exact duplicate of a message 
	 *                                        that was previously sent to the third party application.
	 *
	 * @exception ExternalSystemContactException         An error occurred a result of contacting an external system.
	 * @exception ExternalApplicationException           An application error occurred within the external application
	 *                                                   while processing the message request.
	 * @exception MessageMarshallingException            An error occurred while marshalling the fields and values from the
	 *                                                   message request in the Integration Gateway framework to message
	 *                                                   data in external message formats or protocols.
	 * @exception MessageUnmarshallingException          An error occurred while marshalling message data in external 
	 *                                                   message formats or protocols to fields and values in the 
	 *                                                   message response in the Integration Gateway framework.
	 */
	public IBResponse send(IBRequest request)
					  throws GeneralFrameworkException,
						     DuplicateMessageException,
						     InvalidMessageException,
							 ExternalSystemContactException,
							 ExternalApplicationException,
							 MessageMarshallingException,
							 MessageUnmarshallingException; 
    
	/**
	 * Method used to ping the third party application that this connector is pointing to.  The ping operation can 
	 * vary depending on requirements of each connector.
	 * 
	 * @param  request                        The message request object containing any information that may be 
	 *                                        relevant to the ping operation.
	 * @return                                The message response object that represents the application response
	 *                                        received by this connector from the third party application.
	 * @exception GeneralFrameworkException   A general framework error occurred while executing this method.
	 * @exception DuplicateMessageException   The message in the send request is an exact duplicate of a message
	 *                                        that was previously sent to the third party application.
	 *
	 * @exception ExternalSystemContactException         An error occurred a result of contacting an external system.
	 * @exception ExternalApplicationException           An application error occurred within the external application
	 *                                                   while processing the message request.
	 * @exception MessageMarshallingException            An error occurred while marshalling the fields and values from the
	 *                                                   message request in the Integration Gateway framework to message
	 *                                                   data in external message formats or protocols.
	 * @exception MessageUnmarshallingException          An error occurred while marshalling message data in external 
	 *                                                   message formats or protocols to fields and values in the 
	 *                                                   message response in the Integration Gateway framework.
	 */
	public IBResponse ping(IBRequest request)
    		throws GeneralFrameworkException,
				DuplicateMessageException,
				InvalidMessageException,
				ExternalSystemContactException,
				ExternalApplicationException,
				MessageMarshallingException,
				MessageUnmarshallingException;

	/**
	 * This method is used for the creation of connector defition attributes and should always return 
	 * an "introspected" or prepopulated ConnectorDataCollection implementation.
	 * 
	 * @return  An introspected instance of the ConnectorDataCollection interface.
	 */
	public ConnectorDataCollection introspectConnector();
}
