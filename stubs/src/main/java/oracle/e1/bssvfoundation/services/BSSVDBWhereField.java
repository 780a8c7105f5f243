// Stand-in for the business-service foundation (host that loads and publishes the services):
// one condition of a where clause: connector to the previous condition (null or "AND", or "OR"),
// column, comparison and value.
package oracle.e1.bssvfoundation.services;

public class BSSVDBWhereField {
    final String connector;
    final BSSVDBField field;
    final String operator;
    final Object value;

    public BSSVDBWhereField(String connector, BSSVDBField field, String operator, Object value) {
        this.connector = connector;
        this.field = field;
        this.operator = operator;
        this.value = value;
    }
}
