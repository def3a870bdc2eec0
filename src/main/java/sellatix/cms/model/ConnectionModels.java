/*
 * Wraps a NodeModel's connection-model service behind a swappable IConnectionModels delegate, so
 * callers hold one stable object while the delegate behind it is replaced or removed. The expected
 * sequence is: construct with the node, call init, then call setDelegate. setDelegate tears down
 * any previous delegate, registers this object to receive the new delegate's updates, and tells
 * this object's own observers ADDED. Query methods check the delegate field first and return empty
 * arrays, null or -1 when it is unset. Create methods consult the node's Feature flags to pick
 * which delegate overload to call, or throw DeprecatedMethodCalled. update() passes the delegate's
 * notifications on to this object's observers, and dispose() destroys the delegate under the same
 * lock that setDelegate uses.
 */
package sellatix.cms.model;

import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * Implements IConnectionModels, so code that expects the delegate's interface can use this wrapper
 * in its place. Implements IObserver, so the delegate's notifications arrive in update(). Each
 * interface method here does one of four things: passes straight through to the delegate, guards
 * against a missing delegate or feature, chooses among delegate overloads by node feature, or
 * throws DeprecatedMethodCalled.
 */
public class ConnectionModels extends NetModelObserver implements IConnectionModels, IObserver {
    /**
     * Null from construction until setDelegate, and null again after destroyDelegate. It is
     * assigned only inside synchronized(this) blocks. The query methods copy it into a local
     * before testing and using it, so the null check and the call see the same object.
     */
    private IConnectionModels delegate;

    /**
     * Set once in the constructor and never reassigned. Every provides(Feature...) check that
     * routes a create or query call asks this node. It is also the parent of this object's debug
     * object and the value returned by getNodeModel.
     */
    private NodeModel node;

    /**
     * A non-static inner class, so each instance is tied to the ConnectionModels that created it.
     * That link is what lets sendAddedUpdate reach the enclosing object's private notifyAdded.
     */
    public class ConnectionModelsDebug extends SDebug {
        public ConnectionModelsDebug(KDebug parentDebug, String debugName) {
            super(parentDebug, debugName);
        }

        /**
         * Sends the same ADDED notification that setDelegate sends, without replacing or
         * registering any delegate. It is the only caller of notifyAdded.
         */
        public final void sendAddedUpdate() {
            ConnectionModels.this.notifyAdded();
        }

        /**
         * Adds nothing beyond SDebug.dispose. It exists as an override point on this subclass.
         */
        public void dispose() {
            super.dispose();
        }

    }

    /**
     * Instantiates a new connection models.
     */
    public ConnectionModels(NodeModel nm) {
        // The superclass is given null here, and the delegate stays unset until setDelegate is
        // called.
        super(null);

        // nm must be non-null: two lines below, node.db is read to build the debug object, so a
        // null node fails inside the constructor.
        node = nm;
        // Starting with null means that, before setDelegate, the array getters return zero-length
        // arrays, and the getDelegate-based lookups throw NetCmsCommFailException.
        delegate = null;
        // The debug object is parented on the node's own debug object and named
        // "ConnectionModels". Because it is a ConnectionModelsDebug, it can trigger this object's
        // ADDED notification.
        db = new ConnectionModelsDebug(node.db, "ConnectionModels");
    }

    /**
     * init should be called after the object has been instantiated. The delegate connection models are set using setDelegate.
     */
    public void init() {
        // Only forwards to the inherited init0. Following the documented order, it runs after
        // construction and before setDelegate supplies the delegate.
        init0();
    }

    /**
     * Detaches and destroys the current delegate.
     */
    private void destroyDelegate() {

        // Precondition: delegate is non-null and the caller holds this object's monitor. Both
        // callers, dispose and setDelegate, test for null inside synchronized(this) before
        // calling.
        if (db.on())
            db.println("CMs.destroyDelegate(): Entry");

        // deleting this objects's observation on the delegate connection models because we are totally
        // abandoning the delegate from now on...
        ModelIndirectObservable.instance().deleteObserver((IObservable) delegate, (IObserver) this);

        // disassociate this delegate connection models from the node model.
        // If the node model delegate provides NMD_BASED_CM_DESTROY, it does this itself
        // and this call is not needed.
        if (!node.provides(Feature.NMD_BASED_CM_DESTROY)) {
            // Reached when the node lacks NMD_BASED_CM_DESTROY, so this class calls destroy on the
            // delegate itself instead of leaving it to the node.
            if (db.on())
                db.println("CMs.destroyDelegate(): NMD_BASED_CM_DESTROY Feature is not provided.");

            // Any Exception from the delegate's destroy is caught and only reported. It never
            // reaches setDelegate or dispose, and the field is still cleared below.
            try {
                delegate.destroy();
            } catch (Exception e) {
                if (db.on()) {
                    db.println("CMs.destroyDelegate(): Exception while attempting to destroy the ConnectionModelsDelegate:  " + e);
                    SDebug.printStackTrace(e);
                }
            }
        }

        // Cleared even when destroy threw. Afterwards the getters fall back to empty results, and
        // a later dispose or setDelegate sees null and does not destroy the same delegate a second
        // time.
        delegate = null;

        if (db.on())
            db.println("CMs.destroyDelegate(): Exit");
    }

    /**
     * Destroy.
     */
    @Override
    public void destroy() {

        // Only logs and calls the superclass. The delegate is left in place here; it is destroyed
        // only by dispose or by a later setDelegate.
        if (db.on())
            db.println("destroy");

        super.destroy();
    }

    /**
     * Dispose.
     */
    @Override
    public void dispose() {

        // Teardown order is: delegate first, then the debug object, then the superclass.
        if (db.on())
            db.println("dispose");

        // Uses the same monitor as setDelegate, so a delegate swap and a disposal cannot both run
        // destroyDelegate on the same object at once.
        synchronized (this) {
            if (delegate != null)
                destroyDelegate();
        }

        // Runs after the synchronized block because destroyDelegate itself writes through db while
        // it tears down the delegate.
        db.dispose();

        super.dispose();
    }

    /**
     * Replaces the delegate. Example: setDelegate(A) and then setDelegate(B). The second call
     * unregisters and destroys A, stores B, registers this object on B, and notifies ADDED again,
     * so observers see two ADDED updates in total.
     */
    public void setDelegate(IConnectionModels delegate_) {

        if (db.on())
            db.println("setDelegate");

        // Destroying the old delegate, assigning the new one and registering on it happen as one
        // unit with respect to dispose, which takes the same lock.
        synchronized (this) {
            if (delegate != null) {
                destroyDelegate();
            }

            delegate = delegate_;

            // Registration comes after the assignment, so by the time the new delegate's
            // notifications can reach update(), they pass the o == delegate test there.
            ModelIndirectObservable.instance().addObserver((IObservable) delegate, (IObserver) this);
        }

        // Notifies outside the lock. Observers receive ADDED only after the new delegate is
        // stored, so queries they make in response already go to it.
        setChanged();
        notifyObservers(ModelUpdateType.ADDED);
    }

    /**
     * This method processes the update from the connection models delegate.
     * 
     * @param o The object that sent the update.
     * @param arg The change specific update that has been sent.
     */
    public void update(IObservable o, Object arg) {
        if (o == delegate || (delegate != null && delegate.equals(o))) {
            if (db.on())
                db.println("update from delegate");

            // The delegate's update argument is passed on unchanged, so this object's observers
            // see the same update kinds as if this object had produced them.
            setChanged();
            notifyObservers(arg);
        } else {
            // Any sender that is not the delegate takes this branch. Its update is forwarded to
            // the delegate rather than to this object's observers.
            if (db.on())
                db.println("update from " + o.getClass().toString());

            // Without a delegate the update is dropped. The sender is cast to
            // java.util.Observable, so a sender that is only an IObservable would cause a
            // ClassCastException here.
            if (delegate != null) {
                delegate.update((Observable) o, arg);
            }
        }
    }

    /**
     * Returns the delegate, failing if none is set.
     */
    private IConnectionModels getDelegate() {
        // The throw has no throws clause behind it, so NetCmsCommFailException is unchecked.
        // Callers that use getDelegate fail loudly, while the array getters quietly return empty
        // results.
        if (delegate == null) {
            throw new NetCmsCommFailException("No delegate for ConnectionModels");
        }

        return delegate;
    }

    /**
     * Same two steps that end setDelegate. Its only caller is
     * ConnectionModelsDebug.sendAddedUpdate.
     */
    private void notifyAdded() {
        setChanged();
        notifyObservers(ModelUpdateType.ADDED);
    }

    /*
     * ----------------------------------------------------------------- Functionality implemented by delegate.
     * -----------------------------------------------------------------
     */

    public IHoConnectionModel[] getHoConnectionModels() {

        // Reads the field once into a local, so a concurrent setDelegate or dispose cannot turn it
        // null between the check and the call. The zero-length array lets callers loop without a
        // null check.
        IConnectionModels cms = delegate;
        if (cms == null)
            return new IHoConnectionModel[0];
        return cms.getHoConnectionModels();
    }

    public IOchncConnectionModel[] getOchncConnectionModels() {
        IConnectionModels cms = delegate;
        // Needs both a delegate and the OCHNC_PROVISIONING feature. Example: a node with a
        // delegate but without that feature still gets an empty array.
        if (cms != null && node.provides(Feature.OCHNC_PROVISIONING))
            return cms.getOchncConnectionModels();
        return new IOchncConnectionModel[0];
    }

    public List getOchncConnectionModels(int connIndex) {
        IConnectionModels cms = delegate;
        // With no delegate this returns null rather than an empty List, so callers must check.
        // Once a delegate is set, the call reaches it whether or not the node reports
        // OCHNC_PROVISIONING.
        if (cms == null && !node.provides(Feature.OCHNC_PROVISIONING))
            return null;
        if (cms == null)
            return null;
        return cms.getOchncConnectionModels(connIndex);
    }

    public IOchTrailAditModel[] getOchTrailAditModels() {
        IConnectionModels cms = delegate;
        // Gated on OCH_TRAIL_PROVISIONING as well as on the delegate. Without either one, the
        // result is a zero-length array.
        if (cms != null && node.provides(Feature.OCH_TRAIL_PROVISIONING))
            return cms.getOchTrailAditModels();
        return new IOchTrailAditModel[0];
    }

    public IOchccConnectionModel[] getOchccConnectionModels() {
        IConnectionModels cms = delegate;
        // Uses the same OCH_TRAIL_PROVISIONING gate as getOchTrailAditModels, so both lists are
        // empty or delegate-backed together.
        if (cms != null && node.provides(Feature.OCH_TRAIL_PROVISIONING))
            return cms.getOchccConnectionModels();
        return new IOchccConnectionModel[0];
    }

    public IStsConnectionModel[] getStsConnectionModels() {
        // Throws DeprecatedMethodCalled on every call; getHoConnectionModels is the working list
        // of connection models here.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getStsConnectionModels()");
    }

    public IHoPathDefModel getHoPathDef(ILoDefModel dst) {
        // Unlike the list getters, this throws NetCmsCommFailException when no delegate is set
        // instead of returning null.
        return getDelegate().getHoPathDef(dst);
    }

    public IStsPathDefModel getStsPathDef(IVtDefModel dst) {
        // Throws DeprecatedMethodCalled on every call; getHoPathDef, which takes an ILoDefModel,
        // is the working lookup.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getStsPathDef()");
    }

    public ILoConnectionModel[] getLoConnectionModels() {
        IConnectionModels cms = delegate;
        // Zero-length array when no delegate is set. Otherwise it returns exactly what the
        // delegate returns.
        if (cms == null)
            return new ILoConnectionModel[0];
        return cms.getLoConnectionModels();
    }

    public IVtConnectionModel[] getVtConnectionModels() {
        // Throws DeprecatedMethodCalled on every call; getLoConnectionModels serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getVtConnectionModels()");
    }

    public ILoAditModel[] getLoAditModels() {
        // Zero-length array when no delegate is set. Otherwise it returns the delegate's array as
        // is.
        IConnectionModels cms = delegate;
        if (cms == null)
            return new ILoAditModel[0];
        return cms.getLoAditModels();
    }

    public IVtAditModel[] getVtAditModels() {
        // Throws DeprecatedMethodCalled on every call; getLoAditModels is the working list.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getVtAditModels()");

    }

    public IHoRollModel[] getHoRollModels() {
        // HO roll models: zero-length array when no delegate is set, otherwise the delegate's
        // array.
        IConnectionModels cms = delegate;
        if (cms == null)
            return new IHoRollModel[0];
        return cms.getHoRollModels();
    }

    public ILoRollModel[] getLoRollModels() {
        // LO roll models: zero-length array when no delegate is set, otherwise the delegate's
        // array.
        IConnectionModels cms = delegate;
        if (cms == null)
            return new ILoRollModel[0];
        return cms.getLoRollModels();
    }

    public IStsRollModel[] getStsRollModels() {
        // Throws DeprecatedMethodCalled on every call; the HO and LO roll getters above serve this
        // role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getStsRollModels()");
    }

    public IHoRollModel getHoRollModels(int connIndex) throws NoSuchConnection {
        // With no delegate this returns null instead of throwing NoSuchConnection. When a delegate
        // is set, NoSuchConnection for an unknown index can only come from the delegate.
        IConnectionModels cms = delegate;
        if (cms == null)
            return null;
        return cms.getHoRollModels(connIndex);
    }

    public ILoRollModel getLoRollModels(int connIndex) throws NoSuchConnection {
        // Same contract as the HO single-roll lookup: null without a delegate, otherwise the
        // delegate's result or its NoSuchConnection.
        IConnectionModels cms = delegate;
        if (cms == null)
            return null;
        return cms.getLoRollModels(connIndex);
    }

    public IStsRollModel getStsRollModels(int connIndex) throws NoSuchConnection {
        // Throws DeprecatedMethodCalled on every call, whatever connIndex is.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getStsRollModels(int connIndex)");
    }

    public INodeModel getNodeModel() {
        // Returns the NodeModel given to the constructor, typed as INodeModel. It is never null
        // once construction has succeeded.
        return node;
    }

    public List getHoConnectionsUsingPath(IHoPathDefModel hopathdef) throws NoSuchConnection {
		// Starts as null and is always assigned by one of the two branches below, so the method
		// never returns null itself.
		List connlist = null;
		IConnectionModels deldegate = delegate;
		// Asks the delegate only when the node reports STS_CONNS_USING_PATH and a delegate is
		// present.
		if (getNodeModel().provides(Feature.STS_CONNS_USING_PATH) && deldegate != null) {
			connlist = deldegate.getHoConnectionsUsingPath(hopathdef);
		} else {
			// Otherwise a new empty ArrayList is built on each call, so a caller may add to it
			// without affecting any other caller.
			connlist = new ArrayList();
		}
		return connlist;

	}

    public List getStsConnectionsUsingPath(IStsPathDefModel vtpathdef) throws NoSuchConnection {
        // Throws DeprecatedMethodCalled on every call; getHoConnectionsUsingPath is the working
        // lookup.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getStsConnectionsUsingPath()");
    }

    public IStsCircuitPartModel getStsCircuitPart(ICircuitId ckt_id) throws NoSuchCircuit, WrongCircuitType {
        // Throws DeprecatedMethodCalled on every call, before the circuit id is looked at.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getStsCircuitPart()");
    }

    public IHoConnectionModel getHoConnection(IHoPathDefModel parg) throws NoSuchConnection {
        // Needs a delegate, otherwise NetCmsCommFailException. NoSuchConnection comes from the
        // delegate.
        return getDelegate().getHoConnection(parg);
    }

    public IHoConnectionModel findHoConnectionModel(int conn_index) {
        // Needs a delegate, otherwise NetCmsCommFailException. What an unknown conn_index yields
        // is decided by the delegate.
        return getDelegate().findHoConnectionModel(conn_index);
    }

    public IStsConnectionModel getStsConnection(IStsPathDefModel vpathdef) throws NoSuchConnection {
        // Throws DeprecatedMethodCalled on every call; getHoConnection is the working lookup.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getStsConnection()");
    }

    public ILoAditModel getLoAdit(IHoPathDefModel hopathdef) throws NoSuchConnection {

        // Needs a delegate, otherwise NetCmsCommFailException. The ADIT for the HO path comes from
        // the delegate.
        return getDelegate().getLoAdit(hopathdef);
    }

    public IVtAditModel getVtAdit(IStsPathDefModel vtpathdef) throws NoSuchConnection {
        // Throws DeprecatedMethodCalled on every call; getLoAdit serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getVtAdit()");
    }

    public IVtConnectionModel getVtCircuitPart(ICircuitId ckt_id) throws NoSuchCircuit, WrongCircuitType {
        // Throws DeprecatedMethodCalled on every call, before the circuit id is looked at.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getVtCircuitPart()");
    }

    public ILoConnectionModel getLoConnection(ILoDefModel dst) throws NoSuchConnection {
        // Needs a delegate, otherwise NetCmsCommFailException. NoSuchConnection comes from the
        // delegate.
        return getDelegate().getLoConnection(dst);
    }

    public ILoConnectionModel findLoConnectionModel(int conn_index) {
        // Needs a delegate, otherwise NetCmsCommFailException. The result for an unknown
        // conn_index is decided by the delegate.
        return getDelegate().findLoConnectionModel(conn_index);
    }

    public IVtConnectionModel getVtConnection(IVtDefModel dst) throws NoSuchConnection {
        // Throws DeprecatedMethodCalled on every call; getLoConnection is the working lookup.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getVtConnection()");
    }

    public int getMainEntityIndex(IHoPathDefModel hopathdef) {
        // Has no sentinel value: without a delegate it throws NetCmsCommFailException, unlike
        // getBiggestEtherpathAvailable, which returns -1.
        return getDelegate().getMainEntityIndex(hopathdef);
    }

    public int getMainEntityIndex(IStsPathDefModel vtpathdef) {
        // Throws DeprecatedMethodCalled on every call; the IHoPathDefModel overload serves this
        // role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getMainEntityIndex()");
    }

    public short getMaxMultiCastDrops() {
        // Reads the field directly with no null check, so setDelegate must already have been
        // called.
        return delegate.getMaxMultiCastDrops();
    }

    public short getBiggestEtherpathAvailable() {
        // Without a delegate it returns -1, which callers can tell apart from any count the
        // delegate reports.
        if (delegate == null)
            return -1;
        return delegate.getBiggestEtherpathAvailable();
    }

    public IHoConnectionModel ftgCreateEtherStitch(ICircuitId ckt_id, short bw_in_timeslots) throws NoMoreEtherBandwidth, InsufficientBandwidth {
        // Uses the field directly, so a delegate must be set. Bandwidth exceptions come from the
        // delegate.
        return delegate.ftgCreateEtherStitch(ckt_id, bw_in_timeslots);
    }

    public IStsConnectionModel createEtherStitch(ICircuitId ckt_id, short bw_in_timeslots) throws NoMoreEtherBandwidth, InsufficientBandwidth {
        // Throws DeprecatedMethodCalled on every call; ftgCreateEtherStitch is the HO replacement.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createEtherStitch()");
    }

    public IHoConnectionModel createEtherStitchEnd(ICircuitId ckt_id, IHoPathDefModel path) throws PathInUse, InvalidPath, NoMoreEtherBandwidth,
            InsufficientBandwidth {
        // Passes straight to the delegate with no feature check. PathInUse, InvalidPath and the
        // bandwidth exceptions come from there.
        return delegate.createEtherStitchEnd(ckt_id, path);
    }

    public IStsConnectionModel createEtherStitchEnd(ICircuitId ckt_id, IStsPathDefModel path) throws PathInUse, InvalidPath, NoMoreEtherBandwidth,
            InsufficientBandwidth {
        // Throws DeprecatedMethodCalled on every call; the IHoPathDefModel overload serves this
        // role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createEtherStitchEnd()");
    }

    public IHoConnectionModel createEtherStitchThrough(ICircuitId ckt_id, IHoPathDefModel path1, IHoPathDefModel path2) throws PathInUse, InvalidPath,
            NoMoreEtherBandwidth, InsufficientBandwidth {
        // Passes both HO paths straight to the delegate with no feature check. A delegate must be
        // set.
        return delegate.createEtherStitchThrough(ckt_id, path1, path2);
    }

    public IStsConnectionModel createEtherStitchThrough(ICircuitId ckt_id, IStsPathDefModel path1, IStsPathDefModel path2) throws PathInUse,
            InvalidPath, NoMoreEtherBandwidth, InsufficientBandwidth {
        // Throws DeprecatedMethodCalled on every call; the IHoPathDefModel overload serves this
        // role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createEtherStitchThrough()");
    }

    public IHoConnectionModel createMonitor(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel[] destPaths, int provisioningState,
            String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // The caller's circuit name is forwarded only when the node reports TCCU. Otherwise it is
        // dropped and the delegate's four-argument overload is used. Many create methods below
        // follow this same rule.
        if (node.provides(Feature.TCCU)) {
            return delegate.createMonitor(cktId, sourcePath, destPaths, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createMonitor(cktId, sourcePath, destPaths, provisioningState);
        }
    }

    public IHoConnectionModel createOneWay(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel[] destPaths, int provisioningState,
            String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, CTCUserException {
        // Same TCCU rule: with TCCU the delegate receives nameFromCreateCircuitRequest, and
        // without it the name is discarded.
        if (node.provides(Feature.TCCU)) {
            return delegate.createOneWay(cktId, sourcePath, destPaths, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createOneWay(cktId, sourcePath, destPaths, provisioningState);
        }
    }

    public IOchncConnectionModel createOchncOneWay(ICircuitId cktId, IOchncPathDefModel sourcePath, IOchncPathDefModel destPath,
            int provisioningState) throws PathInUse, InvalidPath, InvalidPortState, CTCUserException {
        // Throws DeprecatedMethodCalled on every call; createOchncConnection reaches the
        // delegate's one-way form directly.
        throw new DeprecatedMethodCalled("deprecated IOchncConnectionModel createOchncOneWay()");
    }

    public IOchncConnectionModel createOchncTwoWay(ICircuitId cktId, IOchncPathDefModel[] pathA, IOchncPathDefModel[] pathZ,
            int provisioningState) throws PathInUse, InvalidPath, InvalidPortState, CTCUserException {
        // Throws DeprecatedMethodCalled on every call; createOchncConnection reaches the
        // delegate's two-way form directly.
        throw new DeprecatedMethodCalled("deprecated IOchncConnectionModel createOchncTwoWay()");
    }

    public IOchncConnectionModel createOchncOneWay(ICircuitId cktId, IOchncPathDefModel sourcePath, IOchncPathDefModel destPath,
            int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, InvalidPortState, CTCUserException {
        // Throws DeprecatedMethodCalled on every call, including this named variant.
        throw new DeprecatedMethodCalled("deprecated IOchncConnectionModel createOchncOneWay()");
    }

    public IOchncConnectionModel createOchncTwoWay(ICircuitId cktId, IOchncPathDefModel[] pathA, IOchncPathDefModel[] pathZ, int provisioningState,
            String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, InvalidPortState, CTCUserException {
        // Throws DeprecatedMethodCalled on every call, including this named variant.
        throw new DeprecatedMethodCalled("deprecated IOchncConnectionModel createOchncTwoWay()");
    }

    public IOchncConnectionModel createOchncConnection(ICircuitId ckt_id, int state, IOchncPathDefModel[] paths, IConnCreateAttrs params)
            throws PathInUse, InvalidPath, InvalidState, InvalidCircuitName, ConnectionTypeError, WrongNumberOfPaths, InvalidPortState, CTCUserException {

        // With OCH_TRAIL_PROVISIONING the whole request, including the meaning of state, is left
        // to the delegate, and the local mapping below is skipped.
        if (node.provides(Feature.OCH_TRAIL_PROVISIONING)) {
            return delegate.createOchncConnection(ckt_id, state, paths, params);
        }

        // Read before the switch, so params and its admin-state option must be non-null even for a
        // request that ends up returning null.
        int provisioningState = params.getAdminStateOpt().getAdminState();
        // Only state values 0 and 12 are mapped. Any other value falls through to the null return.
        switch (state) {
        // One-way: paths[0] is the source and paths[1] the destination, so at least two entries
        // are needed. Without OCHNC_PROVISIONING nothing is created.
        case 0: // one-way
            if (node.provides(Feature.OCHNC_PROVISIONING)) {
                if (node.provides(Feature.TCCU)) {
                    // With TCCU the circuit name comes from params.getCktName() rather than from a
                    // separate argument.
                    return delegate.createOchncOneWay(ckt_id, paths[0], paths[1], provisioningState, params.getCktName());
                } else {
                    return delegate.createOchncOneWay(ckt_id, paths[0], paths[1], provisioningState);
                }
            }

            // Reached when OCHNC_PROVISIONING is absent, leading to the null return.
            break;
        // Two-way: four paths are split in order. Example: [p0, p1, p2, p3] gives pathA = [p0, p1]
        // and pathZ = [p2, p3]. Fewer than four entries raises ArrayIndexOutOfBoundsException, and
        // extra entries are ignored.
        case 12: // two-way
            IOchncPathDefModel[] pathA = new IOchncPathDefModel[2];
            IOchncPathDefModel[] pathZ = new IOchncPathDefModel[2];
            pathA[0] = paths[0];
            pathA[1] = paths[1];
            pathZ[0] = paths[2];
            pathZ[1] = paths[3];
            // Needs OCHNC_BIDI_PROVISIONING. Here the circuit name is passed whether or not the
            // node reports TCCU.
            if (node.provides(Feature.OCHNC_BIDI_PROVISIONING)) {
                return delegate.createOchncTwoWay(ckt_id, pathA, pathZ, provisioningState, params.getCktName());
            }
            break;
        }

        // null tells the caller this node cannot create the requested OCHNC connection, so the
        // result must be checked.
        return null;
    }

    public IOchccConnectionModel createOchccConnection(ICircuitId ckt_id, int i, IOchccPathDefModel[] paths, IConnCreateAttrs params) throws PathInUse,
            InvalidPath, InvalidState, InvalidCircuitName, ConnectionTypeError, WrongNumberOfPaths {

        // Only nodes with OCH_TRAIL_PROVISIONING reach the delegate. The int argument is handed on
        // without being read here.
        if (node.provides(Feature.OCH_TRAIL_PROVISIONING)) {
            return delegate.createOchccConnection(ckt_id, i, paths, params);
        }

        // null when the node lacks OCH_TRAIL_PROVISIONING.
        return null;
    }

    public IOchTrailAditModel createOchTrailAdit(ICircuitId ckt_id, IOchncPathDefModel[] paths, int provState) throws PathInUse, InvalidPath,
            InvalidState {

        // Gated on OCH_TRAIL_PROVISIONING; otherwise it returns null without calling the delegate.
        if (node.provides(Feature.OCH_TRAIL_PROVISIONING)) {
            return delegate.createOchTrailAdit(ckt_id, paths, provState);
        }

        return null;
    }

    public IHoConnectionModel createTwoWay(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel destPath, int provisioningState,
            String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, InsufficientBandwidth {
        // TCCU rule again: the circuit name reaches the delegate only on TCCU nodes. Otherwise the
        // four-argument form is used.
        if (node.provides(Feature.TCCU)) {
            return delegate.createTwoWay(cktId, sourcePath, destPath, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createTwoWay(cktId, sourcePath, destPath, provisioningState);
        }
    }

    public IHoConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel drop, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, ConnectionTypeError,
            CTCUserException {
        // TCCU rule: the seven-argument delegate form carries the name, and the six-argument form
        // drops it.
        if (node.provides(Feature.TCCU)) {
            return delegate.createUpsr(cktId, provisioningMode, working, protection, drop, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createUpsr(cktId, provisioningMode, working, protection, drop, provisioningState);
        }
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel[] drop, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, ConnectionTypeError,
            CTCUserException {
        // TCCU rule for the drop-array variant: the name is forwarded only when TCCU is present.
        if (node.provides(Feature.TCCU)) {
            return delegate.createUpsrDrop(cktId, provisioningMode, working, protection, drop, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createUpsrDrop(cktId, provisioningMode, working, protection, drop, provisioningState);
        }
    }

    public IStsConnectionModel createTwoWay(ICircuitId cktId, IStsPathDefModel sourcePath, IStsPathDefModel destPath, int provisioningState)
            throws PathInUse, InvalidPath, InsufficientBandwidth {
        // Throws DeprecatedMethodCalled on every call; the IHoPathDefModel createTwoWay with a
        // circuit name serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createTwoWay()");
    }

    public IHoConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel drop, IHoUpsrAttributes attrs, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath,
            ConnectionTypeError, CTCUserException {
        // Chooses among four routes by two features: TCCU decides whether the name is forwarded,
        // and UPSR_ATTRIBUTES decides whether attrs go to the delegate in one call or are applied
        // afterwards. Example: TCCU present and UPSR_ATTRIBUTES absent takes the two-step branch
        // below.
        if (node.provides(Feature.TCCU)) {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // A single delegate call carries both the attributes and the circuit name.
                return delegate.createUpsr(cktId, provisioningMode, working, protection, drop, attrs, provisioningState, nameFromCreateCircuitRequest);
            } else {
                // Calls this class's seven-argument createUpsr, which checks TCCU again and
                // forwards the name. The four attribute values are then copied onto the returned
                // connection.
                IHoConnectionModel con = createUpsr(cktId, provisioningMode, working, protection, drop, provisioningState,
                        nameFromCreateCircuitRequest);
                // Runs after the connection exists, so a ConnectionTypeError from
                // setHoUpsrAttributes propagates with the connection already created.
                setHoUpsrAttributes(con, attrs);
                return con;
            }
        } else {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // Without TCCU the name is dropped, while attrs still travel in the same delegate
                // call.
                return delegate.createUpsr(cktId, provisioningMode, working, protection, drop, attrs, provisioningState);
            } else {
                IHoConnectionModel con = createUpsr(cktId, provisioningMode, working, protection, drop, provisioningState);
                setHoUpsrAttributes(con, attrs);
                return con;
            }
        }
    }

    public IStsConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IStsPathDefModel working, IStsPathDefModel protection,
            IStsPathDefModel drop, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Throws DeprecatedMethodCalled on every call; the IHoPathDefModel overloads serve this
        // role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsr()");
    }

    public IHoConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel drop, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Throws DeprecatedMethodCalled on every call; the seven-argument overload with a circuit
        // name serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IConnectionModel.createUpsr()");
    }

    public IHoConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel drop, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call, including this attribute variant without a
        // name.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsr()");
    }

    public IStsConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IStsPathDefModel working, IStsPathDefModel protection,
            IStsPathDefModel drop, IStsUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Throws DeprecatedMethodCalled on every call for the Sts attribute form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsr()");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel[] drop, IHoUpsrAttributes attrs, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse,
            InvalidPath, ConnectionTypeError, CTCUserException {
        // Same four-route choice as the attribute createUpsr, applied to a drop array instead of a
        // single drop path.
        if (node.provides(Feature.TCCU)) {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // One delegate call carries the drop array, the attributes and the circuit name.
                return delegate.createUpsrDrop(cktId, provisioningMode, working, protection, drop, attrs, provisioningState,
                        nameFromCreateCircuitRequest);
            } else {
                // Calls this class's seven-argument createUpsrDrop, which checks TCCU and forwards
                // the name, then copies attrs onto the result.
                IHoConnectionModel con = createUpsrDrop(cktId, provisioningMode, working, protection, drop, provisioningState,
                        nameFromCreateCircuitRequest);
                setHoUpsrAttributes(con, attrs);
                return con;
            }
        } else {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // Without TCCU the name is dropped and attrs go straight to the delegate.
                return delegate.createUpsrDrop(cktId, provisioningMode, working, protection, drop, attrs, provisioningState);
            } else {
                IHoConnectionModel con = createUpsrDrop(cktId, provisioningMode, working, protection, drop, provisioningState);
                setHoUpsrAttributes(con, attrs);
                return con;
            }
        }
    }

    public IStsConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IStsPathDefModel working, IStsPathDefModel protection,
            IStsPathDefModel[] drop, IStsUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Throws DeprecatedMethodCalled on every call; the HO createUpsrDrop forms serve this
        // role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsrDrop()");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel drop1,
            IHoPathDefModel drop2, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; the named seven-argument createUpsrUpsr
        // serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrUpsr()");
    }

    public IStsConnectionModel createUpsrUpsr(ICircuitId cktId, IStsPathDefModel working, IStsPathDefModel protection, IStsPathDefModel drop1,
            IStsPathDefModel drop2, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the Sts form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsrUpsr()");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel drop1,
            IHoPathDefModel drop2, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // TCCU rule: two working/protection paths plus two drops, with the name forwarded only on
        // TCCU nodes.
        if (node.provides(Feature.TCCU)) {
            return delegate.createUpsrUpsr(cktId, working, protection, drop1, drop2, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createUpsrUpsr(cktId, working, protection, drop1, drop2, provisioningState);
        }
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel drop1,
            IHoPathDefModel drop2, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; the eight-argument form with attrs and a
        // name serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrUpsr()");
    }

    public IStsConnectionModel createUpsrUpsr(ICircuitId cktId, IStsPathDefModel working, IStsPathDefModel protection, IStsPathDefModel drop1,
            IStsPathDefModel drop2, IStsUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the Sts attribute form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsrUpsr()");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel drop1,
            IHoPathDefModel drop2, IHoUpsrAttributes attrs, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse,
            InvalidPath, ConnectionTypeError {
        // Same TCCU and UPSR_ATTRIBUTES four-route choice as createUpsr, for the two-drop variant.
        if (node.provides(Feature.TCCU)) {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // One delegate call with attrs and the circuit name.
                return delegate.createUpsrUpsr(cktId, working, protection, drop1, drop2, attrs, provisioningState, nameFromCreateCircuitRequest);
            } else {
                // Creates through this class's seven-argument createUpsrUpsr, then copies the four
                // attribute values onto the result.
                IHoConnectionModel con = createUpsrUpsr(cktId, working, protection, drop1, drop2, provisioningState, nameFromCreateCircuitRequest);
                setHoUpsrAttributes(con, attrs);
                return con;
            }
        } else {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // Without TCCU the name is dropped and attrs still go in the one call.
                return delegate.createUpsrUpsr(cktId, working, protection, drop1, drop2, attrs, provisioningState);
            } else {
                IHoConnectionModel con = createUpsrUpsr(cktId, working, protection, drop1, drop2, provisioningState);
                setHoUpsrAttributes(con, attrs);
                return con;
            }
        }
    }

    public IHoConnectionModel createUpsrIdri(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel path3,
            IHoPathDefModel path4, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // TCCU rule: four paths, with the circuit name forwarded only on TCCU nodes.
        if (node.provides(Feature.TCCU)) {
            return delegate.createUpsrIdri(cktId, working, protection, path3, path4, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createUpsrIdri(cktId, working, protection, path3, path4, provisioningState);
        }
    }

    public IHoConnectionModel createUpsrIdri(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel path3,
            IHoPathDefModel path4, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; createHoConnection reaches the delegate's
        // version directly when needed.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrIdri()");
    }

    public IHoConnectionModel createBlsrIdri(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 13 in createHoConnection goes to
        // the delegate's attribute form instead.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createBlsrIdri()");
    }

    public IHoConnectionModel createUpsrBlsrIdri(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 14 in createHoConnection reaches
        // the delegate directly.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrBlsrIdri()");
    }

    public IHoConnectionModel createUpsrBlsrDc(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call, although the delegate's same-signature
        // method is the one createHoConnection uses for connType 16.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrBlsrDc()");
    }

    public IHoConnectionModel createUpsrHead3(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 17 in createHoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrHead3()");
    }

    public IHoConnectionModel createUpsrDri(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel drop,
            int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // TCCU rule for the three-path form: the name is forwarded only when TCCU is present.
        if (node.provides(Feature.TCCU)) {
            return delegate.createUpsrDri(cktId, working, protection, drop, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createUpsrDri(cktId, working, protection, drop, provisioningState);
        }
    }

    public IHoConnectionModel createBlsrDc(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 15 uses the delegate's attribute
        // form.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createBlsrDc()");
    }

    public IHoConnectionModel createUpsrDri(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; the named overload serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrDri()");
    }

    public IHoConnectionModel createUpsrIdri(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel path3,
            IHoPathDefModel path4, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 11 in createHoConnection calls the
        // delegate's same-signature method instead.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrIdri()");
    }

    public IHoConnectionModel createUpsrIdri(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel path3,
            IHoPathDefModel path4, IHoUpsrAttributes attrs, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // Unlike createUpsr, there is no UPSR_ATTRIBUTES check here: attrs always go to the
        // delegate, and only the name depends on TCCU.
        if (node.provides(Feature.TCCU)) {
            return delegate.createUpsrIdri(cktId, working, protection, path3, path4, attrs, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createUpsrIdri(cktId, working, protection, path3, path4, attrs, provisioningState);
        }
    }

    public IHoConnectionModel createBlsrIdri(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 13 calls the delegate's
        // same-signature method directly.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createBlsrIdri()");
    }

    public IHoConnectionModel createUpsrBlsrIdri(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 14 calls the delegate's version.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrBlsrIdri()");
    }

    public IHoConnectionModel createUpsrBlsrDc(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the attribute form.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrBlsrDc()");
    }

    public IHoConnectionModel createUpsrHead3(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the attribute form.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrHead3()");
    }

    public IHoConnectionModel createBlsrDc(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoPathDefModel path4, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 15 calls the delegate's
        // same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createBlsrDc()");
    }

    public IHoConnectionModel createUpsrDri(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel drop,
            IHoUpsrAttributes attrs, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // attrs always reach the delegate, with no UPSR_ATTRIBUTES check. TCCU decides only
        // whether the name is forwarded.
        if (node.provides(Feature.TCCU)) {
            return delegate.createUpsrDri(cktId, working, protection, drop, attrs, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createUpsrDri(cktId, working, protection, drop, attrs, provisioningState);
        }
    }

    public IHoConnectionModel createUpsrDri(ICircuitId cktId, IHoPathDefModel path1, IHoPathDefModel path2, IHoPathDefModel path3,
            IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 10 calls the delegate's
        // same-signature method directly.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrDri()");
    }

    public ILoAditModel createLoAdit(ICircuitId cktId, IHoPathDefModel hoTerm, int provisioningState) throws PathInUse, InvalidPath, NoMoreLoCapableHo {
        // Passes through with no feature check. NoMoreLoCapableHo and the path exceptions come
        // from the delegate.
        return delegate.createLoAdit(cktId, hoTerm, provisioningState);
    }

    public IVtAditModel createVtAdit(ICircuitId cktId, IStsPathDefModel vtTermination, int provisioningState) throws PathInUse, InvalidPath,
            NoMoreVtCapableSts {
        // Throws DeprecatedMethodCalled on every call; createLoAdit serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtAdit()");
    }

    public ILoConnectionModel createLoMonitor(ICircuitId cktId, ILoDefModel pathSource, ILoDefModel[] pathSinks, int provisioningState,
            String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // TCCU rule for LO monitors: the sinks array goes as given, and the name is forwarded only
        // with TCCU.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoMonitor(cktId, pathSource, pathSinks, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoMonitor(cktId, pathSource, pathSinks, provisioningState);
        }
    }

    public ILoConnectionModel createLoOneWay(ICircuitId cktId, ILoDefModel pathSource, ILoDefModel[] pathSinks, int provisioningState,
            String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, CTCUserException {
        // TCCU rule for LO one-way connections: without TCCU the delegate's four-argument form is
        // used.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoOneWay(cktId, pathSource, pathSinks, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoOneWay(cktId, pathSource, pathSinks, provisioningState);
        }
    }

    public ILoConnectionModel createLoTwoWay(ICircuitId cktId, ILoDefModel path1, ILoDefModel path2, int provisioningState,
            String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // TCCU rule for LO two-way connections between path1 and path2.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoTwoWay(cktId, path1, path2, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoTwoWay(cktId, path1, path2, provisioningState);
        }
    }

    public ILoConnectionModel createLoUpsr(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel drop,
            int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // TCCU rule for LO UPSR: the seven-argument delegate form carries the name.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoUpsr(cktId, provisioningMode, working, protection, drop, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoUpsr(cktId, provisioningMode, working, protection, drop, provisioningState);
        }
    }

    public ILoConnectionModel createLoUpsr(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel drop,
            IRevertiveBehavior revertiveBehavior, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath,
            ConnectionTypeError, CTCUserException {
        // Same four-route choice as the HO createUpsr with attrs. For LO, only the revertive
        // behavior is applied, either in the one call or afterwards.
        if (node.provides(Feature.TCCU)) {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // One delegate call with revertiveBehavior and the circuit name.
                return delegate.createLoUpsr(cktId, provisioningMode, working, protection, drop, revertiveBehavior, provisioningState,
                        nameFromCreateCircuitRequest);
            } else {
                // Creates through this class's named seven-argument createLoUpsr.
                // setLoUpsrAttributes then sets only the reversion on the result.
                ILoConnectionModel con = createLoUpsr(cktId, provisioningMode, working, protection, drop, provisioningState,
                        nameFromCreateCircuitRequest);
                setLoUpsrAttributes(con, revertiveBehavior);
                return con;
            }
        } else {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // Without TCCU the name is dropped and revertiveBehavior goes in the same call.
                return delegate.createLoUpsr(cktId, provisioningMode, working, protection, drop, revertiveBehavior, provisioningState);
            } else {
                ILoConnectionModel con = createLoUpsr(cktId, provisioningMode, working, protection, drop, provisioningState);
                setLoUpsrAttributes(con, revertiveBehavior);
                return con;
            }
        }
    }

    public IVtConnectionModel createVtMonitor(ICircuitId cktId, IVtDefModel pathSource, IVtDefModel[] pathSinks, int provisioningState)
            throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; createLoMonitor serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtMonitor()");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel[] drop,
            int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // TCCU rule for the LO drop-array variant.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoUpsrDrop(cktId, provisioningMode, working, protection, drop, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoUpsrDrop(cktId, provisioningMode, working, protection, drop, provisioningState);
        }
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel[] drop,
            IRevertiveBehavior revertiveBehavior, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath,
            ConnectionTypeError, CTCUserException {
        // Four-route choice for LO UPSR with several drops. UPSR_ATTRIBUTES decides whether the
        // reversion travels in the call or is set afterwards.
        if (node.provides(Feature.TCCU)) {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                return delegate.createLoUpsrDrop(cktId, provisioningMode, working, protection, drop, revertiveBehavior, provisioningState,
                        nameFromCreateCircuitRequest);
            } else {
                // Two-step path: create through this class's named overload, then set the
                // reversion on the returned connection.
                ILoConnectionModel con = createLoUpsrDrop(cktId, provisioningMode, working, protection, drop, provisioningState,
                        nameFromCreateCircuitRequest);
                setLoUpsrAttributes(con, revertiveBehavior);
                return con;
            }
        } else {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // Without TCCU the name is dropped and revertiveBehavior goes in the one delegate
                // call.
                return delegate.createLoUpsrDrop(cktId, provisioningMode, working, protection, drop, revertiveBehavior, provisioningState);
            } else {
                ILoConnectionModel con = createLoUpsrDrop(cktId, provisioningMode, working, protection, drop, provisioningState);
                setLoUpsrAttributes(con, revertiveBehavior);
                return con;
            }
        }
    }

    public ILoConnectionModel createLoOneWay(ICircuitId cktId, ILoDefModel pathSource, ILoDefModel[] pathSinks, int provisioningState)
            throws PathInUse, InvalidPath, CTCUserException {
        // Throws DeprecatedMethodCalled on every call; the five-argument createLoOneWay with a
        // name serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoOneWay()");
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop1, ILoDefModel drop2,
            int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, InvalidState, InvalidCircuitName {
        // TCCU rule for the LO two-drop variant.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoUpsrUpsr(cktId, working, protection, drop1, drop2, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoUpsrUpsr(cktId, working, protection, drop1, drop2, provisioningState);
        }
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop1, ILoDefModel drop2,
            IRevertiveBehavior attrs, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, InvalidState,
            InvalidCircuitName {
        // Four-route choice again. Here the IRevertiveBehavior parameter is called attrs, but only
        // the reversion is applied.
        if (node.provides(Feature.TCCU)) {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                return delegate.createLoUpsrUpsr(cktId, working, protection, drop1, drop2, attrs, provisioningState, nameFromCreateCircuitRequest);
            } else {
                // Creates via this class's named seven-argument createLoUpsrUpsr, then sets the
                // reversion from attrs.
                ILoConnectionModel con = createLoUpsrUpsr(cktId, working, protection, drop1, drop2, provisioningState, nameFromCreateCircuitRequest);
                setLoUpsrAttributes(con, attrs);
                return con;
            }
        } else {
            if (node.provides(Feature.UPSR_ATTRIBUTES)) {
                // Without TCCU the name is dropped and attrs go in the same delegate call.
                return delegate.createLoUpsrUpsr(cktId, working, protection, drop1, drop2, attrs, provisioningState);
            } else {
                ILoConnectionModel con = createLoUpsrUpsr(cktId, working, protection, drop1, drop2, provisioningState);
                setLoUpsrAttributes(con, attrs);
                return con;
            }
        }
    }

    public ILoConnectionModel createLoUpsrIdri(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel path3, ILoDefModel path4,
            int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, InvalidState, InvalidCircuitName {
        // TCCU rule for the four-path LO form.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoUpsrIdri(cktId, working, protection, path3, path4, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoUpsrIdri(cktId, working, protection, path3, path4, provisioningState);
        }
    }

    public ILoConnectionModel createLoTwoWay(ICircuitId cktId, ILoDefModel path1, ILoDefModel path2, int provisioningState)
            throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 1 in createLoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoTwoWay()");
    }

    public IVtConnectionModel createVtTwoWay(ICircuitId cktId, IVtDefModel path1, IVtDefModel path2, int provisioningState) throws PathInUse,
            InvalidPath {
        // Throws DeprecatedMethodCalled on every call; createLoTwoWay serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtTwoWay()");
    }

    public ILoConnectionModel createLoUpsrDri(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop, int provisioningState,
            String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath {
        // TCCU rule for the three-path LO form.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoUpsrDri(cktId, working, protection, drop, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoUpsrDri(cktId, working, protection, drop, provisioningState);
        }
    }

    public ILoConnectionModel createLoUpsr(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel drop,
            int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call. connType 4 in createLoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsr()");
    }

    public ILoConnectionModel createLoUpsrIdri(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel path3, ILoDefModel path4,
            IRevertiveBehavior revertiveAttrs, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath,
            InvalidState, InvalidCircuitName {
        // No UPSR_ATTRIBUTES check: revertiveAttrs always reach the delegate, and TCCU decides
        // only the name.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoUpsrIdri(cktId, working, protection, path3, path4, revertiveAttrs, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoUpsrIdri(cktId, working, protection, path3, path4, revertiveAttrs, provisioningState);
        }
    }

    public ILoConnectionModel createLoUpsr(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel drop,
            IRevertiveBehavior revertiveBehavior, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call. connType 2 in createLoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("FTG deprecated ILoConnectionModel createLoUpsr()");
    }

    public ILoConnectionModel createLoUpsrDri(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop,
            IRevertiveBehavior attrs, int provisioningState, String nameFromCreateCircuitRequest) throws PathInUse, InvalidPath, InvalidState,
            InvalidCircuitName {
        // attrs always reach the delegate; only the name depends on TCCU.
        if (node.provides(Feature.TCCU)) {
            return delegate.createLoUpsrDri(cktId, working, protection, drop, attrs, provisioningState, nameFromCreateCircuitRequest);
        } else {
            return delegate.createLoUpsrDri(cktId, working, protection, drop, attrs, provisioningState);
        }
    }

    public ILoConnectionModel createLoUpsrDri(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop,
            IRevertiveBehavior attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 10 in createLoConnection calls the
        // delegate's version.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IConnectionModel.createLoUpsrDri()");
    }

    public IVtConnectionModel createVtUpsr(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel drop,
            IRevertiveBehavior revertiveBehavior, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Throws DeprecatedMethodCalled on every call; the LO createLoUpsr overloads serve this
        // role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsr()");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel[] drop,
            int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call; the named seven-argument createLoUpsrDrop
        // serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrDrop()");
    }

    public IVtConnectionModel createVtUpsrDrop(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel[] drop,
            int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Throws DeprecatedMethodCalled on every call for the Vt drop form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsrDrop()");
    }

    public IVtConnectionModel createVtUpsrDrop(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel[] drop,
            IRevertiveBehavior revertiveBehavior, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Throws DeprecatedMethodCalled on every call for the Vt drop form with revertive
        // behavior.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsrDrop()");
    }

    public IStsConnectionModel createMonitor(ICircuitId cktId, IStsPathDefModel sourcePath, IStsPathDefModel[] destPaths, int provisioningState)
            throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the Sts monitor form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createMonitor()");
    }

    public IHoConnectionModel createMonitor(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel[] destPaths, int provisioningState)
            throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 9 in createHoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IConnectionModel.createMonitor()");
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop1, ILoDefModel drop2,
            int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; the named seven-argument form serves this
        // role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrUpsr()");
    }

    public IVtConnectionModel createVtUpsrUpsr(ICircuitId cktId, IVtDefModel working, IVtDefModel protection, IVtDefModel drop1, IVtDefModel drop2,
            int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the Vt two-drop form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsrUpsr()");
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop1, ILoDefModel drop2,
            IRevertiveBehavior attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 3 in createLoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrUpsr()");
    }

    public ILoConnectionModel createLoUpsrIdri(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel path3, ILoDefModel path4,
            int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; the named seven-argument createLoUpsrIdri
        // serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrIdri()");
    }

    public ILoConnectionModel createLoUpsrDri(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop,
            int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; the named six-argument createLoUpsrDri
        // serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrDri()");
    }

    public ILoConnectionModel createLoUpsrIdri(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel path3, ILoDefModel path4,
            IRevertiveBehavior revertiveAttrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call. connType 11 in createLoConnection calls the
        // delegate's version.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrIdri()");
    }

    public IVtConnectionModel createVtUpsrUpsr(ICircuitId cktId, IVtDefModel working, IVtDefModel protection, IVtDefModel drop1, IVtDefModel drop2,
            IRevertiveBehavior attrs, int provisioningState) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the Vt attribute form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsrUpsr()");
    }

    public IHoConnectionModel createOneWay(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel[] destPaths, int provisioningState)
            throws PathInUse, InvalidPath, CTCUserException {
        // Unlike the other four-argument HO forms, this one passes straight to the delegate with
        // no TCCU check. The named overload's non-TCCU branch calls the delegate's method of the
        // same shape.
        return delegate.createOneWay(cktId, sourcePath, destPaths, provisioningState);
    }

    public IStsConnectionModel createOneWay(ICircuitId cktId, IStsPathDefModel sourcePath, IStsPathDefModel[] destPaths, int provisioningState)
            throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the Sts one-way form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createOneWay()");
    }

    public IHoConnectionModel createTwoWay(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel destPath, int provisioningState)
            throws PathInUse, InvalidPath, InsufficientBandwidth {
        // Throws DeprecatedMethodCalled on every call. connType 1 in createHoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IConnectionModel.createTwoWay()");
    }

    public IHoConnectionModel createMonitor(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel[] destPaths) throws PathInUse,
            InvalidPath {
        // Throws DeprecatedMethodCalled on every call; the forms that take a provisioning state
        // serve this role.
        throw new DeprecatedMethodCalled("FTG deprecated IHoConnectionModel createMonitor()");
    }

    public IStsConnectionModel createMonitor(ICircuitId cktId, IStsPathDefModel sourcePath, IStsPathDefModel[] destPaths) throws PathInUse,
            InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the Sts monitor form without a state.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createMonitor()");
    }

    public IHoConnectionModel createOneWay(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel[] destPaths) throws PathInUse,
            InvalidPath, CTCUserException {
        // Throws DeprecatedMethodCalled on every call; the four-argument form with
        // provisioningState serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createOneWay()");
    }

    public IHoConnectionModel createHoConnection(ICircuitId ckt_id, int connType, IHoPathDefModel[] paths, IConnCreateAttrs params)
            throws CTCUserException, PathInUse, InvalidPath, ConnectionTypeError, PathNotSupported, InvalidState, BlsrTimeslotMismatch,
            NoVcatExistsOnThePort, UpsrSelectorPayloadMismatch, InsufficientBandwidth, InvalidCircuitName, WrongNumberOfPaths, InvalidDriNodeType,
            InvalidDriTopology {

        // With COLLAPSED_CIRCUIT_CREATE the delegate receives connType, paths and params as they
        // are, and the mapping below is skipped.
        if (node.provides(Feature.COLLAPSED_CIRCUIT_CREATE)) {
            return delegate.createHoConnection(ckt_id, connType, paths, params);
        }

        // older nodes: map the connection type onto the individual create calls
        int provisioningState = params.getAdminStateOpt().getAdminState();
        // Every branch calls the delegate object directly, never this class. Several
        // same-signature methods here throw DeprecatedMethodCalled, so routing these calls through
        // this would fail. Codes 5, 7, 8, 12 and any other unlisted value reach default and return
        // null.
        switch (connType) {
        case 0: {
            // paths[0] is the source and the rest are destinations. Example: three paths give
            // destPaths = [paths[1], paths[2]]; one path gives an empty destPaths; an empty array
            // gives a negative length and NegativeArraySizeException.
            IHoPathDefModel[] destPaths = new IHoPathDefModel[paths.length - 1];
            for (int k = 1; k < paths.length; k++) {
                destPaths[k - 1] = paths[k];
            }
            return delegate.createOneWay(ckt_id, paths[0], destPaths, provisioningState);
        }
        case 1:
            // Uses only paths[0] and paths[1]; any further entries are ignored.
            return delegate.createTwoWay(ckt_id, paths[0], paths[1], provisioningState);
        case 2: {
            // Passes the literal 2 as provisioningMode, together with the HO selector attributes
            // from params, so getSelectorAttrsOpt must be non-null.
            IHoUpsrAttributes attrs = params.getSelectorAttrsOpt().getHoUpsrAttributes();
            return delegate.createUpsr(ckt_id, 2, paths[0], paths[1], paths[2], attrs, provisioningState);
        }
        case 3: {
            IHoUpsrAttributes attrs = params.getSelectorAttrsOpt().getHoUpsrAttributes();
            // Needs four paths in the order working, protection, first drop, second drop, plus the
            // selector attributes.
            return delegate.createUpsrUpsr(ckt_id, paths[0], paths[1], paths[2], paths[3], attrs, provisioningState);
        }
        case 4:
            // Passes the literal 4 as provisioningMode and no attributes, so any selector
            // attributes in params are not used for this type.
            return delegate.createUpsr(ckt_id, 4, paths[0], paths[1], paths[2], provisioningState);
        case 6: {
            // The first two paths are working and protection; the rest become drops. Example: five
            // paths give drop = [paths[2], paths[3], paths[4]], passed with provisioningMode 6.
            // Fewer than two paths fails on the array size.
            IHoPathDefModel[] drop = new IHoPathDefModel[paths.length - 2];
            for (int k = 2; k < paths.length; k++) {
                drop[k - 2] = paths[k];
            }
            IHoUpsrAttributes attrs = params.getSelectorAttrsOpt().getHoUpsrAttributes();
            return delegate.createUpsrDrop(ckt_id, 6, paths[0], paths[1], drop, attrs, provisioningState);
        }
        case 9: {
            // Same split as type 0: paths[0] is monitored, and paths[1] onward are the
            // destinations.
            IHoPathDefModel[] destPaths = new IHoPathDefModel[paths.length - 1];
            for (int k = 1; k < paths.length; k++) {
                destPaths[k - 1] = paths[k];
            }
            return delegate.createMonitor(ckt_id, paths[0], destPaths, provisioningState);
        }
        case 10: {
            IHoUpsrAttributes attrs = params.getSelectorAttrsOpt().getHoUpsrAttributes();
            // Three paths plus the HO selector attributes.
            return delegate.createUpsrDri(ckt_id, paths[0], paths[1], paths[2], attrs, provisioningState);
        }
        case 11: {
            IHoUpsrAttributes attrs = params.getSelectorAttrsOpt().getHoUpsrAttributes();
            // Four paths plus the selector attributes, sent to the delegate's seven-argument
            // createUpsrIdri.
            return delegate.createUpsrIdri(ckt_id, paths[0], paths[1], paths[2], paths[3], attrs, provisioningState);
        }
        case 13: {
            IHoUpsrAttributes attrs = params.getSelectorAttrsOpt().getHoUpsrAttributes();
            // Four paths with attributes; this class's same-signature createBlsrIdri throws, so
            // the call goes to the delegate.
            return delegate.createBlsrIdri(ckt_id, paths[0], paths[1], paths[2], paths[3], attrs, provisioningState);
        }
        case 14: {
            IHoUpsrAttributes attrs = params.getSelectorAttrsOpt().getHoUpsrAttributes();
            // Four paths with attributes, sent to the delegate's createUpsrBlsrIdri.
            return delegate.createUpsrBlsrIdri(ckt_id, paths[0], paths[1], paths[2], paths[3], attrs, provisioningState);
        }
        case 15: {
            IHoUpsrAttributes attrs = params.getSelectorAttrsOpt().getHoUpsrAttributes();
            // Four paths with attributes, sent to the delegate's createBlsrDc.
            return delegate.createBlsrDc(ckt_id, paths[0], paths[1], paths[2], paths[3], attrs, provisioningState);
        }
        case 16:
            // Four paths, no attributes; params supplies only the admin state.
            return delegate.createUpsrBlsrDc(ckt_id, paths[0], paths[1], paths[2], paths[3], provisioningState);
        case 17:
            // Four paths, no attributes, sent to the delegate's createUpsrHead3.
            return delegate.createUpsrHead3(ckt_id, paths[0], paths[1], paths[2], paths[3], provisioningState);
        default:
            // null tells the caller that this connType is not mapped for nodes without
            // COLLAPSED_CIRCUIT_CREATE.
            return null;
        }
    }

    public ILoConnectionModel createLoConnection(ICircuitId ckt_id, int connType, ILoDefModel[] paths, IConnCreateAttrs params)
            throws CTCUserException, PathInUse, InvalidPath, ConnectionTypeError, PathNotSupported, NoVcatExistsOnThePort, BlsrTimeslotMismatch,
            UpsrSelectorPayloadMismatch, InvalidState, DiagnosticMaxConnections, InvalidCircuitName, WrongNumberOfPaths, DriNotSupported,
            InsufficientBandwidth {

        // With COLLAPSED_CIRCUIT_CREATE the delegate decides everything from connType, paths and
        // params.
        if (node.provides(Feature.COLLAPSED_CIRCUIT_CREATE)) {
            return delegate.createLoConnection(ckt_id, connType, paths, params);
        }

        // older nodes: map the connection type onto the individual create calls
        int provisioningState = params.getAdminStateOpt().getAdminState();
        // Maps 0, 1, 2, 3, 4, 6, 9, 10 and 11. Codes 13 to 17, which the HO mapping handles,
        // return null here, as do all other unlisted codes.
        switch (connType) {
        case 0: {
            // Example: paths [a, b, c] give source a and pathSinks [b, c]; an empty paths array
            // fails when the array is allocated.
            ILoDefModel[] pathSinks = new ILoDefModel[paths.length - 1];
            for (int k = 1; k < paths.length; k++) {
                pathSinks[k - 1] = paths[k];
            }
            return delegate.createLoOneWay(ckt_id, paths[0], pathSinks, provisioningState);
        }
        case 1:
            // Only paths[0] and paths[1] are used.
            return delegate.createLoTwoWay(ckt_id, paths[0], paths[1], provisioningState);
        case 2: {
            // The LO reversion is taken from the HO selector attributes in params; no other
            // attribute is used for LO connections.
            IRevertiveBehavior revertiveBehavior = params.getSelectorAttrsOpt().getHoUpsrAttributes().getUpsrReversion();
            return delegate.createLoUpsr(ckt_id, 2, paths[0], paths[1], paths[2], revertiveBehavior, provisioningState);
        }
        case 3: {
            IRevertiveBehavior revertiveBehavior = params.getSelectorAttrsOpt().getHoUpsrAttributes().getUpsrReversion();
            // Four LO paths plus the reversion taken from the HO selector attributes.
            return delegate.createLoUpsrUpsr(ckt_id, paths[0], paths[1], paths[2], paths[3], revertiveBehavior, provisioningState);
        }
        case 4:
            // Literal provisioningMode 4 with no reversion, which mirrors HO type 4.
            return delegate.createLoUpsr(ckt_id, 4, paths[0], paths[1], paths[2], provisioningState);
        case 6: {
            // The reversion is read before the drops are built. Example: four paths give drop =
            // [paths[2], paths[3]], passed with provisioningMode 6.
            IRevertiveBehavior revertiveBehavior = params.getSelectorAttrsOpt().getHoUpsrAttributes().getUpsrReversion();
            ILoDefModel[] drop = new ILoDefModel[paths.length - 2];
            for (int k = 2; k < paths.length; k++) {
                drop[k - 2] = paths[k];
            }
            return delegate.createLoUpsrDrop(ckt_id, 6, paths[0], paths[1], drop, revertiveBehavior, provisioningState);
        }
        case 9: {
            // Same source/sink split as type 0, sent to the delegate's monitor form.
            ILoDefModel[] pathSinks = new ILoDefModel[paths.length - 1];
            for (int k = 1; k < paths.length; k++) {
                pathSinks[k - 1] = paths[k];
            }
            return delegate.createLoMonitor(ckt_id, paths[0], pathSinks, provisioningState);
        }
        case 10: {
            // Three paths plus the reversion.
            IRevertiveBehavior revertiveBehavior = params.getSelectorAttrsOpt().getHoUpsrAttributes().getUpsrReversion();
            return delegate.createLoUpsrDri(ckt_id, paths[0], paths[1], paths[2], revertiveBehavior, provisioningState);
        }
        case 11: {
            IRevertiveBehavior revertiveBehavior = params.getSelectorAttrsOpt().getHoUpsrAttributes().getUpsrReversion();
            // Four paths plus the reversion.
            return delegate.createLoUpsrIdri(ckt_id, paths[0], paths[1], paths[2], paths[3], revertiveBehavior, provisioningState);
        }
        default:
            // null for any connType not mapped above.
            return null;
        }
    }

    public IStsConnectionModel createOneWay(ICircuitId cktId, IStsPathDefModel sourcePath, IStsPathDefModel[] destPaths) throws PathInUse,
            InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the three-argument Sts one-way form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createOneWay()");
    }

    public IHoConnectionModel createTwoWay(ICircuitId cktId, IHoPathDefModel sourcePath, IHoPathDefModel destPath) throws PathInUse, InvalidPath,
            InsufficientBandwidth {
        // Throws DeprecatedMethodCalled on every call; the named five-argument createTwoWay serves
        // this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createTwoWay()");
    }

    public IStsConnectionModel createTwoWay(ICircuitId cktId, IStsPathDefModel sourcePath, IStsPathDefModel destPath) throws PathInUse, InvalidPath,
            InsufficientBandwidth {
        // Throws DeprecatedMethodCalled on every call for the Sts two-way form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createTwoWay()");
    }

    public IHoConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel drop) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the five-argument HO createUpsr with no
        // state.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsr()");
    }

    public IStsConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IStsPathDefModel working, IStsPathDefModel protection,
            IStsPathDefModel drop) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Throws DeprecatedMethodCalled on every call for the Sts form.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsr()");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel[] drop, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call; the named seven-argument createUpsrDrop
        // serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IConnectionModel.createUpsrDrop()");
    }

    public IStsConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IStsPathDefModel working, IStsPathDefModel protection,
            IStsPathDefModel[] drop, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsrDrop()");
    }

    public IHoConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel drop, IHoUpsrAttributes attrs) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the attribute form with no state.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsr()");
    }

    public IStsConnectionModel createUpsr(ICircuitId cktId, int provisioningMode, IStsPathDefModel working, IStsPathDefModel protection,
            IStsPathDefModel drop, IStsUpsrAttributes attrs) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsr()");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel[] drop) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the five-argument drop form.
        throw new DeprecatedMethodCalled("ENHANCE_STATE_MODEL deprecated IHoConnectionModel createUpsrDrop()");
    }

    public IStsConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IStsPathDefModel working, IStsPathDefModel protection,
            IStsPathDefModel[] drop) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsrDrop()");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel[] drop, IHoUpsrAttributes attrs, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError,
            CTCUserException {
        // Throws DeprecatedMethodCalled on every call. connType 6 in createHoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IConnectionModel.createUpsrDrop()");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IHoPathDefModel working, IHoPathDefModel protection,
            IHoPathDefModel[] drop, IHoUpsrAttributes attrs) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the attribute drop form with no state.
        throw new DeprecatedMethodCalled("FTG deprecated IHoConnectionModel createUpsrDrop()");
    }

    public IStsConnectionModel createUpsrDrop(ICircuitId cktId, int provisioningMode, IStsPathDefModel working, IStsPathDefModel protection,
            IStsPathDefModel[] drop, IStsUpsrAttributes attrs) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsrDrop()");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel drop1,
            IHoPathDefModel drop2) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the five-argument two-drop form.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrUpsr()");
    }

    public IStsConnectionModel createUpsrUpsr(ICircuitId cktId, IStsPathDefModel working, IStsPathDefModel protection, IStsPathDefModel drop1,
            IStsPathDefModel drop2) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsrUpsr()");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId cktId, IHoPathDefModel working, IHoPathDefModel protection, IHoPathDefModel drop1,
            IHoPathDefModel drop2, IHoUpsrAttributes attrs) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the attribute two-drop form with no
        // state.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IHoConnectionModel createUpsrUpsr()");
    }

    public IStsConnectionModel createUpsrUpsr(ICircuitId cktId, IStsPathDefModel working, IStsPathDefModel protection, IStsPathDefModel drop1,
            IStsPathDefModel drop2, IStsUpsrAttributes attrs) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createUpsrUpsr()");
    }

    public ILoAditModel createLoAdit(ICircuitId cktId, IHoPathDefModel hoTerm) throws PathInUse, InvalidPath, NoMoreLoCapableHo {
        // Passes straight through; this two-argument form carries no provisioning state.
        return delegate.createLoAdit(cktId, hoTerm);
    }

    public IVtAditModel createVtAdit(ICircuitId cktId, IStsPathDefModel vtTermination) throws PathInUse, InvalidPath, NoMoreVtCapableSts {
        // Throws DeprecatedMethodCalled on every call; createLoAdit serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtAdit()");
    }

    public ILoConnectionModel createLoMonitor(ICircuitId cktId, ILoDefModel pathSource, ILoDefModel[] pathSinks) throws PathInUse, InvalidPath {
        // Passes straight through with no state and no feature check; a delegate must be set.
        return delegate.createLoMonitor(cktId, pathSource, pathSinks);
    }

    public IVtConnectionModel createVtMonitor(ICircuitId cktId, IVtDefModel pathSource, IVtDefModel[] pathSinks) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtMonitor()");
    }

    public ILoConnectionModel createLoMonitor(ICircuitId cktId, ILoDefModel pathSource, ILoDefModel[] pathSinks, int provisioningState)
            throws PathInUse, InvalidPath {
        // Passes straight through. The named five-argument createLoMonitor calls the delegate's
        // method of this shape directly on non-TCCU nodes.
        return delegate.createLoMonitor(cktId, pathSource, pathSinks, provisioningState);
    }

    public ILoConnectionModel createLoOneWay(ICircuitId cktId, ILoDefModel pathSource, ILoDefModel[] pathSinks) throws PathInUse, InvalidPath,
            CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the three-argument LO one-way form.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoOneWay()");
    }

    public IVtConnectionModel createVtOneWay(ICircuitId cktId, IVtDefModel pathSource, IVtDefModel[] pathSinks) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtOneWay()");
    }

    public IVtConnectionModel createVtOneWay(ICircuitId cktId, IVtDefModel pathSource, IVtDefModel[] pathSinks, int provisioningState)
            throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtOneWay()");
    }

    public ILoConnectionModel createLoTwoWay(ICircuitId cktId, ILoDefModel path1, ILoDefModel path2) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call; the named five-argument createLoTwoWay
        // serves this role.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoTwoWay()");
    }

    public IVtConnectionModel createVtTwoWay(ICircuitId cktId, IVtDefModel path1, IVtDefModel path2) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtTwoWay()");
    }

    public ILoConnectionModel createLoUpsr(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel drop)
            throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the five-argument LO UPSR form.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsr()");
    }

    public IVtConnectionModel createVtUpsr(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel drop)
            throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsr()");
    }

    public ILoConnectionModel createLoUpsr(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel drop)
            throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsr()");
    }

    public IVtConnectionModel createVtUpsr(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel drop,
            int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsr()");
    }

    public ILoConnectionModel createLoUpsr(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel drop,
            IRevertiveBehavior revertiveBehavior) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the revertive form with no state.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IConnectionModel.createLoUpsr()");
    }

    public IVtConnectionModel createVtUpsr(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel drop,
            IRevertiveBehavior revertiveBehavior) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsr()");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel[] drop)
            throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the five-argument LO drop form.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated IConnectionModel.createLoUpsrDrop()");
    }

    public IVtConnectionModel createVtUpsrDrop(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel[] drop)
            throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsrDrop()");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel[] drop,
            IRevertiveBehavior revertiveBehavior) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call for the revertive drop form with no state.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrDrop()");
    }

    public IVtConnectionModel createVtUpsrDrop(ICircuitId cktId, int provisioningMode, IVtDefModel working, IVtDefModel protection, IVtDefModel[] drop,
            IRevertiveBehavior revertiveBehavior) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsrDrop()");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId cktId, int provisioningMode, ILoDefModel working, ILoDefModel protection, ILoDefModel[] drop,
            IRevertiveBehavior revertiveBehavior, int provisioningState) throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        // Throws DeprecatedMethodCalled on every call. connType 6 in createLoConnection calls the
        // delegate's same-signature method.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrDrop()");
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop1, ILoDefModel drop2)
            throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the five-argument LO two-drop form.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrUpsr()");
    }

    public IVtConnectionModel createVtUpsrUpsr(ICircuitId cktId, IVtDefModel working, IVtDefModel protection, IVtDefModel drop1, IVtDefModel drop2)
            throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsrUpsr()");
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId cktId, ILoDefModel working, ILoDefModel protection, ILoDefModel drop1, ILoDefModel drop2,
            IRevertiveBehavior attrs) throws PathInUse, InvalidPath {
        // Throws DeprecatedMethodCalled on every call for the revertive two-drop form with no
        // state.
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ILoConnectionModel createLoUpsrUpsr()");
    }

    public IVtConnectionModel createVtUpsrUpsr(ICircuitId cktId, IVtDefModel working, IVtDefModel protection, IVtDefModel drop1, IVtDefModel drop2,
            IRevertiveBehavior attrs) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createVtUpsrUpsr()");
    }

    public IHoRollModel createHoRoll(IHoPathDefModel roll_from, IHoPathDefModel roll_to, int roll_mode, ICircuitId ckt_id, short num_bc_drops,
            short bc_drops_type) throws Busy, DropsExceedMax, ConnectionInRoll, ConnectionInTestAccess, ConnectionInLoopback, ConnectionTypeError,
            PathInUse, InvalidPath, InvalidRollMode, BlsrSpanSwitched {
        // Passes through with no feature check. Every listed exception, such as Busy or
        // ConnectionInRoll, comes from the delegate; a delegate must be set.
        return delegate.createHoRoll(roll_from, roll_to, roll_mode, ckt_id, num_bc_drops, bc_drops_type);
    }

    public boolean createBulkRoll(IHoPathRollModel[] hopathrolls, ILoPathRollModel[] lopathrolls, boolean no_protection_switch, List callbacks,
            List arguments1, List arguments2, List arguments3) throws RollDestNoBandwidth, RollDestNotAligned, BlsrSpanSwitched, NoSuchConnection,
            LoopbackActive, ProvisionError, BridgeAndRollNotSupported, CTCUserException {
        // All seven arguments go to the delegate as received, and the boolean result is the
        // delegate's own.
        return delegate.createBulkRoll(hopathrolls, lopathrolls, no_protection_switch, callbacks, arguments1, arguments2, arguments3);
    }

    public IStsRollModel createStsRoll(IStsPathDefModel roll_from, IStsPathDefModel roll_to, int roll_mode, ICircuitId ckt_id, short num_bc_drops,
            short bc_drops_type) throws Busy, DropsExceedMax, ConnectionInRoll, ConnectionTypeError, PathInUse, InvalidPath, InvalidRollMode,
            BlsrSpanSwitched {
        // Throws DeprecatedMethodCalled on every call; createHoRoll serves this role.
        throw new DeprecatedMethodCalled(
                "FTG deprecated IConnectionModel.createStsRoll(IStsPathDefModel irollFromPath, IStsPathDefModel irollToPath, int rollMode, ICircuitId ifromCktId, short circuitRollNumber, short circuitRollMode)");
    }

    public boolean editBulkRoll(List callbacks, List arguments1, int roll_mode, List arguments2, List arguments3) throws NoSuchConnection,
            CTCUserException {
        // Passes the callback and argument lists plus roll_mode straight to the delegate and
        // returns its boolean.
        return delegate.editBulkRoll(callbacks, arguments1, roll_mode, arguments2, arguments3);
    }

    public ILoAditModel[] getLoAditsInPool(IPoolModel poolModel) {
        // Zero-length array without a delegate, otherwise the delegate's ADITs for the given pool.
        IConnectionModels cms = delegate;
        if (cms == null)
            return new ILoAditModel[0];
        return cms.getLoAditsInPool(poolModel);
    }

    public IVtAditModel[] getAditsInPool(IPoolModel poolModel) {
        // Throws DeprecatedMethodCalled on every call; getLoAditsInPool serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getAditsInPool()");
    }

    public IEntityModel[] getAvailEntitiesForHoPath(short portId) {
        // Zero-length array without a delegate. The short portId is passed on unchanged.
        IConnectionModels cms = delegate;
        if (cms == null)
            return new IEntityModel[0];
        return cms.getAvailEntitiesForHoPath(portId);
    }

    public IEntityModel getEntityForOchncPath(int portId, int portType, int wavelen) throws NoSuchEquipment, WrongPathType {
        // Needs both a delegate and OCHNC_PROVISIONING, otherwise null. NoSuchEquipment and
        // WrongPathType come only from the delegate.
        IConnectionModels cms = delegate;
        if (cms != null && node.provides(Feature.OCHNC_PROVISIONING))
            return cms.getEntityForOchncPath(portId, portType, wavelen);
        return null;
    }

    public IEntityModel[] getAvailEntitiesForStsPath(short portId) {
        // Throws DeprecatedMethodCalled on every call; getAvailEntitiesForHoPath serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.createAvailEntitiesForStsPath()");
    }

    public IEntityModel[] getAvailEntitiesForLoPath(int portId) {
        // Zero-length array without a delegate, otherwise the delegate's entities for the int
        // portId.
        IConnectionModels cms = delegate;
        if (cms == null)
            return new IEntityModel[0];
        return cms.getAvailEntitiesForLoPath(portId);
    }

    public IEntityModel[] getAvailEntitiesForVtPath(int portId) {
        // Throws DeprecatedMethodCalled on every call; getAvailEntitiesForLoPath serves this role.
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.getAvailEntitiesForVtPath()");
    }

    /**
     * Used by the two-step HO create routes when the node lacks UPSR_ATTRIBUTES. It copies
     * SdBerLevel, SfBerLevel, Reversion and SwitchOnPdiP, in that order, from attrs onto the new
     * connection. Both arguments must be non-null.
     */
    private void setHoUpsrAttributes(IHoConnectionModel upsr, IHoUpsrAttributes attrs) throws ConnectionTypeError {
        upsr.setUpsrSdBerLevel(attrs.getUpsrSdBerLevel());
        upsr.setUpsrSfBerLevel(attrs.getUpsrSfBerLevel());
        upsr.setUpsrReversion(attrs.getUpsrReversion());
        upsr.setUpsrSwitchOnPdiP(attrs.getUpsrSwitchOnPdiP());
    }

    /**
     * The LO counterpart of setHoUpsrAttributes. The LO create routes carry only an
     * IRevertiveBehavior, so the reversion is the only value set.
     */
    private void setLoUpsrAttributes(ILoConnectionModel upsr, IRevertiveBehavior attrs) {
        upsr.setUpsrReversion(attrs);
    }

    private void setVtUpsrAttributes(IVtConnectionModel upsr, IRevertiveBehavior attrs) {
        throw new DeprecatedMethodCalled("FTG deprecated IConnectionModel.setVtUpsrAttributes()");
    }

    /**
     * Shows the delegate's own text when one is set, otherwise the node's text followed by
     * "::ConnectionModels".
     */
    public String toString() {
        if (delegate != null)
            return delegate.toString();
        return node.toString() + "::ConnectionModels";
    }

    /**
     * With no delegate the map is ignored and nothing is stored, so a delegate set later does not
     * receive it.
     */
    public void setCircuitNameMap(HashMap diagGeneratorMap) {
        if (delegate != null)
            delegate.setCircuitNameMap(diagGeneratorMap);

    }
    
    /**
     * Reports false whenever no delegate is set; otherwise the answer is the delegate's.
     */
    public boolean diagGeneratorAvailable() {
        if(delegate != null)
          return delegate.diagGeneratorAvailable();
        else 
          return false;
    }
}
