/*
 * Keeps NodeInfo entries in a Vector and treats node name as the key. addElement replaces an entry
 * with the same name in place, so the position is kept and no duplicate is appended. updateElement
 * only replaces and never appends. Name matches call equals on the stored entry's name, so stored
 * entries need a non-null name.
 */
package com.drarirex.pt.integrationgateway.common;

import java.util.Vector;

public class NodeInfoCollection
{
    public static void main(String[] args)
    {
    }

    public void addElement(NodeInfo nodeInfo)
    {
        boolean nodeAlreadyInCollection = false;
        // The scan does not stop at the first match, so every entry carrying the same name is
        // replaced by the new object.
        for(int i=0; i<nodeInfos.size(); i++)
        {
            NodeInfo ni = (NodeInfo)nodeInfos.elementAt(i);
            if(ni.getNodeName().equals(nodeInfo.getNodeName()))
            {
                nodeInfos.setElementAt(nodeInfo, i);
                nodeAlreadyInCollection = true;
            }
        }
        if(!nodeAlreadyInCollection)
        {
            nodeInfos.addElement(nodeInfo);
        }
    }

    public int elementCount()
    {
        return nodeInfos.size();
    }

    public NodeInfo elementAt(int index)
    {
        return (NodeInfo)nodeInfos.elementAt(index);
    }

    /**
     * A node whose name is not already present is ignored here rather than added.
     */
    public void updateElement(NodeInfo nodeInfo)
    {
        for(int i=0; i<nodeInfos.size(); i++)
        {
            NodeInfo ni = (NodeInfo)nodeInfos.elementAt(i);
            if(ni.getNodeName().equals(nodeInfo.getNodeName()))
            {
                nodeInfos.setElementAt(nodeInfo, i);
            }
        }
    }

    /**
     * Matching compares name against each stored entry; if nothing matches, the collection is left
     * unchanged.
     */
    public void removeElement(String name)
    {
        for(int i=0; i<nodeInfos.size(); i++)
        {
            NodeInfo ni = (NodeInfo)nodeInfos.elementAt(i);
            if(ni.getNodeName().equals(name))
            {
                nodeInfos.removeElementAt(i);
            }
        }
    }

    private Vector nodeInfos = new Vector();
}
