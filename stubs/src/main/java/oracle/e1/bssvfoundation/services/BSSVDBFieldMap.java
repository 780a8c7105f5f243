// Stand-in for the business-service foundation (host that loads and publishes the services):
// one row of a select result, by TABLE.COLUMN name.
package oracle.e1.bssvfoundation.services;

import java.util.HashMap;
import java.util.Map;

public class BSSVDBFieldMap {
    final Map<String, Object> values = new HashMap<String, Object>();

    public Object getValue(String name) { return values.get(name); }
}
