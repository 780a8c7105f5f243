/*
 * Tells java.beans XML encoding to recreate a step by calling its constructor with the name and
 * description properties.
 */
package com.drarirex.pt.changeassistant.step;

import java.beans.DefaultPersistenceDelegate;

/**
* PersistenceDelegate
* 
* Constructor delegate for Step
*/
public class StepPersistenceDelegate extends DefaultPersistenceDelegate
{
	// Constructor
	public StepPersistenceDelegate()
	{
		super(new String[] { "name", "description" });
	}
}
