package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Group;
import com.drarirex.pt.sendmaster847.common.GroupProject;
import com.drarirex.pt.sendmaster847.common.Preferences;
import com.drarirex.pt.sendmaster847.common.Project;
import com.drarirex.pt.sendmaster847.common.Request;
import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.MIMEParseException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterFileData;
import com.drarirex.pt.sendmaster847.util.SendMasterItem;
import com.drarirex.pt.sendmaster847.util.SendMasterMIME;
import com.drarirex.pt.sendmaster847.util.SendMasterTreeItem;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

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
import java.awt.event.KeyEvent;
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
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import psft.pt8.pshttp.PSHttpFactory;

/**
 * The constructor builds the whole layout and wires the listeners but does not show the dialog;
 * displayDialog must then be called to attach the data store and open it modally.
 */
public class SendMasterBatch extends JDialog {
	/**
	 * Id of the tree root item; it has no TREE_RESULT_SEPERATOR in it, so selecting the root is
	 * never taken for a result leaf.
	 */
	private static final String TREE_ROOT_NODE_ID = "root";
	private static final String TREE_ROOT_NODE = "Outputs";
	/**
	 * Marks result leaves in the output tree: a leaf value is the parent folder id, "_" and the
	 * request id, e.g. folder 4 and request 12 give "4_12", while folder values are bare
	 * group-project ids such as "4".
	 */
	private static final String TREE_RESULT_SEPERATOR = "_";
	
	/**
	 * Prompts and labels shown to the user in confirm dialogs, combos and the project list.
	 */
	private static final String TEXT_SAVE_GROUP_BEFORE_CLOSE = "Would you like to save the current group before closing?";
	private static final String TEXT_SAVE_GROUP = "Would you like to save the current group?";
	private static final String TEXT_SAVE_GROUP_HEADER = "Save group";
	private static final String TEXT_DELETE_GROUP = "Are you sure you want to delete this group?";
	private static final String TEXT_CLOSE_DIALOG = "Would you still like to close?";
	private static final String TEXT_DELETE_GROUP_HEADER = "Delete project";
	private static final String TEXT_PARALLEL = "Parallel";
	private static final String TEXT_SUCCESSION = "Succession";
	private static final String TEXT_TIME_ELAPSE = "Time Elapse";
	private static final String TEXT_NONE = "<None>";
	private static final String TEXT_RAW_MESSAGE = "<Raw Message>";
	private static final String TEXT_META_DATA = "<META Data>";
	private static final String TEXT_SECTION = "Section ";
	private static final String TEXT_INACTIVE = " (Inactive)";
	private static final String TEXT_UNKNOWN = "UNKNOWN";
	/**
	 * Result labels padded so that the colons line up in the plain-text export built by
	 * btnExportResults_actionPerformed.
	 */
	private static final String TEXT_RESULTS_COUNT = "   Count                   : ";
	private static final String TEXT_RESULTS_REQUEST = "        Request            : ";
	private static final String TEXT_RESULTS_RESPONSE = "        Response           : ";
	private static final String TEXT_RESULTS_ROUND_TRIP = "   Round-trip times";
	private static final String TEXT_RESULTS_TOTAL = "        Total              : ";
	private static final String TEXT_RESULTS_MINIMUM = "        Minimum            : ";
	private static final String TEXT_RESULTS_MAXIMUM = "        Maximum            : ";
	private static final String TEXT_RESULTS_AVERAGE = "        Average            : ";
	private static final String TEXT_RESULTS_PROCESSED_PER_SEC = "        Process per second : ";
	
	private static final String PROMPT_ENTER_GROUP_NAME = "Enter the name of the new group:";
	private static final String PROMPT_DELETE_GROUP = "Are you sure you want to delete this group?";
	
	private static final String TITLE_GROUP = "Group";
	private static final String TITLE_DELETE_GROUP = "Delete group";
	private static final String TITLE_ERROR = "Error!";
	
	/**
	 * Marks "no reference project": it is the value of the <None> entry in cbProject, the project
	 * id given to new group projects, and the type passed to toggleSubProjectControls when nothing
	 * is selected.
	 */
	private static final int VALUE_NONE = -1;
	private static final String VALUE_ZERO = "0";
	
	/**
	 * Error prefixes; each call site appends the exception message, so the text ends with a colon
	 * and a space.
	 */
	private static final String ERROR_HEADER = "Error!";
	private static final String ERROR_INVALID_XML = "Not a valid XML document: ";
	private static final String ERROR_DURING_CLOSE_SAVE = "The follow error occurred during save:";
	private static final String ERROR_CREATING_GROUP = "Error creating new group.";
	private static final String ERROR_LOAD_OUTPUT_FILE = "Could not load the output file: ";
	private static final String ERROR_SAVING_GROUP_TO_FILE = "Error saving group to properties file: ";
	private static final String ERROR_DELETING_GROUP_FROM_FILE = "Error deleting group from properties file: ";
	private static final String ERROR_CANNOT_SAVE_FILE = "Error saving file: ";
	private static final String ERROR_CANNOT_OPEN_FILE = "Error opening file: ";
	private static final String ERROR_DELETING_OUTPUT_DIRECTORY = "Error deleting output directory: ";
	private static final String ERROR_READING_MIME_DATA = "Error reading MIME data: ";
	private static final String ERROR_LOADING_GROUP_DATA = "Error loading group data: ";
	private static final String ERROR_LOADING_GROUP_COMBO = "Error loading group combo: ";
	private static final String ERROR_LOADING_PROJECT_COMBO = "Error loading project combo: ";
	private static final String ERROR_LOADING_PROJECT_DATA = "Error loading project data: ";

	/**
	 * Store of groups, projects and preferences; null until displayDialog sets it, and every load
	 * or save method reads it.
	 */
	private SendMasterProperties pPropertiesFile;
	private PSHttpFactory pHttpFactory;
	/**
	 * Executor of the last started run; created fresh by each Start and used by Cancel.
	 */
	private GroupExecutor pGroupExecutor;
	
	/**
	 * Request whose output is shown in taOutput; null when nothing is shown, and the save, headers
	 * and view handlers read it.
	 */
	private Request currentRequestObj;
	/**
	 * Working copy of the selected group; project edits are written into it directly, while
	 * group-level fields only reach it when saveCurrentGroup or Start replace it with
	 * loadControlDataIntoGroup's copy.
	 */
	private Group currentGroup;
	/**
	 * While true, the combo, output-view and tree handlers return at once, so fills and selections
	 * made by the code do not reload data or prompt. It is a plain flag, not a counter: any helper
	 * that sets and clears it leaves it false on return, even when its caller had set it first.
	 */
	private boolean isLoading;
	/**
	 * List entry whose settings are in the project panel; its pending edits are written back by
	 * updateProject when another entry is selected, before a move, and when the group is read from
	 * the controls.
	 */
	private SendMasterItem currentProjectListItem;
	/**
	 * Model of lstProjects; each item's value is the group-project id as a string.
	 */
	private DefaultListModel projectListModel;
	private DefaultTreeModel projectOutputTreeModel;
	/**
	 * Root of the output tree; its children are project folders and their children result leaves,
	 * and clearOutputTree replaces it.
	 */
	private DefaultMutableTreeNode rootProjectTreeNode;
	/**
	 * Created by buildTreeRenderer in the constructor; setFontInfo, setTextColor and
	 * setTextBGColor dereference it.
	 */
	private DefaultTreeCellRenderer outputCellRenderer;
	/**
	 * Supplied by the caller; used to pick the target of Save output and passed on to the export
	 * dialog.
	 */
	private FileDialog saveFileDialog;
	/**
	 * MIME parse of the shown request, set only when it has at least one section; cbOutputView
	 * reads sections from it.
	 */
	private SendMasterMIME currentIBResponseObj;
	/**
	 * Created by init only when a parent frame is given, i.e. on the constructor path;
	 * displayDialog calls init(null), which keeps the existing dialog.
	 */
	private ViewOutputHeaders headersDlg;
	private ViewExportResults batchExportDlg;
	
	/**
	 * Display settings from displayDialog, kept so the headers dialog opens with the same font and
	 * colors.
	 */
	private Font displayFont;
	private Color displayTextColor;
	private Color displayTextBGColor;
	
	/**
	 * Results of the current run, keyed like the leaf values ("parent_request") and mapping to
	 * BatchRequest snapshots; Start nulls it and ExecutorListener.init recreates it with the
	 * expected size.
	 */
	private Hashtable pRequestHash;
	/**
	 * Guards addNotify so the insets are added to the size only once per init.
	 */
	private boolean frameSizeAdjusted;
	/**
	 * Components laid out by the constructor; panels with null layout place their children with
	 * fixed bounds.
	 */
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
	/**
	 * Each button gets a normal and a disabled icon from the images resources, so enabled state is
	 * visible without text labels.
	 */
	ImageIcon iconOpen = new ImageIcon(SendMasterUtil
			.getImageURL("images/open.gif"));
	ImageIcon iconOpenDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/open_disabled.gif"));
	ImageIcon iconNew = new ImageIcon(SendMasterUtil
			.getImageURL("images/new.gif"));
	ImageIcon iconNewDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/new_disabled.gif"));
	ImageIcon iconSave = new ImageIcon(SendMasterUtil
			.getImageURL("images/save.gif"));
	ImageIcon iconSaveDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/save_disabled.gif"));
	ImageIcon iconUp = new ImageIcon(SendMasterUtil
			.getImageURL("images/up.gif"));
	ImageIcon iconUpDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/up_disabled.gif"));
	ImageIcon iconDown = new ImageIcon(SendMasterUtil
			.getImageURL("images/down.gif"));
	ImageIcon iconDownDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/down_disabled.gif"));
	ImageIcon iconDelete = new ImageIcon(SendMasterUtil
			.getImageURL("images/delete.gif"));
	ImageIcon iconDeleteDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/delete_disabled.gif"));
	ImageIcon iconFormat = new ImageIcon(SendMasterUtil
			.getImageURL("images/format.gif"));
	ImageIcon iconFormatDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/format_disabled.gif"));
	ImageIcon iconExport = new ImageIcon(SendMasterUtil
			.getImageURL("images/export.gif"));
	ImageIcon iconExportDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/export_disabled.gif"));
	ImageIcon iconHeaders = new ImageIcon(SendMasterUtil
			.getImageURL("images/headers.gif"));
	ImageIcon iconHeadersDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/headers_disabled.gif"));
	ImageIcon iconStart = new ImageIcon(SendMasterUtil
			.getImageURL("images/start.gif"));
	ImageIcon iconStartDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/start_disabled.gif"));
	ImageIcon iconStop = new ImageIcon(SendMasterUtil
			.getImageURL("images/stop.gif"));
	ImageIcon iconStopDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/stop_disabled.gif"));
	ImageIcon iconUpdate = new ImageIcon(SendMasterUtil
			.getImageURL("images/update.gif"));
	ImageIcon iconUpdateDisabled = new ImageIcon(SendMasterUtil
			.getImageURL("images/update_disabled.gif"));
	ImageIcon iconFolderOpen = new ImageIcon(SendMasterUtil
			.getImageURL("images/folder_open.gif"));
	ImageIcon iconFolderClosed = new ImageIcon(SendMasterUtil
			.getImageURL("images/folder_closed.gif"));
	ImageIcon iconLeaf = new ImageIcon(SendMasterUtil
			.getImageURL("images/file.gif"));
	/**
	 * Shared borders; the titled ones get their title color in the constructor.
	 */
	EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
	LineBorder lineBorder1 = new LineBorder(Color.darkGray);
	TitledBorder titledBorder1 = new TitledBorder("Group definitions");
	TitledBorder titledBorder2 = new TitledBorder("Group projects");
	TitledBorder titledBorder3 = new TitledBorder("Output information");
	TitledBorder titledBorder4 = new TitledBorder("Completed projects output");
	TitledBorder titledBorder5 = new TitledBorder("Project settings");

	/**
	 * Builds nested GridBagLayout panels for the group, project-list and output sections, sets
	 * fonts, colors and icons, and registers one listener object per event kind. init runs first
	 * because it creates the headers dialog from the parent frame.
	 */
	public SendMasterBatch(Frame parent) {
		super(parent);
		this.init(parent);
		this.setJMenuBar(mbMain);
		this.setTitle("Send Master Batch");
		this.setModal(true);
		// Closing is routed through SymWindow to exitDialog, which can ask to save and may keep
		// the window open, so Swing must not hide it by itself.
		this.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
		getContentPane().setLayout(new GridBagLayout());
		// Content size before the frame insets; addNotify grows it by the insets once the window
		// peer exists.
		setSize(750, 550);
		setVisible(false);
		JPanel1.setLayout(new GridBagLayout());
		getContentPane().add(JPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		JPanel5.setBorder(titledBorder1);
		JPanel5.setLayout(new GridBagLayout());
		JPanel1.add(JPanel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		JPanel4.setLayout(new GridBagLayout());
		JPanel5.add(JPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5,
						5, 5, 5), 0, 0));
		JPanel3.setLayout(new GridBagLayout());
		JPanel4.add(JPanel3, new GridBagConstraints(GridBagConstraints.RELATIVE,
				0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		lblGroup.setText("Group:");
		JPanel3.add(lblGroup, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 9));
		// The label and the combo share grid cell (0,0); the 85-pixel left inset pushes the combo
		// past the label so both sit on one row.
		JPanel3.add(cbGroup, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,
						85, 0, 0), 0, 0));
		// Null-layout row with absolute child bounds; the 23-pixel vertical pad gives the row room
		// for its 24-pixel-high children in the parent GridBagLayout.
		JPanel2.setLayout(null);
		JPanel4.add(JPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 23));
		lblRunIn.setText("Run in:");
		JPanel2.add(lblRunIn);
		lblRunIn.setBounds(0, 0, 40, 24);
		JPanel2.add(cbRunIn);
		cbRunIn.setBounds(85, 0, 100, 24);
		lblDelay.setText("Delay:");
		JPanel2.add(lblDelay);
		lblDelay.setBackground(new java.awt.Color(204, 204, 204));
		lblDelay.setBounds(192, 0, 35, 24);
		tfDelay.setBorder(lineBorder1);
		JPanel2.add(tfDelay);
		tfDelay.setBounds(232, 0, 35, 24);
		lblDelaySeconds.setText("second(s)");
		JPanel2.add(lblDelaySeconds);
		lblDelaySeconds.setBounds(272, 0, 65, 24);
		JPanel20.setLayout(new GridBagLayout());
		JPanel4.add(JPanel20, new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(1,
						0, 0, 0), 0, 0));
		lblServerOverrideUrl.setText("Override URL:");
		JPanel20.add(lblServerOverrideUrl, new GridBagConstraints(0, 0, 1, 1,
				1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 9));
		tfServerOverrideUrl.setBorder(lineBorder1);
		// Same shared-cell trick as the group combo: the 85-pixel inset keeps the field to the
		// right of its label.
		JPanel20.add(tfServerOverrideUrl, new GridBagConstraints(0,
				0, 1, GridBagConstraints.REMAINDER,
				1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 85, 0, 0), 0, 0));
		JPanel12.setLayout(new GridBagLayout());
		JPanel5.add(JPanel12, new GridBagConstraints(
				GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL,
				new Insets(5, 0, 5, 5), 0, 0));
		btnStart.setToolTipText("Start projects");
		JPanel12.add(btnStart, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		btnCancel.setToolTipText("Stop all projects");
		JPanel12.add(btnCancel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		JPanel12.add(pbProjects, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		JPanel6.setBorder(titledBorder2);
		JPanel6.setLayout(new GridBagLayout());
		JPanel1.add(JPanel6, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 0, 0, 0), 0, 0));
		JPanel7.setLayout(new GridBagLayout());
		JPanel6.add(JPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5,
						5, 5, 5), 0, 0));
		scrlProjects.setOpaque(true);
		scrlProjects.setBorder(lineBorder1);
		JPanel7.add(scrlProjects, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,
						0, 0, 0), 0, 0));
		lstProjects.setBorder(emptyBorder1);
		scrlProjects.getViewport().add(lstProjects);
		lstProjects.setBounds(0, 0, 371, 175);
		JPanel14.setLayout(null);
		// The 24 by 176 internal pad sizes this null-layout panel for its button column: edit
		// buttons at y 0, 24 and 48, move buttons at 129 and 153, so the last ends at 177 and the
		// gap splits the two sets.
		JPanel7.add(JPanel14, new GridBagConstraints(
				GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						3, 0, 0), 24, 176));
		btnAddProject.setToolTipText("Add a new project");
		JPanel14.add(btnAddProject);
		btnAddProject.setBounds(0, 0, 24, 24);
		btnDeleteProject.setToolTipText("Delete the selected project");
		JPanel14.add(btnDeleteProject);
		btnDeleteProject.setBounds(0, 24, 24, 24);
		btnUpdateProject.setToolTipText("Update the selected project");
		JPanel14.add(btnUpdateProject);
		btnUpdateProject.setBounds(0, 48, 24, 24);
		btnMoveUpProject.setToolTipText("Move selected project up");
		JPanel14.add(btnMoveUpProject);
		btnMoveUpProject.setBounds(0, 129, 24, 24);
		btnMoveDownProject.setToolTipText("Move selected project down");
		JPanel14.add(btnMoveDownProject);
		btnMoveDownProject.setBounds(0, 153, 24, 24);
		JPanel11.setBorder(titledBorder5);
		JPanel11.setLayout(new GridBagLayout());
		JPanel7.add(JPanel11, new GridBagConstraints(
				GridBagConstraints.RELATIVE, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 3, 0, 0), 0, 0));
		JPanel13.setLayout(new GridBagLayout());
		JPanel11.add(JPanel13, new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 5, 5), 0, 0));
		chkInactivateProject.setText("Inactive");
		JPanel13.add(chkInactivateProject, new GridBagConstraints(
				GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						60, 0, 0), 0, 0));
		JPanel15.setLayout(new GridBagLayout());
		JPanel13.add(JPanel15, new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		lblProject.setText("Project:");
		JPanel15.add(lblProject, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 9));
		// Project combo shares the label's cell, shifted right by a 60-pixel inset.
		JPanel15.add(cbProject, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,
						60, 0, 0), 0, 0));
		JPanel17.setLayout(null);
		JPanel13.add(JPanel17, new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 23));
		lblMethod.setText("Method:");
		JPanel17.add(lblMethod);
		lblMethod.setBounds(0, 0, 60, 24);
		JPanel17.add(cbProjectMethod);
		cbProjectMethod.setBounds(60, 0, 100, 24);
		JPanel19.setLayout(null);
		JPanel13.add(JPanel19, new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 23));
		lblAmount.setText("Amount:");
		JPanel19.add(lblAmount);
		lblAmount.setBounds(0, 0, 55, 24);
		tfProjectAmount.setBorder(lineBorder1);
		JPanel19.add(tfProjectAmount);
		tfProjectAmount.setBounds(60, 0, 40, 24);
		JPanel18.setLayout(null);
		JPanel13.add(JPanel18, new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 23));
		lblProjectRunIn.setText("Run in:");
		JPanel18.add(lblProjectRunIn);
		lblProjectRunIn.setBounds(0, 0, 40, 24);
		JPanel18.add(cbProjectRunIn);
		cbProjectRunIn.setBounds(60, 0, 100, 24);
		JPanel16.setLayout(null);
		JPanel13.add(JPanel16, new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 23));
		lblProjectDelay.setText("Delay:");
		JPanel16.add(lblProjectDelay);
		lblProjectDelay.setBackground(new java.awt.Color(204, 204, 204));
		lblProjectDelay.setBounds(60, 0, 35, 24);
		tfProjectDelay.setBorder(lineBorder1);
		JPanel16.add(tfProjectDelay);
		tfProjectDelay.setBounds(100, 0, 40, 24);
		lblProjectDelaySeconds.setText("second(s)");
		JPanel16.add(lblProjectDelaySeconds);
		lblProjectDelaySeconds.setBounds(147, 0, 65, 24);
		JPanel8.setLayout(new GridBagLayout());
		JPanel1.add(JPanel8, new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3,
						0, 0, 0), 0, 0));
		spwMain.setBorder(emptyBorder1);
		JPanel8.add(spwMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		panelTreeInfo.setBorder(titledBorder4);
		panelTreeInfo.setLayout(new GridBagLayout());
		// The split pane holds the results tree on one side and the output panel on the other;
		// minimum widths are set in loadSendMasterBatch.
		spwMain.add(panelTreeInfo);
		panelTreeInfo.setBounds(0, 0, 100, 216);
		JPanel9.setLayout(null);
		panelTreeInfo.add(JPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 5), 0, 23));
		btnExportResults.setToolTipText("Export results");
		JPanel9.add(btnExportResults);
		btnExportResults.setBounds(0, 0, 24, 24);
		btnClearTree.setToolTipText("Clear results");
		JPanel9.add(btnClearTree);
		btnClearTree.setBounds(24, 0, 24, 24);
		JScrollPane1.setOpaque(true);
		JScrollPane1.setBorder(lineBorder1);
		panelTreeInfo.add(JScrollPane1,
				new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1,
						1.0, 1.0, GridBagConstraints.NORTHWEST,
						GridBagConstraints.BOTH, new Insets(2, 5, 0, 5), 0, 0));
		treeProjectOutput.setBorder(emptyBorder1);
		JScrollPane1.getViewport().add(treeProjectOutput);
		treeProjectOutput.setBounds(0, 0, 78, 162);
		panelOutput.setBorder(titledBorder3);
		panelOutput.setLayout(new GridBagLayout());
		spwMain.add(panelOutput);
		panelOutput.setBounds(110, 0, 640, 216);
		JPanel10.setLayout(null);
		panelOutput.add(JPanel10,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 5, 0, 5), 0, 23));
		btnViewOutputHeaders.setToolTipText("View header information");
		JPanel10.add(btnViewOutputHeaders);
		btnViewOutputHeaders.setBounds(0, 0, 24, 24);
		btnSaveOutput.setToolTipText("Save output");
		JPanel10.add(btnSaveOutput);
		btnSaveOutput.setBounds(24, 0, 24, 24);
		btnFormatOutput.setToolTipText("If valid XML, format");
		JPanel10.add(btnFormatOutput);
		btnFormatOutput.setBounds(48, 0, 24, 24);
		btnClearOutput.setToolTipText("Clear output");
		JPanel10.add(btnClearOutput);
		btnClearOutput.setBounds(72, 0, 24, 24);
		lblViewOutput.setText(" View:");
		JPanel10.add(lblViewOutput);
		lblViewOutput.setBounds(103, 0, 35, 24);
		JPanel10.add(cbOutputView);
		cbOutputView.setBounds(142, 0, 140, 24);
		scrlOutput.setOpaque(true);
		scrlOutput.setBorder(lineBorder1);
		panelOutput.add(scrlOutput, new GridBagConstraints(0,
				2, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2,
						5, 0, 5), 0, 0));
		taOutput.setLineWrap(true);
		taOutput.setWrapStyleWord(true);
		taOutput.setBorder(emptyBorder1);
		scrlOutput.getViewport().add(taOutput);
		taOutput.setBounds(0, 0, 618, 162);
		fileMenu.setText("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		mbMain.add(fileMenu);
		newGroupItem.setText("New group");
		newGroupItem.setToolTipText("Create a new group");
		newGroupItem
				.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.ALT_MASK));
		newGroupItem.setMnemonic(KeyEvent.VK_N);
		fileMenu.add(newGroupItem);
		saveGroupItem.setText("Save group");
		saveGroupItem.setToolTipText("Save group");
		saveGroupItem
				.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.ALT_MASK));
		saveGroupItem.setMnemonic(KeyEvent.VK_S);
		fileMenu.add(saveGroupItem);
		deleteGroupItem.setText("Delete group");
		deleteGroupItem.setToolTipText("Delete group");
		deleteGroupItem
				.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.ALT_MASK));
		deleteGroupItem.setMnemonic(KeyEvent.VK_D);
		fileMenu.add(deleteGroupItem);
		fileMenu.add(JSeparator1);
		exitItem.setText("Exit");
		exitItem.setMnemonic(KeyEvent.VK_X);
		fileMenu.add(exitItem);

		Color defaultFontColor = new Color(102, 102, 153);
		Color defaultTitleColor = new Color(60, 60, 120);
		// Default fonts and colors for the bare constructor; displayDialog later applies the
		// caller's font and colors to the data-bearing controls.
		Font defaultComboBoxFont = new Font("Dialog", Font.PLAIN, 12);
		Font defaultTitleFont = new Font("Dialog", Font.BOLD, 14);
		// //Set default fonts for components
		cbGroup.setFont(defaultComboBoxFont);
		cbRunIn.setFont(defaultComboBoxFont);
		cbProject.setFont(defaultComboBoxFont);
		cbProjectMethod.setFont(defaultComboBoxFont);
		cbProjectRunIn.setFont(defaultComboBoxFont);
		cbOutputView.setFont(defaultComboBoxFont);
		// //Set default colors for component labels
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
		// //Set default colors for borders
		titledBorder1.setTitleColor(defaultTitleColor);
		titledBorder2.setTitleColor(defaultTitleColor);
		titledBorder3.setTitleColor(defaultTitleColor);
		titledBorder4.setTitleColor(defaultTitleColor);
		titledBorder5.setTitleColor(defaultTitleColor);
		// //Set default colors for menu items
		fileMenu.setForeground(defaultTitleColor);
		newGroupItem.setForeground(defaultTitleColor);
		saveGroupItem.setForeground(defaultTitleColor);
		deleteGroupItem.setForeground(defaultTitleColor);
		exitItem.setForeground(defaultTitleColor);
		// //Set default icons for buttons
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

		// //register the listeners
		SymWindow aSymWindow = new SymWindow();
		// One SymAction instance serves every button, combo and menu item and dispatches by event
		// source.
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

		// Must run before displayDialog, whose font and color setters use outputCellRenderer.
		buildTreeRenderer();
	}

	/**
	 * Passes a null owner, so init gets no parent and the headers dialog is not created on this
	 * path.
	 */
	public SendMasterBatch() {
		this((Frame) null);
	}

	/**
	 * Same as the no-argument constructor, with a custom title.
	 */
	public SendMasterBatch(String sTitle) {
		this();
		setTitle(sTitle);
	}

	public static void main(String args[]) {
		// Given a properties file, the window opens on its groups and projects the way the
		// send-master host opens it, and the program ends when the window closes.
		if (args.length > 0) {
			// The owner frame spans the usable screen so setVisible centers the dialog on the
			// screen.
			try {
				Frame owner = new Frame();
				owner.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
				// displayDialog only returns after the modal dialog is hidden, so System.exit
				// below runs once the window is closed.
				new SendMasterBatch(owner).displayDialog(new Font("Dialog", Font.PLAIN, 12), Color.black, Color.white,
					new FileDialog(owner), new SendMasterProperties(args[0]), new PSHttpFactory(), new ViewExportResults(owner));
			} catch (Exception e) {
				// Any failure while building or loading is printed and the program still exits.
				System.out.println(e.getMessage());
			}
			System.exit(0);
		}
		(new SendMasterBatch()).setVisible(true);
	}

	/**
	 * Centers the dialog on its parent before showing it, e.g. a parent at (0,0) sized 1000 by 800
	 * and a 750 by 550 dialog give location (125,125).
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			Rectangle bounds = getParent().getBounds();
			Rectangle abounds = getBounds();
			setLocation(bounds.x + (bounds.width - abounds.width) / 2,
					bounds.y + (bounds.height - abounds.height) / 2);
		}
		super.setVisible(visible);
	}

	/**
	 * The size is read before super.addNotify because insets are only known once the peer exists;
	 * then the size is grown by them once, e.g. 750 by 550 with insets of 4, 4, 30 and 4 becomes
	 * 758 by 584.
	 */
	public void addNotify() {
		// Record the size of the window prior to calling
		// parents addNotify.
		Dimension size = getSize();
		super.addNotify();
		if (frameSizeAdjusted) {
			return;
		}
		frameSizeAdjusted = true;
		// Adjust size of frame according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top
				+ insets.bottom + size.height);
	}

	/**
	 * Entry point for showing the dialog with data. init(null) clears the state of any earlier
	 * use, then the collaborators are stored before loadSendMasterBatch, which reads
	 * pPropertiesFile, and setVisible(true) blocks because the dialog is modal.
	 */
	public void displayDialog(Font theFont, Color theTextColor,
			Color theTextBGColor, FileDialog theDialog,
			SendMasterProperties pf, PSHttpFactory httpFactory,
			ViewExportResults theExportDialog) {
		init(null);
		pPropertiesFile = pf;
		pHttpFactory = httpFactory;
		saveFileDialog = theDialog;
		batchExportDlg = theExportDialog;

		displayFont = theFont;
		displayTextColor = theTextColor;
		displayTextBGColor = theTextBGColor;
		loadSendMasterBatch();
		setFontInfo(displayFont);
		setTextColor(displayTextColor);
		setTextBGColor(displayTextBGColor);
		setVisible(true);
	}

	/**
	 * Wait cursor shown while a run is in progress or a result is being read or exported.
	 */
	private void waitOn() {
		this.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
	}

	private void waitOff() {
		this.setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Resets the per-display state so one dialog can be shown again; the headers dialog is only
	 * made when a parent frame is given.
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
		if (parent != null) {
			headersDlg = new ViewOutputHeaders(parent);
		}
	}

	/**
	 * Applies the caller's font to every control that shows data, including the tree renderer so
	 * the tree rows match.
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

	/**
	 * The caret color follows the text color so the caret stays visible on a custom background.
	 */
	private void changeTextFieldColor(JTextField tf, Color theColor) {
		tf.setForeground(theColor);
		tf.setCaretColor(theColor);
	}

	private void changeTextAreaColor(JTextArea ta, Color theColor) {
		ta.setForeground(theColor);
		ta.setCaretColor(theColor);
	}

	/**
	 * Sets the renderer's non-selection text color, so unselected tree rows use this color while
	 * selected rows keep the renderer's own colors.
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

	/**
	 * Background counterpart of setTextColor; the renderer's non-selection background keeps
	 * unselected rows from showing the default color.
	 */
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

	/**
	 * Folder icons mark project nodes and the file icon result leaves.
	 */
	private void buildTreeRenderer() {
		outputCellRenderer = new DefaultTreeCellRenderer();
		outputCellRenderer.setLeafIcon(iconLeaf);
		outputCellRenderer.setOpenIcon(iconFolderOpen);
		outputCellRenderer.setClosedIcon(iconFolderClosed);
		treeProjectOutput.setCellRenderer(outputCellRenderer);
	}

	private void showErrorMessage(String theMessage) {
		JOptionPane.showMessageDialog(this, theMessage, ERROR_HEADER,
				javax.swing.JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Rebuilds the output tree with one folder per group project that references a project;
	 * entries holding VALUE_NONE are skipped. The folder value is the group-project id, which the
	 * executor callbacks later match against request parent ids. A lookup failure shows an error
	 * and leaves the folders added so far.
	 */
	private void addProjectFoldersToTree() {
		clearOutputTree();
		try {
			GroupProject[] theProjectList = currentGroup.getProjects(true);
			Project theProject;
			SendMasterTreeItem theItem;
			DefaultMutableTreeNode theNewNode;
			for (int i = 0; i < theProjectList.length; i++) {
				if (theProjectList[i].getProjectId() != VALUE_NONE) {
					theProject = pPropertiesFile.getProject(theProjectList[i]
							.getProjectId());
					theItem = new SendMasterTreeItem(theProject.getName(),
							String.valueOf(theProjectList[i].getId()));
					theNewNode = new DefaultMutableTreeNode(theItem);
					rootProjectTreeNode.add(theNewNode);
				}
			}
		} catch (SendMasterParsingException smpe) {
			showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
		}
	}

	/**
	 * Linear scan of the root's children, comparing each folder value parsed as an int with theId;
	 * returns null when no folder matches, so requestComplete then adds no leaf.
	 */
	public DefaultMutableTreeNode findProjectFolderInTree(int theId) {
		DefaultMutableTreeNode theProjectNode;
		SendMasterTreeItem theItem;
		for (int i = 0; i < rootProjectTreeNode.getChildCount(); i++) {
			theProjectNode = (DefaultMutableTreeNode) rootProjectTreeNode
					.getChildAt(i);
			theItem = (SendMasterTreeItem) theProjectNode.getUserObject();
			if (SendMasterUtil.getIntValue(theItem.getValue()) == theId) {
				return theProjectNode;
			}
		}
		return null;
	}

	/**
	 * Same scan as findProjectFolderInTree but returns the folder's item, which completeProject
	 * uses to attach an error message.
	 */
	public SendMasterTreeItem findProjectTreeItem(int theId) {
		DefaultMutableTreeNode theProjectNode;
		SendMasterTreeItem theItem;
		for (int i = 0; i < rootProjectTreeNode.getChildCount(); i++) {
			theProjectNode = (DefaultMutableTreeNode) rootProjectTreeNode
					.getChildAt(i);
			theItem = (SendMasterTreeItem) theProjectNode.getUserObject();
			if (SendMasterUtil.getIntValue(theItem.getValue()) == theId) {
				return theItem;
			}
		}
		return null;
	}

	private void loadSendMasterBatch() {
		// The combos are filled while isLoading is set so their handlers skip the selection
		// events; clearOutputTree clears the flag again.
		isLoading = true;
		loadGroupCombo();
		loadProjectCombo();
		loadRunInCombo(cbRunIn);
		loadRunInCombo(cbProjectRunIn);
		loadMethodCombo();
		clearOutputTree();
		btnClearOutput_actionPerformed(null);
		// Minimum widths of the two split-pane sides.
		panelTreeInfo.setMinimumSize(new java.awt.Dimension(215, 50));
		panelOutput.setMinimumSize(new java.awt.Dimension(310, 50));
		// isLoading is cleared before the last group is selected, so the selection goes through
		// cbGroup_actionPerformed, which loads the group. If the saved id is not found, the group
		// controls are cleared and disabled instead, except the group combo while it holds groups.
		isLoading = false;
		if (!SendMasterUtil
				.selectIndexInCombo(cbGroup, String.valueOf(pPropertiesFile
						.getPreferences().getLastSelectedGroupId()))) {
			toggleMainControls(false);
		}
		// Output and tree controls stay disabled until a run finishes or a result is selected.
		toggleOutputControls(false);
		toggleOutputTreeControls(false);
	}

	/**
	 * A new root and model replace the old tree, dropping all folders and leaves; isLoading hides
	 * the selection change from treeProjectOutput_valueChanged. pRequestHash is not touched.
	 */
	private void clearOutputTree() {
		isLoading = true;
		rootProjectTreeNode = new DefaultMutableTreeNode(new SendMasterTreeItem(
				TREE_ROOT_NODE, TREE_ROOT_NODE_ID));
		projectOutputTreeModel = new DefaultTreeModel(rootProjectTreeNode);
		treeProjectOutput.setModel(projectOutputTreeModel);
		isLoading = false;
	}

	/**
	 * Values are "true" and "false", read back with getComboValueAsBoolean for setPost and matched
	 * with String.valueOf(getPost()); POST is index 0, the reset choice.
	 */
	private void loadMethodCombo() {
		cbProjectMethod.removeAllItems();
		cbProjectMethod.addItem(new SendMasterItem("POST",
				String.valueOf(true)));
		cbProjectMethod.addItem(new SendMasterItem("GET",
				String.valueOf(false)));
	}

	/**
	 * Values are the run-type constants as strings; index 0, Succession, is the value the reset
	 * code selects.
	 */
	private void loadRunInCombo(JComboBox cbo) {
		cbo.removeAllItems();
		cbo.addItem(new SendMasterItem(TEXT_SUCCESSION, String
				.valueOf(SendMasterConstant.SUCCESSION)));
		cbo.addItem(new SendMasterItem(TEXT_PARALLEL, String
				.valueOf(SendMasterConstant.PARALLEL)));
		cbo.addItem(new SendMasterItem(TEXT_TIME_ELAPSE, String
				.valueOf(SendMasterConstant.TIME_ELAPSE)));
	}

	/**
	 * Reads the controls into a new Group, makes it currentGroup, and writes it to the store and
	 * file; any failure is shown and nothing is done when no group is loaded.
	 */
	private void saveCurrentGroup() {
		if (currentGroup != null) {
			try {
				currentGroup = loadControlDataIntoGroup();
				pPropertiesFile.updateGroup(currentGroup);
				pPropertiesFile.save();
			} catch (Exception e) {
				showErrorMessage(ERROR_SAVING_GROUP_TO_FILE + e.getMessage());
			}
		}
	}

	/**
	 * First writes pending project edits into currentGroup when a project is selected (the update
	 * button is enabled only then), then copies the group and applies the group-level controls to
	 * the copy. currentGroup's own group fields are unchanged; callers decide whether to adopt the
	 * copy.
	 */
	private Group loadControlDataIntoGroup()
			throws SendMasterParsingException {
		if (btnUpdateProject.isEnabled()) {
			updateProject(currentProjectListItem);
		}
		Group theGroup = new Group(currentGroup);
		theGroup.setRunType(SendMasterUtil.getComboValueAsInt(cbRunIn));
		// The delay text is parsed as a float, e.g. "2.5" gives 2.5 seconds.
		theGroup.setTimeElapseDelay(SendMasterUtil.getFloatValue(tfDelay
				.getText()));
		theGroup.setOverrideURL(tfServerOverrideUrl.getText());
		return theGroup;
	}

	/**
	 * Each entry's value is the group id; on a parse error the combo keeps the groups added before
	 * it.
	 */
	private void loadGroupCombo() {
		cbGroup.removeAllItems();
		try {
			Group[] theGroupList = pPropertiesFile.getGroups();
			for (int i = 0; i < theGroupList.length; i++) {
				cbGroup.addItem(new SendMasterItem(theGroupList[i].getName(),
						String.valueOf(theGroupList[i].getId())));
			}
		} catch (SendMasterParsingException smpe) {
			showErrorMessage(ERROR_LOADING_GROUP_COMBO + smpe.getMessage());
		}
	}

	/**
	 * The <None> entry comes first with VALUE_NONE, so index 0 always means no reference;
	 * reference labels are built as active.
	 */
	private void loadProjectCombo() {
		cbProject.removeAllItems();
		try {
			cbProject.addItem(new SendMasterItem(TEXT_NONE, String
					.valueOf(VALUE_NONE)));
			Project[] theProjectList = pPropertiesFile.getProjects();
			for (int i = 0; i < theProjectList.length; i++) {
				cbProject.addItem(new SendMasterItem(buildProjectName(
						theProjectList[i].getName(), theProjectList[i]
								.getType(), true), String.valueOf(theProjectList[i]
						.getId())));
			}
		} catch (SendMasterParsingException smpe) {
			showErrorMessage(ERROR_LOADING_PROJECT_COMBO + smpe.getMessage());
		}
	}

	/**
	 * Builds a list label such as "Orders [type] (Inactive)" for an inactive project named Orders;
	 * an unknown type gives "[UNKNOWN]" instead of failing.
	 */
	private String buildProjectName(String projectName, int theProjectType,
			boolean isActive) {
		String theProjectName = projectName + " [";
		try {
			theProjectName += Project.getTypeName(theProjectType, true);
		} catch (SendMasterParsingException smpe) {
			theProjectName += TEXT_UNKNOWN;
		}
		return theProjectName + "]" + (isActive ? "" : TEXT_INACTIVE);
	}

	/**
	 * The list is emptied before loading, so a null group leaves no stale entries; the main
	 * controls follow whether a group is loaded.
	 */
	private void loadGroup(Group theGroup) {
		currentGroup = theGroup;
		lstProjects.setModel(new DefaultListModel());
		if (currentGroup != null) {
			loadGroupControls();
		}
		toggleMainControls((currentGroup != null));
	}

	/**
	 * Selects the combo entry by value and shows the delay as a float string, e.g. 0 becomes
	 * "0.0".
	 */
	private void loadRunTypeControls(JComboBox cbo, JTextField tf,
			int theType, float theDelay) {
		SendMasterUtil.selectIndexInCombo(cbo, String.valueOf(theType));
		tf.setText(String.valueOf(theDelay));
	}

	private void loadGroupControls() {
		// Set so selecting the run type does not fire cbRunIn_actionPerformed; the delay
		// visibility is set explicitly next.
		isLoading = true;
		loadRunTypeControls(cbRunIn, tfDelay, currentGroup.getRunType(),
				currentGroup.getTimeElapseDelay());
		// The delay only applies to the "Time Elapse" run type (2)
		toggleGroupDelayControls(currentGroup.getRunType() == SendMasterConstant.TIME_ELAPSE);
		tfServerOverrideUrl.setText(currentGroup.getOverrideURL());

		try {
			// A failure here leaves the list without the new model and shows the error.
			loadProjectListBox();
		} catch (SendMasterParsingException smpe) {
			showErrorMessage(ERROR_LOADING_PROJECT_DATA + smpe.getMessage());
		}
		isLoading = false;
	}

	/**
	 * Fills the list from the group's projects in the order getProjects returns them. A project
	 * whose reference cannot be read is reset to VALUE_NONE in currentGroup and shown as <None>;
	 * that change reaches the file only when the group is saved.
	 */
	private void loadProjectListBox() throws SendMasterParsingException {
		projectListModel = new DefaultListModel();
		currentProjectListItem = null;
		GroupProject[] theGroupProjectList = currentGroup.getProjects();
		Project theProject;
		String theName;
		for (int i = 0; i < theGroupProjectList.length; i++) {
			try {
				theProject = pPropertiesFile
						.getProject(theGroupProjectList[i].getProjectId());
				theName = buildProjectName(theProject.getName(), theProject
						.getType(), theGroupProjectList[i].getActive());
			} catch (SendMasterParsingException smpe) {
				theGroupProjectList[i].setProjectId(VALUE_NONE);
				currentGroup.updateProject(theGroupProjectList[i]);
				theName = TEXT_NONE;
			}
			SendMasterUtil.addListBoxEntry(projectListModel, lstProjects,
					theName, String.valueOf(theGroupProjectList[i].getId()),
					false);
		}
		// No entry is selected after loading, so the project panel is reset and disabled.
		toggleProjectControls(false, VALUE_NONE);
		lstProjects.setModel(projectListModel);
		// Repaints the list after the model swap and any label changes.
		lstProjects.updateUI();
	}

	/**
	 * When disabling, group fields are reset first. The group combo stays enabled whenever it
	 * holds groups so another one can still be picked, and Cancel is always disabled here because
	 * only toggleRequestButtons enables it during a run.
	 */
	private void toggleMainControls(boolean toggle) {
		isLoading = true;
		if (!toggle) {
			cbRunIn.setSelectedIndex(0);
			tfDelay.setText("");
			toggleGroupDelayControls(false);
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
		toggleProjectControls(false, VALUE_NONE);
		toggleProjectDelayControls(false);
		isLoading = false;
	}

	/**
	 * Delay fields are shown only for the time-elapse run type.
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
	 * The tree and its buttons are enabled only after a run completes or is cancelled.
	 */
	private void toggleOutputTreeControls(boolean toggle) {
		btnClearTree.setEnabled(toggle);
		btnExportResults.setEnabled(toggle);
		treeProjectOutput.setEnabled(toggle);
	}

	/**
	 * Enabling depends on currentRequestObj: save and format need a request, headers also need
	 * response headers, and the view combo appears only for MIME content. Disabling clears the
	 * text and hides the view combo.
	 */
	private void toggleOutputControls(boolean toggle) {
		if (toggle) {
			taOutput.setEnabled(true);
			btnViewOutputHeaders
					.setEnabled((currentRequestObj == null) ? false
							: (currentRequestObj.getResponseHeaders() != null));
			btnSaveOutput.setEnabled((currentRequestObj != null));
			btnFormatOutput.setEnabled((currentRequestObj != null));
			btnClearOutput.setEnabled(true);
			loadOutputViewTypes();
		} else {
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
	 * true means a run is in progress: Start is disabled and Cancel enabled.
	 */
	void toggleRequestButtons(boolean toggle) {
		btnStart.setEnabled(!toggle);
		btnCancel.setEnabled(toggle);
	}

	/**
	 * false also resets the Inactive box and the reference combo to <None>; the sub-controls then
	 * follow theReferenceProjectType.
	 */
	private void toggleProjectControls(boolean toggle,
			int theReferenceProjectType) {
		if (!toggle) {
			chkInactivateProject.setSelected(false);
			cbProject.setSelectedIndex(0);
		}
		btnDeleteProject.setEnabled(toggle);
		btnUpdateProject.setEnabled(toggle);
		btnMoveUpProject.setEnabled(toggle);
		btnMoveDownProject.setEnabled(toggle);
		chkInactivateProject.setEnabled(toggle);
		lblProject.setEnabled(toggle);
		cbProject.setEnabled(toggle);

		toggleSubProjectControls(theReferenceProjectType);
	}

	/**
	 * Picks which project settings apply to the referenced type: with no reference or
	 * TYPE_84_BATCH all are reset and disabled, TYPE_84_JMS enables everything but the method, and
	 * any other type enables all. Only the first case resets values.
	 */
	private void toggleSubProjectControls(int theReferenceProjectType) {
		switch (theReferenceProjectType) {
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
			case SendMasterConstant.TYPE_84_JMS:
				lblMethod.setEnabled(false);
				cbProjectMethod.setEnabled(false);
				lblAmount.setEnabled(true);
				tfProjectAmount.setEnabled(true);
				lblProjectRunIn.setEnabled(true);
				cbProjectRunIn.setEnabled(true);
				tfProjectDelay.setEnabled(true);
				break;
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
	 * Empty text is left alone; otherwise the trimmed text is parsed as XML and replaced by its
	 * formatted form. Text that does not parse stays as it was and an error is shown.
	 */
	private void formatTextArea(JTextArea ta) {
		if (ta.getText().length() == 0) {
			return;
		}
		try {
			ExtendXml tempDoc = new ExtendXml();
			tempDoc.parseString(ta.getText().trim(), false);
			ta.setText(tempDoc.toString(true));
		} catch (ExtendXmlException exe) {
			showErrorMessage(ERROR_INVALID_XML + exe.getMessage());
		}
	}

	/**
	 * Offers to store a changed group (Yes/No only), records the selected group id as a
	 * preference, saves the file once for both, and deletes the batch output directory when that
	 * preference is set. On any failure the user chooses whether to close anyway; otherwise the
	 * dialog stays open.
	 */
	public void exitDialog() {
		try {
			Group theGroup = getCurrentGroupIfChanged();
			if (theGroup != null) {
				int result = JOptionPane.showConfirmDialog(this,
						TEXT_SAVE_GROUP_BEFORE_CLOSE, TEXT_SAVE_GROUP_HEADER,
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE);
				if (result == JOptionPane.YES_OPTION) {
					// The changed group is only put into the store here; the save below writes it
					// together with the preferences.
					pPropertiesFile.updateGroup(theGroup);
				}
			}

			// Save the selected group.
			Preferences thePrefs = pPropertiesFile.getPreferences();
			// The value of the selected group combo entry becomes the group reselected by
			// loadSendMasterBatch next time.
			thePrefs
					.setLastSelectedGroupId(SendMasterUtil.getComboValueAsInt(cbGroup));
			pPropertiesFile.updatePreferences(thePrefs);
			pPropertiesFile.save();
			if (thePrefs.getDeleteOutputDirectoryOnExit()) {
				try {
					SendMasterFile.deleteDirectory(thePrefs
							.getBatchOutputDirectory());
				} catch (SecurityException se) {
					showErrorMessage(ERROR_DELETING_OUTPUT_DIRECTORY
							+ se.getMessage());
				}
			}
			setVisible(false);
		} catch (Exception e) {
			int result = JOptionPane.showConfirmDialog(this,
					ERROR_DURING_CLOSE_SAVE + "\n\n"
							+ ERROR_SAVING_GROUP_TO_FILE + e.getMessage()
							+ "\n" + "\n" + TEXT_CLOSE_DIALOG, TITLE_ERROR,
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (result == JOptionPane.YES_OPTION) {
				setVisible(false);
			}
		}
	}

	/**
	 * Parses the shown content as MIME; when it has sections the view combo lists <Raw Message>
	 * (value ""), <META Data> (section 0) and one entry per further section, e.g. 3 sections give
	 * Raw, META, Section 1 and Section 2. Content that is not MIME leaves the combo hidden.
	 * isLoading keeps the first added item from firing the view handler.
	 */
	private void loadOutputViewTypes() {
		isLoading = true;
		SendMasterMIME tempMIME;
		boolean showControls = false;
		cbOutputView.removeAllItems();
		if (currentRequestObj != null) {
			try {
				tempMIME = new SendMasterMIME(currentRequestObj.getContent());
				if (tempMIME.getContentSectionCount() > 0) {
					showControls = true;
					cbOutputView
							.addItem(new SendMasterItem(TEXT_RAW_MESSAGE, ""));
					cbOutputView.addItem(new SendMasterItem(TEXT_META_DATA, "0"));
					for (int i = 1; i < tempMIME.getContentSectionCount(); i++) {
						cbOutputView.addItem(new SendMasterItem(TEXT_SECTION
								+ " " + i, String.valueOf(i)));
					}
					currentIBResponseObj = tempMIME;
				}
			} catch (MIMEParseException mpe) {
				// not a MIME message; the view controls stay hidden
			}
		}
		lblViewOutput.setVisible(showControls);
		cbOutputView.setVisible(showControls);
		isLoading = false;
	}

	/**
	 * Returns the control-built copy when it differs from the group saved in the store, otherwise
	 * null; null also when no group is loaded. Building the copy also writes pending project edits
	 * into currentGroup.
	 */
	private Group getCurrentGroupIfChanged()
			throws SendMasterParsingException {
		if (currentGroup == null) {
			return null;
		}

		Group tempGroup = loadControlDataIntoGroup();
		Group savedGroup = pPropertiesFile.getGroup(currentGroup.getId());
		if (!savedGroup.equals(tempGroup)) {
			return tempGroup;
		}

		return null;
	}

	/**
	 * Returns whether the caller may move away from the current group: Yes saves and proceeds
	 * unless the save fails, No proceeds without saving, and Cancel or closing the prompt keeps
	 * the current group. Nothing is asked when the group is unchanged.
	 */
	private boolean canLeaveGroupFocus() throws SendMasterParsingException {
		Group theGroup = getCurrentGroupIfChanged();
		if (theGroup != null) {
			int result = JOptionPane.showConfirmDialog(this, TEXT_SAVE_GROUP,
					TEXT_SAVE_GROUP_HEADER, JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE);

			switch (result) {
				case JOptionPane.CANCEL_OPTION:
				case JOptionPane.CLOSED_OPTION:
					return false;
				case JOptionPane.YES_OPTION:
					try {
						pPropertiesFile.updateGroup(theGroup);
						pPropertiesFile.save();
						return true;
					} catch (Exception e) {
						showErrorMessage(ERROR_SAVING_GROUP_TO_FILE
								+ e.getMessage());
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

	class SymAction implements java.awt.event.ActionListener {
		/**
		 * Dispatches by identity of the event source to the matching handler method.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event) {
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

	class SymTreeSelection implements javax.swing.event.TreeSelectionListener {
		/**
		 * Forwards selection changes of the output tree only.
		 */
		public void valueChanged(javax.swing.event.TreeSelectionEvent event) {
			Object object = event.getSource();
			if (object == treeProjectOutput)
				treeProjectOutput_valueChanged(event);
		}
	}

	class SymListSelection implements javax.swing.event.ListSelectionListener {
		/**
		 * Forwards selection changes of the project list only.
		 */
		public void valueChanged(javax.swing.event.ListSelectionEvent event) {
			Object object = event.getSource();
			if (object == lstProjects)
				lstProjects_valueChanged(event);
		}
	}

	class SymWindow extends java.awt.event.WindowAdapter {
		/**
		 * Reached because the default close operation does nothing, so closing always goes through
		 * exitDialog.
		 */
		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == SendMasterBatch.this)
				SendMasterBatch_windowClosing(event);
		}
	}

	/**
	 * Receives GroupExecutor callbacks for a run: init sizes the results table and progress bar,
	 * connected and requestComplete advance the bar, requestComplete stores results and adds
	 * leaves, completeProject records project failures, and complete restores the idle state.
	 */
	private class ExecutorListener implements GroupExecutorListener {
		public void connected() {
			pbProjects.setValue(pbProjects.getValue() + 1);
		}

		/**
		 * pRequestHash is null from Start until this call; theSize becomes the progress maximum.
		 */
		public void init(int theSize) {
			pRequestHash = new Hashtable(theSize);
			pbProjects.setMaximum(theSize);
		}

		/**
		 * Restores Start, expands the root row so the project folders show, enables the tree and
		 * clears the wait cursor; only a failed run shows theMessage.
		 */
		public void complete(String theMessage, boolean success) {
			toggleRequestButtons(false);
			pbProjects.setValue(0);
			treeProjectOutput.expandRow(0);
			toggleOutputTreeControls(true);
			waitOff();
			if (!success) {
				showErrorMessage(theMessage);
			}
		}

		/**
		 * Only failures are kept: the message becomes the folder item's data, which
		 * treeProjectOutput_valueChanged shows when that folder is selected.
		 */
		public void completeProject(int theParentId, String theMessage,
				boolean success) {
			if (!success) {
				SendMasterTreeItem theItem = findProjectTreeItem(theParentId);
				if (theItem != null) {
					theItem.setData(theMessage);
				}
			}
		}

		/**
		 * Stores a BatchRequest snapshot under "parentId_id1", e.g. parent 4 and request 12 give
		 * "4_12", and adds a leaf labelled with the response file name carrying that key. The
		 * entry is stored even when no folder matches, but then no leaf is added.
		 */
		public void requestComplete(final Request theRequest,
				String theMessage, boolean success) {
			pbProjects.setValue(pbProjects.getValue() + 1);
			String theId = String.valueOf(theRequest.getParentId()) + "_"
					+ theRequest.getId1();
			pRequestHash.put(theId, new BatchRequest(theRequest, theMessage,
					success));
			DefaultMutableTreeNode projectTreeNode = findProjectFolderInTree(theRequest
					.getParentId());
			if (projectTreeNode != null) {
				projectTreeNode.add(new DefaultMutableTreeNode(
						new SendMasterTreeItem(theRequest
								.getResponseFileName(), theId)));
			}
		}
	}

	/**
	 * Forgets the shown request and its MIME parse.
	 */
	private void resetExecutionVars() {
		currentRequestObj = null;
		currentIBResponseObj = null;
	}

	/**
	 * Writes the project panel into the GroupProject whose id is li's value and refreshes li's
	 * label. An enabled amount below 1 is raised to 1, e.g. "0" becomes 1 and the field shows "1".
	 * On a parse error the error is shown and the label is left unchanged.
	 */
	private void updateProject(SendMasterItem li) {
		if (li != null) {
			int theAmount = SendMasterUtil.getIntValue(tfProjectAmount
					.getText());
			if (tfProjectAmount.isEnabled() && theAmount < 1) {
				theAmount = 1;
				tfProjectAmount.setText("1");
			}
			GroupProject theProject;
			try {
				theProject = currentGroup.getProject(SendMasterUtil
						.getIntValue(li.getValue()));
				theProject.setActive(!chkInactivateProject.isSelected());
				theProject.setProjectId(SendMasterUtil.getComboValueAsInt(cbProject));
				theProject
						.setPost(SendMasterUtil.getComboValueAsBoolean(cbProjectMethod));
				theProject.setAmount(theAmount);
				theProject.setRunType(SendMasterUtil.getComboValueAsInt(cbProjectRunIn));
				theProject.setTimeElapseDelay(SendMasterUtil
						.getFloatValue(tfProjectDelay.getText()));
				String theName = TEXT_NONE;
				if (theProject.getProjectId() != VALUE_NONE) {
					Project theReferenceProject = pPropertiesFile
							.getProject(theProject.getProjectId());
					theName = buildProjectName(theReferenceProject.getName(),
							theReferenceProject.getType(), theProject
									.getActive());
				}
				currentGroup.updateProject(theProject);
				li.setName(theName);
				lstProjects.updateUI();
			} catch (SendMasterParsingException smpe) {
				showErrorMessage(ERROR_LOADING_PROJECT_DATA + smpe.getMessage());
			}
		}
	}

	/**
	 * Read-only snapshot of a finished Request taken in requestComplete; its setters do nothing.
	 * With a null request it only carries an error message, which is how a folder's failure text
	 * is shown.
	 */
	private class BatchRequest implements Request {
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

		public BatchRequest(Request theRequest, String theMessage,
				boolean success) {
			theStatus = success;
			if (theRequest != null) {
				// A successful request has no error; a failed one keeps theMessage, or the
				// request's own message when theMessage is null.
				theError = (theStatus ? null
						: (theMessage != null ? theMessage : theRequest
								.getMessage()));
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
			} else {
				theError = theMessage;
				theId = 0;
				theParentId = 0;
				// Default encoding for message-only snapshots, used when their text is saved.
				theEncoding = "UTF8";
				theCode = 0;
				theHeaders = null;
				theServerMessage = null;
				theStartTime = 0L;
				theEndTime = 0L;
				theResponseFilePath = null;
				theResponseFileName = null;
			}
		}

		public boolean getStatus() {
			return theStatus;
		}

		public int getId1() {
			return theId;
		}

		/**
		 * Setters are part of Request but ignored, so a snapshot cannot be changed after it is
		 * stored.
		 */
		public void setId1(int theValue) {
		}

		public int getParentId() {
			return theParentId;
		}

		public void setParentId(int theValue) {
		}

		public String getResponseFileName() {
			return theResponseFileName;
		}

		public void setResponseFileName(String theValue) {
		}

		public String getResponseFilePath() {
			return theResponseFilePath;
		}

		public void setResponseFilePath(String theValue) {
		}

		public long getStartTime() {
			return theStartTime;
		}

		public long getEndTime() {
			return theEndTime;
		}

		public String getResponseMessage() {
			return theServerMessage;
		}

		public String getResponseHeaders() {
			return theHeaders;
		}

		public int getResponseCode() {
			return theCode;
		}

		/**
		 * An error text takes the place of the content; otherwise the response file is read again
		 * on each call, and a read failure returns the error text instead of throwing.
		 */
		public String getContent() {
			if (theError != null) {
				return theError;
			}
			try {
				SendMasterFileData theFileData = SendMasterFile
						.readFile(theResponseFilePath);
				return theFileData.getData();
			} catch (IOException ioe) {
				return ERROR_CANNOT_OPEN_FILE + ioe.getMessage();
			}
		}

		public String getResponseEncoding() {
			return theEncoding;
		}

		public String getMessage() {
			return theError;
		}
	}

	/**
	 * Copies the controls into currentGroup, so the run uses the values on screen even if unsaved,
	 * and optionally deletes the output directory; any failure stops before the UI changes. Then
	 * the UI switches to running, the tree gets one folder per project, and a new executor
	 * receives the group, listener, HTTP factory and store.
	 */
	void btnStart_actionPerformed(java.awt.event.ActionEvent event) {
		if (currentGroup == null) {
			return;
		}

		try {
			currentGroup = loadControlDataIntoGroup();
			if (pPropertiesFile.getPreferences()
					.getDeleteOutputDirectoryOnStart()) {
				SendMasterFile.deleteDirectory(pPropertiesFile
						.getPreferences().getBatchOutputDirectory());
			}
		} catch (SendMasterParsingException smpe) {
			showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
			return;
		} catch (SecurityException se) {
			showErrorMessage(ERROR_DELETING_OUTPUT_DIRECTORY + se.getMessage());
			return;
		}

		waitOn();
		// Cleared so results of an earlier run are not mixed in; ExecutorListener.init creates the
		// new table.
		pRequestHash = null;
		toggleRequestButtons(true);
		toggleOutputTreeControls(false);
		btnClearOutput_actionPerformed(null);
		addProjectFoldersToTree();
		// The maximum is set by ExecutorListener.init once the executor knows the number of
		// requests.
		pbProjects.setMaximum(0);
		pbProjects.setValue(0);
		pGroupExecutor = new GroupExecutor();
		pGroupExecutor.setGroup(currentGroup);
		pGroupExecutor.setListener(new ExecutorListener());
		pGroupExecutor.setHttpFactory(pHttpFactory);
		pGroupExecutor.setProperties(pPropertiesFile);
		pGroupExecutor.send(true);
	}

	/**
	 * Stops the executor and restores the same idle state as ExecutorListener.complete, without a
	 * message. Within this class Cancel is only enabled after Start has created the executor.
	 */
	void btnCancel_actionPerformed(java.awt.event.ActionEvent event) {
		pGroupExecutor.cancel();
		pbProjects.setValue(0);
		toggleRequestButtons(false);
		treeProjectOutput.expandRow(0);
		toggleOutputTreeControls(true);
		waitOff();
	}

	/**
	 * Leaves the current group through canLeaveGroupFocus, asks for a name, and does nothing when
	 * the name is cancelled or not valid. The new group is stored and saved at once, then added
	 * and selected under isLoading so cbGroup_actionPerformed does not prompt or reload it, and
	 * loaded directly.
	 */
	void newGroupItem_actionPerformed(java.awt.event.ActionEvent event) {
		try {
			if (currentGroup != null) {
				if (!canLeaveGroupFocus()) {
					return;
				}
			}
			String theGroupName = JOptionPane.showInputDialog(this,
					PROMPT_ENTER_GROUP_NAME, TITLE_GROUP,
					JOptionPane.QUESTION_MESSAGE);
			if (!SendMasterUtil.isValidString(theGroupName)) {
				return;
			}
			Group theNewGroup = pPropertiesFile.addGroup(theGroupName);
			pPropertiesFile.save();
			SendMasterItem li = new SendMasterItem(theGroupName, String
					.valueOf(theNewGroup.getId()));
			isLoading = true;
			cbGroup.addItem(li);
			cbGroup.setSelectedItem(li);
			loadGroup(theNewGroup);
			isLoading = false;
		} catch (SendMasterParsingException smpe) {
			showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
		} catch (IOException ioe) {
			showErrorMessage(ERROR_SAVING_GROUP_TO_FILE + ioe.getMessage());
		}
	}

	void saveGroupItem_actionPerformed(java.awt.event.ActionEvent event) {
		saveCurrentGroup();
	}

	/**
	 * After confirmation the group is removed from the store and the file saved. currentGroup is
	 * cleared before the combo entry is removed, so a selection change from the removal loads the
	 * next group without a save prompt; with no groups left the main controls are disabled.
	 */
	void deleteGroupItem_actionPerformed(java.awt.event.ActionEvent event) {
		if (currentGroup != null) {
			int result = JOptionPane.showConfirmDialog(this, TEXT_DELETE_GROUP,
					TEXT_DELETE_GROUP_HEADER, JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (result == JOptionPane.YES_OPTION) {
				try {
					pPropertiesFile.removeGroup(currentGroup.getId());
					pPropertiesFile.save();
					currentGroup = null;
					cbGroup.removeItem(cbGroup.getSelectedItem());
					if (cbGroup.getItemCount() < 1) {
						toggleMainControls(false);
					}
				} catch (Exception e) {
					showErrorMessage(ERROR_DELETING_GROUP_FROM_FILE
							+ e.getMessage());
				}
			}
		}
	}

	/**
	 * Adjusts the settings that apply to the chosen reference type; nothing is written to the
	 * group until updateProject runs. A missing project or a lookup error leaves the type as
	 * VALUE_NONE, which disables the sub-settings.
	 */
	void cbProject_actionPerformed(java.awt.event.ActionEvent event) {
		if (isLoading) {
			return;
		}
		Project theReferenceProject;
		int theType = VALUE_NONE;
		int theId = SendMasterUtil.getComboValueAsInt(cbProject);
		if (theId != VALUE_NONE) {
			try {
				theReferenceProject = pPropertiesFile.getProject(theId);
				theType = (theReferenceProject == null ? VALUE_NONE
						: theReferenceProject.getType());
			} catch (SendMasterParsingException smpe) {
				showErrorMessage(ERROR_LOADING_PROJECT_DATA + smpe.getMessage());
			}
		}
		toggleSubProjectControls(theType);
	}

	// isLoading flag bypasses checking for changes
	void cbGroup_actionPerformed(java.awt.event.ActionEvent event) {
		if (isLoading) {
			return;
		}

		try {
			// An id of 0 unloads the group; with no current group the chosen one loads directly; a
			// different id first asks canLeaveGroupFocus, and on refusal the combo is set back
			// under isLoading. Reselecting the same group does nothing.
			int newId = SendMasterUtil.getComboValueAsInt(cbGroup);
			if (newId == 0) {
				loadGroup(null);
			} else if (currentGroup == null) {
				loadGroup(pPropertiesFile.getGroup(newId));
			} else if (currentGroup.getId() != newId) {
				if (canLeaveGroupFocus()) {
					loadGroup(pPropertiesFile.getGroup(newId));
				} else {
					isLoading = true;
					SendMasterUtil.selectIndexInCombo(cbGroup, String
							.valueOf(currentGroup.getId()));
					isLoading = false;
				}
			}
		} catch (SendMasterParsingException smpe) {
			showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
		}
	}

	/**
	 * Only shows or hides the delay fields; the run type reaches the group when it is read from
	 * the controls.
	 */
	void cbRunIn_actionPerformed(java.awt.event.ActionEvent event) {
		if (isLoading) {
			return;
		}
		toggleGroupDelayControls(SendMasterUtil.getComboValueAsInt(cbRunIn) == SendMasterConstant.TIME_ELAPSE);
	}

	/**
	 * Adds a group project with no reference to currentGroup and to the list; it still shows
	 * <None> until a reference is chosen and written back.
	 */
	void btnAddProject_actionPerformed(java.awt.event.ActionEvent event) {
		try {
			GroupProject theNewProject = currentGroup.addProject(VALUE_NONE);
			SendMasterUtil.addListBoxEntry(projectListModel, lstProjects,
					TEXT_NONE, String.valueOf(theNewProject.getId()), true);
		} catch (SendMasterParsingException smpe) {
			showErrorMessage(ERROR_LOADING_PROJECT_DATA + smpe.getMessage());
		}
	}

	/**
	 * Explicit write of the panel into the selected project, the same step done automatically when
	 * the selection moves.
	 */
	void btnUpdateProject_actionPerformed(java.awt.event.ActionEvent event) {
		updateProject(SendMasterUtil.getSelectedListItem(projectListModel,
				lstProjects));
	}

	/**
	 * Removes the selected project from currentGroup by its id. currentProjectListItem is cleared
	 * before the list entry is removed, because the removal changes the selection and
	 * lstProjects_valueChanged would otherwise write the panel into the deleted project.
	 */
	void btnDeleteProject_actionPerformed(java.awt.event.ActionEvent event) {
		SendMasterItem li = SendMasterUtil.getSelectedListItem(projectListModel,
				lstProjects);
		if (li != null) {
			try {
				currentGroup.removeProject(SendMasterUtil.getIntValue(li
						.getValue()));
				toggleProjectControls(false, VALUE_NONE);
				currentProjectListItem = null;
				projectListModel.remove(lstProjects.getSelectedIndex());
			} catch (SendMasterParsingException smpe) {
				showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
			}
		}
	}

	/**
	 * Moves the selected project up by swapping ids between it and the one above, in both the
	 * GroupProjects and the list items, then moving the list item. For example, entries with ids 2
	 * and 3 at indexes 1 and 2: moving index 2 gives the moved item id 2 at index 1 and the other
	 * id 3. Pending edits are written first, before the ids change.
	 */
	void btnMoveUpProject_actionPerformed(java.awt.event.ActionEvent event) {
		int index = lstProjects.getSelectedIndex();
		if (index != -1) {
			int theListSize = projectListModel.size() - 1;
			if (index > 0) {
				if (currentProjectListItem != null) {
					updateProject(currentProjectListItem);
				}
				GroupProject moveProject;
				GroupProject replaceProject;
				int newIndex = index - 1;
				SendMasterItem moveLi = (SendMasterItem) projectListModel
						.getElementAt(index);
				SendMasterItem replaceLi = (SendMasterItem) projectListModel
						.getElementAt(newIndex);
				int moveId = SendMasterUtil.getIntValue(moveLi.getValue());
				int replaceId = SendMasterUtil.getIntValue(replaceLi.getValue());
				try {
					moveProject = currentGroup.getProject(moveId);
					replaceProject = currentGroup.getProject(replaceId);
					moveProject.setId(replaceId);
					replaceProject.setId(moveId);
					moveLi.setValue(String.valueOf(replaceId));
					replaceLi.setValue(String.valueOf(moveId));
					currentGroup.updateProject(moveProject);
					currentGroup.updateProject(replaceProject);
					// Update the listbox
					projectListModel.removeElement(moveLi);
					projectListModel.insertElementAt(moveLi, newIndex);
					lstProjects.setSelectedValue(moveLi, true);
				} catch (SendMasterParsingException smpe) {
					showErrorMessage(ERROR_LOADING_GROUP_DATA
							+ smpe.getMessage());
				}
			}
		}
	}

	/**
	 * Mirror of the move-up handler: the selected project swaps ids with the one below and its
	 * list item moves down one place; the last entry does not move.
	 */
	void btnMoveDownProject_actionPerformed(java.awt.event.ActionEvent event) {
		int index = lstProjects.getSelectedIndex();
		if (index != -1) {
			int theListSize = projectListModel.size() - 1;
			if (index < theListSize) {
				if (currentProjectListItem != null) {
					updateProject(currentProjectListItem);
				}
				GroupProject moveProject;
				GroupProject replaceProject;
				int newIndex = index + 1;
				SendMasterItem moveLi = (SendMasterItem) projectListModel
						.getElementAt(index);
				SendMasterItem replaceLi = (SendMasterItem) projectListModel
						.getElementAt(newIndex);
				int moveId = SendMasterUtil.getIntValue(moveLi.getValue());
				int replaceId = SendMasterUtil.getIntValue(replaceLi.getValue());
				try {
					moveProject = currentGroup.getProject(moveId);
					replaceProject = currentGroup.getProject(replaceId);
					moveProject.setId(replaceId);
					replaceProject.setId(moveId);
					moveLi.setValue(String.valueOf(replaceId));
					replaceLi.setValue(String.valueOf(moveId));
					currentGroup.updateProject(moveProject);
					currentGroup.updateProject(replaceProject);
					// Update the listbox
					projectListModel.removeElement(moveLi);
					projectListModel.insertElementAt(moveLi, newIndex);
					lstProjects.setSelectedValue(moveLi, true);
				} catch (SendMasterParsingException smpe) {
					showErrorMessage(ERROR_LOADING_GROUP_DATA
							+ smpe.getMessage());
				}
			}
		}
	}

	/**
	 * Same as cbRunIn_actionPerformed but for the project-level delay fields.
	 */
	void cbProjectRunIn_actionPerformed(java.awt.event.ActionEvent event) {
		if (isLoading) {
			return;
		}
		toggleProjectDelayControls(SendMasterUtil.getComboValueAsInt(cbProjectRunIn) == SendMasterConstant.TIME_ELAPSE);
	}

	void lstProjects_valueChanged(javax.swing.event.ListSelectionEvent event) {
		// isLoading does not apply. Always need to check the controls.
		SendMasterItem li = SendMasterUtil.getSelectedListItem(projectListModel,
				lstProjects);
		// Nothing is selected, e.g. during a list reset, so the panel is left as it is.
		if (li == null) {
			return;
		}

		// Reselecting the same entry does nothing, so edits in the panel are not overwritten by
		// the stored values.
		if (li != currentProjectListItem && li != null) {
			if (currentProjectListItem != null) {
				// The previous entry's edits are saved before the panel is refilled for the new
				// one.
				updateProject(currentProjectListItem);
			}
			currentProjectListItem = li;
			Project theReferenceProject;
			boolean success = false;
			int refType = VALUE_NONE;
			try {
				GroupProject theProject = currentGroup.getProject(SendMasterUtil
						.getIntValue(li.getValue()));
				chkInactivateProject.setSelected(!theProject.getActive());
				// These selections fire the combo handlers because isLoading is not set; the final
				// toggleProjectControls call below decides the enabled state.
				SendMasterUtil.selectIndexInCombo(cbProject, String
						.valueOf(theProject.getProjectId()));
				SendMasterUtil.selectIndexInCombo(cbProjectMethod, String
						.valueOf(theProject.getPost()));
				tfProjectAmount.setText(String.valueOf(theProject.getAmount()));
				loadRunTypeControls(cbProjectRunIn, tfProjectDelay, theProject
						.getRunType(), theProject.getTimeElapseDelay());
				toggleProjectDelayControls(theProject.getRunType() == SendMasterConstant.TIME_ELAPSE);
				if (theProject.getProjectId() != VALUE_NONE) {
					theReferenceProject = pPropertiesFile.getProject(theProject
							.getProjectId());
					refType = theReferenceProject.getType();
				}
				success = true;
			} catch (SendMasterParsingException smpe) {
				showErrorMessage(ERROR_LOADING_GROUP_DATA + smpe.getMessage());
			}
			// The panel is enabled only if the project was read without error, and the reference
			// type picks the sub-settings.
			toggleProjectControls(success, refType);
		}
	}

	void treeProjectOutput_valueChanged(
			javax.swing.event.TreeSelectionEvent event) {
		// Skips the selection change caused by clearOutputTree replacing the model.
		if (isLoading) {
			return;
		}
		waitOn();
		DefaultMutableTreeNode theSelectedNode = (DefaultMutableTreeNode) event
				.getPath().getLastPathComponent();
		SendMasterTreeItem theTreeItem = (SendMasterTreeItem) theSelectedNode
				.getUserObject();
		// A value holding the separator is a result leaf, shown from pRequestHash; a folder with
		// data holds a project failure, shown through a message-only BatchRequest.
		if (theTreeItem.getValue() != null
				&& (theTreeItem.getValue().indexOf(TREE_RESULT_SEPERATOR) != -1)) {
			currentRequestObj = (BatchRequest) pRequestHash.get(theTreeItem
					.getValue());
		} else if (theTreeItem.getData() != null) {
			currentRequestObj = new BatchRequest(null, theTreeItem.getData(),
					false);
		}
		// The output area gets the chosen content, then the output buttons are enabled to match
		// it.
		SendMasterUtil.setTextArea(taOutput, (currentRequestObj == null ? ""
				: currentRequestObj.getContent()));
		toggleOutputControls(true);
		waitOff();
	}

	/**
	 * Opens the headers dialog with the response code, message, headers and end minus start time;
	 * any exception is swallowed, so the dialog just does not open.
	 */
	void btnViewOutputHeaders_actionPerformed(java.awt.event.ActionEvent event) {
		try {
			headersDlg.displayDialog(displayFont, displayTextColor,
					displayTextBGColor, String.valueOf(currentRequestObj
							.getResponseCode()), currentRequestObj
							.getResponseMessage(), currentRequestObj
							.getResponseHeaders(), SendMasterUtil
							.getTimeAsString(currentRequestObj.getEndTime()
									- currentRequestObj.getStartTime()));
		} catch (Exception e) {
			// ignore this exception
		}
	}

	/**
	 * Only non-empty output can be saved. The file name is cleared so an earlier choice is not
	 * offered again, a null file from the modal dialog means cancel, and the displayed text
	 * (possibly formatted or a single MIME section) is written with the request's encoding.
	 */
	void btnSaveOutput_actionPerformed(java.awt.event.ActionEvent event) {
		boolean saveFile = false;
		String filePath = null;
		if (taOutput.getText().length() > 0) {
			saveFileDialog.setFile("");
			saveFileDialog.setVisible(true);
			saveFile = !(saveFileDialog.getFile() == null);
			if (saveFile) {
				filePath = saveFileDialog.getDirectory()
						+ saveFileDialog.getFile();
			}
		}
		if (saveFile) {
			try {
				SendMasterFile.createFile(filePath, taOutput.getText(),
						currentRequestObj.getResponseEncoding(), true);
			} catch (IOException ioe) {
				showErrorMessage(ERROR_CANNOT_SAVE_FILE + ioe.getMessage());
			}
		}
	}

	/**
	 * Formats the displayed text in place; the stored response is not changed.
	 */
	void btnFormatOutput_actionPerformed(java.awt.event.ActionEvent event) {
		formatTextArea(taOutput);
	}

	/**
	 * Also called with a null event during loading, Start and tree clearing.
	 */
	void btnClearOutput_actionPerformed(java.awt.event.ActionEvent event) {
		resetExecutionVars();
		toggleOutputControls(false);
	}

	/**
	 * A value of "" reshows the full content; any other value is a section index, e.g. "2" shows
	 * section 2 of currentIBResponseObj. Skipped while loadOutputViewTypes fills the combo.
	 */
	void cbOutputView_actionPerformed(java.awt.event.ActionEvent event) {
		if (isLoading) {
			return;
		}
		SendMasterItem li = (SendMasterItem) cbOutputView.getSelectedItem();
		if (li == null) {
			return;
		}
		if (li.getValue().length() == 0) {
			SendMasterUtil.setTextArea(taOutput, currentRequestObj.getContent());
		} else {
			try {
				SendMasterUtil.setTextArea(taOutput,
						currentIBResponseObj.getContentSectionAt(Integer
								.parseInt(li.getValue())));
			} catch (MIMEParseException mpe) {
				showErrorMessage(ERROR_READING_MIME_DATA + mpe.getMessage());
			}
		}
	}

	/**
	 * Same path as closing the window, except the window is not disposed afterwards.
	 */
	void exitItem_actionPerformed(java.awt.event.ActionEvent event) {
		exitDialog();
	}

	void SendMasterBatch_windowClosing(java.awt.event.WindowEvent event) {
		exitDialog();
		// A closed window is released, unless the user chose to keep it open.
		if (!isVisible())
			dispose();
	}

	/**
	 * Drops all folders and leaves and clears the output; pRequestHash stays until the next Start.
	 */
	void btnClearTree_actionPerformed(java.awt.event.ActionEvent event) {
		clearOutputTree();
		toggleOutputTreeControls(false);
		btnClearOutput_actionPerformed(null);
	}

	/**
	 * Builds a plain-text report with one block per project folder: folders with result leaves get
	 * the count, a line per request, and total, minimum, maximum and average round-trip times plus
	 * requests per second; folders without leaves show their stored data. Nothing is done when the
	 * tree has no folders.
	 */
	void btnExportResults_actionPerformed(java.awt.event.ActionEvent event) {
		if (rootProjectTreeNode.getChildCount() < 1) {
			return;
		}
		waitOn();
		
		DefaultMutableTreeNode theProjectNode = null;
		DefaultMutableTreeNode theRequestNode = null;
		SendMasterTreeItem theItem = null;
		StringBuffer outputStr = new StringBuffer();
		Hashtable projectList = null;
		String tempStr = null;
		int theRequestCount = 0;
		long theTotal = 0;
		for (int i = 0; i < rootProjectTreeNode.getChildCount(); i++) {
			theProjectNode = (DefaultMutableTreeNode) rootProjectTreeNode
					.getChildAt(i);
			theItem = (SendMasterTreeItem) theProjectNode.getUserObject();
			theRequestCount = theProjectNode.getChildCount();
			theTotal = 0;
			long maxTime = 0;
			long minTime = 0;
			long endTime = 0;
			long startTime = 0;
			String maxTimeIndex = "";
			String minTimeIndex = "";
			// Blank lines separate project blocks after the first.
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
				Request theRequest;
				long elapseTime;
				String theEntryNbr;
				for (int j = 0; j < theRequestCount; j++) {
					theRequestNode = (DefaultMutableTreeNode) theProjectNode
							.getChildAt(j);
					// The leaf value is the key under which requestComplete stored the snapshot.
					theRequest = (BatchRequest) pRequestHash
							.get(((SendMasterTreeItem) theRequestNode
									.getUserObject()).getValue());
					elapseTime = theRequest.getEndTime()
							- theRequest.getStartTime();
					// The entry number is formatted by padLeftZero with the digit count of
					// theRequestCount as its width.
					theEntryNbr = SendMasterUtil.padLeftZero(theRequest.getId1(),
							String.valueOf(theRequestCount).length());
					// 0 means no start time yet, so the first request sets it; later ones keep the
					// earliest start, and endTime keeps the latest end.
					if (theRequest.getStartTime() < startTime
							|| startTime == 0) {
						startTime = theRequest.getStartTime();
					}
					if (theRequest.getEndTime() > endTime) {
						endTime = theRequest.getEndTime();
					}
					if (elapseTime > maxTime) {
						maxTime = elapseTime;
						maxTimeIndex = theEntryNbr;
					}
					// minTime also uses 0 as unset: elapsed times 100, 300 and 200 give a minimum
					// of 100 and a maximum of 300 with their entry numbers.
					if (elapseTime < minTime || minTime == 0) {
						minTime = elapseTime;
						minTimeIndex = theEntryNbr;
					}
					tempStr = "   [" + theEntryNbr + "]"
							+ "\n"
							+ TEXT_RESULTS_REQUEST
							+ SendMasterUtil.getTimeAsString(theRequest
									.getEndTime()
									- theRequest.getStartTime())
							+ " [start = "
							+ SendMasterUtil.getTime(theRequest.getStartTime())
							+ ", end = "
							+ SendMasterUtil.getTime(theRequest.getEndTime())
							+ "]" + "\n" + TEXT_RESULTS_RESPONSE
							+ theRequest.getResponseCode();
					if (theRequest.getResponseMessage() != null) {
						tempStr += " - " + theRequest.getResponseMessage();
					}
					theTotal += elapseTime;
					// Lines are kept by request id and printed by looking up ids 1 through
					// theRequestCount, so this listing relies on a project's request ids running
					// from 1 to its leaf count.
					projectList.put(new Integer(theRequest.getId1()), tempStr);
				}
				outputStr.append(TEXT_RESULTS_ROUND_TRIP);
				outputStr.append("\n");
				outputStr.append(TEXT_RESULTS_TOTAL
						+ SendMasterUtil.getTimeAsString(theTotal) + "\n");
				outputStr.append(TEXT_RESULTS_MINIMUM);
				outputStr.append(SendMasterUtil.getTimeAsString(minTime));
				outputStr.append(" [" + minTimeIndex + "]" + "\n");
				outputStr.append(TEXT_RESULTS_MAXIMUM
						+ SendMasterUtil.getTimeAsString(maxTime));
				outputStr.append(" [" + maxTimeIndex + "]" + "\n");
				// Integer division: a total of 600 over 3 requests gives 200, and a total of 7
				// over 2 gives 3.
				outputStr.append(TEXT_RESULTS_AVERAGE
						+ SendMasterUtil.getTimeAsString(theTotal
								/ theRequestCount));
				outputStr.append("\n");
				outputStr.append(TEXT_RESULTS_PROCESSED_PER_SEC);
				// Requests per second are the count divided by the total time converted to
				// seconds, rounded to 3 decimals.
				outputStr
						.append(SendMasterUtil
								.round(
										(theRequestCount / SendMasterUtil
												.getFloatValue(SendMasterUtil
														.getTimeInSeconds(theTotal))),
										3));
				outputStr.append("\n");
				// Add the processed entries
				for (int j = 1; j <= theRequestCount; j++) {
					outputStr.append("\n");
					outputStr.append((String) projectList.get(new Integer(j)));
				}
			} else {
				// A folder without leaves only shows its data, which is the failure text
				// completeProject stored for it.
				outputStr.append(theItem.getName());
				outputStr.append("\n\n");
				outputStr.append("   ");
				outputStr.append(theItem.getData());
			}
		}
		waitOff();
		// The export dialog gets the report and the shared file dialog to save it with.
		batchExportDlg
				.displayDialog(saveFileDialog, outputStr.toString());
	}
}
