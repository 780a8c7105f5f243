/*
 * A record type that, beyond the inherited disabled flag, holds a DSOBJCollection, a short
 * eFuncType with its own set-or-not flag, and a summary text string, and maps them to and from XML
 * with Castor. Values go in through the setters or unmarshal, come out through the getters or
 * marshal, and isValid checks them through validate. The object fields mark absence with null,
 * while eFuncType, being primitive, uses _has_eFuncType for that.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRSLBF.
 */
@SuppressWarnings("serial")
public class GBRSLBF extends GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSOBJCollection.
     */
    private DSOBJCollection _DSOBJCollection;

    /**
     * Field _eFuncType.
     */
    private short _eFuncType;

    /**
     * Keeps track of whether primitive field _eFuncType has been set already.
     */
    private boolean _has_eFuncType;

    /**
     * Field _summary_text.
     */
    private String _summary_text;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRSLBF() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSOBJCollection'.
     *
     * @return the value of field 'DSOBJCollection'.
     */
    public DSOBJCollection getDSOBJCollection(
    ) {
        // Returns the stored collection itself, so changes made through it alter this record; null
        // if never set.
        return this._DSOBJCollection;
    }

    /**
     * Sets the value of field 'DSOBJCollection'.
     *
     * @param DSOBJCollection the value of field 'DSOBJCollection'.
     */
    public void setDSOBJCollection(
            final DSOBJCollection DSOBJCollection) {
        // Replaces the reference without a null check; passing null removes the collection.
        this._DSOBJCollection = DSOBJCollection;
    }

    /**
     */
    public void deleteEFuncType(
    ) {
        // Only the presence flag is cleared; the short keeps its value, so setEFuncType((short) 5)
        // then deleteEFuncType leaves getEFuncType at 5 with hasEFuncType false.
        this._has_eFuncType= false;
    }

    /**
     * Method hasEFuncType.
     *
     * @return true if at least one EFuncType has been added
     */
    public boolean hasEFuncType(
    ) {
        // True only after setEFuncType and before any deleteEFuncType; a new instance gives false
        // while getEFuncType returns 0.
        return this._has_eFuncType;
    }

    /**
     * Returns the value of field 'EFuncType'.
     *
     * @return the value of field 'EFuncType'.
     */
    public short getEFuncType(
    ) {
        // Ignores the presence flag, so 0 may mean either an explicit zero or no value; check
        // hasEFuncType to tell them apart.
        return this._eFuncType;
    }

    /**
     * Sets the value of field 'EFuncType'.
     *
     * @param EFuncType the value of field 'EFuncType'.
     */
    public void setEFuncType(
            final short EFuncType) {
        this._eFuncType = EFuncType;
        // Setting the value always marks it present, even for 0, so setEFuncType((short) 0) makes
        // hasEFuncType true.
        this._has_eFuncType = true;
    }

    /**
     * Returns the value of field 'summary_text'.
     *
     * @return the value of field 'Summary_text'.
     */
    public String getSummary_text(
    ) {
        // null means the text was never set or was set to null; an empty string is stored as
        // given.
        return this._summary_text;
    }

    /**
     * Sets the value of field 'summary_text'.
     *
     * @param summary_text the value of field 'summary_text'.
     */
    public void setSummary_text(
            final String summary_text) {
        this._summary_text = summary_text;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate is overridden here, so the check covers GBRSLBF; only ValidationException
            // becomes false.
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
     * @return the unmarshaled GBRSLBF
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast narrows Castor's Object result to the GBRSLBF it was asked to build.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF.class, reader);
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
        // Each call uses a new Validator; the rules it applies come from Castor's knowledge of
        // GBRSLBF, not from this method.
        validator.validate(this);
    }

}
