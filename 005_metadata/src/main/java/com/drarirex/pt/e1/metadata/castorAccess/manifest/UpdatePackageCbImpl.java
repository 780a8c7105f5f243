/*
 * Adapts a Castor-generated UpdatePackage to the IUpdatePackage interface by holding one generated
 * object and passing name, built-date and deployed-date reads and writes straight to it. Object
 * references go in through addObjectRef, which unwraps an ObjectRefCbImpl, and come out through
 * getObjectRefs, which wraps each stored ObjectRef again. ManifestUtils computes equality, hash
 * and text form from the interface view rather than from the wrapped object's identity. The
 * no-argument constructor starts from an empty generated package, while the other adopts the given
 * instance, so edits through this wrapper change that shared object.
 */
package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class UpdatePackageCbImpl implements IUpdatePackage {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(UpdatePackageCbImpl.class.getName());
	
	/**
	 * Every accessor reads and writes this object, and getTypedCastorObject returns this same
	 * instance.
	 */
	private UpdatePackage mUpdatePackageImpl;
	
	public UpdatePackageCbImpl() {
		if (sE1Logger.isDebug()) sE1Logger.debug(25, "new UpdatePackageCbImpl()", null, null, null);
		mUpdatePackageImpl = new UpdatePackage();
	}
	
	public UpdatePackageCbImpl(UpdatePackage pImpl) {
		if (sE1Logger.isDebug()) sE1Logger.debug(25, "new UpdatePackageCbImpl(impl)", null, null, null);
		mUpdatePackageImpl = pImpl;
	}
	
	public UpdatePackage getTypedCastorObject() {
		return mUpdatePackageImpl;
	}

	public void addObjectRef(ObjectRefCbImpl pObjectRef) {
		mUpdatePackageImpl.addObjectRef(pObjectRef.getTypedCastorObject());
	}
	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage#getPackageName()
	 */
	@Override
	public String getPackageName() {
		return mUpdatePackageImpl.getName();
	}

	public void setPackageName(String pName) {
		mUpdatePackageImpl.setName(pName);
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage#getBuiltDate()
	 */
	@Override
	public Date getBuiltDate() {
		return mUpdatePackageImpl.getBuilt();
	}

	public void setBuildDate(Date pDate) {
		mUpdatePackageImpl.setBuilt(pDate);
	}
	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage#getDeployedDate()
	 */
	@Override
	public Date getDeployedDate() {
		return mUpdatePackageImpl.getDeployed();
	}

	public void setDeployedDate(Date pDate) {
		mUpdatePackageImpl.setDeployed(pDate);
	}

	/**
	 * @return
	 * @see com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage#getObjectRefs()
	 */
	@Override
	public Collection getObjectRefs() {
		
		// A new Vector is built on each call, so adding to or removing from the result does not
		// change the package's own list; a package with no references yields an empty Vector.
		Vector wObjectRefs = new Vector();
		
		Iterator wIterator = mUpdatePackageImpl.getObjectRefAsReference().iterator();
		
		while (wIterator.hasNext()) {
			// Each call creates new wrappers, so two calls return different ObjectRefCbImpl
			// instances around the same generated entries.
			ObjectRefCbImpl wObjectRef = new ObjectRefCbImpl((ObjectRef) wIterator.next());
			wObjectRefs.add(wObjectRef);
				
		}
		
		return wObjectRefs;
	}

	@Override
	public boolean equals(Object pOther) {
		
		// equals and hashCode both delegate to ManifestUtils, so a change to one needs the
		// matching change to the other to keep equal objects hashing alike.
		return ManifestUtils.isEqual(this,pOther);
		
	}

	@Override
	public int hashCode() {
		return ManifestUtils.getHashCode(this);
	}
	
	@Override
	public String toString() {
		return ManifestUtils.toString(this);
	}
}
