package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.nio.ByteBuffer;

/**
 * ByteBuffer implementation of {@link com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl}
 */
public class FDARadioButtonControlBbImpl extends FDAControlBbImpl implements IFDARadioButtonControl
{

    /** E1 Logger used for logging within FDA Radio Button Control */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDARadioButtonControlBbImpl.class.getName());
    
    /**
     * Factory Reference
     */
    static final IFDABbImplFactory myFactory = new FDAInternalControlFactory()
    {
        public IFDARecord wrapFDARecordBbImpl(final ByteBuffer bb)
        {
            return new FDARadioButtonControlBbImpl(bb);
        }

        public IFDARecord createFDARecordBbImpl(final ByteBuffer bb, final IFDARecord fda)
        {
            // Unlike the one-argument form, this passes fda to the superclass together with bb.
            return new FDARadioButtonControlBbImpl(bb, (IFDARadioButtonControl)fda);
        }
        
        public FDARecordBuilder createMetadataBuilder(final IFDARecord radioButton)
        {
            return new FDARadioButtonControlBuilderBbImpl((IFDARadioButtonControl)radioButton);
        }
    };

    /**
     * Setting the wrapped field within the super class
     * @param bb data buffer that should contain the data for this object and any header values
     */
    private FDARadioButtonControlBbImpl(final ByteBuffer bb)
    {
        super(bb);
    }

    /**
     * @param defaultFDARadioButtonImpl underlying IFDARadioButtonControl
     */
    private FDARadioButtonControlBbImpl(ByteBuffer bb, IFDARadioButtonControl defaultFDARadioButtonImpl)
    {
        super(bb, defaultFDARadioButtonImpl);
    }
    
    /**
     * @return Class - returns the main wrapper class
     */
    public Class getMainWrapperClass()
    {
        // Returns the shared control class, not this subclass.
        return FDAControlBbImpl.class;
    }
    
    /**
     * This is an extension point and drived class will implement this 
     * to create it's CGOVerride type
     */
    protected void setUpCGOverrride()
    {
        // Uses the edit form of the CG override, because getCompareStyle and setCompareStyle reach
        // it through getEditCGOverrides.
        final ByteBuffer bb = getSpecData(); 
        cgOverride = new FDACGOverrideBbImpl(bb, FDACGOverrideBbImpl.CGOVerrideEditBbImpl.class);
        setCGOverrride(cgOverride);
    }

    /**
     * Keep this field without an initializer. If setUpCGOverrride runs from the superclass
     * constructor, an initializer such as "= null" would run afterwards and wipe the value.
     */
    private FDACGOverrideBbImpl cgOverride;

    /**
     * Radio button's control value
     */
    public UnsignedInt getControlValue()
    {
        // The control value lives in a field owned by the superclass.
        return new UnsignedInt(super.getControlValueField().getValue());
    }
    public void setControlValue(final UnsignedInt ui)
    {
        super.getControlValueField().setValue(DataTypeUtilities.unsignedIntToLong(ui));
    }

    /**
     * @return comparison style if any
     */
    public CompareStyle getCompareStyle()
    {
        return CompareStyle.getEnumFromNum(cgOverride.getEditCGOverrides().getCompareStyle());
    }
    public void setCompareStyle(final CompareStyle style)
    {
        // A null style is stored as zero.
        final UnsignedByte value = (style != null ? new UnsignedByte(style.toShort()): UnsignedByte.ZERO_VALUE);
        cgOverride.getEditCGOverrides().setCompareStyle(value);
    }
}
