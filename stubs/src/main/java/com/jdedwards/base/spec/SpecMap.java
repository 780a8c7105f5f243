/*
 * Stand-in for the ERP host runtime's spec lookup (com.jdedwards.base.spec), which can't be had.
 */
package com.jdedwards.base.spec;

public interface SpecMap
{
	Object getSpec(SpecReference reference) throws SpecException;
}
