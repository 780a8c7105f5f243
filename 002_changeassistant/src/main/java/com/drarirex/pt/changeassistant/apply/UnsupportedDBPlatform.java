/*
 * Signals that a numeric database type is not supported.
 */
package com.drarirex.pt.changeassistant.apply;

public class UnsupportedDBPlatform extends java.lang.Exception{

	public UnsupportedDBPlatform(int dbType) {
		super("Unsupported DBType '"+dbType+"'");
	}
}
