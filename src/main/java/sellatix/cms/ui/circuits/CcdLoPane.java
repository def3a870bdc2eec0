/*
 * Lets the user of a circuit creation wizard choose one of three optimizations: LO tunnels on
 * transit nodes, a LAP whose HO grooming end is the circuit's source or destination, or none.
 * revalidateData works out which choices are enabled from manager queries and the route
 * preferences, and syncButtons keeps the LAP sub-choices and the Next/Finish buttons consistent.
 * validatePage acts on the choice by provisioning tunnels or a LAP circuit, then
 * addOrRouteNewCircuit adds the destination, briefly installing route preferences that require any
 * LAP link found. Whatever is provisioned is recorded in existingTunnelList and existingLap, so
 * going Back (handleBack, or enteringPane when not going forward) destroys it again.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.LoTunnelInfo;
import sellatix.cms.ncp.NetCircuitFactory;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;
import sellatix.util.HoLoFactory;
import sellatix.util.gui.MultiLineLabelUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

	/**
	 * Circuit creation wizard pane for choosing a LO tunnel or LAP optimization.
	 */
	public class CcdLoPane extends WzCcdPane implements ChangeListener {
		
		/**
		 * lotRB, lapRB and noneRB share createOptionalBG, so at most one optimization is selected
		 * at a time; noneRB is created selected.
		 */
		protected JRadioButton lotRB;
		protected JRadioButton lapRB;
		protected JLabel infoLbl;
		protected JRadioButton noneRB;
		protected ButtonGroup createOptionalBG;
		/**
		 * useSrcRB and useDstRB pick which circuit end gets HO grooming for a LAP; syncButtons
		 * enables them only while lapRB is selected.
		 */
		protected JRadioButton useSrcRB;
		protected JRadioButton useDstRB;
		protected ButtonGroup vapBG;
		
		private NetCircuitManager ncMgr = NetCircuitManager.instance();
		/**
		 * Computed by revalidateData from LAP capability lookups and read by syncButtons; if a
		 * lookup throws ObjNotFound they keep whatever values they had before.
		 */
		private boolean canUseSrc = false;
		private boolean canUseDst = false;
		
		protected static final String LOT_DESC_MSG = "Create " + CircuitMapUtil.LO_TERM + " tunnel on transit nodes";
		protected static final String LAP_DESC_MSG = "Create " + CircuitMapUtil.LO_TERM + " aggregation point";
		protected static final String NONE_MSG = "None";
		/**
		 * The leading newline, space and newline put a blank line before the message in the info
		 * label.
		 */
		protected static final String NONE_BECAUSE_RC_MSG = "\n \nSelected routing constraints prevent " +
				CircuitMapUtil.LO_TERM + " matrix optimization.";
		
		/**
		 * Set by validatePage from the useSrcRB choice; createOrReuseLap, handlePostValidate,
		 * getStatusComponent and getDiagString read them, and a null value gives the default
		 * labels in getStatusComponent.
		 */
		INodeModel stsGroomingNode;		// grooming node for HO
		INodeModel vtGroomingNode;		// grooming node for LO
		
		/**
		 * Holds the tunnels that createLoTunnel has provisioned; destroyExistingTunnels removes
		 * only the ones it manages to destroy.
		 */
		protected ArrayList existingTunnelList = new ArrayList();
		/**
		 * Assigned only after a LAP circuit passes the sanity check and is provisioned, and
		 * cleared once it is destroyed.
		 */
		private INetCircuit existingLap = null;
		
		/** Constructor. */
		public CcdLoPane(AbstractCircuitDialog parentDialog, WzDiagDebug db, String title) {
			super(parentDialog, db, title);
		}
		
		/** Builds the pane's components. */
		protected void initPane() {
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			
			JPanel optionPane;
			add(optionPane = createVerticalPanel("Select Optimization"));
			
			optionPane.add(lotRB = new JRadioButton(LOT_DESC_MSG));
			optionPane.add(lapRB = new JRadioButton(LAP_DESC_MSG));
			
			JPanel vapOptionPane;
			// The nested panel is indented 15 pixels so the source/destination buttons read as
			// sub-options of the LAP choice.
			optionPane.add(vapOptionPane = createVerticalPanel(null));
			vapOptionPane.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 0));
			
			vapOptionPane.add(useSrcRB = new JRadioButton());
			vapOptionPane.add(useDstRB = new JRadioButton());
			
			// The texts depend on the current end nodes, so enteringPane calls this again each
			// time the pane is shown.
			initUseSrcDstRBs();
			
			// Both stay disabled until syncButtons sees lapRB selected.
			useSrcRB.setEnabled(false);
			useDstRB.setEnabled(false);
			
			optionPane.add(noneRB = new JRadioButton(NONE_MSG, true));

			createOptionalBG = new ButtonGroup();
			createOptionalBG.add(lotRB);
			createOptionalBG.add(lapRB);
			createOptionalBG.add(noneRB);
			// Listening on lapRB alone is enough, because selecting either of the other two
			// choices deselects lapRB and so changes its state too.
			lapRB.addChangeListener(this);

			vapBG = new ButtonGroup();
			vapBG.add(useSrcRB);
			vapBG.add(useDstRB);
			
			optionPane.add(infoLbl = new JLabel());
			infoLbl.setUI(new MultiLineLabelUI());
		}
		
		// Sets the texts of the use-Src/-Dst buttons from the circuit's end node names.
		private void initUseSrcDstRBs()
		{
			// Makes the method a no-op when the buttons have not been built yet.
			if (useSrcRB != null && useDstRB != null)
			{
				// The default text is kept if looking up the node throws, for example when no
				// source node is set.
				String srcName = "Circuit source";
				try { srcName = getAbstractCktDlg().getSourceNode().getName(); }
				catch (Exception e) { db.printStackTrace(e); }

				String dstName = "Circuit destination";
				try { dstName = getAbstractCktDlg().getDestNode().getName(); }
				catch (Exception e) { db.printStackTrace(e); }

				// With source node A and destination node B, useSrcRB reads "HO grooming node is
				// A; LO grooming node is B" and useDstRB the reverse, which matches how
				// validatePage assigns stsGroomingNode and vtGroomingNode.
				useSrcRB.setText(CircuitMapUtil.HO_TERM + " grooming node is " + srcName + ";  " +
						CircuitMapUtil.LO_TERM + " grooming node is " + dstName);
				useDstRB.setText(CircuitMapUtil.HO_TERM + " grooming node is " + dstName + ";  " +
						CircuitMapUtil.LO_TERM + " grooming node is " + srcName);
			}
		}
			
		/**
		 * Called when the LAP choice changes state.
		 */
		public void stateChanged(ChangeEvent event) {
			syncButtons();
		}
		
		/**
		 * On failure the field is left set, so a later call tries to destroy the same LAP again.
		 */
		private void destroyExistingLap() {
			if (existingLap != null) {
				try {
				existingLap.destroyCircuit();
				getAbstractCktDlg().removeRelatedCircuit(existingLap);
				existingLap = null;
				}
				catch (Exception e) {
					db.println("cannot delete the existing LAP= ");
					if (existingLap != null) {
						existingLap.prettyPrint(db);
					}
					db.printStackTrace(e);
				}
			}
		}
			/**
			 * Destroy any tunnels that were created during a previous pass in the wizard.
			 */
		protected void destroyExistingTunnels() {
			// Destroyed tunnels are collected and removed after the loop rather than during it;
			// tunnels that failed to destroy stay in the list for a later attempt.
			ArrayList destroyList = new ArrayList();
			Iterator i= existingTunnelList.iterator();
			while(i.hasNext()){
				INetCircuit ckt = null;
				try {
					ckt = (INetCircuit)i.next();
					if (db.on()) {
						db.println("destroying this tunnel: " + ckt);
					}
					ckt.destroyCircuit();
					getAbstractCktDlg().removeRelatedCircuit(ckt);
					destroyList.add(ckt);
				}
				catch (Exception e) {
					db.println("Cannot destroy existing tunnel: ");
					if (ckt != null) {
						ckt.prettyPrint(db);
					}
					db.printStackTrace(e);
				}
			}
				
			existingTunnelList.removeAll(destroyList);
		}

		/**
		 * Called when this is the entering pane.
		 */
		public void enteringPane() {
			// Undoes a destination added on an earlier pass, so that addOrRouteNewCircuit can add
			// it again after this pane is validated.
			if(getAbstractCktDlg().destinationAdded == true) {
				try {getAbstractCktDlg().deleteDestination();  }
				catch (Exception e) { db.println("enteringPane's" + " deleteDestination failed."); db.printStackTrace(e); }
			}
			super.enteringPane();
			
			initUseSrcDstRBs();
			
			// Special case:  if Back button pressed, then destroy any created LO tunnels and LAPs.
			if (!goingForward) {
				destroyExistingTunnels();
				destroyExistingLap();
				revalidateData();
				syncButtons();
			}
		}
		
		protected void syncButtons()
		{
			if (lapRB.isSelected())
			{
				useDstRB.setEnabled(canUseDst);
				useSrcRB.setEnabled(canUseSrc);
				
				// If useSrcRB is enabled it is selected unless useDstRB is enabled and already
				// selected; otherwise useDstRB is selected if it is enabled. With both enabled and
				// neither selected, useSrcRB wins; with only canUseDst true, useDstRB is selected.
				// Deselecting a button in a ButtonGroup has no effect, so an existing useDstRB
				// selection survives.
				if (useSrcRB.isEnabled())
					useSrcRB.setSelected(!useDstRB.isEnabled() || !useDstRB.isSelected());
				else if (useDstRB.isEnabled())
					useDstRB.setSelected(!useSrcRB.isEnabled() || !useSrcRB.isSelected());
			}
			else
			{
				useSrcRB.setEnabled(false);
				useDstRB.setEnabled(false);
			}
			
			// RRBC and manual routing continue to the next pane; otherwise the wizard can finish here
			boolean nextOk = getAbstractCktDlg().isRrbc() || !getAbstractCktDlg().isAutoRoute();
			getAbstractCktDlg().setNextEnabled(nextOk);
			getAbstractCktDlg().setFinishEnabled(!nextOk);

		}
			
		/**
		 * Return the name of the next pane.
		 * @return <code>null</code> for auto routing without RRBC, else the route review pane's name.
		 */
		protected String getNextPaneName() {
			// Once isAutoRoute is true, the inner test reduces to !isRrbc, so null is returned
			// exactly for auto routing without RRBC, which is the case where syncButtons enables
			// Finish.
			if (getAbstractCktDlg().isAutoRoute() && (!getAbstractCktDlg().isAutoRoute() || !getAbstractCktDlg().isRrbc()))
				return null;
			
			return "Route Review/Edit";
		}
		
		/**
		 * This method validates what the user entered and proceed if it's ok, otherwise, throw an exception.
		 * It creates a new circuit from the info entered by the user.
		 * @exception java.lang.Exception if any inconsistency with user's input.
		 */
		public void validatePage() throws Exception {
			// For an UnprotectedToUpsrDialog nothing is created and addOrRouteNewCircuit is
			// skipped as well.
			if (parent instanceof UnprotectedToUpsrDialog)
				return;
			
			if (lotRB.isSelected()) {
				// User selected to create LO tunnels at transit nodes
				try {
					// Passing true provisions optional tunnels as well as required ones.
					createLoTunnel(true);
				}
				catch (Exception e) {
					throw new AnnotatedException("Unable to create LO tunnel.", e);
				}
			}
			else if(lapRB.isSelected()) {			// User selected to create a LAP
				
				try {
					// When useSrcRB is selected, HO grooming is at the source and the LAP starts
					// at the source end. In every other case, including when neither sub-button is
					// selected, HO grooming is at the destination and the LAP starts at the
					// destination end.
					if (useSrcRB.isSelected())
					{
						stsGroomingNode = getAbstractCktDlg().getSourceNode();
						vtGroomingNode = getAbstractCktDlg().getDestNode();
						createOrReuseLap(getAbstractCktDlg().getSource(), true);
					}
					else
					{
						stsGroomingNode = getAbstractCktDlg().getDestNode();
						vtGroomingNode = getAbstractCktDlg().getSourceNode();
						createOrReuseLap(getAbstractCktDlg().getDest(), false);
					}
					
				}
				catch (Exception e) {
					db.printStackTrace(e);
					throw e;
				}
			}
			else if (noneRB.isSelected())	// if User selected "none" allow system to auto create Lo tunnels
			{								// but only if they are needed.
				
				try {
					// With None selected, tunnels are only considered under auto routing. A
					// non-VCAT circuit that already uses a LAP, or whose destination end already
					// has a LAP HO, gets no tunnel.
					if (this.getAbstractCktDlg().isAutoRoute()) {
						if(!getAbstractCktDlg().isVcatType() &&
								(getAbstractCktDlg().getCircuit().useLAP()!=null || 
										ncMgr.getLAPHo(getAbstractCktDlg().getDestNode(), getAbstractCktDlg().getDest().getEntityModel(), getAbstractCktDlg().getDest().getHoNum())!=null))
						{
							// a LAP is already in place; no LO tunnel is created
						}
						else
						{
							if(getAbstractCktDlg().isVcatType())
							{
								// Tunnels are provisioned only when the manager reports that one
								// is needed for this circuit, its destinations and its route
								// preferences.
								if(ncMgr.isLoTunnelNeeded(getAbstractCktDlg().getCircuit(), getDestinations(), getAbstractCktDlg().getRoutePrefs()))
									createLoTunnel(true);			// lo tunnels are auto-created for vcat types
							}
							else
								if(ncMgr.isLoTunnelNeeded(this.getAbstractCktDlg().getCircuit(), getDestinations(), getAbstractCktDlg().getRoutePrefs()))
									createLoTunnel(true);
						}
					}
					else if (db.on())
						db.println("Circuit is manually routed; not doing LO tunnel check+create");
				}
				catch (ObjNotFound e) {
					// A failed lookup is only logged, so the page goes on to route the circuit
					// without a tunnel.
					if (db.on())
						db.printStackTrace(e);
				}
				
			}
			
			// Runs for every choice, after any tunnels or LAP have been provisioned, so that
			// routing can use them.
			addOrRouteNewCircuit();
		}
		
		public boolean handleBack()
		{
			// destroy tunnels and/or lap if user press back. (cleanup)
			destroyExistingTunnels();
			destroyExistingLap();
			
			// Exceptions are swallowed so that super.handleBack always runs.
			try { getAbstractCktDlg().addDestination(false); } catch (Exception e) { }
			
			return super.handleBack(); 
		}

		protected void handlePostValidate()
		{
			AutorangeInfo info = getAutorangeInfo();
			if (info != null)
			{
				// The LO choice from any earlier circuit is cleared first, so only the current
				// selection is recorded for auto-range.
				info.clearLO();
				if (lotRB.isSelected())
					info.requestTransitTunnels = true;
				else if(lapRB.isSelected()) {
					info.lapStsGroomingNode = stsGroomingNode;
					// Resolved through getNetElement, so this is null when vtGroomingNode is null.
					info.lapVtGroomingNe = getNetElement(vtGroomingNode);
				}
			}
		}
		
		/**
		 * Create the tunnel.
		 * This method is used internally.
		 * @param createRequired create optional tunnels too, not only the required ones
		 * @exception java.lang.Exception if create failed
		 */
		private void createLoTunnel(boolean createRequired) throws Exception {
			List tunnels = null;
			// The manager returns LoTunnelInfo entries for the circuit and its one or two
			// destinations; each entry may or may not be required.
			tunnels =  ncMgr.createLoTunnels(getAbstractCktDlg().getCircuit(), getDestinations(), getAbstractCktDlg().getRoutePrefs());
			
			if (db.on()) {
				db.info("createLoTunnel " + createRequired + " got " + tunnels.size() + " tunnel");
			}
			
			Iterator tunnelIter = tunnels.iterator();
			while (tunnelIter.hasNext()) {
				LoTunnelInfo info = (LoTunnelInfo)tunnelIter.next();
				
				// Every call in this class passes true, so no entry is skipped.
				if (!info.required() && !createRequired) {
					// user did not require creation of tunnel, so don't create it
					continue;
				}
				
				boolean failed = true;
				AnnotatedException e = null;
				
				try {
					// Create the tunnel now
					if (db.on)
						db.info("createLoTunnel: provisioning required Lo tunnel");
					// The tunnel is added to the dialog's related circuits and to
					// existingTunnelList only after provisioning succeeds.
					info.tunnel().provision();
					getAbstractCktDlg().addRelatedCircuit(info.tunnel());
					existingTunnelList.add(info.tunnel());
					failed = false;
				} catch (Exception provEx) {
					e = new AnnotatedException("Unable to create required LO tunnel", provEx);
				}
				
				// On the first failure every tunnel in existingTunnelList is destroyed, including
				// ones provisioned earlier in this loop or on an earlier pass. The provisioning
				// error is then thrown and the remaining entries are never provisioned.
				if (failed) {
					try {
						// Destroy all tunnels if any one of them had a failure
						if (db.on)
							db.info("createLoTunnel: destroying LO tunnel");
						destroyExistingTunnels();
					} catch (Exception destEx) {
						throw new AnnotatedException("Unable to destroy LO tunnel", destEx);
					}
					
					if (e != null) {
						throw e;
					}
				}
			}
		}
		
		protected JComponent getStatusComponent()
		{
			// Each entry is a label/value pair that becomes one row of the grid panel.
			ArrayList strings = new ArrayList();
			String opText = "Optimization Choice:";
			
			if (lotRB.isSelected())
			{
				strings.add(new String[] { opText, CircuitMapUtil.LO_TERM + " Tunnel" });
			}
			else if (lapRB.isSelected())
			{
				// Determine the grooming nodes of the LAP
				String stsGroomNe;
				String vtGroomNe;
				// Before validatePage has run with a LAP choice, the grooming nodes are null and
				// generic end names are shown instead.
				if(stsGroomingNode == null) {
					stsGroomNe = "Circuit Source";
				}
				else {
					stsGroomNe = stsGroomingNode.getName();
				}
				if(vtGroomingNode == null) {
					vtGroomNe = "Circuit Destination";
				}
				else {
					vtGroomNe = vtGroomingNode.getName();
				}
				
				strings.add(new String[] { opText, CircuitMapUtil.LAP_TERM });
				strings.add(new String[] { CircuitMapUtil.HO_TERM + " Grooming Node:", stsGroomNe });
				strings.add(new String[] { CircuitMapUtil.LO_TERM + " Grooming Node:", vtGroomNe });
			}
			else
			{
				strings.add(new String[] { opText, "N/A" });
			}
			
			return getGridPanel(strings);
		}
		
		protected String getStatusText()
		{
			// The LOT and LAP texts start with a newline and the none text does not.
			StringBuffer retVal = new StringBuffer();
			
			if (lotRB.isSelected())
				retVal.append("\nCreated " + CircuitMapUtil.LO_TERM + " Tunnel");
			else if (lapRB.isSelected())
				retVal.append("\nCreating " + CircuitMapUtil.LAP_TERM);
			else
				retVal.append("No tunnel or aggregation choice.");
			
			return retVal.toString();
		}
		
		protected boolean areThereRequiredOrExcluded()
		{
			int reqCount = 0;
			int exclCount = 0;
			try
			{
				// Only the forward drop preferences are examined, and a null member group list
				// counts as no constraints.
				List memberGroupPrefs = getAbstractCktDlg().getRoutePrefs().getFwdDropPrefs().getMemberGroupPrefs();
				if (memberGroupPrefs == null)
				{
					return false;
				}
				// Counts are summed over every member group. For example, one group with 2
				// required links and 1 excluded span gives 2 + 1 = 3, so the method returns true.
				for (Iterator i= memberGroupPrefs.iterator(); i.hasNext();)
				{
					MemberPrefs memberPrefs = ((MemberGroupPrefs)i.next()).getMemberPrefs();
					reqCount += memberPrefs.getRequiredLinks().size();
					reqCount += memberPrefs.getRequiredNodes().size();
					exclCount += memberPrefs.getExcludeSpans().size();
					exclCount += memberPrefs.getExcludeSrgs().size();
				}
			}
			catch (Exception e) { db.printStackTrace(e); }
			
			if(db.on())
			{
				db.println("required: " + reqCount );
				db.println("excluded: " + exclCount );
			}
			
			return (reqCount + exclCount) > 0;
		}
		
		/** Re-evaluates which optimization choices are available. */
		public void revalidateData() {
			boolean areThereRequiredOrExcluded = areThereRequiredOrExcluded();
			
			if (db.on)
				db.info("revalidateData()");
			
			// don't change previous selection on same circuit.
			if (getAbstractCktDlg().autoRange && getAbstractCktDlg().circuitNumber > 1)
			{
				boolean nextOk = getAbstractCktDlg().isRrbc() || !getAbstractCktDlg().isAutoRoute();
				getAbstractCktDlg().setNextEnabled(nextOk);
				getAbstractCktDlg().setFinishEnabled(!nextOk);
				return;
			}
			
			// Resetting to None first ensures no choice that is now disabled stays selected.
			noneRB.setSelected(true);
			// For VCAT circuits a LAP is never offered, and LOT is offered only when there are no
			// DRI members and no required or excluded route constraints.
			if(getAbstractCktDlg().isVcatType()) {
				lapRB.setEnabled(false);
				useDstRB.setEnabled(false);
				useSrcRB.setEnabled(false);
				boolean driMembersPresent = ((CcdVcatRoutePane)((CircuitCreationDialog)getAbstractCktDlg()).getRoutePane()).driMemCount > 0;
				if(driMembersPresent == false && !areThereRequiredOrExcluded)
				{
					if (getAbstractCktDlg().getRoutePrefs().getActiveDropPrefs().isCommonFiber()) {
						// check the size of the requested circuit
						int sizefactor = HoLoFactory.getAllLoNums(getAbstractCktDlg().getSource().getNodeModel().getFramingType(),
								getAbstractCktDlg().getCircuit().getCircuitSize()).size();
						if(((CcdVcatRoutePane)((CircuitCreationDialog)getAbstractCktDlg()).getRoutePane()).memberCktList.size()<=sizefactor) {
							boolean canHaveOptional = ncMgr.canHaveOptionalLot(getAbstractCktDlg().getCircuit(), getDestinations(), getAbstractCktDlg().getRoutePrefs());
							lotRB.setEnabled(canHaveOptional );
						}
						else {
							lotRB.setEnabled(false);
						}
						
					}
					else {
						boolean canHaveOptional = ncMgr.canHaveOptionalLot(getAbstractCktDlg().getCircuit(), getDestinations(), getAbstractCktDlg().getRoutePrefs());
						lotRB.setEnabled(canHaveOptional );
					}
					
				} else {
					lotRB.setEnabled(false);}
				syncButtons();
				return;
			}
		
			// For other circuits, LOT needs the manager to allow an optional tunnel, routing that
			// is not DRI, and no required or excluded constraints.
			boolean canHaveOptional = ncMgr.canHaveOptionalLot(getAbstractCktDlg().getCircuit(), getDestinations(), getAbstractCktDlg().getRoutePrefs());
			boolean dri = getAbstractCktDlg().getRoutePrefs().getDri();
			boolean canCreateLOTunnelChoice = canHaveOptional && !dri;
			
			lotRB.setEnabled(canCreateLOTunnelChoice && !areThereRequiredOrExcluded);
			if (db.on()) {
				db.info("lot RB logic\n"+
						"Can Have Optional:"+canHaveOptional+"\n"+
						"Are Route Prefs DRI?"+dri);
			}
			
			boolean openEnded = false;
			boolean sameSrcDst = getAbstractCktDlg().getSourceNode() ==
				getAbstractCktDlg().getDestNode();
			
			//Find out if circuit is open-ended or not.
			if (getAbstractCktDlg().getSourceNode() != null && getAbstractCktDlg().getAltSourceNode() != null) {
				if (getAbstractCktDlg().getSourceNode() != getAbstractCktDlg().getAltSourceNode())
					openEnded = true;
			} else if (getAbstractCktDlg().getDestNode() != null && getAbstractCktDlg().getAltDestNode() != null) {
				if (getAbstractCktDlg().getDestNode() != getAbstractCktDlg().getAltDestNode())
					openEnded = true;
			}
			
			try
			{
				// Test to see if source endpoint has LAP capability and the destination does not already have a LAP
				canUseSrc = ncMgr.capableOfLAPHoConnection(getAbstractCktDlg().getSourceNode(),
						getAbstractCktDlg().getSource().getEntityModel(),
						getAbstractCktDlg().getSource().getHoNum())
						&& ncMgr.getLAPHo(getAbstractCktDlg().getDestNode(),
								getAbstractCktDlg().getDest().getEntityModel(),
								getAbstractCktDlg().getDest().getHoNum()) == null
								&& !getAbstractCktDlg().getRoutePrefs().getDri();
				
				// Test to see if destination endpoint has LAP capability and the source does not already have a LAP
				canUseDst = ncMgr.capableOfLAPHoConnection(getAbstractCktDlg().getDestNode(),
						getAbstractCktDlg().getDest().getEntityModel(),
						getAbstractCktDlg().getDest().getHoNum())
						&& ncMgr.getLAPHo(getAbstractCktDlg().getSourceNode(),
								getAbstractCktDlg().getSource().getEntityModel(),
								getAbstractCktDlg().getSource().getHoNum()) == null
								&& !getAbstractCktDlg().getRoutePrefs().getDri();
			}
			catch (ObjNotFound e) {
				if (db.on())
					db.printStackTrace(e);
			}
			
			if (db.on()) {
				db.println("\tSummary for enabling VAP radio button: ");
				db.println("\tIs Open Ended (false for enabled): " + openEnded);
				if(openEnded) db.println("\t\t(has two unique sources/destinations)");
				db.println("\tSame SRC/DST  (false for enabled): " + sameSrcDst);
				db.println("\tCan Use SRC|DST (1 true needed)  : " + canUseSrc
						+ " and " + canUseDst);
			}
			
			// A LAP is offered only for a circuit that is not open-ended, runs between two
			// different nodes, and has at least one usable end.
			boolean canCreateLAPChoice = !openEnded && !sameSrcDst && (canUseSrc || canUseDst);
			lapRB.setEnabled(canCreateLAPChoice && !areThereRequiredOrExcluded);
			
			// display a message if user can optionally create a lo tunnel/-lap but
			// there are required/excluded spans
			if (areThereRequiredOrExcluded && (canCreateLAPChoice || canCreateLOTunnelChoice))
				infoLbl.setText(NONE_BECAUSE_RC_MSG);
			else
				infoLbl.setText("");
			
			syncButtons();
		}
			
		private java.util.List getDestinations() {
			// The list always starts with the main destination; the alternate destination is added
			// only when it sits on a different node id, so the list has one or two entries.
			List dest = new LinkedList();
			
			dest.add(getAbstractCktDlg().getDest());
			if(getAbstractCktDlg().getAltDest() != null) {
				if(getAbstractCktDlg().getDest().getNodeId() != getAbstractCktDlg().getAltDest().getNodeId())
					dest.add(getAbstractCktDlg().getAltDest());
			}
			
			return dest;
		}
		
		/**
		 * Create or use preexisting hub and spoke of virtual aggregator.
		 */
		private void createOrReuseLap(INetCircuitEnd endpoint, boolean isStsGroomingNodeSrcNode) throws Exception {
			if (parent instanceof UnprotectedToUpsrDialog)
				return;
			// The lookup is keyed by the HO grooming node and the chosen endpoint's entity and HO
			// number; a failed lookup yields null.
			INetCircuit lapCkt = findLap(stsGroomingNode, endpoint);
			
			// For the second and later auto-range circuits an existing LAP is reused and a new one
			// is created only if none is found; otherwise a new LAP is always created.
			if(getAbstractCktDlg().autoRange && getAbstractCktDlg().circuitNumber > 1) {
				if( lapCkt == null)	{  // not found
					if(db.on()) {
						db.info("Create more LAP using existing dest");
					}
					createLapCircuit(stsGroomingNode, endpoint, vtGroomingNode);
				}
			} else {
				if(db.on()) {
					db.info("Create a new LAP");
				}
				createLapCircuit(stsGroomingNode, endpoint, vtGroomingNode);
			}
			
			try {
				// When HO grooming is at the source, the dialog's circuit is destroyed and rebuilt
				// from the same circuit info, using the source and the alternate source if one
				// exists. The destination-side case leaves the circuit unchanged.
				if(isStsGroomingNodeSrcNode) {			// rebuild the circuit from its source end(s)
					getAbstractCktDlg().destroyCircuit();
					if(getAbstractCktDlg().getAltSource() != null) {
						INetCircuit altCkt = NetCircuitFactory.newCircuit(getAbstractCktDlg().getCircuitInfo(),
								getAbstractCktDlg().getSource(), getAbstractCktDlg().getAltSource());
						getAbstractCktDlg().setCircuit(altCkt);
					}
					else {
						INetCircuit circuit = NetCircuitFactory.newCircuit(getAbstractCktDlg().getCircuitInfo(),
								getAbstractCktDlg().getSource());
						getAbstractCktDlg().setCircuit(circuit);
					}
				}
			}
			catch(Exception e) {
				throw e;
			}
		}
		
		private INetCircuit findLap(INodeModel stsGroomingNode, INetCircuitEnd endpoint) {
			INetCircuit foundLap = null;
			// ObjNotFound is treated as "no LAP", so both callers see null instead of an
			// exception.
			try{
				foundLap = NetCircuitManager.instance().getLAPHo(stsGroomingNode, 
						endpoint.getEntityModel(), endpoint.getHoNum());
			}catch(ObjNotFound e) {
				if (db.on())
					db.printStackTrace(e);
			}
			return foundLap;
		}
		
		private static INetElement getNetElement(INodeModel node)
		{
			// A null node maps to null; createLapCircuit rejects that, while handlePostValidate
			// stores it as is.
			if (node == null)
				return null;
			
			return Network.instance().getNetElem(node.getNodeId());
		}
		
		/**
		 * Create the hub and spoke circuit.
		 */
		private void createLapCircuit(INodeModel stsGroomingNode, INetCircuitEnd vtGroomingEndpoint, INodeModel vtGroomingNode) throws Exception {
			// The LAP is routed to the network element of the LO grooming node, so a node missing
			// from Network aborts before anything is created.
			INetElement groomNe = getNetElement(vtGroomingNode);
			if (groomNe == null)
				throw new Exception("Unable to resolve NetElement");
			
			// Type and size constants depend on whether SONET terminology is used; admin state and
			// TL1 compatibility are taken from the main circuit's info.
			CircuitCreatInfo lapCI = new CircuitCreatInfo(
					CircuitMapUtil.useSonetTerminology() ? 7 : 8,  // type
							CircuitMapUtil.useSonetTerminology() ? 1 : 12,		// Size
							1,
							false,
							"",
							getAbstractCktDlg().getCircuitInfo().adminState(),						// adminState
							getAbstractCktDlg().getCircuitInfo().tl1Compatible());		// tl1 compatible
			
			// create a hub and spoke ckt
			INetCircuit lapCkt = NetCircuitFactory.newCircuit(lapCI, vtGroomingEndpoint);
			
			if(db.on()) {
				db.info("createLapCircuit:  created lapCkt with source " +
						CircuitEndCellRenderer.asSlashSeparatedString(vtGroomingEndpoint));
			}
			
			// The LAP gets fresh route preferences: only path protection and the PCA preference
			// are copied from the dialog, and the diversity option is fixed at 2.
			RoutePrefs aRoutePrefs = new RoutePrefs();
			aRoutePrefs.setPathProt(getAbstractCktDlg().getRoutePrefs().getPathProt());
			aRoutePrefs.setDiversityOption(2);
			aRoutePrefs.setPcaPref(getAbstractCktDlg().getRoutePrefs().getPcaPref());
			
			lapCkt.routeNetElement(groomNe, aRoutePrefs);
			lapCkt.setUpsrSelectorAttributes(getAbstractCktDlg().getUpsrReversion(),
					(short)getAbstractCktDlg().getUpsrSfBerLevel().getIntValue(),
					(short)getAbstractCktDlg().getUpsrSdBerLevel().getIntValue(),
					getAbstractCktDlg().getUpsrSwitchOnPdip());
			
			this.db.info("createLapCircuit:  routed ne = " + groomNe.prettyString());
			
			// The sanity check runs before provisioning, and existingLap is assigned only when
			// both succeed.
			try {
				lapCkt.sanityCheck();
				lapCkt.provision();
				getAbstractCktDlg().addRelatedCircuit(lapCkt);
				existingLap = lapCkt;
				if(db.on())
					this.db.info("createLapCircuit:  provision succeeded");
			}
			catch (Exception e) {
				// On failure both the new circuit and any previously tracked LAP are destroyed.
				// SanityCheckFailed is converted to a SanityCheckException; any other exception is
				// rethrown unchanged.
				lapCkt.destroyCircuit();
				destroyExistingLap();
				
				if (db.on())
					db.printStackTrace(e);
				
				if (e instanceof SanityCheckFailed) {
					throw new SanityCheckException("", "nodes or spans are", e);
				}
				else {
					throw e;
				}
			}
			
		}
		
		private void addNetLinkAsRequiredLink(RoutePrefs rp, INetLink lapLink) {
			// Null preferences or a null link make this a no-op, as does a null member group list
			// below.
			if((rp == null) || (lapLink == null))
				return;
			
			java.util.ArrayList list = new java.util.ArrayList();
			list.add(lapLink);
			
			if(db.on())
				db.println("add " + lapLink + " as required Link");
			
			
			java.util.LinkedList persistedList = rp.getFwdDropPrefs().getMemberGroupPrefs();
			
			if(persistedList == null) {
				if(db.on())
					db.println("could not get the member group prefs from routeprefs");
				return;
			}
			
			// Every member group in the forward drop preferences gets the one-element list
			// containing the LAP link; ObjDuplicate is logged and the loop continues with the next
			// group.
			for (Iterator iter = persistedList.iterator(); iter.hasNext(); ) {
				MemberGroupPrefs aGroupPref = (MemberGroupPrefs) iter.next();
				MemberPrefs mbrPref = aGroupPref.getMemberPrefs();
				try {
					mbrPref.setReqEntityList(list);
				} catch (ObjDuplicate e1) {
					db.printStackTrace(e1);
				}
			}
			
		}
		
		protected void addOrRouteNewCircuit() throws Exception {
			if (this.getAbstractCktDlg().isAutoRoute()) {	// autorouting
				INetLink foundLapLink = null;
				// look for a LAP with its HO end at the source, then at the destination
				INetCircuit foundLap = findLap(getAbstractCktDlg().getSourceNode(),getAbstractCktDlg().getSource());
				
				if(foundLap != null) {
					foundLapLink = foundLap.getLapLink();
				}
				
				else {
					INetCircuit foundReverseLap = findLap(getAbstractCktDlg().getDestNode(),getAbstractCktDlg().getDest());
					if(foundReverseLap != null) {
						foundLapLink = foundReverseLap.getReverseLapLink();
					}
				}
				RoutePrefs copy = null;
				if(foundLapLink != null) {
					if(db.on())
						db.println("When we provision, we will use " +
								foundLapLink.prettyString() + " as a required " +
								"link (LAP).");
					
					// copy keeps the dialog's original preferences, and rp, built from them, gets
					// the required LAP link. Only a CircuitCreationDialog has its preferences
					// swapped; other dialogs route with unchanged preferences.
					copy = this.getAbstractCktDlg().getRoutePrefs();
					// build on top of the current route prefs
					RoutePrefs rp = new RoutePrefs(copy);
					addNetLinkAsRequiredLink(rp,foundLapLink);
					if (getAbstractCktDlg() instanceof CircuitCreationDialog)
						((CircuitCreationDialog) getAbstractCktDlg()).setRoutePrefs(rp);
				}
				try {
					this.getAbstractCktDlg().addDestination(true);
				} finally {
					// The original preferences are restored even when addDestination throws, so
					// the required LAP link applies only to this one routing call.
					if(copy != null && (getAbstractCktDlg() instanceof CircuitCreationDialog)) // put it back
						((CircuitCreationDialog) getAbstractCktDlg()).setRoutePrefs(copy);
				}
				
				if (db.on())
					db.info("validatePage: addDestination(true) worked");
			}
			else {				// manual routing
				getAbstractCktDlg().addDestination(false);
			}
			
			// The manual routing check runs only when isUrn is true and RRBC is not in use.
			if (!getAbstractCktDlg().isUrn() || getAbstractCktDlg().isRrbc()) 	// no manual routing check needed
				;
			else {
				try {
					getAbstractCktDlg().getCircuit().sanityCheckManualRouting();
					
					if (db.on()) {
						db.info("validatePage: sanityCheckManualRouting succeded");
					}
				} catch (SanityCheckFailed ex) {
					// SanityCheckFailed becomes a SanityCheckException; every other failure is
					// wrapped with a message about invalid nodes or spans.
					throw new SanityCheckException("", "nodes or spans are", ex);
				} catch (Exception ex) {
					throw new AnnotatedException("Circuit nodes and spans verification: " +
							"\nselected nodes or spans are invalid!", ex);
				}
			}
		}

		public CSHelpID getHelpID()
		{
			return NetCSHelpConst.CcdLoPane;
		}
		
		@Override
		public void removeListeners()
		{
			// The null check covers the case where initPane has not created lapRB.
			if (lapRB != null)
				lapRB.removeChangeListener(this);
			super.removeListeners();
		}
		
		public String getDiagString() {
			// Adds the LAP capability flags and the chosen grooming nodes to the base diagnostic
			// text.
			StringBuffer retval = new StringBuffer(super.getDiagString());
			
			retval.append("Can use SRC: " + canUseSrc + "\n");
			retval.append("Can use DST: " + canUseDst + "\n");
			
			retval.append("Lap Src Node: " + stsGroomingNode + "\n");
			retval.append("Lap Dst Node: " + vtGroomingNode + "\n");
			
			return retval.toString();
		}
		
	}
