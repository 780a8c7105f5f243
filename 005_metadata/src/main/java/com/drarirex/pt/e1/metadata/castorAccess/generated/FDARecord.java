/*
 * Wraps one record that can carry any of twenty-one element types, ranging from application, form
 * and subform objects to controls, tab pages, text segments and the FDAPCKey key, each in its own
 * field with a getter and setter. The setters never clear each other, so setting one element
 * leaves every other field as it was. Whether a particular mix of elements is allowed is decided
 * only by validate, not by the setters. An empty record, with every field null, is the starting
 * state. Records enter and leave as XML through the static unmarshal and the two marshal methods,
 * and the getters return the nested objects themselves.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDARecord.
 */
@SuppressWarnings("serial")
public class FDARecord implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _FDAApplication.
     */
    private FDAApplication _FDAApplication;

    /**
     * Field _FDABIControl.
     */
    private FDABIControl _FDABIControl;

    /**
     * Field _FDABitmapControl.
     */
    private FDABitmapControl _FDABitmapControl;

    /**
     * Field _FDABitmapStrip.
     */
    private FDABitmapStrip _FDABitmapStrip;

    /**
     * Field _FDACheckBoxControl.
     */
    private FDACheckBoxControl _FDACheckBoxControl;

    /**
     * Field _FDAColumn.
     */
    private FDAColumn _FDAColumn;

    /**
     * Field _FDAComObject.
     */
    private FDAComObject _FDAComObject;

    /**
     * Field _FDAControl.
     */
    private FDAControl _FDAControl;

    /**
     * Field _FDADSTemplateExtension.
     */
    private FDADSTemplateExtension _FDADSTemplateExtension;

    /**
     * Field _FDAEditControl.
     */
    private FDAEditControl _FDAEditControl;

    /**
     * Field _FDAForm.
     */
    private FDAForm _FDAForm;

    /**
     * Field _FDAGridControl.
     */
    private FDAGridControl _FDAGridControl;

    /**
     * Field _FDAHyperButtonControl.
     */
    private FDAHyperButtonControl _FDAHyperButtonControl;

    /**
     * Field _FDAHyperItem.
     */
    private FDAHyperItem _FDAHyperItem;

    /**
     * Field _FDAPCKey.
     */
    private FDAPCKey _FDAPCKey;

    /**
     * Field _FDARadioButtonControl.
     */
    private FDARadioButtonControl _FDARadioButtonControl;

    /**
     * Field _FDASubForm.
     */
    private FDASubForm _FDASubForm;

    /**
     * Field _FDASubFormProxy.
     */
    private FDASubFormProxy _FDASubFormProxy;

    /**
     * Field _FDATabPage.
     */
    private FDATabPage _FDATabPage;

    /**
     * Field _FDATabPageChild.
     */
    private FDATabPageChild _FDATabPageChild;

    /**
     * Field _FDATextSegment.
     */
    private FDATextSegment _FDATextSegment;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDARecord() {
        // Every field starts as null, and a getter returns null for each element the record does
        // not carry.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'FDAApplication'.
     *
     * @return the value of field 'FDAApplication'.
     */
    public FDAApplication getFDAApplication(
    ) {
        // Returns the stored reference, not a copy, so changes made through it show in this record
        // and in what it later marshals.
        return this._FDAApplication;
    }

    /**
     * Sets the value of field 'FDAApplication'.
     *
     * @param FDAApplication the value of field 'FDAApplication'.
     */
    public void setFDAApplication(
            final FDAApplication FDAApplication) {
        // Replaces any earlier application object, and passing null removes it from the record.
        this._FDAApplication = FDAApplication;
    }

    /**
     * Returns the value of field 'FDABIControl'.
     *
     * @return the value of field 'FDABIControl'.
     */
    public FDABIControl getFDABIControl(
    ) {
        return this._FDABIControl;
    }

    /**
     * Sets the value of field 'FDABIControl'.
     *
     * @param FDABIControl the value of field 'FDABIControl'.
     */
    public void setFDABIControl(
            final FDABIControl FDABIControl) {
        // Each setter touches only its own field, so storing this control does not clear an
        // FDAControl or any other element already held.
        this._FDABIControl = FDABIControl;
    }

    /**
     * Returns the value of field 'FDABitmapControl'.
     *
     * @return the value of field 'FDABitmapControl'.
     */
    public FDABitmapControl getFDABitmapControl(
    ) {
        return this._FDABitmapControl;
    }

    /**
     * Sets the value of field 'FDABitmapControl'.
     *
     * @param FDABitmapControl the value of field 'FDABitmapControl'.
     */
    public void setFDABitmapControl(
            final FDABitmapControl FDABitmapControl) {
        this._FDABitmapControl = FDABitmapControl;
    }

    /**
     * Returns the value of field 'FDABitmapStrip'.
     *
     * @return the value of field 'FDABitmapStrip'.
     */
    public FDABitmapStrip getFDABitmapStrip(
    ) {
        // A null result means this record carries no bitmap strip; that is the only way a caller
        // can see the element is absent.
        return this._FDABitmapStrip;
    }

    /**
     * Sets the value of field 'FDABitmapStrip'.
     *
     * @param FDABitmapStrip the value of field 'FDABitmapStrip'.
     */
    public void setFDABitmapStrip(
            final FDABitmapStrip FDABitmapStrip) {
        this._FDABitmapStrip = FDABitmapStrip;
    }

    /**
     * Returns the value of field 'FDACheckBoxControl'.
     *
     * @return the value of field 'FDACheckBoxControl'.
     */
    public FDACheckBoxControl getFDACheckBoxControl(
    ) {
        // Returns null for a record built from XML that had no check-box element.
        return this._FDACheckBoxControl;
    }

    /**
     * Sets the value of field 'FDACheckBoxControl'.
     *
     * @param FDACheckBoxControl the value of field 'FDACheckBoxControl'.
     */
    public void setFDACheckBoxControl(
            final FDACheckBoxControl FDACheckBoxControl) {
        this._FDACheckBoxControl = FDACheckBoxControl;
    }

    /**
     * Returns the value of field 'FDAColumn'.
     *
     * @return the value of field 'FDAColumn'.
     */
    public FDAColumn getFDAColumn(
    ) {
        return this._FDAColumn;
    }

    /**
     * Sets the value of field 'FDAColumn'.
     *
     * @param FDAColumn the value of field 'FDAColumn'.
     */
    public void setFDAColumn(
            final FDAColumn FDAColumn) {
        // A second call overwrites the first column; a record holds at most one FDAColumn at a
        // time.
        this._FDAColumn = FDAColumn;
    }

    /**
     * Returns the value of field 'FDAComObject'.
     *
     * @return the value of field 'FDAComObject'.
     */
    public FDAComObject getFDAComObject(
    ) {
        return this._FDAComObject;
    }

    /**
     * Sets the value of field 'FDAComObject'.
     *
     * @param FDAComObject the value of field 'FDAComObject'.
     */
    public void setFDAComObject(
            final FDAComObject FDAComObject) {
        this._FDAComObject = FDAComObject;
    }

    /**
     * Returns the value of field 'FDAControl'.
     *
     * @return the value of field 'FDAControl'.
     */
    public FDAControl getFDAControl(
    ) {
        return this._FDAControl;
    }

    /**
     * Sets the value of field 'FDAControl'.
     *
     * @param FDAControl the value of field 'FDAControl'.
     */
    public void setFDAControl(
            final FDAControl FDAControl) {
        // The field type is FDAControl, so only that class or its subclasses can be stored here.
        this._FDAControl = FDAControl;
    }

    /**
     * Returns the value of field 'FDADSTemplateExtension'.
     *
     * @return the value of field 'FDADSTemplateExtension'.
     */
    public FDADSTemplateExtension getFDADSTemplateExtension(
    ) {
        // Returns null until the template extension is set or read from XML.
        return this._FDADSTemplateExtension;
    }

    /**
     * Sets the value of field 'FDADSTemplateExtension'.
     *
     * @param FDADSTemplateExtension the value of field 'FDADSTemplateExtension'.
     */
    public void setFDADSTemplateExtension(
            final FDADSTemplateExtension FDADSTemplateExtension) {
        this._FDADSTemplateExtension = FDADSTemplateExtension;
    }

    /**
     * Returns the value of field 'FDAEditControl'.
     *
     * @return the value of field 'FDAEditControl'.
     */
    public FDAEditControl getFDAEditControl(
    ) {
        return this._FDAEditControl;
    }

    /**
     * Sets the value of field 'FDAEditControl'.
     *
     * @param FDAEditControl the value of field 'FDAEditControl'.
     */
    public void setFDAEditControl(
            final FDAEditControl FDAEditControl) {
        this._FDAEditControl = FDAEditControl;
    }

    /**
     * Returns the value of field 'FDAForm'.
     *
     * @return the value of field 'FDAForm'.
     */
    public FDAForm getFDAForm(
    ) {
        return this._FDAForm;
    }

    /**
     * Sets the value of field 'FDAForm'.
     *
     * @param FDAForm the value of field 'FDAForm'.
     */
    public void setFDAForm(
            final FDAForm FDAForm) {
        // Stores the form by reference; later changes to that FDAForm change what this record
        // writes out.
        this._FDAForm = FDAForm;
    }

    /**
     * Returns the value of field 'FDAGridControl'.
     *
     * @return the value of field 'FDAGridControl'.
     */
    public FDAGridControl getFDAGridControl(
    ) {
        return this._FDAGridControl;
    }

    /**
     * Sets the value of field 'FDAGridControl'.
     *
     * @param FDAGridControl the value of field 'FDAGridControl'.
     */
    public void setFDAGridControl(
            final FDAGridControl FDAGridControl) {
        // Replaces any earlier grid control and leaves the other fields untouched.
        this._FDAGridControl = FDAGridControl;
    }

    /**
     * Returns the value of field 'FDAHyperButtonControl'.
     *
     * @return the value of field 'FDAHyperButtonControl'.
     */
    public FDAHyperButtonControl getFDAHyperButtonControl(
    ) {
        return this._FDAHyperButtonControl;
    }

    /**
     * Sets the value of field 'FDAHyperButtonControl'.
     *
     * @param FDAHyperButtonControl the value of field 'FDAHyperButtonControl'.
     */
    public void setFDAHyperButtonControl(
            final FDAHyperButtonControl FDAHyperButtonControl) {
        this._FDAHyperButtonControl = FDAHyperButtonControl;
    }

    /**
     * Returns the value of field 'FDAHyperItem'.
     *
     * @return the value of field 'FDAHyperItem'.
     */
    public FDAHyperItem getFDAHyperItem(
    ) {
        // Returns null when no hyper item is held.
        return this._FDAHyperItem;
    }

    /**
     * Sets the value of field 'FDAHyperItem'.
     *
     * @param FDAHyperItem the value of field 'FDAHyperItem'.
     */
    public void setFDAHyperItem(
            final FDAHyperItem FDAHyperItem) {
        this._FDAHyperItem = FDAHyperItem;
    }

    /**
     * Returns the value of field 'FDAPCKey'.
     *
     * @return the value of field 'FDAPCKey'.
     */
    public FDAPCKey getFDAPCKey(
    ) {
        // Returns the FDAPCKey of this package. A null here means the record has no key at all,
        // while a non-null key can still lack an object id, which its hasObjectId shows.
        return this._FDAPCKey;
    }

    /**
     * Sets the value of field 'FDAPCKey'.
     *
     * @param FDAPCKey the value of field 'FDAPCKey'.
     */
    public void setFDAPCKey(
            final FDAPCKey FDAPCKey) {
        // The key is kept by reference, so later setObjectId or deleteObjectId calls on that
        // FDAPCKey change what this record marshals.
        this._FDAPCKey = FDAPCKey;
    }

    /**
     * Returns the value of field 'FDARadioButtonControl'.
     *
     * @return the value of field 'FDARadioButtonControl'.
     */
    public FDARadioButtonControl getFDARadioButtonControl(
    ) {
        // Returns null when the record holds no radio button.
        return this._FDARadioButtonControl;
    }

    /**
     * Sets the value of field 'FDARadioButtonControl'.
     *
     * @param FDARadioButtonControl the value of field 'FDARadioButtonControl'.
     */
    public void setFDARadioButtonControl(
            final FDARadioButtonControl FDARadioButtonControl) {
        // The declared field type accepts only an FDARadioButtonControl or a subclass of it, even
        // though that class extends FDAControlBase.
        this._FDARadioButtonControl = FDARadioButtonControl;
    }

    /**
     * Returns the value of field 'FDASubForm'.
     *
     * @return the value of field 'FDASubForm'.
     */
    public FDASubForm getFDASubForm(
    ) {
        return this._FDASubForm;
    }

    /**
     * Sets the value of field 'FDASubForm'.
     *
     * @param FDASubForm the value of field 'FDASubForm'.
     */
    public void setFDASubForm(
            final FDASubForm FDASubForm) {
        // Stores the subform by reference, and null removes it.
        this._FDASubForm = FDASubForm;
    }

    /**
     * Returns the value of field 'FDASubFormProxy'.
     *
     * @return the value of field 'FDASubFormProxy'.
     */
    public FDASubFormProxy getFDASubFormProxy(
    ) {
        return this._FDASubFormProxy;
    }

    /**
     * Sets the value of field 'FDASubFormProxy'.
     *
     * @param FDASubFormProxy the value of field 'FDASubFormProxy'.
     */
    public void setFDASubFormProxy(
            final FDASubFormProxy FDASubFormProxy) {
        // Independent of the FDASubForm field, so both can be set at once as far as this class is
        // concerned.
        this._FDASubFormProxy = FDASubFormProxy;
    }

    /**
     * Returns the value of field 'FDATabPage'.
     *
     * @return the value of field 'FDATabPage'.
     */
    public FDATabPage getFDATabPage(
    ) {
        return this._FDATabPage;
    }

    /**
     * Sets the value of field 'FDATabPage'.
     *
     * @param FDATabPage the value of field 'FDATabPage'.
     */
    public void setFDATabPage(
            final FDATabPage FDATabPage) {
        // Replaces any earlier tab page and leaves the FDATabPageChild field as it was.
        this._FDATabPage = FDATabPage;
    }

    /**
     * Returns the value of field 'FDATabPageChild'.
     *
     * @return the value of field 'FDATabPageChild'.
     */
    public FDATabPageChild getFDATabPageChild(
    ) {
        return this._FDATabPageChild;
    }

    /**
     * Sets the value of field 'FDATabPageChild'.
     *
     * @param FDATabPageChild the value of field 'FDATabPageChild'.
     */
    public void setFDATabPageChild(
            final FDATabPageChild FDATabPageChild) {
        // Independent of FDATabPage, so a child can be stored while the page field is still null.
        this._FDATabPageChild = FDATabPageChild;
    }

    /**
     * Returns the value of field 'FDATextSegment'.
     *
     * @return the value of field 'FDATextSegment'.
     */
    public FDATextSegment getFDATextSegment(
    ) {
        return this._FDATextSegment;
    }

    /**
     * Sets the value of field 'FDATextSegment'.
     *
     * @param FDATextSegment the value of field 'FDATextSegment'.
     */
    public void setFDATextSegment(
            final FDATextSegment FDATextSegment) {
        // Last of the element setters, and it follows the same rule: null clears the field, and
        // any other value replaces the previous one.
        this._FDATextSegment = FDATextSegment;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate throws on failure, and this converts only ValidationException into false;
            // any other exception still reaches the caller.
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
        // Castor's static marshal writes this record as XML to out, and the nested objects it
        // references are written in the same call.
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
        // The same XML, delivered as SAX events to handler instead of as text.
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
     * @return the unmarshaled FDARecord
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed because Unmarshaller.unmarshal returns Object; the class argument
        // tells Castor to build an FDARecord and fill whichever fields appear in the XML.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord.class, reader);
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
        // A new Validator is made on each call, so nothing carries over between checks; it throws
        // ValidationException when the record breaks a schema rule and returns normally otherwise.
        validator.validate(this);
    }

}
