package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfigMBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Wizard state shared between panels. Non-transient fields go into the profile and the snapshots;
 * transient fields do neither and revert does not restore them.
 */
public class PSApplyInfo extends PSCredentialInfo implements Serializable{
	public static final String APPLY_TITLE = "Apply Change Packages";
	// individual package list
	private PSPackageInfo m_appliedPkg = new PSPackageInfo();
	private PSPackageInfo m_unappliedPkg = new PSPackageInfo();
	private PSPackageInfo m_NAProductLinePkg = new PSPackageInfo();
	private PSPackageInfo m_NATranslatedLangPkg = new PSPackageInfo();
	
	// Contains a list of questions, if any, that have already been answered by
	// the user throughout the course of the wizard
	private Map m_questions = new LinkedHashMap(); // Map<String envGUID, PSApplyVarPromptInfo[]>
	
	// Flag indicating if the Change Packages list has been modified
	private boolean m_packageListModified = false;
	// Change package directory
	private String m_changePackageDir;
	
	// Flag indicating if the remaining wizard panels should be skipped
	private boolean m_skipRemainingPages = false; // Starts out 'false' by default
	
	// Flag indicating if the finish button should be disabled or grayed out.
	private boolean m_disableFinishButton = false;
	
	// transient fields, those who will not serialized so as not 
	// to be stored within the profile.
	private transient PSHttpSession m_httpSession;
	/**
	 * A deserialized copy such as a snapshot holds null in every transient field, including the
	 * maps, because field initializers do not run on deserialization.
	 */
	private transient PSEnvironmentInfo[] m_environmentList;
    private transient FileServerConfigMBean[] m_fileServerList; // List of registered file servers
    private transient Map m_associatedServers = new HashMap(); // Map<String environmentName, Vector<String> fileServerNames>
	private transient PSApplyVarPromptInfo[] m_answeredQuestions; // Questions from the current environment

	// Map<PSUpdatePackage.id, PSUpdatePackage>
	private transient Map m_allPackages = new LinkedHashMap();

	/*
	 * Static, so this list is shared across instances and never serialized.
	 */
	private static transient List m_snapshots = new ArrayList(); // Snapshots of all (previous) PSApplyInfo objects throughout the course of the wizard
	
	private boolean m_acknowledge;
    private String m_productLineRelease; // Name of target environment product line selected in the apply wizard
    private PSUpdatePackage[] m_selectedPkg;
    private boolean m_autoApply;

	public PSUpdatePackage[] getAppliedPackages(String key)
	{
		return m_appliedPkg.getUpdatePackage(key);
	}
	
	public PSHttpSession getHttpSession()
	{
		return m_httpSession;
	}
	
	public PSUpdatePackage[] getNAProductLinePackages(String key)
	{
		return m_NAProductLinePkg.getUpdatePackage(key);
	}

	public PSUpdatePackage[] getNATranslatedLanguagePackages(String key)
	{
		return m_NATranslatedLangPkg.getUpdatePackage(key);
	}

	public String getProductLineRelease()
	{
		return m_productLineRelease;
	}

	public PSEnvironmentInfo[] getSelectedEnvironments()
	{
		return m_environmentList;
	}
	
    public PSUpdatePackage[] getSelectedPackages()
	{
		return m_selectedPkg;
	}
    
	public PSUpdatePackage[] getUnappliedPackages(String key)
	{
		return m_unappliedPkg.getUpdatePackage(key);
	}

	public boolean isAcknowledge()
	{
		return m_acknowledge;
	}
	
	public boolean isAutoApply()
	{
		return m_autoApply;
	}
	
	public void setAcknowledge (boolean b)
	{
		m_acknowledge = b;
	}
	
	public void setAppliedPackages(String key, PSUpdatePackage[] value)
	{
		m_appliedPkg.setUpdatePackage(key, value);
	}
	
	public void setAutoApply(boolean b)
	{
		m_autoApply = b;
	}
	
	public void setHttpSession(PSHttpSession httpSession)
	{
		m_httpSession = httpSession;
	}
	
	public void setNAProductLinePackages(String key, PSUpdatePackage[] value)
	{
		m_NAProductLinePkg.setUpdatePackage(key, value);
	}

	public void setNATranslatedLanguagePackages(String key, PSUpdatePackage[] value)
	{
		m_NATranslatedLangPkg.setUpdatePackage(key, value);
	}

	public void setProductLineRelease(String value)
	{
		m_productLineRelease = value;
	}
	
	public void setQuestions(String envGUID, PSApplyVarPromptInfo[] questions)
	{
		m_questions.put(envGUID, questions);
	}
	
	public PSApplyVarPromptInfo[] getQuestions(String envGUID)
	{
		return (PSApplyVarPromptInfo[])m_questions.get(envGUID);
	}
	
	public void setSelectedEnvironments(PSEnvironmentInfo[] value)
	{
		m_environmentList = value;
	}
    
    public void setSelectedPackages(PSUpdatePackage[] value)
    {
    	m_selectedPkg = value;
        // Any call, even with the same array, marks the list as modified.
        m_packageListModified = true;
    }
    
    public void setUnappliedPackages(String key, PSUpdatePackage[] value)
	{
		m_unappliedPkg.setUpdatePackage(key, value);
	}
	
	/**
	 * @param updatePackages packages to be stored, keyed by PSUpdatePackage.id
	 */
	public void setAllPackagesInDownloadDir(PSUpdatePackage[] updatePackages)
	{
		// A later package with an existing id replaces the earlier one but keeps its first
		// position. A null array throws NullPointerException.
		m_allPackages.clear(); // First, clear out the associated packages
		for (int i=0; i<updatePackages.length; i++) // Add each file to the list of available packages
		{
			PSUpdatePackage update = updatePackages[i];
			m_allPackages.put(update.id, update);
		}
	}
	
	/**
	 * @return Map<PSUpdatePackage.id, PSUpdatePackage> allPackages
	 */
	public Map getAllPackagesInDownloadDir()
	{
		// Returns the live map, so a caller's changes alter this object.
		return m_allPackages;
	}
	
	public void setChangePackageDir(String changePackageDir)
	{
		m_changePackageDir = changePackageDir;
	}
	
	public String getChangePackageDir()
	{
		return m_changePackageDir;
	}
	
	public boolean getPackageListModified()
	{
		return m_packageListModified;
	}
	
	public PSApplyVarPromptInfo[] getAnsweredQuestions()
	{
		return m_answeredQuestions;
	}
	
	public void setAnsweredQuestions(PSApplyVarPromptInfo[] answeredQuestions)
	{
		m_answeredQuestions = answeredQuestions;
	}
	
	/**
	 * Sets the flag indicating whether the packages list has been modified.
	 * 
	 * @param b True if packages list has been modified, false otherwise.
	 */
	public void setPackageListModified(boolean b)
	{
		m_packageListModified = b;
	}
	
	public void removeSelectedPackages(PSUpdatePackage[] packages)
	{
		// Keeps the original order. For example, selected [A, B, C] minus [B] gives [A, C]. Needs
		// selected packages to be set, since a null array makes Arrays.asList throw.
		Set selectedPackages = new LinkedHashSet(); // LinkedHashSet to ensure that insertion order of set elements is maintained
		selectedPackages.addAll(Arrays.asList(getSelectedPackages())); // Fetch the existing selected packages
		selectedPackages.removeAll(Arrays.asList(packages)); // Remove each package in 'packages' from the set
		setSelectedPackages((PSUpdatePackage[])selectedPackages.toArray(new PSUpdatePackage[0]));
	}
	
	public void removePackageFromEnvironment(String selectedGUID, PSUpdatePackage packageToRemove)
	{
		// Removes the package for that environment from all four categories.
		m_appliedPkg.removePackage(selectedGUID, packageToRemove);
		m_unappliedPkg.removePackage(selectedGUID, packageToRemove);
		m_NAProductLinePkg.removePackage(selectedGUID, packageToRemove);
		m_NATranslatedLangPkg.removePackage(selectedGUID, packageToRemove);
	}
	
	public boolean isSkipRemainingPages()
	{
		return m_skipRemainingPages;
	}
	
	public void setSkipRemainingPages(boolean b)
	{
		m_skipRemainingPages = b;
	}
	
	public boolean disableFinishButton()
	{
		return m_disableFinishButton;
	}
	
	public void setDisableFinishButton(boolean b)
	{
		m_disableFinishButton = b;
	}
	
	/**
	 * @param envName The current environment name.
	 * @param fileServerList The list of file servers associated with the currently selected environment name and/or server context.
	 * 		  NULL value indicates the lack of a specified file server is intended.
	 */
	public void setAssociatedFileServers(String envName, Vector fileServerList)
	{
		// Stores null as given, unlike the String[] overload.
		m_associatedServers.put(envName, fileServerList);
	}
	
	/**
	 * @param envName The current environment name.
	 * @param fileServerList An String[] argument to be converted to a Vector and stored with the current environment.
	 * 		  NULL value indicates the lack of a specified file server is intended.
	 */
	public void setAssociatedFileServers(String envName, String[] fileServerList)
	{
		// Null or empty input stores nothing, so an earlier list for envName stays in place.
		if ((fileServerList == null) || (fileServerList.length == 0)) // NULL value indicates the lack of a specified file server is intended
			return;
		
		Vector vectorOfServers = new Vector(fileServerList.length);
		for (int i=0; i<fileServerList.length; i++)
		{
			vectorOfServers.add(fileServerList[i]);
		}
		
		m_associatedServers.put(envName, vectorOfServers);
	}
	
	public Vector getAssociatedFileServers(String envName)
	{
		return (Vector)m_associatedServers.get(envName);
	}
	
	public String[] getAssociatedFileServersAsArray(String envName)
	{
		Vector fileServers = getAssociatedFileServers(envName);
		// Returns null, never an empty array, when nothing is stored.
		if ((fileServers == null) || (fileServers.size() == 0))
			return null;
		
		return (String[])fileServers.toArray(new String[0]);
	}
	
	
	/**
	 * Creates a snapshot PSApplyInfo object (ie. Serializes this object to an internal snapshot store)
	 */
	public void snapshot()
	{
		try
		{
			// A serialize and deserialize round trip makes a deep copy. If it fails, the error is
			// logged and nothing is pushed, so a later revert pops an older snapshot.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream streamOut = new ObjectOutputStream(out);
			streamOut.writeObject(this); // Write object to the output stream
			streamOut.close();
			out.close();
			
			// Deserialize the object (ie. create a clone)
			ObjectInputStream streamIn = new ObjectInputStream(
					new ByteArrayInputStream(out.toByteArray()));
			
			PSApplyInfo clone = ((PSApplyInfo)streamIn.readObject()); // Read the object
			m_snapshots.add(clone); // Add the object to the collection of snapshots
		}
		catch (Exception e)
		{
			Logger.caught(e);
		}
	}
	
	/**
	 * Restores the PSApplyInfo object to its previous snapshot and removes the previous snapshot from memory.
	 */
	public void revert()
	{
		// Needs at least one snapshot; with an empty list remove(-1) throws
		// IndexOutOfBoundsException. With three snapshots it removes index 2.
		PSApplyInfo previous = ((PSApplyInfo)m_snapshots.remove(m_snapshots.size() - 1));
		
		// Restore the non-transient fields from the previous PSApplyInfo object
		m_acknowledge = previous.m_acknowledge;
		m_autoApply = previous.m_autoApply;
		m_productLineRelease = previous.m_productLineRelease;
		m_selectedPkg = previous.m_selectedPkg;
		// Takes the snapshot's own copies; the popped snapshot leaves the list, so nothing else
		// shares them.
		m_appliedPkg = previous.m_appliedPkg;
		m_unappliedPkg = previous.m_unappliedPkg;
		m_NAProductLinePkg = previous.m_NAProductLinePkg;
		m_NATranslatedLangPkg = previous.m_NATranslatedLangPkg;
		m_questions = previous.m_questions;
		m_packageListModified = previous.m_packageListModified;
		m_changePackageDir = previous.m_changePackageDir;
		m_skipRemainingPages = previous.m_skipRemainingPages;
		m_disableFinishButton = previous.m_disableFinishButton;
	}
}
