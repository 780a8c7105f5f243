/*
 * Stand-in for the app server's meta-SQL access layer (psft.pt8.pssam), which can't be had.
 * SamSqlDiff turns the meta-SQL bind markers :1, :2, ... into the positional markers of a JDBC
 * statement; the values themselves are bound by the caller.
 */
package psft.pt8.pssam;

public class PSSamAccess
{
	public String SamSqlDiff(String metaSQL, Object[] binds, int[] types)
	{
		return metaSQL.replaceAll(":\\d+", "?");
	}
}
