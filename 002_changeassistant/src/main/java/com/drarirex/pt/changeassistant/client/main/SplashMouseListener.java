package com.drarirex.pt.changeassistant.client.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On a mouse press, hides the splash window and disposes the frame ahead of the timed close.
 */
class SplashMouseListener extends MouseAdapter {
    private final frmSplash splash;

    SplashMouseListener(frmSplash splash) {
        this.splash = splash;
    }

    // cause the splash window to disappear when mouse clicked,
    public void mousePressed(MouseEvent e) {
        splash.window.setVisible(false);
        splash.dispose();
    }
}
