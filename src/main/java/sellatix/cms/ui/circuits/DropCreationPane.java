/*
 * Builds the wizard page that adds a new drop to an existing circuit, laying out endpoint, admin
 * state, routing and protection sections side by side. The page observes the endpoint pane's node
 * changes, and update() then locks or unlocks the routing and protection checkboxes to suit the
 * picked node and the circuit. stateChanged() keeps dependent options consistent as the user
 * toggles boxes, and syncButtons() decides between Next and Finish. validatePage() copies the
 * choices into fields and a RoutePrefs, saves the routing choices as preferences and asks the
 * parent dialog to add the destination. getNextPaneName() then picks the following page from those
 * saved choices.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.INetCircuitDropInfo;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.Preferences;
import sellatix.util.gui.IgnorableDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Registered as change listener on the checkboxes, as action listener on the PCA box and as
 * observer of the endpoint pane's node-change observable.
 */
public class DropCreationPane extends WzCcdPane implements ChangeListener, Observer {
	
	private CircuitDropCreationDialog parent;
	/**
	 * Created in getMainPanel(); observing starts and stops on its nodeChangeObservable as the
	 * wizard enters and leaves this page.
	 */
	CcdEndpointsPane newDropPane;
	// Constraints pane
	private JCheckBox autoRouteCB;
	private JCheckBox UrnCB;
	private JCheckBox RrbcCB;
	// Protection pane
	private JCheckBox pathProtCB;
	private JCheckBox pcaCB;
	private JRadioButton ndRequired;
	private JRadioButton ndDesired;
	private JRadioButton ldOnly;
	private ButtonGroup nodeDiversity;
	private JComponent ndOuter;
	/**
	 * Shared preference store; the URN and RRBC checkbox states are saved under PREF_PATH in
	 * validatePage() and read back in update().
	 */
	private Preferences prefs = Preferences.instance();
	private static final String PREF_PATH = "ctc.drop.creation";
	private static final String PREF_URN = "useRequiredNodesSpans";
	private static final String PREF_RRBC = "reviewRouteBeforeCreation";
	private static final int ENDPOINT_HEIGHT = 150;

	public RoutePrefs getRoutePrefs() {return routePrefs;}
	/**
	 * Assigned only in validatePage(), so the status methods that read it must run after a page
	 * validation and before dispose() clears it.
	 */
	protected RoutePrefs routePrefs;
	protected boolean pca = false;
	public boolean isRrbc() {return rrbc;}
	protected boolean pathProt = false;
	public boolean isUrn() {return urn;}
	public boolean isAutoRoute() {return autoRoute;}
	protected boolean rrbc = false;
	protected boolean urn = false;
	/**
	 * Captured from the checkboxes in validatePage() and read by getNextPaneName(); autoRoute
	 * starts false, so on the first node pick update() leaves auto-routing unchecked.
	 */
	protected boolean autoRoute = false;
  
    public boolean isPca() {
        return pca;
    }

    public void setPca(boolean pca) {
        this.pca = pca;
    }

    public boolean isPathProt() {
        return pathProt;
    }

    public void setPathProt(boolean pathProt) {
        this.pathProt = pathProt;
    }
    
    /**
	 * Constructor of the class.
	 * 
	 * @param parent
	 *            the parent window of this dialog.
	 * @param debug
	 *            the parent debugger for this dialog.
	 */
	public DropCreationPane(CircuitDropCreationDialog parent, WzDiagDebug debug, String name) {
		super(parent, debug, name);
        this.parent = parent;
    }
	
	protected void initPane() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		Box leftVx = Box.createVerticalBox();
		leftVx.add(new BoundedJPanel("Main", getMainPanel()));
		leftVx.add(Box.createVerticalStrut(15));
		leftVx.add(new BoundedJPanel("State", getAdminStatePanel()));
		leftVx.add(Box.createVerticalGlue());

		Box rightVx = Box.createVerticalBox();
		rightVx.add(new BoundedJPanel("Routing", getRoutingPanel()));
		rightVx.add(Box.createVerticalStrut(15));
		rightVx.add(new BoundedJPanel("Protect", getProtectionPanel()));
		rightVx.add(Box.createVerticalGlue());
                
		add(leftVx);
		add(Box.createHorizontalStrut(15));
		add(rightVx);
    }
	
/**
 * Builds the new drop endpoint pane, leaving pri/sec BLSR-DRI nodes of the
 * circuit out of the node choices.
 * 
 * @return the new drop endpoint pane
 */
private JComponent getMainPanel() {	
	// The endpoint pane is built without a source endpoint and only in enterable mode, and is
	// entered at once so its node combo exists before the node list is filtered.
	newDropPane = new CcdEndpointsPane(parent, db,
		"New Drop", "Drop",/*hasEndpoint=*/false, /*onlyEnterable=*/true);
	newDropPane.enteringPane(); 
	if (newDropPane.getNodeCB() != null) //non-null if enterable
	{
		List removeNodes = new ArrayList();
		for (INetCircuitNode cktNode : (List<INetCircuitNode>) parent.getCircuit().getCircuitNodes()) {
			// One of the the requirements is that we don't allow the user
			// to create network topology through a BLSR-DRI line card.
			if (CircuitMapUtil.isBlsrDriNode(cktNode)) {
				removeNodes.add(cktNode.getNodeModel());
				if (db.on())
					db.println("Intend to remove " + cktNode.getNodeModel()
						+ " from the list of drop choices because "
						+ "it is a pri/sec BLSR-DRI node.");
			}
		}
		// Filtering and observing happen only when the pane has a node combo, so a pane without
		// one is returned unfiltered and unobserved.
		if (removeNodes.size() > 0)
			newDropPane.removeNodesFromNodeList(removeNodes);
		startObserving();
	}
	return newDropPane;
}

private JComponent getAdminStatePanel() {
	// Stored on the parent dialog so resetMainPanel() can later re-enable it and load the
	// circuit's current admin state.
	parent.adminStatePanel =
		new AdminStatePanel("Circuit State",
			"Note: Circuit State operations apply to the \nentire circuit.\n",
			parent.getCircuit(), true, true);
	return parent.adminStatePanel;
}

/** Top, center section, protection panel:  fully protected, diversity panel, pca */
private JComponent getProtectionPanel() {
	// Starts checked only when the circuit's drop path protection value is 0, as
	// getDropProtectionDefault() computes.
	pathProtCB = new JCheckBox("Fully Protected Path",
		getDropProtectionDefault());
	pathProtCB.addChangeListener( this );
	pcaCB = new JCheckBox("Protection Channel Access");
	// PCA uses an action listener rather than a change listener, so actionPerformed() can show its
	// warning once per click instead of on every change event.
	pcaCB.addActionListener( this );
	ndRequired = new JRadioButton("Nodal Diversity Required");
	// Node diversity desired is the initial choice; validatePage() maps the three radio buttons to
	// diversity options 1, 2 and 3.
	ndDesired = new JRadioButton("Nodal Diversity Desired", true);
	ldOnly = new JRadioButton("Link Diversity Only");
	nodeDiversity = new ButtonGroup();
	nodeDiversity.add(ndRequired);
	nodeDiversity.add(ndDesired);
	nodeDiversity.add(ldOnly);
	
	JPanel mid = new JPanel(new GridBagLayout());
	GridBagConstraints gridBagConstraints = new GridBagConstraints(
				0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(0,0,0,0),
				0,0);
	mid.add(pathProtCB, gridBagConstraints);
	Box midVx = Box.createHorizontalBox();
	midVx.add(Box.createHorizontalStrut(20));
	ndOuter = new JPanel(new BorderLayout());
	JPanel ndInner = new JPanel(new GridLayout(3,1));
	ndInner.add(ndRequired);
	ndInner.add(ndDesired);
	ndInner.add(ldOnly);
	ndInner.setBorder(BorderFactory.createTitledBorder("Node-Diverse Path"));
	ndOuter.add(ndInner, BorderLayout.NORTH);
	// With BorderLayout this strut goes to the center region between the diversity box (north) and
	// the PCA box (south).
	ndOuter.add(Box.createVerticalStrut(5));
	ndOuter.add(pcaCB, BorderLayout.SOUTH);
	midVx.add(ndOuter);
	gridBagConstraints.gridy = 1;
	mid.add(midVx, gridBagConstraints);
	mid.setBorder(BorderFactory.createTitledBorder("Protection"));
	return mid;
}

/**
 * Returns whether path protection should be checked by default for this circuit.
 * 
 * @return true if path protection should be checked; false if it shouldn't.
 */
private boolean getDropProtectionDefault() {
	// If circuit is path protected, also, all of its drops, then, by default,
	// path protection should be checked.
	return parent.ckt.getDropPathProtection () == 0;
}

/** Top, center section,  routing panel: automatic routing and its options */
private JComponent getRoutingPanel() {
	autoRouteCB = new JCheckBox("Route Automatically");
	autoRouteCB.addChangeListener( this );
	UrnCB = new JCheckBox("Using Required Nodes/Spans");
	UrnCB.addChangeListener( this );
	RrbcCB = new JCheckBox("Review Route Before Creation");
	RrbcCB.addChangeListener( this );
	// URN and RRBC sit indented under the auto-route box, which stateChanged() uses to enable or
	// disable them.
	JPanel outer = new JPanel(new GridLayout(2,1));
	outer.add(UrnCB);
	outer.add(RrbcCB);
	GridBagConstraints gridBagConstraints = new GridBagConstraints(
				0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(0,0,0,0),
				0,0);
	JPanel top = new JPanel(new GridBagLayout());
	top.add(autoRouteCB, gridBagConstraints);
	top.setBorder(BorderFactory.createTitledBorder("Routing"));
	Box topVx = Box.createHorizontalBox();
	topVx.add(Box.createHorizontalStrut(20));
	topVx.add(outer);
	gridBagConstraints.gridy = 1;
	top.add(topVx, gridBagConstraints);
	return top;
}
    
/**
 * Enables or disables the dependent options when the auto-route or the
 * path protection checkbox changes.
 */
public void stateChanged(ChangeEvent e) {
	Object e_source = e.getSource();
	// Unchecking auto-route also clears URN and RRBC, so a stale review or constraints choice
	// cannot send the wizard to another page for a manual route.
	if(e_source == autoRouteCB) {
		if(!autoRouteCB.isSelected()) {
			UrnCB.setSelected(false);
			RrbcCB.setSelected(false);
		}
		UrnCB.setEnabled(autoRouteCB.isSelected());
		RrbcCB.setEnabled(autoRouteCB.isSelected());
	} else if(e_source == pathProtCB) {
		ndRequired.setEnabled(pathProtCB.isSelected());
		ndDesired.setEnabled(pathProtCB.isSelected());
		ldOnly.setEnabled(pathProtCB.isSelected());
		// PCA is offered only when the path is not fully protected, the inverse of the diversity
		// radios.
		pcaCB.setEnabled(!pathProtCB.isSelected());
	}
	syncButtons();
}
        
    public void actionPerformed(ActionEvent e) {
    	if (e.getSource() == pcaCB) {
    		// A warning is raised only on checking the box; the dialog is keyed "warnPca" so the
    		// user can choose to ignore it.
    		if (pcaCB.isSelected()) {
				IgnorableDialog.yesNoDialog(this,
					parent.getPcaWarningMsg(), "Warning",
					"warnPca",
					"CircuitCreation: PCA Circuits are unprotected");
    		}
    	}
    }
	
	void startObserving() {
		// Adding is idempotent because java.util.Observable ignores an observer that is already
		// registered, so calls from both getMainPanel() and enteringPane() register this pane
		// once.
		if (newDropPane != null) {
			newDropPane.nodeChangeObservable.addObserver(this);
			if (db.on()) 
				db.println("start observing the nodeChangeObservable");
		}
	}
	
	void stopObserving() {
		if (newDropPane != null) {
			newDropPane.nodeChangeObservable.deleteObserver(this);
			if (db.on())
				db.println("stop observing the nodeChangeObservable");
		}
	}
	
	/**
	 * Called through newDropPane.nodeChangeObservable when the selected
	 * drop node changes.
	 */
	public void update(Observable o, Object arg) {
		// Holds the node models already on the circuit; a drop on one of them does not extend the
		// circuit topology.
		Set destNodes = new HashSet();
		
		boolean isCktWithBlsrDRI = false;
		for (INetCircuitNode cNode : (List<INetCircuitNode>) parent.getCircuit().getCircuitNodes()) {
			destNodes.add(cNode.getNodeModel());
			if (!isCktWithBlsrDRI) {
				isCktWithBlsrDRI = CircuitMapUtil.isBlsrDriNode(cNode);
			}
		}

		// This local pca is true only when the protection box is unchecked and some existing
		// span's link is PCA; it shadows the field of the same name.
		boolean pca = false;
		if (!pathProtCB.isSelected()) {
			for (INetCircuitSpan span : (List<INetCircuitSpan>) parent.getCircuit().getCircuitSpans()) {
				if (span.getLink().isPca()) {
					pca = true;
					break;
				}
			}
		}

		// Circuit state values 5 and 1 each fix the protection box from the circuit; any other
		// state leaves it as the user set it.
		if (parent.getCircuit().getState() == 5) {
			boolean pathProtection = parent.getCircuit().isCircuitProtected();
			pathProtCB.setSelected(pathProtection);
			pathProtCB.setEnabled(pathProtection);
		} else if (parent.getCircuit().getState() == 1){
			pathProtCB.setSelected(
				0 == parent.getCircuit().getDropPathProtection());
			pathProtCB.setEnabled(false);
		}
		
		// When the picked node is the source, already on the circuit or not yet chosen, every
		// routing option is locked with auto-route forced on, so syncButtons() offers Finish only.
		if (parent.getSourceNode() == newDropPane.nodeModel || 
				destNodes.contains(newDropPane.nodeModel) ||
				newDropPane.nodeModel == null) {
			autoRouteCB.setSelected(true);
			autoRouteCB.setEnabled(false);
			UrnCB.setSelected(false);
			UrnCB.setEnabled(false);
			RrbcCB.setSelected(false);
			RrbcCB.setEnabled(false);
			ndRequired.setEnabled(false);
			ndDesired.setEnabled(false);
			ldOnly.setEnabled(false);
			// With protection off, the PCA box mirrors whether the circuit already carries a PCA
			// span and is locked to that value.
			if (!pathProtCB.isSelected()) {
				pcaCB.setSelected(pca);
				pcaCB.setEnabled(false);
			}
            
		} else {
			// Within this branch the picked node is never on the circuit, so routing is forced to
			// manual whenever the circuit is UPSR one-way TL1 or has any BLSR-DRI node.
			if (parent.getCircuit().isUpsr1wayTl1() || (isCktWithBlsrDRI && 
					!destNodes.contains(newDropPane.nodeModel))) {
				autoRouteCB.setSelected(false);
				autoRouteCB.setEnabled(false);
				UrnCB.setSelected(false);
				UrnCB.setEnabled(false);
				RrbcCB.setSelected(false);
				RrbcCB.setEnabled(false);
			} else {
				// Restores the auto-route choice saved by the last validatePage(), and shows the
				// saved URN and RRBC preferences only when auto-routing is on.
				autoRouteCB.setSelected(autoRoute);
				autoRouteCB.setEnabled(true);
				UrnCB.setSelected(prefs.getBoolean(PREF_PATH, PREF_URN, false)
					&& autoRoute);
				RrbcCB.setSelected(prefs.getBoolean(PREF_PATH, PREF_RRBC,
					false)
					&& autoRoute);
				UrnCB.setEnabled(autoRoute);
				RrbcCB.setEnabled(autoRoute);
				ndRequired.setEnabled(pathProtCB.isSelected());
				ndDesired.setEnabled(pathProtCB.isSelected());
				ldOnly.setEnabled(pathProtCB.isSelected());
				// A span whose link is a NetLink inside a BLSR blocks PCA; links of other INetLink
				// types are not checked.
				boolean inBlsr = false;
				for (INetCircuitSpan spn : (List<INetCircuitSpan>) parent.getCircuit().getCircuitSpans()) {
					INetLink link = spn.getLink();
					if (link instanceof NetLink) {
						if(((NetLink)link).inBLSR()) {
							inBlsr = true;
							break;
						}
					}
				}
				pcaCB.setSelected(!pathProtCB.isSelected() && pca);
				// PCA stays selectable only for an unprotected path whose existing spans have no
				// PCA link and none in a BLSR; with an existing PCA span it shows checked but
				// locked.
				pcaCB.setEnabled(!pathProtCB.isSelected() && !pca && !inBlsr);
			}
		}
        syncButtons();
	}
	
	private void syncButtons() {
        // True when another page must follow, matching getNextPaneName(): manual routing, or
        // auto-routing with URN or RRBC. For example, auto-route alone gives false, so Next is
        // disabled and Finish enabled.
        boolean validates = (!autoRouteCB.isSelected() ||
            (autoRouteCB.isSelected() && (UrnCB.isSelected() || RrbcCB.isSelected())));
		parent.setNextEnabled(validates);
		parent.setFinishEnabled(!validates);
	}
	
	void resetMainPanel()
	{
		// Resets the endpoint pane first so an Ethernet restriction below is applied to a fresh
		// node list.
		newDropPane.reset();
		if (parent.getCircuit().getCircuitTypeObj().isEthernetCircuitType()) {
			List cktNodes;
			try {
				// For Ethernet circuits the drop can only go on an existing add/drop node; if the
				// circuit state rejects the query the list becomes empty and no node can be
				// picked.
				cktNodes = parent.getCircuit().getEtherAddDropCircuitNodes();
			} catch (IncorrectCircuitState e) {
				// Shouldn't get here, but just in case.
				cktNodes = new ArrayList();
			}
			List nodesOnCircuit = new ArrayList(cktNodes.size());
			db.info("Restricting node list for Ethernet:");
			for (Iterator iter = cktNodes.iterator(); iter.hasNext();) {
				INetCircuitNode nodeOnCircuit = (INetCircuitNode)iter.next();
				INodeModel node = nodeOnCircuit.getNodeModel();
				nodesOnCircuit.add(node);
				db.fine("-> adding " + node.getName());
			}
			newDropPane.setNodeList(nodesOnCircuit);
		}
		
		parent.adminStatePanel.setEnabled( parent.getCircuit(), /*enable=*/true);
		parent.adminStatePanel.setAdminState(parent.getCircuit().getAdminState());
	}
	void resetRoutePanel() {
		// For protection type 15 the protection controls are hidden, which makes validatePage()
		// take the protection value from the circuit's drops instead.
		if (parent.getCircuit().getProtType() == 15) {
			ndOuter.setVisible(false);
			pathProtCB.setVisible(false);
			return;
		}
		// Otherwise the box reflects the circuit's drop protection, checked for values 0 or 5, and
		// is locked.
		pathProtCB.setSelected(parent.getCircuit().getDropPathProtection () == 0 ||
				parent.getCircuit().getDropPathProtection () == 5);
		pathProtCB.setEnabled(false);
	}
	
	public void validatePage() throws Exception {
		// Endpoint validation runs first so that an invalid endpoint throws before any preference
		// or field is changed.
		newDropPane.validatePage(); // @throws Exception  if people mess with
		// the stuff in the new drop data (i.e. slot or port)
		
		// Set the preferences
		prefs.setBoolean(PREF_PATH, PREF_URN, UrnCB.isSelected());
		prefs.setBoolean(PREF_PATH, PREF_RRBC, RrbcCB.isSelected());
		
		autoRoute = autoRouteCB.isSelected();
		rrbc = RrbcCB.isSelected();
		urn = UrnCB.isSelected();
		pca = !pathProtCB.isSelected() && pcaCB.isSelected();
		
		// path protection: 0 = fully protected, 2 = unprotected
		// diversity: 1 = node-diverse, 2 = node-diverse desired, 3 = link-diverse
		routePrefs = new RoutePrefs();
		// These defaults, fully protected and node-diverse required, remain when the protection
		// controls are hidden and the circuit has no drops.
		routePrefs.setPathProt(0);
		routePrefs.setDiversityOption(1);

		if (pathProtCB.isVisible()) {
			routePrefs.setPathProt(pathProtCB.isSelected()
				? 0
				: 2);
			int diversity;
			if (ndRequired.isSelected())
				diversity = 1;
			else if  (ndDesired.isSelected())
				diversity = 2;
			else
				diversity = 3;
			routePrefs.setDiversityOption(diversity);
			routePrefs.setPcaPref(pca);
			db.info("validatePage(): user selected " + "routePrefs  pathProt="
				+ routePrefs.getPathProt() + "  diversity ="
				+ routePrefs.getDiversityOption() + " pca="
				+ routePrefs.getPcaPref());
		} else {
			// Only the first drop's protection is used; the loop exits after one element, and the
			// PCA preference is not set on this path.
			for (Iterator iter = parent.getCircuit().getDrops().iterator(); 
					iter.hasNext();) {
				INetCircuitDropInfo dropInfo = (INetCircuitDropInfo)iter.next();
				routePrefs.setPathProt(dropInfo.getPathProt());
				break;
			}
			db.info("apply(): derived " + "routePrefs  pathProt="
				+ routePrefs.getPathProt() + "  diversity = "
				+ routePrefs.getDiversityOption() + " pca="
				+ routePrefs.getPcaPref());
		}
		
		// The new drop is the first endpoint of the endpoint pane and must be set on the parent
		// before addDestination() uses it.
		parent.setNewCircuitEnd((INetCircuitEnd)newDropPane.getEndpoints().get(0));
		try {
			// A path is calculated here only for auto-routing without URN; with URN or manual
			// routing a later page supplies the route.
			if ((autoRoute && urn) || !autoRoute) {
				parent.addDestination(/*calculatePath per CircuitCreationPanel*/false);
			} else {
				parent.addDestination(/*calculatePath per CircuitCreationPanel*/true);
				if (db.on) db.println("validatePage: addDestination() succeeded");
			}
		} catch (Exception e) {
			//something bad happened with the add destination.  Delete the destiantion.
			try {
				// Rolls back a partly added destination; a failure of the rollback is only logged,
				// so the caller still sees the original exception.
				parent.deleteDestination();
			} catch (Exception ee) {
				db.finer("validatePage: deleteDestination exception caught");
			}
			
			throw e;
		}
	}
	
	public void revalidateData() {
        syncButtons();
        revalidate();
	}
	
	public CSHelpID getHelpID() {
		return NetCSHelpConst.DropCreationPane;
	}
	
	protected JComponent getStatusComponent () {
		ArrayList statusList = new ArrayList();
		statusList.add(new String[] {"Name: ", parent.getCircuit().getCircuitName()});
		INetCircuitEnd[] ends = new INetCircuitEnd[] {parent.getCircuit().getPrimarySource()};
		statusList.add(new String[] {"From: ",
				CircuitColumnRenderer.getEndpoints(ends, parent.getCircuit().getCircuitTypeObj(),
				parent.getCircuit().getCircuitSizeObj())});
		String endptStatus = newDropPane.getStatusText();
		// The tag keeps text up to and including the first colon and the values keep the rest;
		// with no colon, indexOf gives -1, so the tag is empty and the whole text becomes the
		// value.
		int commaPos = endptStatus.indexOf(':');
		String tag = endptStatus.substring(0, commaPos+1);
		String vals = endptStatus.substring(commaPos+1, endptStatus.length());
		statusList.add(new String[] {tag, vals});
		
		int pathProt = routePrefs.getPathProt();
		String protection = "";
		String diversity = "N/A";
		// Diversity is shown only for a fully protected path, and option 2 (node diversity
		// desired) is shown as N/A.
		if (pathProt == 0) {
			protection = "Fully Protected";
			int div = routePrefs.getDiversityOption();
			if (div == 1)
				diversity = "Node-diverse";
			else if (div == 3)
				diversity = "Link-diverse";
		} else if (pathProt == 2) {
			protection = "Unprotected";
		}
		
		if (!protection.equals("")) {
			statusList.add(new String[] {"Protection:", protection});
		}
		
		if (protection.equals("Fully Protected"))
			statusList.add(new String[] {"Diversity:", diversity} );
		
		return getGridPanel(statusList);
	}
	
	protected String getStatusText () {
		StringBuffer buf = new StringBuffer();
		
		buf.append("Name: ").append(parent.getCircuit().getCircuitName()).append("\n");
		INetCircuitEnd[] ends = new INetCircuitEnd[] {parent.getCircuit().getPrimarySource()};
		buf.append("\nFrom: ").append(CircuitColumnRenderer.getEndpoints(ends, parent.getCircuit().getCircuitTypeObj(), parent.getCircuit().getCircuitSizeObj()));
		
		// The endpoint text is appended as given, so its own newlines decide how it lines up after
		// the From line.
		buf.append(newDropPane.getStatusText());
		
		buf.append("\nRouting: ");
		
		int pathProt = routePrefs.getPathProt();
		
		// Protection values other than 0 and 2 leave the Routing line empty apart from its label.
		if (pathProt == 0) {
			buf.append(" fully protected");
			int div = routePrefs.getDiversityOption();
			if (div == 1)
				buf.append("\n  Node-diverse");
			else if (div == 3)
				buf.append("\n  Link-diverse");
		} else if (pathProt == 2) {
			buf.append(" unprotected");
		}
		
		buf.append("\n");
		
		return buf.toString();
	}
	
	/**
	 * 
	 * @see sellatix.cms.ui.circuits.WzCcdPane#enteringPane()
	 */
	public void enteringPane() {
		// Observing resumes on each entry because getNextPaneName() stops it when the wizard moves
		// on to another page.
		startObserving();
		super.enteringPane();
	}
	
	protected String getNextPaneName() {
		// URN takes precedence over review: with both selected the constraints page comes next; a
		// null result means no further page after plain auto-routing.
		if (urn) {
			stopObserving();
			return "Circuit Route Constraints";
		} else if (rrbc || !autoRoute) {
			stopObserving();
			return "Route Review and Edit";
		} else {
			return null;
		}
	}
	
	public void removeListeners(){
		// Detaches this pane from the endpoint pane and from every checkbox; the null checks allow
		// calls before initPane() has built the controls.
		stopObserving();
		if (pathProtCB != null)
			pathProtCB.removeChangeListener(this);
		if (pcaCB != null)
			pcaCB.removeActionListener(this);

		if (autoRouteCB != null)
			autoRouteCB.removeChangeListener(this);
		if (UrnCB != null)
			UrnCB.removeChangeListener(this);
		if (RrbcCB != null)
			RrbcCB.removeChangeListener(this);
		super.removeListeners();
	}
	/**
	 * 
	 * @see sellatix.fw.ui.WzPage#dispose()
	 */
	public void dispose() {
		routePrefs = null;
		super.dispose();
	}
	
	public String getDiagString() {
		StringBuffer buf = new StringBuffer(super.getDiagString());
		buf.append("Route Prefs: "  + routePrefs + "\n");
		buf.append("PCA: " + pca + "\n");
		buf.append("Path Protected: " + pathProt + "\n");
		buf.append("Require Review Before Creation: " + rrbc + "\n");
		buf.append("Use Required Nodes: " + urn + "\n");
		buf.append("AutoRoute: " + autoRoute);
		return buf.toString();
	}
	
	/**
	 * Wraps a section with fixed size bounds so the box layouts in initPane() keep each section
	 * between 200x150 and 500x300.
	 */
	class BoundedJPanel extends JPanel {
		private String name;
		private final Dimension MIN_D = new Dimension(200, 150);
		private final Dimension MAX_D = new Dimension(500, 300);
		
		BoundedJPanel(String name, JComponent c) {
			super(new BorderLayout());
			add(c);
			this.name = name;
		}
		
		public Dimension getMinimumSize() {
			return MIN_D;
		}
		public Dimension getMaximumSize() {
			return MAX_D;
		}
	}
}
