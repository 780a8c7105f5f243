package com.drarirex.pt.changeassistant.apply;

import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

/**
 * This exception is thrown if a set of packages' prerequisites/postrequisites can't be applied in proper order: A depends on B depends on A
 */
public class UnsatisfiableUpdateRelationshipsException extends Exception {
    private PSUpdatePackage[] m_packages;

    /**
     * No message is passed to Exception, so getMessage() returns null. The packages involved are
     * available only through getPackages().
     */
    public UnsatisfiableUpdateRelationshipsException(PSUpdatePackage[] packages) {
        m_packages = packages;
    }

    public PSUpdatePackage[] getPackages() {
        return m_packages;
    }
}
