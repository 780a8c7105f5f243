/*
 * Stand-in for the script runtime's definition name (DrariRex.PeopleCode), a host class that
 * can't be had: a definition type such as RECORD or FIELD and the name of the definition.
 */
package DrariRex.PeopleCode;

public class Name
{
	private final String type;
	private final String name;

	public Name(String type, String name)
	{
		this.type = type;
		this.name = name;
	}

	public String getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}
}
