/*
 * Forwards an integration gateway request to an application server through
 * IntegrationServiceClient and wraps the raw reply in an InternalIBResponse. send first looks up
 * connection settings under property keys built from the first destination node, then falls back
 * to the gateway-wide defaults, and decodes the stored passwords. It then checks that a server URL
 * (or a domain pool), a user id, a password and a tools release are present, and chooses the
 * server list by tools release. Finally it rewrites the embedded XML encoding declaration, times
 * the call when profiling is on and returns the response. ping reuses send unchanged, and
 * introspectConnector reports a single connector entry.
 */
package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.integrationgateway.common.ConnectorData;
import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GatewayVirtualTemplateManager;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.IntegrationServiceClient;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;

import java.util.Calendar;
import java.util.StringTokenizer;

import psft.pt8.net.LoginInfo;
import psft.pt8.pshttp.PSCipher;
import psft.pt8.pshttp.PSHttpFactory;

public class DrariRexTargetConnector implements TargetConnector {

	/**
	 * Prefix and suffixes combine around a node name into per-node keys, e.g. node NODEA gives
	 * "ig.isc.NODEA.serverURL" and "ig.isc.NODEA.userid".
	 */
	private static final String ISCSTR = "ig.isc.";
	private static final String ISCURL = ".serverURL";
	private static final String ISCURSERID = ".userid";
	private static final String ISCPASSWORD = ".password";
	private static final String ISCTOOLSREL = ".toolsRel";
	private static final String ISCDOMPWD = ".DomainConnectionPwd";

	/**
	 * Gateway-wide fallback keys: the per-node keys without the node segment, read only when no
	 * node-specific user id was found.
	 */
	private static final String DEFT_ISCURL = "ig.isc.serverURL";
	private static final String DEFT_ISCURSERID = "ig.isc.userid";
	private static final String DEFT_ISCPASSWORD = "ig.isc.password";
	private static final String DEFT_ISCTOOLSREL = "ig.isc.toolsRel";
	private static final String DEFT_ISCDOMPWD = "ig.isc.DomainConnectionPwd";

	static {
		// Runs once when the class is loaded, before any send call; the created instance is not
		// kept.
		new PSHttpFactory();
	}

	/**
	 * Sends the IB request to the DrariRex application server and returns
	 * its response.
	 * 
	 * @param isReq
	 *            IB Request
	 * @return IB Response
	 * @throws GeneralFrameworkException
	 * @throws InvalidMessageException
	 * @throws ExternalSystemContactException
	 * @throws ExternalApplicationException
	 * @throws MessageMarshallingException
	 * @throws MessageUnmarshallingException
	 */
	@Override
	public IBResponse send(IBRequest isReq) throws GeneralFrameworkException, InvalidMessageException,
			ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException,
			MessageUnmarshallingException {
		InternalIBResponse isRes = null;

		String prop_srvURL = null;
		String prop_usrID = null;
		String prop_usrPwd = null;
		String prop_version = null;
		String prop_domPwd = null;

		String srvURL = null;
		String usrID = null;
		String usrPwd = null;
		String version = null;
		String domPwd = null;

		String[] nodeNames = isReq.getDestinationNodes();
		// Only the first destination node is used, and a blank first name leaves all per-node keys
		// null, so the node-specific block is skipped.
		if (nodeNames.length > 0 && nodeNames[0].trim().length() > 0) {
			prop_srvURL = ISCSTR + nodeNames[0] + ISCURL;
			prop_usrID = ISCSTR + nodeNames[0] + ISCURSERID;
			prop_usrPwd = ISCSTR + nodeNames[0] + ISCPASSWORD;
			prop_version = ISCSTR + nodeNames[0] + ISCTOOLSREL;
			prop_domPwd = ISCSTR + nodeNames[0] + ISCDOMPWD;
		}

		// Read the node-specific connection properties.
		srvURL = isReq.getAppServerDomain();
		if (prop_srvURL != null) {

			if (srvURL == null) {
				srvURL = IntegrationGatewayProperties.getIGProp(prop_srvURL);
			}
			version = IntegrationGatewayProperties.getIGProp(prop_version);
			usrID = IntegrationGatewayProperties.getIGProp(prop_usrID);
			try {
				usrPwd = IntegrationGatewayProperties.getIGProp(prop_usrPwd);
				// A missing password stays null and is not decoded, so the later empty check
				// reports it as the "password" property.
				if (usrPwd != null)
					usrPwd = PSCipher.decodePassword(usrPwd);
				else
					usrPwd = null;
			} catch (Exception e) {
				// Any decoding failure is reported as catalog entry 10209 with the server URL
				// resolved so far as its parameter.
				String parms[] = { srvURL };
				throw new GeneralFrameworkException("DrariRexTargetConnector:Unable to decrypt the password",
						new MessageCatalogEntry(10209, parms), e);
			}

			// Obtain the Domain Connection Password
			try {
				domPwd = IntegrationGatewayProperties.getIGProp(prop_domPwd);
				// A missing domain connection password becomes an empty string, which is passed to
				// setJoltPassword as is; only a non-empty value is decoded.
				if (null == domPwd) {
					domPwd = "";
				}
				if (domPwd.length() > 0) {
					domPwd = PSCipher.decodePassword(domPwd);
				}
			} catch (Exception e) {
				String parms[] = { srvURL };
				throw new GeneralFrameworkException("DrariRexTargetConnector:Unable to decrypt the password",
						new MessageCatalogEntry(10209, parms), e);
			}
		}

		// If no node-specific user id is present, read the default connection
		// properties from integrationgateway.properties.
		if (usrID == null) {
			// This fallback overwrites the version, user and passwords, but keeps a server URL
			// that is already set. For example, a node with serverURL but no userid is contacted
			// at its own URL with the default credentials.
			if (srvURL == null) {
				srvURL = IntegrationGatewayProperties.getIGProp(DEFT_ISCURL);
			}
			version = IntegrationGatewayProperties.getIGProp(DEFT_ISCTOOLSREL);
			usrID = IntegrationGatewayProperties.getIGProp(DEFT_ISCURSERID);
			try {
				usrPwd = IntegrationGatewayProperties.getIGProp(DEFT_ISCPASSWORD);
				if (usrPwd != null)
					usrPwd = PSCipher.decodePassword(usrPwd);
				else
					usrPwd = null;
			} catch (Exception e) {
				String parms[] = { srvURL };
				throw new GeneralFrameworkException("DrariRexTargetConnector:Unable to decrypt the password",
						new MessageCatalogEntry(10209, parms), e);
			}

			// Obtain the Domain Connection Password
			try {
				domPwd = IntegrationGatewayProperties.getIGProp(DEFT_ISCDOMPWD);
				if (null == domPwd) {
					domPwd = "";
				}
				if (domPwd.length() > 0) {
					domPwd = PSCipher.decodePassword(domPwd);
				}
			} catch (Exception e) {
				String parms[] = { srvURL };
				throw new GeneralFrameworkException("DrariRexTargetConnector:Unable to decrypt the password",
						new MessageCatalogEntry(10209, parms), e);
			}
		}

		// A domain pool server list for the destination node, or else for
		// INTERNAL_SYSTEM_NODE, can stand in for a missing serverURL.
		Boolean domainPoolServerAvail = false;

		// A pool list for the node satisfies the URL requirement; only if that list is empty is
		// the INTERNAL_SYSTEM_NODE pool consulted.
		if (nodeNames != null && nodeNames.length > 0
				&& GatewayVirtualTemplateManager.getAllServersNoRotation(nodeNames[0]).length() != 0) {
			domainPoolServerAvail = true;
		} else if (GatewayVirtualTemplateManager.getAllServersNoRotation("INTERNAL_SYSTEM_NODE").length() != 0) {
			domainPoolServerAvail = true;
		}

		// The checks run in order and the first failure throws catalog entry 10733 naming the
		// missing property, so at most one problem is reported per call.
		if ((srvURL == null || srvURL.length() == 0) && !domainPoolServerAvail) {

			String parms[] = { "serverURL" };
			throw new GeneralFrameworkException(
					"serverURL Property is empty. Check integrationgateway.properties file and gatewayServerUrl.xml file...A serverURL value needs to be exist!!",
					new MessageCatalogEntry(10733, parms), null);
		} else if (usrID == null || usrID.length() == 0) {
			String parms[] = { "userid" };
			throw new GeneralFrameworkException(
					"userid Property is empty. Check integrationgateway.properties file.",
					new MessageCatalogEntry(10733, parms), null);
		} else if (usrPwd == null || usrPwd.length() == 0) {
			String parms[] = { "password" };
			throw new GeneralFrameworkException(
					"password Property is empty. Check integrationgateway.properties file.",
					new MessageCatalogEntry(10733, parms), null);
		} else if (version == null || version.length() == 0) {
			String parms[] = { "toolsRel" };

			throw new GeneralFrameworkException(
					"toolsRel Property is empty. Check integrationgateway.properties file.",
					new MessageCatalogEntry(10733, parms), null);
		} else {

			// remove whitespace from the server URL list
			if (srvURL != null) {
				// StringTokenizer splits on whitespace by default, so "host1:9000, host2:9000" is
				// joined into "host1:9000,host2:9000".
				String tmpURL = "";
				StringTokenizer st = new StringTokenizer(srvURL);
				while (st.hasMoreTokens()) {
					tmpURL = tmpURL + st.nextToken();
				}

				if (tmpURL != null) {
					srvURL = tmpURL;
				}
			}

			// LoginInfo gets the trimmed version, while setToolsRel below receives the untrimmed
			// one.
			LoginInfo loginInfo = new LoginInfo(srvURL, usrID, usrPwd, version.trim());
			loginInfo.setJoltPassword(domPwd);

			IntegrationServiceClient isc = null;
			// The version must begin with four characters that parse as a number, e.g. "8.53.10"
			// gives 8.53; a shorter or non-numeric value makes substring or Float throw.
			Float fltToolsRel = new Float(version.substring(0, 4));
			// Before Tools 8.51 the server URL is used as it is.
			if (fltToolsRel < 8.51F) {
				isc = new IntegrationServiceClient(loginInfo);
			} else {
				// From 8.51 on, without a request domain the server URL built above is replaced by
				// the pool list, so a configured serverURL then serves only to pass the
				// validation.
				if (isReq.getAppServerDomain() != null) {
					// The app server domain comes with the request.
					isc = new IntegrationServiceClient(loginInfo);
				} else {
					// Otherwise take the server list from the domain pool of the
					// node, or of INTERNAL_SYSTEM_NODE if the node has no
					// connection properties of its own.
					if (nodeNames.length > 0 && IntegrationGatewayProperties.getIGProp(prop_usrID) != null) {
						loginInfo.setServerURL(GatewayVirtualTemplateManager.getAllServersForNode(nodeNames[0]));
						isc = new IntegrationServiceClient(loginInfo);
					} else {
						loginInfo
								.setServerURL(GatewayVirtualTemplateManager.getAllServersForNode(
										"INTERNAL_SYSTEM_NODE"));
						isc = new IntegrationServiceClient(loginInfo);
					}
				}
			}

			// Measure the amount of time required to contact the target system.
			long beforeRequestTime = Calendar.getInstance().getTime().getTime();

			// Gateway request time is the milliseconds between the request arriving and this
			// point, recorded only when profiling is on and an arrival time was set.
			if (isReq.getIBProfile().isProfileOn() && isReq.getRequestInTime() != 0)
				isReq.getIBProfile().setGatewayRequestTime(Long.toString(
						Calendar.getInstance().getTime().getTime() - isReq.getRequestInTime()));

			isReq.setToolsRel(version);

			// Change a UTF-8 encoding declaration of the XML after IBInfo to
			// UTF-16.
			String sContent = isReq.getContent();
			// Only the first XML declaration after </IBInfo> is examined, and k1 > 0 requires that
			// tag not to start the content. The encoding attribute must lie between "<?xml
			// version=" and the following "?>".
			int k1 = sContent.indexOf("</IBInfo>");
			if (k1 > 0) {
				int k2 = sContent.indexOf("<?xml version=", k1);
				if (k2 > k1) {
					int k3 = sContent.indexOf("encoding=", k2);
					int k4 = sContent.indexOf("?>", k2);
					if (k3 > k2 && k4 > k3) {
						String sEncodingTag = sContent.substring(k3, k4);
						// The match is case-insensitive and keeps the surrounding quotes. For
						// example, encoding="utf-8" has UTF-8 at offset 10 and becomes
						// encoding="UTF-16".
						int k5 = sEncodingTag.toUpperCase().indexOf("UTF-8");
						if (k5 != -1) {
							String sNewEncodingTag = sEncodingTag.substring(0, k5) + "UTF-16"
									+ sEncodingTag.substring(k5 + 5);
							sContent = sContent.substring(0, k3) + sNewEncodingTag + sContent.substring(k4);
						}
					}
				}
			}


			// The logged content is the rewritten text that is actually sent.
			Logger.logMessage("DrariRexTargetConnector: Jolt Request", sContent, Logger.STANDARD_INFORMATION);

			String response = isc.sendRequestToServer(sContent);

			long connectorRequestTime = 0;
			long afterRequestTime = 0;

			// Without profiling both timings stay 0, and beforeRequestTime goes unused.
			if (isReq.getIBProfile().isProfileOn()) {
				afterRequestTime = Calendar.getInstance().getTime().getTime();
				connectorRequestTime = afterRequestTime - beforeRequestTime;
			}

			// The response is logged before the null check, so a missing reply is also logged.
			Logger.logMessage("DrariRexTargetConnector: Jolt Response", response, Logger.STANDARD_INFORMATION);

			// A null reply becomes ExternalSystemContactException with catalog entry 10721.
			if (response == null) {
				String[] messageStr = { "No response" };
				throw new ExternalSystemContactException("No Response from Application Server.",
						new MessageCatalogEntry(10721, messageStr), null);
			}

			isRes = new InternalIBResponse(isReq, response);
			// The profiling flag is read from the new response, and the connector time and arrival
			// time are copied onto it.
			if (isRes.getIBProfile().isProfileOn()) {
				isRes.getIBProfile().setConnectorRequestTime(Long.toString(connectorRequestTime));
				isRes.setResponseInTime(afterRequestTime);
			}

			return isRes;

		}

	}

	/**
	 * Method ping.
	 * 
	 * @param request
	 * @return IBResponse
	 * @throws GeneralFrameworkException
	 * @throws InvalidMessageException
	 * @throws ExternalSystemContactException
	 * @throws ExternalApplicationException
	 * @throws MessageMarshallingException
	 * @throws MessageUnmarshallingException
	 */
	@Override
	public IBResponse ping(IBRequest request) throws GeneralFrameworkException, InvalidMessageException,
			ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException,
			MessageUnmarshallingException {
		// A ping travels the same path as a normal request, including property validation and the
		// actual server call.
		return send(request);
	}

	/**
	 * Returns data about this connector as a ConnectorDataCollection object.
	 * 
	 * @return ConnectorDataCollection
	 */
	@Override
	public ConnectorDataCollection introspectConnector() {
		// Returns a new collection holding exactly one ConnectorData, identified by a fixed
		// literal, on every call.
		ConnectorDataCollection conCollection = new ConnectorDataCollection();

		ConnectorData conData = new ConnectorData("PSFTTARGET");

		conCollection.addConnectorData(conData);

		return conCollection;
	}

}
