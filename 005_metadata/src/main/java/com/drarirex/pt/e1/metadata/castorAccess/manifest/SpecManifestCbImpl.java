package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.SpecManifestType;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;

/**
 * SpecManifestCbImpl implements {@link ISpecManifest}, also
 * implementing {@link IMarshaler} so the data can be marshaled
 * and unmarshaled.
 *
 */
public class SpecManifestCbImpl
    implements ISpecManifest, IMarshaler
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecManifestCbImpl.class.getName());

    /**
     * this is the {@link ICastorSpecTypeFactory} for this {@link IMarshaler}
     */
    public static final ICastorSpecTypeFactory MY_FACTORY = new SpecManifestCbImplFactory();

    private SpecManifest mSpecManifestImpl;
    /**
     * This wrapper must always match mSpecManifestImpl's package manifest. getManifestType decides
     * PACKAGE or UNKNOWN only from this field.
     */
    private IPackageManifest mPackageManifest;

    /**
     * constructor - create new, empty SpecManifestCbImpl with no
     * package manifest
     */
    public SpecManifestCbImpl()
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new SpecManifestCbImpl", null, null, null);
        }
        mSpecManifestImpl = new SpecManifest();
        mPackageManifest = null;
    }

    /**
     * constructor - create new SpecManifestCbImpl and populate with
     * values stored in the reader
     *
     * @param spec Reader from which contents of metadata XML are found
     * @throws SerializationException if the metadata XML is incorrectly formatted 
     */
    public SpecManifestCbImpl(final Reader spec)
        throws SerializationException
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new SpecManifestCbImpl( Reader )", null, null, null);
        }
        // Both fields are set only by unmarshal. If unmarshaling throws, no object is constructed.
        unmarshal(spec);
    }

    /**
     * convert this object to XML and write it to the provided writer.
     *
     * @param writer {@link Writer} through which generated XML should
     * be written
     * @throws SerializationException if write operation fails 
     */
    public void marshal(final Writer writer)
        throws SerializationException
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "begin marshal", null, null, null);
        }
        Marshaller marshaller =
            MarshallingUtility.getMarshaller(writer);

        // The manifest is written as a whole XML document rather than as a fragment.
        marshaller.setMarshalAsDocument(true);

        // The prefix "et" is bound to the erptypes namespace, the same URI that
        // SortOrderTypeDescriptor reports.
        marshaller.setNamespaceMapping("et",
                "http://drarirex.com/e1/metadata/v1.0/erptypes");

        MarshallingUtility.marshalObject(mSpecManifestImpl, marshaller);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "end marshal", null, null, null);
        }
    }

    /**
     * method should be used only during construction of this object
     *
     * @param spec Reader from which XML will be used for this object's construction
     * @throws SerializationException if the XML cannot be unmarshaled
     */
    private void unmarshal(final Reader spec)
        throws SerializationException
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "begin unmarshal", null, null, null);
        }

        // The whole castor object is replaced by the unmarshaled one. The cast assumes the result
        // is a SpecManifest.
        mSpecManifestImpl =
            (SpecManifest) MarshallingUtility.unmarshalObject(spec,
                    SpecManifest.class);
        PackageManifest pkgManifestImpl =
            mSpecManifestImpl.getPackageManifest();

        // An XML document without a package manifest leaves the field null, so getManifestType
        // reports UNKNOWN.
        if (pkgManifestImpl != null) {
           mPackageManifest = new PackageManifestCbImpl(pkgManifestImpl);
        }
        else {
            mPackageManifest = null;
        }

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "end unmarshal", null, null, null);
        }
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

    /**
     * this is an implementation-specific method to directly set a
     * PackageManifest.
     *
     * @param manifest PackageManifestCbImpl to set on this object
     */
    public void addPackageManifest(final PackageManifestCbImpl manifest)
    {
        // The wrapper and the castor object are updated together to keep them in step. A null
        // manifest throws a NullPointerException on the next line.
        mPackageManifest = manifest;
        mSpecManifestImpl.setPackageManifest(manifest.getTypedCastorObject());
    }

    /**
     * fetch PackageManifest
     *
     * @return PackageManifest
     */
    public IPackageManifest getPackageManifest()
    {
        return mPackageManifest;
    }

    /**
     * fetch type of this spec manifest
     *
     * @return type (PACKAGE, UNKNOWN) of this spec manifest
     */
    public SpecManifestType getManifestType()
    {
        if (mPackageManifest != null) {
            return SpecManifestType.PACKAGE;
        }
        return SpecManifestType.UNKNOWN;
    }

    /**
     * fetch manifest name
     *
     * @return manifest name
     */
    public ManifestName getManifestName()
    {
        // A new ManifestName is built on every call from the stored string.
        return new ManifestName(mSpecManifestImpl.getName());
    }

    /**
     * set manifest name
     *
     * @param name SpecManifest name
     */
    public void setManifestName(final ManifestName name)
    {
        // The name is stored as its string form. A null name throws a NullPointerException.
        mSpecManifestImpl.setName(name.toString());
    }

    /**
     * String ID representation of this object
     *
     * @return String ID representation of this object
     */
    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    /**
     * return JdeSpecType for this spec
     *
     * @return MANIFEST JdeSpecType for this spec
     */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.MANIFEST;
    }

    /**
     * equals method -- for equality tests
     *
     * @param obj other object
     */
    public boolean equals(final Object obj)
    {
        // Equality and hashCode both go through ManifestUtils and must stay consistent.
        return ManifestUtils.isEqual(this, obj);
    }

    /**
     * calculate hashCode for this object
     */
    public int hashCode()
    {
        return ManifestUtils.getHashCode(this);
    }
}
