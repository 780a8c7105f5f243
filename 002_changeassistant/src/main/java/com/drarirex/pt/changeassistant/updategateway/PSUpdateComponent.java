/*
 * Public-field holder tying an update package to product line, release and id.
 */
package com.drarirex.pt.changeassistant.updategateway;

public class PSUpdateComponent
{
	public PSUpdatePackage update_package;
	public String productLine;
	public String release;
	public String id;
	
}
