package com.drarirex.pt.integrationgateway.common;

/**
 * Exception class that generally signals errors coming from framework. The
 * object of this exception may be raised by certain methods, which will be to
 * denote that they could not perform an operation
 */
public class GeneralFrameworkException extends Exception
{

    /**
     * Set only by initialize: 40 when an error response string was supplied, 20 otherwise.
     */
    protected int statusCode;

    protected MessageCatalogEntry msgCat;

    /**
     * The nested cause is not passed to the Exception superclass, so getCause() returns null and
     * callers use getNestedThrowable instead.
     */
    protected Throwable t;

    protected String errorResponse = null;

    /**
     * The default constructor
     */
    public GeneralFrameworkException()
    {
        this.initialize();
    }

    /**
     * Constructor with explicit message string
     *
     * @param pMessage The message
     */
    public GeneralFrameworkException(String pMessage)
    {
        super(pMessage);

        this.initialize();
    }

    /**
     * Constructor with message string and a nested Throwable
     *
     * @param pMessage The explicit message
     * @param t The nested Throwable
     */
    public GeneralFrameworkException(String pMessage, Throwable t)
    {
        super(pMessage);

        this.t = t;

        this.initialize();
    }

    /**
     * Constructor with MessageCatalogEntry object and a nested Throwable
     *
     * @param pMessage The default message
     * @param msgCat The MessageCatalogEntry object
     * @param t The nested Throwable
     */
    public GeneralFrameworkException(String pMessage, MessageCatalogEntry msgCat, Throwable t)
    {
        super(pMessage);

        this.msgCat = msgCat;
        this.t = t;

        this.initialize();
    }

    public GeneralFrameworkException(String pMessage, MessageCatalogEntry msgCat, Throwable t, String error)
    {
        super(pMessage);

        this.msgCat = msgCat;
        this.t = t;
        this.errorResponse = error;

        this.initialize();
    }
    
    /**
     * Internal method to set Status code based on presence of possible
     * errorResponse data. Also ensures MessageCatalogEntry is set correctly.
     */
    private void initialize()
    {
        if( msgCat == null )
        {
            msgCat = new MessageCatalogEntry();

            // Use a default generic message.

            msgCat.messageID   = 10201;
            msgCat.defaultMessage = "Integration Gateway failed while processing the message";
        }
        else if( msgCat.messageID == 0 )
        {
            msgCat.messageID = 10201;

            if( msgCat.defaultMessage == null )
            {
                msgCat.defaultMessage = "Integration Gateway failed while processing the message";
            }
        }

        if( this.errorResponse != null )
        {
            this.statusCode = 40;
        }
        else
        {
            // Assume all framework-thrown messages are failures.
            this.statusCode = 20;
        }
    }

    /**
     * This method returns the status code
     *
     * @return Status code
     */
    public int getStatusCode()
    {
        return this.statusCode;
    }

    /**
     * This method returns the default message
     *
     * @return Default message
     */
    public String getDefaultMessage()
    {
        // msgCat is never null after construction, so these getters do not throw. Fields this
        // class does not fill, such as messageSet, parameters and title, may be unset.
        return this.msgCat.defaultMessage;
    }

    /**
     * This method returns the message set
     *
     * @return Message set
     */
    public int getMessageSet()
    {
        return this.msgCat.messageSet;
    }

    /**
     * This method returns the message Id
     *
     * @return Message Id
     */
    public int getMessageId()
    {
        return this.msgCat.messageID;
    }

    /**
     * This method returns the message parms
     *
     * @return Message parms
     */
    public String[] getMessageParms()
    {
        return this.msgCat.messageParms;
    }

    /**
     * This method returns the default title
     *
     * @return Default title
     */
    public String getDefaultTitle()
    {
        return this.msgCat.defaultTitle;
    }

    /**
     * This method returns the nested Throwable
     *
     * @return The nested Throwable
     */
    public Throwable getNestedThrowable()
    {
        return this.t;
    }

    /**
     * This method returns error response string if non-null
     *
     * @return The errorResponse String
     */
    public String getErrorResponse()
    {
        return this.errorResponse;
    }
}
