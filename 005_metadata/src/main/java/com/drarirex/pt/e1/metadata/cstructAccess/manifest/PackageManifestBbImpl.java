/*
 * Wraps a native package manifest held in a ByteBuffer: a fixed header of name, update count,
 * built and deployed times and an alignment member, followed by one update-package record per
 * counted update. Setup binds the header fields over getSpecData(), takes the count either from
 * the source manifest (writing it into the count field) or from the stored count, and then builds
 * that many UpdatePackageBbImpl records on the same buffer. Getters and setters go through the
 * spec fields, and equality, hashing and text are delegated to ManifestUtils.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.manifest;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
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

public class PackageManifestBbImpl extends MDObjBbImpl implements IPackageManifest
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(PackageManifestBbImpl.class.getName());

    public static int getUnknownFieldSize(Field srcField)
    {
        // Always logs the error at severe level and then throws it, whatever field is passed.
        AssertionError legacyErr = new AssertionError(
                "PackageManifestBbImpl.getUnknownFieldSize() called for field "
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
    private SpecFieldString10 mPackageName;
    /**
     * The number of update-package records that follow the header; it fixes the length of
     * mUpdatePackages.
     */
    private SpecFieldUInt mNumberOfUpdates;
    private SpecFieldUTime mBuilt;
    private SpecFieldUTime mDeployed;
    private JdeNativeAlignmentMember mNativeAlignMember;
    /**
     * One wrapper per trailing record, in the order the records appear in the buffer.
     */
    private UpdatePackageBbImpl[] mUpdatePackages;

    /**************************************************/
    // ByteBuffer Interface

    public PackageManifestBbImpl(ByteBuffer pNativeByteBuffer)
    {
        super(pNativeByteBuffer);
        setupStructureAttributes();
    }

    public PackageManifestBbImpl(ByteBuffer pNativeByteBuffer,
            IPackageManifest pIPackageManifest)
    {
        super(pNativeByteBuffer);
        // Only the update count and the update packages are taken from the source; name and dates
        // keep whatever the buffer holds until their setters are called.
        setupStructureAttributes(pIPackageManifest);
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

    // Will set up structure attributes with native data if pIPackageManifest is null, else with pIPackageManifest values
    protected void setupStructureAttributes(IPackageManifest pIPackageManifest)
    {
        ByteBuffer curSpecData = getSpecData();

        mPackageName = new SpecFieldString10(curSpecData);
        mNumberOfUpdates = new SpecFieldUInt(curSpecData);
        mBuilt = new SpecFieldUTime(curSpecData);
        mDeployed = new SpecFieldUTime(curSpecData);
        
        // Bound before the update records, so those records start after it.
        mNativeAlignMember = new JdeNativeAlignmentMember(curSpecData);
        
        int numberOfUpdatePackages = 0;

        if (pIPackageManifest != null)
        {
            // set up from pIPackageManifest
            numberOfUpdatePackages = pIPackageManifest.getUpdatePackages().size();
            // Writes the source count into the native field so the stored count matches the number
            // of records built; for example, a source with 3 updates stores 3 and builds 3
            // records.
            mNumberOfUpdates.setValue(numberOfUpdatePackages);
        }
        else
        {
            // set up from mNumberOfUpdates
            numberOfUpdatePackages = (int) mNumberOfUpdates.getValue();
        }
        
        mUpdatePackages = new UpdatePackageBbImpl[numberOfUpdatePackages];

        if (pIPackageManifest != null)
        {
            // set up from pIPackageManifest
            Iterator iter = pIPackageManifest.getUpdatePackages().iterator();
    
            for (int i = 0; i < numberOfUpdatePackages; i++)
            {
                // Each record is bound on curSpecData after the previous one, in the source's
                // iteration order.
                mUpdatePackages[i] = new UpdatePackageBbImpl(curSpecData,
                        (IUpdatePackage) iter.next());
            }
        }
        else
        {
            // from native
            for (int i = 0; i < numberOfUpdatePackages; i++)
            {
                // Each record is read from the buffer with no source values, one after another.
                mUpdatePackages[i] = new UpdatePackageBbImpl(curSpecData);
            }
        }
    }

    /**************************************************/
    // IPackageManifest Interface

    public java.lang.String getPackageName()
    {
        return mPackageName.toString();
    }

    public void setPackageName(java.lang.String pPackageName)
    {
        mPackageName.setString(pPackageName);
    }

    public Date getBuiltDate()
    {
        return mBuilt.getValue();
    }

    public void setBuildDate(Date pDate)
    {
        // Stored in mBuilt, which getBuiltDate reads back.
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

    public Collection getUpdatePackages()
    {
        // Arrays.asList gives a fixed-size list backed by the array: add and remove throw
        // UnsupportedOperationException, while set replaces the array element.
        return Arrays.asList(mUpdatePackages);
    }

    /**************************************************/
    // Object methods

    public boolean equals(Object other)
    {
        // The cast selects the IPackageManifest overload, so equality depends only on what
        // ManifestUtils reads through that interface.
        return ManifestUtils.isEqual((IPackageManifest) this, other);
    }

    public int hashCode()
    {
        return ManifestUtils.getHashCode((IPackageManifest) this);
    }

    public String toString()
    {
        return ManifestUtils.toString((IPackageManifest) this);
    }
}
