/*
 * Shows a fixed-size modal information dialog with an icon, three text labels and an OK button
 * placed at absolute coordinates. The constructor builds and wires everything; setVisible centers
 * the dialog over its parent each time it is shown, and addNotify enlarges it once so the content
 * area keeps its designed size. Closing the window and pressing OK both end in the same method,
 * which only hides the dialog.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class AboutSendMaster extends JDialog {
	/**
	 * Set by the first addNotify so the inset growth happens only once.
	 */
	boolean fComponentsAdjusted;

	JButton okButton = new JButton();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel2 = new JLabel();

	/**
	 * Field initializers run before the constructor body, so the icon already exists when the
	 * first label receives it.
	 */
	ImageIcon iconDrariRex = new ImageIcon(SendMasterUtil.getImageURL("images/drarirex.gif"));

	public AboutSendMaster(Frame parentFrame) {
		super(parentFrame);
		fComponentsAdjusted = false;
		setTitle("About Send Master");
		setResizable(false);
		setModal(true);
		// With a null layout, each component needs the explicit setBounds that follows its add.
		getContentPane().setLayout(null);
		setSize(316, 131);
		// This calls the override below; with false it skips centering.
		setVisible(false);
		okButton.setText("OK");
		okButton.setOpaque(false);
		okButton.setMnemonic('O');
		getContentPane().add(okButton);
		okButton.setBounds(116, 96, 70, 25);
		JLabel1.setText("");
		getContentPane().add(JLabel1);
		JLabel1.setBounds(12, 12, 65, 52);
		JLabel3.setText("All Rights Reserved.");
		getContentPane().add(JLabel3);
		JLabel3.setBounds(84, 60, 120, 24);
		JLabel4.setText("Copyright \u00a9 1988-2005 DrariRex, Inc.");
		getContentPane().add(JLabel4);
		JLabel4.setBounds(84, 36, 225, 24);
		JLabel2.setText("Send Master, PeopleTools 8.48");
		getContentPane().add(JLabel2);
		JLabel2.setBounds(84, 12, 200, 24);
		JLabel1.setIcon(iconDrariRex);

		Color defaultFontColor = new Color(102, 102, 153);
        okButton.setForeground(defaultFontColor);
        JLabel3.setForeground(defaultFontColor);
        JLabel4.setForeground(defaultFontColor);
        JLabel2.setForeground(defaultFontColor);

        SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);

        SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);

		// Pressing Enter anywhere in the dialog activates OK.
		getRootPane().setDefaultButton(okButton);
	}

	public void setVisible(boolean b) {
		if (b) {
			// center the dialog over its parent
			int x, y;
			Rectangle r = getParent().getBounds();
			Dimension d = getSize();
			// For parent bounds (100, 100, 800, 600) and size 316x131, x = 100 + 484 / 2 = 342 and
			// y = 100 + 469 / 2 = 334 with integer division.
			x = r.x + (r.width - d.width) / 2;
			y = r.y + (r.height - d.height) / 2;
			setLocation(x, y);
		}
		super.setVisible(b);
	}

	public void addNotify() {
		// The size is read before super.addNotify creates the native peer, since insets are known
		// only afterwards; 4-pixel side and bottom insets with a 30-pixel top turn 316x131 into
		// 324x165.
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		// grow the window once so the content area keeps its designed size
		Insets ins = getInsets();
		setSize(ins.left + ins.right + d.width, ins.top + ins.bottom + d.height);
		fComponentsAdjusted = true;
	}
	
	
	class SymWindow extends WindowAdapter{
		public void windowClosing(WindowEvent event){
			Object object = event.getSource();
			// The source check ties this handler to this dialog alone.
			if(object == AboutSendMaster.this){
				jAboutDialog_windowClosing(event);
			}
		}
	}
	
	void jAboutDialog_windowClosing(WindowEvent event){
		jAboutDialog_windowClosing_Interaction1(event);
	}
	
	void jAboutDialog_windowClosing_Interaction1(WindowEvent event){
		// The dialog is only hidden, not disposed, so the same instance can be shown again.
		setVisible(false);
	}

	class SymAction implements ActionListener{
		public void actionPerformed(ActionEvent event){
			Object object = event.getSource();
			if(object == AboutSendMaster.this.okButton){
				okButton_actionPerformed(event);
			}
		}
	}

	void okButton_actionPerformed(ActionEvent event){
		// The target ignores its event argument, so null is passed.
		jAboutDialog_windowClosing_Interaction1(null);
	}
}
