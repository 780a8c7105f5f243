package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Holds _tableID and _SQLTableName plus ordered lists of TableColumn and TableIndex entries. Both
 * lists are created in the constructor and are replaced only through the AsReference setters.
 */
@SuppressWarnings({ "nls" })
public class Table implements java.io.Serializable {

    private String       _tableID;

    private String       _SQLTableName;

    private List<TableColumn> _tableColumnList;

    private List<TableIndex> _tableIndexList;

    public Table() {
        super();
        // Built here so the add, get and count methods work on a fresh object without null checks.
        _tableColumnList = new ArrayList<TableColumn>();
        _tableIndexList = new ArrayList<TableIndex>();
    }

    /**
     * 
     * 
     * @param vTableColumn
     */
    public void addTableColumn(TableColumn vTableColumn)
        throws IndexOutOfBoundsException
    {
        // Appends with no duplicate check, so the same column can appear twice.
        _tableColumnList.add(vTableColumn);
    }

    /**
     * 
     * 
     * @param index
     * @param vTableColumn
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void addTableColumn(int index, TableColumn vTableColumn)
        throws IndexOutOfBoundsException
    {
        // index may equal getTableColumnCount() to append. Larger or negative values make the list
        // throw IndexOutOfBoundsException.
        _tableColumnList.add(index, vTableColumn);
    }

    /**
     * 
     * 
     * @param vTableIndex
     */
    public void addTableIndex(TableIndex vTableIndex)
        throws IndexOutOfBoundsException
    {
        _tableIndexList.add(vTableIndex);
    }

    /**
     * 
     * 
     * @param index
     * @param vTableIndex
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void addTableIndex(int index, TableIndex vTableIndex)
        throws IndexOutOfBoundsException
    {
        _tableIndexList.add(index, vTableIndex);
    }

    /**
     * Method enumerateTableColumn.
     * 
     * @return an Enumeration over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn
     * elements
     */
    public Enumeration<? extends TableColumn> enumerateTableColumn()
    {
        // Reflects the live list. Modifying it while enumerating makes the default ArrayList
        // iterator throw ConcurrentModificationException.
        return Collections.enumeration(_tableColumnList);
    }

    /**
     * Method enumerateTableIndex.
     * 
     * @return an Enumeration over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex
     * elements
     */
    public Enumeration<? extends TableIndex> enumerateTableIndex()
    {
        return Collections.enumeration(_tableIndexList);
    }

    /**
     * Returns the value of field 'SQLTableName'.
     * 
     * @return the value of field 'SQLTableName'.
     */
    public String getSQLTableName()
    {
        return this._SQLTableName;
    } 

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public TableColumn getTableColumn(int index)
        throws IndexOutOfBoundsException
    {
        if (index < 0 || index >= _tableColumnList.size()) {
            // With three columns, a bad index reports "not in range [0..2]". An empty list reports
            // "[0..-1]".
            throw new IndexOutOfBoundsException("getTableColumn: Index value '" + index + "' not in range [0.." + (_tableColumnList.size() - 1) + "]");
        }

        return _tableColumnList.get(index);
    } 

    /**
     * Method getTableColumn.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public TableColumn[] getTableColumn()
    {
        TableColumn[] array = new TableColumn[0];
        // Returns a new array sized to the list, so the caller may reorder or null its slots
        // without affecting this table. The column objects themselves are shared.
        return this._tableColumnList.toArray(array);
    } 

    /**
     * Method getTableColumnAsReference.Returns a reference to
     * '_tableColumnList'.
     * 
     * @return a reference to the List backing this class
     */
    public List<TableColumn> getTableColumnAsReference()
    {
        // No copy is made. Adding or removing through the returned list changes this table
        // directly.
        return this._tableColumnList;
    } 

    /**
     * Method getTableColumnCount.
     * 
     * @return the size of this collection
     */
    public int getTableColumnCount()
    {
        return this._tableColumnList.size();
    } 

    /**
     * Returns the value of field 'tableID'.
     * 
     * @return the value of field 'tableID'.
     */
    public String getTableID()
    {
        return this._tableID;
    } 

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public TableIndex getTableIndex(int index)
        throws IndexOutOfBoundsException
    {
        // Same range rule as getTableColumn(int): valid indexes are 0 to size minus 1.
        if (index < 0 || index >= _tableIndexList.size()) {
            throw new IndexOutOfBoundsException("getTableIndex: Index value '" + index + "' not in range [0.." + (_tableIndexList.size() - 1) + "]");
        }
        return _tableIndexList.get(index);
    } 

    /**
     * Method getTableIndex.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public TableIndex[] getTableIndex()
    {
        TableIndex[] array = new TableIndex[0];
        return this._tableIndexList.toArray(array);
    } 

    /**
     * Method getTableIndexAsReference.Returns a reference to
     * '_tableIndexList'.
     * 
     * @return a reference to the List backing this class
     */
    public List<TableIndex> getTableIndexAsReference()
    {
        return this._tableIndexList;
    } 

    /**
     * Method getTableIndexCount.
     * 
     * @return the size of this collection
     */
    public int getTableIndexCount()
    {
        return this._tableIndexList.size();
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
     * Method iterateTableColumn.
     * 
     * @return an Iterator over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn
     * elements
     */
    public Iterator<? extends TableColumn> iterateTableColumn()
    {
        return _tableColumnList.iterator();
    }

    /**
     * Method iterateTableIndex.
     * 
     * @return an Iterator over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex
     * elements
     */
    public Iterator<? extends TableIndex> iterateTableIndex()
    {
        return _tableIndexList.iterator();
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

    public void removeAllTableColumn()
    {
        this._tableColumnList.clear();
    }

    public void removeAllTableIndex()
    {
        this._tableIndexList.clear();
    }

    /**
     * Method removeTableColumn.
     * 
     * @param vTableColumn
     * @return true if the object was removed from the collection.
     */
    public boolean removeTableColumn(TableColumn vTableColumn)
    {
        // Matches by equals and removes only the first match. Returns false for no match or an
        // empty list.
        return _tableColumnList.remove(vTableColumn);
    }

    /**
     * Method removeTableColumnAt.
     * 
     * @param index
     * @return the element removed from the collection.
     */
    public TableColumn removeTableColumnAt(int index)
    {
        // Relies on List.remove for the range check, so its message differs from the get and set
        // methods.
        return _tableColumnList.remove(index);
    }

    /**
     * Method removeTableIndex.
     * 
     * @param vTableIndex
     * @return true if the object was removed from the collection.
     */
    public boolean removeTableIndex(TableIndex vTableIndex)
    {
        return _tableIndexList.remove(vTableIndex);
    }

    /**
     * Method removeTableIndexAt.
     * 
     * @param index
     * @return the element removed from the collection.
     */
    public TableIndex removeTableIndexAt(int index)
    {
        return _tableIndexList.remove(index);
    }

    /**
     * Sets the value of field 'SQLTableName'.
     * 
     * @param SQLTableName the value of field 'SQLTableName'.
     */
    public void setSQLTableName(String SQLTableName)
    {
        this._SQLTableName = SQLTableName;
    }

    /**
     * 
     * 
     * @param index
     * @param vTableColumn
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void setTableColumn(int index, TableColumn vTableColumn)
        throws IndexOutOfBoundsException
    {
        // Replaces in place and never grows the list. Use addTableColumn to append.
        if (index < 0 || index >= _tableColumnList.size()) {
            throw new IndexOutOfBoundsException("setTableColumn: Index value '" + index + "' not in range [0.." + (_tableColumnList.size() - 1) + "]");
        }
        _tableColumnList.set(index, vTableColumn);
    } 

    /**
     * 
     * 
     * @param vTableColumnArray
     */
    public void setTableColumn(TableColumn[] vTableColumnArray)
    {
        //-- copy array
        _tableColumnList.clear();

        // A null array fails after clear, leaving the list empty.
        for (int i = 0; i < vTableColumnArray.length; i++) {
            this._tableColumnList.add(vTableColumnArray[i]);
        }

    } 

    /**
     * Sets the value of '_tableColumnList' by copying the given
     * List.
     * 
     * @param vTableColumnList the List to copy.
     */
    public void setTableColumn(List<TableColumn> vTableColumnList)
    {
        // copy list
        this._tableColumnList.clear();

        // Copies the entries, not the list. Because clear runs first, passing
        // getTableColumnAsReference() empties the table's columns.
        this._tableColumnList.addAll(vTableColumnList);
    }

    /**
     * Sets the value of '_tableColumnList' by setting it to the
     * given List.
     * 
     * @param tableColumnVector the List to set.
     */
    public void setTableColumnAsReference(List<TableColumn> tableColumnVector)
    {
        // The argument becomes the backing list, so later edits by either side are seen by both. A
        // null argument makes later list methods throw NullPointerException.
        this._tableColumnList = tableColumnVector;
    }

    /**
     * Sets the value of field 'tableID'.
     * 
     * @param tableID the value of field 'tableID'.
     */
    public void setTableID(String tableID)
    {
        this._tableID = tableID;
    }

    /**
     * 
     * 
     * @param index
     * @param vTableIndex
     * @throws IndexOutOfBoundsException if the index
     * provided is out of bounds
     */
    public void setTableIndex(int index, TableIndex vTableIndex)
        throws IndexOutOfBoundsException
    {
        if (index < 0 || index >= _tableIndexList.size()) {
            throw new IndexOutOfBoundsException("setTableIndex: Index value '" + index + "' not in range [0.." + (_tableIndexList.size() - 1) + "]");
        }
        _tableIndexList.set(index, vTableIndex);
    } 

    /**
     * 
     * 
     * @param vTableIndexArray
     */
    public void setTableIndex(TableIndex[] vTableIndexArray)
    {
        //-- copy array
        _tableIndexList.clear();
        for (int i = 0; i < vTableIndexArray.length; i++) {
            // Same clear-then-copy order as setTableColumn(TableColumn[]).
            this._tableIndexList.add(vTableIndexArray[i]);
        }
    }

    /**
     * Sets the value of '_tableIndexList' by copying the given
     * List.
     * 
     * @param vTableIndexList the List to copy.
     */
    public void setTableIndex(List<TableIndex> vTableIndexList)
    {
        // copy list
        this._tableIndexList.clear();

        // Same copying rules as setTableColumn(List), including the empty result for this table's
        // own list.
        this._tableIndexList.addAll(vTableIndexList);
    }

    /**
     * Sets the value of '_tableIndexList' by setting it to the
     * given List.
     * 
     * @param tableIndexVector the List to set.
     */
    public void setTableIndexAsReference(List<TableIndex> tableIndexVector)
    {
        // Shares the caller's list, like setTableColumnAsReference.
        this._tableIndexList = tableIndexVector;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.Table
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Table unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Table) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Table.class, reader);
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
