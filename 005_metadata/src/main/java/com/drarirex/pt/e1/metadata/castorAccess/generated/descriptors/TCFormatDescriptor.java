/*
 * Tells Castor how a TCFormat object maps to the TCFormat element: three attributes, then three
 * kinds of child elements in a fixed order. The constructor registers each field with an anonymous
 * handler that casts to TCFormat and calls its accessors or its list add and removeAll methods,
 * together with a FieldValidator that holds occurrence and value limits. During unmarshalling,
 * multivalued children are appended one at a time. When unset, the optional numeric attribute
 * reports null so it is left out on output. The getters at the end give Castor the element name,
 * namespace and Java class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

/**
 * Class TCFormatDescriptor.
 * 
 */
public class TCFormatDescriptor extends XMLClassDescriptorImpl
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private java.lang.String _nsPrefix;

  /**
   * Namespace of TCFormat; all three kinds of child element below are declared in this same URI.
   */
  private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";

  /**
   * Local element name that Castor matches on input and writes on output.
   */
  private java.lang.String _xmlName = "TCFormat";

  private boolean _elementDefinition;

  /**
   * Field _identity
   */
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;


  //----------------/
  //- Constructors -/
  //----------------/

  public TCFormatDescriptor()
  {
    super();
    _elementDefinition = true;
    // The sequence compositor fixes the child order as registered below: TCProperty, then
    // CRE_HEADER, then RefBufferColumnDescription.
    this.setCompositorAsSequence();
    
    
    // Scratch locals reused by each block, and reassigned there before they are attached to that
    // block's descriptor.
    org.exolab.castor.mapping.FieldHandler                       _handler             = null;
    org.exolab.castor.xml.FieldValidator                         _fieldValidator      = null;
    //-- initialize attribute descriptors

    { //-- initialize attribute Name
       org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "Name", org.exolab.castor.xml.NodeType.Attribute);
      desc.setImmutable(true);
      
        // Casts to TCFormat. Any failure in setName, including a ClassCastException from a
        // non-String value, is rethrown as IllegalStateException that carries only the original
        // exception's text.
        _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
              TCFormat target = (TCFormat) object;
              return target.getName();
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCFormat target = (TCFormat) object;
                  target.setName( (java.lang.String) value);
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              return null;
          }
        };
      desc.setSchemaType("string");
      desc.setHandler(_handler);
      // Required, with minOccurs 1 below, so a TCFormat without a Name fails validation.
      desc.setRequired(true);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      
        //-- validation code for: _name
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        _fieldValidator.setMinOccurs(1);
        { //-- local scope
          org.exolab.castor.xml.validators.StringValidator typeValidator = 
            new org.exolab.castor.xml.validators.StringValidator();
          _fieldValidator.setValidator(typeValidator);
          typeValidator.setWhiteSpace("preserve");
          // With whitespace preserved, every character counts: names of 1 to 30 characters pass
          // and 31 fail, a far tighter limit than TCColumn's 255.
          typeValidator.setMaxLength(30);
          typeValidator.setMinLength(1);
        }
        desc.setValidator(_fieldValidator);
        //-- _name
    }
    { //-- initialize attribute Sequence
       org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_sequence", "Sequence", org.exolab.castor.xml.NodeType.Attribute);
      
        _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
              TCFormat target = (TCFormat) object;
              // An unset Sequence returns null and is not written; since the field is required,
              // the object then fails validation.
              if(!target.hasSequence()) { return null;}
              return new java.lang.Integer(target.getSequence());
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCFormat target = (TCFormat) object;
                  // A null value is ignored without any delete call, so an existing Sequence is
                  // kept.
                  if(value == null) { return; }
                  target.setSequence( ((java.lang.Integer)value).intValue());
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              return null;
          }
        };
      desc.setSchemaType("int");
      desc.setHandler(_handler);
      desc.setRequired(true);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      
        //-- validation code for: _sequence
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        _fieldValidator.setMinOccurs(1);
        { //-- local scope
          org.exolab.castor.xml.validators.IntValidator typeValidator = 
            new org.exolab.castor.xml.validators.IntValidator();
          _fieldValidator.setValidator(typeValidator);
          // These bounds are the full int range, so only the required check constrains Sequence.
          typeValidator.setMinInclusive(-2147483648);
          typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(_fieldValidator);
        //-- _sequence
    }
    { //-- initialize attribute RefBasedDataColumn
       org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_refBasedDataColumn", "RefBasedDataColumn", org.exolab.castor.xml.NodeType.Attribute);
      
        _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
              TCFormat target = (TCFormat) object;
              // An unset column returns null, so the attribute is left out.
              if(!target.hasRefBasedDataColumn()) { return null;}
              return new java.lang.Integer(target.getRefBasedDataColumn());
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCFormat target = (TCFormat) object;
                  // if ( value == null ) invoke delete method, else
                  if(value == null) { target.deleteRefBasedDataColumn();return; }
                  target.setRefBasedDataColumn( ((java.lang.Integer)value).intValue());
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              return null;
          }
        };
      desc.setSchemaType("int");
      desc.setHandler(_handler);
      // Not required, so RefBasedDataColumn may be missing.
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      
        //-- validation code for: _refBasedDataColumn
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          org.exolab.castor.xml.validators.IntValidator typeValidator = 
            new org.exolab.castor.xml.validators.IntValidator();
          _fieldValidator.setValidator(typeValidator);
          // The lower bound is -1, not 0: -1 passes, -2 fails, and the upper bound is
          // Integer.MAX_VALUE.
          typeValidator.setMinInclusive(-1);
          typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(_fieldValidator);
        //-- _refBasedDataColumn
    }

    //-- initialize element descriptors

    { //-- _TCPropertyList
     // Repeated TCProperty child elements, each bound to one item of the format's property
     // collection.
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
         new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
          TCProperty.class, 
          "_TCPropertyList", 
          "TCProperty", 
          org.exolab.castor.xml.NodeType.Element);
            
      _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
            TCFormat target = (TCFormat) object;
            return target.getTCProperty();
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCFormat target = (TCFormat) object;
                  // Called once per TCProperty element; appending keeps document order in the
                  // list.
                  target.addTCProperty( (TCProperty) value);
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          // Empties the list through removeAllTCProperty when Castor resets this field.
          public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
              try {
                  TCFormat target = (TCFormat) object;
                  target.removeAllTCProperty();
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          // Supplies a new empty TCProperty for Castor to fill before setValue adds it.
          public java.lang.Object newInstance(java.lang.Object parent) {
              return new TCProperty();
          }
      };
      desc.setSchemaType("list");
      desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty");
      desc.setHandler(_handler);
      desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
      desc.setMultivalued(true);
      addFieldDescriptor(desc);
      
      // First in the sequence, so TCProperty elements must precede CRE_HEADER.
      addSequenceElement(desc);
      
        //-- validation code for: _TCPropertyList
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero allows a TCFormat with no TCProperty elements.
        _fieldValidator.setMinOccurs(0);
        desc.setValidator(_fieldValidator);
        //-- _TCPropertyList
    }
    { //-- _CRE_HEADER
     // Single optional CRE_HEADER child element.
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
         new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
          CRE_HEADER.class, 
          "_CRE_HEADER", 
          "CRE_HEADER", 
          org.exolab.castor.xml.NodeType.Element);
            
      _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
            TCFormat target = (TCFormat) object;
            return target.getCRE_HEADER();
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCFormat target = (TCFormat) object;
                  target.setCRE_HEADER( (CRE_HEADER)value);
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              // Gives Castor an empty CRE_HEADER to populate from the element content.
              return new CRE_HEADER();
          }
      };
      desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER");
      desc.setHandler(_handler);
      desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
      // Not required, and the validator below sets no minimum, so CRE_HEADER may be absent; being
      // single-valued, at most one is accepted.
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      
      // Second in the sequence, between the TCProperty and RefBufferColumnDescription elements.
      addSequenceElement(desc);
      
        //-- validation code for: _CRE_HEADER
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(_fieldValidator);
        //-- _CRE_HEADER
    }
    { //-- _refBufferColumnDescriptionList
     // Repeated RefBufferColumnDescription child elements collected into one list on TCFormat.
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
         new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
          RefBufferColumnDescription.class, 
          "_refBufferColumnDescriptionList", 
          "RefBufferColumnDescription", 
          org.exolab.castor.xml.NodeType.Element);
            
      _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
            TCFormat target = (TCFormat) object;
            return target.getRefBufferColumnDescription();
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCFormat target = (TCFormat) object;
                  // Each element appends one description, so list order follows document order.
                  target.addRefBufferColumnDescription( (RefBufferColumnDescription) value);
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
              try {
                  TCFormat target = (TCFormat) object;
                  // Clears all descriptions through removeAllRefBufferColumnDescription when
                  // Castor resets this field.
                  target.removeAllRefBufferColumnDescription();
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              // Supplies a new empty RefBufferColumnDescription for Castor to fill.
              return new RefBufferColumnDescription();
          }
      };
      desc.setSchemaType("list");
      desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription");
      desc.setHandler(_handler);
      desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
      desc.setMultivalued(true);
      addFieldDescriptor(desc);
      
      // Last in the sequence, so these elements must come after CRE_HEADER.
      addSequenceElement(desc);
      
        //-- validation code for: _refBufferColumnDescriptionList
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero makes the whole list optional.
        _fieldValidator.setMinOccurs(0);
        desc.setValidator(_fieldValidator);
        //-- _refBufferColumnDescriptionList
    }
  }

  //-----------/
  //- Methods -/
  //-----------/

  /**
   * Method getAccessMode.
   * 
   * @return the access mode specified for this class.
   */
  public org.exolab.castor.mapping.AccessMode getAccessMode(
  ) {
    return null;
  }

  /**
   * Method getIdentity.
   * 
   * @return the identity field, null if this class has no identity.
   */
  public org.exolab.castor.mapping.FieldDescriptor getIdentity(
  ) {
    // _identity is never assigned here, so this returns null.
    return _identity;
  }

  /**
   * Method getJavaClass.
   * 
   * @return the Java class represented by this descriptor.
   */
  public java.lang.Class getJavaClass(
  ) {
    return com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat.class;
  }

  /**
   * Method getNameSpacePrefix.
   * 
   * @return the namespace prefix to use when marshaling as XML.
   */
  public java.lang.String getNameSpacePrefix(
  ) {
    // _nsPrefix is never assigned, so this returns null.
    return _nsPrefix;
  }

  /**
   * Method getNameSpaceURI.
   * 
   * @return the namespace URI used when marshaling and
   * unmarshaling as XML.
   */
  public java.lang.String getNameSpaceURI(
  ) {
    return _nsURI;
  }

  /**
   * Method getValidator.
   * 
   * @return a specific validator for the class described by this
   * ClassDescriptor.
   */
  public org.exolab.castor.xml.TypeValidator getValidator(
  ) {
    // The descriptor itself validates TCFormat instances through the field validators set up in
    // the constructor.
    return this;
  }

  /**
   * Method getXMLName.
   * 
   * @return the XML Name for the Class being described.
   */
  public java.lang.String getXMLName(
  ) {
    return _xmlName;
  }

  /**
   * Method isElementDefinition.
   * 
   * @return true if XML schema definition of this Class is that
   * of a global
   * element or element with anonymous type definition.
   */
  public boolean isElementDefinition(
  ) {
    return _elementDefinition;
  }
}
