/*
 * Marker type; its constructor implicitly runs the base no-argument constructor, so both ids are
 * 401.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

public class LargeTransferException extends BaseEMFException {

	public LargeTransferException() {
	}

}
