/*
 * Rejects TRACE, TRACK and OPTIONS requests before a connector handles them, and writes the 405
 * response itself.
 */
package psft.pt8.util;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Servlet request checks shared by the gateway's listening connectors. */
public class PSHttpUtil
{
    /**
     * TRACE, TRACK and OPTIONS are refused with 405 and false; every other method is permitted.
     */
    public static boolean isRequestMethodPermitted(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        String m = req.getMethod();
        // Case is ignored, so trace is refused too, and a null method is permitted. On false the
        // error has already been sent, so the caller must not write a response.
        if ("TRACE".equalsIgnoreCase(m) || "TRACK".equalsIgnoreCase(m) || "OPTIONS".equalsIgnoreCase(m)) {
            resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
            return false;
        }
        return true;
    }
}
