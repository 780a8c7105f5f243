// Stand-in for the vendor AS2 component's HTTP header entry (the vendor component can't be had).
package ipworksedi;

public class Header
{
    private final String field;
    private final String value;

    public Header(String field, String value) { this.field = field; this.value = value; }
    public String getField() { return field; }
    public String getValue() { return value; }
}
