// Stand-in for the app-server client's request/reply service call: the subclass writes named
// buffers, requestService sends them with the service name and sign-in over the session and
// reads the named reply buffers back.
package psft.pt8.net;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import bea.jolt.ApplicationException;
import bea.jolt.ServiceException;

/**
 * requestService sends service name, user, password and request buffers, then on status OK refills
 * the reply map and calls deserializeReply; any other status goes to NetUtils and is thrown, I/O
 * failure during the exchange as ServiceException.
 */
public abstract class NetReqRepSvc
{
    private final NetSession session;
    private final String service;
    final Map<String, String> request = new LinkedHashMap<>();
    private final Map<String, String> reply = new LinkedHashMap<>();

    public NetReqRepSvc(NetSession session, String service) throws IOException
    {
        this.session = session;
        this.service = service;
    }

    protected void serializeRequest() throws IOException
    {
        request.clear();
    }

    protected abstract void deserializeReply() throws IOException;

    protected WriteStream createWriteStream(String name, int size)
    {
        return new WriteStream(this, name, size);
    }

    protected ReadStream getFirstStream(String name)
    {
        return new ReadStream(reply.get(name));
    }

    public void requestService() throws ServiceException, ApplicationException, IOException
    {
        serializeRequest();
        try {
            NetSession.write(session.out, service);
            NetSession.write(session.out, session.login.getOprId());
            NetSession.write(session.out, session.login.getOprPwd());
            session.out.writeInt(request.size());
            for (Map.Entry<String, String> e : request.entrySet()) {
                NetSession.write(session.out, e.getKey());
                NetSession.write(session.out, e.getValue());
            }
            session.out.flush();
            String status = NetSession.read(session.in);
            if (!status.equals("OK")) {
                NetUtils.authorizedTimeOutMsg = status;
                throw new ApplicationException(status);
            }
            reply.clear();
            for (int n = session.in.readInt(); n > 0; n--) {
                reply.put(NetSession.read(session.in), NetSession.read(session.in));
            }
        } catch (IOException e) {
            throw new ServiceException("Application server connection lost: " + e.getMessage());
        }
        deserializeReply();
    }
}
