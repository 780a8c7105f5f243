/*
 * Carries per-message security results between token processors and the code that then
 * authenticates the caller. The constructor stores the auth handler, session, decryption password
 * callback, callback handler and the two crypto objects, and starts every text field empty and
 * every flag false. Processors then fill in the caller's user and password, the SAML name details,
 * certificate aliases, signature bytes and which kinds of token were seen. Every text setter maps
 * null to an empty string, so the text getters never return null.
 */
package com.drarirex.pt.security.wss.processor;

import com.drarirex.pt.security.auth.AuthHandler;

import javax.security.auth.callback.CallbackHandler;

import org.apache.axis.session.Session;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.components.crypto.Crypto;

public class PSProcessorInfo {

	private String nameQualifier;
	private String name;
	private String IssuerName;
	/**
	 * Set to true by the SAML processor when an assertion falls outside its time window, so true
	 * here signals a rejected assertion.
	 */
	private boolean bValidAssertion;
	private String user;
	private String password;
	private byte[] sigBytes;
	private byte[] signedData;
	private String certAlias;
	/**
	 * Stays empty until setSymmKeyWSS11 receives a non-null key.
	 */
	private String symmetricKeyWSS11;
	private String certEncAlias;
	private AuthHandler authHndlr;
	private Session sess;
	private boolean bSignedWSS;
	private boolean bSAMLWSS;
	private boolean bEncryptedWSS;
	private boolean bUserPwdWSS;
	private WSPasswordCallback decryptCB;
	private Crypto sigCrypto;
	private Crypto decCrypto;
	private CallbackHandler cbHndr;
	
	/**
	 * Every field is first reset and then the six arguments are stored, so only those objects are
	 * carried in and everything else starts empty, null or false.
	 */
	public PSProcessorInfo(AuthHandler authHnd, org.apache.axis.session.Session sessX,
			WSPasswordCallback pwCb, CallbackHandler cbHandler, Crypto SigCrypt, Crypto DecCrypt) {

		nameQualifier = "";
		name = "";
		IssuerName = "";
		sigBytes = null;
		signedData = null;
		certAlias = "";
		symmetricKeyWSS11 = "";
		certEncAlias = "";
		user = "";
		password = "";
		sess = null;
		authHndlr = null;
		bSignedWSS = false;
		bEncryptedWSS = false;
		bUserPwdWSS = false;
		bSAMLWSS = false;
		cbHndr = null;
		sigCrypto = null;
		decCrypto = null;
		bValidAssertion = false;
		
		authHndlr = authHnd;
		sess = sessX;
		decryptCB = pwCb;
		cbHndr = cbHandler;
		sigCrypto = SigCrypt;
		decCrypto = DecCrypt;
	}

	/**
	 * Resets every field as the constructor does and also nulls the auth handler, session,
	 * callback handler and both cryptos. decryptCB is the only field it keeps, and since no
	 * setters exist for the others, their getters return null from then on.
	 */
	public void Init() {
		nameQualifier = "";
		name = "";
		IssuerName = "";
		sigBytes = null;
		signedData = null;
		certAlias = "";
		symmetricKeyWSS11 = "";
		certEncAlias = "";
		user = "";
		password = "";
		sess = null;
		authHndlr = null;
		bSignedWSS = false;
		bEncryptedWSS = false;
		bSAMLWSS = false;
		bUserPwdWSS = false;
		cbHndr = null;
		sigCrypto = null;
		decCrypto = null;
		bValidAssertion = false;
	}

	public void setIsInvalidAssertionCondition(boolean isValidAssertion) {
		bValidAssertion = isValidAssertion;
	}

	/**
	 * User names are trimmed, for example "  user1 " becomes "user1", and null becomes "".
	 */
	public void setPsftAuthUser(String AuthUser) {
			if ( AuthUser != null) {
				user = AuthUser.trim();
			} else {
				user = "";
			}
	}

	/**
	 * Unlike the user name, the password keeps any surrounding spaces; only null is replaced, by
	 * "".
	 */
	public void setPsftAuthUserPwd(String AuthUserPwd) {
			if ( AuthUserPwd != null) {
				password = AuthUserPwd;
			} else {
				password = "";
			}
	}

	public void setIsUsernameTokenWSS(boolean isPSAuth) {
		bUserPwdWSS = isPSAuth;
	}

	public void setIsSignedWSS(boolean isSignedWSS) {
		bSignedWSS = isSignedWSS;
	}

	public void setIsEncryptedWSS(boolean isEncryptedWSS) {
		bEncryptedWSS = isEncryptedWSS;
	}

	public void setIsSAMLWSS(boolean isSAMLWSS) {
		bSAMLWSS = isSAMLWSS;
	}

	public void setSAMLNameQualifier(String samlNameQualifier) {
			if ( samlNameQualifier != null) {
				nameQualifier = samlNameQualifier.trim();
			} else {
				nameQualifier = "";
			}
	}

	public void setSAMLName(String samlName) {
			if ( samlName != null) {
				name = samlName.trim();
			} else {
				name = "";
			}
	}

	public void setSAMLIssuerName(String samlIssuer) {
			if ( samlIssuer != null) {
				IssuerName = samlIssuer.trim();
			} else {
				IssuerName = "";
			}
	}

	/**
	 * Keeps a reference to the caller's array rather than a copy, so later changes to that array
	 * show through getSigBytes; setSignedData works the same way.
	 */
	public void setSigBytes(byte[] signatureValue) {
		sigBytes = signatureValue;
	}

	public void setSignedData(byte[] signedValue) {
		signedData = signedValue;
	}

	public void setCertAlias(String certAliasName) {
		if ( certAliasName != null) {
			certAlias = certAliasName.trim();
		} else {
			certAlias = "";
		}
	}

	public void setEncCertAlias(String certEncAliasName) {
		if ( certEncAliasName != null) {
			certEncAlias = certEncAliasName.trim();
		} else {
			certEncAlias = "";
		}
	}

	/**
	 * For example " abc " is stored as "{1}abc", while null is stored as "" with no prefix.
	 */
	public void setSymmKeyWSS11(String wss11Key) {
		if ( wss11Key != null) {
			//the stored key is prefixed with "{1}"
			symmetricKeyWSS11 = "{1}" + wss11Key.trim();
		} else {
			symmetricKeyWSS11 = "";
		}
	}

	/**
	 * Returns true once the SAML processor has flagged an assertion that was not yet valid or had
	 * expired.
	 */
	public boolean getIsInvalidAssertionCondition() {
		return bValidAssertion;
	}

	public String getSAMLNameQualifier() {
		return nameQualifier;
	}

	public String getSAMLName() {
		return name;
	}

	public String getSAMLIssuerName() {
		return IssuerName;
	}

	public byte[] getSigBytes() {
		return sigBytes;
	}

	public byte[] getSignedData() {
		return signedData;
	}

	public String getCertAlias() {
		return certAlias;
	}

	public String getEncCertAlias() {
		return certEncAlias;
	}

	public String getSymmKeyWSS11() {
		return symmetricKeyWSS11;
	}

	/**
	 * Returns null after Init has been called, as do getSession, getSignCrypto, getDecCrypto and
	 * getCallBackHandler.
	 */
	public AuthHandler getAuthHndlr() {
		return authHndlr;
	}

	public Session getSession() {
		return sess;
	}

	public WSPasswordCallback getDecryptCB() {
		return decryptCB;
	}

	public boolean getIsSignedWSS() {
		return bSignedWSS;
	}

	public boolean getIsEncryptedWSS() {
		return bEncryptedWSS;
	}

	public boolean getIsSAMLWSS() {
		return bSAMLWSS;
	}

	public boolean getIsUsernameTokenWSS() {
			return bUserPwdWSS;
	}

	public String getPsftAuthUser() {
			return user;
	}

	public String getPsftAuthUserPwd() {
			return password;
	}

	public Crypto getSignCrypto() {
		return sigCrypto;
	}

	public Crypto getDecCrypto() {
		return decCrypto;
	}

	public CallbackHandler getCallBackHandler() {
		return cbHndr;
	}
}
