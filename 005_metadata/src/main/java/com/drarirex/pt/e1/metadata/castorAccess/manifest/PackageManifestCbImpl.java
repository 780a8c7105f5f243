package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * PackageManifestCbImpl implements {@link IPackageManifest}.
 * 
 */
public class PackageManifestCbImpl
    implements IPackageManifest
{
    private static final E1Logger sE1Logger
        = JdeLog.getE1Logger(SpecManifestCbImpl.class.getName());

    /**
     * This is the wrapped castor object. Every getter and setter delegates to it.
     */
    private PackageManifest mPackageManifestImpl;

    /**
     * constructor - create new PackageManifestCbImpl
     *
     */
    public PackageManifestCbImpl()
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new PackageManifestCbImpl()", null, null, null);
        }
        mPackageManifestImpl = new PackageManifest();
    }

    /**
     * constructor - create new PackageManifestCbImpl
     *
     * @param manifestImpl the underlying castor-implemented object
     */
    public PackageManifestCbImpl(final PackageManifest manifestImpl)
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new PackageManifestCbImpl(impl)", null, null, null);
        }
        // The given manifest is stored, not copied, so edits through this wrapper change the
        // caller's object.
        mPackageManifestImpl = manifestImpl;
    }

    /**
     * fetch typed object
     *
     * @return PackageManifest castor-generated typed object
     */
    public PackageManifest getTypedCastorObject()
    {
        return mPackageManifestImpl;
    }

    /**
     * implementation-specific method for adding an UpdatePackageCbImpl to the
     * wrapped PackageManifest impl.
     *
     * @param updatePackageImpl UpdatePackageCbImpl to add
     */
    public void addUpdatePackage(final UpdatePackageCbImpl updatePackageImpl)
    {
        // Only the inner castor object is added, not the wrapper. getUpdatePackages later returns
        // new wrappers around it, not this instance.
        mPackageManifestImpl.addUpdatePackage(
                updatePackageImpl.getTypedCastorObject());
    }

    /**
     * fetch manifest name
     *
     * @return manifest name
     */
    public String getPackageName()
    {
        return mPackageManifestImpl.getName();
    }

    /**
     * set manifest name
     *
     * @param packageName manifest name
     */
    public void setPackageName(final String packageName)
    {
        mPackageManifestImpl.setName(packageName);
    }

    /**
     * fetch build date
     *
     * @return manifest build date
     */
    public Date getBuiltDate()
    {
        return mPackageManifestImpl.getBuilt();
    }

    /**
     * set build date
     *
     * @param builtDate manifest built date
     */
    public void setBuildDate(final Date builtDate)
    {
        mPackageManifestImpl.setBuilt(builtDate);
    }

    /**
     * fetch deployed date
     *
     * @return manifest deployed date
     */
    public Date getDeployedDate()
    {
        return mPackageManifestImpl.getDeployed();
    }

    /**
     * set deployed date
     *
     * @param deployedDate manifest deployed date
     */
    public void setDeployedDate(final Date deployedDate)
    {
        mPackageManifestImpl.setDeployed(deployedDate);
    }

    /**
     * fetch UpdatePackages from this PackageManifest, each wrapped in an
     * UpdatePackageCbImpl
     *
     * @return UpdatePackages from this PackageManifest
     */
    public Collection getUpdatePackages()
    {
        // The collection is only read here. The returned wrappers are fresh, so adding to the
        // result does not change the manifest.
        Collection impls =
            mPackageManifestImpl.getUpdatePackageAsReference();

        // The list is presized to the number of castor packages, one wrapper each. For example,
        // three packages give a list of three.
        Collection updatePkgs = new ArrayList(impls.size());

        Iterator iter = impls.iterator();
        while (iter.hasNext()) {
            // The cast assumes every element is an UpdatePackage. Any other element type throws a
            // ClassCastException.
            UpdatePackage impl = (UpdatePackage) iter.next();
            // A new wrapper is created on every call, so repeated calls yield distinct objects.
            // Compare them with equals, not ==.
            updatePkgs.add(new UpdatePackageCbImpl(impl));
        }

        return updatePkgs;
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
