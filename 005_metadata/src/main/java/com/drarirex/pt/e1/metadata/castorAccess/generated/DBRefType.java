/*
 * Carries a reference made of a long instance id and two strings, szDict and szTable, and converts
 * it to and from XML with Castor. A long cannot be null, so the id is paired with the
 * _has_idInstance flag. setIdInstance sets both the value and the flag, deleteIdInstance clears
 * only the flag, and hasIdInstance reports the flag. The string fields use null for absent.
 * Callers set the fields, may check isValid, then marshal; unmarshal creates and fills a new
 * instance.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DBRefType.
 */
@SuppressWarnings("serial")
public class DBRefType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idInstance.
     */
    private long _idInstance;

    /**
     * Keeps track of whether primitive field _idInstance has been set already.
     */
    private boolean _has_idInstance;

    /**
     * Field _szDict.
     */
    private String _szDict;

    /**
     * Field _szTable.
     */
    private String _szTable;


      //----------------/
     //- Constructors -/
    //----------------/

    public DBRefType() {
        // Starts with _idInstance at 0 and _has_idInstance false, so hasIdInstance is false until
        // a setter runs; both strings start null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdInstance(
    ) {
        // Only the flag is cleared and the old number stays in _idInstance. For example, after
        // setIdInstance(42) and deleteIdInstance(), getIdInstance() still returns 42 while
        // hasIdInstance() returns false.
        this._has_idInstance= false;
    }

    /**
     * Method hasIdInstance.
     *
     * @return true if at least one IdInstance has been added
     */
    public boolean hasIdInstance(
    ) {
        // The flag, not the value, tells whether an id is present, since 0 is a legal long and
        // cannot mark absence.
        return this._has_idInstance;
    }

    /**
     * Returns the value of field 'idInstance'.
     *
     * @return the value of field 'IdInstance'.
     */
    public long getIdInstance(
    ) {
        // Returns the stored number even when the flag is false, which gives 0 on a new object;
        // check hasIdInstance first when absence matters.
        return this._idInstance;
    }

    /**
     * Sets the value of field 'idInstance'.
     *
     * @param idInstance the value of field 'idInstance'.
     */
    public void setIdInstance(
            final long idInstance) {
        this._idInstance = idInstance;
        // Setting the flag together with the value keeps hasIdInstance in step with the setter;
        // any value, including 0 or a negative number, counts as present.
        this._has_idInstance = true;
    }

    /**
     * Returns the value of field 'szDict'.
     *
     * @return the value of field 'SzDict'.
     */
    public String getSzDict(
    ) {
        return this._szDict;
    }

    /**
     * Sets the value of field 'szDict'.
     *
     * @param szDict the value of field 'szDict'.
     */
    public void setSzDict(
            final String szDict) {
        // No trimming or length check is done, and null clears the value.
        this._szDict = szDict;
    }

    /**
     * Returns the value of field 'szTable'.
     *
     * @return the value of field 'SzTable'.
     */
    public String getSzTable(
    ) {
        return this._szTable;
    }

    /**
     * Sets the value of field 'szTable'.
     *
     * @param szTable the value of field 'szTable'.
     */
    public void setSzTable(
            final String szTable) {
        // Stored as given with no check; null means no table name is set.
        this._szTable = szTable;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException thrown by validate becomes a false result below.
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
        // Hands the whole write to Castor's Marshaller; its exceptions pass straight to the
        // caller.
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
        // SAX variant of the Writer form; IOException appears in its throws clause as well.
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
     * @return the unmarshaled DBRefType
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates the DBRefType from the class literal, and the cast returns it with the
        // right static type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType.class, reader);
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
        // The validation rules come from Castor for this class, not from code here; a failure
        // surfaces as ValidationException.
        validator.validate(this);
    }

}
