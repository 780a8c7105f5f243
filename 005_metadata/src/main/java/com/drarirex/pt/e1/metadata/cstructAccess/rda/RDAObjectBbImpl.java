/*
 * Gives typed read and write access to one report object record held in a ByteBuffer: a fixed run
 * of numeric fields plus an embedded database reference and an embedded log font structure. The
 * constructor wraps the buffer and builds every field view in declaration order. Getters turn
 * stored values into unsigned wrappers or enums, and setters write back through the same views. A
 * static factory lets generic record code wrap, create, size and build builders for this type, and
 * static helpers answer size and alignment queries per field by reflection. Two flags record
 * whether the reference and the font are present, and their getters return null when a part is
 * absent.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAObject;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class RDAObjectBbImpl extends MDObjBbImpl implements IRDAObject {

	/**
	 * Record type that getRecordType reports for every instance.
	 */
	static final RDARecordType MY_TYPE = RDARecordType.RDAOBJECT;
	/**
	 * Lets generic record code handle this type without naming the class. Wrap and create both
	 * build a view over the given buffer. Sizing and builder creation cast the record to
	 * IRDAObject, so passing another record type ends in a ClassCastException.
	 */
	static final IRDABbImplFactory myFactory = new IRDABbImplFactory() {
		public IRDARecord wrapRDARecordBbImpl(ByteBuffer pData) {
			return new RDAObjectBbImpl(pData);
		}
		// The second argument is ignored, so creating gives the same view as wrapping, over
		// whatever bytes the buffer already holds.
		public IRDARecord createRDARecordBbImpl(ByteBuffer pData, IRDARecord secAttrAPI) {
			return new RDAObjectBbImpl(pData);
		};
		public int calcNeededBufferSizeForRDARecord(IRDARecord irda, int iPart) {
			return RDAObjectBbImpl.calcNeededBufferSize((IRDAObject)irda, iPart);
		}

		@Override
		public RDARecordBuilder createMetadataBuilder(IRDARecord rdaStruct) {
			return new RDAObjectBuilderBbImpl((IRDAObject)rdaStruct);
		}
	};

	/** Class logger. */
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAObjectBbImpl.class.getName());

   /**
    * Field views over the record's bytes. Each one is null until setupStructureAttributes runs,
    * which the constructor does at once.
    */
   private SpecFieldUInt idSection  = null;
   private SpecFieldUInt idObject  = null;
   private SpecFieldUShort nObjectSeq  = null;
   private SpecFieldUInt idSeqNo  = null;
   private SpecFieldUInt dwObjectProperties  = null;
   private SpecFieldShort nObjectType  = null;
   private SpecFieldUInt lObjectStyle  = null;
   private DBREFBbImpl zDbRef  = null;
   private SpecFieldShort nDbGroup  = null;
   private SpecFieldUShort nLeft  = null;
   private SpecFieldUShort nTop  = null;
   private SpecFieldUShort nWidth  = null;
   private SpecFieldUShort nHeight  = null;
   private SpecFieldShort nDataType  = null;
   private SpecFieldUShort nDispLength  = null;
   private SpecFieldUShort nDispDecimals  = null;
   private SpecFieldUByte cDisplayStyle  = null;
   private SpecFieldChar cEditCode  = null;
   private SpecFieldInt nScaleFactor  = null;
   private SpecFieldUInt idText  = null;
   private SpecFieldUInt idColHdgText  = null;
   private SpecFieldUInt idObjectBhvr  = null;
   private JdeLogFontBbImpl zLogFont  = null;
   private SpecFieldUShort nPointSize  = null;
   private SpecFieldUInt rgbColorRef  = null;
   private SpecFieldShort nJustify  = null;
   private SpecFieldShort nTotType  = null;
   private SpecFieldUInt idSourceSection  = null;
   private SpecFieldUInt idSourceObject  = null;
   private SpecFieldUInt idAssocObject  = null;

   /**
    * The font starts as present. The reference is decided from the buffer during setup. After
    * that, both flags change only through the create and remove methods.
    */
   private boolean logFontExists = true;
   private boolean dBREFExists = false;


  	/************* Constructor  ***************
   *
   * @param pData - the target ByteBuffer starting where this structure begins
    ******************************************/
  	public RDAObjectBbImpl(ByteBuffer pData) {
  		super(pData);
  		// Setup has to follow the super call because it reads the buffer from getSpecData.
  		setupStructureAttributes();
  	}
   /************* align  ****************
    * Align the view as appropriate for this structure.
    *
    *
    *You may override this method as needed
    *******************************/
  	@Override
    	protected void alignByteBuffer() {
   		// Moves the buffer position to the unsigned int alignment. calcNeededBufferSize uses the
   		// same alignment size, so the two must stay in step.
   		MDObjBbImpl.alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
  	}

   /************* setupStructureAttributes  ***************
    * Set up the structure attributes
    ******************************************/
  	@Override
  	protected void setupStructureAttributes() {
  		ByteBuffer b = getSpecData();
		 // Each view is built over the shared buffer b in the same order as the field
		 // declarations. Keep the two orders matching when a field is added, because the sizing
		 // helpers are handed this class and its declared fields.
		 idSection = new SpecFieldUInt(b);
		 idObject = new SpecFieldUInt(b);
		 nObjectSeq = new SpecFieldUShort(b);
		 idSeqNo = new SpecFieldUInt(b);
		 dwObjectProperties = new SpecFieldUInt(b);
		 nObjectType = new SpecFieldShort(b);
		 lObjectStyle = new SpecFieldUInt(b);
		 zDbRef = new DBREFBbImpl(b);
		 // A reference counts as present when its dictionary name reads back non-null. A wrapped
		 // record with no name therefore gets null from getDBRef.
		 dBREFExists = (zDbRef.getSzDict() != null);
		 nDbGroup = new SpecFieldShort(b);
		 nLeft = new SpecFieldUShort(b);
		 nTop = new SpecFieldUShort(b);
		 nWidth = new SpecFieldUShort(b);
		 nHeight = new SpecFieldUShort(b);
		 nDataType = new SpecFieldShort(b);
		 nDispLength = new SpecFieldUShort(b);
		 nDispDecimals = new SpecFieldUShort(b);
		 cDisplayStyle = new SpecFieldUByte(b);
		 cEditCode = new SpecFieldChar(b);
		 nScaleFactor = new SpecFieldInt(b);
		 idText = new SpecFieldUInt(b);
		 idColHdgText = new SpecFieldUInt(b);
		 idObjectBhvr = new SpecFieldUInt(b);
		 zLogFont = new JdeLogFontBbImpl(b);
		 nPointSize = new SpecFieldUShort(b);
		 rgbColorRef = new SpecFieldUInt(b);
		 nJustify = new SpecFieldShort(b);
		 nTotType = new SpecFieldShort(b);
		 idSourceSection = new SpecFieldUInt(b);
		 idSourceObject = new SpecFieldUInt(b);
		 idAssocObject = new SpecFieldUInt(b);
		 // Called last, so every view is in place before it runs.
		 dumpFieldValues();

  	}

   /************* calcNeededBufferSize  ***************
    * Calculate the buffer size needed for the given part of this structure.
	*
	@param pView the record (not used)
	@param fPart the part of the structure
    ******************************************/
  	public static int calcNeededBufferSize(IRDARecord pView, int fPart) {
  		// Delegates to the shared sizing routine with this class and the unsigned int alignment.
  		// The record argument plays no part in the result.
  		return MDObjBbImpl.getNeededBufferSizeForPartOfStruct(RDAObjectBbImpl.class, fPart, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);

  	}
	@Override
	public RDARecordType getRecordType() {
		return MY_TYPE;
	}

	@Override
	public IRDARecordKey getKeyInfo() {
		// The key object reads the live fields on every call, so a setter used after getKeyInfo
		// changes what the key returns. Element 2 comes from idObject through getSequenceID.
		return new IRDARecordKey() {

			public UnsignedInt getKeyElement1() {
				return RDAObjectBbImpl.this.getSectionID();
			}

			public UnsignedInt getKeyElement2() {
				return RDAObjectBbImpl.this.getSequenceID();
			}

			public UnsignedShort getKeyElement3() {
				return RDAObjectBbImpl.this.getObjectSequence();
			}

			public UnsignedInt getKeyElement4() {
				// The fourth key element is always zero for this record type.
				return UnsignedInt.ZERO_VALUE;
			}
		};
	}

	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IRDAObject", this);
	}

	/**
	 *  Return the byte size for the given complex type field as well as the alignment size.  The 2
	 *  values are in an array of size two in the order listed.  If the given field does not need
	 *  special handling in order to determine its size, a null array is returned.
	 *
	 * @param fldToCheck - the field to check
	 * @return array containing the byte size and the alignment size
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field fldToCheck)
	{
		int[] aryRet = null;

		try {
			// Only the two embedded structures take this path. Each yields the pair from
			// getStructureSizes, and every other field leaves the result null.
			if (fldToCheck.equals(RDAObjectBbImpl.class.getDeclaredField("zDbRef")))
				aryRet = getStructureSizes(DBREFBbImpl.class);
			else if (fldToCheck.equals(RDAObjectBbImpl.class.getDeclaredField("zLogFont")))
				aryRet = getStructureSizes(JdeLogFontBbImpl.class);
		} catch (NoSuchFieldException nsfe) {
			// Reached only when one of the two names above no longer matches a declared field, for
			// example after a rename.
			throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}

		return aryRet;
	}

	/**
	 *  Return the field value for the given field object.
	 *
	 * @param fldVal - the field to obtain the value of
	 * @return the value of the field
	 * @throws IllegalAccessException if the field can not be accessed
	 */
	@Override
	protected Object getFieldValue(Field fldVal) throws IllegalAccessException
	{
		// The read is made from inside this class, so Java's access check lets it return private
		// fields without setAccessible.
		return fldVal.get(this);
	}

	// ****************************************************
	//
	//  interface IRDAObject implementation
	//
	// ****************************************************

	public UnsignedInt getSectionID() {
		// Getters wrap the stored value in a new unsigned wrapper on each call. Setters write the
		// wrapper's widened value back through the view: toLong for ints, toInt for shorts.
		return new UnsignedInt(idSection.getValue());
	}

	public void setSectionID(UnsignedInt sectionID){
    	idSection.setValue(sectionID.toLong());
	}

	public UnsignedInt getSequenceID() {
		// The sequence ID is stored in idObject.
		return new UnsignedInt(idObject.getValue());
	}

	public void setSequenceID(UnsignedInt objID){
    	idObject.setValue(objID.toLong());
	}

	public UnsignedShort getObjectSequence() {
		return new UnsignedShort(nObjectSeq.getValue());
	}

	public void setObjectSequence(UnsignedShort objectSequence){
    	nObjectSeq.setValue(objectSequence.toInt());
	}

	public UnsignedInt getObjectPropertyFlags() {
		return new UnsignedInt(dwObjectProperties.getValue());
	}

	public void setObjectPropertyFlags(UnsignedInt objectPropertyFlags){
    	dwObjectProperties.setValue(objectPropertyFlags.toLong());
	}

	public RDAObjectType getObjectType() {
		// Enum getters map the stored number through getEnumFromNum, and setters store the enum's
		// toShort value.
		return RDAObjectType.getEnumFromNum(nObjectType.getValue());
	}

	public void setObjectType(RDAObjectType objectType){
    	nObjectType.setValue(objectType.toShort());
	}

	public UnsignedInt getObjectStyleFlags() {
		return new UnsignedInt(lObjectStyle.getValue());
	}

	public void setObjectStyleFlags(UnsignedInt objectStyleFlags){
    	lObjectStyle.setValue(objectStyleFlags.toLong());
	}

	public IDBREF getDBRef() {
		IDBREF ret = null;
		// Returns the embedded view itself, not a copy, so changes made through it change this
		// record's reference fields.
		if (dBREFExists)
			ret = zDbRef;
		return ret;
	}

	public void createDbRef(){
		// Only sets the flag and leaves the reference bytes as they are. A reference removed
		// earlier reads back cleared, and one never removed keeps its prior contents.
		dBREFExists = true;
	}

	public void removeDbRef(){
		dBREFExists = false;
		// Clears the stored bytes as well as the flag, so a later createDbRef starts from a
		// cleared structure.
		zDbRef.clearStructure();
	}

	public short getDBGroup() {
		return nDbGroup.getValue();
	}

	public void setDBGroup(short dbGroup){
    	nDbGroup.setValue(dbGroup);
	}

	public UnsignedShort getLeftCoordinate() {
		return new UnsignedShort(nLeft.getValue());
	}

	public void setLeftCoordinate(UnsignedShort leftCoordinate){
    	nLeft.setValue(leftCoordinate.toInt());
	}

	public UnsignedShort getTopCoordinate() {
		return new UnsignedShort(nTop.getValue());
	}

	public void setTopCoordinate(UnsignedShort topCoordinate){
    	nTop.setValue(topCoordinate.toInt());
	}

	public UnsignedShort getObjectWidth() {
		return new UnsignedShort(nWidth.getValue());
	}

	public void setObjectWidth(UnsignedShort objectWidth){
    	nWidth.setValue(objectWidth.toInt());
	}

	public UnsignedShort getObjectHeight() {
		return new UnsignedShort(nHeight.getValue());
	}

	public void setObjectHeight(UnsignedShort objectHeight){
    	nHeight.setValue(objectHeight.toInt());
	}

	public JdeEVDT getDataType() {
		return JdeEVDT.getEnumFromNum(nDataType.getValue());
	}

	public void setDataType(JdeEVDT dataType){
    	nDataType.setValue(dataType.toShort());
	}

	public UnsignedShort getDispLength() {
		return new UnsignedShort(nDispLength.getValue());
	}

	public void setDispLength(UnsignedShort dispLength){
    	nDispLength.setValue(dispLength.toInt());
	}

	public UnsignedShort getDispDecimals() {
		return new UnsignedShort(nDispDecimals.getValue());
	}

	public void setDispDecimals(UnsignedShort dispDecimals){
    	nDispDecimals.setValue(dispDecimals.toInt());
	}

	public UnsignedByte getDisplayStyle() {
		return new UnsignedByte(cDisplayStyle.getValue());
	}

	public void setDisplayStyle(UnsignedByte displayStyle){
    	// The unsigned byte is passed as its short value, which holds the whole 0 to 255 range.
    	cDisplayStyle.setValue(displayStyle.toShort());
	}

	public char getEditCode() {
		return cEditCode.getChar();
	}

	public void setEditCode(char editCode){
    	cEditCode.setChar(editCode);
	}

	public int getScaleFactor() {
		return nScaleFactor.getValue();
	}

	public void setScaleFactor(int scaleFactor){
    	nScaleFactor.setValue(scaleFactor);
	}

	public UnsignedInt getTextID() {
		return new UnsignedInt(idText.getValue());
	}

	public void setTextID(UnsignedInt textID){
    	idText.setValue(textID.toLong());
	}

	public UnsignedInt getColumnHeaderTextID() {
		return new UnsignedInt(idColHdgText.getValue());
	}

	public void setColumnHeaderTextID(UnsignedInt columnHeaderTextID){
    	idColHdgText.setValue(columnHeaderTextID.toLong());
	}

	public UnsignedInt getObjectID() {
		// The object ID is stored in idObjectBhvr, apart from the sequence ID kept in idObject.
		return new UnsignedInt(idObjectBhvr.getValue());
	}

	public void setObjectID(UnsignedInt objID){
    	idObjectBhvr.setValue(objID.toLong());
	}

	public IJdeLogFont getLogFont() {
		IJdeLogFont ret = null;
		if (logFontExists)
			ret = zLogFont;
		return ret;
	}

	public void createLogFont(){
		// Only sets the flag. After removeLogFont, the font reads back with the zero values set
		// there.
		logFontExists = true;
	}

	public void removeLogFont(){
		//  Reset every font attribute to zero or empty.
		logFontExists = false;

		// One zero wrapper is shared by all the unsigned byte setters, and the face name becomes
		// an empty name.
		UnsignedByte ubNew = new UnsignedByte((short)0);
		zLogFont.setCharSet(ubNew);
		zLogFont.setClipPrecision(ubNew);
		zLogFont.setEscapement((short)0);
		zLogFont.setFlags(ubNew);
		zLogFont.setHeight((short)0);
		zLogFont.setLFFaceName(new IJdeLogFont.LFFaceName(""));
		zLogFont.setOrientation((short)0);
		zLogFont.setOutPrecision(ubNew);
		zLogFont.setPitchAndFamily(ubNew);
		zLogFont.setQuality(ubNew);
		zLogFont.setWeight((short)0);
		zLogFont.setWidth((short)0);
	}

	public UnsignedShort getPointSize() {
		return new UnsignedShort(nPointSize.getValue());
	}

	public void setPointSize(UnsignedShort pointSize){
    	nPointSize.setValue(pointSize.toInt());
	}

	public UnsignedInt getRGBColorRef() {
		return new UnsignedInt(rgbColorRef.getValue());
	}

	public void setRGBColorRef(UnsignedInt colorRef){
    	rgbColorRef.setValue(colorRef.toLong());
	}

	public JDEJustify getJustify() {
		return JDEJustify.getEnumFromNum(nJustify.getValue());
	}

	public void setJustify(JDEJustify justify){
    	nJustify.setValue(justify.toShort());
	}

	public RDATotalType getTotalType() {
		return RDATotalType.getEnumFromNum(nTotType.getValue());
	}

	public void setTotalType(RDATotalType totalType){
    	nTotType.setValue(totalType.toShort());
	}

	public UnsignedInt getSourceSectionID() {
		return new UnsignedInt(idSourceSection.getValue());
	}

	public void setSourceSectionID(UnsignedInt sourceSectionID){
    	idSourceSection.setValue(sourceSectionID.toLong());
	}

	public UnsignedInt getSourceObjectID() {
		return new UnsignedInt(idSourceObject.getValue());
	}

	public void setSourceObjectID(UnsignedInt objID){
    	idSourceObject.setValue(objID.toLong());
	}

	public UnsignedInt getAssociateObjectID() {
		// The associate object ID is stored in idAssocObject, the last view set up in
		// setupStructureAttributes.
		return new UnsignedInt(idAssocObject.getValue());
	}

	public void setAssociateObjectID(UnsignedInt objID){
    	idAssocObject.setValue(objID.toLong());
	}
}
