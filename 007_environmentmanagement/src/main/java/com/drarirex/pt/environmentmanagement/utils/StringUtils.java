package com.drarirex.pt.environmentmanagement.utils;

import java.util.Vector;

/****************************************************
 * Contains some utility methods which work with strings
 * so that we don't keep duplicating code all over the place.
 ****************************************************/
public class StringUtils
{
	/*******************************************************
	 * Parses the given string and replaces all tokens of
	 * the form %n with the item in position n in the Vector.
	 * Eg, if there are three strings (apple, red, sweet) in
	 * the vector, and the original string was
	 * "%1 is %2 and %3" then this string would be returned:
	 * "apple is red and sweet".
	 *
	 * Returns the original string if v is empty.
	 *
	 * @param original_string
	 * @param v
	 ******************************************************/
	public static String replacePercentagesWithValues(String original_string, Vector v)
	{
		// v must be non-null and hold only Strings, since each element is cast to String. Tokens
		// are replaced in order: %1 first, then %2, and so on.
		for (int iCount = 0; iCount < v.size(); iCount++)
		{
			String regExStr = new StringBuffer().append( "%" ).append( Integer.toString( iCount+1 )).toString();
			String toReplace = (String)v.elementAt( iCount );
			original_string = original_string.replaceAll( regExStr, java.util.regex.Matcher.quoteReplacement( toReplace ) );
		}
		return original_string;

	}

	/***************************************************************
	 * When logging out directory/file names on WINDOWS, replace any
	 * backslashes with forward slashes so that the strings can be cut
	 * and pasted by the user to Window's explorer.
	 *
	 * @return
	 ***************************************************************/
	public static String formatForLogging(String input)
	{
		// input must be non-null on Windows. For example, C:\pt\cfg becomes C:/pt/cfg. On other
		// systems input is returned unchanged.
		if (OSInformation.isThisWindowsOS())
		{
			// put a forward slash in the string so you can cut and paste to Windows explorer.
			return input.replace('\\', '/');
		}else
		{
			return input;
		}
	}

}
