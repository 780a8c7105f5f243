/*
 * Builds the Castor XML mapping for RDASection: the constructor registers one field descriptor for
 * each XML attribute and one for the single JdeLogFont child element. Each descriptor pairs a
 * handler, which reads and writes the matching RDASection property, with a validator that holds
 * occurrence and range rules. Castor's marshaller and unmarshaller then reach the element name,
 * namespace and field list through the getters at the end. The constructor reuses a few temporary
 * variables for every field, so each block must finish configuring its descriptor before the next
 * block reassigns them.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class RDASectionDescriptor.
 */
@SuppressWarnings("all")
public class RDASectionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	/** Field _elementDefinition. */
	private boolean _elementDefinition;

	/** Field _nsPrefix. */
	private java.lang.String _nsPrefix;

	/** Field _nsURI. */
	private java.lang.String _nsURI;

	/** Field _xmlName. */
	private java.lang.String _xmlName;

	/** Field _identity. */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public RDASectionDescriptor() {
		// The superclass constructor runs first and sets up the field storage that every later
		// addFieldDescriptor call fills.
		super();
		// Class-level namespace returned by getNameSpaceURI. Attribute descriptors below set no
		// namespace of their own, while the JdeLogFont element sets a different one explicitly.
		_nsURI = "http://drarirex.com/e1/metadata/v1.0";
		_xmlName = "RDASection";
		// Reported through isElementDefinition; it marks RDASection as described by an element
		// definition rather than only by a named type.
		_elementDefinition = true;
		// These three temporaries are overwritten once per field. Because addFieldDescriptor keeps
		// a reference to the same object, calls made on temp_desc after it is added, such as
		// setValidator, still change the registered descriptor.
		XMLFieldDescriptorImpl temp_desc = null;
		org.exolab.castor.mapping.FieldHandler temp_handler = null;
		org.exolab.castor.xml.FieldValidator temp_fieldValidator = null;
		//-- set compositor as sequence
		setCompositorAsSequence();

		// -- _sectionID
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_sectionID",
				"SectionID", org.exolab.castor.xml.NodeType.Attribute);
		// Handlers for primitive attributes use RDASection's has-method to tell "never set" apart
		// from a real value such as 0, which a bare long cannot express.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				// Returning null when SectionID was never set tells the marshaller there is no
				// value to write for this attribute.
				if (!target.hasSectionID()) {
					return null;
				}
				// The primitive is boxed because the handler contract works with Object; the
				// unmarshaller passes the value back as a java.lang.Long, which setValue unboxes.
				return new java.lang.Long(target.getSectionID());
			}

			// Called by the unmarshaller with the converted attribute value; the target is always
			// an RDASection because this descriptor is bound to that class by getJavaClass.
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// required field: a null value is ignored
					if (value == null) {
						return;
					}
					// A value of any type other than Long makes this cast throw
					// ClassCastException, which the catch below turns into an
					// IllegalStateException.
					target.setSectionID(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					// The new exception carries only the original exception's toString text, not
					// the original object as its cause, so callers see just the message.
					throw new IllegalStateException(ex.toString());
				}
			}

			// Returns null, so this handler creates no object for the field; only the JdeLogFont
			// handler at the end returns a new instance.
			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		// Schema type used by Castor for this attribute; it matches the long Java type given to
		// the descriptor above.
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		// Required is set both here and through setMinOccurs(1) in the validator block below, so a
		// document without SectionID fails validation.
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		// Registers the descriptor with the superclass; the validator is attached afterwards,
		// which still works because the same object is referenced.
		addFieldDescriptor(temp_desc);

		// -- validation code for: _sectionID
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			// At least one occurrence: an RDASection lacking this attribute is rejected when
			// validated.
			temp_fieldValidator.setMinOccurs(1);
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			// Bounds are inclusive, so 0 and 4294967295 pass while -1 and 4294967296 fail. The
			// upper bound exceeds Integer.MAX_VALUE (2147483647), which is why the field is held
			// in a long.
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		// Until this call the descriptor has no validator; every field block ends the same way
		// before temp_desc is reassigned.
		temp_desc.setValidator(temp_fieldValidator);
		// -- _viewName
		temp_desc = new XMLFieldDescriptorImpl(java.lang.String.class,
				"_viewName", "ViewName", org.exolab.castor.xml.NodeType.Attribute);
		// Marked immutable, as String values are replaced whole rather than changed in place; the
		// same flag is set on the enumerated fields below.
		temp_desc.setImmutable(true);
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				// Object-typed fields need no has-method: a null return from getViewName is the
				// absent case.
				return target.getViewName();
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// Unlike the primitive handlers there is no null check here, so a null value
					// is passed straight to setViewName.
					target.setViewName((java.lang.String) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		// XML schema string type; length and whitespace rules come from the validator below.
		temp_desc.setSchemaType("string");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _viewName
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			// No setMinOccurs here, so ViewName may be left out; when present it must satisfy the
			// length rules.
			org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
			temp_fieldValidator.setValidator(typeValidator);
			// With whitespace preserved, spaces count toward the length: " AB" has length 3.
			typeValidator.setWhiteSpace("preserve");
			// Length must be from 1 to 10 characters: "ABCDEFGHIJ" passes, the 11-character
			// "ABCDEFGHIJK" fails, and the empty string fails the minimum.
			typeValidator.setMaxLength(10);
			typeValidator.setMinLength(1);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _propertyFlags
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_propertyFlags",
				"PropertyFlags", org.exolab.castor.xml.NodeType.Attribute);
		// PropertyFlags is optional, so its setValue differs from the required fields' handlers in
		// how it treats null.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasPropertyFlags()) {
					return null;
				}
				return new java.lang.Long(target.getPropertyFlags());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Required fields return on null without touching the target; optional
						// ones such as this call their delete method instead, so null has its own
						// effect here.
						target.deletePropertyFlags();
						return;
					}
					target.setPropertyFlags(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		// Same schema type and 0 to 4294967295 range as SectionID, but with no minOccurs, so the
		// attribute may be omitted.
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _propertyFlags
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			// Inclusive bounds: 0 passes and 4294967295 passes, while -1 fails.
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _tabularPropertyFlags
		temp_desc = new XMLFieldDescriptorImpl(long.class,
				"_tabularPropertyFlags", "TabularPropertyFlags",
				org.exolab.castor.xml.NodeType.Attribute);
		// TabularPropertyFlags follows the same optional-long pattern as PropertyFlags: has-check
		// on read, delete on a null write.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasTabularPropertyFlags()) {
					return null;
				}
				return new java.lang.Long(target.getTabularPropertyFlags());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null clears the field through deleteTabularPropertyFlags rather than
						// being ignored.
						target.deleteTabularPropertyFlags();
						return;
					}
					target.setTabularPropertyFlags(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		// Schema type long with the same 0 to 4294967295 inclusive range below, and no occurrence
		// rule.
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _tabularPropertyFlags
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _sectionType
		temp_desc = new XMLFieldDescriptorImpl(
				RDASectionSectionTypeType.class, "_sectionType", "SectionType",
				org.exolab.castor.xml.NodeType.Attribute);
		// Kept in a named local, not temp_handler, because it is wrapped in an EnumFieldHandler
		// below; RevSign and PrintZeroRows later reuse this same variable.
		org.exolab.castor.xml.XMLFieldHandler handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				// Returns the RDASectionSectionTypeType object itself; the enclosing
				// EnumFieldHandler deals with its text form.
				return target.getSectionType();
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// No null check, so a null value reaches setSectionType unchanged.
					target.setSectionType((RDASectionSectionTypeType) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		});
		// Enumerated values are treated as immutable, like the String field above.
		temp_desc.setImmutable(true);
		temp_desc.setSchemaType("RDASectionSectionTypeType");
		// The descriptor's handler is the EnumFieldHandler. It converts between attribute text and
		// RDASectionSectionTypeType and delegates the actual get and set on RDASection to the
		// inner handler.
		temp_desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(
				RDASectionSectionTypeType.class, handler));
		// SectionType is required, reinforced by setMinOccurs(1) below.
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _sectionType
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			// Only an occurrence rule is attached; no type validator is set for this enumerated
			// field.
			temp_fieldValidator.setMinOccurs(1);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _styleFlags
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_styleFlags",
				"StyleFlags", org.exolab.castor.xml.NodeType.Attribute);
		// StyleFlags is an optional long attribute, handled with the has and delete pair like
		// PropertyFlags.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasStyleFlags()) {
					return null;
				}
				return new java.lang.Long(target.getStyleFlags());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null removes the value through deleteStyleFlags.
						target.deleteStyleFlags();
						return;
					}
					target.setStyleFlags(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		// Schema type here is integer, not long as most other long-valued fields in this
		// descriptor use.
		temp_desc.setSchemaType("integer");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _styleFlags
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			// No min or max is set on this LongValidator, unlike the other long fields, so this
			// code imposes no range on StyleFlags.
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _leftCoordinate
		temp_desc = new XMLFieldDescriptorImpl(int.class, "_leftCoordinate",
				"LeftCoordinate", org.exolab.castor.xml.NodeType.Attribute);
		// LeftCoordinate is a required int attribute, so its handler boxes to Integer rather than
		// Long.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasLeftCoordinate()) {
					return null;
				}
				// Boxed as Integer; setValue expects the same type back, and a Long would fail its
				// cast.
				return new java.lang.Integer(target.getLeftCoordinate());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// required field: a null value is ignored
					if (value == null) {
						// As a required field, a null value leaves the current coordinate
						// unchanged.
						return;
					}
					// Unboxes the Integer into the int setter.
					target.setLeftCoordinate(((java.lang.Integer) value).intValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("int");
		temp_desc.setHandler(temp_handler);
		// Required on the descriptor and again by setMinOccurs(1) in the validator.
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _leftCoordinate
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			temp_fieldValidator.setMinOccurs(1);
			org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
			temp_fieldValidator.setValidator(typeValidator);
			// Inclusive range 0 to 65535: 65535 passes, while 65536 and -1 fail.
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(65535);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _topCoordinate
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_topCoordinate",
				"TopCoordinate", org.exolab.castor.xml.NodeType.Attribute);
		// TopCoordinate is typed long, unlike LeftCoordinate, and so takes the wider 0 to
		// 4294967295 range below.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasTopCoordinate()) {
					return null;
				}
				return new java.lang.Long(target.getTopCoordinate());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// required field: a null value is ignored
					if (value == null) {
						// Required field: a null value is skipped and the target keeps its current
						// value.
						return;
					}
					target.setTopCoordinate(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		// Required, and the validator below also demands one occurrence.
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _topCoordinate
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			temp_fieldValidator.setMinOccurs(1);
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			// Bounds are inclusive: 4294967295 passes, 4294967296 fails.
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _width
		temp_desc = new XMLFieldDescriptorImpl(int.class, "_width", "Width",
				org.exolab.castor.xml.NodeType.Attribute);
		// Width is a required int with the same 0 to 65535 range as LeftCoordinate.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasWidth()) {
					return null;
				}
				return new java.lang.Integer(target.getWidth());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// required field: a null value is ignored
					if (value == null) {
						return;
					}
					// The incoming value must be an Integer; the cast is checked inside the try so
					// a mismatch surfaces as IllegalStateException.
					target.setWidth(((java.lang.Integer) value).intValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("int");
		temp_desc.setHandler(temp_handler);
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _width
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			temp_fieldValidator.setMinOccurs(1);
			org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			// Range check example: a width of 800 passes, 70000 fails.
			typeValidator.setMaxInclusive(65535);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _height
		temp_desc = new XMLFieldDescriptorImpl(int.class, "_height", "Height",
				org.exolab.castor.xml.NodeType.Attribute);
		// Height follows the Width pattern exactly: required int, boxed as Integer, range 0 to
		// 65535.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasHeight()) {
					return null;
				}
				return new java.lang.Integer(target.getHeight());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// required field: a null value is ignored
					if (value == null) {
						return;
					}
					target.setHeight(((java.lang.Integer) value).intValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("int");
		temp_desc.setHandler(temp_handler);
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _height
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			temp_fieldValidator.setMinOccurs(1);
			org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			// Inclusive upper bound: 65535 is accepted.
			typeValidator.setMaxInclusive(65535);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _textID
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_textID",
				"TextID", org.exolab.castor.xml.NodeType.Attribute);
		// TextID is a required long with the 0 to 4294967295 range; null writes are ignored.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasTextID()) {
					return null;
				}
				return new java.lang.Long(target.getTextID());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// required field: a null value is ignored
					if (value == null) {
						return;
					}
					target.setTextID(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		// Required on the descriptor plus minOccurs 1 below.
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _textID
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			temp_fieldValidator.setMinOccurs(1);
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _objectID
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_objectID",
				"ObjectID", org.exolab.castor.xml.NodeType.Attribute);
		// ObjectID is another required long attribute with the same handling as TextID.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasObjectID()) {
					return null;
				}
				return new java.lang.Long(target.getObjectID());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// required field: a null value is ignored
					if (value == null) {
						return;
					}
					// Unboxes the Long into setObjectID; any other value type raises
					// ClassCastException, which is rethrown.
					target.setObjectID(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _objectID
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			temp_fieldValidator.setMinOccurs(1);
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			// Inclusive upper bound 4294967295, the same as for the other ID-style long fields.
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _nextObjectID
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_nextObjectID",
				"NextObjectID", org.exolab.castor.xml.NodeType.Attribute);
		// NextObjectID is optional, so the handler uses deleteNextObjectID for null instead of
		// ignoring it.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasNextObjectID()) {
					return null;
				}
				return new java.lang.Long(target.getNextObjectID());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null clears the value rather than leaving the earlier one in place.
						target.deleteNextObjectID();
						return;
					}
					target.setNextObjectID(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		// No setRequired call, so the descriptor keeps its default and the attribute may be
		// absent.
		addFieldDescriptor(temp_desc);

		// -- validation code for: _nextObjectID
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _pointSize
		temp_desc = new XMLFieldDescriptorImpl(int.class, "_pointSize",
				"PointSize", org.exolab.castor.xml.NodeType.Attribute);
		// PointSize is an optional int: boxed as Integer on read, cleared through deletePointSize
		// on a null write.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasPointSize()) {
					return null;
				}
				return new java.lang.Integer(target.getPointSize());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null goes to the delete method, as for every optional primitive field in
						// this descriptor.
						target.deletePointSize();
						return;
					}
					target.setPointSize(((java.lang.Integer) value).intValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("int");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _pointSize
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			// Inclusive range 0 to 65535; a point size of 12 passes, 70000 fails.
			typeValidator.setMaxInclusive(65535);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _RGBColorRef
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_RGBColorRef",
				"RGBColorRef", org.exolab.castor.xml.NodeType.Attribute);
		// RGBColorRef is an optional long with the 0 to 4294967295 range.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasRGBColorRef()) {
					return null;
				}
				return new java.lang.Long(target.getRGBColorRef());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// A null value clears the color reference through deleteRGBColorRef.
						target.deleteRGBColorRef();
						return;
					}
					target.setRGBColorRef(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _RGBColorRef
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _scaleFactor
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_scaleFactor",
				"ScaleFactor", org.exolab.castor.xml.NodeType.Attribute);
		// ScaleFactor is an optional long with schema type integer, like StyleFlags.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasScaleFactor()) {
					return null;
				}
				return new java.lang.Long(target.getScaleFactor());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null is routed to deleteScaleFactor.
						target.deleteScaleFactor();
						return;
					}
					target.setScaleFactor(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("integer");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _scaleFactor
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			// As with StyleFlags, no bounds are set, so this code places no range on ScaleFactor.
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _parentSectionID
		temp_desc = new XMLFieldDescriptorImpl(long.class,
				"_parentSectionID", "ParentSectionID", org.exolab.castor.xml.NodeType.Attribute);
		// ParentSectionID is an optional long; it uses the same range as SectionID below.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasParentSectionID()) {
					return null;
				}
				return new java.lang.Long(target.getParentSectionID());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null clears the parent reference through deleteParentSectionID.
						target.deleteParentSectionID();
						return;
					}
					target.setParentSectionID(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _parentSectionID
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			// Inclusive bounds match SectionID's: 0 to 4294967295.
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _triggerSectionID
		temp_desc = new XMLFieldDescriptorImpl(long.class,
				"_triggerSectionID", "TriggerSectionID", org.exolab.castor.xml.NodeType.Attribute);
		// TriggerSectionID follows the ParentSectionID pattern: optional long, delete on null, 0
		// to 4294967295.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasTriggerSectionID()) {
					return null;
				}
				return new java.lang.Long(target.getTriggerSectionID());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null routes to the delete method rather than being ignored.
						target.deleteTriggerSectionID();
						return;
					}
					target.setTriggerSectionID(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _triggerSectionID
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _triggerObjectID
		temp_desc = new XMLFieldDescriptorImpl(long.class,
				"_triggerObjectID", "TriggerObjectID", org.exolab.castor.xml.NodeType.Attribute);
		// TriggerObjectID is an optional long with the same handling as TriggerSectionID.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasTriggerObjectID()) {
					return null;
				}
				return new java.lang.Long(target.getTriggerObjectID());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null clears the value through deleteTriggerObjectID.
						target.deleteTriggerObjectID();
						return;
					}
					target.setTriggerObjectID(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _triggerObjectID
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _maxColumnHeaderLines
		temp_desc = new XMLFieldDescriptorImpl(short.class,
				"_maxColumnHeaderLines", "MaxColumnHeaderLines",
				org.exolab.castor.xml.NodeType.Attribute);
		// MaxColumnHeaderLines is the first short-typed field: it boxes to java.lang.Short and
		// expects Short back in setValue.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasMaxColumnHeaderLines()) {
					return null;
				}
				// Boxed as Short; an Integer passed to setValue would fail the Short cast and
				// become an IllegalStateException.
				return new java.lang.Short(target.getMaxColumnHeaderLines());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null clears the value through deleteMaxColumnHeaderLines.
						target.deleteMaxColumnHeaderLines();
						return;
					}
					target.setMaxColumnHeaderLines(((java.lang.Short) value).shortValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		// Schema type short, matching the short Java type given to the descriptor.
		temp_desc.setSchemaType("short");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _maxColumnHeaderLines
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.ShortValidator typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
			temp_fieldValidator.setValidator(typeValidator);
			// These bounds are the full short range, -32768 to 32767, so they admit every value a
			// short can hold; values such as 32768 cannot reach this check because they do not fit
			// in a short.
			typeValidator.setMinInclusive((short) -32768);
			typeValidator.setMaxInclusive((short) 32767);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _numOfRowItems
		temp_desc = new XMLFieldDescriptorImpl(short.class,
				"_numOfRowItems", "NumOfRowItems", org.exolab.castor.xml.NodeType.Attribute);
		// NumOfRowItems is another optional short with the full short range.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasNumOfRowItems()) {
					return null;
				}
				return new java.lang.Short(target.getNumOfRowItems());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null goes to deleteNumOfRowItems.
						target.deleteNumOfRowItems();
						return;
					}
					target.setNumOfRowItems(((java.lang.Short) value).shortValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("short");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _numOfRowItems
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.ShortValidator typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
			temp_fieldValidator.setValidator(typeValidator);
			// The full short range again, so negative values such as -1 pass this validator.
			typeValidator.setMinInclusive((short) -32768);
			typeValidator.setMaxInclusive((short) 32767);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _rowDescColObjectID
		temp_desc = new XMLFieldDescriptorImpl(long.class,
				"_rowDescColObjectID", "RowDescColObjectID",
				org.exolab.castor.xml.NodeType.Attribute);
		// RowDescColObjectID is an optional long with the 0 to 4294967295 range.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasRowDescColObjectID()) {
					return null;
				}
				return new java.lang.Long(target.getRowDescColObjectID());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null clears the value through deleteRowDescColObjectID.
						target.deleteRowDescColObjectID();
						return;
					}
					target.setRowDescColObjectID(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _rowDescColObjectID
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _spaceStyleFlag
		temp_desc = new XMLFieldDescriptorImpl(short.class,
				"_spaceStyleFlag", "SpaceStyleFlag", org.exolab.castor.xml.NodeType.Attribute);
		// SpaceStyleFlag is stored as a short but limited by the validator to 0 to 255.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasSpaceStyleFlag()) {
					return null;
				}
				return new java.lang.Short(target.getSpaceStyleFlag());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null routes to deleteSpaceStyleFlag.
						target.deleteSpaceStyleFlag();
						return;
					}
					target.setSpaceStyleFlag(((java.lang.Short) value).shortValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("short");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _spaceStyleFlag
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.ShortValidator typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
			temp_fieldValidator.setValidator(typeValidator);
			// Inclusive range 0 to 255: 255 passes, while 256 and -1 fail even though both fit in
			// a short.
			typeValidator.setMinInclusive((short) 0);
			typeValidator.setMaxInclusive((short) 255);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _levelOfDetail
		temp_desc = new XMLFieldDescriptorImpl(int.class, "_levelOfDetail",
				"LevelOfDetail", org.exolab.castor.xml.NodeType.Attribute);
		// LevelOfDetail is an optional int with the 0 to 65535 range.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasLevelOfDetail()) {
					return null;
				}
				return new java.lang.Integer(target.getLevelOfDetail());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null clears the value through deleteLevelOfDetail.
						target.deleteLevelOfDetail();
						return;
					}
					target.setLevelOfDetail(((java.lang.Integer) value).intValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("int");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _levelOfDetail
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			typeValidator.setMaxInclusive(65535);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _revSign
		temp_desc = new XMLFieldDescriptorImpl(RDASectionRevSignType.class,
				"_revSign", "RevSign", org.exolab.castor.xml.NodeType.Attribute);
		// Reuses the named handler variable, which now points to a new inner handler for RevSign;
		// the SectionType descriptor keeps its own wrapped handler.
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				// Returns the RDASectionRevSignType object as stored; null means the attribute is
				// not written.
				return target.getRevSign();
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// Null is skipped here, unlike SectionType's setValue, so a null leaves the
					// current RevSign unchanged.
					if (value == null) {
						return;
					}
					target.setRevSign((RDASectionRevSignType) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		});
		temp_desc.setImmutable(true);
		temp_desc.setSchemaType("RDASectionRevSignType");
		// Wrapped in an EnumFieldHandler so that attribute text is converted to and from
		// RDASectionRevSignType.
		temp_desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(
				RDASectionRevSignType.class, handler));
		// No setRequired call, so RevSign may be absent.
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _revSign
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// This validator has no minOccurs and no type validator, so it adds no rule of its own.
		temp_desc.setValidator(temp_fieldValidator);
		// -- _printZeroRows
		temp_desc = new XMLFieldDescriptorImpl(
				RDASectionPrintZeroRowsType.class, "_printZeroRows", "PrintZeroRows",
				org.exolab.castor.xml.NodeType.Attribute);
		// PrintZeroRows uses the same enumerated pattern as RevSign, with the handler variable
		// reassigned once more.
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				return target.getPrintZeroRows();
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// A null value is skipped, so the target keeps its current PrintZeroRows.
					if (value == null) {
						return;
					}
					target.setPrintZeroRows((RDASectionPrintZeroRowsType) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		});
		temp_desc.setImmutable(true);
		temp_desc.setSchemaType("RDASectionPrintZeroRowsType");
		// The EnumFieldHandler converts text to RDASectionPrintZeroRowsType and delegates get and
		// set to the inner handler.
		temp_desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(
				RDASectionPrintZeroRowsType.class, handler));
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _printZeroRows
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// An empty validator: no occurrence rule and no type check are attached.
		temp_desc.setValidator(temp_fieldValidator);
		// -- _wizardTmplD
		temp_desc = new XMLFieldDescriptorImpl(long.class, "_wizardTmplD",
				"WizardTmplD", org.exolab.castor.xml.NodeType.Attribute);
		// WizardTmplD is an optional long using the has and delete pair.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				if (!target.hasWizardTmplD()) {
					return null;
				}
				return new java.lang.Long(target.getWizardTmplD());
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// if null, use delete method for optional primitives
					if (value == null) {
						// Null clears the value through deleteWizardTmplD.
						target.deleteWizardTmplD();
						return;
					}
					target.setWizardTmplD(((java.lang.Long) value).longValue());
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		temp_desc.setSchemaType("long");
		temp_desc.setHandler(temp_handler);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);

		// -- validation code for: _wizardTmplD
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
			temp_fieldValidator.setValidator(typeValidator);
			typeValidator.setMinInclusive(0);
			// Inclusive upper bound 4294967295, as for the other optional ID-style longs.
			typeValidator.setMaxInclusive(4294967295L);
		}
		temp_desc.setValidator(temp_fieldValidator);
		// -- _jdeLogFont
		temp_desc = new XMLFieldDescriptorImpl(JdeLogFont.class,
				"_jdeLogFont", "JdeLogFont", org.exolab.castor.xml.NodeType.Element);
		// The only child element: unlike the attributes, its value is a whole JdeLogFont object.
		temp_handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				RDASection target = (RDASection) object;
				return target.getJdeLogFont();
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					RDASection target = (RDASection) object;
					// The object is set as given, null included, with no has or delete handling.
					target.setJdeLogFont((JdeLogFont) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				// The unmarshaller calls this to get an empty JdeLogFont to fill from the child
				// element's content before setValue stores it on RDASection.
				return new JdeLogFont();
			}
		};
		// Schema type is the Java class name of JdeLogFont rather than an XML built-in type.
		temp_desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont");
		temp_desc.setHandler(temp_handler);
		// This element lives in a different namespace from the class-level one set in the
		// constructor, so its descriptor sets it explicitly.
		temp_desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0/erptypes");
		// Required, and the validator below demands one occurrence, so an RDASection without
		// JdeLogFont fails validation.
		temp_desc.setRequired(true);
		temp_desc.setMultivalued(false);
		addFieldDescriptor(temp_desc);
		// Adds the element to the sequence compositor chosen at the start of the constructor; the
		// attribute descriptors take no part in the sequence.
		addSequenceElement(temp_desc);

		// -- validation code for: _jdeLogFont
		temp_fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			// One occurrence is required.
			temp_fieldValidator.setMinOccurs(1);
		}
		temp_desc.setValidator(temp_fieldValidator);
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		// Returns null, so this descriptor specifies no access mode.
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identity field, null if this class has no identity.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		// _identity is never assigned in this class, so the result is always null: RDASection has
		// no identity field here.
		return _identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	public java.lang.Class getJavaClass() {
		// Binds this descriptor to RDASection; every handler above casts its target to this class.
		return com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	public java.lang.String getNameSpacePrefix() {
		// _nsPrefix is never assigned in this class, so no namespace prefix is supplied.
		return _nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and unmarshaling as
	 *         XML.
	 */
	public java.lang.String getNameSpaceURI() {
		// Returns the namespace URI set in the constructor.
		return _nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described by this
	 *         ClassDescriptor.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator() {
		// Returning this works because the superclass is a TypeValidator, so validating an
		// RDASection runs through the field validators registered in the constructor.
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	public java.lang.String getXMLName() {
		// The element name set in the constructor, used when marshaling and unmarshaling.
		return _xmlName;
	}

	/**
	 * Method isElementDefinition.
	 * 
	 * @return true if XML schema definition of this Class is that of a
	 *         global
	 * element or element with anonymous type definition.
	 */
	public boolean isElementDefinition() {
		// True, as set in the constructor.
		return _elementDefinition;
	}

}
