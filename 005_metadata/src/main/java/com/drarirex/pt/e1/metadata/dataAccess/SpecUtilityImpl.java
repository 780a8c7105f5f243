/*
 * Decides whether specs may be submitted for a run spec and environment: a METADATA property of 1
 * allows it outright, otherwise only when the package check finds no shared specs.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.system.lib.JdeProperty;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecUtility;
import com.drarirex.pt.e1.packagebuild.IsPackageOnEntServerSO;

public class SpecUtilityImpl implements JDESpecUtility {

  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecUtility#canSubmitSpecs(java.lang.String, java.lang.String)
   */
  public boolean canSubmitSpecs(String runSpec, String e1Env) {
    boolean retValue = false;
    
    // Any other property value, such as 0, falls through to the package check.
    if ( 1 == JdeProperty.getProperty("METADATA", "AllowInstallSpecJobInSO", 1) ) 
    {
    	retValue = true;
    }
  
    else if ( ! IsPackageOnEntServerSO.checkIfPackagehasSharedSpecs(runSpec, e1Env))
    {
	  retValue = true;
	}

    return retValue;
  }

}
