/*
 * Calls expandAll(true) on the shared static template tree held by frmMain. The stored owner is
 * not used by this handler, which reaches the tree statically.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ExpandAllAction extends AbstractAction
{
    private final frmMain owner;

    ExpandAllAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent evt )
    {
        // Only expand when the tree has more than one row
        if ( frmMain.m_templateTree.getRowCount( ) > 1 )
        {
            // Passing true expands the tree; CollapseAllAction makes the same call with false.
            frmMain.m_templateTree.expandAll( true );
        }
    }
}
