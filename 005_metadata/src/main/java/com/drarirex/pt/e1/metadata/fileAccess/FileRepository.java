/*
 * Base of the zip spec packages: subclasses hold the open zip, while this class keeps the path and
 * the entry rules both sides share. entryPrefix puts each spec type in its own folder, keyOf
 * builds an entry's comment from the spec's primary key columns, and matches tests an entry
 * against a type and a requested key.
 */
package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseServiceLoader;
import com.jdedwards.database.base.JDBFieldMap;

import java.util.zip.ZipEntry;

/**
 * A spec package: a zip file holding one entry per spec, named "TYPE/n.xml" after the spec type,
 * whose content is the spec's XML form and whose comment is the spec's key as "ALIAS=value,...".
 */
public abstract class FileRepository
{
    private final String path;

    protected FileRepository(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }

    public abstract void close();

    /**
     * The number of the repository's specs of the type whose key matches.
     */
    public abstract int getCount(String key, JdeSpecType type);

    static String entryPrefix(JdeSpecType type)
    {
        return type.name() + "/";
    }

    /**
     * Whether a stored key holds every alias and value that the requested key sets. Aliases the
     * request leaves empty match anything; an empty request matches every key.
     */
    static boolean matches(ZipEntry entry, JdeSpecType type, String requested)
    {
        if (!entry.getName().startsWith(entryPrefix(type)))
        {
            return false;
        }
        // Commas on both sides let each pair be found as ,ALIAS=value, so F01 never matches F0101;
        // a stored OBNM=F0101,INID=1 becomes ,OBNM=F0101,INID=1, here.
        String stored = "," + (entry.getComment() == null ? "" : entry.getComment()) + ",";
        for (String pair : requested.split(","))
        {
            // Pairs with nothing before or after the equals sign are skipped, so OBNM=F0101,INID=
            // matches every index of F0101, and an empty request splits into one empty pair and
            // matches all.
            if (pair.indexOf('=') > 0 && !pair.endsWith("=") && !stored.contains("," + pair + ","))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The key of a spec that has a database table, from its primary key columns; empty otherwise.
     */
    static String keyOf(IMetaDataObject spec)
    {
        final String[] aliases;
        final JDBFieldMap row;
        try
        {
            // Spec types with no database service throw here and get an empty key, so their
            // entries are found only by requests that set no alias.
            SpecDatabaseService service = new SpecDatabaseServiceLoader().loadDatabaseService(spec.getSpecType());
            aliases = service.getPrimaryKeyAliases();
            row = service.toFieldMap(spec);
        }
        catch (Exception noTable)
        {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (String alias : aliases)
        {
            // Values are trimmed, so surrounding blanks do not enter the key; index 1 of F0101
            // gives OBNM=F0101,INID=1.
            b.append(b.length() == 0 ? "" : ",").append(alias).append('=');
            Object v = row.getValue(alias);
            b.append(v == null ? "" : v.toString().trim());
        }
        return b.toString();
    }
}
