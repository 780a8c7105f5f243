/*
 * Checked exception that carries a message and its underlying cause.
 */
package com.drarirex.pt.changeassistant;

public class XMLEncodingException extends Exception {

	public XMLEncodingException(String message, Throwable cause) {
		super(message, cause);
	}
}
