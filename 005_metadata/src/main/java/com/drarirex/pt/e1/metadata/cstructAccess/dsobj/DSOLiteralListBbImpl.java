/*
 * Wraps a list of string literals held in a ByteBuffer, or lays out a new list from a template
 * list. On wrap it reads nCount null-terminated strings one after another from the literal data
 * buffer. From a template it creates one fixed-length string field per template value in the body
 * buffer. It then writes the count, byte length, offset, literal kind and string data type into
 * the header. Values are read and written through the SpecFieldString objects kept in
 * literalValues, and calcNeededBufferSizeForBody gives the body size a new list needs.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBufferInfo;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * ByteBuffer backed implementation of DSOLiteralList
 */
public class DSOLiteralListBbImpl extends DSOLiteralBbImplBase implements DSOLiteralList {

	/**
	 * Shared factory that builds or wraps lists through the IBbLiteralDSOFactory interface.
	 */
	public static final IBbLiteralDSOFactory myFactory = new DSOLiteralListBbFactory();
	
	
    /**
     * The list of literal values, each held as a SpecFieldString.
     */
	private ArrayList literalValues=null;
	


	/**
	 * Creates a DSOLiteralListBbImpl that wraps existing data.
	 * @param byteBufVirtualAddr - The buffer holding the data.
	 *  
	 * @param context - The LiteralContext context object that this DS is part of.
	 * 
	 * @param currenOffset - The current offset into the ByteBuffer where this object
	 * 	starts.
	 *  
	 */
	public DSOLiteralListBbImpl(ByteBuffer byteBufVirtualAddr, LiteralContext context, int currenOffset) throws SerializationException
	{
		// A null body buffer and null template select the wrap path in setupLiteralValue.
		this(byteBufVirtualAddr, context, null, null, currenOffset);
	}

	
    public DSOLiteralListBbImpl(ByteBuffer byteBufVirtualAddr, LiteralContext context, ByteBuffer c_bodydata,
            DSOLiteral template, int currenOffset) throws SerializationException 
    {
        super(byteBufVirtualAddr, context, currenOffset);
        if (byteBufVirtualAddr == null || context == null) {
            throw new IllegalArgumentException("data and context must be non null.");
        }
        // A template means new data is being laid out, so there has to be a body buffer to create
        // the string fields in.
        if (template != null && c_bodydata == null) {
            throw new IllegalArgumentException("If template is non-null, bodyData must be non-null.");
        }
        setupLiteralValue(c_bodydata, template);
    }
    
    @Override
    protected void setupLiteralValue(ByteBuffer c_bodydata, 
            DSOLiteral template) throws SerializationException {
        Object newObject = null;
        
        ByteBuffer curByteBuf = null;
        
        // Holds one SpecFieldString per literal value
        literalValues = new ArrayList();
        
        /*
         * Setup the ByteBuffer curByteBuf - ByteBuffer to get the data for
         * this DS.
         */
        if (template == null) {
            // Strings sit back to back, so each is parsed from where the previous one ended; an
            // nCount of zero or less leaves the list empty.
            curByteBuf = getLiteralDataBuffer();
            
            /*
             * Must parse the literals to figure out how long each of them are.
             */
            short nCount = getNCount();
            for (int i= 0; i< nCount; i++ ) {
                SpecFieldNullTermString lstringSpecField = new SpecFieldNullTermString(curByteBuf);
                literalValues.add(lstringSpecField);
            }
        }
        else
        {
            curByteBuf = c_bodydata;    

            // The template must be a DSOLiteralList; each field is sized to its value's current
            // length.
            String[] arrayOfValues = ((DSOLiteralList)template).getLiteralValues();
            for (int i =0; i < arrayOfValues.length; i++) {
                literalValues.add(new SpecFieldString.SpecFieldStringEx(
                        arrayOfValues[i].length(), curByteBuf));
                
            }
            

            // set the ncount right here
            setNCount( (short) ((DSOLiteralList)template).getLiteralValues().length );
            
            // set the offset and uLLen
            ByteBufferInfo byteBufInfo = (ByteBufferInfo)literalValues.get(0);
            // The length runs from the first field's start to where the buffer position ended
            // after the last field: a start of 100 and a position of 124 give 24. An empty
            // template list makes get(0) throw IndexOutOfBoundsException.
            setUlLen(curByteBuf.position() - byteBufInfo.getByteBufferStartPos() );
            setUlOffset(byteBufInfo.getByteBufferStartPos());

            
            // Need to set the ELitType
            setELitType(template);
            
            // Template-built lists are always typed as strings.
            setIdEVDT(JdeEVDT.StringType.toInt());
        }
    }
    


    // methods of DSOLiteralList

    @Override
    public String[] getLiteralValues() {

        // Builds a new array with the current text of each field, in list order.
        String[] newReturnArray = new String[literalValues.size()];

        int i = 0;
        for (Iterator it = literalValues.iterator(); it.hasNext(); i++) {
            SpecFieldString aString = (SpecFieldString) it.next();
            newReturnArray[i] = aString.toString();
        }
        return newReturnArray;
    }

    /**
     * Writes value i into field i; an array longer than the list throws IndexOutOfBoundsException,
     * and a shorter one leaves the remaining fields unchanged.
     */
    public void setLiteralValues(String[] newLiteralValues) {

        for (int i = 0; i < newLiteralValues.length; i++) {

            setStringInList(i, newLiteralValues[i]);
        }
    }
    
    /**
     * Changes the text of an existing field; the list itself never grows here.
     */
    public void setStringInList(int index, String value) {
        SpecFieldString valueToSet = (SpecFieldString)literalValues.get(index);
        valueToSet.setString(value);
    }
    
    /**
     * Sums (length + 1) * 2 bytes for each string, aligned at the running offset, so {"AB", "C"}
     * asks for 6 and then 4 bytes before alignment.
     */
    public static int calcNeededBufferSizeForBody(DSOLiteralList newObj, int startingOffset)
    {
        int sizeNeeded = 0;
        
        String[] literalValues = newObj.getLiteralValues();
        for (int i = 0; i < literalValues.length; i++) {
            sizeNeeded += MDObjBbImpl.calcAlignedSize(
                    startingOffset + sizeNeeded, 
                    (literalValues[i].length() + 1) * 2, 
                    SpecFieldString.BYTE_ALIGNMENT_SIZE);
        }
        return sizeNeeded;
    }
	
    /*
     * Setup data factory.
     */
    private static class DSOLiteralListBbFactory implements IBbLiteralDSOFactory {

		@Override
		public DataStructObject createDSOBbImpl(ByteBuffer byteBufVirtualAddr,
				DSOLiteral templateArg, ByteBuffer c_bodyData, LiteralContext context,
				int currentOffset) throws SerializationException {
			// Template path: lays out a new list in c_bodyData shaped after templateArg.
			return new DSOLiteralListBbImpl(byteBufVirtualAddr, 
								context, 
								c_bodyData, 
								templateArg,
								currentOffset );
		}

		@Override
		public DataStructObject wrapDataStructObjectBbImpl(
				ByteBuffer byteBufVirtualAddr, LiteralContext context, int currentOffset)
				throws SerializationException {
			// Wrap path over data already in the buffer.
			return new DSOLiteralListBbImpl(byteBufVirtualAddr, context, currentOffset);
		}
    }
}
