/*
 * Callback that SendMasterJMS invokes once per run with its success flag.
 */
package com.drarirex.pt.sendmaster847.jms;

public interface SendMasterJMSListener {
    public void complete(SendMasterJMS sendMasterThread, boolean status);
}
