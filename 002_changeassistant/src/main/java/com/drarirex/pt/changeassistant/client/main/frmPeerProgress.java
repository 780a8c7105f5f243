/*
 * A dialog showing a text label above an indeterminate progress bar while work runs elsewhere.
 * start shows the dialog and launches a thread that only waits on m_sync. stop clears the running
 * flag under the same lock, notifies, and hides the dialog. After stop, start can be called again
 * because m_thread is reset to null; calling start twice without stop tries to start the same
 * Thread again, which throws IllegalThreadStateException.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EmptyBorder;

/**
 * This class is a dialog with an indeterminate progress bar and a label.
 * <p>
 */

public class frmPeerProgress extends com.drarirex.pt.changeassistant.common.swing.EscapeDialog  implements Runnable{
	private Thread m_thread;
	private Object m_sync = new Object();	
	/**
	 * Volatile because run reads it in its loop condition outside the lock while stop writes it
	 * from another thread.
	 */
	private volatile boolean m_isRunning = false;
	private JLabel m_lblProgress;
	private JProgressBar m_progressBar;
	/** Creates new form frmPeerProgress */
	public frmPeerProgress(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		m_progressBar.setIndeterminate(true);
	}


	private void initComponents() {//GEN-BEGIN:initComponents
		m_progressBar = new javax.swing.JProgressBar();
		m_lblProgress = new javax.swing.JLabel();
		int x = 420;
		int y = 75;
		JPanel pnl;
		// The window's close button does nothing, so only stop can hide the dialog.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		pnl = new JPanel(new GridLayout(2, 1));
		pnl.setPreferredSize(new java.awt.Dimension(x, y));
		pnl.setBorder(new EmptyBorder(new java.awt.Insets(10, 20, 20, 20)));
		this.getContentPane().add(pnl);
		m_lblProgress.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		pnl.add(m_lblProgress);
		pnl.add(m_progressBar);

		pack();

	}//GEN-END:initComponents

	/** Closes the dialog */
	private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
		setVisible (false);
		dispose();
	}//GEN-LAST:event_closeDialog

	/**
	* @param args the command line arguments
	*/
	public static void main(String args[]) {
		new frmPeerProgress(new javax.swing.JFrame(), true).show();
	}

	public void setLabel(String label) {
		m_lblProgress.setText(label);
	}

	public void start() {
		if (m_thread == null) {
			m_thread = new Thread(this);
		}
		// Set before the thread starts so the loop in run does not exit immediately.
		m_isRunning = true;
		m_thread.start();
		// For a modal dialog this call blocks the caller until another thread calls stop and hides
		// it.
		this.setVisible(true);
		this.repaint();
	}

	public void run() {
		while (m_isRunning) {
			synchronized (m_sync) {
				try {
					// The flag is rechecked while holding the lock because stop clears it under
					// the same lock; a stop that lands just before this check is then seen, and
					// the wait is skipped.
					if (m_isRunning) {
						m_sync.wait();
					}
				} catch (InterruptedException e) {
					// An interrupt is only logged, and the loop keeps waiting while the flag is
					// still true.
					Logger.caught(e);
				}
			}
		}
	}

	public void stop() {
		// Does nothing if start was never called or the thread has already ended.
		if ((m_thread != null) && m_thread.isAlive()) {
			synchronized (m_sync) {
				m_isRunning = false;
				m_sync.notify();
			}
			setVisible(false);
			m_thread = null;
		}
	}

}
