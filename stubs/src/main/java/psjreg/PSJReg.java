/*
 * Stand-in for the native registry helper library PSJREG (PSJREG.DLL), which only exists on
 * Windows installations. It keeps registry values in a properties file instead: the file named by
 * the system property "psjreg.store", by default .psjreg.properties in the user's home directory.
 * A value is keyed by "hkey\subkey\entry".
 */
package psjreg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class PSJReg
{
    private PSJReg() {}

    /** Loads the library from the given directory; fails as a native load does when it is missing. */
    public static void load(String dllDir)
    {
        if (dllDir == null || !new File(dllDir).isDirectory())
            throw new UnsatisfiedLinkError("no PSJREG in " + dllDir);
    }

    public static synchronized String getString(String hkey, String subkey, String entry, String dflt)
    {
        return read().getProperty(key(hkey, subkey, entry), dflt);
    }

    public static synchronized int getInt(String hkey, String subkey, String entry, int dflt)
    {
        String value = read().getProperty(key(hkey, subkey, entry));
        try {
            return value == null ? dflt : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Returns 0 when the value was written, 1 otherwise. */
    public static synchronized int write(String hkey, String subkey, String entry, String value)
    {
        Properties p = read();
        p.setProperty(key(hkey, subkey, entry), value);
        File f = store();
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            p.store(out, null);
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }

    private static String key(String hkey, String subkey, String entry)
    {
        return hkey + "\\" + subkey + "\\" + entry;
    }

    private static File store()
    {
        return new File(System.getProperty("psjreg.store",
                System.getProperty("user.home") + File.separator + ".psjreg.properties"));
    }

    private static Properties read()
    {
        Properties p = new Properties();
        File f = store();
        if (f.isFile()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                // an unreadable store reads as empty, like a missing key
            }
        }
        return p;
    }
}
