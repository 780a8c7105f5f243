/*
 * Lays out or wraps one table struct, reading everything in order from the same buffer: a fixed
 * part (name, sequence, type and two array descriptors), then one reference struct per format
 * slot, then one property struct per property. Format slots hold indexes into the header's format
 * array, which the table shares but does not own, so each read resolves formats through that list.
 * Wrapping checks every stored index against that array. Copying first writes the counts from the
 * source, then marks every slot free, then fills the slots by matching format sequences.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A table of a table conversion: name, sequence and type, the formats it uses (as references to
 * the header's formats, -1 marking a free slot) and its properties.
 */
public class TCTableBbImpl extends MDObjBbImpl implements ITCTable
{
    private static final int NAME_LENGTH = 30;

    private SpecFieldString szName;
    private SpecFieldInt nSequence;
    private SpecFieldInt nType;
    private TCArrayBbImpl aFormats;
    private TCArrayBbImpl aProps;

    private TCRefBbImpl[] formatRefs;
    private TCPropertyBbImpl[] tcProperties;
    /**
     * Fixed-size list view of the header's formats. indexOf and get on it translate between slot
     * values and formats.
     */
    private final List parentFormats;

    /** Wraps the table at the buffer's position; its format references index <tt>aFormats</tt>. */
    TCTableBbImpl(ByteBuffer aBuffer, TCFormatBbImpl[] aFormats) throws SerializationException
    {
        super(aBuffer);
        parentFormats = Arrays.asList(aFormats);
        setupStructureAttributes(null);
    }

    /** Lays out a copy of <tt>aSource</tt>, referring to the formats of the same sequence in <tt>aFormats</tt>. */
    TCTableBbImpl(ByteBuffer aBuffer, ITCTable aSource, TCFormatBbImpl[] aFormats) throws SerializationException
    {
        super(aBuffer);
        parentFormats = Arrays.asList(aFormats);
        setupStructureAttributes(aSource);
        setTableName(aSource.getTableName());
        setSequence(aSource.getSequence());
        setTableType(aSource.getTableType());
        // Source formats belong to another header, so they are matched by sequence, not by
        // identity. Example: source sequences 3 and 7, own formats at positions 0..2 with
        // sequences 7, 5, 3, fill the slots with 2, then 0. The slot count equals the source's
        // format count, so if two own formats share a sequence, the extra match can use up the
        // slots and addTCFormatRef throws IllegalStateException.
        for (ITCFormat f : aSource.getTableFormats())
        {
            for (TCFormatBbImpl own : aFormats)
            {
                if (own.getSequence() == f.getSequence())
                {
                    addTCFormatRef(own);
                }
            }
        }
    }

    protected void setupStructureAttributes()
    {
        throw new Error("Do not call this method.  Call the overloaded version instead.");
    }

    private void setupStructureAttributes(ITCTable aSource) throws SerializationException
    {
        ByteBuffer bb = getSpecData();
        int start = bb.position();
        szName = new SpecFieldString(NAME_LENGTH, bb);
        // Padding is computed from start, the position where this struct began, not from the start
        // of the buffer.
        calc64BitStructureAlignment(bb, start);
        nSequence = new SpecFieldInt(bb);
        nType = new SpecFieldInt(bb);
        calc64BitStructureAlignment(bb, start);
        aFormats = new TCArrayBbImpl(bb);
        aProps = new TCArrayBbImpl(bb);
        // When copying, the counts must be written before the loops below, because those loops
        // size the reference and property arrays from the descriptors.
        if (aSource != null)
        {
            aFormats.setNumOfItems(aSource.getTableFormats().length);
            aProps.setNumOfItems(aSource.getProperties().size());
        }
        formatRefs = new TCRefBbImpl[aFormats.getNumOfItems()];
        for (int i = 0; i < formatRefs.length; i++)
        {
            formatRefs[i] = new TCRefBbImpl(bb);
            // When copying, every slot starts free and the constructor fills them afterwards. When
            // wrapping, a stored index at or beyond the parent format count stops with
            // UNKNOWN_TC_REF. A -1 passes as a free slot.
            if (aSource != null)
            {
                formatRefs[i].setReference(-1);
            }
            else if (formatRefs[i].getReference() >= parentFormats.size())
            {
                throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF);
            }
        }
        tcProperties = new TCPropertyBbImpl[aProps.getNumOfItems()];
        // The iterator yields the source properties in the source's order. Its size was written as
        // the count above, so next() is called exactly that many times.
        Iterator props = aSource == null ? null : aSource.getProperties().iterator();
        for (int i = 0; i < tcProperties.length; i++)
        {
            tcProperties[i] = props == null ? new TCPropertyBbImpl(bb) : new TCPropertyBbImpl(bb, (ITCProperty) props.next());
        }
    }

    /** The bytes a copy of <tt>aSource</tt> takes when it starts at <tt>aStartPos</tt>. */
    public static int calcNeededBufferSize(ITCTable aSource, int aStartPos)
    {
        // Each part is sized at the offset where it will start (aStartPos plus everything before
        // it), so alignment padding matches the real position. Example: a table with 2 formats and
        // 1 property adds the fixed part, then two reference structs placed after it, then the
        // property sized at the offset that follows them.
        int size = getNeededBufferSize(TCTableBbImpl.class, aStartPos);
        size += getNeededBufferSizeForArray(aSource.getTableFormats().length, TCRefBbImpl.class, aStartPos + size);
        for (Object p : aSource.getProperties())
        {
            size += TCPropertyBbImpl.calcNeededBufferSize((ITCProperty) p, aStartPos + size);
        }
        return size;
    }

    public static int getUnknownFieldSize(Field aField)
    {
        // Only szName needs its size supplied here, taken from the 30-character string field. Any
        // other field stops with AssertionError.
        if ("szName".equals(aField.getName()))
        {
            return SpecFieldString.getNumBytes(NAME_LENGTH);
        }
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        // The array descriptors are nested structs, so their size and alignment come from
        // TCArrayBbImpl's own layout. Other fields get null.
        return aField.getType() == TCArrayBbImpl.class ? getStructureSizes(TCArrayBbImpl.class) : null;
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public TableName getTableName()
    {
        return new TableName(szName.toString());
    }

    public void setTableName(TableName aName)
    {
        if (aName == null)
        {
            throw new IllegalArgumentException("name cannot be null.");
        }
        szName.setString(aName.toString());
    }

    public int getSequence()
    {
        return nSequence.getValue();
    }

    public void setSequence(int aSequence)
    {
        nSequence.setValue(aSequence);
    }

    public TCTableType getTableType()
    {
        return TCTableType.getEnumFromNum(nType.getValue());
    }

    public void setTableType(TCTableType aType)
    {
        if (aType == null)
        {
            throw new IllegalArgumentException("type cannot be null.");
        }
        nType.setValue(aType.toInt());
    }

    public ITCFormat[] getTableFormats()
    {
        // Free slots (negative references) are skipped, so the result can be shorter than the slot
        // array. Slot order is kept.
        List<ITCFormat> formats = new ArrayList<ITCFormat>();
        for (TCRefBbImpl ref : formatRefs)
        {
            if (ref.getReference() >= 0)
            {
                formats.add((ITCFormat) parentFormats.get(ref.getReference()));
            }
        }
        return formats.toArray(new ITCFormat[formats.size()]);
    }

    /** Refers to the format in the first free slot; a format already referred to is not added again. */
    public void addTCFormatRef(ITCFormat aFormat)
    {
        int index = parentFormats.indexOf(aFormat);
        if (index < 0)
        {
            throw new IllegalArgumentException("tcFormat must be one of this table conversion's formats.");
        }
        // Example: with slots [2, -1, -1], adding the format at index 0 gives [2, 0, -1]. Adding
        // index 2 again leaves the slots unchanged.
        for (TCRefBbImpl ref : formatRefs)
        {
            if (ref.getReference() == index)
            {
                return;
            }
        }
        for (TCRefBbImpl ref : formatRefs)
        {
            if (ref.getReference() == -1)
            {
                ref.setReference(index);
                return;
            }
        }
        throw new IllegalStateException("No free format reference in table " + getTableName());
    }

    public void removeTCFormatRef(ITCFormat aFormat)
    {
        // An unknown format gives index -1, and the index >= 0 test keeps it from clearing free
        // slots, so the call does nothing. Otherwise every slot holding the index is freed.
        int index = parentFormats.indexOf(aFormat);
        for (TCRefBbImpl ref : formatRefs)
        {
            if (index >= 0 && ref.getReference() == index)
            {
                ref.setReference(-1);
            }
        }
    }

    public Collection getProperties()
    {
        // Fixed-size list view over the property structs, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(tcProperties);
    }
}
