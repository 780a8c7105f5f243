package com.drarirex.pt.e1.metadata.cstructAccess.smarttemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Implementation of {@link ISmartTemplateDetail}
 */
public class SmartTemplateDetailBbImpl extends MDObjBbImpl implements ISmartTemplateDetail
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SmartTemplateDetailBbImpl.class.getName());

    // Size of the data item alias fields in the spec buffer.
    private static final int actualNIDSize = 30;

    /**
     * Field order here matches the order they are laid over the buffer in
     * setupStructureAttributes.
     */
    private SpecFieldUInt   uFormatNum      = null;
    private SpecFieldUInt   uParam          = null;
    private SpecFieldInt    bReqParam       = null;
    private SpecFieldString szDataItem      = null;
    private SpecFieldInt    bReturnVal      = null;
    private SpecFieldInt    eOrigOfParam    = null;//specfield for enum ORIG_OF_PRM_VALUES
    private SpecFieldString szLiteral       = null;
    private SpecFieldNID    szTable         = null;
    private SpecFieldString szNMDataItem    = null;
    private SpecFieldString szDSDataItem    = null;
    private SpecFieldUInt   uSystemValue    = null;
    private JdeNativeAlignmentMember nativeAlignMember;

    /**
     * Wraps an existing cstruct buffer.
     * @param buffer must not be null.
     */
    public SmartTemplateDetailBbImpl(final ByteBuffer buffer)
    {
        super(buffer);

        setupStructureAttributes();
    }

    /**
     * Setup the attributes for the Detail Section.
     */
    protected void setupStructureAttributes()
    {
        final ByteBuffer buffer = getSpecData();

        // Each constructor takes its bytes at the buffer's current position in this order. The
        // order is the structure layout, so inserting or moving a line shifts every later field.
        uFormatNum      = new SpecFieldUInt(buffer);
        // extract the RDA_PARAM way not with accessor
        uParam          = new SpecFieldUInt (buffer);
        bReqParam       = new SpecFieldInt (buffer);
        // The three alias strings use actualNIDSize (30) characters. getUnknownFieldSize reports
        // 62 bytes for each, which is 30*2+2, so both must change together.
        szDataItem      = new SpecFieldString(actualNIDSize, buffer);
        bReturnVal      = new SpecFieldInt (buffer);
        eOrigOfParam    = new SpecFieldInt (buffer);
        // 99 characters here. getUnknownFieldSize reports 200 bytes, which is 99*2+2.
        szLiteral       = new SpecFieldString(99, buffer);
        szTable         = new SpecFieldNID   (buffer);
        szNMDataItem    = new SpecFieldString(actualNIDSize, buffer);
        szDSDataItem    = new SpecFieldString(actualNIDSize, buffer);
        uSystemValue    = new SpecFieldUInt (buffer);

        //align members
        nativeAlignMember = new JdeNativeAlignmentMember(buffer);
        
        dumpFieldValues();
    }

    /**
     * Helper method to convert a String to a NID, truncated to 10 characters.
     * @param      srcString string to be converted to a NID object.
     * @return     NID object.
     */   
    private NID convertStringToNID(final String srcString)
    {
        String dstStrLimied = null;
        NID nidObj = null;

        // Aliases are stored in 30-character fields but cut to their first 10 characters before
        // becoming a NID. For example, "ABCDEFGHIJKL" becomes "ABCDEFGHIJ". A null srcString
        // throws NullPointerException.
        if (srcString.toString().length() > 10)
        {
            dstStrLimied = srcString.toString().substring(0, 10);
        }
        else
        {
            dstStrLimied = srcString.toString();
        }

        nidObj = NID.createNIDNoThrow(dstStrLimied);

        return nidObj;
    }

    /**
     * Retrieves the currently configured value for the specified {@link Field}.
     * @param field the field whose value will be retrieved.
     * @return the value for the specified field, boxed if necessary.
     * @exception IllegalAccessException if the underlying field is inaccessible.
     */
    protected Object getFieldValue(final Field field) throws IllegalAccessException
    {
        // The "field" object wraps a field in this object.  The "get" call retrieves the
        // value for the given "field" in the object.
        return field.get(this);
    }

    /**
     * Sets the parameter sequence number.
     * 
     * @param seqNumber an unsigned int representing the sequence number.
     */
    public void setSequenceNumber(final UnsignedInt seqNumber)
    {
        uParam.setValue(seqNumber.toLong());
    }

    /**
     * Retrieves the Detail Section parameter sequence number.
     * @return the value for RDA_PARAM, parameter Sequence Number.
     */
    public UnsignedInt getSequenceNumber()
    {
        return new UnsignedInt(uParam.getValue());
    }

    /**
     * Sets the Required Parameter Field flag.
     * 
     * @param flag for required parameter.
     */
    public void setRequiredParameterFieldFlag(final boolean flag)
    {
        // true is stored as 1 and false as 0.
        if (true == flag)
        {
            bReqParam.setValue(1);
        }
        else
        {
            bReqParam.setValue(0);
        }   
    }

    /**
     * Retrieves a flag indicating whether the parameter is required.
     * @return the value for RDA_PARAM, required parameter field flag.
     */
    public boolean getRequiredParameterFieldFlag()
    {
        // Any stored value of 1 or more reads as true. 0 and negative values read as false.
        if (bReqParam.getValue() >= 1)
        {
            return true;
        }

        return false;
    }

    /**
     * Sets the Data Dictionary alias.
     * 
     * @param alias for the data item.
     */
    public void setDataDictionaryAlias(final NID alias)
    {
        if (null != alias)
        {
            szDataItem.setString(alias.toString());
        }
        else
        {
            // A null alias is rejected here, while the named mapping and data structure aliases
            // accept null.
            throw new IllegalArgumentException("DataDictionaryAlias must not be null");
        }
    }

    /**
     * Retrieves data item alias.
     * @return the value for RDA_DATA_ITEM, data dictionary alias.
     */
    public NID getDataDictionaryAlias()
    {
        return convertStringToNID(szDataItem.toString());
    }

    /**
     * Sets the Return Value Flag.
     * 
     * @param flag for return value.
     */
    public void setReturnValueFlag(final boolean flag)
    {
        if (true == flag)
        {
            bReturnVal.setValue(1);
        }
        else
        {
                bReturnVal.setValue(0);
        }   
    }

    /**
     * Retrieves a flag indicating whether the parameter should be used to return a value.
     * @return the value for the RDA_DATA_ITEM return value flag.
     */
    public boolean getReturnValueFlag()
    {
        if (bReturnVal.getValue() >= 1)
        {
            return true;
        }

        return false;
    }

    /**
     * Sets Smart Template Type.
     * 
     * @param type for smart template.
     */
    public void setSmartTemplateType(final SmartFieldsParamType type)
    {
        if (type != null)
        {
            // type must not be null. Its toInt() value is stored.
            eOrigOfParam.setValue(type.toInt());
        }
        else
        {
            throw new IllegalArgumentException("SmartTemplate type should not be null");
        }   
    }

    /**
     * Retrieves the type of the parameter.
     * @return the value for the RDA_ORGIN_OF_DATA, origin of parameter.
     */
    public SmartFieldsParamType getSmartTemplateType()
    {
        // The stored int is cast to short before the enum lookup, so values outside the short
        // range wrap.
        return SmartFieldsParamType.getEnumFromNum((short)eOrigOfParam.getValue());
    }

    /**
     * Sets literal.
     * 
     * @param literal may be null.
     */
    public void setLiteral(final Literal literal)
    {
        if (null != literal)
        {
            // A null literal is passed to the field as null.
            szLiteral.setString(literal.toString());
        }
        else
        {
            szLiteral.setString(null);
        }   
    }

    /**
     * Retrieves the literal for a constant value parameter.
     * @return the value for the RDA_LITERAL.
     */
    public Literal getLiteral()
    {
        return new Literal(szLiteral.toString());
    }

    /**
     * Sets Table Name.
     * 
     * @param tablename NID representing a table name.
     */
    public void setTableName(final NID tablename)
    {
        this.szTable.setNID(tablename);
    }

    /**
     * Retrieves the table name for a named mapping parameter.
     * @return the value for the RDA_NO_FMT, table name alias.
     */
    public NID getTableName()
    {
        // Returns what szTable.getNID() returns. The 10-character cut applied to the other aliases
        // does not apply here.
        return this.szTable.getNID();
    }

    /**
     * Sets named mapping data dictionary alias.
     * 
     * @param namedMapping may be null.
     */
    public void setNamedMappingDDAlias(final NID namedMapping)
    {
        if (null != namedMapping)
        {
            this.szNMDataItem.setString(namedMapping.toString());
        }
        else
        {
            this.szNMDataItem.setString(null);
        }
    }

    /**
     * Retrieves data dictionary alias of the named mapping.
     * @return the value for the RDA_DICTIONARY_ITEM, named mapping alias.
     */
    public NID getNamedMappingDDAlias()
    {
        // Cut to 10 characters like getDataDictionaryAlias, although up to 30 are stored.
        return convertStringToNID(szNMDataItem.toString());
    }

    /**
     * Sets data structure data dictionary alias or comment.
     * 
     * @param data may be null.
     */
    public void setDataStructureDDAliasOrComment(final DataItem data)
    {
        if (null != data)
        {
            this.szDSDataItem.setString(data.toString());
        }
        else
        {
            this.szDSDataItem.setString(null);
        }
    }

    /**
     * Retrieves data dictionary alias or comment of the data structure.
     * @return the value for the RDA_DICTIONARY_ITEM, data structure item alias.
     */
    public DataItem getDataStructureDDAliasOrComment()
    {
        return new DataItem(this.szDSDataItem.toString());
    }

    /**
     * Sets system value.
     * 
     * @param value represents an unsigned value.
     */
    public void setSystemValue(final UnsignedInt value)
    {
        this.uSystemValue.setValue(value.toLong());
    }

    /**
     * Retrieves system value.
     * @return the value for the RDA_TEMPLATE_NUMBER, system code value.
     */
    public UnsignedInt getSystemValue()
    {
        return new UnsignedInt(this.uSystemValue.getValue());
    }

    /**
     * Utility function to identify valueless spec fields
     * @param field the field whose size value will be retrieved.
     * @return the size for the specified unknownField.
     */
    public static int getUnknownFieldSize(final Field field)
    {
        int fieldSize = 0;
        try 
        {
            // Each size is twice the field's character count plus 2: literal 99*2+2 = 200, aliases
            // 30*2+2 = 62. Any other field raises an AssertionError. A renamed field raises one
            // after logging.
            if (field.equals(SmartTemplateDetailBbImpl.class.getDeclaredField("szLiteral"))) fieldSize = 200;
            else if (field.equals(SmartTemplateDetailBbImpl.class.getDeclaredField("szDSDataItem"))) fieldSize = 62;
            else if (field.equals(SmartTemplateDetailBbImpl.class.getDeclaredField("szDataItem"))) fieldSize = 62;
            else if (field.equals(SmartTemplateDetailBbImpl.class.getDeclaredField("szNMDataItem"))) fieldSize = 62;
            else 
            {
                throw new AssertionError(field.getName() + " attribute needs to be supported by getUnknownFieldSize().");
            }
        } 
        catch (NoSuchFieldException e) 
        { 
        	AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        	sE1Logger.severe(25, null, null, null, err);
        	throw err;
        }
        
        return fieldSize;
    }

    /**
     * Called to determine the size of the specified field type and its alignment size.  A null pointer
     *         should be returned if the field type does not require alignment.  This is typically
     *         used to help compute the alignment size of a few nested array fields in some spec structures. 
     *         Override is required if the field requires alignment.
     * @param field
     * @return int[] [0]-> field size before alignment,[1]-> alignment size
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(@SuppressWarnings("unused") final Field field)
    {
        // Null means that no field in this structure needs alignment handling.
        return null;  // no fields here have alignment issues
    }
}
