/*
 * Presents a Castor-generated FDAControlBase object through the IFDAControl interface. Getters and
 * setters convert between typed values (NID, UnsignedInt, enums) and the strings, longs and
 * generated enum types stored on the wrapped object. Wrappers for the optional DdOverrides and
 * Dbref children are rebuilt by recreateObjects whenever theControl is set, and are kept in step
 * by the create and remove methods. The static myFactory picks a record builder by control type.
 * marshal and unmarshal move the wrapped object to and from a stream through MarshallingUtility.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBasePushButtonAutoBehaviorType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

public class FDAControlCbImpl implements IFDAControl, IMarshaler, ICastorWrapper
{
    /**
     * Fallback factory: ignores the record it is given and always returns a plain
     * FDAControlBuilderCbImpl.
     */
    private static final ICastorFDARecordFactory myInternalFactory = new ICastorFDARecordFactory()
    {
        public FDARecordBuilder createMetadataBuilder(IFDARecord fdaRecord)
        {
            return new FDAControlBuilderCbImpl();
        }
    };
    /**
     * Lookup table indexed by FDAControlTypes.getArrayIndex(), with one slot per control type; the
     * static block below fills every slot.
     */
    private static ICastorFDARecordFactory[] controlFactories = new ICastorFDARecordFactory[FDAControlTypes.getNumberOfControls()];
    /**
     * Several types share one factory: EDIT and UDCEDIT, GRID and PC, and both subform proxy
     * kinds; any slot left empty here is given the generic builder by the loop that follows.
     */
    static
    {
        controlFactories[FDAControlTypes.EDIT.getArrayIndex()] = FDAEditControlCbImpl.myFactory;
        controlFactories[FDAControlTypes.UDCEDIT.getArrayIndex()] = FDAEditControlCbImpl.myFactory;
        controlFactories[FDAControlTypes.CHECKBOX.getArrayIndex()] = FDACheckBoxControlCbImpl.myFactory;
        controlFactories[FDAControlTypes.RADIOBUTTON.getArrayIndex()] = FDARadioButtonControlCbImpl.myFactory;
        controlFactories[FDAControlTypes.GRID.getArrayIndex()] = FDAGridControlCbImpl.myFactory;
        controlFactories[FDAControlTypes.PC.getArrayIndex()] = FDAGridControlCbImpl.myFactory;
        controlFactories[FDAControlTypes.HYPERBUTTON.getArrayIndex()] = FDAHyperButtonControlCbImpl.myFactory;
        controlFactories[FDAControlTypes.SUBFORMPROXYEMBEDDED.getArrayIndex()] = FDASubFormProxyCbImpl.myFactory;
        controlFactories[FDAControlTypes.SUBFORMPROXYALIAS.getArrayIndex()] = FDASubFormProxyCbImpl.myFactory;
        controlFactories[FDAControlTypes.BITMAP.getArrayIndex()] = FDABitmapControlCbImpl.myFactory;
        controlFactories[FDAControlTypes.BI.getArrayIndex()] = FDABIControlCbImpl.myFactory;

        // every control type without a dedicated factory uses the generic builder
        for(int i=0; i<FDAControlTypes.getNumberOfControls(); i++)
            if (null == controlFactories[i])
                controlFactories[i] = myInternalFactory;
    }
    /**
     * Casts the record to IFDAControl, so any other record type fails with ClassCastException. It
     * reads the control type and delegates to that slot of controlFactories; for example, a
     * CHECKBOX control gets its builder from FDACheckBoxControlCbImpl.myFactory, and a type not
     * listed in the static block gets FDAControlBuilderCbImpl.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()
    {
        public FDARecordBuilder createMetadataBuilder(IFDARecord fdaRecord)
        {
            FDAControlTypes contolType = ((IFDAControl)fdaRecord).getControlType();
            return controlFactories[contolType.getArrayIndex()].createMetadataBuilder(fdaRecord);
        }
    };

    private static final boolean defaultIsValueRequired = false;
    private static final boolean defaultOverrideTextFlag = false;
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAControlCbImpl.class.getName());

    /**
     * Every accessor reads and writes this object; although it is typed as the base class,
     * getControlType and setControlType cast it to FDAControl, so those two calls need an
     * FDAControl instance.
     */
    private FDAControlBase theControl;

    /**
     * Null while theControl has no DdOverrides child; set by recreateObjects and
     * createDdOverrides, cleared by removeDdOverrides.
     */
    private DdOverridesCbImpl ddOvrCbImpl;
    /**
     * Null while theControl has no Dbref child; set by recreateObjects and
     * createEditAndStaticControlDbref, cleared by removeEditAndStaticControlDbref.
     */
    private DbrefCbImpl dbrefCbImpl;
    
    /**
     * Starts from a new FDAControl with no children, so both child wrappers begin as null.
     */
    public FDAControlCbImpl()
    {
        this(new FDAControl());
        if(sE1Logger.isDebug())
                sE1Logger.debug(25, 
                    "FDAControlCbImpl called", null, null, null);
    }
    /**
     * A null reader makes unmarshal throw IllegalArgumentException before any object is wrapped.
     */
    public FDAControlCbImpl(Reader reader) throws SerializationException
    {
        if(sE1Logger.isDebug())
                sE1Logger.debug(25, 
                    "FDAControlCbImpl(Reader) called", null, null, null);
        unmarshal(reader);
    }
    /**
     * Keeps the given reference, so later setter calls change the caller's object, and wraps
     * whichever children it already holds.
     */
    public FDAControlCbImpl(FDAControlBase theControl)
    {
        if(sE1Logger.isDebug())
                sE1Logger.debug(25, 
                    "new FDAControlCbImpl(FDAControl)", null, null, null);

        this.theControl = theControl; 
        recreateObjects();
    }
    /**
     * Only logs, but calling any static method loads and initializes the class, which runs the
     * static block that fills controlFactories.
     */
    static void loadThisClass()
    {
        if(sE1Logger.isDebug())
            sE1Logger.debug(25, 
                "Load FDAControlCbImpl.", null, null, null);
    }
    /**
     * Creates a wrapper only for a child that is present; a wrapper field whose child is absent is
     * left as it was.
     */
    private void recreateObjects() {
        if(null != theControl.getDdOverrides())
            ddOvrCbImpl = new DdOverridesCbImpl(theControl.getDdOverrides());
        if(null != theControl.getDbref())
            dbrefCbImpl = new DbrefCbImpl(theControl.getDbref());
    }
    
    
    /**
     * Marshals the wrapped control to the given writer.
     */
    public void marshal(Writer writer) throws SerializationException 
    {
        if(sE1Logger.isDebug())
            sE1Logger.debug(25, "Begin marshal", null, null, null);

        // Writes the live wrapped object itself, so the output includes every change made through
        // the setters.
        MarshallingUtility.marshalObject(theControl,
                MarshallingUtility.getMarshaller(writer));
        
        if(sE1Logger.isDebug())
            sE1Logger.debug(25, "End marshal", null, null, null);
    }
    /**
     * @throws SerializationException 
     * Unmarshalls the object with the help of given reader
     */
    protected void unmarshal(Reader reader) throws SerializationException
    {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Begin unmarshal", null, null, null);
        
        if (null == reader)
        {
            sE1Logger.severe(25, "Input reader for unmarshal is null", 
                null, null, null);
            throw new IllegalArgumentException("Input reader should not be null");
        }
        // The cast needs getClassToUnmarshall to return a subtype of FDAControlBase.
        // recreateObjects must follow, so that the child wrappers point at the newly read
        // children.
        theControl = (FDAControlBase)MarshallingUtility.unmarshalObject(reader, 
            getClassToUnmarshall());
        recreateObjects();
        
        if(sE1Logger.isDebug())
            sE1Logger.debug(25, 
                "Existing unmarshal", null, null, null);
    }
    /**
     * Return the class type for which unmarshalling is done.
     * @return Class The Class type of the unmarshalled Object.
     */
    protected Class getClassToUnmarshall()
    {
        // Subclasses can override this to unmarshal a different generated class.
        return FDAControl.class;
    }
    public Object getCastorObject()
    {
        // Returns the wrapped object itself, so changes to it bypass the defaulting rules in the
        // setters.
        return theControl;
    }
    // ==========================================================================
    // Methods from Object
    // ==========================================================================
    public String toString() {
        return ReflectionBasedToStringHelper.toString
            ("IFDAControl", this);
    }

    // ==========================================================================
    // the following methods are coded from interface IFDARecord
    // ==========================================================================
    public JdeSpecType getSpecType() {return JdeSpecType.FDASPEC;}
    public IFDARecord.FDARecordTypes getRecordType() {return IFDARecord.FDARecordTypes.DR_CONTROL;}
    
    /**
     * The key is the form name plus the tab order index, and elements 3 and 4 are always zero.
     * Each key method reads through this wrapper when called, so a later setFormName or
     * setTabOrderIndex changes what an existing key returns.
     */
    public IFDARecordKey getKeyInfo() {
        return new IFDARecordKey() {
            public NID getKeyElement1() {return getFormName();}
            public UnsignedInt getKeyElement2() {return getTabOrderIndex();}
            public UnsignedShort getKeyElement3() {return UnsignedShort.ZERO_VALUE;}
            public UnsignedInt getKeyElement4() {return UnsignedInt.ZERO_VALUE;}};
    }

    // ==========================================================================
    // the following methods are coded from interface IFDAControl
    // ==========================================================================
    public NID getFormName() {
        return NID.createNIDNoThrow(theControl.getFormName());}
    /**
     * A null value is rejected; otherwise the NID is stored as its string form.
     */
    public void setFormName(NID value) {
        if(null != value)
            theControl.setFormName(value.toString());
        else
            throw new IllegalArgumentException("Form name should not be null");
    }
    public UnsignedInt getTabOrderIndex() {
        return new UnsignedInt(theControl.getTabOrderIndex());}
    /**
     * A null value is rejected; a zero index is stored as it is and not deleted.
     */
    public void setTabOrderIndex(UnsignedInt value) {
        if(null != value)
            theControl.setTabOrderIndex(value.toLong());
        else
            throw new IllegalArgumentException("Tab order Index should not be null");}
    public FDAControlTypes getControlType() {
        // Converts the stored generated enum to FDAControlTypes through its string label; an unset
        // type reads as UNDEFINED.
        if(null != ((FDAControl)theControl).getControlType())
            return FDAControlTypes.getEnumFromLabel(((FDAControl)theControl).getControlType().toString());
        else
            return FDAControlTypes.UNDEFINED;
    }
    public void setControlType(FDAControlTypes controlType) {
        // Both null and UNDEFINED clear the stored type, so setting UNDEFINED and then reading
        // gives back UNDEFINED.
        if(null != controlType && FDAControlTypes.UNDEFINED != controlType)
            ((FDAControl)theControl).setControlType
                (FDAControlBaseType.fromValue(controlType.toString()));
        else ((FDAControl)theControl).setControlType(null);}

    public AutoBehaviorTypes getPushButtonAutoBehavior() 
    {
        // An unset value reads as NOAUTOBEHAVIOR, and the setter below stores NOAUTOBEHAVIOR as
        // unset.
        if(null != theControl.getPushButtonAutoBehavior())
            return AutoBehaviorTypes.getEnumFromLabel(
                theControl.getPushButtonAutoBehavior().toString());
        else
            return AutoBehaviorTypes.NOAUTOBEHAVIOR;
    }
    public void setPushButtonAutoBehavior(AutoBehaviorTypes value) {
        if(null != value && AutoBehaviorTypes.NOAUTOBEHAVIOR != value)
            theControl.setPushButtonAutoBehavior(
                    FDAControlBasePushButtonAutoBehaviorType.fromValue(value.toString()));
        else
            theControl.setPushButtonAutoBehavior(null);}

    public IDBREF getEditAndStaticControlDbref() {
        // Returns null until createEditAndStaticControlDbref is called or the wrapped object
        // already held a Dbref.
        return dbrefCbImpl;
    }
    public void createEditAndStaticControlDbref() {
        // Does nothing when a wrapper already exists, so an existing Dbref and its contents are
        // kept.
        if(null == dbrefCbImpl)
        {
            theControl.setDbref(new Dbref());
            dbrefCbImpl = new DbrefCbImpl(theControl.getDbref());
        }
    }
    public void removeEditAndStaticControlDbref() {
        if(null != dbrefCbImpl)
        {
            theControl.setDbref(null);
            dbrefCbImpl = null;
        }
    }
    public boolean getIsValueRequired() {
        return theControl.getIsValueRequired();
    }
    public void setIsValueRequired(boolean value) 
    {
        // Stores the value, then a false value is deleted so that it counts as unset rather than
        // as explicitly set; the getter reads the stored value either way.
        theControl.setIsValueRequired(value);
        
        if(false == value)
            theControl.deleteIsValueRequired();
    }
    public UnsignedInt getLeftCoordinate() {
        return new UnsignedInt(theControl.getLeftCoordinate());}
    public void setLeftCoordinate(UnsignedInt value) 
    {
        // Each unsigned setter of this kind follows the same pattern: store the value, then delete
        // the field when it is zero. For example, setWidth(new UnsignedInt(0)) stores 0 and then
        // clears width. A null value throws NullPointerException at toLong().
        theControl.setLeftCoordinate(value.toLong());
        
        if(0 == value.toLong())
            theControl.deleteLeftCoordinate();
    }
    public UnsignedInt getTopCoordinate() {
        return new UnsignedInt(theControl.getTopCoordinate());}
    public void setTopCoordinate(UnsignedInt value)
    {
        theControl.setTopCoordinate(value.toLong());

        if(0 == value.toLong())
            theControl.deleteTopCoordinate();
    }
    public UnsignedInt getWidth() {
        return new UnsignedInt(theControl.getWidth());}
    public void setWidth(UnsignedInt value)
    {
        theControl.setWidth(value.toLong());

        if(0 == value.toLong())
            theControl.deleteWidth();
    }
    public UnsignedInt getHeight() {
        return new UnsignedInt(theControl.getHeight());}
    public void setHeight(UnsignedInt value)
    {
        theControl.setHeight(value.toLong());

        if(0 == value.toLong())
            theControl.deleteHeight();
    }
    public UnsignedInt getWinStyleFlag() {
        return new UnsignedInt(theControl.getWinStyleFlag());}
    public void setWinStyleFlag(UnsignedInt value)
    {
        theControl.setWinStyleFlag(value.toLong());

        if(0 == value.toLong())
            theControl.deleteWinStyleFlag();
    }
    public boolean getOverrideTextFlag() {
        return theControl.getOverrideTextFlag();
    }
    public void setOverrideTextFlag(boolean value)
    {
        // Same rule as setIsValueRequired: false is stored and then deleted as unset.
        theControl.setOverrideTextFlag(value);

        if(false == value)
            theControl.deleteOverrideTextFlag();
    }
    public UnsignedInt getTextId() {
        return new UnsignedInt(theControl.getTextId());}
    public void setTextId(UnsignedInt value)
    {
        theControl.setTextId(value.toLong());

        if(0 == value.toLong())
            theControl.deleteTextId();
    }
    public UnsignedInt getToolTipTextId() {
        return new UnsignedInt(theControl.getToolTipTextId());}
    public void setToolTipTextId(UnsignedInt value)
    {
        theControl.setToolTipTextId(value.toLong());

        if(0 == value.toLong())
            theControl.deleteToolTipTextId();
    }
    public UnsignedInt getObjectId() {
        return new UnsignedInt(theControl.getObjectId());}
    public void setObjectId(UnsignedInt value)
    {
        // Unlike the coordinate and flag setters, zero is stored and kept here, and null is
        // rejected explicitly.
        if(null != value)
            theControl.setObjectId(value.toLong());
        else
            throw new IllegalArgumentException("ObjectId should not be null");
    }
    public UnsignedInt getWindowItemId() {
        return new UnsignedInt(theControl.getWindowItemId());}
    public void setWindowItemId(UnsignedInt value)
    {
        theControl.setWindowItemId(value.toLong());

        if(0 == value.toLong())
            theControl.deleteWindowItemId();
    }
    public UnsignedInt getCgStyle() {
        return new UnsignedInt(theControl.getCGStyle());}
    public void setCgStyle(UnsignedInt value)
    {
        theControl.setCGStyle(value.toLong());

        if(0 == value.toLong())
            theControl.deleteCGStyle();
    }
    public UnsignedInt getStandardFlags() {
        return new UnsignedInt(theControl.getStandardFlags());}
    public void setStandardFlags(UnsignedInt value)
    {
        theControl.setStandardFlags(value.toLong());

        if(0 == value.toLong())
            theControl.deleteStandardFlags();
    }
    public UnsignedInt getExWindowsStyleFlag() {
        return new UnsignedInt(theControl.getExWindowsStyleFlag());}
    public void setExWindowsStyleFlag(UnsignedInt value)
    {
        theControl.setExWindowsStyleFlag(value.toLong());

        if(0 == value.toLong())
            theControl.deleteExWindowsStyleFlag();
    }

    // ==========================================================================
    // Data dictionary overrides and database group
    // ==========================================================================

    public IDdOverrides getDdOverrides() {
        return ddOvrCbImpl;
    }
    public void createDdOverrides() {
        // Reuses an existing DdOverrides child but always builds a new wrapper, so wrappers handed
        // out earlier no longer match getDdOverrides.
        if(null == theControl.getDdOverrides())
            theControl.setDdOverrides(new DdOverrides());

        ddOvrCbImpl = new DdOverridesCbImpl(theControl.getDdOverrides());
    }
    /**
     * Drops the wrapper and the DdOverrides child on theControl, so a later createDdOverrides
     * starts from an empty child.
     */
    public void removeDdOverrides() {
        theControl.setDdOverrides(null);
        ddOvrCbImpl = null;
    }
    public short getDBGroupID() {
        // getDBGroupID returns the stored short.
        return theControl.getDBGroupID();
    }

    public void setDBGroupID(short i) {
        theControl.setDBGroupID(i);
        // As with the unsigned setters, a zero group ID is stored and then deleted as unset.
        if(0 == i)
            theControl.deleteDBGroupID();
    }
}
