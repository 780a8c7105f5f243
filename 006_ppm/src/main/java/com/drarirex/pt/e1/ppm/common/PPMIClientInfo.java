/*
 * Identifies a client by listener, group, maximum batch size and id. Equality is by value over all
 * four fields, so equal instances can act as the same map key.
 */
package com.drarirex.pt.e1.ppm.common;

import java.io.Serializable;

public class PPMIClientInfo implements Serializable {
    private String mListner = null;
    private String mGroup = null;
    private String mId = null;
    private int mMaxBatch = 0;
    
    public PPMIClientInfo(String listener, String group, int numEvents, String clientId) {
        mListner = listener;
        mGroup = group;
        mMaxBatch = numEvents;
        mId = clientId;
    }

    /**
     * XORs the three string hashes with the batch size, matching the four fields equals compares.
     * All three strings must be non-null, because both methods call methods on them.
     */
    public int hashCode() {
        return mListner.hashCode() ^ mGroup.hashCode() ^ mMaxBatch ^ mId.hashCode();
    }

    public boolean equals(Object obj) {
        if(obj instanceof PPMIClientInfo) {
            return  mListner.equals(((PPMIClientInfo)obj).mListner) 
                 && mGroup.equals(((PPMIClientInfo)obj).mGroup)
                 && mMaxBatch==((PPMIClientInfo)obj).mMaxBatch
                 && mId.equals(((PPMIClientInfo)obj).mId);

        }
        return false;
    }
    
    public String getGroup() {
        return mGroup; 
    }
    
    public String getId() {
        return mId;
    }

    public int getMaxBatch() {
        return mMaxBatch; 
    }

    public String getListener() {
        return mListner;
    }
}
