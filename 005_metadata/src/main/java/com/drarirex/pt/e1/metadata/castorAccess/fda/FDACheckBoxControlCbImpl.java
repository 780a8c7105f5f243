/*
 * Wraps a generated Castor FDACheckBoxControl object behind the IFDACheckBoxControl interface. It
 * converts between the interface's value types (UnsignedInt, CompareStyle) and the long and
 * generated enum fields the Castor object stores. An instance is built empty, read from a Reader
 * through unmarshal, or wrapped around an existing Castor object, and every accessor goes through
 * the object the superclass returns from getCastorObject. The control type always reads as
 * CHECKBOX, and the static factory supplies the builder for this record kind.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * This is the Castor Implementation of the IFDACheckBoxControl interface.
 */
public class FDACheckBoxControlCbImpl extends FDAControlCbImpl implements IFDACheckBoxControl, ICastorWrapper
{

	/**
	 * The factory ignores the record it is given and returns a new FDACheckBoxControlBuilderCbImpl
	 * on each call.
	 */
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() 
	{
		public FDARecordBuilder createMetadataBuilder(IFDARecord fdaRecord) {
			return new FDACheckBoxControlBuilderCbImpl();
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDACheckBoxControlCbImpl.class.getName());

	private static final FDAControlTypes defaultControlType = FDAControlTypes.CHECKBOX;

	/**
	 * Constructor used to create an empty / new instance.
	 */
	public FDACheckBoxControlCbImpl()
	{
		this(new FDACheckBoxControl());		
		// Clears the control type stored on the new Castor object; getControlType does not read it
		// and always answers CHECKBOX.
		getCheckBoxControl().setControlType(null);
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDACheckBoxControlCbImpl called", null, null, null);
		}
	}
	
	/**
	 * Unmarshalling reader constructor
	 * @param aReader
	 * @throws SerializationException
	 */
	public FDACheckBoxControlCbImpl(Reader aReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDACheckBoxControlCbImpl(Reader) called", null, null, null);
		}
		// No superclass constructor is named, so the superclass no-arg constructor runs first,
		// then unmarshal fills in the object from the reader.
		unmarshal(aReader);
	}
	
	/**
	 * construct from a Castor implementation
	 * @param theControl
	 */
	public FDACheckBoxControlCbImpl(FDACheckBoxControl theControl)
	{
		super(theControl);
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new GridControlCbImpl(FDACheckBoxControl)", null, null, null);
		}
	}
	
	private FDACheckBoxControl getCheckBoxControl()
	{
		// The cast throws ClassCastException if the superclass holds any type other than
		// FDACheckBoxControl.
		return (FDACheckBoxControl)getCastorObject();
	}
	
	/**
	 * Handle {@link #toString()} generically via reflection.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDACheckBoxControl", this);
	}
	
	/**
	 * @see com.drarirex.pt.e1.metadata.castorAccess.DataDictCbImpl#getClassToUnmarshall()
	 */
	protected Class getClassToUnmarshall()
	{
		return FDACheckBoxControl.class;
	}

	public FDAControlTypes getControlType()
	{
		return FDAControlTypes.CHECKBOX;
	}

	/**
	 * The control type of a check box is fixed; a requested change is only logged.
	 */
	public void setControlType(FDAControlTypes aControlType)
	{
		// Enum constants are compared by identity, so a null argument also counts as a change and
		// is logged; the message is built only when debug logging is on.
		if ((aControlType != getControlType()) && sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("Control type not changed to ");
			sb.append(aControlType);
			sb.append(".  This object has the fixed control type: ");
			sb.append(getControlType());
			sE1Logger.debug(25, sb.toString(), null, null, null);
		}
	}

	public UnsignedInt getControlValue() 
	{
		return new UnsignedInt(getCheckBoxControl().getControlValue());
	}

	public void setControlValue(UnsignedInt aControlValue) 
	{
		// aControlValue must be non-null. A value of 0 is first stored and then deleted from the
		// Castor object, so zero and an absent value read back the same through getControlValue.
		getCheckBoxControl().setControlValue(aControlValue.toLong());
		if (aControlValue.toLong() == 0)
		{
			getCheckBoxControl().deleteControlValue();
		}
	}

	public CompareStyle getCheckedCompareStyle()
	{
		if (null != getCheckBoxControl().getCheckedCompareStyle())
		{
			// Converts through the label text of the generated enum; a missing style stays null
			// rather than falling back to a default.
			return CompareStyle.getEnumFromLabel(getCheckBoxControl().getCheckedCompareStyle().toString());
		}
		else
		{
			return null;
		}
	}

	public void setCheckedCompareStyle(CompareStyle aCompareStyle) 
	{
		if (null != aCompareStyle)
		{
			// The mapping depends on CompareStyle.toString giving the same text that
			// CompareStyleType.fromValue accepts; null clears the field.
			getCheckBoxControl().setCheckedCompareStyle(CompareStyleType.fromValue(aCompareStyle.toString()));
		}
		else
		{
			getCheckBoxControl().setCheckedCompareStyle(null);
		}
	}

	public CompareStyle getUncheckedCompareStyle() 
	{
		if (null != getCheckBoxControl().getUncheckedCompareStyle())
		{
			// Same label-based conversion as the checked style, applied to the unchecked field.
			return CompareStyle.getEnumFromLabel(getCheckBoxControl().getUncheckedCompareStyle().toString());
		}
		else
		{
			return null;
		}
	}

	public void setUncheckedCompareStyle(CompareStyle aCompareStyle) 
	{
		if (null != aCompareStyle)
		{
			// Same text mapping as setCheckedCompareStyle; null clears the field.
			getCheckBoxControl().setUncheckedCompareStyle(CompareStyleType.fromValue(aCompareStyle.toString()));
		}
		else
		{
			getCheckBoxControl().setUncheckedCompareStyle(null);
		}
	}

}
