/*
 * Forwards the window-closing event of a script log viewer dialog to that dialog's closeDialog
 * method, which hides and disposes it.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter{
    private final frmScriptLogViewer dialog;

    WindowCloseListener(frmScriptLogViewer scriptLogViewer) {
        dialog = scriptLogViewer;
    }

    public void windowClosing(WindowEvent evt) { 
        dialog.closeDialog(evt); 
    }
}
