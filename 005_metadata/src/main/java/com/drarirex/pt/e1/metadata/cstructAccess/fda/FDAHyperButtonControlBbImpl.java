/*
 * Exposes a hyper button control's spec record through IFDAHyperButtonControl on top of
 * FDAControlBbImpl. setUpUUnion wraps the spec data with the hyper button member of the union and
 * makes it the active member. The one added property, the next event, is read and written through
 * that member. The factory wraps an existing buffer, or builds one from an IFDAHyperButtonControl
 * of defaults, and hands out FDAHyperButtonControlBuilderBbImpl.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

import java.nio.ByteBuffer;

public class FDAHyperButtonControlBbImpl extends FDAControlBbImpl implements IFDAHyperButtonControl
{
	static final private E1Logger sE1Logger = JdeLog.getE1Logger(FDAHyperButtonControlBbImpl.class.getName());

// *****************************************************************************
// STATIC MEMBERS
// *****************************************************************************
	static final IFDABbImplFactory myFactory = new FDAControlBbImpl.FDAInternalControlFactory()
	{
		@Override public IFDARecord wrapFDARecordBbImpl( ByteBuffer bbw ) { return new FDAHyperButtonControlBbImpl( bbw ); }
		// The cast requires the input to be an IFDAHyperButtonControl; anything else throws
		// ClassCastException.
		@Override public IFDARecord createFDARecordBbImpl( ByteBuffer bbw, IFDARecord fdaRecordInput ) { return new FDAHyperButtonControlBbImpl( bbw, (IFDAHyperButtonControl)fdaRecordInput ); }
		@Override public FDARecordBuilder createMetadataBuilder( IFDARecord xInfoInput ) { return new FDAHyperButtonControlBuilderBbImpl( (IFDAHyperButtonControl)xInfoInput ); }
	};

// *****************************************************************************
// MEMBERS
// *****************************************************************************
	private UUnionMember_HyperButton hyperButtonData;

// *****************************************************************************
// METHODS
// *****************************************************************************
	private FDAHyperButtonControlBbImpl( ByteBuffer bbw )
	{
		super( bbw );
		// nothing to do
	}

	private FDAHyperButtonControlBbImpl( ByteBuffer bbw, IFDAHyperButtonControl xInfoDefaults )
	{
		super( bbw, xInfoDefaults );
		// nothing to do
	}

	@Override public Class getMainWrapperClass()
	{
		// Reports the shared control base class, as the other control types do.
		return FDAControlBbImpl.class;
	}
	
	@Override protected void setUpUUnion()
	{
		ByteBuffer bbw = getSpecData();
		this.hyperButtonData = new UUnionMember_HyperButton( bbw );
		// hyperButtonData must be assigned here before getNextEvent or setNextEvent is used,
		// because both dereference it directly.
		setActiveUUnionMember( this.hyperButtonData );
	}
	
	@Override public UnsignedShort getNextEvent()
	{
		return this.hyperButtonData.getNextEvent();
	}

	@Override public void setNextEvent( UnsignedShort nextEvent )
	{
		this.hyperButtonData.setNextEvent( nextEvent );
	}

}
