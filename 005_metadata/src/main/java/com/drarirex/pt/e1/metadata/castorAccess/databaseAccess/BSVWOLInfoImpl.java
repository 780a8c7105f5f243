package com.drarirex.pt.e1.metadata.castorAccess.databaseAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.types.ObjectDesc;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;

/**
 * Holds the business view's description, system code and use, read from F9860 by view name once,
 * at construction.
 */
public class BSVWOLInfoImpl implements IBSVWOLInfo
{

  // Field constants
 private static final String SY_FIELD = "SY";
 private static final String MD_FIELD = "MD";
 private static final String FUNU_FIELD = "FUNU";

 // Variable declarations
 private UserLoginInfo mUserLoginInfo;
 private String mPathCode;
 private String mView;

  // Field variables
  private ObjectDesc mBsvwDescription;
  private SystemCode mSysCode;
  private BSVWUse mBsvwUse;

  // Logger object
  private static final E1Logger sE1Logger = JdeLog.getE1Logger( BSVWOLInfoImpl.class.getName() );

  /**
   * Create an instance of BSVWOLInfoImpl
   *
   * @param inView Name of the Business View
   * @param inUserLoginInfo UserLoginInfo
   * @param inPathCode Path code
   */
  public BSVWOLInfoImpl( String inView, UserLoginInfo inUserLoginInfo, String inPathCode )
  {
    mView = inView;
    mUserLoginInfo = inUserLoginInfo;
    mPathCode = inPathCode;

    // All lookup work happens here; the getters never query again.
    fetchF9860();
  }

   /* Get the IBSVWOLInfo.getSzDescription */
  public ObjectDesc getSzDescription()
  {
    return mBsvwDescription;
  }

   /* Get the IBSVWOLInfo.getSzSystemCode */
  public SystemCode getSzSystemCode()
  {
    return mSysCode;
  }

  /* Get the IBSVWOLInfo.getSzBusinessViewUse() */
  public BSVWUse getSzBusinessViewUse()
  {
    return mBsvwUse;
  }

  // Retrieve F9860 information
  private void fetchF9860()
  {
    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "Entering BSVWOLInfoImpl.fetchF9860() ", null, null, null );
    }

    // Retrieve database information
    try
    {
      OLFieldLookup olFieldLookup = new OLFieldLookup( mUserLoginInfo, mPathCode );

      // Pass the name of the Business View
      JDBFieldMap jdbFieldMap = getF9860FieldMap( olFieldLookup );

      // If the lookup throws JDBException or JDESpecException, all three fields stay null and the
      // getters return null.
      mBsvwDescription = new ObjectDesc( jdbFieldMap.getString( MD_FIELD ) );
      mSysCode = new SystemCode( jdbFieldMap.getString( SY_FIELD ) );
      mBsvwUse = new BSVWUse( jdbFieldMap.getString( FUNU_FIELD ) );
    }
    catch ( JDBException jdbException )
    {
      // Lookup failure leaves the fields unset
    }
    catch ( JDESpecException jdeSpecException )
    {
      // Lookup failure leaves the fields unset
    }

    if ( sE1Logger.isDebug() )
    {
      // 286 is only the starting capacity of the buffer.
      StringBuffer tempBuffer = new StringBuffer( 286 );
      tempBuffer.append( "Exiting BSVWOLInfoImpl.fetchF9860(). Set system code =  " );
      tempBuffer.append( mSysCode);
      tempBuffer.append( " Business View description = " );
      tempBuffer.append( mBsvwDescription );
      tempBuffer.append( " BSVW Use = " );
      tempBuffer.append( mBsvwUse );

      sE1Logger.debug( 25, tempBuffer.toString(), null, null, null );
    }
  }

  /**
   * Overridable, but called from the constructor, so an override runs before the subclass's fields
   * are set.
   */
  protected JDBFieldMap getF9860FieldMap(OLFieldLookup olFieldLookup ) throws JDBException, JDESpecException
  {
      return olFieldLookup.fetchF9860( mView );
  }
}
