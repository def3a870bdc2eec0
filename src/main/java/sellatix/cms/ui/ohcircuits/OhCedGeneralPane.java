/*
 * A tab for an existing circuit that shows its name for editing and its type, plus its UDC rate
 * when the type code is 0 and a rate is set. The tab observes the circuit, and every model update
 * other than a deletion schedules run on the Swing thread to refresh the type label. Name edits
 * mark the tab dirty, and applyChangesToModel sends the text to the circuit's rename. destroy
 * detaches the observer and nulls the circuit under the same lock that updateInfo uses.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UdcRate;
import sellatix.cms.model.ohcircuits.OhNetCircuitModel;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.UdcF1Circuit;
import sellatix.cms.ui.NetworkProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.TextPanel;

import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class OhCedGeneralPane
    extends NetworkProvPane
    implements DocumentListener, Runnable {
    

    /**
     * The circuit is read once from the view's model, and the pane registers as its observer here;
     * destroy removes that registration.
     */
    public OhCedGeneralPane(String name, TabbedView parent) {
        super (name, parent);
        curCircuit = ((OhNetCircuitModel)
                      parent.getUiModel()).getOhCircuit();
        curCircuit.addObserver(this);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        JPanel circuitPane = new JPanel();
        circuitPane.setLayout(new GridLayout(2,1));

        TextPanel p1 = new TextPanel("Name: ", 48);
        nameTF = p1.getTextField();
        nameTF.getDocument().addDocumentListener(this);
        enableComponent(nameTF);
        
        circuitPane.add(p1);

        JPanel bottom = new JPanel();
        bottom.setLayout(new GridLayout(4,1));
        
        JPanel horiz = new JPanel();
        horiz.setLayout(new BoxLayout(horiz, BoxLayout.X_AXIS));
        horiz.add(new JLabel("Circuit Type:  "));
        horiz.add(typeLabel = new JLabel());
        bottom.add(horiz);
        // Type code 0 is cast to UdcF1Circuit. The rate row is added only when the rate is
        // non-null and is never updated afterwards.
        if (curCircuit.getCircuitType() == 0) {
            UdcRate rate = ((UdcF1Circuit) curCircuit).getUdcRate();
            if (rate != null) {
                JPanel horiz2 = new JPanel();
                horiz2.setLayout(new BoxLayout(horiz2, BoxLayout.X_AXIS));
                horiz2.add(new JLabel("UDC Rate: "));
                horiz2.add(new JLabel(rate.getName()));
                bottom.add(horiz2);
            }
        }

        circuitPane.add(bottom);

        add(circuitPane);
        updateInfo();
    }

    public void destroy() {
        if (db.on()) {
            db.println("dispose");
        }
        synchronized (this) {
            curCircuit.deleteObserver(this);
            curCircuit = null;
        }
        super.destroy();
    }

    //
    // DocumentListener interface
    //
    public void changedUpdate(DocumentEvent ev) { setDirty(); }
    public void insertUpdate(DocumentEvent ev)  { setDirty(); }
    public void removeUpdate(DocumentEvent ev)  { setDirty(); }


    /**
     * A rename rejected with CircuitProvError is shown to the user with a hint appended and is not
     * rethrown, so the caller returns normally; other exceptions propagate.
     */
    public void applyChangesToModel() throws Exception {
        if (db.on()) {
            db.println("applyChangesToModel: start");
        }

        try {
            curCircuit.rename(nameTF.getText());
        }
        catch (CircuitProvError cpe) {
            String msg = cpe.getMessage();
            msg += ".\nIt is possible that the name contains " +
                "illegal characters,\nis too long, or cannot be " +
                "renamed in its current state.";

            ErrorMsg.displayError(this, NEMC.EID_INVALID_CKT_NAME_PARAM_1, msg);
        }

        if (db.on()) {
            db.println("Circuit renamed to: " + nameTF.getText());
        }
        if (db.on()) {
            db.println("applyChangesToModel: finish");
        }
    }

    /**
     * Setting the text fires the document listener, so setDirty runs here as well.
     */
    public void refreshFromModel() throws Exception {
        if (db.on()) {
            db.println("refreshFromModel: start");
        }

        if (curCircuit != null) {
            nameTF.setText(curCircuit.getCircuitName());
        }

        if (db.on()) {
            db.println("refreshFromModel: finish");
        }
    }

    public void update(java.util.Observable o, Object arg) {

        // Only DELETED is skipped; any other argument, including null, queues a refresh.
        if (arg != ModelUpdateType.DELETED) {
            updateInfo();
        }

    }


    /**
     * Synchronized with destroy, so once curCircuit has been nulled no new refresh is queued, but
     * one queued earlier can still run.
     */
    private synchronized void updateInfo() {
        if (curCircuit == null) {
            return;
        }
        javax.swing.SwingUtilities.invokeLater(this);
    }

        /** runnable to run later, on the Swing thread */
    public void run() {
        if (db.on()) {
            db.println("CedGeneralPane.updateInfo() runnable");
        }

        // A refresh queued before destroy can run after curCircuit is nulled; the resulting
        // NullPointerException is caught and only logged.
        try {
            typeLabel.setText(curCircuit.getCircuitTypeObj().getLongName());
        } catch (NullPointerException e) {
            if (db.on()) {
                db.println("CedGeneralPane.updateInfo(): Circuit " +
                           "has been set to null while trying to update Pane.");
            }
        }
    }

    /*** Data ***/

    private OhCircuit curCircuit;
    private JTextField nameTF;
    private JLabel typeLabel;

    private static final SDebug db = new SDebug("OhCedGeneralPane");
}
