package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import org.w3c.dom.Node;

/**
 * One entry in a Group. pId is the group-assigned key used by Group's lookups. pProjectId names
 * the project the entry refers to, and several entries may share it.
 */
public class GroupProject
{
	public static final String NODE_GROUP_PROJECT = "project";

	private static final String ATTRIBUTE_ID = "id";
	private static final String ATTRIBUTE_PROJECT_ID = "projectid";
	private static final String ATTRIBUTE_AMOUNT = "amount";
	private static final String ATTRIBUTE_DELAY = "delay";
	private static final String ATTRIBUTE_RUN_TYPE = "runtype";
	private static final String ATTRIBUTE_ACTIVE = "active";
	private static final String ATTRIBUTE_POST = "post";

	private static final String ERROR_TITLE = "GroupProject: ";
	private static final String ERROR_NODE_IS_NULL = "Node is null.";
	private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";

	private int pProjectId;

	private int pAmount;

	private float pDelay;

	private int pRunType;

	private boolean pActive;

	private boolean pPost;

	private int pId;

	private int pIndex;


	/**
	 * Use to create a new object.
	 */
	public GroupProject(int theId,
						int theProjectId)
	{
		// Defaults for a new entry: amount 1, no delay, run type 0, active and posted.
		pProjectId = theProjectId;
		pAmount = 1;
		pDelay = 0;
		pRunType = SendMasterConstant.SUCCESSION;
		pActive = true;
		pPost = true;
		pId = theId;
	};


	/**
	 * Use to create a new object.
	 * Throws a SendMasterParsingException if parameter is null.
	 */
	public GroupProject(GroupProject theGroupProject)
		throws SendMasterParsingException
	{
		if (theGroupProject == null)
			throw new SendMasterParsingException(ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL);

		pProjectId = theGroupProject.getProjectId();
		pAmount = theGroupProject.getAmount();
		pDelay = theGroupProject.getTimeElapseDelay();
		pRunType = theGroupProject.getRunType();
		pActive = theGroupProject.getActive();
		pPost = theGroupProject.getPost();
		pId = theGroupProject.getId();
	};


	/**
	 * Use to create a new object from a DOM node.
	 * Throws an InvalidNodeContentException if parameter is invalid.
	 */
	public GroupProject(Node theNode)
		throws InvalidNodeContentException
	{
		if (theNode == null)
			throw new InvalidNodeContentException(ERROR_TITLE + ERROR_NODE_IS_NULL);

		try
		{
			ExtendXml workDoc = new ExtendXml();

			// Reads back the same seven attributes getNode writes. The defaults from the int
			// constructor do not apply here.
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
			// Throw an exception when any part of the structure to build the object is not found.
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	};


	/**
	 * Used to compare two objects of the same class.
	 */
	public boolean equals(GroupProject theGroupProject)
	{
		// This overloads rather than overrides Object.equals. Every field counts, including the
		// group-assigned id, so two entries for the same project with different ids are unequal.
		// Delay is compared exactly.
		if (pProjectId != theGroupProject.getProjectId())
			return false;

		if(pAmount != theGroupProject.getAmount())
			return false;

		if(pDelay != theGroupProject.getTimeElapseDelay())
			return false;

		if(pRunType != theGroupProject.getRunType())
			return false;

		if(pActive != theGroupProject.getActive())
			return false;

		if(pPost != theGroupProject.getPost())
			return false;

		if(pId != theGroupProject.getId())
			return false;

		return true;
	};


	/**
	 * Returns the ID of the group project.
	 */
	public int getId()
	{
		return pId;
	};


	/**
	 * Sets the ID of the group project.
	 */
	public void setId(int theValue)
	{
		// Changing the id changes the key Group matches on. An entry whose id was changed no
		// longer updates or finds its original stored entry.
		pId = theValue;
	};


	/**
	 * Returns the project ID for the current group project.
	 */
	public int getProjectId()
	{
		return pProjectId;
	};

	/**
	 * Sets the project ID for the current group project.
	 */
	public void setProjectId(int theValue)
	{
		pProjectId = theValue;
	};


	/**
	 * Returns the amount of threads for the current group project.
	 */
	public int getAmount()
	{
		return pAmount;
	};


	/**
	 * Sets the amount of threads for the current group project.
	 */
	public void setAmount(int theValue)
	{
		pAmount = theValue;
	};


	/**
	 * Returns the time elapse delay for the current group project.
	 */
	public float getTimeElapseDelay()
	{
		return pDelay;
	};


	/**
	 * Sets the time elapse delay for the current group project.
	 */
	public void setTimeElapseDelay(float theValue)
	{
		pDelay = theValue;
	};


	/**
	 * Returns the run type for the current group project.
	 */
	public int getRunType()
	{
		return pRunType;
	};


	/**
	 * Sets the run type for the current group project.
	 */
	public void setRunType(int theValue)
	{
		pRunType = theValue;
	};


	/**
	 * Returns the active status for the current group project.
	 */
	public boolean getActive()
	{
		return pActive;
	};


	/**
	 * Sets the activity status for the current group project.
	 */
	public void setActive(boolean theValue)
	{
		pActive = theValue;
	};


	/**
	 * Returns the post status for the current group project.
	 */
	public boolean getPost()
	{
		return pPost;
	};


	/**
	 * Sets the post status for the current group project.
	 */
	public void setPost(boolean theValue)
	{
		pPost = theValue;
	};


	/**
	 * Returns a DOM Node version of the current object.
	 * <project projectid='' amount='' delay='' runtype='' active='' post='' id=''/>
	 * This cannot be null.
	 * Throws an InvalidNodeContentException if there was an error getting the node.
	 */
	public Node getNode()
		throws InvalidNodeContentException
	{
		try
		{
			ExtendXml workDoc = new ExtendXml();

			// Create the node.
			Node theNode = workDoc.createNode(NODE_GROUP_PROJECT);

			// Add the project ID.
			workDoc.createAttribute(theNode, ATTRIBUTE_PROJECT_ID, String.valueOf(pProjectId));

			// Add the amount.
			workDoc.createAttribute(theNode, ATTRIBUTE_AMOUNT, String.valueOf(pAmount));

			// Add the delay attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_DELAY, String.valueOf(pDelay));

			// Add the run type attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_RUN_TYPE, String.valueOf(pRunType));

			// Add the active status attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_ACTIVE, String.valueOf(pActive));

			// Add the post status attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_POST, String.valueOf(pPost));

			// Add the internal ID attribute.
			workDoc.createAttribute(theNode, ATTRIBUTE_ID, String.valueOf(pId));

			return theNode;
		}
		catch (ExtendXmlException exe)
		{
			throw new InvalidNodeContentException(ERROR_TITLE + exe.getMessage());
		}
	};

};
