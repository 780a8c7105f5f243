/*
 * Wraps one X.509 certificate parsed from encoded bytes and exposes its fields, validity checks,
 * signature checks and text forms for display. The protected impl field is set once in the
 * constructor, and every method reads it. getAlgorithm turns signature algorithm names into the
 * short codes MRSA, SRSA and SDSA used by KeyStoreAdapter, which relies on checkValidity, verify
 * and getPublicKey to check certificates against root certificates.
 */
package com.drarirex.tools.keystore;

import com.drarirex.tools.util.Base64;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;

public class X509CertAdapter {
	protected X509Certificate impl = null;
	/**
	 * Bytes that do not parse as a certificate throw CertificateException here.
	 */
	public X509CertAdapter(byte[] b)
	throws CertificateException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				NoSuchProviderException,
				SignatureException {
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		impl = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(b));
	}
	public PublicKey getPublicKey() {
		return impl.getPublicKey();
	}
	public Principal getSubjectDN() {
		return impl.getSubjectDN();
	}
	public String getSubjectName() {
		return getSubjectDN().getName();
	}
	public Principal getIssuerDN() {
		return impl.getIssuerDN();
	}
	public String getIssuerName() {
		return getIssuerDN().getName();
	}
	public BigInteger getSerialNumber() {
		return impl.getSerialNumber();
	}
	public String getSerialNumberString() {
		return getSerialNumber().toString();
	}
	public byte[] getEncoded()
	throws CertificateEncodingException {
		return impl.getEncoded();
	}
	/**
	 * Takes the MD5 digest of the encoded certificate and formats it as colon-separated uppercase
	 * hex pairs, e.g. bytes 0x0A and 0xFF give "0A:FF". Any failure is printed and null is
	 * returned.
	 */
	public String getFingerprintString() {
		String getFingerprintStringResult = null;
		try { 
			byte[] b = null;
			b = getEncoded();
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(b); 
			getFingerprintStringResult = toHexString(digest);
		} catch (Exception ex) { ex.printStackTrace(); }
		return getFingerprintStringResult;
	}
	/**
	 * Maps the signature algorithm name to a short code, ignoring case: md5WithRSA to MRSA,
	 * sha1WithRSA to SRSA, dsaWithSHA1 to SDSA. Any other name, such as SHA256withRSA, is returned
	 * exactly as the provider reports it.
	 */
	public String getAlgorithm() {
		String algorithm = impl.getSigAlgName(); 
		if (algorithm.equalsIgnoreCase("md5WithRSA")) return new String("MRSA");
		else if (algorithm.equalsIgnoreCase("sha1WithRSA")) return new String("SRSA");
		else if (algorithm.equalsIgnoreCase("dsaWithSHA1")) return new String("SDSA");
		return algorithm;
	}
	public Date getNotAfter() {
		return impl.getNotAfter();
	}
	/**
	 * The date is formatted as yyyy-MM-dd-HH:mm:ss in the default time zone.
	 */
	public String getNotValidAfter() {
		return formatDate(impl.getNotAfter());
	}
	public Date getNotBefore() {
		return impl.getNotBefore();
	}
	public String getNotValidBefore() {
		return formatDate(getNotBefore());
	}
	public void checkValidity()
	throws CertificateExpiredException,
				CertificateNotYetValidException {
		impl.checkValidity();
	}
	public void checkValidity(Date date)
	throws CertificateExpiredException,
				CertificateNotYetValidException {
		impl.checkValidity(date);
	}
	/**
	 * Returns true or throws; it never returns false, so callers learn of an invalid certificate
	 * only by catching.
	 */
	public boolean isValid()
	throws CertificateExpiredException,
				CertificateNotYetValidException {
		checkValidity();
		return true;
	}
	public int getVersion() {
		return impl.getVersion();
	}
	public String getDescription() {
		return impl.toString();
	}
	public void verify(PublicKey key)
	throws CertificateException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				NoSuchProviderException, SignatureException {
		impl.verify(key);
	}
	/**
	 * As with isValid, success gives true and failure throws; it never returns false.
	 */
	public boolean verify(X509CertAdapter cert)
	throws CertificateException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				NoSuchProviderException,
				SignatureException {
		impl.verify(cert.getPublicKey());
		return true;
	}
	/**
	 * Checks the signature with the certificate's own public key, which only a self-signed
	 * certificate passes.
	 */
	public boolean verifySelfSigned()
	throws CertificateException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				NoSuchProviderException,
				SignatureException {
		impl.verify(getPublicKey());
		return true;
	}
	/**
	 * A new SimpleDateFormat is made on each call, so no formatter state is shared between
	 * callers.
	 */
	private static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(date);
	}
	/**
	 * Joins the hex pairs with colons, leaving none after the last one; an empty array gives an
	 * empty string.
	 */
	private String toHexString(byte[] b) {
		StringBuffer sb = new StringBuffer();
		int length = b.length;
		for (int i=0; i<length; ++i) {
			byte2hex(b[i], sb);
			if (i < length-1) sb.append(":");
		}
		return sb.toString();
	}
	/**
	 * The high nibble is masked before shifting, so a negative byte such as -1 (sign-extended to
	 * 0xFFFFFFFF) gives 0xF0 >> 4 = 15 rather than a negative index, and -1 prints as FF.
	 */
	private void byte2hex(byte b, StringBuffer s) {
		char hexChars[] = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		int v = b & 0xF0;
		int x = v >> 4;
		int y = b & 0x0F;
		s.append(hexChars[x]);
		s.append(hexChars[y]);
	}
	/**
	 * Demo: parses a built-in Base64 certificate, checks that it is self-signed, then prints its
	 * fields.
	 */
	public static void main(String[] args)
	throws CertificateException,
				NoSuchAlgorithmException,
				InvalidKeyException,
				NoSuchProviderException,
				SignatureException {
		byte[] certBytes = Base64.decode(
	"MIICIDCCAcqgAwIBAgIQrDVQJKAAKLQR0/bIDJMSVDANBgkqhkiG9w0BAQQFADBy" +
	"MQswCQYDVQQGEwJVUzELMAkGA1UECBMCQ0ExEzARBgNVBAcTClBsZWFzYW50b24x" +
	"FzAVBgNVBAoTDlBlb3BsZVNvZnQgSW5jMRMwEQYDVQQLEwpQZW9wbGVUb29sMRMw" +
	"EQYDVQQDEwpQZW9wbGVUb29sMB4XDTAwMDMxMDIxMTIzNVoXDTA1MDMxMDIxMTIz" +
	"NVowcjELMAkGA1UEBhMCVVMxCzAJBgNVBAgTAkNBMRMwEQYDVQQHEwpQbGVhc2Fu" +
	"dG9uMRcwFQYDVQQKEw5QZW9wbGVTb2Z0IEluYzETMBEGA1UECxMKUGVvcGxlVG9v" +
	"bDETMBEGA1UEAxMKUGVvcGxlVG9vbDBcMA0GCSqGSIb3DQEBAQUAA0sAMEgCQQCy" +
	"o44wplb57M272GRP3sC4TtLm/MD1G9osRjG9BWnsjjTij9GNi6Rnf9cNxkj+AGQY" +
	"gnE3P7lp9rYN6GQxPldNAgMBAAGjPDA6MAsGA1UdDwQEAwIBxDAMBgNVHRMEBTAD" +
	"AQH/MB0GA1UdDgQWBBSkFZJ1Dtt5uE6muLRN3rwRPsUCsTANBgkqhkiG9w0BAQQF" +
	"AANBAJec3hFPS2SLSDtfLI9mSA7UL1Vgbxr5zZ4Sj9y4I2rncrTWcBqj7EBp9n/Z" +
	"U/EwDEljVbE8SSDYr1Emgoxsr4Y=");
		X509CertAdapter cert = new X509CertAdapter(certBytes);
		cert.verifySelfSigned();
		System.out.println(cert.getSubjectName());
		System.out.println(cert.getIssuerName());
		System.out.println(cert.getSerialNumberString());
		System.out.println(cert.getFingerprintString());
		System.out.println(cert.getAlgorithm());
		System.out.println(cert.getNotValidAfter());
		System.out.println(cert.getNotValidBefore());
		System.out.println(cert.getDescription());
	}
}
