/*
 * Drives a wizard that upgrades an existing unprotected circuit to UPSR protection while it stays
 * in service. The constructor binds the circuit, builds its creation info and wizard panes, then
 * loads stored and node-level defaults into those panes. Most getters and setters pass through to
 * the attributes or routing pane and fall back to null, false or a log line before the panes
 * exist. An Unprot2UpsrInServiceUpgradeMgr, built from the panes' values, computes the alternate
 * path and performs the conversion. Its job outcome comes back through asyncUpdate, which shows
 * errors or posts a status log.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.ConnCreateAttrs;
import sellatix.cms.model.HoUpsrAttributes;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ISelectorAttrsOpt;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NoMoreVtCapableSts;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.PathListIncomplete;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.SelectorAttrsOpt;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.ncp.Unprot2UpsrInServiceUpgradeMgr;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.IAsyncObserver;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.job.JobStatus;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Registers as the asynchronous observer of the upgrade manager, which receives this dialog as its
 * last constructor argument.
 */
public class UnprotectedToUpsrDialog extends AbstractCircuitDialog implements IAsyncObserver {
	public static final String TITLE = "Unprotected To " + CircuitMapUtil.UPSR_TERM;
	private static final int WIDTH = 850;
	/**
	 * Height passed to setHeight by the constructor; the width stays fixed at WIDTH.
	 */
	static final int SHORT = 375;

	
	/**
	 * Assigned only in createPanesAndSetCurrent, so the routing accessors below return false or
	 * null, or do nothing, until the panes are built.
	 */
	CcdRoutePane routePane;
	CcdLoPane loPane;
	CcdReviewEditPane revEditPane;
	/**
	 * Created by calculateAlternatePath or lazily by apply, and set back to null by handleCancel
	 * and dispose.
	 */
	Unprot2UpsrInServiceUpgradeMgr unprot2UpsrInServiceUpgradeMgr;

	protected CircuitCreatInfo circuitInfo;

	protected boolean dropProtection;
	
	protected boolean portGrouping;
	
	/**
	 * When set, isAutoRoute reports false whatever the routing pane says.
	 */
	protected boolean spanUpdated = false;

	public int getCircuitType() {
		return ckt.getCircuitType();
	}

	public boolean getDropProtection() {
		return dropProtection;
	}

	public boolean getPortGrouping() {
		return portGrouping;
	}

	public CircuitCreatInfo getCircuitInfo() {
		return circuitInfo;
	}

	/**
	 * spanUpdated takes precedence over the pane: with it set, the result is false even when the
	 * pane selects automatic routing.
	 */
	public boolean isAutoRoute() {
		if (spanUpdated) {
			return false;
		}
		if (routePane != null) {
			return routePane.isAutoRoute();
		}
		return false;
	}
	
	public void setSpanUpdated(boolean _spanUpdated) {
		spanUpdated = _spanUpdated;
	}

	public boolean isRrbc() {
		if (routePane != null) {
			return routePane.isRrbc();
		}
		return false;
	}

	public boolean isUrn() {
		if (routePane != null) {
			return routePane.isUrn();
		}
		return false;
	}
	
	public boolean isPathProt() {
		if (routePane != null) {
			return routePane.isPathProt();
		}
		return false;
	}
	
	public void setPathProt(boolean pathProt) {
		if (routePane != null) {
			routePane.setPathProt(pathProt);
		} 
	}

	public boolean isPca() {
		if (routePane != null) {
			return routePane.isPca();
		}
		return false;
	}

	/**
	 * Unlike setPathProt, a missing routing pane is logged as severe here rather than ignored.
	 */
	public void setPca(boolean pca) {
		if (routePane != null) {
			routePane.setPca(pca);
		} else {
			db.severe("could not set PCA!");
		}
	}

	/**
	 * Returns null while the routing pane is absent, and the upgrade manager is then given null
	 * preferences.
	 */
	public RoutePrefs getRoutePrefs() {
		if (routePane != null) {
			return routePane.getRoutePrefs();

		} else {
			return null;
		}
	}

	public void setRoutePrefs(RoutePrefs prefs) {
		if (routePane != null) {
			routePane.setRoutePrefs(prefs);

		}
	}

	/**
	 * Falls back to null when no attributes pane exists; getConnCreateAttrs then uses the
	 * circuit's own name.
	 */
	public String getCircuitName() {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			return pane.getCircuitName();
		} else {
			db.severe("could not get circuit name ... returning NULL");
			return null;
		}
	}

	public Attribute getUpsrSfBerLevel() {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			return pane.getUpsrSfBerLevel();
		} else {
			db.severe("could not get upsr sf ber level ... returning NULL");
			return null;
		}
	}

	private void setUpsrSfBerLevel(Attribute a) {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			pane.setUpsrSfBerLevel(a);
		} else {
			db.severe("could not set upsr SF Ber Level.");
		}
	}

	public Attribute getUpsrSdBerLevel() {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			return pane.getUpsrSdBerLevel();
		} else {
			db.severe("could not get upsr sd ber level... returning NULL");
			return null;
		}
	}

	private void setUpsrSdBerLevel(Attribute a) {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			pane.setUpsrSdBerLevel(a);
		} else {
			db.severe("could not set upsr SD Ber Level.");
		}
	}

	public IRevertiveBehavior getUpsrReversion() {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			return pane.getUpsrReversion();

		} else {
			db.severe("could not get revertive behavior... returning NULL");
			return null;
		}
	}

	public void setUpsrReversion(IRevertiveBehavior r) {
		AbstractCcdAttrsPane pane = getAttrsPane();
		if (pane != null) {
			pane.setUpsrReversion(r);
		} else {
			db.severe("could not set upsr revertive behavior");
		}
	}

	public boolean getUpsrSwitchOnPdip() {
		AbstractCcdAttrsPane pane = getAttrsPane();
		if (pane != null) {

			return pane.getUpsrSwitchOnPdip();
		} else {
			db.severe("could not get UPSR switch... returning false");
			return false;
		}
	}

	public void setUpsrSwitchOnPdip(boolean pdip) {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			pane.setUpsrSwitchOnPdip(pdip);
		} else {
			db.severe("could not set UPSR switch on Pdip");
		}

	}

	public boolean getUpsrGoReturnRouting() {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			return pane.getUpsrGoReturnRouting();

		} else {
			db.severe("could not get UPSR go-ret routing... returning false");
			return false;
		}

	}

	private void setUpsrGoReturnRouting(boolean enabled) {
		AbstractCcdAttrsPane pane = getAttrsPane();

		if (pane != null) {
			pane.setUpsrGoReturnRouting(enabled);
		} else {
			db.severe("could not set UPSR return routing.");
		}
	}

	/**
	 * True only when every network element reports SDH framing. An empty element collection also
	 * yields true, and a single non-SDH element yields false.
	 */
	private boolean getDefaultGoReturnRouting() {
		for (INetElement e : (Collection<INetElement>) Network.instance().getAllElements()) {
			if (!e.getFramingTypeObj().isSdh())
			{
				return false;
			}
		}
		return true;
	}

	// VCAT-specific methods; this dialog only has empty implementations
	public ArrayList getVcatMemberPrefs() {
		if (db.on()) {
			db.println("UnprotectedToUpsrDialog: empty imp getVcatMemberPrefs()");
		}
		return null;
	}
	
	public void setVcatCommonFiberRouting(boolean useCommonFiber) {
		if (db.on()) {
			db.println("UnprotectedToUpsrDialog: empty imp setVcatCommonFiberRouting()");
		}
	}

	public boolean isVcatCommonFiberRouting() {
		if (db.on()) {
			db.println("UnprotectedToUpsrDialog: empty imp isVcatCommonFiberRouting()");
		}
		return false;
	}
	/**
	 * Reports zero transmit members, since this dialog builds no VCAT circuit.
	 */
	public int getVcatTxMembers() {
		if (db.on()) {
			db.println("UnprotectedToUpsrDialog: empty imp getVcatTxMembers");
		}
		return 0;
	}


	// END VCAT ckt methods

	/**
	 * constructor
	 */
	public UnprotectedToUpsrDialog(INetCircuit ckt, JComponent parent,
			boolean isModal) {
		// The order matters: setCircuit must run before makeCircuitInfo, which reads the field
		// ckt, and the panes must exist before readCircuitPrefs fills them.
		super(JOptionPane.getFrameForComponent(parent), TITLE,
				new WzDiagDebug("UnprotectedToUpsrDialog"), isModal);

		Frame topFrame = JOptionPane.getFrameForComponent(parent);
		setHeight(SHORT);
		setFinishEnabled(false);

		setCircuit(ckt); // Inherited from AbstractCircuitDialog...

		makeCircuitInfo(ckt);

		createPanesAndSetCurrent();
		setLocationRelativeTo(topFrame);
	}

	protected void errorMsgDisplayError()
	{
		// Reports the no-route error for this upgrade, with the UPSR term as its single parameter.
		ErrorMsg.displayError(this, getNoRouteEmcErrorId(), CircuitMapUtil.UPSR_TERM);
	}

	protected void sellatixDialogDisplayError(DetailedLog log) {
		SellatixDialog.errorDialog(this,
				ErrorMsg.getString(getNoRouteEmcErrorId(),
						CircuitMapUtil.UPSR_TERM), "Route Error", log, false);
	}

	protected void makeCircuitInfo(INetCircuit ckt) {
		// Bidirectional circuits are encoded as 1 and unidirectional as 0; the remaining values
		// are copied from the bound circuit.
		circuitInfo = new CircuitCreatInfo(this.ckt.getCircuitType(),
				this.ckt.getCircuitSize(),
				this.ckt.isBidirectional() ? 1
						: 0, false, this.ckt
						.getCircuitName(), this.ckt.getAdminState(), false);

	}

	/**
	 * Depends on the panes, because every setter used here passes through to them; it is called
	 * from createPanesAndSetCurrent once they are registered.
	 */
	protected void readCircuitPrefs() {
		RoutePrefs routePrefs = new RoutePrefs();

		// These fixed routing values replace whatever the routing pane held before the stored
		// preferences below are applied.
		routePrefs.setPathProt(2);
		routePrefs.setDiversityOption(1);

		setRoutePrefs(routePrefs);

		Preferences fPrefs = Preferences.instance();
		setUpsrGoReturnRouting(fPrefs.getBoolean("ctc.circuit.creation",
				"upsrGoReturnRouting", getDefaultGoReturnRouting()));

		boolean defaultRev = false;
		int defaultTime = 300;
		// Defaults are chosen by circuit level. An HO circuit uses severity index 2 with SF 4 and
		// SD 6; an LO circuit uses index 1 with SF 3 and SD 5.
		int severityIndex = 2;

		short defaultDeclareSf = 4;
		short defaultDeclareSd = 6;

		if (CircuitType.getCircuitType(ckt.getCircuitType())
				.isLoCircuitType()) {
			severityIndex = 1;
			defaultDeclareSf = 3;
			defaultDeclareSd = 5;
		}

		INodeModel nodeModel = NetworkModel.instance().getCmsHostModel();
		// The node model is consulted only when it exists and is initialised; otherwise the
		// hard-coded defaults above stand.
		if (nodeModel != null && nodeModel.isInited()) {

			try {
				IRevertiveBehavior rev = nodeModel.getUpsrReversion();

				if (rev != null) {
					// Reversion mode 2 counts as revertive, which matches the mapping back to mode
					// 2 at revMode below.
					defaultRev = (rev.getReversionMode() == 2);
					defaultTime = rev.getReversionTime();
				}
			} catch (Exception e) {
				db.println("Can't retrieve default revertive behavior from node");
				db.printStackTrace(e);
			}

			try {

				defaultDeclareSf = nodeModel.getUpsrSfBerLevel(severityIndex);
				defaultDeclareSd = nodeModel.getUpsrSdBerLevel(severityIndex);

			} catch (Exception e) {
				db.severe("Cannot get default bers:" + e);
				defaultDeclareSf = 4;
				defaultDeclareSd = 6;
				if (severityIndex == 1) {
					defaultDeclareSf = 3;
					defaultDeclareSd = 5;
				}
			}
		}

		// Stored preferences win over the node defaults, which serve only as fallbacks when a key
		// is missing.
		boolean useRev = fPrefs.getBoolean("ctc.circuit.creation", "revertive",
				defaultRev);
		int revMode = (useRev ? 2
				: 1);
		int revTime = fPrefs.getInt("ctc.circuit.creation", "revertTime", defaultTime);
		// A stored or default time of 0 becomes 30; a stored 300 is kept as 300.
		if (revTime == 0) {
			revTime = 30;
		}
		IRevertiveBehavior r = new RevertiveBehavior(revMode, revTime);
		setUpsrReversion(r);

		AttributeMaps attrMaps = NetworkDefaults.getAttributeMap();

		// Numeric BER levels are turned into Attribute objects through the network attribute map
		// before they reach the pane.
		setUpsrSfBerLevel(attrMaps.getAttributeForVal("declareSfBerLevel",
				defaultDeclareSf));
		setUpsrSdBerLevel(attrMaps.getAttributeForVal("declareSdBerLevel",
				defaultDeclareSd));

		boolean pdip = fPrefs.getBoolean("ctc.circuit.creation", "pdip", false);
		setUpsrSwitchOnPdip(pdip);

		// Refreshes the review pane after the preferences change.
		if (revEditPane != null) {
			revEditPane.reset();
		}
	}

	/**
	 * Nests the HO UPSR settings into selector options inside the create attributes. Each BER
	 * level is copied only when the pane returns a non-null Attribute, narrowed to a short.
	 */
	private IConnCreateAttrs getConnCreateAttrs() {
		IConnCreateAttrs connCreateAttrs = new ConnCreateAttrs();

		ISelectorAttrsOpt selectorAttrsOpt = new SelectorAttrsOpt();
		IHoUpsrAttributes hoUpsrAttrs = new HoUpsrAttributes();

		if (getUpsrSfBerLevel() != null) {
			hoUpsrAttrs.setUpsrSfBerLevel(getUpsrSfBerLevel().getValue()
					.shortValue());
		}

		if (getUpsrSdBerLevel() != null) {
			hoUpsrAttrs.setUpsrSdBerLevel(getUpsrSdBerLevel().getValue()
					.shortValue());
		}

		hoUpsrAttrs.setUpsrReversion(getUpsrReversion());
		hoUpsrAttrs.setUpsrSwitchOnPdiP(getUpsrSwitchOnPdip());

		selectorAttrsOpt.setHoUpsrAttributes(hoUpsrAttrs);

		connCreateAttrs.setSelectorAttrsOpt(selectorAttrsOpt);

		String cktName = getCircuitName();

		if (cktName == null) {
			cktName = this.ckt.getCircuitName();
		}

		connCreateAttrs.setCktName(cktName);

		return connCreateAttrs;
	}

	/**
	 * Persists the reversion and PDIP settings each time, but go-and-return routing only when the
	 * attributes pane reports that it was specified.
	 */
	void writeCircuitPrefs() {

		Preferences prefs = Preferences.instance();

		AbstractCcdAttrsPane attrsPane = getAttrsPane();

		if (attrsPane != null && attrsPane.isGoReturnRoutingSpecified()) {
			prefs.setBoolean("ctc.circuit.creation", "upsrGoReturnRouting",
					getUpsrGoReturnRouting());
		}

		prefs.setBoolean("ctc.circuit.creation", "revertive", getUpsrReversion()
				.getReversionMode() == 2);
		prefs.setInt("ctc.circuit.creation", "revertTime", getUpsrReversion()
				.getReversionTime());

		prefs.setBoolean("ctc.circuit.creation", "pdip", getUpsrSwitchOnPdip());

		// A failed save is reported to the user with a short reason and does not interrupt the
		// dialog.
		try {
			prefs.store();
		} catch (FileNotFoundException fnfe) {
			db.printStackTrace(fnfe);
			ErrorMsg.displayError(this, NEMC.EID_CANT_SAVE_CKT_PREFS_PARAM_1,
					"File not found.");
		} catch (IOException ioe) {
			db.printStackTrace(ioe);
			ErrorMsg.displayError(this, NEMC.EID_CANT_SAVE_CKT_PREFS_PARAM_1,
					"I/O error.");
		}

	}

	/**
	 * Tunnel circuits get the VTT attributes pane and all other circuits the standard one. The
	 * routing, LO and review panes are kept in fields for direct access.
	 */
	protected void createPanesAndSetCurrent() {
		if (ckt.getCircuitTypeObj().isTunnelCircuitType()) {
			wzPaneMap.put("Circuit Attributes", new CcdVttAttrsPane(this,
					makeChildDebug("VttAttrs"), "Circuit Attributes"));
		} else {
			wzPaneMap.put("Circuit Attributes", new CcdAttrsPane(this,
					makeChildDebug("Attrs"), "Circuit Attributes"));
		}

		wzPaneMap.put("Circuit Routing Preferences",
				routePane = new CcdRoutePane(this, makeChildDebug("RoutePrefs"),
						"Circuit Routing Preferences"));

		wzPaneMap
		.put(
				"Conversion Circuit Constraints For Automatic Routing",
				new CcdConversionCktPane(
						this,
						makeChildDebug("XmRoute"),
						"Conversion Circuit Constraints For Automatic Routing"));

		wzPaneMap.put(WZPANE_GET_LO, loPane = new CcdLoPane(this,
				makeChildDebug("LoPane"), WZPANE_GET_LO));

		wzPaneMap.put("Route Review/Edit", revEditPane = new CcdReviewEditPane(
				this, makeChildDebug("ReviewEdit"), "Route Review/Edit", false));

		// Must follow pane registration, since the preference setters need the panes in place.
		readCircuitPrefs();

		setCurrentPane("Circuit Attributes");
	}

	/**
	 * A missing circuit, or a circuit in a state outside the accepted set, aborts with an error
	 * instead of finishing.
	 */
	public void finish() {
		// Validate here

		if (ckt == null || isInvalidCircuitState()) {

			terminate();
		} else {
			super.finish();
		}

	}

	/**
	 * Shows the generic circuit-change error, then cancels the dialog.
	 */
	private void terminate() {
		ErrorMsg.displayError(this, NEMC.EID_CHANGES_NET_CKT_ERROR);
		cancel(false);
	}

	/**
	 * Uses the module renderer's text only when it is "Ethergroup"; any other text is replaced by
	 * the slash-separated endpoint id. A missing entity yields an empty string.
	 */
	private String getCktEndString(INetCircuitEnd ckend) {
		String cktEndStr = null;

		try {
			IEntityModel ent = ckend.getEntityModel();
			IModuleModel mod = ent.getModuleModel();

			cktEndStr = ElementFactoryFinder.getElementFactory(ent.getNodeModel())
					.createEntityCellRenderer(mod).getString(mod, null);

			if (!"Ethergroup".equals(cktEndStr)) {
				String cktEndID = CircuitEndCellRenderer
						.asSlashSeparatedString(ckend);
				cktEndStr = cktEndID;
			}

		} catch (ObjNotFound onf) {
			if (db.on) {
				db.println("Error in getEntityModel");
			}
			cktEndStr = "";
		}

		return cktEndStr;
	}

	/**
	 * Builds the multi-line summary of name, type, size, direction, state and endpoints, reading
	 * the first and second source and drop entries.
	 */
	protected String getCktStatus() {
		StringBuffer msgBuffer = new StringBuffer();

		msgBuffer.append("Name: ");
		msgBuffer.append(ckt.getCircuitName());
		msgBuffer.append("\nType: ");

		ICircuitType cktType = CircuitType.getCircuitType(ckt.getCircuitType());
		ICircuitSize cktSize = CircuitSize.getCircuitSize(ckt.getCircuitSize());

		msgBuffer.append(cktType.getProtocolIndepCktTypeStr());
		msgBuffer.append("\nSize: ");
		msgBuffer.append(cktSize.getCircuitSizeString());
		msgBuffer.append("\nDirection: ");
		msgBuffer.append(NetworkDefaults.circuitDirectionToString(ckt
				.getCircuitDir()));
		msgBuffer.append("\nState: ");
		msgBuffer.append(NetAdminState
				.getAdminStateStringFromAdminState(ckt.getAdminState()));
		msgBuffer.append("\n");
		// Circuit endpoints

		msgBuffer.append("\nFrom: ");
		msgBuffer.append(getSourceNode().getName());

		// Endpoint detail is appended for HO, LO, Ethernet and LAP types; for other types only the
		// node names are listed, separated by a comma.
		if (cktType.isHoCircuitType() || cktType.isLoCircuitType()
				|| cktType.isEthernetCircuitType()
				|| cktType.isLAPCircuitType()) {
			msgBuffer.append("/");
			msgBuffer.append(getCktEndString(getSource()));
			if (getAltSourceNode() != null) {
				msgBuffer.append("\n and ");
				// Compares by reference. An alternate end on the same node prints as "A/x and y",
				// and one on another node prints as "A/x and B/y".
				if (getSourceNode() != getAltSourceNode()) {
					msgBuffer.append(getAltSourceNode().getName());
					msgBuffer.append("/");
				}
				msgBuffer
				.append(getCktEndString(getAltSource()));
			}
		} else {
			if (getAltSourceNode() != null) {
				msgBuffer.append(", ").append(getAltSourceNode().getName());
			}
		}

		msgBuffer.append("\n");
		msgBuffer.append("\nTo: ");
		msgBuffer.append(getDestNode().getName());

		// For the destination, endpoint detail is appended only for HO, LO and Ethernet types.
		if (cktType.isHoCircuitType() || cktType.isLoCircuitType()
				|| cktType.isEthernetCircuitType()) {
			msgBuffer.append("/");
			msgBuffer.append(getCktEndString(getDest()));
			if (getAltDestNode() != null) {
				msgBuffer.append("\n and ");
				if (getDestNode() != getAltDestNode()) {
					msgBuffer.append(getAltDestNode().getName());
					msgBuffer.append("/");
				}
				msgBuffer.append(getCktEndString(getAltDest()));
			}
		} else {
			if (getAltDestNode() != null) {
				msgBuffer.append(", ").append(getAltDestNode().getName());
			}
		}

		msgBuffer.append("\n");

		return msgBuffer.toString();

	}

	/**
	 * Width stays at WIDTH; invalidate marks the layout for recomputation at the new size.
	 */
	void setHeight(int height) {
		setSize(new Dimension(WIDTH, height));
		invalidate();
	}

	/**
	 * Assumes at least one source; an empty source list makes get(0) throw.
	 */
	public INodeModel getSourceNode() {
		return ((INetCircuitEnd) ckt.getSources().get(0))
				.getNodeModel();
	}

	public INodeModel getDestNode() {
		return ((NetCircuitDropInfo) ckt.getDrops().get(0))
				.getNetCktEnd().getNodeModel();
	}

	/**
	 * The alternate end is the second list entry, present only when the list has more than one
	 * element.
	 */
	public INodeModel getAltSourceNode() {
		if (ckt.getSources().size() > 1) {
			return ((INetCircuitEnd) ckt.getSources().get(1))
					.getNodeModel();
		}

		return null;
	}

	public INodeModel getAltDestNode() {
		if (ckt.getDrops().size() > 1) {
			return ((NetCircuitDropInfo) ckt.getDrops().get(1))
					.getNetCktEnd().getNodeModel();
		}

		return null;

	}

	public INetCircuitEnd getSource() {
		return (INetCircuitEnd) (ckt.getSources().get(0));
	}

	public INetCircuitEnd getAltSource() {
		if (ckt.getSources().size() > 1) {
			return (INetCircuitEnd) (ckt.getSources().get(1));
		}

		return null;
	}

	public INetCircuitEnd getDest() {
		return ((NetCircuitDropInfo) ckt.getDrops().get(0))
				.getNetCktEnd();
	}

	public INetCircuitEnd getAltDest() {
		if (ckt.getDrops().size() > 1) {
			return ((NetCircuitDropInfo) ckt.getDrops().get(1))
					.getNetCktEnd();
		}

		return null;

	}

	protected void setDropProtection(boolean dropProtection) {
		this.dropProtection = dropProtection;
	}

	/**
	 * Yields null for any non-null exception, so only success has a message.
	 */
	public String getResultString(Exception e) {
		String s = null;

		if (e == null) {
			s = "Successfully upgraded circuit";
		}

		return s;
	}

	/**
	 * The step number is ignored; every step runs the same state check.
	 */
	protected void localValidation(int step) {
		if (isInvalidCircuitState()) {
			terminate();
		}
	}

	/**
	 * Each call builds a fresh manager, which replaces any earlier one; exceptions propagate
	 * unchanged.
	 */
	protected void calculateAlternatePath() throws Exception {
		try {
			unprot2UpsrInServiceUpgradeMgr = new Unprot2UpsrInServiceUpgradeMgr(
					ckt, getRoutePrefs(), isAutoRoute(),
					getUpsrGoReturnRouting(), getConnCreateAttrs(), this);
			unprot2UpsrInServiceUpgradeMgr.calculateAlternatePath();
		} catch (Exception e) {
			throw e;

		}

	}

	/**
	 * A manager left by calculateAlternatePath is reused, with only go-and-return and auto-route
	 * refreshed. Its route preferences and create attributes stay as they were when it was built.
	 */
	protected void apply() throws Exception {

		try {
			if (uiToolkit != null) {
				uiToolkit.setCursor(3);
			}

			try {
				if (unprot2UpsrInServiceUpgradeMgr == null) {
					unprot2UpsrInServiceUpgradeMgr = new Unprot2UpsrInServiceUpgradeMgr(
							ckt, getRoutePrefs(), isAutoRoute(),
							getUpsrGoReturnRouting(), getConnCreateAttrs(),
							this);
				} else {
					unprot2UpsrInServiceUpgradeMgr
					.setGoReturnTrafficDir(getUpsrGoReturnRouting());
					unprot2UpsrInServiceUpgradeMgr.setAutoRoute(isAutoRoute());
				}

				if (db.on) {
					db.println("apply: ckt.sanityCheck() succeeded");
				}
			} catch (Exception e) {
				// Failures while building or refreshing the manager are wrapped with this message,
				// separately from conversion failures.
				throw new AnnotatedException("Circuit sanity check failed", e);
			}

			try {
				unprot2UpsrInServiceUpgradeMgr.convert();

				if (db.on) {
					db.println("apply: ckt.provision() succeeded");
				}
			} catch (Exception e) {
				throw new AnnotatedException("Unable to convert circuit", e);
			}
		} finally {
			// The cursor is restored in finally, so it resets even when conversion throws.
			if (uiToolkit != null) {
				uiToolkit.setCursor(0);
			}
		}
	}

	/**
	 * The current wizard pane, when it is a WzCcdPane, gets its own finish handling before the
	 * superclass runs.
	 */
	protected void handleFinish() {

		if ((currentWzPane != null) && (currentWzPane instanceof WzCcdPane)) {
			if (db.on()) {
				db.fine("WzCcdPane's handleFinish() for "
						+ currentWzPane.getName());
			}
			((WzCcdPane) currentWzPane).handleFinish();
		}

		super.handleFinish();
	}

	/**
	 * Releases the review pane, cancels and drops any manager, then removes related circuits.
	 */
	protected void handleCancel() {
		if (db.on) {
			db.println("handleCancel: cleaning up");
		}

		if (revEditPane != null) {
			revEditPane.recycle();
		}

		if (unprot2UpsrInServiceUpgradeMgr != null) {
			unprot2UpsrInServiceUpgradeMgr.cancel();
			unprot2UpsrInServiceUpgradeMgr = null;
		}

		destroyRelatedCircuits();
	}

	/**
	 * Clears the references this dialog holds before the superclass disposes the window.
	 */
	public void dispose() {
		circuitInfo = null;
		unprot2UpsrInServiceUpgradeMgr = null;
		super.dispose();
	}
	/**
	 * Only states 0, 1, 11 and 5 are accepted. A null circuit is not treated as invalid here, so
	 * finish checks for null separately.
	 */
	private boolean isInvalidCircuitState() {
		return ckt != null
		&& ckt.getState() != 0
		&& ckt.getState() != 1
		&& ckt.getState() != 11
		&& ckt.getState() != 5;
	}


	protected EID getNoRouteEmcErrorId() {
		return NEMC.EID_UNPROTECTED_TO_UPSR_UPGRADE_ROUTE_ERROR_PARAM_1;
	}
	
	/**
	 * Status value 2 shows an error dialog and posts nothing; any other value may post a
	 * DetailedLog to the background status collector.
	 */
	public void asyncUpdate(Object source, JobStatus status) {
		// Exceptions from the job are returned as the result
		db.fine("asynchronous update received:" + status.getResult());
		Object result = status.getResult();

		DetailedLog log = null;
		if (status.value() == 2) {
			String msg = "";
			Exception ex = null;
			// A String result becomes the message and an Exception result becomes ex; other result
			// types leave both empty.
			if (result instanceof String) {
				msg = result.toString();
			} else if (result instanceof Exception) {
				ex = (Exception) result;
			}
			// special cases need to be dealt with 
			TDMTerminology tdmTerminology = NetworkDefaults.getCmsHostTDMTerms();
			String CHAR_HO = tdmTerminology.getGeneralTerms(1);
			String CHAR_LO = tdmTerminology.getGeneralTerms(0);

			// Both capacity exceptions use the same four-parameter message, naming the circuit,
			// the HO and LO terms and the node.
			if (result instanceof NoMoreVtCapableSts) {
				ErrorMsg.displayError(this, NEMC.WID_NO_MORE_LO_CAPABLE_HO_PARAM_4, 
						ckt.getCircuitName(), CHAR_HO, CHAR_LO, ((NoMoreVtCapableSts) result).getNodeName());
			} else if (result instanceof NoMoreLoCapableHo) {
				ErrorMsg.displayError(this, NEMC.WID_NO_MORE_LO_CAPABLE_HO_PARAM_4, 
						ckt.getCircuitName(), CHAR_HO, CHAR_LO, ((NoMoreLoCapableHo) result).getNodeName());
			} else if (result instanceof PathListIncomplete || result instanceof PathInUse) {
				ErrorMsg.displayError(this, 
						NEMC.EID_UNPROTECTED_TO_UPSR_UPGRADE_ROUTE_ERROR_PARAM_1, CircuitMapUtil.UPSR_TERM);
			} else {
				// A non-empty message takes precedence over the exception.
				if (msg.length() > 0) {
					SellatixDialog.errorDialog(this, msg, "Upgrade Error");
				} else {
					SellatixDialog.errorDialog(this, ex, "Upgrade Error");
				}
			}
		} else {
			// The job did not report a failure status.
			if (result instanceof Exception) {
				log = new DetailedLog(2, result.toString(),
						(Exception) result);
			} else {
				int ckttype = ckt.getCircuitType();
				// Circuit types 3 and 6 skip the protection poll and are logged as successful
				// directly.
				boolean pathLevelProtectionCkt = (ckttype == 3
						|| ckttype == 6 ? true : false);
				// Polls once per second on the calling thread. If protection appears after 4
				// checks, the loop exits early; otherwise it ends after 15 sleeps, about 15
				// seconds.
				int retrycount = 15; // retry to wait for at most 15 seconds
				if (pathLevelProtectionCkt == false) {
					try {
						while (retrycount != 0) {
							if (ckt.isCircuitProtected()) {
								break;
							}
							Thread.sleep(1000);
							retrycount--;
						}
					} catch (Exception e) {
						// Exceptions can be ignored
					}
				}

				// Still unprotected after polling gives a warning dialog with no log; otherwise a
				// level-1 log carries the result text.
				if (pathLevelProtectionCkt == false
						&& ckt.isCircuitProtected() == false) {
					SellatixDialog.warningDialog(this, 
							"Unable to upgrade " + ckt.getCircuitName());
				} else {
					log = new DetailedLog(1, result.toString());
				}
			}
		}
		// Only the non-failure branch can set log, so failures reported through status value 2
		// never reach the event bus.
		if (log != null) {
			EventBus.instance().notifyEvent(
					EventBusServices.BG_STATUS_COLLECTOR, log);
		}
	}
}
