/*
 * Exception for the EIP test tool that always ends up with a message catalog entry and status code
 * 20. Every constructor calls initialize() last, after msgCat and the cause t are set, so the
 * defaults see the caller's values.
 */
package com.drarirex.pt.integrationgateway.eiptesttool;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;

/**
 * EIP Framework Exception class 
 *
 */

public class EIPFrameworkException extends GeneralFrameworkException {   
	 		
		public EIPFrameworkException() {
			msgCat = null;
			initialize();
		}
		
		public EIPFrameworkException(String msg) {
			super(msg);
			msgCat = null;
			initialize();
		}
		
		public EIPFrameworkException(String msg, Throwable t)
		{
			super(msg);
			this.t = t;
			initialize();
		}
		public EIPFrameworkException(String msg, MessageCatalogEntry msgCat, Throwable t) {
			super(msg);
			this.msgCat = msgCat;
			this.t = t;
			initialize();
		}

		/**
		 * With no entry, a new one gets ID 10501 and the NodeMAP parsing text. A supplied entry
		 * with a nonzero ID is kept as is, even if its defaultMessage is null; the text is only
		 * filled in when the ID was 0.
		 */
		private void initialize() {
		    if (msgCat==null) {
		    	msgCat = new MessageCatalogEntry();
		    	msgCat.messageID = 10501;
		    	msgCat.defaultMessage = "Unable to Parse the NodeMAP XML file.";              
		    } else {
		    	if (msgCat.messageID==0) {
		    		msgCat.messageID = 10501;
		    		if (msgCat.defaultMessage==null) {
		    			msgCat.defaultMessage = "Unable to Parse the NodeMAP XML file.";              
		    		}
		    	}
		    }
			statusCode = 20;
		}	 		
}
