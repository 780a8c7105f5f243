package com.drarirex.pt.sendmaster.util;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node that keeps its own name, value and data strings apart from the inherited user object,
 * which this class never sets. The expanded flag is only stored here and is not applied to any
 * tree.
 */
public class SendMasterTreeItem extends DefaultMutableTreeNode {

  private String pName;
  private String pValue;
  private boolean pExpanded;
  private String pData;


/**
 * Contruct a SendMasterTreeItem with a name and value.   This is meant to be used primarly with editable JTree.
 * @param theName Name of this item
 * @param theValue Value of this item.
 */
  public SendMasterTreeItem(String theName, String theValue) {
    pName = theName;
    pValue = theValue;
    pExpanded = false;
    pData = null;
  }//end SendMasterTreeItem

/**
 * Gets the name associated with this item.
 * @return  Name of the item.
 */
  public String getName() {
    return pName;
  }//end getName

/**
 * Changes the name associated with this item.
 * @param theValue The new Name for this item.
 */
  public void setName(String theValue) {
    pName = theValue;
  }//end setName

/**
 * Gets the value associated with this item.
 * @return Value associated with this item.
 */
  public String getValue() {
    return pValue;
  }//end getValue

/**
 * Changes the Value associated with this item
 * @param theValue New value for this item.
 */
  public void setValue(String theValue) {
    pValue = theValue;
  }//end setValue

/**
 * Returns the user data associated with this item.
 * @return The user data associated with this item.
 */
  public String getData() {
    return pData;
  }//end getData

/**
 * Set user data associated with this item.
 * @param theValue User data to associate with this item.
 */
  public void setData(String theValue) {
    pData = theValue;
  }//end setData

/**
 * Determines if this item should be expanded.  This is meant to be used with an editable JTree
 * @return True if the item should be expanded otherwise false.
 */
  public boolean isExpanded() {
    return pExpanded;
  }//end isExpanded

/**
 * Set whether or not this item should be expanded.  This is meaant to be used with an editable JTree.
 * @param theValue Set to true if the object should be expanded otherwise false.
 */
  public void setExpanded(boolean theValue) {
    pExpanded = theValue;
  }//end setExpanded

/**
 * Returns the String that is used to display this item in a JTree.
 * @return String that is to be used to display this item in a JTree.
 */
  public String toString() {
    // JTree renders nodes through toString, so the name is the label shown, and setName changes
    // that label.
    return pName;
  }//end toString
}//end SendMasterTreeItem
