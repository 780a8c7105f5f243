/*
 * Base class for commands that carry a list of file paths. The checking constructor requires every
 * path to be an existing regular file, while the no-argument constructor leaves the list to be set
 * later. cleanupFiles deletes the whole grandparent directory of the first listed file that sits
 * in a directory with the same name. It stops after that one deletion.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.DirectoryUtils;

import java.io.File;

/**
 *
 * This base class should be worked with for implementing File Copy related functionality
 * Relies on hooks provided by (ISerializedFile)
 *
 */
public abstract class SerializedFileCommand implements ISerializedFile
{
    /**
     * Stored by reference through setFileList; it stays null after the no-argument constructor
     * until setFileList is called.
     */
    String _fileList[]; //this is where we store the files

    /**
     * Skips validation entirely; setFileList must be called before cleanupFiles, which reads the
     * list length.
     */
    public SerializedFileCommand()
    {

    }

    /**
     * Accepts the list only if every entry exists and is a regular file, not a directory; an empty
     * array passes with nothing to check.
     */
    public SerializedFileCommand(String fileList[]) throws BaseEMFException
    {
        //validate and ensure that these provided files exist and are of
        //"file" type
        for(int iCount = 0; iCount < fileList.length; iCount++)
        {
            //first create a file
            File f = new File(fileList[iCount]);
            if(!f.exists() || !f.isFile())
            {
                // The first bad entry aborts construction, so no list is stored.
                throw new BaseEMFException("Not a valid file in the filesystem", null);
            }
        }
        setFileList(fileList);
    }


    public void setFileList(String fileList[])
    {
       // No checks are made here, unlike in the checking constructor.
       _fileList = fileList;
    }
    public String[] getFileList()
    {
        return _fileList;
    }

    //Callers must use this to delete files off the system
    public boolean cleanupFiles()
    {
        // Never changed below, so the method always returns true.
        boolean ret_value=true;
        //now walk through the _fileList and delete the first matching file's directory
        for(int iCount = 0; iCount < _fileList.length; iCount++)
        {
             File f = new File(_fileList[iCount]);
             // Entries that no longer exist or are directories are skipped.
             if(f.exists() && f.isFile())
             {
                 //get the parent dir of this file
                 String file_name = f.getName();
                 File parent_dir = f.getParentFile();
                 // Example: for /work/x/data.zip/data.zip, the parent directory is named data.zip,
                 // the same as the file, so /work/x is deleted along with everything under it.
                 if(parent_dir.getName().compareTo(file_name)==0)
                 {
                        //The parent dir is named after the file:
                        //get to the grandparent and recursively delete it
                        File grandparent_dir = parent_dir.getParentFile();
                        String absolute_path_to_grandparent_dir = grandparent_dir.getAbsolutePath();

                        if(absolute_path_to_grandparent_dir != null)
                        {
                            // Removes the grandparent directory and all files in it, then returns
                            // without looking at the remaining entries.
                            DirectoryUtils.deleteDirectoryAndAllFilesInIt(absolute_path_to_grandparent_dir);
                            return ret_value;
                        }
                 }
             }
        } //end of for loop on iCount
        // Reached when no entry matched the same-name layout; nothing was deleted.
        return ret_value;
    }
}
