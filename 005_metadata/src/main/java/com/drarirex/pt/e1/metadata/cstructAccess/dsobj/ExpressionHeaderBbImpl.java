/*
 * Maps an expression record onto a ByteBuffer: a fixed header, then a tree of operation headers, a
 * literal area, and the expression text and name. With no source expression, the constructor reads
 * an existing record: it reads the header, follows the stored offsets to the two strings and
 * rebuilds the operation tree from headers stored in sequence. With a source expression, it writes
 * a new record, flattening the source tree into a stack so that headers come first and literals
 * after them, then filling in offsets, length and count. The static calcNeededBufferSize methods
 * walk the tree in the same order, so callers can size the buffer before construction.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

public class ExpressionHeaderBbImpl extends MDObjBbImpl implements ExpressionHeader
{

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(ExpressionHeaderBbImpl.class.getName());
    
	/**
	 * The header members are read or reserved in this order in setupStructureAttributes, so
	 * reordering them changes the layout of the fixed header.
	 */
	private SpecFieldUInt ulVarLength;		   	// Length of data following this DWORD
	private SpecFieldUShort nOperationCount;		// should always be at least 1
	private SpecFieldUInt ulLiteralStartOffset;		// offsets are always from the beginning of this structure
	private SpecFieldUInt ulExprTextOffset;		
	private SpecFieldUInt ulExprNameOffset;	
	private JdeNativeAlignmentMember nativeAlignMember;

	/**
	 * Root of the rebuilt operation tree; each argument that refers to a sub-operation holds that
	 * operation's header.
	 */
	private OperationHeaderBbImpl operation;
	private SpecFieldString exprText;	
	private SpecFieldString exprName;

	/**
	 * Reading constructor: passing null makes setupStructureAttributes parse an existing record at
	 * the buffer's position.
	 */
	public ExpressionHeaderBbImpl(ByteBuffer buff) throws SerializationException {
		this(buff, null);
	}
	public ExpressionHeaderBbImpl(ByteBuffer buff, ExpressionHeader exprHeader) throws SerializationException {
		super(buff);
		setupStructureAttributes(exprHeader);
	}
	
	/**
     * @return the top operation.
     */
    public OperationHeader getOperation() {
        return operation;
    }

    public String getExpressionText(){
        return exprText.toString();
    }
    public void setExpressionText(String newVal){
        exprText.setString(newVal);
    }

    public String getExpressionName(){
        return exprName.toString();
    }
    public void setExpressionName(String newVal){
    	if(newVal == null){
    		throw new IllegalArgumentException("null is not valid.");
    	}
        exprName.setString(newVal);
    }
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
	 */
	protected void setupStructureAttributes(){
	    // Any call fails with an Error, so only the overloaded version, which takes the source
	    // expression or null, lays out the fields.
	    throw new Error("Do not call this version of this method.  Call the overloaded version."); 
	}
	
	protected void setupStructureAttributes(ExpressionHeader exprHeader) throws SerializationException {
	    ByteBuffer  buff = getSpecData();
	    // Kept so the text and name offsets can be taken relative to where the header starts, in
	    // both read and write mode.
	    int myStartPosition = buff.position();
	    this.ulVarLength = new SpecFieldUInt( buff);
	    this.nOperationCount = new SpecFieldUShort( buff);
	    this.ulLiteralStartOffset = new SpecFieldUInt( buff);
	    this.ulExprTextOffset = new SpecFieldUInt( buff);
	    this.ulExprNameOffset = new SpecFieldUInt( buff);
	    this.nativeAlignMember = new JdeNativeAlignmentMember( buff);
	    
        // Null means read mode: the buffer already holds a complete record.
        if(exprHeader == null){
            // read an existing expression
            ByteBuffer rdBuff = ByteBuffUtilities.DuplicateBuffer(buff);
            
            // The strings are read through rdBuff at the start position plus each stored offset,
            // rather than through buff, whose position is used next for the operation headers.
            rdBuff.position(myStartPosition + (int) this.ulExprTextOffset.getValue());
            this.exprText = new SpecFieldNullTermString(rdBuff);
            this.exprText.enableIllegalXMLCharacterScrubber();

            rdBuff.position(myStartPosition + (int) this.ulExprNameOffset.getValue());
            this.exprName = new SpecFieldNullTermString(rdBuff);
            this.exprName.enableIllegalXMLCharacterScrubber();
            
            // Builds one header per stored count, and every header gets the same absolute literal
            // start, the buffer start plus ulLiteralStartOffset. With a count of zero the array is
            // empty, and the final pop in setOperationArguments meets an empty stack and throws
            // NoSuchElementException.
            OperationHeaderBbImpl[] rdOpHdrs = new OperationHeaderBbImpl[this.nOperationCount.getValue()];
            for(int opHNum=0; opHNum < this.nOperationCount.getValue(); opHNum++ ){
                rdOpHdrs[opHNum] = new OperationHeaderBbImpl( buff, getByteBufferStartPos() + (int)ulLiteralStartOffset.getValue() );
            }
            // Links the flat array back into a tree.
            this.setOperationArguments(rdOpHdrs);
        }
        else {
		    // Flattens the source tree depth-first with the root pushed first, so popping returns
		    // the nodes in reverse and the root comes off last. For example, root R with operation
		    // arguments A then B pops as B's subtree, B, A's subtree, A, R.
		    OperationStack opStack = getOperationStack(exprHeader.getOperation());
		    // The copy is used up only for sizing, which leaves opStack full for the write pass;
		    // both stacks hold the same operation objects.
		    OperationStack counterStack = opStack.getCopy();
		    
		    // Sums each header's size starting right after the fixed header. The result,
		    // currentPos, is the first byte past all operation headers, where literals begin;
		    // calcNeededBufferSizeForBody does the same sum.
		    int currentPos = buff.position();
		    int nOperations = opStack.size();
		    for( int i=0; i < nOperations; i++){
		        //the size call makes the same assumption the constructor makes.
		        currentPos += OperationHeaderBbImpl.calcNeededBufferSize(counterStack.popInterface(), currentPos);
		    }
		    ByteBuffer wrBuff = ByteBuffUtilities.DuplicateBuffer(buff);
		    wrBuff.position(currentPos);
		    
		    // Stored relative to the buffer start, matching the read path, which adds
		    // getByteBufferStartPos() back.
		    this.ulLiteralStartOffset.setValue(currentPos - getByteBufferStartPos());
		    
		    /* Now from the bottom of the stack up, which is handled by popping from the stack */
		    setOperationArguments(buff, wrBuff, currentPos, opStack);
		    
		    //update offsets and write values
            this.ulExprTextOffset.setValue(wrBuff.position() - myStartPosition);
            // The text goes after the literals, at wrBuff's position once setOperationArguments
            // has written through it. The field is sized from the string's length and then filled,
            // and the name follows the same way.
            this.exprText = new SpecFieldString(exprHeader.getExpressionText().length(), wrBuff);
            this.exprText.setString(exprHeader.getExpressionText());
		    
            this.ulExprNameOffset.setValue(wrBuff.position() - myStartPosition);
            this.exprName = new SpecFieldString(exprHeader.getExpressionName().length(),wrBuff);
            this.exprName.setString(exprHeader.getExpressionName());

            // Length runs from the buffer start to the end of the name, covering everything
            // written here.
            this.ulVarLength.setValue( (wrBuff.position() - getByteBufferStartPos()) );
		    
		    this.nOperationCount.setValue(nOperations);
		    
		    // Moves the caller's buffer past the whole expression, so the next object written
		    // starts after the name.
		    buff.position(wrBuff.position());
		    
		}
    }
    /** chains into binary tree. */
	private void setOperationArguments(OperationHeaderBbImpl[] argsFirst){
        // Headers are stored with each sub-operation before its parent. Each argument without a
        // DSOBJ pops the most recently pushed unclaimed header, and every header is then pushed as
        // a candidate for a later parent.
        OperationStack opStack = new OperationStack();
        
        CalcArgumentBbImpl[] args = null;
        for( int opNum=0; opNum < argsFirst.length; opNum++){
            args =  argsFirst[opNum].getCalcArgs();
            for(int argNum=0; argNum < args.length; argNum++){
                CalcArgumentBbImpl arg =  args[argNum];
                // Only arguments without a DSOBJ take a header. The pop order matches the write
                // path: with root arguments A then B, A is pushed last, so the root's first
                // argument gets A.
                if(arg.getDSOBJ() == null){
                    //DSOBJ takes precedence over operationheader
                    arg.setOperationHeader(opStack.popBbImpl());
                }
            }
            opStack.push(argsFirst[opNum]);
        }
        // The header left on the stack, the last one stored, is the root.
        this.operation = opStack.popBbImpl();
    }

	/**
	 * Builds each header from its source operation, both buffers and the literal start position,
	 * consuming the source stack so the root comes last, and then links arguments to the headers
	 * already built.
	 */
	private void setOperationArguments(ByteBuffer readBuff, ByteBuffer writeBuff,
	        int literalsStartPos, OperationStack stack) throws SerializationException
    {
	    OperationStack opStack = new OperationStack();
	    
	    OperationHeaderBbImpl operationHeader = null;
        CalcArgumentBbImpl[] clnCalcArgs = null;

        int counter;
        final int opCount = stack.size();
           
        for( int i=0; i < opCount; i++){
            // Popping the depth-first stack yields each sub-operation before its parent, the order
            // the read path expects.
            final OperationHeader operation = stack.popInterface();
            operationHeader = new OperationHeaderBbImpl(readBuff, writeBuff, operation, literalsStartPos);
            /* Arguments of the definition that reference another operation
             * get the matching operation header popped from the stack.
             */
             clnCalcArgs = operationHeader.getCalcArgs();
             counter = 0; // The idea here is to match the arguments from the definition with the instance in the OperationHeader below
             // counter indexes the built header's arguments in step with the source arguments, so
             // both lists are taken to have the same order and length.
             Iterator clnArgIter = operation.getArguments().iterator();
             for( ; clnArgIter.hasNext(); counter++){
                 CalcArgument definition = (CalcArgument) clnArgIter.next();
                 if(definition.getOperation() != null){
                     // The matching sub-operation is on top of opStack, because it was the most
                     // recently built header not yet claimed.
                     clnCalcArgs[counter].setOperationHeader( opStack.popBbImpl() );
                 }
             }
             opStack.push( operationHeader );
         }
        // After every pop, only the root header remains.
        this.operation = opStack.popBbImpl();
    }
	/**
	 * Returns a stack of every operation reachable from the root, pushed depth-first; a null root
	 * gives an empty stack.
	 */
	private static OperationStack getOperationStack(OperationHeader rootOperation){
	    OperationStack opStack = new OperationStack();
	    getOperationStackRecursive(opStack, rootOperation);
	    return opStack;
	}
	/**
	 * Recurses into each argument's operation; arguments without one pass null and add nothing.
	 */
	private static void getOperationStackRecursive(OperationStack opStack, OperationHeader rootOperation){
	    if(rootOperation != null){
	        opStack.push(rootOperation);
	        Iterator definedArgsIter = rootOperation.getArguments().iterator();
	        while(definedArgsIter.hasNext()){
	            CalcArgument myArg = (CalcArgument) definedArgsIter.next();
                getOperationStackRecursive(opStack, myArg.getOperation());
	        }
	    }
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader#getDataSize()
	 */
	public int getDataSize() {
		return (int)this.ulVarLength.getValue();
	}
	//***************************************************************************************
	//
	//  Methods to help creators calculate what is needed in a buffer.
	//
	
	/**
	 * Sum of both HEADER and BODY sizes.
	 * @param exprHeader
	 * @param bufStartPos
	 * @return size including alignment
	 */
	public static int calcNeededBufferSize(ExpressionHeader exprHeader, int bufStartPos){
	    
        // The header is sized first and the body from where it ends, so the body's alignment is
        // computed at its true position.
        int result = 0;
        
        result += calcNeededBufferSizeForHeader( bufStartPos + result);
        result += calcNeededBufferSizeForBody(exprHeader, bufStartPos + result );
        
        return result; 
    }
	public static int calcNeededBufferSizeForHeader( int bufStartPos){
	    return MDObjBbImpl.getNeededBufferSize( ExpressionHeaderBbImpl.class, bufStartPos);
	}
	/**
	 * Result doesn't include {@link #calcNeededBufferSizeForHeader(int)}
	 * @param origExpHdr
	 * @param bufStartPos
	 * @return size including alignment
	 */
    public static int calcNeededBufferSizeForBody(ExpressionHeader origExpHdr, int bufStartPos)
    {
        // Sizes the body in layout order: all operation headers, then the DSOBJ literals of every
        // argument, then text and name. Each size is computed at bufStartPos plus the running
        // total, so alignment padding falls where the write path puts it.
        int opHeaderOffset = bufStartPos;//for first pass
        int result = 0;
        OperationStack origOpStack = getOperationStack(origExpHdr.getOperation());
        OperationStack tmpStack = origOpStack.getCopy();
        final int opCount = origOpStack.size();
        //first calc the sizes of the operation headers, which come before any literals
        for(int i=0; i < opCount; i++){
            // Same order and start position as the header sum in setupStructureAttributes.
            result += OperationHeaderBbImpl.calcNeededBufferSize(tmpStack.popInterface(), opHeaderOffset +  result);
        }
        //calc size for literals in all the arguments
        for(int i=0; i < opCount; i++){
            CalcArgument[] definitions = null;
            // Pops the untouched original stack, visiting operations in the same order as the
            // header pass.
            definitions = (CalcArgument[] ) origOpStack.popInterface().getArguments().toArray(new CalcArgument[0]);
            for(int argNum=0; argNum < definitions.length; argNum++){
                if( definitions[argNum].getDSOBJ() != null){
                    result += DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ( definitions[argNum].getDSOBJ(), bufStartPos + result);
                }
            }
        }
        //Now the expression text and expression name
        {
	        // Each string reserves 2 bytes per character plus one terminating character, then
	        // aligns; for example, text "A+B" needs 2*(3+1)=8 bytes before padding.
	        int scratch = MDObjBbImpl.calcAlignedSize( bufStartPos + result, 
	                                              (2 * (origExpHdr.getExpressionText().length() + 1)),
	                                              SpecFieldString.BYTE_ALIGNMENT_SIZE);
	        result += scratch;
        }
        {
	        int scratch = MDObjBbImpl.calcAlignedSize( bufStartPos + result, 
	                (2 * (origExpHdr.getExpressionName().length() + 1)),
	                SpecFieldString.BYTE_ALIGNMENT_SIZE);
        
			result += scratch;
        }
    	// result is ready to return.
    	return result;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
     */
    protected Object getFieldValue(Field attr) throws IllegalAccessException
    {
      return attr.get(this);  
    }
    /**
     * This ExpressionHeaderBbImpl has NO Complex type fields.
     * @param attr
     * @return null
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field attr)
    {
      // Returns null for every field; the operation tree is sized by calcNeededBufferSizeForBody
      // instead.
      return null;  
    }

    /**
     * Gives the size of fields that can be of variable size, here the
     * expression text and name.
     * @param attr
     * @return the size of the Fields contents and any pad bytes.
     */
    public static int getUnknownFieldSize(Field attr)
    {
      int fldSize = 0;
      try {
        // Returns 0 for text and name because their size is already counted in the body
        // calculation. Any other field raises AssertionError, and so does a missing field name,
        // which is also logged.
        if (  ( attr.equals( ExpressionHeaderBbImpl.class.getDeclaredField("exprText") ) )
               || ( attr.equals( ExpressionHeaderBbImpl.class.getDeclaredField("exprName") ) ) )
        {
          /* Size was already handled */
        }
        else {
          AssertionError err = new AssertionError(attr.getName() + " attribute needs to be supported by getUnknownFieldSize().");
          throw( err);
        }
      }
      catch (NoSuchFieldException ex1) {
          AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
          sE1Logger.severe( 25, (String) null, (String) null, (String) null, (Throwable) err );
          throw( err);
      }
      return( fldSize);
    }

    /** Simple stack interface. */
    private static class OperationStack {
        /**
         * Holds OperationHeader or OperationHeaderBbImpl objects with the top at the list head. A
         * pop must match what was pushed, or the cast fails.
         */
        private LinkedList list;
        OperationStack(){ 
           list = new LinkedList();
        }
        void push(OperationHeaderBbImpl opHead)
        { list.addFirst(opHead); }
        void push(OperationHeader opHead)
        { list.addFirst(opHead); }
        
        OperationHeaderBbImpl popBbImpl()
        { return (OperationHeaderBbImpl) list.removeFirst(); }
        OperationHeader popInterface()
        { return (OperationHeader) list.removeFirst(); }
        
        int size(){ return list.size();}
        
        /**
         * LinkedList.clone copies the list but not the operations in it, so popping the copy
         * leaves this stack intact.
         */
        OperationStack getCopy(){
            OperationStack retVal = new OperationStack();
            retVal.list = (LinkedList) list.clone();
            return retVal;
        }
    }

}
