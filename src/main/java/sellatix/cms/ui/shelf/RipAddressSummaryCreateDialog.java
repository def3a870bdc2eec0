/*
 * Wraps a RipAddressSummaryCreatePane in a dialog with OK and Cancel buttons and runs its
 * validate-then-apply cycle. instance finds the parent frame and stores the parent pane's UI model
 * in a static field, which createAttributesPanel reads to give the new pane its node model.
 * initContentPane then adds the pane and the buttons and sets the node model again. OK validates,
 * applies and closes; when validation fails the dialog stays open, and the pane has already shown
 * its own error.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IModel;
import sellatix.cms.model.IRipAddressSummary;
import sellatix.cms.ui.Pane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A Dialog box for creating a RIP Address Summary.
 */
public class RipAddressSummaryCreateDialog extends UDialog implements ActionListener {
  public static final String TITLE = "Create Address Summary";

  private JButton okButton;
  private JButton cancelButton;
  RipAddressSummaryCreatePane attributesPane;
  /**
   * Static, so all instances share it; instance must set it before construction, and dispose
   * clears it.
   */
  static Object model;

  public static RipAddressSummaryCreateDialog instance(Pane parentPane) {
    Frame parentFrame = JOptionPane.getFrameForComponent(parentPane);
    model = parentPane.getUiModel();
    RipAddressSummaryCreateDialog dialog =
        new RipAddressSummaryCreateDialog(parentFrame, model);
    return dialog;
  }

  private RipAddressSummaryCreateDialog(Frame parentFrame, Object model) {
    super(parentFrame, TITLE, true, model);
  }

  protected void initContentPane(JPanel contentPane, Object model) {
    contentPane.add(createAttributesPanel(), BorderLayout.CENTER);
    contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
    // The pane already received a node model in its constructor; this sets it again from the model
    // argument.
    attributesPane.setNodeModel(((IModel) model).getNodeModel());
  }

  public void setSummary(IRipAddressSummary ras) {
    attributesPane.setSummary(ras);
  }

  /**
   * Destroys the pane only once; a second dispose, such as the caller's call after OK has already
   * closed the dialog, skips this because attributesPane is null.
   */
  public void dispose() {
    if (attributesPane != null) {
      attributesPane.destroy();
      attributesPane = null;
    }
    super.dispose();
    model = null;
  }

  // 
  // ActionListener
  // 
  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();
    if (source == okButton) {
      try {
        // onValidate shows its own error and returns false on bad input, so only apply or dispose
        // can throw into this catch, which shows the summary-address error and keeps the dialog
        // open.
        if (attributesPane.onValidate()) {
          apply();
          dispose();
        } // else ... validation failed
      } catch (Exception e) {
        SDebug.printStackTrace(e);
        ErrorMsg.displayError(this, EMC.EID_RIP_SUMMARY_ADDR);
      }
    } else if (source == cancelButton) {
      dispose();
    } else {
      // Only the two buttons built by makeActionButton register this listener, so any other source
      // means the listener was wired to something unexpected.
      throw new IllegalArgumentException("actionPerformed: unexpected source "
          + source);
    }
  }

  protected void apply() throws Exception {
    // The fields' document listeners do not mark the pane dirty, so the dialog does it itself
    // before apply.
    attributesPane.setDirty();
    attributesPane.apply();
  }

  private JPanel createAttributesPanel() {
    attributesPane =
        new RipAddressSummaryCreatePane(((IModel) model).getNodeModel());
    return attributesPane;
  }

  /**
   * Return the attributes panel.
   */
  public JPanel getAttributesPanel() {
    return attributesPane;
  }

  private JPanel getButtonPanel() {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    okButton = makeActionButton("OK");
    buttonPanel.add(okButton);
    cancelButton = makeActionButton("Cancel");
    buttonPanel.add(cancelButton);
    return buttonPanel;
  }

  private JButton makeActionButton(String string) {
    JButton jb = new JButton(string);
    jb.addActionListener(this);
    return jb;
  }
}
