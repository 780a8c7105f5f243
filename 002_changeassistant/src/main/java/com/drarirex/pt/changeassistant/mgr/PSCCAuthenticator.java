/*
 * Logs in to a form-based single sign-on site. When the site is HTTPS and the local trust store
 * rejects it, the server's certificate chain is first fetched into a local keystore file. The
 * constructor runs the steps in order: a test handshake (isNewKeyStore), a certificate download
 * only if that handshake failed (getCertificate, which writes through addToKeyStore), then it
 * points the JVM-wide trust store property at the keystore file and resets the shared session's
 * HTTP state. After setPasswordAuthentication, requestAuthentication posts the credentials, copies
 * customer details from the response headers into fields read by the getters, and decides success
 * from the session cookies.
 */
package com.drarirex.pt.changeassistant.mgr;

import com.drarirex.pt.changeassistant.common.http.PSHttpFormAction;
import com.drarirex.pt.changeassistant.common.http.PSHttpFormLogin;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;

import java.io.File;
import java.net.PasswordAuthentication;
import java.net.URI;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpState;

/**
 * Class to handle authentication with the C&C.
 */
public class PSCCAuthenticator {
    // http state and PSHttp Form Login objects
    private PSHttpSession m_httpSession;
    /**
     * Login helper bound to the same session as m_httpSession, so cookies set by the logon land in
     * the state that requestAuthentication later reads.
     */
    private PSHttpFormLogin m_login;

    // Login credentials
    private PasswordAuthentication m_authentication;
    // cc url
    private String m_logonSite;

    // C&C Form Action
    private String m_actionURL;
    /**
     * Sent URL-encoded as the TARGET form field of the logon post.
     */
    private String m_targetURL;

    // returned from http header
    private String m_companyName = "";
    /**
     * These start as empty strings, so the getters return an empty string when the response lacks
     * the header. They are not cleared between logins, so a value from an earlier call stays if a
     * later response omits that header.
     */
    private String m_customerID = "";
    private String m_customerType = "";
    private String m_lastName = "";
    private String m_firstName = "";

    /**
     * When true, requestAuthentication prints the status code, every response header and every
     * cookie to standard output.
     */
    public boolean m_verbose = false;
    /**
     * Form field, response header and cookie names, compared case-sensitively with String.equals
     * or startsWith against what the server sends.
     */
    private static final String SMAUTHREASON = "SMAUTHREASON";
    private static final String USER = "USER";
    private static final String PASSWORD = "PASSWORD";
    private static final String TARGET = "TARGET";
    private static final String SMCRMCUSTTYPE = "SMCRMCUSTTYPE";
    private static final String SMCRMDEFAULTCOMPANY = "SMCRMDEFAULTCOMPANY";
    private static final String SMCRMLASTNAME = "SMCRMLASTNAME";
    private static final String SMCRMFIRSTNAME = "SMCRMFIRSTNAME";
    private static final String SMCRMDEFAULTCUSTID = "SMCRMDEFAULTCUSTID";
    private static final String SMSESSION = "SMSESSION";
    private static final String LOGGEDOFF = "LOGGEDOFF";

    // Certificate History stored here
    private static final String trustStore = "javax.net.ssl.trustStore";
    /**
     * Relative path, resolved against the working directory, of the keystore file that
     * addToKeyStore writes and that is also set as the trust store.
     */
    private static final String keyStoreString = "keystore";
    /**
     * Used as the keystore password both when loading and when storing the file.
     */
    private static final String publicKey = "password";
    /**
     * Every certificate of the downloaded chain is stored under this single alias.
     */
    private static final String certificateAlias = "drarirex";
    private static final String sslString = "SSL";

    /**
     * Constructor for PSCCAuthenticator.
     */
    public PSCCAuthenticator(PSHttpSession httpSession, String logonSite,
            String actionURL, String targetURL) {
        m_logonSite = logonSite;
        m_actionURL = actionURL;
        m_targetURL = targetURL;

        // The test handshake must run before the trust store property is set below, and a
        // certificate is downloaded only when that handshake threw.
        if (isNewKeyStore()) {
            getCertificate();
        }

        // Sets a process-wide system property, so later TLS connections in the JVM that rely on
        // default trust settings can pick up this keystore file.
        System.setProperty(trustStore, keyStoreString);

        // Create and define our http connection object.
        m_httpSession = httpSession;
        // Replacing the state drops any cookies the passed session already held, so the cookie
        // check in requestAuthentication only sees cookies set after this point.
        m_httpSession.setState(new HttpState());
        m_login = new PSHttpFormLogin(httpSession, m_logonSite);
    }

    /**
     * Must be called before requestAuthentication, which reads m_authentication without a null
     * check.
     */
    public void setPasswordAuthentication(String userName, char[] password) {
        m_authentication = new PasswordAuthentication(userName, password);
    }

    public String getCompanyName() {
        return m_companyName;
    }

    public String getCustomerID() {
        return m_customerID;
    }

    public String getCustomerType() {
        return m_customerType;
    }

    public String getFirstName() {
        return m_firstName;
    }

    public String getLastName() {
        return m_lastName;
    }

    /**
     * Returns true only when some cookie whose name starts with SMSESSION carries a value longer
     * than 15 characters that is not LOGGEDOFF. The HTTP status code is printed in verbose mode
     * but never affects the result.
     */
    public boolean requestAuthentication() throws Exception {
        boolean authenticated = false;

        PSHttpFormAction formAction = new PSHttpFormAction("POST", m_actionURL);
        formAction.addNameValuePair(USER, m_authentication.getUserName());
        // The password char array is turned into a String here because the form action takes
        // string values.
        formAction.addNameValuePair(PASSWORD, String.valueOf(m_authentication
                .getPassword()));
        // SMAUTHREASON is always sent as the fixed value 0 alongside the credentials.
        formAction.addNameValuePair(SMAUTHREASON, "0");
        formAction
                .addNameValuePair(TARGET, URLEncoder.encode(m_targetURL,
                        "UTF-8"));
        // The logon helper sends whatever method instance this form action builds.
        m_login.setActionMethod(formAction.getMethodInstance());

        int statusCode = m_login.executeLogon();

        if (m_verbose) {
            System.out.println("return status=" + statusCode);
        }

        if (m_verbose) {
            System.out.println("Response Headers:");
        }
        // Header names are trimmed before comparison, and if the same header appears more than
        // once the later value overwrites the earlier one.
        Header[] headers = m_login.getResponseHeaders();
        if (headers != null) {
            for (int i = 0; i < headers.length; i++) {
                if (headers[i].getName().trim().equals(SMCRMDEFAULTCOMPANY)) {
                    m_companyName = headers[i].getValue();
                }
                // get Customer ID from response
                else if (headers[i].getName().trim().equals(
                        SMCRMDEFAULTCUSTID)) {
                    m_customerID = headers[i].getValue();
                }
                // get Customer Type from response
                else if (headers[i].getName().trim().equals(SMCRMCUSTTYPE)) {
                    m_customerType = headers[i].getValue();
                }
                // get First Name from response
                else if (headers[i].getName().trim().equals(SMCRMFIRSTNAME)) {
                    m_firstName = headers[i].getValue();
                }
                // get Last Name from response
                else if (headers[i].getName().trim().equals(SMCRMLASTNAME)) {
                    m_lastName = headers[i].getValue();
                }
                if (m_verbose) {
                    System.out.println(" - " + headers[i].toString());
                }
            }
        }

        if (m_verbose) {
            System.out.println("Cookies:");
        }
        // Reads cookies from the state shared with the login helper, which holds every cookie set
        // since the constructor reset it.
        Cookie[] cookie = m_httpSession.getState().getCookies();
        if (cookie != null && cookie.length > 0) {
            for (int i = 0; i < cookie.length; i++) {
                // Example: a cookie SMSESSION=LOGGEDOFF fails, and so does a 10-character value,
                // while any 16-character value other than LOGGEDOFF sets authenticated.
                if (cookie[i].getName().startsWith(SMSESSION)
                        && !cookie[i].getValue().equals(LOGGEDOFF)
                        && cookie[i].getValue().length() > 15) {
                    authenticated = true;
                }
                if (m_verbose) {
                    System.out.println(" - " + cookie[i].toString());
                }
            }
        } else {
            if (m_verbose) {
                System.out.println("None");
            }
        }

        // The connection is released only after the headers and cookies have been read.
        m_login.releaseConnection();

        return authenticated;
    }

    /**
     * This method is called to download the new CC certificate and store in the
     * local keystore.
     */

    private void getCertificate() {
        // If there is SSL_ERROR_BAD_CERTIFICATE error,
        // do not display exception message. Just proceed.
        try {
            // A URI without a scheme makes getScheme return null; the resulting
            // NullPointerException is swallowed by the catch below like every other failure, and
            // nothing is stored.
            URI uri = new URI(m_logonSite);
            String protocol = uri.getScheme();

            if (!protocol.equalsIgnoreCase("https")) {
                return;
            }

            // Loads the JVM's bundled cacerts file with no password, which is enough to read its
            // certificates, to build the default X509 trust manager used below.
            KeyStore caStore = KeyStore.getInstance(KeyStore.getDefaultType());
            java.io.FileInputStream caIn = new java.io.FileInputStream(new File(
                    System.getProperty("java.home"), "lib" + File.separator
                            + "security" + File.separator + "cacerts"));
            caStore.load(caIn, null);
            caIn.close();
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(caStore);
            final X509TrustManager defaultTm = (X509TrustManager) tmf
                    .getTrustManagers()[0];

            // Server checks are delegated to the cacerts-based manager, so the handshake below
            // throws, and nothing is stored, when the chain does not validate against those CAs.
            // Client checks accept anything.
            TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                public void checkClientTrusted(
                        java.security.cert.X509Certificate[] certs,
                        String authType) {
                }

                public void checkServerTrusted(
                        java.security.cert.X509Certificate[] certs,
                        String authType)
                        throws java.security.cert.CertificateException {
                    defaultTm.checkServerTrusted(certs, authType);
                }
            } };
            // Use the CA-validating trust manager for this connection only
            SSLContext sc = SSLContext.getInstance(sslString);
            // Only this context uses the custom manager; the JVM default socket factory is not
            // touched here.
            sc.init(null, trustAllCerts, new java.security.SecureRandom());

            // get a socket factory local to this download.
            SSLSocketFactory factory = sc.getSocketFactory();

            int port = uri.getPort();

            if (port == -1) {
                port = 443;
            }

            SSLSocket socket = (SSLSocket) factory.createSocket(uri.getHost(),
                    port);

            // Peer certificates are only available once the handshake has completed.
            socket.startHandshake();

            // get the servers cerficicates
            Certificate[] serverCerts = socket.getSession().getPeerCertificates();

            // setup the local keystore path
            File keyStoreFile = new File(keyStoreString);

            // now add the certificates to the keyStore
            for (int i = 0; i < serverCerts.length; i++) {
                // Each call reopens and rewrites the keystore file. Because the alias is the same
                // every time, each certificate replaces the previous entry, leaving the last
                // certificate of the chain stored.
                addToKeyStore(keyStoreFile, publicKey.toCharArray(),
                        certificateAlias, serverCerts[i]);
            }

            keyStoreFile = null;
            socket.close();
        } catch (Exception e) {
        }
    }

    /** add a certificate to the keyStore */
    private void addToKeyStore(File keystoreFile, char[] keystorePassword,
            String alias, Certificate cert) {
        try {
            // get our keyStore instance
            KeyStore keystore = KeyStore.getInstance(KeyStore
                    .getDefaultType());
            // Load our keystore from the input file
            java.io.FileInputStream in = keystoreFile.exists() ? new java.io.FileInputStream(
                    keystoreFile) : null;
            // Loading from a null stream creates an empty keystore, so the first call starts a new
            // file instead of failing when none exists yet.
            keystore.load(in, keystorePassword);
            if (in != null) {
                in.close();
            }

            // Add the certificate.
            keystore.setCertificateEntry(alias, cert);
            // Opening the output truncates the file, and the whole keystore, including entries
            // loaded above, is then written back in full.
            java.io.FileOutputStream out = new java.io.FileOutputStream(
                    keystoreFile);

            // write our new to keysotre to file.
            keystore.store(out, keystorePassword);
            out.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when a test TLS handshake to the logon host throws, meaning a certificate
     * should be fetched. It returns false for non-HTTPS sites, for URIs that fail to parse, and
     * when the handshake succeeds; a URI with no scheme throws a NullPointerException here and so
     * returns true.
     */
    private boolean isNewKeyStore() {
        boolean certificationException = false;

        try {
            URI uri = new URI(m_logonSite);
            String protocol = uri.getScheme();
            if (!protocol.equalsIgnoreCase("https")) {
                return certificationException;
            }

            // Set before the context is initialised with null trust managers, so the default trust
            // manager factory applies with whatever trust store settings are then in effect.
            System.setProperty(trustStore, keyStoreString);

            SSLContext sc = SSLContext.getInstance(sslString);
            sc.init(null, null, new java.security.SecureRandom());
            // As a side effect this replaces the JVM-wide default factory used by
            // HttpsURLConnection, not only the socket opened here.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            // get the default socket factory.
            SSLSocketFactory factory = HttpsURLConnection
                    .getDefaultSSLSocketFactory();

            int port = uri.getPort();

            if (port == -1) {
                port = 443;
            }

            SSLSocket socket = (SSLSocket) factory.createSocket(uri.getHost(),
                    port);

            socket.startHandshake();
            socket.close();
        } catch (java.net.URISyntaxException mue) {
        } catch (Exception e) {
            // handshake failed against the local trust store
            certificationException = true;
        }
        return certificationException;
    }
}
