/*
 * A wizard page where the user picks a node for a transmux conversion circuit and, once endpoints
 * are required, picks ports on that node. Selections in the node combo box reach setNode through
 * actionPerformed. setNode refetches the available source ports and builds the port panel only for
 * framing type 0. Failures go through clearNode, which queues a reset of the selection and an
 * error dialog on the event thread. revalidateData turns on the endpoint requirement, reloads the
 * node list and restores the earlier node. validatePage then writes the chosen ends and autorange
 * data into the dialog's circuit and rebuilds the destination.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NodeSelector;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * This class provides a wizard pane for configuring a conversion circuit.
 */
public class CcdConversionCktPane extends WzCcdPane {
    public static final String ConvCkt = 
	"Transmux Conversion Circuit";

	private JPanel leftPanel;
    protected NodeSelector nodeCB;
    protected CcdXmPortsSelectionPanel mainPanel;

    private boolean needEndpoints;

    CcdConversionCktPane excludePane;
    INodeModel nodeModel;
    INodeModel lastNodeModel;
    CircuitCreatInfo circuitInfo;
    boolean dropProtection;
    /**
     * Shared default that setDefaultCircuitAttributes assigns by reference; callers of
     * setCircuitAttributes can replace it with their own info.
     */
    CircuitCreatInfo defaultCircuitInfo = new CircuitCreatInfo(1, 1, 1);
    
    /**
     * Replaced with a new list rather than changed in place, so revalidateData can compare
     * references to tell whether a node change already refetched the ports.
     */
    List availPorts;

    public CcdConversionCktPane(AbstractCircuitDialog parent, WzDiagDebug d,
	    String title) {
	super(parent, d, title);
    }

    protected void initPane() {
	setLayout(new GridLayout(1, 0));

	add(leftPanel = createVerticalPanel(null));
	add(createVerticalPanel(null));

	JPanel top = createHorizontalPanel(null);

	top.add(Box.createHorizontalGlue());

	JLabel l = new JLabel("Node: ", SwingConstants.RIGHT);
	top.add(l);
	top.add(nodeCB = new NodeSelector());
	nodeCB.addActionListener(this);

	leftPanel.add(top);

	// reset runs only after nodeCB exists, because it enables the combo box.
	reset();

	// Gives circuitInfo a value before any port lookup or updateEndpointPanel reads its type.
	setDefaultCircuitAttributes(getAbstractCktDlg().getDropProtection());
    }

    void reset() {
	// As a default, user is not required to select endpoints
	needEndpoints = false;

	if (db.on()) {
	    db.println(ConvCkt + " reset: nodeModel = null");
	}
	nodeModel = null;
	lastNodeModel = null;
	// A fresh list makes any reference saved earlier by revalidateData stop matching.
	availPorts = new ArrayList();
	// Finally...
	if (mainPanel != null) {
	    mainPanel.reset();
	}
	nodeCB.setEnabled(true);
    }

    void presetNodeSelector(final INodeModel n) {
	// With the listener attached, this selection reaches actionPerformed and so setNode before the
	// box is locked.
	nodeCB.setSelectedItem(n);
	nodeCB.setEnabled(false);
    }
    
    public INetCircuit getCircuit() {
	return getAbstractCktDlg().getCircuit();
    }
    
    public void setCircuitAttributes(CircuitCreatInfo ci, boolean dropProt) {
	this.circuitInfo = ci;
	this.dropProtection = dropProt;
    }

    public void setDefaultCircuitAttributes(boolean dropProt) { 
	this.circuitInfo = defaultCircuitInfo;
	this.dropProtection = dropProt;
    }

    public void setLastNode(INodeModel n) {
	lastNodeModel = n;
    }

    // This is the ActionListener for nodeCB
    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == nodeCB) {
	    final INodeModel n = (INodeModel) nodeCB.getSelectedItem();
	    // Skips the case where nothing was selected and nothing is selected now, such as
	    // setNodeList resetting to "none" on an empty pane.
	    if (n != null || nodeModel != null)
		setNode(n);
	}
    }

    protected void setEndpointPanel(final INodeModel n) {
	if (n == null)
	    return; 
	
	final int framingType =  n.getFramingType();
	// Only framing type 0 gets a port panel; for other types mainPanel stays null, and setNode
	// tries again on each later node change.
	if (framingType == 0) {
	    leftPanel.add(mainPanel = new CcdXmPortsSelectionPanel(ConvCkt, getAbstractCktDlg(), this));
	}
	updateEndpointPanel(needEndpoints);
    }

    public void setFinishedEnabled(final boolean b) {
	getAbstractCktDlg().setFinishEnabled(b);
    }
    
    void setNode(final INodeModel n) {
	// Check whether the node has actually changed; if not, we don't have to do anything
	if (n == nodeModel) {
	    if (db.on()) {
		db.println(ConvCkt + " setNode: NOP, returning");
	    }
	    return;
	}

	nodeModel = n;
	if (db.on()) {
	    db.println(ConvCkt + " setNode: nodeModel = " + nodeModel);
	}

	// A null node also takes this branch: updateAvailPorts empties the list and an existing panel
	// is told the node is gone. Before revalidateData sets needEndpoints, a change is only
	// recorded.
	if (n == null || n.getConnectionState() == true) {
	    if (needEndpoints) {
		try {
		    updateAvailPorts(n);
		    if (mainPanel == null && n != null) {
			setEndpointPanel(n);
		    }
		    if (mainPanel != null) {
			mainPanel.setNode(n);
		    }
		} catch (AnnotatedException ae) {
		    clearNode(ae);
		}
	    }
	} else { // The node is disconnected
	    if (db.on()) {
		db.println(ConvCkt + " setNode: " + n
		    + " is disconnected");
	    }
	    // nodeModel already holds n here, so the queued clearNode step sees a node and resets the
	    // selection.
	    clearNode(n.getName() + " is disconnected: no endpoints are available");
	}
    }

    private void clearNode(final Object o) {
	if (db.on()) {
	    db.println(ConvCkt + " clearNode: " + o.toString());
	}
	// Deferred so the selection is not changed while the current combo box event is still being
	// handled; the null check is repeated because the node may be cleared by then.
	SwingUtilities.invokeLater(new Runnable() {
	    public void run() {
		if (db.on()) {
		    db.println(ConvCkt + " Runnable: clearing node");
		}
		if (nodeModel != null) {
		    final String cause = "Node Selection Error";
		    nodeCB.setSelectedItem(null);
		    ErrorMsg.displayDetailed(CcdConversionCktPane.this, NEMC.EID_NODE_SELECTION_ERROR, o.toString());
		}
	    }
	});
    }
    
    public void excludeEndpoints(final CcdConversionCktPane p) {
	excludePane = p;
    }

    public CcdXmPortsSelectionPanel getMainPanel() {
	return mainPanel;
    }
    
    public String getEndpointName() {
	return ConvCkt;
    }

    public JComboBox getNodeCB() {
	return nodeCB;
    }
    
    
    public void validatePage() throws Exception {

	// Records the node as lastNodeModel so a later revalidateData, after the user goes back, can
	// restore it.
	if (nodeModel == null) { // Ensure that we have an endpoint defined
	    throw new Exception(ConvCkt + " node must be selected");
	}
	lastNodeModel = nodeModel;

	// Let the endpoint panel validate what the user selected
	if (needEndpoints) {
	    // mainPanel exists only for framing type 0.
	    if (mainPanel != null) {
		mainPanel.validatePage();
	    }
	}

	// If there is no circuit object yet,
	// don't try to set the endpoints
	if (getCircuit() != null) {
	    if (parent != null) {
		// Null when no port panel exists, in which case the circuit's transmux ends are left as
		// they are.
		final INetCircuitEnd[] xmEnds = getMainPanel() == null ? null :
		    getMainPanel().getXmCircuitEnds();
		if (xmEnds != null) {
		    getAbstractCktDlg().getCircuit().setXmCircuitEnds(xmEnds);
		    // Save information for the possible autoranging
		    final AutorangeInfo info = getAutorangeInfo();
		    if (info != null) {
			info.vtAndDs3MappedList = getMainPanel().getVtAndDs3MappedList();
			info.mappedNodeModel = getMainPanel().getMappedNodeModel();
			info.ds3Sts = getMainPanel().getDs3Sts();
			if (db.on()) {
			    for (int i = 0; i < info.vtAndDs3MappedList.size(); i++) {
				db.println("mapped VT/DS3 list is #" + i + " is " + info.vtAndDs3MappedList.get(i));
			    }
			    db.println("Mapped node model is " + info.mappedNodeModel);
			    db.println("Ds3STS Flag is " + info.ds3Sts);
			}
		    }
		}
		// Replace the destination with a fresh one
		if (!getAbstractCktDlg().isUrn()) {
		    getAbstractCktDlg().deleteDestination();
		    
		    getAbstractCktDlg().addDestination(true);
		}
	    }
	}
    }
    
    protected String getNextPaneName() {
	if (getAbstractCktDlg().isUrn()) {
	    return "Circuit Constraints For Automatic Routing";
	} else {
	    return "Route Review/Edit";
	}
    } 
    
    protected String getStatusText() {
	final StringBuffer sb = new StringBuffer();
	// Example: with a circuit and endpoints required on node "A", this yields "\nTo: A/" plus the
	// panel's text and a newline; nodeModel must already be set.
	sb.append(getCircuit() == null? "\nFrom: " : "\nTo: ");

	sb.append(nodeModel.getName());
	if (needEndpoints) {
	    sb.append("/");
	    sb.append(mainPanel.getStatusText());
	}
	sb.append("\n");

	return sb.toString();
    }
    
    public void revalidateData() {
	needEndpoints = true;
	// Kept so the code below can see whether the selections made next replaced the port list
	// through setNode.
	final List ap = availPorts;
	updateNodeList();

	if (lastNodeModel != null) {
	    if (db.on()) {
		db.println(ConvCkt + " refresh: lastNodeModel = " + lastNodeModel);
	    }
	    // Check that the node is in the refreshed nodeCB list
	    if (((DefaultComboBoxModel)nodeCB.getModel()).getIndexOf(lastNodeModel) >= 0) {
		nodeCB.setSelectedItem(lastNodeModel);
	    } else {
		if (db.on()) {
		    db.println("The original node is not available any more.");
		}
		lastNodeModel = null;
		nodeCB.setSelectedItem(lastNodeModel);
	    }
	} else {
	    if (db.on()) {
		db.println(ConvCkt + " refresh: nodeModel = " + nodeModel);
	    }
	    nodeCB.setSelectedItem(nodeModel);
	}

	// If the last node was cleared, then this field won't change
	if (ap == availPorts) {
	    if (db.on) {
		db.println(ConvCkt + " refresh: calling updateAvailPorts");
	    }
	    try {
		updateAvailPorts(nodeModel);
	    } catch (AnnotatedException ae) {
		clearNode(ae);
	    }
	}

	Object selValue = null;
	if (needEndpoints) {
	    updateEndpointPanel(needEndpoints);
	    if (mainPanel != null) {
		mainPanel.refresh();
	    }
	} else {
	    if (mainPanel != null) {
		mainPanel.setVisible(false);
	    }
	}
    }

    /**
     * Only shows an existing panel, but circuitInfo must be non-null because its type is read
     * first.
     */
    private void updateEndpointPanel(final boolean createSrc) {
	final CircuitType ct = CircuitType.getCircuitType(circuitInfo.type());
	if (createSrc) {
	    if (mainPanel != null)
		mainPanel.setVisible(true);
	}
    }

    public void enteringPane() {
	super.enteringPane();
	if (!getAbstractCktDlg().isUrn() && !getAbstractCktDlg().isRrbc()) {
	    setFinishEnabled();
	}
    }

    /**
     * On non-URN, non-RRBC flows this is the last page: Finish is enabled and Next is disabled.
     */
    private void setFinishEnabled() {
	if (parent != null) {
	    getAbstractCktDlg().setFinishEnabled(true);
	    getAbstractCktDlg().setNextEnabled(false);
	}
    }

    public void setNodeList(final List nodeList) {
	// Remove the ActionListener
	nodeCB.removeActionListener(this);

	// Messy: need to do this, to avoid the nodeCB selection
	// events from happening when we update the combobox model
	nodeCB.setModel(
	    new DefaultComboBoxModel(nodeList.toArray()));

	// Put the ActionListener back
	nodeCB.addActionListener(this);
	// Fires with the listener attached, so a previously chosen node is cleared through setNode.
	nodeCB.setSelectedItem(null); // Default is "none"
    }

    /**
     * A null node leaves an empty list. Otherwise the manager is asked using the current
     * circuitInfo and dropProtection. On failure, availPorts stays the fresh empty list and the
     * error, named after the node, is passed to the caller, which routes it to clearNode.
     */
    private void updateAvailPorts(final INodeModel n) 
	throws AnnotatedException {
	if (db.on()) {
	    db.println(ConvCkt + " updateAvailPorts");
	}
	availPorts = new ArrayList();

	if (n == null) {
	    if (db.on()) {
		db.println(ConvCkt + " updateAvailPorts: got 0 ports from null nodeModel");
	    }
	    return;
	}

	try {
	    availPorts = NetCircuitManager.instance().
		getAvailSourcePorts(n, circuitInfo, dropProtection);
	} catch (Exception e) {
	    throw new AnnotatedException(
	    "Failure getting list of available ports from " +
	    n.getName(), e);
	}
    }
    
    public boolean handleBack() {
	// Going back from a circuit in state 0 drops the transmux ends that validatePage stored.
	if (getCircuit() != null && getAbstractCktDlg().getCircuit().getState() == 0) {
	    getAbstractCktDlg().getCircuit().setXmCircuitEnds((INetCircuitEnd[])null);
	}
	return super.handleBack();
    }
    
    public void close() {
	nodeCB.hidePopup();
	// Cleans up the internals of the questions panel
	if (mainPanel != null) {
	    mainPanel.close();
	}
    }

    /**
     * The port panel is recycled before it is released. Afterwards nodeCB and parent are null, so
     * reset, setNode or updateNodeList can no longer be called.
     */
    public void recycle() {
	excludePane = null;
	if (mainPanel != null) {
	    mainPanel.recycle();
	    mainPanel = null;
	}
	if (availPorts != null) {
	    availPorts.clear();
	}
	circuitInfo = null;
	nodeModel = null;
	lastNodeModel = null;
	parent = null;
	if (nodeCB != null) {
	    nodeCB.removeActionListener(this);
	    nodeCB.removeAll();
	    nodeCB = null;
	}
	removeAll();
    }

    protected void updateNodeList() {
	// The listener is detached while the list is rebuilt so intermediate selection changes never
	// reach setNode; only the final "none" selection does.
	nodeCB.removeActionListener(this);
	nodeCB.updateNodeList(circuitInfo, getCircuit());
	nodeCB.addActionListener(this);
	nodeCB.setSelectedItem(null); // Default is "none"
    }
    
    public String getDiagString() {
	final StringBuffer sb = new StringBuffer(super.getDiagString());

	sb.append("Please fill in values for the CcdConversionCktPane.\n");

	return sb.toString();
    }

    public CSHelpID getHelpID() {
	return NetCSHelpConst.CcdConversionCktPane;
    }

}
