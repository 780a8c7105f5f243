/*
 * Maps one cell-criterion record onto a ByteBuffer as three unsigned ints and an unsigned short at
 * fixed positions, followed by an embedded criteria header that holds the variable part. The
 * static factory can wrap bytes already in a buffer, lay out a new record from a source record,
 * size the buffer, or make the matching builder. Both constructors run the base constructor and
 * then setupStructureAttributes, which creates every field view on the shared spec data. The
 * record key is built from the section, row and column IDs, with zero in the third slot.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class RDACellCriterionBbImpl extends MDObjBbImpl  implements IRDACellCriterion
{
    static final IRDARecord.RDARecordType  MY_TYPE    = IRDARecord.RDARecordType.RDACELLCRIT;
  
    /**
     * Generic record code handles this type through these entry points; each method casts its
     * argument to IRDACellCriterion, so a record of another kind fails with ClassCastException.
     */
    static final IRDABbImplFactory         myFactory  = new IRDABbImplFactory() {
      public IRDARecord         wrapRDARecordBbImpl(ByteBuffer data) throws SerializationException { return new RDACellCriterionBbImpl(data);    }
      public IRDARecord         createRDARecordBbImpl(ByteBuffer data, IRDARecord src) throws SerializationException { return new RDACellCriterionBbImpl(data, (IRDACellCriterion) src);    }
      public int                calcNeededBufferSizeForRDARecord(IRDARecord rec, int startPosition) { return RDACellCriterionBbImpl.calcNeededBufferSize( (IRDACellCriterion) rec, startPosition);    }
      public RDARecordBuilder   createMetadataBuilder(IRDARecord rec) { return new RDACellCriterionBuilderBbImpl( (IRDACellCriterion) rec);    }
    };
    
    static private final E1Logger  sE1Logger=JdeLog.getE1Logger(RDACellCriterionBbImpl.class.getName());

    private SpecFieldUInt   idSection           = null;
    private SpecFieldUInt   idRow               = null;
    private SpecFieldUShort wEvent              = null;
    private SpecFieldUInt   idColumn            = null;
    private CriteriaHeaderBbImpl   zCriteriaSpec        = null;
    
    public RDACellCriterionBbImpl(ByteBuffer buffer) throws SerializationException
    {
        this(buffer, null);
    }
    public RDACellCriterionBbImpl(ByteBuffer buffer, IRDACellCriterion rec) throws SerializationException
    {
        super(buffer);  
        // The field views are created only after the base class holds the buffer, because
        // setupStructureAttributes reads it through getSpecData.
        setupStructureAttributes(rec);
    }

    @Override
    protected void alignByteBuffer() {
        // Pads to the unsigned-int alignment, the same size calcNeededBufferSizeForHeader passes,
        // so the layout and the computed size agree.
        alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }
    
    @Override
    /** NOTE: Do not call this version of this method, used the overloaded version that passes in a "src" */
    protected void setupStructureAttributes()
    {
        // Always throws; the constructor uses the overload that takes the source record, which the
        // criteria header needs to choose between wrapping and copying.
        throw new java.lang.Error("Do not call this method.  See overloaded version of this method.");
    }
    
    /** Called from the constructor to map fields to memory and store meta data about the fields. */
    protected void setupStructureAttributes(IRDACellCriterion src) throws SerializationException
    {
        ByteBuffer buffer=getSpecData();
        // All five views are built on one buffer, in the order the fields are declared; keep that
        // order in step with the declarations when adding or moving a field.
        idSection           = new SpecFieldUInt(buffer);
        idRow               = new SpecFieldUInt(buffer);   
        wEvent              = new SpecFieldUShort(buffer);
        idColumn            = new SpecFieldUInt(buffer); 
        // A null source, as from the one-argument constructor, reads the header from the bytes
        // already present; otherwise the header is built from the source's criteria spec.
        if (null==src) {
            zCriteriaSpec = new CriteriaHeaderBbImpl(buffer);
        }
        else {
            zCriteriaSpec = new CriteriaHeaderBbImpl(buffer, src.getCriteriaSpec());
        }
        // debug
        dumpFieldValues();
    }
       
    public static int  calcNeededBufferSize(IRDARecord src, int startPosition)
    {
        int result=0;
        // The header is sized from startPosition and the body from where the header ends, so
        // padding follows the absolute position: with startPosition 4 and a header result of 16,
        // the body is sized from position 20.
        result += calcNeededBufferSizeForHeader(startPosition);
        result += calcNeededBufferSizeForBody( (IRDACellCriterion) src, result+startPosition);
        return result;
    }
    
    public static int calcNeededBufferSizeForHeader(int startPosition)
    {
        // Size of this class's fixed fields, found by reflection and padded to the unsigned-int
        // alignment.
        return getNeededBufferSizeForPartOfStruct(RDACellCriterionBbImpl.class, startPosition, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }
    
    public static int calcNeededBufferSizeForBody(IRDACellCriterion src, int startPosition)
    {
        return CriteriaHeaderBbImpl.calcNeededBufferSizeForBody(src.getCriteriaSpec(), startPosition);
    }
    
    @Override
    public RDARecordType getRecordType()
    {
        return RDARecordType.RDACELLCRIT;
    }
    
    /** RDARecordKey Interface Approach: - Anonymous Inner Class */
    @Override
    public IRDARecordKey getKeyInfo()
    {
        // A new key object comes back on each call, but its methods read the fields live, so a key
        // taken before a setter call reports the new values.
        return new IRDARecordKey(){
            @Override public UnsignedInt   getKeyElement1()         { return getSectionID();    }
            @Override public UnsignedInt   getKeyElement2()         { return getRowID();        }
            // Cell keys have no third element; it is always zero.
            @Override public UnsignedShort getKeyElement3()         { return UnsignedShort.ZERO_VALUE; }
            @Override public UnsignedInt   getKeyElement4()         { return getColumnID(); }
        };
    };
    
    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IRDACellCriterion", this);
    }


    // getComplexTypeFieldAndAlignmentSize(Field fld) - internal use only
    // Used with reflection, it retrieves the size & alignment of member if they are required.   
    public static int[] getComplexTypeFieldAndAlignmentSize(Field fld) {
        try {
          // Returns null for every field but zCriteriaSpec; only that field takes its sizes from
          // CriteriaHeaderBbImpl.
          if (!fld.equals(RDACellCriterionBbImpl.class.getDeclaredField("zCriteriaSpec"))) return null;
          return getStructureSizes(CriteriaHeaderBbImpl.class);
        } catch (NoSuchFieldException e) {
            // Reached only if zCriteriaSpec is renamed or removed, since the field is looked up by
            // its name as a string.
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }
    }

    public UnsignedInt  getSectionID() {
        // Each getter wraps the value the buffer holds at call time in a new UnsignedInt.
        return new UnsignedInt(idSection.getValue());    
    }
    public void         setSectionID(UnsignedInt ui) {
        idSection.setValue(ui.toLong());
    }

    public UnsignedInt  getRowID() {
        return new UnsignedInt(idRow.getValue());  
    }
    public void         setRowID(UnsignedInt ui) {
        idRow.setValue(ui.toLong());
    }

    public UnsignedInt  getColumnID() {
        return new UnsignedInt(idColumn.getValue());
    }
    public void         setColumnID(UnsignedInt ui) {
        idColumn.setValue(ui.toLong());
    }

    @Override
    public ICriteriaHeader getCriteriaSpec()  {
        return zCriteriaSpec;   
    }

    @Override
    protected Object getFieldValue(Field fld) throws IllegalAccessException {
        // Reading reflectively from inside this class lets Java's access check allow the private
        // fields declared here.
        return fld.get(this);
    }

    
}
