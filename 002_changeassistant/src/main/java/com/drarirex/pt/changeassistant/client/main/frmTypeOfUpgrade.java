/*
 * Modal dialog that asks for an upgrade type and a pass number, then exposes the choice through
 * getters that callers read after it closes. OK stores "I" for the first combo item or "B"
 * otherwise, together with the spinner value as a string. Cancel and Escape set cancelSelected to
 * 1. Closing the window by its frame sets nothing, so the type and pass stay null and
 * cancelSelected stays 0.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * frmTypeOfUpgrade (dialog box) prompts the user for the type of upgrade
 * 
 */
public class frmTypeOfUpgrade extends EscapeDialog {

   /** Creates new form frmTypeOfUpgrade */
   public frmTypeOfUpgrade(java.awt.Frame parent, boolean modal) {

      super(parent, modal);
      initComponents();

      // OKActionPerformed compares against this exact text, so the two strings must change
      // together.
      TypeOfUpgrade.addItem("Inital Pass");
      TypeOfUpgrade.addItem("Move To Production");
      // The spinner starts at 1. No bounds are set here, so zero or negative passes can be chosen.
      Pass.setValue(new Integer(1));
      return;
   }

   /** This method is called from within the constructor to
     * initialize the form.
     */
   private void initComponents() {//GEN-BEGIN:initComponents
      TypeOfUpgradeLabel = new javax.swing.JLabel();
      TypeOfUpgrade = new javax.swing.JComboBox();
      PassLabel = new javax.swing.JLabel();
      OK = new javax.swing.JButton();
      Cancel = new javax.swing.JButton();
      Pass = new javax.swing.JSpinner();

      getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

      addWindowListener(new java.awt.event.WindowAdapter() {
         public void windowClosing(java.awt.event.WindowEvent evt) {
            closeDialog(evt);
         }
      });

      TypeOfUpgradeLabel.setText("Type of Upgrade:");
      getContentPane().add(TypeOfUpgradeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 100, -1));

      getContentPane().add(TypeOfUpgrade, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 260, -1));

      PassLabel.setText("Pass:");
      getContentPane().add(PassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

      OK.setText("OK");
      OK.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            OKActionPerformed(evt);
         }
      });
      getContentPane().add(OK, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 90, 70, -1));

      Cancel.setText("Cancel");
      Cancel.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            CancelActionPerformed(evt);
         }
      });
      getContentPane().add(Cancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 90, -1, -1));

      getContentPane().add(Pass, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, 70, -1));

      pack();
   }//GEN-END:initComponents

   final void CancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_CancelActionPerformed
      // Callers test getCancelSelected() for 1 to tell Cancel or Escape apart from OK.
      cancelSelected = 1;
      dispose();
   }

   /**
    * JDialog calls this during superclass construction, before this class's fields are
    * initialized. The action only calls back into the dialog when Escape is pressed, which makes
    * it usable at that point.
    */
   protected JRootPane createRootPane() {

      AbstractAction action = new AbstractAction() {

         public void actionPerformed(ActionEvent actionEvent) {

            CancelActionPerformed(actionEvent);
         }
      };

      JRootPane rootPane = new JRootPane();
      String actionName = "escape";
      rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionName);
      rootPane.getActionMap().put(actionName, action);
      return rootPane;
   }

   private void OKActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_OKActionPerformed
      // Any item other than the first maps to "B".
      if (TypeOfUpgrade.getSelectedItem().toString().compareTo("Inital Pass") == 0) {
         setTypeOfUpgrade("I");
      }
      else {
         setTypeOfUpgrade("B");
      }
      Object pass = Pass.getValue();
      // The spinner value is stored through toString(), for example Integer 3 becomes "3".
      setPass(pass.toString());
      dispose();
   }

   /** Closes the dialog */
   final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
      // A window close leaves typeOfUpgrade, pass and cancelSelected untouched.
      setVisible(false);
      dispose();
   }//GEN-LAST:event_closeDialog

   /**
    * @return Type of Upgrade
    */
   public String getTypeOfUpgrade() {

      return typeOfUpgrade;
   }

   public void setTypeOfUpgrade(String m_typeOfUpgrade) {

      typeOfUpgrade = m_typeOfUpgrade;
   }

   /**
    * @return Pass
    */
   public String getPass() {

      return pass;
   }

   public void setPass(String newPass) {

      pass = newPass;
   }

   public int getCancelSelected() {

      return cancelSelected;
   }

   /**
    * Standalone launcher. The owner frame is never shown, and the modal show() blocks until the
    * dialog closes.
    */
   public static void main(String[] args) {

      new frmTypeOfUpgrade(new javax.swing.JFrame(), true).show();
   }

   /**
    * Holds 0 unless Cancel or Escape was used.
    */
   private int cancelSelected = 0;

   private String typeOfUpgrade;

   private String pass;

   // Variables declaration - do not modify//GEN-BEGIN:variables
   private javax.swing.JButton Cancel;

   private javax.swing.JButton OK;

   private javax.swing.JSpinner Pass;

   private javax.swing.JLabel PassLabel;

   private javax.swing.JComboBox TypeOfUpgrade;

   private javax.swing.JLabel TypeOfUpgradeLabel;

   // End of variables declaration//GEN-END:variables
}
