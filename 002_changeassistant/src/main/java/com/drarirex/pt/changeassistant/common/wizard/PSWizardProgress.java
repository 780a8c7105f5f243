/*
 * Shows a status line above a progress bar on a wizard page, so a long task can report its status
 * text, maximum, current value and percentage label. Each constructor sets the panel type to the
 * progress kind, so the navigator shows this page, calls execute on it and then moves to the next
 * page. Each setter queues its Swing change on the event thread with invokeLater, then validates
 * and repaints.
 */
package com.drarirex.pt.changeassistant.common.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * A Java wizard panel (DrariRex.) that is used to display a progress bar sequence. The basic Java
 * panel class is extended and the same methods can also be used.
 * <p>
 *
 * To create a new wizard progress panel, just derive a new class off this class.
 */

public class PSWizardProgress extends PSWizardPanel
{
  private JProgressBar m_progress;

  private JTextField   m_status;

  public PSWizardProgress( )
  {
    m_panelType = WIZARD_PROGRESS;
  }

  public PSWizardProgress( String header1 )
  {
    super( header1 );
    m_panelType = WIZARD_PROGRESS;
  }

  public PSWizardProgress( String header1, String title1 )
  {
    super( header1, title1 );
    m_panelType = WIZARD_PROGRESS;
  }

  /**
   * Runs from the superclass constructor before this class's constructor body, so it must not rely
   * on anything that body sets; with a header constructor the header panel is added first and sits
   * above this one.
   */
  public void createUI( )
  {
    m_progress = null;

    JPanel p             = new JPanel( );

    p.setPreferredSize( new Dimension( 520, 117 ) );
    p.setLayout( new BoxLayout( p, BoxLayout.Y_AXIS ) );
    p.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    // A 75 pixel vertical gap pushes the status line and bar down inside the 117 pixel high box.
    p.add( Box.createRigidArea( new Dimension( 0, 75 ) ) );

    m_status = new JTextField( );
    m_status.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    m_status.setBackground( p.getBackground( ) );

    p.add( m_status, BorderLayout.WEST );

    m_progress = new JProgressBar( );
    m_progress.setStringPainted( true );
    m_progress.setBorder( new BevelBorder( BevelBorder.LOWERED, Color.white, Color.gray ) );
    m_progress.setMinimum( 0 );
    p.add( m_progress );

    add( p );
  }

  public void setStatusString( String text )
  {
    final String str = text;
    Runnable runner = new Runnable( )
    {
      public void run( )
      {
        m_status.setText( str );
      }
    };
    // The text is set later on the event thread, so the validate and repaint below can run before
    // it.
    SwingUtilities.invokeLater( runner );

    validate( );
    repaint( );
  }

  public void setPercentComplete( int percentComplete )
  {
    final int value = percentComplete;
    Runnable r = new Runnable( )
    {
      public void run( )
      {
        // The label comes from the bar's own state when this runs, not from the argument; with
        // value 40 and maximum 200 it shows "20 %". Any argument of zero or less shows "100 %"
        // instead.
        int nProc = (int)Math.round( 100.0 * m_progress.getPercentComplete( ) );
        if( value > 0 )
          setProgressString( Long.toString( nProc ) + " %" );
        else
          setProgressString( "100 %" );
      }
    };
    SwingUtilities.invokeLater( r );
    validate( );
    repaint( );
  }

  public void setProgressValue( int nValue )
  {
    if ( m_progress != null )
    {
      final int value = nValue;
      Runnable r = new Runnable( )
      {
        public void run( )
        {
          m_progress.setValue( value );
        }
      };
      SwingUtilities.invokeLater( r );
      validate( );
      repaint( );
    }
  }

  public void setProgressSize( int nSize )
  {
    if ( m_progress != null )
    {
      final int size = nSize;
      Runnable r = new Runnable( )
      {
        public void run( )
        {
          m_progress.setMaximum( size );
        }
      };
      SwingUtilities.invokeLater( r );
      validate( );
      repaint( );
    }
  }

  public void setProgressString( String title )
  {
    if ( m_progress != null )
    {
      final String str = title;

      Runnable r = new Runnable( )
      {
        public void run( )
        {
          m_progress.setString( str );
        }
      };
      SwingUtilities.invokeLater( r );
      validate( );
      repaint( );
    }
  }
}
