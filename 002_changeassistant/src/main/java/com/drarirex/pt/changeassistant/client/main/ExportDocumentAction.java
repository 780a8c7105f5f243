/*
 * Serialises the owner's current document to XML and passes it, with the document's name, to the
 * owner's exportDocument. When no document is loaded, nothing happens.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.XMLEncodingException;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ExportDocumentAction extends AbstractAction
{
    private final frmMain owner;

    ExportDocumentAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        try
        {
            if ( owner.m_document != null )
            {
                // toXML runs before exportDocument, so an XMLEncodingException skips the export
                // and is only logged. The false argument is fixed for this action.
                owner.exportDocument( owner.m_document.toXML( ), false, owner.m_document.getName( ) );
            }
        }
        catch( XMLEncodingException ex )
        {
            Logger.caught( ex );
        }
    }
}
