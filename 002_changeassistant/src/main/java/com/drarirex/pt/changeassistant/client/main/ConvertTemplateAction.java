/*
 * Switches the global Settings into template mode, shows the modal frmConvertTemplate dialog and,
 * if the dialog asks for it, opens the converted file through the owner. Template mode is set
 * before the dialog opens and stays set even when nothing is opened afterwards.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.client.template.frmConvertTemplate;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ConvertTemplateAction extends AbstractAction
{
    private final frmMain owner;

    ConvertTemplateAction( frmMain owner, String name, Icon icon )
    {
        super( name, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        // Switch to template mode and show the conversion form
        Settings settings    = Settings.get( );
        settings.setTemplateMode( true );
        frmConvertTemplate fct = new frmConvertTemplate( frmMain.m_mainFrame, true );
        owner.showForm( fct, "Convert" );

        // OK "Open" the Converted Template
        if ( fct.getOpenTemplate( ) == true )
        {
            try
            {
                // The second argument is true, as in OpenAction. An InvalidOperationException from
                // openJob goes to Logger.caught and is not rethrown.
                owner.openJob( fct.getFileName( ), true );
            }
            catch( InvalidOperationException e1 )
            {
                Logger.caught( e1 );
            }
        }
    }
}
