/*
 * Drives a wizard that rolls the traffic of an existing circuit onto another path, as one roll or
 * as a dual roll between two pivot/fixed points. The constructor stores the from and to circuits
 * and registers the wizard panes in wzPaneMap. It then seeds circuit creation info, routing,
 * port-grouping and UPSR selector settings from the rolled circuit, node defaults and user
 * preferences. The panes fill the shared end, route and span fields, and routeNewCircuit,
 * getExcludeEntities and getNewCircuitInfo turn a chosen route into roll-to ends and, when needed,
 * new-circuit ends. apply may build and provision a new circuit, then asks the roll manager for
 * one or two rolls, and tears down what it built if any step fails.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.Busy;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DropsExceedMax;
import sellatix.cms.model.FailedBulkRoll;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidRollMode;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NoSuchConnection;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.RollDestNoBandwidth;
import sellatix.cms.model.RollDestNotAligned;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.LoTunnelInfo;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitFactory;
import sellatix.cms.ncp.NetCircuitNode;
import sellatix.cms.ncp.NetCircuitSpan;
import sellatix.cms.ncp.NetCircuitSpanFactory;
import sellatix.cms.ncp.NetRoll;
import sellatix.cms.ncp.PortGrouping;
import sellatix.cms.ncp.RollCreateInfo;
import sellatix.cms.ncp.RollManager;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.DriNodePair;
import sellatix.cms.route.DriNodes;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.SlotSrg;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SdhAu4LoNum;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 *  This class creates all panes seen in the roll creation wizard.
 *  @see RollAttrsPane
 *  @see RollRoutePane
 *  @see RollPointPane
 *  @see RollReviewEditPane
 */
public class RollCreationDialog extends AbstractCircuitDialog
{
  public static final String TITLE               = "Roll Creation";
  public static final String GET_ROLL_ATTRS      = "Roll Attributes";
  public static final String GET_ROLL_POINT_1    = "Pivot/Fixed Point 1";
  public static final String GET_ROLL_POINT_2    = "Pivot/Fixed Point 2";
  public static final String GET_ROLL_NEW_END_POINT = "Select New End Point";
  public static final String END_POINT           = "New End Point";
  public static final String UNSPECIFIED_NAME    = "<auto-assigned>";
  /**
   * Fixed dialog width in pixels; setHeight changes only the height, so every pane shares this
   * width.
   */
  private static final int WIDTH = 880;

  /** initial height of the dialog */
  private static final int SHORT = 375;

  /** roll manager used to create and look up rolls */
  RollManager rollMgr = RollManager.instance();

  /** name of circuit being rolled */
  String circuitName;

  /**
   * Pane references kept so resetPanes, maybeInitEndpointPane and the routing accessors reach the
   * same instances that createPanesAndSetCurrent puts into wzPaneMap.
   */
  RollAttrsPane       attrPane;    //  store for later use
  RollPointPane       bNr1Pane;    //  'Pivot/Fixed Point 1'
  RollPointPane       bNr2Pane;    //  'Pivot/Fixed Point 2'
  RollRoutePane       routePane;
  RollRouteConstraintPane	constraintPane;
  RollReviewEditPane  revEditPane;
  RollEndpointsPane   endpointPane;
  RollLoPane          rollLoPane;

  /**
   * getSource and getDest return these ends, checkNewRouteForUPSR compares route nodes with their
   * nodes, and the port-grouped branch of createNewCircuit builds its circuit from bNr1 toward
   * bNr2.
   */
  INetCircuitEnd bNr1;  //  Pivot/Fixed Point 1 end
  INetCircuitEnd bNr2;  //  Pivot/Fixed Point 2 end

  /**
   * apply needs rollFrom1 and rollTo1 for a single roll and all four for a dual roll, throwing an
   * Exception that names whichever is null; getNewCircuitInfo recomputes both roll-to ends from
   * the new route.
   */
  INetCircuitEnd rollFrom1; //  from end of first roll
  INetCircuitEnd rollFrom2; //  from end of 2nd roll
  INetCircuitEnd rollTo1;   //  to end of first roll
  INetCircuitEnd rollTo2;   //  to end of 2nd roll

  /**
   * getNewCircuitInfo sets these together when the new route's first and last spans differ and
   * clears them together when they are the same span; apply builds a new circuit only when both
   * are set, or for a port-grouped dual roll.
   */
  INetCircuitEnd newSrc;   //  source end of the new circuit, if one is created
  INetCircuitEnd newDst;   //  destination end of the new circuit, if one is created

  INetCircuit rollFromCkt;  //  circuit being rolled
  INetCircuit rollToCkt;    //  circuit being rolled to
  INetCircuit newCkt;       //  new ckt if creating

  /**
   * Spans of the new route that neither leave pivot point 1 nor enter pivot point 2, replaced by
   * the spans stored in cktSpansMap for the same links; createNewCircuit attaches them to the new
   * circuit.
   */
  List newSpans;
  /**
   * Filled by routeNewCircuit, or replaced by a single tunnel span in the port-grouped branch of
   * createNewCircuit; getNewCircuitInfo and checkNewRouteForUPSR walk it.
   */
  List newRoute;    //  route for new drop (either replace or add'l)
  /**
   * createNewCircuit reuses newSpans together with cktNodesMap only when the rolled circuit's
   * route equals this list and there are no xm circuit ends.
   */
  List oldRoute;
  /**
   * -1 means not set; routeNewCircuit marks every new link span omni when this is 17 and either
   * from end is a DRI circuit end.
   */
  int oldRouteProtType = -1;
  /**
   * When the old route is UPSR, getExcludeEntities removes these from the circuit's nodes and
   * spans and excludes whatever remains, so both lists must be set before that call in that case.
   */
  List changedNodeList;
  List changedSpanList;
  /**
   * Both maps are rebuilt by savePostRollCktSpansAndNodes and ordered by the element and link
   * comparators; getNewCircuitInfo needs cktSpansMap filled first, since it looks up each middle
   * span by its link.
   */
  Map cktSpansMap;  //  map of circuit spans to refresh if needed
  Map cktNodesMap;  //  map of circuit nodes to refresh if needed
  /**
   * Rebuilt by getExcludeEntities from the unchanged spans that start at pivot point 1 or end at
   * pivot point 2, then added to the route prefs by setExcludeEntities.
   */
  Set  srgs;         //  use for preferences

  /**
   * Set only at the end of a successful apply; while it is true, destroyRelatedCircuits leaves
   * newCkt in place.
   */
  boolean applySuccessful;

  // internal representation for 'no selection'
  int guiRollMode = -1;

  /** set to "Single" or "Dual" */
  String rollType;

  /** setable from ui for new ckt */
  protected CircuitCreatInfo circuitInfo;

  /** true if the circuit being rolled is port-grouped */
  protected boolean portGrouping;

  /** setable from ui
   * for ring circuits; set true to create drop protection if requested
   */
  protected boolean dropProtection;

  /** true if old circuit route was UPSR */
  protected boolean isOldRouteUPSR;

  /**
   * UPSR selector settings seeded by readCircuitPrefs and applied to newCkt in createNewCircuit
   * before it is provisioned.
   */
  private IRevertiveBehavior upsrReversion;
  private Attribute upsrSfBerLevel;
  private Attribute upsrSdBerLevel;
  private boolean upsrSwitchOnPdip;

  /**
   * When non-null, routeNewCircuit requires the element of entry 0, and createNewCircuit hands the
   * array to the new circuit and takes the span-by-span path with a sanity check.
   */
  INetCircuitEnd[] xmCircuitEnds;

  public boolean getPortGrouping() { return portGrouping; }

  public CircuitCreatInfo getCircuitInfo() {
    return circuitInfo;
  }

  public boolean getDropProtection() { return dropProtection; }

  public int getCircuitType() { return ckt.getCircuitType(); }

  /**
   * Every routing accessor below finds its pane under the key "Circuit Routing Preferences",
   * registered in createPanesAndSetCurrent; before that, getters return null or false and setters
   * do nothing.
   */
  public RoutePrefs getRoutePrefs() {
    RollRoutePane rp = (RollRoutePane)wzPaneMap.get("Circuit Routing Preferences");
    if (rp != null)
      return rp.getRoutePrefs();
    else
      return null;
  }

  public void setRoutePrefs( RoutePrefs rp) {
    RollRoutePane crp = (RollRoutePane)wzPaneMap.get("Circuit Routing Preferences");
    if (crp != null)
      crp.setRoutePrefs(rp);
  }

  public boolean isPathProt() {
    RollRoutePane crp = (RollRoutePane)wzPaneMap.get("Circuit Routing Preferences");
    if (crp != null) return crp.isPathProt();
    return false;
  }

  /**
   * Unlike most of the other setters, this one logs a missing pane as severe instead of ignoring
   * it.
   */
  public void setPathProt( boolean value) {
    RollRoutePane crp = (RollRoutePane)wzPaneMap.get("Circuit Routing Preferences");
    if (crp != null) {
      crp.setPathProt(value);
    } else {
      db.severe("could not get route pane!");
    }
  }

  public boolean isRrbc() {
    RollRoutePane crp = (RollRoutePane)wzPaneMap.get("Circuit Routing Preferences");
    return (crp != null) ? crp.isRrbc() : false;
  }

  public boolean isAutoRoute() {
    RollRoutePane crp = (RollRoutePane)wzPaneMap.get("Circuit Routing Preferences");
    return (crp != null) ? crp.isAutoRoute() : false;
  }

  //
  // urn: signifies if UPSR Route Node has been selected
  // only used via routing prefs panel
  public boolean isUrn() {
    RollRoutePane crp = (RollRoutePane)wzPaneMap.get("Circuit Routing Preferences");
    return (crp != null) ? crp.isUrn() : false;
  }

  public boolean isPca() {
    RollRoutePane pane =
	  (RollRoutePane) wzPaneMap.get("Circuit Routing Preferences");
    return (pane != null) ? pane.isPca() : false;
  }
  
  public void setPca( boolean value) {
    RollRoutePane pane =
	  (RollRoutePane) wzPaneMap.get("Circuit Routing Preferences");
    if (pane != null) {
      pane.setPca(value);
    } else {
      db.severe("could not set PCA!");
    }
  }

  /**
   * Returns null; the roll wizard keeps no LAP destination node, and the setter below stores
   * nothing.
   */
  public INodeModel getLapDstNode() {
    if (db.on()) db.println("RollCreationDialog: empty imp getLapDstNode()");
    return null;
  }

  public void setLapDstNode(INodeModel node) {
    if (db.on()) db.println("RollCreationDialog: empty imp setLapDstNode()");
  }

  public void setUpsrReversion(IRevertiveBehavior upsrReversion) {
    this.upsrReversion = upsrReversion;
  }
  public IRevertiveBehavior getUpsrReversion() {
    return upsrReversion;
  }

  public void setUpsrSfBerLevel(Attribute upsrSfBerLevel) {
    this.upsrSfBerLevel = upsrSfBerLevel;
  }
  public Attribute getUpsrSfBerLevel() {
    return upsrSfBerLevel;
  }

  public void setUpsrSdBerLevel(Attribute upsrSdBerLevel) {
    this.upsrSdBerLevel = upsrSdBerLevel;
  }
  public Attribute getUpsrSdBerLevel() {
    return upsrSdBerLevel;
  }

  public boolean getUpsrSwitchOnPdip() {
    return upsrSwitchOnPdip;
  }
  public void setUpsrSwitchOnPdip(boolean upsrSwitchOnPdip) {
    this.upsrSwitchOnPdip = upsrSwitchOnPdip;
  }

 /** not used in rolls
  * @return ArrayList of VCAT member preference objects
  */
  public ArrayList getVcatMemberPrefs () {
    if (db.on()) db.println("RollCreationDialog: empty imp getVcatMemberPrefs");
    return null;
  }

  /** not used in rolls
   * @return isVcatCommonFiberRouting - boolean
   */
  public boolean isVcatCommonFiberRouting () {
    if (db.on()) db.println("RollCreationDialog: empty imp isVcatCommonFiberRouting");
    return false;
  }

  /** not used in rolls */
  public void setVcatCommonFiberRouting ( boolean value) {
    if (db.on()) db.println("RollCreationDialog: empty imp setVcatCommonFiberRouting");
  }

  /** not used in rolls
   * @return int number of members to be rolled
   */
  public int getVcatTxMembers () {
    if (db.on()) db.println("RollCreationDialog: empty imp getVcatTxMembers");
    return 0;
  }

  //
  // constructors
  //

  /**
   * creates a 'Roll Creation' dialog
   * @param parent component whose frame owns the dialog
   * @param circFrom the circuit being rolled
   * @param circTo the circuit being rolled to
   * @param modal      set to true to make the dialog modal
   */
  public RollCreationDialog(
    JComponent parent,
	INetCircuit circFrom,
    INetCircuit circTo,
    boolean modal)
  {
    // The dialog is owned by the frame that contains parent, found through JOptionPane.
    super(
      JOptionPane.getFrameForComponent(parent),
      TITLE,
      new WzDiagDebug("RollCreationDialog"),
      modal);

    // The same owning frame is used to center the dialog once its panes exist.
    Frame f = JOptionPane.getFrameForComponent(parent);
    // saveCircuits must run before createPanesAndSetCurrent, because readCircuitPrefs, called at
    // the end of pane creation, reads rollFromCkt's type, size, name and drops.
    saveCircuits(circFrom, circTo);
    setHeight(SHORT);
    setFinishEnabled(false);

    createPanesAndSetCurrent();
    setLocationRelativeTo(f);
  }

  /**
   * In addition to resetting the current pane,
   * Reset any panes that are affected by the selection
   * made by the current pane.  Called by 'Back' button
   */
  protected void resetPanes() {
    // Each reset is guarded because a pane reference is null until createPanesAndSetCurrent has
    // run; only these three panes depend on earlier selections.
    if (bNr1Pane != null)
      bNr1Pane.reset();

    if (bNr2Pane != null)
      bNr2Pane.reset();

    if (endpointPane != null)
      endpointPane.reset();
  }

  //
  //  method to allow adjustment of the height between panels selections
  //

  void setHeight(int h) {
    // Only the height varies; invalidate marks the layout for recalculation at the new size.
    setSize(new Dimension(WIDTH, h));
    invalidate();
  }

  /** creates all pane instances for this dialog
   */
  protected void createPanesAndSetCurrent() {
    // The keys double as pane titles, and the routing accessors and other wzPaneMap lookups depend
    // on these exact strings.
    wzPaneMap.put(GET_ROLL_ATTRS,
      attrPane = new RollAttrsPane(this, makeChildDebug("RollAttrs"),
                                   GET_ROLL_ATTRS));

    wzPaneMap.put(GET_ROLL_POINT_1,
      bNr1Pane = new RollPointPane(this, makeChildDebug("RollPoint1"),
                                   GET_ROLL_POINT_1));

    wzPaneMap.put(GET_ROLL_NEW_END_POINT,
      endpointPane = new RollEndpointsPane(this, makeChildDebug("RollEndpoint"),
                                   GET_ROLL_NEW_END_POINT, END_POINT));

    wzPaneMap.put(GET_ROLL_POINT_2,
      bNr2Pane = new RollPointPane(this, makeChildDebug("RollPoint2"),
                                   GET_ROLL_POINT_2));

    wzPaneMap.put("Circuit Routing Preferences",
      routePane = new RollRoutePane(this, makeChildDebug("RollRoutePrefs"),
      "Circuit Routing Preferences"));

    // This pane is put only into the map, with no field, so nothing in this class refers to it
    // directly.
    wzPaneMap.put("Conversion Circuit Constraints For Automatic Routing",
                  new RollConversionCktPane(this, makeChildDebug("XmRoute"),
                  "Conversion Circuit Constraints For Automatic Routing"));

    wzPaneMap.put("Circuit Constraints For Automatic Routing",
                constraintPane = new RollRouteConstraintPane(this, makeChildDebug("RollRouteConstraints"),
                    						"Circuit Constraints For Automatic Routing", true));

    wzPaneMap.put(WZPANE_GET_LO, rollLoPane = new RollLoPane(this,
        makeChildDebug("RollLoOption"), WZPANE_GET_LO));

    wzPaneMap.put("Route Review/Edit",
      revEditPane = new RollReviewEditPane(this, makeChildDebug("RollReviewEdit"),
      "Route Review/Edit", false));

    // Must follow registration of the routing pane, since readCircuitPrefs stores its route prefs
    // through setRoutePrefs, which does nothing without that pane.
    readCircuitPrefs();

    circuitCount  = 1;
    circuitNumber = 1;

    dropProtection = false;
    autoRange = false;

    // These give the no-selection state: roll mode -1, empty roll type and no completed apply. An
    // empty rollType is not "Single", so apply would take the dual branch until a pane sets it.
    oldRouteProtType = -1;
    guiRollMode = -1;
    rollType = "";
    applySuccessful = false;

    // The wizard opens on the roll attributes pane.
    setCurrentPane(GET_ROLL_ATTRS);
  }

  /** get preferences from circuit being rolled, and user default prefs
   */
  private void readCircuitPrefs() {
    // Type, size and direction come from the circuit being rolled; the type may be replaced below
    // for tunnel, LAP and Ethernet circuits.
    circuitInfo = new CircuitCreatInfo(
      rollFromCkt.getCircuitType(),
      rollFromCkt.getCircuitSize(),
      rollFromCkt.getCircuitDir());

    String origName = new String(rollFromCkt.getCircuitName());
    // The suffix is appended, and past 48 characters the name keeps its last 48, trimming the
    // start of the original: a 45-character name gives 52 characters, and substring(4) drops its
    // first four.
    String newName = origName + "_ROLL**";
    if (newName.length() > 48)
        newName = newName.substring(newName.length() - 48);
    circuitInfo.setName(newName);

    circuitInfo.setAdminState(rollFromCkt.getAdminState());
    // For a VCAT member whose admin state is 4, the new circuit gets admin state 2 instead; every
    // other state is copied unchanged.
    if (rollFromCkt.isMemberOfVcat()) {
      if (rollFromCkt.getAdminState() == 4) {
        circuitInfo.setAdminState(2);
      }
    }

    // tunnel, LAP and ethernet circuits take the HO circuit type
    // of the source node's framing type

    IFramingType framing =
        FramingType.getFramingType(
        rollFromCkt.getSrcCircuitNode().getNetElement().getNodeModel().getFramingType());
    // Replaces the type with the HO circuit type that matches the framing of the source circuit
    // node's element.
    if ((rollFromCkt.getCircuitTypeObj().isTunnelCircuitType()) || (rollFromCkt.getCircuitTypeObj().isLAPCircuitType()) || (rollFromCkt.getCircuitTypeObj().isEthernetCircuitType()))
      circuitInfo.setType(framing.getHoCircuitType());

    // routing prefs derive from roll circuit's first drop prefs

    RoutePrefs rdp = new RoutePrefs();
    // Path protection comes from the first drop, so getDrops must not be empty; diversity option 1
    // is set for every roll.
    rdp.setPathProt(((NetCircuitDropInfo)rollFromCkt.getDrops().get(0)).getPathProt());
    rdp.setDiversityOption(1);
    setRoutePrefs(rdp);
    // Recomputed on each call, so swapTwoCircuits also refreshes it from the new from-circuit.
    portGrouping = isPortGroupingCkt(rollFromCkt);

    // set restoration options (from node defaults and preferences)

    Preferences prefs = Preferences.instance();
    // Fallbacks for when neither the host node nor preferences supply values: not revertive,
    // reversion time 300, BER index 2 with SF 4 and SD 6; LO circuits use index 1 with SF 3 and SD
    // 5.
    boolean reversion = false;
    int reversionTime = 300;
    ICircuitType circuitType = rollFromCkt.getCircuitTypeObj();
    int index = 2;
    short sfBerLevel = 4;
    short sdBerLevel = 6;
    if (circuitType.isLoCircuitType()) {
      index = 1;
      sfBerLevel = 3;
      sdBerLevel = 5;
    }

	// Node defaults are read only from an initialised host model; each of the two reads has its
	// own try, so a failure in one keeps the other's result.
	INodeModel nodeModel = NetworkModel.instance().getCmsHostModel();

	if (nodeModel != null && nodeModel.isInited()) {
		try {
			IRevertiveBehavior reversionObj = nodeModel.getUpsrReversion();
			if (reversionObj != null) {
				// Mode 2 counts as revertive, which matches revertiveMode below, where true
				// becomes 2 and false becomes 1.
				reversion = (reversionObj.getReversionMode() == 2);
				reversionTime = reversionObj.getReversionTime();
			}
		} catch (Exception ex) {
			db.println("Can't retrieve default revertive behavior from node");
			WzDiagDebug.printStackTrace(ex);
		}

 		try {
 			sfBerLevel = nodeModel.getUpsrSfBerLevel(index);
 			sdBerLevel = nodeModel.getUpsrSdBerLevel(index);
 		} catch (Exception ex) {
 			db.severe("Cannot get default bers:" + ex);
 			sfBerLevel = (short) 4;
 			sdBerLevel = (short) 6;
 			if (index == 1) {
 				sfBerLevel = (short) 3;
 				sdBerLevel = (short) 5;
 			}
 		}
	}

    // revertive selector mode

    reversion = prefs.getBoolean(
      "ctc.circuit.creation",
      "revertive",
      reversion);

    // User preferences under "ctc.circuit.creation" override the node values, which only act as
    // fallbacks; a stored reversion time of 0 is replaced by 30.
    reversionTime = prefs.getInt(
          "ctc.circuit.creation",
          "revertTime",
          reversionTime);
    if (reversionTime == 0) {
    	reversionTime = 30;
    }

	int revertiveMode = (reversion ? 2 : 1);
	setUpsrReversion(new RevertiveBehavior(revertiveMode, reversionTime));

    // bers

    AttributeMaps attrMap = NetworkDefaults.getAttributeMap();

    // The BER levels are turned into Attribute objects through the default attribute map;
    // createNewCircuit later reads their int values back.
    setUpsrSfBerLevel(attrMap.getAttributeForVal(
      "declareSfBerLevel", sfBerLevel));
    setUpsrSdBerLevel(attrMap.getAttributeForVal(
      "declareSdBerLevel", sdBerLevel));

    // PDIP
    setUpsrSwitchOnPdip(prefs.getBoolean("ctc.circuit.creation", "pdip", false));
  }

  /**
   * @return true if the circuit is a port-grouped circuit
   */
  protected boolean isPortGroupingCkt(INetCircuit ckt) {
    // Both checked failures make the circuit count as not port-grouped instead of stopping the
    // wizard; other exceptions still propagate.
    try {
      return PortGrouping.isPortGroupingCircuit(ckt);
    } catch (UnsupportedOperation ex) {
      return false;
    } catch (ProvisionError ex) {
      return false;
    }
  }

  /**
   * save the old circuits separately for spawning more debug windows
   */
  private void saveCircuits(INetCircuit circFrom, INetCircuit circTo) {
    // Only stores references; when debug output is on, each non-null circuit is pretty-printed.
    rollFromCkt = circFrom;
    rollToCkt = circTo;
    if (db.on()) {
      if (rollFromCkt != null)
        rollFromCkt.prettyPrint(db);
      if (rollToCkt != null)
        rollToCkt.prettyPrint(db);
    }
  }

  /**
   * swap the rollTo and rollFrom circuits
   */
  protected void swapTwoCircuits() {
    // readCircuitPrefs then rebuilds circuit info, route prefs, port grouping and UPSR settings
    // from the new from-circuit, replacing any values the user already set in them.
    INetCircuit temp = rollFromCkt;
    rollFromCkt = rollToCkt;
    rollToCkt = temp;
    readCircuitPrefs();
  }

  /**
   * apply this circuit
   */
  protected void apply() throws Exception {
    try
    {
      INetCircuitEnd[] ckt1End;  //  array of ends (for Bridge&Roll)
      INetCircuit[] fromCkt;     //  from circuit (for Bridge&Roll)
      INetCircuit[] toCkt;       //  to circuit   (for Bridge&Roll)

      // The wait cursor is put back in the finally block, whatever the outcome.
      uiToolkit.setCursor(Cursor.WAIT_CURSOR);

      // A new circuit is built first, so newCkt and the new ends exist when the rolls are created;
      // a port-grouped dual roll always builds one, other rolls only when getNewCircuitInfo left
      // both new ends set.
      if ((portGrouping && rollType.equals("Dual")) ||
        (newSrc != null && newDst != null))
      {
        //  rollTo is a new dual ckt or a new drop is being created

        createNewCircuit();
      }

      // Any rollType other than "Single", including the empty initial value, takes the dual branch
      // below.
      if (rollType.equals("Single")) {
        if (rollFrom1 == null) {
          throw new Exception("Roll From path is null.");
        }

        if (rollTo1 == null) {
          throw new Exception("Roll To path is null.");
        }
        
        // Port-grouped arrays hold three VC3 entries, otherwise one, and createRolls indexes them
        // together, so all arrays for one roll have the same length.
        ckt1End = createCktEndArray(rollFrom1);
        INetCircuitEnd[] toEnds = createCktEndArray(rollTo1);
        fromCkt = createFromCktArray(ckt1End, rollFromCkt);
        toCkt = createToCktArray(rollToCkt);

        // rollNum 1 tells the roll manager that a single roll is being created; the sender element
        // is the node of the from end.
        createRolls(ckt1End, toEnds, fromCkt, toCkt, rollFrom1.getNetElement(), 1, true);

        // mark the new ends as port-grouped
        if (portGrouping) {
          // Each new to end is flagged as port-grouped, by entity model and HO number, only after
          // the roll has been created.
          for (int i=0; i<toEnds.length; i++) {
		    INetCircuitEnd endPt = toEnds[i];
            PortGrouping.setPortGroupState(
              endPt.getEntityModel(),
              endPt.getHoNum(),
              true);
          }
        }
      } else
      {
        if (rollFrom1 == null) {
          throw new Exception("Roll From path 1 is null.");
        }

        if (rollTo1 == null) {
          throw new Exception("Roll To path 1 is null.");
        }

        if (rollFrom2 == null) {
          throw new Exception("Roll From path 2 is null.");
        }

        if (rollTo2 == null) {
          throw new Exception("Roll To path 2 is null.");
        }

        // Both rolls share the from and to circuit arrays built from roll 1's ends; only the end
        // arrays differ per roll.
        ckt1End = createCktEndArray(rollFrom1);
        INetCircuitEnd[] ckt1ToEnds = createCktEndArray(rollTo1);
        INetCircuitEnd[] ckt2End = createCktEndArray(rollFrom2);
        INetCircuitEnd[] ckt2ToEnds = createCktEndArray(rollTo2);

        fromCkt = createFromCktArray(ckt1End, rollFromCkt);
        toCkt = createToCktArray(rollToCkt);

        //  rollNum is the number of rolls being created (2 for a dual)

        IRollModel roll1 =
            createRolls(ckt1End, ckt1ToEnds, fromCkt, toCkt, rollFrom1.getNetElement(), 2, true);

        // try to create roll2; if it fails, then destroy roll1

        try {
          // Roll 2 passes primaryRoll false, which changes its user roll mode only for a
          // unidirectional circuit in mode 0.
          createRolls(ckt2End, ckt2ToEnds, fromCkt, toCkt, rollFrom2.getNetElement(), 2, false);
        }
        catch (Exception ex) {
          if (db.on()) db.println("Second roll could not be created, first roll cancelled");
          // the roll manager must hold a net roll for roll1 before it can be cancelled
          NetRoll roll = rollMgr.findNetRoll(roll1);
          // If the manager holds no net roll yet, one is created and looked up again; if it is
          // still missing the cancel is skipped, but the original exception is rethrown either
          // way.
          if (roll == null) {
            rollMgr.createNewNetRoll(roll1);
            roll = rollMgr.findNetRoll(roll1);
          }
          if (roll != null) roll.cancelAndDestroyRoll();
          throw ex;
        }

        // mark the new ends as port-grouped
        if (portGrouping) {
          for (int i=0; i<ckt1ToEnds.length; i++) {
		    INetCircuitEnd endPt = ckt1ToEnds[i];
            PortGrouping.setPortGroupState(
              endPt.getEntityModel(),
              endPt.getHoNum(),
              true);
          }

          for (int i=0; i<ckt2ToEnds.length; i++) {
		    INetCircuitEnd endPt = ckt2ToEnds[i];
            PortGrouping.setPortGroupState(
              endPt.getEntityModel(),
              endPt.getHoNum(),
              true);
          }
        }
      }
      // Set only after every roll and port-group mark has succeeded; an exception at any earlier
      // step leaves it false.
      applySuccessful = true;
    }
    catch(AnnotatedException ex)
    {
      // Both handlers do the same: mark failure, destroy newCkt and the related circuits, and
      // rethrow the original exception.
      applySuccessful = false;
      destroyRelatedCircuits();
      throw ex;
    }
    catch(Exception ex)
    {
      applySuccessful = false;
      destroyRelatedCircuits();
      throw ex;
    }
    finally
    {
      uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
    }
  }

  /**
   * if circuit is port-grouped, create 3 ends (one per VC3);
   * if circuit is regular, just create 1 end
   */
  private INetCircuitEnd[] createCktEndArray(INetCircuitEnd end) {
	INetCircuitEnd[] a;
    // Port-grouped ends share node, entity and HO number and differ only in their VC3 LO numbers
    // 1, 2 and 3; an entity lookup that throws ObjNotFound leaves the entity null in all three.
    if (portGrouping) {
      a = new INetCircuitEnd[3];
      INodeModel nodeModel = end.getNodeModel();
      IHoNum hoNum = end.getHoNum();
      IEntityModel stsModel = null;
      try { stsModel = end.getEntityModel(); }
        catch (ObjNotFound ex) { }
      for (int i=0; i<3; i++) {
        SdhAu4LoNum vc3Id = HoLoFactory.createVc3SdhAu4LoNum(i+1);
        a[i] = new NetCircuitEnd(nodeModel, stsModel, hoNum, vc3Id, false);
      }
    } else {
      a = new INetCircuitEnd[1];
      a[0] = end;
    }
    return a;
  }

  /**
   * if circuit is port-grouped, find the 3 circuits (one per VC3);
   * if circuit is regular, just use 1 circuit
   */
  private INetCircuit[] createFromCktArray(INetCircuitEnd[] end, INetCircuit ckt) {
	INetCircuit[] a;
    // Each slot gets the VC3 circuit of the port group that contains the matching end; if several
    // match, the last in the list wins, and a slot with no match, or every slot when ckt is null,
    // stays null.
    if (portGrouping) {
      a = new INetCircuit[3];
      if (ckt != null) {
        List vcList = PortGrouping.getVc3CircuitsInPortGroup(ckt);
        for (int i=0; i<3; i++) {
          for (Iterator it = vcList.iterator(); it.hasNext(); ) {
            NetCcatCircuit temp = (NetCcatCircuit) it.next();
            if (temp.containsCktEnd(end[i])) {
              a[i] = temp;
            }
          }
        }
      }
    } else {
      a = new INetCircuit[1];
      a[0] = ckt;
    }
    return a;
  }

  /**
   * if circuit is port-grouped, create 3 circuit entries (one per VC3);
   * if circuit is regular, just create 1 entry
   */
  private INetCircuit[] createToCktArray(INetCircuit ckt) {
	INetCircuit[] a;
    // Every slot holds the same circuit, which may be null; createRolls then falls back to newCkt
    // or to the from circuit.
    if (portGrouping) {
      a = new INetCircuit[3];
    } else {
      a = new INetCircuit[1];
    }

	for (int i=0; i<a.length; i++) {
      a[i] = ckt;
    }
    return a;
  }

  /**
   * create one roll; rollNum is the total number of rolls being created
   */
  private IRollModel createRolls(
    INetCircuitEnd[] end1,
    INetCircuitEnd[] end2,
    INetCircuit[] ckt1,
    INetCircuit[] ckt2,
    INetElement senderNe,
    int rollNum,
    boolean primaryRoll)
      throws Exception
  {
    IRollModel roll;
    // Both modes normally equal the GUI choice. For a dual roll in mode 0 each roll gets maintain
    // mode 2; a bidirectional circuit gives both rolls user mode 1, a unidirectional one gives it
    // only to the primary roll. Example: unidirectional, mode 0 gives roll 1 (1, 2) and roll 2 (0,
    // 2).
    int userRollMode = guiRollMode;
    short maintainRollMode = (short) guiRollMode;
    if (!rollFromCkt.isBidirectional() &&
      rollType.equals("Dual") &&
      guiRollMode == 0)
    {
      if (primaryRoll) {
        userRollMode = 1;
      }
      maintainRollMode = 2;
    }
    else if (rollFromCkt.isBidirectional() &&
      rollType.equals("Dual") &&
      guiRollMode == 0)
    {
      userRollMode = 1;
      maintainRollMode = 2;
    }


    RollCreateInfo[] rollInfo;
    // One info per VC3 when port-grouped, else one; the end and circuit arrays passed in must be
    // at least this long.
    if (portGrouping) {
      rollInfo = new RollCreateInfo[3];
    } else {
      rollInfo = new RollCreateInfo[1];
    }
    for (int i=0; i<rollInfo.length; i++) {
	  INetCircuit toCkt;
      INetCircuit fromCkt = ckt1[i];
      // Target order: the given to circuit, then a newly created circuit, otherwise the from
      // circuit itself, which rolls within the same circuit to a replacement drop.
      if (ckt2[i] != null)
        toCkt = ckt2[i];
      else if (newCkt != null)
        toCkt = newCkt;
      else  //  replacing existing drop
        toCkt = ckt1[i];

      INetCircuitEnd fromPath = end1[i];
      INetCircuitEnd toPath = end2[i];

      if (db.on()) {
        db.println("create a NetRoll: ");
        // The debug print casts both ends to NetCircuitEnd, so with debug on they must be of that
        // class.
        db.println("rollFrom is " + ((NetCircuitEnd) fromPath).prettyString());
        db.println("rollTo is " + ((NetCircuitEnd) toPath).prettyString());
      }

      rollInfo[i] = new RollCreateInfo(
        fromPath,
        toPath,
        userRollMode,
        fromCkt,
        toCkt,
        (short) rollNum,
        maintainRollMode);
    }

    //  create and return roll

    roll = createRoll(senderNe, rollInfo);
    return roll;
  }

  private IRollModel createRoll(INetElement senderNe, RollCreateInfo[] rollInfo)
      throws Exception
  {
    IRollModel roll = null;
    // The false flag goes to the roll manager unchanged. Each known failure is rethrown as a plain
    // Exception whose text names the reason; any other exception propagates as it is.
    try {
      roll = rollMgr.createNewRollModel(senderNe, rollInfo, false);
    } catch (Busy ex) {
      throw new Exception("Unable to create roll:\nNode is busy.");
    } catch (DropsExceedMax ex) {
      throw new Exception("Unable to create roll:\nDrops exceed maximum.");
    } catch (ConnectionInRoll ex) {
      throw new Exception("Unable to create roll:\nConnection is in roll.");
    } catch (ConnectionInTestAccess ex) {
      throw new Exception("Unable to create roll:\nConnection is in test access.");
    } catch (ConnectionInLoopback ex) {
      throw new Exception("Unable to create roll:\nConnection is in loopback.");
    } catch (ConnectionTypeError ex) {
      throw new Exception("Unable to create roll:\nConnection type is wrong.");
    } catch (PathInUse ex) {
      throw new Exception("Unable to create roll:\nRollTo path is in use.");
    } catch (InvalidPath ex) {
      throw new Exception("Unable to create roll:\nRollTo path is invalid.");
    } catch (InvalidRollMode ex) {
      throw new Exception("Unable to create roll:\nRoll mode is invalid.");
    } catch (RollDestNotAligned ex) {
      throw new Exception("Unable to create roll:\nRoll destination is not aligned.");
    } catch (RollDestNoBandwidth ex) {
      throw new Exception("Unable to create roll:\nRoll destination doesn't have enough bandwidth.");
    } catch (BlsrSpanSwitched ex) {
      throw new Exception("Unable to create roll:\n" + CircuitMapUtil.BLSR_TERM + " switch is active.");
    } catch (NoSuchConnection ex) {
      throw new Exception("Unable to create roll:\nNo such connection is found.");
    } catch (LoopbackActive ex) {
      throw new Exception("Unable to create roll:\nLoopback is active on RollTo path.");
    } catch (ProvisionError ex) {
      throw new Exception("Unable to create roll:\nProvision error is encountered.");
    } catch (FailedBulkRoll ex) {
      // Only the bulk-roll failure passes its own message on; every other case uses a fixed text.
      throw new Exception("Unable to create roll:\n" + ex.getMessage());
    }
    return roll;
  }

  public void getNewCircuitInfo() throws Exception {
    // Needs rollFrom1, rollFrom2, newRoute and cktSpansMap to be set; pivot nodes are compared by
    // identity with each link's ends.
    NodeModel bnrNode1 = (NodeModel) rollFrom1.getNodeModel();
    NodeModel bnrNode2 = (NodeModel) rollFrom2.getNodeModel();
    NetLinkSpan newSrcSpan = null;
    NetLinkSpan newDstSpan = null;
    INetLink newSrcLink = null;
    INetLink newDstLink = null;
    NodeModel aNode1 = null;
    NodeModel aNode2 = null;

    newSpans = new LinkedList();
    for (Iterator it = newRoute.iterator(); it.hasNext(); ) {
      NetCircuitSpan nd = (NetCircuitSpan) it.next();
	  NetLinkSpan spanModel = (NetLinkSpan) nd.getNetLinkSpan();
      INetLink link = spanModel.getLink();
      ILinkModel linkModel = link.getLinkModel();
      // Spans touching a pivot point are candidates for the roll ends, and only the first span
      // leaving node 1 and the first entering node 2 are kept. Every other span is replaced by the
      // circuit span stored for the same link, which is null if that link was not saved.
      if (((NodeModel) linkModel.src() == bnrNode1) || ((NodeModel) linkModel.dst() == bnrNode2)) {
        if ((NodeModel) linkModel.src() == bnrNode1) {
          if (newSrcSpan == null) {
            newSrcSpan = spanModel;
            newSrcLink = link;
            aNode1 = (NodeModel) linkModel.dst();
          }
        }
        if ((NodeModel) linkModel.dst() == bnrNode2) {
          if (newDstSpan == null) {
            newDstSpan = spanModel;
            newDstLink = link;
            aNode2 = (NodeModel) linkModel.src();
          }
        }
      } else {
		NetCircuitSpan prevSpan = (NetCircuitSpan) cktSpansMap.get(link);
        newSpans.add(prevSpan);
      }
    }

    // The new route must touch both pivot points, or no roll ends can be derived.
    if (newSrcLink == null) {
      throw new Exception("New route doesn't start at Pivot/Fixed Point 1.");
    }
    if (newDstLink == null) {
      throw new Exception("New route doesn't end at Pivot/Fixed Point 2.");
    }

    // rollTo1 is the path on pivot node 1 at the source entity and HO number of the first span;
    // rollTo2 is the path on pivot node 2 at the destination side of the last span.
    rollTo1 = CircuitMapUtil.getCircuitEnd(
      bnrNode1, newSrcLink.getSrcEntityIndex(),
      newSrcSpan.getSrcHoNum(), newSrcSpan.getLoNum());

    rollTo2 = CircuitMapUtil.getCircuitEnd(
      bnrNode2, newDstLink.getDstEntityIndex(),
      newDstSpan.getDstHoNum(), newDstSpan.getLoNum());

    // Distinct spans mean the route passes through other nodes, so new ends go at the far end of
    // each: aNode1 is the first span's destination, aNode2 the last span's source. One span
    // joining both pivot nodes needs no new circuit, so both ends are cleared.
    if (newSrcSpan != newDstSpan) {
      newSrc = CircuitMapUtil.getCircuitEnd(
        aNode1, newSrcLink.getDstEntityIndex(),
        newSrcSpan.getDstHoNum(), newSrcSpan.getLoNum());

      newDst = CircuitMapUtil.getCircuitEnd(
        aNode2, newDstLink.getSrcEntityIndex(),
        newDstSpan.getSrcHoNum(), newDstSpan.getLoNum());
    } else {
      newSrc = null;
      newDst = null;
    }
  }

  public boolean checkNewRouteForUPSR() {
    // Counts spans leaving pivot node 1 and entering pivot node 2; two or more at either end gives
    // true, for example two spans from node 1 even when node 2 has only one.
    int srcCount = 0;
    int dstCount = 0;
    NodeModel bnrNode1 = (NodeModel)bNr1.getNodeModel();
    NodeModel bnrNode2 = (NodeModel)bNr2.getNodeModel();
    for (Iterator it = newRoute.iterator(); it.hasNext(); ) {
      NetCircuitSpan nd = (NetCircuitSpan) it.next();
      INetLink link = nd.getLink();
      ILinkModel linkModel = link.getLinkModel();
      NodeModel sn = (NodeModel) linkModel.src();
      NodeModel dn = (NodeModel) linkModel.dst();
      if (sn == bnrNode1) srcCount++;
      if (dn == bnrNode2) dstCount++;
    }
 	if ((srcCount >= 2) || (dstCount >= 2)) return true;
    return false;
  }

  /** set the entities and SRGs to exclude from routing in the route prefs
    */
  protected void setExcludeEntities(RoutePrefs rdp) throws Exception {
    // The order matters: getExcludeEntities rebuilds srgs when the old route is UPSR, and only
    // then are they added.
    rdp.setExcEntityList(getExcludeEntities());
    if (srgs != null)
      rdp.addExcludeSrgs(srgs);
  }

  /** if the old route was UPSR, exclude the elements remaining on it
    */
  protected List getExcludeEntities() {
	// Returns an empty list unless the old route was UPSR; needs rollFrom1 and rollFrom2 in every
	// case.
	LinkedList excludeList = new LinkedList();
 	INetElement bnr1Node = rollFrom1.getNetElement();
	INetElement bnr2Node = rollFrom2.getNetElement();
    if (isOldRouteUPSR) {

	  // The unchanged nodes and spans of the old UPSR route stay in service, so the new route must
	  // avoid them; changedNodeList and changedSpanList must be non-null here.
	  List circuitNodes = ckt.getCircuitNodes();
      circuitNodes.removeAll(changedNodeList);
      List orignalSpanList = ckt.getCircuitSpans();
      orignalSpanList.removeAll(changedSpanList);
      for (Iterator it = circuitNodes.iterator(); it.hasNext(); ) {
        NetCircuitNode n = (NetCircuitNode) it.next();
        excludeList.add(n.getNetElement());
      }
      srgs = new HashSet();
      for (Iterator it = orignalSpanList.iterator(); it.hasNext(); ) {
        NetCircuitSpan nd = (NetCircuitSpan) it.next();
		// LO tunnel and LAP links carry intermediate nodes, which are excluded too, except the two
		// pivot elements and elements already listed.
		if (nd.getLink().isLOTunnel() || nd.getLink().isLAP()) {
		  List nodeList = nd.getLink().getNodesList();
	      for (Iterator iter = nodeList.iterator(); iter.hasNext(); ) {
	        INetElement ne = (INetElement) iter.next();
	        if (!excludeList.contains(ne) && ((ne != bnr1Node) && (ne != bnr2Node)))
	          excludeList.add(ne);
	      }
		}
        excludeList.add(nd.getLink());

        // A span starting at pivot 1 adds an SRG for its source slot and one ending at pivot 2
        // adds one for its destination slot, so the new route avoids those slots; a span that does
        // both gets only the source SRG.
        if (nd.getLink().getSrc() == bnr1Node) {
          INetLink link = nd.getLink();
          SlotSrg srg = new SlotSrg(link.getSrc(), link.getSrcSlotNumber(), true);
          srgs.add(srg);
        } else if (nd.getLink().getDst() == bnr2Node) {
          INetLink link = nd.getLink();
          SlotSrg srg = new SlotSrg(link.getDst(), link.getDstSlotNumber(), false);
          srgs.add(srg);
        }
      }
    }

    return excludeList;
  }

  //  finds a route for the new drop and stores it in newRoute

  protected void routeNewCircuit() throws Exception {
	try {
      // Only LO, HO, tunnel, LAP and Ethernet circuit types can be routed; any other type throws
      // before newRoute is touched.
      ICircuitType circuitType = ckt.getCircuitTypeObj();
      if (!circuitType.isLoCircuitType() &&
          !circuitType.isHoCircuitType() &&
          !circuitType.isTunnelCircuitType() &&
          !circuitType.isLAPCircuitType() && !circuitType.isEthernetCircuitType()) {
        throw new Exception("addDestination: unexpected circuit type: " + ckt.getCircuitType());
      }
      newRoute = new LinkedList();

      // Must run before the prefs are built below, so DRI node prefs reach the route request.
      addBlsrDriRoutePrefs();

      RoutePrefs rdp = new RoutePrefs(getRoutePrefs());

      //  if the first xm node is not already required, require it so
      //  that the path selector does not route around it

      if ((xmCircuitEnds != null) &&
        (!rdp.getRequiredNodes().contains(xmCircuitEnds[0].getNetElement()))) {
        // A duplicate required node is only logged, and routing goes on with the prefs as they
        // are.
        LinkedList reqNodeList = new LinkedList();
        reqNodeList.add(xmCircuitEnds[0].getNetElement());
        try {
          rdp.setReqEntityList(reqNodeList);
        } 
        catch (ObjDuplicate ex) {
          if (db.on()) db.println("routeDrop: hit ObjDuplicate exception");
        }
      }

	  List vlink = null;
      try {
        // The UPSR flag is passed to the router, and any failure is wrapped with a message for the
        // error display.
        vlink = ((NetCcatCircuit)ckt).findRouteForBridgeRoll(rdp, isOldRouteUPSR);
      } catch (Exception ex) {
        throw new AnnotatedException("Unable to route drop", ex);
      }

	  boolean omni = false;
	  // omni is evaluated only for protection type 17 and becomes true if either from end is a DRI
	  // end of its circuit node in rollFromCkt.
	  if (oldRouteProtType == 17) {
        NetCircuitNode sN = (NetCircuitNode) rollFromCkt.getCircuitNodeFromNE(rollFrom1.getNetElement());
		NetCircuitNode dN = (NetCircuitNode) rollFromCkt.getCircuitNodeFromNE(rollFrom2.getNetElement());
        omni = sN.isDriCktEnd(rollFrom1) || dN.isDriCktEnd(rollFrom2);
	  }

	  //  convert "vlink" to $NetCircuitSpan and add them to route

	  NetCircuitSpan linkCkt;
      for (Iterator it = vlink.iterator(); it.hasNext(); ) {
        NetLinkSpan linkSpan = (NetLinkSpan) it.next();
        if (omni) linkSpan.setOmni(true);
        if (db.on()) db.println("findRouteForBridgeRoll() found this link : " + linkSpan.prettyString());
        linkCkt = NetCircuitSpanFactory.createCircuitSpan((NetCcatCircuit) ckt, linkSpan);
        // Each span is flagged as a UPSR link when the old route was UPSR; the list built here
        // replaces any earlier route.
        if (isOldRouteUPSR) linkCkt.setUpsrLink(true);
        newRoute.add(linkCkt);
      }
    } 
    catch(Exception ex) {
      throw ex;
    }
  }

  protected void addDestination(boolean ctdAware) throws Exception {
  }

  protected void deleteDestination() throws Exception {
  }

  public INodeModel getSourceNode() {
    return bNr1.getNodeModel();
  }

  public INodeModel getDestNode() {
    return bNr2.getNodeModel();
  }

  public INetCircuitEnd getSource() {return bNr1;}
  public INetCircuitEnd getDest() {return bNr2;}

  private void createNewCircuit() throws Exception {
    if (db.on) db.println("create a new circuit : ");
    INetCircuit ncc;
    // Port-grouped circuits route through an LO tunnel set up by PortGrouping; other circuits get
    // a new circuit from newSrc to newDst.
    if (portGrouping) {
      if (db.on) db.println("srcEnd is : " + ((NetCircuitEnd) bNr1).prettyString());
      if (db.on) db.println("dstEnd is : " + ((NetCircuitEnd) bNr2).prettyString());
      ncc = NetCircuitFactory.newCircuit(circuitInfo, bNr1);
      if (ncc == null) {
        throw new Exception("createNewCircuit: newCircuit returned null");
      }
      RoutePrefs rp;
      // An old UPSR route forces path protection 2 and diversity option 2; otherwise the pane's
      // prefs are used, and the exclusions are added to them in both cases.
      if (isOldRouteUPSR)
      {
        rp = new RoutePrefs();
        rp.setPathProt(2);
        rp.setDiversityOption(2);
      }
      else
      {
        rp = getRoutePrefs();
      }

      setExcludeEntities(rp);

      List loTunnelInfoList =
          PortGrouping.getInstance().initForBridgeAndRoll(bNr1, bNr2, ncc, rp);
      // Only the first tunnel info is used; with an empty list, newRoute and the roll-to ends stay
      // as they were.
      if (loTunnelInfoList.size() > 0) {
        LoTunnelInfo loTunnelInfo = (LoTunnelInfo) loTunnelInfoList.get(0);
        INetCircuit loCkt = loTunnelInfo.tunnel();
        // Registering the tunnel lets the superclass cleanup in destroyRelatedCircuits remove it
        // if apply fails.
        addRelatedCircuit(loTunnelInfo.tunnel());
		INetLink link = loCkt.getLotLink();
		INetLink rlink = loCkt.getReverseLotLink();
		// The new route becomes one span over the tunnel's link and its reverse, so
		// getNewCircuitInfo below derives the roll-to ends from it.
		NetLinkSpan linkSpan = new NetLinkSpan(link, rlink, link.getSrcHo(), link.getDstHo(), null);
		NetCircuitSpan netSpan = NetCircuitSpanFactory.createCircuitSpan(rollFromCkt, linkSpan);
        newRoute = new LinkedList();
        newRoute.add(netSpan);
		// set tunnel circuit name based on circuit that entered tunnel
		NetCircuitSpan spanStartFromSrcCktEnd =
			((NetCcatCircuit)ckt).getCircuitSpanFromSrcCktEnd(rollFrom1);
		if (spanStartFromSrcCktEnd != null) {
		  String tempName =
			  ((NetLink) spanStartFromSrcCktEnd.getLink()
			   ).getLotCircuit().getCircuitName();
		  int maxLength = 48;
		  String fixedPart = "_ROLL**";
		  // Unlike readCircuitPrefs, this keeps the start of the name: beyond 41 characters it is
		  // cut to 41 before the 7-character suffix, giving at most 48.
		  if (tempName.length() > (maxLength - fixedPart.length())) {
			tempName = tempName.substring(0, maxLength - fixedPart.length());
		  }
		  loCkt.rename(tempName + fixedPart);
		}
        // If the tunnel span runs from pivot node 1 to pivot node 2, both roll-to ends come from
        // it and newSrc and newDst are cleared.
        getNewCircuitInfo();
      }
    } else {
      // Needs newSrc and newDst set; apply reaches this branch only when both are set.
      if (db.on) db.println("newSrc is : " + ((NetCircuitEnd) newSrc).prettyString());
      if (db.on) db.println("newDst is : " + ((NetCircuitEnd) newDst).prettyString());
      // the direction of the new circuit is changed for UPSR routes
      if (circuitInfo.dir() == 0 &&
          isOldRouteUPSR) {
        // Direction 0 becomes 1 for an old UPSR route, and circuitInfo keeps the change for later
        // calls.
        circuitInfo.setDir(1);
      }
      newCkt = NetCircuitFactory.newCircuit(circuitInfo, newSrc);
      if (newCkt == null) {
        throw new Exception("createNewCircuit: newCircuit returned null");
      }

      //  pass the xm circuit ends on to the new circuit

      if (xmCircuitEnds != null) {
		newCkt.setXmCircuitEnds(xmCircuitEnds);
      }
      // Same UPSR override as in the port-grouped branch: path protection 2 and diversity 2 for
      // the new drop.
      if (isOldRouteUPSR) {
        RoutePrefs rp = new RoutePrefs();
        rp.setPathProt(2);
        rp.setDiversityOption(2);
        newCkt.addDrop(newDst, rp);
      } else {
        newCkt.addDrop(newDst, getRoutePrefs());
      }

      // If the rolled circuit's route still equals oldRoute and no xm ends are set, spans and
      // stored nodes are attached directly; otherwise each span's link span is added and the
      // circuit is sanity-checked, a failure becoming SanityCheckException.
      if (((NetCcatCircuit) rollFromCkt).routeEqual(oldRoute) &&
          (xmCircuitEnds == null))
        ((NetCcatCircuit)newCkt).addSpansAndNodes(newSpans, cktNodesMap);
      else
      {
        Iterator spans = newSpans.iterator();
        while (spans.hasNext())
        {
          NetCircuitSpan span = (NetCircuitSpan)spans.next();
          newCkt.addCircuitSpan(span.getNetLinkSpan());
        }

        try {
          newCkt.sanityCheck();
          if (db.on) db.println("createNewCircuit: sanityCheck() succeeded");
        } catch (SanityCheckFailed ex) {
          throw new SanityCheckException("Circuit sanity check failed", "spans are", ex);
        }
      }

      // Selector settings must be set before provisioning and need the BER attributes set by
      // readCircuitPrefs.
      newCkt.setUpsrSelectorAttributes(
        getUpsrReversion(),
        (short) getUpsrSfBerLevel().getIntValue(),
        (short) getUpsrSdBerLevel().getIntValue(),
        getUpsrSwitchOnPdip());

      try {
        // A provisioning failure is wrapped, and apply's handlers then destroy newCkt.
        newCkt.provision();
        if (db.on) db.println("apply: newCkt provision() succeeded");
      } catch (Exception ex) {
        throw new AnnotatedException("Unable to provision the newCkt", ex);
      }
    }
  }

  /**
   * Sets the DRI node prefs from the DRI nodes of the circuit being
   * rolled (for a BLSR DRI only), unless they are already set.
   */
  protected void addBlsrDriRoutePrefs() {
    // Acts only on DRI route prefs and needs the routing pane, since getRoutePrefs is used without
    // a null check.
    if (!getRoutePrefs().getDri()) return;

    NetCcatCircuit rc = (NetCcatCircuit) rollFromCkt;
    List driNodes = rc.getDriNodes();
    if (driNodes.isEmpty()) return;

    // if we already have state in the route prefs, don't alter them

    if (!(((MemberGroupPrefs)getRoutePrefs().getFwdDropPrefs().
      getMemberGroupPrefs().get(0)).getMemberPrefs().
      getDriNodePrefs().isEmpty())) return;

    // Two DRI nodes form one pair with DriNodes(2, false) and four form two pairs with DriNodes(1,
    // false), both using the circuit's first two ring names; any other count stores an empty list.
    DriNodes dn = null;
    LinkedList list = new LinkedList();
    if (driNodes.size() == 2)
    {
      dn = new DriNodes(2, false);
      dn.addNodePair(
        new DriNodePair((INetElement) driNodes.get(0),
        (INetElement) driNodes.get(1)));
      dn.addRequiredRings(
        (String) rc.getRingNames().get(0),
        (String) rc.getRingNames().get(1));
      list.add(dn);
    }
    else if (driNodes.size() == 4)
    {
      dn = new DriNodes(1, false);
      dn.addNodePair(
        new DriNodePair((INetElement) driNodes.get(0),
        (INetElement) driNodes.get(1)));
     dn.addNodePair(
        new DriNodePair((INetElement) driNodes.get(2),
        (INetElement) driNodes.get(3)));
      dn.addRequiredRings(
        (String) rc.getRingNames().get(0),
        (String) rc.getRingNames().get(1));
      list.add(dn);
    }

    ((MemberGroupPrefs)getRoutePrefs().getFwdDropPrefs().
      getMemberGroupPrefs().get(0)).getMemberPrefs().
      setDriNodePrefs(list);
  }

  /** destroys the new circuit if apply did not succeed
   */
  protected void destroyRelatedCircuits() {
    // Only a failed apply with an existing newCkt destroys it, and clearing newCkt stops a second
    // call from retrying. A destroy failure is shown to the user, and the superclass cleanup still
    // runs.
    boolean cleanupDone = applySuccessful;
    if ((!cleanupDone) && (newCkt != null)) {
      try {
        newCkt.destroyCircuit();
        newCkt = null;
        if (db.on) db.println("destroyRelatedCircuits: newCkt.destroy() succeeded");
      } catch(Exception ex) {
        WzDiagDebug.printStackTrace(ex);
        ErrorMsg.displayError(this, NEMC.EID_NEW_CIRCUIT_DESTROY_FAILED);
      }
    }
    super.destroyRelatedCircuits();
  }

  protected void savePostRollCktSpansAndNodes(List spans, List nodes) {
    // Both maps are rebuilt on each call; a node or link that appears twice keeps its last entry,
    // ordered by the comparators.
    cktNodesMap = new TreeMap(new NetElemComparator());
    cktSpansMap = new TreeMap(new NetLinkComparator());
    for (Iterator it = nodes.iterator(); it.hasNext(); ) {
      NetCircuitNode ne = (NetCircuitNode) it.next();
      cktNodesMap.put(ne.getNetElement(), ne);
    }
    for (Iterator it = spans.iterator(); it.hasNext(); ) {
      NetCircuitSpan nd = (NetCircuitSpan) it.next();
      cktSpansMap.put(nd.getLink(), nd);
    }
  }

  public void dispose() {
	// Drops references and empties collections before the superclass dispose; the port-grouping
	// helper is disposed only when this dialog's circuit was port-grouped.
	circuitInfo = null;
	rollFromCkt = null;
	rollToCkt = null;
	newCkt = null;
	ckt = null;

	rollFrom1  = null;
	rollTo1 = null;
	rollFrom2 = null;
	rollTo2 = null;
	bNr1 = null;
	bNr2 = null;
	newSrc = null;
	newDst = null;
	upsrReversion = null;
	upsrSfBerLevel = null;
	upsrSdBerLevel = null;
    xmCircuitEnds = null;

	if (newSpans != null) {
	  newSpans.clear();
	  newSpans = null;
	}
	if (newRoute != null) {
	  newRoute.clear();
	  newRoute = null;
	}
	if (oldRoute != null) {
	  oldRoute.clear();
	  oldRoute = null;
	}
	if (changedNodeList != null) {
       changedNodeList.clear();
	   changedNodeList = null;
	}
	if (changedSpanList != null) {
	   changedSpanList.clear();
	   changedSpanList = null;
	}
	if (cktSpansMap != null) {
	   cktSpansMap.clear();
       cktSpansMap = null;
    }
    if (cktNodesMap != null) {
	   cktNodesMap.clear();
    	cktNodesMap = null;
    }
	if (srgs != null) {
	  srgs.clear();
      srgs = null;
    }

    if (portGrouping) {
      PortGrouping.getInstance().dispose();
    }

	super.dispose();
  }

  protected EID getNoRouteEmcErrorId() {
    return NEMC.EID_ROLL_CREATE_ROUTE_ERROR;
  }

  public void maybeInitEndpointPane() {
	if (endpointPane != null) {
      // Needs rollFrom1 to be set; the endpoint pane starts from its node.
      INodeModel lastNode = rollFrom1.getNodeModel();
      endpointPane.setLastNode(lastNode);
    }
  }

  /** override the superclass so we can provide a specific message
   */
  protected void displayValidationError(Exception ex) {
    // Only an AnnotatedException whose child is ConnectionInLoopback gets the loopback message;
    // every other error uses the superclass display.
    if (ex instanceof AnnotatedException) {
      if (((AnnotatedException) ex).getChild() instanceof ConnectionInLoopback) {
        ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_CREATION_FAILED_PARAM_1, "\nA cross-connect loopback is active.");
        return;
      }
    }
    super.displayValidationError(ex);
  }

  @Override
  public String getDiagString() {
    // Adds every roll field to the superclass diagnostics; lists are printed entry by entry, and
    // cktSpansMap values in comparator order.
    StringBuffer buf = new StringBuffer(super.getDiagString());

    buf.append("Roll From Ckt: " + rollFromCkt + "\n");
    buf.append("Roll To Ckt: " + rollToCkt + "\n");

    buf.append("BNR1: " + bNr1 + "\n");
    buf.append("BNR2: " + bNr2 + "\n");

    buf.append("Roll From1: " + rollFrom1 + "\n");
    buf.append("Roll From2: " + rollFrom2 + "\n");

    buf.append("Roll To1: " + rollTo1 + "\n");
    buf.append("Roll To2: " + rollTo2 + "\n");

    buf.append("Gui roll mode: " + guiRollMode + "\n");
    buf.append("Roll type: " + rollType + "\n");
    buf.append("Port Grouping: " + portGrouping + "\n");
    buf.append("Drop Protection: " + dropProtection + "\n");

    buf.append("Old Route Prot. Type: " + oldRouteProtType + "\n");
    buf.append("Old Route: " + oldRoute + "\n");
    if (oldRoute != null) {
      buf.append("Size= " + oldRoute.size() + "\n");
      for (int j = 0; j < oldRoute.size(); j++)
        buf.append("\t#" + j + ": " + ((NetCircuitSpan) oldRoute.get(j)).prettyString() + "\n");
    }

    buf.append("ChangedNodeList: " + changedNodeList + "\n");
    if (changedNodeList != null) {
      buf.append("Size= " + changedNodeList.size() + "\n");
      for (int j = 0; j < changedNodeList.size(); j++)
        buf.append("\t#" + j + ": " + ((NetCircuitNode) changedNodeList.get(j)).getName() + "\n");
    }

    buf.append("ChangedSpanList: " + changedSpanList + "\n");
    if (changedSpanList != null) {
      buf.append("Size= " + changedSpanList.size() + "\n");
      for (int j = 0; j < changedSpanList.size(); j++)
        buf.append("\t#" + j + ": " + ((NetCircuitSpan) changedSpanList.get(j)).prettyString() + "\n");
    }

    buf.append("cktSpansMap: " + cktSpansMap + "\n");
    if (cktSpansMap != null) {
      buf.append("Size= " + cktSpansMap.size() + "\n");
      LinkedList list = new LinkedList(cktSpansMap.values());
      for (int j = 0; j < cktSpansMap.size(); j++)
        buf.append("\t#" + j + ": " + ((NetCircuitSpan) list.get(j)).prettyString() + "\n");
    }

    buf.append("Circuit Create Info: " + circuitInfo + "\n");

    buf.append("New Ckt: " + newCkt + "\n");
    buf.append("New Src: " + newSrc + "\n");
    buf.append("New Dst: " + newDst + "\n");

    buf.append("New Route: " + newRoute + "\n");
    if (newRoute != null) {
      buf.append("Size= " + newRoute.size() + "\n");
      for (int j = 0; j < newRoute.size(); j++)
        buf.append("\t#" + j + ": " + ((NetCircuitSpan) newRoute.get(j)).prettyString() + "\n");
    }

    return buf.toString();
  }
}
