/*
 * Edits the settings of one job step in a modal dialog, for compare-and-report, database-copy,
 * copy-from-file and copy-to-file steps. The step constructor loads the object-type names into the
 * list through populateList, restores the step's stored selection and shows or hides controls for
 * that step kind. A selection listener keeps objectTypes as a comma-separated string of selected
 * row indices. OK writes that string, the check boxes and the directory text back to whichever
 * step field is set, then disposes the dialog. Options opens an upgrade-options dialog for the
 * same step.
 */
package com.drarirex.pt.changeassistant.client.stepproperties;

import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.CompareAndReport;
import com.drarirex.pt.changeassistant.step.steps.CopyDatabase;
import com.drarirex.pt.changeassistant.step.steps.CopyFromFile;
import com.drarirex.pt.changeassistant.step.steps.CopyToFile;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Built by the NetBeans absolute layout, so every control has fixed coordinates and the dialog is
 * not resizable.
 */
public class frmCompareAndCopy extends EscapeDialog {
    /**
     * Only the three-argument constructor sets these, and it sets at most one of them; OK and
     * Options test them in this order.
     */
    private CompareAndReport m_selectedCompareStep;
    private CopyDatabase m_selectedCopyStep;
    private CopyFromFile m_selectedCopyFromFileStep;    
    private CopyToFile m_selectedCopyToFileStep;
    private Frame m_main;
    /**
     * Comma-separated list row indices such as "0,3,5", or whatever string the step held ("All" or
     * null) until the user changes the selection.
     */
    private String objectTypes;
    /**
     * Row positions in this model are the numbers stored in objectTypes, so they must follow the
     * order returned by XMLDBAccess.
     */
    DefaultListModel model = new DefaultListModel();
    /** Creates new form frmCompareAndCopy */
    public frmCompareAndCopy(java.awt.Frame parent, boolean modal) {
    	super(parent, modal);
        m_main=parent;
    	this.setResizable(false);
    	initComponents();
    	populateList();
    }
    
    /**
     * populateList must run before setComponents, because the stored indices refer to rows of the
     * filled model. The listener is added last, so restoring the selection does not rewrite
     * objectTypes; an untouched selection is written back verbatim, e.g. "All" stays "All".
     */
    public frmCompareAndCopy(java.awt.Frame parent, boolean modal, Step step) {
    	super(parent, modal);
  	    m_main=parent;    	
    	this.setResizable(false);
    	initComponents();
    	populateList();
    	if (step instanceof CompareAndReport) {
    		setCompareStep((CompareAndReport)step);
    		setComponents(m_selectedCompareStep.getPeopleToolsObjects());
    		objectTypes = m_selectedCompareStep.getPeopleToolsObjects();
    		ResetDoneFlags.setVisible(false);
    		CopyProjectDefinition.setVisible(false);    		
    		jLabel6.setVisible(false);
       		ImportExportDirectory.setVisible(false);
    		Options.setEnabled(true);    		
    	} else if (step instanceof CopyDatabase) {
    		setCopyStep((CopyDatabase)step);
    		setComponents(m_selectedCopyStep.getPeopleToolsObjects());
    		objectTypes = m_selectedCopyStep.getPeopleToolsObjects();
    		jLabel6.setVisible(false);
       		ImportExportDirectory.setVisible(false);
    		// Only 1 and 0 change the box; any other stored value leaves it unchecked.
    		if (m_selectedCopyStep.getResetDoneFlags() == 1) {
    			ResetDoneFlags.setSelected(true);
    		} else if (m_selectedCopyStep.getResetDoneFlags() == 0) {
    			ResetDoneFlags.setSelected(false);
    		}
    		if (m_selectedCopyStep.getCopyProjectDefinition() == 1) {
    			CopyProjectDefinition.setSelected(true);
    		} else if (m_selectedCopyStep.getCopyProjectDefinition() == 0) {
    			CopyProjectDefinition.setSelected(false);
    		}    		
    		Options.setEnabled(true);    		    		
    	} else if (step instanceof CopyFromFile) {
    		setCopyFromFileStep((CopyFromFile)step);
    		setComponents(m_selectedCopyFromFileStep.getPeopleToolsObjects());
    		objectTypes = m_selectedCopyFromFileStep.getPeopleToolsObjects();
    		ResetDoneFlags.setVisible(false);
    		CopyProjectDefinition.setVisible(false);
    		jLabel6.setVisible(true);
    		ImportExportDirectory.setVisible(true);
    		ImportExportDirectory.setText(m_selectedCopyFromFileStep.getImportDirectory());
    		Options.setEnabled(true);
    	} else if (step instanceof CopyToFile){
    		setCopyToFileStep((CopyToFile)step);
    		setComponents(m_selectedCopyToFileStep.getPeopleToolsObjects());
    		objectTypes = m_selectedCopyToFileStep.getPeopleToolsObjects();
    		ResetDoneFlags.setVisible(false);
    		CopyProjectDefinition.setVisible(false);
    		jLabel6.setVisible(true);
    		ImportExportDirectory.setVisible(true);
    		ImportExportDirectory.setText(m_selectedCopyToFileStep.getImportDirectory());
    		// The Options button stays disabled for copy-to-file steps.
    		Options.setEnabled(false);
    	}
    	ObjectTypes.addListSelectionListener(new PeopleToolsObjectsListener());
    }
    
    /**
     * A null string clears the selection, "All" selects every row, and anything else is split on
     * commas. For example, "2, 5" trims to "2" and "5" and selects rows 2 and 5. A non-numeric
     * token throws NumberFormatException out of the constructor.
     */
    private void setComponents(String peopleToolsObjects) {
		// set component selection
    	 ObjectTypes.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    	 if (peopleToolsObjects == null) {
    		ObjectTypes.clearSelection();
    	 } else if (peopleToolsObjects.compareTo("All") != 0) {   
    		StringTokenizer t = new StringTokenizer(peopleToolsObjects,",");
    		while(t.hasMoreTokens()){
    			String peopleToolObject = t.nextToken().trim();
    			ObjectTypes.addSelectionInterval(Integer.parseInt(peopleToolObject),Integer.parseInt(peopleToolObject));
    		}
    	} else {
    		int last = ObjectTypes.getModel().getSize() - 1;
    		ObjectTypes.setSelectionInterval(0,last);
    	}		
	}
	/**
	 * Appends one description per object returned by XMLDBAccess, so calling it twice lists every
	 * type twice. The model is attached only after the loop, so if loading throws, the exception
	 * is logged and the list keeps its empty default model.
	 */
	public void populateList() {    	
    	List gpo = null;
    	Object rowData2[] = new Object[3];
    	try {
    		gpo=XMLDBAccess.getPeopleToolsObjects();
    		for (int i = 0; i < gpo.size(); i++) {
    			// Only slot 0 is used; the array carries just the description into the model.
    			rowData2 = new Object[3];
    			PeopleToolsObjects tObjects = (PeopleToolsObjects)gpo.get(i);
    			rowData2[0] = tObjects.getObjectDescr();
    			model.addElement(rowData2[0]);
    		}
    		ObjectTypes.setModel(model);
    	} catch(Exception e) {
    		Logger.caught(e);
    	}   
	}
	/** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jScrollPane1 = new JScrollPane();
        ObjectTypes = new JList();
        OK = new JButton();
        Cancel = new JButton();
        Options = new JButton();
        SelectAll = new JButton();
        DeselectAll = new JButton();
        ResetDoneFlags = new JCheckBox();
        CopyProjectDefinition = new JCheckBox();
        jLabel6 = new JLabel();
        ImportExportDirectory = new JTextField();

        // Every child below is placed with absolute x, y, width and height, where -1 means
        // preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        // Closing from the title bar goes through closeDialog, so no step value is written.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        // The Source and Target panels hold only static caption labels; nothing in this dialog
        // fills in names or releases.
        jPanel1.setBorder(new TitledBorder("Source"));
        jLabel1.setText("Database Name:");
        jPanel1.add(jLabel1, new AbsoluteConstraints(10, 20, -1, -1));

        jLabel2.setText("Application Release:");
        jPanel1.add(jLabel2, new AbsoluteConstraints(10, 40, -1, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 20, 280, 70));

        jPanel2.setLayout(new AbsoluteLayout());

        jPanel2.setBorder(new TitledBorder("Target"));
        jLabel3.setText("Database Name:");
        jPanel2.add(jLabel3, new AbsoluteConstraints(10, 20, -1, -1));

        jLabel4.setText("Application Release:");
        jPanel2.add(jLabel4, new AbsoluteConstraints(10, 40, 120, -1));

        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 100, 280, 80));

        jLabel5.setText("Object Type(s):");
        getContentPane().add(jLabel5, new AbsoluteConstraints(300, 10, -1, -1));

       
        jScrollPane1.setViewportView(ObjectTypes);

        getContentPane().add(jScrollPane1, new AbsoluteConstraints(300, 30, 180, 200));

        OK.setText("OK");
        OK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OKActionPerformed(evt);
            }
        });

        getContentPane().add(OK, new AbsoluteConstraints(490, 30, 100, -1));

        Cancel.setText("Cancel");
        Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CancelActionPerformed(evt);
            }
        });

        getContentPane().add(Cancel, new AbsoluteConstraints(490, 60, 100, -1));

        Options.setText("Options");
        Options.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OptionsActionPerformed(evt);
            }
        });

        getContentPane().add(Options, new AbsoluteConstraints(490, 90, 100, -1));

        SelectAll.setText("Select All");
        SelectAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                SelectAllActionPerformed(evt);
            }
        });

        getContentPane().add(SelectAll, new AbsoluteConstraints(490, 170, 100, -1));

        DeselectAll.setText("Deselect All");
        DeselectAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DeselectAllActionPerformed(evt);
            }
        });

        getContentPane().add(DeselectAll, new AbsoluteConstraints(490, 200, 100, -1));

        ResetDoneFlags.setText("Reset Done Flags");
        ResetDoneFlags.setName("ResetDoneFlags");
        getContentPane().add(ResetDoneFlags, new AbsoluteConstraints(10, 200, -1, -1));

        CopyProjectDefinition.setText("Copy Project Definition");
        CopyProjectDefinition.setName("CopyProjectDefinition");
        getContentPane().add(CopyProjectDefinition, new AbsoluteConstraints(140, 200, -1, -1));

        jLabel6.setText("Import/Export Directory:");
        getContentPane().add(jLabel6, new AbsoluteConstraints(10, 260, -1, -1));

        getContentPane().add(ImportExportDirectory, new AbsoluteConstraints(160, 260, 320, -1));

        // Sizes the dialog to the bounds implied by the absolute constraints.
        pack();
    }

    private void DeselectAllActionPerformed(ActionEvent evt) {
        // Fires the selection listener, which leaves objectTypes null.
        ObjectTypes.clearSelection();
    }

    /**
     * Through the listener this stores explicit indices rather than "All". For example, with three
     * rows objectTypes becomes "0,1,2".
     */
    private void SelectAllActionPerformed(ActionEvent evt) {
         int end = ObjectTypes.getModel().getSize() - 1;
	     ObjectTypes.setSelectionInterval(0, end);
    }

    /**
     * Writes objectTypes even when it is null. Booleans are stored as 1 or 0, and both file steps
     * receive the single directory field through setImportDirectory.
     */
    private void OKActionPerformed(ActionEvent evt) {
    	if (m_selectedCompareStep != null) {
    		m_selectedCompareStep.setPeopleToolsObjects(objectTypes);
    	} else if (m_selectedCopyStep != null) {
    		m_selectedCopyStep.setPeopleToolsObjects(objectTypes);
    		if (ResetDoneFlags.isSelected()) {
    			m_selectedCopyStep.setResetDoneFlags(1);
    		} else {
    			m_selectedCopyStep.setResetDoneFlags(0);
    		}
    		if (CopyProjectDefinition.isSelected()) {
    			m_selectedCopyStep.setCopyProjectDefinition(1);
    		} else {
    			m_selectedCopyStep.setCopyProjectDefinition(0);
    		}    		    		    		
    	} else if (m_selectedCopyFromFileStep != null) {
    		m_selectedCopyFromFileStep.setPeopleToolsObjects(objectTypes);
    		m_selectedCopyFromFileStep.setImportDirectory(ImportExportDirectory.getText());
    	} else if (m_selectedCopyToFileStep != null) {
    		m_selectedCopyToFileStep.setPeopleToolsObjects(objectTypes);
    		m_selectedCopyToFileStep.setImportDirectory(ImportExportDirectory.getText());
    	}
    	dispose();
    }

    private void CancelActionPerformed(ActionEvent evt) {
    	// Discards the dialog without copying any control value into the step.
    	dispose();
    }

    /**
     * Opens a modal child owned by the main frame and centred over this dialog. Because it is
     * modal, show() returns only after it closes.
     */
    private void OptionsActionPerformed(ActionEvent evt) {
        frmUpgradeOptions fuo = null;

    	if (m_selectedCompareStep != null) {
    		fuo = new frmUpgradeOptions(m_main,true,m_selectedCompareStep);
    	} else if (m_selectedCopyStep != null) {
    		fuo = new frmUpgradeOptions(m_main,true,m_selectedCopyStep);
    	} else if (m_selectedCopyFromFileStep != null) {
    		fuo = new frmUpgradeOptions(m_main,true,m_selectedCopyFromFileStep); 
    	} else if (m_selectedCopyToFileStep != null) {
    		fuo = new frmUpgradeOptions(m_main,true,m_selectedCopyToFileStep); 
    	}
    	fuo.setTitle("Upgrade Options");
        fuo.setLocationRelativeTo(this);    	
    	fuo.show();
    }

    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();

    }
    
    public CompareAndReport getCompareStep() {
		return m_selectedCompareStep;
	}

	public void setCompareStep(CompareAndReport selectedStep) {
		m_selectedCompareStep = selectedStep;
	}
    
	public CopyDatabase getCopyStep() {
		return m_selectedCopyStep;
	}

	public void setCopyStep(CopyDatabase selectedCopyStep) {
		this.m_selectedCopyStep = selectedCopyStep;
	}
    
	public CopyFromFile getCopyFromFileStep() {
		return m_selectedCopyFromFileStep;
	}
    
	public void setCopyFromFileStep(CopyFromFile selectedCopyFromFileStep) {
		this.m_selectedCopyFromFileStep = selectedCopyFromFileStep;
	}    

    public CopyToFile getCopyToFileStep() {
		return m_selectedCopyToFileStep;
	}

	public void setCopyToFileStep(CopyToFile selectedCopyToFileStep) {
		this.m_selectedCopyToFileStep = selectedCopyToFileStep;
	}    
	
    /**
     * Skips events flagged as still adjusting, so a mouse drag rebuilds the string once when it
     * ends. The string is rebuilt from scratch each time: selected rows {1, 4} give "1,4", and an
     * empty selection gives null.
     */
    class PeopleToolsObjectsListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent evt) {
			if (evt.getValueIsAdjusting()) {
				return;
			}
			objectTypes = null;
			JList list = (JList) evt.getSource();

			int[] selectedIdx = list.getSelectedIndices();
			for(int i=0; i<selectedIdx.length; i++){
			   if (objectTypes == null) {
			     objectTypes = Integer.toString(selectedIdx[i]);
			   } else {
			     objectTypes = objectTypes + "," + Integer.toString(selectedIdx[i]);
			   } 
			}
		}	             
    }
    
	/**
	 * Created in initComponents before any other method touches them. ResetDoneFlags and
	 * CopyProjectDefinition apply only to database-copy steps, and ImportExportDirectory applies
	 * only to the file steps.
	 */
	private JButton Cancel;
    private JCheckBox CopyProjectDefinition;
    private JButton DeselectAll;
    private JTextField ImportExportDirectory;
    private JButton OK;
    private JList ObjectTypes;
    private JButton Options;
    private JCheckBox ResetDoneFlags;
    private JButton SelectAll;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;

}
