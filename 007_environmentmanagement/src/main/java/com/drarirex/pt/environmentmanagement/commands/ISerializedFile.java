/*
 * Marks a command as carrying files, and defines how its list of paths is set and read and how it
 * removes those files afterwards.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;

/**
 * All commands acting on files must be marked as such using this interface.
 *
 */
public interface ISerializedFile extends ICommand
{
    public void setFileList(String[] fileList);
    
    public String[] getFileList();
    
    /**
     * The boolean reports whether cleanup succeeded; implementers decide what counts as failure.
     */
    public boolean cleanupFiles();
}
