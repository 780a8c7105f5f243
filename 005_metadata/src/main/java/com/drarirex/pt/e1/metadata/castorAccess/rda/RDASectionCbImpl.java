/*
 * Wraps a generated Castor RDASection and maps its raw long, int, short and enum fields to the
 * metadata types of IRDASection. Defaults for print-zero-rows, point size, scale factor and
 * reverse sign are read once from a new RDASection in a static block. Most optional fields share
 * one pattern. The getter returns the stored value when the field is present and zero or the
 * default when it is not. The setter stores the value and then deletes it again when it equals
 * zero or the default, so only non-default values stay marked as present. The constructor makes
 * sure a JdeLogFont exists and caches a wrapper around it; setLogFont replaces the wrapper and the
 * wrapped font together.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASection;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * <p>RDASection</p>
 *
 * @see			com.drarirex.pt.e1.base.metadata.rda.IRDASection
 */
public class RDASectionCbImpl
	implements IRDASection, ICastorWrapper
{
	/** <p>The Trace object for this class.</p> */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger( RDASectionCbImpl.class.getName() );
	
	/**
	 * These defaults let getters fill in absent fields and let setters recognise a default value
	 * so they can clear it.
	 */
	private static final String	default_printZeroRows;
	private static final UnsignedShort	default_pointSize;
	private static final int				default_scaleFactor;
	private static final String	default_revSign;
	
	/**
	 * Runs once when the class loads. It depends on a new RDASection already holding non-null
	 * print-zero-rows and rev-sign values, because toString is called on both.
	 */
	static
	{
		RDASection defaultRDASection = new RDASection();
		default_printZeroRows = defaultRDASection.getPrintZeroRows().toString();
		default_pointSize = new UnsignedShort( defaultRDASection.getPointSize() );
		// The long scale factor is narrowed to int with Long.intValue, which keeps its low 32
		// bits.
		default_scaleFactor = ( new Long( defaultRDASection.getScaleFactor() ) ).intValue();
		default_revSign = defaultRDASection.getRevSign().toString();
	}
	
	/**
	 * Every getter and setter reads or writes this object; getCastorObject returns this same
	 * reference.
	 */
	private RDASection thisRDASection;
	/**
	 * Wraps the JdeLogFont held by thisRDASection, so font edits made through getLogFont land in
	 * the wrapped object.
	 */
	private IJdeLogFont		logFont;
		
	//
	// Constructors::
	//
	public RDASectionCbImpl()
	{
		// Delegates so that a fresh object also gets the font setup below.
		this( new RDASection() );
	}
	
	public RDASectionCbImpl( RDASection thisRDASection )
	{
		if( sE1Logger.isDebug() )
		{
			sE1Logger.debug( 0x19, "new RDASectionCbImpl(RDASection)", null, null, null );
		}
			
		this.thisRDASection = thisRDASection;
		
		// JdeLogFont is required -- construct one if we don't have one already
		if ( null == thisRDASection.getJdeLogFont() )
		{
			thisRDASection.setJdeLogFont( new JdeLogFont() );
		}		
		// Built after the null check, so getLogFont never returns a wrapper around a null font.
		logFont = new JdeLogFontCbImpl( thisRDASection.getJdeLogFont() );
	}
	
	//
	// Getter and setter methods
	//
	
	public UnsignedInt getSectionID()
	{
		return new UnsignedInt( thisRDASection.getSectionID() );
	}
	
	public void setSectionID(UnsignedInt ui)
	{
		thisRDASection.setSectionID( ui.toLong() );
	}
	
	public NID getViewName()
	{
		// An absent view name comes back as null.
		if ( null == thisRDASection.getViewName() )
		{
			return null;
		}
		else
		{
			// The stored value is turned into a string before the NID is built from it.
			return NID.createNIDNoThrow( thisRDASection.getViewName().toString() );
		}			
	}
	
	public void setViewName( NID nid )
	{
		// A null NID clears the stored view name.
		if ( null == nid )
		{
			thisRDASection.setViewName( null );
		}
		else
		{
			thisRDASection.setViewName( nid.toString() );
		}
	}
	
	public UnsignedInt getSectionPropertyFlags()
	{
		// hasPropertyFlags is false when the field was never set or was deleted; either case reads
		// as zero.
		if ( thisRDASection.hasPropertyFlags() )
		{
			return new UnsignedInt( thisRDASection.getPropertyFlags() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}			
	}
	
	public void setSectionPropertyFlags( UnsignedInt ui )
	{
		// The value is set first and then deleted when it is zero. For example,
		// setSectionPropertyFlags(0) leaves hasPropertyFlags false, so getSectionPropertyFlags
		// returns ZERO_VALUE.
		thisRDASection.setPropertyFlags( ui.toLong() );
		if( 0 == ui.toLong() ) 
		{
			thisRDASection.deletePropertyFlags();
		}
	}
	
	public UnsignedInt getTabularPropertyFlags()
	{
		if ( thisRDASection.hasTabularPropertyFlags() )
		{
			return new UnsignedInt( thisRDASection.getTabularPropertyFlags() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}			
	}
	
	public void setTabularPropertyFlags( UnsignedInt ui )
	{
		thisRDASection.setTabularPropertyFlags( ui.toLong() );
		if( 0 == ui.toLong() ) 
		{
			thisRDASection.deleteTabularPropertyFlags();
		}
	}
	
	public RDASectionType getSectionType()
	{
		// Both directions go through label strings: the generated enum's toString value is looked
		// up in RDASectionType, and setSectionType does the reverse with fromValue.
		return RDASectionType.getEnumFromLabel( thisRDASection.getSectionType().toString() );
	}
	
	public void setSectionType( RDASectionType sectionType )
	{
		thisRDASection.setSectionType( 
			RDASectionSectionTypeType.fromValue( sectionType.toString() ) ); 
	}
	
	public int getSectionStyleFlags()
	{
		// Narrowed to int in the same way as the default scale factor.
		return ( new Long( thisRDASection.getStyleFlags() ) ).intValue();
	}
	
	public void setSectionStyleFlags( int styleFlags )
	{
		thisRDASection.setStyleFlags( styleFlags );
	}
	
	public UnsignedShort getLeftCoordinate()
	{
		return new UnsignedShort( thisRDASection.getLeftCoordinate() );
	}
	
	public void setLeftCoordinate( UnsignedShort leftCoordinate )
	{
		thisRDASection.setLeftCoordinate( leftCoordinate.toInt() );
	}
	
	public UnsignedInt getTopCoordinate()
	{
		return new UnsignedInt( thisRDASection.getTopCoordinate() );
	}
	
	public void setTopCoordinate( UnsignedInt topCoordinate )
	{
		thisRDASection.setTopCoordinate( topCoordinate.toLong() );
	}
	
	public UnsignedShort getSectionWidth()
	{
		return new UnsignedShort( thisRDASection.getWidth() );
	}
	
	public void setSectionWidth( UnsignedShort width )
	{
		thisRDASection.setWidth( width.toInt() );
	}
	
	public UnsignedShort getSectionHeight()
	{
		return new UnsignedShort( thisRDASection.getHeight() );
	}
	
	public void setSectionHeight( UnsignedShort height )
	{
		thisRDASection.setHeight( height.toInt() );
	}
	
	public UnsignedInt getTextID()
	{
		return new UnsignedInt( thisRDASection.getTextID() );
	}
	
	public void setTextID( UnsignedInt textID )
	{
		thisRDASection.setTextID( textID.toLong() );
	}
	
	public UnsignedInt getSectionObjectID()
	{
		return new UnsignedInt( thisRDASection.getObjectID() );
	}
	
	public void setSectionObjectID( UnsignedInt id )
	{
		thisRDASection.setObjectID( id.toLong() );
	}
	
	public UnsignedInt getNextObjectID()
	{
		if ( thisRDASection.hasNextObjectID() )
		{
			return new UnsignedInt( thisRDASection.getNextObjectID() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}					
	}
	
	public void setNextObjectID( UnsignedInt id )
	{
		thisRDASection.setNextObjectID( id.toLong() );
		if( 0 == id.toLong() ) 
		{
			thisRDASection.deleteNextObjectID();
		}
	}
	
	public IJdeLogFont getLogFont()
	{
		return logFont;
	}
		
	public UnsignedShort getPointSize()
	{
		if ( thisRDASection.hasPointSize() )
		{
			return new UnsignedShort( thisRDASection.getPointSize() );
		}
		else
		{
			// When no point size is stored, the default read from a new RDASection is returned.
			return default_pointSize;
		}		
	}
	
	public void setPointSize( UnsignedShort pointSize )
	{
		thisRDASection.setPointSize( pointSize.toInt() );
		// Storing the default point size removes it again, so getPointSize still returns it, now
		// through the default branch.
		if ( default_pointSize.equals( pointSize ) )
		{
			thisRDASection.deletePointSize();
		}
	}
	
	public UnsignedInt getRGBColorRef()
	{
		if ( thisRDASection.hasRGBColorRef() )
		{
			return new UnsignedInt( thisRDASection.getRGBColorRef() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}			
	}
	
	public void setRGBColorRef( UnsignedInt colorRef )
	{
		thisRDASection.setRGBColorRef( colorRef.toLong() );
		if( 0 == colorRef.toLong() ) 
		{
			thisRDASection.deleteRGBColorRef();
		}
	}
	
	public int getScaleFactor()
	{
		if ( thisRDASection.hasScaleFactor() )
		{
			return ( new Long( thisRDASection.getScaleFactor() ) ).intValue();
		}
		else
		{
			return default_scaleFactor;
		}					
	}
	
	public void setScaleFactor( int scaleFactor )
	{
		thisRDASection.setScaleFactor( scaleFactor );
		// Same rule as the point size: a scale factor equal to the default is stored and then
		// deleted.
		if ( default_scaleFactor == scaleFactor )
		{
			thisRDASection.deleteScaleFactor();
		}
	}
	
	public UnsignedInt getParentSectionID()
	{
		if ( thisRDASection.hasParentSectionID() )
		{
			return new UnsignedInt( thisRDASection.getParentSectionID() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}			
	}
	
	public void setParentSectionID( UnsignedInt parentID )
	{
		thisRDASection.setParentSectionID( parentID.toLong() );
		if( 0 == parentID.toLong() ) 
		{
			thisRDASection.deleteParentSectionID();
		}
	}
	
	public UnsignedInt getTriggerSectionID()
	{
		if ( thisRDASection.hasTriggerSectionID() )
		{
			return new UnsignedInt( thisRDASection.getTriggerSectionID() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}			
	}
	
	public void setTriggerSectionID( UnsignedInt triggerSectionID )
	{
		thisRDASection.setTriggerSectionID( triggerSectionID.toLong() );
		if( 0 == triggerSectionID.toLong() ) 
		{
			thisRDASection.deleteTriggerSectionID();
		}
	}
	
	public UnsignedInt getTriggerObjectID()
	{
		if ( thisRDASection.hasTriggerObjectID() )
		{
			return new UnsignedInt( thisRDASection.getTriggerObjectID() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}			
	}
	
	public void setTriggerObjectID( UnsignedInt triggerObjectID )
	{
		thisRDASection.setTriggerObjectID( triggerObjectID.toLong() );
		if( 0 == triggerObjectID.toLong() ) 
		{
			thisRDASection.deleteTriggerObjectID();
		}
	}
	
	public short getMaxColumnHeaderLines() 
	{
		return 	thisRDASection.getMaxColumnHeaderLines();
	}
	
	public void setMaxColumnHeaderLines( short lines )
	{
		thisRDASection.setMaxColumnHeaderLines( lines );
	}
	
	public short getNumOfRowItems() 
	{
		return thisRDASection.getNumOfRowItems();
	}
	
	public void setNumOfRowItems( short items )
	{
		thisRDASection.setNumOfRowItems( items );
	}
	
	public UnsignedInt getRowDescColObjectID() 
	{
		if ( thisRDASection.hasRowDescColObjectID() )
		{
			return new UnsignedInt( thisRDASection.getRowDescColObjectID() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}			
	}
	
	public void setRowDescColObjectID( UnsignedInt colObjId )
	{
		thisRDASection.setRowDescColObjectID( colObjId.toLong() );
		if( 0 == colObjId.toLong() ) 
		{
			thisRDASection.deleteRowDescColObjectID();
		}
	}
	
	public UnsignedByte getSpaceStyleFlag()
	{
		return new UnsignedByte( thisRDASection.getSpaceStyleFlag() );
	}
	
	public void setSpaceStyleFlag( UnsignedByte spaceFlags )
	{
		thisRDASection.setSpaceStyleFlag( spaceFlags.toShort() );
	}
	
	public UnsignedShort getLevelOfDetail()
	{
		if ( thisRDASection.hasLevelOfDetail() )
		{
			return new UnsignedShort( thisRDASection.getLevelOfDetail() );
		}
		else
		{
			return UnsignedShort.ZERO_VALUE;
		}			
	}
	
	public void setLevelOfdetail( UnsignedShort levelOfDetail ) 
	{
		thisRDASection.setLevelOfDetail( levelOfDetail.toInt() );
		// The delete rule uses toInt here, but it works like the zero checks on the UnsignedInt
		// setters.
		if( 0 == levelOfDetail.toInt()) 
		{
			thisRDASection.deleteLevelOfDetail();
		}
	}
	
	public RDARevSign getRevSign()
	{
		// A null rev sign stands for the default, so the default label is looked up instead.
		if ( null == thisRDASection.getRevSign() )
		{
			return RDARevSign.getEnumFromLabel( default_revSign );
		}
		else
		{
			return RDARevSign.getEnumFromLabel( thisRDASection.getRevSign().toString() );
		}			
	}
	
	public void setRevSign( RDARevSign revSign ) 
	{
		// revSign must not be null here, because toString is called on it. A value equal to the
		// default is stored as null and is read back through the default branch of getRevSign.
		if ( default_revSign.equals( revSign.toString() ) )
		{
			thisRDASection.setRevSign( null );
		}
		else
		{
			thisRDASection.setRevSign( RDASectionRevSignType.fromValue( revSign.toString() ) );
		}
	}
	
	public RDAPrintZeroRows getPrintZeroRows()
	{
		if ( null == thisRDASection.getPrintZeroRows() )
		{
			return RDAPrintZeroRows.getEnumFromLabel( default_printZeroRows );
		}
		else
		{
			return RDAPrintZeroRows.getEnumFromLabel( thisRDASection.getPrintZeroRows().toString() );
		}
	}
	
	public void setPrintZeroRows( RDAPrintZeroRows printZeroRows) 
	{
		// Both a null argument and the default value clear the field. Only other values are
		// converted with fromValue and stored.
		if ( ( null != printZeroRows ) && ( !default_printZeroRows.equals( printZeroRows.toString() ) ) )
		{
			thisRDASection.setPrintZeroRows( 
				RDASectionPrintZeroRowsType.fromValue( printZeroRows.toString() ) ); 	
		}
		else
		{
			thisRDASection.setPrintZeroRows( null );
		}
	}
	
	public UnsignedInt getWizardTemplateID()
	{
		if ( thisRDASection.hasWizardTmplD() )
		{
			return new UnsignedInt( thisRDASection.getWizardTmplD() );
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}			
	}
	
	public void setWizardTemplateID( UnsignedInt wizardTmplid )
	{
		thisRDASection.setWizardTmplD( wizardTmplid.toLong() );
		if( 0 == wizardTmplid.toLong() ) 
		{
			thisRDASection.deleteWizardTmplD();
		}
	}
	
	public void setLogFont( JdeLogFontCbImpl font )
	{	
		// Rejecting null keeps the cached wrapper and the wrapped font from becoming null.
		if( font == null )
		{
			throw new IllegalArgumentException("JdeLogFont Row cannot be null");
		}
		
		// The wrapped object takes the Castor font from the wrapper, so the font stored there and
		// the cached wrapper refer to the same data.
		thisRDASection.setJdeLogFont( (JdeLogFont)font.getCastorObject() );  
		this.logFont = font;
	}

	/**
	 * @return IRDARecord.RDARecordType
	 */
	public IRDARecord.RDARecordType getRecordType()
	{
		return IRDARecord.RDARecordType.RDASECTION;
	}
	
	/**
	 * <p>Returns an interface object for accessing the key of an RDA record.</p>
	 */
	public IRDARecordKey getKeyInfo()
	{
		// A section is keyed by its section ID alone; for example, section 12 gives the key (12,
		// 0, 0, 0). That ID is read at call time, so it follows later calls to setSectionID.
		IRDARecordKey keyInfo = new IRDARecordKey()
		{
			public UnsignedInt getKeyElement1()
			{
				return getSectionID();
			}
			
			public UnsignedInt getKeyElement2()
			{
				return UnsignedInt.ZERO_VALUE;
			}
			
			public UnsignedShort getKeyElement3()
			{
				return UnsignedShort.ZERO_VALUE;
			}
			
			public UnsignedInt getKeyElement4()
			{
				return UnsignedInt.ZERO_VALUE;
			}
		};
		
		return keyInfo;
	}
	
	/**
	 * @return Object
	 */
	public Object getCastorObject()
	{
		return this.thisRDASection;
	}
	
	/**
	 * <p>Provide a string representation of this object.</p>
	 * 
	 * @return string representation
	 */
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IRDASection", this);
	}	
}
