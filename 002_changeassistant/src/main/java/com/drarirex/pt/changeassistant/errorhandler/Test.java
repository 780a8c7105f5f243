/*
 * Runs one error handler by hand against a fixed file. The local fileType picks either SQL
 * checking with database type 2 or Data Mover checking, and the returned code is printed.
 */
package com.drarirex.pt.changeassistant.errorhandler;

public class Test
{
	public static void main(String[] args)
	{
		String fileType = "DMS";
		String fileName = "c:\\DDLMSS.dms";
		
		if (fileType == "SQL")
		{
			SQLErrorHandler sqlerrorhandler = new SQLErrorHandler(fileName);
			int ret = sqlerrorhandler.SearchForErrors(2);
			System.out.println("Found Error: " + ret);
		}
		if (fileType == "DMS")
		{
			DataMoverErrorHandler datamovererrorhandler = new DataMoverErrorHandler(fileName);
			int ret = datamovererrorhandler.SearchForErrors();
			System.out.println("Found Error: " + ret);
		}
	}
		
	private static String fileType;
	
}
