/*
 * Parameters are stored by name. setParameter accepts only Serializable values, while getParameter
 * and getParameters hand them back untyped.
 */
package com.drarirex.e1.appsdk.bizmethod;

import java.io.Serializable;
import java.util.HashMap;

/** A call of a business method: its qualified name, named parameters and the caller's user. */
public interface BusinessMethodRequest {

    String getQualifiedBusinessMethodName();

    Object getParameter(String paramName);

    void setParameter(String paramName, Serializable paramValue);

    HashMap getParameters();

    void setParameters(HashMap params);

    String getUserName();

    UserPreference getUserPreference();
}
