/*
 * Signals that no SQL query tool was found for a numeric database type.
 */
package com.drarirex.pt.changeassistant.apply;

public class SQLQueryToolNotFound extends java.lang.Exception{

	public SQLQueryToolNotFound(int dbtype) {
		super ("Unable to locate SQL Query tool for DBType '"+dbtype+"'");
	}
}
