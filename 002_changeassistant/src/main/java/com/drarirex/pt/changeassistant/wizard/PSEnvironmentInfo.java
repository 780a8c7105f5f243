/*
 * Environment record that satisfies IEnvironment mostly by forwarding each getter to the delegate
 * passed to the constructor. Customer ID, host info, user name, password, access ID and access
 * password are instead held in local fields with their own setters, and they return null until
 * set. The delegate is neither checked nor copied, so forwarded getters reflect its current state
 * and dereference it on every call.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import java.util.Collection;

/**
 *  PSEnvironmentInfo is a data object that contains the attributes for the environment.
 *  Most attributes are read from a delegate <code>IEnvironment</code>.
 */
public class PSEnvironmentInfo
   implements IEnvironment
{

   /**
    * These fields are stored only here and never read from or written to the delegate.
    */
   private String m_customerID;
   private IEnvironment m_delegate;
   private PSHostInfo[] m_hostInfo;
   private String m_password;
   private String m_userName;
   private String m_accessPassword;
   private String m_accessID;

   /**
    * Only the reference is kept, so a null delegate makes every forwarded getter throw
    * NullPointerException when called.
    */
   public PSEnvironmentInfo(IEnvironment delegate)
   {
      m_delegate = delegate;
   }
   
   public String getCustomerID()
   {
      return m_customerID;
   }

   public String getDBNAME()
   {
      return m_delegate.getDBNAME();
   }

   public String getDBSERVERNAME()
   {
      return m_delegate.getDBSERVERNAME();
   }

   public String getDBSERVERNAME_MSSQL()
   {
      return m_delegate.getDBSERVERNAME_MSSQL();
   }

   public String getDBTYPE()
   {
      return m_delegate.getDBTYPE();
   }

   public String getGUID()
   {
      return m_delegate.getGUID();
   }

   /**
    * Returns the array passed to setHostInfo itself, so element changes made by a caller are
    * visible through this object.
    */
   public PSHostInfo[] getHostInfo()
   {
      return m_hostInfo;
   }

   public String[] getLANGUAGE_CD()
   {
      return m_delegate.getLANGUAGE_CD();
   }

   public String getLICENSE_CODE()
   {
      return m_delegate.getLICENSE_CODE();
   }

   public String getLICENSE_GROUP()
   {
      return m_delegate.getLICENSE_GROUP();
   }

   public String getLONGNAME()
   {
      return m_delegate.getLONGNAME();
   }

   public Collection getMBeans()
   {
      return m_delegate.getMBeans();
   }

   public String getMAINTLOGVALID()
   {
      return m_delegate.getMAINTLOGVALID();
   }

   public String getOWNERID()
   {
      return m_delegate.getOWNERID();
   }

   public String getPassword()
   {
      return m_password;
   }

   public String getPRODUCT_CATEGORY()
   {
      return m_delegate.getPRODUCT_CATEGORY();
   }

   public String getPTPATCHLEVEL()
   {
      return m_delegate.getPTPATCHLEVEL();
   }

   public String getSHORTNAME()
   {
      return m_delegate.getSHORTNAME();
   }

   public String getSYSTEMTYPE()
   {
      return m_delegate.getSYSTEMTYPE();
   }

   public String getTOOLSREL()
   {
      return m_delegate.getTOOLSREL();
   }

   public String getUNICODE()
   {
      return m_delegate.getUNICODE();
   }

   public UpdateInfo[] getUPDATE()
   {
      return m_delegate.getUPDATE();
   }

   public String getUserName()
   {
      return m_userName;
   }

   public String getVERSION()
   {
      return m_delegate.getVERSION();
   }

   public void setCustomerID(String customerID)
   {
      m_customerID = customerID;
   }

   public void setHostInfo(PSHostInfo[] hostInfo)
   {
      m_hostInfo = hostInfo;
   }

   public void setPassword(String password)
   {
      m_password = password;
   }

   public void setUserName(String userName)
   {
      m_userName = userName;
   }

   public String getAccessID()
   {
      return m_accessID;
   }

   public String getAccessPassword()
   {
      return m_accessPassword;
   }

   /**
    * The access ID and access password are stored independently of the user name and password
    * pair, and setting one pair does not affect the other.
    */
   public void setAccessID(String accessID)
   {
      m_accessID = accessID;
   }

   public void setAccessPassword(String accessPassword)
   {
      m_accessPassword = accessPassword;
   }
}
