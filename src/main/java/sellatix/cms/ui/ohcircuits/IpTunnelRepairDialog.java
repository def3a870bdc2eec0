/*
 * A three-page wizard that collects a node plus its old and current IP addresses, checks them, and
 * then repairs that node's IP tunnel circuits through the overhead circuit manager while a
 * progress dialog is shown. Picking a node in the gather page's combo box stores it in the
 * dialog's node field and fills the current-IP text field from the node's IP config.
 * GatherPane.validatePage copies the typed addresses into oldIpAddr and currentIpAddr, which
 * ProcessPane.refresh and executeTask read later, so the gather page must be validated before
 * either runs. apply passes the dialog to ProgressDialog.start as its ProgressDialogControl, so
 * the progress dialog drives executeTask and then getResult.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.NodeModel;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.WizardDialog;
import sellatix.cms.ui.WizardPane;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observer;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** Wizard dialog for IP Tunnel Repair.
 */
public class IpTunnelRepairDialog extends WizardDialog implements ProgressDialogControl {
    /**
     * Page names passed to each pane's WizardPane constructor; the no-argument reset returns to
     * the first page by the PREAMBLE name, so these names and the panes must stay matched.
     */
    static final String TITLE = "Ip Tunnel Repair";
    static final String PREAMBLE = "Background";
    static final String GATHER = "Node IP Address";
    static final String PROCESS = "Repair IP Tunnels";

    public static String IP_STRING  = "IP";
    public static String NEW_STRING = "NEW";

    private GatherPane gatherPane;
    private NodeModel node;
    private String oldIpAddr;
    private String currentIpAddr;

    private static final SDebug db = new SDebug("IpTunnelRepairDialog");

    public IpTunnelRepairDialog(Frame parent) {
        super(parent, TITLE, false);
        // The boolean reset only sizes the dialog to 550x350 and disables Finish; it runs before
        // createPages, so no pane exists yet.
        reset(true);
        createPages();
        setLocationRelativeTo(parent);
    }

    private void createPages() {
        // Pages are added in wizard order; the process page comes last because its refresh reads
        // node and the addresses that the gather page sets.
        addPage(new PreamblePane());
        addPage(gatherPane = new GatherPane());
        addPage(new ProcessPane());
    }

    private void reset(boolean firstTime) {
        setSize(new Dimension(550, 350));
        invalidate();
        setFinishEnabled(false);
    }

    /**
     * Repair Ip Tunnels in this node.
     */
    public void apply() throws Exception {
        // The dialog is passed both as the owner and as the task control, so the progress dialog
        // calls back into executeTask and getResult; the remaining arguments are passed through as
        // written.
        ProgressDialog.start(this,
                "IP Tunnel Repair",
                "IP Tunnel are being repaired. Please wait...",
                this,
                2000,
                20,
                false);
    }

    public void handleCancel() {
        reset();
    }

    public void handleFinish() {
        // The wizard is returned to the preamble page with cleared fields before the base finish
        // handling runs, so the next opening starts fresh.
        reset();
        super.handleFinish();
    }

    public void reset() {
        showPage(PREAMBLE, false);
        // gatherPane is null only until createPages has run.
        if (gatherPane != null) {
            gatherPane.reset();
        }
    }

    public void setNode(NodeModel n) {
        node = n;
    }

    public void setOldIpAddr(String ip) {
        oldIpAddr = ip;
    }

    public void setCurrentIpAddr(String ip) throws NumberFormatException {
        currentIpAddr = ip;
    }

    class PreamblePane extends WizardPane {
        private final String preamble =
            "<html><body><p> "
            + "IP Tunnel repair fixes circuits stuck in the <b>PARTIAL</b> state due to changes "
            + "in a node's IP address. "
            + "</p><p>Before you continue, make sure you have done the following:"
            + "<ol>"
            + "<li>Obtain the old IP address of the node in question. </li>"
            + "<li>Wait until circuit discovery is complete:  "
            +     "Refer to the CKT annunciator in the status bar - a gray"
            +     " background indicates circuit discovery is complete.  (IP "
            +     "Tunnels in need of repair will remain in the PARTIAL state.)"
            + "</li>"
            + "</ol></p><p>If you have not completed all these steps, repair will not succeed.</p>"
            + "</body></html>";

        PreamblePane() {
            super(PREAMBLE, IpTunnelRepairDialog.this);
            setLayout(new BorderLayout(5, 5));
            final JEditorPane ep = new JEditorPane("text/html", preamble);
            ep.setEditable(false);
            add(new UScrollPane(ep), BorderLayout.CENTER);
        }

        public void validatePage() throws Exception {}

        public void refresh() {}
    } /* PreamblePane */

    class GatherPane extends WizardPane implements ActionListener {
        /**
         * Selection source for the node; its action events drive actionPerformed, which stores the
         * chosen node in the dialog.
         */
        private OhNodeSelector nodeCB;

        private JTextField oldIpTF;
        private JTextField currentIpTF;

        GatherPane() {
            super(GATHER, IpTunnelRepairDialog.this);
            JPanel panel = new JPanel();
            panel.setLayout(new GridLayout(0,2,5,5));

            createNodePanel(panel,"Node");

            // Both fields are created editable; the current-IP field is filled in automatically
            // when a connected node is chosen, but the user can still change it.
            currentIpTF = createIpPanel(panel, "Current IP Address", false);
            oldIpTF = createIpPanel(panel, "Old IP Address", false);

            add(panel);
        }

        /** Reset the Dialog
         */
        void reset() {
            // If clearing the selection fires an action event, actionPerformed sets node to null,
            // and checkNodeState then leaves the fields and the Next button as they are.
            nodeCB.setSelectedItem(null);
            oldIpTF.setText("");
            currentIpTF.setText("");
        }

        private void createNodePanel(JPanel panel, String message) {
            panel.add(new JLabel(message + ": ", JLabel.RIGHT));
            panel.add(nodeCB = new OhNodeSelector(6));
            // The selection is cleared before the listener is attached, so building the pane does
            // not trigger checkNodeState.
            nodeCB.setSelectedItem(null);
            nodeCB.addActionListener(this);
        }

        private JTextField createIpPanel(JPanel panel, String message, boolean readOnly) {
            JTextField tf = new JTextField();
            if (readOnly) tf.setEditable(false);
            panel.add(new JLabel(message + ": ", JLabel.RIGHT));
            panel.add(tf);
            return tf;
        }

        public void actionPerformed(ActionEvent e) {
            // A null selection is stored as is, so node can become null again after a node was
            // chosen.
            setNode((NodeModel) nodeCB.getSelectedItem());
            checkNodeState();
        }

        private void checkNodeState() {
            if (node != null) {
                if (node.getConnectionState()) {
                    // Only the text field is filled here; the dialog's currentIpAddr field is set
                    // later, from that text, in validatePage.
                    String currentIpAddr  = InetUtil.makeDottedString(node.getIpConfig().getIpAddress());
                    currentIpTF.setText(currentIpAddr);
                    setNextEnabled(true);
                } else {
                    // A disconnected node disables Next, so the user cannot leave the page until a
                    // connected node is chosen.
                    ErrorMsg.displayError(this, NEMC.EID_IPTUNNEL_NODE_DISCONNECT);
                    setNextEnabled(false);
                }
            }
        }

        /**
         * Checks run in a fixed order and stop at the first failure: node chosen, node connected,
         * typed current address equal to the node's own address, old address not blank, old
         * differing from current, and no element in the network still using the old address.
         */
        public void validatePage() throws Exception {
            String currentIP;

            if (node == null) {
                throw new Exception("Please select a Node");
            }

            if (!(node.getConnectionState()))
                throw new Exception("The node is disconnected.\nPlease try later");

            // The node's address is read again here rather than taken from the text field, so a
            // field the user edited is compared against the live value.
            currentIP = InetUtil.makeDottedString(node.getIpConfig().getIpAddress());

            //check for a valid IP
            String cip = currentIpTF.getText();

            if (null == cip)
                throw new Exception("Please specify a vlaue for the current IP ddress of the node");

            try {
                setCurrentIpAddr(currentIpTF.getText());
            } catch(NumberFormatException nfe) {
                throw new Exception("Current IP adress is invalid");
            }

            if(!currentIP.equals(currentIpAddr)) {
                throw new Exception("Current IP address '" + currentIpAddr
                        + "' does not match node's IP address '" + currentIP + "'");
            }

            // Trimming is used only for the blank check; the stored old address keeps any
            // surrounding spaces.
            if (oldIpTF.getText().trim().length() == 0) {
                throw new Exception("Please enter a value for the old IP Address" +
                        "for the node");
            }

            try {
                setOldIpAddr(oldIpTF.getText());
            } catch(NumberFormatException nfe) {
                throw new Exception("Old IP address is invalid");
            }

            if(oldIpAddr.equals(currentIpAddr)) {
                throw new Exception ("Old IP Address " + oldIpAddr
                        + "' is identical to current IP address "
                        + currentIpAddr);
            }

            //does the old IP still exist in the network model?
            NetElement originalEndNe = (NetElement) Network.instance().findNetElemByIp(oldIpAddr);
            // A non-null element means some node still answers on the old address, so the circuits
            // referring to it are not treated as orphaned and the repair is refused.
            if (originalEndNe != null) {
                throw new Exception("Node with old IP address ("
                        + originalEndNe.getNodeModel().getName()
                        + ") is still in the network");
            }
        } //end validatePage

        public void refresh() {}
    } /* GatherPane */


    class ProcessPane extends WizardPane {
        JTextArea confirmText;
        ProcessPane() {
            super(PROCESS, IpTunnelRepairDialog.this);
            setLayout(new BorderLayout(5, 5));
            confirmText = new JTextArea("");
            add(confirmText, BorderLayout.CENTER);
        }

        public void validatePage() throws Exception {}

        public void refresh() {
            // The summary is built from the values stored by the gather page's validatePage; node
            // must be non-null here.
            String confirmString = ""
            + "Ready to repair circuits due to change of "
            +   node.getName() + "'s IP address\n"
            + "from " + oldIpAddr + " to " + currentIpAddr + "\n"
            + "\nOnce repair is complete, you can easily find any remaining partial"
            + "\nIP tunnel circuits in the Overhead circuit table if you sort it by circuit state.";

            confirmText.setText(confirmString);
        }

        public void leavingPage() throws Exception {
            // Next and Finish are both turned off when leaving, so Finish is offered only while
            // this last page is showing.
            setNextEnabled(false);
            setFinishEnabled(false);
        }

        public void enteringPage() {
            setFinishEnabled(true);
            setNextEnabled(false);
        }
    } /* ProcessPane */

    /**
     * Rejects a null address of either kind with a CircuitProvError before asking the manager to
     * repair the tunnels of the currently selected node.
     */
    public void repairCircuits(String oldNodeIp, String newNodeIp) throws CircuitProvError {
        if (db.on()) db.println("repairCircuits: oldNodeIp = "
                + oldNodeIp + " newNodeIp = " + newNodeIp);
        if (oldNodeIp == null || newNodeIp == null)
            throw (new CircuitProvError(" Invalid Parameter "));

        OhCircuitManager.instance().repairIpTunnels(node, oldNodeIp, newNodeIp);
    }

    //ProgressDialogControl implementation
    public void executeTask(Observer o) throws Exception {
        // The message goes to the progress dialog's observer as status text before the blocking
        // repair call.
        o.update(null, "Circuits are being repaired.  Please wait...");
        // Uses the node and both addresses stored during gather-page validation; any exception
        // thrown here reaches getResult.
        OhCircuitManager.instance().repairIpTunnels(node, oldIpAddr, currentIpAddr);
    }
    /** Use getResult() instead.
     */
    public String getResultString(Exception e) {
        // Always throws, so the progress dialog must use getResult instead.
        throw new DeprecatedMethodCalled(
                "ProgressDialogControl.getResultString(Exception)");
    }

    public ProgressDialogResult getResult(Exception e) {
        String resultText;
        // A null exception means executeTask finished without throwing; otherwise the exception
        // message is appended to the failure text.
        if (e == null) {
            resultText = "IP Tunnel repair completed.";
        }
        else {
            resultText = "IP Tunnel repair failed:\n" + e.getMessage();
        }
        return new ProgressDialogResult(resultText);
    }

    public void stop() {}
    public void suspend() {}
    public void resume() {}
    /**
     * Returning false tells the progress dialog this task needs no stop request, which fits the
     * empty stop, suspend and resume methods.
     */
    public boolean stopRequired() {
        return false;
    }
    //end ProgressDialogControl implementation
}
