/*
 * Holds a long flags value, two description strings and a nested DdOverrides object, and carries
 * them to and from XML through Castor. Because a primitive long cannot be null, a separate boolean
 * records whether flags has been set: setFlags raises it, deleteFlags lowers it, and hasFlags
 * reports it. The string and DdOverrides fields use null for "absent" and have no such flag. The
 * static unmarshal builds an instance from a Reader, the marshal overloads write one out, and
 * validate and isValid check it against Castor's rules for this class. No call order is required
 * and instances share no state.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class ERDDOverrides.
 */
@SuppressWarnings("serial")
public class ERDDOverrides implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _flags.
     */
    private long _flags;

    /**
     * Keeps track of whether primitive field _flags has been set already.
     */
    private boolean _has_flags;

    /**
     * Field _columnTwoDesc.
     */
    private String _columnTwoDesc;

    /**
     * Field _ddOverrides.
     */
    private DdOverrides _ddOverrides;

    /**
     * Field _rowColumnOneDesc.
     */
    private String _rowColumnOneDesc;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERDDOverrides() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteFlags(
    ) {
        // Only the presence flag is cleared; the old number stays in the field, so after
        // setFlags(5) then deleteFlags(), getFlags() still returns 5 while hasFlags() returns
        // false.
        this._has_flags= false;
    }

    /**
     * Method hasFlags.
     *
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags(
    ) {
        // Reports the flag kept by setFlags and deleteFlags. It is false on a new object, where
        // getFlags returns the default 0, and that is how "never set" is told apart from an
        // explicit 0.
        return this._has_flags;
    }

    /**
     * Returns the value of field 'flags'.
     *
     * @return the value of field 'Flags'.
     */
    public long getFlags(
    ) {
        // Returns the raw field whatever hasFlags says, so callers that care about absence must
        // check hasFlags first.
        return this._flags;
    }

    /**
     * Sets the value of field 'flags'.
     *
     * @param flags the value of field 'flags'.
     */
    public void setFlags(
            final long flags) {
        // Any long is accepted, including 0 and negative values, with no range check.
        this._flags = flags;
        // Raising the flag here is what lets an explicit setFlags(0) be told apart from a field
        // that was never set.
        this._has_flags = true;
    }

    /**
     * Returns the value of field 'columnTwoDesc'.
     *
     * @return the value of field 'ColumnTwoDesc'.
     */
    public String getColumnTwoDesc(
    ) {
        // Returns null when no description has been set; unlike flags, there is no separate
        // presence flag.
        return this._columnTwoDesc;
    }

    /**
     * Sets the value of field 'columnTwoDesc'.
     *
     * @param columnTwoDesc the value of field 'columnTwoDesc'.
     */
    public void setColumnTwoDesc(
            final String columnTwoDesc) {
        // Stores the string as given, with no trimming or length check; null clears it.
        this._columnTwoDesc = columnTwoDesc;
    }

    /**
     * Returns the value of field 'ddOverrides'.
     *
     * @return the value of field 'DdOverrides'.
     */
    public DdOverrides getDdOverrides(
    ) {
        // Returns the nested object by reference, so changes made to it through this getter are
        // seen by later marshal calls.
        return this._ddOverrides;
    }

    /**
     * Sets the value of field 'ddOverrides'.
     *
     * @param ddOverrides the value of field 'ddOverrides'.
     */
    public void setDdOverrides(
            final DdOverrides ddOverrides) {
        // Stores the reference without copying it; the same DdOverrides object can end up shared
        // between several holders.
        this._ddOverrides = ddOverrides;
    }

    /**
     * Returns the value of field 'rowColumnOneDesc'.
     *
     * @return the value of field 'RowColumnOneDesc'.
     */
    public String getRowColumnOneDesc(
    ) {
        // Returns null when no row description has been set.
        return this._rowColumnOneDesc;
    }

    /**
     * Sets the value of field 'rowColumnOneDesc'.
     *
     * @param rowColumnOneDesc the value of field 'rowColumnOneDesc'.
     */
    public void setRowColumnOneDesc(
            final String rowColumnOneDesc) {
        // Stores the string as given; null clears it.
        this._rowColumnOneDesc = rowColumnOneDesc;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // isValid depends only on whether validate throws.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is mapped to false; other runtime exceptions still
            // propagate.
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
        // Castor's static Marshaller serializes the object to the writer and leaves the writer
        // open for the caller.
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
        // Same content as the Writer overload, delivered as SAX events to the handler.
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
     * @return the unmarshaled ERDDOverrides
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument tells Castor which type to build, so the cast to ERDDOverrides always
        // matches what it returns.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides.class, reader);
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
        // A fresh Validator per call keeps validation free of shared state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
