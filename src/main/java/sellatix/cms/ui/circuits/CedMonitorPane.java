/*
 * Lists the points where a monitor circuit could take its source, gathered from every node of the
 * circuit in the editor's model and sorted by their comma-separated text. Picking one enables the
 * create button, but only for an authorized user and only on a node whose model does not provide
 * NO_MONITORS. The button refuses port-grouping circuits. Otherwise it opens a circuit creation
 * dialog filled from the current circuit and moved past its attributes and source pages. The
 * constructor registers the pane as an observer of the circuit and fills the list. destroy clears
 * the circuit reference under the pane's lock, which the synchronized list builder also takes.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.PortGrouping;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.ErrorMsg;
import sellatix.util.EventMaskUtil;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <pre>
 * Purpose: 
 * Implement the "Create Monitor Circuit Page" of the Circuit Editor View
 * </pre>
 */

public class CedMonitorPane extends AbstractPane
        implements ActionListener, ListSelectionListener {

    /**
     * Holds one selected circuit end at a time; each selection change runs valueChanged, which
     * decides whether createPB is enabled.
     */
    private JList monSrcEndList;
    private JButton createPB;
    /**
     * Set once in the constructor and set to null in destroy; getCircuitMonitorSourcePoints checks
     * for null under the same lock.
     */
    private INetCircuit ckt;
    private static final String CREATE = "Create Monitor Circuit...";
    private static final SDebug db = new SDebug("CedMonitorPane");
    /**
     * Constructor
     * @param name
     */
    public CedMonitorPane(String name, CircuitEditTabbedView tv) {
        super(name,tv);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        JLabel sLabel = new JLabel("Select Monitor Source:");
        monSrcEndList = new JList(new DefaultListModel());
        monSrcEndList.setCellRenderer(new CircuitEndCellRenderer());
        monSrcEndList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        monSrcEndList.addListSelectionListener(this);
        createPB = new JButton(CREATE);
        // Stays disabled until valueChanged sees an authorized user, a selection and a node that
        // allows monitors.
        createPB.setEnabled(false);
        createPB.addActionListener(this);
        JPanel bottomPanel = new JPanel();

        setLayout(new BorderLayout());
        add(sLabel, BorderLayout.NORTH);
        add(new UScrollPane(monSrcEndList), BorderLayout.CENTER);

        bottomPanel.add(createPB);

        add(bottomPanel, BorderLayout.SOUTH);

        // The view's UI model must be a NetCircuitModel or this cast throws; the list is filled
        // right away by refresh rather than waiting for the first circuit notification.
        ckt = ((NetCircuitModel)tv.getUiModel()).getNetCircuit();
        ckt.addObserver(this);

        refresh();
    }

    public void destroy() {
        if (db.on()) {
            db.println("destroy");
        }
        // Both this block and the list builder lock the pane, so a list build in progress finishes
        // with a live circuit, and any later build returns an empty list.
        synchronized(this) {
            ckt.deleteObserver(this);
            ckt = null;
        }
        super.destroy();
    }


    /**
     * <pre>gets all of the candidate circuit monitor source points:
     * For each node in the circuit:
     * 1) Get its list of monitor source points
     * </pre>
     */
    private synchronized List getCircuitMonitorSourcePoints() {
        if (ckt == null) {
            // After destroy, refresh gets this empty list and so clears the displayed entries.
            return new ArrayList();
        }

        List nodes = ckt.getCircuitNodes();
        // Four slots per node is only a sizing guess; the list still grows as needed.
        List allMonPorts = new ArrayList(4*nodes.size());

        for (INetCircuitNode ckNode: (List<INetCircuitNode>)nodes) {
            try {
                allMonPorts.addAll(ckNode.getMonitorSourcePoints());
            }
            catch (AbstractCmsObjectNotExistException e) {
                if (db.on()) {
                    db.printStackTrace(e);
                }
                continue;
            }
            catch (SanityCheckFailed scf) {
                continue;
            }
        }

        // return a list of the monitor source points sorted by name
        Collections.sort(allMonPorts, new Comparator() {
            public int compare(Object o1, Object o2) {
                INetCircuitEnd port1 = (INetCircuitEnd) o1;
                INetCircuitEnd port2 = (INetCircuitEnd) o2;

                String s1 = CircuitEndCellRenderer.asCommaSeparatedString(port1, false);
                String s2 = CircuitEndCellRenderer.asCommaSeparatedString(port2, false);
                return (s1.compareTo(s2));
            }
        });
        return allMonPorts;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }

        // No selection or no authorization leaves the button disabled without looking up any node.
        boolean enabled = isUserAuthorized() && !monSrcEndList.getSelectionModel().isSelectionEmpty();

        // Check to see if this node supports monitors...
        if (enabled) {
            INetCircuitEnd selected = (INetCircuitEnd)monSrcEndList.getSelectedValue();
            INodeModel nm = Network.instance().getNodeModel(selected.getNodeId());
            // The node is looked up anew on each selection, so a node flagged NO_MONITORS keeps
            // the button disabled even with a selection.
            if (nm.provides(Feature.NO_MONITORS)) {
                enabled = false;
            }
        }
        createPB.setEnabled(enabled);
    }

    public void actionPerformed(ActionEvent e) {
        // Ctrl+Shift held on the click sets this flag, and the dialog is then built with its
        // negation.
        boolean thruTL1 = EventMaskUtil.isCtrlShiftPressed(e);
        try {
            // A port-grouping circuit gets a warning and no dialog; either exception from the
            // check shows an error and also stops before the dialog.
            if (PortGrouping.isPortGroupingCircuit(ckt) ) {
                ErrorMsg.displayWarning(this, NEMC.WID_DISALLOW_CREATING_MONITOR);
                return;
            }
        } catch (UnsupportedOperation ue) {
            db.printStackTrace(ue);
            ErrorMsg.displayError(this, NEMC.EID_UNSUPPORTED_OPERATION);
            return;
        } catch (ProvisionError pe) {
            db.printStackTrace(pe);
            ErrorMsg.displayError(this, NEMC.EID_PROVISION_ERROR);
            return;
        }

        addMonitorCircuit(thruTL1);
    }

    
    /**
     * Fills the dialog in a fixed order: the name is set before setCircuitInfo reads it back, and
     * each page is revalidated before forceNext moves past it, so the user first sees the page
     * after the source page.
     */
    private void addMonitorCircuit(boolean isTL1) {
        // start dialog
        
        // copy circuit attributes
        CcdWizardInfo cci = new CcdWizardInfo();
        cci.circuitType = ckt.getCircuitType();

        CircuitCreationDialog cd = new CircuitCreationDialog(cci, 
                                    JOptionPane.getFrameForComponent(this), null, !isTL1 ); // parent, node
                
        // title and name
        String ckName = ckt.getCircuitName();
        int maxNameSize = 48;
        String ext = "_MON";
        // The suffix must fit in 48 characters, so the base is cut to 44: a 50-character name
        // becomes its first 44 characters plus "_MON" (48 in all), while a 44-character name is
        // kept whole.
        if (ckName.length() > maxNameSize-ext.length()) {  // use the first N chars
            ckName = ckName.substring(0, maxNameSize-ext.length());
        }
        cd.setCircuitName(ckName + ext);

        // The name is read back from the dialog so the creation info carries exactly the title set
        // just above.
        cd.setCircuitInfo(new CircuitCreatInfo(ckt.getCircuitType(), 
                                               ckt.getCircuitSize(),
                                               0, true, 
                                               cd.getCircuitName(),
                                               2));
        cd.setApplyDropPorts(true);

        RoutePrefs rp = new RoutePrefs();
        // Path protection and diversity are both set to 2 before the dialog moves on from the
        // attributes page.
        rp.setPathProt(2);
        rp.setDiversityOption(2);
        cd.setRoutePrefs(rp);
        if (db.on()) {
            db.println("addMonitorCircuit: refreshing attrs page");
        }
        cd.revalidateCurrentPane();

        
        if (db.on()) {
            db.println("addMonitorCircuit: Next from attrs page");
        }
        cd.forceNext();

        
        
        // circuit source node
        INetCircuitEnd senderCE = (INetCircuitEnd)monSrcEndList.getSelectedValue();

        if (db.on()) {
            db.println("addMonitorCircuit: setting source node");
        }
        cd.setSourceNode(senderCE.getNodeModel());

        // circuit source endpoint
        if (db.on()) {
            db.println("addMonitorCircuit: setting source endpoint");
        }
        // The source page is found by the name "Source" and must be a CcdEndpointsPane; its
        // endpoint panel is set up for the node before the endpoint itself is set on it.
        CcdEndpointsPane ep = (CcdEndpointsPane)cd.getPaneByName("Source");
        ep.setEndpointPanel(senderCE.getNodeModel());
        ep.getMainPanel().setEndpoint(senderCE);
        
        cd.revalidateCurrentPane();

        
        if (db.on()) {
            db.println("addMonitorCircuit: Next from source page");
        }
        cd.forceNext();

        cd.show();
    }

    public void refresh() {
        if (db.on) {
            db.println("refresh");
        }
        // setSize trims or pads the model to the new count, and the loop then overwrites every
        // slot, so no stale or null entry remains.
        DefaultListModel lm = (DefaultListModel)monSrcEndList.getModel();
        List monSrcEnds = getCircuitMonitorSourcePoints();
        
        lm.setSize(monSrcEnds.size());
        for (int i=0; i<monSrcEnds.size(); i++) {
            lm.setElementAt(monSrcEnds.get(i), i);
        }
    }

    /**
     * Entering or leaving this page needs no work; the list is filled in the constructor and by
     * refresh.
     */
    public void enteringPage() throws Exception {
    }

    public void leavingPage() throws Exception {
    }
}
