/*
 * Static helpers for WS-Security message handling: they turn a space-separated action list into
 * flag bits, map key-transport algorithm URIs to JCE ciphers, infer an action string from the
 * tokens found in a security header, and detect or strip SOAP and WS-Security headers in a DOM
 * document. The methods keep no state between calls. removeWSSHeader edits the caller's document
 * in place and then serializes it through getStringFromDoc, so the caller's DOM no longer holds
 * the removed Security element afterwards.
 */
package com.drarirex.pt.security.wss.util;

import java.io.StringWriter;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.util.StringUtil;
import org.apache.ws.security.util.WSSecurityUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PSSecurityUtil {

    static HashMap jceProvider = new HashMap(10);

    public final static String CONF_NS =
        "http://www.xmlsecurity.org/NS/#configuration";
        
        
        /**
         * Parses a space separated list of action names into a bit mask and
         * appends each action's flag to the given vector.
         */
        public static int 
        decodeAction(String action, Vector actions) throws WSSecurityException {
            // The mask starts at 0, so a null action returns 0 and leaves the vector untouched.
            int doAction = 0;
            if (action == null)
                return doAction;
            // Tokens are split on single spaces and are matched below with case-sensitive equals.
            String single[] = StringUtil.split(action, ' ');
            // An unrecognized token throws, but flags appended for the tokens before it remain in
            // the vector.
            for (int i = 0; i < single.length; i++) {
                // "NONE" clears the mask and stops parsing, yet keeps earlier vector entries;
                // "Signature NONE" returns 0 while the vector still holds 2.
                if ("NONE".equals(single[i])) {
                    doAction = 0;
                    break;
                } else if ("USRT".equals(single[i])) {
                    doAction |= 1;
                    // USRT and UTNP both set bit 1 and append the same value, so the two cannot be
                    // told apart afterwards.
                    actions.add(new Integer(1));
                } else if ("UTNP".equals(single[i])) {
                    doAction |= 1;
                    actions.add(new Integer(1));
                } else if ("Signature".equals(single[i])) {
                    doAction |= 2;
                    actions.add(new Integer(2));
                } else if ("Encrypt".equals(single[i])) {
                    doAction |= 4;
                    actions.add(new Integer(4));
                } else if ("STUS".equals(single[i])) {
                    doAction |= 8;
                    actions.add(new Integer(8));
                } else if ("STSD".equals(single[i])) {
                    doAction |= 16;
                    actions.add(new Integer(16));
                } else if ("ST11".equals(single[i])) {
                    // ST11 sets bits 16 and 8 together and appends the combined value 24 as a
                    // single entry rather than two.
                    doAction |= (16 | 8);
                    actions.add(new Integer(
                        16 | 8));
                } else if ("Timestamp".equals(single[i])) {
                    doAction |= 32;
                    actions.add(new Integer(32));
                } else if ("NoSerialization".equals(single[i])) {
                    doAction |= 256;
                    actions.add(new Integer(256));
                } else if (
                    "UsernameTokenSignature".equals(single[i])) {
                    doAction |= 64;
                    actions.add(new Integer(64));
                } else
                    throw new WSSecurityException(
                        "PSDoAllSender: Unknown action defined" + single[i]);
            }
            // Repeated tokens leave the mask unchanged but append duplicate entries; "Timestamp
            // Signature" returns 32 | 2 = 34 and appends 32, then 2.
            return doAction;
        }
        
        public static javax.crypto.Cipher getCipherInstance(String cipherAlgo)
            throws WSSecurityException {
            javax.crypto.Cipher cipher = null;
            try {
                // The URI is compared case-insensitively; a null cipherAlgo throws
                // NullPointerException before any lookup.
                if (cipherAlgo.equalsIgnoreCase(
                    "http://www.w3.org/2001/04/xmlenc#rsa-1_5"))
                    cipher = Cipher.getInstance("RSA/NONE/PKCS1PADDING");
                else if (cipherAlgo.equalsIgnoreCase("http://www.w3.org/2001/04/xmlenc#rsa-oaep-mgf1p"))
                    cipher = Cipher.getInstance("RSA/NONE/OAEPPADDING");
                else
                    throw new WSSecurityException(
                        WSSecurityException.UNSUPPORTED_ALGORITHM,
                        "unsupportedKeyTransp",
                        new Object[] { cipherAlgo });
            } catch (NoSuchPaddingException ex) {
                // Provider lookup failures are rewrapped with the same error code and message key
                // as an unmatched URI, with a prefix showing which lookup failed.
                throw new WSSecurityException(
                    WSSecurityException.UNSUPPORTED_ALGORITHM,
                    "unsupportedKeyTransp",
                    new Object[] { "No such padding: " + cipherAlgo });
            } catch (NoSuchAlgorithmException ex) {
                throw new WSSecurityException(
                    WSSecurityException.UNSUPPORTED_ALGORITHM,
                    "unsupportedKeyTransp",
                    new Object[] { "No such algorithm: " + cipherAlgo });
            } 
            // Reached only after one of the two getInstance calls succeeded, so the result is
            // never null.
            return cipher;
        }
        
        /**
         * Derives the action string from the tokens present in the security header.
         * Returns null for a SAML assertion without a signature.
         */
        public static String soapHeaderElement(SOAPHeaderElement sec_headerElement, String strErr){
        	
        	// Each branch below assigns an action except the two SAML-without-Signature cases,
        	// which leave this null.
        	String strAction = null;
        	boolean isEncrypt = false;
        	boolean isSign = false;
            boolean isSAML = false;
            boolean isTimeStamp = false;
        	boolean isUNTN = false;
        	// Each flag records only whether such an element occurs somewhere under the header.
        	// Count and position are not checked. An encrypted element in the header counts as a
        	// UsernameToken, since an encrypted token shows only after decryption.
        	isSign = WSSecurityUtil.findElement(sec_headerElement,"Signature","http://www.w3.org/2000/09/xmldsig#") != null;
            isUNTN = WSSecurityUtil.findElement(sec_headerElement,"UsernameToken","http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd") != null
                || WSSecurityUtil.findElement(sec_headerElement,"EncryptedData","http://www.w3.org/2001/04/xmlenc#") != null;
            isSAML = WSSecurityUtil.findElement(sec_headerElement,"Assertion","urn:oasis:names:tc:SAML:1.0:assertion") != null;
            isEncrypt = WSSecurityUtil.findElement(sec_headerElement,"EncryptedKey","http://www.w3.org/2001/04/xmlenc#") != null;
            isTimeStamp = WSSecurityUtil.findElement(sec_headerElement,"Timestamp","http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd") != null;
            // Timestamp only appends " Timestamp" to the tokens otherwise chosen. For example,
            // UsernameToken plus Signature plus EncryptedKey plus Timestamp without SAML gives
            // "UsernameToken Signature Encrypt Timestamp". Without SAML, "UsernameToken" leads the
            // action only when the header holds one.
            String strUNTN = isUNTN ? "UsernameToken " : "";
            if(isTimeStamp){
                // SAML branches never use the UsernameToken prefix, and a SAML action always
                // starts with "Signature SAMLTokenUnsigned".
                if(isSAML){
                    if(isSign){
                        if(!isEncrypt){//SAML_Timestamp
                        	strAction = "Signature SAMLTokenUnsigned Timestamp";
                        }else if(isEncrypt){//SAMLSigned_encrypted
                        	strAction = "Signature SAMLTokenUnsigned Encrypt Timestamp";
                        }
                    }else {
                        strErr = "Couldn't support SAML token without signed.";
                    }
                    
                }else{
                    if(isSign){
                        if(!isEncrypt){//Timestamp
                        	strAction = strUNTN + "Signature Timestamp";
                        }else if(isEncrypt){//Timestamp + Encrypt_signed
                        	strAction = strUNTN + "Signature Encrypt Timestamp";
                        }
                    }else if(!isEncrypt){//Timestamp Only
                    	strAction = strUNTN + "Timestamp";
                    }else if(isEncrypt){//Timestamp Only + Encrypt
                    	strAction = strUNTN + "Encrypt Timestamp";
                    }
                }
            }else{
        		
                if(isSAML){
                    if(!isSign){
                        strErr = "Couldn't support SAML token without signed.";
                    }else{
                        if(isSign && !isEncrypt){//SAMLSigned
                        	strAction = "Signature SAMLTokenUnsigned";
                        }else if(isSign && isEncrypt){//SAMLSigned_encrypted
                        	strAction = "Signature SAMLTokenUnsigned Encrypt";
                        }
                    }
                }else{
                    if(isSign){
                        if(!isEncrypt){
                        	strAction = strUNTN + "Signature";
                        }else if(isEncrypt){
                        	strAction = strUNTN + "Signature Encrypt";
                        }
                    }else if(!isEncrypt){                        
                    	// With no SAML, Timestamp, Signature or EncryptedKey, this returns
                    	// "UsernameToken" without consulting isUNTN.
                    	strAction = "UsernameToken";
                    }else if(isEncrypt){
                    	strAction = strUNTN + "Encrypt";
                    }
                }
                
            }
            
            return strAction;
        	
        }
        
        public static boolean checkSoapHeader(Document doc) {  
        	
        	String elemValue = "";
        	if(doc==null)
        		return false;
        	
            // The "*" wildcard lists every element, the root included, in document order.
            NodeList nodeList = doc.getElementsByTagName("*");
            
            for(int i=0 ; i<nodeList.getLength() ; i++){
            
                Element  element = (Element) nodeList.item(i);
            	if(element!=null){
                    // Matching uses the lowercased qualified name, so any prefixed name containing
                    // ":header", such as "soapenv:Header", counts, while an unprefixed Header
                    // element does not.
                    elemValue=element.getNodeName().toLowerCase();
                    if(elemValue.indexOf(":header")!=-1){
                        // The first matching element ends the scan.
                        return true;
                    }
                }                    
            }
            
            return false;
        }
        
        public static String removeWSSHeader(Document doc){
            
            String strDoc = "";
            if(doc==null)
            	return strDoc;
            
            Element element = null;
            NodeList nodeList = doc.getElementsByTagName("*");
            
            for(int i=0 ; i<nodeList.getLength() ; i++){
             
                element = (Element) nodeList.item(i);
            	// On a DOM built without namespace awareness getLocalName returns null,
            	// equalsIgnoreCase then gives false, and nothing is removed.
            	if( ("Security".equalsIgnoreCase(element.getLocalName())) && 
                        ("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd".equalsIgnoreCase(element.getNamespaceURI())) ){
                    // The NodeList is live, so removal shifts later items; the break ends the scan
                    // after the first Security element and leaves any later ones in place.
                    element.getParentNode().removeChild(element);
                    break;
                }
            }
            // normalize merges text nodes left adjacent by the removal before the document is
            // serialized.
            doc.normalize();
            // A serialization failure yields null here, unlike the empty string returned for a
            // null document.
            strDoc = getStringFromDoc(doc);
            
            return strDoc;
        }
        
        public static String getStringFromDoc(Document doc)    {
            try{
                DOMSource domSource = new DOMSource(doc);
                StringWriter writer = new StringWriter();
                StreamResult result = new StreamResult(writer);
                // A new factory's default transformer is an identity copy, so the DOM is written
                // out unchanged with default output properties.
                TransformerFactory tf = TransformerFactory.newInstance();
                Transformer transformer = tf.newTransformer();
                transformer.transform(domSource, result);
                return writer.toString();
                
            } catch(TransformerException ex) {
                // The stack trace goes to standard error, and the caller gets null instead of an
                // exception.
                ex.printStackTrace();
                return null;
            }

        }      
}
