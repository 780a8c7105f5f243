/*
 * Describes to Castor XML how an RDAMap object maps to an RDAMap element in the metadata
 * namespace, so Castor can marshal and unmarshal it. The constructor builds one field descriptor
 * per attribute or child element. Each descriptor gets an anonymous handler that reads and writes
 * the RDAMap through its accessors, and a validator that checks presence and numeric range.
 * Attribute getters consult the object's has-flags to tell an unset primitive from zero, returning
 * null so the attribute is left out. Child elements are added with addSequenceElement, and that
 * order fixes the order the sequence expects them in.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap;

/**
 * Class RDAMapDescriptor.
 */
public class RDAMapDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Namespace the RDAMap element itself belongs to; each child element descriptor sets its own
     * namespace separately.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";

    /**
     * Local element name matched on input and written on output, reported by getXMLName.
     */
    private java.lang.String _xmlName = "RDAMap";

    /**
     * Set to true in the constructor and only read by isElementDefinition.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null and the choice of prefix is
     * left to the marshaller.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    /**
     * Registers six attribute descriptors and two element descriptors through the inherited add
     * methods. The locals target, handler and fieldValidator are reassigned by every block, so
     * each block must finish configuring its own descriptor before the next one starts.
     */
    public RDAMapDescriptor() {
        super();
        _elementDefinition  = true;

        // With a sequence compositor, child elements are matched in the order they are passed to
        // addSequenceElement: the RDAMapChoice content first, then RDASourceDBRef.
        this.setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl target = null;
        org.exolab.castor.mapping.FieldHandler handler	    = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        
        //-- initialize attribute descriptors


        {
            // SectionID attribute, carried in the primitive long field _sectionID and exchanged
            // with Castor as a boxed Long.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMap target  = (RDAMap) object;
                    
                    // Returning null while the has-flag is clear keeps a never-set SectionID from
                    // being written out as 0.
                    if (!target.hasSectionID()) { return null; }
                    return (java.lang.Long) new Long(target.getSectionID());
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    // Any failure, for example a ClassCastException when value is not a Long, is
                    // rethrown as IllegalStateException carrying only the original exception's
                    // text.
                    try {
                        RDAMap target  = (RDAMap) object;
                        // ignore null values for non optional primitives
                        if (value == null) { return; }
                        
                        // Unboxes the Long before storing it; a value of another type fails the
                        // cast and ends in the catch below.
                        target.setSectionID( ((java.lang.Long) value).longValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                // A primitive attribute has no child object, so there is nothing for Castor to
                // create and null is returned.
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            } ;
            target.setSchemaType("long");
            target.setHandler(handler);
            // Together with setMinOccurs(1) below, this makes SectionID mandatory, so validation
            // fails when it is absent.
            target.setRequired(true);
            target.setMultivalued(false);
            addFieldDescriptor(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                fieldValidator.setMinOccurs(1);
            }
            { //-- local scope
                org.exolab.castor.xml.validators.LongValidator typeValidator;
                typeValidator = new org.exolab.castor.xml.validators.LongValidator();
                fieldValidator.setValidator(typeValidator);
                // Bounds are inclusive: 0 and 4294967295 pass, while -1 or 4294967296 is rejected
                // when the object is validated.
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            target.setValidator(fieldValidator);
        }
        {
            // SourceSectionID is the only optional long attribute here: it has no setRequired call
            // and no minOccurs, so an RDAMap without it still validates.
            target  = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sourceSectionID", "SourceSectionID", org.exolab.castor.xml.NodeType.Attribute);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMap target  = (RDAMap) object;
                    
                    if (!target.hasSourceSectionID()) { return null; }
                    return (java.lang.Long) new Long(target.getSourceSectionID());
                }
                
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMap target  = (RDAMap) object;
                        // if null, use delete method for optional primitives
                        if (value == null) {
                            // Unlike the required attributes, a null here clears the value through
                            // deleteSourceSectionID, so a later getValue returns null and the
                            // attribute is omitted.
                            target.deleteSourceSectionID();
                            return;
                        }
                        target.setSourceSectionID( ((java.lang.Long) value).longValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                } 
            };
            target.setSchemaType("long");
            target.setHandler(handler);
            target.setMultivalued(false);
            addFieldDescriptor(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                org.exolab.castor.xml.validators.LongValidator typeValidator;
                typeValidator = new org.exolab.castor.xml.validators.LongValidator();
                fieldValidator.setValidator(typeValidator);
                // The same 0 to 4294967295 range is enforced whenever the attribute is present,
                // even though it may be left out.
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            target.setValidator(fieldValidator);
        }
        {
            // TargetObjectID follows the same required pattern as SectionID: it keeps its previous
            // value on null and needs minOccurs 1.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_targetObjectID", "TargetObjectID", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMap target  = (RDAMap) object;
                    
                    if (!target.hasTargetObjectID()) { return null; }
                    // Boxes the primitive only after the has-flag check, so an unset
                    // TargetObjectID yields null rather than 0.
                    return (java.lang.Long) new Long(target.getTargetObjectID());
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMap target  = (RDAMap) object;
                        // ignore null values for non optional primitives
                        if (value == null) { return; }
                        
                        target.setTargetObjectID( ((java.lang.Long) value).longValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            } ;
            target.setSchemaType("long");
            target.setHandler(handler);
            // Marking the attribute required is what makes its handler ignore null instead of
            // deleting the value.
            target.setRequired(true);
            target.setMultivalued(false);
            addFieldDescriptor(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                fieldValidator.setMinOccurs(1);
            }
            { //-- local scope
                org.exolab.castor.xml.validators.LongValidator typeValidator;
                typeValidator = new org.exolab.castor.xml.validators.LongValidator();
                fieldValidator.setValidator(typeValidator);
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            target.setValidator(fieldValidator);
        }
        {
            // SourceObjectID is another required long attribute, checked against the same
            // inclusive range.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sourceObjectID", "SourceObjectID", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMap target  = (RDAMap) object;
                    
                    if (!target.hasSourceObjectID()) { return null; }
                    return (java.lang.Long) new Long(target.getSourceObjectID());
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMap target  = (RDAMap) object;
                        // ignore null values for non optional primitives
                        if (value == null) { return; }
                        
                        // The Long cast is the only conversion; Castor is relied on to hand over a
                        // Long for a field declared as long.
                        target.setSourceObjectID( ((java.lang.Long) value).longValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            } ;
            target.setSchemaType("long");
            target.setHandler(handler);
            target.setRequired(true);
            target.setMultivalued(false);
            addFieldDescriptor(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                fieldValidator.setMinOccurs(1);
            }
            { //-- local scope
                org.exolab.castor.xml.validators.LongValidator typeValidator;
                typeValidator = new org.exolab.castor.xml.validators.LongValidator();
                fieldValidator.setValidator(typeValidator);
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            target.setValidator(fieldValidator);
        }
        {
            // SequenceID is the last required long attribute, configured exactly like SectionID.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sequenceID", "SequenceID", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMap target  = (RDAMap) object;
                    
                    if (!target.hasSequenceID()) { return null; }
                    // Returns null when the flag is clear, which the required check then reports
                    // as a missing attribute during validation.
                    return (java.lang.Long) new Long(target.getSequenceID());
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMap target  = (RDAMap) object;
                        // ignore null values for non optional primitives
                        if (value == null) { return; }
                        
                        target.setSequenceID( ((java.lang.Long) value).longValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            } ;
            target.setSchemaType("long");
            target.setHandler(handler);
            target.setRequired(true);
            target.setMultivalued(false);
            addFieldDescriptor(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                fieldValidator.setMinOccurs(1);
            }
            { //-- local scope
                org.exolab.castor.xml.validators.LongValidator typeValidator;
                typeValidator = new org.exolab.castor.xml.validators.LongValidator();
                fieldValidator.setValidator(typeValidator);
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            target.setValidator(fieldValidator);
        }
        {
            // Derived is an optional boolean attribute, stored in the primitive field _derived
            // alongside a has-flag.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_derived", "Derived", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMap target  = (RDAMap) object;
                    
                    if (!target.hasDerived()) { return null; }
                    // Returns the shared Boolean constants rather than a new object; null while
                    // the flag is clear, so Derived is written only once it has been assigned.
                    return target.getDerived() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMap target  = (RDAMap) object;
                        // if null, use delete method for optional primitives
                        if (value == null) {
                            // A null clears Derived, so the attribute disappears on the next
                            // marshal instead of keeping an old true or false.
                            target.deleteDerived();
                            return;
                        }
                        target.setDerived( ((java.lang.Boolean) value).booleanValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return null;
                }
            } ;
            target.setSchemaType("boolean");
            target.setHandler(handler);
            target.setMultivalued(false);
            addFieldDescriptor(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                org.exolab.castor.xml.validators.BooleanValidator typeValidator;
                // A BooleanValidator with no further settings, so only the value type is checked
                // and absence is allowed.
                typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
                fieldValidator.setValidator(typeValidator);
            }
            target.setValidator(fieldValidator);
        }
        {
            // This field is a container: with setContainer(true) and RDAMapChoiceDescriptor set
            // below, Castor matches its content through that descriptor, not through an element
            // carrying this field's own XML name.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice.class, "_RDAMapChoice", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMap target  = (RDAMap) object;
                    // Object fields have no has-flag; a null result means no choice content, which
                    // the required check below rejects during validation.
                    return target.getRDAMapChoice();
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMap target  = (RDAMap) object;
                        target.setRDAMapChoice( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice) value);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                public java.lang.Object newInstance(java.lang.Object parent) {
                    // Castor calls this during unmarshalling to create the empty RDAMapChoice that
                    // it then fills from the matched content.
                    return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice();
                }
            };
            target.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice");
            target.setHandler(handler);
            target.setContainer(true);
            // Supplies the nested descriptor; each construction of RDAMapDescriptor creates its
            // own RDAMapChoiceDescriptor instance.
            target.setClassDescriptor(new com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.RDAMapChoiceDescriptor());
            target.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            // Required with minOccurs 1, so an RDAMap with no choice content fails validation.
            target.setRequired(true);
            target.setMultivalued(false);
            addFieldDescriptor(target);
            // Added to the sequence first, so this content must appear before any RDASourceDBRef
            // element.
            addSequenceElement(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                fieldValidator.setMinOccurs(1);
            }
            target.setValidator(fieldValidator);
        }
        {
            // Optional RDASourceDBRef child element, in the same namespace as RDAMap.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASourceDBRef.class, "_RDASourceDBRef", "RDASourceDBRef", org.exolab.castor.xml.NodeType.Element);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMap target  = (RDAMap) object;
                    return target.getRDASourceDBRef();
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMap target  = (RDAMap) object;
                        // A null value simply clears the reference, because object fields have no
                        // separate delete method.
                        target.setRDASourceDBRef( (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASourceDBRef) value);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                public java.lang.Object newInstance(java.lang.Object parent) {
                    // Gives Castor a fresh RDASourceDBRef to populate when the element appears in
                    // the input.
                    return new com.drarirex.pt.e1.metadata.castorAccess.generated.RDASourceDBRef();
                }
            };
            target.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.RDASourceDBRef");
            target.setHandler(handler);
            target.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
            target.setMultivalued(false);
            addFieldDescriptor(target);
            // Second and last sequence element, so RDASourceDBRef may only follow the choice
            // content.
            addSequenceElement(target);
            
            // The validator has neither minOccurs nor a type validator, so the element may be
            // absent and no value checks apply.
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            target.setValidator(fieldValidator);
        }
    }

    /**
     * Returns null, so this descriptor specifies no access mode for RDAMap.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * Always null because _identity is never assigned, meaning Castor sees no identity field on
     * RDAMap.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    /**
     * The class Castor instantiates when unmarshalling an RDAMap element and expects when
     * marshalling one.
     */
    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap.class;
    }

    /**
     * Null, as _nsPrefix is never set.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor acts as its own TypeValidator through the XMLClassDescriptorImpl base, so
     * validating an RDAMap runs the field validators registered in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * True here, so RDAMap is treated as a complete element definition rather than a type-only
     * descriptor.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}
