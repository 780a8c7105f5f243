/*
 * Locates a cell by three long ids, column, row and section, for XML mapping through Castor. Each
 * id has its own presence flag, raised by its setter and lowered by its delete method, and the
 * three flags are independent of one another. For example, setIdColumn(2) and setIdRow(5) on a new
 * object leave hasIdSection false and getIdSection 0. marshal and unmarshal move the object to and
 * from XML, and validate or isValid check all six values with Castor's Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJTabularCell.
 */
@SuppressWarnings("serial")
public class DSOBJTabularCell implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idColumn.
     */
    private long _idColumn;

    /**
     * Keeps track of whether primitive field _idColumn has been set already.
     */
    private boolean _has_idColumn;

    /**
     * Field _idRow.
     */
    private long _idRow;

    /**
     * Keeps track of whether primitive field _idRow has been set already.
     */
    private boolean _has_idRow;

    /**
     * Field _idSection.
     */
    private long _idSection;

    /**
     * Keeps track of whether primitive field _idSection has been set already.
     */
    private boolean _has_idSection;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJTabularCell() {
        // All three ids start at 0 with every flag false, so a new cell reports no id present.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdColumn(
    ) {
        // Clears only the column flag; _idColumn keeps its last number, and the row and section
        // state is untouched.
        this._has_idColumn= false;
    }

    /**
     * Method hasIdColumn.
     *
     * @return true if at least one IdColumn has been added
     */
    public boolean hasIdColumn(
    ) {
        return this._has_idColumn;
    }

    /**
     * Returns the value of field 'idColumn'.
     *
     * @return the value of field 'IdColumn'.
     */
    public long getIdColumn(
    ) {
        // Returns 0 when unset, so pair it with hasIdColumn.
        return this._idColumn;
    }

    /**
     * Sets the value of field 'idColumn'.
     *
     * @param idColumn the value of field 'idColumn'.
     */
    public void setIdColumn(
            final long idColumn) {
        this._idColumn = idColumn;
        // Raising the flag here makes setIdColumn(0) count as a present id.
        this._has_idColumn = true;
    }

    /**
     */
    public void deleteIdRow(
    ) {
        // Clears only the row flag; after setIdRow(9) and deleteIdRow, getIdRow still returns 9
        // while hasIdRow is false.
        this._has_idRow= false;
    }

    /**
     * Method hasIdRow.
     *
     * @return true if at least one IdRow has been added
     */
    public boolean hasIdRow(
    ) {
        return this._has_idRow;
    }

    /**
     * Returns the value of field 'idRow'.
     *
     * @return the value of field 'IdRow'.
     */
    public long getIdRow(
    ) {
        return this._idRow;
    }

    /**
     * Sets the value of field 'idRow'.
     *
     * @param idRow the value of field 'idRow'.
     */
    public void setIdRow(
            final long idRow) {
        this._idRow = idRow;
        // The row flag is raised for any value, independent of the column and section flags.
        this._has_idRow = true;
    }

    /**
     */
    public void deleteIdSection(
    ) {
        // Clears only the section flag and leaves _idSection and the other two ids as they were.
        this._has_idSection= false;
    }

    /**
     * Method hasIdSection.
     *
     * @return true if at least one IdSection has been added
     */
    public boolean hasIdSection(
    ) {
        return this._has_idSection;
    }

    /**
     * Returns the value of field 'idSection'.
     *
     * @return the value of field 'IdSection'.
     */
    public long getIdSection(
    ) {
        // Returns 0 when never set, the same as a stored 0; hasIdSection tells them apart.
        return this._idSection;
    }

    /**
     * Sets the value of field 'idSection'.
     *
     * @param idSection the value of field 'idSection'.
     */
    public void setIdSection(
            final long idSection) {
        this._idSection = idSection;
        // Raising the flag records presence even for a value of 0.
        this._has_idSection = true;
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
            // A ValidationException from validate becomes false; other exceptions still propagate.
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
        // Castor's static marshal writes the three ids as XML to out and can refuse the object
        // with a ValidationException.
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
        // Same as the Writer form but emits SAX events to handler.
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
     * @return the unmarshaled DSOBJTabularCell
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object, hence the cast; the new instance's ids and flags come from the
        // XML in reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell.class, reader);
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
        // A fresh Validator per call; it throws when the current ids break a constraint.
        validator.validate(this);
    }

}
