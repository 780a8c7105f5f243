/*
 * Creates a new task in the open template. After the user names it, the tree supplies the parent
 * chapter and insertion index and the chapter creates the task. The tree is then rebuilt and the
 * task selected. A null name from the dialog does nothing.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.client.template.TemplateTreeNode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class NewTaskAction extends AbstractAction
{
    private final frmMain owner;

    NewTaskAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        String nodename = owner.showNewObjectForm("Task");
        if ( nodename != null )
        {
            TemplateTreeNode    parent      = frmMain.m_templateTree.findParent( 2 );
            int                 nodeindex   = frmMain.m_templateTree.findIndexLocation( 2 );
            // The chapter is stored in the owner's shared chapter field, replacing whatever it
            // held.
            owner.chapter  = parent.getChapter( );
            // Unlike NewStepAction, no template save follows here.
            Task task = owner.chapter.createTask( nodename, nodeindex );
            frmMain.m_templateTree.updateTree( owner.m_document );
            frmMain.m_templateTree.select( task );
            owner.setNewTask( );
        }
    }
}
