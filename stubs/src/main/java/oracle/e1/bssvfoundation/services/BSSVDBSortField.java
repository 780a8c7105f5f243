// Stand-in for the business-service foundation (host that loads and publishes the services):
// one sort column of a select.
package oracle.e1.bssvfoundation.services;

public class BSSVDBSortField {
    final BSSVDBField field;
    final BSSVDBSortDirection direction;

    public BSSVDBSortField(BSSVDBField field, BSSVDBSortDirection direction) {
        this.field = field;
        this.direction = direction;
    }
}
