/*
 * Builds a spec manifest by laying the whole record out in one step, then returning its existing
 * parts from the nested builders in layout order. The package builder stores an iterator over the
 * update packages. Each update package build advances that iterator and stores a new one over that
 * package's object references, and each object reference build advances the inner one. Calls must
 * follow layout order: buildSpecManifest, then buildPackageManifest, then for each update package
 * its build followed by its references. The source arguments of the nested build methods are
 * ignored.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.manifest.IObjectRefBuilder;
import com.drarirex.pt.e1.base.metadata.factory.manifest.IPackageManifestBuilder;
import com.drarirex.pt.e1.base.metadata.factory.manifest.ISpecManifestBuilder;
import com.drarirex.pt.e1.base.metadata.factory.manifest.IUpdatePackageBuilder;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.util.Iterator;

/**
 * Builds a spec manifest record. The record is laid out whole, from the source given to
 * buildSpecManifest; the package, update package and object reference builders then hand out its
 * parts in order, and the add* calls have nothing left to do.
 */
public class SpecManifestBuilderBbImpl implements ISpecManifestBuilder
{
    private final ByteBufferAccess mByteBufferAccess;

    /**
     * Null until buildSpecManifest runs, and the nested builders read their parts from it.
     */
    private SpecManifestBbImpl mResult;

    public SpecManifestBuilderBbImpl(ByteBufferAccess aByteBufferAccess)
    {
        mByteBufferAccess = aByteBufferAccess;
    }

    public ISpecManifest buildSpecManifest(ISpecManifest source)
    {
        mResult = new SpecManifestBbImpl(mByteBufferAccess, source);
        return mResult;
    }

    public IPackageManifestBuilder getPackageManifestBuilder()
    {
        return new IPackageManifestBuilder()
        {
            private Iterator mUpdates;

            public IPackageManifest buildPackageManifest(IPackageManifest source)
            {
                IPackageManifest pkg = mResult.getPackageManifest();
                // With no package manifest there is nothing to iterate, and no update package may
                // be built.
                mUpdates = pkg == null ? null : pkg.getUpdatePackages().iterator();
                return pkg;
            }

            public IUpdatePackageBuilder getUpdatePackageBuilder()
            {
                return new IUpdatePackageBuilder()
                {
                    private Iterator mRefs;

                    public IUpdatePackage buildUpdatePackage(IUpdatePackage source)
                    {
                        // Returns the next laid-out update package whatever the source; calling it
                        // more times than there are packages throws NoSuchElementException.
                        IUpdatePackage up = (IUpdatePackage) mUpdates.next();
                        // Replaces the reference iterator, so references are always handed out
                        // from the current package.
                        mRefs = up.getObjectRefs().iterator();
                        return up;
                    }

                    public IObjectRefBuilder getObjectRefBuilder()
                    {
                        return new IObjectRefBuilder()
                        {
                            public IObjectRef buildObjectRef(IObjectRef source)
                            {
                                // Returns the next object reference of the update package built
                                // most recently.
                                return (IObjectRef) mRefs.next();
                            }
                        };
                    }

                    public void addObjectRef(IObjectRef objRef)
                    {
                    }
                };
            }

            public void addUpdatePackage(IUpdatePackage pkg)
            {
            }
        };
    }

    public void addPackageManifest(IPackageManifest pkgManifest)
    {
    }

    public IMetaDataObject fetchResult()
    {
        return mResult;
    }
}
