/*
 * Dialog that edits one database environment: database type, Unicode choice, query tool path, base
 * language, installed languages and products, and the source and target connection fields. OK
 * checks these and saves them as an XML document named after the target database. Both
 * constructors run initComponents, SetFixedLengths and initAddComponents in that order, then load
 * defaults or an existing DatabaseConfiguration. setComponents enables only the fields the
 * selected database type uses, and OK treats every enabled, empty source or target field as
 * missing. ProductLine and Industry go from the constructor through the products sub-dialog into
 * the saved configuration.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.client.misc.FixedSizeFilter;
import com.drarirex.pt.changeassistant.client.misc.Languages;
import com.drarirex.pt.changeassistant.client.misc.Platforms;
import com.drarirex.pt.changeassistant.client.misc.frmLanguages;
import com.drarirex.pt.changeassistant.client.misc.frmProducts;
import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.AbstractDocument;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.w3c.dom.Document;

/*
 *
 *  frmConfiguration: This is used to create new a new Configuration Or to Update an existing 
 *  configuration
 *
 */
public class frmConfiguration extends EscapeDialog
{
    /**
     * The configuration handed to the editing constructor, or null for a new one. OK never writes
     * it back: it builds and saves a separate DatabaseConfiguration, so getConfiguration still
     * returns the object passed in.
     */
    private DatabaseConfiguration selectedConfiguration;
    /**
     * Null until a configuration is loaded or the products dialog returns a value. While it is
     * null, InstalledProductsButtonActionPerformed opens frmProducts without a preselection. OK
     * copies it into the saved configuration as it stands.
     */
    private String ProductLine;
    /**
     * Kept together with ProductLine: both come from the loaded configuration or from the products
     * dialog, and both are written by OK.
     */
    private String Industry;

    /**
     * This is used to create new a new Configuration
     */
    public frmConfiguration(Frame parent, boolean modal)
    throws Exception
    {
        super(parent, modal);

        // initComponents must come first because SetFixedLengths and initAddComponents use the
        // widgets it creates. The length filters go on before any text is set.
        initComponents();
        SetFixedLengths();
        // Fills both combo boxes, so the default selections below can match an item that was
        // loaded.
        initAddComponents();
        TargetBaseLanguage.setSelectedItem("English"); // default to English
        // The type listener was attached in initAddComponents, so this selection also runs
        // setComponents. That call sets the enabled fields and groups the two radio buttons.
        DatabaseType.setSelectedItem("Microsoft SQL Server");
        //default to Non-Unicode.
        NonUnicodeOption.setSelected(true);
    }

    /**
     * This is used to to Update an existing configuration
     */
    public frmConfiguration(Frame parent, boolean modal, DatabaseConfiguration configuration)
    throws Exception
    {
        // Same build order as the new-configuration constructor; the stored values are loaded only
        // after the widgets, filters and combo items exist.
        super(parent, modal);

        initComponents();
        SetFixedLengths();
        initAddComponents();
        // Only keeps the reference for getConfiguration. The code below copies its values into the
        // widgets one by one. With the second argument 0, convertPlatformStringToInt turns the
        // stored numeric type into the description text held by the combo box; setComponents and
        // OK call it with 1 to get the code string back.
        setConfiguration(configuration);
        /*
         * populate it with the values from configuration.
         */
        DatabaseType.setSelectedItem(
                Utils.convertPlatformStringToInt
                (Integer.toString(configuration.getDatabaseType()), 0));
        SQLQueryExecutable.setText(configuration.getSQLQueryExecutable());
        // Moves the caret to the start so the start of a long path shows in the narrow field.
        SQLQueryExecutable.setCaretPosition( 0 );
        // Stored 0 means Unicode and 1 means Non-Unicode, the same mapping OK writes. Any other
        // stored value leaves both buttons unselected.
        if(configuration.getUnicodeOption() == 0)
        {
            UnicodeOption.setSelected(true);
            NonUnicodeOption.setSelected(false);
        }
        else if(configuration.getUnicodeOption() == 1)
        {
            UnicodeOption.setSelected(false);
            NonUnicodeOption.setSelected(true);
        }        
        TargetBaseLanguage.setSelectedItem(configuration.getTargetBaseLanguage());
        InstalledLanguages.setText(configuration.getInstalledLanguages());
        InstalledProducts.setText(configuration.getInstalledProducts());
        // Kept in fields rather than widgets: the products dialog is reopened with them, and OK
        // saves them again unchanged unless that dialog replaces them.
        ProductLine = configuration.getProductLine();
        Industry = configuration.getIndustry();
        SourceDatabaseName.setText(configuration.getSourceDatabaseName());
        SourceUserID.setText(configuration.getSourceUserID());
        // Passwords are stored encrypted and shown here decrypted. OK encrypts them again through
        // the encrypt_ setters. The values pass through the length filters installed earlier.
        SourceUserPassword.setText(configuration.decrypt_getSourceUserPassword());
        SourceHostName.setText(configuration.getSourceHostName());
        SourceDSN.setText(configuration.getSourceDSN());
        SourceDatabaseServerName.setText(configuration.getSourceDatabaseServerName());
        SourceAccessID.setText(configuration.getSourceAccessID());
        SourceAccessPassword.setText(configuration.decrypt_getSourceAccessPassword());
        SourceOwnerID.setText(configuration.getSourceOwnerID());
        TargetDatabaseName.setText(configuration.getTargetDatabaseName());
        TargetUserID.setText(configuration.getTargetUserID());
        TargetUserPassword.setText(configuration.decrypt_getTargetUserPassword());
        TargetHostName.setText(configuration.getTargetHostName());
        TargetDSN.setText(configuration.getTargetDSN());
        TargetDatabaseServerName.setText(configuration.getTargetDatabaseServerName());
        TargetAccessID.setText(configuration.getTargetAccessID());
        TargetAccessPassword.setText(configuration.decrypt_getTargetAccessPassword());
        TargetOwnerID.setText(configuration.getTargetOwnerID());
        // Runs once every field holds its loaded value, so the enabled state, and thus which
        // fields OK will require, matches the loaded database type.
        setComponents();

    }

    /*
     *  To populate the Selection boxes with values from database
     *  (Platforms, Languages)
     */
    private void initAddComponents()
    throws Exception
    {
        // The lists are untyped, and each element is cast to Platforms or Languages. An element of
        // another type throws ClassCastException, which leaves the constructor through its throws
        // clause.
        List pl = XMLDBAccess.getPlatforms();
        Platforms platforms;
        String code;

        for (int i = 0; i < pl.size(); i++)
        {
            platforms = (Platforms) pl.get(i);
            code = platforms.getPlatformDescr();
            // The combo box holds description strings, not codes; every later lookup of the type
            // goes through Utils.convertPlatformStringToInt.
            DatabaseType.addItem(code);
        }

        List bl = XMLDBAccess.getLanguages();
        Languages tObjects;

        for (int i = 0; i < bl.size(); i++)
        {
            tObjects = (Languages) bl.get(i);

            TargetBaseLanguage.addItem(tObjects.getLanguageDescr());
        }
        //Make the component disabled so that User can't edit it.
        InstalledLanguages.setEnabled(false);
        // With both fields disabled, their text changes only through the languages and products
        // dialogs. OK's emptiness loops never see them, because they sit in the environment panel
        // rather than the source or target panel.
        InstalledProducts.setEnabled(false);

        //set ActionListener for DatabaseType
        DatabaseTypeActionListener dtal = new DatabaseTypeActionListener();
        // Attached only after the items are added, so filling the list does not call
        // setComponents. Later selections, whether by the user or by the constructors, do.
        DatabaseType.addActionListener(dtal);
    }

    /*
     *  Method used to set Component enabled state based on different DatabaseType
     */
    public void setComponents()
    {
        // Mode 1 turns the selected description into its type code string. An empty combo box
        // returns null here, and toString then throws NullPointerException.
        String DatabaseTypeSelection = Utils.convertPlatformStringToInt
        (DatabaseType.getSelectedItem().toString(), 1);

        // Code 1 enables only the owner ID fields among the type-specific ones. Codes 2 and 4
        // disable owner, server, DSN and host fields but allow the Unicode choice. Codes 3 and 6
        // enable only the server name fields. Code 7 enables the host fields, the Unicode choice
        // and, depending on Settings, the DSN fields. Any other code leaves every enabled state as
        // it was. Database name, user, password and access fields are never touched here, so they
        // stay enabled and OK always requires them.
        if((DatabaseTypeSelection.compareTo("1") == 0))
        {
            // for Owner ID
            TargetOwnerIDLabel.setEnabled(true);
            TargetOwnerID.setEnabled(true);
            SourceOwnerIDLabel.setEnabled(true);
            SourceOwnerID.setEnabled(true);
            /*
             *  for Database Server Name and DSN
             */
            TargetDatabaseServerNameLabel.setEnabled(false);
            TargetDatabaseServerName.setEnabled(false);
            TargetDSNLabel.setEnabled(false);
            TargetDSN.setEnabled(false);
            SourceDatabaseServerNameLabel.setEnabled(false);
            SourceDatabaseServerName.setEnabled(false);
            SourceDSNLabel.setEnabled(false);
            SourceDSN.setEnabled(false);
            /*
             *  for Host Name
             */
            TargetHostNameLabel.setEnabled(false);
            TargetHostName.setEnabled(false);
            SourceHostNameLabel.setEnabled(false);
            SourceHostName.setEnabled(false);
            /*
             * for Unicode/Non_Unicode
             */
            UnicodeOption.setEnabled(false);
            NonUnicodeOption.setEnabled(false);
        }
        else if((DatabaseTypeSelection.compareTo("2") == 0) || (DatabaseTypeSelection.compareTo("4") == 0))
        {
            // for Owner ID
            TargetOwnerIDLabel.setEnabled(false);
            TargetOwnerID.setEnabled(false);
            SourceOwnerIDLabel.setEnabled(false);
            SourceOwnerID.setEnabled(false);
            /*
             *  for Database Server Name and DSN
             */
            TargetDatabaseServerNameLabel.setEnabled(false);
            TargetDatabaseServerName.setEnabled(false);
            TargetDSNLabel.setEnabled(false);
            TargetDSN.setEnabled(false);
            SourceDatabaseServerNameLabel.setEnabled(false);
            SourceDatabaseServerName.setEnabled(false);
            SourceDSNLabel.setEnabled(false);
            SourceDSN.setEnabled(false);
            /*
             *  for Host Name
             */
            TargetHostNameLabel.setEnabled(false);
            TargetHostName.setEnabled(false);
            SourceHostNameLabel.setEnabled(false);
            SourceHostName.setEnabled(false);
            //for Unicode/Non_Unicode
            UnicodeOption.setEnabled(true);
            NonUnicodeOption.setEnabled(true);        	
        }
        else if((DatabaseTypeSelection.compareTo("3") == 0) || (DatabaseTypeSelection.compareTo("6") == 0))
        {
            //for Owner ID
            TargetOwnerIDLabel.setEnabled(false);
            TargetOwnerID.setEnabled(false);
            SourceOwnerIDLabel.setEnabled(false);
            SourceOwnerID.setEnabled(false);
            /*
             * for Database Server Name and DSN
             */
            TargetDatabaseServerNameLabel.setEnabled(true);
            TargetDatabaseServerName.setEnabled(true);
            TargetDSNLabel.setEnabled(false);
            TargetDSN.setEnabled(false);
            SourceDatabaseServerNameLabel.setEnabled(true);
            SourceDatabaseServerName.setEnabled(true);
            SourceDSNLabel.setEnabled(false);
            SourceDSN.setEnabled(false);
            /*
             * for Host Name
             */
            TargetHostNameLabel.setEnabled(false);
            TargetHostName.setEnabled(false);
            SourceHostNameLabel.setEnabled(false);
            SourceHostName.setEnabled(false);
            /*
             *for Unicode/Non_Unicode
             */
            UnicodeOption.setEnabled(false);
            NonUnicodeOption.setEnabled(false);
        }
        else if(DatabaseTypeSelection.compareTo("7") == 0)
        {
            //for Owner ID
            TargetOwnerIDLabel.setEnabled(false);
            TargetOwnerID.setEnabled(false);
            SourceOwnerIDLabel.setEnabled(false);
            SourceOwnerID.setEnabled(false);
            /*
             * for Database Server Name and DSN
             */
            TargetDatabaseServerNameLabel.setEnabled(false);
            TargetDatabaseServerName.setEnabled(false);
            // The DSN fields are enabled only when settings.isMidMarket() returns true; otherwise
            // they stay disabled, and OK does not require them.
            Settings settings = Settings.get();

            if(settings.isMidMarket())
            {
                TargetDSNLabel.setEnabled(true);
                TargetDSN.setEnabled(true);
                SourceDSNLabel.setEnabled(true);
                SourceDSN.setEnabled(true);
            }
            else
            {
                TargetDSNLabel.setEnabled(false);
                TargetDSN.setEnabled(false);
                SourceDSNLabel.setEnabled(false);
                SourceDSN.setEnabled(false);
            }
            SourceDatabaseServerNameLabel.setEnabled(false);
            SourceDatabaseServerName.setEnabled(false);
            /*
             * For Host Name
             */
            TargetHostNameLabel.setEnabled(true);
            TargetHostName.setEnabled(true);
            SourceHostNameLabel.setEnabled(true);
            SourceHostName.setEnabled(true);
            /*
             * For Unicode/Non_Unicode
             */
            UnicodeOption.setEnabled(true);
            NonUnicodeOption.setEnabled(true);
        }
        // Grouping the radio buttons means that selecting one clears the other.
        UnicodeButtonGroup.add(UnicodeOption);
        UnicodeButtonGroup.add(NonUnicodeOption);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
  
	// <editor-fold defaultstate="collapsed" desc=" Generated Code "> 
    private void initComponents()// GEN-BEGIN:initComponents
    {
        // The form uses absolute pixel positions: the environment panel sits across the top, the
        // source panel (jPanel2) is on the left and the target panel (jPanel4) is on the right,
        // all on one Database tab, with OK and Cancel below the tab.
        UnicodeButtonGroup = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel4 = new JLabel();
        SourceDatabaseName = new JTextField();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        SourceHostNameLabel = new JLabel();
        SourceDatabaseServerNameLabel = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        SourceOwnerIDLabel = new JLabel();
        SourceUserID = new JTextField();
        SourceHostName = new JTextField();
        SourceDatabaseServerName = new JTextField();
        SourceAccessID = new JTextField();
        SourceOwnerID = new JTextField();
        SourceUserPassword = new JPasswordField();
        SourceAccessPassword = new JPasswordField();
        SourceDSNLabel = new JLabel();
        SourceDSN = new JTextField();
        jPanel4 = new JPanel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        TargetHostNameLabel = new JLabel();
        TargetDatabaseServerNameLabel = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        TargetOwnerIDLabel = new JLabel();
        TargetDatabaseName = new JTextField();
        TargetUserID = new JTextField();
        TargetHostName = new JTextField();
        TargetDatabaseServerName = new JTextField();
        TargetAccessID = new JTextField();
        TargetOwnerID = new JTextField();
        TargetUserPassword = new JPasswordField();
        TargetAccessPassword = new JPasswordField();
        TargetDSNLabel = new JLabel();
        TargetDSN = new JTextField();
        jPanel5 = new JPanel();
        jLabel25 = new JLabel();
        DatabaseType = new JComboBox<>();
        UnicodeOption = new JRadioButton();
        NonUnicodeOption = new JRadioButton();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        SQLQueryExecutable = new JTextField();
        TargetBaseLanguage = new JComboBox<>();
        InstalledLanguages = new JTextField();
        jLabel29 = new JLabel();
        InstalledProducts = new JTextField();
        InstalledLanguagesButton = new JButton();
        InstalledProductsButton = new JButton();
        SQLQueryExecutableButton = new JButton();
        jPanel3 = new JPanel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        OK = new JButton();
        Cancel = new JButton();
        getContentPane().setLayout(new AbsoluteLayout());
        // Closing the window goes through closeDialog, which hides and disposes the dialog without
        // saving, the same as Cancel.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                closeDialog(evt);
            }
        });
        jPanel1.setLayout(new AbsoluteLayout());
        jPanel2.setLayout(new AbsoluteLayout());
        jPanel2.setBorder(new TitledBorder("Source"));
        jLabel4.setText("Database Name:");
        // The order in which components are added to jPanel2 and jPanel4 fixes their child
        // indexes, and OK's emptiness loops scan those indexes. jLabel4 becomes index 0 of
        // jPanel2.
        jPanel2.add(jLabel4, new AbsoluteConstraints(10, 20, -1, -1));
        SourceDatabaseName.setName("SourceDatabaseName"); // NOI18N
        jPanel2.add(SourceDatabaseName, new AbsoluteConstraints(150, 20, 140, -1));
        jLabel5.setText("User ID:");
        jPanel2.add(jLabel5, new AbsoluteConstraints(10, 80, -1, -1));
        jLabel6.setText("User Password:");
        jPanel2.add(jLabel6, new AbsoluteConstraints(10, 110, -1, -1));
        SourceHostNameLabel.setText("Host Name:");
        jPanel2.add(SourceHostNameLabel, new AbsoluteConstraints(10, 140, -1, -1));
        SourceDatabaseServerNameLabel.setText("Database Server Name:");
        jPanel2.add(SourceDatabaseServerNameLabel, new AbsoluteConstraints(10, 170, -1, -1));
        jLabel9.setText("Access ID:");
        jPanel2.add(jLabel9, new AbsoluteConstraints(10, 200, -1, -1));
        jLabel10.setText("Access Password:");
        jPanel2.add(jLabel10, new AbsoluteConstraints(10, 230, -1, -1));
        SourceOwnerIDLabel.setText("Owner ID:");
        jPanel2.add(SourceOwnerIDLabel, new AbsoluteConstraints(10, 260, -1, -1));
        SourceUserID.setName("SourceUserID"); // NOI18N
        jPanel2.add(SourceUserID, new AbsoluteConstraints(150, 80, 140, -1));
        SourceHostName.setName("SourceHostName"); // NOI18N
        jPanel2.add(SourceHostName, new AbsoluteConstraints(150, 140, 140, -1));
        SourceDatabaseServerName.setName("SourceDatabaseServerName"); // NOI18N
        jPanel2.add(SourceDatabaseServerName, new AbsoluteConstraints(150, 170, 140, -1));
        SourceAccessID.setName("SourceAccessID"); // NOI18N
        jPanel2.add(SourceAccessID, new AbsoluteConstraints(150, 200, 140, -1));
        SourceOwnerID.setName("SourceOwnerID"); // NOI18N
        jPanel2.add(SourceOwnerID, new AbsoluteConstraints(150, 260, 140, -1));
        SourceUserPassword.setName("SourceUserPassword"); // NOI18N
        jPanel2.add(SourceUserPassword, new AbsoluteConstraints(150, 110, 140, -1));
        SourceAccessPassword.setName("SourceAccessPassword"); // NOI18N
        jPanel2.add(SourceAccessPassword, new AbsoluteConstraints(150, 230, 140, -1));
        SourceDSNLabel.setText("DSN:");
        jPanel2.add(SourceDSNLabel, new AbsoluteConstraints(10, 50, 80, -1));
        SourceDSN.setName("SourceDSN"); // NOI18N
        jPanel2.add(SourceDSN, new AbsoluteConstraints(150, 50, 140, -1));
        // The source panel is 300 by 290 pixels at (10, 150) in the tab panel; the target panel
        // beside it starts at x 320.
        jPanel1.add(jPanel2, new AbsoluteConstraints(10, 150, 300, 290));
        jPanel4.setLayout(new AbsoluteLayout());
        jPanel4.setBorder(new TitledBorder("Target"));
        jLabel12.setText("Database Name:");
        jPanel4.add(jLabel12, new AbsoluteConstraints(10, 20, -1, -1));
        jLabel13.setText("User ID:");
        jPanel4.add(jLabel13, new AbsoluteConstraints(10, 80, -1, -1));
        jLabel14.setText("User Password:");
        jPanel4.add(jLabel14, new AbsoluteConstraints(10, 110, 100, -1));
        TargetHostNameLabel.setText("Host Name:");
        jPanel4.add(TargetHostNameLabel, new AbsoluteConstraints(10, 140, 70, -1));
        TargetDatabaseServerNameLabel.setText("Database Server Name:");
        jPanel4.add(TargetDatabaseServerNameLabel, new AbsoluteConstraints(10, 170, -1, -1));
        jLabel17.setText("Access ID:");
        jPanel4.add(jLabel17, new AbsoluteConstraints(10, 200, -1, -1));
        jLabel18.setText("Access Password:");
        jPanel4.add(jLabel18, new AbsoluteConstraints(10, 230, -1, -1));
        TargetOwnerIDLabel.setText("Owner ID:");
        jPanel4.add(TargetOwnerIDLabel, new AbsoluteConstraints(10, 260, -1, -1));
        TargetDatabaseName.setName("TargetDatabaseName"); // NOI18N
        jPanel4.add(TargetDatabaseName, new AbsoluteConstraints(150, 20, 140, -1));
        TargetUserID.setName("TargetUserID"); // NOI18N
        jPanel4.add(TargetUserID, new AbsoluteConstraints(150, 80, 140, -1));
        TargetHostName.setName("TargetHostName"); // NOI18N
        jPanel4.add(TargetHostName, new AbsoluteConstraints(150, 140, 140, -1));
        TargetDatabaseServerName.setName("TargetDatabaseServerName"); // NOI18N
        jPanel4.add(TargetDatabaseServerName, new AbsoluteConstraints(150, 170, 140, -1));
        TargetAccessID.setName("TargetAccessID"); // NOI18N
        jPanel4.add(TargetAccessID, new AbsoluteConstraints(150, 200, 140, -1));
        TargetOwnerID.setName("TargetOwnerID"); // NOI18N
        jPanel4.add(TargetOwnerID, new AbsoluteConstraints(150, 260, 140, -1));
        TargetUserPassword.setName("TargetUserPassword"); // NOI18N
        jPanel4.add(TargetUserPassword, new AbsoluteConstraints(150, 110, 140, -1));
        TargetAccessPassword.setName("TargetAccessPassword"); // NOI18N
        jPanel4.add(TargetAccessPassword, new AbsoluteConstraints(150, 230, 140, -1));
        TargetDSNLabel.setText("DSN:");
        jPanel4.add(TargetDSNLabel, new AbsoluteConstraints(10, 50, 70, -1));
        TargetDSN.setName("TargetDSN"); // NOI18N
        jPanel4.add(TargetDSN, new AbsoluteConstraints(150, 50, 140, -1));
        jPanel1.add(jPanel4, new AbsoluteConstraints(320, 150, 310, 290));
        jPanel5.setLayout(new AbsoluteLayout());
        jPanel5.setBorder(new TitledBorder("Environment"));
        jLabel25.setText("Database Type:");
        jPanel5.add(jLabel25, new AbsoluteConstraints(10, 20, -1, -1));
        // The database type combo box gets no items here; initAddComponents fills it after this
        // method returns.
        jPanel5.add(DatabaseType, new AbsoluteConstraints(110, 20, 150, -1));
        UnicodeOption.setText("Unicode");
        UnicodeOption.setName("Unicode"); // NOI18N
        jPanel5.add(UnicodeOption, new AbsoluteConstraints(110, 50, -1, -1));
        NonUnicodeOption.setText("Non-Unicode");
        NonUnicodeOption.setName("NonUnicode"); // NOI18N
        jPanel5.add(NonUnicodeOption, new AbsoluteConstraints(110, 70, -1, -1));
        jLabel26.setText("SQL Query Executable:");
        jPanel5.add(jLabel26, new AbsoluteConstraints(270, 10, -1, -1));
        jLabel27.setText("Target Base Language:");
        jPanel5.add(jLabel27, new AbsoluteConstraints(270, 40, -1, -1));
        jLabel28.setText("Installed Languages:");
        jPanel5.add(jLabel28, new AbsoluteConstraints(270, 70, 130, -1));
        jPanel5.add(SQLQueryExecutable, new AbsoluteConstraints(410, 10, 170, -1));
        jPanel5.add(TargetBaseLanguage, new AbsoluteConstraints(410, 40, 190, -1));
        jPanel5.add(InstalledLanguages, new AbsoluteConstraints(430, 70, 170, -1));
        jLabel29.setText("Installed Products:");
        jPanel5.add(jLabel29, new AbsoluteConstraints(270, 100, -1, -1));
        jPanel5.add(InstalledProducts, new AbsoluteConstraints(430, 100, 170, -1));
        InstalledLanguagesButton.setText("jButton1");
        InstalledLanguagesButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                InstalledLanguagesButtonActionPerformed(evt);
            }
        });
        // Each of these small buttons sits just left of its field, at x 410, while the field
        // starts at x 430.
        jPanel5.add(InstalledLanguagesButton, new AbsoluteConstraints(410, 70, 20, 20));
        InstalledProductsButton.setText("jButton2");
        InstalledProductsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                InstalledProductsButtonActionPerformed(evt);
            }
        });
        jPanel5.add(InstalledProductsButton, new AbsoluteConstraints(410, 100, 20, 20));
        SQLQueryExecutableButton.setText("jButton1");
        SQLQueryExecutableButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                SQLQueryExecutableButtonActionPerformed(evt);
            }
        });
        // Opens a file chooser for the query tool path, in files-only mode.
        jPanel5.add(SQLQueryExecutableButton, new AbsoluteConstraints(581, 10, 20, 20));
        jPanel1.add(jPanel5, new AbsoluteConstraints(10, 10, 620, 130));
        jTabbedPane1.addTab("Database", jPanel1);
        // The tab pane is 650 by 480 at (10, 10), and the OK and Cancel buttons sit at y 500 below
        // it.
        getContentPane().add(jTabbedPane1, new AbsoluteConstraints(10, 10, 650, 480));
        OK.setText("OK");
        OK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                OKActionPerformed(evt);
            }
        });
        getContentPane().add(OK, new AbsoluteConstraints(490, 500, 70, -1));
        Cancel.setText("Cancel");
        Cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                CancelActionPerformed(evt);
            }
        });
        getContentPane().add(Cancel, new AbsoluteConstraints(580, 500, -1, -1));
        // With AbsoluteLayout, pack sizes the dialog to hold every component at its fixed bounds.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /*
     * This method is used to set maximum characters in Data Fields.
     */
    private void SetFixedLengths()
    {
    	// Each text field's document is cast to AbstractDocument to accept a FixedSizeFilter with
    	// its limit: 8 for database names, 30 for user IDs and user passwords, 16 for access IDs
    	// and access passwords, and 32 for DSNs. Host, server name and owner ID fields get no
    	// filter. Because setText also goes through the document, the editing constructor's loaded
    	// values pass these filters too.
    	AbstractDocument docSDN = (AbstractDocument)SourceDatabaseName.getDocument();
        docSDN.setDocumentFilter(new FixedSizeFilter(8));
        
        AbstractDocument docSUID = (AbstractDocument)SourceUserID.getDocument();
        docSUID.setDocumentFilter(new FixedSizeFilter(30));
        
        AbstractDocument docSAID = (AbstractDocument)SourceAccessID.getDocument();
        docSAID.setDocumentFilter(new FixedSizeFilter(16));
        
        AbstractDocument docSUP = (AbstractDocument)SourceUserPassword.getDocument();
        docSUP.setDocumentFilter(new FixedSizeFilter(30));
        
        AbstractDocument docSAP = (AbstractDocument)SourceAccessPassword.getDocument();
        docSAP.setDocumentFilter(new FixedSizeFilter(16));
        
        AbstractDocument docSDSN = (AbstractDocument)SourceDSN.getDocument();
        docSDSN.setDocumentFilter(new FixedSizeFilter(32));
    	
        AbstractDocument docTDN = (AbstractDocument)TargetDatabaseName.getDocument();
        docTDN.setDocumentFilter(new FixedSizeFilter(8));
        
        AbstractDocument docTUID = (AbstractDocument)TargetUserID.getDocument();
        docTUID.setDocumentFilter(new FixedSizeFilter(30));
        
        AbstractDocument docTAID = (AbstractDocument)TargetAccessID.getDocument();
        docTAID.setDocumentFilter(new FixedSizeFilter(16));
        
        AbstractDocument docTUP = (AbstractDocument)TargetUserPassword.getDocument();
        docTUP.setDocumentFilter(new FixedSizeFilter(30));
        
        AbstractDocument docTAP = (AbstractDocument)TargetAccessPassword.getDocument();
        docTAP.setDocumentFilter(new FixedSizeFilter(16));

        AbstractDocument docTDSN = (AbstractDocument)TargetDSN.getDocument();
        docTDSN.setDocumentFilter(new FixedSizeFilter(32));
}

    private void CAOutputDirectoryButtonActionPerformed(ActionEvent evt)// GEN-FIRST:event_CAOutputDirectoryButtonActionPerformed
    {// GEN-HEADEREND:event_CAOutputDirectoryButtonActionPerformed

        // Asks for a directory (mode 1), starting from the path typed in the field. If the chooser
        // is cancelled, the result is null, and setText(null) empties the field.
        File CAOutput = new File(OutputDirectory.getText().trim());
        OutputDirectory.setText(SelectFileUsingChooser(CAOutput, 1));
    }



    private void CAStagingDirectoryButtonActionPerformed(ActionEvent evt)// GEN-FIRST:event_CAStagingDirectoryButtonActionPerformed
    {// GEN-HEADEREND:event_CAStagingDirectoryButtonActionPerformed

        // Same directory selection as the output directory button, applied to the staging field.
        File CAStaging = new File(StagingDirectory.getText().trim());
        StagingDirectory.setText(SelectFileUsingChooser(CAStaging, 1));
    }

    private void PSHomeButtonActionPerformed(ActionEvent evt)// GEN-FIRST:event_PSHomeButtonActionPerformed
    {// GEN-HEADEREND:event_PSHomeButtonActionPerformed

        // Same directory selection, applied to the home directory field.
        File PSHome = new File(PSHOMEDirectory.getText().trim());
        PSHOMEDirectory.setText(SelectFileUsingChooser(PSHome, 1));
    }

    private void SQLQueryExecutableButtonActionPerformed(ActionEvent evt)// GEN-FIRST:event_SQLQueryExecutableButtonActionPerformed
    {// GEN-HEADEREND:event_SQLQueryExecutableButtonActionPerformed

        File queryExecutable = new File(SQLQueryExecutable.getText().trim());
        // Mode 0 allows files only. A cancelled chooser returns null, which clears the field, and
        // OK's fileExists check then rejects the path.
        String queryExecutableName = SelectFileUsingChooser(queryExecutable, 0);
        SQLQueryExecutable.setText(queryExecutableName);
    }



    /**
     * Type 0 limits the chooser to files and type 1 to directories; any other value keeps the
     * chooser's default mode. The filter accepts every file. The result is the absolute path of
     * the chosen entry, or null when the user does not approve.
     */
    private String SelectFileUsingChooser(File file, int type)
    {

        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileFilter()
        {
            public boolean accept(File f)
            {
                return true;
            }

            public String getDescription()
            {
                return "All Files";
            }
        });

        if(type == 0)
        {
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        }
        else if(type == 1)
        {
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }

        // Preselects the current value, so the chooser opens at the path already in the field.
        fc.setSelectedFile(file);
        // Blocks until the user closes the chooser, which is centred over this dialog.
        int returnVal = fc.showOpenDialog(this);

        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            file = fc.getSelectedFile();
            return (file.getAbsoluteFile().toString());
        }

        return null;

    }


    private void InstalledProductsButtonActionPerformed(ActionEvent evt)// GEN-FIRST:event_InstalledProductsButtonActionPerformed
    {// GEN-HEADEREND:event_InstalledProductsButtonActionPerformed

        frmProducts fprod;

        // A null ProductLine means nothing is selected yet, so the dialog opens empty. Otherwise
        // it is primed with the current product line, industry and product list.
        if(ProductLine == null)
        {
            fprod = new frmProducts(null, true);
        }
        else
        {
            fprod = new frmProducts
            (null, true, ProductLine, Industry,
                    InstalledProducts.getText().trim());
        }

        fprod.setTitle("Select Products");
        fprod.setLocationRelativeTo(this);
        // The dialog is modal, so show() blocks until it closes. The three reads after it see the
        // user's final state.
        fprod.show();
        ProductLine = fprod.getProductLine();
        Industry = fprod.getIndustry();
        // The product line, industry and products are taken from the dialog however it was closed,
        // replacing the values held before.
        InstalledProducts.setText(fprod.getProducts());
        // Disposed only after its values are read, since the getters are called on this instance.
        fprod.dispose();

    }

    private void InstalledLanguagesButtonActionPerformed(ActionEvent evt)// GEN-FIRST:event_InstalledLanguagesButtonActionPerformed
    {// GEN-HEADEREND:event_InstalledLanguagesButtonActionPerformed

        frmLanguages flang = null;

        if(InstalledLanguages.getText().trim() == null)
        {
            flang = new frmLanguages(null, true, false);
        }
        else
        {
            // The current trimmed text is passed so the dialog can start from the languages
            // already chosen.
            flang = new frmLanguages
            (null, true, InstalledLanguages.getText().trim(), false);
        }

        flang.setTitle("Select Languages");
        flang.setLocationRelativeTo(this);
        flang.show();
        // The text becomes whatever the languages dialog reports after it closes.
        InstalledLanguages.setText(flang.getSelection());
        flang.dispose();
    }

    private void CancelActionPerformed(ActionEvent evt)// GEN-FIRST:event_CancelActionPerformed
    {// GEN-HEADEREND:event_CancelActionPerformed

        // Leaves without saving anything; selectedConfiguration stays as it was.
        dispose();
    }

    /**
     * Input validation and create a DatabaseConfiguration object.
     */
    private void OKActionPerformed(ActionEvent evt)// GEN-FIRST:event_OKActionPerformed
    {// GEN-HEADEREND:event_OKActionPerformed

        // A new object on every click, so nothing from selectedConfiguration carries over except
        // what the widgets and the ProductLine and Industry fields hold.
        DatabaseConfiguration databaseconfiguration = new DatabaseConfiguration();

        boolean valid = true;

        // The loop body runs once. Each failed check breaks out or returns, and the success path
        // ends with dispose and break. Checks run in this order, and only the first failure is
        // reported: equal database names, query tool path, languages, products, source fields,
        // then target fields.
        while (valid)
        {
            // The comparison ignores case, so "SALES" and "sales" are rejected. Two empty names
            // also compare equal, so this message comes up before the emptiness loops run.
            if (TargetDatabaseName.getText().compareToIgnoreCase(SourceDatabaseName.getText()) == 0)
            {
                valid = RaiseValidationError(TargetDatabaseName, "The Target Database and Source Database cannot be the same.");
                break;
            }



            if ((Utils.fileExists(SQLQueryExecutable.getText())) == false)
            {
                valid = RaiseValidationError(SQLQueryExecutable, "Invalid path for the SQL Query tool.");
                break;
            }

            databaseconfiguration.setSQLQueryExecutable(SQLQueryExecutable.getText());
            // Mode 1 turns the selected description into its type code string, and parseInt stores
            // it as an int, for example "7" becomes 7.
            databaseconfiguration.setDatabaseType(Integer.parseInt(Utils.convertPlatformStringToInt
            ((String) DatabaseType.getSelectedItem(), 1)));

            // If neither button is selected, setUnicodeOption is not called and the new
            // configuration keeps its own default.
            if(UnicodeOption.isSelected() == true)
            {
                databaseconfiguration.setUnicodeOption(0);
            }
            else if(NonUnicodeOption.isSelected() == true)
            {
                databaseconfiguration.setUnicodeOption(1);
            }

            if (InstalledLanguages.getText().length() == 0)
            {
                // Focus goes to the button rather than the field, because the field is disabled
                // and can only be filled through that button's dialog.
                valid = RaiseValidationError(InstalledLanguagesButton, "Installed Langauges must be set.");
                break;
            }

            databaseconfiguration.setInstalledLanguages(InstalledLanguages.getText());
            databaseconfiguration.setProductLine(ProductLine);
            databaseconfiguration.setIndustry(Industry);

            if (InstalledProducts.getText().length() == 0)
            {
                valid = RaiseValidationError(InstalledProductsButton, "Installed Products must be set.");
                break;
            }

            databaseconfiguration.setInstalledProducts(InstalledProducts.getText());

            databaseconfiguration.setSourceDatabaseName(SourceDatabaseName.getText());
            databaseconfiguration.setSourceUserID(SourceUserID.getText());
            // getPassword returns a char array; String.valueOf turns it into the String that the
            // encrypting setter takes.
            databaseconfiguration.encrypt_setSourceUserPassword(String.valueOf(SourceUserPassword.getPassword()));
            databaseconfiguration.setSourceHostName(SourceHostName.getText());

            databaseconfiguration.setSourceDSN(SourceDSN.getText());
            databaseconfiguration.setSourceDatabaseServerName(SourceDatabaseServerName.getText());
            databaseconfiguration.setSourceAccessID(SourceAccessID.getText());
            databaseconfiguration.encrypt_setSourceAccessPassword(String.valueOf(SourceAccessPassword.getPassword()));
            databaseconfiguration.setSourceOwnerID(SourceOwnerID.getText());

            databaseconfiguration.setTargetDatabaseName(TargetDatabaseName.getText());
            databaseconfiguration.setTargetUserID(TargetUserID.getText());
            databaseconfiguration.encrypt_setTargetUserPassword(String.valueOf(TargetUserPassword.getPassword()));
            databaseconfiguration.setTargetHostName(TargetHostName.getText());
            databaseconfiguration.setTargetDSN(TargetDSN.getText());
            databaseconfiguration.setTargetDatabaseServerName(TargetDatabaseServerName.getText());
            databaseconfiguration.setTargetAccessID(TargetAccessID.getText());
            databaseconfiguration.encrypt_setTargetAccessPassword(String.valueOf(TargetAccessPassword.getPassword()));
            databaseconfiguration.setTargetOwnerID(TargetOwnerID.getText());

            databaseconfiguration.setTargetBaseLanguage((String) TargetBaseLanguage.getSelectedItem());
            /*
             * to validate that all enabled text fields (passwords included)
             * contain information
             */
            JTextField jTextField = null;
            // Index 0 of jPanel2 is jLabel4, so starting at 1 skips only a label. JPasswordField
            // extends JTextField, so password fields are checked too. Disabled fields are skipped,
            // which ties this check to setComponents. The first empty field found gets the focus.
            for (int i = 1; i < jPanel2.getComponentCount(); i++)
            {
                if (jPanel2.getComponent(i) instanceof JTextField)
                {
                    jTextField = (JTextField) jPanel2.getComponent(i);
                    if (jTextField.isEnabled() && jTextField.getText().length() == 0)
                    {
                        valid = RaiseValidationError(jPanel2.getComponent(i),
                        "Please enter all information for the Source Database");
                        // Returns straight out of the handler, so the dialog stays open with the
                        // values as entered.
                        return;
                    }
                }
            }
            // The target panel is scanned from index 0; its first child is also a label, so the
            // result is the same as starting at 1.
            for (int i = 0; i < jPanel4.getComponentCount(); i++)
            {
                if (jPanel4.getComponent(i) instanceof JTextField)
                {
                    jTextField = (JTextField) jPanel4.getComponent(i);
                if (jTextField.isEnabled() && jTextField.getText().length() == 0)
                {
                    valid = RaiseValidationError(jPanel4.getComponent(i),
                    "Please enter all information for the Target Database");
                    return;
                }
                }
            }
            /*
             * XML Method
             */
            Document document = databaseconfiguration.toXML();
            try
            {
                // Saved under the target database name. A failed save is logged, and the dialog
                // stays open with the entered values.
                XMLDBAccess.saveDocument("xmldb:xindice-embed:///db/changeassistant/environments", document, TargetDatabaseName.getText());
            }
            catch (Exception e)
            {
                Logger.severe("unable to save environment collection");
                return;
            }

            // Reached only after a successful save, so the dialog closes only when the document
            // has been stored.
            dispose();
            break;
        }
    }// GEN-LAST:event_OKActionPerformed

    /**
     * Logs the message, moves focus to the offending component, and returns false so that a caller
     * can clear its valid flag in the same statement.
     */
    private boolean RaiseValidationError(Component component, String message)
    {

        Logger.warning(message);
        component.requestFocus();
        return false;
    }

    /*-----------------------------------------------------------------------------
       Function:   closeDialog
       Purpose:    Processes any actions to take place when the dialog is closed
       Parameters: evt - the window event
       Returns:    nothing
     *-----------------------------------------------------------------------------*/
    final void closeDialog(WindowEvent evt)
    {
        // The dialog is hidden and then disposed, releasing its window resources; nothing is
        // saved.
        setVisible(false);
        dispose();
    }// GEN-LAST:event_closeDialog

    public DatabaseConfiguration getConfiguration()
    {
        // Null for a dialog built with the two-argument constructor.
        return selectedConfiguration;
    }

    public void setConfiguration(DatabaseConfiguration configuration)
    {
        this.selectedConfiguration = configuration;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton CAOutputDirectoryButton;
    private JButton CAStagingDirectoryButton;
    private JButton Cancel;
    /**
     * Holds platform description strings; setComponents and OK convert the selected string into a
     * type code.
     */
    private JComboBox DatabaseType;
    private ButtonGroup UnicodeButtonGroup;
    /**
     * Text produced by the languages dialog; OK requires it to be non-empty.
     */
    private JTextField InstalledLanguages;
    private JButton InstalledLanguagesButton;
    /**
     * Text produced by the products dialog; OK requires it to be non-empty.
     */
    private JTextField InstalledProducts;
    private JButton InstalledProductsButton;
    private JTextField OutputDirectory;
    private JButton OK;
    private JRadioButton NonUnicodeOption;
    private JButton PSHomeButton;
    private JTextField PSHOMEDirectory;
    private JButton SQLQueryExecutableButton;
    /**
     * Path to the query tool; OK requires Utils.fileExists to accept it.
     */
    private JTextField SQLQueryExecutable;
    private JTextField SourceAccessID;
    private JPasswordField SourceAccessPassword;
    private JTextField SourceDSN;
    private JLabel SourceDSNLabel;
    private JTextField SourceHostName;
    private JLabel SourceHostNameLabel;
    private JTextField SourceDatabaseName;
    private JTextField SourceDatabaseServerName;
    private JLabel SourceDatabaseServerNameLabel;
    private JTextField SourceUserID;
    private JTextField SourceOwnerID;
    private JLabel SourceOwnerIDLabel;
    private JPasswordField SourceUserPassword;
    private JTextField StagingDirectory;
    private JTextField TargetAccessID;
    private JPasswordField TargetAccessPassword;
    private JComboBox TargetBaseLanguage;
    private JTextField TargetDSN;
    private JLabel TargetDSNLabel;
    private JTextField TargetHostName;
    private JLabel TargetHostNameLabel;
    private JTextField TargetDatabaseName;
    private JTextField TargetDatabaseServerName;
    private JLabel TargetDatabaseServerNameLabel;
    private JTextField TargetUserID;
    private JTextField TargetOwnerID;
    private JLabel TargetOwnerIDLabel;
    private JPasswordField TargetUserPassword;
    private JRadioButton UnicodeOption;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel9;
    private JPanel jPanel1;
    /**
     * Source panel; OK's first emptiness loop scans its children by index.
     */
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * Target panel; OK's second emptiness loop scans its children by index.
     */
    private JPanel jPanel4;
    /**
     * Environment panel with the type, Unicode, query tool, language and product controls; OK's
     * emptiness loops do not scan it.
     */
    private JPanel jPanel5;
    private JTabbedPane jTabbedPane1;
    // End of variables declaration

    /*
     * This class is used to place selectItem Listener on DatabaseType
     */
    class DatabaseTypeActionListener implements ActionListener
    {
        /**
         * Fires for each action event of the database type combo box, including the
         * setSelectedItem calls in the constructors, and recomputes the enabled fields through
         * setComponents.
         */
        public void actionPerformed(ActionEvent evt)
        {
            JComboBox cb = (JComboBox) evt.getSource();
            String type = (String) cb.getSelectedItem();
            setComponents();
        }
    }
}
