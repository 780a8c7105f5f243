/*
 * Describes one detail entry of a template: prompt and style ids, page number, required flag, copy
 * word, alias, display sequence, field name, I/O type, item id and a length, all mapped to and
 * from XML by Castor. Every primitive field has a companion presence flag raised by its setter and
 * lowered by its delete method, because a primitive cannot be null. The two enum-like fields,
 * copyWord and IOType, start with the value fromValue("UNDEFINED") yields, while the two string
 * fields start null. marshal and unmarshal move the whole object to and from XML, and validate or
 * isValid check every stored value with Castor's Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSTemplateDetail.
 */
@SuppressWarnings("serial")
public class DSTemplateDetail implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _dsPromptID.
     */
    private long _dsPromptID;

    /**
     * Keeps track of whether primitive field _dsPromptID has been set already.
     */
    private boolean _has_dsPromptID;

    /**
     * Field _dsStyle.
     */
    private long _dsStyle;

    /**
     * Keeps track of whether primitive field _dsStyle has been set already.
     */
    private boolean _has_dsStyle;

    /**
     * Field _pageNumber.
     */
    private short _pageNumber;

    /**
     * Keeps track of whether primitive field _pageNumber has been set already.
     */
    private boolean _has_pageNumber;

    /**
     * Field _required.
     */
    private boolean _required;

    /**
     * Keeps track of whether primitive field _required has been set already.
     */
    private boolean _has_required;

    /**
     * Field _copyWord.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord _copyWord = com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord.fromValue("UNDEFINED");

    /**
     * Field _DDAlias.
     */
    private String _DDAlias;

    /**
     * Field _displaySequence.
     */
    private short _displaySequence;

    /**
     * Keeps track of whether primitive field _displaySequence has been set already.
     */
    private boolean _has_displaySequence;

    /**
     * Field _fieldName.
     */
    private String _fieldName;

    /**
     * Field _IOType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType _IOType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType.fromValue("UNDEFINED");

    /**
     * Field _itemID.
     */
    private long _itemID;

    /**
     * Keeps track of whether primitive field _itemID has been set already.
     */
    private boolean _has_itemID;

    /**
     * Field _lengthInVersData.
     */
    private long _lengthInVersData;

    /**
     * Keeps track of whether primitive field _lengthInVersData has been set already.
     */
    private boolean _has_lengthInVersData;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSTemplateDetail() {
        // Field initializers have already run when the constructor body starts, so the two setter
        // calls that follow assign the fromValue("UNDEFINED") results to _IOType and _copyWord a
        // second time; either way both hold that value before any caller setter runs.
        super();
        this.setIOType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType.fromValue("UNDEFINED"));
        this.setCopyWord(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord.fromValue("UNDEFINED"));

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteDsPromptID(
    ) {
        // Clears only the flag; _dsPromptID keeps its last number, so getDsPromptID still returns
        // it while hasDsPromptID is false.
        this._has_dsPromptID= false;
    }

    /**
     * Method hasDsPromptID.
     *
     * @return true if at least one DsPromptID has been added
     */
    public boolean hasDsPromptID(
    ) {
        return this._has_dsPromptID;
    }

    /**
     * Returns the value of field 'dsPromptID'.
     *
     * @return the value of field 'DsPromptID'.
     */
    public long getDsPromptID(
    ) {
        // Returns 0 when never set, so hasDsPromptID must be checked to tell unset from a stored
        // 0.
        return this._dsPromptID;
    }

    /**
     * Sets the value of field 'dsPromptID'.
     *
     * @param dsPromptID the value of field 'dsPromptID'.
     */
    public void setDsPromptID(
            final long dsPromptID) {
        this._dsPromptID = dsPromptID;
        // The flag is raised for every value, including 0.
        this._has_dsPromptID = true;
    }

    /**
     */
    public void deleteDsStyle(
    ) {
        // Clears only the style flag and leaves _dsStyle in place.
        this._has_dsStyle= false;
    }

    /**
     * Method hasDsStyle.
     *
     * @return true if at least one DsStyle has been added
     */
    public boolean hasDsStyle(
    ) {
        return this._has_dsStyle;
    }

    /**
     * Returns the value of field 'dsStyle'.
     *
     * @return the value of field 'DsStyle'.
     */
    public long getDsStyle(
    ) {
        return this._dsStyle;
    }

    /**
     * Sets the value of field 'dsStyle'.
     *
     * @param dsStyle the value of field 'dsStyle'.
     */
    public void setDsStyle(
            final long dsStyle) {
        this._dsStyle = dsStyle;
        // Raising the flag here is what lets setDsStyle(0) count as present.
        this._has_dsStyle = true;
    }

    /**
     */
    public void deletePageNumber(
    ) {
        // Clears only the page flag; the short value stays as it was.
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
    public short getPageNumber(
    ) {
        return this._pageNumber;
    }

    /**
     * Sets the value of field 'pageNumber'.
     *
     * @param pageNumber the value of field 'pageNumber'.
     */
    public void setPageNumber(
            final short pageNumber) {
        // The parameter is a short, so an int caller must cast and loses higher bits: (short)
        // 40000 stores -25536.
        this._pageNumber = pageNumber;
        this._has_pageNumber = true;
    }

    /**
     */
    public void deleteRequired(
    ) {
        // Clears only the flag; _required keeps its last boolean, so hasRequired must be checked
        // before trusting it.
        this._has_required= false;
    }

    /**
     * Method hasRequired.
     *
     * @return true if at least one Required has been added
     */
    public boolean hasRequired(
    ) {
        return this._has_required;
    }

    /**
     * Returns the value of field 'required'.
     *
     * @return the value of field 'Required'.
     */
    public boolean getRequired(
    ) {
        // getRequired and isRequired read the same field; both return false when the value was
        // never set.
        return this._required;
    }

    /**
     * Returns the value of field 'required'.
     *
     * @return the value of field 'Required'.
     */
    public boolean isRequired(
    ) {
        return this._required;
    }

    /**
     * Sets the value of field 'required'.
     *
     * @param required the value of field 'required'.
     */
    public void setRequired(
            final boolean required) {
        this._required = required;
        // Raising the flag distinguishes an explicit setRequired(false) from a field that was
        // never set, since both read false.
        this._has_required = true;
    }

    /**
     * Returns the value of field 'copyWord'.
     *
     * @return the value of field 'CopyWord'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord getCopyWord(
    ) {
        // Returns the fromValue("UNDEFINED") result from construction until setCopyWord replaces
        // it.
        return this._copyWord;
    }

    /**
     * Sets the value of field 'copyWord'.
     *
     * @param copyWord the value of field 'copyWord'.
     */
    public void setCopyWord(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord copyWord) {
        // Stores the reference as given; passing null replaces the default, and nothing here
        // restores it.
        this._copyWord = copyWord;
    }

    /**
     * Returns the value of field 'DDAlias'.
     *
     * @return the value of field 'DDAlias'.
     */
    public String getDDAlias(
    ) {
        // Starts null; there is no presence flag, so null is the only absent marker.
        return this._DDAlias;
    }

    /**
     * Sets the value of field 'DDAlias'.
     *
     * @param DDAlias the value of field 'DDAlias'.
     */
    public void setDDAlias(
            final String DDAlias) {
        // Stored without checks; null clears the alias.
        this._DDAlias = DDAlias;
    }

    /**
     */
    public void deleteDisplaySequence(
    ) {
        // Clears only the display sequence flag; the short value is left in place.
        this._has_displaySequence= false;
    }

    /**
     * Method hasDisplaySequence.
     *
     * @return true if at least one DisplaySequence has been added
     */
    public boolean hasDisplaySequence(
    ) {
        return this._has_displaySequence;
    }

    /**
     * Returns the value of field 'displaySequence'.
     *
     * @return the value of field 'DisplaySequence'.
     */
    public short getDisplaySequence(
    ) {
        return this._displaySequence;
    }

    /**
     * Sets the value of field 'displaySequence'.
     *
     * @param displaySequence the value of field 'displaySequence'.
     */
    public void setDisplaySequence(
            final short displaySequence) {
        // A short like pageNumber, so values outside -32768 to 32767 must be narrowed by the
        // caller before they reach this setter.
        this._displaySequence = displaySequence;
        this._has_displaySequence = true;
    }

    /**
     * Returns the value of field 'fieldName'.
     *
     * @return the value of field 'FieldName'.
     */
    public String getFieldName(
    ) {
        // Starts null and has no presence flag.
        return this._fieldName;
    }

    /**
     * Sets the value of field 'fieldName'.
     *
     * @param fieldName the value of field 'fieldName'.
     */
    public void setFieldName(
            final String fieldName) {
        // Stored directly; null clears the name.
        this._fieldName = fieldName;
    }

    /**
     * Returns the value of field 'IOType'.
     *
     * @return the value of field 'IOType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType getIOType(
    ) {
        // Returns the fromValue("UNDEFINED") result set during construction until setIOType
        // replaces it.
        return this._IOType;
    }

    /**
     * Sets the value of field 'IOType'.
     *
     * @param IOType the value of field 'IOType'.
     */
    public void setIOType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType IOType) {
        // Stores the reference as given with no check; null overwrites the default.
        this._IOType = IOType;
    }

    /**
     */
    public void deleteItemID(
    ) {
        // Clears only the item flag; getItemID still returns the last stored number.
        this._has_itemID= false;
    }

    /**
     * Method hasItemID.
     *
     * @return true if at least one ItemID has been added
     */
    public boolean hasItemID(
    ) {
        return this._has_itemID;
    }

    /**
     * Returns the value of field 'itemID'.
     *
     * @return the value of field 'ItemID'.
     */
    public long getItemID(
    ) {
        // Returns 0 when never set, the same as a stored 0, so pair it with hasItemID.
        return this._itemID;
    }

    /**
     * Sets the value of field 'itemID'.
     *
     * @param itemID the value of field 'itemID'.
     */
    public void setItemID(
            final long itemID) {
        this._itemID = itemID;
        // The flag is raised even for 0, so a stored 0 still counts as present.
        this._has_itemID = true;
    }

    /**
     */
    public void deleteLengthInVersData(
    ) {
        // Clears only the length flag; _lengthInVersData keeps its last value.
        this._has_lengthInVersData= false;
    }

    /**
     * Method hasLengthInVersData.
     *
     * @return true if at least one LengthInVersData has been added
     */
    public boolean hasLengthInVersData(
    ) {
        return this._has_lengthInVersData;
    }

    /**
     * Returns the value of field 'lengthInVersData'.
     *
     * @return the value of field 'LengthInVersData'.
     */
    public long getLengthInVersData(
    ) {
        // Returns 0 when never set; hasLengthInVersData tells that apart from a stored 0.
        return this._lengthInVersData;
    }

    /**
     * Sets the value of field 'lengthInVersData'.
     *
     * @param lengthInVersData the value of field 'lengthInVersData'.
     */
    public void setLengthInVersData(
            final long lengthInVersData) {
        this._lengthInVersData = lengthInVersData;
        // Raising the flag records presence for every value, including 0.
        this._has_lengthInVersData = true;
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
            // A ValidationException from validate becomes false; other runtime exceptions are not
            // caught.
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
        // Castor's static marshal writes every field as XML to out and can reject the object with
        // a ValidationException if a value breaks a constraint.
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
        // Same as the Writer form but emits SAX events to handler instead of characters.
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
     * @return the unmarshaled DSTemplateDetail
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object, so the cast is required; the result is a new instance whose
        // fields and presence flags come from the XML in reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail.class, reader);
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
        // A new Validator per call checks the current field values and presence state and throws
        // when a constraint is broken.
        validator.validate(this);
    }

}
