package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.AdminStateProvisioningError;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.IncorrectCircuitState;

import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The controls choosing the administrative state of a circuit, and optionally of its drop ports,
 * in the circuit wizards and the circuit edit dialog.
 */
public interface IAdminStatePanel {

    /** @return the panel holding the controls */
    JPanel getPanel();

    /** @return the chosen state of the circuit */
    int getAdminState();

    /**
     * Sets the state shown; isDirty compares later choices with the one shown first.
     */
    void setAdminState(int adminState);

    /** @return the chosen state of the drop ports */
    int getPortsState();

    /** @return true if the state is applied to the drop ports too */
    boolean getApplyDropPorts();

    /**
     * Has effect only where applying to drop ports is offered; see setApplyDropPortsApplicable.
     */
    void setApplyDropPorts(boolean apply);

    /** Offers, or not, applying the state to the drop ports. */
    void setApplyDropPortsApplicable(boolean applicable);

    /** @return true if drop ports are chosen to receive the state */
    boolean isDropPortsSelected();

    /** Enables the controls as far as the circuit allows. */
    void setEnabled(INetCircuit circuit, boolean enable);

    /**
     * Enables every control regardless of the circuit; disableAll is its opposite. setEnabled also
     * weighs what the circuit allows.
     */
    void enableAll();

    void disableAll();

    /** @return true if the state chosen differs from the one shown first */
    boolean isDirty();

    /** Listens to the state choice. @return the component whose events are heard */
    JComponent registerActionListener(ActionListener listener);

    /** @return the component whose action events tell of a state choice */
    JComponent getActionEventSource();

    /** Sets the chosen state on the circuit (and its drop ports if chosen). */
    void applyToCircuit(INetCircuit circuit) throws IncorrectCircuitState, AdminStateProvisioningError;
}
