/*
 * An exception that carries a found value as its message, which getValue returns unchanged.
 */
package com.drarirex.pt.changeassistant.packager;

public class IFoundItException
  extends java.lang.Exception
{ 
  public IFoundItException() { super(); }
 
  public IFoundItException(String s)
 	{  
		super(s); 
	}

  public String getValue() {
  	return this.getMessage();
  }
  
}
