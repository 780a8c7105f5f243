/*
 * Holds two optional long identifiers, a section id and a row id, and converts itself to and from
 * XML through Castor's Marshaller and Unmarshaller. Each long is paired with a presence flag. A
 * setter stores the value and raises the flag, a delete call only lowers the flag, and the getter
 * returns the stored value either way, so callers should check the has method first. validate and
 * isValid both run a Castor Validator over the object.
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

public class DSOBJTabularRow implements Serializable {
   private long _idSection;
   /**
    * Presence flag for _idSection, false until setIdSection runs; a zero in _idSection alone
    * cannot tell "set to 0" from "never set".
    */
   private boolean _has_idSection;
   private long _idRow;
   private boolean _has_idRow;

   public DSOBJTabularRow() {
   }

   public void deleteIdRow() {
      // Lowers the flag only; _idRow keeps its old value, so getIdRow still returns it afterwards.
      this._has_idRow = false;
   }

   public void deleteIdSection() {
      this._has_idSection = false;
   }

   public long getIdRow() {
      return this._idRow;
   }

   public long getIdSection() {
      return this._idSection;
   }

   public boolean hasIdRow() {
      return this._has_idRow;
   }

   public boolean hasIdSection() {
      return this._has_idSection;
   }

   public boolean isValid() {
      try {
         // Any failing check inside validate becomes false here instead of an exception.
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

   public void setIdRow(long idRow) {
      this._idRow = idRow;
      this._has_idRow = true;
   }

   public void setIdSection(long idSection) {
      this._idSection = idSection;
      this._has_idSection = true;
   }

   public static DSOBJTabularRow unmarshal(Reader reader) throws MarshalException, ValidationException {
      return (DSOBJTabularRow)Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
   }
}
