package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * <P>
 * 'Download Launch Apply' panel.
 * </P>
 * 
 */
public class PSDownloadLaunchApplyPanel
  extends PSWizardPanel implements PSWizardConstants
{
   /**
    * Launch the Apply Change Packages option.
    */
   private JCheckBox m_launch;

   /**
    * Download information object.
    */
   private PSDownloadInfo m_downloadInfo;

   /**
    * Download the Launch Apply panel constructor.
    *  
    * @param name Panel name.
    * @param text Panel text.
    * @throws NullPointerException if shared resource not found.
    */
   public PSDownloadLaunchApplyPanel(String name, String text)
    throws NullPointerException
   {
      // Requires the shared PSDownloadInfo to be registered before this panel is built.
      super(name, text);

      // Check for shared resource
      if ((m_downloadInfo = (PSDownloadInfo) PSSharedResource.getObject(
        "PSDownloadInfo")) == null)
      {
         throw new NullPointerException("PSDownloadInfo");
      }
   }

   /**
    * Override Panel createUI method to create the panel UI components.
    */
   public void createUI()
   {
      JPanel p = new JPanel();
      p.setLayout(new FlowLayout());

      m_launch = new JCheckBox("Launch the Apply Change Packages after "
       + "downloads complete.");
      // Checked by default, so the apply wizard is requested unless the user clears it.
      m_launch.setSelected(true);
      m_launch.setPreferredSize(new Dimension(470, 197));
      p.add(m_launch);

      add(p);
   }

   /**
    * Override Panel panelEnter method to perform panel entry processing.
    */
   public boolean panelEnter()
   {
      return true;
   }

   /**
    * Override Panel panelExit method to perform panel exit processing.
    */
   public boolean panelExit()
   {
      // The choice reaches PSDownloadInfo only here. If panelExit never runs, the earlier flag
      // stays, and it is false by default.
      m_downloadInfo.setApplyWizard(m_launch.isSelected());
      return true;
   }
}
