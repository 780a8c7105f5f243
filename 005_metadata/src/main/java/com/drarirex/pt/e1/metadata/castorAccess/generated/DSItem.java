/*
 * Describes one item made of four optional primitive numbers, a CopyWord value, two strings and
 * two object links, DsObjFrom and DsObjTo, and converts it to and from XML with Castor. The
 * primitives displaySeq, dsPromptId, page and itemId each pair with a _has_ flag. Setters write
 * the value and the flag together, delete methods clear only the flag, and has methods read it.
 * The object and string fields use null for absent and have no flags. Callers fill the fields, may
 * check isValid, then marshal; unmarshal creates a new instance.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSItem.
 */
@SuppressWarnings("serial")
public class DSItem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _displaySeq.
     */
    private short _displaySeq;

    /**
     * Keeps track of whether primitive field _displaySeq has been set already.
     */
    private boolean _has_displaySeq;

    /**
     * Field _dsPromptId.
     */
    private long _dsPromptId;

    /**
     * Keeps track of whether primitive field _dsPromptId has been set already.
     */
    private boolean _has_dsPromptId;

    /**
     * Field _page.
     */
    private short _page;

    /**
     * Keeps track of whether primitive field _page has been set already.
     */
    private boolean _has_page;

    /**
     * Field _copyWord.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord _copyWord;

    /**
     * Field _dataItem.
     */
    private String _dataItem;

    /**
     * Field _dictionaryId.
     */
    private String _dictionaryId;

    /**
     * Field _dsObjFrom.
     */
    private DsObjFrom _dsObjFrom;

    /**
     * Field _dsObjTo.
     */
    private DsObjTo _dsObjTo;

    /**
     * Field _itemId.
     */
    private long _itemId;

    /**
     * Keeps track of whether primitive field _itemId has been set already.
     */
    private boolean _has_itemId;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSItem() {
        // Every primitive starts at 0 with its flag false, and every reference field starts null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteDisplaySeq(
    ) {
        // Only the flag changes; _displaySeq keeps its value, so getDisplaySeq still returns it.
        this._has_displaySeq= false;
    }

    /**
     * Method hasDisplaySeq.
     *
     * @return true if at least one DisplaySeq has been added
     */
    public boolean hasDisplaySeq(
    ) {
        // Presence comes from the flag, since a short cannot be null and 0 may be a real sequence
        // number.
        return this._has_displaySeq;
    }

    /**
     * Returns the value of field 'displaySeq'.
     *
     * @return the value of field 'DisplaySeq'.
     */
    public short getDisplaySeq(
    ) {
        // Returns 0 when nothing was ever set; pair it with hasDisplaySeq to tell that apart from
        // an explicit 0.
        return this._displaySeq;
    }

    /**
     * Sets the value of field 'displaySeq'.
     *
     * @param displaySeq the value of field 'displaySeq'.
     */
    public void setDisplaySeq(
            final short displaySeq) {
        this._displaySeq = displaySeq;
        // Setting the flag in the same step keeps hasDisplaySeq true after any set, including a
        // set to 0.
        this._has_displaySeq = true;
    }

    /**
     */
    public void deleteDsPromptId(
    ) {
        // After setDsPromptId(7) and then deleteDsPromptId(), hasDsPromptId() is false but
        // getDsPromptId() still returns 7.
        this._has_dsPromptId= false;
    }

    /**
     * Method hasDsPromptId.
     *
     * @return true if at least one DsPromptId has been added
     */
    public boolean hasDsPromptId(
    ) {
        // The flag is the only sign of presence for this long field.
        return this._has_dsPromptId;
    }

    /**
     * Returns the value of field 'dsPromptId'.
     *
     * @return the value of field 'DsPromptId'.
     */
    public long getDsPromptId(
    ) {
        // Any value in the full long range can be held, and it is returned whatever the flag says.
        return this._dsPromptId;
    }

    /**
     * Sets the value of field 'dsPromptId'.
     *
     * @param dsPromptId the value of field 'dsPromptId'.
     */
    public void setDsPromptId(
            final long dsPromptId) {
        this._dsPromptId = dsPromptId;
        // Value and flag change together, so the prompt id counts as present right after this
        // call.
        this._has_dsPromptId = true;
    }

    /**
     */
    public void deletePage(
    ) {
        // Clears only the flag; the stored page number survives.
        this._has_page= false;
    }

    /**
     * Method hasPage.
     *
     * @return true if at least one Page has been added
     */
    public boolean hasPage(
    ) {
        return this._has_page;
    }

    /**
     * Returns the value of field 'page'.
     *
     * @return the value of field 'Page'.
     */
    public short getPage(
    ) {
        // The short type limits the page to -32768 through 32767. An int cast to short wraps, so
        // (short) 32768 is stored as -32768.
        return this._page;
    }

    /**
     * Sets the value of field 'page'.
     *
     * @param page the value of field 'page'.
     */
    public void setPage(
            final short page) {
        this._page = page;
        // Marks the page present together with its value.
        this._has_page = true;
    }

    /**
     * Returns the value of field 'copyWord'.
     *
     * @return the value of field 'CopyWord'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord getCopyWord(
    ) {
        // May be null when no CopyWord was set; this field has no flag.
        return this._copyWord;
    }

    /**
     * Sets the value of field 'copyWord'.
     *
     * @param copyWord the value of field 'copyWord'.
     */
    public void setCopyWord(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord copyWord) {
        // Stored as given; null leaves the field absent.
        this._copyWord = copyWord;
    }

    /**
     * Returns the value of field 'dataItem'.
     *
     * @return the value of field 'DataItem'.
     */
    public String getDataItem(
    ) {
        return this._dataItem;
    }

    /**
     * Sets the value of field 'dataItem'.
     *
     * @param dataItem the value of field 'dataItem'.
     */
    public void setDataItem(
            final String dataItem) {
        // No check or trimming is done; null means no data item.
        this._dataItem = dataItem;
    }

    /**
     * Returns the value of field 'dictionaryId'.
     *
     * @return the value of field 'DictionaryId'.
     */
    public String getDictionaryId(
    ) {
        return this._dictionaryId;
    }

    /**
     * Sets the value of field 'dictionaryId'.
     *
     * @param dictionaryId the value of field 'dictionaryId'.
     */
    public void setDictionaryId(
            final String dictionaryId) {
        // Stored as given with no check; null means no dictionary id.
        this._dictionaryId = dictionaryId;
    }

    /**
     * Returns the value of field 'dsObjFrom'.
     *
     * @return the value of field 'DsObjFrom'.
     */
    public DsObjFrom getDsObjFrom(
    ) {
        return this._dsObjFrom;
    }

    /**
     * Sets the value of field 'dsObjFrom'.
     *
     * @param dsObjFrom the value of field 'dsObjFrom'.
     */
    public void setDsObjFrom(
            final DsObjFrom dsObjFrom) {
        // Keeps the caller's DsObjFrom object itself, so later changes to it show through this
        // item.
        this._dsObjFrom = dsObjFrom;
    }

    /**
     * Returns the value of field 'dsObjTo'.
     *
     * @return the value of field 'DsObjTo'.
     */
    public DsObjTo getDsObjTo(
    ) {
        return this._dsObjTo;
    }

    /**
     * Sets the value of field 'dsObjTo'.
     *
     * @param dsObjTo the value of field 'dsObjTo'.
     */
    public void setDsObjTo(
            final DsObjTo dsObjTo) {
        // Shares the object in the same way as setDsObjFrom; null clears the link.
        this._dsObjTo = dsObjTo;
    }

    /**
     */
    public void deleteItemId(
    ) {
        // Only the flag is reset; _itemId keeps its last value.
        this._has_itemId= false;
    }

    /**
     * Method hasItemId.
     *
     * @return true if at least one ItemId has been added
     */
    public boolean hasItemId(
    ) {
        // Presence comes from the flag, so an item id of 0 can still count as set.
        return this._has_itemId;
    }

    /**
     * Returns the value of field 'itemId'.
     *
     * @return the value of field 'ItemId'.
     */
    public long getItemId(
    ) {
        // Returns 0 on a new object, the same as an explicit 0, so check hasItemId first when
        // absence matters.
        return this._itemId;
    }

    /**
     * Sets the value of field 'itemId'.
     *
     * @param itemId the value of field 'itemId'.
     */
    public void setItemId(
            final long itemId) {
        this._itemId = itemId;
        // Any long, including 0 or a negative number, becomes present here.
        this._has_itemId = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException from validate makes the result false; other exceptions still
            // propagate.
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
        // Castor writes the current field values, and any MarshalException or ValidationException
        // it raises reaches the caller.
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
        // SAX variant: the handler receives events instead of text, and IOException may also be
        // thrown.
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
     * @return the unmarshaled DSItem
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates the DSItem from the class literal and fills it, and the cast gives back
        // the static type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem.class, reader);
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
        // The rules come from Castor, not from code in this class, and a fresh Validator is used
        // on each call.
        validator.validate(this);
    }

}
