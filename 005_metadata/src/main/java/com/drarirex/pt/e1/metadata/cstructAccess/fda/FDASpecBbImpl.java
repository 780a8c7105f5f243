package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Wraps an FDASPEC record held in a ByteBuffer. A fixed header comes first: length, format number,
 * application name and record type. The FDA record named by that type fills the rest of the
 * buffer.
 */
public class FDASpecBbImpl extends MDObjBbImpl implements IFDA
{


	/** Implementation of factory to allow creation of FDASpec objects. */
	public static final IByteBufferSpecTypeFactory myFactory =
			new IByteBufferSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject( ByteBuffer dataAccess )
		{
			return new FDASpecBbImpl(dataAccess);
		}

		public Builder createMetadataBuilder( ByteBufferAccess dataAccess )
		{
			return new FDASpecBuilderBbImpl(dataAccess);
		}
	};


    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDASpecBbImpl.class.getName());


    private SpecFieldLVARLEN mLVarLen = null;
    private SpecFieldUInt    mIdFormatNum = null;
    private SpecFieldNID     mApplicationName = null;
    private SpecFieldUShort  mRecordType = null;

    /**
     * Working reference to the associated FDA record.
     * Set when setupStructureAttributes is executed.
     */
    private IFDARecord mFdaRecord = null;


    
    /** 
	 * Wrap an FDASpec around an existing buffer
	 * (used by factory).
	 */
	public FDASpecBbImpl(ByteBuffer dataAccess)
	{
		super(dataAccess);
		setupStructureAttributes();
	}
	
    /**
     * Constructor called by the builder.
     *
     * A buffer sized from the IFDA object passed in is obtained from the
     * {@link ByteBufferAccess} object and cleared.  Then the IFDA object
     * is used to copy the record contents into the byte buffer.
     *
     * @param dataAccess
     * @param toCopy
     */
    public FDASpecBbImpl( ByteBufferAccess dataAccess, IFDA toCopy)
    {
        // The size has to be known before the superclass wraps the buffer. It is computed from
        // toCopy, so toCopy must not be null.
        super(dataAccess.getByteBuffer(calcNeededBufferSize( toCopy )));
        // The buffer is cleared before any field is written, so bytes the copy does not set start
        // out cleared.
        clearBuffer();
        setupStructureAttributes( toCopy );

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug( 25, "new FDASpecBbImpl(ByteBufferAccess " +
                    "dataAccess) is called", null, null, null);
        }
    }

    /**
     * Total bytes equal the fixed header plus the FDA record. The header size is passed in as the
     * starting count for the record's own sizing, and the result is added to it.
     */
    public static int calcNeededBufferSize( IFDA toCopy)
    {
        int byteCount = getNeededBufferSize(FDASpecBbImpl.class);
        byteCount += FDARecordBbFactory.calcNeededBufferSizeForFDARecord(toCopy.getFDARecord(),
                byteCount);

        // This message is built only when debug is on. It dereferences the application name and
        // record type, so with debug enabled both must be non-null.
        if (sE1Logger.isDebug())
        {
            StringBuffer msg = new StringBuffer(286);
            msg.append("Size of a FDASPEC record (key = ");
            msg.append(toCopy.getApplicationName().toString());
            msg.append(") of type, ");
            msg.append(toCopy.getFDARecord().getRecordType().toString());
            msg.append( " is ");
            msg.append(byteCount);
            msg.append(" bytes.");
            sE1Logger.debug( 25, msg.toString(), null, null, null);
        }
        return byteCount;
    }


    /**
     * Returns the complex type field and alignment sizes for the given field.
     *
     * @param field field to inspect
     * @return always null, this spec has no complex type fields
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
	{
        // A null result means this spec has no complex type fields.
        return null;
    }

	/**
	 * Invoked to retrieve the field value.
	 */
	protected Object getFieldValue(Field fld) throws IllegalAccessException
	{
		// The call is made from this class, so reflective reads of its private fields pass the
		// Java access check.
		return fld.get(this);
	}


    /**
     * Implements MDObjBbImpl.setupStructureAttributes
     *
     * Initializes all of the data fields directly contained by the fdaSpec
     * specification.
     *
     * Initializes {@link #mFdaRecord} appropriately to subtypes.
     */
    protected void setupStructureAttributes()
    {
        setupStructureAttributes(null);
    }


    /**
     * Initializes all of the data fields directly contained by the fdaSpec
     * specification.
     *
     * Initializes {@link #mFdaRecord} appropriately to subtypes.
     */
    protected void setupStructureAttributes(IFDA toCopy)
    {
        // Construction order defines the layout. Each field takes the next position in specData,
        // so moving one of these lines shifts every later offset and the record start.
        ByteBuffer specData = getSpecData();

        mLVarLen = new SpecFieldLVARLEN( specData );

        mIdFormatNum = new SpecFieldUInt( specData );

        mApplicationName = new  SpecFieldNID( specData );

        mRecordType = new SpecFieldUShort( specData );

        // The FDA record follows, to the end of the record.
        if( toCopy == null )
        {
            // Invoked when wrapping buffer and contents are to be extracted.
            try
            {
                // The record type just read from the header chooses which record wrapper
                // interprets the remaining bytes.
                mFdaRecord = FDARecordBbFactory.wrapFDARecordBbImpl( specData,
                        IFDARecord.FDARecordTypes.getEnumFromNum( (short)mRecordType.getValue() ) );
            }
            catch(SerializationException e)
            {
                // This is a fatal error. metadata object may not be complete.
                throw new Error("Need to implement handler for bad FDA record.", e);
            }
        }
        else
        {
            // Invoked when byte buffer is created and contents are to be initialized.
            try
            {
                // The record is written first, so the type and length stored after it describe a
                // fully built buffer.
                mFdaRecord = FDARecordBbFactory.createFDARecordBbImpl( specData,
                        toCopy.getFDARecord() );
                mRecordType.setValue( toCopy.getFDARecord().getRecordType().toInt() );
                // The length field stores specData.limit(), which covers the header and the record
                // together.
                mLVarLen.setValue( specData.limit() );
            }
            catch(SerializationException e)
            {
                // This is a fatal error. metadata object may not be complete.
                throw new Error("Need to implement handler for bad FDA record.", e);
            }
        }
    }

    /**
     * Not null after construction, because setup either assigns the record or throws.
     */
    public IFDARecord getFDARecord()
    {
        return mFdaRecord;
    }

    /**
     * Only the in-memory reference changes here. The record type and the buffer bytes are not
     * rewritten.
     */
    public void setRDARecord(IFDARecord value)
    {
        if (null != value)
            mFdaRecord = value;
        else
            throw new IllegalArgumentException( "FDA record should not be null");
    }

    public NID getApplicationName()
    {
        return mApplicationName.getNID();
    }

    public void setApplicationName(NID nid)
    {
        if (null != nid)
            mApplicationName.setNID(nid);
        else
            throw new IllegalArgumentException( "Application name should not be null");
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.FDASPEC;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
}
