/*
 * Adds an Escape binding to every dialog built from this class by overriding createRootPane, which
 * the JDialog constructors call. Escape hides the dialog rather than disposing of it.
 */
package com.drarirex.pt.changeassistant.common.swing;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * A dialog that the Escape key closes.
 */
public class EscapeDialog extends JDialog
{
    public EscapeDialog()
    {
    }

    public EscapeDialog(Frame owner, boolean modal)
    {
        super(owner, modal);
    }

    public EscapeDialog(Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
    }

    /**
     * Called while the dialog is being built, so the binding exists whichever constructor is used.
     */
    protected JRootPane createRootPane()
    {
        JRootPane rootPane = super.createRootPane();
        // Binds for the whole focused window, so Escape works whichever child has focus.
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "escape");
        rootPane.getActionMap().put("escape", new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Only hides, so the dialog can be shown again and a modal show call returns to
                // its caller.
                setVisible(false);
            }
        });
        return rootPane;
    }
}
