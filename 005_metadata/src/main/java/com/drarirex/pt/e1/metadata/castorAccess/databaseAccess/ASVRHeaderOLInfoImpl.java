/*
 * Looks up one F9860 record for a named application and caches its description (MD) and system
 * code (SY) as ObjectDesc and SystemCode. The lookup runs once, inside the constructor, through a
 * fresh OLFieldLookup built from the login info and path code. The getters only return the cached
 * values. If the lookup throws JDBException or JDESpecException, the exception is swallowed and
 * both values stay null. The protected getF9860FieldMap is the single point where the record is
 * fetched.
 */
package com.drarirex.pt.e1.metadata.castorAccess.databaseAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeaderOLInfo;
import com.drarirex.pt.e1.base.metadata.types.ObjectDesc;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;

public class ASVRHeaderOLInfoImpl implements IASVRHeaderOLInfo
{
  // Field constants
 private static final String SY_FIELD = "SY";
 private static final String MD_FIELD = "MD";

  // Variable declarations
  private UserLoginInfo mUserLoginInfo;
  private String mPathCode;
  private String mApplicationName;

  // Field variables
  private ObjectDesc mApplicationDescription;
  private SystemCode mSystemCode;

  // Logger object
  private static final E1Logger sE1Logger = JdeLog.getE1Logger( ASVRHeaderOLInfoImpl.class.getName() );

  /**
   * Create an instance of ASVRHeaderOLInfoImpl
   *
   * @param inApplicationName Name of the Batch Application
   * @param inUserLoginInfo UserLoginInfo
   * @param inPathCode Path code
   */
  public ASVRHeaderOLInfoImpl( String inApplicationName, UserLoginInfo inUserLoginInfo, String inPathCode )
  {
    mApplicationName = inApplicationName;
    mUserLoginInfo = inUserLoginInfo;
    mPathCode = inPathCode;

    // All data is fetched here, so the values are fixed at construction and later calls never
    // repeat the lookup.
    fetchF9860();
  }

   /* Get the IASVRHeaderOLInfo.getSystemCode */
  public SystemCode getSystemCode()
  {
    return mSystemCode;
  }

   /* Get the IASVRHeaderOLInfo.getApplicationDescription */
  public ObjectDesc getApplicationDescription()
  {
    return mApplicationDescription;
  }

  // Retrieve F9860 information
  private void fetchF9860()
  {
    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "Entering ASVROLInfoCbImpl.fetchF9860() ", null, null, null );
    }

    // Retrieve database information
    try
    {
      // Each fetch builds its own OLFieldLookup from the login info and path code given to the
      // constructor.
      OLFieldLookup olFieldLookup = new OLFieldLookup( mUserLoginInfo, mPathCode );

      // Pass the name of the application
      JDBFieldMap jdbFieldMap = getF9860FieldMap( olFieldLookup );

      // Both fields are assigned only after the field map comes back. A failure inside
      // getF9860FieldMap leaves both null.
      mApplicationDescription = new ObjectDesc( jdbFieldMap.getString( MD_FIELD ) );
      mSystemCode = new SystemCode( jdbFieldMap.getString( SY_FIELD ) );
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
      // 286 is only the starting capacity; StringBuffer grows as needed. Null fields append as the
      // text "null".
      StringBuffer tempBuffer = new StringBuffer( 286 );
      tempBuffer.append( "Exiting ASVROLInfoCbImpl.fetchF9860(). Set system code =  " );
      tempBuffer.append( mSystemCode);
      tempBuffer.append( " Business View description = " );
      tempBuffer.append( mApplicationDescription);

      sE1Logger.debug( 25, tempBuffer.toString(), null, null, null );
    }
  }

  /**
   * Overridable hook that fetches by mApplicationName. It is called during construction, so an
   * override runs before any subclass fields are initialized.
   */
  protected JDBFieldMap getF9860FieldMap(OLFieldLookup olFieldLookup ) throws JDBException, JDESpecException
  {
    return olFieldLookup.fetchF9860( mApplicationName );
  }
}
