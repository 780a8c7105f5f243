/*
 * Empty management interface with no attributes or operations.
 */
package com.drarirex.pt.environmentmanagement.hub;

public interface ServerMBean
{
}
