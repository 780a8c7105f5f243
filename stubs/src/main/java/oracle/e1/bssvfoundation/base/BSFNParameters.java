// Stand-in for the business-service foundation (host that loads and publishes the services):
// the named parameters of a business-function call, in and out.
package oracle.e1.bssvfoundation.base;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.e1.bssvfoundation.util.E1MessageList;

public class BSFNParameters {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private E1MessageList messages = new E1MessageList();

    public void setValue(String name, Object value) { values.put(name, value); }

    public Object getValue(String name) { return values.get(name); }

    public Map<String, Object> getValues() { return values; }

    public E1MessageList getE1MessageList() { return messages; }

    public void setE1MessageList(E1MessageList messages) { this.messages = messages; }
}
