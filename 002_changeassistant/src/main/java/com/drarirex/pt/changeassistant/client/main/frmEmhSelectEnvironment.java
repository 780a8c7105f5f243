/*
 * Lets the user pick one of the main frame's upgrade environments and loads that environment's
 * stored document as a DatabaseConfiguration. isOK loads it the first time it is called after a
 * choice, and the getters then read the target host, database, user and product settings from it.
 * Getters for values an environment does not hold return null.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.Frame;

/**
 * Chooses one of the kept environments for the open job; its settings are read from the
 * chosen environment.
 */
class frmEmhSelectEnvironment extends frmEnvironments
{
    /**
     * Embedded XML database collection that holds one document per environment, keyed by the
     * environment name.
     */
    private static final String ENVIRONMENTS = "xmldb:xindice-embed:///db/changeassistant/environments";
    /**
     * Stays null until isOK has read the chosen environment, and is never cleared afterwards.
     */
    private DatabaseConfiguration m_env;

    frmEmhSelectEnvironment(Frame parent, boolean modal)
    {
        super(parent, modal, frmMain.getMainFrame().getUpgradeEnvironments());
    }

    /** True when an environment was chosen and could be read. */
    boolean isOK()
    {
        // Reads only once, only when the choice was not cancelled (getCancelSelected gives 0) and
        // a name was chosen.
        if (m_env == null && getCancelSelected() == 0 && getEnvironment() != null)
        {
            try
            {
                m_env = DatabaseConfiguration.fromXML(XMLDBAccess.retrieveDocument(ENVIRONMENTS, getEnvironment()));
            }
            catch (Exception e)
            {
                // A failed read is logged and leaves m_env null, so isOK returns false and a later
                // call tries again.
                Logger.caught(e);
            }
        }
        return m_env != null;
    }

    String getCurrentName() { return getEnvironment(); }
    String getCurrentEnvironmentURL() { return null; }
    String getCurrentEnvironmentRelease() { return null; }
    String getCurrentAdminPassword() { return null; }
    /**
     * These getters dereference m_env, so they may be called only after isOK returned true.
     */
    String getCurrentAccessID() { return m_env.getTargetAccessID(); }
    String getCurrentAccessPassword() { return m_env.getTargetAccessPassword(); }
    String getCurrentLocation() { return m_env.getTargetHostName(); }
    String getCurrentDrariRexHome() { return m_env.getPSHOME(); }
    String getCurrentConnectID() { return m_env.getTargetUserID(); }
    String getCurrentConnectPassword() { return m_env.getTargetUserPassword(); }
    String getCurrentDatabaseName() { return m_env.getTargetDatabaseName(); }
    String getCurrentHRMSDatabaseName() { return null; }
    String getCurrentServer() { return m_env.getTargetDatabaseServerName(); }
    int getCurrentDatabaseType() { return m_env.getDatabaseType(); }
    String getCurrentProducts() { return m_env.getProductLine(); }
    String getCurrentProcessScheduler() { return null; }
    String getCurrentProcessServer() { return null; }
    int getCurrentUnicodeEnabled() { return m_env.getUnicodeOption(); }
}
