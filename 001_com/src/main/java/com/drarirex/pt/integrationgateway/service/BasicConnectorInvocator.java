/*
 * Chooses a target connector class for each gateway request, creates it by reflection, and hands
 * the request to it, returning that connector's response. Class names are built from a configured
 * package prefix read once from the gateway properties when the object is constructed. A property
 * changed later therefore never reaches an existing instance. The request decides which class is
 * used: a remote flag selects the default remote connector, an explicit class name selects that
 * class, and no class name falls back to the configured IB target connector. Loading and
 * instantiation failures become GeneralFrameworkException with catalog ids 10202 or 10203.
 */
package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.targetconnector.TargetConnector;

import java.util.Properties;

/**
 An implementation of the <code>Service</code> interface that invokes the
 target connector for a request and returns the IBResponse produced by
 the target connector.
 */
public class BasicConnectorInvocator implements Service {
    /*
     * Initialize for the connector. 
     * We pick up the value of the various properties once for efficiency. 
     */
    private String connectorUriPrefix="";
    private String remoteConnector="";
    private String IBTargetConnector="";   
    private String requestFile="";
    private String responseFile="";
    
    public BasicConnectorInvocator ()
    {
    	// These lookups run only here, so the fields keep whatever the properties held at
    	// construction time; a missing key yields null.
    	Properties igProps = IntegrationGatewayProperties.getIGProps();
    	connectorUriPrefix = igProps.getProperty("ig.connector.prefix");
    	remoteConnector = igProps.getProperty("ig.connector.defaultremoteconnector");
    	IBTargetConnector = igProps.getProperty("ig.connector.ibtargetconnector");
    	requestFile =igProps.getProperty("ig.log.request");
    	responseFile = igProps.getProperty("ig.log.response");
    }
    
    /**
     The implementation of the service.
     @return IBResponse returned from the target connector.
     */
    @Override
    public IBResponse execute(IBRequest _request)throws
	InvalidMessageException, ExternalSystemContactException,
	ExternalApplicationException, MessageMarshallingException,
	MessageUnmarshallingException, GeneralFrameworkException {

	String connectorName = null;
	IBResponse response = null;

	// Figure out the connector that should be instantiated for this interaction. 
	if (_request.getConnectorClassName() != null) {
	    // The remote flag is consulted only when a class name is present. A request with no class
	    // name always goes to the configured IB target connector, even if it is marked remote.
	    if (_request.isRemoteConnector()) {
		// The caller explicitly requested the remote connector.
		connectorName = connectorUriPrefix + remoteConnector;
	    } else if (!_request.isRemoteConnector()) {
		// If the request specifies a class for the target connector, then 
		// pass the request on to that target connector.
		connectorName = connectorUriPrefix + _request.getConnectorClassName();
	    }
	} else {
	    // Otherwise use the target connector named in
	    // IntegrationGatewayProperties.
	    connectorName = connectorUriPrefix + IBTargetConnector;
	}

	TargetConnector tc = null;
	String[] messageParms = null;

	// Attempt to instantiate the requested connector.
	try {
	    // For example, prefix "pkg." and class name "MyConnector" give "pkg.MyConnector".
	    // newInstance needs an accessible no-argument constructor. An abstract class or interface
	    // raises InstantiationException, and an inaccessible constructor raises
	    // IllegalAccessException. The cast throws ClassCastException, which no clause here
	    // catches, when the class does not implement TargetConnector.
	    Class cTC = Class.forName(connectorName);
	    tc = (TargetConnector)cTC.newInstance();
	} catch (ClassNotFoundException cnfe) {
	    cnfe.printStackTrace();
	    messageParms = new String[1];
	    messageParms[0] = connectorName;
	    throw new GeneralFrameworkException(null, 
                new MessageCatalogEntry(
                10202, 
                messageParms, 
                0,
                null,
		"Target Connector not found on Integration Gateway"
		),    cnfe);

	} catch (NoClassDefFoundError noClassError) {
	    // NoClassDefFoundError is an Error, not an Exception, so it needs its own clause. It
	    // arises when the named class is found but a class it depends on cannot be loaded, and it
	    // is reported with the same id 10202 as a missing class.
	    noClassError.printStackTrace();
	    messageParms = new String[1];
	    messageParms[0] = connectorName;
	    throw new GeneralFrameworkException(null, 
                new MessageCatalogEntry(
                10202, 
                messageParms, 
                0,
                null,
		"Target Connector not found on Integration Gateway"
                ),    noClassError);
	} catch (InstantiationException ie) {
	    // Id 10203 separates a class that was found but could not be created from one that was not
	    // found (10202). Both use message set 0 and the connector name as the only parameter.
	    ie.printStackTrace();
	    messageParms = new String[1];
	    messageParms[0] = connectorName;
	    throw new GeneralFrameworkException(null, 
                new MessageCatalogEntry(
                10203, 
                messageParms, 
                0,
                null,
		"Unable to instantiate Target Connector"
                ),    ie);
	} catch (IllegalAccessException iae) {
	    iae.printStackTrace();
	    messageParms = new String[1];
	    messageParms[0] = connectorName;
	    throw new GeneralFrameworkException(null, 
                new MessageCatalogEntry(
                10203, 
                messageParms, 
                0,
                null, 
		"Unable to instantiate Target Connector"
                ),    iae);
	}

	// Request the appropriate work to be done with this request. 
	if ((_request.getOperationType() != null) &&
	    _request.getOperationType().equalsIgnoreCase(IBRequest.PING_MSG_TYPE)) {
	    // The operation type is compared ignoring case, and a null type skips the comparison and
	    // goes to send.
	    response = tc.ping(_request);
	} else {
	    response = tc.send(_request);
	}

	// A connector that returns null is treated as a framework failure, so callers never receive a
	// null response.
	if (response == null) {
	    throw new GeneralFrameworkException("Response from Target Connector is null");
	}	

	return response;
    }
}
