package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.TargetConnectorIntrospector;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

/**
 * <p>Title: TargetIntrospection</p>
 *
 * <p>Description: This class implements the Service interface.
 *  It obtains the information about the target connectors.</p>
 */
public class TargetIntrospection implements Service
{
    /**
     * This method obtains connector information from the target
     *
     * @param request IBRequest - the incoming request
     * @return IBResponse
     * @exception com.drarirex.pt.integrationgateway.common.GeneralFrameworkException
     */
    public com.drarirex.pt.integrationgateway.framework.IBResponse execute(IBRequest request)
        throws com.drarirex.pt.integrationgateway.common.GeneralFrameworkException
    {
        // Obtain the information about the connectors from the Gateway.
        ConnectorDataCollection [] cdc = TargetConnectorIntrospector.getTargetConnectorInfo();
        // Every connector's toString output is concatenated under one IBResponse root. An empty
        // array gives an empty IBResponse element.
        String resultString  = "<?xml version=\"1.0\"?><IBResponse>";
        for(int i=0; i<cdc.length; i++)
            resultString = resultString+cdc[i].toString();
        resultString =  resultString+ "</IBResponse>";
        IBResponse response = new IBResponse();
        // The whole document is returned as the response's single content section.
        response.addContentSection(null, resultString);
        return response;
    }
}
