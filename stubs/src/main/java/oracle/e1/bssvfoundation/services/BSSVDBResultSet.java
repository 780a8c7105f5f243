// Stand-in for the business-service foundation (host that loads and publishes the services):
// the rows of a select and whether more rows matched than were returned.
package oracle.e1.bssvfoundation.services;

public class BSSVDBResultSet {
    private final BSSVDBFieldMap[] rows;
    private final boolean moreRows;

    BSSVDBResultSet(BSSVDBFieldMap[] rows, boolean moreRows) {
        this.rows = rows;
        this.moreRows = moreRows;
    }

    public BSSVDBFieldMap[] getFieldMap() { return rows; }

    public boolean hasMoreRows() { return moreRows; }
}
