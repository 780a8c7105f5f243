/*
 * Holds a set of fields converted to and from XML through Castor: flatFileFlag, objectID,
 * flatFilePath, operation, sectionID and tableName. The primitive fields, flatFileFlag, objectID
 * and sectionID, each have a _has_ flag, which their setter raises and their delete method lowers.
 * The String fields and operation use null to mean unset instead. operation starts as the
 * RDADestOperationType returned by fromValue("NONE"). Callers fill the fields with setters or
 * unmarshal, check them with validate or isValid, and write them with marshal.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDADest.
 */
@SuppressWarnings("serial")
public class RDADest implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _flatFileFlag.
     */
    private boolean _flatFileFlag;

    /**
     * Keeps track of whether primitive field _flatFileFlag has been set already.
     */
    private boolean _has_flatFileFlag;

    /**
     * Field _objectID.
     */
    private long _objectID;

    /**
     * Keeps track of whether primitive field _objectID has been set already.
     */
    private boolean _has_objectID;

    /**
     * Field _flatFilePath.
     */
    private String _flatFilePath;

    /**
     * Field _operation.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType _operation = com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType.fromValue("NONE");

    /**
     * Field _sectionID.
     */
    private long _sectionID;

    /**
     * Keeps track of whether primitive field _sectionID has been set already.
     */
    private boolean _has_sectionID;

    /**
     * Field _tableName.
     */
    private String _tableName;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDADest() {
        super();
        // Both the field initializer and this call give _operation the value from
        // fromValue("NONE"), so a new instance starts with that operation rather than null.
        this.setOperation(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType.fromValue("NONE"));

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteFlatFileFlag(
    ) {
        // Lowers only the flag, so isFlatFileFlag and getFlatFileFlag still return the last value
        // that was set.
        this._has_flatFileFlag= false;
    }

    /**
     * Method hasFlatFileFlag.
     *
     * @return true if at least one FlatFileFlag has been added
     */
    public boolean hasFlatFileFlag(
    ) {
        // Returns true only after setFlatFileFlag, including setFlatFileFlag(false), and before
        // any later deleteFlatFileFlag.
        return this._has_flatFileFlag;
    }

    /**
     * Returns the value of field 'flatFileFlag'.
     *
     * @return the value of field 'FlatFileFlag'.
     */
    public boolean getFlatFileFlag(
    ) {
        // Returns false on a new instance, which looks the same as an explicit false;
        // hasFlatFileFlag tells the two apart.
        return this._flatFileFlag;
    }

    /**
     * Returns the value of field 'flatFileFlag'.
     *
     * @return the value of field 'FlatFileFlag'.
     */
    public boolean isFlatFileFlag(
    ) {
        // Reads the same field as getFlatFileFlag, so the two always agree.
        return this._flatFileFlag;
    }

    /**
     * Sets the value of field 'flatFileFlag'.
     *
     * @param flatFileFlag the value of field 'flatFileFlag'.
     */
    public void setFlatFileFlag(
            final boolean flatFileFlag) {
        // Setting false still marks the flag as present: after setFlatFileFlag(false),
        // hasFlatFileFlag() is true and isFlatFileFlag() is false.
        this._flatFileFlag = flatFileFlag;
        this._has_flatFileFlag = true;
    }

    /**
     */
    public void deleteObjectID(
    ) {
        // Clears the presence flag; the old value stays in _objectID and getObjectID still returns
        // it.
        this._has_objectID= false;
    }

    /**
     * Method hasObjectID.
     *
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID(
    ) {
        // Returns false on a new instance and after deleteObjectID; returns true after
        // setObjectID.
        return this._has_objectID;
    }

    /**
     * Returns the value of field 'objectID'.
     *
     * @return the value of field 'ObjectID'.
     */
    public long getObjectID(
    ) {
        // Returns 0 until a value is set, so check hasObjectID first.
        return this._objectID;
    }

    /**
     * Sets the value of field 'objectID'.
     *
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(
            final long objectID) {
        // The value and its flag are set together for every long, 0 included.
        this._objectID = objectID;
        this._has_objectID = true;
    }

    /**
     * Returns the value of field 'flatFilePath'.
     *
     * @return the value of field 'FlatFilePath'.
     */
    public String getFlatFilePath(
    ) {
        // Returns null when no path has been set; this field has no presence flag.
        return this._flatFilePath;
    }

    /**
     * Sets the value of field 'flatFilePath'.
     *
     * @param flatFilePath the value of field 'flatFilePath'.
     */
    public void setFlatFilePath(
            final String flatFilePath) {
        // Stores the string as given, with no check that it is non-null or well formed.
        this._flatFilePath = flatFilePath;
    }

    /**
     * Returns the value of field 'operation'.
     *
     * @return the value of field 'Operation'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType getOperation(
    ) {
        // Returns the value from fromValue("NONE") unless setOperation or unmarshalling has
        // replaced it.
        return this._operation;
    }

    /**
     * Sets the value of field 'operation'.
     *
     * @param operation the value of field 'operation'.
     */
    public void setOperation(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType operation) {
        // Accepts null, which would replace the "NONE" default with no value.
        this._operation = operation;
    }

    /**
     */
    public void deleteSectionID(
    ) {
        // Clears only the flag; getSectionID keeps returning the last value that was set.
        this._has_sectionID= false;
    }

    /**
     * Method hasSectionID.
     *
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID(
    ) {
        // Returns true after setSectionID and false on a new instance or after deleteSectionID.
        return this._has_sectionID;
    }

    /**
     * Returns the value of field 'sectionID'.
     *
     * @return the value of field 'SectionID'.
     */
    public long getSectionID(
    ) {
        // Returns the field whatever the flag says, so an unset section ID reads as 0.
        return this._sectionID;
    }

    /**
     * Sets the value of field 'sectionID'.
     *
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(
            final long sectionID) {
        // Stores the value and raises the flag together, so even setSectionID(0) marks the section
        // as present.
        this._sectionID = sectionID;
        this._has_sectionID = true;
    }

    /**
     * Returns the value of field 'tableName'.
     *
     * @return the value of field 'TableName'.
     */
    public String getTableName(
    ) {
        // Returns null until a table name is set; like flatFilePath, it has no separate presence
        // flag.
        return this._tableName;
    }

    /**
     * Sets the value of field 'tableName'.
     *
     * @param tableName the value of field 'tableName'.
     */
    public void setTableName(
            final String tableName) {
        // Stores the string as given; null makes the table name unset again.
        this._tableName = tableName;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false; any other exception from validate
            // reaches the caller.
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
        // Castor takes the mapping from the runtime class of this, covering all six fields, and
        // writes the result as text.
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
        // Sends the same mapping to handler as SAX events, and adds IOException to the declared
        // exceptions.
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
     * @return the unmarshaled RDADest
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new RDADest, which begins with the "NONE" operation, and fills it from
        // the reader; the cast narrows the Object that comes back.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest.class, reader);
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
        // Each call uses a new Validator, so one check leaves nothing behind for the next.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
