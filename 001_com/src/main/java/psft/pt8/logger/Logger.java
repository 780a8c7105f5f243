/*
 * A single shared instance wraps the java.util.logging logger "psft.pt8", set to WARNING. Each
 * write method passes a PSLevel and a category bit mask. The message is logged at its own level
 * when that level is enabled; otherwise it is logged at the logger's own level when any of its
 * bits were switched on through setTrace.
 */
package psft.pt8.logger;

import java.util.logging.Level;

/**
 * The tools logger. Each message carries a trace category (a bit mask); a message is written
 * when its level is enabled or when its category is among those switched on by setTrace.
 */
public class Logger
{
    private static final Logger INSTANCE = new Logger();

    private final java.util.logging.Logger log = java.util.logging.Logger.getLogger("psft.pt8");

    private Logger()
    {
        log.setLevel(Level.WARNING);
    }
    private volatile int trace;

    public static Logger getLogger()
    {
        return INSTANCE;
    }

    public void setTrace(int category)
    {
        // Bits only accumulate and nothing here clears them: setTrace(4) and then setTrace(8)
        // leave 12.
        trace |= category;
    }

    public boolean isLoggable(Level level)
    {
        return log.isLoggable(level);
    }

    private void write(Level level, String msg, int category)
    {
        if (log.isLoggable(level)) {
            log.log(level, msg);
        } else if ((trace & category) != 0) {
            Level at = log.getLevel();
            // When the logger's level has been reset to null, INFO is used instead.
            log.log(at != null ? at : Level.INFO, msg);
        }
    }

    public void severe(String msg, int category) { write(PSLevel.SEVERE, msg, category); }

    public void error(String msg, int category) { write(PSLevel.ERROR, msg, category); }

    public void warning(String msg, int category) { write(PSLevel.WARNING, msg, category); }

    public void info(String msg, int category) { write(PSLevel.INFO, msg, category); }

    public void fine(String msg, int category) { write(PSLevel.FINE, msg, category); }

    public void finer(String msg, int category) { write(PSLevel.FINER, msg, category); }
}
