package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.SequenceInfoCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

/**
 * Wraps one input table of a specification. It refers to a table of the header by that table's
 * index in the header's table list.
 */
public class TCInputTableCbImpl
    implements ITCInputTable, com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper
{

    /**
     * Used when a header is loaded. The aggregate must be the TCHeaderCbImpl, and its getTables()
     * must be a List that already holds the wrapped tables, because the reference is an index into
     * that list.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = 
	new AggrCollUtil.WrapperFactory() {
		public Object wrapObject(Object aggregate, Object castorObject)
		throws SerializationException {
		    return new TCInputTableCbImpl(
			(com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable)castorObject,
			(List)((TCHeaderCbImpl)aggregate).getTables());
		}
				
		public String getTypeForInfo() { return "TC InputTable"; }
	    };
	
	
	
	
	
  private final static 
	  com.jdedwards.base.logging.E1Logger
          sE1Logger = com.jdedwards.base.logging.JdeLog.getE1Logger(TCInputTableCbImpl.class.getName());

    private com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable castorTCInputTable;

    private AggregateCollection aggregateSequences;
    private CriteriaHeaderCbImpl creHeaderObj;
    private TCTableCbImpl tableRef;

    /**
     * Constructor used in creation of a new input table referring to an
     * existing table of the TCSpec.
     *
     * @param tableRef The reference to the existing table, must not be NULL.
     * @param tableIndex The index of the referenced table in the table collection.
     */
    public TCInputTableCbImpl(
          TCTableCbImpl tableRef
        , int           tableIndex
          )
    {
        if (tableRef == null)
        {
            throw new IllegalArgumentException("tableRef cannot be null"); //$NON-NLS-1$
        }
        this.castorTCInputTable = new com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable();
        this.tableRef = tableRef;
        // The index is stored without a range check, so a wrong index shows up only when the
        // specification is loaded again.
        this.castorTCInputTable.setRefInputTable(tableIndex);
        this.initialize();
    }

    /**
     * The unmarshalling constructor.
     * 
     * @param castorTCInputTable The instantiated instance from an existing Cache.
     *
     */
    public TCInputTableCbImpl( 
          com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable castorTCInputTable
         ,List tables
	    ) throws SerializationException
    {
        this.castorTCInputTable = castorTCInputTable;
        // initialize must run before the loop below, which adds to aggregateSequences.
        this.initialize();
        try
        {
        	// refInputTable is a zero-based index into the table list. For example, a value of 2
        	// selects the third wrapped table.
        	this.tableRef = (TCTableCbImpl)tables.get(this.castorTCInputTable.getRefInputTable());
        }
        catch (IndexOutOfBoundsException e)
        {

		    StringBuffer errorText = new StringBuffer(286); //$NON-NLS-1$
		    errorText.append("Table Conversion Load -- The TC Table with sequence, ");  //$NON-NLS-1$
		    errorText.append(this.castorTCInputTable.getRefInputTable());
		    errorText.append(", Could not be found."); //$NON-NLS-1$
		    sE1Logger.severe(25,errorText.toString(),null,null,e);
		    // An index out of range is logged and rethrown as UNKNOWN_TC_REF, which fails the load
		    // of the whole header.
		    throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF,e);    
        }
       
        // The criteria header is optional. When it is absent, creHeaderObj stays null.
        if(this.castorTCInputTable.getCRE_HEADER() != null)
        {
            this.creHeaderObj = 
                new CriteriaHeaderCbImpl(this.castorTCInputTable.getCRE_HEADER());
        }

        // Wraps the stored column sequences in their stored order.
        Enumeration iter = this.castorTCInputTable.enumerateColumnSequence();
        SequenceInfoType val;
        SequenceInfoCbImpl val2;
        while(iter.hasMoreElements())
        {
            val = (SequenceInfoType)iter.nextElement();
            val2 = new SequenceInfoCbImpl(val);
            aggregateSequences.add(val2);
        }
    }
    
    private void initialize()
    {
    	this.aggregateSequences = new AggregateCollection(SequenceInfoCbImpl.class
         ,new ArrayList()
         ,this.castorTCInputTable.getColumnSequenceAsReference());  

    }

    /**
     * Retrieves the reference to the collection of Sequencing elements in this
     * ITCInputTable. This may be a zero-element collection.
     *
     * @return The reference (or live-link) to the collection of Sequencing
     * elements in this collection.
     *
     * @see ITCInputTable
     * @see ISequenceInfo
     */
    public Collection getSequencing()
    {
        return aggregateSequences;
    }

    /* javadoc from interface ITCInputTable:getTableRef */
    public ITCTable getTableRef()
    {
        return tableRef;
    }

	/* creates an empty criteria header if none exists yet */
	public void createCriteriaHeader()
	{
	   // Calling this again keeps the existing header and its contents.
	   if (null == this.creHeaderObj)
	   {
	       this.castorTCInputTable.setCRE_HEADER(new CRE_HEADER());
	       this.creHeaderObj = new CriteriaHeaderCbImpl(this.castorTCInputTable.getCRE_HEADER());
	   }
	}

	/* removes the criteria header if one exists */
	public void removeCriteriaHeader()
	{
	   if (null != this.creHeaderObj)
	   {
	       // The stored element and the wrapper are cleared together, so getCriteriaHeader returns
	       // null afterwards.
	       this.castorTCInputTable.setCRE_HEADER(null);
	       this.creHeaderObj = null;
	   }
	}

    /* Implementation of ITCInputTable::getCriteriaHeader */
    public ICriteriaHeader getCriteriaHeader()
    {
        return this.creHeaderObj;
    }

    public Object getCastorObject() 
    {
        return this.castorTCInputTable;
    }
}
