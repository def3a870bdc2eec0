/*
 * Drives the review and edit step of a circuit wizard, where a route is built by hand on a circuit
 * map. The user makes a node current, clicks one of its outgoing links, picks HO/LO numbers in
 * hoLoPane and presses Add Span, which adds the span to the dialog's circuit and to the ordered
 * list olm. A second tab keeps BLSR DRI routing constraints, which are rebuilt from the route
 * prefs on entry and written back to them on validation. The methods share the current node, the
 * link held by hoLoPane, each map link's arrows and numeric state, the olm contents and the
 * circuit itself. enteringPane must run before any map interaction; validatePage stores the DRI
 * prefs before the sanity checks, and recycle or localCleanup take everything apart again.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.NetCircuitSpan;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.ncp.SrgViolation;
import sellatix.cms.route.DriNodePair;
import sellatix.cms.route.DriNodes;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.AbstractNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.network.CircuitMapLink;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.HoLoHelper;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.OrderedListListener;

import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Besides the map callbacks, the pane listens to its own ordered span list (selectionChanged,
 * entryRemoved, orderSwapped), to key presses on the top panel for Ctrl tracking, and to selection
 * in the BLSR DRI list.
 */
public class CcdReviewEditPane
	extends CcdCircuitDesignPane
	implements OrderedListListener, KeyListener, ListSelectionListener
{
	/**
	 * Created once, in the first enteringPane call, from the source node's framing type, and
	 * reused on later entries. It holds the pending link and span, and other methods read the
	 * current link back from it. currentNode is null when no node is current; the four node fields
	 * are filled from the dialog on entry. blsrHoNum and blsrLoNum remember the numbers of the
	 * last span added on a non-PCA BLSR link.
	 */
	protected HoLoPane hoLoPane;
	/**
	 * @associates INodeModel 
	 */
	protected INodeModel currentNode;
	/**
	 * @associates INodeModel 
	 */
	protected INodeModel srcNodeModel, altSrcNodeModel;
	/**
	 * @associates INodeModel 
	 */
	protected INodeModel dstNodeModel, altDstNodeModel;
	/**
	 * @associates IHoNum 
	 */
	protected IHoNum blsrHoNum;
	/**
	 * @associates ILoNum 
	 */
	protected ILoNum blsrLoNum;

	/**
	 * Holds only the Ctrl bit of the last key press, because keyPressed masks the rest off, and
	 * any key release zeroes it; nodeSelected ignores node clicks while it equals CTRL_MASK.
	 */
	private int modifiers;

	/**
	 * Already created circuit spans for an existing circuit.
	 */
	protected List activeCktSpans; // list of INetCircuitSpans
	
	private static final String CK_IMG_PATH = "/images/check_blue.gif";

	/**
	 * Loaded as a resource relative to this class's package path; it serves only as the icon of
	 * driLabel.
	 */
	private final ImageIcon CK_IMG = new ImageIcon(this.getClass().getResource(CK_IMG_PATH));

	/**
	 * Its visibility also serves as the omni flag. setLink and selectionChanged show it for
	 * two-way links, and addSpan copies isVisible() into the new span's omni setting, so hiding it
	 * before Add Span changes the span that gets added.
	 */
	protected JLabel driLabel = new JLabel("DRI", CK_IMG, JLabel.LEFT);

	/**
	 * Tab 0 holds the included spans and tab 1 the BLSR DRI nodes; initBlsrDriUI addresses tab 1
	 * by index, so the tab order set in setupBottomPanel has to stay as it is.
	 */
	JTabbedPane jtp;
	/**
	 * Holds RoutingConstraint entries only; storeDriNodePrefs turns each into DriNodes for the
	 * route prefs, and initBlsrDriNodeList rebuilds the entries from those prefs.
	 */
	DefaultListModel blsrDriListModel = new DefaultListModel();
	JList blsrDriList = new JList(blsrDriListModel);
	JButton addBlsrButton = new JButton("Add " + CircuitMapUtil.BLSRDRI_TERM +
										"...");
	/**
	 * Starts disabled; valueChanged turns it on only while a row is selected and the dialog is not
	 * auto-routing.
	 */
	JButton remBlsrButton = new JButton("Remove");

	// If a circuit is manually routed, each selected span can be marked
	// as part of the secondary path.
	static String SECONDARY_PATH_STRING="Part of secondary path";
	/**
	 * Hidden until the DRI list has an entry, and enabled only by setLink when a new pending link
	 * is chosen and DRI is possible; addSpan copies its state into the span's secondary-circuit
	 * flag and into the list description.
	 */
	protected JCheckBox secondarySpanCB = new JCheckBox(SECONDARY_PATH_STRING,
														false);

	/**
	 * Uses MultiLineLabelUI so the newline-separated labels built in initBlsrDriNodeList show as
	 * several lines per row in the DRI list.
	 */
	class MultiLineRenderer extends DefaultListCellRenderer {
		public MultiLineRenderer() {
			super();
			setUI(new MultiLineLabelUI());
		}
	}

	public
	String getShortName() { return "Route Review/Edit"; }

	public
	CcdReviewEditPane(
		AbstractCircuitDialog cd,
		WzDiagDebug debug,
		String name,
		boolean showMenuBar)
	{
		super(cd, debug, name, showMenuBar);
		blsrDriList.setCellRenderer(new MultiLineRenderer());
	}

	/**
	 * Undoes what this pane built. Spans leave both olm and the circuit, the DRI list and the
	 * stored DRI node prefs are emptied, the HO/LO pane is disabled, the active span snapshot is
	 * cleared, and the current node and pending link are dropped.
	 */
	public void
	localCleanup()
	{
		if(db.on())
			db.println("localCleanup");

		// remove the spans from the list and from the circuit
		if(olm != null) {
			if(olm.getContent() != null &&
			   getAbstractCktDlg().getCircuit() != null)
			{
				// The loop walks from the last index down, so removing an entry never shifts an
				// index still to be visited; entries that are not NetLinkSpan stay in place here
				// and go with clearAll below.
				int slen = olm.getContent().size();

				while(slen > 0) {
					if(olm.getContent().get(slen-1) instanceof NetLinkSpan) {
						INetLinkSpan nls = (INetLinkSpan)olm.getContent().get(slen-1);
						olm.remove(nls);
						deleteCircuitSpan(nls);

						if(db.on()) {
							db.println("localCleanup: removed span " + nls);
						}
					}
					--slen;
				}
			}

			olm.clearAll();
			olm.syncButtons();
		}
		blsrDriListModel.clear();
		// keep things consistent - clear any prefs that might be stored
		if(parent != null && getAbstractCktDlg().getRoutePrefs() != null) {
			getCurrentMemberPrefs(
				getAbstractCktDlg().getRoutePrefs()).clearDriNodePrefs();
		}

		if(hoLoPane != null) hoLoPane.disablePane();
		if(activeCktSpans != null) activeCktSpans.clear();
		unSetNode();
		unSetLink();
	}

	protected void
	setupBottomPanel()
	{
		// Puts the inherited bottom panel into tab 0 and builds tab 1 with the DRI list in the
		// centre and a two-row Add/Remove column on the east side.
		bottomPanel = createHorizontalPanel(null);
		jtp = new JTabbedPane();
		jtp.addTab("Included Spans", bottomPanel);
		mainSplitPane.setBottomComponent(jtp);
		JPanel blsrDriPanel = createHorizontalPanel(null);
		jtp.addTab("" + CircuitMapUtil.BLSRDRI_TERM +
				   " Nodes", blsrDriPanel);

		JPanel blsrLP = createVerticalPanel(null), blsrBP =
			createVerticalPanel(null);
		blsrDriPanel.setLayout(new BorderLayout());
		blsrDriPanel.add(blsrLP, BorderLayout.CENTER);
		blsrDriPanel.add(blsrBP, BorderLayout.EAST);

		blsrLP.add(new JScrollPane(blsrDriList));
		JPanel subBlsrBP = createHorizontalPanel(null);
		subBlsrBP.setLayout(new GridLayout(2,1,2,2));

		addBlsrButton.setHorizontalAlignment(SwingConstants.CENTER);
		addBlsrButton.setEnabled(true);
		addBlsrButton.addActionListener(this);

		remBlsrButton.setHorizontalAlignment(SwingConstants.CENTER);
		remBlsrButton.setEnabled(false);
		remBlsrButton.addActionListener(this);

		blsrDriList.addListSelectionListener(this);

		subBlsrBP.add(addBlsrButton);
		subBlsrBP.add(remBlsrButton);
		JPanel bbp = new JPanel();
		// A GridBagLayout with no fill keeps the two-button grid at its preferred size, centred in
		// the east column, rather than stretched.
		bbp.setLayout(gridbag = new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(bbp, gbc);
		bbp.add(subBlsrBP);
		blsrBP.add(bbp);
	}

	/**
	 * Lays out three equal GridLayout rows: the secondary-path checkbox, Add Span and Remove. All
	 * three start disabled, and the checkbox also starts hidden.
	 */
	void getMoreUIs()
	{
		leftPanel.setBorder(BorderFactory.createEtchedBorder());

		buttonPanel.setLayout(new GridLayout(3,1,2,2));

		buttonPanel.add(secondarySpanCB);
		secondarySpanCB.setHorizontalAlignment(SwingConstants.CENTER);
		secondarySpanCB.setEnabled(false);
		secondarySpanCB.setVisible(false);

		buttonPanel.add(addSpanButton = new JButton("Add Span"));
		addSpanButton.setHorizontalAlignment(SwingConstants.CENTER);
		addSpanButton.setEnabled(false);
		addSpanButton.addActionListener(this);

		// Remove is taken from olm itself; this pane also listens to it, so actionPerformed can
		// flag span changes for an UnprotectedToUpsrDialog parent.
		buttonPanel.add(removeButton = olm.getButton("Remove"));
		removeButton.setHorizontalAlignment(SwingConstants.CENTER);
		removeButton.setEnabled(false);
		removeButton.addActionListener(this);

		// The HO/LO pane is added to the centre of linkPanel in enteringPane, under the DRI label
		// row placed here.
		linkPanel.setLayout(new BorderLayout());
		JPanel dlPanel = new JPanel();
		dlPanel.add(new JLabel(" "));
		dlPanel.add(driLabel);
		linkPanel.add(dlPanel, BorderLayout.NORTH);
	}

	/**
	 * Return true if we are able to perform BLSR
	 * DRI - it has to be enabled in Prefs AND the
	 * circuit type must be an HO or HO VCAT type.
	 */
	protected boolean
	isPossibleBlsrDri()
	{
		// DRI functionality is disabled by default
		if(!Preferences.instance().getBoolean("ctc.circuit.creation",
											  "dri", false))
		{
			return false;
		}
		boolean ret = false;
		// Either HO check, the plain or the VCAT one, is enough on its own; both run only after
		// the preference check, which defaults to false.
		if(getAbstractCktDlg().getCircuit().getCircuitTypeObj().isHoCircuitType())
		{
			ret = true;
		} else if(getAbstractCktDlg().getCircuit().getCircuitTypeObj().isHoVcatCircuitType())
		{
			ret = true;
		}

		return ret;
	}

	protected void
	resetLinks(boolean addUPSROnly, boolean spUPSROnly)
	{
		// The PCA override is set on the map before the inherited link reset runs, and only when
		// DRI is possible.
		if(isPossibleBlsrDri()) {
			circuitMap.setPcaOverride(true);
		}
		super.resetLinks(addUPSROnly, spUPSROnly);
	}

	protected String
	getNextPaneName()
	{
		// No pane follows this one, and enteringPane also disables Next.
		return null;
	}

	protected String
	getStatusText()
	{
		return "Reviewing/Editing Circuit";
	}

	/**
	 * Confirmation is asked only when spans or DRI constraints would be lost. On yes the pane
	 * recycles itself before the inherited back step; on no, Finish is re-enabled and false keeps
	 * the user on this pane.
	 */
	public boolean
	handleBack()
	{

		boolean ret = true;
		if(olm.getSize() > 0 || blsrDriListModel.size() > 0) {
			ret = SellatixDialog.yesNoDialog(this,
										   "Route data will be lost.  Are you sure " +
										   "you want to go BACK?", this.getName());
		}
		if(ret) {
			recycle();
			return super.handleBack();
		} else {
			getAbstractCktDlg().setFinishEnabled(true);
			return false;
		}
	}

	public void
	enteringPane()
	{
		super.enteringPane();
		// Hand-made DRI constraints are offered only when the dialog is not auto-routing.
		addBlsrButton.setEnabled(! getAbstractCktDlg().isAutoRoute());
		// Snapshot of the spans the circuit already has: mapExistingSpans labels these as
		// existing, and selectionChanged turns Remove off for them.
		activeCktSpans = getActiveCircuitSpans();

		// Key events on the top panel feed the Ctrl tracking in modifiers; recycle and
		// removeListeners detach this listener again.
		topPanel.addKeyListener(this);

		if(hoLoPane == null) {
			hoLoPane = HoLoPaneFactory.createPane(db, getAbstractCktDlg().getSourceNode().getFramingType());
			linkPanel.add(hoLoPane, BorderLayout.CENTER);
		}

		// init runs on every entry, not only at creation, so the reused pane is bound to the
		// current map and Add Span button each time.
		hoLoPane.init(circuitMap, addSpanButton);

		// Next is disabled before the null-circuit check, so it stays off even on that early
		// return.
		getAbstractCktDlg().setNextEnabled(false);

		if(getAbstractCktDlg().getCircuit() == null) {
			if(db.on())
				db.println("ckt is null, should never happen");
			return;
		}

		srcNodeModel = getAbstractCktDlg().getSourceNode();
		altSrcNodeModel = getAbstractCktDlg().getAltSourceNode();
		dstNodeModel = getAbstractCktDlg().getDestNode();
		altDstNodeModel = getAbstractCktDlg().getAltDestNode();
		this.setCurrentNode(srcNodeModel);

		//order list box: add or create already included list of spans of existing circuit
		if(! getAbstractCktDlg().getCircuit().getCircuitTypeObj().isVcatCircuitType()){
			cleanup();
			initialization();
			initBlsrDriUI();
			initBlsrDriNodeList();
		}
	}//end of enteringPane

	/**
	 * Initialize the state of our BLSR DRI ui
	 * controls: enabling the tabbed pane if possible and
	 * unchecking the secondary path checkbox if DRI
	 * is not possible.
	 */
	protected void
	initBlsrDriUI()
	{
		// Unchecks the secondary-path box and leaves tab 1 when DRI is not possible, so no
		// secondary flag survives a change that rules DRI out.
		boolean possBlsrDri = isPossibleBlsrDri();
		// If we couldn't possibly be doing BLSR dri, then
		// make sure the secondary path checkbox is unchecked.
		if(! possBlsrDri && secondarySpanCB.isSelected()) {
			secondarySpanCB.setSelected(false);
		}
		jtp.getComponentAt(1).setEnabled(possBlsrDri);
		jtp.setEnabledAt(1, possBlsrDri);
		// If we are not enabled, flip back to the span pane
		if(! possBlsrDri && jtp.getSelectedIndex() == 1) {
			jtp.setSelectedIndex(0);
		}
		// A null tooltip removes the hint when the tab is usable; otherwise the hint names
		// CircuitMapUtil.HO_TERM.
		String tt = (possBlsrDri) ? null :
			new StringBuffer("This tab is only enabled if you " +
							 "are creating a(n) ").
			append(CircuitMapUtil.HO_TERM).append(
				   " DRI circuit.").toString();
		jtp.setToolTipTextAt(1, tt);
	}

	/**
	 * Take the stored DriNodes from our UI prefs and
	 * re-create the DefaultListModel which contains our
	 * BLSR DRI routing constraints.
	 */
	protected void
	initBlsrDriNodeList()
	{
		// Works as the inverse of storeDriNodePrefs: each DriNodes entry in the first member
		// group's prefs becomes one RoutingConstraint row, so the constraints survive leaving and
		// re-entering the pane.
		List nodePrefs = getCurrentMemberPrefs(
			getAbstractCktDlg().getRoutePrefs()).getDriNodePrefs();
		if(nodePrefs != null && ! nodePrefs.isEmpty()) {
			for(int i=0; i<nodePrefs.size(); i++) {
				// Create a routing constraint from this dri node pair
				DriNodes drin = (DriNodes)nodePrefs.get(i);
				boolean pca = drin.isSecPca();
				// map the DRI type to a routing constraint type
				int cType = drin.getDriType();
				// Maps DRI type to constraint type as follows: 1 becomes 2, 2 becomes 3, and any
				// other value becomes 1. removeBlsrDri and updateBlsrDriMapNodes treat constraint
				// types 2 and 3 as having secondary nodes.
				if(cType == 1) {
					cType = 2;
				} else if(cType == 2) {
					cType = 3;
				} else {
					cType = 1;
				}
				RoutingConstraint rc =
					new RoutingConstraint(cType);
				rc.setUsePca(pca);
				List nodePairs = drin.getNodePairs();

				// More than one node pair gives "Traditional", one or none gives
				// "Non-Traditional". With two pairs the label has four lines: the type line, two
				// indented "Pri #n= ..., Sec #n= ..." lines, and the ring line added below.
				String spaces = "       ", dtype = (nodePairs.size() > 1) ?
					"Traditional" : "Non-Traditional";
				String constraintDesc = dtype + " " + CircuitMapUtil.BLSRDRI_TERM;
				for(int j=0; j<nodePairs.size(); j++) {
					DriNodePair dnp = (DriNodePair)nodePairs.get(j);
					INetElement pri = dnp.getPrimary();
					INetElement sec = dnp.getSecondary();
					rc.addElementConstraint(pri, sec);
					constraintDesc += "\n" + spaces +
						"Pri #" + (j+1) + "= " +
						pri.getName() + ", " + "Sec #" +
						(j+1) + "= " + sec.getName();
				}

				// An empty ring name is shown as the UPSR term in angle brackets, e.g. "First
				// Ring: <term>".
				String f = drin.getFirstDriRing();
				if(f.equals("")) {
					f = "" + '<' + CircuitMapUtil.UPSR_TERM + '>';
				}
				String s = drin.getSecondDriRing();
				if(s.equals("")) {
					s = "" + '<' + CircuitMapUtil.UPSR_TERM + '>';
				}
				constraintDesc += "\n" + spaces + "First Ring: " + f +
					", Second Ring: " + s;

				if(db.on() && pca) {
					db.println(constraintDesc + " specified PCA.");
					constraintDesc += "\n" + spaces +
						BlsrDriDialog.USE_RIP_STRING;
				}
				rc.setLabel(constraintDesc);
				if(rc != null) {
					blsrDriListModel.addElement(rc);
					// Node descriptions are refreshed after each row is added, so the map shows
					// every constraint loaded so far.
					updateBlsrDriMapNodes();
				}
			}
			// The checkbox is revealed only when at least one constraint was restored; with no
			// stored prefs its visibility is left as it was.
			secondarySpanCB.setVisible(blsrDriListModel.getSize() > 0);
		}
	}

	protected void
	initialization()
	{
		List spans = getAbstractCktDlg().ckt.getCircuitSpans();
		mapExistingSpans(spans);
	}

	/**
	 * Map the provided collection of INetCircuitSpans into the map
	 * and the order list (olm)
	 */
	protected void
	mapExistingSpans(List spans)
	{
		// Handles three cases. If the circuit has spans, each one is drawn and listed. If it has
		// none but uses a LAP, the LAP span is drawn, listed and added to the circuit. If neither
		// holds, only the source and alternate source are selected and their links offered, so
		// routing can start.
		int len = spans.size();
		if(db.on()) {
			db.println("Map " + len + " existing spans.");
		}
		if(len > 0) {
			for(int i=0; i<len; i++) {
				NetCircuitSpan icSpan = (NetCircuitSpan)
					spans.get(i);
				NetLinkSpan netLinkSpan = (NetLinkSpan)
					icSpan.getNetLinkSpan();

				boolean isScktType = netLinkSpan.isSecondaryCircuit();

				if(db.on()) {
					db.println("Iteration #" + i);
					db.println("\tgot NetLinkSpan from ckt: " +
							   netLinkSpan);
					db.println("\tis secondary? " +
							   isScktType);
				}


				AbstractNetLink netLink =
					getNetLink(netLinkSpan);
				ILinkModel lm = netLink.getLinkModel();

				//First, find the associated MapLink -- add the NetLink to map when necessary
				MapLink mapLink = netToMapLink(netLinkSpan);

				if(db.on()) {
					db.println("\tnetLink is " + netLink);
					db.println("\tassociated mapLink is " + mapLink);
				}


				// A missing map link is tolerated only for a LAP link, which is added to the map
				// on demand; any other span with no drawn link is skipped and never listed.
				if(mapLink == null) {
					if(!netLink.isLAP()) {
						//there were no spans on this potential netLink
						if(db.on()) {
							db.println("\tgoing to next iteration");
						}
						continue;
					}
					else if(netLink.isLAP()) {
						circuitMap.addLink(netLink, null);
						mapLink = (netToMapLink(netLinkSpan));
					}
				}

				// Omni spans get arrows at both ends. Otherwise a single target arrow is set and
				// flipped when the map link was drawn for the opposite direction, so it points
				// along the span.
				if(netLinkSpan.getOmni())
					mapLink.setBothArrows();
				else {
					mapLink.setTargetArrow();
					if((AbstractNetLink)mapLink.getUserObject() != netLink)
						mapLink.reverseArrow();
				}

				// State 3 is also what addSpan gives a link that carries a span; setLink,
				// disableLinks, markLinktoNode and unSetLink all leave the arrows of state-3 links
				// in place.
				circuitMap.setNetMapLinkState("mapExistingSpans()", mapLink, 3);

				// Spans in the active snapshot are listed with an "existing" suffix, even if
				// already present. Other spans are listed only once, with a hint when they belong
				// to the secondary path.
				if(activeCktSpans.contains(icSpan)) {
					String sd = getSpanDesc(mapLink, netLinkSpan);
					String desc;
					if(isScktType) {
						desc = sd + "(existing " + SECONDARY_PATH_STRING + ")";
					} else {
						desc = sd + "(existing circuit span)";
					}
					olm.add(netLinkSpan, desc);
				} else {
					if(!olm.getContent().contains(netLinkSpan)) {
						String hint = (isScktType) ?
							(" (" + SECONDARY_PATH_STRING + ")") : "";
						olm.add(netLinkSpan,
								getSpanDesc(mapLink, netLinkSpan) + hint);
					}
				}
			}//end of loop though spans...
			removeButton.setEnabled(false);
		} else if(getAbstractCktDlg().getCircuit().useLAP() != null) {
			// LAP circuit: map its LAP span
			INetCircuitSpan icSpan = NetCircuitManager.instance().getLAPSpan(getAbstractCktDlg().getCircuit());
			NetLinkSpan netLinkSpan = (NetLinkSpan)icSpan.getNetLinkSpan();
			boolean isScktType = netLinkSpan.isSecondaryCircuit();
			INetLink netLink = icSpan.getLink();
			MapLink mapLink = netToMapLink(netLinkSpan);
			if(db.on()) {
				db.println("\tnetLink is " + netLink);
				db.println("\tassociated mapLink is " + mapLink);
			}

			if(mapLink == null) {
				circuitMap.addLink(netLink, null);
				mapLink = (netToMapLink(netLinkSpan));
			}
			mapLink.setTargetArrow();
			if((AbstractNetLink)mapLink.getUserObject() != netLink) {
				mapLink.reverseArrow();
			}
			circuitMap.setNetMapLinkState("mapExistingSpans()", mapLink, 3);

			if(!olm.getContent().contains(netLinkSpan)) {
				String hint = (isScktType) ?
					(" (" + SECONDARY_PATH_STRING + ")") : "";
				olm.add(netLinkSpan,
						circuitMap.getLinkDesc(mapLink) + hint);
			}
			this.addCircuitSpan(netLinkSpan);
			removeButton.setEnabled(false);
		} else {
			// select the alternate source too, if there is one
			if(altSrcNodeModel != null) {
				circuitMap.setSelected(getMapNode(altSrcNodeModel), true);
				markLinktoNode(altSrcNodeModel);
			}

			circuitMap.setSelected(getMapNode(srcNodeModel), true);
			markLinktoNode(srcNodeModel);
		}
	}//end mapExistingSpans

	/**
	 * Add Span and Remove both mark an UnprotectedToUpsrDialog parent as changed, and Remove does
	 * nothing else here. After either DRI button, the checkbox is shown only while the DRI list is
	 * non-empty.
	 */
	public void
	actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if(source == addSpanButton) {
			addSpan();
			if(parent instanceof UnprotectedToUpsrDialog) {
				((UnprotectedToUpsrDialog)parent).setSpanUpdated(true);
			}
		}
		else if(source == removeButton) {
			if(parent instanceof UnprotectedToUpsrDialog) {
				((UnprotectedToUpsrDialog)parent).setSpanUpdated(true);
			}
		} else if(source == addBlsrButton) {
			addBlsrDri();
			secondarySpanCB.setVisible(blsrDriListModel.getSize() > 0);
		} else if(source == remBlsrButton) {
			removeBlsrDri();
			secondarySpanCB.setVisible(blsrDriListModel.getSize() > 0);
		}
	}

	public void
	valueChanged(ListSelectionEvent evt) {
		// Only the final event of a selection gesture is handled, so Remove is not toggled while
		// the selection is still moving.
		if(evt.getValueIsAdjusting()) {
			return;
		}

		if(evt.getSource() == blsrDriList) {
			Object sv = blsrDriList.getSelectedValue();
			remBlsrButton.setEnabled((sv != null) &&
									 (! getAbstractCktDlg().isAutoRoute()));
		}
	}

	/**
	 * Remove a BLSR DRI request from our internal list - we
	 * don't need to worry about the prefs object, because
	 * that will get built from scratch at validatePage time.
	 */
	private synchronized void
	removeBlsrDri()
	{
		// For a constraint of type 2 or 3, the descriptions of all its primary and secondary map
		// nodes are set to null before the row is taken out of the list; other types leave the
		// node descriptions untouched here.
		int selected = blsrDriList.getSelectedIndex();
		if(selected > -1) {
			RoutingConstraint rc =
				(RoutingConstraint)blsrDriListModel.get(selected);

			// For these constraint types, clear the descriptions
			// of both the primary and the secondary nodes.
			int cType = rc.getConstraintType();
			if(cType == 2 || cType == 3)
			{
				List nodes = new ArrayList();

				ArrayList primaryElemList = rc.getPriElemConstraintList();
				for(int i = 0; i < primaryElemList.size(); i++) {
					nodes.add(primaryElemList.get(i));
				}
				ArrayList secondaryElemList = rc.getSecElemConstraintList();
				for(int i = 0; i < secondaryElemList.size(); i++) {
					nodes.add(secondaryElemList.get(i));
				}

				for(int i=0; i< nodes.size(); i++) {
					INetElement nelm = (INetElement)nodes.get(i);
					MapNode mn = getMapNode(nelm);
					if(mn != null) {
						mn.setDesc(null);
					}
				}
			}
		}
		blsrDriListModel.remove(selected);
	}


	/**
	 * Bring up the dialog requesting those things required
	 * to set up a BLSR DRI request, offering only the eligible
	 * nodes. If we receive a request, add it to our list and
	 * update the map node descriptions.
	 */
	private void
	addBlsrDri()
	{
		// Offers only map nodes that no existing constraint already uses and whose node model
		// provides Feature.BLSR_UPSR_DRI; ineligible nodes are only logged.
		MapNode[] nodes = circuitMap.getMapNodes();
		Vector validElems = new Vector(nodes.length);
		for(int i=0; i< nodes.length; i++) {
			// don't let the user add a node that is
			// already used by another constraint.
			boolean usedAlready = false;
			// A node is excluded as soon as one existing constraint contains it or it has no
			// network element. With an empty list this loop does not run, so only the feature
			// check below applies.
			for(int j=0; j<blsrDriListModel.size(); j++) {
				RoutingConstraint rc =
					(RoutingConstraint)blsrDriListModel.get(j);
				INetElement netel = getNetElement(nodes[i]);
				if(netel == null ||
				   rc.containsNetElement(netel, 2))
				{
					usedAlready = true;
					break;
				}
			}

			if(!usedAlready) {
				INodeModel nmodel = getModel(nodes[i]);
				if(nmodel != null &&
				   nmodel.provides(Feature.BLSR_UPSR_DRI))
				{
					validElems.add(nodes[i]);
				}
				else if(db.on()){
					db.println(new StringBuffer("Not eligible for BLSR-DRI,").
							   append(" either null or does not support feature:").
							   append("\n\t").append(nodes[i]).
							   append("\tNodeModel=").append(nmodel).toString());
				}
			}
		}

		// The dialog receives only the eligible map nodes; a non-null result is appended and node
		// descriptions are refreshed, while a null result leaves the list unchanged.
		RoutingConstraint rc = BlsrDriDialog.getRoutingConstraint(
			validElems, false, parent);
		if(rc != null) {
			blsrDriListModel.addElement(rc);
			updateBlsrDriMapNodes();
		}
	}

	/**
	 * Returns null for a null element; otherwise the element's node model is looked up on the map.
	 */
	protected MapNode
	getMapNode(INetElement element)
	{
		if(element == null) {
			return null;
		}
		INodeModel model = element.getNodeModel();
		return getMapNode(model);
	}

	private INodeModel
	getModel(MapNode mn)
	{
		// The map stores an INodeModel as each node's user object, which is what this cast and
		// getNodeModel rely on.
		if(mn == null) return null;
		INodeModel model = (INodeModel)mn.getUserObject();
		return model;
	}

	/**
	 * Update all of the BLSR Dri description strings
	 * based on the contents of our routing constraint
	 * data.
	 */
	protected synchronized void
	updateBlsrDriMapNodes()
	{
		// Reads the primary and secondary lists pairwise by index, so for types 2 and 3 the
		// secondary list must be at least as long as the primary one. Each node's description is
		// cleared with setDesc(null) before one string is added, so a node shows only the text of
		// the last constraint in list order that touches it.
		for(int i=0; i<blsrDriListModel.getSize(); i++) {
			RoutingConstraint rc = (RoutingConstraint)blsrDriListModel.get(i);
			int ptype = rc.getConstraintType();
			if(rc.isElemConstraint()) {
				ArrayList primaryName_ConstraintList = rc.getPriElemConstraintList();
				ArrayList secondaryName_ConstraintList = null;
				if(ptype == 2 || ptype == 3)
				{
					secondaryName_ConstraintList = rc.getSecElemConstraintList();
				}

				for(int j=0; j< primaryName_ConstraintList.size(); j++) {
					INetElement nelm = (INetElement)primaryName_ConstraintList.get(j);
					MapNode mn = getMapNode(nelm);
					// Primaries with no map node are logged and skipped, together with their
					// paired secondary.
					if(mn == null) {
						db.println("update nodes, node was null...");
						continue;
					}
					INodeModel model = (INodeModel)mn.getUserObject();
					mn.setDesc(null);
					String bds = RoutingConstraint.getBlsrDriString(
						rc, nelm);
					mn.addDesc(bds);

					if(secondaryName_ConstraintList != null) {
						INetElement snelm = (INetElement)secondaryName_ConstraintList.get(j);
						MapNode smn = getMapNode(snelm);
						INodeModel smodel = (INodeModel)smn.getUserObject();
						smn.setDesc(null);
						String sbds = RoutingConstraint.getBlsrDriString(
							rc, snelm);
						smn.addDesc(sbds);
					}
				}
			}
		}
	}

	/**
	 * Gives null for a null span, otherwise the span's link cast to AbstractNetLink.
	 */
	protected AbstractNetLink
	getNetLink(NetLinkSpan netLinkSpan)
	{
		if(netLinkSpan == null)
			return null;
		else
			return (AbstractNetLink)netLinkSpan.getLink();
	}

	//called when the olm selection changes
	public void
	selectionChanged(Object last, Object current)
	{
		// The checkbox is reset on every selection change and stays disabled for listed spans,
		// since only setLink enables it; it is re-checked only to show that the newly selected
		// span is on the secondary path.
		secondarySpanCB.setEnabled(false);
		secondarySpanCB.setSelected(false);

		if(db.on()) {
			db.finer("selection changed old = " + last);
			db.finer("                  new = " + current);
		}

		if(last == current) {
			db.finer("Selection is the same link; no action; leaving.");
			return;
		}

		// driLabel is hidden and shown again below only for a selected omni span, so its
		// visibility tracks the selected entry.
		driLabel.setVisible(false);
		if(last instanceof INetLinkSpan) {
			hoLoPane.disablePane();
		}
		if(current instanceof INetLinkSpan) {
			if(((INetLinkSpan)current).isSecondaryCircuit()) {
				secondarySpanCB.setSelected(true);
			}
			hoLoPane.enable((NetLinkSpan)current);
			if((current != last) && ((NetLinkSpan)current).getOmni()) {
				driLabel.setVisible(true);
			}
			INetLink nl = ((INetLinkSpan)current).getLink();
			if(last instanceof NetLinkSpan) {
				if(last != current) {
					MapLink mapL = getMapLink((NetLinkSpan)last);
					circuitMap.setSelected(mapL, false);
				}
			}

			MapLink newML = getMapLink((NetLinkSpan)current);
			circuitMap.setSelected(newML, true);

			// Remove is turned off when the selected span's link matches a link in the active
			// snapshot, and again for LAP links; nothing in this method turns it back on.
			Iterator i = activeCktSpans.iterator();
			while(i.hasNext()) {
				INetCircuitSpan icSpan = (INetCircuitSpan)i.next();
				INetLink inl = icSpan.getLink();
				if(inl == nl) {
					if(db.on())
						db.println("newSelection is active span");
					removeButton.setEnabled(false);
				}
			}

			if(nl.isLAP()) {
				if(db.on())
					db.println("newSelection is LAP span");
				removeButton.setEnabled(false);
			}
		}

		// With no row selected in olm, the HO/LO pane ends disabled whatever the branches above
		// did.
		if(olm.getJList().getSelectedIndex() < 0)
			hoLoPane.disablePane();
	}


	/**
	 * Returns the directional map link for the span's network link, or null when the span or its
	 * link is null.
	 */
	private MapLink
	getMapLink(NetLinkSpan nls)
	{
		if(nls == null)
			return null;

		AbstractNetLink anl = getNetLink(nls);
		if(anl == null)
			return null;

		return circuitMap.getDirectionalMapLink(anl);
	}//end of getMapLink

	//called when an entry is removed from the olm
	public void
	entryRemoved(Object o)
	{
		// The span is deleted from the circuit first. Its map link keeps its arrows while other
		// listed spans still use it; only when getSpansWithLink finds none are the arrows removed
		// and the link returned to state 2.
		deleteCircuitSpan((INetLinkSpan)o);
		MapLink mapLink = getMapLink((NetLinkSpan)o);
		if((mapLink != null) && (getSpansWithLink(mapLink).length == 0)) {
			mapLink.removeArrows();
			circuitMap.setNetMapLinkState("entryRemoved()", mapLink, 2);
			unSetLink();
			circuitMap.setSelected(mapLink, false);
		}

		AbstractNetLink link = null;
		link = getNetLink((NetLinkSpan)o);

		// The removed link's destination is deselected, and its source becomes current when
		// isNodeSelectable allows. Otherwise routing restarts from the alternate source and the
		// source, e.g. when the removed span was the only one touching that node.
		MapNode other = getMapNode(link.getSrc().getNodeModel());

		MapNode temp = getMapNode(link.getDst().getNodeModel());
		circuitMap.setSelected(temp, false);
		unSelectVnodes(temp);

		if(isNodeSelectable(other)) {
			circuitMap.setSelected(other, true);
			selectVnodes(other);
			markLinktoNode((INodeModel)other.getUserObject());
		}
		else {
			// select the alternate source too, if there is one
			if(altSrcNodeModel != null) {

				circuitMap.setSelected(getMapNode(altSrcNodeModel), true);
				selectVnodes(getMapNode(altSrcNodeModel));
				markLinktoNode(altSrcNodeModel);
			}

			circuitMap.setSelected(getMapNode(srcNodeModel), true);
			selectVnodes(getMapNode(srcNodeModel));
			markLinktoNode(srcNodeModel);
		}
	}

	/**
	 * Reordering the list changes nothing on the map or in the circuit here.
	 */
	public void
	orderSwapped(Object o1, Object o2)
	{
	}

	/**
	 * Remove the arrows from all links whose state is
	 * neither 3 nor 1, and put them back into state 2.
	 */
	private void
	disableLinks()
	{
		// The map is locked while its link collection is walked and link states are changed.
		synchronized(circuitMap) {
			Collection vals =  circuitMap.getLinkUserObjects();
			Iterator i = vals.iterator();
			while(i.hasNext()) {
				INetLink nl = (INetLink)i.next();
				MapLink ml = circuitMap.getMapLink(nl);
				if(ml instanceof NetMapLink) {
					NetMapLink mapLink = (NetMapLink)ml;
					if(mapLink.getState() != 3
						    && mapLink.getState() != 1 )
					{
						ml.removeArrows();
						circuitMap.setNetMapLinkState("disableLinks()", mapLink,
							2);
					}
				} else {
					if(db.on()) {
						db.finest("disableLinks(); given MapLink was not a " +
									  "NetMapLink:\n" + ml);
					}
				}
			}
		}
	}

	//only allow links with link models attached to current node to go forward
	private void
	markLinktoNode(INodeModel src)
	{
		// For each acceptable AbstractNetLink on the map, if neither end is src it loses its
		// arrows and gets state 2. If one end is src, it gets a single arrow pointing away from
		// src, reversed when src is the target, and state 2. Links in state 3 or 1 are left alone.
		// With src null, each acceptable link whose ends both have node models loses its arrows.
		INodeModel current = null, mapDsrc = null;
		Collection vals =  circuitMap.getLinkUserObjects();
		for(Iterator i = vals.iterator(); i.hasNext(); ) {
			INetLink nl = (INetLink)i.next();
			MapLink ml = circuitMap.getMapLink(nl);
			Object o = ml.getUserObject();
			if(o instanceof AbstractNetLink) {
				nl =  (AbstractNetLink)o;
				if(nl == null) {
					nl = (AbstractNetLink)
						circuitMap.findReverseLink(nl);
				}

				if(! circuitMap.isLinkAcceptable((AbstractNetLink)nl)){
					continue;
				}

			} else {
				continue;
			}

			current = getNodeModel(ml.getSource());
			mapDsrc = getNodeModel(ml.getTarget());
			if((current != src) && (mapDsrc != src)) {
				if(ml instanceof NetMapLink) {
					NetMapLink mapLink2 = (NetMapLink)ml;
					if(mapLink2.getState() != 3
							&& mapLink2.getState() != 1 )
					{
						ml.removeArrows();
						circuitMap.setNetMapLinkState("markLinkToNode1()", ml, 2);
					}
				} else {
					if(db.on()) {
						db.finest("markLinkToNode1(); given MapLink was not a " +
									  "NetMapLink:\n" + ml);
					}
				}
			} else {
				if(ml instanceof NetMapLink) {
					NetMapLink mapLink2 = (NetMapLink)ml;
					if(mapLink2.getState() != 3
							&& mapLink2.getState() != 1 )
					{
						ml.setTargetArrow();
						if(current != src) {
							ml.reverseArrow();
							circuitMap.updateView();
						}

						circuitMap.setNetMapLinkState("markLinkToNode0()", mapLink2, 2);
					}

				} else {
					if(db.on()) {
						db.finest("markLinkToNode0(); given MapLink was not a " +
									  "NetMapLink:\n" + ml);
					}
				}
			}
		} //end of for

	}

	//determine if a selection should be made possible for a given node
	protected boolean
	isNodeSelectable(MapNode mn)
	{
		// The source and alternate source are always selectable. Any other node is selectable only
		// if it is an endpoint of a listed span's link, so a route can only grow from nodes it
		// already reaches.
		INodeModel mModel = (INodeModel)mn.getUserObject();
		if(mModel == srcNodeModel)
			return true;
		else if(altSrcNodeModel != null && mModel == altSrcNodeModel) {
			return true;
		} else {
			INetLink nl = null;
			INodeModel augsrc = null, augdst = null;
			INetLinkSpan span = null;
			if(olm.getContent() != null){
				for(int i = 0; i < olm.getContent().size(); i++){
					if(olm.getContent().get(i) instanceof INetLinkSpan){
						span = (INetLinkSpan)olm.getContent().get(i);
						nl = span.getLink();
						augsrc =
							nl.getLinkModel().src();
						augdst =
							nl.getLinkModel().dst();
						if((augsrc == mModel) ||
									(augdst == mModel))
							return true;
					}
				}
			}
		}
		return false;
	} //end of isNodeSelectable

	protected void
	addSpan()
	{

		INetLinkSpan spanToAdd;
		boolean scktType = false;

		spanToAdd = hoLoPane.getNetLinkSpan();

		// The omni flag comes from driLabel's visibility and the secondary flag from the checkbox,
		// both as setLink or selectionChanged left them.
		if(spanToAdd instanceof NetLinkSpan){
			((NetLinkSpan)spanToAdd).setOmni(driLabel.isVisible());
			((NetLinkSpan)spanToAdd).setSecondaryCircuit(secondarySpanCB.isSelected());
			scktType = secondarySpanCB.isSelected();
		}


		INetLink nl = hoLoPane.getNetLink();
		// When continueNonRevertive declines the link, the pending link is dropped and the link's
		// source node is made current again, so the user can choose another link from it.
		if(! continueNonRevertive(nl)) {
			unSetLink();
			MapNode mn = getMapNode(nl.getSrc().getNodeModel());
			circuitMap.setSelected(mn, true);
			selectVnodes(mn);
			setNode(mn);
			return;
		}
		// HO and LO numbers of a span on a non-PCA BLSR link are kept, so setLink can preselect
		// them the next time such a link is chosen.
		if(nl instanceof NetLink &&
		   ((NetLink)nl).inBLSR() && (! nl.isPca()))
		{
			blsrHoNum = spanToAdd.getSrcHoNum();
			blsrLoNum = spanToAdd.getLoNum();
		}

		ILinkModel lm = nl.getLinkModel();
		if(spanToAdd != null) {
			if(db.on()) {
				db.println("addSpan HO=" + spanToAdd.getSrcHoNum() +
						" LO=" + spanToAdd.getLoNum());
			}
			// The span enters the circuit first, then its map link is set to state 3, and it is
			// listed once with its description. unSetLink only runs for a newly listed span; a
			// state-3 link keeps its arrows through it.
			addCircuitSpan(spanToAdd);
			MapLink mapLink = circuitMap.getDirectionalMapLink(nl);
			circuitMap.setNetMapLinkState("addSpan()", mapLink, 3);
			if(! olm.getContent().contains(spanToAdd)) {
				String desc = getSpanDesc(mapLink, (NetLinkSpan)spanToAdd);
				if(scktType) {
					desc += " (" + SECONDARY_PATH_STRING + ")";
				}
				olm.add(spanToAdd, desc);
				unSetLink();
			}
			// The pane is re-enabled with the added span after unSetLink disabled it, so its
			// numbers stay visible.
			hoLoPane.enable(spanToAdd);
			MapNode temp = getMapNode(nl.getSrc().getNodeModel());
			markLinktoNode(getNodeModel(temp));
			circuitMap.setSelected(temp, false);
			unSelectVnodes(temp);
			// The link model's destination becomes the next node to extend from, unless it is the
			// destination or the alternate destination.
			temp = getMapNode(lm.dst());
			if((lm.dst() != dstNodeModel) && (lm.dst() != altDstNodeModel)) {
				circuitMap.setSelected(temp, true);
				selectVnodes(temp);
			} else {
				// With path protection on an unprotected link, reaching the destination counts the
				// listed spans that end there. The first arrival counts 1, below 2, so the source
				// is selected again to build the second path. The second arrival counts 2, and
				// markLinktoNode(null) withdraws the remaining link offers.
				if (getAbstractCktDlg().isPathProt() && (nl.isProtected() == false)) {
					int numEndSpans = 0;

					for(int i=olm.getContent().size(); i>0; i--) {
						if((olm.getContent().get(i-1) instanceof NetLinkSpan) &&
								((INetLinkSpan)olm.getContent().get(i-1)).getLink().getDst().getNodeModel() == dstNodeModel)
							++numEndSpans;
					}

					if(numEndSpans < 2) {
						temp = getMapNode(srcNodeModel);
						circuitMap.setSelected(temp, true);
						selectVnodes(temp);
					} else {
						markLinktoNode(null);
					}//end if-else numEndspans < 2
				} else {
					markLinktoNode(null);
				}//end if is pathprot
			}
			circuitMap.updateView();
		} else
			db.println("hoLoPane.getNetLinkSpan() returned null");
	} //end of addSpan


	protected void
	setCurrentNode(INodeModel nm)
	{
		currentNode = nm;
	}

	public void
	validatePage()
		throws Exception
	{
		// An UnprotectedToUpsrDialog parent skips all DRI handling and runs only the sanity
		// checks, which also return before the manual routing check for such parents.
		if(parent instanceof UnprotectedToUpsrDialog) {
			performSanityChecks();
			return;
		}
		// validateUpsrReversion runs only when DRI constraints exist, and any exception from it
		// ends validation before the prefs are stored.
		if(blsrDriListModel.size() > 0) {
			try {
				validateUpsrReversion();
			} catch (Exception ce) {
				throw ce;
			}

		}
		// The route prefs get their DRI nodes rebuilt from the list; a failure there, including
		// the debug dump, is wrapped in AnnotatedException, and the sanity checks run only after
		// that succeeds.
		try {
			storeDriNodePrefs();
			if(db.on()) {
				ArrayList netLinkList = this.olm.getContent();
				db.println("Dumping the OLM:");
				for(int i=0; i<netLinkList.size(); i++) {
					Object o = netLinkList.get(i);
					String desc = (o instanceof INetLinkSpan) ? ((INetLinkSpan)o).prettyString() :
						o.toString();
					db.println("#" + i + "\t" + desc);
				}
			}
		} catch (Exception e) {
			throw new AnnotatedException("Error storing node prefs", e);
		}
		performSanityChecks();
	}

	/**
	 * Supplies the opening words of the SRG warning, which performSanityChecks places before "the
	 * following Shared Risk Group ...".
	 */
	protected String
	getThisRouteString()
	{
		return "This circuit has ";
	}

	protected void
	performSanityChecks()
		throws SanityCheckException
	{

		// Runs the SRG check first, which only asks the user, and then the manual routing check,
		// which throws SanityCheckException on failure.
		INetCircuit cir = getAbstractCktDlg().getCircuit();
		String methodName = "performSanityChecks(): ";
		// Check the routing for SRGs
		if(db.on()) {
			db.println(methodName + "checking SRGs");
		}
		try {
			List violationList = cir.sanityCheckSRGs();
			if(violationList != null && violationList.size() > 0) {
				if(db.on()) {
					db.println(methodName + " SRG list is size " + violationList.size());
				}
				// With two violations the message reads "This circuit has the following Shared
				// Risk Group violations:", then "Violation #1: ..." and "Violation #2: ...", under
				// the title "Shared Risk Group Violations". A single violation gets no number
				// prefix.
				String violationString = (violationList.size() == 1) ?
					"violation" : "violations";
				String capsViolationString = (violationList.size() == 1) ?
					"Violation" : "Violations";
				StringBuffer message = new StringBuffer();

				message.append(getThisRouteString()).append("the following Shared Risk Group ").
					append(violationString).append(":\n\n");
				for(int i=0; i< violationList.size(); i++) {
					if(violationList.size() > 1) {
						message.append("Violation #").append(i+1).append(": ");
					}
					SrgViolation violation = (SrgViolation)violationList.get(i);
					message.append(makeFriendlyViolation(violation)).append("\n\n");
				}
				message.append("OK to continue circuit creation?");
				// The answer is stored in isOkToPostValidate; a no returns before the manual
				// routing check without throwing, so the caller must consult isOkToPostValidate().
				isOkToPostValidate = SellatixDialog.yesNoDialog(this, message.toString(),
															  "Shared Risk Group " + capsViolationString);
				if(! isOkToPostValidate()) {
					return;
				}
			}//end if(List violationList != null && violationList.size() > 0)
		} catch (SanityCheckFailed scf) {
			WzDiagDebug.printStackTrace(scf);
			throw new SanityCheckException("Failure during " +
										   "Shared Risk Group check",
										   "spans are",
										   scf);
		}

		if(parent instanceof UnprotectedToUpsrDialog) {
			return;
		}

		if(db.on()) {
			db.println(methodName + "checking manual routing");
		}
		try {
			cir.sanityCheckManualRouting();
		} catch (SanityCheckFailed scf) {
			throw new SanityCheckException("",
										   "spans are",
										   scf);
		}

		if(db.on()){
			db.println("all sanity checks succeeded.");
		}
	}//end of performSanityChecks

	protected String
	makeFriendlyViolation(SrgViolation violation)
	{
		// Puts the descriptor first, then "Span: " with the map's description when the violating
		// object is a link, or else its toString.
		StringBuffer ret = new StringBuffer(violation.getDescriptor() + "\n");
		Object violationObject = violation.getViolationObject();
		if(violationObject instanceof INetLink) {
			ret.append("Span: ");
			ret.append(getLinkDesc((INetLink)violationObject));
		} else {
			ret.append(violationObject.toString());
		}
		return ret.toString();
	}

	protected String
	getLinkDesc(INetLink nl)
	{
		// Tries the map link for the link, then for its reverse link, and falls back to the link's
		// prettyString when neither is drawn.
		MapLink ml = circuitMap.getMapLink(nl);
		if(ml == null) {
			ml = circuitMap.getMapLink(nl.getReverseLink());
		}

		if(ml == null) {
			return nl.prettyString();
		}
		return circuitMap.getLinkDesc(ml);
	}

	boolean
	setLink(NetMapLink mapLink)
	{
		if(db.on())
			db.println("setlink maplink = " + mapLink);

		// driLabel is hidden first, and only two-arrow cases below show it again.
		driLabel.setVisible(false);
		if(mapLink == null) {
			if(db.on()) {
				db.finer("unSetLink due to mapLink == null");
			}
			unSetLink();
			return true;
		}

		// A node must be current before a new link can be chosen; a state-3 link already carries a
		// span and can be opened without one.
		if(currentNode == null && mapLink.getState() != 3) {
			ErrorMsg.displayError(this, NEMC.EID_SELECT_NODE);
			unSetLink();
			return false;
		}

		// A different link still held by hoLoPane is undone first, so only one pending link exists
		// at a time.
		INetLink oldMapLink = hoLoPane.getNetLink();
		if(oldMapLink != null) {
			if(circuitMap.getDirectionalMapLink(oldMapLink) != mapLink) {
				if(db.on()) {
					db.finer("unSetLink due to mapLink != oldMapLink");
				}
				unSetLink();
			}
		}

		// The link's state picks the path. State 1 is refused; state 2 without bandwidth is
		// refused; state 3 selects the listed span; state 0 adjusts the pending link's arrows. A
		// link with no arrows, such as one markLinktoNode cleared, is not selectable, and the rest
		// become the new pending link.
		int condition = mapLink.getState();
		if(condition == 1) {
			return false;
		}

		// Size and type come from the circuit info and are written to the route prefs before
		// availBW for non-VCAT types. An exception there is only logged and leaves availBW false.
		int sz = getAbstractCktDlg().getCircuitInfo().size(),
			type = getAbstractCktDlg().getCircuitInfo().type();
		INetLink nl = (INetLink) mapLink.getUserObject();
		MapLink ml = circuitMap.getDirectionalMapLink(nl);
		boolean availBW = false;
		try {
			// circuit size and type are not set in the route
			// prefs for VCAT circuit types.
			if(!(CircuitType.getCircuitType(type).isVcatCircuitType())) {
				getAbstractCktDlg().getRoutePrefs().setCircuitSize(sz);
				getAbstractCktDlg().getRoutePrefs().setCircuitType(type);
			}

			availBW = nl.availBW(getAbstractCktDlg().getRoutePrefs());
		} catch (Exception e) {
			db.finer("Exception in setLink, mapLink=" + mapLink + " " + e);
		}
		if((condition == 2) && (!availBW)) {
			ErrorMsg.displayError(this,NEMC.EID_NO_PATHS_AVAILABLE);
			return false;
		} else if(condition == 3) {
			INetLinkSpan aNetLinkSpan = setSelectedSpanCurrent(ml);
			if(aNetLinkSpan != null)
				hoLoPane.enable(aNetLinkSpan);
			// A listed span drawn with both arrows is omni, so the DRI label is shown for it.
			if((ml.isSrcArrowEnabled()) && (ml.isTargetArrowEnabled())) {
				driLabel.setVisible(true);
			}
		} else if(condition == 0) {
			// A pending link clicked again: when its source arrow is on, the reverse link is used
			// for the HO/LO pane.
			if(ml.isSrcArrowEnabled()) {
				nl = circuitMap.findReverseLink(nl);
			}
			int pathProt = getCurrentMemberPrefs(
				getAbstractCktDlg().getRoutePrefs()).getPathProtection();
			boolean isPathProt = (pathProt == 5);

			// Two arrows collapse to one, chosen from a CircuitMapLink's last heading (0 keeps the
			// target arrow). A one-way link that is unprotected and non-PCA, with path protection
			// 5 in the member prefs, becomes two-way and shows the DRI label. Anything else only
			// shows a hint.
			if(ml.isSrcArrowEnabled() && ml.isTargetArrowEnabled()) {
				if(ml instanceof CircuitMapLink){
					CircuitMapLink cml = (CircuitMapLink)ml;
					if(cml.getLastHeading()==0){
						cml.setTargetArrow();
					}
					else{
						cml.setSrcArrow();
					}
				}

				else{
					ml.setTargetArrow();
				}
				circuitMap.updateView();
			} else if(!nl.isProtected() && ! nl.isPca() && isPathProt) {
				ml.setBothArrows();
				driLabel.setVisible(true);
			} else {

				SellatixDialog.infoDialog(this,
										"Span may only go away from the selected node.",
										"select spans");
			}
			hoLoPane.enable(nl, sz, type);
			clearSelection();
		}
		else if(condition == 1) {
			clearSelection();
			hoLoPane.disablePane();
		} else if(!ml.isSrcArrowEnabled() && !ml.isTargetArrowEnabled()) {
			ErrorMsg.displayError(this, NEMC.EID_SPAN_NOT_SELECTABLE);
			unSetLink();
		} else {
			// For a new pending link, the arrow is set toward the target. When the link's source
			// is not the current node, the reverse link is used and the arrow reversed, so it
			// always leaves that node. State 0 then marks it pending.
			ml.setTargetArrow();
			MapNode srcMapNode = getMapNode(nl.getSrc().getNodeModel());
			MapNode dstMapNode = getMapNode(nl.getDst().getNodeModel());
			// the link has to go away from the current node
			if(srcMapNode != getMapNode(currentNode)) {
				nl = circuitMap.findReverseLink(nl);
				ml = circuitMap.getDirectionalMapLink(nl);
				ml.reverseArrow();
				if(db.on()) {
					db.println("\tThe NetLink src does not match  the current Node, so reversing arrow: " +
							   dstMapNode + " ----> " + srcMapNode);
				}
				circuitMap.updateView();
			}
			circuitMap.setNetMapLinkState("setLink()", ml, 0);
			boolean possBlsrDri = isPossibleBlsrDri();
			secondarySpanCB.setEnabled(possBlsrDri);
			hoLoPane.enable(nl, sz, type);
			// On a non-PCA BLSR link, the HO and LO numbers remembered by addSpan are preselected,
			// the LO only if one was kept.
			if(nl instanceof NetLink && ((NetLink)nl).inBLSR() && ! nl.isPca()
			   && blsrHoNum != null)
			{
				hoLoPane.selectHoCB(blsrHoNum);
				if(blsrLoNum != null) {
					hoLoPane.selectLoCB(blsrLoNum);
				}
			}
			clearSelection();
		}
		return true;
	}//end setLink(MapLink mapLink) 


	/**
	 * Only a pending link in state 0 loses its arrows and goes back to state 2, while links
	 * carrying spans keep theirs. The HO/LO pane, list selection, map link selection and checkbox
	 * are reset in every case.
	 */
	void
	unSetLink()
	{
		INetLink nl = null;
		if(hoLoPane != null)
			nl = hoLoPane.getNetLink();

		MapLink ml = null;
		if(nl != null) {
			ml = circuitMap.getDirectionalMapLink(nl);
			if(db.on())
				db.finer("unsetlink mapLink = " + ml);
			if(ml != null)
				if(ml instanceof NetMapLink) {
					NetMapLink nml = (NetMapLink)ml;
					if(nml.getState() == 0) {
						nml.removeArrows();
						circuitMap.setNetMapLinkState("unSetLink()", nml,
							2);
					}
				} else {
					if(db.on()) {
						db.finest("unSetLink(); given MapLink was not a " +
									  "NetMapLink:\n" + ml);
					}
				}
		}//nl != null

		if(hoLoPane != null) hoLoPane.disablePane();
		clearSelection();
		if(ml != null) {
			circuitMap.setSelected(ml, false);
		}
		secondarySpanCB.setEnabled(false);
		secondarySpanCB.setSelected(false);
	}


	protected void
	unSetNode() {
		// Does nothing when no node is current.
		if(currentNode != null) {
			if(db.on()) {
				db.finer("unSetNode() " + currentNode);
			}
			unSetNode(getMapNode(currentNode));
		}
	}

	/**
	 * Clears the node label and currentNode, then disableLinks strips the arrows from each link
	 * not in state 3 or 1, so no link is offered until a node is set again.
	 */
	private void
	unSetNode(MapNode mn)
	{
		if(db.on())
			db.finer("unSetNode(mapNode) " + mn);
		unSelectVnodes(mn);
		if(mn != null && mn.isSelected()) {
			circuitMap.setSelected(mn,false);
		}
		nodeLB.setText("");
		setCurrentNode(null);
		disableLinks();
		circuitMap.updateView();
	}


	protected MapNode
	getMapNode(INodeModel nModel)
	{
		if(nModel == null) { return null; }
		return circuitMap.getMapNode(nModel);
	}

	private INetElement
	getNetElement(MapNode nModel)
	{
		// Looks the node up in the Network singleton by its model's node id; returns null for a
		// null map node.
		if(nModel == null) { return null; }
		INodeModel mModel = (INodeModel)nModel.getUserObject();
		INetElement nelem =
			Network.instance().getNetElem(mModel.getNodeId());
		return nelem;
	}

	private INodeModel
	getNodeModel(MapNode nModel)
	{
		if(nModel == null) { return null; }
		return (INodeModel)nModel.getUserObject();
	}

	/**
	 * Make the given map node the current node.
	 *
	 * @return true no matter what
	 */
	boolean
	setNode(MapNode mapNode)
	{
		if(db.on())
			db.finer("--> setNode " + mapNode);

		driLabel.setVisible(false);
		if(mapNode == null) {
			unSetNode();
			return true;
		}
		else if((currentNode != null) && (currentNode != getNodeModel(mapNode))) {
			unSetNode(getMapNode(currentNode));
		}

		// Links are offered around the new node before it becomes current; a different previous
		// node was already unset above, and setNode returns true in every case.
		markLinktoNode(getNodeModel(mapNode));
		INodeModel nm = (INodeModel)mapNode.getUserObject();
		nodeLB.setText(nm.getName());
		setCurrentNode((INodeModel)mapNode.getUserObject());
		if(db.on())
			db.finer("<-- setNode " + mapNode);
		return true;
	}

	public void
	recycle()
	{
		if(db.on())
			db.println("recycle");
		// localCleanup runs before the node fields are nulled, because unSetNode inside it still
		// needs currentNode to find the map node.
		localCleanup();
		if(isInited()) {
			hoLoPane.reset();
		}
		// The node references are dropped so the next enteringPane fills them again from the
		// dialog.
		currentNode = srcNodeModel = altSrcNodeModel =
			dstNodeModel = altDstNodeModel = null;
		spanList = null;
		if(topPanel != null) {
			topPanel.removeKeyListener(this);
		}
		super.recycle();
	}

	void
	reset()
	{
		if(db.on())
			db.println("reset");
		// Only resets when the map exists.
		if(circuitMap != null)
			cleanup();
	}

	protected MapLink
	netToMapLink(NetLinkSpan nls)
	{
		// Tries the link's own direction first, then the map link of its reverse, and returns null
		// when neither is drawn.
		if(nls == null)
			return null;
		else {
			AbstractNetLink anl = (AbstractNetLink)nls.getLink();
			MapLink ml = circuitMap.getDirectionalMapLink(anl);
			if(ml == null) {
				anl = (AbstractNetLink)circuitMap.findReverseLink(anl);
				ml = circuitMap.getDirectionalMapLink(anl);
			}
			return ml;
		}
	}

	/**
	 * Selects in olm the first listed span whose link is drawn by the given map link and returns
	 * it; returns null when no listed span uses that link.
	 */
	protected INetLinkSpan
	setSelectedSpanCurrent(MapLink mapLink)
	{
		INetLinkSpan nlSpan = null;
		for(int j = 0; j < olm.getContent().size(); j++){
			if(olm.getContent().get(j) instanceof NetLinkSpan){
				nlSpan = (NetLinkSpan)olm.getContent().get(j);
				if(circuitMap.getDirectionalMapLink(nlSpan.getLink()) == mapLink){
					olm.getJList().setSelectedIndex(j);
					return nlSpan;
				}

			}
		}
		return null;
	}//end of setSelectedSpanCurrent

	public void
	nodeSelected(MapNode mapNode, boolean selected)
	{
		// Focus goes to the top panel so the Ctrl key events it listens for reach this pane.
		topPanel.requestFocus();
		if(modifiers == KeyEvent.CTRL_MASK) {
			return;
		}

		if(selected) {
			// Domain nodes are deselected at once and never become current.
			if(mapNode.isDomain()) {
				circuitMap.setSelected(mapNode, false);
			}
			else if(isNodeSelectable(mapNode)) {
				// Switching to another node deselects the old one and nulls currentNode, so
				// setNode does not unset it a second time.
				if(currentNode != null) {
					MapNode currentMapNode = getMapNode(currentNode);
					if(! currentMapNode.isSameNodeAs(mapNode)) {
						circuitMap.setSelected(currentMapNode, false);
						unSelectVnodes(currentMapNode);
						currentNode = null;//forces original node to be unset
					}
				}
				setNode(mapNode);
			}
			else {
				circuitMap.setSelected(mapNode, false);
				unSetNode();
				ErrorMsg.displayError(this,NEMC.EID_NODE_NOT_SELECTABLE);
			}
		}
	}	//nodeSelected()


	public void
	clicked(MapLink mapLink)
	{
		// A click that leaves the link unselected is handled as a deselection.
		if(mapLink.isSelected() == false) {
			deselected(mapLink);
		} else {

			MapLink tLnk = null;
			if(hoLoPane != null) {
				if(hoLoPane.getNetLinkSpan() != null) {
					tLnk = getMapLink((NetLinkSpan)hoLoPane.getNetLinkSpan());
				}
			} else
				tLnk = null;
			// Clicking a link other than the one behind the pane's span closes the pane, deselects
			// that link and runs setLink(null), which unsets any pending link before the new one
			// is processed.
			if(mapLink != tLnk ) {
				hoLoPane.disablePane();
				if(tLnk != null) {
					circuitMap.setSelected(tLnk,false);
				}
				setLink(null);
			}

			if(mapLink instanceof NetMapLink) {
				setLink((NetMapLink) mapLink);
			} else {
				if(db.on()) {
					db.finest("clicked(): cannott set a non-NetMapLink:\n" +
								  mapLink);
				}
			}
			circuitMap.updateView();
		}
	}

	private void clearSelection() {
		olm.getJList().clearSelection();
	}

	/**
	 * Only deselection needs handling; selection is processed in clicked.
	 */
	void
	linkSelected(MapLink mapLink, boolean selected)
	{
		if(!selected)
			deselected(mapLink);
	}

	public void
	deselected(MapLink mapLink)
	{
		if(db.on())
			db.println("deslected was called on " + mapLink);

		// The link behind the HO/LO pane's span is compared with the deselected one; when they
		// match, the pane closes and a pending (state 0) link loses its arrows. The current node
		// is reselected either way.
		MapLink tLnk = null;
		if(hoLoPane != null) {
			if(hoLoPane.getNetLinkSpan() != null) {
				tLnk = getMapLink((NetLinkSpan)hoLoPane.getNetLinkSpan());
			}
		} else
			tLnk = null;

		if(tLnk != null) {
			if(mapLink instanceof NetMapLink && tLnk instanceof NetMapLink) {
				// the links match if they are the same object, or if they
				// share the same user object and state
				if(mapLink == tLnk || mapLink.getUserObject() == tLnk.getUserObject() &&
						 ((NetMapLink)mapLink).getState() == ((NetMapLink)tLnk).getState()) {
					hoLoPane.disablePane();

					if(tLnk instanceof NetMapLink && ((NetMapLink)tLnk).getState() == 0) {
						tLnk.removeArrows();
						circuitMap.setNetMapLinkState("deselected()", tLnk,
							2);
					}
				}
				circuitMap.setSelected(getMapNode(currentNode), true);
				selectVnodes(getMapNode(currentNode));
			} else {
				if(db.on()) {
					db.finest("deselected(): could not continue because " +
								  "link and/or templink are not NetMapLinks:\n" +
								  "link: " + mapLink + "\ntempLink: " + tLnk);
				}
			}
		}
		circuitMap.updateView();
	} //end of Deselected

	/**
	 * When a domain is displayed, re-select the current node.
	 */
	public void
	domainDisplayed(MapNode mapNode)
	{

		// Reselects the current node and its virtual nodes whenever a domain is shown, so the
		// selection survives the view change.
		MapNode currentMapNode = getMapNode(currentNode);
		if(db.on()) {
			db.println("\ndomainDisplayed " + mapNode);
			db.println("    selectedNode = " + currentMapNode);
		}
		if(currentMapNode != null) {
			selectVnodes(currentMapNode);
			circuitMap.setSelected(currentMapNode, true);
		}
		circuitMap.updateView();
	}


	protected void
	deleteCircuitSpan(INetLinkSpan span)
	{
		getAbstractCktDlg().getCircuit().deleteCircuitSpan(span);
	}


	/**
	 * Add the provided circuit span to the dialog's circuit.
	 */
	protected void
	addCircuitSpan(INetLinkSpan span)
	{
		// Mirrors deleteCircuitSpan: olm and the map show the route, while the circuit object
		// records its spans.
		getAbstractCktDlg().getCircuit().addCircuitSpan(span);
	}


	protected List
	getActiveCircuitSpans()
	{
		return getAbstractCktDlg().getCircuit().getActiveCircuitSpans();
	}// end of getActiveCircuitSpans()

	/**
	 * Remember whether the control key is held down.
	 */
	public void
	keyPressed(KeyEvent evt)
	{
		// Keeps only the Ctrl bit, so modifiers is either CTRL_MASK or 0.
		modifiers = evt.getModifiers() & KeyEvent.CTRL_MASK;
	}
	public void
	keyTyped(KeyEvent evt) {}
	public void
	keyReleased(KeyEvent evt)
	{
		// Any key release clears it, not only Ctrl.
		modifiers = 0;
	}

	public CSHelpID
	getHelpID()
	{
		return NetCSHelpConst.CcdReviewEditPane;
	}

	/**
	 * Detaches this pane from each control it registered on, skipping any that is null, then lets
	 * the superclass remove its own listeners.
	 */
	public void
	removeListeners()
	{
		if(addBlsrButton != null){
			addBlsrButton.removeActionListener(this);
		}
		if(remBlsrButton != null){
			remBlsrButton.removeActionListener(this);
		}
		if(blsrDriList != null){
			blsrDriList.removeListSelectionListener(this);
		}
		if(addSpanButton != null){
			addSpanButton.removeActionListener(this);
		}
		if(removeButton != null){
			removeButton.removeActionListener(this);
		}
		if(topPanel != null){
			topPanel.removeKeyListener(this);
		}
		super.removeListeners();
	}//end removeListeners()

	public void
	dispose()
	{
		// The active snapshot is emptied and dropped, and the node references nulled, before the
		// superclass disposes the rest.
		if(activeCktSpans != null) {
			activeCktSpans.clear();
			activeCktSpans = null;
		}
		currentNode = srcNodeModel = altSrcNodeModel =
			dstNodeModel = altDstNodeModel = null;
		spanList = null;
		super.dispose();
	}

	public String
	getDiagString()
	{
		// Appends the DRI rows and the active span snapshot, numbered from 1, after the inherited
		// diagnostics.
		StringBuffer sb = new StringBuffer(super.getDiagString());
		sb.append("BLSR DRI List: ").append(blsrDriListModel).append(
			"\n");
		if(blsrDriListModel != null) {
			sb.append("Size= ").append(blsrDriListModel.size()).append("\n");
			for(int i=0; i< blsrDriListModel.size(); i++) {
				sb.append("\t#").append(i+1).append(": ").append(
					blsrDriListModel.get(i)).append("\n");
			}
		}
		sb.append("Active Ckt Spans: ").append(activeCktSpans).append("\n");
		if(activeCktSpans != null) {
			sb.append("Size= ").append(activeCktSpans.size()).append("\n");
			for(int i=0; i< activeCktSpans.size(); i++) {
				sb.append("\t#").append(i+1).append(": ").append(
					activeCktSpans.get(i)).append("\n");
			}
		}
		return sb.toString();
	}

	protected MemberPrefs
	getCurrentMemberPrefs(RoutePrefs routePrefs)
	{
		// Only the first member group is consulted. Null is returned when the forward drop prefs
		// have no member-group list.
		List mgPrefs = routePrefs.getFwdDropPrefs().getMemberGroupPrefs();
		if(mgPrefs == null) {
			return null;
		}
		MemberGroupPrefs mPrefs = (MemberGroupPrefs)
			mgPrefs.get(0);
		MemberPrefs memPrefs = mPrefs.getMemberPrefs();
		return memPrefs;
	}

	/**
	 * Take our current abstract dlg dri node prefs and
	 * completely rewrite them from our list of routing
	 * constraints, clearing the current set first.
	 */
	protected void
	storeDriNodePrefs()
	{
		MemberPrefs mPrefs = getCurrentMemberPrefs(
			getAbstractCktDlg().getRoutePrefs());
		if(db.on()) {
				 CcdRouteConstraintPane.dumpDriNodesFromPrefs(mPrefs, db,
						  "Before redoing Dri Prefs in Review Edit");
		}
		// The prefs are emptied first and rebuilt from the list, so rows removed from the list
		// also vanish from the prefs. Rows whose conversion gives null are skipped.
		mPrefs.clearDriNodePrefs();
		for(int i=0; i<blsrDriListModel.size(); i++) {
			RoutingConstraint rc = (RoutingConstraint)blsrDriListModel.get(i);
			DriNodes dn = driNodesFromRoutingConstraint(rc);
			if(dn != null)  {
				mPrefs.addDriNodes(dn);
			}
		}
		if(db.on()) {
				 CcdRouteConstraintPane.dumpDriNodesFromPrefs(mPrefs, db,
					"After redoing Dri Prefs in Review Edit");
		}
	}

	/**
	 * Just a call to the static one in RoutingConstraint
	 */
	protected DriNodes
	driNodesFromRoutingConstraint(RoutingConstraint rc)
	{
		return RoutingConstraint.driNodesFromRoutingConstraint(rc);
	}

	/**
	 * Collects the listed spans drawn by the given map link; entryRemoved uses the count to keep
	 * arrows on a link still shared by other spans.
	 */
	private INetLinkSpan[]
	getSpansWithLink(MapLink ml)
	{
		ArrayList list = new ArrayList();
		INetLink nl = (INetLink)ml.getUserObject();
		Iterator i = null;
		INetLinkSpan span = null;
		int count = 0;
		for(int j = 0; j < olm.getContent().size(); j++){
			span = (INetLinkSpan)olm.getContent().get(j);
			if(circuitMap.getDirectionalMapLink(span.getLink()) == ml)
				list.add(span);
		}
		INetLinkSpan[] ret = new INetLinkSpan[list.size()];
		for(i=list.iterator(); i.hasNext(); )
			ret[count++] = (INetLinkSpan)i.next();
		return ret;
	}

	private String
	getSpanDesc(MapLink ml, NetLinkSpan scp)
	{
		// Builds "src/HO - dst/HO (protection linkType)", and when a LO number exists it is
		// appended to both ends, e.g. "A/<ho>/<lo> - B/<ho>/<lo> (...)".
		ILinkModel lm = ((INetLink)ml.getUserObject()).getLinkModel();
		NetMapLink nml = (NetMapLink)ml;
		String srcLabel = nml.getSrcEntityString();
		String dstLabel = nml.getDstEntityString();
		String srcModelString = srcLabel + '/' +
			HoLoHelper.getDisplay(scp.getSrcHoNum(),true);
		String dstModelString = dstLabel + '/' +
			HoLoHelper.getDisplay(scp.getDstHoNum(),true);
		// if there is a LO number, add it to both ends
		ILoNum lnum = null;
		if((lnum = scp.getLoNum()) != null) {
			String los = HoLoHelper.getDisplay(lnum, "", true);
			dstModelString += '/' + los;
			srcModelString += '/' + los;
		}
		String desc = null;
		// With the source arrow on, the span runs from the map's destination end, so the two ends
		// are listed in reverse order.
		if(ml.isSrcArrowEnabled()) {
			desc = dstModelString + " - " + srcModelString;
		} else {
			desc = srcModelString + " - " + dstModelString;
		}
		String prot = nml.getProtectionTypeString();
		String linkType = nml.getLinkTypeString();
		desc += " (" + prot + " " + linkType + ")";
		return desc;
	}//getSpanDesc

}//end of class
