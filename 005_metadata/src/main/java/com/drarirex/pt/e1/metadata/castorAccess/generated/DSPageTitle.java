/*
 * Describes one page title entry: an optional short page number and two optional long text ids,
 * one for a short title and one for a full page title. Each field is paired with a has flag that
 * its setter raises and its delete method lowers, and the getters return the stored number
 * whatever the flag says. The object is written to XML and read back through Castor, and validate
 * or isValid check it with Castor's Validator. DSPageTitles keeps a list of these entries.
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

public class DSPageTitle implements Serializable {
   /**
    * A short holds -32768 to 32767, so callers passing an int must cast; a value such as 40000
    * wraps to -25536 before it is stored.
    */
   private short _pageNumber;
   private boolean _has_pageNumber;
   private long _shortTitleTextID;
   private boolean _has_shortTitleTextID;
   private long _pageTitleTextID;
   /**
    * Without these flags, a text id of 0 could not be told apart from an id that was never given.
    */
   private boolean _has_pageTitleTextID;

   public DSPageTitle() {
   }

   public void deletePageNumber() {
      this._has_pageNumber = false;
   }

   public void deletePageTitleTextID() {
      // Only the flag changes; getPageTitleTextID still returns the old id.
      this._has_pageTitleTextID = false;
   }

   public void deleteShortTitleTextID() {
      this._has_shortTitleTextID = false;
   }

   public short getPageNumber() {
      return this._pageNumber;
   }

   public long getPageTitleTextID() {
      return this._pageTitleTextID;
   }

   public long getShortTitleTextID() {
      return this._shortTitleTextID;
   }

   public boolean hasPageNumber() {
      return this._has_pageNumber;
   }

   public boolean hasPageTitleTextID() {
      return this._has_pageTitleTextID;
   }

   public boolean hasShortTitleTextID() {
      return this._has_shortTitleTextID;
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

   public void setPageNumber(short pageNumber) {
      this._pageNumber = pageNumber;
      this._has_pageNumber = true;
   }

   public void setPageTitleTextID(long pageTitleTextID) {
      this._pageTitleTextID = pageTitleTextID;
      this._has_pageTitleTextID = true;
   }

   public void setShortTitleTextID(long shortTitleTextID) {
      this._shortTitleTextID = shortTitleTextID;
      this._has_shortTitleTextID = true;
   }

   public static DSPageTitle unmarshal(Reader reader) throws MarshalException, ValidationException {
      // Reads a whole XML document from the reader and returns a new instance; the cast holds
      // because the class literal fixes the type built.
      return (DSPageTitle)Unmarshaller.unmarshal(DSPageTitle.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
   }
}
