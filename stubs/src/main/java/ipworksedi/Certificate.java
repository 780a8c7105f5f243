// Stand-in for the vendor AS2 component's certificate handle: loads the certificate whose subject
// holds the given text from a Java key store (store type 4) at the given path.
package ipworksedi;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class Certificate
{
    private X509Certificate cert;

    public Certificate()
    {
    }

    public Certificate(int storeType, String store, String password, String subject) throws IPWorksEDIException
    {
        try (InputStream in = new FileInputStream(store)) {
            // The store type is ignored and the store is always opened as JKS, unlike the library,
            // which opens the type it is given.
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(in, password == null ? null : password.toCharArray());
            for (Enumeration<String> e = ks.aliases(); e.hasMoreElements(); ) {
                java.security.cert.Certificate c = ks.getCertificate(e.nextElement());
                if (c instanceof X509Certificate
                        && ((X509Certificate) c).getSubjectX500Principal().getName().contains(subject)) {
                    cert = (X509Certificate) c;
                    return;
                }
            }
        } catch (Exception e) {
            throw new IPWorksEDIException(1, "Cannot open certificate store " + store + ": " + e.getMessage());
        }
        throw new IPWorksEDIException(2, "No certificate with subject " + subject + " in " + store);
    }

    public byte[] getEncoded()
    {
        try {
            return cert == null ? null : cert.getEncoded();
        } catch (Exception e) {
            return null;
        }
    }
}
