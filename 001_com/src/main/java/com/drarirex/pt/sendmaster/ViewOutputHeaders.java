/*
 * Modal dialog that shows a response's headers in a scrolling text area and puts the round-trip
 * time, response code and message in its title. displayDialog applies the caller's font and
 * colors, fills the text area, then shows the dialog centered over its owner. Because the dialog
 * is modal, that call blocks until the Close button or the window's close box hides it again. Both
 * close paths end in the same hide method. addNotify enlarges the dialog once by its frame insets,
 * so the 480 by 275 size set in the constructor is kept for the content.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ViewOutputHeaders extends javax.swing.JDialog
{
	//-------------------------------------------------------------------
	JScrollPane		spHeaders				= new JScrollPane();
	JTextArea		taOutputHeaders			= new JTextArea();

	JPanel			JPanel1					= new JPanel();
	JPanel			JPanel2					= new JPanel();
	JPanel			JPanel3					= new JPanel();
	JButton			btnClose				= new JButton();
	//-------------------------------------------------------------------
	public ViewOutputHeaders( Frame frame )
	{
		// The owner frame is null when the no-argument constructor is used.
		super( frame );
		// Cleared here so that the first addNotify grows the window by its insets.
		fComponentsAdjusted = false;
		setTitle( "Output Headers" );
		setModal( true );
		getContentPane().setLayout( new GridBagLayout() );

		setSize( 480, 275 );
		setVisible( false );

		spHeaders.setOpaque( true );
		// The scroll pane spans two columns with both weights at 1.0, so it takes all extra space
		// when the dialog is resized. The ipad values give it a starting size of at least 402 by
		// 165.
		getContentPane().add( spHeaders, new GridBagConstraints( 0,
																	0,
																	2, 1, 1.0, 1.0,
																	GridBagConstraints.CENTER,
																	GridBagConstraints.BOTH,
																	new Insets( 5, 5, 0, 4 ),
																	402, 165 ) );
		spHeaders.getViewport().add( taOutputHeaders );
		taOutputHeaders.setBounds( 0,0,402,183 );

		JPanel1.setLayout( new GridBagLayout() );
		// The button row sits under the scroll pane and stretches horizontally but not vertically,
		// because weighty is 0.
		getContentPane().add( JPanel1, new GridBagConstraints( 0,
																GridBagConstraints.RELATIVE,
																1, 1, 1.0, 0.0,
																GridBagConstraints.NORTHWEST,
																GridBagConstraints.HORIZONTAL,
																new Insets( 5, 0, 5, 5 ), 0, 0 ) );
		JPanel2.setLayout(new FlowLayout( FlowLayout.CENTER, 5, 5 ));
		JPanel1.add( JPanel2, new GridBagConstraints( GridBagConstraints.RELATIVE,
													GridBagConstraints.RELATIVE,
													1, 1, 1.0, 0.0,
													GridBagConstraints.NORTHWEST,
													GridBagConstraints.BOTH,
													new Insets(0, 0, 0, 0 ), 0, 0 ) );
		// With no layout manager this panel cannot compute its own size. The 69 by 23 ipad in its
		// constraints is what makes room for the button, which is placed at 0,0 with explicit
		// bounds.
		JPanel3.setLayout( null );
		JPanel1.add( JPanel3, new GridBagConstraints( GridBagConstraints.RELATIVE,
												GridBagConstraints.RELATIVE,
												1, 1, 0.0, 0.0,
												GridBagConstraints.CENTER,
												GridBagConstraints.NONE,
												new Insets( 0, 0, 0, 0 ),
												69, 23 ) );
		btnClose.setText( "Close" );
		btnClose.setMnemonic( 'C' );
		JPanel3.add( btnClose );
		btnClose.setBounds( 0,0,70,25 );

		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener( aSymWindow );

		SymAction lSymAction = new SymAction();
		btnClose.addActionListener( lSymAction );
		Color defaultFontColor = new Color (102,102,153);	
		btnClose.setForeground( defaultFontColor );
        // As the root pane's default button, Close is also triggered by pressing Enter.
        getRootPane().setDefaultButton( btnClose );

	}
	public void setVisible( boolean b )
	{
		if ( b )
		{
			// Centers on the owner: a 800x600 parent at (100,50) and a 480x275 dialog give x = 100
			// + 320/2 = 260 and y = 50 + 325/2 = 50 + 162 = 212, using integer division.
			Rectangle rectPlacementParent = getParent().getBounds();
			Dimension sizeThis = getSize();
			
			setLocation(rectPlacementParent.x + (rectPlacementParent.width - sizeThis.width) / 2,
			    		rectPlacementParent.y + (rectPlacementParent.height - sizeThis.height) / 2);
		}

		super.setVisible( b );
	}
	public ViewOutputHeaders()
	{
		this((Frame)null);
	}
	public void addNotify()
	{
		// The size is read before super.addNotify, which creates the native peer and makes the
		// frame insets known.
		Dimension d = getSize();

		super.addNotify();

		// Later calls return here, so the insets are added only once.
		if ( fComponentsAdjusted )
			return;

		Insets ins = getInsets();
		setSize( ins.left + ins.right + d.width, ins.top + ins.bottom + d.height );

		fComponentsAdjusted = true;
	}
	private boolean fComponentsAdjusted;


	class SymWindow extends java.awt.event.WindowAdapter
	{
		public void windowClosing( java.awt.event.WindowEvent event )
		{
			Object object = event.getSource();

			// Reacts only to close events whose source is this dialog.
			if ( object == ViewOutputHeaders.this )
				jAboutDialog_windowClosing( event );
		}
	}
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed( java.awt.event.ActionEvent event )
		{
			Object object = event.getSource();

			if ( object == btnClose )
				btnClose_actionPerformed( event );
		}
	}

	void jAboutDialog_windowClosing( java.awt.event.WindowEvent event )
	{
		jAboutDialog_windowClosing_Interaction1( event );
	}
	void jAboutDialog_windowClosing_Interaction1( java.awt.event.WindowEvent event )
	{
		// Hiding the dialog ends the blocking modal setVisible(true) call made in displayDialog.
		this.setVisible( false );
	}
	void btnClose_actionPerformed( java.awt.event.ActionEvent event )
	{
		// Passes null because the hide path never reads the event.
		jAboutDialog_windowClosing_Interaction1( null );
	}



	// put up the dialog and display the response message, code, headers and time
	public void displayDialog( Font theFont,
							   Color theTextColor,
							   Color theTextBGColor,
							   String theResponseCode,
							   String theResponseMsg,
							   String theHeaders,
							   String roundTripTime )
	{
		// set the font for the dlg
		setFontInfo( theFont );

		// set the text color of the headers text area
		setTextColor( theTextColor );

		// set the headers text area background color
		setTextBGColor( theTextBGColor );

		// set the title
		String title;

	    // Example: time "120 ms", code "200" and message "OK" give "[120 ms] (200) - OK". A null
	    // message leaves just "[120 ms] (200)".
	    title = "[" + roundTripTime + "]" + " (" + theResponseCode + ")";

		if ( theResponseMsg != null )
			title += " - " + theResponseMsg;

	    setTitle( title );

		// put out the headers
		SendMasterUtil.setTextArea( taOutputHeaders, theHeaders );

		// Blocks here until the dialog is closed, because the dialog is modal.
		setVisible( true );
	}



   /**
   * Set the font for the headers text area
   */
	private void setFontInfo( Font theFont )
	{
		taOutputHeaders.setFont( theFont );
	}



   /**
   * Set the color of the text
   */
	private void setTextColor( Color theColor )
	{
		taOutputHeaders.setForeground(theColor);
		// The caret uses the same color so that it stays visible against the chosen background.
		taOutputHeaders.setCaretColor(theColor);
	}


   /**
   * Set the background color of the headers text area
   */
	private void setTextBGColor( Color theColor )
	{
		taOutputHeaders.setBackground( theColor );
	}
}
