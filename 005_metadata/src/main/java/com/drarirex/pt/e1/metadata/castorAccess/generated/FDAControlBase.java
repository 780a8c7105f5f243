package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBasePushButtonAutoBehaviorType;

/**
 * Class FDAControlBase.
 */
public class FDAControlBase implements java.io.Serializable {


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Marks field 'CGStyle' as not set.
     */
    public void deleteCGStyle()
    {
        // Only the presence flag is cleared. _CGStyle keeps its last value, so getCGStyle still
        // returns it afterwards; check hasCGStyle before trusting the getter.
        this._has_CGStyle= false;
    }

    /**
     * Marks field 'DBGroupID' as not set.
     */
    public void deleteDBGroupID()
    {
        // _DBGroupID is left as it was; only hasDBGroupID changes.
        this._has_DBGroupID= false;
    }

    /**
     * Marks field 'exWindowsStyleFlag' as not set.
     */
    public void deleteExWindowsStyleFlag()
    {
        this._has_exWindowsStyleFlag= false;
    }

    /**
     * Marks field 'height' as not set.
     */
    public void deleteHeight()
    {
        this._has_height= false;
    }

    /**
     * Marks field 'isValueRequired' as not set.
     */
    public void deleteIsValueRequired()
    {
        // _isValueRequired is not reset to its false initializer; both getters keep returning the
        // last stored value.
        this._has_isValueRequired= false;
    }

    /**
     * Marks field 'leftCoordinate' as not set.
     */
    public void deleteLeftCoordinate()
    {
        this._has_leftCoordinate= false;
    }

    /**
     * Marks field 'objectId' as not set.
     */
    public void deleteObjectId()
    {
        // The id value stays in place; only hasObjectId reports it as absent.
        this._has_objectId= false;
    }

    /**
     * Marks field 'overrideTextFlag' as not set.
     */
    public void deleteOverrideTextFlag()
    {
        this._has_overrideTextFlag= false;
    }

    /**
     * Marks field 'standardFlags' as not set.
     */
    public void deleteStandardFlags()
    {
        this._has_standardFlags= false;
    }

    /**
     * Marks field 'tabOrderIndex' as not set.
     */
    public void deleteTabOrderIndex()
    {
        this._has_tabOrderIndex= false;
    }

    /**
     * Marks field 'textId' as not set.
     */
    public void deleteTextId()
    {
        this._has_textId= false;
    }

    /**
     * Marks field 'toolTipTextId' as not set.
     */
    public void deleteToolTipTextId()
    {
        this._has_toolTipTextId= false;
    }

    /**
     * Marks field 'topCoordinate' as not set.
     */
    public void deleteTopCoordinate()
    {
        this._has_topCoordinate= false;
    }

    /**
     * Marks field 'width' as not set.
     */
    public void deleteWidth()
    {
        this._has_width= false;
    }

    /**
     * Marks field 'winStyleFlag' as not set.
     */
    public void deleteWinStyleFlag()
    {
        this._has_winStyleFlag= false;
    }

    /**
     * Marks field 'windowItemId' as not set.
     */
    public void deleteWindowItemId()
    {
        this._has_windowItemId= false;
    }

    /**
     * Returns the value of field 'CGStyle'.
     * 
     * @return CGStyle
     */
    public long getCGStyle()
    {
        // Returns 0 on a new object and the old value after deleteCGStyle. Only hasCGStyle tells
        // "stored 0" apart from "never set".
        return this._CGStyle;
    }

    /**
     * Returns the value of field 'DBGroupID'.
     * 
     * @return DBGroupID
     */
    public short getDBGroupID()
    {
        // The field is a short, so only values from -32768 to 32767 can be held.
        return this._DBGroupID;
    }

    /**
     * Returns the value of field 'dbref'.
     * 
     * @return Dbref
     */
    public Dbref getDbref()
    {
        // There is no presence flag for this reference field; null means absent.
        return this._dbref;
    }

    /**
     * Returns the value of field 'ddOverrides'.
     * 
     * @return DdOverrides
     */
    public DdOverrides getDdOverrides()
    {
        // Null until setDdOverrides is called with a non-null value; no flag tracks it.
        return this._ddOverrides;
    }

    /**
     * Returns the value of field 'exWindowsStyleFlag'.
     * 
     * @return ExWindowsStyleFlag
     */
    public long getExWindowsStyleFlag()
    {
        return this._exWindowsStyleFlag;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return String
     */
    public String getFormName()
    {
        // Null until setFormName is called; no presence flag exists for it.
        return this._formName;
    }

    /**
     * Returns the value of field 'height'.
     * 
     * @return Height
     */
    public long getHeight()
    {
        return this._height;
    }

    /**
     * Returns the value of field 'isValueRequired'.
     * 
     * @return IsValueRequired
     */
    public boolean getIsValueRequired()
    {
        // Returns false before any set, from the field initializer, while hasIsValueRequired is
        // also false.
        return this._isValueRequired;
    }

    /**
     * Returns the value of field 'leftCoordinate'.
     * 
     * @return LeftCoordinate
     */
    public long getLeftCoordinate()
    {
        return this._leftCoordinate;
    }

    /**
     * Returns the value of field 'objectId'.
     * 
     * @return ObjectId
     */
    public long getObjectId()
    {
        return this._objectId;
    }

    /**
     * Returns the value of field 'overrideTextFlag'.
     * 
     * @return OverrideTextFlag
     */
    public boolean getOverrideTextFlag()
    {
        return this._overrideTextFlag;
    }

    /**
     * Returns the value of field 'pushButtonAutoBehavior'.
     * FDAControlBasePushButtonAutoBehaviorType
     * 
     * @return PushButtonAutoBehavior
     */
    public FDAControlBasePushButtonAutoBehaviorType getPushButtonAutoBehavior()
    {
        // Null until set. Unlike the primitive fields, absence is shown by null rather than a
        // has-flag.
        return this._pushButtonAutoBehavior;
    }

    /**
     * Returns the value of field 'standardFlags'.
     * 
     * @return StandardFlags
     */
    public long getStandardFlags()
    {
        return this._standardFlags;
    }

    /**
     * Returns the value of field 'tabOrderIndex'.
     * 
     * @return TabOrderIndex
     */
    public long getTabOrderIndex()
    {
        return this._tabOrderIndex;
    }

    /**
     * Returns the value of field 'textId'.
     * 
     * @return TextId
     */
    public long getTextId()
    {
        return this._textId;
    }

    /**
     * Returns the value of field 'toolTipTextId'.
     * 
     * @return ToolTipTextId
     */
    public long getToolTipTextId()
    {
        return this._toolTipTextId;
    }

    /**
     * Returns the value of field 'topCoordinate'.
     * 
     * @return TopCoordinate
     */
    public long getTopCoordinate()
    {
        return this._topCoordinate;
    }

    /**
     * Returns the value of field 'width'.
     * 
     * @return Width
     */
    public long getWidth()
    {
        return this._width;
    }

    /**
     * Returns the value of field 'winStyleFlag'.
     * 
     * @return WinStyleFlag
     */
    public long getWinStyleFlag()
    {
        return this._winStyleFlag;
    }

    /**
     * Returns the value of field 'windowItemId'.
     * 
     * @return WindowItemId
     */
    public long getWindowItemId()
    {
        return this._windowItemId;
    }

    /**
     * Method hasCGStyle.
     * 
     * @return HasCGStyle
     */
    public boolean hasCGStyle()
    {
        // False on a new object. Only setCGStyle sets it and only deleteCGStyle clears it.
        return this._has_CGStyle;
    }

    /**
     * Method hasDBGroupID.
     * 
     * @return HasDBGroupID
     */
    public boolean hasDBGroupID()
    {
        return this._has_DBGroupID;
    }

    /**
     * Method hasExWindowsStyleFlag.
     * 
     * @return HasExWindowsStyleFlag
     */
    public boolean hasExWindowsStyleFlag()
    {
        return this._has_exWindowsStyleFlag;
    }

    /**
     * Method hasHeight.
     * 
     * @return HasHeight
     */
    public boolean hasHeight()
    {
        return this._has_height;
    }

    /**
     * Method hasIsValueRequired.
     * 
     * @return HasIsValueRequired
     */
    public boolean hasIsValueRequired()
    {
        // Needed to tell an explicit false from the initializer's false, since both getters return
        // false in either case.
        return this._has_isValueRequired;
    }

    /**
     * Method hasLeftCoordinate.
     * 
     * @return HasLeftCoordinate
     */
    public boolean hasLeftCoordinate()
    {
        return this._has_leftCoordinate;
    }

    /**
     * Method hasObjectId.
     * 
     * @return HasObjectId
     */
    public boolean hasObjectId()
    {
        return this._has_objectId;
    }

    /**
     * Method hasOverrideTextFlag.
     * 
     * @return HasOverrideTextFlag
     */
    public boolean hasOverrideTextFlag()
    {
        return this._has_overrideTextFlag;
    }

    /**
     * Method hasStandardFlags.
     * 
     * @return HasStandardFlags
     */
    public boolean hasStandardFlags()
    {
        return this._has_standardFlags;
    }

    /**
     * Method hasTabOrderIndex.
     * 
     * @return HasTabOrderIndex
     */
    public boolean hasTabOrderIndex()
    {
        return this._has_tabOrderIndex;
    }

    /**
     * Method hasTextId.
     * 
     * @return HasTextId
     */
    public boolean hasTextId()
    {
        return this._has_textId;
    }

    /**
     * Method hasToolTipTextId.
     * 
     * @return HasToolTipTextId
     */
    public boolean hasToolTipTextId()
    {
        return this._has_toolTipTextId;
    }

    /**
     * Method hasTopCoordinate.
     * 
     * @return HasTopCoordinate
     */
    public boolean hasTopCoordinate()
    {
        return this._has_topCoordinate;
    }

    /**
     * Method hasWidth.
     * 
     * @return HasWidth
     */
    public boolean hasWidth()
    {
        return this._has_width;
    }

    /**
     * Method hasWinStyleFlag.
     * 
     * @return HasWinStyleFlag
     */
    public boolean hasWinStyleFlag()
    {
        return this._has_winStyleFlag;
    }

    /**
     * Method hasWindowItemId.
     * 
     * @return HasWindowItemId
     */
    public boolean hasWindowItemId()
    {
        return this._has_windowItemId;
    }

    /**
     * Returns the value of field 'isValueRequired'.
     * 
     * @return IsValueRequired
     */
    public boolean isIsValueRequired()
    {
        // Reads the same field as getIsValueRequired, so the two never differ.
        return this._isValueRequired;
    }

    /**
     * Returns the value of field 'overrideTextFlag'.
     * 
     * @return OverrideTextFlag
     */
    public boolean isOverrideTextFlag()
    {
        // Same field as getOverrideTextFlag; the result is false until set.
        return this._overrideTextFlag;
    }

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // Turns a ValidationException into false. Any other exception thrown by the validator
        // still propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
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
     * object is an invalid instance according to the schema.
     * @return void
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Uses the static Castor Marshaller with default settings. Because ValidationException is
        // declared, an object that fails validate can fail here too.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public static FDAControlBase unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The Castor call returns Object, and the cast relies on the input mapping to this class.
        // FDAEditControl declares its own static unmarshal, which hides this one.
        return (FDAControlBase) org.exolab.castor.xml.Unmarshaller.unmarshal(FDAControlBase.class, reader);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @return void
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same as the Writer overload, but it emits SAX events into the handler. IOException comes
        // from the handler side.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'CGStyle'.
     * 
     * @param CGStyle the value of field 'CGStyle'.
     * @return void
     */
    public void setCGStyle(long CGStyle)
    {
        this._CGStyle = CGStyle;
        // The flag is set even for 0, which is how a stored 0 is distinguished from an absent
        // value.
        this._has_CGStyle = true;
    }

    /**
     * Sets the value of field 'DBGroupID'.
     * 
     * @param DBGroupID the value of field 'DBGroupID'.
     * @return void
     */
    public void setDBGroupID(short DBGroupID)
    {
        this._DBGroupID = DBGroupID;
        // Any short is accepted; no range check is done here.
        this._has_DBGroupID = true;
    }

    /**
     * Sets the value of field 'dbref'.
     * 
     * @param dbref the value of field 'dbref'.
     * @return void
     */
    public void setDbref(Dbref dbref)
    {
        // Stores the reference as given, so later changes to that Dbref show through this object.
        // Passing null makes the field absent again.
        this._dbref = dbref;
    }

    /**
     * Sets the value of field 'ddOverrides'.
     * 
     * @param ddOverrides the value of field 'ddOverrides'.
     * @return void
     */
    public void setDdOverrides(DdOverrides ddOverrides)
    {
        // Stored by reference with no presence flag; null clears it.
        this._ddOverrides = ddOverrides;
    }

    /**
     * Sets the value of field 'exWindowsStyleFlag'.
     * 
     * @param exWindowsStyleFlag the value of field
     * 'exWindowsStyleFlag'.
     * @return void
     */
    public void setExWindowsStyleFlag(long exWindowsStyleFlag)
    {
        this._exWindowsStyleFlag = exWindowsStyleFlag;
        this._has_exWindowsStyleFlag = true;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     * @return void
     */
    public void setFormName(String formName)
    {
        // Null is accepted and means absent.
        this._formName = formName;
    }

    /**
     * Sets the value of field 'height'.
     * 
     * @param height the value of field 'height'.
     * @return void
     */
    public void setHeight(long height)
    {
        this._height = height;
        this._has_height = true;
    }

    /**
     * Sets the value of field 'isValueRequired'.
     * 
     * @param isValueRequired the value of field 'isValueRequired'.
     * @return void
     */
    public void setIsValueRequired(boolean isValueRequired)
    {
        this._isValueRequired = isValueRequired;
        // hasIsValueRequired becomes true even when false is passed, so an explicit false is kept
        // apart from the default.
        this._has_isValueRequired = true;
    }

    /**
     * Sets the value of field 'leftCoordinate'.
     * 
     * @param leftCoordinate the value of field 'leftCoordinate'.
     * @return void
     */
    public void setLeftCoordinate(long leftCoordinate)
    {
        this._leftCoordinate = leftCoordinate;
        this._has_leftCoordinate = true;
    }

    /**
     * Sets the value of field 'objectId'.
     * 
     * @param objectId the value of field 'objectId'.
     * @return void
     */
    public void setObjectId(long objectId)
    {
        this._objectId = objectId;
        this._has_objectId = true;
    }

    /**
     * Sets the value of field 'overrideTextFlag'.
     * 
     * @param overrideTextFlag the value of field
     * 'overrideTextFlag'.
     * @return void
     */
    public void setOverrideTextFlag(boolean overrideTextFlag)
    {
        this._overrideTextFlag = overrideTextFlag;
        // As with isValueRequired, an explicit false marks the field as set.
        this._has_overrideTextFlag = true;
    }

    /**
     * Sets the value of field 'pushButtonAutoBehavior'.
     * 
     * @param pushButtonAutoBehavior the value of field
     * 'pushButtonAutoBehavior'.
     * @return void
     */
    public void setPushButtonAutoBehavior(FDAControlBasePushButtonAutoBehaviorType pushButtonAutoBehavior)
    {
        // Null is accepted and leaves the field absent.
        this._pushButtonAutoBehavior = pushButtonAutoBehavior;
    }

    /**
     * Sets the value of field 'standardFlags'.
     * 
     * @param standardFlags the value of field 'standardFlags'.
     * @return void
     */
    public void setStandardFlags(long standardFlags)
    {
        this._standardFlags = standardFlags;
        this._has_standardFlags = true;
    }

    /**
     * Sets the value of field 'tabOrderIndex'.
     * 
     * @param tabOrderIndex the value of field 'tabOrderIndex'.
     * @return void
     */
    public void setTabOrderIndex(long tabOrderIndex)
    {
        this._tabOrderIndex = tabOrderIndex;
        this._has_tabOrderIndex = true;
    }

    /**
     * Sets the value of field 'textId'.
     * 
     * @param textId the value of field 'textId'.
     * @return void
     */
    public void setTextId(long textId)
    {
        this._textId = textId;
        this._has_textId = true;
    }

    /**
     * Sets the value of field 'toolTipTextId'.
     * 
     * @param toolTipTextId the value of field 'toolTipTextId'.
     * @return void
     */
    public void setToolTipTextId(long toolTipTextId)
    {
        this._toolTipTextId = toolTipTextId;
        this._has_toolTipTextId = true;
    }

    /**
     * Sets the value of field 'topCoordinate'.
     * 
     * @param topCoordinate the value of field 'topCoordinate'.
     * @return void
     */
    public void setTopCoordinate(long topCoordinate)
    {
        this._topCoordinate = topCoordinate;
        this._has_topCoordinate = true;
    }

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     * @return void
     */
    public void setWidth(long width)
    {
        this._width = width;
        this._has_width = true;
    }

    /**
     * Sets the value of field 'winStyleFlag'.
     * 
     * @param winStyleFlag the value of field 'winStyleFlag'.
     * @return void
     */
    public void setWinStyleFlag(long winStyleFlag)
    {
        this._winStyleFlag = winStyleFlag;
        this._has_winStyleFlag = true;
    }

    /**
     * Sets the value of field 'windowItemId'.
     * 
     * @param windowItemId the value of field 'windowItemId'.
     * @return void
     */
    public void setWindowItemId(long windowItemId)
    {
        this._windowItemId = windowItemId;
        this._has_windowItemId = true;
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @return void
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is built on every call, so no state carries over between validations.
        validator.validate(this);
    }

      //-----------/
     //- Members -/
    //-----------/

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _tabOrderIndex.
     */
    private long _tabOrderIndex;

    /**
     * keeps track of state for field: _tabOrderIndex
     */
    private boolean _has_tabOrderIndex;

    /**
     * Field _pushButtonAutoBehavior.
     * FDAControlBasePushButtonAutoBehaviorType
     */
    private FDAControlBasePushButtonAutoBehaviorType _pushButtonAutoBehavior;

    /**
     * Field _isValueRequired.
     */
    private boolean _isValueRequired = false;

    /**
     * keeps track of state for field: _isValueRequired
     */
    private boolean _has_isValueRequired;

    /**
     * Field _DBGroupID.
     */
    private short _DBGroupID;

    /**
     * keeps track of state for field: _DBGroupID
     */
    private boolean _has_DBGroupID;

    /**
     * Field _leftCoordinate.
     */
    private long _leftCoordinate;

    /**
     * keeps track of state for field: _leftCoordinate
     */
    private boolean _has_leftCoordinate;

    /**
     * Field _topCoordinate.
     */
    private long _topCoordinate;

    /**
     * keeps track of state for field: _topCoordinate
     */
    private boolean _has_topCoordinate;

    /**
     * Field _width.
     */
    private long _width;

    /**
     * keeps track of state for field: _width
     */
    private boolean _has_width;

    /**
     * Field _height.
     */
    private long _height;

    /**
     * keeps track of state for field: _height
     */
    private boolean _has_height;

    /**
     * Field _winStyleFlag.
     */
    private long _winStyleFlag;

    /**
     * keeps track of state for field: _winStyleFlag
     */
    private boolean _has_winStyleFlag;

    /**
     * Field _overrideTextFlag.
     */
    private boolean _overrideTextFlag = false;

    /**
     * keeps track of state for field: _overrideTextFlag
     */
    private boolean _has_overrideTextFlag;

    /**
     * Field _textId.
     */
    private long _textId;

    /**
     * keeps track of state for field: _textId
     */
    private boolean _has_textId;

    /**
     * Field _toolTipTextId.
     */
    private long _toolTipTextId;

    /**
     * keeps track of state for field: _toolTipTextId
     */
    private boolean _has_toolTipTextId;

    /**
     * Field _objectId.
     */
    private long _objectId;

    /**
     * keeps track of state for field: _objectId
     */
    private boolean _has_objectId;

    /**
     * Field _windowItemId.
     */
    private long _windowItemId;

    /**
     * keeps track of state for field: _windowItemId
     */
    private boolean _has_windowItemId;

    /**
     * Field _standardFlags.
     */
    private long _standardFlags;

    /**
     * keeps track of state for field: _standardFlags
     */
    private boolean _has_standardFlags;

    /**
     * Field _exWindowsStyleFlag.
     */
    private long _exWindowsStyleFlag;

    /**
     * keeps track of state for field: _exWindowsStyleFlag
     */
    private boolean _has_exWindowsStyleFlag;

    /**
     * Field _CGStyle.
     */
    private long _CGStyle;

    /**
     * keeps track of state for field: _CGStyle
     */
    private boolean _has_CGStyle;

    /**
     * Field _dbref.
     */
    private Dbref _dbref;

    /**
     * Field _ddOverrides.
     */
    private DdOverrides _ddOverrides;


}
