package com.drarirex.pt.integrationgateway.common;

/**
 * The MessageMarshallingException is thrown when Integration Gateway is unable to marshall a
 *	IBMessage into a vertical market format.  ie delimited, fixed
 */
public class MessageMarshallingException extends GeneralFrameworkException
{
	/**
	 * Default constructor for MessageMarshallingException.
	 */
	 
	public MessageMarshallingException()
	{
		super();
		msgCat = null;
		initialize();
	}

	/**
	 * Constructor for MessageMarshallingException
	 * @param msg a single string exception message
	 */
	public MessageMarshallingException(String msg)
	{
		super(msg);
		msgCat = null;
		initialize();
	}

	/**
	 * Constructor for a MessageMarshallingException that is associated with another exception
	 * @param msg a single string exception message
	 * @param t An exception that this exception was caused by.
	 */
	public MessageMarshallingException(String msg, Throwable t)
	{
		super(msg);
		this.t = t;
		initialize();
	}

	/**
	 * Constructor for a MessageMarshallingException
	 * @param msg A single string exception message
	 * @param msgCat A MessageCatalogEntry encoding of the error message
	 * @param t An exception that this exception was caused by.
	 */
	public MessageMarshallingException(String msg, MessageCatalogEntry msgCat, Throwable t)
	{
		super(msg);
		this.msgCat = msgCat;
		this.t = t;
		initialize();
	}

	/**
	 * Runs last in every constructor. A missing catalog entry gets ID 10451 and the default text.
	 * An entry with ID 0 gets ID 10451 and keeps its own text if it has one. The status code is
	 * always 20.
	 */
	private void initialize()
	{
		if (msgCat == null)
		{
			msgCat = new MessageCatalogEntry();
			msgCat.messageID = 10451;
			msgCat.defaultMessage = "Integration Gateway was not able to marshall the message into a network format";
		}
		else if (msgCat.messageID == 0)
		{
			msgCat.messageID = 10451;
			if (msgCat.defaultMessage == null)
			{
				msgCat.defaultMessage = "Integration Gateway was not able to marshall the message into a network format";
			}
		}
		statusCode = 20;
	}

}
