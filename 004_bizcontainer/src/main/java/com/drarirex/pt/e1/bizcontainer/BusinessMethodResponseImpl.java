/*
 * Holds the outcome of a business-method call: a serializable return value and a separately stored
 * exception, each set through its own setter.
 */
package com.drarirex.pt.e1.bizcontainer;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bizmethod.BusinessMethodResponse;

import java.io.Serializable;

public class BusinessMethodResponseImpl implements BusinessMethodResponse {

    private BusinessMethodException mException;
    private Object mReturnValue;

    public void setException(BusinessMethodException bme) {
         mException = bme;
    }

    /**
     * Only Serializable values are accepted, though they are read back as plain Object.
     */
    public void setReturnValue(Serializable response) {
        mReturnValue = response;
    }

    public Object getReturnValue() {
        return mReturnValue;
    }

}
