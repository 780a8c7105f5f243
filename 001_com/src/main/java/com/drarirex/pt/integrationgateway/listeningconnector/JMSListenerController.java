/*
 * Handles the console's AJAX posts. Each request parameter is checked against a fixed set of
 * action names and, if allowed, passed to JMSThreadManager, and the state string it returns is
 * written back. GET requests only include a configured resource. init must fill the shared
 * allowed-action list before doPost can accept anything, since validater accepts only names
 * already in that list.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.integrationgateway.common.JMSThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * <title>JMS Listeners Administrator Console AJAX Interface</title>
 * <remarks>
 * <pre>
 * Accepts requests posted by the administrator console.
 * 
 * Description:
 * 1) Receives postings from the Listeners Administrator Console
 * 2) Validates the received actions against the allowed ones
 * 3) Starts or pauses the corresponding listener, or all of them
 * 4) Sends back the resulting status of the listeners
 * </pre>
 * 
 * </remarks>
 */
public class JMSListenerController extends HttpServlet {

	private static final String ALLOWED_ACTION1 = "PAUSE";
	private static final String ALLOWED_ACTION2 = "START";
	private static final String ALLOWED_ACTION3 = "refreshActionQ";
	private static final String ALLOWED_ACTION4 = "refreshActionT";
	private static final String ALLOWED_ACTION5 = "terminateAll";
	private static final String ALLOWED_ACTION6 = "startAll";
	/**
	 * Static and shared by all instances. It is filled only in init, and while it is empty every
	 * action fails validation.
	 */
	private static List<String> ALLOWED_ACTION_LST = new ArrayList<String>();

	/**
	 * 
	 * <title>Registers the allowed actions</title>
	 * <remarks>
	 * <pre>
	 * Only these actions pass validation, so a posted request cannot
	 * ask for an action other than those the HTML page offers.
	 * </pre>
	 * 
	 * </remarks>
	 */
	@Override
	public void init() {
		// Calling init again appends duplicates, which does not change validater's result.
		ALLOWED_ACTION_LST.add(ALLOWED_ACTION1);
		ALLOWED_ACTION_LST.add(ALLOWED_ACTION2);
		ALLOWED_ACTION_LST.add(ALLOWED_ACTION3);
		ALLOWED_ACTION_LST.add(ALLOWED_ACTION4);
		ALLOWED_ACTION_LST.add(ALLOWED_ACTION5);
		ALLOWED_ACTION_LST.add(ALLOWED_ACTION6);
	}

	/**
	 * 
	 * <title>validater</title>
	 * <remarks>
	 * <pre>
	 * checks if the string matches allowable actions
	 * </pre>
	 * 
	 * </remarks>
	 * 
	 * @param _reqAction
	 */
	private boolean validater(String _reqAction) {
		// Uses an exact, case-sensitive comparison against every entry, and the loop does not stop
		// at a match. A null argument would throw NullPointerException, but doPost passes only
		// non-null values.
		boolean result = false;
		Iterator it = ALLOWED_ACTION_LST.iterator();
		while (it.hasNext()) {
			if (_reqAction.compareTo((String) it.next()) == 0) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 
	 * <title>Works with GET requests</title>
	 * <remarks>
	 * <pre>
	 * Includes the resource named by the "include-resourse" init parameter.
	 * POSTING request from the browser are handled by doPost
	 * </pre>
	 * 
	 * </remarks>
	 */
	@Override
	public void doGet(HttpServletRequest aReq, HttpServletResponse aRes)
			throws ServletException, IOException {
        
		// The content type is set before the include; the included resource writes the body.
		aRes.setContentType("text/html");
		PrintWriter pw = aRes.getWriter();

		String includeRes = getInitParameter("include-resourse");

		RequestDispatcher dispatcher = aReq.getRequestDispatcher(includeRes);
		dispatcher.include(aReq, aRes);
	}

	/**
	 * 
	 * <title>JMS Listeners Administrator Console AJAX Client</title>
	 * <remarks>
	 * <pre>
	 * POSTING request from the browser are handled by doPost
	 * This method is responsible for taking action on posted requests.
	 * 
	 * The action is performed and the resulting states are written back.
	 * </pre>
	 * 
	 * </remarks>
	 */
	@Override
	public void doPost(HttpServletRequest aReq, HttpServletResponse aRes)
			throws ServletException, IOException {
		StringBuilder entityBuilder = new StringBuilder();
		String state = "Unknown";
		PrintWriter w = aRes.getWriter();
		aRes.setContentType("text/xml");

		/**
		 * Get entire entity body
		 */
		Enumeration parmNamesEnum = aReq.getParameterNames();
		String line = "";
		BufferedReader entityBody = aReq.getReader();
		while ((line = entityBody.readLine()) != null) {
			entityBuilder.append(line);
		}

		/**
		 * Process as a Key=Value pair
		 */
		while (parmNamesEnum.hasMoreElements()) {
			String parmName = (String) parmNamesEnum.nextElement();
			String parmvalue = aReq.getParameter(parmName);

			String destinationName = "";
			String destinationActionVal = null;
			if (parmName.startsWith("@action")) {

				destinationActionVal = aReq.getParameter(parmName);
				// Drops the 7-character "@action" prefix, so "@actionQ1" gives destination "Q1".
				destinationName = parmName.substring(7);
				if (destinationActionVal != null) {
					System.out.println("Destination: " + destinationName
							+ " To Be... " + destinationActionVal);
					// Only the value is validated here. Anything outside the allowed list gets
					// "Illegal Action!!" and status 403, and no action is performed.
					if (validater(destinationActionVal)) {
						state = JMSThreadManager.performAction(
								destinationName, destinationActionVal);
					}
					else {
						state = "Illegal Action!!";
						aRes.setStatus(403);
					}

					w.println(state);
				}

			}
			else if (parmName.startsWith("refreshActionQ")) {

				// This branch is chosen by prefix, but validater then requires the name to be
				// exactly "refreshActionQ". A longer name such as "refreshActionQ2" therefore gets
				// 403.
				aRes.setContentType("application/xml");
				if (validater(parmName)) {
					state = JMSThreadManager.getQueueListenersState();
				}
				else {
					state = "Illegal Action!!";
					aRes.setStatus(403);
				}
				w.write(state);
			}
			else if (parmName.startsWith("refreshActionT")) {

				aRes.setContentType("application/xml");
				if (validater(parmName)) {
					state = JMSThreadManager.getTopicListenersState();
				}
				else {
					state = "Illegal Action!!";
					aRes.setStatus(403);
				}
				w.write(state);
			}
			else if (parmName.startsWith("terminateAll")) {

				// Termination is requested first and the states are read afterwards, so the reply
				// is gathered after the stop request.
				aRes.setContentType("application/xml");
				if (validater(parmName)) {
					JMSThreadManager.terminateAll();
					state = JMSThreadManager.getAllListenerStates();
				}
				else {
					state = "Illegal Action!!";
					aRes.setStatus(403);
				}
				w.write(state);
			}
			else if (parmName.startsWith("startAll")) {

				aRes.setContentType("application/xml");
				if (validater(parmName)) {
					// initializer() is the start path, and the states are read after it returns.
					JMSThreadManager.initializer();
					state = JMSThreadManager.getAllListenerStates();
				}
				else {
					state = "Illegal Action!!";
					aRes.setStatus(403);
				}
				w.write(state);
			}

		}

	}
}
