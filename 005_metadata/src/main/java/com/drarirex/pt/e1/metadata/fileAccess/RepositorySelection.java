/*
 * Walks a fixed list of matching zip entries, turning each into a spec object through
 * ToCastorFactory only when it is reached; the zip belongs to the ReadRepository and must still be
 * open whenever next is called.
 */
package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.ToCastorFactory;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The specs of one type that a read of a spec package selected, read one at a time.
 */
public class RepositorySelection
{
    private final ZipFile zip;
    private final List<ZipEntry> entries;
    private final JdeSpecType type;
    /**
     * Index of the entry next returns; it only grows.
     */
    private int next;

    RepositorySelection(ZipFile zip, List<ZipEntry> entries, JdeSpecType type)
    {
        this.zip = zip;
        this.entries = entries;
        this.type = type;
    }

    public int getCount()
    {
        return entries.size();
    }

    public boolean hasNext()
    {
        return next < entries.size();
    }

    /**
     * @return the next spec, or null when none is left
     */
    public IMetaDataObject next() throws JDESpecException
    {
        if (!hasNext())
        {
            return null;
        }
        // The index advances before the entry is read, so an entry that fails to parse is passed
        // over by the following call rather than retried.
        ZipEntry entry = entries.get(next++);
        // Entries are read as UTF-8, and the reader is closed whether or not parsing succeeds.
        try (Reader in = new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8))
        {
            return new ToCastorFactory().createMetaDataObj(in, type);
        }
        catch (Exception e)
        {
            throw new JDESpecException(JDESpecErrorCode.JDBj_FETCH_FAILURE, e, type);
        }
    }
}
