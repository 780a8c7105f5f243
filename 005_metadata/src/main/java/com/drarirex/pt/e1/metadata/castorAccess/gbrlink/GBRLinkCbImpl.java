/*
 * Wraps a generated GBRLink object behind the IGBRLink interface, turning its plain strings and
 * longs into NID, UnsignedInt, EventSpecKey and ProductType values and back. An instance is either
 * built empty through the no-arg constructor, as GBRLinkBuilderCbImpl does, or read from XML text
 * by the Reader constructor. marshal writes the wrapped object back out through
 * MarshallingUtility. Every getter and setter reads or writes theGBRLink directly, so the wrapper
 * holds no other per-instance state.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrlink;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

public class GBRLinkCbImpl implements IGBRLink, IMarshaler {

  /**
   * Entry point for the generic metadata layer: createMetadataObject parses a new instance from a
   * Reader, and createMetadataBuilder gives a builder that starts from an empty object.
   */
  public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {

    public IMetaDataObject createMetadataObject(Reader reader)
        throws SerializationException {
      return new GBRLinkCbImpl(reader);
    }

    public Builder createMetadataBuilder() {
      return new GBRLinkBuilderCbImpl();
    }
  };

  private static final E1Logger sE1Logger =
      JdeLog.getE1Logger(GBRLinkCbImpl.class.getName());
  
  /**
   * Wrapped generated object that all accessors read and write; unmarshal replaces it wholesale.
   */
  private GBRLink theGBRLink;
  private static long default_ObjectID;
  private static long default_CellID;
  
  static{
      // The defaults come from a freshly constructed GBRLink, so setObjectID and setCellID can
      // tell when a caller passes the generated class's own default value.
      GBRLink blankGBR = new GBRLink();
      default_ObjectID = blankGBR.getObjectID();
      default_CellID = blankGBR.getCellID();
  }

  public GBRLinkCbImpl() {
    theGBRLink = new GBRLink();
  }

  /**
   * The wrapped object is built only by parsing the reader, since unmarshal is its sole caller
   * here, and any SerializationException from parsing propagates out of the constructor.
   */
  public GBRLinkCbImpl(final Reader reader) throws SerializationException {
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "GBRLinkCbImpl(Reader) called", null, null, null);

    unmarshal(reader);
  }

  
  public JdeSpecType getSpecType() {
    return JdeSpecType.GBRLINK;
  }

  
  /**
   * The ID is computed by TypeUtils from this whole object rather than read from a field of the
   * wrapped GBRLink.
   */
  public String getID() {
    return (TypeUtils.getObjectID(this));
  }

  
  public ProductType getProductType() {
    return ProductType.getEnumFromLabel(theGBRLink.getProductType().toString());
  }

  
  /**
   * Product type, application ID, event ID and event spec key are mandatory and reject null, while
   * the version and form or section IDs accept null and clear the stored string instead.
   */
  public void setProductType(ProductType productType) {
    if (productType != null) {
      theGBRLink.setProductType(GBRLinkProductTypeType.fromValue(productType
          .toString()));
    } else {
      throw new IllegalArgumentException("product type should not be null");
    }
  }

  
  public NID getApplicationID() {
    return NID.createNIDNoThrow(theGBRLink.getApplicationID());
  }

  
  public void setApplicationID(NID applicationID) {
    if (applicationID != null) {
      theGBRLink.setApplicationID(applicationID.toString());
    } else {
      throw new IllegalArgumentException("application ID should not be null");
    }
  }

  
  public NID getVersionID() {
    return NID.createNIDNoThrow(theGBRLink.getVersionID());
  }

  
  public void setVersionID(NID versionID) {
    if (versionID != null) {
      theGBRLink.setVersionID(versionID.toString());
    } else {
      theGBRLink.setVersionID(null);
    }
  }

  
  public NID getFormOrSectionID() {
    return NID.createNIDNoThrow(theGBRLink.getFormOrSectionID());
  }

  
  public void setFormOrSectionID(NID formOrSectionID) {
    if (formOrSectionID != null) {
      theGBRLink.setFormOrSectionID(formOrSectionID.toString());
    } else {
      theGBRLink.setFormOrSectionID(null);
    }
  }
  
  public UnsignedInt getObjectID() {
    return new UnsignedInt(theGBRLink.getObjectID());
  }

  
  /**
   * A null or default value calls deleteObjectID instead of storing it, so the field is left unset
   * in the generated object; setCellID follows the same rule with default_CellID.
   */
  public void setObjectID(UnsignedInt objectID) {
    if(objectID == null || objectID.toLong() == default_ObjectID){
        theGBRLink.deleteObjectID();
    }else{
        theGBRLink.setObjectID(objectID.toLong());
    }
  }

  
  public UnsignedInt getEventID() {
    return new UnsignedInt(theGBRLink.getEventID());
  }

  
  public void setEventID(UnsignedInt eventID) {
    if (eventID != null) {
      theGBRLink.setEventID(eventID.toLong());
    } else {
      throw new IllegalArgumentException("event ID should not be null");
    }
  }

  public UnsignedInt getCellID() {
      return new UnsignedInt(theGBRLink.getCellID());
  }
  
  public void setCellID(UnsignedInt cellID) {
      if(cellID == null || cellID.toLong() == default_CellID){
          theGBRLink.deleteCellID();
      }else{
          theGBRLink.setCellID(cellID.toLong());
      }
  }
  
  
  public EventSpecKey getEventSpecKey() {
    return new EventSpecKey(theGBRLink.getEventSpecKey());
  }

  
  public void setEventSpecKey(EventSpecKey evSpecKey) {
    if (evSpecKey != null) {
      theGBRLink.setEventSpecKey(evSpecKey.toString());
    } else {
      throw new IllegalArgumentException(
          "event specification key should not be null");
    }
  }

  public void marshal(final Writer writer) throws SerializationException {
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Entering marshal", null, null, null);

    // A marshaller is obtained for the given writer on each call, so marshal can be called
    // repeatedly with different writers.
    MarshallingUtility.marshalObject(theGBRLink, MarshallingUtility.getMarshaller(writer));

    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Existing marshal", null, null, null);
  }

  
  /**
   * Replaces theGBRLink with the parsed object; the cast relies on MarshallingUtility returning an
   * instance of the class passed in.
   */
  private void unmarshal(final Reader reader) throws SerializationException {
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Entering unmarshal", null, null, null);

    theGBRLink =
        (GBRLink) MarshallingUtility.unmarshalObject(reader, GBRLink.class);

    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Existing unmarshal", null, null, null);
  }

  @Override
  public String toString() {
      return ReflectionBasedToStringHelper.toString("IGBRLink", this);
  }
}
