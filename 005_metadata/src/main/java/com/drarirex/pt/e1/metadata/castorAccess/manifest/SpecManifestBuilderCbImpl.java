package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.manifest.IObjectRefBuilder;
import com.drarirex.pt.e1.base.metadata.factory.manifest.IPackageManifestBuilder;
import com.drarirex.pt.e1.base.metadata.factory.manifest.ISpecManifestBuilder;
import com.drarirex.pt.e1.base.metadata.factory.manifest.IUpdatePackageBuilder;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;

/**
 * Builds castor-backed spec manifests and their package manifests,
 * update packages and object refs.
 */

public class SpecManifestBuilderCbImpl
    implements ISpecManifestBuilder
{
    private static final E1Logger sE1Logger
        = JdeLog.getE1Logger(SpecManifestCbImpl.class.getName());

    /**
     * This holds the manifest from the latest buildSpecManifest call. addPackageManifest and
     * fetchResult act on it, so they fail or return null before the first build.
     */
    private SpecManifestCbImpl mSpecManifestImpl;

    /**
     * These inner classes are not static, so they share the outer builder's logger.
     */
    class ObjectRefBuilderCbImpl
        implements IObjectRefBuilder
    {
        public ObjectRefBuilderCbImpl()
        {
            // nothing
        }

        /**
         * create a new, empty {@link IObjectRef}; the source is not copied
         *
         * @param source IObjectRef passed by the caller
         * @return new object
         */
        public IObjectRef buildObjectRef(final IObjectRef source)
        {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "buildObjectRef(src)", null, null, null);
            }
            // The source argument is ignored, so every call returns an empty ref.
            return new ObjectRefCbImpl();
        }
    }

    class UpdatePackageBuilderCbImpl
        implements IUpdatePackageBuilder
    {
        /**
         * This holds the package from the latest buildUpdatePackage call. addObjectRef targets it,
         * so buildUpdatePackage must run first or the add throws a NullPointerException.
         */
        private UpdatePackageCbImpl mUpdatePackageImpl;

        public UpdatePackageBuilderCbImpl()
        {
            // nothing
        }

        /**
         * create a new, empty {@link IUpdatePackage}; the source is not copied
         *
         * @param source IUpdatePackage passed by the caller
         * @return new object
         */
        public IUpdatePackage buildUpdatePackage(final IUpdatePackage source)
        {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "buildUpdatePackage(src)", null, null, null);
            }
            // Each call replaces the target. Packages built earlier receive no further refs
            // through this builder.
            mUpdatePackageImpl = new UpdatePackageCbImpl();
            return mUpdatePackageImpl;
        }

        /**
         * given an {@link IUpdatePackage} as a source,
         * this method returns an {@link IObjectRefBuilder} for using the specific
         * {@link IObjectRef} subtype packaged with {@link IUpdatePackage}.
         *
         * @return a specific {@link IObjectRefBuilder} for use with this
         * {@link IUpdatePackage}.
         */
        public IObjectRefBuilder getObjectRefBuilder()
        {
            // Each call hands out a fresh builder. It keeps no state tied to this package.
            return new ObjectRefBuilderCbImpl();
        }

        /**
         * add an {@link IObjectRef} to the update package built last;
         * the ref must be an ObjectRefCbImpl.
         *
         * @param objRef {@link IObjectRef} wrapping an object
         */
        public void addObjectRef(final IObjectRef objRef)
        {
            // Only castor-backed refs are accepted. Any other IObjectRef type throws a
            // ClassCastException.
            ObjectRefCbImpl refImpl = (ObjectRefCbImpl) objRef;
            mUpdatePackageImpl.addObjectRef(refImpl);
        }
    }

    class PackageManifestBuilderCbImpl
        implements IPackageManifestBuilder
    {
        /**
         * This holds the manifest from the latest buildPackageManifest call. addUpdatePackage
         * targets it, so the build must come first.
         */
        private PackageManifestCbImpl mPackageManifestImpl;

        public PackageManifestBuilderCbImpl()
        {
            // nothing
        }

        /**
         * create an empty PackageManifest instance with no
         * {@link IUpdatePackage}s assigned to it
         *
         * @return newly-created PackageManifest
         */
        public IPackageManifest buildPackageManifest(
                final IPackageManifest source)
        {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "buildPackageManifest(src)", null, null, null);
            }
            // The source is ignored. Each call replaces the target manifest, and earlier ones
            // receive no further packages.
            mPackageManifestImpl = new PackageManifestCbImpl();
            return mPackageManifestImpl;
        }

        /**
         * given an {@link IPackageManifest} as a source,
         * this method returns an {@link IUpdatePackageBuilder} for using the
         * specific {@link IUpdatePackage} subtype packaged with
         * {@link IPackageManifest}.
         *
         * @return a specific {@link IUpdatePackageBuilder} for use with this
         * {@link IPackageManifest}.
         */
        public IUpdatePackageBuilder getUpdatePackageBuilder()
        {
            return new UpdatePackageBuilderCbImpl();
        }

        /**
         * assign an {@link IUpdatePackage} to the PackageManifest built last;
         * the package must be an UpdatePackageCbImpl.
         *
         * @param pkg {@link IUpdatePackage} to add
         */
        public void addUpdatePackage(final IUpdatePackage pkg)
        {
            // Only castor-backed packages are accepted. Any other IUpdatePackage type throws a
            // ClassCastException.
            UpdatePackageCbImpl pkgImpl = (UpdatePackageCbImpl) pkg;
            mPackageManifestImpl.addUpdatePackage(pkgImpl);
        }
    }

    /**
     * create a new, empty spec manifest; the source is not copied
     *
     * @return new ISpecManifest instance matching this builder
     */
    public ISpecManifest buildSpecManifest(ISpecManifest source)
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "buildSpecManifest(src)", null, null, null);
        }
        // The source is ignored. Each call starts a new result and drops the previous one from
        // this builder.
        mSpecManifestImpl = new SpecManifestCbImpl();
        return mSpecManifestImpl;
    }

    /**
     * given an {@link ISpecManifest} as a source,
     * this method returns an {@link IPackageManifestBuilder} for using the specific
     * {@link IPackageManifest} subtype packaged with {@link ISpecManifest}.
     *
     * @return a specific {@link IPackageManifestBuilder} for use with this
     * {@link ISpecManifest}.
     */
    public IPackageManifestBuilder getPackageManifestBuilder()
    {
        return new PackageManifestBuilderCbImpl();
    }

    /**
     * assign an {@link IPackageManifest} to this spec manifest
     *
     * @param pkgManifest {@link IPackageManifest} to add to this spec
     */
    public void addPackageManifest(final IPackageManifest pkgManifest)
    {
        // Only castor-backed package manifests are accepted. Any other type throws a
        // ClassCastException.
        PackageManifestCbImpl pkgManifestImpl =
            (PackageManifestCbImpl) pkgManifest;
        // This throws a NullPointerException if buildSpecManifest has not been called yet. Adding
        // again replaces the earlier package manifest.
        mSpecManifestImpl.addPackageManifest(pkgManifestImpl);
    }


    /**
     * fetch {@link IMetaDataObject} created by this builder
     *
     * @return IMetaDataObject generated from this builder
     */
    public IMetaDataObject fetchResult()
    {
        // This returns null until buildSpecManifest has been called.
        return mSpecManifestImpl;
    }
}
