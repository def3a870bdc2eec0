/*
 * Lists the Ethernet nodes of the circuit being edited, leaving out the source node, which is
 * named in a label. It has Add and Remove buttons. The pane observes the circuit, and every
 * notification except DELETED requests a refresh. enteringPage runs refresh itself only the first
 * time. Add opens CircuitNodeAdditionDialog. Remove asks for confirmation, then deletes each
 * selected node's network element from the circuit and drops it from the list. refresh enables Add
 * only when the circuit has nodes that are not yet among its Ethernet nodes.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.topo.INetElement;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *Node Pane used in the Circuit Editor View TabbedFrame.
 *
 */

class CedNodePane extends AbstractPane
        implements ActionListener, ListSelectionListener {

    public static final String CREATE = "Add...";
    public static final String DELETE = "Remove...";

    private INetCircuit ckt;
    private DefaultListModel nodeListModel;
    private JLabel sourceLB;
    private JList nodeList;
    private JButton createPB;
    private JButton deletePB;
    /**
     * Starts true so the first enteringPage fills the list; it is cleared there and not set again
     * here, so later refreshes come through requestRefresh.
     */
    private boolean needsRefresh = true;

    /**
     * Constructor
     */
    public CedNodePane(String name, TabbedView tv) {
        super(name, tv);
        if (db.on()) {
            db.println("<init>: start");
        }
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        ckt = ((NetCircuitModel)tv.getUiModel()).getNetCircuit();
        // Registered before the widgets exist; the list stays empty until the first refresh.
        ckt.addObserver(this);
        setLayout(new BorderLayout(5,5));
        sourceLB = new JLabel();
        add(sourceLB, BorderLayout.NORTH);
        nodeListModel = new DefaultListModel();
        nodeList = new JList(nodeListModel);
        nodeList.setCellRenderer(new NetCircuitNodeCellRenderer());
        nodeList.setVisibleRowCount(6);
        nodeList.addListSelectionListener(this);
        add(new UScrollPane(nodeList), BorderLayout.CENTER);
        add(getButtonBar(), BorderLayout.SOUTH);
        if (db.on()) {
            db.println("<init>: finish");
        }
    }

    public void destroy() {
        if (db.on()) {
            db.println("destroy");
        }
        ckt.deleteObserver(this);
        super.destroy();
    }

    /**
     * Update if the circuit changes.
     * @param obs Observable
     * @param mtype update type
     */
    public void update(Observable obs, Object mtype) {
        if (db.on()) {
            db.println("update in CedNodePane, obs="+obs+", arg="+mtype);
        }
        // DELETED notifications request no refresh; every other update type does.
        if ( mtype == ModelUpdateType.DELETED ) {
            return;
        }
        requestRefresh(this, null);
    }

    /**
     * Enables the remove button while nodes are selected.
     * @param e ListSelectionEvent
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        // Remove is enabled only for an authorized user with at least one node selected.
        deletePB.setEnabled(isUserAuthorized() && !nodeList.getSelectionModel().isSelectionEmpty());
    }

    /**
     * Event handler
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if ( src == createPB ) {
            new CircuitNodeAdditionDialog(this, ckt);
        } else if ( src == deletePB ) {
            // The selection is copied before the confirmation, so removing entries from the model
            // later does not change what the loop works through.
            Object selectedNodes[] = nodeList.getSelectedValues();
            boolean okToRemove = SellatixDialog.yesNoDialog(this,
                            "Warning: nodes removed from the end of a linear\n"
                          + "Ethernet circuit cannot be added back later.\n\n"
                          + "Really remove selected nodes?",
                            "Remove Circuit Nodes");
            if ( okToRemove ) {
                try {
                    // Nodes are deleted one at a time; an exception stops the loop, keeps the
                    // deletions already made and shows one error for the rest.
                    for (int ix=0; ix<selectedNodes.length; ix++) {
                        INetElement ce =
                            ((INetCircuitNode)selectedNodes[ix])
                                        .getNetElement();
                        ckt.deleteNetElement(ce);

                        // The list entry goes at once, so the node disappears even before the
                        // circuit's notification leads to a full refresh.
                        nodeListModel.removeElement(selectedNodes[ix]);
                    }

                    // (requestRefresh will be called from update)
                } catch (Exception ex) {
                    db.printStackTrace(ex);
                    ErrorMsg.displayError(this, NEMC.EID_ERROR_REMOVING_CKT_NODE);
                }
            }
        }
    }

    private JPanel getButtonBar() {
        createPB = new JButton(CREATE);
        createPB.addActionListener(this);

        deletePB = new JButton(DELETE);
        deletePB.addActionListener(this);
        // Stays disabled until valueChanged or refresh sees a selection.
        deletePB.setEnabled(false);

        JPanel buttonBarPanel = createHorizontalPanel(null);
        buttonBarPanel.setLayout(new FlowLayout( FlowLayout.CENTER, 5, 5));

        buttonBarPanel.add(createPB);
        buttonBarPanel.add(deletePB);

        return buttonBarPanel;
    }

    public void leavingPage() throws Exception {
    }

    public void enteringPage() throws Exception {
        if (db.on()) {
            db.println("enteringPage");
        }

        // Refreshes only on the first entry; later pages rely on circuit notifications to stay
        // current.
        if (needsRefresh) {
            needsRefresh = false;
            refresh();
        }
    }

    public void refresh() {
        if (db.on()) db.println("refresh: start");

        // A destroyed pane or a circuit with an invalid reference leaves the label, list and
        // buttons unchanged.
        if ( ! isDestroyed() && ckt.isCircuitRefValid() ) {
            INetCircuitEnd src = ckt.getPrimarySource();
            // Without a primary source, or without a node model for it, refresh returns early and
            // the earlier contents stay on screen.
            if (src == null) {
                if (db.on()) {
                    db.println("refresh: ckt.getPrimarySource returned null, returning");
                }
                return;
            }
            INodeModel snode = null;
            {
                snode = src.getNodeModel();
                if ( snode == null ) {
                    if (db.on()) {
                        db.println("CedNodePane INetCircuitEnd unable to retrieve source node!!");
                    }
                    return;
                }
                sourceLB.setText("Source node: "+snode.getName());

                List ckNodes = new ArrayList();
                try {
                    // If the circuit is in the wrong state for this call, ckNodes stays empty: no
                    // nodes are listed, and Add is enabled whenever the circuit has any nodes.
                    ckNodes = ckt.getEtherCircuitNodes();
                } catch (IncorrectCircuitState e) {               
                }

                // if anything left, enable CREATE
                List list = ckt.getCircuitNodes();
                // What is left are circuit nodes not yet among the Ethernet nodes: with nodes A, B
                // and C and Ethernet nodes A and B, C is left and Add is enabled.
                list.removeAll(ckNodes);
                createPB.setEnabled(isUserAuthorized() && (list.size() > 0));

                Iterator it = ckNodes.iterator();
                // At most one entry is dropped, the first whose node id matches the source node's,
                // so the source is not offered for removal.
                while (it.hasNext()) {
                    INetCircuitNode cNode = (INetCircuitNode)it.next();
                    if (snode.getNodeId() == cNode.getNodeModel().getNodeId()) {
                        it.remove();
                        break;
                    }
                }
                // The nodes are sorted before they are copied in, and setSize fits the model to
                // the count before each slot is overwritten.
                Collections.sort(ckNodes, new NetCircuitNodeComparator());
                nodeListModel.setSize(ckNodes.size());

                int i = 0;
                it = ckNodes.iterator();
                while (it.hasNext()) {
                    nodeListModel.setElementAt(it.next(), i++);
                }

                // disable delete unless something is selected
                deletePB.setEnabled(isUserAuthorized() && nodeList.getSelectedValues().length > 0);
            }
            if (db.on()) {
                db.println("refresh: finish");
            }
            
        } else {
            if (db.on()) {
                db.println("Destroyed or ckt is invalid ref");
            }
        }
    }
    /**
     * Being static, this is set up when the class loads, so the constructor can use it even though
     * it is declared last.
     */
    private static final SDebug db = new SDebug("CedNodePane");
}
