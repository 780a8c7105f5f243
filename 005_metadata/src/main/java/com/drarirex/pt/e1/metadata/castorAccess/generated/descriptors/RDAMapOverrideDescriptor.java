/*
 * Describes to Castor XML how an RDAMapOverride object maps to an RDAMapOverride element, so
 * Castor can marshal and unmarshal it. The constructor registers four long attributes and one
 * required DdOverrides child element, each with an anonymous handler and a validator. Required
 * attributes keep their previous value when handed null, while the optional OverrideFlags is
 * cleared through its delete method. The DdOverrides child is placed in a different namespace from
 * the RDAMapOverride element itself. The getters at the end report the fixed class, name and
 * namespace data Castor reads.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride;

/**
 * Class RDAMapOverrideDescriptor.
 */
public class RDAMapOverrideDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Namespace of the RDAMapOverride element; the DdOverrides child uses its own namespace set in
     * the constructor.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";

    /**
     * Element name matched on input and written on output through getXMLName.
     */
    private java.lang.String _xmlName = "RDAMapOverride";

    private boolean _elementDefinition;

    /**
     * Never assigned, so no prefix is suggested and the marshaller picks one.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    /**
     * The locals are reused across blocks, so each descriptor is fully configured and added before
     * the next assignment overwrites target and handler.
     */
    public RDAMapOverrideDescriptor() {
        super();
        _elementDefinition  = true;

        // Sequence compositor; DdOverrides is the only element added to the sequence, and the
        // attributes are unaffected by order.
        this.setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl target = null;
        org.exolab.castor.mapping.FieldHandler handler	    = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        
        //-- initialize attribute descriptors


        {
            // SectionID attribute, stored as a primitive long and exchanged with Castor as a boxed
            // Long.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sectionID", "SectionID", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMapOverride target  = (RDAMapOverride) object;
                    
                    // Null while the has-flag is clear, so an unset SectionID is omitted instead
                    // of being written as 0.
                    if (!target.hasSectionID()) { return null; }
                    return (java.lang.Long) new Long(target.getSectionID());
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    // A non-Long value fails the cast and is rethrown as IllegalStateException
                    // with only the original exception's text.
                    try {
                        RDAMapOverride target  = (RDAMapOverride) object;
                        // ignore null values for non optional primitives
                        if (value == null) { return; }
                        
                        target.setSectionID( ((java.lang.Long) value).longValue());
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
            // Together with minOccurs 1 this makes SectionID mandatory; a missing value fails
            // validation.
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
                // Inclusive bounds: 0 and 4294967295 are accepted, -1 and 4294967296 are not.
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            target.setValidator(fieldValidator);
        }
        {
            // ObjectID attribute, required and range-checked the same way as SectionID.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectID", "ObjectID", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMapOverride target  = (RDAMapOverride) object;
                    
                    if (!target.hasObjectID()) { return null; }
                    return (java.lang.Long) new Long(target.getObjectID());
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMapOverride target  = (RDAMapOverride) object;
                        // ignore null values for non optional primitives
                        if (value == null) { return; }
                        
                        // A null never reaches here, because the check above returns early and
                        // leaves the prior value in place.
                        target.setObjectID( ((java.lang.Long) value).longValue());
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
            // SequenceID attribute, also required and range-checked from 0 to 4294967295.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sequenceID", "SequenceID", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMapOverride target  = (RDAMapOverride) object;
                    
                    // Returning null for an unset value lets the required check report the missing
                    // attribute.
                    if (!target.hasSequenceID()) { return null; }
                    return (java.lang.Long) new Long(target.getSequenceID());
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMapOverride target  = (RDAMapOverride) object;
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
            // OverrideFlags is the only optional attribute here: no setRequired call and no
            // minOccurs, so it may be left out.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_overrideFlags", "OverrideFlags", org.exolab.castor.xml.NodeType.Attribute);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMapOverride target  = (RDAMapOverride) object;
                    
                    if (!target.hasOverrideFlags()) { return null; }
                    return (java.lang.Long) new Long(target.getOverrideFlags());
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMapOverride target  = (RDAMapOverride) object;
                        // if null, use delete method for optional primitives
                        if (value == null) {
                            // A null clears the flags through deleteOverrideFlags, so the
                            // attribute is dropped on the next marshal instead of holding a stale
                            // value.
                            target.deleteOverrideFlags();
                            return;
                        }
                        target.setOverrideFlags( ((java.lang.Long) value).longValue());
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
            target.setMultivalued(false);
            addFieldDescriptor(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                org.exolab.castor.xml.validators.LongValidator typeValidator;
                typeValidator = new org.exolab.castor.xml.validators.LongValidator();
                fieldValidator.setValidator(typeValidator);
                // The range still applies whenever OverrideFlags is present, for example
                // 4294967296 fails validation.
                typeValidator.setMinInclusive(0);
                typeValidator.setMaxInclusive(4294967295L);
            }
            target.setValidator(fieldValidator);
        }
        {
            // Required DdOverrides child element, carried in the field _ddOverrides.
            target	= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides.class, "_ddOverrides", "DdOverrides", org.exolab.castor.xml.NodeType.Element);
            handler	= new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object)  throws java.lang.IllegalStateException {
                    RDAMapOverride target  = (RDAMapOverride) object;
                    // Object fields have no has-flag; null means the element is absent, which the
                    // required check rejects.
                    return target.getDdOverrides();
                }
    
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        RDAMapOverride target  = (RDAMapOverride) object;
                        // Passing null clears the child, as there is no separate delete method for
                        // object fields.
                        target.setDdOverrides( (com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides) value);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                
                public java.lang.Object newInstance(java.lang.Object parent) {
                    // Castor calls this while unmarshalling to create the DdOverrides it then
                    // fills.
                    return new com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides();
                }
            };
            target.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides");
            target.setHandler(handler);
            // This namespace differs from the one in _nsURI, so DdOverrides must be qualified with
            // it or it will not match.
            target.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0/erptypes");
            target.setRequired(true);
            target.setMultivalued(false);
            addFieldDescriptor(target);
            // The only sequence element, so DdOverrides is the sole child content expected.
            addSequenceElement(target);
            
            fieldValidator  = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                // minOccurs 1 makes the element mandatory, so an RDAMapOverride without
                // DdOverrides fails validation.
                fieldValidator.setMinOccurs(1);
            }
            target.setValidator(fieldValidator);
        }
    }

    /**
     * Returns null, so no access mode is specified for RDAMapOverride.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * Always null, as _identity is never assigned.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    /**
     * The class Castor creates for an RDAMapOverride element and expects when writing one.
     */
    public java.lang.Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself, so validation runs the field validators set up in the
     * constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * True, as set in the constructor, so RDAMapOverride is treated as a full element definition.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}
