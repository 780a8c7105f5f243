/*
 * Maps a text record whose string is stored apart from its fixed header: the header holds only an
 * unsigned offset, counted from where the header starts, that points to the text. Wrapping an
 * existing buffer reads that offset and opens a null-terminated string view at header start plus
 * offset. Creating from a template instead reserves a string slot in a separate body buffer, sized
 * from the template's text, and writes the slot's position back into the offset. For sizing,
 * textData counts as zero width in the header, and its body bytes are computed by
 * calcNeededBufferSizeForBody. The factory exposes both construction paths and the body sizing.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOText;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBufferInfo;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOTextBbImpl extends MDObjBbImpl implements DSOText {

  /**
   * Distance from the header's start to the text, not an absolute position.
   */
  private SpecFieldUInt ulOffset;
  /**
   * Lives outside the header: in the wrap path it is a null-terminated view over the spec data,
   * and in the create path a slot in the body buffer.
   */
  private SpecFieldString textData;

  public DSOTextBbImpl(ByteBuffer headData) {
    super(headData);
    setupStructureAttributes();
  }
  /**
   * Create path: the body buffer receives the string slot, and the template supplies its length.
   * Text is not copied here; setTextString writes it.
   */
  public DSOTextBbImpl(ByteBuffer headData, ByteBuffer bodyData, DSOText template) {
    super(headData);
    if ((headData == null) || (bodyData == null) || (template == null)) {
      throw new IllegalArgumentException("headerData, bodyData, and template all must be non-null");
    }
    setupStructureAttributes(bodyData, template);
  }

  public String getTextString() {
    return textData.toString();
  }

  public void setTextString(String s) {
    textData.setString(s);
  }
  //--------------------<DataStructObject Methods>----------------------//
  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.TEXT; }
  //--------------------</DataStructObject Methods>----------------------//

  //------------------<..BbImpl Methods>----------------------------//
  protected void setupStructureAttributes() {
    // The wrap path passes no template, which selects the read-offset branch below.
    setupStructureAttributes(null, null);
  }
  //------------------</..BbImpl Methods>----------------------------//

  //------------------<..BbImpl Methods>----------------------------//
  private void setupStructureAttributes(ByteBuffer bodyData, DSOText template) {
    ByteBuffer asBuffer = this.getSpecData();
    // Recorded before ulOffset is built, because stored offsets are counted from this point.
    int headerStartingOffset = asBuffer.position();

    ulOffset = new SpecFieldUInt(asBuffer);

    if (template == null) {
      // For example, a header starting at 40 with ulOffset 12 puts the text at 52.
      int valueStartingOffset = headerStartingOffset+(int)ulOffset.getValue();
      // A duplicate is moved instead of asBuffer, so the header buffer's own position is left as
      // it was.
      ByteBuffer byteBufferSpecData = ByteBuffUtilities.DuplicateBuffer(asBuffer);
      byteBufferSpecData.position(valueStartingOffset);
      textData = new SpecFieldNullTermString(byteBufferSpecData);
    }
    else {
      // write field to a location which will be written out later
      textData = new SpecFieldString.SpecFieldStringEx(
                template.getTextString().length(), bodyData);
      // reset value to reflect the starting offset
      ulOffset.setValue(((ByteBufferInfo)textData).getByteBufferStartPos() - headerStartingOffset);
    }
  }
  //------------------</..BbImpl Methods>----------------------------//

  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  public static int calcNeededBufferSizeForHeader(int bytesNeededForBodyBuffer) {
    return getNeededBufferSize(DSOTextBbImpl.class, bytesNeededForBodyBuffer);
  }

  /**
   * Only textData is handled. It counts as zero width because its bytes are sized separately
   * through calcNeededBufferSizeForBody.
   */
  public static int getUnknownFieldSize(Field field) {
    try {
      Field f = DSOTextBbImpl.class.getDeclaredField("textData");

      if (field.equals(f)) {
        // textData field is always width of 0 in the header data
        return 0;
      }
    }
    catch (NoSuchFieldException nsfe) {
      throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
    }
    // Reaching here means some other field was passed in, and this is reported as an
    // AssertionError instead of returning a guess.
    throw new AssertionError(field.getName() + " attribute needs to be supported by getUnknownFieldSize().");
  }

  public static int calcNeededBufferSizeForBody(DSOText dsobj, int currTotal) {
    int ret = 0;

    // add room for textData
    String textString = dsobj.getTextString();
    int start_byte_pos = currTotal+ret;
    // Counts two bytes per character plus one character for the terminator: "abc" needs (3+1)*2 =
    // 8 bytes.
    int byte_length = (textString.length()+1)*2;

    // Alignment is measured from the running total, so the returned value can include padding
    // before the string that depends on where it starts.
    ret += MDObjBbImpl.calcAlignedSize(start_byte_pos, byte_length, SpecFieldString.BYTE_ALIGNMENT_SIZE);

    return ret;
  }
  //------------------------------------------------------------------//
  public static final IBbBodyDataDSOFactory myFactory = new IBbBodyDataDSOFactory() {
    public DataStructObject createDSOBbImpl(ByteBuffer headerData, ByteBuffer bodyData, DataStructObject template) {
      return new DSOTextBbImpl(headerData, bodyData, (DSOText)template);
    }

    public DataStructObject wrapOnlyDataStructObjectBbImpl(ByteBuffer headerData) {
      return new DSOTextBbImpl(headerData);
    }

    public int calcNeededBodyBufferSizeForDSOBJ(DataStructObject dsobj, int currTotal) {
      return DSOTextBbImpl.calcNeededBufferSizeForBody((DSOText)dsobj, currTotal);
    }
  };
}
