/*
 * Runs one circuit merge at a time through a lazily created singleton. init() takes the selected
 * NetCcatCircuit objects, creates one merge operator per circuit and records which operator owned
 * each circuit node. mergeCircuits() then validates, prepares, splices, finalizes and cleans up
 * through those operators. It returns a MergeResult counting changed, deleted and added circuits.
 * dispose() always runs afterwards and resets the state to UNINITIATED. In STRICT_MERGE and
 * LOOSE_MERGE the first selected circuit is the master that the others merge into. GENERAL_MERGE
 * has no master.
 */
package sellatix.cms.model;

import sellatix.cms.ncp.CircuitMergeError;
import sellatix.cms.ncp.CircuitMergeSplicer;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.NetCircuitMergeOperator;
import sellatix.cms.ncp.NetCircuitNode;
import sellatix.cms.ncp.NotFullyMerged;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CircuitMergeManager
{
	/**
	 * Also passed to every NetCircuitMergeOperator. STRICT requires everything to end up as one
	 * completed circuit, LOOSE only requires the master to become completable, and GENERAL skips
	 * the master checks.
	 */
	public static final int STRICT_MERGE = 0;
	public static final int LOOSE_MERGE = 1;
	public static final int GENERAL_MERGE = 2;

	private static final SDebug db = new SDebug("CircuitMergeManager");
	private static CircuitMergeManager singleton;
	/**
	 * Only these two states exist. inMerging() is true for any state other than UNINITIATED.
	 */
	private static int UNINITIATED = 0;
	private static int MERGING = 1;

	private CircuitMergeSplicer splicer;
	private INetCircuit masterCircuit;
	private int operation;
	private int state = UNINITIATED;
	//Map of the circuits involved in the merge to their merge operators.
	private Map circuitsInMergeMap = new HashMap();

	//Circuits involved in the merge, including circuits newly created during it.
	private Set involvedCircuits = new HashSet();
	//Map with NetCircuitNode objects as keys and NetCircuitMergeOperator objects as values,
	//filled from the circuit nodes before the merge.
	private Map nodeOperatorMap = new HashMap();

	private CircuitMergeManager()
	{
	}

	public synchronized static CircuitMergeManager instance()
	{
		if (singleton == null) {
			singleton = new CircuitMergeManager();
		}
		return singleton;
	}

	public CircuitMergeSplicer getSplicer()
	{
		return splicer;
	}

	/**
	 *  call to validate all circuit(s) for merge.
	 */
	private void validateCircuitsForMerge()
		throws CircuitMergeError
	{
		if (!inMerging()) {
			throw new IllegalStateException("init() has not been called");
		}

		for (Iterator it =this.circuitsInMergeMap.values().iterator(); it.hasNext();) {
			NetCircuitMergeOperator oper = (NetCircuitMergeOperator)it.next();
			oper.validateForMerge();
		}
	}

	/**
	 * Must be paired with mergeCircuits(). A second init() before it finishes throws
	 * IllegalStateException. A circuit listed twice keeps only its last operator, and its nodes
	 * map to that operator.
	 */
	public void init(List selectedCircuits,  //List of NetCcatCircuit
					 int operation)
	{
		if (selectedCircuits == null || selectedCircuits.size() == 0) {
			throw new IllegalArgumentException("No circuit is selected to merge");
		}

		if (inMerging()) {
			throw new IllegalStateException("Another merge operation is still processing.");
		}

		if (db.on()) db.fine("Start to merge "+selectedCircuits.size()+" circuits. " 
				+"operation = "+operation);

		try {
			this.splicer = new CircuitMergeSplicer();
			this.operation = operation;
			state = MERGING;

			if (operation == LOOSE_MERGE || operation == STRICT_MERGE) {           
				// For GENERAL_MERGE the master stays null.
				this.masterCircuit = (INetCircuit)selectedCircuits.get(0);
			}
			circuitsInMergeMap.clear();
			nodeOperatorMap.clear();
			involvedCircuits.clear();

			for (Iterator it = selectedCircuits.iterator(); it.hasNext();) {
				NetCcatCircuit circuit = (NetCcatCircuit)it.next();
				involvedCircuits.add(circuit);
				NetCircuitMergeOperator oper = new NetCircuitMergeOperator(circuit, operation);
				circuitsInMergeMap.put(circuit, oper);

				// Snapshot of node ownership taken before any splicing, later read by
				// findOperatorBeforeMerge.
				for (Iterator nodeIt = circuit.getCircuitNodes().iterator(); nodeIt.hasNext();) {
					nodeOperatorMap.put(nodeIt.next(), oper);
				}
			}
		}
		catch (RuntimeException ex) {
			db.printStackTrace(ex);
			// Resets the state so that a failed init does not block the next merge.
			dispose();
			throw ex;
		}
	}

	/**
	 * Clears the in-merge flag on each selected circuit, then empties all three collections.
	 */
	private synchronized void dispose()
	{
		state = UNINITIATED;
		splicer.dispose();
		splicer = null;
		masterCircuit = null;

		for (Iterator it = circuitsInMergeMap.keySet().iterator(); it.hasNext();) {
			NetCcatCircuit circuit = (NetCcatCircuit)it.next();
			if (circuit != null) {
				circuit.setInCircuitMerge(false);
			}
		}
		circuitsInMergeMap.clear();
		nodeOperatorMap.clear();
		involvedCircuits.clear();
	}

	public boolean inMerging()
	{
		return state != UNINITIATED;
	}

	//class MergeResult contains the following merge result informations:
	//1. Number of circuits changed by the merge operation
	//2. Number of circuits deleted by the merge operation
	//3. Number of circuits newly created by the merge operation
	//4. List of circuits involved in the merge operation and can still be found on
	//   the nodes---newly created, not being deleted or merged away in any way.
	public class MergeResult
	{
		public int changedCircuitNum = 0;
		public int deletedCircuitNum = 0;
		public int addedCircuitNum = 0;
		public List validCircuitsAfterMerge = new ArrayList();

		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("[").append(changedCircuitNum).append(",")
					.append(deletedCircuitNum).append(",")
					.append(addedCircuitNum).append(",")
					.append(validCircuitsAfterMerge.size()).append("]");
			return sb.toString();
		}
	}

	/**
	 * The steps run in a fixed order, and each one reads what the previous step left in the
	 * operators. The finally block disposes even on success, so the manager must be reinitialized
	 * for every merge.
	 */
	public MergeResult mergeCircuits()
		throws CircuitMergeError
	{
		if (!inMerging()) {
			//Should not happen unless programming error
			throw new IllegalStateException("init() has not been called");
		}
		try {
			validateCircuitsForMerge();
			prepareMerge();
			startMerge();
			finalizeMerge();
			cleanup();

			MergeResult result = new MergeResult();
			// Selected circuits are keys of both collections, so the difference counts circuits
			// added through addNewCreatedCircuit. With 3 selected and 1 created, that gives 4 - 3
			// = 1.
			result.addedCircuitNum = involvedCircuits.size() - circuitsInMergeMap.size();

			for (Iterator it = circuitsInMergeMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry)it.next();
				NetCcatCircuit cct = (NetCcatCircuit)entry.getKey();
				NetCircuitMergeOperator oper = (NetCircuitMergeOperator)entry.getValue();
				// A circuit counts as deleted or changed but never both. One untouched and still
				// valid counts in neither.
				if (cct == null || !cct.isCircuitRefValid()) {
					//The circuit no longer exists after the merge.
					result.deletedCircuitNum ++;
				}
				else if (oper.changed()) {
					//operator has touched the circuit during merge, but it's still valid.
					//Regard this as changed.
					result.changedCircuitNum ++;
				}
			}

			if (db.on()) db.println("involvedCircuits size="+involvedCircuits.size());
			for (Iterator ckts = involvedCircuits.iterator(); ckts.hasNext();) {
				INetCircuit cir = (INetCircuit)ckts.next();
				if (cir != null && cir.isCircuitRefValid()) {
					if (db.on()) db.fine("add circuit: "+cir.getCircuitName());
					result.validCircuitsAfterMerge.add(cir);
				}
			}
			if (db.on()) db.println("result="+result);

			return result;
		}
		finally {
			dispose();
		}
	}

	private void prepareMerge()
	{
		if (db.on()) db.fine("prepareMerge started");

		for (Iterator it = circuitsInMergeMap.values().iterator(); it.hasNext();) {
			NetCircuitMergeOperator oper = (NetCircuitMergeOperator)it.next();
			oper.prepareMerge();
		}
	}
	
	private void startMerge()
	{
		if (db.on()) db.fine("startMerge started");
		splicer.startSplice();
	}

	private void finalizeMerge()
		throws CircuitMergeError
	{
		if (db.on()) db.fine("finalizeMerge started");

		NetCircuitMergeOperator masterOper = null;
		if (operation == STRICT_MERGE || operation == LOOSE_MERGE) {
			masterOper = getMergeOperator(masterCircuit);
			// Applies only when other circuits were selected. If the master's node count across
			// its disjoint parts has not grown past its pre-merge count, nothing joined it, so all
			// circuits are reloaded and the merge fails.
			if (circuitsInMergeMap.size() > 1 && masterOper.getNodeNumInAllDisjointParts() <=
				masterOper.getCircuitNodeNumBeforeMerge()) {
				//No merging happened to master circuit.
				rollbackAllOperations();
				throw new CircuitMergeError("No cross-connect from the selected circuit" + 
						(circuitsInMergeMap.size() > 2 ? "(s)" : "") +
						" can be merged into the current circuit.");
			}

			// The master is completable only if it forms a single disjoint part and its operator
			// reports that it can be completed.
			boolean canMasterCircuitBeCompleted = ((masterOper.getDisjointPartsNum() == 1) && masterOper.canBeCompleted());
			if (operation == STRICT_MERGE) {
				if (db.on()) db.println("# disjoint parts = "+getTotalDisjointPartsNum());
				String errorMsg = "The selected circuit" + 
						(circuitsInMergeMap.size() > 2 ? "(s)" : "") +
						" cannot be merged into the current circuit (\"<" + 
						getMasterCircuit().getCircuitName() + ">\").";
				if (!canMasterCircuitBeCompleted) {
					rollbackAllOperations();
					throw new CircuitMergeError(errorMsg);
				}
				else if (getTotalDisjointPartsNum() != 1) {
					// Operators' part counts are summed. With 3 circuits, a master of 1 part and
					// the others at 0 gives 1 and passes. If another still has 1 part, the total
					// of 2 raises NotFullyMerged.
					rollbackAllOperations();
					throw new NotFullyMerged(errorMsg);
				}

			}
			else {
				// LOOSE mode checks only the master and ignores parts left in the other circuits.
				if (!canMasterCircuitBeCompleted) {
					rollbackAllOperations();
					throw new CircuitMergeError("Merging in the selected circuit connections" +
							" cannot make the current circuit (\"<" + 
							getMasterCircuit().getCircuitName() +">\") DISCOVERED.");
				}
			}
		}

		boolean circuitMerged = true;
		// The master is finalized before every other operator.
		if (masterOper != null) {

			//finalizeMerge is called first on the master circuit
			circuitMerged &= masterOper.finalizeMerge();
		}
		for (Iterator it = circuitsInMergeMap.values().iterator(); it.hasNext();) {
			NetCircuitMergeOperator oper = (NetCircuitMergeOperator)it.next();
			if (oper != masterOper) {
				circuitMerged &= oper.finalizeMerge();
			}
		}
	}

	private void cleanup()
	{
		if (db.on()) db.fine("cleanup started");
		for (Iterator it = circuitsInMergeMap.values().iterator(); it.hasNext();) {
			NetCircuitMergeOperator oper = (NetCircuitMergeOperator)it.next();
			oper.cleanup();
		}
	}

	//Reloads every circuit involved in the merge.
	private void rollbackAllOperations()
	{
		// Rollback reloads each circuit whole, dropping any splicing done in memory.
		for (Iterator it = circuitsInMergeMap.values().iterator(); it.hasNext();) {
			NetCircuitMergeOperator oper = (NetCircuitMergeOperator)it.next();
			oper.reloadWholeCircuit();
		}
	}

	private int getTotalDisjointPartsNum()
	{
		int totalNum = 0;
		for (Iterator it = circuitsInMergeMap.values().iterator(); it.hasNext();) {
			NetCircuitMergeOperator oper = (NetCircuitMergeOperator)it.next();
			totalNum += oper.getDisjointPartsNum();
		}

		return totalNum;
	}

	private boolean canAllCircuitsBeCompleted()
	{
		for (Iterator it = circuitsInMergeMap.values().iterator(); it.hasNext();) {
			NetCircuitMergeOperator oper = (NetCircuitMergeOperator)it.next();
			if (!oper.canBeCompleted()) {
				return false;
			}
		}
		return true;
	}

	public INetCircuit getMasterCircuit()
	{
		return masterCircuit;
	}

	/**
	 * Returns null for circuits not selected in init, including ones created during the merge.
	 */
	public NetCircuitMergeOperator getMergeOperator(INetCircuit circuit)
	{
		return (NetCircuitMergeOperator)circuitsInMergeMap.get(circuit);
	}

	public static boolean isCktInMerge(INetCircuit cktRef) {
		if (db.on()) db.println("isCktInMerge called for circuit <" + cktRef.getCircuitName()+">");
		// True only during a merge and only for selected circuits. Circuits created mid-merge
		// return false.
		return CircuitMergeManager.instance().inMerging() && 
			CircuitMergeManager.instance().getMergeOperator(cktRef) != null;
	}

	//Checks whether the circuit passes the merge validation.
	private static boolean isValidForMerge(INetCircuit ckt)
	{
		try {
			// A validation error is logged and turned into false rather than thrown.
			NetCircuitMergeOperator.validateForMerge(ckt);
			return true;
		}
		catch (CircuitMergeError ex) {
			if (db.on()) db.printStackTrace(ex);
		}
		return false;
	}

	public void addNewCreatedCircuit(INetCircuit newCircuit)
	{
		// Newly created circuits join only involvedCircuits, which is how addedCircuitNum counts
		// them.
		this.involvedCircuits.add(newCircuit);
	}

	/**
	 * Reflects ownership as it was at init(), even after splicing has moved the node.
	 */
	public NetCircuitMergeOperator findOperatorBeforeMerge(NetCircuitNode node)
	{
		return (NetCircuitMergeOperator)nodeOperatorMap.get(node);
	}

	public static boolean qualifyForMergeMaster(INetCircuit cct)
	{
		return isValidForMerge(cct);
	}
}
