/*
 * Stand-in for the ERP host database middleware's entry point (com.jdedwards.database.jdb), which
 * can't be had: connects a signed-on user to the database over JDBC. The settings e1.jdbc.url,
 * e1.jdbc.user and e1.jdbc.password name the database (by default the local PostgreSQL database
 * "whole" on port 55432).
 */
package com.jdedwards.database.jdb;

import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.database.base.JDBDatabaseAccess;
import com.jdedwards.database.base.JDBErrorCode;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.services.bootstrap.JDBBootstrapSpecMap;

import java.sql.DriverManager;
import java.sql.SQLException;

public final class JDB
{
	private JDB()
	{
	}

	public static JDBDatabaseAccess connect(UserLoginInfo user, JDBBootstrapSpecMap specMap) throws JDBException
	{
		String url = System.getProperty("e1.jdbc.url", "jdbc:postgresql://localhost:55432/whole");
		try
		{
			return new JdbcDatabaseAccess(DriverManager.getConnection(url, System.getProperty("e1.jdbc.user", "whole"),
				System.getProperty("e1.jdbc.password", "whole")));
		}
		catch (SQLException e)
		{
			throw new JDBException(JDBErrorCode.CONNECTION_FAILED, e, url);
		}
	}
}
