/*
 * Represents one recorded event (set and event ids, time, filter level, a metrics array, free-form
 * extra data and an instance id) as a bufferable IData item. The instance id serves as both key
 * and carp key, and size gives an estimated byte footprint. writePPMI emits the event as an
 * <event> element once setHeader has attached a header, and copyFrom always throws, so events are
 * never merged.
 */
package com.drarirex.pt.e1.ppm.common;

import java.io.PrintWriter;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

/**
 * Data class to contain an Event.
 * 
 *
 */
public class EventData  implements Serializable, IData  {
  static final long serialVersionUID = 1L;
  final public long PSObjVersion=1; 
  public BufferHeaderData m_header;
  public int m_nEventSetID;
  public int m_nEventID;
  public long m_instSelf = -1;
  public long m_nTime;
  public int m_nFilter;
  public Object[] m_oMetrics;
  
  
  /**
   * Indexed by m_nFilter in writePPMI, so the filter must lie between 0 and 6. Level 2 maps to
   * error and 3 to warning, while levels 0 and 1 print as their digits.
   */
  private static String[] severities  = {"0", "1", "error", "warning", "standard", "verbose", "debug" };
  
  
  public EventData( int nESetID, int nEventID, long nTime, int nFilter, Object[] oMetrics, String sExtraData, long instSelf ) 
  {
    this.m_nEventSetID = nESetID;
    this.m_nEventID = nEventID;
    this.m_nTime = nTime;
    this.m_nFilter = nFilter;
    this.m_oMetrics = oMetrics;
    this.m_sExtraData = sExtraData;
    this.m_instSelf = instSelf;
  }

  /**
   * Estimates bytes as two per character of extra data, plus a fixed 36, plus another 36 when
   * metrics exist, plus two per character of metric 6. Extra data "abc" with metric 6 "xy" gives
   * 6+36+36+4 = 82. A non-null metrics array needs at least seven entries, with entry 6 a String
   * or null.
   */
  public int size()
  {
    int nRet = 0;

    if(m_sExtraData != null)
      nRet += m_sExtraData.length() * 2;

    // all ints + long
    nRet += 36;

    if(m_oMetrics != null) {

      nRet += 36;

      // only the string metric is counted by length
      if(m_oMetrics[6] != null)
        nRet += ((String)m_oMetrics[6]).length() * 2;

    }

    return nRet;
  }

  public void setHeader(BufferHeaderData hb )
  {
    m_header = hb;
  }
  
   /**
    * Only levels above 3 may be dropped, so error (2), warning (3), 0 and 1 are all kept when the
    * buffer overflows.
    */
   public boolean isDroppable(){

      boolean rVal=false;
     //  never drop error or warning events. 
      if(m_nFilter > 3){
         rVal=true;
      }
      return rVal;
   }
   
   public String toString(){
     StringBuffer rBuf= new StringBuffer();
     // falls back to "\n" when unset
     String sep=System.getProperty("line.separator");
     if (sep== null) {
    	 sep = "\n";
     }
     
     if(m_header!=null){
       rBuf.append(m_header.toString());
     }
     
     rBuf.append("EventSetID:\t").append(m_nEventSetID).append(sep);
     rBuf.append("EventID:\t").append(m_nEventID).append(sep);
     // Shown here in hex, but writePPMI writes it in decimal.
     rBuf.append("InstanceID:\t").append(Long.toHexString(m_instSelf)).append(sep);
     
     rBuf.append("Time:\t").append(new Date(m_nTime)).append(sep);
     rBuf.append("Filter:\t").append(m_nFilter).append(sep);
     
     if(m_oMetrics!=null){
       for(int i=0; i<m_oMetrics.length; i++){
         rBuf.append("Metric").append(i).append("\t").append(m_oMetrics[i]).append(sep);
       }
     }
     
     rBuf.append("ExtraData:\t").append(m_sExtraData).append(sep);
     
     return rBuf.toString();
   }
   public String m_sExtraData;
  /**
   * Events with the same instance id share one key, and carpKey returns the same value.
   */
  public Object key() { 
    return new Long(m_instSelf);
  }
  
  public Object carpKey(){
    return new Long(m_instSelf);
  }

  /**
   * Always throws BufferException, because an event cannot absorb another item.
   */
  public void copyFrom(IData data){
    throw new BufferException("Attempting to merge an Event");
  }

  /**
   * setHeader must have been called first, because the agent id and process id are read from
   * m_header. Null metrics are skipped, but the remaining ones keep their array position in idx.
   */
  public void writePPMI(PrintWriter out,DateFormat sdf){
    
    out.print("<event version=\"");
    out.print(PSObjVersion);
    out.print("\" setID=\"");
    out.print(m_nEventSetID);
    out.print("\" eventID=\"");
    out.print(m_nEventID);
    out.println("\">");
    
    out.print("<agentID>");
    out.print(m_header.m_nID);
    out.println("</agentID>");
    out.print("<timestamp>");
    out.print(sdf.format(new Date(m_nTime)));
    out.println("</timestamp>");
    out.print("<processID>");
    out.print(m_header.m_pid);
    out.println("</processID>");
    out.print("<instanceID type=\"self\">");
    out.print(m_instSelf);
    out.println("</instanceID>");
    
    out.print("<severity>");
    out.print(severities[m_nFilter]);
    out.println("</severity>");
    
    out.print("<detail><![CDATA[");
    out.print(m_sExtraData != null ? m_sExtraData : "");
    out.println("]]></detail>");
    
    
    if (m_oMetrics != null) {
    	for(int i=0; i<m_oMetrics.length; i++){
    		if(m_oMetrics[i]!=null){
    			out.print("<metric idx=\"");
    			// Indexes are 1-based, so entry 0 is written as idx="1".
    			out.print(i+1);
    			out.print("\">");

    			// can't always tell from context whether it is a string.
    			// for now always use cdata for string.
    			if(m_oMetrics[i] instanceof String){
    				out.print("<![CDATA[");
    			}
    			out.print(m_oMetrics[i]);
    			if(m_oMetrics[i] instanceof String){
    				out.print("]]>");
    			}
    			out.println("</metric>");
    		}

    	}
    }
    
    out.println("</event>");


  }

  public Object clone() {
    EventData rVal;
    try {
      rVal = (EventData) super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new BufferException(e.getMessage());
    }

    // super.clone copies fields shallowly, so the header stays shared with the original. Only the
    // metrics array itself is copied, and its elements are still shared.
    rVal.m_oMetrics = m_oMetrics == null ? null : (Object[]) m_oMetrics.clone();

    return rVal;
  }  
 
}
