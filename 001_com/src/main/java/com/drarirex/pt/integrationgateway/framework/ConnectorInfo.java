package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;

import java.util.Vector;

import javax.mail.Header;

/**
*  Represents the connector details present in Integration Broker Message 
*  
*/

public class ConnectorInfo
{
    // Container for Connector Parameters. It has data in the form of connector
    // field object.
    private Vector fields = new Vector();

    // Container for Headers   
    private Vector headers = new Vector();

    // Connector Name.
    private String connectorName;

    // Connector Class Name
    private String connectorClassName;

    // Remote framework URL.
    private String remoteFrameworkURL;

    public static void main(String[] args)
    {
        ConnectorInfo ci = new ConnectorInfo();
        ci.setConnectorClassName("HTTPTargetConnector");
        ci.setConnectorName("HTTPTC");
        ci.setRemoteFrameworkURL("http://remote-framework.example/HTTPListeningConnector");

        ci.setField("URL", "http://target.example");
        ci.setField("Username", "sampleuser");
        ci.setField("Password", "<password>");
        ci.setField("HTTPMethod", "POST");
        ci.setField("URL", "http://target2.example");
        ci.addHeader("Content-Type", "text/xml");
        ci.addHeader("Content-ID", "ContentSection");
       
        String url = ci.getFieldValue("URL");
        String user = ci.getFieldValue("Username");
        String password = ci.getFieldValue("Password");
        String method = ci.getFieldValue("HTTPMethod");
        Header[] headers = ci.getHeaders();
        String contentType = headers[0].getValue();
        String contentID = headers[1].getValue();

        System.out.println("url:" + url);
        System.out.println("user:" + user);
        System.out.println("password:" + password);
        System.out.println("method:" + method);
        System.out.println("contentType:" + contentType);
        System.out.println("contentID:" + contentID);
        System.out.println();

        try
        {
            System.out.println(ci.toXMLNodeString());
        } catch (MessageMarshallingException mme)
        {
            mme.printStackTrace();
        }
    }

    // Set a field in the connector info.
    private void setField(ConnectorInfoField field)
    {
        // Field names are unique and matched case-sensitively. Replacing a field keeps its
        // original position, which toXMLNodeString and getFieldNames preserve.
        for (int i = 0; i < fields.size(); i++)
        { // Check if the field already exists.
            if (((ConnectorInfoField) fields.elementAt(i)).fieldName
                    .equals(field.fieldName))
            {
                fields.setElementAt(field, i);
                return; // exit the method.
            }
        }
        // Field does not exist in the Vector. Simply add it.
        fields.addElement(field);
    }

    // Add a connector field and its value.
    public void setField(String fieldName, String fieldValue)
    {
        ConnectorInfoField field = new ConnectorInfoField(fieldName, fieldValue);
        setField(field);
    }

    // Add connector name
    public void setConnectorName(String connectorName)
    {
        this.connectorName = connectorName;
    }

    // Add connector class name
    public void setConnectorClassName(String connectorClassName)
    {
        this.connectorClassName = connectorClassName;
    }

    // Add remote framework url
    public void setRemoteFrameworkURL(String remoteFrameworkURL)
    {
        this.remoteFrameworkURL = remoteFrameworkURL;
    }

    // Add a new Header to the Container.
    public void addHeader(String name, String value)
    {
        // Headers are not de-duplicated. Adding the same name twice keeps both, and getHeader
        // returns the first.
        headers.addElement(new Header(name, value));
    }

    // Remove a Header value
    public void removeHeader(String name)
    {
        // Names are matched case-sensitively.
        for (int i = 0; i < headers.size(); i++)
        {
            Header header = ((Header) headers.elementAt(i));
            if (header.getName().equals(name))
            {
                headers.removeElementAt(i);
                i--;
            }

        }
    }
    
    /**
     * Retrieves the Headers for the Connector, filtering out the
     * sendUncompressed parameter, since it is a Gateway Manager specific
     * parameter.
     * @return Header[]
     */
    public Header[] getHeaders()
    {
        Vector tmpVector = new Vector();
        
        for (int i=0; i<headers.size(); i++)
        {
            Header h = (Header)headers.elementAt(i); 
            // sendUncompressed is matched ignoring case here. getHeader and toXMLNodeString do not
            // filter it, so it still reaches the marshalled message.
            if(!h.getName().equalsIgnoreCase("sendUncompressed"))
            {
                tmpVector.addElement(h);
            }
        }
        // return Vector object as an array object.
        Header[] headerArray = new Header[tmpVector.size()];
        // A new array is built on each call, but it holds the stored Header objects.
        tmpVector.copyInto(headerArray);
        return headerArray;

    }

    public String getHeader(String name)
    {

        // Returns the first header with an exact name match, or null when none exists.
        for (int i = 0; i < headers.size(); i++)
        {
            Header header = ((Header) headers.elementAt(i));
            if (header.getName().equals(name))
            {
                return header.getValue(); 
            }
        }
        return null;
    }

    // Returns Connector Field Object
    private ConnectorInfoField getField(String fieldName)
    {
        for (int i = 0; i < fields.size(); i++)
        {
            ConnectorInfoField f = (ConnectorInfoField) fields.elementAt(i);
            if (f.fieldName.equals(fieldName))
                return f;
        }
        return null;
    }

    // Returns Connector Field Value
    public String getFieldValue(String fieldName)
    {
        ConnectorInfoField f = getField(fieldName);
        if (f == null)
            return null;
        return f.fieldValue;
    }

    public String getConectorName()
    {
        return connectorName;
    }

    public String getConnectorClassName()
    {
        return connectorClassName;
    }

    public String getRemoteFrameworkURL()
    {
        return remoteFrameworkURL;
    }

    /**
     * An empty URL counts as local. toXMLNodeString, however, writes RemoteFrameworkURL for any
     * non-null value, including an empty one.
     */
    public boolean isRemoteConnector()
    {
        // If the remoteFrameworkURL is not null, then this connector info
        // is used to invoke connector at remote framework.
        return (remoteFrameworkURL != null && remoteFrameworkURL.length() != 0);
    }

    // Provides a entire list of Connector Parameters in the form of an array.
    public String[] getFieldNames()
    {
        // Variable is of an array type. It will contain the list of
        // connector parameters.
        String[] fieldNames;

        // fields is set at declaration and never reassigned here, so with no fields the result is
        // an empty array.
        if (fields == null)
            return null;
        fieldNames = new String[fields.size()];
        for (int i = 0; i < fields.size(); i++)
            fieldNames[i] = ((ConnectorInfoField) fields.elementAt(i)).fieldName;
        return fieldNames;
    }

    // Provides a entire list of Connector Values in the form of an array.
    public String[] getFieldValues()
    {
        // Variable is of an array type. It will contain the list of
        // connector values.
        String[] fieldValues;
        if (fields == null)
            return null;
        fieldValues = new String[fields.size()];
        for (int i = 0; i < fields.size(); i++)
            fieldValues[i] = ((ConnectorInfoField) fields.elementAt(i)).fieldValue;
        return fieldValues;
    }

    /**
     * Returns an empty string when no class name is set. Otherwise returns a Connector element
     * holding the name, the class, an optional remote URL, the parameters and all headers in
     * stored order.
     */
    public String toXMLNodeString() throws MessageMarshallingException
    {
        // Intializing to "" to avoid NullPointerException.
        String xml = "";
        // This local shadows the field of the same name.
        String connectorClassName = getConnectorClassName();

        if (connectorClassName != null && connectorClassName.length() != 0)
        {
            if (connectorClassName == null)
            {
                String parms[] =
                { "ConnectorClassName" };
                throw new MessageMarshallingException(
                        "IBRequest:MessageMarshallingException. ConnectorClassName is missing in the Message.",
                        new MessageCatalogEntry(10403, parms), null);
            }
            if (connectorClassName.length() == 0)
            {
                String parms[] =
                { "ConnectorClassName" };
                throw new MessageMarshallingException(
                        "IBRequest:MessageMarshallingException. ConnectorClassName is empty in the Message.",
                        new MessageCatalogEntry(10404, parms), null);
            }
            xml += "<Connector>";
            // An empty or null connector name omits the ConnectorName element entirely.
            if (connectorName != null && connectorName.length() != 0)
            {
                xml += "<ConnectorName><![CDATA[" + connectorName
                        + "]]></ConnectorName>";
            }

            xml += "<ConnectorClassName><![CDATA[" + connectorClassName
                    + "]]></ConnectorClassName>";

            // If remote framework url is specified, then it added to the
            // marshalled
            // framework message.
            if (remoteFrameworkURL != null)
            {
                xml += "<RemoteFrameworkURL><![CDATA[" + remoteFrameworkURL
                        + "]]></RemoteFrameworkURL>";
            }

            // Empty containers produce no wrapper element.
            if (fields.size() != 0)
            {
                xml += "<ConnectorParameters>";
                for (int i = 0; i < fields.size(); i++)
                {
                    xml += "<ConnectorParam>";
                    ConnectorInfoField f = ((ConnectorInfoField) fields
                            .elementAt(i));
                    xml += "<Name><![CDATA[" + f.fieldName + "]]></Name>"
                            + "<Value><![CDATA[" + f.fieldValue + "]]></Value>";
                    xml += "</ConnectorParam>";
                }
                xml += "</ConnectorParameters>";
            }

            if (headers.size() != 0)
            {
                xml += "<ConnectorHeaders>";
                for (int i = 0; i < headers.size(); i++)
                {
                    xml += "<Header>";
                    Header h = (Header)headers.elementAt(i); 
                    xml += "<Name><![CDATA[" + h.getName() + "]]></Name>"
                            + "<Value><![CDATA[" + h.getValue()
                            + "]]></Value>";
                    xml += "</Header>";
                }
                xml += "</ConnectorHeaders>";
            }

            xml += "</Connector>";

        }

        return xml;
    } // end of toXMLNodeString
}
