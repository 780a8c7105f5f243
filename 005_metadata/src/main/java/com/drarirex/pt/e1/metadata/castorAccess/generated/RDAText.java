/*
 * Holds one text record (report name, version name, numeric text ID, language, system code and the
 * text itself) as a mutable bean that Castor can check, write as XML and read back from XML. The
 * setters and getters only store and return values; they do no checking. Schema rules are applied
 * only when validate, isValid or marshalling runs. The text ID is a primitive long, so it can
 * never be null. A separate flag records whether it was ever set, which lets callers tell an unset
 * ID from a stored 0.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDAText.
 */
@SuppressWarnings("serial")
public class RDAText implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _reportName.
     */
    private String _reportName;

    /**
     * Field _versionName.
     */
    private String _versionName;

    /**
     * Field _textID.
     */
    private long _textID;

    /**
     * Keeps track of whether primitive field _textID has been set already.
     */
    private boolean _has_textID;

    /**
     * Field _language.
     */
    private String _language;

    /**
     * Field _systemCode.
     */
    private String _systemCode;

    /**
     * Field _text.
     */
    private String _text;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAText() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'reportName'.
     *
     * @return the value of field 'ReportName'.
     */
    public String getReportName(
    ) {
        return this._reportName;
    }

    /**
     * Sets the value of field 'reportName'.
     *
     * @param reportName the value of field 'reportName'.
     */
    public void setReportName(
            final String reportName) {
        this._reportName = reportName;
    }

    /**
     * Returns the value of field 'versionName'.
     *
     * @return the value of field 'VersionName'.
     */
    public String getVersionName(
    ) {
        return this._versionName;
    }

    /**
     * Sets the value of field 'versionName'.
     *
     * @param versionName the value of field 'versionName'.
     */
    public void setVersionName(
            final String versionName) {
        this._versionName = versionName;
    }

    /**
     */
    public void deleteTextID(
    ) {
        // Only the flag is cleared; _textID keeps its old value. After setTextID(42) and then
        // deleteTextID(), getTextID still returns 42 while hasTextID returns false, so callers
        // must check hasTextID before trusting the number.
        this._has_textID= false;
    }

    /**
     * Method hasTextID.
     *
     * @return true if at least one TextID has been added
     */
    public boolean hasTextID(
    ) {
        // This is the only way to tell "never set" from "set to 0", because getTextID returns 0 in
        // both cases on a fresh instance.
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
        this._textID = textID;
        // The flag is raised on every call, including setTextID(0), so zero counts as a present
        // value.
        this._has_textID = true;
    }

    /**
     * Returns the value of field 'language'.
     *
     * @return the value of field 'Language'.
     */
    public String getLanguage(
    ) {
        return this._language;
    }

    /**
     * Sets the value of field 'language'.
     *
     * @param language the value of field 'language'.
     */
    public void setLanguage(
            final String language) {
        this._language = language;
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
     * Returns the value of field 'text'.
     *
     * @return the value of field 'Text'.
     */
    public String getText(
    ) {
        return this._text;
    }

    /**
     * Sets the value of field 'text'.
     *
     * @param text the value of field 'text'.
     */
    public void setText(
            final String text) {
        this._text = text;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate throws on a schema violation. isValid turns only that exception into false;
            // any other exception still propagates to the caller.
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
        // Castor's static marshal writes the current field values of this instance to out. A
        // ValidationException or MarshalException from it reaches the caller unchanged.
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
        // Same marshalling, but it emits SAX events to the handler instead of text, so the output
        // can feed another SAX consumer without being parsed again.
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
     * @return the unmarshaled RDAText
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new RDAText from the reader's XML. The cast is needed because
        // Unmarshaller.unmarshal returns Object; this instance is not involved, which is why the
        // method is static.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText.class, reader);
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
        // A fresh Validator is made on each call, so no validator state is shared between calls or
        // threads.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
