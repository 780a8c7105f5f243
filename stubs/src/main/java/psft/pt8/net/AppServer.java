// Stand-in for the application server that NetSession reaches: it signs in one user and answers
// the IntegrationSvc service with a successful gateway response (a MIME message with its IBInfo
// part) whose content section is the request's first content section, and which carries the
// request's external user and WS-Security settings back as the node's response settings (a
// signed or encrypted request that names no token type is answered with a UsernameToken).
// Start: java psft.pt8.net.AppServer <port> <user> <password>
package psft.pt8.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class AppServer implements Runnable
{
    private final ServerSocket server;
    private final String user;
    private final String password;

    public AppServer(ServerSocket server, String user, String password)
    {
        this.server = server;
        this.user = user;
        this.password = password;
    }

    public static void main(String[] args) throws IOException
    {
        new AppServer(new ServerSocket(Integer.parseInt(args[0])), args[1], args[2]).run();
    }

    public void run()
    {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                new Thread(() -> serve(s)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The gateway response to a gateway request (MIME, multipart/related). */
    static String reply(String request)
    {
        String content = "";
        String security = "";
        int b = request.indexOf("boundary=");
        if (b >= 0) {
            String boundary = request.substring(b + 9).split("[;\r\n]")[0].replace("\"", "").trim();
            for (String part : request.split("--" + java.util.regex.Pattern.quote(boundary))) {
                if (part.contains("Content-ID: ContentSection0")) {
                    int body = part.indexOf("\r\n\r\n") >= 0 ? part.indexOf("\r\n\r\n") + 4 : part.indexOf("\n\n") + 2;
                    content = part.substring(body).replaceAll("\\r?\\n$", "");
                }
                if (part.contains("Content-ID: IBInfo")) {
                    for (String tag : new String[] {"ExternalUserName", "WS-Security"}) {
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<" + tag + ">.*?</" + tag + ">",
                            java.util.regex.Pattern.DOTALL).matcher(part);
                        security += m.find() ? m.group() : "";
                    }
                    // the node's response token where a signed or encrypted request names none: a UsernameToken
                    if (security.contains(">Y</WSToken")) {
                        security = security.replace("<WSTokenType><![CDATA[]]>", "<WSTokenType><![CDATA[USRT]]>");
                    }
                }
            }
        }
        String nl = "\r\n";
        String boundary = "----=_AppServer_Reply";
        return "MIME-Version: 1.0" + nl + "Content-Type: multipart/related; boundary=\"" + boundary + "\"" + nl
            + "Content-ID: DrariRex-Integration-Broker-Internal-Mime-Message" + nl + nl
            + "--" + boundary + nl + "Content-Type: text/plain; charset=UTF-8" + nl + "Content-Transfer-Encoding: 8bit" + nl
            + "Content-ID: IBInfo" + nl + nl
            + "<?xml version=\"1.0\"?><IBInfo><Status><StatusCode>0</StatusCode><MsgSet>158</MsgSet><MsgID>10000</MsgID>"
            + "<DefaultTitle>Integration Broker Response</DefaultTitle></Status><ContentSections><ContentSection>"
            + "<ID>ContentSection0</ID><NonRepudiation>N</NonRepudiation></ContentSection></ContentSections>" + security + "</IBInfo>" + nl
            + "--" + boundary + nl + "Content-Type: text/plain; charset=UTF-8" + nl + "Content-Transfer-Encoding: 8bit" + nl
            + "Content-ID: ContentSection0" + nl + nl + content + nl + "--" + boundary + "--" + nl;
    }

    private void serve(Socket s)
    {
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(sock.getInputStream());
            DataOutputStream out = new DataOutputStream(sock.getOutputStream());
            while (true) {
                String service = NetSession.read(in);
                String oprId = NetSession.read(in);
                String pwd = NetSession.read(in);
                String req = null;
                for (int n = in.readInt(); n > 0; n--) {
                    String name = NetSession.read(in);
                    String value = NetSession.read(in);
                    if (name.equals("theRequest")) {
                        req = value;
                    }
                }
                if (!user.equals(oprId) || !password.equals(pwd)) {
                    NetSession.write(out, "Sign-in refused: " + oprId + " is an Invalid User ID or password.");
                } else if (!service.equals("IntegrationSvc") || req == null) {
                    NetSession.write(out, "Unknown service " + service);
                } else {
                    NetSession.write(out, "OK");
                    out.writeInt(1);
                    NetSession.write(out, "theReply");
                    NetSession.write(out, reply(req));
                }
                out.flush();
            }
        } catch (IOException e) {
            // client closed the session
        }
    }
}
