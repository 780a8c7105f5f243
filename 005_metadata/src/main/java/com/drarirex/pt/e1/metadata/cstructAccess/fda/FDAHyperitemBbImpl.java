package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperitem;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * This class represents the Form Hyperitem Metadata Record in E1 FDA.
 * The fields of the record are views on the "specData" buffer
 * inside base class {@link MDObjBbImpl}
 */
public class FDAHyperitemBbImpl extends MDObjBbImpl implements IFDAHyperitem {

    /**
     * My Type Enumeration
     */
    static final FDARecordTypes MY_TYPE = FDARecordTypes.DR_HYPERITEM;

    /**
     * Factory Reference
     */
    static final IFDABbImplFactory myFactory = new IFDABbImplFactory()
    {
        // Wraps a record that already sits in bb; the constructor maps every field onto it.
        public IFDARecord wrapFDARecordBbImpl(final ByteBuffer bb)
        {
            return new FDAHyperitemBbImpl(bb);
        }

        // The size comes from getNeededBufferSize for this class and the given size.
        public int calcNeededBufferSizeForFDARecord(final IFDARecord mdObj, final int size)
        {
            return getNeededBufferSize(FDAHyperitemBbImpl.class, size);
        }

        public IFDARecord createFDARecordBbImpl(final ByteBuffer bb, final IFDARecord fda)
        {
            return new FDAHyperitemBbImpl(bb);
        }

        public FDARecordBuilder createMetadataBuilder(final IFDARecord fdaHyperitemBbImpl)
        {
            // The cast throws ClassCastException if the record passed in is not an IFDAHyperitem.
            return new FDAHyperitemBuilderBbImpl((IFDAHyperitem)fdaHyperitemBbImpl);
        }
    };

    //declare all data fields of the resource here as class variables
    //these will wrap the byte buffer
    //No primitive data types as class variables
    private  SpecFieldNID  mFormName = null;
    private  SpecFieldUInt mHyperControlObjectId = null;
    private  SpecFieldUShort mBitmapStrip = null;
    private  SpecFieldUInt mSequenceNumber = null;
    private  SpecFieldUShort mCommandId = null;
    private  SpecFieldUShort mInitState = null;
    private  SpecFieldUInt mStyleFlags = null;
    private  SpecFieldShort mOverrideText = null;
    private  SpecFieldNID mSzDict = null;
    private  SpecFieldUInt mTextId = null;
    private  SpecFieldUInt mObjectId = null;
    private  SpecFieldUInt mRefObjectId = null;
    private  SpecFieldUInt mOverridHelpText = null;
    private  SpecFieldShort mBitmapIndex = null;
    private  FDACGOverrideBbImpl mCgOverride = null;
    private  SpecFieldUInt mFlags = null;

    /**
     * This constructor will wrap the data with in the ByteBuffer.
     *
     * @param bb data buffer that should contain the data for this Form Hyperitem object and any header values
     */
    private FDAHyperitemBbImpl(final ByteBuffer bb)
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
        // adding or removing a line shifts every field after it, and the order must match the
        // stored record.
        mFormName= new SpecFieldNID(bb);
        mHyperControlObjectId = new SpecFieldUInt(bb);
        mBitmapStrip = new SpecFieldUShort(bb);
        mSequenceNumber = new SpecFieldUInt(bb);
        mCommandId = new SpecFieldUShort(bb);
        mInitState = new SpecFieldUShort(bb);
        mStyleFlags = new SpecFieldUInt(bb);
        mOverrideText = new SpecFieldShort(bb);
        mSzDict = new SpecFieldNID(bb);
        mTextId = new SpecFieldUInt(bb);
        mObjectId = new SpecFieldUInt(bb);
        mRefObjectId = new SpecFieldUInt(bb);
        mOverridHelpText = new SpecFieldUInt(bb);
        mBitmapIndex = new SpecFieldShort(bb);
        // The CG override is a nested structure in its reserved form. Its sizes are reported by
        // getComplexTypeFieldAndAlignmentSize.
        mCgOverride = new FDACGOverrideBbImpl(bb, FDACGOverrideBbImpl.CGOVerrideReservedBbImpl.class);
        mFlags = new SpecFieldUInt(bb);

        // This runs only after every view exists, so each field has a value to dump.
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
            // The field is found by its name string. Renaming mCgOverride without updating this
            // string ends in the AssertionError below.
            if(member.equals(FDAHyperitemBbImpl.class.getDeclaredField("mCgOverride")))
            {
                return MDObjBbImpl.getStructureSizes(FDACGOverrideBbImpl.class);
            }
        }
        catch (NoSuchFieldException nsfe)
        {
          throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }

        // null tells the caller that the field is a simple one.
        return null;
    }

    //***************************************************************************************************
    //    Below this point are interface implementation methods that operate on above field definitions
    //***************************************************************************************************

    /**
     * @return FDARecordTypes.DR_HYPERITEM this discriminator is used for casting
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
        // The key calls the getters each time it is asked, so it shows later setter changes rather
        // than a snapshot.
        IFDARecordKey keyRec = new IFDARecordKey() {

            // Key order is form name, hyper control object ID, bitmap strip, then item sequence.
            public NID getKeyElement1() {
                return getFormName();
            }

            public UnsignedInt getKeyElement2() {
                return getHyperControlObjectId();
            }

            public UnsignedShort getKeyElement3() {
                return getBitmapStrip();
            }

            public UnsignedInt getKeyElement4() {
                return getItemSequence();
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
        // Key and ID fields reject null here. Command ID, init state, style flags, text ID and
        // flags go through DataTypeUtilities instead.
        if (null == name)
        {
            throw new IllegalArgumentException("Form Name should not be null");
        }
        mFormName.setNID(name);
    }

    /**
     * Hyper Control Object ID
     */
    public UnsignedInt getHyperControlObjectId()
    {
        // Each call builds a new UnsignedInt from the stored value; the buffer changes only
        // through the setter.
        return new UnsignedInt(mHyperControlObjectId.getValue());
    }
    public void setHyperControlObjectId(final UnsignedInt hciObjectId)
    {
        if (null == hciObjectId)
        {
            throw new IllegalArgumentException("Hyper Control Object ID cannot not be null");
        }
        mHyperControlObjectId.setValue(hciObjectId.toLong());
    }

    /**
     * Associated Item's Sequence Number
     */
    public UnsignedInt getItemSequence()
    {
        return new UnsignedInt(mSequenceNumber.getValue());
    }
    public void setItemSequence(final UnsignedInt sequenceNum)
    {
        if (null == sequenceNum)
        {
            throw new IllegalArgumentException("sequenceNum cannot not be null");
        }
        mSequenceNumber.setValue(sequenceNum.toLong());
    }

    /**
     * Bitmap Strip Number
     */
    public UnsignedShort getBitmapStrip()
    {
        return new UnsignedShort(mBitmapStrip.getValue());
    }
    public void setBitmapStrip(final UnsignedShort s)
    {
        if (null == s)
        {
            throw new IllegalArgumentException("Bitmap Strip should not be null");
        }
        mBitmapStrip.setValue(s.toInt());
    }

    /**
     * Command ID
     */
    public UnsignedShort getCommandId()
    {
        return new UnsignedShort(mCommandId.getValue());
    }
    public void setCommandId(final UnsignedShort id)
    {
        mCommandId.setValue(DataTypeUtilities.unsignedShortToInt(id));
    }

    /**
     * Initial State of the Hyperitem
     */
    public UnsignedShort getInitState()
    {
        return new UnsignedShort(mInitState.getValue());
    }
    public void setInitState(final UnsignedShort iState)
    {
        mInitState.setValue(DataTypeUtilities.unsignedShortToInt(iState));
    }

    /**
     * Hyperitem text override flag
     */
    public boolean getOverrideText()
    {
        // Stored as a short and turned into a boolean on read; the setter converts it back.
        return DataTypeUtilities.shortToBoolean(mOverrideText.getValue());
    }
    public void setOverrideText(final boolean upd)
    {
        mOverrideText.setValue(DataTypeUtilities.booleanToShort(upd));
    }

    /**
     * Hyperitem style flags
     */
    public UnsignedInt getStyleFlags()
    {
        return new UnsignedInt(mStyleFlags.getValue());
    }
    public void setStyleFlags(final UnsignedInt sFlags)
    {
        mStyleFlags.setValue(DataTypeUtilities.unsignedIntToLong(sFlags));
    }

    /**
     * Hyperitem Text ID
     */
    public UnsignedInt getTextId()
    {
        return new UnsignedInt(mTextId.getValue());
    }
    public void setTextId(final UnsignedInt tId)
    {
        mTextId.setValue(DataTypeUtilities.unsignedIntToLong(tId));
    }

    /**
     * Form Control Object ID
     */
    public UnsignedInt getObjectId()
    {
        return new UnsignedInt(mObjectId.getValue());
    }
    public void setObjectId(final UnsignedInt oId)
    {
        if (null == oId)
        {
            throw new IllegalArgumentException("Object ID should not be null");
        }
        mObjectId.setValue(oId.toLong());
    }

    /**
     * Bitmap Index number
     */
    public short getBitmapIndex()
    {
        // A signed short, passed through without an unsigned wrapper.
        return mBitmapIndex.getValue();
    }
    public void setBitmapIndex(final short id)
    {
        mBitmapIndex.setValue(id);
    }

    /**
     * CG Override Styles
     */
    public UnsignedInt getCgStyle()
    {
        // Delegates to the nested CG override structure held in the same buffer.
        return mCgOverride.getCgStyle();
    }
    public void setCgStyle(final UnsignedInt cgStyle)
    {
        mCgOverride.setCgStyle(cgStyle);
    }

    /**
     * Hyperitem special flags
     */
    public UnsignedInt getFlags()
    {
        return new UnsignedInt(mFlags.getValue());
    }

    /**
     * Hyperitem special flags
     */
    public void setFlags(final UnsignedInt f)
    {
        mFlags.setValue(DataTypeUtilities.unsignedIntToLong(f));
    }
}
