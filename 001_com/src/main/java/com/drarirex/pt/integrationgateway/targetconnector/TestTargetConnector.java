package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;

import java.io.IOException;

/**
 * Target connector class that simply returns a canned response for test purposes.
 *
 */
public class TestTargetConnector implements TargetConnector
{
	// At 0 the canned response is read from a local file.
	private static final int LOGIC_SWITCH = 0;

	public TestTargetConnector() 
	{
	}

	public IBResponse send(IBRequest request) throws ExternalSystemContactException, MessageUnmarshallingException
	{
		InternalIBResponse response = null;
		// With any other switch value send returns null.
		if (LOGIC_SWITCH == 0) 
		{
			// Build the response from the MIME text in the file.
			try 
			{
				// The file is read again on every send. On IOException the stack trace is printed
				// and send returns null.
				byte[] mimeRespBytes = MiscUtil.readBytesFromFile(com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties.getIGProp("ig.testConnector.responseFile"));
				String mimeResp = new String(mimeRespBytes);
				response = new InternalIBResponse(mimeResp);
			} 
			catch (IOException ioe) 
			{
				ioe.printStackTrace();
			}
		}

		return response;
	}

	/**
	 * Both ping and introspectConnector return null.
	 */
	public IBResponse ping(IBRequest request)
	{
		return null;
	}
    
    public ConnectorDataCollection introspectConnector()
    {
        return null;
    }
}
