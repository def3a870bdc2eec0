package sellatix.cms.ui.circuits;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.LoTunnelInfo;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitFactory;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observer;

public class Autoranger implements ProgressDialogControl {
    /**
     * Debug channel shared by the static helpers and the instance methods; most diagnostics in
     * this class are printed only when it is switched on.
     */
    private static final SDebug db = new SDebug("Autoranger");

    /**
     * Preference key handed to the confirmation dialog in updateEndpointsFromNextPort, together
     * with the description text below.
     */
    private static final String PREF_AUTORANGE_AVAIL_PORTS_VAL = "autorangeAvailPorts";

    private static final String PREF_AUTORANGE_AVAIL_PORTS_DESC = "Always autorange available ports.";

    /**
     * These four labels are shown to the user in the port-change dialog.
     * updateEndpointsFromNextPort also compares them with equals() to pick which stored equipment
     * type to read and update, so executeTask must pass exactly these constants.
     */
    private static final String PRI_SOURCE_STRING = "Primary Source";
    private static final String PRI_DEST_STRING = "Primary Destination";
    private static final String SEC_SOURCE_STRING = "Secondary Source";
    private static final String SEC_DEST_STRING = "Secondary Destination";

    // /////////////// Data members //////////////////////////////

    CircuitCreatInfo cktInfo;

    // Input variables (set via ctor arguments)
    String cktBaseName;

    /**
     * Template for routing. executeTask builds a new RoutePrefs from it for every circuit, and
     * only that per-circuit instance is given to the LAP and tunnel helpers and to routing.
     */
    RoutePrefs origRoutePrefs;

    /**
     * sourceNode and destNode are required by executeTask. The alternates are used only for
     * refilling secondary lists and, on the isEther/isTunnel path, as a second destination
     * element.
     */
    INodeModel sourceNode, altSourceNode, destNode, altDestNode;

    /**
     * Last equipment type seen for each role. Each is 0 on a fresh instance, set by executeTask
     * from the original endpoint, and overwritten when updateEndpointsFromNextPort moves that role
     * to a new port.
     */
    int priSourceEqType = 0, secSourceEqType = 0, priDestEqType = 0,
            secDestEqType = 0;

    /**
     * Candidate endpoints per role, consumed from the front: each circuit takes element 0, and
     * removeFromAllLists then strips it and its HO neighbours from all four lists.
     */
    List priSourceList, secSourceList, priDestList, secDestList;

    /**
     * Original endpoint choices. They are used to detect a destination equal to the primary
     * source, to seed the stored equipment types, and as the re-add candidate when a list runs
     * dry.
     */
    INetCircuitEnd priSource, secSource, priDest, secDest;

    /**
     * Ports used to refill an empty endpoint list. Each port that is tried without error is
     * removed, so it feeds at most one refill.
     */
    List priSourcePortList, secSourcePortList, priDestPortList, secDestPortList;

    /**
     * When either flag is set the endpoint lists are ignored. The circuit is then built from the
     * source node's network element and routed to the destination element or elements.
     */
    boolean isEther, isTunnel;

    /**
     * If non-null, it is assigned to each circuit together with enableStp before the sanity checks
     * run.
     */
    NetVlanInfo[] vlanSet;

    boolean enableStp;

    boolean upsrSwitchOnPdip;

    /**
     * Null means no UPSR selector attributes are set, neither on the circuit nor on a LAP created
     * for it. Otherwise this value, the two BER levels and upsrSwitchOnPdip go to
     * setUpsrSelectorAttributes.
     */
    IRevertiveBehavior upsrReversion;

    short upsrSfBerLevel, upsrSdBerLevel;

    /**
     * NUM_TO_CREATE sizes the per-circuit result arrays and bounds the loop. OFFSET is added to
     * the loop index for names, progress text and the summary; for example, OFFSET 5 makes the
     * first circuit #5.
     */
    int NUM_TO_CREATE, OFFSET;

    /**
     * Milliseconds slept after each provisioned circuit. Failed circuits leave the iteration
     * through continue or break before the sleep, so they do not wait.
     */
    int DELAY = 0;

    /**
     * Null until executeTask reaches its summary step, which fills it with one child entry per
     * failed circuit.
     */
    DetailedLog autoRangeLog = null;

    /**
     * Set by stop(). executeTask clears it at its start and reads it once at the top of each
     * iteration.
     */
    boolean stopRequested = false;

    /**
     * When true, executeTask applies cktInfo.adminState() to the drop ports of each provisioned
     * circuit through getApplyDropResult.
     */
    boolean setAdminStateOnDrops = false;

    /**
     * Reset at the start of every executeTask. Each circuit whose drops could not all be set adds
     * one here and one text block to adminStateOnDropsBuffer.
     */
    int adminStateOnDropsFailures = 0;

    StringBuffer adminStateOnDropsBuffer = new StringBuffer();

    /**
     * If true, an optional LO tunnel is requested through canHaveOptionalLot before the LAP step.
     * If false, a tunnel is built only when isLoTunnelNeeded reports one and the circuit uses no
     * LAP.
     */
    boolean requestTransitTunnels = false;

    /**
     * Compared by reference with the destination node to choose which end a new LAP starts from.
     * Null means createLapIfNeeded creates no new LAP.
     */
    INodeModel lapStsGroomingNode;

    /**
     * Network element a new LAP is routed to; null also stops createLapIfNeeded from creating one.
     */
    INetElement lapVtGroomingNe;

    // For mapping.
    List vtAndDs3MappedList;

    /**
     * Node model given to both conversion ends built from vtAndDs3MappedList. That list is
     * consumed two entries per circuit.
     */
    INodeModel mappedNodeModel;

    /**
     * Sets the order of the two conversion ends: 1 puts the first mapped entity's end first, and
     * any other value puts the second entity's end first.
     */
    int ds3Sts;

    // Default failure reason.
    static final String FAILURE_DEFAULT = "See above.";

    /**
     * Stored only for the iteration in which stop() is noticed. Circuits after it keep
     * FAILURE_DEFAULT because the loop breaks.
     */
    static final String FAILURE_STOPPED_AUTORANGE = "User stopped autorange.";

    /**
     * Each exhaustion text ends the whole run through break, so only the current circuit records
     * it and the remaining ones keep FAILURE_DEFAULT.
     */
    static final String FAILURE_PRI_SRC_ENDPOINTS = "Primary source has "
            + "exhausted endpoint list.";

    static final String FAILURE_PRI_DST_ENDPOINTS = "Primary destination has "
            + "exhausted endpoint list.";

    static final String FAILURE_SEC_SRC_ENDPOINTS = "Secondary source has "
            + "exhausted endpoint list.";

    static final String FAILURE_SEC_DST_ENDPOINTS = "Secondary destination has "
            + "exhausted endpoint list.";

    // ///////////////////// Ctor ////////////////////////////////////////////

    /**
     * Creates an autoranger with no delay between circuits.
     */
    public Autoranger(AutorangeInfo cktInfo, int numCkts, int offset) {
        // Delegates with a delay of 0, so the per-circuit sleep becomes Thread.sleep(0).
        this(cktInfo, numCkts, offset, 0);
    }

    /**
     * Constructor for the Autoranger class.
     * 
     * @param info
     * @param numCkts
     * @param offset
     * @param delay
     *            milliseconds to wait between circuits
     */
    public Autoranger(AutorangeInfo info, int numCkts, int offset, int delay) {
        // Input parameters.
        NUM_TO_CREATE = numCkts;
        OFFSET = offset;
        DELAY = delay;
        // Every field is assigned by reference from info. The lists are later emptied in place, so
        // the caller's AutorangeInfo lists shrink as circuits are built.
        if (info != null) {
            cktInfo = info.cktInfo;
            cktBaseName = info.cktBaseName;
            origRoutePrefs = info.routePrefs;
            upsrSwitchOnPdip = info.upsrSwitchOnPdip;
            upsrReversion = info.upsrReversion;
            upsrSfBerLevel = info.upsrSfBerLevel;
            upsrSdBerLevel = info.upsrSdBerLevel;

            priSourceList = info.priSourceList;
            secSourceList = info.secSourceList;
            priDestList = info.priDestList;
            secDestList = info.secDestList;

            priSourcePortList = info.priSourcePortList;
            secSourcePortList = info.secSourcePortList;
            priDestPortList = info.priDestPortList;
            secDestPortList = info.secDestPortList;

            priSource = info.priSource;
            secSource = info.secSource;
            priDest = info.priDest;
            secDest = info.secDest;

            isEther = info.isEther;
            isTunnel = info.isTunnel;
            vlanSet = info.vlanSet;
            enableStp = info.enableStp;
            sourceNode = info.sourceNode;
            altSourceNode = info.altSourceNode;
            destNode = info.destNode;
            altDestNode = info.altDestNode;

            requestTransitTunnels = info.requestTransitTunnels;
            lapStsGroomingNode = info.lapStsGroomingNode;
            lapVtGroomingNe = info.lapVtGroomingNe;

            vtAndDs3MappedList = info.vtAndDs3MappedList;
            mappedNodeModel = info.mappedNodeModel;
            ds3Sts = info.ds3Sts;

        } else {
            // will result in NPEs later
            db.println("Autoranger was given a null AutorangeInfo");
        }
    }

    /**
     * Is the desired circuit type supported for Autoranging?
     */
    public static boolean autorangeSupported(int cktType) {
        // True only for types 1 through 5; the negated chain of inequalities is the same as
        // cktType being one of those five values.
        return !((cktType != 1)
                && (cktType != 2)
                && (cktType != 3)
                && (cktType != 4) 
                && (cktType != 5));
    }

    /**
     * Method used to set whether to set admin state on drops or not.
     * 
     * @param setAdminStateOnDrops
     * 
     * @see #getAdminStateOnDropsFailures
     */
    public void setAdminStateOnDrops(boolean setAdminStateOnDrops) {
        // executeTask reads this after each successful provision, so it must be set before
        // executeTask runs to have any effect.
        this.setAdminStateOnDrops = setAdminStateOnDrops;
    }

    /**
     * Accessible after this task has completed execution. Only applicable when
     * {@link #setAdminStateOnDrops(boolean)} has been set. Method used to
     * determine how many errors occurred in attempting to set admin state on
     * drops.
     */
    public int getAdminStateOnDropsFailures() {
        // Counts circuits, not ports: a circuit with several failed drop ports adds one.
        return adminStateOnDropsFailures;
    }

    /**
     * Accessible after this task has completed execution. Only applicable when
     * {@link #setAdminStateOnDrops(boolean)} has been set.
     * 
     * @return String containing the circuits whose drops could not be set and
     *         the ports that failed.
     */
    public String getAdminStateOnDropsString() {
        return adminStateOnDropsBuffer.toString();
    }

    /**
     * Slash-separated text for an endpoint. It is used in debug output, in the per-circuit notes
     * of the summary log and in dump().
     */
    public static String prettyCircuitEndString(INetCircuitEnd ep)
    {
        return CircuitEndCellRenderer.asSlashSeparatedString(ep);
    }
    
    private String getPortTextFromEntityList(List entities)
    {
        // Builds the port list shown in the port-change dialog. Entries are joined by a comma and
        // four spaces; the last entry gets only the spaces. A newline is inserted once the current
        // line passes 50 characters, and the result ends with a newline, so an empty list yields
        // just "\n".
        StringBuffer rc = new StringBuffer("");
        int newLineIndex = 0;
        for (int j = 0; j < entities.size(); ++j)
        {
            //Do some crude word wrapping to fit the dialog window.
            if (rc.length()-newLineIndex > 50)
            {
                rc.append("\n");
                newLineIndex = rc.length();
            }
            
            IEntityModel entity = (IEntityModel)entities.get(j);
            
            if ( entity.getGenericClass() == 7 )
            {
                //It looks nicer to not show the HO part.
                rc.append(CircuitEndCellRenderer.getPortString(entity, false));
            }
            else
            {
                rc.append( entity.toShortString() );
            }
            
            // Comma only between entries; the four spaces are still added after the last one.
            if (j < entities.size() - 1)
            {
                rc.append(',');
            }
            rc.append("    ");
        }
        rc.append("\n");
        return rc.toString();
    }
    
    /**
     * Refills the endpoint list from the next usable port when it has run
     * out, asking the user first if the equipment type changes, and marks the
     * first remaining endpoint as used.
     * 
     * @return whether the equipment type of the endpoints has changed
     */
    protected boolean updateEndpointsFromNextPort(Observer obs,
            String endpointStr, boolean eqTypeChanged, INodeModel nodeModel,
            INetCircuitEnd choice, List endpointList, List portList,
            List usedEndpoints) throws Exception {
        // If the list is empty and the choice is on a DCC, re-add the choice.
        if (endpointList.isEmpty() && (choice != null)) {
            // Reached only when the list is empty and an original choice exists. The choice is
            // wrapped in a new NetCircuitEnd and put back only for equipment types 14 and 15.
            // Because executeTask strips it again after use, it is re-added each time the list
            // runs dry.
            int choiceEqType = choice.getEntityModel().getEqType();
            if ((choiceEqType == 14)
                    || (choiceEqType == 15))
            {
                NetCircuitEnd end = new NetCircuitEnd(choice);
                endpointList.add(end);

                if (db.on())
                    db.println("\tNetCircuitEnd " + prettyCircuitEndString(end)
                            + " is being re-added to the endpointList.(" + endpointStr + ")");
                // Returns before usedEndpoints is touched, so the re-added end is not claimed for
                // the other roles of this iteration. Returning false leaves the caller's changed
                // flag as it was.
                return false;
            }
        }

        // usedEndpoints is shared by the up to four calls of one iteration, so this drops ends
        // already claimed by an earlier role, for example when a source list and a destination
        // list hold the same endpoint.
        endpointList.removeAll(usedEndpoints);

        // A refill happens only when nothing usable remains and ports are left. With a null or
        // empty port list the endpoint list stays empty, and executeTask then fails with the
        // matching exhaustion message.
        if (endpointList.isEmpty() && (portList != null) && !portList.isEmpty()) {
            // Once a role's type has changed and the caller has latched its flag, later refills
            // skip the conversion check and the prompt, and the stored type is no longer updated.
            if (!eqTypeChanged) {
                // Prompt for port selection
                if (obs != null && obs instanceof Component) {
                    // Without a Component observer there is no type check and no prompt; the
                    // refill below still runs.
                    try {
                        // Only the first remaining port's type is compared, although the loop
                        // below may take its endpoints from a later port.
                        int eqType = ((IEntityModel) portList.get(0)).getEqType();
                        int oldEqType;
                        // The role label chooses which stored type to compare against, and which
                        // other end's stored type enters the conversion check. The final else
                        // covers SEC_DEST_STRING and any other label.
                        if (endpointStr.equals(PRI_SOURCE_STRING)) {
                            // This pairing needs conversion circuits.
                            if ((eqType == 32) && (priDestEqType == 33)
                                    && (vtAndDs3MappedList == null)) {
                                // Thrown when the new port's type is 32, the stored type checked
                                // for the other side is 33, and no mapped list was given. It is
                                // rethrown below and ends the run.
                                throw new Exception("DS3 to DS3XM requires conversion circuits");
                            }

                            oldEqType = priSourceEqType;
                        } else if (endpointStr.equals(PRI_DEST_STRING)) {
                            // This pairing needs conversion circuits.
                            if ((eqType == 32) && (priSourceEqType == 33)
                                    && (vtAndDs3MappedList == null)) {
                                throw new Exception("DS3 to DS3XM requires conversion circuits");
                            }

                            oldEqType = priDestEqType;
                        } else if (endpointStr.equals(SEC_SOURCE_STRING)) {
                            // This pairing needs conversion circuits.
                            if ((eqType == 32) && (priDestEqType == 33)
                                    && (vtAndDs3MappedList == null)) {
                                throw new Exception("DS3 to DS3XM requires conversion circuits");
                            }

                            oldEqType = secSourceEqType;
                        } else {
                            // This pairing needs conversion circuits.
                            if ((eqType == 32) && (priSourceEqType == 33)
                                    && (vtAndDs3MappedList == null)) {
                                throw new Exception("DS3 to DS3XM requires conversion circuits");
                            }

                            oldEqType = secDestEqType;
                        }
                        // Example: with priSourceEqType 32 and a first port of type 32 the result
                        // is false and no prompt appears; a first port of any other type gives
                        // true.
                        eqTypeChanged = (oldEqType != eqType);

                        if (db.on())
                            db.println("\tPort changed, checking EqType for warning; old eq= "
                                    + oldEqType + ", " + "new eq= " + eqType);
                        
                        // Remember the new port's type so later port changes
                        // are compared against it.
                        if (endpointStr.equals(PRI_SOURCE_STRING)) {
                            priSourceEqType = eqType;
                        }
                        else if (endpointStr.equals(PRI_DEST_STRING)) {
                            priDestEqType = eqType;
                        }
                        else if (endpointStr.equals(SEC_SOURCE_STRING)) {
                            secSourceEqType = eqType;
                        }
                        else {
                            //This should be SEC_DEST_STRING
                            secDestEqType = eqType;                          
                        }
                        
                    } catch (Exception e) {
                        // Logged, then rethrown unchanged, so executeTask records this exception
                        // for the current circuit.
                        db.printStackTrace(e);
                        throw (e);
                    }

                    // get confirmation
                    if (eqTypeChanged) {
                        // Singular or plural wording follows the number of ports left: one port
                        // gives "port has" and "this port".
                        String s1 = (portList.size() == 1) ? "port has"
                                : "ports have";
                        String s2 = (portList.size() == 1) ? "this port"
                                : "these ports";
                        StringBuffer buff = new StringBuffer();
                        buff.append("Your request to create circuits has exceeded the resources\n");
                        buff.append("available on the " + endpointStr.toLowerCase()
                                + " port.  The following " + s1
                                + "\navailable resources that can be used to ");
                        buff.append("continue circuit creation:\n\n");
                        buff.append(getPortTextFromEntityList(portList));
                        buff.append("\n");
                        buff.append("Continue autoranging using " + s2 + "?");
                        String message = buff.toString();

                        String title = "Continue Autoranging Using Ports on "
                                + endpointStr + "?";
                        String key = PREF_AUTORANGE_AVAIL_PORTS_VAL;
                        String desc = PREF_AUTORANGE_AVAIL_PORTS_DESC;
                        // A "no" answer ends the run. The exception reaches executeTask's catch,
                        // which stores it for the current circuit and breaks out of the loop.
                        boolean ok = IgnorableDialog.yesNoDialog((Component) obs,
                                message, title, key, desc);
                        if (!ok) {
                            throw new Exception("User elected not to use "
                                    + "additional ports on " + endpointStr + ".");
                        }
                    }
                }
            }

            // Collects every port tried, including ports with no free endpoints, so all of them
            // are dropped from portList. A port whose query threw is never added and stays for a
            // later refill. Example: for ports [A, B, C], where A has no free ends and B has some,
            // A and B are removed and C remains.
            List usedPorts = new ArrayList();
            for (int k = 0; k < portList.size(); ++k) {
                try {
                    IEntityModel nextObj = (IEntityModel) portList.get(k);

                    // Free endpoints on this port for the circuit's parameters. The same
                    // source-point lookup is used for destination roles too.
                    List nextEndPoints = NetCircuitManager.instance()
                            .getAvailSourcePoints(nodeModel, nextObj, cktInfo);

                    // we just want the next *port*, so we should keep track of
                    // it and remove it later
                    usedPorts.add(nextObj);

                    if ((nextEndPoints != null) && (!nextEndPoints.isEmpty())) {
                        // Remove all used endpoints before checking if
                        // remaining endpoints is empty.
                        nextEndPoints.removeAll(usedEndpoints);
                        // The loop stops at the first port that contributes at least one unclaimed
                        // end; later ports stay in portList.
                        if (!nextEndPoints.isEmpty()) {
                            endpointList.addAll(nextEndPoints);
                            timestampDebug("\tChose a new entity; "
                                    + nextObj);
                            timestampDebug("\tadded some endpoints...");
                            for (int j = 0; j < endpointList.size(); ++j) {
                                INetCircuitEnd endpoint = (INetCircuitEnd) endpointList
                                        .get(j);
                                timestampDebug("\t" + j + "\t"
                                        + prettyCircuitEndString(endpoint));
                            }
                            break;
                        }
                    }
                } catch (Exception ex) {
                    // A failing port is only logged, and the loop goes on to the next port.
                    db.printStackTrace(ex);
                }
            }
            portList.removeAll(usedPorts);

        }// end if ( endpointList.isEmpty() ...

        // The end claimed here is the same one executeTask takes with get(0), so later roles in
        // this iteration skip it. If the list is still empty nothing is claimed, and executeTask
        // reports exhaustion.
        if (!endpointList.isEmpty())
            // mark the endpoint about to be used
            usedEndpoints.add(endpointList.get(0));
        // Becomes true only through the type comparison above; the caller latches it into that
        // role's flag.
        return eqTypeChanged;
    }


    /**
     * Executes this task; creates the circuits specified by the parameters set
     * at construction.
     * 
     * @param observer
     *            Kept informed of progress (percent done and status text). If
     *            it is a Component, it is also the parent of confirmation
     *            dialogs.
     */
    public void executeTask(Observer observer) throws Exception {
        // Set when a destination equals the primary source. That destination then reuses each
        // circuit's primary source instead of drawing from its own list.
        boolean priDestSameAsSrc = false;
        boolean secDestSameAsSrc = false;
        // Checks run in order and the first missing input is reported; nothing has been changed
        // yet when one of them throws.
        if ((cktInfo == null)) {
            throw new Exception("Circuit information was not specified.");
        } else if ((sourceNode == null)) {
            throw new Exception("Primary source node was not specified.");
        } else if ((destNode == null)) {
            throw new Exception("Primary dest node was not specified.");
        } else if (cktBaseName == null) {
            throw new Exception("Circuit base name was not specified.");
        } else if (origRoutePrefs == null) {
            throw new Exception("Route prefs were not specified.");
        } else {
            // On the isEther/isTunnel path only the nodes are needed, and the endpoint lists may
            // be null.
            if ((isEther) || (isTunnel)) {
                if ((sourceNode == null) || (destNode == null)) {
                    throw new Exception("Source and/or Destination "
                            + "Node not specified.");
                }
            }
            else if ((priSourceList == null) || (priDestList == null)) {
                throw new Exception("Primary Source and/or "
                        + "Destination not specified.");
            } else {
                // Check whether a destination is the primary source itself.
                NetCircuitEnd priSrc = null, priDst = null, secDst = null;
                // The comparison uses equals() and needs priSource to be a NetCircuitEnd. priDest
                // is checked first, so secDestSameAsSrc is set only when priDest does not match.
                if (priSource instanceof NetCircuitEnd) {
                    priSrc = (NetCircuitEnd) priSource;
                }
                if (priDest instanceof NetCircuitEnd) {
                    priDst = (NetCircuitEnd) priDest;
                }
                if (secDest instanceof NetCircuitEnd) {
                    secDst = (NetCircuitEnd) secDest;
                }
                if (priSrc != null) {
                    if (priSrc.equals(priDst)) {
                        priDestSameAsSrc = true;
                    } else if (priSrc.equals(secDst)) {
                        secDestSameAsSrc = true;
                    }
                }
            }
        }

        // ++++++++++++++++++++++++++ Debug

        Date startDate = new Date();
        stopRequested = false;

        // Every circuit starts as failed, with FAILURE_DEFAULT and an empty note; failed[i] is
        // cleared only after a successful provision. With NUM_TO_CREATE 0 the loop does nothing
        // and the summary gets no entries.
        boolean[] failed = new boolean[NUM_TO_CREATE];
        Object[] errMessages = new Object[NUM_TO_CREATE];
        
        //notes are used to add additional information about the circuit and how
        //it got built (or failed to be built).
        String[] notes = new String[NUM_TO_CREATE];
        
        // Default failure reason.
        for (int i = 0; i < NUM_TO_CREATE; i++) {
            failed[i] = true;
            errMessages[i] = FAILURE_DEFAULT;
            notes[i] = "";
        }

        // Number of HOs on each side of a used endpoint that are also taken.
        int iBreadth = getBreadth(cktInfo.size());

        // Clears results left by an earlier run on this instance.
        adminStateOnDropsFailures = 0;

        adminStateOnDropsBuffer = new StringBuffer();

        timestampDebug("Removing original source and destinations.");
        // The four original choices and their HO neighbourhoods are stripped from every list
        // first, so the loop starts from the remaining candidates. Null choices are skipped inside
        // removeFromAllLists.
        removeFromAllLists(priSource, iBreadth);
        removeFromAllLists(secSource, iBreadth);
        removeFromAllLists(priDest, iBreadth);
        removeFromAllLists(secDest, iBreadth);
        timestampDebug("Removed original source and destinations.");

        boolean priSourceEqTypeHasChanged = false,
                priDestEqTypeHasChanged = false,
                secSourceEqTypeHasChanged = false,
                secDestEqTypeHasChanged = false;

        try {
            // An error reading a type is only logged, leaving the field at its earlier value (0 on
            // a fresh instance).
            if (priSource != null) {
                priSourceEqType = priSource.getEntityModel().getEqType();
            }
            timestampDebug("Primary Source entity type is "
                    + priSourceEqType);
        } catch (Exception e) {
            timestampDebug("Error getting Primary Source entity EqType: "
                    + e.getMessage());
        }

        try {
            if (priDest != null) {
                priDestEqType = priDest.getEntityModel().getEqType();
            }
            timestampDebug("Primary Destination entity type is "
                    + priDestEqType);
        } catch (Exception e) {
            timestampDebug("Error getting Primary Destination entity EqType: "
                    + e.getMessage());
        }

        try {
            if (secSource != null) {
                secSourceEqType = secSource.getEntityModel().getEqType();
            }
            timestampDebug("Secondary Source entity type is "
                    + secSourceEqType);
        } catch (Exception e) {
            timestampDebug("Error getting Secondary Source entity EqType: "
                    + e.getMessage());
        }

        try {
            if (secDest != null) {
                secDestEqType = secDest.getEntityModel().getEqType();
            }
            timestampDebug("Secondary Destination entity type is "
                    + secDestEqType);
        } catch (Exception e) {
            timestampDebug("Error getting Secondary Destination entity EqType: "
                    + e.getMessage());
        }

        // Most failures of one circuit use continue and move on to the next. Running out of
        // endpoints, a failing refill or a stop request use break and end the run.
        for (int i = 0; i < NUM_TO_CREATE; i++) {
            // Keep track of related circuits we created so we can delete
            // them if the original circuit fails.
            ArrayList relatedCircuits = new ArrayList();
            int iterationNum = i + OFFSET;

            timestampDebug("Iteration for Ckt #" + iterationNum);
            // Checked only here, so a stop takes effect before the next circuit starts, never
            // partway through one.
            if (stopRequested) {
                if (db.on()) {
                    db.println("User stopped autorange at iter#" + i);
                }
                errMessages[i] = FAILURE_STOPPED_AUTORANGE;

                break;
            }

            if (observer != null) {
                // Progress is sent before each circuit is built; for example, i 5 of 20 gives 25.
                // The value 100 is never sent.
                observer.update(null, new Integer(100 * i / NUM_TO_CREATE));
                observer.update(null, "Autoranging circuit "
                        + (i + OFFSET) + "/" + (NUM_TO_CREATE + 1));
            }
            // add the numbers to the name
            if (cktBaseName.length() > 0) {
                // With an empty base name cktInfo keeps whatever name it already had, so every
                // circuit gets that same name.
                cktInfo.setName(cktBaseName + ":"
                        + CircuitMapUtil.circuitSuffix(iterationNum));
            }

            INetCircuit ckt = null;
            INetCircuitEnd priSrc = null;
            RoutePrefs routePrefs;

            if (!isEther && !isTunnel) {
                try {
                    // One list per iteration collects every end claimed by the four refill calls,
                    // so no two roles pick the same end.
                    ArrayList usedEndpoints = new ArrayList();
                    // The HasChanged flags latch: once a call reports a type change, later calls
                    // for that role receive true and do not prompt again.
                    if (updateEndpointsFromNextPort(observer, PRI_SOURCE_STRING,
                            priSourceEqTypeHasChanged, sourceNode,
                            priSource, priSourceList, priSourcePortList,
                            usedEndpoints)) {
                        priSourceEqTypeHasChanged = true;
                    }
                    if (updateEndpointsFromNextPort(observer,
                            PRI_DEST_STRING,
                            priDestEqTypeHasChanged, destNode, priDest,
                            priDestList, priDestPortList, usedEndpoints)) {
                        priDestEqTypeHasChanged = true;
                    }
                    // Secondary roles are refilled only when an original secondary end exists; the
                    // same test later decides between one or two sources and between one or two
                    // drops.
                    if (secSource != null) {
                        if (updateEndpointsFromNextPort(observer,
                                SEC_SOURCE_STRING,
                                secSourceEqTypeHasChanged, altSourceNode,
                                secSource, secSourceList, secSourcePortList,
                                usedEndpoints)) {
                            secSourceEqTypeHasChanged = true;
                        }
                    }
                    if (secDest != null) {
                        if (updateEndpointsFromNextPort(observer,
                                SEC_DEST_STRING,
                                secDestEqTypeHasChanged, altDestNode, secDest,
                                secDestList, secDestPortList, usedEndpoints)) {
                            secDestEqTypeHasChanged = true;
                        }
                    }
                } catch (Exception e) {
                    // Covers the conversion-pair error, a declined prompt and other refill errors;
                    // each one ends the run here.
                    errMessages[i] = e;
                    break;
                }
            }

            /*
             * Pick source and dest endpoints. There are two paths here:
             * 1) If isEther or isTunnel, we don't need any circuit endpoints.
             * 2) Otherwise, choose endpoints from the various lists.
             */
            routePrefs = new RoutePrefs(origRoutePrefs);

            if (!(isEther || isTunnel))
            {
                // ckt is still null here, so destroyCircuit only logs the index.
                if (priSourceList.size() < 1) {
                    errMessages[i] = FAILURE_PRI_SRC_ENDPOINTS;
                    destroyCircuit(i, ckt);
                    break;
                }
                
                // Grab the first valid source
                priSrc = (INetCircuitEnd) priSourceList.get(0);
                // Strips the chosen end and its HO neighbourhood from all four lists, so neither a
                // destination role nor a later circuit can reuse it.
                removeFromAllLists(priSrc, iBreadth);
                String priSourceText = "\tPri Source:" + 
                    prettyCircuitEndString(priSrc);
                timestampDebug(priSourceText);
                notes[i] += "\n" + priSourceText;

                if (secSource != null) {
                    if (secSourceList.size() < 1) {
                        errMessages[i] = FAILURE_SEC_SRC_ENDPOINTS;
                        destroyCircuit(i, ckt);
                        break;
                    }
                    INetCircuitEnd secSrc = (INetCircuitEnd) secSourceList.get(0);
                    removeFromAllLists(secSrc, iBreadth);
                    String secSrcText = "\tSec Source:"
                            + prettyCircuitEndString(secSrc);
                    timestampDebug(secSrcText);
                    notes[i] += "\n" + secSrcText;

                    // for 2-source autoranging
                    ckt = NetCircuitFactory.newCircuit(cktInfo, priSrc, secSrc);
                } else {
                    // Single-source circuit built from the primary source alone.
                    ckt = NetCircuitFactory.newCircuit(cktInfo, priSrc);
                }

                timestampDebug("\tCreated new circuit.");
            } else {
                // The isEther/isTunnel path builds the circuit from the source node's network
                // element; a creation failure skips to the next circuit.
                int nodeId1 = sourceNode.getNodeId();
                INetElement sourceNe = Network.instance().findNetElem(nodeId1);
                timestampDebug("\tSource NE=" + sourceNe);
                
                try {
                    ckt = NetCircuitFactory.newCircuit(cktInfo, sourceNe);
                } catch (Exception e) {
                    errMessages[i] = e;
                    destroyCircuit(i, ckt);
                    continue;
                }
            }

            // A null circuit from the factory is recorded as this circuit's failure, and the loop
            // continues.
            if (ckt == null) {
                errMessages[i] = "\tThe created circuit was null!  Next...";
                destroyCircuit(i, ckt);
                db.println(errMessages[i].toString());

                // Keep on with the next circuit.
                continue;
            } else if (vtAndDs3MappedList != null) {
                /*
                 * Create the conversion circuit ends from the pair of
                 * mapped ports.
                 */
                timestampDebug("\tThe VT and DS3 mapped list "
                        + "is not empty. Going to try to create "
                        + "conversion circuit");
                // The mapped list is consumed two entries per circuit, so once fewer than two
                // remain, every later circuit fails at this point.
                if (vtAndDs3MappedList.size() < 2) {
                    errMessages[i] = "\tThe VT and DS3 mapped list "
                            + "size is less than two. Cannot "
                            + "create the pair of ports.";
                    destroyCircuit(i, ckt);
                    db.println(errMessages[i].toString());
                    continue;
                } else {
                    try {
                        IEntityModel mappedEntity1 = (IEntityModel) vtAndDs3MappedList
                                .get(0);
                        IEntityModel mappedEntity2 = (IEntityModel) vtAndDs3MappedList
                                .get(1);
                        timestampDebug("\tThe two mapped port entities are "
                                + mappedEntity1 + " and "
                                + mappedEntity2);
                        // Both conversion ends sit on mappedNodeModel with no LO number; their HO
                        // numbers are filled in below.
                        NetCircuitEnd mappedEnd1 = new NetCircuitEnd();
                        mappedEnd1.setEntityIndex(mappedEntity1
                                .getEntityIndex());
                        mappedEnd1.setNodeModel(mappedNodeModel);
                        mappedEnd1.setLoNum(null);

                        NetCircuitEnd mappedEnd2 = new NetCircuitEnd();
                        mappedEnd2.setEntityIndex(mappedEntity2
                                .getEntityIndex());
                        mappedEnd2.setNodeModel(mappedNodeModel);
                        mappedEnd2.setLoNum(null);

                        INetCircuitEnd[] xmEnds;
                        // Only the first available drop point on the first mapped entity's node
                        // decides the HO number.
                        List availDropPointList = ckt
                                .getAvailDropPoints(mappedEntity1
                                        .getNodeModel(), mappedEntity1);

                        if (availDropPointList == null
                                || availDropPointList.isEmpty()) {
                            errMessages[i] = "No available drop points found for "
                                    + mappedEntity1;
                            destroyCircuit(i, ckt);
                            continue;
                        }
                        INetCircuitEnd availDropPoint = (INetCircuitEnd) availDropPointList
                                .get(0);

                        timestampDebug("\tUsing this endpoint as the first "
                                + "available drop point: "
                                + prettyCircuitEndString(availDropPoint));

                        IEntityModel availDropEntity = null;
                        try {
                            availDropEntity = availDropPoint
                                    .getEntityModel();
                        } catch (ObjNotFound e) {
                            db.printStackTrace(e);
                        }

                        if (availDropEntity == null) {
                            errMessages[i] = "Cannot find available drop entity "
                                    + "for drop point.";
                            destroyCircuit(i, ckt);
                            continue;
                        }

                        // Convert the drop point's HO number for each of the
                        // mapped entities.
                        IHoNum converted = CircuitEndCellRenderer
                                .convertToExternalHoNumber(availDropEntity,
                                        availDropPoint.getHoNum());
                        // The drop point's HO number is first converted through its own entity,
                        // then converted again for each mapped entity, so both ends derive from
                        // the same drop HO.
                        IHoNum convertedHoNumber1 = CircuitEndCellRenderer
                                .convertToExternalHoNumber(mappedEntity1,
                                        converted);
                        IHoNum convertedHoNumber2 = CircuitEndCellRenderer
                                .convertToExternalHoNumber(mappedEntity2,
                                        converted);

                        mappedEnd1.setHoNum(convertedHoNumber1);
                        mappedEnd2.setHoNum(convertedHoNumber2);

                        xmEnds = new INetCircuitEnd[2];
                        // Choose which end should be used first.
                        if (ds3Sts == 1) {
                            xmEnds[0] = mappedEnd1;
                            xmEnds[1] = mappedEnd2;
                        } else {
                            xmEnds[0] = mappedEnd2;
                            xmEnds[1] = mappedEnd1;
                        }
                        timestampDebug("\tUsing xmEnds[0] as "
                                + prettyCircuitEndString(xmEnds[0]));
                        timestampDebug("\tUsing xmEnds[1] as "
                                + prettyCircuitEndString(xmEnds[1]));

                        // The pair is removed only after the ends are set, so any failure above
                        // leaves it in the list for the next circuit to try.
                        ckt.setXmCircuitEnds(xmEnds);
                        vtAndDs3MappedList.remove(mappedEntity1);
                        vtAndDs3MappedList.remove(mappedEntity2);
                        timestampDebug("\tRemoved these entities from the "
                                + "vtAndDsMappedList: " + mappedEntity1
                                + " and " + mappedEntity2);
                    } catch (Exception ex) {
                        errMessages[i] = ex;
                        destroyCircuit(i, ckt);
                        continue;
                    }
                }
            } // end if ( ckt == null ) ...

            // Only VT and LO circuits can use LO tunnels and LAPs.
            int cktType = cktInfo.type();
            boolean canHaveTransitTunnels =
                    cktType == 2
                            || cktType == 5;
            // canHaveTransitTunnels is true only for types 2 and 5. For other types both tunnel
            // steps are skipped, and createLapIfNeeded returns at once.
            if (!canHaveTransitTunnels) {
                timestampDebug("\tCircuit is not VT or VC_LO; skipping LOT and LAP checks.");
            }

            if (!(isEther || isTunnel))
            {
                // 1st destination is the dest
                INetCircuitEnd priDst;
                // The destination reuses this circuit's primary source and takes nothing from
                // priDestList.
                if (priDestSameAsSrc) {
                    priDst = priSrc;
                    timestampDebug("\t(Pri Dest is the same as Pri Src)");

                } else {
                    // Running out of destinations ends the run; the circuit already created from
                    // the source is destroyed first.
                    if (priDestList.size() < 1) {
                        errMessages[i] = FAILURE_PRI_DST_ENDPOINTS;
                        destroyCircuit(i, ckt);
                        break;
                    }
                    priDst = (INetCircuitEnd) priDestList.get(0);
                    removeFromAllLists(priDst, iBreadth);
                }
                String priDestText = "\tPri Dest:" +
                    prettyCircuitEndString(priDst);
                timestampDebug(priDestText);
                notes[i] += "\n" + priDestText;
                if (secDest != null) {
                    INetCircuitEnd secDst;
                    if (secDestSameAsSrc) {
                        secDst = priSrc;
                        timestampDebug("\t(Sec Dest is the same as Pri Src)");
                    } else {
                        if (secDestList.size() < 1) {
                            errMessages[i] = FAILURE_SEC_DST_ENDPOINTS;
                            destroyCircuit(i, ckt);
                            break;
                        }
                        secDst = (INetCircuitEnd) secDestList.get(0);
                        removeFromAllLists(secDst, iBreadth);
                    }
                    String conSecDstText = 
                        "\tSec Dest:" + prettyCircuitEndString(secDst);
                    timestampDebug(conSecDstText);
                    notes[i] += "\n" + conSecDstText;

                    try {
                        // Order matters. An optional tunnel is requested first. Then the LAP step
                        // may add a required link to routePrefs. Then, only without
                        // requestTransitTunnels and without a LAP, a required tunnel is checked.
                        // Routing comes last and sees all of it.
                        ArrayList drops = new ArrayList();
                        drops.add(priDst);
                        drops.add(secDst);
                        if (canHaveTransitTunnels) {
                            if (requestTransitTunnels) {
                                timestampDebug("\tChecking for usable tunnels");
                                boolean haveOptionalLot = 
                                NetCircuitManager.instance().canHaveOptionalLot(
                                        ckt, drops, routePrefs);
                                timestampDebug("\thaveOptionalLot= "
                                        + haveOptionalLot
                                        + " (false=tunnel exists; "
                                        + "true=need to create one)");
                                if (haveOptionalLot) {
                                    createLoTunnel(ckt, drops, routePrefs,
                                            relatedCircuits);
                                }
                            }
                        }

                        // Throws if a LAP is needed but cannot be found, built or linked, which
                        // fails this circuit through the catch below.
                        createLapIfNeeded(lapStsGroomingNode, sourceNode, destNode, priSrc,
                                priDst, lapVtGroomingNe, routePrefs, cktInfo,
                                upsrSwitchOnPdip, upsrReversion, upsrSfBerLevel,
                                upsrSdBerLevel, relatedCircuits);

                        if (canHaveTransitTunnels) {
                            if (!requestTransitTunnels) {
                                // With a LAP in use, no LO tunnel is checked.
                                if (ckt.useLAP() == null) {
                                    timestampDebug("\tChecking for LO Tunnel needed");
                                    boolean loTunnelNeeded = 
                                    NetCircuitManager.instance().isLoTunnelNeeded(
                                            ckt, drops, routePrefs);
                                    timestampDebug("\tloTunnelNeeded= "
                                            + loTunnelNeeded
                                            + " (true= must create one)");
                                    if (loTunnelNeeded) {
                                        createLoTunnel(ckt, drops, routePrefs,
                                                relatedCircuits);
                                    }
                                }
                            }
                        }

                        // Debug: dump out the required links.
                        timestampDebug("\tRequired Links:");
                        List requiredLinksList = routePrefs.getRequiredLinks();
                        if (requiredLinksList != null) {
                            for (int j = 0; j < requiredLinksList.size(); j++) {
                                INetLink lnk = (INetLink) requiredLinksList.get(j);
                                timestampDebug("\t\t" + lnk.prettyString());
                            }
                        }

                        // Routes to both drops. A NoRoute thrown here is kept and later shown in
                        // the summary with its own detailed log.
                        ckt.routeDrop(priDst, secDst, routePrefs);
                    } catch (Exception e) {
                        errMessages[i] = e;
                        destroyCircuit(i, ckt);
                        continue;
                    }
                } else {

                    // Single-drop variant of the same order: optional tunnel, LAP, required
                    // tunnel, then routing.
                    ArrayList drops = new ArrayList();
                    drops.add(priDst);

                    try {
                        if (canHaveTransitTunnels) {
                            if (requestTransitTunnels) {
                                boolean haveOptionalLot =
                                        NetCircuitManager.instance().canHaveOptionalLot(
                                                ckt, drops, routePrefs);
                                timestampDebug("\thaveOptionalLot= "
                                        + haveOptionalLot);
                                if (haveOptionalLot) {
                                    createLoTunnel(ckt, drops, routePrefs,
                                            relatedCircuits);
                                }
                            }
                        }

                        createLapIfNeeded(lapStsGroomingNode, sourceNode, destNode, priSrc,
                                priDst, lapVtGroomingNe, routePrefs, cktInfo,
                                upsrSwitchOnPdip, upsrReversion, upsrSfBerLevel,
                                upsrSdBerLevel, relatedCircuits);

                        if (canHaveTransitTunnels) {
                            if (!requestTransitTunnels) {
                                // With a LAP in use, no LO tunnel is checked.
                                if (ckt.useLAP() == null) {
                                    timestampDebug("\tChecking for LO Tunnel needed");
                                    boolean loTunnelNeeded = NetCircuitManager
                                            .instance().isLoTunnelNeeded(ckt,
                                                    drops, routePrefs);
                                    timestampDebug("\tloTunnelNeeded= "
                                            + loTunnelNeeded
                                            + " (true= must create one)");
                                    if (loTunnelNeeded) {
                                        createLoTunnel(ckt, drops, routePrefs,
                                                relatedCircuits);
                                    }
                                }
                            }
                        }

                        // The circuit and route prefs are dumped only at the finer debug level,
                        // before and after routing.
                        if (db.isFinerEnabled()) {
                            db.println("\tBefore route, ckt is: ");
                            ckt.prettyPrint(db);
                            db.println("\tRouted with route prefs: "
                                    + routePrefs.prettyString());
                        }
                        ckt.routeDrop(priDst, routePrefs);
                        if (db.isFinerEnabled()) {
                            db.println("\tAfter route, ckt is: ");
                            ckt.prettyPrint(db);
                        }
                    } catch (Exception e) {
                        errMessages[i] = e;
                        destroyCircuit(i, ckt);
                        continue;
                    }
                }

                timestampDebug("\tSuccessfully routed drop.");

            } else if (sourceNode != destNode) {
                int nodeId2 = destNode.getNodeId();
                INetElement destNe = Network.instance().findNetElem(nodeId2);
                timestampDebug("\tDest NE=" + destNe);

                // A second destination element is added only when altDestNode is set.
                if (altDestNode == null) {
                    try {
                        ckt.routeNetElement(destNe, routePrefs);
                    } catch (Exception e) {
                        errMessages[i] = e;
                        destroyCircuit(i, ckt);
                        continue;
                    }
                } else {
                    INetElement altDestNe = Network.instance()
                            .findNetElem(altDestNode.getNodeId());
                    timestampDebug("\tDest #2 NE=" + altDestNe);

                    try {
                        ckt.routeNetElement(destNe, altDestNe, routePrefs);
                    } catch (Exception e) {
                        errMessages[i] = e;
                        destroyCircuit(i, ckt);
                        continue;
                    }
                }
            }

            // The VLAN set and STP choice are applied before the sanity checks and provisioning; a
            // failure destroys this circuit.
            if (vlanSet != null) {
                try {
                    ckt.assignVlanSet(vlanSet);

                    ckt.createWithStpEnabled(enableStp);

                    timestampDebug("\tSet the VLAN info.");

                } catch (Exception e) {
                    errMessages[i] = e;
                    destroyCircuit(i, ckt);
                    continue;
                }
            }

            // The manual-routing check is skipped for the types isLoCkt lists; sanityCheck below
            // runs for every circuit that gets this far.
            if (!isLoCkt()) {
                try {
                    // sanity check manual routing here
                    ckt.sanityCheckManualRouting();
                    timestampDebug("\tPassed sanity check manual routing.");
                } catch (Exception e) {
                    errMessages[i] = e;
                    destroyCircuit(i, ckt);
                    continue;
                }
            }

            try {
                // sanity check here
                ckt.sanityCheck();
                timestampDebug("\tPassed sanity check.");
            } catch (Exception e) {
                errMessages[i] = e;
                destroyCircuit(i, ckt);
                continue;
            }

            try {
                // The UPSR attributes are set on the main circuit here; createLapIfNeeded sets the
                // same values on any LAP it builds.
                if (upsrReversion != null) {
                    ckt.setUpsrSelectorAttributes(upsrReversion, upsrSfBerLevel,
                            upsrSdBerLevel, upsrSwitchOnPdip);
                    timestampDebug("\tSet UPSR Selector Attributes.");
                } else {
                    timestampDebug("\tNot setting UPSR Selector attributes.");
                }
            } catch (Exception e) {
                errMessages[i] = e;
                destroyCircuit(i, ckt);
                continue;
            }

            // run this last
            try {
                if (db.isFinerEnabled()) {
                    db.finer("iter #" + i
                            + "\tCircuit before provisioning: ");
                    ckt.prettyPrint(db);
                }

                // Both provisioning and destroyCircuit lock Autoranger.class, so these calls never
                // overlap across Autoranger instances or threads.
                synchronized (Autoranger.class) {
                    ckt.provision();
                }

                timestampDebug("\tSuccessfully provisioned!");
                // The only place a circuit is marked as succeeded.
                failed[i] = false;
            }
            catch (Exception e) {
                if (db.isFinerEnabled()) {
                    db.finer("iter #" + i
                            + "\tCircuit after FAILED provisioning: ");
                    ckt.prettyPrint(db);
                }
                errMessages[i] = e;
                // Only on this provisioning failure are the tunnels and LAPs made for this circuit
                // destroyed. A failed destroy is logged, and the remaining ones are still tried.
                destroyCircuit(i, ckt);

                // Delete any related circuits we made for the original
                // circuit.
                synchronized (relatedCircuits) {
                    for (int j = 0; j < relatedCircuits.size(); ++j) {
                        INetCircuit related = (INetCircuit) relatedCircuits.get(j);

                        timestampDebug("Deleted related circuit: "
                                + related);

                        if (db.on()) {
                            related.prettyPrint(db);
                        }

                        try {
                            related.destroyCircuit();
                        } catch (Exception deleteEx) {
                            timestampDebug("could not delete related "
                                    + "circuit: " + related);

                            if (db.on()) {
                                db.printStackTrace(deleteEx);
                            }

                        }
                    }
                }

                continue;
            }

            // Drop admin state is applied only to provisioned circuits; a non-null message means
            // some ports could not be set.
            if (setAdminStateOnDrops) {
                String msg = getApplyDropResult(ckt, cktInfo.adminState());
                if (msg != null) {
                    adminStateOnDropsBuffer.append(msg);
                    adminStateOnDropsFailures++;
                }
            }
            
            // An interrupt, or the IllegalArgumentException from a negative DELAY, is swallowed,
            // and the loop simply continues.
            try {
                // wait DELAY milliseconds before the next circuit
                Thread.sleep( DELAY );
            } catch (Exception e) {}

        }

        // Summarize the failures
        autoRangeLog = new DetailedLog("Circuit Autorange Error Summary:");
        // Only failed circuits get entries, numbered with OFFSET like the names.
        for (int i = 0; i < NUM_TO_CREATE; i++) {
            String msg = "Autoranged circuit #" + (i + OFFSET) + " ";
            if (failed[i]) {
                msg += "failed: ";
                // NoRoute failures reuse their own DetailedLog, whose description is replaced by
                // the circuit number, the route text and the endpoint notes. Other failures become
                // a plain entry with the exception message or the stored text.
                if (errMessages[i] instanceof NoRoute) {
                    DetailedLog ndl = ((NoRoute) errMessages[i])
                            .getDetailedLog();
                    msg += ndl.getDesc();

                    if (notes[i].length() > 0) {
                        msg = msg + notes[i];
                    }

                    ndl.setDesc(msg);
                    autoRangeLog.addChild(ndl);
                } else {
                    if (errMessages[i] instanceof Exception) {
                        msg += ((Exception) errMessages[i]).getMessage();
                    } else {
                        msg += errMessages[i].toString();
                    }

                    if (notes[i].length() > 0) {
                        msg = msg + notes[i];
                    }

                    autoRangeLog.addChild(new DetailedLog(msg));
                }
            }
        }

        // ++++++++++++++++++++++++++ Debug
        Date endDate = new Date();
        // Start and end times, both readable and in milliseconds, are printed only when debugging
        // is on.
        timestampDebug("BEGIN: " + startDate + "\t" + startDate.getTime()
                + "\n" + "FINISH: " + endDate + "\t" + endDate.getTime());
    }

    private boolean isLoCkt() {
        // Types 2, 5, 13 and 11 count here; the result only decides whether
        // sanityCheckManualRouting is skipped.
        if (cktInfo.type() == 2
                || cktInfo.type() == 5
                || cktInfo.type() == 13
                || cktInfo.type() == 11)
            return true;
        return false;
    }

    /**
     * Gets a list of LoTunnelInfos for this circuit; for each one, provisions
     * the tunnel and adds it to our list of related circuits.
     */
    public static void createLoTunnel(INetCircuit ckt, List dropNodeEnds,
            RoutePrefs routePrefs, List relatedCircuits) throws Exception {
        String logBanner = "\tcreateLoTunnel::";

        // The manager returns the tunnels to build. Each is provisioned in turn, and on success it
        // is added to relatedCircuits so the caller can destroy it if the main circuit later fails
        // to provision.
        List tunnels = NetCircuitManager.instance().createLoTunnels(ckt,
                dropNodeEnds, routePrefs);

        timestampDebug(logBanner + "Found " + tunnels.size()
                + " tunnels.");

        for (java.util.Iterator i = tunnels.iterator(); i.hasNext();) {
            LoTunnelInfo lti = (LoTunnelInfo) i.next();

            // Counts as failed until provisioning succeeds.
            boolean buildFailed = true;

            AnnotatedException badNews = null;

            try {
                timestampDebug(logBanner + "Provisioning new LOT");

                lti.tunnel().provision();
                buildFailed = false;
                relatedCircuits.add(lti.tunnel());
                timestampDebug(logBanner
                        + " added LOT to related ckt list.");
            }

            catch (Exception e) {
                badNews = new AnnotatedException(
                        "Unable to create required LO Tunnel", e);
            }

            // On failure the tunnel is destroyed. If that also fails, its error is thrown instead
            // of the provisioning error. Tunnels built earlier in the loop stay in relatedCircuits
            // either way.
            if (buildFailed) {
                try {
                    timestampDebug(logBanner + "Destroying the LOT");

                    lti.tunnel().destroyCircuit();
                }

                catch (Exception e) {
                    throw new AnnotatedException("Unable to destroy LO Tunnel",
                            e);
                }

                if (badNews != null) {
                    throw badNews;
                }
            }// end if ( buildFailed ) ...

            // Debug only: lists the drops and route prefs after each tunnel.
            for (int j = 0; j < dropNodeEnds.size(); ++j) {
                timestampDebug(logBanner + "Destination List #" + j
                        + dropNodeEnds.get(j));
            }

            timestampDebug(logBanner + "Route Prefs: "
                    + routePrefs.prettyString());
        }// end for ( Iterator i = ... )
    }

    /**
     * For VT and LO circuits, reuses an existing LAP or creates a new one on
     * the grooming node, and adds its link as a required link to the route
     * prefs.
     */
    protected static void createLapIfNeeded(INodeModel selectedNe,
            INodeModel srcNode, INodeModel dstNode, INetCircuitEnd priSrc,
            INetCircuitEnd priDst, INetElement lapGroomingNode,
            RoutePrefs routePrefs, CircuitCreatInfo cktInfo, boolean upsrSwitchOnPdip,
            IRevertiveBehavior upsrReversion, short upsrSfBerLevel,
            short upsrSdBerLevel, List relatedCircuits) throws Exception
    {
        String logBanner = "\tcreateLap::";

        INetCircuit lapCkt = null;

        // If this isn't VT, or VC_LO, return.
        int cktType = cktInfo.type();
        // Types other than 2 and 5 leave routePrefs unchanged.
        if ((cktType != 2)
                && (cktType != 5)) {
            timestampDebug(logBanner + " leaving; circuit type does not allow "
                    + "LAPs");
            return;
        }

        // 1) Look for an existing LAP
        try {
            // Looks for an existing LAP at the destination end first, then at the source end. An
            // ObjNotFound from either lookup is logged and treated as no LAP, which leads to
            // creation.
            lapCkt = NetCircuitManager.instance().getLAPHo(dstNode,
                    priDst.getEntityModel(), priDst.getHoNum());

            if (lapCkt == null) {
                // There may still be a LAP in the other direction.
                lapCkt = NetCircuitManager.instance().getLAPHo(srcNode,
                        priSrc.getEntityModel(), priSrc.getHoNum());
            }
        }

        catch (ObjNotFound e) {
            if (db.on())
                db.printStackTrace(e);
        }

        // 2) Decide what to do

        if (lapCkt != null) {
            timestampDebug(logBanner + "Reusing existing LAP");
        } else {
            // Creation needs both the selected node and the grooming element. Without either one
            // the method returns and routePrefs stays unchanged.
            if ((selectedNe != null) && (lapGroomingNode != null)) {
                NetCircuitEnd chosenLapEnd;
                // Reference comparison: only when the selected node is the destination node does
                // the LAP start at the destination end. Whichever end is chosen must be a
                // NetCircuitEnd for the cast.
                if (selectedNe == dstNode) {
                    chosenLapEnd = (NetCircuitEnd) priDst;
                } else {
                    chosenLapEnd = (NetCircuitEnd) priSrc;
                }

                timestampDebug(logBanner + "The chosen LAP end is "
                        + prettyCircuitEndString(chosenLapEnd));

                // The terminology picks the LAP's type and rate codes: 7 and 1 under SONET
                // terminology, otherwise 8 and 12.
                boolean sonet = CircuitMapUtil.getTDMTerminology() instanceof SONETTDMTerminology;
                int niceOcnType = sonet ? 1
                        : 12;
                int niceCkType = sonet ? 7
                        : 8;

                // Create a new LAP circuit from the chosen end.
                CircuitCreatInfo lapCktArgs = new CircuitCreatInfo(
                        niceCkType, // type
                        niceOcnType,
                        1, // num circuits
                        false,
                        "", // circuit name
                        cktInfo.adminState(), cktInfo.tl1Compatible());

                lapCkt = NetCircuitFactory.newCircuit(lapCktArgs, chosenLapEnd);

                timestampDebug(logBanner
                        + "Created LAP circuit with source "
                        + chosenLapEnd.prettyString());

                // The LAP gets its own prefs. They carry only the path protection and PCA
                // preference from the circuit's prefs, plus diversity option 2.
                RoutePrefs newPrefs = new RoutePrefs();
                newPrefs.setPathProt(routePrefs.getPathProt());
                newPrefs.setDiversityOption(2);
                newPrefs.setPcaPref(routePrefs.getPcaPref());
                lapCkt.routeNetElement(lapGroomingNode, newPrefs);
                
                // Set the SF/SD and Switch On PDIP parameters on the
                // LAP circuit before provisioning.
                if (upsrReversion != null) {
                    lapCkt.setUpsrSelectorAttributes(upsrReversion, upsrSfBerLevel,
                            upsrSdBerLevel, upsrSwitchOnPdip);
                }

                timestampDebug(logBanner + "routed NE= "
                        + lapGroomingNode.prettyString());

                try {
                    if (db.on()) {
                        db.println("This is the LAP circuit before "
                                + "sanity check:");
                        lapCkt.prettyPrint(db);
                    }

                    // On a sanity or provisioning failure the LAP is destroyed and the original
                    // error is rethrown; if the destroy fails, its own error is thrown instead.
                    lapCkt.sanityCheck();
                    lapCkt.provision();
                    relatedCircuits.add(lapCkt);

                    timestampDebug(logBanner + "provision succeeded "
                            + "and added to related circuit list.");
                }

                catch (Exception e) {
                    try {
                        lapCkt.destroyCircuit();
                    }

                    catch (Exception deleteMe) {
                        throw new AnnotatedException(
                                "Unable to destroy LAP Circuit", deleteMe);
                    }

                    if (db.on()) {
                        db.printStackTrace(e);
                    }

                    throw e;
                }
            }

            else {
                timestampDebug(logBanner + "No selected NE or"
                        + " LAP Grooming node specified in original circuit, "
                        + "so NOT creating a new LAP");

                return;
            }
        }

        timestampDebug(logBanner + "The LAP we are using is "
                + lapCkt);

        if (lapCkt != null) {
            // 3) Pick the LAP link to require in the route
            INetLink lToAdd = null;
            // getLAPHo is asked again at the destination end: a LAP found there selects the
            // reverse link, otherwise the forward link is used. An ObjNotFound here fails the
            // circuit.
            try {
                // Use the reverse link when the LAP is on the destination side.
                if (NetCircuitManager.instance().getLAPHo(dstNode,
                        priDst.getEntityModel(), priDst.getHoNum()) != null) {
                    lToAdd = lapCkt.getReverseLapLink();
                }
                else {
                    lToAdd = lapCkt.getLapLink();
                }
            } catch (ObjNotFound e) {
                throw new AnnotatedException(
                        "Could not find appropriate NetLink to use re the LAP", e);
            }

            timestampDebug(logBanner + "The INetLink we will add to the"
                    + " route constraints (memberprefs) is " + lToAdd);

            // 4) If we have a good link to add
            if (lToAdd != null) {
                ArrayList lList = new ArrayList();
                lList.add(lToAdd);
                timestampDebug(logBanner + "add " + lToAdd
                        + " as required Link");

                // The link becomes the required entity list of every member group in the forward
                // drop prefs, and routing then has to use it. A duplicate is logged and ignored.
                List memberGroupPrefs = routePrefs.getFwdDropPrefs()
                        .getMemberGroupPrefs();
                if (memberGroupPrefs == null) {
                    throw new Exception("Could not get the MemberGroup prefs "
                            + "from the routing prefs");
                }
                for (java.util.Iterator i = memberGroupPrefs.iterator(); i.hasNext();) {
                    MemberPrefs memberPrefs = ((MemberGroupPrefs) i.next())
                            .getMemberPrefs();
                    try {
                        memberPrefs.setReqEntityList(lList);
                    } catch (ObjDuplicate dup) {
                        timestampDebug("Noted: added duplicate INetLink to the "
                                + "Required Entity List.");
                        db.printStackTrace(dup);
                    }
                }
            } else {
                throw new Exception("Mapped NetLink from the LAP was null");
            }
            return;
        }
        throw new Exception("A LAP could not be re-used or created.");
    }

    /**
     * Sets the admin state on the drop ports of the circuit and describes the
     * ports that could not be set.
     * 
     * @param ckt
     *            Circuit whose drops are set.
     * @param adminState
     *            Admin state for the drops
     * 
     * @return String containing information to be displayed or null if the drop
     *         state was successfully applied.
     */
    protected String getApplyDropResult(INetCircuit ckt, int adminState) {
        // setAdminStateOnDropPorts fills failedPorts; a true result means every drop was set, and
        // null is returned.
        ArrayList failedPorts = new ArrayList();
        try {
            if (NetCircuitModel.setAdminStateOnDropPorts(
                    ckt, adminState, failedPorts))
                return null;

            String prefix = "    ";
            int MAX_STRINGS = 2;

            StringBuffer buff = new StringBuffer(ckt.getCircuitName() + ":");

            int size = failedPorts.size();
            // Example: 3 failed ports give the circuit name followed by " (more than 2 ports not
            // set)"; 2 ports give the name line and then one indented line per port.
            if (size > MAX_STRINGS) {
                buff.append(prefix).append(" (more than 2 ports not set)\n");
            } else {
                buff.append("\n");
                for (int j = 0; j < size; j++) {
                    buff.append(prefix).append((String) failedPorts.get(j))
                            .append("\n");
                }
            }

            return buff.toString();
        } catch (Exception e) {

            if (db.on()) {
                db.printStackTrace(e);
            }

        }
        // An exception is only logged and reported as null, so executeTask does not count it as a
        // failure.
        return null;
    }

    /**
     * Deprecated; always throws.
     */
    public String getResultString(Exception ex) {
        throw new DeprecatedMethodCalled(
                "ProgressDialogControl.getResultString(Exception)");
    }

    public ProgressDialogResult getResult(Exception e) {
        // Always null; no result object is built.
        return null;
    }

    /** Tells the Autoranger to stop. */
    public void stop() {
        // Only sets the flag; executeTask sees it at the start of its next iteration.
        stopRequested = true;
    }

    /** Has a Stop been requested? */
    public boolean stopRequired() {
        return stopRequested;
    }

    /**
     * Has no effect on a running executeTask; resume() is likewise empty.
     */
    public void suspend() {
        // nada
    }

    public void resume() {
        // nada
    }

    /**
     * Returns the error summary built by {@link #executeTask(Observer)}, or
     * null before it has run.
     */
    public DetailedLog getAutoRangeLog() {
        // The log is replaced on each executeTask run.
        return autoRangeLog;
    }

    // //////////// Helper methods for #executeTask() ///////////////// 

    /**
     * Removes an endpoint from all endpoint lists, so that the same endpoint
     * is not used twice in a group of autoranged circuits.
     * @param endpoint
     * @param numHos endpoints on the same entity within numHos - 1 HOs before
     *        and after the used HO are removed as well.
     */
    protected void removeFromAllLists(INetCircuitEnd endpoint, int numHos) {
        if (endpoint == null) {
            return;
        }
        // The bounds stay at 0 and 0 when numHos is 1 or less, or the end has no HO, which makes
        // removeObjectAndUsedHos remove only the exact end. Example: numHos 3 and HO 5 give the
        // range 3 to 7.
        int lowerHoNum = 0, upperHoNum = 0;
        if (numHos > 1) {
            IHoNum ho = endpoint.getHoNum();
            if (ho != null) {
                lowerHoNum = ho.getHoNum() - numHos + 1;
                upperHoNum = ho.getHoNum() + numHos - 1;
            }
        }

        // The same range is applied to all four role lists; a null list is skipped.
        removeObjectAndUsedHos(priSourceList, endpoint, lowerHoNum,
                upperHoNum);
        removeObjectAndUsedHos(priDestList, endpoint, lowerHoNum, upperHoNum);
        removeObjectAndUsedHos(secSourceList, endpoint, lowerHoNum, upperHoNum);
        removeObjectAndUsedHos(secDestList, endpoint, lowerHoNum, upperHoNum);
    }

    /**
     * Removes the given endpoint from a list. If the bounds differ, also
     * removes the endpoints on the same entity whose HO lies within them.
     */
    protected void removeObjectAndUsedHos(List dataLists, INetCircuitEnd endpoint,
            int lowerBound, int upperBound) {
        if (dataLists == null) {
            return;
        }
        // Exact removal uses the list's equals-based contains and remove, and takes out one
        // matching element.
        if (dataLists.contains(endpoint)) {
            dataLists.remove(endpoint);
        }
        // Equal bounds mean no range, so only the exact end is removed.
        if (lowerBound == upperBound) {
            return;
        }

        IEntityModel entityModel = null;
        try {
            // If the entity cannot be read, it stays null and the loop below removes nothing
            // further.
            entityModel = 
                endpoint.getEntityModel();
        }
        catch (Exception e) {
            if (db.on()) db.printStackTrace(e);
        }

        /*
         * Remove the endpoints in the range.
         * This compares the entity, then the HO.
         */
        INetCircuitEnd tempEndA;
        List removeList = new ArrayList();
        for (int j=0; j < dataLists.size(); j++) {
            tempEndA = (INetCircuitEnd)dataLists.get(j);

            if (tempEndA == null || entityModel == null) continue;

            //Does the entity match?
            boolean entityMatched = false;
            try {
                // Entities are matched by reference, not by equals.
                entityMatched = 
                     (tempEndA.getEntityModel() == entityModel);
            }
            catch (Exception e) {
                if (db.on()) db.printStackTrace(e);
            }
            
            if (!entityMatched) continue;
            
            IHoNum h = tempEndA.getHoNum();
            if (h == null) continue;

            short hoNum = h.getHoNum();
            // Inclusive on both ends; ends without an HO are kept.
            if (hoNum >= lowerBound && hoNum <= upperBound) {
                removeList.add(tempEndA);
            }
        }
        // Matches are collected and removed after the loop, so the indices stay valid while
        // scanning.
        dataLists.removeAll(removeList);
    }

    /**
     * Destroys a failed circuit, logging any error.
     * 
     * @param failedRangeIndex
     * @param failed
     */
    protected static void destroyCircuit(int failedRangeIndex,
            INetCircuit failed) {
        // A null circuit, as when creation never happened, is only logged with the index. A
        // failing destroy is logged and not rethrown, so the caller continues.
        if (failed != null) {
            try {
                if (db.isFineEnabled()) {
                    db.println("Destroying this circuit:");
                    failed.prettyPrint(db);
                }

                synchronized (Autoranger.class) {
                    failed.destroyCircuit();
                }
            } catch (Exception e) {
                db
                        .println("Destroy failed on iter #"
                                + failedRangeIndex);
                db.printStackTrace(e);
            }
        } else {
            db.println("null circuit to destroy on iter #"
                    + failedRangeIndex);
        }
    }

    private int getBreadth(int cktGenericType) {
        // Any size not listed below, 1 included, yields 1, which turns off range removal in
        // removeFromAllLists.
        int result = 1;
        switch (cktGenericType) {
        case 2:
        case 14:
            result = 3;
            break;
        case 3:
            result = 6;
            break;
        case 4:
            result = 12;
            break;
        case 5:
            result = 48;
            break;
        case 6:
            result = 192;
            break;
        case 7:
            result = 9;
            break;
        case 8:
            result = 24;
            break;
        case 13:
            result = 2;
            break;
        case 15:
            result = 4;
            break;
        case 16:
            result = 8;
            break;
        case 17:
            result = 16;
            break;
        case 18:
            result = 64;
            break;
        default:
            result = 1;
        }
        return result;
    }

    protected static void timestampDebug(String text) {
        // Appends both the readable time and the milliseconds, and only when debugging is on.
        if (db.on()) {
            Date someDate = new Date();
            db.println(text + " [" + someDate.toString() + ", TS="
                    + someDate.getTime() + "]");
        }
    }

    public void dump() {
        // Writes to standard output, not to the debug channel. Each list entry is printed with its
        // index, slot, HO and LO.
        System.out.println("Primary Source is "
                + prettyCircuitEndString(priSource));
        if (priSourceList != null) {
            System.out.println("Primary Source List:");
            for (int i = 0; i < priSourceList.size(); i++) {
                INetCircuitEnd foo = (INetCircuitEnd) priSourceList.get(i);
                System.out.print("\t" + i + "\t" + 
                        prettyCircuitEndString(foo) + "\t");
                System.out.print("SL=" + foo.getSlotNumber());
                System.out.print(" HO=" + foo.getHoNum());
                System.out.println(" LO= " + foo.getLoNum());
            }
        }
        System.out.println("Primary Dest is " +
                prettyCircuitEndString(priDest));
        if (priDestList != null) {
            System.out.println("Primary Dest List:");
            for (int i = 0; i < priDestList.size(); i++) {
                INetCircuitEnd foo = (INetCircuitEnd) priDestList.get(i);
                System.out.print("\t" + i + "\t" +
                        prettyCircuitEndString(foo) + "\t");
                System.out.print("SL=" + foo.getSlotNumber());
                System.out.print(" HO=" + foo.getHoNum());
                System.out.println(" LO= " + foo.getLoNum());
            }
        }
    }
}
