/*
 * A Swing tree node carrying a display name, a value, an expanded flag and an optional data
 * string. toString returns the name, which a default JTree renderer shows as the label. The other
 * fields are plain holders with getters and setters and never touch the node's user object.
 */
package com.drarirex.pt.sendmaster847.util;

import javax.swing.tree.DefaultMutableTreeNode;

public class SendMasterTreeItem extends DefaultMutableTreeNode {

    private String pName;

    private String pValue;

    private boolean pExpanded;

    private String pData;

    public SendMasterTreeItem(String theName, String theValue) {
        pName = theName;
        pValue = theValue;
        pExpanded = false;
        pData = null;
    }

    public String getName() {
        return pName;
    }

    public void setName(String theValue) {
        pName = theValue;
    }

    public String getValue() {
        return pValue;
    }

    public void setValue(String theValue) {
        pValue = theValue;
    }

    public String getData() {
        return pData;
    }

    public void setData(String theValue) {
        pData = theValue;
    }

    public boolean isExpanded() {
        return pExpanded;
    }

    public void setExpanded(boolean theValue) {
        pExpanded = theValue;
    }

    public String toString() {
        return pName;
    }

}
