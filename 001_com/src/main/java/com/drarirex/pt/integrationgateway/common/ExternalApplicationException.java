/*
 * Exception for an application error reported by the external system. Every constructor calls
 * initialize, which fills in catalog message 10621 and its default text when no entry, or one with
 * ID 0, is given. It sets statusCode to 40 when errorResponse is present, otherwise 20.
 */
package com.drarirex.pt.integrationgateway.common;

public class ExternalApplicationException extends GeneralFrameworkException {

    public ExternalApplicationException() {
    super();
    msgCat = null;
    initialize();
    }

    public ExternalApplicationException(String msg) {
    super(msg);
    msgCat = null;
    initialize();
    }

    public ExternalApplicationException(String msg, Throwable t) {
    super(msg);
    this.t = t;
    initialize();
    }

    public ExternalApplicationException(String msg, MessageCatalogEntry msgCat, Throwable t) {
    super(msg);
    this.msgCat = msgCat;
    this.t = t;
    initialize();
    }
    
    /**
     * Only this constructor here assigns errorResponse, which is what leads initialize to status
     * 40.
     */
    public ExternalApplicationException(String msg, MessageCatalogEntry msgCat, Throwable t, String error) {
    super(msg);
    this.msgCat = msgCat;
    this.t = t;
    this.errorResponse = error;
    initialize();
    }

    private void initialize() {
    if (msgCat == null) {
        msgCat = new MessageCatalogEntry();
        msgCat.messageID = 10621;
        msgCat.defaultMessage = "The external system experience an application error while processing the message"; //$NON-NLS-1$
    } else {
        // A supplied entry with a nonzero ID is kept as is, even if its default message is null.
        if (msgCat.messageID == 0) {
        msgCat.messageID = 10621;
        if (msgCat.defaultMessage == null) {
            msgCat.defaultMessage = "The external system experience an application error while processing the message"; //$NON-NLS-1$
        }
        }
    }
    if(errorResponse != null)
        statusCode = 40;
    else
        statusCode = 20;
    }
}
