/*
 * Carries a set of optional DdOverrides values that Castor reads from and writes to XML. Six
 * primitive fields (two booleans, two longs, two ints) each have a _has flag that setX raises and
 * deleteX lowers, because a primitive can never be absent and always holds false or 0 by default.
 * The ten String fields have no flag; for them null means unset. Callers should check hasX before
 * trusting getX for the primitives, while marshal, unmarshal and validate hand the whole object to
 * Castor and isValid reduces validation to a boolean.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DdOverrides.
 */
@SuppressWarnings("serial")
public class DdOverrides implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _bAllowBlank.
     */
    private boolean _bAllowBlank;

    /**
     * Keeps track of whether primitive field _bAllowBlank has been set already.
     */
    private boolean _has_bAllowBlank;

    /**
     * Field _bUpperCaseOnly.
     */
    private boolean _bUpperCaseOnly;

    /**
     * Keeps track of whether primitive field _bUpperCaseOnly has been set already.
     */
    private boolean _has_bUpperCaseOnly;

    /**
     * Field _idDispBhvr.
     */
    private long _idDispBhvr;

    /**
     * Keeps track of whether primitive field _idDispBhvr has been set already.
     */
    private boolean _has_idDispBhvr;

    /**
     * Field _idEditBhvr.
     */
    private long _idEditBhvr;

    /**
     * Keeps track of whether primitive field _idEditBhvr has been set already.
     */
    private boolean _has_idEditBhvr;

    /**
     * Field _nDispDecimals.
     */
    private int _nDispDecimals;

    /**
     * Keeps track of whether primitive field _nDispDecimals has been set already.
     */
    private boolean _has_nDispDecimals;

    /**
     * Field _nNextNumberIndex.
     */
    private int _nNextNumberIndex;

    /**
     * Keeps track of whether primitive field _nNextNumberIndex has been set already.
     */
    private boolean _has_nNextNumberIndex;

    /**
     * Field _szAS400DispParm.
     */
    private String _szAS400DispParm;

    /**
     * Field _szAS400DispRule.
     */
    private String _szAS400DispRule;

    /**
     * Field _szAS400EditParm1.
     */
    private String _szAS400EditParm1;

    /**
     * Field _szAS400EditParm2.
     */
    private String _szAS400EditParm2;

    /**
     * Field _szAS400EditRule.
     */
    private String _szAS400EditRule;

    /**
     * Field _szDfltValue.
     */
    private String _szDfltValue;

    /**
     * Field _szDispBhvrFunction.
     */
    private String _szDispBhvrFunction;

    /**
     * Field _szEditBhvrFunction.
     */
    private String _szEditBhvrFunction;

    /**
     * Field _szNextNumberSystem.
     */
    private String _szNextNumberSystem;

    /**
     * Field _szSearchForm.
     */
    private String _szSearchForm;


      //----------------/
     //- Constructors -/
    //----------------/

    public DdOverrides() {
        // Leaves every primitive at its Java default, false or 0, every _has flag false and every
        // String null, so a new instance reports nothing as set.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteBAllowBlank(
    ) {
        // Only the flag is cleared and _bAllowBlank keeps its last value: after
        // setBAllowBlank(true) then deleteBAllowBlank(), getBAllowBlank still returns true while
        // hasBAllowBlank returns false.
        this._has_bAllowBlank= false;
    }

    /**
     * Method hasBAllowBlank.
     *
     * @return true if at least one BAllowBlank has been added
     */
    public boolean hasBAllowBlank(
    ) {
        // The flag is the only way to tell an explicit false from a value that was never supplied.
        return this._has_bAllowBlank;
    }

    /**
     * Returns the value of field 'BAllowBlank'.
     *
     * @return the value of field 'BAllowBlank'.
     */
    public boolean getBAllowBlank(
    ) {
        // Returns the stored value whatever the flag says; false here may simply mean unset, so
        // consult hasBAllowBlank first.
        return this._bAllowBlank;
    }

    /**
     * Returns the value of field 'BAllowBlank'.
     *
     * @return the value of field 'BAllowBlank'.
     */
    public boolean isBAllowBlank(
    ) {
        // Reads the same field as getBAllowBlank, so the two getters can never disagree.
        return this._bAllowBlank;
    }

    /**
     * Sets the value of field 'BAllowBlank'.
     *
     * @param BAllowBlank the value of field 'BAllowBlank'.
     */
    public void setBAllowBlank(
            final boolean BAllowBlank) {
        this._bAllowBlank = BAllowBlank;
        // Raising the flag together with the value is what marks the field as present; setting
        // false still counts as present.
        this._has_bAllowBlank = true;
    }

    /**
     */
    public void deleteBUpperCaseOnly(
    ) {
        // As with deleteBAllowBlank, the stored boolean stays behind; a later set overwrites it
        // and raises the flag again.
        this._has_bUpperCaseOnly= false;
    }

    /**
     * Method hasBUpperCaseOnly.
     *
     * @return true if at least one BUpperCaseOnly has been added
     */
    public boolean hasBUpperCaseOnly(
    ) {
        // True only after setBUpperCaseOnly has run and no deleteBUpperCaseOnly has followed it.
        return this._has_bUpperCaseOnly;
    }

    /**
     * Returns the value of field 'BUpperCaseOnly'.
     *
     * @return the value of field 'BUpperCaseOnly'.
     */
    public boolean getBUpperCaseOnly(
    ) {
        // Unset and explicit false look the same through this getter; only hasBUpperCaseOnly
        // separates them.
        return this._bUpperCaseOnly;
    }

    /**
     * Returns the value of field 'BUpperCaseOnly'.
     *
     * @return the value of field 'BUpperCaseOnly'.
     */
    public boolean isBUpperCaseOnly(
    ) {
        return this._bUpperCaseOnly;
    }

    /**
     * Sets the value of field 'BUpperCaseOnly'.
     *
     * @param BUpperCaseOnly the value of field 'BUpperCaseOnly'.
     */
    public void setBUpperCaseOnly(
            final boolean BUpperCaseOnly) {
        this._bUpperCaseOnly = BUpperCaseOnly;
        // Any call, even with the current value, marks the field as set.
        this._has_bUpperCaseOnly = true;
    }

    /**
     */
    public void deleteIdDispBhvr(
    ) {
        // Clearing the flag does not reset _idDispBhvr to 0; the old number stays readable through
        // getIdDispBhvr.
        this._has_idDispBhvr= false;
    }

    /**
     * Method hasIdDispBhvr.
     *
     * @return true if at least one IdDispBhvr has been added
     */
    public boolean hasIdDispBhvr(
    ) {
        // Needed because 0 is a legal long, so a 0 from getIdDispBhvr cannot by itself show
        // whether a value was supplied.
        return this._has_idDispBhvr;
    }

    /**
     * Returns the value of field 'idDispBhvr'.
     *
     * @return the value of field 'IdDispBhvr'.
     */
    public long getIdDispBhvr(
    ) {
        // Returns the full 64-bit value as stored; neither set nor get checks its range.
        return this._idDispBhvr;
    }

    /**
     * Sets the value of field 'idDispBhvr'.
     *
     * @param idDispBhvr the value of field 'idDispBhvr'.
     */
    public void setIdDispBhvr(
            final long idDispBhvr) {
        this._idDispBhvr = idDispBhvr;
        // Flag and value are always written together here, so a set value is never left flagged as
        // missing.
        this._has_idDispBhvr = true;
    }

    /**
     */
    public void deleteIdEditBhvr(
    ) {
        // Works like deleteIdDispBhvr: the flag goes down and the stored long is kept.
        this._has_idEditBhvr= false;
    }

    /**
     * Method hasIdEditBhvr.
     *
     * @return true if at least one IdEditBhvr has been added
     */
    public boolean hasIdEditBhvr(
    ) {
        // A fresh instance returns false even though getIdEditBhvr returns 0.
        return this._has_idEditBhvr;
    }

    /**
     * Returns the value of field 'idEditBhvr'.
     *
     * @return the value of field 'IdEditBhvr'.
     */
    public long getIdEditBhvr(
    ) {
        return this._idEditBhvr;
    }

    /**
     * Sets the value of field 'idEditBhvr'.
     *
     * @param idEditBhvr the value of field 'idEditBhvr'.
     */
    public void setIdEditBhvr(
            final long idEditBhvr) {
        // Any long is accepted, including 0 and negative numbers, and all of them count as set.
        this._idEditBhvr = idEditBhvr;
        this._has_idEditBhvr = true;
    }

    /**
     */
    public void deleteNDispDecimals(
    ) {
        // After deletion getNDispDecimals still returns the previous int, e.g. 2 stays 2, until a
        // new set replaces it.
        this._has_nDispDecimals= false;
    }

    /**
     * Method hasNDispDecimals.
     *
     * @return true if at least one NDispDecimals has been added
     */
    public boolean hasNDispDecimals(
    ) {
        // False on a new instance, where getNDispDecimals reports the default 0.
        return this._has_nDispDecimals;
    }

    /**
     * Returns the value of field 'NDispDecimals'.
     *
     * @return the value of field 'NDispDecimals'.
     */
    public int getNDispDecimals(
    ) {
        return this._nDispDecimals;
    }

    /**
     * Sets the value of field 'NDispDecimals'.
     *
     * @param NDispDecimals the value of field 'NDispDecimals'.
     */
    public void setNDispDecimals(
            final int NDispDecimals) {
        // No bounds are checked here; negative or very large counts are stored as given and
        // flagged as set.
        this._nDispDecimals = NDispDecimals;
        this._has_nDispDecimals = true;
    }

    /**
     */
    public void deleteNNextNumberIndex(
    ) {
        // Lowers only the flag; _nNextNumberIndex keeps its value for a later get.
        this._has_nNextNumberIndex= false;
    }

    /**
     * Method hasNNextNumberIndex.
     *
     * @return true if at least one NNextNumberIndex has been added
     */
    public boolean hasNNextNumberIndex(
    ) {
        // Distinguishes an explicit index of 0 from an index that was never set.
        return this._has_nNextNumberIndex;
    }

    /**
     * Returns the value of field 'NNextNumberIndex'.
     *
     * @return the value of field 'NNextNumberIndex'.
     */
    public int getNNextNumberIndex(
    ) {
        return this._nNextNumberIndex;
    }

    /**
     * Sets the value of field 'NNextNumberIndex'.
     *
     * @param NNextNumberIndex the value of field 'NNextNumberIndex'.
     */
    public void setNNextNumberIndex(
            final int NNextNumberIndex) {
        // Any int is stored unchanged and the field becomes present even when the value is 0.
        this._nNextNumberIndex = NNextNumberIndex;
        this._has_nNextNumberIndex = true;
    }

    /**
     * Returns the value of field 'szAS400DispParm'.
     *
     * @return the value of field 'SzAS400DispParm'.
     */
    public String getSzAS400DispParm(
    ) {
        // The String fields have no presence flag or delete method: null means unset, so passing
        // null to the setter is the only way to clear one.
        return this._szAS400DispParm;
    }

    /**
     * Sets the value of field 'szAS400DispParm'.
     *
     * @param szAS400DispParm the value of field 'szAS400DispParm'.
     */
    public void setSzAS400DispParm(
            final String szAS400DispParm) {
        // Stores the reference as passed; an empty string is kept and stays distinct from null.
        this._szAS400DispParm = szAS400DispParm;
    }

    /**
     * Returns the value of field 'szAS400DispRule'.
     *
     * @return the value of field 'SzAS400DispRule'.
     */
    public String getSzAS400DispRule(
    ) {
        return this._szAS400DispRule;
    }

    /**
     * Sets the value of field 'szAS400DispRule'.
     *
     * @param szAS400DispRule the value of field 'szAS400DispRule'.
     */
    public void setSzAS400DispRule(
            final String szAS400DispRule) {
        // Nothing ties this field to szAS400DispParm; each display field can be set or cleared
        // alone.
        this._szAS400DispRule = szAS400DispRule;
    }

    /**
     * Returns the value of field 'szAS400EditParm1'.
     *
     * @return the value of field 'SzAS400EditParm1'.
     */
    public String getSzAS400EditParm1(
    ) {
        return this._szAS400EditParm1;
    }

    /**
     * Sets the value of field 'szAS400EditParm1'.
     *
     * @param szAS400EditParm1 the value of field 'szAS400EditParm1'.
     */
    public void setSzAS400EditParm1(
            final String szAS400EditParm1) {
        // The two edit parameters are independent fields; setting one never changes the other.
        this._szAS400EditParm1 = szAS400EditParm1;
    }

    /**
     * Returns the value of field 'szAS400EditParm2'.
     *
     * @return the value of field 'SzAS400EditParm2'.
     */
    public String getSzAS400EditParm2(
    ) {
        return this._szAS400EditParm2;
    }

    /**
     * Sets the value of field 'szAS400EditParm2'.
     *
     * @param szAS400EditParm2 the value of field 'szAS400EditParm2'.
     */
    public void setSzAS400EditParm2(
            final String szAS400EditParm2) {
        this._szAS400EditParm2 = szAS400EditParm2;
    }

    /**
     * Returns the value of field 'szAS400EditRule'.
     *
     * @return the value of field 'SzAS400EditRule'.
     */
    public String getSzAS400EditRule(
    ) {
        return this._szAS400EditRule;
    }

    /**
     * Sets the value of field 'szAS400EditRule'.
     *
     * @param szAS400EditRule the value of field 'szAS400EditRule'.
     */
    public void setSzAS400EditRule(
            final String szAS400EditRule) {
        // Like every String setter here, it overwrites the previous value with no check and no
        // flag.
        this._szAS400EditRule = szAS400EditRule;
    }

    /**
     * Returns the value of field 'szDfltValue'.
     *
     * @return the value of field 'SzDfltValue'.
     */
    public String getSzDfltValue(
    ) {
        return this._szDfltValue;
    }

    /**
     * Sets the value of field 'szDfltValue'.
     *
     * @param szDfltValue the value of field 'szDfltValue'.
     */
    public void setSzDfltValue(
            final String szDfltValue) {
        // Stored exactly as given, with no trimming or case change, even when BUpperCaseOnly is
        // true.
        this._szDfltValue = szDfltValue;
    }

    /**
     * Returns the value of field 'szDispBhvrFunction'.
     *
     * @return the value of field 'SzDispBhvrFunction'.
     */
    public String getSzDispBhvrFunction(
    ) {
        return this._szDispBhvrFunction;
    }

    /**
     * Sets the value of field 'szDispBhvrFunction'.
     *
     * @param szDispBhvrFunction the value of field 'szDispBhvrFunction'.
     */
    public void setSzDispBhvrFunction(
            final String szDispBhvrFunction) {
        // Independent of the idDispBhvr number; setting one never changes the other or its flag.
        this._szDispBhvrFunction = szDispBhvrFunction;
    }

    /**
     * Returns the value of field 'szEditBhvrFunction'.
     *
     * @return the value of field 'SzEditBhvrFunction'.
     */
    public String getSzEditBhvrFunction(
    ) {
        return this._szEditBhvrFunction;
    }

    /**
     * Sets the value of field 'szEditBhvrFunction'.
     *
     * @param szEditBhvrFunction the value of field 'szEditBhvrFunction'.
     */
    public void setSzEditBhvrFunction(
            final String szEditBhvrFunction) {
        // Stored as given; setting it does not touch idEditBhvr or hasIdEditBhvr.
        this._szEditBhvrFunction = szEditBhvrFunction;
    }

    /**
     * Returns the value of field 'szNextNumberSystem'.
     *
     * @return the value of field 'SzNextNumberSystem'.
     */
    public String getSzNextNumberSystem(
    ) {
        return this._szNextNumberSystem;
    }

    /**
     * Sets the value of field 'szNextNumberSystem'.
     *
     * @param szNextNumberSystem the value of field 'szNextNumberSystem'.
     */
    public void setSzNextNumberSystem(
            final String szNextNumberSystem) {
        // Independent of nNextNumberIndex; a String set here leaves the int and its flag as they
        // were.
        this._szNextNumberSystem = szNextNumberSystem;
    }

    /**
     * Returns the value of field 'szSearchForm'.
     *
     * @return the value of field 'SzSearchForm'.
     */
    public String getSzSearchForm(
    ) {
        return this._szSearchForm;
    }

    /**
     * Sets the value of field 'szSearchForm'.
     *
     * @param szSearchForm the value of field 'szSearchForm'.
     */
    public void setSzSearchForm(
            final String szSearchForm) {
        // Last of the plain String fields; null leaves it unset on this object.
        this._szSearchForm = szSearchForm;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Runs the full validate and reports the outcome as true or false, discarding the
        // exception text.
        try {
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
        // Writes the current state of every field; the has methods are the only place this class
        // records whether a primitive was supplied.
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
        // The same object state is sent as SAX events to the handler instead of characters to a
        // Writer.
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
     * @return the unmarshaled DdOverrides
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new DdOverrides from the stream; primitives absent from the input keep their
        // defaults and false has flags.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides.class, reader);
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
        // A new Validator is created on each call, and an invalid instance makes it throw rather
        // than return a flag.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
