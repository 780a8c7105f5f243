/*
 * Wraps a Castor-generated FDASubForm behind IFDASubForm, exposes its fields as NID, UnsignedInt
 * and UnsignedShort values, and reads or writes it as XML. Getters convert the stored strings and
 * numbers on each call. Setters write straight back into the single generated object that marshal
 * serializes and getCastorObject returns. Setters follow three patterns: some reject null with
 * IllegalArgumentException, the name setters store null to clear a name, and the text id and state
 * flags remove their field when given 0. The record key is the form name alone, and the other key
 * elements are zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubForm;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

public class FDASubFormCbImpl implements IFDASubForm, IMarshaler, ICastorWrapper {
	
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDASubFormCbImpl.class.getName());

	//The instance variable on which we delegate.
	private FDASubForm theSubForm;
	
	public FDASubFormCbImpl() {
		this(new FDASubForm());
        if(sE1Logger.isDebug()) { sE1Logger.debug(25, "FDASubFormCbImpl called", null, null, null);}
	}

	public FDASubFormCbImpl(Reader r) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDASubFormCbImpl(Reader) called", null, null, null);
		}
		// The delegate exists only after unmarshal returns; if it throws, no object is
		// constructed.
		unmarshal(r);
	}

	/**
	 * @param FDASubFormEntity
	 */
	public FDASubFormCbImpl(FDASubForm FDASubFormEntity) {
        if(sE1Logger.isDebug()) { sE1Logger.debug(25, "new FDASubFormCbImpl(FDASubForm)", null, null, null);}
		// Used as the delegate directly, with no fields filled in.
		theSubForm = FDASubFormEntity;
	}

	/**
	 *
	 * @param writer
	 * @throws SerializationException
	 */
	public void marshal(Writer writer) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Begin marshal", null, null, null);
		}
		
		// Serializes the delegate, so fields removed by the zero-valued setters are left out of
		// the output.
		MarshallingUtility.marshalObject(theSubForm, MarshallingUtility.getMarshaller(writer));
	
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "End marshal", null, null, null);
		}
	}

	/**
	 * @param reader
	 * @throws SerializationException
	 */
	private void unmarshal(Reader reader) throws SerializationException {
	    if(sE1Logger.isDebug()) { sE1Logger.debug(25, "Begin unmarshal", null, null, null);}
	      
	    // A null reader is logged as severe and rejected with IllegalArgumentException before any
	    // parsing starts.
	    if(reader==null) {
	        sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
	      throw new IllegalArgumentException("Input reader should not be null");
	    }
		// Replaces the delegate with the parsed FDASubForm; nothing else needs rebuilding because
		// this class holds no wrapper objects.
		theSubForm = (FDASubForm) MarshallingUtility.unmarshalObject(reader, FDASubForm.class);
		
	    if(sE1Logger.isDebug()) { sE1Logger.debug(25, "Existing unmarshal", null, null, null);}
	}


	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDASubForm", this);
	}
	

	//------ ICastorWrapper interface methods ------
	
	/**
	 *
	 * @return
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() {
		return theSubForm;
	}

    //------- End ICastorWrapper interface methods --------

	public JdeSpecType getSpecType() {
		return JdeSpecType.FDASPEC;
	}



	public FDARecordTypes getRecordType() {
		return IFDARecord.FDARecordTypes.DR_SUBFORM;
	}



	public IFDARecordKey getKeyInfo() {
		// Key view that reads the form name at each call, while elements 2 to 4 are always zero,
		// so two subforms with the same form name give equal key values.
		return new IFDARecordKey() {
	
			public NID getKeyElement1() {
				return getFormName();
			}
	
			public UnsignedInt getKeyElement2() {
				return UnsignedInt.ZERO_VALUE;
			}
	
			public UnsignedShort getKeyElement3() {
				return UnsignedShort.ZERO_VALUE;
			}
	
			public UnsignedInt getKeyElement4() {
				return UnsignedInt.ZERO_VALUE;
			}
	
		};
	}



	public NID getFormName() {
		return NID.createNIDNoThrow(theSubForm.getFormName());
	}



	/**
	 * Null is rejected here instead of clearing the name, unlike setBusinessViewName and
	 * setDSTemplateName.
	 */
	public void setFormName(NID formName) {
		if(formName==null) {
			throw new IllegalArgumentException("formName cannot be null.");
		}
		theSubForm.setFormName(formName.toString());
	}



	public UnsignedInt getCaptionTextID() {
		return new UnsignedInt(theSubForm.getTextId());
	}



	public void setCaptionTextID(UnsignedInt subFormTextId) {
		// The text id is stored and then deleted when it is 0, leaving the field unset; for
		// example, 42 stays stored.
		theSubForm.setTextId(DataTypeUtilities.unsignedIntToLong(subFormTextId));
		if(0 == theSubForm.getTextId()) {
			theSubForm.deleteTextId();
		}
	}



	public NID getBusinessViewName() {
		return NID.createNIDNoThrow(theSubForm.getBusinessViewName());
	}



	public void setBusinessViewName(NID businessViewName) {
		// Null clears the business view name instead of throwing.
		if(null != businessViewName)
			theSubForm.setBusinessViewName(businessViewName.toString());
		else
			theSubForm.setBusinessViewName(null);
	}



	public UnsignedInt getWidth() {
		return new UnsignedInt(theSubForm.getWidth());
	}



	public void setWidth(UnsignedInt width) {
		// Width, height and the next persistent object id reject null but keep 0 as a stored
		// value, unlike the text id and state flags.
		if(null != width)
			theSubForm.setWidth(width.toLong());
		else {
        	throw new IllegalArgumentException("Width should not be null");
        }
	}



	public UnsignedInt getHeight() {
		return new UnsignedInt(theSubForm.getHeight());
	}



	public void setHeight(UnsignedInt height) {
		if(null != height)
			theSubForm.setHeight(height.toLong());
		else {
        	throw new IllegalArgumentException("Height should not be null");
        }
	}



	public UnsignedInt getNextPersistentObjectId() {
		return new UnsignedInt(theSubForm.getNextPersistentObjectID());
	}



	public void setNextPersistentObjectId(UnsignedInt nextPersistentObjectId) {
		if(null != nextPersistentObjectId)
			theSubForm.setNextPersistentObjectID(nextPersistentObjectId.toLong());
		else {
        	throw new IllegalArgumentException("Object Id should not be null");
        }
	}



	public UnsignedShort getStateFlags() {
		return new UnsignedShort(theSubForm.getStateFlags());
	}



	public void setStateFlags(UnsignedShort stateFlags) {
		// State flags of 0 are removed after being stored, while any nonzero value stays.
		theSubForm.setStateFlags(DataTypeUtilities.unsignedShortToInt(stateFlags));
		if(0 == theSubForm.getStateFlags()) {
			theSubForm.deleteStateFlags();
		}		
	}

	
	public NID getDSTemplateName() {
		return NID.createNIDNoThrow(theSubForm.getDSTemplateName());
	}

	public void setDSTemplateName(NID dsTemplateName) {
		// Null clears the DS template name instead of throwing.
		if (null != dsTemplateName)
			theSubForm.setDSTemplateName(dsTemplateName.toString());
		else
			theSubForm.setDSTemplateName(null);
	}

}
