package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCOutputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * <dl><dt><b>Provides access to information regarding a table specification
 * attached to a Table Conversion Spec.</b></dt>
 * 
 * </dl>
 * <p>
 * </p>
 */
public class TCOutputTableBbImpl extends MDObjBbImpl implements ITCOutputTable {
   
   private static final E1Logger sE1Logger =
      JdeLog.getE1Logger(TCOutputTableBbImpl.class.getName());
   
   /**
    * <ul><li>Reference to the table spec contained in the table conversion. 
    * This is the index of the referenced table within the spec.</li></ul>
    */
   private TCRefBbImpl zTableRef;
   
   /**
    * <ul><li>nonzero means clear the table before the conversion 
    * begins.</li></ul>
    */
   private SpecFieldShort bClearTable;
   
   /**
    * <ul><li>A reference to the TCTableBbImpl that this object is using as it's 
    * output table.  This is derived from the index found in the zTableRef 
    * property.</li></ul>
    */
   private TCTableBbImpl refTable;
   
   /**
    * <dl><dt><b>Creates a new object from the given {@link ByteBuffer} and 
    * initializes the field attributes for this complex data structure. This 
    * constructor is for use in a <b>deserialization context</b>.</b></dt>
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
   TCOutputTableBbImpl(ByteBuffer bb, TCTableBbImpl[] tables) 
      throws SerializationException {
      
      super(bb);
      // This binds zTableRef and bClearTable from the buffer, and the lookup below reads the
      // stored index.
      this.setupStructureAttributes();
      
      //Place a reference to the table object represented by zTableRef
      try {
         
         // A negative index, or one at or past tables.length, is logged and rethrown as an
         // UNKNOWN_TC_REF SerializationException.
         this.refTable = tables[this.zTableRef.getReference()];
         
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
    * initializes the field attributes for this complex data structure. This 
    * constructor is for use in a <b>serialization context</b>.
    * </b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * @param bb The {@link ByteBuffer} to serialize the data into. This 
    * ByteBuffer must be byte aligned when it is passed in.
    * <br>[IN/OUT] - {@link ByteBuffer} (Non-Null)
    * @param refTable A reference to the TCTableBbImpl that is used as the output
    * table for this table conversion.  
    * <br>[IN] - {@link TCTableBbImpl}
    * @param refOutTableNum The index into tcTables of the table referenced as 
    * the output table for this table conversion.
    * <br>[IN] - int - 0..(n-1), where n=tcTables.length
    */
   TCOutputTableBbImpl(ByteBuffer bb, TCTableBbImpl refTable, 
      int refOutTableNum) {
      
      super(bb);
      // zTableRef is null until this runs, so this call must come before setReference below.
      this.setupStructureAttributes();
      this.refTable = refTable;
      
      //Modify the reference table to point to the table object represented 
      //by refTable
      this.zTableRef.setReference(refOutTableNum);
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
   * <dl><dt><b>Sets up the AccessibleObjects used by the reflection-based data 
   * handling methods.</b></dt>
   * 
   * </dl>
   * <p>
   * </p> 
   * 
   * Used by both constructors.
   */
   protected void setupStructureAttributes() {
      
      ByteBuffer bb = this.getSpecData();

      // The fields are bound in this order from the same buffer: the reference first, then the
      // clear flag. Changing the order changes the stored layout.
      this.zTableRef = new TCRefBbImpl(bb);
      this.bClearTable = new SpecFieldShort(bb);
   }

   /**
    * <dl><dt><b>Calculates the needed buffer size, in bytes, for this 
    * implementation's specific field types in a byte-aligned manner given the 
    * starting offset for this data. Only used in a serialization context.
    * </b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * @param to The {@link ITCOutputTable} instance which holds the information 
    * needed to create an instance of this class. Cannot be null.
    * <br>[IN] - {@link ITCOutputTable} (Non-Null)
    * @param iStartPos The position, in bytes, that this data will start in 
    * relation to the start of the entire TOC ByteBuffer data buffer (not this 
    * instance). This allows the calculation to be byte aligned.
    * <br>[IN] - int - 0..n
    * @return The buffer size in bytes.
    * <br>[OUT] - int - 0..n
    */
   public static int calcNeededBufferSize(ITCOutputTable to, int iStartPos) {
      
      // Only the fixed fields are counted, since setupStructureAttributes binds nothing after
      // bClearTable.
      return MDObjBbImpl.getNeededBufferSize(TCOutputTableBbImpl.class,
         iStartPos);
   }
   
   /**
    * <dl><dt><b>This method is honored when calculating the buffer size needed 
    * by the requesting field type.</b></dt>
    *
    * <dd>Returns the structure sizes of the complex data type held by this 
    * structure (the table reference).</dd>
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
         
         // Matching is by name, so renaming zTableRef makes getDeclaredField fail into the
         // AssertionError. bClearTable and refTable get null.
         if ( field.equals(TCOutputTableBbImpl.class.getDeclaredField( 
            "zTableRef")) ) {
            
            return MDObjBbImpl.getStructureSizes(TCRefBbImpl.class);
            
         } else {
            
            return null;
         }
         
      } catch (NoSuchFieldException e) {
         
         throw new AssertionError(
            "Could not find known attribute name!  Name of attribute could " 
            + "have changed."
         );
      }
   }

   /**
    * Retrieves information about the table referenced by this object.
    * 
    * <p>
    * </p>
    * @return An object implementing the ITCTable interface, defining attributes
    * and operations about the table referenced.
    * <br>[OUT] - {@link ITCTable}
    */
   public ITCTable getTable() {
      
      return this.refTable;
   }

   /**
    * <dl><dt><b>If true, clear the table before the conversion begins.</b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * @return Whether to clear the table prior to attempting the conversion.
    * <br>[OUT] - boolean
    */
   public boolean clearTable() {
      
      // Only a positive stored value means clear. Zero and negative values read as false.
      return this.bClearTable.getValue() > 0 ? true : false;
   }

   /**
    * <dl><dt><b>If set to true, then the table is cleared before the conversion 
    * begins.</b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * @param bClear Whether to clear the table prior to attempting the 
    * conversion.
    * <br>[IN] - boolean
    */
   public void setClearTable(boolean bClear) {
      
      // Always stores exactly 1 or 0.
      this.bClearTable.setValue((short)(bClear ? 1 : 0));
   }
}
