/*
 * Saves the owner's current template under its existing name when one is loaded; with no template
 * the action does nothing.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.XMLEncodingException;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class SaveTemplateAction extends AbstractAction
{
    private final frmMain owner;

    SaveTemplateAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent evt )
    {
        try
        {
            ITemplate   template    = owner.getTemplate( );
            if ( template != null )
            {
                // The template's own name is passed to save, so no name prompt is involved. An
                // XMLEncodingException is logged and not rethrown.
                template.save( template.getName( ) );
            }
        }
        catch( XMLEncodingException ex )
        {
            Logger.caught( ex );
        }
    }
}
