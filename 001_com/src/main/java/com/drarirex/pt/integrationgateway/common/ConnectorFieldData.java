/*
 * Stores one connector field's ID, name, required flag, default value and allowed values, all set
 * at construction. The allowed values arrive as one pipe-separated string and are split once into
 * a Vector that getValueList exposes directly.
 */
package com.drarirex.pt.integrationgateway.common;

import java.util.StringTokenizer;
import java.util.Vector;

public class ConnectorFieldData
{
    private String fieldID;
    private String fieldName;
    private boolean required;
    private String defaultValue;
    private Vector possibleValues;

    ConnectorFieldData(String fieldID, String fieldName, boolean required, String defaultValue, String valueList)
    {
        this.fieldID = fieldID;
        this.fieldName = fieldName;
        this.required = required;
        this.defaultValue = defaultValue;
        possibleValues = new Vector();
        // StringTokenizer skips empty tokens, so "" gives an empty list and "A||B" gives A and B.
        StringTokenizer st = new StringTokenizer(valueList, "|");
        for(; st.hasMoreTokens(); possibleValues.addElement(st.nextToken()));
    }

    public String getFieldID()
    {
        return fieldID;
    }

    public String getFieldName()
    {
        return fieldName;
    }

    public boolean isRequired()
    {
        return required;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public Vector getValueList()
    {
        return possibleValues;
    }
}
