/*
 * Wraps a business-view table record held in a byte buffer. The constructor passes the buffer to
 * the base class, then builds typed field objects over its spec data for a format number, a
 * primary index id, an instance count, a table NID and a native alignment member. The getters and
 * setters go through those field objects and convert between the unsigned wrapper types and plain
 * Java long and int.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class BSVWTableBbImpl
    extends MDObjBbImpl
    implements IBSVWTable
{
    private SpecFieldUInt idFormatNum = null;
    private SpecFieldUInt idPrimaryIndex = null;
    private SpecFieldUShort nNumInstances = null;
    private SpecFieldNID szTable = null;
    private JdeNativeAlignmentMember nativeAlignMember;    

    public BSVWTableBbImpl( ByteBuffer buffer )
    {
        super( buffer );
        // Runs after super(buffer) has returned, so getSpecData() is called on a fully built base
        // object.
        setupStructureAttributes();
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer buffer = getSpecData();
        // The five field objects are created from the same spec buffer in the order the fields are
        // declared above. Keep both orders matching when a field is added or moved.
        this.idFormatNum = new SpecFieldUInt(buffer);
        this.idPrimaryIndex = new SpecFieldUInt(buffer);
        this.nNumInstances = new SpecFieldUShort( buffer );
        this.szTable = new SpecFieldNID( buffer );
        this.nativeAlignMember = new JdeNativeAlignmentMember(buffer);
        dumpFieldValues();
    }
    
    /**
     * Returned as a long, which can hold the whole unsigned 32-bit range.
     */
    public long getIdPrimaryIndex()
    {
        return this.idPrimaryIndex.getValue();
    }

    public void setIdPrimaryIndex( UnsignedInt idPrimaryIndex )
    {
        // A null argument throws NullPointerException at toLong() before anything is written.
        this.idPrimaryIndex.setValue( idPrimaryIndex.toLong() );
    }

    /**
     * Returned as an int, which covers the whole unsigned 16-bit range of 0 to 65535.
     */
    public int getNNumInstances()
    {
        return this.nNumInstances.getValue();
    }

    public void setNNumInstances( UnsignedShort nNumInstances )
    {
        this.nNumInstances.setValue( nNumInstances.toInt() );
    }

    public NID getSzTable()
    {
        return this.szTable.getNID();
    }

    public void setSzTable( NID szTable )
    {
        this.szTable.setNID( szTable );
    }

    /**
     * Field.get checks access against the calling class, so making the call from here lets
     * base-class code read this class's private fields by reflection.
     */
    protected Object getFieldValue(Field fld) throws IllegalAccessException  
   {
       return fld.get(this);
   } // End - getFieldValue()        
}
