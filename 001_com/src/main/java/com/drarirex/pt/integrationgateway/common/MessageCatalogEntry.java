/*
 * Describes a catalog message by number, set, substitution parameters, default title and default
 * text. Every constructor first sets message set 158 and the default title, then overrides only
 * the values it is given.
 */
package com.drarirex.pt.integrationgateway.common;

public class MessageCatalogEntry
{
	public int messageID;	// message number in Catalog
	public String defaultMessage;	// default message text in English
	public int messageSet;	// msgset number in catalog
	public String [] messageParms;	// substitution parms
	public String defaultTitle;
	public MessageCatalogEntry()
	{
		initialize();
	}
	public MessageCatalogEntry(int messageID)
	{
		initialize();
		this.messageID = messageID;
	}
	public MessageCatalogEntry(int messageID, String [] messageParms)
	{
		initialize();
		this.messageID = messageID;
		this.messageParms = messageParms;
	}
	/**
	 * Zero numbers and null references leave the initialize defaults in place, so a messageSet of
	 * 0 keeps 158 and a null title keeps "Integration Gateway Error".
	 */
	public MessageCatalogEntry(int messageID, String [] messageParms, int messageSet, String defaultTitle, String defaultMessage)
	{
		initialize();
		if (messageID != 0)
		{
			this.messageID = messageID;
		}
		if (messageParms != null)
		{
			this.messageParms = messageParms;
		}
		if (messageSet != 0)
		{
			this.messageSet = messageSet;
		}
		if (defaultMessage != null)
		{
			this.defaultMessage = defaultMessage;
		}
		if (defaultTitle != null)
		{
			this.defaultTitle = defaultTitle;
		}
	}
	private void initialize()
	{
		messageSet = 158; // integration gateway message set
		defaultTitle = "Integration Gateway Error";
	}
}
