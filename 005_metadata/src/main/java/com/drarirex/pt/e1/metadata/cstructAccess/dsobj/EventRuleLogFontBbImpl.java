package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Format record: point size, a color value, then an embedded log font structure.
 */
public class EventRuleLogFontBbImpl extends MDObjBbImpl implements EventRuleLogFont
{
  private SpecFieldShort     mPointSize;
  private SpecFieldUInt      mCrColor;
  private JdeLogFontBbImpl   mErlfLogFont;

  public EventRuleLogFontBbImpl(ByteBuffer buff){
    super(buff);
    setupStructureAttributes();
  }

  /**
   * Order must match the layout; the log font is built last and takes the bytes after the color.
   */
  protected void setupStructureAttributes(){
    ByteBuffer buff = getSpecData();
    mPointSize = new SpecFieldShort( buff);
    // A COLORREF kept as an unsigned 32-bit value and exposed as UnsignedInt.
    mCrColor = new SpecFieldUInt( buff);                    // COLORREF
    mErlfLogFont = new JdeLogFontBbImpl( buff);
  }

  /** The font size setting of the format.
   * 
   */
  public short getPointSize(){return mPointSize.getValue();}
  public void setPointSize(short pointSize){mPointSize.setValue( pointSize);}

  public void setColorRef(UnsignedInt cref){ mCrColor.setValue(cref.toLong());}
  public UnsignedInt getColorRef(){ return new UnsignedInt(mCrColor.getValue());}

  /**
   * Returns the nested object held by this record itself, not a copy.
   */
  public IJdeLogFont getLogFont(){return mErlfLogFont;}

  public static int calcNeededBufferSize(int bufStartPos)
  {return MDObjBbImpl.getNeededBufferSize( EventRuleLogFontBbImpl.class, bufStartPos);}

  //************************************************************************************
  //Since our constructor doesn't know how much buffer needs to be allocated, we need
  //to tell anyone else asking how to allocate for this class.

  /**
   * Gives the structure sizes for fields that contain other XxxBbImpl objects.
   * @return - null or the sizes.
   */
  public static int[] getComplexTypeFieldAndAlignmentSize( Field attr){
    // Only mErlfLogFont is nested. Its sizes come from JdeLogFontBbImpl, and renaming the field
    // makes the lookup throw an AssertionError.
    int[] retVal = null;
    try {
      Field cplxFld = EventRuleLogFontBbImpl.class.getDeclaredField("mErlfLogFont");
      if (attr.equals(cplxFld)) {
        retVal = MDObjBbImpl.getStructureSizes(JdeLogFontBbImpl.class);
      }
    }
    catch (NoSuchFieldException ex1) {
        throw( new AssertionError("Could not find known attribute name!  Name of attribute could have changed."));
    }
    return retVal;
  }

  /**
   * The protected method is used by our auto-generated get method.
   * @param attr
   * @return the Object that contains the data.
   */
  protected Object getFieldValue( Field attr)
                                            throws java.lang.IllegalAccessException
  { return( attr.get( this ) );
  }


}
