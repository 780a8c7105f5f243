/*
 * Stores the description of one COM object as a Castor-bound bean: an id, a sequence number, flags
 * and library version numbers as primitives with _has_ flags, plus class and interface id strings,
 * an object type, a form name and two byte arrays. Setters fill it, marshal writes it as XML, and
 * the static unmarshal rebuilds an instance from XML; validate and isValid run the Castor
 * Validator over whatever is currently set. Byte arrays and strings are kept by reference, so the
 * object shares them with whoever set them.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDAComObject.
 */
@SuppressWarnings("serial")
public class FDAComObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _activeXControlObjectID.
     */
    private long _activeXControlObjectID;

    /**
     * Keeps track of whether primitive field _activeXControlObjectID has been set already.
     */
    private boolean _has_activeXControlObjectID;

    /**
     * Field _automationObjectSequenceNumber.
     */
    private int _automationObjectSequenceNumber;

    /**
     * Keeps track of whether primitive field _automationObjectSequenceNumber has been set already.
     */
    private boolean _has_automationObjectSequenceNumber;

    /**
     * Field _flags.
     */
    private long _flags;

    /**
     * Keeps track of whether primitive field _flags has been set already.
     */
    private boolean _has_flags;

    /**
     * Field _majorLibVersionNumber.
     */
    private short _majorLibVersionNumber;

    /**
     * Keeps track of whether primitive field _majorLibVersionNumber has been set already.
     */
    private boolean _has_majorLibVersionNumber;

    /**
     * Field _minorLibVersionNumber.
     */
    private short _minorLibVersionNumber;

    /**
     * Keeps track of whether primitive field _minorLibVersionNumber has been set already.
     */
    private boolean _has_minorLibVersionNumber;

    /**
     * Field _COMClassId.
     */
    private String _COMClassId;

    /**
     * Field _comObjectType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAComObjectComObjectTypeType _comObjectType;

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _IIDCP.
     */
    private String _IIDCP;

    /**
     * Field _licenseKeyByteArray.
     */
    private byte[] _licenseKeyByteArray;

    /**
     * Field _propertiesByteArray.
     */
    private byte[] _propertiesByteArray;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAComObject() {
        // Primitives start at 0 with their flags false and every reference starts null, so a new
        // instance reports nothing as present.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteActiveXControlObjectID(
    ) {
        // Lowers only the flag; getActiveXControlObjectID still returns the last id stored.
        this._has_activeXControlObjectID= false;
    }

    /**
     * Method hasActiveXControlObjectID.
     *
     * @return true if at least one ActiveXControlObjectID has been added
     */
    public boolean hasActiveXControlObjectID(
    ) {
        // Tells an explicit id of 0 apart from one never set, which the long alone cannot do.
        return this._has_activeXControlObjectID;
    }

    /**
     * Returns the value of field 'activeXControlObjectID'.
     *
     * @return the value of field 'ActiveXControlObjectID'.
     */
    public long getActiveXControlObjectID(
    ) {
        return this._activeXControlObjectID;
    }

    /**
     * Sets the value of field 'activeXControlObjectID'.
     *
     * @param activeXControlObjectID the value of field 'activeXControlObjectID'.
     */
    public void setActiveXControlObjectID(
            final long activeXControlObjectID) {
        // The flag is raised together with the value, so even id 0 counts as present.
        this._activeXControlObjectID = activeXControlObjectID;
        this._has_activeXControlObjectID = true;
    }

    /**
     */
    public void deleteAutomationObjectSequenceNumber(
    ) {
        this._has_automationObjectSequenceNumber= false;
    }

    /**
     * Method hasAutomationObjectSequenceNumber.
     *
     * @return true if at least one AutomationObjectSequenceNumber has been added
     */
    public boolean hasAutomationObjectSequenceNumber(
    ) {
        // True only between a setAutomationObjectSequenceNumber call and the next delete call.
        return this._has_automationObjectSequenceNumber;
    }

    /**
     * Returns the value of field 'automationObjectSequenceNumber'.
     *
     * @return the value of field 'AutomationObjectSequenceNumber'.
     */
    public int getAutomationObjectSequenceNumber(
    ) {
        return this._automationObjectSequenceNumber;
    }

    /**
     * Sets the value of field 'automationObjectSequenceNumber'.
     *
     * @param automationObjectSequenceNumber the value of field 'automationObjectSequenceNumber'.
     */
    public void setAutomationObjectSequenceNumber(
            final int automationObjectSequenceNumber) {
        // Held as an int, unlike the long id, so the range stops at 2147483647.
        this._automationObjectSequenceNumber = automationObjectSequenceNumber;
        this._has_automationObjectSequenceNumber = true;
    }

    /**
     */
    public void deleteFlags(
    ) {
        // Clears presence of _flags without zeroing the stored bits.
        this._has_flags= false;
    }

    /**
     * Method hasFlags.
     *
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags(
    ) {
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
        // No bits are interpreted here; the full long is stored as passed.
        this._flags = flags;
        this._has_flags = true;
    }

    /**
     */
    public void deleteMajorLibVersionNumber(
    ) {
        this._has_majorLibVersionNumber= false;
    }

    /**
     * Method hasMajorLibVersionNumber.
     *
     * @return true if at least one MajorLibVersionNumber has been added
     */
    public boolean hasMajorLibVersionNumber(
    ) {
        // The major and minor numbers each have their own flag, so one can be present without the
        // other.
        return this._has_majorLibVersionNumber;
    }

    /**
     * Returns the value of field 'majorLibVersionNumber'.
     *
     * @return the value of field 'MajorLibVersionNumber'.
     */
    public short getMajorLibVersionNumber(
    ) {
        // Returns a short in the range -32768 to 32767, or 0 when never set.
        return this._majorLibVersionNumber;
    }

    /**
     * Sets the value of field 'majorLibVersionNumber'.
     *
     * @param majorLibVersionNumber the value of field 'majorLibVersionNumber'.
     */
    public void setMajorLibVersionNumber(
            final short majorLibVersionNumber) {
        // Callers with an int must cast; (short) 70000 arrives as 4464 because only the low 16
        // bits are kept.
        this._majorLibVersionNumber = majorLibVersionNumber;
        this._has_majorLibVersionNumber = true;
    }

    /**
     */
    public void deleteMinorLibVersionNumber(
    ) {
        // Dropping the minor number leaves the major number and its flag unchanged.
        this._has_minorLibVersionNumber= false;
    }

    /**
     * Method hasMinorLibVersionNumber.
     *
     * @return true if at least one MinorLibVersionNumber has been added
     */
    public boolean hasMinorLibVersionNumber(
    ) {
        return this._has_minorLibVersionNumber;
    }

    /**
     * Returns the value of field 'minorLibVersionNumber'.
     *
     * @return the value of field 'MinorLibVersionNumber'.
     */
    public short getMinorLibVersionNumber(
    ) {
        return this._minorLibVersionNumber;
    }

    /**
     * Sets the value of field 'minorLibVersionNumber'.
     *
     * @param minorLibVersionNumber the value of field 'minorLibVersionNumber'.
     */
    public void setMinorLibVersionNumber(
            final short minorLibVersionNumber) {
        // Setting the minor number raises only its own flag.
        this._minorLibVersionNumber = minorLibVersionNumber;
        this._has_minorLibVersionNumber = true;
    }

    /**
     * Returns the value of field 'COMClassId'.
     *
     * @return the value of field 'COMClassId'.
     */
    public String getCOMClassId(
    ) {
        // Returned exactly as stored; no format check on the string happens here.
        return this._COMClassId;
    }

    /**
     * Sets the value of field 'COMClassId'.
     *
     * @param COMClassId the value of field 'COMClassId'.
     */
    public void setCOMClassId(
            final String COMClassId) {
        // Null is accepted and means no class id; there is no presence flag for strings.
        this._COMClassId = COMClassId;
    }

    /**
     * Returns the value of field 'comObjectType'.
     *
     * @return the value of field 'ComObjectType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAComObjectComObjectTypeType getComObjectType(
    ) {
        return this._comObjectType;
    }

    /**
     * Sets the value of field 'comObjectType'.
     *
     * @param comObjectType the value of field 'comObjectType'.
     */
    public void setComObjectType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAComObjectComObjectTypeType comObjectType) {
        // Stored by reference; null leaves the object type absent until validate judges it.
        this._comObjectType = comObjectType;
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
        // Kept as given, with null and empty both allowed.
        this._formName = formName;
    }

    /**
     * Returns the value of field 'IIDCP'.
     *
     * @return the value of field 'IIDCP'.
     */
    public String getIIDCP(
    ) {
        // Returns the stored string with no parsing.
        return this._IIDCP;
    }

    /**
     * Sets the value of field 'IIDCP'.
     *
     * @param IIDCP the value of field 'IIDCP'.
     */
    public void setIIDCP(
            final String IIDCP) {
        this._IIDCP = IIDCP;
    }

    /**
     * Returns the value of field 'licenseKeyByteArray'.
     *
     * @return the value of field 'LicenseKeyByteArray'.
     */
    public byte[] getLicenseKeyByteArray(
    ) {
        // Returns the stored array itself, not a copy, so writing into it changes this object's
        // contents.
        return this._licenseKeyByteArray;
    }

    /**
     * Sets the value of field 'licenseKeyByteArray'.
     *
     * @param licenseKeyByteArray the value of field 'licenseKeyByteArray'.
     */
    public void setLicenseKeyByteArray(
            final byte[] licenseKeyByteArray) {
        // The caller's array is kept as is; later changes the caller makes to it show up here, and
        // null means no key.
        this._licenseKeyByteArray = licenseKeyByteArray;
    }

    /**
     * Returns the value of field 'propertiesByteArray'.
     *
     * @return the value of field 'PropertiesByteArray'.
     */
    public byte[] getPropertiesByteArray(
    ) {
        // Same shared-array rule as the license key: the returned array is the stored one.
        return this._propertiesByteArray;
    }

    /**
     * Sets the value of field 'propertiesByteArray'.
     *
     * @param propertiesByteArray the value of field 'propertiesByteArray'.
     */
    public void setPropertiesByteArray(
            final byte[] propertiesByteArray) {
        // Keeps the reference without copying or length check; an empty array and null are kept
        // distinct.
        this._propertiesByteArray = propertiesByteArray;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException becomes false and its details are dropped; call validate to
            // learn the reason.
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
        // The static Castor Marshaller writes the current values, byte arrays included, as XML to
        // the writer.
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
        // Same content as the Writer form, delivered as SAX events to the handler.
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
     * @return the unmarshaled FDAComObject
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates a new FDAComObject from the XML; the cast is needed because
        // Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject.class, reader);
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
        // A new Validator is built per call, so no state carries over; it throws when the current
        // values break a rule.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
