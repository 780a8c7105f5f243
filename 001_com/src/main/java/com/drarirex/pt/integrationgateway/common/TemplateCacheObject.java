package com.drarirex.pt.integrationgateway.common;

import javax.xml.transform.Templates;

/**
 * Cache entry that pairs compiled XSLT Templates with the message name and the source and
 * destination nodes they apply to.
 */
public class TemplateCacheObject
{
	public void setMessageName(String msgName)
	{
		messageName = msgName;
	}
	public String getMessageName()
	{
		return messageName;
	}
	public void setSourceNode(String node)
	{
		sourceNode = node;
	}

	public String getSourceNode()
	{
		return sourceNode;
	}

	public void setDestinationNode(String node)
	{
		destinationNode = node;
	}

	public String getDestinationNode()
	{
		return destinationNode;
	}

	/**
	 * A Templates object can be shared across threads. Each use gets its own Transformer through
	 * newTransformer().
	 */
	public void setTemplates(Templates t)
	{
		templates = t;
	}

	public Templates getTemplates()
	{
		return templates;
	}
	
	public String getDestinationMessageName() 
	{
		return destinationMessageName;
	}	

	public void setDestinationMessageName(String destination) 
	{
		destinationMessageName = destination;
	}	

	public void setError(boolean flag) 
	{
		error = flag;
	}	

	public boolean isError() 
	{
		return error;
	}	

	/**
	 * A flag to indicate this was an error case or not
	 */
	boolean error = false;

	/**
	 * The name of the message
	 */
	String messageName;

	/**
	 * The source node
	 */
	String sourceNode;

	/**
	 * The destination node
	 */
	String destinationNode;

	/**
	 * The destination message name
	 */
	String destinationMessageName;

	/**
	 * The compiled xslt templates object
	 */
	Templates templates;
}
