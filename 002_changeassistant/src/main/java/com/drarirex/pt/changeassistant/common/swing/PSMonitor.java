package com.drarirex.pt.changeassistant.common.swing;

import com.drarirex.pt.changeassistant.client.main.frmMain;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * The Monitor is derived from the JDialog class, it included option 
 * support for the following:
 *   <ul>
 *   <li>m_monitor for displaying the standard error messages generated from
 *   the command line utility.
 *   </li>
 *   <li>m_monitorLabel for displaying message indicating what files or
 *   directories are being process.
 *   </li>
 *   <li>
 *   m_progress for displaying the current progress of the dependent on the 
 *   operating state of this utility.
 *   </li>
 *   <li>m_StatusBarName for displaying the statistical information about the
 *   file Copy and folder process.
 *   </li>
 *   </ul>
 *  @see JDialog
 */public class PSMonitor extends JDialog implements ActionListener
{
  protected JPanel            m_labelPanel   = null;
  protected JLabel            m_monitorLabel = null;
  protected JTextArea         m_monitor      = null;
	protected JTextField[]      m_StatusBarName = null;
	protected JProgressBar      m_progress     = null;
  /**
   * Index 0 is OK and index 1 is Cancel or Close. setButtonCaption and setButtonState accept only
   * 0 or 1.
   */
  protected JButton[]         m_button       = new JButton[2];
  /**
   * setButton writes index and index + 1, so index must be 0 to 2.
   */
  private String[]            m_strButtonName = { "",  "",  "Cancel", "Close" };
  /**
   * One default entry, matching the default m_iStatusBarSize of 1.
   */
  private String[]            m_strStatusBarName = { "Ready" };
	private String              m_strIconFile = null;
  private String              m_strMonitorTitle = null;
  /**
   * Must equal the length of m_strStatusBarName; setStatusBar sets both together.
   */
  private int                 m_iStatusBarSize = 1;

  /*
   * PSMonitor constructor with a parent frame; the UI is not created.
   * 
   * @param frame The parent's frame.
   */
  public PSMonitor(Frame frame)
  {
    // No UI is built. Buttons, text area and progress bar stay null until createUI runs.
    super(frame);
  } 

  /*
   * PSMonitor constructor creates a Dialog UI.
   * 
   * @param name The frame name.
   * @param x The width of the dialog.
   * @param y The height of the dialog.
   */
  public PSMonitor(String name, int x, int y) 
  {
    // createUI runs inside the constructor, so setMonitorTitle and setStatusBar calls made
    // afterwards do not reach this layout. To use them, construct with a frame, set them, then
    // call createUI.
    createUI(name, x, y);
  }
  
  /*
   * Create the UI elements used for this dialog.
   * 
   * @param name The frame name.
   * @param x The width of the dialog.
   * @param y The height of the dialog.
   */
  public void createUI(String name, int x, int y) 
  {
    // Set the MainFrame to disable, for model dialog.
    getOwner().setEnabled(false); // the main frame, or Swing's shared frame when a wizard runs alone
    
    // The main frame disabled above is re-enabled by the windowClosing handler added at the end
    // and by onClose.
    setTitle(name);
    setSize(x, y);
    setResizable(false);
    
    // Display the ui in the center of the screen
    Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension dContent = new Dimension(getWidth(), getHeight());
    // Centres the dialog. On a 1920x1080 screen a 590x395 dialog goes to (665, 342), using integer
    // division.
    setLocation((dScreen.width - dContent.width)  / 2, (dScreen.height - dContent.height) / 2);    
    
    // Setup the main panel's UI element.
    final JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new PSDialogLayout(10, 2));
    mainPanel.setBorder(new EmptyBorder(2, 2, 2, 2));
        
    // Setup the monitor UI heading
    final PSDialogSeparator separatorHdr = new PSDialogSeparator(m_strMonitorTitle);
    separatorHdr.setForeground(Color.black);
    separatorHdr.setFont(new Font(getFont().getFontName(), Font.BOLD, 12));
    mainPanel.add(separatorHdr);
        
    // Two points smaller than the panel font but never below 8: 12 becomes 10, 9 becomes 8.
    Font smallFont = new Font(mainPanel.getFont().getFamily(), 
                              mainPanel.getFont().getStyle(), 
                              Math.max(8, mainPanel.getFont().getSize() - 2));
                              
    // Setup the monitor label.
    m_labelPanel = new JPanel(new BorderLayout());
    m_monitorLabel = new JLabel();
    
    m_monitorLabel.setText("");
    // Hidden until setMonitorLabel gives non-empty text.
    m_monitorLabel.setVisible(false);
    m_monitorLabel.setFont(smallFont);
    m_labelPanel.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.white, Color.gray));
    m_labelPanel.add(m_monitorLabel, BorderLayout.CENTER);
    
    mainPanel.add(m_labelPanel);
    
    // Setup the monitor text area associate with a scroll pane
    m_monitor = new JTextArea();
    m_monitor.setFont(new Font(getFont().getFontName(), Font.PLAIN, 12));

    // Wraps the text on wordboundaries and doesn't break words
    m_monitor.setWrapStyleWord(true);
    m_monitor.setEditable(false);
    
    JScrollPane ps = new JScrollPane(m_monitor);
    ps.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    ps.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // 20 narrower and 180 shorter than the dialog: 590x395 gives 570x215.
    ps.setPreferredSize(new Dimension((x - 20), (y - 180)));
    mainPanel.add(ps);

    // Setup the monitor progress information 
    m_progress = new JProgressBar();
    m_progress.setStringPainted(true);
    m_progress.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.white, Color.gray));
    // The maximum comes from setProgressMaximum. Until then the bar keeps its default.
    m_progress.setMinimum(0);
    
    JPanel progressPanel = new JPanel(new BorderLayout());
    progressPanel.add(m_progress, BorderLayout.CENTER);    
    mainPanel.add(progressPanel); 

    // Setup the button panel for the monitor.
    mainPanel.add(new PSDialogSeparator());

    m_button[0] = new JButton("OK");
    m_button[0].setVisible(true);
    m_button[0].addActionListener(this);
    m_button[0].setActionCommand("OK");
    mainPanel.add(m_button[0]);
    
    // actionPerformed dispatches on the action command, not the caption object. setButtonCaption
    // changes both, so a caption of "Close" routes this button to onClose.
    m_button[1] = new JButton("Cancel");
    m_button[1].setVisible(true);
    m_button[1].setDefaultCapable(true);
    m_button[1].addActionListener(this);
    m_button[1].setActionCommand("Cancel");
    mainPanel.add(m_button[1]);
 
    // Add the monitor UI to the content.
    getContentPane().add(mainPanel, BorderLayout.CENTER);
        
    // Setup a status bar panel for ui. 
    JPanel statusBarPanel = new JPanel(new GridBagLayout());
    statusBarPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);
		
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
		
    // Process each item within the status bar.
    for (int i=0; i < m_iStatusBarSize; i++)
    {
      // Create array if necessary.
      if (m_StatusBarName == null)
      {
        // Allocated once, on the first pass. With a size of 0 the loop never runs and the array
        // stays null.
        m_StatusBarName = new JTextField[m_iStatusBarSize];
      }
     			
      // Create one status bar item
      m_StatusBarName[i] = new JTextField();
      // After setStatusBar, entries stay null until setStatusBarName fills them.
      m_StatusBarName[i].setText(m_strStatusBarName[i]);
      m_StatusBarName[i].setEditable(false);
      m_StatusBarName[i].setFont(smallFont);
      m_StatusBarName[i].setBorder(new BevelBorder(BevelBorder.LOWERED, Color.white, Color.gray));
      // Equal weights make the items share the bar width evenly, with 2 pixels between them.
      constraints.weightx = 1.0;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.insets.left = 2;
          
      // Add the item using the constraints
      statusBarPanel.add(m_StatusBarName[i], constraints);
      // Items are placed left to right in row 0.
      constraints.gridx++;
    }
						
    // Monitor the dialog frame.
    WindowListener wndCloser;
    wndCloser = new WindowAdapter() 
    {
      public void windowClosing(WindowEvent e) 
      {
        // Remove model, allow the main frame to use.
        getOwner().setEnabled(true);
        PSMonitor.this.dispose();
      }
    };
    addWindowListener(wndCloser); 
    setVisible(true);
    requestFocus();
  }
      
  /**
   * Invoked when an action occurs.
   *
   * @param e  The ActionEvent fired by the JButton component.
   */
  public void actionPerformed(ActionEvent e) 
  {
    AbstractButton b;
    // Only m_button entries register this listener, so the source is always a button.
    if ((b = (AbstractButton) e.getSource()) == m_button[0])
    {
      // OK button pressed
      setButtonState(0, false);
      onOK();
    } 
    else if (b == m_button[1])
    {
      // Cancel/Close button pressed
      if (b.getActionCommand().equals("Cancel")) 
      {
        // Reached only while the command is exactly "Cancel". Any other caption on this button
        // does nothing.
        onCancel();
      } 
      else if (b.getActionCommand().equals("Close")) 
      {
        onClose();
      }
    }
  }

  /*
   * Called when the user presses the OK button.
   */
  protected void onOK() 
  {
  }
  
  /*
   * Called when the user presses the Cancel button.
   */
  protected void onCancel() 
  {
  }
  
  /*
   * Called when the user presses the Close button.
   */
  protected void onClose() 
  {
		getOwner().setEnabled(true);
		dispose();
  }
  
  /*
   * Called to log messages; subclasses may write them to a file.
   *
   * @param str The message string.
   */
  protected void Log(String str) 
  {
  }

  /*
   * Properties get use to set the buttons caption.
   *
   * @param index    The 1st button name index.
   * @param strText1 The text for button[index + 0].
   * @param strText2 The text for button[index + 1].
   */
	public void setButton(int index, String strText1, String strText2)
	{
    // The names are stored only and do not change the button captions.
    m_strButtonName[index] = strText1;
    m_strButtonName[index + 1] = strText2;
  }
  
  /*
   * Properties get use to set the buttons caption.
   *
   * @param index The button name index.
   * @param strCaption The text for button[index].
   */
  public void setButtonCaption(int index, final String strCaption)
  {
    // Edt dispatch thread for the GUI
    final Runnable runner = new Runnable() 
    {
      public void run() 
      {
        // Buttons are null before createUI, so the call is ignored then.
        if (m_button[index] != null)
        {
          m_button[index].setText(strCaption);
          // The command follows the caption, so only "Cancel" and "Close" trigger a handler.
          m_button[index].setActionCommand(strCaption);
          m_button[index].repaint();
          m_button[index].setVisible(true);
        }
      }
    };
                  
    // Put event on event dispatch queue
    SwingUtilities.invokeLater(runner);
  }
    
  /*
   * Javabean property, enable/disable button.
   *
   * @param index The button name index.
   * @param state true/false
   */
  public void setButtonState(int index, final boolean state)
  {
    // Edt dispatch thread for the GUI
    final Runnable runner = new Runnable() 
    {
      public void run() 
      {
        if (m_button[index] != null)
        {
          m_button[index].setEnabled(state);
        }
      }
    };
                  
    // Put event on event dispatch queue
    SwingUtilities.invokeLater(runner);
  }
	
	/*
	 * Text editor property, set the name of the icon file  to be used.
	 *
	 * @param strIconFile The name of the icon file.
	 */
	public void setIconFile(String strIconFile)
	{
		m_strIconFile = strIconFile;
	}
    	
  /*
   * Text editor property, append a message line; null clears the text.
   *
   * @param str The message string
   */
  protected void setMessage(final String str) 
  {
    // Log runs at once on the caller's thread, while the text area update is queued.
    Log(str);
        
    // Edt dispatch thread for the GUI
    final Runnable runner = new Runnable() 
    {
      public void run() 
      {
        // Null clears the area; any other string is appended as a new line.
        if (str != null)
        {
          // Uses the platform line separator.
          m_monitor.append(str + System.getProperty("line.separator"));
        }
        else
        {
          m_monitor.setText("");
        }
        
        m_monitor.repaint();
      }
    };
                
    // Put event on event dispatch queue
    SwingUtilities.invokeLater(runner);
  }

  /*
   * Text editor property, append the message string.
   *
   * @param str The message string.
   */
  protected void setAppendMessage(final String str) 
  {
    // Null is ignored here, unlike setMessage. No line separator is added.
    if (str != null)
    {
      Log(str);
      
      // Set the message string on the Event Dispatch Thread (EDT).
      final Runnable runner = new Runnable() 
      {
        public void run() 
        {
          m_monitor.append(str);
          m_monitor.repaint();
        }
      };
      
      // Put event on event dispatch queue
      SwingUtilities.invokeLater(runner);
    }
  }
  
  /*
   * Text editor property, set the caption.
   *
   * @param strText The caption string.
   */
  public void setMonitorCaption(final String strText) 
  {
    // m_monitor is set only by createUI, so the title changes only after the UI exists.
    if (m_monitor != null && strText != null)
    {
      // Edt dispatch thread for the GUI
      final Runnable runner = new Runnable() 
      {
        public void run() 
        {
          setTitle(strText);
        }
      };
                  
      // Put event on event dispatch queue
      SwingUtilities.invokeLater(runner);
    }
  }
  
  /*
   * Monitor editor property, set the text of the monitor label.
   *
   * @param strText The label string.
   */
  public void setMonitorLabel(final String strText)
  {
    // Edt dispatch thread for the GUI
    final Runnable runner = new Runnable() 
    {
      public void run() 
      {
        // Null or empty hides both the label and its panel.
        if (strText != null && !strText.equals(""))
        {
          m_labelPanel.setVisible(true);
          m_monitorLabel.setVisible(true);
        }
        else
        {
          m_labelPanel.setVisible(false);
          m_monitorLabel.setVisible(false);
        }
        
        m_monitorLabel.setText(strText);
      }
    };
    
    // Put event on event dispatch queue
    SwingUtilities.invokeLater(runner);
  }
  
  /*  
   * Text editor property, set the caption for the monitor text.
   *  
   * @param strMonitorTitle The new caption
   */
  public void setMonitorTitle(String strMonitorTitle)
  {
    m_strMonitorTitle = strMonitorTitle;
  }

  /*  
   * Properties set use to control the number of status item supported by the
   * status bar.
   *  
   * @param size The number of items within the status bar.
   */
  public void setStatusBar(int size)
  {
    m_iStatusBarSize = size;
    // Resets every name to null. Must be called before createUI and before setStatusBarName,
    // because later size changes do not resize m_StatusBarName.
    m_strStatusBarName = new String[size]; 
  }

  /*    
   * Properties set use to name a status bar item.
   *    
   * @param index The index location of the item status.
   * @param strName The name of the status bar text area
   */
  public void setStatusBarName(int index, String strName)
  {
    // index must be within 0 to size - 1 of the last setStatusBar.
    m_strStatusBarName[index] = strName;
  }
  
  /*
   * Properties set use to name a value for a specific status bar item.
   *
   * @param index The item index y within list starting from 0.
   * @param strValue The value shown after the status bar item name
   */
  public void setStatusBarValue(final int index, final String strValue)
  {
    if (strValue != null)
    {
      // Edt dispatch thread for the GUI
      final Runnable runner = new Runnable() 
      {
        public void run() 
        {
          // Shows the item name, a space and the value, trimmed. For example, "Files" and "12"
          // give "Files 12".
          m_StatusBarName[index].setText(String.valueOf(new StringBuffer().append(m_strStatusBarName[index])
                                                                .append(" ")
                                                                .append(strValue)
                                                                .toString()).trim());
          m_StatusBarName[index].repaint();
        }
      };
                  
      // Put event on event dispatch queue
      SwingUtilities.invokeLater(runner);
    }
  }
  
  /*  
   * Text editor property, set the progress ui caption.
   *
   * @param value A positive value shows the current percentage, -1 clears
   * the caption, any other value shows 100 %.
   */
  public void setPercentComplete(final int value)
  {
    // Edt dispatch thread for the GUI
    final Runnable runner = new Runnable() 
    {
      public void run() 
      {
        // Only the sign of value matters. The percentage comes from the bar itself: value 25 of
        // maximum 200 gives 0.125, shown as "13 %".
        if (value > 0)
        {
          // setProgressString queues a further update, so the caption changes after this runnable
          // ends.
          setProgressString(new StringBuffer().append((int) Math.round(m_progress.getPercentComplete() * 100)).append(" %").toString());
        }
        else if (value == -1)
        {
          setProgressString("");
        }
        else
        {
          // 0 and every negative value other than -1 show "100 %".
          setProgressString("100 %");
        }
      }
    };
                
    // Put event on event dispatch queue
    SwingUtilities.invokeLater(runner);
  }
 
  /*  
   * Text editor property, set the progress bar's value.
   *
   * @param value The progress value.
   */
  public void setProgressValue(final int value) 
  {
    // Ignored before createUI, when the bar does not yet exist.
    if (m_progress != null)
    {
      // Edt dispatch thread for the GUI
      final Runnable runner = new Runnable() 
      {
        public void run() 
        {
          m_progress.setValue(value);
        }
      };
                  
      // Put event on event dispatch queue
      SwingUtilities.invokeLater(runner);
    }
  }
  
  /*  
   * Text editor property, set the progress bar's maximum.
   *
   * @param value The maximum value.
   */
  public void setProgressMaximum(final int value)
  {
    if (m_progress != null)
    {
      // Edt dispatch thread for the GUI
      final Runnable runner = new Runnable() 
      {
        public void run() 
        {
          m_progress.setMaximum(value);
        }
      };
                  
      // Put event on event dispatch queue
      SwingUtilities.invokeLater(runner);
    }
  }
  
  /*  
   * Text editor property, set the progress bar's label.
   *
   * @param string The label string.
   */
  public void setProgressString(final String string)
  {
    if (m_progress != null)
    {
      // Edt dispatch thread for the GUI
      final Runnable runner = new Runnable() 
      {
        public void run() 
        {
          // Shown because createUI turns on string painting.
          m_progress.setString(string);
        }
      };
                  
      // Put event on event dispatch queue
      SwingUtilities.invokeLater(runner);
    }
  }
}
