/*
 * Builds a table of step progress for one step, a task, a chapter or a whole job. Each constructor
 * first calls SetHeader to install an empty seven-column CustomModel. It then adds name rows
 * through SetTableHeader and one row per step through SetTableValues, which formats the Status
 * that job.findStepStatus returns. SetTableValues also keeps running hour, minute and second
 * totals in fields, so the Total Duration column sums every step row above it, in insertion order.
 * The Task, Chapter and Job constructors then give each column a RowRenderer, and addComponents
 * adds a mouse listener that opens a frmJobProperties dialog for the clicked step.
 */
package com.drarirex.pt.changeassistant.client.job;

import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.step.Step;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class StepDetails extends JTable
{   
    /**
     * Single-step form: with a Status it adds exactly one row and the mouse listener but no
     * RowRenderer, so name-row shading does not apply; on the early return m_job stays null and no
     * listener is added.
     */
    public StepDetails(Frame parent, Step step, Status status, Job job)
    {
        // Set the header first just to prevent NPE
        SetHeader();

        // Don't construct if status is null - don't have anything to show
        if (status == null || step.getName() == null)
        {
            return;
        }
        
        m_main = parent;
        InitTotalTime();
        m_job = job;
        rowData = SetTableValues(step, status);
        tablemodel.addRow(rowData);
        setModel(tablemodel);
        addComponents();
    }
    
    /**
     * Resets the totals that SetTableValues adds into; each constructor calls it before its first
     * row, so Total Duration starts from zero for every table.
     */
    private void InitTotalTime()
    {
        totalHours = 0;
        totalMinutes = 0;
        totalSeconds = 0;
    }
    
    /**
     * StepDetails
     * 
     * This creates a JTable for a single Task.
     */
    public StepDetails(Task task, Job job)
    {
        // super(1, 7) builds a one-row default model that SetHeader replaces at once with an empty
        // CustomModel, so the table starts with no rows.
        super(1, 7);
        SetHeader();
        m_main = null;
        InitTotalTime();
        m_job = job;
        // Row 0 is a name row holding only strings, and CustomModel.getColumnClass reads row 0, so
        // every column reports String.
        tablemodel.addRow(SetTableHeader(task.getName()));
        
        for (Iterator iStep = task.getSteps().iterator(); iStep.hasNext();)
        {
            Step step = (Step)iStep.next();            
            Status status = job.findStepStatus(step);

            // If there is no status, stop filling in the table.
            if (status == null || step.getName() == null)
            {
                // Returning here also skips setModel, SetBackground and addComponents: rows
                // already added stay visible through the model set in SetHeader, but later steps
                // are not shown and there is no RowRenderer or mouse listener.
                return;
            }
            rowData = SetTableValues(step, status);
            tablemodel.addRow(rowData);
        }
        
        setModel(tablemodel);
        SetBackground();
        addComponents();
    }
    
    /**
     * Adds a chapter name row, then for each task a task name row followed by its step rows;
     * m_main is never assigned here, so a dialog opened from this table gets a null parent frame.
     */
    public StepDetails(Chapter chapter, Job job)
    {
        super(1, 7);
        SetHeader();
        InitTotalTime();
        m_job = job;
        
        tablemodel.addRow(SetTableHeader(chapter.getName()));

        for (Iterator iTask = chapter.getTasks().iterator(); iTask.hasNext();)
        {
            Task task = (Task)iTask.next();
            tablemodel.addRow(SetTableHeader(task.getName()));
            for (Iterator iStep = task.getSteps().iterator(); iStep.hasNext();)
            {
                Step step = (Step)iStep.next();
                Status status = job.findStepStatus(step);
    
                // If there is no status, stop filling in the table.
                if (status == null || step.getName() == null)
                {
                    // One step without a Status ends the whole table, not just its task.
                    return;
                }
                rowData = SetTableValues(step, status);
                tablemodel.addRow(rowData);
            }
        }
        
        setModel(tablemodel);
        SetBackground();
        addComponents();
    }
    
    /**
     * Adds a job name row and a name row per chapter but no task name rows, so the step rows of
     * consecutive tasks run together under their chapter.
     */
    public StepDetails(Job job)
    {
        super(1, 7);
        SetHeader();
        m_job = job;
        InitTotalTime();
        tablemodel.addRow(SetTableHeader(job.getName()));        
        
        for (Iterator iChapter = job.getChapters().iterator(); iChapter.hasNext();)
        {   
            Chapter chapter = (Chapter)iChapter.next();
            tablemodel.addRow(SetTableHeader(chapter.getName()));
            for (Iterator iTask = chapter.getTasks().iterator(); iTask.hasNext();)
            {
                Task task = (Task)iTask.next();
                for (Iterator iStep = task.getSteps().iterator(); iStep.hasNext();)
                {
                    Step step = (Step)iStep.next();
                    Status status = job.findStepStatus(step);

                    // If there is no status, stop filling in the table.
                    if (status == null || step.getName() == null)
                    {
                        return;
                    }                    
                    rowData = SetTableValues(step, status);
                    tablemodel.addRow(rowData);
                }
            }
        }
        
        setModel(tablemodel);
        SetBackground();
        addComponents();
    }    
    
    /**
     * The handler finds steps by name in m_job on each release instead of keeping a row-to-step
     * map, so it relies on the step names in column 1.
     */
    public void addComponents()
    {
        MouseListener ml = new MouseAdapter() {
            public void mouseReleased(MouseEvent e)
            {
                // Releases with Shift, Control or Alt held are ignored even when the meta modifier
                // is also set.
                if (e.isShiftDown() || e.isControlDown() || e.isAltDown())
                {
                    return;
                }
                else if (e.isMetaDown())
                {
                    // Open the properties dialog for the step in the clicked row.
                    int row = rowAtPoint(e.getPoint());
                    // AWT also sets the meta modifier for a right-button release, so a right-click
                    // lands here. On a name row, column 1 holds a job, chapter or task name, which
                    // opens a dialog only if some step has that same name.
                    String stepName = (String)getValueAt(row, 1);
                    Step step = null;

                    // The search does not stop at the first match: every step whose name equals
                    // the clicked one opens its own dialog in turn, and m_currentStep ends as the
                    // last match.
                    for (Iterator iChapter = m_job.getChapters().iterator(); iChapter.hasNext();)
                    {
                        Chapter chapter = (Chapter)iChapter.next();
                        for (Iterator iTask = chapter.getTasks().iterator(); iTask.hasNext();)
                        {
                            Task task = (Task)iTask.next();
                            for (Iterator iStep = task.getSteps().iterator(); iStep.hasNext();)
                            {
                                step = (Step)iStep.next();
                                if (step.getName().compareTo(stepName) == 0)
                                {
                                    m_currentStep = step;

                                        Status stepStatus = m_job.findStepStatus(m_currentStep);

                                        // The dialog is modal, so show() blocks until it closes;
                                        // it edits stepStatus in place, and this row is not
                                        // rebuilt from it afterwards.
                                        frmJobProperties fjp = new frmJobProperties(m_main, true,stepStatus);
                                        fjp.setTitle("Job Properties");
                                        fjp.setLocationRelativeTo(null);
                                        fjp.show();                                    
                                }
                            }
                        }
                    }                    
                }
            }
        };
        
        addMouseListener(ml);
    }
    
    /**
     * Builds a name row with the name in column 1 and empty strings elsewhere; the empty string in
     * column 5 is what RowRenderer uses to shade such rows cyan.
     */
    private Object[] SetTableHeader(String description)
    {
        rowData = new Object[7];
        rowData[0] = "";
        rowData[1] = description;
        rowData[2] = "";
        rowData[3] = "";
        rowData[4] = "";
        rowData[5] = "";
        rowData[6] = "";
        return rowData;
    }
    
    /**
     * Formats one step row from its Status and adds its duration to the total fields, so calling
     * it out of row order changes every later Total Duration.
     */
    private Object[] SetTableValues(Step step, Status status)
    {
        rowData = new Object[7];
        if (status.getComments() != null)
        {
            // Any non-null comment, even an empty one, shows the marker icon.
            rowData[0] = findIcon;
        }
        else
        {
            rowData[0] = "";
        }
        
        DateFormat localFormat = DateFormat.getDateTimeInstance();
        DateFormat.getTimeInstance();
        rowData[1] = step.getName(); 
        // Blank dates are stored as 1/1/1899
        Calendar nullDate = new GregorianCalendar(1899, Calendar.JANUARY, 1);
        if (status.getStartDate().getTimeInMillis() == nullDate.getTimeInMillis())        
        {
            rowData[2] = "";
        }
        else
        {
            rowData[2] = localFormat.format(status.getStartDate().getTime());
        }
        // duration is computed even for a blank end date, but the diff values are filled in only
        // in the else branch, so a blank end adds zero to the totals.
        long duration = status.getEndDate().getTimeInMillis() - status.getStartDate().getTimeInMillis();
        long diffSecs = 0;
        long diffMins = 0;
        long diffHours = 0;
        long diffDays = 0;
        if (status.getEndDate().getTimeInMillis() == nullDate.getTimeInMillis())
        {
            rowData[3] = "";
        }
        else
        {
            rowData[3] = localFormat.format(status.getEndDate().getTime());
            // Each value is the whole duration in that unit, and the subtractions below turn them
            // into clock parts: for 3,725,000 ms this gives 3725 s, 62 min and 1 h.
            diffSecs = (duration / 1000);
            diffMins = (duration / 60000);
            diffHours = (duration / 3600000);
            diffDays = (duration / 86400000);
        }
        
        if (diffHours > 0)
        {            
            // 62 minutes minus 60 per hour leaves 2.
            diffMins = diffMins - (60 * (diffHours));
        }
        
        // 3725 minus 3600 leaves 125; with no whole hour this subtracts zero.
        diffSecs = diffSecs - (60 * 60 * (diffHours));       
        
        if (diffMins > 0)
        {
             // 125 minus 120 leaves 5, so the cell reads 01:02:05. Hours are not folded into days,
             // so a 26-hour step shows 26 in the hour place.
             diffSecs = diffSecs - (60 * (diffMins));    
        }
        
        // Format to show at least 2 digits
        NumberFormat hourFormat = new DecimalFormat("##00");
        // 5 becomes 05, and 123 stays 123.
        NumberFormat minuteFormat = new DecimalFormat("##00");
        NumberFormat secondFormat = new DecimalFormat("##00");        
        
        // A blank end date shows a zero duration.
        if (status.getEndDate().getTimeInMillis() == nullDate.getTimeInMillis())
        {
            rowData[4] = "00:00:00";
        }
        else
        {
            rowData[4] = hourFormat.format(diffHours) + ":" + minuteFormat.format(diffMins) + ":" + secondFormat.format(diffSecs);
        }
        
        // For non-negative durations each row's seconds and minutes are below 60 and so are the
        // stored totals, so one carry is enough: 00:59:50 plus 00:00:15 gives 65 s, carried to 5 s
        // and 60 min, then to 0 min and one more hour, 01:00:05.
        totalSeconds = totalSeconds + diffSecs;
        totalMinutes = totalMinutes + diffMins;
        totalHours = totalHours + diffHours;
        
        if (totalSeconds < 0)
        {
            totalSeconds = totalSeconds + 60;
            totalMinutes = totalMinutes - 1;
        }
        else if (totalSeconds >= 60)
        {
            totalSeconds = totalSeconds - 60;
            totalMinutes = totalMinutes + 1;
        }
        
        if (totalMinutes < 0)
        {
            totalMinutes = totalMinutes + 60;
            totalHours = totalHours - 1;
        }
        else if (totalMinutes >= 60)
        {
            totalMinutes = totalMinutes - 60;
            totalHours = totalHours + 1;
        }
        
        // A blank end date shows a zero total duration.
        if (status.getEndDate().getTimeInMillis() == nullDate.getTimeInMillis())
        {
            rowData[5] = "00:00:00";
        }
        else
        {
            rowData[5] = hourFormat.format(totalHours) + ":" + minuteFormat.format(totalMinutes) + ":" + secondFormat.format(totalSeconds);
        }
        rowData[6] = status.toString(status.getStatus());
        
        return rowData;
    }
    
    /**
     * Each column gets its own RowRenderer, and each renderer reads the shading from column 5 of
     * the row, so all cells of a row share one background.
     */
    private void SetBackground()
    {
        int columnCount = getColumnCount();
        for (int i=0; i<columnCount; i++)
        {
            // getColumn finds a column by its header value, which works because the seven names in
            // columnNames are all different.
            TableColumn column = getColumn(getColumnName(i));
                column.setCellRenderer(new RowRenderer(this));
        }
    }
    /**
     * Replaces any earlier model with a fresh empty CustomModel; setModel rebuilds the column
     * model from it, which must happen before getColumn(0) to getColumn(6) are valid.
     */
    private void SetHeader()
    {
        setEnabled(false);
        setCellSelectionEnabled(false);
        
        tablemodel = new CustomModel(this,columnNames, 0);
        setModel(tablemodel);
        
        columnModel = getColumnModel();
        
        TableColumn column;
        // Set the minimum width of the first column to 20
        column = columnModel.getColumn(0);
        column.setMinWidth(20);
        // Set the minimum width of the second column to 200
        column = columnModel.getColumn(1);
        column.setMinWidth(200);
        // Set the minimum width of the third column to 125
        column = columnModel.getColumn(2);
        column.setMinWidth(125);
        // Set the minimum width of the fourth column to 125
        column = columnModel.getColumn(3);
        column.setMinWidth(125);        
        // Set the minimum width of the fifth column to 50
        column = columnModel.getColumn(4);
        column.setMinWidth(50);          
        // Set the minimum width of the sixth column to 75
        column = columnModel.getColumn(5);
        column.setMinWidth(75);          
        // Set the minimum width of the seventh column to 75
        column = columnModel.getColumn(6);
        column.setMinWidth(75);          
    }
    int m_rowCount = 0;
    
    /**
     * Only name rows from SetTableHeader have an empty column 5; step rows always hold a time
     * there, so they are drawn white.
     */
    static class RowRenderer extends DefaultTableCellRenderer
    {
        private final StepDetails stepDetails;
        
        RowRenderer(StepDetails stepDetails)
        {
            this.stepDetails = stepDetails;
        }
        
        public Component getTableCellRendererComponent(javax.swing.JTable table,
                java.lang.Object value, boolean isSelected,
                boolean hasFocusi, int row,
                int column)
        {
            // The cast holds because both row builders put strings in column 5.
            String status = (String)stepDetails.getValueAt(row, 5);
            if (status.compareTo("") == 0)
            {
                this.setBackground(Color.cyan);
            }
            else
            {
                this.setBackground(Color.white);
            }

            // The comment marker in column 0 is an Icon, shown as its image and not as its text.
            setIcon(value instanceof Icon ? (Icon)value : null);
            return super.getTableCellRendererComponent(table, value instanceof Icon ? "" : value, isSelected,
                    hasFocusi, row, column);
        }
    }
    
    /**
     * Seven names to match the seven values per row and the seven widths in SetHeader.
     */
    String[] columnNames = {" ", "Description", "Start Time", "End Time", "Duration", "Total Duration", "Status" };
    CustomModel tablemodel;
    Object[] rowData = null;
    /**
     * Running totals, kept at 0 to 59 for minutes and seconds when durations are non-negative.
     */
    private long totalHours;
    private long totalMinutes;
    private long totalSeconds;
    Job m_job;
    Step m_currentStep;
    
    /**
     * Column 0 marker for steps with comments, loaded from the classpath once per table.
     */
    private Icon findIcon = new ImageIcon(this.getClass().getResource("/com/drarirex/pt/changeassistant/images/search16.gif"));

    /**
     * Non-null only when the single-step constructor receives a frame.
     */
    Frame m_main;
    
    static class CustomModel extends DefaultTableModel
    {
        private final StepDetails stepDetails;
        
        /**
         * Constructs a <code>DefaultTableModel</code> with the specified column names and number of rows.
         * 
         * @param stepDetails
         *            the owning table
         * @param columnNames
         *            the names of the columns
         * @param rowCount
         *            the number of rows
         */
        public CustomModel(StepDetails stepDetails, Object[] columnNames, int rowCount)
        {
            super(columnNames, rowCount);
            this.stepDetails = stepDetails;
        }
        
        /**
         * Returns the class of the value in the first row of the column.
         */
        public Class getColumnClass(int col)
        {
            // Needs at least one row, since an empty model makes elementAt(0) throw
            // ArrayIndexOutOfBoundsException.
            Vector v = (Vector)dataVector.elementAt(0);
            return (v.elementAt(col)).getClass();
        }
        
        public boolean isCellEditable(int row, int col)
        {
            // The model allows editing of every cell; SetHeader separately disables the table.
            return true;
        }
    }
}
