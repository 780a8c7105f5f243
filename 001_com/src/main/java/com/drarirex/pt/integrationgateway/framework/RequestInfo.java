/*
 * Holds the routing, identity, security-header and publishing data for one gateway request, as
 * fields read and written through get/set pairs. Two lists, destination nodes and query-string
 * arguments, keep insertion order and are changed only through the add, remove and clear methods.
 * Three methods turn parts of this state into XML fragments with CDATA-wrapped values:
 * getQSArgString, getDestinationNodesString and getInternalInfoString. Some fields have more than
 * one setter: origNode is written by both setOriginatingNode and setPublishNode, and queue by both
 * setQueue and setChannel, so the last call wins. The class does no locking of its own.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.common.NameValuePair;

import java.util.Vector;

/**
 * Class for handling Request Meta Data required by the Framework
 * 
 */
class RequestInfo {
    private String requestingNode;
    private String requestingNodeDescription;
    /**
     * Ordered list of destination node names, all Strings because addDestinationNode is the only
     * writer. Duplicates are kept, and the order here is the order of the DestinationNode elements
     * that getDestinationNodesString writes.
     */
    private Vector destinationNodeVector = new Vector();

    /**
     * Written out only inside the To element, and only when at least one destination node is in
     * the list.
     */
    private String finalDestinationNode;
    private String operationName;
    private String password;

    /**
     * Ordered list of NameValuePair entries added by addQsArg. Two entries may share a name, and
     * removeQsArg drops only the first of them.
     */
    private Vector qsArgVector = new Vector();
    /**
     * Starts as an empty ConnectorInfo, so getConnectorInfo returns an object even when
     * setConnectorInfo was never called.
     */
    private ConnectorInfo connectorInfo = new ConnectorInfo();
    private String distinguishedName;

    private String origUser;
    /**
     * Shared by the originating-node and publish-node accessors, and written out by
     * getInternalInfoString as PublishingNode.
     */
    private String origNode;
    private String origProcess;
    private String origTimeStamp;

    private String operationType;

    private String externalUserName;
    private String externalUserPassword;
    private String inReplyToID;

    /**
     * Single destination value kept apart from destinationNodeVector: setting it does not change
     * the list, and none of the XML builders here writes it out.
     */
    private String destinationNode;

    private String pathInfo;
    private String publishingNode;
    /**
     * Written by both setQueue and setChannel, read by getQueue, and written out as the Channel
     * element.
     */
    private String queue;
    /**
     * "-1" marks an unset publication ID. setPublicationID(null) puts it back, and
     * getInternalInfoString leaves out PublicationID while it holds this value.
     */
    private String publicationID = "-1";
    private String subQueue;

    /**
     * Written out without a CDATA wrapper, unlike most other values in getInternalInfoString.
     */
    private String defaultDataVersion;
    private String visitedNodes;

    private String externalMessageID;
    private String serviceTimeout;
    private String authToken;
    /**
     * Kept apart from publicationID: it has no "-1" default, stays null until set, and is not
     * written out by any builder here.
     */
    private String pubID;
    private String segmentsUnOrder;
    private String conversationID;

    // chunking related info
    private String dataChunk;
    private String dataChunkCount;

    // HTTP Session ID
    private String httpSessionID = "";

    // WS Headers
    private String WSAReplyTo = "";
    /**
     * The WS-Addressing, WSS, SAML, WSRM and REST fields start as empty strings, so their getters
     * return "" rather than null until a setter stores something else.
     */
    private String WSAMessageID = "";
    private String WSARelatesTo = "";
    private String WSATo = "";
    private String WSAAction = "";
    private String WSAFaultTo = "";

    // WSS Security headers
    private String msgVersion = "";
    private String WSTokenType = "";
    private String WSTokenEncrypted = "";
    private String WSTokenSigned = "";
    private String WSTokenEncryptLevel = "";
    private String WSRequestAliasName = "";

    // SAML Security headers
    private String SAMLCertAlias = "";
    private String SAMLQualifierName = "";
    private String SAMLIssuer = "";
    private String SAMLSubjectName = "";
    private String SAMLSignature = "";
    private String SAMLTokenData = "";
    private String Protocol = "";

    // WSRM headers
    private String WSRMAction = "";
    private String WSRMAcksTo = "";
    private String WSRMDuration = "";
    private String WSRMIdentifier = "";
    private String WSRMLastMsgNumber = "";
    private String WSRMMessageNumber = "";
    /**
     * Default WSRM namespace and prefix, returned until setWSRMNamespace or setWSRMNamespacePrefix
     * replaces them.
     */
    private String WSRMNamespace = "http://docs.oasis-open.org/ws-rx/wsrm/200702";
    private String WSRMNamespacePrefix = "WSRM";
    /**
     * Default SOAP envelope namespace and prefix, which the SOAP setters can override.
     */
    private String SOAPNamespace = "http://schemas.xmlsoap.org/soap/envelope/";    
    private String SOAPNamespacePrefix = "SOAP-ENV";    

    // RESTful service
    private String URIResource = "";
    private String URIResourceIndex = "";
    private String HTTPMethod = "";
    private String RESTTransaction = "";

    private String ContentSection_ContentType = "";
    private String ContentSection_ContentTransferEnc = "";

    /**
     * Null means absent: getDestinationNodesString writes AppServerDomain only when this is
     * non-null, and only when the destination list is not empty.
     */
    private String appServerDomain = null;

    /**
     * Package-visible and created at construction, so other classes in the package can reach it
     * without the getter. setIBProfile replaces the whole object.
     */
    IBProfile profile = new IBProfile();

    /**
     * obtain RequestingNode
     * 
     * @return requesting node
     */
    public String getRequestingNode() {
        return requestingNode;
    }

    /**
     * obtain RequestingNode Description
     * 
     * @return requesting node description
     */
    public String getRequestingNodeDescription() {
        return requestingNodeDescription;
    }

    /**
     * set RequestingNode Description
     * 
     * @param desc requesting node description
     */
    public void setRequestingNodeDescription(String desc) {
        requestingNodeDescription = desc;
    }

    /**
     * obtain DestinationNode as array of Strings
     * 
     * @return DestinationNodes
     */
    public String[] getDestinationNodes() {
        // Sizes a fresh array to the current list length and copies the elements into it. Changing
        // the returned array does not change the list, and an empty list gives a zero-length
        // array.
        String[] destinationNodes = new String[this.destinationNodeVector
                .size()];
        this.destinationNodeVector.copyInto(destinationNodes);
        return destinationNodes;
    }

    /**
     * obtain FinalDestinationNode
     * 
     * @return FinalDestinationNode
     */
    public String getFinalDestinationNode() {
        return finalDestinationNode;
    }

    /**
     * obtain OperationName
     * 
     * @return OperationName
     */
    public String getOperationName() {
        return operationName;
    }

    /**
     * obtain Password
     * 
     * @return Password
     */
    public String getPassword() {
        return password;
    }

    /**
     * obtain DistinguishedName
     * 
     * @return DistinguishedName
     */
    public String getDistinguishedName() {
        return distinguishedName;
    }

    /**
     * obtain QS Args as array of NameValuePair
     * 
     * @return QS Args
     */
    public NameValuePair[] getQsArgs() {
        // Same copy approach as getDestinationNodes: a new NameValuePair array with the same
        // length and order as the list, zero-length when no arguments were added.
        NameValuePair[] qsArgs = new NameValuePair[this.qsArgVector.size()];
        this.qsArgVector.copyInto(qsArgs);
        return qsArgs;
    }

    /**
     * obtain ConnectorInfo
     * 
     * @return ConnectorInfo
     */
    public ConnectorInfo getConnectorInfo() {
        return connectorInfo;
    }

    /**
     * obtain PathInfo
     * 
     * @return PathInfo
     */
    public String getPathInfo() {
        return pathInfo;
    }

    /**
     * obtain OperationType
     * 
     * @return OperationType
     */
    public String getOperationType() {
        return operationType;
    }

    /**
     * obtain OriginatingUser
     * 
     * @return OriginatingUser
     */
    public String getOriginatingUser() {
        return origUser;
    }

    /**
     * obtain OriginatingNode
     * 
     * @return OriginatingNode
     */
    public String getOriginatingNode() {
        return origNode;
    }

    /**
     * obtain OriginatingProcess
     * 
     * @return OriginatingProcess
     */
    public String getOriginatingProcess() {
        return origProcess;
    }

    /**
     * obtain OriginatingTimeStamp
     * 
     * @return OriginatingTimeStamp
     */
    public String getOriginatingTimeStamp() {
        return origTimeStamp;
    }

    /**
     * obtain SubQueue
     * 
     * @return subQueue
     */
    public String getSubQueue() {
        return subQueue;
    }

    /**
     * obtain Queue
     * 
     * @return queue
     */
    public String getQueue() {
        return queue;
    }

    /**
     * obtain DefaultDataVersion
     * 
     * @return defaultDataVersion
     */
    public String getDefaultDataVersion() {
        return defaultDataVersion;
    }

    /**
     * obtain VisitedNodes
     * 
     * @return visitedNodes
     */
    public String getVisitedNodes() {
        return visitedNodes;
    }

    /**
     * set RequestingNode
     * 
     * @param requestingNode
     */
    public void setRequestingNode(String requestingNode) {
        this.requestingNode = requestingNode;
    }

    /**
     * add DestinationNode to list
     * 
     * @param destinationNode
     */
    public void addDestinationNode(String destinationNode) {
        this.destinationNodeVector.addElement(destinationNode);
    }

    /**
     * remove DestinationNode from list
     * 
     * @param destinationNode
     */
    public void removeDestinationNode(String destinationNode) {
        // Linear scan that removes only the first entry equal to the argument, then returns.
        // Returning at once also avoids reading past the elements that shift left after
        // removeElementAt. Later duplicates stay, and a name that is not in the list leaves it
        // unchanged.
        for (int i = 0; i < this.destinationNodeVector.size(); i++) {
            String te = (String) this.destinationNodeVector.elementAt(i);
            // The stored element is the receiver of equals, so a null argument never matches an
            // element and nothing is removed.
            if (te.equals(destinationNode)) {
                this.destinationNodeVector.removeElementAt(i);
                return;
            }
        }
    }

    /**
     * clear Destination node list
     */
    public void clearDestinationNodes() {
        this.destinationNodeVector.clear();
    }

    /**
     * set FinalDestinationNode
     * 
     * @param finalDestinationNode
     */
    public void setFinalDestinationNode(String finalDestinationNode) {
        this.finalDestinationNode = finalDestinationNode;
    }

    /**
     * set OperationName
     * 
     * @param operationName
     */
    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    /**
     * set Password
     * 
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * set DistinguishedName
     * 
     * @param distinguishedName
     */
    public void setDistinguishedName(String distinguishedName) {
        this.distinguishedName = distinguishedName;
    }

    /**
     * add a QS Arg to a list
     * 
     * @param name
     * @param value
     */
    public void addQsArg(String name, String value) {
        // Appends without checking for an existing name, so adding "a" twice leaves two pairs, and
        // both appear in getQSArgString in the order they were added.
        this.qsArgVector.addElement(new NameValuePair(name, value));
    }

    /**
     * remove a QS Arg from list
     * 
     * @param name
     */
    public void removeQsArg(String name) {
        for (int i = 0; i < this.qsArgVector.size(); i++) {
            NameValuePair nvp = (NameValuePair) this.qsArgVector.elementAt(i);
            // Matches on the name only, never the value, and removes just the first match; a
            // second pair with the same name stays.
            if (nvp.getName().equals(name)) {
                this.qsArgVector.removeElementAt(i);
                return;
            }
        }
    }

    /**
     * set ConnectorInfo
     * 
     * @param connectorInfo
     *            Meta Data for a Connector
     */
    public void setConnectorInfo(ConnectorInfo connectorInfo) {
        this.connectorInfo = connectorInfo;
    }

    /**
     * set pathInfo
     * 
     * @param pathInfo
     */
    public void setPathInfo(String pathInfo) {
        this.pathInfo = pathInfo;
    }

    /**
     * set operationType
     * 
     * @param operationType
     */
    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    /**
     * set OriginatingUser
     * 
     * @param originatingUser
     */
    public void setOriginatingUser(String originatingUser) {
        this.origUser = originatingUser;
    }

    /**
     * set OriginatingNode
     * 
     * @param originatingNode
     */
    public void setOriginatingNode(String originatingNode) {
        this.origNode = originatingNode;
    }

    /**
     * set OriginatingProcess
     * 
     * @param originatingProcess
     */
    public void setOriginatingProcess(String originatingProcess) {
        this.origProcess = originatingProcess;
    }

    /**
     * set OriginatingTimeStamp
     * 
     * @param originatingTimeStamp
     */
    public void setOriginatingTimeStamp(String originatingTimeStamp) {
        this.origTimeStamp = originatingTimeStamp;
    }

    /**
     * set PublishingNode
     * 
     * @param publishNode
     */
    public void setPublishNode(String publishNode) {
        // A null argument is ignored and leaves the current origNode. Because this writes the same
        // field as setOriginatingNode, calling setOriginatingNode("A") and then
        // setPublishNode("B") makes both getters return "B".
        if (publishNode != null)
            this.origNode = publishNode;
    }

    /**
     * 
     * obtain publish node name
     * 
     */
    public String getPublishNode() {
        // Returns the same field as getOriginatingNode, since there is no separate publishing-node
        // field.
        return this.origNode;
    }

    /**
     * set Channel
     * 
     * @param channel
     */
    public void setChannel(String channel) {
        // Writes queue, the same field as setQueue, so a channel set here is read back through
        // getQueue.
        this.queue = channel;
    }

    /**
     * set PublicationID
     * 
     * @param publicationID
     */
    public void setPublicationID(String publicationID) {
        // Maps null to the "-1" marker, so publicationID is never null after this call.
        if (publicationID != null) {
            this.publicationID = publicationID;
        } else
            this.publicationID = "-1";
    }

    /**
     * obtain PublicationID
     * 
     */
    public String getPublicationID() {
        return this.publicationID;
    }

    /**
     * set SubChannel
     * 
     * @param subChannel
     */
    public void setSubQueue(String subChannel) {
        this.subQueue = subChannel;
    }

    /**
     * set Queue
     * 
     * @param squeue
     */
    public void setQueue(String squeue) {
        this.queue = squeue;
    }

    /**
     * set DefaultDataVersion
     * 
     * @param defaultDataVersion
     */
    public void setDefaultDataVersion(String defaultDataVersion) {
        this.defaultDataVersion = defaultDataVersion;
    }

    /**
     * set Visited Nodes
     * 
     * @param visitedNodes
     */
    public void setVisitedNodes(String visitedNodes) {
        this.visitedNodes = visitedNodes;
    }

    /**
     * get QS Arg String
     * 
     * @return quoted QS Arg string
     */
    public String getQSArgString() {
        String qsArgString = "";
        // With no arguments the result is the empty string, not an empty QStrArgs element. One
        // pair ("a", "1") gives
        // <QStrArgs><QStrArg><Name><![CDATA[a]]></Name><Value><![CDATA[1]]></Value></QStrArg></QStrArgs>.
        if (this.qsArgVector.size() != 0) {
            qsArgString += "<QStrArgs>";
            for (int i = 0; i < this.qsArgVector.size(); i++) {
                NameValuePair nvp = (NameValuePair) this.qsArgVector
                        .elementAt(i);
                qsArgString += "<QStrArg>";
                // Names and values go into CDATA sections exactly as they are, with no escaping.
                // Java string concatenation writes a null name or value as the text null.
                qsArgString += "<Name><![CDATA[" + nvp.getName()
                        + "]]></Name>";
                qsArgString += "<Value><![CDATA[" + nvp.getValue()
                        + "]]></Value>";
                qsArgString += "</QStrArg>";
            }
            qsArgString += "</QStrArgs>";
        }
        return qsArgString;
    }

    /**
     * get To String
     * 
     * @return original To string
     */
    public String getDestinationNodesString() {
        String teString = "";
        // An empty destination list gives "" even when finalDestinationNode or appServerDomain is
        // set. For nodes A and B with final node C, the result is
        // <To><DestinationNode><![CDATA[A]]></DestinationNode><DestinationNode><![CDATA[B]]></DestinationNode><FinalDestinationNode><![CDATA[C]]></FinalDestinationNode></To>.
        if (this.destinationNodeVector.size() != 0) {
            teString += "<To>";
            for (int i = 0; i < this.destinationNodeVector.size(); i++) {
                String destinationNode = (String) this.destinationNodeVector
                        .elementAt(i);
                teString += "<DestinationNode><![CDATA[" + destinationNode
                        + "]]></DestinationNode>";
            }
            // Only null is tested here, so an empty final destination still produces an empty
            // FinalDestinationNode element. getInternalInfoString, by contrast, also skips empty
            // strings.
            if (this.finalDestinationNode != null) {
                teString += "<FinalDestinationNode><![CDATA["
                        + this.finalDestinationNode
                        + "]]></FinalDestinationNode>";
            }
            // Only null is tested here as well, so an empty-string domain is still written out.
            if (this.appServerDomain != null) {
                teString += "<AppServerDomain><![CDATA["
                        + this.appServerDomain + "]]></AppServerDomain>";
            }
            teString += "</To>";
        }
        return teString;
    }

    /**
     * No Javadoc, but the value returned here is the one getDestinationNodesString writes as
     * AppServerDomain.
     */
    public String getAppServerDomain() {
        return this.appServerDomain;
    }

    /**
     * Passing null removes the AppServerDomain element from later getDestinationNodesString
     * output.
     */
    public void setAppServerDomain(String appServerDomain) {
        this.appServerDomain = appServerDomain;
    }

    /**
     * set IBProfile
     * 
     * @param profile
     */
    public void setIBProfile(IBProfile profile) {
        // Replaces the profile object created at construction; null is stored as given.
        this.profile = profile;
    }

    /**
     * get IBProfile
     * 
     * @return IBProfile
     */
    public IBProfile getIBProfile() {
        return this.profile;
    }

    public void setExternalMessageID(String externalMessageID) {
        this.externalMessageID = externalMessageID;
    }

    public String getExternalMessageID() {
        return this.externalMessageID;
    }

    /**
     * Stores the timeout as text without parsing it, so a value such as "123" is returned exactly
     * as given by getSyncServiceTimeout.
     */
    public void setSyncServiceTimeout(String serviceTimeout) {
        this.serviceTimeout = serviceTimeout;
    }

    public String getSyncServiceTimeout() {
        return this.serviceTimeout;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    /**
     * Writes pubID only; getPublicationID and the PublicationID element read the separate
     * publicationID field.
     */
    public void setPubID(String pubid) {
        this.pubID = pubid;
    }

    public String getPubID() {
        return this.pubID;
    }

    public void setSegmentsUnOrder(String segmentsUnOrder) {
        this.segmentsUnOrder = segmentsUnOrder;
    }

    public String getSegmentsUnOrder() {
        return this.segmentsUnOrder;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getConversationID() {
        return this.conversationID;
    }

    public void setDataChunk(String dataChunk) {
        this.dataChunk = dataChunk;
    }

    public void setDataChunkCount(String dataChunkCount) {
        this.dataChunkCount = dataChunkCount;
    }

    public String getDataChunk() {
        return this.dataChunk;
    }

    public String getDataChunkCount() {
        return this.dataChunkCount;
    }

    public void setExternalUserName(String externalUserName) {
        this.externalUserName = externalUserName;
    }

    public String getExternalUserName() {
        return this.externalUserName;
    }

    public void setExternalUserPassword(String externalUserPassword) {
        this.externalUserPassword = externalUserPassword;
    }

    public String getExternalUserPassword() {
        return this.externalUserPassword;
    }

    public void setInReplyToID(String inReplyToID) {
        this.inReplyToID = inReplyToID;
    }

    public String getInReplyToID() {
        return this.inReplyToID;
    }

    /**
     * Sets the single destinationNode field; it does not add to the list that getDestinationNodes
     * and getDestinationNodesString read.
     */
    public void setDestinationNode(String destinationNode) {
        this.destinationNode = destinationNode;
    }

    public String getDestinationNode() {
        return this.destinationNode;
    }

    /**
     * Replaces the "" default; null is stored as given.
     */
    public void setHttpSessionID(String httpSessionID) {
        this.httpSessionID = httpSessionID;
    }

    public String getHttpSessionID() {
        return this.httpSessionID;
    }

    /**
     * 
     * Sets WSAReplyTo Reply To
     * 
     */
    public void setWSAReplyTo(String WSAReplyTo) {
        this.WSAReplyTo = WSAReplyTo;
    }

    /**
     * 
     * Gets WSAReplyTo Reply To
     * 
     */
    public String getWSAReplyTo() {
        return this.WSAReplyTo;
    }

    /**
     * 
     * Sets WSAMessageID MessageID
     * 
     */
    public void setWSAMessageID(String WSAMessageID) {
        this.WSAMessageID = WSAMessageID;
    }

    /**
     * 
     * Gets WSAMessageID MessageID
     * 
     */
    public String getWSAMessageID() {
        return this.WSAMessageID;
    }

    /**
     * 
     * Sets WSARelatesTo Relates To
     * 
     */
    public void setWSARelatesTo(String WSARelatesTo) {
        this.WSARelatesTo = WSARelatesTo;
    }

    /**
     * 
     * Gets WSARelatesTo Relates To
     * 
     */
    public String getWSARelatesTo() {
        return this.WSARelatesTo;
    }

    /**
     * 
     * Sets WSATo To
     * 
     */
    public void setWSATo(String WSATo) {
        this.WSATo = WSATo;
    }

    /**
     * 
     * Gets WSATo To
     * 
     */
    public String getWSATo() {
        return this.WSATo;
    }

    /**
     * 
     * Sets WSAAction Action
     * 
     */
    public void setWSAAction(String WSAAction) {
        this.WSAAction = WSAAction;
    }

    /**
     * 
     * Gets WSAAction Action
     * 
     */
    public String getWSAAction() {
        return this.WSAAction;
    }

    /**
     * 
     * Sets WSAFaultTo Fault To
     * 
     */
    public void setWSAFaultTo(String WSAFaultTo) {
        this.WSAFaultTo = WSAFaultTo;
    }

    /**
     * 
     * Gets WSAFaultTo Fault To
     * 
     */
    public String getWSAFaultTo() {
        return this.WSAFaultTo;
    }

    /**
     * 
     * Gets MsgVersion
     * 
     */
    public String getMsgVersion() {
        return this.msgVersion;
    }

    /**
     * 
     * Sets MsgVersion
     * 
     */
    public void setMsgVersion(String _msgVersion) {
        this.msgVersion = _msgVersion;
    }

    /**
     * 
     * Gets WSTokenType
     * 
     */
    public String getWSTokenType() {
        return this.WSTokenType;
    }

    /**
     * 
     * Sets WSTokenType
     * 
     */
    public void setWSTokenType(String _WSTokenType) {
        this.WSTokenType = _WSTokenType;
    }

    /**
     * 
     * Gets WSTokenEncrypted
     * 
     */
    public String getWSTokenEncrypted() {
        return this.WSTokenEncrypted;
    }

    /**
     * 
     * Sets WSTokenEncrypted
     * 
     */
    public void setWSTokenEncrypted(String _WSTokenEncrypted) {
        this.WSTokenEncrypted = _WSTokenEncrypted;
    }

    /**
     * 
     * Gets WSTokenSigned
     * 
     */
    public String getWSTokenSigned() {
        return this.WSTokenSigned;
    }

    /**
     * 
     * Sets WSTokenSigned
     * 
     */
    public void setWSTokenSigned(String _WSTokenSigned) {
        this.WSTokenSigned = _WSTokenSigned;
    }

    /**
     * 
     * Gets WSTokenEncryptLevel
     * 
     */
    public String getWSTokenEncryptLevel() {
        return this.WSTokenEncryptLevel;
    }

    /**
     * 
     * Sets WSTokenEncryptLevel
     * 
     */
    public void setWSTokenEncryptLevel(String _WSTokenEncryptLevel) {
        this.WSTokenEncryptLevel = _WSTokenEncryptLevel;
    }

    /**
     * 
     * Gets WSRequestAliasName
     * 
     */
    public String getWSRequestAliasName() {
        return this.WSRequestAliasName;
    }

    /**
     * 
     * Sets WSRequestAliasName
     * 
     */
    public void setWSRequestAliasName(String _WSRequestAliasName) {
        this.WSRequestAliasName = _WSRequestAliasName;
    }

    /**
     * 
     * Gets SAMLCertAlias
     * 
     */
    public String getSAMLCertAlias() {
        return this.SAMLCertAlias;
    }

    /**
     * 
     * Sets SAMLCertAlias
     * 
     */
    public void setSAMLCertAlias(String _SAMLCertAlias) {
        this.SAMLCertAlias = _SAMLCertAlias;
    }

    /**
     * 
     * Gets SAMLQualifierName
     * 
     */
    public String getSAMLQualifierName() {
        return this.SAMLQualifierName;
    }

    /**
     * 
     * Sets SAMLQualifierName
     * 
     */
    public void setSAMLQualifierName(String _SAMLQualifierName) {
        this.SAMLQualifierName = _SAMLQualifierName;
    }

    /**
     * 
     * Gets SAMLIssuer
     * 
     */
    public String getSAMLIssuer() {
        return this.SAMLIssuer;
    }

    /**
     * 
     * Sets SAMLIssuer
     * 
     */
    public void setSAMLIssuer(String _SAMLIssuer) {
        this.SAMLIssuer = _SAMLIssuer;
    }

    /**
     * 
     * Gets SAMLSubjectName
     * 
     */
    public String getSAMLSubjectName() {
        return this.SAMLSubjectName;
    }

    /**
     * 
     * Sets SAMLSubjectName
     * 
     */
    public void setSAMLSubjectName(String _SAMLSubjectName) {
        this.SAMLSubjectName = _SAMLSubjectName;
    }

    /**
     * 
     * Gets SAMLSignature
     * 
     */
    public String getSAMLSignature() {
        return this.SAMLSignature;
    }

    /**
     * 
     * Sets SAMLSignature
     * 
     */
    public void setSAMLSignature(String _SAMLSignature) {
        this.SAMLSignature = _SAMLSignature;
    }

    /**
     * 
     * Gets SAMLTokenData
     * 
     */
    public String getSAMLTokenData() {
        return this.SAMLTokenData;
    }

    /**
     * 
     * Sets SAMLTokenData
     * 
     */
    public void setSAMLTokenData(String _SAMLTokenData) {
        this.SAMLTokenData = _SAMLTokenData;
    }

    /**
     * 
     * Gets Protocol
     * 
     */
    public String getProtocol() {
        return this.Protocol;
    }

    /**
     * 
     * Sets Protocol
     * 
     */
    public void setProtocol(String _Protocol) {
        this.Protocol = _Protocol;
    }

    /**
     * 
     * Gets WSRMAction
     * 
     */
    public String getWSRMAction() {
        return this.WSRMAction;
    }

    /**
     * 
     * Sets WSRMAction
     * 
     */
    public void setWSRMAction(String _WSRMAction) {
        this.WSRMAction = _WSRMAction;
    }

    /**
     * 
     * Gets WSRMAcksTo
     * 
     */
    public String getWSRMAcksTo() {
        return this.WSRMAcksTo;
    }

    /**
     * 
     * Sets WSRMAcksTo
     * 
     */
    public void setWSRMAcksTo(String _WSRMAcksTo) {
        this.WSRMAcksTo = _WSRMAcksTo;
    }

    /**
     * 
     * Gets WSRMDuration
     * 
     */
    public String getWSRMDuration() {
        return this.WSRMDuration;
    }

    /**
     * 
     * Sets WSRMDuration
     * 
     */
    public void setWSRMDuration(String _WSRMDuration) {
        this.WSRMDuration = _WSRMDuration;
    }

    /**
     * 
     * Gets WSRMIdentifier
     * 
     */
    public String getWSRMIdentifier() {
        return this.WSRMIdentifier;
    }

    /**
     * 
     * Sets WSRMIdentifier
     * 
     */
    public void setWSRMIdentifier(String _WSRMIdentifier) {
        this.WSRMIdentifier = _WSRMIdentifier;
    }

    /**
     * 
     * Gets WSRMLastMsgNumber
     * 
     */
    public String getWSRMLastMsgNumber() {
        return this.WSRMLastMsgNumber;
    }

    /**
     * 
     * Sets WSRMLastMsgNumber
     * 
     */
    public void setWSRMLastMsgNumber(String _WSRMLastMsgNumber) {
        this.WSRMLastMsgNumber = _WSRMLastMsgNumber;
    }

    /**
     * 
     * Gets WSRMMessageNumber
     * 
     */
    public String getWSRMMessageNumber() {
        return this.WSRMMessageNumber;
    }

    /**
     * 
     * Sets WSRMMessageNumber
     * 
     */
    public void setWSRMMessageNumber(String _WSRMMessageNumber) {
        this.WSRMMessageNumber = _WSRMMessageNumber;
    }

    /**
     * 
     * Gets WSRMNamespace
     * 
     */
    public String getWSRMNamespace() {
        return this.WSRMNamespace;
    }

    /**
     * 
     * Sets WSRMNamespace
     * 
     */
    public void setWSRMNamespace(String _WSRMNamespace) {
        // Replaces the default WSRM namespace for every later getWSRMNamespace call on this
        // object.
        this.WSRMNamespace = _WSRMNamespace;
    }

    /**
     * 
     * Gets WSRMNamespacePrefix
     * 
     */
    public String getWSRMNamespacePrefix() {
        return this.WSRMNamespacePrefix;
    }

    /**
     * 
     * Sets WSRMNamespacePrefix
     * 
     */
    public void setWSRMNamespacePrefix(String _WSRMNamespacePrefix) {
        this.WSRMNamespacePrefix = _WSRMNamespacePrefix;
    }

    /**
     * 
     * Gets SOAPNamespacePrefix
     * 
     */
    public String getSOAPNamespacePrefix() {
        return this.SOAPNamespacePrefix;
    }

    /**
     * 
     * Sets SOAPNamespacePrefix
     * 
     */
    public void setSOAPNamespacePrefix(String _SOAPNamespacePrefix) {
        this.SOAPNamespacePrefix = _SOAPNamespacePrefix;
    }

    /**
     * 
     * Sets URIResourceIndex
     * 
     */
    public void setURIResourceIndex(String _URIResourceIndex) {
        this.URIResourceIndex = _URIResourceIndex;
    }

    /**
     * 
     * Sets URIResource
     * 
     */
    public void setURIResource(String _URIResource) {
        this.URIResource = _URIResource;
    }

    /**
     * 
     * Sets HTTPMethod
     * 
     */
    public void setHTTPMethod(String _HTTPMethod) {
        this.HTTPMethod = _HTTPMethod;
    }

    /*
     * Sets RESTful transaction
     */
    public void setRESTTransaction(String _RESTTrans) {
        this.RESTTransaction = _RESTTrans;
    }

    /**
     * 
     * Gets URIResourceIndex
     * 
     */
    public String getURIResourceIndex() {
        return this.URIResourceIndex;
    }

    /**
     * 
     * Gets URIResource
     * 
     */
    public String getURIResource() {
        return this.URIResource;
    }

    /**
     * 
     * Gets HTTPMethod
     * 
     */
    public String getHTTPMethod() {
        return this.HTTPMethod;
    }

    /*
     * Gets RESTful transaction
     */
    public String getRESTTransaction() {
        return this.RESTTransaction;
    }

    /**
     * 
     * Gets SOAPNamespace
     * 
     */
    public String getSOAPNamespace() {
        return this.SOAPNamespace;
    }

    /**
     * 
     * Sets SOAPNamespace
     * 
     */
    public void setSOAPNamespace(String _SOAPNamespace) {
        // Replaces the default SOAP envelope namespace; null is stored as given.
        this.SOAPNamespace = _SOAPNamespace;
    }

    /**
     * 
     * generate app internal information
     * 
     */
    public String getInternalInfoString() {
        String resultString = "";
        String appMsgString = "";
        // Each optional element is written only when its field is non-null and non-empty, and
        // always in this order: PublishingNode, Channel, PublicationID, SubChannel,
        // DefaultDataVersion, VisitedNodes.
        if (this.origNode != null && this.origNode.length() != 0) {
            appMsgString += "<PublishingNode><![CDATA[" + this.origNode
                    + "]]></PublishingNode>";
        }
        if (this.queue != null && this.queue.length() != 0) {
            appMsgString += "<Channel><![CDATA[" + this.queue + "]]></Channel>";
        }
        // The publication ID is compared with the "-1" marker instead of being checked for length,
        // and it is written without CDATA. With origNode "N1", publicationID "42" and everything
        // else unset, the result is
        // <InternalInfo><AppMsg><PublishingNode><![CDATA[N1]]></PublishingNode><PublicationID>42</PublicationID></AppMsg></InternalInfo>.
        if (this.publicationID != null && !this.publicationID.equals("-1")) {
            appMsgString += "<PublicationID>" + this.publicationID
                    + "</PublicationID>";
        }
        if (this.subQueue != null && this.subQueue.length() != 0) {
            appMsgString += "<SubChannel><![CDATA[" + this.subQueue
                    + "]]></SubChannel>";
        }
        // Written without a CDATA wrapper, like PublicationID, so its text goes into the XML as
        // given.
        if (this.defaultDataVersion != null
                && this.defaultDataVersion.length() != 0) {
            appMsgString += "<DefaultDataVersion>" + this.defaultDataVersion
                    + "</DefaultDataVersion>";
        }
        if (this.visitedNodes != null && this.visitedNodes.length() != 0) {
            appMsgString += "<VisitedNodes><![CDATA[" + this.visitedNodes
                    + "]]></VisitedNodes>";
        }

        // The wrapper is added only when at least one element was written. A new object, whose
        // publicationID is "-1" and other fields null, gives "".
        if (appMsgString.length() != 0) {
            resultString += "<InternalInfo><AppMsg>" + appMsgString
                    + "</AppMsg>" + "</InternalInfo>";
        }

        return resultString;
    }

    /**
     * Calls three get/set pairs on a new object and prints each value before and after it is set.
     * The output lines are null, Hello, null, ASFDASD, null and 123, which shows these fields
     * start as null, unlike the fields that default to "".
     */
    public static void main(String[] args) {
        RequestInfo rInfo = new RequestInfo();
        System.out.println(rInfo.getExternalMessageID());
        rInfo.setExternalMessageID("Hello");
        System.out.println(rInfo.getExternalMessageID());
        System.out.println(rInfo.getAuthToken());
        rInfo.setAuthToken("ASFDASD");
        System.out.println(rInfo.getAuthToken());
        System.out.println(rInfo.getSyncServiceTimeout());
        rInfo.setSyncServiceTimeout("123");
        System.out.println(rInfo.getSyncServiceTimeout());
    }
}
