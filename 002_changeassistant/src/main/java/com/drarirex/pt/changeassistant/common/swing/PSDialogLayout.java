/*
 * Stacks the visible components top to bottom, each as wide as the container minus insets and
 * gaps, at its preferred height. The preferred size is computed by the same rules, so a packed
 * dialog fits its components exactly.
 */
package com.drarirex.pt.changeassistant.common.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out a dialog's components top to bottom, each as wide as the container, with a vertical and
 * a horizontal gap.
 */
public class PSDialogLayout implements LayoutManager
{
    private final int m_vgap;
    private final int m_hgap;

    public PSDialogLayout(int vgap, int hgap)
    {
        m_vgap = vgap;
        m_hgap = hgap;
    }

    /**
     * The components are read from the container on every layout, so nothing is tracked here.
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Insets in = parent.getInsets();
        int w = 0, h = 0;
        Component[] c = parent.getComponents();
        for (int i = 0; i < c.length; i++)
        {
            // Hidden components take neither space nor a gap.
            if (!c[i].isVisible())
            {
                continue;
            }
            Dimension d = c[i].getPreferredSize();
            w = Math.max(w, d.width);
            // The gap goes only between components, e.g. heights 20 and 30 with gap 5 give 55.
            h += d.height + (h > 0 ? m_vgap : 0);
        }
        // The horizontal gap is added on both sides.
        return new Dimension(w + in.left + in.right + 2 * m_hgap, h + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        // The layout never shrinks below the preferred size.
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        int y = in.top;
        // Every component gets this width; a narrow container can make it zero or negative.
        int w = parent.getWidth() - in.left - in.right - 2 * m_hgap;
        Component[] c = parent.getComponents();
        for (int i = 0; i < c.length; i++)
        {
            if (!c[i].isVisible())
            {
                continue;
            }
            int h = c[i].getPreferredSize().height;
            // Extra height in the container stays empty below the last component.
            c[i].setBounds(in.left + m_hgap, y, w, h);
            y += h + m_vgap;
        }
    }
}
