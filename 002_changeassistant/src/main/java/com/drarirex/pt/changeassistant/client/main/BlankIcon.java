/*
 * Gives a 16 by 16 icon that draws nothing, so menu items without an icon keep their texts in line
 * with those that have one.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An empty 16 by 16 icon that keeps menu texts aligned.
 */
class BlankIcon implements Icon
{
    public int getIconWidth()
    {
        return 16;
    }

    public int getIconHeight()
    {
        return 16;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
    }
}
