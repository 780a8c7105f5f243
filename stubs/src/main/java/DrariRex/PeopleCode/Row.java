/*
 * Stand-in for the script runtime's rowset row (DrariRex.PeopleCode), a host class that can't
 * be had: one row holding one record.
 */
package DrariRex.PeopleCode;

public class Row
{
	private final Record record;

	Row(Record record)
	{
		this.record = record;
	}

	public Record GetRecord(Name rec)
	{
		if (!record.getName().equalsIgnoreCase(rec.getName()))
			throw new IllegalArgumentException("Record " + rec.getName() + " is not in this row");
		return record;
	}
}
