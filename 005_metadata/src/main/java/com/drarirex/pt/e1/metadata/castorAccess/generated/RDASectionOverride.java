/*
 * Holds one section-override record as a bean that Castor maps to and from XML. It has four
 * numeric IDs (colSectionID, rowSectionID, eventID, sectionID) and four strings (colReport,
 * colVersion, rowReport, rowVersion). Each numeric field is a primitive paired with a boolean
 * has-flag, because a primitive cannot be null and its default 0 would otherwise look the same as
 * an explicit 0; the strings use null for absent. An instance is filled either through the setters
 * or by the static unmarshal, checked with validate or isValid, and written out by one of the two
 * marshal overloads.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDASectionOverride.
 */
@SuppressWarnings("serial")
public class RDASectionOverride implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _colSectionID.
     */
    private long _colSectionID;

    /**
     * Keeps track of whether primitive field _colSectionID has been set already.
     */
    private boolean _has_colSectionID;

    /**
     * Field _rowSectionID.
     */
    private long _rowSectionID;

    /**
     * Keeps track of whether primitive field _rowSectionID has been set already.
     */
    private boolean _has_rowSectionID;

    /**
     * Field _colReport.
     */
    private String _colReport;

    /**
     * Field _colVersion.
     */
    private String _colVersion;

    /**
     * Field _eventID.
     */
    private int _eventID;

    /**
     * Keeps track of whether primitive field _eventID has been set already.
     */
    private boolean _has_eventID;

    /**
     * Field _rowReport.
     */
    private String _rowReport;

    /**
     * Field _rowVersion.
     */
    private String _rowVersion;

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

    public RDASectionOverride() {
        // Only chains to Object's constructor, so every long and int starts at 0, every has-flag
        // at false and every String at null; a fresh instance therefore reports all four numeric
        // fields as unset.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteColSectionID(
    ) {
        // Clears only the flag and leaves _colSectionID as it was: after setColSectionID(42) then
        // deleteColSectionID(), getColSectionID() still returns 42 while hasColSectionID() returns
        // false, so callers must check the flag before trusting the getter.
        this._has_colSectionID= false;
    }

    /**
     * Method hasColSectionID.
     *
     * @return true if at least one ColSectionID has been added
     */
    public boolean hasColSectionID(
    ) {
        // The flag is the only way to tell an explicit 0 from the default: a new object and one
        // after setColSectionID(0) both return 0 from the getter, but only the second returns true
        // here.
        return this._has_colSectionID;
    }

    /**
     * Returns the value of field 'colSectionID'.
     *
     * @return the value of field 'ColSectionID'.
     */
    public long getColSectionID(
    ) {
        // Returns the raw primitive whatever the flag says; it is 0 when never set and can hold an
        // old value after deleteColSectionID.
        return this._colSectionID;
    }

    /**
     * Sets the value of field 'colSectionID'.
     *
     * @param colSectionID the value of field 'colSectionID'.
     */
    public void setColSectionID(
            final long colSectionID) {
        // Value and flag are written together, so any call, including one passing 0 or a negative
        // number, marks the field present; no range check is made.
        this._colSectionID = colSectionID;
        // Without this step the field would keep reporting absent even after an explicit set.
        this._has_colSectionID = true;
    }

    /**
     */
    public void deleteRowSectionID(
    ) {
        // Same pattern as deleteColSectionID: the stored rowSectionID is left unchanged and only
        // its presence is withdrawn.
        this._has_rowSectionID= false;
    }

    /**
     * Method hasRowSectionID.
     *
     * @return true if at least one RowSectionID has been added
     */
    public boolean hasRowSectionID(
    ) {
        // True only between a setRowSectionID call and the next deleteRowSectionID call.
        return this._has_rowSectionID;
    }

    /**
     * Returns the value of field 'rowSectionID'.
     *
     * @return the value of field 'RowSectionID'.
     */
    public long getRowSectionID(
    ) {
        return this._rowSectionID;
    }

    /**
     * Sets the value of field 'rowSectionID'.
     *
     * @param rowSectionID the value of field 'rowSectionID'.
     */
    public void setRowSectionID(
            final long rowSectionID) {
        // Sets value and presence together; any long, 0 included, counts as set.
        this._rowSectionID = rowSectionID;
        this._has_rowSectionID = true;
    }

    /**
     * Returns the value of field 'colReport'.
     *
     * @return the value of field 'ColReport'.
     */
    public String getColReport(
    ) {
        // Strings have no has-flag; null stands for an absent colReport, and the getter returns
        // whatever reference was last stored.
        return this._colReport;
    }

    /**
     * Sets the value of field 'colReport'.
     *
     * @param colReport the value of field 'colReport'.
     */
    public void setColReport(
            final String colReport) {
        // Stores the reference as given, null included; passing null is the only way to clear this
        // field.
        this._colReport = colReport;
    }

    /**
     * Returns the value of field 'colVersion'.
     *
     * @return the value of field 'ColVersion'.
     */
    public String getColVersion(
    ) {
        return this._colVersion;
    }

    /**
     * Sets the value of field 'colVersion'.
     *
     * @param colVersion the value of field 'colVersion'.
     */
    public void setColVersion(
            final String colVersion) {
        // Like colReport, the value is stored without any check, and null clears it.
        this._colVersion = colVersion;
    }

    /**
     */
    public void deleteEventID(
    ) {
        // Only the flag is cleared; eventID is an int rather than a long like the other IDs, and
        // its old value stays readable through getEventID.
        this._has_eventID= false;
    }

    /**
     * Method hasEventID.
     *
     * @return true if at least one EventID has been added
     */
    public boolean hasEventID(
    ) {
        return this._has_eventID;
    }

    /**
     * Returns the value of field 'eventID'.
     *
     * @return the value of field 'EventID'.
     */
    public int getEventID(
    ) {
        return this._eventID;
    }

    /**
     * Sets the value of field 'eventID'.
     *
     * @param eventID the value of field 'eventID'.
     */
    public void setEventID(
            final int eventID) {
        // Any int, including 0 or a negative value, is accepted and marks eventID as present.
        this._eventID = eventID;
        this._has_eventID = true;
    }

    /**
     * Returns the value of field 'rowReport'.
     *
     * @return the value of field 'RowReport'.
     */
    public String getRowReport(
    ) {
        return this._rowReport;
    }

    /**
     * Sets the value of field 'rowReport'.
     *
     * @param rowReport the value of field 'rowReport'.
     */
    public void setRowReport(
            final String rowReport) {
        // Stored as given; rowReport and rowVersion follow the same null-means-absent rule as
        // colReport and colVersion.
        this._rowReport = rowReport;
    }

    /**
     * Returns the value of field 'rowVersion'.
     *
     * @return the value of field 'RowVersion'.
     */
    public String getRowVersion(
    ) {
        return this._rowVersion;
    }

    /**
     * Sets the value of field 'rowVersion'.
     *
     * @param rowVersion the value of field 'rowVersion'.
     */
    public void setRowVersion(
            final String rowVersion) {
        this._rowVersion = rowVersion;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // Withdraws sectionID's presence only; the long value itself is untouched.
        this._has_sectionID= false;
    }

    /**
     * Method hasSectionID.
     *
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID(
    ) {
        return this._has_sectionID;
    }

    /**
     * Returns the value of field 'sectionID'.
     *
     * @return the value of field 'SectionID'.
     */
    public long getSectionID(
    ) {
        return this._sectionID;
    }

    /**
     * Sets the value of field 'sectionID'.
     *
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(
            final long sectionID) {
        // Value and flag are set together, matching the other three numeric setters.
        this._sectionID = sectionID;
        this._has_sectionID = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // validate() either returns normally or throws; this try block turns that into a boolean,
        // so a caller of isValid loses the exception's message about which rule failed.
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
        // Delegates to Castor's static Marshaller, which writes this object as XML text to the
        // writer; a failure reaches the caller as the declared MarshalException or
        // ValidationException.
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
        // Same as the Writer overload but sends SAX events to the given handler instead of text,
        // so the XML can go into another SAX pipeline without being turned into a string first.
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
     * @return the unmarshaled RDASectionOverride
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory: passing RDASectionOverride.class tells Castor which type to build from
        // the reader's XML, which is why the cast of the returned Object holds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride.class, reader);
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
        // A new Validator is created on every call and nothing is kept between calls;
        // validate(this) returns normally when the object passes and throws ValidationException
        // otherwise.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
