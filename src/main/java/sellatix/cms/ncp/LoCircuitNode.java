/*
 * Manages the low-order (LO) cross-connect of one circuit at one network element, wrapping an
 * optional ILoConnectionModel held in loConn. createConnection picks the connection type. At the
 * primary source of a LAP circuit it only simulates path ends; otherwise it has the connection
 * built, with createConn and createLoConnOnNE ordering the sources, drops and spans into the
 * entity array each connection type needs. Most accessors and hooks first test loConn and fall
 * back to a neutral result (type 20, -1, null, an empty array or a no-op) when no LO connection
 * exists. Teardown destroys the model, clears LO ADITs on NEs without TCCU support and empties the
 * recorded path ends. When reading paths back during a roll, a completed roll-to path is reported
 * as the roll-from path.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AdminStateOpt;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ConnCreateAttrs;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeleteInstead;
import sellatix.cms.model.DriNodeTypeOpt;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.IAdminStateOpt;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoRollModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.ISelectorAttrsOpt;
import sellatix.cms.model.InsufficientBandwidth;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.LoDefModel;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NoSuchConnection;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.PathNotSupported;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SelectorAttrsOpt;
import sellatix.cms.model.VcatMemberNotOutOfGroup;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LoCircuitNode extends NetCircuitNode {
    /**
     * Shared debug channel for every instance; dbgOn() also consults the superclass's switch.
     */
    private static final SDebug db = new SDebug("LoCircuitNode");
    /**
     * Null whenever this node has no LO cross-connect: before creation, at a LAP grooming end, or
     * when creation returned nothing. Almost every method below checks it before use.
     */
    private ILoConnectionModel loConn;

    /**
     * Used when the node is built from the circuit rather than from a connection already on the
     * NE, so no connection model exists yet and the name is taken from the circuit.
     */
    public LoCircuitNode(INetElement ne, LoCcatCircuit l) {
        super(ne, l);

        // save the name
        this.connName = l.getCircuitName();
        // A zero CircuitId and service state -2 hold until createConnection copies the circuit's
        // real id; the path width comes from the circuit's size object.
        this.cktId = new CircuitId(0, 0);
        this.serviceState = -2;
        this.pathWidth = l.getCircuitSizeObj().size2widthOfLoCircuit();
    }

    /**
     * Builds the node around an existing connection object o found on the NE. The superclass takes
     * o, the name is read back from the NE, and the circuit is flagged as changed.
     */
    public LoCircuitNode(INetElement ne, LoCcatCircuit l, Object o)
            throws AbstractCmsObjectNotExistException {
        super(ne, l, o);

        // save the name
        this.connName = getConnNameFromNE();
        l.setChanged();

        // pathWidth is assigned before the UPSR entity refresh. The refresh runs while holding
        // entitiesLockObject, so it cannot interleave with other code holding that lock.
        this.pathWidth = l.getCircuitSizeObj().size2widthOfLoCircuit();
        synchronized (this.entitiesLockObject) {
            updateUpsrEntities(true);
        }
    }

    /**
     * Calls getConnectionType only for its effect of touching the model; with a null loConn this
     * throws NullPointerException, unlike the guarded methods below.
     */
    protected void sanityCheckConnModel() {
        loConn.getConnectionType();
    }

    protected int getConnTypeFromConnModel() {
        // Reports 20 when there is no model; createConnection treats 20 as an unknown type and
        // refuses to provision.
        int model = (loConn != null) ? loConn.getConnectionType()
                : 20;
        if (dbgOn()) {
            debug("getConnTypeFromConnModel: " + this.circuit.getCircuitName()
                    + "::" + this.getName() + "::"
                    + EnumStrings.getString(IConnectionType.class, model));
        }
        return model;
    }

    protected void setConnTypeInConnModel(int connType)
            throws ConnectionTypeError, ConnectionInTopologyUpgrade,
            ConnectionInLoopback, ConnectionInTestAccess, ConnectionInRoll {
        // Silently does nothing without a model. All declared exceptions come from
        // changeIntendedType.
        if (loConn != null) {
            if (dbgOn()) {
                db.println("changing intended type for LO connection");
            }
            loConn.changeIntendedType(connType);
        }
    }

    /**
     * The end must be a LoCircuitEnd or the cast fails. Its path definition at this node's width
     * is appended as an output. With no model nothing is added and no error is raised.
     */
    protected void addOutputToConnModel(NetCircuitEnd end)
            throws CTCUserException {
        if (loConn != null) {
            ILoDefModel pathDefModel = (ILoDefModel) ((LoCircuitEnd) end).getPathDef(getPathWidth());
            loConn.addOutput(pathDefModel);
        }
    }

    protected void addOutputToConnModel(NetCircuitSpan span)
            throws CTCUserException {
        if (loConn != null) {
            // A span has a path definition at each of its two NEs, so it is resolved at this
            // node's NE.
            ILoDefModel pathDefModel = (ILoDefModel) span.getPathDef(
                    getNetElement(), getPathWidth());
            loConn.addOutput(pathDefModel);
        }
    }

    protected void removeOutputFromConnModel(NetCircuitEnd end)
            throws InvalidPath, DeleteInstead, ConnectionTypeError,
            ObjNotFound, PathInUse, NoMoreLoCapableHo {
        // Only the model update depends on loConn. The end's cleanupLoAditIfOldNe call runs in
        // every case, so it happens even at a node without an LO connection.
        if (loConn != null) {
            ILoDefModel pathDefModel = (ILoDefModel) ((LoCircuitEnd) end).getPathDef(
                    getPathWidth());
            loConn.removeOutput(pathDefModel);
        }
        end.cleanupLoAditIfOldNe();
    }

    protected void removeOutputFromConnModel(NetCircuitSpan span)
            throws InvalidPath, DeleteInstead, ConnectionTypeError,
            ObjNotFound, PathInUse, NoMoreLoCapableHo {
        // Mirrors the end variant: the path is resolved at this NE, and the span's ADIT cleanup
        // for this NE runs whether or not a model exists.
        if (loConn != null) {
            ILoDefModel pathDefModel = (ILoDefModel) span.getPathDef(
                    getNetElement(), getPathWidth());
            loConn.removeOutput(pathDefModel);
        }
        span.cleanupLoAditIfOldNe(getNetElement());
    }

    /**
     * Builds the entity order for a connection type from the node's current sources, drops and
     * spans. Sources and terminating spans become inputs; drops and originating spans become
     * outputs. The result is then laid out per type, mostly in the same order createLoConnOnNE
     * uses.
     */
    protected List getOrderedPathDefs(int type) throws CTCUserException {

        this.countNumInputs();
        this.countNumOutputs();
        this.countNumOmniSpans();

        ArrayList inputs = new ArrayList();
        ArrayList outputs = new ArrayList();

        // Add all the NC among the inputs of the connection
        for (NetCircuitEnd end : (LinkedList<NetCircuitEnd>) this.sources) {
            inputs.add((ILoDefModel) end.getPathDef(pathWidth));
        }

        // Add all the NC among the outputs of the connection
        for (NetCircuitEnd end : (LinkedList<NetCircuitEnd>) this.drops) {
            outputs.add((ILoDefModel) end.getPathDef(pathWidth));
        }

        //Now add the omni spans to the appropriate list of inputs/outputs
        for (NetCircuitSpan span : (LinkedList<NetCircuitSpan>) this.biSpans) {
            // A bi span joins the outputs when routed away from this node and the inputs when
            // routed into it. One whose direction is neither is left out of both lists.
            if (this.findRoutingDir(span) == eSpanDirection.ORIGINATING) {
                outputs.add((ILoDefModel) span.getPathDef(getNetElement(),
                        pathWidth));
            } else if (this.findRoutingDir(span) == eSpanDirection.TERMINATING) {
                inputs.add((ILoDefModel) span.getPathDef(getNetElement(),
                        pathWidth));
            }
        }

        // Add the terminating NC among the inputs of the connection
        for (NetCircuitSpan span : (LinkedList<NetCircuitSpan>) this.inSpans) {
            inputs.add((ILoDefModel) span.getPathDef(getNetElement(),
                    pathWidth));
        }

        // Add the originating NC among the outputs of the connection
        for (NetCircuitSpan span : (LinkedList<NetCircuitSpan>) this.outSpans) {
            outputs.add((ILoDefModel) span.getPathDef(getNetElement(),
                    pathWidth));
        }

        // Now put the entities inside our ordered list according to type
        if (dbgOn()) {
            debug("getOrderedPathDefs: in => " + inputs.size() + ", out => "
                    + outputs.size());
        }

        // A type whose lists are too short throws IndexOutOfBoundsException from get. A type not
        // handled below (for example 9 or 18) returns an empty list. Types 0 and 1 take only the
        // first input and first output, even when more outputs exist.
        LinkedList orderedList = new LinkedList();
        if (type == 0) {
            orderedList.add(inputs.get(0));
            orderedList.add(outputs.get(0));
        } else if (type == 1) {
            orderedList.add(inputs.get(0));
            orderedList.add(outputs.get(0));
        } else if (type == 2) {
            // With inputs [A, B] and outputs [C], the order is A, B, C. With inputs [A] and
            // outputs [S1, S2], it is S1, S2, A. Any other shape only logs and leaves the list
            // empty.
            if (inputs.size() == 2) {
                orderedList.add(inputs.get(0));
                orderedList.add(inputs.get(1));
                orderedList.add(outputs.get(0));
            } else if (outputs.size() == 2) {
                orderedList.add(outputs.get(0));
                orderedList.add(outputs.get(1));
                orderedList.add(inputs.get(0));
            } else {
                // neither two inputs nor two outputs
                if (dbgOn()) {
                    debug("calculateOrderedPathList: WARNING - bad UPSR case");
                }
            }
        } else if (type == 3) {
            // Type 3 needs exactly the first two inputs and first two outputs. Type 4 needs two
            // outputs followed by one input.
            orderedList.add(inputs.get(0));
            orderedList.add(inputs.get(1));
            orderedList.add(outputs.get(0));
            orderedList.add(outputs.get(1));
        } else if (type == 4) {
            orderedList.add(outputs.get(0));
            orderedList.add(outputs.get(1));
            orderedList.add(inputs.get(0));
        } else if (type == 6) {
            // Type 6 places both inputs first. A second output is appended only when exactly two
            // outputs exist, so a third output would be dropped.
            orderedList.add(inputs.get(0));
            orderedList.add(inputs.get(1));
            orderedList.add(outputs.get(0));
            if (outputs.size() == 2) {
                orderedList.add(outputs.get(1));
            }
        }
        return orderedList;
    }

    protected Object[] getPathsFromConnModel() {
        if (loConn != null) {
            ILoDefModel[] pathDefs = loConn.getPaths();
            // A null answer from the model is treated like a vanished connection and yields an
            // empty array, not null.
            if (pathDefs == null) {
                if (dbgOn()) {
                    db.println("getPathsFromConnModel() hit object not exist exception");
                }
                return new Object[0];
            }
            // A connection of type 18 with a single path gets a local
            // placeholder path inserted in front of it.
            if (this.connType == 18
                    && pathDefs.length == 1) {
                LinkedList list = new LinkedList(Arrays.asList(pathDefs));
                ILoDefModel pathDefModel = (ILoDefModel) list.iterator().next();
                list.add(
                        0,
                        new LoDefModel(getNodeModel(), null, null,
                                pathDefModel.getLoPathWidth(),
                                pathDefModel.getPathIdentifier(),
                                0));
                return list.toArray();
            }

            // Without an active roll the model's array is returned as is. During a roll, each path
            // is checked against the roll's completion state.
            IRollModel roll = this.getRoll();
            if (roll == null) {
                if (dbgOn()) {
                    db.println("the connection is NOT involved in the roll");
                }
                return pathDefs;
            }
            if (dbgOn()) {
                db.println("the connection is involved in the roll");
            }
            // For example, with paths [P1, P2] and a finished roll whose roll-to path matches P2,
            // the result is [P1, rollFromPath]. isCompletedRollToPath also sets rollHasCompleted
            // on that match.
            Object[] paths = new Object[pathDefs.length];
            for (int i = 0; i < pathDefs.length; i++) {
                if (isCompletedRollToPath(pathDefs[i], roll)) {
                   paths[i] = this.getRollFromPath(roll);
                } else {
                    /* we only DO roll-to path in case that roll finishes and is
                     * belonged to this path.
                     */
                    paths[i] = pathDefs[i];
                }
            }
            return paths;
        } else {
            if (dbgOn()) {
                db.println("getPathsFromConnModel() hit object not exist exception");
            }
            return (new LinkedList()).toArray();
        }
    }

    protected Object[] getActivePathsFromConnModel() {
        if (loConn != null) {
            // Active paths come straight from the model. Without one, the result is an empty array
            // rather than null.
            return loConn.getActivePaths();
        } else {
            if (dbgOn()) {
                db.println("getActivePathsFromConnModel() hit object not exist exception");
            }
            return (new LinkedList()).toArray();
        }
    }

    protected int getProtectionOpFromConnModel() {
        if (loConn != null) {
            // -1 stands for "no connection" here and in the reverse variant below.
            return loConn.getProtectionOp();
        } else {
            if (dbgOn()) {
                db.println("getProtectionOpFromConnModel() hit object not exist exception");
            }
            return -1;
        }
    }

    protected int getReverseProtectionOpFromConnModel() {
        if (loConn != null) {
            return loConn.getReverseProtectionOp();
        } else {
            if (dbgOn()) {
                db.println("getProtectionOpFromConnModel @ Node "
                        + this.getName() + " with connection object deleted");
            }
            return -1;
        }
    }

    /**
     * The type is updated before drops and spans change, then the path count is recomputed from
     * the refreshed lists and the node moves to state 2.
     */
    protected void modifyConnection() throws CircuitProvError {
        if (dbgOn()) {
            db.println("modifyConnection @ Node " + this.getName());
        }

        modifyConnectionType();
        modifyConnectionDropsAndSpans();

        /* update the number of connections */
        this.numberOfPaths = this.countNumInputs() + this.countNumOutputs()
                + this.countNumOmniSpans();

        /* update statuses */
        setState(2);
    }

    /**
     * Only logs. Whether or not a connection exists, it returns without throwing
     * SanityCheckFailed.
     */
    protected void destroySanityCheck() throws SanityCheckFailed {
        if (dbgOn()) {
            db.println("destroy sanity check at " + this.getName());
        }
        if (!hasConnection()) {
            return;
        }

    }

    /**
     * Destroys the LO connection model, if any, then forgets the node's path ends. Busy and the
     * other declared exceptions propagate from localDestroy before the path ends are cleared.
     */
    protected void destroyCrossConnection()
            throws Busy, ConnectionInTestAccess, ConnectionInRoll,
            ConnectionInTopologyUpgrade, VcatMemberNotOutOfGroup {
        if (loConn != null) {
            if (dbgOn()) {
                db.println("destroyCrossConnection(" + this.getName() + "): destroy loConn");
            }
            try {
                // Nodes advertising FORCE_DESTROY get the forced variant of localDestroy; others
                // use the plain one.
                if (this.getNodeModel().provides(Feature.FORCE_DESTROY)) {
                    loConn.localDestroy(true);
                } else {
                    loConn.localDestroy();
                }
            } catch (AbstractCmsObjectNotExistException e) {
                if (dbgOn()) {
                    db.println("loConn already deleted");
                }
            }

            cleanupLoAditsIfOldNe();

        }
        // Runs whether or not a model existed, leaving the node with an empty path-end list.
        this.updateConnectionPathEnds(new LinkedList());
    }

    protected void cleanupLoAditsIfOldNe() {
        // The TCCU check is made on the `ne` field's node model.
        if (!ne.getNodeModel().provides(Feature.TCCU)) {
            // only NEs without TCCU support get their LO ADITs cleaned up here
            cleanupLoAdits();
        }
    }

    /**
     * Releases the LO ADIT held by every source, drop and span at this node, with no check of the
     * node's features. createConnection calls it directly on failure.
     */
    protected void cleanupLoAdits() {
        if (dbgOn()) {
            db.println("Cleanup LO Adits at " + this.getName());
        }
        for (int j = 0; j < 2; j++) {
            // Pass 0 walks the sources and pass 1 the drops. Both lists must hold LoCircuitEnd
            // objects or the loop's cast fails.
            List l = (j == 0) ? this.sources : this.drops;
            for (LoCircuitEnd lce : (List<LoCircuitEnd>) l) {
                lce.cleanupLoAdit();
            }
        }
        // Passes 0, 1 and 2 cover in, out and bi spans. Each span cleans the ADIT belonging to
        // this NE only.
        for (int j = 0; j < 3; j++) {
            List spanList;
            switch (j) {
                case 0:
                    spanList = this.inSpans;
                    break;
                case 1:
                    spanList = this.outSpans;
                    break;
                default:
                    spanList = this.biSpans;
                    break;
            }
            for (NetCircuitSpan ncs : (List<NetCircuitSpan>) spanList) {
                ncs.cleanupLoAdit(getNetElement());
            }
        }
    }

    /**
     * Provisions the LO cross-connect for this node, or simulates it at a LAP grooming end. Each
     * failure path raises CircuitProvError with a message built for the user.
     */
    protected void createConnection() throws CircuitProvError {
        /* Determine the type of the connection */
        this.setConnectionType(this.findConnType());

        // 20 is what findConnType yields for an unknown layout, and -1 is its LAP rejection for
        // more than one span. Both stop provisioning before anything touches the NE.
        if (this.getConnectionType() == 20 || this.getConnectionType() == -1) {
            if (dbgOn()) {
                db.println("Warning! createConnection at " + this.getName()
                        + " connection type is unknown");
            }
            throw new CircuitProvError("Invalid connection type at "
                    + this.getName());
        }

        /*
         * If the primary source of LAP is the current NE, 
         * don't create the connection at the NE.
         */
        INetCircuit ct = this.circuit.useLAP();
        // At the LAP primary source, the node is marked created and tentative with no model. Its
        // two path ends are derived from the first end and the first span by simulateConnection,
        // and loConn stays null.
        if ((ct != null)
                && (this.getNetElement().getNodeId() == ct.getPrimarySource().getNodeId())) {
            if (dbgOn()) {
                db.println("This circuit node is on LAP STS grooming end, no LO cross-connect needs to be created");
            }
            this.setState(1);
            this.setCreateStage(INetCircuitCreatStage.TENTATIVE);
            this.numberOfPaths = this.countNumInputs() + this.countNumOutputs()
                    + this.countNumOmniSpans();
            simulateConnection();
            return;
        }

        // The circuit's id and name replace the constructor's zero id and name before the
        // connection is requested.
        this.cktId = this.circuit.getCircuitId();
        this.connName = this.circuit.getCircuitName();

        if (dbgOn()) {
            debug("createConnection(" + this.getName() + ")" + "; connType="
                    + EnumStrings.getString(IConnectionType.class, this.getConnectionType())
                    + "; cktId="
                    + NetCcatCircuit.prettyString(this.cktId));
        }

        try {
            this.createConnection(this.cktId);
        } catch (CTCUserException e) {
            if (dbgOn()) {
                db.println("Exception while creating lo connection at "
                        + this.getName());
                db.printStackTrace(e);
            }

            // Add error message details to exception and clean up before
            // rethrowing
            String errMsg = "Unable to create connection at " + this.getName();
            // Each recognised failure subtype adds one line to the message. A ProvisionError
            // contributes its own EID text, and other CTCUserException subtypes keep only the
            // first line.
            if (e instanceof NoMoreLoCapableHo) {
                errMsg += "\n- " + this.getNoLoCapableHoMessage();
            } else if (e instanceof PathInUse) {
                errMsg += "\n- Path already in use";
            } else if (e instanceof PathNotSupported) {
                errMsg += "\n- Path Not Supported";
            } else if (e instanceof InsufficientBandwidth) {
                errMsg += "\n- Insufficient Bandwidth";
            } else if (e instanceof InvalidState) {
                errMsg += "\n- Invalid Admin State";
            } else if (e instanceof ProvisionError) {
                errMsg += "\n" + ((ProvisionError) e).getEIDMsg();
            }
            // ADITs taken for this attempt are released on every node, not only those without
            // TCCU, before the error is rethrown.
            cleanupLoAdits();
            throw new CircuitProvError(errMsg);

        } catch (AdminStateProvisioningError asse) {
            if (dbgOn()) {
                db.println("Exception while creating connection at "
                        + this.getName());
                db.printStackTrace(asse);
            }
            String errMsg = "Unable to create connection at " + this.getName();
            errMsg += "\n" + asse.getMessage();
            cleanupLoAdits();
            throw new CircuitProvError(errMsg);
        }

        // A null loConn means no model was stored, for instance when createLoConnOnNE took one of
        // its early returns or the create call returned null.
        if (loConn == null) {
            if (dbgOn()) {
                db.println("Connection Models returned NULL connection ");
            }
            throw new CircuitProvError("Error while creating connection object at "
                    + this.getName());
        }
        // Only after a model exists does the node observe it, mark itself created and tentative,
        // and rebuild its path ends from the model's own path definitions.
        addConnectionObserver();

        // Update the network circuit node including the list of spans/drops
        this.setState(1);
        this.setCreateStage(INetCircuitCreatStage.TENTATIVE);
        this.numberOfPaths = this.countNumInputs() + this.countNumOutputs()
                + this.countNumOmniSpans();
        updateConnectionPathEnds(getPathEndsFromPathDefs(getConnectionPathDefs()));
    }

    protected void createSpliceListenersForSourcesAndDrops() {
        // With no LO connection (the LAP grooming end) there is nothing to watch, so no splice
        // listeners are set up.
        if (getConn() == null) {
            return;
        }
        super.createSpliceListenersForSourcesAndDrops();
    }

    protected void createSpliceListener(NetCircuitEnd end) {
        if (getConn() == null) {
            return;
        }
        super.createSpliceListener(end);
    }

    /**
     * Gives a debug label of the form name::hex port index::physical HO::VCAT member. For example,
     * node N1, port index 26, non-VCAT, yields "N1::1a::" followed by the HO and "::0".
     */
    protected String prettyString(IPathDefModel pathDef) {
        ILoDefModel loPathModel = (ILoDefModel) pathDef;

        short vcatMember = 0;	// used for non-Vcat nodes
        if (getNodeModel().provides(Feature.VCAT)) {
            vcatMember = loPathModel.getPathIdentifier();
        }

        String pathStr = this.getName()
                + "::"
                + Integer.toHexString(loPathModel.getPortIndex())
                + "::"
                + LoDefModel.physicalHo(loPathModel)
                + "::"
                + vcatMember;

        return pathStr;
    }

    /**
     * prettyPrint's call with an ILoDefModel argument binds to this overload. It adds the LO
     * number and takes the entity index from the node model. The HO is reached through the path's
     * LO ADIT, and the VCAT test is made on that HO's node model.
     */
    private String prettyString(ILoDefModel loPathModel) {
        int index =
                getEntityIndexFromLoDef(getNodeModel(), loPathModel);
        IHoPathDefModel ho = loPathModel.getLoAdit().getHo();
        IHoNum physicalHo = HoPathDefModel.physicalHo(ho);
        ILoNum lo = loPathModel.getLoNum();
        short vcatMember = 0;	// used for non-Vcat nodes
        if (ho.getNodeModel().provides(Feature.VCAT)) {
            vcatMember = loPathModel.getPathIdentifier();
        }

        String pathStr = this.getName()
                + "::"
                + Integer.toHexString(index)
                + "::"
                + physicalHo
                + "::"
                + lo
                + "::"
                + vcatMember;

        return pathStr;
    }

    /**
     * Loops over every element even when debugging is off, but formats and prints only when
     * dbgOn() holds.
     */
    protected void prettyPrint(ILoDefModel[] l, String inOrOut) {
        for (int i = 0; i < l.length; i++) {
            if (dbgOn()) {
                debug(inOrOut + " " + "LoPath #" + i + " " + prettyString(l[i]));
            }

        }
    }

    /**
     * Flattens the list arguments into arrays and passes them on to createLoConnOnNE. inputs,
     * outputs and omniSpans become slots 0, 1 and 2 of one two-level array.
     */
    protected void createConn(ICircuitId cktid, ArrayList inputs,
            ArrayList outputs, ArrayList omniSpans,
            int numInputs, int numOutputs,
            ArrayList ringIdList, ArrayList isUpsrCdit)
            throws CircuitProvError, ConnectionTypeError, ObjNotFound,
            InvalidState, InvalidPath, PathInUse, CTCUserException,
            NoMoreLoCapableHo, InsufficientBandwidth,
            AdminStateProvisioningError {

        prettyPrint((ILoDefModel[]) inputs.toArray(new ILoDefModel[0]), "input");
        prettyPrint((ILoDefModel[]) outputs.toArray(new ILoDefModel[0]), "output");
        prettyPrint((ILoDefModel[]) omniSpans.toArray(new ILoDefModel[0]), "omni");

        ILoDefModel[][] paths = new ILoDefModel[3][];
        paths[0] = (ILoDefModel[]) inputs.toArray(new ILoDefModel[0]);
        paths[1] = (ILoDefModel[]) outputs.toArray(new ILoDefModel[0]);
        paths[2] = (ILoDefModel[]) omniSpans.toArray(new ILoDefModel[0]);
        // ringIdList must hold Integer values and isUpsrCdit Boolean values. A null or other
        // element fails while unboxing, before the NE is contacted.
        int[] jRingIdList = new int[ringIdList.size()];
        for (int i = 0; i < jRingIdList.length; i++) {
            jRingIdList[i] = ((Integer) ringIdList.get(i)).intValue();
        }

        boolean[] iIsUpsrCdit = new boolean[isUpsrCdit.size()];
        for (int i = 0; i < iIsUpsrCdit.length; i++) {
            iIsUpsrCdit[i] = ((Boolean) isUpsrCdit.get(i)).booleanValue();
        }

        createLoConnOnNE(cktid, paths, numInputs, numOutputs, jRingIdList,
                iIsUpsrCdit);

    }

    /**
     * Sorts the given paths into the entity order that each connection type requires and asks the
     * node's connection models to create the connection, storing the result in loConn. Unhandled
     * types and unusable UPSR layouts return without creating anything, leaving loConn unchanged.
     */
    protected void createLoConnOnNE(ICircuitId cktid, ILoDefModel[][] allPaths,
            int numInputs, int numOutputs,
            int[] jRingIdList, boolean[] izUpsrCdit)
            throws CircuitProvError, ConnectionTypeError, ObjNotFound,
            InvalidPath, PathInUse, CTCUserException, InvalidState,
            NoMoreLoCapableHo, AdminStateProvisioningError,
            InsufficientBandwidth {
        ILoDefModel[] inputs = allPaths[0];
        ILoDefModel[] outputs = allPaths[1];
        ILoDefModel[] omniSpans = allPaths[2];

        IConnectionModels cMs = getNodeModel().getConnectionModels();

        if (dbgOn()) {
            db.println("createLoConnOnNE:connType="
                    + EnumStrings.getString(IConnectionType.class,
                            getConnectionType()));
        }

        ILoDefModel[] models;
        int connType = getConnectionType();
        IAdminStateOpt admStOpt = new AdminStateOpt();
        admStOpt.setAdminState(getAdminState());

        // No selector attributes are sent by default. Only the protected types 2, 3, 6, 10 and 11
        // below replace them with the node's UPSR attributes.
        IConnCreateAttrs connAttrs = new ConnCreateAttrs();
        connAttrs.setCktName(this.connName);
        connAttrs.setAdminStateOpt(admStOpt);
        connAttrs.setSelectorAttrsOpt(null);
        connAttrs.setDriNodeTypeOpt(new DriNodeTypeOpt(this.driNodeType));

        // Nodes lacking ENHANCED_STATE_MODEL accept only admin state 0. Any other state is
        // rejected here, before any entity array is built or the NE is contacted.
        if (!getNetElement().getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)
                && (0 != getAdminState())) {
            db.info("PreOdin node " + getName() + " does not support admin state provisioning");
            throw new AdminStateProvisioningError(
                    "Node " + getName()
                    + " does not support circuit state " + translateAdminState(getAdminState())
                    + ": use " + translateAdminState(0));
        }

        // Model building and creation happen while holding the shared TL1 connection collection,
        // so they do not interleave with other code that locks it.
        synchronized (TL1ObjectManager.instance().getTL1Conns()) {
            // Types 0 and 9 put the first input ahead of every output. One input and two outputs
            // give [in0, out0, out1].
            if (connType == 0) {
                models = new ILoDefModel[1 + outputs.length];
                models[0] = inputs[0];
                for (int i = 0; i < outputs.length; i++) {
                    models[i + 1] = outputs[i];
                }
            } else if (connType == 9) {
                models = new ILoDefModel[1 + outputs.length];
                models[0] = inputs[0];
                for (int i = 0; i < outputs.length; i++) {
                    models[i + 1] = outputs[i];
                }
            } else if (connType == 1) {
                // A two-way connection uses both omni spans when exactly two exist, and otherwise
                // the first input and first output.
                models = new ILoDefModel[2];

                if (dbgOn()) {
                    db.println("Create LO Connection: createLoTwoWay");
                }
                if (omniSpans.length == 2) {
                    models[0] = omniSpans[0];
                    models[1] = omniSpans[1];
                } else {
                    models[0] = inputs[0];
                    models[1] = outputs[0];
                }

            } else if (connType == 18) {
                // The diagnostic type carries a single entity, the first output. The node must
                // advertise both DIAGNOSTIC_CONNECTION and XCVXC or ConnectionTypeError is thrown.
                models = new ILoDefModel[1];

                if (dbgOn()) {
                    db.println("Create LO Connection: DIAGNOSTIC");
                }

                models[0] = outputs[0];

                if (!this.getNodeModel().provides(Feature.DIAGNOSTIC_CONNECTION)
                        || !this.getNodeModel().provides(Feature.XCVXC)) {
                    throw new ConnectionTypeError(
                            "PRBS Generator feature not supported on " + getName());
                }

            } else if (connType == 2) {
                //In this case there are two inputs one output or 2 outputs one input
                //So the number of entities in the connection is going to be 3.
                ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
                selAttrsOpt.setHoUpsrAttributes(this.getUpsrAttributes());
                connAttrs.setSelectorAttrsOpt(selAttrsOpt);
                models = new ILoDefModel[3];
                // The choice uses the numInputs and numOutputs arguments rather than the array
                // lengths, so those counts must agree with the arrays.
                if (numInputs == 2) {
                    models[0] = inputs[0];
                    models[1] = inputs[1];
                    models[2] = outputs[0];
                } else if (numOutputs == 2) {
                    models[0] = outputs[0];
                    models[1] = outputs[1];
                    models[2] = inputs[0];
                } else {
                    // neither two inputs nor two outputs
                    if (dbgOn()) {
                        db.println("Warning! createLoConnection: bad UPSR case");
                    }
                    // Returning here skips the create call, leaving loConn as it was.
                    return;
                }
            } else if (connType == 4) {
                // Type 4 takes two outputs then one input, and unlike the other protected types it
                // sends no selector attributes.
                models = new ILoDefModel[3];
                models[0] = outputs[0];
                models[1] = outputs[1];
                models[2] = inputs[0];
            } else if (connType == 3) {
                ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
                selAttrsOpt.setHoUpsrAttributes(this.getUpsrAttributes());
                connAttrs.setSelectorAttrsOpt(selAttrsOpt);
                models = new ILoDefModel[4];
                models[0] = inputs[0];
                models[1] = inputs[1];
                models[2] = outputs[0];
                models[3] = outputs[1];
            } else if (connType == 6) {
                ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
                selAttrsOpt.setHoUpsrAttributes(this.getUpsrAttributes());
                connAttrs.setSelectorAttrsOpt(selAttrsOpt);

                // The array holds two leading entities followed by every output. For example, two
                // outputs give four slots.
                models = new ILoDefModel[2 + outputs.length];
                //Omni spans mean a UPSR circuit on a unidir DRI
                if (omniSpans.length > 0) {
                    if (omniSpans.length == 2) {
                        // Of two omni spans, the one whose UPSR flag is set while the other's is
                        // clear goes second. If both flags are equal the connection is not
                        // created.
                        if (izUpsrCdit[1] && !izUpsrCdit[0]) {
                            models[0] = inputs[0];
                            models[1] = omniSpans[1];
                            for (int i = 0; i < outputs.length; i++) {
                                models[i + 2] = outputs[i];
                            }
                        } else if (izUpsrCdit[0] && !izUpsrCdit[1]) {
                            models[0] = inputs[0];
                            models[1] = omniSpans[0];
                            for (int i = 0; i < outputs.length; i++) {
                                models[i + 2] = outputs[i];
                            }
                        } else {
                            if (dbgOn()) {
                                db.println("Error: Both omnispans cannot be in the "
                                        + "source ring");
                            }
                            return;
                        }
                    } else {
                        // A single omni span is always placed second, with no flag check.
                        models[0] = inputs[0];
                        models[1] = omniSpans[0];
                        for (int i = 0; i < outputs.length; i++) {
                            models[i + 2] = outputs[i];
                        }
                    }
                    if (dbgOn()) {
                        db.println("Unidir DRI circuit: UPSR_DC");
                    }
                } else if (jRingIdList.length == 2 && jRingIdList[0] > jRingIdList[1]) {
                    models[0] = inputs[1];
                    models[1] = inputs[0];
                    for (int i = 0; i < outputs.length; i++) {
                        models[i + 2] = outputs[i];
                    }
                } else {
                    // 2 inputs, then the outputs
                    models[0] = inputs[0];
                    models[1] = inputs[1];
                    for (int i = 0; i < outputs.length; i++) {
                        models[i + 2] = outputs[i];
                    }
                }
            } else if (connType == 10) {
                ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
                selAttrsOpt.setHoUpsrAttributes(this.getUpsrAttributes());
                connAttrs.setSelectorAttrsOpt(selAttrsOpt);

                models = new ILoDefModel[3];
                if (dbgOn()) {
                    db.println("createUpsrDri(), omniSize=" + omniSpans.length
                            + " inSize=" + inputs.length
                            + " outSize=" + outputs.length);
                }
                // Type 10 places the omni span in the middle. When the first UPSR flag is clear
                // the order is out0, omni0, in0; otherwise it is in0, omni0, out0.
                if (!izUpsrCdit[0]) {
                    models[0] = outputs[0];
                    models[1] = omniSpans[0];
                    models[2] = inputs[0];
                } else {
                    models[0] = inputs[0];
                    models[1] = omniSpans[0];
                    models[2] = outputs[0];
                }
            } else if (connType == 11) {
                ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
                selAttrsOpt.setHoUpsrAttributes(this.getUpsrAttributes());
                connAttrs.setSelectorAttrsOpt(selAttrsOpt);

                models = new ILoDefModel[4];
                if (dbgOn()) {
                    db.println("invoking createUpsrIdri()");
                }

                // Type 11 uses both omni spans, with the flagged one second and the other last.
                // For example, flags [false, true] give [in0, omni1, out0, omni0]. Equal flags
                // abort without creating.
                if (izUpsrCdit[1] && !izUpsrCdit[0]) {
                    models[0] = inputs[0];
                    models[1] = omniSpans[1];
                    models[2] = outputs[0];
                    models[3] = omniSpans[0];
                } else if (izUpsrCdit[0] && !izUpsrCdit[1]) {
                    models[0] = inputs[0];
                    models[1] = omniSpans[0];
                    models[2] = outputs[0];
                    models[3] = omniSpans[1];
                } else {
                    if (dbgOn()) {
                        db.println("Error: Both omnispans cannot be in the "
                                + "source ring");
                    }
                    return;
                }
            } else {
                if (dbgOn()) {
                    db.println("circuit Node: createLoConnection: Unknown connection type "
                            + this.getConnectionType());
                }
                return;
            }
            //connection is created here
            loConn = cMs.createLoConnection(cktid, connType, models, connAttrs);

            // A connection created under a null circuit id is registered so it can be tracked;
            // setConnectionCircuitId deregisters it once a real id is set.
            if (NetCcatCircuit.isNullCircuitId(cktid)) {
                if (loConn != null) {
                    registerNullCircuitConnection(getNetElement(), loConn);
                }
            }
            return;
        }
    }

    /*
     * Return the next valid bi span of this connection on the route
     * from the given completed bi span
     */
    protected NetCircuitSpan findNextBiSpanOnRoute(NetCircuitSpan bispan) {
        // Without a model, a null entity array is handed to the superclass search.
        IEntityModel[] entities = null;
        if (loConn != null) {
            entities = loConn.getPathEntities();
        }
        return this.findNextBiSpanOnRoute(entities, bispan);
    }

    /**
     * Writes the id to the model and caches it in cktId only when a model exists. Otherwise the
     * cached id is left unchanged.
     */
    public void setConnectionCircuitId(ICircuitId cktid) {

        if (dbgOn()) {
            db.println("setting the connection circuit Id at " + this.getName()
                    + " to " + NetCircuit.prettyString(cktid));
        }

        // Set the connection model field
        if (loConn != null) {
            loConn.setCircuitId(cktid);

            // Set the cached id of nodes and connections
            this.cktId = cktid;

            // Moving off a null id undoes the registration made when the connection was created.
            if (!NetCircuit.isNullCircuitId(cktid)) {
                deregisterNullCircuitConnection(getNetElement(),
                        loConn);
            }

        }

    }

    public ICircuitId getConnectionCircuitId() {
        try {
            // Returns null both when there is no model and when reading the id fails with an I/O
            // error.
            return (loConn == null) ? null : loConn.getCircuitId();
        } catch (AbstractCmsIOException dioe) {
            return null;
        }
    }

    public int getUpsrReversionMode() {
        if (loConn != null) {
            // -1 when no model exists; otherwise the reversion mode from the model's UPSR
            // reversion settings.
            return loConn.getUpsrReversion().getReversionMode();
        }
        return -1;
    }

    public IConnectionModel getConn() {
        return this.loConn;
    }

    protected void setConn(IConnectionModel conn) {
        // The model must be an ILoConnectionModel or the cast fails.
        this.loConn = (ILoConnectionModel) conn;
    }

    protected Object getRollFromPath(IRollModel roll) {
        // the roll model may be null
        ILoRollModel loRoll = (ILoRollModel) roll;
        // A null roll yields a null path, here and in getRollToPath.
        if (loRoll != null) {
            return loRoll.getRollFromPath();
        }
        return null;
    }

    protected Object getRollToPath(IRollModel roll) {
        // the roll model may be null
        ILoRollModel loRoll = (ILoRollModel) roll;
        if (loRoll != null) {
            return loRoll.getRollToPath();
        }
        return null;
    }

    /**
     * True only when the roll reports finish code 3 and the circuit end built from the given path
     * equals the one built from the roll-to path. Any exception along the way is reported as
     * false.
     */
    protected boolean isCompletedRollToPath(Object path, IRollModel roll) {
        ILoRollModel loRoll = (ILoRollModel) roll;
        if (loRoll == null) {
            return false;
        }
        try {
            if (loRoll.getRollFinish() != 3) {
                return false;
            }
            NetCircuitEnd ce = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(),
                    getRollToPath(loRoll));
            if (!NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), path).equals(ce)) {
                return false;
            }
            // Side effect: marks the roll as completed on this node. Nothing in this class clears
            // the flag.
            rollHasCompleted = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the LO roll by this connection's index only when inRoll() is true. A connection
     * unknown to the models gives null instead of an error.
     */
    protected IRollModel getRoll() {
        ILoRollModel loRolls = null;
        if (inRoll()) {
            try {
                IConnectionModels cMs = getConn().getNodeModel().getConnectionModels();
                loRolls = cMs.getLoRollModels(getConn().getIndex());

            } catch (NoSuchConnection ne) {
                loRolls = null;
            }
        }
        return loRolls;
    }

    protected boolean completeCheck() {
        // The node at a LAP HO grooming end has nothing to verify, so it counts as complete.
        if (getConn() == null) {
            if (dbgOn()) {
                db.println("this is the node on LAP HO grooming end which has no LO cross-connect");
            }
            return true;
        } else {
            return super.completeCheck();
        }
    }

    /**
     * True when some source or drop shares its entity index with a span at this NE whose link is
     * not LAP. The outer loop's first pass walks the sources, and the second walks the drops after
     * iter is reassigned.
     */
    protected boolean isDropLinkEndpoint() {
        Iterator iter = sources.iterator();
        for (int i = 0; i < 2; i++) {
            while (iter.hasNext()) {
                NetCircuitEnd source = (NetCircuitEnd) iter.next();
                Iterator iterAllSpans = getAllSpans().keySet().iterator();
                while (iterAllSpans.hasNext()) {
                    NetCircuitSpan span = (NetCircuitSpan) iterAllSpans.next();
                    if (source.getEntityIndex() == span.getEntityIndex(getNetElement())) {
                        if (!span.getLink().isLAP()) {
                            return true;
                        }
                    }
                }
            }
            iter = drops.iterator();
        }
        return false;
    }

    protected int findConnType() {
        INetCircuit ct = this.circuit.useLAP();
        if ((ct != null)
                && (this.getNetElement().getNodeId() == ct.getPrimarySource().getNodeId())) {
            // At a LAP primary source, more than one span makes the layout unusable and returns
            // -1, which createConnection rejects.
            if (this.totalSpans() > 1) {
                if (dbgOn()) {
                    db.println("One than one span on this LO circuit node of LAP STS grooming end");
                }
                return -1;
            }
        }
        return super.findConnType();
    }

    protected void removeActiveEndpoint(NetCircuitSpan span) {
        // No active endpoints exist to remove when there is no LO connection.
        if (getConn() == null) {
            return;
        }
        super.removeActiveEndpoint(span);
    }

    protected void simulateConnection() {
        // Null makes the overload below derive the missing end from the first originating or
        // terminating span.
        simulateConnection(null);
    }

    protected void simulateConnection(INetElement ne, int entityIndex,
            IHoNum ho, ILoNum lo) {
        // Wraps the NE, entity index, HO and LO in a NetCircuitEnd (flag false) converted for this
        // node, then records it as the simulated end.
        simulateConnection(NetCircuitEndFactory.convertCircuitEnd(this,
                new NetCircuitEnd(ne.getNodeId(), entityIndex, ho, lo, false)));
    }

    /**
     * Records a two-element path-end list without any model. The given end, or a span endpoint
     * when it is null, supplies the side that is not a source or drop.
     */
    protected void simulateConnection(NetCircuitEnd connEnd) {
        LinkedList paths = new LinkedList(); // line path ends
        NetCircuitEnd src = null;
        NetCircuitEnd dst = null;

        // A count other than 2 is only logged; the path ends are still built from the first
        // entries.
        if (this.numberOfPaths != 2) {
            if (dbgOn()) {
                debug("simulateConnection():ERROR! paths != 2  at "
                        + this.getName());
            }
        }

        // With a source S and origin span O, the ends are [S, endpoint of O]. Without sources they
        // are [endpoint of the first terminating span, first drop]. Empty lists throw
        // IndexOutOfBoundsException.
        if (this.getSources().size() != 0) {
            src = (NetCircuitEnd) this.getSources().get(0);
            if (connEnd == null) {
                dst = getSpanEndpoint((NetCircuitSpan) this.getOrigSpans().get(0));
            } else {
                dst = connEnd;
            }
        } else {
            if (connEnd == null) {
                src = getSpanEndpoint((NetCircuitSpan) this.getTermSpans().get(0));
            } else {
                src = connEnd;
            }
            dst = (NetCircuitEnd) this.getDrops().get(0);
        }
        paths.add(src);
        paths.add(dst);
        updateConnectionPathEnds(paths);

    }

    protected void setupConnListOnDiscovery() {
        // Nothing is rebuilt while the circuit is being created; discovery alone rebuilds the list
        // here.
        if (circuit.getCktOperation() == INetCircuitOperation.CREATE) {
            return;
        }

        if (getConn() == null) {

            // no LO cross-connect at this node
            if (dbgOn()) {
                debug("setupConnListOnDiscovery at " + this.getName());
            }

            this.connections.clear();

            /*
             Hm... In LAP case, there will always be 1 drop, 1 span
             or 1 source, 1 span
             */

            if ((sources.size() + drops.size() != 1)
                    || (this.getAllSpansList().size() != 1)) {
                db.println("setupConnListOnDiscovery: ERROR - invalid LAP "
                        + "connection on " + this.getName());
                return;
            }

            // Type 0 becomes a single one-way connection, from the source to the span or from the
            // span to the drop.
            if (this.connType == 0) {

                OnewayConnection conn = new OnewayConnection("oneway1");
                this.connections.add(conn);

                if (sources.size() > 0) {
                    conn.addInput(sources.get(0));
                    conn.addOutput(this.getAllSpansList().get(0));
                } else if (drops.size() > 0) {
                    conn.addOutput(drops.get(0));
                    conn.addInput(this.getAllSpansList().get(0));
                }
            } else if (this.connType == 1) {

                // Type 1 becomes two one-way connections covering both directions between the end
                // and the span. Other types leave the list empty.
                OnewayConnection conn = new OnewayConnection("oneway1");
                this.connections.add(conn);

                OnewayConnection conn2 = new OnewayConnection("oneway2");
                this.connections.add(conn2);

                if (sources.size() > 0) {
                    conn.addInput(sources.get(0));
                    conn.addOutput(this.getAllSpansList().get(0));

                    conn2.addOutput(sources.get(0));
                    conn2.addInput(this.getAllSpansList().get(0));
                } else if (drops.size() > 0) {
                    conn.addOutput(drops.get(0));
                    conn.addInput(this.getAllSpansList().get(0));

                    conn2.addInput(drops.get(0));
                    conn2.addOutput(this.getAllSpansList().get(0));
                }
            }
            this.prettyPrintConnectionList(db);

        } else {
            super.setupConnListOnDiscovery();
        }
    }

    protected String validateConnAdminState(int state) {
        // Returns null when there is no LO connection, so no message is reported for a node
        // without one.
        if (loConn == null) {
            return null;
        }
        return super.validateConnAdminState(state);
    }

    protected void setConnAdminState(int state)
            throws AdminStateProvisioningError {
        // With no LO connection the admin state change is skipped and no error is raised.
        if (loConn != null) {
            super.setConnAdminState(state);
        }
    }

    /**
     * Overrides a method to check whether this node hosts the primary source
     * of the LAP circuit. If so, the LAP circuit's source node admin state is
     * returned.
     *
     * @return The admin state.
     */
    public int getAdminState() {
        final INetCircuit halfCircuit = this.circuit.useLAP();
        if (null != halfCircuit) {
            final INetCircuitEnd src = halfCircuit.getPrimarySource();
            if (null != src) {
                @SuppressWarnings("all") // Avoid "Unecessary()" check by JLint.
                        final boolean srcIsLOCircuitSrc =
                        getNetElement().getNodeId() == src.getNodeId();
                // The node ids of this NE and the LAP circuit's primary source are compared; a
                // match reports the admin state of the LAP circuit's source node.
                if (srcIsLOCircuitSrc) {
                    return halfCircuit.getSrcCircuitNode().getAdminState();
                }
            }
        }
        return super.getAdminState();
    }

    /**
     * Follows the same rule as getAdminState: the node at the LAP primary source reports the
     * service state of the LAP circuit's source node, and every other node uses its own.
     */
    public int getServiceState() {
        final INetCircuit halfCircuit = this.circuit.useLAP();
        if (null != halfCircuit) {
            final INetCircuitEnd src = halfCircuit.getPrimarySource();
            if (null != src) {
                @SuppressWarnings("all") // Avoid "Unecessary()" check by JLint.
                        final boolean srcIsLOCircuitSrc =
                        getNetElement().getNodeId() == src.getNodeId();
                if (srcIsLOCircuitSrc) {
                    return halfCircuit.getSrcCircuitNode().getServiceState();
                }
            }
        }
        return super.getServiceState();
    }

    protected boolean validateUniDirectionalConn() {
        // A node in state 3 without an LO connection fails validation at once, without consulting
        // the superclass.
        if (this.getState() == 3 && this.getConn() == null) {
            // no LO connection exists at this node
            return false;
        }
        return super.validateUniDirectionalConn();
    }

    protected boolean dbgOn() {
        // Debugging is on if either this class's channel or the superclass's switch is enabled.
        return db.on() || super.dbgOn();
    }

    /**
     * Prints unconditionally; every caller in this class wraps the call in a dbgOn() check.
     */
    private void debug(String s) {
        db.println(s);
    }

}
