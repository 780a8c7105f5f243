/*
 * Exception for failing to reach the external system. Every constructor calls initialize, which
 * supplies catalog message 10721 and its default text when no entry, or one with ID 0, is given,
 * and sets statusCode to 10.
 */
package com.drarirex.pt.integrationgateway.common;

public class ExternalSystemContactException extends GeneralFrameworkException {
    
    public ExternalSystemContactException() {
    super();
    msgCat = null;
    initialize();
    }
    
    public ExternalSystemContactException(String msg) {
    super(msg);
    msgCat = null;
    initialize();
    }

    public ExternalSystemContactException(String msg, Throwable t) {
    super(msg);
    this.t = t;
    initialize();
    }

    public ExternalSystemContactException(String msg, MessageCatalogEntry msgCat, Throwable t) {
    super(msg);
    this.msgCat = msgCat;
    this.t = t;
    initialize();
    }

    private void initialize() {
        if (msgCat == null) {
        msgCat = new MessageCatalogEntry();
        msgCat.messageID = 10721;
        msgCat.defaultMessage = "The Integration Gateway was not able to contact the external system"; //$NON-NLS-1$
        } else {
        // A supplied entry with a nonzero ID is kept unchanged, and a supplied default message is
        // never overwritten.
        if (msgCat.messageID == 0) {
            msgCat.messageID = 10721;
            if (msgCat.defaultMessage == null) {
            msgCat.defaultMessage = "The Integration Gateway was not able to contact the external system"; //$NON-NLS-1$
            }
        }
        }
        statusCode = 10;
    }
}
