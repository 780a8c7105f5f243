/*
 * Step with no behaviour of its own beyond the base Step, created with a writeOutput value of 2.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

public class LoadBaseData extends Step {

	public LoadBaseData(String name, String description) throws XMLDecodingException {
		super(name, description, 2);
	}

}
