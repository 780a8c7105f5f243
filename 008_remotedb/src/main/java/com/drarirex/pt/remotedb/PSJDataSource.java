/*
 * Reads a remote database definition row from the PSREMOTEDBDEFN record through the PeopleCode
 * API, turns its type, server, port and name fields into a JDBC driver class and URL, and opens a
 * connection with DriverManager. The id-taking constructor runs getConnection, which calls
 * getUrlAndDriver, which calls getDataSource to fill the member fields, so each step reads fields
 * the previous one set. The constructor does not rethrow: failures land in m_errStr and m_error,
 * and callers check success() and getErrStr(). For DB2 OS/390 and SQL Server it also stores
 * catalog query strings and column names, exposed through the getters.
 */
package com.drarirex.pt.remotedb;

import DrariRex.PeopleCode.Func;
import DrariRex.PeopleCode.Name;
import DrariRex.PeopleCode.Record;
import DrariRex.PeopleCode.SQL;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class PSJDataSource {
	// class variable definitions
	static final String g_dsRecName = "PSREMOTEDBDEFN";

	/**
	 * Field names read from the definition record by getDataSource; REMOTEDB_ID and
	 * LOCAL_CONNECT_FLAG also appear in its WHERE clauses.
	 */
	static final String g_dsID = "REMOTEDB_ID";
	static final String g_dsDbType = "DBTYPE";
	static final String g_dsLocalConnFlag = "LOCAL_CONNECT_FLAG";
	static final String g_dsDescr = "DESCR";
	static final String g_dsServerName = "DBSERVER";
	static final String g_dsPort = "DB_PORT";
	static final String g_dsDbName = "REMOTEDBNAME";
	static final String g_dsUser = "USERID";
	static final String g_dsPassword = "PASSWORD";
	static final String g_dsOracleConnType = "REMOTEDBCONNTYPE";
	static final String g_dsInformixServer = "INFORMIXSERVERNAME";

	/**
	 * DBTYPE codes as parsed from the record; getUrlAndDriver switches on them, and SQLBASE,
	 * ALLBASE and DB2400 have no case of their own, so they reach the default branch and throw.
	 */
	static final int g_SQLBASE = 0;
	static final int g_DB2OS390 = 1;
	static final int g_ORACLE = 2;
	static final int g_INFORMIX = 3;
	static final int g_DB2UNIX = 4;
	static final int g_ALLBASE = 5;
	static final int g_SYBASE = 6;
	static final int g_SQLSERVER = 7;
	static final int g_DB2400 = 8;
	static final int g_ODBC = 9;

	/**
	 * getUrlAndDriver builds every URL as this prefix, a colon, the chosen subprotocol and the
	 * network key, in that order.
	 */
	static final String g_JdbcProtocol = "jdbc";

	static final String g_OdbcDriver = "sun.jdbc.odbc.JdbcOdbcDriver";
	static final String g_OdbcSubProtocol = "odbc:";

	static final String g_OracleDriver = "oracle.jdbc.OracleDriver";
	static final String g_OracleOCIProtocol = "oracle:oci8:";
	static final String g_OracleThinProtocol = "oracle:thin:";
	/**
	 * Instance flag, not static: while true, Oracle connection type "S" uses the thin subprotocol;
	 * when false, every Oracle type goes through OCI.
	 */
	boolean g_useOracleThinDriver = true;

	static final String g_Db2Driver = "COM.ibm.db2.jdbc.app.DB2Driver";
	static final String g_Db2SubProtocol = "db2:";

	static final String g_InformixDriver = "com.informix.jdbc.IfxDriver";
	static final String g_InformixSubProtNet = "informix-sqli://";
	static final String g_InformixSubProtDir = "informix-direct://";

	static final String g_SybaseDriver = "com.sybase.jdbc2.jdbc.SybDriver";
	static final String g_SybaseSubProtocol = "sybase:Tds:";

	static final String g_SQLServerDriver = "com.microsoft.jdbc.sqlserver.SQLServerDriver";
	static final String g_SQLServerSubProtocol = "microsoft:sqlserver://";

	// SQL Server Specific JDBC Table info
	static final String g_SQLServerJDBCTableCatalog = "TABLE_CATALOG";
	static final String g_SQLServerJDBCTableSchema = "TABLE_SCHEMA";
	static final String g_SQLServerJDBCTableName = "TABLE_NAME";
	static final String g_SQLServerJDBCTableType = "TABLE_TYPE";
	
	// SQL Server Specific System Table info
	static final String g_SQLServerSystemTable = "INFORMATION_SCHEMA.TABLES";
	static final String g_SQLServerTableNamesQuery = "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, TABLE_TYPE FROM INFORMATION_SCHEMA.TABLES";
	/**
	 * Ends at "WHERE TABLE_NAME = ", so the query is only complete once a value is appended to it.
	 */
	static final String g_SQLServerSameTableNamesQuery = "SELECT TABLE_CATALOG, TABLE_SCHEMA FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = ";

	// DB2 OS390 Specific JDBC Table Info
	static final String g_DB2OS390JDBCTableCatalog = "DBNAME";
	static final String g_DB2OS390JDBCTableSchema = "CREATOR";
	static final String g_DB2OS390JDBCTableName = "NAME";
	static final String g_DB2OS390JDBCTableType = "TYPE";
	static final String g_DB2OS390JDBCTableDesc = "REMARKS";

	// DB2 OS390 Specific System Table info
	static final String g_DB2OS390SystemTable = "SYSIBM.SYSTABLES";
	static final String g_DB2OS390TableNamesQuery = "SELECT DBNAME, CREATOR, NAME, TYPE, REMARKS FROM SYSIBM.SYSTABLES";
	static final String g_DB2OS390SameTableNamesQuery = "SELECT DBNAME, CREATOR FROM SYSIBM.SYSTABLES WHERE NAME = ";

	// DB2 OS390 Specific JDBC Column Info
	static final String g_DB2OS390JDBCColumnName = "NAME";
	static final String g_DB2OS390JDBCColumnType = "COLTYPE";
	static final String g_DB2OS390JDBCColumnTableSchema = "TBCREATOR";
	static final String g_DB2OS390JDBCColumnTableName = "TBNAME";

	// DB2 OS390 Specific System Column info
	static final String g_DB2OS390SystemColumn = "SYSIBM.SYSCOLUMNS";
	/**
	 * Ends at "WHERE TBCREATOR = ", so the owning schema must be appended before the query can
	 * run.
	 */
	static final String g_DB2OS390ColumnsQuery = "SELECT NAME AS COLUMN_NAME, COLTYPE AS DATA_TYPE FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR = ";

	// end of class variable definitions.

	// member data
	String m_dsID = "";
	String m_DbName = "";
	String m_LocalDbFlag = "";
	String m_DbDescr = "";
	/**
	 * Stays -1 until getDataSource fetches a row; -1 matches no switch case, so an id with no row
	 * ends in the default branch's exception.
	 */
	int m_DbType = -1;
	String m_DbTypeStr = "";
	String m_User = "";
	String m_Password = "";
	String m_ServerName = "";
	int m_Port = -1;
	String m_InformixServer = "";
	String m_oracleConnType = "";
	Connection m_Connection = null;

	String m_Url = "";
	String m_DriverName = "";
	String m_errStr = "";
	/**
	 * Set only by the id-taking constructor's catch or copied in by TestConnection; success() is
	 * its negation.
	 */
	boolean m_error = false;

	String m_JDBCTableCatalog = "";
	String m_JDBCTableSchema = "";
	String m_JDBCTableName = "";
	String m_JDBCTableType = "";
	String m_JDBCTableDesc = "";
	String m_TableNamesQuery = "";
	String m_SameTableNamesQuery = "";
	String m_ColumnsQuery = "";
	String m_ColumnTableName = "";

	// public interface

	// queries
	public String getUrl() {
		return m_Url;
	}

	public String getDbTypeStr() {
		return m_DbTypeStr;
	}

	public String getDriverName() {
		return m_DriverName;
	}

	public String getErrStr() {
		return m_errStr;
	}

	public String getJDBCTableCatalog() {
		return m_JDBCTableCatalog;
	}

	public String getJDBCTableSchema() {
		return m_JDBCTableSchema;
	}

	public String getJDBCTableName() {
		return m_JDBCTableName;
	}

	public String getJDBCTableType() {
		return m_JDBCTableType;
	}

	public String getJDBCTableDesc() {
		return m_JDBCTableDesc;
	}

	public String getTableNamesQuery() {
		return m_TableNamesQuery;
	}

	public String getSameTableNamesQuery() {
		return m_SameTableNamesQuery;
	}

	public String getColumnsQuery() {
		return m_ColumnsQuery;
	}

	public String getColumnTableName() {
		return m_ColumnTableName;
	}

	public boolean success() {
		return m_error ? false : true;
	}

	// public methods

	public PSJDataSource() {
	} // need default constructor.

	// Opens a temporary data source to test the connection, keeping only
	// its error state.
	public boolean TestConnection(String a_dataSourceId) throws Exception {
		// If the temporary source failed, its m_Connection is null and close() throws
		// NullPointerException, which the catch turns into false after the error fields were
		// already copied.
		boolean result;
		result = false;
		try {
			PSJDataSource ds = new PSJDataSource(a_dataSourceId);
			m_error = ds.m_error;
			m_errStr = ds.m_errStr;
			// only m_error and m_errStr are needed, so release the connection.
			ds.m_Connection.close();
			result = ds.success();
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	// given a data source id it obtains the necessary connection parameters and
	// prepares a connection.
	public PSJDataSource(String a_dataSourceId) throws Exception {
		// Any failure leaves m_Connection null and is recorded instead of thrown, so callers must
		// check success() before using the connection.
		try {
			m_Connection = getConnection(a_dataSourceId);
		} catch (Exception e) {
			m_errStr = "\nCaught Exception from getConnection : " + e;
			m_error = true;
		}
	}

	/* get the connection object */
	public Connection getConnection(String a_dataSourceId)
			throws SQLException, UnknownHostException, ClassNotFoundException,
			PSJRemoteDbException {
		Connection conn = null;
		// first get the url and driver
		boolean goodUrlDriver = false;

		try {
			goodUrlDriver = getUrlAndDriver(a_dataSourceId);
		} catch (Exception e) {
			// The message is built from m_errStr as getUrlAndDriver left it, so for an unknown
			// type it carries the "***DataSource ID" text; the caught exception's own text is not
			// added.
			m_errStr = "Caught Exception" + " from getUrlAndDriver : "
					+ m_errStr;
			throw new PSJRemoteDbException(m_errStr);
		}

		if (goodUrlDriver) {
			try {
				// Loading the driver class lets it register itself with DriverManager before
				// getConnection asks for the URL.
				Class.forName(m_DriverName);

				// Decrypt password using default key.
				conn = DriverManager.getConnection(m_Url, m_User,
						Func.Decrypt("", m_Password));
			} catch (SQLException e) {
				// save the reported sqlerror and append our info
				m_errStr = e
						+ "\n\nCaught exception from DriverManager.getConnection()"
						+ "\nOne or more values from data source '"
						+ a_dataSourceId
						+ "'"
						+ " could be incorrect or some other JDBC driver error occurred."
						+ "\nURL: '" + m_Url + "'" + "\nDbName: '" + m_DbName
						+ "'" + "\nDbType: '" + m_DbType + "' ("
						+ m_DbTypeStr + ")" + "\nUser: '" + m_User + "'"
						+ "\nServerName: '" + m_ServerName + "'"
						+ "\nInformixServer: '" + m_InformixServer + "'"
						+ "\nPort: '" + m_Port + "'" + "\n\n";
				// The message lists every connection field except the password, so a bad URL, port
				// or user can be spotted from the error text alone.
				throw new PSJRemoteDbException(m_errStr);
			} catch (ClassNotFoundException e) {
				// Appending the JVM class path shows whether the driver jar was visible to this
				// process.
				m_errStr = e
						+ "\nThe Appserver failed to set the Java CLASSPATH correctly or "
						+ "the driver class for the '" + m_DbTypeStr
						+ "' DB is not found" + "\nDataSource ID: '"
						+ a_dataSourceId + "'" + "\nm_DriverName: '"
						+ m_DriverName + "'" + "\n\nCLASSPATH="
						+ System.getProperty("java.class.path", ".");
				throw new PSJRemoteDbException(m_errStr);
			}
		}

		return conn;
	}

	/* get the connection information (driver and url) */
	public boolean getUrlAndDriver(String a_dataSourceId)
			throws UnknownHostException, PSJRemoteDbException {
		boolean goodUrlDriver = true;

		// first get the data source definition values
		getDataSource(a_dataSourceId);

		String url;
		String dbsubprotocol = "";
		// Defaults to the database name, used unchanged for ODBC and both DB2 types; for example
		// ODBC with name FIN gives jdbc:odbc:FIN.
		String netkeyvalue = m_DbName;

		switch (m_DbType) {
		case g_ODBC:
			m_DriverName = g_OdbcDriver;
			dbsubprotocol = g_OdbcSubProtocol;
			break;
		case g_ORACLE:
			m_DriverName = g_OracleDriver;
			// Only type "S" with the flag set takes the thin path; for example server dbhost, port
			// 1521, name ORCL gives jdbc:oracle:thin:@dbhost:1521:ORCL.
			if (g_useOracleThinDriver && m_oracleConnType.equals("S"))
			// OtherServer type uses Oracle Thin - pure java driver.
			{
				dbsubprotocol = g_OracleThinProtocol;
				netkeyvalue = m_ServerName + ":" + m_Port + ":" + m_DbName;
			} else {
				dbsubprotocol = g_OracleOCIProtocol;
				// Type "T" passes the server name alone as the OCI key; any other value, including
				// an unset one, builds a full description string from host, port and SID.
				if (m_oracleConnType.equals("T")) {
					netkeyvalue = m_ServerName;
				} else // NetDesc type
				{
					netkeyvalue = "(description=" + "(address=" + "(host="
							+ m_ServerName + ")" + "(protocol=tcp)" + "(port="
							+ m_Port + "))" + "(connect_data=" + "(sid="
							+ m_DbName + ")))";
				}
			}

			// have to have a @ for both (client or thin)
			netkeyvalue = "@" + netkeyvalue;

			break;

		case g_DB2UNIX:
			m_DriverName = g_Db2Driver;
			dbsubprotocol = g_Db2SubProtocol;
			break;

		case g_DB2OS390:
			m_DriverName = g_Db2Driver;
			dbsubprotocol = g_Db2SubProtocol;

			// OS/390 keeps the database name as the key but also records which catalog columns and
			// queries callers should use for table and column lookups.
			m_JDBCTableCatalog = g_DB2OS390JDBCTableCatalog;
			m_JDBCTableSchema = g_DB2OS390JDBCTableSchema;
			m_JDBCTableName = g_DB2OS390JDBCTableName;
			m_JDBCTableType = g_DB2OS390JDBCTableType;
			m_JDBCTableDesc = g_DB2OS390JDBCTableDesc;

			m_TableNamesQuery = g_DB2OS390TableNamesQuery;
			m_SameTableNamesQuery = g_DB2OS390SameTableNamesQuery;

			m_ColumnsQuery = g_DB2OS390ColumnsQuery;
			m_ColumnTableName = g_DB2OS390JDBCColumnTableName;
			break;

		case g_SYBASE:
			m_DriverName = g_SybaseDriver;
			dbsubprotocol = g_SybaseSubProtocol;
			netkeyvalue = m_ServerName + ":" + m_Port + "/" + m_DbName;
			break;

		case g_INFORMIX:
			try {
				m_DriverName = g_InformixDriver;

				InetAddress serverAddr = InetAddress.getLocalHost();

				// An exact, case-sensitive match of the local host name selects the direct
				// subprotocol; any other spelling of the same host goes over the network form.
				if (serverAddr.getHostName().equals(m_ServerName))
				// direct connection, server name is localhost
				{
					dbsubprotocol = g_InformixSubProtDir;
					netkeyvalue = m_DbName;
				} else {
					dbsubprotocol = g_InformixSubProtNet;
					netkeyvalue = m_ServerName + ":" + m_Port + "/" + m_DbName
							+ ":INFORMIXSERVER=" + m_InformixServer;
				}
			} catch (UnknownHostException uhe) {
				// Rethrown after printing; getConnection catches it and reports it as a
				// PSJRemoteDbException.
				System.out.println(uhe);
				throw uhe;
			}
			break;

		case g_SQLSERVER:
			// SQL Server Specific JDBC Table info
			m_JDBCTableCatalog = g_SQLServerJDBCTableCatalog;
			m_JDBCTableSchema = g_SQLServerJDBCTableSchema;
			m_JDBCTableName = g_SQLServerJDBCTableName;
			m_JDBCTableType = g_SQLServerJDBCTableType;

			// SQL Server Specific System Table info
			m_TableNamesQuery = g_SQLServerTableNamesQuery;
			m_SameTableNamesQuery = g_SQLServerSameTableNamesQuery;

			m_DriverName = g_SQLServerDriver;
			dbsubprotocol = g_SQLServerSubProtocol;
			netkeyvalue = m_ServerName + ":" + m_Port + ";SelectMethod=Cursor"
					+ ";DATABASENAME=" + netkeyvalue;
			break;

		default:
			// Clears the driver and URL parts before throwing, so m_Url is not updated for an
			// unknown or missing type.
			goodUrlDriver = false;
			m_DriverName = "";
			dbsubprotocol = "";
			netkeyvalue = "";
			m_errStr = "***DataSource ID '"
					+ a_dataSourceId
					+ "' does not exist";
			throw new PSJRemoteDbException(m_errStr);
		}

		url = g_JdbcProtocol + ":" + dbsubprotocol + netkeyvalue;

		m_Url = url;

		return goodUrlDriver;
	}

	/* get data source information */
	// given a data source id it obtains the necessary connection parameters by
	// accessing the datasource definition record.
	// The parameters are put into the members of this instance.
	private Object getFldVal(Record a_rec, String a_field) {
		// Looks a field up by name and returns its raw value; callers cast it to the type the
		// record stores.
		return a_rec.GetField(new Name("FIELD", a_field)).getValue();
	}

	public void getDataSource(String a_dsid) {
		// An empty id selects by the local connect flag "Y" instead of by id; only the first
		// fetched row is used, and if none is fetched every member keeps its default.
		Record rec = Func.CreateRecord(new Name("RECORD", g_dsRecName));

		SQL rdbaSql;
		String query;

		// select all out of the buffer
		if ("".equals(a_dsid)) {
			query = "%selectAll(:1) WHERE " + g_dsLocalConnFlag
					+ " = :2";
			rdbaSql = Func.CreateSQL(query, new Object[] { rec, "Y" });
		} else {
			query = "%selectAll(:1) WHERE " + g_dsID
					+ " = :2";
			rdbaSql = Func.CreateSQL(query, new Object[] { rec, a_dsid });
		}

		// set the corresponding values
		if (rdbaSql.Fetch(new Object[] { rec })) {
			m_dsID = (String) getFldVal(rec, g_dsID);
			m_ServerName = (String) getFldVal(rec, g_dsServerName);
			m_DbName = (String) getFldVal(rec, g_dsDbName);
			m_LocalDbFlag = (String) getFldVal(rec, g_dsLocalConnFlag);
			m_DbDescr = (String) getFldVal(rec, g_dsDescr);
			m_User = (String) getFldVal(rec, g_dsUser);
			m_Password = (String) getFldVal(rec, g_dsPassword);
			// DB_PORT arrives as a Double and is truncated, so 1521.0 becomes 1521.
			m_Port = (int) ((Double) getFldVal(rec, g_dsPort)).doubleValue();
			// DBTYPE is stored as text; a non-numeric value throws NumberFormatException, which
			// getConnection wraps as a PSJRemoteDbException.
			m_DbType = Integer.parseInt((String) getFldVal(rec, g_dsDbType));
			// Keeps the record's short translate label for the type, used only in error text and
			// getDbTypeStr.
			m_DbTypeStr = rec.GetField(new Name("FIELD", g_dsDbType))
					.getShortTranslateValue();
			// The Informix server name and Oracle connection type are read only for their own
			// types and otherwise stay empty.
			if (m_DbType == g_INFORMIX)
				m_InformixServer = (String) getFldVal(rec, g_dsInformixServer);
			if (m_DbType == g_ORACLE)
				m_oracleConnType = (String) getFldVal(rec,
						g_dsOracleConnType);
		}

		return;
	}

	public void display_memberdata() {
	}
}
