/*
 * Shows a dialog with three labelled progress bars, for environment, package set and single
 * package, and mirrors into them whatever an observed ApplyProgressInfo reports. The dialog
 * registers as an Observer. Each update receives the info object, and every field that carries a
 * value is pushed to its label or bar through the Swing event queue. Cancel state is reported
 * through isCanceled, which reads the base dialog's OK flag instead of keeping its own.
 */
package com.drarirex.pt.changeassistant.apply;

import com.drarirex.pt.changeassistant.common.wizard.PSDialog;
import com.drarirex.pt.changeassistant.wizard.ICancelApplySource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class ApplyProgressDialog extends PSDialog implements Observer, ICancelApplySource {
    private JLabel m_environmentLabel;
    private JProgressBar m_environmentProgressBar;
    private JLabel m_packageLabel;
    private JProgressBar m_packageProgressBar;
    private JLabel m_singlePackageLabel;
    private JProgressBar m_singlePackageProgressBar;

    /**
     * Upper bound of the single-package bar's range, 0 to this value. The other two bars keep the
     * JProgressBar default of 0 to 100, so each progress value sent must fit the range of its own
     * bar.
     */
    static final int PACKAGECOUNT = 7;

    public ApplyProgressDialog(Frame frame) {
        super(frame, "Apply Packages", false, CANCEL, BUTTON_ALIGN_CENTER);
        initComponents();
    }

    private void initComponents() {
        m_environmentLabel = new JLabel();
        m_environmentProgressBar = new JProgressBar();
        m_packageLabel = new JLabel();
        m_packageProgressBar = new JProgressBar();
        m_singlePackageLabel = new JLabel();
        m_singlePackageProgressBar = new JProgressBar(0, PACKAGECOUNT);

        // Preferred panel width and height in pixels. Each bar is made 20 pixels narrower than the
        // panel width, for example 520 - 20 = 500.
        final int x = 520;
        final int y = 180;

        // Six rows in one column, one row for each label and bar added below in that order. Adding
        // another component needs a larger row count.
        JPanel pnl = new JPanel(new GridLayout(6, 1));
        pnl.setPreferredSize(new Dimension(x, y));
        pnl.setBorder(new EmptyBorder(new Insets(20, 20, 20, 20)));
        getContentPane().add(pnl);

        m_environmentLabel.setHorizontalAlignment(SwingConstants.LEFT);
        m_environmentLabel.setText("Environment Progress");
        pnl.add(m_environmentLabel);

        m_environmentProgressBar.setStringPainted(true);
        m_environmentProgressBar.setPreferredSize(new Dimension(x - 20, 20));
        pnl.add(m_environmentProgressBar);

        m_packageLabel.setHorizontalAlignment(SwingConstants.LEFT);
        m_packageLabel.setText("Package Set Progress");
        pnl.add(m_packageLabel);

        m_packageProgressBar.setStringPainted(true);
        m_packageProgressBar.setPreferredSize(new Dimension(x - 20, 20));
        pnl.add(m_packageProgressBar);

        m_singlePackageLabel.setHorizontalAlignment(SwingConstants.LEFT);
        m_singlePackageLabel.setText("Package Progress");
        pnl.add(m_singlePackageLabel);

        m_singlePackageProgressBar.setStringPainted(true);
        m_singlePackageProgressBar.setPreferredSize(new Dimension(x - 20, 20));
        pnl.add(m_singlePackageProgressBar);

        // Sizes the dialog to the panel's preferred size, so it must run after every component has
        // been added.
        pack();
    }

    /**
     * Does nothing itself; cancellation is exposed only through isCanceled.
     */
    public void onCancel() {
        // Intentionally empty.
    }

    /**
     * Ignores any argument that is not an ApplyProgressInfo. A null note or a progress of -1 or
     * less leaves the matching label or bar unchanged, so a sender can change one field without
     * disturbing the others. Each change is queued with invokeLater, and the getter is called
     * inside the queued task. The value shown is therefore the one the info holds when the task
     * runs, not when update was called.
     */
    @Override
	public void update(Observable o, Object arg) {
        if (arg instanceof ApplyProgressInfo) {
            final ApplyProgressInfo info = (ApplyProgressInfo) arg;
            if (info.getPackageNote() != null) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
					public void run() {
                        m_packageLabel.setText(info.getPackageNote());
                    }
                });
            }
            if (info.getEnvironmentNote() != null) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
					public void run() {
                        m_environmentLabel.setText(info.getEnvironmentNote());
                    }
                });
            }
            if (info.getSinglePackageNote() != null) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
					public void run() {
                        m_singlePackageLabel.setText(info.getSinglePackageNote());
                    }
                });
            }
            if (info.getPackageProgress() > -1) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
					public void run() {
                        m_packageProgressBar.setValue(info.getPackageProgress());
                    }
                });
            }
            if (info.getEnvironmentProgress() > -1) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
					public void run() {
                        m_environmentProgressBar.setValue(info.getEnvironmentProgress());
                    }
                });
            }
            if (info.getSinglePackageProgress() > -1) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
					public void run() {
                        m_singlePackageProgressBar.setValue(info.getSinglePackageProgress());
                    }
                });
            }
        }
    }
    
    /**
     * True exactly when the base dialog's isOK returns false.
     */
    public boolean isCanceled(){
    	return (!isOK());
    }
}
