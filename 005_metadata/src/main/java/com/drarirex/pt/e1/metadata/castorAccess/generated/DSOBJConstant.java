/*
 * Holds one constant's data for Castor XML mapping: a long id, an EVDT value and a
 * SystemVariableIDs value. The long id cannot be null, so it carries a has flag that its setter
 * raises and its delete method lowers, and the getter ignores that flag. The two enum-typed fields
 * carry no flag, because a null reference already marks them as unset, and unlike
 * DSOBJCalcArgument, idEVDT gets no default. Marshalling, unmarshalling and validation go through
 * Castor's static Marshaller and Unmarshaller and a fresh Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJConstant.
 */
@SuppressWarnings("serial")
public class DSOBJConstant implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _idConstant.
     */
    private long _idConstant;

    /**
     * Keeps track of whether primitive field _idConstant has been set already.
     */
    private boolean _has_idConstant;

    /**
     * Field _idEVDT.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _idEVDT;

    /**
     * Field _idVariable.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs _idVariable;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJConstant() {
        // Nothing is initialised here, so idConstant starts at 0 with its flag false, and idEVDT
        // and idVariable start null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteIdConstant(
    ) {
        // Only the flag drops. Example: after setIdConstant(12) and then deleteIdConstant(),
        // hasIdConstant() gives false but getIdConstant() still gives 12.
        this._has_idConstant= false;
    }

    /**
     * Method hasIdConstant.
     *
     * @return true if at least one IdConstant has been added
     */
    public boolean hasIdConstant(
    ) {
        // Reflects only the most recent set or delete call; it is not a count of values.
        return this._has_idConstant;
    }

    /**
     * Returns the value of field 'idConstant'.
     *
     * @return the value of field 'IdConstant'.
     */
    public long getIdConstant(
    ) {
        // Returns 0 for a constant that was never set, so check hasIdConstant to tell that case
        // from a real 0.
        return this._idConstant;
    }

    /**
     * Sets the value of field 'idConstant'.
     *
     * @param idConstant the value of field 'idConstant'.
     */
    public void setIdConstant(
            final long idConstant) {
        this._idConstant = idConstant;
        // Raising the flag lets hasIdConstant tell an explicit 0 from a value that was never
        // supplied.
        this._has_idConstant = true;
    }

    /**
     * Returns the value of field 'idEVDT'.
     *
     * @return the value of field 'IdEVDT'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdEVDT(
    ) {
        // Returns null until setIdEVDT is called, because no default is assigned in this class.
        return this._idEVDT;
    }

    /**
     * Sets the value of field 'idEVDT'.
     *
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idEVDT) {
        // Null is accepted, and storing it puts the field back into its unset state.
        this._idEVDT = idEVDT;
    }

    /**
     * Returns the value of field 'idVariable'.
     *
     * @return the value of field 'IdVariable'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs getIdVariable(
    ) {
        // Returns null until setIdVariable is called.
        return this._idVariable;
    }

    /**
     * Sets the value of field 'idVariable'.
     *
     * @param idVariable the value of field 'idVariable'.
     */
    public void setIdVariable(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs idVariable) {
        // Stores the reference as given, with no check against idConstant or idEVDT.
        this._idVariable = idVariable;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException is turned into false.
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
        // Castor writes the current fields as XML to out. The caller owns the Writer.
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
        // Sends the same content as SAX events to handler instead of writing text.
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
     * @return the unmarshaled DSOBJConstant
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Creates a new DSOBJConstant from the XML in reader, casting it to the class passed in.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant.class, reader);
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
        // A new Validator checks this object on each call and reports a failure by throwing
        // ValidationException.
        validator.validate(this);
    }

}
