package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Group;
import com.drarirex.pt.sendmaster847.common.Introspection;
import com.drarirex.pt.sendmaster847.common.Preferences;
import com.drarirex.pt.sendmaster847.common.Project;
import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.NameExistsException;
import com.drarirex.pt.sendmaster847.exception.PropertiesFileLoadException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * this class will maintain an interface for the sendmaster properties file.
 * access methods for projects and groups will be provided to facilitate
 * working with this class.<br><br>
 * <table border=1 cellpadding="3" cellspacing="0" 
 *    bordercolorlight="c0c0c0" bordercolordark="ffffff">
 * <tr>
 * 	<td valign="top" colspan="3">
 *      <b><font face="arial, helvetica" size="-1">Usage Examples</font></b>
 * 	</td>
 * </tr>
 * <tr>
 * <td valign="top" width="30"><font size="-1" face="arial, helvetica"><b>1)</b></font></td>
 * <td valign="top" width="30"><font size="-1" face="arial, helvetica"><b>See</b></font></td>
 * <td valign="top" width="550"><font face="arial, helvetica" size="-1">
 * this class allows you to specify the path & file name of the file that
 * contains the properties (optionally) the properties are stored in a
 * default file
 * </font></td>
 * </tr>
 * <tr>
 * <td valign="top" width="30"><font size="-1" face="arial, helvetica"><b>2)</b></font></td>
 * <td valign="top" width="30"><font size="-1" face="arial, helvetica"><b>See</b></font></td>
 * <td valign="top" width="550"><font face="arial, helvetica" size="-1">
 * you can add/update/remove projects & groups individually or remove all the
 * projects/groups in one call.
 * </font></td>
 * </tr>
 * <td valign="top" width="30"><font size="-1" face="arial, helvetica"><b>3)</b></font></td>
 * <td valign="top" width="30"><font size="-1" face="arial, helvetica"><b>See</b></font></td>
 * <td valign="top" width="550"><font face="arial, helvetica" size="-1">
 * you can access all the projects/groups in one call, to get an individual 
 * instance you must specify an id
 * </font></td>
 * </tr>
 * <td valign="top" width="30"><font size="-1" face="arial, helvetica"><b>4)</b></font></td>
 * <td valign="top" width="30"><font size="-1" face="arial, helvetica"><b>See</b></font></td>
 * <td valign="top" width="550"><font face="arial, helvetica" size="-1">
 * when you add a project the "api" will automatically generate a unique
 * identifier for you and the project will be stored in the xml file when
 * the properties are saved
 * </font></td>
 * </tr>
 * </table>
 */
public class SendMasterProperties
{

//================\
// Declarations   |
//================/
	/**
	 * the default file name to use if none is specified in the constructor
	 */
	public static final String DEFAULT_FILE_NAME = "sendmasterproperties.xml";
	
	/**
	 * the root node for the xml document
	 */
	private static final String NODE_ROOT = "sendmaster";
	
	/**
	 * the node that contains all of the projects in the document
	 */
	private static final String NODE_PROJECTS = "projects";
	
	/**
	 * the node that contains all of the groups in the document
	 */
	private static final String NODE_GROUPS = "groups";
	
	/**
	 * the node that contains all of the introspection items in the document
	 */
	private static final String NODE_INTROSPECTIONS = "introspections";
	
	/**
	 * the attribute that maintains a running counter for all of the projects
	 * this is used to ensure that each project has a unique identifier &
	 * ensures that projects that have been deleted are not assigned the id 
	 * of another project
	 */
	private static final String ATTRIBUTE_PROJECT_COUNTER = "projectcount";
	
	/**
	 * the attribute that maintains a running counter for all of the groups
	 * this is used to ensure that each group has a unique identifier &
	 * ensures that groups that have been deleted are not assigned the id 
	 * of another group
	 */
	private static final String ATTRIBUTE_GROUP_COUNTER = "groupcount";
	
	/**
	 * the error title for any exceptions this class may generate
	 */
	private static final String ERROR_TITLE = "SendMasterProperties: ";
	
	/**
	 * this message is displayed if the file path used to store the properties
	 * is null when saving
	 */
	private static final String ERROR_FILE_PATH_NULL = 
								"Propery file path is null";
	
	/**
	 * this message is displayed if an object passed to an update or add
	 * method is null
	 */
	private static final String ERROR_PASSED_OBJECT_IS_NULL = 
								"Passed object is null."; //$NON-NLS-1$

	/**
	 * this message is displayed if the passed name is invalid
	 */
	private static final String ERROR_INVALID_NAME = 
								"Passed name is empty or null."; //$NON-NLS-1$
	
	/**
	 * this message is displayed if the internal list (projects for example)
	 * is null
	 */
	private static final String ERROR_INTERNAL_LIST_IS_NULL = 
								"The internal list contains no data."; //$NON-NLS-1$
	
	/**
	 * this message is displayed if the object cannot be found in the list
	 * (projects for example)
	 */
	private static final String ERROR_NOT_FOUND = 
								"Not found."; //$NON-NLS-1$
								
	/**
	 * the path to the file where the projects will be stored and retrieved
	 * from
	 */
	private String pPropertyFilePath;
	
	/**
	 * a vector that maintains the introspection items
	 */
	private Vector pIntrospections;
	
	/**
	 * a vector that keeps track of all the projects
	 */
	private Vector pProjects;
	
	/**
	 * a counter used to provide a unique project id
	 */
	private int pProjectCounter;
	
	/**
	 * a vector that keeps track of all the groups
	 */
	private Vector pGroups;
	
	/**
	 * a counter used to provide a unique group id
	 */
	private int pGroupCounter;

	/**
	 * the preferences object
	 */
	private Preferences pPrefs;
//================\
// Constructors   |
//================/
	/**
	 * the default constructor that should be called by the requesting program.
	 * the default constructor uses the <code>DEFAULT_FILE_NAME</code> to
	 * store the projects & groups. it will try and retrieve the projects &
	 * groups from this file, if the file does not exist it will be created
	 */	
	public SendMasterProperties()
	{
		try
		{
			// Passing true means a missing default file is replaced by an empty sendmaster
			// document, so the only failures left here are parse or content errors. When one
			// occurs, default preferences are used and no save path is kept.
			init(DEFAULT_FILE_NAME, true);
		}
		catch(PropertiesFileLoadException pfle)
		{
			//unlikely, a load error keeps the unreadable file from being overwritten by save()
			pPrefs = new Preferences();
			pPropertyFilePath = null;
		}
	}
	
	/**
	 * this constructor should be called when the user wants to specify the
	 * path to the file that will store the information (such as a project)
	 * @param  propFilePath this value specifies the path to the file that will
	 *         contain the data used by this wrapper
	 * @throws PropertiesFileLoadException if an error occurs while loading the
	 *         file provided as the first parameter
	 */
	public SendMasterProperties(String propFilePath)
	throws PropertiesFileLoadException
	{
		// Passing false means a missing file raises PropertiesFileLoadException instead of
		// starting from a blank document.
		init(propFilePath, false);
	}
	
//=================\
// Public Methods  |
//=================/
	/**
	 * initialize this class for use, in the case of this class this method
	 * will try to parse the file specified by <code>propFilePath</code>
	 * @param  propFilePath see call documentation for a description
	 * @param  createIfDNE  if set to true then any non existent files will
	 *         be created. otherwise, an error is thrown
	 * @throws PropertiesFileLoadException if an error occurs while loading the
	 *         file provided as the first parameter or if the file does not
	 *			exist and the <code>createIfDNE</code> parameter is set to
	 *			<code>false</code>
	 */
	private void init(String propFilePath, boolean createIfDNE)
	throws PropertiesFileLoadException
	{
	    //save the path
	    pPropertyFilePath = propFilePath;
	    
	    //initialize the internals
	    pProjects = null;
	    // A null list means "no entries" throughout this class, and every accessor tests for null.
	    // Counters start at 0 and are replaced by the stored attribute values below.
	    pProjectCounter = 0;
	    pGroups = null;
	    pGroupCounter = 0;
	    pPrefs = null;

	    //initialize introspections
	    pIntrospections = null;
	    
	    // Both XML and node-content failures are rethrown as PropertiesFileLoadException, keeping
	    // only the message text.
	    try
	    {
	        ExtendXml workDoc = new ExtendXml();
	        
	        try
	        {
	            //check if the file specified by the file exists
	            workDoc.parseFile(pPropertyFilePath, false);
	        }
	        catch(FileNotFoundException fnfe)
	        {
	            //is it ok to create if dne? if yes then simply initialize a blank
	            //document
	            if (!createIfDNE)
	            {
	                // The not-found message is carried over, so callers can tell which path was
	                // missing.
	                throw new PropertiesFileLoadException(
									fnfe.getMessage());
	            }
	            
	            //this file does not exist, but that is ok, so we'll
	            //initialize a node so that when attributes are created
	            //a node is available to place them in
	            workDoc.parseString("<?xml version=\"1.0\"?><sendmaster/>", 
	                                false);
	        }

	        //we've loaded the document, now we're ready to parse it
	        Node theRootNode = workDoc.getDocumentElement();
	        
	        //get the project counter attribute value
        	pProjectCounter = SendMasterUtil.getIntValue(
									workDoc.getAttribute(theRootNode,
														 ATTRIBUTE_PROJECT_COUNTER));
        	
        	//lets process all the projects that exist
        	NodeList theProjects = workDoc.findNodes(theRootNode,
	    											 NODE_PROJECTS + "/project");
    	    // pProjectCounter was read from the root attribute, not worked out from the loaded
    	    // ids. New ids come from that counter, so they stay unique only while the saved
    	    // counter is at least the highest project id in the file. The list stays null when no
    	    // project nodes are found, so an empty projects element loads the same as a missing
    	    // one.
    	    if (theProjects != null && theProjects.getLength() > 0)
   	        {
	        	pProjects = new Vector();
			    // Projects are kept in file order, and pSave writes them back in that order.
			    for (int i = 0; i < theProjects.getLength(); i++)
			    {
	                pProjects.addElement((Object)
	                                     new Project(theProjects.item(i)));
			    }
   	        }
	        
        	//get the group counter attribute value
        	pGroupCounter = SendMasterUtil.getIntValue(
									workDoc.getAttribute(theRootNode,
														 ATTRIBUTE_GROUP_COUNTER));

        	//lets process all the groups that exist
		    NodeList theGroups = workDoc.findNodes(theRootNode,
												   NODE_GROUPS + "/group");
		    // As with projects, the group counter comes from the root attribute, and the list
		    // stays null when no group nodes exist.
		    if (theGroups != null && theGroups.getLength() > 0)
		    {
		    	pGroups = new Vector();
			    for (int i = 0; i < theGroups.getLength(); i++)
			    {
			        pGroups.addElement((Object)
									   new Group(theGroups.item(i)));
			    }
		    }

		    //lets process all the introspections items that exist
		    NodeList theIntrospections = workDoc.findNodes(theRootNode,
					   		 							   NODE_INTROSPECTIONS + "/introspection");		   
		    // Introspections have no counter because their name is the key.
		    if (theIntrospections != null && theIntrospections.getLength() > 0)
		    {
		    	pIntrospections = new Vector();
			    for (int i = 0; i < theIntrospections.getLength(); i++)
			    {
			        pIntrospections.addElement((Object)
									   			new Introspection(theIntrospections.item(i)));
			    }
		    }


		    //now get the application preferences, if there are no preferences
		    //create an instance with default values
		    Node thePreferencesNode = workDoc.findNode(theRootNode,
		    										   "preferences");
		    // After a successful init pPrefs is never null: a file without a preferences element
		    // gets a default Preferences.
		    if (thePreferencesNode == null)
		    {
		        pPrefs = new Preferences();
		    }
		    else
		    {
		        pPrefs = new Preferences(thePreferencesNode);
		    }
	    }
	    catch(ExtendXmlException exe)
	    {
            // Parse failures in the XML layer reach the caller only as
            // PropertiesFileLoadException.
            throw new PropertiesFileLoadException(exe.getMessage());
	    }
	    catch(InvalidNodeContentException inc)
	    {
            // Content failures from building a Project, Group or Introspection also surface as
            // PropertiesFileLoadException.
            throw new PropertiesFileLoadException(inc.getMessage());
	    }
	}
	
	/**
	 * this method will write the properties back out to the original path
	 */
	public void save()
	throws IOException
	{
	    // Writes to the path given at construction, which is DEFAULT_FILE_NAME for the no-argument
	    // constructor unless that file failed to load.
	    pSave(pPropertyFilePath);
	}
	
	/**
	 * this method will write the properties out to the path specified
	 */
	public void save(String theFilePath)
	throws IOException
	{
	    // The stored path is not changed, so a later save() still writes to the original file.
	    pSave(theFilePath);
	}
	
	/**
	 * this method will write the properties out to the specified path
	 * @param theFilePath path to save the file to
	 */
	private void pSave(String theFilePath)
	throws IOException
	{
		//if the property file path is invalid then throw an exception
		if (!SendMasterUtil.isValidString(theFilePath))
		{
		    // Any path that isValidString rejects ends up here, not only a null one.
		    throw new IOException(ERROR_FILE_PATH_NULL);
		}
	    
	    // The document is rebuilt from the in-memory state on every save. Elements in the loaded
	    // file that init did not read are not written back.
	    try
	    {
	        ExtendXml workDoc = new ExtendXml();
	        
	        //create the root node
	        Node theNode = workDoc.createNode(NODE_ROOT);
	        
	        //create the project counter
	        workDoc.createAttribute(theNode,
									ATTRIBUTE_PROJECT_COUNTER,
									String.valueOf(pProjectCounter));

	        //create the group counter
	        workDoc.createAttribute(theNode,
									ATTRIBUTE_GROUP_COUNTER,
									String.valueOf(pGroupCounter));
	        
	        //lets add all of the project elements
	        if (pProjects != null && pProjects.size() > 0)
	        {
	            // The projects element is written only when at least one project exists, which
	            // init treats the same as an absent element.
	            Node theProjectsNode = workDoc.createNode(theNode,
	                                                      NODE_PROJECTS);
	            for (int i = 0; i < pProjects.size(); i++)
	            {
	                Project tempProject = (Project)pProjects.get(i);
	                // Each project's node goes under the projects element in list order.
	                workDoc.importNode(theProjectsNode, tempProject.getNode());
	            }
	        }
	        
	        //lets add all of the group elements
	        if (pGroups != null && pGroups.size() > 0)
	        {
	            // Groups follow the same rule: the element is omitted when the list is null or
	            // empty.
	            Node theGroupsNode = workDoc.createNode(theNode,
	                                                    NODE_GROUPS);
	            for (int i = 0; i < pGroups.size(); i++)
	            {
	                Group tempGroup = (Group)pGroups.get(i);
	                workDoc.importNode(theGroupsNode, tempGroup.getNode());
	            }
	        }

	        //lets add all of the introspection elements
	        if (pIntrospections != null && pIntrospections.size() > 0)
	        {
	            // Introspections are written under their own element in list order, keyed by name
	            // rather than by id.
	            Node theIntrospectionsNode = workDoc.createNode(theNode,
	                                                    		NODE_INTROSPECTIONS);
	            for (int i = 0; i < pIntrospections.size(); i++)
	            {
	                Introspection tempGroup = (Introspection)pIntrospections.get(i);
	                workDoc.importNode(theIntrospectionsNode, tempGroup.getNode());
	            }
	        }

	        //now store the application preferences
	        if (pPrefs != null)
	        {
	            // Preferences go directly under the root, where init looks for the "preferences"
	            // node.
	            workDoc.importNode(theNode, pPrefs.getNode());
	        }
	        
	        //now lets create the new file with the projects & groups here
	        SendMasterFile.createFile(theFilePath,
									  workDoc.getBytes(theNode, true),
									  "UTF8",
									  true);
	    }
	    catch(InvalidNodeContentException inc)
	    {
	        // Content errors are reported as IOException so save has a single checked exception
	        // type.
	        throw new IOException(inc.getMessage());
	    }
	    catch(ExtendXmlException exe)
	    {
	        // XML building errors are likewise reported as IOException.
	        throw new IOException(exe.getMessage());
	    }
	}

	/**
	 * this method returns the application preferences
	 * @return the application preferences
	 */
	public Preferences getPreferences()
	{
	    // A copy is returned, so changes by the caller take effect only through updatePreferences.
	    return new Preferences(pPrefs);
	}
	
	/**
	 * this method updates the application preferences
	 * @param thePreferences the preference values to persist
	 * @throws SendMasterParsingException occurs if there is a problem with the
	 *         preferences object provided
	 */
	public void updatePreferences(Preferences thePreferences)
	throws SendMasterParsingException
	{
	    // A null argument is rejected, so pPrefs cannot be set to null here.
	    if (thePreferences == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_PASSED_OBJECT_IS_NULL);
	    }
	    
	    //save the instance of the object
	    pPrefs = new Preferences(thePreferences);

	    //we're done
	}
	
	/**
	 * this method will add the corresponding project to the internal list of
	 * projects. projects are stored in the file specified by you in the
	 * constructor & are accessed through this class
	 * @param  theName the name of the project
	 * @param  theType the type of the project, see the constants specified in
	 *         Project
	 * @throws SendMasterParsingException occurs if the name is invalid
	 */
	public Project addProject(String theName, int theType)
	throws SendMasterParsingException
	{
	    //ensure the name is not invalid
	    if (!SendMasterUtil.isValidString(theName))
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INVALID_NAME);
	    }

	    //if the projects don't exist then initialize the list
	    if (pProjects == null)
	    {
	        // When the list is null the counter restarts at 0. This happens after
	        // removeAllProjects or when the file had no project nodes. Example: the file holds
	        // projectcount 7 but no projects; the first addProject resets to 0 and assigns id 1.
	        pProjects = new Vector();
	        // The reset applies only when the list is null; an empty but non-null list keeps
	        // counting.
	        pProjectCounter = 0;
	    }
	    
	    //create the new project object (increment the counter by one!)
	    Project theProject = new Project(theName, theType, ++pProjectCounter);
	    
	    //save the object
	    pProjects.addElement((Object)theProject);

	    //all done, return a copy of the project
	    return new Project(theProject);
	}
	
	/**
	 * this method will update the corresponding object of the passed object
	 * based on its internal id
	 * @param  theProject a valid project object that has a valid id value
	 * @throws SendMasterParsingException occurs if the list of projects is null
	 *         or if the object passed could not be found
	 */
	public void updateProject(Project theProject)
	throws SendMasterParsingException
	{
	    if (theProject == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_PASSED_OBJECT_IS_NULL);
	    }
	    
	    // Update never adds: if the list is null or the id is absent, the call throws.
	    if (pProjects == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //check to ensure that the project exists
	    for (int i = 0; i < pProjects.size(); i++)
	    {
	        Project tempProject = (Project)pProjects.get(i);
	        // Matching is by id only. The first match is replaced with a copy, so the caller's
	        // object stays separate from the stored one.
	        if (tempProject.getId() == theProject.getId())
	        {
	            //update the internal list with the new values
	            pProjects.setElementAt(new Project(theProject), i);
	            
	            //we've set the element at this point, we're done
	            return;
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_NOT_FOUND);
	}
	
	/**
	 * this method will remove the specified project from the file
	 * given in the constructor. the project id is used for look up
	 * @param  theId valid id of the project
	 * @throws SendMasterParsingException occurs if the list of projects is null
	 *         or if the object passed could not be found
	 */
	public Project removeProject(int theId)
	throws SendMasterParsingException
	{
	    
	    // A null list throws, even though removeAllProjects leaves the list null and getProjects
	    // returns an empty array in that case.
	    if (pProjects == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //check to ensure that the project exists
	    for (int i = 0; i < pProjects.size(); i++)
	    {
	        Project theProject = (Project)pProjects.get(i);
	        // The stored instance itself is returned, not a copy. The counter is not decremented,
	        // so the removed id is not handed out again unless the list later becomes null.
	        if (theProject.getId() == theId)
	        {
	            //this is the one, we'll remove and return a valid instance
	            //of the project
	            
	            //update the internal list with the new values
	            pProjects.removeElementAt(i);
	            
	            //we've elements have removed, we're done
	            return theProject;
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_NOT_FOUND);
	}
	
	/**
	 * this method removes all projects that exist for this file
	 * if there are none, the there is no exception & this method does nothing
	 */
	public void removeAllProjects()
	{
	    // Setting the list to null, not just emptying it, makes the next addProject reset the
	    // counter to 0.
	    if (pProjects != null)
	    {
	        //remove all of the objects
	        pProjects.removeAllElements();
	        
	        //remove the entire vector
	        pProjects = null;
	    }
	}

	/**
	 * this method returns an array of all of the project objects
	 * @return an array of project objects, if there are no objects the an
	 *         empty array is returned. a copy is returned
	 */
	public Project[] getProjects()
	throws SendMasterParsingException
	{
	    // An empty array is returned, never null.
	    if (pProjects == null)
	    {
	        return (Project[])Array.newInstance(Project.class, 0);
	    }
	    
	    //create a new array of projects
	    Project[] theProjectList = (Project[])Array.newInstance(Project.class,
																pProjects.size());

	    //populate the list with a copy of the project objects
	    for (int i = 0; i < pProjects.size(); i++)
	    {
	        // Each element is a copy, so editing the array does not change the stored projects.
	        theProjectList[i] = new Project((Project)pProjects.get(i));
	    }
	    
	    //return the array
	    return theProjectList;
	}
	
	/**
	 * this method returns a copy of the object with the provided id
	 * @return a copy of the project object
	 * @throws SendMasterParsingException if the action was unsuccessful
	 */
	public Project getProject(int theId)
	throws SendMasterParsingException
	{
	    // Unlike getProjects, a null list throws here instead of returning nothing.
	    if (pProjects == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //check to ensure that the project exists
	    for (int i = 0; i < pProjects.size(); i++)
	    {
	        Project theProject = (Project)pProjects.get(i);
	        if (theProject.getId() == theId)
	        {
	            // A copy is returned; changes need updateProject to be stored.
	            return new Project(theProject);
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    		  			     ERROR_NOT_FOUND);
	}
	
	/**
	 * this method will add the corresponding group to the internal list of
	 * groups. groups are stored in the file specified by you in the
	 * constructor & are accessed through this class
	 * @param  theName the name of the group
	 * @throws SendMasterParsingException occurs if the name is invalid
	 */
	public Group addGroup(String theName)
	throws SendMasterParsingException
	{
	    //ensure the name is not invalid
	    if (!SendMasterUtil.isValidString(theName))
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INVALID_NAME);
	    }

	    //if the groups don't exist then initialize the list
	    if (pGroups == null)
	    {
	        // The counter restarts at 0 here as well. Example: groupcount 4 with no group nodes
	        // gives the next group id 1.
	        pGroups = new Vector();
	        pGroupCounter = 0;
	    }
	    
	    //create the new group object (increment the counter by one!)
	    Group theGroup = new Group(theName, ++pGroupCounter);
	    
	    //save the object
	    pGroups.addElement((Object)theGroup);

	    //all done, return a copy of the group
	    return new Group(theGroup);
	}
	
	/**
	 * this method will update the corresponding object of the passed object
	 * based on its internal id
	 * @param  theGroup a valid group object that has a valid id value
	 * @throws SendMasterParsingException occurs if the list of groups is null
	 *         or if the object passed could not be found
	 */
	public void updateGroup(Group theGroup)
	throws SendMasterParsingException
	{
	    // A null group is rejected before the list is checked.
	    if (theGroup == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_PASSED_OBJECT_IS_NULL);
	    }
	    
	    // Update never creates the list or adds a group.
	    if (pGroups == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //check to ensure that the group exists
	    for (int i = 0; i < pGroups.size(); i++)
	    {
	        Group tempGroup = (Group)pGroups.get(i);
	        // Matching is by id; the stored entry becomes a copy of the argument.
	        if (tempGroup.getId() == theGroup.getId())
	        {
	            //update the internal list with the new values
	            pGroups.setElementAt(new Group(theGroup), i);
	            
	            //we've set the element at this point, we're done
	            return;
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_NOT_FOUND);
	}
	
	/**
	 * this method will remove the specified group fromt the file
	 * given in the constructor. the group id is used for look up
	 * @param  theId valid id of the group
	 * @throws SendMasterParsingException occurs if the list of groups is null
	 *         or if the object passed could not be found
	 */
	public Group removeGroup(int theId)
	throws SendMasterParsingException
	{
	    // A null list throws even right after removeAllGroups.
	    if (pGroups == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //check to ensure that the group exists
	    for (int i = 0; i < pGroups.size(); i++)
	    {
	        Group theGroup = (Group)pGroups.get(i);
	        // The stored instance is returned, and the counter is left as is.
	        if (theGroup.getId() == theId)
	        {
	            //this is the one, we'll remove and return a valid instance
	            //of the group
	            
	            //update the internal list with the new values
	            pGroups.removeElementAt(i);
	            
	            //we've elements have removed, we're done
	            return theGroup;
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_NOT_FOUND);
	}
	
	/**
	 * this method removes all groups that exist for this file
	 * if there are none, then there is no exception & this method does nothing
	 */
	public void removeAllGroups()
	{
	    // Nulling the list makes the next addGroup reset pGroupCounter.
	    if (pGroups != null)
	    {
	        //remove all of the objects
	        pGroups.removeAllElements();
	        
	        //remove the entire vector
	        pGroups = null;
	    }
	}
	
	/**
	 * this method returns an array of all of the group objects
	 * @return an array of group objects, if there are no objects the an
	 *         empty array is returned. a copy is returned
	 */
	public Group[] getGroups()
	throws SendMasterParsingException
	{
	    // An empty array is returned, never null.
	    if (pGroups == null)
	    {
	        return (Group[])Array.newInstance(Group.class, 0);
	    }
	    
	    //create a new array of groups
	    Group[] theGroupList = (Group[])Array.newInstance(Group.class,
																pGroups.size());

	    //populate the list with a copy of the group objects
	    for (int i = 0; i < pGroups.size(); i++)
	    {
	        // Elements are copies, so the caller cannot reach the stored groups.
	        theGroupList[i] = new Group((Group)pGroups.get(i));
	    }
	    
	    //return the array
	    return theGroupList;
	}
	
	/**
	 * this method returns a copy of the object with the provided id
	 * @return a copy of the group object
	 * @throws SendMasterParsingException if the action was unsuccessful
	 */
	public Group getGroup(int theId)
	throws SendMasterParsingException
	{
	    // A null list throws rather than reporting "not found".
	    if (pGroups == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //check to ensure that the group exists
	    for (int i = 0; i < pGroups.size(); i++)
	    {
	        Group theGroup = (Group)pGroups.get(i);
	        if (theGroup.getId() == theId)
	        {
	            // A copy is returned; store changes with updateGroup.
	            return new Group(theGroup);
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    		  			     ERROR_NOT_FOUND);
	}
	
	/**
	 * this method is used to add an introspection item to the list of
	 * introspection items
	 * @param  theIntrospection the introspection items to add
	 * @throws SendMasterParsingException occurs if the object is null
	 * @throws NameExistsException occurs if the name provided already exists
	 *         in the list of introspection items
	 */
	public void addIntrospection(Introspection theIntrospection)
	throws SendMasterParsingException, NameExistsException
	{
	    //ensure that the object passed in not null
	    if (theIntrospection == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_PASSED_OBJECT_IS_NULL);
	    }
	    
	    // A new list has no names yet, so the duplicate check runs only on an existing list.
	    if (pIntrospections == null)
	    {
	        pIntrospections = new Vector();
	    }
	    else
	    {
		    //ensure that the name being used is not the same
		    for (int i = 0; i < pIntrospections.size(); i++)
		    {
		        Introspection intro = (Introspection)
		        						pIntrospections.get(i);
		        // Names are compared with a case-sensitive equals, and every stored introspection
		        // must have a non-null name. Example: "Orders" and "orders" count as different
		        // keys.
		        if (intro.getName().equals(theIntrospection.getName()))
		        {
	        		//throw an exception
	        		throw new NameExistsException(theIntrospection.getName());
		        }
		    }
	    }
	    
		//add the object to the list
		pIntrospections.addElement((Object)new Introspection(theIntrospection));

	    //all done
	}
	
	/**
	 * this method updates the specified introspection object
	 * @param  theIntrospection the values that are to be placed in the list
	 * @throws SendMasterParsingException occurs if the object is null or the
	 *         object is not in the internal list (based on its key)
	 */
	public void updateIntrospection(Introspection theIntrospection)
	throws SendMasterParsingException
	{
	    //ensure that the object passed in not null
	    if (theIntrospection == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_PASSED_OBJECT_IS_NULL);
	    }
	    
	    // Update never adds; a missing list or name throws.
	    if (pIntrospections == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //ensure that the name exists before doing an update
	    for (int i = 0; i < pIntrospections.size(); i++)
	    {
	        Introspection tempIntrospection =
	        						(Introspection)pIntrospections.get(i);
	        // The name is the key, so an update cannot rename an entry. An argument with a new
	        // name throws "not found".
	        if (tempIntrospection.getName().equals(theIntrospection.getName()))
	        {
	            pIntrospections.setElementAt(
									new Introspection(theIntrospection), i);
	            
	            //we've set the element at this point, we're done
	            return;
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_NOT_FOUND);
	}
	
	/**
	 * this method removes the introspection object from the list with the
	 * specified name
	 * @param  theName the name used as a key value in the list
	 * @throws SendMasterParsingException occurs if the passed name is null
	 *         or if the object cannot be found in the list
	 */
	public Introspection removeIntrospection(String theName)
	throws SendMasterParsingException
	{
	    //ensure that the name is valid
	    if (!SendMasterUtil.isValidString(theName))
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INVALID_NAME);
	    }
	    // A null list throws, just as after removeAllIntrospections.
	    if (pIntrospections == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //ensure that the name exists
	    for (int i = 0; i < pIntrospections.size(); i++)
	    {
	        Introspection theIntrospection =
	        						(Introspection)pIntrospections.get(i);
	        // The first entry with an equal name is removed, and the stored instance is returned.
	        if (theIntrospection.getName().equals(theName))
	        {
	            pIntrospections.removeElementAt(i);
	            
	            //we've removed the element at this point, we're done
	            return theIntrospection;
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_NOT_FOUND);
	}
	
	/**
	 * this method removes all introspection items that exist for this file
	 * if there are none, the there is no exception & this method does nothing
	 */
	public void removeAllIntrospections()
	{
	    // Nulling the list lets the next addIntrospection start a fresh list.
	    if (pIntrospections != null)
	    {
	        //remove all of the objects
	        pIntrospections.removeAllElements();
	        
	        //remove the entire vector
	        pIntrospections = null;
	    }
	}
	
	/**
	 * this method returns an array of all of the introspection objects
	 * @return an array of introspection objects, if there are no objects the
	 *         an empty array is returned. a copy is returned
	 */
	public Introspection[] getIntrospections()
	throws SendMasterParsingException
	{
	    //ensure that there are introspecions to return
	    if (pIntrospections == null)
	    {
	        // An empty array is returned, never null.
	        return (Introspection[])Array.newInstance(Introspection.class, 0);
	    }
	    
	    //create a new array of introspections
	    Introspection[] theIntrospectionList = (Introspection[])
									Array.newInstance(Introspection.class,
													  pIntrospections.size());
	    
	    //populate the list with a copy of the introspection objects
	    for (int i = 0; i < pIntrospections.size(); i++)
	    {
	        // Each element is a copy.
	        theIntrospectionList[i] = new Introspection(
	        										(Introspection)
	        										pIntrospections.get(i));
	    }
	    
	    //return the array
	    return theIntrospectionList;
	}
	
	/**
	 * this method returns a copy of the object with the specified name
	 * @return a copy of the introspection object
	 * @throws SendMasterParsingException occurs if the passed name is null
	 *         or if the object cannot be found in the list
	 */
	public Introspection getIntrospection(String theName)
	throws SendMasterParsingException
	{
	    //ensure that the name is valid
	    if (!SendMasterUtil.isValidString(theName))
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INVALID_NAME);
	    }
	    // The name is validated before the list is checked, so an invalid name throws
	    // ERROR_INVALID_NAME even when the list is null.
	    if (pIntrospections == null)
	    {
	        //throw an exception
	        throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_INTERNAL_LIST_IS_NULL);
	    }

	    //ensure that the name exists
	    for (int i = 0; i < pIntrospections.size(); i++)
	    {
	        Introspection theIntrospection =
	        						(Introspection)pIntrospections.get(i);
	        if (theIntrospection.getName().equals(theName))
	        {
	            // A copy is returned; store changes with updateIntrospection.
	            return new Introspection(theIntrospection);
	        }
	    }
	    
	    //this object was not found
	    //throw an exception
	    throw new SendMasterParsingException(ERROR_TITLE + 
				    							 ERROR_NOT_FOUND);
	}
	/**
	 * Writes the default file in the working directory, then loads a fixed path without creating
	 * it. A missing file there prints the load error message.
	 */
	public static void main(String[] args)
	{
		try
		{
			SendMasterProperties theProps = new SendMasterProperties();
			theProps.save();
		
			new SendMasterProperties("c:\\temp\\in2.xml");
			
		}
		catch(PropertiesFileLoadException pfle)
		{
			System.out.println(pfle.getMessage());
		}
		catch(IOException ioe)
		{
			System.out.println(ioe.getMessage());
		}
	}
}
