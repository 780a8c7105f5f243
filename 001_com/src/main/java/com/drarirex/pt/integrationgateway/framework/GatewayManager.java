/*
 * Routes integration requests to a service implementation, optionally rewriting the first content
 * section with a cached javax.xml.transform template first. Requests arrive either as an IBRequest
 * object, whose errors propagate as checked exceptions, or as a raw string plus distinguished
 * name, which manageRequest parses, logs and always answers with a response, turning failures into
 * error responses. Both paths run the same order: required-field check, then doTransform when
 * IntegrationGatewayProperties.isTransformEnable is set, then invokeService. Besides the static
 * properties flag, the only shared state read is the gateway properties and the template cache in
 * IntegrationGatewayProperties.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.DuplicateMessageException;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.common.TemplateCacheObject;
import com.drarirex.pt.integrationgateway.service.Service;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Calendar;

import javax.mail.internet.InternetHeaders;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import psft.pt8.util.PSProperties;

/**
 * Holds no instance fields; a new service object is created by reflection for every request.
 */
public class GatewayManager implements GatewayManagerInterface
{

    /**
     * Set once the static initializer has run its property loading step; nothing else reads or
     * resets it.
     */
    private static boolean propertiesLoaded = false;

    /**
     * Runs once when the class is initialised, before any instance exists, so property loading
     * happens before the first request is handled.
     */
    static 
    {
        if (!propertiesLoaded)
        {
            PSProperties properties = new PSProperties();

            // loadFromClass is only invoked when the freshly created PSProperties holds no
            // entries.
            if (properties.size() == 0)
            {
                PSProperties.loadFromClass(properties);
            }

            propertiesLoaded = true;
        }

    }

    /**
     * Picks the service class by connector name, creates it by reflection and hands it the
     * request; the service's response is returned unchanged.
     */
    private IBResponse invokeService(IBRequest request)
        throws 
        InvalidMessageException, 
        ExternalSystemContactException, 
        ExternalApplicationException,
        MessageMarshallingException, 
        MessageUnmarshallingException, 
        GeneralFrameworkException
    {
        String serviceName = null;
        Service service = null;
        String[] messageParms = null;
        
        //Check if target connector is enabled, if not throw an exception.
        String tcStatus=IntegrationGatewayProperties.getIGProp("ig.targetconnector.status."+request.getConnectorClassName());
        
        // The status key is "ig.targetconnector.status." plus the connector class name; only a
        // value of exactly "0" rejects the request, while a missing property or any other value
        // lets it through.
        if(tcStatus != null && tcStatus.equals("0"))
        {
            String[] parms =
                {request.getConnectorClassName()};
            
            throw new InvalidMessageException("GatewayManager.invokeService(). Target connector disabled. Target connector class name : "+request.getConnectorClassName(), new MessageCatalogEntry(10511, parms), null);
        }
        
        // Only local requests naming one of these seven built-in services get that service;
        // remote-connector requests, requests without a connector name and every other name go to
        // BasicConnectorInvocator. For example "PSNetworkInfo" yields
        // com.drarirex.pt.integrationgateway.service.PSNetworkInfo.
        if (request.getConnectorClassName() != null 
            && !request.isRemoteConnector())
        {
            if (request.getConnectorClassName().equalsIgnoreCase(
                "RefreshConfiguration")
                || request.getConnectorClassName().equalsIgnoreCase(
                    "TargetIntrospection")
                || request.getConnectorClassName().equalsIgnoreCase(
                    "PropertiesIntrospection")
                || request.getConnectorClassName().equalsIgnoreCase(
                    "GatewayTemplateRegistration")
                || request.getConnectorClassName().equalsIgnoreCase(
                    "PSNetworkInfo")
                || request.getConnectorClassName().equalsIgnoreCase( 
                    "PSGatewayMetaData")
                || request.getConnectorClassName().equalsIgnoreCase( 
                    "DocLayoutFiles"))
            {
                // The request's connector name is appended exactly as the request spells it.
                serviceName = "com.drarirex.pt.integrationgateway.service."
                    + request.getConnectorClassName();
            }
            else 
            { 
                serviceName = "com.drarirex.pt.integrationgateway.service.BasicConnectorInvocator";
            }
        }
        else
        {
            serviceName = "com.drarirex.pt.integrationgateway.service.BasicConnectorInvocator";
        }

        // Create class instance of the service
        try
        {
            // Class.forName plus newInstance needs an accessible no-argument constructor, and the
            // class must implement Service or the cast throws a ClassCastException, which none of
            // the catches below handle.
            Class cService = Class.forName(serviceName);
            service = (Service) cService.newInstance();
        }
        catch (ClassNotFoundException cnfe)
        {
            // A missing class and a failed link (the NoClassDefFoundError catch below) both map to
            // catalog entry 10204, with the service name as its only parameter.
            cnfe.printStackTrace();
            messageParms = new String[1];
            messageParms[0] = serviceName;
            throw new GeneralFrameworkException("GatewayManager.invokeService(). Class "
                + serviceName
                + " not found on Integration Gateway.", new MessageCatalogEntry(
                10204, messageParms, 0,
                null, 
                "Service not found on Integration Gateway"), cnfe);
        }
        
        catch (NoClassDefFoundError noClassError) {
            noClassError.printStackTrace();
            messageParms = new String[1];
            messageParms[0] = serviceName;
            throw new GeneralFrameworkException("GatewayManager.invokeService(). Class "
                + serviceName
                + " not found on Integration Gateway.", new MessageCatalogEntry(
                10204, messageParms, 0, 
                null,
                "Service not found on Integration Gateway"), noClassError);            
        }
        catch (InstantiationException ie)
        {
            // Instantiation and access failures here and in the next catch are both reported as
            // catalog entry 10205, with the service name as parameter.
            ie.printStackTrace();
            messageParms = new String[1];
            messageParms[0] = serviceName;
            throw new GeneralFrameworkException("GatewayManager.invokeService(). Unable to instantiate class "
                + serviceName, new MessageCatalogEntry(10205, messageParms,
                0, null, 
                "Unable to instantiate Service"), ie);
        }
        catch (IllegalAccessException iae)
        {
            iae.printStackTrace();
            messageParms = new String[1];
            messageParms[0] = serviceName;
            throw new GeneralFrameworkException("GatewayManager.invokeService(). Unable to instantiate class "
                + serviceName, new MessageCatalogEntry(10205, messageParms,
                0, null, 
                "Unable to instantiate Service"), iae);            
        }

        // Execute the service, passing in the request
        IBResponse response = service.execute(request);
        // Exceptions thrown by service.execute propagate to the caller unchanged.
        return response;
    }

    
    /**
     * Validates the request, applies a document transformation if enabled
     * and invokes the matching service.
     */
    public IBResponse connect(IBRequest request)
        throws 
        InvalidMessageException, 
        ExternalSystemContactException, 
        ExternalApplicationException,
        MessageMarshallingException, 
        MessageUnmarshallingException, 
        DuplicateMessageException,
        GeneralFrameworkException
        
    {
        // A null request is reported as an unmarshalling failure, so callers get a checked
        // exception rather than a NullPointerException.
        if(request == null)
        {
            throw new MessageUnmarshallingException("Request object is null.  Thus, it was improperly formed in Listening Connector.");
        }
        //do mandatory/optional attributes check
        checkForRequiredFields(request);

        //Perform Document Transformation, if enabled.
        if(IntegrationGatewayProperties.isTransformEnable)
            try
            {
               // doTransform returns the same request object, with its operation name and first
               // content section possibly replaced, or untouched when no template applies.
               request = doTransform(request);
           }
           catch(GeneralFrameworkException ge)
           {
               // Transformation failures are printed and rethrown, so invokeService is never
               // reached for them.
               ge.printStackTrace();
               throw ge;
           }
               
            
        // Unlike the string forms, every exception from here reaches the caller.
        return invokeService(request);
    }
    
    /**
     * Additional form of connect that takes the request as a string
     * together with the distinguished name.
     */
    public IBResponse connect(String requestString, String distName)
    {
        // A request time of 0 is passed when the caller supplies none.
        return manageRequest(requestString, distName, 0);
    }

    /**
     * Additional form of connect that takes the request as a string,
     * the distinguished name and the time the request came in.
     */
    public IBResponse connect(String requestString, String distName, long requestTimein)
    {
        // requestTimein is stored on the parsed request as given, without any check.
        return manageRequest(requestString, distName, requestTimein);
    }
    
    /**
     * Its body is empty, so every request passes; it is public and non-final, so a subclass can
     * add checks and both connect paths will run them before any transformation.
     */
    public void checkForRequiredFields(IBRequest request)
        throws InvalidMessageException
    {
    }

    /**
     * Method manageRequest.
     * Errors are turned into an error response instead of being thrown.
     */
    private IBResponse manageRequest(String requestString, String distName, long requestTimeIn)
    {
        // Declared outside the try so the catch blocks can log it; it stays null when the string
        // fails to parse, and the error is then logged without a request.
        InternalIBRequest request = null;
        IBResponse response = null;
        try
        {

            // The inner try turns each known exception into an error response; anything else is
            // wrapped in a GeneralFrameworkException that only the outer catch can handle, because
            // a try's catch clauses do not cover exceptions thrown from sibling catch blocks.
            try
            {
                //1-unmarshall request

                request = new InternalIBRequest(requestString);
                //Assign Matching Log Entry
                Logger.createInitialThreadLogEntry(requestString, "Request");
                // The thread log entry above is made only after the string parses; the arrival
                // time, 0 when the two-argument connect was used, is stored next.
                request.setRequestInTime(requestTimeIn);

                // A null distinguished name leaves whatever value the parsed request already
                // holds.
                if (distName != null)
                {
                    request.setDistinguishedName(distName);
                }

                //2-check for required fields
                checkForRequiredFields(request);
                
              //Perform Document Transformation, if enabled.
                if(IntegrationGatewayProperties.isTransformEnable)
                    try
                    {
                       // The cast holds because every return path in doTransform returns the
                       // object it received.
                       request = (InternalIBRequest)doTransform(request);
                   }
                   catch(GeneralFrameworkException e)
                   {
                       e.printStackTrace();
                       throw e;
                   }
                       
                // From here the flow matches connect(IBRequest); only the error handling differs.
                response = invokeService(request);
                return response;
            }
            catch (ExternalSystemContactException esce)
            {
                esce.printStackTrace();
                // Each handler builds an error response from the exception, logs it with the
                // request and that response, and returns it, so the string-based caller always
                // receives a response.
                ErrorResponseGenerator erg = new ErrorResponseGenerator();
                response = erg.generateErrorResponse(esce);
                Logger.logError("Gateway Manager: ExternalSystemContactException", esce.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, esce);
                return response;

            }
            catch (ExternalApplicationException esee)
            {
                esee.printStackTrace();
                ErrorResponseGenerator erg = new ErrorResponseGenerator();
                response = erg.generateErrorResponse(esee);
                Logger.logError("Gateway Manager: ExternalApplicationException", esee.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, esee);
                return response;
            }

            catch (InvalidMessageException ime)
            {
                ime.printStackTrace();
                ErrorResponseGenerator erg = new ErrorResponseGenerator();
                response = erg.generateErrorResponse(ime);
                Logger.logError("Gateway Manager: InvalidMessageException", ime.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, ime );
                return response;
            }

            catch (MessageMarshallingException mme)
            {
                mme.printStackTrace();
                ErrorResponseGenerator erg = new ErrorResponseGenerator();
                response = erg.generateErrorResponse(mme);
                Logger.logError("Gateway Manager: MessageMarshallingException",mme.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mme);
                return response;
            }

            catch (MessageUnmarshallingException mue)
            {
                mue.printStackTrace();
                ErrorResponseGenerator erg = new ErrorResponseGenerator();
                response = erg.generateErrorResponse(mue);
                Logger.logError("Gateway Manager: MessageUnmarshallingException", mue.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mue );
                return response;
            }
            catch (GeneralFrameworkException gfe)
            {
                gfe.printStackTrace();
                ErrorResponseGenerator erg = new ErrorResponseGenerator();
                response = erg.generateErrorResponse(gfe);
                
                Logger.logError("Gateway Manager: GeneralFrameworkException", gfe.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION,gfe );
                return response;
            }
            catch(Throwable t)
            {
                // Covers runtime exceptions and errors, such as a ClassCastException from the
                // service cast; the wrapper keeps the original message and cause.
                t.printStackTrace();
                throw new GeneralFrameworkException(t.getMessage(), t);
            }
        }
        catch(GeneralFrameworkException gfe)
        {
            // Handles only the wrapper thrown by the Throwable catch above, logging through the
            // shorter logError form with the message folded into the title.
            gfe.printStackTrace();
            ErrorResponseGenerator erg = new ErrorResponseGenerator();
            response = erg.generateErrorResponse(gfe);
            Logger.logError("Gateway Manager: GeneralFrameworkException. " +
            gfe.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe );
            return response;
            
        }

    }
    
    /**
     * Method doTransform.
     * Applies the cached transformation for the operation and node pair
     * to the first content section of the request.
     */
    public IBRequest doTransform(IBRequest request) throws GeneralFrameworkException
    {


        // Every GeneralFrameworkException raised inside is wrapped once by the catch at the end;
        // other runtime exceptions pass out unwrapped.
        try
        {
            // Wall-clock start in milliseconds; elapsed time is only recorded when a
            // transformation actually completes.
            long beforeTransform = Calendar.getInstance().getTime().getTime();
            
            // Only these three services skip transformation; the other built-in services go
            // through the template lookup like any message.
            if(!(request.getConnectorClassName() == null)
                && (request.getConnectorClassName().equalsIgnoreCase("RefreshConfiguration")
                || request.getConnectorClassName().equalsIgnoreCase("TargetIntrospection")
                || request.getConnectorClassName().equalsIgnoreCase("PropertiesIntrospection")))
            {
                return request;
            }
            
            //1.Get Nodes and Operation Name (Message Name)
            String destNode = null;
            try
            {
                // A null or empty destination array throws here and is ignored, leaving destNode
                // null.
                destNode = request.getDestinationNodes()[0];
            }
            // No Destination Node present 
            catch(Exception e) {}
            String requestingNode = request.getRequestingNode(); 
            String operationName = request.getOperationName();
       
            // At least one node must come from the request; whichever is missing is filled from
            // ig.DefaultServer.LocalNode below.
            if(destNode == null && requestingNode==null)
                throw new GeneralFrameworkException("Both Requesting node and Destination node are empty/null", null,
                null);
            // Fall back to the local default node
            if(destNode == null)
            {
                destNode = IntegrationGatewayProperties.getIGProp("ig.DefaultServer.LocalNode");
            
                if(destNode == null)
                    throw new GeneralFrameworkException("Destination node is empty/null", null, null);
            }
            else if(destNode.equalsIgnoreCase("ANY"))
            {
                // "ANY", in any letter case, is treated like a missing destination and replaced by
                // the local default node.
                destNode = IntegrationGatewayProperties.getIGProp("ig.DefaultServer.LocalNode");
            
                if(destNode == null)
                    throw new GeneralFrameworkException("Destination node is empty/null", null, null);
            }
            
            // Fall back to the local default node
            if(requestingNode == null)
            {
                // The requesting node uses the same local default node fallback, failing if that
                // property is also unset.
                requestingNode = IntegrationGatewayProperties.getIGProp("ig.DefaultServer.LocalNode");
            
                if(requestingNode == null)
                    throw new GeneralFrameworkException("Requesting Node is empty/null", null, null);
            }
            //Only the first content section is transformed.
            String result = request.getContentSectionAt(0);
            
            // These headers are changed in place after transformation and reused for the
            // replacement section.
            ContentSectionInfo cInfo = request.getContentSectionInfoAt(0);
            InternetHeaders ih = cInfo.getInternetHeaders();
            String sendUncompressed = request.getConnectorInfo().getHeader("sendUncompressed");
            // An absent or empty sendUncompressed header counts as "N", which allows decompression
            // below.
            if (sendUncompressed == null || sendUncompressed.length() == 0)
            {
                sendUncompressed = "N";
            }
            boolean isCompressed = false;
            // Non-repudiation content is refused outright; all other content is inspected for
            // compression.
            if (!cInfo.isNonRepudiation())
            {
                try
                {
                    // Any failure in this block, such as a missing encoding or length header or a
                    // non-numeric length, is swallowed, leaving the content as received and
                    // isCompressed false.
                    String contentSectionEncoding = ih.getHeader("encoding")[0];
                    int length = Integer.parseInt(ih.getHeader("length")[0]);
                    // Decompression needs both sendUncompressed "N" and an encoding of exactly
                    // "base64(deflate)"; with any other encoding the content is transformed as it
                    // stands.
                    if (sendUncompressed.equals("N") && contentSectionEncoding.equals("base64(deflate)"))
                    {
                        result = MiscUtil.psUncompress(result, length);
                        // Remembered so the transformed output is compressed again the same way
                        // before it replaces the section.
                        isCompressed = true;
                    }
                }
                catch(Exception e )
                {
                   
                }
            }
            else
            {
                throw new GeneralFrameworkException("Unable to retrieve the content for Transfrmation, because NonRepudiation is True");
            }

            

            TemplateCacheObject cachedObject = null;
            
            // The key joins operation, requesting node and destination node with dots; operation
            // ORDER from NODEA to NODEB looks up "ORDER.NODEA.NODEB", and a miss means no
            // transformation is configured, so the request goes on unchanged.
            cachedObject = (TemplateCacheObject)IntegrationGatewayProperties.templatesCache.get(
                                   operationName+"." +requestingNode+"." +destNode);
               
            
            if(cachedObject== null)
                return request;
            
            
            // An entry flagged as an error stops the request instead of letting it through
            // untransformed.
            if(cachedObject.isError())
                throw new GeneralFrameworkException("Error occured while caching Transformations. Please check the properties file");
            // The entry's source node must equal the requesting node exactly, letter case
            // included, otherwise the request passes unchanged.
            if(!cachedObject.getSourceNode().equals(requestingNode))
                return request;
            
            Templates template = cachedObject.getTemplates();
            
            Transformer transformer = null;
            try
            {
                // A new Transformer is made per call from the cached Templates, since a
                // Transformer holds per-transformation state while Templates is meant to be
                // reused.
                transformer = template.newTransformer();
            }
            catch(TransformerConfigurationException tce)
            {
                throw new GeneralFrameworkException(tce.getMessage());
            }
            
            //Generate Streams
            
             StringReader strReader = new StringReader(result);
            
             StreamSource inSource = new StreamSource(strReader);
             
             StringWriter resultWriter = new StringWriter();
             StreamResult outResult = new StreamResult(resultWriter);
             
             // The transformer's own declaration is suppressed because a fixed one is prepended
             // afterwards, so the output carries exactly one.
             transformer.setOutputProperty("omit-xml-declaration", "yes");
             
             try
             {
                 transformer.transform(inSource, outResult);
             }
             catch(TransformerException te)
             {
                 te.printStackTrace();
                 throw new GeneralFrameworkException("Unable to transform the message", null, te);
             }
             
             // A configured destination message name replaces the request's operation name for
             // everything after transformation.
             String destinationMessageName = cachedObject.getDestinationMessageName();
             
             if(destinationMessageName !=null)
                 request.setOperationName(destinationMessageName);
             
             // Add XML Output Header
             String content = "<?xml version=\"1.0\"?>" + resultWriter.toString();
             // compress if needed.
             try
             {
                 // The length header gets the uncompressed character count and encodedlength gets
                 // "base64 length(deflated length)"; for example 300 deflated bytes encode to 400
                 // characters, giving "400(300)".
                 if(isCompressed)
                 {
                     ih.setHeader("encoding", "base64(deflate)");
                     ih.setHeader("length", new Integer(content.length()).toString() );
                     byte[] retBytes = MiscUtil.psDeflate(content);
                     int deflateLength = retBytes.length;

                     content = MiscUtil.psBase64Encode(retBytes);
                     String headerValue = new Integer(content.length()).toString()
                         + "(" + new Integer(deflateLength).toString() + ")";
                     ih.setHeader("encodedlength", headerValue);
                                                 
                 }
             }
             catch(Exception e)
             {
                 throw new GeneralFrameworkException("Unable to Compress the message after Transformation");
             }
             
             //Update the request with new content
             request.removeContentSectionAt(0);
             // Section 0 is removed and a section is added from the modified headers and the new
             // content.
             request.addContentSection(ih, content);
             
             long afterTransform = Calendar.getInstance().getTime().getTime();
             // Elapsed milliseconds are stored as a decimal string on the request's profile.
             request.getIBProfile().setTransformRequestTime(
                      Long.toString(afterTransform - beforeTransform));
             return request;
        }
        catch(GeneralFrameworkException ge)
        {
            // Every failure inside, including ones already carrying their own message, is reported
            // as a transformation error, with the inner message as the catalog parameter and the
            // original as cause.
            throw new GeneralFrameworkException("GatewayManager:doTransform(). Transformation Error :"+ge.getMessage(), new MessageCatalogEntry(10211,
            new String[]{ge.getMessage()}
            ), ge);
        }
        
    }
    
   
    /**
     * For testing
     */
    public static void main(String[] args) throws Exception
    {
        // Manual driver: a local PropertiesIntrospection request with requesting node "sadf" goes
        // through connect, where transformation is skipped for this service and the service is
        // invoked directly; any exception ends main.
        IBRequest request = new IBRequest();
        request.setConnectorClassName("PropertiesIntrospection");
        request.setOperationName("PropertiesIntrospection");
        request.setRequestingNode("sadf");
        
        GatewayManager gm = new GatewayManager();
        IBResponse response = gm.connect(request);
        // Prints the first content section of whatever the service returned.
        System.out.println(response.getContentSectionAt(0));
    }


}
