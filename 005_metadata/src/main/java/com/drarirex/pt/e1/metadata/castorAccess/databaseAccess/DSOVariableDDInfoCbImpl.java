/*
 * Reads the data dictionary spec for one item at construction and answers size and Everest data
 * type from the cached DDInfo. The read opens a connection with JDB.connect, signs on a session
 * and builds a SerializedSpecMap over the bootstrap service cache. A SpecException is rethrown as
 * JDBException with SPEC_NOT_FOUND_WITH_TYPE.
 */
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
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * Data dictionary information of a data structure variable, read from the dictionary spec.
 */

public class DSOVariableDDInfoCbImpl
    implements DSOVariableDDInfo
{

  private static final E1Logger sE1Logger =
      JdeLog.getE1Logger( DSOVariableDDInfoCbImpl.class.getName() );
  private DDInfo ddInfo;

  public DSOVariableDDInfoCbImpl( String szDictionaryItem, UserLoginInfo userLoginInfo )
      throws JDBException
  {
    JDB jdb = null;
    // connect sits outside the try, so if it throws there is nothing to close and the finally
    // block is skipped.
    JDBDatabaseAccess jdbDatabaseAccess = JDB.connect( userLoginInfo, JDBBootstrapSpecMap.getInstance() );
    try
    {
      Session session = JDBSignon.signon( userLoginInfo );
      JDBServiceCache serviceCache = JDBBootstrapCaches.getBootstrapServiceCache();
      SpecMap map = new SerializedSpecMap( session, jdbDatabaseAccess, serviceCache );
      // The cast is unchecked. A spec of another type raises ClassCastException, which is not
      // caught here but still passes through the finally close.
      ddInfo = (DDInfo) map.getSpec( new SpecReference( szDictionaryItem, SpecType.DICT ) );
    }
    catch ( SpecException se )
    {
      // Keeps the item name and DICT type in the exception, with the SpecException as its cause.
      throw new JDBException( JDBErrorCode.SPEC_NOT_FOUND_WITH_TYPE, se,
          szDictionaryItem,
          SpecType.DICT );
    }
    finally
    {
      // Runs on success and failure alike once connect has returned. The getters only read the
      // cached DDInfo afterwards.
      jdbDatabaseAccess.close();
    }
  }

  /* Get the DSOVariableDDInfo.getSize */
  public int getSize()
  {
    // Returns the dictionary length unchanged.
    return ddInfo.getLength();
  }

  /* Get the DSOVariableDDInfo.getEverestDataTypeID */
  public JdeEVDT getEverestDataTypeID()
  {
    // The type is narrowed to short before the enum lookup, so only its low 16 bits reach
    // getEnumFromNum.
    return JdeEVDT.getEnumFromNum( (short) ddInfo.getType() );
  }


}
