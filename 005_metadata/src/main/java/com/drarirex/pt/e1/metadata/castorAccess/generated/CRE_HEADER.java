/*
 * Holds a header that owns an ordered list of CRE_NODE elements and a set of single values: an
 * ERPDate, a description, a view name and the last change time and user. The time is kept as a
 * plain String, so nothing here parses or checks its format. List methods all act on one ArrayList
 * created in the constructor, and single-valued fields use null for absent. The whole header,
 * nodes included, is written to or read from XML by Castor's Marshaller and Unmarshaller and
 * checked by its Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class CRE_HEADER.
 */
@SuppressWarnings("serial")
public class CRE_HEADER implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _CRE_NODEList.
     */
    private java.util.List<CRE_NODE> _CRE_NODEList;

    /**
     * Field _ERPDate.
     */
    private ERPDate _ERPDate;

    /**
     * Field _szDescription.
     */
    private String _szDescription;

    /**
     * Field _szLastChangeTime.
     */
    private String _szLastChangeTime;

    /**
     * Field _szLastChangeUser.
     */
    private String _szLastChangeUser;

    /**
     * Field _szView.
     */
    private String _szView;


      //----------------/
     //- Constructors -/
    //----------------/

    public CRE_HEADER() {
        super();
        // Only the node list is created here, so every other field starts as null until its setter
        // is called.
        this._CRE_NODEList = new java.util.ArrayList<CRE_NODE>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vCRE_NODE
     */
    public void addCRE_NODE(
            final CRE_NODE vCRE_NODE) {
        // Nodes are kept in the order added. Duplicates and null are stored as given.
        this._CRE_NODEList.add(vCRE_NODE);
    }

    /**
     * Method enumerateCRE_NODE.
     *
     * @return an Enumeration over all possible elements of this collection
     */
    public java.util.Enumeration<? extends CRE_NODE> enumerateCRE_NODE(
    ) {
        // Enumerates the live node list; changing the list while enumerating is not isolated from
        // the walk.
        return java.util.Collections.enumeration(this._CRE_NODEList);
    }

    /**
     * Method getCRE_NODE.
     *
     * @param index
     * @return the value of the element at the given index
     */
    public CRE_NODE getCRE_NODE(
            final int index) {
        // The index is zero-based: for four nodes, 0 to 3 are valid and 4 throws
        // IndexOutOfBoundsException.
        return this._CRE_NODEList.get(index);
    }

    /**
     * Method getCRE_NODE.
     *
     * @return this collection as an Array
     */
    public CRE_NODE[] getCRE_NODE(
    ) {
        CRE_NODE[] array = new CRE_NODE[0];
        // Returns a new array holding the same node objects. Reordering the array does not reorder
        // the header, but editing a node through it does edit the header's node.
        return this._CRE_NODEList.toArray(array);
    }

    /**
     * Method getCRE_NODEAsReference.Returns a reference to '_CRE_NODEList'.
     * No type checking is performed on any modifications to the Vector.
     *
     * @return a reference to the Vector backing this class
     */
    public java.util.List<CRE_NODE> getCRE_NODEAsReference(
    ) {
        // Gives out the internal list itself, so changes through it alter this header's nodes
        // directly.
        return this._CRE_NODEList;
    }

    /**
     * Method getCRE_NODECount.
     *
     * @return the size of this collection
     */
    public int getCRE_NODECount(
    ) {
        // This counts entries, not distinct nodes, so a node added twice counts twice.
        return this._CRE_NODEList.size();
    }

    /**
     * Method iterateCRE_NODE.
     *
     * @return an Iterator over all possible elements in this collection
     */
    public java.util.Iterator<? extends CRE_NODE> iterateCRE_NODE(
    ) {
        // The iterator runs over the internal list, so its remove deletes nodes from the header.
        return this._CRE_NODEList.iterator();
    }

    /**
     *
     *
     * @param vCRE_NODEArray
     */
    public void setCRE_NODE(
            final CRE_NODE[] vCRE_NODEArray) {
        // Clearing comes first, so a null array leaves the header with no nodes and then throws
        // NullPointerException.
        _CRE_NODEList.clear();
        for (int i = 0; i < vCRE_NODEArray.length; i++) {
                this._CRE_NODEList.add(vCRE_NODEArray[i]);
        }
    }

    /**
     * Sets the value of '_CRE_NODEList' by copying the given Vector.
     * All elements will be checked for type safety.
     *
     * @param vCRE_NODEList the Vector to copy.
     */
    public void setCRE_NODE(
            final java.util.List<CRE_NODE> vCRE_NODEList) {
        this._CRE_NODEList.clear();
        // Passing the list from getCRE_NODEAsReference empties it before addAll runs, so the
        // header ends with no nodes. A null list throws after clearing.
        this._CRE_NODEList.addAll(vCRE_NODEList);
    }

    /**
     */
    public void removeAllCRE_NODE(
    ) {
        this._CRE_NODEList.clear();
    }

    /**
     * Method removeCRE_NODE.
     *
     * @param vCRE_NODE
     * @return true if the object was removed from the collection.
     */
    public boolean removeCRE_NODE(
            final CRE_NODE vCRE_NODE) {
        // Only the first node equal to the argument goes. The result is false, with the list
        // untouched, when none matches.
        return _CRE_NODEList.remove(vCRE_NODE);
    }

    /**
     * Returns the value of field 'ERPDate'.
     *
     * @return the value of field 'ERPDate'.
     */
    public ERPDate getERPDate(
    ) {
        // The date object is shared, not copied, so changes made through the returned ERPDate show
        // in this header.
        return this._ERPDate;
    }

    /**
     * Sets the value of field 'ERPDate'.
     *
     * @param ERPDate the value of field 'ERPDate'.
     */
    public void setERPDate(
            final ERPDate ERPDate) {
        // Stores the reference as given, and null clears the date.
        this._ERPDate = ERPDate;
    }

    /**
     * Returns the value of field 'szDescription'.
     *
     * @return the value of field 'SzDescription'.
     */
    public String getSzDescription(
    ) {
        return this._szDescription;
    }

    /**
     * Sets the value of field 'szDescription'.
     *
     * @param szDescription the value of field 'szDescription'.
     */
    public void setSzDescription(
            final String szDescription) {
        this._szDescription = szDescription;
    }

    /**
     * Returns the value of field 'szLastChangeTime'.
     *
     * @return the value of field 'SzLastChangeTime'.
     */
    public String getSzLastChangeTime(
    ) {
        // Returns the time exactly as stored, because it is a String with no parsing or validation
        // in this class.
        return this._szLastChangeTime;
    }

    /**
     * Sets the value of field 'szLastChangeTime'.
     *
     * @param szLastChangeTime the value of field 'szLastChangeTime'.
     */
    public void setSzLastChangeTime(
            final String szLastChangeTime) {
        // Any string, including one in an unexpected format, is accepted here without checks.
        this._szLastChangeTime = szLastChangeTime;
    }

    /**
     * Returns the value of field 'szLastChangeUser'.
     *
     * @return the value of field 'SzLastChangeUser'.
     */
    public String getSzLastChangeUser(
    ) {
        return this._szLastChangeUser;
    }

    /**
     * Sets the value of field 'szLastChangeUser'.
     *
     * @param szLastChangeUser the value of field 'szLastChangeUser'.
     */
    public void setSzLastChangeUser(
            final String szLastChangeUser) {
        // Stored as given, and null means no user recorded.
        this._szLastChangeUser = szLastChangeUser;
    }

    /**
     * Returns the value of field 'szView'.
     *
     * @return the value of field 'SzView'.
     */
    public String getSzView(
    ) {
        return this._szView;
    }

    /**
     * Sets the value of field 'szView'.
     *
     * @param szView the value of field 'szView'.
     */
    public void setSzView(
            final String szView) {
        // Stored as given, and null means no view set.
        this._szView = szView;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // The check covers the whole header, including its nodes and date. Only
            // ValidationException is caught and returned as false.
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
        // Castor writes the header and every node in list order to the writer as XML.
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
     * @return the unmarshaled CRE_HEADER
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new header and its nodes from the XML. The cast holds because this class
        // is the requested target.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator is used for each call, so results never depend on an earlier check.
        validator.validate(this);
    }

}
