/*
 * Holds a Dbref reference and an int sequence number for XML mapping through Castor. The Dbref
 * uses null to mean absent, while the int needs a companion flag: setISeq raises it, deleteISeq
 * lowers it, and hasISeq reports it. marshal and unmarshal move the object to and from XML, and
 * validate or isValid check the stored state with Castor's Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJTableColumn.
 */
@SuppressWarnings("serial")
public class DSOBJTableColumn implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _dbref.
     */
    private Dbref _dbref;

    /**
     * Field _iSeq.
     */
    private int _iSeq;

    /**
     * Keeps track of whether primitive field _iSeq has been set already.
     */
    private boolean _has_iSeq;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJTableColumn() {
        // A new object starts with _dbref null, _iSeq 0 and the flag false.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'dbref'.
     *
     * @return the value of field 'Dbref'.
     */
    public Dbref getDbref(
    ) {
        return this._dbref;
    }

    /**
     * Sets the value of field 'dbref'.
     *
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(
            final Dbref dbref) {
        // Stores the reference directly; passing null clears it.
        this._dbref = dbref;
    }

    /**
     */
    public void deleteISeq(
    ) {
        // Clears only the flag: setISeq(3) then deleteISeq leaves hasISeq false but getISeq still
        // 3.
        this._has_iSeq= false;
    }

    /**
     * Method hasISeq.
     *
     * @return true if at least one ISeq has been added
     */
    public boolean hasISeq(
    ) {
        return this._has_iSeq;
    }

    /**
     * Returns the value of field 'ISeq'.
     *
     * @return the value of field 'ISeq'.
     */
    public int getISeq(
    ) {
        // Returns 0 when never set, so hasISeq is the only way to tell unset from a stored 0.
        return this._iSeq;
    }

    /**
     * Sets the value of field 'ISeq'.
     *
     * @param ISeq the value of field 'ISeq'.
     */
    public void setISeq(
            final int ISeq) {
        this._iSeq = ISeq;
        // The flag is raised for any int, so setISeq(0) counts as present.
        this._has_iSeq = true;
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
            // Only a ValidationException is turned into false; other exceptions from validate
            // propagate.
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
        // Castor's static marshal writes both fields as XML to out and may reject the object with
        // a ValidationException.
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
        // Same as the Writer form but feeds SAX events to handler.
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
     * @return the unmarshaled DSOBJTableColumn
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object, so the cast is required; the new instance is filled from the XML
        // in reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn.class, reader);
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
        // A new Validator per call; it throws when the current values break a constraint.
        validator.validate(this);
    }

}
