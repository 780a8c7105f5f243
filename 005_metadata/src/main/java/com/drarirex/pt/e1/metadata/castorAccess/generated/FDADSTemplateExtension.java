package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;
import java.util.List;

/**
 * Class FDADSTemplateExtension.
 */
public class FDADSTemplateExtension implements java.io.Serializable {


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDSItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return void
     */
    public void addDSItem(DSItem vDSItem)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. This form never hits the declared IndexOutOfBoundsException, and a
        // null element is stored as is.
        this._DSItemList.add(vDSItem);
    }

    /**
     * 
     * 
     * @param index
     * @param vDSItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return void
     */
    public void addDSItem(int index, DSItem vDSItem)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the size, which appends; a negative index or one above the size
        // throws from ArrayList. Later elements shift right by one.
        this._DSItemList.add(index, vDSItem);
    }

    /**
     * Marks field 'childSubformProxyId' as not set.
     */
    public void deleteChildSubformProxyId()
    {
        // Only the flag is cleared; getChildSubformProxyId still returns the old value.
        this._has_childSubformProxyId= false;
    }

    /**
     * Marks field 'controlId' as not set.
     */
    public void deleteControlId()
    {
        this._has_controlId= false;
    }

    /**
     * Marks field 'eventId' as not set.
     */
    public void deleteEventId()
    {
        // _eventId is left unchanged, so it is 272 if it was never set, otherwise the last value.
        this._has_eventId= false;
    }

    /**
     * Method enumerateDSItem.
     * 
     * @return an Enumeration over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem
     * elements
     */
    public java.util.Enumeration<? extends DSItem> enumerateDSItem()
    {
        // Wraps the live list rather than a copy. Changing the list while enumerating can throw
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSItemList);
    }

    /**
     * Returns the value of field 'childSubformProxyId'.
     * 
     * @return ChildSubformProxyId
     */
    public long getChildSubformProxyId()
    {
        return this._childSubformProxyId;
    }

    /**
     * Returns the value of field 'controlId'.
     * 
     * @return ControlId
     */
    public long getControlId()
    {
        return this._controlId;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return DSItem
     */
    public DSItem getDSItem(int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSItemList.size()) {
            // Example: on an empty list, getDSItem(0) fails with the range "[0..-1]", because size
            // minus one is -1.
            throw new IndexOutOfBoundsException("getDSItem: Index value '" + index + "' not in range [0.." + (this._DSItemList.size() - 1) + "]");
        }

        return (DSItem) _DSItemList.get(index);
    }

    /**
     * Method getDSItem.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return DSItem
     */
    public DSItem[] getDSItem()
    {
        DSItem[] array = new DSItem[0];
        // Passing a zero-length array makes toArray allocate a new array of exactly the list size.
        // Replacing entries in the result does not touch the list, but the DSItem objects are
        // shared.
        return (DSItem[]) this._DSItemList.toArray(array);
    }

    /**
     * Method getDSItemAsReference.Returns a reference to
     * 'DSItemList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return List
     */
    public List<DSItem> getDSItemAsReference()
    {
        // Returns the live list, not a copy. Adds and removes made through it change this object
        // directly.
        return this._DSItemList;
    }

    /**
     * Method getDSItemCount.
     * 
     * @return the size of this collection
     */
    public int getDSItemCount()
    {
        return this._DSItemList.size();
    }

    /**
     * Returns the value of field 'eventId'.
     * 
     * @return EventId
     */
    public int getEventId()
    {
        // Returns 272 from the initializer even while hasEventId is false.
        return this._eventId;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return String
     */
    public String getFormName()
    {
        return this._formName;
    }

    /**
     * Method hasChildSubformProxyId.
     * 
     * @return HasChildSubformProxyId
     */
    public boolean hasChildSubformProxyId()
    {
        return this._has_childSubformProxyId;
    }

    /**
     * Method hasControlId.
     * 
     * @return HasControlId
     */
    public boolean hasControlId()
    {
        return this._has_controlId;
    }

    /**
     * Method hasEventId.
     * 
     * @return HasEventId
     */
    public boolean hasEventId()
    {
        return this._has_eventId;
    }

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Any ValidationException means invalid; other exceptions are not caught.
            return false;
        }
        return true;
    }

    /**
     * Method iterateDSItem.
     * 
     * @return an Iterator over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem
     * elements
     */
    public java.util.Iterator<? extends DSItem> iterateDSItem()
    {
        // A fail-fast iterator over the live list; structural changes during iteration throw
        // ConcurrentModificationException.
        return this._DSItemList.iterator();
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @return void
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @return void
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Removes all DSItem elements.
     */
    public void removeAllDSItem()
    {
        // Clears the same list object any caller got from getDSItemAsReference.
        this._DSItemList.clear();
    }

    /**
     * 
     * 
     * @param vDSItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeDSItem(DSItem vDSItem)
    {
        // Removes only the first element equal to the argument under equals. Returns false when
        // none matches.
        boolean removed = _DSItemList.remove(vDSItem);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public DSItem removeDSItemAt(int index)
    {
        // No custom bounds check here, so ArrayList throws IndexOutOfBoundsException with its own
        // message.
        java.lang.Object obj = this._DSItemList.remove(index);
        return (DSItem) obj;
    }

    /**
     * Sets the value of field 'childSubformProxyId'.
     * 
     * @param childSubformProxyId the value of field
     * 'childSubformProxyId'.
     * @return void
     */
    public void setChildSubformProxyId(long childSubformProxyId)
    {
        this._childSubformProxyId = childSubformProxyId;
        this._has_childSubformProxyId = true;
    }

    /**
     * Sets the value of field 'controlId'.
     * 
     * @param controlId the value of field 'controlId'.
     * @return void
     */
    public void setControlId(long controlId)
    {
        this._controlId = controlId;
        this._has_controlId = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vDSItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return void
     */
    public void setDSItem(int index, DSItem vDSItem)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSItemList.size()) {
            // Valid indexes are 0 to size-1; unlike addDSItem(int, DSItem), index == size is
            // rejected.
            throw new IndexOutOfBoundsException("setDSItem: Index value '" + index + "' not in range [0.." + (this._DSItemList.size() - 1) + "]");
        }

        this._DSItemList.set(index, vDSItem);
    }

    /**
     * 
     * 
     * @param vDSItemArray
     * @return void
     */
    public void setDSItem(DSItem[] vDSItemArray)
    {
        //-- copy array
        _DSItemList.clear();

        // The clear above runs first, so a null array throws NullPointerException with the list
        // already emptied. Null entries are copied in as they are.
        for (int i = 0; i < vDSItemArray.length; i++) {
            this._DSItemList.add(vDSItemArray[i]);
        }
    }

    /**
     * Sets the value of 'DSItemList' by copying the given
     * List.
     * 
     * @param vDSItemList the List to copy.
     * @return void
     */
    public void setDSItem(List<DSItem> vDSItemList)
    {
        // copy list
        this._DSItemList.clear();

        // Clearing comes before addAll. Passing this object's own list from getDSItemAsReference
        // therefore leaves it empty, and a null list throws after the clear.
        this._DSItemList.addAll(vDSItemList);
    }

    /**
     * Sets the value of 'DSItemList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param DSItemVector the List to set.
     * @return void
     */
    public void setDSItemAsReference(List<DSItem> DSItemVector)
    {
        // The list is not copied, so caller and object share it. Null here makes every later
        // DSItem method throw NullPointerException.
        this._DSItemList = DSItemVector;
    }

    /**
     * Sets the value of field 'eventId'.
     * 
     * @param eventId the value of field 'eventId'.
     * @return void
     */
    public void setEventId(int eventId)
    {
        this._eventId = eventId;
        // The flag becomes true even when 272, the initial value, is passed explicitly.
        this._has_eventId = true;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     * @return void
     */
    public void setFormName(String formName)
    {
        this._formName = formName;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @return FDADSTemplateExtension
     */
    public static FDADSTemplateExtension unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (FDADSTemplateExtension) org.exolab.castor.xml.Unmarshaller.unmarshal(FDADSTemplateExtension.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema.
     * @return void
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

      //-----------/
     //- Members -/
    //-----------/

    /**
     * Field _controlId.
     */
    private long _controlId;

    /**
     * keeps track of state for field: _controlId
     */
    private boolean _has_controlId;

    /**
     * Field _eventId.
     */
    private int _eventId = 272;

    /**
     * keeps track of state for field: _eventId
     */
    private boolean _has_eventId;

    /**
     * Field _childSubformProxyId.
     */
    private long _childSubformProxyId;

    /**
     * keeps track of state for field: _childSubformProxyId
     */
    private boolean _has_childSubformProxyId;

    /**
     * Field _DSItemList.
     */
    private List<DSItem> _DSItemList = new ArrayList<DSItem>();

    /**
     * Field _formName.
     */
    private String _formName;


}
