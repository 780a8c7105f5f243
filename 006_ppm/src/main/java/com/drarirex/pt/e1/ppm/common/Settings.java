/*
 * Reads performance-monitoring configuration from the PERFCOL and PERFMON sections of jas.ini and
 * the bootstrap-session section of jdbj.ini into one lazily created instance, exposed through
 * static getters. Every getter goes through get(), which builds the instance on first use. recycle
 * re-reads both files into that same instance, and dump prints the values as ini-style text with
 * the password masked.
 */
package com.drarirex.pt.e1.ppm.common;

import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.logging.Logger;
import com.jdedwards.base.util.IniFile;
import com.jdedwards.base.util.IniFileLoader;

import java.io.IOException;
import java.io.PrintStream;

public final class Settings {
  private static final Logger LOGGER = JdeLog.getLogger(Settings.class.getName());

  /**
   * Stays null until the first getter call, and remains null after a failed load so that the next
   * call tries again.
   */
  private static Settings sSingleton = null;

  private static final String PERFCOL_SECTION = "PERFCOL";
  private static final String PERFMON_SECTION = "PERFMON";
  private static final String JDBJ_DBUSER_SECTION = "JDBj-BOOTSTRAP SESSION";
  private static final String CHUNK_SIZE_KEY = "BATCHSIZ";

  private static final String LIST_URL = "collatorUrl";
  private static final String PMON_URL = "ppmiUrl";
  private static final String GROUP = "GROUP";

  private static final String USER_KEY = "user";
  private static final String PASS_KEY = "password";
  private static final String ENV_KEY = "environment";
  private static final String ROLE_KEY = "role";

  private static final String PPMI_URL = "ppmiUrl";
  private static final String PPMCONSOLE_KEY = "PPMConsole";

  public static final String BUFFER_SIZE = "PPMMonitorBufferSize";
  public static final String SYNC_INTERVAL = "PPMSyncInterval";
  public static final String NUM_COLLATORS = "NumCollThreads";
  public static final String NUM_CLIENTPERFS = "ClientPerfCacheSize";

  /**
   * Chunk size used when BATCHSIZ reads as 0.
   */
  private final static int DATASTORESIZE = 1000;
 
  private String mServerURL;
  private String mListenerURL;
  private String mGroup;
  private String mJoltPort;
  private int mChunkSize;

  private String mMonitorUser;
  private String mMonitorPass;
  private String mMonitorEnv;
  private String mMonitorRole;
  private String mPPMIURL;
  private String mConsoleProp;

  private int mDefaultBufferSize;
  private int mSyncInterval;
  private int mNumCollators;
  private int mNumClientPerfs;


  /**
   * Each call overwrites the loaded fields. jdbj.ini is opened only after jas.ini has been read,
   * so during recycle a failure on jdbj.ini leaves the jas.ini values already replaced.
   */
  private void loadSettings() throws IOException {
    //load sections from jas.ini
    IniFile ini = IniFileLoader.load("jas.ini");

    // PMON_URL and PPMI_URL both name the key ppmiUrl, so mServerURL and mPPMIURL end up with the
    // same value.
    mServerURL = ini.getValue(PERFCOL_SECTION, PMON_URL);
    mListenerURL = ini.getValue(PERFCOL_SECTION, LIST_URL);
    mGroup = ini.getValue(PERFCOL_SECTION, GROUP);
    mChunkSize = ini.getIntValue(PERFCOL_SECTION, CHUNK_SIZE_KEY);
    if(mChunkSize==0) {
        mChunkSize = DATASTORESIZE;
    }
    mPPMIURL = ini.getValue(PERFCOL_SECTION,PPMI_URL);
    mConsoleProp = ini.getValue(PERFMON_SECTION,PPMCONSOLE_KEY);
    // The ini value is in megabytes, so 5 becomes 5*1024*1024 = 5242880 bytes. A 0 stays 0,
    // because no default applies here.
    mDefaultBufferSize = 1024*1024*ini.getIntValue(PERFMON_SECTION, BUFFER_SIZE);
    // The ini value is in minutes, so 2 becomes 2*60*1000 = 120000 milliseconds.
    mSyncInterval = 1000*60*ini.getIntValue(PERFMON_SECTION,SYNC_INTERVAL);
    mNumClientPerfs = ini.getIntValue(PERFMON_SECTION,NUM_CLIENTPERFS);
    // A value of 0 falls back to a pool size of 100.
    if(mNumClientPerfs == 0) {
      mNumClientPerfs = 100;
    }

    // Unlike chunk size and pool size, a 0 here is kept as it is.
    mNumCollators = ini.getIntValue(PERFCOL_SECTION,NUM_COLLATORS);
    //load perfmon specific section from jdbj.ini

    IniFile db = IniFileLoader.load("jdbj.ini");
    mMonitorUser = db.getValue(JDBJ_DBUSER_SECTION,USER_KEY);
    mMonitorPass = db.getValue(JDBJ_DBUSER_SECTION,PASS_KEY);
    mMonitorEnv = db.getValue(JDBJ_DBUSER_SECTION,ENV_KEY);
    mMonitorRole = db.getValue(JDBJ_DBUSER_SECTION,ROLE_KEY);

  }

  private Settings() throws IOException{
    loadSettings();
  }

  /**
   * On IOException the error is logged and null is returned. sSingleton stays null, so each later
   * call retries the load.
   */
  private static Settings get() {
    if(sSingleton == null) {
      try {
        sSingleton = new Settings();
      } catch (IOException e) {
        LOGGER.error("Unable to load perfmon ini file.",e);
      }
    }
    return sSingleton;
  }

  public static String getServerURL() {
    return get().mServerURL;
  }

  public static String getListnerUrl() {
    return get().mListenerURL;
  }

  public static String getGroup(){
    return get().mGroup;
  }

  public static String getJoltPort(){
    return get().mJoltPort;
  }

  public static int getChunkSize() {
    return get().mChunkSize;
  }

  public static String getMonitorUser() {
    return get().mMonitorUser;
  }

  public static String getMonitorPass() {
    return get().mMonitorPass;
  }

  public static String getMonitorEnv() {
    return get().mMonitorEnv;
  }

  public static String getMonitorRole() {
    return get().mMonitorRole;
  }
  
  public static String getPPMIURL() {
    return get().mPPMIURL;
  }

  public static String getConsoleProp() {
    return get().mConsoleProp;
  }

  /**
   * The collator getters return the same jdbj.ini values as the matching monitor getters.
   */
  public static String getCollatorUser() {
    return get().mMonitorUser;
  }

  public static String getCollatorPass() {
    return get().mMonitorPass;
  }

  public static String getCollatorEnv() {
    return get().mMonitorEnv;
  }

  public static String getCollatorRole() {
    return get().mMonitorRole;
  }

  public static int getDefaultBufferBytes() {
    return get().mDefaultBufferSize;
  }

  public static int getSyncIntervalMillis() {
    return get().mSyncInterval;
  }

  public static int getNumCollators() {
    return get().mNumCollators;
  }

  public static int getWebClientPerfPoolSize() {
    return get().mNumClientPerfs;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append("[").append(PERFCOL_SECTION).append("]").append("\n");
    sb.append(PMON_URL).append("=").append(mServerURL).append("\n");
    sb.append(LIST_URL).append("=").append(mListenerURL).append("\n");
    sb.append(GROUP).append("=").append(mGroup).append("\n");
    sb.append(CHUNK_SIZE_KEY).append("=").append(mChunkSize).append("\n");
    sb.append(PPMI_URL).append("=").append(mPPMIURL).append("\n");
    
    sb.append("[").append(PERFMON_SECTION).append("]").append("\n");
    sb.append(USER_KEY).append("=").append(mMonitorUser).append("\n");
    // the password is masked so that dumps do not expose it
    sb.append(PASS_KEY).append("=").append(mMonitorPass != null ? "********" : null).append("\n");
    sb.append(ENV_KEY).append("=").append(mMonitorEnv).append("\n");
    sb.append(ROLE_KEY).append("=").append(mMonitorRole).append("\n");
    sb.append(PPMCONSOLE_KEY).append("=").append(mConsoleProp).append("\n");
    // Buffer size and sync interval are divided back into megabytes and minutes, the units the ini
    // file uses.
    sb.append(BUFFER_SIZE).append("=").append(mDefaultBufferSize/(1024*1024)).append("\n");
    sb.append(SYNC_INTERVAL).append("=").append(mSyncInterval/(1000*60)).append("\n");

    return new String(sb);
  }

  public static void dump(PrintStream out) {
    out.print(get().toString());
  }

  /**
   * If no instance exists yet, get() creates one, which already loads both files, and they are
   * then read a second time.
   */
  public static void recycle() throws IOException {
    get().loadSettings();
  }
}
