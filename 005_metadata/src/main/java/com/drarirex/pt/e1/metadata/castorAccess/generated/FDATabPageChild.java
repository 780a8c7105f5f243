/*
 * Holds one tab page child record, made of a child object id, a form name, a page number, a
 * sequence number and a tab control object id, and converts it to and from XML through Castor.
 * Each primitive field has a boolean flag that its setter raises and its delete method lowers, so
 * callers can tell a stored zero from a field that was never filled in. The String form name has
 * no flag and uses null for absent. The marshal methods write the current state out, the static
 * unmarshal builds a new instance from a reader, and validate and isValid check the object against
 * Castor's rules for this class. Nothing is synchronized, so setters called from several threads
 * need outside locking.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDATabPageChild.
 */
@SuppressWarnings("serial")
public class FDATabPageChild implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _childObjectId.
     */
    private long _childObjectId;

    /**
     * Keeps track of whether primitive field _childObjectId has been set already.
     */
    private boolean _has_childObjectId;

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _pageNumber.
     */
    private int _pageNumber;

    /**
     * Keeps track of whether primitive field _pageNumber has been set already.
     */
    private boolean _has_pageNumber;

    /**
     * Field _sequenceNumber.
     */
    private long _sequenceNumber;

    /**
     * Keeps track of whether primitive field _sequenceNumber has been set already.
     */
    private boolean _has_sequenceNumber;

    /**
     * Field _tabControlObjectId.
     */
    private long _tabControlObjectId;

    /**
     * Keeps track of whether primitive field _tabControlObjectId has been set already.
     */
    private boolean _has_tabControlObjectId;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDATabPageChild() {
        // The constructor sets nothing, so every has flag starts false, every number starts at 0
        // and formName starts null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteChildObjectId(
    ) {
        // Only the flag is cleared and the stored number stays: after setChildObjectId(42) and
        // then this call, hasChildObjectId() is false but getChildObjectId() still returns 42.
        this._has_childObjectId= false;
    }

    /**
     * Method hasChildObjectId.
     *
     * @return true if at least one ChildObjectId has been added
     */
    public boolean hasChildObjectId(
    ) {
        // Check this before trusting getChildObjectId, because an unset id and an id of 0 both
        // read as 0.
        return this._has_childObjectId;
    }

    /**
     * Returns the value of field 'childObjectId'.
     *
     * @return the value of field 'ChildObjectId'.
     */
    public long getChildObjectId(
    ) {
        // Returns the raw field whether or not it was set, and ignores the has flag.
        return this._childObjectId;
    }

    /**
     * Sets the value of field 'childObjectId'.
     *
     * @param childObjectId the value of field 'childObjectId'.
     */
    public void setChildObjectId(
            final long childObjectId) {
        this._childObjectId = childObjectId;
        // The flag is raised on every call, so even an explicit 0 counts as present.
        this._has_childObjectId = true;
    }

    /**
     * Returns the value of field 'formName'.
     *
     * @return the value of field 'FormName'.
     */
    public String getFormName(
    ) {
        // Null means no form name was set, because String fields carry no has flag.
        return this._formName;
    }

    /**
     * Sets the value of field 'formName'.
     *
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        // The argument is stored as given with no check, so null clears the name.
        this._formName = formName;
    }

    /**
     */
    public void deletePageNumber(
    ) {
        // As with the child object id, only the flag drops: after setPageNumber(3) and
        // deletePageNumber(), hasPageNumber() is false and getPageNumber() still returns 3.
        this._has_pageNumber= false;
    }

    /**
     * Method hasPageNumber.
     *
     * @return true if at least one PageNumber has been added
     */
    public boolean hasPageNumber(
    ) {
        return this._has_pageNumber;
    }

    /**
     * Returns the value of field 'pageNumber'.
     *
     * @return the value of field 'PageNumber'.
     */
    public int getPageNumber(
    ) {
        // Reads 0 when the page number was never set, so pair it with hasPageNumber.
        return this._pageNumber;
    }

    /**
     * Sets the value of field 'pageNumber'.
     *
     * @param pageNumber the value of field 'pageNumber'.
     */
    public void setPageNumber(
            final int pageNumber) {
        // There is no range check, so a negative page number is stored and flagged as present.
        this._pageNumber = pageNumber;
        this._has_pageNumber = true;
    }

    /**
     */
    public void deleteSequenceNumber(
    ) {
        // The flag alone is lowered and the last sequence number stays in the field.
        this._has_sequenceNumber= false;
    }

    /**
     * Method hasSequenceNumber.
     *
     * @return true if at least one SequenceNumber has been added
     */
    public boolean hasSequenceNumber(
    ) {
        return this._has_sequenceNumber;
    }

    /**
     * Returns the value of field 'sequenceNumber'.
     *
     * @return the value of field 'SequenceNumber'.
     */
    public long getSequenceNumber(
    ) {
        // The field is a long, unlike the int page number, and reads 0 while unset.
        return this._sequenceNumber;
    }

    /**
     * Sets the value of field 'sequenceNumber'.
     *
     * @param sequenceNumber the value of field 'sequenceNumber'.
     */
    public void setSequenceNumber(
            final long sequenceNumber) {
        this._sequenceNumber = sequenceNumber;
        // Raising the flag here keeps hasSequenceNumber in step with the value just written.
        this._has_sequenceNumber = true;
    }

    /**
     */
    public void deleteTabControlObjectId(
    ) {
        // Clears presence only, and getTabControlObjectId keeps returning the old id.
        this._has_tabControlObjectId= false;
    }

    /**
     * Method hasTabControlObjectId.
     *
     * @return true if at least one TabControlObjectId has been added
     */
    public boolean hasTabControlObjectId(
    ) {
        // This is the only way to tell a tab control object id of 0 from one that was never set.
        return this._has_tabControlObjectId;
    }

    /**
     * Returns the value of field 'tabControlObjectId'.
     *
     * @return the value of field 'TabControlObjectId'.
     */
    public long getTabControlObjectId(
    ) {
        return this._tabControlObjectId;
    }

    /**
     * Sets the value of field 'tabControlObjectId'.
     *
     * @param tabControlObjectId the value of field 'tabControlObjectId'.
     */
    public void setTabControlObjectId(
            final long tabControlObjectId) {
        this._tabControlObjectId = tabControlObjectId;
        // Value and flag are written together so that the has and get methods always agree after a
        // set.
        this._has_tabControlObjectId = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Validation runs in full on every call, and nothing is cached. Only a ValidationException
        // becomes false, so any other exception thrown while validating still reaches the caller.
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
        // Castor's static marshaller writes this object as XML to the given writer. The caller
        // keeps ownership of the writer.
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
        // Same as the writer form, but the XML goes out as SAX events to the handler, so the
        // caller decides where the output ends up.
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
     * @return the unmarshaled FDATabPageChild
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates a new instance from the reader's XML, and the cast holds because this
        // class itself is passed as the target type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild.class, reader);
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
        // A new Validator is made on each call, so no validation state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
