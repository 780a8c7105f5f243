/*
 * Holds a flat record of a sub-form: a state flag word, a text id, three names, a height, a width
 * and a next-object id. It reads and writes that record as XML through Castor's static Marshaller
 * and Unmarshaller. Each primitive field is paired with a boolean that records whether it was ever
 * set, because an int or long cannot be null and its default zero would look like a real zero.
 * setX stores the value and raises that boolean, deleteX lowers it, and hasX reports it. The
 * String fields use null for absence instead.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDASubForm.
 */
@SuppressWarnings("serial")
public class FDASubForm implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _stateFlags.
     */
    private int _stateFlags;

    /**
     * Keeps track of whether primitive field _stateFlags has been set already.
     */
    private boolean _has_stateFlags;

    /**
     * Field _textId.
     */
    private long _textId;

    /**
     * Keeps track of whether primitive field _textId has been set already.
     */
    private boolean _has_textId;

    /**
     * Field _businessViewName.
     */
    private String _businessViewName;

    /**
     * Field _DSTemplateName.
     */
    private String _DSTemplateName;

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _height.
     */
    private long _height;

    /**
     * Keeps track of whether primitive field _height has been set already.
     */
    private boolean _has_height;

    /**
     * Field _nextPersistentObjectID.
     */
    private long _nextPersistentObjectID;

    /**
     * Keeps track of whether primitive field _nextPersistentObjectID has been set already.
     */
    private boolean _has_nextPersistentObjectID;

    /**
     * Field _width.
     */
    private long _width;

    /**
     * Keeps track of whether primitive field _width has been set already.
     */
    private boolean _has_width;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDASubForm() {
        // Every field starts at its Java default: numbers at zero, strings null and every presence
        // flag false, so a fresh instance reports no value as set.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteStateFlags(
    ) {
        // Only the presence flag is cleared and _stateFlags keeps its last value, so getStateFlags
        // still returns it after this call and callers must check hasStateFlags first.
        this._has_stateFlags= false;
    }

    /**
     * Method hasStateFlags.
     *
     * @return true if at least one StateFlags has been added
     */
    public boolean hasStateFlags(
    ) {
        // True from the first setStateFlags until the next deleteStateFlags; an explicitly set
        // zero still gives true, which is what separates it from the default.
        return this._has_stateFlags;
    }

    /**
     * Returns the value of field 'stateFlags'.
     *
     * @return the value of field 'StateFlags'.
     */
    public int getStateFlags(
    ) {
        // Returns zero when never set, the same as an explicit zero, so this result alone cannot
        // tell the two apart.
        return this._stateFlags;
    }

    /**
     * Sets the value of field 'stateFlags'.
     *
     * @param stateFlags the value of field 'stateFlags'.
     */
    public void setStateFlags(
            final int stateFlags) {
        this._stateFlags = stateFlags;
        // The flag is raised on every call, so setStateFlags(0) on a new instance leaves
        // getStateFlags at 0 as before but turns hasStateFlags from false to true.
        this._has_stateFlags = true;
    }

    /**
     */
    public void deleteTextId(
    ) {
        // Same rule as deleteStateFlags: the stored id survives and only hasTextId changes.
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
        this._has_textId = true;
    }

    /**
     * Returns the value of field 'businessViewName'.
     *
     * @return the value of field 'BusinessViewName'.
     */
    public String getBusinessViewName(
    ) {
        // Unlike the primitive fields, absence here is just null; there is no has or delete
        // method, and setting null makes the field absent again.
        return this._businessViewName;
    }

    /**
     * Sets the value of field 'businessViewName'.
     *
     * @param businessViewName the value of field 'businessViewName'.
     */
    public void setBusinessViewName(
            final String businessViewName) {
        this._businessViewName = businessViewName;
    }

    /**
     * Returns the value of field 'DSTemplateName'.
     *
     * @return the value of field 'DSTemplateName'.
     */
    public String getDSTemplateName(
    ) {
        return this._DSTemplateName;
    }

    /**
     * Sets the value of field 'DSTemplateName'.
     *
     * @param DSTemplateName the value of field 'DSTemplateName'.
     */
    public void setDSTemplateName(
            final String DSTemplateName) {
        this._DSTemplateName = DSTemplateName;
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
        this._formName = formName;
    }

    /**
     */
    public void deleteHeight(
    ) {
        // Clears only the presence flag; getHeight keeps returning the last height set.
        this._has_height= false;
    }

    /**
     * Method hasHeight.
     *
     * @return true if at least one Height has been added
     */
    public boolean hasHeight(
    ) {
        return this._has_height;
    }

    /**
     * Returns the value of field 'height'.
     *
     * @return the value of field 'Height'.
     */
    public long getHeight(
    ) {
        return this._height;
    }

    /**
     * Sets the value of field 'height'.
     *
     * @param height the value of field 'height'.
     */
    public void setHeight(
            final long height) {
        this._height = height;
        // For example, setHeight(0) then deleteHeight() leaves getHeight at 0 and hasHeight false,
        // while setHeight(0) alone leaves hasHeight true.
        this._has_height = true;
    }

    /**
     */
    public void deleteNextPersistentObjectID(
    ) {
        this._has_nextPersistentObjectID= false;
    }

    /**
     * Method hasNextPersistentObjectID.
     *
     * @return true if at least one NextPersistentObjectID has been added
     */
    public boolean hasNextPersistentObjectID(
    ) {
        return this._has_nextPersistentObjectID;
    }

    /**
     * Returns the value of field 'nextPersistentObjectID'.
     *
     * @return the value of field 'NextPersistentObjectID'.
     */
    public long getNextPersistentObjectID(
    ) {
        return this._nextPersistentObjectID;
    }

    /**
     * Sets the value of field 'nextPersistentObjectID'.
     *
     * @param nextPersistentObjectID the value of field 'nextPersistentObjectID'.
     */
    public void setNextPersistentObjectID(
            final long nextPersistentObjectID) {
        // The value is stored as given with no range check, so any long, negative ones included,
        // is accepted.
        this._nextPersistentObjectID = nextPersistentObjectID;
        this._has_nextPersistentObjectID = true;
    }

    /**
     */
    public void deleteWidth(
    ) {
        this._has_width= false;
    }

    /**
     * Method hasWidth.
     *
     * @return true if at least one Width has been added
     */
    public boolean hasWidth(
    ) {
        return this._has_width;
    }

    /**
     * Returns the value of field 'width'.
     *
     * @return the value of field 'Width'.
     */
    public long getWidth(
    ) {
        return this._width;
    }

    /**
     * Sets the value of field 'width'.
     *
     * @param width the value of field 'width'.
     */
    public void setWidth(
            final long width) {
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
        try {
            // A ValidationException thrown by validate becomes a false result; other exceptions
            // are not caught and still reach the caller.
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
        // Writes this instance as XML to the given writer; the declared ValidationException means
        // an invalid instance can make this call fail instead of producing output.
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
        // Same content as the Writer overload, delivered as SAX events to the handler instead of
        // as text.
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
     * @return the unmarshaled FDASubForm
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing this class tells Castor which type to build, and the cast narrows the Object
        // that Unmarshaller.unmarshal returns; the result is a new instance, not this one filled
        // in.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm.class, reader);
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
        // A new Validator is made on each call and checks this object's current field values; it
        // returns normally or throws ValidationException, which is the signal isValid depends on.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
