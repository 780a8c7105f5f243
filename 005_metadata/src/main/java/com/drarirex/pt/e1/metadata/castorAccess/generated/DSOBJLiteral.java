/*
 * Groups three optional literal forms, a single item, a list and a range, as object references on
 * one Castor-bindable bean. Each is unset when null, so no presence flags are needed. The setters
 * store their references independently and never clear the others, so any mix of the three can be
 * set at once. Marshal hands the bean with its child references to Castor, unmarshal builds a new
 * one from a Reader, and validate checks it with a fresh Castor Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJLiteral.
 */
@SuppressWarnings("serial")
public class DSOBJLiteral implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSOBJLiteralItem.
     */
    private DSOBJLiteralItem _DSOBJLiteralItem;

    /**
     * Field _DSOBJLiteralList.
     */
    private DSOBJLiteralList _DSOBJLiteralList;

    /**
     * Field _DSOBJLiteralRange.
     */
    private DSOBJLiteralRange _DSOBJLiteralRange;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJLiteral() {
        // All three references start null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSOBJLiteralItem'.
     *
     * @return the value of field 'DSOBJLiteralItem'.
     */
    public DSOBJLiteralItem getDSOBJLiteralItem(
    ) {
        // Returns the stored object, not a copy; null when no item was set.
        return this._DSOBJLiteralItem;
    }

    /**
     * Sets the value of field 'DSOBJLiteralItem'.
     *
     * @param DSOBJLiteralItem the value of field 'DSOBJLiteralItem'.
     */
    public void setDSOBJLiteralItem(
            final DSOBJLiteralItem DSOBJLiteralItem) {
        // Stores the reference as given and leaves the list and range untouched; null clears the
        // item.
        this._DSOBJLiteralItem = DSOBJLiteralItem;
    }

    /**
     * Returns the value of field 'DSOBJLiteralList'.
     *
     * @return the value of field 'DSOBJLiteralList'.
     */
    public DSOBJLiteralList getDSOBJLiteralList(
    ) {
        // Null unless a list was set; callers test each of the three getters for null to see which
        // forms are present.
        return this._DSOBJLiteralList;
    }

    /**
     * Sets the value of field 'DSOBJLiteralList'.
     *
     * @param DSOBJLiteralList the value of field 'DSOBJLiteralList'.
     */
    public void setDSOBJLiteralList(
            final DSOBJLiteralList DSOBJLiteralList) {
        // Independent of the item and range fields; setting a list doesn't unset them.
        this._DSOBJLiteralList = DSOBJLiteralList;
    }

    /**
     * Returns the value of field 'DSOBJLiteralRange'.
     *
     * @return the value of field 'DSOBJLiteralRange'.
     */
    public DSOBJLiteralRange getDSOBJLiteralRange(
    ) {
        // Null unless a range was set; the returned object is the one held here, so edits to it
        // change this literal.
        return this._DSOBJLiteralRange;
    }

    /**
     * Sets the value of field 'DSOBJLiteralRange'.
     *
     * @param DSOBJLiteralRange the value of field 'DSOBJLiteralRange'.
     */
    public void setDSOBJLiteralRange(
            final DSOBJLiteralRange DSOBJLiteralRange) {
        // Keeps the caller's reference, so later changes the caller makes through it show here.
        this._DSOBJLiteralRange = DSOBJLiteralRange;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException becomes false; other exceptions pass through.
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
        // Castor receives this object together with its child references, so whichever item, list
        // and range objects are set take part in the write.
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
        // SAX variant: events go to the handler, and an IOException may surface too.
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
     * @return the unmarshaled DSOBJLiteral
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The Class argument makes Castor build a DSOBJLiteral, so the cast matches.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral.class, reader);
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
        // A fresh Validator is made per call, and no state is kept between validations.
        validator.validate(this);
    }

}
