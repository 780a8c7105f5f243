/*
 * Holds one optional long section ID as an XML-bound bean, with Castor's Marshaller, Unmarshaller
 * and Validator moving it to and from XML and checking it. A long cannot be null, so a separate
 * flag records whether the value was set: setSectionID stores both, deleteSectionID clears only
 * the flag, and hasSectionID reads it. Callers should check hasSectionID before trusting
 * getSectionID. Marshalling and validating can both raise ValidationException.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDAEROverride.
 */
@SuppressWarnings("serial")
public class RDAEROverride implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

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

    public RDAEROverride() {
        // Nothing to initialise: the section ID starts at 0 and its flag at false, so a fresh
        // object reports no section ID.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteSectionID(
    ) {
        // Only the flag is cleared and the old number stays in _sectionID. For example, after
        // setSectionID(42) and then this call, hasSectionID is false yet getSectionID still gives
        // 42.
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
        // Returns 0 when never set, which looks the same as a real 0; hasSectionID is what tells
        // the two apart.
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
        // Raising the flag here is what makes a stored value count as present, even when that
        // value is 0.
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
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception and its message are dropped, so a caller that needs the reason for
            // failure should call validate directly.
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
        // Writes this object as XML text to the writer; as the signature declares, this can fail
        // with ValidationException as well as MarshalException.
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
     * @return the unmarshaled RDAEROverride
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast cannot fail, because the Unmarshaller is told to build exactly this class from
        // the reader's XML.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride.class, reader);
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
        // A breach surfaces only as the thrown ValidationException; nothing is recorded on the
        // object itself.
        validator.validate(this);
    }

}
