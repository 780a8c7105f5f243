/*
 * Holds three settings on top of whatever FDAControlBase supplies: a control type and two strings,
 * subFormProxyApp and subFormProxyName. It converts the object to and from XML with Castor. All
 * three fields are references, so null marks an absent value, and no presence flags or delete
 * methods are needed. The marshal, unmarshal, validate and isValid methods all act on the object's
 * current state.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDASubFormProxy.
 */
@SuppressWarnings("serial")
public class FDASubFormProxy extends FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _controlType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType _controlType;

    /**
     * Field _subFormProxyApp.
     */
    private String _subFormProxyApp;

    /**
     * Field _subFormProxyName.
     */
    private String _subFormProxyName;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDASubFormProxy() {
        // Runs the FDAControlBase constructor first; the three fields declared here start as null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'controlType'.
     *
     * @return the value of field 'ControlType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType getControlType(
    ) {
        return this._controlType;
    }

    /**
     * Sets the value of field 'controlType'.
     *
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType controlType) {
        // Stored as given; passing null is accepted and leaves the control type unset.
        this._controlType = controlType;
    }

    /**
     * Returns the value of field 'subFormProxyApp'.
     *
     * @return the value of field 'SubFormProxyApp'.
     */
    public String getSubFormProxyApp(
    ) {
        return this._subFormProxyApp;
    }

    /**
     * Sets the value of field 'subFormProxyApp'.
     *
     * @param subFormProxyApp the value of field 'subFormProxyApp'.
     */
    public void setSubFormProxyApp(
            final String subFormProxyApp) {
        // No check is made on the string, so empty or null values are kept as they are.
        this._subFormProxyApp = subFormProxyApp;
    }

    /**
     * Returns the value of field 'subFormProxyName'.
     *
     * @return the value of field 'SubFormProxyName'.
     */
    public String getSubFormProxyName(
    ) {
        return this._subFormProxyName;
    }

    /**
     * Sets the value of field 'subFormProxyName'.
     *
     * @param subFormProxyName the value of field 'subFormProxyName'.
     */
    public void setSubFormProxyName(
            final String subFormProxyName) {
        this._subFormProxyName = subFormProxyName;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException from validate becomes false; any other exception still
            // propagates to the caller.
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
        // Marshaller is handed this object, so its runtime type decides how it is written as XML.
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
     * @return the unmarshaled FDASubFormProxy
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing FDASubFormProxy.class makes Castor build that type, which is why the cast from
        // Object holds whenever the call returns normally.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy.class, reader);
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
        // Each call makes a fresh Validator, so no validation state is kept between calls; failure
        // is reported only by the thrown ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
