/*
 * Serves the JMS administration page. doGet loads jmsadmin.js from the directory derived from the
 * gateway properties file location, points its "@URLLOC" placeholder at the console servlet on the
 * requesting host, and embeds the script in the page head. It then reads the queue and topic
 * counts and picks one of four layouts. getQState and getTState each emit a form with one table
 * row per configured destination, read from numbered ig.jms.Queue<n> or ig.jms.Topic<n>
 * properties. The header constants open containers that these two methods close, so the constants
 * and the methods must change together.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * <title>JMS Listeners Administrator Console</title>
 * <remarks>
 * <pre>
 * Reads the integration gateway properties and discovers the configured JMS listeners.
 * The page lists the queues first, followed by the topics.
 * </pre>
 * 
 * </remarks>
 */
public class JMSControllerHelper extends HttpServlet {

	/**
	 * Body used when neither ig.jms.Queues nor ig.jms.Topics is set. It opens the container div,
	 * which doGet closes with its trailing "</div>".
	 */
	static final String HTML_DOC_BODY_EMTPY = "<body style=\"background-color:#C0C0C0\" >"
			+ "<div id=\"container\" style=\"width:100%\">"
			+ "    <h2 align=\"center\">JMS Listening Connector Administration </h2>"
			+ " <br/><p>No configuration information found! <br/> Please refer to PeopleBooks documentation"
			+ " <br/> for configuring JMS values in the integrationGateway.properties file</p>";

	/**
	 * Body used when at least one list is configured. The two buttons call startAll() and
	 * terminateAll() in the embedded script. JMSListenerController tests the posted parameter name
	 * with startsWith and then requires an exact match, so the name must be exactly "startAll" or
	 * "terminateAll".
	 */
	static final String HTML_DOC_BODY = "<body style=\"background-color:#C0C0C0\" >"
			+ "<div id=\"container\" style=\"width:100%\">"
			+ "    <h2 align=\"center\">JMS Listening Connector Administration </h2>"
			+ " <br/>"
			+ "<input class=\"btn_s\" id =\"btnstartall\" type=\"button\" name=\"startAllAction\""
			+ "    value=\"Start All Listeners\" onmouseover=\"mouseOverStart(id)\" "
			+ "  onmouseout=\"mouseOutStart(id)\"  onclick=\"startAll()\"     /> "
			+ "<input class=\"btn_s\" id =\"btnTermall\" type=\"button\" name=\"terminateAllAction\""
			+ "  value=\"Stop All Listeners\" onmouseover=\"mouseOverTerm(id)\" "
			+ "  onmouseout=\"mouseOutTerm(id)\"  onclick=\"terminateAll()\"     />" + "<br/>" + "  <!-- QUEUE TABLES -- -"
			+ "-  -->";

	/**
	 * Opens the outer div, the inner div and the queue table, then writes the header row.
	 * getQState appends the rows and closes the table, the inner div, its form and the outer div.
	 * The nine header cells match the nine cells each row emits.
	 */
	static final String QueueTableHdrs = "<div class=\"upperCon\"><h4 >Queue Listeners</h4><div class=\"tb\"> "
			+ "<table  class =\"tb\" name=\"QueueListeners\" > "
			+ " <!-- Table headers FOR TOPICS -- --  -->"
			+ " <tr style=\"background-color:#6699FF ;\">"
			+ "<th>QUEUE NAME</th><th>JMS PROVIDER</th><th>CONNNECTION FACTORY NAME</th><th>CONNECTION URL </th> <th>IB: OPERATION NAME </th><th>IB: REQUESTION NODE</th><th>IB: DESTINATION NODE</th><th>STATUS</th><th>ACTION</th>"
			+ "</tr>";

	/**
	 * Same layout as QueueTableHdrs but for topics; getTState supplies the matching rows and
	 * closing tags.
	 */
	static final String TopicTableHdrs = "<!-- TOPIC TABLES -- --  -->"
			+ "<div class=\"lowerCont\"><h4>Topic Subscribers</h4> <div class=\"tb\">"
			+ "<table class =\"tb\" name=\"TopicSubscribers\" >"
			+ " <!-- Table headers FOR TOPICS -- --  -->"
			+ " <tr style=\"background-color:#6699FF ;\">"
			+ "<th>TOPIC NAME</th><th>JMS PROVIDER</th><th>CONNECTION FACTORY NAME</th><th>CONNECTION URL</th> <th>IB: OPERATION NAME </th><th>IB: REQUESTION NODE</th><th>IB: DESTINATION NODE</th><th>STATUS</th><th>ACTION</th>"
			+ "</tr>  ";

	static final String tdSt = "<td>";
	static final String tdEn = "</td>";
	static final String trSt = "<tr>";
	static final String trEn = "</tr>";
	static final String formEn = "</form>";
	static String bodyEn = "</body>";
	static String htmlEn = "</html>";

	/**
	 * 
	 * <title>Constructs HTML response</title>
	 * <remarks>
	 * <pre>
	 * Builds the HTML administration page with jmsadmin.js embedded, its
	 * "@URLLOC" placeholder pointing at the JMSAdministratorConsole servlet.
	 * 
	 * Further partial page updates are made through POST requests.
	 * </pre>
	 * 
	 * </remarks>
	 */
	public void doGet(HttpServletRequest _req, HttpServletResponse _res)
			throws ServletException, IOException {

		// Nothing is printed until the whole page is built, so a failure while reading the script
		// writes none of the page.
		PrintWriter out = _res.getWriter();
		String jmsAdminURLPath = _req.getScheme() + "://"
				+ _req.getServerName() + ":" + _req.getServerPort() + "/"
				+ "PSIGW" + "/jmsadmin.js";

		String jmsAdminStr = "";
		String locIG = IntegrationGatewayProperties.getPropertiesFileLocation();
		// trim the last 8 characters of the properties location
		String locPSIGW = locIG.substring(0, locIG.length() - 8);
		File jmsadminF = new File(locPSIGW + "jmsadmin.js");
		// A missing script file throws FileNotFoundException here, which is an IOException and
		// propagates out of doGet.
		FileInputStream jmsFS = new FileInputStream(jmsadminF);
		byte[] bytesToRead = new byte[(int) jmsadminF.length()];
		// read the whole script file
		int off = 0, n;
		// read may return fewer bytes than requested, so the loop continues at the next offset
		// until the buffer is full or the end of the stream is reached.
		while (off < bytesToRead.length
				&& (n = jmsFS.read(bytesToRead, off, bytesToRead.length - off)) != -1)
			off += n;
		jmsFS.close();
		jmsAdminStr = new String(bytesToRead, "UTF-8");
		jmsAdminStr = jmsAdminStr.replaceAll("\"@URLLOC\"",
				"\"" + _req.getScheme() + "://" + _req.getServerName() + ":"
						+ _req.getServerPort() + "/"
						+ "PSIGW/JMSAdministratorConsole" + "\"");

		StringBuilder sb = new StringBuilder();
		// Both values are counts of numbered destinations. A null value means that list is not
		// configured, and the null checks below use this to choose the layout.
		String queuesConfigured = IntegrationGatewayProperties
				.getIGProp("ig.jms.Queues");
		String topicsConfigured = IntegrationGatewayProperties
				.getIGProp("ig.jms.Topics");
		String htmlStart = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\""
				+ "\"http://www.w3.org/TR/html4/loose.dtd\"> "
				+ "<html>"
				+ "<head>"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"jmsadmstyle.css\" />"
				+ "</head>" 
                +"   " 
				+ "<script type=\"text/javascript\">" + jmsAdminStr + "</script>";

		// There are four layouts: both tables, queues only, topics only, or the empty message.
		// Every branch appends one "</div>" for the container opened by the body constant, then
		// the body and html end tags.
		if ((queuesConfigured != null) && (topicsConfigured != null)) {
			sb.append(htmlStart).append(HTML_DOC_BODY)
					.append(QueueTableHdrs).append(getQState(queuesConfigured))
					.append(TopicTableHdrs)
					.append(getTState(topicsConfigured)).append("</div>"
							+ bodyEn + htmlEn);

		}
		else if ((queuesConfigured != null) && (topicsConfigured == null)) {
			sb.append(htmlStart).append(HTML_DOC_BODY)
					.append(QueueTableHdrs).append(getQState(queuesConfigured))
					.append("</div>" + bodyEn + htmlEn);

		}
		else if ((queuesConfigured == null) &&  (topicsConfigured != null)) {
			sb.append(htmlStart).append(HTML_DOC_BODY).append(TopicTableHdrs)
					.append(getTState(topicsConfigured)).append("</div>"
							+ bodyEn + htmlEn);

		}
		else {
			// Neither count is set, so no forms and no Start All or Stop All buttons are rendered.
			sb.append(htmlStart).append(HTML_DOC_BODY_EMTPY)
					.append("</div>" + bodyEn + htmlEn);

		}
		out.print(sb.toString());

	}

	/**
	 * Returns a row for each n from 1 to the parsed count. Each row holds the queue name from
	 * ig.jms.Queue<n> and six attributes, and an absent attribute shows as "No value set...".
	 * Integer.parseInt throws NumberFormatException on a non-numeric count. A count of zero or
	 * less gives no rows but still produces the closing tags and buttons.
	 */
	public String getQState(String _queuesConfigured) {
		String outPutString = "";

		StringBuilder queueForm = new StringBuilder();

		// The form opens before the null check, so a null count returns only this opening tag;
		// doGet never passes null.
		queueForm
				.append("<form name=\"TheConfigureQueues\" action=\"JMSAdministratorConsole\" method=\"post\">");
		String igPropValue = "";
		String queueNameIg = "";
		if (_queuesConfigured != null) {
			for (int q = 1; q <= Integer.parseInt(_queuesConfigured); q++) {
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Queue" + q);
				queueNameIg = igPropValue;
				queueForm.append("<tr><td><input type=\"text\" name=\"@qname"
						+ queueNameIg + "\" value=\"" + igPropValue
						+ "\"   /></td>         ");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Queue" + q + ".Provider");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				queueForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Queue" + q + ".JMSFactory");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				queueForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Queue" + q + ".Url");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				queueForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Queue" + q + ".OperationName");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				queueForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Queue" + q + ".RequestingNode");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				queueForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Queue" + q + ".DestinationNode");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				queueForm.append("<td>" + igPropValue + "</td>");
				// Status starts as "Unknown". The id "@status" plus the queue name identifies the
				// cell that holds it.
				queueForm
						.append("<td><input id =\""
								+ "@status"
								+ queueNameIg
								+ "\"  type=\"text\" name=\"@status\" value=\"Unknown\" style=\"width:65px\" />"
								+ "</td>   ");
				// Both radios share the name "@action" plus the queue name, so only one can be
				// selected per queue. JMSListenerController strips the 7-character "@action"
				// prefix to recover the destination. For example, queue Q1 posted as
				// @actionQ1=START leads to performAction("Q1", "START").
				queueForm
						.append("<td><input id =\""
								+ "@action"
								+ queueNameIg
								+ "\"   type=\"radio\" name=\"@action"
								+ queueNameIg
								+ "\" value=\"START\""
								+ " onclick=\"fire(id,value)\" /> Start <br/> ");
				queueForm.append("<input id =\"" + "@action" + queueNameIg
						+ "\"  type=\"radio\" name=\"@action" + queueNameIg
						+ "\" value=\"PAUSE\" "
						+ "onclick=\"fire(id,value)\" /> Pause </td> ");
				queueForm.append("</tr>");
			}
			// Closes the table and inner div opened by QueueTableHdrs.
			queueForm.append("</table></div>");
			queueForm.append("<div class=\"btndiv2\">");
			// The name refreshActionQ exactly matches an allowed action in JMSListenerController.
			queueForm
					.append("<br/><input class=\"btn_s\" id =\"btn1\" type=\"button\" name=\"refreshActionQ\"    value=\"Refresh\" onmouseover=\"mouseOver(id)\" "
							+ "  onmouseout=\"mouseOut(id)\"  onclick=\"refreshQTBL()\"     /> ");
			queueForm
					.append("<input class=\"btn_s\" id =\"btn2\" type=\"reset\" name=\"resetAction\"    value=\"Reset\"   onmouseover=\"mouseOver(id)\" "
							+ "  onmouseout=\"mouseOut(id)\" /><br/><br/></div>");
			// Closes this form and the outer div from QueueTableHdrs.
			queueForm.append("</form></div>");

		}
		return queueForm.toString();
	}

	public String getTState(String _topicsConfigured) {
		String outPutString = "";

		StringBuilder topicForm = new StringBuilder();

		topicForm
				.append("<form name=\"TheConfigureTopics\" action=\"JMSAdministratorConsole\" method=\"post\">");
		String igPropValue = "";
		String topicNameIg = "";
		if (_topicsConfigured != null) {
			for (int q = 1; q <= Integer.parseInt(_topicsConfigured); q++) {
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Topic" + q);
				topicNameIg = igPropValue;
				// Unlike in the queue form, this input is named with the bare topic name.
				topicForm.append("<tr><td><input type=\"text\" name=\""
						+ igPropValue + "\" value=\" " + igPropValue
						+ " \"   /></td>         ");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Topic" + q + ".Provider");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				topicForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Topic" + q + ".JMSFactory");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				topicForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
						.getIGProp("ig.jms.Topic" + q + ".Url");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				topicForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
				.getIGProp("ig.jms.Topic" + q + ".OperationName");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				topicForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
				.getIGProp("ig.jms.Topic" + q + ".RequestingNode");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				topicForm.append("<td>" + igPropValue + "</td>");
				igPropValue = IntegrationGatewayProperties
				.getIGProp("ig.jms.Topic" + q + ".DestinationNode");
				if (igPropValue == null) {
					igPropValue = "No value set...";
				}
				topicForm.append("<td>" + igPropValue + "</td>");

				topicForm
				.append("<td><input id =\""
						+ "@status"
						+ topicNameIg
						+ "\" type=\"text\"  name=\"@status\" value=\"Unknown\" style=\"width:65px\" "
						+ "/></td>   ");

				// As for queues, the controller strips "@action" to get the topic name to act on.
				topicForm
						.append("<td><input id =\""
								+ "@action"
								+ topicNameIg
								+ "\"   type=\"radio\" name=\"@action"
								+ topicNameIg
								+ "\" value=\"START\""
								+ " onclick=\"fire(id,value)\" /> Start <br/> ");
				topicForm.append("<input id =\"" + "@action" + topicNameIg
						+ "\"  type=\"radio\" name=\"@action" + topicNameIg
						+ "\" value=\"PAUSE\" "
						+ "onclick=\"fire(id,value)\" /> Pause </td> ");
				topicForm.append("</tr>");
			}
			topicForm.append("</table></div>");
			topicForm.append("<div class=\"btndiv2\">");
			// The name refreshActionT exactly matches an allowed action in JMSListenerController.
			topicForm
					.append("<br/><input class=\"btn_s\" id =\"btn3\" type=\"button\" name=\"refreshActionT\"   "
							+ "value=\"Refresh\" onmouseover=\"mouseOver(id)\" "
							+ "  onmouseout=\"mouseOut(id)\" onclick=\"refreshTTBL()\"   /> ");
			topicForm
					.append("<input class=\"btn_s\" id =\"btn4\" type=\"reset\" name=\"resetAction\" "
							+ "value=\"Reset\"onmouseover=\"mouseOver(id)\" "
							+ "  onmouseout=\"mouseOut(id)\" /><br/><br/></div> "
							);
			// Closes the form and the outer div opened by TopicTableHdrs.
			topicForm.append("</form></div>");

		}
		return topicForm.toString();
	}
}
