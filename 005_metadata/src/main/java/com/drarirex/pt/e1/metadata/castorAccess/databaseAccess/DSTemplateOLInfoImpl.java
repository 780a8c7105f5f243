package com.drarirex.pt.e1.metadata.castorAccess.databaseAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateOLInfo;

// Reads the system code and description of a DSTemplate from F9860.
public class DSTemplateOLInfoImpl implements IDSTemplateOLInfo {

    private static final String SY_FIELD = "SY";

    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(DSTemplateOLInfoImpl.class.getName());

    private static final String MD_FIELD = "MD";

    private UserLoginInfo mUserLoginInfo;

    private String mPathCode;

    private String mDstemplateName;

    private String mSystemCode;

    private String mTemplateDescription;

    /**
     * Constructor.
     * @param aDstemplateName dstemplate name
     * @param aUserLoginInfo user login info
     * @param aPathCode path code
     */
    public DSTemplateOLInfoImpl(final String aDstemplateName,
            final UserLoginInfo aUserLoginInfo, final String aPathCode) {
        mDstemplateName = aDstemplateName;
        mUserLoginInfo = aUserLoginInfo;
        mPathCode = aPathCode;

        // The lookup runs once, here in the constructor. The getters only return the values cached
        // by this call and never query F9860 again.
        fetchF9860();
    }

    /**
     * Returns the system code.
     * @return system code
     */
    @Override
    public String getSystemCode() {
        return mSystemCode;
    }

    /**
     * Returns the template description.
     * @return template description
     */
    @Override
    public String getTemplateDescription() {
        return mTemplateDescription;
    }

    /**
     * Fetch F9860 Info.
     */
    private void fetchF9860() {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(
                    25,
                    "Entering DSTemplateOLInfoImpl.fetchF9860() ",
                    null, null, null);
        }
        // Either lookup exception is swallowed, so the constructor never fails because of F9860.
        // Both getters then return null instead of a value.
        try {
            // Create OLFieldlookup object
            OLFieldLookup f9860OLFieldLookup = new OLFieldLookup(
                    mUserLoginInfo, mPathCode);

            JDBFieldMap f9860Map = getF9860FieldMap(f9860OLFieldLookup);
            // SY and MD are the keys read from the F9860 field map: the system code and the
            // template description.
            mSystemCode = f9860Map.getString(SY_FIELD);
            mTemplateDescription = f9860Map.getString(MD_FIELD);
        } catch (JDBException jdbExp) {
            // Lookup failure leaves the fields unset
        } catch (JDESpecException jdeExp) {
            // Lookup failure leaves the fields unset
        }

        if (sE1Logger.isDebug()) {
            // 286 is only the starting capacity. A longer message makes the buffer grow.
            StringBuffer debugMessage = new StringBuffer(286);
            debugMessage
                    .append("Exiting DSTemplateOLInfoImpl.fetchF9860(). Set system code =  ");
            debugMessage.append(mSystemCode);
            debugMessage.append(" dstemplate description = ");
            debugMessage.append(mTemplateDescription);
            sE1Logger.debug(25, debugMessage
                    .toString(), null, null, null);
        }
    }

    /**
     * Method called to fetch F9860 fieldmap
     * @param aFieldLookup field lookup object
     * @return F9860 fieldmap
     * @throws JDBException exception while fetching f9860
     * @throws JDESpecException spec exception
     */
    protected JDBFieldMap getF9860FieldMap(final OLFieldLookup aFieldLookup)
            throws JDBException, JDESpecException {
        // This is protected so a subclass can supply the F9860 field map without going through
        // OLFieldLookup.
        return aFieldLookup.fetchF9860(mDstemplateName);
    }
}
