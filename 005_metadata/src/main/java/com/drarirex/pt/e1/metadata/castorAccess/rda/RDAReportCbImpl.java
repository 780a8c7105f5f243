/*
 * Adapts a Castor-generated RDAReport to IRDAReport, converting its raw numeric and string fields
 * to and from UnsignedInt, UnsignedShort, UnsignedByte, NID and RDAPaperType. Every accessor works
 * on the single backing thisRDAReport, which getCastorObject hands out as is. Fields read through
 * a has check follow one pattern: the getter returns zero, or a fresh object's default, when the
 * field is absent, and the setter stores the value and then deletes the field when it equals that
 * default. The log font and print info children are cached as wrappers, and setLogFont and
 * setPrintInfo keep each wrapper paired with the child stored in the report.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDAReportCbImpl
  implements IRDAReport, ICastorWrapper
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAReportCbImpl.class.getName());
  
  // Default values as a freshly constructed Castor object reports them
  private static final UnsignedShort          default_pointSize  = new UnsignedShort(new RDAReport().getPointSize());
  /**
   * setScaleFactor deletes the stored scale factor when it is given this value; the fresh object's
   * value is boxed as a Long and narrowed to int.
   */
  private static final int                    default_scaleFactor    = new Long(new RDAReport().getScaleFactor()).intValue();

  /**
   * The backing Castor object: every getter and setter reads or writes its fields directly, and
   * getCastorObject returns this same reference.
   */
  private RDAReport thisRDAReport;
  private IJdeLogFont logFont;
  private IRDAPrintInfo printInfo;

  public RDAReportCbImpl()
  {
    this(new RDAReport());
  }

  /**
   * Wraps the given report without copying it, so it must not be null. Missing log font and print
   * info children are added to the caller's object itself. The two wrappers are then built over
   * those same children, which is why the null checks come first.
   */
  public RDAReportCbImpl(RDAReport rdaReport)
  {
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "new RDAReportCbImpl(RDAReport)", null, null, null);
    }
    thisRDAReport = rdaReport;
    
    // Create these optional elements when they are missing.
    if (null == rdaReport.getJdeLogFont())
      rdaReport.setJdeLogFont(new JdeLogFont());
    if (null == thisRDAReport.getRDAPrintInfo())
      thisRDAReport.setRDAPrintInfo(new RDAPrintInfo());
    this.logFont = new JdeLogFontCbImpl(rdaReport.getJdeLogFont());
    this.printInfo = new RDAPrintInfoCbImpl(thisRDAReport.getRDAPrintInfo());
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getReportPropertyFlags()
  {
    return new UnsignedInt(thisRDAReport.getPropertyFlags());
  }

  /**
   * {@inheritDoc}
   */
  public void setReportPropertyFlags(UnsignedInt iReportPropertyFlags)
  {
    thisRDAReport.setPropertyFlags(iReportPropertyFlags.toLong());
  }

  /**
   * {@inheritDoc}
   */
  public int getReportFlags()
  {
    // The stored value is boxed as a Long and narrowed with intValue, so a stored value outside
    // the int range, such as 4294967295, would come back as -1.
    return new Long(thisRDAReport.getReportFlags()).intValue();
  }

  /**
   * {@inheritDoc}
   */
  public void setReportFlags(int iReportFlags)
  {
    thisRDAReport.setReportFlags(iReportFlags);
  }

  /**
   * {@inheritDoc}
   */
  public NID getPOTemplateName()
  {
    return NID.createNIDNoThrow(thisRDAReport.getPOTemplate());
  }

  /**
   * {@inheritDoc}
   */
  public void setPOTemplateName(NID iPOTemplateName)
  {
    // A null NID clears the template name; otherwise the NID's string form is stored, and
    // getPOTemplateName parses that string back through NID.createNIDNoThrow.
    if (null != iPOTemplateName)
      thisRDAReport.setPOTemplate(iPOTemplateName.toString());
    else
      thisRDAReport.setPOTemplate(null);
  }

  /**
   * {@inheritDoc}
   */
  public NID getReportDSName()
  {
    return NID.createNIDNoThrow(thisRDAReport.getDSName());
  }

  /**
   * {@inheritDoc}
   */
  public void setReportDSName(NID iReportDSName)
  {
    if (null != iReportDSName)
    {
      thisRDAReport.setDSName(iReportDSName.toString());
    }
    else
    {
      thisRDAReport.setDSName(null);
    }
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getSourceDataTextID()
  {
    // Absent and zero are one state here: setSourceDataTextID(0) stores 0 and then deletes the
    // field, so hasSourceTextID is false and this getter returns ZERO_VALUE.
    if (thisRDAReport.hasSourceTextID())
      return new UnsignedInt(thisRDAReport.getSourceTextID());
    else
      return UnsignedInt.ZERO_VALUE;
  }

  /**
   * {@inheritDoc}
   */
  public void setSourceDataTextID(UnsignedInt iSourceTextID)
  {
    // The value is set before the zero check because setting marks the field present. Deleting
    // afterwards is what leaves a zero absent; the reverse order would leave it marked present.
    thisRDAReport.setSourceTextID(iSourceTextID.toLong());
    if (0 == iSourceTextID.toLong())
      thisRDAReport.deleteSourceTextID();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getTargetDataTextID()
  {
    if (thisRDAReport.hasTargetTextID())
      return new UnsignedInt(thisRDAReport.getTargetTextID());
    else
      return UnsignedInt.ZERO_VALUE;
  }

  /**
   * {@inheritDoc}
   */
  public void setTargetDataTextID(UnsignedInt iTargetTextID)
  {
    thisRDAReport.setTargetTextID(iTargetTextID.toLong());
    if (0 == iTargetTextID.toLong())
      thisRDAReport.deleteTargetTextID();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedByte getDataSourceStyleFlags()
  {
    return new UnsignedByte(thisRDAReport.getSourceStyleFlags());
  }

  /**
   * {@inheritDoc}
   */
  public void setDataSourceStyleFlags(UnsignedByte iDataSourceStyleFlags)
  {
    thisRDAReport.setSourceStyleFlags(iDataSourceStyleFlags.toShort());
  }

  /**
   * {@inheritDoc}
   */
  public int getLimitRowsValue()
  {
    return new Long(thisRDAReport.getLimitRowsValue()).intValue();
  }

  /**
   * {@inheritDoc}
   */
  public void setLimitRowsValue(int iLimitRowsValue)
  {
    thisRDAReport.setLimitRowsValue(iLimitRowsValue);
  }

  /**
   * {@inheritDoc}
   */
  public IJdeLogFont getLogFont()
  {
    return logFont;
  }
  /**
   * {@inheritDoc}
   */
  public void setLogFont(JdeLogFontCbImpl iLogFont)
  {
   if(iLogFont==null)
   {
     throw new IllegalArgumentException("JdeLogFont Object cannot be null");
   }
   // The wrapped Castor font becomes the report's child and the same wrapper is cached, so
   // getLogFont and the stored child stay on one object. The cast fails with ClassCastException if
   // that object is not a JdeLogFont.
   thisRDAReport.setJdeLogFont((JdeLogFont)iLogFont.getCastorObject());
   this.logFont = iLogFont;
   
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedShort getPointSize()
  {
    if(thisRDAReport.hasPointSize())
    {
      return new UnsignedShort(thisRDAReport.getPointSize());
    }
    else
    {
      return default_pointSize;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setPointSize(UnsignedShort iPointSize)
  {
    thisRDAReport.setPointSize(iPointSize.toInt());
    // When the caller passes a value equal to the default, the value just stored is deleted, and
    // getPointSize then returns default_pointSize with the same result.
    if (default_pointSize.equals(iPointSize))
        thisRDAReport.deletePointSize();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getRGBColorRef()
  {
    if (thisRDAReport.hasRGBColorRef())
      return new UnsignedInt(thisRDAReport.getRGBColorRef());
    else
      return UnsignedInt.ZERO_VALUE;
  }

  /**
   * {@inheritDoc}
   */
  public void setRGBColorRef(UnsignedInt iRGBColorRef)
  {
    thisRDAReport.setRGBColorRef(iRGBColorRef.toLong());
    if (0 == iRGBColorRef.toLong())
      thisRDAReport.deleteRGBColorRef();
  }

  /**
   * {@inheritDoc}
   */
  public int getScaleFactor()
  {
    // There is no presence check here, unlike getPointSize; whatever the Castor getter returns,
    // including after deleteScaleFactor, is narrowed to int.
    return new Long(thisRDAReport.getScaleFactor()).intValue();
  }

  /**
   * {@inheritDoc}
   */
  public void setScaleFactor(int iScaleFactor)
  {
    thisRDAReport.setScaleFactor(iScaleFactor);
    if(default_scaleFactor==iScaleFactor)
        thisRDAReport.deleteScaleFactor();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getNextTextID()
  {
    return new UnsignedInt(thisRDAReport.getNextTextID());
  }

  /**
   * {@inheritDoc}
   */
  public void setNextTextID(UnsignedInt iNextTextID)
  {
    thisRDAReport.setNextTextID(iNextTextID.toLong());
  }

  /**
   * {@inheritDoc}
   */
  public int getSubsystemWaitTime()
  {
    return new Long(thisRDAReport.getSubSysWaitTime()).intValue();
  }

  /**
   * {@inheritDoc}
   */
  public void setSubsystemWaitTime(int iSubsystemWaitTime)
  {
    thisRDAReport.setSubSysWaitTime(iSubsystemWaitTime);
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getCoverPageFlags()
  {
    if (thisRDAReport.hasCoverPageFlags())
      return new UnsignedInt(thisRDAReport.getCoverPageFlags());
    else
      return UnsignedInt.ZERO_VALUE;
  }

  /**
   * {@inheritDoc}
   */
  public void setCoverPageFlags(UnsignedInt iCoverPageFlags)
  {
    thisRDAReport.setCoverPageFlags(iCoverPageFlags.toLong());
    if (0 == iCoverPageFlags.toLong())
      thisRDAReport.deleteCoverPageFlags();
  }

  /**
   * {@inheritDoc}
   */
  public RDAPaperType getPaperType()
  {
    if(null == thisRDAReport.getPaperType())
      return null;
    else
      return new RDAPaperType(thisRDAReport.getPaperType());
  }

  /**
   * {@inheritDoc}
   */
  public void setPaperType(RDAPaperType iPaperType)
  {
    // A null or whitespace-only type clears the field, so a type printing as "  " is stored as
    // null; any other type is stored as its untrimmed string.
    if(null !=iPaperType && iPaperType.toString().trim().length()!=0)
      thisRDAReport.setPaperType(iPaperType.toString());
    else
      thisRDAReport.setPaperType(null);
  }

  /**
   * {@inheritDoc}
   */
  public IRDAPrintInfo getPrintInfo()
  {
    return printInfo;
  }

  /**
   * {@inheritDoc}
   */
  public void setPrintInfo(RDAPrintInfoCbImpl iPrintInfo)
  {
    if(iPrintInfo==null)
    {
      throw new IllegalArgumentException("RDAPrintInfo Object cannot be null");
    }
    thisRDAReport.setRDAPrintInfo((RDAPrintInfo)iPrintInfo.getCastorObject());
    printInfo = iPrintInfo;
  }
  
  /**
   * Returns the live backing object, not a copy. The cached logFont and printInfo wrappers are
   * updated only through setLogFont and setPrintInfo, not by changes made on this object.
   */
  public Object getCastorObject()
  {
    return thisRDAReport;
  }

  public RDARecordType getRecordType()
  {
    return RDARecordType.RDAREPORT;
  }

 /**
  * Every element of a report key is zero, unlike a row's key, which carries its section and row
  * IDs; each call builds a new anonymous key object.
  */
 public IRDARecordKey getKeyInfo()
  {
    return new IRDARecordKey() {

      public UnsignedInt getKeyElement1()
      {
        return UnsignedInt.ZERO_VALUE;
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
      }};
  }
 
 /**
  * The text is built by ReflectionBasedToStringHelper under the label IRDAReport.
  */
 public String toString()
 {
   return ReflectionBasedToStringHelper.toString("IRDAReport", this);
 }
}
