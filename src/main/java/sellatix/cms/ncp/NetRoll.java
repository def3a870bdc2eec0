/*
 * Tracks one bridge-and-roll on a node connection on the client side. It links a roll model to the
 * circuit it rolls from and the circuit it rolls to, derives a roll state from the model's finish
 * flag and from how far discovery of those circuits has got, and pairs the two halves of a dual
 * roll as siblings. Once every roll on the from circuit is completed or cancelled, it rebuilds the
 * circuits or releases them. Roll model and circuit notifications enter through update, and
 * CircuitBirthObserver waits on NetCircuitManager for circuits not yet known; both paths end in
 * discoverCircuitInfo or updateRollInfo, which refresh state, then circuit state and roll type,
 * then the sibling, in that order. Most failures during processing are appended to exceptionStr
 * instead of being thrown.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CannotCancelRoll;
import sellatix.cms.model.CannotCompleteRoll;
import sellatix.cms.model.CannotFinishRoll;
import sellatix.cms.model.CannotForceCompleteRoll;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CktInfo;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitDropInfo;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitInfo;
import sellatix.cms.model.ICircuitRollFinish;
import sellatix.cms.model.ICircuitRollMode;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.InvalidRollMode;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetProtectionType;
import sellatix.cms.model.NoRollCondition;
import sellatix.cms.model.NoRollValidSignal;
import sellatix.cms.model.NoSuchConnection;
import sellatix.cms.model.RollNotConnected;
import sellatix.cms.model.SiblingRollNotComplete;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.circuits.CircuitEndCellRenderer;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.EnumStrings;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Registered as observer of its roll model and of both circuits, and itself observable: changes
 * are marked with setChanged and broadcast when update calls notifyObservers, so views see state,
 * sibling and processing-flag changes together.
 */
public abstract class NetRoll extends CmsObservable implements IObserver {

	/**
	 * Debug channel for this class; every message is guarded by dbgOn, which also honours the
	 * RollManager package switch.
	 */
	private static final SDebug db = new SDebug("NetRoll");

	/**
	 * Roll types set by discoverRollType from where rollFromCktEnd sits in its circuit node: an
	 * ingress point gives SOURCE_ROLL, an egress point gives DESTINATION_ROLL.
	 */
	private static final int SOURCE_ROLL = 1;
	private static final int DESTINATION_ROLL = 2;
	/**
	 * Also means "not determined yet": discoverCircuitState calls discoverRollType only while
	 * rollType still holds this value, so a valid type, once found, is kept.
	 */
	private static final int INVALID_ROLL_TYPE = 3;

	// ==============================================
	// fields:

	protected StringBuffer exceptionStr = new StringBuffer();
	/**
	 * Node model holding the roll; its node id together with connIndex identifies the roll in
	 * isSameRoll, and its features decide whether force completion is allowed.
	 */
	protected INodeModel node;
	/**
	 * Network element of the roll; its name prefixes the path strings and hasSameNE compares
	 * circuit nodes to it by reference.
	 */
	protected INetElement ne;
	/**
	 * Connection under roll; discoverCircuitInfo uses its circuit id, or the connection itself, to
	 * find the from circuit when the roll model carries a null from circuit id.
	 */
	protected IConnectionModel conn;

	/**
	 * Other half of a dual roll, found by discoverSiblingRoll as the roll with the same from and
	 * to circuit objects; the link is kept in both directions and cleared in both by
	 * cleanUpSiblingRoll.
	 */
	protected NetRoll siblingRoll;
		
	/**
	 * Circuit the roll moves traffic off; null until discovered, and while it is set this roll is
	 * registered as its observer.
	 */
	protected NetCcatCircuit rollFromCircuit;

	/**
	 * Circuit the roll moves traffic onto; it may be the same object as rollFromCircuit, which
	 * sets bothCircuitsEqual during processing.
	 */
	protected NetCcatCircuit rollToCircuit;

	protected NetCircuitEnd rollFromCktEnd;
	protected NetCircuitEnd rollToCktEnd;
	/**
	 * The roll's own path end; getPathString renders it.
	 */
	protected NetCircuitEnd rollCktEnd;
	/**
	 * End at the far side of the link leaving the roll-to point, kept for a TL1 roll whose to
	 * circuit is not known yet so that updateCircuitAdditionInfo can recognise that circuit when
	 * it appears.
	 */
	protected NetCircuitEnd cktEndForTl1RollTo;
	/**
	 * Registered on NetCircuitManager while the from circuit, or the to circuit, is missing;
	 * removed once the circuit is found, when the roll is cleaned up, or before a new search for
	 * the to circuit starts.
	 */
	protected CircuitBirthObserver rfCircuitBirthObserver;
	protected CircuitBirthObserver rtCircuitBirthObserver;

	/**
	 * Roll mode (auto, man)
	 */
	protected int rollMode; // auto/man
	
	/**
	 * With the node id, this index tells rolls apart in isSameRoll, so two NetRoll objects for the
	 * same node and connection count as the same roll.
	 */
	protected int connIndex;
	/**
	 * Every change goes through setState, which logs the transition and marks the object changed
	 * only when the value really differs.
	 */
	protected int state = IRollState.INCOMPLETE;
	protected int rollType = INVALID_ROLL_TYPE;
	/**
	 * prettyPrint also labels the value 0 as a TL1 roll; the sibling logic runs only for 2.
	 */
	protected short circuitRollNumber; // 1/2 --> single/dual roll
	protected short circuitRollMode; // auto/man

	// misc
	protected boolean isRollRefValid;
	/**
	 * Set by rollFinish and rollCancel on the client that acted; only while it is true does
	 * updateChanged go on to rebuild circuits or destroy rolls, and it is cleared afterwards.
	 */
	protected boolean isRollProcessingClient;
	/**
	 * Set in updateChanged just before processCircuits when both circuits are equal; every handler
	 * below uses it to choose between copying the to circuit's sources and drops and using
	 * rollToCktEnd directly.
	 */
	protected boolean bothCircuitsEqual;
	protected int rollCircuitSize;

	// ==============================================
	// abstract methods:

	public abstract IRollModel getRollModel();
	/**
	 * updateDeleted calls this with null after removing this roll from the model's observers, so
	 * later getRollModel calls see no model.
	 */
	public abstract void setRollModel(IRollModel model);
	
	public abstract Object getRollFromPath();
	public abstract Object getRollToPath();
	protected abstract IConnectionModel getConnection(
		INodeModel targetNode, Object fromSpec)
		throws NoSuchConnection;

	// ==============================================
	// public methods:

	public boolean isRollRefValid() {
		// Becomes false once the roll model is destroyed or deleted (rollDestroy,
		// cancelAndDestroyRoll, updateDeleted); all four can-be checks and most update paths stop
		// at once when it is false.
		return isRollRefValid;
	}

	public INodeModel getNodeModel() {
		return node;
	}

	public INetElement getNetElement() {
		return ne;
	}
	
	/**
	 * Return the roll From circuit name
	 */
	public String getRollFromCircuitName() {
		// An empty name stands for a from circuit that is not discovered yet, so display code
		// needs no null test.
		if (rollFromCircuit == null)
			return "";
		return rollFromCircuit.getCircuitName();
	}
	
	/**
	 * Return the roll To circuit name
	 */
	public String getRollToCircuitName() {
		if (rollToCircuit == null)
			return "";
		return rollToCircuit.getCircuitName();
	}
	
	/**
	 * Return rollFromCircuit
	 *
	 */
	public NetCcatCircuit getFromCircuit() {
		return rollFromCircuit;
	}

	/**
	 * Return rollToCircuit
	 *
	 */
	public NetCcatCircuit getToCircuit() {
		return rollToCircuit;
	}

	public NetCircuitEnd getRollFromCktEnd() {
		return rollFromCktEnd;
	}
	
	public NetCircuitEnd getRollToCktEnd() {
		return rollToCktEnd;
	}

	/**
	 * End used for getPathString, separate from the from and to ends of the roll.
	 */
	public NetCircuitEnd getRollPathCktEnd() {
		return rollCktEnd;
	}
	
	public int getRollMode()
	{
		return rollMode;
	}

	public int getCircuitRollMode()
	{
		return circuitRollMode;
	}

	/**
	 * Read from the roll model on each call, so the answer follows the model and nothing is cached
	 * here.
	 */
	public boolean getRollValidSignal()
	{
		return getRollModel().getRollValidSignal();
	}

	/**
	 * Returns one of the ICircuitRollFinish flags straight from the model; discoverRollState turns
	 * this flag into the roll state.
	 */
	public int getRollFinish()
	{
		return getRollModel().getRollFinish();
	}

	public int getConnectionIndex()
	{
		return connIndex;
	}
	
	public int getCircuitSize()
	{
		return rollCircuitSize;
	}

	protected boolean isRollProcessingClient() {
		return isRollProcessingClient;
	}

	/**
	 * Marks the object changed but does not notify; observers hear of it at the next
	 * notifyObservers.
	 */
	protected void setIsRollProcessingClient(boolean flag) {
		isRollProcessingClient = flag;
		setChanged();
	}

	/**
	 * Set state to provided value
	 */
	protected void setState(int newState) {
		// Skipping equal values keeps repeated discovery runs from marking the roll changed or
		// filling the log when nothing moved.
		if (state != newState) {
			if (dbgOn()) {
				db.println(
					"Roll state change: old = " + 
					EnumStrings.getString(IRollState.class, state) +
					"; new = " +
					EnumStrings.getString(IRollState.class, newState));
			}
			state = newState;
			setChanged();
		}
	}

	public int getState() {
		return state;
	}

	protected int getRollType() 
	{
		return rollType;
	}

	protected void setRollType(int newRollType) 
	{
		// Unlike setState, this marks the object changed even when the type is the same.
		rollType = newRollType;
		setChanged();
	}

	/**
	 * Function used by RollManager during roll processing to show what 
	 * exceptions occurred. 
	 */
	public String getExceptionString() {
		// Messages from roll processing are concatenated without separators and kept until
		// clearExceptionString empties the buffer.
		return exceptionStr.toString();
	}

	public void clearExceptionString() {
		exceptionStr.delete(0, exceptionStr.length());
	}

	/**
	 * For a given roll, return its sibling
	 *
	 */
	public NetRoll getSiblingRoll() {
		return siblingRoll;
	}

	protected void setSiblingRoll(NetRoll sibling) {
		siblingRoll = sibling;
		setChanged();
	}
	
	/**
	 * Return can the roll be force completed
	 */
	public boolean canBeForceCompleted() 
		throws CannotForceCompleteRoll
	{
		// Rules are tested in order and the first one broken throws with its message; true means
		// all passed. Destroyed, INCOMPLETE and TL1_ROLL rolls are refused, the node must provide
		// ENHANCED_BRIDGE_AND_ROLL, a dual roll needs its sibling, and the roll must be neither
		// cancelled nor already carrying a valid signal. A uni-directional circuit (direction 0)
		// with rollMode 1 (Manual) must also pass the circuit node test below.
		if (!isRollRefValid)
			throw new CannotForceCompleteRoll("Roll has been destroyed");
		else if (getState() == IRollState.INCOMPLETE)
			throw new CannotForceCompleteRoll("Roll in INCOMPLETE state");
		else if (getState() == IRollState.TL1_ROLL)
			throw new CannotForceCompleteRoll("Roll in TL1_ROLL state");
		else if (!node.provides(Feature.ENHANCED_BRIDGE_AND_ROLL))
			throw new CannotForceCompleteRoll("Old node doesn't support force valid signal");
		else if (circuitRollNumber == 2 && siblingRoll == null)
			throw new CannotForceCompleteRoll("Sibling roll not found");
		else if (getRollFinish() == ICircuitRollFinish.RF_CANCEL)
			throw new CannotForceCompleteRoll("Roll has been cancelled");
		else if (getRollValidSignal())
			throw new CannotForceCompleteRoll("Roll already received valid signal");
		else if ((rollFromCircuit.getCircuitDir() == 0) && (rollMode == 1)) {
			// The local node shadows the field; it is the from circuit's circuit node on the
			// roll-from element, and it must have exactly two sources, one of them rollFromCktEnd,
			// and connection type 6 for the roll to go on.
			NetCircuitNode node = (NetCircuitNode)rollFromCircuit.getCircuitNodeFromNE(rollFromCktEnd.getNetElement());
			if ((node.getSources().size() != 2) || (node.getSources().contains(rollFromCktEnd) == false) || (node.getConnectionType() != 6))
				throw new CannotForceCompleteRoll("Cannot force valid signal on one-way manual roll");
		}

		// Sits outside the else-if chain, so it also runs after the one-way manual test has
		// passed. Example: a dual roll that passes every earlier rule but whose sibling's finish
		// flag is RF_CANCEL still throws here.
		if (siblingRoll != null && siblingRoll.getRollFinish() == ICircuitRollFinish.RF_CANCEL)
			throw new CannotForceCompleteRoll("Sibling roll has been cancelled");

		return true;
	}

	/**
	 * Return can the roll be completed
	 */
	public boolean canBeCompleted() 
		throws CannotCompleteRoll
	{
		// Completion needs a discovered, live roll whose finish flag is exactly RF_READY and whose
		// circuitRollMode is 1; any other mode value is refused with the AUTO message. When a
		// sibling exists, it must have a valid signal and must not be cancelled. Example: a dual
		// roll in mode 1 that is RF_READY, whose sibling has no valid signal, throws "Sibling roll
		// does not have valid signal".
		if (!isRollRefValid)
			throw new CannotCompleteRoll("Roll has been destroyed");
		else if (getState() == IRollState.INCOMPLETE)
			throw new CannotCompleteRoll("Roll in INCOMPLETE state");
		else if (getState() == IRollState.TL1_ROLL)
			throw new CannotCompleteRoll("Roll in TL1_ROLL state");
		else if (circuitRollNumber == 2 && siblingRoll == null)
			throw new CannotCompleteRoll("Sibling roll not found");
		else if (getRollFinish() == ICircuitRollFinish.RF_COMPLETE)
			throw new CannotCompleteRoll("Roll has been completed");
		else if (getRollFinish() == ICircuitRollFinish.RF_CANCEL)
			throw new CannotCompleteRoll("Roll has been cancelled");
		else if (getRollFinish() != ICircuitRollFinish.RF_READY)
			throw new CannotCompleteRoll("Roll is not ready to be completed");
		else if (circuitRollMode != 1)
			throw new CannotCompleteRoll("Cannot complete AUTO roll");
		else if (siblingRoll != null) { 
			if (!siblingRoll.getRollValidSignal())
				throw new CannotCompleteRoll("Sibling roll does not have valid signal");
			else if (siblingRoll.getRollFinish() == ICircuitRollFinish.RF_CANCEL)
				throw new CannotCompleteRoll("Sibling roll has been cancelled");
		}
		return true;
	}

	/**
	 * Return can the roll be cancelled
	 */	
	public boolean canBeCancelled() 
		throws CannotCancelRoll
	{
		// After the common checks, a single roll (number 1) is blocked only when its mode is not 1
		// and it already has a valid signal. A dual roll is blocked when its sibling is completed,
		// or when its mode is not 1 and both halves have a valid signal. Example: in a dual roll
		// with mode 2 where only this half has a valid signal, cancelling is allowed.
		if (!isRollRefValid) 
			throw new CannotCancelRoll("Roll has been destroyed");
		else if (getState() == IRollState.INCOMPLETE)
			throw new CannotCancelRoll("Roll in INCOMPLETE state");
		else if (getState() == IRollState.TL1_ROLL)
			throw new CannotCancelRoll("Roll in TL1_ROLL state");
		else if (circuitRollNumber == 2 && siblingRoll == null)
			throw new CannotCancelRoll("Sibling roll not found");
		else if (getRollFinish() == ICircuitRollFinish.RF_COMPLETE)
			throw new CannotCancelRoll("Roll has been completed");
		else if (getRollFinish() == ICircuitRollFinish.RF_CANCEL)
			throw new CannotCancelRoll("Roll has been cancelled");
		else if (circuitRollNumber == 1) {
			if ((circuitRollMode != 1) && getRollValidSignal())
				throw new CannotCancelRoll("Valid signal received on AUTO roll");
		}
		else if (siblingRoll != null) {
			if (siblingRoll.getRollFinish() == ICircuitRollFinish.RF_COMPLETE)
				throw new CannotCancelRoll("Sibling roll has been completed");
			else if ((circuitRollMode != 1) && getRollValidSignal() && siblingRoll.getRollValidSignal())
				throw new CannotCancelRoll("Valid signal received on AUTO roll");
		}
		
		return true;	
	}

	/**
	 * Return can the roll be finished
	 *
	 */
	public boolean canBeFinished() 
		throws CannotFinishRoll
	{
		// Finishing needs every roll that RollManager lists for the from circuit to be
		// RF_COMPLETE, and the model must not be acknowledged already.
		if (!isRollRefValid) 
			throw new CannotFinishRoll("Roll has been destroyed");
		else if (getState() == IRollState.INCOMPLETE)
			throw new CannotFinishRoll("Roll in INCOMPLETE state");
		else if (getState() == IRollState.TL1_ROLL)
			throw new CannotFinishRoll("Roll in TL1_ROLL state");
		else if (circuitRollNumber == 2 && siblingRoll == null)
			throw new CannotFinishRoll("Sibling roll not found");
		else if (!allRollsCompleted())
			throw new CannotFinishRoll("Not all rolls are completed");
		else if (isFinished())
			throw new CannotFinishRoll("Roll is already finished");

		return true;	
	}

	private boolean isFinished() {
		// Any failure reading the acknowledgement counts as not finished, so canBeFinished lets
		// the request through and rollFinish decides through acknowledgeRollModel.
		try {
			return getRollModel().isAcknowledged();
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Already acknowledged by another client");
			}
			return false;
		}
	}

	/**
	 * Ack rollFinish
	 */
	public void rollFinish()
		throws Exception
	{
		try {
			if (dbgOn()) {
				db.println("calling rollFinish()");
			}

			// The sibling is acknowledged, and this client takes on processing, only when this
			// roll's own acknowledgement succeeded; the sibling's result is ignored. updateChanged
			// then rebuilds the circuits when all rolls are completed.
			if (acknowledgeRollModel()) {
				if (siblingRoll != null)
					siblingRoll.acknowledgeRollModel();
				
				setIsRollProcessingClient(true);
				updateChanged();
			}
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Exception during roll finish");
				SDebug.printStackTrace(e);
			}
			// Exceptions are logged and rethrown unchanged, so the caller sees the original
			// failure.
			throw e;
		}
	}
	
	private boolean acknowledgeRollModel() {
		// Any exception, such as another client having acknowledged first, is turned into false,
		// which stops rollFinish from taking on processing.
		try {
			return getRollModel().acknowledgeRoll();
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Already acknowledged by another client");
			}
			return false;
		}
	}

	/**
	 * Complete roll
	 */
	public void rollComplete() 
		throws InvalidRollMode, NoRollValidSignal, NoRollCondition, RollNotConnected, SiblingRollNotComplete
	{
		// The four exception types caught by name are rethrown to the caller; any other exception
		// is logged and swallowed, leaving the state as it was.
		try {
			if (dbgOn()) {
				db.println("calling rollComplete() at " + node.getName());
			}
			
			getRollModel().rollComplete();
			// Reached only when the model call returned normally, so the local state never shows
			// ROLL_COMPLETED for a model that refused.
			setState(IRollState.ROLL_COMPLETED);
		}
		catch (InvalidRollMode e) {
			throw e;
		}
		catch (NoRollCondition e) {
			throw e;
		}
		catch (NoRollValidSignal e) {
			throw e;
		}
		catch (RollNotConnected e) {
			throw e;
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Exception during roll completion");
				SDebug.printStackTrace(e);
			}
		}
	}
	
	/**
	 * Cancel roll
	 */
	public void rollCancel() 
		throws CannotCancelRoll
	{
		// On success the roll becomes ROLL_CANCELLED and this client takes on processing; unlike
		// rollFinish it does not call updateChanged itself, so destruction waits for the model's
		// next CHANGED notification.
		try {
			if (dbgOn()) {
				db.println("calling rollCancel()");
			}
			
			getRollModel().rollCancel();
			setState(IRollState.ROLL_CANCELLED);
			setIsRollProcessingClient(true);
		}
		catch (RollNotConnected e) {
			// RollNotConnected gets its own message; every other failure becomes a generic
			// CannotCancelRoll, so callers receive only this exception type.
			throw new CannotCancelRoll("Roll not connected, cannot be cancelled");
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Exception during roll cancel");
				SDebug.printStackTrace(e);
			}
			throw new CannotCancelRoll("Exception during roll cancellation");
		}
	}
	
	/**
	 * Check to see if roll is part of a dual roll and if either roll has valid signal
	 */
	public boolean isDualRollWithValidSignal() {
		// True only for dual rolls where this half or its sibling reports a valid signal. Example:
		// single roll with a valid signal gives false; dual roll whose sibling alone has one gives
		// true.
		if (circuitRollNumber != 2) {
			return false;
		}
		
		if (getRollValidSignal()) {
			return true;
		}
		else if (siblingRoll != null && siblingRoll.getRollValidSignal()) {
			return true;
		}

		return false;
	}
	
	/**
	 * Cancel and then destroy the roll, ignoring any errors.
	 */
	public void cancelAndDestroyRoll() {
		// Each step has its own try so that destroy is still tried when cancel fails; the
		// reference is marked invalid whatever either call did.
		try {
			getRollModel().rollCancel();
		}
		catch (Exception e) {}
		try {
			getRollModel().rollDestroy();
		}
		catch (Exception e) {}
		isRollRefValid = false;
	}

	/**
	 * Delete roll: first cancel it, then destroy it
	 */
	public void rollDelete()
		throws ConnectionInRoll, Exception
	{
		// Rolls in TL1_ROLL state are refused here with a plain Exception.
		if (getState() == IRollState.TL1_ROLL) {
			throw new Exception("CTC is not allowed to delete TL1 created roll.");
		}
		
		// Cancel only rolls that are not already finished as cancelled or completed; a cancel
		// failure is ignored and destroy is still attempted.
		if (getRollFinish() != ICircuitRollFinish.RF_CANCEL && getRollFinish() != ICircuitRollFinish.RF_COMPLETE) {
			try {
				getRollModel().rollCancel();
			}
			catch (Exception e) {}
		}
		
		// rollDestroy passes ConnectionInRoll on to the caller and marks the reference invalid
		// otherwise.
		rollDestroy();
	}
	
	// ==============================================
	// discovery:
	
	/**
	 * Refresh roll state, circuit state and sibling roll.
	 */
	private void updateRollInfo() {
		if (!isRollRefValid) {
			if (dbgOn()) {
				db.println("updateRollInfo: roll ref is not valid");
			}
			return;
		}
		
		// discoverRollState sets the state from the finish flag first, so discoverCircuitState can
		// override it with INCOMPLETE or TL1_ROLL when circuits are missing; the sibling search
		// comes last because it compares the circuits found by the earlier steps.
		if (dbgOn()) {
			db.println("calling updateRollInfo on " + node.getName());
		}

		// get roll state, circuit info, roll type (src/dst/other) and look for sibling
		discoverRollState();
		discoverCircuitState();
		discoverSiblingRoll();
	}

	/**
	 * Update roll info if circuit changed -- INetCircuitObserver caused this update
	 */
	private synchronized void updateCircuitChangedInfo() {
		if (!isRollRefValid) {
			if (dbgOn()) {
				db.println("updateCircuitChangedInfo: roll ref is not valid");
			}
			return;
		}

		if (dbgOn()) {
			db.println("calling updateCircuitChangedInfo on " + node.getName());
		}

		// Only a TL1 roll whose from circuit is known but whose to circuit is not gets a fresh to
		// circuit search here; the old birth observer is removed first so that two are never
		// registered.
		if (rollFromCircuit != null) {
			if (rollToCircuit == null && isTL1Roll()) {
				if (rtCircuitBirthObserver != null) {
					NetCircuitManager.instance().deleteObserver(rtCircuitBirthObserver);
				}
				discoverTl1RollToCircuit();
			}
		}
		
		updateRollInfo();
	}

	/**
	 * A circuit was deleted: drop the circuit references and rediscover them.
	 */
	private synchronized void updateCircuitDeletionInfo() {
		// All circuit references and observers are dropped and discovery starts over;
		// discoverCircuitInfo registers birth observers for any circuit it cannot find.
		if (!isRollRefValid) {
			if (dbgOn()) {
				db.println("updateCircuitDeletionInfo: roll ref is not valid");
			}
			return;
		}

		if (dbgOn()) {
			db.println("calling updateCircuitDeletionInfo on " + node.getName());
		}

		cleanUpCircuitInfo();
		
		discoverCircuitInfo();
	}

	/**
	 * Called when a circuit is added while this roll is still waiting for its
	 * from/to circuit; if the new circuit is the one we wait for, observe it
	 * and stop observing the circuit manager.
	 * @param circuitImBornIntoArrayForParentBeforeItSplits - the added circuit
	 * @param createdCircuitsCircuitId - id of the awaited circuit, or null for a TL1 roll
	 * @param circuitBirthObserver - the observer to deregister once found
	 */
	private synchronized void updateCircuitAdditionInfo(
		NetCcatCircuit circuitImBornIntoArrayForParentBeforeItSplits, 
		ICircuitId createdCircuitsCircuitId,
		CircuitBirthObserver circuitBirthObserver)
	{
		// Two matching modes. With a real circuit id, the added circuit must carry that id and
		// becomes the from circuit, the to circuit, or both when the model's ids agree. With a
		// null id (TL1 roll) it is matched by circuit end instead. Each match observes the
		// circuit, drops this birth observer and reruns updateRollInfo.
		if (dbgOn()) {
			db.println("calling updateCircuitAdditionInfo on " + node.getName());
		}
		
		if (!isNullCircuitId(createdCircuitsCircuitId)) {
			if (createdCircuitsCircuitId.equals(circuitImBornIntoArrayForParentBeforeItSplits.getCircuitId())) {
				// The observer identity test matters because discoverCircuitInfo may build
				// rfCircuitBirthObserver with the connection's circuit id, which then differs from
				// the model's from circuit id.
				if (createdCircuitsCircuitId.equals(getRollModel().getRollFromCircuit()) ||
					circuitBirthObserver == rfCircuitBirthObserver) {
					rollFromCircuit = circuitImBornIntoArrayForParentBeforeItSplits;
					rollFromCircuit.addObserver(NetRoll.this);
				}
				if (createdCircuitsCircuitId.equals(getRollModel().getRollToCircuit())) {
					rollToCircuit = circuitImBornIntoArrayForParentBeforeItSplits;			
					rollToCircuit.addObserver(NetRoll.this);
				}
				
				if (dbgOn()) {
					db.println("Circuit is found, deregister from NetCircuitManager");
				}
				NetCircuitManager.instance().deleteObserver(circuitBirthObserver);
				updateRollInfo();
			}
		}
		else {
			// Once the TL1 from circuit appears, the to circuit is searched again from it, which
			// may register a new rtCircuitBirthObserver in place of the old one.
			if (circuitImBornIntoArrayForParentBeforeItSplits.containsCktEnd(rollFromCktEnd)) {
				rollFromCircuit = circuitImBornIntoArrayForParentBeforeItSplits;
				rollFromCircuit.addObserver(NetRoll.this);
				if (rtCircuitBirthObserver != null) {
					NetCircuitManager.instance().deleteObserver(rtCircuitBirthObserver);
				}
				discoverTl1RollToCircuit();

				if (dbgOn()) {
					db.println("Circuit is found, deregister from NetCircuitManager");
				}
				NetCircuitManager.instance().deleteObserver(circuitBirthObserver);
				updateRollInfo();
			}
			else if (circuitImBornIntoArrayForParentBeforeItSplits.containsCktEnd(cktEndForTl1RollTo)) {
				rollToCircuit = circuitImBornIntoArrayForParentBeforeItSplits;
				rollToCircuit.addObserver(NetRoll.this);
				if (dbgOn()) {
					db.println("Circuit is found, deregister from NetCircuitManager");
				}
				NetCircuitManager.instance().deleteObserver(circuitBirthObserver);
				updateRollInfo();
			}
		}
	}

	/**
	 * Finds the to circuit of a TL1 roll by topology. With no link leaving the roll-to end, or
	 * when the from circuit itself has a node that treats the far-side end as its roll-to end, the
	 * to circuit is the from circuit. Otherwise the circuits on that link are searched, and when
	 * none contains the far-side end a birth observer with a null id waits for it.
	 */
	private synchronized void discoverTl1RollToCircuit() {
		if (dbgOn()) {
			db.println("calling discoverTl1RollToCircuit on " + node.getName());
		}
	
		if (rollFromCircuit == null) {
			if (dbgOn()) {
				db.println("rollFromCircuit is NULL, return");
			}
			return;
		}
		
		// get link leaving the roll to point
		INetLink link = Network.instance().findNetLinkFromSourceCktEnd(
			rollFromCircuit.getCircuitTypeObj().isLoCircuitType(), 
			rollToCktEnd.getNetElement(), 
			rollToCktEnd.getEntityIndex(), 
			rollToCktEnd.getHoNum());
	
		// With no link to follow, the roll stays inside the from circuit.
		if (link == null) {
			if (dbgOn()) {
				db.println("link is null, rollToCircuit = rollFromCircuit");
			}
			rollToCircuit = rollFromCircuit;
			rollToCircuit.addObserver(NetRoll.this);
		}
		else {
			NetCircuitEnd rollToTmpCktEnd = NetCircuitEndFactory.createCircuitEnd(
				rollFromCircuit.getCircuitType(), getCktEndOnLinkDst(link));

			NetCircuitNode foundNode = (NetCircuitNode)rollFromCircuit.getCircuitNodeFromNE(
				rollToTmpCktEnd.getNetElement());
	
			// non bridged or different entity on roll to point
			if (foundNode == null || foundNode.isRollToCktEnd(rollToTmpCktEnd) == false) {
				if (dbgOn()) {
					db.println("no direct link between 2 rollTo, rollToCircuit != rollFromCircuit");
				}
				// First match wins; rollToCircuit stays null when no circuit on the link contains
				// the far-side end.
				List rollToCircuitList = NetCircuitManager.instance().getCircuits(link);
				Iterator it = rollToCircuitList.iterator();
				while (it.hasNext()) {
					NetCcatCircuit ckt = (NetCcatCircuit)it.next();
					if (ckt.containsCktEnd(rollToTmpCktEnd)) {
						rollToCircuit = ckt;
						break;
					}
				}
			
				if (rollToCircuit == null) {
					if (dbgOn()) {
						db.println("Roll To Circuit = null, observing NetCircuitManager for update");
					}
					cktEndForTl1RollTo = rollToTmpCktEnd;
					rtCircuitBirthObserver = new CircuitBirthObserver(null);
					NetCircuitManager.instance().addObserver(rtCircuitBirthObserver);
				}
				else {
					if (dbgOn()) {
						db.println("Roll To Circuit = " + rollToCircuit.getCircuitName());
					}
					rollToCircuit.addObserver(NetRoll.this);
				}
			}
			else {
				if (dbgOn()) {
					db.println("direct link between 2 rollTo, rollToCircuit = rollFromCircuit");
				}
				rollToCircuit = rollFromCircuit;
				rollToCircuit.addObserver(NetRoll.this);
			}
		}
	}
	
	/**
	 * Builds the end at the link's destination node and entity index, reusing the roll-to end's LO
	 * and HO numbers; on LO tunnel and LAP links the HO number comes from the link's destination
	 * instead.
	 */
	private NetCircuitEnd getCktEndOnLinkDst(INetLink link) {
		INodeModel nodeModel = link.getDst().getNodeModel();
		int entityIndex = link.getDstEntityIndex();
		ILoNum loNum = rollToCktEnd.getLoNum();
		IHoNum hoNum = rollToCktEnd.getHoNum();
		
		if (link.isLOTunnel() || link.isLAP()) {
			hoNum = link.getDstHo();
		}
		
		return new NetCircuitEnd(nodeModel.getNodeId(), entityIndex, hoNum, loNum, false);
	}

	/**
	 * Look up the roll from/to circuits; if one is not found yet, observe the
	 * circuit manager for its creation.
	 */
	protected void discoverCircuitInfo() {
		// The from circuit is looked up by the model's from circuit id, then by the connection's
		// circuit id, then by the connection itself; a missing circuit starts a birth observer. A
		// null to circuit id marks a TL1 roll, whose to circuit can be found only once the from
		// circuit is known.
		if (dbgOn()) {
			db.println("calling discoverCircuitInfo on " + node.getName());
		}
	
		ICircuitId rollCircuitId = getRollModel().getRollFromCircuit();

		if (isNullCircuitId(rollCircuitId)) {
			// no circuit id on the roll, get it from the connection
			rollCircuitId = conn.getCircuitId();
			if (isNullCircuitId(rollCircuitId)) {
				rollFromCircuit = (NetCcatCircuit)NetCircuitManager.instance().getCircuitFromConn(ne, conn);
			}
			else {
				rollFromCircuit = (NetCcatCircuit)NetCircuitManager.instance().getCircuitFromId(rollCircuitId);
			}
		}
		else {
			rollFromCircuit = (NetCcatCircuit)NetCircuitManager.instance().getCircuitFromId(rollCircuitId);
		}

		// if roll From circuit is not found, observe CircuitManager
		// discover roll To circuit only if roll From circuit is discovered
		if (rollFromCircuit == null) {
			if (dbgOn()) {
				db.println("Roll From Circuit = null, observing NetCircuitManager for update");
			}
			// The id passed here can be a null id taken from the connection;
			// updateCircuitAdditionInfo then matches the added circuit by rollFromCktEnd instead.
			rfCircuitBirthObserver = new CircuitBirthObserver(rollCircuitId);
			NetCircuitManager.instance().addObserver(rfCircuitBirthObserver);
		}
		else {
			if (dbgOn()) {
				db.println("Roll From Circuit = " + rollFromCircuit.getCircuitName());
			}
			rollFromCircuit.addObserver(NetRoll.this);
		}

		ICircuitId rollToCircuitId = getRollModel().getRollToCircuit();
		if (isNullCircuitId(rollToCircuitId)) {
			if (rollFromCircuit != null) {
				discoverTl1RollToCircuit();
			}
		}
		else {
			// Unlike the from circuit, the to circuit is looked up only by id; there is no
			// fallback to the connection.
			rollToCircuit = (NetCcatCircuit)NetCircuitManager.instance().getCircuitFromId(rollToCircuitId);

			if (rollToCircuit == null) {
				if (dbgOn()) {
					db.println("Roll To Circuit = null, observing NetCircuitManager for update");
				}
				rtCircuitBirthObserver = new CircuitBirthObserver(rollToCircuitId);
				NetCircuitManager.instance().addObserver(rtCircuitBirthObserver);
			}
			else {
				if (dbgOn()) {
					db.println("Roll To Circuit = " + rollToCircuit.getCircuitName());
				}
				rollToCircuit.addObserver(NetRoll.this);
			}
		}

		updateRollInfo();
	}
	
	/**
	 * Maps the finish flag to a state: RF_COMPLETE gives ROLL_COMPLETED, RF_CANCEL gives
	 * ROLL_CANCELLED, and RF_READY as well as any other value gives ROLL_PENDING. A failure
	 * reading the model leaves the state unchanged.
	 */
	private void discoverRollState() {
		try {
			if (getRollFinish() == ICircuitRollFinish.RF_COMPLETE) {
				if (dbgOn()) {
					db.println("discoverRollState(): RF flag is RF_COMPLETE");
				}
				setState(IRollState.ROLL_COMPLETED);
			}
			else if (getRollFinish() == ICircuitRollFinish.RF_CANCEL) {
				if (dbgOn()) {
					db.println("discoverRollState(): RF flag is RF_CANCEL");
				}
				setState(IRollState.ROLL_CANCELLED);
			}
			else if (getRollFinish() == ICircuitRollFinish.RF_READY) {
				if (dbgOn()) {
					db.println("discoverRollState(): RF flag is RF_READY");
				}
				setState(IRollState.ROLL_PENDING);
			}
			else {
				if (dbgOn()) {
					db.println("discoverRollState(): RF flag is RF_UNDETERMINED");
				}
				setState(IRollState.ROLL_PENDING);
			}
		}
		catch (Exception e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
		}
	}
	
	/**
	 * The state stays INCOMPLETE, or TL1_ROLL for a TL1 roll, until both circuits are known and
	 * the from circuit passes its completeness check. Example: a non-TL1 roll whose from circuit
	 * fails completeCheck ends as INCOMPLETE even when discoverRollState has just set
	 * ROLL_PENDING.
	 */
	private void discoverCircuitState() {
		try {
			if (rollFromCircuit == null) {
				if (isTL1Roll()) {
					setState(IRollState.TL1_ROLL);
				}
				else {
					setState(IRollState.INCOMPLETE);
				}
				return;
			}
			
			if (rollToCircuit == null) {
				if (isTL1Roll()) {
					setState(IRollState.TL1_ROLL);
				}
				else {
					setState(IRollState.INCOMPLETE);
				}
				return;
			}
	
			// A separate to circuit is flagged as in roll; updateDeleted and destroyAllRolls take
			// the flag off again.
			if (rollToCircuit != rollFromCircuit) {
				if (!rollToCircuit.inRoll()) {
					if (dbgOn()) {
						db.println("Setting roll to circuit " + getRollToCircuitName() + " to be in roll");
					}
					rollToCircuit.setInRoll(true);
				}
			}
	
			// check if roll from circuit is complete
			if (rollFromCircuit.circuitInfoActive()) {
				if (!rollFromCircuit.completeCheck()) {
					if (dbgOn()) {
						db.println("Roll From Circuit (CTC) is not fully discovered");
					}
					if (isTL1Roll()) {
						setState(IRollState.TL1_ROLL);
					}
					else {
						setState(IRollState.INCOMPLETE);
					}
					return;
				}
			}
			else {
				// circuit info not active: use the tl1 complete check
				if (!rollFromCircuit.tl1CircuitCompleteCheck()) {
					if (dbgOn()) {
						db.println("Roll From Circuit (TL1) is not fully discovered");
					}
					if (isTL1Roll()) {
						setState(IRollState.TL1_ROLL);
					}
					else {
						setState(IRollState.INCOMPLETE);
					}
					return;
				}
			}
	
			// at this point circuit is complete, attempt to determine roll type
			if (dbgOn()) {
				db.println("Roll From Circuit is fully discovered");
			}
			// The type is worked out only once the from circuit is complete, because it depends on
			// the circuit node at rollFromCktEnd.
			if (rollType == INVALID_ROLL_TYPE) {
				discoverRollType();
			}
	
			// A complete TL1 roll still reports TL1_ROLL, which keeps it out of updateChanged and
			// the can-be checks; a non-TL1 roll keeps the state from discoverRollState.
			if (isTL1Roll()) {
				setState(IRollState.TL1_ROLL);
				return;
			}
		}
		catch (Exception e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
		}
	}
	
	/**
	 * A roll counts as TL1 only when its model's to circuit id is null; each call reads the model
	 * again.
	 */
	private boolean isTL1Roll() {
		if (isNullCircuitId(getRollModel().getRollToCircuit())) {
			if (dbgOn()) {
				db.println("calling isTL1Roll(): rollToCkt has nullId");
			}
			return true;
		}
	
		return false;
	}

	/**
	 * Determine whether this roll is a source roll, destination roll or neither.
	 */
	private void discoverRollType() {
		NetCircuitNode circuitNode = 
			rollFromCircuit.getCircuitNodeFromCktEnd(rollFromCktEnd);
		
		if (circuitNode == null) {
			setRollType(INVALID_ROLL_TYPE);
			return;
		}
	
		// Ingress is tested before egress, so an end that is both counts as a source roll.
		if (circuitNode.isIngressPoint(rollFromCktEnd)) {
			setRollType(SOURCE_ROLL);
		}
		else if (circuitNode.isEgressPoint(rollFromCktEnd)) {
			setRollType(DESTINATION_ROLL);
		}
		else {
			setRollType(INVALID_ROLL_TYPE);
		}
	}

	/**
	 * Find sibling roll
	 */
	private void discoverSiblingRoll() {
		// Runs only for dual rolls without a sibling. The first roll in RollManager with the same
		// from and to circuit objects, but a different node id or connection index, becomes the
		// sibling; the back link is set only when that roll has none, so an existing pairing is
		// not overwritten.
		if (circuitRollNumber != 2) {
			return;
		}
		
		// If roll already has a sibling then there is no need to do this again. 
		if (siblingRoll != null) {
			return;
		}
				
		if (dbgOn()) {
			db.println("Looking for sibling roll");
		}
			
		// Look for another roll with the same from and to circuits.
		NetRoll otherRoll = null;
			
		List siblingRolls = RollManager.instance().getRolls();
		for (Iterator iterator = siblingRolls.iterator(); iterator.hasNext();) {
			otherRoll = (NetRoll)iterator.next();
			// Rolls whose circuits are still unresolved cannot be compared yet; they find their
			// partner when their own discovery runs.
			if (otherRoll.rollFromCircuit == null || otherRoll.rollToCircuit == null) {
				// both circuits of the other roll are not identified yet
				continue;
			}

			if (otherRoll.rollFromCircuit == rollFromCircuit && 
				otherRoll.rollToCircuit == rollToCircuit &&
				!otherRoll.isSameRoll(this)) { // force merge roll found 
				setSiblingRoll(otherRoll);
				if (otherRoll.getSiblingRoll() == null) {
					otherRoll.setSiblingRoll(this);
				}
			
				if (dbgOn()) {
					db.println("Found sibling roll");
				}
				return;
			}
		}
		
		if (dbgOn()) {
			db.println("Sibling roll not found");
		}
	}
		
	// ==============================================
	// overrides:

	/**
	 * Observe roll models and circuit models. 
	 */
	public void update(IObservable observable, Object detail) {
	
		// detail is cast to Integer and compared with ModelUpdateType values. A DELETED roll model
		// tears the roll down and forwards DELETED; a CHANGED one reruns completion and
		// processing.
		if (observable instanceof IRollModel) {
			if (((Integer)detail).equals(ModelUpdateType.DELETED)) {
				if (dbgOn()) {
					db.println("NetRoll.update: type = DELETED at " + node.getName() + 
						" on circuit " + rollFromCircuit.getCircuitName());
				}
				updateDeleted();
			
				notifyObservers(ModelUpdateType.DELETED);
			}
			else if (((Integer)detail).equals(ModelUpdateType.CHANGED)) {
				if (dbgOn()) {
					db.println("NetRoll.update: type = CHANGED at " + node.getName() + 
						" on circuit " + rollFromCircuit.getCircuitName());
				}
				updateChanged();
				
				notifyObservers(ModelUpdateType.CHANGED);
			}
		}
		else if (observable instanceof INetCircuit) {
			// Circuit changes refresh discovery and are forwarded as CHANGED.
			if (((Integer)detail).equals(ModelUpdateType.CHANGED)) {
				if (dbgOn()) {
					db.println("NetCircuit.update: type = CHANGED at " + node.getName() + 
						" on circuit " + ((INetCircuit)observable).getCircuitName());
				}
				updateCircuitChangedInfo();
			
				notifyObservers(ModelUpdateType.CHANGED);
			}
			else if (((Integer)detail).equals(ModelUpdateType.DELETED)) {
				if (dbgOn()) {
					db.println("NetCircuit.update: type = DELETED at " + node.getName() + 
						" on circuit " + ((INetCircuit)observable).getCircuitName());
				}
				// A deleted circuit is forwarded as CHANGED, not DELETED, because the roll
				// survives and rediscovers its circuits.
				updateCircuitDeletionInfo();
			
				notifyObservers(ModelUpdateType.CHANGED);
			}
		}
	}

	private synchronized void updateDeleted() {
		if (dbgOn()) {
			db.println("updateDeleted: Removing roll from RollManager " + 
				getPathString() + ", " +
				rollFromCircuit.getCircuitName());
		}
	
		// Invalidated first so that notifications arriving during teardown stop at the
		// isRollRefValid guards.
		isRollRefValid = false;
		// Only a roll without a sibling releases a separate to circuit's in-roll flag.
		if (siblingRoll == null) {
			if (rollToCircuit != null && rollToCircuit != rollFromCircuit) {
				rollToCircuit.setInRoll(false);
			}
		}
		
		// Circuit references are dropped before the sibling is unlinked and the roll leaves
		// RollManager.
		cleanUpCircuitInfo();

		cleanUpSiblingRoll();

		RollManager.instance().removeRoll(NetRoll.this);
		
		// The model is still needed to remove this observer, so the model reference is cleared
		// only afterwards.
		try {
			ModelIndirectObservable.instance().deleteObserver(getRollModel(), this);
		}
		catch (AbstractCmsObjectNotExistException e) {}

		setRollModel(null);
	}

	/**
	 * Returns early for an invalid roll, a missing model, INCOMPLETE or TL1_ROLL state, or a dual
	 * roll without sibling. For circuitRollMode 2 it then completes halves automatically:
	 * uni-directional with rollMode 1 completes this roll once the sibling is done, with rollMode
	 * 0 completes the sibling once this one is done, and bi-directional completes both when both
	 * are RF_READY.
	 */
	private synchronized void updateChanged() {
		if (!isRollRefValid) {
			if (dbgOn()) {
				db.println("updateChanged: roll ref is not valid");
			}
			return;
		}
	
		if (getRollModel() == null) {
			if (dbgOn()) {
				db.println("updateChanged: roll model is null");
			}
			return;
		}
		
		if (getState() == IRollState.INCOMPLETE || getState() == IRollState.TL1_ROLL) {
			if (dbgOn()) {
				db.println("updateChanged: roll state is INCOMPLETE/TL1_ROLL");
			}
		 	return;	
		}
		
		if (circuitRollNumber == 2) {
			if (siblingRoll == null) {
				if (dbgOn()) {
					db.println("updateChanged: sibling roll is not found");
				}
				return;
			}
		}

		try {
			discoverRollState();

			if (circuitRollMode == 2) { // dual mode
				if (rollFromCircuit.getCircuitDir() == 0) { // uni-dir
					if (rollMode == 1) { // manual
						// Example: this half RF_READY and sibling RF_COMPLETE on a uni-directional
						// manual dual roll, so this half completes too.
						if (getRollFinish() == ICircuitRollFinish.RF_READY &&
							siblingRoll.getRollFinish() == ICircuitRollFinish.RF_COMPLETE) { 
							if (dbgOn()) {
								db.println("DUAL mode, uni-dir ckt, MAN mode, call this.rollComplete()");
							}	
							rollComplete();
						}
					}
					else if (rollMode == 0) { // auto
						if (getRollFinish() == ICircuitRollFinish.RF_COMPLETE &&
							siblingRoll.getRollFinish() == ICircuitRollFinish.RF_READY) {
							if (dbgOn()) {
								db.println("DUAL mode, uni-dir ckt, AUTO mode, call siblingRoll.rollComplete()");
							}	
							siblingRoll.rollComplete();
						}
					}
				}
				else if (rollFromCircuit.getCircuitDir() == 1) { // bi-dir
					if (siblingRoll.getRollFinish() == ICircuitRollFinish.RF_READY &&
						getRollFinish() == ICircuitRollFinish.RF_READY) {
						if (dbgOn()) {
							db.println("DUAL mode, bi-dir ckt, call this.rollComplete() & siblingRoll.rollComplete()");
						}	
						rollComplete();
						siblingRoll.rollComplete();
					}
				}
			}
		}
		catch (NoRollValidSignal e) {
			if (dbgOn()) {
				db.println("No roll valid signal during roll completion");
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("No roll valid signal during roll completion");
			// Returning here skips the processing step below for this notification.
			return;
		}
		catch (SiblingRollNotComplete e) {
			if (dbgOn()) {
				db.println("Sibling roll has been cancelled, this roll cannot be completed");
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("No roll valid signal during roll completion");
			return;
		}
		catch (Exception e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
		}
		
		// Other clients only mark themselves changed so their views refresh; the circuit rebuild
		// runs on the processing client alone.
		if (!isRollProcessingClient()) {
			if (dbgOn()) {
				db.println("updateChanged: is not roll processing client");
			}
			setChanged();
			return;
		}

		try {
			if (allRollsCompleted()) {
				if (dbgOn()) {
					db.println("updateChanged: All rolls have been completed, circuit roll number = " + 
						circuitRollNumber);
				}

				// Both circuit monitors are taken in from-then-to order here and in the cancel
				// branch; when both are the same object, the inner lock re-enters the monitor
				// already held.
				synchronized (rollFromCircuit) {
					synchronized (rollToCircuit) {
						// Decides, for every handler reached through processCircuits, whether the
						// roll stays inside one circuit.
						if (rollFromCircuit.equals(rollToCircuit)) {
							bothCircuitsEqual = true;
						}
						processCircuits();
					}
				}
				
				// Cleared after processing so later notifications do not rebuild the circuits
				// again.
				setIsRollProcessingClient(false);
			}
			else if (allRollsCancelled()) {
				if (dbgOn()) {
					db.println("updateChanged: All rolls have been cancelled, circuit roll number = " + 
						circuitRollNumber);
				}
				
				// Cancelling releases the rolls and any roll-to circuit; no circuit is rebuilt.
				synchronized (rollFromCircuit) {
					synchronized (rollToCircuit) {
						destroyAllRolls();
					}
				}
				
				setIsRollProcessingClient(false);			
			}
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Exception during update roll on circuit " + 
					rollFromCircuit.getCircuitName());
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Exception during update roll on circuit " + rollFromCircuit.getCircuitName());
		}
	}
	
	// ==============================================
	// private methods:
	
	private void processCircuits() {
		if (dbgOn()) {
			db.println("calling processCircuits()");
		}

		if (getRollModel() == null) {
			return;
		}
		
		Object nodeList = null;
		
		// A single roll on a source or drop end keeps every node; any other single roll is a
		// reroute; a dual roll merges two paths. Rolls numbered 0 are not processed.
		if (circuitRollNumber == 1) {
			if (isSourceDropRoll()) {
				handleSourceDropRoll();
			}
			else {
				handleReroute();
			}
		}
		else if (circuitRollNumber == 2) {
			handleMerge();	
		}
	}
	
	private boolean isSourceDropRoll() {
		if (rollFromCircuit.isSource(rollFromCktEnd) || rollFromCircuit.isDrop(rollFromCktEnd)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Removes the given nodes from the from circuit's node list. Example: circuit nodes A, B, C, D
	 * with B and C changed gives A and D.
	 */
	private List getUnchangedCircuitNodes(List changedCircuitNodes) {
		List unchangedCircuitNodes = rollFromCircuit.getCircuitNodes();
		Iterator it = changedCircuitNodes.iterator();
		while (it.hasNext()) {
			INetCircuitNode nd = (INetCircuitNode)it.next();
			unchangedCircuitNodes.remove(nd);
		}	
		return unchangedCircuitNodes;
	}
	
	/**
	 * Single roll on a source or drop point: all nodes of the roll from circuit
	 * are kept and moved to the new circuit.
	 */
	private void handleSourceDropRoll() {
		// Builds the new source and drop ends and passes every from circuit node to finishRolls as
		// saved, with nothing deleted and no spans. The roll-from element stands for both roll
		// nodes.
		if (dbgOn()) {
			db.println("calling handleSourceDropRoll(),  bothCircuitsEqual = " + 
					bothCircuitsEqual);
		}

		try {
			NetCircuitEnd sourceCktEnd = null;
			NetCircuitEnd sourceSecSrcCktEnd = null;	
			List dropCktEnds = new LinkedList();

			// Destination roll: sources stay the same; drops are the from circuit's drops minus
			// the roll-from end, plus rollToCktEnd when the roll stays in one circuit, or plus
			// every to circuit drop otherwise.
			if (rollType == DESTINATION_ROLL) { // destination roll
				sourceCktEnd = (NetCircuitEnd)rollFromCircuit.getPrimarySource();
				sourceSecSrcCktEnd = (NetCircuitEnd)rollFromCircuit.getSecondarySource();
			
				NetCcatCircuit otherCircuit = null;
				Iterator it = rollFromCircuit.getCktDrops().iterator();
				while (it.hasNext()) {
					NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)it.next();
					if (!rollFromCktEnd.equals(dropInfo.getNetCktEnd())) {
						dropCktEnds.add(dropInfo.getNetCktEnd());
					}
				}

				// if from and to circuit are the same
				if (bothCircuitsEqual) {
					dropCktEnds.add(rollToCktEnd);
				}
				else {		
					Iterator iter = rollToCircuit.getCktDrops().iterator();
					while (iter.hasNext()) {
						NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)iter.next();
						dropCktEnds.add(dropInfo.getNetCktEnd());
					}
				}
			}
			else if (rollType == SOURCE_ROLL) { 
				sourceCktEnd = (NetCircuitEnd)rollFromCircuit.getPrimarySource();
				sourceSecSrcCktEnd = (NetCircuitEnd)rollFromCircuit.getSecondarySource();
				
				// Within one circuit, the source that equals the roll-from end is replaced by the
				// roll-to end. Example: primary X equal to rollFromCktEnd and secondary Y give
				// primary rollToCktEnd and secondary Y. Across circuits, the to circuit's sources
				// are taken.
				if (bothCircuitsEqual) {
					if (rollFromCktEnd.equals(sourceCktEnd)) {
						sourceCktEnd = rollToCktEnd;
					}
					else if (rollFromCktEnd.equals(sourceSecSrcCktEnd)) {
						sourceSecSrcCktEnd = rollToCktEnd;
					}
				}
				else {
					sourceCktEnd = (NetCircuitEnd)rollToCircuit.getPrimarySource();
					sourceSecSrcCktEnd = (NetCircuitEnd)rollToCircuit.getSecondarySource();
				}
	
				NetCcatCircuit otherCircuit= null;
				Iterator it = rollFromCircuit.getCktDrops().iterator();
				while (it.hasNext()) {
					NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)it.next();
					dropCktEnds.add(dropInfo.getNetCktEnd());
				}
			
				// if from and to circuit are different					
				if (!bothCircuitsEqual) {			
					// To circuit drops where this roll's roll-to link lands are skipped, because
					// that point joins the two circuits.
					Iterator iter = rollToCircuit.getCktDrops().iterator();
					while (iter.hasNext()) {
						NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)iter.next();
						if (!isMergePoint(NetRoll.this, dropInfo.getNetCktEnd())) {
							dropCktEnds.add(dropInfo.getNetCktEnd());
						}
					}
				}
			}

			if (dbgOn()) {
				db.println("calling finishRolls: sourceRollNode = " + 
					rollFromCktEnd.getNetElement().getName() +
					", destinationRollNode = " +
					rollFromCktEnd.getNetElement().getName());
			}

			/*
			 *	Reuse the logic used for the single roll to handle source/drop roll
			 */
			finishRolls(
				rollFromCircuit.getCircuitNodes(), // all ckt nodes get the new circuit id
				new LinkedList(), // nodes to delete (empty)
				new LinkedList(), // other path nodes (empty)
				new LinkedList(), // spans (empty)
				sourceCktEnd,
				sourceSecSrcCktEnd,
				dropCktEnds,
				rollFromCktEnd.getNetElement(),
				rollFromCktEnd.getNetElement());

			if (dbgOn()) {
				db.println("Processed source/drop roll successfully");
			}
			// finishRolls records its own failures in exceptionStr instead of throwing, so the
			// roll is destroyed here even when the rebuild failed partway.
			rollDestroy();
		}
		catch (ConnectionInRoll e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Error during reroute ");
		}
		catch (Exception e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Error during reroute ");
		}
	}

	/**
	 * Single roll that is not on a source or drop point: reroute the circuit
	 * through the roll to point.
	 */
	private void handleReroute() {
		if (dbgOn()) {
			db.println("calling handleReroute(),  bothCircuitsEqual = " + 
				bothCircuitsEqual);
		}
		  
		try {
			// handleSingleRoll records its own failures, so rollDestroy runs after it unless an
			// exception escapes.
			handleSingleRoll();

			if (dbgOn()) {
				db.println("Processed single roll successfully");
			}
			rollDestroy();
		}
		catch (ConnectionInRoll e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Error during reroute ");
		}
		catch (Exception e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Error during reroute ");
		}
	}
	
	/**
	 * The two halves are ordered by this roll's type and passed to handleDualRolls, then both
	 * rolls are destroyed, sibling first; a ConnectionInRoll from the sibling leaves this roll
	 * undestroyed.
	 */
	private void handleMerge() {
		if (dbgOn()) {
			db.println("handleMerge: dual roll and merge two circuits");
		}
	
		if (this == null || siblingRoll == null) {
			if (dbgOn()) {
				db.println("Could not find two rolls on circuit " + 
					rollFromCircuit.getCircuitName());
			}
			return;
		}

		NetRoll sourceRoll = null;
		NetRoll destRoll = null;
		
		if (dbgOn()) {
			db.println("Roll type = " + rollType);
		}
		
		try {
			// A DESTINATION_ROLL here is passed as sourceRoll with its sibling as destination, and
			// SOURCE_ROLL the other way round; any other type leaves both null.
			if (rollType == DESTINATION_ROLL) { // destination roll
				if (dbgOn()) {
					db.println("Process destination roll");
				}
				sourceRoll = NetRoll.this;
				destRoll = siblingRoll;
			}
			else if (rollType == SOURCE_ROLL) { // source roll
				if (dbgOn()) {
					db.println("Process source roll");
				}
				sourceRoll = siblingRoll;
				destRoll = NetRoll.this;
			}
			
			handleDualRolls(sourceRoll, destRoll);

			if (dbgOn()) {
				db.println("Processed dual rolls successfully");
			}
			
			siblingRoll.rollDestroy();
			rollDestroy();
		}
		catch (ConnectionInRoll e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Connection in roll - cannot destroy roll");
			return;
		}
		catch (Exception e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Cannot destroy roll");
			return;
		}
	}
	
	/**
	 * Identity is by node id and connection index, not by object, so a separate NetRoll object for
	 * the same connection still counts as the same roll.
	 */
	private boolean isSameRoll(NetRoll one) {
		if ((one.getNodeModel().getNodeId() == getNodeModel().getNodeId()) && 
			(one.getConnectionIndex() == getConnectionIndex())) {
			return true;
		}
		
		return false;
	}

	/**
	 * Walks the from circuit path that contains the roll-from end, in order. A source roll deletes
	 * the nodes before the roll point, a destination roll those after it. Example: path A, B, R, C
	 * with the roll at R. A source roll deletes A and B, with A as source and R as destination
	 * roll node; a destination roll deletes C, with R as source and C as destination.
	 */
	private void handleSingleRoll() {
		if (dbgOn()) {
			db.println("calling handleSingleRoll() for " + getRollTypeString());
		}
	
		INetElement sourceRollNode = null;
		INetElement destinationRollNode = null;
		
		boolean rollNodeIsFound = false;
		int srcRollPointIndex = 0;
		
		List savedCircuitNodes = new LinkedList();
		List deletedCircuitNodes = new LinkedList();
		List deletedCircuitNodeIds = new LinkedList();
		LinkedList connectingSpans = new LinkedList();
		List assistantNodes = new LinkedList();
		List assistantSpans = new LinkedList();
		
		if (assistantNodes.isEmpty()) {
			// Fills assistantNodes with the path nodes and connectingSpans with its spans; the
			// other end is null because a single roll has only one roll point.
			rollFromCircuit.getNodeAndSpanListWithCktEnd(getRollFromCktEnd(), null, assistantNodes, connectingSpans);
		}
		// Nodes of the from circuit off this path keep their connections and only get the new
		// circuit id.
		List otherPathNodes = getUnchangedCircuitNodes(assistantNodes);

		// loop through existing connections in rollFrom circuit and collect saved and deleted
		// nodes
		for (int index = 0, sz = assistantNodes.size(); index < sz; ++index) {
			NetCircuitNode curNode = (NetCircuitNode)assistantNodes.get(index);
			
			if (rollType == SOURCE_ROLL) {
				if (sourceRollNode == null) {
					sourceRollNode = curNode.getNetElement();
				}
			}
			else if (rollType == DESTINATION_ROLL) {
				// Overwritten on every node, so the last node of the path ends up as destination
				// roll node.
				destinationRollNode = curNode.getNetElement();
			}
			
			boolean sameRollPoint = false;
			if (hasSameNE(curNode, NetRoll.this)) {
				sameRollPoint = true;
				rollNodeIsFound = true;
				
				if (rollType == SOURCE_ROLL) {
					destinationRollNode = curNode.getNetElement();
				}
				else if (rollType == DESTINATION_ROLL) {
					sourceRollNode = curNode.getNetElement();
				}
			}
						
			// rollNodeIsFound is already set for the roll point itself, so nodes are split at the
			// roll point by the rules in canNodeBeDeleted.
			if (canNodeBeDeleted(sameRollPoint, rollNodeIsFound)) {
				deletedCircuitNodes.add(curNode);
				deletedCircuitNodeIds.add(new Integer(curNode.getNetElement().getNodeId()));
			}
			else {
				savedCircuitNodes.add(curNode);
			}
		}
			
		// Without the roll element on the path nothing is rebuilt and only an error message is
		// recorded.
		if (rollNodeIsFound) {
			NetCircuitEnd sourceCktEnd = null;
			NetCircuitEnd sourceSecSrcCktEnd = null;
			List dropCktEnds = new LinkedList();
			NetCcatCircuit otherCircuit = null;
			
			// Drops on deleted nodes are removed, and so is the roll-from end; the roll-to end, or
			// the to circuit's drops, are added in their place.
			if (rollType == DESTINATION_ROLL) {
				// check source and src
				sourceCktEnd = (NetCircuitEnd)rollFromCircuit.getPrimarySource();
				sourceSecSrcCktEnd = (NetCircuitEnd)rollFromCircuit.getSecondarySource();
		
				Iterator it = rollFromCircuit.getCktDrops().iterator();
				while (it.hasNext()) {
					NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)it.next();
					if (!deletedCircuitNodeIds.contains(new Integer(dropInfo.getNodeId()))) {
						if (!rollFromCktEnd.equals(dropInfo.getNetCktEnd())) {
							dropCktEnds.add(dropInfo.getNetCktEnd());
						}
					}
				}
	
				// if from and to circuit are the same
				if (bothCircuitsEqual) {
					dropCktEnds.add(rollToCktEnd);
				}
				else {
					Iterator iter = rollToCircuit.getCktDrops().iterator();
					while (iter.hasNext()) {
						NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)iter.next();
						dropCktEnds.add(dropInfo.getNetCktEnd());
					}
				}
			}
			else if (rollType == SOURCE_ROLL) { // source roll
				sourceCktEnd = (NetCircuitEnd)rollFromCircuit.getPrimarySource();
				sourceSecSrcCktEnd = (NetCircuitEnd)rollFromCircuit.getSecondarySource();
		
				// A source is replaced only when it sits on a deleted node. Within one circuit it
				// is replaced by rollToCktEnd, and when both sources are deleted the secondary
				// source is dropped; across circuits the to circuit's sources are used.
				boolean primaryCktEndOnDeleteNode = deletedCircuitNodeIds.contains(new Integer(sourceCktEnd.getNodeId()));
				boolean secondarySrcIsNull = sourceSecSrcCktEnd == null;
				boolean secondaryCktEndOnDeleteNode = secondarySrcIsNull ? false : deletedCircuitNodeIds.contains(new Integer(sourceSecSrcCktEnd.getNodeId()));
				
				if (bothCircuitsEqual) {
					// from and to circuits are the same, 
					// roll from/to ckt end data is different
					if (primaryCktEndOnDeleteNode && secondaryCktEndOnDeleteNode) {
						sourceCktEnd = rollToCktEnd;
						sourceSecSrcCktEnd = null;
					}
					else if (primaryCktEndOnDeleteNode && !secondaryCktEndOnDeleteNode) {
						sourceCktEnd = rollToCktEnd;
					}
					else if (!primaryCktEndOnDeleteNode && secondaryCktEndOnDeleteNode) {
						sourceSecSrcCktEnd = rollToCktEnd;
					}
				}
				else {
					if (primaryCktEndOnDeleteNode && secondaryCktEndOnDeleteNode) {
						sourceCktEnd  = (NetCircuitEnd)rollToCircuit.getPrimarySource();
						sourceSecSrcCktEnd = (NetCircuitEnd)rollToCircuit.getSecondarySource();
					}
					else if (primaryCktEndOnDeleteNode && !secondaryCktEndOnDeleteNode) {
						sourceCktEnd  = (NetCircuitEnd)rollToCircuit.getPrimarySource();
					}
					else if (!primaryCktEndOnDeleteNode && secondaryCktEndOnDeleteNode) {
						sourceSecSrcCktEnd  = (NetCircuitEnd)rollToCircuit.getPrimarySource();
					}
				}
						
				// Drops on surviving nodes are kept; to circuit drops are added only across
				// circuits and never at the merge point.
				Iterator it = rollFromCircuit.getCktDrops().iterator();
				while (it.hasNext()) {
					NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)it.next();
					if (!deletedCircuitNodeIds.contains(new Integer(dropInfo.getNodeId()))) {
						dropCktEnds.add(dropInfo.getNetCktEnd());
					}
				}
			
				if (!bothCircuitsEqual) {			
					Iterator iter = rollToCircuit.getCktDrops().iterator();
					while (iter.hasNext()) {
						NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)iter.next();
						if (!isMergePoint(NetRoll.this, dropInfo.getNetCktEnd())) {
							dropCktEnds.add(dropInfo.getNetCktEnd());
						}
					}
				}
			}
				
			if (dbgOn()) {
				db.println("calling finishRolls: sourceRollNode = " + 
					sourceRollNode.getName() + ", destinationRollNode = " + destinationRollNode.getName());
			}
	
			// destroy the circuit and create the new circuit
			finishRolls(
				savedCircuitNodes, 
				deletedCircuitNodes, 
				otherPathNodes, 
				connectingSpans, 
				sourceCktEnd,
				sourceSecSrcCktEnd,
				dropCktEnds,
				sourceRollNode,
				destinationRollNode);
		}
		else {
			if (dbgOn()) {
				db.println("Error: Could not find connection that contains roll point");
			}
			exceptionStr.append("Error: Could not find connection that contains roll point");
		}
	}

	/**
	 * Compares network elements by reference, not by node id.
	 */
	private boolean hasSameNE(NetCircuitNode curNode, NetRoll roll) {
		if (curNode.getNetElement() == roll.getNetElement()) {
			return true;
		}

		return false;
	}
	
	// A destination roll deletes the nodes after the roll point,
	// a source roll deletes the nodes before it.
	private boolean canNodeBeDeleted(boolean isRollPoint, boolean rollPointIsFound) {
		// Example for a destination roll: isRollPoint false and rollPointIsFound true means a node
		// after the roll point, so it is deleted; the same pair for a source roll keeps the node.
		if (rollType == DESTINATION_ROLL) {
			if (!isRollPoint && rollPointIsFound) {
				return true;
			}
		}
		else if (rollType == SOURCE_ROLL) {
			if (!isRollPoint && !rollPointIsFound) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Walks the path between the source roll's and the destination roll's roll-from ends and
	 * deletes the nodes strictly between the two roll points. Example: path S, A, B, D deletes A
	 * and B and keeps S and D. Sources stay as they are; only drops change.
	 */
	private void handleDualRolls(NetRoll sourceRoll, NetRoll destinationRoll) {
		if (dbgOn()) {
			db.println("calling handleDualRolls() for " + getRollTypeString());
		}
	
		INetElement sourceRollNode = null;
		INetElement destinationRollNode = null;
		
		boolean sourceRollNodeIsFound = false;
		boolean destinationRollNodeIsFound = false;
		
		int sourceRollPointIndex = 0;
		int destinationRollPointIndex = 0;
		
		List savedCircuitNodes = new LinkedList();
		List deletedCircuitNodes = new LinkedList();
		List deletedCircuitNodeIds = new LinkedList();
		LinkedList connectingSpans = new LinkedList();

		List assistantNodes = new LinkedList();
		List assistantSpans = new LinkedList();

		rollFromCircuit.getNodeAndSpanListWithCktEnd(sourceRoll.getRollFromCktEnd(), destinationRoll.getRollFromCktEnd(), assistantNodes, connectingSpans);
		List otherPathNodes = getUnchangedCircuitNodes(assistantNodes);
		// Go through all of the connections used by the roll 
		for (int index = 0, sz = assistantNodes.size(); index < sz; ++index) {
			NetCircuitNode curNode = (NetCircuitNode)assistantNodes.get(index);
			boolean isSourceRollPoint = false;
			
			// The destination test comes first, so a node on both roll elements counts as the
			// destination roll point and ends the deletion range.
			if (hasSameNE(curNode, destinationRoll)) {
				destinationRollNodeIsFound = true;
				destinationRollNode = curNode.getNetElement();
			}
			else if (hasSameNE(curNode, sourceRoll)) {
				isSourceRollPoint = true;
				sourceRollNodeIsFound = true;
				sourceRollNode = curNode.getNetElement();
			}
			
			// nodes between the two roll points get deleted
			if (sourceRollNodeIsFound && !isSourceRollPoint && !destinationRollNodeIsFound) {
				deletedCircuitNodes.add(curNode);
				deletedCircuitNodeIds.add(new Integer(curNode.getNetElement().getNodeId()));
			}
			else {
				savedCircuitNodes.add(curNode);
			}
		}
		
		if (destinationRollNodeIsFound && sourceRollNodeIsFound) {
			NetCircuitEnd sourceCktEnd;
			NetCircuitEnd sourceSecSrcCktEnd;
			List dropCktEnds = new LinkedList();
			NetCcatCircuit otherCircuit;

			sourceCktEnd = (NetCircuitEnd)rollFromCircuit.getPrimarySource();
			sourceSecSrcCktEnd = (NetCircuitEnd)rollFromCircuit.getSecondarySource();

			Iterator it = rollFromCircuit.getCktDrops().iterator();				
			while (it.hasNext()) {
				NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)it.next();
				if (!deletedCircuitNodeIds.contains(new Integer(dropInfo.getNodeId()))) {
					dropCktEnds.add(dropInfo.getNetCktEnd());	
				}
			} // while loop for fromCircuit cktDrops
		
			// The merge point is checked against the destination roll's roll-to link.
			if (!bothCircuitsEqual) {
				Iterator iter = rollToCircuit.getCktDrops().iterator();
				while (iter.hasNext()) {
					NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)iter.next();
					if (!isMergePoint(destinationRoll, dropInfo.getNetCktEnd())) {
						dropCktEnds.add(dropInfo.getNetCktEnd());
					}
				}
			}
			
			if (dbgOn()) {
				db.println("calling finishRolls: sourceRollNode = " + 
					sourceRollNode.getName() + ", destinationRollNode = " + destinationRollNode.getName());
		 	}

			// destroy the circuit and create the new circuit
			finishRolls(
				savedCircuitNodes, 
				deletedCircuitNodes, 
				otherPathNodes, 
				connectingSpans, 
				sourceCktEnd,
				sourceSecSrcCktEnd,
				dropCktEnds,
				sourceRollNode,
				destinationRollNode);
		}
		else {
			if (dbgOn()) {
				db.println("Error: Could not find connection that contains roll point");
			}
			exceptionStr.append("Error: Could not find connection that contains roll point");
		}
	}
	
	private void finishRolls(
		List savedCircuitNodes, 
		List deletedCircuitNodes, 
		List otherPathNodes, 
		List connectingSpans, 
		NetCircuitEnd sourceCktEnd,
		NetCircuitEnd sourceSecSrcCktEnd,
		List dropCktEnds,
		INetElement sourceRollNode,
		INetElement destinationRollNode)
	{
		// Order matters: the old from circuit model is deleted before the new circuit info is
		// created, and only then are connections deleted, re-tagged and reloaded. If no new id
		// comes back, the method stops with the old model already deleted and the connections
		// untouched.
		try {
			// delete the old circuit model
			deleteRollFromCircuit();
			
			// create new circuit based on roll
			ICircuitId newCircuitId = getNewCircuitId(
				connectingSpans, 
				sourceCktEnd,
				sourceSecSrcCktEnd,
				dropCktEnds,
				sourceRollNode,
				destinationRollNode);
			if (newCircuitId == null) {
				exceptionStr.append("Could not get new circuit Id for roll on " + getRollFromCircuitName());
				return;
			}
			
			// Connections on deleted nodes are removed before the saved ones are re-tagged.
			deleteExtraConns(deletedCircuitNodes);

			if (dbgOn()) {
				db.println("change saved conns circuitId:");
			}
			// Collects the network element of every re-tagged node; reloadConns reloads each
			// entry, duplicates included.
			LinkedList changedConnNodes = new LinkedList();
			setConnId(savedCircuitNodes, newCircuitId, rollFromCircuit, changedConnNodes);
			if (dbgOn()) {
				db.println("change other path conns circuitId:");
			}
			setConnId(otherPathNodes, newCircuitId, rollFromCircuit, changedConnNodes);
						
			// When both circuits differ, to circuit connections take the from circuit's name and
			// the new id, merging both into one circuit.
			if (!bothCircuitsEqual) {
				if (dbgOn()) {
					db.println("change rollTo circuit conns circuitId:");
				}
				setConnName(rollToCircuit.getCircuitNodes(), rollFromCircuit.getCircuitName());
				setConnId(rollToCircuit.getCircuitNodes(), newCircuitId, rollToCircuit, changedConnNodes);
			}
			
			reloadConns(changedConnNodes);
			
			// Runs after the reload so the to circuit model goes away only once its connections
			// carry the new id.
			deleteRollToCircuit();
			
			// Uses the old path spans collected for the roll.
			setEmptyLOT2AINS(connectingSpans);
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("error during roll processing");
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Error processing circuits for rolls");
		}
	}

	private ICircuitId getNewCircuitId(
		List connectingSpans, 
		NetCircuitEnd sourceCktEnd,
		NetCircuitEnd sourceSecSrcCktEnd,
		List dropCktEnds,
		INetElement sourceRollNode,
		INetElement destinationRollNode)
	{		
		ICircuitId newCircuitId = null;
		// The new circuit info is created on the node of the primary source end.
		INodeModel nodeModel = sourceCktEnd.getNodeModel();

		try {
			ICircuitInfo info = new CktInfo();

			if (dbgOn()) {
				db.println("new primarySrc = " + sourceCktEnd.prettyString());
			}
			info.setSrcPoint(sourceCktEnd.getCircuitEnd());
			// A missing secondary source is still written, through setNullSecSrcPoint.
			if (sourceSecSrcCktEnd != null) {
				if (dbgOn()) {
					db.println("new secSrc = " + sourceSecSrcCktEnd.prettyString());
				}
				info.setSecSrcPoint(sourceSecSrcCktEnd.getCircuitEnd());
			}
			else {
				setNullSecSrcPoint(info);
			}

			// One attribute value is computed for the new route and given to every drop.
			int newAttributes = deriveNewPathProt(connectingSpans, sourceRollNode, destinationRollNode);
						
			List drops = new LinkedList();
			ICircuitDropInfo[] dropInfos;
			NetCircuitEnd dropCktEnd = null;
			NetCircuitDropInfo newDropInfo = null;
			for (Iterator iterator = dropCktEnds.iterator(); iterator.hasNext();) {
				dropCktEnd = (NetCircuitEnd)iterator.next();
				if (dbgOn()) {
					db.println("new drop = " + dropCktEnd.prettyString());
				}
				
				newDropInfo = new NetCircuitDropInfo(dropCktEnd, newAttributes);
				drops.add(newDropInfo.getCircuitDropInfo());
			}

			dropInfos = (ICircuitDropInfo[])drops.toArray(new ICircuitDropInfo[0]);
			info.setDropInfo(dropInfos);
			// Vlans, monitor flag, size, type, name and direction are copied from the from
			// circuit, so the new circuit keeps its identity.
			info.setVlans(VlanSetManager.instance().vlanModelToVlanInfo(rollFromCircuit.getVlans()));
			info.setMonitor(rollFromCircuit.isMonitorCircuit());
			info.setCircuitSize(rollFromCircuit.getCircuitSize());
			info.setCircuitType(rollFromCircuit.getCircuitType());
			info.setCircuitName(rollFromCircuit.getCircuitName());
			info.setDir(rollFromCircuit.getCircuitDir());
			
			// Any exception while building or creating the info yields null, which finishRolls
			// reports.
			newCircuitId = rollFromCircuit.createCircuitInfo(nodeModel, info);
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Unable to create new circuit info for circuit " +
					rollFromCircuit.getCircuitName());
			}
			return null;
		}

		return newCircuitId;
	}

	/**
	 * The old route spans are the roll's path spans, except for source and drop rolls, which use
	 * an empty list. The new route is the roll-to spans plus, across circuits, the to circuit's
	 * spans; all of these become UPSR links when the old route was UPSR. The result is 0 when the
	 * new spans give a protected type and 2 otherwise.
	 */
	private int deriveNewPathProt(List connectingSpans, INetElement sourceEndPoint, INetElement destinationEndPoint) {
		List spanOldRoute = new LinkedList();
		if (!isSourceDropRoll()) {
			spanOldRoute = connectingSpans;
		}
		List spanList = getConnectingSpans();
		if (!bothCircuitsEqual) {
			spanList.addAll(rollToCircuit.getCircuitSpans());
		}
		
		if (rollFromCircuit.isOldRouteUPSR(spanOldRoute)) {
			if (!bothCircuitsEqual) {
				// mark all spans of the new route as UPSR links
				Iterator it = spanList.iterator();
				while (it.hasNext()) {
					NetCircuitSpan span = (NetCircuitSpan)it.next();		
					span.setUpsrLink(true);
				}
			}
		}

		List newSpanList = new LinkedList();
		List nodeList = new LinkedList();
		// Fills newSpanList and nodeList from the new and old routes; only newSpanList feeds the
		// protection test, and nodeList is used only for debug output.
		rollFromCircuit.getNewSpanAndNodeList(spanList, spanOldRoute, newSpanList, nodeList);

		if (dbgOn()) {
			db.println("<<< new route contains following spans : >>>");
			for (int i = 0; i < spanList.size(); i++) {
				NetCircuitSpan span = (NetCircuitSpan)spanList.get(i);
				db.println("span " + i + " is : " + span.prettyString());
			}
			db.println("<<< old route contains following spans : >>>");
			for (int i = 0; i < spanOldRoute.size(); i++) {
				NetCircuitSpan oldSpan = (NetCircuitSpan)spanOldRoute.get(i);
				db.println("span " + i + " is : " + oldSpan.prettyString());
			}
			db.println("<<< spanList contains following spans : >>>");
			for (int i = 0; i < newSpanList.size(); i++) {
				NetCircuitSpan newSpan = (NetCircuitSpan)newSpanList.get(i);
				db.println("span " + i + " is : " + newSpan.prettyString());
			}
			db.println("<<< nodeList contains following nodes : >>>");
			for (int i = 0; i < nodeList.size(); i++) {
				NetCircuitNode node = (NetCircuitNode)nodeList.get(i);
				db.println("node " + i + " is : " + node.getNodeModel().getName());
			}
		}

		// set the src/dst state of all roll to circuit spans
		Iterator it = rollToCircuit.getCircuitSpans().iterator();
		while (it.hasNext()) {
			NetCircuitSpan span = (NetCircuitSpan)it.next();
			span.setSrcState(INetCircuitCreatStage.ACTIVE);
			span.setDstState(INetCircuitCreatStage.ACTIVE);
		}

		if (NetProtectionType.isProtectedType(rollFromCircuit.getProtType(newSpanList, new LinkedList()))) {
			return 0;
		}
		else {
			return 2;
		}
	}
	
	private List getConnectingSpans() {
		List spans = new LinkedList();

		// A single roll adds its own roll-to span; a dual roll adds the sibling's as well, but
		// only when the circuits differ.
		if (circuitRollNumber == 1) {
			List fromSpanList = getConnectingSpans(NetRoll.this);
			spans.addAll(fromSpanList);
		}
		else if (circuitRollNumber == 2) {
			List fromSpanList = getConnectingSpans(NetRoll.this);
			spans.addAll(fromSpanList);
			
			if (!bothCircuitsEqual) {
				List toSpanList = getConnectingSpans(siblingRoll);
				spans.addAll(toSpanList);
			}
		}
		
		return spans;
	}
	
	/**
	 * Yields at most one span, the roll-to span; when a roll-from span also exists, its UPSR flag
	 * is copied onto the new span.
	 */
	private List getConnectingSpans(NetRoll roll) {
	
		List connectingSpans = new LinkedList();

		if (roll == null) {
			return connectingSpans;
		}
		
		NetCircuitSpan rollFromSpan = getRollFromSpan(roll);		
		NetCircuitSpan rollToSpan = getRollToSpan(roll);

		if (rollToSpan != null) {
			if (rollFromSpan != null) {
				rollToSpan.setUpsrLink(rollFromSpan.getUpsrLink());		
			}
			connectingSpans.add(rollToSpan);
		}
		
		return connectingSpans;
	}
	
	private NetCircuitSpan getRollFromSpan(NetRoll roll) {
		
		NetCcatCircuit circuit = roll.getFromCircuit();
		NetCircuitEnd netCktEnd = roll.getRollFromCktEnd();
		
		// Source rolls take the from circuit span that ends at the roll-from end, destination
		// rolls the one that starts there; other types give null.
		if (roll.getRollType() == SOURCE_ROLL) {
			return circuit.getCircuitSpanFromDstCktEnd(netCktEnd);
		}
		else if (roll.getRollType() == DESTINATION_ROLL) {
			return circuit.getCircuitSpanFromSrcCktEnd(netCktEnd);
		}
		
		return null;
	}
	
	private NetCircuitSpan getRollToSpan(NetRoll roll) {
		
		NetCcatCircuit circuit = roll.getFromCircuit();
		NetCircuitEnd circuitEnd = roll.getRollToCktEnd();		
		NetCircuitSpan rollToSpan = null;
		INetLink rollToLink = null;
		Network network = Network.instance();
		
		// Source rolls look for the link arriving at the roll-to end, destination rolls for the
		// link leaving it.
		if (roll.getRollType() == SOURCE_ROLL) { // source roll
			rollToLink = network.findNetLinkFromDestinationCktEnd(
				circuit.getCircuitTypeObj().isLoCircuitType(), 
				circuitEnd.getNetElement(),
				circuitEnd.getEntityIndex(), 
				circuitEnd.getHoNum());
		}
		else if (roll.getRollType() == DESTINATION_ROLL) { // destination roll
			rollToLink = network.findNetLinkFromSourceCktEnd(
				circuit.getCircuitTypeObj().isLoCircuitType(), 
				circuitEnd.getNetElement(),
				circuitEnd.getEntityIndex(), 
				circuitEnd.getHoNum());
		}

		if (rollToLink != null) {
			INetLink rollToReverseLink;
			rollToReverseLink = network.findReverseLink(rollToLink);
			// The span pairs the link with its reverse and uses the roll-to end's HO number for
			// both HO arguments, with its LO number.
			NetLinkSpan span = new NetLinkSpan(rollToLink, rollToReverseLink, circuitEnd.getHoNum(), circuitEnd.getHoNum(), circuitEnd.getLoNum());
			rollToSpan = NetCircuitSpanFactory.createCircuitSpan(
				circuit, span);
		}

		return rollToSpan;
	}

	/**
	 * A drop counts as a merge point when the link leaving the roll's roll-to end lands on the
	 * drop's element and entity index. Example: link to element E, entity 3, and a drop on E,
	 * entity 3, give true.
	 */
	private boolean isMergePoint(NetRoll roll, NetCircuitEnd dropCktEnd) {
		if (roll == null) {
			return false;
		}
			
		NetCircuitEnd rollToCircuitEnd = roll.getRollToCktEnd();
		INetLink rollToLink;
		rollToLink = Network.instance().findNetLinkFromSourceCktEnd(
			roll.getFromCircuit().getCircuitTypeObj().isLoCircuitType(), 
			rollToCircuitEnd.getNetElement(),
			rollToCircuitEnd.getEntityIndex(), 
			rollToCircuitEnd.getHoNum());
		
		if (rollToLink != null) {
			if (rollToLink.getDst() == dropCktEnd.getNetElement() &&
				rollToLink.getDstEntityIndex() == dropCktEnd.getEntityIndex()) {
				return true;
			}
		}

		return false;
	}

	private void deleteExtraConns(List deletedCircuitNodes) {
		if (dbgOn()) {
			db.println("delete all extra conns: ");	
		}
		
		NetCircuitNode node = null;
		try {
			// Each node is deactivated and then disposed. The first DeletionError stops the loop,
			// leaving the remaining nodes untouched, and the message names the host of the failing
			// node.
			for (Iterator iterator = deletedCircuitNodes.iterator(); iterator.hasNext();) {
				node = (NetCircuitNode)iterator.next();

				if (dbgOn()) {
					db.println("   on node = " + node.getName());
				}
				
				node.deactivate();
				rollFromCircuit.disposeConnection(node, true);
			}
		}
		catch (DeletionError e) {
			exceptionStr.append("Could not delete connection on " + node.getNetElement().getHostName());
		}
	}

	private void reloadConns(List changedConnNodes) {
		if (dbgOn()) {
			db.println("reload connections: ");	
		}
		
		INetElement ne;
		// Each entry asks NetCircuitWatchDog to reload connections on that element; an element
		// listed twice is reloaded twice.
		for (Iterator iterator = changedConnNodes.iterator(); iterator.hasNext();) {
			ne = (INetElement)iterator.next();
			if (dbgOn()) {
				db.println("   on node = " + ne.getName());
			}
			NetCircuitWatchDog.instance().reloadConnections(ne);
		}
	}
	
	private void setConnId(List unchangedCircuitNodes, ICircuitId newCircuitId, NetCcatCircuit circuit, List changedConnNodes) {
		if (dbgOn()) {
			db.println("set connections with newId");	
		}
		
		NetCircuitNode node;
		for (Iterator iterator = unchangedCircuitNodes.iterator(); iterator.hasNext();) {
			node = (NetCircuitNode)iterator.next();

			if (dbgOn()) {
				db.println("   on node = " + node.getName());
			}
			
			// change id on saved conns   
			node.setConnectionCircuitId(newCircuitId);
			// The new id is written first and the node is then disposed from the circuit given,
			// and its element is queued for reload.
			circuit.disposeConnection(node, true);
			changedConnNodes.add(node.getNetElement());
		}
	}
		
	private void setConnName(List unchangedCircuitNodes, String newName) {
		if (dbgOn()) {
			db.println("set connections with newName");	
		}
		
		NetCircuitNode node;
		for (Iterator iterator = unchangedCircuitNodes.iterator(); iterator.hasNext();) {
			node = (NetCircuitNode)iterator.next();

			if (dbgOn()) {
				db.println("   on node = " + node.getName());
			}
			
			// change name on conns
			try {
				// A failure on one node is ignored so the remaining connections are still renamed.
				node.setConnName(newName);
			} 
			catch (CircuitProvError e) {}
		}
	}
	
	private void deleteRollFromCircuit() {
		try {
			if (dbgOn()) {
				db.println("delete RollFrom circuit model");
			}
			rollFromCircuit.deleteCircuitModel();
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Unable to delete old circuit");
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Unable to delete old circuit");
		}

		// Runs even when deleting the model failed, so the circuit stops listening for circuit
		// info in either case.
		rollFromCircuit.deleteCircuitInfoObserver();
	}

	private void deleteRollToCircuit() {
		try {
			// With one shared circuit, its model was already removed by deleteRollFromCircuit.
			if (!bothCircuitsEqual) {
				if (dbgOn()) {
					db.println("delete RollTo circuit model");
				}
				rollToCircuit.deleteCircuitModel();
			}

			// Tunnel cleanup for port grouping runs only for the last live roll in the group. The
			// roll-to link's tunnel circuit loses the "_ROLL**" suffix, so "T1_ROLL**" becomes
			// "T1", and the roll-from link's tunnel circuit is destroyed.
			if (PortGrouping.isPortGroupingCircuit(rollFromCircuit) && isLastPortGroupRoll()) {
				Network network = Network.instance();
				INetLink rollToLink = network.findNetLinkFromSourceCktEnd(
					rollToCircuit.getCircuitTypeObj().isLoCircuitType(),
					rollToCktEnd.getNetElement(),
					rollToCktEnd.getEntityIndex(), 
					rollToCktEnd.getHoNum());

				if (rollToLink != null) {
					INetCircuit lotCkt = ((NetLink)rollToLink).getLotCircuit();
					if (lotCkt != null) {
						String nm = lotCkt.getCircuitName();
						if (nm.endsWith("_ROLL**")) {
							lotCkt.rename(nm.substring(0, nm.lastIndexOf("_ROLL**")));
						}
					}
				}

				INetLink rollFromLink = network.findNetLinkFromSourceCktEnd(
					rollFromCircuit.getCircuitTypeObj().isLoCircuitType(),
					rollFromCktEnd.getNetElement(),
					rollFromCktEnd.getEntityIndex(), 
					rollFromCktEnd.getHoNum());

				if (rollFromLink != null) {
					INetCircuit lotCircuit = ((NetLink)rollFromLink).getLotCircuit();
					if (lotCircuit != null) {
						lotCircuit.setState(2);
						lotCircuit.destroyCircuit();
					}
				}
			}
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Unable to delete old circuit");
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Unable to delete old circuit");
		}
	}
	
	/**
	 * Gathers, at the roll-from element, the connection of every VC3 circuit in the port group and
	 * asks RollManager for rolls on them; false as soon as another roll on them is still valid,
	 * true otherwise, including when none are found.
	 */
	private boolean isLastPortGroupRoll() {
		List rollConns = new LinkedList();
		INetElement ne = rollFromCktEnd.getNetElement();
		List vc3CircuitsList = PortGrouping.getVc3CircuitsInPortGroup(rollFromCircuit);
		Iterator it = vc3CircuitsList.iterator();
		while (it.hasNext()) {
			INetCircuit vc3Circuit = (INetCircuit)it.next();
			INetCircuitNode nd = vc3Circuit.getCircuitNodeFromNE(ne);
			if (nd != null) {
				rollConns.add(nd.getConn());
			}
		}
		
		it = RollManager.instance().getRolls(rollConns).iterator();
		while (it.hasNext()) {
			NetRoll roll = (NetRoll)it.next();
			if (roll != NetRoll.this) {
				if (roll.isRollRefValid == true) {
					return false;
				}
			}
		}

		return true;
	}
	
	/**
	 * Execute roll destroy method
	 *
	 */
	private void rollDestroy() throws ConnectionInRoll {
		try {
			if (dbgOn()) {
				db.println("Destroying roll on circuit " + rollFromCircuit.getCircuitName() + " at node " + node.getName());
			}
			// ConnectionInRoll is passed on and leaves the roll valid; any other failure is logged
			// and the roll is marked invalid anyway.
			getRollModel().rollDestroy();
		}
		catch (ConnectionInRoll e) {
			throw e;
		}
		catch (Exception e) {
			if (dbgOn()) {
				SDebug.printStackTrace(e);
			}
		}

		isRollRefValid = false;		
		setChanged();
	}
	
	private boolean allRollsCompleted() {
		boolean allCompleted = true;

		// Stops at the first roll that is not RF_COMPLETE; an empty list from RollManager gives
		// true.
		Iterator it = RollManager.instance().getRolls(rollFromCircuit).iterator();
		while (it.hasNext()) {
			NetRoll roll = (NetRoll)it.next();
			if (roll.getRollFinish() == ICircuitRollFinish.RF_COMPLETE) {
				if (dbgOn()) {
					db.println("Roll has been completed: " + roll.getPathString() +
						", " + roll.getRollFromCircuitName() + 
						", " + "roll finish=" + roll.getRollFinish());
				}
			}
			else {
				if (dbgOn()) {
					db.println("Roll has not been completed: " + roll.getPathString() +
						", " + roll.getRollFromCircuitName() + 
						", " + "roll finish=" + roll.getRollFinish());
				}
				allCompleted = false;
				break;
			}
		}

		return allCompleted;
	}
	
	private boolean allRollsCancelled() {
		boolean allCancelled = true;

		// Same walk as allRollsCompleted but for RF_CANCEL; an empty list also gives true.
		Iterator it = RollManager.instance().getRolls(rollFromCircuit).iterator();
		while (it.hasNext()) {
			NetRoll roll = (NetRoll)it.next();
			if (roll.getRollFinish() == ICircuitRollFinish.RF_CANCEL) {
				if (dbgOn()) {
					db.println("Roll has been cancelled: " + roll.getPathString() +
						", " + roll.getRollFromCircuitName() + 
						", " + "roll finish=" + roll.getRollFinish());
				}
			}
			else {
				if (dbgOn()) {
					db.println("Roll has not been cancelled: " + roll.getPathString() +
						", " + roll.getRollFromCircuitName() + 
						", " + "roll finish=" + roll.getRollFinish());
				}
				allCancelled = false;
				break;
			}
		}

		return allCancelled;
	}
	
	private void destroyAllRolls() {
		
		try {
			if (dbgOn()) {
				db.println("Destroying dual rolls, circuit roll number " + 
					circuitRollNumber);
			}

			// The sibling is destroyed first; any exception ends the method after recording a
			// message, so a ConnectionInRoll from the sibling leaves this roll and the to circuit
			// untouched.
			if (siblingRoll != null) {
				if (dbgOn()) {
					db.println("Destroying sibling roll with path " + getPathString());
				}
				
				siblingRoll.rollDestroy();
			}
						
			if (dbgOn()) {
				db.println("Destroying roll with path " + getPathString());
			}
			rollDestroy();
			
			// A port group's tunnel circuit is destroyed only by its last live roll and only when
			// its name ends in "_ROLL**".
			if (PortGrouping.isPortGroupingCircuit(rollFromCircuit)) {
				if (isLastPortGroupRoll()) {
					INetLink link = Network.instance().findNetLinkFromSourceCktEnd(
						rollToCircuit.getCircuitTypeObj().isLoCircuitType(), 
						rollToCktEnd.getNetElement(), 
						rollToCktEnd.getEntityIndex(), 
						rollToCktEnd.getHoNum());
					if (link != null) {
						INetCircuit circuit = ((NetLink)link).getLotCircuit();
						if (circuit != null && 
							circuit.getCircuitName().endsWith("_ROLL**")) {
							if (dbgOn()) {
								db.println("Destroying roll to tunnel circuit");
							}
							circuit.setState(2);
							circuit.destroyCircuit();
						}
					}
				}
			}
			else {
				// A to circuit named with the "_ROLL**" suffix is destroyed and forgotten; any
				// other to circuit just leaves the roll.
				if (rollToCircuit.getCircuitName().endsWith("_ROLL**")) {
					if (dbgOn()) {
						db.println("Destroying roll to circuit");
					}
					rollToCircuit.setState(2);
					rollToCircuit.destroyCircuit();
					rollToCircuit = null;
				}
				else {
					if (dbgOn()) {
						db.println("Setting roll to circuit " + getRollToCircuitName() + " back to DISCOVERED");
					}
					rollToCircuit.setInRoll(false);
				}
			}
		}
		catch (ConnectionInRoll e) {
			if (dbgOn()) {
				db.println("Could not destroy roll - connection in roll");
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Could not destroy roll - connection in roll");
			return;
		}
		catch (IncorrectCircuitState e) {
			if (dbgOn()) {
				db.println("Could not destroy rollTo circuit");
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Could not destroy rollTo circuit");
			return;
		}
		catch (Exception e) {
			if (dbgOn()) {
				db.println("Could not destroy roll");
				SDebug.printStackTrace(e);
			}
			exceptionStr.append("Could not destroy roll ");
			return;
		}
	}
		
	/**
	 * Drop the references to the from/to circuits and stop observing them, and stop waiting for
	 * their birth.
	 */
	private void cleanUpCircuitInfo() {
		// Each circuit stops being observed before its reference is dropped; the birth observer
		// fields stay set after being removed from NetCircuitManager.
		if (rollFromCircuit != null) {
			rollFromCircuit.deleteObserver(NetRoll.this);
			rollFromCircuit = null;
		}
		
		if (rollToCircuit != null) {
			rollToCircuit.deleteObserver(NetRoll.this);
			rollToCircuit = null;
		}
		if (rfCircuitBirthObserver != null) {
			NetCircuitManager.instance().deleteObserver(rfCircuitBirthObserver);
		}
		if (rtCircuitBirthObserver != null) {
			NetCircuitManager.instance().deleteObserver(rtCircuitBirthObserver);
		}
	}
	
	/**
	 * Important but easy to forget (set parallel references to null)
	 *
	 */
	private void cleanUpSiblingRoll() {
		// Both directions are cleared, the other roll's link first, so neither keeps pointing at a
		// roll that is gone.
		if (siblingRoll != null) {
			siblingRoll.setSiblingRoll(null);
			setSiblingRoll(null);
		}
	}

	// ==============================================
	// protected static methods:

	protected static void setNullSecSrcPoint(ICircuitInfo circuitInfo) {
		// Used by getNewCircuitId when there is no secondary source, so the info always holds a
		// CircuitEnd object for it.
		circuitInfo.setSecSrcPoint(new CircuitEnd(0, 0, null, null, false, 0));
	}

	/**
	 * A null reference, or an id whose node id and unique id are both 0, counts as null. Example:
	 * node id 0 with unique id 5 is not null.
	 */
	protected static boolean isNullCircuitId(ICircuitId id) {
		if (id == null) {
			return true;
		}
		
		return (id.getNodeId() == 0 && id.getUniquePart().getUniqueId() == 0);
	}
	
	/**
	 * For LO circuits, set the admin state of every tunnel on the given spans
	 * that passes the destroy sanity check.
	 */
	private void setEmptyLOT2AINS(List spans) {
		// Applies to LO circuit types only. Each span on an LO tunnel link has its tunnel circuit
		// checked; tunnels that fail destroySanityCheck are skipped, the rest get admin state 3,
		// and a failure is recorded without stopping the loop.
		if (rollFromCircuit.getCircuitTypeObj().isLoCircuitType()) {
			Iterator iter = spans.iterator();
			while (iter.hasNext()) {
				NetCircuitSpan span = (NetCircuitSpan)iter.next();
				if (span.getLink().isLOTunnel()) {
					INetCircuit circuit = ((NetLink)span.getLink()).getLotCircuit();
					try {
						circuit.destroySanityCheck();
					}
					catch (SanityCheckFailed e) {
						continue;
					}

					if (dbgOn()) {
					 	db.println("setEmptyLOT2AINS on tunnel " + circuit.getCircuitName());
					}

					try {
						circuit.setAdminState(3);
					}
					catch (Exception e) {
						if (dbgOn()) {
							db.println("Unable to change tunnel admin state");
							SDebug.printStackTrace(e);
						}
						exceptionStr.append("Unable to change tunnel admin state");
					}
				}
			}
		}
	}

	// ==============================================
	// methods obtained from aggregated objects:
	
	public String getPathString() {
		// The element name followed by the end rendered by CircuitEndCellRenderer as a
		// slash-separated string.
		return ne.getName() + "/" + slashSeparatedStr(rollCktEnd);
	}

	public String getRollFromPathString() {
		return ne.getName() + "/" + slashSeparatedStr(rollFromCktEnd);
	}

	public String getRollToPathString() {
		return ne.getName() + "/" + slashSeparatedStr(rollToCktEnd);
	}
	
	public String getRollTypeString() {
		switch(rollType) {
			case SOURCE_ROLL : return "Source roll";
			case DESTINATION_ROLL : return "Destination roll";
			default : return "Invalid roll type";
		}
	}
	
	public String getRollModeString() {
		switch(rollMode) {
			case 0 : return "Auto";
			case 1 : return "Manual";
			default : return "Invalid roll type";
		}
	}
	
	public static String slashSeparatedStr(INetCircuitEnd netCircuitEnd) {
		return CircuitEndCellRenderer.asSlashSeparatedString(netCircuitEnd);
	}

	// ====================================================
	// utility:

	public void prettyPrint(SDebug debug) {
		// Prints nothing unless the given debug channel is on; dual rolls also report whether a
		// sibling was found.
		if (! debug.on()) {
			return;
		}

		debug.println("");

		if (circuitRollNumber == 0)
			debug.println("TL1 Roll (node " + ne.getName() + ")");
		else if (circuitRollNumber == 1)
			debug.println("Single Roll (node " + ne.getName() + ")");
		else if (circuitRollNumber == 2)
			debug.println("Dual Roll (node " + ne.getName() + ")");

		debug.println("This roll = " + this);

		if (circuitRollNumber == 2) {
			if (siblingRoll == null)
				debug.println("Sibling roll is not found");
			else
				debug.println("Sibling roll = " + siblingRoll);
		}

		debug.println("Roll From Circuit = " + getRollFromCircuitName() + " (" + rollFromCircuit + ")");
		debug.println("Roll To Circuit = " + getRollToCircuitName() + " (" + rollToCircuit + ")");

		debug.println("Roll From Point = " + getRollFromPathString());
		debug.println("Roll To Point = " + getRollToPathString());
		
		debug.println("Roll Type = " + getRollTypeString());
		
		debug.println("Roll Mode = " + getRollModeString());
		debug.println("Circuit Roll Mode = " + EnumStrings.getString(ICircuitRollMode.class, circuitRollMode));
		debug.println("Roll Valid Signal = " + getRollValidSignal());
		debug.println("Roll Finish Flag = " + EnumStrings.getString(ICircuitRollFinish.class, getRollFinish()));
		debug.println("Roll State = " + EnumStrings.getString(IRollState.class, getState()));
		debug.println("Connection Index = " + getConnectionIndex());
		debug.println("Circuit Size = " + getCircuitSize());
		
		debug.println("");
	}

	protected boolean dbgOn() {
		// True when either this class's channel or the RollManager package switch is on.
		return db.on() || RollManager.pkgDbgOn();
	}

	/**
	 * Registered on NetCircuitManager while a circuit is missing; as an inner class it reads and
	 * updates the outer roll's fields.
	 */
	public class CircuitBirthObserver implements Observer {
		/**
		 * Id of the awaited circuit; null, or a null id, means matching by circuit end as for a
		 * TL1 roll.
		 */
		ICircuitId unbornCktId;
		
		public CircuitBirthObserver(
			ICircuitId unbornCktId) {
			this.unbornCktId = unbornCktId;
		}
		
		public void update(Observable observable, Object object) {
			// Additions are ignored once both circuits are known, as are notifications whose
			// argument is not a NetCcatCircuit.
			if (rollFromCircuit == null || rollToCircuit == null) {
				if (object instanceof NetCcatCircuit) {
					if (dbgOn()) {
						db.println("NetCircuitManager.update: type = ADDED " + 
							((NetCcatCircuit)object).getCircuitName() +	"(" + object + ")");
					}
					// Passes itself along so updateCircuitAdditionInfo can remove this observer
					// and tell from and to searches apart.
					updateCircuitAdditionInfo((NetCcatCircuit)object, unbornCktId, CircuitBirthObserver.this);	
				
					// Observers of the outer roll are notified whether or not the added circuit
					// matched.
					notifyObservers(ModelUpdateType.CHANGED);
				}
			}
		}
	}
}
