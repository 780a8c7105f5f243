/*
 * Holds one node that pairs a ZSubject with a ZPredicate under a comparison type and a logic
 * operator, and it carries an EVDT id and a protected flag. Comparison and operator start as "EQ"
 * and "AND", so a new node has both even if never set. The protected flag is a primitive boolean
 * with a has-flag, so false set on purpose can be told apart from never set. Like the other
 * records, it is checked, written and read as XML through Castor's Validator, Marshaller and
 * Unmarshaller.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class CRE_NODE.
 */
@SuppressWarnings("serial")
public class CRE_NODE implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _bProtected.
     */
    private boolean _bProtected;

    /**
     * Keeps track of whether primitive field _bProtected has been set already.
     */
    private boolean _has_bProtected;

    /**
     * Field _eCompType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType _eCompType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType.fromValue("EQ");

    /**
     * Field _idEVDT.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _idEVDT;

    /**
     * Field _logicOp.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType _logicOp = com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType.fromValue("AND");

    /**
     * Field _zPredicate.
     */
    private ZPredicate _zPredicate;

    /**
     * Field _zSubject.
     */
    private ZSubject _zSubject;


      //----------------/
     //- Constructors -/
    //----------------/

    public CRE_NODE() {
        super();
        // The operator is resolved from "AND" by fromValue both in the field initialiser and here,
        // so a new node always holds that value until setLogicOp replaces it.
        this.setLogicOp(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType.fromValue("AND"));
        // The comparison type is set from "EQ" in the same way, so getECompType never returns null
        // on a new node unless null is later passed in.
        this.setECompType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType.fromValue("EQ"));

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteBProtected(
    ) {
        // Lowers only the has-flag. The stored boolean stays, so after setBProtected(true) and
        // then deleteBProtected(), both getters still return true while hasBProtected returns
        // false.
        this._has_bProtected= false;
    }

    /**
     * Method hasBProtected.
     *
     * @return true if at least one BProtected has been added
     */
    public boolean hasBProtected(
    ) {
        // Needed because the default false looks the same as a false that was set. This flag shows
        // whether a value was ever given.
        return this._has_bProtected;
    }

    /**
     * Returns the value of field 'BProtected'.
     *
     * @return the value of field 'BProtected'.
     */
    public boolean getBProtected(
    ) {
        // Returns false when never set, so read hasBProtected first when "unset" and "false" mean
        // different things.
        return this._bProtected;
    }

    /**
     * Returns the value of field 'BProtected'.
     *
     * @return the value of field 'BProtected'.
     */
    public boolean isBProtected(
    ) {
        // Reads the same field as getBProtected, so the two always agree.
        return this._bProtected;
    }

    /**
     * Sets the value of field 'BProtected'.
     *
     * @param BProtected the value of field 'BProtected'.
     */
    public void setBProtected(
            final boolean BProtected) {
        this._bProtected = BProtected;
        // The flag rises for either true or false, so any call to setBProtected counts as setting
        // it.
        this._has_bProtected = true;
    }

    /**
     * Returns the value of field 'ECompType'.
     *
     * @return the value of field 'ECompType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType getECompType(
    ) {
        return this._eCompType;
    }

    /**
     * Sets the value of field 'ECompType'.
     *
     * @param ECompType the value of field 'ECompType'.
     */
    public void setECompType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType ECompType) {
        // No check is made here, so null replaces the "EQ" default and leaves the node with no
        // comparison type.
        this._eCompType = ECompType;
    }

    /**
     * Returns the value of field 'idEVDT'.
     *
     * @return the value of field 'IdEVDT'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdEVDT(
    ) {
        return this._idEVDT;
    }

    /**
     * Sets the value of field 'idEVDT'.
     *
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idEVDT) {
        // The id has no default and no has-flag, so it stays null until set.
        this._idEVDT = idEVDT;
    }

    /**
     * Returns the value of field 'logicOp'.
     *
     * @return the value of field 'LogicOp'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType getLogicOp(
    ) {
        return this._logicOp;
    }

    /**
     * Sets the value of field 'logicOp'.
     *
     * @param logicOp the value of field 'logicOp'.
     */
    public void setLogicOp(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType logicOp) {
        // Passing null here removes the "AND" default, and getLogicOp then returns null.
        this._logicOp = logicOp;
    }

    /**
     * Returns the value of field 'ZPredicate'.
     *
     * @return the value of field 'ZPredicate'.
     */
    public ZPredicate getZPredicate(
    ) {
        return this._zPredicate;
    }

    /**
     * Sets the value of field 'ZPredicate'.
     *
     * @param ZPredicate the value of field 'ZPredicate'.
     */
    public void setZPredicate(
            final ZPredicate ZPredicate) {
        // The predicate is stored by reference with no default, so it is null until set.
        this._zPredicate = ZPredicate;
    }

    /**
     * Returns the value of field 'ZSubject'.
     *
     * @return the value of field 'ZSubject'.
     */
    public ZSubject getZSubject(
    ) {
        return this._zSubject;
    }

    /**
     * Sets the value of field 'ZSubject'.
     *
     * @param ZSubject the value of field 'ZSubject'.
     */
    public void setZSubject(
            final ZSubject ZSubject) {
        // The subject is kept as given, and null leaves the node without a subject.
        this._zSubject = ZSubject;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException, for example from a rule the Validator applies to the
            // subject or predicate, turns into false. Other exceptions still propagate.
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
        // Castor writes the node as XML to the writer, along with its subject and predicate.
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
     * @return the unmarshaled CRE_NODE
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new node from XML. Its no-argument constructor first applies the "AND" and "EQ"
        // defaults, which the XML may then replace.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE.class, reader);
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
        // A new Validator per call means no state carries over between checks.
        validator.validate(this);
    }

}
