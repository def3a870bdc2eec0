package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * This class provides a wizard dialog for adding a drop to a circuit.
 * The first panel selects the new drop endpoint.  The second panel shows
 * the routing constraints for the new drop.  The third panel shows the
 * new drop route.
 */
public class CircuitDropCreationDialog extends AbstractCircuitDialog
{
    public static final String TITLE = "Define New Drop";
    public static final String NEW_DROP = "New Drop";
    public static final String GET_ROUTE_CONSTR = "Circuit Route Constraints";
    public static final String REVIEW_EDIT = "Route Review and Edit";

    protected DropCreationPane dropCreationPane;
    private DropReviewEditPane revEditPane;
    AdminStatePanel adminStatePanel;

    protected Frame frame;

    private static final int WIDTH = 850;
    private static final int SHORT = 475;

    protected INetCircuitEnd newCircuitEnd; // new drop endpoint

    // circuit create info
    protected CircuitCreatInfo circuitInfo;

    // whether the drop will be protected
    protected boolean dropProtection;

    // general port grouping
    protected boolean portGrouping;

    // UPSR Config
    protected IRevertiveBehavior upsrReversion;
    protected short upsrSdBerLevel;
    protected short upsrSfBerLevel;
    protected boolean upsrSwitchOnPdip;

    INetCircuitEnd getNewCircuitEnd()
    {
        return newCircuitEnd;
    }

    public void setNewCircuitEnd(INetCircuitEnd newCircuitEnd)
    {
        this.newCircuitEnd = newCircuitEnd;
    }

    public boolean getDropProtection()
    {
        return dropProtection;
    }

    public IRevertiveBehavior getUpsrReversion()
    {
        return upsrReversion;
    }

    public void setUpsrReversion(IRevertiveBehavior upsrReversion)
    {
        this.upsrReversion = upsrReversion;
    }

    public boolean getUpsrSwitchOnPdip()
    {
        return upsrSwitchOnPdip;
    }

    public void setUpsrSwitchOnPdip(boolean onPdip)
    {
        this.upsrSwitchOnPdip = onPdip;
    }

    public INodeModel getLapSrcNode()
    {
        if (db.on()) db.println("CircuitDropCreationDialog: empty imp getLapSrcNode()");
        return null;
    }

    public INodeModel getLapDstNode()
    {
        if (db.on()) db.println("CircuitDropCreationDialog: empty imp getLapDstNode()");
        return null;
    }
    public void setLapDstNode(INodeModel n)
    {
        if (db.on()) db.println("CircuitDropCreationDialog: empty imp setLapDstNode()");
    }

    public Attribute getUpsrSfBerLevel()
    {
        if (db.on()) db.println("CircuitDropCreationDialog: empty imp getUpsrSfBerLevel()");
        return null;
    }

    public Attribute getUpsrSdBerLevel()
    {
        if (db.on()) db.println("CircuitDropCreationDialog: empty imp getUpsrSdBerLevel()");
        return null;
    }

    /**
     * Create the wizard with all of the pages
     *
     * @param parent JComponent; typically a map view
     * @param circuit INetCircuit the circuit to add the drop to
     * @param doBlockForever boolean true to not continue until the user dismisses the dialog
     */
    public CircuitDropCreationDialog(JComponent parent,
                                     INetCircuit circuit,
                                     boolean doBlockForever)
    {
        // The last argument is the inverse of doBlockForever.
        super(JOptionPane.getFrameForComponent(parent), TITLE,
              new WzDiagDebug("CircuitDropCreationDialog"), doBlockForever ? false : true);

        frame = JOptionPane.getFrameForComponent(parent);
        // The constructor needs a non-null circuit. initUpsrAttributes and
        // createPanesAndSetCurrent dereference ckt straight away.
        ckt = circuit; // note: this ckt may not be null

        initUpsrAttributes();

        createPanesAndSetCurrent();

        setHeight(SHORT);

        // This centers the dialog over the parent frame
        setLocationRelativeTo(frame);
    }



    protected void createPanesAndSetCurrent()
    {
        wzPaneMap.put(NEW_DROP, dropCreationPane =
                      new DropCreationPane(this, makeChildDebug("DropCreation"), NEW_DROP));

        wzPaneMap.put(GET_ROUTE_CONSTR, new DropRouteConstraintPane(this,
                      makeChildDebug("RouteConstraints"),
                      GET_ROUTE_CONSTR, true));
        wzPaneMap.put(REVIEW_EDIT, revEditPane =
                      new DropReviewEditPane(this, makeChildDebug("ReviewEdit"),
                                             REVIEW_EDIT, false));

        // set default circuit create info
        circuitInfo = new CircuitCreatInfo(
                ckt.getCircuitType(), ckt.getCircuitSize(), ckt.getCircuitDir(),
                false /*2rBc*/, ckt.getCircuitName());

        // set circuit type for looking for endpoints based on source node
        INodeModel srcNode = ckt.getSrcNetElement().getNodeModel();
        // Ethernet circuits search for endpoints by the high-order circuit type that comes from
        // the source node's framing. Other circuits keep the type taken from the circuit.
        if (ckt.getCircuitTypeObj().isEthernetCircuitType()) {
            FramingType fm = FramingType.getFramingType(srcNode.getFramingType());
            int ho = fm.getHoCircuitType();
            circuitInfo.setType(ho);
        }

        // start with new drop endpoint which we don't know yet
        setCurrentPane(NEW_DROP);
    }

    // presets the node selected in the New Drop Pane
    void presetNodeSelector(INodeModel dest)
    {
        // Does nothing until the new drop pane has been created.
        if(dropCreationPane.newDropPane != null)
            dropCreationPane.newDropPane.presetNodeSelector(dest);
    }


    /**
     * Apply configuration changes to this circuit.  This includes setting the
     * UPSR selector attributes and the admin state.
     *
     * @throws java.lang.Exception all exceptions are passed to the caller
     * (throws only if exception occurs that is not expected).  Other
     * exceptions should be caught and handled here.
     */
    protected void apply() throws Exception
    {
        // Read before provisioning, so the warning at the end fires only when this drop is what
        // turned the circuit into PCA.
        boolean wasPca = ckt.isPca();

        try {
            ckt.sanityCheck();
            db.info("apply: sanityCheck() succeeded");

            // Let's set it here so it is persisted.
            ckt.setUpsrSelectorAttributes(
                      upsrReversion,
                      upsrSfBerLevel, upsrSdBerLevel,
                      upsrSwitchOnPdip
                  );

            ckt.provision();
            db.info("apply: provision() succeeded");

        } catch (Exception ex) {
            // this only removes the destination if we are adding a new drop
            if (getPageName() == NEW_DROP) {
                if (db.on()) db.println("tossing the destination now.");
                deleteDestination();
            }
            // A failed sanity check is rethrown as a SanityCheckException. Every other failure is
            // wrapped with the message "Unable to provision circuit".
            if (ex instanceof SanityCheckFailed) {
                throw new SanityCheckException("", "spans are", ex); // make this a SanityCheckException
            }
            throw new AnnotatedException("Unable to provision circuit", ex);
        }

        // apply admin state
        adminStatePanel.applyToCircuit(ckt);

        // Always warn when pca is turned on by adding the endpoint
        if (!wasPca && ckt.isPca())
            ErrorMsg.displayWarning(null, NEMC.WID_DROP_MAKES_THE_CKT_PCA);
    }


    /**
     * Get the source network element's underlying Node Model
     *
     * @return INodeModel the source network element's underlying Node Model
     */
    public INodeModel getSourceNode()
    {
        // Returns null when there is no circuit or no primary source.
        return (ckt == null || ckt.getPrimarySource() == null) ? null : ckt.getPrimarySource().getNodeModel();
    }


    /**
     * Return the destination node's NodeModel. During add-drop route edit review panel,
     * the newly created endpoint is not returned by the ckt which it should be.
     * So we return it from the new drop pane.
     *
     * @return INodeModel the destination node's NodeModel
     */
    public INodeModel getDestNode()
    {
        // The endpoint is taken from the new drop pane rather than from the circuit, as described
        // above. Returns null until that pane exists.
        return (dropCreationPane == null || dropCreationPane.newDropPane == null) ? null :
               dropCreationPane.newDropPane.nodeModel;
    }

    public INetCircuitEnd getDest()
    {
        // Unlike getDestNode, this assumes dropCreationPane and newDropPane are not null. Only a
        // missing main panel gives null.
        return dropCreationPane.newDropPane.getMainPanel() != null ?
               dropCreationPane.newDropPane.getMainPanel().endpoint : null;
    }

    /**
     * Override the parent class and assure that the SubnetworkVisibility observer
     * is reset.
     */
    protected void handleFinish()
    {
        // The New Drop pane keeps observing until it is stopped, so finishing or cancelling on
        // that page must stop it.
        if (getPageName().equals(NEW_DROP))
            dropCreationPane.stopObserving();
        super.handleFinish();
    }


    protected void handleCancel()
    {
        if (getPageName().equals(NEW_DROP))
            dropCreationPane.stopObserving();

        // The review pane is recycled before the drop is deleted, as its own comment requires.
        if (getPageName().equals(REVIEW_EDIT))
            revEditPane.recycle(); // must call before deleteDestination()

        // Cancel always tries to remove the drop. ObjNotFound means there was nothing to delete
        // and is not an error. Other failures are only printed when debugging, so cancel still
        // goes on to destroyRelatedCircuits.
        try {
            deleteDestination();
            if (db.on()) db.println("handleCancel: deleted drop");
        } catch (ObjNotFound e) {
            if (db.on()) db.println("handleCancel: No drop to delete");
        } catch (Exception e) {
            if (db.on()) WzDiagDebug.printStackTrace(e);
        }
        destroyRelatedCircuits();
    }


    /**
     * Set the height of the dialog
     *
     * @param height int the new height
     */
    private void setHeight(int height)
    {
        // WIDTH is fixed at 850. Only the height changes, and it is SHORT (475) when the dialog is
        // built.
        setSize(new Dimension(WIDTH, height));
        invalidate();
    }

    /**
     * Intialize all The upsr attributes for this circuit
     * We have two cases to handle:
     *
     * 1. The ckt has an upsr attributes obj (for an existing upsr ckt)
     * 2. The ckt does not have an upsr attribute obj (for a new upsr ckt)
     */
    private void initUpsrAttributes()
    {
        db.info("ckt.getUpsrAttributes=" + ckt.getUpsrAttributes());
        IHoUpsrAttributes upsr = ckt.getUpsrAttributes();
        // An existing UPSR circuit keeps its own selector attributes, and preferences are not
        // read. Only circuits without UPSR attributes get preference or default values.
        if (upsr != null) {
            // set the upsr selctor attributes from the circuit
            this.upsrReversion = upsr.getUpsrReversion();
            this.upsrSfBerLevel = upsr.getUpsrSfBerLevel();
            this.upsrSdBerLevel = upsr.getUpsrSdBerLevel();
            this.upsrSwitchOnPdip = upsr.getUpsrSwitchOnPdiP();

            if (db.on()) db.println("Obtained upsr attributes from circuit.");

        } else {
            // set from the preferences if available (otherwise defaults are used)
            Preferences pref = Preferences.instance();

            // reversion mode: 2 = revertive, 1 = non-revertive
            int mode = pref.getBoolean("ctc.circuit.creation", "revertive", false) ? 2 : 1;
            // The revert time comes from preferences with 300 as the default. A stored 0 is
            // replaced by 30.
            int revertTime = pref.getInt("ctc.circuit.creation", "revertTime", 300);
            if (revertTime == 0)
                revertTime = 30;
            this.upsrReversion = new RevertiveBehavior(mode, revertTime);

            boolean lo = ckt.getCircuitTypeObj().isLoCircuitType();

            // determine the defaults (unit 2 = HO, 1 = LO)
            int unit = 2;
            this.upsrSfBerLevel = 4;
            this.upsrSdBerLevel = 6;

            if (lo) {
                unit = 1;
                this.upsrSfBerLevel = 3;
                this.upsrSdBerLevel = 5;
            }

            // get the default if available
            INodeModel cmsNode = NetworkModel.instance().getCmsHostModel();
            // The node defaults are used only when the host node exists and is initialised. If
            // reading them fails, the same fallback levels are set again, so both values always
            // come from one source.
            if (cmsNode != null && cmsNode.isInited()) {
                try {
                    this.upsrSfBerLevel = cmsNode.getUpsrSfBerLevel(unit);
                    this.upsrSdBerLevel = cmsNode.getUpsrSdBerLevel(unit);
                } catch (Exception e) {
                    db.severe("Could not get default bers:" + e);
                    this.upsrSfBerLevel = 4;
                    this.upsrSdBerLevel = 6;
                    if (lo) {
                        this.upsrSfBerLevel = 3;
                        this.upsrSdBerLevel = 5;
                    }
                }
            }

            this.upsrSwitchOnPdip = pref.getBoolean("ctc.circuit.creation", "pdip", false);

            if (db.on()) {
                db.println("set " + CircuitMapUtil.UPSR_TERM + " selector attributes:");
                db.println(" upsrReversion=" + upsrReversion.getReversionMode());
                db.println(" upsrSfBerLevel=" + upsrSfBerLevel);
                db.println(" upsrSdBerLevel=" + upsrSdBerLevel);
                db.println(" upsrSwitchOnPdip=" + upsrSwitchOnPdip);
            }
        }
    }

    /**
     * Return the error given when no route can be found.
     * @return the no route error id
     */
    protected EID getNoRouteEmcErrorId()
    {
        return NEMC.EID_CKT_ADD_DROP_ROUTE_ERROR;
    }

    //===========================================================
    // Methods to get wizard parameters
    //===========================================================
    public RoutePrefs getRoutePrefs()
    {
        // These getters return null or false until the drop creation pane exists, and the setters
        // do nothing before then.
        return (dropCreationPane != null) ? dropCreationPane.getRoutePrefs() : null;
    }

    public boolean isRrbc()
    {
        return (dropCreationPane != null) ? dropCreationPane.isRrbc() : false;
    }

    public boolean isUrn()
    {
        return (dropCreationPane != null) ? dropCreationPane.isUrn() : false;
    }

    public boolean isAutoRoute()
    {
        return (dropCreationPane != null) ? dropCreationPane.isAutoRoute() : false;
    }

    public boolean isPca()
    {
        return (dropCreationPane != null) ? dropCreationPane.isPca() : false;
    }

    public void setPca(boolean pca)
    {
        if (dropCreationPane != null)
            dropCreationPane.setPca(pca);
    }

    public int getCircuitType()
    {
        return ckt.getCircuitType();
    }

    public boolean isPathProt()
    {
        return (dropCreationPane != null) ? dropCreationPane.isPathProt() : false;
    }

    public void setPathProt(boolean pathProt)
    {
        if (dropCreationPane != null)
            dropCreationPane.setPathProt(pathProt);
    }

    public CircuitCreatInfo getCircuitInfo()
    {
        return this.circuitInfo;
    }

    public boolean getPortGrouping()
    {
        return this.portGrouping;
    }

    public ArrayList getVcatMemberPrefs()
    {
        return null;
    }

    public void setVcatCommonFiberRouting(boolean v) {}

    public boolean isVcatCommonFiberRouting()
    {
        return false;
    }

    public int getVcatTxMembers()
    {
        return 0;
    }

    public String getDiagString()
    {
        StringBuffer s = new StringBuffer(super.getDiagString());
        s.append("New Circuit End: " + newCircuitEnd + "\n");
        s.append("Circuit Create Info: " + circuitInfo + "\n");
        s.append("Drop Protection: " + dropProtection + "\n");
        s.append("Port Grouping: " + portGrouping + "\n");
        return s.toString();
    }

    /**
     * Keeps at most one drop attached to the circuit. A drop added earlier is deleted first, so
     * calling this again with a changed endpoint or route prefs replaces the drop instead of
     * adding a second one. With real true the drop is routed through routeDrop, otherwise it is
     * only added through addDrop.
     */
    protected void addDestination(boolean real) throws Exception
    {
        if (destinationAdded) {
            deleteDestination();
            destinationAdded = false;
        }
        if (real)
            getCircuit().routeDrop(getNewCircuitEnd(), getRoutePrefs());
        else
            getCircuit().addDrop(getNewCircuitEnd(), getRoutePrefs());
        destinationAdded = true;
    }

    /**
     * Asks the circuit to delete the drop only while destinationAdded is set. The flag is cleared
     * even if nothing was added, so a second call does nothing. If deleteDrop throws, the flag
     * stays set.
     */
    protected void deleteDestination() throws Exception
    {
        if (destinationAdded) {
            getCircuit().deleteDrop(getNewCircuitEnd());
        }
        destinationAdded = false;
    }
}
