/*
 * TransData holds one transaction event (IDs, action, times, contexts, metrics, status) and can
 * report its key, an estimated memory size and two text forms. key() identifies a record by its
 * self instance ID, and carpKey() by its top instance ID. copyFrom merges a later event for the
 * same instance into an existing record, and marks a start followed by a stop as atomic. toString
 * gives a tab-separated dump, while writePPMI writes a tagged transaction element that also reads
 * the attached header's ID and pid. clone copies the three arrays one level deep so the copy can
 * be changed on its own.
 */
package com.drarirex.pt.e1.ppm.common;

import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

public class TransData implements IData {
  /**
   * Set by copyFrom once this record's own action is 0, and never cleared. Being transient, it is
   * not serialized.
   */
  transient boolean m_mayBeAtomic = false;
  /**
   * Built lazily from m_nInstSelf on the first key() call and then reused. Being transient, it is
   * rebuilt after deserialization.
   */
  transient Long m_key = null;

  static final long serialVersionUID = 1L;

  /**
   * Written as the version attribute of the transaction element in writePPMI.
   */
  public final long PSObjVersion = 1;

  public BufferHeaderData m_header; //The header of the buffer contains this transaction data

  public int m_nTransSetID;
  public int m_nTransID;
  public int m_nSequence;
  public long m_nInstSelf;
  public long m_nInstParent;
  public long m_nInstTop;
  /**
   * Index into actionNames: 0 start, 1 update, 2 stop, 3 atomic. A value outside 0..3 makes
   * toString and writePPMI throw ArrayIndexOutOfBoundsException.
   */
  public int m_action;
  public long m_nStartTime;
  public long m_nLastTime;
  /**
   * Neither the constructor nor copyFrom sets this, so it stays 0 unless a caller assigns it
   * directly.
   */
  public int m_nTimeout;
  public String m_sOPRID;
  public String m_sTraceName;
  public int[] m_nContextIDs;
  public String[] m_sContexts;
  public Object[] m_oMetrics;
  public String m_sExtraData;
  /**
   * Index into statusNames (0..5) in writePPMI, while toString prints the raw number.
   */
  public int m_nStatus;

  private static String[] actionNames = {"start", "update", "stop", "atomic"};
  private static String[] statusNames = {"not done", "good", "abort", "failed", "unknown", "timeout"};

  protected TransData() {
  }

  /**
   * The three arrays are stored by reference, so later changes the caller makes to them show up in
   * this record.
   */
  public TransData(int transSetID, int transID, int sequence, int action,
                   long startTime, long lastTime, int nTimeout, String OPRID, String traceName, int[] contextIDs,
                   String[] contexts, Object[] metrics, String extraData, int status, long instSelf, long instParent, long instTop) {
    m_nTransSetID = transSetID;
    m_nTransID = transID;
    m_nSequence = sequence;
    m_action = action;
    m_nStartTime = startTime;
    m_nLastTime = lastTime;
    m_sOPRID = OPRID;
    m_sTraceName = traceName;
    m_nContextIDs = contextIDs;
    m_sContexts = contexts;
    m_oMetrics = metrics;
    m_sExtraData = extraData;
    m_nStatus = status;
    m_nInstSelf = instSelf;
    m_nInstParent = instParent;
    m_nInstTop = instTop;
  }

  public Object key() {
    if (m_key == null)
      m_key = new Long(m_nInstSelf); //keyed by InstSelf
    return m_key;
  }

  /**
   * Estimate, not a measurement: 4 bytes per context ID, 72 fixed, 2 per char of each string, and
   * 36 plus element 6's chars when metrics exist. Example: 2 IDs, extra "abc", trace "tr", metrics
   * with element 6 "xy" gives 8+72+6+4+36+4 = 130.
   */
  public int size() //the size of the in-memory object in bytes
  {
    int nBytes = 0;
    if (m_nContextIDs != null)
      nBytes += (4 * m_nContextIDs.length);
    nBytes += 72; //fixed overhead of the object
    if (m_sExtraData != null) nBytes += (2 * m_sExtraData.length());
    if (m_sOPRID != null) nBytes += (2 * m_sOPRID.length());
    if (m_sTraceName != null) nBytes += (2 * m_sTraceName.length());
    if (m_sContexts != null) {
      for (int i = 0; i < m_sContexts.length; i++)
        if (m_sContexts[i] != null)
          nBytes += (2 * m_sContexts[i].length());
    }
    if (m_oMetrics != null) {
      nBytes += 36;
      // Requires a non-null metrics array to have at least 7 elements, with element 6 null or a
      // String. Otherwise this throws.
      if (m_oMetrics[6] != null)
        nBytes += (2 * ((String) m_oMetrics[6]).length()); //String takes 2 bytes per char
    }
    return nBytes;
  }

  public boolean isDroppable() {
    return true;
  }

  public void setHeader(BufferHeaderData header) {
    m_header = header;
  }

  public void copyFrom(IData rawData)
  {
    // Throws ClassCastException if given any other IData type.
    TransData data = (TransData)rawData;

    m_header = data.m_header; //Overwrite the previous one for the current instance.
    m_nSequence = data.m_nSequence;
    //Below is how we detect atomic: a start followed by a stop.
    if(m_action==0)
      m_mayBeAtomic = true;
    // Once the flag is set, a later stop yields 3 even with updates in between. Example: start,
    // then update (action 1), then stop gives 3.
    if(m_mayBeAtomic && data.m_action==2)
      m_action = 3;
    else
      m_action = data.m_action; //if atomic has not set, simply copy.
    m_nStartTime = data.m_nStartTime;
    m_nLastTime= data.m_nLastTime;
    // For each array, when both sides are non-null, the existing array is filled in place for its
    // own length. A shorter incoming array throws IndexOutOfBoundsException, and extra incoming
    // elements are dropped.
    if(data.m_nContextIDs==null)
      m_nContextIDs=null;
    else if(m_nContextIDs==null)
      m_nContextIDs = (int[])data.m_nContextIDs.clone();
    else
      System.arraycopy(data.m_nContextIDs, 0,
                       m_nContextIDs, 0, m_nContextIDs.length);
    if(data.m_sContexts==null)
      m_sContexts=null;
    else if(m_sContexts==null)
      m_sContexts = (String[])data.m_sContexts.clone();
    else
      System.arraycopy(data.m_sContexts, 0,
                       m_sContexts, 0, m_sContexts.length);
    if(data.m_oMetrics==null)
      m_oMetrics=null;
    else if(m_oMetrics==null)
      m_oMetrics = (Object[])data.m_oMetrics.clone();
    else
      System.arraycopy(data.m_oMetrics, 0,
                       m_oMetrics, 0, m_oMetrics.length);
    if (data.m_sExtraData != null)
      m_sExtraData = data.m_sExtraData; //Note if it's null, the old value is kept.
    m_nStatus = data.m_nStatus; //at atomic op, this status is used.
    //m_nInstSelf, m_nInstParent and m_nInstTop are not copied
  }

  public String toString()
  {
    // Falls back to "\n" if the property is absent.
    String NLS = System.getProperty("line.separator");

    if (NLS == null) {
      NLS = "\n";
    }
    StringBuffer sb = new StringBuffer();
    if(m_header!=null)
      sb.append(m_header.toString());
    // Instance IDs are printed in hex here but in decimal in writePPMI, and status is printed as a
    // number, not a name.
    sb.append("SetID:\t").append(m_nTransSetID).append(NLS).
       append("TransID:\t").append(m_nTransID).append(NLS).
       append("Action:\t").append(actionNames[m_action]).append(NLS).
       append("Status:\t").append(m_nStatus).append(NLS).
       append("SeqNo:\t").append(m_nSequence).append(NLS).
       append("TopInstance:\t").append(Long.toHexString(m_nInstTop)).append(NLS).
       append("ParentInstance:\t").append(Long.toHexString(m_nInstParent)).append(NLS).
       append("SelfInstance:\t").append(Long.toHexString(m_nInstSelf)).append(NLS).
       append("StartTime:\t").append(new Date(m_nStartTime)).append(NLS).
       append("LastTime:\t").append(new Date(m_nLastTime)).append(NLS);
    sb.append("OperID:\t").append(m_sOPRID).append(NLS);
    sb.append("TraceName:\t").append(m_sTraceName).append(NLS);
    // Reads m_sContexts[i] for each context ID, so m_sContexts must be non-null and at least as
    // long, or this throws.
    if(m_nContextIDs!=null) {
      for(int i=0;i<m_nContextIDs.length;i++)
        sb.append("Context").append(i).append("\tID:\t").append(m_nContextIDs[i]).
           append("\tValue:\t").append(m_sContexts[i]).append(NLS);
    }
    if(m_oMetrics!=null) {
      for(int i=0;i<m_oMetrics.length;i++)
        sb.append("Metric").append(i).append("\t").append(m_oMetrics[i]).append(NLS);
    }
    sb.append("ExtraData:\t").append(m_sExtraData).append(NLS);
    return sb.toString();
  }

  /**
   * m_header must be non-null, since its ID and pid are read. Time stamps use the caller's format,
   * and only contexts, detail and String metrics are wrapped in CDATA.
   */
  public void writePPMI(PrintWriter writer, DateFormat PPMITimeStampFormat)
  {
    //start of transaction
    writer.print("<transaction version=\"");
    writer.print(PSObjVersion);
    writer.print("\" setID=\"");
    writer.print(m_nTransSetID);
    writer.println("\" transID=\""+m_nTransID + "\">");
    //action
    writer.print("<action>");
    writer.print(actionNames[m_action]);
    writer.println("</action>");
    //Agent ID
    writer.print("<agentID>");
    writer.print(m_header.m_nID);
    writer.println("</agentID>");
    //Start Time Stamp
    writer.print("<startTimeStamp>");
    Date date = new Date(m_nStartTime);
    writer.print(PPMITimeStampFormat.format(date));
    writer.println("</startTimeStamp>");
    //Last Time Stamp
    writer.print("<lastTimeStamp>");
    date = new Date(m_nLastTime);
    writer.print(PPMITimeStampFormat.format(date));
    writer.println("</lastTimeStamp>");
    //m_nTimeout
    writer.print("<timeout>");
    writer.print(m_nTimeout);
    writer.println("</timeout>");
    //m_sOPRID
    writer.print("<operID>");
    writer.print((m_sOPRID!=null)?m_sOPRID:"");
    writer.println("</operID>");
    //m_sTraceName
    writer.print("<traceName>");
    writer.print((m_sTraceName!=null)?m_sTraceName:"");
    writer.println("</traceName>");
    //Process ID
    writer.print("<processID>");
    writer.print(m_header.m_pid);
    writer.println("</processID>");
    //Self
    writer.print("<transactionInstanceID type=\"self\">");
    writer.print(m_nInstSelf);
    writer.println("</transactionInstanceID>");
    //Parent
    writer.print("<transactionInstanceID type=\"parent\">");
    writer.print(m_nInstParent);
    writer.println("</transactionInstanceID>");
    //Top
    writer.print("<transactionInstanceID type=\"top\">");
    writer.print(m_nInstTop);
    writer.println("</transactionInstanceID>");
    //m_nSequence
    writer.print("<sequence>");
    writer.print(m_nSequence);
    writer.println("</sequence>");
    // Null context entries are skipped, but their index still counts, so idx stays tied to the
    // array slot.
    if(m_sContexts!=null) {
      for(int i=0;i<m_sContexts.length;i++){
        if(m_sContexts[i]!=null){
          writer.print("<context idx=\"");
          // idx is 1-based: slot 0 is written as idx="1".
          writer.print(i+1);
          writer.print("\" id=\"");
          writer.print(m_nContextIDs[i]);
          writer.print("\"><![CDATA[");
          writer.print(m_sContexts[i]);
          writer.println("]]></context>");
        }
      }
    }
    //m_sExtraData
    writer.print("<detail><![CDATA[");
    writer.print((m_sExtraData!=null)?m_sExtraData:"");
    writer.println("]]></detail>");
    if(m_oMetrics!=null) {
      for(int i=0;i<m_oMetrics.length;i++){
        if(m_oMetrics[i]!=null){
          writer.print("<metric idx=\"");
          writer.print(i+1);
          writer.print("\">");
          // Non-String metrics are printed via their string form, with no CDATA wrapper.
          if(m_oMetrics[i] instanceof String)
            writer.print("<![CDATA[");
          writer.print(m_oMetrics[i]);
          if(m_oMetrics[i] instanceof String)
            writer.print("]]>");
          writer.println("</metric>");
        }
      }
    }
    //status
    writer.print("<status>");
    // Throws ArrayIndexOutOfBoundsException for a status outside 0..5.
    writer.print(statusNames[m_nStatus]);
    writer.println("</status>");
    //end of transaction
    writer.println("</transaction>");
  }

  public Object carpKey()
  {
    // Unlike key(), this makes a new Long on each call instead of caching it.
    return new Long(m_nInstTop);
  }
  public Object clone()
  {
    TransData td;
    try{
      // super.clone copies all fields shallowly, including m_header, m_key and m_mayBeAtomic.
      td = (TransData)super.clone();
    } catch (CloneNotSupportedException e) {
      throw new BufferException(e.getMessage());
    }
    // Arrays get new containers, but their elements, such as metric objects, are still shared with
    // the original.
    td.m_nContextIDs = (m_nContextIDs==null)?null:(int[])m_nContextIDs.clone();
    td.m_sContexts = (m_sContexts==null)?null:(String[])m_sContexts.clone();
    td.m_oMetrics = (m_oMetrics==null)?null:(Object[])m_oMetrics.clone();
    return td;
  }
}
