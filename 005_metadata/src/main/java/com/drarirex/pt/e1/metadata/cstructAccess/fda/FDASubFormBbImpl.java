/*
 * Wraps a ByteBuffer that holds a subform FDA record and exposes its fields through typed getters
 * and setters. The constructor is private, so instances come only from the nested factory, which
 * both wraps existing bytes and creates new records. setupStructureAttributes builds one field
 * view per record member from getSpecData, in the record's field order. Getters return new
 * UnsignedInt or UnsignedShort objects built from the buffer values. Setters write straight into
 * the buffer; some reject null with IllegalArgumentException and others pass the value on
 * unchecked.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubForm;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class FDASubFormBbImpl extends MDObjBbImpl implements IFDASubForm
{

	/**
	 * Every instance reports this type from getRecordType.
	 */
	static final IFDARecord.FDARecordTypes MY_TYPE = IFDARecord.FDARecordTypes.DR_SUBFORM;
	

	/** Implementation of factory to allow creation of FDASubForm objects. */
	static final IFDABbImplFactory myFactory = new IFDABbImplFactory()
	{
		// Used when reading a record: the fields are read from the bytes already in the buffer.
		public IFDARecord wrapFDARecordBbImpl( ByteBuffer dataAccess )
		{
			return new FDASubFormBbImpl(dataAccess);
		}
		
		public IFDARecord createFDARecordBbImpl( ByteBuffer dataAccess, IFDARecord toCopy)
        {
            // toCopy is not passed on, so the new record holds whatever the buffer contains at
            // this point.
            return new FDASubFormBbImpl(dataAccess);
        }		


		public int calcNeededBufferSizeForFDARecord(IFDARecord toCopy, int byteCount)
		{
			// byteCount is the size already counted before this record;
			// FDASpecBbImpl.calcNeededBufferSize passes the size of its own spec header here.
			return getNeededBufferSize(FDASubFormBbImpl.class, byteCount);
		}

        public FDARecordBuilder createMetadataBuilder( IFDARecord toCopy )
        {
            // The cast requires toCopy to be an IFDASubForm; any other record type throws
            // ClassCastException.
            return new FDASubFormBuilderBbImpl((IFDASubForm)toCopy);
        }
	};
	
	
    private static final E1Logger sE1Logger = JdeLog.getE1Logger( FDASubFormBbImpl.class.getName());
	
	
	private SpecFieldNID    formName;              /* subForm Name */
    private SpecFieldUInt   objectPersistentId;    /* persistent object Id */
    private SpecFieldUShort unusedWord;            /* unused word */
    private SpecFieldUInt   unusedId;              /* unused ID in PDT */
	private SpecFieldNID    businessViewName;      /* business view Name */
	private SpecFieldUInt   textId;                /* text Id */
	private SpecFieldUInt   width;                 /* subForm width */
	private SpecFieldUInt   height;                /* subForm height*/
	private SpecFieldUInt   nextPersistentObjectId;/* next persistent object Id */
	private SpecFieldUShort stateFlags;            /* subForm state flags */
	private SpecFieldNID    dsTemplateName;        /* data structure template name */
	private SpecFieldUInt   count;
	
 
	/** 
	 * Wrap an FDASubForm around an existing buffer, as from workstation
	 * (used by factory).
	 */
	private FDASubFormBbImpl(ByteBuffer dataAccess)
	{
		// The superclass stores the buffer first, because setupStructureAttributes reads it back
		// through getSpecData.
		super(dataAccess);

		setupStructureAttributes();
	}

	
	/**
	 * Invoked to retrieve the field value.
	 */
	protected Object getFieldValue(Field fld) throws IllegalAccessException
	{
		return fld.get(this);
	}

	
	/** Implements MDObjBbImpl.setupStructureAttributes 
	 * Initializes all of the data fields directly contained by the FDASubForm for FDA.
	 */
	protected void setupStructureAttributes()
	{
		// Each field view is created from this one buffer with no explicit offset, so the order of
		// the lines below must follow the record layout.
		ByteBuffer buf = getSpecData();
		
		formName = new SpecFieldNID(buf);
		objectPersistentId = new SpecFieldUInt(buf);
		// The unused word and unused ID still get views, so that the fields after them keep their
		// place in the layout.
		unusedWord = new SpecFieldUShort(buf);
		unusedId = new SpecFieldUInt(buf);
		businessViewName = new SpecFieldNID( buf );
		textId = new SpecFieldUInt(buf);
		width = new SpecFieldUInt(buf);
		height = new SpecFieldUInt(buf);
		nextPersistentObjectId = new SpecFieldUInt( buf );
		stateFlags = new SpecFieldUShort(buf);
		dsTemplateName = new SpecFieldNID(buf);
		count = new SpecFieldUInt(buf);
	}
	
    public IFDARecord.FDARecordTypes getRecordType()
    {
        return MY_TYPE;
    }


    /**
     * Only the first key element carries data (the form name); the other three are always zero.
     */
    public IFDARecordKey getKeyInfo()
    {
        // Each call returns a new anonymous key, and getKeyElement1 reads the form name from the
        // buffer when it is called, not when the key is created.
        return new IFDARecordKey()
        {
            public NID getKeyElement1()
            {
                return getFormName();
            }

            public UnsignedInt getKeyElement2()
            {
                return UnsignedInt.ZERO_VALUE;
            }

            public UnsignedShort getKeyElement3()
            {
                return UnsignedShort.ZERO_VALUE;
            }

            public UnsignedInt getKeyElement4()
            {
                return UnsignedInt.ZERO_VALUE;
            }
        };

    }

    public NID getFormName()
	{
		return formName.getNID();
	}
    
	public void setFormName(NID nid)
	{
	    // A null name is rejected before the buffer is touched, so the stored name stays as it
	    // was.
	    if (nid == null)
	    {
	        throw new IllegalArgumentException("formName cannot be null.");
	    }
	    formName.setNID(nid);
	}

	public UnsignedInt getCaptionTextID()
	{
		// Builds a new UnsignedInt from the stored value on each call; changing the returned
		// object does not write back to the buffer.
		return new UnsignedInt(textId.getValue());
	}
	
	public void setCaptionTextID(UnsignedInt id)
    {
        // No null check here: a null id throws NullPointerException from toLong.
        textId.setValue(id.toLong());
    }
	public NID getBusinessViewName()
	{
		return businessViewName.getNID();
	}
	
	public void setBusinessViewName(NID nid)
    {
        // The NID is passed to setNID without a null check.
        businessViewName.setNID(nid);
    }

	public UnsignedInt getWidth()
	{
		return new UnsignedInt(width.getValue() );
	}

	public void setWidth(UnsignedInt w)
    {
	    // A null width throws IllegalArgumentException, and the stored width stays as it was.
	    if (null != w)
            width.setValue(w.toLong());
	    else
	        throw new IllegalArgumentException("Width should not be null");
   }
	public UnsignedInt getHeight()
	{
		return new UnsignedInt(height.getValue() );
	}
	public void setHeight(UnsignedInt h)
    {
	    if (null != h)
            height.setValue(h.toLong());
	    else
	        throw new IllegalArgumentException("Height should not be null");
   }
	public UnsignedInt getNextPersistentObjectId()
	{
		return new UnsignedInt(nextPersistentObjectId.getValue() );
	}
	public void setNextPersistentObjectId(UnsignedInt nextId)
    {
	    if (null != nextId)
	    {
            nextPersistentObjectId.setValue(nextId.toLong());
	    }
	    else
	        throw new IllegalArgumentException("Next Persistent Object Id should not be null");
    }
	public UnsignedShort getStateFlags()
	{
		return new UnsignedShort(stateFlags.getValue() );
	}
	public void setStateFlags(UnsignedShort flags)
    {
        // The unsigned short is first converted to an int by DataTypeUtilities, then stored in the
        // two-byte flags field.
        stateFlags.setValue(DataTypeUtilities.unsignedShortToInt(flags));
    }
	public NID getDSTemplateName()
	{
		return dsTemplateName.getNID();
	}
	
	public void setDSTemplateName(NID tname)
    {
        // The template name is passed to setNID without a null check.
        dsTemplateName.setNID(tname);
    }

}
