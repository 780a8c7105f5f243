/*
 * Filters a task list. Chapter.getTasks passes an unmodifiable list through it, so implementations
 * must return a new list.
 */
package com.drarirex.pt.changeassistant;

import java.util.List;

public interface ITaskFilter {

	/* Used for filtering out Tasks given a list of Tasks. */
	public List taskfilter( List not_filtered );

}
