/*
 * Template for data-structure template builders. Subclasses make the header, details, comments and
 * page titles and supply the object under construction and a logger. This base class returns that
 * object from fetchResult and logs the header step.
 */
package com.drarirex.pt.e1.base.metadata.factory.dstemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.jdedwards.base.logging.E1Logger;

/** Builds a data-structure template: the header first, then its details, comments and page titles. */
public abstract class DSTemplateBuilder implements Builder {

    public abstract IDSTemplate buildHeader(IDSTemplate header);

    public abstract IDSTemplateDetail buildDSTemplateDetail();

    public abstract IDSComment buildDSComment();

    public abstract IDSPageTitle buildDSPageTitle();

    protected abstract E1Logger getLogger();

    protected abstract IDSTemplate getDSTemplateObject();

    /**
     * Returns the subclass's current object as it stands, so the result is only complete after
     * every part has been built.
     */
    public IMetaDataObject fetchResult() {
        return getDSTemplateObject();
    }

    protected void logBuildHeader(IDSTemplate header) {
        // getLogger is called without a null check, so subclasses must always return a logger.
        if (getLogger().isDebug()) {
            getLogger().debug(25, "Building data structure template header from " + header, null, null, null);
        }
    }
}
