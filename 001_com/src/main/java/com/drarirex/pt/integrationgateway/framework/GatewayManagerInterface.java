/*
 * Contract for the gateway manager objects created by GatewayManagerFactory: one entry point takes
 * a prepared request and reports failures as checked exceptions, and two take a raw request string
 * and declare none, so implementations must report errors inside the returned response.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.integrationgateway.common.DuplicateMessageException;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;

/**
 * GatewayManager implements all three methods; the two string forms differ only in whether a
 * request arrival time is supplied.
 */
public interface GatewayManagerInterface
{

    /**
     * Connect method.
     * @param request the request
     */
    public IBResponse connect(IBRequest request)
        throws
            InvalidMessageException,
            ExternalSystemContactException,
            ExternalApplicationException,
            MessageMarshallingException,
            MessageUnmarshallingException,
            DuplicateMessageException,
            GeneralFrameworkException;

    /**
     * Connect method 
     * @param message and distinguishedName
     */
    public IBResponse connect(String requestString, String distName);

    /**
     * Connect method 
     * @param message, distinguishedName, and requestTimeIn
     */
    public IBResponse connect(
        String requestString,
        String distName,
        long requestTimein);

}
