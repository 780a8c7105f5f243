/*
 * Asks the owner for its delete form with code 0, the label "Template" and the XML:DB URI of the
 * embedded Xindice templates collection.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class DeleteTemplateAction extends AbstractAction
{
    private final frmMain owner;

    DeleteTemplateAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The same collection URI is used by ImportTemplateAction and UseTemplateAction.
        owner.showDeleteForm( 0,
                              "Template",
                              "xmldb:xindice-embed:///db/changeassistant/templates" );
    }
}
