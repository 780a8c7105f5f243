/*
 * Holds a comment string and a value string together; only code in this package can create one,
 * and neither field changes afterwards.
 */
package com.drarirex.pt.environmentmanagement.utils;

public class CommentsAndValuePair
{
	private String _comment;

	private String _value;


	CommentsAndValuePair(String comment, String value)
	{
		_comment = comment;
		_value = value;
	}

	public String getComment()
	{
		return _comment;
	}

	public String getValue()
	{
		return _value;
	}

}
