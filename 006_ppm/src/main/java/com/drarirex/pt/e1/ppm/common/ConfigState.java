/*
 * Holds the tracing, buffering and sampling settings exchanged with agents. The no-argument
 * constructor sets the defaults, and equality is by value over all ten settings fields.
 */
package com.drarirex.pt.e1.ppm.common;

import java.io.Serializable;

/** 
 * Configuration state exchanged with agents. 
 * 
 */

public class ConfigState implements Serializable { 
	static final long serialVersionUID=1;
	final long PSObjVersion=1;
	public int mFilterLevel;
	public int mMaxBufferSize;
	public String m_traceName;
	public int m_traceNameFilterLevel;
	public int m_nBufferSendInterval;
	public int m_nHeartbeatInterval;
	public int m_nSampleInterval;
	public boolean m_bUserTrace;
	public int m_nSamplingRate;
	public int m_nSamplingFilter;

	/**
	 * The trace name starts as an empty string rather than null, which equals relies on when it
	 * calls m_traceName.equals.
	 */
	public ConfigState(){
		m_traceName="";
		m_traceNameFilterLevel=1;
		mFilterLevel=4;
		mMaxBufferSize=100000;
		m_nBufferSendInterval=1000;
		m_nHeartbeatInterval=60000;
		m_nSampleInterval=60000;
		m_bUserTrace=false;
		m_nSamplingRate=0;
		m_nSamplingFilter=0;
	}



	public boolean equals(Object o){

		boolean rVal=false; 

		if(o!=null && o instanceof ConfigState){
			ConfigState x= (ConfigState)o;

			// m_traceName must be non-null on this side, while a null name on the other side
			// simply yields false.
			rVal=(	mFilterLevel == x.mFilterLevel &&
					mMaxBufferSize == x.mMaxBufferSize &&
					m_traceNameFilterLevel == x.m_traceNameFilterLevel &&
					m_traceName.equals(x.m_traceName) &&
					m_nBufferSendInterval == x.m_nBufferSendInterval &&
					m_nHeartbeatInterval == x.m_nHeartbeatInterval &&
					m_nSampleInterval == x.m_nSampleInterval &&
					m_bUserTrace == x.m_bUserTrace &&
					m_nSamplingFilter == x.m_nSamplingFilter &&
					m_nSamplingRate == x.m_nSamplingRate
				);
		} 

		return rVal;
	} 

	public int hashCode(){
		  // Sums the int fields, and the flag as 0 or 1, on top of 629, leaving out the trace
		  // name. Equal states still hash equally because every summed field is also compared in
		  // equals. The defaults give 629+4+100000+1000+60000+60000+0+0+0+1 = 221634.
		  return 629 +  mFilterLevel + mMaxBufferSize + m_nBufferSendInterval + m_nHeartbeatInterval + m_nSampleInterval + m_nSamplingFilter + m_nSamplingRate + (m_bUserTrace ? 1 : 0)+ m_traceNameFilterLevel;
	} 

}
