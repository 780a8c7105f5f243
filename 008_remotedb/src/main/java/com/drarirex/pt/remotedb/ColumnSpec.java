package com.drarirex.pt.remotedb;

// Column index and type for each column being inserted, used by BulkInserter
// when binding the insert data through PSJRemoteDb.
class ColumnSpec
{
	int m_index;
	int m_type;
	/**
	 * Both values are stored as given, with no range check.
	 */
	ColumnSpec(int index, int typ)
	{
		m_index = index;
		m_type = typ;
	}
}
