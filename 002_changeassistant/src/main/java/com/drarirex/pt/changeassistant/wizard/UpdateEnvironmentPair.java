/*
 * An immutable holder that carries a package and its environment as one value. Neither reference
 * is checked for null, and the getters return them exactly as given.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

/**
 * A change package together with the environment it is to be applied to.
 */
class UpdateEnvironmentPair
{
    private final PSUpdatePackage m_update;
    private final PSEnvironmentInfo m_environment;

    UpdateEnvironmentPair(PSUpdatePackage update, PSEnvironmentInfo environment)
    {
        m_update = update;
        m_environment = environment;
    }

    PSUpdatePackage getUpdate()
    {
        return m_update;
    }

    PSEnvironmentInfo getEnvironment()
    {
        return m_environment;
    }
}
