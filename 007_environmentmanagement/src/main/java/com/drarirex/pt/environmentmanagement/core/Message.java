/*
 * Carries one command between a named source and target, identified by a UUID and moving through
 * the states new, pending and delivered. Creation sets both dates to now and the state to new.
 * updateState changes the state and refreshes the modified date. Equality and hashing depend only
 * on the UUID, so a message keeps its identity as its state changes.
 */
package com.drarirex.pt.environmentmanagement.core;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

import java.io.Serializable;
import java.util.Date;

public class Message implements Serializable
{
    public static final int MSG_STATUS_NEW = 1;
    public static final int MSG_STATUS_PENDING = 2;
    public static final int MSG_STATUS_DELIVERED = 3;
    
    private static final String MSG_STR_STATUS_NEW = "New";
    private static final String MSG_STR_STATUS_PENDING = "Pending";
    private static final String MSG_STR_STATUS_DELIVERED = "Delivered";
    

    /**
     * Both dates are taken at construction and the state starts as new. The caller's UUID alone
     * decides equality.
     */
    public Message(UUID uuid, String sourceName, String targetName, ICommand command)
    {
        
        _uuid = uuid;
        _creationDate = new Date();
        _modifiedDate = new Date();
        _messageState = MSG_STATUS_NEW;
        _messageSourceObjectName = sourceName;
        _messageDestinationObjectName = targetName;
        _command = command;
    }
    
    /**
     * Each call creates a new UUID, which equality then follows. source and target must be
     * non-null because toString is called on them.
     */
    public static Message makeMessageFromCommand(ObjectName source, ObjectName target, ICommand command)
    {
    
        return new Message (new UUID(), source.toString(), target.toString(), command);    	
    }

	public void updateState(int iNewState) throws BaseEMFException
	{
	    // Valid states are 1 to 3: new, pending and delivered. A value such as 0 or 4 throws
	    // BaseEMFException and leaves the state and modified date unchanged.
	    if (isThisAvalidState(iNewState))
	    {
	        _messageState = iNewState;
	        _modifiedDate = new Date();
	    }
	    else
	    {
	        throw new BaseEMFException();
	    }
	}
	
	@Override
	public boolean equals(Object obj)
	{
	    // Only UUIDs are compared, so messages with different states or commands but the same UUID
	    // are equal; hashCode agrees by hashing the same UUID.
	    if (obj != null)
	    {
	        if (obj instanceof Message)
	        {
	            Message msg = (Message) obj;
	            return _uuid.equals(msg.getUUID());
	        }
	    }
	    return false;
	}

	@Override
	public int hashCode()
	{
	    return _uuid.hashCode();
	}

    private boolean isThisAvalidState(int iNewState)
    {
        return (iNewState>0 && iNewState<=MSG_STATUS_DELIVERED);
    }
    
    public String toString()
    {
        // Produces text like "Message Id: <uuid> stateNew source<src> destination<dst>", with no
        // space between each label and its value.
        return new StringBuffer().append("Message Id: ").append(_uuid.toString()).append(" state").append(getStateString()).append(" source").append(_messageSourceObjectName).append(
                " destination").append(_messageDestinationObjectName).toString();
    }
    
    private String getStateString()
    {
        // A state outside 1 to 3, which setMessageState can set, yields null, and toString then
        // appends "null".
        switch (_messageState)
        {
            case MSG_STATUS_DELIVERED:
                return MSG_STR_STATUS_DELIVERED;
               
            case MSG_STATUS_NEW:
                return MSG_STR_STATUS_NEW;
                
            case MSG_STATUS_PENDING:
                return MSG_STR_STATUS_PENDING;
                
        }
        return null;
    }
    
    public UUID getUUID()
    {
        return _uuid;    
    }
    
    public Date getCreationDate()
    {
        return _creationDate;    
    }
    
    public Date getModifiedDate()
    {
        return _modifiedDate;
    }

    public int getMessageState()
    {
        return _messageState;
    }

    public void setMessageState(int messageState)
    {
        // Sets the state with no range check and without refreshing the modified date, unlike
        // updateState.
        _messageState = messageState;
    }
    
    public String getMessageSource()
    {
  
        return _messageSourceObjectName;
    }
    public String getMessageDestination()
    {
        return _messageDestinationObjectName;
    }
    
    public ICommand getCommand()
    {
        return _command;
    }
    
	private boolean _donotPostToPending = false;


    private UUID _uuid;
    private Date _creationDate;
    private Date _modifiedDate;
    private int _messageState;
    private String _messageSourceObjectName;
    private String _messageDestinationObjectName;
    private ICommand   _command;
    // the value the stream form of queued and sent messages has always carried
    private static final long serialVersionUID = -4022678224259467617L;
    
}
