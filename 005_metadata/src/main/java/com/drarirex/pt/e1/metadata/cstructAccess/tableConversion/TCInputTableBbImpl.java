package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.SequenceInfoBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

/**
 * <dl><dt><b>Provides access to information regarding a table specification
 * attached to a table conversion specification.  This class is responsible for
 * retrieving and returning <a href="ITCInputTable.html">ITCInputTable</a>
 * interface implementations.</b></dt>
 * 
 * </dl>
 * <p>
 * </p>
 */
public class TCInputTableBbImpl extends MDObjBbImpl implements ITCInputTable {
   
   private static final E1Logger sE1Logger = 
      JdeLog.getE1Logger(TCInputTableBbImpl.class.getName());
   
   /**
    * <ul><li>Reference to the table spec contained in the table conversion.
    * This is the index of the referenced table within the spec.<br>
    * 
    * </li></ul>
    */
   private TCRefBbImpl zTableRef;
   
   /**
    * <ul><li>Spec array holding information regarding sequencing.</li></ul>
    */
   private TCArrayBbImpl aSort;

   /**
    * <ul><li>Non-zero when a selection criteria header follows in the 
    * buffer.</li></ul>
    */
   private SpecFieldLPVOID zSelect_pCritObj;
   
   /**
    * <ul><li>Spec array for selection information; not otherwise used by 
    * this class.</li></ul>
    */
   private TCArrayBbImpl zSelect_aSelect;
   
   /**
    * <ul><li>Header used for selecting records on the input.</li></ul>
    */
   private CriteriaHeaderBbImpl criteria;
   
   /**
    * <ul><li>The sequencing to be performed on the input cursor bueffer, based 
    * on the given table fields.</li></ul>
    */
   private SequenceInfoBbImpl[] seqInfo;

   /**
    * <ul><li>A reference to the TCTableBbImpl that this object is using as it's 
    * input table.  This is derived from the index found in the zTableRef 
    * property.</li></ul>
    */
   private TCTableBbImpl refTable;
   
   /**
    * <dl><dt><b>Creates a new object from the given {@link ByteBuffer} and 
    * initializes the field attributes for this complex data structure. This 
    * is the <b>deserialization constructor</b>.</b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * @param bb The {@link ByteBuffer} to serialize the data from. This 
    * ByteBuffer represents the original ByteBuffer created from the TOC, sliced 
    * at the start of this spec element. This was done to guarantee proper byte 
    * alignment.
    * <br>[IN] - {@link ByteBuffer} (Non-Null)
    * @param tables The {@link TCTableBbImpl[]} that was created by the Table 
    * Conversion that will contain the referenced table for the table 
    * conversion.
    * <br>[IN] - {@link TCTableBbImpl[]} (Non-Null)
    * @throws SerializationException Thrown when serializing data in,
    * tampered data/mismatched data is encountered
    */
   TCInputTableBbImpl(ByteBuffer bb, TCTableBbImpl[] tables) 
      throws SerializationException {
      
      super(bb);
      // The superclass takes the sliced buffer first. setupStructureAttributes(null) then binds
      // every field from it, so zTableRef can only be used after this call.
      this.setupStructureAttributes(null);
      
      //Place a reference to the table object represented by zTableRef
      try {
         
         // zTableRef holds a zero-based index into tables. A negative index, or one at or past
         // tables.length, lands in the catch below. It is logged there and turned into an
         // UNKNOWN_TC_REF SerializationException rather than escaping as a runtime exception.
         this.refTable = tables[zTableRef.getReference()];
         
      } catch (ArrayIndexOutOfBoundsException e) {
         
         StringBuffer warnMsg = new StringBuffer(286);
         warnMsg.append( "Could not find the table with sequence ID, " );
         warnMsg.append( this.zTableRef.getReference() );
         warnMsg.append( ".  Cannot load Table Conversion.");
         sE1Logger.severe( 25, warnMsg.toString(), 
            null, null, e );
         throw new SerializationException( 
            SerializationException.ErrorCode.UNKNOWN_TC_REF, e );
      }
   }
   
   /**
    * <dl><dt><b>Creates a new object from the given {@link ByteBuffer} and 
    * initializes the field attributes for this complex data structure. This is 
    * the <b>initalization constructor</b>. Setup to serialize data out to a 
    * ByteBuffer.</b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * @param bb The {@link ByteBuffer} to serialize all the data into. This 
    * ByteBuffer must be byte aligned when it is passed in.
    * <br>[IN/OUT] - {@link ByteBuffer} (Non-Null)
    * @param refTable A reference to the TCTableBbImpl that is used as the input 
    * table for this table conversion.  
    * <br>[IN] - {@link TCTableBbImpl}
    * @param refTableNum The index into tcTables of the table referenced as the 
    * input table for this table conversion.
    * <br>[IN] - int - 0..(n-1), where n=tcTables.length
    * @param tabInput Information needed on tableConversion input table.
    * <br>[IN] - {@link ITCInputTable}
    * @throws SerializationException Thrown when serializing data out.
    */
   TCInputTableBbImpl(ByteBuffer bb, TCTableBbImpl refTable, 
      int refTableNum, ITCInputTable tabInput) 
      throws SerializationException {
      
      super(bb);
      // Fields must be bound first. zTableRef is null until setupStructureAttributes creates it,
      // so the setReference call below depends on this order.
      this.setupStructureAttributes(tabInput);
      this.refTable = refTable;
      
      //Modify the reference table to point to the table object represented 
      //by tabInput
      this.zTableRef.setReference(refTableNum);
   }

   /**
    * <dl><dt><b>Retrieve the field <i>value</i> (NOT the actual Field object)
    * for the Field object passed in.</b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * <p/>
    * @param f The field object to retrieve the value for.
    * <br>[IN] - {@link Field}
    * @return The field value <i>object</i> for the given field.
    * (depending on the datatype, it could be a primitive object derivative, a 
    * MDObjBbImpl, Spec object derivative.)
    * @throws IllegalAccessException
    */
   protected Object getFieldValue(Field f) throws IllegalAccessException {
      
      // Because this call runs inside the declaring class, Field.get can read the private fields
      // without setAccessible.
      return f.get(this);
   }
   
   /**
    * Only the overload taking an ITCInputTable can tell writing from reading, so this no-argument
    * form stops with an Error.
    */
   protected void setupStructureAttributes() {
      
      throw new Error(
         "Do not call this method.  Call the overloaded version instead."
      );
   }

   /**
    * <dl><dt><b>Sets up the AccessibleObjects used by the reflection-based data
    * handling methods.</b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * 
    * Used by both constructors.
    * 
    * @param tabInput The input table to serialize, or null when deserializing.
    * <br>[IN, Optional] - {@link ITCInputTable}
    * @throws SerializationException Thrown when serializing data in,
    * tampered data/mismatched data is encountered
    */
   protected void setupStructureAttributes(ITCInputTable tabInput) 
      throws SerializationException {
      
      ByteBuffer bb = this.getSpecData();

      // These fields are bound one after another from the same buffer, so this order fixes the
      // byte layout. It must match the stored structure and the sizing in calcNeededBufferSize.
      this.zTableRef = new TCRefBbImpl( bb );
      this.aSort = new TCArrayBbImpl( bb );
      this.zSelect_pCritObj = new SpecFieldLPVOID( bb );
      this.zSelect_aSelect = new TCArrayBbImpl( bb );
      
      int numSeqInfo;
      
      if ( tabInput != null ) {
         
         // When writing, the count comes from the source table and is stored in aSort so that a
         // later read finds it.
         numSeqInfo = tabInput.getSequencing().size();
         
         aSort.setNumOfItems( numSeqInfo );
         
      } else {
         
         // When reading, the count stored in aSort decides how many SequenceInfo entries follow.
         // Zero gives an empty array and reads none.
         numSeqInfo = aSort.getNumOfItems();
      }
      
      this.seqInfo = new SequenceInfoBbImpl[numSeqInfo];
      
      // The sequence entries sit after the four fixed fields and before any criteria header.
      for ( int i = 0; i < numSeqInfo; i++ ) {
         
         this.seqInfo[i] = new SequenceInfoBbImpl( bb );
      }
      
      if ( tabInput != null ) {
         
         ICriteriaHeader crit = tabInput.getCriteriaHeader();

         // A null header from the source writes no header and never calls setValue on the flag.
         if ( crit != null ) {
         
            this.criteria = new CriteriaHeaderBbImpl( bb, crit );
            
            //Flag that a criteria header follows in the buffer
            this.zSelect_pCritObj.setValue( 1L );
         }
         
      } else {
         
         //A criteria header is only present when the flag is set
         if ( this.zSelect_pCritObj.getValue() > 0 ) {
            
            // Only a positive flag counts. Zero or a negative value reads no header, and criteria
            // stays null.
            this.criteria = new CriteriaHeaderBbImpl( bb );
         }
      }
   }
   
   /**
    * <dl><dt><b>Calculates the needed buffer size, in bytes, for this 
    * implementation's specific field types in a byte-aligned manner given the 
    * starting offset for this data.  Only used in a serialization 
    * context.</b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * @param ti The {@link ITCInputTable} instance which holds the information 
    * needed to create an instance of this class.
    * <br>[IN] - {@link ITCInputTable} (Non-Null)
    * @param iStartPos The position, in bytes, that this data will start in 
    * relation to the start of the entire TOC ByteBuffer data buffer (not this 
    * instance). This allows the calculation to be byte aligned.
    * <br>[IN] - int - 0..n
    * @return The buffer size in bytes.
    * <br>[OUT] - int - 0..n
    */
   public static int calcNeededBufferSize( ITCInputTable ti, int iStartPos ) {

      // This mirrors the layout in setupStructureAttributes: fixed fields, then the sequence
      // array, then the optional criteria header. Each part is sized from the running offset
      // iStartPos + iBytes so that its alignment padding is included.
      int iBytes = MDObjBbImpl.getNeededBufferSize( 
         TCInputTableBbImpl.class, iStartPos 
      );
      
      iBytes += MDObjBbImpl.getNeededBufferSizeForArray( 
         ti.getSequencing().size(), SequenceInfoBbImpl.class, 
         iStartPos + iBytes 
      );
      
      if ( ti.getCriteriaHeader() != null ) { 
      
         iBytes += CriteriaHeaderBbImpl.calcNeededBufferSize( 
            ti.getCriteriaHeader(), iStartPos + iBytes 
         );
      }
      
      return iBytes;
   }
   
   /**
    * <dl><dt><b>This method is honored when calculating the buffer size needed 
    * by the requesting field type.</b></dt>
    *
    * <dd>Returns the structure sizes of the complex data types held by this 
    * structure (the table reference and the spec arrays).</dd>
    * 
    * <dd>Note: Only used in a serialization context.</dd>
    *
    * </dl>
    * <p>
    * </p>
    * @param field The field that called this method and needs the size data.
    * <br>[IN] - {@link Field} (Non-Null)
    * @return The sizes for the requesting field. See
    * {@link MDObjBbImpl#getStructureSizes(Class)}
    * for details. Null if the field is not a complex type of this structure.
    * <br>[OUT, Nullable] - int[]
    */
   public static int[] getComplexTypeFieldAndAlignmentSize( Field field ) {
      
      try {
         
         // Fields are matched by name. Renaming zTableRef, aSort or zSelect_aSelect makes
         // getDeclaredField fail, and the AssertionError below fires.
         if ( field.equals( TCInputTableBbImpl.class.getDeclaredField( 
            "zTableRef" ) ) ) {
            
            return MDObjBbImpl.getStructureSizes( TCRefBbImpl.class );
            
         } else if ( field.equals( TCInputTableBbImpl.class.getDeclaredField( 
            "aSort" ) ) || field.equals( TCInputTableBbImpl.class.
               getDeclaredField( "zSelect_aSelect" ) ) ) {
            
            return MDObjBbImpl.getStructureSizes( TCArrayBbImpl.class );
            
         } else {
            
            // zSelect_pCritObj and the remaining fields get no complex size from here.
            return null;
         }
         
      } catch ( NoSuchFieldException e ) {
         
         throw new AssertionError( 
            "Could not find known attribute name!  Name of attribute could " 
            + "have changed."
         );
      }
   }
   
   /**
    * <dl><dt><b>Retrieves information about the table referenced by this object.
    * </b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * 
    * @return An object implementing the ITCTable interface, defining attributes
    * and operations about the table referenced.
    * <br>[OUT] - {@link ITCTable}
    */
   public ITCTable getTableRef() {

      return this.refTable;
   }
   
   /**
    * Not implemented; does nothing.
    * 
    * <p>
    * </p>
    */
   public void createCriteriaHeader() {
      
      //Do nothing
   }
   
   /**
    * Not implemented; does nothing.
    * 
    * <p>
    * </p>
    */
   public void removeCriteriaHeader() {

      //Do nothing
   }

   /**
    * Retrieves the criteria header used for selecting records on the input.
    * 
    * <p>
    * </p>
    * @return The criteria header, or null if none is present.
    * <br>[OUT, Nullable] - {@link ICriteriaHeader}
    */
   public ICriteriaHeader getCriteriaHeader() {

      // Null when no header was written or when the stored flag was not positive.
      return this.criteria;
   }

   /**
    * Retrieve the sequencing information held in this table spec.
    * 
    * <p>
    * </p>
    * @return A collection of ISequenceInfo objects.
    * <br>[OUT] - {@link Collection}of {@link ISequenceInfo}'s
    */
   public Collection getSequencing() {
      
      // Arrays.asList returns a fixed-size view backed by seqInfo. add and remove throw
      // UnsupportedOperationException, and set writes into the array. The list is empty when no
      // sequencing is stored.
      return Arrays.asList( this.seqInfo );
   }
}
