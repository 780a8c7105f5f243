/*
 * A dialog that lists environment names for the user to pick one. OK stores the selected name and
 * disposes. Cancel or Escape sets cancelSelected to 1 and disposes. Closing the window hides and
 * disposes without touching either value. After the dialog returns, the caller reads
 * getEnvironment and getCancelSelected to tell a choice, a cancel, and a plain close apart.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * This class provides a list of environments to select from.
 * <p>
 */

public class frmEnvironments extends com.drarirex.pt.changeassistant.common.swing.EscapeDialog {
  /**
   * Filled only by populateList, which also attaches it to the list, so a dialog built with the
   * two-argument constructor shows the JList's own empty model.
   */
  DefaultListModel model = new DefaultListModel();

  public frmEnvironments(Frame parent, boolean modal){
  super(parent, modal);
  initComponents();
  }

  /**
   * This class provides a list of environments to select from.
   * <p>
   * @param parent the Frame parent
   * @param modal a boolean representing whether the dialog is modal or not
   */

   public frmEnvironments(Frame parent, boolean modal, List environments){
   super(parent, modal);
   initComponents();
   // Must follow initComponents, because EnvironmentList is created there and populateList sets
   // its model.
   populateList(environments);
   }

   private void populateList(List environments){
   // Each element is cast to String, so a non-String entry throws ClassCastException; an empty
   // list leaves the model empty and the dialog shows no rows.
   for(int i =0; i < environments.size(); i++)
   this.model.addElement((String) environments.get(i));
   EnvironmentList.setModel(model);
   }


    private void initComponents(){//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        EnvironmentList = new javax.swing.JList();
        jLabel1 = new javax.swing.JLabel();
        OK = new javax.swing.JButton();
        Cancel = new javax.swing.JButton();
        
        
        // AbsoluteLayout places each component at a fixed x, y, width and height; a -1 size uses
        // the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        addWindowListener(new java.awt.event.WindowAdapter(){
        
            public void windowClosing(java.awt.event.WindowEvent evt){
                // Closing through the window frame leaves cancelSelected at 0 and selectedItem
                // null, which differs from both OK and Cancel.
                closeDialog(evt);
            }
        }
        );
        
        jScrollPane1.setViewportView(EnvironmentList);
        
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 33, 410, 240));
        
        jLabel1.setText("Select Environment:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 120, -1));
        
        OK.setText("OK");
        OK.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent evt){
                OKActionPerformed(evt);
            }
        }
        );
        
        getContentPane().add(OK, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 300, -1, -1));
        
        Cancel.setText("Cancel");
        Cancel.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent evt){				                CancelActionPerformed(evt);
            }
        }
        );
        
        getContentPane().add(Cancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 300, -1, -1));
        
        pack();
    }//GEN-END:initComponents

  final void CancelActionPerformed(ActionEvent evt)
  {
  // The value 1 is how callers tell Cancel or Escape apart from OK, which leaves this at its
  // initial 0.
  cancelSelected = 1;
  dispose();
  }

  @Override
  protected JRootPane createRootPane() {
        // The Escape key is bound in the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map, so it triggers
        // CancelActionPerformed whichever child has focus, setting the same cancel flag as the
        // button.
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

  private void OKActionPerformed(ActionEvent evt){
  // getSelectedValue returns null when no row is selected, so pressing OK with nothing chosen
  // gives a null environment while cancelSelected stays 0.
  setEnvironment((String)EnvironmentList.getSelectedValue());
  dispose();
  }



  /** Closes the dialog */
  final void closeDialog(java.awt.event.WindowEvent evt){
  setVisible(false);
  dispose();
  }

  public String getEnvironment() {
    return selectedItem;
  }

  public void setEnvironment(String item) {
    selectedItem = item;
  }

  public int getCancelSelected() {
    return cancelSelected;
  }

  /**
  * @param args the command line arguments
  */
  public static void main(String args[]){
  // Started standalone, the dialog shows an empty list because no environments are passed.
  new frmEnvironments(new javax.swing.JFrame(), true).show();
  }

  // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Cancel;
    private javax.swing.JButton OK;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList EnvironmentList;
    private String selectedItem;
  /**
   * Stays 0 unless Cancel or Escape runs, so 0 means the dialog ended by OK or by closing the
   * window.
   */
  private int cancelSelected = 0;

  // End of variables declaration//GEN-END:variables

}
