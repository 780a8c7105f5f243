/*
 * Typed key holding a table name, an index identifier and a column sequence, each stored in the
 * superclass under an alias whose position comes from the shared static alias map. The setters
 * convert a NID to a String, an UnsignedInt to a Long and keep the int as given. The getters cast
 * back to those types, so each getter expects the value its own setter stored.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.tble.DDKEYDSpecKey2;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @see DDKEYDSpecKey2
 */
public class DDKEYDSpecKey2Impl extends SpecKeyImpl implements DDKEYDSpecKey2
{
    /**
     * Static, so it is filled once by the static block and shared by every instance; it maps each
     * alias to its position, 0 to 2.
     */
    private static Map aliasLocationMap = new HashMap();
    private static final int RDB_INDEX = 6;
    
    static {
        aliasLocationMap.put("OBNM", new Integer(0));
        aliasLocationMap.put("INID", new Integer(1));
        aliasLocationMap.put("CMPI", new Integer(2));
    }
    
    /**
     * Create Index for use in RDB querries
     */
    public DDKEYDSpecKey2Impl()
    {
        super(2, RDB_INDEX, DDKEYDSpecKey2Impl.aliasLocationMap, ALIASES);
    }
    
    public String getTableName()
    {
        return (String)super.getValue("OBNM");
    }
    
    public void setTableName(NID tableName)
    {
        super.setValue("OBNM", tableName.toString());
    }
    
    public long getIndexIdentifier()
    {
        // The Long cast matches what setIndexIdentifier stores: an UnsignedInt of 5 is stored as
        // Long 5 and read back as 5L.
        return ((Long)super.getValue("INID")).longValue();
    }
    
    public void setIndexIdentifier(UnsignedInt indexIdentifier)
    {
        // A null indexIdentifier throws NullPointerException here before anything is stored.
        super.setValue("INID", new Long(indexIdentifier.toLong()));
    }
    
    public int getColumnSequence()
    {
        return super.getInt("CMPI");
    }
    
    public void setColumnSequence(int sequence)
    {
        super.setValue("CMPI", sequence);
    }
    
    public String toString()
    {
        StringBuffer b = new StringBuffer("DDKEYDSpecKey2: ");
        b.append(super.toString());
        return b.toString();
    }
}
