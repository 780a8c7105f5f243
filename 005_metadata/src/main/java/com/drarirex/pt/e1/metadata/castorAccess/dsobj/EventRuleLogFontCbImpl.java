package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;

/**
 * Event Rule Log Font Accessor class. This class manages access
 * to all the fields found in <code>&lt;EventRuleLogFont&gt;</code>
 * section found in DD generated event rules. This class wraps the
 * Castor generated class
 * <code>com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont</code>.
 * 
 */
public class EventRuleLogFontCbImpl implements EventRuleLogFont
{
    
	/** Logger class handle. */
	private static final E1Logger sE1Logger =
		JdeLog.getE1Logger(EventRuleLogFontCbImpl.class.getName());
	/** Castor object for supporting inherited behavior. */
	private ERLogFont castorObj;
	
	private JdeLogFontCbImpl logFontWrapper;
	
	/**
	 * Construct an instance of this class.
	 *
	 */
	public EventRuleLogFontCbImpl()
	{
		// Goes through the wrapping constructor so the nested JdeLogFont is created the same way
		// for new objects.
		this(new ERLogFont());
	}
	
	/**
	 * Construct an instance of this class using the supplied
	 * <code>ERLogFont</code>.
	 * @param aCastorObj The Castor representation of the event
	 *                   rule log font section.
	 */
	EventRuleLogFontCbImpl(final ERLogFont aCastorObj)
	{
		if (aCastorObj == null)
		{
			throw new IllegalArgumentException(
				"logFont can not be null");
		}
		castorObj = aCastorObj;
		// A missing JdeLogFont child is created so getLogFont() never wraps null. The wrapper
		// shares this child, so edits made through it land in castorObj.
		if (castorObj.getJdeLogFont() == null)
		{
			castorObj.setJdeLogFont(new JdeLogFont());
		}
		this.logFontWrapper = new JdeLogFontCbImpl(this.castorObj.getJdeLogFont());

	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#getPointSize()
	 */
	public short getPointSize()
	{
		return castorObj.getPointSize();
	}
	
	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#setPointSize(short)
	 */
	public void setPointSize(final short aPointSize)
		{
		castorObj.setPointSize(aPointSize);
		// Zero means default. deletePointSize() runs after the set and marks the value absent;
		// reversing the two calls would leave it present.
		if (aPointSize == 0)
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "Setting point size to default " +
								"(zero)", null, null, null);
			}
			castorObj.deletePointSize();
		}
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#getColorRef()
	 */
	public UnsignedInt getColorRef()
	{
		return new UnsignedInt(castorObj.getColorRef());
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#setColorRef(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setColorRef(final UnsignedInt aColorRef)
	{
		castorObj.setColorRef(aColorRef.toLong());
		// A zero color ref is likewise marked absent after it is set.
		if (aColorRef.toLong() == 0)
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "Setting color ref to default " +
								"(zero)", null, null, null);
			}
			castorObj.deleteColorRef();
		}
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#getLogFont()
	 */
	public IJdeLogFont getLogFont()
	{
		// Always the same wrapper, built once in the constructor and bound to castorObj's
		// JdeLogFont.
		return logFontWrapper;
	}
	
	/**
	 * Return the Castor representation of the log font.
	 * @return Castor representation.
	 */
	ERLogFont getCastorLogFont()
	{
		return castorObj;
	}

}
