package com.drarirex.pt.environmentmanagement.utils.xml;

import java.beans.DefaultPersistenceDelegate;

/**
 * Modified Default persistence delegate class 
 * 
 */
class EMFDefaultPersistenceDelegate extends DefaultPersistenceDelegate {
    
	
    /**
     * The names must follow the order of a public constructor's parameters. The encoder reads each
     * name through its getter and writes the constructor call.
     */
    public EMFDefaultPersistenceDelegate(String[] constructorProperties) {
    	super(constructorProperties);    		
    }	
}
