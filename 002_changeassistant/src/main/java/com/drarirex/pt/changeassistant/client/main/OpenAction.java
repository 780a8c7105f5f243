/*
 * Shows the modal open dialog in template or job mode, chosen from Settings, and loads the picked
 * file through the owner. On confirmation it updates the open and environment status labels and
 * the owner state, then clears activity. In every case, including a logged failure, it finally
 * selects the root of the template tree.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import org.w3c.dom.Document;

class OpenAction extends AbstractAction
{
    private final frmMain owner;

    OpenAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        Document    document    = null;
        Settings    settings    = Settings.get( );
        try
        {
                // 0 opens templates, 1 opens jobs
                int mode    = settings.isTemplateMode( ) == true ?
                                    0 :
                                    1;

                // mode is fixed here and used again below to decide how the environment label is
                // set.
                frmOpen fo          = new frmOpen( frmMain.m_mainFrame, true, mode );
            owner.showForm( fo, "Open" );
                String  sCurrentFileName    = fo.getCurrentFileName( );
                // Runs only when the form was confirmed, with whatever name the form holds, null
                // included.
                if ( fo.isOK( ) == true ) owner.openJob( sCurrentFileName, true );
                if ( fo.isOK( ) == true && sCurrentFileName != null ) owner.openStatus.setText(sCurrentFileName + " Loaded");
            if ( fo.isOK( ) == true )
            {
                owner.setOpenTemplate( );
                // In template mode the environment label is reset. In job mode it shows the
                // environment of the freshly opened job, but only when a file name came back.
                if ( mode == 0 )
                {
                    owner.environmentStatus.setText("No Environment in use");
                }
                if ( mode == 1 && sCurrentFileName != null )
                {
                    // getJob is read after openJob has run, so it returns the job just loaded.
                    Job m_job = owner.getJob();
                    owner.environmentStatus.setText(m_job.getEnvironmentName( ));
                    owner.setNewJob( );
                }
				// Activity is cleared only after a confirmed open; a cancelled dialog leaves it
				// untouched.
				frmMain.clearActivity( );
			}
        }
        catch( Exception ex )
        {
            // Any exception, from openJob or from a null job, is logged, and control falls through
            // to the root selection.
            Logger.caught( ex );
        }
        // Select the root node of the Templatetree
        frmMain.m_templateTree.selectRoot();
    }
}
