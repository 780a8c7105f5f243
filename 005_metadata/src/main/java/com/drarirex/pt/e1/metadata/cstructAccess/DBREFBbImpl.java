package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The wrapper for DBREF.
 */
public class DBREFBbImpl extends MDObjBbImpl implements IDBREF
{

    private SpecFieldNID  tableSpec = null;      /// Alias NID for table name

    private SpecFieldUInt idInstSpec = null;     /// Instance ID for the table

    private SpecFieldNID  dictSpec = null;       /// Alias NID for dict name

    private JdeNativeAlignmentMember nativeAlignMember;

    /**
     * Constructor for DBREFBbImpl.
     * @param     data    ByteBuffer
     */
    public DBREFBbImpl(ByteBuffer data)
    {
        super(data);

        setupStructureAttributes();
    }// end DBREFBbImpl(ByteBuffer data)


    /**
     * Method setupStructureAttributes.
     */
    @SuppressWarnings("unchecked")
    protected void setupStructureAttributes()
    {
        ByteBuffer bbuffer = getSpecData();
        // Alignment below is measured from this offset, so padding is relative to the start of the
        // DBREF struct rather than to the whole buffer.
        int startingIdx = bbuffer.position();

        // Fields are read in C struct order from the current buffer position. Reordering these
        // lines shifts every later field onto the wrong bytes.
        tableSpec = new SpecFieldNID(bbuffer);

        // Align to 64 bit relative to the start of the struct.
        MDObjBbImpl.calc64BitStructureAlignment(bbuffer, startingIdx);

        idInstSpec = new SpecFieldUInt(bbuffer);

        dictSpec = new SpecFieldNID(bbuffer);

        // Pads after the dictionary name to the next 64-bit boundary, again measured from
        // startingIdx, before the trailing alignment member.
        MDObjBbImpl.calc64BitStructureAlignment(bbuffer, startingIdx);

        nativeAlignMember = new JdeNativeAlignmentMember(bbuffer);

        // Runs last so every field it reports has already been assigned.
        dumpFieldValues();
    }


    /**
     * Method getSzTable.
     * @return NID
     * @see com.drarirex.pt.e1.base.metadata.IDBREF#getSzTable()
     */
    public NID getSzTable()
    {
        return tableSpec.getNID();
    }


    /**
     * Method setSzTable.
     * @param szTable NID
     * @see com.drarirex.pt.e1.base.metadata.IDBREF#setSzTable(NID)
     */
    public void setSzTable(NID szTable)
    {
        tableSpec.setNID(szTable);
    }


    /**
     * Method getIdInstance.
     * @return long
     * @see com.drarirex.pt.e1.base.metadata.IDBREF#getIdInstance()
     */
    public long getIdInstance()
    {
        return idInstSpec.getValue();
    }
    
    /**
     * Method setIdInstance.
     * @param idInstance UnsignedInt
     * @see com.drarirex.pt.e1.base.metadata.IDBREF#setIdInstance(UnsignedInt)
     */
    public void setIdInstance(UnsignedInt idInstance)
    {
        // Null is rejected with an explicit message; the stored value is the long form of the
        // unsigned int.
        if(null == idInstance)
        {
            throw new IllegalArgumentException("idInstance cannot be passed in a null.");
        }//end if
        
        idInstSpec.setValue(idInstance.toLong());
    }
    

    /**
     * Method getSzDict.
     * @return NID
     * @see com.drarirex.pt.e1.base.metadata.IDBREF#getSzDict()
     */
    public NID getSzDict()
    {
        return dictSpec.getNID();
    }

    
    /**
     * Method setSzDict.
     * @param szDict NID
     * @see com.drarirex.pt.e1.base.metadata.IDBREF#setSzDict(NID)
     */
    public void setSzDict(NID szDict)
    {   
        if(null == szDict)
        {
            throw new IllegalArgumentException("szDict cannot be null in a DBREF!");
        }//end if
        
        dictSpec.setNID(szDict);
    }


    /**
     * Method clearStructure.
     * @see com.drarirex.pt.e1.base.metadata.IDBREF#clearStructure()
     */
    public void clearStructure()
    {
        // Both names are cleared by passing null to setNID and the instance ID drops to 0, so
        // afterwards isValid reports false.
        dictSpec.setNID(null);
        tableSpec.setNID(null);
        idInstSpec.setValue(0L);
        return;
    }
    
    /**
     * Method isValid.
     * @return boolean
     * @see com.drarirex.pt.e1.base.metadata.IDBREF#isValid()
     */
    public boolean isValid()
    {
        // A DBREF is treated as valid when it names a dictionary.
        if(true == dictSpec.toString().trim().length() > 0)
        {
            // Only the dictionary name decides validity; the table name and instance ID play no
            // part.
            return true;
        }
        else
        {
            return false;
        }//end if
    }
    
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        // Defined in this class so the reflective read runs with this class's access, which lets
        // the base class read the private spec fields declared here.
        return field.get(this);
    }
    
    /**
     * Enables the illegal XML character scrubber on the dictionary and table names.
     */
    public void enableIllegalXMLCharacterScrubber()
    {
        // Only the two names get the scrubber; the instance ID is numeric.
        dictSpec.enableIllegalXMLCharacterScrubber();
        tableSpec.enableIllegalXMLCharacterScrubber();
    }

}// end class DBREFBbImpl
