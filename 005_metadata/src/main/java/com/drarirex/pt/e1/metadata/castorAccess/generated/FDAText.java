/*
 * Holds one text entry, made of an application name, content, a language, a text type and a
 * numeric text id, and converts it to and from XML through Castor. Only textId is primitive, so it
 * alone has a has flag that its setter raises and deleteTextId lowers. The String fields use null
 * for absent, except language, which starts as a single space. validate and isValid check the
 * state against Castor's rules, marshal writes it out, and the static unmarshal builds a new
 * instance from a reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDAText.
 */
@SuppressWarnings("serial")
public class FDAText implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _applicationName.
     */
    private String _applicationName;

    /**
     * Field _content.
     */
    private String _content;

    /**
     * Field _language.
     */
    private String _language = " ";

    /**
     * Field _textId.
     */
    private long _textId;

    /**
     * Keeps track of whether primitive field _textId has been set already.
     */
    private boolean _has_textId;

    /**
     * Field _textType.
     */
    private String _textType;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAText() {
        super();
        // The field initializer already gives language a single space, and this call assigns the
        // same value again. Because it goes through a public, overridable setter, a subclass that
        // overrides setLanguage would see it run during construction.
        this.setLanguage(" ");

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'applicationName'.
     *
     * @return the value of field 'ApplicationName'.
     */
    public String getApplicationName(
    ) {
        // Null until setApplicationName is called.
        return this._applicationName;
    }

    /**
     * Sets the value of field 'applicationName'.
     *
     * @param applicationName the value of field 'applicationName'.
     */
    public void setApplicationName(
            final String applicationName) {
        this._applicationName = applicationName;
    }

    /**
     * Returns the value of field 'content'.
     *
     * @return the value of field 'Content'.
     */
    public String getContent(
    ) {
        // Returns the stored reference, which is null on a new instance.
        return this._content;
    }

    /**
     * Sets the value of field 'content'.
     *
     * @param content the value of field 'content'.
     */
    public void setContent(
            final String content) {
        // No null or length check is made, so whatever is passed is kept.
        this._content = content;
    }

    /**
     * Returns the value of field 'language'.
     *
     * @return the value of field 'Language'.
     */
    public String getLanguage(
    ) {
        // A new instance returns a single space here, not null. Only an explicit setLanguage(null)
        // makes it null.
        return this._language;
    }

    /**
     * Sets the value of field 'language'.
     *
     * @param language the value of field 'language'.
     */
    public void setLanguage(
            final String language) {
        // The default single space is replaced by whatever is passed, including null.
        this._language = language;
    }

    /**
     */
    public void deleteTextId(
    ) {
        // Only the flag is lowered: after setTextId(7) and deleteTextId(), hasTextId() is false
        // but getTextId() still returns 7.
        this._has_textId= false;
    }

    /**
     * Method hasTextId.
     *
     * @return true if at least one TextId has been added
     */
    public boolean hasTextId(
    ) {
        // Needed because an unset id and an id of 0 both read as 0 from getTextId.
        return this._has_textId;
    }

    /**
     * Returns the value of field 'textId'.
     *
     * @return the value of field 'TextId'.
     */
    public long getTextId(
    ) {
        // Returns the raw long whether or not the has flag is set.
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
        // Raising the flag even for an id of 0 is what lets callers tell a real 0 from an unset
        // id.
        this._has_textId = true;
    }

    /**
     * Returns the value of field 'textType'.
     *
     * @return the value of field 'TextType'.
     */
    public String getTextType(
    ) {
        // Null means no text type was set, since this field has no flag.
        return this._textType;
    }

    /**
     * Sets the value of field 'textType'.
     *
     * @param textType the value of field 'textType'.
     */
    public void setTextType(
            final String textType) {
        this._textType = textType;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Each call runs the whole validation again. A ValidationException becomes false, and
        // other runtime exceptions still propagate.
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
        // Castor writes this object as XML to the writer, and the writer stays open for the caller
        // to manage.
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
        // Delivers the same content as SAX events, so the caller can direct the output.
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
     * @return the unmarshaled FDAText
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the reader, and the cast holds because this class is
        // the requested target type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText.class, reader);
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
        // The Validator is local to the call, so no state is shared between validations.
        validator.validate(this);
    }

}
