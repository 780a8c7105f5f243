package com.drarirex.pt.e1.metadata.castorAccess.databaseAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFNOLInfo;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;

/**
 * Description: A class that can retrieve BSFN-related information from F9860
 * and F9862 tables for a given business function. Informations that are retrieved are
 * Business Function Description (MD), System Code (SY), Category Object
 * (BUF1), Category Event(BUF2).
 *
 */
public class BSFNOLInfoImpl implements IBSFNOLInfo
{

  // Field constants
 private static final String SY_FIELD = "SY";
 private static final String MD_FIELD = "MD";
 private static final String BUF1_FIELD = "BUF1";
 private static final String BUF2_FIELD = "BUF2";

 // Variable declarations
 private String mModuleName;
 private String mFunctionName;
 private UserLoginInfo mUserLoginInfo;
 private String mPathCode;

  // Field variables
  private String mBsfnDescription;
  private String mSysCode;
  private String mCategoryObject;
  private String mCategoryEvent;

  // Logger object
  private static final E1Logger sE1Logger = JdeLog.getE1Logger( BSFNOLInfoImpl.class.getName() );

  /**
   * Create an instance of BSFNOLInfoImpl
   *
   * @param inModuleName Name of the Program
   * @param inFunctionName Name of the Business Function
   * @param inUserLoginInfo UserLoginInfo
   * @param inPathCode Path code
   */
  public BSFNOLInfoImpl( String inModuleName, String inFunctionName, UserLoginInfo inUserLoginInfo,
      String inPathCode )
  {
    mModuleName = inModuleName;
    mFunctionName = inFunctionName;
    mUserLoginInfo = inUserLoginInfo;
    mPathCode = inPathCode;

    // Each fetch creates its own OLFieldLookup and swallows its own failures. If one table's
    // lookup fails, only that table's fields stay null; the other's are still filled.
    fetchF9862();
    fetchF9860();
  }

  /* Get the IBSFNOLInfo.getFunctionBriefDesc */
  public String getFunctionBriefDesc()
  {
    return mBsfnDescription;
  }

  /* Get the IBSFNOLInfo.getSystemCode */
  public String getSystemCode()
  {
    return mSysCode;
  }

  /* Get the IBSFNOLInfo.getCategoryObject */
  public String getCategoryObject()
  {
    return mCategoryObject;
  }

  /* Get the IBSFNOLInfo.getCategoryEvent */
  public String getCategoryEvent()
  {
    return mCategoryEvent;
  }

  // Retrieve F9860 information
  private void fetchF9860()
  {
    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "Entering BSFNOLInfoImpl.fetchF9860() ", null, null, null );
    }

    // Retrieve database information
    try
    {
      OLFieldLookup olFieldLookup = new OLFieldLookup( mUserLoginInfo, mPathCode );

      // Pass the name of the program
      mSysCode = getF9860FieldMap( olFieldLookup ).getString( SY_FIELD );
    }
    catch ( JDBException jdbException )
    {
      // Lookup failure leaves the system code unset
    }
    catch ( JDESpecException jdeSpecException )
    {
      // Lookup failure leaves the system code unset
    }

    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "Exiting BSFNOLInfoImpl.fetchF9860(). Set system code =  " 
          + mSysCode, null, null, null );
    }
  }

  // Retrieve F9862 information
  private void fetchF9862()
  {
    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 25, "Entering BSFNOLInfoImpl.fetchF9862() ", null, null, null );
    }

    // Retrieve database information
    try
    {
      OLFieldLookup olFieldLookup = new OLFieldLookup( mUserLoginInfo, mPathCode );

      // Pass the name of the Business Function
      JDBFieldMap jdbFieldMap = getF9862FieldMap( olFieldLookup );

      // The description and both category fields all come from the single F9862 row keyed by the
      // function name.
      mBsfnDescription = jdbFieldMap.getString( MD_FIELD );
      mCategoryObject = jdbFieldMap.getString( BUF1_FIELD );
      mCategoryEvent = jdbFieldMap.getString( BUF2_FIELD );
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
      // 286 is only the initial capacity and does not limit the message length.
      StringBuffer tempBuffer = new StringBuffer( 286 );
      tempBuffer.append( "Exiting BSFNOLInfoImpl.fetchF9862(). Set BSFN description =  " );
      tempBuffer.append( mBsfnDescription );
      tempBuffer.append( " Category Object = " );
      tempBuffer.append( mCategoryObject );
      tempBuffer.append( " Category Event = " );
      tempBuffer.append( mCategoryEvent );

      sE1Logger.debug( 25, tempBuffer.toString(), null, null, null );
    }
  }

  /**
   * Overridable, but called from the constructor, so an override runs before the subclass's fields
   * are initialized.
   */
  protected JDBFieldMap getF9860FieldMap(OLFieldLookup olFieldLookup ) throws JDBException, JDESpecException
  {
    return olFieldLookup.fetchF9860( mModuleName );
  }

  /**
   * Keyed by the function name, unlike the F9860 lookup, which uses the module name.
   */
  protected JDBFieldMap getF9862FieldMap(OLFieldLookup olFieldLookup ) throws JDBException, JDESpecException
  {
      return olFieldLookup.fetchF9862( mFunctionName );
  }
}
