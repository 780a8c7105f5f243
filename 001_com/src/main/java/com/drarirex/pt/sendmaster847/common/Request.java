/*
 * Contract for a request record: two ids linking it to a parent, where its response file is named
 * and stored, and read-only timing, status, header, content, encoding and message results.
 */
package com.drarirex.pt.sendmaster847.common;

public interface Request
{ 
		public int getId1();
		public void setId1(int theValue);
		
		public int getParentId();
		public void setParentId(int theValue);
		
		public String getResponseFileName();
		public void setResponseFileName(String theValue);

		public String getResponseFilePath();
		public void setResponseFilePath(String theValue);
		
		public long getStartTime();
		public long getEndTime();
		public String getResponseMessage();
		public String getResponseHeaders();
		public int getResponseCode();
		public String getContent();
		public String getResponseEncoding();
		public String getMessage();
}
