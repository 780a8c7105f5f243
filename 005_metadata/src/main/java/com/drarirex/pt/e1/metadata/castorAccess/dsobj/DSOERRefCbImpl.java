/*
 * Declares the package-private abstract base of an XML-form data structure object that refers to
 * an event-rule record, adding a setter that takes a GBRRecordCbImpl.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRRecordCbImpl;

/**
 * A data structure object of the XML form that refers to an event-rule record. The XML form
 * defines no element for it, so no such object is ever created from a document; DSOBuilderCbImpl
 * checks the object it builds against this type.
 */
abstract class DSOERRefCbImpl implements DataStructObject
{
    /**
     * Package-private and abstract, so only subclasses in this package supply the record.
     */
    abstract void setData(GBRRecordCbImpl record);
}
