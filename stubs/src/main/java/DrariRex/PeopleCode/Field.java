/*
 * Stand-in for the script runtime's record field (DrariRex.PeopleCode), a host class that can't
 * be had. Holds one value; translate values come from the PSXLATITEM table of the runtime's
 * database.
 */
package DrariRex.PeopleCode;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Field
{
	private final String name;
	private Object value;

	Field(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	/** @return the short name that PSXLATITEM gives this field's value, or "" when there is none. */
	public String getShortTranslateValue()
	{
		try (PreparedStatement st = Func.connection().prepareStatement(
				"SELECT XLATSHORTNAME FROM PSXLATITEM WHERE FIELDNAME = ? AND FIELDVALUE = ?"))
		{
			st.setString(1, name);
			st.setString(2, String.valueOf(value));
			try (ResultSet rs = st.executeQuery())
			{
				return rs.next() ? rs.getString(1) : "";
			}
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
