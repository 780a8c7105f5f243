/*
 * Holds one optional long object id and converts itself to and from XML through Castor.
 * setIdObject stores the id and marks it present, deleteIdObject only clears the mark, and
 * getIdObject returns whatever value is stored, which is 0 before any set. validate applies
 * Castor's Validator, and isValid wraps that call so a failure returns false instead of throwing.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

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

public class DSOBJTextVariable implements Serializable {
   private long _idObject;
   /**
    * Tracks whether _idObject was set; it is false at construction and after deleteIdObject.
    */
   private boolean _has_idObject;

   public DSOBJTextVariable() {
   }

   public void deleteIdObject() {
      this._has_idObject = false;
   }

   public long getIdObject() {
      return this._idObject;
   }

   public boolean hasIdObject() {
      return this._has_idObject;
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

   public void setIdObject(long idObject) {
      this._idObject = idObject;
      // For example, setIdObject(0) makes hasIdObject true and getIdObject 0, while a fresh
      // instance gives false and 0.
      this._has_idObject = true;
   }

   public static DSOBJTextVariable unmarshal(Reader reader) throws MarshalException, ValidationException {
      return (DSOBJTextVariable)Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
   }
}
