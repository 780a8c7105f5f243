/*
 * Maps a form definition record onto its spec-data ByteBuffer and exposes it through IFDAForm.
 * setupStructureAttributes runs from the constructor and builds one typed wrapper per stored
 * field, plus a font block and a reserved CG override block, all over the same buffer. The getters
 * and setters then go through those wrappers. The factory wraps buffers, sizes new ones from this
 * class's structure plus any extra spec data, and hands out FDAFormBuilderBbImpl.
 * getComplexTypeFieldAndAlignmentSize and getFieldValue let reflection-driven base code size and
 * read the declared fields, so renaming a composite field breaks the size lookup.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.nio.ByteBuffer;

/**
 * Implementation class for the IFDAForm interface
 * extends IFDARecord
 */
public class FDAFormBbImpl extends MDObjBbImpl implements IFDAForm {
	static final private E1Logger sE1Logger = JdeLog.getE1Logger(FDAFormBbImpl.class.getName());

// *****************************************************************************
// STATIC MEMBERS
// *****************************************************************************
	static final IFDARecord.FDARecordTypes MY_TYPE = IFDARecord.FDARecordTypes.DR_FORM;
	
	static final IFDABbImplFactory myFactory = new IFDABbImplFactory() {
		@Override public IFDARecord wrapFDARecordBbImpl( ByteBuffer bbw ) { return new FDAFormBbImpl( bbw ); }
		// createFDARecordBbImpl ignores the passed record and only wraps the buffer, unlike the
		// control factories, which hand it to the constructor as defaults.
		@Override public IFDARecord createFDARecordBbImpl( ByteBuffer bbw, IFDARecord xInfo ) { return new FDAFormBbImpl( bbw ); }
		// The needed size comes from MDObjBbImpl.getNeededBufferSize over this class's structure
		// plus lenAdditionalSpecData; the fdaRecord argument is not used.
		@Override public int calcNeededBufferSizeForFDARecord( IFDARecord fdaRecord, int lenAdditionalSpecData ) { return MDObjBbImpl.getNeededBufferSize( FDAFormBbImpl.class, lenAdditionalSpecData ); }
		@Override public FDARecordBuilder createMetadataBuilder( IFDARecord xInfoInput ) { return new FDAFormBuilderBbImpl( (IFDAForm)xInfoInput ); }
	};

// *****************************************************************************
// MEMBERS
// *****************************************************************************
	private SpecFieldNID formName 	= null;
	/**
	 * These wrappers start as null and only become usable once setupStructureAttributes has
	 * assigned them during construction.
	 */
	private SpecFieldUInt controlId = null;
	private SpecFieldUShort event = null;
	private SpecFieldUInt sequenceNumber = null;
	private SpecFieldNID businessViewName = null;
	private SpecFieldUInt count = null;
	private SpecFieldUInt mode = null;
	private SpecFieldUInt formType = null;
	private SpecFieldUInt left = null;
	private SpecFieldUInt top = null;
	private SpecFieldUInt width = null;
	private SpecFieldUInt height = null;
	private SpecFieldUInt guiStyleFlag = null;
	private SpecFieldUInt formTitleId = null;
	private SpecFieldUInt overrideHelpTextId = null;
	private SpecFieldUInt objectId = null;
	private SpecFieldUInt nextObjectId = null;
	private JdeLogFontBbImpl jdeLogFont = null;
	private SpecFieldUShort color = null;
	private SpecFieldUShort font = null;
	private SpecFieldNID formClass = null;
	private SpecFieldUShort formGuideHeight = null;
	private SpecFieldUShort formGuideWidth = null;
	private FDACGOverrideBbImpl cgOverride = null;
	
// *****************************************************************************
// METHODS
// *****************************************************************************
	private FDAFormBbImpl( ByteBuffer bbw ) {
		super(bbw);
		// This runs after super(bbw) returns, so the "= null" field initializers have already
		// executed and cannot overwrite the wrappers it assigns.
		setupStructureAttributes();
	}

	@Override protected Object getFieldValue( java.lang.reflect.Field field )
	throws   IllegalAccessException
	{
		// Doing Field.get inside this class means Java's access check sees FDAFormBbImpl as the
		// caller, and that class may read its own private fields without setAccessible.
		return field.get( this );
	}

	@Override protected void setupStructureAttributes()
	{
		ByteBuffer bbw = getSpecData();
		// Wrappers are created over the same spec-data buffer in exactly the order the fields are
		// declared above.
		this.formName = new SpecFieldNID( bbw );
		this.controlId = new SpecFieldUInt( bbw );
		this.event = new SpecFieldUShort( bbw );
		this.sequenceNumber = new SpecFieldUInt( bbw );
		this.businessViewName =  new SpecFieldNID( bbw );
		this.count = new SpecFieldUInt( bbw );
		this.mode = new SpecFieldUInt( bbw );
		this.formType = new SpecFieldUInt( bbw );
		this.left = new SpecFieldUInt( bbw );
		this.top = new SpecFieldUInt( bbw );
		this.width = new SpecFieldUInt( bbw );
		this.height = new SpecFieldUInt( bbw );
		this.guiStyleFlag = new SpecFieldUInt( bbw );
		this.formTitleId = new SpecFieldUInt( bbw );
		this.overrideHelpTextId = new SpecFieldUInt( bbw );
		this.objectId = new SpecFieldUInt( bbw );
		this.nextObjectId = new SpecFieldUInt( bbw );
		this.jdeLogFont = new JdeLogFontBbImpl( bbw );
		this.color = new SpecFieldUShort( bbw );
		this.font = new SpecFieldUShort( bbw );
		this.formClass  = new SpecFieldNID( bbw );
		this.formGuideHeight = new SpecFieldUShort( bbw );
		this.formGuideWidth = new SpecFieldUShort( bbw );
		// The form uses the reserved variant of the CG override block; only the CG style is
		// accessed through it.
		this.cgOverride = new FDACGOverrideBbImpl( bbw, FDACGOverrideBbImpl.CGOVerrideReservedBbImpl.class );

		// Runs after the last wrapper is built, so every field it reads has already been assigned.
		dumpFieldValues();
	}

	public static int[] getComplexTypeFieldAndAlignmentSize( java.lang.reflect.Field field )
	{
		try
		{
			// Only cgOverride and jdeLogFont are composite; their size and alignment come from
			// their own structure classes, and any other field gets null.
			if( field.equals( FDAFormBbImpl.class.getDeclaredField( "cgOverride" ) ) ) {
				return getStructureSizes( FDACGOverrideBbImpl.class );
			}
			if( field.equals( FDAFormBbImpl.class.getDeclaredField( "jdeLogFont" ) ) ) {
				return getStructureSizes( JdeLogFontBbImpl.class ); 
			}
		}
		catch( NoSuchFieldException nsfE )
		{
			// The names are string literals, so renaming either field without updating them turns
			// every lookup into this AssertionError at run time.
			throw new AssertionError( "Could not find known attribute name!  Name of attribute could have changed." );
		}

		// else...

		return null;
	}
	
	@Override public NID getFormName() {
		return this.formName.getNID();
	}
	@Override public void setFormName(NID formName) {
		// The form name is required; the business view name setter below has no such check.
		if( null == formName ) {
			throw new IllegalArgumentException( "Form Name should not be null" );
		}
		this.formName.setNID( formName );
	}

	@Override
	public NID getBusinessViewName() {
		return this.businessViewName.getNID();
	}
	@Override
	public void setBusinessViewName(NID formName) {
		this.businessViewName.setNID( formName );
	}
	
	@Override
	public FormTypes getFormType() {
		// The stored unsigned int is narrowed to short before the FormTypes lookup; setFormType
		// writes back formType.toInt().
		return FormTypes.getEnumFromNum( (short)this.formType.getValue() );
	}

	@Override
	public void setFormType(FormTypes formType) {
		if( null == formType ) {
			throw new IllegalArgumentException( "Form type should not be null" );
		}
		this.formType.setValue( formType.toInt() );
	}
	@Override
	public UnsignedInt getWidth() {
		// Each of these getters builds a new UnsignedInt from the stored value rather than
		// returning the wrapper itself.
		return new UnsignedInt( this.width.getValue() );
	}

	@Override
	public void setWidth(UnsignedInt width) {
		if( null ==  width ) {
			throw new IllegalArgumentException( "Width should not be null" );
		}
		this.width.setValue( width.toLong() );
	}
	@Override
	public UnsignedInt getHeight() {
		return new UnsignedInt( this.height.getValue() );
	}

	@Override
	public void setHeight(UnsignedInt height) {
		if( null == height ) {
			throw new IllegalArgumentException( "Height should not be null" );
		}
		this.height.setValue( height.toLong() );
	}

	@Override
	public UnsignedInt getGUIStyleFlag() {
		return new UnsignedInt( this.guiStyleFlag.getValue() );
	}

	@Override
	public void setGUIStyleFlag(UnsignedInt guiStyle) {
		// No null check here, unlike width and height; the conversion goes through
		// DataTypeUtilities.
		guiStyleFlag.setValue( DataTypeUtilities.unsignedIntToLong( guiStyle ) );
	}

	@Override
	public UnsignedInt getFormTitleId() {
		return new UnsignedInt( this.formTitleId.getValue() );
	}
	@Override
	public void setFormTitleId(UnsignedInt formTitle) {
		if( null == formTitle ) {
			throw new IllegalArgumentException( "Form title id should not be null" );
		}
		this.formTitleId.setValue( formTitle.toLong() );
	}
	@Override
	public UnsignedInt getNextObjectId() {
		return new UnsignedInt(this.nextObjectId.getValue() );
	}
	public void setNextObjectId(UnsignedInt objectId) {
		if( null == objectId ) {
			throw new IllegalArgumentException( "Next Object Id should not be null" );
		}
		this.nextObjectId.setValue( objectId.toLong() );		
	}
	@Override public UnsignedShort getFormGuideHeight() {
		return new UnsignedShort( this.formGuideHeight.getValue() );
	}
	/**
	 * Null is not rejected but replaced by a default: 600 here, and 800 for the guide width below.
	 */
	@Override public void setFormGuideHeight(UnsignedShort height) {
		if( null == height ) {
			this.formGuideHeight.setValue( 600 );
		} else {
			this.formGuideHeight.setValue( DataTypeUtilities.unsignedShortToInt( height ) );
		}
	}
	@Override public UnsignedShort getFormGuideWidth() {
		return new UnsignedShort( this.formGuideWidth.getValue() );
	}
	@Override public void setFormGuideWidth(UnsignedShort width) {
		if( null == width ) {
			this.formGuideWidth.setValue( 800 );
		} else {
			this.formGuideWidth.setValue( DataTypeUtilities.unsignedShortToInt( width ) );
		}
	}
	@Override
	public UnsignedInt getCgStyle() {
		// The CG style lives in the reserved CG override block built in setupStructureAttributes,
		// not in a plain field.
		return this.cgOverride.getCgStyle();
	}
	
	@Override
	public void setCgStyle(UnsignedInt cgStyle) {
		if( null == cgStyle ) {
			throw new IllegalArgumentException( "CGStyle should not be null" );
		}
		this.cgOverride.setCgStyle( cgStyle );
	}

	@Override
	public FDARecordTypes getRecordType() {
		// Always DR_FORM, the type constant fixed for this class.
		return FDAFormBbImpl.MY_TYPE;
	}
	
	@Override
	public IFDARecordKey getKeyInfo()
	{
		// The key's first element is the form name, fetched each time it is asked for, so a later
		// setFormName changes what an existing key returns; the other three elements are always
		// zero.
		IFDARecordKey rval = new IFDARecordKey() {
			
			@Override public NID getKeyElement1() {
				return FDAFormBbImpl.this.getFormName();
			}
			
			@Override public UnsignedInt getKeyElement2()
			{
				return UnsignedInt.ZERO_VALUE;
			}
			
			@Override public UnsignedShort getKeyElement3()
			{
				return UnsignedShort.ZERO_VALUE;
			}
			
			@Override public UnsignedInt getKeyElement4()
			{
				return UnsignedInt.ZERO_VALUE;
			}
		};
		
		return rval;
	}
}
