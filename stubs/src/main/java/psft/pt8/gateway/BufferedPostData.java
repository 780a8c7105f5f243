// Stand-in for the portal servlet framework's buffered HTTP post body (host program, not rebuilt).
package psft.pt8.gateway;

public class BufferedPostData
{
    private final byte[] data;

    public BufferedPostData(byte[] data) { this.data = data; }
    public byte[] getData() { return data; }
}
