/*
 * Shows a centred splash image for about four seconds at startup. The constructor puts a bevelled
 * image label in a JWindow, centres the window from the label's preferred size and the screen
 * size, and shows it. A background thread named SplashThread sleeps for the pause, then runs
 * closerRunner on the Swing event thread through invokeAndWait to hide the window and dispose the
 * frame. A mouse press delivered to the frame goes to SplashMouseListener, which does the same.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class frmSplash extends JFrame {
    JWindow window = new JWindow();
    public frmSplash () {
        URL url = this.getClass().getResource("/com/drarirex/pt/changeassistant/images/splashu.JPG");
        JLabel label = new JLabel(new ImageIcon(url));
        label.setBorder(BorderFactory.createRaisedBevelBorder());
        window.getContentPane().add(label, BorderLayout.CENTER);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension labelSize = label.getPreferredSize();
        // Centring example: a 400x300 label on a 1280x1024 screen is placed at 440, 362.
        window.setLocation(screenSize.width/2 - (labelSize.width/2),
                screenSize.height/2 - (labelSize.height/2));
        window.pack();
        addMouseListener(new SplashMouseListener(this));        
        int pause = 4000;    // pause in ms.
        final Runnable closerRunner = new Runnable() {
          public void run() {
            window.setVisible(false);
            dispose();
          }
        };
        Runnable waitRunner = new Runnable() {
          public void run() {
            try {
              Thread.sleep(pause);
              SwingUtilities.invokeAndWait(closerRunner); }
            catch(Exception e) {
              Logger.caught(e);
            }
          }
        };
        window.setVisible(true);	
        Thread splashThread = new Thread(waitRunner, "SplashThread");
        splashThread.start();
 }
 public static void main(String args[]) {
  new frmSplash();
}
}
