/*
 * Tells the Castor XML framework how an FDAControlBase object maps to and from XML: eighteen
 * attributes and two child elements, each bound to getter and setter calls on the target object
 * and to a validator. The constructor builds one field descriptor per XML node in turn. Each
 * descriptor gets an anonymous handler that reads or writes the FDAControlBase property, and a
 * FieldValidator with occurrence and range rules, and is registered through the inherited
 * addFieldDescriptor. The two element descriptors are also registered as sequence members, so the
 * order in which they are added is the order the children must follow. The accessor methods at the
 * end report the XML name, namespace, Java class and validator fixed here.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBasePushButtonAutoBehaviorType;

/**
 * Class FDAControlBaseDescriptor.
 * 
 */
public class FDAControlBaseDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    /**
     * Namespace of the FDAControlBase node itself. The two child elements registered at the end of
     * the constructor override this with their own namespace.
     */
    private java.lang.String _nsURI;
    /**
     * Local name used for the FDAControlBase node when marshaling and matched when unmarshaling.
     */
    private java.lang.String _xmlName;
    /**
     * Set to false in the constructor, so isElementDefinition reports that this class is not a
     * global element or an element with an anonymous type.
     */
    private boolean _elementDefinition;
    /**
     * Nothing in this class assigns this field, so getIdentity always returns null here.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    //----------------/
    //- Constructors -/
    //----------------/

    public FDAControlBaseDescriptor() {
        super();
        // All attribute descriptors below inherit this namespace because none of them sets its
        // own; only the child elements replace it.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "FDAControlBase";
        _elementDefinition = false;
        // Makes the child elements an ordered sequence: the elements later passed to
        // addSequenceElement are expected in the order they were added.
        setCompositorAsSequence();
        // These locals, and desc and handler2 in particular, are reused for every field. Each
        // block assigns a fresh object and registers it before the next block overwrites the
        // variable, so earlier descriptors keep their own handler and validator.
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler2 = null;
        org.exolab.castor.xml.FieldValidator fieldValidator2 = null;
        // -- initialize attribute descriptors
        
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_formName", "FormName", org.exolab.castor.xml.NodeType.Attribute);
        // FormName is the only plain attribute marked immutable; the enum attribute further down
        // is the other descriptor flagged this way.
        desc.setImmutable(true);
        // Bridges the framework's untyped get/set calls to the typed FormName accessors on
        // FDAControlBase. The same anonymous-handler shape repeats for every field below.
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                // The cast sits outside any try block, so a non-FDAControlBase argument surfaces
                // as a ClassCastException from getValue. setValue, by contrast, converts that same
                // failure into an IllegalStateException.
                FDAControlBase target = (FDAControlBase) object;
                return target.getFormName();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, such as a value that is not a String, is rethrown as
                // IllegalStateException. Only ex.toString() is kept as the message, and the
                // original exception is not chained as the cause.
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    target.setFormName( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Returns null because this attribute holds a String; there is no child object for the
            // handler to construct, unlike the element handlers at the end.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // Schema type name recorded on the descriptor; the actual checks come from the
        // StringValidator attached below.
        desc.setSchemaType("string");
        desc.setHandler(handler2);
        // Required on the descriptor, and minOccurs is 1 in the validator, so a FormName left
        // unset fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _formName
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // minOccurs of 1: a node without FormName is rejected when validated.
            fieldValidator2.setMinOccurs(1);
        }
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator2.setValidator(typeValidator2);
            // With whitespace preserved, surrounding spaces count toward the length bounds, so "
            // AB " is measured as 4 characters, not 2.
            typeValidator2.setWhiteSpace("preserve");
            // Length must fall in 1..10. "ABCDEFGHIJ" (10 characters) passes, "ABCDEFGHIJK" (11)
            // fails, and the empty string fails the minimum below.
            typeValidator2.setMaxLength(10);
            typeValidator2.setMinLength(1);
        }
        desc.setValidator(fieldValidator2);
        
        // TabOrderIndex is stored in a primitive long on the target, so presence is tracked
        // separately through hasTabOrderIndex.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_tabOrderIndex", "TabOrderIndex", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // An unset primitive is reported as null instead of its default 0. This keeps
                // "absent" distinct from an explicit 0.
                if(!target.hasTabOrderIndex())
                {
                    return null;
                }
                // Boxes the primitive on each read, because the handler contract works with
                // Objects.
                return new java.lang.Long(target.getTabOrderIndex());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // A null value leaves the target untouched; unlike the optional long fields
                    // further down, there is no delete call. A previously set TabOrderIndex
                    // therefore survives a null write.
                    if (value == null) {
                        return;
                    }
                    target.setTabOrderIndex( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        // Required, and paired with minOccurs 1 below, so a missing TabOrderIndex fails validation
        // even though a null write is silently ignored.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _tabOrderIndex
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator2.setMinOccurs(1);
        }
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // The accepted range is 0 to 4294967295 (2^32 - 1) inclusive. -1 fails the minimum,
            // 4294967295 passes, and 4294967296 fails the maximum even though a Java long can hold
            // it.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // The Java type here is the enum-like FDAControlBasePushButtonAutoBehaviorType rather than
        // a primitive or String, which is why this descriptor is wired differently below.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FDAControlBasePushButtonAutoBehaviorType.class, "_pushButtonAutoBehavior", "PushButtonAutoBehavior", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // Returns whatever the target holds, including null when the value was never set;
                // no has-check exists for this object-typed field.
                return target.getPushButtonAutoBehavior();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // A value of another type fails the cast and comes out as
                    // IllegalStateException. A null value passes through and clears the field on
                    // the target.
                    target.setPushButtonAutoBehavior( (FDAControlBasePushButtonAutoBehaviorType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // Wraps handler2 so the framework talks to EnumFieldHandler, which converts between the
        // attribute text and FDAControlBasePushButtonAutoBehaviorType and delegates the typed get
        // and set to handler2.
        org.exolab.castor.xml.handlers.EnumFieldHandler enumhandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(FDAControlBasePushButtonAutoBehaviorType.class, handler2);
        desc.setImmutable(true);
        desc.setSchemaType("FDAControlBasePushButtonAutoBehaviorType");
        // The descriptor gets the wrapping enumhandler, not handler2. Installing handler2 directly
        // would hand raw attribute text to the enum cast in setValue.
        desc.setHandler(enumhandler);
        // No setRequired call here and no minOccurs below, so PushButtonAutoBehavior is optional,
        // unlike FormName, TabOrderIndex and ObjectId.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _pushButtonAutoBehavior
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        // The validator carries no type validator, so the only value check shown for this
        // attribute is the enum conversion in the handler.
        desc.setValidator(fieldValidator2);
        
        // IsValueRequired is a primitive boolean on the target, with presence tracked through
        // hasIsValueRequired and cleared through deleteIsValueRequired.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_isValueRequired", "IsValueRequired", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // Without this check an unset flag would read as false, indistinguishable from an
                // explicit false.
                if(!target.hasIsValueRequired())
                {
                    return null;
                }
                // Returns the shared Boolean constants instead of allocating a new wrapper.
                return (target.getIsValueRequired()? Boolean.TRUE : Boolean.FALSE);
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // For this optional field a null write clears the value, so hasIsValueRequired
                    // turns false and a later getValue returns null again.
                    if (value == null) {
                        target.deleteIsValueRequired();
                        return;
                    }
                    target.setIsValueRequired( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // Optional: neither setRequired nor minOccurs is set, so an absent IsValueRequired passes
        // validation.
        desc.setSchemaType("boolean");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _isValueRequired
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator2;
            // A BooleanValidator with no constraints set; it is attached only so the field has a
            // type validator of the matching kind.
            typeValidator2 = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator2.setValidator(typeValidator2);
        }
        desc.setValidator(fieldValidator2);
        
        // DBGroupID is the only short-typed attribute. Its values are boxed as java.lang.Short, so
        // the setter cast below expects Short, not Integer or Long.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_DBGroupID", "DBGroupID", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasDBGroupID())
                {
                    return null;
                }
                // Boxes to Short so the wrapper type matches the short schema type and the
                // ShortValidator.
                return new java.lang.Short(target.getDBGroupID());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // A null write removes DBGroupID from the target rather than storing 0.
                        target.deleteDBGroupID();
                        return;
                    }
                    // A value boxed as anything other than Short, for example an Integer 5, fails
                    // this cast and is reported as IllegalStateException.
                    target.setDBGroupID( ((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _DBGroupID
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.ShortValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.ShortValidator();
            fieldValidator2.setValidator(typeValidator2);
            // The bounds are exactly the full range of a Java short (-32768..32767), so every
            // value that reached the target as a short passes this check.
            typeValidator2.setMinInclusive((short) -32768);
            typeValidator2.setMaxInclusive((short) 32767);
        }
        desc.setValidator(fieldValidator2);
        
        // LeftCoordinate opens a run of optional long attributes: LeftCoordinate, TopCoordinate,
        // Width, Height, WinStyleFlag, TextId, ToolTipTextId, WindowItemId, StandardFlags,
        // ExWindowsStyleFlag and CGStyle. They share the same null-deletes handling and the same
        // 0..4294967295 range.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_leftCoordinate", "LeftCoordinate", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // An unset coordinate reads as null, so a control at x = 0 stays distinguishable
                // from one with no LeftCoordinate.
                if(!target.hasLeftCoordinate())
                {
                    return null;
                }
                return new java.lang.Long(target.getLeftCoordinate());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // A null write clears LeftCoordinate on the target, unlike the required
                        // TabOrderIndex and ObjectId, where null is ignored.
                        target.deleteLeftCoordinate();
                        return;
                    }
                    target.setLeftCoordinate( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        // Optional: no setRequired call and no minOccurs, so a control may omit LeftCoordinate.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _leftCoordinate
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Negative coordinates are rejected: -10 fails the 0 minimum even though the long
            // field could store it.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // Same pattern as LeftCoordinate, for the TopCoordinate property.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_topCoordinate", "TopCoordinate", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasTopCoordinate())
                {
                    return null;
                }
                return new java.lang.Long(target.getTopCoordinate());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // Clearing through deleteTopCoordinate keeps hasTopCoordinate consistent
                        // with a null value.
                        target.deleteTopCoordinate();
                        return;
                    }
                    target.setTopCoordinate( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _topCoordinate
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Range 0..4294967295, the same as the other long attributes; 4294967296 is rejected.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // Width follows the same optional-long pattern. Its value is stored as a long but
        // validated as an unsigned 32-bit quantity.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_width", "Width", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasWidth())
                {
                    return null;
                }
                // Wraps the stored width in a new Long on each call.
                return new java.lang.Long(target.getWidth());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // Null clears Width, so the marshaled output can drop the attribute
                        // instead of writing 0.
                        target.deleteWidth();
                        return;
                    }
                    target.setWidth( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _width
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // A width of 0 is accepted; only negative values or values above 4294967295 fail.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // Height mirrors Width: optional, a long on the target, and range-checked by a
        // LongValidator.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_height", "Height", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasHeight())
                {
                    return null;
                }
                return new java.lang.Long(target.getHeight());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // Null deletes Height through deleteHeight rather than assigning a
                        // default.
                        target.deleteHeight();
                        return;
                    }
                    target.setHeight( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _height
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Same 0..4294967295 bounds as Width; for example 4294967295 passes and 4294967296
            // fails.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // WinStyleFlag is held as a long. The validator below limits it to the unsigned 32-bit
        // range even though a long is wider.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_winStyleFlag", "WinStyleFlag", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasWinStyleFlag())
                {
                    return null;
                }
                return new java.lang.Long(target.getWinStyleFlag());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // A null value deletes WinStyleFlag, so hasWinStyleFlag turns false.
                        target.deleteWinStyleFlag();
                        return;
                    }
                    target.setWinStyleFlag( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _winStyleFlag
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Any value in 0..4294967295 passes; the validator does not look at individual bit
            // patterns.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // OverrideTextFlag is the second optional boolean and uses the same has/delete scheme as
        // IsValueRequired.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_overrideTextFlag", "OverrideTextFlag", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasOverrideTextFlag())
                {
                    return null;
                }
                // An unset flag gives null; a set flag gives one of the shared Boolean constants.
                return (target.getOverrideTextFlag()? Boolean.TRUE : Boolean.FALSE);
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // Null removes the flag from the target instead of forcing false.
                        target.deleteOverrideTextFlag();
                        return;
                    }
                    target.setOverrideTextFlag( ((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("boolean");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _overrideTextFlag
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.BooleanValidator typeValidator2;
            // An unconstrained BooleanValidator, matching the one used for IsValueRequired.
            typeValidator2 = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator2.setValidator(typeValidator2);
        }
        desc.setValidator(fieldValidator2);
        
        // TextId is an optional long identifier with the same has/delete handling as the
        // coordinate fields.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_textId", "TextId", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasTextId())
                {
                    return null;
                }
                return new java.lang.Long(target.getTextId());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // Null clears TextId on the target.
                        target.deleteTextId();
                        return;
                    }
                    target.setTextId( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _textId
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // IDs are limited to 0..4294967295, so a negative id such as -1 fails validation.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // ToolTipTextId repeats the TextId pattern for a second text reference.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_toolTipTextId", "ToolTipTextId", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasToolTipTextId())
                {
                    return null;
                }
                return new java.lang.Long(target.getToolTipTextId());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // A null write deletes ToolTipTextId rather than setting it to 0.
                        target.deleteToolTipTextId();
                        return;
                    }
                    target.setToolTipTextId( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _toolTipTextId
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Same unsigned 32-bit range as TextId.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // ObjectId is the third required attribute, after FormName and TabOrderIndex.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_objectId", "ObjectId", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // Reads as null when never set, even though the field is required; the required
                // flag is enforced by validation, not by this getter.
                if(!target.hasObjectId())
                {
                    return null;
                }
                return new java.lang.Long(target.getObjectId());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // ignore null values for non optional primitives
                    if (value == null) {
                        return;
                    }
                    target.setObjectId( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        // Required, and paired with minOccurs 1 below. A document without ObjectId fails
        // validation, even though a null write in setValue is ignored.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _objectId
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator2.setMinOccurs(1);
        }
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // ObjectId must fall in 0..4294967295; 4294967296 fails the maximum.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // WindowItemId is optional again, with null handled by deletion as in the coordinate
        // fields.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_windowItemId", "WindowItemId", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasWindowItemId())
                {
                    return null;
                }
                return new java.lang.Long(target.getWindowItemId());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // Null clears WindowItemId so its has-flag turns false.
                        target.deleteWindowItemId();
                        return;
                    }
                    target.setWindowItemId( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _windowItemId
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Same 0..4294967295 bounds as the other long attributes.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // StandardFlags is an optional long with the shared has/delete handling.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_standardFlags", "StandardFlags", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasStandardFlags())
                {
                    return null;
                }
                return new java.lang.Long(target.getStandardFlags());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // Null deletes StandardFlags instead of storing 0.
                        target.deleteStandardFlags();
                        return;
                    }
                    target.setStandardFlags( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _standardFlags
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Only the numeric range is checked; individual flag bits are not validated.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // ExWindowsStyleFlag follows the same optional-long pattern as WinStyleFlag.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_exWindowsStyleFlag", "ExWindowsStyleFlag", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasExWindowsStyleFlag())
                {
                    return null;
                }
                return new java.lang.Long(target.getExWindowsStyleFlag());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // A null write removes ExWindowsStyleFlag from the target.
                        target.deleteExWindowsStyleFlag();
                        return;
                    }
                    target.setExWindowsStyleFlag( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _exWindowsStyleFlag
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Accepts any value from 0 up to 4294967295.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // CGStyle is the last attribute. Like the others it is optional and range-checked.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_CGStyle", "CGStyle", org.exolab.castor.xml.NodeType.Attribute);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                if(!target.hasCGStyle())
                {
                    return null;
                }
                return new java.lang.Long(target.getCGStyle());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    if (value == null) {
                        // Null deletes CGStyle on the target.
                        target.deleteCGStyle();
                        return;
                    }
                    target.setCGStyle( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("long");
        desc.setHandler(handler2);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // validation code for: _CGStyle
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator2;
            typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator2.setValidator(typeValidator2);
            // Same unsigned 32-bit bounds as the preceding long attributes.
            typeValidator2.setMinInclusive(0);
            typeValidator2.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator2);
        
        // -- initialize element descriptors
        
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref.class, "_dbref", "Dbref", org.exolab.castor.xml.NodeType.Element);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                // Returns the child object held by the target, or null when none is set.
                return target.getDbref();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // A value of another class fails the cast and is reported as
                    // IllegalStateException; null clears the child.
                    target.setDbref( (com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Unlike the attribute handlers, this returns a fresh empty Dbref so there is an
                // object for the child element's contents to be read into.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref();
            }
        };
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref");
        desc.setHandler(handler2);
        // The child lives in the erptypes namespace, not in the namespace set for FDAControlBase,
        // so XML using the parent namespace for Dbref would not match this descriptor.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0/erptypes");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Added to the sequence first, so Dbref is expected before DdOverrides. Reordering the two
        // addSequenceElement calls changes the required child order.
        addSequenceElement(desc);
        
        // validation code for: _dbref
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        // An empty FieldValidator: no minimum occurrence is set here, unlike the required
        // attributes.
        desc.setValidator(fieldValidator2);
        
        // Second and last child element, handled as an object like Dbref.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides.class, "_ddOverrides", "DdOverrides", org.exolab.castor.xml.NodeType.Element);
        handler2 = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
            {
                FDAControlBase target = (FDAControlBase) object;
                return target.getDdOverrides();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FDAControlBase target = (FDAControlBase) object;
                    // Casts to DdOverrides; any other class becomes an IllegalStateException.
                    target.setDdOverrides( (com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Creates an empty DdOverrides for the element's contents to populate.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides();
            }
        };
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides");
        desc.setHandler(handler2);
        // Uses the same erptypes namespace as Dbref.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0/erptypes");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registered second, so DdOverrides must follow Dbref within the sequence.
        addSequenceElement(desc);
        
        // validation code for: _ddOverrides
        fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set for DdOverrides either.
        desc.setValidator(fieldValidator2);
        
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.FDAControlBaseDescriptor()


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
        // Returns null, so no access mode is specified for this class.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Always null here, because _identity is never assigned.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Fixed to FDAControlBase, the class whose accessors every handler above casts to.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned, so this returns null and supplies no prefix for marshaling.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the namespace set in the constructor; the child elements carry their own
        // namespace separately.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor serves as its own TypeValidator. Validation of an FDAControlBase instance
        // therefore goes through the inherited implementation and the field validators attached in
        // the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns the element name assigned in the constructor.
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // Always false for this class, as fixed in the constructor.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
