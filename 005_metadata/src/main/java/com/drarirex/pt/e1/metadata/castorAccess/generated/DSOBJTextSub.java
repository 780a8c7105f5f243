/*
 * Carries a string field _szDict and an optional long length, and moves them to and from XML with
 * Castor's Marshaller and Unmarshaller. The string has no presence flag and counts as absent only
 * when null. The long uses a separate has flag that setUlLength raises and deleteUlLength lowers.
 * validate runs a Castor Validator over the whole object, and isValid reports the same check as a
 * boolean.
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

public class DSOBJTextSub implements Serializable {
   private String _szDict;
   private long _ulLength;
   /**
    * Needed because a long cannot be null; without it, a length of 0 would look the same as no
    * length.
    */
   private boolean _has_ulLength;

   public DSOBJTextSub() {
   }

   public void deleteUlLength() {
      // Leaves _ulLength untouched, so getUlLength still returns the last value set; check
      // hasUlLength first.
      this._has_ulLength = false;
   }

   public String getSzDict() {
      return this._szDict;
   }

   public long getUlLength() {
      return this._ulLength;
   }

   public boolean hasUlLength() {
      return this._has_ulLength;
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

   public void setSzDict(String szDict) {
      this._szDict = szDict;
   }

   public void setUlLength(long ulLength) {
      this._ulLength = ulLength;
      // Raising the flag with the value keeps hasUlLength true for every explicitly set length,
      // including 0 or a negative number.
      this._has_ulLength = true;
   }

   public static DSOBJTextSub unmarshal(Reader reader) throws MarshalException, ValidationException {
      return (DSOBJTextSub)Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
   }
}
