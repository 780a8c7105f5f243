package com.drarirex.pt.security.wss.util;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the issuer and the subject's NameIdentifier (its text and NameQualifier) from a SAML 1.1
 * Assertion element; the getters return what the last call to getSamlNameQualifierName found.
 */
public class PSSAMLUtil {
	private static final String SAML_NS = "urn:oasis:names:tc:SAML:1.0:assertion";
	private static String samlNameQualifier = "";
	private static String samlNameUid = "";
	private static String samlIssuerName = "";

	public static synchronized void getSamlNameQualifierName(Element assertion) {
		samlIssuerName = assertion.getAttribute("Issuer");
		samlNameQualifier = "";
		samlNameUid = "";
		NodeList names = assertion.getElementsByTagNameNS(SAML_NS, "NameIdentifier");
		if (names.getLength() > 0) {
			Element name = (Element) names.item(0);
			samlNameQualifier = name.getAttribute("NameQualifier");
			samlNameUid = name.getTextContent().trim();
		}
	}

	public static String getSAMLNameQualifier() {
		return samlNameQualifier;
	}

	public static String getSAMLNameUid() {
		return samlNameUid;
	}

	public static String getSAMLIssuername() {
		return samlIssuerName;
	}
}
