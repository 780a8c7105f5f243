/*
 * Opens a spec package zip for reading and selects its entries by spec type and key through
 * FileRepository.matches; every selection or count scans all entries of the zip again.
 */
package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A spec package opened for reading.
 */
public class ReadRepository extends FileRepository
{
    private final ZipFile zip;

    public ReadRepository(String path) throws JDESpecException
    {
        super(path);
        try
        {
            // The zip stays open for the life of the repository and every selection reads from it,
            // so a selection must be used before close.
            zip = new ZipFile(path);
        }
        catch (IOException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_ACCESS_LOAD_FAILED, e);
        }
    }

    public int getCount(String key, JdeSpecType type)
    {
        return select(key, type).getCount();
    }

    public RepositorySelection selectAll(JdeSpecType type)
    {
        // An empty key sets no alias, so every entry of the type is selected.
        return select("", type);
    }

    public RepositorySelection select(String key, JdeSpecType type)
    {
        List<ZipEntry> found = new ArrayList<ZipEntry>();
        for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();)
        {
            ZipEntry entry = e.nextElement();
            if (matches(entry, type, key))
            {
                found.add(entry);
            }
        }
        return new RepositorySelection(zip, found, type);
    }

    public void close()
    {
        try
        {
            // An error on closing is ignored, so close never throws.
            zip.close();
        }
        catch (IOException e)
        {
            // Closing is best effort.
        }
    }
}
