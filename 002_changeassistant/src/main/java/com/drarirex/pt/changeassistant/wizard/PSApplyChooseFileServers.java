/*
 * Wizard panel that walks through each selected target environment in turn and lets the user tick
 * the file servers that belong to it. On entry it seeds stored associations from each
 * environment's saved database configuration and then shows the first environment. Each exit saves
 * the ticked servers for the current environment under the key "softwareupdate.<DBNAME>.{<GUID>}".
 * While environments remain, exit shows the next one and refuses to leave. The servers for the
 * environment on screen are cached sorted in m_serverList, and the check-box rows in
 * m_displayComponent share its indexes.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.common.util.PSObjectGroup;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfigMBean;
import com.drarirex.pt.environmentmanagement.utils.ShapedProxy;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

import org.w3c.dom.Document;

/**
 *  Presents the user with the ability to assign file servers to the selected
 *  target environment(s).
 */
public class PSApplyChooseFileServers extends PSWizardPanel implements PSWizardConstants, ActionListener {

	public static void main(String[] args)
	{
	}
	

	/**
	 * Allocates a new PSApplyChooseFileServers. 
	 * 
	 * @param name        Name of panel for wizard navigation list
	 * @param description Description of panel for wizard navigation list
	 * @throws NullPointerException
	 */
	public PSApplyChooseFileServers( String name, String description ) throws NullPointerException {
		super(name, description);

		// The shared PSApplyInfo holds the selected environments and the per-environment
		// file-server associations that the methods here read and write; construction fails with
		// NullPointerException if it has not been registered.
		if ( (m_applyInfo=(PSApplyInfo)PSSharedResource.getObject("PSApplyInfo")) == null )
			throw new NullPointerException("PSApplyInfo");
	}

    /**
     * Create the UI for this panel.
     */
	public void createUI() {

		// Clearing the row list makes the next showCurrentEnvironmentFileServers start a new
		// Vector instead of removing rows from a display panel that this call replaces.
		m_displayComponent = null;
		
		if ( m_applyInfo == null )
			m_applyInfo=(PSApplyInfo)PSSharedResource.getObject("PSApplyInfo");
		
		// Create the Environment label
		JPanel panelLabels = new JPanel();
		panelLabels.setPreferredSize(new Dimension(520, 60));		
		panelLabels.setLayout(new BoxLayout(panelLabels, BoxLayout.Y_AXIS));
		JLabel labelEnvironment = new JLabel ( "Environment:" );
		labelEnvironment.setBorder(new EmptyBorder(0, 0, 0, 0));
		labelEnvironment.setForeground(Color.black);
		panelLabels.add(labelEnvironment);
	
		// Filled per environment by showCurrentEnvironmentFileServers with the database name and
		// the quoted short name.
		m_shortDescription = new JLabel();
		m_shortDescription.setBorder(new EmptyBorder(0, 0, 0, 0));		
		m_shortDescription.setForeground(Color.black);
		panelLabels.add(m_shortDescription);
		
		// Holds the environment's long name in a plain-weight copy of the panel font.
		m_longDescription = new JLabel();
		m_longDescription.setFont(new Font(getFont().getFontName(), Font.PLAIN, getFont().getSize()));
		m_longDescription.setForeground(Color.black);
		m_longDescription.setBorder(new EmptyBorder(0, 0, 0, 0));
		panelLabels.add(m_longDescription);
		
		add(panelLabels);
		
		// Create the Button controls
		JPanel controlButtons = new JPanel();
		controlButtons.setPreferredSize(new Dimension(520, 20));
		controlButtons.setLayout(new BoxLayout(controlButtons, BoxLayout.X_AXIS));
		controlButtons.setBorder(BorderFactory.createEmptyBorder(0, 1, 1, 1));

		m_selectAll = new JButton("Select All");
		// Both buttons go to actionPerformed, which tells them apart by event source.
		m_selectAll.addActionListener(this);
		
		m_deselectAll = new JButton("Deselect All");
		m_deselectAll.addActionListener(this);
		
		controlButtons.add ( m_selectAll );
		controlButtons.add ( m_deselectAll );
		
		add(controlButtons);
		
		// Create the File Servers label
		JPanel panelFileServerLabel = new JPanel();
		panelFileServerLabel.setPreferredSize(new Dimension(520, 20));
		panelFileServerLabel.setLayout(new BoxLayout(panelFileServerLabel, BoxLayout.Y_AXIS));
		
		JLabel labelFileServer = new JLabel ("File Servers:");
		labelFileServer.setBorder(new EmptyBorder(0, 0, 0, 0));
		labelFileServer.setForeground(Color.black);
		panelFileServerLabel.add(labelFileServer);
		add(panelFileServerLabel);
		
		JPanel env = new JPanel();
		env.setBackground(Color.white);
		env.setLayout(new BoxLayout(env, BoxLayout.Y_AXIS));
		
		// Receives a separator and a check box per file server; rows are added by
		// showCurrentEnvironmentFileServers and taken out by removeDisplayComponent.
		m_displayPanel = new JPanel();
		m_displayPanel.setBackground(Color.white);
		m_displayPanel.setLayout(new BoxLayout(m_displayPanel, BoxLayout.Y_AXIS));
		env.add(m_displayPanel);

		JTextArea empty = new JTextArea();
		empty.setEditable(false);

		env.add(empty);
		
		JScrollPane sp = new JScrollPane(env);
		sp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize ( new Dimension(520, 110) );
		
		add(sp);
	}

    /**
     * Panel enter method for this panel.
     */
	public boolean panelEnter() {
		
		// A null environment list blocks entry with an error dialog; otherwise associations are
		// seeded for every environment before the first is displayed, so its check boxes already
		// reflect saved configurations.
		if ( (m_envInfo=m_applyInfo.getSelectedEnvironments()) != null ) {
			loadAssociatedFileServers(m_envInfo);
			
			// Every entry restarts the walk at the first environment.
			m_environmentPos = 0;
			showCurrentEnvironmentFileServers( m_environmentPos );
		}
		else {
			JOptionPane.showMessageDialog(this,
				  						  "Unable to determine environment list.",
				  						  "Error",
				  						  JOptionPane.ERROR_MESSAGE );
			return(false);
		}
		
		return(true);
	}

    /**
     * Panel exit method for this panel.
     */
	public boolean panelExit() {
		
		// While an environment is shown, the cache is non-null only when it has servers, so this
		// returns the same sorted array the rows were built from; when there are no servers an
		// empty selection is saved.
		FileServerConfigMBean[] fileServers = getServerList( getEnvironment(m_environmentPos) );
		
		// Save the selected file servers
		if ( fileServers != null ) {
			// When servers exist but no rows are present, nothing is saved and any existing
			// association is left as it was.
			if ( m_displayComponent != null && m_displayComponent.size() > 0 ) {
				Vector selectedFileServers = new Vector(m_displayComponent.size());
				
				for (int i=0; i<m_displayComponent.size(); i++) {
					
					// Row i's check box belongs to fileServers[i] because both follow the sorted
					// order from getServerList.
					AbstractButton cb = (AbstractButton)((PSObjectGroup)m_displayComponent.elementAt(i)).getObject(CHECKBOX);

					if ( cb.isSelected() ) {
						FileServerConfigMBean fileServer = fileServers[i];
						
						// Encoded object name
						ShapedProxy fileServerProxy = (ShapedProxy)Proxy.getInvocationHandler(fileServer);
						// The MBean is a dynamic proxy; the object held by its handler supplies
						// the ObjectName whose string form is stored, the same form
						// showCurrentEnvironmentFileServers matches against.
						DisconnectedMBeanProxy objUnwrapped = fileServerProxy.getContainedObject(); 					
						ObjectName name = objUnwrapped.getObjectName();
						selectedFileServers.add(name.toString());
					}
				}

				saveCurrentEnvironmentSelectedFileServers(selectedFileServers);
			}
		}
		else
			saveCurrentEnvironmentSelectedFileServers(new Vector());
		
		// Go to next environment.
		if ( ++m_environmentPos < m_envInfo.length ) {
			// Returning false keeps the wizard on this panel while the next environment is shown;
			// exit succeeds only after the last environment is saved, leaving m_environmentPos
			// equal to the environment count.
			showCurrentEnvironmentFileServers( m_environmentPos );
			return(false);
		}
		
		return(true);
	}
	
	/**
	 * For each environment with no association yet, looks up a document named by its key in the
	 * embedded XML database collection and, if its configuration lists file servers, stores them
	 * as the association. Environments without a document are skipped, and existing associations,
	 * such as ones saved on an earlier pass, are kept.
	 */
	private void loadAssociatedFileServers(PSEnvironmentInfo[] environments) {

		PSEnvironmentInfo envInfo;
		String envName;
		
		for(int i=0; i<environments.length; i++) {

			// get environment		
			envInfo = environments[i];
			
			// get environment name
			envName = new StringBuffer().append("softwareupdate.")
			                            .append(envInfo.getDBNAME()).append(".{").append(envInfo.getGUID()).append("}")
			                            .toString();

			// get file servers associated with environment name
			Vector selectedFileServers = m_applyInfo.getAssociatedFileServers(envName);

			if ( selectedFileServers == null ) {
				
				String[] fileServersFromDBConfig = null;
				Document document = null;
				DatabaseConfiguration databaseconfiguration = null;
				try {		
					// make sure there is a database configuration document
					if ( !XMLDBAccess.verifyDocument("xmldb:xindice-embed:///db/changeassistant/environments", envName) )
						continue;
					
					// retrieve the document
					document = XMLDBAccess.retrieveDocument("xmldb:xindice-embed:///db/changeassistant/environments", envName );
					
					// initialize the local databaseconfiguration object
					databaseconfiguration = DatabaseConfiguration.fromXML(document);
				} catch ( Exception e ) {
					// Returning instead of continuing means one failing check, retrieval or parse
					// stops seeding for every environment after it.
					Logger.caught(e);
					return;
				}
				
				// get file servers associated with environment name from the DB configuration
				if ( (fileServersFromDBConfig=databaseconfiguration.getFileServers()) != null ) {
					
					// save the associated file servers
					m_applyInfo.setAssociatedFileServers(envName, fileServersFromDBConfig);
				}
			}
		}
	}
	
	/**
	 * Re-reads the selected environments from PSApplyInfo; returns null for a null list or a
	 * position past the end, such as pos 2 with two environments.
	 */
	private PSEnvironmentInfo getEnvironment(int pos) {

		PSEnvironmentInfo envInfo[] = m_applyInfo.getSelectedEnvironments();
		
		if ( envInfo != null && pos < envInfo.length )
			return ( envInfo[pos] );
		
		return ( null );
	}

	/**
	 * A non-null cache is returned whatever envInfo is, so a caller wanting another environment's
	 * list must null m_serverList first. Otherwise the servers are fetched by GUID under a wait
	 * cursor and sorted; a null or empty result leaves the cache null and returns null.
	 */
	private FileServerConfigMBean[] getServerList(PSEnvironmentInfo envInfo) {
		
		if ( m_serverList != null )
			return(m_serverList);
			
		if ( envInfo == null )
			return ( null );

		setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) );

		// Get the server list
		Vector returnFileServers = new Vector();
		FileServerConfigMBean[] fileServers;

		if ( (fileServers=PSWizardApply.getFileServers(envInfo.getGUID())) != null && fileServers.length > 0 ) {

			for (int i=0; i<fileServers.length; i++) {

				FileServerConfigMBean fileServer = fileServers[i];
				returnFileServers.add(fileServer);
			}
			
			m_serverList = (FileServerConfigMBean[])(returnFileServers.toArray(new FileServerConfigMBean[0]));
			// The comparator scans this same array to fix its host-name padding width.
			Arrays.sort(m_serverList, new CompareFileServerConfigMBeans(m_serverList));
		}
		else
			m_serverList = null;

		// Null makes the component use its parent's cursor again.
		setCursor( null );
		
		return( m_serverList );
	}

    /**
     * Saves the current environments list of selected file servers.
     * 
     * @param selectedFileServers Vector containing a list of the selected file servers. Selected
     *                            file servers will be associate with the current environment
     *                            undergoing file server assignment.
     */
	protected void saveCurrentEnvironmentSelectedFileServers(Vector selectedFileServers)
	{
		// Builds the same key used by loadAssociatedFileServers and
		// showCurrentEnvironmentFileServers, e.g. DBNAME HR and GUID 1234 give
		// "softwareupdate.HR.{1234}", so saves and lookups meet.
		PSEnvironmentInfo envInfo = getEnvironment(m_environmentPos);
		String envName = new StringBuffer().append("softwareupdate.")
		                                   .append(envInfo.getDBNAME()).append(".{").append(envInfo.getGUID()).append("}")
		                                   .toString();

		m_applyInfo.setAssociatedFileServers(envName, selectedFileServers);
	}

    /**
     * Displays file servers associated with the environment at index pos
     * 
     * @param pos Position of environment
     */
	protected void showCurrentEnvironmentFileServers(int pos) {

		// Rows from the previous environment are removed, with their listeners, before new ones
		// are added.
		if ( m_displayComponent == null )
			m_displayComponent = new Vector();
		else
			removeDisplayComponent(m_displayComponent);

		// create environment name
		PSEnvironmentInfo envInfo = getEnvironment(pos);
		String envName = new StringBuffer().append("softwareupdate.")
		                                   .append(envInfo.getDBNAME()).append(".{").append(envInfo.getGUID()).append("}")
		                                   .toString();

		// get selected file servers
		Vector selectedFileServers = m_applyInfo.getAssociatedFileServers(envName);
		// With no saved association every check box starts cleared.
		if ( selectedFileServers == null )
			selectedFileServers = new Vector();
		
		// get server list
		m_serverList = null;
		// The cache was cleared just above, so this fetches the list for envInfo instead of
		// reusing the previous environment's.
		FileServerConfigMBean[] fileServers = getServerList(envInfo);

		String whiteSpace = "    ";
		
		m_shortDescription.setText ( new StringBuffer( whiteSpace )
				                          .append(envInfo.getDBNAME()).append(" '")
				                          .append(envInfo.getSHORTNAME()).append("'")
				                          .toString() );
		
		m_longDescription.setText  ( new StringBuffer( whiteSpace )
		                                  .append(envInfo.getLONGNAME())
		                                  .toString() );

		// With no servers the labels still change but no rows are shown, and a later panelExit
		// saves an empty selection.
		if ( fileServers == null )
			return;

		// The first pass creates one group per server, adding the separator before the check box
		// so their positions in the group match SEPARATOR (0) and CHECKBOX (1).
		for (int i=0; i<fileServers.length; i++) {
			
			PSObjectGroup displayGroup = new PSObjectGroup();

			JSeparator sep = new JSeparator();
			// Hidden at first; the second pass shows it for every row but the first, so separators
			// appear only between servers.
			sep.setVisible(false);
			displayGroup.add(sep);

			JCheckBox chkbox = new JCheckBox();
			chkbox.setBackground(Color.white);
			// Clicks on a single box also reach actionPerformed.
			chkbox.addActionListener(this);
			displayGroup.add(chkbox);

			m_displayPanel.add(sep);
			m_displayPanel.add(chkbox);
			m_displayComponent.add(displayGroup);
		}
		
		// File servers
		for (int i=0; i<fileServers.length; i++) {
			
			FileServerConfigMBean fileServer = fileServers[i];		

			// Encoded object name
			ShapedProxy fileServerProxy = (ShapedProxy)Proxy.getInvocationHandler(fileServer);
			DisconnectedMBeanProxy objUnwrapped = fileServerProxy.getContainedObject(); 					
			ObjectName fileServerName = objUnwrapped.getObjectName();

			// The group at index i was created for fileServers[i] in the first pass.
			PSObjectGroup displayGroup = (PSObjectGroup)m_displayComponent.elementAt(i);
			if ( i > 0 )
				((JSeparator)displayGroup.getObject(SEPARATOR)).setVisible(true);
			
			AbstractButton cb = (AbstractButton)displayGroup.getObject(CHECKBOX);
			cb.setText( new StringBuffer("Host: ")
				                .append(fileServer.getHostName())
				                .append("    Config Path: ")
				                .append(fileServer.getConfigPath())
				                .append("    ")
				                .append(fileServer.getTOOLSRELBIN())
				                .toString() );			
			// Ticked when the server's ObjectName string is in the saved selection, the form
			// panelExit stores.
			cb.setSelected(selectedFileServers.contains(fileServerName.toString()));
		}
	}
	
	/**
	 * Takes each group's separator and check box off m_displayPanel and detaches this listener
	 * from the box, then empties the vector so rows can be rebuilt in it.
	 */
	protected void removeDisplayComponent(Vector displayComponent)
	{
		PSObjectGroup displayGroup = null;
		for (int i=0; i<displayComponent.size(); i++) {
			
			displayGroup = (PSObjectGroup)displayComponent.elementAt(i);

			m_displayPanel.remove((JComponent)displayGroup.getObject(SEPARATOR));
			
			((AbstractButton)displayGroup.getObject(CHECKBOX)).removeActionListener(this);
			m_displayPanel.remove((JComponent)displayGroup.getObject(CHECKBOX));
		}
	
		displayComponent.clear();		
	}

	/**
	 * ActionListener callback
	 */
	public void actionPerformed(ActionEvent e) {

		// Any action, whether select all, deselect all or a single check-box click, then sets the
		// finish-button disable flag in PSApplyInfo.
		if ( e.getSource() == m_selectAll )
			selectAll(true);
			
		else if ( e.getSource() == m_deselectAll )
			selectAll(false);

		m_applyInfo.setDisableFinishButton(true);
	}

    /**
     * Selects/Deselects all file servers associated with the environment
     * 
     * @param flag  If true selects all file servers, otherwise deselects all
     */	
	protected void selectAll(boolean flag)
	{
		// Swing's setSelected fires no ActionEvent, so this loop does not re-enter
		// actionPerformed.
		for (int i=0; i<m_displayComponent.size(); i++) {
				
			AbstractButton b = (AbstractButton)((PSObjectGroup)m_displayComponent.elementAt(i)).getObject(CHECKBOX);
			b.setSelected(flag);
		}		
	}
	
	
	/**
	 * Comparator class for comparing FileServerConfigMBean keys.  Compares "hostname" + "config path".
	 */
	class CompareFileServerConfigMBeans implements Comparator
	{
		
		/**
         * Allocates a new CompareFileServerConfigMBeans. 
         * 
         * @param    serverList Array of file servers
         */
		public CompareFileServerConfigMBeans(FileServerConfigMBean[] serverList) {

			// The padding width is fixed once from the array passed in, the same array that is
			// then sorted.
			scanForMaxHostLength(serverList);
		}

		
	    /**
	     * Compare two FileServerConfigMBeans keys
	     * 
	     * @param  o1 First server to compare with second server.
	     * @param  o2 Second server to compare with first server.
	     * @return 0 if the keys of both servers are identical, a negative value if first server's key
	     *         is less than second server's key, a positive value if the first server's key is
	     *         greater than second server's key.
	     */
		public int compare(Object o1, Object o2)
		{
			// The key is the padded host name followed by the config path. Example: maximum host
			// length 3, host "ab" with path "z" gives "ab  z" and host "abc" with path "a" gives
			// "abc a"; space sorts below 'c', so "ab" comes first, while unpadded "abz" would sort
			// after "abca".
			String key1 = new String( ((FileServerConfigMBean)o1).getHostName() );
			String key2 = new String( ((FileServerConfigMBean)o2).getHostName() );

			key1 = padToMaximumHostLength(key1);
			key2 = padToMaximumHostLength(key2);
			
			key1 = key1.concat( ((FileServerConfigMBean)o1).getConfigPath() );
			key2 = key2.concat( ((FileServerConfigMBean)o2).getConfigPath() );

			return ( key1.compareTo(key2) );		
		}

		
		/**
		 * Adds one space for each value from the text length up to and including m_MaxHostLength,
		 * so a host of length 2 with maximum 4 gets three spaces and ends one character longer
		 * than the maximum.
		 */
		private String padToMaximumHostLength(String text)
		{
			int len = text.length();
			String newStr = new String(text);
			
			for (int i=len; i<=m_MaxHostLength; i++)
				newStr = newStr.concat(" ");
			
			return ( newStr );		
		}

		
		/**
		 * Resets the width to zero and leaves it there for a null array.
		 */
		private void scanForMaxHostLength(FileServerConfigMBean[] serverList)
		{
			m_MaxHostLength = 0;
			
			if ( serverList == null )
				return;
			
			int len;						
			
			for (int i=0; i<serverList.length; i++) {
				if ( (len = serverList[i].getHostName().length()) > m_MaxHostLength )
					m_MaxHostLength = len;				
			}	
		}

		
		private int m_MaxHostLength = 0;
	}
	
	
	// data  
	private PSApplyInfo      m_applyInfo;
	/**
	 * Sorted servers of the environment on screen, or null when it has none; getServerList returns
	 * it as a cache and its indexes match m_displayComponent.
	 */
	private FileServerConfigMBean[] m_serverList;
	private JPanel           m_displayPanel;
	/**
	 * PSObjectGroup rows, one per entry in m_serverList, each holding a separator and a check box.
	 */
	private Vector           m_displayComponent;

	private JButton          m_selectAll;
	private JButton          m_deselectAll;
	
	/**
	 * Index of the environment currently shown among the selected environments; advanced by
	 * panelExit.
	 */
	private int              m_environmentPos;
	private PSEnvironmentInfo m_envInfo[];

	private JLabel           m_shortDescription;
	private JLabel           m_longDescription;

	/**
	 * Positions within each PSObjectGroup, fixed by the order in which
	 * showCurrentEnvironmentFileServers adds the separator and the check box.
	 */
	private static final int SEPARATOR = 0;
	private static final int CHECKBOX  = 1;
}
