/*
 * Modal dialog that sets one admin state on a batch of circuits and, optionally, on their drop
 * ports. The constructor builds the panel and buttons and then shows the dialog. Because the
 * dialog is modal, setVisible does not return until the dialog is disposed. Pressing OK hands this
 * object to ProgressDialog.start as its ProgressDialogControl, whose executeTask walks the
 * circuits. executeTask fills the success count and the warning and failure buffers, and
 * showAdminStateResult then reports them. stop raises an abort flag that executeTask checks before
 * each circuit.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.util.AnnotatedException;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CircuitStateDialog extends JDialog
                             implements ActionListener, ProgressDialogControl {
  private static final String OK = "OK";
  private static final String CANCEL = "Cancel";

  private static final int PAUSE_INTERVAL = 100;

  private INetCircuit[] circuits;
  private AdminStatePanel adminStatePanel;
  private JButton   okButton;
  private JButton   cancelButton;
  /**
   * One entry per circuit whose update threw: a newline, an indent, the circuit name and the
   * exception text. failureCount counts the entries.
   */
  private StringBuffer failures = new StringBuffer();
  private int failureCount = 0;
  
  /**
   * One block per circuit whose drop ports could not all be set. warningCount counts the blocks.
   */
  private StringBuffer warnings = new StringBuffer();
  private int warningCount = 0;

  /**
   * Counts circuits whose setAdminState returned normally, including those that later added a
   * drop-port warning.
   */
  private int numSucc = 0;
  /**
   * Set by stop() and read between circuits by executeTask, so an abort takes effect only after
   * the current circuit finishes.
   */
  private boolean bAbort = false;

  public CircuitStateDialog(Frame frame, INetCircuit [] circuits) {
    super(frame, "Set Circuit State", true);
    addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent we) { dispose(); }
    });
    this.circuits = circuits;

    JLabel selectedCircuitsLabel = new JLabel("  Number of Selected Circuits:  " +
                                                    circuits.length);

    getContentPane().add(selectedCircuitsLabel, BorderLayout.NORTH);
    adminStatePanel =  new AdminStatePanel("Circuit State", circuits, true);
    getContentPane().add(adminStatePanel, BorderLayout.CENTER);
    // The drop-port option is offered if at least one circuit is not a tunnel type, not a VCAT
    // member and not an OCHNC type. For example, a selection made up only of tunnel circuits
    // leaves it false.
    boolean dppn = false;
    for(int i = 0; i < circuits.length; i++) {
        if(!circuits[i].getCircuitTypeObj().isTunnelCircuitType() )
        {
           if(!circuits[i].isMemberOfVcat() && !circuits[i].getCircuitTypeObj().isOchncType())
           {
              dppn = true;
           }
        }
    }
    adminStatePanel.setApplyDropPortsApplicable(dppn);
    getContentPane().add(getButtonPanel(), BorderLayout.SOUTH);
    adminStatePanel.registerActionListener(this);
    // OK starts disabled unless the panel is already dirty. Later panel events re-evaluate it in
    // actionPerformed.
    okButton.setEnabled(adminStatePanel.isDirty());
    // Restores the drop-port choice that the OK handler saved last time.
    adminStatePanel.setApplyDropPorts(Preferences.instance().getBoolean(
                                        "ctc.circuit.creation", 
                                        "applyDropPorts", false));
    pack();
    setLocationRelativeTo(frame);
    setVisible(true);
  }
  
  private JPanel getButtonPanel() {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
    okButton = makeActionButton(OK);
    buttonPanel.add(okButton);
    cancelButton = makeActionButton(CANCEL);
    buttonPanel.add(cancelButton);
    return buttonPanel;
  }

  private JButton makeActionButton(String label) {
    JButton button = new JButton(label); 
    button.addActionListener(this);
    return button;
  }
  
  /**
   * Synchronized like stop(), so a flag raised on another thread is seen by the task loop.
   */
  private synchronized boolean isAborted(){
    return bAbort;
  }
  
  public void actionPerformed(ActionEvent anEvent) {
    Object source = anEvent.getSource();
    if (source == okButton) {
      // The drop-port choice is saved on every OK, even when the confirmation is declined
      // afterwards.
      Preferences.instance().setBoolean("ctc.circuit.creation",
                                  "applyDropPorts",
                                  adminStatePanel.getApplyDropPorts());
      int adminState = adminStatePanel.getAdminState();
      // State 0 is applied without confirmation. Any other state is applied only if ConfirmDialog
      // returns true. Either way the dialog is disposed afterwards.
      if(adminState != 0)
      {
          if(AdminStatePanel.ConfirmDialog(null, adminState, adminStatePanel.isDropPortsSelected())) 
          {
             // The counters and buffers passed to showAdminStateResult are the ones executeTask
             // fills while this progress run works through the circuits.
             ProgressDialog.start(CircuitStateDialog.this,
                            "Update Circuit State",
                            "Circuit states are being updated.  Please wait...",
                             this,
                             true); 
             AdminStatePanel.showAdminStateResult
                        (this, 
                         adminStatePanel.getAdminState(),
                         numSucc,
                         circuits.length,
                         warningCount, warnings,
                         failureCount, failures);
          }
      } else {
        ProgressDialog.start(CircuitStateDialog.this,
                            "Update Circuit State",
                            "Circuit states are being updated.  Please wait...",
                             this,
                             true);

        AdminStatePanel.showAdminStateResult
                    (this, 
                     adminStatePanel.getAdminState(),
                     numSucc,
                     circuits.length,
                     warningCount, warnings,
                     failureCount, failures);
      }
      dispose();
    } else if (source == cancelButton) {
      dispose();
    } else if (source.equals(adminStatePanel.getActionEventSource())) {
      db.info("Enabling OK button to " + adminStatePanel.isDirty());
      okButton.setEnabled(adminStatePanel.isDirty());
      return;
    }
  }
  
  /**
   * Processes the circuits in array order until all are done or stop() was called. Each circuit's
   * failure is recorded, and the loop continues with the next circuit.
   */
  public void executeTask(Observer observer) throws Exception {
     int adminState = adminStatePanel.getAdminState();
     // Drop ports are touched only when the panel is dirty and drop ports are selected.
     boolean bUpgradeDropPorts = adminStatePanel.isDirty() && adminStatePanel.isDropPortsSelected();
     int i = 0; 
     while(i < circuits.length && !isAborted()) {
        // i is incremented before use, so the progress percentage below counts the circuit just
        // finished.
        INetCircuit circuit = circuits[i++];
        observer.update(null, "Updating " + circuit.getCircuitName());
        try {
           circuit.setAdminState(adminState);
           numSucc++;
           if(bUpgradeDropPorts)
           {
              ArrayList pepList = new ArrayList();
              // On false, pepList holds the names of the ports that were not set. With more than
              // MAX (two) names, a single summary line is written instead of the list. For
              // example, three unset ports give "name: (more than two ports not set)", while two
              // give the name followed by two indented lines.
              if(!NetCircuitModel.setAdminStateOnDropPorts(circuit, adminState, pepList))
              {
                 String prefix = "   ";
                 final int MAX = 2;  // max number of displayable ports
                  warningCount++;
                  warnings.append(circuit.getCircuitName());
                  warnings.append(":");
                  if(pepList.size() > MAX)
                  {
                     warnings.append(" (more than two ports not set)\n");
                  } else
                  {
                      warnings.append("\n");
                      for(int j = 0, count = pepList.size(); j < count; j++)
                      {
                         warnings.append(prefix);
                         warnings.append((String)pepList.get(j));
                         warnings.append("\n");
                      }    
                  }
               }
           }
           // Example: after the second of three circuits, (2*100)/3 gives 66. A circuit that
           // throws skips this update, so its progress is not reported until a later circuit
           // succeeds.
           observer.update(null, new Integer((i * 100) / circuits.length));
        }
        catch(Exception e) {
          // An exception from either setAdminState or the drop-port step lands here. If the
          // drop-port step throws, the circuit is already counted in numSucc.
          failureCount++;
          failures.append("\n    ");
          failures.append(circuit.getCircuitName());
          failures.append(": ");
          failures.append(AnnotatedException.getString(e));
        }
     }
  }
  
  /** @deprecated
   *  Uses ProgressDialogResult instead.
   */ 
  public String getResultString(Exception e) {
      throw new DeprecatedMethodCalled("ProgressDialogControl.getResultString(Exception)");
  }
  
  /**
   * No result object is returned; the outcome is shown by showAdminStateResult in actionPerformed
   * instead.
   */
  public ProgressDialogResult getResult(Exception e) {
      return null;  
  }  
  
  public synchronized void stop(){
     bAbort = true;
  }
  
  // not implemented
  public void suspend() {}
  // not implmented
  public void resume() {}
  
  public boolean stopRequired() {
    return bAbort;
  }

  public static final SDebug db = new SDebug("CircuitStateDialog");
}
