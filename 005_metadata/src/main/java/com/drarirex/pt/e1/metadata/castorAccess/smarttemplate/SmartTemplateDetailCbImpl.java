/*
 * Wraps one Castor-generated SmartTemplateDetail behind ISmartTemplateDetail. It converts between
 * the interface's typed values (UnsignedInt, NID, Literal, DataItem, SmartFieldsParamType) and the
 * strings, longs and generated enum that the XML binding stores. A static block reads the defaults
 * once from a freshly constructed generated object. Several setters store a value only when it
 * differs from that default and otherwise call the generated delete method or store null. The
 * wrapped object is shared, not copied: getCastorObject hands it out, and the header wraps already
 * parsed details through the second constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.smarttemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class SmartTemplateDetailCbImpl
    implements
    ISmartTemplateDetail,
        ICastorWrapper
{
    private static final E1Logger sE1Logger =
        JdeLog.getE1Logger(SmartTemplateDetailCbImpl.class.getName());
    
    /**
     * The generated object that every getter and setter reads and writes; a constructor sets it
     * once.
     */
    private SmartTemplateDetail theSmartTemplateDetail;
    
    // default values
    private static final UnsignedInt defaultSequenceNumber;
    private static final boolean defaultRequiredParameterFieldFlag;
    private static final boolean defaultReturnValue;
    private static final SmartFieldsParamType defaultSmartTemplateType;
    private static final UnsignedInt defaultSystemValue;
    /**
     * Each default is read from an untouched generated instance, so the setters compare against
     * whatever the binding itself reports for an unset field.
     */
    static
    {
        SmartTemplateDetail aSmartTemplateDetail = new SmartTemplateDetail();
        
        defaultSequenceNumber = new UnsignedInt(aSmartTemplateDetail.getSequenceNumber());
        defaultRequiredParameterFieldFlag =
            aSmartTemplateDetail.getRequiredParameterFieldFlag();
        defaultReturnValue = aSmartTemplateDetail.getReturnValueFlag();
        defaultSmartTemplateType =
            SmartFieldsParamType.getEnumFromLabel(aSmartTemplateDetail
                .getSmartTemplateType().toString());
        defaultSystemValue = new UnsignedInt(aSmartTemplateDetail.getSystemValue());
    }
    
    /*--------------------------------------------------------------------------*/
    public SmartTemplateDetailCbImpl()
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new SmartTemplateDetailCbImpl", null, null, null);
        }
        
        this.theSmartTemplateDetail = new SmartTemplateDetail();
    }
    
    /*--------------------------------------------------------------------------*/
    public SmartTemplateDetailCbImpl(SmartTemplateDetail aSmartTemplateDetail)
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new SmartTemplateDetailCbImpl", null, null, null);
        }
        
        this.theSmartTemplateDetail = aSmartTemplateDetail;
    }
    
    /*--------------------------------------------------------------------------*/
    public void setSequenceNumber(UnsignedInt uSequenceNumber)
    {
        // Null is rejected rather than mapped to the default, because the sequence number is
        // handled like a primitive field.
        if (uSequenceNumber == null)
        {
            throw new IllegalArgumentException("null is invalid for uSequenceNumber - "
                + "we treat this attribute as primitive type");
        }
        
        // A value equal to the static default goes through the generated delete method instead of
        // being stored explicitly; any other value is stored as a long.
        if (!defaultSequenceNumber.equals(uSequenceNumber))
        {
            this.theSmartTemplateDetail.setSequenceNumber(uSequenceNumber.toLong());
        }
        else
        {
            this.theSmartTemplateDetail.deleteSequenceNumber();
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public UnsignedInt getSequenceNumber()
    {
        // Each call wraps the stored long in a new UnsignedInt.
        return new UnsignedInt(this.theSmartTemplateDetail.getSequenceNumber());
    }
    
    /*--------------------------------------------------------------------------*/
    public void setRequiredParameterFieldFlag(boolean bRequiredParameterFieldFlag)
    {
        // Same default rule as the sequence number: only a flag that differs from the generated
        // default is stored, and the default value triggers the delete method.
        if (bRequiredParameterFieldFlag != defaultRequiredParameterFieldFlag)
        {
            this.theSmartTemplateDetail.setRequiredParameterFieldFlag(bRequiredParameterFieldFlag);
        }
        else
        {
            this.theSmartTemplateDetail.deleteRequiredParameterFieldFlag();
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public boolean getRequiredParameterFieldFlag()
    {
        return this.theSmartTemplateDetail.getRequiredParameterFieldFlag();
    }
    
    /*--------------------------------------------------------------------------*/
    public void setDataDictionaryAlias(NID szDDAlias)
    {
        // Unlike the table name and the named-mapping alias, this alias cannot be cleared with
        // null; a null argument throws.
        if (szDDAlias == null)
        {
            throw new IllegalArgumentException("szDDAlias should not be null");
        }
        
        this.theSmartTemplateDetail.setDataDictionaryAlias(szDDAlias.toString());
    }
    
    /*--------------------------------------------------------------------------*/
    public NID getDataDictionaryAlias()
    {
        return (NID
            .createNIDNoThrow(this.theSmartTemplateDetail.getDataDictionaryAlias().toString()));
    }
    
    /*--------------------------------------------------------------------------*/
    public void setReturnValueFlag(boolean bReturnValueFlag)
    {
        // Same default rule as the required-parameter flag.
        if (bReturnValueFlag != defaultReturnValue)
        {
            this.theSmartTemplateDetail.setReturnValueFlag(bReturnValueFlag);
        }
        else
        {
            this.theSmartTemplateDetail.deleteReturnValueFlag();
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public boolean getReturnValueFlag()
    {
        return this.theSmartTemplateDetail.getReturnValueFlag();
    }
    
    /*--------------------------------------------------------------------------*/
    public void setSmartTemplateType(SmartFieldsParamType eType)
    {
        
        // Null and the default type are both stored as null, compared by reference. Because
        // getSmartTemplateType maps a stored null back to defaultSmartTemplateType, either input
        // reads back as the default. Any other value is passed by its string form to the generated
        // type's fromValue.
        if (eType != defaultSmartTemplateType && eType != null)
        {
            this.theSmartTemplateDetail.setSmartTemplateType(
                SmartTemplateDetailSmartTemplateTypeType.fromValue(eType.toString()));
        }
        else
        {
            this.theSmartTemplateDetail.setSmartTemplateType(null);
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public SmartFieldsParamType getSmartTemplateType()
    {
        // A stored null means the default was set or nothing was ever set, so both cases report
        // defaultSmartTemplateType.
        if (this.theSmartTemplateDetail.getSmartTemplateType() == null)
        {
            return defaultSmartTemplateType;
        }
        return (SmartFieldsParamType.getEnumFromLabel(this.theSmartTemplateDetail
            .getSmartTemplateType().toString()));
    }
    
    /*--------------------------------------------------------------------------*/
    public void setLiteral(Literal szLiteral)
    {
        // A null or empty literal is stored as null. For example, setting a Literal whose text is
        // "" makes getLiteral return null afterwards, not an empty Literal.
        if (szLiteral != null && szLiteral.toString().length() > 0)
        {
            this.theSmartTemplateDetail.setLiteral(szLiteral.toString());
        }
        else
        {
            this.theSmartTemplateDetail.setLiteral(null);
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public ISmartTemplateDetail.Literal getLiteral()
    {
        ISmartTemplateDetail.Literal szLiteral;
        
        if (this.theSmartTemplateDetail.getLiteral() != null)
        {
            szLiteral = new ISmartTemplateDetail.Literal(this.theSmartTemplateDetail
                .getLiteral().toString());
        }
        else
        {
            szLiteral = null;
        }
        
        return szLiteral;
    }
    
    /*--------------------------------------------------------------------------*/
    public void setTableName(NID szTableName)
    {
        // Null clears the table name instead of throwing, in contrast to setDataDictionaryAlias.
        if (szTableName != null)
        {
            this.theSmartTemplateDetail.setTableName(szTableName.toString());
        }
        else
        {
            this.theSmartTemplateDetail.setTableName(null);
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public NID getTableName()
    {
        return (NID.createNIDNoThrow(this.theSmartTemplateDetail.getTableName()));
    }
    
    /*--------------------------------------------------------------------------*/
    public void setNamedMappingDDAlias(NID szNamedMappingDDAlias)
    {
        if (szNamedMappingDDAlias != null)
        {
            this.theSmartTemplateDetail.setNamedMappingDDAlias(szNamedMappingDDAlias.toString());
        }
        else
        {
            this.theSmartTemplateDetail.setNamedMappingDDAlias(null);
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public NID getNamedMappingDDAlias()
    {
        return (NID.createNIDNoThrow(this.theSmartTemplateDetail.getNamedMappingDDAlias()));
    }
    
    /*--------------------------------------------------------------------------*/
    public void setDataStructureDDAliasOrComment(DataItem szDataStructureDDAliasOrComment)
    {
        // An empty DataItem is stored as null, like an empty Literal.
        if (szDataStructureDDAliasOrComment != null
            && szDataStructureDDAliasOrComment.toString().length() > 0)
        {
            this.theSmartTemplateDetail.setDataStructureDDAliasOrComment(szDataStructureDDAliasOrComment
                .toString());
        }
        else
        {
            this.theSmartTemplateDetail.setDataStructureDDAliasOrComment(null);
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public ISmartTemplateDetail.DataItem getDataStructureDDAliasOrComment()
    {
        // Unlike getLiteral, this always builds a new DataItem and passes the stored string even
        // when that string is null.
        return new ISmartTemplateDetail.DataItem(this.theSmartTemplateDetail
            .getDataStructureDDAliasOrComment());
    }
    
    /*--------------------------------------------------------------------------*/
    public void setSystemValue(UnsignedInt uSystemValue)
    {
        // Null is rejected for the same reason as for the sequence number, and a value equal to
        // the static default is deleted rather than stored.
        if (uSystemValue == null)
        {
            throw new IllegalArgumentException("null is invalid for uSystemValue - "
                + "we treat this attribute as primitive type");
        }
        
        if (!defaultSystemValue.equals(uSystemValue))
        {
            this.theSmartTemplateDetail.setSystemValue(uSystemValue.toLong());
        }
        else
        {
            this.theSmartTemplateDetail.deleteSystemValue();
        }
    }
    
    /*--------------------------------------------------------------------------*/
    public UnsignedInt getSystemValue()
    {
        return new UnsignedInt(this.theSmartTemplateDetail.getSystemValue());
    }
    
    /*--------------------------------------------------------------------------*/
    public Object getCastorObject()
    {
        // Returns the wrapped generated object itself, so changes made through the setters are
        // visible to whoever holds it.
        return this.theSmartTemplateDetail;
    }
    
    /**
     * Builds the text through ReflectionBasedToStringHelper, labelled with the interface name.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString(
            "ISmartTemplateDetail", this);
    }
}
