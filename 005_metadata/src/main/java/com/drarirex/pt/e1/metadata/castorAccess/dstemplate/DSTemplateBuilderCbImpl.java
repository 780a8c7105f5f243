package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.DSTemplateBuilder;

/**
 * Holds one template at a time. buildHeader creates it, and each later build call adds a new child
 * to that template.
 */
public class DSTemplateBuilderCbImpl extends DSTemplateBuilder
{
    private static final E1Logger sE1Logger =
        JdeLog.getE1Logger(DSTemplateBuilderCbImpl.class.getName());
    /**
     * Null until buildHeader runs; each buildHeader call replaces it.
     */
    private DSTemplateCbImpl dstmplSpecObj;

    /**
     * Constructor
     *
     */
    public DSTemplateBuilderCbImpl()
    {
    }

    /**
     * @param headerData IDSTemplate
     * @return  IDSTemplate
     */
    public IDSTemplate buildHeader(IDSTemplate headerData)
    {
        // do logging
        logBuildHeader(headerData);

        // create DSTemplateCbImpl
        dstmplSpecObj = new DSTemplateCbImpl();

        // headerData is only logged. The returned template starts empty, and children are added by
        // the build calls that follow.
        return dstmplSpecObj;
    }

    /**
     * @return com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail
     */
    public IDSTemplateDetail buildDSTemplateDetail()
    {
        // Must come after buildHeader; otherwise dstmplSpecObj is null and the add below throws
        // NullPointerException.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25,
                            "buildDSTemplateDetail() called.", null, null, null);
        }

        // create a new Castor template detail object
        DSTemplateDetailCbImpl dstmplDetailObj =
            new DSTemplateDetailCbImpl();

        // add to Castor tree
        dstmplSpecObj.getDSTemplateDetails().add(dstmplDetailObj);

        // The returned detail is already added to the template, so the caller fills it in place.
        return dstmplDetailObj;
    }

    /**
     * @return com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment
     */
    public IDSComment buildDSComment()
    {
        // Must come after buildHeader; otherwise dstmplSpecObj is null.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25,
                            "buildDSComment() called.", null, null, null);
        }

        // create a new Castor comment object
        DSCommentCbImpl dsCommentObj =
            new DSCommentCbImpl();

        // add to Castor tree
        dstmplSpecObj.getDSComments().add(dsCommentObj);

        return dsCommentObj;
    }

    /**
     * @return com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle
     */
    public IDSPageTitle buildDSPageTitle()
    {
        // Must come after buildHeader; otherwise dstmplSpecObj is null.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25,
                            "buildDSPageTitle() called.", null, null, null);
        }

        // create a new Castor page title object
        DSPageTitleCbImpl dsPageTitleObj =
            new DSPageTitleCbImpl();

        // add to Castor tree
        dstmplSpecObj.getDSPageTitles().add(dsPageTitleObj);

        return dsPageTitleObj;
    }

    // These methods give the base class access to the context specific objects it needs

    protected E1Logger getLogger()
    {
        return sE1Logger;
    }

    /**
     * Returns null before buildHeader has run.
     */
    protected IDSTemplate getDSTemplateObject()
    {
        return dstmplSpecObj;
    }
}
