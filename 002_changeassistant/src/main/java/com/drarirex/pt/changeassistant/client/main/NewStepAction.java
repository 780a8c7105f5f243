/*
 * Adds a new step to the template open in the main window. The user names the step, and the tree
 * supplies the parent task and the insertion index. frmStepProperties then builds the Step. After
 * that the task, the tree, the owner state and the saved template are updated, in that order. A
 * null name, a non-zero dialog result or a null step returns before the task is touched.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.XMLEncodingException;
import com.drarirex.pt.changeassistant.client.stepproperties.frmStepProperties;
import com.drarirex.pt.changeassistant.client.template.TemplateTreeNode;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class NewStepAction extends AbstractAction
{
    private final frmMain owner;

    NewStepAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        String nodename = owner.showNewObjectForm("Step");
        if ( nodename != null )
        {
            // Parent and index are read before the properties dialog opens, so they reflect the
            // tree selection at that moment; both queries use the same argument 3.
            TemplateTreeNode    parent      = frmMain.m_templateTree.findParent( 3 );
            int                 nodeindex   = frmMain.m_templateTree.findIndexLocation( 3 );

            Task                task        = parent.getTask( );
            Step                step        = null;

            // Properties for new step
            frmStepProperties fsp = new frmStepProperties(frmMain.m_mainFrame, true, nodename, owner.m_document);
            owner.showForm( fsp, "Step Properties" );
            // Only a result of 0 from getCancelSelected proceeds; any other value ends the handler
            // with the task unchanged.
            if ( fsp.getCancelSelected( ) == 0 )
            {
                step = fsp.getStep( );
                if ( step == null )
                {
                    return;
                }

                // The step goes into the model first. The tree is then rebuilt from
                // owner.m_document, and only after that rebuild is the new step selected.
                task.addStep(step, nodeindex);
                frmMain.m_templateTree.updateTree(owner.m_document);
                frmMain.m_templateTree.select( step );
                owner.setNewStep();
                try
                {
                    // The template is saved under its own name straight after the insert. If an
                    // XMLEncodingException occurs, it is logged and the added step stays in memory
                    // unsaved.
                    ITemplate   template    = owner.getTemplate( );
                    template.save( template.getName( ) );
                }
                catch( XMLEncodingException ex )
                {
                    Logger.caught( ex );
                }
            }
        }
    }
}
