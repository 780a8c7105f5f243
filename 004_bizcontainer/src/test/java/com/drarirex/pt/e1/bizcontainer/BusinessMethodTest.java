/*
 * Builds a request over a stub user session and checks that the method name, user, parameters and
 * formatting preferences pass through unchanged, and that a response keeps its return value.
 */
package com.drarirex.pt.e1.bizcontainer;

import static org.junit.Assert.*;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bizmethod.UserPreference;
import com.jdedwards.system.bsfn.IUserSession;
import java.util.Date;
import org.junit.Test;

public class BusinessMethodTest {

    /**
     * Stub session that answers only with the fixed user and preference given.
     */
    private static IUserSession session(final String user, final com.jdedwards.base.resource.UserPreference pref) {
        return new IUserSession() {
            public String getUserName() { return user; }
            public com.jdedwards.base.resource.UserPreference getUserPreference() { return pref; }
        };
    }

    @Test
    public void requestCarriesParametersToResponse() {
        com.jdedwards.base.resource.UserPreference base =
            new com.jdedwards.base.resource.UserPreference(',', "#,##0.00", "F", "dd.MM.yyyy");
        BusinessMethodRequestImpl req = new BusinessMethodRequestImpl(session("JDE", base), "pkg.Order.add");
        req.setParameter("qty", 3);
        req.setParameter("item", "A1");
        assertEquals("pkg.Order.add", req.getQualifiedBusinessMethodName());
        assertEquals("JDE", req.getUserName());
        assertEquals(2, req.getParameters().size());

        BusinessMethodResponseImpl resp = new BusinessMethodResponseImpl();
        // The stored Integer 3 is unboxed and doubled, giving 6.
        resp.setReturnValue((Integer) req.getParameter("qty") * 2);
        // Setting an exception afterwards leaves the return value of 6 in place.
        resp.setException(new BusinessMethodException("late"));
        assertEquals(6, resp.getReturnValue());

        UserPreference pref = req.getUserPreference();
        assertEquals(',', pref.getDecimalSeparator());
        assertEquals("#,##0.00", pref.getDecimalFormat());
        assertEquals("F", pref.getLanguage());
        // The deprecated Date constructor counts years from 1900 and months from 0, so (120, 1, 1)
        // is 1 February 2020, printed as 01.02.2020.
        assertEquals("01.02.2020", pref.getSimpleDateFormat().format(new Date(120, 1, 1)));
    }
}
