/*
 * Concrete entity that counts only regular files as matches, both for exact paths and for wildcard
 * candidates.
 */
package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import java.io.File;

public class FileEntity extends FileSystemEntity
{
	public FileEntity(String param_filepath) throws BaseEMFException
	{
		super(param_filepath);
	}
	public FileEntity(String param_filepath,String[] param_filesToIgnoreForWCPatternMatching) throws BaseEMFException
	{
		super(param_filepath,param_filesToIgnoreForWCPatternMatching);
	}
	@Override
	boolean doesThisEntityExist(String fullyQualifiedPath)
	{
		File f=new File(fullyQualifiedPath);
		// A directory with the same name does not count, since isFile must also hold.
		if(f.exists() && f.isFile())
		{
			return true;
		}
		return false;
	}	
	@Override
	boolean thisIsCorrectEntity(File param_file) 
	{
		return param_file.isFile();
	}
}
