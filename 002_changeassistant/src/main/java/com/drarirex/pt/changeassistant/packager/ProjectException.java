package com.drarirex.pt.changeassistant.packager;

/**
	This exception represents the exception which will be thrown
	in case of error while parsing from the Change Package.
*/

public class ProjectException extends java.lang.Exception{
    
}
