/*
 * Wraps a generated Castor DdOverrides object behind the IDdOverrides interface. It turns the
 * object's raw primitives and strings into the metadata value types (UnsignedShort, UnsignedInt,
 * FunctionName, NID and the string wrappers) and back. Every accessor reads or writes the one
 * wrapped object directly, so changes made here show up in whatever later marshals that object
 * through getCastorObject. Setters normalise "empty" input before storing it: false booleans and
 * zero numbers are written and then deleted, and null or zero-length strings are stored as null. A
 * default setting therefore ends up absent rather than stored as an explicit value.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;

public class DdOverridesCbImpl implements IDdOverrides, ICastorWrapper
{

    //-------------------------------------------------------------------------
    // member variables
    //-------------------------------------------------------------------------
    private DdOverrides mDdOverrides = null;

    //-------------------------------------------------------------------------
    // DdOverridesCbImpl()
    //-------------------------------------------------------------------------
    public DdOverridesCbImpl()
    {
        super();
        // The no-argument form starts from a fresh generated object, so every override begins
        // unset.
        this.mDdOverrides = new DdOverrides();
    }

    //-------------------------------------------------------------------------
    // DdOverridesCbImpl()
    //-------------------------------------------------------------------------
    public DdOverridesCbImpl(DdOverrides ddOverrides)
    {
        super();
        // The given object is wrapped as is, not copied, and it must be non-null because every
        // accessor dereferences it without a check.
        this.mDdOverrides = ddOverrides;
    }

    //-------------------------------------------------------------------------
    // isBlankAllowed()
    //-------------------------------------------------------------------------
    public boolean isBlankAllowed()
    {
        // Returns whatever boolean the generated object holds; after setIsBlankAllowed(false) that
        // is false, with the field deleted.
        return mDdOverrides.getBAllowBlank();
    }

    //-------------------------------------------------------------------------
    // setIsBlankAllowed()
    //-------------------------------------------------------------------------
    public void setIsBlankAllowed(boolean isBlankAllowed)
    {
        mDdOverrides.setBAllowBlank(isBlankAllowed);
        // The value is set first and only then deleted when false, so true is kept as an explicit
        // override while false leaves the field absent, the same as never setting it.
        if (isBlankAllowed == false)
        {
            mDdOverrides.deleteBAllowBlank();
        }
    }

    //-------------------------------------------------------------------------
    // upperCaseOnly()
    //-------------------------------------------------------------------------
    public boolean upperCaseOnly()
    {
        return mDdOverrides.getBUpperCaseOnly();
    }

    //-------------------------------------------------------------------------
    // setUpperCaseOnly()
    //-------------------------------------------------------------------------
    public void setUpperCaseOnly(boolean upperCaseOnly)
    {
        mDdOverrides.setBUpperCaseOnly(upperCaseOnly);
        // Same pattern as setIsBlankAllowed: setUpperCaseOnly(true) stays stored, while
        // setUpperCaseOnly(false) ends with the field deleted.
        if (upperCaseOnly == false)
        {
            mDdOverrides.deleteBUpperCaseOnly();
        }
    }

    //-------------------------------------------------------------------------
    // getDisplayDecimals()
    //-------------------------------------------------------------------------
    public UnsignedShort getDisplayDecimals()
    {
        // The int held by the generated object is wrapped in a new UnsignedShort on each call, so
        // callers get a fresh wrapper rather than a shared one.
        return new UnsignedShort(mDdOverrides.getNDispDecimals());
    }

    //-------------------------------------------------------------------------
    // setDisplayDecimals()
    //-------------------------------------------------------------------------
    public void setDisplayDecimals(UnsignedShort displayDecimals)
    {
        mDdOverrides.setNDispDecimals(displayDecimals.toInt());
        // Zero counts as "no override": for example a value of 2 is stored and kept, while 0 is
        // stored and at once deleted.
        if (displayDecimals.toInt() == 0)
        {
            mDdOverrides.deleteNDispDecimals();
        }
    }

    //-------------------------------------------------------------------------
    // getEditBhvr()
    //-------------------------------------------------------------------------
    public UnsignedInt getEditBhvr()
    {
        return new UnsignedInt(mDdOverrides.getIdEditBhvr());
    }

    //-------------------------------------------------------------------------
    // setEditBhvr()
    //-------------------------------------------------------------------------
    public void setEditBhvr(UnsignedInt editBhvr)
    {
        // The UnsignedInt is passed down as a long, the type the generated id setter takes.
        mDdOverrides.setIdEditBhvr(editBhvr.toLong());
        // An id of 0 is treated as no edit behaviour, so it is deleted rather than kept.
        if (editBhvr.toLong() == 0)
        {
            mDdOverrides.deleteIdEditBhvr();
        }
    }

    //-------------------------------------------------------------------------
    // getDispBhvr()
    //-------------------------------------------------------------------------
    public UnsignedInt getDispBhvr()
    {
        return new UnsignedInt(mDdOverrides.getIdDispBhvr());
    }

    //-------------------------------------------------------------------------
    // setDispBhvr()
    //-------------------------------------------------------------------------
    public void setDispBhvr(UnsignedInt dispBhvr)
    {
        mDdOverrides.setIdDispBhvr(dispBhvr.toLong());
        // Same zero rule as setEditBhvr: an id of 0 deletes the display behaviour id.
        if (dispBhvr.toLong() == 0)
        {
            mDdOverrides.deleteIdDispBhvr();
        }
    }

    //-------------------------------------------------------------------------
    // getNextNumberIndex()
    //-------------------------------------------------------------------------
    public UnsignedShort getNextNumberIndex()
    {
        return new UnsignedShort(mDdOverrides.getNNextNumberIndex());
    }

    //-------------------------------------------------------------------------
    // setNextNumberIndex()
    //-------------------------------------------------------------------------
    public void setNextNumberIndex(UnsignedShort nextNumberIndex)
    {
        mDdOverrides.setNNextNumberIndex(nextNumberIndex.toInt());
        // A next-number index of 0 is treated as unset and deleted.
        if (nextNumberIndex.toInt() == 0)
        {
            mDdOverrides.deleteNNextNumberIndex();
        }
    }

    //-------------------------------------------------------------------------
    // getDefaultValue()
    //-------------------------------------------------------------------------
    public DefaultValue getDefaultValue()
    {
        // Wraps the stored string as is, and after a null or empty setDefaultValue that stored
        // string is null.
        return new DefaultValue(mDdOverrides.getSzDfltValue());
    }

    //-------------------------------------------------------------------------
    // setDefaultValue()
    //-------------------------------------------------------------------------
    public void setDefaultValue(DefaultValue defaultValue)
    {
        // Null and empty input are folded together: setDefaultValue with "" and with null both
        // leave the field null, so no empty value is kept.
        if ((defaultValue == null) || (defaultValue.toString().length() <= 0))
        {
            mDdOverrides.setSzDfltValue(null);
        }
        else
        {
            mDdOverrides.setSzDfltValue(defaultValue.toString());
        }
    }
    
    //-------------------------------------------------------------------------
    // getNextNumberSystem()
    //-------------------------------------------------------------------------
    public NextNumberSystem getNextNumberSystem()
    {
        return new NextNumberSystem(mDdOverrides.getSzNextNumberSystem());
    }

    //-------------------------------------------------------------------------
    // setNextNumberSystem()
    //-------------------------------------------------------------------------
    public void setNextNumberSystem(NextNumberSystem nextNumberSystem)
    {
        // Same null-or-empty rule as setDefaultValue, applied to the next-number system string.
        if ((nextNumberSystem == null) || (nextNumberSystem.toString().length() <= 0))
        {
            mDdOverrides.setSzNextNumberSystem(null);
        }
        else
        {
            mDdOverrides.setSzNextNumberSystem(nextNumberSystem.toString());
        }
    }
    
    //-------------------------------------------------------------------------
    // getEditRule()
    //-------------------------------------------------------------------------
    public EditRule getEditRule()
    {
        return new EditRule(mDdOverrides.getSzAS400EditRule());
    }

    //-------------------------------------------------------------------------
    // setEditRule()
    //-------------------------------------------------------------------------
    public void setEditRule(EditRule editRule)
    {
        // A null or zero-length edit rule clears the stored string to null.
        if ((editRule == null) || (editRule.toString().length() <= 0))
        {
            mDdOverrides.setSzAS400EditRule(null);
        }
        else
        {
            mDdOverrides.setSzAS400EditRule(editRule.toString());
        }
    }

    //-------------------------------------------------------------------------
    // getEditParm1()
    //-------------------------------------------------------------------------
    public EditParm getEditParm1()
    {
        return new EditParm(mDdOverrides.getSzAS400EditParm1());
    }

    //-------------------------------------------------------------------------
    // setEditParm1()
    //-------------------------------------------------------------------------
    public void setEditParm1(EditParm editParm1)
    {
        // The first edit parameter follows the same null-or-empty to null rule; the second has its
        // own field and setter below.
        if ((editParm1 == null) || (editParm1.toString().length() <= 0))
        {
            mDdOverrides.setSzAS400EditParm1(null);
        }
        else
        {
            mDdOverrides.setSzAS400EditParm1(editParm1.toString());
        }
    }

    //-------------------------------------------------------------------------
    // getEditParm2()
    //-------------------------------------------------------------------------
    public EditParm getEditParm2()
    {
        return new EditParm(mDdOverrides.getSzAS400EditParm2());
    }

    //-------------------------------------------------------------------------
    // setEditParm2()
    //-------------------------------------------------------------------------
    public void setEditParm2(EditParm editParm2)
    {
        // Independent of the first parameter, so clearing one leaves the other unchanged.
        if ((editParm2 == null) || (editParm2.toString().length() <= 0))
        {
            mDdOverrides.setSzAS400EditParm2(null);
        }
        else
        {
            mDdOverrides.setSzAS400EditParm2(editParm2.toString());
        }
    }

    //-------------------------------------------------------------------------
    // getDispRule()
    //-------------------------------------------------------------------------
    public DispRule getDispRule()
    {
        return new DispRule(mDdOverrides.getSzAS400DispRule());
    }

    //-------------------------------------------------------------------------
    // setDispRule()
    //-------------------------------------------------------------------------
    public void setDispRule(DispRule dispRule)
    {
        // A null or empty display rule clears the stored string to null.
        if ((dispRule == null) || (dispRule.toString().length() <= 0))
        {
            mDdOverrides.setSzAS400DispRule(null);
        }
        else
        {
            mDdOverrides.setSzAS400DispRule(dispRule.toString());
        }
    }

    //-------------------------------------------------------------------------
    // getDispParm()
    //-------------------------------------------------------------------------
    public DispParm getDispParm()
    {
        return new DispParm(mDdOverrides.getSzAS400DispParm());
    }

    //-------------------------------------------------------------------------
    // setDispParm()
    //-------------------------------------------------------------------------
    public void setDispParm(DispParm dispParm)
    {
        // A null or empty display parameter clears the stored string to null.
        if ((dispParm == null) || (dispParm.toString().length() <= 0))
        {
            mDdOverrides.setSzAS400DispParm(null);
        }
        else
        {
            mDdOverrides.setSzAS400DispParm(dispParm.toString());
        }
    }

    //-------------------------------------------------------------------------
    // getEditBhvrFunction()
    //-------------------------------------------------------------------------
    public FunctionName getEditBhvrFunction()
    {
        return new FunctionName(mDdOverrides.getSzEditBhvrFunction());
    }

    //-------------------------------------------------------------------------
    // setEditBhvrFunction()
    //-------------------------------------------------------------------------
    public void setEditBhvrFunction(FunctionName functionName)
    {
        // Null and empty function names are both stored as null, so an absent edit behaviour
        // function and a blank one read back alike.
        if ((functionName == null) || (functionName.toString().length() <= 0))
        {
            mDdOverrides.setSzEditBhvrFunction(null);
        }
        else
        {
            mDdOverrides.setSzEditBhvrFunction(functionName.toString());
        }
    }

    //-------------------------------------------------------------------------
    // getDispBhvrFunction()
    //-------------------------------------------------------------------------
    public FunctionName getDispBhvrFunction()
    {
        return new FunctionName(mDdOverrides.getSzDispBhvrFunction());
    }

    //-------------------------------------------------------------------------
    // setDispBhvrFunction()
    //-------------------------------------------------------------------------
    public void setDispBhvrFunction(FunctionName functionName)
    {
        // Same rule as setEditBhvrFunction, for the display behaviour function's own field.
        if ((functionName == null) || (functionName.toString().length() <= 0))
        {
            mDdOverrides.setSzDispBhvrFunction(null);
        }
        else
        {
            mDdOverrides.setSzDispBhvrFunction(functionName.toString());
        }
    }

    //-------------------------------------------------------------------------
    // getSearchForm()
    //-------------------------------------------------------------------------
    public NID getSearchForm()
    {
        // The stored string is turned back into an NID through NID.createNIDNoThrow on each call,
        // and that string is null after setSearchForm(null).
        return NID.createNIDNoThrow(mDdOverrides.getSzSearchForm());
    }

    //-------------------------------------------------------------------------
    // setSearchForm()
    //-------------------------------------------------------------------------
    public void setSearchForm(NID searchForm)
    {
        // Unlike the string setters above, only null is mapped to null here; any non-null NID is
        // stored in its toString form with no empty check.
        if (searchForm != null)
        {
            mDdOverrides.setSzSearchForm(searchForm.toString());
        }
        else
        {
            mDdOverrides.setSzSearchForm(null);
        }
    }

    public Object getCastorObject()
    {
        // Hands out the wrapped generated object itself, so it reflects every change made through
        // this wrapper and is what marshalling writes.
        return this.mDdOverrides;
    }
}
