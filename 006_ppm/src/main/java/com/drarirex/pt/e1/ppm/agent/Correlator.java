/*
 * Holds the identity of one traced transaction instance (its own id, its parent's id and the
 * top-level id) together with filter mask, sampling flag, operation id, trace name and monitor
 * system id. toString writes the fields in the same order the string constructor reads them, so
 * its output parses back into the same values.
 */
package com.drarirex.pt.e1.ppm.agent;

import java.util.StringTokenizer;

public class Correlator
{
  private static final String DELIM = "|";
  private long m_instTop = 0;
  private long m_instSelf = 0;
  private long m_instParent = 0;
  private String m_operId = "_unknown_";
  /**
   * A single space still forms a token when serialized, because StringTokenizer merges adjacent
   * delimiters and an empty field would shift every later one.
   */
  private String m_traceName = " ";
  private String m_sMonitorSystemID = "";
  private int m_nFilterMask = 0;
  private boolean m_bOnStack = false;
  private boolean m_bSample= false;

  public Correlator(long instSelf, String sID){
    m_instSelf = instSelf;
    m_instTop = instSelf;
    m_sMonitorSystemID = sID;
  }
  
  /**
   * Parses "mask|sample|self|parent|top|operId|traceName" with an optional monitor id after it;
   * for example "3|1|42|7|5|op|tr" gives mask 3, sampled, self 42, parent 7, top 5 and monitor id
   * "". Null or empty input leaves all ids at zero, which isDummy reports, and takes sID as the
   * monitor id.
   */
  public Correlator(String sCorr, String sID){
    if (sCorr != null && sCorr.length() > 0) {
      try{
        StringTokenizer st = new StringTokenizer(sCorr, DELIM);
        m_nFilterMask = Integer.parseInt(st.nextToken());
        m_bSample = Integer.parseInt(st.nextToken() ) == 1 ? true : false;
        m_instSelf = Long.parseLong(st.nextToken());
        m_instParent = Long.parseLong(st.nextToken());
        m_instTop = Long.parseLong(st.nextToken());
        m_operId = st.nextToken();  
        m_traceName = st.nextToken();  
        if(st.hasMoreTokens()){
          m_sMonitorSystemID = st.nextToken();
        }
        else{
          m_sMonitorSystemID = "";
        }
      }
      catch(Exception e){
        // A missing or non-numeric token ends parsing here: fields read before it keep their
        // parsed values, and the rest keep their defaults.
        System.err.println("Error Parsing: sCorr " + sCorr);
      }
    }else{
      m_sMonitorSystemID = sID;
    }
  }
  
  /**
   * Top and parent are inherited only when the parent has a nonzero top, so a dummy parent leaves
   * these ids unchanged; parent must not be null.
   */
  public void setParent(Correlator parent) {
    if(parent.m_instTop != 0){
      m_instTop = parent.m_instTop;
      m_instParent = parent.m_instSelf;
    }
    m_nFilterMask=parent.m_nFilterMask;
    m_bSample=parent.m_bSample;
    m_operId=parent.m_operId;
    m_traceName=parent.m_traceName;
  }
  
  public boolean isOnStack(){
    return m_bOnStack;
  }
  
  public void setOnStack(boolean m){
    m_bOnStack = m;
  }
  
  public boolean isDummy(){
    return 0==m_instTop && 0==m_instSelf && 0==m_instParent;
  }
  
	public String toString(){
	  String sVal= "";
		sVal += m_nFilterMask + DELIM;
		sVal += m_bSample ? '1':'0';        sVal += DELIM;
		sVal += m_instSelf;                 sVal += DELIM;
		sVal += m_instParent;               sVal += DELIM;
		sVal += m_instTop;                  sVal += DELIM;
		sVal += m_operId;                   sVal += DELIM;
		sVal += m_traceName;                sVal += DELIM;
		sVal += m_sMonitorSystemID;
		return sVal;
	}
	
	public long getInstSelf(){ return m_instSelf;	}
  public long getInstParent(){ return m_instParent;	}
  public long getInstTop(){ return m_instTop;	}
  public int getFilterMask(){ return m_nFilterMask;	}
  public boolean isSampled(){ return m_bSample;	}
  public String getOperId(){ return m_operId;	}
  public String getTraceName(){ return m_traceName;	}
  public String getMonitorSystemID(){ return m_sMonitorSystemID;	}
	public void setInstTop(long v){ m_instTop = v;	}
  public void setInstParent(long v){ m_instParent = v;	}
  public void setFilterMask(int v){	m_nFilterMask = v; }
  public void setSampled(boolean v){ m_bSample = v;	}
  public void setOperId(String v){ m_operId = v;	}
  public void setTraceName(String v){ m_traceName = v;	}
}
