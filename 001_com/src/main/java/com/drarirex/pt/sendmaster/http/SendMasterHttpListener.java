package com.drarirex.pt.sendmaster.http;

/**
 * Callbacks from SendMasterHttp. In threaded mode they run on the request thread.
 */
public interface SendMasterHttpListener {
    //
    // The following is called upon connection
    public void connected();
    //
    // The following receives the SendMasterHttp object back
    public void complete(SendMasterHttp theHttpCall, boolean isSuccess);
}
