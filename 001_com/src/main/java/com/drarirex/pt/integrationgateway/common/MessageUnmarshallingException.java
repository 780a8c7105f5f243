package com.drarirex.pt.integrationgateway.common;

/**
 * The MessageUnmarshallingException is thrown when Integration Gateway is unable to unmarshall a
 *	network format, ie delimited, xml, or some other vertical message using vertical message
 *	format template/schema into an IBMessage
 */

public class MessageUnmarshallingException extends GeneralFrameworkException
{
	/**
	 * Default constructor for MessageUnmarshallingException.
	 */
	public MessageUnmarshallingException()
	{
		super();
		msgCat = null;
		initialize();
	}

	/**
	 * Constructor for MessageUnmarshallingException
	 * @param msg a single string exception message
	 */
	public MessageUnmarshallingException(String msg)
	{
		super(msg);
		msgCat = null;
		initialize();
	}

	/**
	 * Constructor for a MessageUnmarshallingException that is associated with another exception
	 * @param msg a single string exception message
	 * @param t An exception that this exception was caused by.
	 */
	public MessageUnmarshallingException(String msg, Throwable t)
	{
		super(msg);
		this.t = t;
		initialize();
	}

	/**
	 * Constructor for a MessageUnmarshallingException
	 * @param msg A single string exception message
	 * @param msgCat A MessageCatalogEntry encoding of the error message
	 * @param t An exception that this exception was caused by.
	 */
	public MessageUnmarshallingException(String msg, MessageCatalogEntry msgCat, Throwable t)
	{
		super(msg);
		this.msgCat = msgCat;
		this.t = t;
		initialize();
	}

	/**
	 * Runs last in every constructor. A missing catalog entry gets ID 10401 and the default text.
	 * An entry with ID 0 gets ID 10401 and keeps its own text if it has one. The status code is
	 * always 20.
	 */
	private void initialize()
	{
		if (msgCat == null)
		{
			msgCat = new MessageCatalogEntry();
			msgCat.messageID = 10401;
			msgCat.defaultMessage = "Integration Gateway was not able to unmarshall network format to an IBMessage";
		}
		else if (msgCat.messageID == 0)
		{
			msgCat.messageID = 10401;
			if (msgCat.defaultMessage == null)
			{
				msgCat.defaultMessage = "Integration Gateway was not able to unmarshall network format to an IBMessage";
			}
		}
		statusCode = 20;
	}

}
