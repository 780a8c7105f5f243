/*
 * Synchronizes the gateway's virtual server templates for one node on its own thread. run builds a
 * request from a fixed three-part MIME template, turns it into a synchronous GETTEMPLATEDATA.v1
 * call addressed to the node, and sends it with the given login information. The first content
 * section of a successful response goes to GatewayVirtualTemplateManager.overRideServer. An error
 * status, or a contact or framework failure, instead passes an OVERRIDE registration that holds
 * only the node name and an empty ServerUrl.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.IntegrationServiceClient;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import psft.pt8.net.LoginInfo;

class InitializerThread implements Runnable {
	LoginInfo loginInfo =null;
	String theNode=null;
	/**
	 * The MIME parts are a GatewayRegistration body, an IBInfo header with mostly empty fields,
	 * and a virtualsync body. run sets the operation type, operation name and destination node, so
	 * they are left blank here.
	 */
	private static final String IBReq = "Message-ID: <-123.123.123.123@nowhere >\n" +
			"Mime-Version: 1.0\n" +
			"Content-Type: multipart/related; boundary=\"Integration_Server_MIME_Boundary\"\n" +
			"Content-ID: DrariRex-Internal-Mime-Message\n" +
			"DrariRex-ToolsRelease: 8.48\n" +
			"--Integration_Server_MIME_Boundary\n" +
			"Content-Type: text/plain; charset=UTF-8\n" +
			"Content-Transfer-Encoding: 8bit\n" +
			"Content-ID: ContentSection0\n" +
			"Content-Disposition: inline\n" +
			"\n<?xml version=\"1.0\"?><GatewayRegistration></GatewayRegistration>\n" +
			"--Integration_Server_MIME_Boundary\n" +
			"Content-Type: text/plain; charset=UTF-8\n" +
			"Content-Transfer-Encoding: 8bit\n" +
			"Content-ID: IBInfo\n" +
			"Content-Disposition: inline\n" +
			"\n<?xml version=\"1.0\"?><IBInfo><TransactionID><![CDATA[]]></TransactionID>" +
			"<ExternalOperationName><![CDATA[]]></ExternalOperationName><OperationType>\t" +
			"</OperationType><From><RequestingNode><![CDATA[]]></RequestingNode>" +
			"<RequestingNodeDescription><![CDATA[]]></RequestingNodeDescription>" +
			"<NodePassword></NodePassword><ExternalUserName><![CDATA[]]></ExternalUserName>" +
			"<ExternalUserPassword></ExternalUserPassword><AuthToken></AuthToken><WS-Security>" +
			"<WSTokenType><![CDATA[]]></WSTokenType><WSTokenEncryptLevel></WSTokenEncryptLevel>" +
			"<WSRequestAliasName><![CDATA[]]></WSRequestAliasName></WS-Security>" +
			"<NodeDN><![CDATA[]]></NodeDN><OrigUser><![CDATA[]]></OrigUser>" +
			"<OrigNode><![CDATA[]]></OrigNode><OrigProcess><![CDATA[]]></OrigProcess><OrigTimeStamp></OrigTimeStamp>" +
			"<DirectGatewayRequest>R</DirectGatewayRequest><SyncServiceTimeout></SyncServiceTimeout>" +
			"<ExternalMessageID><![CDATA[]]></ExternalMessageID><SegmentsUnOrder>N</SegmentsUnOrder>" +
			"<ConversationID><![CDATA[]]></ConversationID><WSA-ReplyTo><![CDATA[]]></WSA-ReplyTo>" +
			"<WSA-MessageID><![CDATA[]]></WSA-MessageID><WSA-To><![CDATA[]]></WSA-To><WSA-Action><![CDATA[]]></WSA-Action>" +
			"<WSA-FaultTo><![CDATA[]]></WSA-FaultTo><Protocol></Protocol><WS-RM><Action><![CDATA[]]></Action>" +
			"<SequenceID><![CDATA[]]></SequenceID><MessageNumber>0</MessageNumber><Duration><![CDATA[]]></Duration>" +
			"<LastMessageNumber>0</LastMessageNumber></WS-RM><SAML-CertAlias><![CDATA[]]></SAML-CertAlias>" +
			"<SAML-QualifierName><![CDATA[]]></SAML-QualifierName><SAML-SubjectName><![CDATA[]]></SAML-SubjectName>" +
			"<SAML-Issuer><![CDATA[]]></SAML-Issuer><SAML-Signature><![CDATA[]]></SAML-Signature>" +
			"<SAML-TokenData>***deleted for security purposes****</SAML-TokenData>" +
			"<InReplyToID><![CDATA[]]></InReplyToID><DataChunk><![CDATA[]]></DataChunk>" +
			"<DataChunkCount><![CDATA[]]></DataChunkCount></From><To><DestinationNode><![CDATA[]]></DestinationNode>" +
			"<FinalDestinationNode><![CDATA[]]></FinalDestinationNode><AppServerDomain><![CDATA[]]></AppServerDomain>" +
			"</To><Cookies><![CDATA[]]></Cookies><PathInfo><![CDATA[]]></PathInfo><HttpSession>" +
			"<SessionID><![CDATA[]]></SessionID></HttpSession><QStrArgs/><ContentSections>" +
			"<ContentSection><ID>ContentSection0</ID><NonRepudiation>N</NonRepudiation><Headers/></ContentSection></ContentSections>" +
			"<PublishNode><![CDATA[]]></PublishNode><Queue><![CDATA[]]></Queue><SubQueue><![CDATA[]]></SubQueue>" +
			"<VisitedNodes><![CDATA[]]></VisitedNodes><Connector><ConnectorName><![CDATA[]]></ConnectorName>" +
			"<ConnectorClassName><![CDATA[GatewayTemplateRegistration]]></ConnectorClassName><RemoteFrameworkURL><![CDATA[]]></RemoteFrameworkURL>" +
			"<ConnectorParameters/><ConnectorHeaders/></Connector><AttachmentSection ResponseAsAttachment=\"N\"></AttachmentSection></IBInfo>\n" +
			"--Integration_Server_MIME_Boundary\n" +
			"Content-Type: text/plain; charset=UTF-8\n" +
			"Content-Transfer-Encoding: 8bit\n" +
			"Content-ID: ContentSection0\n" +
			"Content-Disposition: inline\n" +
			"\n<?xml version=\"1.0\"?><virtualsync></virtualsync>\n" +
			"--Integration_Server_MIME_Boundary\n"; 
	
	
	/**
	 * Fallback registration used when synchronization fails. Changing this text moves <NodeName>,
	 * so NodeNameInsertDist must change with it; as written, the insert yields
	 * <NodeName>NODE<ServerUrl></ServerUrl></NodeName>.
	 */
	private static final String OverRideMode_ContentSection0 = "<?xml version=\"1.0\"?><GatewayRegistration><Mode>OVERRIDE</Mode><NodeName><ServerUrl></ServerUrl></NodeName></GatewayRegistration>";
	// Offset right after "<NodeName>" in OverRideMode_ContentSection0
	private static final short NodeNameInsertDist=73;
	public InitializerThread(){
		
	}
	
	/**
	 * Both values must be non-null before run: loginInfo builds the client and appears in a log
	 * message, and theNode is inserted into the fallback document and addressed as the
	 * destination.
	 */
	public InitializerThread(LoginInfo _loginInfo, String _theNode){
		
		theNode=_theNode;
		loginInfo =_loginInfo;
	}
	
	public void run(){
		IntegrationServiceClient isc=new IntegrationServiceClient(loginInfo);
		
		StringBuilder overRiderSB=new StringBuilder(OverRideMode_ContentSection0);
		// Built before the try so every failure path below can pass the same fallback document.
		overRiderSB.insert(NodeNameInsertDist, theNode);
		IBResponse ibResp=null;
		try{
			// Encoding by charset name is what raises the UnsupportedEncodingException caught at
			// the end.
			ByteArrayInputStream bis=new ByteArrayInputStream(IBReq.getBytes("UTF-8"));  
			IBRequest  ibReq=new  IBRequest(bis);
			ibReq.setOperationType(IBRequest.SYNC_MSG_TYPE);
			ibReq.setOperationName("GETTEMPLATEDATA.v1");
			ibReq.addDestinationNode(theNode);
			// Serializes the request again, now carrying the operation and destination set above.
			String requestStr=ibReq.getContent();
			String response=isc.sendRequestToServer(requestStr);
			// A null response leads to no override at all, not even the fallback.
			if(response!=null){	
				ibResp=new IBResponse(response);
				// Only status 0 counts as success. A success with zero content sections changes
				// nothing and logs nothing.
				if(ibResp.getStatusCode()==0){
					if(ibResp.getContentSectionCount()>0){
						ibResp.getContentSectionAt(0);
						Logger.logMessage("InitializerThread: VirtualSynchronization Request for Node:"+theNode, ibReq.getContent(), Logger.LOW_IMPORTANCE_INFORMATION);
						Logger.logMessage("InitializerThread: VirtualSynchronization Response for Node:"+theNode, ibResp.getContent(), Logger.LOW_IMPORTANCE_INFORMATION);
						GatewayVirtualTemplateManager.overRideServer(ibResp.getContentSectionAt(0));
					}
				}else{
					Logger.logError("InitializerThread:run() ","VirtualSynchronization failed for Node: "+theNode, ibReq, ibResp,
							Logger.STANDARD_GATEWAY_EXCEPTION, null);
					// Replaces the node's registration with the fallback, which has an empty
					// server URL.
					GatewayVirtualTemplateManager.overRideServer(overRiderSB.toString());
				}
			}
		}catch(ExternalSystemContactException esce ){
			// Caught ahead of GeneralFrameworkException so that a contact failure is matched first
			// and logs its own message with the server URL.
			Logger.logError("InitializerThread.run() : " +
					"Synchronization unable to contact any servers - Clearing virtual servers from gatewayServersUrl.xml "+
					"file. You will need to Resynchronize!"+loginInfo.getServerURL(), null, null,
					Logger.STANDARD_GATEWAY_EXCEPTION, esce);
				// overRideServer can itself throw, so the fallback is wrapped in its own try; its
				// failures are only logged.
				try {
					GatewayVirtualTemplateManager.overRideServer(overRiderSB.toString());
				}catch(MessageUnmarshallingException mue){
					Logger.logError("InitializerThread.run() : MessageUnmarshallingException", null, null,
							Logger.STANDARD_GATEWAY_EXCEPTION, mue);
				}catch (GeneralFrameworkException gfe2){
					Logger.logError("InitializerThread.run() : Synchronization - Virtual Servers not registered" +
							 "The Jolt connect string connectivity information for the Node: "+theNode +
							" must be defined in the integrationGateway.properties file",
							null, null, Logger.STANDARD_GATEWAY_EXCEPTION, null);
				}
			}catch(GeneralFrameworkException gfe ){
				// Any other framework failure during the send gets the same fallback and the same
				// nested error handling.
				Logger.logError("InitializerThread.run() : Synchronization failure - Clearing virtual servers from gatewayServersUrl.xml "+
						"file. You will need to Resynchronize! ", null, null,
						Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
				try {
					GatewayVirtualTemplateManager.overRideServer(overRiderSB.toString());
				}catch(MessageUnmarshallingException mue){
					Logger.logError("InitializerThread.run() : MessageUnmarshallingException", null, null,
							Logger.STANDARD_GATEWAY_EXCEPTION, mue);
				}catch (GeneralFrameworkException gfe2){
					Logger.logError("InitializerThread.run() : Synchronization - Virtual Servers not registered" +
							 "The Jolt connect string connectivity information for the Node: "+theNode +
							" must be defined in the integrationGateway.properties file",
							null, null, Logger.STANDARD_GATEWAY_EXCEPTION, null);
				}
			}catch(UnsupportedEncodingException unse){
				// Encoding failure happens before anything is sent, and no fallback override is
				// applied.
				Logger.logError("InitializerThread.run() : UnsupportedEncodingException", null, null,
						Logger.STANDARD_GATEWAY_EXCEPTION, unse);
			}
	}
}
