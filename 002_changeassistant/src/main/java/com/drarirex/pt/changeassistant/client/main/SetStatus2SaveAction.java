/*
 * Marks the steps selected in the main window as Status.STATUS_COMPLETED through the owner, then
 * saves the current template under its own name.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.XMLEncodingException;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class SetStatus2SaveAction extends AbstractAction
{
    private final frmMain owner;

    SetStatus2SaveAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent evt )
    {
        // The status is set before getTemplate is read, so a null template raises
        // NullPointerException only after the change.
        owner.setStatusForSelectedSteps( Status.STATUS_COMPLETED );
        try
        {
            ITemplate   template    = owner.getTemplate( );
            // If an XMLEncodingException occurs, it is logged, and the change stays in memory
            // unsaved.
            template.save( template.getName( ) );
        }
        catch( XMLEncodingException ex )
        {
            Logger.caught( ex );
        }
    }
}
