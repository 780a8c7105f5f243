/*
 * Radio button control record that adds a control value and a compare style to the generic control
 * handling inherited from FDAControlCbImpl. It reaches its generated FDARadioButtonControl by
 * casting the superclass's getCastorObject. The control type is fixed: getControlType always
 * answers RADIOBUTTON and setControlType changes nothing. The static myFactory links this record
 * to FDARadioButtonControlBuilderCbImpl, which creates fresh instances with the default
 * constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

public class FDARadioButtonControlCbImpl extends FDAControlCbImpl implements IFDARadioButtonControl, ICastorWrapper {
    
    /**
     * Ignores the record passed in and returns a new builder on every call.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {
        public FDARecordBuilder createMetadataBuilder(IFDARecord theRecord) {
        	return new FDARadioButtonControlBuilderCbImpl();
        }
    };
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDARadioButtonControlCbImpl.class.getName());

	/**
	 * Constant for default control type
	 */
	private static final IFDAControl.FDAControlTypes defaultControlType = IFDAControl.FDAControlTypes.RADIOBUTTON; 

	/**
	 * Default Constructor
	 */
	public FDARadioButtonControlCbImpl() {
		// Wraps a new generated object and then clears its stored control type, because
		// getControlType never reads that field and answers RADIOBUTTON from code.
		this(new FDARadioButtonControl());
		getRadioButtonControl().setControlType(null);
		
        if(sE1Logger.isDebug()) { sE1Logger.debug(25, "FDARadioButtonControlCbImpl called", null, null, null);}
	}

	/**
	 *
	 * @param r Reader that contains the XML
	 */
	public FDARadioButtonControlCbImpl(Reader r) throws SerializationException {
        if(sE1Logger.isDebug()) { sE1Logger.debug(25, "FDARadioButtonControlCbImpl(Reader) called", null, null, null);}
		// Parsing is done by the inherited unmarshal; getClassToUnmarshall below overrides the
		// superclass hook with the generated radio button type.
		unmarshal(r);
	}

	/**
	 *
	 * @param IFDARadioButtonControlEntity
	 */
	public FDARadioButtonControlCbImpl(FDARadioButtonControl IFDARadioButtonControlEntity) {
        // Passed on to FDAControlCbImpl; getRadioButtonControl later casts whatever
        // getCastorObject returns to FDARadioButtonControl.
        super(IFDARadioButtonControlEntity);
        if(sE1Logger.isDebug()) { sE1Logger.debug(25, "new GridControlCbImpl(FDARadioButtonControl)", null, null, null);}
	}
	
	/**
	 * The cast holds for delegates created by the constructors here, which pass an
	 * FDARadioButtonControl.
	 */
	private FDARadioButtonControl getRadioButtonControl() {
		return (FDARadioButtonControl) getCastorObject();
	}


	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDARadioButtonControl", this);
	}
	
	//--------Interface implementation methods.-----------

	/**
	 *
	 * @return
	 * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#getClassToUnmarshall()
	 */
	protected Class getClassToUnmarshall() {
		// Names FDARadioButtonControl as the generated class for this record type.
		return FDARadioButtonControl.class;
		
	}

	/**
	 * An FDARadioButtonControl is always of type RADIOBUTTON.
	 *
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAControl#getControlType()
	 */
	public IFDAControl.FDAControlTypes getControlType() {
		return IFDAControl.FDAControlTypes.RADIOBUTTON;
	}

	/**
	 *We do not allow this change at all.
	 * @param controlType
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAControl#setControlType(com.drarirex.pt.e1.base.metadata.fda.IFDAControl.FDAControlTypes)
	 */
	public void setControlType(IFDAControl.FDAControlTypes controlType) {
		// A requested type other than RADIOBUTTON, including null, is only logged at debug level;
		// the object is never changed.
		if(controlType!=getControlType()) {
			if(sE1Logger.isDebug()) {
				StringBuffer sb = new StringBuffer(286);
				sb.append("Control type not changed to ").append(controlType);
				sb.append(".  This object has the fixed control type: ").append( getControlType());
				sE1Logger.debug(25, sb.toString(), null, null, null);	
			}
		}
	}

	/**
	 *
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl#getControlValue()
	 */
	public UnsignedInt getControlValue(){
		// Wraps the stored long in a new UnsignedInt on each call.
		return new UnsignedInt(getRadioButtonControl().getControlValue());
	}

	/**
	 *
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl#setControlValue(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setControlValue(UnsignedInt controlValue) {
		// The value is stored and then deleted when it is 0, so zero leaves the field unset; for
		// example, 3 stays stored while 0 is removed.
		getRadioButtonControl().setControlValue(controlValue.toLong());
		if(controlValue.toLong()==0) {
			getRadioButtonControl().deleteControlValue();
		}
	}
	
	/**
	 *
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl#getCompareStyle()
	 */
	public CompareStyle getCompareStyle() {
		// An unset compare style gives null; otherwise the generated enum's string form is looked
		// up as a CompareStyle label.
		if (null != getRadioButtonControl().getCompareStyle())
			return CompareStyle.getEnumFromLabel(getRadioButtonControl().getCompareStyle().toString());	
		else
			return null;	
	}

	/**
	 *
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl#setCompareStyle(com.drarirex.pt.e1.base.metadata.fda.CompareStyle)
	 */
	public void setCompareStyle(CompareStyle compareStyle) {
		// The CompareStyle's string form goes to CompareStyleType.fromValue, which relies on the
		// two enums sharing their text values; null clears the field.
		if(null != compareStyle)
			getRadioButtonControl().setCompareStyle(CompareStyleType.fromValue(compareStyle.toString()));
		else
			getRadioButtonControl().setCompareStyle(null);
	}	

}
