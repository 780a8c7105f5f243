/*
 * Exposes two read-only values: an application description as ObjectDesc and a SystemCode.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.ObjectDesc;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;

public interface IASVRHeaderOLInfo {
    ObjectDesc getApplicationDescription();
    SystemCode getSystemCode();
}
