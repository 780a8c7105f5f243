package com.drarirex.pt.changeassistant.logging;

import com.drarirex.pt.changeassistant.client.main.frmMain;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * All our logging goes through this class. 
 * The primary purpose of this class is to reduce required typing of all that logging.<br>
 * <br>
 * The static initializer attaches a message dialog handler to the standard java.util.logging Logger,
 * so that logging events are shown as message dialogs.
 * It also sets the runtime argument to allow for global exception handling, so that every unhandled exception becomes a logging entry (and therefore a dialog).<br>
 * <br>
 * Once this class is brought online, this is the order invoked by calling Logging:<br>
 * 1) It will log the message to java's logging framework as [Logger].log(INFO/SEVERE/etc)<br>
 * 2) Then MessageBoxHandler.publish will be notified and will pop up a message dialog<br>
 */
public class Logger
{
	private static Frame m_main;

	static java.util.logging.Logger m_logger;

	static
	{
		// AWT creates this class by name, so UnhandledExceptionHandler must keep a public
		// no-argument constructor and a public handle(Throwable) method.
		System.setProperty("sun.awt.exception.handler", UnhandledExceptionHandler.class.getName());

		// Just declares and initializes the base Logger class
		m_logger = java.util.logging.Logger.getLogger("com.drarirex.pt.changeassistant");

		// Sets the level of logging that will be handled, in this case it
		// should be something that won't block any type of logging event
		m_logger.setLevel(Level.ALL);

		// Let's set the frame (root of all MessageBoxes)
		m_main = frmMain.getMainFrame();

		// Then add our own Handler so that logging events are shown as
		// MessageBoxes
		MessageBoxHandler mbh = new MessageBoxHandler(m_main);
		// The handler is added once, when the class loads. Records from child loggers of this name
		// also reach it. Parent handlers stay enabled, so the root logger's handlers see every
		// record too.
		m_logger.addHandler(mbh);
	}

	/**
	 * This method should be used for usual exception handling cases when an
	 * exception is caught by a catch statement. The user has a chance of
	 * dealing with the situation so this circumstance is of less than SEVERE
	 * importance.
	 * 
	 * @param thrown
	 */
	public static void caught(Throwable thrown)
	{
		// Any exception record goes to DetailsDialog, whatever its level.
		handleException(thrown, "caught", Level.WARNING); //$NON-NLS-1$
	}

	/**
	 * Logs a message at the INFO level. Included for code brevity.
	 * 
	 * @param message
	 */
	public static void info(String message)
	{
		m_logger.info(message);
	}

	/**
	 * Logs a message at the SEVERE level. Included for code brevity.
	 * 
	 * @param message
	 */
	public static void severe(String message)
	{
		m_logger.severe(message);
	}

	/**
	 * This method should be as a general replacement of printStackTrace for
	 * exceptions handling. This method should be used for unusual exception
	 * handling cases when a brand new exception is thrown explicitly by an
	 * application.
	 * 
	 * @param thrown
	 */
	public static void throwing(Throwable thrown)
	{
		handleException(thrown, "thrown", Level.SEVERE); //$NON-NLS-1$
	}

	/**
	 * Logs a message at the WARNING level. Included for code brevity.
	 * 
	 * @param message
	 */
	public static void warning(String message)
	{
		m_logger.warning(message);
	}

	/**
	 * Logs a message that a given operation is still under construction.
	 */
	public static void underConstruction()
	{
		UnderConstructionException e = new UnderConstructionException();
		// Index 1 is the direct caller because the exception is created inside this method. If a
		// helper calls this method, the helper is the one reported.
		StackTraceElement[] stack = e.getStackTrace();

		// clever way to find out where the method that we called is
		StackTraceElement topOfStack = stack[1]; // 1 because the stack element
													// 0 is underConstruction()
		String sourceClass = topOfStack.getClassName();
		String sourceMethod = topOfStack.getMethodName();

		String message = MessageFormat.format("Method {0}.{1}() is under construction", sourceClass, sourceMethod); //$NON-NLS-1$

		// The record is logged at INFO, but the attached exception makes MessageBoxHandler show it
		// in DetailsDialog, which switches to the under-construction icon.
		m_logger.log(Level.INFO, message, e);
	}

	/**
	 * Sets the minimum level at which Logger will log message. All levels lower
	 * than that will be blocked.
	 * 
	 * @param newLevel
	 * @return the previous level
	 */
	public static Level setLevel(Level newLevel)
	{
		// Pass the returned level back to this method to restore the previous setting.
		Level current = m_logger.getLevel();
		m_logger.setLevel(newLevel);

		return current;
	}

	/**
	 * Sets up the frame that will act as a parent for the message box and related
	 * components.
	 * 
	 * @param frame
	 */
	public static void initialize(Frame frame)
	{
		// Only this class's reference changes. The MessageBoxHandler created in the static block
		// keeps the frame it was given.
		m_main = frame;
	}

	/**
	 * Builds a message naming the exception and the method where it was
	 * raised, and requests the logger to propagate this message, with the
	 * exception attached, into the appropriate handlers.
	 * 
	 * @param thrown
	 * @param verb
	 * @param level
	 */
	private static void handleException(Throwable thrown, String verb, Level level)
	{
		// The throwable must carry at least one stack frame; with an empty trace, stack[0] throws.
		StackTraceElement[] stack = thrown.getStackTrace();

		// the top of the exception's stack is where it was raised
		StackTraceElement topOfStack = stack[0];

		String sourceClass = topOfStack.getClassName();
		String sourceMethod = topOfStack.getMethodName();

		String message = null;
		// The second line is added only when a message exists, so "null" is never printed.
		// Example: "Exception java.io.FileNotFoundException thrown in Test.test()".
		if (thrown.getMessage() == null)
		{
			message = MessageFormat.format("Exception {0} {1} in {2}.{3}()", thrown.getClass().getName(), verb, sourceClass, sourceMethod); //$NON-NLS-1$
		}
		else
		{
			message = MessageFormat.format("Exception {0} {1} in {2}.{3}()\n{4}", thrown.getClass().getName(), verb, sourceClass, sourceMethod, thrown.getMessage()); //$NON-NLS-1$
		}

		m_logger.log(level, message, thrown);
	}
}
