/*
 * Holds one tab page record: flags, a form name, its own object id, a page number, the id of its
 * tab control and a title id. It reads or writes the record as XML through Castor. Every numeric
 * field has a presence boolean beside it, because a primitive default of zero cannot mean absent.
 * setX stores the value and raises the flag, deleteX lowers only the flag, and hasX reports it.
 * formName is the only reference field and uses null for absence.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDATabPage.
 */
@SuppressWarnings("serial")
public class FDATabPage implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _flags.
     */
    private long _flags;

    /**
     * Keeps track of whether primitive field _flags has been set already.
     */
    private boolean _has_flags;

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _objectId.
     */
    private long _objectId;

    /**
     * Keeps track of whether primitive field _objectId has been set already.
     */
    private boolean _has_objectId;

    /**
     * Field _pageNumber.
     */
    private int _pageNumber;

    /**
     * Keeps track of whether primitive field _pageNumber has been set already.
     */
    private boolean _has_pageNumber;

    /**
     * Field _tabControlObjectId.
     */
    private long _tabControlObjectId;

    /**
     * Keeps track of whether primitive field _tabControlObjectId has been set already.
     */
    private boolean _has_tabControlObjectId;

    /**
     * Field _tabPageTitleId.
     */
    private long _tabPageTitleId;

    /**
     * Keeps track of whether primitive field _tabPageTitleId has been set already.
     */
    private boolean _has_tabPageTitleId;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDATabPage() {
        // All numeric fields begin at zero with their presence flags false, and formName begins as
        // null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteFlags(
    ) {
        // The stored flags word stays as it was; only hasFlags changes to false.
        this._has_flags= false;
    }

    /**
     * Method hasFlags.
     *
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags(
    ) {
        // True after any setFlags, including setFlags(0), until deleteFlags runs.
        return this._has_flags;
    }

    /**
     * Returns the value of field 'flags'.
     *
     * @return the value of field 'Flags'.
     */
    public long getFlags(
    ) {
        return this._flags;
    }

    /**
     * Sets the value of field 'flags'.
     *
     * @param flags the value of field 'flags'.
     */
    public void setFlags(
            final long flags) {
        this._flags = flags;
        // Setting flags to 0 on a fresh object changes nothing that getFlags shows but makes
        // hasFlags true, which is how an explicit zero is told apart from an unset value.
        this._has_flags = true;
    }

    /**
     * Returns the value of field 'formName'.
     *
     * @return the value of field 'FormName'.
     */
    public String getFormName(
    ) {
        return this._formName;
    }

    /**
     * Sets the value of field 'formName'.
     *
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        // No has or delete pair exists for this field; null means absent.
        this._formName = formName;
    }

    /**
     */
    public void deleteObjectId(
    ) {
        // Leaves _objectId intact, so getObjectId keeps returning the previous id after the flag
        // is cleared.
        this._has_objectId= false;
    }

    /**
     * Method hasObjectId.
     *
     * @return true if at least one ObjectId has been added
     */
    public boolean hasObjectId(
    ) {
        return this._has_objectId;
    }

    /**
     * Returns the value of field 'objectId'.
     *
     * @return the value of field 'ObjectId'.
     */
    public long getObjectId(
    ) {
        return this._objectId;
    }

    /**
     * Sets the value of field 'objectId'.
     *
     * @param objectId the value of field 'objectId'.
     */
    public void setObjectId(
            final long objectId) {
        this._objectId = objectId;
        this._has_objectId = true;
    }

    /**
     */
    public void deletePageNumber(
    ) {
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
        // Returns 0 when never set; check hasPageNumber to tell that from an explicit page 0.
        return this._pageNumber;
    }

    /**
     * Sets the value of field 'pageNumber'.
     *
     * @param pageNumber the value of field 'pageNumber'.
     */
    public void setPageNumber(
            final int pageNumber) {
        // The parameter is an int, unlike the long ids, so the page number is limited to the int
        // range by its type alone.
        this._pageNumber = pageNumber;
        this._has_pageNumber = true;
    }

    /**
     */
    public void deleteTabControlObjectId(
    ) {
        // Clears only the presence flag of the tab control id; the id itself is kept.
        this._has_tabControlObjectId= false;
    }

    /**
     * Method hasTabControlObjectId.
     *
     * @return true if at least one TabControlObjectId has been added
     */
    public boolean hasTabControlObjectId(
    ) {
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
        // Any long is taken as given; no link to a tab control object is checked here.
        this._tabControlObjectId = tabControlObjectId;
        this._has_tabControlObjectId = true;
    }

    /**
     */
    public void deleteTabPageTitleId(
    ) {
        this._has_tabPageTitleId= false;
    }

    /**
     * Method hasTabPageTitleId.
     *
     * @return true if at least one TabPageTitleId has been added
     */
    public boolean hasTabPageTitleId(
    ) {
        return this._has_tabPageTitleId;
    }

    /**
     * Returns the value of field 'tabPageTitleId'.
     *
     * @return the value of field 'TabPageTitleId'.
     */
    public long getTabPageTitleId(
    ) {
        // After deleteTabPageTitleId this still returns the old id, so check hasTabPageTitleId
        // first.
        return this._tabPageTitleId;
    }

    /**
     * Sets the value of field 'tabPageTitleId'.
     *
     * @param tabPageTitleId the value of field 'tabPageTitleId'.
     */
    public void setTabPageTitleId(
            final long tabPageTitleId) {
        this._tabPageTitleId = tabPageTitleId;
        this._has_tabPageTitleId = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException from validate is caught and reported as false; nothing else is
            // caught.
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
        // Writes the instance as XML text to out; the declared exceptions report marshalling or
        // validation failure, since there is no return value.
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
        // Same content as the Writer overload, sent as SAX events to handler.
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
     * @return the unmarshaled FDATabPage
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument tells Castor which type to build, and the cast narrows the Object it
        // returns.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage.class, reader);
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
        // A new Validator on each call checks the current field values and signals failure only by
        // throwing.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
