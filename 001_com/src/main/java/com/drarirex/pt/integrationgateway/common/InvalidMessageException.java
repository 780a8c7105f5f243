package com.drarirex.pt.integrationgateway.common;

/**
 * The InvalidMessageExeception is thrown when the message being processed by Integration Gateway
 * does not meet any of Integration Gateways message validation checks.
 */
 
public class InvalidMessageException extends GeneralFrameworkException {

	/**
	 * Default constructor for InvalidMessageExeception.
	 */
	public InvalidMessageException()
	{
		super();
		msgCat = null;
		initialize();
	}

	/**
	 * Constructor for InvalidMessageExeception
	 * @param msg a single string exception message
	 */
	public InvalidMessageException(String msg)
	{
		super(msg);
		msgCat = null;
		initialize();
	}

	/**
	 * Constructor for a InvalidMessageExeception that is associated with another exception
	 * @param msg a single string exception message
	 * @param t An exception that this exception was caused by.
	 */
	public InvalidMessageException(String msg, Throwable t)
	{
		super(msg);
		this.t = t;
		initialize();
	}

	/**
	 * Constructor for a InvalidMessageExeception
	 * @param msg A single string exception message
	 * @param msgCat A MessageCatalogEntry encoding of the error message
	 * @param t An exception that this exception was caused by.
	 */
	public InvalidMessageException(String msg, MessageCatalogEntry msgCat, Throwable t)
	{
		super(msg);
		this.msgCat = msgCat;
		this.t = t;
		initialize();
	}

	/**
	 * Runs last in every constructor. A missing catalog entry gets ID 10501 and the default text.
	 * An entry with ID 0 gets ID 10501 and keeps its own text if it has one. The status code is
	 * always 20.
	 */
	private void initialize()
	{
		if (msgCat == null)
		{
			msgCat = new MessageCatalogEntry();
			msgCat.messageID = 10501;
			msgCat.defaultMessage = "The message being processed is invalid";
		}
		else if (msgCat.messageID == 0)
		{
			msgCat.messageID = 10501;
			if (msgCat.defaultMessage == null)
			{
				msgCat.defaultMessage = "The message being processed is invalid";
			}
		}
		statusCode = 20;
	}

}
