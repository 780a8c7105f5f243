/*
 * Stand-in for the ERP host runtime's spec reference (com.jdedwards.base.spec), which can't be
 * had: a spec by name and type.
 */
package com.jdedwards.base.spec;

public final class SpecReference
{
	private final String name;
	private final SpecType type;

	public SpecReference(String name, SpecType type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public SpecType getType()
	{
		return type;
	}

	public boolean equals(Object o)
	{
		return o instanceof SpecReference && ((SpecReference) o).name.equals(name) && ((SpecReference) o).type == type;
	}

	public int hashCode()
	{
		return name.hashCode() * 31 + type.hashCode();
	}

	public String toString()
	{
		return type + " " + name;
	}
}
