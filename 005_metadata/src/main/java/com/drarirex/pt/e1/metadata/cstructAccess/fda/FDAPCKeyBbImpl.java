package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAPCKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * This class represents the Parent Child Key Metadata Record in E1 FDA.
 * The fields of the record are views on the "specData" buffer
 * inside base class {@link MDObjBbImpl}
 */
public class FDAPCKeyBbImpl extends MDObjBbImpl implements IFDAPCKey {

    /**
     * My Type Enumeration
     */
    static final FDARecordTypes MY_TYPE = FDARecordTypes.DR_PCKEY;

    /**
     * Factory Reference
     */
    static final IFDABbImplFactory myFactory = new IFDABbImplFactory()
    {
        public IFDARecord wrapFDARecordBbImpl(final ByteBuffer bb)
        {
            // Wraps a record that already sits in bb; the constructor maps every field onto it.
            return new FDAPCKeyBbImpl(bb);
        }

        public int calcNeededBufferSizeForFDARecord(final IFDARecord mdObj, final int size)
        {
            return getNeededBufferSize(FDAPCKeyBbImpl.class, size);
        }

        public IFDARecord createFDARecordBbImpl(final ByteBuffer bb, final IFDARecord fda)
        {
            return new FDAPCKeyBbImpl(bb);
        }

        public FDARecordBuilder createMetadataBuilder(final IFDARecord fdaPCKeyBbImpl)
        {
            // The cast throws ClassCastException if the record passed in is not an IFDAPCKey.
            return new FDAPCKeyBuilderBbImpl((IFDAPCKey)fdaPCKeyBbImpl);
        }
    };

    //declare all data fields of the resource here as class variables
    //these will wrap the byte buffer
    //No primitive data types as class variables
    private  SpecFieldNID  mFormName = null;
    private  SpecFieldUInt  mParentChildObjectId = null;
    private  SpecFieldUShort  mEvent = null;
    private  SpecFieldUInt  mSequenceNumber = null;
    private  SpecFieldNID  mParentView = null;
    private  SpecFieldNID  mChildView = null;
    private  DBREFBbImpl  mParentDbref = null;
    private  DBREFBbImpl  mChildDbref = null;
    private  SpecFieldUInt  mObjectId = null;
    private FDACGOverrideBbImpl mCgOverride = null;
    private  SpecFieldUInt  mCalueText = null;
    private  SpecFieldUInt  mFlags = null;

    /**
     * This constructor will wrap the data with in the ByteBuffer.
     *
     * @param bb data buffer that should contain the data for this Parent Child Key object and any header values
     */
    private FDAPCKeyBbImpl(final ByteBuffer bb)
    {
        // Private, so instances come only from myFactory. super must run first because
        // setupStructureAttributes reads the spec data the base class provides.
        super(bb);
        setupStructureAttributes();
    }

    /**
     * Default implementation provided
     *
     * @param member the field that is being requested
     * @return the value of the field
     * @throws IllegalAccessException
     */
    protected Object getFieldValue(final Field member) throws IllegalAccessException
    {
        // The call is made from inside this class, so reflective reads of its private fields pass
        // the Java access check without setAccessible.
        return member.get(this);
    }

    /**
     * create derived class variables as views on bytebuffer of specdata as defined in abstract class MDObjBbImpl
     * the ByteBuffer provided in base class will contain just the resource specific data packet for this
     * metadata object's class
     */
    protected void setupStructureAttributes()
    {
        final ByteBuffer bb = getSpecData();  //for readability

        // No view is given an offset, so this construction order is the record layout. Moving,
        // adding or removing a line shifts every field after it.
        mFormName= new SpecFieldNID(bb);
        mParentChildObjectId = new SpecFieldUInt(bb);
        mEvent = new SpecFieldUShort(bb);
        mSequenceNumber = new SpecFieldUInt(bb);
        mParentView = new SpecFieldNID(bb);
        mChildView = new SpecFieldNID(bb);
        // Each DBREF is a nested structure read in place. Both are listed in
        // getComplexTypeFieldAndAlignmentSize.
        mParentDbref = new DBREFBbImpl(bb);
        mChildDbref = new DBREFBbImpl(bb);
        mObjectId = new SpecFieldUInt(bb);
        mCgOverride = new FDACGOverrideBbImpl(bb, FDACGOverrideBbImpl.CGOVerrideReservedBbImpl.class);
        mCalueText = new SpecFieldUInt(bb);
        mFlags = new SpecFieldUInt(bb);

        dumpFieldValues();
    }

    /**
     * Check for complex data type and return the structure sizes for these complex
     * data types.
     *
     * @param member field being requested
     * @return structure sizes of the complex field, or null if the field is not complex
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(final Field member)
    {
        try
        {
            // Fields are found by name strings. Renaming mCgOverride, mParentDbref or mChildDbref
            // without updating these strings ends in the AssertionError below.
            if(member.equals(FDAPCKeyBbImpl.class.getDeclaredField("mCgOverride")))
            {
                return MDObjBbImpl.getStructureSizes(FDACGOverrideBbImpl.class);
            }
            else if(member.equals(FDAPCKeyBbImpl.class.getDeclaredField("mParentDbref")) ||
                    member.equals(FDAPCKeyBbImpl.class.getDeclaredField("mChildDbref")))
            {
                // Parent and child DBREFs share one layout, so both report the DBREF structure
                // sizes.
                return MDObjBbImpl.getStructureSizes(DBREFBbImpl.class);
            }
        }
        catch (NoSuchFieldException nsfe)
        {
          throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }

        return null;
    }

    //***************************************************************************************************
    //    Below this point are interface implementation methods that operate on above field definitions
    //***************************************************************************************************

    /**
     * @return FDARecordTypes.DR_PCKEY this discriminator is used for casting
     * the caller does the casting
     */
    public FDARecordTypes getRecordType()
    {
        return MY_TYPE;
    }

    /**
     *
     * @return IFDARecordKey descriminated union object containing key of this object
     */
    public IFDARecordKey getKeyInfo()
    {
        // The key calls the getters each time it is asked, so it shows later setter changes.
        IFDARecordKey keyRec = new IFDARecordKey() {
            public NID getKeyElement1() {
                return getFormName();
            }

            public UnsignedInt getKeyElement2() {
                return getParentChildObjectId();
            }

            // This record has no third key part, so this slot is always zero.
            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            public UnsignedInt getKeyElement4() {
                return getSequenceNumber();
            }
        };
        return keyRec;
    }

    /**
     * Reference form
     */
    public NID getFormName()
    {
        return mFormName.getNID();
    }
    public void setFormName(final NID name)
    {
        if (null == name)
        {
            throw new IllegalArgumentException("Form Name should not be null");
        }
        mFormName.setNID(name);
    }

    /**
     * Parent Child Object ID
     */
    public UnsignedInt getParentChildObjectId()
    {
        return new UnsignedInt(mParentChildObjectId.getValue());
    }
    public void setParentChildObjectId(final UnsignedInt id)
    {
        if (null == id)
        {
            throw new IllegalArgumentException("Parent Child Object Id should not be null");
        }
        mParentChildObjectId.setValue(id.toLong());
    }

    /**
     * Sequence Number
     */
    public UnsignedInt getSequenceNumber()
    {
        return new UnsignedInt(mSequenceNumber.getValue());
    }
    /**
     * null is not rejected here; it stores sequence number 1 instead.
     */
    public void setSequenceNumber(final UnsignedInt sequenceNum)
    {
        if (null == sequenceNum)
        {
            mSequenceNumber.setValue(1L);
        }
        else
        {
            mSequenceNumber.setValue(sequenceNum.toLong());
        }
    }

    /**
     * Parent View ID
     */
    public NID getParentView()
    {
        return mParentView.getNID();
    }
    public void setParentView(final NID id)
    {
        if (null == id)
        {
            throw new IllegalArgumentException("Parent View should not be null");
        }
        mParentView.setNID(id);
    }

    /**
     * Child View ID
     */
    public NID getChildView()
    {
        return mChildView.getNID();
    }
    public void setChildView(final NID id)
    {
        if (null == id)
        {
            throw new IllegalArgumentException("Child View should not be null");
        }
        mChildView.setNID(id);
    }

    /**
     * Parent DBREF Info
     */
    public IDBREF getParentDbref()
    {
        // Returns the buffer-backed member itself, not a copy.
        return mParentDbref;
    }

    /**
     * Child DBREF Info
     */
    public IDBREF getChildDbref()
    {
        return mChildDbref;
    }

    /**
     * Object ID
     */
    public UnsignedInt getObjectId()
    {
        return new UnsignedInt(mObjectId.getValue());
    }
    public void setObjectId(final UnsignedInt oId)
    {
        // This ID setter has no null check of its own, unlike setParentChildObjectId; it leaves
        // null handling to DataTypeUtilities.
        mObjectId.setValue(DataTypeUtilities.unsignedIntToLong(oId));
    }
}
