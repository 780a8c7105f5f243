// Stand-in for the business-service foundation (host that loads and publishes the services):
// a column named TABLE.COLUMN.
package oracle.e1.bssvfoundation.services;

public class BSSVDBField {
    private final String name;

    public BSSVDBField(String name) { this.name = name; }

    public String getName() { return name; }
}
