/*
 * Wraps a generated DBRefType that names a table and a dictionary entry and carries an instance
 * id. The NID accessors convert to and from strings. An instance id equal to the generated default
 * is deleted instead of stored. isValid reports whether the dictionary string is non-blank.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DbrefCbImpl implements IDBREF, ICastorWrapper
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DbrefCbImpl.class.getName());

	private DBRefType theDbref;
	/**
	 * This static field is shared by all instances and is reassigned from a fresh DBRefType on
	 * every construction.
	 */
	private static long default_idInstance ;
    public DbrefCbImpl(DBRefType dbref) {
    	default_idInstance = (new DBRefType()).getIdInstance();
        if (sE1Logger.isDebug())
        { 
            sE1Logger.debug(25, "new DbrefCbImpl(Dbref)", null, null, null);
        }
        theDbref = dbref;
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IDBREF", this);
    }
    
    public Object getCastorObject() {
		return theDbref;
	}
    
	public NID getSzTable() {
		return NID.createNIDNoThrow(theDbref.getSzTable());
	}
	
	public void setSzTable(NID nid) {
		if(nid!=null)theDbref.setSzTable(nid.toString());
		else theDbref.setSzTable(null);
				
	}
    
	public long getIdInstance() {
		return theDbref.getIdInstance();
	}
	
	/**
	 * Null is rejected. A value equal to the default deletes the element, and any other value is
	 * written as a long.
	 */
	public void setIdInstance(UnsignedInt idInstance)
	{
		if(idInstance==null) throw new IllegalArgumentException("idInstance cannot be passed in a null.");
		if( default_idInstance!=idInstance.toLong())theDbref.setIdInstance(idInstance.toLong());
		else theDbref.deleteIdInstance();
	}
    
	public NID getSzDict() {
		return NID.createNIDNoThrow(theDbref.getSzDict());
	}
	
	/**
	 * Null is rejected here, whereas setSzTable accepts null and clears the field.
	 */
	public void setSzDict(NID nid) {
		if(null==nid)throw new IllegalArgumentException("szDict cannot be null in a DBREF!");
		theDbref.setSzDict(nid.toString());
	}
	
	
	/**
	 * A dictionary string that is null or only whitespace, such as "  ", gives false.
	 */
	public boolean isValid() {
		String dict = theDbref.getSzDict();
		return null != dict && dict.trim().length() > 0;
	}

}
