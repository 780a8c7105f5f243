package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * An index entry with an optional numeric ID, a description, optional primary and unique flags,
 * and an ordered list of IndexColumn entries. Each primitive field pairs with a _has_ flag that
 * records whether it was set.
 */
@SuppressWarnings({ "nls" })
public class TableIndex implements java.io.Serializable {

    // 0 may be a real ID, so use hasID to tell it from unset.
    private long         _ID;

    private boolean      _has_ID;

    private String       _description;

    // The explicit false equals the Java default. _has_isPrimary stays false, so this is not a
    // stored value.
    private boolean      _isPrimary = false;

    private boolean      _has_isPrimary;

    private boolean      _isUnique = false;

    private boolean      _has_isUnique;

    private List<IndexColumn> _indexColumnList;

    public TableIndex() {
        super();
        // Built here so the IndexColumn methods never meet a null list on a fresh object.
        _indexColumnList = new ArrayList<IndexColumn>();
    } 

    /**
     * 
     * 
     * @param vIndexColumn
     */
    public void addIndexColumn(IndexColumn vIndexColumn)
        throws IndexOutOfBoundsException
    {
        // The list keeps insertion order, and duplicates are not rejected.
        _indexColumnList.add(vIndexColumn);
    } 

    /**
     * 
     * 
     * @param index
     * @param vIndexColumn
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void addIndexColumn(int index, IndexColumn vIndexColumn)
        throws IndexOutOfBoundsException
    {
        // Index 0 inserts first and an index equal to the count appends. Values outside that range
        // throw IndexOutOfBoundsException.
        _indexColumnList.add(index, vIndexColumn);
    } 

    public void deleteID()
    {
        // Leaves _ID unchanged, so getID keeps returning the old number after this.
        this._has_ID= false;
    } 

    public void deleteIsPrimary()
    {
        // Only the flag is cleared. getIsPrimary may still return true.
        this._has_isPrimary= false;
    } 

    public void deleteIsUnique()
    {
        // Same rule: _isUnique keeps its last value.
        this._has_isUnique= false;
    } 

    /**
     * Method enumerateIndexColumn.
     * 
     * @return an Enumeration over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn
     * elements
     */
    public Enumeration<? extends IndexColumn> enumerateIndexColumn()
    {
        // Enumerates the live list. Changing it meanwhile makes the default ArrayList iterator
        // throw ConcurrentModificationException.
        return Collections.enumeration(_indexColumnList);
    } 

    /**
     * Returns the value of field 'description'.
     * 
     * @return the value of field 'description'.
     */
    public String getDescription()
    {
        return this._description;
    } 

    /**
     * Returns the value of field 'ID'.
     * 
     * @return the value of field 'ID'.
     */
    public long getID()
    {
        return this._ID;
    } 

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public IndexColumn getIndexColumn(int index)
        throws IndexOutOfBoundsException
    {
        if (index < 0 || index >= _indexColumnList.size()) {
            // For an index with two columns, asking for 2 reports "not in range [0..1]".
            throw new IndexOutOfBoundsException("getIndexColumn: Index value '" + index + "' not in range [0.." + (_indexColumnList.size() - 1) + "]");
        }
        return _indexColumnList.get(index);
    } 

    /**
     * Method getIndexColumn.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public IndexColumn[] getIndexColumn()
    {
        IndexColumn[] array = new IndexColumn[0];
        // Returns a fresh array, so changing its slots leaves the list alone. The IndexColumn
        // objects are shared.
        return this._indexColumnList.toArray(array);
    } 

    /**
     * Method getIndexColumnAsReference.Returns a reference to
     * '_indexColumnList'.
     * 
     * @return a reference to the List backing this class
     */
    public List<IndexColumn> getIndexColumnAsReference()
    {
        // Returns the backing list. Edits through it change this index's columns directly.
        return this._indexColumnList;
    } 

    /**
     * Method getIndexColumnCount.
     * 
     * @return the size of this collection
     */
    public int getIndexColumnCount()
    {
        return this._indexColumnList.size();
    } 

    /**
     * Returns the value of field 'isPrimary'.
     * 
     * @return the value of field 'isPrimary'.
     */
    public boolean getIsPrimary()
    {
        // Returns false when never set. hasIsPrimary separates that from a stored false.
        return this._isPrimary;
    } 

    /**
     * Returns the value of field 'isUnique'.
     * 
     * @return the value of field 'isUnique'.
     */
    public boolean getIsUnique()
    {
        return this._isUnique;
    } 

    /**
     * Method hasID.
     * 
     * @return true if field 'ID' has been set
     */
    public boolean hasID()
    {
        return this._has_ID;
    }

    /**
     * Method hasIsPrimary.
     * 
     * @return true if field 'isPrimary' has been set
     */
    public boolean hasIsPrimary()
    {
        return this._has_isPrimary;
    }

    /**
     * Method hasIsUnique.
     * 
     * @return true if field 'isUnique' has been set
     */
    public boolean hasIsUnique()
    {
        return this._has_isUnique;
    }

    /**
     * Returns the value of field 'isPrimary'.
     * 
     * @return the value of field 'isPrimary'.
     */
    public boolean isIsPrimary()
    {
        return this._isPrimary;
    } 

    /**
     * Returns the value of field 'isUnique'.
     * 
     * @return the value of field 'isUnique'.
     */
    public boolean isIsUnique()
    {
        return this._isUnique;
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
     * Method iterateIndexColumn.
     * 
     * @return an Iterator over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn
     * elements
     */
    public Iterator<? extends IndexColumn> iterateIndexColumn()
    {
        return _indexColumnList.iterator();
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

    public void removeAllIndexColumn()
    {
        this._indexColumnList.clear();
    }

    /**
     * Method removeIndexColumn.
     * 
     * @param vIndexColumn
     * @return true if the object was removed from the collection.
     */
    public boolean removeIndexColumn(IndexColumn vIndexColumn)
    {
        // Removes only the first entry equal by equals. Returns false when nothing matches.
        return _indexColumnList.remove(vIndexColumn);
    }

    /**
     * Method removeIndexColumnAt.
     * 
     * @param index
     * @return the element removed from the collection.
     */
    public IndexColumn removeIndexColumnAt(int index)
    {
        // No explicit range check here, so List.remove throws with its own message. Later columns
        // shift down by one.
        return _indexColumnList.remove(index);
    }

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(String description)
    {
        this._description = description;
    } 

    /**
     * Sets the value of field 'ID'.
     * 
     * @param ID the value of field 'ID'.
     */
    public void setID(long ID)
    {
        this._ID = ID;
        // Setting 0 still marks the ID present.
        this._has_ID = true;
    } 

    /**
     * 
     * 
     * @param index
     * @param vIndexColumn
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void setIndexColumn(int index, IndexColumn vIndexColumn)
        throws IndexOutOfBoundsException
    {
        if (index < 0 || index >= _indexColumnList.size()) {
            throw new IndexOutOfBoundsException("setIndexColumn: Index value '" + index + "' not in range [0.." + (_indexColumnList.size() - 1) + "]");
        }
        _indexColumnList.set(index, vIndexColumn);
    } 

    /**
     * 
     * 
     * @param vIndexColumnArray
     */
    public void setIndexColumn(IndexColumn[] vIndexColumnArray)
    {
        //-- copy array
        _indexColumnList.clear();

        for (int i = 0; i < vIndexColumnArray.length; i++) {
            // The list was already cleared, so a null array throws NullPointerException and leaves
            // no columns.
            this._indexColumnList.add(vIndexColumnArray[i]);
        }
    } 

    /**
     * Sets the value of '_indexColumnList' by copying the given
     * List.
     * 
     * @param vIndexColumnList the List to copy.
     */
    public void setIndexColumn(List<IndexColumn> vIndexColumnList)
    {
        // copy list
        this._indexColumnList.clear();

        // Because clear runs first, passing getIndexColumnAsReference() leaves the list empty.
        this._indexColumnList.addAll(vIndexColumnList);
    }

    /**
     * Sets the value of '_indexColumnList' by setting it to the
     * given List.
     * 
     * @param indexColumnVector the List to set.
     */
    public void setIndexColumnAsReference(List<IndexColumn> indexColumnVector)
    {
        // Caller and index now share one list. A null argument makes later list methods throw
        // NullPointerException.
        this._indexColumnList = indexColumnVector;
    }

    /**
     * Sets the value of field 'isPrimary'.
     * 
     * @param isPrimary the value of field 'isPrimary'.
     */
    public void setIsPrimary(boolean isPrimary)
    {
        this._isPrimary = isPrimary;
        // Marks the field present even for false.
        this._has_isPrimary = true;
    } 

    /**
     * Sets the value of field 'isUnique'.
     * 
     * @param isUnique the value of field 'isUnique'.
     */
    public void setIsUnique(boolean isUnique)
    {
        this._isUnique = isUnique;
        // setIsUnique(false) still counts as set.
        this._has_isUnique = true;
    } 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex.class, reader);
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
        // A fresh Validator is made on each call. It throws ValidationException when this index
        // breaks the schema rules.
        validator.validate(this);
    }

}
