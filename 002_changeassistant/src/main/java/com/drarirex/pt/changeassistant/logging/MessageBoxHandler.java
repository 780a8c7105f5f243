package com.drarirex.pt.changeassistant.logging;

import java.awt.Frame;
import java.util.logging.ErrorManager;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This class overrides the standard java.util.logging Handler class in order to
 * allow for automatic notification on exceptions. The procedures and methods in
 * this class represent the segment from Java's logging engine to message
 * dialogs.
 */
public class MessageBoxHandler extends Handler
{
	/**
	 * The field is static, so all instances share one parent frame, and the most recently
	 * constructed handler sets it.
	 */
	private static Frame m_main;

	public MessageBoxHandler(Frame main)
	{
		m_main = main;
	}

	public void close() throws SecurityException
	{
	// implement if we ever need to close the dialog itself!
	}

	public void flush()
	{
	// implement if a system pause is needed at a timed state
	}

	/**
	 * This method notifies message boxes ie. when a logging call is made to
	 * Logger.
	 */
	public void publish(LogRecord record)
	{
		// Records that carry a throwable get DetailsDialog. All other records get a plain
		// JOptionPane.
		boolean exceptionThrown = record.getThrown() != null;

		// this will be called if a normal message is to be displayed
		Runnable showLoggingDialog = null;

		if (!exceptionThrown)
		{
			final String message = record.getMessage();
			Level level = record.getLevel();
			final int icon;
			if (level == Level.INFO)
			{
				icon = JOptionPane.INFORMATION_MESSAGE;
			}
			else if (level == Level.WARNING)
			{
				icon = JOptionPane.WARNING_MESSAGE;
			}
			else if (level == Level.SEVERE)
			{
				icon = JOptionPane.ERROR_MESSAGE;
			}
			else
			{
				// Levels other than the three above, such as FINE or CONFIG, get a plain icon in
				// this branch.
				icon = exceptionThrown ? JOptionPane.ERROR_MESSAGE : JOptionPane.PLAIN_MESSAGE;
			}

			// a plain message box
			showLoggingDialog = new Runnable()
			{
				public void run()
				{
					JOptionPane.showMessageDialog(m_main, message, "Logging Event", icon);
				}
			};

		}
		else
		{
			// exception thrown

			final LogRecord recordToShow = record;

			showLoggingDialog = new Runnable()
			{
				public void run()
				{
					// we need to ensure that dialogs for "javax.swing." are not
					// shown
					Throwable cause = recordToShow.getThrown();
					if (cause != null)
					{
						// the way that we do this is to check the stack trace
						// element at the top of the stack!
						StackTraceElement[] stack = cause.getStackTrace();
						if (stack.length > 0)
						{
							// Only the top frame is checked. An exception raised in Swing code but
							// wrapped by another class is still shown.
							if (stack[0].getClassName().startsWith("javax.swing.")) //$NON-NLS-1$
							{
								// we won't show dialogs where the stack
								// begins with javax.swing.
								return;
							}
						}
					}

					DetailsDialog details = new DetailsDialog(m_main, recordToShow);
					details.show();
				}
			};
		}

		// show the dialog on the event dispatch thread
		try
		{
			// invokeAndWait cannot be called on the event dispatch thread, so the dialog runs
			// directly there. From any other thread the logging call blocks until the dialog is
			// dismissed.
			if (SwingUtilities.isEventDispatchThread())
			{
				showLoggingDialog.run();
			}
			else
			{
				SwingUtilities.invokeAndWait(showLoggingDialog);
			}
		}
		// failsafe measure
		catch (Exception e)
		{
			// The failure goes to the handler's error manager, not back through this handler,
			// where a dialog that cannot be shown would fail again.
			reportError(null, e, ErrorManager.GENERIC_FAILURE);
		}
	}
}
