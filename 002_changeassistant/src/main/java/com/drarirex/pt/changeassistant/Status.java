/*
 * Holds one status code, a start Calendar, an end Calendar and a comment string for a unit of
 * work. The date setters and the time setters each copy only their half of the fields into the
 * stored Calendar, so a date and a time can be set in either order without one erasing the other.
 * The DateTime setters copy both halves at once. The static toString maps a status code to its
 * label by array position.
 */
package com.drarirex.pt.changeassistant;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Status of a unit of work, with its start and end times and comments.
 */
public class Status
{
	/**
	 * Returns the stored Calendar object itself, the same one getEndTime returns, so changes made
	 * through it alter this status.
	 */
	public Calendar getEndDate()
	{
		return m_endTime; 
	}
	public Calendar getEndTime()
	{
		return m_endTime;
	}
	public Calendar getStartDate()
	{
		return m_startTime;
	}
	public Calendar getStartTime()
	{
		return m_startTime;
	}
	public int getStatus()
	{
		return m_status;
	}
	public String getComments()
	{
		return m_comments;
	}
	public void setEndDate( Calendar endTime )
	{
		// Copies only year, month and day into the existing end Calendar, so its hour, minute and
		// second stay as they were, e.g. 00:00:00 until setEndTime is called.
		m_endTime.set( Calendar.YEAR, endTime.get(Calendar.YEAR));	
		m_endTime.set( Calendar.MONTH, endTime.get(Calendar.MONTH));
		m_endTime.set( Calendar.DATE, endTime.get(Calendar.DATE));
	}
	public void setEndTime( Calendar date )
	{
		// Seconds are the finest field copied; the stored Calendar keeps its own milliseconds.
		m_endTime.set( Calendar.HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY));
		m_endTime.set( Calendar.MINUTE, date.get(Calendar.MINUTE));
		m_endTime.set( Calendar.SECOND, date.get(Calendar.SECOND));
	}
	public void setStartDate( Calendar startTime )
	{
		m_startTime.set( Calendar.YEAR, startTime.get(Calendar.YEAR));	
		m_startTime.set( Calendar.MONTH, startTime.get(Calendar.MONTH));
		m_startTime.set( Calendar.DATE, startTime.get(Calendar.DATE));
	}
	public void setStartTime( Calendar date )
	{
		m_startTime.set( Calendar.HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY));
		m_startTime.set( Calendar.MINUTE, date.get(Calendar.MINUTE));
		m_startTime.set( Calendar.SECOND, date.get(Calendar.SECOND));
	}
	public void setStartDateTime( Calendar date )
	{
		m_startTime.set( Calendar.YEAR, date.get(Calendar.YEAR));	
		m_startTime.set( Calendar.MONTH, date.get(Calendar.MONTH));
		m_startTime.set( Calendar.DATE, date.get(Calendar.DATE));
		m_startTime.set( Calendar.HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY));
		m_startTime.set( Calendar.MINUTE, date.get(Calendar.MINUTE));
		m_startTime.set( Calendar.SECOND, date.get(Calendar.SECOND));
	}
	public void setEndDateTime( Calendar date )
	{
		m_endTime.set( Calendar.YEAR, date.get(Calendar.YEAR));	
		m_endTime.set( Calendar.MONTH, date.get(Calendar.MONTH));
		m_endTime.set( Calendar.DATE, date.get(Calendar.DATE));
		m_endTime.set( Calendar.HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY));
		m_endTime.set( Calendar.MINUTE, date.get(Calendar.MINUTE));
		m_endTime.set( Calendar.SECOND, date.get(Calendar.SECOND));
	}
	public void setStatus( int status )
	{
		m_status = status; 
	}
	public void setComments( String string )
	{
		m_comments = string;
	}

	/**
	 * Obtain the static description that corresponds to a specified status.  Invalid status codes are
	 * translated to appear as "Unknown" to clients.
	 */
	public static String toString(int status)
	{
		String description;
		try
		{
			// Codes 0 to 6 index the labels below, e.g. 4 gives "Failed"; a negative code, or 7
			// and above, throws and falls through to "Unknown".
			description = m_descriptions[status];
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			description = "Unknown";
		}
		return description;
	}

	/**
	 * Order must match the STATUS_ constants, since each constant is used as the index of its
	 * label.
	 */
	private static String[] m_descriptions = { "Stopped", "Running", "Completed", "Restart", "Failed", "Ready", "Warning" };

	public static final int STATUS_STOPPED = 0;

	public static final int STATUS_RUNNING = 1;

	public static final int STATUS_COMPLETED = 2;

	public static final int STATUS_RESTART = 3;

	public static final int STATUS_FAILED = 4;

	public static final int STATUS_READYTORUN = 5;

	public static final int STATUS_WARNING = 6;

	/**
	 * Both times start at midnight on 1 January 1899 (month 0 is January) until set.
	 */
	private Calendar m_endTime = new GregorianCalendar(1899,0,1);
	private Calendar m_startTime = new GregorianCalendar(1899,0,1);
	private String m_comments;
	private int m_status = STATUS_READYTORUN;
}
