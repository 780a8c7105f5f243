/*
 * Exception for refresh failures. Each constructor passes its arguments straight to
 * GeneralFrameworkException, including the form that attaches a MessageCatalogEntry to the message
 * and cause.
 */
package com.drarirex.pt.integrationgateway.common;

public class RefreshGatewayException extends GeneralFrameworkException
{
    public RefreshGatewayException()
    {
        super();
    }

    public RefreshGatewayException(String msg)
    {
        super(msg);
    }

    public RefreshGatewayException(String msg, Throwable t)
    {
        super(msg, t);
    }

    public RefreshGatewayException(String msg, MessageCatalogEntry msgCat, Throwable t)
    {
        super(msg, msgCat, t);
    }
}
