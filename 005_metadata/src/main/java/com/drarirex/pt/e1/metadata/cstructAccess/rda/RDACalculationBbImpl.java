/*
 * Wraps a native RDA calculation record held in a ByteBuffer. The constructors read the section,
 * object, event and sequence fields in layout order, then an embedded expression header and a
 * trailing native alignment member. The getters and setters then read and write those fields in
 * place. When built from an existing calculation, the expression body gets a duplicate buffer
 * positioned past the end of this fixed structure, which matches calcNeededBufferSize counting the
 * header first and then the body. Three factories produce the plain, cell and row variants, which
 * differ only in the record type they report.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACalculation;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOExpressionBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.ExpressionHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class RDACalculationBbImpl
    extends MDObjBbImpl
    implements IRDACalculation
{
    /**
     * Type reported by the plain variant; the cell and row factories below return subclasses that
     * report the other two constants instead.
     */
    static final IRDARecord.RDARecordType   MY_TYPE                 = IRDARecord.RDARecordType.RDACALC;
    static final IRDARecord.RDARecordType   MY_CELL_TYPE            = IRDARecord.RDARecordType.RDACELLCALC;
    static final IRDARecord.RDARecordType   MY_ROW_TYPE             = IRDARecord.RDARecordType.RDAROWCALC;
    static final IRDABbImplFactory          myFactory = new RDACalcBbImplFactory();
    /**
     * Factory for cell calculations: it builds the same wrapper as an anonymous subclass whose
     * getRecordType returns MY_CELL_TYPE, while buffer sizing and builder creation are inherited
     * unchanged from RDACalcBbImplFactory.
     */
    static final IRDABbImplFactory          myCellFactory = new RDACalcBbImplFactory()
    {
        @Override
        public IRDARecord wrapRDARecordBbImpl(ByteBuffer bb) throws SerializationException
        {
            return new RDACalculationBbImpl(bb)
            {
                @Override
                public RDARecordType getRecordType()
                {
                    return MY_CELL_TYPE;
                }
                // Reports the named class rather than the anonymous subclass, so every variant
                // answers RDACalculationBbImpl here.
                @Override
                public Class getMainWrapperClass()
                {
                    return RDACalculationBbImpl.class;
                }
            };
        }
        @Override
        public IRDARecord createRDARecordBbImpl(ByteBuffer bb, IRDARecord orig) throws SerializationException
        {
            return new RDACalculationBbImpl(bb, (IRDACalculation) orig)
            {
                @Override
                public RDARecordType getRecordType()
                {
                    return MY_CELL_TYPE;
                }
                @Override
                public Class getMainWrapperClass()
                {
                    return RDACalculationBbImpl.class;
                }
            };
        }
    };
    /**
     * Row counterpart of myCellFactory; only the reported type, MY_ROW_TYPE, differs.
     */
    static final IRDABbImplFactory          myRowFactory = new RDACalcBbImplFactory()
    {
        @Override
        public IRDARecord wrapRDARecordBbImpl(ByteBuffer bb) throws SerializationException
        {
            return new RDACalculationBbImpl(bb)
            {
                @Override
                public RDARecordType getRecordType()
                {
                    return MY_ROW_TYPE;
                }
                @Override
                public Class getMainWrapperClass()
                {
                    return RDACalculationBbImpl.class;
                }
            };
        }
        @Override
        public IRDARecord createRDARecordBbImpl(ByteBuffer bb, IRDARecord orig) throws SerializationException
        {
            return new RDACalculationBbImpl(bb, (IRDACalculation) orig)
            {
                @Override
                public RDARecordType getRecordType()
                {
                    return MY_ROW_TYPE;
                }
                @Override
                public Class getMainWrapperClass()
                {
                    return RDACalculationBbImpl.class;
                }
            };
        }
    };
    private static final E1Logger           sE1Logger   = JdeLog.getE1Logger(RDACalculationBbImpl.class.getName());
    /**
     * Read from the spec buffer in this declared order by setupStructureAttributes; the four fixed
     * fields together form the key returned by getKeyInfo.
     */
    private SpecFieldUInt                   idSection   = null;
    private SpecFieldUInt                   idObject    = null;
    private SpecFieldUShort                 wEvent      = null;
    private SpecFieldUInt                   idSeqNo     = null;
    /**
     * Embedded expression header; it is not a simple field type, so
     * getComplexTypeFieldAndAlignmentSize supplies its size and alignment.
     */
    private DSOExpressionBbImpl             zCalcHdr    = null;

    /**
     * Read last, after the expression header; its size is also added when getCalculationBodyBuffer
     * locates the expression body.
     */
    private JdeNativeAlignmentMember        nativeAlignMember;

    /**
     * Wraps data already in the buffer; with no original, the expression header is read directly
     * from it.
     */
    public RDACalculationBbImpl(ByteBuffer bb) throws SerializationException
    {
        this(bb, null);
    }
    
    /**
     * When orig is not null, it supplies the calculation record used to build the expression
     * header and body; it is passed on here because the no-argument setupStructureAttributes
     * cannot receive it.
     */
    public RDACalculationBbImpl(ByteBuffer bb, IRDACalculation orig) throws SerializationException
    {
        super(bb);

        setupStructureAttributes(orig);
        return;
    }
    
    @Override
    protected void alignByteBuffer()
    {
        // Aligns to the unsigned int boundary, the same alignment calcNeededBufferSizeForHeader
        // uses when sizing this structure.
        MDObjBbImpl.alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
        
        return;
    }
    
    @Override
    protected void setupStructureAttributes()
    {
        // Only the overload taking the original calculation may be used.
        throw new Error("Do not call this method.  See overloaded version of this method.");
    }
    
    /**
     * Each field wrapper is created on the shared buffer, so the order of these constructors must
     * follow the native layout. getCalculationBodyBuffer must run after the four scalar fields,
     * because it measures from buf's current position.
     */
    protected void setupStructureAttributes(IRDACalculation orig) throws SerializationException
    {
        ByteBuffer buf = getSpecData();
        
        idSection = new SpecFieldUInt(buf);
        idObject = new SpecFieldUInt(buf);
        wEvent = new SpecFieldUShort(buf);
        idSeqNo = new SpecFieldUInt(buf);
        // A null orig means the record already exists in the buffer, as with wrapRDARecordBbImpl;
        // otherwise the expression wrapper is built from orig's calculation record with a separate
        // buffer for its body.
        if (null == orig)
        {
            zCalcHdr = new DSOExpressionBbImpl(buf);
        }
        else
        {
            // The expression body is placed after the rest of this structure
            ByteBuffer dup = getCalculationBodyBuffer(buf);
            dup.position();
            zCalcHdr = new DSOExpressionBbImpl(buf, dup, orig.getCalculationRecord());
        }
        
        // Read after the expression header in both branches, so both paths end the structure with
        // the same trailing member.
        nativeAlignMember = new JdeNativeAlignmentMember(buf);

        dumpFieldValues();
        return;
    }
    
    /**
     * Returns a duplicate of parent whose position skips the expression header and then the
     * alignment member, each sized from the running position. For example, if parent sits at 16
     * and the header needs 24 bytes, the member is sized from 40. Only the duplicate's position is
     * set here.
     */
    private ByteBuffer getCalculationBodyBuffer(ByteBuffer parent)
    {
        int initialPos = parent.position();
        ByteBuffer dup = ByteBuffUtilities.DuplicateBuffer(parent);
        int offset = 0;
        offset += MDObjBbImpl.getNeededBufferSize(DSOExpressionBbImpl.class, initialPos + offset);
        // On a 32-bit ESU the trailing member is sized with size 0 and alignment 1 instead of its
        // native size and alignment.
        if (Platforms.isUsing32BitESU())
        {
            offset += MDObjBbImpl.calcAlignedSize(initialPos + offset, 0, 1);
        }
        else
        {
            offset += MDObjBbImpl.calcAlignedSize(initialPos + offset, JdeNativeAlignmentMember.SIZE_BYTES, JdeNativeAlignmentMember.BYTE_ALIGNMENT_SIZE);
        }
        dup.position(initialPos + offset);
        
        return dup;
    }

    /**
     * Total bytes needed to store orig starting at initialOffset. For example, with initialOffset
     * 8 and a 40-byte header, the body is sized starting at 48 and the result is 40 plus that body
     * size. orig must be an IRDACalculation, or the cast throws ClassCastException.
     */
    public static int calcNeededBufferSize(IRDARecord orig, int initialOffset)
    {
        int offset = 0;
        offset += calcNeededBufferSizeForHeader(initialOffset);
        offset += calcNeededBufferSizeForBody((IRDACalculation) orig, offset + initialOffset);
        
        return offset;
    }
    /**
     * Size of the fixed part of this structure at initialOffset, including any padding from
     * unsigned int alignment.
     */
    public static int calcNeededBufferSizeForHeader(int initialOffset)
    {
        int offset = 0;
        
        offset += getNeededBufferSizeForPartOfStruct(RDACalculationBbImpl.class, initialOffset + offset, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);

        return offset;
    }
    
    /**
     * Size of the expression data in orig's calculation record, with its absolute start position
     * passed so the helper can lay it out from there.
     */
    public static int calcNeededBufferSizeForBody(IRDACalculation orig, int initialOffset)
    {
        int offset = 0;
        offset += ExpressionHeaderBbImpl.calcNeededBufferSize(orig.getCalculationRecord().getData(), initialOffset + offset);

        return offset;
    }

    /**
     * Plain calculation type; the cell and row factory subclasses override this.
     */
    public  RDARecordType   getRecordType()
    {
        return IRDARecord.RDARecordType.RDACALC;
    }
    
    /**
     * Each key element calls its getter when it is asked, so the key reflects the buffer at that
     * moment rather than when the key was created.
     */
    public  IRDARecordKey   getKeyInfo()
    {
        return new IRDARecordKey()
        {
            public UnsignedInt getKeyElement1()
            {
                return getSectionID();
            }
            public UnsignedInt getKeyElement2()
            {
                return getObjectID();
            }
            public UnsignedShort getKeyElement3()
            {
                return getEventID();
            }
            public UnsignedInt getKeyElement4()
            {
                return getSequenceID();
            }
        };
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IRDACalculation", this);
    }

    //PRIVATE/PROTECTED FOLLOWS
    /**
     * Used to give helper classes information about the size and alignment
     * of "complex" data types used within a particular structure access
     * wrapper.
     *
     * @param fld A portion of the structure access wrapper to get information about
     * @return An array which holds:  {size, align} or null if no custom information
     *         is available
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field fld)
    {
        // Only zCalcHdr has custom sizes and every other field yields null. The field is looked up
        // by name on each call, so renaming zCalcHdr turns this into an AssertionError.
        try
        {
            Field zCalcHdrField = RDACalculationBbImpl.class.getDeclaredField("zCalcHdr");
            if (fld.equals(zCalcHdrField))
            {
                return MDObjBbImpl.getStructureSizes(DSOExpressionBbImpl.class);
            }
            
            return null;
        }
        catch (NoSuchFieldException e)
        {
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }
    }
    
    //setters and getters for fields follow this comment
    public UnsignedInt getSectionID()
    {
        // Getters wrap the stored value in a new UnsignedInt or UnsignedShort; setters write the
        // unwrapped value back into the same field.
        return new UnsignedInt(idSection.getValue());
    }
    public void setSectionID(UnsignedInt nid)
    {
        idSection.setValue(nid.toLong());
        return; 
    }
    public UnsignedInt getObjectID()
    {
        return new UnsignedInt(idObject.getValue());
    }
    public void setObjectID(UnsignedInt nid)
    {
        idObject.setValue(nid.toLong());
        return; 
    }
    public UnsignedShort getEventID()
    {
        return new UnsignedShort(wEvent.getValue());
    }
    public void setEventID(UnsignedShort nid)
    {
        wEvent.setValue(nid.toInt());
        return; 
    }
    public UnsignedInt getSequenceID()
    {
        return new UnsignedInt(idSeqNo.getValue());
    }
    public void setSequenceID(UnsignedInt nid)
    {
        idSeqNo.setValue(nid.toLong());
        return; 
    }

    /**
     * Returns the object held in zCalcHdr itself, not a copy.
     */
    public DSOExpression getCalculationRecord()
    {
        return zCalcHdr;
    }

    /**
     * Reads the field from inside this class, which Java's access rules allow even for the private
     * fields above, so reflective field dumps can see them.
     */
    @Override
    protected Object getFieldValue(Field fld) throws IllegalAccessException
    {
        return fld.get(this);
    }

    /**
     * Internal class used for creation of new wrapper classes (factory approach).
     *
     */
    static private class RDACalcBbImplFactory implements IRDABbImplFactory
    {

        /**
         * Wraps a record already present in bb, so no original is given.
         */
        public IRDARecord wrapRDARecordBbImpl(ByteBuffer bb) throws SerializationException
        {
            return new RDACalculationBbImpl(bb);
        }
        /**
         * Builds over bb using orig's calculation record; orig must be an IRDACalculation.
         */
        public IRDARecord createRDARecordBbImpl(ByteBuffer bb, IRDARecord orig) throws SerializationException
        {
            return new RDACalculationBbImpl(bb, (IRDACalculation) orig);
        }
        /**
         * Delegates to the static sizing, so callers going through the factory and direct callers
         * get the same result.
         */
        public int    calcNeededBufferSizeForRDARecord(IRDARecord orig, int initialOffset)
        {
            return RDACalculationBbImpl.calcNeededBufferSize((IRDACalculation) orig, initialOffset);
        }
        /**
         * Returns a builder that holds baseOrig, which must be an IRDACalculation.
         */
        public RDARecordBuilder createMetadataBuilder(IRDARecord baseOrig)
        {
            return new RDACalculationBuilderBbImpl((IRDACalculation) baseOrig);
        }
    }
}
