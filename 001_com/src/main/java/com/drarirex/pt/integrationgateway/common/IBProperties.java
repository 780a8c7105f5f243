/*
 * Holds Integration Broker node settings parsed from properties-format text, and can write a
 * changed node list back into that text. setPropertyString keeps the raw text, parses it and calls
 * InitNodeNames to find the node names; it must run before getAllNodeInfo or setAllNodeInfo, which
 * read nodeNames and the raw text. getNodeInfo reads the keys of one node under the prefix ig.isc.
 * or ig.isc.<node>.. setAllNodeInfo writes new key lines over the span of the text that holds the
 * node keys, puts back other keys lost from that span, and feeds the result to setPropertyString,
 * so all three fields stay in step.
 */
package com.drarirex.pt.integrationgateway.common;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This file keeps track of the information stored regarding each
 * node.
 */
public class IBProperties
{

    private Properties   properties;
    /**
     * Sorted node names, with "" for the default node; null until a load succeeds.
     */
    private String []    nodeNames;
    /**
     * The raw text is kept so that setAllNodeInfo can splice new lines into it without losing the
     * lines around the node keys.
     */
    private String       propString = "";
    private psft.pt8.logger.Logger logger;

    public IBProperties()
    {
        properties = new Properties();
        logger = psft.pt8.logger.Logger.getLogger();

    }

    public void setPropertyString(String pString)
    {
        try
        {
            propString = pString;
            // load fills fresh Properties that replace the existing ones. A failure is logged,
            // leaving the earlier properties and nodeNames in place.
            Properties loaded = new Properties();
            loaded.load(new ByteArrayInputStream( pString.getBytes() ));
            properties = loaded;
            InitNodeNames();
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), 2);
        }
    }

    public NodeInfo getNodeInfo(String pNodeName)
    {
       String  ps = "";

       // An empty name reads the default keys such as ig.isc.userid; "N1" reads keys such as
       // ig.isc.N1.userid.
       if(pNodeName.length() == 0)
          ps = "ig.isc.";
       else
          ps = "ig.isc."
                + pNodeName + ".";

       // A node counts as present only when its userid key exists; other missing keys come back as
       // null fields.
       if(properties.getProperty(ps + "userid") != null)
       {
          NodeInfo result = new NodeInfo();
          result.setNodeName(pNodeName);
          result.setServerURL(properties.getProperty(ps + "serverURL"));
          result.setUserid(properties.getProperty(ps + "userid"));
          result.setEncryptedPassword(properties.getProperty(ps + "password"));
          result.setToolsRel(properties.getProperty(ps + "toolsRel"));
          result.setEncryptedDomainPassword(properties.getProperty(ps + "DomainConnectionPwd"));
          result.setVirtualNodeName(properties.getProperty(ps + "virtualServerNode"));
          return result;
       }
       return null;
    }

    public NodeInfoCollection getAllNodeInfo()
    {
       NodeInfoCollection nodeInfos = new NodeInfoCollection();
       // A name found only through serverURL or virtualServerNode has no userid, so getNodeInfo
       // returns null and a null element is added.
       for (int i=0; i<nodeNames.length; i++)
       {
          NodeInfo nodeInfo = getNodeInfo(nodeNames[i]);
          nodeInfos.addElement(nodeInfo);
       }
       return nodeInfos;
    }

    public void setAllNodeInfo(NodeInfoCollection pNodeInfos)
    {
       String resultString = "";
       // The replaced span runs from the first "ig.isc" to the end of the line holding the last
       // one; for "a=1\nig.isc.userid=u\nb=2" only the middle line is replaced, and "a=1\n" and
       // "b=2" stay.
       int startPos = propString.indexOf("ig.isc");
       int endPos   = propString.lastIndexOf("ig.isc");
       endPos   = propString.indexOf('\n',endPos);
       // When the last node line has no newline, the span runs to the end of the text.
       if (endPos==-1) endPos = propString.length()-1;
       char newline = '\n';
       String nodeInfoString = "";
       String ps =  "";

       for (int i = 0; i < pNodeInfos.elementCount(); i++)
       {
          NodeInfo nodeInfo = pNodeInfos.elementAt(i);
          if(nodeInfo.getNodeName().length() == 0)
             ps = "ig.isc.";
          else
             ps = "ig.isc."
                   + nodeInfo.getNodeName() + ".";

          // virtualServerNode, serverURL and DomainConnectionPwd are written only when they have a
          // value; userid, password and toolsRel are always written.
          if(nodeInfo.getVirtualNodeName().length() > 0)
          {
             nodeInfoString += ps + "virtualServerNode"
                               + "=" + nodeInfo.getVirtualNodeName()
                               + newline;
          }

          if(nodeInfo.getServerURL().length() > 0)
          {
             nodeInfoString += ps + "serverURL"
                               + "=" + nodeInfo.getServerURL()
                               + newline;
          }
          nodeInfoString += ps + "userid"
                               +  "=" + nodeInfo.getUserid()
                               +  newline
                            + ps + "password"
                               +  "=" + nodeInfo.getEncryptedPassword()
                               +  newline;
          nodeInfoString += ps + "toolsRel"
                               +  "=" + nodeInfo.getToolsRel()
                               +  newline;
          // Whether the line is written depends on the plain domain password, while the value
          // written is the encrypted one.
          if (nodeInfo.getDomainPassword().length() > 0)
          {nodeInfoString += ps + "DomainConnectionPwd"
                               +  "=" + nodeInfo.getEncryptedDomainPassword()
                               +  newline;
          }
          if (i<pNodeInfos.elementCount()-1)
             nodeInfoString += newline;// separate consecutive nodes with a blank line
       }

       // With no ig.isc key in the text, the node lines are added after a newline and nothing is
       // replaced.
       if(startPos == -1)// appending to the end
       {
       resultString = propString + newline + nodeInfoString;
       }

       else//inserting in the middle
       {
          if (startPos!=0 && propString.substring(startPos-1, startPos).equals("#"))
             nodeInfoString= newline + nodeInfoString;// This is to ensure that the '#' at the
            // beginning of the list is not added to the end of the last entry in the list.

          resultString = propString.substring(0,startPos) + nodeInfoString
                          + propString.substring(endPos+1);
       }

       // The result is parsed again to find keys that were dropped because they sat inside the
       // replaced span.
       Properties temp = new Properties();
       String propName = "";

       try
       {
           temp.load(new ByteArrayInputStream( resultString.getBytes() ));
       }
       catch (Exception e)
       {
          logger.error(e.getMessage(), 2);
          return;
       }

       boolean propertiesAdded = false;
       Enumeration enumx = properties.propertyNames();
       while (enumx.hasMoreElements())
       {
           propName = (String)enumx.nextElement();
           temp.getProperty(propName);
           if (temp.getProperty(propName) == null)
           {
                // Dropped ig.isc. keys belong to nodes that were left out of the new list, so they
                // are not restored.
                if (!propName.startsWith("ig.isc."))
                {
                    // Restored keys are added after the node lines with their parsed values;
                    // comment lines from the span are not restored.
                    nodeInfoString += newline + propName + "=" + properties.getProperty(propName) + newline;
                    propertiesAdded = true;
                }
           }
       } //end while

       if (propertiesAdded)
            resultString =  propString.substring(0,startPos) + newline + nodeInfoString
                            + propString.substring(endPos+1);
       // Reloading keeps properties and nodeNames in step with the new text; a parse failure above
       // returns early and leaves all three unchanged.
       setPropertyString(resultString);
    }

    private String[] getNodeNames()
    {
       return nodeNames;
    }

    /**
     * The node name is the third dot-separated token: ig.isc.N1.userid gives N1, and ig.isc.userid
     * gives "" for the default node. Each node name is added once, even when several of its
     * keys match.
     */
    public void InitNodeNames()
    {
        Vector names = new Vector();
        String nodeName = "";
        String propName = "";

       Enumeration enumx = properties.propertyNames();
       while (enumx.hasMoreElements())
       {
           propName = (String)enumx.nextElement();
           // A key counts only if it begins with ig.isc. and contains virtualServerNode, serverURL
           // or userid, so a node with only a password key is not listed.
           if (propName.indexOf("ig.isc.")==0 &&
            (propName.indexOf("virtualServerNode") != -1 ||
             propName.indexOf("serverURL") != -1 ||
             propName.indexOf("userid") != -1))
           {
                StringTokenizer st = new StringTokenizer(propName, ".");
                nodeName = st.nextToken(); // ig
                nodeName = st.nextToken(); // isc
                // For ig.isc.N1.serverURL this gives N1; a node name only ever reaches up to the
                // next dot.
                nodeName = st.nextToken(); // the node name or a property name
                if (nodeName.equals("virtualServerNode") ||
                    nodeName.equals("serverURL") ||
                    nodeName.equals("userid"))
                    nodeName = "";
                if (!names.contains(nodeName))
                    names.addElement(nodeName);
           }
       }

       // sort the names
       Collections.sort(names);

       // copy the names to the array
       nodeNames = new String[names.size()];
       // The names were sorted in natural string order beforehand, so the default node "" comes
       // first.
       names.copyInto (nodeNames);
    }

    /**
     * Returns the text last set, which after setAllNodeInfo is the rewritten text.
     */
    public String toString()
    {
       return propString;
    }

}
