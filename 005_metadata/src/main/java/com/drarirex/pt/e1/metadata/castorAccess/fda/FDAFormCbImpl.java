/*
 * Wraps a Castor-generated FDAForm so form-level layout data can be read and changed through
 * IFDAForm, and written to or read from XML through MarshallingUtility. The Castor object in
 * theForm is passed in, created empty, or unmarshalled from a Reader. Every accessor reads or
 * writes it directly, converting between NID, UnsignedInt, UnsignedShort and enum types and the
 * Castor strings and numbers. Most setters reject null with IllegalArgumentException; the business
 * view name accepts null to clear it. The GUI style flag and the form guide size are deleted from
 * the Castor object when they hold their default values. As a form record, its key carries only
 * the form name, with the other three key elements zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAFormFormTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;

public class FDAFormCbImpl implements IFDAForm, IMarshaler, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAFormCbImpl.class.getName());
	
	/**
	 * Guide height and width treated as defaults: the matching setters delete the field when given
	 * these values, so the field is not marshalled.
	 */
	private static final UnsignedShort defaultFormGuideHeight = new UnsignedShort(600);
	private static final UnsignedShort defaultFormGuideWidth = new UnsignedShort(800);

	private FDAForm theForm;
	
	public FDAFormCbImpl()
	{
		// Delegates to the wrapping constructor with an empty Castor form.
		this(new FDAForm());
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDAFormCbImpl called", null, null, null);
	}
    public FDAFormCbImpl(Reader reader) throws SerializationException 
    {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "FDAFormCbImpl(Reader) called", null, null, null);
        unmarshal(reader);
    }

    public FDAFormCbImpl(FDAForm form)
	{ 
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new FDAFormCbImpl(FDAForm)", null, null, null);
		
		theForm = form;
	}

	public void marshal(Writer writer) throws SerializationException {
        if (sE1Logger.isDebug()) sE1Logger.debug(25, "Begin marshal", null, null, null);

        Marshaller marshaller = MarshallingUtility.getMarshaller(writer);
        
        MarshallingUtility.marshalObject(this.theForm, marshaller);
        
        if (sE1Logger.isDebug()) sE1Logger.debug(25, "End marshal", null, null, null);
	}

    private void unmarshal(Reader reader) throws SerializationException 
    {
        if (sE1Logger.isDebug()) sE1Logger.debug(25, "Begin unmarshal", null, null, null);
        // A null reader is logged as severe and rejected before Castor is called, which leaves
        // theForm null.
        if (null == reader)
        {
            sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
            throw new IllegalArgumentException("Input reader should not be null");
        }
        this.theForm =  (FDAForm) MarshallingUtility.unmarshalObject(reader, FDAForm.class);
        if (sE1Logger.isDebug()) sE1Logger.debug(25, "Existing unmarshal", null, null, null);
    }
    
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDAForm", this);
	}

	public Object getCastorObject() {
		return theForm;
	}

	public JdeSpecType getSpecType() {
		return JdeSpecType.FDASPEC;
	}

	public IFDARecord.FDARecordTypes getRecordType() {
		return IFDARecord.FDARecordTypes.DR_FORM;
	}

	public IFDARecordKey getKeyInfo() {
		return new IFDARecordKey()
		{
			public NID getKeyElement1() {
				return getFormName();
			}
			public UnsignedInt getKeyElement2() {
				// Forms are keyed by name alone; the control, event and proxy elements are fixed
				// zero constants.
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
		// Uses the no-throw NID factory to convert the stored name.
		return NID.createNIDNoThrow(theForm.getFormName());
	}
    public void setFormName(NID nid)
    {
        if (null != nid)
        {
            theForm.setFormName(nid.toString());
        }
        else
        {
            throw new IllegalArgumentException("Form name should not be null");
        }
    }
	public NID getBusinessViewName() {
		return NID.createNIDNoThrow(theForm.getBusinessViewName());
	}
	/**
	 * Business view is optional: null clears the Castor value instead of throwing.
	 */
	public void setBusinessViewName(NID anNID) {
        if (null != anNID)
        {
            theForm.setBusinessViewName(anNID.toString());
        }
        else
        {
            theForm.setBusinessViewName(null);
        }
	}
	public IFDAForm.FormTypes getFormType() {
		// Maps the Castor enum back to FormTypes through its label string.
		return IFDAForm.FormTypes.getEnumFromLabel(theForm.getFormType().toString());
	}
	public void setFormType(IFDAForm.FormTypes formType) {
        if (null != formType)
        {
            // Converted by label string, so FormTypes labels must match FDAFormFormTypeType
            // values.
            theForm.setFormType(FDAFormFormTypeType.fromValue(formType.toString()));
        }
        else
        {
            throw new IllegalArgumentException("Form type should not be null");
        }
	}
	public UnsignedInt getWidth() {
		return new UnsignedInt(theForm.getWidth());
	}
	public void setWidth(UnsignedInt width) {
        if (null != width)
        {
            // Stores the long value of the unsigned wrapper; height, title id, next object id and
            // CG style use the same conversion.
            theForm.setWidth(width.toLong());
        }
        else
        {
            throw new IllegalArgumentException("Width should not be null");
        }
	}
	public UnsignedInt getHeight() {
		return new UnsignedInt(theForm.getHeight());
	}
	public void setHeight(UnsignedInt height) {
        if (null != height)
        {
            theForm.setHeight(height.toLong());
        }
        else
        {
            throw new IllegalArgumentException("Height should not be null");
        }
	}
	public UnsignedInt getGUIStyleFlag() {
		return new UnsignedInt(theForm.getGUIStyleFlag());
	}
	public void setGUIStyleFlag(UnsignedInt guiStyleFlag) {
		// A flag of 0 is set and then deleted, so a zero flag is not marshalled.
		this.theForm.setGUIStyleFlag(DataTypeUtilities.unsignedIntToLong(guiStyleFlag));
		if (0 == this.theForm.getGUIStyleFlag()) {
			this.theForm.deleteGUIStyleFlag();
		}
	}
	public UnsignedInt getFormTitleId() {
		return new UnsignedInt(theForm.getFormTitleId());
	}
	public void setFormTitleId(UnsignedInt id) {
        if (null != id)
        {
            theForm.setFormTitleId(id.toLong());
        }
        else
        {
            throw new IllegalArgumentException("Form Title Id should not be null");
        }
	}
	public UnsignedInt getNextObjectId() {
		return new UnsignedInt(theForm.getNextObjectId());
	}
	public void setNextObjectId(UnsignedInt id) {
        if (null != id)
        {
            theForm.setNextObjectId(id.toLong());
        }
        else
        {
            throw new IllegalArgumentException("Next Object Id should not be null");
        }
	}
	public UnsignedShort getFormGuideHeight() {
		return new UnsignedShort(theForm.getFormGuideHeight());
	}
	public void setFormGuideHeight(UnsignedShort height) 
	{
		// The value is always stored first and deleted only when it equals the 600 default: a
		// height of 600 is omitted from the output, while 601 is written.
		this.theForm.setFormGuideHeight(height.toInt());
		if (defaultFormGuideHeight.equals(height))
		{
			this.theForm.deleteFormGuideHeight();
		}
	}
	public UnsignedShort getFormGuideWidth() {
		return new UnsignedShort(theForm.getFormGuideWidth());
	}
	public void setFormGuideWidth(UnsignedShort width) 
	{
		// Same rule as the guide height, with the 800 default.
		this.theForm.setFormGuideWidth(width.toInt());
		if (defaultFormGuideWidth.equals(width))
		{
			this.theForm.deleteFormGuideWidth();
		}
	}
	public UnsignedInt getCgStyle() {
		// The interface's getCgStyle reads the Castor field named CGStyle.
		return new UnsignedInt(theForm.getCGStyle());
	}
    public void setCgStyle(UnsignedInt cgStyle)
    {
        if (null != cgStyle) {
            theForm.setCGStyle(cgStyle.toLong());
        } else {
            throw new IllegalArgumentException("CGStyle should not be null");
        }
    }
}
