// Stand-in for the portal servlet framework (host program, not rebuilt): loads a handler class by
// name and hands it a publication or a ping as the portal would.
// Usage: PSHandlerHost <handler class> <node> <publication xml file> [ping]
package psft.pt8.gateway;

import java.nio.file.Files;
import java.nio.file.Paths;

public class PSHandlerHost
{
    public static IPSPublicationHandler load(String handlerClass, String node) throws Exception
    {
        IPSHandler handler = (IPSHandler) Class.forName(handlerClass).getDeclaredConstructor().newInstance();
        handler.initialize(null);
        handler.setHtmlUtils(new PSHtmlUtils());
        handler.loadHandler();
        return handler.getPublicationHandler(node);
    }

    public static void main(String[] args) throws Exception
    {
        IPSPublicationHandler pub = load(args[0], args[1]);
        String xml = new String(Files.readAllBytes(Paths.get(args[2])), "UTF-8");
        if (args.length > 3 && "ping".equals(args[3])) {
            System.out.println(pub.isHandlerAlive(xml));
        } else {
            System.out.println(pub.invokeHandler(new PublicationMessage(xml), null));
        }
    }
}
