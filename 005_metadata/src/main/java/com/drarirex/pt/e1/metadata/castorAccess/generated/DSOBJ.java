/*
 * Holds one XML element as a Castor-bound object with thirty-four nullable child slots, each of
 * its own generated type. Slots are filled one by one through the paired set methods, or all at
 * once by the static unmarshal, which builds a new DSOBJ from a Reader. The slots are independent:
 * nothing here requires any of them or stops several being filled together, and any schema rule on
 * them is checked only when validate() or isValid() runs, or when a marshal method reports a
 * ValidationException. The marshal methods go the other way, turning the current slots into XML
 * text or SAX events.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSOBJ.
 */
@SuppressWarnings("serial")
public class DSOBJ implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DSOBJBSTableColumn.
     */
    private DSOBJBSTableColumn _DSOBJBSTableColumn;

    /**
     * Field _DSOBJCOMEventParam.
     */
    private DSOBJCOMEventParam _DSOBJCOMEventParam;

    /**
     * Field _DSOBJConstant.
     */
    private DSOBJConstant _DSOBJConstant;

    /**
     * Field _DSOBJDDefault.
     */
    private DSOBJDDefault _DSOBJDDefault;

    /**
     * Field _DSOBJExpression.
     */
    private DSOBJExpression _DSOBJExpression;

    /**
     * Field _DSOBJFileIO.
     */
    private DSOBJFileIO _DSOBJFileIO;

    /**
     * Field _DSOBJFormControl.
     */
    private DSOBJFormControl _DSOBJFormControl;

    /**
     * Field _DSOBJFormat.
     */
    private DSOBJFormat _DSOBJFormat;

    /**
     * Field _DSOBJGridBuffColumn.
     */
    private DSOBJGridBuffColumn _DSOBJGridBuffColumn;

    /**
     * Field _DSOBJGridColumn.
     */
    private DSOBJGridColumn _DSOBJGridColumn;

    /**
     * Field _DSOBJHyperItem.
     */
    private DSOBJHyperItem _DSOBJHyperItem;

    /**
     * Field _DSOBJInputColumn.
     */
    private DSOBJInputColumn _DSOBJInputColumn;

    /**
     * Field _DSOBJInteger.
     */
    private DSOBJInteger _DSOBJInteger;

    /**
     * Field _DSOBJLiteral.
     */
    private DSOBJLiteral _DSOBJLiteral;

    /**
     * Field _DSOBJMember.
     */
    private DSOBJMember _DSOBJMember;

    /**
     * Field _DSOBJNID.
     */
    private DSOBJNID _DSOBJNID;

    /**
     * Field _DSOBJOutputColumn.
     */
    private DSOBJOutputColumn _DSOBJOutputColumn;

    /**
     * Field _DSOBJPrevBSTableColumn.
     */
    private DSOBJPrevBSTableColumn _DSOBJPrevBSTableColumn;

    /**
     * Field _DSOBJPrevReportVariable.
     */
    private DSOBJPrevReportVariable _DSOBJPrevReportVariable;

    /**
     * Field _DSOBJQBEGridColumn.
     */
    private DSOBJQBEGridColumn _DSOBJQBEGridColumn;

    /**
     * Field _DSOBJReportConstant.
     */
    private DSOBJReportConstant _DSOBJReportConstant;

    /**
     * Field _DSOBJReportSection.
     */
    private DSOBJReportSection _DSOBJReportSection;

    /**
     * Field _DSOBJReportVariable.
     */
    private DSOBJReportVariable _DSOBJReportVariable;

    /**
     * Field _DSOBJSpecialValue.
     */
    private DSOBJSpecialValue _DSOBJSpecialValue;

    /**
     * Field _DSOBJSystemValue.
     */
    private DSOBJSystemValue _DSOBJSystemValue;

    /**
     * Field _DSOBJSystemVariable.
     */
    private DSOBJSystemVariable _DSOBJSystemVariable;

    /**
     * Field _DSOBJTabPage.
     */
    private DSOBJTabPage _DSOBJTabPage;

    /**
     * Field _DSOBJTableColumn.
     */
    private DSOBJTableColumn _DSOBJTableColumn;

    /**
     * Field _DSOBJTabularCell.
     */
    private DSOBJTabularCell _DSOBJTabularCell;

    /**
     * Field _DSOBJTabularRow.
     */
    private DSOBJTabularRow _DSOBJTabularRow;

    /**
     * Field _DSOBJText.
     */
    private DSOBJText _DSOBJText;

    /**
     * Field _DSOBJTextSub.
     */
    private DSOBJTextSub _DSOBJTextSub;

    /**
     * Field _DSOBJTextVariable.
     */
    private DSOBJTextVariable _DSOBJTextVariable;

    /**
     * Field _DSOBJVariable.
     */
    private DSOBJVariable _DSOBJVariable;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJ() {
        // Only Object's constructor runs, so all thirty-four child fields start as null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'DSOBJBSTableColumn'.
     *
     * @return the value of field 'DSOBJBSTableColumn'.
     */
    public DSOBJBSTableColumn getDSOBJBSTableColumn(
    ) {
        // Returns null until setDSOBJBSTableColumn or unmarshal has filled this slot.
        return this._DSOBJBSTableColumn;
    }

    /**
     * Sets the value of field 'DSOBJBSTableColumn'.
     *
     * @param DSOBJBSTableColumn the value of field 'DSOBJBSTableColumn'.
     */
    public void setDSOBJBSTableColumn(
            final DSOBJBSTableColumn DSOBJBSTableColumn) {
        // Stores the caller's object itself, not a copy, so later changes to it show through this
        // DSOBJ.
        this._DSOBJBSTableColumn = DSOBJBSTableColumn;
    }

    /**
     * Returns the value of field 'DSOBJCOMEventParam'.
     *
     * @return the value of field 'DSOBJCOMEventParam'.
     */
    public DSOBJCOMEventParam getDSOBJCOMEventParam(
    ) {
        // Hands back the stored reference, so editing the result edits this DSOBJ's child too.
        return this._DSOBJCOMEventParam;
    }

    /**
     * Sets the value of field 'DSOBJCOMEventParam'.
     *
     * @param DSOBJCOMEventParam the value of field 'DSOBJCOMEventParam'.
     */
    public void setDSOBJCOMEventParam(
            final DSOBJCOMEventParam DSOBJCOMEventParam) {
        // Null is accepted and simply empties the slot; no other slot changes.
        this._DSOBJCOMEventParam = DSOBJCOMEventParam;
    }

    /**
     * Returns the value of field 'DSOBJConstant'.
     *
     * @return the value of field 'DSOBJConstant'.
     */
    public DSOBJConstant getDSOBJConstant(
    ) {
        // No side effects; repeated calls return the same reference until a setter replaces it.
        return this._DSOBJConstant;
    }

    /**
     * Sets the value of field 'DSOBJConstant'.
     *
     * @param DSOBJConstant the value of field 'DSOBJConstant'.
     */
    public void setDSOBJConstant(
            final DSOBJConstant DSOBJConstant) {
        // Overwrites any earlier value, and the replaced child is dropped without notice.
        this._DSOBJConstant = DSOBJConstant;
    }

    /**
     * Returns the value of field 'DSOBJDDefault'.
     *
     * @return the value of field 'DSOBJDDefault'.
     */
    public DSOBJDDefault getDSOBJDDefault(
    ) {
        // Null means the slot was never filled or was cleared by passing null.
        return this._DSOBJDDefault;
    }

    /**
     * Sets the value of field 'DSOBJDDefault'.
     *
     * @param DSOBJDDefault the value of field 'DSOBJDDefault'.
     */
    public void setDSOBJDDefault(
            final DSOBJDDefault DSOBJDDefault) {
        // Changes this slot alone, so this class allows it to be set alongside other filled slots.
        this._DSOBJDDefault = DSOBJDDefault;
    }

    /**
     * Returns the value of field 'DSOBJExpression'.
     *
     * @return the value of field 'DSOBJExpression'.
     */
    public DSOBJExpression getDSOBJExpression(
    ) {
        // Returns the live child; this class keeps no copy to fall back on.
        return this._DSOBJExpression;
    }

    /**
     * Sets the value of field 'DSOBJExpression'.
     *
     * @param DSOBJExpression the value of field 'DSOBJExpression'.
     */
    public void setDSOBJExpression(
            final DSOBJExpression DSOBJExpression) {
        // The argument is not checked; any schema rule is applied only by validate() or isValid().
        this._DSOBJExpression = DSOBJExpression;
    }

    /**
     * Returns the value of field 'DSOBJFileIO'.
     *
     * @return the value of field 'DSOBJFileIO'.
     */
    public DSOBJFileIO getDSOBJFileIO(
    ) {
        // Empty until set, as the constructor assigns nothing to this field.
        return this._DSOBJFileIO;
    }

    /**
     * Sets the value of field 'DSOBJFileIO'.
     *
     * @param DSOBJFileIO the value of field 'DSOBJFileIO'.
     */
    public void setDSOBJFileIO(
            final DSOBJFileIO DSOBJFileIO) {
        // The same child object given to two DSOBJs is shared, so a change made through one shows
        // in the other.
        this._DSOBJFileIO = DSOBJFileIO;
    }

    /**
     * Returns the value of field 'DSOBJFormControl'.
     *
     * @return the value of field 'DSOBJFormControl'.
     */
    public DSOBJFormControl getDSOBJFormControl(
    ) {
        // Callers should expect null, since this class treats every slot as optional.
        return this._DSOBJFormControl;
    }

    /**
     * Sets the value of field 'DSOBJFormControl'.
     *
     * @param DSOBJFormControl the value of field 'DSOBJFormControl'.
     */
    public void setDSOBJFormControl(
            final DSOBJFormControl DSOBJFormControl) {
        // Last write wins; calling it twice keeps only the second argument.
        this._DSOBJFormControl = DSOBJFormControl;
    }

    /**
     * Returns the value of field 'DSOBJFormat'.
     *
     * @return the value of field 'DSOBJFormat'.
     */
    public DSOBJFormat getDSOBJFormat(
    ) {
        // Reads the field directly with no lazy creation, so a null is never replaced by a default
        // object.
        return this._DSOBJFormat;
    }

    /**
     * Sets the value of field 'DSOBJFormat'.
     *
     * @param DSOBJFormat the value of field 'DSOBJFormat'.
     */
    public void setDSOBJFormat(
            final DSOBJFormat DSOBJFormat) {
        // No locking guards this or any field, so threads sharing one DSOBJ must order their own
        // calls.
        this._DSOBJFormat = DSOBJFormat;
    }

    /**
     * Returns the value of field 'DSOBJGridBuffColumn'.
     *
     * @return the value of field 'DSOBJGridBuffColumn'.
     */
    public DSOBJGridBuffColumn getDSOBJGridBuffColumn(
    ) {
        // Separate from the DSOBJGridColumn slot; each holds its own object.
        return this._DSOBJGridBuffColumn;
    }

    /**
     * Sets the value of field 'DSOBJGridBuffColumn'.
     *
     * @param DSOBJGridBuffColumn the value of field 'DSOBJGridBuffColumn'.
     */
    public void setDSOBJGridBuffColumn(
            final DSOBJGridBuffColumn DSOBJGridBuffColumn) {
        // Leaves _DSOBJGridColumn as it was; the grid slots are set independently.
        this._DSOBJGridBuffColumn = DSOBJGridBuffColumn;
    }

    /**
     * Returns the value of field 'DSOBJGridColumn'.
     *
     * @return the value of field 'DSOBJGridColumn'.
     */
    public DSOBJGridColumn getDSOBJGridColumn(
    ) {
        // Returns null unless setDSOBJGridColumn or unmarshal filled it.
        return this._DSOBJGridColumn;
    }

    /**
     * Sets the value of field 'DSOBJGridColumn'.
     *
     * @param DSOBJGridColumn the value of field 'DSOBJGridColumn'.
     */
    public void setDSOBJGridColumn(
            final DSOBJGridColumn DSOBJGridColumn) {
        // Stores the reference directly, with no check of the child's contents.
        this._DSOBJGridColumn = DSOBJGridColumn;
    }

    /**
     * Returns the value of field 'DSOBJHyperItem'.
     *
     * @return the value of field 'DSOBJHyperItem'.
     */
    public DSOBJHyperItem getDSOBJHyperItem(
    ) {
        // Plain field read; it does not touch any other slot.
        return this._DSOBJHyperItem;
    }

    /**
     * Sets the value of field 'DSOBJHyperItem'.
     *
     * @param DSOBJHyperItem the value of field 'DSOBJHyperItem'.
     */
    public void setDSOBJHyperItem(
            final DSOBJHyperItem DSOBJHyperItem) {
        // Passing null clears the slot, after which the getter returns null.
        this._DSOBJHyperItem = DSOBJHyperItem;
    }

    /**
     * Returns the value of field 'DSOBJInputColumn'.
     *
     * @return the value of field 'DSOBJInputColumn'.
     */
    public DSOBJInputColumn getDSOBJInputColumn(
    ) {
        // Independent of the output-column slot; both may be null or both filled.
        return this._DSOBJInputColumn;
    }

    /**
     * Sets the value of field 'DSOBJInputColumn'.
     *
     * @param DSOBJInputColumn the value of field 'DSOBJInputColumn'.
     */
    public void setDSOBJInputColumn(
            final DSOBJInputColumn DSOBJInputColumn) {
        // Does not affect _DSOBJOutputColumn, even if the same object is stored there too.
        this._DSOBJInputColumn = DSOBJInputColumn;
    }

    /**
     * Returns the value of field 'DSOBJInteger'.
     *
     * @return the value of field 'DSOBJInteger'.
     */
    public DSOBJInteger getDSOBJInteger(
    ) {
        // Returns the child object, not a number; null when the slot is empty.
        return this._DSOBJInteger;
    }

    /**
     * Sets the value of field 'DSOBJInteger'.
     *
     * @param DSOBJInteger the value of field 'DSOBJInteger'.
     */
    public void setDSOBJInteger(
            final DSOBJInteger DSOBJInteger) {
        // Replaces the child object wholesale; this class never edits a child's own fields.
        this._DSOBJInteger = DSOBJInteger;
    }

    /**
     * Returns the value of field 'DSOBJLiteral'.
     *
     * @return the value of field 'DSOBJLiteral'.
     */
    public DSOBJLiteral getDSOBJLiteral(
    ) {
        // Returns exactly what was last stored, null included.
        return this._DSOBJLiteral;
    }

    /**
     * Sets the value of field 'DSOBJLiteral'.
     *
     * @param DSOBJLiteral the value of field 'DSOBJLiteral'.
     */
    public void setDSOBJLiteral(
            final DSOBJLiteral DSOBJLiteral) {
        // Keeps the reference, so it is the argument's later state that gets validated or
        // marshalled.
        this._DSOBJLiteral = DSOBJLiteral;
    }

    /**
     * Returns the value of field 'DSOBJMember'.
     *
     * @return the value of field 'DSOBJMember'.
     */
    public DSOBJMember getDSOBJMember(
    ) {
        // Null until filled, like every slot after construction.
        return this._DSOBJMember;
    }

    /**
     * Sets the value of field 'DSOBJMember'.
     *
     * @param DSOBJMember the value of field 'DSOBJMember'.
     */
    public void setDSOBJMember(
            final DSOBJMember DSOBJMember) {
        // Only this field is written, so it cannot disturb the other thirty-three.
        this._DSOBJMember = DSOBJMember;
    }

    /**
     * Returns the value of field 'DSOBJNID'.
     *
     * @return the value of field 'DSOBJNID'.
     */
    public DSOBJNID getDSOBJNID(
    ) {
        // Direct read of _DSOBJNID with no copy or check.
        return this._DSOBJNID;
    }

    /**
     * Sets the value of field 'DSOBJNID'.
     *
     * @param DSOBJNID the value of field 'DSOBJNID'.
     */
    public void setDSOBJNID(
            final DSOBJNID DSOBJNID) {
        // A null argument is stored as given, emptying the slot.
        this._DSOBJNID = DSOBJNID;
    }

    /**
     * Returns the value of field 'DSOBJOutputColumn'.
     *
     * @return the value of field 'DSOBJOutputColumn'.
     */
    public DSOBJOutputColumn getDSOBJOutputColumn(
    ) {
        // Separate from _DSOBJInputColumn; reading one says nothing of the other.
        return this._DSOBJOutputColumn;
    }

    /**
     * Sets the value of field 'DSOBJOutputColumn'.
     *
     * @param DSOBJOutputColumn the value of field 'DSOBJOutputColumn'.
     */
    public void setDSOBJOutputColumn(
            final DSOBJOutputColumn DSOBJOutputColumn) {
        // Overwrites only the output slot; the input slot keeps its value.
        this._DSOBJOutputColumn = DSOBJOutputColumn;
    }

    /**
     * Returns the value of field 'DSOBJPrevBSTableColumn'.
     *
     * @return the value of field 'DSOBJPrevBSTableColumn'.
     */
    public DSOBJPrevBSTableColumn getDSOBJPrevBSTableColumn(
    ) {
        // Distinct from the DSOBJBSTableColumn slot; reading one never reads the other.
        return this._DSOBJPrevBSTableColumn;
    }

    /**
     * Sets the value of field 'DSOBJPrevBSTableColumn'.
     *
     * @param DSOBJPrevBSTableColumn the value of field 'DSOBJPrevBSTableColumn'.
     */
    public void setDSOBJPrevBSTableColumn(
            final DSOBJPrevBSTableColumn DSOBJPrevBSTableColumn) {
        // Setting this leaves _DSOBJBSTableColumn unchanged, and the reverse holds as well.
        this._DSOBJPrevBSTableColumn = DSOBJPrevBSTableColumn;
    }

    /**
     * Returns the value of field 'DSOBJPrevReportVariable'.
     *
     * @return the value of field 'DSOBJPrevReportVariable'.
     */
    public DSOBJPrevReportVariable getDSOBJPrevReportVariable(
    ) {
        // Its own slot, apart from _DSOBJReportVariable, with its own type.
        return this._DSOBJPrevReportVariable;
    }

    /**
     * Sets the value of field 'DSOBJPrevReportVariable'.
     *
     * @param DSOBJPrevReportVariable the value of field 'DSOBJPrevReportVariable'.
     */
    public void setDSOBJPrevReportVariable(
            final DSOBJPrevReportVariable DSOBJPrevReportVariable) {
        // Does not copy into or clear _DSOBJReportVariable; the two are kept apart.
        this._DSOBJPrevReportVariable = DSOBJPrevReportVariable;
    }

    /**
     * Returns the value of field 'DSOBJQBEGridColumn'.
     *
     * @return the value of field 'DSOBJQBEGridColumn'.
     */
    public DSOBJQBEGridColumn getDSOBJQBEGridColumn(
    ) {
        // Not linked to either other grid slot; it returns only its own field.
        return this._DSOBJQBEGridColumn;
    }

    /**
     * Sets the value of field 'DSOBJQBEGridColumn'.
     *
     * @param DSOBJQBEGridColumn the value of field 'DSOBJQBEGridColumn'.
     */
    public void setDSOBJQBEGridColumn(
            final DSOBJQBEGridColumn DSOBJQBEGridColumn) {
        // Writes this slot alone; the other grid slots are untouched.
        this._DSOBJQBEGridColumn = DSOBJQBEGridColumn;
    }

    /**
     * Returns the value of field 'DSOBJReportConstant'.
     *
     * @return the value of field 'DSOBJReportConstant'.
     */
    public DSOBJReportConstant getDSOBJReportConstant(
    ) {
        // Independent of _DSOBJConstant; each has its own type and field.
        return this._DSOBJReportConstant;
    }

    /**
     * Sets the value of field 'DSOBJReportConstant'.
     *
     * @param DSOBJReportConstant the value of field 'DSOBJReportConstant'.
     */
    public void setDSOBJReportConstant(
            final DSOBJReportConstant DSOBJReportConstant) {
        // Filling this does not clear _DSOBJConstant, so both may hold values together.
        this._DSOBJReportConstant = DSOBJReportConstant;
    }

    /**
     * Returns the value of field 'DSOBJReportSection'.
     *
     * @return the value of field 'DSOBJReportSection'.
     */
    public DSOBJReportSection getDSOBJReportSection(
    ) {
        // Returns null until set, as with every slot here.
        return this._DSOBJReportSection;
    }

    /**
     * Sets the value of field 'DSOBJReportSection'.
     *
     * @param DSOBJReportSection the value of field 'DSOBJReportSection'.
     */
    public void setDSOBJReportSection(
            final DSOBJReportSection DSOBJReportSection) {
        // The stored object is not checked until validate(), isValid() or a marshal call runs.
        this._DSOBJReportSection = DSOBJReportSection;
    }

    /**
     * Returns the value of field 'DSOBJReportVariable'.
     *
     * @return the value of field 'DSOBJReportVariable'.
     */
    public DSOBJReportVariable getDSOBJReportVariable(
    ) {
        // Independent of both _DSOBJPrevReportVariable and _DSOBJVariable.
        return this._DSOBJReportVariable;
    }

    /**
     * Sets the value of field 'DSOBJReportVariable'.
     *
     * @param DSOBJReportVariable the value of field 'DSOBJReportVariable'.
     */
    public void setDSOBJReportVariable(
            final DSOBJReportVariable DSOBJReportVariable) {
        // Leaves the other variable slots as they were.
        this._DSOBJReportVariable = DSOBJReportVariable;
    }

    /**
     * Returns the value of field 'DSOBJSpecialValue'.
     *
     * @return the value of field 'DSOBJSpecialValue'.
     */
    public DSOBJSpecialValue getDSOBJSpecialValue(
    ) {
        // Direct field read with no default object created on null.
        return this._DSOBJSpecialValue;
    }

    /**
     * Sets the value of field 'DSOBJSpecialValue'.
     *
     * @param DSOBJSpecialValue the value of field 'DSOBJSpecialValue'.
     */
    public void setDSOBJSpecialValue(
            final DSOBJSpecialValue DSOBJSpecialValue) {
        // Replaces the stored reference; the earlier child is no longer reached from this DSOBJ.
        this._DSOBJSpecialValue = DSOBJSpecialValue;
    }

    /**
     * Returns the value of field 'DSOBJSystemValue'.
     *
     * @return the value of field 'DSOBJSystemValue'.
     */
    public DSOBJSystemValue getDSOBJSystemValue(
    ) {
        // Separate from _DSOBJSystemVariable; each returns its own field.
        return this._DSOBJSystemValue;
    }

    /**
     * Sets the value of field 'DSOBJSystemValue'.
     *
     * @param DSOBJSystemValue the value of field 'DSOBJSystemValue'.
     */
    public void setDSOBJSystemValue(
            final DSOBJSystemValue DSOBJSystemValue) {
        // Does not touch _DSOBJSystemVariable.
        this._DSOBJSystemValue = DSOBJSystemValue;
    }

    /**
     * Returns the value of field 'DSOBJSystemVariable'.
     *
     * @return the value of field 'DSOBJSystemVariable'.
     */
    public DSOBJSystemVariable getDSOBJSystemVariable(
    ) {
        // Returns the stored object as is, or null.
        return this._DSOBJSystemVariable;
    }

    /**
     * Sets the value of field 'DSOBJSystemVariable'.
     *
     * @param DSOBJSystemVariable the value of field 'DSOBJSystemVariable'.
     */
    public void setDSOBJSystemVariable(
            final DSOBJSystemVariable DSOBJSystemVariable) {
        // Stores the reference without copying, so later changes to that object are what marshal
        // sees.
        this._DSOBJSystemVariable = DSOBJSystemVariable;
    }

    /**
     * Returns the value of field 'DSOBJTabPage'.
     *
     * @return the value of field 'DSOBJTabPage'.
     */
    public DSOBJTabPage getDSOBJTabPage(
    ) {
        // Null unless set or unmarshalled.
        return this._DSOBJTabPage;
    }

    /**
     * Sets the value of field 'DSOBJTabPage'.
     *
     * @param DSOBJTabPage the value of field 'DSOBJTabPage'.
     */
    public void setDSOBJTabPage(
            final DSOBJTabPage DSOBJTabPage) {
        // Accepts any DSOBJTabPage, null included, with no check.
        this._DSOBJTabPage = DSOBJTabPage;
    }

    /**
     * Returns the value of field 'DSOBJTableColumn'.
     *
     * @return the value of field 'DSOBJTableColumn'.
     */
    public DSOBJTableColumn getDSOBJTableColumn(
    ) {
        // Not the same slot as _DSOBJBSTableColumn or _DSOBJPrevBSTableColumn.
        return this._DSOBJTableColumn;
    }

    /**
     * Sets the value of field 'DSOBJTableColumn'.
     *
     * @param DSOBJTableColumn the value of field 'DSOBJTableColumn'.
     */
    public void setDSOBJTableColumn(
            final DSOBJTableColumn DSOBJTableColumn) {
        // Writes only this table-column slot; the other two keep their values.
        this._DSOBJTableColumn = DSOBJTableColumn;
    }

    /**
     * Returns the value of field 'DSOBJTabularCell'.
     *
     * @return the value of field 'DSOBJTabularCell'.
     */
    public DSOBJTabularCell getDSOBJTabularCell(
    ) {
        // Independent of _DSOBJTabularRow; no link between cell and row is kept here.
        return this._DSOBJTabularCell;
    }

    /**
     * Sets the value of field 'DSOBJTabularCell'.
     *
     * @param DSOBJTabularCell the value of field 'DSOBJTabularCell'.
     */
    public void setDSOBJTabularCell(
            final DSOBJTabularCell DSOBJTabularCell) {
        // Does not set or check the row slot.
        this._DSOBJTabularCell = DSOBJTabularCell;
    }

    /**
     * Returns the value of field 'DSOBJTabularRow'.
     *
     * @return the value of field 'DSOBJTabularRow'.
     */
    public DSOBJTabularRow getDSOBJTabularRow(
    ) {
        // Returns its own field only.
        return this._DSOBJTabularRow;
    }

    /**
     * Sets the value of field 'DSOBJTabularRow'.
     *
     * @param DSOBJTabularRow the value of field 'DSOBJTabularRow'.
     */
    public void setDSOBJTabularRow(
            final DSOBJTabularRow DSOBJTabularRow) {
        // Replaces the row child without affecting _DSOBJTabularCell.
        this._DSOBJTabularRow = DSOBJTabularRow;
    }

    /**
     * Returns the value of field 'DSOBJText'.
     *
     * @return the value of field 'DSOBJText'.
     */
    public DSOBJText getDSOBJText(
    ) {
        // Separate from the TextSub and TextVariable slots.
        return this._DSOBJText;
    }

    /**
     * Sets the value of field 'DSOBJText'.
     *
     * @param DSOBJText the value of field 'DSOBJText'.
     */
    public void setDSOBJText(
            final DSOBJText DSOBJText) {
        // Leaves the other two text slots as they were.
        this._DSOBJText = DSOBJText;
    }

    /**
     * Returns the value of field 'DSOBJTextSub'.
     *
     * @return the value of field 'DSOBJTextSub'.
     */
    public DSOBJTextSub getDSOBJTextSub(
    ) {
        // Plain read; null when never set.
        return this._DSOBJTextSub;
    }

    /**
     * Sets the value of field 'DSOBJTextSub'.
     *
     * @param DSOBJTextSub the value of field 'DSOBJTextSub'.
     */
    public void setDSOBJTextSub(
            final DSOBJTextSub DSOBJTextSub) {
        // Stores the reference; null clears it.
        this._DSOBJTextSub = DSOBJTextSub;
    }

    /**
     * Returns the value of field 'DSOBJTextVariable'.
     *
     * @return the value of field 'DSOBJTextVariable'.
     */
    public DSOBJTextVariable getDSOBJTextVariable(
    ) {
        // Not tied to _DSOBJVariable; each slot stands alone.
        return this._DSOBJTextVariable;
    }

    /**
     * Sets the value of field 'DSOBJTextVariable'.
     *
     * @param DSOBJTextVariable the value of field 'DSOBJTextVariable'.
     */
    public void setDSOBJTextVariable(
            final DSOBJTextVariable DSOBJTextVariable) {
        // Does not touch _DSOBJVariable or _DSOBJText.
        this._DSOBJTextVariable = DSOBJTextVariable;
    }

    /**
     * Returns the value of field 'DSOBJVariable'.
     *
     * @return the value of field 'DSOBJVariable'.
     */
    public DSOBJVariable getDSOBJVariable(
    ) {
        // Returns the stored reference or null.
        return this._DSOBJVariable;
    }

    /**
     * Sets the value of field 'DSOBJVariable'.
     *
     * @param DSOBJVariable the value of field 'DSOBJVariable'.
     */
    public void setDSOBJVariable(
            final DSOBJVariable DSOBJVariable) {
        // Like every slot, this field is not transient, so Java serialization writes the stored
        // child along with this DSOBJ.
        this._DSOBJVariable = DSOBJVariable;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Turns validate()'s exception into a boolean, so callers can test validity without a try
        // block.
        try {
            // Runs the full check; only a ValidationException is caught below, so any other
            // exception still reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception's message is discarded here; call validate() directly to learn why an
            // object fails.
            return false;
        }
        // Reached only when validate() returned normally.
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
        // Castor's static marshal writes this object as XML text to out; the declared
        // ValidationException means an invalid object can stop the write.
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
        // Same as the Writer form but emits SAX events to handler, so the caller decides what
        // becomes of the output.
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
     * @return the unmarshaled DSOBJ
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing the class tells Castor which type to build, and the cast is needed because
        // Unmarshaller.unmarshal returns Object; the result is a new instance, which is why the
        // method is static.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ.class, reader);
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
        // A new Validator per call keeps no state between checks, so validate() can be called any
        // number of times.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Returns normally when the object passes; otherwise Castor throws ValidationException,
        // which isValid() maps to false.
        validator.validate(this);
    }

}
