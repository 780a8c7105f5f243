package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.IOException;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class contains GroupProject children.  It contains
 * information regarding the processing and delay of jobs and posting.
 */
public class Group
{

  // The name of the NODE for this data type.
  public static final String NODE_GROUP = "group";


  // The name of the NODE_NAME attribute value.
  private static final String NODE_NAME = "name";


  // The name of the NODE_PROJECTS attribute value.
  private static final String NODE_PROJECTS = "projects";


  // Defines the override url for the project.
  private static final String NODE_OVERRIDE_URL = "overrideurl";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_ID = "id";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_DELAY = "delay";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_RUN_TYPE = "runtype";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_COUNTER = "count";


  // Errors associated to this class.
  private static final String ERROR_TITLE = "Group: ";


  // An error string.
  private static final String ERROR_NODE_IS_NULL = "Node is null.";


  // An error string.
  private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";


  // An error string.
  private static final String ERROR_INTERNAL_LIST_IS_NULL = "The internal list contains no data.";


  // An error string.
  private static final String ERROR_INVALID_NAME = "Passed name is empty or null.";


  // An error string.
  private static final String ERROR_NOT_FOUND = "Not found.";


  // The name of the group.
  private String pName;


  // The id of the group.
  private int pId;


  // The delay between the projects.
  private float pDelay;


  // The delay type between the projects.
  private int pRunType;


  // The list of current projects (vector).
  private Vector pProjects;


  // The counter to use when adding items.
  private int pCounter;


  // Defined a url to override the project.
  private String pOverrideURL;


  /**
   * Allocates a new Group object using the specified name and id.  It will
   * set some defaults into place.
   *
   * @param theName name of the group.
   * @param theId id of the group.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public Group(String theName, int theId) throws SendMasterParsingException
  {
    // Names rejected by isValidString throw here; every other field starts at its default.
    if (!SendMasterUtil.isValidString(theName))
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INVALID_NAME);
    }
    pName = theName;
    // Default values set here...
    pId = theId;
    pDelay = 0;
    pRunType = SendMasterConstant.SUCCESSION;
    pProjects = null;
    pCounter = 0;
    pOverrideURL = null;
  }


  /**
   * Constructor that takes the values of another object.  This is the main
   * way to clone this object.
   *
   * @param theGroup another object of this type.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public Group(Group theGroup) throws SendMasterParsingException
  {

    if (theGroup == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }

    // The counter is copied, so projects added to the copy get ids after the source's highest one.
    pName = theGroup.getName();
    pId = theGroup.getId();
    pDelay = theGroup.getTimeElapseDelay();
    pRunType = theGroup.getRunType();
    pCounter = theGroup.getCounter();
    pOverrideURL = theGroup.getOverrideURL();
    pProjects = null;

    // getProjects never returns null and already hands back copies, so the new group always holds
    // its own list, empty when the source has none.
    GroupProject[] theGroupProjects = theGroup.getProjects();
    if (theGroupProjects != null)
    {
      pProjects = new Vector();

      for (int i = 0;i < theGroupProjects.length; i++)
      {
        pProjects.addElement(theGroupProjects[i]);
      }
    }
  }


  /**
   * Constructor that takes the values from a 'node' object.
   *
   * @param theNode DOMCFG node containing information about this object.
   * @throws InvalidNodeContentException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public Group(Node theNode) throws InvalidNodeContentException
  {
    if (theNode == null)
    {
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    }

    try
    {
      ExtendXml workDoc = new ExtendXml();

      pId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_ID));
      pDelay = SendMasterUtil.getFloatValue(workDoc.getAttribute(theNode, ATTRIBUTE_DELAY));
      pRunType = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_RUN_TYPE));
      // When projects are loaded, addProject continues numbering from this count. When none are,
      // the list stays null and the next addProject restarts at 1.
      pCounter = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_COUNTER));
      pProjects = null;
      // The following data is in it's own tag.
      pName = workDoc.findNodeValue(theNode, NODE_NAME);
      pOverrideURL = workDoc.findNodeValue(theNode, NODE_OVERRIDE_URL);

      // Only project elements under a "projects" child are read. Their document order becomes list
      // order, which equals compares position by position.
      NodeList theProjects = workDoc.findNodes(theNode, NODE_PROJECTS + "/" + GroupProject.NODE_GROUP_PROJECT);
      if ((theProjects != null) && (theProjects.getLength() > 0))
      {
        pProjects = new Vector();

        for (int i = 0;i < theProjects.getLength(); i++)
        {
          pProjects.addElement(new GroupProject(theProjects.item(i)));
        }
      }
    }
    catch (ExtendXmlException exe)
    {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }


  /**
   * Compares the contents of this object with the contents of the passed
   * item.
   *
   * @param theGroup another object of this type.
   * @return <code>true</code> if the contents are equal; <b>false</b>
   *         otherwise.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public boolean equals(Group theGroup) throws SendMasterParsingException
  {
    // This overloads rather than overrides Object.equals, and a null argument throws
    // NullPointerException.
    if (pId != theGroup.getId())
    {
      return false;
    }

    // Delays must match exactly; a NaN delay never matches anything, itself included.
    if (pDelay != theGroup.getTimeElapseDelay())
    {
      return false;
    }

    if (pRunType != theGroup.getRunType())
    {
      return false;
    }

    if (pCounter != theGroup.getCounter())
    {
      return false;
    }

    if (!SendMasterUtil.equals(pName, theGroup.getName()))
    {
      return false;
    }

    if (!SendMasterUtil.equals(pOverrideURL, theGroup.getOverrideURL()))
    {
      return false;
    }

    GroupProject[] thePassedProjects = theGroup.getProjects();
    GroupProject[] theProjects = getProjects();
    // Projects compare position by position, so the same entries in a different order count as
    // different.
    if ((theProjects != null) && (thePassedProjects != null))
    {
      if (theProjects.length != thePassedProjects.length)
      {
        return false;  // The array sizes don't match.
      }
      for (int i = 0;i < theProjects.length; i++)
      {
        if (!theProjects[i].equals(thePassedProjects[i]))
        {
          return false;
        }
      }
    }
    else if ((theProjects == null) && (thePassedProjects == null))
    {
      // Both list are equal if this happens.
    }
    else
    {
      return false;  // One of the list are empty.
    }
    return true;
  }


  /**
   * Return the id of this group.
   *
   * @return Id number.
   */
  public int getId()
  {
    return pId;
  }


  /**
   * Return Name .
   *
   * @return Label string.
   */
  public String getName()
  {
    return pName;
  }


  /**
   * Sets the name of this group.
   *
   * @param theValue the new name of this object.
   */
  public void setName(String theValue)
  {
    pName = theValue;
  }


  /**
   * Return Time Elapsed When Running .
   *
   * @return Float value.
   */
  public float getTimeElapseDelay()
  {
    return pDelay;
  }


  /**
   * Set Time Elapsed when running process.
   *
   * @param theValue set this value to the object.
   */
  public void setTimeElapseDelay(float theValue)
  {
    pDelay = theValue;
  }


  /**
   * Return type of run state.
   *
   * @return Run type.
   */
  public int getRunType()
  {
    return pRunType;
  }


  /**
   * Set run type (must be one of the known states).
   *
   * @param theValue set the item with this type.
   */
  public void setRunType(int theValue)
  {
    pRunType = theValue;
  }


  /**
   * Returns the last known counter value for all the items added to this
   * object.
   *
   * @return last known counter value for all teh items added.
   */
  public int getCounter()
  {
    return pCounter;
  }


  /**
   * Gets the value of override url for the project.
   *
   * @return Override url for the project.
   */
  public String getOverrideURL()
  {
    return pOverrideURL;
  }


  /**
   * Sets the override url for the project.
   *
   * @param theValue Override url for the project.
   */
  public void setOverrideURL(String theValue)
  {
    pOverrideURL = theValue;
  }


  /**
   * Add a new item to this object.
   *
   * @param theProjectId the id of the project to add to the list.
   * @return the object added to this list.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public GroupProject addProject(int theProjectId)
     throws SendMasterParsingException
  {
    // A null list means nothing was added yet or removeAllProjects ran, so the counter restarts
    // and the first id is 1.
    if (pProjects == null)
    {
      pProjects = new Vector();
      pCounter = 0;
    }

    // Ids come from the pre-incremented counter and are not reused while the list exists. For
    // example, adding three projects gives ids 1, 2 and 3; after removing 2, the next add gets 4.
    GroupProject gp = new GroupProject(++pCounter, theProjectId);
    pProjects.addElement(gp);

    // Returns a copy, so changes made to it reach the group only through updateProject.
    return new GroupProject(gp);
  }


  /**
   * Update the contents of the specified project with the new values.
   *
   * @param theProject the project to modify.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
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
    for (int i = 0;i < pProjects.size(); i++)
    {
      GroupProject tempProject = (GroupProject)pProjects.get(i);
      // Entries match by id only, so this method cannot change an entry's id, and only the first
      // match is replaced.
      if (tempProject.getId()==theProject.getId())
      {
        // A copy is stored, so later changes to the caller's object do not reach the list.
        pProjects.setElementAt(new GroupProject(theProject), i);
        return;
      }
    }

    // An unknown id throws instead of being appended.
    throw new SendMasterParsingException(ERROR_TITLE + "\'" + theProject.getId() + "\' " + ERROR_NOT_FOUND);
  }


  /**
   * Remove the item with the specified id.
   *
   * @param theId id of the item to remove.
   * @return the object that was just removed.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public GroupProject removeProject(int theId)
    throws SendMasterParsingException
  {
    if (pProjects == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    }
    for (int i = 0;i < pProjects.size(); i++)
    {
      GroupProject gp = (GroupProject)pProjects.get(i);
      if (gp.getId() == theId)
      {
        // Returns the removed instance itself, not a copy; the list no longer refers to it.
        pProjects.removeElementAt(i);
        return gp;
      }
    }

    throw new SendMasterParsingException(ERROR_TITLE + "\'" + theId + "\' " + ERROR_NOT_FOUND);
  }


  /**
   * Remove the all the projects.
   */
  public void removeAllProjects()
  {
    if (pProjects != null)
    {
      pProjects.removeAllElements();
      // Nulling the list makes the next addProject restart ids at 1, and it keeps getNode from
      // writing a projects element.
      pProjects = null;
    }
  }


  /**
   * Return a list of GroupProject objects that have been added to this
   * object.
   *
   * @return an array of GroupProject objects.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public GroupProject[] getProjects()
    throws SendMasterParsingException
  {
    if (pProjects == null)
    {
      // Returns an empty array, never null, so callers can loop without a check.
      return (GroupProject[])java.lang.reflect.Array.newInstance(GroupProject.class, 0);
    }

    GroupProject[] theProjectList = (GroupProject[])java.lang.reflect.Array.newInstance(GroupProject.class, pProjects.size());
    for (int i = 0;i < pProjects.size(); i++)
    {
      // Each entry is copied, so edits to the returned items leave the stored ones untouched.
      theProjectList[i] = new GroupProject((GroupProject)pProjects.get(i));
    }
    return theProjectList;
  }


  /**
   * Return a list of GroupProject objects with the specified active values.
   *
   * @param activeStatus filter the list of projects using this value.
   * @return an array of GroupProject objects.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public GroupProject[] getProjects(boolean activeStatus)
    throws SendMasterParsingException
  {
    if (pProjects == null)
    {
      // Default to an empty list return.
      return (GroupProject[])java.lang.reflect.Array.newInstance(GroupProject.class, 0);
    }

    // There are two passes: the first counts matches to size the array exactly, and the second
    // fills it. With four projects of which three are active, a true filter yields a three-element
    // array.
    int theCount = 0;
    for (int i = 0;i < pProjects.size(); i++)
    {
      if (((GroupProject)pProjects.get(i)).getActive() == activeStatus) theCount++;
    }

    if (theCount == 0)
    {
      // Default to an empty list return.
      return (GroupProject[])java.lang.reflect.Array.newInstance(GroupProject.class, 0);
    }

    GroupProject[] theProjectList = (GroupProject[])java.lang.reflect.Array.newInstance(GroupProject.class, theCount);
    theCount = 0;  // Reuse this variable.

    for (int i = 0;i < pProjects.size(); i++)
    {
      GroupProject theProject = (GroupProject)pProjects.get(i);
      if (theProject.getActive() == activeStatus) theProjectList[theCount++] = new GroupProject(theProject);
    }
    return theProjectList;
  }


  /**
   * Return a GroupProject object with the specified id.
   *
   * @param theId id of the item to return.
   * @return an object of this type.
   * @throws SendMasterParsingException this exception will be thrown if
   *         the list is empty or the item was not found.
   */
  public GroupProject getProject(int theId)
    throws SendMasterParsingException
  {
    if (pProjects == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL);
    }

    for (int i = 0;i < pProjects.size(); i++)
    {
      GroupProject gp = (GroupProject)pProjects.get(i);
      if (gp.getId() == theId)
      {
        return new GroupProject(gp);
      }
    }

    throw new SendMasterParsingException(ERROR_TITLE + "\'" + theId + "\' " + ERROR_NOT_FOUND);
  }


  /**
   * Creates a NODE object containing the coontent of this object.
   *
   * @return returns a Node with the contents herein.
   * @throws InvalidNodeContentException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public Node getNode() throws InvalidNodeContentException
  {
    try
    {
      ExtendXml workDoc = new ExtendXml();
      Node theNode = workDoc.createNode(NODE_GROUP);

      // Numbers are written with String.valueOf, so a delay of 2.5 becomes "2.5". The counter is
      // written too, so a reloaded group keeps its numbering.
      workDoc.createAttribute(theNode, ATTRIBUTE_ID, String.valueOf(pId));
      workDoc.createAttribute(theNode, ATTRIBUTE_DELAY, String.valueOf(pDelay));
      workDoc.createAttribute(theNode, ATTRIBUTE_RUN_TYPE, String.valueOf(pRunType));
      workDoc.createAttribute(theNode, ATTRIBUTE_COUNTER, String.valueOf(pCounter));
      workDoc.createCDATANode(theNode, NODE_NAME, pName);
      workDoc.createCDATANode(theNode, NODE_OVERRIDE_URL, pOverrideURL);

      // The projects element is written only for a non-empty list, so reading the node back leaves
      // the list null whether it was empty or null before.
      if ((pProjects != null) && (pProjects.size() > 0))
      {
        Node theProjectsNode = workDoc.createNode(theNode, NODE_PROJECTS);
        for (int i = 0;i < pProjects.size(); i++)
        {
          GroupProject gp = (GroupProject)pProjects.get(i);
          workDoc.importNode(theProjectsNode, gp.getNode());
        }
      }
      return theNode;
    }
    catch (ExtendXmlException exe)
    {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }


  /**
   * Routine used for testing.
   *
   * @param args not used.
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
      for (int i = 0;i < theProjectList.length; i++) System.out.println(theDoc.toString(theProjectList[i].getNode()));

      // threeGP is a copy, but it carries the stored id, so it still names the entry to remove.
      int thirdId = threeGP.getId();
      theGroup.removeProject(thirdId);
      theProjectList = theGroup.getProjects();
      System.out.println("Removed 3rd entry:");
      for (int i = 0;i < theProjectList.length; i++) System.out.println(theDoc.toString(theProjectList[i].getNode()));
      System.out.println("Removed 3rd entry again: " + (theGroup.removeProject(thirdId) != null));

      GroupProject tempGP = theGroup.getProject(twoGP.getId());
      System.out.println("Get: " + theDoc.toString(tempGP.getNode()));

      GroupProject tempGPTwo = theGroup.getProject(400);
      System.out.println("Get fake Id 400: " + (tempGPTwo != null));

      Node theNode = theGroup.getNode();
      SendMasterFile.createFile("C:\\Documents and Settings\\testuser\\Desktop\\out.xml", theDoc.toString(theNode), true);

      // tempGP is a copy; these changes reach the group only through the updateProject call, which
      // finds the entry by its unchanged id.
      tempGP.setProjectId(20);
      tempGP.setAmount(1);
      tempGP.setTimeElapseDelay(0);
      tempGP.setRunType(SendMasterConstant.SUCCESSION);
      tempGP.setActive(true);
      tempGP.setPost(true);
      theGroup.updateProject(tempGP);

      // The group is rebuilt from its own node and written out again, so the two output files can
      // be compared.
      Group newGroup = new Group(theGroup.getNode());
      Node theNewNode = newGroup.getNode();
      SendMasterFile.createFile("C:\\Documents and Settings\\testuser\\Desktop\\out2.xml", theDoc.toString(theNewNode), true);
    }
    catch (SendMasterParsingException smpe)
    {
      System.out.println(smpe.getMessage());
    }
    catch (InvalidNodeContentException inc)
    {
      System.out.println(inc.getMessage());
    }
    catch (IOException ioe)
    {
      System.out.println(ioe.getMessage());
    }
  }
}
