// Stand-in for the app-server client's named request buffer.
package psft.pt8.net;

public class WriteStream
{
    private final NetReqRepSvc parent;
    final String name;
    private final StringBuilder data;

    WriteStream(NetReqRepSvc parent, String name, int size)
    {
        this.parent = parent;
        this.name = name;
        data = new StringBuilder(size);
    }

    public void putString(String s)
    {
        data.append(s);
    }

    /** Adds the buffer to the request. */
    public void commitToParent()
    {
        parent.request.put(name, data.toString());
    }
}
