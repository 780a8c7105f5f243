/*
 * Declares one Refresh operation whose failures are reported as RefreshGatewayException.
 */
package com.drarirex.pt.integrationgateway.common;

public interface RefreshGateway
{
    public void Refresh() throws RefreshGatewayException;
}
