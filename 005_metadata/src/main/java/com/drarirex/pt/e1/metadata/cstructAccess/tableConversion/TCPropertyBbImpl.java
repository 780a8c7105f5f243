package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.TableBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.TypeUtilities;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * <dl><dt><b>A class representation of a spec property object associated 
 * with a tableConversion object.</b></dt>
 * 
 * </dl>
 * <p>
 * </p> 
 */
public class TCPropertyBbImpl extends MDObjBbImpl implements ITCProperty {
   
   private static final E1Logger sE1Logger = 
      JdeLog.getE1Logger(TCPropertyBbImpl.class.getName());
   
   /**
    * <ul><li>The name of the property.</li></ul>
    */
   private SpecFieldString szName;
   
   /**
    * <ul><li>The type of the property.</li></ul>
    */
   private SpecFieldInt ePropType;
   
   /**
    * <ul><li>The length in bytes of the property value.</li></ul>
    */
   private SpecFieldInt nLength;
   
   /**
    * <ul><li>Blob format pointer; not used by this class.</li></ul>
    */
   private SpecFieldLPVOID pszBlobFmt;
   
   /**
    * <ul><li>Pointer to the property value. The value itself follows this 
    * structure in the buffer and its kind is determined by the ePropType 
    * attribute.</li></ul>
    */
   private SpecFieldLPVOID pValue;
   
   /**
    * <ul><li>The property value of the tableConversion property. The type 
    * determines what property value is used.</li></ul>
    */
   private TCPropValue propValue;

   /**
    * <dl><dt><b>Creates a new object from the given ByteBuffer and initializes 
    * the field attributes for this complex data structure. This is the
    * <b>deserialization constructor</b>.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @param bb The ByteBuffer to serialize the data from. This ByteBuffer 
    * represents the original ByteBuffer created from the TOC, sliced at the 
    * start of this spec element. This was done to guarantee proper byte 
    * alignment.
    * <br>[IN] - {@link ByteBuffer}
    * @throws SerializationException
    */
   TCPropertyBbImpl(ByteBuffer bb) throws SerializationException {
      
      super(bb);
      // A null source selects the read path, where the kind of value is taken from the stored
      // ePropType.
      this.setupStructureAttributes(null);
   }
   
   /**
    * <dl><dt><b>Creates a new object from the given ByteBuffer and initializes 
    * the field attributes for this complex data structure. This is the
    * <b>initialization constructor</b>. Sets up a deserializer in the specData 
    * ByteBuffer for input into a C creation method.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @param bb The ByteBuffer to serialize the data from. This ByteBuffer is 
    * setup to accept data so that data can be serialized from the buffer.
    * <br>[IN] - {@link ByteBuffer}
    * @param tcp The object to get all needed information on.
    * <br>[IN] - {@link ITCProperty}
    * @throws SerializationException
    */
   TCPropertyBbImpl(ByteBuffer bb, ITCProperty tcp) 
      throws SerializationException {
      
      super(bb);
      this.setupStructureAttributes(tcp);
   }
   
   /**
    * <dl><dt><b>Retrieve the field <i>value</i> (NOT the actual Field object)
    * for the Field object passed in.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @param f The field object to retrieve the value for.
    * <br>[IN] - {@link Field}
    * @return The field value <i>object</i> for the given field.
    * (depending on the datatype, it could be a primitive object derivative, a 
    * MDObjBbImpl, Spec object derivative).
    * @throws IllegalAccessException
    */
   protected Object getFieldValue( Field f ) throws IllegalAccessException {
      
      return f.get(this);
   }
   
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
    * @param tcp The TCProperty object holding the data for defining this spec
    * object. Can be null when calling from the deserialization constructor.
    * <br>[IN, Optional] - {@link ITCProperty}
    * @throws SerializationException
    */
   protected void setupStructureAttributes( ITCProperty tcp ) 
      throws SerializationException {
      
      ByteBuffer specBData = this.getSpecData();
      
      // The start of this structure, used as the reference point for the alignment step below.
      int iStartPos = specBData.position();
      
      // The name field is bound with length 25. getUnknownFieldSize reports 52 bytes for this same
      // field.
      this.szName = new SpecFieldString( 25, specBData );
      this.ePropType = new SpecFieldInt( specBData );
      // This pads before nLength relative to iStartPos. Dropping it shifts nLength, pszBlobFmt,
      // pValue and the value that follows them.
      MDObjBbImpl.calc64BitStructureAlignment( specBData, iStartPos );
      this.nLength = new SpecFieldInt( specBData );
      this.pszBlobFmt = new SpecFieldLPVOID( specBData );
      this.pValue = new SpecFieldLPVOID( specBData );
      
      // Only the member matching the property type is filled, and the others stay null.
      this.propValue = new TCPropValue();
      
      if ( tcp != null ) {

         // The type must be written before the switch, because the switch reads it back through
         // getType().
         this.ePropType.setValue( tcp.getType().toInt() );
         
         int iPropStartPos;
         
         switch( this.getType().toInt() ) {
         
         case 1: // int property
            
            // The start is recorded before the value so that nLength counts only the value bytes.
            iPropStartPos = specBData.position();
            
            this.propValue.intProp = new SpecFieldInt( specBData );
            
            break;
            
         case 2: // string property
            
            //Strings require special byte alignment
            TypeUtilities.adjustForByteAlignment(specBData, 
               SpecFieldString.BYTE_ALIGNMENT_SIZE);
            
            // Alignment is applied before the start is taken, so the padding is left out of
            // nLength.
            iPropStartPos = specBData.position();
            
            // Sized from the length of the source string value.
            this.propValue.strProp = new SpecFieldString( 
               tcp.getStringPropertyValue().length(), specBData 
            );
            
            break;
            
         case 3: // criteria header property
            
            this.propValue.critProp = new CriteriaHeaderBbImpl(specBData, 
               tcp.getCriteriaHeaderPropertyValue());
            
            // The start comes from the built object, so any alignment it applies before itself is
            // left out of nLength.
            iPropStartPos = this.propValue.critProp.getByteBufferStartPos();
               
            break;
            
         case 4: // table cache property
            
            this.propValue.tableProp = new TableBbImpl( specBData, 
               tcp.getTablePropertyValue() );
            
            iPropStartPos = this.propValue.tableProp.getByteBufferStartPos();
            
            break;
            
         default:
            
            // An unknown type stops with an Error after ePropType has already been written.
            throw new Error( "Unsupported property type : " + tcp.getType() );
         }
         
         // nLength is the span the value occupies. For example, an int value starting at position
         // 40 ends at 44, giving 4.
         this.nLength.setValue( specBData.position() - iPropStartPos );
         
      } else {
         
         // Set the property value object according to the property type
         switch( this.getType().toInt() ) {
         
         case 1: // int property
            
            // On the read path, the stored ePropType decides which kind of value is read from the
            // current position after pValue.
            this.propValue.intProp = new SpecFieldInt( specBData );
            
            break;
            
         case 2: // string property
            
            // A string is represented one of two ways, and is indicated by the 
            // the size of the property.  

            if ( this.nLength.getValue() > 1 ) {
               
               // An nLength above 1 means a null-terminated string follows.
               this.propValue.strProp = new 
               SpecFieldNullTermString( specBData );
               
            } else if ( this.nLength.getValue() == 1 ) {
               
               // An nLength of exactly 1 means a single character. Zero or a negative length reads
               // nothing, and strProp stays null.
               this.propValue.strProp = new SpecFieldChar( specBData );
            }
            
            break;
            
         case 3: // criteria header property
            
            this.propValue.critProp = new CriteriaHeaderBbImpl( specBData );
            
            break;
            
         case 4: // table cache property
            
            this.propValue.tableProp = new TableBbImpl( specBData );
            
            break;
            
         default:
            
            // An unknown stored type stops with an Error after the fixed fields have been bound.
            throw new Error( 
               "Unsupported property type : " + this.getType() 
            );
         }
      }
   }
   
   /**
    * <dl><dt><b>Calculates the needed buffer size, in bytes, for this 
    * implementation's specific field types in a byte-aligned manner given the 
    * starting offset for this data.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @param tcp The {@link ITCProperty} instance which holds the information 
    * needed to create an instance of this class.
    * <br>[IN] - {@link ITCProperty} (Non-Null)
    * @param iStartPos The position, in bytes, that this data will start in 
    * relation to the start of the entire TOC ByteBuffer data buffer (not this 
    * instance). This allows the calculation to be byte aligned.
    * <br>[IN] - int - 0..n
    * @return The buffer size in bytes.
    * <br>[OUT] - int - 0..n
    */
   public static int calcNeededBufferSize( ITCProperty tcp, int iStartPos ) {
      
      // This mirrors setupStructureAttributes: the fixed fields first, then the value sized from
      // the running offset iStartPos + iBytes so that alignment padding is included.
      int iBytes = MDObjBbImpl.getNeededBufferSize( TCPropertyBbImpl.class, 
         iStartPos );
      
      switch ( tcp.getType().toInt() ) {
      
      case 1: // int property
         
         // an int value takes 4 bytes
         int valAlignSize = MDObjBbImpl.calcAlignedSize( iStartPos + iBytes, 4, 
            SpecFieldInt.BYTE_ALIGNMENT_SIZE );
         
         iBytes += valAlignSize;
         
         break;
         
      case 2: // string property
         
         // A string takes (length + 1) * 2 bytes before alignment padding. For example, "ABC"
         // needs 8.
         iBytes += MDObjBbImpl.calcAlignedSize( iStartPos + iBytes, 
            (tcp.getStringPropertyValue().length() + 1) * 2, 
            SpecFieldString.BYTE_ALIGNMENT_SIZE );
         
         break;
         
      case 3: // criteria header property
         
         iBytes += CriteriaHeaderBbImpl.calcNeededBufferSize( 
            tcp.getCriteriaHeaderPropertyValue(), iStartPos + iBytes);
         
         break;
         
      case 4: // table cache property
         
         iBytes += TableBbImpl.calcNeededBufferSize( 
            tcp.getTablePropertyValue(), iStartPos + iBytes );
         
         break;
         
      default:
         
         throw new Error( "Unsupported property type : " + tcp.getType() );
      }
      
      return iBytes;
   }
   
   /**
    * Returns the size, in bytes, of the unknown field type meant to hold related
    * information.  Currently, this is a string type.
    * 
    * @param field The field that called this method and needs the size data.
    * <br>[IN] - {@link Field} (Non-Null)
    * @return The size of the requested field.
    * <br>[OUT] - int - 0..n
    */
   public static int getUnknownFieldSize(Field field) {
      
      int iSize = 0;
      
      try {
         
         // Only szName is sized here. 52 equals (25 + 1) * 2, the same rule calcNeededBufferSize
         // applies to string values, using the 25 that szName is bound with.
         if ( field.equals( TCPropertyBbImpl.class.getDeclaredField( "szName" ) ) ) {
            
            //The name property is a String type
            iSize = 52;
            
         } else {
            
            // Any other field reaching this method is rejected.
            throw new AssertionError( field.getName() + " attribute needs to " +
               "be supported by getUnknownFieldSize()." );
         }
         
      } catch ( NoSuchFieldException e ) {
         
         // A renamed szName makes getDeclaredField fail. The AssertionError is logged first and
         // then thrown.
         AssertionError ae = new AssertionError( "Could not find known " +
            "attribute name!  Name of attribute could have changed." );
         sE1Logger.severe( 25, null, null, null, ae );
         throw ae;
         
      } 
      
      return iSize;
   }
   
   /**
    * <dl><dt><b>This method is honored when calculating the buffer size needed 
    * by the requesting field type.</b></dt>
    *
    * <dd>This structure holds no complex data types, so null is always 
    * returned.</dd>
    * 
    * <dd>Note: Only used in a serialization context.</dd>
    *
    * </dl>
    * <p>
    * </p> 
    * @param field The field that called this method and needs the size data.
    * <br>[IN] - {@link Field} (Non-Null)
    * @return Always null.
    * <br>[OUT] - int[]
    */    
   public static int[] getComplexTypeFieldAndAlignmentSize( Field field ) {
      
      return null;
   }

   /**
    * <dl><dt><b>Retrieves the property name for this object.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @return the property name
    * <br>[OUT] - {@link PropertyName}
    */
   public PropertyName getName() {
      
      // Builds a new PropertyName from the stored name on every call.
      return new PropertyName(this.szName.toString());
   }
   
   /**
    * <dl><dt><b>Sets the property name for this object.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @param ptec the property name to set
    * <br>[IN] - {@link PropertyName}
    */
   public void setName(PropertyName ptec) {
      
      if (null == ptec) {
         
         throw new IllegalArgumentException("name cannot be null");
      }
            
      this.szName.setString(ptec.toString());
   }
   
   /**
    * <dl><dt><b>Returns the type of the property stored by this object the 
    * table conversion this property is associated with.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @return The property type.
    * <br>[OUT] - {@link TCPropertyType}
    */
   public TCPropertyType getType() {

      // The stored int is narrowed to short before lookup, so only its low 16 bits take part.
      return TCPropertyType.getEnumFromNum(
         (short)this.ePropType.getValue()
      );
   }
   
   /**
    * <dl><dt><b>Retrieves the string type property value.  This is the property
    * value if the getType() method returns eTCPropString.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @return The String property.
    * <br>[OUT] - {@link String}
    */
   public String getStringPropertyValue() {

      // Each typed accessor checks ePropType first and throws IllegalStateException on a mismatch.
      // This way, the member read afterwards is the one filled for that type.
      if ( this.getType() != TCPropertyType.eTCPropString ) {

         throw new IllegalStateException( 
            "Property object is not of type eTCPropString.  It is of type : " 
            + this.getType() 
         );
      }
      
      return this.propValue.strProp.toString();
   }
   
   /**
    * <dl><dt><b>Sets the string property value.  This method only executes 
    * successfully if the getType() method returns eTCPropString.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @param value The String value to set.
    * <br>[IN] - {@link String}
    */
   public void setPropertyValue(String value) {
      
      if ( this.getType() != TCPropertyType.eTCPropString ) {

         throw new IllegalStateException( 
            "Property object is not of type eTCPropString.  It is of type : " 
            + this.getType()
         );
      }

      this.propValue.strProp.setString(value);
   }

   /**
    * <dl><dt><b>Retrieves the int type property value.  This is the property
    * value if the getType() method returns a value of eTCPropInt. This 
    * method only executes successfully if the getType() method returns 
    * eTCPropInt.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @return The int property.
    * <br>[OUT] - int - minValue..maxValue
    */
   public int getIntPropertyValue() {

      if ( this.getType() != TCPropertyType.eTCPropInt ) {

         throw new IllegalStateException( 
            "Property object is not of type eTCPropInt.  It is of type : " 
            + this.getType() 
          );
      }

      return this.propValue.intProp.getValue();
   }
   
   /**
    * <dl><dt><b>Sets the integer property value.  This method only executes 
    * successfully if the getType() method returns eTCPropInt.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @param value The int value to set.
    * <br>[IN] - int - minValue..maxValue
    */
   public void setPropertyValue(int value) {
      
      if ( this.getType() != TCPropertyType.eTCPropInt ) {

         throw new IllegalStateException( 
            "Property object is not of type eTCPropInt.  It is of type : " 
            + this.getType()
         );
      }

      this.propValue.intProp.setValue(value);
   }

   /**
    * <dl><dt><b>Retrieves the criteria property value.  This is the property 
    * value if the getType() method returns a value of eTCPropCritObj.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @return The Criteria Header property.
    * <br>[OUT] - {@link ICriteriaHeader}
    */
   public ICriteriaHeader getCriteriaHeaderPropertyValue() {

      if ( this.getType() != TCPropertyType.eTCPropCritObj ) {

         throw new IllegalStateException( 
            "Property object is not of type eTCPropCritObj.  It is of type : " 
            + this.getType() 
         );
      }

      return this.propValue.critProp;
   }
   
   /**
    * Only checks the property type; otherwise does nothing.
    * 
    * <p>
    * </p> 
    */
   public void createCriteriaHeaderAsPropertyValue() {
      
      if ( this.getType() != TCPropertyType.eTCPropCritObj ) {

         throw new IllegalStateException( 
            "Property object is not of type eTCPropCritObj.  It is of type : " 
            + this.getType() 
         );
      }
   }
   
   /**
    * <dl><dt><b>Retrieves the ITable property value.  This method only 
    * executes successfully if the getType() method returns 
    * eTCPropTableCache.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @return The ITable property.
    * <br>[OUT] - {@link ITable}
    */
   public ITable getTablePropertyValue() {

      if ( this.getType() != TCPropertyType.eTCPropTableCache ) {

         throw new IllegalStateException( 
            "Property object is not of type eTCPropTableCache.  It is of type : "
            + this.getType() 
         );
      }

      return this.propValue.tableProp;
   }
   
   /**
    * Only checks the property type; otherwise does nothing.
    * 
    * <p>
    * </p> 
    */
   public void createTableAsPropertyValue() {
      
      if ( this.getType() != TCPropertyType.eTCPropTableCache ) {

         throw new IllegalStateException( 
            "Property object is not of type eTCPropTableCache.  It is of type : "
            + this.getType()
         );
      }
   }

   /**
    * <dl><dt><b>A container used to hold the different types of property 
    * values found in the tableConversion objects' properties.</b>.
    * </dt>
    * 
    * </dl>
    * <p> 
    * </p> 
    */
   private static class TCPropValue {
      
      /**
       * <ul><li>The int property held by this object if it is of that type.</li>
       * </ul>
       */
      SpecFieldInt intProp;
      
      /**
       * <ul><li>The string property held by this object if it is of that type.
       * </li></ul>
       */
      SpecFieldString strProp;
      
      /**
       * <ul><li>The criteria header property held by this object if it is of 
       * that type.</li></ul>
       */
      CriteriaHeaderBbImpl critProp;
      
      /**
       * <ul><li>The table property held by this object if it is of that type.
       * </li></ul>
       */
      TableBbImpl tableProp;
      
      /**
       * Constructor.
       * 
       * <p>
       * </p>
       */
      private TCPropValue() {
         
         //Do nothing.
      }
   }
}
