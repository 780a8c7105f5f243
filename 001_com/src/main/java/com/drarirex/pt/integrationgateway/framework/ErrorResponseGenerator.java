package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;

/**
* Helper class that generates an error response IBResponse when 
* a GeneralFrameworkException is thrown
*/
public class ErrorResponseGenerator
{

    /**
     * This method takes in a GeneralFrameworkException instance
     * and transforms it to an IBResponse error response.
     */
    public IBResponse generateErrorResponse(GeneralFrameworkException gfe)
    {
        // Create an error response IB message 
        IBResponse response = new IBResponse();
        // If any setter throws MessageUnmarshallingException, it is logged and the partly filled
        // response is still returned, so callers always get a response.
        try
        {    	
            // Set various objects in the IBResponse appropriately
            response.setDefaultTitle(gfe.getDefaultTitle());
            response.setDefaultMessage(gfe.getDefaultMessage());

            response.setMessageID(gfe.getMessageId());
            response.setMessageSet(gfe.getMessageSet());
            response.setStatusCode(gfe.getStatusCode());

			if (gfe.getMessageParms() != null)
			{
				String[] messageParms = gfe.getMessageParms();
				// Parameters are added in array order.
				for (int i = 0; i < messageParms.length; i++)
					response.addMessageParm(messageParms[i]);
			}
            if (gfe.getErrorResponse() != null)
	        {
        	    // The error response body is added as a content section, with null as the first
        	    // argument.
        	    response.addContentSection(null, gfe.getErrorResponse());
        	}
        }
        catch(MessageUnmarshallingException mue)
        {
			Logger.logError("Gateway Manager: MessageUnmarshallingException. ",
					mue.getMessage(), null, response,
					Logger.STANDARD_GATEWAY_EXCEPTION, mue);

				mue.printStackTrace();        	
        }
        return response;
    }
}
