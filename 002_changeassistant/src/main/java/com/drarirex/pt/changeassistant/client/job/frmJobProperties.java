/*
 * Dialog that edits a step Status in place, with date combo boxes and time spinners for the start
 * and end. One constructor adds a comments area, the other a Completed/Restart/Failed selector.
 * Both call initComponents for the shared labels and buttons, add their own control, then call
 * addComponents, which fills blank dates with the current time, builds the date boxes and keeps
 * the Status as currentStepStatus. OK merges each date with its time, refuses an end before the
 * start, and writes the result into that same Status object; Cancel and closing the window only
 * dispose.
 */
package com.drarirex.pt.changeassistant.client.job;

import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.client.misc.CalendarComboBox;
import com.drarirex.pt.changeassistant.client.misc.TimeSpinner;
import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class frmJobProperties extends EscapeDialog
{    
    /**
     * Comments form: the text area starts with the Status comments, and its text is saved on OK.
     */
    public frmJobProperties(Frame parent, boolean modal, Status status)
    {
        super(parent, modal);
        initComponents();
        setResizable(false);
        // Add the comments box
        jLabel5 = new JLabel();
        jLabel5.setText("Comments:");
        // Positions are absolute pixels: the comments label sits at y 90 and its scroll area runs
        // from y 110 to 250, above the buttons at y 270.
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));        
        jTextArea1 = new JTextArea();
        jTextArea1.setText(status.getComments());
        JScrollPane jAreaScrollPane = new JScrollPane(jTextArea1);
        getContentPane().add(jAreaScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 430, 140));
        addComponents(status);  
    }
    
    /**
     * Status form: the combo box starts at the current status, but OK applies its choice only when
     * toolsUpgrade is true; otherwise it is shown and ignored.
     */
    public frmJobProperties(Frame parent, boolean modal, Status status, boolean toolsUpgrade)
    {        
        super(parent, modal);
        initComponents();
        setResizable(false);
        
        // Add the restart/completed combo box for this status

        jLabel5 = new JLabel();
        jLabel5.setText("Status:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));
        stepStatusSelection = new JComboBox();
        getContentPane().add(stepStatusSelection, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 110, 160, -1));
        stepStatusSelection.addItem("Completed");
        stepStatusSelection.addItem("Restart");
        stepStatusSelection.addItem("Failed");
        // A status other than these three leaves JComboBox on its first added item, Completed.
        if (status.getStatus() == Status.STATUS_FAILED)
        {
            stepStatusSelection.setSelectedItem("Failed");
        }
        else if (status.getStatus() == Status.STATUS_COMPLETED)
        {
            stepStatusSelection.setSelectedItem("Completed");
        }
        else if (status.getStatus() == Status.STATUS_RESTART)
        {
            stepStatusSelection.setSelectedItem("Restart");
        }
        addComponents(status);  
        
        // Only OKActionPerformed reads the flag, so it can be set after addComponents.
        if (toolsUpgrade)
        {
            isToolsUpgrade = true;
        }
    }    
    
    /**
     * Writes the current time into a blank start or end directly on the passed Status, before the
     * user confirms, so that change remains even if the dialog is cancelled.
     */
    private void addComponents(Status status)
    {        
        // Replace blank start/end dates (January 1, 1899) with the current time
        Calendar nullDate = new GregorianCalendar(1899, Calendar.JANUARY, 1);
        
        Calendar startDate = status.getStartDate();
        Calendar endDate = status.getEndDate();
        
        if (startDate.getTimeInMillis() == nullDate.getTimeInMillis())
        {
            // Both the date and the separate time are set, since the spinners below read
            // getStartTime and getEndTime.
            status.setStartDate(Calendar.getInstance());
            status.setStartTime(Calendar.getInstance());
        }
        if (endDate.getTimeInMillis() == nullDate.getTimeInMillis())
        {
            status.setEndDate(Calendar.getInstance());
            status.setEndTime(Calendar.getInstance());
        }
        
        // The date boxes are built from the possibly updated dates and stay null until
        // addComponents runs; the spinners already exist from their field initialisers.
        StartDate = new CalendarComboBox(status.getStartDate());
        EndDate = new CalendarComboBox(status.getEndDate());
        getContentPane().add(StartDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 160, -1));
        getContentPane().add(EndDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 160, -1));
        getContentPane().add(StartTime, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, 100, -1));
        getContentPane().add(EndTime, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, 100, -1));

        // OKActionPerformed writes into this object, so the caller sees the edits through the
        // Status it passed in as well as through getCurrentStepStatus.
        setCurrentStepStatus(status);
        StartTime.setValue(status.getStartTime().getTime());
        EndTime.setValue(status.getEndTime().getTime());
              
    }
    
    /**
     * Closes without writing dates, status or comments.
     */
    private void CancelActionPerformed(ActionEvent evt)
    {
        this.dispose();
    }
    
    /**
     * Closes the dialog
     */
    final void closeDialog(WindowEvent evt)
    {
        setVisible(false);
        dispose();
    }
    
    public Status getCurrentStepStatus()
    {
        return currentStepStatus;
    }
    
    /**
     * Builds the parts both forms share on an AbsoluteLayout and routes window closing to
     * closeDialog; pack() runs here, before the constructors add their other controls.
     */
    private void initComponents()
    {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        OK = new JButton();
        Cancel = new JButton();
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
        
        jLabel1.setText("Start Date:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));
        
        jLabel2.setText("Start Time:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 20, -1, -1));
        
        jLabel3.setText("End Date:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));
        
        jLabel4.setText("End Time:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 60, -1, -1));
        
        OK.setText("OK");
        OK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OKActionPerformed(evt);
            }
        });
        
        getContentPane().add(OK, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 270, 70, -1));
        
        Cancel.setText("Cancel");
        Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CancelActionPerformed(evt);
            }
        });
        
        getContentPane().add(Cancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 270, -1, -1));
        pack();
    }
    
    /**
     * The loop body runs at most once: both outcomes end in break, and break is how an invalid
     * range leaves without saving.
     */
    private void OKActionPerformed(ActionEvent evt)
    {
        boolean valid = true;
        while (valid)
        {
            // Each result starts at midnight, so its milliseconds are zero; the date fields come
            // from the combo box and the hour, minute and second from the spinner, so a spinner
            // value of 14:30:15 gives the chosen day at 14:30:15.000.
            Calendar startCal = new GregorianCalendar(1899, Calendar.JANUARY, 1);
            Calendar startDate = (StartDate).getDate();
            startCal.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
            startCal.set(Calendar.MONTH, startDate.get(Calendar.MONTH));
            startCal.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DATE));
            
            // StartTime
            Calendar startTime = new GregorianCalendar(1899, Calendar.JANUARY, 1);
            // The spinner value is read as a Date and split in the default time zone.
            startTime.setTime((Date)StartTime.getModel().getValue());
            startCal.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
            startCal.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));
            startCal.set(Calendar.SECOND, startTime.get(Calendar.SECOND));
            
            // End Date
            Calendar endCal = new GregorianCalendar(1899, Calendar.JANUARY, 1);
            Calendar endDate = (EndDate).getDate();
            endCal.set(Calendar.YEAR, endDate.get(Calendar.YEAR));
            endCal.set(Calendar.MONTH, endDate.get(Calendar.MONTH));
            endCal.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DATE));
            
            // EndTime
            Calendar endTime = new GregorianCalendar(1899, Calendar.JANUARY, 1);
            endTime.setTime((Date)EndTime.getModel().getValue());
            endCal.set(Calendar.HOUR_OF_DAY, endTime.get(Calendar.HOUR_OF_DAY));
            endCal.set(Calendar.MINUTE, endTime.get(Calendar.MINUTE));
            endCal.set(Calendar.SECOND, endTime.get(Calendar.SECOND));
            
            // The end date must not be before the start date
            if (endCal.before(startCal))
            {
                // The dialog stays open, the Status keeps its start and end, and the problem is
                // only logged. Equal start and end times pass, because before() is strict.
                com.drarirex.pt.changeassistant.logging.Logger.warning("The End Date can not be less than the Start Date.");
                StartDate.requestFocus();
                break;
            }
            else if (isToolsUpgrade)
            {
               // Matched on the item text added in the status constructor, so these strings must
               // stay the same as those addItem calls.
               String stepStatus = (String)stepStatusSelection.getSelectedItem();
                if (stepStatus.compareTo("Failed") == 0)
                {
                    currentStepStatus.setStatus(Status.STATUS_FAILED);
                }
                else if (stepStatus.compareTo("Completed") == 0)
                {
                    currentStepStatus.setStatus(Status.STATUS_COMPLETED);
                }
                else if (stepStatus.compareTo("Restart") == 0)
                {
                    currentStepStatus.setStatus(Status.STATUS_RESTART);
                }
            }
            // Both the plain and the status path reach these once the range is valid.
            currentStepStatus.setStartDateTime(startCal);
            currentStepStatus.setEndDateTime(endCal);
            // jTextArea1 exists only in the comments form, so the status form never overwrites
            // comments.
            if (jTextArea1 != null)
            {
                currentStepStatus.setComments(jTextArea1.getText());
            }
            
            // currentStepStatus already refers to this object, so the call leaves it unchanged.
            setCurrentStepStatus(currentStepStatus);
            dispose();
            break;
        }
    }
    
    public void setCurrentStepStatus(Status m_currentStepStatus)
    {
        this.currentStepStatus = m_currentStepStatus;
    }
    
    /**
     * The same object the constructor received, set in addComponents.
     */
    Status currentStepStatus;
    
    DateFormat localDateFormat = DateFormat.getDateInstance();
    DateFormat localDateTimeFormat = DateFormat.getDateTimeInstance();
    DateFormat localTimeFormat = DateFormat.getTimeInstance();
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JButton OK;
    private JButton Cancel;
    CalendarComboBox StartDate = null;
    CalendarComboBox EndDate = null;
    /**
     * Created after super(parent, modal) and before the constructor body, so addComponents can add
     * them directly.
     */
    TimeSpinner StartTime = new TimeSpinner();
    TimeSpinner EndTime = new TimeSpinner();
    /**
     * Null in the comments form.
     */
    private JComboBox stepStatusSelection;
    private JTextArea jTextArea1;
    private JLabel jLabel5;
    private boolean isToolsUpgrade;
}
