/*
 * Keeps an ordered list of ConnectorData objects addressed by connector name and renders them
 * together under a class name as one XML fragment. Adding does not check names, so lookups and
 * removal act on the first connector whose name matches. toString delegates each connector's
 * markup to ConnectorData.toString, so field escaping happens there.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.common.MiscUtil;

import java.util.Vector;

public class ConnectorDataCollection
{

    private Vector connectorDataVector;

    /**
     * Emitted into ClassName by toString without escaping; if setConnectorClassName was never
     * called, string concatenation writes the text null.
     */
    private String className;

    public ConnectorDataCollection()
    {
        connectorDataVector = new Vector();
    }

    /**
     * Builds three sample connectors, removes one, tries removing an unknown name (a no-op), and
     * swaps a field on the first, leaving one connector with two fields and another with none. It
     * then assembles an IBResponse document by hand, wrapping each connector in its own
     * ConnectorData element with a fixed class name instead of calling this class's toString. The
     * bytes are written in the platform default charset to a fixed file path, and any write
     * failure is only printed.
     */
    public static void main(String args[])
    {
        ConnectorDataCollection conCollection = new ConnectorDataCollection();
        ConnectorData conData = new ConnectorData("SAP");
        conData.addConnectorField("SAPParm1", true, "", "");
        conData.addConnectorField("SAPParm2", true, "1", "1|2|3");
        conCollection.addConnectorData(conData);
        conData = new ConnectorData("SIEBEL");
        conData.addConnectorField("SIEBELParm1", true, "", "");
        conCollection.addConnectorData(conData);
        conData = new ConnectorData("Other");
        conCollection.addConnectorData(conData);
        conCollection.removeConnectorData("SIEBEL");
        conCollection.removeConnectorData("NON_EXISTING_NAME");
        conData = conCollection.getConnectorData("SAP");
        conData.removeConnectorField("SAPParm2");
        conData.addConnectorField("SAPParm3", true, "A", "A|B");
        String resultString = "";
        resultString = resultString + "<IBResponse>";
        for(int i = 0; i < conCollection.getAllConnectorData().size(); i++) {
        	ConnectorData cd = (ConnectorData) conCollection.getAllConnectorData().elementAt(i);
        	resultString = resultString +  "<ConnectorData><ClassName>ActionalTargetConnector</ClassName>" +
        	cd +
        	"</ConnectorData>";
        }
        resultString = resultString + "</IBResponse>";
        try {
        	MiscUtil.writeBytesToFile("C:\\tmpOut\\connectors.xml", resultString.getBytes());
        }catch (Exception e) {
        	e.printStackTrace();
        }
    }

    void setConnectorClassName(String className)
    {
        this.className = className;
    }

    /**
     * No duplicate check: two connectors with the same name can coexist, and the later one is
     * unreachable through getConnectorData.
     */
    public void addConnectorData(ConnectorData connectorData)
    {
        connectorDataVector.addElement(connectorData);
    }

    /**
     * Names come back in insertion order; an empty collection gives a zero-length array.
     */
    public String[] getConnectorDataNames()
    {
        String result[] = new String[connectorDataVector.size()];
        for(int i = 0; i < connectorDataVector.size(); i++)
        {
            result[i] = ((ConnectorData)connectorDataVector.elementAt(i)).getName();
        }

        return result;
    }

    public ConnectorData getConnectorData(String connectorName)
    {
        for(int i = 0; i < connectorDataVector.size(); i++)
        {
            ConnectorData connectorData = (ConnectorData)connectorDataVector.elementAt(i);
            if(connectorData.getName().equals(connectorName))
            {
                return connectorData;
            }
        }

        return null;
    }

    /**
     * Removes at most one connector, the first with that name; unknown names leave the list
     * unchanged.
     */
    public void removeConnectorData(String connectorName)
    {
        for(int i = 0; i < connectorDataVector.size(); i++)
        {
            ConnectorData connectorData = (ConnectorData)connectorDataVector.elementAt(i);
            if(connectorData.getName().equals(connectorName))
            {
                connectorDataVector.removeElementAt(i);
                return;
            }
        }
    }

    /**
     * Returns the live Vector rather than a copy.
     */
    Vector getAllConnectorData()
    {
        return connectorDataVector;
    }

    public String toString()
    {
        String result = "";
        result = result + "<ConnectorData><ClassName>" + className + "</ClassName>";
        // The Connectors wrapper appears only when at least one connector exists.
        if(connectorDataVector.size() != 0)
        {
            result = result + "<Connectors>";
            for(int i = 0; i < connectorDataVector.size(); i++)
            {
            	ConnectorData cd = (ConnectorData)connectorDataVector.elementAt(i);
                result = result + cd.toString();
            }
            result = result + "</Connectors>";
        }
        result = result +  "</ConnectorData>";
        return result;
    }
}
