/*
 * Builds a byte-buffer-backed template spec object and then hands out its details, comments and
 * page titles one per call. buildHeader must run first, because it creates the DSTemplateBbImpl
 * that the three build methods read from. Each build method walks its own collection through an
 * iterator that is created on first use and kept in a shared array slot chosen by the three index
 * constants. Iterators are only created while their slot is null and are never replaced, so one
 * builder walks one header's collections once.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.DSTemplateBuilder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.util.Collection;
import java.util.Iterator;

/**
 * DSTemplateBuilderBBImpl builds byte buffer based template spec objects
 * and hands out their details, comments and page titles one by one.
 *
 */
public class DSTemplateBuilderBbImpl extends DSTemplateBuilder
{
	// Constants.
	/** The detail iterator. */
	private static final int DETAIL_ITR = 0;

	/** The comment iterator. */
	private static final int COMMENT_ITR = 1;

	/** The pagetitle iterator. */
	private static final int PAGETITLE_ITR = 2;



	/** The logger used for this class. */
	private static final E1Logger sE1Logger = JdeLog
	                                          .getE1Logger(DSTemplateBuilderBbImpl.class.getName());

	/** The dstmpl spec object. */
	private DSTemplateBbImpl dstmplSpecObj;

	/** The buffer access object. */
	private ByteBufferAccess bufferAccess;


	/**
	 * The array of iterators.
	 */
	private Iterator[] iterators = new Iterator[3];

    /**
     * Creates a new instance of DSTemplateBuilderBbImpl.
     * 
     * @param access The access object from which the old style specs objects will be built.
     */
    public DSTemplateBuilderBbImpl(ByteBufferAccess access)
    {
        bufferAccess = access;
    }

	public IDSTemplate buildHeader(IDSTemplate i)
	{
		logBuildHeader(i);

		// Only the sizes of the source template's collections are passed on, each narrowed to
		// short, so only counts up to 32767 carry over unchanged.
		dstmplSpecObj = new DSTemplateBbImpl(bufferAccess, (short) i.
		                                     getDSTemplateDetails().size(), (
        		short) i.getDSComments().size(), (short) i
		                                     .getDSPageTitles().size());

		return dstmplSpecObj;
	}

	public IDSTemplateDetail buildDSTemplateDetail()
	{
        if (sE1Logger.isDebug())
            sE1Logger.debug(25,
                            "buildDSTemplateDetail() called.", null,
                            null, null);

		// Depends on buildHeader having set dstmplSpecObj; before that, this dereference fails.
		return (IDSTemplateDetail) getNextInCollection(dstmplSpecObj
		                                               .getDSTemplateDetails(), DETAIL_ITR);
	}

	public IDSComment buildDSComment()
	{
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "buildDSComment() called.",
                            null, null, null);

		return (IDSComment) getNextInCollection(
            		dstmplSpecObj.getDSComments(),
                	COMMENT_ITR);
	}

	public IDSPageTitle buildDSPageTitle()
	{
        if (sE1Logger.isDebug())
            sE1Logger.debug(25,
                            "buildDSPageTitle() called.", null,
                            null, null);

		return (IDSPageTitle) getNextInCollection(dstmplSpecObj
		                                          .getDSPageTitles(), PAGETITLE_ITR);
	}

	protected E1Logger getLogger()
	{
		return sE1Logger;
	}

	protected IDSTemplate getDSTemplateObject()
	{
		return dstmplSpecObj;
	}

	/**
	 * Returns the next element for the slot given by iteratorNumber, or null once that iterator is
	 * exhausted.
	 */
	private Object getNextInCollection(Collection i, int iteratorNumber)
	{
		// The collection argument is only used on the first call for a slot; later calls keep
		// walking the stored iterator even if a different collection is passed.
		if (null == iterators[iteratorNumber])
		{
            if (sE1Logger.isDebug())
                sE1Logger.debug(25,
                                "iterator is null.  Will now set it.  Collection size = " +
                                i.size(), null, null, null);

			iterators[iteratorNumber] = i.iterator();
		}

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Returning next in collection.",
                            null, null, null);

		if (iterators[iteratorNumber].hasNext())
		{
			return iterators[iteratorNumber].next();
		}

        // Logged at severe level whether or not debug is on, and on every call made after the end
        // is reached.
        sE1Logger.severe(25, "Iteration at end.  Returning null.", null,
                         null, null);

		return null;
	}
}
