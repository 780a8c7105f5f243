package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * GBRInvoke - Setup part of the GBR spec structure. When building this data from an existing
 * IGBRInvoke instance, the full DataStructObject of the metadata is not duplicated.  The pointers
 * from the "Original" Byte Buffer are used and simply repositioned in the source buffer.
 */
public class GBRInvokeBbImpl extends MDObjBbImpl implements IGBRInvoke,
        IGBRRecordBbInfo
{
    private final static GBRRecordType REC_TYPE = GBRRecordType.DISPINVOKE;

    /**
     * Factory for creating IByteBufferGBRRecord instances. Is an anonymous implementation.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory()
    {
        // The data source is passed on so that its DSO and parameters are written into the buffer.
        // Wrapping passes no source and reads them instead.
        public IGBRRecord createGBRRecordBbImpl(java.nio.ByteBuffer  parentBuffer,
                                                IGBRRecord   refMetadata) throws SerializationException
        {
            // normal constructor.
            return new GBRInvokeBbImpl(parentBuffer, (IGBRInvoke)refMetadata);
        }

        /* (non-Javadoc)
         * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRecordFactory#createMetadataBuilder(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord)
         */
        public GBRRecordBuilder createMetadataBuilder(IGBRRecord gbrRecord)
        {
            return new GBRInvokeBuilderBbImpl((IGBRInvoke)gbrRecord);
        }

        /* (non-Javadoc)
         * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IByteBufferGBRRecordFactory#wrapGBRRecordBbImpl(java.nio.ByteBuffer)
         */
        public IGBRRecord wrapGBRRecordBbImpl(java.nio.ByteBuffer buffer)
                        throws SerializationException
        {
            // wrapper constructor.
            return new GBRInvokeBbImpl(buffer);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord gbrRecord,
                                                    int        offsetFromObj)
        {
            // Unlike the fixed-size records, the size depends on the source record's DSO and its
            // parameter count.
            return GBRInvokeBbImpl.calcNeededBufferSize((IGBRInvoke)gbrRecord, offsetFromObj);
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRInvokeBbImpl.class.getName());
    private final static LiteralContext LitContext = LiteralContext.LIT_OFFSET_FROM_OBJ;
    private SpecFieldShort           MethodCount;
    private DataStructObject         zDsObj;
    private SpecFieldUShort          wFlags;
    private SpecFieldString          szMethodName;
    private SpecFieldUShort          nParamCount;
    private JdeDispatchParameterBbImpl[] dispParams;
    /**
     * Replaced only through setIGBRRecordDelegate, which rejects null, so the delegate is never
     * null.
     */
    private IGBRRecord recordInfo     = GBRRecordBbImpl.NO_OP_IMPL;

    /**
     * Constructor. Just uses base version of constructor.
     * 
     * @param parentBuffer
     * Instance of the buffer that this object sits on top of.
     */
    public GBRInvokeBbImpl(java.nio.ByteBuffer parentBuffer, IGBRInvoke dataSource) throws SerializationException
    {
        // A null dataSource makes a wrapper that reads the existing buffer. A non-null one writes
        // the source's contents into it.
        super(parentBuffer);
        setupStructureAttributes(dataSource);
    }

    /**
     * Constructor. Just uses base version of constructor.
     *
     * @param parentBuffer
     * Instance of the buffer that this object sits on top of.
     */
    public GBRInvokeBbImpl(java.nio.ByteBuffer parentBuffer) throws SerializationException
    {
        // a null dataSource makes this a wrapper instance.
        this(parentBuffer, null);
    }

    /**
     * method to initialize the various attribute. Any attribute order changes, must be reflected in
     * this method as well as the getUnknownFieldSize method.
     */
    protected void setupStructureAttributes()
    {
        // The layout depends on the data source (its parameter count and DSO), so only the
        // overloaded version can set up this record.
        throw new java.lang.Error("Do not call this version of this method.  Call the overloaded version.");
    }

    /**
     * Method will add nested values into the buffer in the proper order (maintains offsets properly).
     * 
     * @param dataSource
     * Instance of the base class to wrap.  If null, then this is considered a wrapper class.
     */
    private void setupStructureAttributes(IGBRInvoke dataSource) throws SerializationException
    {
        // All header fields are built on this buffer in order, so construction order is the
        // layout.
        final java.nio.ByteBuffer aCurrPos = getSpecData();

        // method count; set to one when built from a data source.
        MethodCount = new SpecFieldShort(aCurrPos);
        // Stays null on the wrapper path. Only the create path writes body data through it.
        java.nio.ByteBuffer posAfterHeader = null;

        // On the create path the end of the header is computed up front. It sums, in layout order,
        // the aligned sizes of the DSO, wFlags (2), szMethodName (74, as in getUnknownFieldSize)
        // and nParamCount (2), then the parameter array. The sum starts after MethodCount, which
        // is already in place. These literals must change along with the fields.
        if (null == dataSource)
        {
        	// this is for a wrapper construct only.
        	zDsObj = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(aCurrPos, LitContext);
        }
        else
        {
        	// only 1 method name always.
        	MethodCount.setValue((short)1);
        
	        // the DSObj is kind of tricky.  We want it NOT to be copied over to be renumbered.
	        // The global table is positioned properly, but the "local" table must be renumbered.
	        // So, what we will do is take a duplicate buffer here and position it.  This is what
	        // we will use.
	        // But, we will initialize the current struct with the DSO based on the original.
	
	        // create a new buffer for the DSObj info to get ends up in actual body section.
	        posAfterHeader = ByteBuffUtilities.DuplicateBuffer(aCurrPos);
	        // must position this, else the local fixups will throw exceptions due to those values not
	        // being added into the buffer.
	        int endOfThisRecordHeader = posAfterHeader.position();
	
	        // figure out the end "client" header
	        endOfThisRecordHeader += MDObjBbImpl.calcAlignedSize(
	        								  endOfThisRecordHeader,
	        								  DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ()[0],
	        								  DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ()[1]);
	
	        // other values...position this to the end of the flagword
	        endOfThisRecordHeader += MDObjBbImpl.calcAlignedSize(
	        		endOfThisRecordHeader,
	        		2,
	        		SpecFieldUShort.BYTE_ALIGNMENT_SIZE);
	
	        // method name
	        endOfThisRecordHeader += MDObjBbImpl.calcAlignedSize(
	        		endOfThisRecordHeader,
	        		74,
	        		SpecFieldString.BYTE_ALIGNMENT_SIZE);
	
	        // parameter count
	        endOfThisRecordHeader += MDObjBbImpl.calcAlignedSize(
	        		endOfThisRecordHeader,
	        		2,
	        		SpecFieldUShort.BYTE_ALIGNMENT_SIZE);
	
	        // size for parameter list array
	        endOfThisRecordHeader += MDObjBbImpl.getNeededBufferSizeForArray(
	        		dataSource.getJdeDispParams().size(),
	        		JdeDispatchParameterBbImpl.class,
	        		endOfThisRecordHeader);
	
	        // set to the end of the header; the body data is written from here.
	        posAfterHeader.position(endOfThisRecordHeader);
	        
	        // The DSO gets both buffers: its header goes at aCurrPos and its body at
	        // posAfterHeader, past the whole header computed above.
	        zDsObj = DataStructObjectBbFactory.getInstance().createDSOBbImpl(
	        		dataSource.getDSObject().getDSOType(), dataSource.getDSObject(), aCurrPos, posAfterHeader, LitContext);
        }

        // In both paths this comes after the DSO, so the DSO header must already be in place at
        // aCurrPos.
        wFlags = new SpecFieldUShort(aCurrPos);

        // The 36 here goes with the 74 bytes in getUnknownFieldSize and in the header sum above.
        szMethodName = new SpecFieldString(36, aCurrPos);

        // On the create path this holds whatever the buffer had until it is set after the
        // parameters are built.
        nParamCount = new SpecFieldUShort(aCurrPos);

        
        // Wrapper path: the count stored in the buffer decides how many parameter views are built.
        // A count of 0 gives an empty array.
        if (null == dataSource)
        {
            // wrapper code.  Just create X instances with the proper pointer info.
            dispParams = new JdeDispatchParameterBbImpl[nParamCount.getValue()];
            for (int i = 0; i < nParamCount.getValue(); ++i)
            {
                dispParams[i] =  new JdeDispatchParameterBbImpl(aCurrPos);
            }
        }
        else
        {
        	// create the dispatch parameter objects
            dispParams = new JdeDispatchParameterBbImpl[dataSource.getJdeDispParams().size()];
            
            // The array is sized from getJdeDispParams().size() and then filled by iterating, so
            // the source must return the same parameters on every call.
            int countFields = 0;
            for (Iterator paramIt = 
            	 dataSource.getJdeDispParams().iterator(); paramIt.hasNext(); ++countFields)
            {
                // Each parameter writes its header at aCurrPos and its body at posAfterHeader,
                // which moves past that body data.
                dispParams[countFields] = new JdeDispatchParameterBbImpl(aCurrPos, (IJdeDispatchParameter) paramIt.next(), posAfterHeader);
            }
            
            // note all the java objects.  They have all appended themselves at the end.
            nParamCount.setValue(dataSource.getJdeDispParams().size());
            
            // Moves aCurrPos past all body data, so anything after this record starts after it
            // rather than inside it.
            aCurrPos.position(posAfterHeader.position());
        }

        // leave this here. This is used to cause all attributes to be retrieved.
        dumpFieldValues();
    }

    /**
     * Calculates the required size for the object when the initial buffer was not created large
     * enough.
     *
     * @param anObjOffsetFromRoot
     * The offset at which the object will be located when it is copied to a Buffer whose parent is
     * the root.
     * @return The size required for the object in the new buffer
     */
    public static int calcNeededBufferSize(IGBRInvoke dataSource, int anObjOffsetFromRoot)
    {
        // The body is sized from the absolute offset just after the header, so its alignment
        // padding matches where it will be written. Example: offset 100 with a 120-byte header
        // sizes the body starting at 220.
        int neededBufferSize = calcNeededBufferSizeForHeader(anObjOffsetFromRoot) +
                calcNeededBufferSizeForBody(dataSource, (anObjOffsetFromRoot +
                        calcNeededBufferSizeForHeader(anObjOffsetFromRoot)));

        if (sE1Logger.isDebug() == true)
        {
            sE1Logger.debug(25,  "GBRInvokeBbImpl needed buffer size is:" + neededBufferSize,
                            null, null, null);
        }
        return neededBufferSize;
    }

    /**
     * Calculates the required size for the header portion, as if it were the only portion to be allocated.
     * 
     * @param anObjOffsetFromRoot
     * The offset at which the object will be located when it is copied to a Buffer whose parent is
     * the root.
     * @return The size required for the object in the new buffer
     */
    public static int calcNeededBufferSizeForHeader(int anObjOffsetFromRoot)
    {
        // simply forward the offset on.
        return getNeededBufferSize(GBRInvokeBbImpl.class, anObjOffsetFromRoot);
    }

    /**
     * Calculates the required size for the body portions only. Note that the passed in offset is used
     * as a starting point. So, if you want to know the size of just the body portion, then just pass 0
     * into the method.
     * 
     * @param offsetToSet
     * The offset from the current position.
     * @return The size required for the body.
     */
    public static int calcNeededBufferSizeForBody(IGBRInvoke dataSource, int offsetToSet)
    {
        // Works in absolute offsets and subtracts the start at the end. Example: called with 220
        // and ending at 300, it returns 80.
        int totalBodySize = offsetToSet;

        // Parts are summed in write order (parameter array, DSO body, then each parameter's body),
        // because each alignment depends on the running offset.
        totalBodySize += getNeededBufferSizeForArray(dataSource.getJdeDispParams().size(), JdeDispatchParameterBbImpl.class, totalBodySize);

        totalBodySize += DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ(
        		dataSource.getDSObject(),
        		totalBodySize);

        // now, add the needed body for each parameter
        for (java.util.Iterator paramIt = dataSource.getJdeDispParams().iterator();
             paramIt.hasNext();)
        {
            // Each parameter is sized at the running offset, after the ones before it.
            totalBodySize +=
                    JdeDispatchParameterBbImpl.calcNeededBufferSizeForBody((IJdeDispatchParameter) paramIt.next(),
                                                                           totalBodySize);
        }

        // return only the size added beyond the starting offset
        return totalBodySize - offsetToSet;
    }

    /**
     * Method to get attribute sizes which are of a non-standard size. Objects should add attribute
     * that are not standard size (ie variable lengths, char(30)) here and return size of the
     * attribute. Overloaded from the Super Object.
     * 
     * @param aField
     * Attribute for which to get the size.
     * 
     * @return Size of the attribute.
     */
    public static int getUnknownFieldSize(Field aField)
    {
        try
        {
            // check for a match.  return the size, else error below.
            if (aField.equals(GBRInvokeBbImpl.class.getDeclaredField("szMethodName")))
            {
                // 74 bytes for the 36-char method name. The create path's header sum uses the same
                // 74.
                return 73 + 1; // char 36 - so 37 chars long.
            }
        }
        catch (NoSuchFieldException e)
        {
            // should have never gotten here
            AssertionError ae = new AssertionError(
                                                   "Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25,  null, null, null, ae);
            throw ae;
        }

        // if you get here, you are missing an "if" before.
        throw new AssertionError(aField.getName()
                                 + " attribute needs to be supported by getUnknownFieldSize().");
    }

    /**
     * Method to get attribute sizes which are structs. Objects should add attribute that are complex
     * types here (ie attributes that are another MDObject instance). Overloaded from the Super
     * Object.
     * 
     * @param aField
     * Attribute for which to get the size.
     * 
     * @return Size and alignment of the attribute, or null if it is not a complex type.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        try
        {
            // check for a match.  return the size, else null below.
            if (aField.equals(GBRInvokeBbImpl.class.getDeclaredField("zDsObj")))
            {
                // The create path uses the same size and alignment pair for the DSO header, so the
                // two stay consistent.
                return DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
            }
            else
            {
                // null means this isnt a complex type field, so return null.
                return null;
            }
        }
        catch (NoSuchFieldException e)
        {
            // should have never gotten here
            throw new AssertionError(
                                     "Could not find known attribute name!  Name of attribute could have changed.");
        }
    }

    /**
     * Get the value for a given attribute.
     * 
     * @param aField
     * Attribute for which to get the value.
     * 
     * @return Value of the attribute.
     */
    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    /**
     * Get the record type that this class supports.
     */
    public GBRRecordType getRecordType()
    {
        return REC_TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke#getDSObject()
     */
    public DataStructObject getDSObject()
    {
        return zDsObj;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke#getFlagWord()
     */
    public UnsignedShort getFlagWord()
    {
        return new UnsignedShort(wFlags.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke#getJdeDispParams()
     */
    public Collection getJdeDispParams()
    {
        // dispParams is set in setupStructureAttributes, so null appears only before construction
        // finishes. The list is fixed size and backed by the array, so add and remove throw.
        if (null != dispParams)
        {
            return Arrays.asList(dispParams);
        }
        else
        {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke#getMethodName()
     */
    public MethodName getMethodName()
    {
        return new MethodName(szMethodName.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke#setFlagWord(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    public void setFlagWord(UnsignedShort anUnsignedShort)
    {
        // An int holds the full unsigned 16-bit range, 0 to 65535.
        wFlags.setValue(anUnsignedShort.toInt());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke#setMethodName(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke.MethodName)
     */
    public void setMethodName(MethodName aMethodName)
    {
        szMethodName.setString(aMethodName.toString());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord#isDisabled()
     */
    public boolean isDisabled()
    {
        return recordInfo.isDisabled();
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord#setDisabled(boolean)
     */
    public void setDisabled(boolean disabled)
    {
        this.recordInfo.setDisabled(disabled);
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#setIGBRRecordDelegate(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord)
     */
    public void setIGBRRecordDelegate(IGBRRecord record)
    {
        // Keeps recordInfo non-null for isDisabled and setDisabled.
        if (record == null)
        {
            throw new IllegalArgumentException("record cannot be null.");
        }
        
        this.recordInfo = record;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.IGBRRecordBbInfo#getIGBRRecordDelegate()
     */
    public IGBRRecord getIGBRRecordDelegate()
    {
        return recordInfo;
    }
}
