/*
 * Holds the notes and progress values for the three levels of an apply and broadcasts every change
 * to its observers, such as ApplyProgressDialog. Each setter stores one field and then calls
 * notifyObservers. That call runs the broadcast on the Swing event thread and passes the whole
 * object, so observers reread every field on each change.
 */
package com.drarirex.pt.changeassistant.apply;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.util.Observable;

import javax.swing.SwingUtilities;

/**
 * The ApplyProgressInfo class is a container of information that is passed from the
 * monitored activity to the ApplyProgressDialog.
 */
public class ApplyProgressInfo extends Observable {
    private String m_packageNote;
    private String m_environmentNote;
    private String m_singlePackageNote;
    private int m_packageProgress;
    private int m_environmentProgress;
    private int m_singlePackageProgress;

    /**
     * Leaves the notes null and the progress values 0. ApplyProgressDialog shows 0 as a real
     * value, because it skips only progress of -1 or less.
     */
    public ApplyProgressInfo() {}

    public ApplyProgressInfo(String environmentNote, int environmentProgress, String packageNote, int packageProgress,
                             String singlePackageNote, int singlePackageProgress) {
        m_environmentNote = environmentNote;
        m_environmentProgress = environmentProgress;
        m_packageNote = packageNote;
        m_packageProgress = packageProgress;
        m_singlePackageNote = singlePackageNote;
        m_singlePackageProgress = singlePackageProgress;
    }

    public String getEnvironmentNote() {
        return m_environmentNote;
    }

    public int getEnvironmentProgress() {
        return m_environmentProgress;
    }

    public String getPackageNote() {
        return m_packageNote;
    }

    public int getPackageProgress() {
        return m_packageProgress;
    }

    public String getSinglePackageNote() {
        return m_singlePackageNote;
    }

    public int getSinglePackageProgress() {
        return m_singlePackageProgress;
    }

    /**
     * Runs the broadcast directly when already on the event dispatch thread, because invokeAndWait
     * may not be called from that thread. Otherwise it blocks the caller until the observers
     * finish. Any exception, such as an interrupt or an observer failure wrapped by invokeAndWait,
     * is logged and swallowed, so a setter never throws because of it.
     */
    public void notifyObservers() {
        try {
            Runnable action = new Runnable() {
                @Override
				public void run() {
                    notifyObserversHelper();
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                action.run();
            } else {
                SwingUtilities.invokeAndWait(action);
            }
        } catch (Exception e) {
            Logger.caught(e);
        }
    }

    /**
     * setChanged is required because Observable.notifyObservers does nothing unless the changed
     * flag is set, and that call clears the flag again. Passing this lets observers cast the
     * argument back to ApplyProgressInfo.
     */
    private void notifyObserversHelper() {
        setChanged();
        super.notifyObservers(this);
    }

    /**
     * Each setter triggers one full broadcast. Setting three fields therefore costs three rounds,
     * and each round blocks until the observers return.
     */
    public void setEnvironmentNote(String environmentNote) {
        m_environmentNote = environmentNote;
        notifyObservers();
    }

    public void setEnvironmentProgress(int environmentProgress) {
        m_environmentProgress = environmentProgress;
        notifyObservers();
    }

    public void setPackageNote(String packageNote) {
        m_packageNote = packageNote;
        notifyObservers();
    }

    public void setPackageProgress(int packageProgress) {
        m_packageProgress = packageProgress;
        notifyObservers();
    }

    public void setSinglePackageNote(String singlePackageNote) {
        m_singlePackageNote = singlePackageNote;
        notifyObservers();
    }

    public void setSinglePackageProgress(int singlePackageProgress) {
        m_singlePackageProgress = singlePackageProgress;
        notifyObservers();
    }
}
