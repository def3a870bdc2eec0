/*
 * Modal dialog for editing one security policy and choosing which nodes it applies to. instance
 * packs the parent pane, node list and starting policy into an array for UDialog, and
 * initContentPane unpacks it by the same indices. With more than one node a NodeSelectPane is
 * added for choosing nodes; otherwise the given list is used as is. OK starts disabled and becomes
 * enabled on the first property change reported to this dialog. OK closes the dialog only when at
 * least one node is selected, and afterwards the caller reads ok(), getSecurityPolicy(),
 * getSelectedList() and the dirty flags.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ISecurityPolicy;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Dialog to edit security policy for selected nodes.
 */

public class SecurityPolicyEditDialog extends UDialog implements ActionListener, PropertyChangeListener
{
    public static final String TITLE= "Edit Security Policy";

    private SecurityPolicyPanel securityPolicyPanel;
    private JButton okButton;
    private JButton cancelButton;
    private Pane parent;
    private boolean ok = false;
    private List nodeModelList;
    private NodeSelectPane nodeSelPane;

    /**
     * Array order must match initContentPane: 0 is the parent pane, 1 the node list, 2 the policy.
     */
    public static SecurityPolicyEditDialog instance(Pane parent, List nodeModelList, ISecurityPolicy
                                                    securityPolicy) {
        Object data[] = new Object[3];
        data[0] = parent;
        data[1] = nodeModelList;
        data[2] = securityPolicy;
	Frame frame = JOptionPane.getFrameForComponent(parent);
	return new SecurityPolicyEditDialog(frame, TITLE, data);
    }

    private SecurityPolicyEditDialog(Frame frame, String title, Object data) {
	super(frame, title, true, data);
    }

    /**
     * initialize the UI for this dialog.
     */
    protected void initContentPane(JPanel contentPane, Object data) {
        // ok stays false unless the OK button accepts the dialog.
        ok = false;

        Object params[] = (Object[])data;
        parent = (Pane) params[0];
        nodeModelList =(List) params[1];
        setSize(new Dimension(400, 250));

        // The node chooser appears only when there is more than one node; getSelectedList then
        // reads the user's choice instead of the full list.
        if (nodeModelList != null && nodeModelList.size() > 1) {
            securityPolicyPanel = new SecurityPolicyPanel(this);
            contentPane.add(securityPolicyPanel, BorderLayout.NORTH);
            nodeSelPane = new NodeSelectPane(nodeModelList);
            contentPane.add(nodeSelPane, BorderLayout.CENTER);
        } else {
            securityPolicyPanel = new SecurityPolicyPanel(this);
            contentPane.add(securityPolicyPanel, BorderLayout.CENTER);
            nodeSelPane = null;
        }

        // This runs before the button panel exists, so a property change fired during it finds
        // okButton still null, which propertyChange allows for.
        securityPolicyPanel.setSecurityPolicy((ISecurityPolicy)params[2]);

	contentPane.add(getButtonPanel(), BorderLayout.SOUTH);

	contentPane.revalidate();
    }

    public List getSelectedList() {
        if (nodeSelPane != null)
            return nodeSelPane.getSelectedList();
        else return nodeModelList;
    }

    public void dispose() {
	parent = null;
        super.dispose();
    }

    public boolean isDirty() {return securityPolicyPanel.isDirty();}
    /**
     * Handles action performed events.
     * Specifically handles the OK and Cancel buttons.
     */
    public void actionPerformed(ActionEvent e) {
	Object source= e.getSource();
        if (source == okButton) {
            // An empty selection shows an error and keeps the dialog open with ok still false.
            if (getSelectedList().size() == 0) {
                ErrorMsg.displayError(this, NEMC.EID_NO_APPLICABLE_NODES_SELECTED);
            }
            else {
                ok = true;
                dispose();
            }
        } else if (source == cancelButton) {
            dispose();
        }
    }

    public boolean ok() { return ok; }

    public ISecurityPolicy getSecurityPolicy() {
        return securityPolicyPanel.getSecurityPolicy();
    }

    public boolean isMinChangedCharsInPwdDirty() {
        return securityPolicyPanel.isMinChangedCharsInPwdDirty();
    }

    private JPanel getButtonPanel() {
	JPanel buttonPanel = new JPanel();
	buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
	buttonPanel.add(okButton = makeActionButton("OK"));
	// Keeps OK disabled until the user changes something, so an unchanged policy cannot be
	// accepted.
	okButton.setEnabled(false);
	buttonPanel.add(cancelButton= makeActionButton("Cancel"));
	buttonPanel.add(new CSHelpButton(NetCSHelpConst.SecurityPolicyEditDialog));
	return buttonPanel;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (okButton != null)
            okButton.setEnabled(true);
    }
    /**
     * Creates an action button.
     */
    private JButton makeActionButton(String label) {
	JButton button= new JButton(label);
	button.addActionListener(this);
	return button;
    }

   // DEBUG
   private static final SDebug db = new SDebug("SecurityPolicyEditDialog");
}
