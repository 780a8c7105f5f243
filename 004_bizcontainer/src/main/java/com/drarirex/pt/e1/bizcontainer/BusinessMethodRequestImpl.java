/*
 * Carries the inputs of one business-method call: the qualified method name, a map of named
 * parameters, and the caller's user session. The user name and user preferences both come from
 * that session, and the preference wrapper is built once in the constructor.
 */
package com.drarirex.pt.e1.bizcontainer;

import com.jdedwards.system.bsfn.IUserSession;
import com.drarirex.e1.appsdk.bizmethod.BusinessMethodRequest;
import com.drarirex.e1.appsdk.bizmethod.UserPreference;

import java.io.Serializable;
import java.util.HashMap;

public class BusinessMethodRequestImpl implements BusinessMethodRequest {

    private HashMap mParameters = new HashMap();
    private String mQualifiedBusinessMethodName;
    private IUserSession mUserSession;
    private UserPreference mUserPreference;

    public BusinessMethodRequestImpl(IUserSession userSession, String qualifiedBMName) {
        mUserSession = userSession;
        mQualifiedBusinessMethodName = qualifiedBMName;
        // The wrapper calls getUserPreference on the session right away, so a null session makes
        // construction fail.
        mUserPreference = new UserPreferenceImpl(mUserSession);
    }

    public String getQualifiedBusinessMethodName() {
        return mQualifiedBusinessMethodName;
    }

    public Object getParameter(String paramName) {
        return mParameters.get(paramName);
    }

    public void setParameter(String paramName, Serializable paramValue) {
        // Setting a name that is already present replaces its earlier value.
        mParameters.put(paramName, paramValue);
    }
    /**
     * Returns the live map, so changes a caller makes to it change this request's parameters.
     */
    public HashMap getParameters() {
        return mParameters;
    }

    /**
     * Replaces the whole map; if it is null, later getParameter and setParameter calls throw.
     */
    public void setParameters(HashMap params) {
        mParameters = params;
    }

    public String getUserName() {
        return mUserSession.getUserName();
    }

    public UserPreference getUserPreference() {
        return mUserPreference;
    }

    public IUserSession getUserSession() {
        return mUserSession;
    }

}
