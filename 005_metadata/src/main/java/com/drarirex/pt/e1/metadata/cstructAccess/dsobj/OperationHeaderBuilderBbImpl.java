package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder;

import java.util.Iterator;

/**
 * OperationHeaderBuilderBbImpl is the ByteBuffer implementation of the builder
 * for Operation Header objects.
 */
public class OperationHeaderBuilderBbImpl implements OperationHeaderBuilder
{
    private OperationHeaderBbImpl operationHeader;
    private CalcArgumentBbImpl currentArg;
    private Iterator argItr;

    public OperationHeaderBuilderBbImpl(OperationHeaderBbImpl operation)
    {
        this.operationHeader = operation;
    }

    /**
     * Returns the operation header and starts iterating over its arguments.
     * @return the wrapped operation header
     */
    public OperationHeader createOpHeader()
    {
        // Each call restarts the argument iteration. createCalcArgumentForOperation throws
        // NullPointerException if this has not run first.
        this.argItr = operationHeader.getArguments().iterator();
        return operationHeader;
    }

    /**
     * Does nothing in this implementation.
     * @param dsobj information for the current argument
     */
    public void addDSOBJToArgument(DataStructObject dsobj)
    {
    }

    /**
     * Does nothing in this implementation.
     * @param opHdr information for the current argument
     */
    public void addOperationToArgument(OperationHeader opHdr)
    {
    }

    /**
     * Advances to the next CalcArgument of the current Operation.
     * @return returns the associate CalcArgument object
     */
    public CalcArgument createCalcArgumentForOperation()
    {
        // Throws NoSuchElementException once every argument has been handed out.
        this.currentArg = (CalcArgumentBbImpl)this.argItr.next();
        return currentArg;
    }

    /**
     * Creates a new DSOBuilder associated with the current argument in the
     * current op header.
     * @return returns the newly created DSOBuilder
     */
    public DSOBuilder createDSOBuilderForOpHdrArgument()
    {
        // Uses the argument from the last createCalcArgumentForOperation call; currentArg is null
        // before the first one.
        return new DSOBuilderBbImpl(this.currentArg.getDSOBJ());
    }

    public OperationHeaderBuilder createOpHeaderBuilderForOpHdrArgument()
    {
        // The nested operation must be an OperationHeaderBbImpl, or the cast throws
        // ClassCastException.
        return new OperationHeaderBuilderBbImpl((OperationHeaderBbImpl)this.currentArg.getOperation());
    }

    public OperationHeader fetchResult()
    {
        return this.operationHeader;
    }
}
