/*
 * Exposes an edit control's spec record, held in a ByteBuffer, through IFDAEditControl, adding an
 * associated description id and a compare style to what FDAControlBbImpl provides. The factory
 * wraps an existing buffer, or builds one from a buffer plus an IFDAEditControl of defaults, and
 * hands out the matching builder. setUpCGOverrride wraps the spec data with the edit variant of
 * the CG override and registers it with the base class. Every accessor below reads or writes
 * through that wrapper, so it must have been assigned before any of them is called.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.nio.ByteBuffer;

public class FDAEditControlBbImpl extends FDAControlBbImpl implements IFDAEditControl
{
	static final private E1Logger sE1Logger = JdeLog.getE1Logger(FDAEditControlBbImpl.class.getName());

// *****************************************************************************
// STATIC MEMBERS
// *****************************************************************************
	static final IFDABbImplFactory myFactory = new FDAControlBbImpl.FDAInternalControlFactory()
	{
		@Override public IFDARecord wrapFDARecordBbImpl( ByteBuffer bbw ) { return new FDAEditControlBbImpl( bbw ); }
		// Unlike wrapFDARecordBbImpl, this path passes the caller's record to the base constructor
		// as defaults, so the record must be an IFDAEditControl or the cast throws
		// ClassCastException.
		@Override public IFDARecord createFDARecordBbImpl( ByteBuffer bbw, IFDARecord xInfo ) { return new FDAEditControlBbImpl( bbw, (IFDAEditControl)xInfo ); }
		@Override public FDARecordBuilder createMetadataBuilder( IFDARecord xInfoInput ) { return new FDAEditControlBuilderBbImpl( (IFDAEditControl)xInfoInput ); }
	};

// *****************************************************************************
// MEMBERS
// *****************************************************************************
	// holds the edit-specific CG override data (associated description id, compare style)
	private FDACGOverrideBbImpl cgOverride;

// *****************************************************************************
// METHODS
// *****************************************************************************
	private FDAEditControlBbImpl( ByteBuffer bbw )
	{
		super( bbw );
		// nothing to do
	}

	private FDAEditControlBbImpl( ByteBuffer bbw, IFDAEditControl xInfoDefaults )
	{
		super( bbw, xInfoDefaults );
		// nothing to do
	}

	@Override public Class getMainWrapperClass()
	{
		// Reports the shared control base class, not this subclass, as the main wrapper.
		return FDAControlBbImpl.class;
	}
	
	@Override protected void setUpCGOverrride()
	{
		ByteBuffer bbw = getSpecData();
		// The class argument selects the edit variant of the CG override, which is the one
		// getEditCGOverrides reads from below.
		cgOverride = new FDACGOverrideBbImpl( bbw, FDACGOverrideBbImpl.CGOVerrideEditBbImpl.class );
		setCGOverrride( cgOverride );
	}
	
	@Override public UnsignedInt getAssocDescId()
	{
		return this.cgOverride.getEditCGOverrides().getObjectAssocDescId();
	}
	
	@Override public void setAssocDescId( UnsignedInt uInt )
	{
		this.cgOverride.getEditCGOverrides().setObjectAssocDescId( uInt );
	}

	@Override
	public CompareStyle getCompareStyle() {
		// The stored byte is mapped back to a CompareStyle by its number, so a value written by
		// setCompareStyle round-trips through the toShort and getEnumFromNum pair.
		return CompareStyle.getEnumFromNum( this.cgOverride.getEditCGOverrides().getCompareStyle() );
	}

	@Override
	public void setCompareStyle(CompareStyle style) {
		UnsignedByte ub;
		if( null != style ) {
			ub = new UnsignedByte( style.toShort() );
		} else {
			// A null style is not rejected; it is stored as zero.
			ub = UnsignedByte.ZERO_VALUE;
		}
		this.cgOverride.getEditCGOverrides().setCompareStyle( ub );
	}
}
