/*
 * Describes one entry of a smart template, holding strings, numbers, two booleans and a template
 * type that Castor reads and writes as XML. Each of the four primitive members has a companion
 * has-flag: its setter stores the value and raises the flag, and its delete method lowers the flag
 * only. The constructor fills defaults without raising any flag, so a fresh object returns values
 * while reporting none of them as set. Strings stay null until their setters run, and marshal,
 * unmarshal and validate hand the object to Castor's static helpers.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class SmartTemplateDetail implements Serializable {
    private long _sequenceNumber;
    /**
     * Starts false, so hasSequenceNumber reports false after construction although
     * getSequenceNumber returns the default 1.
     */
    private boolean _has_sequenceNumber;
    private boolean _requiredParameterFieldFlag;
    private boolean _has_requiredParameterFieldFlag;
    private String _dataDictionaryAlias;
    private boolean _returnValueFlag;
    private boolean _has_returnValueFlag;
    private SmartTemplateDetailSmartTemplateTypeType _smartTemplateType;
    private String _literal;
    private String _tableName;
    private String _namedMappingDDAlias;
    private String _dataStructureDDAliasOrComment;
    private long _systemValue;
    private boolean _has_systemValue;

    /**
     * Sets defaults without raising any has-flag: sequence number 1, both booleans false, system
     * value 0, and the type found for "SMRT_TABLE", written once to the field and again through
     * the setter.
     */
    public SmartTemplateDetail() {
        this._sequenceNumber = 1;
        this._requiredParameterFieldFlag = false;
        this._returnValueFlag = false;
        this._systemValue = 0;
        this._smartTemplateType = SmartTemplateDetailSmartTemplateTypeType.fromValue("SMRT_TABLE");
        this.setSmartTemplateType(SmartTemplateDetailSmartTemplateTypeType.fromValue("SMRT_TABLE"));
    }

    public void deleteRequiredParameterFieldFlag() {
        this._has_requiredParameterFieldFlag = false;
    }

    public void deleteReturnValueFlag() {
        this._has_returnValueFlag = false;
    }

    /**
     * Lowering the flag leaves the number in place; afterwards getSequenceNumber still returns the
     * previous value, such as 1 on a fresh object.
     */
    public void deleteSequenceNumber() {
        this._has_sequenceNumber = false;
    }

    public void deleteSystemValue() {
        this._has_systemValue = false;
    }

    public String getDataDictionaryAlias() {
        return this._dataDictionaryAlias;
    }

    public String getDataStructureDDAliasOrComment() {
        return this._dataStructureDDAliasOrComment;
    }

    public String getLiteral() {
        return this._literal;
    }

    public String getNamedMappingDDAlias() {
        return this._namedMappingDDAlias;
    }

    /**
     * Reads the same field as isRequiredParameterFieldFlag; both getter styles exist side by side.
     */
    public boolean getRequiredParameterFieldFlag() {
        return this._requiredParameterFieldFlag;
    }

    public boolean getReturnValueFlag() {
        return this._returnValueFlag;
    }

    public long getSequenceNumber() {
        return this._sequenceNumber;
    }

    public SmartTemplateDetailSmartTemplateTypeType getSmartTemplateType() {
        return this._smartTemplateType;
    }

    /**
     * Returns 0 when unset, matching the constructor default; hasSystemValue is the only way to
     * tell the two apart.
     */
    public long getSystemValue() {
        return this._systemValue;
    }

    public String getTableName() {
        return this._tableName;
    }

    public boolean hasRequiredParameterFieldFlag() {
        return this._has_requiredParameterFieldFlag;
    }

    public boolean hasReturnValueFlag() {
        return this._has_returnValueFlag;
    }

    public boolean hasSequenceNumber() {
        return this._has_sequenceNumber;
    }

    public boolean hasSystemValue() {
        return this._has_systemValue;
    }

    public boolean isRequiredParameterFieldFlag() {
        return this._requiredParameterFieldFlag;
    }

    public boolean isReturnValueFlag() {
        return this._returnValueFlag;
    }

    /**
     * Reports a ValidationException from validate as false instead of throwing it.
     */
    public boolean isValid() {
        try {
            this.validate();
            return true;
        } catch (ValidationException vex) {
            return false;
        }
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setDataDictionaryAlias(String dataDictionaryAlias) {
        this._dataDictionaryAlias = dataDictionaryAlias;
    }

    public void setDataStructureDDAliasOrComment(String dataStructureDDAliasOrComment) {
        this._dataStructureDDAliasOrComment = dataStructureDDAliasOrComment;
    }

    public void setLiteral(String literal) {
        this._literal = literal;
    }

    public void setNamedMappingDDAlias(String namedMappingDDAlias) {
        this._namedMappingDDAlias = namedMappingDDAlias;
    }

    /**
     * Raises the has-flag even when false is passed, so an explicit false can be told apart from
     * the unset default.
     */
    public void setRequiredParameterFieldFlag(boolean requiredParameterFieldFlag) {
        this._requiredParameterFieldFlag = requiredParameterFieldFlag;
        this._has_requiredParameterFieldFlag = true;
    }

    public void setReturnValueFlag(boolean returnValueFlag) {
        this._returnValueFlag = returnValueFlag;
        this._has_returnValueFlag = true;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this._sequenceNumber = sequenceNumber;
        this._has_sequenceNumber = true;
    }

    /**
     * There is no has-flag for the type; a null argument is stored as is, and getSmartTemplateType
     * then returns null.
     */
    public void setSmartTemplateType(SmartTemplateDetailSmartTemplateTypeType smartTemplateType) {
        this._smartTemplateType = smartTemplateType;
    }

    public void setSystemValue(long systemValue) {
        this._systemValue = systemValue;
        this._has_systemValue = true;
    }

    public void setTableName(String tableName) {
        this._tableName = tableName;
    }

    /**
     * Castor builds the object from the reader's XML, and the result is cast to the class it was
     * asked for.
     */
    public static SmartTemplateDetail unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (SmartTemplateDetail)Unmarshaller.unmarshal(SmartTemplateDetail.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
