package com.drarirex.pt.sendmaster.common;

/**
* Represents a request that was sent.  The response 
* file referenced in this interface may or may not exist.
*/
public interface Request {      
		
  /**
  * Retrieves the internal id in the request list.
  * 
  * @return internal request id.  
  */     
  public int getId1();

  /**
  * Sets the internal id in the request list.
  *
  * @param theValue - internal request id to set.
  */     
  public void setId1(int theValue);


  /**
  * Retrieves the parent id in the request list.
  * 
  * @return parent request id.  
  */   
  public int getParentId();

  /**
  * Sets the parent id in the request list.
  *
  * @param theValue - parent request id to set.
  */     
  public void setParentId(int theValue);
    
  /**
  * Retrieves the file name where the response was saved to.
  * 
  * @return server response file name.
  */     
  public String getResponseFileName();

  /**
  * Sets the file name where the response was saved to.
  *
  * @param theValue - server response file name to set.
  */   
  public void setResponseFileName(String theValue);    

  /**
  * Retrieves the full file path of where the server response was saved to.
  * The file may or may not exist.
  * 
  * @return server response file path.  
  */
  public String getResponseFilePath();
  
  /**
  * Sets the full file path of where the server response was saved to.
  *
  * @param theValue - server response file path to set.
  */   
  public void setResponseFilePath(String theValue);    
  
  
  /**
  * Retrieves the start time of a request in milliseconds.
  *
  * @return start time in milliseconds.
  */   
  public long getStartTime();
  
  /**
  * Retrieves the end time of a request in milliseconds.
  *
  * @return end time in milliseconds.
  */   
  public long getEndTime();

  /**
  * Retrieves the server response message.  For example, HTTP/1.1 500 Server Error.
  *
  * @return the server response message.
  */   
  public String getResponseMessage();

  /**
  * Retrieves the server response headers.
  *
  * @return the server response headers.
  */   
  public String getResponseHeaders();


  /**
  * Retrieves the server response code.  For example, 500 or 200.
  *
  * @return the server response code.
  */   
  public int getResponseCode();

  /**
  * Retrieves the server response content.  
  *
  * @return the server response content.
  */   
  public String getContent();  


  /**
  * Retrieves the server response encoding.  
  *
  * @return the server response encoding.
  */   
  public String getResponseEncoding();

  
  /**
  * Retrieves the request message.
  *
  * @return request message 
  */   
  public String getMessage();  
  
}
