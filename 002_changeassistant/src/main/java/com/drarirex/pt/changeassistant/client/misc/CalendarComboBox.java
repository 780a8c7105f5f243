/*
 * Shows one date in the default locale's date format and parses whatever text the editor holds
 * back into a Calendar.
 */
package com.drarirex.pt.changeassistant.client.misc;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

import javax.swing.JComboBox;

/**
 * An editable box that shows a date and reads back the date typed in it.
 */
public class CalendarComboBox extends JComboBox
{
    private final DateFormat m_format = DateFormat.getDateInstance();

    public CalendarComboBox(Calendar date)
    {
        setEditable(true);
        // A null date shows today.
        addItem(m_format.format((date != null ? date : Calendar.getInstance()).getTime()));
    }

    /**
     * @return the date shown, or today when the text is no date
     */
    public Calendar getDate()
    {
        Calendar date = Calendar.getInstance();
        try
        {
            // The parsed date starts at midnight, so the time of day is zero, e.g. a typed date
            // gives 00:00 of that day.
            date.setTime(m_format.parse(String.valueOf(getEditor().getItem())));
        }
        catch (ParseException e)
        {
        }
        return date;
    }
}
