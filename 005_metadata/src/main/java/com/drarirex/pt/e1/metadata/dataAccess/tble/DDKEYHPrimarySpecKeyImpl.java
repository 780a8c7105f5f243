/*
 * Key over a table name and an index identifier, stored in the superclass under the aliases OBNM
 * at position 0 and INID at position 1. The setters convert a NID to its String form and an
 * UnsignedInt to a Long, and the getters cast back to those types.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.tble.DDKEYHPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Index for DDKEYH natural keys
 * 
 */
public class DDKEYHPrimarySpecKeyImpl extends SpecKeyImpl implements DDKEYHPrimarySpecKey
{
    /**
     * Static, so the static block fills it once when the class loads and every instance shares it.
     */
    private static Map aliasLocationMap = new HashMap();
    private static final int RDB_INDEX = 2;
    
    static
    {
        aliasLocationMap.put("OBNM", new Integer(0));
        aliasLocationMap.put("INID", new Integer(1));
    }
    
    /**
     * Create Index for use in RDB querries
     */
    public DDKEYHPrimarySpecKeyImpl()
    {
        super(1, RDB_INDEX, DDKEYHPrimarySpecKeyImpl.aliasLocationMap, ALIASES);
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
        return ((Long)super.getValue("INID")).longValue();
    }
    
    public void setIndexIdentifier(UnsignedInt indexIdentifier)
    {
        // A null indexIdentifier throws NullPointerException here, whereas
        // DDKEYHImpl.setIndexIdentifier maps null to 0.
        super.setValue("INID", new Long(indexIdentifier.toLong()));
    }
    
    public String toString()
    {
        StringBuffer b = new StringBuffer("DDKEYHSpecKey: ");
        b.append(super.toString());
        return b.toString();
    }
}
