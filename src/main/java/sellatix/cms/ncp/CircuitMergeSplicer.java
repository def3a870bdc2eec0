package sellatix.cms.ncp;

import sellatix.cms.model.CircuitMergeManager;
import sellatix.cms.model.ICircuitInfo;
import sellatix.cms.vlan.VlanInfoComparator;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.TreeSet;

/** <b>Handles merging of circuit</b> models and creation of master circuit
* for checking different splice attempts.
* <p>
* Circuit to be merged into a single master circuit
*/
public class CircuitMergeSplicer extends NetCircuitSplicer
{
	private static SDebug db = new SDebug("CircuitMergeSplicer");

	//setup singleton to handle checking and deciding which model survives between splice candidates
	private static CircuitMergeManager cmm = CircuitMergeManager.instance();
	
	/* Splice is allowed only if both circuits take part in the merge.
	*/
	protected boolean spliceAllowed(INetCircuit sourceCkt, INetCircuit destCkt)
	{
		if(dbgOn())
			debug("spliceAllowed - circuit <"+sourceCkt.getCircuitName()+"> to circuit <"+destCkt.getCircuitName()+">");
		// Both circuits must be registered in the current merge; one outside it blocks the splice.
		if(cmm.isCktInMerge(sourceCkt) && cmm.isCktInMerge(destCkt))
			return true;
		else
			return false;
	}

	protected boolean spliceAllowed(NetCircuitNode srcNode, NetCircuitNode dstNode)
	{
		if(dbgOn())
			debug("spliceAllowed - node to node");

		// A node on an UPSR over 1+1 connection on either side always denies the splice.
		if((srcNode.isUpsrOverOnePluOne()) || (dstNode.isUpsrOverOnePluOne()))
		{
			if(dbgOn())
				debug("Circuit Merge denied on 1s/2d or 2s/1d UPSRover1+1 connections");
			return false;
		}

		try
		{
			// Called only for its checks; any CircuitMergeError means the splice is not allowed.
			getSpliceDestinationCircuit(srcNode, dstNode);
		}
		catch(CircuitMergeError cme)
		{
			if(dbgOn())
				debug(cme.getMessage());
			return false;
		}

		return true;
	}

	/** This determines how the two circuits should be merged based on current nodes models checks.
	 * @return the circuit that will become the master circuit that survives the merge
	 * @throws Throws CircuitMergeError if merge checks failed.
	 */
	private INetCircuit getSpliceDestinationCircuit(NetCircuitNode srcNode,
	                                                NetCircuitNode dstNode)
		throws CircuitMergeError
	{
		NetCircuit circuitOne = (NetCircuit) srcNode.getCircuit();
		NetCircuit circuitTwo = (NetCircuit) dstNode.getCircuit();
		// Nodes of the same circuit need no master decision.
		if(circuitOne == circuitTwo)
			return circuitOne;

		//reject circuit if splice is not allowed
		if(!spliceAllowed(circuitOne, circuitTwo))
			throw new CircuitMergeError("Two circuits could not be spliced.");

		//validations on OCHNC
		INetCircuit masterCkt = null;
		// Each check either throws or votes for a circuit. findCommonDestCircuit throws when two
		// votes differ, so any two criteria that disagree reject the merge outright.
		masterCkt = checkOchnc(circuitOne, circuitTwo, masterCkt);
		masterCkt = checkVlan(circuitOne, circuitTwo, masterCkt);
		masterCkt = checkSla(circuitOne, circuitTwo, masterCkt);
		masterCkt = checkMonitor(circuitOne, circuitTwo, masterCkt);

		masterCkt = checkLoTunnelNode(srcNode, dstNode, circuitOne, circuitTwo, masterCkt);
		masterCkt = checkEtherStitchNode(srcNode, dstNode, circuitOne, circuitTwo, masterCkt);
		//a circuit takes commonality with the master circuit of the merge
		if(cmm.getMasterCircuit() != null)
			masterCkt = checkMasterCircuit(circuitOne, circuitTwo, masterCkt);

		//the circuit with a model is preferred, then the one connected to the circuit source
		if(masterCkt == null)
			masterCkt = checkCircuitModel(circuitOne, circuitTwo);

		if(masterCkt == null)
			masterCkt = checkCircuitSource(srcNode, dstNode);

		// if all else fails - the srcCkt becomes master
		if(masterCkt == null)
			masterCkt = circuitOne;

		return masterCkt;
	}

	/**
	 * An OCHNC circuit can only be merged with another OCHNC circuit with the same
	 * circuit size, optical direction and OCH channel number.
	 */
	protected static INetCircuit checkOchnc(NetCircuit circuitOne, NetCircuit circuitTwo,
						INetCircuit masterCkt) throws CircuitMergeError
	{
		// XOR: exactly one of the two being OCHNC is an error.
		if(circuitOne instanceof OchncCircuit ^ (circuitTwo instanceof OchncCircuit))
			throw new CircuitMergeError("One connection is OCHNC connection but the other one is not");

		// A non-OCHNC pair passes through unchanged, keeping any earlier vote.
		if(!(circuitOne instanceof OchncCircuit))
			return masterCkt;

		ICircuitInfo ciOne = circuitOne.getCircuitInfo();
		ICircuitInfo ciTwo = circuitTwo.getCircuitInfo();
		if(ciOne.getCircuitSize() != ciTwo.getCircuitSize())
			throw new CircuitMergeError("The two OCHNC circuits do not have the same circuit size.");
		if(ciOne.getCktOptDir() != ciTwo.getCktOptDir())
			throw new CircuitMergeError("The two OCHNC circuits do not have the same optical direction.");
		if(ciOne.getCktOptChannel() != ciTwo.getCktOptChannel())
			throw new CircuitMergeError("The two OCHNC circuits do not use the same optical channel.");

		return masterCkt;
	}

	/**
	 * If we merge a VLAN circuit with non VLAN circuit the VLAN circuit will become the master
	 * If master not settled and only one have VLAN - the one with the VLANs will become the one
	 */
	protected static INetCircuit checkVlan(NetCircuit circuitOne, NetCircuit circuitTwo, INetCircuit masterCkt)
		throws CircuitMergeError
	{
		NetCircuit master = null;
		if(circuitOne.getVlans().length != 0 && circuitTwo.getVlans().length == 0)
			master = circuitOne;
		else if(circuitOne.getVlans().length == 0 && circuitTwo.getVlans().length != 0)
			master = circuitTwo;
		else if(circuitOne.getVlans().length != 0 && circuitTwo.getVlans().length != 0)
		{  //both have VLANs - the VLAN sets must be the same
			// The VLANs are compared as sets under VlanInfoComparator, so order and duplicates
			// within each array do not matter.
			TreeSet vlanSetOne = new TreeSet(new VlanInfoComparator());
			TreeSet vlanSetTwo = new TreeSet(new VlanInfoComparator());
			vlanSetOne.addAll(Arrays.asList(circuitOne.getVlans()));
			vlanSetTwo.addAll(Arrays.asList(circuitTwo.getVlans()));
			if(!vlanSetOne.equals(vlanSetTwo))
				throw new CircuitMergeError("The two circuits have different VLAN set.");
		}
		return findCommonDestCircuit(master, masterCkt);
	}

	/**
	 * If we merge a non-zero SLA circuit with zero SLA circuit the non-zero SLA circuit will become master.
	 * If two circuits have both non-zero SLA they must have the same SLA number.
	 */
	protected static INetCircuit checkSla(NetCircuit circuitOne, NetCircuit circuitTwo, INetCircuit masterCkt)
		throws CircuitMergeError
	{
		NetCircuit master = null;
		final int ZERO_SLA = 0;
		ICircuitInfo ciOne = circuitOne.getCircuitInfo();
		ICircuitInfo ciTwo = circuitTwo.getCircuitInfo();
		// An SLA of 0 counts as none. Two equal non-zero SLAs pass without a vote.
		if(ciOne.getSla() != ZERO_SLA && ciTwo.getSla() == ZERO_SLA)
			master = circuitOne;
		else if(ciOne.getSla() == ZERO_SLA && ciTwo.getSla() != ZERO_SLA)
			master = circuitTwo;
		else if(ciOne.getSla() != ZERO_SLA && ciTwo.getSla() != ZERO_SLA
		        && ciOne.getSla() != ciTwo.getSla())
			throw new CircuitMergeError("The two circuits have different SLA values.");

		return findCommonDestCircuit(master, masterCkt);
	}

	/**
	 * The circuit with monitor will be the master
	 */
	protected static INetCircuit checkMonitor(NetCircuit circuitOne, NetCircuit circuitTwo, INetCircuit masterCkt)
		throws CircuitMergeError
	{
		NetCircuit master = null;
		ICircuitInfo ciOne = circuitOne.getCircuitInfo();
		ICircuitInfo ciTwo = circuitTwo.getCircuitInfo();
		// A vote is cast only when exactly one of the circuits has a monitor.
		if(ciOne.getMonitor() && !ciTwo.getMonitor())
			master = circuitOne;
		else if(!ciOne.getMonitor() && ciTwo.getMonitor())
			master = circuitTwo;
		return findCommonDestCircuit(master, masterCkt);
	}

	/**
	 * Check the lotunnel node of the two connections. If one of them is contain the lotunnel node
	 * but the other one is not, then the one with the lotunnel node will be the master.
	 */
	private INetCircuit checkLoTunnelNode(NetCircuitNode srcNode, NetCircuitNode dstNode,
	                                      NetCircuit srcCkt, NetCircuit dstCkt,
	                                      INetCircuit masterCkt) throws CircuitMergeError
	{
		NetCircuitMergeOperator srcCktMop = cmm.getMergeOperator(srcCkt);
		NetCircuitMergeOperator dstCktMop = cmm.getMergeOperator(dstCkt);
		NetCircuitMergeOperator.DisjointPart srcPart = srcCktMop.getDisjointPartOnNode(srcNode);
		NetCircuitMergeOperator.DisjointPart dstPart = dstCktMop.getDisjointPartOnNode(dstNode);

		NetCircuit master = null;
		if(srcPart.containLoTunnelNode() && !dstPart.containLoTunnelNode())
			master = srcCkt;
		else if(!srcPart.containLoTunnelNode() && dstPart.containLoTunnelNode())
			master = dstCkt;
		return findCommonDestCircuit(master, masterCkt);
	}

	/**
	 * If two connections have both EtherStitch Node or both do not have EtherStitch node, then none of
	 * them will become the master. Otherwise, the one with the EtherStitch Node will be master
	 */
	private INetCircuit checkEtherStitchNode(NetCircuitNode srcNode, NetCircuitNode dstNode,
	                                      NetCircuit srcCkt, NetCircuit dstCkt,
	                                      INetCircuit masterCkt) throws CircuitMergeError
	{
		NetCircuitMergeOperator srcCktMop = cmm.getMergeOperator(srcCkt);
		NetCircuitMergeOperator dstCktMop = cmm.getMergeOperator(dstCkt);
		NetCircuitMergeOperator.DisjointPart srcPart = srcCktMop.getDisjointPartOnNode(srcNode);
		NetCircuitMergeOperator.DisjointPart dstPart = dstCktMop.getDisjointPartOnNode(dstNode);

		NetCircuit circuit = null;
		if(srcPart.containEtherStitchNode() && !dstPart.containEtherStitchNode())
			circuit = srcCkt;
		else if(!srcPart.containEtherStitchNode() && dstPart.containEtherStitchNode())
			circuit = dstCkt;
		return findCommonDestCircuit(circuit, masterCkt);
	}

	/**
	 * Check if one of the two circuit is a master circuit
	 */
	private INetCircuit checkMasterCircuit(INetCircuit circuitOne, INetCircuit circuitTwo,
						INetCircuit masterCkt) throws CircuitMergeError
	{
		INetCircuit master = null;
		if(circuitOne == cmm.getMasterCircuit())
			master = circuitOne;
		else if(circuitTwo == cmm.getMasterCircuit())
			master = circuitTwo;

		return findCommonDestCircuit(master, masterCkt);
	}

	/**
	 * If circuit One model is not null but the other one is, or vice versa,
	 * then the circuit that has circuit model will become the master circuit
	 */
	private INetCircuit checkCircuitModel(NetCircuit circuitOne, NetCircuit circuitTwo)
	{
		if(circuitOne.circuitModel() != null && circuitTwo.circuitModel() == null)
			return circuitOne;

		if(circuitOne.circuitModel() == null && circuitTwo.circuitModel() != null)
			return circuitTwo;

		return null;
	}

	/**
	 * If a common terminal is not involved or phantom in circuitOne but is involved in circuitTwo
	 * the circuitTwo will become the master circuit
	 */
	private INetCircuit checkCircuitSource(NetCircuitNode srcNode,
	                                       NetCircuitNode dstNode)
	{
		NetCircuit circuitOne = (NetCircuit) srcNode.getCircuit();
		NetCircuit circuitTwo = (NetCircuit) dstNode.getCircuit();
		NetCircuitMergeOperator srcCktMop = cmm.getMergeOperator(circuitOne);
		NetCircuitMergeOperator dstCktMop = cmm.getMergeOperator(circuitTwo);
		if(srcCktMop.connectToCircuitSource(srcNode) &&
		   !dstCktMop.connectToCircuitSource(dstNode))
			return circuitOne;
		else if(!srcCktMop.connectToCircuitSource(srcNode) &&
		        dstCktMop.connectToCircuitSource(dstNode))
			return circuitTwo;
		else
			return null;
	}

	/**
	 * Null means no vote. Identical or single votes merge; two different non-null votes throw.
	 */
	private static INetCircuit findCommonDestCircuit(INetCircuit circuit1, INetCircuit circuit2)
		throws CircuitMergeError
	{
		if(circuit1 == circuit2)
			return circuit1;
		if(circuit1 == null)
			return circuit2;
		if(circuit2 == null)
			return circuit1;
		throw new CircuitMergeError("The desitination circuit can not be decided as "+
					 "2 criteria direct different ways.");
	}

	/** After adding new span, unify both nodes into the destination circuit.
	 */
	protected void completeSplice(NetCircuitNode srcNode, NetCircuitNode dstNode)
	{
		INetCircuit srcCkt = srcNode.getCircuit();
		INetCircuit dstCkt = dstNode.getCircuit();
		INetCircuit masterCkt = srcCkt;
		if(srcCkt != dstCkt)
		{
			// This re-checks membership in the merge even after spliceAllowed passed at the node
			// level; a failure here is raised as IllegalStateException.
			if(!spliceAllowed(srcCkt, dstCkt))
				throw new IllegalStateException("The 2 circuit nodes could not be unified.");
			try
			{
				masterCkt = getSpliceDestinationCircuit(srcNode, dstNode);
			}
			catch(CircuitMergeError cme)
			{
				throw new IllegalStateException(cme.getMessage());
			}
		}
		//the node of the destination circuit is passed first
		if(masterCkt == srcCkt)
			cmm.getMergeOperator(masterCkt).unify(srcNode, dstNode);
		else
			cmm.getMergeOperator(masterCkt).unify(dstNode, srcNode);
	}

	protected boolean alreadyConnected(NetCircuitNode srcNode, NetCircuitNode dstNode)
	{
		// This local name hides the field; from here on it refers to the merge operator of the
		// source circuit.
		NetCircuitMergeOperator cmm = this.cmm.getMergeOperator(srcNode.getCircuit());
		// Two nodes count as connected only when they fall in the same disjoint part of the source
		// circuit.
		boolean connected = cmm.getDisjointPartOnNode(srcNode) == cmm.getDisjointPartOnNode(dstNode);
		if(dbgOn())
			debug("connected = "+connected);
		if(!connected)
			return false;

		// Connection type 12 is never treated as already connected.
		if(srcNode.getConnectionType() == 12)
			return false;
		else
		{
			NetCircuitMergeOperator.DisjointPart disjPart = cmm.getDisjointPartOnNode(srcNode);
			boolean containUpsrConn = disjPart.containUpsrNode();
			boolean containEtherStitch = disjPart.containEtherStitchNode();
			boolean containDualConn = disjPart.containDualConnectionNode();
			if(dbgOn())
			{
				debug("containUpsrConn = "+containUpsrConn);
				debug("containEtherStitch = "+containEtherStitch);
				debug("containDualConn = "+containDualConn);
			}

			boolean fullyConnected = true;

			// A dual-connection part is full only with an UPSR or EtherStitch node. Without dual
			// connection, either of those makes the part not full, and a part with none of the
			// three is full.
			if(containDualConn)
			{
				if(!containEtherStitch && !containUpsrConn)
					fullyConnected = false;
			}
			else if(containEtherStitch)
				fullyConnected = false;
			else if(containUpsrConn)
				fullyConnected = false;

			if(dbgOn())
				debug("fullyConnected="+fullyConnected);
			return fullyConnected;
		}
	}

	protected boolean passedTwoConnsSameNECheck()
	{
		//check is disabled while merging
		return true;
	}

	public void startSplice()
	{
		generateCallbacks();
	}
}
