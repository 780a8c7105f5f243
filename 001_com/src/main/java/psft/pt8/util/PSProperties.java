/*
 * Merges psft.properties from the class path into the caller's Properties, and leaves them
 * untouched when the resource is absent.
 */
package psft.pt8.util;

import java.io.InputStream;
import java.util.Properties;

/** Settings read from psft.properties on the class path, when it is there. */
public class PSProperties extends Properties
{
    public static void loadFromClass(Properties props)
    {
        try (InputStream in = PSProperties.class.getResourceAsStream("/psft.properties")) {
            // getResourceAsStream returns null for a missing resource, which is not treated as an
            // error here.
            if (in != null) {
                props.load(in);
            }
        } catch (java.io.IOException e) {
            // no settings
        }
    }
}
