/*
 * Stand-in for the resolution service that the change packager asks over SOAP for a resolution
 * (the component interface getter behind the integration gateway), another program. A small
 * loopback HTTP server: it reads the RQ_SYS_RSLT_ID of each posted envelope, looks it up among the
 * Get__CompIntfc__RQ_RSLT_CI_UGResponse records of the XML file it was started on, and answers
 * with that record in a SOAP envelope, or with a SOAP fault naming the ID when none matches.
 * The credentials in the envelope's header are not checked.
 */
package resolutionservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ResolutionService
{
	private static final String RECORD = "Get__CompIntfc__RQ_RSLT_CI_UGResponse";
	private static final String ENVELOPE = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>";
	private final Map<String, String> records = new HashMap<>();
	private final HttpServer server;

	/** Starts the service on the loopback port given (0 picks a free one) over the records of the file. */
	public ResolutionService(int port, File records) throws Exception
	{
		NodeList list = parser().parse(records).getElementsByTagName(RECORD);
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		for (int i = 0; i < list.getLength(); i++)
		{
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(list.item(i)), new StreamResult(w));
			this.records.put(value((Element) list.item(i), "RQ_SYS_RSLT_ID"), w.toString());
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getURL()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/PSIGW/HttpListeningConnector";
	}

	public void stop()
	{
		server.stop(0);
	}

	/** A parser that refuses document type declarations. */
	private static DocumentBuilder parser() throws Exception
	{
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return f.newDocumentBuilder();
	}

	private static String value(Element parent, String name)
	{
		NodeList nodes = parent.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	private void handle(HttpExchange ex) throws IOException
	{
		int status = 200;
		String answer;
		try
		{
			Document request = parser().parse(ex.getRequestBody());
			String id = value(request.getDocumentElement(), "RQ_SYS_RSLT_ID");
			answer = records.get(id);
			if (answer == null)
			{
				status = 500;
				answer = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>No resolution " + id
					+ "</faultstring><detail><keyinformation><RQ_SYS_RSLT_ID>" + id + "</RQ_SYS_RSLT_ID></keyinformation>"
					+ "<messages><explaintext>No resolution has this ID.</explaintext></messages></detail></SOAP-ENV:Fault>";
			}
		}
		catch (Exception e)
		{
			status = 500;
			answer = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>" + e.getClass().getSimpleName()
				+ "</faultstring></SOAP-ENV:Fault>";
		}
		byte[] bytes = (ENVELOPE + answer + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes("UTF-8");
		ex.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
