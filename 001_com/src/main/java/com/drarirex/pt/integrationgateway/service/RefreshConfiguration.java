/*
 * Reloads three configurations in a fixed order: gateway properties from their file, the HTTP
 * target connector factory, then JMS listening connector properties. The first failure stops the
 * remaining steps, and the steps already done stay applied. On success an empty IBResponse is
 * returned.
 */
package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.RefreshGatewayException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.listeningconnector.jms.RefreshJMSListeningConnectorProperties;
import com.drarirex.pt.integrationgateway.targetconnector.HttpTargetConnector;

import java.io.IOException;

/**
 * RefreshConfiguration refreshes the gateway properties, the HTTP target
 *      connector settings and the JMS listening connector properties.
 **/

public class RefreshConfiguration implements Service
{    
    public IBResponse execute(IBRequest request)
         throws GeneralFrameworkException
    {
        // Refresh Gateway Properties
        try
        {
	        // An IOException while rereading the properties becomes an InvalidMessageException
	        // with catalog entry 10206.
	        IntegrationGatewayProperties.setIGProps();
        }
        catch (IOException ioe)
        {
            throw new InvalidMessageException("RefreshConfiguration:InvalidMessageException",
                    new MessageCatalogEntry(10206), ioe);
        }
        // Refresh HTTP properties
        try
        {
        	// Any exception from rebuilding the HTTP factory is wrapped in a
        	// RefreshGatewayException, so later refresh steps do not run.
        	HttpTargetConnector.initHttpFactory();
        }
        catch (Exception e)
        {
        	throw new RefreshGatewayException("RefreshConfiguration" +
            ",  Unable to refresh HTTPTargetConnector properties.", e);
        }
        // Refresh JMS properties
        try
        {
            RefreshJMSListeningConnectorProperties jmsProp = new RefreshJMSListeningConnectorProperties();
            jmsProp.Refresh();
        }
        catch(RefreshGatewayException rge)
        {
          // A RefreshGatewayException from the JMS refresh is passed to the caller unchanged.
          throw rge;
        }
        return new IBResponse();
    }
}
