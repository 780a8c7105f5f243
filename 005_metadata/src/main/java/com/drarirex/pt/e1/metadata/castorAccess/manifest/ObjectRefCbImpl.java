package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

/**
 * ObjectRefCbImpl implements {@link IObjectRef}.
 * 
 */
public class ObjectRefCbImpl
    implements IObjectRef
{
    private static final E1Logger sE1Logger
        = JdeLog.getE1Logger(ObjectRefCbImpl.class.getName());

    /**
     * Every accessor reads or writes straight through to this castor object. The wrapper keeps no
     * state of its own.
     */
    private ObjectRef mObjectRefImpl;

    /**
     * constructor - create new ObjectRefCbImpl
     *
     */
    public ObjectRefCbImpl()
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new ObjectRefCbImpl()", null, null, null);
        }
        mObjectRefImpl = new ObjectRef();
    }

    /**
     * constructor - create new ObjectRefCbImpl
     *
     * @param refImpl the underlying castor-implemented object
     */
    public ObjectRefCbImpl(final ObjectRef refImpl)
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new ObjectRefCbImpl(ObjectRef)", null, null, null);
        }
        // The given object is stored, not copied, so changes made through this wrapper are seen by
        // anyone holding the same ObjectRef.
        mObjectRefImpl = refImpl;
    }

    /**
     * fetch typed object
     *
     * @return ObjectRef castor-generated typed object
     */
    public ObjectRef getTypedCastorObject()
    {
        return mObjectRefImpl;
    }

    /**
     * fetch ObjectRefCbImpl's name
     *
     * @return ObjectRefCbImpl's name
     */
    public String getObjectName()
    {
        return mObjectRefImpl.getName();
    }

    /**
     * set ObjectRefCbImpl's name
     *
     * @param name ObjectRefCbImpl's name
     */
    public void setObjectName(final String name)
    {
        mObjectRefImpl.setName(name);
    }

    /**
     * fetch ObjectRefCbImpl's type
     *
     * @return ObjectRefCbImpl's type
     */
    public PackageObjectType getObjectType()
    {
        // The castor type's string form is used as the enum label, so both types must share the
        // same label text. A missing type fails here with a NullPointerException.
        return PackageObjectType.getEnumFromLabel(
                mObjectRefImpl.getType().toString());
    }

    /**
     * set ObjectRefCbImpl's type
     *
     * @param type ObjectRefCbImpl's type
     */
    public void setObjectType(final PackageObjectType type)
    {
        // The enum's string form must be a value that ObjectType.fromValue accepts. A null type
        // fails here with a NullPointerException.
        String label = type.toString();
        mObjectRefImpl.setType(ObjectType.fromValue(label));
    }

    /**
     * equals method -- for equality tests
     *
     * @param obj other object
     */
    public boolean equals(final Object obj)
    {
        // Equality, hashCode and toString all go through ManifestUtils, so any change there must
        // keep equals and hashCode consistent.
        return ManifestUtils.isEqual(this, obj);
    }

    /**
     * calculate hashCode for this object
     */
    public int hashCode()
    {
        return ManifestUtils.getHashCode(this);
    }

    /**
     * string representation of this object
     *
     * @return string representation of this object
     */
    public String toString()
    {
        return ManifestUtils.toString(this);
    }
}
