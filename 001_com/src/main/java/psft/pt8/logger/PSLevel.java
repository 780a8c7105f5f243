/*
 * Named levels that reuse java.util.logging's numeric values, so filtering treats each the same as
 * its standard counterpart; ERROR shares SEVERE's value and differs only in its printed name.
 */
package psft.pt8.logger;

import java.util.logging.Level;

/** The log levels of the gateway's tools logger. */
public class PSLevel extends Level
{
    /**
     * The Level qualifier selects java.util.logging's constants, which these same-named fields
     * hide inside this class.
     */
    public static final PSLevel SEVERE = new PSLevel("SEVERE", Level.SEVERE.intValue());
    public static final PSLevel ERROR = new PSLevel("ERROR", Level.SEVERE.intValue());
    public static final PSLevel WARNING = new PSLevel("WARNING", Level.WARNING.intValue());
    public static final PSLevel INFO = new PSLevel("INFO", Level.INFO.intValue());
    public static final PSLevel FINE = new PSLevel("FINE", Level.FINE.intValue());
    public static final PSLevel FINER = new PSLevel("FINER", Level.FINER.intValue());

    protected PSLevel(String name, int value)
    {
        super(name, value);
    }
}
