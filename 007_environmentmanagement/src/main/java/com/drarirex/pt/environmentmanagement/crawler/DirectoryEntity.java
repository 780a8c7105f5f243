package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import java.io.File;

/**
 * This class is used to validate the existance of a directory
 * along with all its subdirectories and files inside it. If any
 * of the components passed to this class as a structure of a 
 * directory does not exist on the file system then this class 
 * has to report back that this directory structure does not 
 * exist.
 */

public class DirectoryEntity extends FileSystemEntity {
	DirectoryEntity[] _subdirs;
	FileEntity[] _filesInThisDir;
	
	public DirectoryEntity(String param_path,DirectoryEntity[] param_subdirs,FileEntity[] param_filesInThisDir) throws BaseEMFException
	{
		super(param_path);
		_subdirs=param_subdirs;
		_filesInThisDir=param_filesInThisDir;
	}
	public DirectoryEntity(String param_path,String[] param_filesToIgnoreForWCPatternMatching,DirectoryEntity[] param_subdirs,FileEntity[] param_filesInThisDir) throws BaseEMFException
	{
		super(param_path,param_filesToIgnoreForWCPatternMatching);
		_subdirs=param_subdirs;
		_filesInThisDir=param_filesInThisDir;
	}
	/**
	 * True only when this directory exists under fully_qualified_dir and every listed file and
	 * subdirectory exists inside it. Null or empty arrays add no requirement.
	 */
	public boolean exists(String	fully_qualified_dir) {
		if(super.exists(fully_qualified_dir))
		{
			// Children are resolved relative to this directory, so each nested DirectoryEntity
			// check recurses one level deeper.
			String dir_now=fully_qualified_dir+File.separator+_entityPath;
			if(_filesInThisDir!=null)
			{
				for(int iCount=0;iCount<_filesInThisDir.length;iCount++)
				{
					if(!_filesInThisDir[iCount].exists(dir_now))
					{
						return false;
					}
				}				
			}
			if(_subdirs!=null)
			{
				for(int iCount=0;iCount<_subdirs.length;iCount++)
				{
					if(!_subdirs[iCount].exists(dir_now))
					{
						return false;
					}
				}
				return true;
			}
			return true;
		}
		return false;
	}	
	/**
	 * A file with the same name does not count; it must be a directory.
	 */
	boolean doesThisEntityExist(String fullPath)
	{
		File f=new File(fullPath);
		if(f.exists() && f.isDirectory())
		{
			return true;
		}
		return false;
	}
	@Override
	boolean thisIsCorrectEntity(File param_file) 
	{
		return param_file.isDirectory();
	}
}
