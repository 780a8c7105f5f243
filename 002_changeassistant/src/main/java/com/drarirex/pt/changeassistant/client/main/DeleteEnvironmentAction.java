/*
 * Asks the owner for its delete form with code 2, the label "Environment" and the XML:DB URI of
 * the embedded Xindice environments collection.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class DeleteEnvironmentAction extends AbstractAction
{
    private final frmMain owner;

    DeleteEnvironmentAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The sibling delete actions make this same call with codes 1 and 0.
        owner.showDeleteForm( 2,
                              "Environment",
                              "xmldb:xindice-embed:///db/changeassistant/environments" );
    }
}
