/*
 * Wraps a single text string as an object that Castor can write to XML, read back from a Reader,
 * and check with its Validator. The string starts null, and setText replaces it without any
 * checks, so a null or empty value is stored as given.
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

public class DSOBJText implements Serializable {
   private String _text;

   public DSOBJText() {
   }

   public String getText() {
      return this._text;
   }

   public boolean isValid() {
      try {
         // Returns true only when validate completes; the exception message is dropped, so call
         // validate directly to learn why a check failed.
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

   public void setText(String text) {
      this._text = text;
   }

   public static DSOBJText unmarshal(Reader reader) throws MarshalException, ValidationException {
      // The cast holds because the class literal tells Unmarshaller which type to build; malformed
      // input surfaces as MarshalException.
      return (DSOBJText)Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
   }
}
