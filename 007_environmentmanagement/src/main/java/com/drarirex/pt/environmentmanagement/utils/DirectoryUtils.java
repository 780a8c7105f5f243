package com.drarirex.pt.environmentmanagement.utils;

import java.io.File;

public class DirectoryUtils
{
	/**
	 * Deletes a directory if it exists. No error will be generated if the directory does not exist
	 * @param dir_name
	 */
	public static boolean deleteDirectoryAndAllFilesInIt(String dir_name)
	{
		// Returns false without deleting anything when the path is not a directory, including when
		// it does not exist. Children are removed first because File.delete fails on a non-empty
		// directory. Individual delete failures are ignored, so true means only that the directory
		// existed.
		File dir_obj = new File(dir_name);

		if (!dir_obj.isDirectory())
		{
			return false;
		}

		File[] fl = dir_obj.listFiles();
		for (int iFileCount = 0; iFileCount < fl.length; iFileCount++)
		{
			File next_elem = fl[iFileCount];

			if (next_elem.isDirectory())
			{
				deleteDirectoryAndAllFilesInIt(next_elem.getAbsolutePath());
			}
			else
			{
				next_elem.delete();
			}
		}

		dir_obj.delete();

		return true;
	}
}
