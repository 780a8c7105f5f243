/*
 * Holds one table record: a long primary index, an int instance count and a table name, and
 * converts it to and from XML through Castor. A primitive cannot be null, so each number is paired
 * with a has-flag that its setter raises and its delete method lowers. The name is a String and
 * uses null for unset instead of a flag. isValid, validate, marshal and unmarshal work the same
 * way as in the collection classes, by passing the whole object to Castor's Validator, Marshaller
 * and Unmarshaller.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Bob_Table.
 */
@SuppressWarnings("serial")
public class Bob_Table implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idPrimaryIndex.
     */
    private long _idPrimaryIndex;

    /**
     * Keeps track of whether primitive field _idPrimaryIndex has been set already.
     */
    private boolean _has_idPrimaryIndex;

    /**
     * Field _nNumInstances.
     */
    private int _nNumInstances;

    /**
     * Keeps track of whether primitive field _nNumInstances has been set already.
     */
    private boolean _has_nNumInstances;

    /**
     * Field _szTable.
     */
    private String _szTable;


      //----------------/
     //- Constructors -/
    //----------------/

    public Bob_Table() {
        // Nothing is set here, so both numbers start at zero and both has-flags start false, and a
        // new record reports neither number as present.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdPrimaryIndex(
    ) {
        // Only the flag is cleared and the stored number stays. After setIdPrimaryIndex(42) and
        // then deleteIdPrimaryIndex(), getIdPrimaryIndex still returns 42 while hasIdPrimaryIndex
        // returns false.
        this._has_idPrimaryIndex= false;
    }

    /**
     * Method hasIdPrimaryIndex.
     *
     * @return true if at least one IdPrimaryIndex has been added
     */
    public boolean hasIdPrimaryIndex(
    ) {
        // Presence is read from this flag, not from the value, because 0 is both the default and a
        // legal index.
        return this._has_idPrimaryIndex;
    }

    /**
     * Returns the value of field 'idPrimaryIndex'.
     *
     * @return the value of field 'IdPrimaryIndex'.
     */
    public long getIdPrimaryIndex(
    ) {
        // Returns 0 if nothing was ever set, so check hasIdPrimaryIndex to tell that case apart
        // from a stored 0.
        return this._idPrimaryIndex;
    }

    /**
     * Sets the value of field 'idPrimaryIndex'.
     *
     * @param idPrimaryIndex the value of field 'idPrimaryIndex'.
     */
    public void setIdPrimaryIndex(
            final long idPrimaryIndex) {
        this._idPrimaryIndex = idPrimaryIndex;
        // Any long counts as set, including 0 and negatives, because the flag is raised whatever
        // the value.
        this._has_idPrimaryIndex = true;
    }

    /**
     */
    public void deleteNNumInstances(
    ) {
        // As with the index, only the flag drops, and getNNumInstances keeps returning the last
        // stored count.
        this._has_nNumInstances= false;
    }

    /**
     * Method hasNNumInstances.
     *
     * @return true if at least one NNumInstances has been added
     */
    public boolean hasNNumInstances(
    ) {
        return this._has_nNumInstances;
    }

    /**
     * Returns the value of field 'NNumInstances'.
     *
     * @return the value of field 'NNumInstances'.
     */
    public int getNNumInstances(
    ) {
        // Returns 0 when unset, and also when 0 was stored; hasNNumInstances tells the two apart.
        return this._nNumInstances;
    }

    /**
     * Sets the value of field 'NNumInstances'.
     *
     * @param NNumInstances the value of field 'NNumInstances'.
     */
    public void setNNumInstances(
            final int NNumInstances) {
        this._nNumInstances = NNumInstances;
        // The count is not range-checked here, so a negative value is stored and flagged as set
        // like any other.
        this._has_nNumInstances = true;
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
        // No flag backs the name, so passing null is the only way to mark it as absent.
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
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // A ValidationException means the record broke a schema rule, and isValid reports that
            // as false.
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
     * @return the unmarshaled Bob_Table
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new Bob_Table filled from the reader's XML. Numbers absent from the XML keep
        // zero with their flags false.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table.class, reader);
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
        // A new Validator is built for each check, so separate calls share no state.
        validator.validate(this);
    }

}
