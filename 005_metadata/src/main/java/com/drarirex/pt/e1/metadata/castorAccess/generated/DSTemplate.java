/*
 * Holds the header data of a template: several name strings, an owner and system code, a template
 * type, two optional long counters, and three nested parts for details, comments and page titles.
 * Strings and nested objects count as absent when null. The two longs each use a has flag that the
 * setter raises and the delete method lowers. Getters return the stored reference, so a
 * DSPageTitles or DSComments changed after getDSPageTitles or getDSComments is changed inside this
 * template too. Marshal, unmarshal and validate hand the object to Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateTemplateTypeType;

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

public class DSTemplate implements Serializable {
   private String _dsTemplateName;
   /**
    * Null until setTemplateType runs; unlike DSOBJVariable's data type, no default is applied.
    */
   private DSTemplateTemplateTypeType _templateType;
   private String _shortTemplateName;
   private String _fullTemplateName;
   private String _owner;
   private String _systemCode;
   private long _nextItemID;
   /**
    * Needed because a long cannot be null; with the flag false, getNextItemID returns 0 or the
    * last value set before deleteNextItemID.
    */
   private boolean _has_nextItemID;
   private long _lengthInVersData;
   private boolean _has_lengthInVersData;
   private DSTemplateDetails _DSTemplateDetails;
   private DSComments _DSComments;
   /**
    * These three nested parts stay null until set, because the constructor creates none of them,
    * so callers must check getDSPageTitles and the like for null before use.
    */
   private DSPageTitles _DSPageTitles;

   public DSTemplate() {
   }

   public void deleteLengthInVersData() {
      this._has_lengthInVersData = false;
   }

   public void deleteNextItemID() {
      this._has_nextItemID = false;
   }

   public DSComments getDSComments() {
      return this._DSComments;
   }

   public DSPageTitles getDSPageTitles() {
      return this._DSPageTitles;
   }

   public DSTemplateDetails getDSTemplateDetails() {
      return this._DSTemplateDetails;
   }

   public String getDsTemplateName() {
      return this._dsTemplateName;
   }

   public String getFullTemplateName() {
      return this._fullTemplateName;
   }

   public long getLengthInVersData() {
      return this._lengthInVersData;
   }

   public long getNextItemID() {
      return this._nextItemID;
   }

   public String getOwner() {
      return this._owner;
   }

   public String getShortTemplateName() {
      return this._shortTemplateName;
   }

   public String getSystemCode() {
      return this._systemCode;
   }

   public DSTemplateTemplateTypeType getTemplateType() {
      return this._templateType;
   }

   public boolean hasLengthInVersData() {
      return this._has_lengthInVersData;
   }

   public boolean hasNextItemID() {
      return this._has_nextItemID;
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

   public void setDSComments(DSComments DSComments) {
      this._DSComments = DSComments;
   }

   public void setDSPageTitles(DSPageTitles DSPageTitles) {
      // Stores the reference without copying; passing null removes the page titles part.
      this._DSPageTitles = DSPageTitles;
   }

   public void setDSTemplateDetails(DSTemplateDetails DSTemplateDetails) {
      this._DSTemplateDetails = DSTemplateDetails;
   }

   public void setDsTemplateName(String dsTemplateName) {
      this._dsTemplateName = dsTemplateName;
   }

   public void setFullTemplateName(String fullTemplateName) {
      this._fullTemplateName = fullTemplateName;
   }

   public void setLengthInVersData(long lengthInVersData) {
      this._lengthInVersData = lengthInVersData;
      // For example, setLengthInVersData(0) leaves getLengthInVersData at 0 but makes
      // hasLengthInVersData true, which keeps an explicit zero distinct from no value.
      this._has_lengthInVersData = true;
   }

   public void setNextItemID(long nextItemID) {
      this._nextItemID = nextItemID;
      this._has_nextItemID = true;
   }

   public void setOwner(String owner) {
      this._owner = owner;
   }

   public void setShortTemplateName(String shortTemplateName) {
      this._shortTemplateName = shortTemplateName;
   }

   public void setSystemCode(String systemCode) {
      this._systemCode = systemCode;
   }

   public void setTemplateType(DSTemplateTemplateTypeType templateType) {
      this._templateType = templateType;
   }

   public static DSTemplate unmarshal(Reader reader) throws MarshalException, ValidationException {
      // Parses the XML from the reader into a new DSTemplate; malformed input surfaces as
      // MarshalException.
      return (DSTemplate)Unmarshaller.unmarshal(DSTemplate.class, reader);
   }

   public void validate() throws ValidationException {
      Validator validator = new Validator();
      // A new Validator is built on each call, so no validation state carries over between calls.
      validator.validate(this);
   }
}
