/*
 * Runs a wizard that adds member circuits to an existing VCAT circuit. The constructor binds the
 * circuit, taking the primary source and the first drop as its ends. It then builds creation info
 * from user preferences, registers four panes starting at the attributes pane, and loads the UPSR
 * selector values. Route-related queries are forwarded to the route-preferences pane. New member
 * circuits are created, routed or given drops, and deleted through NetVcatCircuit, with a
 * destinationAdded flag keeping drop add and delete paired. On apply the circuit is sanity-checked
 * and given the stored UPSR values, then provisioned inside a progress dialog that calls back into
 * executeTask; cancel deletes any members created so far.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class AddVcatMembersDialog extends AbstractCircuitDialog
    implements ProgressDialogControl
{
    private static final String TITLE = "Add Members";
    AddVcatMemAttrsPane attrPane;
    AddVcatMemRoutePrefsPane vcatRoutePane;
    /**
     * Height passed to setHeight in the constructor; the width stays WIDTH.
     */
    static final int SHORT = 400;

    static final String PREF_TL1 = "createTL1Like";
    /**
     * Administrative state handed to every CircuitCreatInfo this dialog builds.
     */
    static final int ADMIN_STATE_DEFAULT = 3;

    AddVcatMemRouteConstraintsPane constraintPane;
    AddVcatMemReviewEditPane revEditPane;

    public static final String GET_MEM_ATTRS = "Circuit Attributes";
    public static final String GET_MEM_ROUTE_PREFS = "Routing and Member Preferences";
    public static final String GET_MEM_ROUTE_CONSTR = "Constraints For Automatic Routing";
    public static final String GET_MEM_LO = CircuitMapUtil.LO_TERM + " Circuit Options";
    public static final String MEM_REVIEW_EDIT = "Route Review and Edit";

    private static final int WIDTH = 850;

    private CircuitCreatInfo circuitInfo;

    private INetCircuitEnd cktSource = null;
    private INetCircuitEnd cktDestination = null;

    /**
     * Read by the route-preferences pane through getVcatTxMembers; zero until setVcatTxMembers is
     * called.
     */
    int vcatTxMembers = 0;
    int addMemCount;

    /**
     * Null until createNewMemCkts runs and again after deleteNewMemCkts; handleCancel and
     * executeTask use this to decide whether there is anything to delete or provision.
     */
    private INetCircuit[] newCkts;

    /**
     * Filled once by initUpsrAttributes and written to the circuit in apply; the UPSR getters and
     * setters below do not touch these fields.
     */
    protected IRevertiveBehavior upsrReversion;
    protected short upsrSdBerLevel;
    protected short upsrSfBerLevel;
    protected boolean upsrSwitchOnPdip;

    public int getCircuitType()
    {
        return ckt.getCircuitType();
    }

    public int getCircuitSize()
    {
        return ckt.getCircuitSize();
    }

    public INetCircuitEnd getSource()
    {
        return cktSource;
    }

    public INetCircuitEnd getDest()
    {
        return cktDestination;
    }

    public INodeModel getSourceNode()
    {
        return cktSource != null ? cktSource.getNodeModel() : null;
    }

    public INodeModel getDestNode()
    {
        return cktDestination != null ? cktDestination.getNodeModel() : null;
    }

    public boolean getPortGrouping()
    {
        return false;
    }

    public boolean getDropProtection()
    {
        return false;
    }

    public CircuitCreatInfo getCircuitInfo()
    {
        return circuitInfo;
    }

    /**
     * Each delegating accessor below logs a severe message and returns null or false if the route
     * pane has not been created yet, so calls before createPanesAndSetCurrent quietly get
     * defaults.
     */
    public RoutePrefs getRoutePrefs()
    {
        if (vcatRoutePane != null) {
            return vcatRoutePane.getRoutePrefs();
        } else {
            db.severe("addVcatMemberDialog failed getRoutePrefs");
            return null;
        }
    }

    public boolean isAutoRoute()
    {
        if (vcatRoutePane != null) {
            return vcatRoutePane.isAutoRoute();
        } else {
            db.severe("addVcatMembersDialog failed isAutoRoute");
            return false;
        }
    }

    public boolean isRrbc()
    {
        if (vcatRoutePane != null) {
            return vcatRoutePane.isRrbc();
        } else {
            db.severe("addVcatMembersDialog failed isRrbc");
            return false;
        }
    }

    public boolean isUrn()
    {
        if (vcatRoutePane != null) {
            return vcatRoutePane.isUrn();
        } else {
            db.severe("addVcatMembersDialog failed isUrn");
            return false;
        }
    }

    public boolean isPathProt()
    {
        if (vcatRoutePane != null) {
            return vcatRoutePane.isPathProt();
        } else {
            db.severe("addVcatMembersDialog failed isPathProt");
            return false;
        }
    }

    public void setPathProt(boolean b)
    {
        if (vcatRoutePane != null) {
            vcatRoutePane.setPathProt(b);
        } else {
            db.severe("addVcatMembersDialog failed setPathProt");
        }
    }

    public boolean isPca()
    {
        if (vcatRoutePane != null) {
            return vcatRoutePane.isPca();
        } else {
            db.severe("addVcatMembersDialog failed isPca");
            return false;
        }
    }

    public void setPca(boolean b)
    {
        if (vcatRoutePane != null) {
            vcatRoutePane.setPca(b);
        } else {
            db.severe("addVcatMembersDialog failed setPca");
        }
    }

    public INetCircuit[] getNewCkts()
    {
        return newCkts;
    }

    public ArrayList getVcatMemberPrefs() {
        if (vcatRoutePane != null) {
            return vcatRoutePane.getVcatMemberPrefs();
        } else {
            db.severe("addVcatMembersDialog failed getVcatMemberPrefs");
            return null;
        }
    }

    public boolean isVcatCommonFiberRouting() {
        if (vcatRoutePane != null) {
            return vcatRoutePane.isVcatCommonFiberRouting();
        } else {
            db.severe("addVcatMembersDialog failed isVcatCommonFiberRouting");
            return false;
        }
    }

    public void setVcatCommonFiberRouting(boolean b) {
        if (vcatRoutePane != null) {
            vcatRoutePane.setVcatCommonFiberRouting(b);
        } else {
            db.severe("addVcatMembersDialog failed setVcatCommonFiberRouting");
        }
    }

    public int getVcatTxMembers() {
       return vcatTxMembers;
    }

    public void setVcatTxMembers(int vcatTxMembers) {
        this.vcatTxMembers = vcatTxMembers;
    }

    public void setAddMemCount(int addMemCount) {
        this.addMemCount = addMemCount;
    }

    /**
     * These UPSR accessors only log when debugging is on: setters ignore their argument and
     * getters return null or false.
     */
    public void setUpsrReversion(IRevertiveBehavior rev) {
        if (db.on())
            db.println("AddVcatMembersDialog: empty imp setUpsrReversion()");
    }

    public IRevertiveBehavior getUpsrReversion() {
        if (db.on())
            db.println("AddVcatMembersDialog: empty imp getUpsrReversion()");
        return null;
    }

    public Attribute getUpsrSfBerLevel() {
        if (db.on())
            db.println("AddVcatMembersDialog: empty imp getUpsrSfBerLevel()");
        return null;
    }

    public Attribute getUpsrSdBerLevel() {
        if (db.on())
            db.println("AddVcatMembersDialog: empty imp getUpsrSdBerLevel()");
        return null;
    }

    public boolean getUpsrSwitchOnPdip() {
        if (db.on())
            db.println("AddVcatMembersDialog: empty imp getUpsrSwitchOnPdip()");
        return false;
    }

    public void setUpsrSwitchOnPdip(boolean switchOnPdip) {
        if (db.on())
            db.println("AddVcatMembersDialog: empty imp setUpsrSwitchOnPdip()");
    }

    /**
     * Order matters: setCircuit must precede initializeCircuitInfo, which reads ckt for type and
     * size, and the panes must exist before setVcatCommonFiberRouting, which otherwise only logs a
     * severe message.
     */
    public AddVcatMembersDialog(Frame parent, INetCircuit circuit,
        boolean showChangeCallback)
    {
        super(parent, TITLE, new WzDiagDebug("AddVcatMembersDialog"),
            showChangeCallback);
        setCircuit(circuit);
        initializeCircuitInfo();
        createPanesAndSetCurrent();

        // A VCAT routing preference of 1 means common fiber routing; any other value turns it off.
        setVcatCommonFiberRouting((ckt.getVcatRoutingPref() == 1)? true : false);

        initUpsrAttributes();
        setHeight(SHORT);
        setLocationRelativeTo(parent);
    }

    private void initializeCircuitInfo()
    {
        Preferences prefs = Preferences.instance();
        // TL1-like creation defaults to false when the preference is absent.
        boolean tl1Like = prefs.getBoolean("ctc.circuit.creation",
            PREF_TL1, false);

        circuitInfo = new CircuitCreatInfo(getCircuitType(), getCircuitSize(),
            ckt.getCircuitDir(), false, "", ADMIN_STATE_DEFAULT, tl1Like);
    }

    /**
     * With no drops, cktDestination keeps its previous value, which is null on first use.
     */
    public synchronized void setCircuit(INetCircuit ckt)
    {
        this.ckt = ckt;
        cktSource = this.ckt.getPrimarySource();
        List l = this.ckt.getDrops();
        if (l.size() > 0) {
            cktDestination = ((NetCircuitDropInfo)l.get(0)).getNetCktEnd();
        }
    }

    /**
     * Each pane is stored under its title string, the same key getNextPaneName returns, so
     * navigation relies on these constants.
     */
    protected void createPanesAndSetCurrent()
    {
        wzPaneMap.put(GET_MEM_ATTRS,
            attrPane = new AddVcatMemAttrsPane(this,
            makeChildDebug("MemAttrs"), GET_MEM_ATTRS));
            wzPaneMap.put(GET_MEM_ROUTE_PREFS,
                      vcatRoutePane = new AddVcatMemRoutePrefsPane(this,
                          makeChildDebug("MemRoutePrefs"), GET_MEM_ROUTE_PREFS));
            wzPaneMap.put(GET_MEM_ROUTE_CONSTR,
                          constraintPane = new AddVcatMemRouteConstraintsPane(
                              this, makeChildDebug("MemRouteConstraints"),
                              GET_MEM_ROUTE_CONSTR, true));
            wzPaneMap.put(MEM_REVIEW_EDIT,
                          revEditPane = new AddVcatMemReviewEditPane(this,
                              makeChildDebug("MemReviewEdit"),
                              MEM_REVIEW_EDIT));
            setCurrentPane(GET_MEM_ATTRS);
    }

    /**
     * Any failure in the sanity check or in setting the UPSR attributes is rethrown:
     * SanityCheckFailed becomes a SanityCheckException and anything else an AnnotatedException.
     * Provisioning does not start after such a failure.
     */
    protected void apply() throws Exception
    {
        try {
            ckt.sanityCheck();
            if (db.on) db.println("apply: ckt.sanityCheck() succeeded");
            ckt.setUpsrSelectorAttributes(upsrReversion,
                                          upsrSfBerLevel, upsrSdBerLevel, upsrSwitchOnPdip);
        }
        catch (Exception e) {
            if (e instanceof SanityCheckFailed) {
                throw new SanityCheckException("",
                    "spans are", e);
            } else {
                throw new AnnotatedException("Circuit sanity check failed", e);
            }
        }
        // Passes this dialog as the control, so provisioning happens in executeTask while the
        // progress dialog is shown.
        ProgressDialog result = ProgressDialog.start(this,
            "Circuit Provision",
            "Circuits are being created.  Please wait...",
            this, 2000, 10, false, false);
        // A failure recorded by the progress dialog is rethrown wrapped, so apply fails even
        // though start returned normally.
        Exception resException = result.getResultException();
        if (resException != null)
            throw new AnnotatedException("Unable to provision member circuits",
                resException);
    }

    protected void handleFinish()
    {
        super.handleFinish();
    }

    /**
     * Deletion errors are shown to the user rather than thrown, so cancel always completes.
     */
    protected void handleCancel()
    {
        try {
            if (newCkts != null)
                ((NetVcatCircuit) ckt).deleteNewMemberCkts();
        } catch (Exception e) {
            ErrorMsg.displayDetailed(this,
                NEMC.EID_CIRCUIT_DESTROY_FAILED, e.toString());
        }
    }

    private void setHeight(int height)
    {
        setSize(new Dimension(WIDTH, height));
        invalidate();
    }

    protected EID getNoRouteEmcErrorId()
    {
        return NEMC.EID_CKT_CREATE_ROUTE_ERROR;
    }

    /**
     * Deletes any earlier set first, so calling this twice does not leave the first batch of
     * members on the circuit.
     */
    protected void createNewMemCkts() throws Exception
    {
        if (newCkts != null)
            deleteNewMemCkts();
        newCkts = ((NetVcatCircuit)ckt).createNewMemberCkts(circuitInfo);
    }

    /**
     * newCkts is cleared only after a successful delete; if deleteNewMemberCkts throws, the old
     * array is kept.
     */
    protected void deleteNewMemCkts() throws Exception
    {
        ((NetVcatCircuit)ckt).deleteNewMemberCkts();
        newCkts = null;
    }

    /**
     * Does nothing if a drop is already present, so callers wanting a fresh drop must call
     * deleteDestination first.
     */
    protected void addDestination(boolean doRoute) throws Exception
    {
        if (destinationAdded) {
            if (db.on)
                db.println("addDestination: destination already added");
            return;
        }
        // Records which step was running so the message reads, for example, "Unable to route drop"
        // when routing throws.
        String errMsg = "???";
        try {

            // Routing happens only when auto-route is chosen on the route pane and the caller asks
            // for it; otherwise drops are added without a route.
            if (this.isAutoRoute() && doRoute) {
                errMsg = "route";
                ((NetVcatCircuit)ckt).routeNewMemberCkts(this.getRoutePrefs());
            } else {
                errMsg = "add";
                ((NetVcatCircuit)ckt).addDropForNewMemberCkts();
            }
            // Set only after the call succeeds, so a failed add leaves the flag clear and a later
            // retry runs again.
            destinationAdded = true;
        } catch (Exception ex) {
            throw new AnnotatedException("Unable to " + errMsg + " drop", ex);
        }
    }

    /**
     * Does nothing when no drop was added; on failure the flag stays set so the drop is still
     * treated as present.
     */
    protected void deleteDestination() throws Exception
    {
        if (!destinationAdded) {
            if (db.on)
                db.println("deleteDestination: no destination added");
            return;
        }
        try {
            ((NetVcatCircuit)ckt).deleteDropForNewMemberCkts();
        } catch (Exception ex) {
            throw new AnnotatedException("Unable to delete drop", ex);
        }
        destinationAdded = false;
    }

    // Implementation of ProgressDialogControl interface:

    public String getResultString(Exception e)
    {
        // Not called: use getResult.
        throw new DeprecatedMethodCalled(
            "ProgressDialogControl.getResultString(Exception)");
    }

    /**
     * Returns no result object, leaving the progress dialog with only the exception it captured.
     */
    public ProgressDialogResult getResult(Exception e)
    {
        return null;
    }

    /**
     * Skips provisioning when no new member circuits exist, whether the array is null or empty.
     */
    public void executeTask(Observer parentObserver) throws Exception
    {
        if (newCkts != null && newCkts.length > 0)
            ((NetVcatCircuit)ckt).provisionNewMemberCkts();
    }

    public void stop()
    {
        // Cannot stop.
    }

    public void suspend()
    {
        // Cannot suspend.
    }

    public void resume()
    {
        // Cannot resume.
    }

    public boolean stopRequired()
    {
        return false;
    }

    /**
     * Uses the circuit's own UPSR attributes when it has them; otherwise builds defaults from
     * preferences and the CMS host model.
     */
    private void initUpsrAttributes()
    {
        Preferences prefs = Preferences.instance();

        db.info("ckt.getUpsrAttributes=" + ckt.getUpsrAttributes());
        IHoUpsrAttributes upsrAtt = ckt.getUpsrAttributes();
        if (upsrAtt != null) {
            upsrReversion = upsrAtt.getUpsrReversion();
            upsrSfBerLevel = upsrAtt.getUpsrSfBerLevel();
            upsrSdBerLevel = upsrAtt.getUpsrSdBerLevel();
            upsrSwitchOnPdip = upsrAtt.getUpsrSwitchOnPdiP();
            if (db.on()) {
                db.println("Obtained upsr attributes from circuit.");
            }
        } else {
            final String CAT = "ctc.circuit.creation";
            // Revertive preference maps to mode 2, non-revertive to mode 1; the time defaults to
            // 300, and a stored 0 is replaced by 30.
            int rvtvMode = prefs.getBoolean(CAT, "revertive", false) ?
            2 : 1;
            int rvtvTime = prefs.getInt(CAT, "revertTime", 300);
            if (rvtvTime == 0)
                rvtvTime = 30;
            upsrReversion = new RevertiveBehavior(rvtvMode, rvtvTime);

            // Built-in BER defaults; low-order circuits use their own signal type and levels.
            int signalType = 2;
            upsrSfBerLevel = 4;
            upsrSdBerLevel = 6;
            if(ckt.getCircuitTypeObj().isLoCircuitType())
            {
                signalType = 1;
                upsrSfBerLevel = 3;
                upsrSdBerLevel = 5;
            }

            // Host-model values replace the built-in levels only when the model exists and is
            // initialised.
            INodeModel cmsHostModel = NetworkModel.instance().getCmsHostModel();
            if (cmsHostModel != null && cmsHostModel.isInited())
            {
                try
                {
                    upsrSfBerLevel = cmsHostModel.getUpsrSfBerLevel(signalType);
                    upsrSdBerLevel = cmsHostModel.getUpsrSdBerLevel(signalType);
                } catch (Exception e) // fall back to the built-in defaults
                {
                    // Restores the built-in levels for the signal type. Example: a low-order
                    // circuit whose host lookup throws ends with SF level 3 and SD level 5.
                    db.severe("Could not get default bers:" + e);

                    upsrSfBerLevel = 4;
                    upsrSdBerLevel = 6;
                    if(signalType == 1)
                    {
                        upsrSfBerLevel = 3;
                        upsrSdBerLevel = 5;
                    }
                }
            }
            // PDI-P switching defaults to false when the preference is unset.
            upsrSwitchOnPdip = prefs.getBoolean(CAT, "pdip", false);

            if (db.on()) {
                db.println("set " + CircuitMapUtil.UPSR_TERM
                    + " selector attributes:");
                db.println(" upsrReversion=" + upsrReversion.getReversionMode());
                db.println(" upsrSfBerLevel=" + upsrSfBerLevel);
                db.println(" upsrSdBerLevel=" + upsrSdBerLevel);
                db.println(" upsrSwitchOnPdip=" + upsrSwitchOnPdip);
            }
        }
    }
}
