/*
 * Exception for a message the gateway has already processed. Every constructor ends in initialize,
 * which supplies catalog message 10821 and its default text when no entry, or an entry with ID 0,
 * is given, and sets statusCode to 30.
 */
package com.drarirex.pt.integrationgateway.common;

public class DuplicateMessageException extends GeneralFrameworkException {

    public DuplicateMessageException() {
	super();
	msgCat = null;
	initialize();
    }

    public DuplicateMessageException(String msg) {
	super(msg);
	msgCat = null;
	initialize();
    }

    /**
     * Leaves msgCat as the superclass constructor set it, so initialize decides whether the
     * default entry is used.
     */
    public DuplicateMessageException(String msg, Throwable t) {
	super(msg);
	this.t = t;
	initialize();
    }

    public DuplicateMessageException(String msg, MessageCatalogEntry msgCat, Throwable t) {
	super(msg);
	this.msgCat = msgCat;
	this.t = t;
	initialize();
    }

    private void initialize() {
	if (msgCat == null) {
	    msgCat = new MessageCatalogEntry();
	    msgCat.messageID = 10821;
	    msgCat.defaultMessage = "This message has already been processed by the Integration Gateway"; //$NON-NLS-1$
	} else {
	    if (msgCat.messageID == 0) {
		msgCat.messageID = 10821;
		if (msgCat.defaultMessage == null) {
		    msgCat.defaultMessage = "This message has already been processed by the Integration Gateway"; //$NON-NLS-1$
		}
	    }
	}
	statusCode = 30;
    }
}
