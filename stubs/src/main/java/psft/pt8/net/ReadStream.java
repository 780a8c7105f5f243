// Stand-in for the app-server client's named reply buffer.
package psft.pt8.net;

public class ReadStream
{
    private final String data;

    ReadStream(String data)
    {
        this.data = data;
    }

    public String getString()
    {
        return data;
    }
}
