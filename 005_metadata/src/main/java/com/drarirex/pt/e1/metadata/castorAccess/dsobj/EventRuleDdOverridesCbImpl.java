package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides;

/**
 * Event Rule DD Overrides Accessor class. This class manages access
 * to all the fields found in <code>&lt;EventRuleDDOverrides&gt;</code>
 * section found in DD generated event rules. This class wraps the
 * Castor generated class
 * <code>com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides</code>.
 * 
 */
public class EventRuleDdOverridesCbImpl implements EventRuleDDOverrides
{
    
	/**
	 * Used only for debug messages when a field is reset to its default.
	 */
	private static final E1Logger sE1Logger =
		JdeLog.getE1Logger(EventRuleDdOverridesCbImpl.class.getName());
	/** Castor object for supporting inherited behavior. */
	private ERDDOverrides castorObj;
	/** Hold the DDOverrides wrapper. */
	private DdOverridesCbImpl ddOvrWrapper;
	
	/**
	 * Construct an instance of this class.
	 *
	 */
	public EventRuleDdOverridesCbImpl()
	{
		// Delegates so a new object gets the same setup as a wrapped one, including creation of
		// the nested DdOverrides.
		this(new ERDDOverrides());
	}
	
	/**
	 * Construct an instance of this class using the supplied
	 * <code>ERDDOverrides</code>.
	 * @param aCastorObj The Castor representation of the DD overrides
	 *                   event rule section.
	 */
	EventRuleDdOverridesCbImpl(final ERDDOverrides aCastorObj)
	{
		if (aCastorObj == null)
		{
			throw new IllegalArgumentException(
				"ddOverrides can not be null");
		}
		castorObj = aCastorObj;
		// A missing DdOverrides child is created and attached here. This keeps getDDOverrides()
		// from wrapping null, and edits made through it land in castorObj.
		if (castorObj.getDdOverrides() == null)
		{
			castorObj.setDdOverrides(new DdOverrides());
		}
		this.ddOvrWrapper = new DdOverridesCbImpl(this.castorObj.getDdOverrides());
	}
	
	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#getDDOverrides()
	 */
	public IDdOverrides getDDOverrides()
	{
		return this.ddOvrWrapper;
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#getFlags()
	 */
	public UnsignedInt getFlags()
	{
		return new UnsignedInt(castorObj.getFlags());
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#setFlags(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setFlags(final UnsignedInt aFlags)
	{
		castorObj.setFlags(aFlags.toLong());
		// Zero is the default. deleteFlags() runs after the set so the value ends up marked absent
		// rather than stored as an explicit zero.
		if (aFlags.toLong() == 0)
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "Setting flags to default (zero)", null, null, null);
			}
			castorObj.setFlags(0);
			castorObj.deleteFlags();
		}
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#getRowColumnOneDesc()
	 */
	public OverrideText getRowColumnOneDesc()
	{
		return new OverrideText(castorObj.getRowColumnOneDesc());
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#setRowColumnOneDesc(com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides.OverrideText)
	 */
	public void setRowColumnOneDesc(final OverrideText aRowColOne)
	{
		// An empty description is stored as null, the default, instead of as an empty string.
		// getRowColumnOneDesc wraps whatever is stored.
		if (aRowColOne.toString().length()==0)
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "Setting RowColumnOneDesc to default (null)", null, null, null);
			}
			castorObj.setRowColumnOneDesc(null);
		}
		else
		{
			castorObj.setRowColumnOneDesc(aRowColOne.toString());
		}
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#getColumnTwoDesc()
	 */
	public OverrideText getColumnTwoDesc()
	{
		return new OverrideText(castorObj.getColumnTwoDesc());
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#setColumnTwoDesc(com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides.OverrideText)
	 */
	public void setColumnTwoDesc(final OverrideText aColTwo)
	{
		// As with column one, an empty description is stored as null.
		if (aColTwo.toString().length()==0)
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "Setting ColumnTwoDesc to default (null)", null, null, null);
			}
			castorObj.setColumnTwoDesc(null);
		}
		else
		{
			castorObj.setColumnTwoDesc(aColTwo.toString());
		}
	}
	
	/**
	 * Return the Castor representation of the DD overrides.
	 * @return Castor representation.
	 */
	ERDDOverrides getCastorDdOverrides()
	{
		// Returns the live Castor object, not a copy.
		return castorObj;
	}


}
