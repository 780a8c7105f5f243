/*
 * The two fields are final and package-visible, set once at construction and read directly by
 * classes in this package, with no accessors or checks.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.sync.Semaphore;

/**
 * A peer that was asked to revalidate and the semaphore its answer signals.
 */
class RevalidatingPeers
{
    final Semaphore m_stepSemaphore;
    final String m_peerID;

    RevalidatingPeers(Semaphore stepSemaphore, String peerID)
    {
        m_stepSemaphore = stepSemaphore;
        m_peerID = peerID;
    }
}
