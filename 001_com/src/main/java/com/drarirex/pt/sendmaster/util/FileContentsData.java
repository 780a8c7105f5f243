/*
 * Public status, data, error-message and encoding fields, starting as zero and null.
 */
package com.drarirex.pt.sendmaster.util;

public class FileContentsData 
{
    public int status = 0;
    public String data = null;
    public String errorMsg = null;
	public String encoding = null;
}
