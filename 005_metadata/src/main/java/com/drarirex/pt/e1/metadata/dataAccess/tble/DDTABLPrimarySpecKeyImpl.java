/*
 * Key with a single part, the table name, stored in the superclass under the alias OBNM at
 * position 0 of the shared static alias map. The setter stores a NID's String form, and the getter
 * casts the stored value back to String.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.tble.DDTABLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Primary JDE spec key is based solely of object Name.. thus this key class is simple.
 * 
 */
public class DDTABLPrimarySpecKeyImpl extends SpecKeyImpl implements DDTABLPrimarySpecKey
{
    private static final int RDB_INDEX = 2;
    
    /**
     * Filled once by the static block and shared by every instance.
     */
    private static Map aliasLocationMap = new HashMap();
    static
    {
        aliasLocationMap.put("OBNM", new Integer(0));
    }
    
    /**
     * General construction index.
     */
    public DDTABLPrimarySpecKeyImpl()
    {
        super(1, RDB_INDEX, DDTABLPrimarySpecKeyImpl.aliasLocationMap, ALIASES);
    }
    
    /**
     * {@inheritDoc}
     */
    public String getTableName()
    {
        Object o = super.getValue("OBNM");
        return (String)o; 
    }
    
    /**
     * {@inheritDoc}
     */
    public void setTableName(NID tableName)
    {
        // A null tableName throws NullPointerException before anything is stored.
        super.setValue("OBNM", tableName.toString());
    }
    
    /**
     * {@inheritDoc}
     */
    public String toString()
    {
        StringBuffer b = new StringBuffer("DDTABLSpeckey: ");
        b.append(super.toString());
        return b.toString();
    }
}
