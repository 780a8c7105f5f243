/*
 * Opens the modal frmConfiguration dialog through the owner under the title "Database
 * Configuration".
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class DatabaseConfigurationAction extends AbstractAction
{
    private final frmMain owner;

    DatabaseConfigurationAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        // Any Exception from building or showing the form is logged instead of escaping the Swing
        // event handler.
        try
        {
            owner.showForm(new frmConfiguration(frmMain.m_mainFrame, true), "Database Configuration");
        }
        catch( Exception ex )
        {
            Logger.caught( ex );
        }
    }
}
