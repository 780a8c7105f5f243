/*
 * Holds an ordered, growable list of ArgumentCollectionItem objects that Castor turns into and out
 * of XML. Items are added, read, replaced and removed through list-backed methods, all working on
 * the one ArrayList created in the constructor. marshal writes the object out with Castor's
 * Marshaller, unmarshal builds a new one from a Reader, and validate and isValid check it against
 * the rules Castor has for the class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class ArgumentCollection.
 */
@SuppressWarnings("serial")
public class ArgumentCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _argumentCollectionItemList.
     */
    private java.util.List<ArgumentCollectionItem> _argumentCollectionItemList;


      //----------------/
     //- Constructors -/
    //----------------/

    public ArgumentCollection() {
        super();
        // The list is created here so it is never null; every other method uses it without a null
        // check, and an object made by this constructor starts with zero items.
        this._argumentCollectionItemList = new java.util.ArrayList<ArgumentCollectionItem>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vArgumentCollectionItem
     */
    public void addArgumentCollectionItem(
            final ArgumentCollectionItem vArgumentCollectionItem) {
        // Appends at the end; ArrayList accepts duplicates and null, and nothing here turns either
        // away.
        this._argumentCollectionItemList.add(vArgumentCollectionItem);
    }

    /**
     * Method enumerateArgumentCollectionItem.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends ArgumentCollectionItem> enumerateArgumentCollectionItem(
    ) {
        // The enumeration is built on the live list, so adding or removing items while it is in
        // use throws ConcurrentModificationException on the next element.
        return java.util.Collections.enumeration(this._argumentCollectionItemList);
    }

    /**
     * Method getArgumentCollectionItem.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public ArgumentCollectionItem getArgumentCollectionItem(
            final int index) {
        // Reads by position; an index below zero or not less than the item count throws
        // IndexOutOfBoundsException.
        return this._argumentCollectionItemList.get(index);
    }

    /**
     * Method getArgumentCollectionItem.
     *
     * @return this collection as an Array
     */
    public ArgumentCollectionItem[] getArgumentCollectionItem(
    ) {
        // With a zero-length argument, toArray allocates a new array of the list's size. For three
        // items the result has length 3 and is a separate array, though it holds the same item
        // objects.
        ArgumentCollectionItem[] array = new ArgumentCollectionItem[0];
        return this._argumentCollectionItemList.toArray(array);
    }

    /**
     * Method getArgumentCollectionItemAsReference.Returns a reference to '_argumentCollectionItemList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<ArgumentCollectionItem> getArgumentCollectionItemAsReference(
    ) {
        return this._argumentCollectionItemList;
    }

    /**
     * Method getArgumentCollectionItemCount.
     *
     * @return the size of this collection
     */
    public int getArgumentCollectionItemCount(
    ) {
        return this._argumentCollectionItemList.size();
    }

    /**
     * Method iterateArgumentCollectionItem.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends ArgumentCollectionItem> iterateArgumentCollectionItem(
    ) {
        // The iterator is live: its remove deletes from this collection, and other changes during
        // iteration make it throw ConcurrentModificationException.
        return this._argumentCollectionItemList.iterator();
    }

    /**
     *
     *
     * @param vArgumentCollectionItemArray
     */
    public void setArgumentCollectionItem(
            final ArgumentCollectionItem[] vArgumentCollectionItemArray) {
        // The old items are cleared first, then each array entry is appended in order. A null
        // array throws NullPointerException at the loop, after the list has already been emptied.
        _argumentCollectionItemList.clear();
        for (int i = 0; i < vArgumentCollectionItemArray.length; i++) {
                this._argumentCollectionItemList.add(vArgumentCollectionItemArray[i]);
        }
    }

    /**
     * Sets the value of '_argumentCollectionItemList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vArgumentCollectionItemList the Vector to copy.
     */
    public void setArgumentCollectionItem(
            final java.util.List<ArgumentCollectionItem> vArgumentCollectionItemList) {
        // Because the list is cleared before copying, passing the list from
        // getArgumentCollectionItemAsReference empties that same list before addAll reads it,
        // leaving no items.
        this._argumentCollectionItemList.clear();
        this._argumentCollectionItemList.addAll(vArgumentCollectionItemList);
    }

    /**
     */
    public void removeAllArgumentCollectionItem(
    ) {
        this._argumentCollectionItemList.clear();
    }

    /**
     * Method removeArgumentCollectionItem.
     *
     * @param vArgumentCollectionItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeArgumentCollectionItem(
            final ArgumentCollectionItem vArgumentCollectionItem) {
        // Removes only the first item equal to the argument, found with equals; it returns false
        // and leaves the list unchanged when none matches.
        return _argumentCollectionItemList.remove(vArgumentCollectionItem);
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Any ValidationException from validate becomes false; other runtime exceptions are not
        // caught and pass to the caller.
        try {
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
        // Castor's static Marshaller writes this object as XML to out.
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
        // Gives the same XML as SAX events sent to handler rather than as text.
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
     * @return the unmarshaled ArgumentCollection
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads a whole document from reader and casts the result; the cast holds because Castor
        // is told which class to build.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection.class, reader);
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
        // A new Validator is made per call, and it throws ValidationException when this object
        // breaks a rule Castor has for the class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
