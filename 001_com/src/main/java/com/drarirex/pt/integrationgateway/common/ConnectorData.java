/*
 * Holds one named connector and an ordered list of its field definitions, and renders them as an
 * XML fragment. Fields are added through addConnectorField, which first drops any field with the
 * same ID and name so that each pair appears once, then appends the new one at the end. toString
 * walks the list in that order and passes each text value through MiscUtil.escapeXml.
 * ConnectorDataCollection concatenates these fragments into a larger document.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.common.MiscUtil;

import java.util.Vector;

public class ConnectorData
{
    private String connectorName;
    /**
     * ConnectorFieldData entries in insertion order; a replaced field moves to the end.
     */
    private Vector fields;

    public ConnectorData(String connectorName)
    {
        this.connectorName = connectorName;
        fields = new Vector();
    }

    public String getName()
    {
        return connectorName;
    }

    /**
     * Replace-then-append: re-adding ID "C" and name "P" with a new default removes the old entry,
     * so the list never holds two fields with the same ID and name.
     */
    public void addConnectorField(String fieldID, String fieldName, boolean required, String defaultValue, String valueList)
    {
        removeConnectorField(fieldID, fieldName);
        fields.addElement(new ConnectorFieldData(fieldID, fieldName, required, defaultValue, valueList));
    }

    /**
     * The connector's own name serves as the field ID, so fields added here are the ones the
     * one-argument remove can find.
     */
    public void addConnectorField(String fieldName, boolean required, String defaultValue, String valueList)
    {
        addConnectorField(connectorName, fieldName, required, defaultValue, valueList);
    }

    public void removeConnectorField(String fieldName)
    {
        removeConnectorField(connectorName, fieldName);
    }

    /**
     * Removes only the first match and returns at once; with no match the list is unchanged.
     */
    public void removeConnectorField(String fieldID, String fieldName)
    {
        for(int i = 0; i < fields.size(); i++)
        {
            ConnectorFieldData field = (ConnectorFieldData)fields.elementAt(i);
            if(field.getFieldID().equals(fieldID) && field.getFieldName().equals(fieldName))
            {
                fields.removeElementAt(i);
                return;
            }
        }

    }

    /**
     * Returns the live Vector, so changes made by a caller alter what toString emits.
     */
    protected Vector getFields()
    {
        return fields;
    }

    public String toString()
    {
        String result = "<Connector>" + "<ConnectorName>" +MiscUtil.escapeXml(connectorName) +  "</ConnectorName>";
        if(fields.size() != 0)
        {
            result = result + "<Fields>";
            for(int i = 0; i < fields.size(); i++)
            {
                ConnectorFieldData field = (ConnectorFieldData)fields.elementAt(i);
                result = result + "<Field><PropID>" + MiscUtil.escapeXml(field.getFieldID()) + "</PropID>" +
                        "<Name>" +MiscUtil.escapeXml(field.getFieldName()) + "</Name>";
                if(field.isRequired())
                {
                    result = result + "<Required>Y</Required>";
                } else
                {
                    result = result + "<Required>N</Required>";
                }
                // DefaultValue is skipped for both null and empty defaults, whereas Required is
                // always written as Y or N.
                if(field.getDefaultValue() != null && field.getDefaultValue().length() != 0)
                {
                    result = result + "<DefaultValue>" + MiscUtil.escapeXml(field.getDefaultValue()) + "</DefaultValue>";
                }
                // A value list of "1|2|3" yields three Value elements in that order; an empty list
                // omits PossibleValues entirely.
                if(field.getValueList().size() != 0)
                {
                    result = result + "<PossibleValues>";
                    for(int ii = 0; ii < field.getValueList().size(); ii++)
                    {
                        result = result + "<Value>" + MiscUtil.escapeXml((String)field.getValueList().elementAt(ii)) + "</Value>";
                    }

                    result = result + "</PossibleValues>";
                }
                result = result + "</Field>";
            }

            result = result + "</Fields>";
        }
        result = result +  "</Connector>";
        return result;
    }
}
