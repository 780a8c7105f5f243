/*
 * Records that an update is a requisite for a resolution, and lists that resolution's requisites
 * as strings.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

public interface IRequisiteHandler
{
	public void setRequisiteFor(PSUpdatePackage update, Resolution resolution);
	public String[] getRequisites(Resolution resolution);
}
