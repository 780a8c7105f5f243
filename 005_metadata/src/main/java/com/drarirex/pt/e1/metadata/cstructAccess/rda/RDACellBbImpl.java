/*
 * Wraps a native RDA cell record held in a ByteBuffer. The constructor reads every field in layout
 * order: identifiers, type and property flags, display settings, an embedded log font, colour,
 * justification and display style. The getters and setters then read and write those fields in
 * place. Enum-like shorts are converted through JDERDAType and JDEJustify, and unsigned values
 * through the UnsignedInt, UnsignedShort and UnsignedByte wrappers. The factory wraps a buffer,
 * sizes the fixed structure and returns an RDACellBuilderBbImpl.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACell;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Implementation of IRDACell
 *
 */
public class RDACellBbImpl extends MDObjBbImpl implements IRDACell
{
    static final IRDARecord.RDARecordType   MY_TYPE     = IRDARecord.RDARecordType.RDACELL;
    /**
     * Both wrap and create build the wrapper over bb alone; createRDARecordBbImpl does not read
     * orig.
     */
    static final IRDABbImplFactory          myFactory = new IRDABbImplFactory()
    {
        public IRDARecord wrapRDARecordBbImpl(ByteBuffer bb)
        {
            return new RDACellBbImpl(bb);
        }
        public IRDARecord createRDARecordBbImpl(ByteBuffer bb, IRDARecord orig)
        {
            return new RDACellBbImpl(bb);
        }
        // The cast checks that orig is a cell, so a record of another kind throws
        // ClassCastException.
        public int    calcNeededBufferSizeForRDARecord(IRDARecord orig, int initialOffset)
        {
            return RDACellBbImpl.calcNeededBufferSize((IRDACell) orig, initialOffset);
        }
        public RDARecordBuilder createMetadataBuilder(IRDARecord baseOrig)
        {
            return new RDACellBuilderBbImpl((IRDACell) baseOrig);
        }
    };
    private static final E1Logger           sE1Logger   = JdeLog.getE1Logger(RDACellBbImpl.class.getName());
    /**
     * Read in this declared order by setupStructureAttributes; section, row and column make up the
     * record key.
     */
    private SpecFieldUInt                   idSection   = null;
    private SpecFieldUInt                   idRow       = null;
    private SpecFieldUShort                 wEvent      = null;
    private SpecFieldUInt                   idColumn    = null;
    private SpecFieldUInt                   idText      = null;
    private SpecFieldUInt                   idCellText  = null;
    /**
     * Exposed through getColObjectID and setColObjectID.
     */
    private SpecFieldUInt                   idColBehaviour   = null;
    /**
     * Raw short that getType maps to JDERDAType.
     */
    private SpecFieldShort                  nType       = null;
    private SpecFieldUInt                   dwCellProperties  = null;
    private SpecFieldUShort                 nUlineThickness = null;
    private SpecFieldUShort                 nUlineMargin    = null;
    private SpecFieldUShort                 nDispLength     = null;
    private SpecFieldUShort                 nDispDecimals   = null;
    /**
     * Single character field, read and written as a char.
     */
    private SpecFieldChar                   cEditCode       = null;
    /**
     * Embedded font structure; its size and alignment come from
     * getComplexTypeFieldAndAlignmentSize.
     */
    private JdeLogFontBbImpl                zLogFont        = null;
    private SpecFieldUShort                 nPointSize      = null;
    private SpecFieldUInt                   rgbColorRef     = null;
    /**
     * Raw short that getJustify maps to JDEJustify.
     */
    private SpecFieldShort                  nJustify        = null;
    private SpecFieldUByte                  cDisplayStyle   = null;
    
    /**
     * All fields are read during construction.
     */
    public RDACellBbImpl(ByteBuffer bb)
    {
        super(bb);

        setupStructureAttributes();
        
        return;
    }

    @Override
    protected void alignByteBuffer()
    {
        // Aligns to the unsigned int boundary, matching the alignment used in
        // calcNeededBufferSize.
        MDObjBbImpl.alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
    }
    
    @Override
    protected void setupStructureAttributes()
    {
        // Each wrapper is created on the shared buffer, so the order here must follow the native
        // layout; moving one line would shift every field after it.
        ByteBuffer buf = getSpecData();
        
        idSection = new SpecFieldUInt(buf);
        idRow = new SpecFieldUInt(buf);
        wEvent = new SpecFieldUShort(buf);
        idColumn = new SpecFieldUInt(buf);
        idText = new SpecFieldUInt(buf);
        idCellText = new SpecFieldUInt(buf);
        idColBehaviour = new SpecFieldUInt(buf);
        nType = new SpecFieldShort(buf);
        dwCellProperties = new SpecFieldUInt(buf);
        nUlineThickness = new SpecFieldUShort(buf);
        nUlineMargin = new SpecFieldUShort(buf);
        nDispLength = new SpecFieldUShort(buf);
        nDispDecimals = new SpecFieldUShort(buf);
        cEditCode = new SpecFieldChar(buf);
        zLogFont = new JdeLogFontBbImpl(buf);
        nPointSize = new SpecFieldUShort(buf);
        rgbColorRef = new SpecFieldUInt(buf);
        nJustify = new SpecFieldShort(buf);
        cDisplayStyle = new SpecFieldUByte(buf);

        dumpFieldValues();
        
        return;
    }
    
    /**
     * orig is not read: the size depends only on the fixed layout and initialOffset, including
     * padding for unsigned int alignment.
     */
    public static int calcNeededBufferSize(IRDARecord orig, int initialOffset)
    {
        int bufferSize = getNeededBufferSizeForPartOfStruct(RDACellBbImpl.class, initialOffset, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
        return bufferSize;
    }

    public  RDARecordType   getRecordType()
    {
        return IRDARecord.RDARecordType.RDACELL;
    }
    
    /**
     * Key elements are read through the getters when they are asked. The third element is always
     * zero, so wEvent plays no part in the cell key.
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
                return getRowID();
            }
            public UnsignedShort getKeyElement3()
            {
                return UnsignedShort.ZERO_VALUE;
            }
            public UnsignedInt getKeyElement4()
            {
                return getColumnID();
            }
        };
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IRDACell", this);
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
        // Only zLogFont has custom sizes and other fields yield null; renaming zLogFont makes the
        // name lookup throw AssertionError.
        try
        {
            Field zLogFontField = RDACellBbImpl.class.getDeclaredField("zLogFont");
            if (fld.equals(zLogFontField))
            {
                return MDObjBbImpl.getStructureSizes(JdeLogFontBbImpl.class);
            }
            
            return null;
        }
        catch (NoSuchFieldException e)
        {
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }
    }
    
    @Override
    protected Object getFieldValue(Field fld) throws IllegalAccessException
    {
        // Reads the field from inside this class, so reflective dumps can reach the private fields
        // above.
        return fld.get(this);
    }
    //setters and getters for fields follow this comment
    public UnsignedInt getSectionID()
    {
        // Getters wrap the stored value in a new unsigned wrapper; setters write the unwrapped
        // value back into the same field.
        return new UnsignedInt(idSection.getValue());
    }
    public void setSectionID(UnsignedInt nid)
    {
        idSection.setValue(nid.toLong());
        return; 
    }

    public UnsignedInt getRowID()
    {
        return new UnsignedInt(idRow.getValue());
    }
    public void setRowID(UnsignedInt nid)
    {
        idRow.setValue(nid.toLong());
        return; 
    }

    public UnsignedInt getColumnID()
    {
        return new UnsignedInt(idColumn.getValue());
    }
    public void setColumnID(UnsignedInt nid)
    {
        idColumn.setValue(nid.toLong());
        return; 
    }

    public UnsignedInt getTextID()
    {
        return new UnsignedInt(idText.getValue());
    }
    public void setTextID(UnsignedInt nid)
    {
        idText.setValue(nid.toLong());
        return; 
    }

    public UnsignedInt getCellTextID()
    {
        return new UnsignedInt(idCellText.getValue());
    }
    public void setCellTextID(UnsignedInt nid)
    {
        idCellText.setValue(nid.toLong());
        return; 
    }

    public UnsignedInt getColObjectID()
    {
        // Reads idColBehaviour, despite the getter's name.
        return new UnsignedInt(idColBehaviour.getValue());
    }
    public void setColObjectID(UnsignedInt nid)
    {
        idColBehaviour.setValue(nid.toLong());
        return; 
    }

    public JDERDAType getType()
    {
        // Converts the stored short with JDERDAType.getEnumFromNum; setType stores the enum's
        // short code.
        return JDERDAType.getEnumFromNum(nType.getValue());
    }
    public void setType(JDERDAType orig)
    {
        nType.setValue(orig.toShort());
        return;
    }

    public UnsignedInt getPropertyFlags()
    {
        return new UnsignedInt(dwCellProperties.getValue());
    }
    public void setPropertyFlags(UnsignedInt nid)
    {
        dwCellProperties.setValue(nid.toLong());
        return; 
    }

    public UnsignedShort getUlineThickness()
    {
        return new UnsignedShort(nUlineThickness.getValue());
    }
    public void setUlineThickness(UnsignedShort nid)
    {
        nUlineThickness.setValue(nid.toInt());
        return; 
    }

    public UnsignedShort getUlineMargin()
    {
        return new UnsignedShort(nUlineMargin.getValue());
    }
    public void setUlineMargin(UnsignedShort nid)
    {
        nUlineMargin.setValue(nid.toInt());
        return; 
    }

    public UnsignedShort getDispLength()
    {
        return new UnsignedShort(nDispLength.getValue());
    }
    public void setDispLength(UnsignedShort nid)
    {
        nDispLength.setValue(nid.toInt());
        return; 
    }

    public UnsignedShort getDispDecimals()
    {
        return new UnsignedShort(nDispDecimals.getValue());
    }
    public void setDispDecimals(UnsignedShort nid)
    {
        nDispDecimals.setValue(nid.toInt());
        return; 
    }

    public char getEditCode()
    {
        // Edit code is kept as a raw char with no conversion.
        return cEditCode.getChar();
    }
    public void setEditCode(char nid)
    {
        cEditCode.setChar(nid);
        return; 
    }
    
    public IJdeLogFont getLogFont()
    {
        // Returns the embedded font wrapper itself; there is no setter, so font changes go through
        // this object.
        return zLogFont;
    }
    
    public UnsignedShort getPointSize()
    {
        return new UnsignedShort(nPointSize.getValue());
    }
    public void setPointSize(UnsignedShort nid)
    {
        nPointSize.setValue(nid.toInt());
        return; 
    }
    
    public UnsignedInt getRGBColorRef()
    {
        return new UnsignedInt(rgbColorRef.getValue());
    }
    public void setRGBColorRef(UnsignedInt nid)
    {
        rgbColorRef.setValue(nid.toLong());
        return; 
    }
    
    public JDEJustify getJustify()
    {
        // Converts the stored short with JDEJustify.getEnumFromNum; setJustify stores the enum's
        // short code.
        return JDEJustify.getEnumFromNum(nJustify.getValue());
    }
    public void setJustify(JDEJustify nid)
    {
        nJustify.setValue(nid.toShort());
        return; 
    }

    public UnsignedByte getDisplayStyle()
    {
        // The one-byte field is returned as an UnsignedByte; the setter writes the wrapper's short
        // value back into the byte field.
        return new UnsignedByte(cDisplayStyle.getValue());
    }
    public void setDisplayStyle(UnsignedByte nid)
    {
        cDisplayStyle.setValue(nid.toShort());
        return; 
    }

}
