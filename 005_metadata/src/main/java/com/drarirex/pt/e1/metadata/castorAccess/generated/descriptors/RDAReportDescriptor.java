/*
 * Describes to Castor how an RDAReport object maps to and from an XML element named RDAReport, so
 * the marshaller and unmarshaller can read and write it by reflection-free callbacks. The
 * constructor builds one field descriptor per attribute or child element, each paired with an
 * anonymous handler that reads or writes the matching RDAReport property and with a validator that
 * checks range, length or presence. Attributes are registered first, then the two child elements,
 * which are also added to the sequence in the order they must appear. The getters at the end
 * expose the namespace, XML name and Java class that Castor looks up when it resolves this
 * descriptor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.IntValidator;
import org.exolab.castor.xml.validators.LongValidator;
import org.exolab.castor.xml.validators.ShortValidator;
import org.exolab.castor.xml.validators.StringValidator;

/**
 * All state is set up in the constructor; the descriptor is fully populated before any caller can
 * use it, and nothing modifies it afterwards.
 */
public class RDAReportDescriptor extends XMLClassDescriptorImpl {
   /**
    * No assignment exists in this class, so getNameSpacePrefix returns null and Castor chooses any
    * prefix itself.
    */
   private String _nsPrefix;
   private String _nsURI;
   private String _xmlName;
   /**
    * Never assigned here, so getIdentity returns null and RDAReport has no identity field for
    * Castor to key on.
    */
   private XMLFieldDescriptor _identity;
   /**
    * Set to true, so the class maps to a top-level element definition rather than an anonymous
    * type.
    */
   private boolean _elementDefinition;

   /**
    * Each block below follows the same steps: create the descriptor with Java type, Java field
    * name, XML name and node kind; attach a handler; set schema type, required and multiplicity;
    * register it; then attach a validator. A validator attached after addFieldDescriptor still
    * takes effect because the same descriptor object is registered, not a copy made at that
    * moment.
    */
   public RDAReportDescriptor() {
      this._nsURI = "http://drarirex.com/e1/metadata/v1.0";
      this._xmlName = "RDAReport";
      this._elementDefinition = true;
      // A sequence compositor makes Castor expect the child elements in exactly the order they are
      // passed to addSequenceElement below.
      this.setCompositorAsSequence();
      Object unused1 = null;
      Object unused2 = null;
      Object unused3 = null;
      // Long.TYPE is the primitive long, so RDAReport holds this value in a primitive field and
      // uses a has-flag to track whether it was ever set.
      XMLFieldDescriptorImpl fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_propertyFlags", "PropertyFlags", NodeType.Attribute);
      XMLFieldHandler handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            // Returning null when the has-flag is false lets the marshaller leave the attribute
            // out instead of writing a default 0.
            return !report.hasPropertyFlags() ? null : new Long(report.getPropertyFlags());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               // A null value leaves the report untouched; unlike the optional attributes below,
               // there is no delete call, so any earlier value and its has-flag stay in place.
               if (value == null) {
                  return;
               }

               // The cast unboxes into the primitive setter; a value of another type throws
               // ClassCastException, which the catch turns into IllegalStateException carrying
               // only the original message text.
               report.setPropertyFlags((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         // Attribute values are built by Castor from the attribute text, so no new instance is
         // needed and null is returned.
         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("long");
      fieldDescriptor.setHandler(handler);
      // Required together with minOccurs 1 below makes validation fail when the attribute is
      // absent from the XML or unset on the object.
      fieldDescriptor.setRequired(true);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      FieldValidator fieldValidator = new FieldValidator();
      fieldValidator.setMinOccurs(1);
      LongValidator longValidator = new LongValidator();
      fieldValidator.setValidator(longValidator);
      longValidator.setMinInclusive(0L);
      // The range 0 to 4294967295 is 2^32 minus 1, the unsigned 32-bit range, even though the Java
      // field is a 64-bit long.
      longValidator.setMaxInclusive(4294967295L);
      fieldDescriptor.setValidator(fieldValidator);
      // Reuses the fieldDescriptor and handler variables; the previous descriptor is already
      // registered, so reassignment does not affect it.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_reportFlags", "ReportFlags", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasReportFlags() ? null : new Long(report.getReportFlags());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  return;
               }

               report.setReportFlags((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      // The schema type is integer but only an unbounded LongValidator is attached below, so any
      // value that fits in a long passes.
      fieldDescriptor.setSchemaType("integer");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setRequired(true);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      fieldValidator.setMinOccurs(1);
      fieldValidator.setValidator(new LongValidator());
      fieldDescriptor.setValidator(fieldValidator);
      // String attributes are held as object references, so the getter returns null directly when
      // unset and no has-flag is involved.
      fieldDescriptor = new XMLFieldDescriptorImpl(String.class, "_POTemplate", "POTemplate", NodeType.Attribute);
      // Immutable marks the value as replaced wholesale on set rather than updated in place.
      fieldDescriptor.setImmutable(true);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return report.getPOTemplate();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               // A null value is passed straight to the setter, clearing the property, since there
               // is no primitive to reset.
               report.setPOTemplate((String)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("string");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      StringValidator stringValidator = new StringValidator();
      fieldValidator.setValidator(stringValidator);
      // Preserve keeps the text exactly as read, so leading or trailing spaces count toward the 1
      // to 10 length limits set next.
      stringValidator.setWhiteSpace("preserve");
      stringValidator.setMaxLength(10);
      // A minimum length of 1 means an empty attribute value fails validation, although the
      // attribute itself is optional.
      stringValidator.setMinLength(1);
      fieldDescriptor.setValidator(fieldValidator);
      // Same shape and 1 to 10 length limit as POTemplate.
      fieldDescriptor = new XMLFieldDescriptorImpl(String.class, "_DSName", "DSName", NodeType.Attribute);
      fieldDescriptor.setImmutable(true);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return report.getDSName();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               report.setDSName((String)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("string");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      stringValidator = new StringValidator();
      fieldValidator.setValidator(stringValidator);
      stringValidator.setWhiteSpace("preserve");
      stringValidator.setMaxLength(10);
      stringValidator.setMinLength(1);
      fieldDescriptor.setValidator(fieldValidator);
      // Optional attribute: not marked required and no minOccurs, so it may be missing from the
      // XML.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_sourceTextID", "SourceTextID", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasSourceTextID() ? null : new Long(report.getSourceTextID());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               // Unlike the required PropertyFlags, a null here calls deleteSourceTextID, which
               // clears the has-flag so the attribute is omitted on the next marshal.
               if (value == null) {
                  report.deleteSourceTextID();
                  return;
               }

               report.setSourceTextID((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("long");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      longValidator = new LongValidator();
      fieldValidator.setValidator(longValidator);
      longValidator.setMinInclusive(0L);
      longValidator.setMaxInclusive(4294967295L);
      fieldDescriptor.setValidator(fieldValidator);
      // Same optional unsigned 32-bit pattern as SourceTextID, with delete on null.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_targetTextID", "TargetTextID", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasTargetTextID() ? null : new Long(report.getTargetTextID());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  report.deleteTargetTextID();
                  return;
               }

               report.setTargetTextID((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("long");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      longValidator = new LongValidator();
      fieldValidator.setValidator(longValidator);
      longValidator.setMinInclusive(0L);
      longValidator.setMaxInclusive(4294967295L);
      fieldDescriptor.setValidator(fieldValidator);
      // Short.TYPE is the primitive short; values are boxed as Short when read and must arrive as
      // Short when set.
      fieldDescriptor = new XMLFieldDescriptorImpl(Short.TYPE, "_sourceStyleFlags", "SourceStyleFlags", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            // Boxes into Short, matching the ShortValidator below; handing back a Long here would
            // not match the declared field type.
            return !report.hasSourceStyleFlags() ? null : new Short(report.getSourceStyleFlags());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  report.deleteSourceStyleFlags();
                  return;
               }

               report.setSourceStyleFlags((Short)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("short");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      // Bounds 0 to 255 keep the value within one unsigned byte, well inside the signed short
      // range of -32768 to 32767.
      ShortValidator shortValidator = new ShortValidator();
      fieldValidator.setValidator(shortValidator);
      shortValidator.setMinInclusive((short)0);
      shortValidator.setMaxInclusive((short)255);
      fieldDescriptor.setValidator(fieldValidator);
      // Optional long with schema type integer and an unbounded LongValidator, so negative values
      // also pass.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_limitRowsValue", "LimitRowsValue", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasLimitRowsValue() ? null : new Long(report.getLimitRowsValue());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  report.deleteLimitRowsValue();
                  return;
               }

               report.setLimitRowsValue((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("integer");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      fieldValidator.setValidator(new LongValidator());
      fieldDescriptor.setValidator(fieldValidator);
      // The primitive int field is boxed as Integer both ways.
      fieldDescriptor = new XMLFieldDescriptorImpl(int.class, "_pointSize", "PointSize", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasPointSize() ? null : new Integer(report.getPointSize());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  report.deletePointSize();
                  return;
               }

               // The value must be an Integer; a Long here would throw ClassCastException and
               // surface as IllegalStateException.
               report.setPointSize((Integer)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("int");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      IntValidator intValidator = new IntValidator();
      fieldValidator.setValidator(intValidator);
      intValidator.setMinInclusive(0);
      // Bounds 0 to 65535 are the unsigned 16-bit range.
      intValidator.setMaxInclusive(65535);
      fieldDescriptor.setValidator(fieldValidator);
      // Optional unsigned 32-bit attribute with delete on null, same pattern as SourceTextID.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_RGBColorRef", "RGBColorRef", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasRGBColorRef() ? null : new Long(report.getRGBColorRef());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  report.deleteRGBColorRef();
                  return;
               }

               report.setRGBColorRef((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("long");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      longValidator = new LongValidator();
      fieldValidator.setValidator(longValidator);
      longValidator.setMinInclusive(0L);
      longValidator.setMaxInclusive(4294967295L);
      fieldDescriptor.setValidator(fieldValidator);
      // Optional with an unbounded LongValidator, same as LimitRowsValue.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_scaleFactor", "ScaleFactor", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasScaleFactor() ? null : new Long(report.getScaleFactor());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  report.deleteScaleFactor();
                  return;
               }

               report.setScaleFactor((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("integer");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      fieldValidator.setValidator(new LongValidator());
      fieldDescriptor.setValidator(fieldValidator);
      // Required like PropertyFlags: a null value is ignored rather than deleted, and minOccurs 1
      // enforces presence.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_nextTextID", "NextTextID", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasNextTextID() ? null : new Long(report.getNextTextID());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  return;
               }

               report.setNextTextID((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("long");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setRequired(true);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      fieldValidator.setMinOccurs(1);
      longValidator = new LongValidator();
      fieldValidator.setValidator(longValidator);
      longValidator.setMinInclusive(0L);
      longValidator.setMaxInclusive(4294967295L);
      fieldDescriptor.setValidator(fieldValidator);
      // Optional, unbounded long; delete on null clears it so it is left out when marshalled.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_subSysWaitTime", "SubSysWaitTime", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasSubSysWaitTime() ? null : new Long(report.getSubSysWaitTime());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  report.deleteSubSysWaitTime();
                  return;
               }

               report.setSubSysWaitTime((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("integer");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      fieldValidator.setValidator(new LongValidator());
      fieldDescriptor.setValidator(fieldValidator);
      // Optional unsigned 32-bit attribute, same pattern as TargetTextID.
      fieldDescriptor = new XMLFieldDescriptorImpl(Long.TYPE, "_coverPageFlags", "CoverPageFlags", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return !report.hasCoverPageFlags() ? null : new Long(report.getCoverPageFlags());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               if (value == null) {
                  report.deleteCoverPageFlags();
                  return;
               }

               report.setCoverPageFlags((Long)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("long");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      longValidator = new LongValidator();
      fieldValidator.setValidator(longValidator);
      longValidator.setMinInclusive(0L);
      longValidator.setMaxInclusive(4294967295L);
      fieldDescriptor.setValidator(fieldValidator);
      // String attribute like POTemplate, but with a longer maximum of 30 characters.
      fieldDescriptor = new XMLFieldDescriptorImpl(String.class, "_paperType", "PaperType", NodeType.Attribute);
      fieldDescriptor.setImmutable(true);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return report.getPaperType();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               report.setPaperType((String)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      fieldDescriptor.setSchemaType("string");
      fieldDescriptor.setHandler(handler);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      fieldValidator = new FieldValidator();
      stringValidator = new StringValidator();
      fieldValidator.setValidator(stringValidator);
      stringValidator.setWhiteSpace("preserve");
      stringValidator.setMaxLength(30);
      stringValidator.setMinLength(1);
      fieldDescriptor.setValidator(fieldValidator);
      // First child element rather than an attribute; its content is mapped by RDAPrintInfo's own
      // descriptor.
      fieldDescriptor = new XMLFieldDescriptorImpl(RDAPrintInfo.class, "_RDAPrintInfo", "RDAPrintInfo", NodeType.Element);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return report.getRDAPrintInfo();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               report.setRDAPrintInfo((RDAPrintInfo)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         // Unlike the attribute handlers, this returns a fresh object so the unmarshaller has an
         // RDAPrintInfo to fill from the nested XML before setValue attaches it.
         public Object newInstance(Object parent) {
            return new RDAPrintInfo();
         }
      };
      // For element fields the schema type carries the fully qualified Java class name of the
      // child type.
      fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo");
      fieldDescriptor.setHandler(handler);
      // The child element uses the same namespace as the RDAReport element itself.
      fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
      fieldDescriptor.setRequired(true);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      // Registered in the sequence first, so RDAPrintInfo must precede JdeLogFont inside
      // RDAReport.
      this.addSequenceElement(fieldDescriptor);
      fieldValidator = new FieldValidator();
      fieldValidator.setMinOccurs(1);
      fieldDescriptor.setValidator(fieldValidator);
      // Second and last child element; also required, with minOccurs 1.
      fieldDescriptor = new XMLFieldDescriptorImpl(JdeLogFont.class, "_jdeLogFont", "JdeLogFont", NodeType.Element);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            RDAReport report = (RDAReport)object;
            return report.getJdeLogFont();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               RDAReport report = (RDAReport)object;
               report.setJdeLogFont((JdeLogFont)value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // Provides an empty JdeLogFont for the unmarshaller to populate.
            return new JdeLogFont();
         }
      };
      fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont");
      fieldDescriptor.setHandler(handler);
      // This element lives in the erptypes namespace, not the report's namespace, so XML that puts
      // JdeLogFont in the report's namespace will not match this descriptor.
      fieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0/erptypes");
      fieldDescriptor.setRequired(true);
      fieldDescriptor.setMultivalued(false);
      this.addFieldDescriptor(fieldDescriptor);
      // Added after RDAPrintInfo, fixing it as the second element of the sequence.
      this.addSequenceElement(fieldDescriptor);
      fieldValidator = new FieldValidator();
      fieldValidator.setMinOccurs(1);
      fieldDescriptor.setValidator(fieldValidator);
   }

   /**
    * Returning null leaves the access mode unspecified for Castor.
    */
   public AccessMode getAccessMode() {
      return null;
   }

   public FieldDescriptor getIdentity() {
      return this._identity;
   }

   /**
    * Castor uses this to pair the descriptor with RDAReport when it creates or inspects instances.
    */
   public Class getJavaClass() {
      return RDAReport.class;
   }

   public String getNameSpacePrefix() {
      return this._nsPrefix;
   }

   /**
    * Returns the namespace set in the constructor, which the root element must carry to be
    * matched.
    */
   public String getNameSpaceURI() {
      return this._nsURI;
   }

   /**
    * The descriptor acts as its own validator, checking each registered field through the
    * FieldValidators attached in the constructor.
    */
   public TypeValidator getValidator() {
      return this;
   }

   /**
    * Returns RDAReport, the element name Castor writes and expects for this class.
    */
   public String getXMLName() {
      return this._xmlName;
   }

   public boolean isElementDefinition() {
      return this._elementDefinition;
   }
}
