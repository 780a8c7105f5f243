/*
 * Lets main-window actions be built from a text and an icon; subclasses supply actionPerformed.
 */
package com.drarirex.pt.changeassistant.client.main;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action of the main window's menus and tool bar, with its text and icon.
 */
abstract class CATAction extends AbstractAction
{
    CATAction(String name, Icon icon)
    {
        super(name, icon);
    }
}
