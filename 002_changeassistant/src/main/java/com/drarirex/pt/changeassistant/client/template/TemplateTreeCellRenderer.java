/*
 * Draws each node of the template tree with an icon chosen by its depth: root, chapter, task or
 * step. A step's icon depends on the owner's current template. When that template is a Job, the
 * step's status code picks an icon from a fixed table; otherwise one plain step icon is used. All
 * icons are loaded once from classpath images when the renderer is built and reused for every
 * cell.
 */
package com.drarirex.pt.changeassistant.client.template;

import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TemplateTreeCellRenderer extends DefaultTreeCellRenderer
{
    /**
     * @see javax.swing.tree.DefaultTreeCellRenderer#DefaultTreeCellRenderer()
     */
	public TemplateTreeCellRenderer(frmMain owner)
	{
		super();
		
		//Get all the icons
		SetIcons();

		// Only read while painting step rows, to ask which template is currently open.
		m_owner = owner;
	}

	/**
	 *  Set all the icons.
	 */
	private void SetIcons()
	{
		chapterIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/Chapter.gif"));
		CompleteIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/Complete.gif"));
		FailureIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/failure.gif"));
		psftIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/Psft.gif"));
		ReadyToRunIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/readytorun.gif"));
		RestartIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/restart.gif"));
		RunIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/running.gif"));
		StopIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/stop.gif"));
		taskIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/Task.gif"));
		//Use a different icon for step for Job and Template trees
		templateStepIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/step.gif"));
		WarningIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/warning.gif"));
			
		// Array position is the status code: 0 stop, 1 running, 2 complete, 3 restart, 4 failure,
		// 5 ready to run, 6 warning. A code outside 0 to 6 would throw when a step is painted.
		m_statusIcons = new Icon[] {
			StopIcon, RunIcon, CompleteIcon, RestartIcon,
			FailureIcon, ReadyToRunIcon, WarningIcon };
	}

	/**
	 * @see javax.swing.tree.DefaultTreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
	 * @param tree
	 * @param value
	 * @param sel
	 * @param expanded
	 * @param leaf
	 * @param row
	 * @param hasFocus
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		// Every node in the tree must be a TemplateTreeNode, or this cast throws.
		TemplateTreeNode node = (TemplateTreeNode)value;

		//Set label and icon
		DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer)super.getTreeCellRendererComponent(tree, value,
		sel, expanded, leaf, row, hasFocus);

        // The same renderer paints every row, so the tooltip is reset each time rather than
        // carried over from the previous cell.
        renderer.setToolTipText(null);

		// Depth 0 is the template root, 1 a chapter, 2 a task and 3 a step, matching how the tree
		// is built.
		switch (node.getLevel())
		{
			case 0:
				renderer.setIcon(psftIcon);
				break;
			case 1:
				renderer.setIcon(chapterIcon);
				break;
			case 2:
				renderer.setIcon(taskIcon);
				break;
			case 3:
				// Set the step icon by status
				ITemplate template = m_owner.getTemplate();
				if (template instanceof Job)
				{
					Job job = (Job)template;
		
					Step step = node.getStep();
					Status status = job.findStepStatus(step);
					
					// With no recorded status, the icon chosen by the default renderer stays, for
					// example its leaf icon.
					if (status != null)
						renderer.setIcon(m_statusIcons[status.getStatus()]);
				}
				else
				{
					//no status available
					renderer.setIcon(templateStepIcon);
				}
				break;
			// Deeper nodes keep the default icon and only log a warning.
			default:
				Logger.warning("Unsupported tree level selected");
				break;
		}

		//Return the Component
		return renderer;
	}
	///////////////////////////////////////////////
	private	Icon chapterIcon=null;
	private	Icon CompleteIcon=null;
	private	Icon FailureIcon=null;
	private	Icon psftIcon=null;
	private	Icon ReadyToRunIcon=null;
	private	Icon RestartIcon=null;
	private	Icon RunIcon=null;
	private	Icon StopIcon=null;
	private	Icon taskIcon=null;
	private	Icon templateStepIcon=null;
	private	Icon m_statusIcons[]=null;
	private	Icon WarningIcon=null;
	frmMain m_owner;
}
