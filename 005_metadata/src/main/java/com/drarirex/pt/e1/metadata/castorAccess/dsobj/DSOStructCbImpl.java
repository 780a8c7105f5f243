/*
 * Declares the package-private abstract base of an XML-form struct data structure object, adding a
 * setter for one contained object and a getter for the collection of objects.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;

import java.util.Collection;

/**
 * A struct data structure object of the XML form. The XML form defines no element for structs, so
 * no such object is ever created from a document; DSOBuilderCbImpl checks the object it builds
 * against this type.
 */
abstract class DSOStructCbImpl implements DSOStruct
{
    /**
     * Only subclasses in this package supply how the contained object is stored.
     */
    abstract void setDSObject(DataStructObject dsObject);

    abstract Collection getObjects();
}
