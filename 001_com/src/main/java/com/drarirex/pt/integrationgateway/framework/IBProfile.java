/*
 * Holds timing values for one integration message as raw strings, grouped as the gateway request,
 * the application server and the gateway response. setIBProfile fills them from a parsed tree
 * under IBProfileInformation, the setters fill them one at a time, and getIBProfileXMLString
 * writes them back in a fixed element order. The element names read and written match, so the
 * output can be parsed again by setIBProfile, though any field that was null comes back as the
 * text 0. The on/off flag is stored on its own and neither XML method reads it.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;

public class IBProfile {

    /**
     * Only setIsProfileOn and isProfileOn touch this flag; it does not gate parsing or output.
     */
    boolean isProfileOn = false;
    /**
     * Each time is kept as the element's text and never parsed as a number, so its unit and format
     * are whatever the sender wrote; null means not yet set, which the writer turns into 0.
     */
    String connectorRequestTime = null;
    String transformRequestTime = null;
	String totalGatewayRequestTime = null;
    String transformInbound = null;
    String onRoutePeopleCode = null;
    String onRequestPeopleCode = null;
    String transformationOutbound = null;

    String gatewayResponseTime = null;
    String transformResponseTime = null;

    String databaseTime = null;
    String appServerSendTime = null;
    String appServerReceiveTime = null;
    
    public IBProfile() {

    } 
    
    /**
     * Copies a value into a field only when its node exists and has a value. A field whose element
     * is absent keeps what it already held, so a second call merges into the first instead of
     * resetting it.
     */
    public void setIBProfile(XmlNode rootNode) throws XmlException {
		// A null root leaves every field unchanged instead of raising.
		if(rootNode == null) return;
		// Set AppServer Profile if available
		XmlNode appServerNode = null;
		appServerNode =  rootNode.FindNodeUsingDom("IBProfileInformation/AppServer");
		XmlNode inboundNode = null;
		inboundNode =  rootNode.FindNodeUsingDom("IBProfileInformation/GatewayRequest");
		XmlNode tmpNode = null;

		if(inboundNode != null) {
			// Connector, Transform and GatewayTime are looked up under the request node only, so
			// the Transform and GatewayTime children under GatewayResponse cannot be mistaken for
			// these.
			tmpNode = inboundNode.FindNodeUsingDom("Connector");
				// Both the node and its value must be non-null; an element whose value comes back
				// null leaves the field as it was.
				if(tmpNode != null && tmpNode.GetNodeValue() != null)
					connectorRequestTime = tmpNode.GetNodeValue();
				tmpNode = inboundNode.FindNodeUsingDom("Transform");
				if(tmpNode != null && tmpNode.GetNodeValue() != null)
				    transformRequestTime = tmpNode.GetNodeValue();

				tmpNode = inboundNode.FindNodeUsingDom("GatewayTime");
				if(tmpNode != null && tmpNode.GetNodeValue() != null)
				    totalGatewayRequestTime = tmpNode.GetNodeValue();		
		}

		if(appServerNode != null) {
			tmpNode = appServerNode.FindNodeUsingDom("TransformInbound");
			if(tmpNode != null && tmpNode.GetNodeValue() != null)
				transformInbound = tmpNode.GetNodeValue();
			tmpNode = appServerNode.FindNodeUsingDom("OnRoutePeopleCode");
			if(tmpNode != null && tmpNode.GetNodeValue() != null)
			    onRoutePeopleCode = tmpNode.GetNodeValue();
			tmpNode = appServerNode.FindNodeUsingDom("OnRequestPeopleCode");
			if(tmpNode != null && tmpNode.GetNodeValue() != null) 
			    onRequestPeopleCode = tmpNode.GetNodeValue();
			tmpNode = appServerNode.FindNodeUsingDom("TransformOutbound");
			if(tmpNode != null && tmpNode.GetNodeValue() != null)
			    transformationOutbound = tmpNode.GetNodeValue();
			
			// The element is spelled DataBase both here and in the writer; changing one spelling
			// without the other breaks the round trip.
			tmpNode = appServerNode.FindNodeUsingDom("DataBase");
			if(tmpNode != null && tmpNode.GetNodeValue() != null)
			    databaseTime = tmpNode.GetNodeValue();		
			tmpNode = appServerNode.FindNodeUsingDom("AppServerSendTime");
			if(tmpNode != null && tmpNode.GetNodeValue() != null)
			    appServerSendTime = tmpNode.GetNodeValue();		
			// Read from AppServerRecvTime, the same short name the writer emits, not from the
			// longer field name.
			tmpNode = appServerNode.FindNodeUsingDom("AppServerRecvTime");
			if(tmpNode != null && tmpNode.GetNodeValue() != null)
			    appServerReceiveTime = tmpNode.GetNodeValue();				
		}

		XmlNode responseNode =  rootNode.FindNodeUsingDom("IBProfileInformation/GatewayResponse");

		// These two values come from the response subtree and are kept apart from the request-side
		// Transform and GatewayTime fields.
		if(responseNode != null) {
			tmpNode = responseNode.FindNodeUsingDom("Transform");
			if(tmpNode != null && tmpNode.GetNodeValue() != null)
		        transformResponseTime = tmpNode.GetNodeValue();		
			tmpNode = responseNode.FindNodeUsingDom("GatewayTime");
			if(tmpNode != null && tmpNode.GetNodeValue() != null)
				gatewayResponseTime = tmpNode.GetNodeValue();	
		}
		return;
    }
    
    /**
     * Every element is always emitted, so the shape of the string never varies and 0 stands in for
     * a missing value. For example, with only connectorRequestTime set to 12, the request block is
     * <GatewayRequest><Connector>12</Connector><Transform>0</Transform><GatewayTime>0</GatewayTime></GatewayRequest>
     * and every element in the other two blocks holds 0.
     */
    public String getIBProfileXMLString() {

    	String profile = "<IBProfileInformation>";
    	// Add AppServer information
    	profile = profile + "<AppServer>";
        
    	//TransformInbound
    	if(transformInbound != null)
    		profile = profile + "<TransformInbound>" + transformInbound + "</TransformInbound>";
    	else 
    		profile = profile + "<TransformInbound>0</TransformInbound>";

    	//OnRoutePeopleCode
    	if(onRoutePeopleCode != null)
    		profile = profile + "<OnRoutePeopleCode>" + onRoutePeopleCode + "</OnRoutePeopleCode>";
    	else 
    		profile = profile + "<OnRoutePeopleCode>0</OnRoutePeopleCode>";
    	
    	//OnRequestPeopleCode
	    if(onRequestPeopleCode != null)
		    profile = profile + "<OnRequestPeopleCode>" + onRequestPeopleCode + "</OnRequestPeopleCode>";
	    else 
            profile = profile + "<OnRequestPeopleCode>0</OnRequestPeopleCode>";
		
	    //TransformOutbound
	    if(transformationOutbound != null)
		    profile = profile + "<TransformOutbound>" + transformationOutbound + "</TransformOutbound>";
	    else 
            profile = profile + "<TransformOutbound>0</TransformOutbound>";

	    //DataBase
	    if(databaseTime != null)
	    	profile = profile + "<DataBase>" + databaseTime + "</DataBase>";
	    else 
            profile = profile + "<DataBase>0</DataBase>";

	    //AppServerSendTime
	    if(appServerSendTime != null)
	    	profile = profile + "<AppServerSendTime>" + appServerSendTime + "</AppServerSendTime>";
	    else 
            profile = profile + "<AppServerSendTime>0</AppServerSendTime>";

	    //AppServerRecvTime
	    if(appServerReceiveTime != null)
	    	profile = profile + "<AppServerRecvTime>" + appServerReceiveTime + "</AppServerRecvTime>";
	    else 
            profile = profile + "<AppServerRecvTime>0</AppServerRecvTime>";
	    
	    // Each block must be closed before the next opens, because the three blocks are siblings
	    // under IBProfileInformation.
	    profile = profile + "</AppServer>";
	    // Closed the AppServer profile
	    // Add gateway Request Profile information
	    profile = profile + "<GatewayRequest>";	    
	    //Connector
	    if(connectorRequestTime != null)
	    	profile = profile + "<Connector>" + connectorRequestTime + "</Connector>";
	    else 
            profile = profile + "<Connector>0</Connector>";
	    
	    //Transform
	    if(transformRequestTime != null)
	    	profile = profile + "<Transform>" + transformRequestTime + "</Transform>";
	    else 
            profile = profile + "<Transform>0</Transform>";
	    
	    //GatewayTime
		if(totalGatewayRequestTime != null)
		   	profile = profile + "<GatewayTime>" + totalGatewayRequestTime + "</GatewayTime>";
		else 
		    profile = profile + "<GatewayTime>0</GatewayTime>";
		
		profile = profile + "</GatewayRequest>";
		
		// Add gateway Response Profile information
		profile = profile + "<GatewayResponse>";		
		//Transform
	    if(transformResponseTime != null)
	    	profile = profile + "<Transform>" + transformResponseTime + "</Transform>";
	    else 
            profile = profile + "<Transform>0</Transform>";
	    
	    //GatewayTime
		if(gatewayResponseTime != null)
		   	profile = profile + "<GatewayTime>" + gatewayResponseTime + "</GatewayTime>";
		else 
		    profile = profile + "<GatewayTime>0</GatewayTime>";
		
		profile = profile + "</GatewayResponse>";
		// The root is closed last, after the response block, so the string is one well-formed
		// element.
		profile = profile + "</IBProfileInformation>";		
    	return profile;
    }
    
    public void setConnectorRequestTime(String time) {
    	connectorRequestTime = time;
    }
    
    public String getConnectorRequestTime() {
      return connectorRequestTime;
    }

    public void setTransformRequestTime(String time) {
    	transformRequestTime = time;
    }
    
    public String getTransformRequestTime() {
      return transformRequestTime;
    }    
    
    /**
     * Stored in totalGatewayRequestTime, which is written as GatewayTime inside GatewayRequest.
     */
    public void setGatewayRequestTime(String time) {
    	totalGatewayRequestTime = time;
    }
    
    public String getGatewayRequestTime() {
      return totalGatewayRequestTime;
    }
    
    public void setTransformInbound(String time) {
    	transformInbound = time;
    }
    
    public String getTransformInbound() {
      return transformInbound;
    }    
   
    public void setOnRoutePeopleCode(String time) {
    	onRoutePeopleCode = time;
    }
    
    public String getOnRoutePeopleCode() {
      return onRoutePeopleCode;
    }  

    public void setOnRequestPeopleCode(String time) {
    	onRequestPeopleCode = time;
    }
    
    public String getOnRequestPeopleCode() {
      return onRequestPeopleCode;
    }  

    /**
     * Written out as the TransformOutbound element.
     */
    public void setTransformationOutbound(String time) {
    	transformationOutbound = time;
    }
    
    public String getTransformationOutbound() {
      return transformationOutbound;
    }    
 
    /**
     * Written as GatewayTime inside GatewayResponse, separate from the request-side gateway time.
     */
    public void setGatewayResponseTime(String time) {
    	gatewayResponseTime = time;
    }
    
    public String getGatewayResponseTime() {
      return gatewayResponseTime;
    }    
    
    public void setTransformResponseTime(String time) {
    	transformResponseTime = time;
    }
    
    public String getTransformResponseTime() {
      return transformResponseTime;
    }    
    
    /**
     * Setting null here makes the writer emit DataBase as 0.
     */
    public void setDatabaseTime(String time) {
    	databaseTime = time;
    }
    
    /**
     * Returns databaseTime, which setDatabaseTime sets.
     */
    public String getDatabaseTime() {
      return databaseTime;
    }    
    
    public void setAppServerSendTime(String time) {
    	appServerSendTime = time;
    }
    
    public String getAppServerSendTime() {
      return appServerSendTime;
    }
    
    /**
     * Written out as the AppServerRecvTime element.
     */
    public void setAppServerReceiveTime(String time) {
    	appServerReceiveTime = time;
    }
    
    public String getAppServerReceiveTime() {
      return appServerReceiveTime;
    }

    /**
     * Has no effect on setIBProfile or on the XML string; callers read it back with isProfileOn.
     */
    public void setIsProfileOn(boolean flag) {
    	isProfileOn = flag;
    }
    
    public boolean isProfileOn() {
      return isProfileOn;
    }
}
