/*
 * Holds the attributes of one report section as a plain bean that converts to and from XML through
 * Castor. The attributes are ids, coordinates, sizes, flag words, a font, three enumerated
 * settings and a view name. Each primitive attribute is paired with a boolean presence flag,
 * because an int or long cannot be null: a setter stores the value and raises the flag, a delete
 * method lowers only the flag, and a has method reports it. This is how "set to 0" is told apart
 * from "never set". The reference-typed attributes have no flag and use null for absent, except
 * printZeroRows and revSign, which start at the "NO" and "NONE" values. Instances are written with
 * the static Castor Marshaller, read back with the static Unmarshaller, and checked with a fresh
 * Castor Validator on each validate call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDASection.
 */
@SuppressWarnings("serial")
public class RDASection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _levelOfDetail.
     */
    private int _levelOfDetail;

    /**
     * Keeps track of whether primitive field _levelOfDetail has been set already.
     */
    private boolean _has_levelOfDetail;

    /**
     * Field _maxColumnHeaderLines.
     */
    private short _maxColumnHeaderLines;

    /**
     * Keeps track of whether primitive field _maxColumnHeaderLines has been set already.
     */
    private boolean _has_maxColumnHeaderLines;

    /**
     * Field _nextObjectID.
     */
    private long _nextObjectID;

    /**
     * Keeps track of whether primitive field _nextObjectID has been set already.
     */
    private boolean _has_nextObjectID;

    /**
     * Field _numOfRowItems.
     */
    private short _numOfRowItems;

    /**
     * Keeps track of whether primitive field _numOfRowItems has been set already.
     */
    private boolean _has_numOfRowItems;

    /**
     * Field _parentSectionID.
     */
    private long _parentSectionID;

    /**
     * Keeps track of whether primitive field _parentSectionID has been set already.
     */
    private boolean _has_parentSectionID;

    /**
     * Field _pointSize.
     */
    private int _pointSize;

    /**
     * Keeps track of whether primitive field _pointSize has been set already.
     */
    private boolean _has_pointSize;

    /**
     * Field _propertyFlags.
     */
    private long _propertyFlags;

    /**
     * Keeps track of whether primitive field _propertyFlags has been set already.
     */
    private boolean _has_propertyFlags;

    /**
     * Field _RGBColorRef.
     */
    private long _RGBColorRef;

    /**
     * Keeps track of whether primitive field _RGBColorRef has been set already.
     */
    private boolean _has_RGBColorRef;

    /**
     * Field _rowDescColObjectID.
     */
    private long _rowDescColObjectID;

    /**
     * Keeps track of whether primitive field _rowDescColObjectID has been set already.
     */
    private boolean _has_rowDescColObjectID;

    /**
     * Field _scaleFactor.
     */
    private long _scaleFactor;

    /**
     * Keeps track of whether primitive field _scaleFactor has been set already.
     */
    private boolean _has_scaleFactor;

    /**
     * Field _spaceStyleFlag.
     */
    private short _spaceStyleFlag;

    /**
     * Keeps track of whether primitive field _spaceStyleFlag has been set already.
     */
    private boolean _has_spaceStyleFlag;

    /**
     * Field _styleFlags.
     */
    private long _styleFlags;

    /**
     * Keeps track of whether primitive field _styleFlags has been set already.
     */
    private boolean _has_styleFlags;

    /**
     * Field _tabularPropertyFlags.
     */
    private long _tabularPropertyFlags;

    /**
     * Keeps track of whether primitive field _tabularPropertyFlags has been set already.
     */
    private boolean _has_tabularPropertyFlags;

    /**
     * Field _triggerObjectID.
     */
    private long _triggerObjectID;

    /**
     * Keeps track of whether primitive field _triggerObjectID has been set already.
     */
    private boolean _has_triggerObjectID;

    /**
     * Field _triggerSectionID.
     */
    private long _triggerSectionID;

    /**
     * Keeps track of whether primitive field _triggerSectionID has been set already.
     */
    private boolean _has_triggerSectionID;

    /**
     * Field _wizardTmplD.
     */
    private long _wizardTmplD;

    /**
     * Keeps track of whether primitive field _wizardTmplD has been set already.
     */
    private boolean _has_wizardTmplD;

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
     * Field _printZeroRows.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType _printZeroRows = com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType.fromValue("NO");

    /**
     * Field _revSign.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType _revSign = com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType.fromValue("NONE");

    /**
     * Field _sectionID.
     */
    private long _sectionID;

    /**
     * Keeps track of whether primitive field _sectionID has been set already.
     */
    private boolean _has_sectionID;

    /**
     * Field _sectionType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType _sectionType;

    /**
     * Field _textID.
     */
    private long _textID;

    /**
     * Keeps track of whether primitive field _textID has been set already.
     */
    private boolean _has_textID;

    /**
     * Field _topCoordinate.
     */
    private long _topCoordinate;

    /**
     * Keeps track of whether primitive field _topCoordinate has been set already.
     */
    private boolean _has_topCoordinate;

    /**
     * Field _viewName.
     */
    private String _viewName;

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

    public RDASection() {
        // Only Object's constructor runs here; every presence flag therefore starts false and
        // every primitive starts at zero until a setter is called.
        super();
        // The field initializer has already stored this same default, so this call only matters if
        // setRevSign is overridden, in which case the override sees the default pass through it
        // during construction.
        this.setRevSign(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType.fromValue("NONE"));
        // This runs after the revSign default, but the two calls touch separate fields, so
        // swapping them changes nothing.
        this.setPrintZeroRows(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType.fromValue("NO"));

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteLevelOfDetail(
    ) {
        // Only the flag is lowered; _levelOfDetail keeps its last value. After setLevelOfDetail(5)
        // and then this call, hasLevelOfDetail() is false while getLevelOfDetail() still returns
        // 5.
        this._has_levelOfDetail= false;
    }

    /**
     * Method hasLevelOfDetail.
     *
     * @return true if at least one LevelOfDetail has been added
     */
    public boolean hasLevelOfDetail(
    ) {
        // False on a new object and after deleteLevelOfDetail; true only from a setLevelOfDetail
        // call until the next delete.
        return this._has_levelOfDetail;
    }

    /**
     * Returns the value of field 'levelOfDetail'.
     *
     * @return the value of field 'LevelOfDetail'.
     */
    public int getLevelOfDetail(
    ) {
        // Returns 0 when never set, since that is the int default, so callers must ask
        // hasLevelOfDetail to tell 0 from absent.
        return this._levelOfDetail;
    }

    /**
     * Sets the value of field 'levelOfDetail'.
     *
     * @param levelOfDetail the value of field 'levelOfDetail'.
     */
    public void setLevelOfDetail(
            final int levelOfDetail) {
        // Any int is stored without range checks; negative values are kept as given.
        this._levelOfDetail = levelOfDetail;
        // The value is written before the flag. Neither write is synchronized, so an instance
        // shared between threads needs outside locking.
        this._has_levelOfDetail = true;
    }

    /**
     */
    public void deleteMaxColumnHeaderLines(
    ) {
        // Clears presence only; the short value stays readable through getMaxColumnHeaderLines.
        this._has_maxColumnHeaderLines= false;
    }

    /**
     * Method hasMaxColumnHeaderLines.
     *
     * @return true if at least one MaxColumnHeaderLines has been added
     */
    public boolean hasMaxColumnHeaderLines(
    ) {
        // Tells whether getMaxColumnHeaderLines holds a value that was actually set, rather than
        // the default 0.
        return this._has_maxColumnHeaderLines;
    }

    /**
     * Returns the value of field 'maxColumnHeaderLines'.
     *
     * @return the value of field 'MaxColumnHeaderLines'.
     */
    public short getMaxColumnHeaderLines(
    ) {
        // A short, so the result lies between -32768 and 32767; it widens to int without loss when
        // used in arithmetic.
        return this._maxColumnHeaderLines;
    }

    /**
     * Sets the value of field 'maxColumnHeaderLines'.
     *
     * @param maxColumnHeaderLines the value of field 'maxColumnHeaderLines'.
     */
    public void setMaxColumnHeaderLines(
            final short maxColumnHeaderLines) {
        // The parameter is a short, so a caller holding an int must cast first, and out-of-range
        // values wrap. For example, (short) 40000 stores -25536, because 40000 - 65536 = -25536.
        this._maxColumnHeaderLines = maxColumnHeaderLines;
        // Raised even when the value stored is 0, so a 0 that was set is reported as present.
        this._has_maxColumnHeaderLines = true;
    }

    /**
     */
    public void deleteNextObjectID(
    ) {
        // Leaves _nextObjectID untouched; a later setNextObjectID overwrites it and raises the
        // flag again.
        this._has_nextObjectID= false;
    }

    /**
     * Method hasNextObjectID.
     *
     * @return true if at least one NextObjectID has been added
     */
    public boolean hasNextObjectID(
    ) {
        // Reflects only setNextObjectID and deleteNextObjectID calls; nothing else in the class
        // changes this flag.
        return this._has_nextObjectID;
    }

    /**
     * Returns the value of field 'nextObjectID'.
     *
     * @return the value of field 'NextObjectID'.
     */
    public long getNextObjectID(
    ) {
        // A long, so values beyond the int range are kept intact; it returns 0 when never set.
        return this._nextObjectID;
    }

    /**
     * Sets the value of field 'nextObjectID'.
     *
     * @param nextObjectID the value of field 'nextObjectID'.
     */
    public void setNextObjectID(
            final long nextObjectID) {
        // Stored as given; nothing here increments or allocates ids, so the caller supplies the
        // number.
        this._nextObjectID = nextObjectID;
        // Calling the setter twice is harmless; the second value replaces the first and the flag
        // simply stays true.
        this._has_nextObjectID = true;
    }

    /**
     */
    public void deleteNumOfRowItems(
    ) {
        // Only the flag is cleared; getNumOfRowItems keeps returning the last stored short.
        this._has_numOfRowItems= false;
    }

    /**
     * Method hasNumOfRowItems.
     *
     * @return true if at least one NumOfRowItems has been added
     */
    public boolean hasNumOfRowItems(
    ) {
        // Returns false until setNumOfRowItems has been called at least once since construction or
        // the last delete.
        return this._has_numOfRowItems;
    }

    /**
     * Returns the value of field 'numOfRowItems'.
     *
     * @return the value of field 'NumOfRowItems'.
     */
    public short getNumOfRowItems(
    ) {
        // Not derived from any other field here; it returns exactly what setNumOfRowItems last
        // stored, or 0.
        return this._numOfRowItems;
    }

    /**
     * Sets the value of field 'numOfRowItems'.
     *
     * @param numOfRowItems the value of field 'numOfRowItems'.
     */
    public void setNumOfRowItems(
            final short numOfRowItems) {
        // Like the other short setters, this stores negative values as they come, and int callers
        // must cast with wrap-around.
        this._numOfRowItems = numOfRowItems;
        // Raising the flag is what lets hasNumOfRowItems tell a stored 0 from an unset field.
        this._has_numOfRowItems = true;
    }

    /**
     */
    public void deleteParentSectionID(
    ) {
        // Presence only; the old parent id value survives in _parentSectionID.
        this._has_parentSectionID= false;
    }

    /**
     * Method hasParentSectionID.
     *
     * @return true if at least one ParentSectionID has been added
     */
    public boolean hasParentSectionID(
    ) {
        // Use this before getParentSectionID, because an unset id and an id of 0 read the same.
        return this._has_parentSectionID;
    }

    /**
     * Returns the value of field 'parentSectionID'.
     *
     * @return the value of field 'ParentSectionID'.
     */
    public long getParentSectionID(
    ) {
        // Plain read; no lookup of any parent object happens here.
        return this._parentSectionID;
    }

    /**
     * Sets the value of field 'parentSectionID'.
     *
     * @param parentSectionID the value of field 'parentSectionID'.
     */
    public void setParentSectionID(
            final long parentSectionID) {
        // No check ties this to getSectionID, so a section may be given its own id as parent
        // without complaint.
        this._parentSectionID = parentSectionID;
        // Set after the value, mirroring every other flagged setter in the class.
        this._has_parentSectionID = true;
    }

    /**
     */
    public void deletePointSize(
    ) {
        // Clears presence; _pointSize is not reset to 0.
        this._has_pointSize= false;
    }

    /**
     * Method hasPointSize.
     *
     * @return true if at least one PointSize has been added
     */
    public boolean hasPointSize(
    ) {
        // Presence flag for the int point size, false until setPointSize is called.
        return this._has_pointSize;
    }

    /**
     * Returns the value of field 'pointSize'.
     *
     * @return the value of field 'PointSize'.
     */
    public int getPointSize(
    ) {
        // Returns the stored int unchanged; no unit conversion is applied here.
        return this._pointSize;
    }

    /**
     * Sets the value of field 'pointSize'.
     *
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(
            final int pointSize) {
        // Zero and negative sizes are stored without checks.
        this._pointSize = pointSize;
        this._has_pointSize = true;
    }

    /**
     */
    public void deletePropertyFlags(
    ) {
        // Lowers the flag; the flag bits in _propertyFlags stay in place.
        this._has_propertyFlags= false;
    }

    /**
     * Method hasPropertyFlags.
     *
     * @return true if at least one PropertyFlags has been added
     */
    public boolean hasPropertyFlags(
    ) {
        // False means the flags word was never set, not that all its bits are clear.
        return this._has_propertyFlags;
    }

    /**
     * Returns the value of field 'propertyFlags'.
     *
     * @return the value of field 'PropertyFlags'.
     */
    public long getPropertyFlags(
    ) {
        // The full 64-bit word is returned as is; no bit is read or interpreted in this class.
        return this._propertyFlags;
    }

    /**
     * Sets the value of field 'propertyFlags'.
     *
     * @param propertyFlags the value of field 'propertyFlags'.
     */
    public void setPropertyFlags(
            final long propertyFlags) {
        // Stored whole, with no masking, so a caller changing one bit must read, modify and write
        // the full value.
        this._propertyFlags = propertyFlags;
        this._has_propertyFlags = true;
    }

    /**
     */
    public void deleteRGBColorRef(
    ) {
        // Only the presence flag for _RGBColorRef is cleared.
        this._has_RGBColorRef= false;
    }

    /**
     * Method hasRGBColorRef.
     *
     * @return true if at least one RGBColorRef has been added
     */
    public boolean hasRGBColorRef(
    ) {
        // Distinguishes an RGBColorRef of 0 that was set from one that was never set.
        return this._has_RGBColorRef;
    }

    /**
     * Returns the value of field 'RGBColorRef'.
     *
     * @return the value of field 'RGBColorRef'.
     */
    public long getRGBColorRef(
    ) {
        // Returns the stored long without splitting it into components.
        return this._RGBColorRef;
    }

    /**
     * Sets the value of field 'RGBColorRef'.
     *
     * @param RGBColorRef the value of field 'RGBColorRef'.
     */
    public void setRGBColorRef(
            final long RGBColorRef) {
        // Any long is accepted, including values wider than 32 bits.
        this._RGBColorRef = RGBColorRef;
        this._has_RGBColorRef = true;
    }

    /**
     */
    public void deleteRowDescColObjectID(
    ) {
        // Keeps the stored id; only hasRowDescColObjectID changes.
        this._has_rowDescColObjectID= false;
    }

    /**
     * Method hasRowDescColObjectID.
     *
     * @return true if at least one RowDescColObjectID has been added
     */
    public boolean hasRowDescColObjectID(
    ) {
        // True only after setRowDescColObjectID and before deleteRowDescColObjectID.
        return this._has_rowDescColObjectID;
    }

    /**
     * Returns the value of field 'rowDescColObjectID'.
     *
     * @return the value of field 'RowDescColObjectID'.
     */
    public long getRowDescColObjectID(
    ) {
        // Plain stored long, 0 when never set.
        return this._rowDescColObjectID;
    }

    /**
     * Sets the value of field 'rowDescColObjectID'.
     *
     * @param rowDescColObjectID the value of field 'rowDescColObjectID'.
     */
    public void setRowDescColObjectID(
            final long rowDescColObjectID) {
        // No link is checked between this id and any other id field in the class.
        this._rowDescColObjectID = rowDescColObjectID;
        this._has_rowDescColObjectID = true;
    }

    /**
     */
    public void deleteScaleFactor(
    ) {
        // Presence cleared; the scale value itself stays.
        this._has_scaleFactor= false;
    }

    /**
     * Method hasScaleFactor.
     *
     * @return true if at least one ScaleFactor has been added
     */
    public boolean hasScaleFactor(
    ) {
        // Needed because a scale factor read as 0 may simply be unset.
        return this._has_scaleFactor;
    }

    /**
     * Returns the value of field 'scaleFactor'.
     *
     * @return the value of field 'ScaleFactor'.
     */
    public long getScaleFactor(
    ) {
        // Returned as the raw long; no division or scaling is applied here.
        return this._scaleFactor;
    }

    /**
     * Sets the value of field 'scaleFactor'.
     *
     * @param scaleFactor the value of field 'scaleFactor'.
     */
    public void setScaleFactor(
            final long scaleFactor) {
        // Any long, including 0 or negatives, is accepted unchecked.
        this._scaleFactor = scaleFactor;
        this._has_scaleFactor = true;
    }

    /**
     */
    public void deleteSpaceStyleFlag(
    ) {
        // Drops presence of the short flag value; the bits remain stored.
        this._has_spaceStyleFlag= false;
    }

    /**
     * Method hasSpaceStyleFlag.
     *
     * @return true if at least one SpaceStyleFlag has been added
     */
    public boolean hasSpaceStyleFlag(
    ) {
        // Presence flag for the short _spaceStyleFlag.
        return this._has_spaceStyleFlag;
    }

    /**
     * Returns the value of field 'spaceStyleFlag'.
     *
     * @return the value of field 'SpaceStyleFlag'.
     */
    public short getSpaceStyleFlag(
    ) {
        // A short, so flag bits above bit 15 cannot be held in this field.
        return this._spaceStyleFlag;
    }

    /**
     * Sets the value of field 'spaceStyleFlag'.
     *
     * @param spaceStyleFlag the value of field 'spaceStyleFlag'.
     */
    public void setSpaceStyleFlag(
            final short spaceStyleFlag) {
        // Stored as given; the caller builds the bit pattern.
        this._spaceStyleFlag = spaceStyleFlag;
        this._has_spaceStyleFlag = true;
    }

    /**
     */
    public void deleteStyleFlags(
    ) {
        // Clears presence of the style flags word only.
        this._has_styleFlags= false;
    }

    /**
     * Method hasStyleFlags.
     *
     * @return true if at least one StyleFlags has been added
     */
    public boolean hasStyleFlags(
    ) {
        // False until setStyleFlags has run, regardless of the stored bits.
        return this._has_styleFlags;
    }

    /**
     * Returns the value of field 'styleFlags'.
     *
     * @return the value of field 'StyleFlags'.
     */
    public long getStyleFlags(
    ) {
        // The whole long word, uninterpreted here.
        return this._styleFlags;
    }

    /**
     * Sets the value of field 'styleFlags'.
     *
     * @param styleFlags the value of field 'styleFlags'.
     */
    public void setStyleFlags(
            final long styleFlags) {
        // Replaces the whole word rather than merging bits into the previous value.
        this._styleFlags = styleFlags;
        this._has_styleFlags = true;
    }

    /**
     */
    public void deleteTabularPropertyFlags(
    ) {
        // Presence cleared; the tabular flags word is kept.
        this._has_tabularPropertyFlags= false;
    }

    /**
     * Method hasTabularPropertyFlags.
     *
     * @return true if at least one TabularPropertyFlags has been added
     */
    public boolean hasTabularPropertyFlags(
    ) {
        // Presence flag for _tabularPropertyFlags, independent of _propertyFlags.
        return this._has_tabularPropertyFlags;
    }

    /**
     * Returns the value of field 'tabularPropertyFlags'.
     *
     * @return the value of field 'TabularPropertyFlags'.
     */
    public long getTabularPropertyFlags(
    ) {
        // Returned raw; nothing combines it with getPropertyFlags.
        return this._tabularPropertyFlags;
    }

    /**
     * Sets the value of field 'tabularPropertyFlags'.
     *
     * @param tabularPropertyFlags the value of field 'tabularPropertyFlags'.
     */
    public void setTabularPropertyFlags(
            final long tabularPropertyFlags) {
        // Whole-word replacement, like the other flag setters.
        this._tabularPropertyFlags = tabularPropertyFlags;
        this._has_tabularPropertyFlags = true;
    }

    /**
     */
    public void deleteTriggerObjectID(
    ) {
        // Only the trigger object presence flag changes.
        this._has_triggerObjectID= false;
    }

    /**
     * Method hasTriggerObjectID.
     *
     * @return true if at least one TriggerObjectID has been added
     */
    public boolean hasTriggerObjectID(
    ) {
        // Check this before relying on getTriggerObjectID, since 0 is also the unset reading.
        return this._has_triggerObjectID;
    }

    /**
     * Returns the value of field 'triggerObjectID'.
     *
     * @return the value of field 'TriggerObjectID'.
     */
    public long getTriggerObjectID(
    ) {
        // Plain stored long.
        return this._triggerObjectID;
    }

    /**
     * Sets the value of field 'triggerObjectID'.
     *
     * @param triggerObjectID the value of field 'triggerObjectID'.
     */
    public void setTriggerObjectID(
            final long triggerObjectID) {
        // Stored independently of setTriggerSectionID; setting one does not set the other.
        this._triggerObjectID = triggerObjectID;
        this._has_triggerObjectID = true;
    }

    /**
     */
    public void deleteTriggerSectionID(
    ) {
        // Presence cleared; value kept.
        this._has_triggerSectionID= false;
    }

    /**
     * Method hasTriggerSectionID.
     *
     * @return true if at least one TriggerSectionID has been added
     */
    public boolean hasTriggerSectionID(
    ) {
        // Reports only whether setTriggerSectionID was called since the last delete.
        return this._has_triggerSectionID;
    }

    /**
     * Returns the value of field 'triggerSectionID'.
     *
     * @return the value of field 'TriggerSectionID'.
     */
    public long getTriggerSectionID(
    ) {
        // Returns 0 when unset.
        return this._triggerSectionID;
    }

    /**
     * Sets the value of field 'triggerSectionID'.
     *
     * @param triggerSectionID the value of field 'triggerSectionID'.
     */
    public void setTriggerSectionID(
            final long triggerSectionID) {
        // No relation to getSectionID or getParentSectionID is checked.
        this._triggerSectionID = triggerSectionID;
        this._has_triggerSectionID = true;
    }

    /**
     */
    public void deleteWizardTmplD(
    ) {
        // Clears the flag for _wizardTmplD, keeping its value.
        this._has_wizardTmplD= false;
    }

    /**
     * Method hasWizardTmplD.
     *
     * @return true if at least one WizardTmplD has been added
     */
    public boolean hasWizardTmplD(
    ) {
        // Presence flag for _wizardTmplD.
        return this._has_wizardTmplD;
    }

    /**
     * Returns the value of field 'wizardTmplD'.
     *
     * @return the value of field 'WizardTmplD'.
     */
    public long getWizardTmplD(
    ) {
        // Plain stored long.
        return this._wizardTmplD;
    }

    /**
     * Sets the value of field 'wizardTmplD'.
     *
     * @param wizardTmplD the value of field 'wizardTmplD'.
     */
    public void setWizardTmplD(
            final long wizardTmplD) {
        // Any long is stored as given.
        this._wizardTmplD = wizardTmplD;
        this._has_wizardTmplD = true;
    }

    /**
     */
    public void deleteHeight(
    ) {
        // Presence only; _height keeps its value.
        this._has_height= false;
    }

    /**
     * Method hasHeight.
     *
     * @return true if at least one Height has been added
     */
    public boolean hasHeight(
    ) {
        // False until setHeight is called.
        return this._has_height;
    }

    /**
     * Returns the value of field 'height'.
     *
     * @return the value of field 'Height'.
     */
    public int getHeight(
    ) {
        // An int, unlike getTopCoordinate, which returns a long.
        return this._height;
    }

    /**
     * Sets the value of field 'height'.
     *
     * @param height the value of field 'height'.
     */
    public void setHeight(
            final int height) {
        // Zero or negative heights are stored unchecked.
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
        // No presence flag exists for this field; null is the only "absent" signal, and it is null
        // on a new object.
        return this._jdeLogFont;
    }

    /**
     * Sets the value of field 'jdeLogFont'.
     *
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(
            final JdeLogFont jdeLogFont) {
        // The reference given is stored as is, with no copy, so later changes made through that
        // same JdeLogFont object show through getJdeLogFont; null is accepted.
        this._jdeLogFont = jdeLogFont;
    }

    /**
     */
    public void deleteLeftCoordinate(
    ) {
        // Presence only; _leftCoordinate is kept.
        this._has_leftCoordinate= false;
    }

    /**
     * Method hasLeftCoordinate.
     *
     * @return true if at least one LeftCoordinate has been added
     */
    public boolean hasLeftCoordinate(
    ) {
        // Presence flag for the int left coordinate.
        return this._has_leftCoordinate;
    }

    /**
     * Returns the value of field 'leftCoordinate'.
     *
     * @return the value of field 'LeftCoordinate'.
     */
    public int getLeftCoordinate(
    ) {
        // An int, while the top coordinate is a long, so the two axes do not share a range.
        return this._leftCoordinate;
    }

    /**
     * Sets the value of field 'leftCoordinate'.
     *
     * @param leftCoordinate the value of field 'leftCoordinate'.
     */
    public void setLeftCoordinate(
            final int leftCoordinate) {
        // Limited to int, so a left coordinate above 2147483647 cannot be stored, though the same
        // number fits setTopCoordinate.
        this._leftCoordinate = leftCoordinate;
        this._has_leftCoordinate = true;
    }

    /**
     */
    public void deleteObjectID(
    ) {
        // Lowers the flag; the id value stays.
        this._has_objectID= false;
    }

    /**
     * Method hasObjectID.
     *
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID(
    ) {
        // True only after setObjectID and before deleteObjectID.
        return this._has_objectID;
    }

    /**
     * Returns the value of field 'objectID'.
     *
     * @return the value of field 'ObjectID'.
     */
    public long getObjectID(
    ) {
        // Returns 0 when never set.
        return this._objectID;
    }

    /**
     * Sets the value of field 'objectID'.
     *
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(
            final long objectID) {
        // Not compared with getNextObjectID or any other id here.
        this._objectID = objectID;
        this._has_objectID = true;
    }

    /**
     * Returns the value of field 'printZeroRows'.
     *
     * @return the value of field 'PrintZeroRows'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType getPrintZeroRows(
    ) {
        // Never null on a new object, because the initializer and constructor both store the "NO"
        // value; it can become null only through setPrintZeroRows(null).
        return this._printZeroRows;
    }

    /**
     * Sets the value of field 'printZeroRows'.
     *
     * @param printZeroRows the value of field 'printZeroRows'.
     */
    public void setPrintZeroRows(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType printZeroRows) {
        // No presence flag and no null check, so passing null replaces the default and the getter
        // then returns null.
        this._printZeroRows = printZeroRows;
    }

    /**
     * Returns the value of field 'revSign'.
     *
     * @return the value of field 'RevSign'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType getRevSign(
    ) {
        // Starts as the "NONE" value from construction rather than null.
        return this._revSign;
    }

    /**
     * Sets the value of field 'revSign'.
     *
     * @param revSign the value of field 'revSign'.
     */
    public void setRevSign(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType revSign) {
        // Accepts null unchecked, which removes the "NONE" default.
        this._revSign = revSign;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // Presence only; the section id value stays.
        this._has_sectionID= false;
    }

    /**
     * Method hasSectionID.
     *
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID(
    ) {
        // Distinguishes a section id of 0 that was set from one never set.
        return this._has_sectionID;
    }

    /**
     * Returns the value of field 'sectionID'.
     *
     * @return the value of field 'SectionID'.
     */
    public long getSectionID(
    ) {
        // Plain stored long.
        return this._sectionID;
    }

    /**
     * Sets the value of field 'sectionID'.
     *
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(
            final long sectionID) {
        // No uniqueness check is made against any other section here.
        this._sectionID = sectionID;
        this._has_sectionID = true;
    }

    /**
     * Returns the value of field 'sectionType'.
     *
     * @return the value of field 'SectionType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType getSectionType(
    ) {
        // Unlike printZeroRows and revSign, this has no default and stays null until
        // setSectionType is called.
        return this._sectionType;
    }

    /**
     * Sets the value of field 'sectionType'.
     *
     * @param sectionType the value of field 'sectionType'.
     */
    public void setSectionType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType sectionType) {
        // Reference stored directly; null clears it.
        this._sectionType = sectionType;
    }

    /**
     */
    public void deleteTextID(
    ) {
        // Presence only; the text id value stays.
        this._has_textID= false;
    }

    /**
     * Method hasTextID.
     *
     * @return true if at least one TextID has been added
     */
    public boolean hasTextID(
    ) {
        // False until setTextID is called.
        return this._has_textID;
    }

    /**
     * Returns the value of field 'textID'.
     *
     * @return the value of field 'TextID'.
     */
    public long getTextID(
    ) {
        // Returns 0 when unset.
        return this._textID;
    }

    /**
     * Sets the value of field 'textID'.
     *
     * @param textID the value of field 'textID'.
     */
    public void setTextID(
            final long textID) {
        // Any long is accepted.
        this._textID = textID;
        this._has_textID = true;
    }

    /**
     */
    public void deleteTopCoordinate(
    ) {
        // Presence cleared; _topCoordinate is kept.
        this._has_topCoordinate= false;
    }

    /**
     * Method hasTopCoordinate.
     *
     * @return true if at least one TopCoordinate has been added
     */
    public boolean hasTopCoordinate(
    ) {
        // Presence flag for the long top coordinate.
        return this._has_topCoordinate;
    }

    /**
     * Returns the value of field 'topCoordinate'.
     *
     * @return the value of field 'TopCoordinate'.
     */
    public long getTopCoordinate(
    ) {
        // A long, wider than the int used for the left coordinate, height and width.
        return this._topCoordinate;
    }

    /**
     * Sets the value of field 'topCoordinate'.
     *
     * @param topCoordinate the value of field 'topCoordinate'.
     */
    public void setTopCoordinate(
            final long topCoordinate) {
        // Stored unchecked; negative values are kept.
        this._topCoordinate = topCoordinate;
        this._has_topCoordinate = true;
    }

    /**
     * Returns the value of field 'viewName'.
     *
     * @return the value of field 'ViewName'.
     */
    public String getViewName(
    ) {
        // Null until setViewName is called; there is no presence flag.
        return this._viewName;
    }

    /**
     * Sets the value of field 'viewName'.
     *
     * @param viewName the value of field 'viewName'.
     */
    public void setViewName(
            final String viewName) {
        // The string is stored as given; null and empty strings are both accepted here.
        this._viewName = viewName;
    }

    /**
     */
    public void deleteWidth(
    ) {
        // Presence only; _width is kept.
        this._has_width= false;
    }

    /**
     * Method hasWidth.
     *
     * @return true if at least one Width has been added
     */
    public boolean hasWidth(
    ) {
        // False until setWidth is called.
        return this._has_width;
    }

    /**
     * Returns the value of field 'width'.
     *
     * @return the value of field 'Width'.
     */
    public int getWidth(
    ) {
        // An int, 0 when never set.
        return this._width;
    }

    /**
     * Sets the value of field 'width'.
     *
     * @param width the value of field 'width'.
     */
    public void setWidth(
            final int width) {
        // Zero or negative widths are stored unchecked.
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
        // Wraps validate so callers get a boolean instead of handling ValidationException.
        try {
            // Any exception other than ValidationException, such as a runtime exception, is not
            // caught and propagates to the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception and its message are dropped, so the reason for failure is lost; call
            // validate directly to see it.
            return false;
        }
        // Reached only when validate returned without throwing.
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
        // Delegates to Castor's static Marshaller, which writes this object as XML text to out;
        // the writer is neither flushed nor closed here, so the caller owns it.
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
        // Same conversion as the Writer overload, but the XML is delivered as SAX events to
        // handler instead of text.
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
     * @return the unmarshaled RDASection
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static, so no existing instance is involved; Castor builds a new RDASection from the XML
        // in reader, and the cast matches the class passed to the Unmarshaller. The reader is not
        // closed here.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection.class, reader);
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
        // A new Validator is built on every call, so no validation state is kept between calls or
        // shared between instances.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when this object breaks the rules Castor holds for the class;
        // returning normally means it passed.
        validator.validate(this);
    }

}
