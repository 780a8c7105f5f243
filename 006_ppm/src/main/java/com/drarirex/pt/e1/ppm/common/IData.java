package com.drarirex.pt.e1.ppm.common;

import java.io.PrintWriter;
import java.io.Serializable;
import java.text.DateFormat;

/**
 * Interface to enable buffering.
 * 
 *
 */
public interface IData extends  Serializable, Cloneable {
  /** buffer key in memory and sorted in database */
  public Object key();
  
  /** unique intermediate key for carping */
  public Object  carpKey();
  public int size();
  /**
   * Attaches the agent header that writePPMI reads from. It must be set before writing.
   */
  public void setHeader(BufferHeaderData hb);
  /**
   * Writes the item as PPMI markup, with sdf formatting the timestamps.
   */
  public void writePPMI(PrintWriter out,DateFormat sdf);
  /** copy the supplied item as it is a merged item */
  public void copyFrom(IData item);
  public String toString();
  
  /** whether may be dropped from the in memory buffer when overflow is reached */
  public boolean isDroppable();
  /** must clone the event */
  public Object clone();
}
