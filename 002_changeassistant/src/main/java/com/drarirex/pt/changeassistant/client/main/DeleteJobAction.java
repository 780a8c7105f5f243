/*
 * Asks the owner for its delete form with code 1, the label "Job" and the XML:DB URI of the
 * embedded Xindice jobs collection.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class DeleteJobAction extends AbstractAction
{
    private final frmMain owner;

    DeleteJobAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The label and URI pair with the code; the other delete actions use their own
        // collections.
        owner.showDeleteForm( 1,
                              "Job",
                              "xmldb:xindice-embed:///db/changeassistant/jobs" );
    }
}
