/*
 * Encodes a Configuration through a java.beans Encoder. The default delegate records the
 * construction, and initialize then emits one add statement per item in index order, so decoding
 * calls add in the same order and rebuilds the list as it was.
 */
package com.drarirex.pt.environmentmanagement.core;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Statement;

/**
 * Writes a Configuration as a new Configuration followed by one add() for each of its items,
 * which is how Configuration.read rebuilds it.
 */
class ConfigurationPersistenceDelegate extends DefaultPersistenceDelegate
{
    protected void initialize(Class type, Object oldInstance, Object newInstance, Encoder out)
    {
        Configuration config = (Configuration) oldInstance;
        for (int n = 0; n < config.size(); n++)
        {
            out.writeStatement(new Statement(oldInstance, "add", new Object[] { config.get(n) }));
        }
    }
}
