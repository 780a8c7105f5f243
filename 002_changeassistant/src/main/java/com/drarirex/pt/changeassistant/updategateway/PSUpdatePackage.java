/*
 * Serializable record of an update package's descriptive strings and resolution, plus two
 * insertion-ordered sets of resolutions it is a prerequisite or post-requisite for. Identity comes
 * from id alone, used by both equals and hashCode.
 */
package com.drarirex.pt.changeassistant.updategateway;

import com.drarirex.pt.changeassistant.packager.Resolution;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public class PSUpdatePackage implements Serializable
{
	/**
	 * @serial
	 */
	public String id;
	/**
	 * @serial
	 */
	public String name;
	/**
	 * @serial
	 */
	public String descr;
	/**
	 * @serial
	 */
	public String longDescr;
	/**
	 * @serial
	 */
	public String type;
	/**
	 * @serial
	 */
	public String size;
	/**
	 * @serial
	 */
	public String postedDate;
	/**
	 * @serial
	 */
	public String url;
	/**
	 * @serial
	 */
	public Resolution resolution;
	/**
	 * @serial
	 */
	private Set m_prereqFor;
	/**
	 * @serial
	 */
	private Set m_postreqFor;
	
	
	public PSUpdatePackage()
	{
		// LinkedHashSet keeps adding order for the getters and drops a resolution already present.
		m_prereqFor = new LinkedHashSet();
		m_postreqFor = new LinkedHashSet();
	}
	
	public Resolution[] getPrereqFor()
	{
		// The cast is needed because the set is raw, and the zero-length array argument fixes the
		// result type.
		return (Resolution[])m_prereqFor.toArray(new Resolution[0]);
	}

	public Resolution[] getPostreqFor()
	{
		return (Resolution[]) m_postreqFor.toArray(new Resolution[0]);
	}

	public void addPrereqFor(Resolution resolution)
	{
		m_prereqFor.add(resolution);
	}

	public void addPostreqFor(Resolution resolution)
	{
		m_postreqFor.add(resolution);
	}

	/**
	 * True once any addPrereqFor call has stored a resolution.
	 */
	public boolean isPrereq()
	{
		return !m_prereqFor.isEmpty();
	}

	public boolean isPostreq()
	{
		return !m_postreqFor.isEmpty();
	}

	/**
	 * Equal only when both ids are non-null and compare equal, so a package whose id is null is
	 * equal to nothing, not even itself.
	 */
	public boolean equals(Object obj)
	{
		PSUpdatePackage update = (PSUpdatePackage) obj;
		if (id != null && update.id != null)
		{
			return update.id.compareTo(id) == 0;
		}
		return false;
	}
	/**
	 * Returns 0 for a null id, otherwise the id's hash, which matches equals for any pair that
	 * compares equal.
	 */
	public int hashCode()
	{
		if (id == null)
		{
			return 0;
		}
		else
		{
			return id.hashCode();
		}
	}
	
}
