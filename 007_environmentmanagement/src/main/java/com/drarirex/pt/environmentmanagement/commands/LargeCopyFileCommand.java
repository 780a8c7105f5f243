/*
 * A file-carrying command whose list is fixed at one hard-coded path. When it runs, it prints the
 * absolute path of each listed file and then calls the inherited cleanup. That cleanup may delete
 * the file's directory tree.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.File;

/**
 *
 * This implements the LargeCopyFileCommand class which will be used for testing 
 * the copy of a large file.
 *
 */
public class LargeCopyFileCommand extends SerializedFileCommand
{
    /**
     * Fixed serialization version for this class.
     */
    static final long serialVersionUID = 123;
    public LargeCopyFileCommand() 
    {
        // The no-argument base constructor skips the existence check, so this path does not have
        // to exist when the command is built.
        String one_large_file_array[] = new String[1];
        one_large_file_array[0]= new String("C:\\tmp_dir\\com.zip");
        setFileList(one_large_file_array);
    }

    /**
     * Builds a File object only to print its absolute path; no file is created or copied here.
     */
    public boolean execute(IPeer peer)
    {
        String fileList[] = getFileList();
        for(int iCount = 0; iCount < fileList.length; iCount++)
        {
            //first create a file.
            File f = new File(fileList[iCount]);
                        
            System.out.println("New file is " + f.getAbsolutePath());
        }
        //more cleanup
        super.cleanupFiles();
        // Returns true even when the cleanup above returns false, because that result is ignored.
        return true;
    }
}
