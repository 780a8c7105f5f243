/*
 * Draws a grey rounded rectangle around a component, with insets large enough to keep content off
 * the curved corners.
 */
package com.drarirex.pt.changeassistant.common.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A line border with rounded corners of the given width and height.
 */
public class PSOvalBorder extends AbstractBorder
{
    private final int m_width;
    private final int m_height;

    public PSOvalBorder(int width, int height)
    {
        m_width = width;
        m_height = height;
    }

    public Insets getBorderInsets(Component c)
    {
        // Insets are half the corner arc, e.g. 10 by 10 gives 5 on each side.
        return new Insets(m_height / 2, m_width / 2, m_height / 2, m_width / 2);
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        g.setColor(Color.gray);
        // One less than the size because drawRoundRect draws one pixel past the given width and
        // height.
        g.drawRoundRect(x, y, width - 1, height - 1, m_width, m_height);
    }
}
