/*
 * Supplies named string settings, such as PATH and PASSWORD, to PSKeyStore.init.
 */
package psft.pt8.pshttp;

import java.util.Enumeration;

/** Named settings from which a PSKeyStore opens its key store. */
public interface PSKeyStoreConfig
{
    String getInitParameter(String name);

    Enumeration getInitParameterNames();
}
