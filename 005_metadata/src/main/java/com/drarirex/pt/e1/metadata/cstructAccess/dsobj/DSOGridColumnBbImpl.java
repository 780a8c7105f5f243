/*
 * Wraps the native grid records that share one layout: a view name followed by unsigned grid and
 * column identifiers. The record type is not stored in the buffer but supplied by the factory and
 * kept in a field, so one class can serve several record types. Each DSOBGridBbFactory instance is
 * built for one record type and passes that type to every record it wraps.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOGridColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Note: This class is used for multiple record types, just like the interface,
 * so care must be used in implementing the shared attributes and that alignment
 * for the structure between all the Grid record types is proper - or not an issue.
 */
public class DSOGridColumnBbImpl extends MDObjBbImpl implements DSOGridColumn
{
    private SpecFieldNID szView;
    private SpecFieldUInt idGrid;
    private SpecFieldUInt idObject;
    /**
     * Held in memory only; it is not part of the binary layout and is not bound to the buffer.
     */
    private DataStructObjectRecordType type;

    public DSOGridColumnBbImpl(ByteBuffer dataBuffer, DataStructObjectRecordType type)
    {
        super(dataBuffer);
        this.type = type;
        // setupStructureAttributes does not read type, so the binding is the same for every grid
        // record type.
        setupStructureAttributes();
    }

    public NID getView()
    {
        return szView.getNID();
    }

    public void setView( NID view)
    {
        this.szView.setNID(view);
    }

    public UnsignedInt getGridID()
    {
        return new UnsignedInt(idGrid.getValue());
    }

    public void setGridID( UnsignedInt gridID)
    {
        this.idGrid.setValue(gridID.toLong());
    }

    public UnsignedInt getGridColumnID()
    {
        return new UnsignedInt(idObject.getValue());
    }

    public void setGridColumnID( UnsignedInt objectID)
    {
        this.idObject.setValue(objectID.toLong());
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer dataBuffer = this.getSpecData();
        this.szView = new SpecFieldNID(dataBuffer);
        this.idGrid = new SpecFieldUInt(dataBuffer);
        this.idObject = new SpecFieldUInt(dataBuffer);
    }
    
    public DataStructObjectRecordType getDSOType()
    {
        // Returns the type given at construction rather than a fixed constant, unlike the
        // single-type classes.
        return type;
    }

    /**
     * A factory is made per record type, so each registered grid type produces records that report
     * that type.
     */
    public static class DSOBGridBbFactory extends IBbRecordTypeDSOFactory
    {

        public DSOBGridBbFactory(DataStructObjectRecordType type)
        {
            super(type);
        }
        
        public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer innerBuffer)
        {
            // The wrapped record takes its type from this factory, which ties the reported type to
            // the factory that made it.
            return new DSOGridColumnBbImpl(innerBuffer, super.getDSOType());
        }
    }

    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }
    
    public static int calcNeededBufferSize(int numFields)
    {
        return MDObjBbImpl.getNeededBufferSize(DSOGridColumnBbImpl.class, numFields);
    }
    

    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
    {
        // Returns null for every field, so no field of this class reports its own complex-type
        // size.
        return null;
    }

    
}
