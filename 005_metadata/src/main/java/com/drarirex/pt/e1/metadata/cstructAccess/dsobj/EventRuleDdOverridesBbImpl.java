package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.DdOverridesBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Event-rule record: a nested data dictionary overrides structure, a flags word, then two
 * fixed-size display strings at the end.
 */
public class EventRuleDdOverridesBbImpl extends MDObjBbImpl implements EventRuleDDOverrides
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(EventRuleDdOverridesBbImpl.class.getName());

  private DdOverridesBbImpl   zDDOverrides;
  private SpecFieldUInt       dwFlags;

   /* Overrides for display strings.
      These members are placed at the end of the structure.
     */
  private SpecFieldString     szDescString1;  // Row/Column 1 string override    char[ RSC_DD_STRING_SZ ] { = 80}
  private SpecFieldString     szDescString2;  // Column 2 string override       char[ RSC_DD_STRING_SZ ]
  

  public EventRuleDdOverridesBbImpl(ByteBuffer buff){
    super(buff);
    setupStructureAttributes();
  }

  /**
   * Order must match the layout: the nested structure, then flags, then the two strings.
   */
  protected void setupStructureAttributes(){
    ByteBuffer buff = getSpecData();
    zDDOverrides = new DdOverridesBbImpl(buff);
    dwFlags = new SpecFieldUInt(buff);
    // 80 is the character capacity; both strings use it, and getUnknownFieldSize reports a fixed
    // size for each.
    szDescString1 = new SpecFieldString(80, buff);
    szDescString2 = new SpecFieldString(80, buff);
  }

  public IDdOverrides getDDOverrides(){return zDDOverrides;    }

  // DWORD
  public UnsignedInt getFlags(){return new UnsignedInt(dwFlags.getValue());}
  public void setFlags(UnsignedInt flags){dwFlags.setValue(flags.toLong());}

  // char[ RSC_DD_STRING_SZ ]
  public OverrideText getRowColumnOneDesc(){return new OverrideText(szDescString1.toString());}
  public void setRowColumnOneDesc(OverrideText text){szDescString1.setString(text.toString());}

  /**
   * Get the override text for column 2.
   */
  public OverrideText getColumnTwoDesc(){return new OverrideText(szDescString2.toString());}
  public void setColumnTwoDesc(OverrideText text){szDescString2.setString(text.toString());}

  public static int calcNeededBufferSize(int bufStartPos)
  {return MDObjBbImpl.getNeededBufferSize( EventRuleDdOverridesBbImpl.class, bufStartPos);}

  //************************************************************************************
  //Since our constructor doesn't know how much buffer needs to be allocated, we need
  //to tell anyone else asking how to allocate for this class.

  /**
   * Gives the structure sizes for fields that contain other XxxBbImpl objects.
   * @return - null or the sizes.
   */
  public static int[] getComplexTypeFieldAndAlignmentSize( Field attr){
    // Only zDDOverrides is a nested structure; any other field gets null.
    int[] retVal = null;
    try {
      // The lookup is by name, so renaming zDDOverrides makes every call throw an AssertionError.
      Field cplxFld = EventRuleDdOverridesBbImpl.class.getDeclaredField("zDDOverrides");
      if (attr.equals(cplxFld)) {
        retVal = MDObjBbImpl.getStructureSizes(DdOverridesBbImpl.class);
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


  /**
   * Gives the size of fields that can be of variable size, here the two
   * description strings.
   * @param attr
   * @return the size of the Fields contents and any pad bytes.
   */
  public static int getUnknownFieldSize(Field attr)
  {
    int fldSize = 0;
    try {
      // Each description string counts as a fixed 162 bytes whatever text it holds. Asking about
      // any other field throws.
      if (  ( attr.equals( EventRuleDdOverridesBbImpl.class.getDeclaredField("szDescString1") ) )
         || ( attr.equals( EventRuleDdOverridesBbImpl.class.getDeclaredField("szDescString2") ) ) ){
        fldSize = 162; // hard-coded size
      }
      else {
        AssertionError err = new AssertionError(attr.getName() + " attribute needs to be supported by getUnknownFieldSize().");
        throw( err);
      }
    }
    catch (NoSuchFieldException ex1) {
      AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
      // Logged at severe before being thrown.
      sE1Logger.severe( 25, (String) null, (String) null, (String) null, (Throwable) err );
      throw( err);
    }
    return( fldSize);
  }

}
