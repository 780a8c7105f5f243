package com.drarirex.pt.changeassistant.client.template;

import com.drarirex.pt.changeassistant.Authored;
import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.client.main.frmNewObject;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.text.Position;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree of a template: root at depth 0, then chapters, tasks and steps at depths 1 to 3. It
 * observes the template and rebuilds itself when notified.
 */
public class TemplateTree extends JTree implements Observer
{
	/**
	 * Creates the template tree with an empty root node.
	 *
	 * @param editMenu menu shown as popup on the tree
	 * @param cellRenderer
	 */
	public TemplateTree(JMenu editMenu, TreeCellRenderer cellRenderer) throws SecurityException
	{
		// Starts with a placeholder root; the m_root field initializer runs after this call, so it
		// captures that placeholder.
		super(new TemplateTreeNode());
		this.setCellRenderer(cellRenderer);
		
		//Look and feel
		this.putClientProperty("JTree.lineStyle", "Angled");
		this.setShowsRootHandles( true );
		this.setEditable(true);

		//Listeners
		TreeModel model = this.getModel();
		// Attached to the initial model; it reloads the model when its structure changes.
		TreeModelListener listener = new TemplateTreeModelListener();
		model.addTreeModelListener(listener);
		cEditMenu = editMenu;
		this.addMouseListener(new PopupTrigger(this));
	}

	/* External operations */
	public void clear()
	{
		// Empties m_root, which is the model root after updateTree with a template or for the
		// initial placeholder.
		m_root.removeAllChildren();
		((DefaultTreeModel)this.getModel()).reload();
	}

	/**
	 * @param expand
	 */
	public void expandAll(boolean expand)
	{
		TreeNode root = (TreeNode)this.getModel().getRoot();
		
		// Traverse tree from root
		expandAll(new TreePath(root), expand);
	}

	/**
	 * @param parent
	 * @param expand
	 */
	public void expandAll(TreePath parent, boolean expand)
	{
        // Traverse children
		TreeNode node = (TreeNode)parent.getLastPathComponent();
		if (node.getChildCount() >= 0)
		{
			for (Enumeration e=node.children(); e.hasMoreElements(); )
			{
				TreeNode n = (TreeNode)e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				expandAll(path, expand);
			}
		}

		// Expansion or collapse must be done bottom-up
		if (expand)
		{
			this.expandPath(parent);
		}
		else
		{
			// The root (path count 1) is never collapsed, so the chapters stay visible.
			if (parent.getPathCount() > 1)
			{
				this.collapsePath(parent);
			}
		}
	}

	/**
	 * @param tree
	 * @param findText
	 * @param position
	 */
	public void find(JTree tree, String findText, int position)
	{
		// Matches visible rows of the given tree whose label starts with the text, ignoring case
		// and wrapping past the last row. The match is then selected in this tree by its subject.
		TreePath path = tree.getNextMatch(findText, position, Position.Bias.Forward);
		
		if( path != null )
		{
			//	Selected Object
			TreeNode node = ( TreeNode )( path.getLastPathComponent() );
			TemplateTreeNode ttnode = ( TemplateTreeNode )node;
			// The root carries no subject, so a root match selects the first node with a null
			// subject, which breadth-first is the root itself.
			this.select(ttnode.getSubject());
		}
		else
		{
			Logger.warning("String not found.");
		}		
	}

	/**
	 * @param level
	 */
	public int findIndexLocation(int level)
	{
		// Find the index of the new item
		int index = 0;
		// Needs a selection; with none, path is null and this throws. Level is 1 for a chapter, 2
		// for a task and 3 for a step.
		TreePath path = this.getSelectionModel().getSelectionPath();
		TreeNode node = (TreeNode)path.getLastPathComponent();
		// Level of selection := level of item to add unless it is a sibling
		TreeNode parent = node;
		if (path.getPathCount() == (level+1))
		{
			// Parent of selection
			parent = node.getParent();
		}
		// A sibling selection gives the slot after it, e.g. the task at index 2 gives 3. Otherwise
		// node is not a child of itself, getIndex returns -1, and the index is 0, meaning first
		// child.
		index = parent.getIndex(node) + 1;
		
		return index;
	}

	/**
	 * @param level
	 */
	public TemplateTreeNode findParent(int level)
	{
		// Find the parent
		TemplateTreeNode parent = null;
		TreePath path = this.getSelectionModel().getSelectionPath();
		TreeNode node = (TreeNode)path.getLastPathComponent();
		// Same rule as findIndexLocation: a selection at the new item's depth yields its parent,
		// otherwise the selection itself.
		if (path.getPathCount() == (level+1))
		{
			parent = (TemplateTreeNode)node.getParent();
		}
		else
		{
			// selection is the parent of the item to be added
			parent = (TemplateTreeNode)node;
		}

		return parent;
	}

    protected TemplateTreeNode getSelectedNode(TreePath selPath)
    {
        // Is a single Node Selected
        if (( selPath  != null ) )
        {
            TemplateTreeNode selNode = ( TemplateTreeNode ) selPath.getLastPathComponent();
            return selNode ;
        }
        else
        {
            return null ;
        }
    } 

	/**
	 * @param toSelect
	 */
	public void select(Authored toSelect)
	{
		this.clearSelection();
		TemplateTreeNode root = (TemplateTreeNode)this.getModel().getRoot();
		Enumeration e = root.breadthFirstEnumeration();
		while (e.hasMoreElements())
		{
			TemplateTreeNode node = (TemplateTreeNode)e.nextElement();
			// Identity comparison; the first match in breadth-first order wins.
			if (node.getSubject() == toSelect)
			{
				TreeNode[] nodeArray = node.getPath();
				TreePath treePath = new TreePath(nodeArray);
				// Scrolls before selecting so the selected row is on screen.
				this.scrollPathToVisible(treePath);
				this.setSelectionPath(treePath);
				return;
			}
		}
	}
	
	public void selectRoot()
	{
		// Select the root node
		TemplateTreeNode root = (TemplateTreeNode)this.getModel().getRoot();
		this.setSelectionPath(new TreePath(root.getPath()));
	}

	/**
	 * @param template
	 */
	public void updateTree(ITemplate template)
	{
		//Remember the expanded nodes
		this.getExpandedNodes();
		
		//Get the job and reset the observer
		m_template = template;
		
		if (m_template != null)
		{
			// Observable ignores an observer already registered, so repeated updates do not add
			// duplicates.
			m_template.addObserver(this);
		}

		//Set the cellrenderer for all the leaves
		this.setCellRenderer(cellRenderer);

		// Clear?
		if (template == null)
		{
			// Clear tree
			this.setModel(new DefaultTreeModel(m_root));
			// With no template the previous root is reused, so its nodes stay until clear() is
			// called.
			this.treeDidChange();
			return;
		}
		else
		{
			// Setup the Root with the template name and type and add chapters
			m_root = new TemplateTreeNode(template.getName(), template);
			
			// Add new chapters, tasks and steps
			Iterator iChapter = template.getChapters().iterator();
			// Casts assume the template lists hold only Chapter, Task and Step objects.
			while (iChapter.hasNext())
			{
				// Add a new chapter to the root
				Chapter chapter = (Chapter)iChapter.next();
                TemplateTreeNode chapterNode = new TemplateTreeNode(chapter.getName(), chapter);
                m_root.add(chapterNode);
				
				// Add tasks to chapter
				Iterator iTask = chapter.getTasks().iterator();
				while (iTask.hasNext())
				{
					// Add a new task to the chapter
					Task task = (Task)iTask.next();
					TemplateTreeNode taskNode = new TemplateTreeNode(task.getName(), task);
					chapterNode.add(taskNode);
					
					// Add steps to task
					Iterator iStep = task.getSteps().iterator();
					while (iStep.hasNext())
					{
						// Add the step to the task
						Step step = (Step)iStep.next();
						taskNode.add(new TemplateTreeNode(step.getName(), step));
					}
				}
			}

			//Create the new tree model
			DefaultTreeModel defaultTreeModel = new DefaultTreeModel(m_root);
			this.setModel(defaultTreeModel);
			this.treeDidChange();
			// Runs after the new model is set: stored paths hold nodes of the discarded model, so
			// they are matched again by label.
			this.setExpandedNodes();
		}
	}
	
	/** The nodes from the root to the selected node; none when nothing is selected. */
	public Object[] getPathNodes()
	{
		TreePath path = getSelectionPath();
		return path == null ? new Object[0] : path.getPath();
	}

	/** Asks whether to add a step of the user's own to the job; false when cancelled. */
	public boolean showNewStepDescriptionForm(Frame owner)
	{
		return JOptionPane.showConfirmDialog(owner, "Add a step of your own to this job?", "New Step",
			JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
	}

	public String showNewTaskDescriptionForm(Frame owner)
	{
		return showNewObjectForm(owner, "Task");
	}

	public String showNewChapterDescriptionForm(Frame owner)
	{
		return showNewObjectForm(owner, "Chapter");
	}

	private String showNewObjectForm(Frame owner, String type)
	{
		frmNewObject form = new frmNewObject(owner, true, type);
		form.setTitle("New " + type);
		form.setLocationRelativeTo(owner);
		form.show();
		return form.isOK() ? form.getCurrentName() : null;
	}

	public void getExpandedNodes()
	{
		// Snapshot of expanded paths in the current model, taken before it is replaced.
		expandSet.clear();
		TreeNode root = (TreeNode)this.getModel().getRoot();
		
		// Traverse tree from root
		Enumeration expandedNodes = this.getExpandedDescendants(new TreePath(root));
		// Null when the root itself is not expanded.
		if (expandedNodes != null)
		{
			while(expandedNodes.hasMoreElements())
			{
				expandSet.add(expandedNodes.nextElement());
			}
		}
	}

	public void setExpandedNodes()
	{
		//Expand the stored leaves
		try
		{
			if (expandSet != null)
			{
				for (int i = 0; i < expandSet.size(); ++i)
				{
					TreePath path = ((TreePath) (expandSet.get(i)));
					if (path != null)
					{
						TreePath thePath;
						int lastIndex = 0;
						// Component 0 (the root) is skipped. Each later name is searched by label
						// prefix starting one row past the previous match. E.g. a chapter found at
						// row 3 makes its task search start at row 4.
						for(int i2=0; i2 < path.getPathCount(); i2++)
						{
							if(i2 > 0)
							{
								thePath = this.getNextMatch(path.getPathComponent(i2).toString(), lastIndex + 1, Position.Bias.Forward);
								this.expandPath(thePath);
								lastIndex = this.getRowForPath(thePath);
							}
						}
					}
				}
			}
		}
		catch(IllegalArgumentException e)
		{
			//Thrown when the start row is out of range
		}
	}


	/**
	 * Implementation of the Observer interface method update()
	 * To let the tree know that is should update because the selected job changed.
	 */
	public void update(Observable o, Object arg)
	{
		// Any notification rebuilds the whole tree from the stored template; arg is ignored.
		updateTree(m_template);
	}

	/**
	 * Reloads the model when the tree structure changes.
	 */
	protected class TemplateTreeModelListener
		implements TreeModelListener
	{
		public void treeNodesChanged(TreeModelEvent e)
		{
            // Required Method
		}

		public void treeNodesInserted(TreeModelEvent e)
		{
            // Required Method
		}

		public void treeNodesRemoved(TreeModelEvent e)
		{
            // Required Method
		}

		private boolean reloading;

		public void treeStructureChanged(TreeModelEvent e)
		{
			if (reloading)
			{
				return;
			}
			reloading = true;
			try
			{
				((DefaultTreeModel)getModel()).reload();
			}
			finally
			{
				reloading = false;
			}
		}
	}
	
	//////////////////////////////////////////////
	private	ArrayList expandSet = new ArrayList();
	
	private JMenu cEditMenu;
	private JPopupMenu m_popup;
	private int selectedIndex;
	TreeSelectionModel selectionModel;
	/**
	 * Field initializers run after the superclass constructor, so this is the placeholder root
	 * until updateTree replaces it.
	 */
	TemplateTreeNode m_root = (TemplateTreeNode)(this.getModel().getRoot());
	ITemplate m_template;

	static class PopupTrigger extends MouseAdapter 
	{
		private final TemplateTree templateTree;
		PopupTrigger( TemplateTree templateTree )
		{
			this.templateTree = templateTree;
		}

		/**
		 * A press selects the item under the mouse before any popup, so edit actions act on the
		 * clicked item.
		 */
		public void mousePressed(MouseEvent e)
		{

			// Ignore clicks with shift, ctrl or alt held
			if ((e.isShiftDown()) || (e.isControlDown()) || (e.isAltDown()))
			{
				return;
			}

			// Select the node under the mouse
			TreePath path = templateTree.getPathForLocation(e.getX(), e.getY() );

			//	Did we click a node?
			if( path != null )
			{
				Object selectObject = path.getLastPathComponent();
				
				TemplateTreeNode node = (TemplateTreeNode)selectObject;

				// Path count is depth plus one: 1 root, 2 chapter, 3 task, 4 step.
				if (path.getPathCount() == 1)
				{
					//Root
					TemplateTreeNode root = (TemplateTreeNode)templateTree.getModel().getRoot();
					templateTree.setSelectionPath(new TreePath(root.getPath()));
				}
				else if (path.getPathCount() == 2 )
				{
					//Chapter
					Chapter chapter = node.getChapter();
					templateTree.select(chapter);
				}
				else if (path.getPathCount() == 3)
				{
					//Task
					Task task = node.getTask();
					templateTree.select(task);
				}
				else if (path.getPathCount() == 4)
				{
					Step step = node.getStep();
					templateTree.select(step);
				}
				// The popup trigger comes on press on some platforms and on release on others, so
				// both handlers check it.
				showPopup(e);
			}
		}

		public void mouseReleased(MouseEvent e)
		{
			showPopup(e);
		}

		private void showPopup(MouseEvent e)
		{
	
			if (e.isPopupTrigger())
			{
				int x = e.getX();
				int y = e.getY();

				templateTree.cEditMenu.getPopupMenu().show(e.getComponent(), x, y);
				// Makes the edit menu the popup's invoker, as if the menu had been opened from the
				// menu bar.
				templateTree.cEditMenu.getPopupMenu().setInvoker(templateTree.cEditMenu);
			}
		}
	}
}
