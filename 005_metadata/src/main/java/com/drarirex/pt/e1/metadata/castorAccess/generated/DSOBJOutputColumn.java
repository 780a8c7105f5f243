/*
 * Holds a Dbref reference and two int sequence numbers, and moves them to and from XML through
 * Castor. Each int is primitive, so it carries its own flag. Its setter stores the value and
 * raises the flag, its delete method lowers only the flag, and its has method reads the flag. The
 * two flags are independent, so either number can be set without the other. The Dbref field is a
 * plain nullable reference. Validation, marshaling and the static unmarshal all go through Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJOutputColumn.
 */
@SuppressWarnings("serial")
public class DSOBJOutputColumn implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _dbref.
     */
    private Dbref _dbref;

    /**
     * Field _nDataItemSeq.
     */
    private int _nDataItemSeq;

    /**
     * Keeps track of whether primitive field _nDataItemSeq has been set already.
     */
    private boolean _has_nDataItemSeq;

    /**
     * Field _nTableSeq.
     */
    private int _nTableSeq;

    /**
     * Keeps track of whether primitive field _nTableSeq has been set already.
     */
    private boolean _has_nTableSeq;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJOutputColumn() {
        // A new object has both numbers at 0, both flags false and a null Dbref.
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
        // Returns the stored Dbref itself, so changes made to it are shared with this object.
        return this._dbref;
    }

    /**
     * Sets the value of field 'dbref'.
     *
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(
            final Dbref dbref) {
        // Keeps the caller's reference rather than a copy. Passing null clears it.
        this._dbref = dbref;
    }

    /**
     */
    public void deleteNDataItemSeq(
    ) {
        // Clears only the flag. getNDataItemSeq keeps returning the last value set, for example 7
        // after setNDataItemSeq(7).
        this._has_nDataItemSeq= false;
    }

    /**
     * Method hasNDataItemSeq.
     *
     * @return true if at least one NDataItemSeq has been added
     */
    public boolean hasNDataItemSeq(
    ) {
        // True after any setNDataItemSeq call, including 0 or a negative value, until
        // deleteNDataItemSeq runs.
        return this._has_nDataItemSeq;
    }

    /**
     * Returns the value of field 'NDataItemSeq'.
     *
     * @return the value of field 'NDataItemSeq'.
     */
    public int getNDataItemSeq(
    ) {
        // Returns 0 both when the value was never set and when it was set to 0. hasNDataItemSeq
        // tells the two apart.
        return this._nDataItemSeq;
    }

    /**
     * Sets the value of field 'NDataItemSeq'.
     *
     * @param NDataItemSeq the value of field 'NDataItemSeq'.
     */
    public void setNDataItemSeq(
            final int NDataItemSeq) {
        // The value and the flag change together. There is no range check, so negative numbers are
        // accepted.
        this._nDataItemSeq = NDataItemSeq;
        this._has_nDataItemSeq = true;
    }

    /**
     */
    public void deleteNTableSeq(
    ) {
        // Lowers only the table flag and leaves the data item flag and both stored numbers
        // untouched.
        this._has_nTableSeq= false;
    }

    /**
     * Method hasNTableSeq.
     *
     * @return true if at least one NTableSeq has been added
     */
    public boolean hasNTableSeq(
    ) {
        // True after any setNTableSeq call until deleteNTableSeq runs, independent of
        // hasNDataItemSeq.
        return this._has_nTableSeq;
    }

    /**
     * Returns the value of field 'NTableSeq'.
     *
     * @return the value of field 'NTableSeq'.
     */
    public int getNTableSeq(
    ) {
        // Returns the last stored number even after deleteNTableSeq, so check hasNTableSeq first.
        return this._nTableSeq;
    }

    /**
     * Sets the value of field 'NTableSeq'.
     *
     * @param NTableSeq the value of field 'NTableSeq'.
     */
    public void setNTableSeq(
            final int NTableSeq) {
        // Stores the value and raises the flag together, accepting any int.
        this._nTableSeq = NTableSeq;
        this._has_nTableSeq = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException from validate becomes false and a normal return becomes true.
            // Other exceptions still propagate.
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
        // Writes this column as XML text to out.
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
        // Sends the same XML to handler as SAX events instead of text.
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
     * @return the unmarshaled DSOBJOutputColumn
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads XML from reader into a new column. The cast is needed since Castor's Unmarshaller
        // returns Object, and malformed input comes back as MarshalException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn.class, reader);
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
        // A new Validator per call throws ValidationException for a rule this column breaks, which
        // isValid reports as false.
        validator.validate(this);
    }

}
