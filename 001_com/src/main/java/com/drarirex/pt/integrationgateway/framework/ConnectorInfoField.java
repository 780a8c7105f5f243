package com.drarirex.pt.integrationgateway.framework;

/** 
 *  Store Connector Parameter Name, Value. It is stored in form of 2 Strings
 */

class ConnectorInfoField 
{
    /**
     * The name is the lookup key and is compared exactly by ConnectorInfo.
     */
    public String fieldName;            // Connector Parameter Name is stored.
    public String fieldValue;            //Connector Parameter Value is stored   

    ConnectorInfoField (String fieldName, String fieldValue)
    {
        this.fieldName = fieldName; 
        this.fieldValue = fieldValue;    
    }

    ConnectorInfoField () {}    
}
