/*
 * View over one update package inside a package manifest, mapped onto a ByteBuffer from its
 * current position: name, object count, build and deploy times, then one object reference per
 * counted object. Wrapping reads the count from the buffer to decide how many references to map.
 * Creating writes the source's count first and lays out one reference per source reference.
 * calcNeededBufferSize sizes the same layout, so it must change together with
 * setupStructureAttributes.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.manifest;

import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString10;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUTime;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * View over a native update package of a package manifest: its name, number of objects, build
 * and deploy times, then that many object references.
 */
public class UpdatePackageBbImpl extends MDObjBbImpl implements IUpdatePackage
{
    private SpecFieldString10 mPackageName;
    private SpecFieldUInt mNumberOfObjects;
    private SpecFieldUTime mBuilt;
    private SpecFieldUTime mDeployed;
    private JdeNativeAlignmentMember mNativeAlignMember;
    private ObjectRefBbImpl[] mObjectRefs;

    public UpdatePackageBbImpl(ByteBuffer pNativeByteBuffer)
    {
        super(pNativeByteBuffer);
        setupStructureAttributes(null);
    }

    /** Lays out room for the object references of <tt>pIUpdatePackage</tt>. */
    public UpdatePackageBbImpl(ByteBuffer pNativeByteBuffer, IUpdatePackage pIUpdatePackage)
    {
        super(pNativeByteBuffer);
        setupStructureAttributes(pIUpdatePackage);
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field srcField)
    {
        return null;
    }

    /** The bytes an update package like <tt>aPackage</tt> takes when it starts at <tt>aStartPos</tt>. */
    public static int calcNeededBufferSize(IUpdatePackage aPackage, int aStartPos)
    {
        // The fixed part is aligned at aStartPos and the reference array at the offset where the
        // fixed part ends; SpecManifestBbImpl passes its running size as aStartPos.
        int size = getNeededBufferSize(UpdatePackageBbImpl.class, aStartPos);
        return size + getNeededBufferSizeForArray(aPackage.getObjectRefs().size(), ObjectRefBbImpl.class, aStartPos + size);
    }

    protected Object getFieldValue(Field _theField) throws IllegalAccessException
    {
        // Done here because reflection may read this class's private fields from inside the class.
        return _theField.get(this);
    }

    protected void setupStructureAttributes()
    {
        setupStructureAttributes(null);
    }

    private void setupStructureAttributes(IUpdatePackage pIUpdatePackage)
    {
        ByteBuffer curSpecData = getSpecData();
        mPackageName = new SpecFieldString10(curSpecData);
        mNumberOfObjects = new SpecFieldUInt(curSpecData);
        mBuilt = new SpecFieldUTime(curSpecData);
        mDeployed = new SpecFieldUTime(curSpecData);
        mNativeAlignMember = new JdeNativeAlignmentMember(curSpecData);
        // Writing the count before the array is sized means creating and re-reading agree: a
        // source with 3 references stores 3, and 3 ObjectRefBbImpl views follow.
        if (pIUpdatePackage != null)
        {
            mNumberOfObjects.setValue(pIUpdatePackage.getObjectRefs().size());
        }
        // The count, whether read or just written, is cast to int to size the array.
        mObjectRefs = new ObjectRefBbImpl[(int) mNumberOfObjects.getValue()];
        Iterator iter = pIUpdatePackage == null ? null : pIUpdatePackage.getObjectRefs().iterator();
        for (int i = 0; i < mObjectRefs.length; i++)
        {
            // The references follow the fixed fields on the same buffer, one after another. When
            // creating, each is laid out from the matching source reference in iteration order.
            mObjectRefs[i] = iter == null ? new ObjectRefBbImpl(curSpecData)
                : new ObjectRefBbImpl(curSpecData, (IObjectRef) iter.next());
        }
    }

    public String getPackageName()
    {
        return mPackageName.toString();
    }

    public void setPackageName(String pName)
    {
        mPackageName.setString(pName);
    }

    public Date getBuiltDate()
    {
        return mBuilt.getValue();
    }

    public void setBuildDate(Date pDate)
    {
        mBuilt.setValue(pDate);
    }

    public Date getDeployedDate()
    {
        return mDeployed.getValue();
    }

    public void setDeployedDate(Date pDate)
    {
        mDeployed.setValue(pDate);
    }

    public Collection getObjectRefs()
    {
        // A fixed-size list backed by the array, so references cannot be added or removed through
        // it.
        return Arrays.asList(mObjectRefs);
    }

    public boolean equals(Object other)
    {
        return ManifestUtils.isEqual((IUpdatePackage) this, other);
    }

    public int hashCode()
    {
        return ManifestUtils.getHashCode((IUpdatePackage) this);
    }

    public String toString()
    {
        return ManifestUtils.toString((IUpdatePackage) this);
    }
}
