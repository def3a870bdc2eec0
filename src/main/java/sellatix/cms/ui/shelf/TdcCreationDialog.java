/*
 * Dialog that either adds a TID-to-NSAP cache entry or asks to resolve a TID; the host pane's
 * isProvision flag picks the title and, through TdcCreationPane, which fields appear and what OK
 * does. OK runs the pane's onValidate, then apply, and disposes on success. Each known failure
 * maps to its own error message and leaves the dialog open, except TarpRequestInited, which shows
 * a warning and closes it.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.xDuplicateTDC;
import sellatix.cms.idl.OSI.xMaxTdcEntries;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.MaxOutstandingTarpRequests;
import sellatix.cms.model.TarpRequestInited;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TdcCreationDialog extends UDialog implements ActionListener {
    private JButton okButton;
    private JButton cancelButton;

    TdcCreationPane creationPane;
    /**
     * Static, so it holds the UI model of the most recently constructed dialog and is shared by
     * all instances; dispose sets it to null.
     */
    static Object model;

    public static TdcCreationDialog instance(OsiTarpDataCachePane tdcpane) {
        TdcCreationDialog dlg = new TdcCreationDialog(tdcpane);
        return dlg;
    }

    private TdcCreationDialog(OsiTarpDataCachePane tdcpane) {
        super(JOptionPane.getFrameForComponent(tdcpane), tdcpane.isProvision ? "Add Static Entry" : "TID to NSAP", // title
        true, tdcpane);
        model = tdcpane.getUiModel();
    }

    protected void initContentPane(JPanel contentPane, Object host) {
        OsiTarpDataCachePane tdcpane = (OsiTarpDataCachePane) host;
        contentPane.add(createAttributesPanel(tdcpane), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(tdcpane.isProvision), BorderLayout.SOUTH);
    }

    public void dispose() {
        creationPane = null;
        super.dispose();
        model = null;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == okButton) {
            try {
                // onValidate throws before apply runs, so an empty TID or an NSAP that fails to
                // parse never reaches the model.
                creationPane.onValidate();
                apply();
                dispose();
            } catch (TarpRequestInited tri) {
                if (OsiTarpDataCachePane.db.on()) SDebug.printStackTrace(tri);
                ErrorMsg.displayWarning(this, EMC.WID_TARP_REQUEST_INITED);
                this.dispose();
            } catch (MaxOutstandingTarpRequests tri) {
                if (OsiTarpDataCachePane.db.on()) SDebug.printStackTrace(tri);
                ErrorMsg.displayError(this, EMC.EID_MAX_OUT_TARP_REQ);
            } catch (xMaxTdcEntries ex) {
                SDebug.printStackTrace(ex);
                ErrorMsg.displayError(this, EMC.EID_TDC_MAX);
            } catch (xDuplicateTDC ex) {
                SDebug.printStackTrace(ex);
                ErrorMsg.displayError(this, EMC.EID_DUPLICATE_TDC);
            } catch (InternalCommError ex) {
                SDebug.printStackTrace(ex);
                ErrorMsg.displayError(this, EMC.EID_OSI_OPERATION_FAILURE);
            } catch (Exception ex) {
                SDebug.printStackTrace(ex);
                ErrorMsg.displayError(this, EMC.EID_CANT_ADD_TDC_ENTRY_PARAM_1, ex.getMessage());
            }
        } else if (source == cancelButton) {
            dispose();
        } else {
            // Only the two buttons built in getButtonPanel register this listener, so any other
            // source is rejected.
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
        }
    }

    protected void apply() throws Exception {
        creationPane.applyChangesToModel();
    }

    private JPanel createAttributesPanel(OsiTarpDataCachePane tdcpane) {
        creationPane = new TdcCreationPane(tdcpane);
        return creationPane;
    }

    public JPanel getAttributesPanel() {
        return creationPane;
    }

    private JPanel getButtonPanel(boolean isprovision) {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        okButton = makeActionButton("OK");
        buttonPanel.add(okButton);
        cancelButton = makeActionButton("Cancel");
        buttonPanel.add(cancelButton);

        return buttonPanel;
    }

    private JButton makeActionButton(String title) {
        JButton aButton = new JButton(title);
        aButton.addActionListener(this);
        return aButton;
    }
}
