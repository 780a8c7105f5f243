package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASectionOverride;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Typed view of one RDA section override record in a ByteBuffer. It holds row and column report,
 * version and section references for a parent section and event.
 */
public class RDASectionOverrideBbImpl extends MDObjBbImpl implements IRDASectionOverride
{
  /**
   * Record type this class handles; getRecordType returns the same value.
   */
  static final RDARecordType MY_TYPE = RDARecordType.RDASECTIONOVERRIDE;
  /**
   * Factory for override records. Both creation methods build from the buffer alone and ignore the
   * passed record. The size and builder methods cast to IRDASectionOverride, so other record types
   * raise ClassCastException.
   */
  static final IRDABbImplFactory myFactory
    = new IRDABbImplFactory()
  {
    @Override
    public IRDARecord wrapRDARecordBbImpl(ByteBuffer bb)
    {
      return new RDASectionOverrideBbImpl(bb);
    }

    @Override
    public IRDARecord createRDARecordBbImpl(ByteBuffer bb, IRDARecord xRDA)
    {
      return new RDASectionOverrideBbImpl(bb);
    }

    @Override
    public int calcNeededBufferSizeForRDARecord(IRDARecord xRDA,
                                                int copyMode)
    {
      return calcNeededBufferSize((IRDASectionOverride)xRDA, copyMode);
    }

    @Override
    public RDARecordBuilder createMetadataBuilder(IRDARecord xRDA)
    {
      return new RDASectionOverrideBuilderBbImpl((IRDASectionOverride)xRDA);
    }
  };

  // ---------------------------------------------------------------
  // Static constants
  // ---------------------------------------------------------------

  private static final E1Logger sE1Logger =
    JdeLog.getE1Logger(RDASectionOverrideBbImpl.class.getName());

  // ---------------------------------------------------------------
  // Private member variables
  // ---------------------------------------------------------------

  /** The primary section number of the parent */
  private SpecFieldUInt idSection = null;

  /** The object number in the parent */
  private SpecFieldUInt id2 = null;

  /** The Event number. */
  private SpecFieldUShort wEvent = null;

  /** The sequence number of this object. */
  private SpecFieldUInt id3 = null;

  /** The Row report name */
  private SpecFieldNID szRowReport = null;

  /** The Row version name */
  private SpecFieldNID szRowVersion = null;

  /** The Row section ID */
  private SpecFieldUInt idRowSection = null;

  /** The Column report name */
  private SpecFieldNID szColReport = null;

  /** The Column version name */
  private SpecFieldNID szColVersion = null;

  /** The Column section ID */
  private SpecFieldUInt idColSection = null;

  // ===============================================================
  // Construction
  // ===============================================================

  /**
   * A constructor used to point to the data in a byte buffer.
   * @param bb the buffer containing the data
   */
  public RDASectionOverrideBbImpl(ByteBuffer bb)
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

    // All wrappers share one buffer with no offsets, so this order is the stored layout.
    // Reordering shifts every later field, including the four NID fields.
    idSection = new SpecFieldUInt(bb);
    id2 = new SpecFieldUInt(bb);
    wEvent = new SpecFieldUShort(bb);
    id3 = new SpecFieldUInt(bb);
    // Row references come before column references; each group is report, version, then section
    // ID.
    szRowReport = new SpecFieldNID(bb);
    szRowVersion = new SpecFieldNID(bb);
    idRowSection = new SpecFieldUInt(bb);
    szColReport = new SpecFieldNID(bb);
    szColVersion = new SpecFieldNID(bb);
    idColSection = new SpecFieldUInt(bb);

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
    // The size depends only on the class and the requested part; the record argument is ignored,
    // and padding uses the unsigned int alignment.
    return getNeededBufferSizeForPartOfStruct(
      RDASectionOverrideBbImpl.class, part,
      SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
  }

  // ---------------------------------------------------------------
  // Interface implementation
  // ---------------------------------------------------------------

  /**
   * Obtain the record type of the object.
   */
  @Override
  public RDARecordType getRecordType() { return RDARecordType.RDASECTIONOVERRIDE; }

  /**
   * Obtain the key data for the object.
   *
   * @return a non-<code>null</code> instance of the key data.
   */
  @Override
  public IRDARecordKey getKeyInfo()
  {
    // Overrides are keyed by section ID and event together. Elements 2 and 4 are always zero, and
    // elements 1 and 3 are read at call time, so they follow later setter calls.
    return new IRDARecordKey() {
            /**
             * First value to be used in the "key".<br>
             */
            @Override
            public UnsignedInt getKeyElement1() {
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
                // Unlike a plain section key, the event is part of this key, so one section can
                // hold one override per event.
                return getEventID();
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
    return ReflectionBasedToStringHelper.toString("IRDASectionOverride", this);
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
    // The reflective read runs inside this class, so its private fields can be read without
    // setAccessible.
    return field.get(this);
  }

  // ===============================================================
  // Interface implementation
  // ===============================================================

  /**
   * Returns the section ID
   *
   * @return Section ID
   */
  @Override
  public UnsignedInt getSectionID()
  {
    return new UnsignedInt(idSection.getValue());
  }

  /**
   * Sets the SectionID
   */
  @Override
  public void setSectionID(UnsignedInt sectID)
  {
    idSection.setValue(sectID.toLong());
    return;
  }

  /**
   * Returns the event ID
   *
   * @return Event ID
   */
  @Override
  public UnsignedShort getEventID()
  {
    // Each call returns a new UnsignedShort built from the stored value.
    return new UnsignedShort(wEvent.getValue());
  }

  /**
   * Sets the EventID
   */
  @Override
  public void setEventID(UnsignedShort eventID)
  {
    // The unsigned short is passed on as an int, so 0 to 65535 fits without a sign change.
    wEvent.setValue(eventID.toInt());
    return;
  }

  /**
   * Returns the row report name
   *
   * @return Row report name
   */
  @Override
  public NID getRowReportName()
  {
    // Converted from the stored text each call. The other three NID getters work the same way.
    return NID.createNIDNoThrow(szRowReport.toString());
  }

  /**
   * Sets the Row Report Name
   */
  @Override
  public void setRowReportName(NID rowReport)
  {
    szRowReport.setNID(rowReport);
    return;
  }

  /**
   * Returns the row report version name
   *
   * @return Row report version name
   */
  @Override
  public NID getRowVersionName()
  {
    return NID.createNIDNoThrow(szRowVersion.toString());
  }

  /**
   * Sets the Row Version Name
   */
  @Override
  public void setRowVersionName(NID rowVersion)
  {
    szRowVersion.setNID(rowVersion);
  }

  /**
   * Returns the Row Section ID
   *
   * @return Row Section ID
   */
  @Override
  public UnsignedInt getRowSectionID()
  {
    return new UnsignedInt(idRowSection.getValue());
  }

  /**
   * Sets the Row Section ID
   */
  @Override
  public void setRowSectionID(UnsignedInt rowSectID)
  {
    idRowSection.setValue(rowSectID.toLong());
    return;
  }

  /**
   * Returns the Column report name
   *
   * @return Column report
   */
  @Override
  public NID getColReportName()
  {
    return NID.createNIDNoThrow(szColReport.toString());
  }

  /**
   * Sets the Column Report Name
   */
  @Override
  public void setColReportName(NID colReport)
  {
    szColReport.setNID(colReport);
    return;
  }

  /**
   * Returns the Column report version name
   *
   * @return Column report version name
   */
  @Override
  public NID getColVersionName()
  {
    return NID.createNIDNoThrow(szColVersion.toString());
  }

  /**
   * Sets the Column Version Name
   */
  @Override
  public void setColVersionName(NID colVersion)
  {
    szColVersion.setNID(colVersion);
    return;
  }

  /**
   * Returns the Column Section ID
   *
   * @return Column Section ID
   */
  @Override
  public UnsignedInt getColSectionID()
  {
    return new UnsignedInt(idColSection.getValue());
  }

  /**
   * Sets the Column Section ID
   */
  @Override
  public void setColSectionID(UnsignedInt colSectID)
  {
    idColSection.setValue(colSectID.toLong());
    return;
  }
}
