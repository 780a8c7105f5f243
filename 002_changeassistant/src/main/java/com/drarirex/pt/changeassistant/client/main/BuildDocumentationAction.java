/*
 * Runs the owner's documentation filtering step. It wraps the step with status-bar text and two
 * message dialogs, so the user sees when it starts and when it ends.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

class BuildDocumentationAction extends AbstractAction
{
    private final frmMain owner;

    BuildDocumentationAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        frmMain.runningStatus.setText( "Building" );
        JOptionPane.showMessageDialog( frmMain.m_mainFrame, "Building Documentation. Please Wait." );
        owner.repaint( );
        // This runs on the calling thread, so the completion dialog and the "Idle" status appear
        // only after filterUpgradeDocumentation returns.
        owner.filterUpgradeDocumentation( );
        JOptionPane.showMessageDialog( frmMain.m_mainFrame, "Building Documentation completed." );
        frmMain.runningStatus.setText( "Idle" );
    }
}
