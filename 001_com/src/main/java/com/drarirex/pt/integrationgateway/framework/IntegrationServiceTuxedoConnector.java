/*
 * Sends one request string to the service named IntegrationSvc and holds the string it returns.
 * The request goes into a stream named theRequest after the parent's own serialization runs, the
 * reply is read from the first stream named theReply, and getReply returns null until that read
 * has run.
 */
package com.drarirex.pt.integrationgateway.framework;

import java.io.IOException;

import psft.pt8.net.NetReqRepSvc;
import psft.pt8.net.NetSession;
import psft.pt8.net.ReadStream;
import psft.pt8.net.WriteStream;

public class IntegrationServiceTuxedoConnector extends NetReqRepSvc {
    protected String theRequest = null;
    protected String theReply = null;
    
    public IntegrationServiceTuxedoConnector(NetSession session, String request)
	throws IOException 
    {
	super( session, "IntegrationSvc");
	theRequest = request;
    }
    
    @Override
    protected void serializeRequest() throws IOException {
	// put the "theRequest" String into the serialized stream
	super.serializeRequest();
	WriteStream stream = createWriteStream( "theRequest", theRequest.length() + 64);
	stream.putString( theRequest );
	stream.commitToParent();                
    }
	
    protected void deserializeReply() throws IOException {
	ReadStream stream = getFirstStream( "theReply" );
	theReply = stream.getString();	
    }
	
    public String getReply() {
	return theReply;
    }
}
