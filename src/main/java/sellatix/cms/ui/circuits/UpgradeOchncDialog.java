/*
 * Collects the circuit's source ends and each drop's end, splits them by whether their network
 * element is the source or the drop node, and finds the trunk for each side with getTrunk. If
 * either side has no trunk, the constructor throws and the dialog is never built. OK starts a
 * ProgressDialog with this dialog as its control, which runs executeTask to convert the circuit
 * with the two trunk infos. Any failure is shown, and the dialog closes either way. Cancel closes
 * it without changes.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.ncp.OchncCircuit;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;
import sellatix.util.gui.SellatixDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Upgrades a bidirectional OCHNC circuit to an OCH trail tunnel. On each end node the OCH ports of
 * the circuit must reach one trunk port, through virtual links or internal links; the dialog shows
 * those trunks and, once confirmed, runs the conversion under a progress dialog.
 */
public class UpgradeOchncDialog extends JDialog implements ProgressDialogControl {

    private static final SDebug db = new SDebug("UpgradeOchncDialog");
    private static final String TITLE = "Upgrade OCHNC";

    private final OchncCircuit ckt;
    private final OchTrailHelper.UpgradeOchncInfo srcInfo;
    private final OchTrailHelper.UpgradeOchncInfo dstInfo;

    /**
     * Throws an exception whose message tells the user why the circuit cannot be upgraded when an
     * end node has no trunk port common to its OCH ports.
     */
    public UpgradeOchncDialog(OchncCircuit ckt, JComponent parent, boolean isModal) throws Exception {
        super(JOptionPane.getFrameForComponent(parent), TITLE, isModal);
        this.ckt = ckt;

        INetElement srcNE = ckt.getSourceNE();
        INetElement dstNE = ckt.getDropNE();
        List srcEnds = new ArrayList();
        List dstEnds = new ArrayList();
        // A new ArrayList copies the sources, so adding the drops does not change the circuit's
        // own list.
        List ends = new ArrayList(ckt.getSources());
        for (Iterator it = ckt.getDrops().iterator(); it.hasNext();)
            ends.add(((NetCircuitDropInfo) it.next()).getNetCktEnd());
        for (Iterator it = ends.iterator(); it.hasNext();) {
            INetCircuitEnd end = (INetCircuitEnd) it.next();
            // The source node is tested first, so if both nodes are the same, every end goes to
            // srcEnds and dstEnds stays empty, which makes getTrunk throw. Ends on neither node
            // are ignored.
            if (end.getNetElement().equals(srcNE))
                srcEnds.add(end);
            else if (end.getNetElement().equals(dstNE))
                dstEnds.add(end);
        }
        // The source side is resolved first, so its failure is the one reported when both sides
        // lack a trunk.
        srcInfo = getTrunk(srcEnds, srcNE);
        dstInfo = getTrunk(dstEnds, dstNE);

        // Zero rows with two columns makes as many rows as needed, each pairing a label with its
        // value.
        JPanel info = new JPanel(new GridLayout(0, 2, 10, 4));
        info.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        info.add(new JLabel("Circuit:"));
        info.add(new JLabel(ckt.getCircuitName()));
        info.add(new JLabel("Source trunk:"));
        info.add(new JLabel(describe(srcInfo)));
        info.add(new JLabel("Destination trunk:"));
        info.add(new JLabel(describe(dstInfo)));

        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(e -> upgrade());
        cancelButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(info, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * The trunk port reached by the circuit's OCH ports on one node: the first and last of them
     * (the same end twice when the node holds a single bidirectional port).
     */
    private static OchTrailHelper.UpgradeOchncInfo getTrunk(List ends, INetElement ne) throws Exception {
        // Only the first and last ends are passed. For ends [a, b, c], the call uses a and c, and
        // b is not consulted. An empty list skips the call, so the trunk stays null and the
        // exception below is thrown.
        OchTrailHelper.UpgradeOchncInfo trunk = null;
        if (!ends.isEmpty())
            trunk = OchTrailHelper.getConnectedTrunk((INetCircuitEnd) ends.get(0),
                (INetCircuitEnd) ends.get(ends.size() - 1));
        if (trunk == null)
            throw new Exception("No trunk port is connected to the OCH ports of the circuit on node "
                + (ne != null ? ne.getName() : "?") + ".");
        return trunk;
    }

    private static String describe(OchTrailHelper.UpgradeOchncInfo trunk) {
        // Gives node name, then the port as a slash string, then a suffix from isColocated.
        return trunk.getTrunkPort().getNodeModel().getName() + "/"
            + CircuitEndCellRenderer.asSlashSeparatedString(trunk.getTrunkPort(), null, null, 0, true)
            + (trunk.isColocated() ? " (internal links)" : " (virtual links)");
    }

    private void upgrade() {
        // This dialog is the ProgressDialogControl, so the progress dialog runs the conversion
        // through executeTask.
        ProgressDialog pd = ProgressDialog.start(this, TITLE,
            "The circuit is being upgraded.  Please wait...", this, 2000, 10, false, false);
        // A non-null exception means the conversion failed; its message is shown before the dialog
        // closes.
        Exception e = pd.getResultException();
        if (e != null)
            SellatixDialog.errorDialog(this, e.getMessage(), "Error");
        dispose();
    }

    public void executeTask(Observer observer) throws Exception {
        if (db.on()) db.println("upgrading " + ckt.getCircuitName());
        ckt.toOchTrailTunnelCircuit(srcInfo, dstInfo);
    }

    public void stop() {
    }

    /**
     * Returns false, and stop, suspend and resume do nothing.
     */
    public boolean stopRequired() {
        return false;
    }

    public void suspend() {
    }

    public void resume() {
    }

    /**
     * Logs the failure's stack trace when debugging is on, and always returns null.
     */
    public ProgressDialogResult getResult(Exception e) {
        if (e != null && db.on())
            db.printStackTrace(e);
        return null;
    }

    /**
     * Throws DeprecatedMethodCalled on every call.
     */
    public String getResultString(Exception e) {
        throw new DeprecatedMethodCalled("ProgressDialogControl.getResultString(Exception)");
    }
}
