/*
 * Wraps one DSOBJ object so Castor can marshal it to a Writer or SAX ContentHandler, unmarshal it
 * from a Reader, and validate it. The DSOBJ reference starts null, and setDSOBJ stores whatever is
 * passed, null included. getDSOBJ returns that same reference, so changes made through it show in
 * this wrapper.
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

public class DSOBJType implements Serializable {
   private DSOBJ _DSOBJ;

   public DSOBJType() {
   }

   public DSOBJ getDSOBJ() {
      return this._DSOBJ;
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
      // This overload sends SAX events to the handler rather than writing characters, which is why
      // it also declares IOException.
      Marshaller.marshal(this, handler);
   }

   public void setDSOBJ(DSOBJ DSOBJ) {
      this._DSOBJ = DSOBJ;
   }

   public static DSOBJType unmarshal(Reader reader) throws MarshalException, ValidationException {
      return (DSOBJType)Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
   }
}
