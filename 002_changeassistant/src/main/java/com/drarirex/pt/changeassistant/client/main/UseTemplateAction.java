/*
 * Creates work from a template, and behaves differently depending on the global Settings mode. In
 * template mode it only asks for a name and has the owner insert a template. Otherwise the user
 * picks a template and then an environment, and the job name is built from both. If a job of that
 * name exists, overwriting it needs confirmation. A new Job then replaces the owner's current
 * document, its staging and output directories are created and the status labels are set.
 * Documents left from earlier runs for that environment are deleted before activity is cleared.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

import org.w3c.dom.Document;

class UseTemplateAction extends AbstractAction
{
    private final frmMain owner;

    UseTemplateAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
		// Both locals are assigned only on the job path; jobName stays null in template mode.
		boolean jobExists;
		String jobName = null;
        // Create Job(s) From Template(s).
        Settings settings = Settings.get( );
        if ( settings.isTemplateMode( ) == true )
        {
            String nodename = owner.showNewObjectForm("Template");
            if ( nodename != null )
            {
                owner.insertTemplate(nodename);
            }
        }
        else
        {
            Document    document    = null;
            // Mode 0 opens templates
            frmOpen     fo          = new frmOpen( frmMain.m_mainFrame, true, 0 );
            owner.showForm( fo, "Use Template" );

            String  templatename    = fo.getCurrentFileName( );
            // This needs both a confirmed dialog and a non-null name. The else branch warns only
            // when the name is null, so a cancelled dialog that still holds a name returns
            // silently.
            if ( fo.isOK( ) && templatename != null )
            {
				//Prompt user to pick an environment for this set of templates
				frmEnvironments fe = new frmEnvironments(frmMain.m_mainFrame, true, owner.getUpgradeEnvironments());
				owner.showForm(fe, "Environments");
				String selectedEnvironment = fe.getEnvironment();
				// Any result other than 0 from getCancelSelected, or a missing environment,
				// returns without creating anything. The warning is logged only for the missing
				// environment.
				if ((fe.getCancelSelected() == 0) && (selectedEnvironment != null))
				{
					// Example: template Base with environment Env1 gives Base_Env1, which is also
					// the key checked in the jobs collection.
					jobName = (templatename + "_" + selectedEnvironment);
				}
				else
				{
					if (selectedEnvironment==null) Logger.warning("Change Assistant requires the selection of at least one environment.");
					return;
				}
				// -1 matches no JOptionPane option. When no job exists, answer stays -1 and the
				// jobExists==false test alone lets creation run.
				int answer=-1;
				try 
				{
					jobExists = XMLDBAccess.verifyDocument("xmldb:xindice-embed:///db/changeassistant/jobs", jobName);
					if (jobExists==true)
					{
						// showConfirmDialog offers Yes, No and Cancel. Only YES_OPTION overwrites;
						// No, Cancel or closing the dialog leaves the existing job and does
						// nothing.
						answer= JOptionPane.showConfirmDialog(frmMain.m_mainFrame, "There is already a job with this name. Do you want to overwrite it?");
					}
					if ((answer==JOptionPane.YES_OPTION) || (jobExists==false))  
					{
						try
						{
							// The new Job takes the job name, the template name, the environment
							// and the pass name "Initial_Pass". It becomes the owner's template
							// before the tree is rebuilt from it.
							owner.setTemplate( new Job( jobName, templatename, selectedEnvironment, "Initial_Pass") );
							frmMain.m_templateTree.updateTree(owner.getTemplate());
							owner.setNewJob( );
							owner.setOpenTemplate( );
							// mkdir creates only the final directory level. It returns false
							// without throwing when the directory exists or cannot be made.
							File file = new File( Utils.getCAStagingDirectoryForJob( jobName ) + "\\");
							file.mkdir();
							file = new File( Utils.getCAOutputDirectoryForJob( jobName ) + "\\");
							file.mkdir();
							owner.openStatus.setText(jobName + " Loaded");
							owner.environmentStatus.setText(selectedEnvironment);
							// Clear all activity from a previous run.
							// Delete all Product Templates associated with DefinitionalToolsUpgradeTemplate for selectedEnvironment
							XMLDBAccess.deleteDocument("xmldb:xindice-embed:///db/changeassistant/templates", "DefinitionalToolsUpgradeTemplate" + "_DBF" +selectedEnvironment);
							XMLDBAccess.deleteDocument("xmldb:xindice-embed:///db/changeassistant/templates", "DefinitionalToolsUpgradeTemplate" + "_UPT" +selectedEnvironment);
							XMLDBAccess.deleteDocument("xmldb:xindice-embed:///db/changeassistant/templates", "DefinitionalToolsUpgradeTemplate" + "_LBD" +selectedEnvironment);
							// Delete all Product Jobs associated with DefinitionalToolsUpgradeJob for selectedEnvironment
							XMLDBAccess.deleteDocument("xmldb:xindice-embed:///db/changeassistant/jobs", "DefinitionalToolsUpgrade" + "_DBF" +selectedEnvironment);
							XMLDBAccess.deleteDocument("xmldb:xindice-embed:///db/changeassistant/jobs", "DefinitionalToolsUpgrade" + "_UPT" +selectedEnvironment);
							XMLDBAccess.deleteDocument("xmldb:xindice-embed:///db/changeassistant/jobs", "DefinitionalToolsUpgrade" + "_LBD" +selectedEnvironment);
							// This is reached only if every call above succeeded. An exception
							// part way through leaves the new job set, skips the remaining deletes
							// and the clearing, and is logged.
							frmMain.clearActivity( );
						}
						catch (Exception ex)
						{
							Logger.caught(ex);
						}
					}
				} catch (HeadlessException e1 )
				{
					Logger.caught(e1);
				} catch (Exception e1)
				{
					Logger.caught(e1);
				}
			}
			else
			{
                if ( templatename == null )
                {
                    Logger.warning("Change Assistant requires the selection of at least one template.");
                }
			}
        }
    }
}
