/*
 * Presents a modal dialog where the user picks a directory from a tree of file system roots and
 * their subdirectories, which are loaded only when first expanded. displayDialog rebuilds the top
 * level from File.listRoots and then shows the dialog. Because the dialog is modal,
 * setVisible(true) blocks until OK, Cancel or closing hides it; the caller then reads the chosen
 * path, or null, from getDirectoryPath. Each unloaded node holds one blank placeholder child so
 * the tree draws an expand handle, and expanding the node swaps that placeholder for its real
 * subdirectories. Selection changes keep theDirectoryPath current, while Cancel or closing the
 * window clears it.
 */
package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.util.SendMasterItem;
import com.drarirex.pt.sendmaster847.util.SendMasterTreeItem;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class DirectoryChooser extends JDialog
{
  private final   String ERROR_HEADER                  = "Error!";
    
  private final   String ERROR_NOT_A_VALID_DIRECTORY  = "Please select a valid directory.";

  /**
   * Set by the first addNotify so the insets are added to the dialog size once, not on every peer
   * creation.
   */
  private boolean frameSizeAdjusted    = false;
  /**
   * Rebuilt by each refreshTreeDir; expansion reloads parts of it, so it must be the model
   * installed on treeDir.
   */
  private DefaultTreeModel dirTreeModel = null;
  private SendMasterTreeItem rootTreeNode = null;
  private boolean isOK = false;
  /**
   * Path built from the lead selection; OK leaves it as it is, Cancel and window closing set it to
   * null, and getDirectoryPath returns it.
   */
  private String theDirectoryPath = null;
  JScrollPane scrlPnlTree = new JScrollPane();
  JTree treeDir = new JTree();
  JPanel JPanel1 = new JPanel();
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();
  /**
   * Both icons are loaded through SendMasterUtil.getImageURL when the dialog is constructed.
   */
  ImageIcon closedIcon = new ImageIcon(SendMasterUtil.getImageURL("images/folder_closed.gif"));
  ImageIcon openIcon = new ImageIcon(SendMasterUtil.getImageURL("images/folder_open.gif"));
  
  /**
   * Builds a tree area that takes all spare space above a row with OK and Cancel, wires the
   * listeners, installs the folder icons and makes OK the default button so Enter triggers it.
   */
  public DirectoryChooser(Frame parent)
  {
    super(parent);
    
    setTitle("Choose a directory");
    setModal(true);
    getContentPane().setLayout(new GridBagLayout());
    setSize(356,365);
    setVisible(false);
    scrlPnlTree.setOpaque(true);
    getContentPane().add(scrlPnlTree, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3, 3, 0, 3), 0, 0));
    treeDir.setRootVisible(false);
    scrlPnlTree.getViewport().add(treeDir);
    treeDir.setBounds(0,0,347,324);
    JPanel1.setLayout(new GridBagLayout());
    getContentPane().add(JPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
    btnOK.setText("OK");
    btnOK.setActionCommand("OK");
    btnOK.setMnemonic('O');
    JPanel1.add(btnOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 24, 0));
	btnOK.setForeground(new Color(102, 102, 153)); //#666699
    btnCancel.setText("Cancel");
    btnCancel.setActionCommand("Cancel");
    btnCancel.setDefaultCapable(false);
    btnCancel.setMnemonic('C');
    JPanel1.add(btnCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 2, 0));
	btnCancel.setForeground(new Color(102, 102, 153)); //#666699
	
	SymAction lSymAction = new SymAction();
    btnOK.addActionListener(lSymAction);
    btnCancel.addActionListener(lSymAction);
    
    SymTreeExpansion lSymTreeExpansion = new SymTreeExpansion();
    treeDir.addTreeExpansionListener(lSymTreeExpansion);
    SymTreeSelection lSymTreeSelection = new SymTreeSelection();
    treeDir.addTreeSelectionListener(lSymTreeSelection);
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);
    
	loadMainControls();	
	
    Color defaultFontColor = new Color(102,102,153);
    btnOK.setForeground(defaultFontColor);
    btnCancel.setForeground(defaultFontColor);
    
    getRootPane().setDefaultButton(btnOK);
  }
    
  /**
   * When showing, centers the dialog over its parent; e.g. a parent at x 100 with width 800 and a
   * dialog width of 356 gives x = 100 + (800 - 356) / 2 = 322, and y is worked out the same way.
   */
  public void setVisible(boolean b)
  {
    if (b)
    {
        Rectangle parentBounds = this.getParent().getBounds();
    	Dimension size = this.getSize();
    	
    	this.setLocation(parentBounds.x + (parentBounds.width - size.width) / 2, 
    	  	parentBounds.y + (parentBounds.height - size.height) / 2);
    }
    super.setVisible(b);
  }
  
  public DirectoryChooser()
  {
    this((Frame)null);
  }
  
  public DirectoryChooser(String sTitle)
  {
    this();
    setTitle(sTitle);
  }
  
  public static void main(String args[])
  {
    (new DirectoryChooser()).setVisible(true);
  }
  
  /**
   * The size is read before super.addNotify, while it still excludes the window decorations; once
   * the peer exists the insets are known and are added, so the 356 by 365 set in the constructor
   * is kept for the area inside the borders.
   */
  public void addNotify()
  {
    Dimension size = getSize();
    
    super.addNotify();
    
    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;
    
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }
  
  /**
   * Routes button clicks by event source to the OK or Cancel handler.
   */
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == btnOK)
        btnOK_actionPerformed(event);
      else if (object == btnCancel)
        btnCancel_actionPerformed(event);
    }
  }
  
  public String getDirectoryPath()
  {
    return theDirectoryPath;
  }
  
  class SymTreeExpansion implements TreeExpansionListener {
    /**
     * Collapsing does nothing, so loaded children stay in place and expanding the node again does
     * not list the directory again.
     */
    public void treeCollapsed(TreeExpansionEvent event) {
    }
    
    public void treeExpanded(TreeExpansionEvent event) {
      Object object = event.getSource();
      if (object == treeDir)
        treeDir_treeExpanded(event);
    }
  }
  
  /**
   * Shows the wait cursor while a directory is being listed; waitOff restores the default cursor.
   */
  private void waitOn()
  {   
  	this.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
  	
  }
  
  private void waitOff()
  {
  	this.setCursor(Cursor.getDefaultCursor());
  }
  
  /**
   * Rebuilds the tree on every call, so roots are listed afresh and earlier expansions are
   * dropped.
   */
  public void displayDialog()
  {
	refreshTreeDir();
    setVisible(true);
  }
  
  private void loadMainControls()
  {
    DefaultTreeCellRenderer dtcr = new DefaultTreeCellRenderer();
    // The leaf icon is also the closed folder, so nodes with no loaded children still look like
    // folders.
    dtcr.setLeafIcon(closedIcon);
    dtcr.setOpenIcon(openIcon);
    dtcr.setClosedIcon(closedIcon);
    treeDir.setCellRenderer(dtcr);
  }
  
  private void refreshTreeDir()
  {  	  	
	// The hidden root only groups the drive nodes; with setRootVisible(false) and root handles,
	// the drives appear as top-level rows.
	rootTreeNode = new SendMasterTreeItem("Root", "");
	  
    File[] f = File.listRoots();
    
    String dl = null;
    SendMasterTreeItem tempNode = null;
    
    for (int i = 0; i < f.length; i++)
    {
      // A root is listed only when listFiles succeeds and returns at least one entry, so
      // unreadable or empty roots are skipped.
      if (f[i].listFiles() != null
              && f[i].listFiles().length > 0)
      {
        dl = f[i].getPath();
        // Drops the last two characters of a longer root path, e.g. "C:\" becomes "C", shown as
        // "(C:)". Shorter root paths are kept whole.
        if (dl.length() > 2)
          dl = dl.substring(0, dl.length() - 2);
        
        // The label wraps the trimmed root in parentheses with a colon, while the bare trimmed
        // root is passed as the second argument.
        tempNode = new SendMasterTreeItem("(" + dl + ":)", dl);
        // Blank placeholder child that gives the drive an expand handle; treeDir_treeExpanded
        // removes it on the first expansion.
        tempNode.add(new SendMasterTreeItem("", ""));
        rootTreeNode.add(tempNode);
      }
    }
    
    dirTreeModel = new DefaultTreeModel(rootTreeNode);
    
    treeDir.setModel(dirTreeModel);
    treeDir.setShowsRootHandles(true);
    treeDir.putClientProperty("JTree.lineStyle", "Angled");
    // With this set, selecting a path programmatically also expands its parent nodes.
    treeDir.setExpandsSelectedPaths(true);    
  }
  
  private void showErrorMessage(String theMessage)
  {
    JOptionPane.showMessageDialog (this, theMessage, ERROR_HEADER, JOptionPane.ERROR_MESSAGE); 
  }
  
  /**
   * Loads the children of the node that was just expanded, once per tree build: the node's
   * expanded flag, set at the end, makes later expansions skip the listing.
   */
  void treeDir_treeExpanded(TreeExpansionEvent event)
  {
	waitOn();  
	  
    TreePath tp = event.getPath();  
    
    Object[] objArr = tp.getPath();

    SendMasterTreeItem selectedNode = (SendMasterTreeItem)objArr[tp.getPathCount() - 1];
    
    if (!selectedNode.isExpanded())
    {
      // Index 0 is the placeholder added when the node was created, so it is removed before the
      // real children are added.
      selectedNode.remove(0);
      
      // The file system path comes from SendMasterUtil.buildTreePath over the nodes from the
      // hidden root down to this one.
      File dir = new File(SendMasterUtil.buildTreePath(tp));
      SendMasterTreeItem tempNode = null;      
      File[] fileList = dir.listFiles();
      
      // listFiles returns null when the directory cannot be read; the node is then left with no
      // children and is still marked as loaded.
      if (fileList != null)
      {
        Vector dirVector = new Vector();
        int i = 0;
        
        for (i = 0; i < fileList.length; i++)
        {
          // Only subdirectories that themselves list at least one entry are shown, so empty and
          // unreadable directories never appear.
          if (fileList[i].isDirectory()
                    && fileList[i].listFiles() != null
                    && fileList[i].listFiles().length > 0)
          {
            dirVector.addElement(new SendMasterItem(fileList[i].getName(), fileList[i].getName()));
          }
        }

        // Names are sorted by SendMasterUtil.sortItems before any node is created, so children
        // appear in that order.
        SendMasterUtil.sortItems(dirVector);
                
        for (i = 0; i < dirVector.size(); i++)
        {
          SendMasterItem tempDirItem = (SendMasterItem)dirVector.elementAt(i);

          tempNode = new SendMasterTreeItem(tempDirItem.getName(), tempDirItem.getName());
          // Each child gets its own placeholder so it can be expanded and loaded in turn.
          tempNode.add(new SendMasterTreeItem("", ""));
          
          selectedNode.add(tempNode);
        }
      }
      
      // The model must be told that the node's children changed, or the tree keeps showing the
      // removed placeholder.
      dirTreeModel.reload(selectedNode);
    }
    selectedNode.setExpanded(true);
    
    waitOff();    
  }
  
  class SymTreeSelection implements TreeSelectionListener {
    public void valueChanged(TreeSelectionEvent event) {
      Object object = event.getSource();
      if (object == treeDir)
        treeDir_valueChanged(event);
    }
  }
  
  void treeDir_valueChanged(TreeSelectionEvent event)
  {
    // Stores the path of the current lead selection, or null when nothing is selected; OK only
    // checks that it is non-null.
    TreePath newPath = event.getNewLeadSelectionPath();
    theDirectoryPath = (newPath == null) ? null : SendMasterUtil.buildTreePath(newPath);
  }
  
  /**
   * Routes the window closing event to handling that matches Cancel.
   */
  class SymWindow extends WindowAdapter {
    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      if (object == DirectoryChooser.this)
        DirectoryChooser_windowClosing(event);
    }
  }
  
  /**
   * Keeps the dialog open with an error message until something is selected; any selected node,
   * including a drive, is accepted.
   */
  void btnOK_actionPerformed(ActionEvent event)
  {
    if (theDirectoryPath == null)
        showErrorMessage(ERROR_NOT_A_VALID_DIRECTORY);
    else            
    setVisible(false);
  }
  
  /**
   * Clears the path so the caller can tell that the dialog was dismissed.
   */
  void btnCancel_actionPerformed(ActionEvent event)
  {
    theDirectoryPath = null;
    setVisible(false);
  }
  
  void DirectoryChooser_windowClosing(WindowEvent event)
  {
    theDirectoryPath = null;
    setVisible(false);
  }
}
