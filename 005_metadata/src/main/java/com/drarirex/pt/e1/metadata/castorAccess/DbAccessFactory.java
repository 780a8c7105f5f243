/*
 * Creates the object-librarian and data-dictionary lookup objects that the XML-form specs use,
 * choosing the implementation class for each interface. The four object-librarian creators build
 * their implementation directly and catch nothing, so anything their constructors throw reaches
 * the caller. The two data-dictionary creators catch JDBException, log it as a warning with the
 * item name and return null, so callers of those two must check for null.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.bsfn.IBSFNOLInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumnDDInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateOLInfo;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeaderOLInfo;
import com.drarirex.pt.e1.metadata.castorAccess.databaseAccess.ASVRHeaderOLInfoImpl;
import com.drarirex.pt.e1.metadata.castorAccess.databaseAccess.BSFNOLInfoImpl;
import com.drarirex.pt.e1.metadata.castorAccess.databaseAccess.BSVWColumnDDInfoImpl;
import com.drarirex.pt.e1.metadata.castorAccess.databaseAccess.BSVWOLInfoImpl;
import com.drarirex.pt.e1.metadata.castorAccess.databaseAccess.DSOVariableDDInfoCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.databaseAccess.DSTemplateOLInfoImpl;
import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.database.base.JDBException;

/**
 * Creates the object-librarian (F9860, F9862) and data-dictionary lookups of the XML-form specs.
 * A dictionary lookup that fails is logged and yields null.
 */
public final class DbAccessFactory
{
    /**
     * One logger for the class, shared by both data-dictionary creators.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DbAccessFactory.class.getName());

    private DbAccessFactory()
    {
    }

    public static IBSFNOLInfo createBSFNOLInfo(String moduleName, String functionName, UserLoginInfo user,
        String pathCode)
    {
        // The arguments pass through unchanged; no exception is caught here, and the same holds
        // for the next three creators.
        return new BSFNOLInfoImpl(moduleName, functionName, user, pathCode);
    }

    public static IBSVWOLInfo createBSVWOLInfo(String view, UserLoginInfo user, String pathCode)
    {
        return new BSVWOLInfoImpl(view, user, pathCode);
    }

    public static IASVRHeaderOLInfo createASVRHeaderOLInfo(String applicationName, UserLoginInfo user, String pathCode)
    {
        return new ASVRHeaderOLInfoImpl(applicationName, user, pathCode);
    }

    public static IDSTemplateOLInfo createDSTemplateOLInfo(String templateName, UserLoginInfo user, String pathCode)
    {
        return new DSTemplateOLInfoImpl(templateName, user, pathCode);
    }

    public static IBSVWColumnDDInfo createBSVWColumnDDInfo(String dictionaryItem, UserLoginInfo user)
    {
        try
        {
            // A JDBException raised while building the lookup becomes a logged warning and a null
            // result instead of reaching the caller.
            return new BSVWColumnDDInfoImpl(dictionaryItem, user);
        }
        catch (JDBException e)
        {
            // The message names the dictionary item, so the failed lookup can be matched to its
            // input in the log.
            sE1Logger.warn(25, "No data dictionary item " + dictionaryItem, null, null, e);
            return null;
        }
    }

    public static DSOVariableDDInfo createDSOVariableDDInfo(String dictionaryItem, UserLoginInfo user)
    {
        try
        {
            // Handled the same way as the business view column lookup: a JDBException becomes a
            // warning and null.
            return new DSOVariableDDInfoCbImpl(dictionaryItem, user);
        }
        catch (JDBException e)
        {
            sE1Logger.warn(25, "No data dictionary item " + dictionaryItem, null, null, e);
            return null;
        }
    }
}
