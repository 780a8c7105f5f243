/*
 * Builds and runs a modal preferences dialog for display, HTTP proxy and keystore, and
 * batch-output settings, editing a Preferences object that the caller supplies. The caller passes
 * font names, a FileDialog and the Preferences to displayDialog, which fills the controls from
 * that object and then blocks while the dialog is shown. OK copies every control back into the
 * same object and keeps it; Cancel or the window close box sets the stored reference to null.
 * After displayDialog returns, getPreferences therefore returns either the edited object or null.
 * Password fields are encoded with PSCipher when they lose focus and again on OK, and those
 * handlers write into the shared object directly.
 */
package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Preferences;
import com.drarirex.pt.sendmaster847.util.SendMasterItem;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import psft.pt8.pshttp.PSCipher;

public class SendMasterPreferences extends javax.swing.JDialog {

    private final String TEXT_COLOR_CHOOSER_TITLE = "Choose the text color";
    private final String TEXT_BG_COLOR_CHOOSER_TITLE = "Choose the text background color";

    private final String ERROR_HEADER = "Error!";
    private final String ERROR_CANNOT_OPEN_FILE = "Error opening file: ";
    private final String ERROR_ENCODING_PASSWORD = "Error encoding password: ";

    /**
     * Supplied by displayDialog's caller and reused for the keystore browse button; this class
     * only shows it and reads its chosen directory and file.
     */
    private FileDialog openFileDialog;

    /**
     * The object being edited, shared with the caller. OK writes the control values into it and
     * keeps it, while Cancel and window close replace it with null, which is how getPreferences
     * reports a cancelled session.
     */
    private Preferences currentPrefs;
    /**
     * Font names from the caller; each one becomes a combo item whose key and label are the same
     * string.
     */
    private String[] systemFonts;
    /**
     * Kept so DirectoryChooser can be given the application frame as its owner when an output
     * directory is picked.
     */
    private Frame parentFrame;

    /**
     * Guards addNotify so the inset correction to the window size is applied only the first time a
     * native peer is created.
     */
    private boolean fComponentsAdjusted;

    JPanel pnlMain = new JPanel();

    JTabbedPane tpMain = new JTabbedPane();

    JPanel pnlDisplay = new JPanel();
    JPanel pnlFonts = new JPanel();
    JPanel pnlFontRow = new JPanel();
    JLabel lblFont = new JLabel();
    JComboBox cbOutputFonts = new JComboBox();
    JTextField tfFontSize = new JTextField();
    JPanel pnlTextColorRow = new JPanel();
    JLabel lblTextColor = new JLabel();
    JPanel pnlTextColor = new JPanel();
    JPanel pnlTextBGColorRow = new JPanel();
    JLabel lblTextBGColor = new JLabel();
    JPanel pnlTextBGColor = new JPanel();
    JPanel pnlFontsFiller = new JPanel();
    JPanel pnlWordWrap = new JPanel();
    JPanel pnlWordWrapOptions = new JPanel();
    JCheckBox chkWrapInputWindows = new JCheckBox();
    JCheckBox chkWrapOutputWindows = new JCheckBox();
    JPanel pnlDisplayFiller = new JPanel();

    JPanel pnlHTTP = new JPanel();
    JPanel pnlProxy = new JPanel();
    JPanel pnlHost = new JPanel();
    JLabel lblProxyHost = new JLabel();
    JTextField tfProxyHost = new JTextField();
    JPanel pnlPort = new JPanel();
    JLabel lblProxyPort = new JLabel();
    JTextField tfProxyPort = new JTextField();
    JPanel pnlKeystore = new JPanel();
    JPanel pnlCertificateAlias = new JPanel();
    JLabel lblCertificateAlias = new JLabel();
    JTextField tfCertificateAlias = new JTextField();
    JPanel pnlCertificatePassword = new JPanel();
    JLabel lblCertificatePassword = new JLabel();
    JTextField tfCertificatePassword = new JTextField();
    JPanel pnlKeystoreFilePath = new JPanel();
    JLabel lblKeystoreFilePath = new JLabel();
    JTextField tfKeystoreFilePath = new JTextField();
    JPanel pnlOpenKeystoreButton = new JPanel();
    JButton btnOpenKeystoreFile = new JButton();
    JPanel pnlKeystorePassword = new JPanel();
    JLabel lblKeystorePassword = new JLabel();
    JTextField tfKeystorePassword = new JTextField();
    JPanel pnlKeystoreFiller = new JPanel();
    JPanel pnlHTTPFiller = new JPanel();

    JPanel pnlBatch = new JPanel();
    JPanel pnlOutput = new JPanel();
    JPanel pnlOutputDirectory = new JPanel();
    JLabel lblDirectory = new JLabel();
    JTextField tfOutputDirectory = new JTextField();
    JPanel pnlOpenDirectoryButton = new JPanel();
    JButton btnSetOutputDirectory = new JButton();
    JPanel pnlOutputOptions = new JPanel();
    JCheckBox chkCreateOutputDirectoryIfDNE = new JCheckBox();
    JCheckBox chkOverwriteFiles = new JCheckBox();
    JCheckBox chkDeleteOutputDirectoryOnStart = new JCheckBox();
    JCheckBox chkDeleteOutputDirectoryOnExit = new JCheckBox();
    JPanel pnlBatchFiller = new JPanel();

    JPanel pnlButtons = new JPanel();
    JPanel pnlButtonsFiller = new JPanel();
    JPanel pnlOKCancel = new JPanel();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();

    /**
     * Both icons are loaded once per dialog through SendMasterUtil.getImageURL and assigned to the
     * two browse buttons near the end of the constructor.
     */
    ImageIcon iconOpen = new ImageIcon(SendMasterUtil.getImageURL("images/open.gif"));
    ImageIcon iconOpenDirectory = new ImageIcon(SendMasterUtil.getImageURL("images/open_directory.gif"));

    TitledBorder titledBorder1 = new TitledBorder("Proxy");
    TitledBorder titledBorder2 = new TitledBorder("Keystore");
    TitledBorder titledBorder3 = new TitledBorder("Fonts");
    TitledBorder titledBorder4 = new TitledBorder("Word Wrap");
    TitledBorder titledBorder5 = new TitledBorder("Output");
    /**
     * One border instance is shared by both color swatch panels, so changing it affects both.
     */
    EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED, Color.darkGray, Color.white);

    /**
     * Builds the three tabs and the button row, then wires the listeners. No preference values are
     * shown until displayDialog calls loadPreferenceControls, so until then the swatches are black
     * and the fields are empty.
     */
    public SendMasterPreferences(Frame parentFrame) {
        super(parentFrame);

        fComponentsAdjusted = false;
        currentPrefs = null;
        this.parentFrame = parentFrame;

        this.setTitle("Preferences");
        this.setResizable(false);
        // Because the dialog is modal, the setVisible(true) call inside displayDialog blocks its
        // caller until OK, Cancel or the close box hides the dialog.
        this.setModal(true);
        getContentPane().setLayout(new GridBagLayout());
        // This size excludes the window decorations; addNotify later grows it by the frame insets
        // so the content area keeps roughly this size.
        setSize(464, 335);
        setVisible(false);
        pnlMain.setLayout(new GridBagLayout());
        getContentPane().add(pnlMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        pnlMain.add(tpMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        tpMain.setBackground(new Color(178, 178, 178));
        pnlDisplay.setLayout(new GridBagLayout());
        tpMain.add(pnlDisplay);
        pnlDisplay.setBounds(2, 24, 449, 266);
        pnlDisplay.setVisible(false);
        pnlFonts.setBorder(titledBorder3);
        pnlFonts.setLayout(new GridBagLayout());
        pnlDisplay.add(pnlFonts, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        // Rows with a null layout place their children with absolute setBounds. The ipady of 23 in
        // the constraints gives the row its height, because such a panel has no layout manager to
        // work out a preferred size.
        pnlFontRow.setLayout(null);
        pnlFonts.add(pnlFontRow, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 23));
        lblFont.setText("Font:");
        pnlFontRow.add(lblFont);
        lblFont.setBounds(0, 0, 75, 24);
        pnlFontRow.add(cbOutputFonts);
        cbOutputFonts.setBounds(80, 0, 150, 24);
        pnlFontRow.add(tfFontSize);
        // The size field starts at x 233, two pixels after the combo box, which spans 80 to 230.
        tfFontSize.setBounds(232 + 1, 0, 30, 24);
        pnlTextColorRow.setLayout(null);
        // A gridy of -1 is GridBagConstraints.RELATIVE, so each row added this way is stacked
        // below the component added before it in the same column.
        pnlFonts.add(pnlTextColorRow, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 23));
        lblTextColor.setText("Text Color:");
        pnlTextColorRow.add(lblTextColor);
        lblTextColor.setBounds(0, 0, 75, 24);
        pnlTextColor.setBorder(etchedBorder1);
        pnlTextColor.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        pnlTextColorRow.add(pnlTextColor);
        pnlTextColor.setBackground(Color.black);
        pnlTextColor.setBounds(80, 0, 24, 24);
        pnlTextBGColorRow.setLayout(null);
        pnlFonts.add(pnlTextBGColorRow, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 23));
        lblTextBGColor.setText("Background:");
        pnlTextBGColorRow.add(lblTextBGColor);
        lblTextBGColor.setBounds(0, 0, 75, 24);
        pnlTextBGColor.setBorder(etchedBorder1);
        pnlTextBGColor.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        pnlTextBGColorRow.add(pnlTextBGColor);
        pnlTextBGColor.setBackground(Color.black);
        pnlTextBGColor.setBounds(80, 0, 24, 24);
        pnlFontsFiller.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        // Filler panels carry weighty 1.0 and take up the spare vertical space, which keeps the
        // real rows packed at the top of their group.
        pnlFonts.add(pnlFontsFiller, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
        pnlWordWrap.setBorder(titledBorder4);
        pnlWordWrap.setLayout(new GridBagLayout());
        pnlDisplay.add(pnlWordWrap, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        pnlWordWrapOptions.setLayout(null);
        pnlWordWrap.add(pnlWordWrapOptions, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 10, 10), 0, 45));
        chkWrapInputWindows.setText("Input text windows");
        pnlWordWrapOptions.add(chkWrapInputWindows);
        chkWrapInputWindows.setBounds(0, 0, 166, 23);
        chkWrapOutputWindows.setText("Output text windows");
        pnlWordWrapOptions.add(chkWrapOutputWindows);
        chkWrapOutputWindows.setBackground(new Color(204, 204, 204));
        chkWrapOutputWindows.setBounds(0, 23, 174, 23);
        pnlDisplayFiller.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        pnlDisplay.add(pnlDisplayFiller, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        pnlHTTP.setLayout(new GridBagLayout());
        tpMain.add(pnlHTTP);
        pnlHTTP.setBounds(2, 24, 449, 266);
        pnlHTTP.setVisible(false);
        pnlProxy.setBorder(titledBorder1);
        pnlProxy.setLayout(new GridBagLayout());
        pnlHTTP.add(pnlProxy, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        pnlHost.setLayout(null);
        // Both gridx and gridy are RELATIVE here; as the first child of pnlProxy, the host row
        // lands in the top cell.
        pnlProxy.add(pnlHost, new GridBagConstraints(-1, -1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 23));
        lblProxyHost.setText("Host:");
        pnlHost.add(lblProxyHost);
        lblProxyHost.setBounds(0, 0, 361, 24);
        pnlHost.add(tfProxyHost);
        tfProxyHost.setBounds(50, 0, 200, 24);
        pnlPort.setLayout(null);
        pnlProxy.add(pnlPort, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 0), 0, 23));
        lblProxyPort.setText("Port:");
        pnlPort.add(lblProxyPort);
        lblProxyPort.setBounds(0, 0, 371, 24);
        pnlPort.add(tfProxyPort);
        tfProxyPort.setBounds(50, 0, 50, 24);
        pnlKeystore.setBorder(titledBorder2);
        pnlKeystore.setLayout(new GridBagLayout());
        pnlHTTP.add(pnlKeystore, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
        pnlCertificateAlias.setLayout(new GridBagLayout());
        pnlKeystore.add(pnlCertificateAlias, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        lblCertificateAlias.setText("Certificate Alias:");
        pnlCertificateAlias.add(lblCertificateAlias, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 9));
        // The label and the field share cell (0,0). The field's left inset of 135 pushes it right,
        // so the label is visible in the first 135 pixels and the field fills the rest.
        pnlCertificateAlias.add(tfCertificateAlias, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 135, 0, 0), 0, 0));
        pnlCertificatePassword.setLayout(new GridBagLayout());
        pnlKeystore.add(pnlCertificatePassword, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 0));
        lblCertificatePassword.setText("Certificate Password:");
        pnlCertificatePassword.add(lblCertificatePassword, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 9));
        pnlCertificatePassword.add(tfCertificatePassword, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 135, 0, 0), 0, 0));
        pnlKeystoreFilePath.setLayout(new GridBagLayout());
        pnlKeystore.add(pnlKeystoreFilePath, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 0));
        lblKeystoreFilePath.setText("Keystore File:");
        pnlKeystoreFilePath.add(lblKeystoreFilePath, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlKeystoreFilePath.add(tfKeystoreFilePath, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 135, 0, 0), 0, 0));
        pnlOpenKeystoreButton.setLayout(null);
        // A gridx of -1 puts the browse button's cell to the right of the shared label/field cell.
        // With weightx 0 and fill NONE, the null-layout holder stays about 23 by 23 pixels from
        // its internal padding alone.
        pnlKeystoreFilePath.add(pnlOpenKeystoreButton, new GridBagConstraints(-1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 23, 23));
        btnOpenKeystoreFile.setToolTipText("Select a DrariRex Keystore file");
        pnlOpenKeystoreButton.add(btnOpenKeystoreFile);
        btnOpenKeystoreFile.setBounds(0, 0, 24, 24);
        pnlKeystorePassword.setLayout(new GridBagLayout());
        pnlKeystore.add(pnlKeystorePassword, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 0));
        lblKeystorePassword.setText("Keystore Password:");
        pnlKeystorePassword.add(lblKeystorePassword, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 9));
        pnlKeystorePassword.add(tfKeystorePassword, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 135, 0, 0), 0, 0));
        pnlKeystoreFiller.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        pnlKeystore.add(pnlKeystoreFiller, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlHTTPFiller.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        pnlHTTP.add(pnlHTTPFiller, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        pnlBatch.setLayout(new GridBagLayout());
        tpMain.add(pnlBatch);
        pnlBatch.setBounds(2, 24, 449, 266);
        pnlBatch.setVisible(false);
        pnlOutput.setBorder(titledBorder5);
        pnlOutput.setLayout(new GridBagLayout());
        pnlBatch.add(pnlOutput, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        pnlOutputDirectory.setLayout(new GridBagLayout());
        pnlOutput.add(pnlOutputDirectory, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
        lblDirectory.setText("Directory:");
        pnlOutputDirectory.add(lblDirectory, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlOutputDirectory.add(tfOutputDirectory, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 70, 0, 0), 0, 0));
        pnlOpenDirectoryButton.setLayout(null);
        pnlOutputDirectory.add(pnlOpenDirectoryButton, new GridBagConstraints(-1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 23, 23));
        btnSetOutputDirectory.setToolTipText("Select an output directory");
        pnlOpenDirectoryButton.add(btnSetOutputDirectory);
        btnSetOutputDirectory.setBounds(0, 0, 24, 24);
        pnlOutputOptions.setLayout(null);
        // The ipady of 95 makes room in this null-layout panel for four 24-pixel checkbox rows
        // placed at y 0, 24, 48 and 72.
        pnlOutput.add(pnlOutputOptions, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 95));
        chkCreateOutputDirectoryIfDNE.setText("Create if not found");
        pnlOutputOptions.add(chkCreateOutputDirectoryIfDNE);
        chkCreateOutputDirectoryIfDNE.setBounds(70, 0, 132, 24);
        chkOverwriteFiles.setText("Overwrite files");
        pnlOutputOptions.add(chkOverwriteFiles);
        chkOverwriteFiles.setBounds(70, 24, 132, 24);
        chkDeleteOutputDirectoryOnStart.setText("Delete directory before each run");
        pnlOutputOptions.add(chkDeleteOutputDirectoryOnStart);
        chkDeleteOutputDirectoryOnStart.setBounds(70, 48, 210, 24);
        chkDeleteOutputDirectoryOnExit.setText("Delete directory on exit");
        pnlOutputOptions.add(chkDeleteOutputDirectoryOnExit);
        chkDeleteOutputDirectoryOnExit.setBounds(70, 72, 160, 24);
        pnlBatchFiller.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        pnlBatch.add(pnlBatchFiller, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // Tabs are indexed in the order they were added: Display, HTTP, Batch Processing. The
        // setTitleAt calls below rely on that order.
        tpMain.setSelectedIndex(0);
        tpMain.setSelectedComponent(pnlDisplay);
        tpMain.setTitleAt(0, "Display");
        tpMain.setTitleAt(1, "HTTP");
        tpMain.setTitleAt(2, "Batch Processing");
        pnlButtons.setLayout(new GridBagLayout());
        getContentPane().add(pnlButtons, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        pnlButtonsFiller.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        pnlButtons.add(pnlButtonsFiller, new GridBagConstraints(-1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlOKCancel.setLayout(null);
        // An ipadx of 155 fits the two 75-pixel buttons plus the gap between them (Cancel starts
        // at 80, and 80 + 75 = 155). The filler added before it has weightx 1.0, which pushes the
        // pair to the right edge.
        pnlButtons.add(pnlOKCancel, new GridBagConstraints(-1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 4), 155, 26));
        btnOK.setText("OK");
        btnOK.setMnemonic('O');
        pnlOKCancel.add(btnOK);
        btnOK.setBounds(0, 0, 75, 26);
        btnCancel.setText("Cancel");
        pnlOKCancel.add(btnCancel);
        btnCancel.setBounds(80, 0, 75, 26);

        // icons
        btnOpenKeystoreFile.setIcon(iconOpen);
        btnSetOutputDirectory.setIcon(iconOpenDirectory);

        // set colors
        Color defaultFontColor = new Color(102, 102, 153);
        Color defaultTitleColor = new Color(60, 60, 120);
        Font defaultComboBoxFont = new Font("Dialog", Font.PLAIN, 12);

        lblFont.setForeground(defaultFontColor);
        lblTextColor.setForeground(defaultFontColor);
        lblTextBGColor.setForeground(defaultFontColor);
        chkWrapInputWindows.setForeground(defaultFontColor);
        chkWrapOutputWindows.setForeground(defaultFontColor);
        lblProxyHost.setForeground(defaultFontColor);
        lblProxyPort.setForeground(defaultFontColor);
        lblCertificateAlias.setForeground(defaultFontColor);
        lblCertificatePassword.setForeground(defaultFontColor);
        lblKeystoreFilePath.setForeground(defaultFontColor);
        lblKeystorePassword.setForeground(defaultFontColor);
        lblDirectory.setForeground(defaultFontColor);
        chkCreateOutputDirectoryIfDNE.setForeground(defaultFontColor);
        chkOverwriteFiles.setForeground(defaultFontColor);
        chkDeleteOutputDirectoryOnStart.setForeground(defaultFontColor);
        chkDeleteOutputDirectoryOnExit.setForeground(defaultFontColor);
        btnOK.setForeground(defaultFontColor);
        btnCancel.setForeground(defaultFontColor);
        titledBorder1.setTitleColor(defaultTitleColor);
        titledBorder2.setTitleColor(defaultTitleColor);
        titledBorder3.setTitleColor(defaultTitleColor);
        titledBorder4.setTitleColor(defaultTitleColor);
        titledBorder5.setTitleColor(defaultTitleColor);
        tpMain.setForeground(defaultTitleColor);
        cbOutputFonts.setFont(defaultComboBoxFont);

        // window
        SymWindow aSymWindow = new SymWindow();
        // The close box is routed to jAboutDialog_windowClosing, which discards the edits in the
        // same way as Cancel.
        this.addWindowListener(aSymWindow);

        // actions
        SymAction lSymAction = new SymAction();
        btnOK.addActionListener(lSymAction);
        btnCancel.addActionListener(lSymAction);
        btnOpenKeystoreFile.addActionListener(lSymAction);
        btnSetOutputDirectory.addActionListener(lSymAction);

        // mouse
        SymMouse aSymMouse2 = new SymMouse();
        // Pressing either swatch opens a color chooser; the chosen color is held only in the
        // swatch background until OK copies it into the preferences.
        pnlTextColor.addMouseListener(aSymMouse2);
        pnlTextBGColor.addMouseListener(aSymMouse2);

        // focus
        SymFocus aSymFocus = new SymFocus();
        // Only the two password fields get focus handling: select all on focus gain, encode and
        // store on focus loss.
        tfCertificatePassword.addFocusListener(aSymFocus);
        tfKeystorePassword.addFocusListener(aSymFocus);

        // Pressing Enter anywhere in the dialog activates OK, which saves the values.
        getRootPane().setDefaultButton(btnOK);
    }

    public void setVisible(boolean b) {
        // Centering happens on every show, so the dialog follows the parent if the parent has
        // moved since the last show. For example, a parent at x 100 and width 800 with a dialog
        // 464 wide gives x = 100 + (800 - 464) / 2 = 268.
        if (b) {
            // try to center the dialog
            Rectangle bounds = getParent().getBounds();
            Dimension size = getSize();

            // Center the window
            setLocation(bounds.x + (bounds.width - size.width) / 2, bounds.y + (bounds.height - size.height) / 2);
        }
        super.setVisible(b);
    }

    /**
     * Insets are known only once the native peer exists, so the size is read before
     * super.addNotify and enlarged afterwards. With the 464 by 335 size and insets of 4 left, 4
     * right, 23 top and 4 bottom, the window becomes 472 by 362.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();

        super.addNotify();

        if (fComponentsAdjusted)
            return;

        // Adjust components according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
        fComponentsAdjusted = true;
    }

    /**
     * The three fields must be set before loadPreferenceControls runs, because it reads both
     * systemFonts and currentPrefs; thePrefs and theFonts must be non-null or that method fails.
     * The call returns only after the modal dialog is hidden, and the caller then reads the result
     * through getPreferences.
     */
    public void displayDialog(String[] theFonts, FileDialog theDialog, Preferences thePrefs) {
        systemFonts = theFonts;
        currentPrefs = thePrefs;
        openFileDialog = theDialog;
        loadPreferenceControls();
        this.setVisible(true);
    }

    /**
     * Returns null after Cancel or window close. Otherwise it returns the same object given to
     * displayDialog, now holding the edited values.
     */
    public Preferences getPreferences() {
        return currentPrefs;
    }

    /**
     * Copies each stored setting into its control. The color swatches are rebuilt from the stored
     * red, green and blue parts, and the font combo gets one item per system font.
     */
    private void loadPreferenceControls() {
        // load the various controls from the passed-in Preferences object.

        // word wrap
        chkWrapOutputWindows.setSelected(currentPrefs.getWrapOutput());
        chkWrapInputWindows.setSelected(currentPrefs.getWrapInput());
        // fonts
        for (int i = 0; i < systemFonts.length; i++) {
            cbOutputFonts.addItem(new SendMasterItem(systemFonts[i], systemFonts[i]));
        }
        // Selects the combo entry that matches the stored font name through
        // SendMasterUtil.selectIndexInCombo.
        SendMasterUtil.selectIndexInCombo(cbOutputFonts, currentPrefs.getFontName());
        tfFontSize.setText(String.valueOf(currentPrefs.getFontSize()));
        // text color
        pnlTextColor.setBackground(new Color(currentPrefs.getTextColorRed(), currentPrefs.getTextColorGreen(), currentPrefs.getTextColorBlue()));
        // text background color
        pnlTextBGColor.setBackground(new Color(currentPrefs.getTextBGColorRed(), currentPrefs.getTextBGColorGreen(), currentPrefs.getTextBGColorBlue()));
        // proxy, password
        tfProxyHost.setText(currentPrefs.getProxyHost());
        int theProxyPort = currentPrefs.getProxyPort();
        // A stored port of 0 is shown as an empty field, so 8080 displays as "8080" but 0 displays
        // as "".
        tfProxyPort.setText(theProxyPort == 0 ? "" : String.valueOf(theProxyPort));
        tfCertificateAlias.setText(currentPrefs.getCertificateAlias());
        // The password fields show the stored values as they are; a password saved through this
        // dialog is held in its encoded form, so that form is what appears here.
        tfCertificatePassword.setText(currentPrefs.getCertificatePassword());
        tfKeystoreFilePath.setText(currentPrefs.getKeystoreFilePath());
        tfKeystorePassword.setText(currentPrefs.getKeystorePassword());
        // output
        tfOutputDirectory.setText(currentPrefs.getBatchOutputDirectory());
        chkCreateOutputDirectoryIfDNE.setSelected(currentPrefs.getCreateBatchOutputDirectory());
        chkOverwriteFiles.setSelected(currentPrefs.getOverwriteFiles());
        chkDeleteOutputDirectoryOnStart.setSelected(currentPrefs.getDeleteOutputDirectoryOnStart());
        chkDeleteOutputDirectoryOnExit.setSelected(currentPrefs.getDeleteOutputDirectoryOnExit());

        // Each showing opens on the Display tab, whichever tab was selected when the dialog was
        // last closed.
        tpMain.setSelectedIndex(0); // tab selection
    }

    /**
     * Called only from OK. It reads every control and writes it into currentPrefs, so it relies on
     * currentPrefs still being non-null at that point.
     */
    private void loadControlsIntoPreferencesObject() {
        // load the controls into the Preferences object.
        Color textColor = pnlTextColor.getBackground();
        Color textBGColor = pnlTextBGColor.getBackground();

        // display settings
        currentPrefs.setFontName(SendMasterUtil.getComboValue(cbOutputFonts));
        // The font size and proxy port text are converted with SendMasterUtil.getIntValue.
        currentPrefs.setFontSize(SendMasterUtil.getIntValue(tfFontSize.getText()));
        // Only the red, green and blue parts are stored; the swatch colors are opaque because they
        // are built with the three-argument Color constructor.
        currentPrefs.setTextColor(textColor.getRed(), textColor.getGreen(), textColor.getBlue());
        currentPrefs.setTextBGColor(textBGColor.getRed(), textBGColor.getGreen(), textBGColor.getBlue());

        currentPrefs.setWrapOutput(chkWrapOutputWindows.isSelected());
        currentPrefs.setWrapInput(chkWrapInputWindows.isSelected());
        // http settings
        currentPrefs.setProxyHost(tfProxyHost.getText());
        currentPrefs.setProxyPort(SendMasterUtil.getIntValue(tfProxyPort.getText()));
        currentPrefs.setCertificateAlias(tfCertificateAlias.getText());
        // The focus-lost handlers are called with a null event so that a password typed into a
        // field that still has focus when OK is pressed is also encoded and stored. Neither
        // handler reads the event.
        tfCertificatePassword_focusLost(null);
        currentPrefs.setKeystoreFilePath(tfKeystoreFilePath.getText());
        tfKeystorePassword_focusLost(null);
        // output
        currentPrefs.setBatchOutputDirectory(tfOutputDirectory.getText());
        currentPrefs.setCreateBatchOutputDirectory(chkCreateOutputDirectoryIfDNE.isSelected());
        currentPrefs.setOverwriteFiles(chkOverwriteFiles.isSelected());
        currentPrefs.setDeleteOutputDirectoryOnStart(chkDeleteOutputDirectoryOnStart.isSelected());
        currentPrefs.setDeleteOutputDirectoryOnExit(chkDeleteOutputDirectoryOnExit.isSelected());
    }

    private void showErrorMessage(String theMessage) {
        JOptionPane.showMessageDialog(this, theMessage, ERROR_HEADER, JOptionPane.ERROR_MESSAGE);
    }

    // utility methods
    private String getPasswordFromTextField(JTextField tf, String originalPassword) {
        // return an encoded password based on this text field's value.
        // if we don't have a password, return an empty string
        // if the text differs from the original password, return it encoded
        // return null for an error or if there isn't anything to do
        String thePassword = tf.getText();
        if (thePassword.length() == 0) {
            return "";
        }
        else
            if (!SendMasterUtil.equals(thePassword, originalPassword)) {
                try {
                    thePassword = PSCipher.encodePassword(thePassword);
                    // The field is replaced with the encoded form so that the field and the stored
                    // value match for the comparison above.
                    tf.setText(thePassword);
                    return thePassword;
                } catch (Exception e) {
                    showErrorMessage(ERROR_ENCODING_PASSWORD + e.getMessage());
                    return null;
                }
            }
        return null;
    }

    private void setDirectoryPath(JTextField tf) {
        // A wait cursor is shown while DirectoryChooser is displayed. A null path from it leaves
        // the text field unchanged.
        waitOn();
        DirectoryChooser dc = new DirectoryChooser(parentFrame);
        dc.displayDialog();
        waitOff();
        String selectedPath = dc.getDirectoryPath();
        if (selectedPath != null) {
            tf.setText(selectedPath);
        }
    }

    private void waitOn() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    private void waitOff() {
        this.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Routes the close box to the same discard path as Cancel; events from any other window source
     * are ignored.
     */
    class SymWindow extends java.awt.event.WindowAdapter {

        public void windowClosing(java.awt.event.WindowEvent event) {
            Object object = event.getSource();
            if (object == SendMasterPreferences.this)
                jAboutDialog_windowClosing(event);
        }
    }

    void jAboutDialog_windowClosing(java.awt.event.WindowEvent event) {
        // Nulling currentPrefs both marks the session as cancelled for getPreferences and makes
        // the password focus handlers return early.
        currentPrefs = null;

        jAboutDialog_windowClosing_Interaction1(event);
    }

    /**
     * Shared by OK, Cancel and close to hide the dialog, which releases the blocked displayDialog
     * call. Any exception while hiding is swallowed.
     */
    void jAboutDialog_windowClosing_Interaction1(java.awt.event.WindowEvent event) {
        try {
            this.setVisible(false);
        } catch (Exception e) {
        }
    }

    /**
     * One listener serves all four buttons and dispatches on the event source by identity.
     */
    class SymAction implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == btnOK)
                btnOK_actionPerformed(event);
            else
                if (object == btnCancel)
                    btnCancel_actionPerformed(event);
                else
                    if (object == btnOpenKeystoreFile)
                        btnOpenKeystoreFile_actionPerformed(event);
                    else
                        if (object == btnSetOutputDirectory)
                            btnSetOutputDirectory_actionPerformed(event);
        }
    }

    /**
     * Saves the controls into the preferences before hiding, so the caller sees the new values as
     * soon as displayDialog returns.
     */
    void btnOK_actionPerformed(java.awt.event.ActionEvent event) {
        loadControlsIntoPreferencesObject();

        jAboutDialog_windowClosing_Interaction1(null);
    }

    /**
     * Discards the session by nulling the reference. Passwords already encoded on focus loss have
     * been written into the caller's object before this point.
     */
    void btnCancel_actionPerformed(java.awt.event.ActionEvent event) {
        currentPrefs = null;

        jAboutDialog_windowClosing_Interaction1(null);
    }

    /**
     * Dispatches mouse presses on the two color swatches by source.
     */
    class SymMouse extends java.awt.event.MouseAdapter {

        public void mousePressed(java.awt.event.MouseEvent event) {
            Object object = event.getSource();
            if (object == pnlTextColor)
                pnlTextColor_mousePressed(event);
            else
                if (object == pnlTextBGColor)
                    pnlTextBGColor_mousePressed(event);
        }
    }

    /**
     * The chooser starts from the text color stored in currentPrefs. A null result means the
     * chooser was cancelled, which leaves the swatch unchanged.
     */
    void pnlTextColor_mousePressed(java.awt.event.MouseEvent event) {
        Color theColor = new Color(currentPrefs.getTextColorRed(), currentPrefs.getTextColorGreen(), currentPrefs.getTextColorBlue());
        Color returnColor = JColorChooser.showDialog(this, TEXT_COLOR_CHOOSER_TITLE, theColor);
        if (returnColor != null) {
            pnlTextColor.setBackground(new Color(returnColor.getRed(), returnColor.getGreen(), returnColor.getBlue()));
        }
    }

    /**
     * Works like the text color handler, but uses the stored background color and the background
     * swatch.
     */
    void pnlTextBGColor_mousePressed(java.awt.event.MouseEvent event) {
        Color theColor = new Color(currentPrefs.getTextBGColorRed(), currentPrefs.getTextBGColorGreen(), currentPrefs.getTextBGColorBlue());
        Color returnColor = JColorChooser.showDialog(this, TEXT_BG_COLOR_CHOOSER_TITLE, theColor);
        if (returnColor != null) {
            pnlTextBGColor.setBackground(new Color(returnColor.getRed(), returnColor.getGreen(), returnColor.getBlue()));
        }
    }

    /**
     * A null getFile means the file dialog was cancelled. Otherwise directory and file are joined
     * directly, so "/keys/" plus "store.jks" becomes "/keys/store.jks".
     */
    void btnOpenKeystoreFile_actionPerformed(java.awt.event.ActionEvent event) {
        try {
            openFileDialog.setVisible(true);
            if (openFileDialog.getFile() != null) {
                tfKeystoreFilePath.setText(openFileDialog.getDirectory() + openFileDialog.getFile());
            }
        } catch (Exception e) {
            showErrorMessage(ERROR_CANNOT_OPEN_FILE + e.getMessage());
        }
    }

    /**
     * The directory picker writes straight into the output directory field; the value is saved
     * only when OK is pressed.
     */
    void btnSetOutputDirectory_actionPerformed(java.awt.event.ActionEvent event) {
        setDirectoryPath(tfOutputDirectory);
    }

    /**
     * Handles only the two password fields: encode on focus loss and select all on focus gain.
     */
    class SymFocus extends java.awt.event.FocusAdapter {

        public void focusLost(java.awt.event.FocusEvent event) {
            Object object = event.getSource();
            if (object == tfCertificatePassword)
                tfCertificatePassword_focusLost(event);
            else
                if (object == tfKeystorePassword)
                    tfKeystorePassword_focusLost(event);
        }

        public void focusGained(java.awt.event.FocusEvent event) {
            Object object = event.getSource();
            if (object == tfCertificatePassword)
                tfCertificatePassword_focusGained(event);
            else
                if (object == tfKeystorePassword)
                    tfKeystorePassword_focusGained(event);
        }
    }

    /**
     * Selecting all the text means typing replaces the encoded value shown in the field instead of
     * appending to it.
     */
    void tfCertificatePassword_focusGained(java.awt.event.FocusEvent event) {
        SendMasterUtil.selectAllTextFieldContents(tfCertificatePassword);
    }

    /**
     * Returns early when currentPrefs is null, as after Cancel or close or before displayDialog,
     * so a late focus loss does not dereference it. A non-null result from
     * getPasswordFromTextField is stored immediately, before OK is pressed.
     */
    void tfCertificatePassword_focusLost(java.awt.event.FocusEvent event) {
        if (currentPrefs == null) {
            return;
        }
        String thePassword = getPasswordFromTextField(tfCertificatePassword, currentPrefs.getCertificatePassword());
        if (thePassword != null) {
            currentPrefs.setCertificatePassword(thePassword);
        }
    }

    /**
     * Selects all the text for the same reason as the certificate password field, so typing
     * replaces the encoded value.
     */
    void tfKeystorePassword_focusGained(java.awt.event.FocusEvent event) {
        SendMasterUtil.selectAllTextFieldContents(tfKeystorePassword);
    }

    /**
     * Same steps as the certificate password handler, using the keystore password field and its
     * stored value.
     */
    void tfKeystorePassword_focusLost(java.awt.event.FocusEvent event) {
        if (currentPrefs == null) {
            return;
        }
        String thePassword = getPasswordFromTextField(tfKeystorePassword, currentPrefs.getKeystorePassword());
        if (thePassword != null) {
            currentPrefs.setKeystorePassword(thePassword);
        }
    }
}
