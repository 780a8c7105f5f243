package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOVariableBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * GBRInterfaceVar - Setup part of the GBR spec structure.
 */
public class GBRInterfaceVarBbImpl extends MDObjBbImpl implements IGBRInterfaceVar,
        IGBRRecordBbInfo
{
    /**
     * Every instance reports this type, whether it was wrapped or created.
     */
    private final static GBRRecordType REC_TYPE = GBRRecordType.INTERFACEVAR;

    /**
     * Factory for creating IByteBufferGBRRecord instances. Is an anonymous implementation.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory()
    {
        // refMetadata is not used. This record has only fixed-length fields, so creating and
        // wrapping both lay the same fields over the buffer.
        public IGBRRecord createGBRRecordBbImpl(java.nio.ByteBuffer  parentBuffer,
                                                IGBRRecord   refMetadata)
        {
            return new GBRInterfaceVarBbImpl(parentBuffer);
        }

        /* (non-Javadoc)
         * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRecordFactory#createMetadataBuilder(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord)
         */
        public GBRRecordBuilder createMetadataBuilder(IGBRRecord gbrRecord)
        {
            return new GBRInterfaceVarBuilderBbImpl((IGBRInterfaceVar)gbrRecord);
        }

        /* (non-Javadoc)
         * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IByteBufferGBRRecordFactory#wrapGBRRecordBbImpl(java.nio.ByteBuffer)
         */
        public IGBRRecord wrapGBRRecordBbImpl(java.nio.ByteBuffer buffer)
        {
            return new GBRInterfaceVarBbImpl(buffer);
        }

        // Every field is fixed length, so the size depends only on the offset. The record itself
        // is not consulted.
        public int calcNeededBufferSizeForGBRRecord(IGBRRecord gbrRecord,
                                                    int        offsetFromObj)
        {
            return GBRInterfaceVarBbImpl.calcNeededBufferSize(offsetFromObj);
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRInterfaceVarBbImpl.class.getName());
    private SpecFieldString          szVariableName;
    private DSOVariableBbImpl        zVariable;
    private SpecFieldString          szLibID;
    private SpecFieldString          szIID;
    private SpecFieldUInt            idObject;
    private SpecFieldUInt            dwFlags;
    /**
     * Starts as the shared default delegate and is replaced only through setIGBRRecordDelegate,
     * which rejects null, so isDisabled and setDisabled never see a null delegate.
     */
    private IGBRRecord recordInfo     = GBRRecordBbImpl.NO_OP_IMPL;

    /**
     * Constructor. Just uses base version of constructor.
     * 
     * @param parentBuffer
     * Instance of the buffer that this object sits on top of.
     */
    public GBRInterfaceVarBbImpl(java.nio.ByteBuffer parentBuffer)
    {
        super(parentBuffer);
        setupStructureAttributes();
    }

    /**
     * method to initialize the various attribute. Any attribute order changes, must be reflected in
     * this method as well as the getUnknownFieldSize method.
     */
    protected void setupStructureAttributes()
    {
        // Every field below is built on this same buffer in turn, so construction order is the
        // byte layout. Keep it in step with getUnknownFieldSize and
        // getComplexTypeFieldAndAlignmentSize.
        final ByteBuffer aCurrPos = getSpecData();

        // The 30 here and the 62 bytes that getUnknownFieldSize returns for szVariableName
        // describe the same field. Change both together.
        szVariableName = new SpecFieldString(30, aCurrPos);
        // Nested struct. Its size and alignment come from getComplexTypeFieldAndAlignmentSize, not
        // from getUnknownFieldSize.
        zVariable = new DSOVariableBbImpl(aCurrPos);
        // Same pairing for szLibID and szIID: 36 here and 74 bytes in getUnknownFieldSize.
        szLibID = new SpecFieldString(36, aCurrPos);
        szIID = new SpecFieldString(36, aCurrPos);
        idObject = new SpecFieldUInt(aCurrPos);
        dwFlags = new SpecFieldUInt(aCurrPos);

        // leave this here. This is used to cause all attributes to be retrieved.
        dumpFieldValues();
    }

    /**
     * Method to get attribute sizes which are of a non-standard size. Objects should add attribute
     * that are not standard size (ie variable lengths, char(30)) here and return size of the
     * attribute. Overloaded from the Super Object.
     * 
     * @param aField
     * Attribute for which to get the size.
     * 
     * @return Size of the attribute.
     */
    public static int getUnknownFieldSize(Field aField)
    {
        try
        {
            // Fields are matched by their declared name. Renaming one of these fields ends in the
            // AssertionError below rather than a wrong size.
            if (aField.equals(GBRInterfaceVarBbImpl.class.getDeclaredField("szVariableName")))
            {
                return 61 + 1; // char 30 - so 31 chars long.
            }

            if (aField.equals(GBRInterfaceVarBbImpl.class.getDeclaredField("szLibID")))
            {
                return 73 + 1; // char 36 - so 37 chars long.
            }

            if (aField.equals(GBRInterfaceVarBbImpl.class.getDeclaredField("szIID")))
            {
                return 73 + 1; // char 36 - so 37 chars long.
            }

        }
        catch (NoSuchFieldException e)
        {
            // should have never gotten here
            AssertionError ae = new AssertionError(
                                                   "Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25,  null, null, null, ae);
            throw ae;
        }

        // if you get here, you are missing an "if" before.
        throw new AssertionError(aField.getName()
                                 + " attribute needs to be supported by getUnknownFieldSize().");
    }

    /**
     * Get the record type that this class supports.
     */
    public GBRRecordType getRecordType()
    {
        return REC_TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#getCOMInterfaceId()
     */
    public JdeGuidString getCOMInterfaceId()
    {
        // Reads the current buffer contents on each call.
        return new JdeGuidString(szIID.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#getCOMLibId()
     */
    public JdeGuidString getCOMLibId()
    {
        return new JdeGuidString(szLibID.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#getERObjectId()
     */
    public UnsignedInt getERObjectId()
    {
        return new UnsignedInt(idObject.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#getFlagWord()
     */
    public UnsignedInt getFlagWord()
    {
        return new UnsignedInt(dwFlags.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#getVariable()
     */
    public DSOVariable getVariable()
    {
        // Returns the nested field itself, not a copy.
        return zVariable;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#getVariableName()
     */
    public com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName getVariableName()
    {
        return new VarName(szVariableName.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#setCOMInterfaceId(com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString)
     */
    public void setCOMInterfaceId(JdeGuidString aJdeGuidString)
    {
        szIID.setString(aJdeGuidString.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#setCOMLibID(com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString)
     */
    public void setCOMLibID(JdeGuidString aJdeGuidString)
    {
        szLibID.setString(aJdeGuidString.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#setERObjectId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setERObjectId(UnsignedInt anUnsignedInt)
    {
        // Passed as a long so that values above Integer.MAX_VALUE, up to 2^32 - 1, stay positive.
        idObject.setValue(anUnsignedInt.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#setFlagWord(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setFlagWord(UnsignedInt anUnsignedInt)
    {
        dwFlags.setValue(anUnsignedInt.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar#setVariableName(com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName)
     */
    public void setVariableName(VarName anVariableName)
    {
        szVariableName.setString(anVariableName.toString());
    }

    /**
     * Method to get attribute sizes which are structs. Objects should add attribute that are complex
     * types here (ie attributes that are another MDObject instance). Overloaded from the Super
     * Object.
     * 
     * @param aField
     * Attribute for which to get the size.
     * 
     * @return Size of the attribute.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        Class aClass = null;
        try
        {
            // zVariable is the only nested struct here. Null marks any other field as not being
            // one.
            if (aField.equals(GBRInterfaceVarBbImpl.class.getDeclaredField("zVariable")))
            {
                aClass = DSOVariableBbImpl.class;
            }
            else
            {
                // didn't match, return null
                return null;
            }
        }
        catch (NoSuchFieldException e)
        {
            // should have never gotten here
            throw new AssertionError(
                                     "Could not find known attribute name!  Name of attribute could have changed.");
        }

        // The nested struct's size and alignment come from the layout of its own class.
        return MDObjBbImpl.getStructureSizes(aClass);
    }

    /**
     * Calculates the required size for the object when the initial buffer was not created large
     * enough.
     * @param anObjOffsetFromRoot
     * The offset at which the object will be located when it is copied to a Buffer whose parent is
     * the root.
     * @return The size required for the object in the new buffer
     */
    public static int calcNeededBufferSize(int anObjOffsetFromRoot)
    {
        // The record is fixed size, so the result varies only with where it starts (alignment
        // padding), not with its contents.
        int neededBufferSize = getNeededBufferSize(GBRInterfaceVarBbImpl.class,
                                                   anObjOffsetFromRoot);
        if (sE1Logger.isDebug() == true)
        {
            sE1Logger.debug(25,  "GBRInterfaceVarBbImpl needed buffer size is:" + neededBufferSize,
                            null, null, null);
        }
        return neededBufferSize;
    }

    /**
     * Get the value for a given attribute.
     * 
     * @param aField
     * Attribute for which to get the value.
     * 
     * @return Value of the attribute.
     */
    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord#isDisabled()
     */
    public boolean isDisabled()
    {
        return recordInfo.isDisabled();
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord#setDisabled(boolean)
     */
    public void setDisabled(boolean disabled)
    {
        this.recordInfo.setDisabled(disabled);
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#setIGBRRecordDelegate(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord)
     */
    public void setIGBRRecordDelegate(IGBRRecord record)
    {
        // Keeps recordInfo non-null; see its declaration.
        if (record == null)
        {
            throw new IllegalArgumentException("record cannot be null.");
        }
        
        this.recordInfo = record;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#getIGBRRecordDelegate()
     */
    public IGBRRecord getIGBRRecordDelegate()
    {
        return recordInfo;
    }
}
