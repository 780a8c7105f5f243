/*
 * Stand-in for the script runtime's SQL object (DrariRex.PeopleCode), a host class that can't
 * be had. Runs its statement on the runtime's database: %SelectAll(:n) becomes a SELECT of all
 * fields of the record bound at :n, and the other :n binds become parameters.
 */
package DrariRex.PeopleCode;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQL
{
	private static final Pattern SELECT_ALL = Pattern.compile("(?i)%selectAll\\(\\s*:(\\d+)\\s*\\)");
	private static final Pattern BIND = Pattern.compile(":(\\d+)");
	private final ResultSet rs;

	SQL(String text, Object[] binds)
	{
		Matcher m = SELECT_ALL.matcher(text);
		StringBuffer sql = new StringBuffer();
		while (m.find())
		{
			Record rec = (Record) binds[Integer.parseInt(m.group(1)) - 1];
			m.appendReplacement(sql, "SELECT " + String.join(", ", rec.fields().keySet()) + " FROM " + rec.getTableName());
		}
		m.appendTail(sql);
		List<Object> params = new ArrayList<>();
		m = BIND.matcher(sql.toString());
		sql = new StringBuffer();
		while (m.find())
		{
			params.add(binds[Integer.parseInt(m.group(1)) - 1]);
			m.appendReplacement(sql, "?");
		}
		m.appendTail(sql);
		try
		{
			PreparedStatement st = Func.connection().prepareStatement(sql.toString());
			for (int i = 0; i < params.size(); i++)
				st.setObject(i + 1, params.get(i));
			rs = st.executeQuery();
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Fetches the next row into the record given; false when there are no more rows. */
	public boolean Fetch(Object[] outputs)
	{
		try
		{
			if (!rs.next())
			{
				rs.getStatement().close();
				return false;
			}
			int col = 1;
			for (Field f : ((Record) outputs[0]).fields().values())
			{
				Object v = rs.getObject(col++);
				f.setValue(v instanceof Number ? Double.valueOf(((Number) v).doubleValue()) : v);
			}
			return true;
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
