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
    	super(propertyNames(constructorProperties));
    }

    /** The getter "getName" is the bean property "name", so "Name" is looked up as "name". */
    private static String[] propertyNames(String[] getters) {
    	String[] names = new String[getters.length];
    	for (int i = 0; i < getters.length; i++)
    		names[i] = java.beans.Introspector.decapitalize(getters[i]);
    	return names;
    }	
}
