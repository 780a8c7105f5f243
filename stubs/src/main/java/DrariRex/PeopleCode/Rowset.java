/*
 * Stand-in for the script runtime's rowset (DrariRex.PeopleCode), a host class that can't be
 * had: rows of one record, numbered from 1. A new rowset holds one empty row.
 */
package DrariRex.PeopleCode;

import java.util.ArrayList;
import java.util.List;

public class Rowset
{
	private final String recordName;
	private final List<Row> rows = new ArrayList<>();

	Rowset(String recordName)
	{
		this.recordName = recordName;
		rows.add(new Row(new Record(recordName)));
	}

	/** Inserts an empty row after row n (0 puts it first). */
	public void InsertRow(int n)
	{
		rows.add(n, new Row(new Record(recordName)));
	}

	public Row GetRow(int n)
	{
		return rows.get(n - 1);
	}

	public int getActiveRowCount()
	{
		return rows.size();
	}
}
