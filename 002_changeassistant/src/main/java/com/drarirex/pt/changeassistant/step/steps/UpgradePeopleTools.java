package com.drarirex.pt.changeassistant.step.steps;

import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

/**
 * UpgradePeopleTools Class
 * 
 */
public class UpgradePeopleTools extends Step {
    /**
     * @param name
     *            step job name
     * @param description
     *            step description
     */
    public UpgradePeopleTools(String name, String description) throws XMLDecodingException {
        // Adds no behaviour of its own. It is a Step built from the given name and description.
        super(name, description, 1);
    }
}
