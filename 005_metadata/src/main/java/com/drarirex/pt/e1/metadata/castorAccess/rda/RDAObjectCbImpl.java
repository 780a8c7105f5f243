/*
 * Adapts a Castor-generated RDAObject to the IRDAObject interface. Getters convert raw numbers and
 * enum labels into the metadata types, such as UnsignedInt, UnsignedShort, JDEJustify and JdeEVDT.
 * Setters write back into the same generated instance, and most of them remove an optional field
 * when it is set to zero or to its default, so only non-default values remain. Child LogFont and
 * Dbref wrappers are kept alongside the generated children and must be changed only through the
 * create and remove methods, so the two stay in step. getCastorObject hands back the live
 * generated object for marshalling.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDAObject;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAObjectObjectTypeType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * This class is a wrapper class for RDAObject object generated from the Castor
 * CodeGeneration process. It utilizes the RDAObject class to provide an easy
 * means of accessing the data from the generated class.
 * 
 * 
 */
public class RDAObjectCbImpl implements IRDAObject, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAObjectCbImpl.class.getName());

	/**
	 * Defaults are read from a freshly constructed RDAObject, so they always match the initial
	 * values of the generated class; getters return these when a field is absent, and setters use
	 * them to decide when to clear a field.
	 */
	private static final char default_editCode;
	private static final UnsignedShort default_pointSize;
	private static final String default_justify;
	static
	{
		RDAObject ttemp = new RDAObject();
		default_editCode = ttemp.getEditCode().charAt(0);
		default_pointSize = new UnsignedShort(ttemp.getPointSize());
		default_justify = ttemp.getJustify().toString();
	}
	/**
	 * The wrapped generated object is shared, not copied: every setter writes straight into it,
	 * and getCastorObject returns this same instance.
	 */
	private RDAObject thisRDAObject;
	/**
	 * Null until createLogFont runs, unless the wrapped object already had a JdeLogFont child when
	 * it was passed to the constructor.
	 */
	private IJdeLogFont logFont;
	private IDBREF dbref;
		
	/**
	 * Leaves logFont and dbref null, so getLogFont and getDBRef return null until the matching
	 * create method is called.
	 */
	public RDAObjectCbImpl() {
		thisRDAObject = new RDAObject();
	}

	/**
	 * Child wrappers are built only for children already present, which keeps each field null
	 * exactly when the generated object has no such child.
	 */
	public RDAObjectCbImpl(RDAObject rdao) {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new RDAObjectCbImpl(RDAObject)", null, null, null);
		thisRDAObject = rdao;

		if (null != thisRDAObject.getJdeLogFont())
			logFont = new JdeLogFontCbImpl(thisRDAObject.getJdeLogFont());
		if (null != thisRDAObject.getDbref())
			dbref = new DbrefCbImpl(thisRDAObject.getDbref());
	}
	
	public UnsignedInt getSectionID() {
		return new UnsignedInt(thisRDAObject.getSectionID());
	}

	public void setSectionID(UnsignedInt i) {
		thisRDAObject.setSectionID(i.toLong());
	}

	public UnsignedInt getSequenceID() {
		return new UnsignedInt(thisRDAObject.getSequenceID());
	}

	public void setSequenceID(UnsignedInt i) {
		thisRDAObject.setSequenceID(i.toLong());
	}

	public UnsignedShort getObjectSequence() {
		// A missing optional field reads as zero, which pairs with setObjectSequence deleting the
		// field on zero: setting 0 and then reading gives ZERO_VALUE either way.
		return (thisRDAObject.hasObjectSequence()) ? new UnsignedShort(thisRDAObject.getObjectSequence()) : UnsignedShort.ZERO_VALUE;
	}

	public void setObjectSequence(UnsignedShort i) {
		// The value is set first and then deleted when it is zero, so the field is left absent
		// rather than stored as 0.
		thisRDAObject.setObjectSequence(i.toInt());
		if (0 == i.toInt())
			thisRDAObject.deleteObjectSequence();
	}

	public UnsignedInt getObjectPropertyFlags() {
		return new UnsignedInt(thisRDAObject.getPropertyFlags());
	}

	public void setObjectPropertyFlags(UnsignedInt i) {
		thisRDAObject.setPropertyFlags(i.toLong());
	}

	public RDAObjectType getObjectType() {
		// Converts between the generated enum and the interface enum by matching their string
		// labels, so the label sets of the two enums must agree.
		return RDAObjectType.getEnumFromLabel(thisRDAObject.getObjectType().toString());
	}

	public void setObjectType(RDAObjectType type) {
		thisRDAObject.setObjectType(RDAObjectObjectTypeType.fromValue(type.toString()));
	}

	public UnsignedInt getObjectStyleFlags() {
		return (thisRDAObject.hasStyleFlags()) ? new UnsignedInt(thisRDAObject.getStyleFlags()) : UnsignedInt.ZERO_VALUE;
	}

	public void setObjectStyleFlags(UnsignedInt i) {
		thisRDAObject.setStyleFlags(i.toLong());
		if (0L == i.toLong())
			thisRDAObject.deleteStyleFlags();
	}

	public short getDBGroup() {
		// There is no presence check here, so a deleted DBGroup reads as whatever the generated
		// getter returns.
		return thisRDAObject.getDBGroup();
	}

	public void setDBGroup(short s) {
		thisRDAObject.setDBGroup(s);
		if (0 == s)
			thisRDAObject.deleteDBGroup();
	}

	public UnsignedShort getLeftCoordinate() {
		return new UnsignedShort(thisRDAObject.getLeftCoordinate());
	}

	public void setLeftCoordinate(UnsignedShort i) {
		thisRDAObject.setLeftCoordinate(i.toInt());
	}

	public UnsignedShort getTopCoordinate() {
		return new UnsignedShort(thisRDAObject.getTopCoordinate());
	}

	public void setTopCoordinate(UnsignedShort i) {
		thisRDAObject.setTopCoordinate(i.toInt());
	}

	public UnsignedShort getObjectWidth() {
		return new UnsignedShort(thisRDAObject.getWidth());
	}

	public void setObjectWidth(UnsignedShort i) {
		thisRDAObject.setWidth(i.toInt());
	}

	public UnsignedShort getObjectHeight() {
		return new UnsignedShort(thisRDAObject.getHeight());
	}

	public void setObjectHeight(UnsignedShort i) {
		thisRDAObject.setHeight(i.toInt());
	}

	public JdeEVDT getDataType() {
		return JdeEVDT.getEnumFromLabel(thisRDAObject.getDataType().toString());
	}

	public void setDataType(JdeEVDT eTDITYP) {
		thisRDAObject.setDataType(EVDT.fromValue(eTDITYP.toString()));
	}

	public UnsignedShort getDispLength() {
		return (thisRDAObject.hasDispLength()) ? new UnsignedShort(thisRDAObject.getDispLength()) : UnsignedShort.ZERO_VALUE;
	}

	public void setDispLength(UnsignedShort i) {
		thisRDAObject.setDispLength(i.toInt());
		if (0 == i.toInt())
			thisRDAObject.deleteDispLength();		
	}

	public UnsignedShort getDispDecimals() {
		return (thisRDAObject.hasDispDecimals()) ? new UnsignedShort(thisRDAObject.getDispDecimals()) : UnsignedShort.ZERO_VALUE;
	}

	public void setDispDecimals(UnsignedShort i) {
		thisRDAObject.setDispDecimals(i.toInt());
		if (0 == i.toInt())
			thisRDAObject.deleteDispDecimals();
	}

	public UnsignedByte getDisplayStyle() {
		return (thisRDAObject.hasDisplayStyle()) ? new UnsignedByte(thisRDAObject.getDisplayStyle()) : new UnsignedByte((short)0);
	}

	public void setDisplayStyle(UnsignedByte i) {
		thisRDAObject.setDisplayStyle(i.toShort());
		if (0 == i.toShort())
			thisRDAObject.deleteDisplayStyle();
		
	}

	public char getEditCode() {
		// A null edit code reads as the class default, and setEditCode stores null for that
		// default, so setEditCode(default_editCode) followed by getEditCode returns
		// default_editCode while nothing is stored.
		return (null != thisRDAObject.getEditCode()) ? thisRDAObject.getEditCode().charAt(0) : default_editCode;
	}

	public void setEditCode(char c) {
		// The NUL character is also treated as "no edit code" and cleared, rather than stored as a
		// one-character string.
		if( default_editCode == c || '\0' == c)
			thisRDAObject.setEditCode(null);
		else
			thisRDAObject.setEditCode(c+"");
	}

	public int getScaleFactor() {
		// The stored value is narrowed from long to int, which keeps only its low 32 bits.
		return new Long(thisRDAObject.getScaleFactor()).intValue();
	}

	public void setScaleFactor(int i) {
		thisRDAObject.setScaleFactor(i);
		if ( 0 == i)
			thisRDAObject.deleteScaleFactor();
	}

	public UnsignedInt getTextID() {
		return (thisRDAObject.hasTextID()) ? new UnsignedInt(thisRDAObject.getTextID()) : UnsignedInt.ZERO_VALUE;
	}

	public void setTextID(UnsignedInt i) {
		thisRDAObject.setTextID(i.toLong());
		if (0L == i.toLong())
			thisRDAObject.deleteTextID();
	}

	public UnsignedInt getColumnHeaderTextID() {
		return (thisRDAObject.hasColumnHeaderTextID()) ? new UnsignedInt(thisRDAObject.getColumnHeaderTextID()) : UnsignedInt.ZERO_VALUE;
	}

	public void setColumnHeaderTextID(UnsignedInt i) {
		thisRDAObject.setColumnHeaderTextID(i.toLong());
		if (0L == i.toLong())
			thisRDAObject.deleteColumnHeaderTextID();	
	}
	
	public UnsignedInt getObjectID() {
		return new UnsignedInt(thisRDAObject.getObjectID());
	}

	public void setObjectID(UnsignedInt i) {
		thisRDAObject.setObjectID(i.toLong());
	}

	public UnsignedShort getPointSize() {
		// The point size falls back to the generated default, not to zero, when absent.
		return (thisRDAObject.hasPointSize()) ? new UnsignedShort(thisRDAObject.getPointSize()) : default_pointSize;
	}

	public void setPointSize(UnsignedShort i) {
		thisRDAObject.setPointSize(i.toInt());
		// Setting the default size deletes the field, and the getter then returns
		// default_pointSize again, so the round trip is lossless.
		if (default_pointSize.equals(i))
			thisRDAObject.deletePointSize();
	}

	public UnsignedInt getRGBColorRef() {
		return (thisRDAObject.hasRGBColorRef()) ? new UnsignedInt(thisRDAObject.getRGBColorRef()) : UnsignedInt.ZERO_VALUE;
	}

	public void setRGBColorRef(UnsignedInt i) {
		thisRDAObject.setRGBColorRef(i.toLong());
		if (0L == i.toLong())
			thisRDAObject.deleteRGBColorRef();
	}
	
	public JDEJustify getJustify() {
		// An absent justification is reported as the default label, mirroring setJustify, which
		// stores null for that default.
		return (null== thisRDAObject.getJustify()) ? JDEJustify.getEnumFromLabel(default_justify) 
			   : JDEJustify.getEnumFromLabel(thisRDAObject.getJustify().toString());
	}

	public void setJustify(JDEJustify justify) {
		if( default_justify.equals(justify.toString()))
			thisRDAObject.setJustify(null);
		else
			thisRDAObject.setJustify(Justify.fromValue(justify.toString()));
	}

	public RDATotalType getTotalType() {
		// Unlike most getters, an absent total type yields null rather than a default value.
		return (null== thisRDAObject.getTotalType()) ? null 
			   : RDATotalType.getEnumFromLabel(thisRDAObject.getTotalType().toString());
	}

	public void setTotalType(RDATotalType totaltype) {
		// Both null and a blank label clear the field, so a blank total type reads back as null.
		if (null == totaltype || totaltype.toString().trim().length() == 0)
			thisRDAObject.setTotalType(null);
		else
			thisRDAObject.setTotalType(TotalType.fromValue(totaltype.toString()));
	}

	public UnsignedInt getSourceSectionID() {
		return (thisRDAObject.hasSourceSectionID()) ? new UnsignedInt(thisRDAObject.getSourceSectionID()) : UnsignedInt.ZERO_VALUE;
	}

	public void setSourceSectionID(UnsignedInt i) {
		thisRDAObject.setSourceSectionID(i.toLong());
		if (0L == i.toLong())
			thisRDAObject.deleteSourceSectionID();
	}
	
	public UnsignedInt getSourceObjectID() {
		return (thisRDAObject.hasSourceObjectID()) ? new UnsignedInt(thisRDAObject.getSourceObjectID()) : UnsignedInt.ZERO_VALUE;
	}

	public void setSourceObjectID(UnsignedInt i) {
		thisRDAObject.setSourceObjectID(i.toLong());
		if (0L == i.toLong())
			thisRDAObject.deleteSourceObjectID();
	}
	
	public UnsignedInt getAssociateObjectID() {
		return (thisRDAObject.hasAssociateObjectID()) ? new UnsignedInt(thisRDAObject.getAssociateObjectID()) : UnsignedInt.ZERO_VALUE;
	}

	public void setAssociateObjectID(UnsignedInt i) {
		thisRDAObject.setAssociateObjectID(i.toLong());
		if (0L == i.toLong())
			thisRDAObject.deleteAssociateObjectID();
	}

	public IDBREF getDBRef() {
		return dbref;
	}

	public void createDbRef() {
		// Does nothing if a Dbref already exists, so repeated calls keep the existing data.
		if (null == dbref) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "Creating IDBREF object.", null, null, null);
			thisRDAObject.setDbref(new Dbref());
			// Wraps the instance read back from the generated object, so edits made through the
			// wrapper land in the tree that gets marshalled.
			dbref = new DbrefCbImpl(thisRDAObject.getDbref());	
		}
	}

	public void removeDbRef() {
		if (null != dbref) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "Removing IDBREF object.", null, null, null);
			// The generated child and the wrapper field are cleared together, which keeps getDBRef
			// null exactly when no Dbref will be written.
			thisRDAObject.setDbref(null);
			dbref = null;
		}
	}
	
	public IJdeLogFont getLogFont() {
		return logFont;
	}

	public void createLogFont() {
		// Has the same no-op-if-present behaviour as createDbRef, so existing font data is never
		// replaced.
		if (null == logFont) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "Creating LogFont object.", null, null, null);
			thisRDAObject.setJdeLogFont(new JdeLogFont());
			// The font wrapper is bound to the child stored in the generated object, so font
			// changes go into the marshalled data.
			logFont = new JdeLogFontCbImpl(thisRDAObject.getJdeLogFont());	
		}
	}

	public void removeLogFont() {
		if (null != logFont) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "Removing LogFont object.", null, null, null);
			thisRDAObject.setJdeLogFont(null);
			logFont = null;
		}
	}

	public IRDARecord.RDARecordType getRecordType()
	{
		return IRDARecord.RDARecordType.RDAOBJECT;
	}

	public IRDARecordKey getKeyInfo()
	{
		// The returned key reads the current values through this wrapper on every call, so a key
		// obtained earlier reflects later changes to section, sequence or object sequence.
		return new IRDARecordKey() {
			public UnsignedInt getKeyElement1()
			{
				return getSectionID( );
			}

			public UnsignedInt getKeyElement2()
			{
				return getSequenceID( );
			}

			public UnsignedShort getKeyElement3()
			{
				return getObjectSequence();
			}

			public UnsignedInt getKeyElement4()
			{
				// The fourth key element is always zero for RDA objects.
				return UnsignedInt.ZERO_VALUE;
			}
		};
	}
	
	public Object getCastorObject()
	{
		return thisRDAObject;
	}
	
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IRDAObject", this);
	}
}
