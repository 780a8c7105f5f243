/*
 * Describes a named package with "built" and "deployed" dates and an ordered list of ObjectRef
 * entries, as a bean that Castor can check, write as XML and read back. The list is created once
 * in the constructor. Every shown mutator (add, set, remove, clear) changes that same instance
 * rather than replacing it, so it is never null. A list obtained from getObjectRefAsReference
 * therefore keeps reflecting later changes. The dates and the name are stored and returned as the
 * same references, with no copying or checking; schema rules apply only in validate, isValid or
 * marshalling.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class UpdatePackage.
 */
@SuppressWarnings("serial")
public class UpdatePackage implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _objectRefList.
     */
    private java.util.List<ObjectRef> _objectRefList;

    /**
     * Field _built.
     */
    private java.util.Date _built;

    /**
     * Field _deployed.
     */
    private java.util.Date _deployed;

    /**
     * Field _name.
     */
    private String _name;


      //----------------/
     //- Constructors -/
    //----------------/

    public UpdatePackage() {
        super();
        // Creating the list up front lets add, get, count and iterate work on a fresh instance
        // without null checks.
        this._objectRefList = new java.util.ArrayList<ObjectRef>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vObjectRef
     */
    public void addObjectRef(
            final ObjectRef vObjectRef) {
        // Appends at the end, keeping insertion order; the list accepts duplicates and null
        // entries.
        this._objectRefList.add(vObjectRef);
    }

    /**
     * Method enumerateObjectRef.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends ObjectRef> enumerateObjectRef(
    ) {
        // The enumeration walks the live list. Changing the list while it is in use makes the
        // underlying iterator fail with ConcurrentModificationException.
        return java.util.Collections.enumeration(this._objectRefList);
    }

    /**
     * Method getObjectRef.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public ObjectRef getObjectRef(
            final int index) {
        // Valid indexes run from 0 to getObjectRefCount() minus 1; any other value throws
        // IndexOutOfBoundsException.
        return this._objectRefList.get(index);
    }

    /**
     * Method getObjectRef.
     *
     * @return this collection as an Array
     */
    public ObjectRef[] getObjectRef(
    ) {
        ObjectRef[] array = new ObjectRef[0];
        // Passing a zero-length array lets toArray allocate one of the right size. With three
        // entries the result has length 3; with none it is an empty array, not null. The array is
        // new, but its elements are the same ObjectRef objects.
        return this._objectRefList.toArray(array);
    }

    /**
     * Method getObjectRefAsReference.Returns a reference to '_objectRefList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<ObjectRef> getObjectRefAsReference(
    ) {
        // Callers get the backing list itself, so adds or removals through it change this object
        // directly and bypass addObjectRef.
        return this._objectRefList;
    }

    /**
     * Method getObjectRefCount.
     *
     * @return the size of this collection
     */
    public int getObjectRefCount(
    ) {
        return this._objectRefList.size();
    }

    /**
     * Method iterateObjectRef.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends ObjectRef> iterateObjectRef(
    ) {
        // The iterator is fail-fast: structural changes to the list during iteration, other than
        // through the iterator itself, cause ConcurrentModificationException.
        return this._objectRefList.iterator();
    }

    /**
     *
     *
     * @param vObjectRefArray
     */
    public void setObjectRef(
            final ObjectRef[] vObjectRefArray) {
        // The list is cleared before the array is read. A null argument therefore leaves the list
        // empty and then throws NullPointerException at the length access.
        _objectRefList.clear();
        // Elements are copied in array order. The array itself is not kept, so later writes to it
        // do not affect this object.
        for (int i = 0; i < vObjectRefArray.length; i++) {
                this._objectRefList.add(vObjectRefArray[i]);
        }
    }

    /**
     * Sets the value of '_objectRefList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vObjectRefList the Vector to copy.
     */
    public void setObjectRef(
            final java.util.List<ObjectRef> vObjectRefList) {
        // Clearing and refilling keeps the same list instance. Passing the list returned by
        // getObjectRefAsReference clears it first, so addAll then has nothing to copy and the
        // result is empty.
        this._objectRefList.clear();
        this._objectRefList.addAll(vObjectRefList);
    }

    /**
     */
    public void removeAllObjectRef(
    ) {
        this._objectRefList.clear();
    }

    /**
     * Method removeObjectRef.
     *
     * @param vObjectRef
     * @return true if the object was removed from the collection.
     */
    public boolean removeObjectRef(
            final ObjectRef vObjectRef) {
        // Removes only the first element equal to the argument. It returns false and leaves the
        // list unchanged when none matches.
        return _objectRefList.remove(vObjectRef);
    }

    /**
     * Returns the value of field 'built'.
     *
     * @return the value of field 'Built'.
     */
    public java.util.Date getBuilt(
    ) {
        // Returns the stored Date object itself, so mutating it changes this package's built date.
        return this._built;
    }

    /**
     * Sets the value of field 'built'.
     *
     * @param built the value of field 'built'.
     */
    public void setBuilt(
            final java.util.Date built) {
        // Keeps the caller's Date reference, so later changes to that Date show through getBuilt.
        this._built = built;
    }

    /**
     * Returns the value of field 'deployed'.
     *
     * @return the value of field 'Deployed'.
     */
    public java.util.Date getDeployed(
    ) {
        return this._deployed;
    }

    /**
     * Sets the value of field 'deployed'.
     *
     * @param deployed the value of field 'deployed'.
     */
    public void setDeployed(
            final java.util.Date deployed) {
        // Keeps the caller's reference, as setBuilt does, so later mutation of that Date is
        // visible here.
        this._deployed = deployed;
    }

    /**
     * Returns the value of field 'name'.
     *
     * @return the value of field 'Name'.
     */
    public String getName(
    ) {
        return this._name;
    }

    /**
     * Sets the value of field 'name'.
     *
     * @param name the value of field 'name'.
     */
    public void setName(
            final String name) {
        this._name = name;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException becomes false; nothing else is caught.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     *
     *
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's static marshal writes the name, both dates and every list entry in list order
        // to out.
        Marshaller.marshal(this, out);
    }

    /**
     *
     *
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This variant sends SAX events to the handler instead of text.
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled UpdatePackage
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new UpdatePackage built from the reader's XML; the cast is required because
        // the Castor call returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage.class, reader);
    }

    /**
     *
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Each call creates its own Validator, so no validator state is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
