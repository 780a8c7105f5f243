package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder;

/**
 * Implements the building capabilities needed to create a data
 * structure object's operation header section.
 * 
 */
public class OperationHeaderBuilderCbImpl implements OperationHeaderBuilder
{

	/** Hold the operation header.*/
	private OperationHeaderCbImpl opHeader;
	/** Hold current working <code>CalcArgumentCbImpl</code>. */
	private CalcArgumentCbImpl currentArg;
	/** DSO builder to pass back to clients. */
	private DSOBuilderCbImpl dsoBuilder;
	
	/**
	 * Construct an instance of this class.
	 *
	 */
	public OperationHeaderBuilderCbImpl()
	{
		super();
		this.dsoBuilder = new DSOBuilderCbImpl();
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder#createOpHeader()
	 */
	public OperationHeader createOpHeader()
	{
		// Each call starts a new header and drops the previous one from this builder. Arguments
		// created afterwards attach to the new header.
		this.opHeader = new OperationHeaderCbImpl();
		return this.opHeader;
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder#addDSOBJToArgument(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
	 */
	public void addDSOBJToArgument(DataStructObject aInData)
	{
		// Applies to the argument from the latest createCalcArgumentForOperation() call, which
		// must come first.
		this.currentArg.setDSOBJ(aInData);
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder#addOperationToArgument(com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader)
	 */
	public void addOperationToArgument(OperationHeader aInData)
	{
		// The cast requires a header built by this Castor implementation.
		this.currentArg.setOperation((OperationHeaderCbImpl) aInData);
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder#createCalcArgumentForOperation()
	 */
	public CalcArgument createCalcArgumentForOperation()
	{
		// Requires createOpHeader() first. The new argument becomes the target of later
		// addDSOBJToArgument and addOperationToArgument calls.
		this.currentArg = new CalcArgumentCbImpl();
		this.opHeader.getArguments().add(this.currentArg);
		return this.currentArg;
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder#createDSOBuilderForOpHdrArgument()
	 */
	public DSOBuilder createDSOBuilderForOpHdrArgument()
	{
		// Returns the same DSOBuilderCbImpl on every call.
		return this.dsoBuilder;
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder#createOpHeaderBuilderForOpHdrArgument()
	 */
	public OperationHeaderBuilder createOpHeaderBuilderForOpHdrArgument()
	{
		// Each nested operation gets its own builder, so building it leaves this builder's header
		// and current argument alone.
		return new OperationHeaderBuilderCbImpl();
	}

	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder#fetchResult()
	 */
	public OperationHeader fetchResult()
	{
		return this.opHeader;
	}

}
