/*
 * Tests KeyStoreAdapter and X509CertAdapter against keys and certificates from the JDK's own
 * keytool and security classes. keyAndCertificate builds a PKCS12 store and an exported
 * certificate with keytool, then hands the private key to the adapter as encoded bytes. parse
 * turns the adapter's PEM certificate requests back into PKCS10 objects, whose constructor checks
 * the signature. The tests cover request creation, renewal with the signing algorithm kept, chain
 * checks, digests and SHA-1 signature checks.
 */
package com.drarirex.tools.keystore;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sun.security.pkcs10.PKCS10;

public class KeyStoreAdapterTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  static PKCS10 parse(String pem) throws Exception {
    // 39 is the length of the BEGIN marker, so the substring starts just after it and stops at the
    // END marker.
    String body = pem.substring(pem.indexOf("-----BEGIN NEW CERTIFICATE REQUEST-----") + 39,
        pem.indexOf("-----END NEW CERTIFICATE REQUEST-----"));
    // The MIME decoder skips the line breaks that PEM puts into the base64 body.
    return new PKCS10(Base64.getMimeDecoder().decode(body)); // checks the signature
  }

  @Test
  public void requestCertificateGivesKeyAndSignedPemRequest() throws Exception {
    KeyStoreAdapter ksa = new KeyStoreAdapter();
    // The key pair and the request are made in one call: the private key is returned, and the PEM
    // request is read with getCertRequest afterwards.
    byte[] key = ksa.requestCertificate("srsa", 1024, "NODE1", "DVLP", "Org", "City", "CA", "US");
    // generatePrivateKey rebuilds a key object from the returned bytes, which shows they form an
    // RSA key encoding.
    assertEquals("RSA", KeyStoreAdapter.generatePrivateKey(key).getAlgorithm());
    PKCS10 req = parse(ksa.getCertRequest());
    assertEquals("SHA1withRSA", req.getSigAlg());
    assertTrue(req.getSubjectName().toString().contains("CN=NODE1"));
  }

  /**
   * Makes key pair "a" with keytool in the new PKCS12 store ks (the given key options added) and
   * exports its certificate to cer; gives the pair's private key.
   */
  static PrivateKey keyAndCertificate(File ks, File cer, String... keyOptions) throws Exception {
    // The keytool of the running JDK is used, so the keys it writes match the security classes
    // this test reads them with.
    String keytool = System.getProperty("java.home") + "/bin/keytool";
    List<String> genkey = new ArrayList<>(List.of(keytool, "-genkeypair", "-alias", "a"));
    genkey.addAll(List.of(keyOptions));
    genkey.addAll(List.of("-keystore", ks.getPath(), "-storepass", "secret1"));
    // Runs genkeypair and then exportcert; each must exit with 0. stderr is merged into stdout and
    // the output is discarded, so a full pipe cannot stall either process.
    for (List<String> cmd : List.of(genkey,
        List.of(keytool, "-exportcert", "-alias", "a", "-keystore", ks.getPath(), "-storepass", "secret1", "-file", cer.getPath())))
      assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor());
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(ks)) {
      store.load(in, "secret1".toCharArray());
    }
    // getEncoded() of this key is what the adapter methods below take as key bytes.
    return (PrivateKey) store.getKey("a", "secret1".toCharArray());
  }

  @Test
  public void certificateIsReadRenewedAndVerified() throws Exception {
    File ks = new File(tmp.getRoot(), "ks.p12"), cer = new File(tmp.getRoot(), "c.cer");
    // A 30-day validity makes the certificate current when the test runs, so isValid holds;
    // without a CA the certificate is self-signed.
    PrivateKey pk = keyAndCertificate(ks, cer, "-keyalg", "RSA", "-keysize", "1024", "-sigalg", "SHA1withRSA",
        "-dname", "CN=Test, O=Org, C=US", "-validity", "30");
    byte[] der = Files.readAllBytes(cer.toPath());
    X509CertAdapter cert = new X509CertAdapter(der);
    assertTrue(cert.getSubjectName().contains("CN=Test"));
    assertTrue(cert.isValid());
    assertTrue(cert.verifySelfSigned());

    KeyStoreAdapter ksa = new KeyStoreAdapter();
    // A chain holding only the certificate itself is enough to verify a self-signed certificate.
    assertTrue(ksa.verifyCertificate(cert, new X509CertAdapter[] {cert}));
    PKCS10 renewed = parse(ksa.renewCertificate(pk.getEncoded(), cert));
    // The renewal request must carry the same public key as the certificate being renewed.
    assertEquals(cert.getPublicKey(), renewed.getSubjectPublicKeyInfo());
    assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(der), ksa.digest(der, "SHA-256"));
    try {
      // With no trusted certificates at all, verifyCertificate throws instead of returning false.
      ksa.verifyCertificate(cert, new X509CertAdapter[0]);
      fail();
    } catch (java.security.cert.CertificateException expected) {
    }
  }

  /** An RSA signature verifies when made with SHA-1, as sign makes it, and not when made with MD5. */
  @Test
  public void verifiesOnlySha1RsaSignatures() throws Exception {
    File ks = new File(tmp.getRoot(), "ks3.p12"), cer = new File(tmp.getRoot(), "c3.cer");
    // No key size is given, so keytool uses its default RSA size.
    PrivateKey pk = keyAndCertificate(ks, cer, "-keyalg", "RSA", "-dname", "CN=Test");
    X509CertAdapter cert = new X509CertAdapter(Files.readAllBytes(cer.toPath()));
    KeyStoreAdapter ksa = new KeyStoreAdapter();
    byte[] data = "aeiou".getBytes();
    assertTrue(ksa.verifySignature(cert, ksa.sign(pk.getEncoded(), data), data));
    Signature md5 = Signature.getInstance("MD5withRSA");
    md5.initSign(pk);
    md5.update(data);
    // The same key and data signed with MD5 must fail, so verifySignature checks with SHA-1 and
    // does not accept any digest.
    assertFalse(ksa.verifySignature(cert, md5.sign(), data));
  }

  @Test
  public void renewsACertificateSignedWithSha256() throws Exception {
    File ks = new File(tmp.getRoot(), "ks2.p12"), cer = new File(tmp.getRoot(), "c2.cer");
    PrivateKey pk = keyAndCertificate(ks, cer, "-keyalg", "RSA", "-sigalg", "SHA256withRSA", "-dname", "CN=Test");
    X509CertAdapter cert = new X509CertAdapter(Files.readAllBytes(cer.toPath()));
    // Renewal signs the request with the certificate's own algorithm, SHA256withRSA here, and not
    // the SHA1withRSA that requestCertificate uses.
    assertEquals("SHA256withRSA", parse(new KeyStoreAdapter().renewCertificate(pk.getEncoded(), cert)).getSigAlg());
  }
}
