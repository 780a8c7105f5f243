/*
 * Presents one join record inside a business view's ByteBuffer as an IBSVWJoin. It pairs an F side
 * and a P side, and each side has an instance id, a table NID and a dictionary NID, plus an
 * operator and a join type kept as one unsigned byte each. The constructor binds every member to
 * the shared buffer, and each accessor reads or writes through that member's SpecField. BSVWBbImpl
 * creates one instance per join, and BSVWBuilderBbImpl hands them out in sequence through
 * buildJoin.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class BSVWJoinBbImpl extends MDObjBbImpl implements IBSVWJoin {

   private SpecFieldUInt idFormatNum = null;
   private SpecFieldUInt idFInstance = null;
   private SpecFieldUInt idPInstance = null;
   private SpecFieldUByte chOperator = null;
   private SpecFieldUByte chType = null;
   private SpecFieldNID szFTable = null;
   private SpecFieldNID szFDict = null;
   private SpecFieldNID szPTable = null;
   private SpecFieldNID szPDict = null;

   private JdeNativeAlignmentMember nativeAlignMember;

   public BSVWJoinBbImpl(ByteBuffer aBytBuf){
     // The buffer has to be stored by the base constructor first, because setupStructureAttributes
     // reads it back through getSpecData.
     super(aBytBuf);
	  setupStructureAttributes();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
    */
   protected void setupStructureAttributes() {
      ByteBuffer theBuffer = getSpecData();
      // The order of these constructions is the record layout, since every field shares one
      // buffer. idFormatNum has no accessor, but it is still created so that every later member
      // keeps its position.
      idFormatNum = new SpecFieldUInt(theBuffer);
      idFInstance = new SpecFieldUInt(theBuffer);
      idPInstance = new SpecFieldUInt(theBuffer);
      // The operator and the type sit side by side as single unsigned bytes, between the instance
      // ids and the four NIDs.
      chOperator = new SpecFieldUByte(theBuffer);
      chType = new SpecFieldUByte(theBuffer);
      szFTable = new SpecFieldNID(theBuffer);
      szFDict = new SpecFieldNID(theBuffer);
      szPTable = new SpecFieldNID(theBuffer);
      szPDict = new SpecFieldNID(theBuffer);
      // This is created after every data member, so it closes the record.
      nativeAlignMember = new JdeNativeAlignmentMember(theBuffer);
      this.dumpFieldValues();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#getIdFInstance()
    */
   public long getIdFInstance() {
      return idFInstance.getValue();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#setIdFInstance(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setIdFInstance(UnsignedInt idFInstance) {
      // The UnsignedInt is widened with toLong before the store. A null argument throws at that
      // call, and nothing is written.
      this.idFInstance.setValue(idFInstance.toLong());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#getIdPInstance()
    */
   public long getIdPInstance() {
      return idPInstance.getValue();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#setIdPInstance(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setIdPInstance(UnsignedInt idPInstance) {
      // The P-side instance id is stored the same way as the F side, through its own field.
      this.idPInstance.setValue(idPInstance.toLong());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#getChOperator()
    */
   public Operators getChOperator() {
      // The stored byte is turned into an Operators constant by getEnumFromNum, so the result for
      // a code that no constant holds is whatever that method returns.
      return Operators.getEnumFromNum(chOperator.getValue());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#setChOperator(com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin.Operators)
    */
   public void setChOperator(Operators aChOperator) {
      // This writes the constant's toShort code into the one-byte field. Reading it back depends
      // on getEnumFromNum mapping that same code to the same constant.
      chOperator.setValue(aChOperator.toShort());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#getChType()
    */
   public Types getChType() {
      // The stored byte is mapped to a join Types constant in the same way as the operator.
      return Types.getEnumFromNum(chType.getValue());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#setChType(com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin.Types)
    */
   public void setChType(Types aChType) {
      // The code comes from toShort, and it must round-trip through getEnumFromNum to read back as
      // the same constant.
      chType.setValue(aChType.toShort());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#getSzFTable()
    */
   public NID getSzFTable() {
      return szFTable.getNID();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#setSzFTable(com.drarirex.pt.e1.base.metadata.types.NID)
    */
   public void setSzFTable(NID szFTable) {
      this.szFTable.setNID(szFTable);
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#getSzFDict()
    */
   public NID getSzFDict() {
      return szFDict.getNID();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#setSzFDict(com.drarirex.pt.e1.base.metadata.types.NID)
    */
   public void setSzFDict(NID szFDict) {
      this.szFDict.setNID(szFDict);
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#getSzPTable()
    */
   public NID getSzPTable() {
      return szPTable.getNID();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#setSzPTable(com.drarirex.pt.e1.base.metadata.types.NID)
    */
   public void setSzPTable(NID szPTable) {
      this.szPTable.setNID(szPTable);
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#getSzPDict()
    */
   public NID getSzPDict() {
      return szPDict.getNID();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin#setSzPDict(com.drarirex.pt.e1.base.metadata.types.NID)
    */
   public void setSzPDict(NID szPDict) {
      this.szPDict.setNID(szPDict);
   }

   /**
    * Helper method which implements method defined in MDObjBbImpl.
    * @throws IllegalAccessException
    */
   protected Object getFieldValue(Field fieldToValCall) throws IllegalAccessException {
   	// Calling Field.get from within this class satisfies Java's access check for its private
   	// members, so the base class can read them reflectively without setAccessible.
   	return fieldToValCall.get(this);
   }
}
