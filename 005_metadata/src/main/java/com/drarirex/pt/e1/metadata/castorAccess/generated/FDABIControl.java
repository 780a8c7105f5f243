/*
 * Extends FDAControlBase with two long text values and a control type string, as a serializable
 * bean converted to and from XML through Castor. Each long carries a presence flag. The setter
 * raises it, the delete method lowers it without touching the value, and the has method reports
 * it. controlType is a plain reference where null means absence. validate, isValid, marshal and
 * unmarshal each pass the whole object to Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDABIControl.
 */
@SuppressWarnings("serial")
public class FDABIControl extends FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _dispTitleText.
     */
    private long _dispTitleText;

    /**
     * Keeps track of whether primitive field _dispTitleText has been set already.
     */
    private boolean _has_dispTitleText;

    /**
     * Field _pathText.
     */
    private long _pathText;

    /**
     * Keeps track of whether primitive field _pathText has been set already.
     */
    private boolean _has_pathText;

    /**
     * Field _controlType.
     */
    private String _controlType;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDABIControl() {
        // Runs FDAControlBase's no-argument constructor. This class adds no setup of its own, so
        // its flags start false, its longs start at 0 and controlType starts null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteDispTitleText(
    ) {
        // Lowers only the flag, so getDispTitleText keeps returning the old value.
        this._has_dispTitleText= false;
    }

    /**
     * Method hasDispTitleText.
     *
     * @return true if at least one DispTitleText has been added
     */
    public boolean hasDispTitleText(
    ) {
        // True only after setDispTitleText and before any later deleteDispTitleText.
        return this._has_dispTitleText;
    }

    /**
     * Returns the value of field 'dispTitleText'.
     *
     * @return the value of field 'DispTitleText'.
     */
    public long getDispTitleText(
    ) {
        // Returns 0 when never set; use hasDispTitleText to tell that apart from a stored 0.
        return this._dispTitleText;
    }

    /**
     * Sets the value of field 'dispTitleText'.
     *
     * @param dispTitleText the value of field 'dispTitleText'.
     */
    public void setDispTitleText(
            final long dispTitleText) {
        // Storing the value and then raising the flag means setDispTitleText(0) still counts as
        // present.
        this._dispTitleText = dispTitleText;
        this._has_dispTitleText = true;
    }

    /**
     */
    public void deletePathText(
    ) {
        // _pathText is kept, and only hasPathText turns false.
        this._has_pathText= false;
    }

    /**
     * Method hasPathText.
     *
     * @return true if at least one PathText has been added
     */
    public boolean hasPathText(
    ) {
        // Reports the path text's own flag, separate from the display title flag.
        return this._has_pathText;
    }

    /**
     * Returns the value of field 'pathText'.
     *
     * @return the value of field 'PathText'.
     */
    public long getPathText(
    ) {
        // Read independently of dispTitleText, since neither value constrains the other here; it
        // returns 0 if never set.
        return this._pathText;
    }

    /**
     * Sets the value of field 'pathText'.
     *
     * @param pathText the value of field 'pathText'.
     */
    public void setPathText(
            final long pathText) {
        // Any long is accepted and the flag is raised on the next line, even for 0.
        this._pathText = pathText;
        this._has_pathText = true;
    }

    /**
     * Returns the value of field 'controlType'.
     *
     * @return the value of field 'ControlType'.
     */
    public String getControlType(
    ) {
        // Returns null until setControlType is called.
        return this._controlType;
    }

    /**
     * Sets the value of field 'controlType'.
     *
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final String controlType) {
        // The string is stored as given, with no check here against any set of allowed types.
        this._controlType = controlType;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A validation failure becomes false; call validate to get the exception and its
            // message.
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
        // Writes this object as XML to the writer through Castor; the writer is not closed here.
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
        // Produces the same document as SAX events sent to the handler.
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
     * @return the unmarshaled FDABIControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns an FDABIControl rather than an FDAControlBase, because this class is the one
        // passed to Castor; the cast narrows the Object result.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl.class, reader);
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
        // A fresh Validator on each call, so validations share no state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
