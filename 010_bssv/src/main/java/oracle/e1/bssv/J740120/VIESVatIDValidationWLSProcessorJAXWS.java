/*
 * Checks one VAT number against the VIES checkVatApprox SOAP operation and copies the reply into
 * the value object passed in. The endpoint comes from the soft coding record keyed J740120, and a
 * service proxy is built from that endpoint's WSDL. The request carries the target's country code
 * and VAT number and the requester's. On a reply, the code fills a Y/N validity flag, the
 * consultation number, the trader name, an address split across four 40-character lines and the
 * request date as MMddyyyy. Any exception becomes an E1Message that is logged and copied into the
 * value object; it is added to the returned list unless the caller suppresses errors.
 */
package oracle.e1.bssv.J740120;

import java.net.URL;
import java.text.SimpleDateFormat;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.namespace.QName;

import oracle.e1.bssv.J740120.proxy.CheckVatPortType;
import oracle.e1.bssv.J740120.proxy.CheckVatService;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.CheckVatApprox;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.CheckVatApproxResponse;
import oracle.e1.bssv.J740120.valueobject.VIESVatIDValidationWLSVOJAXWS;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.InvalidSoftCodingRecordException;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.SoftCodingRecordAccess;

import org.w3c.dom.Element;

public abstract class VIESVatIDValidationWLSProcessorJAXWS extends BusinessService{
	
	public static E1MessageList VIESVatIDValidationWLSJAXWS(IContext context, IConnection connection, VIESVatIDValidationWLSVOJAXWS internalVO)
	{
		startInternalMethod(context, "VIESVatIDValidationWLSJAXWS", internalVO);
		E1MessageList messages = new E1MessageList();
		String softCodingKey = "J740120";
		boolean suppressErrorMessage = false;
		String url = null;
		URL wsdlLocation = null;
		
		// Only the exact string "1" turns suppression on; null or any other value leaves it off.
		// Suppression only keeps the message out of the returned list, and the value object still
		// receives the error id and text.
		if ("1".equals(internalVO.getCSuppressErrorMessage()))
		{
			suppressErrorMessage = true;
		}
		
		try{
			Element softCodingRecord = SoftCodingRecordAccess.getSoftCodingRecord(context, softCodingKey);
 			// A missing record is thrown as this specific type so it reaches the first catch and
 			// gets message 004FIS instead of the generic 003FIS.
 			if (softCodingRecord == null)
 			{
 				throw new InvalidSoftCodingRecordException("Unable to find SoftCoding Record");
 			}
 			
 			url = SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "endpoint", softCodingRecord);
	        
			// The stored endpoint has no query part, so an endpoint value X becomes X?wsdl. A
			// malformed value throws MalformedURLException, which lands in the generic catch.
			wsdlLocation = new URL(url+"?wsdl");

			// The namespace and local name must match the service declared in the fetched WSDL, or
			// building the proxy fails.
			CheckVatService checkVatService = new CheckVatService(wsdlLocation,new QName("urn:ec.europa.eu:taxud:vies:services:checkVat","checkVatService"));

			CheckVatPortType myPortType = checkVatService.getCheckVatPort();

			CheckVatApprox inputPayload = new CheckVatApprox();
			inputPayload.setCountryCode(internalVO.getSzCountryCode());
			inputPayload.setRequesterCountryCode(internalVO.getSzRequesterCountryCode());
			inputPayload.setRequesterVatNumber(internalVO.getSzReqVATRegistrationNumber());
			inputPayload.setVatNumber(internalVO.getSzVATRegistrationNumber());

			// The remote call; SOAP faults and network errors propagate to the generic catch.
			CheckVatApproxResponse wsReturn = myPortType.checkVatApprox(inputPayload);
			
			// With a null reply every output field keeps its previous value and an empty message
			// list is returned.
			if (wsReturn != null)
			{
				if (wsReturn.isValid() == true)
				{
					internalVO.setCValidationResponse("Y");
				}
				else
				{
					internalVO.setCValidationResponse("N");
				}
				
				internalVO.setSzConsultationNumber(wsReturn.getRequestIdentifier());
				// The trader name arrives wrapped and its text is read with getValue; when the
				// wrapper is absent, szName is not touched.
				if (wsReturn.getTraderName() != null)
				{
					internalVO.setSzName(wsReturn.getTraderName().getValue());
				}
				
				String Address = wsReturn.getTraderAddress();

				// Split the address into up to four 40-character lines
				if(Address != null) {
					if(Address.length() <= 40)
					{
						internalVO.setSzAddressLine1(Address);
					}
					else if(Address.length() <= 80)
					{
						internalVO.setSzAddressLine1(Address.substring(0,40));
						internalVO.setSzAddressLine2(Address.substring(40,Address.length()));
					}	
					else if(Address.length() <= 120)
					{
						internalVO.setSzAddressLine1(Address.substring(0,40));
						internalVO.setSzAddressLine2(Address.substring(40, 80));
						internalVO.setSzAddressLine3(Address.substring(80,Address.length()));
					}	
					else if(Address.length() <= 160)
					{
						internalVO.setSzAddressLine1(Address.substring(0,40));
						internalVO.setSzAddressLine2(Address.substring(40,80));
						internalVO.setSzAddressLine3(Address.substring(80,120));
						internalVO.setSzAddressLine4(Address.substring(120,Address.length()));
					}
					else
					{
						// Characters past position 160 are dropped.
						internalVO.setSzAddressLine1(Address.substring(0,40));
						internalVO.setSzAddressLine2(Address.substring(40,80));
						internalVO.setSzAddressLine3(Address.substring(80,120));
						internalVO.setSzAddressLine4(Address.substring(120,160));
					}
				}
				
				// Drop the timezone so the date is taken as returned
				wsReturn.getRequestDate().setTimezone(DatatypeConstants.FIELD_UNDEFINED);
				
			    context.getBSSVLogger().debug(context,"wsreturn response date "+wsReturn.getRequestDate());
			    
			    // Because the timezone was cleared, the calendar and this formatter both use the
			    // JVM default zone, so the day is not shifted. For example, day 5 of month 3
			    // formats as 0305 followed by the four-digit year.
			    SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
								 
				 internalVO.setJdRequestSendDate(sdf.format(wsReturn.getRequestDate().toGregorianCalendar().getTime()));
			}
			
		}
		catch (InvalidSoftCodingRecordException e) {

			// Build message text and add it to the message list.
			String substitutionText = "VIESVatIDValidationProcessorJAXWS.VIESVatIDValidation|" +e+ "|J740120";
			
			// The pipe-separated values (method label, exception text, soft coding key) fill the
			// message's substitution placeholders.
			E1Message msg = new E1Message(context, "004FIS", substitutionText);
			if (suppressErrorMessage == false) {
				messages.addMessage(msg);
			}
			// The message is logged whether or not it was suppressed.
			context.getBSSVLogger().app(context, msg.getCallObjError().getGlossaryText(), null, null, e);
			// The id and text are written even when suppressed, so a caller with suppression on
			// reads the failure from the value object.
			internalVO.setSzErrorMessageId(msg.getCallObjError().getDDItem());
			internalVO.setSzErrorMessageText(msg.getCallObjError().getAlphaDescription());
		}
		
		catch (Exception e) {
			// This catch-all covers URL, proxy-construction and remote-call failures alike, each
			// reported as 003FIS.
			String strMessage = new String("VIESVatIDValidationProcessorJAXWS.VIESVatIDValidation|" + e.toString());
			
			E1Message msg = new E1Message(context, "003FIS", strMessage);
			if (suppressErrorMessage == false)
			{
					messages.addMessage(msg);
			}
			
			context.getBSSVLogger().app(context, msg.getCallObjError().getGlossaryText(), null, null, e);
			internalVO.setSzErrorMessageId(msg.getCallObjError().getDDItem());
			internalVO.setSzErrorMessageText(msg.getCallObjError().getAlphaDescription());
			
		}
		
		if (internalVO != null)
		{
			context.getBSSVLogger().debug( context, "ValueObject for VIESVatIDValidationWLSJAXWS before finish: " + internalVO.toString());
		}
		// Neither catch rethrows, so this is reached on every path and closes the
		// startInternalMethod call.
		finishInternalMethod(context,"VIESVatIDValidationWLSJAXWS");
		
		// An empty list means either success or a failure whose message was suppressed.
		return messages;
	}


}
