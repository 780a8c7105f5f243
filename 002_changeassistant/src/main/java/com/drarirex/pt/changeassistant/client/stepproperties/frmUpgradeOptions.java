/*
 * Shows six labelled number fields filled from a compare or copy step. OK parses all of them and
 * then writes them back to the step through its setters, in the order of LABELS.
 */
package com.drarirex.pt.changeassistant.client.stepproperties;

import com.drarirex.pt.changeassistant.common.wizard.PSDialog;
import com.drarirex.pt.changeassistant.step.CompareOrCopyStep;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the upgrade options of a compare or copy step; OK stores them in the step.
 */
public class frmUpgradeOptions extends PSDialog
{
    /**
     * The order of these labels must match the values read in the constructor and the setter calls
     * in onOK, which go by index.
     */
    private static final String[] LABELS = {"Audit Flags Keep", "Chart Field Option 1",
        "Chart Field Option 2", "Commit Limit", "Portal Structures Permission List", "Target DDL"};
    private final CompareOrCopyStep m_step;
    /**
     * One field per label, same index.
     */
    private final JTextField[] m_fields = new JTextField[LABELS.length];

    public frmUpgradeOptions(Frame parent, boolean modal, CompareOrCopyStep step)
    {
        super(parent, modal, BUTTON_ALIGN_RIGHT);
        m_step = step;
        int[] values = {step.getAuditFlagsKeep(), step.getChartFieldOption1(), step.getChartFieldOption2(),
            step.getCommitLimit(), step.getPortalStructuresPermissionList(), step.getTargetDDL()};
        // One row per label, label on the left and field on the right.
        JPanel p = new JPanel(new GridLayout(LABELS.length, 2, 5, 5));
        for (int i = 0; i < LABELS.length; i++)
        {
            p.add(new JLabel(LABELS[i]));
            p.add(m_fields[i] = new JTextField(String.valueOf(values[i])));
        }
        getContentPane().add(p);
    }

    /**
     * Stores the options; a value that is no number keeps the dialog open.
     */
    protected void onOK()
    {
        int[] v = new int[LABELS.length];
        try
        {
            // Every field is parsed before any setter runs, so a bad value leaves the step wholly
            // unchanged.
            for (int i = 0; i < v.length; i++)
            {
                // Blanks around a number are allowed, e.g. " 500 " gives 500.
                v[i] = Integer.parseInt(m_fields[i].getText().trim());
            }
        }
        catch (NumberFormatException e)
        {
            // Returns without dispose, so the dialog stays open for correction.
            return;
        }
        m_step.setAuditFlagsKeep(v[0]);
        m_step.setChartFieldOption1(v[1]);
        m_step.setChartFieldOption2(v[2]);
        m_step.setCommitLimit(v[3]);
        m_step.setPortalStructuresPermissionList(v[4]);
        m_step.setTargetDDL(v[5]);
        // Closes only after all six values are stored.
        dispose();
    }
}
