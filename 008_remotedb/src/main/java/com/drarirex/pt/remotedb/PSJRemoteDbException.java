/*
 * Checked exception that PSJDataSource throws carrying its accumulated error text.
 */
package com.drarirex.pt.remotedb;

class PSJRemoteDbException extends Exception
{
	PSJRemoteDbException()
	{
	}

	PSJRemoteDbException(String s)
	{
		super(s);
	}
}
