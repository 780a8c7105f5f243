/*
 * Wraps a Castor-generated DSTemplateDetail and exposes it through IDSTemplateDetail, reading and
 * writing every field straight on the wrapped object. Setters for optional fields compare the new
 * value with a default (captured once from a fresh Castor instance, or zero for the ID-like
 * fields) and delete or null the Castor field instead of storing that default, so the value is
 * left out of the XML. Getters map an absent value back to the same default. Mandatory fields
 * reject null with IllegalArgumentException, and getCastorObject hands back the live wrapped
 * instance.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * This class is an implementation of IDSTemplateDetail that is based on Castor generated classes. It follows what can be
 * described as the "delegate architecture". That is, the essential data behavior is handled by the Castor classes in the
 * com.drarirex.pt.e1.metadata.castorAccess.generated package. In addition, the E1 requirements are addressed by the classes in this
 * com.drarirex.pt.e1.metadata.castorAccess.dstemplate package.
 */
public class DSTemplateDetailCbImpl implements IDSTemplateDetail, ICastorWrapper
{
    /**
     * These defaults are filled in by the static block when the class loads, by reading a new
     * DSTemplateDetail, so they always match what the generated class reports for an unset field.
     */
    private static final short default_PageNumber;
    private static final COPYWORD default_CopyWord;
    private static final boolean default_Required;
    private static final IDSTemplateDetail.IOType default_IOType;
    // Castor defaults; a field set to its default is deleted instead of stored.
    static
    {
        final DSTemplateDetail defaults = new DSTemplateDetail();
        default_PageNumber = defaults.getPageNumber();
        // The Castor enum is converted to the E1 COPYWORD by its label, so setCopyWord and
        // getCopyWord can compare and return the E1 type.
        default_CopyWord = COPYWORD.getEnumFromLabel(defaults.getCopyWord().toString());
        default_Required = defaults.getRequired();
        default_IOType = IDSTemplateDetail.IOType.getEnumFromLabel(defaults.getIOType().toString());
    }

    /*
     * An E1Logger for this class.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSTemplateDetailCbImpl.class.getName());

    /**
	  * The wrapped DSTemplateDetail object.
	  */
	 private DSTemplateDetail theDSTemplateDetail;

    public DSTemplateDetailCbImpl()
    {
        if (sE1Logger.isDebug()) sE1Logger.debug(25, "DSTemplateDetailCbImpl called", null, null, null);
        theDSTemplateDetail = new DSTemplateDetail();
    }

    /**
     * @param detail the Castor DSTemplateDetail to wrap
     */
    public DSTemplateDetailCbImpl(final DSTemplateDetail detail)
    {
        if (sE1Logger.isDebug()) sE1Logger.debug(25,"DSTemplateDetailCbImpl(DSTemplateDetail) called",null, null, null);
        // The detail is wrapped without copying, so setters here change the same Castor object
        // that the owning template holds in its list and later marshals.
        theDSTemplateDetail = detail;
    }

    public UnsignedInt getItemID()
    {
        return new UnsignedInt(this.theDSTemplateDetail.getItemID());
    }

    public void setItemID(final UnsignedInt itemID)
    {
    	if (itemID != null)
    	{
    		this.theDSTemplateDetail.setItemID(itemID.toLong());
    	}
    	else
    	{
    		throw new IllegalArgumentException("item ID should not be null");
    	}
    }

    public short getPageNumber()
    {
        return theDSTemplateDetail.getPageNumber();
    }
 
    public void setPageNumber(short pageNumber)
    {
    	// A page number equal to the captured default deletes the field rather than storing it;
    	// getPageNumber then still returns that default, because an unset field reports it.
    	if (pageNumber != default_PageNumber)
        {
    		this.theDSTemplateDetail.setPageNumber(pageNumber);
        }
    	else
    	{
            this.theDSTemplateDetail.deletePageNumber();
    	}
    }

    public short getDisplaySequence()
    {
        return this.theDSTemplateDetail.getDisplaySequence();
    }

    public void setDisplaySequence(short displaySequence)
    {
    	this.theDSTemplateDetail.setDisplaySequence(displaySequence);
    }

    public COPYWORD getCopyWord()
    {
        // A null Castor value means setCopyWord cleared it for being the default (or null), so the
        // default is reported instead.
        return (this.theDSTemplateDetail.getCopyWord() == null) ? default_CopyWord
                : COPYWORD.getEnumFromLabel(this.theDSTemplateDetail.getCopyWord().toString());
    }

    public void setCopyWord(final COPYWORD copyWord)
    {
    	// The comparison uses toInt values rather than object identity; passing null also clears
    	// the field.
    	if ((copyWord != null) && (copyWord.toInt() != default_CopyWord.toInt()))
        {
    		this.theDSTemplateDetail.setCopyWord(CopyWord.fromValue(copyWord.toString()));
        }
    	else
    	{
            this.theDSTemplateDetail.setCopyWord(null);
        }
    }

    public UnsignedInt getDsPromptID()
    {
        // An absent prompt ID is reported as zero, matching setDsPromptID, which deletes on zero,
        // so setting zero round-trips to ZERO_VALUE.
        if (this.theDSTemplateDetail.hasDsPromptID())
            return new UnsignedInt(this.theDSTemplateDetail.getDsPromptID());
        else
            return UnsignedInt.ZERO_VALUE;
    }

    public void setDsPromptID(final UnsignedInt dsPromptID)
    {
    	if ((dsPromptID != null) && (dsPromptID.toLong() != 0))
        {
    		this.theDSTemplateDetail.setDsPromptID(dsPromptID.toLong());
        }
    	else
    	{
            this.theDSTemplateDetail.deleteDsPromptID();	
        }
    }

    public NID getDDAlias()
    {
        // The NoThrow factory is used so that reading a missing or malformed alias does not raise
        // an exception from a getter.
        return NID.createNIDNoThrow(this.theDSTemplateDetail.getDDAlias());
    }

    public void setDDAlias(final NID DDAlias)
    {
    	if (DDAlias != null)
    	{
        	this.theDSTemplateDetail.setDDAlias(DDAlias.toString());
    	}
    	else
    	{
    		throw new IllegalArgumentException("dictionary alias should not be null");
    	}
    }

    public boolean getRequired()
    {
        return this.theDSTemplateDetail.getRequired();
    }

    public void setRequired(final boolean required)
    {
    	// A required flag equal to the default is deleted rather than written, keeping it out of
    	// the XML.
    	if (required != default_Required)
        {
    		this.theDSTemplateDetail.setRequired(required);
        }
    	else
    	{
    		this.theDSTemplateDetail.deleteRequired();
    	}
    }

    public IOType getIOType()
    {
        // A null IO type means it was cleared as the default, so the captured default is returned
        // instead.
        return (this.theDSTemplateDetail.getIOType() == null) 
                       ? default_IOType
                       : IDSTemplateDetail.IOType.getEnumFromLabel(this.theDSTemplateDetail.getIOType().toString());
    }

    public void setIOType(final IOType ioType)
    {
    	// As with copyWord, IO types are compared by toInt, and a null or default value clears the
    	// Castor field.
    	if ((ioType != null) && (ioType.toInt() != default_IOType.toInt()))
        {
    		this.theDSTemplateDetail.setIOType(DSTemplateDetailIOTypeType.fromValue(ioType.toString()));
        }
    	else
    	{
            this.theDSTemplateDetail.setIOType(null);
    	}
    }

    public FieldName getFieldName()
    {
        // There is no null check here: the wrapper is built from whatever string Castor holds,
        // even if no field name was ever set.
        return new FieldName(this.theDSTemplateDetail.getFieldName());
    }

    public void setFieldName(final FieldName fieldName)
    {
    	if (fieldName != null)
    	{
    		this.theDSTemplateDetail.setFieldName(fieldName.toString());
    	}
    	else
    	{
    		throw new IllegalArgumentException("field name should not be null");
    	}
    }

    public UnsignedInt getDsStyle()
    {
    	if (this.theDSTemplateDetail.hasDsStyle())
            return new UnsignedInt(this.theDSTemplateDetail.getDsStyle());
        else
            return UnsignedInt.ZERO_VALUE;
    }

    public void setDsStyle(final UnsignedInt dsStyle)
    {
    	// A zero or null style deletes the field, and getDsStyle then reports ZERO_VALUE.
    	if ((dsStyle != null) && (dsStyle.toLong() != 0) )
        {
    		this.theDSTemplateDetail.setDsStyle(dsStyle.toLong());
        }
    	else
    	{
            this.theDSTemplateDetail.deleteDsStyle();
    	}
    }

    public UnsignedInt getLengthInVersData()
    {
        return new UnsignedInt(this.theDSTemplateDetail.getLengthInVersData());
    }

    public void setLengthInVersData(final UnsignedInt lengthInVersData)
    {
    	if (lengthInVersData != null)
        {
    		this.theDSTemplateDetail.setLengthInVersData(lengthInVersData.toLong());
        }
    	else
    	{
    		throw new IllegalArgumentException("length should not be null");
    	}
    }


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject()
	{
		// This returns the wrapped instance itself, not a copy, so changes made through it also
		// show through this wrapper.
		return this.theDSTemplateDetail;
	}

	 public String toString()
	 {
	     // The string is built by reflection under the interface name, so it reflects whatever
	     // this object currently holds.
	     return ReflectionBasedToStringHelper.toString("IDSTemplateDetail", this);
	 }

}
