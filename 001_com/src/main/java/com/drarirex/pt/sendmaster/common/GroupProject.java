package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import org.w3c.dom.Node;

/**
 * This GroupProject object is the lowest level of the hierarchy.  It is
 * used as a child of the Group object.  It contain the following
 * information:  project, amount, delay, run-type, active and posting.
 */ 
public class GroupProject
{

  // The name of the NODE for this data type.
  public static final String NODE_GROUP_PROJECT = "project";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_ID = "id";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_PROJECT_ID = "projectid";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_AMOUNT = "amount";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_DELAY = "delay";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_RUN_TYPE = "runtype";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_ACTIVE = "active";


  // The name of the ATTRIBUTE for this data type.
  private static final String ATTRIBUTE_POST = "post";


  // An error string.
  private static final String ERROR_TITLE = "GroupProject: ";


  // An error string.
  private static final String ERROR_NODE_IS_NULL = "Node is null.";


  // An error string.
  private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";


  // The id of the project.
  private int pProjectId;


  // The amount of projects to run.
  private int pAmount;


  // The delay between the projects.
  private float pDelay;


  // The delay type between the projects.
  private int pRunType;


  // This is project is active or not.
  private boolean pActive;


  // This project is tagged as a posting opject or not.
  private boolean pPost;


  // An id associated to the project.
  private int pId;


  // Stores an index value to determine the index of this item.
  private int pIndex;


  /**
   * Allocates a new GroupProject object using the specified id and
   * project-id.  It will set some defaults into place.
   *
   * @param theId the id of this item.
   * @param theProjectId routine Id associated to this project.
   */
  public GroupProject(int theId, int theProjectId)
  {
    // Defaults are one run, no delay, run type 0, active and posting. Group.addProject passes its
    // running counter as theId; the project id is separate and may repeat across entries.
    pProjectId = theProjectId;
    pAmount = 1;
    pDelay = 0;
    pRunType = SendMasterConstant.SUCCESSION;
    pActive = true;
    pPost = true;
    pId = theId;
  }


  /**
   * Constructor that takes the values of another object.  This is the main
   * way to clone this object.
   *
   * @param theGroupProject another object to copy from.
   * @throws SendMasterParsingException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public GroupProject(GroupProject theGroupProject) throws SendMasterParsingException
  {
    if (theGroupProject == null)
    {
      throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);
    }
    // Every field compared by equals is copied, so the copy equals the source unless its delay is
    // NaN.
    pProjectId = theGroupProject.getProjectId();
    pAmount = theGroupProject.getAmount();
    pDelay = theGroupProject.getTimeElapseDelay();
    pRunType = theGroupProject.getRunType();
    pActive = theGroupProject.getActive();
    pPost = theGroupProject.getPost();
    pId = theGroupProject.getId();
  }


  /**
   * Constructor that takes the values from a 'node' object.
   *
   * @param theNode Document node containing the contenst to use for the item.
   * @throws InvalidNodeContentException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public GroupProject(Node theNode) throws InvalidNodeContentException
  {
    if (theNode == null)
    {
      throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);
    }

    try
    {
      ExtendXml workDoc = new ExtendXml();

      // These attribute names match the ones getNode writes, so a node from getNode carries every
      // value this constructor reads.
      pProjectId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_PROJECT_ID));
      pAmount = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_AMOUNT));
      pDelay = SendMasterUtil.getFloatValue(workDoc.getAttribute(theNode, ATTRIBUTE_DELAY));
      pRunType = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_RUN_TYPE));
      pActive = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, ATTRIBUTE_ACTIVE));
      pPost = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, ATTRIBUTE_POST));
      pId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, ATTRIBUTE_ID));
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
   * @param theGroupProject object of this type to use in the comparison.
   * @return <code>true</code> if the data matched; <b>false</b> otherwise.
   */
  public boolean equals(GroupProject theGroupProject)
  {
    // This overloads rather than overrides Object.equals; a null argument throws
    // NullPointerException, and delays must match exactly.
    if (pProjectId != theGroupProject.getProjectId())
    {
      return false;
    }

    if (pAmount != theGroupProject.getAmount())
    {
      return false;
    }

    if (pDelay != theGroupProject.getTimeElapseDelay())
    {
      return false;
    }

    if (pRunType != theGroupProject.getRunType())
    {
      return false;
    }

    if (pActive != theGroupProject.getActive())
    {
      return false;
    }

    if (pPost != theGroupProject.getPost())
    {
      return false;
    }

    // The id is compared too, so two entries with identical settings but different ids are
    // unequal.
    if (pId != theGroupProject.getId())
    {
      return false;
    }
    return true;
  }


  /**
   * Return Id .
   *
   * @return Id value.
   */
  public int getId()
  {
    return pId;
  }


  /**
   * Set Id .
   *
   * @param theId set this value to this object.
   */
  public void setId(int theId)
  {
    // Group finds, updates and removes entries by this id. Changing it on a copy makes
    // updateProject miss the stored entry and throw.
    pId = theId;
  }


  /**
   * Return project id.
   *
   * @return project id.
   */
  public int getProjectId()
  {
    return pProjectId;
  }


  /**
   * Set project id.
   *
   * @param theProjectId project id.
   */
  public void setProjectId(int theProjectId)
  {
    pProjectId = theProjectId;
  }


  /**
   * Return amount value .
   *
   * @return Integer amount.
   */
  public int getAmount()
  {
    return pAmount;
  }


  /**
   * Set amount value .
   *
   * @param theAmount the new amount to this object.
   */
  public void setAmount(int theAmount)
  {
    pAmount = theAmount;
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
   * @param theValue set the new value to this item.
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
   * @param theRunType set this value to this item.
   */
  public void setRunType(int theRunType)
  {
    pRunType = theRunType;
  }


  /**
   * Return active value .
   *
   * @return Boolean active value.
   */
  public boolean getActive()
  {
    return pActive;
  }


  /**
   * Set active value .
   *
   * @param theActiveValue set this value to this item.
   */
  public void setActive(boolean theActiveValue)
  {
    pActive = theActiveValue;
  }


  /**
   * Return posting value .
   *
   * @return Boolean post value.
   */
  public boolean getPost()
  {
    return pPost;
  }


  /**
   * Set posting value .
   *
   * @param thePostValue set this value to this item.
   */
  public void setPost(boolean thePostValue)
  {
    pPost = thePostValue;
  }


  /**
   * Creates a NODE object containing the testcase's coontent.
   *
   * @return the node for this item.
   * @throws InvalidNodeContentException this exception will be thrown if
   *         there was an error creating an object with this value/data.
   */
  public Node getNode() throws InvalidNodeContentException
  {
    try
    {
      ExtendXml workDoc = new ExtendXml();
      Node theNode = workDoc.createNode(NODE_GROUP_PROJECT);

      workDoc.createAttribute(theNode, ATTRIBUTE_PROJECT_ID, String.valueOf(pProjectId));
      workDoc.createAttribute(theNode, ATTRIBUTE_AMOUNT, String.valueOf(pAmount));
      workDoc.createAttribute(theNode, ATTRIBUTE_DELAY, String.valueOf(pDelay));
      workDoc.createAttribute(theNode, ATTRIBUTE_RUN_TYPE, String.valueOf(pRunType));
      // Booleans are written as "true" or "false" and read back through getBooleanValue.
      workDoc.createAttribute(theNode, ATTRIBUTE_ACTIVE, String.valueOf(pActive));
      workDoc.createAttribute(theNode, ATTRIBUTE_POST, String.valueOf(pPost));
      // The element has no children; every value is stored as an attribute.
      workDoc.createAttribute(theNode, ATTRIBUTE_ID, String.valueOf(pId));

      return theNode;
    }
    catch (ExtendXmlException exe)
    {
      throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
    }
  }
}
