/*
 * Shows a RipAddressSummaryEditPane with OK and Cancel buttons for changing an existing summary.
 * The pane is built with no node model and receives one in initContentPane; the caller then passes
 * in the summary through setSummary before showing the dialog. OK validates, applies the pane and
 * closes, while Cancel only closes.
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
 * A Dialog box for editing an existing RIP Address Summary.
 */
public class RipAddressSummaryEditDialog extends UDialog implements ActionListener {

    public static final String TITLE = "Edit Selected Summary Address";

    private JButton okButton;
    private JButton cancelButton;
    RipAddressSummaryEditPane attributesPane;

    public static RipAddressSummaryEditDialog instance(Pane parentPane) {
        Frame parentFrame = JOptionPane.getFrameForComponent(parentPane);
        IModel model = parentPane.getUiModel();
        RipAddressSummaryEditDialog dialog =
            new RipAddressSummaryEditDialog(parentFrame, model);
        return dialog;
    }

    private RipAddressSummaryEditDialog(Frame parentFrame, Object model) {
        super(parentFrame, TITLE, true, model);
    }

    /**
     * Works only after construction, since attributesPane is created while the content pane is
     * built; the pane keeps this same object and edits it in place.
     */
    public void setSummary(IRipAddressSummary summary) {
        attributesPane.setSummary(summary);
    }

    protected void initContentPane(JPanel contentPane, Object model) {
        contentPane.add(getAttributesPanel(), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
        // The edit pane is constructed with a null node model, so this call supplies the node that
        // applyChangesToModel reads.
        attributesPane.setNodeModel(((IModel) model).getNodeModel());
    }

    /**
     * Unlike the create dialog, there is no static model to clear; a repeated dispose skips
     * destroy because attributesPane is already null.
     */
    public void dispose() {
        if (attributesPane != null) {
            attributesPane.destroy();
            attributesPane = null;
        }
        super.dispose();
    }

    // 
    // ActionListener
    // 
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        if (source == okButton) {
            try {
                // Bad input is reported by onValidate itself; the catch only handles failures from
                // apply or dispose, showing the summary-address error and leaving the dialog open.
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
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
        }
    }

    protected void apply() throws Exception {
        // The pane is marked dirty before apply, because edits to its fields do not mark it
        // through the empty document listeners.
        attributesPane.setDirty();
        attributesPane.apply();
    }

    private JPanel getAttributesPanel() {
        attributesPane = new RipAddressSummaryEditPane("RipAddressSummaryEditPane");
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
