/*
 * Mutable pair of a status message and code, both null until assigned.
 */
package com.drarirex.pt.changeassistant.updategateway;

public class PSStatusMsg
{
	public String message;
	public String code;
}
