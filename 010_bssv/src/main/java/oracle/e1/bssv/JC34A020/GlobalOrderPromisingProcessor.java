/*
 * Builds a SOAP promising request for the lines of one sales order, posts it over HTTP to an
 * endpoint read from a soft coding record, and copies the promised dates, quantities, warehouses,
 * set names and errors from the reply back onto the value object as result rows. The single static
 * method runs as one pass: read connection fields, sort the detail lines by promise date when the
 * first line's line set flag asks for it, write one item element per line, send the message, parse
 * the reply with GOPHandler into Item and RefValue lists, resolve each item's reference ids
 * against the RefValue list, then fill one result row per returned item. Line ids sent and
 * received are the order group id followed by the line number times 1000, which lets the reply be
 * mapped back to line numbers. Failures are not thrown to the caller; they are logged and added to
 * the returned E1MessageList.
 */
package oracle.e1.bssv.JC34A020;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import oracle.e1.bssv.JC34A020.valueobject.InternalGetGlobalOrderPromising;
import oracle.e1.bssv.JC34A020.valueobject.InternalGlobalOrderPromisingDetail;
import oracle.e1.bssv.JC34A020.valueobject.InternalGlobalOrderPromisingResults;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.MathNumeric;
import oracle.e1.bssvfoundation.util.SoftCodingRecordAccess;

import org.w3c.dom.Element;

/**
 * Carries no state and only the static entry point below; being abstract it cannot be
 * instantiated, so callers reach the service through the class name.
 */
public abstract class GlobalOrderPromisingProcessor extends BusinessService
{
    /**
     * Key of the soft coding record that supplies the endpoint, username, respName, respApplName,
     * securitygroupname and language fields; it is also joined into the log text when the record
     * is missing.
     */
    private static final String KEY_SOFT_CODE = "JC34A020";
    
    /**
     * Returns the messages collected during the call rather than throwing: each Exception in the
     * main body ends in the outer catch, so an empty list means no step reported a failure. On
     * success the promising rows are stored on internalVO through setResults, and the array
     * returned by getDetail may have been sorted in place.
     */
    public static E1MessageList getGlobalOrderPromising(IContext context, 
            IConnection connection, InternalGetGlobalOrderPromising internalVO) {
        // Paired with finishInternalMethod at the end of the method; because the catch blocks
        // absorb every Exception, control reaches that closing call on each normal return.
        startInternalMethod(context, "getGlobalOrderPromising", internalVO);
        //Check if SOAPFactory implementation Object is successfully instantiated

        E1MessageList messages = new E1MessageList();
        // The weblogic.Name system property is read only to detect a WebLogic server; when it is
        // absent or empty the default SOAPFactory lookup is left untouched.
        String wlsServerName = System.getProperty("weblogic.Name");
        if(wlsServerName != null && !wlsServerName.isEmpty()) {
            // Setting javax.xml.soap.SOAPFactory is JVM-wide, so it steers every later
            // SOAPFactory.newInstance call in the process, including the one that builds the
            // request below. The trial newInstance call checks that the named class can be created
            // before any message is built.
            System.setProperty( "javax.xml.soap.SOAPFactory", "weblogic.webservice.core.soap.SOAPFactoryImpl");
            try {
                SOAPFactory.newInstance();
            }
            catch (SOAPException e) {
                // When the WebLogic implementation cannot be created, the property is cleared so
                // the next lookup falls back to the default implementation; a second failure is
                // only logged and processing goes on.
                System.clearProperty( "javax.xml.soap.SOAPFactory");
                try {
                    SOAPFactory.newInstance();
                }
                catch (SOAPException se) {
                    // Logs under the WEB_SERVICE_CALL category with the value object's text and
                    // the exception; no message is added to the returned list for this case.
                    context.getBSSVLogger().app(context, "WEB_SERVICE_CALL", "Invalid SOAP Factory", 
                            internalVO.toString(), se);
                }
            }
        }

        // Everything from reading the soft coding record through parsing the reply runs inside
        // this try, so a missing endpoint, a line id that is not numeric or a reply date that does
        // not parse all become a 003FIS message from the outer catch.
        try {
            // These defaults stay empty when the record is missing or unreadable; the credential
            // elements are then sent with empty text, and an empty url makes the URL constructor
            // throw later, which ends in the outer catch.
            Element softCodingValue = null;
            String usernameValue = "";
            String respnameValue = "";
            String respapplnameValue = "";
            String securitygroupnameValue = "";
            String languageValue = "";
            String url = "";
            
            try {
                // A null record and an exception are handled differently: null is only logged and
                // processing continues with the empty defaults, while an exception also adds a
                // 004FIS message carrying the exception text, and its stack trace is written to
                // the log.
                softCodingValue = SoftCodingRecordAccess.getSoftCodingRecord(context,KEY_SOFT_CODE);
                if (softCodingValue != null)
                {
                    // Each field is looked up by name in the same record element; endpoint becomes
                    // the HTTP target and the rest become the leading children of the
                    // promiseSalesOrders body element, in the order they are added below.
                    url = SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "endpoint", softCodingValue);
                    usernameValue = SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "username", softCodingValue);
                    respnameValue = SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "respName", softCodingValue);
                    respapplnameValue = SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "respApplName", softCodingValue);
                    securitygroupnameValue = SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "securitygroupname", softCodingValue);
                    languageValue  = SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "language", softCodingValue);
                }
                else 
                {
                    // The category and the text are joined into one string here, using the
                    // two-argument logger form instead of the category, detail and exception form
                    // used elsewhere.
                    context.getBSSVLogger().app(context, "WEB_SERVICE_CALL"+"Unable to find Softcoding Record for key:"+KEY_SOFT_CODE);
                }
            }
            catch(Exception e)
            {
                context.getBSSVLogger().app(context, "WEB_SERVICE_CALL", "Invalid Softcoding Record", 
                    internalVO.toString(), e);
                // The message text names the promiseSalesOrders operation and ends with the
                // exception's toString; the full stack trace goes to the log separately through
                // the StringWriter below.
                String strMessage = "JC34A020|GlobalOrderPromisingProcessor.promiseSalesOrders |"+e.toString();
                E1Message scMessage = new E1Message(context,"004FIS",strMessage);
                messages.addMessage(scMessage);
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                context.getBSSVLogger().app(context, sw.toString());
            }
    
            //Create the Message Factory instances and build the message
            MessageFactory factory = MessageFactory.newInstance();
            // One SOAPMessage is built for the whole order; every line becomes an item child of a
            // single atpInputs array, so the service receives all lines in one call.
            SOAPMessage message = factory.createMessage();
            SOAPPart soapPart = message.getSOAPPart();
            SOAPEnvelope envelope = soapPart.getEnvelope();
            // Declares the env prefix for the SOAP 1.1 envelope namespace on the envelope element,
            // alongside whatever prefix the factory already uses.
            envelope.addNamespaceDeclaration("env" , "http://schemas.xmlsoap.org/soap/envelope/");
    
            //Remove SOAP Header element from the envelope
            SOAPHeader header = envelope.getHeader();
            // The header is detached so the serialized envelope contains only the body; no header
            // content is sent.
            header.detachNode();
            SOAPBody body = envelope.getBody();
    
            // This factory, created after the WebLogic property handling above, creates every Name
            // used in the request.
            SOAPFactory soapFactory = SOAPFactory.newInstance();
    
            //Create Name and add body element promiseSalesOrders
            Name bodyName = soapFactory.createName("promiseSalesOrders", "m", "http://oracle.apps.msc.atp.service/");
            // The body element promiseSalesOrders carries the m prefix; its children username
            // through atpInputs are created with unqualified names, while each item element and
            // its children below carry the m prefix.
            SOAPBodyElement bodyElement = body.addBodyElement(bodyName);
            
            //Create sub-body element userName
            Name usernameName = soapFactory.createName("username");
            // Credential elements are always written, even when the soft coding lookup failed and
            // their values are still empty strings.
            SOAPElement username = bodyElement.addChildElement(usernameName);
            username.addTextNode(usernameValue);
    
            //Create sub-body element respname
            Name respnameName = soapFactory.createName("respname");
            SOAPElement respname = bodyElement.addChildElement(respnameName);
            respname.addTextNode(respnameValue);
    
            //Create sub-body element respapplname
            Name respapplnameName = soapFactory.createName("respapplname");
            SOAPElement respapplname = bodyElement.addChildElement(respapplnameName);
            respapplname.addTextNode(respapplnameValue);
    
            //Create sub-body element securitygroupname
            Name securitygroupnameName = soapFactory.createName("securitygroupname");
            SOAPElement securitygroupname = bodyElement.addChildElement(securitygroupnameName);
            securitygroupname.addTextNode(securitygroupnameValue);
    
            //Create sub-body element language
            Name languageName = soapFactory.createName("language");
            SOAPElement language = bodyElement.addChildElement(languageName);
            language.addTextNode(languageValue);
    
            //Create sub-body element atpInputs
            Name atpInputsName = soapFactory.createName("atpInputs");
            SOAPElement atpInputs = bodyElement.addChildElement(atpInputsName);
            // Marks atpInputs as a SOAP-encoded array of m:ATPInput, with the soapenc prefix bound
            // to the SOAP encoding namespace; each loop pass appends one item element to it.
            atpInputs.addAttribute(soapFactory.createName("arrayType", "soapenc","http://schemas.xmlsoap.org/soap/encoding/"), "m:ATPInput[]");
    
            
            //Create unique group identifier GOP string ID for all the lines to be promised together
            String gopStringId = internalVO.getMnOrderNo().intValue() + internalVO.getSzOrderCompany() + internalVO.getNOrderType().toString();
    
            //Sort by promised date in ascending order depending on the line set flag of the first line
            InternalGlobalOrderPromisingDetail[] detail = internalVO.getDetail();
            
            // The array must hold at least one line, since detail[0] is read next and an empty
            // array would throw into the outer catch; sorting does not change the length taken
            // here.
            int arraySize = detail.length;

            // The sort key is chosen from the first line only: flag 3 sorts all lines by promised
            // ship date, flag 4 by promised delivery date, and any other value or null keeps the
            // order as supplied. The comparator calls compareTo on each line's date, so every line
            // needs that date set when its sort is chosen.
            if(detail[0].getMnLinesetFlag() != null) {
                if(detail[0].getMnLinesetFlag().intValue() == 3) {
                    //Sort by Promise Ship Date
                    //Comparator ascending order
                    Arrays.sort(detail, new Comparator<InternalGlobalOrderPromisingDetail>() {
                        public int compare(InternalGlobalOrderPromisingDetail d1, InternalGlobalOrderPromisingDetail d2) {
                            // Arrays.sort on objects is stable, so lines with equal ship dates
                            // keep their supplied relative order.
                            return d1.getjdPromisedShipDate().compareTo(d2.getjdPromisedShipDate()); //ascending order
                        }
                    });
                }
                // Tested separately rather than with else; since 3 and 4 exclude each other, at
                // most one sort runs.
                if(detail[0].getMnLinesetFlag().intValue() == 4) {
                    //Sort by Promise Arrival Date
                    //Comparator ascending order
                    Arrays.sort(detail, new Comparator<InternalGlobalOrderPromisingDetail>() {
                        public int compare(InternalGlobalOrderPromisingDetail d1, InternalGlobalOrderPromisingDetail d2) {
                            return d1.getjdPromisedDeliveryDate().compareTo(d2.getjdPromisedDeliveryDate()); //ascending order
                        }
                    });
                }
            } 
            
            //iterate through each detail lines
            for(int counter=0; counter < arraySize ; counter++){

                //create new sub-element for ATP Input (item) SOAPElement
                Name itemName = soapFactory.createName("item", "m", "http://oracle.apps.msc.atp.service/");
                // One item element per detail line, in sorted order; the result loop later reads
                // detail[counter] for the reply item at the same index, so the reply is taken to
                // list items in the order they were sent.
                SOAPElement item = atpInputs.addChildElement(itemName);

                //get Promise Ship Date
                String shipOrDeliveryFlag = "";
                // Formatter for the day, month and year suffix of date-based set names; it is only
                // used in the set name branches further down.
                DateFormat df2 = new SimpleDateFormat("ddMMyyyy");
                // A line may carry a ship date, a delivery date, both or neither; each present
                // date adds its own requested element, and shipOrDeliveryFlag records which one
                // was seen last.
                if(detail[counter].getjdPromisedShipDate() != null){
                    Calendar promisedShipDate = Calendar.getInstance();
                    promisedShipDate.setTime(detail[counter].getjdPromisedShipDate());
                    GregorianCalendar gcPromisedShipDate = new GregorianCalendar();
                    gcPromisedShipDate.setTime(detail[counter].getjdPromisedShipDate());
                    // The XML calendar's toString gives the lexical xsd:dateTime text, with
                    // fractional seconds and the zone offset taken from the GregorianCalendar's
                    // default zone, and that text becomes the element content.
                    XMLGregorianCalendar xmlgcPromisedShipDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(gcPromisedShipDate);

                    // If a delivery date also exists, the block below overwrites this with
                    // Delivery, so the set name rules treat such a line as a delivery line. With
                    // neither date the flag stays empty, and the branches that test only for Ship
                    // send the line to the arrival set.
                    shipOrDeliveryFlag = "Ship";

                    //create new sub-element for requested ship date
                    Name requestedshipdateName = soapFactory.createName("requestedshipdate", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement requestedshipdate = item.addChildElement(requestedshipdateName);
                    String requestedshipdateString = "";
                    requestedshipdateString = xmlgcPromisedShipDate.toString();
                    requestedshipdate.addTextNode(requestedshipdateString);
                }

                //get Promise Arrival Date
                if(detail[counter].getjdPromisedDeliveryDate() != null){
                    // Same conversion as the ship date, producing requestedarrivaldate in the same
                    // lexical form.
                    Calendar promisedDeliveryDate = Calendar.getInstance();
                    promisedDeliveryDate.setTime(detail[counter].getjdPromisedDeliveryDate());
                    GregorianCalendar gcPromisedDeliveryDate = new GregorianCalendar();
                    gcPromisedDeliveryDate.setTime(detail[counter].getjdPromisedDeliveryDate());
                    XMLGregorianCalendar xmlgcPromisedDeliveryDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(gcPromisedDeliveryDate);

                    shipOrDeliveryFlag = "Delivery";

                    //create new sub-element for requested arrival date
                    Name requestedarrivaldateName = soapFactory.createName("requestedarrivaldate", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement requestedarrivaldate = item.addChildElement(requestedarrivaldateName);
                    String requestedarrivaldateString = "";
                    requestedarrivaldateString = xmlgcPromisedDeliveryDate.toString();
                    requestedarrivaldate.addTextNode(requestedarrivaldateString);              
                }
                
                //create gop line id string
                int lineNumber = detail[counter].getMnLineNo().bigDecimalValue().multiply(new BigDecimal(1000)).intValue();
                BigDecimal gopLineId = new BigDecimal(gopStringId + Integer.toString(lineNumber));
                Name identifierName = soapFactory.createName("identifier", "m", "http://oracle.apps.msc.atp.service/");
                // identifier is the value the reply echoes back; the result loop strips the group
                // id prefix from it to recover the line number.
                SOAPElement identifier = item.addChildElement(identifierName);
                String identifierString = "";
                identifierString = gopLineId.toString();
                identifier.addTextNode(identifierString);               

                //create new sub-element for ordernumber as same as the order number
                Name ordernumberName = soapFactory.createName("ordernumber", "m", "http://oracle.apps.msc.atp.service/");
                SOAPElement ordernumber = item.addChildElement(ordernumberName);
                String ordernumberString = "";
                // The same order number text goes on every item, tying all lines of the request to
                // one order.
                ordernumberString = internalVO.getMnOrderNo().toString();
                ordernumber.addTextNode(ordernumberString);
                
                //create new sub-element for action
                Name actionName = soapFactory.createName("action", "m", "http://oracle.apps.msc.atp.service/");
                SOAPElement action = item.addChildElement(actionName);
                String actionString = "";
                // Lines flagged 1 as previously promised send action 120 and, when the previous
                // business unit is known, oldsourceorganizationcode; any other value sends 110
                // with no old source. getNPreviouslyPromised must be non-null for intValue to be
                // called.
                if(detail[counter].getNPreviouslyPromised().intValue()==1) {
                    actionString = "120"; //previously promised line
                    action.addTextNode(actionString);
                    if(detail[counter].getSzPreviousBusinessUnit()!=null)
                    {
                        Name oldsourceorganizationcodeName = soapFactory.createName("oldsourceorganizationcode", "m", "http://oracle.apps.msc.atp.service/");
                        SOAPElement oldsourceorganizationcode = item.addChildElement(oldsourceorganizationcodeName);
                        String oldsourceorganizationcodeString = "";
                        oldsourceorganizationcodeString = detail[counter].getSzPreviousBusinessUnit();
                        oldsourceorganizationcode.addTextNode(oldsourceorganizationcodeString);
                    }//Check for null oldsourceorganizationcode
                }//Check For Previously Promised
                else {
                    actionString = "110"; //line not previously promised
                    action.addTextNode(actionString);
                }
                
                //create new sub-element for quantityordered as same as Planning Quantity Ordered
                Name quantityorderedName = soapFactory.createName("quantityordered", "m", "http://oracle.apps.msc.atp.service/");
                SOAPElement quantityordered = item.addChildElement(quantityorderedName);
                // quantityordered is always emitted, and a null or zero planning quantity is sent
                // as 0.000000; the same null-or-zero test later empties the line's set name.
                if(detail[counter].getMnPlanningQuantityOrdered()!=null && !detail[counter].getMnPlanningQuantityOrdered().isZero()){
                    String quantityorderedString = "";
                    quantityorderedString = detail[counter].getMnPlanningQuantityOrdered().toString();
                    quantityordered.addTextNode(quantityorderedString);    
                }
                else{
                    quantityordered.addTextNode("0.000000");
                }
                
                //create new sub-element for inventoryitemname as same as Short Item Number
                if(detail[counter].getMnShortItemNumber()!= null && !detail[counter].getMnShortItemNumber().isZero()){   
                    // The short item number is sent as the text of its intValue; the element is
                    // left out entirely when the number is null or zero.
                    Integer decimalIndex = new Integer(detail[counter].getMnShortItemNumber().intValue());
                    Name inventoryitemnameName = soapFactory.createName("inventoryitemname", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement inventoryitemname = item.addChildElement(inventoryitemnameName);
                    String inventoryitemnameString = "";
                    inventoryitemnameString = decimalIndex.toString();
                    inventoryitemname.addTextNode(inventoryitemnameString);
                }
                
                //create new sub-element for customercode as same as Ship To Parent Name
                if(detail[counter].getSzShipToParentName()!= null){
                    // customercode, and the city, state, postal code and country elements below,
                    // are added only when the value is non-null; an empty string is still sent as
                    // an element.
                    Name customercodeName = soapFactory.createName("customercode", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement customercode = item.addChildElement(customercodeName);
                    String customercodeString = "";
                    customercodeString = detail[counter].getSzShipToParentName();
                    customercode.addTextNode(customercodeString);
                }

                //create new sub-element for customersitecode as same as Ship To
                if(detail[counter].getMnShipTo()!= null && !detail[counter].getMnShipTo().isZero()){
                    Integer shipTodecimalIndex = new Integer(detail[counter].getMnShipTo().intValue());
                    Name customersitecodeName = soapFactory.createName("customersitecode", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement customersitecode = item.addChildElement(customersitecodeName);
                    String customersitecodeString = "";
                    // The site code is the ship-to number, a plus sign and the ship-to name, so
                    // 4242 and DOCK give 4242+DOCK; a null name is concatenated as the text null.
                    customersitecodeString = shipTodecimalIndex.toString() + "+" + detail[counter].getSzShipToName();
                    customersitecode.addTextNode(customersitecodeString);
                }

                //create new sub-element for customercity as same as Ship To City
                if(detail[counter].getSzCity()!= null){
                    Name customercityName = soapFactory.createName("customercity", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement customercity = item.addChildElement(customercityName);
                    String customercityString = "";
                    customercityString = detail[counter].getSzCity();
                    customercity.addTextNode(customercityString);
                }

                //create new sub-element for customerstate as same as Ship To State
                if(detail[counter].getSzState()!= null){
                    Name customerstateName = soapFactory.createName("customerstate", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement customerstate = item.addChildElement(customerstateName);
                    String customerstateString = "";
                    customerstateString = detail[counter].getSzState();
                    customerstate.addTextNode(customerstateString);
                }

                //create new sub-element for customerpostalcode as same as Ship To Postal Code
                if(detail[counter].getSzPostalCode()!= null){
                    Name customerpostalcodeName = soapFactory.createName("customerpostalcode", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement customerpostalcode = item.addChildElement(customerpostalcodeName);
                    String customerpostalcodeString = "";
                    customerpostalcodeString = detail[counter].getSzPostalCode();
                    customerpostalcode.addTextNode(customerpostalcodeString);
                }

                //create new sub-element for customercountry as same as Ship To Country
                if(detail[counter].getSzCountry()!= null){
                    Name customercountryName = soapFactory.createName("customercountry", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement customercountry = item.addChildElement(customercountryName);
                    String customercountryString = "";
                    customercountryString = detail[counter].getSzCountry();
                    customercountry.addTextNode(customercountryString);
                }

                //create new sub-element for Substituition type code
                Name substitutiontypecodeName = soapFactory.createName("substitutiontypecode", "m", "http://oracle.apps.msc.atp.service/");
                // substitutiontypecode is always sent: 1 when getNOPSubstitutesAllowed is 1,
                // otherwise 4.
                SOAPElement substitutiontypecode = item.addChildElement(substitutiontypecodeName);
                String substitutiontypecodeString = "";
                if(detail[counter].getNOPSubstitutesAllowed().intValue()==1) {
                    substitutiontypecodeString = "1"; //substitutes allowed
                    substitutiontypecode.addTextNode(substitutiontypecodeString);
                }
                else {
                    substitutiontypecodeString = "4"; //substitutes not allowed
                    substitutiontypecode.addTextNode(substitutiontypecodeString);
                }
                
                //get Latest Acceptable date
                if(detail[counter].getjdLatestAcceptableDate() != null){
                    Calendar latestAcceptableDate = Calendar.getInstance();
                    latestAcceptableDate.setTime(detail[counter].getjdLatestAcceptableDate());
                    GregorianCalendar gcLatestAcceptableDate = new GregorianCalendar();
                    gcLatestAcceptableDate.setTime(detail[counter].getjdLatestAcceptableDate());
                    // latestacceptabledate uses the same lexical dateTime form as the requested
                    // dates and is omitted when the line has no latest acceptable date.
                    XMLGregorianCalendar xmlgcLatestAcceptableDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(gcLatestAcceptableDate);

                    //create new sub-element for latest acceptabledate
                    Name latestacceptabledateName = soapFactory.createName("latestacceptabledate", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement latestacceptabledate = item.addChildElement(latestacceptabledateName);
                    String latestacceptabledateString = "";
                    latestacceptabledateString = xmlgcLatestAcceptableDate.toString();
                    latestacceptabledate.addTextNode(latestacceptabledateString);
                }
                
                //create new sub-element for shipsetname
                Name shipsetnameName = soapFactory.createName("shipsetname", "m", "http://oracle.apps.msc.atp.service/");
                // shipsetname and arrivalsetname are always added, empty at first; the rules below
                // give text to at most one of them, and the other stays an empty element.
                SOAPElement shipsetname = item.addChildElement(shipsetnameName);
                String shipsetnameString = "";

                //create new sub-element for arrivalsetname
                Name arrivalsetnameName = soapFactory.createName("arrivalsetname", "m", "http://oracle.apps.msc.atp.service/");
                SOAPElement arrivalsetname = item.addChildElement(arrivalsetnameName);
                String arrivalsetnameString = "";

                // Assign lines to ship/arrival sets
                if(internalVO.getNOPPartialOrderShipment().intValue() != 1) //Partial order shipment not allowed - add under one ship/arrival set
                {  
                    // With partial order shipment off, meaning any value other than 1, every
                    // top-level line (one with no parent line number) goes into one set named by
                    // the group id, so the order is promised as a whole; lines with a parent get
                    // no set name.
                    if( detail[counter].getMnParentLineNumber() == null ) 
                    { // assign all top lines to same ship/arrival set               
                        // A line whose last seen date was the ship date joins the ship set;
                        // delivery lines and lines with no date join the arrival set.
                        if(shipOrDeliveryFlag.compareTo("Ship")==0) {
                            shipsetnameString = gopStringId.toString();
                            shipsetname.addTextNode(shipsetnameString);
                        }
                        else {
                            arrivalsetnameString = gopStringId.toString();
                            arrivalsetname.addTextNode(arrivalsetnameString);
                        }
                    }
                }
                else //Partial order shipment allowed - assign lines to different ship/arrival sets based on linesetflag
                {
                    // With partial order shipment on, kit components, meaning lines with a
                    // non-zero kit master line number, are grouped by that master number so a
                    // kit's parts share a set; a component with null or zero quantity gets no set
                    // name, and other lines follow the partial-line rules below.
                    if(detail[counter].getMnKitMasterLineNo() != null && !detail[counter].getMnKitMasterLineNo().isZero()) {//if kit component line
                        //kit components with a quantity are put into a set named after the kit master line number
                        if(detail[counter].getMnPlanningQuantityOrdered()!=null && !detail[counter].getMnPlanningQuantityOrdered().isZero())
                        {
                            // The set name is the kit master line number as printed by its
                            // toString, not the scaled line id used for identifiers.
                            String kitParentLineNumber = detail[counter].getMnKitMasterLineNo().toString(); //kit master line number string is the set name for all components of a kit
                            if(shipOrDeliveryFlag.compareTo("Ship")==0) {
                                shipsetnameString = kitParentLineNumber.toString();
                                shipsetname.addTextNode(shipsetnameString);
                            }
                            else {
                                arrivalsetnameString = kitParentLineNumber.toString();
                                arrivalsetname.addTextNode(arrivalsetnameString);
                            }
                        }
                    }//end if component line of kit
                    else //If not a component line
                    {
                        //string format for line numbers
                        String partialLineNumber = "";
                        partialLineNumber = Integer.toString(lineNumber);
                        // With partial line shipment off, each top-level line gets its own set or
                        // a date-based shared one; lines with a parent get none.
                        if(detail[counter].getNOPPartialLineShipment().intValue() != 1) //Parital line not allowed - even though partial order allowed assign each line to separate ship/arrival set
                        {  
                            if( detail[counter].getMnParentLineNumber() == null ) //only top lines
                            { // assign each top lines to a ship/arrival set               
                                if(shipOrDeliveryFlag.compareTo("Ship")==0) { 
                                    // Flag 3 on a ship line names the set by group id plus the
                                    // ship date as ddMMyyyy, so top lines that ship on the same
                                    // day share a set; any other flag uses the line's own scaled
                                    // number, giving it a set of its own.
                                    if(detail[counter].getMnLinesetFlag() != null && detail[counter].getMnLinesetFlag().intValue()==3) { //set name made of the group identifier and the Promise Ship Date (format ddMMyyyy)
                                        shipsetnameString = gopStringId + df2.format(detail[counter].getjdPromisedShipDate()); 
                                    }
                                    else {
                                        shipsetnameString = partialLineNumber.toString(); //Set unique line number string as ship/arrival set name
                                    }
                                    shipsetname.addTextNode(shipsetnameString);
                                }
                                else { 
                                    // Delivery counterpart of the ship rule: flag 4 groups by
                                    // group id plus delivery date as ddMMyyyy, otherwise the
                                    // line's scaled number names the set.
                                    if(detail[counter].getMnLinesetFlag() != null && detail[counter].getMnLinesetFlag().intValue()==4) { //set name made of the group identifier and the Promise Delivery Date (format ddMMyyyy)
                                        arrivalsetnameString = gopStringId + df2.format(detail[counter].getjdPromisedDeliveryDate());
                                    }
                                    else {
                                        arrivalsetnameString = partialLineNumber.toString(); //Set unique line number string as ship/arrival set name
                                    }
                                    arrivalsetname.addTextNode(arrivalsetnameString);
                                }
                            }
                        }
                        else //Partial Line shipment allowed - set name depends on the linesetflag of each line
                        {
                            // With partial line shipment on, only each line's own set flag
                            // decides: flag 3 with a ship date names a ship set by date, flag 4
                            // with a delivery date names an arrival set by date, and every other
                            // combination leaves both names empty. Lines with a parent are not
                            // excluded here.
                            if(detail[counter].getMnLinesetFlag() != null)
                            {
                                if(detail[counter].getMnLinesetFlag().intValue()==3) //linesetflag 3 - ship set name from the Promise Ship Date
                                {
                                    if(shipOrDeliveryFlag.compareTo("Ship")==0) { 
                                        shipsetnameString = gopStringId + df2.format(detail[counter].getjdPromisedShipDate()); //group identifier appended with the promise ship date
                                        shipsetname.addTextNode(shipsetnameString);
                                    }
                                }
                                if(detail[counter].getMnLinesetFlag().intValue()==4) //linesetflag 4 - arrival set name from the Promise Delivery Date
                                {
                                    if(shipOrDeliveryFlag.compareTo("Delivery")==0) { 
                                        arrivalsetnameString = gopStringId + df2.format(detail[counter].getjdPromisedDeliveryDate()); //group identifier appended with the promise delivery date
                                        arrivalsetname.addTextNode(arrivalsetnameString);
                                    }
                                }
                            }
                        }
                    }
                } //end else for allowed lines as different groups

                //For line with planning quantity ordered zero set Shipset & Arrival Set to empty
                if(detail[counter].getMnPlanningQuantityOrdered()==null || detail[counter].getMnPlanningQuantityOrdered().isZero())
                { 
                    // A null or zero quantity overrides any set name chosen above: the element
                    // picked by the same Ship test is emptied with removeContents and given an
                    // empty text node. Because the test checks only for Ship, a delivery line or a
                    // line with no date has its arrival set cleared.
                    if(shipOrDeliveryFlag.compareTo("Ship")==0) {
                        shipsetnameString = "";
                        shipsetname.removeContents();
                        shipsetname.addTextNode(shipsetnameString);
                    }
                    else {
                        arrivalsetnameString = "";
                        arrivalsetname.removeContents();
                        arrivalsetname.addTextNode(arrivalsetnameString);
                    }
                }

                //create new sub-element for Override Flag
                if(internalVO.getNIsNotification().intValue()==1) { //send Y if notification
                    // overrideflag Y is sent on every line when the header's notification flag is
                    // 1 and is omitted otherwise.
                    Name overrideflagName = soapFactory.createName("overrideflag", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement overrideflag = item.addChildElement(overrideflagName);
                    overrideflag.addTextNode("Y");
                }
                
                //create new sub-element for Quantity UOM
                Name quantityuomName = soapFactory.createName("quantityuom", "m", "http://oracle.apps.msc.atp.service/");
                // quantityuom, sourceorganizationcode and shipmethod are always added with the
                // line's planning unit, business unit and mode of transport, with no null test on
                // those values.
                SOAPElement quantityuom = item.addChildElement(quantityuomName);
                String quantityuomString = "";
                quantityuomString = detail[counter].getSzPlanningUnitOfMeasure();
                quantityuom.addTextNode(quantityuomString);              
        
                //create new sub-element for source organization code
                Name sourceorganizationcodeName = soapFactory.createName("sourceorganizationcode", "m", "http://oracle.apps.msc.atp.service/");
                SOAPElement sourceorganizationcode = item.addChildElement(sourceorganizationcodeName);
                String sourceorganizationcodeString = "";
                sourceorganizationcodeString = detail[counter].getSzBusinessUnit();
                sourceorganizationcode.addTextNode(sourceorganizationcodeString);

                //create new sub-element for calling module
                Name callingmoduleName = soapFactory.createName("callingmodule", "m", "http://oracle.apps.msc.atp.service/");
                // callingmodule carries the same fixed value on every line.
                SOAPElement callingmodule = item.addChildElement(callingmoduleName);
                String callingmoduleString = "";
                callingmoduleString = "724";
                callingmodule.addTextNode(callingmoduleString);

                //create new sub-element for shipmethod
                Name shipmethodName = soapFactory.createName("shipmethod", "m", "http://oracle.apps.msc.atp.service/");
                SOAPElement shipmethod = item.addChildElement(shipmethodName);
                String shipmethodString = "";
                shipmethodString = detail[counter].getSzModeOfTransport();
                shipmethod.addTextNode(shipmethodString);
                
                // Top GOP unique model line 
                if(detail[counter].getMnTopModelLineNumber()!= null){
                    //create gop line id string
                    lineNumber = detail[counter].getMnTopModelLineNumber().bigDecimalValue().multiply(new BigDecimal(1000)).intValue();
                    // Top model, parent, ATO model and ATO parent references each reuse the line
                    // id rule, group id plus line number times 1000, so they equal the identifier
                    // sent for the referenced line; each is omitted when its line number is null.
                    gopLineId = new BigDecimal(gopStringId + Integer.toString(lineNumber));
                    Name topmodellineidName = soapFactory.createName("topmodellineid", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement topmodellineid = item.addChildElement(topmodellineidName);
                    String topmodellineidString = "";
                    topmodellineidString = gopLineId.toString();
                    topmodellineid.addTextNode(topmodellineidString);
                }

                // Parent GOP unique line number
                if(detail[counter].getMnParentLineNumber()!= null){
                    //create gop line id string
                    lineNumber = detail[counter].getMnParentLineNumber().bigDecimalValue().multiply(new BigDecimal(1000)).intValue();
                    // parentlineid uses the same parent line number that the set name rules test
                    // for null to decide whether a line is top level.
                    gopLineId = new BigDecimal(gopStringId + Integer.toString(lineNumber));
                    Name parentlineidName = soapFactory.createName("parentlineid", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement parentlineid = item.addChildElement(parentlineidName);
                    String parentlineidString = "";
                    parentlineidString = gopLineId.toString();
                    parentlineid.addTextNode(parentlineidString);                
                }

                // ATO model GOP unique line number
                if(detail[counter].getMnATOModelLineNumber()!= null){
                    //create gop line id string
                    lineNumber = detail[counter].getMnATOModelLineNumber().bigDecimalValue().multiply(new BigDecimal(1000)).intValue();
                    gopLineId = new BigDecimal(gopStringId + Integer.toString(lineNumber));
                    Name atomodellineidName = soapFactory.createName("atomodellineid", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement atomodellineid = item.addChildElement(atomodellineidName);
                    String atomodellineidString = "";
                    atomodellineidString = gopLineId.toString();
                    atomodellineid.addTextNode(atomodellineidString);
                }

                // ATO parent GOP unique line number
                if(detail[counter].getMnATOParentLineNumber()!= null){
                    //create gop line id string
                    lineNumber = detail[counter].getMnATOParentLineNumber().bigDecimalValue().multiply(new BigDecimal(1000)).intValue();
                    gopLineId = new BigDecimal(gopStringId + Integer.toString(lineNumber));
                    Name atoparentmodellineidName = soapFactory.createName("atoparentmodellineid", "m", "http://oracle.apps.msc.atp.service/");
                    SOAPElement atoparentmodellineid = item.addChildElement(atoparentmodellineidName);
                    String atoparentmodellineidString = "";
                    atoparentmodellineidString = gopLineId.toString();
                    atoparentmodellineid.addTextNode(atoparentmodellineidString);                
                }
                
            }//end of for loop of detail lines

            //Get SOAP request message in string
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The message is serialized once and decoded as UTF-8, so the same text is both
            // measured for Content-Length and written to the connection.
            message.writeTo(out);
            String strMsg = new String(out.toByteArray(), "UTF-8");    
            
            //Call GOP Web Service using HTTP Post method
            URL endPointURL = new URL(url);
            // openConnection does not connect yet; the request method and properties below must be
            // set before getOutputStream opens the connection.
            HttpURLConnection endPointConnection = (HttpURLConnection) endPointURL.openConnection();
            endPointConnection.setRequestMethod("POST");
            endPointConnection.addRequestProperty("Accept", "text/html, image/gif, image/jpeg, */*; q=.2");
            endPointConnection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // Content-Length counts UTF-8 bytes rather than characters, matching the writer's
            // encoding below, so multi-byte characters in names or addresses are counted per byte.
            endPointConnection.addRequestProperty("Content-Length",  String.valueOf(strMsg.getBytes("UTF-8").length));
            // The SOAPAction header is sent with a single space as its value.
            endPointConnection.addRequestProperty("SOAPAction", " ");
            endPointConnection.setDoOutput(true);
            endPointConnection.setDoInput(true);
            endPointConnection.setUseCaches(false);
            endPointConnection.setAllowUserInteraction(false);
    
            OutputStream outStream = endPointConnection.getOutputStream();
            // Closing the writer flushes the encoded text before the response is requested.
            Writer writer = new OutputStreamWriter(outStream, "UTF-8");
            writer.write(strMsg);
            writer.close();
            // getInputStream below completes the exchange and throws for an HTTP error status,
            // which ends in the outer catch.
            outStream.close(); 
    
            //Get response stream from GOP
            InputStream in = endPointConnection.getInputStream();
    
            // setup parser configuration and parse document
            SAXParserFactory saxpfactory=SAXParserFactory.newInstance();
            //disallow DOCTYPE declarations so that external entities in the response are not resolved
            try
            {
                // Disallowing DOCTYPE declarations makes the parser reject a reply that carries
                // one, so no external entities are resolved; a parser that does not know the
                // feature throws, which is ignored and leaves its defaults.
                saxpfactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            }
            catch(Exception e)
            {
                //parser does not support the feature, keep its default configuration
            }
            // Both lists stay null if parsing fails; the parse catch only logs and adds a 003FIS
            // message, and the size calls that follow then throw into the outer catch, which adds
            // a second 003FIS message.
            List<Item> itemList = null;
            List<RefValue> refvalueList = null;
    
            try
            {
                // After parse returns, the handler's two lists are read: Items whose getters
                // ending in RefValue hold reference strings, and the RefValue entries those
                // strings are resolved against below.
                SAXParser saxParser = saxpfactory.newSAXParser();
                GOPHandler handler = new GOPHandler();
                saxParser.parse(in, handler);
                itemList = handler.getItemList();
                refvalueList = handler.getRefValueList();
            }
            catch(Exception e)
            {
                context.getBSSVLogger().app(context, "WEB_SERVICE_CALL", "Web Service Call Failed", 
                                internalVO.toString(), e);
                E1Message opMessage = new E1Message(context,"003FIS","GlobalOrderPromisingProcessor.promiseSalesOrders | "+e.getMessage());
                messages.addMessage(opMessage);
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                context.getBSSVLogger().app(context, sw.toString());
            }
    
            //GOP solution Match Reference Values
            int zero=0;
            // Result rows are produced per returned Item, not per detail line: the result array
            // has the Item count, and when that count is zero setResults is never called.
            int gopArraySize = itemList.size();
            int refvalueArraySize = refvalueList.size(); 
    
            // These starting objects are replaced on each pass: item by the counter-th parsed Item
            // and refvalue by each entry scanned.
            Item item = new Item();
            RefValue refvalue = new RefValue();
            //get GOP Output for each line to pass to result array / resultObject
            DateFormat df = new SimpleDateFormat("yyyy-MM-ddHHmmsszzzz");
            // Reply date strings have every T and colon removed before parsing with the pattern
            // yyyy-MM-ddHHmmsszzzz; a zone offset such as +05:30 becomes +0530, which the zone
            // field accepts.
            String tempdateString = null;
            String tempdateString2 = null;
            if(gopArraySize > zero) {
                //Create Results internal object
                InternalGlobalOrderPromisingResults results[] = new InternalGlobalOrderPromisingResults[gopArraySize];
    
                // lineNumber here is a double; the int of the same name in the request loop went
                // out of scope with that loop. lineNoString is overwritten before it is read.
                String lineNoString = " ";
                String refvalueIdString = "";
                int lineNo = 0;
                double lineNumber = 0;
                boolean bEndLoop = false;

                // A row is created for every Item, even one that yields no values, so a row may
                // hold only defaults.
                for(int counter = 0; counter < gopArraySize ; counter++) {
                    results[counter] = new InternalGlobalOrderPromisingResults();
                    item = itemList.get(counter);
                    int refvalueCounter = 0;
                    
                    //Match reference value to actual value - arrival date
                    if(item.getszArrivalDateOutRefValue() != null) {
                        // Each lookup scans the RefValue list from the start and stops at the
                        // first entry whose id is a suffix of the item's reference string, copying
                        // that entry's string value into the resolved field; with no match the
                        // field is left unchanged. Resetting refvalueCounter on a match has no
                        // effect because bEndLoop already ends the loop. The same pattern repeats
                        // for every field below.
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszArrivalDateOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            // Matching is by suffix, so the first matching entry wins: a reference
                            // ending in 17 also ends with 7, and an entry with id 7 earlier in the
                            // list would be taken for it.
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszArrivalDateOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if arrival date out is not null

                    //Match reference value to actual value - error code
                    if(item.getszErrorCodeOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszErrorCodeOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszErrorCodeOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if error code out is not null

                    //Match reference value to actual value - error text
                    if(item.getszErrorTextOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszErrorTextOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszErrorTextOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if error text out is not null

                    //Match reference value to actual value - group arrival date
                    if(item.getszGroupArrivalDateOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszGroupArrivalDateOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszGroupArrivalDateOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if group arrival date out is not null

                    //Match reference value to actual value - group ship date
                    if(item.getszGroupShipDateOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszGroupShipDateOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszGroupShipDateOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if group ship date out is not null

                    //Match reference value to actual value - identifier
                    if(item.getszIdentifierOutRefValue() != null) {
                        // The identifier resolved here is the line id sent in the request; the
                        // result's line number is set only when it resolves or the handler already
                        // filled it.
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszIdentifierOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszIdentifierOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if identifier out is not null
                    
                    //Match reference value to actual value - inventory item name
                    if(item.getszInventoryItemNameOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszInventoryItemNameOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszInventoryItemNameOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if inventory item name out is not null

                    //Match reference value to actual value - source organization code
                    if(item.getszSourceOrganizationCodeOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszSourceOrganizationCodeOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszSourceOrganizationCodeOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if source organization code out is not null
                    
                    //Match reference value to actual value - quantity uom
                    if(item.getszQuantityUOMOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszQuantityUOMOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszQuantityUOMOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if quantity uom out is not null

                    //Match reference value to actual value - requested date quantity
                    if(item.getszRequestedDateQuantityOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszRequestedDateQuantityOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszRequestedDateQuantityOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if requested date quantity out is not null
                    
                    //Match reference value to actual value - requested item name
                    if(item.getszRequestItemNameOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszRequestItemNameOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszRequestItemNameOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if requested item name out is not null

                    //Match reference value to actual value - session id
                    if(item.getszSessionIdRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszSessionIdRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszSessionId(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if session id is not null

                    //Match reference value to actual value - ship date
                    if(item.getszShipDateOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszShipDateOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszShipDateOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if ship date out is not null

                    //Match reference value to actual value - ship method
                    if(item.getszShipMethodOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszShipMethodOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszShipMethodOut(refvalue.getszStringValue());
                                refvalueCounter = 0;
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if ship method out is not null

                    //Match reference value to actual value - ship set name
                    if(item.getszShipSetNameOutRefValue() != null) {
                        // The ship set and arrival set lookups leave out the counter reset; the
                        // loop still stops at the first match through bEndLoop.
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getszShipSetNameOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setszShipSetNameOut(refvalue.getszStringValue());
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if ShipSetName out is not null

                    //Match reference value to actual value - arrival set name
                    if(item.getSzArrivalSetNameOutRefValue() != null) {
                        bEndLoop = false;
                        refvalueCounter = 0;
                        refvalueIdString = item.getSzArrivalSetNameOutRefValue();
                        while(refvalueCounter < refvalueArraySize && !bEndLoop) {
                            refvalue = refvalueList.get(refvalueCounter);
                            if(refvalueIdString.endsWith(refvalue.getszRefValueId())){
                                bEndLoop = true;
                                item.setSzArrivalSetNameOut(refvalue.getszStringValue());
                            }//end if
                            refvalueCounter++;
                        } //end while
                    }//end if ArrivalSetName out is not null
                    
                    
                    //Set GOP output value to InternalGOP output value
                    //Line number
                    if(item.getszIdentifierOut() != null) {
                        lineNoString =  item.getszIdentifierOut();
                        // parseInt needs the remaining suffix to be digits within int range;
                        // anything else throws NumberFormatException into the outer catch.
                        lineNo = Integer.parseInt(lineNoString.substring(gopStringId.length()));
                        lineNumber = (double)lineNo/1000.0;
                        results[counter].setMnLineNo(new MathNumeric(lineNumber));
                    }
                
                    //available quantity
                    if(item.getszRequestedDateQuantityOut()!= null && !item.getszRequestedDateQuantityOut().isEmpty()){
                        // The available quantity is taken only when the text starts with a digit,
                        // so values starting with a minus sign, a point or a letter are left unset
                        // instead of reaching the BigDecimal parse.
                        char firstcharacter = item.getszRequestedDateQuantityOut().charAt(0);
                        if(firstcharacter=='0' || firstcharacter=='1' || firstcharacter=='2' || firstcharacter=='3' || firstcharacter=='4' || 
                            firstcharacter=='5' || firstcharacter=='6' || firstcharacter=='7' || firstcharacter=='8' || firstcharacter=='9') {
                            BigDecimal quantity = new BigDecimal(item.getszRequestedDateQuantityOut());
                            results[counter].setMnPlanningQuantityAvailable(new MathNumeric(quantity)); 
                        }
                    }

                    //Planning UOM
                    if(item.getszQuantityUOMOut() != null){
                        results[counter].setSzPlanningUnitOfMeasure(item.getszQuantityUOMOut());
                    }

                    //ship method
                    if(item.getszShipMethodOut() != null) {
                        results[counter].setSzModeOfTransport(item.getszShipMethodOut());
                    }
                
                    //shipping warehouse - business unit
                    if(item.getszSourceOrganizationCodeOut() != null) {
                        results[counter].setSzBusinessUnit(item.getszSourceOrganizationCodeOut());
                    }
                
                    //error code
                    if(item.getszErrorCodeOut() != null) {
                        results[counter].setSzErrorCode(item.getszErrorCodeOut());
                    }

                    //session id
                    if(item.getszSessionId() != null) {
                        results[counter].setSzGOPSessionID(item.getszSessionId());
                    }

                    //error text
                    if(item.getszErrorTextOut() != null) {
                        results[counter].setSzErrorDescription(item.getszErrorTextOut());
                    }
                    
                    //promise date time
                    //Remove 'T' & ':' from the date time string before parsing
                    if(item.getszGroupShipDateOut()==null && item.getszGroupArrivalDateOut()==null) {
                        // When the reply has neither a group ship date nor a group arrival date,
                        // the item's own dates are used, each only when detail[counter], the line
                        // sent at the same position, requested that kind of date.
                        if(item.getszShipDateOut()!= null && detail[counter].getjdPromisedShipDate()!=null){
                            tempdateString = item.getszShipDateOut().replaceAll("T", "");
                            tempdateString2 = tempdateString.replaceAll(":", "");
                            // A string that still does not match the pattern after T and colons
                            // are removed makes parse throw ParseException, which ends in the
                            // outer catch.
                            Date shipDateOut = df.parse(tempdateString2);
                            results[counter].setJdCompletedPromisedShipDate(shipDateOut);
                        }
                        if(item.getszArrivalDateOut()!=null && detail[counter].getjdPromisedDeliveryDate()!=null){
                            tempdateString = item.getszArrivalDateOut().replaceAll("T", "");
                            tempdateString2 = tempdateString.replaceAll(":", "");
                            Date arrivalDateOut = df.parse(tempdateString2);
                            results[counter].setJdCompletedPromisedDeliveryDate(arrivalDateOut);
                        }
                    }
                    else {
                        // Otherwise a group ship date is used when the item has both a ship set
                        // name and a group ship date, and the set name is copied; in every other
                        // case the group arrival date and, when present, the arrival set name are
                        // used.
                        if(item.getszShipSetNameOut()!= null && item.getszGroupShipDateOut() != null){
                            tempdateString = item.getszGroupShipDateOut().replaceAll("T", "");
                            tempdateString2 = tempdateString.replaceAll(":", "");
                            Date groupShipDateOut = df.parse(tempdateString2);
                            results[counter].setJdCompletedPromisedShipDate(groupShipDateOut);
                            if(item.getszShipSetNameOut() != null){
                                results[counter].setSzShipSetName(item.getszShipSetNameOut()); 
                            }
                        }
                        else{
                            tempdateString = item.getszGroupArrivalDateOut().replaceAll("T", "");
                            tempdateString2 = tempdateString.replaceAll(":", "");
                            Date groupArrivalDateOut = df.parse(tempdateString2);
                            results[counter].setJdCompletedPromisedDeliveryDate(groupArrivalDateOut);
                            if(item.getSzArrivalSetNameOut() != null){
                                results[counter].setSzArrivalSetName(item.getSzArrivalSetNameOut()); 
                            }
                        }
                    }
                    //substitute item number
                    if(item.getszInventoryItemNameOut()!= null && item.getszRequestItemNameOut()!=null && !item.getszInventoryItemNameOut().equals(item.getszRequestItemNameOut())){
                        // A returned item name that differs from the requested one is read as a
                        // substitute short item number; the text must parse as a number, or
                        // BigDecimal throws into the outer catch.
                        BigDecimal itemnumber = new BigDecimal(item.getszInventoryItemNameOut());
                        results[counter].setMnSubstituteShortItemNumber(itemnumber);
                    }
                } //end result loop
    
            //Assign GOP solution to InternalGlobalOrderPromising
            internalVO.setResults(results);
            }

            in.close();
        }// end of try
        catch(Exception e)
        {
            // Results are stored only after the whole result loop finishes, so a failure before
            // setResults leaves internalVO without new results while the message list records the
            // error.
            context.getBSSVLogger().app(context, "WEB_SERVICE_CALL", "Web Service Call Failed", 
                                        internalVO.toString(), e);
            // 003FIS is used by both the parse catch and this catch; the text carries getMessage,
            // which is concatenated as null for exceptions without a message.
            E1Message opMessage = new E1Message(context,"003FIS","GlobalOrderPromisingProcessor.promiseSalesOrders | "+e.getMessage());
            messages.addMessage(opMessage);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            context.getBSSVLogger().app(context, sw.toString());
        }
        // Reached on every normal return, after either catch block has recorded its message.
        finishInternalMethod(context, "getGlobalOrderPromising");
        return messages;
    }//end of getGlobalOrderPromising method

}//end of Global Order Promising Class
