/*
 * Holds one hyper item record: eleven primitive numeric or boolean values plus a form name, moved
 * to and from XML with Castor. Unlike the control classes here, it extends nothing but Object. A
 * primitive cannot be null, so each primitive field is paired with a has flag. The setter stores
 * the value and raises the flag, the delete method lowers only the flag, and the has method
 * reports it, so Castor and callers can tell an explicit 0 or false from a value never given.
 * formName uses null for absent. Instances come from setters or unmarshal(Reader), leave through
 * marshal, and isValid and validate check them first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDAHyperItem.
 */
@SuppressWarnings("serial")
public class FDAHyperItem implements java.io.Serializable {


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
     * Field _commandId.
     */
    private int _commandId;

    /**
     * Keeps track of whether primitive field _commandId has been set already.
     */
    private boolean _has_commandId;

    /**
     * Field _flags.
     */
    private long _flags;

    /**
     * Keeps track of whether primitive field _flags has been set already.
     */
    private boolean _has_flags;

    /**
     * Field _initState.
     */
    private int _initState;

    /**
     * Keeps track of whether primitive field _initState has been set already.
     */
    private boolean _has_initState;

    /**
     * Field _overrideText.
     */
    private boolean _overrideText;

    /**
     * Keeps track of whether primitive field _overrideText has been set already.
     */
    private boolean _has_overrideText;

    /**
     * Field _styleFlags.
     */
    private long _styleFlags;

    /**
     * Keeps track of whether primitive field _styleFlags has been set already.
     */
    private boolean _has_styleFlags;

    /**
     * Field _textId.
     */
    private long _textId;

    /**
     * Keeps track of whether primitive field _textId has been set already.
     */
    private boolean _has_textId;

    /**
     * Field _bitmapIndex.
     */
    private short _bitmapIndex;

    /**
     * Keeps track of whether primitive field _bitmapIndex has been set already.
     */
    private boolean _has_bitmapIndex;

    /**
     * Field _bitmapStrip.
     */
    private int _bitmapStrip;

    /**
     * Keeps track of whether primitive field _bitmapStrip has been set already.
     */
    private boolean _has_bitmapStrip;

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _hyperControlObjectId.
     */
    private long _hyperControlObjectId;

    /**
     * Keeps track of whether primitive field _hyperControlObjectId has been set already.
     */
    private boolean _has_hyperControlObjectId;

    /**
     * Field _itemSequence.
     */
    private long _itemSequence;

    /**
     * Keeps track of whether primitive field _itemSequence has been set already.
     */
    private boolean _has_itemSequence;

    /**
     * Field _objectId.
     */
    private long _objectId;

    /**
     * Keeps track of whether primitive field _objectId has been set already.
     */
    private boolean _has_objectId;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAHyperItem() {
        // Only Object's constructor runs. All numbers start at 0, overrideText at false, formName
        // at null and every has flag at false, so a fresh item reports nothing present.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteCgStyle(
    ) {
        // After setCgStyle(12) and then this call, hasCgStyle is false but getCgStyle still
        // returns 12. A later setCgStyle overwrites the value and raises the flag again.
        this._has_cgStyle= false;
    }

    /**
     * Method hasCgStyle.
     *
     * @return true if at least one CgStyle has been added
     */
    public boolean hasCgStyle(
    ) {
        // Reports the flag, not the value, so a stored 0 still counts as present.
        return this._has_cgStyle;
    }

    /**
     * Returns the value of field 'cgStyle'.
     *
     * @return the value of field 'CgStyle'.
     */
    public long getCgStyle(
    ) {
        // Returns the long even when the flag is down; a value never set reads as 0.
        return this._cgStyle;
    }

    /**
     * Sets the value of field 'cgStyle'.
     *
     * @param cgStyle the value of field 'cgStyle'.
     */
    public void setCgStyle(
            final long cgStyle) {
        this._cgStyle = cgStyle;
        // The flag goes up on every call, including a repeat of the same value.
        this._has_cgStyle = true;
    }

    /**
     */
    public void deleteCommandId(
    ) {
        this._has_commandId= false;
    }

    /**
     * Method hasCommandId.
     *
     * @return true if at least one CommandId has been added
     */
    public boolean hasCommandId(
    ) {
        // A new item returns false here while getCommandId returns 0. After setCommandId(0),
        // getCommandId still returns 0 but this returns true: the same value with a different
        // flag.
        return this._has_commandId;
    }

    /**
     * Returns the value of field 'commandId'.
     *
     * @return the value of field 'CommandId'.
     */
    public int getCommandId(
    ) {
        return this._commandId;
    }

    /**
     * Sets the value of field 'commandId'.
     *
     * @param commandId the value of field 'commandId'.
     */
    public void setCommandId(
            final int commandId) {
        this._commandId = commandId;
        // Any int is stored; no range or uniqueness check is made across items.
        this._has_commandId = true;
    }

    /**
     */
    public void deleteFlags(
    ) {
        // Clears presence only; the 64-bit value remains readable through getFlags.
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
        // The full long is returned as stored; no bits are masked or interpreted here.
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
        // Raising the flag here is what makes a later hasFlags return true, even for 0.
        this._has_flags = true;
    }

    /**
     */
    public void deleteInitState(
    ) {
        // The int stays in place; only hasInitState changes.
        this._has_initState= false;
    }

    /**
     * Method hasInitState.
     *
     * @return true if at least one InitState has been added
     */
    public boolean hasInitState(
    ) {
        return this._has_initState;
    }

    /**
     * Returns the value of field 'initState'.
     *
     * @return the value of field 'InitState'.
     */
    public int getInitState(
    ) {
        return this._initState;
    }

    /**
     * Sets the value of field 'initState'.
     *
     * @param initState the value of field 'initState'.
     */
    public void setInitState(
            final int initState) {
        this._initState = initState;
        // Marks initState present whatever int is passed.
        this._has_initState = true;
    }

    /**
     */
    public void deleteOverrideText(
    ) {
        // Only the flag drops. getOverrideText and isOverrideText keep returning the last boolean
        // set.
        this._has_overrideText= false;
    }

    /**
     * Method hasOverrideText.
     *
     * @return true if at least one OverrideText has been added
     */
    public boolean hasOverrideText(
    ) {
        // Needed most for this field, because false is both the default and a value a caller can
        // set. Only this method tells setOverrideText(false) apart from never set.
        return this._has_overrideText;
    }

    /**
     * Returns the value of field 'overrideText'.
     *
     * @return the value of field 'OverrideText'.
     */
    public boolean getOverrideText(
    ) {
        // Reads the same field as isOverrideText, so the two accessors always agree.
        return this._overrideText;
    }

    /**
     * Returns the value of field 'overrideText'.
     *
     * @return the value of field 'OverrideText'.
     */
    public boolean isOverrideText(
    ) {
        // Same result as getOverrideText, offered under the is-prefixed name.
        return this._overrideText;
    }

    /**
     * Sets the value of field 'overrideText'.
     *
     * @param overrideText the value of field 'overrideText'.
     */
    public void setOverrideText(
            final boolean overrideText) {
        this._overrideText = overrideText;
        // Storing false still raises the flag, so hasOverrideText becomes true.
        this._has_overrideText = true;
    }

    /**
     */
    public void deleteStyleFlags(
    ) {
        // Leaves _styleFlags unchanged and lowers only its presence flag.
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
        // Returns the stored long even when hasStyleFlags is false.
        return this._styleFlags;
    }

    /**
     * Sets the value of field 'styleFlags'.
     *
     * @param styleFlags the value of field 'styleFlags'.
     */
    public void setStyleFlags(
            final long styleFlags) {
        this._styleFlags = styleFlags;
        // Every call marks styleFlags present, whatever bits it holds.
        this._has_styleFlags = true;
    }

    /**
     */
    public void deleteTextId(
    ) {
        // Presence is cleared, but getTextId still yields the previous long.
        this._has_textId= false;
    }

    /**
     * Method hasTextId.
     *
     * @return true if at least one TextId has been added
     */
    public boolean hasTextId(
    ) {
        return this._has_textId;
    }

    /**
     * Returns the value of field 'textId'.
     *
     * @return the value of field 'TextId'.
     */
    public long getTextId(
    ) {
        return this._textId;
    }

    /**
     * Sets the value of field 'textId'.
     *
     * @param textId the value of field 'textId'.
     */
    public void setTextId(
            final long textId) {
        this._textId = textId;
        // Any long, 0 included, makes hasTextId return true afterwards.
        this._has_textId = true;
    }

    /**
     */
    public void deleteBitmapIndex(
    ) {
        // The short value is kept; only hasBitmapIndex changes.
        this._has_bitmapIndex= false;
    }

    /**
     * Method hasBitmapIndex.
     *
     * @return true if at least one BitmapIndex has been added
     */
    public boolean hasBitmapIndex(
    ) {
        return this._has_bitmapIndex;
    }

    /**
     * Returns the value of field 'bitmapIndex'.
     *
     * @return the value of field 'BitmapIndex'.
     */
    public short getBitmapIndex(
    ) {
        return this._bitmapIndex;
    }

    /**
     * Sets the value of field 'bitmapIndex'.
     *
     * @param bitmapIndex the value of field 'bitmapIndex'.
     */
    public void setBitmapIndex(
            final short bitmapIndex) {
        // The parameter is a short, so an int from a caller must be cast, and values outside
        // -32768 to 32767 wrap: (short) 40000 is stored as -25536.
        this._bitmapIndex = bitmapIndex;
        // The flag goes up even when the cast value is 0.
        this._has_bitmapIndex = true;
    }

    /**
     */
    public void deleteBitmapStrip(
    ) {
        // Clears only the flag, as for the other primitive fields.
        this._has_bitmapStrip= false;
    }

    /**
     * Method hasBitmapStrip.
     *
     * @return true if at least one BitmapStrip has been added
     */
    public boolean hasBitmapStrip(
    ) {
        return this._has_bitmapStrip;
    }

    /**
     * Returns the value of field 'bitmapStrip'.
     *
     * @return the value of field 'BitmapStrip'.
     */
    public int getBitmapStrip(
    ) {
        // Reads 0 when never set; use hasBitmapStrip to tell that apart from an explicit 0.
        return this._bitmapStrip;
    }

    /**
     * Sets the value of field 'bitmapStrip'.
     *
     * @param bitmapStrip the value of field 'bitmapStrip'.
     */
    public void setBitmapStrip(
            final int bitmapStrip) {
        this._bitmapStrip = bitmapStrip;
        this._has_bitmapStrip = true;
    }

    /**
     * Returns the value of field 'formName'.
     *
     * @return the value of field 'FormName'.
     */
    public String getFormName(
    ) {
        // Null when never set, because this object field has no has flag.
        return this._formName;
    }

    /**
     * Sets the value of field 'formName'.
     *
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        // Stored as given; a null argument makes the form name absent again.
        this._formName = formName;
    }

    /**
     */
    public void deleteHyperControlObjectId(
    ) {
        // The last hyperControlObjectId value survives; only its presence is withdrawn.
        this._has_hyperControlObjectId= false;
    }

    /**
     * Method hasHyperControlObjectId.
     *
     * @return true if at least one HyperControlObjectId has been added
     */
    public boolean hasHyperControlObjectId(
    ) {
        // False for a fresh item even though getHyperControlObjectId returns 0.
        return this._has_hyperControlObjectId;
    }

    /**
     * Returns the value of field 'hyperControlObjectId'.
     *
     * @return the value of field 'HyperControlObjectId'.
     */
    public long getHyperControlObjectId(
    ) {
        return this._hyperControlObjectId;
    }

    /**
     * Sets the value of field 'hyperControlObjectId'.
     *
     * @param hyperControlObjectId the value of field 'hyperControlObjectId'.
     */
    public void setHyperControlObjectId(
            final long hyperControlObjectId) {
        this._hyperControlObjectId = hyperControlObjectId;
        // Raising the flag distinguishes an explicit id of 0 from one never set.
        this._has_hyperControlObjectId = true;
    }

    /**
     */
    public void deleteItemSequence(
    ) {
        // Lowers the flag for itemSequence and leaves the stored long as it was.
        this._has_itemSequence= false;
    }

    /**
     * Method hasItemSequence.
     *
     * @return true if at least one ItemSequence has been added
     */
    public boolean hasItemSequence(
    ) {
        return this._has_itemSequence;
    }

    /**
     * Returns the value of field 'itemSequence'.
     *
     * @return the value of field 'ItemSequence'.
     */
    public long getItemSequence(
    ) {
        return this._itemSequence;
    }

    /**
     * Sets the value of field 'itemSequence'.
     *
     * @param itemSequence the value of field 'itemSequence'.
     */
    public void setItemSequence(
            final long itemSequence) {
        // Any long is stored; nothing here orders or compares sequence values between items.
        this._itemSequence = itemSequence;
        this._has_itemSequence = true;
    }

    /**
     */
    public void deleteObjectId(
    ) {
        // Only the presence flag is cleared; getObjectId keeps the old value.
        this._has_objectId= false;
    }

    /**
     * Method hasObjectId.
     *
     * @return true if at least one ObjectId has been added
     */
    public boolean hasObjectId(
    ) {
        // Reports whether setObjectId has run since construction or the last deleteObjectId.
        return this._has_objectId;
    }

    /**
     * Returns the value of field 'objectId'.
     *
     * @return the value of field 'ObjectId'.
     */
    public long getObjectId(
    ) {
        return this._objectId;
    }

    /**
     * Sets the value of field 'objectId'.
     *
     * @param objectId the value of field 'objectId'.
     */
    public void setObjectId(
            final long objectId) {
        this._objectId = objectId;
        // Marks objectId present, so hasObjectId returns true from now on until deleteObjectId is
        // called.
        this._has_objectId = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Any ValidationException becomes false and its detail is lost; call validate to see
            // which rule failed.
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
        // Castor's static Marshaller can stop with a ValidationException, so isValid is the way to
        // check before writing.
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
        // Sends SAX events to the handler instead of text; it can fail in the same ways, plus
        // IOException.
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
     * @return the unmarshaled FDAHyperItem
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object, hence the cast; FDAHyperItem.class tells it which type to build
        // from the root element.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem.class, reader);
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
        // A new Validator per call keeps every check independent of earlier ones.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
