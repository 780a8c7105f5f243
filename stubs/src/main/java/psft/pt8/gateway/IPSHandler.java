// Stand-in for the portal servlet framework's handler plug-in type (host program, not rebuilt).
package psft.pt8.gateway;

import java.util.Hashtable;
import javax.servlet.ServletConfig;
import org.w3c.dom.Document;

public interface IPSHandler
{
    void setBufferedPostData(BufferedPostData data);
    void initialize(ServletConfig config);
    void loadHandler();
    void unloadHandler();
    Hashtable getNodeNameList();
    IPSPublicationHandler getPublicationHandler(String nodeName);
    void setHtmlUtils(PSHtmlUtils utils);
    void renderHtml(Document doc, boolean flag);
    void log(String s);
}
