package com.drarirex.pt.sendmaster847;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * this class is used to wrap the the JSplitPane object that is used in the
 * UI.
 */
public class SplitPaneWrapper extends JSplitPane
{
    /**
     * the component initially placed on the left side of the window
     */
    protected Component pLeftComponent = null;
    
    /**
     * the component initially placed on the right side of the window
     */
    protected Component pRightComponent = null;
    
    /**
     * a simply constructor, does nothing fancy
     */
    public SplitPaneWrapper()
    {
        // JSplitPane's no-argument constructor installs its own placeholder button components on
        // both sides.
        super();
        
        //initialize the objects
        pLeftComponent = getLeftComponent();
        // The placeholders are kept so addImpl can treat a side that still holds one as free.
        pRightComponent = getRightComponent();
    }
    
	/**
	 * this method is overriden so that components added without constraints
	 * are placed on the left or right side as appropriate. refer to super
	 * class description for more details
	 */
	protected void addImpl(Component component,
						   Object constraints,
						   int index)
	{
		//if the constraints is null, then lets do our best to figure out
		//if this is a left or right component then default it correctly:
		//the left side is filled first while it is empty or still holds its
		//initial component, then the right side
		if (constraints == null)
		{
			Component leftComponent = getLeftComponent();
			// The left side counts as taken only when it holds something other than the
			// placeholder.
			if (leftComponent != null && leftComponent != pLeftComponent)
			{
				Component rightComponent = getRightComponent();
				if (rightComponent == null || rightComponent == pRightComponent)
				{
					// "left" and "right" are the JSplitPane.LEFT and RIGHT constraint values.
					// Adding with them replaces the component on that side.
					constraints = "right";
				}
			}
			else
			{
				// An empty left side, or one with the placeholder, gets the first added component.
				constraints = "left";
			}
		}

		super.addImpl(component, constraints, index);
	}
}
