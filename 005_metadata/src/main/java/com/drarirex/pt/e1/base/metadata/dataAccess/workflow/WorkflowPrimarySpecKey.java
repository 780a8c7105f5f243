/*
 * Marker interface that adds no members of its own to JDESpecKey.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.workflow;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;

public interface WorkflowPrimarySpecKey extends JDESpecKey {
}
