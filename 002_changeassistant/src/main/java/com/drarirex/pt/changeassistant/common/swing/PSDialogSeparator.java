/*
 * Puts an optional title on the left and a separator in a GridBag cell filling the rest of the
 * row. Font and colour changes are passed on to the title.
 */
package com.drarirex.pt.changeassistant.common.swing;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * A horizontal line across a dialog, with an optional title in front of it.
 */
public class PSDialogSeparator extends JPanel
{
    private final JLabel m_label;

    public PSDialogSeparator()
    {
        this(null);
    }

    public PSDialogSeparator(String title)
    {
        super(new BorderLayout(5, 0));
        // The label is made even without a title, so setFont and setForeground always have it to
        // pass on to.
        m_label = new JLabel(title == null ? "" : title);
        if (title != null)
        {
            add(m_label, BorderLayout.WEST);
        }
        JPanel line = new JPanel(new java.awt.GridBagLayout());
        // Weight 1 and HORIZONTAL fill stretch the line across the rest of the row, centred
        // vertically.
        line.add(new JSeparator(), new java.awt.GridBagConstraints(0, 0, 1, 1, 1.0, 0, 
            java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.HORIZONTAL, 
            new java.awt.Insets(0, 0, 0, 0), 0, 0));
        add(line, BorderLayout.CENTER);
    }

    public void setForeground(java.awt.Color color)
    {
        super.setForeground(color);
        // JPanel's constructor can set the colour and font before m_label is assigned, so it may
        // still be null here.
        if (m_label != null)
        {
            m_label.setForeground(color);
        }
    }

    public void setFont(java.awt.Font font)
    {
        super.setFont(font);
        if (m_label != null)
        {
            m_label.setFont(font);
        }
    }
}
