/*
 * Picks a package list out of apply info for one environment GUID.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

public interface IPackageSource
{
	public PSUpdatePackage[] getPackages(PSApplyInfo applyInfo, String guid);
}
