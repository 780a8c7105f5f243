/*
 * Gives typed read and write access to a report's print settings held in a ByteBuffer. The
 * settings are page size, dimensions, source and orientation, printer type, and several
 * fixed-length text fields such as font, character set, code page, server strings and queue name.
 * The constructor builds every field view in declaration order. Getters wrap stored values in
 * unsigned wrappers or small value objects, and setters write them back through the views. Static
 * helpers supply the buffer size of each part and the byte size of each string field, which sizing
 * cannot take from the field type.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class RDAPrintInfoBbImpl extends MDObjBbImpl implements IRDAPrintInfo {

    /** Number of characters in the font attribute */
    private static final int FONTSIZE = 31;
    /** Number of characters in the character set attribute */
    private static final int CHARSETSIZE = 9;
    /** Number of characters in the code page attribute */
    private static final int CODEPAGESIZE = 4;
    /** Number of characters in the server string attribute */
    private static final int SERVERSTRINGSIZE = 32;
    /** Number of characters in the queue name attribute */
    private static final int QUEUENAMESIZE = 10;
   /** Class logger. */
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAPrintInfoBbImpl.class.getName());

   private SpecFieldUShort nPageSize  = null;
   private SpecFieldUInt nPageWidth  = null;
   private SpecFieldUInt nPageHeight  = null;
   private SpecFieldUShort nPageSource  = null;
   private SpecFieldUShort nOrientation  = null;
   private SpecFieldString szFont  = null;
   private SpecFieldString szCharacterSet  = null;
   private SpecFieldString szCodePage  = null;
   private SpecFieldString szServerString1  = null;
   private SpecFieldString szServerString2  = null;
   private SpecFieldUInt dwPrinterType  = null;
   private SpecFieldString szQueue  = null;

  	/************* Constructor  ***************
   *
    ******************************************/
  	public RDAPrintInfoBbImpl(ByteBuffer pData) {
  		// Setup has to follow the super call because it reads the buffer from getSpecData.
  		super(pData);
  		setupStructureAttributes();
  	}

   /************* setupStructureAttributes  ***************
    * Set up the structure attributes
    ******************************************/
  	@Override
  	protected void setupStructureAttributes() {
  		ByteBuffer b = this.getSpecData();
		 // Views are built over the shared buffer b in declaration order: five numeric page
		 // fields, five fixed-length strings, the printer type, then the queue string.
		 nPageSize = new SpecFieldUShort(b);
		 nPageWidth = new SpecFieldUInt(b);
		 nPageHeight = new SpecFieldUInt(b);
		 nPageSource = new SpecFieldUShort(b);
		 nOrientation = new SpecFieldUShort(b);
		 szFont = new SpecFieldString(FONTSIZE,b);
		 szCharacterSet = new SpecFieldString(CHARSETSIZE,b);
		 szCodePage = new SpecFieldString(CODEPAGESIZE,b);
		 szServerString1 = new SpecFieldString(SERVERSTRINGSIZE,b);
		 szServerString2 = new SpecFieldString(SERVERSTRINGSIZE,b);
		 dwPrinterType = new SpecFieldUInt(b);
		 szQueue = new SpecFieldString(QUEUENAMESIZE,b);
		 // Called last, so every view is in place before it runs.
		 dumpFieldValues();
  	}

   /************* calcNeededBufferSize  ***************
    * Calculate the buffer size needed for the given part of this structure.
	*
	 * @param fPart the part of the structure
    ******************************************/
  	public static int calcNeededBufferSize(int fPart) {
  		// Uses the unsigned int alignment, and takes no record because the result depends only on
  		// this class and the requested part.
  		return MDObjBbImpl.getNeededBufferSizeForPartOfStruct(RDAPrintInfoBbImpl.class, fPart, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);

  	}

   /************* getUnknownFieldSize  ***************
    * Return the byte size of the string fields whose size cannot be derived from their type
    * (two bytes per character, including the terminator).
    ******************************************/
	public static int getUnknownFieldSize(Field f) {
		// Examples: szFont gives 2 * (31 + 1) = 64 bytes, each server string gives 2 * (32 + 1) =
		// 66, and szQueue gives 2 * (10 + 1) = 22. Any field not listed raises an AssertionError,
		// so a new string field needs its own branch here.
		int ret = 0;
		try {
			if (f.equals(RDAPrintInfoBbImpl.class.getDeclaredField("szFont")))
				ret = 2 * (FONTSIZE + 1);
			else if (f.equals(RDAPrintInfoBbImpl.class.getDeclaredField("szCharacterSet")))
				ret = 2 * (CHARSETSIZE + 1);
			else if (f.equals(RDAPrintInfoBbImpl.class.getDeclaredField("szCodePage")))
				ret = 2 * (CODEPAGESIZE + 1);
			else if (f.equals(RDAPrintInfoBbImpl.class.getDeclaredField("szServerString1")))
				ret =  2 * (SERVERSTRINGSIZE + 1);
			else if (f.equals(RDAPrintInfoBbImpl.class.getDeclaredField("szServerString2")))
				ret = 2 * (SERVERSTRINGSIZE + 1);
			else if (f.equals(RDAPrintInfoBbImpl.class.getDeclaredField("szQueue")))
				ret = 2 * (QUEUENAMESIZE + 1);
			else
				throw new AssertionError(f.getName()+" attribute needs to be supported by getUnknownFieldSize().");
		} catch (NoSuchFieldException nsfe) {
			// A declared name that no longer matches is logged as severe before the error is
			// thrown.
			AssertionError e =new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
			sE1Logger.severe(25, null, null, null, e);
			throw e;
		}
		return ret;
	}

	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IRDAPrintInfo", this);
	}

	// ****************************************************
	//
	//  interface IRDAPrintInfo implementation
	//
	// ****************************************************

	public UnsignedShort getPageSize() {
		// Getters wrap the stored value in a new unsigned wrapper. Setters store toInt for shorts
		// and toLong for ints.
		return new UnsignedShort(nPageSize.getValue());
	}

	public void setPageSize(UnsignedShort pageSize){
    	nPageSize.setValue(pageSize.toInt());
	}

	public UnsignedInt getPageWidth() {
		return new UnsignedInt(nPageWidth.getValue());
	}

	public void setPageWidth(UnsignedInt pageWidth){
    	nPageWidth.setValue(pageWidth.toLong());
	}

	public UnsignedInt getPageHeight() {
		return new UnsignedInt(nPageHeight.getValue());
	}

	public void setPageHeight(UnsignedInt pageHeight){
    	nPageHeight.setValue(pageHeight.toLong());
	}

	public UnsignedShort getPageSource() {
		return new UnsignedShort(nPageSource.getValue());
	}

	public void setPageSource(UnsignedShort pageSource){
    	nPageSource.setValue(pageSource.toInt());
	}

	public UnsignedShort getPageOrientation() {
		return new UnsignedShort(nOrientation.getValue());
	}

	public void setPageOrientation(UnsignedShort pageOrientation){
    	nOrientation.setValue(pageOrientation.toInt());
	}

	public RDAFont getFont() {
		// String getters wrap the view's current text in a new value object, and setters store
		// that object's toString text in the fixed-length field.
		return new RDAFont(szFont.toString());
	}

	public void setFont(RDAFont font){
    	szFont.setString(font.toString());
	}

	public RDACharacterSet getCharacterSet() {
		return new RDACharacterSet(szCharacterSet.toString());
	}

	public void setCharacterSet(RDACharacterSet characterSet){
    	szCharacterSet.setString(characterSet.toString());
	}

	public RDACodePage getCodePage() {
		return new RDACodePage(szCodePage.toString());
	}

	public void setCodePage(RDACodePage codePage){
    	szCodePage.setString(codePage.toString());
	}

	public RDAServerString getServerString1() {
		return new RDAServerString(szServerString1.toString());
	}

	public void setServerString1(RDAServerString serverString1){
    	szServerString1.setString(serverString1.toString());
	}

	public RDAServerString getServerString2() {
		return new RDAServerString(szServerString2.toString());
	}

	public void setServerString2(RDAServerString serverString2){
    	szServerString2.setString(serverString2.toString());
	}

	public UnsignedInt getPrinterType() {
		// The printer type is kept as one unsigned int, read and written whole.
		return new UnsignedInt(dwPrinterType.getValue());
	}

	public void setPrinterType(UnsignedInt printerType){
    	dwPrinterType.setValue(printerType.toLong());
	}

	public RDAQueue getQueueName() {
		return new RDAQueue(szQueue.toString());
	}

	public void setQueueName(RDAQueue queueName){
    	szQueue.setString(queueName.toString());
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

}
