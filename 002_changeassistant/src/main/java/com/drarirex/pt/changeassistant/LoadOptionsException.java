/*
 * Checked exception that carries a message and the underlying exception as its cause.
 */
package com.drarirex.pt.changeassistant;

public class LoadOptionsException extends Exception {
	
	public LoadOptionsException(String message, Exception e) {
		super(message, e);
	}
	
}
