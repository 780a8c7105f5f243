/*
 * Edit-control record wrapper over a Castor FDAEditControl, built on FDAControlCbImpl, which holds
 * the Castor object; getEditControl casts that object back to reach the edit-specific fields.
 * myFactory hands out an FDAEditControlBuilderCbImpl, whose buildFDARecord creates an instance
 * with the no-argument constructor. Control type and compare style are kept in Castor as generated
 * enum types and are converted by label string in both directions. The associated description id
 * is dropped from the stored data when it is zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAEditControlControlTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

public class FDAEditControlCbImpl extends FDAControlCbImpl implements IFDAEditControl, ICastorWrapper
{
	/**
	 * Ignores the parent record and returns a new builder on every call.
	 */
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {
		public FDARecordBuilder createMetadataBuilder(IFDARecord parent) {
			return (new FDAEditControlBuilderCbImpl());
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAEditControlCbImpl.class.getName());
	private static final IFDAControl.FDAControlTypes defaultControlType = IFDAControl.FDAControlTypes.EDIT;

	public FDAEditControlCbImpl()
	{
		this(new FDAEditControl());
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDAEditControlCbImpl called", null, null, null);
	}

    /**
     * Relies on the inherited unmarshal; getClassToUnmarshall supplies FDAEditControl as the
     * Castor class for it.
     */
    public FDAEditControlCbImpl(Reader reader) throws SerializationException 
	{
        super();
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDAEditControlCbImpl(Reader) called", null, null, null);
		unmarshal(reader);
	}
    
	public FDAEditControlCbImpl(FDAEditControl myControl)
    { 
		super(myControl);
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new GridControlCbImpl(FDAEditControl)", null, null, null);
    }

	/**
	 * Casts the object held by the superclass to the edit-control Castor type.
	 */
	private FDAEditControl getEditControl() {
		return ((FDAEditControl) this.getCastorObject());
	}

	/**
	 * Castor class to unmarshal for this leaf level control implementation.
	 * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#getClassToUnmarshall()
	 */
	protected Class getClassToUnmarshall() {
		return FDAEditControl.class;
	}
	
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDAEditControl", this);
	}
	/**
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#getControlType()
	 */
	public IFDAControl.FDAControlTypes getControlType() {
		// A missing Castor control type means EDIT, so setControlType(EDIT) followed by
		// getControlType() returns EDIT even though nothing is stored.
		if (null == this.getEditControl().getControlType()) {
			return(defaultControlType);
		}
		return (IFDAControl.FDAControlTypes.getEnumFromLabel(this.getEditControl().getControlType().toString()));
	}
	
	/**
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#setControlType(FDAControlTypes)
	 */
	public void setControlType(IFDAControl.FDAControlTypes controlType) {
		// null, UNDEFINED and the EDIT default all clear the Castor value, so only non-default
		// types are written. Every other type is converted through its label string.
		if ((null == controlType) || (IFDAControl.FDAControlTypes.UNDEFINED == controlType) || (controlType == defaultControlType)){
			this.getEditControl().setControlType(null);
		} else {
			this.getEditControl().setControlType(FDAEditControlControlTypeType.fromValue(controlType.toString()));
		}
	}
	/**
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#getAssocDescId()
	 */
	public UnsignedInt getAssocDescId() {
		return new UnsignedInt(this.getEditControl().getAssocDescId());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#setAssocDescId(UnsignedInt)
	 */
	public void setAssocDescId(UnsignedInt assocDescId) {
		this.getEditControl().setAssocDescId(DataTypeUtilities.unsignedIntToLong(assocDescId));
		// An id of 0 is deleted right after it is set, so it is not marshalled.
		if (0 == this.getEditControl().getAssocDescId()) {
			this.getEditControl().deleteAssocDescId();
		}
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#getCompareStyle()
	 */
	public CompareStyle getCompareStyle() {
		// Unlike control type, no default is supplied: an absent Castor compare style returns
		// null.
		if (null != this.getEditControl().getCompareStyle()) {
			return (CompareStyle.getEnumFromLabel(this.getEditControl().getCompareStyle().toString()));
		}
		return null;
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#setCompareStyle(CompareStyle)
	 */
	public void setCompareStyle(CompareStyle anEnum) {
		if (null != anEnum) {
			// Conversion goes through the enum's label string, so CompareStyle labels must match
			// CompareStyleType values.
			this.getEditControl().setCompareStyle(CompareStyleType.fromValue(anEnum.toString()));
		} else {
			this.getEditControl().setCompareStyle(null);
		}
	}
}
