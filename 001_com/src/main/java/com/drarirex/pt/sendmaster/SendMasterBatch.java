/*
 * A modal Swing dialog for editing and running groups of send-master projects, and for browsing
 * their results. displayDialog loads groups and projects from a SendMasterProperties object into
 * the combos and the project list. Edits to the selected project are written back into the
 * in-memory Group when another project is picked, moved or saved. Start builds one tree folder per
 * group project and passes the group to a GroupExecutor. An ExecutorListener adds a result leaf
 * per finished request and keeps a BatchRequest copy of it in pRequestHash. Picking a leaf shows
 * its response, which can be split into MIME sections, formatted, saved or summarised in an
 * export. The isLoading flag keeps the combo, tree and list handlers quiet while the code itself
 * changes selections.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Group;
import com.drarirex.pt.sendmaster.common.GroupProject;
import com.drarirex.pt.sendmaster.common.Preferences;
import com.drarirex.pt.sendmaster.common.Project;
import com.drarirex.pt.sendmaster.common.Request;
import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.MIMEParseException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterFileData;
import com.drarirex.pt.sendmaster.util.SendMasterItem;
import com.drarirex.pt.sendmaster.util.SendMasterMIME;
import com.drarirex.pt.sendmaster.util.SendMasterTreeItem;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Hashtable;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import psft.pt8.pshttp.PSHttpFactory;

public class SendMasterBatch extends JDialog {

	/**
	 * The root node carries the value "root", which has no separator in it, so tree selection
	 * never takes the root for a request result.
	 */
	private static final String TREE_ROOT_NODE_ID = "root";
	private static final String TREE_ROOT_NODE = "Outputs";
	/**
	 * Result leaves are keyed as parent id, this separator, then request id, so "3_7" is request 7
	 * of the folder whose group project id is 3. Folder values are plain integers, so the
	 * separator alone tells leaves from folders.
	 */
	private static final String TREE_RESULT_SEPERATOR = "_";

	private static final String TEXT_SAVE_GROUP_BEFORE_CLOSE = "Would you like to save the current group before closing?";
	private static final String TEXT_SAVE_GROUP              = "Would you like to save the current group?";
	private static final String TEXT_SAVE_GROUP_HEADER       = "Save group";
	private static final String TEXT_DELETE_GROUP            = "Are you sure you want to delete this group?";
	private static final String TEXT_CLOSE_DIALOG            = "Would you still like to close?";
	private static final String TEXT_DELETE_GROUP_HEADER     = "Delete project";

	private static final String TEXT_PARALLEL       = "Parallel";
	private static final String TEXT_SUCCESSION     = "Succession";
	private static final String TEXT_TIME_ELAPSE    = "Time Elapse";
	private static final String TEXT_NONE           = "<None>";
	private static final String TEXT_RAW_MESSAGE    = "<Raw Message>";
	private static final String TEXT_META_DATA      = "<META Data>";
	private static final String TEXT_SECTION        = "Section ";
	private static final String TEXT_INACTIVE       = " (Inactive)";
	private static final String TEXT_UNKNOWN        = "UNKNOWN";
	private static final String TEXT_RESULTS_COUNT  = "   Count                   : ";
	private static final String TEXT_RESULTS_REQUEST  = "        Request            : ";
	private static final String TEXT_RESULTS_RESPONSE  = "        Response           : ";
	private static final String TEXT_RESULTS_ROUND_TRIP  = "   Round-trip times";
	private static final String TEXT_RESULTS_TOTAL   = "        Total              : ";
	private static final String TEXT_RESULTS_MINIMUM = "        Minimum            : ";
	private static final String TEXT_RESULTS_MAXIMUM = "        Maximum            : ";
	private static final String TEXT_RESULTS_AVERAGE = "        Average            : ";
	private static final String TEXT_RESULTS_PROCESSED_PER_SEC = "        Process per second : ";

	private static final String PROMPT_ENTER_GROUP_NAME = "Enter the name of the new group:";
	private static final String PROMPT_DELETE_GROUP     = "Are you sure you want to delete this group?";

	private static final String TITLE_GROUP        = "Group";
	private static final String TITLE_DELETE_GROUP = "Delete group";
	private static final String TITLE_ERROR        = "Error!";

	/**
	 * Stands for "no reference project": it is the value of the <None> project combo item and of a
	 * group project without a project. It is also passed as the project type when every
	 * sub-project control should be cleared and disabled.
	 */
	private static final int VALUE_NONE = -1;
	private static final String VALUE_ZERO = "0";

	private static final String ERROR_HEADER         = "Error!";
	private static final String ERROR_INVALID_XML    = "Not a valid XML document: ";
	private static final String ERROR_DURING_CLOSE_SAVE = "The follow error occurred during save:";
	private static final String ERROR_CREATING_GROUP = "Error creating new group.";
	private static final String ERROR_LOAD_OUTPUT_FILE = "Could not load the output file: ";
	private static final String ERROR_SAVING_GROUP_TO_FILE     = "Error saving group to properties file: ";
	private static final String ERROR_DELETING_GROUP_FROM_FILE = "Error deleting group from properties file: ";
	private static final String ERROR_CANNOT_SAVE_FILE = "Error saving file: ";
	private static final String ERROR_CANNOT_OPEN_FILE = "Error opening file: ";
	private static final String ERROR_DELETING_OUTPUT_DIRECTORY = "Error deleting output directory: ";
	private static final String ERROR_READING_MIME_DATA = "Error reading MIME data: ";

	private static final String ERROR_LOADING_GROUP_DATA       = "Error loading group data: ";
	private static final String ERROR_LOADING_GROUP_COMBO      = "Error loading group combo: ";
	private static final String ERROR_LOADING_PROJECT_COMBO    = "Error loading project combo: ";
	private static final String ERROR_LOADING_PROJECT_DATA     = "Error loading project data: ";

	private SendMasterProperties pPropertiesFile;
	private PSHttpFactory pHttpFactory;
	private GroupExecutor pGroupExecutor;

	/**
	 * The result whose content is in the output area; the save, format and header buttons are
	 * enabled only while it is set.
	 */
	private Request currentRequestObj;
	private Group currentGroup;
	/**
	 * Set while the code fills combos, swaps tree models or changes selections itself, so the
	 * action and selection handlers that check it return at once. It is a plain boolean, not a
	 * count, so every helper that sets it leaves it false when it returns, whatever it was before
	 * the call.
	 */
	private boolean isLoading;
	/**
	 * The list item whose settings fill the project controls. Its controls are written back into
	 * the group before the selection moves on, and it is cleared whenever those controls are
	 * reset, so stale edits are never applied to another project.
	 */
	private SendMasterItem currentProjectListItem;

	private DefaultListModel projectListModel;

	private DefaultTreeModel projectOutputTreeModel;
	private DefaultMutableTreeNode rootProjectTreeNode;
	private DefaultTreeCellRenderer outputCellRenderer;

	private FileDialog saveFileDialog;
	/**
	 * MIME view of the current response, filled by loadOutputViewTypes when the content has
	 * sections; cbOutputView reads sections from it by index.
	 */
	private SendMasterMIME currentIBResponseObj;
	private ViewOutputHeaders headersDlg;
	private ViewExportResults batchExportDlg;
	private Font displayFont;
	private Color displayTextColor;
	private Color displayTextBGColor;

	/**
	 * Maps the leaf key (parent id, separator, request id) to a BatchRequest. It is nulled on
	 * Start and created again by ExecutorListener.init, so only the latest run is kept.
	 */
	private Hashtable pRequestHash;

	/**
	 * Makes addNotify grow the window by its insets just once, even when the window is made
	 * displayable more than once.
	 */
	private boolean frameSizeAdjusted;

	JPanel JPanel1 = new JPanel();
	JPanel JPanel5 = new JPanel();
	JPanel JPanel4 = new JPanel();
	JPanel JPanel3 = new JPanel();
	JLabel lblGroup = new JLabel();
	JComboBox cbGroup = new JComboBox();
	JPanel JPanel2 = new JPanel();
	JLabel lblRunIn = new JLabel();
	JComboBox cbRunIn = new JComboBox();
	JLabel lblDelay = new JLabel();
	JTextField tfDelay = new JTextField();
	JLabel lblDelaySeconds = new JLabel();
	JPanel JPanel20 = new JPanel();
	JLabel lblServerOverrideUrl = new JLabel();
	JTextField tfServerOverrideUrl = new JTextField();
	JPanel JPanel12 = new JPanel();
	JButton btnStart = new JButton();
	JButton btnCancel = new JButton();
	JProgressBar pbProjects = new JProgressBar();
	JPanel JPanel6 = new JPanel();
	JPanel JPanel7 = new JPanel();
	JScrollPane scrlProjects = new JScrollPane();
	JList lstProjects = new JList();
	JPanel JPanel14 = new JPanel();
	JButton btnAddProject = new JButton();
	JButton btnDeleteProject = new JButton();
	JButton btnUpdateProject = new JButton();
	JButton btnMoveUpProject = new JButton();
	JButton btnMoveDownProject = new JButton();
	JPanel JPanel11 = new JPanel();
	JPanel JPanel13 = new JPanel();
	JCheckBox chkInactivateProject = new JCheckBox();
	JPanel JPanel15 = new JPanel();
	JLabel lblProject = new JLabel();
	JComboBox cbProject = new JComboBox();
	JPanel JPanel17 = new JPanel();
	JLabel lblMethod = new JLabel();
	JComboBox cbProjectMethod = new JComboBox();
	JPanel JPanel19 = new JPanel();
	JLabel lblAmount = new JLabel();
	JTextField tfProjectAmount = new JTextField();
	JPanel JPanel18 = new JPanel();
	JLabel lblProjectRunIn = new JLabel();
	JComboBox cbProjectRunIn = new JComboBox();
	JPanel JPanel16 = new JPanel();
	JLabel lblProjectDelay = new JLabel();
	JTextField tfProjectDelay = new JTextField();
	JLabel lblProjectDelaySeconds = new JLabel();
	JPanel JPanel8 = new JPanel();
	SplitPaneWrapper spwMain = new SplitPaneWrapper();
	JPanel panelTreeInfo = new JPanel();
	JPanel JPanel9 = new JPanel();
	JButton btnExportResults = new JButton();
	JButton btnClearTree = new JButton();
	JScrollPane JScrollPane1 = new JScrollPane();
	JTree treeProjectOutput = new JTree();
	JPanel panelOutput = new JPanel();
	JPanel JPanel10 = new JPanel();
	JButton btnViewOutputHeaders = new JButton();
	JButton btnSaveOutput = new JButton();
	JButton btnFormatOutput = new JButton();
	JButton btnClearOutput = new JButton();
	JLabel lblViewOutput = new JLabel();
	JComboBox cbOutputView = new JComboBox();
	JScrollPane scrlOutput = new JScrollPane();
	JTextArea taOutput = new JTextArea();
	JMenuBar mbMain = new JMenuBar();
	JMenu fileMenu = new JMenu();
	JMenuItem newGroupItem = new JMenuItem();
	JMenuItem saveGroupItem = new JMenuItem();
	JMenuItem deleteGroupItem = new JMenuItem();
	JSeparator JSeparator1 = new JSeparator();
	JMenuItem exitItem = new JMenuItem();
	ImageIcon iconOpen  = new ImageIcon(SendMasterUtil.getImageURL("images/open.gif"));
	ImageIcon iconOpenDisabled  = new ImageIcon(SendMasterUtil.getImageURL("images/open_disabled.gif"));
	ImageIcon iconNew   = new ImageIcon(SendMasterUtil.getImageURL("images/new.gif"));
	ImageIcon iconNewDisabled   = new ImageIcon(SendMasterUtil.getImageURL("images/new_disabled.gif"));
	ImageIcon iconSave  = new ImageIcon(SendMasterUtil.getImageURL("images/save.gif"));
	ImageIcon iconSaveDisabled  = new ImageIcon(SendMasterUtil.getImageURL("images/save_disabled.gif"));
	ImageIcon iconUp    = new ImageIcon(SendMasterUtil.getImageURL("images/up.gif"));
	ImageIcon iconUpDisabled    = new ImageIcon(SendMasterUtil.getImageURL("images/up_disabled.gif"));
	ImageIcon iconDown  = new ImageIcon(SendMasterUtil.getImageURL("images/down.gif"));
	ImageIcon iconDownDisabled  = new ImageIcon(SendMasterUtil.getImageURL("images/down_disabled.gif"));
	ImageIcon iconDelete= new ImageIcon(SendMasterUtil.getImageURL("images/delete.gif"));
	ImageIcon iconDeleteDisabled = new ImageIcon(SendMasterUtil.getImageURL("images/delete_disabled.gif"));
	ImageIcon iconFormat= new ImageIcon(SendMasterUtil.getImageURL("images/format.gif"));
	ImageIcon iconFormatDisabled = new ImageIcon(SendMasterUtil.getImageURL("images/format_disabled.gif"));
	ImageIcon iconExport= new ImageIcon(SendMasterUtil.getImageURL("images/export.gif"));
	ImageIcon iconExportDisabled = new ImageIcon(SendMasterUtil.getImageURL("images/export_disabled.gif"));
	ImageIcon iconHeaders = new ImageIcon(SendMasterUtil.getImageURL("images/headers.gif"));
	ImageIcon iconHeadersDisabled = new ImageIcon(SendMasterUtil.getImageURL("images/headers_disabled.gif"));
	ImageIcon iconStart = new ImageIcon(SendMasterUtil.getImageURL("images/start.gif"));
	ImageIcon iconStartDisabled = new ImageIcon(SendMasterUtil.getImageURL("images/start_disabled.gif"));
	ImageIcon iconStop  = new ImageIcon(SendMasterUtil.getImageURL("images/stop.gif"));
	ImageIcon iconStopDisabled  = new ImageIcon(SendMasterUtil.getImageURL("images/stop_disabled.gif"));
	ImageIcon iconUpdate= new ImageIcon(SendMasterUtil.getImageURL("images/update.gif"));
	ImageIcon iconUpdateDisabled= new ImageIcon(SendMasterUtil.getImageURL("images/update_disabled.gif"));

	ImageIcon iconFolderOpen   = new ImageIcon(SendMasterUtil.getImageURL("images/folder_open.gif"));
	ImageIcon iconFolderClosed = new ImageIcon(SendMasterUtil.getImageURL("images/folder_closed.gif"));
	ImageIcon iconLeaf         = new ImageIcon(SendMasterUtil.getImageURL("images/file.gif"));

	EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
	LineBorder lineBorder1 = new LineBorder(Color.darkGray);
	TitledBorder titledBorder1 = new TitledBorder("Group definitions");
	TitledBorder titledBorder2 = new TitledBorder("Group projects");
	TitledBorder titledBorder3 = new TitledBorder("Output information");
	TitledBorder titledBorder4 = new TitledBorder("Completed projects output");
	TitledBorder titledBorder5 = new TitledBorder("Project settings");

	public SendMasterBatch(Frame parent) {
		super(parent);

		// init runs before the layout code; with a parent frame it also builds the headers dialog,
		// which is only ever created here because displayDialog calls init with null.
		init(parent);

		// ensure that the menu bar appears in the dialog
		setJMenuBar(mbMain);

		setTitle("Send Master Batch");
		setModal(true);
		// Closing the window does nothing by itself; SymWindow sends it to exitDialog, which can
		// ask to save and may keep the window open.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getContentPane().setLayout(new GridBagLayout());
		// This is the content size; addNotify later adds the frame insets to it.
		setSize(750,550);
		setVisible(false);
		JPanel1.setLayout(new GridBagLayout());
		getContentPane().add(JPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		JPanel5.setBorder(titledBorder1);
		JPanel5.setLayout(new GridBagLayout());
		JPanel1.add(JPanel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		JPanel4.setLayout(new GridBagLayout());
		JPanel5.add(JPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		JPanel3.setLayout(new GridBagLayout());
		JPanel4.add(JPanel3, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		lblGroup.setText("Group:");
		// The label and the combo share one grid cell. The combo's left inset of 85 pixels starts
		// it just right of the label, and an ipady of 9 gives the label the combo's height.
		JPanel3.add(lblGroup, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 9));
		JPanel3.add(cbGroup, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 85, 0, 0), 0, 0));
		// Panels with a null layout place their children at fixed pixel bounds. The ipady of 23 in
		// the constraints below gives them their row height, because a null layout reports no
		// preferred size.
		JPanel2.setLayout(null);
		JPanel4.add(JPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 23));
		lblRunIn.setText("Run in:");
		JPanel2.add(lblRunIn);
		lblRunIn.setBounds(0,0,40,24);
		JPanel2.add(cbRunIn);
		cbRunIn.setBounds(85,0,100,24);
		lblDelay.setText("Delay:");
		JPanel2.add(lblDelay);
		lblDelay.setBackground(new Color(204,204,204));
		lblDelay.setBounds(192,0,35,24);
		tfDelay.setBorder(lineBorder1);
		JPanel2.add(tfDelay);
		tfDelay.setBounds(232,0,35,24);
		lblDelaySeconds.setText("second(s)");
		JPanel2.add(lblDelaySeconds);
		lblDelaySeconds.setBounds(272,0,65,24);
		JPanel20.setLayout(new GridBagLayout());
		JPanel4.add(JPanel20, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(1, 0, 0, 0), 0, 0));
		lblServerOverrideUrl.setText("Override URL:");
		JPanel20.add(lblServerOverrideUrl, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 9));
		tfServerOverrideUrl.setBorder(lineBorder1);
		// A gridheight of 0 is GridBagConstraints.REMAINDER, so the URL field fills the rest of
		// its column, right of the label through the 85 pixel inset.
		JPanel20.add(tfServerOverrideUrl, new GridBagConstraints(0, 0, 1, 0, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 85, 0, 0), 0, 0));
		JPanel12.setLayout(new GridBagLayout());
		JPanel5.add(JPanel12, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(5, 0, 5, 5), 0, 0));
		btnStart.setToolTipText("Start projects");
		JPanel12.add(btnStart, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		btnCancel.setToolTipText("Stop all projects");
		JPanel12.add(btnCancel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		JPanel12.add(pbProjects, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		JPanel6.setBorder(titledBorder2);
		JPanel6.setLayout(new GridBagLayout());
		JPanel1.add(JPanel6, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0), 0, 0));
		JPanel7.setLayout(new GridBagLayout());
		JPanel6.add(JPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		scrlProjects.setOpaque(true);
		scrlProjects.setBorder(lineBorder1);
		JPanel7.add(scrlProjects, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		lstProjects.setBorder(emptyBorder1);
		scrlProjects.getViewport().add(lstProjects);
		lstProjects.setBounds(0,0,371,175);
		JPanel14.setLayout(null);
		// This button strip has no layout, so its size comes only from the ipadx of 24 and ipady
		// of 176. That is just enough for the 24 pixel buttons stacked down to y 153, with a gap
		// between update and move up.
		JPanel7.add(JPanel14, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 24, 176));
		btnAddProject.setToolTipText("Add a new project");
		JPanel14.add(btnAddProject);
		btnAddProject.setBounds(0,0,24,24);
		btnDeleteProject.setToolTipText("Delete the selected project");
		JPanel14.add(btnDeleteProject);
		btnDeleteProject.setBounds(0,24,24,24);
		btnUpdateProject.setToolTipText("Update the selected project");
		JPanel14.add(btnUpdateProject);
		btnUpdateProject.setBounds(0,48,24,24);
		btnMoveUpProject.setToolTipText("Move selected project up");
		JPanel14.add(btnMoveUpProject);
		btnMoveUpProject.setBounds(0,129,24,24);
		btnMoveDownProject.setToolTipText("Move selected project down");
		JPanel14.add(btnMoveDownProject);
		btnMoveDownProject.setBounds(0,153,24,24);
		JPanel11.setBorder(titledBorder5);
		JPanel11.setLayout(new GridBagLayout());
		JPanel7.add(JPanel11, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 0, 0));
		JPanel13.setLayout(new GridBagLayout());
		JPanel11.add(JPanel13, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
		chkInactivateProject.setText("Inactive");
		JPanel13.add(chkInactivateProject, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 60, 0, 0), 0, 0));
		JPanel15.setLayout(new GridBagLayout());
		JPanel13.add(JPanel15, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		lblProject.setText("Project:");
		JPanel15.add(lblProject, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 9));
		JPanel15.add(cbProject, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 60, 0, 0), 0, 0));
		JPanel17.setLayout(null);
		JPanel13.add(JPanel17, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 23));
		lblMethod.setText("Method:");
		JPanel17.add(lblMethod);
		lblMethod.setBounds(0,0,60,24);
		JPanel17.add(cbProjectMethod);
		cbProjectMethod.setBounds(60,0,100,24);
		JPanel19.setLayout(null);
		JPanel13.add(JPanel19, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 23));
		lblAmount.setText("Amount:");
		JPanel19.add(lblAmount);
		lblAmount.setBounds(0,0,55,24);
		tfProjectAmount.setBorder(lineBorder1);
		JPanel19.add(tfProjectAmount);
		tfProjectAmount.setBounds(60,0,40,24);
		JPanel18.setLayout(null);
		JPanel13.add(JPanel18, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 23));
		lblProjectRunIn.setText("Run in:");
		JPanel18.add(lblProjectRunIn);
		lblProjectRunIn.setBounds(0,0,40,24);
		JPanel18.add(cbProjectRunIn);
		cbProjectRunIn.setBounds(60,0,100,24);
		JPanel16.setLayout(null);
		JPanel13.add(JPanel16, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 23));
		lblProjectDelay.setText("Delay:");
		JPanel16.add(lblProjectDelay);
		lblProjectDelay.setBackground(new Color(204,204,204));
		lblProjectDelay.setBounds(60,0,35,24);
		tfProjectDelay.setBorder(lineBorder1);
		JPanel16.add(tfProjectDelay);
		tfProjectDelay.setBounds(100,0,40,24);
		lblProjectDelaySeconds.setText("second(s)");
		JPanel16.add(lblProjectDelaySeconds);
		lblProjectDelaySeconds.setBounds(147,0,65,24);
		JPanel8.setLayout(new GridBagLayout());
		JPanel1.add(JPanel8, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3, 0, 0, 0), 0, 0));
		spwMain.setBorder(emptyBorder1);
		JPanel8.add(spwMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panelTreeInfo.setBorder(titledBorder4);
		panelTreeInfo.setLayout(new GridBagLayout());
		spwMain.add(panelTreeInfo);
		panelTreeInfo.setBounds(0,0,100,216);
		JPanel9.setLayout(null);
		panelTreeInfo.add(JPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 23));
		btnExportResults.setToolTipText("Export results");
		JPanel9.add(btnExportResults);
		btnExportResults.setBounds(0,0,24,24);
		btnClearTree.setToolTipText("Clear results");
		JPanel9.add(btnClearTree);
		btnClearTree.setBounds(24,0,24,24);
		JScrollPane1.setOpaque(true);
		JScrollPane1.setBorder(lineBorder1);
		panelTreeInfo.add(JScrollPane1, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 5, 0, 5), 0, 0));
		treeProjectOutput.setBorder(emptyBorder1);
		JScrollPane1.getViewport().add(treeProjectOutput);
		treeProjectOutput.setBounds(0,0,78,162);
		panelOutput.setBorder(titledBorder3);
		panelOutput.setLayout(new GridBagLayout());
		spwMain.add(panelOutput);
		panelOutput.setBounds(110,0,640,216);
		JPanel10.setLayout(null);
		panelOutput.add(JPanel10, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 23));
		btnViewOutputHeaders.setToolTipText("View header information");
		JPanel10.add(btnViewOutputHeaders);
		btnViewOutputHeaders.setBounds(0,0,24,24);
		btnSaveOutput.setToolTipText("Save output");
		JPanel10.add(btnSaveOutput);
		btnSaveOutput.setBounds(24,0,24,24);
		btnFormatOutput.setToolTipText("If valid XML, format");
		JPanel10.add(btnFormatOutput);
		btnFormatOutput.setBounds(48,0,24,24);
		btnClearOutput.setToolTipText("Clear output");
		JPanel10.add(btnClearOutput);
		btnClearOutput.setBounds(72,0,24,24);
		lblViewOutput.setText(" View:");
		JPanel10.add(lblViewOutput);
		lblViewOutput.setBounds(103,0,35,24);
		JPanel10.add(cbOutputView);
		cbOutputView.setBounds(142,0,140,24);
		scrlOutput.setOpaque(true);
		scrlOutput.setBorder(lineBorder1);
		panelOutput.add(scrlOutput, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 5, 0, 5), 0, 0));
		// Word wrap keeps long single-line responses readable without horizontal scrolling.
		taOutput.setLineWrap(true);
		taOutput.setWrapStyleWord(true);
		taOutput.setBorder(emptyBorder1);
		scrlOutput.getViewport().add(taOutput);
		taOutput.setBounds(0,0,618,162);
		fileMenu.setText("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		mbMain.add(fileMenu);
		newGroupItem.setText("New group");
		newGroupItem.setToolTipText("Create a new group");
		newGroupItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,ActionEvent.ALT_MASK));
		newGroupItem.setMnemonic(KeyEvent.VK_N);
		fileMenu.add(newGroupItem);
		saveGroupItem.setText("Save group");
		saveGroupItem.setToolTipText("Save group");
		saveGroupItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.ALT_MASK));
		saveGroupItem.setMnemonic(KeyEvent.VK_S);
		fileMenu.add(saveGroupItem);
		deleteGroupItem.setText("Delete group");
		deleteGroupItem.setToolTipText("Delete group");
		deleteGroupItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,ActionEvent.ALT_MASK));
		deleteGroupItem.setMnemonic(KeyEvent.VK_D);
		fileMenu.add(deleteGroupItem);
		fileMenu.add(JSeparator1);
		exitItem.setText("Exit");
		exitItem.setMnemonic(KeyEvent.VK_X);
		fileMenu.add(exitItem);

	    // These fonts and colours only hold until displayDialog, which replaces the fonts and
	    // colours of the data controls with the ones passed in.
	    Color defaultFontColor = new Color(102, 102, 153);
	    Color defaultTitleColor = new Color(60, 60, 120);
	    Font defaultComboBoxFont = new Font("Dialog", Font.PLAIN, 12);
	    Font defaultFont = new Font("Dialog", Font.BOLD, 14);

	    cbGroup.setFont(defaultComboBoxFont);
	    cbRunIn.setFont(defaultComboBoxFont);
	    cbProject.setFont(defaultComboBoxFont);
	    cbProjectMethod.setFont(defaultComboBoxFont);
	    cbProjectRunIn.setFont(defaultComboBoxFont);
	    cbOutputView.setFont(defaultComboBoxFont);
	    lblGroup.setForeground(defaultFontColor);
	    lblRunIn.setForeground(defaultFontColor);
	    lblDelay.setForeground(defaultFontColor);
	    lblDelaySeconds.setForeground(defaultFontColor);
	    chkInactivateProject.setForeground(defaultFontColor);
	    lblProject.setForeground(defaultFontColor);
	    lblMethod.setForeground(defaultFontColor);
	    lblAmount.setForeground(defaultFontColor);
	    lblProjectRunIn.setForeground(defaultFontColor);
	    lblProjectDelay.setForeground(defaultFontColor);
	    lblProjectDelaySeconds.setForeground(defaultFontColor);
	    lblViewOutput.setForeground(defaultFontColor);
	    lblServerOverrideUrl.setForeground(defaultFontColor);

	    titledBorder1.setTitleColor(defaultTitleColor);
	    titledBorder2.setTitleColor(defaultTitleColor);
	    titledBorder3.setTitleColor(defaultTitleColor);
	    titledBorder4.setTitleColor(defaultTitleColor);
	    titledBorder5.setTitleColor(defaultTitleColor);

	    fileMenu.setForeground(defaultTitleColor);
	    newGroupItem.setForeground(defaultTitleColor);
	    saveGroupItem.setForeground(defaultTitleColor);
	    deleteGroupItem.setForeground(defaultTitleColor);
	    exitItem.setForeground(defaultTitleColor);

	    // Each icon button gets a greyed image for the disabled state, because the toggle methods
	    // enable and disable them often.
	    btnMoveDownProject.setDisabledSelectedIcon(iconDownDisabled);
	    btnMoveDownProject.setDisabledIcon(iconDownDisabled);
	    btnMoveDownProject.setIcon(iconDown);
	    btnClearTree.setDisabledSelectedIcon(iconDeleteDisabled);
	    btnClearTree.setDisabledIcon(iconDeleteDisabled);
	    btnClearTree.setIcon(iconDelete);
	    btnUpdateProject.setDisabledSelectedIcon(iconUpdateDisabled);
	    btnUpdateProject.setDisabledIcon(iconUpdateDisabled);
	    btnUpdateProject.setIcon(iconUpdate);
	    btnFormatOutput.setDisabledSelectedIcon(iconFormatDisabled);
	    btnFormatOutput.setDisabledIcon(iconFormatDisabled);
	    btnFormatOutput.setIcon(iconFormat);
	    btnDeleteProject.setDisabledSelectedIcon(iconDeleteDisabled);
	    btnDeleteProject.setDisabledIcon(iconDeleteDisabled);
	    btnDeleteProject.setIcon(iconDelete);
	    btnCancel.setDisabledSelectedIcon(iconStopDisabled);
	    btnCancel.setDisabledIcon(iconStopDisabled);
	    btnCancel.setIcon(iconStop);
	    btnSaveOutput.setDisabledSelectedIcon(iconSaveDisabled);
	    btnSaveOutput.setDisabledIcon(iconSaveDisabled);
	    btnSaveOutput.setIcon(iconSave);
	    btnAddProject.setDisabledSelectedIcon(iconNewDisabled);
	    btnAddProject.setDisabledIcon(iconNewDisabled);
	    btnAddProject.setIcon(iconNew);
	    btnMoveUpProject.setDisabledSelectedIcon(iconUpDisabled);
	    btnMoveUpProject.setDisabledIcon(iconUpDisabled);
	    btnMoveUpProject.setIcon(iconUp);
	    btnStart.setDisabledSelectedIcon(iconStartDisabled);
	    btnStart.setDisabledIcon(iconStartDisabled);
	    btnStart.setIcon(iconStart);
	    btnClearOutput.setDisabledSelectedIcon(iconDeleteDisabled);
	    btnClearOutput.setDisabledIcon(iconDeleteDisabled);
	    btnClearOutput.setIcon(iconDelete);
	    btnExportResults.setDisabledSelectedIcon(iconExportDisabled);
	    btnExportResults.setDisabledIcon(iconExportDisabled);
	    btnExportResults.setIcon(iconExport);
	    btnViewOutputHeaders.setDisabledSelectedIcon(iconHeadersDisabled);
	    btnViewOutputHeaders.setDisabledIcon(iconHeadersDisabled);
	    btnViewOutputHeaders.setIcon(iconHeaders);

		// A single SymAction instance serves every button, combo and menu item; it dispatches on
		// the event source.
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);

		SymListSelection lSymListSelection = new SymListSelection();
		lstProjects.addListSelectionListener(lSymListSelection);

		SymTreeSelection lSymTreeSelection = new SymTreeSelection();
		treeProjectOutput.addTreeSelectionListener(lSymTreeSelection);

		SymAction lSymAction = new SymAction();
		btnStart.addActionListener(lSymAction);
		btnCancel.addActionListener(lSymAction);
		cbGroup.addActionListener(lSymAction);
		cbProject.addActionListener(lSymAction);
		cbRunIn.addActionListener(lSymAction);
		btnAddProject.addActionListener(lSymAction);
		btnDeleteProject.addActionListener(lSymAction);
		btnUpdateProject.addActionListener(lSymAction);
		btnMoveUpProject.addActionListener(lSymAction);
		btnMoveDownProject.addActionListener(lSymAction);
		btnViewOutputHeaders.addActionListener(lSymAction);
		btnSaveOutput.addActionListener(lSymAction);
		btnFormatOutput.addActionListener(lSymAction);
		btnClearOutput.addActionListener(lSymAction);
		cbOutputView.addActionListener(lSymAction);
		cbProjectRunIn.addActionListener(lSymAction);
		newGroupItem.addActionListener(lSymAction);
		saveGroupItem.addActionListener(lSymAction);
		deleteGroupItem.addActionListener(lSymAction);
		exitItem.addActionListener(lSymAction);
		btnClearTree.addActionListener(lSymAction);
		btnExportResults.addActionListener(lSymAction);

		// set-up the tree renderer
		buildTreeRenderer();
		}

	public SendMasterBatch() {
		// The Frame cast picks the Frame constructor, so there is no owner frame and no headers
		// dialog.
		this((Frame)null);
	}

	public SendMasterBatch(String sTitle) {
		this();
		setTitle(sTitle);
	}

	public static void main(String[] args) {
		// Given a properties file, the window opens on its groups and projects the way the
		// send-master host opens it, and the program ends when the window closes.
		if (args.length > 0) {
			try {
				Frame owner = new Frame();
				// The owner frame spans the usable screen area, so the centering in setVisible
				// puts the dialog in the middle of the screen.
				owner.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
				new SendMasterBatch(owner).displayDialog(new Font("Dialog", Font.PLAIN, 12), Color.black, Color.white,
					new FileDialog(owner), new SendMasterProperties(args[0]), new PSHttpFactory(), new ViewExportResults(owner));
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
			System.exit(0);
		}
		// Without an argument the dialog opens with no properties file and no group data loaded.
		new SendMasterBatch().setVisible(true);
	}

	/**
	* Shows or hides the component depending on the boolean flag b.
	* @param b  if true, show the component; otherwise, hide the component.
	* @see java.awt.Component#isVisible
	*/
	@Override
	public void setVisible(boolean b) {
		if (b) {
			// Centres the dialog on its parent. For a parent at (0,0) sized 1000x800 and a dialog
			// of 750x550, the location is (125,125); a larger dialog gets negative offsets.
			Rectangle bounds = getParent().getBounds();
			Rectangle abounds = getBounds();

			setLocation(bounds.x + (bounds.width - abounds.width) / 2,
				bounds.y + (bounds.height - abounds.height)/2);
		}
		super.setVisible(b);
	}


	@Override
	public void addNotify() {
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

	public void displayDialog(Font theFont, Color theTextColor, Color theTextBGColor, FileDialog theDialog, SendMasterProperties pf, PSHttpFactory httpFactory, ViewExportResults theExportDialog) {
		// init(null) clears all session state left by an earlier display but keeps headersDlg. The
		// fields below must be set before loadSendMasterBatch, which reads pPropertiesFile.
		init(null);
		pPropertiesFile = pf;
		pHttpFactory = httpFactory;
		saveFileDialog = theDialog;
		batchExportDlg = theExportDialog;
		displayFont = theFont;
		displayTextColor = theTextColor;
		displayTextBGColor = theTextBGColor;
		// Data is loaded before the fonts and colours are applied. Because the dialog is modal,
		// the setVisible call at the end blocks until the dialog is hidden.
		loadSendMasterBatch();
		setFontInfo(displayFont);
		setTextColor(displayTextColor);
		setTextBGColor(displayTextBGColor);
		this.setVisible(true);
	}

	/**
	 * waitOn and waitOff switch the dialog's cursor; a run started with waitOn is only switched
	 * back by ExecutorListener.complete or by Cancel.
	 */
	private void waitOn() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	private void waitOff() {
		setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Resets every piece of per-session state to null or false, so that a second displayDialog
	 * starts clean.
	 */
	private void init(Frame parent) {
		frameSizeAdjusted = false;
		pPropertiesFile = null;
		pGroupExecutor = null;
		currentGroup = null;
		isLoading = false;
		currentProjectListItem = null;
		projectListModel = null;
		projectOutputTreeModel = null;
		rootProjectTreeNode = null;
		saveFileDialog = null;
		currentRequestObj = null;
		currentIBResponseObj = null;
		displayFont = null;
		displayTextColor = null;
		displayTextBGColor = null;
		pRequestHash = null;

		if (parent != null)
			headersDlg = new ViewOutputHeaders(parent);
	}

	/**
	 * Applies the caller's font to every data control and to the tree renderer, which draws the
	 * tree nodes with its own font.
	 */
	private void setFontInfo(Font theFont) {
		cbGroup.setFont(theFont);
		cbRunIn.setFont(theFont);
		cbProject.setFont(theFont);
		cbProjectMethod.setFont(theFont);
		cbProjectRunIn.setFont(theFont);
		cbOutputView.setFont(theFont);
		treeProjectOutput.setFont(theFont);
		outputCellRenderer.setFont(theFont);
		lstProjects.setFont(theFont);
		taOutput.setFont(theFont);
		tfServerOverrideUrl.setFont(theFont);
		tfDelay.setFont(theFont);
		tfProjectAmount.setFont(theFont);
		tfProjectDelay.setFont(theFont);
	}

	private void changeTextFieldColor(JTextField tf, Color theColor) {
		tf.setForeground(theColor);
		tf.setCaretColor(theColor);
	}

	private void changeTextAreaColor(JTextArea ta, Color theColor) {
		ta.setForeground(theColor);
		ta.setCaretColor(theColor);
	}

	/**
	 * The tree takes its text colour from the renderer's non-selection colour, so both are set;
	 * the selected-node colours stay as they were.
	 */
	private void setTextColor(Color theColor) {
		treeProjectOutput.setForeground(theColor);
		outputCellRenderer.setTextNonSelectionColor(theColor);
		lstProjects.setForeground(theColor);
		changeTextAreaColor(taOutput, theColor);
		changeTextFieldColor(tfServerOverrideUrl, theColor);
		changeTextFieldColor(tfDelay, theColor);
		changeTextFieldColor(tfProjectAmount, theColor);
		changeTextFieldColor(tfProjectDelay, theColor);
	}

	private void setTextBGColor(Color theColor) {
		treeProjectOutput.setBackground(theColor);
		outputCellRenderer.setBackgroundNonSelectionColor(theColor);
		lstProjects.setBackground(theColor);
		taOutput.setBackground(theColor);
		tfServerOverrideUrl.setBackground(theColor);
		tfDelay.setBackground(theColor);
		tfProjectAmount.setBackground(theColor);
		tfProjectDelay.setBackground(theColor);
	}

	private void buildTreeRenderer() {
		outputCellRenderer = new DefaultTreeCellRenderer();
		outputCellRenderer.setLeafIcon(iconLeaf);
		outputCellRenderer.setOpenIcon(iconFolderOpen);
		outputCellRenderer.setClosedIcon(iconFolderClosed);
		treeProjectOutput.setCellRenderer(outputCellRenderer);
	}

	private void showErrorMessage(String theMessage) {
		JOptionPane.showMessageDialog(this, theMessage,
					ERROR_HEADER, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Rebuilds the result tree with one folder per group project that points at a project. Each
	 * folder's value is the group project id as a string, which is how findProjectFolderInTree and
	 * the listener callbacks find it later.
	 */
	private void addProjectFoldersToTree() {
		this.clearOutputTree();
		try {
			Project theProject;
			SendMasterTreeItem theItem;
			GroupProject[] theProjectList = currentGroup.getProjects(true);
			DefaultMutableTreeNode theNewNode;
			for (int i = 0; i < theProjectList.length; i++) {
				// A project id of -1 means the entry has no reference project, so it gets no
				// folder.
				if (theProjectList[i].getProjectId() != -1) {
					theProject = pPropertiesFile.getProject(theProjectList[i].getProjectId());
					theItem = new SendMasterTreeItem(theProject.getName(), String.valueOf(theProjectList[i].getId()));
					theNewNode = new DefaultMutableTreeNode(theItem);
					rootProjectTreeNode.add(theNewNode);
				}
			}
		}
		catch (SendMasterParsingException smpe) {
		    this.showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
		}
	}

	/** Searches for a project folder within the tree and returns the result.
	  *
	  * @param theId Given Id to use to find the reference in the tree
	  * @return DefaultMutableTreeNode pointer if the project exists, else NULL
	  */
	public DefaultMutableTreeNode findProjectFolderInTree(int theId) {
		// Scans only the root's direct children, the project folders, and parses each folder's
		// value as an int. Result leaves below them are never looked at. Returns null when no
		// folder has that id, for example after the tree has been cleared.
		SendMasterTreeItem theItem;
		DefaultMutableTreeNode theProjectNode;
		for (int i = 0; i < this.rootProjectTreeNode.getChildCount(); i++) {
			theProjectNode = (DefaultMutableTreeNode)this.rootProjectTreeNode.getChildAt(i);
			theItem = (SendMasterTreeItem)theProjectNode.getUserObject();
			if (SendMasterUtil.getIntValue(theItem.getValue()) == theId)
				return theProjectNode;
		}

		return null;
	}

	/** Searches for a project folder within the tree and then returns it's tree item.
	  *
	  * @param theId Given Id of the project folder in the tree
	  * @return Project folder tree item if the folder exists, else null.
	  */
	public SendMasterTreeItem findProjectTreeItem(int theId) {
		// Same scan as findProjectFolderInTree, but returns the folder's user object, so callers
		// can store an error on it without touching the node.
		SendMasterTreeItem theItem;
		DefaultMutableTreeNode theProjectNode;
		for (int i = 0; i < this.rootProjectTreeNode.getChildCount(); i++) {
			theProjectNode = (DefaultMutableTreeNode)this.rootProjectTreeNode.getChildAt(i);
			theItem = (SendMasterTreeItem)theProjectNode.getUserObject();
			if (SendMasterUtil.getIntValue(theItem.getValue()) == theId)
				return theItem;
		}

		return null;
	}

	/**
	 * Fills the combos while isLoading is set. Adding the first item to an empty combo selects it
	 * and fires an action event, and the handlers must not react to that. Clearing the output
	 * afterwards leaves the output controls empty and disabled.
	 */
	private void loadSendMasterBatch() {
		// Load the default files from the properties object.
		isLoading = true;
		this.loadGroupCombo();
		this.loadProjectCombo();
		this.loadRunInCombo(cbRunIn);
		this.loadRunInCombo(cbProjectRunIn);
		this.loadMethodCombo();
		this.clearOutputTree();
		// The clear handler ignores its event, so null is passed here and wherever else it is
		// called directly.
		this.btnClearOutput_actionPerformed(null);
		panelTreeInfo.setMinimumSize(new Dimension(215, 50)); //tree
		panelOutput.setMinimumSize(new Dimension(310, 50)); //output
		isLoading = false;
		// isLoading was reset just above so that selecting the last used group fires
		// cbGroup_actionPerformed, which loads it. When selectIndexInCombo returns false, the
		// group controls stay disabled, except the group combo while it holds groups.
		if (!SendMasterUtil.selectIndexInCombo(cbGroup,
								String.valueOf(pPropertiesFile.getPreferences().getLastSelectedGroupId()))) {
			this.toggleMainControls(false);
		}
		this.toggleOutputControls(false);
		this.toggleOutputTreeControls(false);
	}

	/**
	 * A fresh root node and model replace the old tree, dropping all earlier result nodes.
	 * isLoading hides the selection events of the model swap from treeProjectOutput_valueChanged.
	 */
	private void clearOutputTree() {
		isLoading = true;
		rootProjectTreeNode = new DefaultMutableTreeNode(
			new SendMasterTreeItem(TREE_ROOT_NODE, TREE_ROOT_NODE_ID));
		projectOutputTreeModel = new DefaultTreeModel(rootProjectTreeNode);
		treeProjectOutput.setModel(projectOutputTreeModel);
		isLoading = false;
	}

	/**
	 * The item values are the strings "true" and "false"; updateProject reads them back as a
	 * boolean, and lstProjects_valueChanged selects by String.valueOf of the stored flag.
	 */
	private void loadMethodCombo() {
		cbProjectMethod.removeAllItems();
		cbProjectMethod.addItem(new SendMasterItem("POST", String.valueOf(true)));
		cbProjectMethod.addItem(new SendMasterItem("GET", String.valueOf(false)));
	}

	/**
	 * Each item value is a run-type constant as a string. Succession is first, because index 0 is
	 * the reset value used by toggleMainControls and toggleSubProjectControls.
	 */
	private void loadRunInCombo(JComboBox cbo) {
		cbo.removeAllItems();
		cbo.addItem(new SendMasterItem(TEXT_SUCCESSION, String.valueOf(SendMasterConstant.SUCCESSION)));
		cbo.addItem(new SendMasterItem(TEXT_PARALLEL, String.valueOf(SendMasterConstant.PARALLEL)));
		cbo.addItem(new SendMasterItem(TEXT_TIME_ELAPSE, String.valueOf(SendMasterConstant.TIME_ELAPSE)));
	}

	/**
	 * Writes the control values and the selected project's edits into the group, then into the
	 * properties object, and saves the file. Any failure only shows an error; no group is saved
	 * when none is loaded.
	 */
	private void saveCurrentGroup() {
		if (currentGroup != null) {
			try {
				currentGroup = loadControlDataIntoGroup();
				pPropertiesFile.updateGroup(currentGroup);
				pPropertiesFile.save();
			}
			catch (Exception e) {
				this.showErrorMessage(ERROR_SAVING_GROUP_TO_FILE +
					e.getMessage());
			}
		}
	}

	private Group loadControlDataIntoGroup() throws SendMasterParsingException {
		// ensure that we update the current project with all of the current control data
		if (btnUpdateProject.isEnabled()) {
			this.updateProject(currentProjectListItem);
		}
		// The group-level settings go into a new Group built from currentGroup, not into
		// currentGroup itself. That lets getCurrentGroupIfChanged compare the result with the
		// saved group before anything is written.
		Group theGroup = new Group(currentGroup);
		theGroup.setRunType(SendMasterUtil.getComboValueAsInt(cbRunIn));
		theGroup.setTimeElapseDelay(SendMasterUtil.getFloatValue(tfDelay.getText()));
		theGroup.setOverrideURL(tfServerOverrideUrl.getText());
		return theGroup;
	}

	/**
	 * Each item value is the group id as a string; cbGroup_actionPerformed, exitDialog and
	 * loadSendMasterBatch all read or select by that value.
	 */
	private void loadGroupCombo() {
		cbGroup.removeAllItems();
		try {
			Group[] theGroupList = pPropertiesFile.getGroups();
			for (int i = 0; i < theGroupList.length; i++)
				cbGroup.addItem(new SendMasterItem(theGroupList[i].getName(), String.valueOf(theGroupList[i].getId())));
		}
		catch (SendMasterParsingException smpe) {
		    this.showErrorMessage(ERROR_LOADING_GROUP_COMBO + smpe.getMessage());
		}
	}

	private void loadProjectCombo() {
		cbProject.removeAllItems();
		try {
			// add the <None> option
			this.cbProject.addItem(new SendMasterItem(TEXT_NONE, String.valueOf(VALUE_NONE)));

			Project[] theProjectList = pPropertiesFile.getProjects();
			for (int i = 0; i < theProjectList.length; i++)
				cbProject.addItem(new SendMasterItem(
						this.buildProjectName(theProjectList[i].getName(),
								theProjectList[i].getType(), true),
							String.valueOf(theProjectList[i].getId())));
		}
	    catch (SendMasterParsingException smpe) {
		    this.showErrorMessage(ERROR_LOADING_PROJECT_COMBO + smpe.getMessage());
		}
	}

	/**
	 * Builds "name [type]", plus " (Inactive)" for an inactive entry. A project named Orders whose
	 * type lookup throws, shown inactive, reads "Orders [UNKNOWN] (Inactive)".
	 */
	private String buildProjectName(String projectName, int theProjectType, boolean isActive) {
		String theProjectName = projectName + " [";
		try {
			theProjectName += Project.getTypeName(theProjectType, true);
		}
		catch (SendMasterParsingException smpe) {
			theProjectName += TEXT_UNKNOWN;
		}
		return theProjectName + "]" + (isActive ? "" : TEXT_INACTIVE);
	}

	/**
	 * Passing null unloads the group. An empty list model is set first, so the previous group's
	 * projects vanish even when no group is loaded.
	 */
	private void loadGroup(Group theGroup) {
		currentGroup = theGroup;
		lstProjects.setModel(new DefaultListModel());
		if (currentGroup != null)
			this.loadGroupControls();
		this.toggleMainControls(currentGroup != null);
	}

	/**
	 * Selects the run type by value and shows the delay through String.valueOf, so a delay of 2.5
	 * shows as "2.5" and 0 as "0.0".
	 */
	private void loadRunTypeControls(JComboBox cbo, JTextField tf,
				int theType, float theDelay) {
		SendMasterUtil.selectIndexInCombo(cbo,
								String.valueOf(theType));
		tf.setText(String.valueOf(theDelay));
	}

	private void loadGroupControls() {
		isLoading = true;
		this.loadRunTypeControls(cbRunIn, tfDelay, currentGroup.getRunType(),
									currentGroup.getTimeElapseDelay());
		// Selecting the run type does not toggle the delay fields while isLoading is set, so their
		// visibility is set here from the group's own run type.
		this.toggleGroupDelayControls((currentGroup.getRunType() == SendMasterConstant.TIME_ELAPSE));
		tfServerOverrideUrl.setText(currentGroup.getOverrideURL());
		try {
			this.loadProjectListBox();
		}
		catch (SendMasterParsingException smpe) {
		    this.showErrorMessage(ERROR_LOADING_PROJECT_DATA + smpe.getMessage());
		}
		isLoading = false;
	}

	/**
	 * Rebuilds the project list from the group's entries in the order getProjects returns them.
	 * The value of each list item is the entry's group project id, which every project handler
	 * uses to find the entry again.
	 */
	private void loadProjectListBox() throws SendMasterParsingException {
		projectListModel = new DefaultListModel();
		currentProjectListItem = null;
		Project theProject;
		String theName;
		GroupProject theSubProject;
		GroupProject[] theGroupProjectList = currentGroup.getProjects();
		for (int i = 0; i < theGroupProjectList.length; i++) {
			theSubProject = theGroupProjectList[i];
			try {
				theProject = pPropertiesFile.getProject(theSubProject.getProjectId());
				theName = this.buildProjectName(theProject.getName(), theProject.getType(), theSubProject.getActive());
			}
			catch (SendMasterParsingException smpe) {
				// If the reference project cannot be read, the entry is changed in the loaded
				// group to point at no project, and it is listed as <None>.
				theSubProject.setProjectId(-1);
				currentGroup.updateProject(theSubProject);
				theName = "<None>";
			}
			SendMasterUtil.addListBoxEntry(projectListModel, lstProjects, theName,
					String.valueOf(theSubProject.getId()), false);
		}
		this.toggleProjectControls(false, VALUE_NONE);
		// The model is set only after it is filled; updateUI then repaints the list with the new
		// entries.
		lstProjects.setModel(projectListModel);
		lstProjects.updateUI();
	}

	/**
	 * Turning off clears the group-level fields first. The group combo stays usable while it has
	 * items, so another group can still be picked after the current one is closed. Cancel is
	 * always disabled here, and the project controls are always reset and disabled.
	 */
	private void toggleMainControls(boolean toggle) {
		isLoading = true;
		if (!toggle) {
			cbRunIn.setSelectedIndex(0);
			tfDelay.setText("");
			this.toggleGroupDelayControls(false);
			tfServerOverrideUrl.setText("");
		}
		lblGroup.setEnabled(toggle || cbGroup.getItemCount() > 0);
		cbGroup.setEnabled(toggle || cbGroup.getItemCount() > 0);
		deleteGroupItem.setEnabled(toggle);
		saveGroupItem.setEnabled(toggle);
		lblRunIn.setEnabled(toggle);
		cbRunIn.setEnabled(toggle);
		lblServerOverrideUrl.setEnabled(toggle);
		tfServerOverrideUrl.setEnabled(toggle);
		btnStart.setEnabled(toggle);
		btnCancel.setEnabled(false);
		pbProjects.setEnabled(toggle);
		btnAddProject.setEnabled(toggle);
		this.toggleProjectControls(false, VALUE_NONE);
		this.toggleProjectDelayControls(false);
		isLoading = false;
	}

	/**
	 * The delay fields are hidden or shown, not disabled, because they only apply to the
	 * time-elapse run type.
	 */
	private void toggleGroupDelayControls(boolean toggle) {
		lblDelay.setVisible(toggle);
		tfDelay.setVisible(toggle);
		lblDelaySeconds.setVisible(toggle);
	}

	private void toggleProjectDelayControls(boolean toggle) {
		lblProjectDelay.setVisible(toggle);
		tfProjectDelay.setVisible(toggle);
		lblProjectDelaySeconds.setVisible(toggle);
	}

	/**
	 * Disabling the tree also blocks selection, so no result can be opened while a run is filling
	 * the tree.
	 */
	private void toggleOutputTreeControls(boolean toggle) {
		btnClearTree.setEnabled(toggle);
		btnExportResults.setEnabled(toggle);
		treeProjectOutput.setEnabled(toggle);
	}

	/**
	 * Turning on enables the buttons that make sense for the current result, so headers need
	 * stored response headers. Turning off clears the text and the view combo, and hides the view
	 * controls.
	 */
	private void toggleOutputControls(boolean toggle) {
		if (toggle) {
			taOutput.setEnabled(true);
			btnViewOutputHeaders.setEnabled(
				currentRequestObj == null ? false : currentRequestObj.getResponseHeaders() != null);
			btnSaveOutput.setEnabled((currentRequestObj != null));
			btnFormatOutput.setEnabled((currentRequestObj != null));
			btnClearOutput.setEnabled(true);
			// Rebuilding the view combo also decides whether the view controls are shown at all.
			this.loadOutputViewTypes();
		}
		else {
			taOutput.setText("");
			cbOutputView.removeAllItems();
			taOutput.setEnabled(false);
			btnViewOutputHeaders.setEnabled(false);
			btnSaveOutput.setEnabled(false);
			btnFormatOutput.setEnabled(false);
			btnClearOutput.setEnabled(false);
			lblViewOutput.setVisible(false);
			cbOutputView.setVisible(false);
		}
	}

	/**
	 * Start and Cancel are always in opposite states: true means a run is in progress.
	 */
	void toggleRequestButtons(boolean toggle) {
		btnStart.setEnabled(!toggle);
		btnCancel.setEnabled(toggle);
	}

	/**
	 * Turning off also unticks Inactive and selects <None>. While isLoading is false that
	 * selection fires cbProject_actionPerformed, which applies the same VALUE_NONE state as the
	 * call at the end.
	 */
	private void toggleProjectControls(boolean toggle, int theReferenceProjectType) {
		if (!toggle) {
			chkInactivateProject.setSelected(false);
			cbProject.setSelectedIndex(0);
		}
		btnDeleteProject.setEnabled(toggle);
		btnUpdateProject.setEnabled(toggle);
		btnMoveUpProject.setEnabled(toggle);
		btnMoveDownProject.setEnabled(toggle);
		chkInactivateProject.setEnabled(toggle);

		// now disable/enable the controls based on the project type
		lblProject.setEnabled(toggle);
		cbProject.setEnabled(toggle);
		this.toggleSubProjectControls(theReferenceProjectType);
	}

	/**
	 * Sets the sub-project fields from the reference project's type. The delay field is enabled
	 * here, but whether it is shown is decided by toggleProjectDelayControls.
	 */
	private void toggleSubProjectControls(int theReferenceProjectType) {
		switch (theReferenceProjectType) {
			// No project or a batch-type project: all fields are reset to their first or empty
			// values and disabled.
			case VALUE_NONE:
			case SendMasterConstant.TYPE_84_BATCH:
				cbProjectMethod.setSelectedIndex(0);
				cbProjectRunIn.setSelectedIndex(0);
				tfProjectDelay.setText("");
				tfProjectAmount.setText("");
				lblAmount.setEnabled(false);
				tfProjectAmount.setEnabled(false);
				lblProjectRunIn.setEnabled(false);
				cbProjectRunIn.setEnabled(false);
				tfProjectDelay.setEnabled(false);
				lblMethod.setEnabled(false);
				cbProjectMethod.setEnabled(false);
				break;
			// A JMS-type project keeps amount, run type and delay, but the HTTP method does not
			// apply.
			case SendMasterConstant.TYPE_84_JMS:
				lblMethod.setEnabled(false);
				cbProjectMethod.setEnabled(false);
				lblAmount.setEnabled(true);
				tfProjectAmount.setEnabled(true);
				lblProjectRunIn.setEnabled(true);
				cbProjectRunIn.setEnabled(true);
				tfProjectDelay.setEnabled(true);
				break;
			// Every other project type enables every sub-project field.
			default:
				lblMethod.setEnabled(true);
				cbProjectMethod.setEnabled(true);
				lblAmount.setEnabled(true);
				tfProjectAmount.setEnabled(true);
				lblProjectRunIn.setEnabled(true);
				cbProjectRunIn.setEnabled(true);
				tfProjectDelay.setEnabled(true);
				break;
		}
	}

	/**
	 * An empty area is left alone, with no error shown.
	 */
	private void formatTextArea(JTextArea ta) {
		if (ta.getText().length() == 0)
			return;
		try {
			ExtendXml tempDoc = new ExtendXml();
			// Only trimmed text that parses as XML is replaced by its formatted form; otherwise
			// the text stays as it was and the parser's message is shown.
			tempDoc.parseString(ta.getText().trim(), false);
			ta.setText(tempDoc.toString(true));
		}
		catch (ExtendXmlException exe) {
			this.showErrorMessage(ERROR_INVALID_XML + exe.getMessage());
		}
	}

	/**
	 * Handles both the Exit item and the window close button. Any exception while reading or
	 * saving the group or preferences leads to the question at the end, instead of closing
	 * silently.
	 */
	public void exitDialog() {
		try {
			// A non-null result means the controls differ from the saved group.
			Group theGroup = this.getCurrentGroupIfChanged();
			if (theGroup != null) {
				int result = JOptionPane.showConfirmDialog(this,
					TEXT_SAVE_GROUP_BEFORE_CLOSE,
					TEXT_SAVE_GROUP_HEADER, JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
				if (result == JOptionPane.YES_OPTION) {
					// Only updateGroup is called here; the save below writes the group together
					// with the preferences. Answering no leaves the saved group unchanged.
					pPropertiesFile.updateGroup(theGroup);
				}
			}
			// ensure that we save the current selected group as the last selected group
			Preferences thePrefs = pPropertiesFile.getPreferences();
			// The selected group's id is stored as the one to select on the next
			// loadSendMasterBatch.
			thePrefs.setLastSelectedGroupId(SendMasterUtil.getComboValueAsInt(cbGroup));
			pPropertiesFile.updatePreferences(thePrefs);
			// save the file
			pPropertiesFile.save();

			// A SecurityException while deleting the output directory only shows an error and the
			// close goes on. Other exceptions from the delete reach the outer catch.
			if (thePrefs.getDeleteOutputDirectoryOnExit()) {
				// provide additional code in case we get some odd runtime exceptions
				try {
					SendMasterFile.deleteDirectory(thePrefs.getBatchOutputDirectory());
				}
				catch (SecurityException se) {
					this.showErrorMessage(ERROR_DELETING_OUTPUT_DIRECTORY + se.getMessage());
				}
			}

			this.setVisible(false);
		}
	    catch (Exception e) {
			// Lets the user close after a failed save or stay and fix it; the dialog is hidden
			// only on yes.
			int result = JOptionPane.showConfirmDialog(this,
				ERROR_DURING_CLOSE_SAVE + "\n\n" +
				ERROR_SAVING_GROUP_TO_FILE + e.getMessage() + "\n" +
				"\n" +
				TEXT_CLOSE_DIALOG,
					ERROR_HEADER, JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (result == JOptionPane.YES_OPTION) {
				this.setVisible(false);
			}
		}
	}

	/**
	 * Parses the current content as MIME. With N sections the combo gets <Raw Message> with an
	 * empty value, <META Data> for section 0, and one entry for each of sections 1 through N-1.
	 * For N = 3 that is four items with values "", 0, 1 and 2.
	 */
	private void loadOutputViewTypes() {
		isLoading = true;
		boolean showControls = false;
		cbOutputView.removeAllItems();
		if (currentRequestObj != null) {
			try {
				SendMasterMIME tempMIME = new SendMasterMIME(currentRequestObj.getContent());
				if (tempMIME.getContentSectionCount() > 0) {
					showControls = true;
					// An empty value marks the raw entry; cbOutputView_actionPerformed shows the
					// whole content for it instead of a section.
					cbOutputView.addItem(new SendMasterItem(TEXT_RAW_MESSAGE, ""));
					cbOutputView.addItem(new SendMasterItem(TEXT_META_DATA, String.valueOf(0)));
					for (int i = 1; i < tempMIME.getContentSectionCount(); i++)
						cbOutputView.addItem(new SendMasterItem(TEXT_SECTION + " " + i, String.valueOf(i)));
					// Content with no sections, or that fails to parse, leaves the view controls
					// hidden and the earlier MIME object untouched.
					currentIBResponseObj = tempMIME;
				}
			}
			catch (MIMEParseException mpe) {
			}
		}
		lblViewOutput.setVisible(showControls);
		cbOutputView.setVisible(showControls);
		isLoading = false;
	}

	/**
	 * Returns the group as the controls hold it, or null when no group is loaded or nothing
	 * differs from the saved copy. Calling it also flushes the selected project's edits into
	 * currentGroup through loadControlDataIntoGroup.
	 */
	private Group getCurrentGroupIfChanged() throws SendMasterParsingException {
		if (currentGroup == null)
			return null;
		Group tempGroup = this.loadControlDataIntoGroup();
		Group savedGroup = pPropertiesFile.getGroup(currentGroup.getId());
		// Equality is decided by Group.equals between the saved group and the one built from the
		// controls.
		if (!savedGroup.equals(tempGroup))
			return tempGroup;
		return null;
	}

	/**
	 * Returns true when the current group may be left, either unchanged, saved, or with changes
	 * dropped. It returns false when the user cancels, closes the prompt, or the save fails, so
	 * the caller keeps the current group.
	 */
	private boolean canLeaveGroupFocus() throws SendMasterParsingException {
		Group theGroup = this.getCurrentGroupIfChanged();
		if (theGroup != null) {
			int result = JOptionPane.showConfirmDialog(this,
				TEXT_SAVE_GROUP,
				TEXT_SAVE_GROUP_HEADER,
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE);
			switch (result) {
				case JOptionPane.CLOSED_OPTION:
				case JOptionPane.CANCEL_OPTION:
					return false;
				case JOptionPane.YES_OPTION:
					try {
						pPropertiesFile.updateGroup(theGroup);
						pPropertiesFile.save();
						return true;
					}
				    catch (Exception e) {
						this.showErrorMessage(ERROR_SAVING_GROUP_TO_FILE +
							e.getMessage());
						return false;
					}
				case JOptionPane.NO_OPTION:
					return true;
				default:
				    return false;
			}
		}
		return true;
	}

	/**
	 * Dispatches on source identity. Adding a control needs both a branch here and a listener
	 * registration in the constructor.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == btnStart)
				btnStart_actionPerformed(event);
			else if (object == btnCancel)
				btnCancel_actionPerformed(event);
			else if (object == cbGroup)
			    cbGroup_actionPerformed(event);
			else if (object == cbProject)
			    cbProject_actionPerformed(event);
			else if (object == cbRunIn)
			    cbRunIn_actionPerformed(event);
			else if (object == btnAddProject)
				btnAddProject_actionPerformed(event);
			else if (object == btnDeleteProject)
			    btnDeleteProject_actionPerformed(event);
			else if (object == btnUpdateProject)
			    btnUpdateProject_actionPerformed(event);
			else if (object == btnMoveUpProject)
			    btnMoveUpProject_actionPerformed(event);
			else if (object == btnMoveDownProject)
			    btnMoveDownProject_actionPerformed(event);
			else if (object == btnViewOutputHeaders)
			    btnViewOutputHeaders_actionPerformed(event);
			else if (object == btnSaveOutput)
			    btnSaveOutput_actionPerformed(event);
			else if (object == btnFormatOutput)
			    btnFormatOutput_actionPerformed(event);
			else if (object == btnClearOutput)
			    btnClearOutput_actionPerformed(event);
			else if (object == cbOutputView)
			    cbOutputView_actionPerformed(event);
			else if (object == cbProjectRunIn)
			    cbProjectRunIn_actionPerformed(event);
			else if (object == newGroupItem)
			    newGroupItem_actionPerformed(event);
			else if (object == saveGroupItem)
			    saveGroupItem_actionPerformed(event);
			else if (object == deleteGroupItem)
			    deleteGroupItem_actionPerformed(event);
			else if (object == exitItem)
			    exitItem_actionPerformed(event);
			else if (object == btnClearTree)
			    btnClearTree_actionPerformed(event);
			else if (object == btnExportResults)
			    btnExportResults_actionPerformed(event);
		}
	}

	class SymTreeSelection implements TreeSelectionListener {
		public void valueChanged(TreeSelectionEvent event) {
		    Object object = event.getSource();
		    if (object == treeProjectOutput)
				treeProjectOutput_valueChanged(event);
		}
	}

	class SymListSelection implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent event) {
			Object object = event.getSource();
			if (object == lstProjects)
				lstProjects_valueChanged(event);
		}
	}

	/**
	 * With DO_NOTHING_ON_CLOSE set in the constructor, this is the only path from the close button
	 * to exitDialog.
	 */
	class SymWindow extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == SendMasterBatch.this)
				SendMasterBatch_windowClosing(event);
		}
	}

	/** Inner class for handling execution of group projects. */
	private class ExecutorListener implements GroupExecutorListener {
		/** Update count on request being sent or received.
		*/
		@Override
		public void connected() {
			// Each connection adds one step to the progress bar.
			pbProjects.setValue(pbProjects.getValue() + 1);
		}

		/** Initialize listener
		  *
		  * @param theSize Number of connections that will be tried.
		*/
		@Override
		public void init(int theSize) {
			// Starts a fresh result map and sets the progress maximum to the size the executor
			// reports.
			pRequestHash = new Hashtable(theSize);
			pbProjects.setMaximum(theSize);
		}

		/** Complete the display of data.
		  *
		  * @param theMessage If the execution task failed, an error message, else null
		  */
		@Override
		public void complete(String theMessage, boolean success) {
			// ensure that we enable all of the controls
			toggleRequestButtons(false);
			// Ends a run the same way Cancel does: buttons back, progress cleared, root expanded
			// so the folders show, tree enabled and cursor restored. An error is shown only on
			// failure.
			pbProjects.setValue(0);
			treeProjectOutput.expandRow(0);
			toggleOutputTreeControls(true);
			waitOff();
			if (!success)
				showErrorMessage(theMessage);
		}

		/** Complete the processing of a project.
		  *
		  * @param theParentId Id reference in the tree that represents the project.
		*  @param theMessage If the execution task failed, an error message, else null
		  */
		@Override
		public void completeProject(int theParentId, String theMessage, boolean success) {
			if (!success) {
				// find the project item and set the data as the error message
				SendMasterTreeItem theItem = findProjectTreeItem(theParentId);
				if (theItem != null)
					theItem.setData(theMessage);
			}
		}

		/** Display output for a request.
		  *
		  * @param theRequest Request reference
		*  @param theMessage If the execution task failed, an error message, else null
		  */
		@Override
		public void requestComplete(Request theRequest, String theMessage, boolean success) {
			// The finished request also adds one progress step.
			pbProjects.setValue(pbProjects.getValue() + 1);

			// For parent id 3 and request id 7 this builds the key "3_7", which is both the hash
			// key and the leaf's value.
			String theId = theRequest.getParentId()
				+ TREE_RESULT_SEPERATOR + theRequest.getId1();

			// A BatchRequest copy is stored, so later reads use the values captured at completion,
			// not the executor's request object.
			pRequestHash.put(theId, new BatchRequest(theRequest, theMessage, success));
			DefaultMutableTreeNode theNewNode;
			DefaultMutableTreeNode theProjectNode =
				findProjectFolderInTree(theRequest.getParentId());
			// Without a matching folder the result is still hashed but gets no tree node.
			if (theProjectNode != null) {
				theNewNode = new DefaultMutableTreeNode(
					new SendMasterTreeItem(theRequest.getResponseFileName(), theId));
				theProjectNode.add(theNewNode);
			}
		}
	}

	/**
	 * Drops the displayed result and its MIME view; clearing the output controls then disables
	 * what depended on them.
	 */
	private void resetExecutionVars() {
		currentRequestObj = null;
		currentIBResponseObj = null;
	}

	/**
	 * Writes every project control into the group entry whose id is the list item's value, then
	 * renames the list item. A null item does nothing.
	 */
	private void updateProject(SendMasterItem li) {
		if (li != null) {
			String theName;
			// The amount is raised to at least 1 only while its field is enabled. An enabled field
			// holding "0" stores 1 and shows "1"; a disabled field stores whatever it parses to.
			int theAmount = SendMasterUtil.getIntValue(tfProjectAmount.getText());
			if ((tfProjectAmount.isEnabled()) && (theAmount < 1)) {
				theAmount = 1;
				tfProjectAmount.setText("1");
			}
			try {
				GroupProject theProject = currentGroup.getProject(SendMasterUtil.getIntValue(li.getValue()));
				theProject.setActive(!chkInactivateProject.isSelected());
				theProject.setProjectId(SendMasterUtil.getComboValueAsInt(cbProject));
				theProject.setPost(SendMasterUtil.getComboValueAsBoolean(cbProjectMethod));
				theProject.setAmount(theAmount);
				theProject.setRunType(SendMasterUtil.getComboValueAsInt(cbProjectRunIn));
				theProject.setTimeElapseDelay(SendMasterUtil.getFloatValue(tfProjectDelay.getText()));

				// Entries with no project are named <None>; other names come from
				// buildProjectName, so the list also reflects a changed active flag.
				theName = "<None>";
				if (theProject.getProjectId() != VALUE_NONE) {
					Project theReferenceProject = pPropertiesFile.getProject(theProject.getProjectId());
					theName = this.buildProjectName(
						theReferenceProject.getName(),
						theReferenceProject.getType(), theProject.getActive());
				}

				currentGroup.updateProject(theProject);
				li.setName(theName);
				lstProjects.updateUI();
			}
			catch (SendMasterParsingException smpe) {
				this.showErrorMessage(ERROR_LOADING_PROJECT_DATA + smpe.getMessage());
			}
		}
	}


	/** Implementation of the Request interface used during batch processing.
	*/
	@SuppressWarnings("unused")
	private class BatchRequest implements Request {
		/**
		 * Holds the error text for a failed request and is null for a success. getContent and
		 * getMessage both return it when set.
		 */
		private String theError;
		private int theId;
		private int theParentId;
		private String theEncoding;
		private int theCode;
		private String theHeaders;
		private String theServerMessage;
		private long theStartTime;
		private long theEndTime;
		private String theResponseFilePath;
		private String theResponseFileName;
		private boolean theStatus;

		/**
		 * Copies the fields of the finished request at construction. Every setter is a no-op, so
		 * the copy never changes afterwards.
		 */
		public BatchRequest(Request theRequest, String theMessage, boolean success) {
			theStatus = success;
			if (theRequest != null) {
				// On failure the listener's message wins, and the request's own message is only
				// used when that is null.
				theError = theStatus ? null : (theMessage != null ? theMessage : theRequest.getMessage());
				theId = theRequest.getId1();
				theParentId = theRequest.getParentId();
				theEncoding = theRequest.getResponseEncoding();
				theCode = theRequest.getResponseCode();
				theHeaders = theRequest.getResponseHeaders();
				theServerMessage = theRequest.getResponseMessage();
				theStartTime = theRequest.getStartTime();
				theEndTime = theRequest.getEndTime();
				theResponseFilePath = theRequest.getResponseFilePath();
				theResponseFileName = theRequest.getResponseFileName();
			}
			else {
				// Without a request the object only carries an error to display, for a project
				// folder that failed. UTF8 gives btnSaveOutput an encoding to save that text with.
				theError = theMessage;
				theId = 0;
				theParentId = 0;
				theEncoding = "UTF8";
				theCode = 0;
				theHeaders = null;
				theServerMessage = null;
				theStartTime = 0;
				theEndTime = 0;
				theResponseFilePath = null;
				theResponseFileName = null;
			}
		}

		public boolean getStatus() {
			return theStatus;
		}

		@Override
		public int getId1() {
			return theId;
		}

		@Override
		public void setId1(int theValue) {
		}

		@Override
		public int getParentId() {
			return theParentId;
		}

		@Override
		public void setParentId(int theValue) {
		}

		@Override
		public String getResponseFileName() {
			return theResponseFileName;
		}

		@Override
		public void setResponseFileName(String theValue) {
		}

		@Override
		public String getResponseFilePath() {
			return theResponseFilePath;
		}

		@Override
		public void setResponseFilePath(String theValue) {
		}

		@Override
		public long getStartTime() {
			return theStartTime;
		}

		@Override
		public long getEndTime() {
			return theEndTime;
		}

		@Override
		public String getResponseMessage() {
			return theServerMessage;
		}

		@Override
		public String getResponseHeaders() {
			return theHeaders;
		}

		@Override
		public int getResponseCode() {
			return theCode;
		}

		@Override
		public String getContent() {
			if (theError != null)
				return theError;

			// A successful response is read from its file on every call rather than being kept in
			// memory.
			try {
				SendMasterFileData theFileData =
					SendMasterFile.readFile(theResponseFilePath);
				return theFileData.getData();
			}
			catch (IOException ioe) {
				// A read failure comes back as content text instead of an exception, so it shows
				// in the output area like any other result.
				return ERROR_CANNOT_OPEN_FILE + ioe.getMessage();
			}
		}

		@Override
		public String getResponseEncoding() {
			return theEncoding;
		}

		@Override
		public String getMessage() {
			return theError;
		}
	}

	/**
	 * Does nothing without a loaded group.
	 */
	void btnStart_actionPerformed(ActionEvent event) {
		if (currentGroup == null)
			return;

		try {
			/* loading other controls here first to ensure that the save occurs properly */
			currentGroup = this.loadControlDataIntoGroup();
			// The group is rebuilt from the controls first, so the run uses the values on screen.
			// The output directory is deleted before anything is sent when the preference asks for
			// it.
			if (pPropertiesFile.getPreferences().getDeleteOutputDirectoryOnStart()) {
				SendMasterFile.deleteDirectory(pPropertiesFile.getPreferences().getBatchOutputDirectory());
			}
		}
		catch (SendMasterParsingException smpe) {
		    this.showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
		    return;
		}
		catch (SecurityException se) {
			this.showErrorMessage(ERROR_DELETING_OUTPUT_DIRECTORY + se.getMessage());
			return;
		}

		this.waitOn();
		// The old results map is dropped at once; ExecutorListener.init creates the new one before
		// any request completes.
		pRequestHash = null;
		toggleRequestButtons(true);
		this.toggleOutputTreeControls(false);
		btnClearOutput_actionPerformed(null);
		// Folders must exist before the run starts, because requestComplete and completeProject
		// look them up by group project id.
		this.addProjectFoldersToTree();
		pbProjects.setMaximum(0);
		pbProjects.setValue(0);
		pGroupExecutor = new GroupExecutor();
		pGroupExecutor.setGroup(currentGroup);
		pGroupExecutor.setListener(new ExecutorListener());
		pGroupExecutor.setHttpFactory(pHttpFactory);
		pGroupExecutor.setProperties(pPropertiesFile);
		// Each run uses a new executor, set up with the group, listener, HTTP factory and
		// properties before send is called.
		pGroupExecutor.send(true);
	}

	/**
	 * Stops the executor and restores the same UI state as ExecutorListener.complete, with no
	 * error message.
	 */
	void btnCancel_actionPerformed(ActionEvent event) {
		// ensure that we enable all of the controls
		pGroupExecutor.cancel();
		pbProjects.setValue(0);
		toggleRequestButtons(false);
		treeProjectOutput.expandRow(0);
		toggleOutputTreeControls(true);
		waitOff();
	}

	/**
	 * Leaving the current group may ask to save it, and a cancel stops here. An empty or invalid
	 * name also stops here, before anything is added.
	 */
	void newGroupItem_actionPerformed(ActionEvent event)	{
		try {
			if ((currentGroup != null) && (!this.canLeaveGroupFocus()))
				return;

			String theGroupName = JOptionPane.showInputDialog(this,
				PROMPT_ENTER_GROUP_NAME, TITLE_GROUP,
				JOptionPane.QUESTION_MESSAGE);
			if (!SendMasterUtil.isValidString(theGroupName)) {
				return;
			}
			// The group is saved to the file before it shows in the combo.
			Group theNewGroup = pPropertiesFile.addGroup(theGroupName);
			pPropertiesFile.save();
			SendMasterItem li = new SendMasterItem(theGroupName,
				String.valueOf(theNewGroup.getId()));
			// isLoading hides this selection change from cbGroup_actionPerformed, because
			// loadGroup is called directly on the new group instead.
			isLoading = true;
			cbGroup.addItem(li);
			cbGroup.setSelectedItem(li);
			this.loadGroup(theNewGroup);
			isLoading = false;
		}
		catch (SendMasterParsingException smpe) {
		    this.showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
		}
	    catch (IOException ioe) {
		    this.showErrorMessage(ERROR_SAVING_GROUP_TO_FILE + ioe.getMessage());
		}
	}

	void saveGroupItem_actionPerformed(ActionEvent event)	{
		this.saveCurrentGroup();
	}

	/**
	 * Asks before deleting, then removes the group from the file and saves it right away.
	 */
	void deleteGroupItem_actionPerformed(ActionEvent event)	{
		if (currentGroup != null) {
			int result = JOptionPane.showConfirmDialog(this, TEXT_DELETE_GROUP,
					TEXT_DELETE_GROUP_HEADER, JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);

			if (result == JOptionPane.YES_OPTION) {
				try {
					pPropertiesFile.removeGroup(currentGroup.getId());
					pPropertiesFile.save();
					// currentGroup is cleared before the combo item is removed. When removing it
					// selects another group, cbGroup_actionPerformed then loads that group through
					// the no-current-group branch, without asking to save.
					currentGroup = null;
					cbGroup.removeItem(cbGroup.getSelectedItem());
					// With no groups left, every group control is disabled except what
					// toggleMainControls keeps.
					if (cbGroup.getItemCount() < 1)
						this.toggleMainControls(false);
				}
			    catch (Exception e) {
				    this.showErrorMessage(ERROR_DELETING_GROUP_FROM_FILE + e.getMessage());
				}

			}
		}
	}

	/**
	 * Only refreshes which sub-project fields are enabled for the chosen project's type; nothing
	 * is written to the group until updateProject runs.
	 */
	void cbProject_actionPerformed(ActionEvent event)	{
		if (isLoading)
			return;
		int theType = VALUE_NONE;
		int theId = SendMasterUtil.getComboValueAsInt(cbProject);
		if (theId != VALUE_NONE) {
			try {
				Project theReferenceProject = pPropertiesFile.getProject(theId);
				// if no reference project found, disable controls
				theType = (theReferenceProject == null) ? VALUE_NONE
						: theReferenceProject.getType();
			}
		    catch (SendMasterParsingException smpe) {
				this.showErrorMessage(ERROR_LOADING_PROJECT_DATA + smpe.getMessage());
			}
		}
		this.toggleSubProjectControls(theType);
	}

	/**
	 * A value of 0 unloads the group. Without a current group the chosen one loads directly. A
	 * change away from the current group first asks to save, and a refusal puts the combo back on
	 * the current group under isLoading.
	 */
	void cbGroup_actionPerformed(ActionEvent event)	{
		if (isLoading)
			return;
		try {
			int newId = SendMasterUtil.getComboValueAsInt(cbGroup);
			if (newId == 0)
				this.loadGroup(null);
			else if (currentGroup == null)
				this.loadGroup(pPropertiesFile.getGroup(newId));
			else if (currentGroup.getId() != newId) {
				if (this.canLeaveGroupFocus())
					this.loadGroup(pPropertiesFile.getGroup(newId));
				else {
					isLoading = true;
					SendMasterUtil.selectIndexInCombo(cbGroup,
						String.valueOf(currentGroup.getId()));
					isLoading = false;
				}
			}
		}
	    catch (SendMasterParsingException smpe) {
		    this.showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
		}
	}

	/**
	 * Shows the delay fields only for the time-elapse run type.
	 */
	void cbRunIn_actionPerformed(ActionEvent event)  {
		if (isLoading)
			return;
		this.toggleGroupDelayControls(
			SendMasterUtil.getComboValueAsInt(cbRunIn)
			== SendMasterConstant.TIME_ELAPSE);
	}

	/**
	 * Adds an entry with no reference project to the group and to the list; its settings are
	 * filled in once it is selected and updated.
	 */
	void btnAddProject_actionPerformed(ActionEvent event)	{
		try {
			GroupProject theNewProject = currentGroup.addProject(VALUE_NONE);
			SendMasterUtil.addListBoxEntry(projectListModel, lstProjects,
				TEXT_NONE, String.valueOf(theNewProject.getId()), true);
		}
	    catch (SendMasterParsingException smpe) {
		    this.showErrorMessage(ERROR_LOADING_PROJECT_DATA + smpe.getMessage());
		}
	}

	void btnUpdateProject_actionPerformed(ActionEvent event)   {
		updateProject(SendMasterUtil.getSelectedListItem(projectListModel, lstProjects));
	}

	/**
	 * currentProjectListItem is cleared before the list element is removed. The selection change
	 * that the removal causes then has no previous item to write back into the project just
	 * deleted.
	 */
	void btnDeleteProject_actionPerformed(ActionEvent event)	{
		SendMasterItem li = SendMasterUtil.getSelectedListItem(projectListModel, lstProjects);
		if (li != null) {
			try {
				currentGroup.removeProject(SendMasterUtil.getIntValue(li.getValue()));
				this.toggleProjectControls(false, VALUE_NONE);
				currentProjectListItem = null;
				projectListModel.remove(lstProjects.getSelectedIndex());
			}
		    catch (SendMasterParsingException smpe) {
			    this.showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
			}
		}
	}

	/**
	 * Only acts on a selected item that is not already first. Pending edits are flushed first, so
	 * the current values are written while the ids still match the list items.
	 */
	void btnMoveUpProject_actionPerformed(ActionEvent event)	{
		int index = lstProjects.getSelectedIndex();
		if (index == -1)
			return;

		int theListSize = projectListModel.size() - 1;
		if (index > 0) {
			if (currentProjectListItem != null)
				this.updateProject(currentProjectListItem);

			int newIndex = index - 1;
			SendMasterItem moveLi = (SendMasterItem)projectListModel.getElementAt(index);
			SendMasterItem replaceLi = (SendMasterItem)projectListModel.getElementAt(newIndex);
			int moveId = SendMasterUtil.getIntValue(moveLi.getValue());
			int replaceId = SendMasterUtil.getIntValue(replaceLi.getValue());

			try {
				GroupProject moveProject = currentGroup.getProject(moveId);
				GroupProject replaceProject = currentGroup.getProject(replaceId);
				// The two entries trade group project ids, and their list items trade values to
				// match, so each list item still points at its own settings. Moving id 5 up past
				// id 4 gives it id 4 at the higher position.
				moveProject.setId(replaceId);
				replaceProject.setId(moveId);
				moveLi.setValue(String.valueOf(replaceId));
				replaceLi.setValue(String.valueOf(moveId));

				currentGroup.updateProject(moveProject);
				currentGroup.updateProject(replaceProject);

				// The item is moved in the model and selected again; the list scrolls to keep it
				// in view.
				projectListModel.removeElement(moveLi);
				projectListModel.insertElementAt(moveLi, newIndex);

				lstProjects.setSelectedValue(moveLi, true);
			}
			catch (SendMasterParsingException smpe) {
				this.showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
			}
		}
	}

	/**
	 * Mirror of the move up handler: the last item cannot move down, and the swap logic is the
	 * same with the next index.
	 */
	void btnMoveDownProject_actionPerformed(ActionEvent event)   {
		int index = lstProjects.getSelectedIndex();
		if (index == -1)
			return;

		int theListSize = projectListModel.size() - 1;
		if (index < theListSize) {
			if (currentProjectListItem != null)
				this.updateProject(currentProjectListItem);

			int newIndex = index + 1;
			SendMasterItem moveLi = (SendMasterItem)projectListModel.getElementAt(index);
			SendMasterItem replaceLi = (SendMasterItem)projectListModel.getElementAt(newIndex);
			int moveId = SendMasterUtil.getIntValue(moveLi.getValue());
			int replaceId = SendMasterUtil.getIntValue(replaceLi.getValue());

			try {
				GroupProject moveProject = currentGroup.getProject(moveId);
				GroupProject replaceProject = currentGroup.getProject(replaceId);

				moveProject.setId(replaceId);
				replaceProject.setId(moveId);
				moveLi.setValue(String.valueOf(replaceId));
				replaceLi.setValue(String.valueOf(moveId));

				currentGroup.updateProject(moveProject);
				currentGroup.updateProject(replaceProject);

				projectListModel.removeElement(moveLi);
				projectListModel.insertElementAt(moveLi, newIndex);

				lstProjects.setSelectedValue(moveLi, true);
			}
		    catch (SendMasterParsingException smpe) {
		    	this.showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
		    }
		}
	}

	/**
	 * Shows the project delay fields only for the time-elapse run type.
	 */
	void cbProjectRunIn_actionPerformed(ActionEvent event) {
		if (isLoading)
			return;
		this.toggleProjectDelayControls((SendMasterUtil.getComboValueAsInt(cbProjectRunIn)
			== SendMasterConstant.TIME_ELAPSE));
	}

	/**
	 * Ignores an empty selection and a re-selection of the current item. Otherwise the previous
	 * item's controls are written back before the new item's settings are loaded into them.
	 */
	void lstProjects_valueChanged(ListSelectionEvent event) {
		SendMasterItem li = SendMasterUtil.getSelectedListItem(projectListModel, lstProjects);
		if ((li != null) && (li != currentProjectListItem)) {
			if (currentProjectListItem != null)
				updateProject(currentProjectListItem);

			currentProjectListItem = li;

			boolean success = false;
			int refType = VALUE_NONE;
			try {
				GroupProject theProject = currentGroup.getProject(SendMasterUtil.getIntValue(li.getValue()));
				chkInactivateProject.setSelected(!theProject.getActive());
				SendMasterUtil.selectIndexInCombo(cbProject,
					String.valueOf(theProject.getProjectId()));
				SendMasterUtil.selectIndexInCombo(cbProjectMethod,
					String.valueOf(theProject.getPost()));
				tfProjectAmount.setText(String.valueOf(theProject.getAmount()));
				this.loadRunTypeControls(cbProjectRunIn, tfProjectDelay, theProject.getRunType(), theProject.getTimeElapseDelay());
				this.toggleProjectDelayControls((theProject.getRunType() == SendMasterConstant.TIME_ELAPSE));

				// now get the project type associated with this and trigger the control refresh
				if (theProject.getProjectId() != VALUE_NONE) {
					Project theReferenceProject = pPropertiesFile.getProject(theProject.getProjectId());
					refType = theReferenceProject.getType();
				}

				success = true;
			}
		    catch (SendMasterParsingException smpe) {
			    this.showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
			}
			// A failed load disables and resets the project controls instead of leaving
			// half-loaded values enabled.
			this.toggleProjectControls(success, refType);
		}
	}

	void treeProjectOutput_valueChanged(TreeSelectionEvent event) {
		if (isLoading)
			return;

		this.waitOn();
		DefaultMutableTreeNode theSelectedNode = (DefaultMutableTreeNode)event.getPath().getLastPathComponent();
		SendMasterTreeItem theTreeItem = (SendMasterTreeItem)theSelectedNode.getUserObject();
		// A result leaf is found by its key in pRequestHash. A project folder carrying an error
		// gets a BatchRequest that holds only that error. For any other node currentRequestObj
		// stays as it was.
		if ((theTreeItem.getValue() != null) && (theTreeItem.getValue().indexOf(TREE_RESULT_SEPERATOR) != -1)) {
			currentRequestObj = (BatchRequest)pRequestHash.get(theTreeItem.getValue());
		}
		else if (theTreeItem.getData() != null) {
			currentRequestObj = new BatchRequest(null, theTreeItem.getData(), false);
		}

		SendMasterUtil.setTextArea(taOutput,
			(currentRequestObj == null ? "" : currentRequestObj.getContent()));
		toggleOutputControls(true);
		this.waitOff();
	}

	void btnViewOutputHeaders_actionPerformed(ActionEvent event) {
		try {
		    // Shows the response code, message, headers and the elapsed time from start to end.
		    // The button is enabled only when headers were stored.
		    headersDlg.displayDialog(displayFont, displayTextColor, displayTextBGColor,
		    	String.valueOf(currentRequestObj.getResponseCode()),
		    	currentRequestObj.getResponseMessage(),
				currentRequestObj.getResponseHeaders(),
				SendMasterUtil.getTimeAsString(currentRequestObj.getEndTime() - currentRequestObj.getStartTime()));
		}
		catch (Exception e) { }
	}

	void btnSaveOutput_actionPerformed(ActionEvent event) {
		boolean saveFile = false;
		String filePath = null;
		// An empty output area opens no dialog and saves nothing.
		if (taOutput.getText().length() > 0) {
			saveFileDialog.setFile("");
			saveFileDialog.setVisible(true);
			// The file dialog returns a null file when cancelled, so nothing is written.
			saveFile = (saveFileDialog.getFile() != null);
			if (saveFile)
				filePath = saveFileDialog.getDirectory() + saveFileDialog.getFile();
		}

		if (saveFile) {
			try {
				// Saves the text area as it stands, which may be formatted or a single MIME
				// section, in the response's encoding.
				SendMasterFile.createFile(filePath, taOutput.getText(),
					currentRequestObj.getResponseEncoding(), true);
			}
			catch (IOException ioe) {
				this.showErrorMessage(ERROR_CANNOT_SAVE_FILE + ioe.getMessage());
			}
		}
	}

	void btnFormatOutput_actionPerformed(ActionEvent event) {
		formatTextArea(taOutput);
	}

	void btnClearOutput_actionPerformed(ActionEvent event) {
		this.resetExecutionVars();
		this.toggleOutputControls(false);
	}

	/**
	 * Ignored while the combo is being filled. An empty value shows the whole content again; any
	 * other value is a section index into the parsed MIME response.
	 */
	void cbOutputView_actionPerformed(ActionEvent event) {
		if (isLoading)
			return;

		SendMasterItem li = (SendMasterItem)cbOutputView.getSelectedItem();
		if (li == null)
			return;

		if (li.getValue().length() == 0) {
			SendMasterUtil.setTextArea(taOutput, currentRequestObj.getContent());
		}
		else {
			try {
				SendMasterUtil.setTextArea(taOutput,
					currentIBResponseObj.getContentSectionAt(Integer.parseInt(li.getValue())));
			}
			catch (MIMEParseException mpe) {
				this.showErrorMessage(ERROR_READING_MIME_DATA + mpe.getMessage());
			}
		}
	}

	void exitItem_actionPerformed(ActionEvent event) {
		exitDialog();
	}

	void SendMasterBatch_windowClosing(WindowEvent event) {
		exitDialog();
		// A closed window is released, unless the user chose to keep it open.
		if (!isVisible())
			dispose();
	}

	/**
	 * Clears the results tree, disables its controls, and clears the output shown from it.
	 */
	void btnClearTree_actionPerformed(ActionEvent event) {
		this.clearOutputTree();
		toggleOutputTreeControls(false);
		btnClearOutput_actionPerformed(null);
	}

	/**
	 * Builds a text report of every folder and opens it in the export dialog; with no folders
	 * nothing happens.
	 */
	void btnExportResults_actionPerformed(ActionEvent event) {
		if (rootProjectTreeNode.getChildCount() < 1)
			return;

		this.waitOn();
		DefaultMutableTreeNode theProjectNode = null, theRequestNode = null;
		SendMasterTreeItem theItem = null;
		StringBuffer outputStr = new StringBuffer();
		Hashtable projectList = null;
		String tempStr = null;
		int theRequestCount = 0;
		long theTotal = 0;
		for (int i = 0; i < rootProjectTreeNode.getChildCount(); i++) {
			theProjectNode = (DefaultMutableTreeNode)rootProjectTreeNode.getChildAt(i);
			theItem = (SendMasterTreeItem)theProjectNode.getUserObject();
			theRequestCount = theProjectNode.getChildCount();
			theTotal = 0;
			long maxTime = 0, minTime = 0, endTime = 0, startTime = 0;
			String maxTimeIndex = "", minTimeIndex = "";
			int j;
			// Projects after the first are separated by a blank line.
			if (i > 0) {
				outputStr.append("\n\n");
			}
			if (theRequestCount > 0) {
				outputStr.append(theItem.getName());
				outputStr.append("\n\n");
				outputStr.append(TEXT_RESULTS_COUNT);
				outputStr.append(theRequestCount);
				outputStr.append("\n\n");

				projectList = new Hashtable(theRequestCount);

				for (j = 0; j < theRequestCount; j++) {
					theRequestNode = (DefaultMutableTreeNode)theProjectNode.getChildAt(j);
					Request theRequest = (BatchRequest)pRequestHash.get(((SendMasterTreeItem)theRequestNode.getUserObject()).getValue());
					long elapseTime = theRequest.getEndTime() - theRequest.getStartTime();
					// The request id is zero-padded to the number of digits in the count, so with
					// 12 requests id 3 becomes "03".
					String theEntryNbr = SendMasterUtil.padLeftZero(theRequest.getId1(), String.valueOf(theRequestCount).length());
					if ((theRequest.getStartTime() < startTime) || (startTime == 0))
						startTime = theRequest.getStartTime();
					if (theRequest.getEndTime() > endTime)
						endTime = theRequest.getEndTime();
					if (elapseTime > maxTime) {
						maxTime = elapseTime;
						maxTimeIndex = theEntryNbr;
					}
					// A minimum of 0 means unset, so the first request always sets it. Times of
					// 100, 250 and 150 ms give a minimum of 100, a maximum of 250 and a total of
					// 500.
					if ((elapseTime < minTime) || (minTime == 0)) {
						minTime = elapseTime;
						minTimeIndex = theEntryNbr;
					}
					tempStr = "   [" + theEntryNbr + "]" +
						"\n" + TEXT_RESULTS_REQUEST +
						 SendMasterUtil.getTimeAsString(theRequest.getEndTime() - theRequest.getStartTime()) +
						" [start = " + SendMasterUtil.getTime(theRequest.getStartTime()) +
						", end = "   + SendMasterUtil.getTime(theRequest.getEndTime()) +
						"]" + "\n" +
						TEXT_RESULTS_RESPONSE + theRequest.getResponseCode();
					if (theRequest.getResponseMessage() != null)
						tempStr += (" - " + theRequest.getResponseMessage());
					theTotal += elapseTime;
					// Lines are kept by request id, so the loop below prints them in id order, 1
					// through the count, not in tree order.
					projectList.put(new Integer(theRequest.getId1()), tempStr);
				}
				outputStr.append(TEXT_RESULTS_ROUND_TRIP + "\n");
				outputStr.append(TEXT_RESULTS_TOTAL + SendMasterUtil.getTimeAsString(theTotal) + "\n");
				outputStr.append(TEXT_RESULTS_MINIMUM);
				outputStr.append(SendMasterUtil.getTimeAsString(minTime));
				outputStr.append(" [" + minTimeIndex + "]" + "\n");
				outputStr.append(TEXT_RESULTS_MAXIMUM + SendMasterUtil.getTimeAsString(maxTime));
				outputStr.append(" [" + maxTimeIndex + "]" + "\n");
				// The average is a long division of total by count, so 500 ms over 3 requests
				// gives 166.
				outputStr.append(TEXT_RESULTS_AVERAGE + SendMasterUtil.getTimeAsString(theTotal / theRequestCount));
				outputStr.append("\n");
				outputStr.append(TEXT_RESULTS_PROCESSED_PER_SEC);
				// Requests per second is the count divided by the total time in seconds, rounded
				// to three places.
				outputStr.append(SendMasterUtil.round(theRequestCount / SendMasterUtil.getFloatValue(SendMasterUtil.getTimeInSeconds(theTotal)), 3));
				outputStr.append("\n");
				for (j = 1; j <= theRequestCount; j++) {
					outputStr.append("\n");
					outputStr.append((String)projectList.get(new Integer(j)));
				}
			}
			else {
				// A folder without result leaves prints its stored error data in place of timings.
				outputStr.append(theItem.getName());
				outputStr.append("\n\n");
				outputStr.append("   ");
				outputStr.append(theItem.getData());
			}
		}
		this.waitOff();
		batchExportDlg.displayDialog(saveFileDialog, outputStr.toString());
	}
}
