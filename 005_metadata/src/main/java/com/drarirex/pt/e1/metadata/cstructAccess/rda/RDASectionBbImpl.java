package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASection;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Typed view of one RDA section record held in a ByteBuffer. Each member wraps one stored field,
 * and the accessors convert between those stored values and the metadata types of IRDASection.
 */
public class RDASectionBbImpl extends MDObjBbImpl implements IRDASection
{
  /**
   * Record type this class handles; getRecordType returns the same value.
   */
  static final RDARecordType MY_TYPE = RDARecordType.RDASECTION;
  /**
   * Factory for section records. Both creation methods build the object from the buffer alone and
   * ignore the passed record. The size and builder methods cast to IRDASection, so any other
   * record type raises ClassCastException.
   */
  static final IRDABbImplFactory myFactory
    = new IRDABbImplFactory()
  {
    @Override
    public IRDARecord wrapRDARecordBbImpl(ByteBuffer bb)
    {
      return new RDASectionBbImpl(bb);
    }

    @Override
    public IRDARecord createRDARecordBbImpl(ByteBuffer bb, IRDARecord xRDA)
    {
      return new RDASectionBbImpl(bb);
    }

    @Override
    public int calcNeededBufferSizeForRDARecord(IRDARecord xRDA,
                                                int copyMode)
    {
      // copyMode becomes the part argument; the record passed in plays no part in the size.
      return calcNeededBufferSize((IRDASection)xRDA, copyMode);
    }

    @Override
    public RDARecordBuilder createMetadataBuilder(IRDARecord xRDA)
    {
      return new RDASectionBuilderBbImpl((IRDASection)xRDA);
    }
  };

  // ---------------------------------------------------------------
  // Static constants
  // ---------------------------------------------------------------

  private static final E1Logger sE1Logger =
    JdeLog.getE1Logger(RDASectionBbImpl.class.getName());

  // ---------------------------------------------------------------
  // Private member variables
  // ---------------------------------------------------------------

  /** The primary section number */
  private SpecFieldUInt idSection = null;

  /** The object number */
  private SpecFieldUInt idObject = null;

  /** The trigger event number. */
  private SpecFieldUShort wEvent = null;

  /** The sequence number of this object. */
  private SpecFieldUInt idSeqNo = null;

  /** The view name */
  private SpecFieldNID szView = null;

  /** Bitflags for the Section Properties of the object. */
  private SpecFieldUInt dwSectionProperties = null;

  /** Bitflags for the Tabular Properties of the object (columns, etc.) */
  private SpecFieldUInt dwTabularProperties = null;

  /** The section type, as per the {@link RDASectionType} enumeration. */
  private SpecFieldShort nSectionType = null;

  /** Bitflags for the Section Style of this object. */
  private SpecFieldInt lSectionStyle = null;

  /** The coordinates of the top-most location of the section */
  private SpecFieldUInt nTop = null;

  /** The coordinates of the left-most location of the section */
  private SpecFieldUShort nLeft = null;

  /** The section's width */
  private SpecFieldUShort nWidth = null;

  /** The section's height */
  private SpecFieldUShort nHeight = null;

  /** The object number for an associated text (static text) object */
  private SpecFieldUInt idText = null;

  /** The behavior-bodymark object number associated with the section. */
  private SpecFieldUInt idSectionBhvr = null;

  /** The next behavior-bodymark object number associated with the section. */
  private SpecFieldUInt idNextObjectBhvr = null;

  /** Attributes related with user selected font */
  private JdeLogFontBbImpl zLogFont = null;

  /** The point size of the section's font. */
  private SpecFieldUShort nPointSize = null;

  /** The RGB color reference. */
  private SpecFieldUInt rgbColorRef = null;

  /** The scaling factor number for the object */
  private SpecFieldInt nScaleFactor = null;

  /** The parent section's object ID. */
  private SpecFieldUInt idParentSection = null;

  /** The trigger section's object ID. */
  private SpecFieldUInt idTriggerSection = null;

  /** The trigger object ID. */
  private SpecFieldUInt idTriggerObject = null;

  /** The maximum number of column heading lines. */
  private SpecFieldShort nMaxColHdgLines = null;

  /** The number of row items. */
  private SpecFieldShort nNbrRowItems = null;

  /** The description column ID */
  private SpecFieldUInt idRowDescCol = null;

  /** Space Style : All nesting, at least one child, or no nesting */
  private SpecFieldUByte cSpaceStyle = null;

  /** Level of Detail */
  private SpecFieldUShort iLevOfDet = null;

  /** Reverse sign indicator */
  private SpecFieldUByte ucRevSign = null;

  /** Print zero rows */
  private SpecFieldUByte ucPrintZeroRows = null;

  /** Wizard Template Name */
  private SpecFieldUInt idWizardTemplateName = null;

  // ===============================================================
  // Construction
  // ===============================================================

  /**
   * A constructor used to point to the data in a byte buffer.
   * @param bb the buffer containing the data
   */
  public RDASectionBbImpl(ByteBuffer bb)
  {
    // Associate this class with the underlying specification data.
    super(bb);

     // Handle each individual attribute (field) of the implementation.
    setupStructureAttributes();
  }

  // ===============================================================
  // Inner class support
  // ===============================================================

  /**
   * Aligns the underlying byte buffer.
   */
  @Override
  protected void alignByteBuffer()
  {
    // Align to the unsigned int boundary.
    MDObjBbImpl.alignBufferPosition(getSpecData(),
      SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
  }

  /**
   * Handle each individual attribute (field) of the implementation.
   */
  @Override
  protected void setupStructureAttributes()
  {
    // Wrap each specification field of the implementation.
    // NOTE: They MUST be added in the right order as listed below.
    ByteBuffer bb = getSpecData();

    // Every wrapper is built from the same buffer with no offset given, so this sequence is the
    // record layout. Moving, adding or removing a line shifts every field after it. This runs from
    // the constructor after super(bb) returns, so the null field initializers have already run and
    // cannot overwrite these wrappers.
    idSection = new SpecFieldUInt(bb);
    idObject = new SpecFieldUInt(bb);
    wEvent = new SpecFieldUShort(bb);
    idSeqNo = new SpecFieldUInt(bb);
    szView = new SpecFieldNID(bb);
    dwSectionProperties = new SpecFieldUInt(bb);
    dwTabularProperties = new SpecFieldUInt(bb);
    nSectionType = new SpecFieldShort(bb);
    lSectionStyle = new SpecFieldInt(bb);
    // nTop is an unsigned int while nLeft, nWidth and nHeight are unsigned shorts, so the top
    // coordinate takes a wider range than the others.
    nTop = new SpecFieldUInt(bb);
    nLeft = new SpecFieldUShort(bb);
    nWidth = new SpecFieldUShort(bb);
    nHeight = new SpecFieldUShort(bb);
    idText = new SpecFieldUInt(bb);
    idSectionBhvr = new SpecFieldUInt(bb);
    idNextObjectBhvr = new SpecFieldUInt(bb);
    // The font is a nested structure, not a scalar. getComplexTypeFieldAndAlignmentSize supplies
    // its size and finds it by this field's name.
    zLogFont = new JdeLogFontBbImpl(bb);
    nPointSize = new SpecFieldUShort(bb);
    rgbColorRef = new SpecFieldUInt(bb);
    nScaleFactor = new SpecFieldInt(bb);
    idParentSection = new SpecFieldUInt(bb);
    idTriggerSection = new SpecFieldUInt(bb);
    idTriggerObject = new SpecFieldUInt(bb);
    nMaxColHdgLines = new SpecFieldShort(bb);
    nNbrRowItems = new SpecFieldShort(bb);
    idRowDescCol = new SpecFieldUInt(bb);
    cSpaceStyle = new SpecFieldUByte(bb);
    iLevOfDet = new SpecFieldUShort(bb);
    ucRevSign = new SpecFieldUByte(bb);
    ucPrintZeroRows = new SpecFieldUByte(bb);
    idWizardTemplateName = new SpecFieldUInt(bb);

    // Dump all the contents of the fields.
    dumpFieldValues();
  }

  /**
   * The length of all of the underlying structure.
   * @param notUsed The value could be used to assist in the
   *                calculation, but so far this has not been needed.
   * @return The needed size in bytes. */
  public static int calcNeededBufferSize(IRDARecord notUsed, int part)
  {
    // The size is computed from the class and the requested part alone, never from record
    // contents, so the first argument is ignored. Padding uses the unsigned int alignment, the
    // same as alignByteBuffer.
    return getNeededBufferSizeForPartOfStruct(RDASectionBbImpl.class, part,
        SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
  }

  // ---------------------------------------------------------------
  // Interface implementation
  // ---------------------------------------------------------------

  /**
   * Obtain the record type of the object.
   */
  @Override
  public RDARecordType getRecordType() { return RDARecordType.RDASECTION; }

  /**
   * Obtain the key data for the object.
   *
   * @return a non-<code>null</code> instance of the key data.
   */
  @Override
  public IRDARecordKey getKeyInfo()
  {
    // Each key element is read when it is called, not when the key is built, so element 1 follows
    // later setSectionID calls. Sections are keyed by section ID alone; the other three elements
    // are always zero.
    return new IRDARecordKey() {
            /**
             * First value to be used in the "key".<br>
             */
            @Override
            public UnsignedInt getKeyElement1() {
                // Comes from the same idSection field that setSectionID writes.
                return getSectionID();
            }

            /**
             * Second value to be used in the "key".<br>
             */
            @Override
            public UnsignedInt getKeyElement2() {
                return UnsignedInt.ZERO_VALUE;
            }

            /**
             * Third value to be used in the "key".<br>
             */
            @Override
            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            /**
             * Fourth value to be used in the "key".<br>
             */
            @Override
            public UnsignedInt getKeyElement4() {
                return UnsignedInt.ZERO_VALUE;
            }
        };
  }

  // ===============================================================
  // Object methods
  // ===============================================================

  /**
   * Returns a detailed string representation of the object.
   * @return A detailed string representation of the object.
   */
  @Override
  public String toString()
  {
    // The label names the interface, not this class.
    return ReflectionBasedToStringHelper.toString("IRDASection", this);
  }

  /**
   * Returns the structure sizes for the complex-typed font field,
   * or <code>null</code> for any other field.
   *
   * @param theField the Field being processed
   * @return the size array, or <code>null</code>.
   */
  public static int[] getComplexTypeFieldAndAlignmentSize(Field theField)
  {
    try
    {
      // Looked up by name, so renaming zLogFont without changing this string turns every call into
      // an AssertionError.
      Field startingField = RDASectionBbImpl.class.getDeclaredField("zLogFont");

      // The (default) choice: Do not wish to direct the size selection.
      if (!theField.equals(startingField))
      {
        // Every field except the font gets the default size handling.
        return null;
      }

      // Handle this class of object.
      return MDObjBbImpl.getStructureSizes(
        JdeLogFontBbImpl.class);
    }
    catch (NoSuchFieldException nsfe)
    {
      // Reached only when the name above no longer matches a declared field.
      throw new AssertionError(
        "Could not find known attribute name!  " +
        "Name of attribute could have changed.");
    }
  }

  /**
   * Rule to obtain the value of a field in the structure.
   * @param field the field in question.
   * @return the value of the field
   * @throws IllegalAccessException if there are reflection problems
   */
  @Override
  protected Object getFieldValue(Field field)
    throws IllegalAccessException
  {
    // The reflective read runs inside this class, so its private wrapper fields can be read
    // without setAccessible. Each class overrides this for its own fields.
    return field.get(this);
  }

  // ===============================================================
  // Interface implementation
  // ===============================================================

  /**
   * Returns the ID of this section
   *
   * @return Section ID
   */
  @Override
  public UnsignedInt getSectionID()
  {
    // Each call returns a new UnsignedInt built from the stored value.
    return new UnsignedInt(idSection.getValue());
  }

  /**
   * Sets the Section's ID.
   */
  @Override
  public void setSectionID(UnsignedInt id)
  {
    // A null argument throws NullPointerException before the stored value changes. The same holds
    // for every setter below.
    idSection.setValue(id.toLong());
    return;
  }

  /**
   * Returns the view name that goes with this section
   *
   * @return view name
   */
  @Override
  public NID getViewName()
  {
    // Converted from the stored text each time; nothing is cached.
    return NID.createNIDNoThrow(szView.toString());
  }

  /**
   * Sets the Section's view name.
   */
  @Override
  public void setViewName(NID viewName)
  {
    szView.setNID(viewName);
    return;
  }

  /**
   * Returns the Section Properties of the object in the form of bit flags.
   */
  @Override
  public UnsignedInt getSectionPropertyFlags()
  {
    return new UnsignedInt(dwSectionProperties.getValue());
  }

  /**
   * Sets the Section Properties of the object in the form of bit flags.
   */
  @Override
  public void setSectionPropertyFlags(UnsignedInt sectProps)
  {
    dwSectionProperties.setValue(sectProps.toLong());
    return;
  }

  /**
   * Returns the Tabular Properties of the object
   *
   * @return Tabular Properties
   */
  @Override
  public UnsignedInt getTabularPropertyFlags()
  {
    return new UnsignedInt(dwTabularProperties.getValue());
  }

  /**
   * Sets the Tabular Properties of the object in the form of bit flags.
   */
  @Override
  public void setTabularPropertyFlags(UnsignedInt tabularProps)
  {
    dwTabularProperties.setValue(tabularProps.toLong());
    return;
  }

  /**
   * Returns the type of this section
   * @see IRDASection.RDASectionType
   *
   * @return Section type
   */
  @Override
  public RDASectionType getSectionType()
  {
    // Stored as a short and mapped through getEnumFromNum; setSectionType writes the enum's
    // toShort value back.
    return RDASectionType.getEnumFromNum(nSectionType.getValue());
  }

  /**
   * Sets the RDASectionType of the object in the form of enum value.
   */
  @Override
  public void setSectionType(RDASectionType sType)
  {
    nSectionType.setValue(sType.toShort());
    return;
  }

  /**
   * Returns the section's style flags.
   *
   * @return Section Style flags
   */
  @Override
  public int getSectionStyleFlags()
  {
    // Style flags are a signed int and pass through unchanged, unlike the unsigned property flags
    // above.
    return lSectionStyle.getValue();
  }

  /**
   * Sets the section's style flags.
   */
  @Override
  public void setSectionStyleFlags(int sectionStyle)
  {
    lSectionStyle.setValue(sectionStyle);
    return;
  }

  /**
   * Returns the section's left coordinate
   *
   * @return Left coordinate
   */
  @Override
  public UnsignedShort getLeftCoordinate()
  {
    return new UnsignedShort(nLeft.getValue());
  }

  /**
   * Sets the section's left coordinate in RDA units.
   */
  @Override
  public void setLeftCoordinate(UnsignedShort leftCoordValue)
  {
    // The unsigned short is passed on as an int, so its full 0 to 65535 range fits without a sign
    // change. Width, height, point size and level of detail do the same.
    nLeft.setValue(leftCoordValue.toInt());
    return;
  }

  /**
   * Returns the section's top coordinate
   *
   * @return Top coordinate
   */
  @Override
  public UnsignedInt getTopCoordinate()
  {
    return new UnsignedInt(nTop.getValue());
  }

  /**
   * Sets the section's top coordinate in RDA units.
   */
  @Override
  public void setTopCoordinate(UnsignedInt topCoordValue)
  {
    nTop.setValue(topCoordValue.toLong());
    return;
  }

  /**
   * Returns the section's width
   *
   * @return Width
   */
  @Override
  public UnsignedShort getSectionWidth()
  {
    return new UnsignedShort(nWidth.getValue());
  }

  /**
   * Sets the section's width in RDA units.
   */
  @Override
  public void setSectionWidth(UnsignedShort sectWidthValue)
  {
    nWidth.setValue(sectWidthValue.toInt());
    return;
  }

  /**
   * Returns the section's height
   *
   * @return Height
   */
  @Override
  public UnsignedShort getSectionHeight()
  {
    return new UnsignedShort(nHeight.getValue());
  }

  /**
   * Sets the section's height in RDA units.
   */
  @Override
  public void setSectionHeight(UnsignedShort sectHeightValue)
  {
    nHeight.setValue(sectHeightValue.toInt());
    return;
  }

  /**
   * Returns the text object of this section
   *
   * @return Text Id
   */
  @Override
  public UnsignedInt getTextID()
  {
    return new UnsignedInt(idText.getValue());
  }

  /**
   * Sets the Text ID of the object
   */
  @Override
  public void setTextID(UnsignedInt textIdValue)
  {
    idText.setValue(textIdValue.toLong());
    return;
  }

  /**
   * Returns the section object (behavior-bodymark) ID.
   * @return the section object ID.
   */
  @Override
  public UnsignedInt getSectionObjectID()
  {
    return new UnsignedInt(idSectionBhvr.getValue());
  }

  /**
   * Sets the section object (behavior-bodymark) ID.
   */
  @Override
  public void setSectionObjectID(UnsignedInt sectionObjectIdValue)
  {
    idSectionBhvr.setValue(sectionObjectIdValue.toLong());
    return;
  }

  /**
   * Returns the next object (behavior-bodymark) number.
   *
   * @return next object (behavior-bodymark) number
   */
  @Override
  public UnsignedInt getNextObjectID()
  {
    return new UnsignedInt(idNextObjectBhvr.getValue());
  }

  /**
   * Sets the next object (behavior-bodymark) ID.
   */
  @Override
  public void setNextObjectID(UnsignedInt nextObjectIdValue)
  {
    idNextObjectBhvr.setValue(nextObjectIdValue.toLong());
    return;
  }

  /**
   * Returns the font attributes of this section
   *
   * @return LOG FONT object
   */
  @Override
  public IJdeLogFont getLogFont()
  {
    // Returns the same font wrapper instance on every call; no copy is made.
    return zLogFont;
  }

  /**
   * Returns the section's font point size.
   *
   * @return the section's font point size as an unsigned short.
   */
  @Override
  public UnsignedShort getPointSize()
  {
    return new UnsignedShort(nPointSize.getValue());
  }

  /**
   * Sets the section's font point size value.
   */
  @Override
  public void setPointSize(UnsignedShort pointSizeValue)
  {
    nPointSize.setValue(pointSizeValue.toInt());
    return;
  }

  /**
   * Returns the RGB color reference of the object.
   *
   * @return the RGB color reference value as an unsigned int.
   */
  @Override
  public UnsignedInt getRGBColorRef()
  {
    return new UnsignedInt(rgbColorRef.getValue());
  }

  /**
   * Sets the section's RGB color reference.
   */
  @Override
  public void setRGBColorRef(UnsignedInt rgbColorRefValue)
  {
    rgbColorRef.setValue(rgbColorRefValue.toLong());
    return;
  }

  /**
   * Returns the scaling factor number.
   *
   * @return the scaling factor
   */
  @Override
  public int getScaleFactor()
  {
    return nScaleFactor.getValue();
  }

  /**
   * Sets the section's scale factor value.
   */
  @Override
  public void setScaleFactor(int scaleFactor)
  {
    nScaleFactor.setValue(scaleFactor);
    return;
  }

  /**
   * Returns the parent section's object ID.
   * @return the object ID of the parent section.
   */
  @Override
  public UnsignedInt getParentSectionID()
  {
    return new UnsignedInt(idParentSection.getValue());
  }

  /**
   * Sets the parent section's ID.
   */
  @Override
  public void setParentSectionID(UnsignedInt parentSectionIdValue)
  {
    idParentSection.setValue(parentSectionIdValue.toLong());
  }

  /**
   * Returns the trigger section's object ID.
   * @return the object ID of the trigger section.
   */
  @Override
  public UnsignedInt getTriggerSectionID()
  {
    return new UnsignedInt(idTriggerSection.getValue());
  }

  /**
   * Sets the trigger section's ID.
   */
  @Override
  public void setTriggerSectionID(UnsignedInt triggerSectIdValue)
  {
    idTriggerSection.setValue(triggerSectIdValue.toLong());
    return;
  }

  /**
   * Returns the trigger object's object ID.
   * @return the object ID of the trigger object.
   */
  @Override
  public UnsignedInt getTriggerObjectID()
  {
    return new UnsignedInt(idTriggerObject.getValue());
  }

  /**
   * Sets the section's trigger object ID.
   */
  @Override
  public void setTriggerObjectID(UnsignedInt triggerObjectIdValue)
  {
    idTriggerObject.setValue(triggerObjectIdValue.toLong());
    return;
  }

  /**
   * Returns the maximum number of column header lines for this section
   *
   * @return Column header lines for a section
   */
  @Override
  public short getMaxColumnHeaderLines()
  {
    // Signed short, passed through with no range check.
    return nMaxColHdgLines.getValue();
  }

  /**
   * Sets the maximum number of column header lines.
   */
  @Override
  public void setMaxColumnHeaderLines(short maxColHdgsValue)
  {
    nMaxColHdgLines.setValue(maxColHdgsValue);
    return;
  }

  /**
   * Returns the number of row items.
   *
   * @return the number of row items
   */
  @Override
  public short getNumOfRowItems()
  {
    // Signed short, passed through with no range check, like the heading line count.
    return nNbrRowItems.getValue();
  }

  /**
   * Sets the number of row items.
   */
  @Override
  public void setNumOfRowItems(short numRowItemsValue)
  {
    nNbrRowItems.setValue(numRowItemsValue);
    return;
  }

  /**
   * Returns the object ID of the row description column.
   */
  @Override
  public UnsignedInt getRowDescColObjectID()
  {
    return new UnsignedInt(idRowDescCol.getValue());
  }

  /**
   * Sets the object ID of the row description column.
   */
  @Override
  public void setRowDescColObjectID(UnsignedInt rowDescColObjectIdValue)
  {
    idRowDescCol.setValue(rowDescColObjectIdValue.toLong());
    return;
  }

  /**
   * All Nesting, At least one child, or no Nesting
   *
   * @return type: All Nesting, At least one child, or no Nesting
   */
  @Override
  public UnsignedByte getSpaceStyleFlag()
  {
    return new UnsignedByte(cSpaceStyle.getValue());
  }

  /**
   * Sets the Space Style.  Space Style is "All Nesting" , "At Least One
   * Child" or "No Nesting"
   */
  @Override
  public void setSpaceStyleFlag(UnsignedByte spaceStyleValue)
  {
    // The unsigned byte is passed on as a short, so values 128 to 255 stay positive.
    cSpaceStyle.setValue(spaceStyleValue.toShort());
    return;
  }

  /**
   * What is the reports level of detail
   *
   * @return level of detail
   */
  @Override
  public UnsignedShort getLevelOfDetail()
  {
    return new UnsignedShort(iLevOfDet.getValue());
  }

  /**
   * Sets the level of detail of the Section
   */
  @Override
  public void setLevelOfdetail(UnsignedShort lod)
  {
    iLevOfDet.setValue(lod.toInt());
    return;
  }

  /**
   * Returns the reverse sign indicator.
   *
   * @return method of reverse used
   */
  @Override
  public RDARevSign getRevSign()
  {
    // The stored byte is mapped through the RDARevSign enum; setRevSign writes its toShort value.
    return RDARevSign.getEnumFromNum(ucRevSign.getValue());
  }

  /**
   * Sets the reverse sign indicator.
   */
  @Override
  public void setRevSign(RDARevSign revSgnIndicator)
  {
    ucRevSign.setValue(revSgnIndicator.toShort());
    return;
  }

  /**
   * is the report to print zero rows?
   */
  @Override
  public RDAPrintZeroRows getPrintZeroRows()
  {
    // The stored byte is mapped through the RDAPrintZeroRows enum; the setter writes its toShort
    // value.
    return RDAPrintZeroRows.getEnumFromNum(ucPrintZeroRows.getValue());
  }

  /**
   * Sets whether to print zero rows.
   */
  @Override
  public void setPrintZeroRows(RDAPrintZeroRows zeroRowIndicator)
  {
    ucPrintZeroRows.setValue(zeroRowIndicator.toShort());
    return;
  }

  /**
   * Returns the ID of the wizard template for this RDASection object
   *
   * @return wizard template ID
   */
  @Override
  public UnsignedInt getWizardTemplateID()
  {
    // Despite the field name, the stored value is a numeric ID.
    return new UnsignedInt(idWizardTemplateName.getValue());
  }

  /**
   * Sets the ID of the wizard template for this RDASection object
   */
  @Override
  public void setWizardTemplateID(UnsignedInt wizardTemplateIdValue)
  {
    idWizardTemplateName.setValue(wizardTemplateIdValue.toLong());
    return;
  }
}
