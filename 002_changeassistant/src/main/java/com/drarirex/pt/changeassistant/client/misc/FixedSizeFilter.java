/*
 * Caps a document's length by routing every insert through replace, which cuts incoming text to
 * the room that is left.
 */
package com.drarirex.pt.changeassistant.client.misc;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps a text field's document at most the given number of characters long.
 */
public class FixedSizeFilter extends DocumentFilter
{
    private final int m_maxSize;

    public FixedSizeFilter(int maxSize)
    {
        m_maxSize = maxSize;
    }

    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
        throws BadLocationException
    {
        // An insert is a replace of zero characters, so one length rule covers both.
        replace(fb, offset, 0, text, attr);
    }

    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
        throws BadLocationException
    {
        // Room is the limit minus what stays after the replaced range is removed, e.g. limit 5,
        // length 4, replacing 1 gives room 2, so "abc" becomes "ab".
        int room = m_maxSize - (fb.getDocument().getLength() - length);
        if (text != null && text.length() > room)
        {
            // Room can be negative when the document is already longer than the limit; then
            // nothing is inserted, but the replaced range is still removed.
            text = text.substring(0, Math.max(room, 0));
        }
        super.replace(fb, offset, length, text, attrs);
    }
}
