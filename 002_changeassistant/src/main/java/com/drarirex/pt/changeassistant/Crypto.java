/*
 * Encrypts and decrypts strings with password-based encryption using PBEWithMD5AndDES. The public
 * methods turn strings into CryptoBytes, run the shared engine in the chosen mode and turn the
 * result back into a string. The engine rebuilds the same salt, iteration count and password on
 * every call, so text encrypted here decrypts only with identical static arrays. Failures inside
 * the engine are logged rather than thrown, and decrypt returns null if decoding or conversion
 * throws.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class Crypto {

    /**
     * Returns null for null input. The string becomes bytes in the platform default charset, and
     * the cipher output is turned back into text by CryptoBytes.encodeToString.
     */
    public static String encrypt(String in)
    {
        if(in == null) {
            return null;
        }
        
        CryptoBytes bIn = new CryptoBytes();
        CryptoBytes bOut = new CryptoBytes();
        
        bIn.setBytes(in.getBytes());
        encrypt(bIn, bOut);
        
        return bOut.encodeToString();
    }
    
    /**
     * The exact reverse of encrypt. The decrypted bytes are read with the platform default
     * charset, so the text round-trips only when both sides use the same charset.
     */
    public static String decrypt(String in)
    {
        if(in == null) {
            return null;
        }
        
        try {
            CryptoBytes bIn = new CryptoBytes();
            CryptoBytes bOut = new CryptoBytes();
            bIn.setDecodedFromString(in);
            decrypt(bIn, bOut);
            
            return new String(bOut.getBytes());
        }
        catch(Exception e) {
            Logger.caught(e);
            
            return null;
        }
    }
    
    
    
    private static void encrypt(CryptoBytes in, CryptoBytes out)
    {
        /* Encrypt */
        engine(in, out, Cipher.ENCRYPT_MODE);
    }
    
    private static void decrypt(CryptoBytes in, CryptoBytes out)
    {
        engine(in, out, Cipher.DECRYPT_MODE);
    }
    
    /**
     * Both modes share this method, so encryption and decryption always derive the same salt,
     * password and iteration count. Changing any of them makes stored cipher text unreadable.
     */
    private static void engine(CryptoBytes in, CryptoBytes out, int cryptMode)
    {
        // Create pbe cipher.
        Cipher pbeCipher = null;
        
        // Create a PBE parameter set. Note that this
        // cannot be created until we choose the salt.
        PBEParameterSpec pbeParamSpec;
        
        // Create a PBE key from the password.
        SecretKey pbeKey;
        // Create a password string.
        PBEKeySpec pbeKeySpec;
        
        // Magic numbers for pbe encyrpt and decrypt routines
        final int N_PBE_SHORTS = 4;
        // These sizes match the arrays below: 4 × 2 gives the 8-byte salt this algorithm expects,
        // and 4 × 6 gives a 24-character password built from six four-character parts.
        final int N_PBE_KCHARS = 4;
        // Iteration count handed to the cipher together with the salt.
        final int N_PBE_INCNT = 20;
        
        
        // Numeric salt.
        byte salt[] = new byte[ N_PBE_SHORTS * 2 ];
        
        // And a password to base the key on.
        char key[] = new char[ N_PBE_KCHARS * 6 ];
        
        // Initialize salt numbers
        salt[ 0 ] = salt1[ 0 ];
        // salt1 to salt4 fill positions 0–1, 2–3, 4–5 and 6–7 in numeric order, which is not the
        // order they are declared in. Reordering these lines changes the salt.
        salt[ 1 ] = salt1[ 1 ];
        
        salt[ 2 ] = salt2[ 0 ];
        salt[ 3 ] = salt2[ 1 ];
        
        salt[ 4 ] = salt3[ 0 ];
        salt[ 5 ] = salt3[ 1 ];
        
        salt[ 6 ] = salt4[ 0 ];
        salt[ 7 ] = salt4[ 1 ];
        
        // initialize key chars
        key[  0 ] = keyPart1[ 0 ];
        // keyPart1 to keyPart6 fill positions 0–3, 4–7 and so on up to 20–23, again in numeric
        // order regardless of declaration order.
        key[  1 ] = keyPart1[ 1 ];
        key[  2 ] = keyPart1[ 2 ];
        key[  3 ] = keyPart1[ 3 ];
        
        key[  4 ] = keyPart2[ 0 ];
        key[  5 ] = keyPart2[ 1 ];
        key[  6 ] = keyPart2[ 2 ];
        key[  7 ] = keyPart2[ 3 ];
        
        key[  8 ] = keyPart3[ 0 ];
        key[  9 ] = keyPart3[ 1 ];
        key[ 10 ] = keyPart3[ 2 ];
        key[ 11 ] = keyPart3[ 3 ];
        
        key[ 12 ] = keyPart4[ 0 ];
        key[ 13 ] = keyPart4[ 1 ];
        key[ 14 ] = keyPart4[ 2 ];
        key[ 15 ] = keyPart4[ 3 ];
        
        key[ 16 ] = keyPart5[ 0 ];
        key[ 17 ] = keyPart5[ 1 ];
        key[ 18 ] = keyPart5[ 2 ];
        key[ 19 ] = keyPart5[ 3 ];
        
        key[ 20 ] = keyPart6[ 0 ];
        key[ 21 ] = keyPart6[ 1 ];
        key[ 22 ] = keyPart6[ 2 ];
        key[ 23 ] = keyPart6[ 3 ];
        
        
        // Salt and count travel to the cipher in the parameter spec; the key factory uses only the
        // password characters.
        pbeParamSpec = new PBEParameterSpec( salt, N_PBE_INCNT );
        // Finish creating key specifications based on passkey.
        pbeKeySpec = new PBEKeySpec( key );
        
        // Any failure here, such as a missing algorithm or bad padding on decryption, is logged
        // and out is left untouched, because setBytes is reached only after doFinal succeeds.
        try {
            // Create a key factory.
            SecretKeyFactory keyFac = SecretKeyFactory.getInstance( "PBEWithMD5AndDES" );
            pbeKey = keyFac.generateSecret( pbeKeySpec );
            // Create a PBE cipher.
            pbeCipher = Cipher.getInstance( "PBEWithMD5AndDES" );
            // Initialize the PBE cipher with a key and parameters
            pbeCipher.init( cryptMode, pbeKey, pbeParamSpec );
            // Encrypt or Decrypt the text
            out.setBytes(pbeCipher.doFinal( in.m_bytes ));
        }
        catch(Exception e1) {
            Logger.caught(e1);
        }
    }

    
    
    // Create salt
    private static byte salt1[] = { (byte)0x00, (byte)0x00 };
    private static byte salt3[] = { (byte)0x00, (byte)0x00 };
    private static byte salt2[] = { (byte)0x00, (byte)0x00 };
    private static byte salt4[] = { (byte)0x00, (byte)0x00 };
    
    // Create keys
    private static char keyPart1[] = { 'X', 'X', 'X', 'X' };
    private static char keyPart4[] = { 'X', 'X', 'X', 'X' };
    private static char keyPart2[] = { 'X', 'X', 'X', 'X' };
    private static char keyPart5[] = { 'X', 'X', 'X', 'X' };
    private static char keyPart3[] = { 'X', 'X', 'X', 'X' };
    private static char keyPart6[] = { 'X', 'X', 'X', 'X' };
}
