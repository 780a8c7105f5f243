package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldJDEDate;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Implement metadata access to a report RDA record (<code>IRDAReport</code>).
 */
public class RDAReportBbImpl extends MDObjBbImpl implements IRDAReport
{
   /**
    * Record type tag for this class; getRecordType returns the same constant.
    */
   static final RDARecordType MY_TYPE = RDARecordType.RDAREPORT;

   /**
    * Factory through which the RDA code creates, sizes and builds report records. Each method
    * casts or wraps for reports only, so passing another record type to the casting methods throws
    * ClassCastException.
    */
   static final IRDABbImplFactory myFactory = new IRDABbImplFactory()
   {
      public IRDARecord wrapRDARecordBbImpl( ByteBuffer bb ) { return new RDAReportBbImpl( bb ); }
      // The source object is not read here; the new accessor only lays its fields over the buffer,
      // and values are filled in afterwards.
      public IRDARecord createRDARecordBbImpl( ByteBuffer bb, IRDARecord srcObj )
      {  // Just get the import method to use this implementation to build object.
         return new RDAReportBbImpl( bb );
      }
      public int calcNeededBufferSizeForRDARecord( IRDARecord srcObj, int nDevCharSet )
      {
         // The size depends only on this class's fields and the character set, not on the source
         // object's values.
         return RDAReportBbImpl.calcNeededBufferSize( (IRDAReport)srcObj, nDevCharSet );
      }
      public RDARecordBuilder createMetadataBuilder( IRDARecord srcObj )
      {
         return new RDAReportBuilderBbImpl( (IRDAReport)srcObj );
      }
   };

   //
   // Field members.  Start with non-complex (component data accessor) objects.
   //
   private SpecFieldUInt idRpt1 = null;             // id1
   private SpecFieldUInt idRpt2 = null;             // id2
   private SpecFieldUShort wEvent = null;           // id3-0
   private SpecFieldUInt idRpt3 = null;             // id3-1
   private SpecFieldUInt dwReportProperties = null;
   private SpecFieldInt zReportFlags = null;
   private SpecFieldNID szPOTemplate = null;
   private SpecFieldNID szReportDS = null;
   private SpecFieldUInt idDataSourceText = null;  // reserved
   private SpecFieldUInt idDataTargetText = null;  // reserved
   private SpecFieldUByte cDataSourceStyle = null;
   private SpecFieldInt nLimitRowsValue = null;
   private JdeLogFontBbImpl zLogFont = null;
   private SpecFieldUShort nPointSize = null;
   private SpecFieldUInt rgbColorRef = null;
   private SpecFieldInt nScaleFactor = null;
   private SpecFieldUShort nWinCmdShow = null;      // reserved
   private SpecFieldShort nWinXOrgin = null;        // reserved
   private SpecFieldShort nWinYOrgin = null;        // reserved
   private SpecFieldShort nWinWidth = null;         // reserved
   private SpecFieldShort nWinHeight = null;        // reserved
   private SpecFieldJDEDate zlastChgDate = null;    // read-only
   private SpecFieldJDEDate zlastExecDate = null;
   private SpecFieldUInt idNextTextId = null;       // internal use
   private SpecFieldUShort nBadSpecFlag = null;
   private SpecFieldInt nSubsystemWaitTime = null;
   private SpecFieldUInt dwCoverPage = null;
   private SpecFieldString szPaperType = null;
   private RDAPrintInfoBbImpl zPrintInfo = null;

   // Character count of the paper type string.
   private static final int PAPERTYPESIZE = 30;

   private static final E1Logger sE1Logger = JdeLog.getE1Logger( RDAReportBbImpl.class.getName() );

   public RDAReportBbImpl( ByteBuffer bb )
   {
      super( bb );

      // Must run after the base constructor has stored the buffer, because the field accessors are
      // laid over getSpecData().
      setupStructureAttributes();
   }

   protected void alignByteBuffer()
   {
      // Uses the same alignment as calcNeededBufferSize, so the space reserved matches the space
      // the fields consume.
      MDObjBbImpl.alignBufferPosition( getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE );
   }

   protected void setupStructureAttributes()
   {
      // Fragmentation of ByteBuffer is based on the byte alignment of used datum chunk.
      // Use first use of a datum (on par with C compiler) to decide on needed level of alignment.
      ByteBuffer bb = getSpecData();
      // Each accessor is created on the same buffer in turn, so this order fixes the record
      // layout. Reordering, inserting or removing a line shifts every later field and must match
      // the sizing done by reflection over the declared fields.
      idRpt1             = new SpecFieldUInt( bb );
      idRpt2             = new SpecFieldUInt( bb );
      wEvent             = new SpecFieldUShort( bb );
      idRpt3             = new SpecFieldUInt( bb );
      dwReportProperties = new SpecFieldUInt( bb );
      zReportFlags       = new SpecFieldInt( bb );
      szPOTemplate       = new SpecFieldNID( bb );
      szReportDS         = new SpecFieldNID( bb );
      idDataSourceText   = new SpecFieldUInt( bb );
      idDataTargetText   = new SpecFieldUInt( bb );
      cDataSourceStyle   = new SpecFieldUByte( bb );
      nLimitRowsValue    = new SpecFieldInt( bb );
      zLogFont           = new JdeLogFontBbImpl( bb );
      nPointSize         = new SpecFieldUShort( bb );
      rgbColorRef        = new SpecFieldUInt( bb );
      nScaleFactor       = new SpecFieldInt( bb );
      nWinCmdShow        = new SpecFieldUShort( bb );
      nWinXOrgin         = new SpecFieldShort( bb );
      nWinYOrgin         = new SpecFieldShort( bb );
      nWinWidth          = new SpecFieldShort( bb );
      nWinHeight         = new SpecFieldShort( bb );
      zlastChgDate       = new SpecFieldJDEDate( bb );
      zlastExecDate      = new SpecFieldJDEDate( bb );
      idNextTextId       = new SpecFieldUInt( bb );
      nBadSpecFlag       = new SpecFieldUShort( bb );
      nSubsystemWaitTime = new SpecFieldInt( bb );
      dwCoverPage        = new SpecFieldUInt( bb );
      // Holds up to PAPERTYPESIZE characters; its byte size comes from getUnknownFieldSize.
      szPaperType        = new SpecFieldString( PAPERTYPESIZE, bb );
      // The nested print-info and log-font structures are sized through
      // getComplexTypeFieldAndAlignmentSize.
      zPrintInfo         = new RDAPrintInfoBbImpl( bb );

      // Runs last so every field accessor exists before values are dumped.
      dumpFieldValues();
   }

   /**
    * Return the buffer size needed to fill all this type's data elements.
    */
   public static int calcNeededBufferSize( IRDARecord srcObj, int nDevCharSet )
   {
      // No translation of field values is needed.
      return getNeededBufferSizeForPartOfStruct( RDAReportBbImpl.class, nDevCharSet, SpecFieldUInt.BYTE_ALIGNMENT_SIZE );
   }

   public RDARecordType getRecordType()
   {
      return RDARecordType.RDAREPORT;
   }

   public IRDARecordKey getKeyInfo()
   {
      // Reports have no key values: every element is zero, and a new key object is returned on
      // each call.
      return new IRDARecordKey()
      {
         public UnsignedInt getKeyElement1() { return UnsignedInt.ZERO_VALUE; }
         public UnsignedInt getKeyElement2() { return UnsignedInt.ZERO_VALUE; }
         public UnsignedShort getKeyElement3() { return UnsignedShort.ZERO_VALUE; }
         public UnsignedInt getKeyElement4() { return UnsignedInt.ZERO_VALUE; }
      };
   }

   /* (non-Javadoc)
    * @see java.lang.Object#toString()
    */
   public String toString()
   {
      return ReflectionBasedToStringHelper.toString( "IRDAReport", this );
   }

   /**
    * Return the structure sizes of the complex (nested structure) fields, or null for other fields.
    */
   public static int[] getComplexTypeFieldAndAlignmentSize( Field field )
   {
      // Fields are matched by their declared names as strings. Renaming zPrintInfo or zLogFont
      // without changing these strings raises the AssertionError below. Any other field gets null.
      int[] rtnVal = null;
      try
      {
         if ( field.equals( RDAReportBbImpl.class.getDeclaredField( "zPrintInfo" ) ) )
            rtnVal = MDObjBbImpl.getStructureSizes( RDAPrintInfoBbImpl.class );
         else if( field.equals( RDAReportBbImpl.class.getDeclaredField( "zLogFont" ) ) )
            rtnVal = MDObjBbImpl.getStructureSizes( JdeLogFontBbImpl.class );
      }
      catch( NoSuchFieldException nsfExc )
      {
         throw new AssertionError( "Could not find known attribute name!  Name of attribute could have changed." );
      }
      return rtnVal;
   }

   /**
    * Return the byte size of fields whose size cannot be derived from their type.
    */
   public static int getUnknownFieldSize( Field field )
   {
      // Only szPaperType is handled; any other field raises an AssertionError, so a new string
      // field must be added here.
      int sizeToUse = -1;
      try
      {
         if ( field.equals( RDAReportBbImpl.class.getDeclaredField( "szPaperType" ) ) )
         {
            // Two bytes for each of 30 characters plus one more slot: 2 * (30 + 1) = 62 bytes.
            sizeToUse = 2 * ( PAPERTYPESIZE + 1 );
         }
         else
            throw new AssertionError( field.getName() + " attribute needs to be supported by getUnknownFieldSize()." );
      }
      catch ( NoSuchFieldException nsfExc )
      {
         // Do not allow control to continue
         AssertionError assertErr = new AssertionError( "Could not find known attribute name!  Name of attribute could have changed." );
         // Logged before throwing so the failure is recorded even if a caller catches the error.
         sE1Logger.severe( 25, null, null, null, assertErr );
         throw assertErr;
      }
      return sizeToUse;
   }

   protected Object getFieldValue( Field field ) throws IllegalAccessException
   {
      // The read is done in the declaring class, so the access check lets it reach this class's
      // private fields.
      return field.get( this );
   }
    /**
    * Access methods for setting/get read-only and changeable field values, etc.
    */

   /**
    * Get field flags which describe detailed characteristics of report.
    */
   public UnsignedInt getReportPropertyFlags()
   {
      // Each call returns a new value object; changing it does not write to the buffer, use the
      // setter instead.
      return new UnsignedInt( dwReportProperties.getValue() );
   }
   /**
    * Set field flags for detailed report characteristics.
    * @see #getReportPropertyFlags()
    * @param dwFlags The report property flags.
    */
   public void setReportPropertyFlags( UnsignedInt dwFlags )
   {  // Dynamic flag values indicate this is not a field with LOVs.
      // A null argument throws NullPointerException here; the value is widened to long to hold the
      // full unsigned range.
      dwReportProperties.setValue( dwFlags.toLong() );
   }

   /**
    * Get the report flags.
    */
   public int getReportFlags()
   {
      return zReportFlags.getValue();
   }
   /**
    * Set the report flags.
    */
   public void setReportFlags( int nFlags )
   {
      zReportFlags.setValue( nFlags );
   }

   /**
    * Get the name of the PO template.
    */
   public NID getPOTemplateName()
   {
      // A new NID is built from the stored text on every call.
      return NID.createNIDNoThrow( szPOTemplate.toString() );
   }
   /**
    * Set the name of the PO template.
    * @see #getPOTemplateName()
    */
   public void setPOTemplateName( NID newName )
   {
      // Writes into the fixed NID slot in the buffer.
      szPOTemplate.setNID( newName );
   }

   /**
    * The name of the F-table, F-view name, or Query name used to retrieve report data.
    * Also the name of the metamodel or generic data depository.
    */
   public NID getReportDSName()
   {
      return NID.createNIDNoThrow( szReportDS.toString() );
   }
   /**
    * The name of the F-table, F-view name, or Query name used to retrieve report data.
    * @see #getReportDSName()
    */
   public void setReportDSName( NID newName )
   {
      szReportDS.setNID( newName );
   }

   /**
    * This field is reserved.
    */
   public UnsignedInt getSourceDataTextID()
   {
      return new UnsignedInt( idDataSourceText.getValue() );
   }
   /**
    * This field is reserved.
    * @see #getSourceDataTextID()
    */
   public void setSourceDataTextID( UnsignedInt nID )
   {
      idDataSourceText.setValue( nID.toLong() );
   }

   /**
    * This field is reserved.
    */
   public UnsignedInt getTargetDataTextID()
   {
      return new UnsignedInt( idDataTargetText.getValue() );
   }
   /**
    * This field is reserved.
    * @see #getTargetDataTextID()
    */
   public void setTargetDataTextID( UnsignedInt nID )
   {
      idDataTargetText.setValue( nID.toLong() );
   }

   /**
    * Get the data style for report.  Only the lower three bits are used, but
    * stored internally an unsigned char type.
    * Values: 0 or 1 = F-table, 2 = Metamodel, 3 = Query (reserved)
    */
   public UnsignedByte getDataSourceStyleFlags()
   {
      // Wrapped as unsigned, so stored values 0 to 255 come back without sign changes.
      return new UnsignedByte( cDataSourceStyle.getValue() );
   }
   /**
    * Set the data style for report.
    * @see #getDataSourceStyleFlags()
    */
   public void setDataSourceStyleFlags( UnsignedByte nFlags )
   {
      // Passed as short because unsigned byte values above 127 do not fit a Java byte.
      cDataSourceStyle.setValue( nFlags.toShort() );
   }

   /**
    * Get the maximum number of rows being read by the Report Designer; -1 = No limit.
    */
   public int getLimitRowsValue()
   {
      return nLimitRowsValue.getValue();
   }
   /**
    * Set the maximum number of rows being read by the Report Designer; -1 = No limit.
    * @see #getLimitRowsValue()
    */
   public void setLimitRowsValue( int newValue )
   {
      nLimitRowsValue.setValue( newValue );
   }

   /**
    * Get logical font description for report data source.
    */
   public IJdeLogFont getLogFont()
   {
      // Returns the nested accessor itself, not a copy.
      return zLogFont;
   }

   /**
    * Get font point size.
    */
   public UnsignedShort getPointSize()
   {
      return new UnsignedShort( nPointSize.getValue() );
   }
   /**
    * Set font point size.
    * @see #getPointSize()
    */
   public void setPointSize( UnsignedShort size )
   {
      // Passed as int because unsigned short values above 32767 do not fit a Java short.
      nPointSize.setValue( size.toInt() );
   }

   /**
    * The rgbColorRef is an RGB color for the new window as a packed RGB value
    * (0,0,0) is black and (255,255,255) is white.
    */
   public UnsignedInt getRGBColorRef()
   {
      return new UnsignedInt( rgbColorRef.getValue() );
   }
   /**
    * The RGB color for the new window.
    * @see #getRGBColorRef()
    */
   public void setRGBColorRef( UnsignedInt colorRef )
   {
      // Passed as long because unsigned int values above Integer.MAX_VALUE do not fit an int.
      rgbColorRef.setValue( colorRef.toLong() );
   }

   /**
    * Report data source can resize columns -- scale factor (0.x) if not a percent.
    */
   public int getScaleFactor()
   {
      return nScaleFactor.getValue();
   }
   /**
    * Set report data source can scale font by non-percent factor (0.x).
    * @see #getScaleFactor()
    */
   public void setScaleFactor( int scaleFactor )
   {
      nScaleFactor.setValue( scaleFactor );
   }

   /**
    * Get the next text ID.
    */
   public UnsignedInt getNextTextID()
   {
      return new UnsignedInt( idNextTextId.getValue() );
   }
   /**
    * Set the next text ID.
    * @see #getNextTextID()
    */
   public void setNextTextID( UnsignedInt nID )
   {
      idNextTextId.setValue( nID.toLong() );
   }

   /**
    * Report subsystem wait time.
    */
   public int getSubsystemWaitTime()
   {
      return nSubsystemWaitTime.getValue();
   }
   /**
    * Set report subsystem wait time.
    * @see #getSubsystemWaitTime()
    */
   public void setSubsystemWaitTime( int newTime )
   {
      nSubsystemWaitTime.setValue( newTime );
   }

   /**
    * Get flags for report type, orientation and alignment.
    */
   public UnsignedInt getCoverPageFlags()
   {
      return new UnsignedInt( dwCoverPage.getValue() );
   }
   /**
    * Set flags for report type, orientation and alignment.
    * @see #getCoverPageFlags()
    */
   public void setCoverPageFlags( UnsignedInt newFlags )
   {
      dwCoverPage.setValue( newFlags.toLong() );
   }

   /**
    * Get name of paper source used by report using Windows driver paper types.
    \ValueList for this information:
    TPaperMaps = (pmLetter,
                  pmLegal,
                  pmA4,
                  pmCsheet,
                  pmDsheet,
                  pmEsheet,
                  pmLetterSmall,
                  pmTabloid,
                  pmLedger,
                  pmStatement,
                  pmExecutive,
                  pmA3,
                  pmA4Small,
                  pmA5,
                  pmB4,
                  pmB5,
                  pmFolio,
                  pmQuarto,
                  pm10x14,
                  pm11x17,
                  pmNote,
                  pmEnv9,
                  pmEnv10,
                  pmEnv11,
                  pmEnv12,
                  pmEnv14,
                  pmCSheet,
                  pmDSheet,
                  pmESheet,
                  pmEnvDL,
                  pmEnvC5,
                  pmEnvC3,
                  pmEnvC4,
                  pmEnvC6,
                  pmEnvC65,
                  pmEnvB4,
                  pmEnvB5,
                  pmEnvB6,
                  pmEnvItaly,
                  pmEnvMonarch,
                  pmEnvPersonal,
                  pmFanfoldUS,
                  pmFanfoldStdGerman,
                  pmFanfoldLegalGerman);
   */
   public RDAPaperType getPaperType()
   {
      // A new paper type is built from the stored string on every call.
      return new RDAPaperType( szPaperType.toString() );
   }
   /**
    * Set paper dimensions for report.
    * @see #getPaperType()
    */
   public void setPaperType( RDAPaperType dimensions )
   {
      // A null paper type is stored as an empty string rather than leaving the old value in place.
      if ( dimensions != null )
         szPaperType.setString( dimensions.toString() );
      else
         szPaperType.setString( "" );
   }

   /**
    * Get information on paper source, printer output and copyright text.
    */
   public IRDAPrintInfo getPrintInfo()
   {
      // Returns the nested accessor itself, not a copy.
      return zPrintInfo;
   }
}
