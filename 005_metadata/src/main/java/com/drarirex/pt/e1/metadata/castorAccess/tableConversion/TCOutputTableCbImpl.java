package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCOutputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;

import java.util.List;

public class TCOutputTableCbImpl
    implements ITCOutputTable, com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper
{


	 /**
	  * The aggregate must be the TCHeaderCbImpl, and its tables must already be wrapped, because
	  * the reference is an index into getTables().
	  */
	 static AggrCollUtil.WrapperFactory wrapperFactory = 
		new AggrCollUtil.WrapperFactory() {
			public Object wrapObject(Object aggregate, Object castorObject)
			throws SerializationException {
			    return new TCOutputTableCbImpl(
				(com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable)castorObject,
				(List)((TCHeaderCbImpl)aggregate).getTables());
			}
					
			public String getTypeForInfo() { return "TC OutputTable"; }
		    };
		    
	
	  private final static 
	  com.jdedwards.base.logging.E1Logger
		    sE1Logger = com.jdedwards.base.logging.JdeLog.getE1Logger(TCOutputTableCbImpl.class.getName());
    private com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable castorTCOutputTable;

    private TCTableCbImpl tableRef;

    /**
     * The unmarshalling constructor.
     * 
     * @param castorTCOutputTable The instantiated instance from an existing Cache.
     * @exception SerializationException if the given table (for lookup with the 
     * table reference information in the Cache) could not be found.
     */
    public TCOutputTableCbImpl( 
          com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable castorTCOutputTable
         ,List tables
          ) throws SerializationException
    {
        this.castorTCOutputTable = castorTCOutputTable;
        try
        {
            // refOutputTable is a zero-based index into the header's table list. For example, a
            // value of 0 selects the first wrapped table.
            this.tableRef = (TCTableCbImpl)tables.get(this.castorTCOutputTable.getRefOutputTable());
        }
        catch(java.lang.IndexOutOfBoundsException iooe)
        {
		    StringBuffer buf = 
		        new StringBuffer(286); //$NON-NLS-1$
		    buf.append("Could not find the Table with sequence, "); //$NON-NLS-1$
		    buf.append(this.castorTCOutputTable.getRefOutputTable());
		    buf.append("in the Table Conversion's table collection.");         //$NON-NLS-1$
			sE1Logger.severe(25,buf.toString(),null,null,iooe);
            // An index out of range is logged and rethrown as UNKNOWN_TC_REF, which fails the load
            // of the whole header.
            throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF,iooe);
        }
    }

    /**
     * Constructor used in creation of object from existing tables in the TCSpec,
     * the table reference information is made from a literal table index and table
     * reference.
     *
     * @param tableRef The reference to the existing table in the TCSpec, tables was previously created.
     * @param tableIndex The index into the table collection for the new table.
     */
    public TCOutputTableCbImpl( 
          TCTableCbImpl tableRef
        , int           tableIndex
          )
    {
        // The index is stored as given and is not checked against the table collection.
        this.castorTCOutputTable = new com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable();
        this.tableRef = tableRef;
        this.castorTCOutputTable.setRefOutputTable(tableIndex);
    }

    /* javadoc from interface ITCOutputTable:getTable */
    public ITCTable getTable()
    {
        return tableRef;
    }

    /* whether the output table is cleared */
    public boolean clearTable()
    {
        return this.castorTCOutputTable.getClearTable();
    }

    /* sets whether the output table is cleared */
    public void setClearTable(boolean clear)
    {
        // The value is set to false before the element is deleted. The element is then left out of
        // the stored form, while clearTable still reads false.
        this.castorTCOutputTable.setClearTable(clear);
       
        //delete clearTable element if it is false:
        if (!clear)
        {
            this.castorTCOutputTable.deleteClearTable();
        }
    }

    public Object getCastorObject() 
    {
        return this.castorTCOutputTable;
    }
}
