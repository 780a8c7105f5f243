/*
 * Presents one log record as a modal option pane with OK and Details buttons, with the message
 * wrapped to 80 columns by wrapMessage. A SEVERE record gets the error icon and any other level
 * gets the warning icon. An attached UnderConstructionException swaps in the bundled image when
 * that resource was found. Choosing Details formats the whole record, stack trace included, with
 * SimpleFormatter and opens it in DetailInfoDialog while this dialog stays open; any other chosen
 * value hides it.
 */
package com.drarirex.pt.changeassistant.logging;

import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.text.BreakIterator;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * A dialog to show the log message.
 */
class DetailsDialog extends EscapeDialog
{
	private LogRecord m_record;

	private JOptionPane m_optionPane;

	private String m_message;

	private ImageIcon m_underConstructionIcon;

	private Formatter m_formatter = new SimpleFormatter();

	private Frame m_main;

	public DetailsDialog(Frame parent, LogRecord record)
	{
		super(parent, true);
		m_main = parent;

		// don't let users resize this; it's a popup
		setResizable(false);

		// Get the icon
		URL imgURL = DetailsDialog.class.getResource("underconstruction.gif"); //$NON-NLS-1$
		if (imgURL != null)
		{
			m_underConstructionIcon = new ImageIcon(imgURL);
		}

		m_record = record;
		Throwable throwable = record.getThrown();

		setTitle("Logging Event"); //$NON-NLS-1$

		m_message = DetailsDialog.wrapMessage(record.getMessage(), 80);
		Object[] array =
		{ m_message };
		Object[] options =
		{ "OK", "Details" }; //$NON-NLS-2$ //$NON-NLS-1$
		int icon = JOptionPane.PLAIN_MESSAGE;
		if (m_record.getLevel() == Level.SEVERE)
		{
			icon = JOptionPane.ERROR_MESSAGE;
		}
		else
		{
			icon = JOptionPane.WARNING_MESSAGE;
		}
		ImageIcon underConstructionIcon = null;
		if (throwable instanceof UnderConstructionException)
		{
			underConstructionIcon = m_underConstructionIcon;
		}
		m_optionPane = new JOptionPane(array, icon, JOptionPane.YES_NO_OPTION, underConstructionIcon, options, options[0]);
		setContentPane(m_optionPane);

		// Configure.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		pack();

		setLocationRelativeTo(parent);

		m_optionPane.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				Object value = m_optionPane.getValue();
				// Resetting the value below fires another property change that arrives here with
				// null and is ignored, which lets Details be pressed again.
				if (value == null)
				{
					return;
				}
				if (value.equals("Details")) //$NON-NLS-1$
				{
					String trace = m_formatter.format(m_record);
					DetailInfoDialog.showDetailDialog(m_main, trace);
					m_optionPane.setValue(null);
				}
				else
				{
					DetailsDialog.this.hide();
				}
			}
		});
	}

	/**
	 * Wraps long lines of text into several shorter lines
	 * 
	 * @param sTextIn
	 *        The original text to wrap
	 * @param iWrapAt
	 *        The length at which to wrap the lines
	 * 
	 * @return The wrapped text (with newline characters inserted)
	 */
	public static String wrapMessage(String sTextIn, int iWrapAt)
	{
		BreakIterator bi = BreakIterator.getWordInstance();
		bi.setText(sTextIn);

		StringBuffer sbWrap = new StringBuffer();
		StringBuffer sbLine = new StringBuffer();

		int iStart = bi.first();
		for (int iEnd = bi.next(); iEnd != BreakIterator.DONE; iEnd = bi.next())
		{
			String sWord = sTextIn.substring(iStart, iEnd);
			int iWordLength = sWord.length();
			int iLineLength = sbLine.length();
			if (iLineLength > 0)
			{
				// A word that overflows the line flushes the trimmed line and falls through to the
				// empty-line branch, so the word starts the next line. For example, wrapping "aaaa
				// bbbb cccc" at 10 builds "aaaa bbbb "; then "cccc" would make 14, so "aaaa
				// bbbb\n" is emitted and "cccc" begins a new line.
				if (iLineLength + iWordLength > iWrapAt)
				{
					sbWrap.append(sbLine.toString().trim() + "\n"); //$NON-NLS-1$
					iLineLength = 0;
					sbLine = new StringBuffer();
				}
				else
				{
					sbLine.append(sWord);
				}
			}
			// NOT else;
			if (iLineLength == 0)
			{
				sWord = sWord.trim();
				iWordLength = sWord.length();
				// A word at least as long as the limit is emitted on a line of its own, not split,
				// and a whitespace piece trimmed to nothing adds nothing.
				if (iWordLength >= iWrapAt)
				{
					sbWrap.append(sWord + "\n"); //$NON-NLS-1$
				}
				else
				{
					sbLine.append(sWord);
				}
			}

			iStart = iEnd;
		}

		// The last line is appended untrimmed and also ends with a newline; empty input yields an
		// empty string.
		if (sbLine.length() > 0)
		{
			sbWrap.append(sbLine.toString() + "\n"); //$NON-NLS-1$
		}

		return sbWrap.toString();
	}
}
