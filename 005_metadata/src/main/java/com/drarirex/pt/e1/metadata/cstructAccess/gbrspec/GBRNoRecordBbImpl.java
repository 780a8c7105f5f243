package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Instance of the IGBRRecord interface for the Null/Empty Record type.
 */
public class GBRNoRecordBbImpl extends MDObjBbImpl implements IGBRRecord, IGBRRecordBbInfo
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRNoRecordBbImpl.class.getName());

    // used in case where we don't know much about the record and we are making a minimal object in memory
    private SpecFieldUShort nTBDCount = null;

    /**
     * Default delegate. It is replaced only through setIGBRRecordDelegate, which rejects null.
     */
    private IGBRRecord recordInfo     = GBRRecordBbImpl.NO_OP_IMPL;

    /**
     * Set by the constructor from the factory's type, so this one class can report several record
     * types.
     */
    private GBRRecordType recType;

    /**
     * Initialization constructor simply calls base version of constructor.
     *
     * @param parentBuffer
     * Pointer to the byte buffer that build this object.
     */
    private GBRNoRecordBbImpl(java.nio.ByteBuffer parentBuffer, GBRRecordType rType)
    {
        // Private, so instances come only from SimpleRecTypeFactory.
        super(parentBuffer);

        // initialize the attributes
        setupStructureAttributes();

        // Set after the buffer fields, so getRecordType returns null while
        // setupStructureAttributes runs.
        setRecordType(rType);
    }

    /**
     * method to initialize the various attribute. Any attribute order changes, must be reflected in
     * this method as well as the getUnknownFieldSize method.
     */
    protected void setupStructureAttributes()
    {
        // nTBDCount is the only buffer field, so the record always takes just its header size.
        final java.nio.ByteBuffer aCurrPos = getSpecData();
        // fixed piece only is the unknown counter.
        nTBDCount = new SpecFieldUShort(aCurrPos);

        // leave this here. This is used to cause all attributes to be retrieved.
        dumpFieldValues();
    }

    /**
     * Calculates the required size for the object when the initial buffer was not created large
     * enough.
     *
     * @param anObjOffsetFromRoot
     * The offset at which the object will be located when it is copied to a Buffer whose parent is
     * the root.
     * @return The size required for the object in the new buffer
     */
    public static int calcNeededBufferSize(int anObjOffsetFromRoot)
    {
        // simple: "mimic" real gbr record code and say it takes the header size.
        return getNeededBufferSize(GBRNoRecordBbImpl.class, anObjOffsetFromRoot);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord#getRecordType()
     */
    public GBRRecordType getRecordType()
    {
        // Reports the type given to the factory, not one read from the buffer.
        return recType;
    }

    /**
     * Simple method to change the value. Called from the constructor to set the record type this
     * instance reports.
     *
     * @param aNewType
     * The new record type.
     */
    private void setRecordType(GBRRecordType aNewType)
    {
        recType = aNewType;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("GBRNoRecordBbImpl", this);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getComplexTypeFieldAndAlignmentSize(java.lang.reflect.Field)
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
    {
        // no complex type fields here.
        return null;
    }

    /**
     * One factory per record type. The type is fixed when the factory is built and given to every
     * instance it makes. The constructor is package-private, so only this package builds these
     * factories.
     */
    public static class SimpleRecTypeFactory implements IByteBufferGBRRecordFactory
    {
        GBRRecordType myRecordType;

        SimpleRecTypeFactory(GBRRecordType aRecordType)
        {
            this.myRecordType = aRecordType;
        }
        
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer parentBuffer,
                                                IGBRRecord refRecord)
        {
            // refRecord is not used. Creating and wrapping make the same minimal record.
            return new GBRNoRecordBbImpl(parentBuffer, myRecordType);
        }

        public GBRRecordBuilder createMetadataBuilder(final IGBRRecord finalTarget)
        {
            // Rebuilding from the "Wrapper/OnTop" ByteBuffer to the Java metadata format is not
            // supported.  So, just create a builder with the result instance set as the final
            // target.
            return new GBRRecordBuilder() {
                {
                    // An instance initializer, so the result is set before buildGBRRecord can call
                    // fetchResult.
                    super.setGBRRecord(finalTarget);
                }
                public IGBRRecord buildGBRRecord()
                {
                    // just return the object
                    return super.fetchResult();
                }
            };
        }

        /* (non-Javadoc)
         * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IByteBufferGBRRecordFactory#wrapGBRRecordBbImpl(java.nio.ByteBuffer)
         */
        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer buffer)
        {
            return new GBRNoRecordBbImpl(buffer, myRecordType);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord gbrRecord,
                                                    int        offsetFromObj)
        {
            // The size depends only on the offset, not on the record.
            return GBRNoRecordBbImpl.calcNeededBufferSize(offsetFromObj);
        }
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
        // Keeps recordInfo non-null for isDisabled and setDisabled.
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
