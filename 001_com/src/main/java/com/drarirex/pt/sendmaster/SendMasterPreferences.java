/*
 * Presents a modal preferences editor with three tabs and copies values between its controls and a
 * Preferences object. The tabs hold display fonts, colors and word wrap; HTTP proxy and keystore
 * settings; and batch output directory options. A caller passes fonts, a file dialog and the
 * Preferences to displayDialog, which fills the controls and shows the dialog. Because the dialog
 * is modal, that call returns only after OK, Cancel or the close box hides it. OK writes every
 * control back into the same Preferences object, while Cancel and closing set currentPrefs to
 * null, so getPreferences afterwards tells the caller whether to apply the edits. Password fields
 * are run through PSCipher.encodePassword when they lose focus and again on OK.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Preferences;
import com.drarirex.pt.sendmaster.util.SendMasterItem;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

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
import java.awt.event.KeyEvent;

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

/**
 * Each inner listener class compares the event source against the known components and forwards
 * the event to one handler method further down.
 */
public class SendMasterPreferences extends javax.swing.JDialog {
  private final String TEXT_COLOR_CHOOSER_TITLE = "Choose the text color";
  private final String TEXT_BG_COLOR_CHOOSER_TITLE = "Choose the text background color";
  
  private final String ERROR_HEADER = "Error!";
  private final String ERROR_CANNOT_OPEN_FILE = "Error opening file: ";
  private final String ERROR_ENCODING_PASSWORD = "Error encoding password: ";
  
  /**
   * The Preferences being edited. displayDialog sets it, and OK and the password focus handlers
   * change it in place. It is null before displayDialog and after Cancel or the close box, which
   * is how getPreferences reports a discarded edit.
   */
  private Preferences currentPrefs;
  /**
   * Font names offered in the font combo, supplied by each displayDialog call and read only by
   * loadPreferenceControls.
   */
  private String[] systemFonts;
  /**
   * The file dialog is supplied by the caller rather than created here, so displayDialog must have
   * run before the keystore browse button is used.
   */
  private FileDialog openFileDialog;
  /**
   * Kept only as the owner for the DirectoryChooser built in setDirectoryPath.
   */
  private Frame parentFrame;

  /**
   * Lets addNotify add the window insets to the size at most once, even if the native peer is
   * created again later.
   */
  private boolean fComponentsAdjusted;

  JPanel pnlMain = new JPanel();
  JTabbedPane tpMain = new JTabbedPane();
  JPanel pnlDisplay = new JPanel();
  JPanel pnlFonts = new JPanel();
  JPanel pnlFontName = new JPanel();
  JLabel lblFont = new JLabel();
  JComboBox cbOutputFonts = new JComboBox();
  javax.swing.JTextField tfFontSize = new JTextField();
  JPanel pnlTextColorRow = new JPanel();
  JLabel lblTextColor = new JLabel();
  JPanel pnlTextColor = new JPanel();
  JPanel pnlTextBGColorRow = new JPanel();
  JLabel lblTextBGColor = new JLabel();
  JPanel pnlTextBGColor = new JPanel();
  JPanel pnlFontSpacer = new JPanel();
  JPanel pnlWordWrap = new JPanel();
  JPanel pnlWordWrapOptions = new JPanel();
  JCheckBox chkWrapInputWindows = new JCheckBox();
  JCheckBox chkWrapOutputWindows = new JCheckBox();
  JPanel pnlDisplaySpacer = new JPanel();
  JPanel pnlHTTP = new JPanel();
  JPanel pnlProxy = new JPanel();
  JPanel pnlHost = new JPanel();
  JLabel lblProxyHost = new JLabel();
  javax.swing.JTextField tfProxyHost = new JTextField();
  JPanel pnlPort = new JPanel();
  JLabel lblProxyPort = new JLabel();
  javax.swing.JTextField tfProxyPort = new JTextField();
  JPanel pnlKeystore = new JPanel();
  JPanel pnlCertificateAlias = new JPanel();
  JLabel lblCertificateAlias = new JLabel();
  javax.swing.JTextField tfCertificateAlias = new JTextField();
  JPanel pnlCertificatePassword = new JPanel();
  JLabel lblCertificatePassword = new JLabel();
  javax.swing.JTextField tfCertificatePassword = new JTextField();
  JPanel pnlKeystoreFilePath = new JPanel();
  JLabel lblKeystoreFilePath = new JLabel();
  javax.swing.JTextField tfKeystoreFilePath = new JTextField();
  JPanel pnlOpenKeystoreButton = new JPanel();
  JButton btnOpenKeystoreFile = new JButton();
  JPanel pnlKeystorePassword = new JPanel();
  JLabel lblKeystorePassword = new JLabel();
  javax.swing.JTextField tfKeystorePassword = new JTextField();
  JPanel pnlKeystoreSpacer = new JPanel();
  JPanel pnlHTTPSpacer = new JPanel();
  JPanel pnlBatch = new JPanel();
  JPanel pnlOutput = new JPanel();
  JPanel pnlOutputDirectory = new JPanel();
  JLabel lblOutputDirectory = new JLabel();
  javax.swing.JTextField tfOutputDirectory = new JTextField();
  JPanel pnlSetOutputDirectoryButton = new JPanel();
  JButton btnSetOutputDirectory = new JButton();
  JPanel pnlOutputOptions = new JPanel();
  JCheckBox chkCreateOutputDirectoryIfDNE = new JCheckBox();
  JCheckBox chkOverwriteFiles = new JCheckBox();
  JCheckBox chkDeleteOutputDirectoryOnStart = new JCheckBox();
  JCheckBox chkDeleteOutputDirectoryOnExit = new JCheckBox();
  JPanel pnlBatchSpacer = new JPanel();
  JPanel pnlButtons = new JPanel();
  JPanel pnlButtonsLeft = new JPanel();
  JPanel pnlOKCancel = new JPanel();
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();
  /**
   * Both icons are loaded when the dialog is constructed, from URLs that SendMasterUtil resolves.
   */
  javax.swing.ImageIcon iconOpen = new ImageIcon(SendMasterUtil.getImageURL("images/open.gif"));
  javax.swing.ImageIcon iconOpenDirectory = new ImageIcon(SendMasterUtil.getImageURL("images/open_directory.gif"));
  TitledBorder titledBorderProxy = new TitledBorder("Proxy");
  TitledBorder titledBorderKeystore = new TitledBorder("Keystore");
  TitledBorder titledBorderFonts = new TitledBorder("Fonts");
  TitledBorder titledBorderWordWrap = new TitledBorder("Word Wrap");
  TitledBorder titledBorderOutput = new TitledBorder("Output");
  /**
   * A single border instance is shared by both color swatches so that they look alike.
   */
  EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.RAISED,Color.darkGray,Color.white);

  public SendMasterPreferences(Frame frame) {
    super(frame);
    
    // Starts false so that the first addNotify grows the window by its insets around the size set
    // below.
    fComponentsAdjusted = false;
    
    // Clear the current preferences
    currentPrefs = null;
    
    // Save the Parent Frame...we need it if we use a DirectoryChooser
    parentFrame = frame;
    
    setTitle("Preferences");
    setResizable(false);
    // Being modal is what makes displayDialog block inside setVisible(true) until the dialog is
    // hidden again.
    setModal(true);
    getContentPane().setLayout(new GridBagLayout());
    // 464 by 335 is the intended content size; addNotify later enlarges the window by its frame
    // insets.
    setSize(464,335);
    // This goes through the overriding setVisible with false, which skips the centering step and
    // so needs no parent bounds yet.
    setVisible(false);
    pnlMain.setLayout(new GridBagLayout());
    getContentPane().add(pnlMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(5, 5, 0, 5), 0, 0));
    pnlMain.add(tpMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    tpMain.setBackground(new Color(178,178,178));
    pnlDisplay.setLayout(new GridBagLayout());
    tpMain.add(pnlDisplay);
    pnlDisplay.setBounds(2,24,449,266);
    pnlDisplay.setVisible(false);
    pnlFonts.setBorder(titledBorderFonts);
    pnlFonts.setLayout(new GridBagLayout());
    pnlDisplay.add(pnlFonts, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(10, 10, 0, 10), 0, 0));
    // With a null layout, the label, combo and size field are placed by fixed pixel bounds. The
    // panel has no layout to compute a height, so the ipady of 23 in its constraints gives the row
    // its height.
    pnlFontName.setLayout(null);
    pnlFonts.add(pnlFontName, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(5, 10, 0, 10), 0, 23));
    lblFont.setText("Font:");
    pnlFontName.add(lblFont);
    lblFont.setBounds(0,0,75,24);
    pnlFontName.add(cbOutputFonts);
    cbOutputFonts.setBounds(80,0,150,24);
    pnlFontName.add(tfFontSize);
    tfFontSize.setBounds(233,0,30,24);
    pnlTextColorRow.setLayout(null);
    // A gridy of -1 is GridBagConstraints.RELATIVE, which places each row directly below the
    // component added before it in that column.
    pnlFonts.add(pnlTextColorRow, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 23));
    lblTextColor.setText("Text Color:");
    pnlTextColorRow.add(lblTextColor);
    lblTextColor.setBounds(0,0,75,24);
    pnlTextColor.setBorder(etchedBorder);
    pnlTextColor.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    pnlTextColorRow.add(pnlTextColor);
    // Black is only a placeholder; loadPreferenceControls replaces both swatch colors with the
    // stored ones.
    pnlTextColor.setBackground(java.awt.Color.black);
    pnlTextColor.setBounds(80,0,24,24);
    pnlTextBGColorRow.setLayout(null);
    pnlFonts.add(pnlTextBGColorRow, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 23));
    lblTextBGColor.setText("Background:");
    pnlTextBGColorRow.add(lblTextBGColor);
    lblTextBGColor.setBounds(0,0,75,24);
    pnlTextBGColor.setBorder(etchedBorder);
    pnlTextBGColor.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    pnlTextBGColorRow.add(pnlTextBGColor);
    pnlTextBGColor.setBackground(java.awt.Color.black);
    pnlTextBGColor.setBounds(80,0,24,24);
    pnlFontSpacer.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    // The spacer takes the vertical weight so the rows above stay packed at the top of the Fonts
    // box instead of spreading out.
    pnlFonts.add(pnlFontSpacer, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(5, 0, 0, 0), 0, 0));
    pnlWordWrap.setBorder(titledBorderWordWrap);
    pnlWordWrap.setLayout(new GridBagLayout());
    pnlDisplay.add(pnlWordWrap, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(5, 10, 0, 10), 0, 0));
    pnlWordWrapOptions.setLayout(null);
    pnlWordWrap.add(pnlWordWrapOptions, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 10, 10, 10), 0, 45));
    chkWrapInputWindows.setText("Input text windows");
    pnlWordWrapOptions.add(chkWrapInputWindows);
    chkWrapInputWindows.setBounds(0,0,166,23);
    chkWrapOutputWindows.setText("Output text windows");
    pnlWordWrapOptions.add(chkWrapOutputWindows);
    chkWrapOutputWindows.setBackground(new Color(204,204,204));
    chkWrapOutputWindows.setBounds(0,23,174,23);
    pnlDisplaySpacer.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    pnlDisplay.add(pnlDisplaySpacer, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    pnlHTTP.setLayout(new GridBagLayout());
    tpMain.add(pnlHTTP);
    pnlHTTP.setBounds(2,24,449,266);
    pnlHTTP.setVisible(false);
    pnlProxy.setBorder(titledBorderProxy);
    pnlProxy.setLayout(new GridBagLayout());
    pnlHTTP.add(pnlProxy, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(10, 10, 0, 10), 0, 0));
    pnlHost.setLayout(null);
    pnlProxy.add(pnlHost, new GridBagConstraints(-1, -1, 1, 1, 1.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(5, 10, 0, 10), 0, 23));
    lblProxyHost.setText("Host:");
    pnlHost.add(lblProxyHost);
    lblProxyHost.setBounds(0,0,361,24);
    pnlHost.add(tfProxyHost);
    tfProxyHost.setBounds(50,0,200,24);
    pnlPort.setLayout(null);
    pnlProxy.add(pnlPort, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(2, 10, 0, 0), 0, 23));
    lblProxyPort.setText("Port:");
    pnlPort.add(lblProxyPort);
    lblProxyPort.setBounds(0,0,371,24);
    pnlPort.add(tfProxyPort);
    tfProxyPort.setBounds(50,0,50,24);
    pnlKeystore.setBorder(titledBorderKeystore);
    pnlKeystore.setLayout(new GridBagLayout());
    pnlHTTP.add(pnlKeystore, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(5, 10, 0, 10), 0, 0));
    pnlCertificateAlias.setLayout(new GridBagLayout());
    pnlKeystore.add(pnlCertificateAlias, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
    lblCertificateAlias.setText("Certificate Alias:");
    // The label and the field share cell (0,0). The field's left inset of 135 pixels leaves the
    // label text visible in the first 135 pixels, which forms a label column without needing a
    // second grid column.
    pnlCertificateAlias.add(lblCertificateAlias, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 9));
    pnlCertificateAlias.add(tfCertificateAlias, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 135, 0, 0), 0, 0));
    pnlCertificatePassword.setLayout(new GridBagLayout());
    pnlKeystore.add(pnlCertificatePassword, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 0));
    lblCertificatePassword.setText("Certificate Password:");
    pnlCertificatePassword.add(lblCertificatePassword, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 9));
    pnlCertificatePassword.add(tfCertificatePassword, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 135, 0, 0), 0, 0));
    pnlKeystoreFilePath.setLayout(new GridBagLayout());
    pnlKeystore.add(pnlKeystoreFilePath, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 0));
    lblKeystoreFilePath.setText("Keystore File:");
    pnlKeystoreFilePath.add(lblKeystoreFilePath, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    pnlKeystoreFilePath.add(tfKeystoreFilePath, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 135, 0, 0), 0, 0));
    pnlOpenKeystoreButton.setLayout(null);
    // A gridx of RELATIVE puts the browse button's holder to the right of the path field. Weight 0
    // keeps it from stretching, and the 23 by 23 internal padding gives this null-layout holder
    // its size.
    pnlKeystoreFilePath.add(pnlOpenKeystoreButton, new GridBagConstraints(-1, 0, 1, 1, 0.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 23, 23));
    btnOpenKeystoreFile.setToolTipText("Select a DrariRex Keystore file");
    pnlOpenKeystoreButton.add(btnOpenKeystoreFile);
    btnOpenKeystoreFile.setBounds(0,0,24,24);
    pnlKeystorePassword.setLayout(new GridBagLayout());
    pnlKeystore.add(pnlKeystorePassword, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 10), 0, 0));
    lblKeystorePassword.setText("Keystore Password:");
    pnlKeystorePassword.add(lblKeystorePassword, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 9));
    pnlKeystorePassword.add(tfKeystorePassword, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 135, 0, 0), 0, 0));
    pnlKeystoreSpacer.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    pnlKeystore.add(pnlKeystoreSpacer, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    pnlHTTPSpacer.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    pnlHTTP.add(pnlHTTPSpacer, new GridBagConstraints(0, -1, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    pnlBatch.setLayout(new GridBagLayout());
    tpMain.add(pnlBatch);
    pnlBatch.setBounds(2,24,449,266);
    pnlBatch.setVisible(false);
    pnlOutput.setBorder(titledBorderOutput);
    pnlOutput.setLayout(new GridBagLayout());
    pnlBatch.add(pnlOutput, new GridBagConstraints(0, -1, 1, 1, 1.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(10, 10, 0, 10), 0, 0));
    pnlOutputDirectory.setLayout(new GridBagLayout());
    pnlOutput.add(pnlOutputDirectory, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
    lblOutputDirectory.setText("Directory:");
    pnlOutputDirectory.add(lblOutputDirectory, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // Same overlay scheme as the keystore rows, but with a 70 pixel inset, so the Directory label
    // occupies the first 70 pixels.
    pnlOutputDirectory.add(tfOutputDirectory, new GridBagConstraints(0, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 70, 0, 0), 0, 0));
    pnlSetOutputDirectoryButton.setLayout(null);
    pnlOutputDirectory.add(pnlSetOutputDirectoryButton, new GridBagConstraints(-1, 0, 1, 1, 0.0
            , 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 23, 23));
    btnSetOutputDirectory.setToolTipText("Select an output directory");
    pnlSetOutputDirectoryButton.add(btnSetOutputDirectory);
    btnSetOutputDirectory.setBounds(0,0,24,24);
    pnlOutputOptions.setLayout(null);
    // The ipady of 95 gives the null-layout option panel room for four check boxes stacked at y 0,
    // 24, 48 and 72, each 24 pixels high (96 pixels in all).
    pnlOutput.add(pnlOutputOptions, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 95));
    chkCreateOutputDirectoryIfDNE.setText("Create if not found");
    pnlOutputOptions.add(chkCreateOutputDirectoryIfDNE);
    chkCreateOutputDirectoryIfDNE.setBounds(70,0,132,24);
    chkOverwriteFiles.setText("Overwrite files");
    pnlOutputOptions.add(chkOverwriteFiles);
    chkOverwriteFiles.setBounds(70,24,132,24);
    chkDeleteOutputDirectoryOnStart.setText("Delete directory before each run");
    pnlOutputOptions.add(chkDeleteOutputDirectoryOnStart);
    chkDeleteOutputDirectoryOnStart.setBounds(70,48,210,24);
    chkDeleteOutputDirectoryOnExit.setText("Delete directory on exit");
    pnlOutputOptions.add(chkDeleteOutputDirectoryOnExit);
    chkDeleteOutputDirectoryOnExit.setBounds(70,72,160,24);
    pnlBatchSpacer.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    pnlBatch.add(pnlBatchSpacer, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    // Tab indices follow the order in which pages were added: 0 is Display, 1 is HTTP and 2 is
    // Batch Processing. The titles can only be set once all three pages exist.
    tpMain.setSelectedIndex(0);
    tpMain.setSelectedComponent(pnlDisplay);
    tpMain.setTitleAt(0,"Display");
    tpMain.setTitleAt(1,"HTTP");
    tpMain.setTitleAt(2,"Batch Processing");
    pnlButtons.setLayout(new GridBagLayout());
    getContentPane().add(pnlButtons, new GridBagConstraints(0, -1, 1, 1, 1.0
            , 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(5, 0, 5, 0), 0, 0));
    pnlButtonsLeft.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    pnlButtons.add(pnlButtonsLeft, new GridBagConstraints(-1, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    pnlOKCancel.setLayout(null);
    // The ipadx of 155 equals OK (75) plus a 5 pixel gap plus Cancel (75), matching the fixed
    // bounds at x 0 and x 80. Weight 0 keeps the pair at the right while pnlButtonsLeft absorbs
    // any extra width.
    pnlButtons.add(pnlOKCancel, new GridBagConstraints(-1, 0, 1, 1, 0.0
            , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 4), 155, 26));
    btnOK.setText("OK");
    // Alt+O presses OK. Enter also does, through the default button set at the end of the
    // constructor.
    btnOK.setMnemonic(KeyEvent.VK_O);
    pnlOKCancel.add(btnOK);
    btnOK.setBounds(0,0,75,26);
    btnCancel.setText("Cancel");
    pnlOKCancel.add(btnCancel);
    btnCancel.setBounds(80,0,75,26);

    btnOpenKeystoreFile.setIcon(iconOpen);
    btnSetOutputDirectory.setIcon(iconOpenDirectory);
    // These shared colors are applied below to every label, check box, button, border title and
    // tab title, so changing them restyles the whole dialog.
    Color defaultFontColor = new Color(102, 102, 153);
	Color defaultTitleColor = new Color(60, 60, 120);
	Font defaultComboBoxFont = new Font("Dialog", Font.PLAIN, 12); 
	// Set the color of the letters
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
	lblOutputDirectory.setForeground(defaultFontColor);
	chkCreateOutputDirectoryIfDNE.setForeground(defaultFontColor);
	chkOverwriteFiles.setForeground(defaultFontColor);
	chkDeleteOutputDirectoryOnStart.setForeground(defaultFontColor);
	chkDeleteOutputDirectoryOnExit.setForeground(defaultFontColor);
	btnOK.setForeground(defaultFontColor);
	btnCancel.setForeground(defaultFontColor);
	// Set the color of the titles
	titledBorderProxy.setTitleColor(defaultTitleColor);
	titledBorderKeystore.setTitleColor(defaultTitleColor);
	titledBorderFonts.setTitleColor(defaultTitleColor);
	titledBorderWordWrap.setTitleColor(defaultTitleColor);
	titledBorderOutput.setTitleColor(defaultTitleColor);	
	tpMain.setForeground(defaultTitleColor);
	// Set the font of the combo boxes
	cbOutputFonts.setFont(defaultComboBoxFont);
	
    
    // Listeners are attached last, after every component they refer to has been created and
    // configured.
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);
    SymAction lSymAction = new SymAction();
    btnOK.addActionListener(lSymAction);
    btnCancel.addActionListener(lSymAction);
    btnOpenKeystoreFile.addActionListener(lSymAction);
    btnSetOutputDirectory.addActionListener(lSymAction);
    SymMouse aSymMouse = new SymMouse();
    pnlTextColor.addMouseListener(aSymMouse);
    pnlTextBGColor.addMouseListener(aSymMouse);
    SymFocus aSymFocus = new SymFocus();
    // Only the two password fields get focus handling: their text is selected when they gain focus
    // and encoded when they lose it.
    tfCertificatePassword.addFocusListener(aSymFocus);
    tfKeystorePassword.addFocusListener(aSymFocus);
    
    // Pressing Enter in any field runs the OK path, which writes all controls back into
    // currentPrefs and then hides the dialog.
    getRootPane().setDefaultButton(btnOK);
  }
  
	@Override
	public void setVisible(boolean b) {
		// Centering uses the parent's bounds. For example, a parent at x 100 that is 800 wide and
		// a dialog 472 wide give x = 100 + (800 - 472) / 2 = 264; the same arithmetic applies to
		// y.
		if (b) {
			Rectangle bounds = getParent().getBounds();
			Dimension size = getSize();
			// Center the dialog
			setLocation(bounds.x + (bounds.width - size.width) / 2,
				 		bounds.y + (bounds.height - size.height) / 2);
		}
		super.setVisible(b);
	}
  
	@Override
	public void addNotify() {
		// Grow the dialog by its insets once, so the content area keeps the size set in the constructor
		Dimension d = getSize();
		super.addNotify();
		// Later calls still create the peer through super.addNotify but leave the size alone, so
		// the insets are never added twice.
		if (fComponentsAdjusted)
		return;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		fComponentsAdjusted = true;
	}

	/**
	 * The wait cursor covers the time it takes to build and show the directory chooser; waitOff
	 * restores the default cursor.
	 */
	private void waitOn() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	private void waitOff() {
		setCursor(Cursor.getDefaultCursor());
	}
  
  /**
   * Both theFonts and thePrefs are dereferenced by loadPreferenceControls, so neither may be null.
   * The Preferences passed in is edited in place. The call returns only after the modal dialog is
   * hidden; the caller then checks getPreferences, which is null if the user cancelled or closed
   * the window.
   */
  public void displayDialog(String[] theFonts, FileDialog theDialog, Preferences thePrefs) {
    systemFonts = theFonts;
    currentPrefs = thePrefs;
    openFileDialog = theDialog;
    loadPreferenceControls();
    setVisible(true);
  }
  
  /**
   * Returns the object that was passed to displayDialog after OK, or null after Cancel, after the
   * close box, or before any displayDialog call.
   */
  public Preferences getPreferences() {
    return currentPrefs;
  }
  
  private void loadPreferenceControls() {
    chkWrapOutputWindows.setSelected(currentPrefs.getWrapOutput());
    chkWrapInputWindows.setSelected(currentPrefs.getWrapInput());
    
    // Each font becomes an item whose value and label are both the font name. The stored name is
    // then selected through SendMasterUtil.
    for (int i=0; i<systemFonts.length; i++) {
      cbOutputFonts.addItem(new SendMasterItem(systemFonts[i],systemFonts[i]));
    }
    SendMasterUtil.selectIndexInCombo(cbOutputFonts,currentPrefs.getFontName());
    
    tfFontSize.setText(String.valueOf(currentPrefs.getFontSize()));
    
    // The stored red, green and blue parts become the swatch backgrounds. These backgrounds are
    // the working copy that the color choosers change and that OK reads back.
    pnlTextColor.setBackground(new Color(currentPrefs.getTextColorRed(),
                                         currentPrefs.getTextColorGreen(),
                                         currentPrefs.getTextColorBlue()));

    pnlTextBGColor.setBackground(new Color(currentPrefs.getTextBGColorRed(),
                                           currentPrefs.getTextBGColorGreen(),
                                           currentPrefs.getTextBGColorBlue()));

    tfProxyHost.setText(currentPrefs.getProxyHost());
    
    int theProxyPort = currentPrefs.getProxyPort();
    // A stored proxy port of 0 is shown as an empty field. On OK, the field text is parsed back
    // into a number by SendMasterUtil.getIntValue.
    tfProxyPort.setText((theProxyPort==0)?"":String.valueOf(theProxyPort));
    
    tfCertificateAlias.setText(currentPrefs.getCertificateAlias());
    // Passwords are shown exactly as stored, already encoded. getPasswordFromTextField later
    // compares the field against that same stored value to tell whether the user edited it.
    tfCertificatePassword.setText(currentPrefs.getCertificatePassword());
    tfKeystoreFilePath.setText(currentPrefs.getKeystoreFilePath());
    tfKeystorePassword.setText(currentPrefs.getKeystorePassword());
    
    tfOutputDirectory.setText(currentPrefs.getBatchOutputDirectory());
    
    chkCreateOutputDirectoryIfDNE.setSelected(currentPrefs.getCreateBatchOutputDirectory());
    chkOverwriteFiles.setSelected(currentPrefs.getOverwriteFiles());
    chkDeleteOutputDirectoryOnStart.setSelected(currentPrefs.getDeleteOutputDirectoryOnStart());
    chkDeleteOutputDirectoryOnExit.setSelected(currentPrefs.getDeleteOutputDirectoryOnExit());

    // The dialog always reopens on the Display tab, whichever tab was showing when it last closed.
    tpMain.setSelectedIndex(0);
  }
  
  private void loadControlsIntoPreferencesObject() {
    // Colors are taken from the swatch backgrounds rather than from the preferences, so any choice
    // made in a color chooser is included here.
    Color textColor = pnlTextColor.getBackground();
    Color textBGColor = pnlTextBGColor.getBackground();

    currentPrefs.setFontName(SendMasterUtil.getComboValue(cbOutputFonts));
    currentPrefs.setFontSize(SendMasterUtil.getIntValue(tfFontSize.getText()));
    currentPrefs.setTextColor(textColor.getRed(),textColor.getGreen(),textColor.getBlue());
    currentPrefs.setTextBGColor(textBGColor.getRed(),textBGColor.getGreen(),textBGColor.getBlue());
    
    currentPrefs.setWrapOutput(chkWrapOutputWindows.isSelected());
    currentPrefs.setWrapInput(chkWrapInputWindows.isSelected());
    
    currentPrefs.setProxyHost(tfProxyHost.getText());
    currentPrefs.setProxyPort(SendMasterUtil.getIntValue(tfProxyPort.getText()));

    currentPrefs.setCertificateAlias(tfCertificateAlias.getText());
    // The passwords are encoded here as on focus loss, since OK can be pressed while a password
    // field still has focus and its focus-lost handler has not run yet.
    tfCertificatePassword_focusLost(null);
    // The keystore path is copied as typed. Unlike the passwords, it is not encoded.
    currentPrefs.setKeystoreFilePath(tfKeystoreFilePath.getText());
    tfKeystorePassword_focusLost(null);

    currentPrefs.setBatchOutputDirectory(tfOutputDirectory.getText());

    currentPrefs.setCreateBatchOutputDirectory(chkCreateOutputDirectoryIfDNE.isSelected());
    currentPrefs.setOverwriteFiles(chkOverwriteFiles.isSelected());
    currentPrefs.setDeleteOutputDirectoryOnStart(chkDeleteOutputDirectoryOnStart.isSelected());
    currentPrefs.setDeleteOutputDirectoryOnExit(chkDeleteOutputDirectoryOnExit.isSelected());
  }
  
  private void showErrorMessage(String theMessage) {
    JOptionPane.showMessageDialog(this,theMessage,ERROR_HEADER,
                                  JOptionPane.ERROR_MESSAGE);
  }
  
  /**
   * Returns the new text to store, or null when the stored password should stay as it is. An empty
   * field yields an empty string, which the caller stores as a cleared password. The comparison is
   * made against the stored, already encoded value.
   */
  private String getPasswordFromTextField(JTextField tf,String originalPassword) {
    String thePassword = tf.getText();
    if (thePassword.length() == 0 ) {
      // An empty field means the user deleted the password
      return "";
    }
    
    // Example: the user types abc over the stored value S. It differs from S, so it is encoded to
    // E, the field now shows E and E is returned. On the next focus loss the field holds E, which
    // equals the stored E, so null is returned and nothing is encoded twice.
    if (!SendMasterUtil.equals(thePassword,originalPassword)) {
      try {
        thePassword = PSCipher.encodePassword(thePassword);
        // Writing the encoded text back keeps the field in step with what will be stored, so later
        // comparisons match.
        tf.setText(thePassword);
        return thePassword;
      } catch(Exception e) {
        // If encoding throws, the message is shown and null is returned. The stored password then
        // stays the same while the field still holds the plain text that was typed.
        showErrorMessage(ERROR_ENCODING_PASSWORD + e.getMessage());
        return null;
      }
    }
    
    // Null means the password was the same...ignore this
    return null;
  }
  
  /**
   * Fills tf with the directory picked in a DirectoryChooser owned by parentFrame. tf is left
   * unchanged when the chooser returns no path.
   */
  private void setDirectoryPath(JTextField tf) {
    // Display a dialog that allows the user to select a directory
    waitOn(); // Show the wait cursor
    DirectoryChooser dc = new DirectoryChooser(parentFrame); // Create a DirectoryChooser
    dc.displayDialog(); // Display the dialog (returns when closed)
    waitOff(); // Show the normal cursor
    String selectedPath = dc.getDirectoryPath(); // Get the path that the user selected
    if (selectedPath!=null) {
      tf.setText(selectedPath);
    }
  }

  /**
   * Routes focus events from the two password fields to their handlers; events from any other
   * source are ignored.
   */
  class SymFocus extends java.awt.event.FocusAdapter {
    @Override
    public void focusLost(java.awt.event.FocusEvent event) {
      Object object = event.getSource();
      if (object == tfCertificatePassword)
        tfCertificatePassword_focusLost(event);
      else if (object == tfKeystorePassword)
        tfKeystorePassword_focusLost(event);
    }

    @Override
    public void focusGained(java.awt.event.FocusEvent event) {
      Object object = event.getSource();
      if (object == tfCertificatePassword)
        tfCertificatePassword_focusGained(event);
      else if (object == tfKeystorePassword)
        tfKeystorePassword_focusGained(event);
    }
  }

  /**
   * Makes the window's close box follow the same discard path as Cancel.
   */
  class SymWindow extends java.awt.event.WindowAdapter {
    @Override
    public void windowClosing(java.awt.event.WindowEvent event) {
      Object object = event.getSource();
      if (object == SendMasterPreferences.this)
        jAboutDialog_windowClosing(event);
    }
  }

  /**
   * One shared listener serves all four buttons, telling them apart by the event source.
   */
  class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      if (object == btnOK)
        btnOK_actionPerformed(event);
      else if (object == btnCancel)
        btnCancel_actionPerformed(event);
      else if (object == btnOpenKeystoreFile)
        btnOpenKeystoreFile_actionPerformed(event);
      else if (object == btnSetOutputDirectory)
        btnSetOutputDirectory_actionPerformed(event);
    }
  }

  /**
   * A mouse press on either color swatch opens a color chooser for that swatch.
   */
  class SymMouse extends java.awt.event.MouseAdapter {
    @Override
    public void mousePressed(java.awt.event.MouseEvent event) {
      Object object = event.getSource();
      if (object == pnlTextColor)
        pnlTextColor_mousePressed(event);
      else if (object == pnlTextBGColor)
        pnlTextBGColor_mousePressed(event);
    }
  }

  /**
   * Closing through the window frame discards the edit, so getPreferences returns null just as
   * after Cancel.
   */
  void jAboutDialog_windowClosing(java.awt.event.WindowEvent event) {
    // Scratch the current preferences
    currentPrefs = null;
    jAboutDialog_windowClosing_Interaction1(event);
  }

  void jAboutDialog_windowClosing_Interaction1(java.awt.event.WindowEvent event) {
    // Hiding the dialog ends the modal wait inside displayDialog. Any exception thrown while
    // hiding is swallowed.
    try {
      setVisible(false);
    } catch (Exception e) {
    }
  }

  /**
   * Controls are written into currentPrefs before hiding, so the caller sees the edits through
   * getPreferences as soon as displayDialog returns.
   */
  void btnOK_actionPerformed(java.awt.event.ActionEvent event) {
    loadControlsIntoPreferencesObject();
    jAboutDialog_windowClosing_Interaction1(null);
  }

  void btnCancel_actionPerformed(java.awt.event.ActionEvent event) {
    // Clearing currentPrefs before hiding is what tells the caller that the edit was cancelled. It
    // also makes the password focus handlers do nothing from then on.
    currentPrefs = null;
    jAboutDialog_windowClosing_Interaction1(null);
  }

  void pnlTextColor_mousePressed(java.awt.event.MouseEvent event) {
    // The chooser opens on the color stored in the preferences, not on the swatch's current
    // background.
    Color theColor = new Color(currentPrefs.getTextColorRed(),
                                              currentPrefs.getTextColorGreen(),
                                              currentPrefs.getTextColorBlue());

    Color returnColor = JColorChooser.showDialog(this,TEXT_COLOR_CHOOSER_TITLE,
                                                 theColor);
    // JColorChooser.showDialog returns null when the user cancels, which leaves the swatch as it
    // was. Rebuilding the color from red, green and blue makes it opaque.
    if (returnColor != null) {
      pnlTextColor.setBackground(new Color(returnColor.getRed(),returnColor.getGreen(),
                                           returnColor.getBlue()));
    }
  }

  void pnlTextBGColor_mousePressed(java.awt.event.MouseEvent event) {
    // Mirrors the text color handler, but for the background swatch and its stored color.
    Color theColor = new Color(currentPrefs.getTextBGColorRed(),
                                              currentPrefs.getTextBGColorGreen(),
                                              currentPrefs.getTextBGColorBlue());

    Color returnColor = JColorChooser.showDialog(this,TEXT_BG_COLOR_CHOOSER_TITLE,
                                                 theColor);
    if (returnColor != null) {
      pnlTextBGColor.setBackground(new Color(returnColor.getRed(),returnColor.getGreen(),
                                           returnColor.getBlue()));
    }
  }

  void btnOpenKeystoreFile_actionPerformed(java.awt.event.ActionEvent event) {
    try {
      // AWT's FileDialog is modal, so this line blocks until the user picks a file or cancels.
      openFileDialog.setVisible(true);
      // getFile is null on cancel, which leaves the field unchanged. Otherwise the chosen
      // directory and file name are joined to form the path.
      if (openFileDialog.getFile()!=null) {
        // Get the path/filename of the selected file
        tfKeystoreFilePath.setText(openFileDialog.getDirectory() + openFileDialog.getFile());
      }
    } catch (Exception e) {
      // Any exception raised while showing or reading the file dialog is reported in an error box
      // instead of being propagated.
      showErrorMessage(ERROR_CANNOT_OPEN_FILE + e.getMessage());
    }
  }

  void btnSetOutputDirectory_actionPerformed(java.awt.event.ActionEvent event) {
    setDirectoryPath(tfOutputDirectory);
  }

  /**
   * Selecting all text when the field gains focus means whatever is typed replaces the encoded
   * value at once.
   */
  void tfCertificatePassword_focusGained(java.awt.event.FocusEvent event) {
    SendMasterUtil.selectAllTextFieldContents(tfCertificatePassword);
  }

  void tfCertificatePassword_focusLost(java.awt.event.FocusEvent event) {
    // Returns without effect once Cancel or the close box has cleared currentPrefs. OK calls this
    // method with a null event, which is fine because the event is never read.
    if (currentPrefs == null) {
      return;
    }
    String thePassword = getPasswordFromTextField(tfCertificatePassword,
                                                  currentPrefs.getCertificatePassword());
    // Null means unchanged or failed to encode, so nothing is stored. An empty string clears the
    // stored certificate password.
    if (thePassword!=null) {
      currentPrefs.setCertificatePassword(thePassword);
    }
  }

  void tfKeystorePassword_focusGained(java.awt.event.FocusEvent event) {
    SendMasterUtil.selectAllTextFieldContents(tfKeystorePassword);
  }

  /**
   * Same flow as the certificate password handler, applied to the keystore password field and its
   * stored value.
   */
  void tfKeystorePassword_focusLost(java.awt.event.FocusEvent event) {
    if (currentPrefs == null) {
      return;
    }
    String thePassword = getPasswordFromTextField(tfKeystorePassword,
                                                  currentPrefs.getKeystorePassword());
    // Null leaves the stored keystore password as it was. An empty string clears it, and any other
    // returned value is the newly encoded text.
    if (thePassword!=null) {
      currentPrefs.setKeystorePassword(thePassword);
    }
  }
}
