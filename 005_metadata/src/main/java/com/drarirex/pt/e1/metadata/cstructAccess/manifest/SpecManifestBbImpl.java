/*
 * View over a spec manifest record in a ByteBuffer: a length, a 32-character name and a type,
 * followed by a package manifest when the type is PACKAGE. It can wrap an existing record, reading
 * the stored type to decide whether a package manifest follows. It can also write a new record
 * into a buffer sized by calcNeededBufferSize from a source manifest. Both paths go through the
 * same setup, which maps the fields in order, so sizing, reading and writing must agree on this
 * layout. Equality, hashing and text form are handed to ManifestUtils over the interface.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.base.metadata.manifest.SpecManifestType;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString32;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A spec manifest record: its length, name and type; a manifest of type PACKAGE is followed by
 * its package manifest.
 */
public class SpecManifestBbImpl extends MDObjBbImpl implements ISpecManifest
{
    /**
     * Lets the spec type machinery wrap a record or get a builder for one without naming this
     * class.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
        {
            return new SpecManifestBbImpl(aByteBuffer);
        }

        public Builder createMetadataBuilder(ByteBufferAccess aByteBufferAccess)
        {
            return new SpecManifestBuilderBbImpl(aByteBufferAccess);
        }
    };

    private SpecFieldLVARLEN mLVarLen;
    private SpecFieldString32 mSzName;
    private SpecFieldUShort mManifestType;
    private JdeNativeAlignmentMember mNativeAlignMember;
    private PackageManifestBbImpl mPackageManifest;

    /** Wraps the record at the buffer's position. */
    public SpecManifestBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        // Reading: the stored type decides whether a package manifest is mapped after the fixed
        // fields.
        setupStructureAttributes(null, false);
    }

    /**
     * Writes a new record with room for the package manifest of <tt>aSource</tt> (none when it
     * has none); names and dates are set afterwards.
     */
    public SpecManifestBbImpl(ByteBufferAccess anAccess, ISpecManifest aSource)
    {
        // The buffer is requested at the full computed size, including any package manifest and
        // all its update packages.
        super(anAccess.getByteBuffer(calcNeededBufferSize(aSource)));
        // The buffer is cleared before the fields are mapped; only the type and the length are set
        // in this constructor.
        clearBuffer();
        setupStructureAttributes(aSource == null ? null : aSource.getPackageManifest(), true);
        // The stored length is the limit of the spec data, so it covers the package manifest laid
        // out above.
        mLVarLen.setValue(getSpecData().limit());
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field srcField)
    {
        return null;
    }

    /** The bytes a record like <tt>aSource</tt> takes. */
    public static int calcNeededBufferSize(ISpecManifest aSource)
    {
        // With no source, or a source without a package manifest, the size is just the fixed
        // fields. Otherwise the package manifest is added, aligned at the running size, and then
        // each update package, in the same order setupStructureAttributes lays them out.
        int size = getNeededBufferSize(SpecManifestBbImpl.class);
        IPackageManifest pkg = aSource == null ? null : aSource.getPackageManifest();
        if (pkg != null)
        {
            size += getNeededBufferSize(PackageManifestBbImpl.class, size);
            for (Object up : pkg.getUpdatePackages())
            {
                size += UpdatePackageBbImpl.calcNeededBufferSize((IUpdatePackage) up, size);
            }
        }
        return size;
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        // Done here because reflection may read this class's private fields from inside the class.
        return aField.get(this);
    }

    protected void setupStructureAttributes()
    {
        // Maps the fields of an existing record, the same way the wrapping constructor does.
        setupStructureAttributes(null, false);
    }

    private void setupStructureAttributes(IPackageManifest aPackage, boolean aCreate)
    {
        ByteBuffer bb = getSpecData();
        mLVarLen = new SpecFieldLVARLEN(bb);
        mSzName = new SpecFieldString32(bb);
        mManifestType = new SpecFieldUShort(bb);
        mNativeAlignMember = new JdeNativeAlignmentMember(bb);
        // Three cases: a source package is written and the type set to PACKAGE; a new record
        // without one gets type UNKNOWN; a wrapped record maps a package manifest only when its
        // stored type is PACKAGE.
        if (aPackage != null)
        {
            mManifestType.setValue(SpecManifestType.PACKAGE.toInt());
            mPackageManifest = new PackageManifestBbImpl(bb, aPackage);
        }
        else if (aCreate)
        {
            mManifestType.setValue(SpecManifestType.UNKNOWN.toInt());
        }
        else if (getManifestType() == SpecManifestType.PACKAGE)
        {
            mPackageManifest = new PackageManifestBbImpl(bb);
        }
    }

    public IPackageManifest getPackageManifest()
    {
        return mPackageManifest;
    }

    public SpecManifestType getManifestType()
    {
        return SpecManifestType.getEnumFromNum(mManifestType.getValue());
    }

    public ManifestName getManifestName()
    {
        return new ManifestName(mSzName.toString());
    }

    public void setManifestName(ManifestName aName)
    {
        // aName must not be null, because it is dereferenced.
        mSzName.setString(aName.toString());
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.MANIFEST;
    }

    public boolean equals(Object anOther)
    {
        // equals and hashCode both go through ManifestUtils on the interface view, which keeps the
        // two consistent with each other.
        return ManifestUtils.isEqual((ISpecManifest) this, anOther);
    }

    public int hashCode()
    {
        return ManifestUtils.getHashCode((ISpecManifest) this);
    }

    public String toString()
    {
        return ManifestUtils.toString((ISpecManifest) this);
    }
}
