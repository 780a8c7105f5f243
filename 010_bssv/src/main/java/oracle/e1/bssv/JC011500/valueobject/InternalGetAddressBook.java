/*
 * Serves as both input and output of LocalABQueryProcessor.getAddressBook. The caller sets the
 * where fields, and the method sets queryResults only when at least one entry had an address,
 * leaving it unchanged otherwise.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.util.ArrayList;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalGetAddressBook extends ValueObject {
    private ArrayList queryResults;
    /**
     * Created with the object, so getAddressBook can read it without a null check unless a caller
     * set null.
     */
    private InternalGetAddressBookWhereFields queryWhereFields = new InternalGetAddressBookWhereFields();

    public ArrayList getQueryResults() {
        return queryResults;
    }

    public void setQueryResults(ArrayList queryResults) {
        this.queryResults = queryResults;
    }

    public InternalGetAddressBookWhereFields getQueryWhereFields() {
        return queryWhereFields;
    }

    public void setQueryWhereFields(InternalGetAddressBookWhereFields queryWhereFields) {
        this.queryWhereFields = queryWhereFields;
    }

    public InternalShowAddressBook getQueryResults(int i) {
        return (InternalShowAddressBook) queryResults.get(i);
    }
}
