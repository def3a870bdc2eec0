/*
 * A wizard page where the user picks one circuit endpoint node from a combo box, and the page
 * hands that node to an embedded endpoint panel. A selection goes through setNode, which checks
 * that the node is connected, fetches its available ports through a cache held on the parent
 * dialog, and then passes the node on. Failures go to clearNode, which reports them later on the
 * event dispatch thread. validatePage remembers the accepted node so that refresh can reselect it
 * after the node list is rebuilt. Most shared state, such as the circuit info and the port cache,
 * is reached through the parent dialog.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitInfo;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.OhCircuitInfo;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WizardPane;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class OhCcdEndpointsPane extends WizardPane implements ActionListener {
 
    /**
     * Builds the node row above the endpoint panel and then calls reset, so the page starts with
     * no node and an empty port set; reset uses both mainPanel and nodeCB, so it has to come last.
     */
    public OhCcdEndpointsPane(String argName, String endP, OhCircuitCreationDialog argParent) {
        super(argName, argParent);
        parent = argParent;
        endpointName = endP;

        setLayout(new GridLayout(1,0));
        leftPanel = createVerticalPanel(null);
        add(leftPanel);

        JPanel top = createHorizontalPanel(null);
        top.add(Box.createHorizontalGlue());
        top.add(new JLabel("Node: ", SwingConstants.CENTER));
        top.add(nodeCB = new OhNodeSelector(getCircuitInfo()));
            
        top.add(Box.createHorizontalGlue());
            
        // The pane listens to its own selector; updateNodeList and setNodeList detach this
        // listener while they rebuild the list, so filling the list does not reach setNode.
        nodeCB.addActionListener(this);
        
        leftPanel.add(top);

        mainPanel = new OhCcdEndpointPanel(endP, argParent, this);
        leftPanel.add(mainPanel);
        mainPanel.setBorder(BorderFactory.createEmptyBorder());
        reset();
    }
    
    /**
     * Forgets both the current and the remembered node and points availPorts back to the shared
     * empty set, then resets the panel and re-enables the selector.
     */
    void reset() {
        if (db.on()) {
            db.fine(endpointName + " reset: nodeModel = null");
        }
        nodeModel = null;
        lastNodeModel = null;
        availPorts = emptySet;
        mainPanel.reset();
        nodeCB.setEnabled(true);
    }
    
    //
    //  ActionListener interface
    //
    public void actionPerformed(ActionEvent evt) {
        // The selected item may be null, and setNode accepts null as a valid selection with no
        // ports.
        if (evt.getSource() == nodeCB) 
            setNode((INodeModel) nodeCB.getSelectedItem());
    } 
    
    /**
     * A repeat of the current node, compared by reference, is ignored. A null node counts as
     * valid: it gets no ports and is still passed to the panel. A disconnected node is never
     * passed to the panel; its message goes to clearNode instead.
     */
    void setNode(INodeModel nm) {
        if (nm == nodeModel) {
            if (db.on()) {
                db.fine(endpointName + " setNode: NOP, returning");
            }
            return;
        }
        // Stored before any check, so clearNode's deferred runnable finds a non-null node and
        // shows its dialog even when the node is then rejected.
        nodeModel = nm;
        if (db.on()) {
            db.fine(endpointName + " setNode: nodeModel = " + nodeModel);
        }
        if ((nm == null) || nm.getConnectionState()) {
            // PCM coding is set only from the source pane, and only when the attribute pane
            // reports forOwCircuit.
            if (parent.attrPane.forOwCircuit() && isSourcePane()) {
                updatePCMCoding();
            }
 
            try {
                // Ports are fetched before the panel gets the node, so if fetching throws, the
                // panel keeps its previous node and clearNode runs.
                updateAvailPorts(nm);
                mainPanel.setNode(nm);
            } catch (AnnotatedException ex) {
                clearNode(ex);
            }
        } else {
            if (db.on()) {
                db.fine(endpointName + " setNode: " + nm + " is disconnected");
            }
            clearNode(nm.getName() + " is disconnected: " +
                      "no endpoints are available");
        }
    }
       
    void updatePCMCoding() {
        if (nodeModel == null) {
            return;
        }
        // The coding is 0 when the node's NE type begins with "15454" and 1 for any other type.
        int coding = nodeModel.getNeType().startsWith("15454")
                         ? 0
                         : 1;
        parent.attrPane.setPCMCoding(coding);
    }

    /**
     * Takes either a Throwable, whose stack trace is logged, or a plain message string; in both
     * cases the user sees only its toString.
     */
    private void clearNode(final Object ex) {
        if (db.on()) {
            db.fine(endpointName + " clearNode: " + ex.toString());
        }
 
        if (ex instanceof Throwable) {
            db.printStackTrace((Throwable) ex);
        }
 
        // report the error later, on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (db.on()) {
                    db.fine(endpointName + " Runnable: clearing node");
                }
 
                // By the time this runs, nodeModel may already be null again, and then no dialog
                // appears. Otherwise the list is reloaded and the selection set to null, which
                // goes through the action listener to setNode(null) before the error dialog opens.
                if (nodeModel != null) {
                    final String MSG = "Node Selection Error";
                    nodeCB.updateNodeList(getCircuitInfo());
                    nodeCB.setSelectedItem(null);
                    ErrorMsg.displayDetailed(OhCcdEndpointsPane.this,
                                             NEMC.EID_NODE_SELECTION_ERROR,
                                             ex.toString());
                }
            }
        });
    }
 
    public OhCcdEndpointPanel getMainPanel() {
        return mainPanel;
    }

    public void excludeEndpoints(OhCcdEndpointsPane col) {
        excludePanel = col;
    }

    public String getEndpointName(){
        return endpointName;
    }

    /**
     * Refuses to leave the page without a node. On success the node is copied to lastNodeModel
     * before the panel validates its own fields, so lastNodeModel is updated even if the panel
     * then throws.
     */
    public void validatePage() throws Exception {
        if (nodeModel == null) {
            throw new Exception (endpointName + " node must be selected");
        }
        lastNodeModel = nodeModel;
        mainPanel.validatePage();
    }
    
    /**
     * Produces one line of the form node name, slash, panel status, newline; nodeModel is read
     * without a null check, so this depends on validatePage having passed.
     */
    protected String getStatusText() {
        StringBuffer buf = new StringBuffer();
        buf.append(nodeModel.getName());
        buf.append("/");
        buf.append(mainPanel.getStatusText());
        buf.append("\n");
        return buf.toString();
    }

    /**
     * Rebuilds the list, then reselects lastNodeModel if validatePage recorded one and it is still
     * listed; otherwise it reselects the node that was current before the rebuild.
     */
    public void refresh() {
        // reselect the node (might have changed its name) and refresh panel
        Set        oldAvailPorts = availPorts;
        INodeModel oldNodeModel = nodeModel;
        updateNodeList();
        if (lastNodeModel != null) {        // was selected on origin pane
            if (db.on())
                db.println(endpointName + " refresh: lastNodeModel = " + lastNodeModel);
            if (((DefaultComboBoxModel) nodeCB.getModel()).getIndexOf(lastNodeModel) < 0) {
                if (db.on())
                    db.println("The original node is not available any more.");
                lastNodeModel = null;
            }
            // updateNodeList's null selection has cleared nodeModel through setNode, so this
            // selection sets the node again and fetches its ports.
            nodeCB.setSelectedItem(lastNodeModel);
        } else {
            if (db.on())
                db.println(endpointName + " refresh: nodeModel = " + oldNodeModel);
            nodeCB.setSelectedItem(oldNodeModel);
        }
        // makes available ports refresh automatically
        if (oldAvailPorts == availPorts){
            if (db.on())
                db.println(endpointName + " refresh: calling updateAvailPorts");
            try {
                updateAvailPorts(nodeModel);
            } catch (AnnotatedException ex) {
                clearNode(ex);
            }
        }
        if (db.on()) {
            db.fine(endpointName + " refresh: nodeModel = " + nodeModel);
        }
        mainPanel.refresh();
    }
    
    /**
     * The list is filled with the listener detached, while the final null selection is made with
     * it attached, so that selection reaches setNode. For circuit type code 6 the destination list
     * leaves out the node chosen on the source pane.
     */
    protected void updateNodeList() {
        nodeCB.removeActionListener(this);
        IOhCircuitInfo info = getCircuitInfo();
        nodeCB.updateNodeList(info);
        if (isDestinationPane() &&
            info.getCircuitType() == 6)
        {
            nodeCB.removeItem(parent.getSourceNode());
        }
        nodeCB.addActionListener(this);
        nodeCB.setSelectedItem(null);
    }

    /**
     * Each time the destination page is entered with type code 6, the source node is removed
     * again; this is skipped when the pane has no parent.
     */
    public void enteringPage() throws Exception {
        if (parent != null) {
            int type = getCircuitInfo().getCircuitType();
            if (isDestinationPane() &&
                type == 6) {
                nodeCB.removeItem((NodeModel) parent.getSourceNode());
                if (db.on()) {
                    db.println("Source node: " + parent.getSourceNode());
                }
            }
        }
        super.enteringPage();
    }
    
    /**
     * The source node is removed from the caller's own list object, not from a copy, before a new
     * combo model is built from it.
     */
    public void setNodeList(List nodeList) {
        nodeCB.removeActionListener(this);
        if (isDestinationPane() &&
            getCircuitInfo().getCircuitType() == 6) {
            nodeList.remove(parent.getSourceNode());
        }
        nodeCB.setModel(new DefaultComboBoxModel(nodeList.toArray()));
        nodeCB.addActionListener(this);
        nodeCB.setSelectedItem(null);
    }

    // update the list of available ports
    private void updateAvailPorts(INodeModel aModel)
            throws AnnotatedException {
        if (db.on()) {
            db.fine(endpointName + " updateAvailPorts");
        }
        // Reset first, so that after a null model or an exception availPorts is left as the shared
        // empty set.
        availPorts = emptySet;
        if (aModel == null) {
            if (db.on()) {
                db.fine(endpointName + " updateAvailPorts: got 0 ports " +
                        "from null nodeModel");
            }
            return;
        }
        
        try {
            // available ports are cached per circuit type and node
            OhCircuitType type = OhCircuitType.
                                 getOhCktTypeObj(getCircuitInfo().
                                                 getCircuitType());
            // A two-level map on the parent dialog links the circuit type object to a map from
            // node model to port set, and a missing inner map is created on first use. Once a
            // node's ports are stored, later calls reuse that set instead of asking
            // OhCircuitManager again.
            Map nodeMap = (Map)parent.availPortsMap.get(type);
            if (nodeMap == null) {
                nodeMap = new HashMap();
                parent.availPortsMap.put(type, nodeMap);
            }
            Set ports = (Set) nodeMap.get(aModel);
            if (ports == null) {
                ports = OhCircuitManager.instance().getAvailPortEntities(aModel, getCircuitInfo());
                nodeMap.put(aModel, ports);
            }
            availPorts = ports;
            if (db.on()) {
                db.fine(endpointName + " updateAvailPorts: got "
                        + availPorts.size() + " ports");
                db.finer(endpointName + "available ports " +
                         ((AbstractCollection) availPorts).toString());
            }
        } catch (Exception ex) {
            // Any failure, including a failed cast, is wrapped with the node name; both callers
            // pass the wrapped exception to clearNode.
            throw new AnnotatedException(
                "Failure getting list of available ports " 
                + "from " + aModel.getName(), ex);
        }
    }

    public void close() {
        nodeCB.hidePopup();
        mainPanel.close();
    }

    /**
     * Drops the panel, selector, parent and node references and removes all child components; the
     * null checks let it run more than once.
     */
    public void recycle() {
        if (mainPanel != null) {
            mainPanel.recycle();
            mainPanel = null;
        }
        availPorts = emptySet;
        nodeModel = null;
        lastNodeModel = null;
        parent = null;
        if (nodeCB != null) {
            nodeCB.removeActionListener(this);
            nodeCB.removeAll();
            nodeCB = null;
        }
        this.removeAll();
    }

    /**
     * Both tests compare by identity against the parent's panes, so parent must still be set.
     */
    boolean isSourcePane() {
        return parent.getSourcePane() == this;
    }

    boolean isDestinationPane() {
        return parent.getDestinationPane() == this;
    }

    IOhCircuitInfo getCircuitInfo() {
        return parent.circuitInfo;
    }

    void setCircuitInfo(OhCircuitInfo circuitInfo) {
        parent.circuitInfo = circuitInfo;
    }

    void setNextEnabled(boolean enab) {
        parent.setNextEnabled(enab);
    }

    void setFinishEnabled(boolean enab) {
        parent.setFinishEnabled(enab);
    }

    /**
     * The source help entry is chosen only when the pane's name is exactly "Circuit Source"; any
     * other name gets the destination entry.
     */
    public CSHelpID getHelpID() {
        String name = this.getName();

        OhCircuitCreationDialog dialog = parent;
        if (name.equals("Circuit Source")) {
            return NetCSHelpConst.OhCcdSrcEndpointsPane;
        }

        return NetCSHelpConst.OhCcdDstEndpointsPane;
    }

    // values
    private JPanel          leftPanel;
    private OhNodeSelector    nodeCB;
    private OhCcdEndpointPanel mainPanel;
    private OhCcdEndpointsPane excludePanel;
    
    private String          endpointName;
    OhCircuitCreationDialog parent;
    /**
     * Node accepted by the last setNode call, possibly a disconnected one awaiting clearNode.
     */
    INodeModel            nodeModel;
    /**
     * Node recorded by the last validatePage call, used by refresh to restore the selection.
     */
    INodeModel            lastNodeModel;
    boolean isSourcePane;
    /**
     * Stands for "no ports"; availPorts is always assigned by reference, which the identity check
     * in refresh depends on.
     */
    Set emptySet = new TreeSet();
    Set availPorts = emptySet;

    // debugging
    protected final static SDebug db = new SDebug("OhCcdEndpointsPane");
}
