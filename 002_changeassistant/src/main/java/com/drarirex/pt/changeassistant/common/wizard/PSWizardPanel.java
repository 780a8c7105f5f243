package com.drarirex.pt.changeassistant.common.wizard;

import com.drarirex.pt.changeassistant.common.swing.PSOvalBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * An abstract panel to derive from for a Java wizard panel (DrariRex.)
 * The basic Java panel class is extended and
 * the same methods can also be used.
 * <p>
 *
 * To create a new wizard panel, just derive a new class off this class.
 */

public abstract class PSWizardPanel extends JPanel
  implements PSWizardConstants
{
  /**
   * The navigator treats ACTION and PROGRESS specially only on forward moves; see setPanelType for
   * the allowed range.
   */
  public static final int WIZARD_ACTION   = 1;
  public static final int WIZARD_PANEL    = 0;
  public static final int WIZARD_PROGRESS = 2;

  /**
   * Constructor to display a wizard Java panel.
   */
  public PSWizardPanel( )
  {
    // Called from the superclass constructor, so an override runs before subclass field
    // initializers and constructor bodies. Fields assigned in createUI must not have initializers.
    createUI( );
  }

  /**
   * Constructor to display a Java panel with the header at the top of the panel
   * in a bold font.
   *
   * @param header1 The string to be displayed at the top of the panel.
   */

  public PSWizardPanel( String header1 )
  {
    // The header is added before createUI, so it comes first in this panel's layout order, above
    // the content.
    addWizardHeader1( header1 );
    createUI( );
  }

  /**
   * Constructor to display a Java panel with the header and title at the top
   * of the panel.
   *
   * @param header1 The string to be displayed at the top of the panel in a
   * bold font.
   * @param title1 the title of the panel to be displayed
   */

  public PSWizardPanel( String header1, String title1 )
  {
    addWizardTitle1( header1, title1 );
    createUI( );
  }

  /**
   * Add a header to this wizard in a bold font with a separator below it.
   * The header must be a short text and appear at the top of the panel.
   *
   * @param name the string to be set as the panel header.
   */

  public void addWizardHeader1( String name )
  {
    JPanel p = new JPanel( );
    GridBagLayout gridbag = new GridBagLayout( );
    GridBagConstraints c = new GridBagConstraints( );
    JSeparator sep = new JSeparator( JSeparator.HORIZONTAL );
    c.fill = GridBagConstraints.BOTH;
    c.gridx = 0;
    c.gridy = 1;
    c.insets = new Insets(5,5,5,5);
    gridbag.setConstraints( sep, c );
    p.setLayout( gridbag );

    sep.setPreferredSize( new Dimension( 570, 10 ) );
    p.add( sep );
    c.gridy = 0;

    JPanel p2 = new JPanel( );
    p2.setBorder( new EmptyBorder( 10, 10, 10, 10 ) );

    // Bold version of the panel's font, with the same name and size.
    Font fontBold = new Font( p.getFont( ).getName( ), Font.BOLD, p.getFont( ).getSize( ) );

    JLabel l1 = new JLabel( name );
    l1.setFont( fontBold );
    l1.setForeground(Color.black);
    l1.setPreferredSize( new Dimension( 550, 20 ) );
    l1.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    p2.add( l1 );

    p.add( p2 );
    add( p );
  }

  /**
   * add a header to this wizard inside an oval border.
   * The header must be short text and appear at the top level like a certain product
   * that the user is setting up.
   *
   * @param name the string to be set as the panel header.
   */

  public void addWizardHeader2( String name )
  {
    JPanel p = new JPanel( );
    p.setBorder( new CompoundBorder( new EmptyBorder( 0, 0, 0, 0 ),
            new PSOvalBorder( 10, 10 ) ) );
    // A non-editable field with the panel's background looks like a label.
    JTextField txt = new JTextField( name );
    txt.setPreferredSize( new Dimension( 550, 20 ) );
    txt.setEditable( false );
    txt.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    txt.setBackground( p.getBackground( ) );
    p.add( txt );
    add( p );
  }

  /**
   * add a title header to this wizard with the same font letter size.
   * The string is displayed with a simple border and a title around the
   * header. This style is usually used for the step number.
   *
   * @param name the string to be set as the step header title.
   */

  public void addWizardHeader3( String name )
  {
    // Replaces this panel's own border rather than adding a component; a second call keeps only
    // the last name.
    setBorder( new TitledBorder( name ) );
  }


  /**
   * add a title header to this wizard with the same font letter size.
   * The header must be use 1 line, short description explains about the panel.
   *
   * @param name the string to be set as the panel header.
   * @param desc the description of the panel.
   */

  public void addWizardTitle1( String name, String desc )
  {
    JPanel p = new JPanel( );
    GridBagLayout gridbag = new GridBagLayout( );
    GridBagConstraints c = new GridBagConstraints( );
    JSeparator sep = new JSeparator( JSeparator.HORIZONTAL );
    c.fill = GridBagConstraints.BOTH;
    c.gridx = 0;
    c.gridy = 2;
    c.insets = new Insets(5,5,5,5);
    gridbag.setConstraints( sep, c );
    p.setLayout( gridbag );

    sep.setPreferredSize( new Dimension( 570, 5 ) );
    p.add( sep );
    c.gridy = 0;

    JPanel p1 = new JPanel( );
    p1.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    JLabel l1 = new JLabel( name );
    l1.setForeground(Color.black);
    l1.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    l1.setBackground( p1.getBackground( ) );
    l1.setPreferredSize( new Dimension( 550, 20 ) );
    l1.setFont( this.getFont( ).deriveFont( Font.BOLD ) );
    gridbag.setConstraints( l1, c );
    p1.add( l1 );
    // p1 is added before p, so the title comes before the description and separator.
    add( p1 );

    c.gridy = 1;
    JPanel p2 = new JPanel( );
    // The leading spaces indent the description under the title.
    JTextField txt = new JTextField( "     " + desc );
    txt.setEditable( false );
    txt.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    txt.setBackground( p2.getBackground( ) );
    txt.setPreferredSize( new Dimension( 550, 20 ) );

    gridbag.setConstraints( txt, c );
    p2.add( txt );
    p.add( p2 );
    add( p );
  }

  /**
   * add a title header to this wizard with a simple border to capture
   * the attention of the reader with the name not boldfaced. The header
   * must be use 1 line and must have a border around it so it will capture the
   * intention better.
   *
   * @param name the string to be set as the panel header.
   * @param desc the description of the panel.
   */

  public void addWizardTitle2( String name, String desc )
  {
    JPanel p = new JPanel( );
    p.setBorder( new TitledBorder( new LineBorder( Color.gray, 1 ), name ) );
    JTextField txt = new JTextField( desc );
    txt.setPreferredSize( new Dimension( 560, 20 ) );
    txt.setEditable( false );
    txt.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    txt.setBackground( p.getBackground( ) );
    p.add( txt );
    add( p );
  }

  /**
   * add a title header to this wizard. The name and the description are
   * displayed on two lines inside an oval border.
   *
   * @param name the string to be set as the header title.
   * @param desc the description of the panel.
   */

  public void addWizardTitle3( String name, String desc )
  {
    JPanel p = new JPanel( );
    // Two rows: the name on the first, the description on the second.
    p.setLayout( new GridLayout( 2, 0 ) );
    p.setBorder( new CompoundBorder( new EmptyBorder( 0, 0, 0, 0 ),
            new PSOvalBorder( 10, 10 ) ) );
    JLabel l = new JLabel( name );
    l.setForeground(Color.black);
    p.add( l );
    JTextField txt = new JTextField( "     " + desc );
    txt.setPreferredSize( new Dimension( 550, 20 ) );
    txt.setEditable( false );
    txt.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    txt.setBackground( p.getBackground( ) );
    p.add( txt );
    add( p );
  }

  /**
   * add a title header to this wizard. The string is displayed with a complex
   * border. The header may be used multi-line and must be a descriptive format
   * of what the panel will be used.
   *
   * @param name the string to be set as the panel header.
   * @param desc the description of the panel.
   */

  public void addWizardTitle4( String name, String desc )
  {
    JPanel p = new JPanel( );
    p.setBorder( new CompoundBorder(
            new TitledBorder( new LineBorder( Color.gray, 1 ),
                    name ), new EmptyBorder( 10, 10, 10, 10 ) ) );

    JTextField txt = new JTextField( desc );
    txt.setPreferredSize( new Dimension( 540, 20 ) );
    txt.setEditable( false );
    txt.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    txt.setBackground( p.getBackground( ) );
    p.add( txt );

    add( p );
  }

  /**
   * create the wizard panel
   */
  protected void createUI( )
  {
  }

  /**
   * execute is a method called to execute a long task while the next page
   * is being transfered to a progress panel. Do not change accessing the
   * GUI(swing) progress panel from this method. Accessing the panel of this type
   * might cause the GUI to be hung.
   */

  protected void execute( )
  {
  }

  /**
   * get the type for this panel; is this an action panel or just a simple panel.
   * normally when in the panel, the panel type is equivalent to zero. If the
   * panel type is non-zero, then execute is invoked when the panel is reached.
   *
   * @return Type of the panel.
   */

  public int getPanelType( )
  {
    // The navigator reads this only on forward moves: 1 is executed and skipped, 2 is displayed
    // while it executes.
    return m_panelType;
  }

  /**
   * verify that this panel is of type virtual
   *
   * @return true if the panel is virtual.
   */

  public boolean isVirtual( )
  {
    return m_virtual;
  }

  /**
   * panelEnter is a function called to enter the specific panel. For example, when the
   * panel is navigating and entering from one screen to another, this function can be
   * invoked to allow the panel to pull necessary data from the user input.
   * @return If to perform the panel enter function.
   */

  protected boolean panelEnter( )
  {
    // Returning false makes the navigator skip this panel when moving forward; the result is
    // ignored when moving back.
    return true;
  }

  /**
   * panelExit is a function called to exit the specific panel. For example, when the
   * panel is navigating and exiting from one screen to another, this function can be
   * invoked to allow the panel to push to redirect the data obtain in the screen.
   * to data bus.
   * @return If to perform the panel exit function.
   */

  protected boolean panelExit( )
  {
    // Returning false vetoes Next and Finish. The navigator never calls this on Back.
    return true;
  }

  /**
   * this function is similar to panelEnter but it's called to a virtual panel object derived from
   * this class. In normal cases, the default behaviour is just to pass through with a return
   * code called true.
   * @param back Passed a boolean value. If true, the user hit the back button.
   * @return If to perform the panel enter function.
   */

  public boolean panelEnterVirtual( boolean back )
  {
    // The navigator ignores the return value.
    return true;
  }

  /**
   * this function is similar to panelExit but it's called to a virtual panel object derived from
   * this class. In normal cases, the default behaviour is just to pass through with a return
   * code called true. This function allows you to have a virtual or "abstract" panel where when
   * you're going to be having a two or more different screen according to a certain condition.
   * When the condition is "X", then you might want to jump two panels but if the condition is "Y"
   * then it might be just to go to the next panel.
   * @param back Passed a boolean value. If true, the user hit the back button.
   * @return If to perform the panel exit function.
   */

  public boolean panelExitVirtual( boolean back )
  {
    // Returning false keeps this panel displayed, and panelEnterVirtual is then called with the
    // same flag.
    return true;
  }

  /**
   * set the panel type
   * @param nPanelType The type of the panel
   */

  public void setPanelType( int nPanelType )
  {
    // Out-of-range values fall back to WIZARD_PANEL, e.g. 5 or -1 become 0.
    m_panelType = ( nPanelType < WIZARD_PANEL || nPanelType > WIZARD_PROGRESS ) ? WIZARD_PANEL
            : nPanelType;
  }

  /**
   * set if the panel is of type virtual
   * @param bVirtual true or false
   */

  public void setVirtual( boolean bVirtual )
  {
    m_virtual = bVirtual;
  }

  /**
   * Protected, so subclasses can assign it directly without the range check in setPanelType.
   */
  protected int  m_panelType  = WIZARD_PANEL;
  private boolean m_virtual   = false;
}
