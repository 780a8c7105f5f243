/*
 * Handles virtual template registration requests. When ig.SecureVirtualRequests is "true", it
 * first refuses any request not made over https. It then either answers a "gatewayserverurls"
 * operation with the list of registered servers, or forwards the request's first content section
 * to GatewayVirtualTemplateManager and returns that manager's response.
 */
package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.integrationgateway.common.GatewayVirtualTemplateManager;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

/**
 * Keeps no fields, so the security setting is read from the gateway properties afresh on every
 * call.
 */
public class GatewayTemplateRegistration implements Service
{
	/**
	 * Processes an IBRequest for either adding or updating an existing
	 * VirtualTemplate, or requesting the Gateway server URLS where
	 * VirtualTemplates are registered.
	 * 
	 * @returns an IBResponse from the GatewayVirtualTemplateManager, or
	 *          an IBResponse containing the registered server URLs
	 *          for a "gatewayserverurls" request.
	 *          
	 * @exception thrown in the event of a fatal framework exception
	 * @exception thrown in the event of invalid request
	 */
	@Override
	public IBResponse execute(IBRequest request) throws GeneralFrameworkException, MessageUnmarshallingException

	{	
		IBResponse response = null;
		// Secure the call 
		if ((IntegrationGatewayProperties.getIGProp("ig.SecureVirtualRequests").equalsIgnoreCase("true")) && 
				 !request.getRequestProtocol().equalsIgnoreCase("https"))
		{
				// The property value and the protocol are both compared ignoring case, so "TRUE"
				// and "HTTPS" count. Any other property value lets plain http through. The refusal
				// is logged as a standard gateway exception and then thrown with catalog entry
				// 2840 in set 158.
				Exception ne = new Exception("Secured Request Required When ig.SecureVirtualRequests property is TRUE");
				Logger.logError("GatewayTemplateReqistration:execute:",
						ne.getMessage(),
						null,
						null,
						Logger.STANDARD_GATEWAY_EXCEPTION,
						ne);
				throw new GeneralFrameworkException("GatewayTemplateRegistration:execute " + ne.getMessage(),
					new MessageCatalogEntry(
					2840,
					null,
					158,
					null,
					null),
					ne);
		}
		// request for servers Listing
		if (request.getOperationName().equalsIgnoreCase("gatewayserverurls"))
		{
			Logger.logMessage("GatewayTemlateRegistration gatewayserverurls requested: ", request,
					Logger.STANDARD_INFORMATION);
			
			response = new IBResponse();
			// The operation name is matched ignoring case. getRegisteredServers is called twice,
			// once for the content and once for the log, so the logged list comes from a separate
			// read.
			response.addContentSection(null, GatewayVirtualTemplateManager.getRegisteredServers());
			Logger.logMessage("GatewayTemplateRegistration gatewayserverurls Response: ", GatewayVirtualTemplateManager.getRegisteredServers(), Logger.STANDARD_INFORMATION);
		}
		else
		{	
			// Any other operation needs at least one content section. Only section 0 is logged and
			// forwarded, and any later sections are ignored.
			if (request.getContentSectionCount() <= 0) { throw new MessageUnmarshallingException("Invalid Request content"); }
			Logger.logMessage("GatewayTemplateRegistration  request: ", request.getContentSectionAt(0), Logger.STANDARD_INFORMATION);
			response = GatewayVirtualTemplateManager.processRequest(request.getContentSectionAt(0));
		}
		return response;
	}
}
