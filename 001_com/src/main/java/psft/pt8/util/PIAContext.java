/*
 * Holds one process-wide PIAContext that keeps the servlet context of the first servlet to call
 * init1; later calls leave it unchanged.
 */
package psft.pt8.util;

import javax.servlet.ServletConfig;

/** The web application's context, shared by its servlets; set up by the first servlet's init. */
public class PIAContext
{
    private static final PIAContext INSTANCE = new PIAContext();

    private javax.servlet.ServletContext servletContext;

    public static PIAContext getPIAContext()
    {
        return INSTANCE;
    }

    /** Records the web application of the servlet being initialised, once. */
    public synchronized void init1(ServletConfig config)
    {
        if (servletContext == null) {
            servletContext = config.getServletContext();
        }
    }
}
