package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.IgnorableDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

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
 * Routing options pane of the circuit creation wizard.
 */
public class CcdRoutePane extends WzCcdPane implements ChangeListener {

	boolean amChildOfUnprotectedToUpsrDialog = false;
	
	// routing prefs
	protected AutoRouteCheckBox autoRouteCB;
	protected JCheckBox urnCB;	
	protected JCheckBox rrbcCB;
	protected JCheckBox tsccCB;
	protected JCheckBox pathProtCB;
	protected JCheckBox pcaCB;
	protected JCheckBox driCB;

	protected JRadioButton ndRequired;
	protected JRadioButton ndDesired;
	protected JRadioButton ldOnly;

	protected ButtonGroup nodeDiversity;
	protected ButtonGroup routingDirection;

	private Preferences prefs = Preferences.instance();
	static final String PREF_PATH = "ctc.circuit.creation";
	private static final String PREF_URN = "useRequiredNodesSpans";
	private static final String PREF_RRBC = "reviewRouteBeforeCreation";
	static final String PREF_DRI = "dri";

	public static final String PCA_TITLE = "PCA Circuit Creation";
	public static final String PREF_PCA_VALUE = "warnPca";
	public static final String PREF_PCA_DESCR = "CircuitCreation: PCA Circuits are unprotected";

	// true if source node == destination node
	private boolean sameNode = false;

	// sometimes we can enable PCA, sometimes we can't.
	private boolean mayEnablePca = true;

	protected RoutePrefs routePrefs;		// internal representation of the components we care about
	protected boolean pca = false;			// is it a PCA circuit?
	protected boolean pathProt = false;
	protected boolean autoRoute = false;
	protected boolean urn = false;
	protected boolean rrbc = false;
	protected boolean tscc = false;

	public String getShortName() {
		return "Routing Options";
	}

	/**
	 * Constructor.
	 */
	public CcdRoutePane(AbstractCircuitDialog parent, WzDiagDebug db, String name) {
		super(parent, db, name);
		amChildOfUnprotectedToUpsrDialog = parent instanceof UnprotectedToUpsrDialog;
	}

	/**
	 * Part of the construction process.
	 * Initialize the Panel.
	 */
	protected void initPane() {
		db.fine("initPane()");
		getRoutePrefs();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// basic route creation flow 
		add(autoRouteCB = new AutoRouteCheckBox((AbstractCircuitDialog)parent,
			PREF_PATH, PREF_URN, PREF_RRBC)); 
		autoRouteCB.init();
		autoRoute = autoRouteCB.getDefaultAutoRoute(); 
		urn = autoRouteCB.getDefaultUrn();
		rrbc = autoRouteCB.getDefaultRrbc();
		tscc = autoRouteCB.getDefaultTscc();
		autoRouteCB.addChangeListener(this);

		JPanel panel; 
		add(panel = new JPanel());
		panel.setAlignmentX(LEFT_ALIGNMENT);
		panel.setBorder(BorderFactory.createEmptyBorder(0,15,0,0));
		panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
		panel.add(urnCB = new JCheckBox("Using Required Nodes/Spans")); 
		urnCB.addChangeListener(this);
		String rrbcButtonName = "Review Route Before Creation";
		urnCB.setSelected(urn);
		if (amChildOfUnprotectedToUpsrDialog) {
			urnCB.setSelected(false); 
			urnCB.setEnabled(false);
			rrbcButtonName = "Review Route Before Upgrade";
		}
		panel.add(rrbcCB = new JCheckBox(rrbcButtonName)); 
		rrbcCB.setSelected(rrbc);
		rrbcCB.addChangeListener(this);
		panel.add(tsccCB = new JCheckBox("VT-DS3 Mapped Conversion"));
		tsccCB.setSelected(tscc);
		tsccCB.addChangeListener(this);
		if (!AbstractCircuitDialog.isSonet())
		    tsccCB.setVisible(false);
		add(Box.createVerticalStrut(15));

		// basic route prefs	
		add(pathProtCB = new JCheckBox("Fully Protected Path"));
		pathProtCB.addChangeListener(this);

		JPanel outerPnl;
	
		JPanel pnl;
		add(outerPnl = new JPanel());
		outerPnl.setAlignmentX(LEFT_ALIGNMENT);
		outerPnl.setBorder(BorderFactory.createEmptyBorder(0,15,0,0));
		outerPnl.setLayout(new GridBagLayout());		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 0.1;
		outerPnl.add(pnl = createVerticalPanel("Node-Diverse Path"), gbc);
		pnl.add(ndRequired = new JRadioButton("Nodal Diversity Required"));
		pnl.add(ndDesired = new JRadioButton("Nodal Diversity Desired", true));
		pnl.add(ldOnly = new JRadioButton("Link Diversity Only"));
		
		nodeDiversity = new ButtonGroup();
		nodeDiversity.add(ndRequired);
		nodeDiversity.add(ndDesired);
		nodeDiversity.add(ldOnly);

		// advanced route prefs
		gbc.gridx++;
		outerPnl.add(pnl = createVerticalPanel(null) , gbc);

		pnl.add(pcaCB = new JCheckBox("Protection Channel Access"));
		pcaCB.addActionListener(this);
		pnl.add(driCB = new JCheckBox("Dual Ring Interconnect"));
		driCB.addActionListener(this);
		if (amChildOfUnprotectedToUpsrDialog) {
			driCB.setEnabled(false); // just in case it is visible
			driCB.setSelected(false);
		}
	}

	/**
	 * Returns the model-side circuit under construction.
	 */
	protected INetCircuit getCircuit() {
		return ((AbstractCircuitDialog)parent).getCircuit();
	}

	/**
	 * Returns the view-side circuit under construction. 
	 */
	protected CircuitCreatInfo getCircuitInfo() {
		return ((AbstractCircuitDialog) parent).getCircuitInfo();
	}

	/**
	 * Returns true if port bundles are to be grouped together.
	 */
	protected boolean getPortGrouping() {
		return ((AbstractCircuitDialog)parent).getPortGrouping();
	}

	/**
	 * Returns true if autoroute has been set.
	 */
	protected boolean isAutoRoute() {
		return autoRoute;
	}

	/**
	 * Returns true if circuit is to be a PCA circuit.
	 */
	public boolean isPca() {
		return pca;
	}

	/**
	 * Sets pass-through PCA circuit state.
	 *
	 * @param pca indicates whether user chose PCA during the creation wizard
	 * @see #isPca
	 */
	public void setPca(boolean pca) {
		this.pca = pca;
	}

	/**
	 * Returns true if circuit path is to be protected.
	 */
	public boolean isPathProt() {
		return pathProt;
	}

	/**
	 * Sets pass-through path-protection state.
	 *
	 * @param pathProt indicates whether user chose PathProt during the creation wizard
	 * @see #isPathProt
	 */
	public void setPathProt(boolean pathProt) {
		this.pathProt = pathProt;
	}

	/**
	 * Returns true if the route is to be reviewed before creation
	 */
	public boolean isRrbc() {
		return rrbc;
	}

	/**
	 * Returns true if required nodes/spans are to be used
	 */
	public boolean isUrn() {
		return urn;
	}

	/**
	 * Returns route preferences as a RoutePrefs object.
	 */
	public RoutePrefs getRoutePrefs() {
		if (routePrefs == null) {
			routePrefs = new RoutePrefs();
			routePrefs.setPathProt(0);
			// Defaults used before validatePage runs: path protection 0 and diversity 1, which
			// revalidateData shows as a protected path with nodal diversity required.
			routePrefs.setDiversityOption (1);
		}
		return routePrefs;
	}

	/**
	 * Sets route preferences to value specified.
	 *
	 * @param routePrefs RoutePrefs object containing state for this wizard page
	 * @see #getRoutePrefs
	 */
	public void setRoutePrefs(RoutePrefs routePrefs) {
		// A null argument is ignored, so the current prefs (or the lazily built defaults) are
		// kept.
		if (routePrefs != null) 
			this.routePrefs = routePrefs;
	}

	/**
	 * Returns 0 when the end is null, has no entity model, or the model lookup throws ObjNotFound,
	 * so a missing end fails every equipment-type check below.
	 */
	private int getEqTypeFromCktEnd(INetCircuitEnd end) {
		try {
			if (end == null) return 0;
			IEntityModel eqptModel = end.getEntityModel();
			if (eqptModel == null) return 0;
			return eqptModel.getEqType();
		} catch (ObjNotFound e) { } 
		return 0;
	}

	/**
	 * Returns true if circuit can be built as TSCC.
	 */
    protected boolean allowTscc() {

		// TSCC is offered only for the circuit size whose enum is 1, and both ends (or the source
		// only, for type 7) must have one of the listed equipment types.
		boolean sizeSupported =
			CircuitSize.getCircuitSize(((AbstractCircuitDialog)parent).getCircuitInfo().size()).getEnum() == 1;
	
		boolean srcEqtValid = true;
		int srcEqType = getEqTypeFromCktEnd(((AbstractCircuitDialog)parent).getSource());
		switch (srcEqType) {
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 61:
				break;
			default: 
				srcEqtValid = false;
		}

		boolean dstEqtValid = true;
		int dstEqType = getEqTypeFromCktEnd(((AbstractCircuitDialog)parent).getDest());
		// Circuit type 7 is single-sided, so the destination type is not checked and dstEqtValid
		// stays true.
		if (((AbstractCircuitDialog)parent).getCircuitType() != 7) 
			switch (dstEqType) {
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 61:
					break;
				default: 
					dstEqtValid = false;		
			}

		boolean circuitEndsValid = true;
		int circuitType = ((AbstractCircuitDialog)parent).getCircuitType();
		// Two ends with the same type 32 or the same type 33 are rejected; mixed 32/33 is the pair
		// that forceTscc makes mandatory.
		if (circuitType != 7) { // 2-sided case
			if (srcEqType == dstEqType && 
				((srcEqType == 32) ||
				 (srcEqType == 33)) )
				circuitEndsValid = false;
		} else { // single-sided case
			if ( (srcEqType == 33) ||
				 (srcEqType == 34) )
				circuitEndsValid = false;
		}

		return (sizeSupported && srcEqtValid && dstEqtValid && circuitEndsValid);
    }

		/**
		* Returns true if circuit must be  built as TSCC.
		*/
	protected boolean forceTscc() {
		
		// what sort of circuit are we building?
		int circuitType = ((AbstractCircuitDialog)parent).getCircuitType();

		// calculate card equipment type at source
		int srcEqType = getEqTypeFromCktEnd(((AbstractCircuitDialog)parent).getSource());

		// evaluate 2-sided circuit case
		if (circuitType == 1) {
			int dstEqType = getEqTypeFromCktEnd(((AbstractCircuitDialog)parent).getDest());
			// Either order of a 32/33 pair forces TSCC on a type 1 circuit; a single-sided (type
			// 7) circuit is forced when its source is 32.
			if ( (srcEqType == 32 && dstEqType == 33) ||
				 (srcEqType == 33 && dstEqType == 32) )
				return true;
		} 
		
		// evaluate single-sided case
		if (circuitType == 7 && srcEqType == 32) {
			return true;
		}

		// default
		return false;
	}

	/**
	 * ChangeListener interface.
	 * Enables/disables interaction items as required and sets values.
	 * Also changes state as required via syncButtons().
	 *
	 * @see #syncButtons
	 */
	public void stateChanged(ChangeEvent event) {
		Object src = event.getSource();
		if (src == autoRouteCB) {
			autoRoute = autoRouteCB.isSelected();
			if (amChildOfUnprotectedToUpsrDialog) {
				ndRequired.setEnabled(autoRoute);
				ndDesired.setEnabled(autoRoute);
				ldOnly.setEnabled(autoRoute);
			}else { 
				urnCB.setEnabled(autoRoute);
			}

			rrbcCB.setEnabled(autoRoute);
			// A high-order circuit between different ports on the same node cannot use required
			// nodes/spans or review, so both are cleared and locked even when auto-route is on.
			if (sameNode && !samePort() && getCircuit().getCircuitTypeObj().isHoCircuitType()) {
				urnCB.setSelected(false);
				rrbcCB.setSelected(false);
				urnCB.setEnabled(false);
				rrbcCB.setEnabled(false);
			}
			if (!autoRoute) {
				urnCB.setSelected(false);
				rrbcCB.setSelected(false);
				tsccCB.setSelected(false);
				// In the same-node, different-port high-order case, turning auto-route off also
				// rules out path protection, leaving PCA as the only protection choice.
				if (sameNode && !samePort() && getCircuit().getCircuitTypeObj().isHoCircuitType()) {
				 	pathProtCB.setSelected(false);
				 	pathProtCB.setEnabled(false);
				 	pcaCB.setEnabled(true);
				}
			} else {
				if (!amChildOfUnprotectedToUpsrDialog) {
					if (sameNode && !pathProtCB.isSelected()) {
						pathProtCB.setEnabled(true);
					}
					if (sameNode && !samePort() && getCircuit().getCircuitTypeObj().isHoCircuitType()) {
						// Turning auto-route back on in that case restores the protection state
						// saved in the route prefs.
						pathProtCB.setSelected((routePrefs.getPathProt() == 0) ||
											   (routePrefs.getPathProt() == 5));
					}
				}
			}
			boolean enableTscc = allowTscc();
			// A forced TSCC is selected and locked; otherwise it is selectable only under
			// auto-route when the circuit allows it.
			tsccCB.setEnabled(autoRoute && enableTscc && !forceTscc());
			tsccCB.setSelected(forceTscc());
			if (!enableTscc) tscc = false;

			db.fine("stateChanged: autoRouteCB is " + autoRoute);

		        // DRI with auto-route requires required nodes/spans, so URN is checked and locked.
		        if (autoRoute && driCB.isSelected()) {
			    urnCB.setSelected(true);
			    urnCB.setEnabled(false);
			}

		} else if (src == pathProtCB) {
			pathProt = pathProtCB.isSelected();
			db.fine("stateChanged: pathProtCB is " + pathProt);
			if (!amChildOfUnprotectedToUpsrDialog) {
				// Diversity is only meaningful on a protected path and is fixed to required while
				// DRI is checked.
				ndRequired.setEnabled(pathProt && !driCB.isSelected());
				ndDesired.setEnabled(pathProt && !driCB.isSelected());
				ldOnly.setEnabled(pathProt && !driCB.isSelected());
			}
			if (pathProtCB.isSelected()) { 
				pcaCB.setSelected(false);
				// A bridged one-way circuit is protected through DRI, so checking path protection
				// selects DRI as well.
				if (isBridgedOneWay() && !amChildOfUnprotectedToUpsrDialog) {
				    driCB.setSelected(true);
				}
				if (driCB.isSelected()) ndRequired.setSelected(true);
			} else {
				// Without path protection DRI is cleared, and URN becomes available again unless
				// same node, port grouping or the upgrade dialog rules it out.
				driCB.setSelected(false);
				if (autoRouteCB.isSelected() && !sameNode && !getPortGrouping()&&
				!amChildOfUnprotectedToUpsrDialog) {
				    urnCB.setEnabled(true); 
				}
			}

			// mayEnablePca is false when a protected LAP parent forbids PCA; then the PCA box
			// keeps its disabled state.
			if (mayEnablePca) pcaCB.setEnabled(!pathProtCB.isSelected());
			if (amChildOfUnprotectedToUpsrDialog==false) {
				// DRI needs a protected path and is unavailable for port grouping, LAP circuits,
				// VCAT circuits and bridged one-way circuits.
				driCB.setEnabled(pathProtCB.isSelected() && 
								 !getPortGrouping() &&
								 getCircuit().useLAP()==null &&
								 !((AbstractCircuitDialog)parent).isVcatType() &&
								 !isBridgedOneWay() );
			}

		} else if (src == urnCB) {
			urn = urnCB.isSelected();
		} else if (src == rrbcCB) {
			rrbc = rrbcCB.isSelected();
		} else if (src == pcaCB) {
			// PCA only holds while the path is unprotected, so a checked PCA box under a fully
			// protected path still yields false.
			pca = !pathProtCB.isSelected() && pcaCB.isSelected();
		} else if (src == tsccCB) {
			tscc = tsccCB.isSelected();
		}
		
		// Runs after every change, including ones from the branches above, so the Next and Finish
		// buttons always match the current checkboxes.
		syncButtons();

	}

	/**
	 * Implementation of WzPane interface.
	 * Called when Next/Finish is hit and we are either creating the
	 * basic path (for auto-route) or saving user preferences (for 
	 * manual route) for creation.
	 *
	 * @exception Exception for all
	 */
	public void validatePage() throws Exception {
		autoRoute = autoRouteCB.isSelected();
		rrbc = rrbcCB.isSelected();
		urn = urnCB.isSelected();
		// The upgrade dialog locks URN off, so its value is not saved as the user's preference.
		if (amChildOfUnprotectedToUpsrDialog == false) {
			prefs.setBoolean(PREF_PATH, PREF_URN, urnCB.isSelected());
		}
		prefs.setBoolean(PREF_PATH, PREF_RRBC, rrbcCB.isSelected());
		prefs.setBoolean(PREF_PATH, PREF_DRI, driCB.isSelected());

		routePrefs = new RoutePrefs();
		// Path protection is stored as 0 when fully protected and 2 otherwise; revalidateData
		// treats 0 or 5 as protected when reading it back.
		routePrefs.setPathProt(pathProtCB.isSelected()? 
				       0 : 
				       2);
		int diversityOption;
		// Diversity is stored as 1 for required, 2 for desired and 3 for link only; revalidateData
		// maps the same values back onto the radio buttons, and any other value selects link only.
		if (ndRequired.isSelected()) {
			diversityOption = 1;
		} else if (ndDesired.isSelected()) {
			diversityOption = 2;
		} else {
			diversityOption = 3;
		}
		routePrefs.setDiversityOption(diversityOption);
		// Same rule as in stateChanged: PCA counts only without path protection.
		pca = !pathProtCB.isSelected() && pcaCB.isSelected();
		routePrefs.setPcaPref(pca);
		routePrefs.setDri(driCB.isSelected());
		tscc = tsccCB.isSelected();

		//  add first destination to circuit if necessary, autoroute if necessary
		if (amChildOfUnprotectedToUpsrDialog == false) {
			try {
				addOrRouteNewCircuit();
			} catch (Exception e) {
				// The exception is logged and rethrown so the wizard stays on this page.
				db.printStackTrace(e);
				throw e;
			} 
		} 
		else {
			// In the upgrade dialog nothing is added here; the alternate path is only computed
			// when the route is to be reviewed.
			if (autoRouteCB.isSelected() && rrbcCB.isSelected())
				((UnprotectedToUpsrDialog)parent).calculateAlternatePath();
		}
	}

	/**
	 * Implementation of WzPane interface.
	 * Called after Next/Finish is hit and we are either creating the
	 * basic path (for auto-route) or saving user preferences (for 
	 * manual route) for creation.
	 */
	protected void handlePostValidate() {
		AutorangeInfo ari = getAutorangeInfo();
		if (ari != null) {
			ari.routePrefs = getRoutePrefs();
		}
	}

	/**
	 * Tries to add endpoint for circuit.  If autoRoute,
	 * tries to calculate a path prior to adding it.
	 * Nothing is done when required nodes/spans or TSCC are used.
	 *
	 * @exception Exception for all
	 */
	protected void addOrRouteNewCircuit() throws Exception {
			
		// Required nodes/spans and TSCC both lead to a constraints pane that does the routing, so
		// no destination is added here; the delete below is also skipped, leaving any earlier
		// destination in place.
		if ( urn || tscc ) return;

			// remove any earlier destination before adding it again
			getAbstractCktDlg().deleteDestination();
			db.fine("addOrRouteNewCircuit(): deleteDestination() worked");
		 
			if (autoRoute ) {

				// A low-order circuit is only auto-routed here when it needs no route to the
				// destination; otherwise nothing is added and a later pane handles it.
				if (( !getAbstractCktDlg().isLoCkt() ) ||
			    	 ( getAbstractCktDlg().isLoCkt() && !getCircuit().needRoute(getAbstractCktDlg().getDest()) ) ) {
					getAbstractCktDlg().addDestination(true);
					db.fine("addOrRouteNewCircuit(): addDestination(true) worked");
				}
		    
			} else { 
				getAbstractCktDlg().addDestination(false);
			}
	}

	/**
	 * Returns a reference to a component for status line use. Should only be
	 * used on final wizard pane.
	 *
	 * @return a reference to a component to display the status line for this pane.
	 */
	protected JComponent getStatusComponent() {
		
		ArrayList labelsAndValues = new ArrayList();
		String route = autoRouteCB.toString();
		String diversity = "";

		labelsAndValues.add( new String[] { "Routing: ", route } );
		String protection;
		if (pathProtCB.isSelected()) {
			protection = "Fully protected";
			if (driCB.isSelected()) {
				protection = protection + " (DRI)";
			}
			if (autoRouteCB.isSelected()) {
				if (ndRequired.isSelected()) { 
					diversity = "Node diversity required";
				} else if (ndDesired.isSelected()) {
					diversity = "Node diversity desired";
				} else if (ldOnly.isSelected()) {
					diversity = "Link diversity";
				}
			}
		} else {
			protection = "Unprotected";
			if (pcaCB.isSelected()) {
				protection = protection + " (PCA)";
			}
		}
		
		labelsAndValues.add( new String[] { "Protection: ", protection } );

		if (!diversity.equals("")) {
			labelsAndValues.add( new String[] { "Path Diversity:", diversity } );
		}

		return getGridPanel(labelsAndValues);
	}

	/**
	 * Returns a formatted string containing the routing and protection
	 * choices as status line information.
	 *
	 * @see #getStatusComponent
	 */
	protected String getStatusText() {
		StringBuffer sb = new StringBuffer();

		if (amChildOfUnprotectedToUpsrDialog) sb.append(((UnprotectedToUpsrDialog)parent).getCktStatus());
		sb.append("\n");
		sb.append(autoRouteCB);

		sb.append("\nProtection: ");
		if (pathProtCB.isSelected()) {
			sb.append("Fully protected");
			if (driCB.isSelected()) {
				sb.append(" (DRI)");
			}
			if (autoRouteCB.isSelected() && !ldOnly.isSelected()) { 
				sb.append("\nNode-diverse route: ");
				if (ndRequired.isSelected()) {
					sb.append("required");
				} else if (ndDesired.isSelected()) {
					sb.append("desired");	
				}
			}
		} else {
			sb.append(" Unprotected");
			if (pcaCB.isSelected()) {
				sb.append(" (PCA)");
			}
		}

		db.fine("getStatusText(): " + sb.toString());
		return sb.toString();
	}

	/**
	 * Implementation of WzPane interface.
	 * Deletes the destination added by addDestination() when the user
	 * goes back in the creation wizard.
	 */
	public boolean handleBack() {

		try {
			getAbstractCktDlg().deleteDestination();
		} catch (Exception e) {
			db.printStackTrace(e);
			ErrorMsg.displayError(this, NEMC.EID_DELETE_DESTINATION_FAILED);
		}
		return super.handleBack();
	}

	/**
	 * Implementation of WzPane interface.
	 * Used to determine what is the next screen that the user wishes to 
	 * traverse to in creation wizard.
	 *
	 * @return panel to be the target of next traversal for creation wizard.
	 *
	 * @See sellatix.cms.ui.wz.WzPane
	 */
	protected String getNextPaneName() {
		// TSCC takes precedence over URN when choosing the next pane; with neither, low-order
		// circuits go to the low-order pane and others to route review.
		if (tscc) {
			return "Conversion Circuit Constraints For Automatic Routing";
		} else if (!urn) {
			return getAbstractCktDlg().isLoCkt() ? CircuitCreationDialog.WZPANE_GET_LO : "Route Review/Edit";
		} else 
			return "Circuit Constraints For Automatic Routing";
	}
    
	public void revalidateData() {
		db.fine("revalidateData"); 

		// Resets the auto-route options to their defaults before applying the rules for the
		// current endpoints.
		autoRouteCB.init();	
		autoRoute = autoRouteCB.getDefaultAutoRoute(); 
		urn = autoRouteCB.getDefaultUrn();
		rrbc = autoRouteCB.getDefaultRrbc();		
		tscc = autoRouteCB.getDefaultTscc();

		urnCB.setSelected(urn);
		rrbcCB.setSelected(rrbc);
		tsccCB.setSelected(tscc);

		boolean forceTscc = forceTscc();
		// Monitor circuits are excluded from this branch and fall through to the same-node branch
		// below.
		if (sameNode && !samePort() && getCircuit().getCircuitTypeObj().isHoCircuitType() && !getCircuit().isMonitorCircuit()) {

			db.fine("revalidateData(): sameNode, differentPort, nonMonitorHO");

			autoRoute = true; 
			autoRouteCB.setSelected(autoRoute);
			// The integer passed to setEnabled selects a mode of AutoRouteCheckBox; each branch
			// here uses a different one.
			autoRouteCB.setEnabled(1);

			urnCB.setSelected(false);
			urnCB.setEnabled(false);
			urn = urnCB.isSelected();

			rrbcCB.setSelected(false);
			rrbcCB.setEnabled(false);
			rrbc = rrbcCB.isSelected();

			tsccCB.setSelected(forceTscc);
			tsccCB.setEnabled(allowTscc() && !forceTscc);
			tscc = tsccCB.isSelected();

		} else if (sameNode || getAbstractCktDlg().getPortGrouping()) {

			db.fine("revalidateData(): sameNode or PortGrouping");

		    autoRoute = true;
			autoRouteCB.setSelected(autoRoute);
			autoRouteCB.setEnabled(sameNode ? 1 : 3);

			urnCB.setSelected(false);
			urnCB.setEnabled(false);
			urn = urnCB.isSelected();

			rrbcCB.setSelected(false);
			rrbcCB.setEnabled(false);
			rrbc = rrbcCB.isSelected();

			tsccCB.setSelected(forceTscc);
			tsccCB.setEnabled(allowTscc() && !forceTscc);
			tscc = tsccCB.isSelected();

		} else if (getAbstractCktDlg().autoRange) {

			db.fine("revalidateData(): autoRange");

			autoRoute = true;
			autoRouteCB.setSelected(autoRoute);
			autoRouteCB.setEnabled(2);

			urnCB.setEnabled(true);

			if (getAbstractCktDlg().getPortGrouping()) {
				// disable use required nodes/spans button for port grouping
				urnCB.setSelected(false);
				urn = urnCB.isSelected();
				urnCB.setEnabled(false);
			}

			rrbcCB.setSelected(false);
			rrbc = rrbcCB.isSelected();
			rrbcCB.setEnabled(false);

			tsccCB.setSelected(forceTscc);
			tsccCB.setEnabled(allowTscc() && !forceTscc);
			tscc = tsccCB.isSelected();

		} else {

			// A forced TSCC can only be built by auto-routing, so auto-route is turned on.
			if (forceTscc) autoRoute = true; 

			if (!autoRoute) {
				urnCB.setSelected(false);
				urnCB.setEnabled(false);
				urn = false;
				rrbcCB.setSelected(false);
				rrbcCB.setEnabled(false);
				rrbc = false;
				tsccCB.setSelected(false);
				tsccCB.setEnabled(false);
				tscc = false;
			} else {
				tsccCB.setSelected(forceTscc);
				tsccCB.setEnabled(allowTscc() && !forceTscc);
			}
	
			if (autoRouteCB.isUserChangeable() && (parent instanceof CircuitCreationDialog)) {
				CircuitCreationDialog ccd = (CircuitCreationDialog ) parent;
				// A TL1-compatible circuit defaults to manual routing when the user is allowed to
				// change it.
				if (ccd.isCircuitTL1Compatible()) {
					autoRoute = false;
				}
			}
			autoRouteCB.setSelected(autoRoute);
			if (forceTscc) {
				db.fine("revalidateData(): tscc");
				autoRouteCB.setEnabled(4);
			} else {
				db.fine("revalidateData(): not tscc");
				autoRouteCB.setEnabled(true);
			}
		}

		if (amChildOfUnprotectedToUpsrDialog) {
			// node diversity follows autoroute in the upgrade dialog
			ndRequired.setEnabled(autoRouteCB.isSelected());
			ndDesired.setEnabled(autoRouteCB.isSelected());
			ldOnly.setEnabled(autoRouteCB.isSelected());
		}
		// Ethernet, tunnel, LAP and monitor circuits get no path protection unless ports are
		// grouped.
		if (noPathProt()) {
			pathProtCB.setSelected(false);
			pathProtCB.setEnabled(false);
		} else { 
			if (amChildOfUnprotectedToUpsrDialog) {
				pathProtCB.setSelected(true);
				pathProtCB.setEnabled(false);
			} else {
				pathProtCB.setSelected((routePrefs.getPathProt() == 0) || (routePrefs.getPathProt() == 5));
				pathProtCB.setEnabled(true);
			}
		}
		if (getPortGrouping()) {
			driCB.setSelected(false);
		} else if (!pathProtCB.isSelected() || amChildOfUnprotectedToUpsrDialog) {
			driCB.setEnabled(false);
		}
		// A separate alternate source or destination node means a protected, DRI-style path; it
		// stays editable only for bridged one-way circuits.
		if (( getAbstractCktDlg().getAltDestNode() != null && getAbstractCktDlg().getAltDestNode() != getAbstractCktDlg().getDestNode() )||
		    ( getAbstractCktDlg().getAltSourceNode() != null && getAbstractCktDlg().getAltSourceNode() != getAbstractCktDlg().getSourceNode() ) ) {
		    if (isBridgedOneWay()) {
				pathProtCB.setEnabled(true);
				driCB.setEnabled(false);
			} else {
				pathProtCB.setEnabled(false);
			}
			pathProtCB.setSelected(true);
			if (amChildOfUnprotectedToUpsrDialog==false) {
				driCB.setSelected(true);
			}	
		}
		if (driCB.isSelected() && autoRouteCB.isSelected()) {
		    urnCB.setSelected(true);
		    urnCB.setEnabled(false);
		}

		int diversityOption = routePrefs.getDiversityOption();
		if (diversityOption == 1) {
			ndRequired.setSelected(true);
		} else if (diversityOption == 2) {
			ndDesired.setSelected(true);
		} else {
			ldOnly.setSelected(true);
		}

		if (amChildOfUnprotectedToUpsrDialog==false) {
			// DRI on a protected path between different nodes locks diversity to required;
			// otherwise it resets to desired and unlocks.
			forceNodalDiverseRequired(pathProtCB.isSelected() && driCB.isSelected() && !sameNode);
		}

		// put PCA back the way it was
		mayEnablePca = true;
		// A low-order circuit inherits protection from its LAP parent: a PCA parent forces PCA, an
		// unprotected parent allows only PCA, and a protected parent forbids PCA.
		if (getCircuit().getCircuitTypeObj().isLoCircuitType()) {
			INetCircuit lapCircuit = getCircuit().useLAP();
			if (lapCircuit != null) {
				if (lapCircuit.isPca()) {
					pathProtCB.setSelected(false);
					pathProtCB.setEnabled(false);	
					pcaCB.setSelected(true);
		 			pcaCB.setEnabled(false);
					ndRequired.setEnabled(false);
					ndDesired.setEnabled(false);
					ldOnly.setEnabled(false);
				} else if (!lapCircuit.isCircuitProtected()) {// unprotected parent
					pathProtCB.setSelected(false);
					pathProtCB.setEnabled(false);
					pcaCB.setSelected(false);
					pcaCB.setEnabled(true);
					ndRequired.setEnabled(false);
					ndDesired.setEnabled(false);
					ldOnly.setEnabled(false);
				} else {			
					pcaCB.setSelected(false);
					pcaCB.setEnabled(false);
					mayEnablePca = false;
				}
			}
		} else {
			pcaCB.setSelected(isPca());
		}
	}

	private boolean noPathProt() {
		return !getPortGrouping() &&
			(getCircuit().getCircuitTypeObj().isEthernetCircuitType() ||
			 getCircuit().getCircuitTypeObj().isTunnelCircuitType() ||
			getCircuit().getCircuitTypeObj().isLAPCircuitType() ||
			 getCircuitInfo().monitor() );
	}

	private boolean isBridgedOneWay() {

		return getAbstractCktDlg().getAltDestNode() != null &&
						getAbstractCktDlg().getAltDestNode() != getAbstractCktDlg().getDestNode() &&
						!getCircuit().isBidirectional();
	}

	public void enteringPane() {
		// Same node holds only when source, destination and any alternate ends all sit on the
		// source node; a null alternate end does not count against it.
		sameNode = getAbstractCktDlg().getSourceNode()==getAbstractCktDlg().getDestNode()&&
						(getAbstractCktDlg().getAltDestNode() == null || getAbstractCktDlg().getSourceNode()==getAbstractCktDlg().getAltDestNode())&&
						(getAbstractCktDlg().getAltSourceNode() == null || getAbstractCktDlg().getSourceNode()==getAbstractCktDlg().getAltSourceNode());
		super.enteringPane();
		syncButtons();
		if (amChildOfUnprotectedToUpsrDialog) 
		    ((UnprotectedToUpsrDialog)parent).setSpanUpdated(false);
	}

	private boolean samePort() {
		// Two ends count as the same port when either end has payload type 6 or both share an
		// entity index; different nodes are never the same port.
		if (!sameNode) return false;
		// an end with payload type 6 counts as the same port
		INetCircuitEnd src = getAbstractCktDlg().getSource();
		INetCircuitEnd dst = getAbstractCktDlg().getDest();
		IEntityModel srcEqpt;
		try {
			srcEqpt = src.getEntityModel();
		} catch (ObjNotFound e) {srcEqpt = null;}
		IEntityModel dstEqpt;
		try {
			dstEqpt = dst.getEntityModel();
		} catch (ObjNotFound e) {dstEqpt = null;}
		if ( (srcEqpt!=null && (srcEqpt.getPayloadType()==6)) ||
		     (dstEqpt!=null && (dstEqpt.getPayloadType()==6))) {
			return true;
		}
		return getAbstractCktDlg().getSource().getEntityIndex()==getAbstractCktDlg().getDest().getEntityIndex();

	}

	protected void syncButtons() {
		// Next is needed unless autoroute runs without further routing options
		boolean nextEnabled =  !autoRouteCB.isSelected() || (autoRouteCB.isSelected() && ( getAbstractCktDlg().isLoCkt() || ( (urnCB.isSelected() || rrbcCB.isSelected() || tsccCB.isSelected() ) )));
		((AbstractCircuitDialog)parent).setNextEnabled(nextEnabled);
		((AbstractCircuitDialog)parent).setFinishEnabled(!nextEnabled);
	}

	/**
	 * ActionListener interface method.
	 * Warns the user when pcaCB gets checked and
	 * forces diversity and required nodes when driCB changes.
	 */
	public void actionPerformed(ActionEvent e ) {
		Object src = e.getSource();

		if (src == pcaCB) {
			if (pcaCB.isSelected()) { // user hit pcaCB
				// The warning can be suppressed by the user through the preference named by
				// PREF_PCA_VALUE.
				IgnorableDialog.infoDialog(this, ((AbstractCircuitDialog)parent).getPcaWarningMsg(),
					PCA_TITLE, PREF_PCA_VALUE, PREF_PCA_DESCR);
			} 
		} else if (src == driCB) {
			forceNodalDiverseRequired(driCB.isSelected());
			forceUrn(driCB.isSelected());
		}
	}

	private void forceUrn(boolean forced) {
		if (forced) {
			if ( autoRouteCB.isSelected() ) {
				urnCB.setSelected(true);
				urnCB.setEnabled(false);
			}
		} else {
			urnCB.setSelected(false);
			// URN is re-enabled only for auto-route between different nodes without port grouping.
			urnCB.setEnabled(( !sameNode && !getAbstractCktDlg().getPortGrouping() && autoRouteCB.isSelected() ));
		}
	}

	private void forceNodalDiverseRequired(boolean forced) {
		if (forced) {
			ndRequired.setSelected(true);
		} else {
			ndDesired.setSelected(true);
		}
		ndRequired.setEnabled(!forced);
		ndDesired.setEnabled(!forced);
		ldOnly.setEnabled(!forced);
	}


	public CSHelpID getHelpID() {
		return NetCSHelpConst.CcdRoutePane;
	}

	/**
	 * Used to clean up listeners prior to changing panes.
	 * Should call removeListeners() method of parent if
	 * any changes are made here.
	 */
	public void removeListeners() {
		if (autoRouteCB != null)
			autoRouteCB.removeChangeListener(this);
		if (urnCB != null)
			urnCB.removeChangeListener(this);
		if (rrbcCB != null)
			rrbcCB.removeChangeListener(this);
		if (pathProtCB != null)
			pathProtCB.removeChangeListener(this);
		if (pcaCB != null)
			pcaCB.removeActionListener(this);
		if (driCB != null)
			driCB.removeActionListener(this);

		super.removeListeners();
	}

	/**
	 * Cleans up after pane is no longer needed.
	 */
	public void dispose() {
		// remove references to our stuff
		routePrefs = null;

		super.dispose();
	}

	public String getDiagString() {
		StringBuffer sb = new StringBuffer(super.getDiagString());

		sb.append("Same node ").append(sameNode).append("\n");
		sb.append("May Enable PCA: ").append(mayEnablePca).append("\n");
		sb.append("Route Prefs: ").append(routePrefs).append("\n");
		if (routePrefs != null) sb.append(routePrefs.prettyString());
		sb.append("PCA: ").append(pca).append("\n");
		sb.append("Path Protected: ").append(pathProt).append("\n");
		sb.append("Review Route Before Creation: ").append(rrbc).append("\n");
		sb.append("Use Required Nodes: ").append(urn).append("\n");
		sb.append("Autoroute: ").append(autoRoute).append("\n");
		sb.append("AutorouteChangeable: ").append(autoRouteCB.isUserChangeable()).append("\n");

		return sb.toString();
	}
}
