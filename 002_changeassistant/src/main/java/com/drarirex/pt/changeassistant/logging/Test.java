/*
 * Calls Logger's info, warning, severe, caught, throwing and underConstruction once each under the
 * Windows look and feel, so that each call raises its dialog in turn.
 */
package com.drarirex.pt.changeassistant.logging;

import java.io.FileNotFoundException;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Test
{
	public static void main(String[] args) throws java.lang.ClassNotFoundException, java.lang.InstantiationException, java.lang.IllegalAccessException, javax.swing.UnsupportedLookAndFeelException
	{
		javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");

		Test.test();

		System.exit(0);
	}

	private static void test()
	{
		Logger.info("Just a Logger INFO test!");
		Logger.warning("Just a Logger WARNING test!");
		Logger.severe("Just a Logger ERROR test!");

		try
		{
			Object o = null;
			// Dereferencing null forces a NullPointerException for Logger.caught.
			o.toString();
		}
		catch (NullPointerException e)
		{
			Logger.caught(e);
		}

		Logger.throwing(new FileNotFoundException());

		Logger.underConstruction();
	}

}
