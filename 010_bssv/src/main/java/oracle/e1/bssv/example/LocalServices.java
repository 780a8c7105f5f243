/*
 * Runs two HTTP servers on the loopback address. Each has one handler that reads the request body,
 * parses it as XML, builds the whole reply as one string and sends it through reply. The geocoder
 * takes a form body whose value is URL-encoded XML and answers with a match only for a known
 * postal code. Order promising answers one item per input item, capping the quantity and shifting
 * the date by the stock map. Callers get the started server back and must stop it.
 */
package oracle.e1.bssv.example;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Local stand-ins of the outside geocoder and order-promising services, served on this machine
 * with the JDK's HTTP server. The geocoder finds an address by its postal code in the gazetteer it
 * is given ("latitude,longitude"); order promising promises each line from the stock it is given
 * (item number to available quantity): a line with enough stock ships on the requested date, a
 * short line a week later with the quantity there is.
 */
public class LocalServices {

    /** Serves the geocoder at /geocoder/gcserver on the port. */
    public static HttpServer geocoder(int port, Map<String, String> gazetteer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/geocoder/gcserver", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Everything after the first '=' is decoded as the XML; a body with no '=' is decoded
            // whole, because indexOf gives -1.
            String xml = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
            StringBuilder out = new StringBuilder("<?xml version=\"1.0\"?><geocode_response><geocode id=\"27010\">");
            try {
                NodeList lines = parse(xml).getElementsByTagName("address_line");
                // The last address_line is taken as the postal code. An unknown code leaves the
                // geocode element empty rather than failing.
                String postalCode = ((Element) lines.item(lines.getLength() - 1)).getAttribute("value");
                String position = gazetteer.get(postalCode);
                if (position != null) {
                    // The gazetteer value is split at the comma without trimming, so
                    // "48.137,11.575" gives latitude 48.137 and longitude 11.575.
                    String[] latLong = position.split(",");
                    out.append("<match sequence=\"0\" latitude=\"").append(latLong[0]).append("\" longitude=\"")
                       .append(latLong[1]).append("\" postal_code=\"").append(postalCode).append("\"/>");
                }
            } catch (Exception e) {
                // Any parse or lookup failure is rethrown as IOException, so no reply is written
                // for that exchange.
                throw new IOException(e);
            }
            reply(exchange, "text/xml", out.append("</geocode></geocode_response>").toString());
        });
        server.start();
        return server;
    }

    /** Serves order promising at /promiseSalesOrders on the port. */
    public static HttpServer orderPromising(int port, Map<String, BigDecimal> stock) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/promiseSalesOrders", exchange -> {
            StringBuilder out = new StringBuilder("<?xml version=\"1.0\"?><env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " xmlns:m=\"http://oracle.apps.msc.atp.service/\"><env:Body><m:promiseSalesOrdersResponse><m:atpOutputs>");
            try {
                NodeList items = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .getElementsByTagNameNS("http://oracle.apps.msc.atp.service/", "item");
                for (int i = 0; i < items.getLength(); i++) {
                    Element item = (Element) items.item(i);
                    BigDecimal ordered = new BigDecimal(text(item, "quantityordered"));
                    // An item absent from the stock map has zero available, so it is always short.
                    BigDecimal available = stock.getOrDefault(text(item, "inventoryitemname"), BigDecimal.ZERO);
                    // A line with a requested ship date is answered with a ship date; any other
                    // line is answered with an arrival date.
                    boolean shipping = text(item, "requestedshipdate") != null;
                    java.time.ZonedDateTime date = javax.xml.datatype.DatatypeFactory.newInstance()
                            .newXMLGregorianCalendar(text(item, shipping ? "requestedshipdate" : "requestedarrivaldate"))
                            .toGregorianCalendar().toZonedDateTime().withNano(0);
                    // Only a short line moves. Ordered 10 with 4 in stock gives quantity 4 a week
                    // later; with 50 in stock it gives quantity 10 on the requested date. Stock
                    // equal to the order is not short.
                    if (available.compareTo(ordered) < 0) date = date.plusDays(7);
                    // Dates are written with seconds and a colon offset such as +02:00. An absent
                    // optional input drops its output element through element.
                    out.append("<m:item>")
                       .append(element("identifierOut", text(item, "identifier")))
                       .append(element(shipping ? "shipdateOut" : "arrivaldateOut", date.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"))))
                       .append(element("requesteddatequantityOut", available.min(ordered).toPlainString()))
                       .append(element("quantityuomOut", text(item, "quantityuom")))
                       .append(element("sourceorganizationcodeOut", text(item, "sourceorganizationcode")))
                       .append(element("shipmethodOut", text(item, "shipmethod")))
                       .append(element("errorcodeOut", "0"))
                       .append("</m:item>");
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
            reply(exchange, "text/xml; charset=utf-8", out.append("</m:atpOutputs></m:promiseSalesOrdersResponse></env:Body></env:Envelope>").toString());
        });
        server.start();
        return server;
    }

    /**
     * Namespace awareness is needed for the getElementsByTagNameNS lookups. A document that
     * contains a DOCTYPE is rejected.
     */
    private static Document parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Tries the namespaced name first and falls back to the plain name, so unqualified requests
     * also work. It searches all descendants and gives the trimmed text of the first match, or
     * null.
     */
    private static String text(Element item, String name) {
        NodeList n = item.getElementsByTagNameNS("http://oracle.apps.msc.atp.service/", name);
        if (n.getLength() == 0) n = item.getElementsByTagName(name);
        return n.getLength() == 0 ? null : n.item(0).getTextContent().trim();
    }

    private static String element(String name, String value) {
        // & is escaped before <, so a produced &lt; is not escaped again: "A&B<C" becomes
        // "A&amp;B&lt;C".
        return value == null ? "" : "<m:" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</m:" + name + ">";
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The content length is the byte count, not the character count, since a non-ASCII
        // character takes more than one UTF-8 byte.
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
