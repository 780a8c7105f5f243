/*
 * Takes a list and returns a filtered list; whether the input list is changed is left to
 * implementations.
 */
package com.drarirex.pt.changeassistant;

import java.util.List;

public interface IFilter {

	public List filter( List not_filtered );

}
