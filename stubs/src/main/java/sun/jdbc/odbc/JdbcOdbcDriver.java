/*
 * Stand-in for the JDBC-ODBC bridge (sun.jdbc.odbc), gone from the JDK. Like an ODBC
 * data-source table, the class-path file odbc.properties maps each data-source NAME of a
 * jdbc:odbc:NAME URL to a JDBC URL; the connection is handed on to the driver that serves
 * that URL.
 */
package sun.jdbc.odbc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver
{
	private static final String PREFIX = "jdbc:odbc:";

	static
	{
		try
		{
			DriverManager.registerDriver(new JdbcOdbcDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		String name = url.substring(PREFIX.length());
		// Names resolve through the class-path file odbc.properties to a URL that whichever
		// registered driver accepts then opens, unlike the JDBC-ODBC bridge, which used the
		// system's ODBC driver manager.
		Properties sources = new Properties();
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("odbc.properties"))
		{
			if (in != null)
				sources.load(in);
		}
		catch (IOException e)
		{
			throw new SQLException(e);
		}
		String target = sources.getProperty(name);
		if (target == null)
			throw new SQLException("Data source name not found: " + name, "IM002");
		return DriverManager.getConnection(target, info);
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
