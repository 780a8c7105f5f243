/*
 * Base for the services of single spec tables. Subclasses give the table name, columns and primary
 * key and convert between a metadata object and a JDBFieldMap row. This class builds key
 * selections and sorts, runs insert and update on a repository's connection, and sends the XML
 * form through JdbXml. Database failures surface as JDESpecException and conversion failures as
 * SerializationException.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.jdedwards.database.base.JDBDatabaseObject;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.jdedwards.database.base.JDBKeySelection;
import com.jdedwards.database.base.JDBSort;

import java.io.Reader;
import java.io.Writer;


/**
 * Reads and writes the rows of one spec table. A row maps to one metadata object through
 * {@link #toFieldMap} and {@link #fromFieldMap}; its XML form ("JDB XML") is one element named
 * like the table whose child elements are the row's columns by alias.
 */
public abstract class SpecDatabaseService
{
    /**
     * @return the name of the table
     */
    protected abstract String getTableName();

    /**
     * @return the aliases of the table's columns
     */
    public abstract String[] getFields();

    /**
     * @return the aliases of the columns that identify a row
     */
    public abstract String[] getPrimaryKeyAliases();

    /**
     * Must set every primary key alias in the row, because update takes its key values from this
     * row.
     */
    public abstract JDBFieldMap toFieldMap(IMetaDataObject metadataObject);

    /**
     * Gets rows from the database and from JdbXml alike, so values may be typed or text;
     * subclasses read them through RowValues.
     */
    protected abstract IMetaDataObject fromFieldMap(JDBFieldMap row);

    public JDBDatabaseObject getDatabaseObject()
    {
        return new JDBDatabaseObject(getTableName());
    }

    /**
     * The rows whose first columns of the key equal the key's values; null without a key.
     */
    public JDBKeySelection newKeySelection(JDESpecKey key, int numColumns)
    {
        if (key == null)
        {
            return null;
        }
        JDBKeySelection selection = new JDBKeySelection();
        String[] aliases = key.getColumnAliases();
        // Stops at numColumns or the key's length, whichever is smaller, and leaves out columns
        // without a value; a key with values at positions 0 and 2 and numColumns 3 selects on
        // those two columns only.
        for (int i = 0; i < numColumns && i < aliases.length; i++)
        {
            if (key.containsValue(i))
            {
                selection.addKeyValue(aliases[i], key.getValue(i));
            }
        }
        return selection;
    }

    /**
     * An ascending sort on the first columns of the key.
     */
    public JDBSort newKeySortFromKey(JDESpecKey key, int numColumns)
    {
        JDBSort sort = new JDBSort();
        String[] aliases = key.getColumnAliases();
        for (int i = 0; i < numColumns && i < aliases.length; i++)
        {
            // Unlike newKeySelection, every leading column is sorted whether or not the key has a
            // value for it; numColumns 2 sorts ascending on the first two aliases.
            sort.addSortColumn(aliases[i], true);
        }
        return sort;
    }

    public JDESpecData newSpecData(JDBFieldMap row, JDESpecDBRepository repository) throws JDESpecException
    {
        // A null row gives null; otherwise the row is converted with fromFieldMap and the
        // repository is not consulted.
        return row == null ? null : new SpecDataImpl(fromFieldMap(row), null);
    }

    public void insert(JDESpecDBRepository repository, IMetaDataObject metadataObject, JDESpecKey workflowKey)
        throws JDESpecException
    {
        try
        {
            // The whole row from toFieldMap is inserted; a database error becomes
            // SPEC_DATA_CREATE_FAILURE.
            repository.getDBAccess().insert(getDatabaseObject(), toFieldMap(metadataObject));
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
    }

    /**
     * Replaces the row that has the object's primary key.
     */
    public void update(JDESpecDBRepository repository, IMetaDataObject metadataObject, JDESpecKey workflowKey)
        throws JDESpecException
    {
        JDBFieldMap row = toFieldMap(metadataObject);
        JDBKeySelection key = new JDBKeySelection();
        // Key values come from the converted row, so the update matches the row whose primary key
        // columns equal the object's own and overwrites its other columns.
        for (String alias : getPrimaryKeyAliases())
        {
            key.addKeyValue(alias, row.getValue(alias));
        }
        try
        {
            repository.getDBAccess().update(getDatabaseObject(), row, key);
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
    }

    public IMetaDataObject unmarshalFromJdbXML(Reader reader) throws SerializationException
    {
        try
        {
            // fromFieldMap implementations report unreadable content with
            // IllegalArgumentException, NumberFormatException from RowValues included, and it
            // becomes MARSHAL_EXCEPTION here.
            return fromFieldMap(JdbXml.read(reader, getTableName()));
        }
        catch (IllegalArgumentException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
        }
    }

    public void marshalToJdbXML(Writer writer, IMetaDataObject metadataObject) throws SerializationException
    {
        // The row written is the same one toFieldMap gives insert, and its root is named by
        // getTableName, the name unmarshalFromJdbXML checks.
        JdbXml.write(writer, getTableName(), toFieldMap(metadataObject));
    }
}
