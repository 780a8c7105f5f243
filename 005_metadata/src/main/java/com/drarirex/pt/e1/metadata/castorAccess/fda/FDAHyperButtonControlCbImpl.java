package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * Castor-backed FDA Hyper Button control. The control type is fixed to
 * HYPERBUTTON.
 * 
 * 
 */
public class FDAHyperButtonControlCbImpl extends FDAControlCbImpl
		implements
			IFDAHyperButtonControl,
			ICastorWrapper {

	/**
	 * Returns a new hyperbutton builder on every call and ignores the record argument.
	 */
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {

		public FDARecordBuilder createMetadataBuilder(IFDARecord record) {
			return new FDAHyperButtonControlBuilderCbImpl();
		}

	};

	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(FDAHyperButtonControlCbImpl.class.getName());

	/**
	 * Create an FDAHyperButtonControlCbImpl
	 */
	public FDAHyperButtonControlCbImpl() {
		this(new FDAHyperButtonControl());
		// The stored control type is cleared because getControlType always reports HYPERBUTTON and
		// never reads this field.
		getHyperButtonControl().setControlType(null);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25,
					"FDAHyperButtonControlCbImpl called", null, null, null);
		}
	}

	/**
	 * Create an FDAHyperButtonControlCbImpl
	 * 
	 * @param inReader -
	 *            Reader containing the streamed string for deserialization
	 * @throws SerializationException -
	 *             deserialization exception bubbled up
	 */
	public FDAHyperButtonControlCbImpl(Reader inReader)
			throws SerializationException {
		// The log entry comes before unmarshal, so it is written even when deserialization throws.
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25,
					"FDAHyperButtonControlCbImpl(Reader) called", null, null,
					null);
		}
		unmarshal(inReader);
	}

	/**
	 * @param aObj -
	 *            the Castor FDAHyperButtonControl object to wrap
	 */
	public FDAHyperButtonControlCbImpl(FDAHyperButtonControl aObj) {
		super(aObj);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25,
					"new FDAHyperControlCbImpl(FDAHyperButtonControl)", null,
					null, null);
		}
	}

	/**
	 * Method to return the instance of the wrapped Castor metadata object as an
	 * FDAHyperButtonControl
	 * 
	 * @return the wrapped instance
	 */
	private FDAHyperButtonControl getHyperButtonControl() {
		// This relies on the wrapped object being an FDAHyperButtonControl. Any other type throws
		// ClassCastException.
		return (FDAHyperButtonControl) getCastorObject();
	}

	/**
	 * 
	 * @return the toString
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString(
				"IFDAHyperButtonControl", this);
	}

	/**
	 * @return the class to pass to marshalling and unmarshalling utilities
	 */
	protected Class getClassToUnmarshall() {
		return FDAHyperButtonControl.class;
	}

	/**
	 * 
	 * @return FDAControlType.HYPERBUTTON
	 */
	public IFDAControl.FDAControlTypes getControlType() {
		// The type is fixed. Whatever value sits in the Castor object is ignored.
		return IFDAControl.FDAControlTypes.HYPERBUTTON;
	}

	/**
	 * This method does nothing except write out a message to the log
	 * 
	 * @param aType -
	 *            the type to set
	 */
	public void setControlType(IFDAControl.FDAControlTypes aType) {
		// This never changes state. It writes a log entry only when debug is on and a different
		// type is asked for, and null counts as different.
		if ((aType != this.getControlType()) && sE1Logger.isDebug()) {
			StringBuffer message = new StringBuffer(286);
			message.append("Control type not changed to ");
			message.append(aType);
			message
					.append(".  This object has the fixed control type: ");
			message.append(this.getControlType());
			sE1Logger.debug(25, message.toString(), null, null,
					null);
		}
		return;
	}

	/**
	 * 
	 * @return the next event indicated for the Hyper Button
	 */
	public UnsignedShort getNextEvent() {
		return new UnsignedShort(this.getHyperButtonControl().getNextEvent());
	}

	/**
	 * 
	 * @param aNextEvent -
	 *            the next event to set
	 */
	public void setNextEvent(UnsignedShort aNextEvent) {
		// Null is rejected. Unlike the optional grid fields, a value of zero is stored as given.
		if (null != aNextEvent) {
			this.getHyperButtonControl().setNextEvent(aNextEvent.toInt());
		} else {
			throw new IllegalArgumentException(
					"Next event id should not be null");
		}
		return;
	}

}
