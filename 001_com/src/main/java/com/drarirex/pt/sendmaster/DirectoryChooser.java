/*
 * A modal Swing dialog that lets the user pick a directory from a tree of file-system roots; the
 * choice is read back through getDirectoryPath. displayDialog rebuilds the tree from
 * File.listRoots, adding each listable, non-empty root with a blank placeholder child so that it
 * shows an expand handle. Expanding a node replaces the placeholder with that node's sorted
 * subdirectories, loaded only once per node. Selection changes keep theDirectoryPath in step with
 * the tree. OK closes the dialog only when a path is selected, while Cancel or closing the window
 * clears the path, so null means no choice. Because the dialog is modal, setVisible(true) blocks
 * until it is hidden, after which the caller reads the path.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.util.SendMasterItem;
import com.drarirex.pt.sendmaster.util.SendMasterTreeItem;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class DirectoryChooser extends JDialog
{
    private final String ERROR_HEADER = "Error!";

    private final String ERROR_NOT_A_VALID_DIRECTORY = "Please select a valid directory.";

    /**
     * Rebuilt by refreshTreeDir on every displayDialog, replacing any earlier tree and its
     * expansions.
     */
    private DefaultTreeModel dirTreeModel;

    /**
     * Hidden root (root visibility is off) whose children are the drive nodes.
     */
    private SendMasterTreeItem rootTreeNode;

    private boolean isOK;

    /**
     * Filesystem path of the current selection, built by buildTreePath. It is null when nothing is
     * selected and after Cancel or closing the window.
     */
    private String theDirectoryPath;

    /**
     * Guards addNotify so the window insets are added to the size only once.
     */
    private boolean frameSizeAdjusted;

    JScrollPane scrlPnlTree = new JScrollPane();

    JTree treeDir = new JTree();

    JPanel JPanel1 = new JPanel();

    JButton btnOK = new JButton();

    JButton btnCancel = new JButton();

    /**
     * Folder icons are resolved through getImageURL; loadMainControls uses the closed icon for
     * leaves too.
     */
    ImageIcon closedIcon = new ImageIcon(SendMasterUtil.getImageURL("images/folder_closed.gif"));

    ImageIcon openIcon = new ImageIcon(SendMasterUtil.getImageURL("images/folder_open.gif"));

    public DirectoryChooser(Frame parent)
    {

        super(parent);
        setTitle("Choose a directory");
        setModal(true);

        getContentPane().setLayout(new GridBagLayout());
        setSize(356, 365);
        // Goes through the overridden setVisible; with false it skips the centring step.
        setVisible(false);
        scrlPnlTree.setOpaque(true);
        getContentPane().add(scrlPnlTree, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(3, 3, 0, 3), 0, 0));
        treeDir.setRootVisible(false);
        scrlPnlTree.getViewport().add(treeDir);
        treeDir.setBounds(0, 0, 347, 324);
        JPanel1.setLayout(new GridBagLayout());
        getContentPane()
                .add(JPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        btnOK.setText("OK");
        btnOK.setActionCommand("OK");
        btnOK.setMnemonic('O');
        JPanel1
                .add(btnOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 24, 0));
        btnOK.setForeground(new Color(102, 102, 153));
        btnCancel.setText("Cancel");
        btnCancel.setActionCommand("Cancel");
        btnCancel.setDefaultCapable(false);
        btnCancel.setMnemonic('C');
        JPanel1.add(btnCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 2, 0));
        btnCancel.setForeground(new Color(102, 102, 153));
        SymAction lSymAction = new SymAction();
        btnOK.addActionListener(lSymAction);
        btnCancel.addActionListener(lSymAction);
        SymTreeExpansion lSymTreeExpansion = new SymTreeExpansion();
        treeDir.addTreeExpansionListener(lSymTreeExpansion);
        SymTreeSelection lSymTreeSelection = new SymTreeSelection();
        treeDir.addTreeSelectionListener(lSymTreeSelection);
        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);
        dirTreeModel = null;
        rootTreeNode = null;
        isOK = false;
        theDirectoryPath = null;
        frameSizeAdjusted = false;

        // Installs the folder renderer after the tree component has been created.
        loadMainControls();
        Color defaultFontColor = new Color(102, 102, 153);
        btnOK.setForeground(defaultFontColor);
        btnCancel.setForeground(defaultFontColor);
        // Makes Enter trigger OK, which still refuses to close without a selection.
        getRootPane().setDefaultButton(btnOK);
    }

    /**
     * Make the dialog appear centered on its parent
     */
    public void setVisible(boolean b)
    {
        // Centres the dialog on its parent before showing it. Example: parent at x=100 with width
        // 800 and a dialog width of 356 gives x = 100 + (800 - 356) / 2 = 322.
        if (b == true)
        {
            Rectangle bounds = getParent().getBounds();
            Dimension size = getSize();
            setLocation(bounds.x + (bounds.width - size.width) / 2, bounds.y + (bounds.height - size.height) / 2);
        }
        super.setVisible(b);
    }

    /**
     * Creates the dialog with no owner frame.
     */
    public DirectoryChooser()
    {
        this((Frame) null);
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
     * The size is read before super.addNotify, because the insets are known only once the native
     * window exists. It is then grown by the insets so the content keeps the size set in the
     * constructor. Example: 356x365 with insets of 4, 4, 30 and 4 becomes 364x399.
     */
    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();

        super.addNotify();

        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }

    /**
     * Sends button events to the matching handler by comparing the event source.
     */
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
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

    class SymTreeExpansion implements javax.swing.event.TreeExpansionListener
    {
        public void treeCollapsed(javax.swing.event.TreeExpansionEvent event)
        {
        } // treeCollapsed

        public void treeExpanded(javax.swing.event.TreeExpansionEvent event)
        {
            Object object = event.getSource();
            if (object == treeDir)
                treeDir_treeExpanded(event);
        }
    }

    /**
     * Shows the wait cursor while an expansion lists directories.
     */
    private void waitOn()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    private void waitOff()
    {
        setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Refreshes the roots before showing the dialog, so a drive added since the last call appears;
     * the previous expansions are lost.
     */
    public void displayDialog()
    {
        refreshTreeDir();
        setVisible(true);
    }

    private void loadMainControls()
    {
        DefaultTreeCellRenderer dtcr = new DefaultTreeCellRenderer();

        dtcr.setLeafIcon(closedIcon);
        dtcr.setOpenIcon(openIcon);
        dtcr.setClosedIcon(closedIcon);

        treeDir.setCellRenderer(dtcr);
    }

    private void refreshTreeDir()
    {
        rootTreeNode = new SendMasterTreeItem("Root", "");
        File[] f = File.listRoots();
        String dl = null;
        SendMasterTreeItem tempNode = null;

        // Roots that cannot be listed, or that list no entries, are left out of the tree.
        for (int i = 0; i < f.length; i++)
        {
            // Skip roots that cannot be listed
            if (f[i].listFiles() == null)
	    	continue;

	    if (f[i].listFiles().length > 0)
            {
                dl = f[i].getPath();
                // Drops the last two characters of a longer root path, e.g. "C:\" becomes "C", shown
                // as "(C:)". Shorter root paths are kept whole.
                if (dl.length() > 2)
                    dl = dl.substring(0, dl.length() - 2);
                tempNode = new SendMasterTreeItem("(" + dl + ":)", dl);
                tempNode.add(new SendMasterTreeItem("", "")); // Dummy child so the node can be expanded
                rootTreeNode.add(tempNode);
            }
        }

        // A new model replaces the old one instead of updating it.
        dirTreeModel = new DefaultTreeModel(rootTreeNode);
        treeDir.setModel(dirTreeModel);
        treeDir.setShowsRootHandles(true);
        treeDir.putClientProperty("JTree.lineStyle", "Angled");
        treeDir.setExpandsSelectedPaths(true);
    }

    private void showErrorMessage(String theMessage)
    {
        javax.swing.JOptionPane.showMessageDialog(this, theMessage, ERROR_HEADER, javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    void treeDir_treeExpanded(javax.swing.event.TreeExpansionEvent event)
    {
        waitOn();

        TreePath tp = event.getPath();
        Object objArr[] = tp.getPath();
        // The last element of the expansion path is the node that was just opened.
        SendMasterTreeItem selectedNode = (SendMasterTreeItem) objArr[tp.getPathCount() - 1];

        // The expanded flag makes loading happen only on the first expansion; later expansions
        // reuse the children already added.
        if (!selectedNode.isExpanded())
        {
            // Replace the dummy child with the real subdirectories
            selectedNode.remove(0);
            // buildTreePath turns the tree path into a filesystem path for this node.
            File dir = new File(SendMasterUtil.buildTreePath(tp));
            File[] fileList = dir.listFiles();
            // A directory that cannot be listed ends up with no children, since the placeholder
            // has already been removed.
            if (fileList != null)
            {
                Vector dirVector = new Vector();

                int i = 0;
                for (; i < fileList.length; i++)
                {
                    // Only subdirectories that can be listed and contain at least one entry are
                    // kept; empty or unreadable ones are hidden.
                    if (fileList[i].isDirectory())
                    {
                        if (fileList[i].listFiles() == null)
			    continue;
			if (fileList[i].listFiles().length > 0)
                            dirVector.addElement(new SendMasterItem(fileList[i].getName(), fileList[i].getName()));
                    }
                }

                // Sorted before the nodes are created, so children appear in the order sortItems
                // gives.
                SendMasterUtil.sortItems(dirVector);

                for (i = 0; i < dirVector.size(); i++)
                {
                    SendMasterItem tempDirItem = (SendMasterItem) dirVector.elementAt(i);
                    SendMasterTreeItem tempNode = new SendMasterTreeItem(tempDirItem.getName(), tempDirItem.getName());
                    tempNode.add(new SendMasterTreeItem("", "")); // Dummy child so the node can be expanded
                    selectedNode.add(tempNode);
                }
            }

            // Reloading this node makes the tree show the newly added children.
            dirTreeModel.reload(selectedNode);
        }

        // Set even when the listing failed, so the node is not read again on later expansions.
        selectedNode.setExpanded(true);
        waitOff();
    }

    class SymTreeSelection implements javax.swing.event.TreeSelectionListener
    {
        public void valueChanged(javax.swing.event.TreeSelectionEvent event)
        {
            Object object = event.getSource();
            if (object == treeDir)
                treeDir_valueChanged(event);
        }
    }

    void treeDir_valueChanged(javax.swing.event.TreeSelectionEvent event)
    {
        // Any selected node sets the path, including a drive node; no selection clears it.
        TreePath newPath = event.getNewLeadSelectionPath();
        theDirectoryPath = (newPath == null) ? null : SendMasterUtil.buildTreePath(newPath);
    }

    class SymWindow extends java.awt.event.WindowAdapter
    {
        public void windowClosing(java.awt.event.WindowEvent event)
        {
            Object object = event.getSource();
            if (object == DirectoryChooser.this)
                DirectoryChooser_windowClosing(event);
        }
    }

    /**
     * OK requires a selected path; without one it shows an error and the dialog stays open.
     */
    void btnOK_actionPerformed(java.awt.event.ActionEvent event)
    {
        if (theDirectoryPath == null)
            showErrorMessage(ERROR_NOT_A_VALID_DIRECTORY);
        else
            setVisible(false);
    }

    /**
     * Clears the path so the caller sees null as "no choice".
     */
    void btnCancel_actionPerformed(java.awt.event.ActionEvent event)
    {
        theDirectoryPath = null;
        setVisible(false);
    }

    /**
     * Closing the window counts as Cancel, so the caller again sees null.
     */
    void DirectoryChooser_windowClosing(java.awt.event.WindowEvent event)
    {
        theDirectoryPath = null;
        setVisible(false);
    }
}
