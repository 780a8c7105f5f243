/*
 * Exposes a grid control's spec record through IFDAGridControl on top of FDAControlBbImpl. Two
 * parts of the buffer are wrapped and registered with the base class. setUpUUnion installs the
 * grid member of the union, which holds the business view name, as the active member.
 * setUpCGOverrride installs the grid variant of the CG override, which holds the join column
 * count. Row count and alternate grid format text id go through field accessors from the base
 * class. Each accessor depends on its setup hook having assigned the wrapper first.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAGridControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

import java.nio.ByteBuffer;

public class FDAGridControlBbImpl extends FDAControlBbImpl implements IFDAGridControl
{
	static final private E1Logger sE1Logger = JdeLog.getE1Logger(FDAGridControlBbImpl.class.getName());

// *****************************************************************************
// STATIC MEMBERS
// *****************************************************************************
	static final IFDABbImplFactory myFactory = new FDAControlBbImpl.FDAInternalControlFactory()
	{
		@Override public IFDARecord wrapFDARecordBbImpl( ByteBuffer bbw ) { return new FDAGridControlBbImpl( bbw ); }
		// The caller's record must be an IFDAGridControl; it is passed to the base constructor as
		// defaults.
		@Override public IFDARecord createFDARecordBbImpl( ByteBuffer bbw, IFDARecord xInfo ) { return new FDAGridControlBbImpl( bbw, (IFDAGridControl)xInfo ); }
		@Override public FDARecordBuilder createMetadataBuilder( IFDARecord fdaRecord ) { return new FDAGridControlBuilderBbImpl( (IFDAGridControl)fdaRecord ); }
	};

// *****************************************************************************
// MEMBERS
// *****************************************************************************
	// holds the grid-specific CG override data (number of join columns)
	private FDACGOverrideBbImpl cgOverride;

	private UUnionMember_GridControl gridControlData;

// *****************************************************************************
// METHODS
// *****************************************************************************
	private FDAGridControlBbImpl( ByteBuffer bbw )
	{
		super( bbw );
		// nothing to do
	}

	private FDAGridControlBbImpl( ByteBuffer bbw, IFDAGridControl xInfoDefaults )
	{
		super( bbw, xInfoDefaults );
		// nothing to do
	}

	@Override public Class getMainWrapperClass()
	{
		// Like the other control types, this reports FDAControlBbImpl as the main wrapper class.
		return FDAControlBbImpl.class;
	}
	
	@Override protected void setUpUUnion()
	{
		ByteBuffer bbw = getSpecData();
		this.gridControlData = new UUnionMember_GridControl( bbw );
		// Registering the member makes the grid layout the one the base class treats as active in
		// the union.
		setActiveUUnionMember( this.gridControlData );
	}
	
	@Override protected void setUpCGOverrride()
	{
		ByteBuffer bbw = getSpecData();
		this.cgOverride = new FDACGOverrideBbImpl( bbw, FDACGOverrideBbImpl.CGOVerrideGridBbImpl.class );
		setCGOverrride( this.cgOverride );
	}
	
	@Override public short getNumberJoinColumns()
	{
		// Join columns are read from the grid view of the CG override, so this throws
		// NullPointerException if setUpCGOverrride has not assigned cgOverride.
		return this.cgOverride.getGridCGOverrides().getNumberOfJoinColumns();
	}

	@Override public void setNumberJoinColumns( short numberJoinColumns )
	{
		this.cgOverride.getGridCGOverrides().setNumberOfJoinColumns( numberJoinColumns );
	}

	@Override public NID getBusinessViewName()
	{
		// Unlike forms, the grid stores its business view name in its union member, not in a
		// top-level field.
		return this.gridControlData.getBusinessViewName();
	}

	@Override public void setBusinessViewName( NID bvName )
	{
		this.gridControlData.setBusinessViewName( bvName );
	}

	@Override public UnsignedShort getHTMLGridRowCount() {
		// The row count is an unsigned short held in an int-valued field; the setter widens it
		// with unsignedShortToInt, and the getter wraps the value back.
		return new UnsignedShort( getRowCountField().getValue() );
	}

	@Override public void setHTMLGridRowCount(UnsignedShort rowCount) {
		getRowCountField().setValue( DataTypeUtilities.unsignedShortToInt( rowCount ) );
	}

	@Override public UnsignedInt getAlternateGridFormatTextId() {
		return new UnsignedInt( getAltGridFormatTextIDField().getValue() );
	}

	@Override public void setAlternateGridFormatTextId(UnsignedInt altGridFormatTextId) {
		// The alternate text id is widened to long for storage; neither this setter nor the row
		// count setter checks for null.
		getAltGridFormatTextIDField().setValue( DataTypeUtilities.unsignedIntToLong( altGridFormatTextId ) );
	}
}
