/*
 * Describes a variable with an optional long id, an EVDT data type, a _szDict string, and optional
 * int style and size, and exchanges it with XML through Castor. Both the field initialiser and the
 * constructor set the data type to EVDT.fromValue("Undefined"), though setDataType may later
 * replace it, even with null. Each numeric field has its own has flag, raised by its setter and
 * lowered by its delete method, while the getters return the stored number either way. validate
 * and isValid apply Castor's Validator to the whole object.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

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

public class DSOBJVariable implements Serializable {
   private long _idVariable;
   private boolean _has_idVariable;
   /**
    * This default is applied before the constructor body runs; the constructor then sets the same
    * value again.
    */
   private EVDT _dataType = EVDT.fromValue("Undefined");
   private String _szDict;
   private int _wStyle;
   /**
    * _has_wStyle and _has_size work like _has_idVariable. For example, after setSize(0) hasSize is
    * true and getSize is 0, and after deleteSize hasSize is false while getSize still returns 0.
    */
   private boolean _has_wStyle;
   private int _size;
   private boolean _has_size;

   public DSOBJVariable() {
      // Repeats the field initialiser's default, so a new instance starts with the Undefined data
      // type.
      this.setDataType(EVDT.fromValue("Undefined"));
   }

   public void deleteIdVariable() {
      this._has_idVariable = false;
   }

   public void deleteSize() {
      // Leaves _size as it was; only the flag changes.
      this._has_size = false;
   }

   public void deleteWStyle() {
      this._has_wStyle = false;
   }

   public EVDT getDataType() {
      return this._dataType;
   }

   public long getIdVariable() {
      return this._idVariable;
   }

   public int getSize() {
      return this._size;
   }

   public String getSzDict() {
      return this._szDict;
   }

   public int getWStyle() {
      return this._wStyle;
   }

   public boolean hasIdVariable() {
      return this._has_idVariable;
   }

   public boolean hasSize() {
      return this._has_size;
   }

   public boolean hasWStyle() {
      return this._has_wStyle;
   }

   public boolean isValid() {
      try {
         this.validate();
         return true;
      } catch (ValidationException e) {
         return false;
      }
   }

   public void marshal(Writer out) throws MarshalException, ValidationException {
      Marshaller.marshal(this, out);
   }

   public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
      Marshaller.marshal(this, handler);
   }

   public void setDataType(EVDT dataType) {
      // Stores the argument without a check, so passing null replaces the Undefined default.
      this._dataType = dataType;
   }

   public void setIdVariable(long idVariable) {
      this._idVariable = idVariable;
      this._has_idVariable = true;
   }

   public void setSize(int size) {
      this._size = size;
      this._has_size = true;
   }

   public void setSzDict(String szDict) {
      this._szDict = szDict;
   }

   public void setWStyle(int wStyle) {
      this._wStyle = wStyle;
      this._has_wStyle = true;
   }

   public static DSOBJVariable unmarshal(Reader reader) throws MarshalException, ValidationException {
      return (DSOBJVariable)Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
   }
}
