/*
 * Calls expandAll(false) on the shared static template tree held by frmMain. The stored owner is
 * not used by this handler, which reaches the tree statically.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class CollapseAllAction extends AbstractAction
{
    private final frmMain owner;

    CollapseAllAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent event )
    {
        // Only collapse when the tree has more than one row
        if ( frmMain.m_templateTree.getRowCount( ) > 1 )
        {
            // Passing false collapses the tree; ExpandAllAction makes the same call with true.
            frmMain.m_templateTree.expandAll( false );
        }
    }
}
