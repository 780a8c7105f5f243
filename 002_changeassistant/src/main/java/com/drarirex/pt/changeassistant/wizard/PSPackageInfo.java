package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Description: Holds packages which were downloaded via the wizard
 */
public class PSPackageInfo extends Hashtable {

	public void setUpdatePackage(String updateID, PSUpdatePackage[] packs) {
		put(updateID, packs);
	}

	public PSUpdatePackage[] getUpdatePackage(String updateID) {
		// Returns null when no packages were stored for this update ID.
		return (PSUpdatePackage[]) get(updateID);
	}
	
	/**
	 * Remove package from list of packages.
	 * @param updateID
	 * @param pack
	 */
	public void removePackage(String updateID, PSUpdatePackage pack) {
	    
	    // LinkedHashSet keeps the array's order while removing; duplicate entries in the array
	    // also collapse to one.
	    Set set = new LinkedHashSet();
	    
	    PSUpdatePackage[] packs = getUpdatePackage(updateID);
	    // Unknown update ID: there is nothing to remove and the map is left unchanged.
	    if (packs == null)
	        return;
	    
	    set.addAll(Arrays.asList(packs));
	    set.remove(pack);
	    
	    setUpdatePackage(updateID, (PSUpdatePackage[])set.toArray(new PSUpdatePackage[0]));
	}
}
