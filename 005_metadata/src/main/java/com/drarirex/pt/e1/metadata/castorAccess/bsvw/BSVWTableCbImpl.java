/*
 * Wraps a Castor-generated Bob_Table behind IBSVWTable. It works like the join wrapper: the
 * primary index and instance count are deleted rather than stored when they equal the defaults
 * read from a fresh Bob_Table. The table name is kept as the string form of an NID.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Castor based implementation of the IBSVWTable.
 */
public class BSVWTableCbImpl implements IBSVWTable, ICastorWrapper
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSVWTableCbImpl.class.getName() );
  //defaults
  private static final long default_idPrimaryIndex;
  private static final int default_nNumInstances;

     //initialize static fields
  static
  {
    // A throwaway instance supplies the generated defaults, so the setters need no hard-coded
    // sentinel values.
    final Bob_Table temp = new Bob_Table();

    default_idPrimaryIndex = temp.getIdPrimaryIndex();
    default_nNumInstances = temp.getNNumInstances();

  }

  /**
   * The wrapped object, which getCastorObject returns as is.
   */
  private Bob_Table theTable;

  public BSVWTableCbImpl()
  {
    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "new BSVWTableCbImpl", null, null, null );
    }

    theTable = new Bob_Table();
  }

  public BSVWTableCbImpl( Bob_Table table )
  {
   if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "new BSVWTableCbImpl(Bob_Table)", null, null, null );
    }

    theTable = table;
  }

  public String toString()
  {
    return ReflectionBasedToStringHelper.toString( "IBSVWTable", this );
  }

  public Object getCastorObject()
  {
    return theTable;
  }

  public long getIdPrimaryIndex()
  {
    return theTable.getIdPrimaryIndex();
  }

  public void setIdPrimaryIndex( UnsignedInt inIndex )
  {
    // The UnsignedInt is compared as a long. Equal to the default means deleteIdPrimaryIndex runs;
    // any other value is stored.
    if ( default_idPrimaryIndex != inIndex.toLong() )
    {
      theTable.setIdPrimaryIndex( inIndex.toLong() );
    }
    else
    {
      theTable.deleteIdPrimaryIndex();
    }
  }

  public int getNNumInstances()
  {
    return theTable.getNNumInstances();
  }

  public void setNNumInstances( UnsignedShort inNumInstances )
  {
    // Same rule for the instance count, compared as an int taken from UnsignedShort.toInt().
    if ( default_nNumInstances != inNumInstances.toInt() )
    {
      theTable.setNNumInstances( inNumInstances.toInt() );
    }
    else
    {
      theTable.deleteNNumInstances();
    }
  }

  public NID getSzTable()
  {
    return NID.createNIDNoThrow( theTable.getSzTable() );
  }

 public void setSzTable( NID table )
  {
    // No default check here. The NID is stored as its string, and a null NID throws
    // NullPointerException.
    theTable.setSzTable( table.toString() );
  }



}
