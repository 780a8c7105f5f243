/*
 * Turns a password into the text form kept in properties files and back again. Encoding enciphers
 * the UTF-8 bytes with AES and then Base64-encodes them; decoding trims, Base64-decodes and
 * deciphers. compareEncodedPassword checks a plain password by decoding the stored text.
 */
package psft.pt8.pshttp;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes passwords for the gateway's properties files and decodes them again. The encoded form
 * is the Base64 text of the password enciphered with AES under the gateway's built-in key.
 */
public class PSCipher
{
    /**
     * The 16 ASCII bytes make an AES-128 key, and the same key serves both directions.
     */
    private static final byte[] KEY = "psft.pt8.pshttp!".getBytes(StandardCharsets.US_ASCII);

    private static byte[] run(int mode, byte[] data) throws Exception
    {
        // ECB with PKCS5 padding gives the same text for the same password; a 5-byte password pads
        // to one 16-byte block, which Base64 turns into 24 characters.
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"));
        return c.doFinal(data);
    }

    public static String encodePassword(String password) throws Exception
    {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, password.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decodePassword(String encoded) throws Exception
    {
        // trim drops whitespace around the stored value, such as a trailing newline; text that is
        // not valid Base64 or not whole padded blocks throws, which PSKeyStore relies on to
        // recognise a plain password.
        return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encoded.trim())), StandardCharsets.UTF_8);
    }

    public static boolean compareEncodedPassword(String encoded, String password) throws Exception
    {
        // A null password yields false without decoding, while a decoding failure propagates to
        // the caller.
        return password != null && password.equals(decodePassword(encoded));
    }
}
