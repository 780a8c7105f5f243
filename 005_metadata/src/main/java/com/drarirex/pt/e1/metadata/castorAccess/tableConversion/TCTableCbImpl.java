package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCTableTypeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

/**
 * TCTable implementation.
 * It is created with a Castor oriented wrapper class, Castor's TCTable object,
 * which is accessed when needed.
 */
public class TCTableCbImpl implements ITCTable, ICastorWrapper
{
	/** E1Logger for this class. */	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCTableCbImpl.class.getName());	

	
	/**
	 * Used to create wrapper objects of this type during castor wrapper object collection initialization.
	 */
	static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory(){
		public Object wrapObject(Object parent, Object child) throws SerializationException
		{
			// The parent must be the TC header. Its format list is handed down so that stored
			// format numbers can be turned back into format objects.
			return new TCTableCbImpl((TCTable)child, (List)((TCHeaderCbImpl)parent).getTableFormats());
		}
		
		public String getTypeForInfo()
		{
			return "TC Table";
		}
	};

	
	/**
	 * Castor TCTable logical wrapper.
	 */
	private TCTable castorTCTable;
	
	/**
	 * TCProperty logical wrappers for the TCProperty collection in the castor object.
	 * Holder which syncronizes with the castor holder collection.
	 */
	private AggregateCollection aggregateProperties;
	
	/**
	 * The TC formats referenced by this table.
	 */
	private ArrayList refTableFormats = new ArrayList();	
	
	/**
	 * The parent's formats
	 */
	private List myParentsFormats;

	/**
	 * used by builder
	 * @param tcHeaderFormats List of formats of parent TC Header
	 */
	public TCTableCbImpl(List tcHeaderFormats)
	{
		castorTCTable = new TCTable();
		myParentsFormats = tcHeaderFormats;

		initialize();
	}

	/**
	 * @param castorConstant castor TCTable object.
	 * @param tcHeaderFormats List of formats of parent TC Header
	 * @throws SerializationException
	 */
	public TCTableCbImpl(TCTable castorConstant, List tcHeaderFormats) throws SerializationException
	{
		castorTCTable = castorConstant;
		myParentsFormats = tcHeaderFormats;
		// initialize must run before wrapping, because getProperties returns the collection that
		// initialize creates.
		initialize();					

		//	Populate the aggregate collection with wrapped members.
		AggrCollUtil.wrapCastorCollection(castorTCTable.getTCPropertyAsReference(), 
										  this.getProperties(), 
										  TCPropertyCbImpl.wrapperFactory);
		
		// Turns each stored format number into the header's format object. If a number is unknown,
		// construction fails with SerializationException.
		resolveFormatReferences(tcHeaderFormats);		
										 		
	}	

	/**
	 * Castor format refs only hold the sequence number for the formats of the TC_header.
	 * This should be called to create real references to those formats on the inverse side, the table side.
	 * @param tcHeaderFormats TC_HEADER formats passed down from the header obj
	 */
	private void resolveFormatReferences(List tcHeaderFormats)
		throws SerializationException
	{
		// Follows the stored order, so refTableFormats keeps the same order as the castor refs.
		Enumeration enuCastorRefFormats = castorTCTable.enumerateRefTableFormat();
		RefTableFormat refTableFrmt = null;
		TCFormatCbImpl tcFormat = null;
		
		while( enuCastorRefFormats.hasMoreElements() )
		{
			refTableFrmt =(RefTableFormat)enuCastorRefFormats.nextElement();
			//	Find the "real" reference from the TC_HEADER collection, 
			//	and store that as our wrapped field value.			
			try
			{
				// The stored ref is a zero-based index into the header's formats; ref 2 picks the
				// third format. A ref outside the list is handled by the catch below. An element
				// that is not a TCFormatCbImpl throws ClassCastException, which is not caught
				// here.
				tcFormat = (TCFormatCbImpl)tcHeaderFormats.get(refTableFrmt.getFormatRef());
				//	Add to our collection of "real" format references.
				refTableFormats.add(tcFormat);
			}
			catch (IndexOutOfBoundsException ioobe)
			{
				final StringBuffer buf = new StringBuffer(286);
				buf.append("Table Conversion Load -- The TC Format with sequence, ");
				buf.append(refTableFrmt.getFormatRef());
				buf.append(", Could not be found.");
				sE1Logger.severe(25, buf.toString(),null,null,ioobe);
				// The error is logged and then thrown, so the load stops instead of returning a
				// table with fewer formats than it references.
				throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF, ioobe);
			}			
		}	
	}
	
	/**
	 * Makes sure that the logical wrapper fields map to the correct items in the castor structure.
	 * (i.e. point to the same object, not just the equivalent.
	 */
	private void initialize()
	{		
		// Starts with an empty wrapper list tied to the castor property list. Per the field
		// comment, the two lists are kept in step.
		aggregateProperties = new AggregateCollection(TCPropertyCbImpl.class, new ArrayList(), 
													  castorTCTable.getTCPropertyAsReference());
	}

	/**
	 * This method returns the Table Name attribute.
	 * 
	 * @return the TableName attribute
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getTableName()
	 */
	public TableName getTableName()
	{
		return new TableName(castorTCTable.getName());
	}

	/**
	 * This method sets the Table Name attribute.
	 * @param name
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#setTableName(TableName)
	 */
	public void setTableName(TableName name)
	{
		// Null is rejected before the castor object is touched, so the stored name stays
		// unchanged.
		if (name == null) throw new IllegalArgumentException("name cannot be null.");
		castorTCTable.setName(name.toString());
	}
	
	/**
	 * This method returns the Sequence attribute.
	 * 
	 * @return the Sequence attribute
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getSequence()
	 */
	public int getSequence()
	{
		return castorTCTable.getSequence();
	}
	
	/**
	 * This method sets the Sequence attribute.
	 * @param sequence
	 */
	public void setSequence(int sequence)
	{
		castorTCTable.setSequence(sequence);
	}

	/**
	 * This method returns the Table Type attribute.
	 * 
	 * @return the TableType attribute
	 */
	public TCTableType getTableType()
	{		
		// The type is matched by its label text. A table with no type set throws
		// NullPointerException here.
		return TCTableType.getEnumFromLabel(castorTCTable.getType().toString());
	}
	
	/**
	 * This method sets the Table Type attribute.
	 * @param type
	 */
	public void setTableType(TCTableType type)
	{
		if (type == null)
		{
			throw new IllegalArgumentException("type cannot be null.");
		}
		
		// Converted by label text, so the labels of TCTableType and TCTableTypeType must match.
		castorTCTable.setType(TCTableTypeType.fromValue(type.toString()));
	}
	
	/**
	 * This method returns the Table Format Reference collection.
	 * 
	 * @return the TableFormats attribute
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getTableFormats()
	 */
	public ITCFormat[] getTableFormats()
	{
		// The array follows the order in which refs were resolved on load or added afterwards.
		return (ITCFormat[])refTableFormats.toArray(TCUtil.TC_FRMT_ARRAY_TYPE);
	}
	
	/**
	 * 
	 * @param seqNbr sequence number of the format in the parent's formats.
	 * @return The castor holder object corresponding to the given table format reference, if it exists, null if no such object exists.
	 */
	private RefTableFormat findFormat(int seqNbr)
	{
		//	Get an enumeration over the current collection of refs.
		Enumeration existingRefTblFormats = castorTCTable.enumerateRefTableFormat();
		// Linear scan that returns the first ref with the same number. Returns null when none
		// matches.
		while (existingRefTblFormats.hasMoreElements())
		{
			RefTableFormat tmpFormat =(RefTableFormat)existingRefTblFormats.nextElement();
			
			//	See if this is the sought after format.
			if (seqNbr == tmpFormat.getFormatRef())
			{
				return tmpFormat;
			}		
		}
		
		if (sE1Logger.isDebug())
		{
			final StringBuffer buf = new StringBuffer(286);
			buf.append("findFormat() - Could not find the Castor Format ref, ");
			buf.append(seqNbr);
			buf.append(".  Returning null.");
			sE1Logger.debug(25,buf.toString(),null,null,null);
		}			
		return null;
	}

	/**
	 * This method adds a table format reference.
	 * @param tableFormat
	 */
	public void addTCFormatRef(ITCFormat tableFormat)
	{
		if (tableFormat == null) throw new IllegalArgumentException("tcFormat cannot be null.");
		if (!(tableFormat instanceof TCFormatCbImpl))
		{
			throw new IllegalArgumentException("tcFormat must be of type TCFormatCbImpl to be set in this object.");
		}		

		//	Cast to castor specific implementation
		TCFormatCbImpl castorFormat = (TCFormatCbImpl)tableFormat;

		// Refs are stored as the format's position in the parent's list. Duplicates are therefore
		// found by that position, not by object identity.
		int tableFormatCasref=myParentsFormats.indexOf(castorFormat);

		//	See if the requested format is already referenced.
		if (null == findFormat(tableFormatCasref))
		{
			//	Nope.	Go add the sucka.
			addCastorTCFormatRef(castorFormat, tableFormatCasref);
		}
		else if (sE1Logger.isDebug())
		{
			final StringBuffer buf = new StringBuffer(286);
			buf.append("Reference to TC Format, ");
			buf.append(castorFormat);
			buf.append(", already in TCTable - nothing added.");
			sE1Logger.debug(25,buf.toString(),null,null,null);
		}
	}

	/**
	 * Added as needed.  Assumes only one instance of this format is present in this table.
	 * @param castorFormat
	 * @param tableFormatCasref
	 */
	private void addCastorTCFormatRef(ITCFormat castorFormat, int tableFormatCasref)
	{
		//	Add the "real" ref to our collection.
		refTableFormats.add(castorFormat);

		//	Create, populate, and set a new castor reference object.
		RefTableFormat refTblFormat = new RefTableFormat();
		// Only the position is persisted, and resolveFormatReferences maps it back on load.
		// Reordering the parent's formats changes which format this ref points to.
		refTblFormat.setFormatRef(tableFormatCasref);
		
		//	Add it to collection on the "real" castor object
		castorTCTable.addRefTableFormat(refTblFormat);

		if (sE1Logger.isDebug())
		{
			final StringBuffer buf = new StringBuffer(286);
			buf.append("Reference to TC Format, ");
			buf.append(castorFormat);
			buf.append(", added to TCTable.");
			sE1Logger.debug(25,buf.toString(),null,null,null);
		}

	}

	/**
	 * Removes a table format reference, if present.
	 * @param tableFormat
	 */
	public void removeTCFormatRef(ITCFormat tableFormat)
	{
		if (tableFormat == null) throw new IllegalArgumentException("tcFormat cannot be null.");
		if (!(tableFormat instanceof TCFormatCbImpl))
		{
			throw new IllegalArgumentException("tcFormat must be of type TCFormatCbImpl to be removed from this object.");
		}		

		//	Find the castor object (if any) and try to remove it.
		RefTableFormat castorTF = findFormat(myParentsFormats.indexOf(tableFormat));

		//	See if there was a corresponding castor object
		  	if (null == castorTF  ||  
		  	    //	Try to remove the castor file obj that exists ==true
	  	   		!castorTCTable.removeRefTableFormat(castorTF) )
			{
				// Reached when no castor ref exists or the castor removal fails. The wrapper list
				// is left alone so both lists still match.
				if (sE1Logger.isDebug())
				{
					final StringBuffer buf = new StringBuffer(286);
					buf.append("Reference to TC Format, ");
					buf.append(tableFormat);
					buf.append(", not found in TCTable - Nothing removed.");
					sE1Logger.debug(25,buf.toString(),null,null,null);
				}		
			}
			//	The castor object was removed so its safe to remove the "real" ref object(no exceptions caught for cast).
			else
			{
				if (sE1Logger.isDebug())
				{
					String newbuf="Removed format ref from Castor object.  Now attempting to remove from wrapper collection.";
					sE1Logger.debug(25,newbuf,null,null,null);
				}

				// Removes only the first equal entry. addTCFormatRef adds at most one ref per
				// position, so one removal matches the one castor ref removed.
				refTableFormats.remove(tableFormat);
				
				if (sE1Logger.isDebug())
				{
					final StringBuffer buf = new StringBuffer(286);
					buf.append("Reference to TC Format, ");
					buf.append(tableFormat);
					buf.append(", removed from TCTable.");
					sE1Logger.debug(25,buf.toString(),null,null,null);
				}
			}				
	}
	
	/**
	 * This method returns the TableProperty collection.
	 * 
	 * @return the TableProperty collection attribute.
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getProperties()
	 */
	public Collection getProperties()
	{
		return aggregateProperties;
	}

	/**
	 * This method returns the underlying datastructure for this object.
	 * This is currently a java.lang.Object containing the representation specific to this implimentation.
	 * @return object containing the castor object associated with this object
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject()
	{
		// Returns the castor object this wrapper reads and writes.
		return castorTCTable;
	}
}
