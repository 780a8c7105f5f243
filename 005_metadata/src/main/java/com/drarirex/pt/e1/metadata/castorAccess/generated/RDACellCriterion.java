/*
 * Carries a CRE_HEADER reference and three long identifiers, columnID, rowID and sectionID, and
 * converts them to and from XML through Castor. A long cannot be null, so each identifier has a
 * _has_ flag beside it. Its setter raises the flag and its delete method lowers it, which tells an
 * unset identifier apart from one set to 0. Fields are filled by the setters or by unmarshal.
 * validate and isValid then check the instance, and marshal writes it out.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDACellCriterion.
 */
@SuppressWarnings("serial")
public class RDACellCriterion implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _CRE_HEADER.
     */
    private CRE_HEADER _CRE_HEADER;

    /**
     * Field _columnID.
     */
    private long _columnID;

    /**
     * Keeps track of whether primitive field _columnID has been set already.
     */
    private boolean _has_columnID;

    /**
     * Field _rowID.
     */
    private long _rowID;

    /**
     * Keeps track of whether primitive field _rowID has been set already.
     */
    private boolean _has_rowID;

    /**
     * Field _sectionID.
     */
    private long _sectionID;

    /**
     * Keeps track of whether primitive field _sectionID has been set already.
     */
    private boolean _has_sectionID;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDACellCriterion() {
        // All three identifiers start at 0 with their flags false, and _CRE_HEADER starts null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'CRE_HEADER'.
     *
     * @return the value of field 'CRE_HEADER'.
     */
    public CRE_HEADER getCRE_HEADER(
    ) {
        // Returns the stored reference, not a copy, and returns null until setCRE_HEADER or
        // unmarshalling assigns one.
        return this._CRE_HEADER;
    }

    /**
     * Sets the value of field 'CRE_HEADER'.
     *
     * @param CRE_HEADER the value of field 'CRE_HEADER'.
     */
    public void setCRE_HEADER(
            final CRE_HEADER CRE_HEADER) {
        // Accepts null; CRE_HEADER has no presence flag because a null reference already means it
        // is unset.
        this._CRE_HEADER = CRE_HEADER;
    }

    /**
     */
    public void deleteColumnID(
    ) {
        // Clears only the flag and leaves _columnID as it was, so getColumnID still returns the
        // old value after deletion. For example, setColumnID(7) followed by deleteColumnID()
        // leaves getColumnID() at 7 and hasColumnID() false.
        this._has_columnID= false;
    }

    /**
     * Method hasColumnID.
     *
     * @return true if at least one ColumnID has been added
     */
    public boolean hasColumnID(
    ) {
        // Returns true only after setColumnID and before any later deleteColumnID; a new instance
        // returns false.
        return this._has_columnID;
    }

    /**
     * Returns the value of field 'columnID'.
     *
     * @return the value of field 'ColumnID'.
     */
    public long getColumnID(
    ) {
        // Returns 0 on a new instance, which matches a real ID of 0, so hasColumnID is the only
        // way to tell the two apart.
        return this._columnID;
    }

    /**
     * Sets the value of field 'columnID'.
     *
     * @param columnID the value of field 'columnID'.
     */
    public void setColumnID(
            final long columnID) {
        // The value and the flag are written together, so the two always change at the same time.
        this._columnID = columnID;
        // Setting 0 still counts as present: after setColumnID(0), hasColumnID() is true and
        // getColumnID() is 0.
        this._has_columnID = true;
    }

    /**
     */
    public void deleteRowID(
    ) {
        // Lowers only the flag, so the last value stays in _rowID and getRowID keeps returning it.
        this._has_rowID= false;
    }

    /**
     * Method hasRowID.
     *
     * @return true if at least one RowID has been added
     */
    public boolean hasRowID(
    ) {
        // Stays false from construction until setRowID is called, and becomes false again after
        // deleteRowID.
        return this._has_rowID;
    }

    /**
     * Returns the value of field 'rowID'.
     *
     * @return the value of field 'RowID'.
     */
    public long getRowID(
    ) {
        // Check hasRowID first, because an unset row ID and a row ID of 0 both read back as 0
        // here.
        return this._rowID;
    }

    /**
     * Sets the value of field 'rowID'.
     *
     * @param rowID the value of field 'rowID'.
     */
    public void setRowID(
            final long rowID) {
        this._rowID = rowID;
        // Raising the flag here is what lets any value, 0 or negative included, count as a set row
        // ID.
        this._has_rowID = true;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // The stored value is kept; for example, after setSectionID(3) then deleteSectionID(),
        // getSectionID() still returns 3.
        this._has_sectionID= false;
    }

    /**
     * Method hasSectionID.
     *
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID(
    ) {
        // Gives the same answer as the last call among setSectionID and deleteSectionID, and false
        // if neither has been called.
        return this._has_sectionID;
    }

    /**
     * Returns the value of field 'sectionID'.
     *
     * @return the value of field 'SectionID'.
     */
    public long getSectionID(
    ) {
        // Returns whatever is in the field whatever the flag says, so 0 before any set.
        return this._sectionID;
    }

    /**
     * Sets the value of field 'sectionID'.
     *
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(
            final long sectionID) {
        this._sectionID = sectionID;
        // Marks the section ID as present for every long value, Long.MIN_VALUE and 0 included.
        this._has_sectionID = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Exceptions other than ValidationException are not caught here and pass through to
            // the caller.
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
        // Castor works out the element content from the runtime class of this, including the three
        // identifiers and the header.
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
        // Same mapping as the Writer overload, but the output goes to a SAX ContentHandler and the
        // method can also throw IOException.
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
     * @return the unmarshaled RDACellCriterion
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance and fills it from the reader; the cast turns the Object it
        // returns into RDACellCriterion.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion.class, reader);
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
        // A new Validator is created on each call, so separate checks share nothing.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
