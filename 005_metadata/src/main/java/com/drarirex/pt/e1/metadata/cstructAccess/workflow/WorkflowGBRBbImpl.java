/*
 * Represents a workflow GBRSPEC entry, which holds one GBR record after the shared GBR header.
 * myFactory either wraps an existing buffer through the first constructor or hands out a
 * WorkflowGBRBuilderBbImpl. The reading constructor decodes the record, substitutes a
 * BadGBRRecordHolder when decoding fails, and then moves the buffer to the end of the entry using
 * the stored length. The writing constructor sizes its buffer with calcNeededBufferSize,
 * serializes the first record of the given IGBR and stores the number of bytes written. Each
 * record accessor returns that single record.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.workflow;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.BadGBRRecordHolder;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.GBRRecordBbFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.GBRRecordBbImpl;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

public class WorkflowGBRBbImpl extends GBRRecordBbImpl implements IGBR
{
    /**
     * Entry point for this spec type: createMetadataObject reads a stored entry, and
     * createMetadataBuilder starts a new one over a ByteBufferAccess.
     */
    public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(ByteBuffer specDataBuffer)
        {
            return new WorkflowGBRBbImpl(specDataBuffer);
        }

        public Builder createMetadataBuilder(ByteBufferAccess specDataBuffer)
        {
            return new WorkflowGBRBuilderBbImpl(specDataBuffer);
        }
    };

    private static final E1Logger sE1Logger = 
            JdeLog.getE1Logger(WorkflowGBRBbImpl.class.getName());
    
    private IGBRRecord gbrRecord;
    
    public WorkflowGBRBbImpl(ByteBuffer specData)
    {
        super(specData);
        
        try
        {
            // The record is decoded according to the record type from the header.
            gbrRecord = GBRRecordBbFactory.wrapGBRRecordBbImpl(specData, getRecordType());
        }
        catch (SerializationException se)
        {
            // The message prefix reads "Bad " or, for a disabled record, "Bad disabled "; the
            // holder keeps the type and the disabled flag, so the entry can still be turned into a
            // comment record.
            String specStatus = "Bad ";
            if (isDisabled())
                specStatus += "disabled ";
            
            String msg = specStatus + "Workflow GBRSPEC record found (" + getEventSpecKey() + 
            ").  Changing record to a comment record indicating that it cannot be converted to XML.";
            
            sE1Logger.severe(25, msg, null, null, se);
            gbrRecord = new BadGBRRecordHolder(getRecordType(), isDisabled());
        }
        
        /*
         * Move position of specData to skip over the Workflow GBR Spec data.
         */
        specData.position(getByteBufferStartPos() + getLVarLen());
        
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Constructed WorkflowGBRBbImpl specialization of GBRRecordBbImpl.", 
                null, null, null);
    }
    
    public WorkflowGBRBbImpl(ByteBufferAccess specDataBuffer, IGBR gbr)
    {
        // The buffer is taken at the size calcNeededBufferSize gives, and the header uses the
        // first record's type; an IGBR with no records throws ArrayIndexOutOfBoundsException here.
        super(specDataBuffer.getByteBuffer(calcNeededBufferSize(gbr)),
              gbr.getGBRRecordsAsArray()[0].getRecordType(), true);
        
        try
        {
            this.gbrRecord = GBRRecordBbFactory.createGBRRecordBbImpl(getSpecData(), gbr.getGBRRecordsAsArray()[0]);
        }
        catch (SerializationException se)
        {
            throw new Error("Need to implement handler for bad Workflow GBR record.", se);
        }
        
        // Runs after the record is written, so the stored length is the number of bytes from the
        // entry's start to the current position, which the reading constructor later uses to skip
        // the entry.
        setLVarLen(getSpecData().position() - getByteBufferStartPos());
        setSequenceNumber(1);

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Constructed WorkflowGBRBbImpl specialization of GBRRecordBbImpl.", 
                null, null, null);
    }
    
    /**
     * Calculate the needed buffer size for the passed in gbr.
     * @param gbr gbr to have calculated buffer size for
     * @return int needed buffer size for the passed in gbr
     */
    public static int calcNeededBufferSize(IGBR gbr)
    {
        /*
         * NOTE: only the first GBR record is taken into account.
         */
        int[] superStructSizes = getStructureSizes(GBRRecordBbImpl.class);
        // Header size aligned from offset 0; it is then passed as the record's starting offset, so
        // the record size is computed for the place where the record will sit.
        int gbrSpecSize = calcAlignedSize(0, superStructSizes[0], superStructSizes[1]);
        
        IGBRRecord rec = gbr.getGBRRecordsAsArray()[0];
        gbrSpecSize += GBRRecordBbFactory.calcNeededBufferSizeForGBRRecord(rec, gbrSpecSize);
        
        if (sE1Logger.isDebug())
        {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Size of a Workflow GBRSPEC record (key = ");
            sb.append(gbr.getEventSpecKey().toString()).append(") of type, ");
            sb.append(rec.getRecordType().toString()).append(" is ");
            sb.append(gbrSpecSize).append(" bytes.");
            sE1Logger.debug(25, sb.toString(), null, null, null);
        }
        
        return gbrSpecSize;
    }
    
    public Class getMainWrapperClass()
    {
        return GBRRecordBbImpl.class;
    }
    
    public EventSpecKey getEventSpecKey()
    {
        // Read from the binary header; setEventSpecKey leaves it unchanged.
        return getBinaryEventSpecKey();
    }
    
    public Collection getGBRRecords()
    {
        return Arrays.asList(getGBRRecordsAsArray());
    }
    
    public IGBRRecord[] getGBRRecordsAsArray()
    {
        // NOTE WF only has one record
        return new IGBRRecord[]{ gbrRecord };
    }
    
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.WORKFLOW;
    }
    
    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }
    
    public void setEventSpecKey(EventSpecKey eventSpecKey)
    {
        // NOTE there is no setter for a workflow's event spec key
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "setEventSpecKey() - Workflow does not support setting of EventSpecKey.  Ignoring call.", 
                    null, null, null);
    }
}
