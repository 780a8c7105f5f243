/*
 * Adapts a Castor-generated RDARow to IRDARow, converting its raw fields to and from UnsignedInt,
 * UnsignedShort, UnsignedByte, a char edit code and the JDERDAType, JDEJustify and RDATotalType
 * enums. Every accessor works on the one backing thisRDARow, which getCastorObject returns as is.
 * Fields read through a has check return zero, or a fresh row's default, when absent, and their
 * setters store the value and then delete it when it equals that default. The log font child is
 * cached as a wrapper paired with the child in the row, and getKeyInfo exposes the section and row
 * IDs as the record key.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARow;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDARowCbImpl
  implements IRDARow, ICastorWrapper
{
 
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDARowCbImpl.class.getName());
  
  // Default values as a freshly constructed Castor object reports them
  private static final char                   default_editCode   = new RDARow().getEditCode().charAt(0);
  private static final UnsignedShort          default_pointSize  = new UnsignedShort(new RDARow().getPointSize());
  /**
   * setScaleFactor deletes the field when it is given this value; unlike the point size,
   * getScaleFactor never falls back to it.
   */
  private static final int                    default_scaleFactor    = new Long(new RDARow().getScaleFactor()).intValue();
  /**
   * Kept as a label string so that getJustify can map it to a JDEJustify when the row has no
   * justification set.
   */
  private static final String                 default_justify   = new RDARow().getJustify().toString();
 
  /**
   * The backing Castor row: every accessor reads or writes it directly, and getCastorObject
   * returns this same reference.
   */
  private RDARow thisRDARow;
  /**
   * Wrapper over the row's JdeLogFont child, replaced only by setLogFont together with that child.
   */
  private IJdeLogFont logFont;

  public RDARowCbImpl()
  {
    this(new RDARow());
  }
  
  /**
   * Wraps the given row without copying it, so it must not be null. A missing log font is added to
   * the caller's object before the wrapper is built over that same child.
   */
  public RDARowCbImpl(RDARow rdaRow) 
  {
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "new RDARowCbImpl(RDARow)", null, null, null);
    }
    thisRDARow = rdaRow;
    
    // Create the optional log font when it is missing.
    if (null == rdaRow.getJdeLogFont())
      rdaRow.setJdeLogFont(new JdeLogFont());
    logFont = new JdeLogFontCbImpl(rdaRow.getJdeLogFont());
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getSectionID()
  {
    return new UnsignedInt(thisRDARow.getSectionID());
  }

  /**
   * {@inheritDoc}
   */
  public void setSectionID(UnsignedInt iSectionID)
  {
    thisRDARow.setSectionID(iSectionID.toLong());
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getRowID()
  {
    return new UnsignedInt(thisRDARow.getRowID());
  }

  /**
   * {@inheritDoc}
   */
  public void setRowID(UnsignedInt iRowID)
  {
    thisRDARow.setRowID(iRowID.toLong());
  }

  /**
   * {@inheritDoc}
   */
  public JDERDAType getType()
  {
    // The Castor enum and the interface enum are matched by their string labels in both
    // directions, so getType and setType round trip only while the two enums use the same labels.
    return JDERDAType.getEnumFromLabel(thisRDARow.getType().toString());
  }

  /**
   * {@inheritDoc}
   */
  public void setType(JDERDAType iType)
  {
    thisRDARow.setType(RDAType.fromValue(iType.toString()));
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getRowPropertyFlags()
  {
    // Unlike the report's property flags, row property flags are optional: an absent field reads
    // as zero, and setRowPropertyFlags deletes a zero.
    if (thisRDARow.hasPropertyFlags())
      return new UnsignedInt(thisRDARow.getPropertyFlags());
    else
      return UnsignedInt.ZERO_VALUE;
  }

  /**
   * {@inheritDoc}
   */
  public void setRowPropertyFlags(UnsignedInt iRowPropertyFlags)
  {
    thisRDARow.setPropertyFlags(iRowPropertyFlags.toLong());
    if (0 == iRowPropertyFlags.toLong())
      thisRDARow.deletePropertyFlags();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getLeftCoordinate()
  {
    // Coordinates, width and height have no presence check and are always stored as given.
    return new UnsignedInt(thisRDARow.getLeftCoordinate());
  }

  /**
   * {@inheritDoc}
   */
  public void setLeftCoordinate(UnsignedInt iLeftCoordinate)
  {
    thisRDARow.setLeftCoordinate(iLeftCoordinate.toLong());
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getTopCoordinate()
  {
    return new UnsignedInt(thisRDARow.getTopCoordinate());
  }

  /**
   * {@inheritDoc}
   */
  public void setTopCoordinate(UnsignedInt iTopCoordinate)
  {
    thisRDARow.setTopCoordinate(iTopCoordinate.toLong());
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedShort getRowWidth()
  {
    return new UnsignedShort(thisRDARow.getWidth());
  }

  /**
   * {@inheritDoc}
   */
  public void setRowWidth(UnsignedShort iRowWidth)
  {
    thisRDARow.setWidth(iRowWidth.toInt());
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedShort getRowHeight()
  {
    return new UnsignedShort(thisRDARow.getHeight());
  }

  /**
   * {@inheritDoc}
   */
  public void setRowHeight(UnsignedShort iRowHeight)
  {
    thisRDARow.setHeight(iRowHeight.toInt());
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedShort getUlineThickness()
  {
    if(thisRDARow.hasULineThickness())
    {
      return new UnsignedShort(thisRDARow.getULineThickness());
    }
    else
    {
      return UnsignedShort.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setUlineThickness(UnsignedShort iUlineThickness)
  {
    // Storing first and then deleting on zero leaves a zero thickness absent, which
    // getUlineThickness reads back as ZERO_VALUE. The margin, display length and decimals below
    // work the same way.
    thisRDARow.setULineThickness(iUlineThickness.toInt());
    if (0 == iUlineThickness.toInt())
      thisRDARow.deleteULineThickness();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedShort getUlineMargin()
  {
    if(thisRDARow.hasULineMargin())
    {
      return new UnsignedShort(thisRDARow.getULineMargin());
    }
    else
    {
      return UnsignedShort.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setUlineMargin(UnsignedShort iUlineMargin)
  {
    thisRDARow.setULineMargin(iUlineMargin.toInt());
    if (0 == iUlineMargin.toInt())
      thisRDARow.deleteULineMargin();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedShort getDispLength()
  {
    if(thisRDARow.hasDispLength())
    {
      return new UnsignedShort(thisRDARow.getDispLength());
    }
    else
    {
      return UnsignedShort.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setDispLength(UnsignedShort iDispLength)
  {
    thisRDARow.setDispLength(iDispLength.toInt());
    if (0 == iDispLength.toInt())
    {
      thisRDARow.deleteDispLength();
    }
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedShort getDispDecimals()
  {
    if(thisRDARow.hasDispDecimals())
    {
      return new UnsignedShort(thisRDARow.getDispDecimals());
    }
    else
    {
      return UnsignedShort.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setDispDecimals(UnsignedShort iDispDecimals)
  {
    thisRDARow.setDispDecimals(iDispDecimals.toInt());
    if (0 == iDispDecimals.toInt())
      thisRDARow.deleteDispDecimals();
  }

  /**
   * {@inheritDoc}
   */
  public char getEditCode()
  {
    // A missing edit code reads as the first character of a fresh row's edit code. For a stored
    // code only the first character counts, so "AB" reads as 'A'.
    if(null==thisRDARow.getEditCode())
    {
      return default_editCode;
    }
    else
    {
      return thisRDARow.getEditCode().charAt(0);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setEditCode(char iEditCode)
  {
    // Both the default character and char 0 clear the field, so setting char 0 and then calling
    // getEditCode returns default_editCode, not char 0. Any other character is stored as a
    // one-character string.
    if(default_editCode == iEditCode || 0 == iEditCode)
    {
      thisRDARow.setEditCode(null);
    }
    else
    {
      thisRDARow.setEditCode(iEditCode+"");
    }
  }

  /**
   * {@inheritDoc}
   */
  public int getScaleFactor()
  {
    // Read without a presence check and narrowed from the boxed Long to int, as in the report
    // wrapper.
    return new Long(thisRDARow.getScaleFactor()).intValue();
  }

  /**
   * {@inheritDoc}
   */
  public void setScaleFactor(int iScaleFactor)
  {
    thisRDARow.setScaleFactor(iScaleFactor);
    if(default_scaleFactor==iScaleFactor)
        thisRDARow.deleteScaleFactor();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getTextID()
  {
    // Text IDs follow the zero-means-absent rule: setTextID(0) deletes the field, and this getter
    // then returns ZERO_VALUE.
    if(thisRDARow.hasTextID())
    {
      return new UnsignedInt(thisRDARow.getTextID());
    }
    else
    {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setTextID(UnsignedInt iTextID)
  {
    thisRDARow.setTextID(iTextID.toLong());
    if (0 == iTextID.toLong())
      thisRDARow.deleteTextID();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getRowTextID()
  {
    if(thisRDARow.hasRowTextID())
    {
      return new UnsignedInt(thisRDARow.getRowTextID());
    }
    else
    {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setRowTextID(UnsignedInt iRowTextID)
  {
    thisRDARow.setRowTextID(iRowTextID.toLong());
    if (0 == iRowTextID.toLong())
      thisRDARow.deleteRowTextID();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getObjectID()
  {
    return new UnsignedInt(thisRDARow.getObjectID());
  }

  /**
   * {@inheritDoc}
   */
  public void setObjectID(UnsignedInt iObjectID)
  {
    thisRDARow.setObjectID(iObjectID.toLong());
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
  public UnsignedShort getPointSize()
  {
    // An absent point size reads as the fresh-row default, and setPointSize deletes the field when
    // it is handed an equal value.
    if(thisRDARow.hasPointSize())
    {
      return new UnsignedShort(thisRDARow.getPointSize());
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
    thisRDARow.setPointSize(iPointSize.toInt());
    if (default_pointSize.equals(iPointSize))
        thisRDARow.deletePointSize();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getRGBColorRef()
  {
    if(thisRDARow.hasRGBColorRef())
    {
      return new UnsignedInt(thisRDARow.getRGBColorRef());
    }
    else
    {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setRGBColorRef(UnsignedInt iRGBColorRef)
  {
    thisRDARow.setRGBColorRef(iRGBColorRef.toLong());
    if (0 == iRGBColorRef.toLong())
      thisRDARow.deleteRGBColorRef();
  }

  /**
   * {@inheritDoc}
   */
  public JDEJustify getJustify()
  {
    // A row with no justification reads as the default label, so after setJustify(null) this
    // returns the fresh row's justification instead of null.
    if(null==thisRDARow.getJustify())
    {
      return JDEJustify.getEnumFromLabel(default_justify);
    }
    else
    {
      return JDEJustify.getEnumFromLabel(thisRDARow.getJustify().toString());
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setJustify(JDEJustify iJustify)
  {
    // Null clears the field; a non-null value, even the default, is stored explicitly by mapping
    // its label to the Castor enum.
    if(null==iJustify)
    {
      thisRDARow.setJustify(null);
    }
    else
    {
    thisRDARow.setJustify(Justify.fromValue(iJustify.toString()));
    }
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedByte getDisplayStyle()
  {
    // Display style has no presence check; it is wrapped from the stored value and written back
    // through toShort.
    return new UnsignedByte(thisRDARow.getDispStyle());
  }

  /**
   * {@inheritDoc}
   */
  public void setDisplayStyle(UnsignedByte iDisplayStyle)
  {
    thisRDARow.setDispStyle(iDisplayStyle.toShort());
  }
  
  /**
   * {@inheritDoc}
   */
  public RDATotalType getTotalType()
  {
    // Unlike justification, an absent total type reads as null, and setTotalType(null) restores
    // that state.
    if(null==thisRDARow.getTotalType())
    {
      return null;
    }
    else
    {
      return RDATotalType.getEnumFromLabel(thisRDARow.getTotalType().toString());
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setTotalType(RDATotalType iTotalType)
  {
    if(null==iTotalType)
    {
      thisRDARow.setTotalType(null);
    }
    else
    {
      thisRDARow.setTotalType(TotalType.fromValue(iTotalType.toString()));
    }
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getObjectIDFromRow()
  {
    // The from and thru object IDs are optional, with zero meaning absent, and are handled like
    // the text IDs.
    if(thisRDARow.hasObjectIDFromRow())
    {
      return new UnsignedInt(thisRDARow.getObjectIDFromRow());
    }
    else
    {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setObjectIDFromRow(UnsignedInt iObjectIDFromRow)
  {
    thisRDARow.setObjectIDFromRow(iObjectIDFromRow.toLong());
    if (0 == iObjectIDFromRow.toLong())
      thisRDARow.deleteObjectIDFromRow();
  }

  /**
   * {@inheritDoc}
   */
  public UnsignedInt getObjectIDThruRow()
  {
    if(thisRDARow.hasObjectIDThruRow())
    {
      return new UnsignedInt(thisRDARow.getObjectIDThruRow());
    }
    else
    {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setObjectIDThruRow(UnsignedInt iObjectIDThruRow)
  {
    thisRDARow.setObjectIDThruRow(iObjectIDThruRow.toLong());
    if (0 == iObjectIDThruRow.toLong())
      thisRDARow.deleteObjectIDThruRow();
  }
  /**
   * {@inheritDoc}
   */
  public void setLogFont(JdeLogFontCbImpl iLogFont)
  {
    // Null is rejected before anything changes. The Castor child and the cached wrapper are then
    // replaced together so getLogFont matches the stored font; a wrapper whose Castor object is
    // not a JdeLogFont fails the cast.
    if(null==iLogFont)
    {
      throw new IllegalArgumentException("JdeLogFont Row cannot be null");
    }
    
    thisRDARow.setJdeLogFont((JdeLogFont)iLogFont.getCastorObject());
    this.logFont = iLogFont;
  }
  
  public RDARecordType getRecordType()
  {
    return RDARecordType.RDAROW;
  }

  /**
   * Key elements 1 and 2 call getSectionID and getRowID only when they are asked, so a key
   * obtained earlier reflects later ID changes; elements 3 and 4 are always zero.
   */
  public IRDARecordKey getKeyInfo()
  {
    return new IRDARecordKey() {

      public UnsignedInt getKeyElement1()
      {
        return getSectionID();
      }

      public UnsignedInt getKeyElement2()
      {
        return getRowID();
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
   * Returns the live row, not a copy; the cached logFont changes only through setLogFont.
   */
  public Object getCastorObject()
  {
    return thisRDARow;
  }
  
  /**
   * The text comes from ReflectionBasedToStringHelper under the label IRDARow.
   */
  public String toString()
  {
    return ReflectionBasedToStringHelper.toString("IRDARow", this);
  }

}
