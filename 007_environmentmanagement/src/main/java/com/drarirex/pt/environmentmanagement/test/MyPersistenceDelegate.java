package com.drarirex.pt.environmentmanagement.test;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.Statement;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Persistence delegate that encodes a map held by the bean through its getter and adder methods.
 */
class MyPersistenceDelegate extends DefaultPersistenceDelegate {
    private String m_getCollectionMethodName;
    private String m_addMethodName;
    private String [] m_methodNames;

public MyPersistenceDelegate(String getCollectionMethodName, String addMethodName) {
    
    m_getCollectionMethodName = getCollectionMethodName;
    m_addMethodName = addMethodName;
    m_methodNames = new String[]{"IMember1","FFloat1", "BFlag3"};
} 
    
    
/** Instantiates the bean by overridding the instantiate method of DefaultPersistenceDelegate
 * and calling a static getter that will return the same object
 * @param oldInstance = object that getter will return
 * @param out = encoder used
 */
protected Expression instantiate(Object oldInstance, Encoder out) {
    // Any type other than TestXMLEncoderNonJavaBean throws ClassCastException here.
    TestXMLEncoderNonJavaBean testxml = (TestXMLEncoderNonJavaBean)oldInstance;
    // The object is written as a call to the class's static no-argument getInstance, so decoding
    // fetches that instance rather than constructing one.
    return new Expression(oldInstance, oldInstance.getClass(), "getInstance", new Object[]{});
}



/** This method initalizes the bean, first by calling DefaultPersistenceDelegate's initialize and then
 * by writing out an adder statement for every entry of the map returned by the collection getter.
 * @param type = class type
 * @param oldInstance = similar to instantiate, this object will be returned by the getter - needed to invoke methods on
 * @param newInstance = instance where the value are stored
 * @param out 
 */
protected void initialize(Class type, Object oldInstance, Object newInstance, Encoder out) {
    // The default properties are written first, then one adder call for each map entry.
    super.initialize(type, oldInstance, newInstance, out);
    Class classContainer = oldInstance.getClass();
    
    Map map = null;
    //try to get the Map using the given getter
    try {
        // The getter must be public and take no arguments.
        Method methodGetCollection = classContainer.getMethod(m_getCollectionMethodName, null);
        map = (Map)methodGetCollection.invoke(oldInstance, null);
        Set set = map.keySet();
        Iterator iter = set.iterator();
        
        while(iter.hasNext()) {
            Object next_key =  iter.next();
            Object next_value = map.get(next_key);
            // use the adder method and add the tuples
            
            out.writeStatement(new Statement(oldInstance, m_addMethodName, new Object[] {next_key, next_value}));
        }
        
    }
    catch(Exception e) {
        // A missing method, a null map or a non-Map result is printed. Statements already written
        // stay in the output.
        e.printStackTrace();
    }
    
    
    
} 
}
