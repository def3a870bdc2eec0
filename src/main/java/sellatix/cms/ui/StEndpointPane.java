/*
 * Wizard page for choosing one end of a server trail. The pane's name decides whether it is the
 * source or the destination page. Each refresh rebuilds the node list, keeping only nodes that
 * provide the server-trail feature and, on the destination page, leaving out the source node.
 * Picking a node goes through actionPerformed to setNode, which fetches that node's available
 * ports using the shared stPrefs. On the first usable node, setNode also creates a
 * framing-specific endpoint panel. validatePage lets that panel check its input and then records
 * the node and endpoint in the parent dialog.
 */
package sellatix.cms.ui;

import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.ServerTrailPrefs;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class StEndpointPane extends WizardPane implements ActionListener {
    private ServerTrailDialog parent;

    private boolean inited = false;

    protected JPanel leftPanel;

    protected NodeSelector nodeCB;

    /**
     * Created once, for the framing type of the first connected node picked. Later selections are
     * passed to this same panel through setNode.
     */
    protected AbstractStEndpointPanel mainPanel;

    protected INodeModel excludedNode = null;

    private String endpointName;

    protected INodeModel nodeModel;

    /**
     * Replaced on every updateAvailPorts call. It stays an empty list when the node is null.
     */
    List availPorts;

    public StEndpointPane(String name, ServerTrailDialog parent, String endpointName) {
        super(name, parent);
        this.parent = parent;

        this.endpointName = endpointName;
    }

    public void enteringPage() throws Exception {
        if (!inited) {
            initPane();
            inited = true;
        }
        // The Finish button is enabled every time the destination page is entered.
        if (!isSourcePane()) {
            parent.setFinishEnabled(true);
        }
    }

    protected void initPane() {
        // Vertical container that holds the node row and, once created, the endpoint panel below
        // it.
        add(this.leftPanel = createVerticalPanel(null));
        JPanel rightPanel = createHorizontalPanel(null);

        rightPanel.add(Box.createHorizontalGlue());
        rightPanel.add(new JLabel("Node: ", SwingConstants.RIGHT));
        rightPanel.add(nodeCB = new NodeSelector());
        nodeCB.addActionListener(this);

        leftPanel.add(rightPanel);
    }

    protected String getStatusText() {
        StringBuffer sb = new StringBuffer();
        if (isSourcePane())
            sb.append("\nSource: ");
        else
            sb.append("\nDest: ");
        // Needs mainPanel, so a node must have been chosen before the status text is built.
        sb.append(mainPanel.getStatusText());
        return sb.toString();
    }

    // ===================================
    // WizardPane implementation
    // ===================================
    public void refresh() {
        // The list is rebuilt on each refresh because the source choice and the trail attributes
        // may have changed since the last visit. Its null selection clears nodeModel, so the node
        // is kept here and picked again, which fetches its ports afresh.
        INodeModel node = nodeModel;
        updateNodeList();
        if (node != null) {
            if (db.on())
                db.println(endpointName + " revalidateData: nodeModel = " + node);
            nodeCB.setSelectedItem(node);
        } else
            nodeCB.setSelectedItem(null);
        // This runs after setSelectedItem, which has passed the node to setNode.
        updateEndpointPanel();
        if (mainPanel != null)
            mainPanel.refresh();

    }

    // ===================================
    // ACTIONLISTENER IMPLEMENTATION
    // ===================================

    public void actionPerformed(ActionEvent event) {
        // only react to node selection changes
        if (event.getSource() == nodeCB)
            setNode((INodeModel) nodeCB.getSelectedItem());
    }

    protected void updateNodeList() {
        db.println("updateNodeList");
        // no selection events while the list is rebuilt
        nodeCB.removeActionListener(this);
        nodeCB.updateNodeList(parent.circuitInfo, null);
        if (!isSourcePane())
            excludeNode(parent.srcNode); 
        // keep only the nodes that support server trails
        DefaultComboBoxModel model = (DefaultComboBoxModel) nodeCB.getModel();
        // Walks backwards so that removing item i does not shift the items still to be checked.
        // For example, with three items, removing index 2 leaves indexes 0 and 1 in place.
        for (int i = model.getSize() - 1; i >= 0; i--) {
            INodeModel node = (INodeModel) model.getElementAt(i);
            db.println("loop of comboBoxModel " + node.getName());
            if (!(node.provides(Feature.SERVER_TRAIL))) {
                db.println("removeItem " + node.getName());
                nodeCB.removeItem(node);
            }
        }

        // The listener is added back before the null selection so that the selection reaches
        // setNode.
        nodeCB.addActionListener(this);
        nodeCB.setSelectedItem(null);
    }

    void excludeNode(INodeModel node) {
        DefaultComboBoxModel model = (DefaultComboBoxModel) nodeCB.getModel();
        // getIndexOf compares with equals. A node that is not in the list leaves the list
        // unchanged.
        boolean contains = model.getIndexOf(node) >= 0;
        if (!contains)
            return;

        nodeCB.removeItem(node);
        return;
    }

    void setNode(INodeModel node) {
        // Identity check: picking the same node again does nothing, so its ports are not fetched
        // again.
        if (node == nodeModel)
            return;
        nodeModel = node;
        // For a disconnected node, nodeModel still points to it until the deferred clear in
        // clearNode runs. Its ports and the panel are not touched.
        if (nodeModel != null && !nodeModel.getConnectionState()) {
            clearNode(nodeModel.getName() + " is disconnected: no endpoints are available");
        } else {
            updateAvailPorts(node);
            // The panel is created only while mainPanel is null, so the first node fixes the panel
            // class.
            if (mainPanel == null && node != null) {
                // first time!
                setEndpointPanel(node);
            }
            if (mainPanel != null)
                mainPanel.setNode(nodeModel);
        }
    }

    protected void setEndpointPanel(INodeModel node) {
        if (node == null) {
            return;
        }
        // framing type 0: SONET, 1: SDH AU4, 2: SDH AU3
        if (node.getFramingType() == 0) {
            this.leftPanel.add((this.mainPanel = new SonetStEndpointPanel(this.endpointName, this)));
        } else if (node.getFramingType() == 1) {
            this.leftPanel.add((this.mainPanel = new SdhAu4StEndpointPanel(this.endpointName, this)));
        } else if (node.getFramingType() == 2) {
            this.leftPanel.add((this.mainPanel = new SdhAu3StEndpointPanel(this.endpointName, this)));
        }
        updateEndpointPanel();
    }

    private void updateEndpointPanel() {
        ICircuitType type = CircuitType.getCircuitType(getCircuitInfo().type());
        if (mainPanel != null) {
            mainPanel.setVisible(true);
        }
    }

    private void clearNode(Object errObj) {
        if (db.on())
            db.println(this.endpointName + " clearNode: " + errObj.toString());
        // Deferred to a later event-queue turn, so the reset happens after the current selection
        // event finishes. The check on nodeModel skips the reset if the node was already cleared
        // by then.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (nodeModel != null) {
                    String nodeName = "Node Selection Error";
                    nodeCB.setSelectedItem(null);
                    ErrorMsg.displayError(StEndpointPane.this, NEMC.EID_NODE_SELECTION_ERROR);
                }
            }
        });
    }

    protected void updateAvailPorts(INodeModel node) {
        availPorts = new ArrayList();
        ICircuitType type = parent.circuitType;
        if (node == null) {
            if (db.on())
                db.println(this.endpointName + " updateAvailPorts: got " + availPorts.size() + " ports from " + "null" + " nodeModel");
            return;
        }
        ServerTrailPrefs stPrefs = parent.stPrefs;
        // The ports depend on the trail preferences stored by the attribute page's validatePage.
        availPorts = Network.instance().getAvailServerTrailPorts(node, stPrefs);
    }

    public void validatePage() throws Exception {
        // The endpoint panel validates first. If it throws, the parent's node and endpoint fields
        // keep their old values.
        mainPanel.validatePage();
        if (isSourcePane()) {
            parent.srcNode = nodeModel;
            parent.srcEndpoint = mainPanel.endpoint;
        } else {
            parent.dstNode = nodeModel;
            parent.dstEndpoint = mainPanel.endpoint;
        }
    }

    public CircuitCreatInfo getCircuitInfo() {
        // Null-safe accessors used by the endpoint panels to reach the dialog's shared circuit
        // data.
        return parent == null ? null : parent.circuitInfo;
    }

    public ServerTrailPrefs getServerTrailPrefs() {
        return parent == null ? null : parent.stPrefs;
    }

    private boolean isSourcePane() {
        // The role comes from the pane name: only ServerTrailDialog.ST_SOURCE makes it the source
        // page.
        return this.getName().equals(ServerTrailDialog.ST_SOURCE);
    }

    public CSHelpID getHelpID() {
        return NetCSHelpConst.StEndpointPane;
    }

}
