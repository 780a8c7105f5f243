/*
 * Wraps a raw list whose elements getQueryResults(int) casts to
 * InternalShowABAddressesForLocation, so the list must hold only that type.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.util.ArrayList;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalGetABAddressForLocation extends ValueObject {
    private ArrayList queryResults;

    public ArrayList getQueryResults() {
        return queryResults;
    }

    public void setQueryResults(ArrayList queryResults) {
        this.queryResults = queryResults;
    }

    /**
     * Throws NullPointerException while no list is set, and IndexOutOfBoundsException for i
     * outside 0 to size minus 1.
     */
    public InternalShowABAddressesForLocation getQueryResults(int i) {
        return (InternalShowABAddressesForLocation) queryResults.get(i);
    }
}
