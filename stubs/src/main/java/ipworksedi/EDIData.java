// Stand-in for the vendor AS2 component's EDI payload (the vendor component can't be had).
package ipworksedi;

public class EDIData
{
    private String ediType;
    private String name;
    private byte[] data;

    public String getEDIType() { return ediType; }
    public String getName() { return name; }
    public byte[] getData() { return data; }
}
