package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A named group holding an ordered list of GroupProject entries. Entries are keyed by the id the
 * group assigns them, not by their project id. Callers only ever receive copies of entries, except
 * from removeProject.
 */
public class Group
{

	public static final String NODE_GROUP = "group";

	private static final String NODE_NAME = "name";
	private static final String NODE_PROJECTS = "projects";
	private static final String NODE_OVERRIDE_URL = "overrideurl";

	private static final String ATTRIBUTE_ID = "id";
	private static final String ATTRIBUTE_DELAY = "delay";
	private static final String ATTRIBUTE_RUN_TYPE = "runtype";
	private static final String ATTRIBUTE_COUNTER = "count";

	private static final String ERROR_TITLE = "Group: ";
	private static final String ERROR_NODE_IS_NULL = "Node is null.";
	private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
	private static final String ERROR_INTERNAL_LIST_IS_NULL = "The internal list contains no data.";
	private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";
	private static final String ERROR_NOT_FOUND = "Not found.";

	private String pName;

	private int pId;

	private float pDelay;

	private int pRunType;

	/**
	 * Null means the group has no projects. Every reader treats null the same as an empty list.
	 */
	private Vector pProjects;

	/**
	 * The last entry id handed out by addProject. Removing an entry does not lower it. Example:
	 * add three entries to get ids 1, 2 and 3, remove 2, then add another and it gets id 4.
	 */
	private int pCounter;

	private String pOverrideURL;


	/**
	 * Use to create a new object.
	 * Throws a SendMasterParsingException if the name is null or empty.
	 */
	public Group(String theName,
					int theId)
		throws SendMasterParsingException
	{
		if (!SendMasterUtil.isValidString(theName))
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);

		pName = theName;
		pId = theId;
		pDelay = 0;
		pRunType = SendMasterConstant.SUCCESSION;
		pProjects = null;
		pCounter = 0;
		pOverrideURL = null;
	};


	/**
	 * Use to create a new object.
	 * Throws a SendMasterParsingException if parameter is null.
	 */
	public Group(Group theGroup)
		throws SendMasterParsingException
	{
		if (theGroup == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);

		pName = theGroup.getName();
		pId = theGroup.getId();
		pDelay = theGroup.getTimeElapseDelay();
		pRunType = theGroup.getRunType();
		pCounter = theGroup.getCounter();
		pOverrideURL = theGroup.getOverrideURL();

		// getProjects returns fresh copies, so the new group never shares entry objects with the
		// source.
		pProjects = null;
		GroupProject[] theGroupProjects = theGroup.getProjects();
		if (theGroupProjects != null)
		{
			// Transfer all the projects to be added to the object.
			pProjects = new Vector();

			for (int i = 0; i < theGroupProjects.length; i++)
				pProjects.addElement(theGroupProjects[i]);
		}
	};


	/**
	 * Use to create a new object from a DOM node.
	 * Throws an InvalidNodeContentException if parameter is invalid.
	 */
	public Group(Node theNode)
		throws InvalidNodeContentException
	{
		if (theNode == null)
			throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);

		try
		{
			ExtendXml workDoc = new ExtendXml();

			// Fill the attribute values.
			pId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_ID));
			pDelay = SendMasterUtil.getFloatValue(workDoc.getAttribute(theNode, ATTRIBUTE_DELAY));
			pRunType = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_RUN_TYPE));
			pCounter = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_COUNTER));
			// Stays null when the node has no project elements, keeping the null-means-empty
			// convention.
			pProjects = null;

			// Get the group's name.
			pName = workDoc.findNodeValue(theNode, Group.NODE_NAME);

			// Get the group's override URL.
			pOverrideURL = workDoc.findNodeValue(theNode, Group.NODE_OVERRIDE_URL);

			// Find all the group's projects.
			NodeList theProjects = workDoc.findNodes(theNode, NODE_PROJECTS + "/" + GroupProject.NODE_GROUP_PROJECT);
			if (theProjects != null && theProjects.getLength() > 0)
			{
				// We found projects, add them to the array.
				pProjects = new Vector();

				for (int i = 0; i < theProjects.getLength(); i++)
					pProjects.addElement(new GroupProject(theProjects.item(i)));
			}
		}
		catch (ExtendXmlException exe)
		{
			// Throw an exception when any part of the structure to build the object is not found.
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	};


	/**
	 * Used to compare two objects of the same class.
	 * Iterates through the GroupProject arrays to evaluate the equality.
	 */
	public boolean equals(Group theGroup)
		throws SendMasterParsingException
	{
		// Float delays are compared exactly.
		if (pId != theGroup.getId())
			return false;

		if (pDelay != theGroup.getTimeElapseDelay())
			return false;

		if (pRunType != theGroup.getRunType())
			return false;

		if (pCounter != theGroup.getCounter())
			return false;

		if (!SendMasterUtil.equals(pName, theGroup.getName()))
			return false;

		if (!SendMasterUtil.equals(pOverrideURL, theGroup.getOverrideURL()))
			return false;

		// getProjects never returns null, so projects are compared by count and then in order. The
		// same entries in a different order are unequal.
		GroupProject[] thePassedProjects = theGroup.getProjects();
		GroupProject[] theProjects = getProjects();
		if (theProjects != null && thePassedProjects != null)
		{
			// Check the length of the arrays.
			if (theProjects.length != thePassedProjects.length)
				return false;

			// Compare each entry.
			for (int i = 0; i < theProjects.length; i++)
				if (!theProjects[i].equals(thePassedProjects[i]))
					return false;
		}
		else if (theProjects == null && thePassedProjects == null)
			// Both are null, they are equal.
			return true;
		else
			// One or the other is null, they are not equal.
			return false;

		return true;
	};


	/**
	 * Returns the ID of the current group.
	 */
	public int getId()
	{
		return pId;
	};


	/**
	 * Returns the name of the current group.
	 */
	public String getName()
	{
		return pName;
	};


	/**
	 * Sets the name of the current group.
	 */
	public void setName(String theValue)
	{
		pName = theValue;
	};


	/**
	 * Returns the time elapse delay of the current group.
	 */
	public float getTimeElapseDelay()
	{
		return pDelay;
	};


	/**
	 * Sets the time elapse delay of the current group.
	 */
	public void setTimeElapseDelay(float theValue)
	{
		pDelay = theValue;
	};


	/**
	 * Returns the run type of the current group.
	 */
	public int getRunType()
	{
		return pRunType;
	};


	/**
	 * Sets the run type of the current group.
	 */
	public void setRunType(int theValue)
	{
		pRunType = theValue;
	};


	/**
	 * Returns the internal group project counter.
	 */
	public int getCounter()
	{
		return pCounter;
	};

	/**
	 * Returns the override URL.
	 */
	public String getOverrideURL()
	{
		return pOverrideURL;
	};

	/**
	 * Sets the override URL.
	 */
	public void setOverrideURL(String theValue)
	{
		pOverrideURL = theValue;
	};


	/**
	 * Adds a project to the current group and returns a copy of it.
	 */
	public GroupProject addProject(int theProjectId)
		throws SendMasterParsingException
	{
		// The counter is reset only when the list itself is null, which happens only after
		// removeAllProjects or when no projects were loaded. An emptied but existing list keeps
		// counting.
		if (pProjects == null)
		{
			// Create the projects object if it does not exist.
			pProjects = new Vector();

			// Reset the counter.
			pCounter = 0;
		}

		// Adds a group project to the current group.
		GroupProject gp = new GroupProject(++pCounter,
										theProjectId);

		// Adds the new group project.
		pProjects.addElement(gp);

		// Returns a copy. Changes made to it reach the group only through updateProject.
		return new GroupProject(gp);
	};


	/**
	 * Updates an existing project inside the group.
	 * Throws a SendMasterParsingException if the parameter is null.
	 */
	public void updateProject(GroupProject theProject)
		throws SendMasterParsingException
	{
		if (theProject == null)
		{
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
		}

		if (pProjects == null)
		{
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
		}

		// Iterate through the projects to find the passed one.
		for (int i = 0; i < pProjects.size(); i++)
		{
			GroupProject tempProject = (GroupProject) pProjects.get(i);
			// Matches on the group-assigned id. The whole stored entry, including its project id,
			// is replaced.
			if (tempProject.getId() == theProject.getId())
			{
				// Found.
				pProjects.setElementAt(new GroupProject(theProject), i);
				return;
			}
		}
		throw new SendMasterParsingException(ERROR_TITLE +
											"'" + theProject.getId() + "' " +
											ERROR_NOT_FOUND);
	};


	/**
	 * Removes the specified project from the internal project list.
	 * Throws a SendMasterParsingException if the ID is not found.
	 */
	public GroupProject removeProject(int theId)
		throws SendMasterParsingException
	{
		if (pProjects == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

		// Iterate through the projects to find the passed one.
		for (int i = 0; i < pProjects.size(); i++)
		{
			GroupProject gp = (GroupProject) pProjects.get(i);
			if (gp.getId() == theId)
			{
				// Found, remove it.
				pProjects.removeElementAt(i);
				// Returns the removed instance itself, not a copy. It is no longer held by the
				// list.
				return gp;
			}
		}

		throw new SendMasterParsingException(ERROR_TITLE +
											"'" + theId + "' " +
											ERROR_NOT_FOUND);
	};


	/**
	 * Removes all the projects from the current group.
	 */
	public void removeAllProjects()
	{
		if (pProjects != null)
		{
			pProjects.removeAllElements();
			// Dropping the list makes the next addProject restart ids at 1.
			pProjects = null;
		}
	};


	/**
	 * Returns all the projects associated with the current group.
	 * This cannot be null. An empty array will be returned if there are no objects.
	 */
	public GroupProject[] getProjects()
		throws SendMasterParsingException
	{
		// Always a new array of copies. Editing its entries does not change the group.
		if (pProjects == null)
			return (GroupProject[]) Array.newInstance(GroupProject.class, 0);

		// Create the array list.
		GroupProject[] theProjectList = (GroupProject[]) Array.newInstance(GroupProject.class, pProjects.size());
		for (int i = 0; i < pProjects.size(); i++)
			theProjectList[i] = new GroupProject((GroupProject) pProjects.get(i));

		return theProjectList;
	};


	/**
	 * Returns the projects of the current group with the given active status.
	 * This cannot be null. An empty array will be returned if there are no objects.
	 */
	public GroupProject[] getProjects(boolean activeStatus)
		throws SendMasterParsingException
	{
		if (pProjects == null)
			return (GroupProject[]) Array.newInstance(GroupProject.class, 0);

		// Count the matching projects.
		int theCount = 0;
		for (int i = 0; i < pProjects.size(); i++)
		{
			GroupProject theProject = (GroupProject) pProjects.get(i);
			if (theProject.getActive() == activeStatus)
				theCount++;
		}


		if (theCount == 0)
			return (GroupProject[]) Array.newInstance(GroupProject.class, 0);

		GroupProject[] theProjectList = (GroupProject[]) Array.newInstance(GroupProject.class, theCount);
		theCount = 0;
		for (int i = 0; i < pProjects.size(); i++)
		{
			GroupProject theProject = (GroupProject) pProjects.get(i);
			if (theProject.getActive() == activeStatus)
			{
				theProjectList[theCount++] = new GroupProject(theProject);
			}
		}

		return theProjectList;
	};


	/**
	 * Returns a copy of the GroupProject with the specified ID.
	 * Throws a SendMasterParsingException if the ID is not found.
	 */
	public GroupProject getProject(int theId)
		throws SendMasterParsingException
	{
		// Throws rather than returning null, both when the id is absent and when there is no list.
		if (pProjects == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);

		// Iterate through the projects to find the passed one.
		for (int i = 0; i < pProjects.size(); i++)
		{
			GroupProject gp = (GroupProject) pProjects.get(i);
			if (gp.getId() == theId)
			{
				// Found, return a copy.
				return new GroupProject(gp);
			}
		}

		throw new SendMasterParsingException(ERROR_TITLE +
											"'" + theId + "' " +
											ERROR_NOT_FOUND);
	};


	/**
	 * Returns a DOM Node version of the current object.
	 * <group id='' delay='' runtype='' count=''>{name, overrideurl, projects}</group>
	 * This cannot be null.
	 * Throws an InvalidNodeContentException if there was an error getting the node.
	 */
	public Node getNode()
		throws InvalidNodeContentException
	{
		try
		{
			ExtendXml workDoc = new ExtendXml();

			// Creates the group node.
			Node theNode = workDoc.createNode(Group.NODE_GROUP);

			// Add the id attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_ID, String.valueOf(pId));

			// Add the delay attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_DELAY, String.valueOf(pDelay));

			// Add the run type attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_RUN_TYPE, String.valueOf(pRunType));

			// Add the counter attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_COUNTER, String.valueOf(pCounter));


			// Add the group's name.
			workDoc.createCDATANode(theNode, NODE_NAME, pName);


			// Add the override URL.
			workDoc.createCDATANode(theNode, Group.NODE_OVERRIDE_URL, pOverrideURL);


			// Add the projects.
			if (pProjects != null && pProjects.size() > 0)
			{
				// Create the projects node.
				Node theProjectsNode = workDoc.createNode(theNode, NODE_PROJECTS);

				// Add the projects.
				for (int i = 0; i < pProjects.size(); i++)
				{
					GroupProject gp = (GroupProject) pProjects.get(i);
					// Each entry builds its node through its own ExtendXml, so it is imported here
					// rather than appended directly.
					workDoc.importNode(theProjectsNode, gp.getNode());
				}
			}

			return theNode;
		}
		catch (ExtendXmlException exe)
		{
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	};


	/**
	 * A manual exercise of add, remove, get and update, and a round trip through getNode. Any
	 * exception ends the run with only its message printed.
	 */
	public static void main(String[] args)
	{
		try
		{
			ExtendXml theDoc = new ExtendXml();

			Group theGroup = new Group("Test group", 1);
			theGroup.setTimeElapseDelay(SendMasterUtil.getFloatValue("2.5"));
			theGroup.setRunType(SendMasterConstant.TIME_ELAPSE);

			GroupProject oneGP = theGroup.addProject(1);
			oneGP.setAmount(15);
			oneGP.setTimeElapseDelay(0);
			oneGP.setRunType(SendMasterConstant.SUCCESSION);
			oneGP.setActive(true);
			oneGP.setPost(true);

			GroupProject twoGP = theGroup.addProject(2);
			twoGP.setAmount(5);
			twoGP.setTimeElapseDelay(SendMasterUtil.getFloatValue("0.5"));
			twoGP.setRunType(SendMasterConstant.TIME_ELAPSE);
			twoGP.setActive(false);
			twoGP.setPost(false);

			GroupProject threeGP = theGroup.addProject(3);
			threeGP.setAmount(1);
			threeGP.setTimeElapseDelay(0);
			threeGP.setRunType(SendMasterConstant.SUCCESSION);
			threeGP.setActive(true);
			threeGP.setPost(true);

			GroupProject fourGP = theGroup.addProject(12);
			fourGP.setAmount(35);
			fourGP.setTimeElapseDelay(0);
			fourGP.setRunType(SendMasterConstant.PARALLEL);
			fourGP.setActive(true);
			fourGP.setPost(true);

			GroupProject[] theProjectList = theGroup.getProjects();
			System.out.println("Original List:");
			for (int i = 0; i < theProjectList.length; i++)
				System.out.println(theDoc.toString(theProjectList[i].getNode()));

			int thirdId = threeGP.getId();
			theGroup.removeProject(thirdId);

			theProjectList = theGroup.getProjects();
			System.out.println("Removed 3rd entry:");
			for (int i = 0; i < theProjectList.length; i++)
				System.out.println(theDoc.toString(theProjectList[i].getNode()));

			// removeProject throws for an id that is no longer present instead of returning null.
			System.out.println("Removed 3rd entry again: " + (theGroup.removeProject(thirdId) != null));

			GroupProject tempGP = theGroup.getProject(twoGP.getId());
			System.out.println("Get: " + theDoc.toString(tempGP.getNode()));

			GroupProject tempGPTwo = theGroup.getProject(400);
			System.out.println("Get fake Id 400: " + (tempGPTwo != null));

			Node theNode = theGroup.getNode();

			SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out.xml", theDoc.toString(theNode), true);

			tempGP.setProjectId(20);
			tempGP.setAmount(1);
			tempGP.setTimeElapseDelay(0);
			tempGP.setRunType(SendMasterConstant.SUCCESSION);
			tempGP.setActive(true);
			tempGP.setPost(true);

			theGroup.updateProject(tempGP);
			// Round trip: the count attribute carries pCounter, so the rebuilt group keeps
			// numbering new entries after the highest id issued.
			Group newGroup = new Group(theGroup.getNode());
			Node theNewNode = newGroup.getNode();

			SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out2.xml", theDoc.toString(theNewNode), true);
		}
		catch(SendMasterParsingException smpe)
		{
			System.out.println(smpe.getMessage());
		}
		catch(InvalidNodeContentException inc)
		{
			System.out.println(inc.getMessage());
		}
		catch(IOException ioe)
		{
			System.out.println(ioe.getMessage());
		}
	};

};
