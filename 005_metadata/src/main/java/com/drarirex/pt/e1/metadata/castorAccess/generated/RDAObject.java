/*
 * Holds the data of one RDAObject element as a serializable bean that Castor binds to and from
 * XML. Most attributes are primitives paired with a boolean that records whether a value was set:
 * IDs, coordinates, sizes, display length and decimals, colour and flag words. The data type,
 * justification, total type, object type, edit code, Dbref and JdeLogFont are references, and for
 * these null means absent. The constructor gives justify the RIGHT value and editCode a single
 * space, so those two start filled in. Callers set values, then marshal to a Writer or SAX
 * handler, or build an instance with the static unmarshal, and validate and isValid check it with
 * Castor's Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDAObject.
 */
@SuppressWarnings("serial")
public class RDAObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _associateObjectID.
     */
    private long _associateObjectID;

    /**
     * Keeps track of whether primitive field _associateObjectID has been set already.
     */
    private boolean _has_associateObjectID;

    /**
     * Field _columnHeaderTextID.
     */
    private long _columnHeaderTextID;

    /**
     * Keeps track of whether primitive field _columnHeaderTextID has been set already.
     */
    private boolean _has_columnHeaderTextID;

    /**
     * Field _DBGroup.
     */
    private short _DBGroup;

    /**
     * Keeps track of whether primitive field _DBGroup has been set already.
     */
    private boolean _has_DBGroup;

    /**
     * Field _dispDecimals.
     */
    private int _dispDecimals;

    /**
     * Keeps track of whether primitive field _dispDecimals has been set already.
     */
    private boolean _has_dispDecimals;

    /**
     * Field _dispLength.
     */
    private int _dispLength;

    /**
     * Keeps track of whether primitive field _dispLength has been set already.
     */
    private boolean _has_dispLength;

    /**
     * Field _displayStyle.
     */
    private short _displayStyle;

    /**
     * Keeps track of whether primitive field _displayStyle has been set already.
     */
    private boolean _has_displayStyle;

    /**
     * Field _objectSequence.
     */
    private int _objectSequence;

    /**
     * Keeps track of whether primitive field _objectSequence has been set already.
     */
    private boolean _has_objectSequence;

    /**
     * Field _pointSize.
     */
    private int _pointSize;

    /**
     * Keeps track of whether primitive field _pointSize has been set already.
     */
    private boolean _has_pointSize;

    /**
     * Field _RGBColorRef.
     */
    private long _RGBColorRef;

    /**
     * Keeps track of whether primitive field _RGBColorRef has been set already.
     */
    private boolean _has_RGBColorRef;

    /**
     * Field _scaleFactor.
     */
    private int _scaleFactor;

    /**
     * Keeps track of whether primitive field _scaleFactor has been set already.
     */
    private boolean _has_scaleFactor;

    /**
     * Field _sourceObjectID.
     */
    private long _sourceObjectID;

    /**
     * Keeps track of whether primitive field _sourceObjectID has been set already.
     */
    private boolean _has_sourceObjectID;

    /**
     * Field _sourceSectionID.
     */
    private long _sourceSectionID;

    /**
     * Keeps track of whether primitive field _sourceSectionID has been set already.
     */
    private boolean _has_sourceSectionID;

    /**
     * Field _styleFlags.
     */
    private long _styleFlags;

    /**
     * Keeps track of whether primitive field _styleFlags has been set already.
     */
    private boolean _has_styleFlags;

    /**
     * Field _textID.
     */
    private long _textID;

    /**
     * Keeps track of whether primitive field _textID has been set already.
     */
    private boolean _has_textID;

    /**
     * Field _dataType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _dataType;

    /**
     * Field _dbref.
     */
    private Dbref _dbref;

    /**
     * Field _editCode.
     */
    private String _editCode = " ";

    /**
     * Field _height.
     */
    private int _height;

    /**
     * Keeps track of whether primitive field _height has been set already.
     */
    private boolean _has_height;

    /**
     * Field _jdeLogFont.
     */
    private JdeLogFont _jdeLogFont;

    /**
     * Field _justify.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify _justify = com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify.fromValue("RIGHT");

    /**
     * Field _leftCoordinate.
     */
    private int _leftCoordinate;

    /**
     * Keeps track of whether primitive field _leftCoordinate has been set already.
     */
    private boolean _has_leftCoordinate;

    /**
     * Field _objectID.
     */
    private long _objectID;

    /**
     * Keeps track of whether primitive field _objectID has been set already.
     */
    private boolean _has_objectID;

    /**
     * Field _objectType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAObjectObjectTypeType _objectType;

    /**
     * Field _propertyFlags.
     */
    private long _propertyFlags;

    /**
     * Keeps track of whether primitive field _propertyFlags has been set already.
     */
    private boolean _has_propertyFlags;

    /**
     * Field _sectionID.
     */
    private long _sectionID;

    /**
     * Keeps track of whether primitive field _sectionID has been set already.
     */
    private boolean _has_sectionID;

    /**
     * Field _sequenceID.
     */
    private long _sequenceID;

    /**
     * Keeps track of whether primitive field _sequenceID has been set already.
     */
    private boolean _has_sequenceID;

    /**
     * Field _topCoordinate.
     */
    private int _topCoordinate;

    /**
     * Keeps track of whether primitive field _topCoordinate has been set already.
     */
    private boolean _has_topCoordinate;

    /**
     * Field _totalType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType _totalType;

    /**
     * Field _width.
     */
    private int _width;

    /**
     * Keeps track of whether primitive field _width has been set already.
     */
    private boolean _has_width;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAObject() {
        super();
        // Reassigns the Justify obtained from fromValue with the text RIGHT, the same value the
        // field initializer already gave, so justify is non-null from construction.
        this.setJustify(com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify.fromValue("RIGHT"));
        // editCode starts as a one-space string, not null, so getEditCode returns that space until
        // a caller sets another value. Unlike the numeric fields it has no presence flag.
        this.setEditCode(" ");

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteAssociateObjectID(
    ) {
        // Clears only _has_associateObjectID and leaves the stored long untouched, so a later
        // getAssociateObjectID still returns the old number while hasAssociateObjectID reports
        // false.
        this._has_associateObjectID= false;
    }

    /**
     * Method hasAssociateObjectID.
     *
     * @return true if at least one AssociateObjectID has been added
     */
    public boolean hasAssociateObjectID(
    ) {
        // True from the first setAssociateObjectID until deleteAssociateObjectID; construction
        // leaves it false.
        return this._has_associateObjectID;
    }

    /**
     * Returns the value of field 'associateObjectID'.
     *
     * @return the value of field 'AssociateObjectID'.
     */
    public long getAssociateObjectID(
    ) {
        // Reads 0 when never set, which cannot be told apart from a stored 0 without
        // hasAssociateObjectID.
        return this._associateObjectID;
    }

    /**
     * Sets the value of field 'associateObjectID'.
     *
     * @param associateObjectID the value of field 'associateObjectID'.
     */
    public void setAssociateObjectID(
            final long associateObjectID) {
        // The value is stored first and the flag second. Any long, including 0 or a negative
        // number, marks the field present, since nothing here checks the range.
        this._associateObjectID = associateObjectID;
        this._has_associateObjectID = true;
    }

    /**
     */
    public void deleteColumnHeaderTextID(
    ) {
        // Example: setColumnHeaderTextID(42) then deleteColumnHeaderTextID() gives
        // hasColumnHeaderTextID false and getColumnHeaderTextID 42, and setting again replaces
        // both.
        this._has_columnHeaderTextID= false;
    }

    /**
     * Method hasColumnHeaderTextID.
     *
     * @return true if at least one ColumnHeaderTextID has been added
     */
    public boolean hasColumnHeaderTextID(
    ) {
        return this._has_columnHeaderTextID;
    }

    /**
     * Returns the value of field 'columnHeaderTextID'.
     *
     * @return the value of field 'ColumnHeaderTextID'.
     */
    public long getColumnHeaderTextID(
    ) {
        return this._columnHeaderTextID;
    }

    /**
     * Sets the value of field 'columnHeaderTextID'.
     *
     * @param columnHeaderTextID the value of field 'columnHeaderTextID'.
     */
    public void setColumnHeaderTextID(
            final long columnHeaderTextID) {
        // Overwrites any earlier value; calling it twice is harmless and the flag simply stays
        // true.
        this._columnHeaderTextID = columnHeaderTextID;
        this._has_columnHeaderTextID = true;
    }

    /**
     */
    public void deleteDBGroup(
    ) {
        // DBGroup is held as a short, and its delete, like the others, touches only the flag.
        this._has_DBGroup= false;
    }

    /**
     * Method hasDBGroup.
     *
     * @return true if at least one DBGroup has been added
     */
    public boolean hasDBGroup(
    ) {
        return this._has_DBGroup;
    }

    /**
     * Returns the value of field 'DBGroup'.
     *
     * @return the value of field 'DBGroup'.
     */
    public short getDBGroup(
    ) {
        return this._DBGroup;
    }

    /**
     * Sets the value of field 'DBGroup'.
     *
     * @param DBGroup the value of field 'DBGroup'.
     */
    public void setDBGroup(
            final short DBGroup) {
        // Because the parameter is a short, a caller holding the int 40000 must cast it, and the
        // cast wraps it to -25536 before it gets here.
        this._DBGroup = DBGroup;
        this._has_DBGroup = true;
    }

    /**
     */
    public void deleteDispDecimals(
    ) {
        // Clears presence for the decimals count independently of dispLength; the two flags are
        // never linked, so one can be present without the other.
        this._has_dispDecimals= false;
    }

    /**
     * Method hasDispDecimals.
     *
     * @return true if at least one DispDecimals has been added
     */
    public boolean hasDispDecimals(
    ) {
        return this._has_dispDecimals;
    }

    /**
     * Returns the value of field 'dispDecimals'.
     *
     * @return the value of field 'DispDecimals'.
     */
    public int getDispDecimals(
    ) {
        // Returns the raw int; nothing in this class relates it to dispLength or checks that it is
        // non-negative.
        return this._dispDecimals;
    }

    /**
     * Sets the value of field 'dispDecimals'.
     *
     * @param dispDecimals the value of field 'dispDecimals'.
     */
    public void setDispDecimals(
            final int dispDecimals) {
        this._dispDecimals = dispDecimals;
        this._has_dispDecimals = true;
    }

    /**
     */
    public void deleteDispLength(
    ) {
        // Only the flag is reset, as with every delete method in this class.
        this._has_dispLength= false;
    }

    /**
     * Method hasDispLength.
     *
     * @return true if at least one DispLength has been added
     */
    public boolean hasDispLength(
    ) {
        return this._has_dispLength;
    }

    /**
     * Returns the value of field 'dispLength'.
     *
     * @return the value of field 'DispLength'.
     */
    public int getDispLength(
    ) {
        return this._dispLength;
    }

    /**
     * Sets the value of field 'dispLength'.
     *
     * @param dispLength the value of field 'dispLength'.
     */
    public void setDispLength(
            final int dispLength) {
        // No check is made that the length exceeds dispDecimals; any int is stored and flagged
        // present.
        this._dispLength = dispLength;
        this._has_dispLength = true;
    }

    /**
     */
    public void deleteDisplayStyle(
    ) {
        // displayStyle presence is cleared on its own; the short value stays in the field.
        this._has_displayStyle= false;
    }

    /**
     * Method hasDisplayStyle.
     *
     * @return true if at least one DisplayStyle has been added
     */
    public boolean hasDisplayStyle(
    ) {
        return this._has_displayStyle;
    }

    /**
     * Returns the value of field 'displayStyle'.
     *
     * @return the value of field 'DisplayStyle'.
     */
    public short getDisplayStyle(
    ) {
        return this._displayStyle;
    }

    /**
     * Sets the value of field 'displayStyle'.
     *
     * @param displayStyle the value of field 'displayStyle'.
     */
    public void setDisplayStyle(
            final short displayStyle) {
        // Like DBGroup this is a short; setDisplayStyle((short) 1) stores 1 and turns
        // hasDisplayStyle true.
        this._displayStyle = displayStyle;
        this._has_displayStyle = true;
    }

    /**
     */
    public void deleteObjectSequence(
    ) {
        // Drops only the presence of the object sequence; sequenceID is untouched.
        this._has_objectSequence= false;
    }

    /**
     * Method hasObjectSequence.
     *
     * @return true if at least one ObjectSequence has been added
     */
    public boolean hasObjectSequence(
    ) {
        return this._has_objectSequence;
    }

    /**
     * Returns the value of field 'objectSequence'.
     *
     * @return the value of field 'ObjectSequence'.
     */
    public int getObjectSequence(
    ) {
        return this._objectSequence;
    }

    /**
     * Sets the value of field 'objectSequence'.
     *
     * @param objectSequence the value of field 'objectSequence'.
     */
    public void setObjectSequence(
            final int objectSequence) {
        // objectSequence is an int while sequenceID is a long. They are separate fields with
        // separate flags, and setting one does not affect the other.
        this._objectSequence = objectSequence;
        this._has_objectSequence = true;
    }

    /**
     */
    public void deletePointSize(
    ) {
        this._has_pointSize= false;
    }

    /**
     * Method hasPointSize.
     *
     * @return true if at least one PointSize has been added
     */
    public boolean hasPointSize(
    ) {
        // Reports presence only; getPointSize returns 0 for a size that was never set, so check
        // this first.
        return this._has_pointSize;
    }

    /**
     * Returns the value of field 'pointSize'.
     *
     * @return the value of field 'PointSize'.
     */
    public int getPointSize(
    ) {
        return this._pointSize;
    }

    /**
     * Sets the value of field 'pointSize'.
     *
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(
            final int pointSize) {
        // Any int is accepted as the point size and flagged present; no range check is applied.
        this._pointSize = pointSize;
        this._has_pointSize = true;
    }

    /**
     */
    public void deleteRGBColorRef(
    ) {
        // Clears the colour's presence; the long value is kept.
        this._has_RGBColorRef= false;
    }

    /**
     * Method hasRGBColorRef.
     *
     * @return true if at least one RGBColorRef has been added
     */
    public boolean hasRGBColorRef(
    ) {
        return this._has_RGBColorRef;
    }

    /**
     * Returns the value of field 'RGBColorRef'.
     *
     * @return the value of field 'RGBColorRef'.
     */
    public long getRGBColorRef(
    ) {
        // The colour reference is kept as a long and returned unchanged; this class does not split
        // it into components.
        return this._RGBColorRef;
    }

    /**
     * Sets the value of field 'RGBColorRef'.
     *
     * @param RGBColorRef the value of field 'RGBColorRef'.
     */
    public void setRGBColorRef(
            final long RGBColorRef) {
        this._RGBColorRef = RGBColorRef;
        this._has_RGBColorRef = true;
    }

    /**
     */
    public void deleteScaleFactor(
    ) {
        this._has_scaleFactor= false;
    }

    /**
     * Method hasScaleFactor.
     *
     * @return true if at least one ScaleFactor has been added
     */
    public boolean hasScaleFactor(
    ) {
        return this._has_scaleFactor;
    }

    /**
     * Returns the value of field 'scaleFactor'.
     *
     * @return the value of field 'ScaleFactor'.
     */
    public int getScaleFactor(
    ) {
        return this._scaleFactor;
    }

    /**
     * Sets the value of field 'scaleFactor'.
     *
     * @param scaleFactor the value of field 'scaleFactor'.
     */
    public void setScaleFactor(
            final int scaleFactor) {
        // Any int, including 0, is stored; nothing in this class divides by the factor, so 0
        // raises no error here.
        this._scaleFactor = scaleFactor;
        this._has_scaleFactor = true;
    }

    /**
     */
    public void deleteSourceObjectID(
    ) {
        // Only the source object ID's flag is reset; sourceSectionID keeps its own state.
        this._has_sourceObjectID= false;
    }

    /**
     * Method hasSourceObjectID.
     *
     * @return true if at least one SourceObjectID has been added
     */
    public boolean hasSourceObjectID(
    ) {
        // Source object and source section IDs carry separate flags, so a caller may set one
        // without the other and should check each has method before reading.
        return this._has_sourceObjectID;
    }

    /**
     * Returns the value of field 'sourceObjectID'.
     *
     * @return the value of field 'SourceObjectID'.
     */
    public long getSourceObjectID(
    ) {
        return this._sourceObjectID;
    }

    /**
     * Sets the value of field 'sourceObjectID'.
     *
     * @param sourceObjectID the value of field 'sourceObjectID'.
     */
    public void setSourceObjectID(
            final long sourceObjectID) {
        // Stores the long and marks it present, with no link to objectID or associateObjectID.
        this._sourceObjectID = sourceObjectID;
        this._has_sourceObjectID = true;
    }

    /**
     */
    public void deleteSourceSectionID(
    ) {
        this._has_sourceSectionID= false;
    }

    /**
     * Method hasSourceSectionID.
     *
     * @return true if at least one SourceSectionID has been added
     */
    public boolean hasSourceSectionID(
    ) {
        // True only after setSourceSectionID and before deleteSourceSectionID.
        return this._has_sourceSectionID;
    }

    /**
     * Returns the value of field 'sourceSectionID'.
     *
     * @return the value of field 'SourceSectionID'.
     */
    public long getSourceSectionID(
    ) {
        return this._sourceSectionID;
    }

    /**
     * Sets the value of field 'sourceSectionID'.
     *
     * @param sourceSectionID the value of field 'sourceSectionID'.
     */
    public void setSourceSectionID(
            final long sourceSectionID) {
        this._sourceSectionID = sourceSectionID;
        this._has_sourceSectionID = true;
    }

    /**
     */
    public void deleteStyleFlags(
    ) {
        // Clears presence only; the flag word keeps its bits.
        this._has_styleFlags= false;
    }

    /**
     * Method hasStyleFlags.
     *
     * @return true if at least one StyleFlags has been added
     */
    public boolean hasStyleFlags(
    ) {
        return this._has_styleFlags;
    }

    /**
     * Returns the value of field 'styleFlags'.
     *
     * @return the value of field 'StyleFlags'.
     */
    public long getStyleFlags(
    ) {
        return this._styleFlags;
    }

    /**
     * Sets the value of field 'styleFlags'.
     *
     * @param styleFlags the value of field 'styleFlags'.
     */
    public void setStyleFlags(
            final long styleFlags) {
        // The whole long is replaced, and there are no per-bit setters, so callers combine bits
        // themselves before calling.
        this._styleFlags = styleFlags;
        this._has_styleFlags = true;
    }

    /**
     */
    public void deleteTextID(
    ) {
        // Clears presence for textID only; columnHeaderTextID is a separate field with its own
        // flag.
        this._has_textID= false;
    }

    /**
     * Method hasTextID.
     *
     * @return true if at least one TextID has been added
     */
    public boolean hasTextID(
    ) {
        return this._has_textID;
    }

    /**
     * Returns the value of field 'textID'.
     *
     * @return the value of field 'TextID'.
     */
    public long getTextID(
    ) {
        return this._textID;
    }

    /**
     * Sets the value of field 'textID'.
     *
     * @param textID the value of field 'textID'.
     */
    public void setTextID(
            final long textID) {
        // Example: setTextID(7) makes hasTextID true and getTextID 7 until another set or a
        // delete.
        this._textID = textID;
        this._has_textID = true;
    }

    /**
     * Returns the value of field 'dataType'.
     *
     * @return the value of field 'DataType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getDataType(
    ) {
        // Reference field with no presence flag: null means the data type was never set or was
        // cleared with setDataType(null).
        return this._dataType;
    }

    /**
     * Sets the value of field 'dataType'.
     *
     * @param dataType the value of field 'dataType'.
     */
    public void setDataType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT dataType) {
        // Stores the given EVDT as is, and null is accepted.
        this._dataType = dataType;
    }

    /**
     * Returns the value of field 'dbref'.
     *
     * @return the value of field 'Dbref'.
     */
    public Dbref getDbref(
    ) {
        // Returns the same Dbref instance that was set, so changes made through it affect this
        // object.
        return this._dbref;
    }

    /**
     * Sets the value of field 'dbref'.
     *
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(
            final Dbref dbref) {
        // Null removes the Dbref; no other field depends on it here.
        this._dbref = dbref;
    }

    /**
     * Returns the value of field 'editCode'.
     *
     * @return the value of field 'EditCode'.
     */
    public String getEditCode(
    ) {
        // Returns the single-space default from the constructor until setEditCode is called; it is
        // null only after setEditCode(null).
        return this._editCode;
    }

    /**
     * Sets the value of field 'editCode'.
     *
     * @param editCode the value of field 'editCode'.
     */
    public void setEditCode(
            final String editCode) {
        // No content check is made; any string, including null, is stored as given.
        this._editCode = editCode;
    }

    /**
     */
    public void deleteHeight(
    ) {
        // Height, width and the two coordinates each keep their own flag, so deleting one leaves
        // the others present.
        this._has_height= false;
    }

    /**
     * Method hasHeight.
     *
     * @return true if at least one Height has been added
     */
    public boolean hasHeight(
    ) {
        // False on a new object even though getHeight already returns 0.
        return this._has_height;
    }

    /**
     * Returns the value of field 'height'.
     *
     * @return the value of field 'Height'.
     */
    public int getHeight(
    ) {
        return this._height;
    }

    /**
     * Sets the value of field 'height'.
     *
     * @param height the value of field 'height'.
     */
    public void setHeight(
            final int height) {
        // setHeight(-5) is accepted: the int is stored and flagged without any range check.
        this._height = height;
        this._has_height = true;
    }

    /**
     * Returns the value of field 'jdeLogFont'.
     *
     * @return the value of field 'JdeLogFont'.
     */
    public JdeLogFont getJdeLogFont(
    ) {
        // Null when no font has been set; there is no hasJdeLogFont.
        return this._jdeLogFont;
    }

    /**
     * Sets the value of field 'jdeLogFont'.
     *
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(
            final JdeLogFont jdeLogFont) {
        this._jdeLogFont = jdeLogFont;
    }

    /**
     * Returns the value of field 'justify'.
     *
     * @return the value of field 'Justify'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify getJustify(
    ) {
        // RIGHT from construction; it becomes null only if setJustify(null) is called.
        return this._justify;
    }

    /**
     * Sets the value of field 'justify'.
     *
     * @param justify the value of field 'justify'.
     */
    public void setJustify(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify justify) {
        // Replacing the default is the only way to get another justification, and with no presence
        // flag, null stands for absent.
        this._justify = justify;
    }

    /**
     */
    public void deleteLeftCoordinate(
    ) {
        // Removes presence of the left coordinate while keeping its number.
        this._has_leftCoordinate= false;
    }

    /**
     * Method hasLeftCoordinate.
     *
     * @return true if at least one LeftCoordinate has been added
     */
    public boolean hasLeftCoordinate(
    ) {
        return this._has_leftCoordinate;
    }

    /**
     * Returns the value of field 'leftCoordinate'.
     *
     * @return the value of field 'LeftCoordinate'.
     */
    public int getLeftCoordinate(
    ) {
        return this._leftCoordinate;
    }

    /**
     * Sets the value of field 'leftCoordinate'.
     *
     * @param leftCoordinate the value of field 'leftCoordinate'.
     */
    public void setLeftCoordinate(
            final int leftCoordinate) {
        // Coordinates are plain ints with no bounds. Example: setLeftCoordinate(120) makes
        // getLeftCoordinate return 120 and hasLeftCoordinate true.
        this._leftCoordinate = leftCoordinate;
        this._has_leftCoordinate = true;
    }

    /**
     */
    public void deleteObjectID(
    ) {
        // objectID follows the same delete rule as the other fields: its value survives deletion.
        this._has_objectID= false;
    }

    /**
     * Method hasObjectID.
     *
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID(
    ) {
        return this._has_objectID;
    }

    /**
     * Returns the value of field 'objectID'.
     *
     * @return the value of field 'ObjectID'.
     */
    public long getObjectID(
    ) {
        return this._objectID;
    }

    /**
     * Sets the value of field 'objectID'.
     *
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(
            final long objectID) {
        // Example: a fresh object reports hasObjectID false and getObjectID 0, and after
        // setObjectID(0) it reports true and 0.
        this._objectID = objectID;
        this._has_objectID = true;
    }

    /**
     * Returns the value of field 'objectType'.
     *
     * @return the value of field 'ObjectType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAObjectObjectTypeType getObjectType(
    ) {
        // Null until setObjectType is called; unlike justify and editCode, no object type is
        // preset.
        return this._objectType;
    }

    /**
     * Sets the value of field 'objectType'.
     *
     * @param objectType the value of field 'objectType'.
     */
    public void setObjectType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAObjectObjectTypeType objectType) {
        this._objectType = objectType;
    }

    /**
     */
    public void deletePropertyFlags(
    ) {
        // propertyFlags and styleFlags are independent longs with independent presence, so
        // clearing one leaves the other.
        this._has_propertyFlags= false;
    }

    /**
     * Method hasPropertyFlags.
     *
     * @return true if at least one PropertyFlags has been added
     */
    public boolean hasPropertyFlags(
    ) {
        // True only while a property flag word is recorded.
        return this._has_propertyFlags;
    }

    /**
     * Returns the value of field 'propertyFlags'.
     *
     * @return the value of field 'PropertyFlags'.
     */
    public long getPropertyFlags(
    ) {
        return this._propertyFlags;
    }

    /**
     * Sets the value of field 'propertyFlags'.
     *
     * @param propertyFlags the value of field 'propertyFlags'.
     */
    public void setPropertyFlags(
            final long propertyFlags) {
        // The full long replaces any earlier flags and marks them present.
        this._propertyFlags = propertyFlags;
        this._has_propertyFlags = true;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // sectionID is distinct from sourceSectionID, and each has its own flag.
        this._has_sectionID= false;
    }

    /**
     * Method hasSectionID.
     *
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID(
    ) {
        return this._has_sectionID;
    }

    /**
     * Returns the value of field 'sectionID'.
     *
     * @return the value of field 'SectionID'.
     */
    public long getSectionID(
    ) {
        return this._sectionID;
    }

    /**
     * Sets the value of field 'sectionID'.
     *
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(
            final long sectionID) {
        this._sectionID = sectionID;
        this._has_sectionID = true;
    }

    /**
     */
    public void deleteSequenceID(
    ) {
        // Clears sequenceID presence only; objectSequence is unaffected.
        this._has_sequenceID= false;
    }

    /**
     * Method hasSequenceID.
     *
     * @return true if at least one SequenceID has been added
     */
    public boolean hasSequenceID(
    ) {
        return this._has_sequenceID;
    }

    /**
     * Returns the value of field 'sequenceID'.
     *
     * @return the value of field 'SequenceID'.
     */
    public long getSequenceID(
    ) {
        return this._sequenceID;
    }

    /**
     * Sets the value of field 'sequenceID'.
     *
     * @param sequenceID the value of field 'sequenceID'.
     */
    public void setSequenceID(
            final long sequenceID) {
        // Any long is stored and flagged; duplicates across objects are not detected here.
        this._sequenceID = sequenceID;
        this._has_sequenceID = true;
    }

    /**
     */
    public void deleteTopCoordinate(
    ) {
        this._has_topCoordinate= false;
    }

    /**
     * Method hasTopCoordinate.
     *
     * @return true if at least one TopCoordinate has been added
     */
    public boolean hasTopCoordinate(
    ) {
        // Reports whether a top coordinate was set; getTopCoordinate alone cannot tell an unset 0
        // from a set 0.
        return this._has_topCoordinate;
    }

    /**
     * Returns the value of field 'topCoordinate'.
     *
     * @return the value of field 'TopCoordinate'.
     */
    public int getTopCoordinate(
    ) {
        return this._topCoordinate;
    }

    /**
     * Sets the value of field 'topCoordinate'.
     *
     * @param topCoordinate the value of field 'topCoordinate'.
     */
    public void setTopCoordinate(
            final int topCoordinate) {
        // Together with leftCoordinate this gives the position, and neither setter touches the
        // other.
        this._topCoordinate = topCoordinate;
        this._has_topCoordinate = true;
    }

    /**
     * Returns the value of field 'totalType'.
     *
     * @return the value of field 'TotalType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType getTotalType(
    ) {
        // Null unless set; no default total type is assigned.
        return this._totalType;
    }

    /**
     * Sets the value of field 'totalType'.
     *
     * @param totalType the value of field 'totalType'.
     */
    public void setTotalType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType totalType) {
        this._totalType = totalType;
    }

    /**
     */
    public void deleteWidth(
    ) {
        // Width presence is cleared independently of height.
        this._has_width= false;
    }

    /**
     * Method hasWidth.
     *
     * @return true if at least one Width has been added
     */
    public boolean hasWidth(
    ) {
        // True only between setWidth and deleteWidth.
        return this._has_width;
    }

    /**
     * Returns the value of field 'width'.
     *
     * @return the value of field 'Width'.
     */
    public int getWidth(
    ) {
        return this._width;
    }

    /**
     * Sets the value of field 'width'.
     *
     * @param width the value of field 'width'.
     */
    public void setWidth(
            final int width) {
        // Any int width is stored and flagged present.
        this._width = width;
        this._has_width = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException is turned into false; a RuntimeException raised during
        // validation would still reach the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     *
     *
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's static Marshaller serialises this object to the Writer as XML and may fail with
        // the declared MarshalException or ValidationException.
        Marshaller.marshal(this, out);
    }

    /**
     *
     *
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same marshalling, but the output goes to the SAX ContentHandler as events; this overload
        // also declares IOException.
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled RDAObject
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds an instance of the class passed in and returns it as Object; passing
        // RDAObject.class is what makes the cast valid.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject.class, reader);
    }

    /**
     *
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made for each call and not kept in a field; problems are reported by
        // the ValidationException it throws.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
