/*
 * Keeps an ordered list of DSPageTitle entries and exposes it through add, indexed get and set,
 * remove, count, enumeration, iterator and array-copy accessors. The list is created empty in the
 * constructor and may hold duplicates and nulls, since add does no checks. The AsReference methods
 * hand out or replace the list itself, so later changes through either side are seen by both. The
 * array and list setters instead copy the entries into the existing list. The whole object is
 * marshalled to and from XML and validated with Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class DSPageTitles implements Serializable {
   /**
    * Starts as an empty ArrayList; only setDSPageTitleAsReference can swap it, and passing null
    * there makes later calls throw NullPointerException.
    */
   private List<DSPageTitle> _DSPageTitleList;

   public DSPageTitles() {
      this._DSPageTitleList = new ArrayList<>();
   }

   public void addDSPageTitle(DSPageTitle vDSPageTitle) throws IndexOutOfBoundsException {
      this._DSPageTitleList.add(vDSPageTitle);
   }

   public void addDSPageTitle(int index, DSPageTitle vDSPageTitle) throws IndexOutOfBoundsException {
      // ArrayList.add(index, ...) accepts 0 up to size, so an index equal to size appends; any
      // other value throws IndexOutOfBoundsException.
      this._DSPageTitleList.add(index, vDSPageTitle);
   }

   public Enumeration<? extends DSPageTitle> enumerateDSPageTitle() {
      return Collections.enumeration(this._DSPageTitleList);
   }

   public DSPageTitle getDSPageTitle(int index) throws IndexOutOfBoundsException {
      // The explicit range check gives a message naming the valid range. For example, with 3
      // entries getDSPageTitle(3) reports "not in range [0..2]", and with an empty list the range
      // reads [0..-1].
      if (index >= 0 && index < this._DSPageTitleList.size()) {
         return this._DSPageTitleList.get(index);
      } else {
         throw new IndexOutOfBoundsException("getDSPageTitle: Index value '" + index + "' not in range [0.." + (this._DSPageTitleList.size() - 1) + "]");
      }
   }

   public DSPageTitle[] getDSPageTitle() {
      // Passing a zero-length array lets toArray allocate one of exactly the list size, so the
      // caller gets a new array and can change it without touching the list.
      DSPageTitle[] array = new DSPageTitle[0];
      return this._DSPageTitleList.toArray(array);
   }

   public List<DSPageTitle> getDSPageTitleAsReference() {
      // Returns the live list, not a copy.
      return this._DSPageTitleList;
   }

   public int getDSPageTitleCount() {
      return this._DSPageTitleList.size();
   }

   public boolean isValid() {
      try {
         this.validate();
         return true;
      } catch (ValidationException e) {
         return false;
      }
   }

   public Iterator<? extends DSPageTitle> iterateDSPageTitle() {
      return this._DSPageTitleList.iterator();
   }

   public void marshal(Writer out) throws MarshalException, ValidationException {
      Marshaller.marshal(this, out);
   }

   public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
      Marshaller.marshal(this, handler);
   }

   public void removeAllDSPageTitle() {
      this._DSPageTitleList.clear();
   }

   public boolean removeDSPageTitle(DSPageTitle vDSPageTitle) {
      return this._DSPageTitleList.remove(vDSPageTitle);
   }

   public DSPageTitle removeDSPageTitleAt(int index) {
      // Unlike getDSPageTitle, this method has no range check; ArrayList.remove throws its own
      // IndexOutOfBoundsException for a bad index.
      return this._DSPageTitleList.remove(index);
   }

   public void setDSPageTitle(int index, DSPageTitle vDSPageTitle) throws IndexOutOfBoundsException {
      if (index >= 0 && index < this._DSPageTitleList.size()) {
         this._DSPageTitleList.set(index, vDSPageTitle);
      } else {
         throw new IndexOutOfBoundsException("setDSPageTitle: Index value '" + index + "' not in range [0.." + (this._DSPageTitleList.size() - 1) + "]");
      }
   }

   public void setDSPageTitle(DSPageTitle[] vDSPageTitleArray) {
      // Clearing first makes the array replace the contents instead of adding to them; a null
      // array throws NullPointerException after the list has already been cleared.
      this._DSPageTitleList.clear();

      for(int i = 0; i < vDSPageTitleArray.length; ++i) {
         this._DSPageTitleList.add(vDSPageTitleArray[i]);
      }

   }

   public void setDSPageTitle(List<DSPageTitle> vDSPageTitleList) {
      this._DSPageTitleList.clear();
      // Copies the entries, so later changes to the argument list do not affect this object,
      // though the DSPageTitle objects themselves are shared.
      this._DSPageTitleList.addAll(vDSPageTitleList);
   }

   public void setDSPageTitleAsReference(List<DSPageTitle> DSPageTitleList) {
      this._DSPageTitleList = DSPageTitleList;
   }

   public static DSPageTitles unmarshal(Reader reader) throws MarshalException, ValidationException {
      return (DSPageTitles)Unmarshaller.unmarshal(DSPageTitles.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      validator.validate(this);
   }
}
