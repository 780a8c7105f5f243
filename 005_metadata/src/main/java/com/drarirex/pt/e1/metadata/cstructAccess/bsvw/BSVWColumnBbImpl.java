/*
 * Presents one column record inside a business view's ByteBuffer as an IBSVWColumn. The
 * constructor passes the buffer to the base class and then binds one SpecField per structure
 * member to that same buffer. Each getter and setter goes through its SpecField, so reads and
 * writes land in the shared buffer. BSVWBbImpl builds one instance per column, all over the
 * header's buffer, and the builder later fills them in order.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumnDDInfo;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class BSVWColumnBbImpl extends MDObjBbImpl implements IBSVWColumn {

   private SpecFieldUInt idFormatNum = null;
   private SpecFieldUInt idInstance = null;
   private SpecFieldUShort iFlags = null;
   private SpecFieldUShort nSeq = null;
   private SpecFieldUShort cType = null;
   private SpecFieldUInt idEvType = null;
   private SpecFieldChar cClass = null;
   private SpecFieldUInt idLength = null;
   private SpecFieldUShort nDecimals = null;
   private SpecFieldUShort nDispDecimals = null;
   private SpecFieldUInt idHelpText = null;
   private SpecFieldNID szTable = null;
   private SpecFieldNID szDict = null;

   private JdeNativeAlignmentMember nativeAlignMember;

   /**
    * The fields can only be bound after the base constructor has stored the buffer, because
    * setupStructureAttributes fetches it through getSpecData.
    */
   public BSVWColumnBbImpl(ByteBuffer aBytBuf){
	   super(aBytBuf);
      setupStructureAttributes();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
    */
   protected void setupStructureAttributes() {
      // The fields are created in the structure's member order against one shared buffer, so
      // moving a line would make members read each other's bytes. idFormatNum, cType, idEvType,
      // cClass, idLength, nDecimals, nDispDecimals and idHelpText have no accessors here, but they
      // are still created so that the later members keep their places.
      ByteBuffer theBuffer = getSpecData();
      idFormatNum = new SpecFieldUInt(theBuffer);
      idInstance = new SpecFieldUInt(theBuffer);
      iFlags = new SpecFieldUShort(theBuffer);
      nSeq = new SpecFieldUShort(theBuffer);
      cType = new SpecFieldUShort(theBuffer);
      idEvType = new SpecFieldUInt(theBuffer);
      cClass = new SpecFieldChar(theBuffer);
      idLength = new SpecFieldUInt(theBuffer);
      nDecimals = new SpecFieldUShort(theBuffer);
      nDispDecimals = new SpecFieldUShort(theBuffer);
      idHelpText = new SpecFieldUInt(theBuffer);
      szTable = new SpecFieldNID(theBuffer);
      szDict = new SpecFieldNID(theBuffer);
      // This is created after every data member, so it stays the last item of the record.
      nativeAlignMember = new JdeNativeAlignmentMember(theBuffer);
      this.dumpFieldValues();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#getIdInstance()
    */
   public long getIdInstance() {
      return idInstance.getValue();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#setIdInstance(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setIdInstance(UnsignedInt idInstance) {
      // The UnsignedInt is widened with toLong before it is stored. A null argument throws a
      // NullPointerException from that call before anything is written.
      this.idInstance.setValue(idInstance.toLong());
   }

   /**
    * Always returns 0 on the c-struct level.<BR>
    *
    * @return 0
    *
    * @see IBSVWColumn#getBRequired()
    */
   public int getBRequired(){
      return 0;
   }

   /**
    * Does nothing on the c-struct level.<BR>
    *
    * @param aRequired
    *
    * @see IBSVWColumn#setBRequired(int)
    */
   public void setBRequired(int aRequired){}

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#getIFlags()
    */
   public int getIFlags() {
      return iFlags.getValue();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#setIFlags(int)
    */
   public void setIFlags(int iFlags) {
      this.iFlags.setValue(iFlags);
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#getNSeq()
    */
   public int getNSeq() {
      return nSeq.getValue();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#setNSeq(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
    */
   public void setNSeq(UnsignedShort nSeq) {
      // The UnsignedShort is converted with toInt before the write. As in setIdInstance, a null
      // argument fails before the buffer is touched.
      this.nSeq.setValue(nSeq.toInt());
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#setSzTable(com.drarirex.pt.e1.base.metadata.types.NID)
    */
   public void setSzTable(NID szTable) {
      // This writes the column's own table NID, which is separate from the szTable member of the
      // business view header.
      this.szTable.setNID(szTable);
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#getSzTable()
    */
   public NID getSzTable() {
      return szTable.getNID();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#getSzDict()
    */
   public NID getSzDict() {
      return szDict.getNID();
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn#setSzDict(com.drarirex.pt.e1.base.metadata.types.NID)
    */
   public void setSzDict(NID szDict) {
      this.szDict.setNID(szDict);
   }

   /* (non-Javadoc)
    * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
    */
   protected Object getFieldValue(Field fieldToValCall) throws IllegalAccessException {
   	// The reflective read is made from inside this class, so Java's access check lets the base
   	// class get this class's private fields without calling setAccessible.
   	return fieldToValCall.get(this);
   }

   /**
    * Always returns null.
    */
   public IBSVWColumnDDInfo getDDInfo(UserLoginInfo userObj) {
		return null;
   }
}
