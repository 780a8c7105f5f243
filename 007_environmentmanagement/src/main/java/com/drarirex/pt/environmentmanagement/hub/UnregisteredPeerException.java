/*
 * Checked exception carrying only a message; IServer.handleMessage declares it.
 */
package com.drarirex.pt.environmentmanagement.hub;

public class UnregisteredPeerException extends Exception
{
    public UnregisteredPeerException(String str)
    {
        super(str);
    }
}
