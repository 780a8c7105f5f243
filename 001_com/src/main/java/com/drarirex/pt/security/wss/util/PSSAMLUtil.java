package com.drarirex.pt.security.wss.util;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the issuer and the subject's NameIdentifier (its text and NameQualifier) from a SAML 1.1
 * Assertion element; the getters return what the last call to getSamlNameQualifierName on the
 * same thread found, so requests handled at the same time each read their own assertion.
 */
public class PSSAMLUtil {
	private static final String SAML_NS = "urn:oasis:names:tc:SAML:1.0:assertion";
	private static final ThreadLocal<String> samlNameQualifier = ThreadLocal.withInitial(() -> "");
	private static final ThreadLocal<String> samlNameUid = ThreadLocal.withInitial(() -> "");
	private static final ThreadLocal<String> samlIssuerName = ThreadLocal.withInitial(() -> "");

	public static synchronized void getSamlNameQualifierName(Element assertion) {
		samlIssuerName.set(assertion.getAttribute("Issuer"));
		samlNameQualifier.set("");
		samlNameUid.set("");
		NodeList names = assertion.getElementsByTagNameNS(SAML_NS, "NameIdentifier");
		if (names.getLength() > 0) {
			Element name = (Element) names.item(0);
			samlNameQualifier.set(name.getAttribute("NameQualifier"));
			samlNameUid.set(name.getTextContent().trim());
		}
	}

	public static String getSAMLNameQualifier() {
		return samlNameQualifier.get();
	}

	public static String getSAMLNameUid() {
		return samlNameUid.get();
	}

	public static String getSAMLIssuername() {
		return samlIssuerName.get();
	}
}
