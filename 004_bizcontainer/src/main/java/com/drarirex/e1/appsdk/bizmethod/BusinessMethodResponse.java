/*
 * Return values are set as Serializable but read back as a plain Object.
 */
package com.drarirex.e1.appsdk.bizmethod;

import java.io.Serializable;

/** The outcome of a business method: a return value or the exception it raised. */
public interface BusinessMethodResponse {

    void setException(BusinessMethodException bme);

    void setReturnValue(Serializable response);

    Object getReturnValue();
}
