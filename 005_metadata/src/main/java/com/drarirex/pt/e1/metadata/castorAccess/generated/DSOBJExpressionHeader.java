/*
 * Carries a name, a text value and an optional nested DSOBJOperationHeader, and lets Castor write
 * them to XML and read them back. The name starts out non-null, while text and the operation
 * header start null. Setters store values and references as given, so the nested operation header
 * is shared with anyone else who holds it. isValid wraps validate, and marshal sends the object to
 * a Writer or a SAX handler. unmarshal builds a new header from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJExpressionHeader.
 */
@SuppressWarnings("serial")
public class DSOBJExpressionHeader implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSOBJOperationHeader.
     */
    private DSOBJOperationHeader _DSOBJOperationHeader;

    /**
     * Field _name.
     */
    private String _name = "";

    /**
     * Field _text.
     */
    private String _text;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJExpressionHeader() {
        super();
        // Both this call and the field initializer leave name non-null, so getName on a fresh
        // header never returns null; only setName(null) can make it null.
        this.setName("");

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSOBJOperationHeader'.
     *
     * @return the value of field 'DSOBJOperationHeader'.
     */
    public DSOBJOperationHeader getDSOBJOperationHeader(
    ) {
        // Returned by reference, so edits made through it change what this header marshals.
        return this._DSOBJOperationHeader;
    }

    /**
     * Sets the value of field 'DSOBJOperationHeader'.
     *
     * @param DSOBJOperationHeader the value of field 'DSOBJOperationHeader'.
     */
    public void setDSOBJOperationHeader(
            final DSOBJOperationHeader DSOBJOperationHeader) {
        // Null is accepted and removes the nested operation header from this object.
        this._DSOBJOperationHeader = DSOBJOperationHeader;
    }

    /**
     * Returns the value of field 'name'.
     *
     * @return the value of field 'Name'.
     */
    public String getName(
    ) {
        return this._name;
    }

    /**
     * Sets the value of field 'name'.
     *
     * @param name the value of field 'name'.
     */
    public void setName(
            final String name) {
        // No check is made, so any string, or null, is stored; passing null undoes the non-null
        // value set at construction.
        this._name = name;
    }

    /**
     * Returns the value of field 'text'.
     *
     * @return the value of field 'Text'.
     */
    public String getText(
    ) {
        // Null until setText or unmarshalling assigns it, since no default is given.
        return this._text;
    }

    /**
     * Sets the value of field 'text'.
     *
     * @param text the value of field 'text'.
     */
    public void setText(
            final String text) {
        // Stored as given; any schema limit on the text is checked only by validate or during
        // marshalling.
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
            // A ValidationException from validate becomes false; other exceptions still propagate.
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
        // The nested operation header, when set, is written into the same output as this header's
        // name and text.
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
        // Sends SAX events to the handler instead of characters to a Writer.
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
     * @return the unmarshaled DSOBJExpressionHeader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed since Unmarshaller.unmarshal returns Object; name, text and the
        // operation header are filled from whatever the input holds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader.class, reader);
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
        // A fresh Validator per call keeps each validation independent of earlier ones.
        validator.validate(this);
    }

}
