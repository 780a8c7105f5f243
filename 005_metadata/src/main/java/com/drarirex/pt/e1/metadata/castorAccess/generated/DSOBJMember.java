/*
 * Holds a numeric item id and a name string, and moves them to and from XML through Castor. The id
 * is a primitive long that can't be null, so a separate flag records whether it was set. setIdItem
 * sets both the value and the flag, deleteIdItem clears only the flag, and hasIdItem reports the
 * flag. The name is a plain nullable reference. Validation, marshaling and the static unmarshal
 * all go through Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJMember.
 */
@SuppressWarnings("serial")
public class DSOBJMember implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idItem.
     */
    private long _idItem;

    /**
     * Keeps track of whether primitive field _idItem has been set already.
     */
    private boolean _has_idItem;

    /**
     * Field _szTmplName.
     */
    private String _szTmplName;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJMember() {
        // A new object has id 0, a false flag and a null name. Callers must check hasIdItem to
        // tell an unset id from a real 0.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdItem(
    ) {
        // Only the flag is cleared and the old number stays in the field. After setIdItem(42) then
        // deleteIdItem, getIdItem still returns 42 while hasIdItem returns false.
        this._has_idItem= false;
    }

    /**
     * Method hasIdItem.
     *
     * @return true if at least one IdItem has been added
     */
    public boolean hasIdItem(
    ) {
        // Returns true after any setIdItem call, even setIdItem(0), until deleteIdItem runs.
        return this._has_idItem;
    }

    /**
     * Returns the value of field 'idItem'.
     *
     * @return the value of field 'IdItem'.
     */
    public long getIdItem(
    ) {
        // Returns the stored number whether or not it was set, so check hasIdItem first.
        return this._idItem;
    }

    /**
     * Sets the value of field 'idItem'.
     *
     * @param idItem the value of field 'idItem'.
     */
    public void setIdItem(
            final long idItem) {
        // The value and the flag are written together, so hasIdItem is true for any value stored
        // here, including 0 or a negative number.
        this._idItem = idItem;
        this._has_idItem = true;
    }

    /**
     * Returns the value of field 'szTmplName'.
     *
     * @return the value of field 'SzTmplName'.
     */
    public String getSzTmplName(
    ) {
        // Returns null until setSzTmplName stores a value.
        return this._szTmplName;
    }

    /**
     * Sets the value of field 'szTmplName'.
     *
     * @param szTmplName the value of field 'szTmplName'.
     */
    public void setSzTmplName(
            final String szTmplName) {
        // Stored as given, null included, with no length or format check.
        this._szTmplName = szTmplName;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // isValid maps a ValidationException from validate to false. Other exceptions
            // propagate.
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
        // Writes this member as XML text to out.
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
        // Emits the same XML to handler as SAX events instead of text.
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
     * @return the unmarshaled DSOBJMember
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads XML from reader into a new object. The cast is needed because Castor's
        // Unmarshaller returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember.class, reader);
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
        // A fresh Validator per call throws ValidationException for a rule this object breaks.
        validator.validate(this);
    }

}
