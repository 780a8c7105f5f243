/*
 * Stand-in for the ERP host runtime's spec types (com.jdedwards.base.spec), which can't be had.
 */
package com.jdedwards.base.spec;

public enum SpecType
{
	/** A data dictionary item. */
	DICT
}
