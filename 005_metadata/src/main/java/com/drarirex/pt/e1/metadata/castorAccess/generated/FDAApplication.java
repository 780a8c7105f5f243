/*
 * Holds two long text ids and a processing option template string as a serializable bean that
 * Castor converts to and from XML. Each long has a presence flag. setTextId and setNextTextId
 * store a value and raise its flag, the delete methods lower only the flag, and the has methods
 * report it. The template string uses null for absence. Validation, marshal and unmarshal each
 * pass the whole object to Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDAApplication.
 */
@SuppressWarnings("serial")
public class FDAApplication implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _textId.
     */
    private long _textId;

    /**
     * Keeps track of whether primitive field _textId has been set already.
     */
    private boolean _has_textId;

    /**
     * Field _nextTextId.
     */
    private long _nextTextId;

    /**
     * Keeps track of whether primitive field _nextTextId has been set already.
     */
    private boolean _has_nextTextId;

    /**
     * Field _processingOptionTemplate.
     */
    private String _processingOptionTemplate;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAApplication() {
        // No setup happens here, so both ids start at 0 with their flags false and the template
        // starts null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteTextId(
    ) {
        // Only the flag is cleared and the value stays; for example, after setTextId(42) and then
        // deleteTextId(), getTextId still returns 42 while hasTextId returns false.
        this._has_textId= false;
    }

    /**
     * Method hasTextId.
     *
     * @return true if at least one TextId has been added
     */
    public boolean hasTextId(
    ) {
        // False on a new object and after deleteTextId; true after any setTextId, even
        // setTextId(0).
        return this._has_textId;
    }

    /**
     * Returns the value of field 'textId'.
     *
     * @return the value of field 'TextId'.
     */
    public long getTextId(
    ) {
        // Returns 0 on a new object, so a 0 here means nothing without hasTextId.
        return this._textId;
    }

    /**
     * Sets the value of field 'textId'.
     *
     * @param textId the value of field 'textId'.
     */
    public void setTextId(
            final long textId) {
        // The value is stored before the flag is raised, and both are plain field writes with no
        // range check on the number.
        this._textId = textId;
        this._has_textId = true;
    }

    /**
     */
    public void deleteNextTextId(
    ) {
        // Leaves _nextTextId as it was; only hasNextTextId becomes false.
        this._has_nextTextId= false;
    }

    /**
     * Method hasNextTextId.
     *
     * @return true if at least one NextTextId has been added
     */
    public boolean hasNextTextId(
    ) {
        // Tracks presence for the next text id alone, independent of hasTextId.
        return this._has_nextTextId;
    }

    /**
     * Returns the value of field 'nextTextId'.
     *
     * @return the value of field 'NextTextId'.
     */
    public long getNextTextId(
    ) {
        // No relation to getTextId is enforced here; the two ids are set and read independently,
        // and an unset one reads 0.
        return this._nextTextId;
    }

    /**
     * Sets the value of field 'nextTextId'.
     *
     * @param nextTextId the value of field 'nextTextId'.
     */
    public void setNextTextId(
            final long nextTextId) {
        // Any long is accepted and marked present, including 0 and values lower than the text id.
        this._nextTextId = nextTextId;
        this._has_nextTextId = true;
    }

    /**
     * Returns the value of field 'processingOptionTemplate'.
     *
     * @return the value of field 'ProcessingOptionTemplate'.
     */
    public String getProcessingOptionTemplate(
    ) {
        // Returns null until setProcessingOptionTemplate is called.
        return this._processingOptionTemplate;
    }

    /**
     * Sets the value of field 'processingOptionTemplate'.
     *
     * @param processingOptionTemplate the value of field 'processingOptionTemplate'.
     */
    public void setProcessingOptionTemplate(
            final String processingOptionTemplate) {
        // Stored as given, with no check on its content; null means no template.
        this._processingOptionTemplate = processingOptionTemplate;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any validation failure becomes false and its message is lost; call validate directly
            // to see it.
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
        // Writes this object as XML to the writer through Castor; this method does not close the
        // writer.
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
        // Sends the same document as SAX events to the handler instead of text.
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
     * @return the unmarshaled FDAApplication
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new FDAApplication from the reader; the cast narrows Castor's Object result to
        // this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication.class, reader);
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
        // A new Validator is made on each call, so nothing carries over between checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
