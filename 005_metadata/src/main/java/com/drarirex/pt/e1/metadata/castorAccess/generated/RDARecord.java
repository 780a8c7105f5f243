/*
 * Holds one record as eighteen optional child objects, one of each RDA type plus a TCHeader, and
 * moves it to and from XML through Castor. Each field is a plain reference with a getter and
 * setter, and null means that child is absent. The class itself links no field to another.
 * unmarshal builds a record from a Reader, marshal writes one to a Writer or a SAX handler, and
 * validate and isValid check it against Castor's description of the class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RDARecord.
 */
@SuppressWarnings("serial")
public class RDARecord implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _RDACalc.
     */
    private RDACalc _RDACalc;

    /**
     * Field _RDACell.
     */
    private RDACell _RDACell;

    /**
     * Field _RDACellCriterion.
     */
    private RDACellCriterion _RDACellCriterion;

    /**
     * Field _RDAColumnCriterion.
     */
    private RDAColumnCriterion _RDAColumnCriterion;

    /**
     * Field _RDADest.
     */
    private RDADest _RDADest;

    /**
     * Field _RDAEROverride.
     */
    private RDAEROverride _RDAEROverride;

    /**
     * Field _RDAJoin.
     */
    private RDAJoin _RDAJoin;

    /**
     * Field _RDAMap.
     */
    private RDAMap _RDAMap;

    /**
     * Field _RDAMapOverride.
     */
    private RDAMapOverride _RDAMapOverride;

    /**
     * Field _RDAObject.
     */
    private RDAObject _RDAObject;

    /**
     * Field _RDAReport.
     */
    private RDAReport _RDAReport;

    /**
     * Field _RDARow.
     */
    private RDARow _RDARow;

    /**
     * Field _RDARowCriterion.
     */
    private RDARowCriterion _RDARowCriterion;

    /**
     * Field _RDASection.
     */
    private RDASection _RDASection;

    /**
     * Field _RDASectionOverride.
     */
    private RDASectionOverride _RDASectionOverride;

    /**
     * Field _RDASelect.
     */
    private RDASelect _RDASelect;

    /**
     * Field _RDASort.
     */
    private RDASort _RDASort;

    /**
     * Field _TCHeader.
     */
    private TCHeader _TCHeader;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDARecord() {
        // All eighteen references start null, so a new record has no children until setters run.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'RDACalc'.
     *
     * @return the value of field 'RDACalc'.
     */
    public RDACalc getRDACalc(
    ) {
        // Returns the stored reference, or null if it was never set; no copy is made, so changing
        // the returned RDACalc changes the one this record holds.
        return this._RDACalc;
    }

    /**
     * Sets the value of field 'RDACalc'.
     *
     * @param RDACalc the value of field 'RDACalc'.
     */
    public void setRDACalc(
            final RDACalc RDACalc) {
        // Stores the argument reference itself; null removes the child, and later changes to the
        // passed object show through this record.
        this._RDACalc = RDACalc;
    }

    /**
     * Returns the value of field 'RDACell'.
     *
     * @return the value of field 'RDACell'.
     */
    public RDACell getRDACell(
    ) {
        // Null when no RDACell has been set, so callers must check before use.
        return this._RDACell;
    }

    /**
     * Sets the value of field 'RDACell'.
     *
     * @param RDACell the value of field 'RDACell'.
     */
    public void setRDACell(
            final RDACell RDACell) {
        // Replaces any earlier RDACell, which this record then no longer refers to.
        this._RDACell = RDACell;
    }

    /**
     * Returns the value of field 'RDACellCriterion'.
     *
     * @return the value of field 'RDACellCriterion'.
     */
    public RDACellCriterion getRDACellCriterion(
    ) {
        return this._RDACellCriterion;
    }

    /**
     * Sets the value of field 'RDACellCriterion'.
     *
     * @param RDACellCriterion the value of field 'RDACellCriterion'.
     */
    public void setRDACellCriterion(
            final RDACellCriterion RDACellCriterion) {
        // Setting the cell criterion touches only this field; the column and row criteria are
        // separate fields.
        this._RDACellCriterion = RDACellCriterion;
    }

    /**
     * Returns the value of field 'RDAColumnCriterion'.
     *
     * @return the value of field 'RDAColumnCriterion'.
     */
    public RDAColumnCriterion getRDAColumnCriterion(
    ) {
        return this._RDAColumnCriterion;
    }

    /**
     * Sets the value of field 'RDAColumnCriterion'.
     *
     * @param RDAColumnCriterion the value of field 'RDAColumnCriterion'.
     */
    public void setRDAColumnCriterion(
            final RDAColumnCriterion RDAColumnCriterion) {
        // Independent of RDACellCriterion and RDARowCriterion, so all three can be set at once.
        this._RDAColumnCriterion = RDAColumnCriterion;
    }

    /**
     * Returns the value of field 'RDADest'.
     *
     * @return the value of field 'RDADest'.
     */
    public RDADest getRDADest(
    ) {
        // Null means the record carries no RDADest.
        return this._RDADest;
    }

    /**
     * Sets the value of field 'RDADest'.
     *
     * @param RDADest the value of field 'RDADest'.
     */
    public void setRDADest(
            final RDADest RDADest) {
        this._RDADest = RDADest;
    }

    /**
     * Returns the value of field 'RDAEROverride'.
     *
     * @return the value of field 'RDAEROverride'.
     */
    public RDAEROverride getRDAEROverride(
    ) {
        return this._RDAEROverride;
    }

    /**
     * Sets the value of field 'RDAEROverride'.
     *
     * @param RDAEROverride the value of field 'RDAEROverride'.
     */
    public void setRDAEROverride(
            final RDAEROverride RDAEROverride) {
        // RDAEROverride is held apart from RDAMapOverride and RDASectionOverride, and each setter
        // changes only its own field.
        this._RDAEROverride = RDAEROverride;
    }

    /**
     * Returns the value of field 'RDAJoin'.
     *
     * @return the value of field 'RDAJoin'.
     */
    public RDAJoin getRDAJoin(
    ) {
        return this._RDAJoin;
    }

    /**
     * Sets the value of field 'RDAJoin'.
     *
     * @param RDAJoin the value of field 'RDAJoin'.
     */
    public void setRDAJoin(
            final RDAJoin RDAJoin) {
        // Stores the reference, so passing the same RDAJoin to two records makes them share one
        // object.
        this._RDAJoin = RDAJoin;
    }

    /**
     * Returns the value of field 'RDAMap'.
     *
     * @return the value of field 'RDAMap'.
     */
    public RDAMap getRDAMap(
    ) {
        return this._RDAMap;
    }

    /**
     * Sets the value of field 'RDAMap'.
     *
     * @param RDAMap the value of field 'RDAMap'.
     */
    public void setRDAMap(
            final RDAMap RDAMap) {
        // Replaces the map and leaves the map override field as it is.
        this._RDAMap = RDAMap;
    }

    /**
     * Returns the value of field 'RDAMapOverride'.
     *
     * @return the value of field 'RDAMapOverride'.
     */
    public RDAMapOverride getRDAMapOverride(
    ) {
        return this._RDAMapOverride;
    }

    /**
     * Sets the value of field 'RDAMapOverride'.
     *
     * @param RDAMapOverride the value of field 'RDAMapOverride'.
     */
    public void setRDAMapOverride(
            final RDAMapOverride RDAMapOverride) {
        this._RDAMapOverride = RDAMapOverride;
    }

    /**
     * Returns the value of field 'RDAObject'.
     *
     * @return the value of field 'RDAObject'.
     */
    public RDAObject getRDAObject(
    ) {
        // Null on a fresh record or after setRDAObject(null).
        return this._RDAObject;
    }

    /**
     * Sets the value of field 'RDAObject'.
     *
     * @param RDAObject the value of field 'RDAObject'.
     */
    public void setRDAObject(
            final RDAObject RDAObject) {
        this._RDAObject = RDAObject;
    }

    /**
     * Returns the value of field 'RDAReport'.
     *
     * @return the value of field 'RDAReport'.
     */
    public RDAReport getRDAReport(
    ) {
        return this._RDAReport;
    }

    /**
     * Sets the value of field 'RDAReport'.
     *
     * @param RDAReport the value of field 'RDAReport'.
     */
    public void setRDAReport(
            final RDAReport RDAReport) {
        // Setting the report leaves every other child unchanged; this class imposes no rule that
        // only one child be present.
        this._RDAReport = RDAReport;
    }

    /**
     * Returns the value of field 'RDARow'.
     *
     * @return the value of field 'RDARow'.
     */
    public RDARow getRDARow(
    ) {
        return this._RDARow;
    }

    /**
     * Sets the value of field 'RDARow'.
     *
     * @param RDARow the value of field 'RDARow'.
     */
    public void setRDARow(
            final RDARow RDARow) {
        // Rows and row criteria are independent fields, so setting RDARow neither creates nor
        // clears an RDARowCriterion.
        this._RDARow = RDARow;
    }

    /**
     * Returns the value of field 'RDARowCriterion'.
     *
     * @return the value of field 'RDARowCriterion'.
     */
    public RDARowCriterion getRDARowCriterion(
    ) {
        return this._RDARowCriterion;
    }

    /**
     * Sets the value of field 'RDARowCriterion'.
     *
     * @param RDARowCriterion the value of field 'RDARowCriterion'.
     */
    public void setRDARowCriterion(
            final RDARowCriterion RDARowCriterion) {
        this._RDARowCriterion = RDARowCriterion;
    }

    /**
     * Returns the value of field 'RDASection'.
     *
     * @return the value of field 'RDASection'.
     */
    public RDASection getRDASection(
    ) {
        // Follows the same null-for-absent rule as every other child.
        return this._RDASection;
    }

    /**
     * Sets the value of field 'RDASection'.
     *
     * @param RDASection the value of field 'RDASection'.
     */
    public void setRDASection(
            final RDASection RDASection) {
        this._RDASection = RDASection;
    }

    /**
     * Returns the value of field 'RDASectionOverride'.
     *
     * @return the value of field 'RDASectionOverride'.
     */
    public RDASectionOverride getRDASectionOverride(
    ) {
        return this._RDASectionOverride;
    }

    /**
     * Sets the value of field 'RDASectionOverride'.
     *
     * @param RDASectionOverride the value of field 'RDASectionOverride'.
     */
    public void setRDASectionOverride(
            final RDASectionOverride RDASectionOverride) {
        // Held apart from the section itself, so clearing RDASection does not clear this override.
        this._RDASectionOverride = RDASectionOverride;
    }

    /**
     * Returns the value of field 'RDASelect'.
     *
     * @return the value of field 'RDASelect'.
     */
    public RDASelect getRDASelect(
    ) {
        return this._RDASelect;
    }

    /**
     * Sets the value of field 'RDASelect'.
     *
     * @param RDASelect the value of field 'RDASelect'.
     */
    public void setRDASelect(
            final RDASelect RDASelect) {
        // Stores the select; nothing in this class checks it against the sort or join.
        this._RDASelect = RDASelect;
    }

    /**
     * Returns the value of field 'RDASort'.
     *
     * @return the value of field 'RDASort'.
     */
    public RDASort getRDASort(
    ) {
        return this._RDASort;
    }

    /**
     * Sets the value of field 'RDASort'.
     *
     * @param RDASort the value of field 'RDASort'.
     */
    public void setRDASort(
            final RDASort RDASort) {
        this._RDASort = RDASort;
    }

    /**
     * Returns the value of field 'TCHeader'.
     *
     * @return the value of field 'TCHeader'.
     */
    public TCHeader getTCHeader(
    ) {
        // TCHeader is the only child type here without the RDA prefix; it is held and returned
        // like the rest.
        return this._TCHeader;
    }

    /**
     * Sets the value of field 'TCHeader'.
     *
     * @param TCHeader the value of field 'TCHeader'.
     */
    public void setTCHeader(
            final TCHeader TCHeader) {
        // The last of the eighteen setters; a null argument removes the header.
        this._TCHeader = TCHeader;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // validate signals failure only by throwing, so isValid catches that exception to give a
        // boolean answer.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is caught; any other exception type reaches the caller.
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
        // Castor's static Marshaller writes this record as XML to the writer; invalid content or a
        // SAX error surfaces as the declared exceptions.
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
        // Gives the same content as the Writer form, emitted as SAX events so the caller's handler
        // receives them directly.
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
     * @return the unmarshaled RDARecord
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory: Castor's Unmarshaller returns Object, which is cast to RDARecord, the
        // same class passed as the target; malformed XML surfaces as MarshalException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord.class, reader);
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
        // A new Validator is made on each call, so no validation state is kept in the record or
        // between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
