/*
 * Shows the frmHelp dialog through the owning frmMain under the title "About Change Assistant".
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class AboutAction extends AbstractAction
{
    private final frmMain owner;

    AboutAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        // A new dialog is built on each click, with the shared static m_mainFrame as its parent.
        owner.showForm(new frmHelp(frmMain.m_mainFrame, true), "About Change Assistant");
    }
}
