package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.AdminStateProvisioningError;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.PluralisationUtil;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UComboBox;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Base Swing panel that picks a circuit admin state from adminStateCB and applies it, optionally
 * also to the circuit's drop ports. Subclasses must fill adminStateCB before any getter here is
 * called.
 */
public abstract class AbstractAdminStatePanel extends JPanel implements IAdminStatePanel {

	public static final String
		SINGLE_CIRCUIT_DROP_PORTS_NOT_SET_PREFIX = "The  circuit state has not been applied to at least one drop on the following circuit:",
		MULTI_CIRCUIT_DROP_PORTS_NOT_SET_PREFIX = "The circuit state has not been applied to at least one drop on the following circuits: ";
	private static final String PORT_ICON_MSG = "\nUse the Port Icons on the Detailed Circuit Map to determine which ports are affected.\nDouble-clicking the port icon navigates to the port display, where you can set the state of the individual port directly.";
	protected UComboBox adminStateCB;
	private static final String PREF_KEY = "ShowPortStateFail_EDIT";

	public JPanel getPanel() {
		return this;
	}

	public int getAdminState() {
		return ((Attribute) adminStateCB.getSelectedItem()).getIntValue();
	}

	public int getPortsState() {
		return getAdminState();
	}

	public void setEnabled(INetCircuit circuit, boolean enable) {
		if (enable) {
			this.enableAll();
		} else {
			this.disableAll();
		}
	}

	public JComponent registerActionListener(ActionListener listener) {
		adminStateCB.addActionListener(listener);
		return adminStateCB;
	}

	public JComponent getActionEventSource() {
		return adminStateCB;
	}

	public boolean isDirty() {
		// -2 is the "no change selected" value: any other combo choice marks the panel dirty, and
		// applyToCircuit does nothing for -2.
		return getAdminState() != -2;
	}

	public void applyToCircuit(INetCircuit circuit) throws IncorrectCircuitState, AdminStateProvisioningError {
		int adminState = getAdminState();
		int portsState = getPortsState();
		if (adminState != -2) {
			// State 0 is applied without asking; every other state needs a yes from ConfirmDialog.
			// The || short-circuits, so the dialog is never shown for 0.
			if (adminState == 0 || ConfirmDialog(this, adminState, isDropPortsSelected())) {
				circuit.setAdminState(adminState);
				if (isDropPortsSelected()) {
					ArrayList unset = new ArrayList();
					// The call returns false when at least one drop port could not take the state;
					// the labels it appends to unset are listed in the failure dialog.
					if (!NetCircuitModel.setAdminStateOnDropPorts(circuit, portsState, unset)) {
						StringBuffer buf = new StringBuffer();
						String msg = ErrorMsg.getString(NEMC.WID_CURR_STATE_OR_TYPE_NOT_ALLOWED_PARAM_1,
							NetworkDefaults.circuitAdminStateToString(portsState));
						buf.append(SINGLE_CIRCUIT_DROP_PORTS_NOT_SET_PREFIX);
						buildDropPortsNotSet(circuit, unset, buf);
						// PREF_KEY lets the user suppress this dialog on later failures.
						IgnorableDialog.detailedDialog(this, msg, buf
							.toString(), "Apply to Ports Results", PREF_KEY,
							"Circuit Edit Dialog Apply Circuit State to Ports Failure");
					}
				}
			} else {
				// the change was vetoed so reset the state
				setAdminState(-2);
			}
		}
	}

	public static void buildDropPortsNotSet(INetCircuit ckt, ArrayList unset, StringBuffer failBuf) {
		String indent = "   ";
		int maxListedPorts = 2;
		failBuf.append(ckt.getCircuitName()).append(":");
		// Ports are listed by name only when there are 2 or fewer: 2 unset ports give two indented
		// lines, 3 give just the "(more than 2 ports not set)" note.
		if (unset.size() > maxListedPorts) {
			failBuf.append(indent).append(" (more than 2 ports not set)\n");
		} else {
			failBuf.append("\n");
			int max = unset.size();
			for (int j = 0; j < max; j++) {
				failBuf.append(indent).append((String) unset.get(j)).append("\n");
			}
		}
	}

	/**
	 * Shows nothing when num is 0 or less. PORT_ICON_MSG is appended to the caller's buf, so that
	 * buffer is changed as a side effect.
	 */
	public static void showDropPortsFailure(Component c, int state, int num, StringBuffer buf) {
		if (num > 0) {
			DetailedDialog failDlg = DetailedDialog.instance(JOptionPane.getFrameForComponent(c), "Warning");
			String errMsg = ErrorMsg.getString(NEMC.WID_CURR_STATE_OR_TYPE_NOT_ALLOWED_PARAM_1,
				NetworkDefaults.circuitAdminStateToString(state));
			failDlg.setText(errMsg, SellatixDialog.WARNING_ICON);
			buf.append(PORT_ICON_MSG);
			failDlg.append(buf.toString());
			failDlg.setSize(400, failDlg.getHeight());
			failDlg.show();
		}
	}

	/**
	 * Utility method to display the results from applying the AdminState to a set of circuits.
	 * The number of circuits successfully updated is summarised; if there were circuits with
	 * Ports that failed to be updated, or circuits that could not be updated at all, these
	 * are listed in a detailed dialog. Nothing is shown when there were no failures.
	 * @param c component used to find the parent frame
	 * @param state the admin state that was applied
	 * @param succ number of circuits successfully updated
	 * @param selected number of circuits selected
	 * @param dropFail greater than zero when more than one circuit had drop port failures
	 * @param sFail list of circuits with drop port failures
	 * @param cFail number of circuits that were not updated
	 * @param cktsFail list of circuits that were not updated
	 */
	public static void showAdminStateResult(Component c, int state, int succ, int selected,
		int dropFail, StringBuffer sFail, int cFail, StringBuffer cktsFail) {
		StringBuffer errBuf = new StringBuffer();
		StringBuffer buf = new StringBuffer();
		ImageIcon msgType = null;

		// Summarise the number of circuits which had their states successfully updated taking into
		// account that Port changes may have failed...
		buf.append(succ).append(PluralisationUtil.s(" circuit", succ)).append(" (out of ").append(selected).
			append(" selected) ").append(PluralisationUtil.s("was", succ)).append(" successfully updated.\n\n");
		// A drop-port failure sets the warning icon. A whole-circuit failure below replaces it
		// with the fatal icon, so the more severe icon wins when both kinds occur.
		if (sFail.length() > 0) {
			msgType = SellatixDialog.WARNING_ICON;
			String errMsg = ErrorMsg.getString(NEMC.WID_CURR_STATE_OR_TYPE_NOT_ALLOWED_PARAM_1,
				NetworkDefaults.circuitAdminStateToString(state));
			buf.append(new StringBuffer().append(errMsg).append("\n").toString());
			// The multi-circuit prefix is chosen only when dropFail is above 0; otherwise the
			// single-circuit prefix is used.
			errBuf.append((dropFail > 0) ? MULTI_CIRCUIT_DROP_PORTS_NOT_SET_PREFIX : SINGLE_CIRCUIT_DROP_PORTS_NOT_SET_PREFIX).append(sFail);
			errBuf.append(PORT_ICON_MSG);
		}
		// Describe what went wrong when attempting to update the state of the selected Circuits...
		if (cktsFail.length() > 0) {
			msgType = SellatixDialog.FATAL_ICON;
			StringBuffer b = new StringBuffer();
			b.append("The ").append(PluralisationUtil.s("state", cFail)).append(" of the following ").
				append(PluralisationUtil.s("circuit", cFail)).append(" ").append(PluralisationUtil.s("has", cFail)).
				append(" not been updated:\n");
			errBuf.append(b.toString()).append(cktsFail);
			errBuf.append(new StringBuffer().append("\n\nPlease edit the individual ").
				append(PluralisationUtil.s("circuit", cFail)).append(" to investigate and/or retry.").toString());
		}

		// Only show the results dialog when something failed
		if (errBuf.length() > 0) {
			DetailedDialog infoDlg = DetailedDialog.instance(JOptionPane.getFrameForComponent(c),
				"Circuit State Transition Results");
			infoDlg.setText(buf.toString(), msgType);
			infoDlg.append(errBuf.toString());
			infoDlg.setSize(500, infoDlg.getHeight());
			infoDlg.show();
		}
	}

	/**
	 * Confirm that the user wants to action the requested Admin State.
	 * This will return true or false depending on whether the user selected "yes" or "no".
	 *
	 * @param parent the parent component of the dialog
	 * @param adminState the requested admin state
	 * @param dropFlag whether the state is also applied to the drop ports
	 * @return true if the user confirmed the change
	 */
	public static boolean ConfirmDialog(JComponent parent, int adminState, boolean dropFlag) {
		StringBuffer msg = new StringBuffer();
		// The wording depends on dropFlag: "lines" when drop ports are included, "connections"
		// otherwise.
		msg.append("will cause ").append((dropFlag) ? "lines " : "connections ").append("to go out of service");
		// State 3 ends the sentence at "out of service". State 1 adds "will be service affecting"
		// plus the AIS note. Any other state adds "may be service affecting" with no AIS note.
		msg = new StringBuffer().append("Selected operation(s) ").append(msg.toString()).
			append(
				(3 == adminState)
					? "."
					: (" and " + ((1 == adminState) ? "will" : "may") + " be service affecting.\n")
						+ ((1 == adminState) ? "AIS will be injected upstream and downstream.\n" : ""));
		msg.append("\nApply changes?");
		return SellatixDialog.yesNoDialog(parent, msg.toString(), "Confirmation Dialog");
	}
}
