/*
 * Marks the steps selected in the main window as Status.STATUS_STOPPED through the owner. It then
 * saves the current template under its own name, so the change is stored.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.XMLEncodingException;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class SetStatus0SaveAction extends AbstractAction
{
    private final frmMain owner;

    SetStatus0SaveAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent evt )
    {
        // The selected steps are stopped first, then the save. The template must be non-null or
        // NullPointerException escapes the handler.
        owner.setStatusForSelectedSteps( Status.STATUS_STOPPED );
        try
        {
            ITemplate   template    = owner.getTemplate( );
            // If an XMLEncodingException occurs, it is only logged, and the status change stays
            // applied in memory but unsaved.
            template.save( template.getName( ) );
        }
        catch( XMLEncodingException ex )
        {
            Logger.caught( ex );
        }
    }
}
