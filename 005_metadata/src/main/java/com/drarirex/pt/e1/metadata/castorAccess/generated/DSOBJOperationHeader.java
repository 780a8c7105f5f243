/*
 * Groups three values for an operation, an ArgumentCollection, an EVDT return data type and an
 * operation type string, and moves them to and from XML through Castor. Each field has a plain
 * getter and setter, starts as null and is stored by reference. This means the caller and this
 * object share the same ArgumentCollection instance. validate and isValid check the whole object
 * with Castor's Validator, marshal writes it to a Writer or a SAX handler, and the static
 * unmarshal builds a new instance from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJOperationHeader.
 */
@SuppressWarnings("serial")
public class DSOBJOperationHeader implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _argumentCollection.
     */
    private ArgumentCollection _argumentCollection;

    /**
     * Field _idReturnDataType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _idReturnDataType;

    /**
     * Field _szOperationType.
     */
    private String _szOperationType;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJOperationHeader() {
        // All three fields stay null until their setters run.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'argumentCollection'.
     *
     * @return the value of field 'ArgumentCollection'.
     */
    public ArgumentCollection getArgumentCollection(
    ) {
        // Returns the stored instance itself, so changes made to it are seen through this header
        // too.
        return this._argumentCollection;
    }

    /**
     * Sets the value of field 'argumentCollection'.
     *
     * @param argumentCollection the value of field 'argumentCollection'.
     */
    public void setArgumentCollection(
            final ArgumentCollection argumentCollection) {
        // Keeps the caller's reference rather than a copy. Passing null clears the field.
        this._argumentCollection = argumentCollection;
    }

    /**
     * Returns the value of field 'idReturnDataType'.
     *
     * @return the value of field 'IdReturnDataType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdReturnDataType(
    ) {
        // Returns null until setIdReturnDataType stores a value.
        return this._idReturnDataType;
    }

    /**
     * Sets the value of field 'idReturnDataType'.
     *
     * @param idReturnDataType the value of field 'idReturnDataType'.
     */
    public void setIdReturnDataType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idReturnDataType) {
        // Stored as given, null included, with no check against the operation type.
        this._idReturnDataType = idReturnDataType;
    }

    /**
     * Returns the value of field 'szOperationType'.
     *
     * @return the value of field 'SzOperationType'.
     */
    public String getSzOperationType(
    ) {
        // Returns null for a fresh object or after setSzOperationType(null).
        return this._szOperationType;
    }

    /**
     * Sets the value of field 'szOperationType'.
     *
     * @param szOperationType the value of field 'szOperationType'.
     */
    public void setSzOperationType(
            final String szOperationType) {
        // Any string is accepted here. Nothing in this method restricts the values.
        this._szOperationType = szOperationType;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // isValid turns a ValidationException from validate into false and a normal return
            // into true. Other exceptions propagate.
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
        // Writes this header as XML text to out.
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
        // Emits the same XML to handler as SAX events instead of text.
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
     * @return the unmarshaled DSOBJOperationHeader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads XML from reader into a new header. The cast is needed because Castor's
        // Unmarshaller returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader.class, reader);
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
        // A fresh Validator per call throws ValidationException for a rule this header breaks.
        validator.validate(this);
    }

}
