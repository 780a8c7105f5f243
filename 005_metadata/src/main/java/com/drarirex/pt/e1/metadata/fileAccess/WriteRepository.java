/*
 * Writes a new spec package zip: each insert serializes one spec into its own entry, named by type
 * and a running number and commented with its key, and close finishes the zip, without which the
 * file cannot be read back. Entries are also remembered in memory so counts are answered without
 * reading the file.
 */
package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.workflow.WorkflowPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A spec package created for writing; the package is complete once it is closed.
 */
public class WriteRepository extends FileRepository
{
    private final ZipOutputStream zip;
    /**
     * Only entries inserted through this instance; getCount looks nowhere else.
     */
    private final List<ZipEntry> written = new ArrayList<ZipEntry>();

    public WriteRepository(String path) throws JDESpecException
    {
        this(path, null);
    }

    /**
     * @param userID who writes the package; kept as the package's comment
     */
    public WriteRepository(String path, String userID) throws JDESpecException
    {
        super(path);
        try
        {
            // The file at path is created, or emptied if it exists, at once.
            zip = new ZipOutputStream(new FileOutputStream(path));
        }
        catch (IOException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_ACCESS_LOAD_FAILED, e);
        }
        if (userID != null)
        {
            zip.setComment("Written by " + userID);
        }
    }

    /**
     * Adds a spec under the workflow key when one is given, else under its own key.
     */
    public void insert(IMetaDataObject spec, WorkflowPrimarySpecKey workflowKey, Serializer serializer)
        throws SerializationException, IOException
    {
        JdeSpecType type = spec.getSpecType();
        // The number is the count of this type already written, so the first three DDKEYH specs go
        // to DDKEYH/0.xml, DDKEYH/1.xml and DDKEYH/2.xml.
        int n = getCount("", type);
        ZipEntry entry = new ZipEntry(entryPrefix(type) + n + ".xml");
        entry.setComment(workflowKey != null ? workflowKey.getIDAsString() : keyOf(spec));
        // The entry must be opened before the serializer writes into the zip stream and closed
        // before the next insert opens another.
        zip.putNextEntry(entry);
        serializer.serialize(spec, zip);
        zip.closeEntry();
        // The entry is recorded only after it is fully written, so a failing serializer leaves the
        // count unchanged.
        written.add(entry);
    }

    public int getCount(String key, JdeSpecType type)
    {
        int count = 0;
        for (ZipEntry entry : written)
        {
            if (matches(entry, type, key))
            {
                count++;
            }
        }
        return count;
    }

    public void close()
    {
        try
        {
            zip.close();
        }
        catch (IOException e)
        {
            // Unlike reading, a failed close is reported, because the package would be left
            // incomplete.
            throw new IllegalStateException("The spec package " + getPath() + " could not be completed", e);
        }
    }
}
