/*
 * Forwards the main window's closing event to the owner's exitForm. Closing the window therefore
 * runs frmMain's own exit handling.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class frmMainWindowAdapter extends WindowAdapter {
    private final frmMain owner;

    frmMainWindowAdapter( frmMain owner )
    {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent evt)
    {
        owner.exitForm(evt);
    }
}
