/*
 * Pairs an idEVDT value with a nested DSOBJExpressionHeader object and lets Castor move the pair
 * to and from XML as one unit. Both fields start null. The setters store references without
 * copying, so a header shared with another expression changes for both. marshal writes this object
 * together with the header it points to, and unmarshal builds a new expression from a Reader.
 * isValid wraps validate, which passes the object to a fresh Castor Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJExpression.
 */
@SuppressWarnings("serial")
public class DSOBJExpression implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idEVDT.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _idEVDT;

    /**
     * Field _DSOBJExpressionHeader.
     */
    private DSOBJExpressionHeader _DSOBJExpressionHeader;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJExpression() {
        // No defaults are set, so getIdEVDT and getDSOBJExpressionHeader both return null on a
        // fresh instance.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'idEVDT'.
     *
     * @return the value of field 'IdEVDT'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdEVDT(
    ) {
        // Returns the stored reference itself, not a copy.
        return this._idEVDT;
    }

    /**
     * Sets the value of field 'idEVDT'.
     *
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idEVDT) {
        // Null is accepted and simply clears the field; whether a missing idEVDT is allowed is
        // decided later by validate.
        this._idEVDT = idEVDT;
    }

    /**
     * Returns the value of field 'DSOBJExpressionHeader'.
     *
     * @return the value of field 'DSOBJExpressionHeader'.
     */
    public DSOBJExpressionHeader getDSOBJExpressionHeader(
    ) {
        // The header is returned by reference, so setting its name or text through this result
        // changes what this expression marshals.
        return this._DSOBJExpressionHeader;
    }

    /**
     * Sets the value of field 'DSOBJExpressionHeader'.
     *
     * @param DSOBJExpressionHeader the value of field 'DSOBJExpressionHeader'.
     */
    public void setDSOBJExpressionHeader(
            final DSOBJExpressionHeader DSOBJExpressionHeader) {
        // Storing a header here replaces the previous reference outright; the old header object
        // itself is not modified.
        this._DSOBJExpressionHeader = DSOBJExpressionHeader;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException from validate becomes false; other exceptions are not caught.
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
        // The header is held as a field, so its content goes into the same XML output as this
        // expression.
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
        // Sends SAX events to the handler instead of text to a Writer, leaving the handler to
        // decide what is built from them.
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
     * @return the unmarshaled DSOBJExpression
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed since Unmarshaller.unmarshal returns Object; the class argument makes
        // Castor build a DSOBJExpression, with its header filled from the same input when present.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression.class, reader);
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
        // A new Validator is made per call, so nothing from an earlier validation carries over.
        validator.validate(this);
    }

}
