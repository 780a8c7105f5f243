package com.drarirex.pt.remotedb;

import DrariRex.PeopleCode.Field;
import DrariRex.PeopleCode.Func;
import DrariRex.PeopleCode.Name;
import DrariRex.PeopleCode.Rowset;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import psft.pt8.pssam.PSSamAccess;

public class PSJRemoteDb
{	
	// These are NOT DB names, but actual Record/Field names defined in PeopleTools
	static final String g_Record = "RECORD";
	static final String g_Field = "FIELD";

	// These are all DrariRex field types.
	static final int g_FieldTypeChar = 0;
    static final int g_FieldTypeLongChar = 1;
    static final int g_FieldTypeNumber = 2;
    static final int g_FieldTypeSignedNumber = 3;
    static final int g_FieldTypeDate = 4;
    static final int g_FieldTypeTime = 5;
    static final int g_FieldTypeDateTime = 6;
    static final int g_FieldTypeImage = 8;
    static final int g_FieldTypeImageRef = 9;
	static final int g_FieldTypeUnsupported = 99;	
	/**
	 * Marker type for a column whose JDBC type was not read from the driver. It makes binding use
	 * the source column type.
	 */
	static final int g_InvalidJDBCType = 9999;

	// Record and field names of the table list rowset.
	static final String g_TableDefn = "PSRMT_TABLE";
	static final String g_TableCatalog = "TABLE_CAT";
	static final String g_TableSchema = "TABLE_SCHEM";
	static final String g_TableName = "TABLE_NAME";
	static final String g_TableType = "TABLE_TYPE";
	static final String g_TableDesc = "TABLE_DESC";

	// Result set column names returned by JDBC getTables().
	static final String g_JDBCTableCatalog = "TABLE_CAT";
	static final String g_JDBCTableSchema = "TABLE_SCHEM";
	static final String g_JDBCTableName = "TABLE_NAME";
	static final String g_JDBCTableType = "TABLE_TYPE";
	static final String g_JDBCTableDesc = "REMARKS";
	static final String g_JDBCOracleTableDesc = "TABLE_REMARKS";

	// Record and field names of the column list rowset.
	static final String g_ColumnDefn = "PSRMT_COLUMN";
	static final String g_ColumnName = "COLUMN_NAME";
	static final String g_ColumnType = "COLUMN_TYPE";
	static final String g_ColumnTypeName = "COLUMN_TYPE_NAME";
	static final String g_ColumnSize = "COLUMN_SIZE";
	static final String g_ColumnPrecision = "COLUMN_PREC";
	static final String g_ColumnScale = "COLUMN_SCALE";
	static final String g_ColumnNullable = "COLUMN_NULLABLE";
	static final String g_ColumnDefault = "COLUMN_DEFAULT";
	static final String g_ColumnDesc = "COLUMN_DESC";

	// Result set column names returned by JDBC getColumns().
	static final String g_JDBCColumnName = "COLUMN_NAME";
	static final String g_JDBCColumnType = "DATA_TYPE";
	static final String g_JDBCColumnTypeName = "TYPE_NAME";
	static final String g_JDBCColumnSize = "COLUMN_SIZE";
	static final String g_JDBCColumnScale = "DECIMAL_DIGITS";
	static final String g_JDBCColumnNullable = "NULLABLE";
	static final String g_JDBCColumnDefault = "COLUMN_DEF";
	static final String g_JDBCColumnDesc = "REMARKS";

	// Table types queried in the source and in the destination database.
	static final String[] g_TableTypes = {"TABLE", "VIEW", "SYSTEM TABLE"};
	/**
	 * The destination lookup searches tables and temporary tables only, never views.
	 */
	static final String[] g_DestTableTypes = {"TABLE", "GLOBAL TEMPORARY", "LOCAL TEMPORARY"};

	// The number of rows in a batch, when a a batch is flushed.
	//
	static final int g_BatchUpdateSize = 1000;
	
	// The default number of threads to use with a multithread operation.
	//
	static final int g_ThreadCount = 4;
	
	// Data source name and its credentials.
    String m_DbSource = null;
    String m_User = null;
    String m_Pwd = null;

    // The database connection.
    PSJDataSource m_dataSource;
    Connection m_Conn = null;
    
    // BUGBUG: Check with actual drivers to fill out this table!
    boolean m_SupportsCatalogsInDataManipulation = true;
    boolean m_SupportsSchemasInDataManipulation = true;
    boolean m_SupportsColumnRemarks = true;
    boolean m_SupportsBatchUpdates = true;
    boolean m_SupportsTableDescFromCatalog = false;
	String m_JDBCTableDescName = "REMARKS";
    String m_CatalogSeparator = null;
    String m_SchemaSeparator = ".";
   	String m_UserName = null;
   	String m_ToolsDefaultSchema = null;
   	
   	// This enables a vendor 'fix' which means we will not use the JDBC calls like getTables(), getColumns() to get table/column names.
   	// Instead, get the table name/column name directly from the database Catalog, in the database vendor's format.
   	//
    boolean m_NeedsQueryCatalogFix = false;
    
    // This enables a vendor 'fix' which means we will use upper case column names.
    //
    boolean m_NeedsUpperCaseColumnNameFix = false;
    
    // This enables a vendor 'fix' which means we will need streams for binary data types (BLOb, Image etc.)
    // This only applies for non-batch insert.
    //
    boolean m_NeedsStreamForBinaryData = false;
    
    // This enables a vendor 'fix' which means long varchar data is bound as byte[] on insert.
    //
    boolean m_NeedsVarcharToByteFix = false;
    
    // This enables a vendor 'fix' which means when we get columns for the destination table, we need to query the
    // catalog, instead of using getMetaData().getColumns().
    //
    boolean m_NeedsColumnQueryFix = false;
    
    // Are we doing a batch insert?
    //
    boolean m_doBatch = false;

    // Error handling.
	boolean	m_error = false;
	String m_errStr = "";
	Exception m_savedException = null;
	
	// Prepared statement for current select operation.
	PreparedStatement m_Stmt = null;
	
	/*
	 * By default we assume tools is present and we use Tools specific behavior. 
	 * This flag disables that from PSJRemoteDb side.
	 */
	public static boolean g_NoTools = false;

	// Debug code.
	static final boolean g_Debug = false;
	static PrintWriter g_Out = null;
	
	/**
	 * Whether this PSJRemoteDb instance encountered an exception during its lifetime. 
	 * This checks whether m_error is set to true.
	 *
	 * @return status of m_error.
	 */
	public boolean success()
	{
		// m_error is never reset. Once any call fails, this instance reports failure from then on.
		return !m_error;
	}

	/**
	 * Get the error string saved by this PSJRemoteDb instance. See checkForException to see
	 * how to get the exception itself.
	 *
	 * @return the error string
	 */
	public String getErrStr()
	{
		return m_errStr;
	}
	
	/**
	 * Check whether an exception had occured during the lifetime of the PSJRemoteDb. 
	 * If an exception ocurred, m_error is set to true.
	 *
	 * @throws an exception (if it is saved as the private member m_savedException).
	 */
	public void checkForException() throws Exception
	{
		// Only the most recently saved exception is kept. Failures that set only m_error, such as
		// pattern or SQL validation, throw nothing here.
		if (m_savedException != null)
		{
			throw m_savedException;
		}
	}
	
	/**
	 * Constructs a PSJRemoteDb object associated with the passed in data source.
	 *
	 * On success, this creates a connection and reads the JDBC Metadata. On failure,
	 * we set m_error to true, and populate m_errStr with the error message.
	 *
	 * Each DB has differences, so the vendor specific fixes are set up here.
	 *
	 * @param  a_DbSource the data source name
	 */	
	public PSJRemoteDb(String a_DbSource) throws Exception
	{
		// Remember the db source.
		m_DbSource = a_DbSource;
			
		// Try and talk to the database
		try
		{
			// This may connect to the database.
			m_dataSource = new PSJDataSource(a_DbSource);
			m_Conn = m_dataSource.m_Connection;
			m_User = m_dataSource.m_User;
			m_Pwd = m_dataSource.m_Password;

			// How well can this database support querying its own catalog?
			DatabaseMetaData dbmd = m_Conn.getMetaData();
			m_SupportsCatalogsInDataManipulation = dbmd.supportsCatalogsInDataManipulation();
			m_CatalogSeparator = dbmd.getCatalogSeparator();
			m_SupportsSchemasInDataManipulation = dbmd.supportsSchemasInDataManipulation();
			m_UserName = dbmd.getUserName();
			m_SupportsBatchUpdates = dbmd.supportsBatchUpdates();
			
			// Setup various fixes.
			if (m_dataSource.getDbTypeStr().equalsIgnoreCase("Microsoft") ||
				m_dataSource.getDbTypeStr().equalsIgnoreCase("DB2"))
			{
				m_NeedsQueryCatalogFix = true;
				if (m_dataSource.getDbTypeStr().equalsIgnoreCase("DB2"))
					m_SupportsTableDescFromCatalog = true;
			}
			
			// DB2 supports batching, and the user name is upper case.
			if (m_dataSource.getDbTypeStr().equalsIgnoreCase("DB2") ||
				m_dataSource.getDbTypeStr().equalsIgnoreCase("DB2/UNIX"))
			{
				m_SupportsBatchUpdates = true;
				m_UserName = m_UserName.toUpperCase();
			}
			
			if (m_dataSource.getDbTypeStr().equalsIgnoreCase("Oracle"))
			{
				m_JDBCTableDescName = "TABLE_REMARKS";
				m_NeedsStreamForBinaryData = true;
			}
			
			if (m_dataSource.getDbTypeStr().equalsIgnoreCase("Informix"))
			{
				m_NeedsUpperCaseColumnNameFix = true;
				m_NeedsVarcharToByteFix = true;
			}
			
			// Default schema name for Sybase/MS.
			if (m_dataSource.getDbTypeStr().equalsIgnoreCase("Microsoft") ||
				m_dataSource.getDbTypeStr().equalsIgnoreCase("Sybase"))
			{
				m_ToolsDefaultSchema = "dbo";
			}
		}
		catch (Exception ex)
		{
			// The constructor reports failure through success(), getErrStr() and
			// checkForException() rather than by throwing, so callers must check success() before
			// using the instance.
			m_errStr = "Caught Exception at PSJRemoteDb: " + ex + "\n\n" + m_dataSource.getErrStr();
			m_savedException = ex;
			m_error = true;
		}
	}
	
	/**
	 * This is an ordinary method, so nothing calls it automatically; callers must invoke Close or
	 * this method themselves.
	 */
	public void Finalizer()
	{
		Close();
	}
	
	public void Close()
	{
		if(m_Conn != null)
		{
			try
			{
			    m_Conn.close();
			}
			catch(Exception ex)
			{
				System.out.println("Caught Exception: " + ex);
			}
			// Clearing the field makes repeated Close calls do nothing.
			m_Conn = null;
		}
	}

	/* Return a list of 1 line records containing the table names
	 * and descriptions from the database that match the pattern
	 * Pattern can be null, or a spefied table name.
	 */
	public Rowset GetListOfTables(String a_Pattern) throws Exception
	{
		if (!ValidPattern(a_Pattern) )
		{
			return null;
		}
		
		// Compute the meta data we want to query
		Rowset rs = null;
		try
		{
			rs = GetListOfTables(a_Pattern, /* maxrows = */ 0);
		}
		catch (Exception ex)
		{
			// Errors are ignored here; a null rowset is returned.
		}

		return rs;
	}

	/*
	 * This function returns a rowset with all the catalog entries for Tables. Since there is a 1 to 1
	 * relationship between rows of the rowset and rows of the catalog view, it enables a 
	 * row limit to be set. 
	 */
	public Rowset GetListOfTables(String a_Pattern, int maxrows) throws Exception
	{
		if (!ValidPattern(a_Pattern) )
		{
			return null;
		}
		
		//Compute the meta data we want to query
		ResultSet resultSet = null;
		// An empty pattern is treated as no pattern, which matches every table.
		String searchPattern = (a_Pattern!= null && a_Pattern.length() > 0)? a_Pattern : null;
		try
		{
		    // If we don't support the JDBC DataManipulation catalog APIs, we need to directly query the catalogs.
			if(m_NeedsQueryCatalogFix)
			{
				Statement stmt = m_Conn.createStatement() ;
				if (searchPattern == null)
				{
					// Just query all the tables.
					resultSet  = stmt.executeQuery(m_dataSource.getTableNamesQuery());
				}
				else
				{	
				    // If we have a specified, table, then make it the way we want to query in the DB.
				    PreparedStatement likeStmt = m_Conn.prepareStatement(m_dataSource.getTableNamesQuery() + " WHERE " + 
				            					   m_dataSource.getJDBCTableName() + " LIKE ?");
				    likeStmt.setString(1, searchPattern);
				    resultSet  = likeStmt.executeQuery();
				}
			}
			else
			{
				// If we are querying now, the search pattern is assumed to be prefixed with the schema, which
				// JDBC will do 'exact' matches on it.
			    DatabaseMetaData dbmd = m_Conn.getMetaData();
			    resultSet = dbmd.getTables(null, null, searchPattern, g_TableTypes);
			}
			    
			if(resultSet == null)
			{
				return null;
			}
		}
		catch (Exception ex)
		{
			m_errStr = "Caught Exception at GetListOfTables: " + ex + "\n\n" + m_dataSource.getErrStr();
			m_savedException = ex;
			m_error = true;
			return null;
		}

		Rowset rs = null;
		try
		{
			rs = Func.CreateRowset(new Name(g_Record, g_TableDefn), new Object[]{});
			// Row 1 is filled without inserting, so the new rowset is expected to start with one
			// row; each later row is inserted after the previous one. An empty result leaves that
			// single empty row.
			int row = 1;

			while(resultSet.next())
			{
				if(row > 1)
				{
					rs.InsertRow(row-1);
				}
				if(m_NeedsQueryCatalogFix)
				{
					if (m_SupportsCatalogsInDataManipulation)
						CopyColumn(rs, row, g_TableDefn, g_TableCatalog, resultSet.getString(m_dataSource.getJDBCTableCatalog()));

					String schema = null;
					if (m_SupportsSchemasInDataManipulation)
					{
						schema = resultSet.getString(m_dataSource.getJDBCTableSchema());
						CopyColumn(rs, row, g_TableDefn, g_TableSchema, schema);
					}

					String table = resultSet.getString(m_dataSource.getJDBCTableName());
					FQTableName name = new FQTableName(this, null, schema, table);
					CopyColumn(rs, row, g_TableDefn, g_TableName, name.fqTableName);
					
					CopyColumn(rs, row, g_TableDefn, g_TableType, resultSet.getString(m_dataSource.getJDBCTableType()));
					if (m_SupportsTableDescFromCatalog)
					{
						CopyColumn(rs, row, g_TableDefn, g_TableDesc, resultSet.getString(m_dataSource.getJDBCTableDesc()));
					}
				}
				else
				{
					if (m_SupportsCatalogsInDataManipulation)
						CopyColumn(rs, row, g_TableDefn, g_TableCatalog, resultSet.getString(g_JDBCTableCatalog));
					
					String schema = null;
					if (m_SupportsSchemasInDataManipulation)
					{
						schema = resultSet.getString(g_JDBCTableSchema);
						CopyColumn(rs, row, g_TableDefn, g_TableSchema, schema);
					}
					
					String table = resultSet.getString(g_JDBCTableName);
					FQTableName name = new FQTableName(this, null, schema, table);
					CopyColumn(rs, row, g_TableDefn, g_TableName, name.fqTableName);
	
					CopyColumn(rs, row, g_TableDefn, g_TableType, resultSet.getString(g_JDBCTableType));
					CopyColumn(rs, row, g_TableDefn, g_TableDesc, resultSet.getString(m_JDBCTableDescName));
				}

				// maxrows of 0 or below never equals row, so all rows are read; 5 stops after the
				// fifth row.
				if (row == maxrows)
				{
					break;
				}
				row++;
			}
		}
		finally
		{
			resultSet.close();
		}
    	
		return rs;
	}
	
	/* Return a list of 1 line records containing the column names
	 * and descriptions from the database that match the pattern
	 * Pattern can be null.
	 */
	public Rowset GetListOfColumns(String a_Table, String a_Pattern) throws Exception
	{
		if (!ValidPattern(a_Pattern) )
		{
			return null;
		}

		// Compute the meta data we want to query
		ResultSet resultSet = null;
		String searchPattern = (a_Pattern!= null && a_Pattern.length() > 0)? a_Pattern : null;
		try
		{
		    // If we are querying now, the search pattern is assumed to be prefixed with the schema, which
			// JDBC will do 'exact' matches on.
		    DatabaseMetaData dbmd = m_Conn.getMetaData();
		    FQTableName name = new FQTableName(this, a_Table);
			resultSet = dbmd.getColumns(name.catalog, name.schema, name.table, searchPattern);
			if (resultSet == null)
			{
				return null;
			}
		}
		catch (Exception ex)
		{
			m_errStr = "Caught Exception at GetListOfColumns: " + ex + "\n\n" + m_dataSource.getErrStr();
			m_savedException = ex;
			m_error = true;
			return null;
		}
		
		// Build up the Rowset
		Rowset rs = null;
		try
		{
			rs = Func.CreateRowset(new Name(g_Record, g_ColumnDefn), new Object[]{});
			int row = 1;

			while (resultSet.next())
			{
			    String nameStr = resultSet.getString(g_JDBCColumnName);
				if (row > 1)
				{
					rs.InsertRow(row-1);
				}
				if (m_SupportsCatalogsInDataManipulation)
					CopyColumn(rs, row, g_ColumnDefn, g_TableCatalog, resultSet.getString(g_JDBCTableCatalog));


				String schema = null;
				if(m_SupportsSchemasInDataManipulation)
				{
					schema = resultSet.getString(g_JDBCTableSchema);
					CopyColumn(rs, row, g_ColumnDefn, g_TableSchema, schema);
				}

				String table = resultSet.getString(g_JDBCTableName);
				FQTableName name = new FQTableName(this, null, schema, table);
				CopyColumn(rs, row, g_ColumnDefn, g_TableName, name.fqTableName);

				CopyColumn(rs, row, g_ColumnDefn, g_ColumnName, nameStr);
				
                String typeStr = resultSet.getString(g_JDBCColumnType);
				String typeNameStr = resultSet.getString(g_JDBCColumnTypeName);
				// DATA_TYPE is read as a string and parsed, so a non-numeric value throws
				// NumberFormatException.
				int typ = ConvertSQLTypeToPSType(Integer.parseInt(typeStr), typeNameStr);
                CopyColumn(rs, row, g_ColumnDefn, g_ColumnType, new Integer(typ));
                CopyColumn(rs, row, g_ColumnDefn, g_ColumnTypeName, typeNameStr);

                String sizeStr = resultSet.getString(g_JDBCColumnSize);
                CopyColumn(rs, row, g_ColumnDefn, g_ColumnSize, sizeStr);
				
				// Precision is copied from the column size only for numeric types; other types
				// leave it unset.
				if ( (typ == g_FieldTypeNumber) ||
				     (typ == g_FieldTypeSignedNumber) )
				{
				    CopyColumn(rs, row, g_ColumnDefn, g_ColumnPrecision, sizeStr);
				}
				
				CopyColumn(rs, row, g_ColumnDefn, g_ColumnScale, resultSet.getString(g_JDBCColumnScale));
				CopyColumn(rs, row, g_ColumnDefn, g_ColumnNullable, resultSet.getString(g_JDBCColumnNullable));
				CopyColumn(rs, row, g_ColumnDefn, g_ColumnDefault, resultSet.getString(g_JDBCColumnDefault));
				if (m_SupportsColumnRemarks)
				{
				    try
				    {
				        CopyColumn(rs, row, g_ColumnDefn, g_ColumnDesc, resultSet.getString(g_JDBCColumnDesc));
				    }
				    catch (SQLException ex)
				    {
				        // The driver does not return remarks; stop asking for them.
				        m_SupportsColumnRemarks = false;
				    }
				}
				row++;
			}
		}
		finally
		{
			resultSet.close();
		}

		return rs;
	}

    private boolean ValidSQL(String str)
	{
	    // Only the leading keyword is checked, after trimming and upper-casing: "  select *"
	    // passes, while "WITH ..." or "UPDATE ..." fails. The error flag is set without a saved
	    // exception.
	    boolean validSQL = str.toUpperCase().trim().startsWith("SELECT") ||
	    					 str.toUpperCase().trim().startsWith("%SELECT");
	    if ( validSQL == false )
	    {
	    	m_errStr = "Unacceptable SQL statement " + ">" + str + "<" + "  Only SELECT or %SELECT is allowed\n\n";
	    	m_error  = true;
	    }
	    return validSQL;
	}

	private boolean ValidPattern(String str)
	{
		// A null pattern is accepted and matches all entries. Otherwise exactly one
		// whitespace-separated token is accepted. "PS_JOB" passes; "PS_JOB X", "" and
		// all-blank strings fail.
		if (str == null)
		{
			return true;
		}
		StringTokenizer st = new StringTokenizer(str.trim());
		boolean validPat = (st.countTokens() == 1);
	    if ( validPat == false )
	    {
	    	m_errStr = "Unacceptable Input Pattern" + ">" + str + "<" + "  Only one pattern is allowed\n\n";
	    	m_error  = true;
	    }
	    return validPat;
	}
	
	/*
	 * Resolve a meta-SQL query and bind attributes array and metadata types arrray into a rowset object 
	 * publish it into the required rowset
	 */
	public Rowset ResolveQueryToRowset(String a_MetaSQL, Object[] a_BindParams, int[] a_BindTypes, String a_RecordName, int a_RowCount) throws Exception
	{
		if (!ValidSQL(a_MetaSQL))
		{
			return null;
		}
		
		ResultSet resultSet = ExecuteQuery(a_MetaSQL, a_BindParams, a_BindTypes, a_RowCount);
		if (resultSet == null)
		{
			return null;
		}

		// Populate the Rowset.
		Rowset rs = null;
		try
		{
			rs = Func.CreateRowset(new Name(g_Record, a_RecordName), new Object[]{});
			ResultSetMetaData rsmd = resultSet.getMetaData();
			int all_columns = rsmd.getColumnCount();
			for (int row = 1; resultSet.next() && ((a_RowCount <= 0) || (row <= a_RowCount)); row++)
			{
				if (row > 1)
				{
					rs.InsertRow(row-1);
				}
				for (int column = 1; column <= all_columns; column++)
				{
				    CopyColumnData(rs, row, a_RecordName, column, rsmd, resultSet);
				}
			}
		}
		finally
		{
			resultSet.close();
			m_Stmt.close();
			m_Stmt = null;
		}
		
		return rs;
	}

	/*
	 * Resolve a meta-SQL query and bind attributes array and metadata types arrray into a result set object
	 * Return it for parsing
	 */
	public PSJResultSet ResolveQuery(String a_MetaSQL, Object[] a_BindParams, int[] a_BindTypes, int a_RowCount) throws Exception
	{
		if (!ValidSQL(a_MetaSQL))
		{
			return null;
		}
		
		PSJResultSet rs = null;
		ResultSet resultSet = ExecuteQuery(a_MetaSQL, a_BindParams, a_BindTypes, a_RowCount);
		if (resultSet == null)
		{
			return null;
		}
		try
		{
			ResultSetMetaData rsmd = resultSet.getMetaData();
			int all_columns = rsmd.getColumnCount();
			rs = new PSJResultSet(rsmd);
			for (int row = 1; resultSet.next() && ((a_RowCount <= 0) || (row <= a_RowCount)); row++)
			{
				rs.InsertRow();
				FieldHolder fldh = new FieldHolder();
				for (int column = 1; column <= all_columns; column++)
				{
				    // Clearing the holder makes a SQL NULL produce null rather than the previous
				    // column's value.
				    fldh.setValue(null);
					UpdatePSDataFromSQLData(fldh, column, rsmd, resultSet);
					rs.InsertObject(row, column, fldh.getValue());
				}
			}
		}
		finally
		{
			resultSet.close();
			m_Stmt.close();
			m_Stmt = null;
        }

		return rs;
	}
    
    // Map the target columns to their insert position and JDBC type.
    private ColumnSpec[] getColumnSpec(ResultSet a_resultset, String[] a_targetColNames, PSJRemoteDb a_rdb) throws SQLException
    {
    	ColumnSpec[] cs = null;
    	Hashtable hashTable = new Hashtable();
    	
        try
        {
            // Build up Hashtable listing all columns in target table
            int row = 1;
                
            while (a_resultset.next())
            {
                // m_index is the column's 1-based position in the order the driver returns the
                // target table's columns.
                String str = a_resultset.getString(g_JDBCColumnName);
                String typeStr = a_resultset.getString(g_JDBCColumnType);             
                
                // Lookups by name are exact and case sensitive. Upper-casing here means callers
                // must pass target column names in upper case for these drivers.
                if (a_rdb.m_NeedsUpperCaseColumnNameFix)
                {
                    str = str.toUpperCase();
                }
                
                // The type is not taken from a directly queried catalog.
                if (a_rdb.m_NeedsColumnQueryFix)
                {
                    hashTable.put(str, new ColumnSpec(row, g_InvalidJDBCType));
                }
                else
                {
                    hashTable.put(str, new ColumnSpec(row, Integer.parseInt(typeStr)));
                }
                
                row++;
            }
        
            // cs is sized to the full target table. With explicit target names only the first
            // a_targetColNames.length entries are filled, and entry i belongs to source column
            // i+1, which is bound to the insert's column list at position i+1.
            cs = new ColumnSpec[hashTable.size()];                
            ColumnSpec c;
            
            // User specifies target column names
            //
            if (a_targetColNames != null)
            {            
                for (int col = 0; col < a_targetColNames.length; col++)
                {
                    c = (ColumnSpec)hashTable.get(a_targetColNames[col]);
                    if (c != null)
                    {
                        cs[col] = new ColumnSpec(col + 1, c.m_type);
                    }
                    else
                    {
                        throw new Exception("Error: column name " + a_targetColNames[col] +
                                            " does not exist in the destination table.");
                    }
                }
                
                return cs;
            }
            
            // Create column spec array
            // We will write from table.column to temp.column so...
            //    ...source(i).columnName   == target(i).columnName
            //    ...source(i).columnType   == target(i).columnType
            //    ...source(i).targetColnmn == i
            //
            Enumeration enumeration = hashTable.elements();
            int col;
            for (col = 0; col < cs.length && enumeration.hasMoreElements(); col++)
            {
                c = (ColumnSpec)enumeration.nextElement();
                // Without target names, each spec is stored at its own position, so source column
                // i is written to target column i.
                cs[c.m_index - 1] = c;
            }
            if (col != cs.length)
            {
                // this shouldn't happen
                throw new Exception("Error: source and target column numbers do not match.");
            }
            return cs;
        }
        catch(Exception ex)
        {
            m_savedException = ex;
            m_error = true;
            m_errStr = "Caught Exception at getColumnsHashtable(): " + ex + "\n\n" + m_dataSource.getErrStr();
        }
        
        return cs;
    }

	/*
	 * Resolve a meta-SQL query and bind attributes array and metadata types arrray and insert it
	 * into a table defined by the second connection info
	 */
	public long ResolveQueryToTable(String a_MetaSQL, Object[] a_BindParams, int[] a_BindTypes, 
			                        String a_TableName, int a_RowCount) throws Exception
	{
	    return ResolveQueryToTable(a_MetaSQL, a_BindParams, a_BindTypes, 
				   a_TableName, a_RowCount, true, null, 0);		
	}
	
	public long ResolveQueryToTable(String a_MetaSQL, Object[] a_BindParams, int[] a_BindTypes, 
								String a_TableName, int a_RowCount, String[] a_targetColNames) throws Exception
	{
		return ResolveQueryToTable(a_MetaSQL, a_BindParams, a_BindTypes, 
						a_TableName, a_RowCount, true, a_targetColNames, 0);		
	}

	public long ResolveQueryToTable(String a_MetaSQL, Object[] a_BindParams, int[] a_BindTypes, 
			                        String a_TableName, int a_RowCount, boolean a_EnableBatch,
			                        String[] a_targetColNames) throws Exception
	{
	    return ResolveQueryToTable(a_MetaSQL, a_BindParams, a_BindTypes, 
                   a_TableName, a_RowCount, a_EnableBatch, a_targetColNames, 0);      
	}

	/**
	 * Failures are not thrown to the caller. They are recorded in m_errStr and m_savedException,
	 * and the method returns the rows counted so far. a_threadCount below 0 selects serial
	 * batching, 0 uses g_ThreadCount threads, and any positive value uses that many threads.
	 * Multithreading applies only when batching is on.
	 */
	public long ResolveQueryToTable(String a_MetaSQL, Object[] a_BindParams, int[] a_BindTypes, 
			                        String a_TableName, int a_RowCount, boolean a_EnableBatch,
			                        String[] a_targetColNames, int a_threadCount) throws Exception
	{
		if (!ValidSQL(a_MetaSQL))
		{
			return 0;
		}
		
		ResultSet resultSet = ExecuteQuery(a_MetaSQL, a_BindParams, a_BindTypes, a_RowCount);
				
		// Insert into specified 2nd destination.
		PreparedStatement secondStmt = null;
		long ret = 0;
    	PSJRemoteDb second_rdb = null;
		try 
		{
			if (resultSet == null)
			{
				throw new Exception("Error: Select on source table returned null result.");
			}
			
			// Load a rdb for 2nd destination to create a freshstatement.  The conn will close at the end of this block.
	    	String target = "";
	    	second_rdb = new PSJRemoteDb(target);		    
	    	
	    	m_doBatch = (second_rdb.m_SupportsBatchUpdates && a_EnableBatch);
	    	
	    	// Table name may not be fully qualified.  If schema is null, then we have to query the
	    	// catalog to find out the exact schema for this table to use for the RSMD.
	    	//
	    	String schema = null;
    		FQTableName name = new FQTableName(this, a_TableName);
	    	// Schema resolution: a schema equal to the connected user wins outright. Otherwise
	    	// exactly one match is used, no match is an error, and several matches fall back to
	    	// m_ToolsDefaultSchema if it is set. Example: matches in schemas A and B with user B
	    	// select B.
	    	if (name.schema == null && m_SupportsSchemasInDataManipulation)
	    	{
			    ResultSet tablesResultSet;
	    	    if (second_rdb.m_NeedsQueryCatalogFix)
	    	    {
	    	        // The query text is expected to end with a comparison that takes the table
	    	        // name as its only parameter.
	    	        PreparedStatement stmt = second_rdb.m_Conn.prepareStatement(second_rdb.m_dataSource.getSameTableNamesQuery() + "?");
	    	        stmt.setString(1, a_TableName);
	                tablesResultSet = stmt.executeQuery();
	    	    }
	    	    else
	    	    {
	    	        DatabaseMetaData dbmd = second_rdb.m_Conn.getMetaData();
	    	        // g_DestTableTypes leaves out views, so a view cannot be chosen as the insert
	    	        // target.
	    	        tablesResultSet = dbmd.getTables(null, null, a_TableName, g_DestTableTypes);
	    	    }
                
                // use the current user (if possible) to uniquely identify the exact table we want to insert into.
                int count = 0;
                if (tablesResultSet != null)
                {
                    while (tablesResultSet.next())
                    {
                        if (second_rdb.m_NeedsQueryCatalogFix)
                        {
                            schema = tablesResultSet.getString(second_rdb.m_dataSource.getJDBCTableSchema());
                        }
                        else
                        {
                            schema = tablesResultSet.getString(g_JDBCTableSchema);
                        }
                        if (schema.equalsIgnoreCase(m_UserName))
                        {
                            count = 1;
                            break;
                        }
                        count++;
                    }
                }
                if (count == 1)
                {
                    name.schema = schema;
                }
                else if (count == 0)
                {
                    throw new Exception("Error: Destination table: " + a_TableName + " does not exist in database.");
                }
                else if (m_ToolsDefaultSchema == null)
                {
                    throw new Exception("Error: Multiple destination tables match for : " + a_TableName + ", please use fully qualified table name.");
                }
                // try the tools way, using the default schema.
                else
                {
                    name.schema = m_ToolsDefaultSchema;
                }
                
                // Get the fully qualified name to use in the next section.
                name.UpdateName(this);
	    	}
		        
		    // Now, we get the columns of the table to insert into (including schemas).
		    //
		    ResultSet secondResultset;
		    if (m_NeedsColumnQueryFix)
		    {
                // Parameter 1 is the schema and parameter 2 is the table, so the base query must
                // end with a comparison awaiting the schema value.
                String qry = (second_rdb.m_dataSource.getColumnsQuery() + "?" + " AND " +
                              second_rdb.m_dataSource.getColumnTableName() + " = " + "?");                 
		        PreparedStatement stmt = second_rdb.m_Conn.prepareStatement(qry);
		        stmt.setString(1, name.schema);
		        stmt.setString(2, name.table);
                secondResultset = stmt.executeQuery();                
		    }
		    else
		    {
                secondResultset = second_rdb.m_Conn.getMetaData().getColumns(name.catalog, name.schema, name.table, null);
		    }
		    	
		    // Build the ColumnSpec.
			ColumnSpec[] columns = getColumnSpec(secondResultset, a_targetColNames, second_rdb);
			secondResultset.close();
			secondResultset = null;
			
			// If the name is invalid we will get back an empty array.
			if ((columns == null) || (columns.length == 0) )
			{
				throw new Exception("Error: Destination table: " + a_TableName + " does not exist or cannot be accessed.");
			}	  
			
			// Build the insert statement and prepare it.
			ResultSetMetaData rsmd = resultSet.getMetaData();
			int all_columns = rsmd.getColumnCount();
			StringBuffer strBuf = new StringBuffer("INSERT INTO ");
                  
			if (m_SupportsSchemasInDataManipulation)
			{
			    strBuf.append(name.fqTableName);
			}
			else
			{
			    strBuf.append(name.table);
			}

			// Explicit target names become the column list, quoted as the catalog spells them
			// (unquoted where the names were upper-cased for the lookup). Without them each
			// placeholder is positional in the target table's column order. There is one
			// placeholder per source column, so every target position bound later must lie
			// between 1 and all_columns. Example: 3 source columns give
			// "INSERT INTO <name> VALUES(?, ?, ?)".
			if (a_targetColNames != null)
			{
				String quote = second_rdb.m_NeedsUpperCaseColumnNameFix ? "" : second_rdb.m_Conn.getMetaData().getIdentifierQuoteString().trim();
				for (int i = 0; i < a_targetColNames.length; i++)
				{
					strBuf.append(i == 0 ? " (" : ", ").append(quote).append(a_targetColNames[i]).append(quote);
				}
				strBuf.append(")");
			}
			strBuf.append(" VALUES(");
			for (int i = 0; i < all_columns; i++)
			{
				if (i == 0)
				{
					strBuf.append("?");
				}
				else
				{
					strBuf.append(", ?");
				}
			}
			strBuf.append(")");
                  
			if (m_doBatch)
			{
				// With auto-commit off, ExecuteUpdate's commit after each batch decides what is
				// persisted.
				second_rdb.m_Conn.setAutoCommit(false);
			}
				
			if(m_doBatch)
			{
	            // => Serial Insert <=
	            //
			    if (a_threadCount < 0)
			    {
                    secondStmt = second_rdb.m_Conn.prepareStatement(strBuf.toString());
                    if(secondStmt == null)
                    {
                        return -1;
                    }
                    
                    // Initializing Variable
                    int siz = 0 ;
                                
                    while (resultSet.next())
                    {
                        for (int column = 1; column <= all_columns; column++)
                        {
                            BindColumnInsertData(secondStmt, column, rsmd, resultSet, columns);
                        }
                                                
                        // Adds set of parameters to PreparedStatement
                        secondStmt.addBatch();

                        // Execute the batch once it reaches g_BatchUpdateSize.
                        //
                        if (siz >= g_BatchUpdateSize)
                        {
                            // The first flush runs on the 1001st row, because siz is tested before
                            // it is incremented; after that each flush carries 1000 rows (rows
                            // 1002 to 2001, and so on).
                            ret += ExecuteUpdate(secondStmt);
                            // Reseting the array size to next iteration.
                            siz = 0;
                        }
                        siz++;
                    }
                
                    // for any left over elements to be added.
                    if (siz > 0)
                    {
                        ret += ExecuteUpdate(secondStmt);
                    }
                    
                    return ret;
			    }
			    
			    // => Multithread Insert <=
			    //
			    else 
			    {
			        // Need to close this connection so we don't
			        // run out of them as BulkInserters are created.
			        //
			        second_rdb.Close();
			        second_rdb = null;
			         
			        // Start BulkInserter threads one by one; they all read from the same resultSet.
			        //
			        int threadCount = (a_threadCount == 0 ? g_ThreadCount : a_threadCount);
			        BulkInserter inserters[] = new BulkInserter[threadCount];
			        Thread threads[] = new Thread[threadCount];
			        int i = 0;
			        for (i = 0; i < threadCount; i++)
			        {
			            // Every inserter is given the same open resultSet and the same INSERT
			            // text, and builds its own connection from target.
			            inserters[i] = new BulkInserter(this, target, strBuf.toString(), resultSet, columns);
			            threads[i] = new Thread(inserters[i]);
			            threads[i].start();
			        }
			                        
			        // Wait for them to finish.
			        for (i = 0; i < threadCount; i++)
			        {
			            threads[i].join();
			            // The count is read only after join, so each inserter has finished before
			            // its total is added.
			            ret += inserters[i].getUpdateCount();
			            threads[i] = null;
			        }
			        
			        // Rethrow any exception an inserter saved.
			        for (i = 0; i < threadCount; i++)
			        {
			            // Runs after every thread has been joined and counted. The first saved
			            // exception is rethrown into the catch below, which records it and does
			            // not rethrow it.
			            inserters[i].checkForException();
			        }
			        
			        return ret;
			    }
			}   // end if (m_doBatch)
			else
			{
			    // => Serial Insert <=
		        // 
	            // Not in Batch mode
	            //
	            secondStmt = second_rdb.m_Conn.prepareStatement(strBuf.toString());
	            if(secondStmt == null)
	            {
	                return -1;
	            }                   
	            while(resultSet.next())
	            {
	                for (int column = 1; column <= all_columns; column++)
	                {
	                    BindColumnInsertData(secondStmt, column, rsmd, resultSet, columns);
	                }
	                  
	                int insertCount = secondStmt.executeUpdate();
	                // Only statements reporting exactly one affected row are counted. In this mode
	                // each row is committed according to the connection's existing auto-commit
	                // setting.
	                if (insertCount == 1)
	                {
	                    ret++;
	                }   
	            }
	            
	            return ret;
			}   // end if (!isBatch)
		}
		catch(Exception e)
		{
			m_errStr = "Caught Exception at ResolveQueryToTable: " + e + "\n\n" + m_dataSource.getErrStr();
	    	m_savedException = e;
	    	m_error = true;
		}
		finally
		{
		    if(resultSet != null)
            {
                resultSet.close();
                resultSet = null;
            }
		    
        	// Close the select statement.
            if(m_Stmt != null)
            {
                m_Stmt.close();
                m_Stmt = null;
            }
            
            // Close the insert statement.
            if (secondStmt != null)
            {
            	secondStmt.close();
            	secondStmt = null;
            }
            
        	// Close the 2nd connection we opened
        	if (second_rdb != null)
        	{
        	    // Only batch mode turned auto-commit off, so only then is there uncommitted work
        	    // to discard. Because every flushed batch was already committed, this undoes just
        	    // the rows added after the last commit.
        	    if((second_rdb.m_Conn != null) && m_doBatch)
        	    {
        	    	try
        	    	{
        	    		second_rdb.m_Conn.rollback();
        	    	}
        	    	catch(Exception ex)
        	    	{
        	    		
        	    	}
        	    }

        	    second_rdb.Close();
        	    second_rdb = null;
        	}
		}

		return ret;
	}
	
	/**
	 * Returns the number of rows in the batch. A count of -2 is JDBC's Statement.SUCCESS_NO_INFO:
	 * the statement succeeded but the driver gave no count, so it counts as one row. Any other
	 * non-positive count adds nothing.
	 */
	protected static long ExecuteUpdate(Statement stmt) throws Exception
	{
		long ret = 0;

		// Insert all records at one time              
		int[] updCnt = stmt.executeBatch();
		// Each batch is committed as soon as it runs, so rows from earlier batches stay in the
		// target even if a later batch or row fails.
		stmt.getConnection().commit();
                               
		for(int i=0;i<updCnt.length;i++)
		{
			// Retrieves the values of the integer array - Number of Rows in a batch 
			// A driver may return -2 when it doesn't return an update count.
			// The insert succeeded if there is no exception, so adding the value of 1.
			//
			if(updCnt[i] > 0)
			{
				ret += updCnt[i];
			}
			else if(updCnt[i] == Statement.SUCCESS_NO_INFO)
			{
				ret ++;
			}
		}
		return ret;
	}
	
	private ResultSet ExecuteQuery(String a_MetaSQL, Object[] a_BindParams, int[] a_BindTypes, int a_RowCount) throws Exception
	{
		// Initialization.
		ResultSet resultSet = null;
		String rawSQL = null;
		
		//Get the SAM and Metadata information and substitue them as object arrays
		if (g_NoTools)
	    {
	        rawSQL = a_MetaSQL;
	    }
	    else
	    {
            PSSamAccess ms = new PSSamAccess();
            rawSQL = ms.SamSqlDiff(a_MetaSQL, a_BindParams, a_BindTypes);
	    }
		
		try
		{
		    // Execute the statement
		    m_Stmt = m_Conn.prepareStatement(rawSQL);
		    if (m_Stmt == null)
		    {
		        return null;
		    }
			if (a_RowCount > 0) 
			{
				// A positive a_RowCount limits rows at the driver. The callers' loops apply the
				// same limit again, and 0 or below means all rows.
				m_Stmt.setMaxRows(a_RowCount);
			}
			SetBindValues(m_Stmt, a_BindParams, a_BindTypes);
			resultSet = m_Stmt.executeQuery();
			
			if (resultSet != null)
			{
				return resultSet;
			}
		}
		catch (Exception ex)
		{
			m_errStr = "Caught Exception at ExecuteQuery: " + ex + "\n\n" + m_dataSource.getErrStr();
			m_savedException = ex;
			m_error = true;
		}
		
		// Returns null after recording the error, or if the driver yields no statement or result
		// set.
		return null;

	}
	
	/*
	 * Utility functions to copy various types between JDBC and meta-data objects
	 */
	private void CopyColumn(Rowset a_rs, int a_row, String a_table, String a_column, Object a_value)
	{
		// Null values are skipped, so the field keeps its default instead of being set to null.
		if(a_value != null)
		{
		    a_rs.GetRow(a_row).GetRecord(new Name(g_Record, a_table)).GetField(new Name(g_Field, a_column)).setValue(a_value);
		}
	}
	
    private void CopyColumnData(Rowset a_rs, int a_row, String a_table, int a_column, ResultSetMetaData a_rsmd, ResultSet a_resultSet) throws SQLException
    {
        // Fields are matched by result column name, so each selected column name must be a field
        // of a_RecordName.
        Field fld = a_rs.GetRow(a_row).GetRecord(new Name(g_Record, a_table)).GetField(new Name(g_Field, a_rsmd.getColumnName(a_column)));
        FieldHolder fldh = new FieldHolder(); 
        
        boolean ret = UpdatePSDataFromSQLData(fldh, a_column, a_rsmd, a_resultSet);
        // When the column type is unsupported or could not be read, the field is left at its
        // default value.
        if (ret)
        {
            try
            {
                fld.setValue(fldh.getValue());
            }
            catch(Exception e)
            {
                m_errStr = "Caught Exception at CopyColumnData: " + e + "\n\n" + m_dataSource.getErrStr() + "\n\n" + 
                           "while trying to set the value of field " + a_rsmd.getColumnName(a_column) + " to " +
                           fldh.getValue() + "\n\n" + "The JDBC type is " + a_rsmd.getColumnType(a_column);
                m_savedException = e;
                m_error = true;
            }
        }
    }
    
	// Look up the target column spec by name; throws if the target table has no such column.
    //
	private static ColumnSpec getTargetColumnSpec(String src_colname, Hashtable hashTable) throws SQLException
	{
		ColumnSpec n = (ColumnSpec)hashTable.get(src_colname) ;
	    if ( n == null )
	    {
	    	StringBuffer strBuf = new StringBuffer("There is no column named '");
	    	strBuf.append(src_colname) ;
	    	strBuf.append("' in target table ") ;
	    	throw new SQLException(strBuf.toString()) ;
	    }
	    return n;
	}
	
	// Binds one source column to the insert statement, using the target column's data type.
	// Null source values are bound as a default value of that type.
	// Return false if no data was bound, true otherwise.
	//
	protected boolean BindColumnInsertData(PreparedStatement stmt, int column, ResultSetMetaData rsmd, ResultSet resultSet, ColumnSpec[] columns) throws Exception
    {
        boolean ret = true;
        try
        {
            // Column spec might not be contiguous as in our internal hashmap
            //
            int targetColnmn = columns[column - 1].m_index;  // 1 based index
            int targetTyp = columns[column - 1].m_type;
            int srctyp = rsmd.getColumnType(column);
            
            if (m_NeedsColumnQueryFix)
            {
                // With this fix the target type is g_InvalidJDBCType, so the source column type
                // chooses the binding instead.
                targetTyp = srctyp;
            }
            
            int typ = targetTyp;
        
            // The switch is on the target column type, and the source value is read with the
            // getter for that type, so the driver performs the conversion. SQL NULL is replaced by
            // a typed default (0, "", an empty byte array, or epoch 0 for dates and times), so
            // mapped types never insert NULL.
            switch(typ)
            {
            case java.sql.Types.BIT:
            case java.sql.Types.TINYINT:
            case java.sql.Types.INTEGER:
            case java.sql.Types.SMALLINT:
            {
                int intValue = resultSet.getInt(column);
                if (resultSet.wasNull() == true)
                {
                    intValue = 0;
                }
                stmt.setInt(targetColnmn, intValue);
                break;
            }
            case java.sql.Types.BIGINT:
            {
                long longValue = resultSet.getLong(column);
                if (resultSet.wasNull() == true)
                {
                    longValue = 0;
                }
                stmt.setLong(targetColnmn, longValue);
                break;
            }
            case java.sql.Types.BINARY:
            case java.sql.Types.VARBINARY:
            case java.sql.Types.LONGVARBINARY:
            {
                // Binary source data is streamed for non-batch inserts on drivers that need it, and always for Microsoft.
                if (((m_NeedsStreamForBinaryData == true) && (m_doBatch == false)) || 
                    (m_dataSource.getDbTypeStr().equalsIgnoreCase("Microsoft")))
                {
                    if (srctyp == java.sql.Types.BINARY ||
                        srctyp == java.sql.Types.VARBINARY ||
                        srctyp == java.sql.Types.LONGVARBINARY)
                    {
                        int nbytes = 0;
                        InputStream is = resultSet.getBinaryStream(column);
                        BufferedInputStream bis = new BufferedInputStream(is);
                        // Marking with Integer.MAX_VALUE keeps the whole value buffered in memory.
                        // It is read once to count its length and then reset so the same bytes can
                        // be streamed; a 5 MB image is held completely in memory.
                        bis.mark(Integer.MAX_VALUE);
                    
                        while(bis.read() != -1)
                        {
                            nbytes++;
                        }
                        bis.reset();
                        
                        stmt.setBinaryStream(targetColnmn, bis, nbytes);
                        break;
                    }
                }
                byte[] bytesValue = resultSet.getBytes(column);
                if (resultSet.wasNull())
                {
                    bytesValue = new byte[0];
                }
                stmt.setBytes(targetColnmn, bytesValue);
                break;
            }
            case java.sql.Types.REAL:
            case java.sql.Types.DOUBLE:
            case java.sql.Types.FLOAT:
            {
                double doubleValue = resultSet.getDouble(column);
                if (resultSet.wasNull() == true)
                {
                    doubleValue = 0;
                }
                stmt.setDouble(targetColnmn, doubleValue);
                break;
            }
            case java.sql.Types.VARCHAR:
            case java.sql.Types.CHAR:
            {
                String strValue = resultSet.getString(column);
                if (resultSet.wasNull() == true)
                {
                    strValue = "";
                }
                stmt.setString(targetColnmn, strValue);
                break;
            }
            case java.sql.Types.LONGVARCHAR: 
            {
            	String strValue = resultSet.getString(column);
            	if (resultSet.wasNull() == true)
            	{
            		strValue = "";
            	}
            	if (m_NeedsVarcharToByteFix == true)
            	{
                    // String.getBytes() with no argument encodes with the platform default
                    // charset.
                    stmt.setBytes(targetColnmn, strValue.getBytes()); 
                    break; 
            	}
            	else
            	{
            		stmt.setString(targetColnmn, strValue); 
            		break; 
            	}
            }
            case java.sql.Types.TIMESTAMP:
            {
                Timestamp tsValue = resultSet.getTimestamp(column);
                if (resultSet.wasNull() == true)
                {
                    tsValue = new Timestamp(0);
                }
                stmt.setTimestamp(targetColnmn, tsValue);
                break;
            }
            case java.sql.Types.TIME:
            {
                Time tmValue = resultSet.getTime(column);
                if (resultSet.wasNull() == true)
                {
                    tmValue = new Time(0);
                }
                stmt.setTime(targetColnmn, tmValue);
                break;
            }
            case java.sql.Types.NUMERIC:
            case java.sql.Types.DECIMAL:
            {
                BigDecimal bigdecValue = resultSet.getBigDecimal(column);
                if (resultSet.wasNull() == true)
                {
                    bigdecValue = new BigDecimal(0.0);
                }
                stmt.setBigDecimal(targetColnmn, bigdecValue);
                break;
            }
            case java.sql.Types.DATE:
            {
                Date dtValue = resultSet.getDate(column);
                if (resultSet.wasNull() == true)
                {
                    dtValue = new Date(0);
                }
                stmt.setDate(targetColnmn, dtValue);
                break;
            }
            case java.sql.Types.OTHER:
            {
                if ("nchar".equalsIgnoreCase(rsmd.getColumnTypeName(column)))
                {
                    String strValue = resultSet.getString(column);
                    if (resultSet.wasNull() == true)
                    {
                        strValue = "";
                    }
                    stmt.setString(targetColnmn, strValue);
                }
                else
                {
                    // Unsupported types are bound as SQL NULL of the target type, and false is
                    // returned so the caller can tell that no data was bound.
                    stmt.setNull(targetColnmn, typ);
                    ret = false; 
                }
                break;
            }
            default:
            {
                stmt.setNull(targetColnmn, typ);
                ret = false; 
            }
            }

            return ret;
        }
        catch(Exception ex)
        {
            throw ex;
        }
    }
	
	/**
	 * REAL, DOUBLE and FLOAT fall to the default and are reported as unsupported. This method
	 * never returns g_FieldTypeSignedNumber or g_FieldTypeImageRef.
	 */
	private static int ConvertSQLTypeToPSType(int typ, String typ_name)
	{
		switch(typ)
		{
			// Need to research the following CHAR types around a bit,
			// there is no easy mapping on the DB type, like there is with numeric/binary etc.
			case java.sql.Types.CHAR:
			case java.sql.Types.VARCHAR:
			{
				// sql_variant is a variant that means we cannot pick the least common denominator
				if ("sql_variant".equalsIgnoreCase(typ_name))
				{
					return g_FieldTypeUnsupported;
				}
				return g_FieldTypeChar;
			}
			
			// GUIDs are reported as binary and are mapped to a character field.
			//
			case java.sql.Types.BINARY:
			case java.sql.Types.VARBINARY:
			case java.sql.Types.LONGVARBINARY:
			{
				if ("uniqueidentifier".equalsIgnoreCase(typ_name))
				{
					return g_FieldTypeChar;
				}
			    return g_FieldTypeImage;
			}

			// Some drivers report nchar as OTHER.
			case java.sql.Types.OTHER:
			{
				if ("nchar".equalsIgnoreCase(typ_name))
				{
					return g_FieldTypeChar;
				}
				return g_FieldTypeUnsupported;
			}
			
			// Everything mapped to Number()
			//
			case java.sql.Types.BIT:
			case java.sql.Types.TINYINT:
			case java.sql.Types.BIGINT:
			case java.sql.Types.DECIMAL:
			case java.sql.Types.SMALLINT:
			case java.sql.Types.INTEGER:
			case java.sql.Types.NUMERIC:
			{
			    return g_FieldTypeNumber;
			}
	
			case java.sql.Types.DATE:
			{
			    return g_FieldTypeDate;
			}
			
			case java.sql.Types.TIME:
			{
			    return g_FieldTypeTime;
			}
			
			case java.sql.Types.LONGVARCHAR:
			{
				return g_FieldTypeLongChar;
			}
			
			case java.sql.Types.TIMESTAMP:
			{
			    return g_FieldTypeDateTime;
			}
			
			case java.sql.Types.DISTINCT:
			default:
			{
				return g_FieldTypeUnsupported;
			}
		}
	}
	
	/*
	 * Map from JDBC to PS supported data types. If we fill a value from the database, we have succeeded.
	 */
	private boolean UpdatePSDataFromSQLData(FieldHolder fld, int column, ResultSetMetaData rsmd, ResultSet resultSet) throws SQLException
	{
	    // Returns true for every handled type even when the value is SQL NULL. In that case the
	    // holder is left untouched, so callers must clear it beforehand. Any exception yields
	    // false.
	    boolean ret = true;
	    try
	    {
	        int typ = rsmd.getColumnType(column);
            
    		switch(typ)
    		{
    		 // These map to/from PS Date field.
    		case java.sql.Types.DATE:
                {
                    Date dtValue = resultSet.getDate(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(dtValue);
                    }
                    break;
                }
       		case java.sql.Types.TIME:
                {
                    Time tmValue = resultSet.getTime(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(tmValue);
                    }
                    break;
                }
            case java.sql.Types.TIMESTAMP:
                {
                    Timestamp tsValue = resultSet.getTimestamp(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(tsValue);
                    }
                    break;
                }
                
    		 // These map to/from PS Number field.
    		case java.sql.Types.INTEGER:
                {
                    int intValue = resultSet.getInt(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(new Integer(intValue));
                    }
                    break;
                }
    		case java.sql.Types.SMALLINT:
                {
                    int intValue = resultSet.getInt(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(new Integer(intValue));
                    }
                    break;
                }
    		case java.sql.Types.BIT:
    		case java.sql.Types.TINYINT:
                {
                    int intValue = resultSet.getInt(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(new Integer(intValue));
                    }
                    break;
                }
    		case java.sql.Types.BIGINT:
                {
                    long longValue = resultSet.getLong(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(new Long(longValue));
                    }
                    break;
                }
            case java.sql.Types.DECIMAL:
            case java.sql.Types.NUMERIC:
                {
                    BigDecimal bigdecValue = resultSet.getBigDecimal(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(bigdecValue);
                    }
                    break;
                }
            case java.sql.Types.REAL:
            case java.sql.Types.DOUBLE:
            case java.sql.Types.FLOAT:
                {
                    double doubleValue = resultSet.getDouble(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(new Double(doubleValue));
                    }
                    break;
                }
            case java.sql.Types.OTHER:
                if ("nchar".equalsIgnoreCase(rsmd.getColumnTypeName(column)))
                {
                    String strValue = resultSet.getString(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(strValue);
                    }
                }
                else
                {
                	ret = false;
                }
            	break;

   			case java.sql.Types.CHAR:
    		case java.sql.Types.VARCHAR:
    		case java.sql.Types.LONGVARCHAR:
                {
                    String strValue = resultSet.getString(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(strValue);
                    }
                    break;
                }
            
    		case java.sql.Types.BINARY:
    		case java.sql.Types.VARBINARY:
    		case java.sql.Types.LONGVARBINARY:
                {
                    byte[] bytesValue = resultSet.getBytes(column);
                    if (resultSet.wasNull() == false)
                    {
                    	fld.setValue(bytesValue);
                    }
               		break;
                }
            
            default:
            	ret = false;
            	break;
    		}
	    }
	    catch (Exception ex)
	    {
	        ret = false;
	    }
	    
        return ret;
	}
	
	/*
	 * Bind the values to the statement.
	 */
	private void SetBindValues(PreparedStatement a_Stmt, Object[] a_BindParams, int[] a_BindTypes) throws SQLException
	{
	    boolean ret = true;
		if(a_BindParams != null)
		{
		    for(int i = 0; i < a_BindParams.length; i++)
		    {
		    	Object obj = a_BindParams[i];
		    	
		    	// java.sql.Date, Time and Timestamp are subclasses of java.util.Date, so every
		    	// date-like value is rebound as a Timestamp. Rebuilding from getTime() keeps
		    	// milliseconds but drops finer nanoseconds.
		    	if (obj instanceof java.util.Date)
		    	{
		    		obj = new Timestamp(((java.util.Date)obj).getTime());
		    	}
		    	
		    	// When a_BindTypes is given it must be at least as long as a_BindParams.
		    	// Types.NULL means "let the driver infer the type".
		    	int typ = (a_BindTypes != null)? a_BindTypes[i] : java.sql.Types.NULL;
		    	if(typ != java.sql.Types.NULL)
		    	{
		    		a_Stmt.setObject(i + 1, obj, typ);
		    	}
		    	else
		    	{
		    		a_Stmt.setObject(i + 1, obj);
		    	}	    	    
            }
		}
		return;
	}
	
	// Debugging Code.
	public static void main(String[] args) 
	{
		try 
		{
			PSJRemoteDb rdb = new PSJRemoteDb(args[0]);
			
			String sql = "select * from RMT_EMP";
			String dest = "PS_QE_RMT_EMP";
			   
			String[] columnList = new String[6];
			columnList[0] = new String("QE_COLA");
			columnList[1] = new String("QE_COLB");
			columnList[2] = new String("QE_COLC");
			columnList[3] = new String("QE_COLD");
			columnList[4] = new String("QE_COLE");
			columnList[5] = new String("QE_COLF");
		
			// Sends the SQL as written, without SAM translation.
			g_NoTools = true;
			
			long start_time = System.currentTimeMillis(), end_time;
		      
			long num_rows = rdb.ResolveQueryToTable(sql, null, null, dest, 0, true, columnList, 0);
		      
			// Check for error
			try
			{
				rdb.checkForException();
			}
			catch(Exception ex)
			{
				System.out.println("Caught Exception: " + ex);
				ex.printStackTrace();
			}
			      
			end_time = System.currentTimeMillis();
			System.out.println("Total : " + num_rows + " were inserted");
			System.out.println("Total time : " + ((end_time-start_time)/1000) + " seconds.");			
		}
		catch(Exception ex)
		{
			System.out.println("Caught Exception: " + ex);
			ex.printStackTrace();
		}
	}
}
