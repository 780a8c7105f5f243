package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCTableTypeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * A named table entry with an optional sequence, a type, and two ordered lists of TCProperty and
 * RefTableFormat entries. Both lists start empty, so list methods meet null only after a null list
 * is passed to a setXAsReference method.
 */
@SuppressWarnings({ "nls" })
public class TCTable implements java.io.Serializable {

    private String       _name;

    private int          _sequence;

    // A primitive int cannot be absent, so this flag records whether _sequence was set. A value of
    // 0 with the flag false means unset.
    private boolean      _has_sequence;

    private TCTableTypeType _type;

    private List<TCProperty> _TCPropertyList;

    private List<RefTableFormat> _refTableFormatList;

	public TCTable() {
		super();
		_TCPropertyList = new ArrayList<TCProperty>();
		_refTableFormatList = new ArrayList<RefTableFormat>();
	} 

    /**
     * 
     * 
     * @param vRefTableFormat
     */
    public void addRefTableFormat(RefTableFormat vRefTableFormat)
        throws IndexOutOfBoundsException
    {
        // Appends at the end. With the default ArrayList, null and duplicate entries are kept.
        _refTableFormatList.add(vRefTableFormat);
    }

    /**
     * 
     * 
     * @param index
     * @param vRefTableFormat
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void addRefTableFormat(int index, RefTableFormat vRefTableFormat)
        throws IndexOutOfBoundsException
    {
        // Valid indexes run from 0 to the current size inclusive, and size appends. Outside that
        // range the list throws IndexOutOfBoundsException.
        _refTableFormatList.add(index, vRefTableFormat);
    }

    /**
     * 
     * 
     * @param vTCProperty
     */
    public void addTCProperty(TCProperty vTCProperty)
        throws IndexOutOfBoundsException
    {
        _TCPropertyList.add(vTCProperty);
    }

    /**
     * 
     * 
     * @param index
     * @param vTCProperty
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void addTCProperty(int index, TCProperty vTCProperty)
        throws IndexOutOfBoundsException
    {
        _TCPropertyList.add(index, vTCProperty);
    }

    public void deleteSequence()
    {
        // Clears only the flag. getSequence still returns the old number, so test hasSequence
        // first.
        this._has_sequence= false;
    } 

    /**
     * Method enumerateRefTableFormat.
     * 
     * @return an Enumeration over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat
     * elements
     */
    public Enumeration<? extends RefTableFormat> enumerateRefTableFormat()
    {
        // Wraps an iterator over the live list. With the default ArrayList, changing the list
        // mid-enumeration throws ConcurrentModificationException.
        return Collections.enumeration(_refTableFormatList);
    }

    /**
     * Method enumerateTCProperty.
     * 
     * @return an Enumeration over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty
     * elements
     */
    public Enumeration<? extends TCProperty> enumerateTCProperty()
    {
        return Collections.enumeration(_TCPropertyList);
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public String getName()
    {
        return this._name;
    } 

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public RefTableFormat getRefTableFormat(int index)
        throws IndexOutOfBoundsException
    {
        // Checked here so the message names the method and the range. For an empty list it reads
        // "not in range [0..-1]".
        if (index < 0 || index >= _refTableFormatList.size()) {
            throw new IndexOutOfBoundsException("getRefTableFormat: Index value '" + index + "' not in range [0.." + (_refTableFormatList.size() - 1) + "]");
        }

        return _refTableFormatList.get(index);
    } 

    /**
     * Method getRefTableFormat.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public RefTableFormat[] getRefTableFormat()
    {
        // A zero-length array lets toArray allocate one of the right size. The array is a copy, so
        // editing it leaves the list alone, though the elements are shared.
        RefTableFormat[] array = new RefTableFormat[0];
        return this._refTableFormatList.toArray(array);
    } 

    /**
     * Method getRefTableFormatAsReference.Returns a reference to
     * '_refTableFormatList'.
     * 
     * @return a reference to the List backing this class
     */
    public List<RefTableFormat> getRefTableFormatAsReference()
    {
        // Returns the backing list itself. Edits through it change this object, and the copying
        // setters later clear and refill the same list the caller holds.
        return this._refTableFormatList;
    } 

    /**
     * Method getRefTableFormatCount.
     * 
     * @return the size of this collection
     */
    public int getRefTableFormatCount()
    {
        return this._refTableFormatList.size();
    } 

    /**
     * Returns the value of field 'sequence'.
     * 
     * @return the value of field 'sequence'.
     */
    public int getSequence()
    {
        // Meaningful only while hasSequence() is true. Otherwise it returns 0 or a value kept
        // after deleteSequence.
        return this._sequence;
    } 

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public TCProperty getTCProperty(int index)
        throws IndexOutOfBoundsException
    {
        // Same range check and message format as getRefTableFormat(int).
        if (index < 0 || index >= _TCPropertyList.size()) {
            throw new IndexOutOfBoundsException("getTCProperty: Index value '" + index + "' not in range [0.." + (_TCPropertyList.size() - 1) + "]");
        }

        return _TCPropertyList.get(index);
    } 

    /**
     * Method getTCProperty.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public TCProperty[] getTCProperty()
    {
        TCProperty[] array = new TCProperty[0];
        return this._TCPropertyList.toArray(array);
    } 

    /**
     * Method getTCPropertyAsReference.Returns a reference to
     * '_TCPropertyList'.
     * 
     * @return a reference to the List backing this class
     */
    public List<TCProperty> getTCPropertyAsReference()
    {
        return this._TCPropertyList;
    } 

    /**
     * Method getTCPropertyCount.
     * 
     * @return the size of this collection
     */
    public int getTCPropertyCount()
    {
        return this._TCPropertyList.size();
    } 

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'type'.
     */
    public TCTableTypeType getType()
    {
        return this._type;
    } 

    /**
     * Method hasSequence.
     * 
     * @return true if field 'sequence' has been set
     */
    public boolean hasSequence()
    {
        return this._has_sequence;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateRefTableFormat.
     * 
     * @return an Iterator over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat
     * elements
     */
    public Iterator<? extends RefTableFormat> iterateRefTableFormat()
    {
        return _refTableFormatList.iterator();
    }

    /**
     * Method iterateTCProperty.
     * 
     * @return an Iterator over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty
     * elements
     */
    public Iterator<? extends TCProperty> iterateTCProperty()
    {
        return _TCPropertyList.iterator();
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    public void removeAllRefTableFormat()
    {
        this._refTableFormatList.clear();
    }

    public void removeAllTCProperty()
    {
        this._TCPropertyList.clear();
    }

    /**
     * Method removeRefTableFormat.
     * 
     * @param vRefTableFormat
     * @return true if the object was removed from the collection.
     */
    public boolean removeRefTableFormat(RefTableFormat vRefTableFormat)
    {
        // Removes only the first entry equal by equals. Returns false and changes nothing when
        // none matches.
        return _refTableFormatList.remove(vRefTableFormat);
    }

    /**
     * Method removeRefTableFormatAt.
     * 
     * @param index
     * @return the element removed from the collection.
     */
    public RefTableFormat removeRefTableFormatAt(int index)
    {
        // No explicit range check here, so a bad index fails inside List.remove with its own
        // message. Later entries shift down by one.
        return _refTableFormatList.remove(index);
    }

    /**
     * Method removeTCProperty.
     * 
     * @param vTCProperty
     * @return true if the object was removed from the collection.
     */
    public boolean removeTCProperty(TCProperty vTCProperty)
    {
        return _TCPropertyList.remove(vTCProperty);
    }

    /**
     * Method removeTCPropertyAt.
     * 
     * @param index
     * @return the element removed from the collection.
     */
    public TCProperty removeTCPropertyAt(int index)
    {
        return _TCPropertyList.remove(index);
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        this._name = name;
    } 

    /**
     * 
     * 
     * @param index
     * @param vRefTableFormat
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void setRefTableFormat(int index, RefTableFormat vRefTableFormat)
        throws IndexOutOfBoundsException
    {
        if (index < 0 || index >= _refTableFormatList.size()) {
            throw new IndexOutOfBoundsException("setRefTableFormat: Index value '" + index + "' not in range [0.." + (_refTableFormatList.size() - 1) + "]");
        }

        _refTableFormatList.set(index, vRefTableFormat);
    } 

    /**
     * 
     * 
     * @param vRefTableFormatArray
     */
    public void setRefTableFormat(RefTableFormat[] vRefTableFormatArray)
    {
        //-- copy array
        _refTableFormatList.clear();

        // The list is emptied before the loop, so a null array throws NullPointerException with
        // the old entries already gone.
        for (int i = 0; i < vRefTableFormatArray.length; i++) {
                this._refTableFormatList.add(vRefTableFormatArray[i]);
        }
    } 

    /**
     * Sets the value of '_refTableFormatList' by copying the given
     * List.
     * 
     * @param vRefTableFormatList the List to copy.
     */
    public void setRefTableFormat(List<RefTableFormat> vRefTableFormatList)
    {
        // copy list
        this._refTableFormatList.clear();

        // Copies content into the existing list, so later changes to the argument don't show here.
        // Because clear runs first, passing this object's own backing list leaves it empty.
        this._refTableFormatList.addAll(vRefTableFormatList);
    }

    /**
     * Sets the value of '_refTableFormatList' by setting it to the
     * given List.
     * 
     * @param refTableFormatVector the List to set.
     */
    public void setRefTableFormatAsReference(List<RefTableFormat> refTableFormatVector)
    {
        // After this the caller and this object share one list. A null argument makes later list
        // methods throw NullPointerException.
        this._refTableFormatList = refTableFormatVector;
    }

    /**
     * Sets the value of field 'sequence'.
     * 
     * @param sequence the value of field 'sequence'.
     */
    public void setSequence(int sequence)
    {
        this._sequence = sequence;
        // Setting 0 still marks the field present.
        this._has_sequence = true;
    } 

    /**
     * 
     * 
     * @param index
     * @param vTCProperty
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void setTCProperty(int index, TCProperty vTCProperty)
        throws IndexOutOfBoundsException
    {
        if (index < 0 || index >= _TCPropertyList.size()) {
            throw new IndexOutOfBoundsException("setTCProperty: Index value '" + index + "' not in range [0.." + (_TCPropertyList.size() - 1) + "]");
        }

        _TCPropertyList.set(index, vTCProperty);
    } 

    /**
     * 
     * 
     * @param vTCPropertyArray
     */
    public void setTCProperty(TCProperty[] vTCPropertyArray)
    {
        //-- copy array
        _TCPropertyList.clear();

        // Same clear-then-copy order as setRefTableFormat(RefTableFormat[]).
        for (int i = 0; i < vTCPropertyArray.length; i++) {
                this._TCPropertyList.add(vTCPropertyArray[i]);
        }
    } 

    /**
     * Sets the value of '_TCPropertyList' by copying the given
     * List.
     * 
     * @param vTCPropertyList the List to copy.
     */
    public void setTCProperty(List<TCProperty> vTCPropertyList)
    {
        // copy list
        this._TCPropertyList.clear();

        // Copying rules match setRefTableFormat(List), including the empty result when the backing
        // list itself is passed.
        this._TCPropertyList.addAll(vTCPropertyList);
    }

    /**
     * Sets the value of '_TCPropertyList' by setting it to the
     * given List.
     * 
     * @param TCPropertyVector the List to set.
     */
    public void setTCPropertyAsReference(List<TCProperty> TCPropertyVector)
    {
        // Shares the caller's list, as setRefTableFormatAsReference does.
        this._TCPropertyList = TCPropertyVector;
    }

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(TCTableTypeType type)
    {
        this._type = type;
    } 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable.class, reader);
    }

    /**
     * Validates this object.
     * 
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
