package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Group;
import com.drarirex.pt.sendmaster.common.Introspection;
import com.drarirex.pt.sendmaster.common.Preferences;
import com.drarirex.pt.sendmaster.common.Project;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.NameExistsException;
import com.drarirex.pt.sendmaster.exception.PropertiesFileLoadException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The SendMasterProperties class is used to store information related to projects, groups, introspections and user preferences
 */
public class SendMasterProperties {
    /**
     * The default file name for this class.
     */
	public final static String DEFAULT_FILE_NAME = "sendmasterproperties.xml";
	
    /**
     * The xml root node name.
     */
	private final static String NODE_ROOT = "sendmaster";
    /**
     * The projects node name.
     */
	private final static String NODE_PROJECTS = "projects";
    /**
     * The groups node name.
     */
	private final static String NODE_GROUPS = "groups";
    /**
     * The introspections node name.
     */
	private final static String NODE_INTROSPECTIONS = "introspections";
    /**
     * The projects counter attribute name.
     */
	private final static String ATTRIBUTE_PROJECT_COUNTER = "projectcount";
    /**
     * The groups counter attribute name.
     */
	private final static String ATTRIBUTE_GROUP_COUNTER = "groupcount";

    /**
     * The title for errors thrown by the class.
     */
	private final static String ERROR_TITLE = "SendMasterProperties: ";
    /**
     * Error for when no file path is passed into the save method.
     */
	private final static String ERROR_FILE_PATH_NULL = "Propery file path is null";
    /**
     * Error when a parameter passed into a method is null.
     */
	private final static String ERROR_PASSED_OBJECT_IS_NULL = 
		"Passed object is null.";
    /**
     * Error when a parameter passed into a method is not valid.
     */
	private final static String ERROR_INVALID_NAME = 
		"Passed name is empty or null.";
    /**
     * Error when a list not exist.
     */
	private final static String ERROR_INTERNAL_LIST_IS_NULL = 
		"The internal list contains no data.";
    /**
     * Error when an element of a list does not exist.
     */
	private final static String ERROR_NOT_FOUND = 
		"Not found.";

    /**
     * The path to the properties file.
     */
	private String				pPropertyFilePath;
    /**
     * The list of introspections.
     */
	private Vector				pIntrospections;
    /**
     * The list of projects.
     */
	private Vector				pProjects;
    /**
     * The projects counter.
     */
	private int					pProjectCounter;
    /**
     * The list of groups.
     */
	private Vector				pGroups;
    /**
     * The groups counter.
     */
	private int					pGroupCounter;
    /**
     * The user preferences.
     */
	private Preferences			pPrefs;

    /**
     * Constructs an <code>SendMasterProperties</code> object. The file path is set to the
     * default value and the object is initialized. If the file does not exist, the file is
     * created in memory, but not on the file system.
     */
	public SendMasterProperties() 
	{
		// The default constructor passes createIfDNE as true, so a missing default file yields an
		// empty in-memory set instead of an error.
		try 
        {
			init
			(
				DEFAULT_FILE_NAME,
				true					// createIfDNE
			);
		}
		catch(PropertiesFileLoadException pfle) 
        {
			throw new IllegalStateException(ERROR_TITLE + pfle.getMessage());
		}
	}
	
    /**
     * Constructs an <code>SendMasterProperties</code> object. The passed parameter is
     * used as the path to the properties file. This value is used by the <code>save()</code>
     * method.
     *
     * @param propFilePath the path to the properties file
     * @throws PropertiesFileLoadException if unable to read or parse the file
     */
	public SendMasterProperties(String propFilePath) throws PropertiesFileLoadException 
	{
		// Here createIfDNE is false, so a missing file is reported as PropertiesFileLoadException.
		init
		(
			propFilePath,					// propFilePath
			false							// createIfDNE
		);
	}

    /**
     * Initializes the object with the specified file path. If <code>createIfDNE</code> is true
     * and the file does not exist, it is created in memory, but not on the file system.
     *
     * @param propFilePath the path to the properties file
     * @throws PropertiesFileLoadException if unable to read or parse the file
     */	
	private void init
	(
		String	propFilePath,
		boolean createIfDNE
	) throws PropertiesFileLoadException 
	{
		// Every list starts null, and null rather than an empty Vector means "none" throughout
		// this class. A list is only created once an element is found or added.
		pPropertyFilePath = propFilePath;
		pProjects = null;
		pProjectCounter = 0;
		pGroups = null;
		pGroupCounter = 0;
		pPrefs = null;
		pIntrospections = null;
		
		try 
		{
			ExtendXml workDoc = new ExtendXml();

			try
			{
				workDoc.parseFile(pPropertyFilePath, false);
			}
			catch(FileNotFoundException fnfe)
			{
			    // Only a missing file falls back to an empty document. Any other read or parse
			    // error still propagates.
			    if(!createIfDNE)
					throw new PropertiesFileLoadException(fnfe.getMessage());
				
				// A root-only document lets the rest of init run unchanged. No child nodes are
				// found, so all lists stay null.
				workDoc.parseString("<?xml version=\"1.0\"?><sendmaster/>", false);
			}
			
			Node theRootNode = workDoc.getDocumentElement();
			// The counter is read from the file instead of being derived from the stored ids. This
			// keeps ids from being reused after deletes. For example, projectcount="5" with
			// projects 1, 2 and 5 left means the next addProject returns id 6.
			pProjectCounter
			=
			SendMasterUtil.getIntValue
			(
				workDoc.getAttribute(theRootNode, ATTRIBUTE_PROJECT_COUNTER)
			);
			// The path reaches only project elements directly under the projects element of the
			// root.
			NodeList theProjects = workDoc.findNodes(theRootNode, NODE_PROJECTS+"/project");
			
			// With no matches the list stays null, so a file with an empty projects element loads
			// the same as one without it.
			if(theProjects != null && theProjects.getLength() > 0)
			{
				pProjects = new Vector();
				
				for(int i=0; i < theProjects.getLength(); i++)
					pProjects.addElement(new Project(theProjects.item(i)));
			}
			pGroupCounter
			=
			SendMasterUtil.getIntValue
			(
				workDoc.getAttribute(theRootNode, ATTRIBUTE_GROUP_COUNTER)
			);
			NodeList theGroups = workDoc.findNodes(theRootNode, NODE_GROUPS+"/group");
			
			if(theGroups != null && theGroups.getLength() > 0)
			{
				pGroups = new Vector();
				
				for(int i=0; i < theGroups.getLength(); i++)
					pGroups.addElement(new Group(theGroups.item(i)));
			}
			NodeList theIntrospections = workDoc.findNodes(theRootNode, NODE_INTROSPECTIONS+"/introspection");
			
			if(theIntrospections != null && theIntrospections.getLength() > 0)
			{
				pIntrospections = new Vector();
				
				for(int i=0; i < theIntrospections.getLength(); i++)
					pIntrospections.addElement(new Introspection(theIntrospections.item(i)));
			}
			// A missing preferences node gets default preferences, so pPrefs is non-null after any
			// successful load.
			Node thePreferencesNode = workDoc.findNode(theRootNode, "preferences");
			
			if(thePreferencesNode == null)
				pPrefs = new Preferences();
			else
				pPrefs = new Preferences(thePreferencesNode);
		}
		catch(ExtendXmlException exe)
		{
			// Both parse failures are wrapped so callers handle a single load exception type.
			throw new PropertiesFileLoadException(exe.getMessage());
		}
		catch(InvalidNodeContentException inc)
		{
			throw new PropertiesFileLoadException(inc.getMessage());
		}
	}
	
    /**
     * Saves the properties to the file system. After this method is called, the file will
     * exist on the file system.
     *
     * @throws IOException if the file can not be saved
     */
	public void save() throws IOException 
	{
		pSave(pPropertyFilePath);
	}
	
    /**
     * Saves the properties to the file system, using the passed in filename for the path.
     *
     * @param theFilePath the path to save to
     * @throws IOException if the file can not be saved
     */
	public void save(String theFilePath) throws IOException 
	{
		pSave(theFilePath);
	}

    /**
     * Saves the properties to the file system, using the passed in filename for the path.
     *
     * @param theFilePath the path to save to
     * @throws IOException if the file can not be saved
     */
	private void pSave(String theFilePath) throws IOException 
	{
		// A rejected path is reported as IOException, so callers treat it like any other write
		// failure.
		if(!SendMasterUtil.isValidString(theFilePath)) 
        {
			throw new IOException(ERROR_FILE_PATH_NULL);
		}
		
		try 
        {
			// The document is rebuilt from the in-memory objects on every save, so the whole file
			// is rewritten.
			ExtendXml workDoc = new ExtendXml();
			Node theNode = workDoc.createNode(NODE_ROOT);
			// Both counters are written even when their lists are empty. addProject and addGroup
			// restart at 1 whenever the list is null, though, so a stored counter only matters
			// while the list has entries.
			workDoc.createAttribute(theNode, ATTRIBUTE_PROJECT_COUNTER, String.valueOf(pProjectCounter));
			workDoc.createAttribute(theNode, ATTRIBUTE_GROUP_COUNTER, String.valueOf(pGroupCounter));
			Node theProjectsNode, theGroupsNode;
			
			// A null or empty list writes no container element. init reads that back as a null
			// list.
			if(pProjects != null && pProjects.size() > 0)
			{
				theProjectsNode = workDoc.createNode(theNode, NODE_PROJECTS);

				for(int i=0; i < pProjects.size(); i++)
				{
					Project tempProject = (Project)pProjects.get(i);
					workDoc.importNode(theProjectsNode, tempProject.getNode());
				}
			}
			
			if(pGroups != null && pGroups.size() > 0)
			{
				theGroupsNode = workDoc.createNode(theNode, NODE_GROUPS);
				
				for(int i=0; i < pGroups.size(); i++)
				{
					Group tempGroup = (Group)pGroups.get(i);
					workDoc.importNode(theGroupsNode, tempGroup.getNode());
				}
			}
			// Introspections go under their own element and reuse the theGroupsNode variable.
			if(pIntrospections != null && pIntrospections.size() > 0)
			{
				theGroupsNode = workDoc.createNode(theNode, NODE_INTROSPECTIONS);
				
				for(int i=0; i < pIntrospections.size(); i++)
				{
					Introspection tempGroup = (Introspection)pIntrospections.get(i);
					workDoc.importNode(theGroupsNode, tempGroup.getNode());
				}
			}
			
			// pPrefs is null only when loading failed, and then no preferences node is written.
			if(pPrefs != null)
				workDoc.importNode(theNode, pPrefs.getNode());
			
			SendMasterFile.createFile
			(
				theFilePath,
				workDoc.getBytes(theNode, true),
				"UTF8",
				true
			);
		}
		catch(InvalidNodeContentException inc)
		{
			throw new IOException(inc.getMessage());
		}
		catch(ExtendXmlException exe)
		{
			throw new IOException(exe.getMessage());
		}
	}
	
    /**
     * Returns a copy of the current user preferences.
     *
     * @return a copy of the current user preferences
     * @see #updatePreferences(Preferences)
     */
	public Preferences getPreferences()
	{
		// Callers get a new Preferences object, and changes to it take effect only through
		// updatePreferences.
		return new Preferences(pPrefs);
	}
	
    /**
     * Updates the current user preferences.
     *
     * @param thePreferences the preferences to update with
     * @throws SendMasterParsingException if the passed preferences are null
     * @see #getPreferences()
     */
	public void updatePreferences
	(
		Preferences thePreferences
	) throws SendMasterParsingException 
	{
		if(thePreferences == null) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
		}
		// A new Preferences object is stored, so later changes to the caller's object do not reach
		// this one.
		pPrefs = new Preferences(thePreferences);
	}
	
    /**
     * Adds a project with the specified name and type.
     *
     * @param theName the unique name of the project
     * @param theType the type of project
     * @return a copy of the added project
     * @throws SendMasterParsingException if the name is not valid
     */
	public Project addProject
	(
		String	theName,
		int		theType
	) throws SendMasterParsingException 
	{
		if(!SendMasterUtil.isValidString(theName)) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
		}
		
		// The counter resets only when the list is null, which happens after removeAllProjects or
		// a load with no projects. Ids then restart at 1. removeProject leaves an empty Vector in
		// place, so numbering continues after it.
		if(pProjects == null)
		{
			pProjects = new Vector();
			pProjectCounter = 0;
		}
		// The pre-increment makes the first id 1, and the counter always equals the highest id
		// issued since the last reset.
		Project theProject
		=
		new Project
		(
			theName,
			theType,
			++pProjectCounter
		);
		pProjects.addElement(theProject);
		
		// The stored instance is kept, and the caller gets a separate Project object.
		return new Project(theProject);
	}

    /**
     * Updates a project with the data from the passed in project.
     *
     * @param theProject the project to update with
     * @throws SendMasterParsingException if an error occurs
     */
	public void updateProject(Project theProject)
	throws 
	SendMasterParsingException 
	{
		if(theProject == null) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
		}
		
		if(pProjects == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pProjects.size(); i++)
		{
			Project tempProject = (Project)pProjects.get(i);
			
			// Matching is by id only, and the first match is replaced.
			if(tempProject.getId() == theProject.getId())
			{
				pProjects.setElementAt(new Project(theProject), i); 
				
				return;
			}
		}
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}

    /**
     * Removes a project with the specified id.
     *
     * @return the deleted project
     * @param theId the id of the project to delete
     * @throws SendMasterParsingException if an error occurs
     */
	public Project removeProject(int theId)
	throws 
	SendMasterParsingException 
	{
		if(pProjects == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pProjects.size(); i++)
		{
			Project theProject = (Project)pProjects.get(i);
			
			if(theProject.getId() == theId)
			{
				pProjects.removeElementAt(i);
				
				// This returns the stored instance, which is no longer in the list.
				return theProject;
			}
		}
		
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}

    /**
     * Removes all the projects from this object.
     */
	public void removeAllProjects()
	{
		if(pProjects != null)
		{
			pProjects.removeAllElements();
			// Nulling the list makes the next addProject restart ids at 1.
			pProjects = null;
		}
	}
	
    /**
     * Returns a list of projects, or an empty array is no projects exist.
     *
     * @return a list of projects, or an empty array
     * @throws SendMasterParsingException if an error occurs
     */
	public Project[] getProjects() throws SendMasterParsingException
	{
		// This never returns null; with no projects the array has length 0.
		if(pProjects == null)
			return (Project[])Array.newInstance(Project.class, 0);
		
		Project[] theProjectList = (Project[])Array.newInstance(Project.class, pProjects.size());
		
		for(int i=0; i < pProjects.size(); i++){
			// Each entry is a new Project built from the stored one, so the array holds no stored
			// instances.
			theProjectList[i] = new Project((Project)pProjects.get(i));
		}
		
		return theProjectList;
	}
	
    /**
     * Returns a project with the specified id. An error is thrown if the project does not exist.
     *
     * @return a copy of the project that was found
     * @throws SendMasterParsingException if an error occurs
     */
	public Project getProject(int theId) throws SendMasterParsingException
	{
		// Unlike getProjects, an empty state throws here instead of returning nothing.
		if(pProjects == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pProjects.size(); i++)
		{
			Project theProject = (Project)pProjects.get(i);
			
			if(theProject.getId() == theId)
				return new Project(theProject);
		}
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}
	
    /**
     * Adds a group with the specified name.
     *
     * @param theName the unique name of the group
     * @return a copy of the added group
     * @throws SendMasterParsingException if the name is not valid
     */
	public Group addGroup
	(
		String	theName
	) throws SendMasterParsingException 
	{
		if(!SendMasterUtil.isValidString(theName)) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
		}
		
		// Same rule as addProject: ids restart at 1 only when the list is null.
		if(pGroups == null)
		{
			pGroups = new Vector();
			pGroupCounter = 0;
		}
		Group theGroup = new Group(theName, ++pGroupCounter);
		pGroups.addElement(theGroup);
		
		return new Group(theGroup);
	}

    /**
     * Updates a group with the data from the passed in group.
     *
     * @param theGroup the group to update with
     * @throws SendMasterParsingException if an error occurs
     */
	public void updateGroup(Group theGroup)
	throws 
	SendMasterParsingException 
	{
		if(theGroup == null) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
		}
		
		if(pGroups == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pGroups.size(); i++)
		{
			Group tempGroup = (Group)pGroups.get(i);
			
			// Matching is by id only, and the first match is replaced.
			if(tempGroup.getId() == theGroup.getId())
			{
				pGroups.setElementAt(new Group(theGroup), i); 
				
				return;
			}
		}
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}

    /**
     * Removes a group with the specified id.
     *
     * @return the deleted group
     * @param theId the id of the group to delete
     * @throws SendMasterParsingException if an error occurs
     */
	public Group removeGroup(int theId)
	throws 
	SendMasterParsingException 
	{
		if(pGroups == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pGroups.size(); i++)
		{
			Group theGroup = (Group)pGroups.get(i);
			
			if(theGroup.getId() == theId)
			{
				pGroups.removeElementAt(i);
				
				return theGroup;
			}
		}
		
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}

    /**
     * Removes all the groups from this object.
     */
	public void removeAllGroups()
	{
		if(pGroups != null)
		{
			pGroups.removeAllElements();
			// Nulling the list makes the next addGroup restart ids at 1.
			pGroups = null;
		}
	}
	
    /**
     * Returns a list of groups, or an empty array is no groups exist.
     *
     * @return a list of groups, or an empty array
     * @throws SendMasterParsingException if an error occurs
     */
	public Group[] getGroups() throws SendMasterParsingException
	{
		// This never returns null; with no groups the array has length 0.
		if(pGroups == null)
			return (Group[])Array.newInstance(Group.class, 0);
		
		Group[] theGroupList = (Group[])Array.newInstance(Group.class, pGroups.size());
		
		for(int i=0; i < pGroups.size(); i++){
			theGroupList[i] = new Group((Group)pGroups.get(i));
		}
		
		return theGroupList;
	}
	
	/**
     * Returns a group with the specified id. An error is thrown if the group does not exist.
     *
     * @return a copy of the group that was found
     * @throws SendMasterParsingException if an error occurs
     */
	public Group getGroup(int theId) throws SendMasterParsingException
	{
		if(pGroups == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pGroups.size(); i++)
		{
			Group theGroup = (Group)pGroups.get(i);
			
			if(theGroup.getId() == theId)
				return new Group(theGroup);
		}
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}
	
    /**
     * Adds a copy of the passed introspection.
     *
     * @param theIntrospection the introspection to add
     * @throws SendMasterParsingException if the passed introspection is null
     * @throws NameExistsException if the object already exists. Check using the message of the exception,
     * which contains the name of the Introspection that was not unique.
     */
	public void addIntrospection(Introspection theIntrospection)
	throws 
	SendMasterParsingException,
	NameExistsException 
	{
		if(theIntrospection == null) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
		}
		
		// Introspections have no id or counter. They are keyed by name using case-sensitive
		// equals.
		if(pIntrospections == null)
			pIntrospections = new Vector();
		else
		{
			for(int i=0; i < pIntrospections.size(); i++)
			{
				Introspection intro = (Introspection)pIntrospections.get(i);
				
				// A duplicate name is rejected, and the exception message is the conflicting name.
				if(intro.getName().equals(theIntrospection.getName()))
					throw new NameExistsException(theIntrospection.getName());
			}
		}
		pIntrospections.addElement(new Introspection(theIntrospection));
	}

    /**
     * Updates an introspection with the data from the passed in introspection.
     *
     * @param theIntrospection the introspection to update with
     * @throws SendMasterParsingException if an error occurs
     */
	public void updateIntrospection(Introspection theIntrospection)
	throws 
	SendMasterParsingException 
	{
		if(theIntrospection == null) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
		}
		
		if(pIntrospections == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pIntrospections.size(); i++)
		{
			Introspection tempIntrospection = (Introspection)pIntrospections.get(i);
			
			// Matching is by name, so an update can never rename an entry. An unknown name is
			// reported as not found and is not added.
			if(tempIntrospection.getName().equals(theIntrospection.getName()))
			{
				pIntrospections.setElementAt(new Introspection(theIntrospection), i); 
				
				return;
			}
		}
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}

    /**
     * Removes an introspection with the specified name.
     *
     * @return the deleted introspection
     * @param theName the name of the introspection to delete
     * @throws SendMasterParsingException if an error occurs
     */
	public Introspection removeIntrospection(String theName)
	throws 
	SendMasterParsingException 
	{
		// Unlike the add and update methods, this method validates the name before searching.
		if(!SendMasterUtil.isValidString(theName)) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
		}
		
		if(pIntrospections == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pIntrospections.size(); i++)
		{
			Introspection theIntrospection = (Introspection)pIntrospections.get(i);
			
			if(theIntrospection.getName().equals(theName))
			{
				pIntrospections.removeElementAt(i);
				
				return theIntrospection;
			}
		}
		
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}

    /**
     * Removes all the introspections from this object.
     */
	public void removeAllIntrospections()
	{
		if(pIntrospections != null)
		{
			pIntrospections.removeAllElements();
			pIntrospections = null;
		}
	}
	
    /**
     * Returns a list of introspections, or an empty array is no introspections exist.
     *
     * @return a list of introspections, or an empty array
     * @throws SendMasterParsingException if an error occurs
     */
	public Introspection[] getIntrospections() throws SendMasterParsingException
	{
		// This never returns null; with no introspections the array has length 0.
		if(pIntrospections == null)
			return (Introspection[])Array.newInstance(Introspection.class, 0);
		
		Introspection[] theIntrospectionList = (Introspection[])Array.newInstance(Introspection.class, pIntrospections.size());
		
		for(int i=0; i < pIntrospections.size(); i++)
			theIntrospectionList[i] = new Introspection((Introspection)pIntrospections.get(i));
		
		return theIntrospectionList;
	}
	
	/**
     * Returns an introspection with the specified name. An error is thrown if the object does not exist.
     *
     * @param theName the name of the introspection to return
     * @return a copy of the introspection that was found
     * @throws SendMasterParsingException if an error occurs
     */
	public Introspection getIntrospection(String theName)
	throws
	SendMasterParsingException
	{
		if(!SendMasterUtil.isValidString(theName)) 
        {
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
		}
		
		if(pIntrospections == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		
		for(int i=0; i < pIntrospections.size(); i++)
		{
			Introspection theIntrospection = (Introspection)pIntrospections.get(i);
			
			if(theIntrospection.getName().equals(theName))
				return new Introspection(theIntrospection);
		}
		throw new SendMasterParsingException(ERROR_TITLE + ERROR_NOT_FOUND);
	}
	
	public static void main(String[] args) 
	{
		try 
        {
			// DEFAULT_FILE_NAME is a relative path, so this save writes into the working
			// directory.
			SendMasterProperties theProps = new SendMasterProperties();
			theProps.save();
			theProps = new SendMasterProperties("c:\\temp\\in2.xml");
		}
		catch(PropertiesFileLoadException pfle) {
			System.out.println(pfle.getMessage());
		}
		catch(IOException ioe) {
			System.out.println(ioe.getMessage());
		}
	}
}
