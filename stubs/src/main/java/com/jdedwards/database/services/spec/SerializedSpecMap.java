/*
 * Stand-in for the ERP host database middleware's spec map (com.jdedwards.database.services.spec),
 * which can't be had: reads specs from the database. Data dictionary items (DICT) come from table
 * F9210 (columns DTAI, EVDT, DTAS, CDEC, CDSD); read items are kept in the service cache.
 */
package com.jdedwards.database.services.spec;

import com.jdedwards.base.spec.DDInfo;
import com.jdedwards.base.spec.SpecException;
import com.jdedwards.base.spec.SpecMap;
import com.jdedwards.base.spec.SpecReference;
import com.jdedwards.base.spec.SpecType;
import com.jdedwards.database.base.JDBDatabaseAccess;
import com.jdedwards.database.base.JDBDatabaseObject;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.jdedwards.database.base.JDBKeySelection;
import com.jdedwards.database.services.base.JDBServiceCache;
import com.jdedwards.system.security.Session;

public class SerializedSpecMap implements SpecMap
{
	private static final String[] DICT_FIELDS = {"DTAI", "EVDT", "DTAS", "CDEC", "CDSD"};

	private final JDBDatabaseAccess access;
	private final JDBServiceCache cache;

	public SerializedSpecMap(Session session, JDBDatabaseAccess access, JDBServiceCache cache)
	{
		this.access = access;
		this.cache = cache;
	}

	public Object getSpec(SpecReference reference) throws SpecException
	{
		Object spec = cache.get(reference);
		if (spec != null)
			return spec;
		if (reference.getType() != SpecType.DICT)
			throw new SpecException("No spec of type " + reference.getType());
		JDBKeySelection key = new JDBKeySelection();
		key.addKeyValue("DTAI", reference.getName());
		JDBFieldMap row;
		try
		{
			row = access.selectSingleRow(new JDBDatabaseObject("F9210"), DICT_FIELDS, key, null);
		}
		catch (JDBException e)
		{
			throw new SpecException("Cannot read " + reference, e);
		}
		if (row == null)
			throw new SpecException("No " + reference);
		spec = new DDInfo(reference.getName(), row.getInt("EVDT"), row.getInt("DTAS"), row.getInt("CDEC"), row.getInt("CDSD"));
		cache.put(reference, spec);
		return spec;
	}
}
