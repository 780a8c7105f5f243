/*
 * Wraps a generated Castor FDAColumn behind IFDAColumn, converting its long, int and string fields
 * to UnsignedInt, UnsignedShort and NID values, and reads or writes it as XML through
 * MarshallingUtility. Next to the Castor object it keeps wrappers for its data dictionary
 * overrides and its Dbref. recreateObjects rebuilds these after construction and after unmarshal,
 * and creates empty child objects where they are missing. Optional setters store a value and then
 * delete it again when it equals the default of false or zero. The key fields reject null, and
 * getKeyInfo builds the record key from live field values.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAColumn;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

public class FDAColumnCbImpl implements IFDAColumn, IMarshaler, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAColumnCbImpl.class.getName());
	
	/**
	 * Holds all column data. Both wrappers below wrap children of this object, so they have to be
	 * rebuilt whenever it is replaced.
	 */
	private FDAColumn theColumn;
	private DdOverridesCbImpl ddOvrCbImpl;
	private DbrefCbImpl dbrefCbImpl;

	//default values for FDAColumn
	private static final boolean defaultVisible = false;
	private static final boolean defaultInputCapable = false;
	private static final boolean defaultOverrideText = false;

	/**
	 * Constructor used to create an empty / new instance.
	 */
	public FDAColumnCbImpl()
	{
		// The fresh FDAColumn has no children yet; recreateObjects, reached through the chained
		// constructor, attaches an empty DdOverrides and an empty Dbref.
		this(new FDAColumn());
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAColumnCbImpl called", null, null, null);
		}
	}
	
	/**
	 * Unmarshalling reader constructor
	 * @param aReader
	 * @throws SerializationException
	 */
	public FDAColumnCbImpl(Reader aReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAColumnCbImpl(Reader) called", null, null, null);
		}
		// unmarshal replaces theColumn and rebuilds the wrappers, so no field is set before this
		// call.
		unmarshal(aReader);
	}
	
	/**
	 * construct from a Castor implementation
	 * @param aColumn
	 */
	public FDAColumnCbImpl(FDAColumn aColumn)
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new FDAColumnCbImpl(FDAColumn)", null, null, null);
		}
		theColumn = aColumn;
		// recreateObjects has to run after the assignment so that the wrappers point at this
		// column's own children.
		recreateObjects();
	}
	
	/**
	 * Method to recreate the wrappers around the Castor objects maintained as part of the {@link FDAColumn}.
	 * These methods create the object if they are not already present.
	 *
	 */
	private void recreateObjects()
	{
		// createDdOverrides keeps any overrides already present, and the Dbref is handled the same
		// way, so unmarshalled data survives the rebuild.
		createDdOverrides();
		if (null == theColumn.getDbref())
		{
			theColumn.setDbref(new Dbref());
		}
		// Each call makes a new wrapper, so a reference taken earlier from getDbref no longer
		// tracks a Dbref replaced here.
		dbrefCbImpl = new DbrefCbImpl(theColumn.getDbref());
	}

	
	//IMarshaler methods
	
	/**
	 * @see com.drarirex.pt.e1.metadata.castorAccess.IMarshaler#marshal(java.io.Writer)
	 */
	public void marshal(Writer aWriter) throws SerializationException
	{
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Begin marshal", null, null, null);
		}
		
		// Only theColumn is written. The wrappers share its child objects, so changes made through
		// them appear in the output.
		MarshallingUtility.marshalObject(theColumn, MarshallingUtility.getMarshaller(aWriter));
		
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25, "End marshal", null, null, null);
		}
	}

	/**
	 * Method that unmarshal the xml data present in a Reader instance into store it in an instance of 
	 * <code>FDAColumn</code>.
	 * 
	 * @param aReader - the input reader
	 * @throws SerializationException - If unable to unmarshal the input reader
	 */
	private void unmarshal(Reader aReader) throws SerializationException
	{
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Begin unmarshal", null, null, null);
		}
		
		// A null reader gives an unchecked IllegalArgumentException, not the
		// SerializationException in the signature.
		if(aReader == null) {
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);				
			throw new IllegalArgumentException("Input reader should not be null");
		}
		
		// The new object replaces the old one entirely, and recreateObjects must follow so the
		// wrappers stop pointing at the previous column's children.
		this.theColumn = (FDAColumn)MarshallingUtility.unmarshalObject(aReader, FDAColumn.class);
		recreateObjects();
		
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Existing unmarshal", null, null, null);
		}		
	}
	
	
	/**
	 * Handle {@link #toString()} generically via reflection.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDAColumn", this);
	}
	
	//ICastorWrapper methods
	
	/**
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject()
	{
		return theColumn;
	}
	
	public JdeSpecType getSpecType() 
	{
		return JdeSpecType.FDASPEC;
	}	

	//IFDARecord methods

	public FDARecordTypes getRecordType(){
		return FDARecordTypes.DR_COLUMN;
	}

	public IFDARecordKey getKeyInfo(){
		// The anonymous key calls the getters each time, so it reflects setter changes made after
		// getKeyInfo returns.
		return new IFDARecordKey(){
			public NID getKeyElement1(){
				return getFormName();
			}
			public UnsignedInt getKeyElement2(){
				return getGridId();
			}
			public UnsignedShort getKeyElement3(){
				// A column key always has zero as its third element.
				return UnsignedShort.ZERO_VALUE;
			}
			public UnsignedInt getKeyElement4(){
				return getSequenceNumber();
			}
		};
	}
	
	//IFDAColumn methods	

	public NID getFormName()
	{
		return NID.createNIDNoThrow(theColumn.getFormName());
	}

	public void setFormName(NID aFormName)
	{
		if(null != aFormName)
		{
			// The NID is stored as its string form; a null name is refused, unlike the optional
			// fields.
			theColumn.setFormName(aFormName.toString());
		}
		else
		{
			throw new IllegalArgumentException("Form name should not be null");
		}
	}

	public UnsignedInt getGridId() 
	{
		// The stored long is wrapped fresh on each call, so changing the returned value does not
		// change the column.
		return new UnsignedInt(theColumn.getGridID());
	}

	public void setGridId(UnsignedInt aGridId) 
	{
		if(null != aGridId)
		{
			theColumn.setGridID(aGridId.toLong());
		}
		else
		{
			throw new IllegalArgumentException("Grid ID should not be null");
		}
	}

	public UnsignedInt getSequenceNumber() 
	{
		return new UnsignedInt(theColumn.getSequenceNumber());
	}
	
	public void setSequenceNumber(UnsignedInt aSequenceNumber) 
	{
		if(null != aSequenceNumber)
		{
			theColumn.setSequenceNumber(aSequenceNumber.toLong());
		}
		else
		{
			throw new IllegalArgumentException("Sequence Number should not be null");
		}
	}
	
	public UnsignedInt getObjectId() 
	{
		return new UnsignedInt(theColumn.getObjectID());
	}


	public void setObjectId(UnsignedInt aObjectId) 
	{
		if(null != aObjectId)
		{
			theColumn.setObjectID(aObjectId.toLong());
		}
		else
		{
			throw new IllegalArgumentException("ObjectId should not be null");
		}
	}

	public boolean getOverrideText(){
		return theColumn.getOverrideText();
	}

	public void setOverrideText(boolean overrideText){
		theColumn.setOverrideText(overrideText);
		// For example, setOverrideText(false) stores false and then deletes it, while true is
		// kept; the visible and input-capable setters below follow the same rule.
		if(defaultOverrideText == overrideText)
		{
			theColumn.deleteOverrideText();
		}
	}

	public UnsignedInt getColumnTitleId(){
		return new UnsignedInt(theColumn.getColumnTitleId());
	}

	public void setColumnTitleId(UnsignedInt columnTitleID){
		// The zero test reads back the converted value, so any input that converts to 0 removes
		// the field. For example, 0 is stored and then deleted, while 5 stays.
		theColumn.setColumnTitleId(DataTypeUtilities.unsignedIntToLong(columnTitleID));
		if(0 == theColumn.getColumnTitleId())
		{
			theColumn.deleteColumnTitleId();
		}
	}

	public short getNumberOfTextChar(){
		return theColumn.getNumberOfTextChar();
	}

	public void setNumberOfTextChar(short numberOfTextChar){
		// Unlike the other numeric setters, this one never deletes the field, so 0 is kept as a
		// value.
		theColumn.setNumberOfTextChar(numberOfTextChar);
	}

	public UnsignedInt getWindowStyle(){
		return new UnsignedInt(theColumn.getWindowStyle());
	}

	public void setWindowStyle(UnsignedInt windowStyle){
		theColumn.setWindowStyle(DataTypeUtilities.unsignedIntToLong(windowStyle));
		if(0 == theColumn.getWindowStyle())
		{
			theColumn.deleteWindowStyle();
		}
	}

	public boolean getVisible(){
		return theColumn.getVisible();
	}

	public void setVisible(boolean visible){
		theColumn.setVisible(visible);
		if(defaultVisible == visible)
		{
			theColumn.deleteVisible();
		}
	}
	
	public boolean getInputCapable(){
		return theColumn.getInputCapable();
	}

	public void setInputCapable(boolean inputCapable){
		theColumn.setInputCapable(inputCapable);
		if(defaultInputCapable == inputCapable)
		{
			theColumn.deleteInputCapable();
		}
	}

	public IDBREF getDbref(){
		// After construction this is never null, because recreateObjects always creates a Dbref
		// and a wrapper for it.
		return dbrefCbImpl;
	}

	/**
	 * Sets the dbref wrapper and the Castor object it wraps.
	 * 
	 * @param aDbrefCbImpl
	 */
	public void setDbref(DbrefCbImpl aDbrefCbImpl)
	{
		if(null != aDbrefCbImpl)
		{
			// The wrapper and the Castor child are replaced together, so marshal and getDbref stay
			// in step. The wrapper's Castor object must be a Dbref, or the cast throws
			// ClassCastException.
			this.dbrefCbImpl = aDbrefCbImpl;
			theColumn.setDbref((Dbref)dbrefCbImpl.getCastorObject());
		}
		else
		{
			throw new IllegalArgumentException("Dbref should not be null");
		}
	}

	
	public UnsignedShort getSortSequence(){
		return new UnsignedShort(theColumn.getSortSequence());
	}

	public void setSortSequence(UnsignedShort sortSequence){
		// Converted to int for storage; a sort sequence of 0 is deleted, the same as an unset one.
		theColumn.setSortSequence(DataTypeUtilities.unsignedShortToInt(sortSequence));
		if(0 == theColumn.getSortSequence())
		{
			theColumn.deleteSortSequence();
		}
	}

	public SortOrder getSortOrder(){
		if(null != theColumn.getSortOrder())
		{
			// Converted through the label text; a missing sort order returns null.
			return SortOrder.getEnumFromLabel(theColumn.getSortOrder().toString());
		}
		else
		{
			return null;
		}
	}

	public void setSortOrder(SortOrder sortOrder){
		if(null != sortOrder)
		{
			// Relies on SortOrder.toString matching a value that SortOrderType.fromValue accepts;
			// null clears the order.
			theColumn.setSortOrder(SortOrderType.fromValue(sortOrder.toString()));
		}
		else
		{
			theColumn.setSortOrder(null);
		}
	}

	public UnsignedInt getCgStyle(){
		return new UnsignedInt(theColumn.getCgStyle());
	}

	public void setCgStyle(UnsignedInt CgStyle){
		theColumn.setCgStyle(DataTypeUtilities.unsignedIntToLong(CgStyle));
		if(0 == theColumn.getCgStyle())
		{
			theColumn.deleteCgStyle();
		}
	}

	public UnsignedShort getDisplayStyle(){
		return new UnsignedShort(theColumn.getDisplayStyle());
	}

	public void setDisplayStyle(UnsignedShort displayStyle){
		theColumn.setDisplayStyle(DataTypeUtilities.unsignedShortToInt(displayStyle));
		if(0 == theColumn.getDisplayStyle())
		{
			theColumn.deleteDisplayStyle();
		}
	}

	public UnsignedInt getObjectAssocDesc(){
		return new UnsignedInt(theColumn.getObjectAssocDesc());
	}

	public void setObjectAssocDesc(UnsignedInt objectAssocDesc){
		theColumn.setObjectAssocDesc(DataTypeUtilities.unsignedIntToLong(objectAssocDesc));
		if(0 == theColumn.getObjectAssocDesc())
		{
			theColumn.deleteObjectAssocDesc();
		}
	}

	public UnsignedInt getValueText(){
		return new UnsignedInt(theColumn.getValueText());
	}

	public void setValueText(UnsignedInt valueText){
		theColumn.setValueText(DataTypeUtilities.unsignedIntToLong(valueText));
		if(0 == theColumn.getValueText())
		{
			theColumn.deleteValueText();
		}
	}	

	public IDdOverrides getDdOverrides()
	{
		// Returns null after removeDdOverrides until createDdOverrides is called again.
		return ddOvrCbImpl;
	}
	

	/**
	 * Create the data dictionary overrides if they are not present yet
	 * and wrap them.
	 */
	public void createDdOverrides()
	{
    	if (null == theColumn.getDdOverrides())
    	{
    		// An existing DdOverrides is kept, so calling this again only makes a new wrapper and
    		// loses no data.
    		theColumn.setDdOverrides(new DdOverrides());
    	}
    	ddOvrCbImpl = new DdOverridesCbImpl(theColumn.getDdOverrides());
	}
	
	/**
	 * Remove the DataDict Overrides
	 */
	public void removeDdOverrides()
	{
		// Both the wrapper and the DdOverrides of theColumn are dropped, so they are no longer
		// marshalled, and createDdOverrides creates a new object.
		theColumn.setDdOverrides(null);
		ddOvrCbImpl = null;
	}

	/**
	* {@inheritDoc}
	*/
	public UnsignedInt getFlags(){
		return new UnsignedInt(theColumn.getFlags());
	}

	/**
	* {@inheritDoc}
	*/
	public void setFlags(UnsignedInt flags){
		// Same rule as the other numeric setters: a value that converts to 0 is stored and then
		// deleted.
		theColumn.setFlags(DataTypeUtilities.unsignedIntToLong(flags));
		if(0 == theColumn.getFlags()){
			theColumn.deleteFlags();
		}
	}

	/**
	* {@inheritDoc}
	*/
	public UnsignedInt getMoreFlags(){
		return new UnsignedInt(theColumn.getMoreFlags());
	}

	/**
	* {@inheritDoc}
	*/
	public void setMoreFlags(UnsignedInt moreFlags){
		// MoreFlags follows the same zero-deletes rule as Flags.
		theColumn.setMoreFlags(DataTypeUtilities.unsignedIntToLong(moreFlags));
		if(0 == theColumn.getMoreFlags()){
			theColumn.deleteMoreFlags();
		}
	}
}
