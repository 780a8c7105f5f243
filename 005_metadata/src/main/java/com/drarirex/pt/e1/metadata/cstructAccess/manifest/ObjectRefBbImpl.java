/*
 * Wraps a native object-reference record in a ByteBuffer: a fixed string name and an unsigned byte
 * type, followed by an alignment member. Both constructors bind the same three fields over
 * getSpecData(), and the IObjectRef argument of the second one is ignored. Accessors read and
 * write through the spec fields, and equality, hashing and text are delegated to ManifestUtils
 * through the IObjectRef view.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.manifest;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString32;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class ObjectRefBbImpl extends MDObjBbImpl implements IObjectRef
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(ObjectRefBbImpl.class.getName());

    public static int getUnknownFieldSize(Field srcField)
    {
        // Always logs the error at severe level and then throws it, so any caller asking this
        // class for an unknown field size fails.
        AssertionError legacyErr = new AssertionError(
                "ObjectRefBbImpl.getUnknownFieldSize() called for field "
                        + srcField.getName() + ", not implemented.");
        sE1Logger.severe(25, null, null, null, legacyErr);
        throw legacyErr;
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field srcField)
    {
        // Null reports that no field of this class needs complex-type sizing.
        return null;
    }

    /**************************************************/
    // Member Variables
    private SpecFieldString32 mObjectName;
    private SpecFieldUByte mObjectType;
    /**
     * Bound after the name and type so that it covers the bytes that follow them in the native
     * record.
     */
    private JdeNativeAlignmentMember mNativeAlignMember;

    /**************************************************/
    // ByteBuffer Interface

    public ObjectRefBbImpl(ByteBuffer pNativeByteBuffer)
    {
        super(pNativeByteBuffer);
        setupStructureAttributes();
    }

    public ObjectRefBbImpl(ByteBuffer pNativeByteBuffer, IObjectRef pIObjectRef)
    {
        super(pNativeByteBuffer);
        // The source reference is not copied into the buffer, so name and type must be set through
        // the setters if they are wanted.
        setupStructureAttributes(pIObjectRef);
    }

    /**********************************************************************/
    // Override this if you've got properties to get.
    protected Object getFieldValue(Field _theField) throws IllegalAccessException
    {
        return _theField.get(this);
    }

    protected void setupStructureAttributes()
    {
        // Set up structures using only presence of native data
        setupStructureAttributes(null);
    }

    // Sets up structure attributes from native data; pIObjectRef is not used
    protected void setupStructureAttributes(IObjectRef pIObjectRef)
    {
        ByteBuffer curSpecData = getSpecData();

        mObjectName = new SpecFieldString32(curSpecData);
        mObjectType = new SpecFieldUByte(curSpecData);
        
        // Created last, after the two data fields, matching the order in which the fields are
        // declared.
        mNativeAlignMember = new JdeNativeAlignmentMember(curSpecData);
    }

    /**************************************************/
    // IObjectRef Interface

    public String getObjectName()
    {
        return mObjectName.toString();
    }

    public void setObjectName(java.lang.String pObjectName)
    {
        mObjectName.setString(pObjectName);
    }

    public PackageObjectType getObjectType()
    {
        // The stored byte is mapped to the enum by number; setObjectType stores the enum's
        // toShort() value, so the two round-trip.
        return PackageObjectType.getEnumFromNum(mObjectType.getValue());
    }

    public void setObjectType(PackageObjectType pPackageObjectType)
    {
        mObjectType.setValue(pPackageObjectType.toShort());
    }

    /**************************************************/
    // Object methods

    public boolean equals(Object other)
    {
        // The cast selects the IObjectRef overload, so equality depends only on what ManifestUtils
        // reads through that interface.
        return ManifestUtils.isEqual((IObjectRef) this, other);
    }

    public int hashCode()
    {
        // Delegated to ManifestUtils like equals, so the two stay consistent as long as
        // ManifestUtils keeps them so.
        return ManifestUtils.getHashCode((IObjectRef) this);
    }

    public String toString()
    {
        return ManifestUtils.toString((IObjectRef) this);
    }
}
