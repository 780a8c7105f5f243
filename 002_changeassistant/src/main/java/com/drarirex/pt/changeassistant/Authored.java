/*
 * Holds a name plus author, author-date and last-editor strings for model objects, and passes
 * change notifications up a chain of observers. An object observes its children, and when a child
 * notifies, update re-sends the same argument to this object's own observers, so a change climbs
 * to whatever watches the top. Every send runs on the Swing event thread. setChanged is called
 * right before each send because the standard Observable delivers nothing unless its changed flag
 * is set, and it clears the flag after delivering.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

/*
 * Base class to handle common behavior across objects that contain
 * authorial data. Objects of type Authored save information about the 
 * author of the object, the date the object was last changed within the 
 * authoring tool, and the username of the last person to make changes to 
 * this object (which may not be the same as the last changed date).
 * 
 * Additionally, any object that is authored will likely have a name field 
 * as well.
 *
 */
public class Authored extends Observable implements Observer {
	/**
	 * Constructor to use when the name is not known at creation time.
	 *
	 */
	public Authored() {}
	
	/**
	 * Constructs a new object with the specified name.
	 * @param name The name of this object.
	 */
	public Authored(String name) {
		m_name = name;
	}
	
	/**
	 * Returns the author of this object.
	 * @return The author of this object.
	 */
	public String getAuthor() {
		return m_author;
	}

	/**
	 * Returns the date this object was last changed within the authoring tool.
	 * @return The date this object was last changed.
	 */
	public String getAuthorDate() {
		return m_authorDate;
	}

	/**
	 * Returns the id of the person who last changed this object within the 
	 * authoring tool.
	 * 
	 * @return The user id of the editor.
	 */
	public String getLastUpdatedBy() {
		return m_lastUpdatedBy;
	}

	/**
	 * Sets the author of this object.
	 * @param author The author of this object.
	 */
	public void setAuthor(String author) {
		m_author = author;
	}

	/**
	 * Sets the date this object was last changed within the authoring tool.
	 * @param authorDate The date this object was last changed.
	 */
	public void setAuthorDate(String authorDate) {
		m_authorDate = authorDate;
	}

	/**
	 * Sets the id of the person who last changed this object within the 
	 * authoring tool.
	 * 
	 * @param lastUpdatedBy the id of the editor.
	 */
	public void setLastUpdatedBy(String lastUpdatedBy) {
		m_lastUpdatedBy = lastUpdatedBy;
	}


	/*
	 * (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable obs, Object obj) {
		// Called when an observed child notifies. The child's argument is forwarded unchanged, so
		// observers higher up receive the object that actually changed rather than this one.
		this.notifyObservers(obj);
	}

	/**
	 * Overrides the standard method so that every notification, whether from update or from a
	 * subclass such as Chapter, goes through the event-thread routing and the setChanged call
	 * below.
	 */
	public void notifyObservers(final Object subject) {
	    try {
	        Runnable doInit = 
	            new Runnable() {
	                public void run() { 
	                    notifyObserversHelper(subject); 
	                }
	            };
	        // On the event thread the helper runs at once. Otherwise invokeAndWait blocks the
	        // caller until observers have finished, so the caller only continues after the UI has
	        // seen the change. Interruption or an exception thrown by an observer is logged rather
	        // than passed to the caller.
	        if (SwingUtilities.isEventDispatchThread()) 
	            doInit.run();
	        else 
	            SwingUtilities.invokeAndWait(doInit);	        
	    } 
	    catch (Exception e) {
	        Logger.caught(e);
	    }
	}

	private void notifyObserversHelper(Object subject) {
		// Without this call, super.notifyObservers would return without calling anyone, because
		// the changed flag is cleared after every delivery.
		setChanged();
		super.notifyObservers(subject);
	}

	/**
	 * Returns the name of this object.
	 * @return The object's name
	 */
    public String getName() {
        return m_name;
    }

    /**
     * Sets the name of this object.
     * @param name The object's name
     */
    public void setName(String name) {
        this.m_name = name;
    }

    private String m_author;
	private String m_authorDate;
	private String m_lastUpdatedBy;
	private String m_name;
	
	

    /** A document name is valid when it has 1 to 30 characters, as the New form asks. */
    public boolean isNameValid() {
        // Counts Java chars. For example, "" and null give false, a 30-character name gives true
        // and a 31-character name gives false.
        return getName() != null && getName().length() > 0 && getName().length() <= 30;
    }

    /** A copy made by Save As is no longer the fixed, delivered document. */
    public void setFixed(boolean fixed) {
        m_fixed = fixed;
    }

    private boolean m_fixed;
}
