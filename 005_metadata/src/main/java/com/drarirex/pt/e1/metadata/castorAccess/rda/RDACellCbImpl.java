/*
 * Wraps a Castor-generated RDACell as an IRDACell, turning its numeric fields into unsigned
 * wrapper types and its enum fields into JDERDAType and JDEJustify labels. Optional fields follow
 * one rule in both directions: a getter reports zero or a class default when the field is absent,
 * and a setter given zero or that default leaves the field absent or null. The defaults for column
 * object, type, property flags, edit code, point size and justify are read once from a newly made
 * RDACell when the class loads. The log font is held twice, as the generated JdeLogFont inside the
 * cell and as a JdeLogFontCbImpl wrapper, and the constructor and setLogFont keep the two in step.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDACell;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDACellCbImpl implements IRDACell, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACellCbImpl.class.getName());
	
	/**
	 * Class-wide defaults shared by all instances; getters return them for absent fields, and
	 * setters compare against them to decide whether to store a value or leave it absent.
	 */
	private static final UnsignedInt default_colObjectID;
	private static final String default_type;
	private static final UnsignedInt default_propertyFlags;
	private static final char default_editCode;
	private static final UnsignedShort default_pointSize;
	private static final String default_justify;
	
	// defaults are taken from a freshly created Castor cell
	static {
		// If a new RDACell had a null type, justify or edit code, or an empty edit code, this
		// block would throw and class initialisation would fail with an
		// ExceptionInInitializerError.
		RDACell tmp = new RDACell();
		default_colObjectID = new UnsignedInt(tmp.getColObjectID());
		default_type = tmp.getType().toString();
		default_propertyFlags = new UnsignedInt(tmp.getPropertyFlags());
		default_editCode = tmp.getEditCode().charAt(0);
		default_pointSize = new UnsignedShort(tmp.getPointSize());
		default_justify = tmp.getJustify().toString();
	}

	private RDACell thisRDACell;
	/**
	 * Wrapper over the JdeLogFont stored in thisRDACell; getLogFont returns this wrapper, not a
	 * new one.
	 */
	private IJdeLogFont logFont;
	
	public RDACellCbImpl() {
		this(new RDACell());
	}
	
	public RDACellCbImpl(RDACell pCell) {
		if (sE1Logger.isDebug()) sE1Logger.debug(25, "new RDACellCbImpl(RDACell)", null, null, null);
		thisRDACell = pCell;
		// Makes sure a font element exists so logFont always wraps a real object, even for a cell
		// loaded without one.
		if (null == pCell.getJdeLogFont()) {
			pCell.setJdeLogFont(new JdeLogFont());
		}
		logFont = new JdeLogFontCbImpl(pCell.getJdeLogFont());
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getSectionID()
	 */
	public UnsignedInt getSectionID() {
		return new UnsignedInt(thisRDACell.getSectionID());
	}

	/**
	 * @param ui
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setSectionID(UnsignedInt)
	 */
	public void setSectionID(UnsignedInt ui) {
		thisRDACell.setSectionID(ui.toLong());
	}
	
	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getRowID()
	 */
	public UnsignedInt getRowID() {
		return new UnsignedInt(thisRDACell.getRowID());
	}

	/**
	 * @param ui
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setRowID(UnsignedInt)
	 */
	public void setRowID(UnsignedInt ui) {
		thisRDACell.setRowID(ui.toLong());
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getColumnID()
	 */
	public UnsignedInt getColumnID() {
		return new UnsignedInt(thisRDACell.getColumnID());
	}

	/**
	 * @param ui
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setColumnID(UnsignedInt)
	 */
	public void setColumnID(UnsignedInt ui) {
		thisRDACell.setColumnID(ui.toLong());
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getTextID()
	 */
	public UnsignedInt getTextID() {
		// An absent text ID reads as zero, matching setTextID, which stores zero as absent.
		if (thisRDACell.hasTextID())
			return new UnsignedInt(thisRDACell.getTextID());
		else
			return UnsignedInt.ZERO_VALUE;
	}

	/**
	 * @param ui
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setTextID(UnsignedInt)
	 */
	public void setTextID(UnsignedInt ui) {
		thisRDACell.setTextID(ui.toLong());
		// The value is set first and then deleted when zero, so the optional element is left out;
		// the cell text, underline, display and colour setters use the same set-then-delete order.
		if (0 == ui.toLong()) {
			thisRDACell.deleteTextID();	
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getCellTextID()
	 */
	public UnsignedInt getCellTextID() {
		if (thisRDACell.hasCellTextID())
			return new UnsignedInt(thisRDACell.getCellTextID());
		else
			return UnsignedInt.ZERO_VALUE;
	}

	/**
	 * @param ui
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setCellTextID(UnsignedInt)
	 */
	public void setCellTextID(UnsignedInt ui) {
		thisRDACell.setCellTextID(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDACell.deleteCellTextID();	
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getColObjectID()
	 */
	public UnsignedInt getColObjectID() {
		if (thisRDACell.hasColObjectID())
			return new UnsignedInt(thisRDACell.getColObjectID());
		else
			return default_colObjectID;
	}

	/**
	 * @param ui
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setColObjectID(UnsignedInt)
	 */
	public void setColObjectID(UnsignedInt ui) {
		// Unlike setPropertyFlags and setPointSize, this checks against the default before
		// storing, so a default value is never written and only the delete runs.
		if (default_colObjectID.equals(ui)) {
			thisRDACell.deleteColObjectID();
		}
		else {
			thisRDACell.setColObjectID(ui.toLong());
		}
	}
	

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getType()
	 */
	public JDERDAType getType() {
		// A null type in the cell means the default label; either way the label is turned into a
		// JDERDAType through getEnumFromLabel.
		if (null == thisRDACell.getType())
			return JDERDAType.getEnumFromLabel(default_type);
		else
			return JDERDAType.getEnumFromLabel(thisRDACell.getType().toString());
	}

	/**
	 * @param pType
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setType(JDERDAType)
	 */
	public void setType(JDERDAType pType) {
		// Comparison is by label text: a type whose label equals the default is stored as null,
		// and any other label must be accepted by RDAType.fromValue.
		if (default_type.equals(pType.toString())) {
			thisRDACell.setType(null);
		}
		else {
			thisRDACell.setType(RDAType.fromValue(pType.toString()));
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getPropertyFlags()
	 */
	public UnsignedInt getPropertyFlags() {
		if (thisRDACell.hasPropertyFlags())
			return new UnsignedInt(thisRDACell.getPropertyFlags());
		else
			return default_propertyFlags;
	}

	/**
	 * @param ui
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setPropertyFlags(UnsignedInt)
	 */
	public void setPropertyFlags(UnsignedInt ui) {
		thisRDACell.setPropertyFlags(ui.toLong());
		// The flags are always written, then removed again when they equal the class default, so
		// reading back gives default_propertyFlags either way.
		if (default_propertyFlags.equals(ui)) {
			thisRDACell.deletePropertyFlags();
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getUlineThickness()
	 */
	public UnsignedShort getUlineThickness() {
		if (thisRDACell.hasULineThickness())
			return new UnsignedShort(thisRDACell.getULineThickness());
		else
			return UnsignedShort.ZERO_VALUE;
	}

	/**
	 * @param us
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setUlineThickness(UnsignedShort)
	 */
	public void setUlineThickness(UnsignedShort us) {
		thisRDACell.setULineThickness(us.toInt());
		if (0 == us.toInt()) {
			thisRDACell.deleteULineThickness();	
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getUlineMargin()
	 */
	public UnsignedShort getUlineMargin() {
		if (thisRDACell.hasULineMargin())
			return new UnsignedShort(thisRDACell.getULineMargin());
		else
			return UnsignedShort.ZERO_VALUE;
	}

	/**
	 * @param us
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setUlineMargin(UnsignedShort)
	 */
	public void setUlineMargin(UnsignedShort us) {
		thisRDACell.setULineMargin(us.toInt());
		if (0 == us.toInt()) {
			thisRDACell.deleteULineMargin();	
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getDispLength()
	 */
	public UnsignedShort getDispLength() {
		if (thisRDACell.hasDispLength())
			return new UnsignedShort(thisRDACell.getDispLength());
		else
			return UnsignedShort.ZERO_VALUE;
	}

	/**
	 * @param us
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setDispLength(UnsignedShort)
	 */
	public void setDispLength(UnsignedShort us) {
		thisRDACell.setDispLength(us.toInt());
		if (0 == us.toInt()) {
			thisRDACell.deleteDispLength();	
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getDispDecimals()
	 */
	public UnsignedShort getDispDecimals() {
		if (thisRDACell.hasDispDecimals())
			return new UnsignedShort(thisRDACell.getDispDecimals());
		else
			return UnsignedShort.ZERO_VALUE;
	}

	/**
	 * @param us
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setDispDecimals(UnsignedShort)
	 */
	public void setDispDecimals(UnsignedShort us) {
		thisRDACell.setDispDecimals(us.toInt());
		if (0 == us.toInt()) {
			thisRDACell.deleteDispDecimals();	
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getEditCode()
	 */
	public char getEditCode() {
		// The generated field holds the code as a String, and only its first character is
		// returned.
		if (null != thisRDACell.getEditCode())
			return thisRDACell.getEditCode().charAt(0);
		else
			return default_editCode;
	}

	/**
	 * @param ch
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setEditCode(char)
	 */
	public void setEditCode(char ch) {
		if (default_editCode == ch) {
			thisRDACell.setEditCode(null);
		}	
		else {
			// Stores the char as a one-character String, so for a char c the field holds c + ""
			// and getEditCode returns c.
			thisRDACell.setEditCode(ch + "");
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getPointSize()
	 */
	public UnsignedShort getPointSize() {
		if (thisRDACell.hasPointSize())
			return new UnsignedShort(thisRDACell.getPointSize());
		else
			return default_pointSize;
	}

	/**
	 * @param us
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setPointSize(UnsignedShort)
	 */
	public void setPointSize(UnsignedShort us) {
		thisRDACell.setPointSize(us.toInt());
		// The size is written first and removed again when it equals the default, so an absent
		// field reads back as default_pointSize.
		if (default_pointSize.equals(us)) {
			thisRDACell.deletePointSize();
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getRGBColorRef()
	 */
	public UnsignedInt getRGBColorRef() {
		if (thisRDACell.hasRGBColorRef())
			return new UnsignedInt(thisRDACell.getRGBColorRef());
		else
			return UnsignedInt.ZERO_VALUE;
	}

	/**
	 * @param ui
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setRGBColorRef(UnsignedInt)
	 */
	public void setRGBColorRef(UnsignedInt ui) {
		thisRDACell.setRGBColorRef(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDACell.deleteRGBColorRef();	
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getJustify()
	 */
	public JDEJustify getJustify() {
		// Same label-based mapping as getType: a null field stands for the default justify label.
		if (null == thisRDACell.getJustify())
			return JDEJustify.getEnumFromLabel(default_justify);
		else
			return JDEJustify.getEnumFromLabel(thisRDACell.getJustify().toString());
	}

	/**
	 * @param pJust
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setJustify(JDEJustify)
	 */
	public void setJustify(JDEJustify pJust) {
		// A justify whose label matches the default is stored as null; any other label must be
		// accepted by Justify.fromValue.
		if (default_justify.equals(pJust.toString())) {
			thisRDACell.setJustify(null);
		}	
		else {
			thisRDACell.setJustify(Justify.fromValue(pJust.toString()));
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getDisplayStyle()
	 */
	public UnsignedByte getDisplayStyle() {
		// Unlike the other zero defaults, this builds a new UnsignedByte each time instead of
		// returning a shared constant.
		if (thisRDACell.hasDispStyle())	
			return new UnsignedByte(thisRDACell.getDispStyle());
		else
			return new UnsignedByte((short)0);
	}

	/**
	 * @param ub
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setDisplayStyle(UnsignedByte)
	 */
	public void setDisplayStyle(UnsignedByte ub) {
		thisRDACell.setDispStyle(ub.toShort());
		if (0 == ub.toShort()) {
			thisRDACell.deleteDispStyle();	
		}
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getLogFont()
	 */
	public IJdeLogFont getLogFont() {
		return logFont;
	}

	/**
	 * @param pLogFont
	 */
	public void setLogFont(JdeLogFontCbImpl pLogFont) {
		// A null font is rejected so logFont and the cell's JdeLogFont can never be unset. The
		// Castor object is stored first and the wrapper second, so both refer to the same font.
		if (pLogFont == null) {
			throw new IllegalArgumentException("JdeLogFont Object cannot be null");
		}
		thisRDACell.setJdeLogFont((JdeLogFont)pLogFont.getCastorObject());
		logFont = pLogFont;
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
	 */
	@Override
	public IRDARecord.RDARecordType getRecordType() {
		return IRDARecord.RDARecordType.RDACELL;
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
	 */
	@Override
	public IRDARecordKey getKeyInfo() {
		// Cells map their key as section, row, a fixed zero third element, then column. The values
		// are read on each call, so later setter changes show through.
		return new IRDARecordKey() {
			
			@Override
			public UnsignedInt getKeyElement1() {
				return getSectionID();
			}
			
			@Override
			public UnsignedInt getKeyElement2() {
				return getRowID();
			}
			
			@Override
			public UnsignedShort getKeyElement3() {
				return UnsignedShort.ZERO_VALUE;
			}
			
			@Override
			public UnsignedInt getKeyElement4() {
				return getColumnID();
			}
			
		};
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	@Override
	public Object getCastorObject() {
		// Returns the wrapped RDACell itself, the same object every setter changes.
		return thisRDACell;
	}
	
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IRDACell", this);
	}

}
