/*
 * Starts the owner's import flow for templates. It targets the embedded Xindice templates
 * collection and gives the owner an ImportTemplateVerifier to apply to the imported document.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ImportTemplateAction extends AbstractAction
{
    private final frmMain owner;

    ImportTemplateAction( frmMain owner, String name, Icon icon ) throws XMLDecodingException
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        // A new verifier is built on each click, holding a reference back to this action.
        owner.importDocument("Template",
        		"xmldb:xindice-embed:///db/changeassistant/templates",
                    new ImportTemplateVerifier( this ) );
    }
}
