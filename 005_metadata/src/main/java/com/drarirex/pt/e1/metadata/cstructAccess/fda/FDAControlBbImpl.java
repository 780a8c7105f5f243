/*
 * Wraps one form-design control record stored in a ByteBuffer and exposes its fields as typed
 * getters and setters over that buffer. setupStructureAttributes binds each field, in layout
 * order, at the buffer's current position. It skips the U and Y unions by the aligned size of
 * their largest member, and then binds a trailing DD-overrides block when flag 8192 in the CG
 * style is set. A static table maps each control type to a factory. FDAControlFactory peeks the
 * control-type field at a computed offset to pick a specialised subclass or fall back to this base
 * class, and it rewinds the buffer before delegating.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.BitFlags;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.DdOverridesBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.UnionUtils;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class FDAControlBbImpl extends MDObjBbImpl implements IFDAControl
{
    /**
     * Shared zero value returned as the fourth key element by getKeyInfo.
     */
    private static final UnsignedInt zeroIDInstance = UnsignedInt.ZERO_VALUE;
    @SuppressWarnings("unused")
    private static final E1Logger sE1Logger = JdeLog.getE1Logger( FDAControlBbImpl.class.getName() );
    
    /**
     * Record type reported by getRecordType.
     */
    static final FDARecordTypes MY_TYPE = FDARecordTypes.DR_CONTROL;
    
    
    /**
     * Factory that always builds this base class. It fills every control-type slot that the static
     * block leaves empty.
     */
    private static final IFDABbImplFactory myInternalFactory = new FDAInternalControlFactory();
    /**
     * Dispatching factory that reads or inspects the control type and hands off to the matching
     * entry of controlFactories.
     */
    static final IFDABbImplFactory myFactory = new FDAControlFactory();

    
    /**
     * One factory per control type, indexed by FDAControlTypes.getArrayIndex(). The static block
     * fills every slot, so lookups never return null for a valid index.
     */
    private static IFDABbImplFactory[] controlFactories = new IFDABbImplFactory[FDAControlTypes.getNumberOfControls()];
    
    
    private SpecFieldNID    formName = null;
    private SpecFieldUInt   tabOrderIndex = null;
    private SpecFieldUShort event = null;
    private SpecFieldUInt   sequenceNumber = null;
    private SpecFieldUInt   colorRef = null;
    
    /**
     * Holds the U-union member object that a subclass installs through setActiveUUnionMember. The
     * base class itself only skips the union's bytes.
     */
    private MDObjBbImpl activeUnionMemberU; //union U
    private SpecFieldUInt   controlType = null;
    private SpecFieldShort  pushButtonAutoBehavior = null;
    /**
     * Always bound to its bytes in the record. Whether it is reported as present is governed
     * separately by dbRefExists.
     */
    private DBREFBbImpl editAndStaticControlDbref = null;
    private SpecFieldShort  dbGroup = null;
    private SpecFieldShort  isValueRequired = null;

    private SpecFieldUInt   leftCoordinate = null;
    private SpecFieldUInt   topCoordinate = null;
    private SpecFieldUInt   width = null;
    private SpecFieldUInt   height = null;
    private SpecFieldUInt   winStyleFlag = null;
    
    private SpecFieldUInt   overrideTextFlag = null;
    private SpecFieldUInt   textId = null;
    private SpecFieldUInt   toolTipTextId = null;
    private SpecFieldUInt   objectId = null;
    private SpecFieldUInt   windowItemId = null;

    /**
     * Holds the Y-union member object that a subclass installs through setActiveYUnionMember. The
     * base class only skips the union's bytes.
     */
    private MDObjBbImpl activeUnionMemberY; //union Y
    private FDACGOverrideBbImpl cgOverride = null;
    private SpecFieldUInt   idValueText = null;
    
    private SpecFieldUInt   standardFlags = null;
    private SpecFieldUInt   exWindowsStyleFlag = null;
    
    private SpecFieldUShort htmlGridRowCount = null;
    private SpecFieldUInt   alternateGridFormatTextId = null;
    
    /**
     * Null unless the record carries a DD-overrides block. Its bytes follow the fixed control
     * fields in the same buffer.
     */
    private DdOverridesBbImpl ddOverride = null;
    /**
     * Set at construction from whether the DBREF's dictionary name is non-null. It is later
     * toggled by createEditAndStaticControlDbref and removeEditAndStaticControlDbref.
     */
    private boolean dbRefExists = false;
    
    
    static
    {
        // Several control types share a factory: EDIT and UDCEDIT, GRID and PC, and both
        // subform-proxy kinds.
        controlFactories[FDAControlTypes.EDIT.getArrayIndex()] = FDAEditControlBbImpl.myFactory;
        controlFactories[FDAControlTypes.UDCEDIT.getArrayIndex()] = FDAEditControlBbImpl.myFactory;
        controlFactories[FDAControlTypes.CHECKBOX.getArrayIndex()] = FDACheckBoxControlBbImpl.myFactory;
        controlFactories[FDAControlTypes.RADIOBUTTON.getArrayIndex()] = FDARadioButtonControlBbImpl.myFactory;
        controlFactories[FDAControlTypes.GRID.getArrayIndex()] = FDAGridControlBbImpl.myFactory;
        controlFactories[FDAControlTypes.PC.getArrayIndex()] = FDAGridControlBbImpl.myFactory;
        controlFactories[FDAControlTypes.HYPERBUTTON.getArrayIndex()] = FDAHyperButtonControlBbImpl.myFactory;
        controlFactories[FDAControlTypes.SUBFORMPROXYEMBEDDED.getArrayIndex()] = FDASubFormProxyBbImpl.myFactory;
        controlFactories[FDAControlTypes.SUBFORMPROXYALIAS.getArrayIndex()] = FDASubFormProxyBbImpl.myFactory;
        
        controlFactories[FDAControlTypes.BITMAP.getArrayIndex()] = FDABitmapControlBbImpl.myFactory;
        controlFactories[FDAControlTypes.BI.getArrayIndex()] = FDABIControlBbImpl.myFactory;
        
        //Defaulting all the rest of available factories to the basic factory.
        
        for (int i = 0; i < FDAControlTypes.getNumberOfControls(); i++)
        {
            // Any control type without a specialised factory falls back to the base factory, which
            // wraps the record as a plain FDAControlBbImpl.
            if (controlFactories[i] == null)
            {controlFactories[i] = myInternalFactory;}
        }
        

    }
    
    protected FDAControlBbImpl(ByteBuffer rawData)
    {
        // Wrapping constructor for an existing record. Fields are bound first because the
        // overrides test below reads cgOverride, which only exists after setup.
        super(rawData);
        setupStructureAttributes();
        
        // Flag 8192 in the CG style signals that a DD-overrides block follows. Wrapping it here
        // reads from the position where setup left the buffer, right after the fixed fields.
        if ( BitFlags.test(cgOverride.getCgStyle().toLong(), 8192) )
        {wrapDDOverridesData();}
        
        // Unlike the creating constructor, this path dumps the bound field values through the
        // superclass.
        dumpFieldValues();
    }
    
    /**
     * Creating constructor for a new buffer built from dataObject. It wraps an overrides area only
     * if dataObject has one, and sets flag 8192 so the wrapping constructor will find that area
     * when the record is read back.
     */
    protected FDAControlBbImpl(ByteBuffer rawData, IFDAControl dataObject)
    {
        super(rawData);
        setupStructureAttributes();
        
        if ( null != dataObject.getDdOverrides() )
        {
            wrapDDOverridesData();
            cgOverride.setCgStyle(new UnsignedInt(
            BitFlags.set(cgOverride.getCgStyle().toLong(), 8192)
            ));
        }
    }
    
    /**
     * Lets the superclass read this class's private fields reflectively. Java checks access
     * against the class that calls Field.get, so each subclass in this file repeats the override.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }
    
    @SuppressWarnings("unused")
    protected void setupStructureAttributes()
    {
        // Every field is bound at the shared buffer's current position in declaration order.
        // Reordering, adding or removing a field shifts all later offsets and must be mirrored in
        // getControlTypePosition.
        ByteBuffer rawData = getSpecData();
        
        formName = new SpecFieldNID(rawData);
        tabOrderIndex = new SpecFieldUInt(rawData);
        event = new SpecFieldUShort(rawData);
        sequenceNumber = new SpecFieldUInt(rawData);
        colorRef = new SpecFieldUInt(rawData);
        
        // Skips the U union here; subclasses that need its contents bind a member object
        // themselves.
        setUpUUnion();
        
        controlType = new SpecFieldUInt(rawData);
        pushButtonAutoBehavior = new SpecFieldShort(rawData);
        
        editAndStaticControlDbref = new DBREFBbImpl(rawData);
        // A null dictionary name in the DBREF means the record has no edit/static DBREF.
        dbRefExists = editAndStaticControlDbref.getSzDict() != null;
        
        dbGroup = new SpecFieldShort(rawData);
        isValueRequired = new SpecFieldShort(rawData);
        leftCoordinate = new SpecFieldUInt(rawData);
        topCoordinate = new SpecFieldUInt(rawData);
        width = new SpecFieldUInt(rawData);
        height = new SpecFieldUInt(rawData);
        winStyleFlag = new SpecFieldUInt(rawData);
        
        overrideTextFlag = new SpecFieldUInt(rawData);
        textId = new SpecFieldUInt(rawData);
        toolTipTextId = new SpecFieldUInt(rawData);
        objectId = new SpecFieldUInt(rawData);
        windowItemId = new SpecFieldUInt(rawData);
        
        // Skips the Y union bytes; the CG override that follows starts at the next aligned
        // position.
        setUpYUnion();
        
        setUpCGOverrride();
        
        idValueText = new SpecFieldUInt(rawData);
        standardFlags = new SpecFieldUInt(rawData);
        exWindowsStyleFlag = new SpecFieldUInt(rawData);
        htmlGridRowCount = new SpecFieldUShort(rawData);
        alternateGridFormatTextId = new SpecFieldUInt(rawData);
    }
    
    /**
     * Binds the DD-overrides block at the buffer's current position. Callers invoke it only after
     * setupStructureAttributes has consumed the fixed fields.
     */
    private void wrapDDOverridesData()
    {ddOverride = new DdOverridesBbImpl( getSpecData() );}
    
    @SuppressWarnings("unused")
    protected SpecFieldUShort getRowCountField()
    {return htmlGridRowCount;}
    
    @SuppressWarnings("unused")
    protected SpecFieldUInt getControlValueField()
    {return idValueText;}
    
    /**
     * This class does not use this value.
     */
    @SuppressWarnings("unused")
    protected SpecFieldUInt getAltGridFormatTextIDField()
    {return alternateGridFormatTextId;}
    
    
    @SuppressWarnings("unused")
    protected void setActiveUUnionMember(MDObjBbImpl activeUnionMember)
    {activeUnionMemberU = activeUnionMember;}
    
    /**
     * Advances the buffer past the whole U union using the size and alignment of its largest
     * member. This keeps controlType at the same offset regardless of which member the record
     * actually holds.
     */
    protected void setUpUUnion()
    {
        ByteBuffer rawData = getSpecData();
        int[] sizeUUnionMember = getUUnionStructureSize();
        rawData.position(rawData.position() + calcAlignedSize(rawData.position(), sizeUUnionMember[0], sizeUUnionMember[1]) );
    }
    
    
    @SuppressWarnings("unused")
    protected void setActiveYUnionMember(MDObjBbImpl activeUnionMember)
    {activeUnionMemberY = activeUnionMember;}    
    
    /**
     * Same skip for the Y union. It runs after windowItemId and before the CG override.
     */
    protected void setUpYUnion()
    {
        ByteBuffer rawData = getSpecData();
        int[] sizeUUnionMember = getYUnionStructureSize();
        rawData.position(rawData.position() + calcAlignedSize(rawData.position(), sizeUUnionMember[0], sizeUUnionMember[1]) );
    }
    
    
    @SuppressWarnings("unused")
    protected void setCGOverrride(FDACGOverrideBbImpl cgOverRideInMemberY)
    {cgOverride = cgOverRideInMemberY;}    
    
    protected void setUpCGOverrride()
    {
        ByteBuffer rawData = getSpecData();
        // Reads the CG override using its reserved-member form.
        cgOverride = new FDACGOverrideBbImpl(rawData, FDACGOverrideBbImpl.CGOVerrideReservedBbImpl.class);
    }
    
    /**
     * Returns {size, alignment} for the U union by folding each possible member structure into the
     * pair through UnionUtils. The pair is consumed as calcAlignedSize(position, pair[0],
     * pair[1]).
     */
    private static int[] getUUnionStructureSize()
    {
        int[] sizeStructure = {0,0};
        
        UnionUtils.addStructToUnionCalculation(UUnionMember_GridControl.class, sizeStructure);
        UnionUtils.addStructToUnionCalculation(UUnionMember_SubformProxy.class, sizeStructure);
        UnionUtils.addStructToUnionCalculation(UUnionMember_HyperButton.class, sizeStructure);
        
        return sizeStructure;
    }
    
    /**
     * Returns {size, alignment} for the Y union, built from the font member and a subform-proxy
     * structure.
     */
    private static int[] getYUnionStructureSize()
    {
        int[] sizeStructure = {0,0};
        
        UnionUtils.addStructToUnionCalculation(YUnionMember_Font.class, sizeStructure);
        UnionUtils.addStructToUnionCalculation(UUnionMember_SubformProxy.class, sizeStructure);
        
        return sizeStructure;
    }    
    
    /**
     * Reports {size, alignment} for each field whose layout is not a simple SpecField: the two
     * unions, the CG override and the DBREF. It returns null for ddOverride and for every other
     * field. The overrides block is sized separately by the factory, and only when present.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field complexTypeField)
    {
        try
        {
            // Fields are matched by their literal declared names. Renaming any of these fields
            // makes getDeclaredField throw, which is turned into an AssertionError below.
            if ( complexTypeField.equals(FDAControlBbImpl.class.getDeclaredField("activeUnionMemberU")) )
                {return getUUnionStructureSize();}
            
            if ( complexTypeField.equals(FDAControlBbImpl.class.getDeclaredField("activeUnionMemberY")) )
                {return getYUnionStructureSize();}
            
            if ( complexTypeField.equals(FDAControlBbImpl.class.getDeclaredField("cgOverride")) )
                {return getStructureSizes(FDACGOverrideBbImpl.class);}
            
            if ( complexTypeField.equals(FDAControlBbImpl.class.getDeclaredField("ddOverride")) )
                {return null;}
            
            return complexTypeField.equals(FDAControlBbImpl.class.getDeclaredField("editAndStaticControlDbref")) ? getStructureSizes(DBREFBbImpl.class) : null;
        }
        catch (NoSuchFieldException e)
        {throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");}
    }
    
    
    public FDARecordTypes getRecordType()
    {
        return MY_TYPE;
    }
    
    /**
     * The returned key reads the getters on each call, so it reflects the current form name and
     * tab order rather than a snapshot. Elements 3 and 4 are always zero for controls.
     */
    public IFDARecordKey getKeyInfo()
    {
        return new IFDARecordKey()
        {
            //KEY ELEMENT 1
            public NID getKeyElement1()
            {return getFormName();}
            
            //KEY ELEMENT 2
            public UnsignedInt getKeyElement2()
            {return getTabOrderIndex();}
            
            //KEY ELEMENT 3
            public UnsignedShort getKeyElement3()
            {return UnsignedShort.ZERO_VALUE;}
            
            //KEY ELEMENT 4
            public UnsignedInt getKeyElement4()
            {return zeroIDInstance;}
        };
    }
    
    public NID getFormName()
    {return formName.getNID();}
    
    /**
     * Rejects null with IllegalArgumentException and otherwise writes the NID into the record
     * bytes.
     */
    public void setFormName(NID formNameIn)
    {
        if (null == formNameIn)
        {throw new IllegalArgumentException("Form Name should not be null");}
        
        formName.setNID(formNameIn);
    }
    
    public UnsignedInt getTabOrderIndex() 
    {return new UnsignedInt( tabOrderIndex.getValue() );}
    
    /**
     * Rejects null and otherwise stores the unsigned 32-bit value as a long.
     */
    public void setTabOrderIndex(UnsignedInt value) 
    {
        if (null == value)
        {throw new IllegalArgumentException("Form Name should not be null");}
        
         tabOrderIndex.setValue( value.toLong() );
    }
    
    /**
     * The stored unsigned int is narrowed to short before enum lookup, so only its low 16 bits
     * select the control type.
     */
    public FDAControlTypes getControlType() 
    {return FDAControlTypes.getEnumFromNum( (short) controlType.getValue() );}
    
    /**
     * A null type stores 0.
     */
    public void setControlType(FDAControlTypes controlTypeIn) 
    {
        if (null == controlTypeIn)
        {controlType.setValue(0L);}
        else
        {controlType.setValue( controlTypeIn.toInt() );}
    }
    
    public AutoBehaviorTypes getPushButtonAutoBehavior() 
    {return AutoBehaviorTypes.getEnumFromNum( pushButtonAutoBehavior.getValue() );}
    
    /**
     * A null behaviour stores 0.
     */
    public void setPushButtonAutoBehavior(AutoBehaviorTypes behaviorIn) 
    {
        if (null == behaviorIn)
        {pushButtonAutoBehavior.setValue((short) 0);}
        else
        {pushButtonAutoBehavior.setValue( behaviorIn.toShort() );}
    }
    
    /**
     * Returns null when dbRefExists is false, even though DBREF bytes are always present in the
     * record.
     */
    public IDBREF getEditAndStaticControlDbref()
    {
        DBREFBbImpl dbrefObj = null;
        
        if (dbRefExists)
            {dbrefObj = editAndStaticControlDbref;}
        
        return dbrefObj;
    }
    
    /**
     * Only marks the DBREF as present. The existing bytes are then exposed as they stand, without
     * being initialised.
     */
    public void createEditAndStaticControlDbref()
    {dbRefExists = true;}
    
    /**
     * Clears the flag and wipes the DBREF bytes, so a later create exposes a cleared structure.
     */
    public void removeEditAndStaticControlDbref()
    {
        dbRefExists = false;
        editAndStaticControlDbref.clearStructure();
    }
    
    /**
     * The stored short is converted to a boolean by DataTypeUtilities.
     */
    public boolean getIsValueRequired()
    {return DataTypeUtilities.shortToBoolean( isValueRequired.getValue() );}
    
    public void setIsValueRequired(boolean flag)
    {isValueRequired.setValue( DataTypeUtilities.booleanToShort(flag) );}
    
    public UnsignedInt getLeftCoordinate()
    {return new UnsignedInt( leftCoordinate.getValue() );}
    
    public void setLeftCoordinate(UnsignedInt longIn)
    {leftCoordinate.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    public UnsignedInt getTopCoordinate()
    {return new UnsignedInt( topCoordinate.getValue() );}
    
    public void setTopCoordinate(UnsignedInt longIn)
    {topCoordinate.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    public UnsignedInt getWidth()
    {return new UnsignedInt( width.getValue() );}
    
    public void setWidth(UnsignedInt longIn)
    {width.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    public UnsignedInt getHeight()
    {return new UnsignedInt( height.getValue() );}
    
    public void setHeight(UnsignedInt longIn)
    {height.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    public UnsignedInt getWinStyleFlag()
    {return new UnsignedInt( winStyleFlag.getValue() );}
    
    public void setWinStyleFlag(UnsignedInt longIn)
    {winStyleFlag.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    /**
     * The field is stored as an unsigned int, but only its low 16 bits, after the short cast,
     * decide the boolean.
     */
    public boolean getOverrideTextFlag()
    {return DataTypeUtilities.shortToBoolean(  (short) overrideTextFlag.getValue() );}
    
    public void setOverrideTextFlag(boolean flag)
    {overrideTextFlag.setValue( DataTypeUtilities.booleanToShort(flag) );}
    
    public UnsignedInt getTextId()
    {return new UnsignedInt( textId.getValue() );}
    
    public void setTextId(UnsignedInt longIn)
    {textId.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    public UnsignedInt getToolTipTextId()
    {return new UnsignedInt( toolTipTextId.getValue() );}
    
    public void setToolTipTextId(UnsignedInt longIn)
    {toolTipTextId.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    public UnsignedInt getObjectId()
    {return new UnsignedInt( objectId.getValue() );}
    
    public void setObjectId(UnsignedInt longIn)
    {objectId.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    public UnsignedInt getWindowItemId()
    {return new UnsignedInt( windowItemId.getValue() );}
    
    public void setWindowItemId(UnsignedInt longIn)
    {windowItemId.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    
    /**
     * Delegates to the CG override structure, where flag 8192 also records whether DD overrides
     * exist.
     */
    public UnsignedInt getCgStyle()
    {return cgOverride.getCgStyle();}
    
    /**
     * Replacing the whole style value also overwrites flag 8192. The DD-overrides area, however,
     * is fixed at construction.
     */
    public void setCgStyle(UnsignedInt longIn)
    {cgOverride.setCgStyle(longIn);}
    
    public UnsignedInt getStandardFlags()
    {return new UnsignedInt( standardFlags.getValue() );}
    
    public void setStandardFlags(UnsignedInt longIn)
    {standardFlags.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}
    
    public UnsignedInt getExWindowsStyleFlag()
    {return new UnsignedInt( exWindowsStyleFlag.getValue() );}
    
    public void setExWindowsStyleFlag(UnsignedInt longIn)
    {exWindowsStyleFlag.setValue( DataTypeUtilities.unsignedIntToLong(longIn) );}

    
    /**
     * Null unless DD overrides were found or requested when this object was constructed.
     */
    public IDdOverrides getDdOverrides()
    {return ddOverride;}
    
    /**
     * Intentionally does nothing.
     */    
    public void createDdOverrides(){}
    
    /**
     * Intentionally does nothing.
     */   
    public void removeDdOverrides(){}
    
    /**
     * Read straight from the signed short field; no conversion is applied.
     */
    public short getDBGroupID()
    {return dbGroup.getValue();}
    
    public void setDBGroupID(short group)
    {dbGroup.setValue(group);}
    
    
    
    
    /**
     * U-union member for grid controls: a business-view name bound at the union's start.
     */
    public static class UUnionMember_GridControl extends MDObjBbImpl
    {
        private SpecFieldNID businessViewName = null;
        
        /**
         * Binds its field at the buffer's current position, which must be the start of the U
         * union.
         */
        UUnionMember_GridControl(ByteBuffer rawData)
        {
            super(rawData);
            setupStructureAttributes();
        }
    
        protected void setupStructureAttributes()
        {
            ByteBuffer rawData = getSpecData();
            businessViewName = new SpecFieldNID(rawData);
        }
        
        protected Object getFieldValue(Field field) throws IllegalAccessException
        {
            return field.get(this);
        }
        
        public NID getBusinessViewName() 
        {return businessViewName.getNID();}
        
        public void setBusinessViewName(NID nidName)
        {businessViewName.setNID(nidName);}
    }
    
    
    /**
     * U-union member for subform proxies, holding only the proxy's name.
     */
    protected static class UUnionMember_SubformProxy extends MDObjBbImpl
    {
        private SpecFieldNID subformProxyName = null;
        
        UUnionMember_SubformProxy(ByteBuffer rawData)
        {
            super(rawData);
            setupStructureAttributes();
        }
    
        protected void setupStructureAttributes()
        {
            ByteBuffer rawData = getSpecData();
            subformProxyName = new SpecFieldNID(rawData);
        }    
        
        protected Object getFieldValue(Field field) throws IllegalAccessException
        {
            return field.get(this);
        }    
    
        public NID getSubformProxyName()
        {return subformProxyName.getNID();}
        
        public void setSubformProxyName(NID nidName)
        {subformProxyName.setNID(nidName);}
        
    }
    
    
    /**
     * U-union member for hyper buttons: a 2-byte next event followed by padding to the union's
     * full size.
     */
    protected static class UUnionMember_HyperButton extends MDObjBbImpl
    {
        private SpecFieldUShort nextEvent = null;
        
        UUnionMember_HyperButton(ByteBuffer rawData)
        {
            super(rawData);
            setupStructureAttributes();
        }
    
        protected void setupStructureAttributes()
        {
            ByteBuffer rawData = getSpecData();
            nextEvent = new SpecFieldUShort(rawData);
            //Skip the rest of the union after the 2-byte next event.
            int[] sizeUUnionMember = FDAControlBbImpl.getUUnionStructureSize();
            // Advances by the union's aligned size minus the 2 bytes already read, so the buffer
            // ends past the union just as setUpUUnion would.
            rawData.position( rawData.position() + (calcAlignedSize(rawData.position(), sizeUUnionMember[0], sizeUUnionMember[1]) - 2) );
        }
        
        protected Object getFieldValue(Field field) throws IllegalAccessException
        {
            return field.get(this);
        }
        
        public UnsignedShort getNextEvent()
        {return new UnsignedShort( nextEvent.getValue() );}
        
        /**
         * Converts the unsigned short to an int before storing it.
         */
        public void setNextEvent(UnsignedShort unsignedIn)
        {nextEvent.setValue( DataTypeUtilities.unsignedShortToInt(unsignedIn) );}
    }
        
    
    /**
     * Y-union member carrying a log-font structure followed by colour and font values.
     */
    protected static class YUnionMember_Font extends MDObjBbImpl
    {
        private JdeLogFontBbImpl logFont = null;
        private SpecFieldUShort color = null;
        private SpecFieldUShort font = null;
        
        YUnionMember_Font(ByteBuffer rawData)
        {
            super(rawData);
            setupStructureAttributes();
        }
    
        protected void setupStructureAttributes()
        {
            ByteBuffer rawData = getSpecData();
            logFont = new JdeLogFontBbImpl(rawData);
            color = new SpecFieldUShort(rawData);
            font = new SpecFieldUShort(rawData);
        }
        
        /**
         * Reports {size, alignment} of the nested log-font structure for reflective layout sizing;
         * every other field gets null.
         */
        public static int[] getComplexTypeFieldAndAlignmentSize(Field complexTypeField)
        {
            try
            {
                return complexTypeField.equals( YUnionMember_Font.class.getDeclaredField("logFont") ) ? getStructureSizes(JdeLogFontBbImpl.class) : null;
            }
            catch (NoSuchFieldException e)
            {throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");}
        }        
        
        protected Object getFieldValue(Field field) throws IllegalAccessException
        {
            return field.get(this);
        }    
    }    
    
    
    /**
    * Could be an embedded subform or a subform alias.
    */
    protected static class YUnionMember_SubformProxy extends MDObjBbImpl
    {
        /**
         * Bound at the start of the Y union.
         */
        private SpecFieldNID subFormAppl = null;
        
        YUnionMember_SubformProxy(ByteBuffer rawData)
        {
            super(rawData);
            setupStructureAttributes();
        }
    
        protected void setupStructureAttributes()
        {
            ByteBuffer rawData = getSpecData();
            subFormAppl = new SpecFieldNID(rawData);
            
            //Skip the rest of the union after the 22-byte name.
            int[] sizeUUnionMember = FDAControlBbImpl.getYUnionStructureSize();
            // Advances by the Y union's aligned size minus the 22-byte name already read, leaving
            // the buffer just past the union.
            rawData.position( rawData.position() + (calcAlignedSize(rawData.position(), sizeUUnionMember[0], sizeUUnionMember[1]) - 22) );
        }
        
        protected Object getFieldValue(Field field) throws IllegalAccessException
        {
            return field.get(this);
        }
        
        public NID getSubFormApplicationName()
        {return subFormAppl.getNID();}
        
        public void setSubFormApplicationName(NID nidName)
        {subFormAppl.setNID(nidName);}
    }    


    
    
    /**
     * Default factory used for control types with no specialised subclass.
     */
    protected static class FDAInternalControlFactory implements IFDABbImplFactory
    {
        public IFDARecord wrapFDARecordBbImpl(ByteBuffer rawData)
        {return new FDAControlBbImpl(rawData);}
    
        public IFDARecord createFDARecordBbImpl(ByteBuffer rawData, IFDARecord dataObject)
        {return new FDAControlBbImpl(rawData, (IFDAControl) dataObject);}
    
        /**
         * Sizes the control's fixed layout at the given offset. When overrides exist, it adds the
         * DD-overrides block sized from the offset where the control ends, so that block's
         * alignment padding is counted.
         */
        public int calcNeededBufferSizeForFDARecord(IFDARecord fdaRecord, int offset)
        {
            int neededSize = getNeededBufferSize(FDAControlBbImpl.class, offset);
            
            if ( null != ((IFDAControl) fdaRecord).getDdOverrides() )
                {neededSize += getNeededBufferSize(DdOverridesBbImpl.class, (offset + neededSize));}
                
            return neededSize;
        }
        
        public FDARecordBuilder createMetadataBuilder(IFDARecord fdaRecord)
        {return new FDAControlBuilderBbImpl( (IFDAControl) fdaRecord );}
    }
    
        
    protected static class FDAControlFactory implements IFDABbImplFactory
    {
        /**
         * Computes the buffer offset of controlType by replaying the aligned sizes of formName,
         * tabOrderIndex, event, sequenceNumber, colorRef and the U union from start. For example,
         * assuming 2-byte NID and 4-byte UInt alignment, from 0: name ends at 22, tabOrderIndex is
         * padded to 24 and ends at 28, event ends at 30, sequenceNumber is padded to 32 and ends
         * at 36, and colorRef ends at 40.
         */
        private int getControlTypePosition(int start)
        {
            //This method needs to change should Form Name in FDAControlBbImpl ever become
            //a variable sized field.
            
            int[] sizeUUnionMember = FDAControlBbImpl.getUUnionStructureSize();
            int currentPosition;
            
            // 22 is the byte size used for the form-name NID, matching the subform-proxy skip in
            // YUnionMember_SubformProxy.
            currentPosition = start + calcAlignedSize(start, 22, SpecFieldNID.BYTE_ALIGNMENT_SIZE);
            currentPosition += calcAlignedSize(currentPosition, 4, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
            currentPosition += calcAlignedSize(currentPosition, 2, SpecFieldUShort.BYTE_ALIGNMENT_SIZE);
            currentPosition += calcAlignedSize(currentPosition, 4, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
            currentPosition += calcAlignedSize(currentPosition, 4, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
            currentPosition += calcAlignedSize(currentPosition, sizeUUnionMember[0], sizeUUnionMember[1]);
            
            return currentPosition;
        }
        
        
        
        public IFDARecord wrapFDARecordBbImpl(ByteBuffer rawData) throws SerializationException
        {
            // Marks the record start so the peek below can be undone. The chosen factory must
            // start reading at the record's first byte.
            rawData.mark();
            
            //Peek ahead.
            rawData.position( getControlTypePosition(rawData.position()) );
            
            // Reads the control type directly at its computed offset, without wrapping the whole
            // record first.
            SpecFieldUInt controlType = new SpecFieldUInt(rawData);
            FDAControlTypes controlEnumType = FDAControlTypes.getEnumFromNum( (short) controlType.getValue() );
            
                //Move it back.
                rawData.reset();
            
            // The buffer is back at the record start here, so the delegate binds all fields from
            // the beginning.
            return getFactory(controlEnumType).wrapFDARecordBbImpl(rawData);
        }
    
        
        /**
         * Dispatches on the data object's control type, so the created buffer is built by the
         * matching subclass.
         */
        public IFDARecord createFDARecordBbImpl(ByteBuffer rawData, IFDARecord dataObject) throws SerializationException
        {return getFactory( ((IFDAControl) dataObject).getControlType() ).createFDARecordBbImpl(rawData, dataObject);}
    
        /**
         * Delegates sizing to the type's factory so that subclass-specific layout is counted.
         */
        public int calcNeededBufferSizeForFDARecord(IFDARecord fdaRecord, int offset)
        {return getFactory( ((IFDAControl) fdaRecord).getControlType() ).calcNeededBufferSizeForFDARecord(fdaRecord, offset);}
        
        
        /**
         * The control type must be non-null. Any valid type maps to a non-null factory because the
         * static block fills every slot.
         */
        private IFDABbImplFactory getFactory(FDAControlTypes controlType)
        {return controlFactories[ controlType.getArrayIndex() ];}
        
        /**
         * Both factories return the same builder type, whatever the control type.
         */
        public FDARecordBuilder createMetadataBuilder(IFDARecord fdaRecord)
        {return new FDAControlBuilderBbImpl( (IFDAControl) fdaRecord );}
    }


}
