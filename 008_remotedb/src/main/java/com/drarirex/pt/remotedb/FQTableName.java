package com.drarirex.pt.remotedb;

// This breaks down the concept of a table name from potentially FQ table names
class FQTableName
{
	FQTableName(PSJRemoteDb rdb, String a_TableName)
	{
		table = a_TableName;
		fqTableName = a_TableName;
		// Splits at the last schema separator. With '.' for both separators, "cat.sch.tab" gives
		// catalog "cat", schema "sch", table "tab". With no separator, catalog and schema stay
		// null.
		int index = a_TableName.lastIndexOf(rdb.m_SchemaSeparator);
		if ( index >= 0 )
		{
			table = a_TableName.substring(index+1);
			int catIndex = -1;
			
			if ( rdb.m_SupportsCatalogsInDataManipulation )
				catIndex = a_TableName.indexOf(rdb.m_CatalogSeparator);
			// catIndex must be above 0, so a leading separator is not read as an empty catalog. A
			// single separator makes both indexes equal, and the prefix becomes the schema.
			if ( (catIndex > 0) && (catIndex < index) )
			{
				catalog = a_TableName.substring(0, catIndex);
				schema = a_TableName.substring(catIndex+1, index);
			}
			else
			schema = a_TableName.substring(0, index);
		}
	}
	// Do this as a seperate task so I can update names as I get them in a unified
	// consitent way.
	FQTableName(PSJRemoteDb rdb, String a_Catalog, String a_Schema, String a_TableName)
	{
		catalog = a_Catalog;
		schema = a_Schema;
		table = a_TableName;
		// Rebuilds fqTableName, leaving out catalog or schema when the database does not support
		// it in data manipulation.
		UpdateName(rdb);
	}
	
	// Yes, cannot determine ctalog from schema, given we have foo.bar can be schema.table or catalog.table
	protected void UpdateName(PSJRemoteDb rdb)
	{
		StringBuffer buf = new StringBuffer();
		// this takes variability in what we support.
		if ( rdb.m_SupportsCatalogsInDataManipulation && catalog != null )
			buf.append(catalog).append(rdb.m_CatalogSeparator);
		if ( rdb.m_SupportsSchemasInDataManipulation && schema != null )
			buf.append(schema).append(rdb.m_SchemaSeparator);
		buf.append(table);
		fqTableName = buf.toString();
	}
	
	String catalog = null;
	String schema = null;
	String table = null;
	String fqTableName = null;
}
