/*
 * Carries the settings of one column as a Castor-bound bean: many primitive numeric and boolean
 * settings, each paired with a _has_ flag, plus Dbref, DdOverrides, a form name and a
 * SortOrderType held as plain references. The flags let an explicit 0 or false be told apart from
 * a setting that was never present: setX raises the flag, deleteX lowers it, and hasX reports it.
 * Instances are filled by the setters or by the static unmarshal, written back with marshal, and
 * checked against the current state with validate or isValid through the Castor Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDAColumn.
 */
@SuppressWarnings("serial")
public class FDAColumn implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _cgStyle.
     */
    private long _cgStyle;

    /**
     * Keeps track of whether primitive field _cgStyle has been set already.
     */
    private boolean _has_cgStyle;

    /**
     * Field _columnTitleId.
     */
    private long _columnTitleId;

    /**
     * Keeps track of whether primitive field _columnTitleId has been set already.
     */
    private boolean _has_columnTitleId;

    /**
     * Field _displayStyle.
     */
    private int _displayStyle;

    /**
     * Keeps track of whether primitive field _displayStyle has been set already.
     */
    private boolean _has_displayStyle;

    /**
     * Field _flags.
     */
    private long _flags;

    /**
     * Keeps track of whether primitive field _flags has been set already.
     */
    private boolean _has_flags;

    /**
     * Field _inputCapable.
     */
    private boolean _inputCapable;

    /**
     * Keeps track of whether primitive field _inputCapable has been set already.
     */
    private boolean _has_inputCapable;

    /**
     * Field _moreFlags.
     */
    private long _moreFlags;

    /**
     * Keeps track of whether primitive field _moreFlags has been set already.
     */
    private boolean _has_moreFlags;

    /**
     * Field _objectAssocDesc.
     */
    private long _objectAssocDesc;

    /**
     * Keeps track of whether primitive field _objectAssocDesc has been set already.
     */
    private boolean _has_objectAssocDesc;

    /**
     * Field _overrideText.
     */
    private boolean _overrideText;

    /**
     * Keeps track of whether primitive field _overrideText has been set already.
     */
    private boolean _has_overrideText;

    /**
     * Field _sortSequence.
     */
    private int _sortSequence;

    /**
     * Keeps track of whether primitive field _sortSequence has been set already.
     */
    private boolean _has_sortSequence;

    /**
     * Field _valueText.
     */
    private long _valueText;

    /**
     * Keeps track of whether primitive field _valueText has been set already.
     */
    private boolean _has_valueText;

    /**
     * Field _visible.
     */
    private boolean _visible;

    /**
     * Keeps track of whether primitive field _visible has been set already.
     */
    private boolean _has_visible;

    /**
     * Field _windowStyle.
     */
    private long _windowStyle;

    /**
     * Keeps track of whether primitive field _windowStyle has been set already.
     */
    private boolean _has_windowStyle;

    /**
     * Field _dbref.
     */
    private Dbref _dbref;

    /**
     * Field _ddOverrides.
     */
    private DdOverrides _ddOverrides;

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _gridID.
     */
    private long _gridID;

    /**
     * Keeps track of whether primitive field _gridID has been set already.
     */
    private boolean _has_gridID;

    /**
     * Field _numberOfTextChar.
     */
    private short _numberOfTextChar;

    /**
     * Keeps track of whether primitive field _numberOfTextChar has been set already.
     */
    private boolean _has_numberOfTextChar;

    /**
     * Field _objectID.
     */
    private long _objectID;

    /**
     * Keeps track of whether primitive field _objectID has been set already.
     */
    private boolean _has_objectID;

    /**
     * Field _sequenceNumber.
     */
    private long _sequenceNumber;

    /**
     * Keeps track of whether primitive field _sequenceNumber has been set already.
     */
    private boolean _has_sequenceNumber;

    /**
     * Field _sortOrder.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType _sortOrder;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAColumn() {
        // Every primitive starts at 0 or false with its flag false, and every reference starts
        // null, so a new column reports no setting as present.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteCgStyle(
    ) {
        // Lowers the flag but leaves _cgStyle untouched; getCgStyle keeps returning the old
        // number, so callers must check hasCgStyle before trusting it.
        this._has_cgStyle= false;
    }

    /**
     * Method hasCgStyle.
     *
     * @return true if at least one CgStyle has been added
     */
    public boolean hasCgStyle(
    ) {
        // True from the first setCgStyle until the next deleteCgStyle; setting the same value
        // twice keeps it true.
        return this._has_cgStyle;
    }

    /**
     * Returns the value of field 'cgStyle'.
     *
     * @return the value of field 'CgStyle'.
     */
    public long getCgStyle(
    ) {
        return this._cgStyle;
    }

    /**
     * Sets the value of field 'cgStyle'.
     *
     * @param cgStyle the value of field 'cgStyle'.
     */
    public void setCgStyle(
            final long cgStyle) {
        // A value of 0 is stored like any other; the flag set on the next line is what marks it as
        // present.
        this._cgStyle = cgStyle;
        this._has_cgStyle = true;
    }

    /**
     */
    public void deleteColumnTitleId(
    ) {
        // Same pattern as deleteCgStyle: only the flag drops, the stored id stays.
        this._has_columnTitleId= false;
    }

    /**
     * Method hasColumnTitleId.
     *
     * @return true if at least one ColumnTitleId has been added
     */
    public boolean hasColumnTitleId(
    ) {
        return this._has_columnTitleId;
    }

    /**
     * Returns the value of field 'columnTitleId'.
     *
     * @return the value of field 'ColumnTitleId'.
     */
    public long getColumnTitleId(
    ) {
        // Returns the stored long whether or not hasColumnTitleId is true; after
        // deleteColumnTitleId it still yields the last value set, or 0 if none ever was.
        return this._columnTitleId;
    }

    /**
     * Sets the value of field 'columnTitleId'.
     *
     * @param columnTitleId the value of field 'columnTitleId'.
     */
    public void setColumnTitleId(
            final long columnTitleId) {
        this._columnTitleId = columnTitleId;
        // Value and flag are always written together, so a later hasColumnTitleId is true even
        // when the id passed was 0.
        this._has_columnTitleId = true;
    }

    /**
     */
    public void deleteDisplayStyle(
    ) {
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
    public int getDisplayStyle(
    ) {
        // This setting is an int rather than a long, so values above 2147483647 can't be held; a
        // long from elsewhere must be narrowed by the caller first.
        return this._displayStyle;
    }

    /**
     * Sets the value of field 'displayStyle'.
     *
     * @param displayStyle the value of field 'displayStyle'.
     */
    public void setDisplayStyle(
            final int displayStyle) {
        this._displayStyle = displayStyle;
        this._has_displayStyle = true;
    }

    /**
     */
    public void deleteFlags(
    ) {
        // Only the presence flag is cleared; the stored bits in _flags remain.
        this._has_flags= false;
    }

    /**
     * Method hasFlags.
     *
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags(
    ) {
        return this._has_flags;
    }

    /**
     * Returns the value of field 'flags'.
     *
     * @return the value of field 'Flags'.
     */
    public long getFlags(
    ) {
        // The full 64-bit value is returned as stored; no bits are masked or interpreted here.
        return this._flags;
    }

    /**
     * Sets the value of field 'flags'.
     *
     * @param flags the value of field 'flags'.
     */
    public void setFlags(
            final long flags) {
        this._flags = flags;
        // After setFlags(0) the flag is true, so an empty set of bits still counts as present.
        this._has_flags = true;
    }

    /**
     */
    public void deleteInputCapable(
    ) {
        this._has_inputCapable= false;
    }

    /**
     * Method hasInputCapable.
     *
     * @return true if at least one InputCapable has been added
     */
    public boolean hasInputCapable(
    ) {
        return this._has_inputCapable;
    }

    /**
     * Returns the value of field 'inputCapable'.
     *
     * @return the value of field 'InputCapable'.
     */
    public boolean getInputCapable(
    ) {
        // Reads the same field as isInputCapable, so the two accessors always agree.
        return this._inputCapable;
    }

    /**
     * Returns the value of field 'inputCapable'.
     *
     * @return the value of field 'InputCapable'.
     */
    public boolean isInputCapable(
    ) {
        // After deleteInputCapable this still returns the last value set, not false; only
        // hasInputCapable shows the deletion.
        return this._inputCapable;
    }

    /**
     * Sets the value of field 'inputCapable'.
     *
     * @param inputCapable the value of field 'inputCapable'.
     */
    public void setInputCapable(
            final boolean inputCapable) {
        // setInputCapable(false) still marks the setting present; false and never-set are told
        // apart only through hasInputCapable.
        this._inputCapable = inputCapable;
        this._has_inputCapable = true;
    }

    /**
     */
    public void deleteMoreFlags(
    ) {
        // Clears the presence of _moreFlags independently of _flags; each flag field has its own
        // marker.
        this._has_moreFlags= false;
    }

    /**
     * Method hasMoreFlags.
     *
     * @return true if at least one MoreFlags has been added
     */
    public boolean hasMoreFlags(
    ) {
        return this._has_moreFlags;
    }

    /**
     * Returns the value of field 'moreFlags'.
     *
     * @return the value of field 'MoreFlags'.
     */
    public long getMoreFlags(
    ) {
        return this._moreFlags;
    }

    /**
     * Sets the value of field 'moreFlags'.
     *
     * @param moreFlags the value of field 'moreFlags'.
     */
    public void setMoreFlags(
            final long moreFlags) {
        // Stored separately from _flags, with no combining of the two values.
        this._moreFlags = moreFlags;
        this._has_moreFlags = true;
    }

    /**
     */
    public void deleteObjectAssocDesc(
    ) {
        this._has_objectAssocDesc= false;
    }

    /**
     * Method hasObjectAssocDesc.
     *
     * @return true if at least one ObjectAssocDesc has been added
     */
    public boolean hasObjectAssocDesc(
    ) {
        // Reports only whether setObjectAssocDesc ran since the last deleteObjectAssocDesc, not
        // whether the value is nonzero.
        return this._has_objectAssocDesc;
    }

    /**
     * Returns the value of field 'objectAssocDesc'.
     *
     * @return the value of field 'ObjectAssocDesc'.
     */
    public long getObjectAssocDesc(
    ) {
        return this._objectAssocDesc;
    }

    /**
     * Sets the value of field 'objectAssocDesc'.
     *
     * @param objectAssocDesc the value of field 'objectAssocDesc'.
     */
    public void setObjectAssocDesc(
            final long objectAssocDesc) {
        this._objectAssocDesc = objectAssocDesc;
        this._has_objectAssocDesc = true;
    }

    /**
     */
    public void deleteOverrideText(
    ) {
        // Example: setOverrideText(true) then this call leaves getOverrideText true but
        // hasOverrideText false.
        this._has_overrideText= false;
    }

    /**
     * Method hasOverrideText.
     *
     * @return true if at least one OverrideText has been added
     */
    public boolean hasOverrideText(
    ) {
        return this._has_overrideText;
    }

    /**
     * Returns the value of field 'overrideText'.
     *
     * @return the value of field 'OverrideText'.
     */
    public boolean getOverrideText(
    ) {
        return this._overrideText;
    }

    /**
     * Returns the value of field 'overrideText'.
     *
     * @return the value of field 'OverrideText'.
     */
    public boolean isOverrideText(
    ) {
        return this._overrideText;
    }

    /**
     * Sets the value of field 'overrideText'.
     *
     * @param overrideText the value of field 'overrideText'.
     */
    public void setOverrideText(
            final boolean overrideText) {
        // Sets the flag too, so a later isOverrideText and hasOverrideText both describe the new
        // state.
        this._overrideText = overrideText;
        this._has_overrideText = true;
    }

    /**
     */
    public void deleteSortSequence(
    ) {
        this._has_sortSequence= false;
    }

    /**
     * Method hasSortSequence.
     *
     * @return true if at least one SortSequence has been added
     */
    public boolean hasSortSequence(
    ) {
        return this._has_sortSequence;
    }

    /**
     * Returns the value of field 'sortSequence'.
     *
     * @return the value of field 'SortSequence'.
     */
    public int getSortSequence(
    ) {
        // Returns 0 both for an explicit sortSequence of 0 and for one never set; hasSortSequence
        // separates the two.
        return this._sortSequence;
    }

    /**
     * Sets the value of field 'sortSequence'.
     *
     * @param sortSequence the value of field 'sortSequence'.
     */
    public void setSortSequence(
            final int sortSequence) {
        this._sortSequence = sortSequence;
        this._has_sortSequence = true;
    }

    /**
     */
    public void deleteValueText(
    ) {
        // Drops presence only; _valueText keeps its number.
        this._has_valueText= false;
    }

    /**
     * Method hasValueText.
     *
     * @return true if at least one ValueText has been added
     */
    public boolean hasValueText(
    ) {
        return this._has_valueText;
    }

    /**
     * Returns the value of field 'valueText'.
     *
     * @return the value of field 'ValueText'.
     */
    public long getValueText(
    ) {
        return this._valueText;
    }

    /**
     * Sets the value of field 'valueText'.
     *
     * @param valueText the value of field 'valueText'.
     */
    public void setValueText(
            final long valueText) {
        // Any long is accepted, including negative values; no range check happens before validate.
        this._valueText = valueText;
        this._has_valueText = true;
    }

    /**
     */
    public void deleteVisible(
    ) {
        this._has_visible= false;
    }

    /**
     * Method hasVisible.
     *
     * @return true if at least one Visible has been added
     */
    public boolean hasVisible(
    ) {
        return this._has_visible;
    }

    /**
     * Returns the value of field 'visible'.
     *
     * @return the value of field 'Visible'.
     */
    public boolean getVisible(
    ) {
        // Reads the same field as isVisible; both return false on a new column because the boolean
        // default is false.
        return this._visible;
    }

    /**
     * Returns the value of field 'visible'.
     *
     * @return the value of field 'Visible'.
     */
    public boolean isVisible(
    ) {
        return this._visible;
    }

    /**
     * Sets the value of field 'visible'.
     *
     * @param visible the value of field 'visible'.
     */
    public void setVisible(
            final boolean visible) {
        // Calling setVisible after deleteVisible raises the flag again, whatever value is passed.
        this._visible = visible;
        this._has_visible = true;
    }

    /**
     */
    public void deleteWindowStyle(
    ) {
        this._has_windowStyle= false;
    }

    /**
     * Method hasWindowStyle.
     *
     * @return true if at least one WindowStyle has been added
     */
    public boolean hasWindowStyle(
    ) {
        return this._has_windowStyle;
    }

    /**
     * Returns the value of field 'windowStyle'.
     *
     * @return the value of field 'WindowStyle'.
     */
    public long getWindowStyle(
    ) {
        return this._windowStyle;
    }

    /**
     * Sets the value of field 'windowStyle'.
     *
     * @param windowStyle the value of field 'windowStyle'.
     */
    public void setWindowStyle(
            final long windowStyle) {
        this._windowStyle = windowStyle;
        this._has_windowStyle = true;
    }

    /**
     * Returns the value of field 'dbref'.
     *
     * @return the value of field 'Dbref'.
     */
    public Dbref getDbref(
    ) {
        // Returns the held Dbref itself, so changes a caller makes to it show up in this column.
        return this._dbref;
    }

    /**
     * Sets the value of field 'dbref'.
     *
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(
            final Dbref dbref) {
        // Keeps the caller's reference without copying; null means the column has no Dbref, and
        // there is no separate flag.
        this._dbref = dbref;
    }

    /**
     * Returns the value of field 'ddOverrides'.
     *
     * @return the value of field 'DdOverrides'.
     */
    public DdOverrides getDdOverrides(
    ) {
        // Null until setDdOverrides is called; callers must check for null before use.
        return this._ddOverrides;
    }

    /**
     * Sets the value of field 'ddOverrides'.
     *
     * @param ddOverrides the value of field 'ddOverrides'.
     */
    public void setDdOverrides(
            final DdOverrides ddOverrides) {
        // The reference is shared with the caller, so later changes through it are visible here.
        this._ddOverrides = ddOverrides;
    }

    /**
     * Returns the value of field 'formName'.
     *
     * @return the value of field 'FormName'.
     */
    public String getFormName(
    ) {
        return this._formName;
    }

    /**
     * Sets the value of field 'formName'.
     *
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        // Stored as given; null and an empty string are both accepted and kept distinct.
        this._formName = formName;
    }

    /**
     */
    public void deleteGridID(
    ) {
        // Clears presence of the grid id while leaving the stored long as it was.
        this._has_gridID= false;
    }

    /**
     * Method hasGridID.
     *
     * @return true if at least one GridID has been added
     */
    public boolean hasGridID(
    ) {
        return this._has_gridID;
    }

    /**
     * Returns the value of field 'gridID'.
     *
     * @return the value of field 'GridID'.
     */
    public long getGridID(
    ) {
        return this._gridID;
    }

    /**
     * Sets the value of field 'gridID'.
     *
     * @param gridID the value of field 'gridID'.
     */
    public void setGridID(
            final long gridID) {
        // Setting the flag with the value keeps hasGridID true until deleteGridID is called.
        this._gridID = gridID;
        this._has_gridID = true;
    }

    /**
     */
    public void deleteNumberOfTextChar(
    ) {
        this._has_numberOfTextChar= false;
    }

    /**
     * Method hasNumberOfTextChar.
     *
     * @return true if at least one NumberOfTextChar has been added
     */
    public boolean hasNumberOfTextChar(
    ) {
        return this._has_numberOfTextChar;
    }

    /**
     * Returns the value of field 'numberOfTextChar'.
     *
     * @return the value of field 'NumberOfTextChar'.
     */
    public short getNumberOfTextChar(
    ) {
        // Held as a short, so the range is -32768 to 32767.
        return this._numberOfTextChar;
    }

    /**
     * Sets the value of field 'numberOfTextChar'.
     *
     * @param numberOfTextChar the value of field 'numberOfTextChar'.
     */
    public void setNumberOfTextChar(
            final short numberOfTextChar) {
        // Callers holding an int must cast; (short) 40000 arrives as -25536 because only the low
        // 16 bits are kept.
        this._numberOfTextChar = numberOfTextChar;
        this._has_numberOfTextChar = true;
    }

    /**
     */
    public void deleteObjectID(
    ) {
        this._has_objectID= false;
    }

    /**
     * Method hasObjectID.
     *
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID(
    ) {
        // A column with object id 0 set explicitly returns true here, while a new column returns
        // false.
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
        // Both the id and its presence flag are set in one call, so the pair stays consistent.
        this._objectID = objectID;
        this._has_objectID = true;
    }

    /**
     */
    public void deleteSequenceNumber(
    ) {
        this._has_sequenceNumber= false;
    }

    /**
     * Method hasSequenceNumber.
     *
     * @return true if at least one SequenceNumber has been added
     */
    public boolean hasSequenceNumber(
    ) {
        // Reports presence only; getSequenceNumber returns a number even when this is false.
        return this._has_sequenceNumber;
    }

    /**
     * Returns the value of field 'sequenceNumber'.
     *
     * @return the value of field 'SequenceNumber'.
     */
    public long getSequenceNumber(
    ) {
        return this._sequenceNumber;
    }

    /**
     * Sets the value of field 'sequenceNumber'.
     *
     * @param sequenceNumber the value of field 'sequenceNumber'.
     */
    public void setSequenceNumber(
            final long sequenceNumber) {
        // Any long is stored; ordering or uniqueness across columns is not checked here.
        this._sequenceNumber = sequenceNumber;
        this._has_sequenceNumber = true;
    }

    /**
     * Returns the value of field 'sortOrder'.
     *
     * @return the value of field 'SortOrder'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType getSortOrder(
    ) {
        // Null until setSortOrder is called; no default order is substituted.
        return this._sortOrder;
    }

    /**
     * Sets the value of field 'sortOrder'.
     *
     * @param sortOrder the value of field 'sortOrder'.
     */
    public void setSortOrder(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder) {
        // Passing null removes the sort order, since object fields carry no presence flag.
        this._sortOrder = sortOrder;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException from validate becomes false and its details are lost; use
            // validate to see the reason.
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
        // The static Castor Marshaller writes the current field values as XML to the writer,
        // presence flags included in deciding what appears.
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
        // Same content as the Writer form, delivered as SAX events to the handler.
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
     * @return the unmarshaled FDAColumn
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a fresh FDAColumn from the XML; the cast is needed because
        // Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // The Validator inspects the whole object graph reachable from this column, so a bad Dbref
        // or DdOverrides also makes it fail.
        validator.validate(this);
    }

}
