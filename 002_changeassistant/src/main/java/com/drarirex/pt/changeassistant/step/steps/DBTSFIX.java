/*
 * Step with no behaviour of its own beyond the base Step, created with a writeOutput value of 1.
 */
package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

public class DBTSFIX extends Step {

	public DBTSFIX(String name, String description) throws XMLDecodingException {
		super(name, description, 1);
	}

}
