/*
 * Prints a fixed upgrade notice to standard output for each exception the XML decoder reports
 * while loading saved transfer state, without rethrowing, so decoding carries on.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import java.beans.ExceptionListener;

/**
 * This is a EL object for upgrading FileTransferMonitorHash
 */
class FileTransferMonitorHashEL implements ExceptionListener
{
    /**
     * Prints to stdout that the persisted object is being upgraded.
     * @param e The Exception object that was thrown 
     */
    public void exceptionThrown(Exception e)
    {
        System.out.println("FileTransferMonitorHash object is being upgraded to use XMLEncoding.");
    }
}
