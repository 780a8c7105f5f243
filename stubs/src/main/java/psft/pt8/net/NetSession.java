// Stand-in for the app-server client's session: a socket to the first server of the login's list
// that answers (see AppServer), opened with the user and password.
package psft.pt8.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import bea.jolt.ServiceException;

/**
 * Tries each listed server in order, keeping the first socket that opens; strings travel as a
 * four-byte length plus UTF-8 bytes, null as empty.
 */
public class NetSession
{
    final LoginInfo login;
    Socket socket;
    DataInputStream in;
    DataOutputStream out;

    public NetSession(LoginInfo login, Object a, Object b, Object c) throws ServiceException, IOException
    {
        this.login = login;
        for (String url : login.getServerURL().split(",")) {
            String hp = url.trim().replaceFirst("^[a-zA-Z]*:?//", "");
            int colon = hp.lastIndexOf(':');
            try {
                socket = new Socket(hp.substring(0, colon), Integer.parseInt(hp.substring(colon + 1)));
                in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                return;
            } catch (IOException | RuntimeException e) {
                // try the next server
            }
        }
        throw new ServiceException("No application server answers at " + login.getServerURL());
    }

    public void endSession()
    {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    static void write(DataOutputStream out, String s) throws IOException
    {
        byte[] b = s == null ? new byte[0] : s.getBytes("UTF-8");
        out.writeInt(b.length);
        out.write(b);
    }

    static String read(DataInputStream in) throws IOException
    {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, "UTF-8");
    }
}
