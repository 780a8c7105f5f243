/*
 * Stand-in for the script runtime's record (DrariRex.PeopleCode), a host class that can't be
 * had. Its fields are the columns of the record's table in the runtime's database: the table
 * is the record name, with a "PS_" prefix unless the name already starts with "PS".
 */
package DrariRex.PeopleCode;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Record
{
	private final String name;
	private final Map<String, Field> fields = new LinkedHashMap<>();

	Record(String name)
	{
		this.name = name;
		try (Statement st = Func.connection().createStatement())
		{
			ResultSetMetaData md = st.executeQuery("SELECT * FROM " + getTableName() + " WHERE 1 = 0").getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++)
			{
				String f = md.getColumnName(i).toUpperCase(Locale.ROOT);
				fields.put(f, new Field(f));
			}
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Record " + name + " has no table", e);
		}
	}

	public String getName()
	{
		return name;
	}

	String getTableName()
	{
		return name.toUpperCase(Locale.ROOT).startsWith("PS") ? name : "PS_" + name;
	}

	Map<String, Field> fields()
	{
		return fields;
	}

	/** @return the field of that name (any case); an unknown name is an error, as in the runtime. */
	public Field GetField(Name field)
	{
		Field f = fields.get(field.getName().toUpperCase(Locale.ROOT));
		if (f == null)
			throw new IllegalArgumentException("Field " + field.getName() + " is not in record " + name);
		return f;
	}
}
