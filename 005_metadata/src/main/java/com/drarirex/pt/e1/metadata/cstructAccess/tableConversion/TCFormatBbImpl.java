package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TCFormatBbImpl extends MDObjBbImpl implements ITCFormat {
    
 private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCFormatBbImpl.class.getName());
    
    //sub-structure attributes
    private SpecFieldString szName;
    private SpecFieldInt nFormatSeq;
    private SpecFieldLPVOID pCritObj;
    private TCRefBbImpl zBasedData;
    private TCArrayBbImpl aDataDef;
    private TCArrayBbImpl aProps;
    private SpecFieldLPVOID pRT;
    
    //sub-structure objects
    private CriteriaHeaderBbImpl criteria;

    private TCRefBbImpl[] columnSeqIDRefs;
    private ArrayList columnRefs = new ArrayList();
    private TCColumnBbImpl columnRef;
    
    private TCPropertyBbImpl[] tcProperties;
    private List myParentsColumns;
    
    /**
     * Loading order matters: the structure and ref slots must be read before the refs can be
     * resolved against the parent columns.
     */
    TCFormatBbImpl(ByteBuffer myBuff, TCColumnBbImpl[] parentColumnCollection) throws SerializationException {
        super(myBuff);
        
        // A fixed-size view backed by the parent array. indexOf on it turns a column into the
        // index stored in the buffer.
        myParentsColumns = Arrays.asList(parentColumnCollection);
        setupStructureAttributes(null);
        resolveColumnReferences(parentColumnCollection);
    }
    
    /**
     * Builds a new format in myBuff from copyMe. The criteria header, properties and number of ref
     * slots are copied, and so is the sequence. Buffer columns are not: every slot starts free and
     * must be filled through addBufferColumnRef.
     */
    TCFormatBbImpl(ByteBuffer myBuff, ITCFormat copyMe, TCColumnBbImpl[] parentColumnCollection) throws SerializationException {
        //setup the sub structure attributes
        super(myBuff);
        
        myParentsColumns = Arrays.asList(parentColumnCollection);
        setupStructureAttributes(copyMe);
        
        setSequence(copyMe.getSequence());
        // Writes -1, so a copied format starts with no based data column.
        setBasedDataColumn(null);
        
    }
    
    protected Object getFieldValue(Field att) throws IllegalAccessException {
        return att.get(this);
    }
    
    /**
     * Blocked because the layout code must know whether it is reading an existing buffer or
     * filling one from a copy source.
     */
    protected void setupStructureAttributes() {
        throw new java.lang.Error("Do not call this method.  Call the overloaded version instead.");
    }
    
    /**
     * Fields are read or written in the exact order of the C structure in the spec buffer, so
     * reordering or inserting a line shifts every later field. Alignment padding is measured from
     * startingStructureSize, the structure's own start, not from offset zero.
     */
    protected void setupStructureAttributes(ITCFormat copyMe) throws SerializationException {
        ByteBuffer myBuff = getSpecData(); 
        int startingStructureSize = myBuff.position();
        szName = new SpecFieldString(30, myBuff);
        calc64BitStructureAlignment(myBuff, startingStructureSize);
        nFormatSeq = new SpecFieldInt(myBuff);
        calc64BitStructureAlignment(myBuff, startingStructureSize);
        pCritObj = new SpecFieldLPVOID(myBuff);
        zBasedData = new TCRefBbImpl(myBuff);
        calc64BitStructureAlignment(myBuff, startingStructureSize);
        aDataDef = new TCArrayBbImpl(myBuff);
        aProps = new TCArrayBbImpl(myBuff);
        pRT = new SpecFieldLPVOID(myBuff);
        
        //setup the sub structure objects
            if (copyMe != null) {
                ICriteriaHeader copyHeader = copyMe.getCriteriaHeader();
                if (copyHeader != null) {
                    criteria = new CriteriaHeaderBbImpl(myBuff, copyHeader);
                    // pCritObj only works as a presence flag here. When loading, a value above
                    // zero means a criteria header follows the fixed fields in the buffer.
                    pCritObj.setValue(1);
                }
            } else {
                if (pCritObj.getValue() > 0) {
                    criteria = new CriteriaHeaderBbImpl(myBuff);
                }
            }
        
        //allocate space for column refs
            int arraySize = 0;
            if (copyMe != null) {
                ITCColumn[] sourceArray = copyMe.getBufferColumns();
                arraySize = sourceArray.length;
                // The stored item count must equal the number of ref slots allocated below, or a
                // later load reads the wrong number of refs.
                aDataDef.setNumOfItems(arraySize);
            } else {
                arraySize = aDataDef.getNumOfItems();
            }

            columnSeqIDRefs = new TCRefBbImpl[arraySize];
            for (int i = 0; i < columnSeqIDRefs.length; i++) {
                columnSeqIDRefs[i] = new TCRefBbImpl(myBuff);
                // A copied format starts with every ref slot free (-1).
                if (copyMe != null) {
                    columnSeqIDRefs[i].setReference(-1);
                }
            }
        
       //add the properties
            if (copyMe != null) {
                // Properties are written in copyMe's iteration order. The slot count comes from
                // the same collection size.
                tcProperties = new TCPropertyBbImpl[copyMe.getProperties().size()];
                aProps.setNumOfItems(tcProperties.length);
                
                Iterator propertyIt = copyMe.getProperties().iterator();
                for ( int i = 0; i < tcProperties.length; i++) {
                    tcProperties[i] = new TCPropertyBbImpl(myBuff, (ITCProperty)propertyIt.next());
                }
            } else {
                tcProperties = new TCPropertyBbImpl[aProps.getNumOfItems()];
                for (int i = 0; i < tcProperties.length; i++) {
                    tcProperties[i] = new TCPropertyBbImpl(myBuff);
                }
            }
    }
    
    private void resolveColumnReferences(TCColumnBbImpl[] allColumns) throws SerializationException {
        for (int i = 0; i < columnSeqIDRefs.length; i++) {
            try {
                // Each stored reference is an index into the parent's column array. A free slot's
                // -1 is skipped. Any other index outside that array is logged and aborts the load
                // with UNKNOWN_TC_REF.
                if (-1 == columnSeqIDRefs[i].getReference()) {
                    continue;
                }
                columnRefs.add(allColumns[columnSeqIDRefs[i].getReference()]);
            } catch (ArrayIndexOutOfBoundsException exception) {
                StringBuffer logBuff = new StringBuffer(286);
                logBuff.append("Table Conversion Load -- The TC Column with sequence, ");
                logBuff.append(columnSeqIDRefs[i].getReference());
                logBuff.append(", Could not be found.");

                sE1Logger.severe(25, logBuff.toString(), null, null, exception);
            
                throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF);
            }
        }
        
        // Only -1 means no based data column. Any other value is used directly as a parent column
        // index.
        int refIdx = zBasedData.getReference();
        if (-1 != refIdx) {
            columnRef = allColumns[refIdx];
        } else {
            columnRef = null;
        }
        
        if (sE1Logger.isDebug()) {
            StringBuffer logBuff = new StringBuffer(286);
            logBuff.append("TCFormat load : Reference to TC Column, ");
            logBuff.append(columnRef);
            logBuff.append(", loaded.");
            sE1Logger.debug(25, logBuff.toString(), null, null, null);
        }
    }

 /**
     * Calculates the buffer size that is needed to create a buffer for this structure.
     * 
     * @param toCreateFrom the instance that will be used to create the buffer
     * @param buffPos the starting position of the buffer where this structure will be stored
     * @return the buffer size that is needed to create a buffer for this structure. 
     */
    public static int calcNeededBufferSize(ITCFormat toCreateFrom, int buffPos) {
        // Sizes add up in the same order setupStructureAttributes lays them out: fixed fields,
        // optional criteria header, one ref per buffer column, then each property. Each part is
        // sized at the running position, because alignment padding depends on where it starts.
        int neededSize = getNeededBufferSize(TCFormatBbImpl.class, buffPos);
        if (toCreateFrom.getCriteriaHeader() != null) {
            neededSize += CriteriaHeaderBbImpl.calcNeededBufferSize(toCreateFrom.getCriteriaHeader(), 
                                                                    buffPos + neededSize);
        }
        neededSize += getNeededBufferSizeForArray(toCreateFrom.getBufferColumns().length, TCRefBbImpl.class, 
                                                  buffPos + neededSize);
        
        int length;
        Collection<ITCProperty> addedProp = toCreateFrom.getProperties();
        for (ITCProperty eachProperty : addedProp) {
            length = TCPropertyBbImpl.calcNeededBufferSize(eachProperty, buffPos + neededSize);
            neededSize += length;
        }
        
        return neededSize;
    }
    
    /**
     * Gets the size of an unknown field.  Meaning a field that this class does not support.  
     * 
     * @param complexAtt Attribute to get the size for
     * @return int specific byte size
     * @throws AssertionError If the attribute is not supported
     */
    public static int getUnknownFieldSize(Field complexAtt) {
        try {
            // Make sure that this class supports the attribute
            if (complexAtt.equals(TCFormatBbImpl.class.getDeclaredField("szName"))) {
                        // szName is the only field this class sizes by hand. Any other field
                        // reaching here is an unsupported attribute. Renaming szName makes the
                        // lookup throw NoSuchFieldException.
                        return 62;
            } else {
                throw new AssertionError(complexAtt.getName() + " attribute needs to be supported by getUnknownFieldSize().");
            }
        } catch (NoSuchFieldException e) {
            AssertionError ex = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, ex);
            throw (ex);
        }
    }
    
    /**
     * Gets the field and alignment sizes of a complex-typed field.  
     * 
     * @param complexAtt Attribute to get the sizes for
     * @return int[] specific byte sizes, or null if the attribute is not supported
     * @throws AssertionError If a known attribute name cannot be found
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field complexAtt) {
        try {
            // Make sure that this class supports the attribute
            if (complexAtt.equals(TCFormatBbImpl.class.getDeclaredField("zBasedData"))) {
                return getStructureSizes(TCRefBbImpl.class);
            } else if (complexAtt.equals(TCFormatBbImpl.class.getDeclaredField("aProps")) 
                               || complexAtt.equals(TCFormatBbImpl.class.getDeclaredField("aDataDef"))) {
                return getStructureSizes(TCArrayBbImpl.class);
            }
            else {
                // null tells the caller this field is not a complex type known to this class.
                return null;
            }
        } catch (NoSuchFieldException e) {
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }
    }
    
    /**
     * The name of this TCFormat. 
     * @return the name of this format 
     */
    public FormatName getName() {
        return new FormatName(szName.toString());
    }
    
    /**
     * Set the the format name. 
     * @param name the name to set to this format 
     */
    public void setName(FormatName name) {
        if (null == name) {
            throw new IllegalArgumentException("name cannot be null");
        } else {
            szName.setString(name.toString());
        }
    }
    
    /**
     * The sequence id of this TCFormat.  This value must be unique in the given collection.
     * @return a unique sequence id of this format 
     */
    public int getSequence() {
        return(nFormatSeq.getValue());
    }
    
    /**
     * Set the sequence of this format.  This must be a unique number that is not already used 
     * in the given collection. 
     * @param sequenceID of this format 
     */
    public void setSequence(int sequenceID) {
        nFormatSeq.setValue(sequenceID);
    }
    
    public void createCriteriaHeader() {
        //not implemented
    }
    
    public void removeCriteriaHeader() {
        //not implemented
    }
    
    /**
     * Retreive the criteria header used for this format.
     * @return the criteria header used for this format. 
     */
    public ICriteriaHeader getCriteriaHeader() {
        return criteria;
    }
    
    /**
     * Returns the column that is used as the based data column. 
     * @return the column that is used as the based data column
     * @returns null if there isn't one  
     */
    public ITCColumn getBasedDataColumn() {
        return columnRef;
    }
    
    /**
     * Set the based data column for this format.  This based data column may be null. 
     * @param column the based data column for this format.  This may be null.
     * @exception IllegalArgumentException if the dataColumn is of the wrong type.  
     */
    public void setBasedDataColumn(ITCColumn column) {
        try {
            // A column of the wrong type fails at this cast, before any reference is written, and
            // surfaces as IllegalArgumentException.
            columnRef = (TCColumnBbImpl)column;
        
        
        if (null != column) {
            // The stored value is the column's index in the parent's column list.
            zBasedData.setReference(myParentsColumns.indexOf(columnRef));
        } else {
            zBasedData.setReference(-1);
        }
        } catch (ClassCastException ccExp) {
            throw new IllegalArgumentException("dataColumn must be of type TCColumnBbImpl to be set in this object.");
        }
    }
    
    /**
     * Returns the columns that are passed to this format. 
     * @return the columns that are passed to this format 
     */
    public ITCColumn[] getBufferColumns() {
        return (ITCColumn[])columnRefs.toArray(TCUtil.TC_CLMN_ARRAY_TYPE);
    }
    
    /**
     * Add a column to be passed to this format.  Only one of each column is allowed in a format. 
     * @param tcColumn is the column to add 
     */
    public void addBufferColumnRef(ITCColumn tcColumn) {
        if (null == tcColumn) {
            throw new IllegalArgumentException("tcColumn cannot be null.");
        } else if (!(tcColumn instanceof TCColumnBbImpl)) {
            throw new IllegalArgumentException("tcColumn must be of type TCColumnBbImpl to be set in this object.");
        }
            
        // Duplicates are found by column sequence, not identity, so adding a column whose sequence
        // is already present changes nothing.
        TCColumnBbImpl duplicate = (TCColumnBbImpl)TCUtil.findColumn(columnRefs, ((TCColumnBbImpl)tcColumn).getSequence());
        
        if (null == duplicate) {
            boolean setRef = false;
        
            // The slot count is fixed when the buffer is built, so a column can only go into a
            // free (-1) slot. When every slot is taken, the add fails with IllegalStateException.
            for (int i = 0; i < columnSeqIDRefs.length && !setRef; i++) {
                // A -1 reference marks a free slot.
                if (-1 == columnSeqIDRefs[i].getReference()) {
                    // The slot stores the column's position in the parent's column list, the same
                    // index resolveColumnReferences reads back on load.
                    int refIdx = myParentsColumns.indexOf(tcColumn);
                    columnSeqIDRefs[i].setReference(refIdx);
                    columnRefs.add(tcColumn);
                    setRef = true;
                }
            }
    
            if (!setRef) {
                // Capacity is only an initial estimate; StringBuffer grows if the slot values need
                // more room.
                StringBuffer logBuff = new StringBuffer(22 + 5 * (columnSeqIDRefs.length + 2));
                logBuff.append("TCFormat Column Ref array contents : [ ");
                for (int i = 0; i < columnSeqIDRefs.length; i++) {
                    logBuff.append(columnSeqIDRefs[i].getReference() + " ");
                }
                logBuff.append("]");      

                sE1Logger.severe(25, logBuff.toString(), null, null, null);

                throw new IllegalStateException("Not enough space in TCFormat column ref array for, " 
                                            + tcColumn + ".  Column Ref array has " + columnSeqIDRefs.length 
                                            + " elements.");
            }
        } else if (sE1Logger.isDebug()) {
            StringBuffer logBuff = new StringBuffer(286);
            logBuff.append("Reference to TC Column, ");
            logBuff.append(tcColumn);
            logBuff.append(", already in TCFormat - nothing added.");
            sE1Logger.debug(25, logBuff.toString(), null, null, null);
        }
    }
    
    /**
     * Remove a column to be passed to this format.  
     * @param tcColumn is the column to remove 
     */
    public void removeBufferColumnRef(ITCColumn tcColumn) {
        if (null == tcColumn) {
            throw new IllegalArgumentException("tcColumn cannot be null.");
        } else if (!(tcColumn instanceof TCColumnBbImpl)) {
            throw new IllegalArgumentException("tcColumn must be of type TCColumnBbImpl to be removed from this object.");
        }    
        
        TCColumnBbImpl duplicate = (TCColumnBbImpl)TCUtil.findColumn(columnRefs, tcColumn.getSequence());
        
        if (null != duplicate) {
            boolean setRef = false;
            // Only the first slot holding this parent index is freed. It goes back to -1 so
            // addBufferColumnRef can reuse it.
            int refIdx = myParentsColumns.indexOf(duplicate);
            
            for ( int i = 0; i < columnSeqIDRefs.length && !setRef; i++) {
                if (refIdx == columnSeqIDRefs[i].getReference()) {
                    columnSeqIDRefs[i].setReference(-1);
                    columnRefs.remove(duplicate);
                    setRef = true;
                }
            }
            
            if (sE1Logger.isDebug()) {
                StringBuffer logBuff = new StringBuffer(286);
                logBuff.append("Reference to TC Column, ");
                logBuff.append(tcColumn);
                logBuff.append(", removed from TCColumn.");
                sE1Logger.debug(25, logBuff.toString(), null, null, null);
            }
        } else if (sE1Logger.isDebug()) {
            StringBuffer logBuff = new StringBuffer(286);
            logBuff.append("Reference to TC Column, ");
            logBuff.append(tcColumn);
            logBuff.append(", not found in TCColumn - Nothing removed.");
            sE1Logger.debug(25, logBuff.toString(), null, null, null);
        }
    }
    
    /**
     * Returns the properties of this format. 
     * @return the properties of this format
     * @see ITCProperty
     */
    public Collection getProperties() {
        // Fixed-size view backed by tcProperties: elements can be replaced through it, but not
        // added or removed.
        return Arrays.asList(tcProperties);
    }

}
