/*
 * Contract for objects kept in a Configuration: each supplies its object name and an init hook,
 * and both may throw.
 */
package com.drarirex.pt.environmentmanagement.core;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;

public interface IConfigurationObject  {
    public ObjectName getObjectName() throws BaseEMFException;
    public void onInit() throws BaseEMFException;
}
