/*
 * Wraps a Castor-generated Bob_Join record behind the IBSVWJoin interface so that callers read and
 * write join data without touching the generated class. Numeric setters compare the incoming value
 * with the Bob_Join defaults captured at class load. When the value equals the default, they call
 * the matching delete method instead of storing it. The NID accessors convert between NID and the
 * plain strings that Bob_Join holds.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

 /**
 * Castor based implementation of the IBSVWJoin.
 */

public class BSVWJoinCbImpl implements IBSVWJoin,  ICastorWrapper
{
  private static final E1Logger sE1Logger = 
                                          JdeLog.getE1Logger( BSVWJoinCbImpl.class.getName() );

    //defaults
  private static long default_idPInstance;
  private static long default_idFInstance;
  private static final short default_Type;
  private static final short default_Operator;


  /**
   * Reads the defaults from a freshly constructed Bob_Join, so they track whatever initial values
   * the generated class assigns. Every numeric setter below compares against these values.
   */
  static
  {
    final Bob_Join temp = new Bob_Join();
    default_idPInstance = temp.getIdPInstance();
    default_idFInstance = temp.getIdFInstance();
    default_Type = temp.getChType();
    default_Operator = temp.getChOperator();
  }




  /**
   * getCastorObject hands out this same instance, so changes made through the setters are visible
   * in the object it returns.
   */
  private Bob_Join theJoin;

  public BSVWJoinCbImpl()
  {
    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "new BSVWJoinCbImpl", null, null, null );
    }

    theJoin = new Bob_Join();
  }

  public BSVWJoinCbImpl( Bob_Join join )
  {
    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "new BSVWJoinCbImpl( Bob_Join )", null, null, null );
    }

    // Keeps the given join by reference, not a copy. A null join makes every accessor throw
    // NullPointerException.
    theJoin = join;
  }

  public String toString()
  {
    return ReflectionBasedToStringHelper.toString( "IBSVWJoin", this );
  }

  public Object getCastorObject()
  {
    return theJoin;
  }

  public long getIdFInstance()
  {
    return theJoin.getIdFInstance();
  }

  public void setIdFInstance( UnsignedInt idFInstance )
  {
    // Writing the default and clearing the field are the same thing. If default_idFInstance is D
    // and idFInstance.toLong() is D, deleteIdFInstance runs. Any other value is stored.
    if ( default_idFInstance != idFInstance.toLong() )
    {
      theJoin.setIdFInstance( idFInstance.toLong() );
    }
    else
    {
      theJoin.deleteIdFInstance();
    }
  }

  public long getIdPInstance()
  {
    return theJoin.getIdPInstance();
  }

  public void setIdPInstance( UnsignedInt idPInstance )
  {
    if ( default_idPInstance != idPInstance.toLong() )
    {
      theJoin.setIdPInstance( idPInstance.toLong() );
    }
    else
    {
      theJoin.deleteIdPInstance();
    }
  }

  public Operators getChOperator()
  {

    // The stored short is turned back into an Operators constant. An unknown number gets whatever
    // getEnumFromNum returns for it.
    return Operators.getEnumFromNum( theJoin.getChOperator() );
  }

  public void setChOperator( Operators inOperator )
  {
    if ( default_Operator != inOperator.toShort() )
    {
      theJoin.setChOperator( inOperator.toShort() );
    }
    else
    {
      theJoin.deleteChOperator();
    }
  }

  public Types getChType()
  {
    return Types.getEnumFromNum(theJoin.getChType() );
  }

  public void setChType( Types chType )
  {
    if( default_Type != chType.toShort() )
    {
      theJoin.setChType( chType.toShort() );
    }
    else
    {
      theJoin.deleteChType();
    }

  }


  public NID getSzFTable()
  {
    // NID values make a round trip through their string form: the setters store toString() and the
    // getters rebuild an NID from that string.
    return NID.createNIDNoThrow( theJoin.getSzFTable() );
  }


  public void setSzFTable( NID szFTable )
  {
    // The name setters do no default check and always store the value. A null NID throws
    // NullPointerException at toString().
    theJoin.setSzFTable( szFTable.toString() );

  }

  public NID getSzFDict()
  {
    return NID.createNIDNoThrow( theJoin.getSzFDict() );
  }


  public void setSzFDict( NID szFDict )
  {
    theJoin.setSzFDict( szFDict.toString() );

  }

  public NID getSzPTable()
  {
    return NID.createNIDNoThrow( theJoin.getSzPTable() );
  }


  public void setSzPTable( NID szPTable )
  {
    theJoin.setSzPTable( szPTable.toString() );

  }

  public NID getSzPDict()
  {
    return NID.createNIDNoThrow( theJoin.getSzPDict() );
  }


  public void setSzPDict( NID szPDict )
  {
    theJoin.setSzPDict( szPDict.toString() );

  }

}
