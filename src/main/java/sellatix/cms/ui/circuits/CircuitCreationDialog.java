/*
 * Drives a multi-pane wizard that creates one or more network circuits. The circuit type chooses
 * which panes are built, and stored preferences plus node defaults seed the attributes pane.
 * createCircuit then builds a circuit object from the source endpoints, addDestination attaches
 * drops or network elements, and apply sanity-checks and provisions the result. State is shared
 * through the pane map, whose string keys the many accessors look up, and through the circuit
 * field ckt with its destinationAdded flag, so calls must run in that order: panes first, then
 * createCircuit, addDestination and apply. handleFinish counts finished circuits and either
 * restarts the panes, hands the rest to an autoranger, or closes the dialog.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.WrongPathType;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ncp.NetCircuitFactory;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.OchccCircuit;
import sellatix.cms.ncp.OchncCircuitEnd;
import sellatix.cms.ncp.PortGrouping;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.ncp.VlanStpSanityCheckFailed;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.cms.ui.vlan.VlanStpDialog;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import org.omg.CORBA.BAD_PARAM;

/**
 * Dialog side of circuit creation, which also serves as its own ProgressDialogControl so VCAT
 * provisioning can run under a progress dialog through executeTask and getResult. Fields such as
 * ckt, destinationAdded, wzPaneMap, circuitNumber, circuitCount, autoRange and applyDropPorts come
 * from the superclass AbstractCircuitDialog.
 */
public class CircuitCreationDialog extends AbstractCircuitDialog implements ProgressDialogControl {

    /**
     * Shown by getCircuitModdedName when the entered name is empty, and returned by getCircuitName
     * when no attributes pane is available.
     */
    public static final String UNSPECIFIED_NAME = "<auto-assigned>";

    public static final String PREF_AUTOROUTE = "autoRoute";

    /**
     * Each key below is stored under the "ctc.circuit.creation" preference node; readCircuitPrefs
     * reads them and writeCircuitPrefs writes the same keys back.
     */
    private static final String PREF_TYPE = "type";
    private static final String PREF_SIZE = "size";
    private static final String PREF_MAXAUTORANGED_STS = "maxAutoRangedSts";
    private static final String PREF_MAXAUTORANGED_VT_1_5 = "maxAutoRangedVt1_5";
    private static final String PREF_MAXAUTORANGED_VT_2 = "maxAutoRangedVt2";

    private static final String PREF_MAXAUTORANGED_VC_HO = "maxAutoRangedVcHo";
    private static final String PREF_MAXAUTORANGED_VC_LO_VC3 = "maxAutoRangedVcLoVc3";
    private static final String PREF_MAXAUTORANGED_VC_LO_VC12 = "maxAutoRangedVcLoVc12";
    private static final String PREF_MAXAUTORANGED_VC_LO_VC11 = "maxAutoRangedVcLoVc11";

    static final String PREF_APPLY_DROP_PORTS = "applyDropPorts";
    /**
     * These five keys are never read in this class; writeCircuitPrefs only removes them from the
     * stored preferences.
     */
    private static final String PREF_BIDIR = "bidirectional";
    private static final String PREF_COUNT = "count";
    private static final String PREF_PATH_PROT = "pathProtection";
    private static final String PREF_DROP_PROT = "dropProtection";
    private static final String PREF_TL1 = "createTL1Like";

    /**
     * VlanSanityCheck Error string
     */
    public static final String VLANSTPVIOLATION_MSG =
            "The circuit VLAN list cannot be mapped to one spanning tree.\nYou can view the VLAN/Spanning Tree table or reassign VLANs";

    /**
     * Starting reversion time in getUpsrReversionDefaults, and the fallback string used when the
     * node has no reversion time default.
     */
    static final int REVERTIVE_TIME_DEFAULT = 300;

    /**
     * cache of if we make TL1 like circuits, for preferences
     */
    private static boolean tl1LikeDefault;

    private static boolean tl1LikeDefaultInited = false;

    /**
     * Number of circuits whose drop ports could not take the requested state; apply and the
     * autoranger add to it, and handleCancel and handleFinish pass it to AdminStatePanel for
     * reporting.
     */
    private int numDropPortsNotSet = 0;
    /**
     * Text report of those failures; initializeLocalVariables replaces it with a header line, and
     * each failing circuit is appended after that header.
     */
    private StringBuffer dropPortsNotSet = new StringBuffer();

    /**
     * Indicates whether no further circuits should be created.
     */
    private boolean stopDriver = false;
    /**
     * Created only when the wizard asks for autoranging; handleFinish passes it to the Autoranger,
     * so it must carry the route preferences captured when the panes were set up.
     */
    private AutorangeInfo arInfo = null;

    /**
     * Entry point without a wizard: passing null makes backFromEmptyStack use the superclass
     * behavior instead of returning to a wizard.
     */
    public CircuitCreationDialog(CcdWizardInfo wzData, Frame parent,
            IModel aModel, boolean modal) {
        this(null, wzData, parent, modal, aModel);
    }

    /**
     * This calls super class' AbstractCircuitDialog constructor and populates
     * wzPaneMap that needs CcdWizardData
     * 
     * @param wz
     *            parent wizard
     * @param wzData
     * @param parent
     *            frame
     * @param modal
     */
    public CircuitCreationDialog(CircuitCreationWizard wz,
            CcdWizardInfo wzData, Frame parent, boolean modal, IModel aModel) {
        // wizard and wizardInfo must be assigned before createPanesAndSetCurrent runs, because
        // pane selection and the initial circuit type both read wizardInfo.
        super(parent, "Circuit Creation", new WzDiagDebug("CircuitCreationDialog"), modal, true);

        wizard = wz;
        wizardInfo = wzData;
        this.setSize(new Dimension(900, 450));
        createPanesAndSetCurrent();

        this.setLocationRelativeTo(parent);
    }

    /**
     * adds all the WzPanes to wzPaneMap
     */
    protected void createPanesAndSetCurrent() {

        // the circuit type decides which panes are built
        int circuitType = CircuitType.UNDEFINED_TYPE;

        // Starts from the stored type preference, with whatever getCircuitType reports now as the
        // fallback; a CORBA BAD_PARAM from the lookup leaves UNDEFINED_TYPE in place.
        Preferences prefs = Preferences.instance();
        try {
            circuitType = prefs.getInt("ctc.circuit.creation", PREF_TYPE, getCircuitType());
        }
        catch (BAD_PARAM e) {
            // ignored
        }
        // Wizard data wins over the stored preference, so a wizard launch builds the panes for the
        // type the wizard chose.
        if (wizardInfo != null) {
            circuitType = wizardInfo.circuitType;
        }
        if (db.on()) {
            db.fine("determined ckt type to " + circuitType);
        }
        // Every branch stores its pane under the same "Circuit Attributes" key, so the attribute
        // accessors reach whichever variant was built. Types 9 (OCHNC) and 14 (OCH trail) get
        // optical panes, 3 and 6 share CcdVttAttrsPane, 7 and 8 share CcdLapAttrsPane, VCAT types
        // get CcdVcatAttrsPane, and anything else, including UNDEFINED_TYPE, gets the generic
        // CcdAttrsPane.
        if (circuitType == 9) { // OCHNC
            wzPaneMap.put("Circuit Attributes", new CcdOCHNCAttrsPane(this,
                makeChildDebug("OCHNCAttrs"), "Circuit Attributes"));
        }
        else if (circuitType == 14) { // OCH trail
            wzPaneMap.put("Circuit Attributes", new CcdOCHTrailAttrsPane(this,
                makeChildDebug("OCHTrailAttrs"), "Circuit Attributes"));
        }
        else if (circuitType == 3
                || circuitType == 6) {
            wzPaneMap.put("Circuit Attributes", new CcdVttAttrsPane(this,
                makeChildDebug("VttAttrs"), "Circuit Attributes"));
        }
        else if (circuitType == 7
                || circuitType == 8) {
            wzPaneMap.put("Circuit Attributes", new CcdLapAttrsPane(this,
                makeChildDebug("LapAttrs"), "Circuit Attributes"));
        }
        else if (isVcatType(circuitType)) {
            wzPaneMap.put("Circuit Attributes", new CcdVcatAttrsPane(this,
                makeChildDebug("VcatAttrs"), "Circuit Attributes"));
        }
        else {
            wzPaneMap.put("Circuit Attributes", new CcdAttrsPane(this,
                makeChildDebug("Attrs"), "Circuit Attributes"));
        }

        // The two optical types build their Source and Destination endpoint panes with the extra
        // pair of false arguments; all other types use the shorter constructor.
        if (circuitType == 9
                || circuitType == 14) {
            wzPaneMap.put("Source", new CcdEndpointsPane(this, makeChildDebug("Source"), "Source", "Source", false, false));
        }
        else {
            wzPaneMap.put("Source", new CcdEndpointsPane(this, makeChildDebug("Source"), "Source", "Source"));
        }

        if (circuitType == 9
                || circuitType == 14) {
            wzPaneMap.put("Destination", new CcdEndpointsPane(this, makeChildDebug("Dest"), "Destination", "Destination", false, false));
        }
        else {
            wzPaneMap.put("Destination", new CcdEndpointsPane(this, makeChildDebug("Dest"), "Destination", "Destination"));
        }

        // These panes are built for every circuit type. Their key strings are the same literals
        // used by getRoutePane, getXmCircuitEnds and the endpoint accessors, so a key renamed here
        // must be renamed there too.
        wzPaneMap.put("Circuit VLAN Selection", new CcdVlanPane(this,
            makeChildDebug("Vlan"), "Circuit VLAN Selection"));
        wzPaneMap.put("Circuit Routing Preferences", new CcdRoutePane(this,
            makeChildDebug("RoutePrefs"), "Circuit Routing Preferences"));
        wzPaneMap.put("Conversion Circuit Constraints For Automatic Routing",
            new CcdConversionCktPane(this, makeChildDebug("XmRoute"),
                    "Conversion Circuit Constraints For Automatic Routing"));
        wzPaneMap.put("VCat Circuit Routing Preferences",
            new CcdVcatRoutePane(this, makeChildDebug("VcatRoutePrefs"),
                    "VCat Circuit Routing Preferences"));
        // The LO pane is keyed by the WZPANE_GET_LO constant rather than by a literal.
        String getName = CircuitCreationDialog.WZPANE_GET_LO;
        wzPaneMap.put(getName, new CcdLoPane(this, makeChildDebug("Lo"), getName));

        // VCAT circuits get VCAT variants of the constraint and review panes under the same keys,
        // so navigation sees the same pane names for either kind.
        if (isVcatType(circuitType)) {
            wzPaneMap.put("Circuit Constraints For Automatic Routing",
                new CcdVcatRouteConstraintPane(this, makeChildDebug("VcatRouteConstr"),
                        "Circuit Constraints For Automatic Routing", true));
            wzPaneMap.put("Route Review/Edit", new CcdVcatReviewEditPane(this,
                makeChildDebug("VcatReviewEdit"), "Route Review/Edit", true));
        }
        else {
            wzPaneMap.put("Circuit Constraints For Automatic Routing",
                new CcdRouteConstraintPane(this,
                        makeChildDebug("RouteConstr"),
                        "Circuit Constraints For Automatic Routing", true));
            wzPaneMap.put("Route Review/Edit", new CcdReviewEditPane(this,
                makeChildDebug("ReviewEdit"), "Route Review/Edit", true));
        }

        if (db.on()) {
            db.fine("Successfully added all WzPanes to map.");
        }

        // do all local variable initialization here.
        initializeLocalVariables();

        // initialize circuit preferences from Prefs object.
        // some values are updated from node defaults.
        readCircuitPrefsAndGetCircuitDefaults();

        // for invocations from circuit creation wizard.
        if (wizardInfo != null) {
            // load data pertinent to circuit creation
            // wizard
            setCircuitType(wizardInfo.circuitType);
            // Wizard values are applied after readCircuitPrefsAndGetCircuitDefaults, so they
            // override stored preferences. circuitCount is set after initializeLocalVariables has
            // reset it to 1; in the other order the wizard count would be lost.
            setPortGrouping(wizardInfo.portGrouping);
            autoRange = wizardInfo.autoRange;
            if (autoRange) {
                // The route preferences are captured now, after preferences have been applied to
                // the panes, and reused for every autoranged circuit in handleFinish.
                arInfo = new AutorangeInfo();
                // load route prefs in stored info
                arInfo.routePrefs = getRoutePrefs();
            }
            circuitCount = wizardInfo.numCircuits;
        }
        // Navigation begins at the attributes pane, whichever variant was built.
        setCurrentPane("Circuit Attributes");
    }

    // WzPane accessor classes (keep here to hide the intermediate
    // map returns)

    /**
     * set whether the circuit state is applied to the drop ports
     */
    public void setApplyDropPorts(boolean val) {
        // Sets the working flag that apply and handleFinish consult; the persisted value written
        // by writeCircuitPrefs is applyDropPortsPref, which this setter does not change.
        applyDropPorts = val;
    }

    /**
     * port grouping on?
     */
    public boolean getPortGrouping() {
        // Like the other attribute accessors, this reads through getAttrsPane and falls back to a
        // neutral value with a severe log when no pane is available. A true result makes apply
        // skip the sanity check and provisioning and pass the endpoints to PortGrouping instead.
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getPortGrouping();
        }
        else {
            db.severe("could not get port grouping... returning false");
            return false;
        }
    }

    private void setPortGrouping(boolean portGrouping) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setPortGrouping(portGrouping);
        }
        else {
            db.severe("could not set port grouping.");
        }

    }

    /**
     * drop protection
     */
    public boolean getDropProtection() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getDropProtection();
        }
        else {
            db.severe("could not get drop protection... returning false");
            return false;
        }
    }

    /**
     * tl1 compatible?
     */
    public boolean isCircuitTL1Compatible() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.isCircuitTL1Compatible();
        }
        else {
            db.severe("could not get if ckt is TL1 compat... returning false");
            return false;
        }
    }

    private void setCircuitTL1Compatible(boolean aBool) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setCircuitTL1Compatible(aBool);
        }
        else {
            db.severe("could not set TL1 Compatibility.");
        }
    }

    /**
     * circuit name
     */
    public String getCircuitName() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getCircuitName();
        }
        else {
            db.severe("could not get ckt name... returning UNSPECIFIED_NAME");
            // With no pane the placeholder name is returned, so getCircuitModdedName still has a
            // non-empty string to format.
            return UNSPECIFIED_NAME;
        }
    }

    /**
     * circuit type
     */
    public int getCircuitType() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getCircuitType();
        }
        else {
            db.severe("could not get ckt type... returning UNDEFINED_TYPE");
            return CircuitType.UNDEFINED_TYPE;
        }
    }

    /**
     * set circuit type
     */
    private void setCircuitType(int type) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setCircuitType(type);
        }
        else {
            db.severe("could not set circuit type.");
        }
    }

    /**
     * circuit size
     */
    public int getCircuitSize() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getCircuitSize();
        }
        else {
            db.severe("could not get ckt size... returning UNDEFINED_SIZE");
            return CircuitSize.UNDEFINED_SIZE;
        }
    }

    /**
     * set circuit size
     */
    private void setCircuitSize(int size) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setCircuitSize(size);
        }
        else {
            db.severe("could not set circuit size.");
        }
    }

    /**
     * admin state
     */
    public int getAdminState() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getAdminState();
        }
        else {
            db.severe("could not get admin state... returning IS_AINS");
            // The fallback 3 is the state the log message calls IS_AINS, the same starting value
            // that getCircuitStateDefault uses.
            return 3;
        }
    }

    /**
     * ports state
     */
    public int getPortsState() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getPortsState();
        }
        else {
            db.severe("could not get ports state... returning IS_AINS");
            return 3;
        }
    }

    /**
     * set admin state
     */
    private void setAdminState(int adminState) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setAdminState(adminState);
        }
        else {
            db.severe("could not set admin state");
        }
    }

    /**
     * CircuitCreateInfo
     */
    public CircuitCreatInfo getCircuitInfo() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            // createCircuit, addDestination and writeCircuitPrefs use the returned
            // CircuitCreatInfo without a null check, so those paths need the attributes pane to
            // exist.
            return pane.getCircuitInfo();
        }
        else {
            db.severe("could not get circuit info... returning NULL");
            return null;
        }
    }

    /**
     * returnRouting
     */
    public boolean getUpsrGoReturnRouting() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getUpsrGoReturnRouting();
        }
        else {
            db.severe("could not get UPSR go-ret routing... returning false");
            return false;
        }
    }

    /**
     * set UPSR swith on PDIP attr
     */
    public void setUpsrSwitchOnPdip(boolean sw) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setUpsrSwitchOnPdip(sw);
        }
        else {
            db.severe("could not set UPSR switch on Pdip");
        }
    }

    /**
     * UPSR switch on PDIP attr
     */
    public boolean getUpsrSwitchOnPdip() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getUpsrSwitchOnPdip();
        }
        else {
            db.severe("could not get UPSR switch... returning false");
            return false;
        }
    }

    /**
     * set goret
     */
    private void setUpsrGoReturnRouting(boolean aBool) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setUpsrGoReturnRouting(aBool);
        }
        else {
            db.severe("could not set UPSR return routing.");
        }
    }

    /**
     * revertive behavior
     */
    public IRevertiveBehavior getUpsrReversion() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getUpsrReversion();
        }
        else {
            db.severe("could not get revertive behavior... returning NULL");
            return null;
        }
    }

    /**
     * set UPSR revertive behavior
     */
    public void setUpsrReversion(IRevertiveBehavior rev) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setUpsrReversion(rev);
        }
        else {
            db.severe("could not set upsr revertive behavior");
        }
    }

    /**
     * UPSR SFBer
     */
    public Attribute getUpsrSfBerLevel() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getUpsrSfBerLevel();
        }
        else {
            db.severe("could not get upsr sf ber level ... returning NULL");
            return null;
        }
    }

    private void setUpsrSfBerLevel(Attribute ber) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setUpsrSfBerLevel(ber);
        }
        else {
            db.severe("could not set upsr SF Ber Level.");
        }
    }

    /**
     * UPSR SDBer
     */
    public Attribute getUpsrSdBerLevel() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            return pane.getUpsrSdBerLevel();
        }
        else {
            db.severe("could not get upsr sd ber level... returning NULL");
            return null;
        }
    }

    private void setUpsrSdBerLevel(Attribute ber) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setUpsrSdBerLevel(ber);
        }
        else {
            db.severe("could not set upsr SD Ber Level.");
        }
    }

    /**
     * Only the VCAT attributes pane knows the member count; any other pane type yields 0 with a
     * severe log.
     */
    public int getVcatTxMembers() {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            if (pane instanceof CcdVcatAttrsPane) {
                return ((CcdVcatAttrsPane) pane).getVcatTxMembers();
            }
            else {
                db.severe("could not get vcat TX - not CcdVcatAttrs... returning 0");
                return 0;
            }
        }
        else {
            db.severe("could not get vcat TX...  returning 0");
            return 0;
        }
    }

    public void setCircuitName(String ckName) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setCircuitName(ckName);
        }
        else {
            db.severe("can't set circuit name " + ckName);
        }
    }

    public void setCircuitInfo(CircuitCreatInfo info) {
        AbstractCcdAttrsPane pane = getAttrsPane();
        if (pane != null) {
            pane.setCircuitInfo(info);
        }
        else {
            db.severe("can't set circuit info " + info);
        }
    }

    /**
     * source node
     */
    public void setSourceNode(INodeModel nm) {
        String namePane = "Source";
        // Endpoint panes are looked up by key and cast. createPanesAndSetCurrent stores a
        // CcdEndpointsPane under both "Source" and "Destination", so the cast holds once the panes
        // are built.
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get(namePane);
        if (pane != null) {
            pane.setLastNode(nm);
        }
        else {
            db.severe("can't set sourcenode " + nm);
        }
    }

    /**
     * destination node
     */
    public void setDestNode(INodeModel nm) {
        String name = "Destination";
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get(name);
        if (pane != null) {
            pane.setLastNode(nm);
        }
        else {
            db.severe("can't set destnode " + nm);
        }
    }

    /**
     * source node
     */
    public INodeModel getSourceNode() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Source");
        if (pane != null) {
            return pane.getNodeModel();
        }
        else {
            db.severe("could not get source node.. returning null");
            return null;
        }
    }

    /**
     * source node
     */
    public INodeModel getAltSourceNode() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Source");
        if (pane != null) {
            // The alternate node comes from the pane's alternate panel and is the second end of a
            // dual source or dual destination circuit.
            return pane.getAltNodeModel();
        }
        else {
            db.severe("could not get alt source node.. returning null");
            return null;
        }
    }

    /**
     * destination node
     */
    public INodeModel getDestNode() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Destination");
        if (pane != null) {
            return pane.getNodeModel();
        }
        else {
            db.severe("could not get dest node.. returning null");
            return null;
        }
    }

    /**
     * destination node
     */
    public INodeModel getAltDestNode() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Destination");
        if (pane != null) {
            return pane.getAltNodeModel();
        }
        else {
            db.severe("could not get alt dest node.. returning null");
            return null;
        }
    }

    /**
     * source
     */
    public INetCircuitEnd getSource() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Source");
        if (pane != null) {
            return pane.getMainPanelEndpoint();
        }
        else {
            db.severe("could not get source... returning null");
            return null;
        }
    }

    /**
     * altsource
     */
    public INetCircuitEnd getAltSource() {
        // A non-null alternate source is what makes createCircuit build a dual-source circuit, and
        // a non-null alternate destination makes addDestination attach a second drop.
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Source");
        if (pane != null) {
            return pane.getAltPanelEndpoint();
        }
        else {
            db.severe("could not get alt source... returning null");
            return null;
        }
    }

    /**
     * destination
     */
    public INetCircuitEnd getDest() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Destination");
        if (pane != null) {
            return pane.getMainPanelEndpoint();
        }
        else {
            db.severe("could not get dest... returning null");
            return null;
        }
    }

    /**
     * altdestination
     */
    public INetCircuitEnd getAltDest() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Destination");
        if (pane != null) {
            return pane.getAltPanelEndpoint();
        }
        else {
            db.severe("could not get alt dest... returning null");
            return null;
        }
    }

    /**
     * port grouping endpoint
     */
    public INetCircuitEnd getPgEnd() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Source");
        if (pane != null) {
            // The first endpoint in the Source pane is the port grouping anchor that apply hands
            // to PortGrouping; getDestPgEnd does the same for the Destination pane.
            return (INetCircuitEnd) pane.getEndpoints().get(0);
        }
        else {
            db.severe("could not get pg end... returning null");
            return null;
        }
    }

    /**
     * port grouping endpoint
     */
    public INetCircuitEnd getDestPgEnd() {
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get("Destination");
        if (pane != null) {
            return (INetCircuitEnd) pane.getEndpoints().get(0);
        }
        else {
            db.severe("could not get dest pg end... returning null");
            return null;
        }
    }

    /**
     * CircuitRoutePane
     */
    protected WzPane getRoutePane() {
        // isVcatType selects the VCAT routing pane. Each route accessor below repeats the same
        // test before casting, so the pane returned here and the cast it receives match.
        if (isVcatType()) {
            return (WzPane) wzPaneMap.get("VCat Circuit Routing Preferences");
        }
        else {
            return (WzPane) wzPaneMap.get("Circuit Routing Preferences");
        }
    }

    /**
     * get conversion circuit ends, can be null
     */
    public INetCircuitEnd[] getXmCircuitEnds() {
        // Returns null when the conversion pane has no main panel, so callers must accept a null
        // array.
        CcdConversionCktPane pane = (CcdConversionCktPane) wzPaneMap.get("Conversion Circuit Constraints For Automatic Routing");
        INetCircuitEnd[] neEnds = null;
        if (pane.getMainPanel() != null) {
            neEnds = pane.getMainPanel().getXmCircuitEnds();
        }
        return neEnds;
    }

    /**
     * route prefs
     */
    public RoutePrefs getRoutePrefs() {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                return ((CcdVcatRoutePane) rp).getRoutePrefs();
            }
            else {
                return ((CcdRoutePane) rp).getRoutePrefs();
            }
        }
        else {
            db.severe("could not get route prefs... returning null");
            return null;
        }
    }

    /**
     * set route prefs
     */
    public void setRoutePrefs(RoutePrefs prefs) {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                ((CcdVcatRoutePane) rp).setRoutePrefs(prefs);
            }
            else {
                ((CcdRoutePane) rp).setRoutePrefs(prefs);
            }
        }
        else {
            db.severe("Could not set route prefs " + prefs);
        }
    }

    /**
     * getPca
     */
    public boolean isPca() {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                return ((CcdVcatRoutePane) rp).isPca();
            }
            else {
                return ((CcdRoutePane) rp).isPca();
            }
        }
        else {
            db.severe("could not get pca... returning false");
            return false;
        }
    }

    /**
     * setPca
     */
    public void setPca(boolean pca) {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                ((CcdVcatRoutePane) rp).setPca(pca);
            }
            else {
                ((CcdRoutePane) rp).setPca(pca);
            }
        }
        else {
            db.severe("could not set PCA!");
        }
    }

    /**
     * getPathProt
     */
    public boolean isPathProt() {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                return ((CcdVcatRoutePane) rp).isPathProt();
            }
            else {
                return ((CcdRoutePane) rp).isPathProt();
            }
        }
        else {
            db.severe("could not get path prot... returning false");
            return false;
        }
    }

    /**
     * setPathProt
     */
    public void setPathProt(boolean pp) {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                ((CcdVcatRoutePane) rp).setPathProt(pp);
            }
            else {
                ((CcdRoutePane) rp).setPathProt(pp);
            }
        }
        else {
            db.severe("could not set path prot with " + pp);
        }
    }

    /**
     * getRrbc
     */
    public boolean isRrbc() {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                return ((CcdVcatRoutePane) rp).isRrbc();
            }
            else {
                return ((CcdRoutePane) rp).isRrbc();
            }
        }
        else {
            db.severe("could not get isRrbc... returning false");
            return false;
        }
    }

    /**
     * getUrn
     */
    public boolean isUrn() {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                return ((CcdVcatRoutePane) rp).isUrn();
            }
            else {
                return ((CcdRoutePane) rp).isUrn();
            }
        }
        else {
            db.severe("could not get isUrn... returning false");
            return false;
        }
    }

    /**
     * getAutoRoute
     */
    public boolean isAutoRoute() {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                return ((CcdVcatRoutePane) rp).isAutoRoute();
            }
            else {
                return ((CcdRoutePane) rp).isAutoRoute();
            }
        }
        else {
            db.severe("could not get autoroute... returning false");
            return false;
        }
    }

    /**
     * getVcatMemberPrefs
     */
    public ArrayList getVcatMemberPrefs() {
        WzPane rp = getRoutePane();
        // Unlike the other route accessors, this tests the pane class directly, so it returns null
        // for any non-VCAT circuit rather than failing on a cast.
        if (rp == null || !(rp instanceof CcdVcatRoutePane)) {
            db.severe("could not get vcat member prefs... returning null");
            return null;
        }
        else {
            return ((CcdVcatRoutePane) rp).getVcatMemberPrefs();
        }
    }

    /**
     * getVcatCommonFiberRouting
     */
    public boolean isVcatCommonFiberRouting() {
        // A non-VCAT circuit gets false with only a debug line, and the setter below likewise
        // ignores the value for such circuits.
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                return ((CcdVcatRoutePane) rp).isVcatCommonFiberRouting();
            }
            else {
                if (db.on()) {
                    db.println("asked for vcat common fiber routing for non-vcat");
                }
                return false;
            }
        }
        else {
            db.severe("could not get vcat common fiber routing... returning false");
            return false;
        }
    }

    /**
     * setVcatCommonFiberRouting
     */
    public void setVcatCommonFiberRouting(boolean aBool) {
        WzPane rp = getRoutePane();
        if (rp != null) {
            if (isVcatType()) {
                ((CcdVcatRoutePane) rp).setVcatCommonFiberRouting(aBool);
            }
            else {
                if (db.on()) {
                    db.println("asked to set vcat common fiber routing for non-vcat");
                }
            }
        }
        else {
            db.severe("could not set vcat common fiber routing!");
        }
    }

    @Override
    protected void backFromEmptyStack() throws Exception {
        // When started from the wizard, stepping back past the first pane closes the endpoint
        // panes, disposes this dialog and shows the wizard again; the superclass stack handling
        // runs only when there is no wizard.
        if (wizard != null) {
            // NOTE: don't do the reload stack stuff if
            // part of a wizard, just close up and return
            // to wizard
            close();

            dispose();
            wizard.setVisible(true);
        }
        else {
            super.backFromEmptyStack();
        }
    }

    @Override
    protected void localValidation(int currentPaneIndex) {
        // No validation at the circuit source when creating a
        // new circuit. At this juncture, the circuit object does not
        // exist
        if (currentWzPane.getName().equals("Source") && currentPaneIndex == 0) {
            return;
        }

        // Past the first Source step a circuit may exist, and any state other than the two
        // accepted ones makes terminate show an error and cancel the dialog.
        if (isInvalidCircuitState()) {
            terminate();
        }

    }

    /** do the local circuit variable init */
    private void initializeLocalVariables() {
        // Resets per-run counters. createPanesAndSetCurrent calls this before applying wizard
        // data, so the wizard's circuit count and autorange setting survive.
        stopDriver = false;
        // set default values for the number of circuits
        // to be created
        circuitNumber = 1;
        circuitCount = 1;
        autoRange = false;
        numDropPortsNotSet = 0;
        // AdminStatePanel appends circuit entries after this header, so the buffer starts with the
        // header text alone.
        dropPortsNotSet = new StringBuffer(
                "The circuit state has not been applied to at least one drop on the following circuits: \n");
    }

    /** go return routing defaults on only if every network element is SDH. */
    private boolean getDefaultGoReturnRouting() {
        // Returns false at the first element whose framing is not SDH; an empty network returns
        // true.
        Iterator iter = Network.instance().getAllElements().iterator();
        while (iter.hasNext()) {
            INetElement ne = (INetElement) iter.next();
            if (!ne.getFramingTypeObj().isSdh()) {
                return false;
            }
        }
        return true;
    }

    /**
     * read the circuit Prefs -> this only sets up prefs, does not apply node
     * defaults
     */
    protected void readCircuitPrefs() {
        db.info("reading circuit preferences");

        Preferences prefs = Preferences.instance();

        // Resetting to UNDEFINED_TYPE first makes the fallback passed to the preference lookup
        // undefined rather than whatever type the pane held before; size is handled the same way
        // below.
        setCircuitType(CircuitType.UNDEFINED_TYPE);
        try {
            setCircuitType(prefs.getInt("ctc.circuit.creation", PREF_TYPE, getCircuitType()));
        }
        catch (BAD_PARAM e) {
            // ignored
        }
        if (db.isInfoEnabled()) {
            db.info("preferred  circuit type is " + getCircuitType());
        }

        setCircuitSize(CircuitSize.UNDEFINED_SIZE);
        try {
            setCircuitSize(prefs.getInt("ctc.circuit.creation", PREF_SIZE, getCircuitSize()));
        }
        catch (BAD_PARAM e) {
            // ignored
        }
        if (db.isInfoEnabled()) {
            db.info("preferred  circuit size is " + getCircuitSize());
        }

        CircuitType.getCircuitType(getCircuitType());
        // Type 9 (OCHNC) forces applyDropPorts off and leaves applyDropPortsPref as it was; every
        // other type copies the stored preference, default false, into both fields.
        if (getCircuitType() == 9) {
            applyDropPorts = false; // no drop ports for ochnc
        }
        else {
            applyDropPorts = applyDropPortsPref = prefs
                    .getBoolean("ctc.circuit.creation", PREF_APPLY_DROP_PORTS, false);
        }
        if (db.isInfoEnabled()) {
            db.info("preferred  apply drop ports is " + applyDropPorts);
        }

        // A stored preference overrides the default that getDefaultGoReturnRouting derives from
        // the network's framing.
        setUpsrGoReturnRouting(prefs.getBoolean(
            "ctc.circuit.creation",
            "upsrGoReturnRouting",
            getDefaultGoReturnRouting()));
        if (db.isInfoEnabled()) {
            db.info("preferred go return routing is "
                    + getDefaultGoReturnRouting());
        }

        // Each autorange limit falls back to a fixed built-in value when no preference is stored;
        // writeCircuitPrefs writes all of them back under the same keys.
        maxAutoRangedSts = prefs.getInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_STS,
            5);
        maxAutoRangedVt1_5 = prefs.getInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VT_1_5,
            28);
        maxAutoRangedVt2 = prefs.getInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VT_2,
            21);
        maxAutoRangedVcHo = prefs.getInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_HO,
            5);
        maxAutoRangedVcLoVc3 = prefs.getInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_LO_VC3,
            3);
        maxAutoRangedVcLoVc11 = prefs.getInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_LO_VC11,
            84);
        maxAutoRangedVcLoVc12 = prefs.getInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_LO_VC12,
            63);
        maxAutoRangedVcLoVc11 = prefs.getInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_LO_VC11,
            84);

        db.info("done reading circuit preferences");

    }

    /**
     * @return node default value for staticId, or the supplied
     *         fallback
     */
    private String getDefaultValue(String staticId, String fallback) {
        // The supplied fallback is replaced only when the host model returns a default. A missing
        // default is logged at info level, and any other failure at severe level with a stack
        // trace; both cases return the fallback. Example: with no "CTC.circuits.CreateLikeTL1"
        // default, the caller's "FALSE" comes back.
        final String msg = "getDefaultValue()";
        try {
            fallback = NetworkModel.instance().getCmsHostModel().getDefaultValue(staticId);
        }
        catch (NoSuchDefault noSuchDefault) {
            db.info(msg + ": using fallback " + fallback + " for " + staticId);
        }
        catch (Exception ignored) {
            if (db.isSevereEnabled()) {
                db.severe(msg + ": using fallback " + fallback + " for " + staticId + ": " + ignored.getMessage());
                WzDiagDebug.printStackTrace(ignored);
            }
        }
        return fallback;
    }

    /** get default TL1 like behavior of this object */
    private void getLikeTl1Default() {
        final String defaultMsg = "FALSE";
        // The comparison ignores case, so "true" or "True" enables TL1 compatibility; any other
        // string, including the "FALSE" fallback, disables it.
        String like = getDefaultValue("CTC.circuits.CreateLikeTL1", defaultMsg);
        setCircuitTL1Compatible(like.equalsIgnoreCase("TRUE"));
        db.info("Default createLikeTl1 is " + like);
    }

    /**
     * try to retrieve NODE.circuits.State, then CTC.circuits.State, soft fail
     * to IS_AINS
     */
    private void getCircuitStateDefault() {
        // OCHNC types skip both lookups and keep 3. getDefaultValue already absorbs lookup
        // failures, so the CTC key is tried mainly when the node value is not an integer. Example:
        // a node value "x" throws NumberFormatException, the CTC value is parsed instead, and if
        // that also fails adminState stays 3.
        int adminState = 3;
        if (!CircuitType.getCircuitType(getCircuitType()).isOchncType()) {
            try {
                adminState = Integer.parseInt(getDefaultValue("NODE.circuits.State", String.valueOf(adminState)));
            }
            catch (Exception couldnotBeCould) {
                db.info("Can't retrieve NODE.circuits.State: " + couldnotBeCould.getMessage());
                try {
                    adminState = Integer.parseInt(getDefaultValue("CTC.circuits.State", String.valueOf(adminState)));
                }
                catch (Exception ignored) {
                    if (db.isSevereEnabled()) {
                        db.severe("Can't retrieve CTC.circuits.State: " + ignored.getMessage());
                        WzDiagDebug.printStackTrace(ignored);
                    }
                }
            }
        }
        setAdminState(adminState);
        db.info("Default circuit state is " + adminState);
    }

    /**
     * reverting from directed node default
     */
    private void getUpsrReversionDefaults() {
        // Starts from mode 1 and REVERTIVE_TIME_DEFAULT. If the mode string fails to parse, the
        // exception also skips the time lookup, so the default time stays.
        IRevertiveBehavior reversion = new RevertiveBehavior(1, REVERTIVE_TIME_DEFAULT);
        try {
            reversion.setReversionMode(Integer.parseInt(getDefaultValue("NODE.circuits.upsr.Revertive",
                    String.valueOf(1))));
            reversion.setReversionTime(Integer.parseInt(getDefaultValue("NODE.circuits.upsr.ReversionTime",
                    String.valueOf(REVERTIVE_TIME_DEFAULT))));
        }
        catch (Exception oops) {
            if (db.isSevereEnabled()) {
                db.severe("Can't retrieve default revertive behavior: " + oops.getMessage());
                WzDiagDebug.printStackTrace(oops);
            }
        }
        // A reversion time of 0 is replaced by 30, so a node default of "0" yields 30.
        if (reversion.getReversionTime() == 0) {
            db.severe("Overriding reversion time");
            reversion.setReversionTime(30); // don't use zero
        }
        setUpsrReversion(reversion);
        db.info("Default reversion is " + reversion.getReversionMode() + " " + reversion.getReversionTime());
    }

    /**
     * sf, sd Bers from directed defaults
     */
    private void getUpsrSberDefaults() {
        // Both BERs start at -1 so that a parse failure leaves an unmapped value for getSfBerAttr
        // and getSdBerAttr to replace. Circuit order 2 with the STS keys applies unless the type
        // is low order, which switches to order 1 and the VT keys; the string fallbacks are the
        // same for both.
        int sfBer = -1, sdBer = -1;
        int circuitOrder = 2;
        String regSf = "NODE.circuits.upsr.STS_SFBER", regSd = "NODE.circuits.upsr.STS_SDBER", fbSf = "4", fbSd = "6";
        if (CircuitType.getCircuitType(getCircuitType()).isLoCircuitType()) {
            circuitOrder = 1;
            regSf = "NODE.circuits.upsr.VT_SFBER";
            regSd = "NODE.circuits.upsr.VT_SDBER";
            fbSf = "4";
            fbSd = "6";
        }
        try {
            // If the SF string fails to parse, the SD lookup is skipped as well and both values
            // remain -1.
            sfBer = Integer.parseInt(getDefaultValue(regSf, fbSf));
            sdBer = Integer.parseInt(getDefaultValue(regSd, fbSd));
        }
        catch (Exception chemical) {
            if (db.isSevereEnabled()) {
                db.severe("Can't get default bers:" + chemical);
                WzDiagDebug.printStackTrace(chemical);
            }
        }
        setUpsrSfBerLevel(getSfBerAttr(sfBer, circuitOrder));
        setUpsrSdBerLevel(getSdBerAttr(sdBer, circuitOrder));
        db.info("Default bers are " + sfBer + " " + sdBer);
    }

    private void getUpsrSwitchOnPDIPDefaults() {
        final String defaultMsg = "FALSE";
        final boolean defaultValuePdip = 0 == 1;
        String switchOnPDIP = getDefaultValue("NODE.circuits.upsr.SwitchOnPDIP", defaultMsg);
        // Only a case-insensitive "TRUE" enables switching on PDIP; the fallback "FALSE" or any
        // other string disables it.
        boolean pdip_b = switchOnPDIP.equalsIgnoreCase("TRUE");
        setUpsrSwitchOnPdip(pdip_b);
        db.info("Default switchOnPDIP is " + pdip_b);
    }

    /**
     * apply node defaults to the circuit attributes
     */
    protected void getCircuitDefaults() {
        // The state and BER defaults depend on the circuit type, so readCircuitPrefs must run
        // first, as readCircuitPrefsAndGetCircuitDefaults does.
        db.info("getting circuit defaults");
        getLikeTl1Default();
        getCircuitStateDefault();
        getCircuitStateDefault();
        getUpsrReversionDefaults();
        getUpsrSberDefaults();
        getUpsrSwitchOnPDIPDefaults();
        db.info("done getting circuit defaults");
    }

    protected void readCircuitPrefsAndGetCircuitDefaults() {
        readCircuitPrefs();
        getCircuitDefaults();
    }

    private Attribute getSfBerAttr(int ber, int circuitOrder) {
        AttributeMaps am = NetworkDefaults.getAttributeMap();
        // A value with no attribute, such as the -1 left by a failed parse, is replaced by 4 for
        // order 2 or 3 for order 1 and looked up again; if that value has no attribute either,
        // null is returned.
        Attribute attr = am.getAttributeForVal("declareSfBerLevel", ber);
        if (attr == null) {
            ber = (circuitOrder == 2) ? 4 : 3;
            attr = am.getAttributeForVal("declareSfBerLevel", ber);
        }
        db.info("getSfBerAttr" + " circuitOrder=" + circuitOrder
                + " SF value = " + ber);
        return attr;
    }

    private Attribute getSdBerAttr(int ber, int circuitOrder) {
        AttributeMaps am = NetworkDefaults.getAttributeMap();
        // Uses the same fallback scheme as getSfBerAttr, with 6 for order 2 and 5 for order 1.
        // Example: getSdBerAttr(-1, 1) looks up -1, and if -1 has no attribute, returns the
        // attribute for 5.
        Attribute attr = am.getAttributeForVal("declareSdBerLevel", ber);
        if (attr == null) {
            ber = (circuitOrder == 2) ? 6 : 5;
            attr = am.getAttributeForVal("declareSdBerLevel", ber);
        }
        db.info("getSdBerAttr" + " circuitOrder=" + circuitOrder
                + " SD value = " + ber);
        return attr;
    }

    /** write the prefs to disk */
    void writeCircuitPrefs() {
        // Type and size are taken from the pane's CircuitCreatInfo rather than from the getters.
        // The drop-port key stores applyDropPortsPref, so the forced-off state for OCHNC is never
        // saved.
        Preferences prefs = Preferences.instance();

        // put in the user's preferences, the circuit type, size
        prefs.setInt("ctc.circuit.creation", PREF_TYPE, getCircuitInfo().type());
        prefs.setInt("ctc.circuit.creation", PREF_SIZE, getCircuitInfo().size());
        prefs.setBoolean("ctc.circuit.creation", PREF_APPLY_DROP_PORTS, applyDropPortsPref);

        // put max autorange value
        prefs.setInt("ctc.circuit.creation", PREF_MAXAUTORANGED_STS, maxAutoRangedSts);
        prefs.setInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VT_1_5,
            maxAutoRangedVt1_5);
        prefs.setInt("ctc.circuit.creation", PREF_MAXAUTORANGED_VT_2, maxAutoRangedVt2);
        prefs.setInt("ctc.circuit.creation", PREF_MAXAUTORANGED_VC_HO, maxAutoRangedVcHo);
        prefs.setInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_LO_VC3,
            maxAutoRangedVcLoVc3);
        prefs.setInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_LO_VC11,
            maxAutoRangedVcLoVc11);
        prefs.setInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_LO_VC12,
            maxAutoRangedVcLoVc12);
        prefs.setInt("ctc.circuit.creation",
            PREF_MAXAUTORANGED_VC_LO_VC11,
            maxAutoRangedVcLoVc11);

        // remove obsolete preferences
        prefs.removeProperty("ctc.circuit.creation", PREF_BIDIR);
        prefs.removeProperty("ctc.circuit.creation", PREF_COUNT);
        prefs.removeProperty("ctc.circuit.creation", PREF_PATH_PROT);
        prefs.removeProperty("ctc.circuit.creation", PREF_DROP_PROT);
        prefs.removeProperty("ctc.circuit.creation", PREF_TL1);

        AbstractCcdAttrsPane pane = (AbstractCcdAttrsPane) wzPaneMap.get("Circuit Attributes");
        if (pane != null) {
            // Go-return routing is saved only when the pane reports that the user specified it;
            // otherwise the next run derives the default from the network again.
            if (pane.isGoReturnRoutingSpecified()) {
                prefs.setBoolean("ctc.circuit.creation",
                    "upsrGoReturnRouting",
                    getUpsrGoReturnRouting());
            }
        }

        // The stored "revertive" flag is true only when the reversion mode equals 2; the time is
        // stored as read.
        boolean reversionPref = getUpsrReversion().getReversionMode() == 2;
        prefs.setBoolean("ctc.circuit.creation", "revertive", reversionPref);
        prefs.setInt("ctc.circuit.creation",
            "revertTime",
            getUpsrReversion().getReversionTime());

        try {
            // Save failures are shown to the user but not rethrown, so callers carry on as if the
            // save succeeded.
            prefs.store();
        }
        catch (FileNotFoundException e) {
            WzDiagDebug.printStackTrace(e);
            ErrorMsg.displayError(this,
                NEMC.EID_CANT_SAVE_CKT_PREFS_PARAM_1,
                "File not found.");
        }
        catch (IOException e) {
            WzDiagDebug.printStackTrace(e);
            ErrorMsg.displayError(this,
                NEMC.EID_CANT_SAVE_CKT_PREFS_PARAM_1,
                "I/O error.");
        }
    }

    /**
     * return the circuit name; when several circuits are created, a named
     * circuit gets a numbered suffix and " (# of #)" is added
     */
    String getCircuitModdedName() {
        // Example: name "Trunk" with circuitCount 3 and circuitNumber 2 gives "Trunk:" plus
        // circuitSuffix(2) plus " (2 of 3)". An empty name gives "<auto-assigned> (2 of 3)" with
        // no suffix, and with circuitCount 1 the name is returned unchanged.
        StringBuffer buf = new StringBuffer();
        String displayName = getCircuitName();
        final boolean namedCircuit = displayName.length() > 0;
        buf.append(namedCircuit ? displayName : UNSPECIFIED_NAME);
        if (circuitCount > 1) {
            if (namedCircuit) {
                buf.append(":");
                buf.append(CircuitMapUtil.circuitSuffix(circuitNumber));
            }
            buf.append(" (").append(circuitNumber).append(" of ").append(
                circuitCount).append(")");
        }
        return buf.toString();
    }

    /**
     * 
     * @return error id for addDestination when no route is found
     */
    protected EID getNoRouteEmcErrorId() {
        return NEMC.EID_CKT_CREATE_ROUTE_ERROR;
    }

    /**
     * creates the circuit object
     */
    public void createCircuit() throws Exception {
        // Any circuit left from earlier navigation is destroyed first, which also clears
        // destinationAdded, so each call starts from a fresh circuit.
        destroyCircuit();

        final ICircuitType ct = CircuitType.getCircuitType(getCircuitInfo().type());
        boolean ethergroup = false;
        String endpointsPaneName = "Source";
        // The Source pane's ether-group flag sends the circuit down the network-element branch
        // below, the same branch as a tunnel.
        CcdEndpointsPane endpointsPane = (CcdEndpointsPane) wzPaneMap.get(endpointsPaneName);
        if (endpointsPane != null) {
            ethergroup = endpointsPane.isEtherGroup();
        }

        // Branches are tested in this order: OCHNC, OCH trail, tunnel or ether group, dual source,
        // then single source. The first match decides which factory overload builds the circuit.
        if (ct.isOchncType()) {
            INetCircuitEnd src = null;
            if (!getCircuitInfo().isEnhancedOchnc()) {
                if (db.on) {
                    db.println("createCircuit: (old style) OCHNC circuit");
                }

                // Old-style OCHNC finds the source entity from the channel and direction on the
                // source node; enhanced OCHNC uses the entity already chosen in the Source pane.
                src = getOchncEndPoint(
                    getCircuitInfo().cktOptChannel(),
                    getCircuitInfo().cktOptDir(),
                    0,
                    false);
            }
            else {
                if (db.on) {
                    db.println("createCircuit: (enhanced style) OCHNC circuit");
                }

                src = getEnhancedOchncEndPoint(
                    getCircuitInfo().cktOptChannel(),
                    getSource().getNodeModel(),
                    getSource().getEntityIndex());
            }

            // getOchncEndPoint returns null when no entity matches, and that case becomes this
            // exception.
            if (src == null) {
                throw new Exception(
                    "The selected Optical Channel is not available");
            }
            ckt = NetCircuitFactory.newCircuit(getCircuitInfo(), src);
        }
        else if (ct.isOchccCircuitType()) {
            // An OCH trail starting from a TDM port is built on the source network element;
            // otherwise it is built on the source endpoint itself.
            if (getSource().getEntityModel() instanceof ITdmPortModel) {
                if (db.on) {
                    db.println("createCircuit: OchTrail Circuit using ITU-T Line card");
                }
                // the source is the network element
                int ne = getSourceNode().getNodeId();
                INetElement element = Network.instance().findNetElem(ne);

                ckt = NetCircuitFactory.newCircuit(getCircuitInfo(), element);
            }
            else {
                if (db.on) {
                    db.println("createCircuit: OchTrail Circuit");
                }
                ckt = NetCircuitFactory.newCircuit(getCircuitInfo(), getSource());
            }
        }
        else if (ct.isTunnelCircuitType() || ethergroup) {
            if (db.on) {
                db.println("createCircuit: VT tunnel or Ethergroup circuit");
            }
            int ne = getSourceNode().getNodeId();
            INetElement element = Network.instance().findNetElem(ne);
            ckt = NetCircuitFactory.newCircuit(getCircuitInfo(), element);
        }
        else if (getAltSource() != null) {
            if (db.on) {
                db.println("createCircuit: V-UPSR (double) source");
            }
            ckt = NetCircuitFactory.newCircuit(
                getCircuitInfo(),
                getSource(),
                getAltSource());
        }
        else {
            if (db.on) {
                db.println("createCircuit: single source");
            }
            ckt = NetCircuitFactory.newCircuit(getCircuitInfo(), getSource());
        }
        // Every branch assigns ckt, so a null here means the factory returned null.
        if (ckt == null) {
            throw new Exception("createCircuit: newCircuit returned null");
        }
    }

    protected INetCircuitEnd getEnhancedOchncEndPoint(int wv, INodeModel node,
            int eIndex) {
        // No lookup is involved, so unlike getOchncEndPoint this never returns null.
        INetCircuitEnd cktEnd = new OchncCircuitEnd(wv);
        cktEnd.setNodeModel(node);
        cktEnd.setEntityIndex(eIndex);

        return cktEnd;
    }

    protected INetCircuitEnd getOchncEndPoint(final int wv,
            final int dir,
            final int srcDst,
            final boolean reverse) {

        INodeModel nm = null;
        // srcDst 0 picks the source node and 1 the destination node; reverse swaps them, which the
        // bidirectional case uses to put secondary ends on the opposite node. Example: srcDst 1
        // with reverse true uses the source node. Any other srcDst returns null.
        if (srcDst == 0) { // source end
            nm = reverse ? getDestNode() : getSourceNode();
        }
        else if (srcDst == 1) { // destination end
            nm = reverse ? getSourceNode() : getDestNode();
        }
        else {
            return null;
        }

        INetCircuitEnd cktEnd = new OchncCircuitEnd(wv);
        cktEnd.setNodeModel(nm);

        IEntityModel entity = null;
        try {
            // NoSuchEquipment and WrongPathType are only logged; both leave entity null, so the
            // method returns null.
            entity = nm.getConnectionModels().getEntityForOchncPath(wv,
                dir,
                srcDst);
        }
        catch (NoSuchEquipment e) {
            if (db.on()) {
                db
                        .println("getEntityForOchncPath returns NoSuchEquipment");
            }
        }
        catch (WrongPathType e) {
            if (db.on()) {
                db
                        .println("getEntityForOchncPath has been called with PASSTHROUGH");
            }
        }

        if (entity == null) {
            return null;
        }

        cktEnd.setEntityIndex(entity.getEntityIndex());
        if (db.on()) {
            db
                    .println("getEntityForOchncPath returns this entity index: "
                            + entity.getEntityIndex());
        }
        return cktEnd;
    }

    protected void handleCancel() {
        if (db.on) {
            db.println("handleCancel: cleaning up");
        }
        // First destroys the circuit and its related circuits, then closes the endpoint panes,
        // then reports any drop-port failures gathered before the cancel.
        destroyCircuit();
        destroyRelatedCircuits();
        close();
        AdminStatePanel.showDropPortsFailure(this,
            getAdminState(),
            numDropPortsNotSet,
            dropPortsNotSet);
    }

    private void close() {
        String sourceEndpointsPaneName = "Source";
        CcdEndpointsPane pane = (CcdEndpointsPane) wzPaneMap.get(sourceEndpointsPaneName);
        // Closes both endpoint panes. This private close is separate from the dialog's own
        // closing.
        if (pane != null) {
            pane.close();
        }
        String destEndpointsPaneName = "Destination";
        pane = (CcdEndpointsPane) wzPaneMap.get(destEndpointsPaneName);
        if (pane != null) {
            pane.close();
        }
    }

    public void destroyCircuit() {
        // The flag is cleared even when there is no circuit. IncorrectCircuitState counts as
        // already destroyed and drops the reference; any other failure keeps ckt set and shows an
        // error.
        destinationAdded = false;
        if (ckt != null) {
            try {
                ckt.destroyCircuit();
                ckt = null;
                if (db.on) {
                    db.println("destroyCircuit: ckt.destroy() succeeded");
                }
            }
            catch (IncorrectCircuitState oops) {
                ckt = null;
            }
            catch (Exception foo) {
                WzDiagDebug.printStackTrace(foo);
                ErrorMsg.displayError(this,
                    NEMC.EID_CIRCUIT_DESTROY_FAILED);
            }
        }
    }

    private void addDestinationIfDropIncremented(Exception foo, int beforeDrops) {
        db.println("Checking for a remant drop, because of this exception:");
        WzDiagDebug.printStackTrace(foo);
        // A failed add or route can still leave a drop attached. Comparing the drop count with the
        // snapshot sets destinationAdded, so deleteDestination can remove that drop later.
        if (ckt.getDrops().size() > beforeDrops) {
            if (db.on()) {
                db
                        .println("Error in addDestination(), but a remnant drop was added, so mark 'destinationAdded' as true.");
            }
            destinationAdded = true;
        }
    }

    protected void addDestination(boolean doRouteFlag) throws Exception {
        // check if destination already added
        if (destinationAdded) {
            if (db.on) {
                db.println("addDestination: destination already added");
            }
            return;
        }

        // A missing circuit, or one in an invalid state, cancels the dialog and throws, because
        // the network changed under the circuit being built.
        if (ckt == null || isInvalidCircuitState()) {
            cancel(false);
            throw new Exception(
                "Circuit creation cannot proceed due to changes in\n"
                        + "the network, which affected the circuit(s) being created.\n\n"
                        + "The dialog was closed.  Please try again");
        }

        // Snapshot of the drop count, which addDestinationIfDropIncremented compares against after
        // a failure.
        final int dropsBeforeAdd = ckt.getDrops().size();
        String method = "???";
        if (ckt.getCircuitTypeObj().isLoCircuitType()
                || ckt.getCircuitTypeObj().isHoCircuitType()
                || ckt.getCircuitTypeObj().isVcatCircuitType()) {

            String errString = "addDestination";
            try {
                // Routing happens only when the routing pane enables auto-route and the caller
                // passes true; otherwise the drops are added directly. When routed, the main and
                // alternate destinations go in one call; when added, the main drop goes first and
                // the alternate follows separately.
                if (isAutoRoute() && doRouteFlag == true) {
                    method = "route";
                    if (getAltDest() != null) {
                        destDebug(errString, method + "/AltDest");
                        ckt.routeDrop(getDest(), getAltDest(), getRoutePrefs());
                    }
                    else {
                        destDebug(errString, method + "/Dest");
                        ckt.routeDrop(getDest(), getRoutePrefs());
                    }
                }
                else {
                    method = "add";
                    destDebug(errString, method + "/Dest");
                    ckt.addDrop(getDest(), getRoutePrefs());
                    if (getAltDest() != null) {
                        destDebug(errString, method + "/AltDest");
                        ckt.addDrop(getAltDest(), getRoutePrefs());
                    }
                }
                destinationAdded = true;
            }
            catch (Exception oops) {
                addDestinationIfDropIncremented(oops, dropsBeforeAdd);
                throw new AnnotatedException("Unable to " + method + " drop",
                        oops);
            }
            if (db.on) {
                db.println("addDestination: ckt." + method + "Drop(destEnd, "
                        + "routePrefs) succeeded");
            }

        }
        else if (ckt.getCircuitTypeObj().isEthernetCircuitType()
                || ckt.getCircuitTypeObj().isTunnelCircuitType()
                || ckt.getCircuitTypeObj().isLAPCircuitType()) {

            // Identical source and destination node models return without setting
            // destinationAdded, so nothing is attached for a loopback.
            if (getSourceNode() == getDestNode()) { // no loopbacks
                return;
            }
            // net elements
            int ne = getDestNode().getNodeId();
            INetElement element = Network.instance().findNetElem(ne);
            if (isAutoRoute() && doRouteFlag == true) {
                method = "route";
                if (getAltDestNode() == null) {
                    ckt.routeNetElement(element, getRoutePrefs());
                }
                else {
                    INetElement altE = Network.instance()
                            .findNetElem(getAltDestNode().getNodeId());
                    if (db.on()) {
                        db.println("addDestination:  altNe = "
                                + altE.prettyString());
                    }
                    ckt.routeNetElement(element, altE, getRoutePrefs());
                }
            }
            else {
                method = "add";
                ckt.addNetElement(element, getRoutePrefs());
                if (getAltDestNode() != null) {
                    INetElement altE = Network.instance()
                            .findNetElem(getAltDestNode().getNodeId());
                    if (db.on()) {
                        db.println("addDestination:  altNe = "
                                + altE.prettyString());
                    }
                    // The alternate element is skipped when it has the same node id as the main
                    // one, so the same element is not added twice.
                    if (element.getNodeId() != altE.getNodeId()) {
                        ckt.addNetElement(altE, getRoutePrefs());
                    }
                }
            }
            destinationAdded = true;
            if (db.on) {
                db.println("addDestination: ckt." + method
                        + "NetElement(ne) succeeded");
            }
        }
        else if (ckt.getCircuitTypeObj().isOchncType()) {
            // OCHNC circuit
            final int wv = getCircuitInfo().cktOptChannel();

            // A unidirectional OCHNC routes a single drop. In the enhanced form, the source end is
            // built only to pass its entity index to the route preferences.
            if (!ckt.isBidirectional()) {

                try {
                    // net elements
                    int ne = getSourceNode().getNodeId();
                    INetElement element = Network.instance().findNetElem(ne);
                    final INetCircuitEnd sinkEnd;

                    final INetCircuitEnd endp;
                    final RoutePrefs optPrefs;
                    if (getCircuitInfo().isEnhancedOchnc()) {
                        // Enhanced OCHNC cktEnd
                        sinkEnd = getEnhancedOchncEndPoint(
                            wv,
                            getSource().getNodeModel(),
                            getSource().getEntityIndex());
                        endp = getEnhancedOchncEndPoint(
                            wv,
                            getDest().getNodeModel(),
                            getDest().getEntityIndex());
                        optPrefs = RoutePrefs.getOchncRoutePrefs(
                            wv,
                            element,
                            sinkEnd.getEntityIndex(),
                            endp.getEntityIndex());
                    }
                    else {
                        // OCHNC circuit end
                        endp = getOchncEndPoint(wv,
                            getCircuitInfo().cktOptDir(),
                            1,
                            false);
                        optPrefs = RoutePrefs.getOchncRoutePrefs(wv,
                            getCircuitInfo().cktOptDir());
                    }
                    ckt.routeDrop(endp, optPrefs);
                    destinationAdded = true;
                }
                catch (Exception oops) {
                    addDestinationIfDropIncremented(oops, dropsBeforeAdd);
                    throw new AnnotatedException("Unable to add and route "
                            + "Drop", oops);
                }
                if (db.on) {
                    db.println("addDestination: OCHNC uni ckt, "
                            + "add and route Drop succeeded");
                }
            }
            else {
                // recreate the circuit with both source ends
                destroyCircuit();

                // A bidirectional OCHNC is rebuilt with two sources: the primary at the source,
                // and a secondary at the destination's reverse port (enhanced) or at the
                // destination node in the opposite direction (old style). Two drops are then
                // placed the opposite way, so each direction has its own source and drop.
                final INetCircuitEnd primarySrcEnd;
                final INetCircuitEnd secondarySrcEnd;
                final INetCircuitEnd primaryDstEnd;
                final INetCircuitEnd secondaryDstEnd;

                // The opposite direction is used for the old-style secondary ends, which are
                // looked up with reverse set so they land on the other node.
                final int cktOppOptDir = CircuitOptDir.getOppositeCktOptDir(getCircuitInfo().cktOptDir());

                if (getCircuitInfo().isEnhancedOchnc()) {
                    // Enhanced OCHNC circuit end
                    primarySrcEnd = getEnhancedOchncEndPoint(wv,
                        getSource().getNodeModel(),
                        getSource().getEntityIndex());
                }
                else {
                    primarySrcEnd = getOchncEndPoint(wv,
                        getCircuitInfo().cktOptDir(),
                        0,
                        false);
                }

                if (primarySrcEnd == null) {
                    throw new Exception("Primary SRC endPoint: the "
                            + "selected Optical Channel is not available");
                }
                else {
                    if (db.on) {
                        db.println("Primary SRC endPoint: "
                                + primarySrcEnd.getEntityIndex()
                                + " Ckt direction: "
                                + getCircuitInfo().cktOptDir());
                    }
                }

                if (getCircuitInfo().isEnhancedOchnc()) {
                    // Enhanced OCHNC circuit end
                    IEntityModel oppPort = OchPortsHelper.getReversePort(wv,
                        getDest().getEntityModel());
                    secondarySrcEnd = getEnhancedOchncEndPoint(
                        wv,
                        oppPort.getNodeModel(),
                        oppPort.getEntityIndex());
                }
                else {
                    secondarySrcEnd = getOchncEndPoint(wv,
                        cktOppOptDir,
                        0,
                        true);
                }
                if (secondarySrcEnd == null) {
                    throw new Exception("Secondary SRC endPoint: the "
                            + "selected Optical Channel is not available");
                }
                else {
                    if (db.on) {
                        db.println("Secondary SRC endPoint: "
                                + secondarySrcEnd.getEntityIndex()
                                + " Ckt direction: " + cktOppOptDir);
                    }
                }

                // The new two-source circuit replaces the one destroyed above; that destroyCircuit
                // call also cleared destinationAdded.
                this.ckt = NetCircuitFactory.newCircuit(getCircuitInfo(),
                    primarySrcEnd,
                    secondarySrcEnd);

                if (getCircuitInfo().isEnhancedOchnc()) {
                    // Enhanced OCHNC circuit end
                    primaryDstEnd = getEnhancedOchncEndPoint(wv,
                        getDest().getNodeModel(),
                        getDest().getEntityIndex());
                }
                else {
                    primaryDstEnd = getOchncEndPoint(wv,
                        getCircuitInfo().cktOptDir(),
                        1,
                        false);
                }
                if (primaryDstEnd == null) {
                    throw new Exception("Primary DST endPoint: the "
                            + "selected Optical Channel is not available");
                }
                else {
                    if (db.on) {
                        db.println("Primary DST endPoint: "
                                + primaryDstEnd.getEntityIndex()
                                + " Ckt direction: "
                                + getCircuitInfo().cktOptDir());
                    }
                }
                if (getCircuitInfo().isEnhancedOchnc()) {
                    // Enhanced OCHNC circuit end
                    IEntityModel oppPort = OchPortsHelper.getReversePort(wv,
                        getSource().getEntityModel());
                    secondaryDstEnd = getEnhancedOchncEndPoint(
                        wv,
                        oppPort.getNodeModel(),
                        oppPort.getEntityIndex());
                }
                else {
                    secondaryDstEnd = getOchncEndPoint(
                        wv,
                        cktOppOptDir,
                        1,
                        true);
                }
                if (secondaryDstEnd == null) {
                    throw new Exception("Secondary DST endPoint: the "
                            + "selected Optical Channel is not available");
                }
                else {
                    if (db.on) {
                        db.println("Secondary DST endPoint: "
                                + secondaryDstEnd.getEntityIndex()
                                + " Ckt direction: " + cktOppOptDir);
                    }
                }

                // net element
                int ne = getSourceNode().getNodeId();
                INetElement element = Network.instance().findNetElem(ne);
                final RoutePrefs ringOpticPrefs;
                // Enhanced preferences carry all four entity indexes; the old style needs only the
                // channel and direction.
                if (getCircuitInfo().isEnhancedOchnc()) {
                    ringOpticPrefs = RoutePrefs.getOchncRoutePrefs(wv,
                        element,
                        primarySrcEnd.getEntityIndex(),
                        primaryDstEnd.getEntityIndex(),
                        secondarySrcEnd.getEntityIndex(),
                        secondaryDstEnd.getEntityIndex());
                }
                else {
                    ringOpticPrefs = RoutePrefs.getOchncRoutePrefs(wv,
                        getCircuitInfo().cktOptDir());
                }

                try {
                    // Both destinations are routed in one call with the same preferences.
                    ckt.routeDrop(primaryDstEnd,
                        secondaryDstEnd,
                        ringOpticPrefs);
                    destinationAdded = true;
                }
                catch (Exception oops) {
                    addDestinationIfDropIncremented(oops, dropsBeforeAdd);
                    throw new AnnotatedException("Unable to add and "
                            + "route Drops", oops);
                }
                if (db.on) {
                    db.println("addDestination: OCHNC bidi ckt, "
                            + "add and route Drops succeeded");
                }
            }
        }
        else if (ckt.getCircuitTypeObj().isOchccCircuitType()) {
            // OchTrail Circuit
            OchccCircuit ochtCkt = (OchccCircuit) ckt;
            // Trail attributes are applied before routing and outside the try below, so their
            // failures propagate without the drop-count check.
            setOchTrailAttrs(ochtCkt);

            // Route preferences for the trail are built here from the endpoints, channel and
            // entity indexes rather than taken from the routing pane.
            RoutePrefs prefs = new RoutePrefs();
            prefs.setCircuitType(ckt.getCircuitType());
            prefs.setSrc(getSource().getNetElement());
            prefs.setDst(getDest().getNetElement());
            prefs.setcktOptChannel(ckt.getCircuitOptChannel());
            prefs.setcktSrcEntityIndex(getSource().getEntityIndex());
            prefs.setcktDstEntityIndex(getDest().getEntityIndex());

            if (this.getCircuitInfo().getProtectionInfo().isProtected()) {
                prefs.setPathProt(1);
            }

            // Admin state 0 maps to 3 for the tunnels, and any other state maps to 1.
            int aAdminState = (getAdminState() == 0) ? 3 : 1;

            // Create the tunnels and add them to the list of related
            // circuits
            List relatedCircuits = NetCircuitManager.instance()
                    .createOchTrailTunnel(ckt, prefs, aAdminState);

            // Each created tunnel is recorded as a related circuit, so handleCancel's
            // destroyRelatedCircuits and executeTask's cleanup can reach it.
            if (!relatedCircuits.isEmpty()) {
                Iterator i = relatedCircuits.iterator();
                while (i.hasNext()) {
                    INetCircuit relatedCkt = (INetCircuit) i.next();
                    addRelatedCircuit(relatedCkt);
                }
            }

            try {
                // A source on a TDM port is routed to the destination network element; any other
                // source routes a drop to the destination endpoint.
                if (getSource().getEntityModel() instanceof ITdmPortModel) {
                    int ne = getDestNode().getNodeId();
                    INetElement element = Network.instance().findNetElem(ne);
                    ckt.routeNetElement(element, prefs);
                    destinationAdded = true;
                }
                else {
                    ckt.routeDrop(getDest(), prefs);
                    destinationAdded = true;
                }
            }
            catch (Exception oops) {
                addDestinationIfDropIncremented(oops, dropsBeforeAdd);
                throw new AnnotatedException("Unable to add and route Drops",
                        oops);
            }
            if (db.on) {
                db.println("addDestination: ckt." + method
                        + "NetElement(ne) succeeded");
            }
        }
        else {
            throw new Exception("addDestination: unexpected circuit type: ");
        }

    }

    private void setOchTrailAttrs(OchccCircuit ochtCkt)
            throws AnnotatedException {
        // Both entity models must resolve, and ObjNotFound becomes an AnnotatedException naming
        // the failing end. Reversions are applied only for protected circuits, and trunk
        // attributes only when trunk info exists.
        CircuitCreatInfo infoCirc = getCircuitInfo();

        IEntityModel srcEntity, dstEntity;

        try {
            srcEntity = getSource().getEntityModel();
        }
        catch (ObjNotFound oops) {
            throw new AnnotatedException("Unable to get source Entity Model.",
                    oops);
        }

        try {
            dstEntity = getDest().getEntityModel();
        }
        catch (ObjNotFound oops) {
            throw new AnnotatedException("Unable to get destination Entity "
                    + "Model.", oops);
        }

        if (infoCirc.getProtectionInfo() != null
                && infoCirc.getProtectionInfo().isProtected()) {
            try {
                ochtCkt.applyReversions(
                    srcEntity,
                    dstEntity,
                    infoCirc.getProtectionInfo().getRevertiveBehavior());
            }
            catch (Exception oops) {
                throw new AnnotatedException("Unable to set reversion attrs",
                        oops);
            }
        }

        if (infoCirc.getTrunkInfo() != null) {
            try {
                ochtCkt.applyTrunkAttrs(
                    srcEntity,
                    dstEntity,
                    infoCirc.getTrunkInfo());
            }
            catch (Exception oops) {
                throw new AnnotatedException("Unable to set trunk attrs",
                        oops);
            }
        }
    }

    protected void deleteDestination() throws Exception {
        // check if destination already deleted => no destination
        if (!destinationAdded) {
            if (db.on) {
                db.println("deleteDestination: no destination added");
            }
            return;
        }

        // Uses the same validity check as addDestination, cancelling the dialog before throwing.
        if (ckt == null || isInvalidCircuitState()) {
            cancel(false);
            throw new Exception(
                "Circuit creation cannot proceed due to changes in\n"
                        + "the network, which affected the circuit(s) being created.\n\n"
                        + "The dialog was closed.  Please try again");
        }

        // Mirrors addDestination: drops for LO, HO and VCAT circuits, and network elements for
        // Ethernet, tunnel and LAP circuits. OCHNC and OCH trail types reach the final exception.
        if (ckt.getCircuitTypeObj().isLoCircuitType()
                || ckt.getCircuitTypeObj().isHoCircuitType()
                || ckt.getCircuitTypeObj().isVcatCircuitType()) {
            String errMethod = "deleteDrop";
            destDebug(errMethod, "Drop 1");
            ckt.deleteDrop(getDest());
            if (getAltDest() != null) {
                destDebug(errMethod, "Drop 2");
                ckt.deleteDrop(getAltDest());
            }
        }
        else if (ckt.getCircuitTypeObj().isEthernetCircuitType()
                || ckt.getCircuitTypeObj().isTunnelCircuitType()
                || ckt.getCircuitTypeObj().isLAPCircuitType()) {
            if (getSourceNode() == getDestNode()) { // no loopbacks
                return;
            }

            // net elements
            if (db.on) {
                db.println("deleteDestination: deleting net element");
            }
            int ne = getDestNode().getNodeId();
            INetElement element = Network.instance().findNetElem(ne);
            ckt.deleteNetElement(element);
            if (getAltDestNode() != null) {
                INetElement altE = Network.instance()
                        .findNetElem(getAltDestNode().getNodeId());
                if (db.on()) {
                    db.println("deleteDestination:  altNe = "
                            + altE.prettyString());
                }
                // Skips the alternate element when it is the same node as the main one, matching
                // addDestination.
                if (altE.getNodeId() != ne) {
                    ckt.deleteNetElement(altE);
                }
            }
        }

        else {
            throw new Exception("deleteDestination: unexpected circuit type");
        }
        // Cleared only after the deletes return, so a failed delete leaves the flag set and a
        // later call tries again.
        destinationAdded = false;
    }

    /*
     * true if the circuit exists but its state is neither 0 nor 1
     */
    private boolean isInvalidCircuitState() {
        // A null circuit counts as valid here, so callers test for null separately; any state
        // other than 0 or 1 counts as invalid.
        return (ckt != null) && (ckt.getState() != 0)
            && (ckt.getState() != 1);

    }

    /** aux debug functionality */
    private void destDebug(String errString, String method) {
        // Does nothing unless debug output is on; when it is, prints both destination nodes, the
        // circuit so far and the route preferences.
        if (db.on()) {
            db.println("----- " + errString + ", op=" + method + " -----");
            if (getDest() != null) {
                db.println("Dest= " + getDest().getNodeModel().getName());
            }
            else {
                db.println("Dest= null");
            }
            if (getAltDest() != null) {
                db.println("AltDest= " + getAltDest().getNodeModel().getName());
            }
            else {
                db.println("AltDest= null");
            }
            db.println("circuit info so far:");
            if (ckt != null) {
                ckt.prettyPrint(db);
            }
            else {
                db.println("null!");
            }
            db.println("route prefs so far:");
            db.println(getRoutePrefs().prettyString());
            db
                    .println("----- " + errString + ", end. -----");
        }
    }

    protected void apply() throws Exception {
        destDebug("apply()", "before apply");
        // The PCA warning appears only for the first circuit of a run. Declining sets stopDriver,
        // which stops handleFinish from creating more circuits, and destroys this circuit before
        // it is provisioned.
        if (isPca() && ckt.isNonRevertivePca() && (circuitNumber == 1)) {
            String msg = "This PCA circuit is on a non-revertive "
                    + CircuitMapUtil.BLSR_TERM + ".\n"
                    + "The circuit may be pre-empted indefinitely.\n\n"
                    + "OK to continue?";

            if (!SellatixDialog.yesNoDialog(this, msg, "Non-Revertive "
                    + CircuitMapUtil.BLSR_TERM)) {
                // Stop automatically creating circuits.
                stopDriver = true;
                destroyCircuit();
                return;
            }
        }

        try {
            // The wait cursor is restored in the finally block whatever happens.
            if (uiToolkit != null) {
                uiToolkit.setCursor(Cursor.WAIT_CURSOR);
            }
            List defaultVlansList;
            String currentPaneName = currentWzPane.getName();

            // Assign the default VLAN to a VLAN capable circuit
            // when applying from the Destination pane.
            if (currentPaneName.equals("Destination") && isVlanCapable()) {
                try {
                    defaultVlansList = new ArrayList();
                    defaultVlansList.add(VlanSetManager.instance()
                            .defaultVlan());
                    ckt.assignVlanSet((IVlanModel[]) defaultVlansList
                            .toArray(new IVlanModel[0]));
                    ckt.createWithStpEnabled(true);
                }
                catch (Exception oops) {
                    throw new AnnotatedException("Unable to assign default "
                            + "VLAN to circuit", oops);
                }
            }

            // sanity check
            try {
                // Port grouping skips the sanity check because PortGrouping builds its own
                // circuits.
                if (!getPortGrouping() && ckt != null) {
                    ckt.sanityCheck();
                }
                if (db.on) {
                    db.println("apply: ckt.sanityCheck() succeeded");
                }
            }
            catch (Exception oops) {
                throw new AnnotatedException("Circuit sanity check failed",
                        oops);
            }

            // OCHNC and OCH trail circuits get no UPSR selector attributes; for the others, the
            // BER attribute values are narrowed to short.
            if (!ckt.getCircuitTypeObj().isOchncType()
                    && !ckt.getCircuitTypeObj().isOchccCircuitType()) {
                // UPSR selector attributes
                ckt.setUpsrSelectorAttributes(getUpsrReversion(),
                    (short) getUpsrSfBerLevel().getIntValue(),
                    (short) getUpsrSdBerLevel().getIntValue(),
                    getUpsrSwitchOnPdip());
            }

            // provision
            try {
                if (!getPortGrouping() && ckt != null) {
                    if (db.on) {
                        db.println("The circuit before provision:");
                        ckt.prettyPrint(db);
                    }
                    // VCAT circuits are provisioned through ProgressDialog with this dialog as the
                    // control, so executeTask does the work; any exception it raised is read from
                    // the result and rethrown here.
                    if (isVcatType()) {
                        // Provision VCAT circuits under a progress dialog
                        String title = "Circuit Provision";
                        String message = "Circuits are being created.  Please wait...";
                        ProgressDialog result = ProgressDialog.start(
                            this,
                            title,
                            message,
                            this,
                            2000,
                            10,
                            false,
                            false);
                        Exception oops = result.getResultException();
                        if (oops != null) {
                            throw oops;
                        }
                    }
                    else {
                        ckt.provision();
                    }

                    if (db.on) {
                        db.println("apply: ckt.provision() succeeded");
                    }
                }
                if (ckt != null) {
                    destDebug("apply()", "after provision");
                }
            }
            catch (Exception oops) {
                // If provisioning fails during an apply from the Destination pane, the destination
                // is removed so the user can edit and retry. A failure of that cleanup is only
                // logged, and the original error is rethrown wrapped.
                if (db.on && (ckt != null)) {
                    db.println("Circuit provision failed, here is the circuit:");
                    ckt.prettyPrint(db);
                }
                // Undo the destination when applying from the
                // Destination pane
                if (currentPaneName.equals("Destination")) {
                    try {
                        deleteDestination();
                    }
                    catch (Exception oops2) {
                        if (db.on()) {
                            WzDiagDebug.printStackTrace(oops2);
                        }
                    }
                }
                throw new AnnotatedException("Unable to provision circuit",
                        oops);
            }

            // Drop ports take the ports state only when the circuit allows it, the flag is on and
            // port grouping is off. A failure counts the circuit once and appends its problem
            // ports to the report.
            if (NetAdminState.circuitAllowsStateApplicationToDrops(ckt)
                    && applyDropPorts && !getPortGrouping()) {
                ArrayList portsProblem = new ArrayList();
                if (!(NetCircuitModel.setAdminStateOnDropPorts(ckt,
                    getPortsState(),
                    portsProblem))) {
                    numDropPortsNotSet++;
                    AdminStatePanel.buildDropPortsNotSet(ckt,
                        portsProblem,
                        dropPortsNotSet);
                }

            }

            // With port grouping, the collected settings go to the PortGrouping singleton and this
            // circuit is destroyed; otherwise ckt is set to null, releasing the provisioned
            // circuit without destroying it.
            if (getPortGrouping()) {
                PortGrouping.getInstance().initForCreation(
                    getCircuitName(),
                    getPgEnd(),
                    getDestPgEnd(),
                    getRoutePrefs(),
                    getUpsrReversion(),
                    (short) getUpsrSfBerLevel().getIntValue(),
                    (short) getUpsrSdBerLevel().getIntValue(),
                    getUpsrSwitchOnPdip(),
                    getPortsState(),
                    applyDropPorts,
                    getUpsrGoReturnRouting());
                // PortGrouping creates the circuits, so do not hold
                // on to this one.
                destroyCircuit();
            }
            else {
                // release the provisioned circuit
                ckt = null;
            }
            // After a successful apply the related circuits recorded during addDestination are
            // cleared.
            clearRelatedCircuits();
        }
        finally {
            if (uiToolkit != null) {
                uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
            }
        }
    }

    private void terminate() {
        // Shows the network-change error, then cancels the dialog.
        ErrorMsg.displayError(this, NEMC.EID_CHANGES_NET_CKT_ERROR);
        cancel(false);
    }

    /**
     * finish only while the circuit is still valid
     */
    @Override
    public void finish() {
        // Refuses to finish once the circuit is gone or in an invalid state.
        if (ckt == null || isInvalidCircuitState()) {
            terminate();
            return;
        }
        super.finish();
    }

    /**
     * this is not just emptying the stack, but creating another circuit
     */
    @Override
    protected void handleFinish() {
        // The current pane completes its own finish work before the next circuit is considered.
        if (currentWzPane != null && currentWzPane instanceof WzCcdPane) {
            if (db.on()) {
                db.fine("WzCcdPane's handleFinish() for "
                        + currentWzPane.getName());
            }
            ((WzCcdPane) currentWzPane).handleFinish();
        }
        // The post-increment compares the old number. With circuitCount 3, circuitNumber 1 passes
        // the test and becomes 2; once circuitNumber reaches 3 the test fails and the dialog
        // closes.
        if (circuitNumber++ < circuitCount && !stopDriver) {
            if (autoRange) {
                // create the remaining circuits with the autoranger
                final int numAutoRanged = circuitCount - circuitNumber + 1;

                // numAutoRanged counts the circuits still to make, including the one about to
                // start: circuitCount 3 with circuitNumber now 2 gives 2.
                Autoranger autoRanger = new Autoranger(arInfo,
                    numAutoRanged,
                    2);

                if (applyDropPorts) {
                    autoRanger.setAdminStateOnDrops(true);
                }

                final String autoRangedCircuitProgressName = "Autoranged Circuit Progress";

                DetailedLog autoRangeLog = null;
                // The progress dialog runs the autoranger to completion before its log is read.
                ProgressDialog.start(this,
                    autoRangedCircuitProgressName,
                    autoRangedCircuitProgressName,
                    autoRanger,
                    true);

                autoRangeLog = autoRanger.getAutoRangeLog();
                if (autoRangeLog != null) {
                    // Each child of the log is one failed circuit. None means every circuit
                    // succeeded; otherwise the error dialog reports the failure count against
                    // circuitCount and attaches the log.
                    int numChildren = autoRangeLog.getChildCount();
                    if (numChildren == 0) {
                        // all is OK
                        String msg = "All " + circuitCount
                                + " circuits were successfully "
                                + "created.";
                        String title = "Circuit Autorange Complete.";
                        SellatixDialog.infoDialog(this, msg, title);
                    }
                    else {
                        EID emcEID = NEMC.EID_COULD_NOT_AUTORANGE_ALL_CIRCUITS_PARAM_2;
                        String msg = ErrorMsg.getString(emcEID,
                            String.valueOf(numChildren),
                            String.valueOf(circuitCount));
                        String title = "Circuit Autorange Complete";
                        SellatixDialog.errorDialog(this,
                            msg,
                            title,
                            autoRangeLog,
                            false);
                    }
                }
                // determine if there were any failures putting the drop ports
                // into the current admin state.
                numDropPortsNotSet += autoRanger.getAdminStateOnDropsFailures();
                // The autoranger's drop-port failures are added to those from apply before the
                // summary is shown, and super.handleFinish then closes the dialog.
                dropPortsNotSet.append(autoRanger.getAdminStateOnDropsString());
                AdminStatePanel.showDropPortsFailure(this,
                    getPortsState(),
                    numDropPortsNotSet,
                    dropPortsNotSet);
                super.handleFinish();
            }
            else {
                // recycle the circuit design panes for the next circuit
                Object key;
                // Without autoranging, every circuit design pane is recycled and the pane stack is
                // emptied, so the next circuit starts again from the first pane.
                Iterator paneerator = wzPaneMap.keySet().iterator();
                while (paneerator.hasNext()) {
                    key = paneerator.next();
                    WzPane wzPane = (WzPane) wzPaneMap.get(key);
                    if (wzPane instanceof CcdCircuitDesignPane) {
                        if (db.on()) {
                            db.info("finished circuit, resetting "
                                    + wzPane.getName());
                        }
                        ((CcdCircuitDesignPane) wzPane).recycle();
                    }
                }
                popEntireStack();

            }
        }
        else {
            // Reached after the last circuit or when stopDriver is set: reports drop-port
            // failures, then closes.
            AdminStatePanel.showDropPortsFailure(this,
                getPortsState(),
                numDropPortsNotSet,
                dropPortsNotSet);

            // call super, which will close up the dialog
            super.handleFinish();
        }
    }

    @Override
    public boolean handleFinishException(Exception oops) {
        // An AnnotatedException is unwrapped one level so the test below sees its cause.
        if (oops instanceof AnnotatedException) {
            oops = ((AnnotatedException) oops).getChild();
        }

        if (oops instanceof VlanStpSanityCheckFailed) {
            int result;
            String[] options = { "View Table", "Close" };

            String title = "VLAN/Spanning Tree Violation";
            String message = VLANSTPVIOLATION_MSG;
            result = SellatixDialog.errorDialog(this,
                message,
                title,
                options,
                options[0]);
            // Option 0, "View Table", opens the VLAN/STP table for the node in the exception
            // together with the circuit's VLANs. Either choice returns true without passing the
            // exception to the superclass.
            if (result == 0) {
                // View Table option
                VlanStpSanityCheckFailed ex = (VlanStpSanityCheckFailed) oops;
                IVlanModel[] vlans = ckt.getVlans();
                VlanStpDialog dlg = new VlanStpDialog(this,
                    ex.getNodeModel(),
                    vlans);
                dlg.show();
            }
            return true;
        }

        return super.handleFinishException(oops);
    }

    /**
     * Getter Method for AutorangeInfo.
     * 
     * @return AutorangeInfo
     */
    AutorangeInfo getAutorangeInfo() {
        // Null unless the wizard asked for autoranging.
        return arInfo;
    }

    /**
     * Deprecated; always throws.
     */
    @Override
    public String getResultString(Exception oopsAll) {
        throw new DeprecatedMethodCalled(
                "ProgressDialogControl.getResultString(Exception)");
    }

    /**
     * result info for ProgressDialog; none for vcat
     */
    @Override
    public ProgressDialogResult getResult(Exception oops) {
        // VCAT circuits get a null result. For other types, an exception produces an error result
        // carrying its message; otherwise the result is a success message quoting circuitCount.
        ProgressDialogResult result = null;

        if (isVcatType()) {
            return result;
        }

        String circuitsCreated = "Successfully created "
                + circuitCount + " circuits";
        if (oops != null) {
            result = new ProgressDialogResult(2,
                NEMC.EID_CHANGES_NET_CKT_ERROR,
                new String[] { oops.getMessage() });
        }
        else
            result = new ProgressDialogResult(circuitsCreated);

        return result;
    }

    /**
     * use progress dialog to drive execution of method call
     */
    @Override
    public void executeTask(Observer cntrl) throws Exception {
        // Works only for a non-null VCAT circuit: it is provisioned, then each related circuit
        // that passes destroySanityCheck is destroyed and removed from the related list, and those
        // that fail the check are kept.
        if (ckt != null && isVcatType()) {
            ckt.provision();

            // delete vcat tunnels now that vcat circuit is up
            ArrayList relatedCircuitList = getRelatedCircuitList();

            Iterator it = relatedCircuitList.iterator();
            while (it.hasNext()) {
                INetCircuit relatedCircuit = (INetCircuit) it.next();
                try {
                    relatedCircuit.destroySanityCheck();
                }
                catch (SanityCheckFailed oops) {
                    // keep circuits that fail the destroy sanity check
                    continue;
                }
                relatedCircuit.destroyCircuit();
                removeRelatedCircuit(relatedCircuit);
            }
            return;
        }
    }

    /**
     * tell client that it can't be stopped from observer
     */
    @Override
    public boolean stopRequired() {
        // Returning false tells the progress dialog that this task cannot be stopped.
        return false;
    }

    /** required but not implemented */
    @Override
    public void stop() {
    }

    /** required but not implemented */
    @Override
    public void suspend() {
    }

    /** required but not implemented */
    @Override
    public void resume() {
    }

    /**
     * wizard diag string
     * 
     * @return a String with the primitive values of this Object
     */
    @Override
    public String getDiagString() {
        // Appends this dialog's own counters and flags to the superclass diagnostics.
        StringBuffer buff = new StringBuffer(super.getDiagString());
        buff.append("Destination Added: " + destinationAdded + "\n");
        buff.append("Apply Drop Ports: " + applyDropPorts + "\n");
        buff.append("TL1 Like Default: " + isCircuitTL1Compatible() + "\n");
        buff.append("Num Drop Ports Not Set: " + numDropPortsNotSet + "\n");
        buff.append("DropPortsNotSet Info:\n");
        buff.append(dropPortsNotSet.toString() + "\n");
        buff.append("Stop Driver: " + stopDriver + "\n");
        return buff.toString();
    }

}
