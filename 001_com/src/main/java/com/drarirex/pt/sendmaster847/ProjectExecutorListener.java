package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Request;

/**
 * Provides an inteface to communicate the results of a request.
 */
public interface ProjectExecutorListener {

    /**
     * Called after the requests have finished processing.
     * @param error The error message that may have occured.
     * @param success Whether or not the operation was successful. Note: Just because an individual
     * request results in an error, the series is not set to unsuccessful.
     */
    void complete(String error, boolean success);

    /**
     * Called when initialization takes place.
     * @param count The total count of requests that will be processed. This can be used to initialize
     * a progress bar.
     */
    void init(int count);

    /**
     * Called when a request is complete.
     * @param request The request that completed.
     * @param error The error message that may have occured.
     * @param success Whether the individual request was successful or not.
     */
    void requestComplete(Request request, String error, boolean success);

    /** Called when a connection is established. */
    void connected();
}
