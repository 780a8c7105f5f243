/*
 * Keeps the stored GBRRecord that every subclass builds on. getCastorObject hands out that same
 * object, so edits made through a wrapper show up in it directly. The disabled flag lives on
 * whichever element getRecordBase returns.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

/**
 * Base of the XML-form GBR records. The stored GBRRecord holds one record element; subclasses
 * wrap that element and hand it out from getRecordBase, which carries the disabled flag.
 */
public abstract class GBRRecordCbImpl implements IGBRRecord, ICastorWrapper
{
    private final GBRRecord record;

    /**
     * A new, empty record; the subclass attaches its element.
     */
    protected GBRRecordCbImpl()
    {
        // This runs before a subclass constructor body, so getRecord() is already non-null when
        // the subclass attaches its element.
        record = new GBRRecord();
    }

    protected GBRRecordCbImpl(GBRRecord castorObj)
    {
        record = castorObj;
    }

    protected GBRRecord getRecord()
    {
        return record;
    }

    public Object getCastorObject()
    {
        return record;
    }

    /**
     * @return the record element this object wraps
     */
    protected abstract GBRRecordBase getRecordBase();

    public boolean isDisabled()
    {
        return getRecordBase().getDisabled();
    }

    public void setDisabled(boolean disabled)
    {
        // The value is set before any delete, so isDisabled reads true straight after
        // setDisabled(true).
        getRecordBase().setDisabled(disabled);
        if (!disabled)
        {
            // Not disabled is the default, so it is left out of the document.
            getRecordBase().deleteDisabled();
        }
    }
}
