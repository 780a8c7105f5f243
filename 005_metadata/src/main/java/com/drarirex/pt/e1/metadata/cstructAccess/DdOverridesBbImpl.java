/*
 * Exposes a data dictionary override struct held in a ByteBuffer through typed getters and
 * setters. The constructor hands the buffer to the base class and then builds one spec field
 * object per struct member, in member order, from the buffer returned by getSpecData. Each getter
 * wraps a raw field value in a typed object, and each setter writes a typed value back through the
 * matching spec field. The static getUnknownFieldSize gives reflection-based sizing code the byte
 * size of each fixed-length string member, since a SpecFieldString's size cannot be told from its
 * type alone.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Wrapper which represents DDOVER structure.
 */
public class DdOverridesBbImpl extends MDObjBbImpl implements IDdOverrides
{
    /** Logger for the debug information. */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DdOverridesBbImpl.class.getName());

    //spec attributes
	SpecFieldInt bAllowBlank;
	SpecFieldInt bUpperCaseOnly;
	SpecFieldUShort nDispDecimals;
	SpecFieldUInt idEditBhvr;
	SpecFieldUInt idDispBhvr;
	SpecFieldUShort nNextNumberIndex;
	SpecFieldString szDfltValue;	  
	SpecFieldString szNextNumberSystem;
	SpecFieldString szEditRule;
	SpecFieldString szEditParm1;
	SpecFieldString szEditParm2;
	SpecFieldString szDispRule;
	SpecFieldString szDispParm;
	SpecFieldString szEditBhvrFunction;
	SpecFieldString szDispBhvrFunction;
	/**
	 * The search form is the only NID member, so it has no case in getUnknownFieldSize; asking
	 * that method for it throws an AssertionError.
	 */
	SpecFieldNID szSearchForm;
  
    /**
     * Constructor for this wrapper over the given spec data.
     */
    public DdOverridesBbImpl(ByteBuffer data)
    {
        // setupStructureAttributes reads the buffer through getSpecData, so the base constructor
        // has to receive the data before that call.
        super(data);
        
        setupStructureAttributes();

        // The isDebug check keeps the message from being logged unless debug logging is on.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "DdOverridesBbImpl(ByteBuffer data) is called.", null, null, null);
        }//end if
    }//end DdOverridesBbImpl(ByteBuffer data)
    
    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer bbuffer = getSpecData();
        
		// All fields are built in turn from the same buffer, so the order of these lines follows
		// the struct's member order; moving, adding or dropping a line would map every later
		// member onto the wrong bytes.
		bAllowBlank      = new SpecFieldInt(bbuffer);
		bUpperCaseOnly   = new SpecFieldInt(bbuffer);
		nDispDecimals    = new SpecFieldUShort(bbuffer);
		idEditBhvr       = new SpecFieldUInt(bbuffer);
		idDispBhvr       = new SpecFieldUInt(bbuffer);
		nNextNumberIndex = new SpecFieldUShort(bbuffer);
		// The character lengths given here must agree with getUnknownFieldSize, which returns
		// (length + 1) * 2 bytes for each string; for example, 40 characters gives 82 and 4 gives
		// 10.
		szDfltValue      = new SpecFieldString(40, bbuffer);	  
		szNextNumberSystem   = new SpecFieldString(4, bbuffer);
		szEditRule        = new SpecFieldString(6, bbuffer);
		szEditParm1       = new SpecFieldString(40, bbuffer);
		szEditParm2       = new SpecFieldString(40, bbuffer);
		szDispRule        = new SpecFieldString(6, bbuffer);
		szDispParm        = new SpecFieldString(40, bbuffer);
		szEditBhvrFunction   = new SpecFieldString(32, bbuffer);
		szDispBhvrFunction   = new SpecFieldString(32, bbuffer);
		szSearchForm         = new SpecFieldNID(bbuffer);
        
        // Runs only after every member is built, so the dump covers all of them.
        dumpFieldValues();
    }//end setupStructureAttributes()

    /**
     * Reflection Capability: Return the size of the passed in attr if it is not well defined.
     *
     * We return the needed size IFF we know the attr to be undefined.
     * Otherwise, we throw an Error to indicate that the spec code needs to
     * be updated.
     *
     * @param attr
     *        The field to calculate the needed size for.
     * @return
     *        The calculated size of the field.
     * @throws
     *        Error if this attribute is an unknown attribute that needs to be supported in getUnknownFieldSize.
     */
    public static int getUnknownFieldSize(Field attr)
    {
        // ret is returned only when one of the named string fields matches; any other field,
        // including the integer fields and szSearchForm, ends in an AssertionError instead.
        int ret = 0;

        try
        {
            // Each size is the field's character length plus a terminator, at two bytes per
            // character; szDfltValue holds 40 characters, so (40 + 1) * 2 = 82.
            if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szDfltValue")))
            {
                ret = 82;
            }
            else if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szNextNumberSystem")))
            {
                // szNextNumberSystem holds 4 characters: (4 + 1) * 2 = 10.
                ret = 10;
            }
            else if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szEditRule")))
            {
                // szEditRule holds 6 characters: (6 + 1) * 2 = 14.
                ret = 14;
            }
            else if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szEditParm1")))
            {
                ret = 82;
            }
            else if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szEditParm2")))
            {
                ret = 82;
            }
            else if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szDispRule")))
            {
                // Same 6-character length as szEditRule, so it also takes 14 bytes.
                ret = 14;   
            }
            else if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szDispParm")))
            {
                ret = 82;
            }
            else if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szEditBhvrFunction")))
            {
                // The behavior function names hold 32 characters each: (32 + 1) * 2 = 66.
                ret = 66;
            }
            else if (attr.equals(DdOverridesBbImpl.class.getDeclaredField("szDispBhvrFunction")))
            {
                ret = 66;
            }
            else
            {
                //If we get here, we have a problem since we have not explicitly supported this
                //attribute.
                throw new AssertionError(attr.getName() + " attribute needs to be supported by getUnknownFieldSize().");
            }//end if-else tree
        }
        catch (NoSuchFieldException nsfx)
        {
            // getDeclaredField throws only when one of the names listed above is no longer a field
            // of this class. The error is logged as severe and then thrown, so the mismatch shows
            // up in the log.
            AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, err);
            throw err;
        }

        return ret;
    }//end getUnknownFieldSize()

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getDefaultValue()
     */
    public DefaultValue getDefaultValue()
    {
    	// Builds a new DefaultValue from the current buffer string on every call, so changes made
    	// through setDefaultValue show up on the next read.
    	return new DefaultValue(szDfltValue.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getDispBhvr()
     */
    public UnsignedInt getDispBhvr()
    {
    	// The unsigned value read from the spec field is wrapped in a new UnsignedInt on each
    	// call.
    	return new UnsignedInt(idDispBhvr.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getDispBhvrFunction()
     */
    public FunctionName getDispBhvrFunction()
    {
    	return new FunctionName(szDispBhvrFunction.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getDispParm()
     */
    public DispParm getDispParm()
    {
    	return new DispParm(szDispParm.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getDispRule()
     */
    public DispRule getDispRule()
    {
    	return new DispRule(szDispRule.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getDisplayDecimals()
     */
    public UnsignedShort getDisplayDecimals()
    {
        // The UnsignedShort is built from the value read by the unsigned short spec field;
        // setDisplayDecimals writes it back through toInt.
        return new UnsignedShort(nDispDecimals.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getEditBhvr()
     */
    public UnsignedInt  getEditBhvr()
    {
    	return new UnsignedInt(idEditBhvr.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getEditBhvrFunction()
     */
    public FunctionName getEditBhvrFunction()
    {
    	return new FunctionName(szEditBhvrFunction.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getEditParm1()
     */
    public EditParm getEditParm1()
    {
    	return new EditParm(szEditParm1.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getEditParm2()
     */
    public EditParm getEditParm2()
    {
    	return new EditParm(szEditParm2.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getEditRule()
     */
    public EditRule getEditRule()
    {
    	return new EditRule(szEditRule.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getNextNumberIndex()
     */
    public UnsignedShort getNextNumberIndex()
    {
        return new UnsignedShort(nNextNumberIndex.getValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getNextNumberSystem()
     */
    public NextNumberSystem getNextNumberSystem()
    {
    	return new NextNumberSystem(szNextNumberSystem.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#getSearchForm()
     */
    public NID getSearchForm()
    {
        NID searchForm = null;
        
        // When the NID field yields no string, the method returns null rather than building a NID;
        // otherwise the NID is created from that string.
        if(null != szSearchForm.toString())
        {
        	searchForm = NID.createNIDNoThrow(szSearchForm.toString());
        }//end if
        
        return searchForm;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#isBlankAllowed()
     */
    public boolean isBlankAllowed()
    {
        // Only zero counts as false, so any nonzero value in the buffer, not just 1, reads as
        // true.
        if (0==bAllowBlank.getValue())
        {
            return false;
        }//end if
        
        return true;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setDefaultValue(com.drarirex.pt.e1.base.metadata.IDdOverrides.DefaultValue)
     */
    public void setDefaultValue(DefaultValue defaultValue)
    {
        // The argument is converted with toString before it is stored, so passing null throws a
        // NullPointerException here.
        szDfltValue.setString(defaultValue.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setDispBhvr(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setDispBhvr(UnsignedInt id)
    {
        idDispBhvr.setValue(id.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setDispBhvrFunction(com.drarirex.pt.e1.base.metadata.types.FunctionName)
     */
    public void setDispBhvrFunction(FunctionName szDispBhvrFunction)
    {
        // The parameter shadows the field of the same name, so this. is needed to reach the spec
        // field.
        this.szDispBhvrFunction.setString(szDispBhvrFunction.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setDispParm(com.drarirex.pt.e1.base.metadata.IDdOverrides.DispParm)
     */
    public void setDispParm(DispParm dispParm)
    {
        szDispParm.setString(dispParm.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setDispRule(com.drarirex.pt.e1.base.metadata.IDdOverrides.DispRule)
     */
    public void setDispRule(DispRule dispRule)
    {
        szDispRule.setString(dispRule.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setDisplayDecimals(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    public void setDisplayDecimals(UnsignedShort nDispDecimals)
    {
        // toInt widens the unsigned short before it is passed to the spec field's setter.
        this.nDispDecimals.setValue(nDispDecimals.toInt());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setEditBhvr(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setEditBhvr(UnsignedInt id)
    {
        idEditBhvr.setValue(id.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setEditBhvrFunction(com.drarirex.pt.e1.base.metadata.types.FunctionName)
     */
    public void setEditBhvrFunction(FunctionName szEditBhvrFunction)
    {
        this.szEditBhvrFunction.setString(szEditBhvrFunction.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setEditParm1(com.drarirex.pt.e1.base.metadata.IDdOverrides.EditParm)
     */
    public void setEditParm1(EditParm editParm1)
    {
        szEditParm1.setString(editParm1.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setEditParm2(com.drarirex.pt.e1.base.metadata.IDdOverrides.EditParm)
     */
    public void setEditParm2(EditParm editParm2)
    {
        szEditParm2.setString(editParm2.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setEditRule(com.drarirex.pt.e1.base.metadata.IDdOverrides.EditRule)
     */
    public void setEditRule(EditRule editRule)
    {
        szEditRule.setString(editRule.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setIsBlankAllowed(boolean)
     */
    public void setIsBlankAllowed(boolean bAllowBlank)
    {
        // The flag is always stored as 0 or 1, although isBlankAllowed treats any nonzero value as
        // true.
        if ( false == bAllowBlank )
        {
            this.bAllowBlank.setValue(0);
        } 
        else
        {
            this.bAllowBlank.setValue(1);
        }//end if-else
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setNextNumberIndex(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    public void setNextNumberIndex(UnsignedShort nNextNumberIndex)
    {
        this.nNextNumberIndex.setValue(nNextNumberIndex.toInt());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setNextNumberSystem(com.drarirex.pt.e1.base.metadata.IDdOverrides.NextNumberSystem)
     */
    public void setNextNumberSystem(NextNumberSystem nextNumberSystem)
    {
        szNextNumberSystem.setString(nextNumberSystem.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setSearchForm(com.drarirex.pt.e1.base.metadata.types.NID)
     */
    public void setSearchForm(NID szSearchForm)
    {
        // Unlike the string setters, this hands the NID straight to the spec field without calling
        // toString, so a null argument is passed through as it is.
        this.szSearchForm.setNID(szSearchForm);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#setUpperCaseOnly(boolean)
     */
    public void setUpperCaseOnly(boolean upperCase)
    {
        // Stored the same way as the blank flag: 0 for false, 1 for true; upperCaseOnly reads any
        // nonzero value as true.
        if(false == upperCase)
        {
            this.bUpperCaseOnly.setValue(0);
        }
        else
        {
            this.bUpperCaseOnly.setValue(1);
        }//end if-else
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.IDdOverrides#upperCaseOnly()
     */
    public boolean upperCaseOnly()
    {
        // Zero means false; every other stored value means true.
        if (0==bUpperCaseOnly.getValue())
        {
            return false;
        }//end if
        
        return true;
    }

    /**
     * Reads the given field of this instance by reflection. The call is made inside this class, so
     * it can reach the package-private spec fields declared above.
     */
    protected Object getFieldValue(Field attr) throws IllegalAccessException
    {
        return attr.get(this);
    }    
}//end DdOverridesBbImpl
