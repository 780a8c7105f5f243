/*
 * A Swing action, built with a name and optionally an icon, whose only effect when triggered is
 * the call to Logger.underConstruction.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class UnderConstructionAction 
	extends AbstractAction {
	UnderConstructionAction( String name ) {
		super( name );
	}

	public UnderConstructionAction( String name, Icon icon ){
		super( name, icon );
	}
		
	public void actionPerformed( ActionEvent e ) {
		Logger.underConstruction();
	}
}
