package com.drarirex.pt.changeassistant.common.wizard;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * A Java utility class that is used to display a basic Wizard with any number of
 * PSWizardPanel classes to display the contents of the wizard.
 * <p>
 *
 * See also PSWizardPanel class to use Java's Wizard.
 *
 */

public class PSWizardNavigator
  implements PSWizardConstants, ActionListener
{
  /*
   * Member Data
   */
  private PSWizardController  m_parentFrame;      /* parent frame of the buttons */
  /**
   * Panels in display order: position i in the wizard is element i here. The constructor replaces
   * this initial vector with the caller's.
   */
  private Vector              m_vpanels = new Vector( ); /* your wizard panels */
  private JPanel              m_newPanel;         /* the final panel that */
                                                  /* is returned to be inserted */
                                                  /* into the world */
  private PSWizardPanel       m_currentPanel;     /* the current panel */
  /**
   * Indexes 0 to 2 are the navigation buttons that setButton relabels, and index 3 is Cancel. The
   * array is null until getView creates it.
   */
  private JButton             m_button[];         /* the button for the control */
  /**
   * Stack of Integer positions. Each successful Next pushes one and each Back pops one, so Back
   * returns to the panel really shown before and passes over panels that show() skipped.
   */
  private List                m_navCtrl = new LinkedList( );
  /**
   * Only ever set to true, so once the last page has been reached every later page keeps a Finish
   * button.
   */
  private boolean             m_lastButton = false; /* is finish a valid
                                                       button? */
  private int                 m_nPanel;           /* total number of panels */
  private int                 m_currentPos;       /* current panel index */
  /**
   * show() reads this, so it must be set before each call: panel callbacks and skipping depend on
   * the direction.
   */
  private int                 m_cmdAction = 1;    /* command action: 0 back, 1 next */
  private int                 m_walk;

  /**
   * A per-instance array whose labels also serve as the action commands that actionPerformed
   * compares against.
   */
  private String              WIZARD_BUTTON_TEXT[] =
                                       {"< Back",
                                        "Next >",
                                        "Finish",
                                        "Cancel"};
  private static final int WIZARD_PANEL_ERROR = -1;

  /**
   * Constructor for the class. The constructor takes
   * the wizard panels and the top level frame for the buttons.
   *
   * @param panel Vector of wizard panels that is used for the display
   * contents of the wizard.
   * @param wizardframe top level frame of the wizard
   *
   */

  public PSWizardNavigator( Vector panel, PSWizardController wizardframe )
  {
    m_vpanels = panel;
    // Must be assigned before setSize, which builds the buttons and reaches the root pane through
    // m_parentFrame in setButton.
    m_parentFrame = wizardframe;
    // Fixed here, so panels added to the vector later are not counted when detecting the last
    // page. An empty vector fails at show(0), because elementAt(0) throws.
    m_nPanel = m_vpanels.size( );

    /* create widget panels and layout all components in the panel */

    setSize( 570, 345 );

    /* display the wizard first */

    show( 0 );
  }

  /**
   * Dispatches on the action command, which equals the current label text of the button that was
   * pressed.
   */
  public void actionPerformed( ActionEvent e )
  {
    int              firstPanel    = 0;
    PSWizardPanel    thisPanel;

    if ( e.getActionCommand( ).equals( WIZARD_BUTTON_TEXT[3] ) )
    {                        /* CANCEL */
      // The active position is set before every controller callback so the controller sees the
      // panel being left.
      getParent( ).setActivePosition( m_currentPos );
      getParent( ).doCancel( );
    }
    else if ( e.getActionCommand( ).equals( WIZARD_BUTTON_TEXT[2] ) )
    {                        /* FINISH */
      getParent( ).setActivePosition( m_currentPos );
      thisPanel = (PSWizardPanel)m_vpanels.elementAt( m_currentPos );
      // Finish completes only if the current panel's panelExit returns true; otherwise the wizard
      // stays where it is.
      if ( thisPanel.panelExit( ) )
        getParent( ).doFinish( );
    }
    else if ( e.getActionCommand( ).equals( WIZARD_BUTTON_TEXT[0] ) )
    {                        /* BACK */
      int              previousPos;
      getParent( ).setActivePosition( m_currentPos );
      getParent( ).doBack( );
      // Set before show(). Going back never calls panelExit, so the current panel cannot veto
      // Back.
      m_cmdAction = 0;
      // With an empty stack, Back falls back to the first panel.
      previousPos = ( m_navCtrl.size( ) > 0 )
            ? ((Integer) m_navCtrl.remove( m_navCtrl.size( ) - 1 )).intValue( )
            : 0;
      m_currentPos = show( previousPos );
      // The Back button is shown only when the position is past the first panel.
      if ( m_currentPos > 0 )
      {
        if ( m_lastButton )
          setButton( 7 );                    /* back, next and finish */
        else
          setButton( 5 );
      }
      else
      {
        if ( m_lastButton )
          setButton( 4 );                    /* next and finish */
        else
          setButton( 1 );
      }
    }
    else if ( e.getActionCommand( ).equals( WIZARD_BUTTON_TEXT[1] ) )
    {                        /* NEXT */
      int              originalCurrentPos;

      getParent( ).setActivePosition( m_currentPos );
      getParent( ).doNext( );
      m_cmdAction = 1;
      originalCurrentPos = m_currentPos;

      /* if show next does not succeed, restore the panel to the original */
      /* one */

      if ( ( m_currentPos = show( m_currentPos + 1 ) ) == WIZARD_PANEL_ERROR )
      {
        // panelExit refused, so the position, the stack and the buttons stay unchanged.
        m_currentPos = originalCurrentPos;
        return;
      }

      // Example: Next from position 1, where panel 2 is an action panel, runs its execute and
      // shows panel 3, so m_currentPos becomes 3. Position 1 is pushed, so Back returns to 1.
      m_navCtrl.add( new Integer( originalCurrentPos ) );

      /* set the back button visible for next and finish button */

      getButton( 0 ).setVisible( true );

      /* if the next panel is not virtual and there is no next panel, then last */
      /* button is set but if the current panel is virtual, the last button should */
      /* only be set if it's really the last button */

      boolean virtualizedPanel = ( m_currentPanel == null ) ? false
                              : m_currentPanel.isVirtual( );
      // Finish replaces Next only when the landed panel is the last element and not virtual,
      // because a virtual panel may still have screens to show.
      if ( !virtualizedPanel && ( m_currentPos == m_nPanel - 1 ) )
      {
        m_lastButton = true;
        setButton( 2 );                /* last page */
      }
      else
      {
        if ( m_lastButton )
          setButton( 7 );              /* back, next and finish */
        else
          setButton( 5 );              /* middle page */
      }
    }

    getParent( ).validate( );
    getParent( ).repaint( );
  }

  /**
   *  Returns an ImageIcon, or null if the path was invalid.
   */
  protected ImageIcon createImageIcon( String path )
  {
    java.net.URL imgURL = getClass( ).getResource( path );
    if ( imgURL != null )
    {
      return new ImageIcon( imgURL );
    }
    else
    {
      return null;
    }
  }

  /*
   * Private Functions
   */

  /**
   * To switch the buttons from one state to another. The cancel button at the
   * right stays as it is except for option 3, which shows only the cancel button.
   *
   * @param option: one of the button combinations (1 to 7) to set up
   */

  private void setButton( int option )
  {
    // nButton is 3, so leftbtn is m_button[2] next to Cancel, middlebtn is m_button[1] and
    // rightbtn is m_button[0]. Only case 3 touches Cancel (m_button[3]).
    int nButton = WIZARD_BUTTON_TEXT.length - 1;
    JButton leftbtn = getButton( nButton - 1 );
    JButton middlebtn = getButton( nButton - 2 );
    JButton rightbtn = getButton( nButton - 3 );

    /* case 1: Next (next page) + Cancel */

    switch ( option )
    {
      case 1:
        // Hides m_button[0] and m_button[1]; Cancel keeps its state.
        for ( int i = 0; i < nButton - 1; i++ )
          getButton( i ).setVisible( false );
        leftbtn.setVisible( true );
        leftbtn.setText( WIZARD_BUTTON_TEXT[1] );
        leftbtn.setMnemonic( 'N' );
        leftbtn.setActionCommand( WIZARD_BUTTON_TEXT[1] );
        // The default button is the one the Enter key activates in this frame.
        m_parentFrame.getRootPane( ).setDefaultButton(leftbtn);
        leftbtn.requestFocus( );
        break;

        /* case 2: Finish  + Cancel */

      case 2:
        for ( int i = 0; i < nButton - 1; i++ )
          getButton( i ).setVisible( false );
        leftbtn.setVisible( true );
        leftbtn.setText( WIZARD_BUTTON_TEXT[2] );
        leftbtn.setMnemonic( 'F' );
        leftbtn.setActionCommand( WIZARD_BUTTON_TEXT[2] );
        m_parentFrame.getRootPane( ).setDefaultButton(leftbtn);
        leftbtn.requestFocus( );
        break;

        /* case 3: Cancel */

      case 3:
        // This is the only place Cancel gets its text and command, so getView must run this option
        // before any other.
        for ( int i = 0; i <= nButton; i++ )
          getButton( i ).setVisible( false );
        JButton btn = getButton( nButton );
        btn.setVisible( true );
        btn.setText( WIZARD_BUTTON_TEXT[3] );
        btn.setMnemonic( 'C' );
        btn.setActionCommand( WIZARD_BUTTON_TEXT[3] );
        m_parentFrame.getRootPane( ).setDefaultButton(btn);
        btn.requestFocus( );
        break;

        /* case 4: Next + Finish + Cancel */

      case 4:
        for ( int i = 0; i < nButton - 1; i++ )
          getButton( i ).setVisible( false );
        middlebtn.setVisible( true );
        middlebtn.setText( WIZARD_BUTTON_TEXT[1] );
        middlebtn.setMnemonic( 'N' );
        middlebtn.setActionCommand( WIZARD_BUTTON_TEXT[1] );
        leftbtn.setVisible( true );
        leftbtn.setText( WIZARD_BUTTON_TEXT[2] );
        leftbtn.setMnemonic( 'F' );
        leftbtn.setActionCommand( WIZARD_BUTTON_TEXT[2] );
        m_parentFrame.getRootPane( ).setDefaultButton(middlebtn);
        middlebtn.requestFocus( );
        break;

        /* case 5: Back + Next + Cancel */

      case 5:
        for ( int i = 0; i < nButton - 1; i++ )
          getButton( i ).setVisible( false );
        middlebtn.setVisible( true );
        middlebtn.setText( WIZARD_BUTTON_TEXT[0] );
        middlebtn.setMnemonic( 'B' );
        middlebtn.setActionCommand( WIZARD_BUTTON_TEXT[0] );
        leftbtn.setVisible( true );
        leftbtn.setText( WIZARD_BUTTON_TEXT[1] );
        leftbtn.setMnemonic( 'N' );
        leftbtn.setActionCommand( WIZARD_BUTTON_TEXT[1] );
        m_parentFrame.getRootPane( ).setDefaultButton(leftbtn);
        leftbtn.requestFocus( );
        break;

        /* case 6: Back + Finish + Cancel */

      case 6:
        for ( int i = 0; i < nButton - 1; i++ )
          getButton( i ).setVisible( false );
        middlebtn.setVisible( true );
        middlebtn.setText( WIZARD_BUTTON_TEXT[0] );
        middlebtn.setMnemonic( 'B' );
        middlebtn.setActionCommand( WIZARD_BUTTON_TEXT[0] );
        leftbtn.setVisible( true );
        leftbtn.setText( WIZARD_BUTTON_TEXT[2] );
        leftbtn.setMnemonic( 'F' );
        leftbtn.setActionCommand( WIZARD_BUTTON_TEXT[2] );
        m_parentFrame.getRootPane( ).setDefaultButton(leftbtn);
        leftbtn.requestFocus( );
        break;

        /* case 7: < Back + Next + Finish + Cancel */

      case 7:
        // Shows m_button[0] to m_button[2]; Cancel keeps its state.
        for ( int i = 0; i < nButton; i++ )
          getButton( i ).setVisible( true );
        rightbtn.setText( WIZARD_BUTTON_TEXT[0] );      /* < Back */
        rightbtn.setMnemonic( 'B' );
        rightbtn.setActionCommand( WIZARD_BUTTON_TEXT[0] );
        middlebtn.setText( WIZARD_BUTTON_TEXT[1] );     /* Next > */
        middlebtn.setMnemonic( 'N' );
        middlebtn.setActionCommand( WIZARD_BUTTON_TEXT[1] );
        leftbtn.setText( WIZARD_BUTTON_TEXT[2] );       /* Finish */
        leftbtn.setMnemonic( 'F' );
        leftbtn.setActionCommand( WIZARD_BUTTON_TEXT[2] );
        m_parentFrame.getRootPane( ).setDefaultButton(middlebtn);
        middlebtn.requestFocus( );
        break;
    }
  }

  /**
   *  returns the button at the i'th index
   *
   *  @return JButton    JButton
   */
  private JButton getButton( int i )
  {
    // Relies on getView having created m_button. The constructor ensures this through setSize.
    return m_button[i];
  }

  /**
   *  get the parent of the button
   *
   *  @return PSWizardController    Parent frame
   */
  private PSWizardController getParent( )
  {
    return m_parentFrame;
  }


  /**
   * get the visual panel for the button control
   *
   * @return The wizard button panel
   */

  protected JPanel getView( )
  {
    // Built once; later calls return the same panel and buttons.
    if ( m_newPanel == null )
    {
      m_newPanel = new JPanel( );                  // create the panel

      GridBagLayout gridbag = new GridBagLayout( );
      GridBagConstraints c  = new GridBagConstraints( );
      JSeparator sep        = new JSeparator( JSeparator.HORIZONTAL );

      c.fill = GridBagConstraints.BOTH;
      c.gridx = 0;
      c.gridy = 0;
      c.insets = new Insets(5,5,5,5);
      gridbag.setConstraints( sep, c );
      m_newPanel.setLayout( gridbag );

      sep.setPreferredSize( new Dimension( 570, 5 ) );
      m_newPanel.add( sep );

      JPanel p = new JPanel( );
      p.setLayout( new BoxLayout( p, BoxLayout.X_AXIS ) );
      p.setBorder( BorderFactory.createEmptyBorder( 0, 5, 5, 5 ) );

      //
      // Let the layout manager know that everything to the left of
      // the first fixed-size button should go against the left side
      // of the window. Thus, the first component added to the
      // horizontal box is a horizontal glue component. It will
      // absorb all extra horizontal space, forcing the buttons
      // against the right side of the window.
      //
      m_button = new JButton[WIZARD_BUTTON_TEXT.length];

      // Glue goes only before the first button. Buttons are 5 px apart, with a 20 px gap before
      // the last one (Cancel).
      for ( int i = 0; i < WIZARD_BUTTON_TEXT.length; i++ )
      {
        m_button[i] = new JButton( );
        m_button[i].setVisible( false );
        m_button[i].addActionListener( this );
        if ( i == 0 )
          p.add( Box.createHorizontalGlue( ) );
        if ( i == WIZARD_BUTTON_TEXT.length - 1 )
          p.add( Box.createRigidArea( new Dimension( 20, 0 ) ) );
        else
          p.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );
        p.add( m_button[i] );
      }

      c.gridy = 1;
      gridbag.setConstraints( p, c );
      m_newPanel.setLayout( gridbag );
      m_newPanel.add( p );

      // Order matters: option 3 hides everything and labels Cancel, then option 1 adds Next.
      setButton( 3 );   /* cancel button is always set */
      setButton( 1 );   /* start of wizard - for next and cancel is set */
    }

    return m_newPanel;
  }

  /**
   * set the size of the button panel. This size does not include the frame
   * but just the panel
   *
   * @param w width of the panel
   * @param h height of the panel
   */

  protected void setSize( int w, int h )
  {
    // The first call also builds the button panel as a side effect.
    getView( ).setSize( w, h );
  }

  /**
   * Set back the last button text
   * @param name text for the finish button
   */

  protected void setLastButton( String name )
  {
    // The new label reaches the action command only when setButton next assigns Finish. A Finish
    // button already showing keeps the old command, and no branch in actionPerformed matches it.
    WIZARD_BUTTON_TEXT[2] = name;
  }

  /**
   * To display the panel.
   *
   * @param index position of the panel to be displayed
   * @return new position of the panel if the panel's display has changed
   */

  protected int show( int index )
  {
    int newPos = index;

    PSWizardPanel newPanel = (PSWizardPanel)m_vpanels.elementAt( index );

    /* if current panel is a virtual panel then back can be virtual pass it to the panel */

    if ( m_currentPanel != null && m_currentPanel.isVirtual( ) )
    {
      // A virtual current panel can refuse to be left and keep handling the move itself, for
      // example by changing its own screen.
      if ( m_cmdAction == 0 )
      {
        if ( !m_currentPanel.panelExitVirtual( true ) )
        {
          m_currentPanel.panelEnterVirtual( true );
          // The panel stays displayed. Its own position, pushed by a Next that it handled within
          // itself, is used up; any other position that Back removed goes back on the stack.
          if ( index != m_currentPos )
            m_navCtrl.add( new Integer( index ) );
          return m_currentPos;
        }
      }
      else
      {
        if ( !m_currentPanel.panelExitVirtual( false ) )
        {
          m_currentPanel.panelEnterVirtual( false );
          // Example: a virtual panel at position 3 refuses Next, so show(4) returns 3. The panel
          // stays displayed and gets panelEnterVirtual(false).
          return index - 1;
        }
      }
    }

    /* switch from the old panel to the new panel */

    if ( m_currentPanel != null && m_currentPanel != newPanel )
    {
      // panelExit is asked only when moving forward.
      if ( m_cmdAction != 0 )
        if ( !m_currentPanel.panelExit( ) )
          return WIZARD_PANEL_ERROR;

      if ( m_cmdAction == 1 && newPanel.getPanelType( ) == PSWizardPanel.WIZARD_ACTION )
      {
        // The wait cursor is set only on the button panel.
        this.getView( ).setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
        newPanel.execute( );
        this.getView( ).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR ));
        // Action panels are never displayed. m_currentPanel is not changed, so the recursive call
        // asks the same panel to exit again. A skipping panel must not be last, since show(index +
        // 1) would read past the end.
        return show( index + 1 );
      }
      else if ( m_cmdAction == 1 && newPanel.getPanelType( ) == PSWizardPanel.WIZARD_PROGRESS )
      {
        // The progress panel is displayed and its execute runs on this thread. It then becomes
        // current, so the next step asks it to exit and replaces it.
        this.switchPanel( m_currentPanel, newPanel );
        newPanel.execute( );

        // do a recursive call to the wizard show procedure
        m_currentPanel = newPanel;
        return show( index + 1 );
      }
      else if ( !newPanel.panelEnter( ) && m_cmdAction == 1 )
      {
        // panelEnter is evaluated before the direction test, so it also runs on Back. A false
        // result skips the panel only when moving forward.
        return show( index + 1 );
      }
    }

    /* if the new panel is virtual, tell it whether it is entered */
    /* by going back */

    if ( newPanel.isVirtual( ) )
    {
      /* if back is true, then it's called true */

      newPanel.panelEnterVirtual( ( ( m_cmdAction == 0 ) ? true : false ) );
    }

    // fromPanel is null on the first show.
    switchPanel( m_currentPanel, newPanel );
    m_currentPanel = newPanel;

    return newPos;
  }

  /**
   * switch panel
   *
   * @param fromPanel old panel
   * @param toPanel   new panel
   */

  private void switchPanel( JPanel fromPanel, JPanel toPanel )
  {
    toPanel.setVisible( true );
    if ( fromPanel != null )
      getParent( ).getContentPane( ).remove( fromPanel );
    getParent( ).getContentPane( ).add( toPanel, BorderLayout.CENTER );

    // Needed after add and remove so the layout is recomputed.
    getParent( ).validate( );
    getParent( ).repaint( );
  }
}
