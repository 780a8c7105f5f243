package com.drarirex.pt.e1.metadata.castorAccess.databaseAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.spec.DDInfo;
import com.jdedwards.base.spec.SpecException;
import com.jdedwards.base.spec.SpecMap;
import com.jdedwards.base.spec.SpecReference;
import com.jdedwards.base.spec.SpecType;
import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.database.base.JDBDatabaseAccess;
import com.jdedwards.database.base.JDBErrorCode;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.impl.signon.JDBSignon;
import com.jdedwards.database.jdb.JDB;
import com.jdedwards.database.services.base.JDBServiceCache;
import com.jdedwards.database.services.bootstrap.JDBBootstrapCaches;
import com.jdedwards.database.services.bootstrap.JDBBootstrapSpecMap;
import com.jdedwards.database.services.spec.SerializedSpecMap;
import com.jdedwards.system.security.Session;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumnDDInfo;

/**
 *
 * <p>Description: Implementation of IBSVWColumnDDInfo backed by the data dictionary spec</p>
 */
public class BSVWColumnDDInfoImpl
    implements IBSVWColumnDDInfo
{

  /**
   * These are returned for values the data dictionary info does not carry. Callers get -1 or a
   * blank rather than real data.
   */
  private static final int NUMERIC_FIELD_NOT_IN_DDIFNO = -1;
  private static final char CHAR_FIELD_NOT_IN_DDIFNO = ' ';
  private static final E1Logger sE1Logger =
      JdeLog.getE1Logger( BSVWColumnDDInfoImpl.class.getName() );

  private DDInfo ddInfo;

  /**
   * Reads the DICT spec for the item once. The connection is closed in every case, and a
   * SpecException is rethrown as a JDBException that names the item and the spec type.
   */
  public BSVWColumnDDInfoImpl( String szDictionaryItem, UserLoginInfo userLoginInfo ) throws JDBException
  {
    JDB jdb = null;
    // The connect call sits outside the try, so if it throws there is no connection to close.
    JDBDatabaseAccess jdbDatabaseAccess = JDB.connect( userLoginInfo, JDBBootstrapSpecMap.getInstance() );
    try {
      Session session = JDBSignon.signon(userLoginInfo);
      JDBServiceCache serviceCache = JDBBootstrapCaches.getBootstrapServiceCache();
      SpecMap map = new SerializedSpecMap( session, jdbDatabaseAccess, serviceCache );
      // This cast expects a DICT spec to be a DDInfo. A ClassCastException is not wrapped, but the
      // finally block still closes the connection.
      ddInfo = (DDInfo) map.getSpec( new SpecReference(szDictionaryItem, SpecType.DICT) );
    }
    catch (SpecException se)
    {
      throw new JDBException( JDBErrorCode.SPEC_NOT_FOUND_WITH_TYPE, se, szDictionaryItem, SpecType.DICT );
    }
    finally {
      // Runs on success and on failure. After this point, the getters use only the DDInfo already
      // fetched.
      jdbDatabaseAccess.close();
    }
  }


  /**
   * Get the help text id for a table column.
   * The data dictionary info does not hold it.
   *
   * @return always -1.
   */
  public long getIdHelpText(){ return NUMERIC_FIELD_NOT_IN_DDIFNO; }

  /**
   * Get the display decimals associated with a table column.
   *
   * @return return the number of display decimals that a column contains.
   */
  public int getDispDecimals(){ return ddInfo.getDispDecimals(); }

  /**
   * Get the column decimals associated with a table column.
   *
   * @return return the number of hidden decimals that a column contains.
   */
  public int getNDecimals(){ return ddInfo.getDecimals(); }

  /**
   * Get the length associated with a table column.
   *
   * @return return the length of the table column.
   */
  public long getIdLength(){ return ddInfo.getLength(); }

  /**
   * Get the column class of a table column.
   * The data dictionary info does not hold it.
   *
   * @return always a blank.
   */
  public char getCClass(){ return CHAR_FIELD_NOT_IN_DDIFNO; }

  /**
   * Get the event type id of a column.
   *
   * @return return the event type of the table column.
   */
  public long getIdEvType(){ return ddInfo.getType(); }

  /**
   * Get the type of a table column.
   * The data dictionary info does not hold it.
   *
   * @return always -1.
   */
  public int getCType(){ return NUMERIC_FIELD_NOT_IN_DDIFNO; }

}
