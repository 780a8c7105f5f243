/*
 * Adapts the base session's user preference object to the SDK UserPreference interface, and each
 * getter simply forwards to that object.
 */
package com.drarirex.pt.e1.bizcontainer;

import com.jdedwards.system.bsfn.IUserSession;
import com.drarirex.e1.appsdk.bizmethod.UserPreference;

import java.io.Serializable;
import java.text.SimpleDateFormat;

class UserPreferenceImpl implements Serializable, UserPreference 
{
    private com.jdedwards.base.resource.UserPreference mBaseUserPreference; // backed by base user session preferences
    
    UserPreferenceImpl(IUserSession session)  
    {
        // The base preference object is fetched once here, and every later getter reads from this
        // same reference.
        mBaseUserPreference = session.getUserPreference();
    }
    
    public int getDecimalSeparator()
    {
        return mBaseUserPreference.getDecimalSeparator();
    }
    
    public String getDecimalFormat()
    {
        return mBaseUserPreference.getDecimalFormat();
    }
    
    /**
     * The SDK's language value comes from the base getLanguagePreference call.
     */
    public String getLanguage()
    {
        return mBaseUserPreference.getLanguagePreference();
    }
    
    public SimpleDateFormat getSimpleDateFormat()
    {
        // SimpleDateFormat is not thread-safe, so an instance shared across threads needs outside
        // synchronisation.
        return mBaseUserPreference.getSimpleDateFormat();
    }
    
    
}
