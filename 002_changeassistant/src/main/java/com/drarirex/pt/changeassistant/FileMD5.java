/*
 * Computes an MD5 digest of one file during construction and keeps the outcome for later reads.
 * The constructor opens the file, lets setMD5 read the stream to its end and build the digest
 * text, marks the file found and closes the stream. The getters then report the digest text, the
 * absolute path, whether the file opened and whether hashing succeeded.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.MessageDigest;

public class FileMD5 {
	private static final long DEFAULT_PAUSE = 1000;
	private boolean found = false;
	private boolean success = false;
	private boolean unchanged = false;
	private String md5 = "File not found";
	private String fileToTest;
	private File filePath;
	private FileInputStream in;
	

	/**
	 * If the file cannot be opened, found and success stay false and md5 keeps its initial text.
	 */
	public FileMD5(File in_File) {
		filePath = in_File;
		try
		{
			in = new FileInputStream(in_File);
			this.setMD5();
			found = true;
		} catch (FileNotFoundException e) {
			Logger.caught(e);
		}
		finally
		{
			try { in.close(); } catch (Exception e) {}
		}	
	}
	    
    public void setMD5() {    	
        try {
        	byte[] buffer = new byte[1024];
        	MessageDigest complete = MessageDigest.getInstance("MD5");
            int numRead;
            do {
              // read returns -1 at end of stream; a read that returns 0 adds nothing to the
              // digest.
              numRead = in.read(buffer);
              if (numRead > 0) {
                complete.update(buffer, 0, numRead);
              }
            } while (numRead != -1);
            byte[] completeHashData = complete.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < completeHashData.length; i++) {
                    // Each digest byte is appended as its signed decimal value with no separator
                    // rather than as hex digits. For example, bytes 0x0F and 0xF0 give "15-16".
                    sb.append(completeHashData[i]);
            }
            success = true;
            md5 = sb.toString();
        } catch (Exception ex) { 
        	// On any failure md5 holds the exception's text instead of a digest.
        	success = false;
        	md5 = ex.toString();
        	}
        
    }
	
	public String getMD5() { return md5; }
	public String getFilePath() { return filePath.getAbsolutePath(); }
	public boolean isFound() { return found; }
	public boolean isSuccess() { return success; }
		
}
