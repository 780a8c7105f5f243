package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAGridControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAGridControlControlTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * @see IFDAGridControl
 * 
 */
public class FDAGridControlCbImpl extends FDAControlCbImpl
		implements
			IFDAGridControl,
			ICastorWrapper {

	/**
	 * Returns a new FDAGridControlBuilderCbImpl on every call and ignores the record argument, so
	 * builders are never shared.
	 */
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {

		public FDARecordBuilder createMetadataBuilder(IFDARecord record) {
			return new FDAGridControlBuilderCbImpl();
		}

	};

	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(FDAGridControlCbImpl.class.getName());

	/*
	 * GRID is the control type that is assumed if none is defined.
	 */
	private static final IFDAControl.FDAControlTypes defaultControlType = IFDAControl.FDAControlTypes.GRID;

	/**
	 * Create an FDAGridControlCbImpl
	 */
	public FDAGridControlCbImpl() {
		// Passing a fresh, empty Castor object through the wrapping constructor makes it the
		// wrapped object held by the superclass.
		this(new FDAGridControl());
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDAGridControlCbImpl called",
					null, null, null);
		}
	}

	/**
	 * Input stream constructor that creates a FDAGridControl resulting from the
	 * input reader argument
	 * 
	 * @param inputReader -
	 *            Reader containing the streamed string for deserialization
	 * @throws SerializationException -
	 *             deserialization exception bubbled up
	 */
	public FDAGridControlCbImpl(Reader inputReader)
			throws SerializationException {
		// The wrapped object comes from the stream, not from a constructor argument.
		unmarshal(inputReader);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25,
					"FDAGridControlCbImpl(Reader) called", null, null, null);
		}
	}

	/**
	 * Object constructor wrapping the aFDAGridControl parameter
	 * 
	 * @param aFDAGridControl -
	 *            the Castor object to wrap
	 */
	public FDAGridControlCbImpl(FDAGridControl aFDAGridControl) {
		super(aFDAGridControl);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25,
					"new FDAGridControlCbImpl(FDAGridControl)", null, null,
					null);
		}
	}

	/**
	 * Method to return the instance of the wrapped Castor metadata object as a
	 * type 'FDAGridControl'
	 * 
	 * @return the wrapped Castor FDAGridControl object
	 */
	private FDAGridControl getGridControl() {
		// This relies on the wrapped object being an FDAGridControl. Any other Castor type throws
		// ClassCastException here.
		return (FDAGridControl) getCastorObject();
	}

	/**
	 * 
	 * @return the toString
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString(
				"IFDAGridControl", this);
	}

	/**
	 * @return the class to pass to marshalling and unmarshalling utilities
	 */
	protected Class getClassToUnmarshall() {
		// The inherited marshalling code reads this type. It must stay in step with the cast in
		// getGridControl.
		return FDAGridControl.class;
	}

	/**
	 * 
	 * @return the control type. If null (which castor uses to mean empty), then
	 *         return the grid as the control type
	 */
	public IFDAControl.FDAControlTypes getControlType() {
		// A stored null never reaches callers. Both an absent value and a cleared value read back
		// as GRID.
		if (null == getGridControl().getControlType()) {
			return defaultControlType;
		}
		return IFDAControl.FDAControlTypes.getEnumFromLabel(this
				.getGridControl().getControlType().toString());
	}

	/**
	 * 
	 * @param aType -
	 *            the control type to set
	 */
	public void setControlType(IFDAControl.FDAControlTypes aType) {
		// Only non-default types are stored. Null, UNDEFINED and GRID all clear the field, so
		// UNDEFINED reads back as GRID.
		if (null != aType
				&& IFDAControl.FDAControlTypes.UNDEFINED != aType
				&& aType != defaultControlType) {
			// The enum's label passes through toString and fromValue here, and getControlType maps
			// it back with getEnumFromLabel. The two label sets must match.
			this.getGridControl().setControlType(
					FDAGridControlControlTypeType.fromValue(aType.toString()));
		} else {
			this.getGridControl().setControlType(null);
		}
		return;
	}

	/**
	 * 
	 * @return the grid business view NID
	 */
	public NID getBusinessViewName() {
		return NID
				.createNIDNoThrow(this.getGridControl().getBusinessViewName());
	}

	/**
	 * 
	 * @param aBusinessViewName -
	 *            the grid business view NID to set
	 */
	public void setBusinessViewName(NID aBusinessViewName) {
		if (null != aBusinessViewName) {
			this.getGridControl().setBusinessViewName(
					aBusinessViewName.toString());
		} else {
			this.getGridControl().setBusinessViewName(null);
		}
		return;
	}

	/**
	 * 
	 * @return the number of grid join columns
	 */
	public short getNumberJoinColumns() {
		return this.getGridControl().getNumberJoinColumns();
	}

	/**
	 * 
	 * @param aNumberJoin -
	 *            the number of join columns
	 */
	public void setNumberJoinColumns(short aNumberJoin) {
		this.getGridControl().setNumberJoinColumns(aNumberJoin);
		// A count of zero is deleted rather than stored, so zero is treated as unset.
		if (0 == this.getGridControl().getNumberJoinColumns()) {
			this.getGridControl().deleteNumberJoinColumns();
		}
		return;
	}

	/**
	 * 
	 * @return the number of HTML Grid Rows defined
	 */
	public UnsignedShort getHTMLGridRowCount() {
		return new UnsignedShort(this.getGridControl().getHTMLGridRowCount());
	}

	/**
	 * 
	 * @param aCount -
	 *            the HTML Grid Row Count to set
	 */
	public void setHTMLGridRowCount(UnsignedShort aCount) {
		// Zero deletes the field, just as in setNumberJoinColumns.
		this.getGridControl().setHTMLGridRowCount(
				DataTypeUtilities.unsignedShortToInt(aCount));
		if (0 == this.getGridControl().getHTMLGridRowCount()) {
			this.getGridControl().deleteHTMLGridRowCount();
		}
		return;
	}

	/**
	 * 
	 * @return the alternate grid format text id
	 */
	public UnsignedInt getAlternateGridFormatTextId() {
		return new UnsignedInt(this.getGridControl()
				.getAlternateGridFormatTextId());
	}

	/**
	 * 
	 * @param aFormatId -
	 *            the alternate grid format text id to set
	 */
	public void setAlternateGridFormatTextId(UnsignedInt aFormatId) {
		// A format text id of 0 is deleted rather than stored.
		this.getGridControl().setAlternateGridFormatTextId(
				DataTypeUtilities.unsignedIntToLong(aFormatId));
		if (0L == this.getGridControl().getAlternateGridFormatTextId()) {
			this.getGridControl().deleteAlternateGridFormatTextId();
		}
		return;
	}

}
