/*
 * Unchecked, so buffering code can throw it without declaring it.
 */
package com.drarirex.pt.e1.ppm.common;

/**
 * Unchecked failure while buffering agent data.
 */
public class BufferException extends RuntimeException
{
  public BufferException(String message)
  {
    super(message);
  }
}
