package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;

import java.util.Vector;

/**
 * <P>
 * Shared download information class.
 * </P>
 * 
 */
public class PSDownloadInfo extends PSCredentialInfo
{
   /**
    * HTTP Session.
    */
   private PSHttpSession m_httpSession;

   /**
    * Applies the downloaded change packages.
    */
   private boolean m_applyWizard;

   /**
    * Update IDs to download.
    */
   private String[] m_updateIDs;

   /**
    * Directory to download change packages into local file system.
    */
   private String m_downloadDir;

   /**
    * Download log file name.
    */
   private String m_logFilename;

   /**
    * Request properties.
    */
   private Vector m_properties = null;

   /**
    * Download title.
    */
   public static final String DOWNLOAD_TITLE = "Download Change Packages";

   /**
    * Sets the <code>HTTP Session</code>.
    * 
    * @param httpSession <CODE>HTTP Session</CODE> used for the download.
    */
   public void setHttpSession(PSHttpSession httpSession)
   {
      m_httpSession = httpSession;
   }

   /**
    * Returns the <code>HTTP Session</code>.
    * 
    * @return HTTP Session
    */
   public PSHttpSession getHttpSession()
   {
      return m_httpSession;
   }

   /**
    * Adds a request property name and value.
    * 
    * @param name The name of the property.
    * @param value The value of the property.
    */
   public void setPropertyNameValue(String name, String value)
   {
      // Pairs are appended, never replaced. Setting the same name twice sends both pairs.
      if (m_properties == null)
      {
         m_properties = new Vector();
      }

      m_properties.add(new PSNameValuePair(name, value));
   }

   /**
    * Returns the request property name/value pairs and clears the stored
    * properties.
    * 
    * @return Request properties, or <code>null</code> if none are set.
    */
   public PSNameValuePair[] getPropertyNameValue()
   {
      // This is a consuming read: after one call the list is cleared, and later calls return null
      // until new pairs are added.
      PSNameValuePair[] pair = null;

      if (m_properties != null && m_properties.size() > 0)
      {
         pair = new PSNameValuePair[m_properties.size()];
         m_properties.copyInto(pair);

         m_properties.clear();
         m_properties = null;
      }

      return pair;
   }

   /**
    * Sets the Update IDs.
    * 
    * @param ids <CODE>ids</CODE> Update IDs.
    */
   public void setUpdateIDs(String[] ids)
   {
      // A null list is ignored and the previous IDs stay.
      if (ids == null)
      {
         return;
      }
      // The array and each string are copied, so later changes to the caller's array do not reach
      // here. A null element throws NullPointerException.
      m_updateIDs = new String[ids.length];

      for (int i = 0; i < ids.length; i++)
      {
         m_updateIDs[i] = new String(ids[i]);
      }
   }

   /**
    * Returns the Update IDs.
    * 
    * @return ids Update IDs.
    */
   public String[] getUpdateIDs()
   {
      // Returns the internal array itself, not a copy.
      return m_updateIDs;
   }

   /**
    * Sets the download directory.
    * 
    * @param name <CODE>name</CODE> download directory.
    */
   public void setDownloadDir(String name)
   {
      // A null name throws NullPointerException. The same applies to setLogFilename.
      m_downloadDir = new String(name);
   }

   /**
    * Returns the download directory.
    * 
    * @return downloadDir download directory.
    */
   public String getDownloadDir()
   {
      return m_downloadDir;
   }

   /**
    * Sets the download log file name.
    * 
    * @param name Download log file name.
    */
   public void setLogFilename(String name)
   {
      m_logFilename = new String(name);
   }

   /**
    * Returns the download log file name.
    * 
    * @return Download log filename.
    */
   public String getLogFilename()
   {
      return m_logFilename;
   }

   /**
    * Sets the apply wizard flag.
    * 
    * @param flag <CODE>true</CODE> if the apply wizard should be applied after
    *           the download is complete.
    */
   public void setApplyWizard(boolean flag)
   {
      m_applyWizard = flag;
   }

   /**
    * Returns the apply wizard flag.
    * 
    * @return boolean <CODE>true</CODE> if the apply wizard should be applied
    *         after the download is complete.
    */
   public boolean isApplyWizard()
   {
      return m_applyWizard;
   }
}
