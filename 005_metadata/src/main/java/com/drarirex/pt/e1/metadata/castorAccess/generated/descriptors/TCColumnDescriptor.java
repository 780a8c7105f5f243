/*
 * Tells the Castor XML framework how a TCColumn object maps to the TCColumn element, so
 * marshalling and unmarshalling can read and write it through explicit accessors. The constructor
 * registers one field descriptor per attribute and per kind of child element. Each descriptor
 * pairs an anonymous handler, which casts the object to TCColumn and calls its getters, setters or
 * list methods, with a FieldValidator that holds the occurrence and value limits. Optional numeric
 * attributes report null when unset so they are left out of the output. The getters after the
 * constructor give Castor the fixed element name, namespace and Java class it needs to match this
 * descriptor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

/**
 * Class TCColumnDescriptor.
 * 
 */
public class TCColumnDescriptor extends XMLClassDescriptorImpl
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private java.lang.String _nsPrefix;

  /**
   * Namespace of the TCColumn element itself, returned by getNameSpaceURI; the TCProperty children
   * use the same URI, while Dbref uses a different one.
   */
  private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";

  /**
   * Local element name that Castor matches when reading and writes when marshalling.
   */
  private java.lang.String _xmlName = "TCColumn";

  /**
   * Set to true in the constructor and reported by isElementDefinition.
   */
  private boolean _elementDefinition;

  /**
   * Field _identity
   */
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;


  //----------------/
  //- Constructors -/
  //----------------/

  public TCColumnDescriptor()
  {
    super();
    _elementDefinition = true;
    // The sequence compositor means child elements registered through addSequenceElement must
    // appear in registration order, so TCProperty elements come before Dbref.
    this.setCompositorAsSequence();
    
    
    // Scratch locals shared by every block below. Each block reassigns _handler and
    // _fieldValidator before passing them on, so the assignment must stay ahead of setHandler and
    // setValidator, or a descriptor would pick up the previous block's objects.
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl            _fieldDescriptor     = null;
    org.exolab.castor.mapping.FieldHandler                       _handler             = null;
    org.exolab.castor.xml.FieldValidator                         _fieldValidator      = null;
    org.exolab.castor.xml.handlers.EnumFieldHandler              _enumFieldHandler    = null;
    //-- initialize attribute descriptors

    { //-- initialize attribute Name
       // Binds the String property to the Name attribute; the Java field name and the XML name are
       // given separately.
       org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "Name", org.exolab.castor.xml.NodeType.Attribute);
      desc.setImmutable(true);
      
        // Castor calls getValue when marshalling and setValue when unmarshalling. A non-String
        // value causes a ClassCastException, and any failure in the setter is rethrown as
        // IllegalStateException that carries only the original exception's text.
        _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
              TCColumn target = (TCColumn) object;
              return target.getName();
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCColumn target = (TCColumn) object;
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
      // Required here, with minOccurs 1 below, so a TCColumn without a Name fails validation.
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
          // Because whitespace is preserved, surrounding spaces count toward the length limits:
          // 255 letters plus one space gives 256 characters, which the maximum rejects.
          typeValidator.setWhiteSpace("preserve");
          typeValidator.setMaxLength(255);
          // A minimum of 1 rejects an empty Name attribute even when the attribute is present.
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
              TCColumn target = (TCColumn) object;
              // An unset Sequence yields null, so the attribute is omitted when marshalling;
              // because the field is required, such an object then fails validation.
              if(!target.hasSequence()) { return null;}
              return new java.lang.Integer(target.getSequence());
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCColumn target = (TCColumn) object;
                  // A null value leaves the object unchanged. Unlike DataItemLength, no delete
                  // method is called, so a Sequence that was already set survives.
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
          // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so any value that parses
          // as an int passes, and only the required check constrains this attribute.
          typeValidator.setMinInclusive(-2147483648);
          typeValidator.setMaxInclusive(2147483647);
        }
        desc.setValidator(_fieldValidator);
        //-- _sequence
    }
    { //-- initialize attribute EVDType
      
      { 
        // Enumerated attribute. The plain handler below reads and writes EVDT values, and the
        // EnumFieldHandler built from it converts between attribute text and EVDT. The descriptor
        // must therefore be given the wrapper, not the plain handler.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT.class, "_EVDType", "EVDType", org.exolab.castor.xml.NodeType.Attribute);
        
          _handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCColumn target = (TCColumn) object;
                return target.getEVDType();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCColumn target = (TCColumn) object;
                    target.setEVDType( (com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
          };
        _enumFieldHandler = 
        new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT.class, _handler);
        temp.setImmutable(true);
        _fieldDescriptor = temp;
      }
      // The schema type here is the fully qualified EVDT class name, whereas CDriverType uses only
      // the short type name.
      _fieldDescriptor.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT");
      _fieldDescriptor.setHandler( _enumFieldHandler );
      _fieldDescriptor.setMultivalued(false);
      addFieldDescriptor(_fieldDescriptor);
      
        //-- validation code for: _EVDType
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator sets no minimum occurrence and no type check, so EVDType may be absent,
        // and any value the enum handler converts is kept.
        _fieldDescriptor.setValidator(_fieldValidator);
        //-- _EVDType
    }
    { //-- initialize attribute DataItemLength
       org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_dataItemLength", "DataItemLength", org.exolab.castor.xml.NodeType.Attribute);
      
        _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
              TCColumn target = (TCColumn) object;
              // An unset length returns null, so the attribute is omitted on output.
              if(!target.hasDataItemLength()) { return null;}
              return new java.lang.Long(target.getDataItemLength());
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCColumn target = (TCColumn) object;
                  // if ( value == null ) invoke delete method, else
                  if(value == null) { target.deleteDataItemLength();return; }
                  target.setDataItemLength( ((java.lang.Long)value).longValue());
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              return null;
          }
        };
      desc.setSchemaType("long");
      desc.setHandler(_handler);
      // Without a setRequired call, DataItemLength may be absent from both the XML and the object.
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      
        //-- validation code for: _dataItemLength
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          org.exolab.castor.xml.validators.LongValidator typeValidator = 
            new org.exolab.castor.xml.validators.LongValidator();
          _fieldValidator.setValidator(typeValidator);
          // The range 0 to 4294967295 (2^32 − 1) is the unsigned 32-bit range, held in a long. For
          // example, -1 and 4294967296 fail validation, while 4294967295 passes.
          typeValidator.setMinInclusive(0);
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(_fieldValidator);
        //-- _dataItemLength
    }
    { //-- initialize attribute Offset
       org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_offset", "Offset", org.exolab.castor.xml.NodeType.Attribute);
      
        _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
              TCColumn target = (TCColumn) object;
              // Same presence rule as DataItemLength: an unset Offset gives null and no attribute.
              if(!target.hasOffset()) { return null;}
              return new java.lang.Long(target.getOffset());
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCColumn target = (TCColumn) object;
                  // if ( value == null ) invoke delete method, else
                  if(value == null) { target.deleteOffset();return; }
                  target.setOffset( ((java.lang.Long)value).longValue());
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              return null;
          }
        };
      desc.setSchemaType("long");
      desc.setHandler(_handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      
        //-- validation code for: _offset
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          org.exolab.castor.xml.validators.LongValidator typeValidator = 
            new org.exolab.castor.xml.validators.LongValidator();
          _fieldValidator.setValidator(typeValidator);
          // Same unsigned 32-bit bounds as DataItemLength.
          typeValidator.setMinInclusive(0);
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(_fieldValidator);
        //-- _offset
    }
    { //-- initialize attribute CDriverType
      
      { 
        // A second enumerated attribute, wired the same way as EVDType but with its own enum type.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType.class, "_CDriverType", "CDriverType", org.exolab.castor.xml.NodeType.Attribute);
        
          _handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TCColumn target = (TCColumn) object;
                return target.getCDriverType();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TCColumn target = (TCColumn) object;
                    target.setCDriverType( (com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
          };
        _enumFieldHandler = 
        new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType.class, _handler);
        temp.setImmutable(true);
        _fieldDescriptor = temp;
      }
      // This schema type uses the short type name, unlike EVDType's fully qualified one.
      _fieldDescriptor.setSchemaType("TCColumnCDriverTypeType");
      _fieldDescriptor.setHandler( _enumFieldHandler );
      _fieldDescriptor.setMultivalued(false);
      addFieldDescriptor(_fieldDescriptor);
      
        //-- validation code for: _CDriverType
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // As with EVDType, no occurrence or type constraint is set, so CDriverType is optional.
        _fieldDescriptor.setValidator(_fieldValidator);
        //-- _CDriverType
    }
    { //-- initialize attribute CDriverTypeSize
       org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
        new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_CDriverTypeSize", "CDriverTypeSize", org.exolab.castor.xml.NodeType.Attribute);
      
        _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
              TCColumn target = (TCColumn) object;
              // An unset size returns null, so no attribute is written.
              if(!target.hasCDriverTypeSize()) { return null;}
              return new java.lang.Long(target.getCDriverTypeSize());
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCColumn target = (TCColumn) object;
                  // if ( value == null ) invoke delete method, else
                  if(value == null) { target.deleteCDriverTypeSize();return; }
                  target.setCDriverTypeSize( ((java.lang.Long)value).longValue());
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              return null;
          }
        };
      desc.setSchemaType("long");
      desc.setHandler(_handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      
        //-- validation code for: _CDriverTypeSize
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          org.exolab.castor.xml.validators.LongValidator typeValidator = 
            new org.exolab.castor.xml.validators.LongValidator();
          _fieldValidator.setValidator(typeValidator);
          // Same unsigned 32-bit bounds as DataItemLength and Offset.
          typeValidator.setMinInclusive(0);
          typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(_fieldValidator);
        //-- _CDriverTypeSize
    }

    //-- initialize element descriptors

    { //-- _TCPropertyList
     // Child elements named TCProperty, each bound to one item of the TCColumn's property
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
            TCColumn target = (TCColumn) object;
            // Marshalling receives the whole collection and writes one TCProperty element per
            // item.
            return target.getTCProperty();
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCColumn target = (TCColumn) object;
                  // Unmarshalling calls this once per TCProperty element and appends each one, so
                  // list order follows document order.
                  target.addTCProperty( (TCProperty) value);
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          // Clears every property through removeAllTCProperty when Castor resets this field.
          public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
              try {
                  TCColumn target = (TCColumn) object;
                  target.removeAllTCProperty();
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          // Supplies a new empty TCProperty, which Castor fills from the element's content and
          // then hands to setValue.
          public java.lang.Object newInstance(java.lang.Object parent) {
              return new TCProperty();
          }
      };
      // The "list" schema type together with setMultivalued(true) makes Castor treat this field as
      // a collection of TCProperty.
      desc.setSchemaType("list");
      desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty");
      desc.setHandler(_handler);
      desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
      desc.setMultivalued(true);
      addFieldDescriptor(desc);
      
      // Registered first in the sequence, so TCProperty elements must precede Dbref.
      addSequenceElement(desc);
      
        //-- validation code for: _TCPropertyList
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets a TCColumn have no TCProperty elements at all.
        _fieldValidator.setMinOccurs(0);
        desc.setValidator(_fieldValidator);
        //-- _TCPropertyList
    }
    { //-- _dbref
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = 
         new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
          Dbref.class, 
          "_dbref", 
          "Dbref", 
          org.exolab.castor.xml.NodeType.Element);
            
      _handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
            TCColumn target = (TCColumn) object;
            return target.getDbref();
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  TCColumn target = (TCColumn) object;
                  target.setDbref( (Dbref)value);
              } catch (java.lang.Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance(java.lang.Object parent) {
              // Gives Castor an empty Dbref to populate from the child element.
              return new Dbref();
          }
      };
      desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref");
      desc.setHandler(_handler);
      // Dbref lives in a different namespace from TCColumn, so an element with the same local name
      // in the main namespace does not match this descriptor.
      desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0/erptypes");
      // Required, with minOccurs 1 below and single-valued: exactly one Dbref must follow any
      // TCProperty elements.
      desc.setRequired(true);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      
      addSequenceElement(desc);
      
        //-- validation code for: _dbref
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        _fieldValidator.setMinOccurs(1);
        desc.setValidator(_fieldValidator);
        //-- _dbref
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
    // _identity is never assigned in this class, so this returns null.
    return _identity;
  }

  /**
   * Method getJavaClass.
   * 
   * @return the Java class represented by this descriptor.
   */
  public java.lang.Class getJavaClass(
  ) {
    // Ties this descriptor to TCColumn; this is the class the descriptor's handlers cast to.
    return com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn.class;
  }

  /**
   * Method getNameSpacePrefix.
   * 
   * @return the namespace prefix to use when marshaling as XML.
   */
  public java.lang.String getNameSpacePrefix(
  ) {
    // _nsPrefix is never assigned here, so this returns null.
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
    // The descriptor itself acts as the validator for TCColumn instances, running the field
    // validators attached in the constructor.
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
