/*
 * Carries the settings of one data item, such as its length, decimals, edit and display rules and
 * codes, and moves them to and from XML through Castor. Each primitive setting is paired with a
 * has-flag. Its setter stores the value and raises the flag, its delete method lowers only the
 * flag, and its has method reports the flag, so callers can tell a stored false or zero from one
 * never set. String and EVDT settings carry no flag and use null for unset. validate and isValid
 * check the object, marshal writes it, and the static unmarshal builds a new one from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DataItem.
 */
@SuppressWarnings("serial")
public class DataItem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _allowsBlank.
     */
    private boolean _allowsBlank;

    /**
     * Keeps track of whether primitive field _allowsBlank has been set already.
     */
    private boolean _has_allowsBlank;

    /**
     * Field _canHaveSecurity.
     */
    private boolean _canHaveSecurity;

    /**
     * Keeps track of whether primitive field _canHaveSecurity has been set already.
     */
    private boolean _has_canHaveSecurity;

    /**
     * Field _controlType.
     */
    private short _controlType;

    /**
     * Keeps track of whether primitive field _controlType has been set already.
     */
    private boolean _has_controlType;

    /**
     * Field _decimals.
     */
    private int _decimals;

    /**
     * Keeps track of whether primitive field _decimals has been set already.
     */
    private boolean _has_decimals;

    /**
     * Field _displayDecimals.
     */
    private int _displayDecimals;

    /**
     * Keeps track of whether primitive field _displayDecimals has been set already.
     */
    private boolean _has_displayDecimals;

    /**
     * Field _isCurrency.
     */
    private boolean _isCurrency;

    /**
     * Keeps track of whether primitive field _isCurrency has been set already.
     */
    private boolean _has_isCurrency;

    /**
     * Field _nextNumberIndex.
     */
    private int _nextNumberIndex;

    /**
     * Keeps track of whether primitive field _nextNumberIndex has been set already.
     */
    private boolean _has_nextNumberIndex;

    /**
     * Field _upperCaseOnly.
     */
    private boolean _upperCaseOnly;

    /**
     * Keeps track of whether primitive field _upperCaseOnly has been set already.
     */
    private boolean _has_upperCaseOnly;

    /**
     * Field _AS400Class.
     */
    private String _AS400Class;

    /**
     * Field _alias.
     */
    private String _alias;

    /**
     * Field _defaultValue.
     */
    private String _defaultValue;

    /**
     * Field _displayParm.
     */
    private String _displayParm;

    /**
     * Field _displayRule.
     */
    private String _displayRule;

    /**
     * Field _displayRuleFunction.
     */
    private String _displayRuleFunction;

    /**
     * Field _EVDType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _EVDType;

    /**
     * Field _editParm1.
     */
    private String _editParm1;

    /**
     * Field _editParm2.
     */
    private String _editParm2;

    /**
     * Field _editRule.
     */
    private String _editRule;

    /**
     * Field _editRuleFunction.
     */
    private String _editRuleFunction;

    /**
     * Field _errorLevel.
     */
    private String _errorLevel;

    /**
     * Field _glossaryClass.
     */
    private String _glossaryClass;

    /**
     * Field _length.
     */
    private int _length;

    /**
     * Keeps track of whether primitive field _length has been set already.
     */
    private boolean _has_length;

    /**
     * Field _longName.
     */
    private String _longName;

    /**
     * Field _nextNumberSystemCode.
     */
    private String _nextNumberSystemCode;

    /**
     * Field _searchFormID.
     */
    private String _searchFormID;

    /**
     * Field _systemCode.
     */
    private String _systemCode;

    /**
     * Field _type.
     */
    private String _type;


      //----------------/
     //- Constructors -/
    //----------------/

    public DataItem() {
        // Nothing is set here, so every primitive setting starts at false or zero with its
        // has-flag false, and every String and the EVDT field start as null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteAllowsBlank(
    ) {
        // Lowers only the flag and leaves the stored value, so after setAllowsBlank(true) and then
        // deleteAllowsBlank(), hasAllowsBlank() is false while getAllowsBlank() still returns
        // true.
        this._has_allowsBlank= false;
    }

    /**
     * Method hasAllowsBlank.
     *
     * @return true if at least one AllowsBlank has been added
     */
    public boolean hasAllowsBlank(
    ) {
        // Reports the flag that setAllowsBlank raises and deleteAllowsBlank lowers; it says
        // nothing about whether the stored value is true or false.
        return this._has_allowsBlank;
    }

    /**
     * Returns the value of field 'allowsBlank'.
     *
     * @return the value of field 'AllowsBlank'.
     */
    public boolean getAllowsBlank(
    ) {
        // Returns the stored value whether or not it was ever set, so an untouched object gives
        // false here; check hasAllowsBlank first to tell the two cases apart.
        return this._allowsBlank;
    }

    /**
     * Returns the value of field 'allowsBlank'.
     *
     * @return the value of field 'AllowsBlank'.
     */
    public boolean isAllowsBlank(
    ) {
        // Reads the same field as getAllowsBlank, giving the is-prefixed name that JavaBeans uses
        // for boolean properties.
        return this._allowsBlank;
    }

    /**
     * Sets the value of field 'allowsBlank'.
     *
     * @param allowsBlank the value of field 'allowsBlank'.
     */
    public void setAllowsBlank(
            final boolean allowsBlank) {
        this._allowsBlank = allowsBlank;
        // The flag is raised on every call, including a call with false, which is what lets
        // hasAllowsBlank report an explicit false as set.
        this._has_allowsBlank = true;
    }

    /**
     */
    public void deleteCanHaveSecurity(
    ) {
        // As with deleteAllowsBlank, only the flag drops; getCanHaveSecurity keeps returning the
        // last value set.
        this._has_canHaveSecurity= false;
    }

    /**
     * Method hasCanHaveSecurity.
     *
     * @return true if at least one CanHaveSecurity has been added
     */
    public boolean hasCanHaveSecurity(
    ) {
        return this._has_canHaveSecurity;
    }

    /**
     * Returns the value of field 'canHaveSecurity'.
     *
     * @return the value of field 'CanHaveSecurity'.
     */
    public boolean getCanHaveSecurity(
    ) {
        // Gives false on a new object even though nothing was set; hasCanHaveSecurity separates a
        // stored false from an unset one.
        return this._canHaveSecurity;
    }

    /**
     * Returns the value of field 'canHaveSecurity'.
     *
     * @return the value of field 'CanHaveSecurity'.
     */
    public boolean isCanHaveSecurity(
    ) {
        return this._canHaveSecurity;
    }

    /**
     * Sets the value of field 'canHaveSecurity'.
     *
     * @param canHaveSecurity the value of field 'canHaveSecurity'.
     */
    public void setCanHaveSecurity(
            final boolean canHaveSecurity) {
        this._canHaveSecurity = canHaveSecurity;
        // The flag is raised in the same call that stores the value, so the pair never shows a
        // raised flag next to a value from an earlier, deleted setting.
        this._has_canHaveSecurity = true;
    }

    /**
     */
    public void deleteControlType(
    ) {
        // Leaves _controlType as it was; only hasControlType changes, to false.
        this._has_controlType= false;
    }

    /**
     * Method hasControlType.
     *
     * @return true if at least one ControlType has been added
     */
    public boolean hasControlType(
    ) {
        return this._has_controlType;
    }

    /**
     * Returns the value of field 'controlType'.
     *
     * @return the value of field 'ControlType'.
     */
    public short getControlType(
    ) {
        // A short, so a control type must fit in -32768 to 32767; on a new object this returns 0
        // with hasControlType false.
        return this._controlType;
    }

    /**
     * Sets the value of field 'controlType'.
     *
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final short controlType) {
        // Callers holding an int must cast to short, which wraps values out of range: for example
        // 40000 is stored as -25536.
        this._controlType = controlType;
        this._has_controlType = true;
    }

    /**
     */
    public void deleteDecimals(
    ) {
        // After setDecimals(2) and then deleteDecimals(), hasDecimals() is false but getDecimals()
        // still returns 2, so a reader that skips the has check sees the old count.
        this._has_decimals= false;
    }

    /**
     * Method hasDecimals.
     *
     * @return true if at least one Decimals has been added
     */
    public boolean hasDecimals(
    ) {
        return this._has_decimals;
    }

    /**
     * Returns the value of field 'decimals'.
     *
     * @return the value of field 'Decimals'.
     */
    public int getDecimals(
    ) {
        // No range is enforced, so a negative count is stored and returned as given.
        return this._decimals;
    }

    /**
     * Sets the value of field 'decimals'.
     *
     * @param decimals the value of field 'decimals'.
     */
    public void setDecimals(
            final int decimals) {
        this._decimals = decimals;
        // Setting 0 still raises the flag, so hasDecimals separates an explicit zero from a value
        // never set.
        this._has_decimals = true;
    }

    /**
     */
    public void deleteDisplayDecimals(
    ) {
        // Clears only the displayDecimals flag; the decimals pair is stored and flagged separately
        // and is not affected.
        this._has_displayDecimals= false;
    }

    /**
     * Method hasDisplayDecimals.
     *
     * @return true if at least one DisplayDecimals has been added
     */
    public boolean hasDisplayDecimals(
    ) {
        return this._has_displayDecimals;
    }

    /**
     * Returns the value of field 'displayDecimals'.
     *
     * @return the value of field 'DisplayDecimals'.
     */
    public int getDisplayDecimals(
    ) {
        // Kept apart from _decimals, so the stored and displayed decimal counts can differ, and
        // neither setter touches the other.
        return this._displayDecimals;
    }

    /**
     * Sets the value of field 'displayDecimals'.
     *
     * @param displayDecimals the value of field 'displayDecimals'.
     */
    public void setDisplayDecimals(
            final int displayDecimals) {
        this._displayDecimals = displayDecimals;
        this._has_displayDecimals = true;
    }

    /**
     */
    public void deleteIsCurrency(
    ) {
        // Only the flag drops; getIsCurrency and isIsCurrency keep returning the last stored
        // value.
        this._has_isCurrency= false;
    }

    /**
     * Method hasIsCurrency.
     *
     * @return true if at least one IsCurrency has been added
     */
    public boolean hasIsCurrency(
    ) {
        return this._has_isCurrency;
    }

    /**
     * Returns the value of field 'isCurrency'.
     *
     * @return the value of field 'IsCurrency'.
     */
    public boolean getIsCurrency(
    ) {
        return this._isCurrency;
    }

    /**
     * Returns the value of field 'isCurrency'.
     *
     * @return the value of field 'IsCurrency'.
     */
    public boolean isIsCurrency(
    ) {
        // The is-prefixed reader of the same field, named isIsCurrency because the property name
        // itself begins with is.
        return this._isCurrency;
    }

    /**
     * Sets the value of field 'isCurrency'.
     *
     * @param isCurrency the value of field 'isCurrency'.
     */
    public void setIsCurrency(
            final boolean isCurrency) {
        this._isCurrency = isCurrency;
        this._has_isCurrency = true;
    }

    /**
     */
    public void deleteNextNumberIndex(
    ) {
        // Lowers hasNextNumberIndex only; the index stays and getNextNumberIndex still returns it.
        this._has_nextNumberIndex= false;
    }

    /**
     * Method hasNextNumberIndex.
     *
     * @return true if at least one NextNumberIndex has been added
     */
    public boolean hasNextNumberIndex(
    ) {
        return this._has_nextNumberIndex;
    }

    /**
     * Returns the value of field 'nextNumberIndex'.
     *
     * @return the value of field 'NextNumberIndex'.
     */
    public int getNextNumberIndex(
    ) {
        // Returns 0 on a new object, and since 0 can also be a set value, hasNextNumberIndex is
        // the only way to tell them apart.
        return this._nextNumberIndex;
    }

    /**
     * Sets the value of field 'nextNumberIndex'.
     *
     * @param nextNumberIndex the value of field 'nextNumberIndex'.
     */
    public void setNextNumberIndex(
            final int nextNumberIndex) {
        // Stores any int without a range check; nextNumberSystemCode is set separately and is not
        // checked against it.
        this._nextNumberIndex = nextNumberIndex;
        this._has_nextNumberIndex = true;
    }

    /**
     */
    public void deleteUpperCaseOnly(
    ) {
        this._has_upperCaseOnly= false;
    }

    /**
     * Method hasUpperCaseOnly.
     *
     * @return true if at least one UpperCaseOnly has been added
     */
    public boolean hasUpperCaseOnly(
    ) {
        return this._has_upperCaseOnly;
    }

    /**
     * Returns the value of field 'upperCaseOnly'.
     *
     * @return the value of field 'UpperCaseOnly'.
     */
    public boolean getUpperCaseOnly(
    ) {
        // Returns false until set, so a false here may be stored or merely the default;
        // hasUpperCaseOnly tells which.
        return this._upperCaseOnly;
    }

    /**
     * Returns the value of field 'upperCaseOnly'.
     *
     * @return the value of field 'UpperCaseOnly'.
     */
    public boolean isUpperCaseOnly(
    ) {
        return this._upperCaseOnly;
    }

    /**
     * Sets the value of field 'upperCaseOnly'.
     *
     * @param upperCaseOnly the value of field 'upperCaseOnly'.
     */
    public void setUpperCaseOnly(
            final boolean upperCaseOnly) {
        this._upperCaseOnly = upperCaseOnly;
        this._has_upperCaseOnly = true;
    }

    /**
     * Returns the value of field 'AS400Class'.
     *
     * @return the value of field 'AS400Class'.
     */
    public String getAS400Class(
    ) {
        // String settings have no has-flag or delete method, so null is the unset state, and
        // setting null is the way to clear one.
        return this._AS400Class;
    }

    /**
     * Sets the value of field 'AS400Class'.
     *
     * @param AS400Class the value of field 'AS400Class'.
     */
    public void setAS400Class(
            final String AS400Class) {
        // Stores the reference as given, including null or an empty string, with no trimming or
        // check.
        this._AS400Class = AS400Class;
    }

    /**
     * Returns the value of field 'alias'.
     *
     * @return the value of field 'Alias'.
     */
    public String getAlias(
    ) {
        return this._alias;
    }

    /**
     * Sets the value of field 'alias'.
     *
     * @param alias the value of field 'alias'.
     */
    public void setAlias(
            final String alias) {
        this._alias = alias;
    }

    /**
     * Returns the value of field 'defaultValue'.
     *
     * @return the value of field 'DefaultValue'.
     */
    public String getDefaultValue(
    ) {
        return this._defaultValue;
    }

    /**
     * Sets the value of field 'defaultValue'.
     *
     * @param defaultValue the value of field 'defaultValue'.
     */
    public void setDefaultValue(
            final String defaultValue) {
        // Stored as text with no conversion to the item's type or check against its length.
        this._defaultValue = defaultValue;
    }

    /**
     * Returns the value of field 'displayParm'.
     *
     * @return the value of field 'DisplayParm'.
     */
    public String getDisplayParm(
    ) {
        return this._displayParm;
    }

    /**
     * Sets the value of field 'displayParm'.
     *
     * @param displayParm the value of field 'displayParm'.
     */
    public void setDisplayParm(
            final String displayParm) {
        this._displayParm = displayParm;
    }

    /**
     * Returns the value of field 'displayRule'.
     *
     * @return the value of field 'DisplayRule'.
     */
    public String getDisplayRule(
    ) {
        return this._displayRule;
    }

    /**
     * Sets the value of field 'displayRule'.
     *
     * @param displayRule the value of field 'displayRule'.
     */
    public void setDisplayRule(
            final String displayRule) {
        this._displayRule = displayRule;
    }

    /**
     * Returns the value of field 'displayRuleFunction'.
     *
     * @return the value of field 'DisplayRuleFunction'.
     */
    public String getDisplayRuleFunction(
    ) {
        return this._displayRuleFunction;
    }

    /**
     * Sets the value of field 'displayRuleFunction'.
     *
     * @param displayRuleFunction the value of field 'displayRuleFunction'.
     */
    public void setDisplayRuleFunction(
            final String displayRuleFunction) {
        this._displayRuleFunction = displayRuleFunction;
    }

    /**
     * Returns the value of field 'EVDType'.
     *
     * @return the value of field 'EVDType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getEVDType(
    ) {
        // The only enumerated-type setting; like the Strings it has no has-flag, so null means
        // unset.
        return this._EVDType;
    }

    /**
     * Sets the value of field 'EVDType'.
     *
     * @param EVDType the value of field 'EVDType'.
     */
    public void setEVDType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT EVDType) {
        // Accepts null, which returns the field to its unset state.
        this._EVDType = EVDType;
    }

    /**
     * Returns the value of field 'editParm1'.
     *
     * @return the value of field 'EditParm1'.
     */
    public String getEditParm1(
    ) {
        return this._editParm1;
    }

    /**
     * Sets the value of field 'editParm1'.
     *
     * @param editParm1 the value of field 'editParm1'.
     */
    public void setEditParm1(
            final String editParm1) {
        // editParm1 and editParm2 are separate fields, each set and cleared on its own, with no
        // check between them.
        this._editParm1 = editParm1;
    }

    /**
     * Returns the value of field 'editParm2'.
     *
     * @return the value of field 'EditParm2'.
     */
    public String getEditParm2(
    ) {
        return this._editParm2;
    }

    /**
     * Sets the value of field 'editParm2'.
     *
     * @param editParm2 the value of field 'editParm2'.
     */
    public void setEditParm2(
            final String editParm2) {
        this._editParm2 = editParm2;
    }

    /**
     * Returns the value of field 'editRule'.
     *
     * @return the value of field 'EditRule'.
     */
    public String getEditRule(
    ) {
        return this._editRule;
    }

    /**
     * Sets the value of field 'editRule'.
     *
     * @param editRule the value of field 'editRule'.
     */
    public void setEditRule(
            final String editRule) {
        this._editRule = editRule;
    }

    /**
     * Returns the value of field 'editRuleFunction'.
     *
     * @return the value of field 'EditRuleFunction'.
     */
    public String getEditRuleFunction(
    ) {
        return this._editRuleFunction;
    }

    /**
     * Sets the value of field 'editRuleFunction'.
     *
     * @param editRuleFunction the value of field 'editRuleFunction'.
     */
    public void setEditRuleFunction(
            final String editRuleFunction) {
        this._editRuleFunction = editRuleFunction;
    }

    /**
     * Returns the value of field 'errorLevel'.
     *
     * @return the value of field 'ErrorLevel'.
     */
    public String getErrorLevel(
    ) {
        return this._errorLevel;
    }

    /**
     * Sets the value of field 'errorLevel'.
     *
     * @param errorLevel the value of field 'errorLevel'.
     */
    public void setErrorLevel(
            final String errorLevel) {
        // Stored as free text; nothing here limits it to a fixed set of levels.
        this._errorLevel = errorLevel;
    }

    /**
     * Returns the value of field 'glossaryClass'.
     *
     * @return the value of field 'GlossaryClass'.
     */
    public String getGlossaryClass(
    ) {
        return this._glossaryClass;
    }

    /**
     * Sets the value of field 'glossaryClass'.
     *
     * @param glossaryClass the value of field 'glossaryClass'.
     */
    public void setGlossaryClass(
            final String glossaryClass) {
        this._glossaryClass = glossaryClass;
    }

    /**
     */
    public void deleteLength(
    ) {
        // Length is a primitive int with a flag, unlike the String settings around it, so deleting
        // it lowers only the flag and the old length stays readable.
        this._has_length= false;
    }

    /**
     * Method hasLength.
     *
     * @return true if at least one Length has been added
     */
    public boolean hasLength(
    ) {
        return this._has_length;
    }

    /**
     * Returns the value of field 'length'.
     *
     * @return the value of field 'Length'.
     */
    public int getLength(
    ) {
        // Gives 0 both on a new object and after setLength(0); hasLength separates the two.
        return this._length;
    }

    /**
     * Sets the value of field 'length'.
     *
     * @param length the value of field 'length'.
     */
    public void setLength(
            final int length) {
        this._length = length;
        // No check ties length to decimals or displayDecimals, so for example setLength(3) with
        // setDecimals(5) is stored as given.
        this._has_length = true;
    }

    /**
     * Returns the value of field 'longName'.
     *
     * @return the value of field 'LongName'.
     */
    public String getLongName(
    ) {
        return this._longName;
    }

    /**
     * Sets the value of field 'longName'.
     *
     * @param longName the value of field 'longName'.
     */
    public void setLongName(
            final String longName) {
        this._longName = longName;
    }

    /**
     * Returns the value of field 'nextNumberSystemCode'.
     *
     * @return the value of field 'NextNumberSystemCode'.
     */
    public String getNextNumberSystemCode(
    ) {
        return this._nextNumberSystemCode;
    }

    /**
     * Sets the value of field 'nextNumberSystemCode'.
     *
     * @param nextNumberSystemCode the value of field 'nextNumberSystemCode'.
     */
    public void setNextNumberSystemCode(
            final String nextNumberSystemCode) {
        this._nextNumberSystemCode = nextNumberSystemCode;
    }

    /**
     * Returns the value of field 'searchFormID'.
     *
     * @return the value of field 'SearchFormID'.
     */
    public String getSearchFormID(
    ) {
        return this._searchFormID;
    }

    /**
     * Sets the value of field 'searchFormID'.
     *
     * @param searchFormID the value of field 'searchFormID'.
     */
    public void setSearchFormID(
            final String searchFormID) {
        // Stored as given, with no check that the identifier names anything.
        this._searchFormID = searchFormID;
    }

    /**
     * Returns the value of field 'systemCode'.
     *
     * @return the value of field 'SystemCode'.
     */
    public String getSystemCode(
    ) {
        return this._systemCode;
    }

    /**
     * Sets the value of field 'systemCode'.
     *
     * @param systemCode the value of field 'systemCode'.
     */
    public void setSystemCode(
            final String systemCode) {
        this._systemCode = systemCode;
    }

    /**
     * Returns the value of field 'type'.
     *
     * @return the value of field 'Type'.
     */
    public String getType(
    ) {
        return this._type;
    }

    /**
     * Sets the value of field 'type'.
     *
     * @param type the value of field 'type'.
     */
    public void setType(
            final String type) {
        this._type = type;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate throws instead of returning a result, so this wrapper turns a
            // ValidationException into false; other exceptions still reach the caller.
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
        // Castor's static Marshaller writes this object as XML to the Writer; the call is declared
        // to throw ValidationException when the object breaks its schema rules.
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
        // Same as the Writer form, but the output goes to the SAX handler as events instead of
        // text.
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
     * @return the unmarshaled DataItem
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads XML from the Reader into a new DataItem; the cast holds because Castor is told the
        // exact class to build.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem.class, reader);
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
        // A new Castor Validator on each call checks this object against the rules held for its
        // class and throws ValidationException when one is broken.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
