package com.drarirex.pt.sendmaster;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * SplitPane wrapper. This class adds the functionality to allow an optional
 * componentConstraints parameter on the add method of JSplitPane. 
 */

public class SplitPaneWrapper extends JSplitPane 
{
    protected Component pLeftComponent = null;
    protected Component pRightComponent = null;

    public SplitPaneWrapper() 
    {
        // JSplitPane's no-argument constructor installs two placeholder buttons. They are recorded
        // here so addImpl can treat those sides as free.
        pLeftComponent = getLeftComponent();
        pRightComponent = getRightComponent();
    }

    /**
     * Add method updated to perform componentContraints optionally.
     * Without constraints, the component fills the left side while it still
     * holds its initial component, otherwise the right side.
     *
     * @param comp the component to add
     * @param constraints an object expressing the layout constraints
     * for this component (can be null)
     * @param index the position in the splitpane where the comp    
     * must be added (can be -1 to append)
    */
    protected void addImpl(Component comp, Object constraints, int index) 
    {
        // With no constraints, a side that is empty or still holds its placeholder is filled, left
        // first. If neither is free, constraints stay null and JSplitPane's own handling applies.
        if ( (constraints == null) ) 
        {
            Component leftComp = getLeftComponent();
            if ( (leftComp == null) || (leftComp == pLeftComponent) ) 
            {
                constraints = JSplitPane.LEFT;
            }
            else 
            {
                Component rightComp = getRightComponent();
                if ( (rightComp == null) || (rightComp == pRightComponent) ) 
                {
                    constraints = JSplitPane.RIGHT;
                }
            }
        }
        super.addImpl(comp, constraints, index);
    }
}
