/*
 * Checks whether a circuit may be bridged and rolled at a chosen point, and offers the paths that
 * can be rolled away from it. getRollFromPathList gives the candidate Roll From paths for a
 * selected end. validateSingleRollBNR, validateDualRollBNR1 and validateDualRollBNR2 each run
 * doCommonCheck first and then rules on the node's ring membership, VCAT or LAP role, direction
 * and DCC links. Each validator reports failure by appending text to msg and returning null, and
 * on success returns the DCC circuit end that anchors the roll. The ring terms used in messages
 * live in static fields that every validator call overwrites from its own roll node.
 */
package sellatix.cms.ncp;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NetProtectionType;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds no per-instance state; the only shared state is the static terminology fields below, which
 * every validator call resets before using them in its messages.
 */
public class RollValidator{

	/**
	 * Terminology of the node most recently validated; each validator overwrites it, so its value
	 * depends on the last call made.
	 */
	private static TDMTerminology tdmTerm;
	/**
	 * Read from ring term index 0 and used only to build user messages; BLSR_TERM below comes from
	 * index 1.
	 */
	private static String UPSR_TERM;
	private static String BLSR_TERM;

	/**
	 * Roll types compared against desiredRollType in getRollFromPathList; validateSingleRollBNR
	 * compares against the literals 0 and 1, which hold the same values as SINGLE_ROLL and
	 * DUAL_ROLL_1.
	 */
	public static int SINGLE_ROLL = 0;
	public static int DUAL_ROLL_1 = 1;
	public static int DUAL_ROLL_2 = 2;

	private static RollValidator instance = null;
	
	static private SDebug db = new SDebug("RollValidator");
	
	/**
	 * True when either this class's debug channel or the package-wide roll debug flag is on; only
	 * used to gate the ingress and egress dump in getRollFromPathList.
	 */
	protected boolean dbgOn() { return db.on() || RollManager.pkgDbgOn(); }

	public RollValidator()
	{

	}

	//only one RollValidator on system
	synchronized public static RollValidator getInstance()
	{
		// Lazily created on first call; the synchronized method keeps two threads from each
		// building an instance.
		if(instance == null)
		{
			instance = new RollValidator();
		}
		return instance;
	}

	/**
	 * Returns the DCC end to use as roll anchor, or null. Null also comes back with an empty msg
	 * when rollToCircuit is null and every check passes, because dccCktEnd is then never set, so
	 * callers must test msg length rather than the return value to tell failure from success.
	 */
	public INetCircuitEnd validateSingleRollBNR(int desiredRollType, INetCircuit circuit,
												  INetCircuit rollToCircuit, INetCircuitEnd rollFromEnd,
												  INetCircuitEnd rollFrom, StringBuffer msg)
	{
		INetCircuitNode rollNode = null;
		INetCircuitEnd dccCktEnd = null;
		NetCcatCircuit origCircuit = (NetCcatCircuit)circuit;
		NetCcatCircuit rollToCC = (NetCcatCircuit)rollToCircuit; //may be null

		if(rollFrom==null)
		{
			msg.append("Invalid selection of Pivot/Fixed Point.");
			db.println("rollFrom passed to validateSingleRollBNR() is null");
			return null;
		}

		// doCommonCheck signals failure only by appending to msg, so msg must be empty on entry;
		// any text already in it makes this method return null straight away.
		doCommonCheck(origCircuit, rollFrom, msg);

		// we have already constructed an error message
		if(msg.toString().length() > 0)
		{
			return null;
		}

		// The roll node is found from rollFromEnd's element, while the port checks below use
		// rollFrom; the two ends are passed separately and may differ.
		rollNode = origCircuit.getCircuitNodeFromNE(rollFromEnd.getNetElement());

		// Ring terms are refreshed from this node so that the messages built below name the rings
		// the way this node's terminology does.
		tdmTerm = rollNode.getNodeModel().getTDMTerminology();
		
		UPSR_TERM = tdmTerm.getRingTerms(0);
		BLSR_TERM = tdmTerm.getRingTerms(1);

		if(isConnectedToLAPNode(rollFrom, origCircuit))
		{
			msg.append("Cannot break a VT aggregation circuit.");
			return null;
		}

		List ingressList = rollNode.getIngressPoints();
		List egressList = rollNode.getEgressPoints();

		// Which side of the roll node the end sits on picks the rule set; an end found in neither
		// list skips both branches and only meets the BLSR middle-node check at the end.
		if(ingressList.contains(rollFromEnd))
		{
			// is openended vCAT circuit and rollFrom is on the non-open end
			if(origCircuit.isMemberOfVcat() && origCircuit.isOpenEndedVcatCircuit())
			{
				NetVcatGroup vcg = origCircuit.getVcatGroup();
				List vcatTerms = vcg.getAllVcatTerms();
				// The first VCAT termination is taken as the non-open end; on the ingress side the
				// roll is refused when that termination is an egress point of its node, and the
				// egress branch below mirrors this with ingress points.
				NetVcatTermination nonOpenEndedVcatTerm = (NetVcatTermination)vcatTerms.get(0);
				INetCircuitEnd nonOpenEndedVcatCktEnd = nonOpenEndedVcatTerm.getNetCktEnd();
				INetCircuitNode nonOpenEndedVcatNode = origCircuit
													.getCircuitNodeFromCktEnd(nonOpenEndedVcatCktEnd);
				NetCircuitEnd netCktEnd = origCircuit.getCktEndFromTermEnd(nonOpenEndedVcatCktEnd);
				if(((NetCircuitNode) nonOpenEndedVcatNode).isEgressPoint(netCktEnd))
				{
					msg.append("Cannot perform single roll on the non-open end of a VCAT circuit.");
					return null;
				}
			}

			// On the ingress side of a node in a UPSR, only an end that is a drop of the circuit
			// may be rolled; the egress branch instead requires a source.
			if(((NetCircuitNode)rollNode).involvedInUpsr(rollFrom) &&
				!origCircuit.isDrop((NetCircuitEnd)rollFrom))
			{
				msg.append("Based on circuit roll type and selection of Pivot/Fixed Point 1, " +
							"only circuit source or drop can be rolled away.");
				return null;
			}

			// A unidirectional circuit rolled from an ingress point is refused when
			// desiredRollType is 0, with a message asking for MANUAL mode.
			if(!origCircuit.isBidirectional() &&
				desiredRollType == 0)
			{
				msg.append("Based on circuit direction and selection of Pivot/Fixed Point 1, " +
							"circuit roll mode must be MANUAL.");
				return null;
			}

			// check to make sure dccCktEnd is valid
			if(rollToCC != null)
			{
				if(origCircuit.getCircuitDir() !=
					rollToCC.getCircuitDir())
				{
					msg.append("Roll From and Roll To circuits must have the same direction.");
					return null;
				}
				// The DCC link is looked up from the Roll To circuit's first source to the Roll
				// From node; the one-source check follows the lookup, so get(0) runs first.
				NetCircuitEnd dropCktEnd = (NetCircuitEnd)rollToCC.getSources().get(0);
				dccCktEnd = getDccCktEnd(rollFrom.getNodeModel(), dropCktEnd);
				if(dccCktEnd == null)
				{
					msg.append("Can not find the DCC link. \nDCC link needs to be established " +
						"between selected port \nand source port of Roll To circuit before rolling.");
					return null;
				}
				if(rollToCC.getSources().size() != 1)
				{
					msg.append("Roll To circuit can only have one source.");
					return null;
				}
			}
		}
		else if(egressList.contains(rollFromEnd))
		{
			// is openended vCAT circuit and rollFrom is on the non-open end
			if(origCircuit.isMemberOfVcat() && origCircuit.isOpenEndedVcatCircuit())
			{
				NetVcatGroup vcg = origCircuit.getVcatGroup();
				List vcatTerms = vcg.getAllVcatTerms();
				NetVcatTermination nonOpenEndedVcatTerm = (NetVcatTermination)vcatTerms.get(0);
				INetCircuitEnd nonOpenEndedVcatCktEnd = nonOpenEndedVcatTerm.getNetCktEnd();
				INetCircuitNode nonOpenEndedVcatNode = origCircuit
													.getCircuitNodeFromCktEnd(nonOpenEndedVcatCktEnd);
				NetCircuitEnd netCktEnd = origCircuit.getCktEndFromTermEnd(nonOpenEndedVcatCktEnd);
				if(((NetCircuitNode) nonOpenEndedVcatNode).isIngressPoint(netCktEnd))
				{
					msg.append("Cannot perform single roll on the non-open end of a VCAT circuit.");
					return null;
				}
			}

			if(((NetCircuitNode)rollNode).involvedInUpsr(rollFrom) &&
				!origCircuit.isSource((NetCircuitEnd)rollFrom))
			{
				msg.append("Based on circuit roll type and selection of Pivot/Fixed Point 1, " +
							"only circuit source or drop can be rolled away.");
				return null;
			}

			// Unidirectional circuits rolled from an egress point with desiredRollType 1 are
			// refused, except when the roll node has exactly two sources and connection type 6.
			if(!origCircuit.isBidirectional() &&
				!(rollNode.getSources().size()==2 &&
				 rollNode.getConnectionType()==6)
				&& desiredRollType == 1)
			{
				msg.append("Based on circuit direction and selection of Pivot/Fixed Point 1, " +
							"circuit roll mode must be AUTO.");
				return null;
			}

			// check to make sure dccCktEnd is valid
			if(rollToCC != null)
			{
				// Mirrors the ingress branch but uses the Roll To circuit's first drop, so the DCC
				// link must run from that drop to the Roll From node.
				NetCircuitEnd dropCktEnd = ((NetCircuitDropInfo)rollToCC.getDrops().get(0)).getNetCktEnd();
				dccCktEnd = getDccCktEnd(rollFrom.getNodeModel(), dropCktEnd);
				if(dccCktEnd == null)
				{
					msg.append("Can not find the DCC link. \nDCC link needs to be established " +
									"between selected port \nand destination port of Roll To circuit before rolling.");
					return null;
				}
				if(rollToCC.getDrops().size() != 1)
				{
					msg.append("Roll To circuit can only have one drop.");
					return null;
				}
			}
		}

		// is rollNode blsrMiddleNode
		if(isBLSRmiddleNode((NetCircuitNode)rollNode))
		{
			// rollFrom is on BLSR
			if(isRollFromOnBLSR((NetCircuitNode)rollNode, (NetCircuitEnd)rollFrom))
			{
				msg.append("Roll From path is part of a " + BLSR_TERM + ", no SINGLE rolls allowed.");
				return null;
			}
		}

		//return dcc circuit end, to be used as DCC anchor
		return dccCktEnd;
	}

	/**
	 * First step of a dual roll, validating Pivot/Fixed Point 1; returns the DCC anchor or null on
	 * the same terms as validateSingleRollBNR, with null also meaning success when there is no
	 * Roll To circuit.
	 */
	public INetCircuitEnd validateDualRollBNR1(INetCircuit orig,
												  INetCircuit rollToCircuit, INetCircuitEnd rollFromEnd,
												  INetCircuitEnd rollFrom, StringBuffer msg)
	{
		INetCircuitNode rollNode = null;
		INetCircuitEnd dccCktEnd = null;
		NetCcatCircuit origCircuit = (NetCcatCircuit)orig;
		NetCcatCircuit rollToCC = (NetCcatCircuit)rollToCircuit; //may be null

		if(rollFrom==null)
		{
			msg.append("Invalid selection of Pivot/Fixed point 1.");
			db.println("rollFrom passed to validateDualRollBNR1() is null");
			return null;
		}

		doCommonCheck(origCircuit, rollFrom, msg);

		// we have already constructed an error message
		if(msg.toString().length() > 0)
		{
			return null;
		}

		// Here the roll node is found by looking up the end's node id in the network, not by the
		// end's own element.
		rollNode = origCircuit.getCircuitNodeFromNE(Network.instance()
										.findNetElem(rollFromEnd.getNodeId()));

		tdmTerm = rollNode.getNodeModel().getTDMTerminology();
		
		UPSR_TERM = tdmTerm.getRingTerms(0);
		BLSR_TERM = tdmTerm.getRingTerms(1);

		// Only the DCC link from the Roll To circuit's first source is checked here; direction and
		// drop checks for the Roll To circuit are left to validateDualRollBNR2.
		if(rollToCC != null)
		{
			// DCC link needs to be established prior to the roll anchor.
			INetCircuitEnd dropCktEnd = (INetCircuitEnd)rollToCC.getSources().get(0);
			dccCktEnd = getDccCktEnd(rollFrom.getNodeModel(), dropCktEnd);
			if(dccCktEnd == null)
			{
				msg.append("Can not find the DCC link. " +
									"DCC link needs to be established before rolling.");
				return null;
			}
		}

		// is rollNode blsrMiddleNode
		if(isBLSRmiddleNode((NetCircuitNode)rollNode))
		{
			// rollFrom is on BLSR
			if(isRollFromOnBLSR((NetCircuitNode)rollNode, (NetCircuitEnd)rollFrom))
			{
				msg.append("Cannot roll intermediate node of a " + BLSR_TERM + ".");
				return null;
			}
		}

		return dccCktEnd;
	}

	/**
	 * Second step of a dual roll, validating Pivot/Fixed Point 2 against Point 1 (rollFrom), the
	 * source path and spans, and the Roll To circuit. Failures go to msg with null returned;
	 * downgrade warnings go to confirmMsg while still returning the DCC end, leaving the caller to
	 * ask the user.
	 */
	public INetCircuitEnd validateDualRollBNR2(INetCircuit orig, INetCircuit rollToCircuit,
							INetCircuitEnd rollFromEnd, INetCircuitEnd rollFrom,INetCircuitEnd dccEnd,
							List srcPath, List srcSpans,
							INetCircuitEnd pivot2DccEnd,
							INetCircuitEnd rollToEnd, StringBuffer msg,
							StringBuffer confirmMsg)
	{
		INetCircuitNode rollNode = null;
		INetCircuitEnd dccCktEnd = null;
		NetCcatCircuit origCircuit = (NetCcatCircuit)orig;
		NetCcatCircuit rollToCC = (NetCcatCircuit)rollToCircuit; //may be null

		if(rollToEnd == null)
		{
			msg.append("Invalid selection of Pivot/Fixed point 2.");
			db.println("rollFrom passed to validateDualRollBNR2() is null");
			return null;
		}

		// The common checks run on rollToEnd here, since this step validates the second pivot.
		doCommonCheck(origCircuit, rollToEnd, msg);

		// we have already constructed an error message
		if(msg.toString().length() > 0)
		{
			return null;
		}

		// This roll node comes from pivot2DccEnd's node and is what the BLSR middle-node check
		// further down inspects.
		rollNode = origCircuit.getCircuitNodeFromNE(Network.instance()
									.findNetElem(pivot2DccEnd.getNodeId()));

		tdmTerm = rollNode.getNodeModel().getTDMTerminology();
		
		UPSR_TERM = tdmTerm.getRingTerms(0);
		BLSR_TERM = tdmTerm.getRingTerms(1);

		// Node models are compared by reference, so two pivots on the same node model object are
		// refused.
		if(rollFrom.getNodeModel() == rollToEnd.getNodeModel())
		{
			msg.append("Pivot/Fixed Point 1 and Pivot/Fixed Point 2 can not be on the same node.");
			return null;
		}

		INetElement rollFromElement = rollFrom.getNetElement();
		INetElement rollToElement = rollToEnd.getNetElement();

		// check if drops exist between two pivots
		INetCircuitNode dropNode = null;

		// Protection type of the source spans, computed once and used by the DRI, bidirectional
		// and downgrade checks below; the second argument is a fresh empty list.
		int secCktProtyType = origCircuit.getProtType(srcSpans, new LinkedList());

		INetCircuitNode origRollNode = origCircuit.getCircuitNodeFromNE(rollFromElement);
		INetCircuitNode destRollNode = origCircuit.getCircuitNodeFromNE(rollToElement);

		// When both pivots are in a UPSR, Point 2 must not lie past the UPSR destination node on
		// the source path. Example: srcPath [A, B, C, D], UPSR node B at index 1, Point 2's node D
		// at index 3, so 3 > 1 and the roll is refused. A Point 2 node missing from srcPath gives
		// index -1 and passes.
		if(((NetCircuitNode)origRollNode).involvedInUpsr(rollFrom) &&
				((NetCircuitNode)destRollNode).involvedInUpsr(rollToEnd))
		{
			INetCircuitNode upsrNode = origCircuit.getUpsrDstNode(srcPath, rollFromElement);
			if(upsrNode != null)
			{
				int indexRollTo = srcPath.indexOf(destRollNode);
				int indexOfUpsrNode = srcPath.indexOf(upsrNode);
				if(indexRollTo > indexOfUpsrNode)
				{
					List list = upsrNode.getDrops();
					if(!list.isEmpty())
					{
						msg.append("Drops are found between two Pivot/Fixed points in a "
									+ UPSR_TERM + " ring.\nPlease delete drops before rolling.");
					}
					else
					{
						msg.append("Two Pivot/Fixed points have to be within the same "
									+ UPSR_TERM + " ring.");
					}
					return null;
				}
			}
		}
		else if(((NetCircuitNode)origRollNode).involvedInUpsr(rollFrom) ||
				((NetCircuitNode)destRollNode).involvedInUpsr(rollToEnd))
		{
			msg.append("Two Pivot/Fixed points must be both on the same " + UPSR_TERM
						+ " ring\nsegment or on non-" + UPSR_TERM + " ring segment.");
			return null;
		}
		else if((dropNode = origCircuit.getDropNode(srcPath, rollFromElement)) != null)
		{
			int indexRollTo = srcPath.indexOf(destRollNode);
			int indexOfDrop = srcPath.indexOf(dropNode);
			if(indexRollTo > indexOfDrop)
			{
				msg.append("Drops are found between two Pivot/Fixed points. " +
							"\nPlease delete drops before rolling.");
				return null;
			}

		}

		//is rollToNode blsrMiddleNode
		if(isBLSRmiddleNode((NetCircuitNode)rollNode) && isRollFromOnBLSR((NetCircuitNode)rollNode, (NetCircuitEnd)rollToEnd))
		{
			msg.append("Cannot roll intermediate node of a " + BLSR_TERM + ".");
			return null;
		}

		// DRI circuit: the BLSR spans of the source path must not all be on one ring
		if(secCktProtyType == 17)
		{
			// ringName stays null when no span is on a BLSR, and isSameRing turns false once any
			// BLSR span names another ring. Example: spans on rings R1 and R1 are refused; R1 and
			// R2 pass; no BLSR spans pass.
			String ringName = null;
			boolean isSameRing = true;

			Iterator iterator = srcSpans.iterator();
			while(iterator.hasNext())
			{
				NetCircuitSpan span = (NetCircuitSpan)iterator.next();

				INetLink link = span.getLink();
				// one span in the path goes on BLSR
				if(link.inBLSR())
				{
					if(ringName == null)
					{
						ringName = link.blsrRingName();
					}
					else if(!link.blsrRingName().equals(ringName))
					{
						isSameRing = false;
					}
				}
			}

			if(ringName != null && isSameRing)
			{
				msg.append("Cannot only roll one " + BLSR_TERM + " ring in a DRI circuit.");
				return null;
			}
		}

		// checks against the rollTo circuit
		if(rollToCC != null)
		{
			// check if bidirectional is needed for rollTo
			if(!origCircuit.isBidirectional() && secCktProtyType == 12)
			{
				if(!rollToCC.isBidirectional())
				{
					msg.append("The segment between two Pivot/Fixed Points is 1-way " + UPSR_TERM
						+ ", therefore, Roll To circuit must be bidirectional.");
					return null;
				}
			}
			else
			if(origCircuit.getCircuitDir() !=
					rollToCC.getCircuitDir())
			{
				msg.append("Roll From and Roll To circuits must have the same direction.");
				return null;
			}

			// DCC link needs to be established prior to the roll anchor.
			INetCircuitEnd dropCktEnd =
				(INetCircuitEnd)rollToCC.getSources().get(0);
			// The DCC anchor for Point 2 is found from the Roll To circuit's first drop to the
			// node of rollToEnd.
			INetCircuitEnd cktEnd = ((NetCircuitDropInfo)rollToCC.getDrops().get(0)).getNetCktEnd();
			// check if the dcc link is established between the two pivots
			dccCktEnd = getDccCktEnd(rollToEnd.getNodeModel(), cktEnd);
			if(dccCktEnd == null)
			{
				msg.append("Can not find the DCC link. DCC link needs " +
							"to be established before rolling.");
				return null;
			}

			// check if the new route has to be bidirectional
			if(!origCircuit.isBidirectional() && secCktProtyType == 12
					&& !rollToCC.isBidirectional())
			{
				msg.append("1-way " + UPSR_TERM + " circuit requires bidirectional "
							+ "cross connection on Roll To circuit.");
				return null;
			}
			if(origCircuit.getCircuitDir() != rollToCC.getCircuitDir())
			{
				msg.append("Circuit roll failure.  Two circuits must have the same direction.");
				return null;
			}

			// Both links are found by treating the DCC ends as link sources; dccEnd is expected to
			// be Point 1's anchor.
			INetLink rollFromLink = getNetLinkWithCktEnd(dccEnd);
			INetLink rollToLink = getNetLinkWithCktEnd(dccCktEnd);
			// For unprotected paths nothing is refused: with protection type 3 and any PCA-type
			// route or link, only a downgrade warning goes into confirmMsg.
			if(NetProtectionType.isUnprotectedType(secCktProtyType))
			{
				if(secCktProtyType == 3
						&& ((rollToCC.getCircuitNodes().size()!=1
							&& NetProtectionType.isPcaType(rollToCC.getProtType()))
						|| NetProtectionType.isPcaType(rollFromLink.getProtectionType())
						|| NetProtectionType.isPcaType(rollToLink.getProtectionType())))
				{
					confirmMsg.append("Are you sure you want to downgrade unprotected path?");
				}
			}
			else if(NetProtectionType.isProtectedType(secCktProtyType))
			{
				// With protection type 12 the new route is accepted only if the Roll To circuit
				// has one node or protection type 3, and both DCC links have protection type 3;
				// anything else is refused.
				if(secCktProtyType == 12)
				{
					// check that all spans in the new route are unprotected
					if((rollToCC.getCircuitNodes().size()==1 ||
						rollToCC.getProtType() == 3)
						&& rollFromLink.getProtectionType() == 3
						&& rollToLink.getProtectionType() == 3)
					{
						// both on UPSR can NOT cause work and protect paths onto the same port.
						List egList = origRollNode.getEgressPoints();
						List ingList = destRollNode.getIngressPoints();
						egList.remove(rollFrom);
						ingList.remove(rollToEnd);
						INetLink egLink = null;
						INetLink ingLink = null;
						if(!egList.isEmpty())
						{
							egLink = getNetLinkWithCktEnd(
									(NetCircuitEnd)egList.get(0));
						}
						if(!ingList.isEmpty())
						{
							ingLink = getNetLinkWithCktEnd(
									(NetCircuitEnd)ingList.get(0));
						}
						if((egLink != null &&
							egLink.getSrcEntityIndex()
								== rollFromLink.getSrcEntityIndex())
						|| (ingLink != null &&
							ingLink.getSrcEntityIndex()
								== rollToLink.getSrcEntityIndex()))
						{
							msg.append("Roll is not allowed because you are trying to make a " +
								"roll causing working and protect paths onto the same port.");
							return null;
						}
					}
					else
					{
						msg.append("When rolling on a " + UPSR_TERM + " ring, " +
									"all spans in the new route have to be unprotected.");
						return null;
					}
				}
				else
					if((rollToCC.getCircuitNodes().size()!=1
						   && NetProtectionType.isUnprotectedType(rollToCC.getProtType()))
						   || NetProtectionType.isUnprotectedType(rollFromLink.getProtectionType())
						   || NetProtectionType.isUnprotectedType(rollToLink.getProtectionType()))
					{
						confirmMsg.append("Are you sure you want to downgrade fully-protected path?");
					}
			}
		}

		return dccCktEnd;
	}

	/**
	 * On failure returns an empty new list with the reason in msg. On success returns the node's
	 * opposite-side list: egress points for an ingress selection and ingress points for an egress
	 * selection.
	 */
	public List getRollFromPathList(int desiredRollType, INetCircuitEnd selectedEnd,
									INetCircuit rollFromCC, StringBuffer msg)
	{
		List validRollFromPathList = new LinkedList();
		List ingressList = null;
		List egressList = null;

		if(selectedEnd == null)
		{
			msg.append("Selected point is not valid, please select a valid roll point.");
			return validRollFromPathList;
		}

		NetCcatCircuit origCircuit = (NetCcatCircuit)rollFromCC;
		// find the selected node
		INetElement selectedNE = selectedEnd.getNetElement();
		INetCircuitNode selectedCircuitNode = origCircuit.getCircuitNodeFromNE(selectedNE);

		// A selection at a tunnel node is refused for tunnel and LAP circuits; other circuit types
		// go on to the checks below.
		if(selectedCircuitNode instanceof LoTunnelNode) {
			// source/drop of VT tunnel and VT aggregation circuits cannot be rolled
			if(origCircuit.getCircuitTypeObj().isTunnelCircuitType()) {
				msg.append("Cannot roll source or drop of a VT tunnel circuit.");
				return validRollFromPathList;
			} else if(origCircuit.getCircuitTypeObj().isLAPCircuitType()) {
				msg.append("Cannot roll drop of a VT aggregation circuit.");
				return validRollFromPathList;
			}
		}

		// Only LoCcatCircuit instances are checked for VAP compatibility; the cast inside
		// isVAPCompatibleRoll relies on this test.
		if ( origCircuit instanceof LoCcatCircuit &&
				!isVAPCompatibleRoll(selectedEnd, origCircuit, msg) ) {
			return validRollFromPathList;
		}

		ingressList = selectedCircuitNode.getIngressPoints();
		egressList = selectedCircuitNode.getEgressPoints();

		if(dbgOn())
		{
			NetCircuitEnd iEnd, eEnd;

			db.println("<<< ingress list contains following cktEnds : >>>");
			for(int i=0; i<ingressList.size(); i++)
			{
				iEnd = (NetCircuitEnd)ingressList.get(i);
				db.println("cktEnd " + i + " is : " + iEnd.prettyString());
			}
			db.println("<<< egress list contains following cktEnds : >>>");
			for(int i=0; i<egressList.size(); i++)
			{
				eEnd = (NetCircuitEnd)egressList.get(i);
				db.println("cktEnd " + i + " is : " + eEnd.prettyString());
			}
		}

		if(desiredRollType == SINGLE_ROLL)
		{
			if(ingressList.contains(selectedEnd))
			{
				// For a DRI end the selected end is removed from the opposite list so it is not
				// returned as its own candidate path.
				if(((NetCircuitNode)selectedCircuitNode).isDriCktEnd(selectedEnd))
				{
					egressList.remove(selectedEnd);
				}
				return egressList;
			}
			else if(egressList.contains(selectedEnd))
			{
				if(((NetCircuitNode)selectedCircuitNode).isDriCktEnd(selectedEnd))
				{
					ingressList.remove(selectedEnd);
				}
				return ingressList;
			}
		}
		// is the selected point is valid for rollFrom
		else if(desiredRollType == DUAL_ROLL_1)
		{
			// for dual roll, only ingress point can be selected
			if(ingressList.contains(selectedEnd))
			{
				if(((NetCircuitNode)selectedCircuitNode).isDriCktEnd(selectedEnd))
				{
					egressList.remove(selectedEnd);
				}
				return egressList;
			}
			else
			{
				msg.append("For dual roll, only ingress port of a node can be selected as " +
							"Pivot/Fixed point 1.");
				return validRollFromPathList;
			}
		}

		else if(desiredRollType == DUAL_ROLL_2)
		{
			// for dual roll, only egress point can be selected
			if(egressList.contains(selectedEnd))
			{
				if(((NetCircuitNode)selectedCircuitNode).isDriCktEnd(selectedEnd))
				{
					ingressList.remove(selectedEnd);
				}
				return ingressList;
			}
			else
			{
				msg.append("For dual roll, only egress port of a node can be selected as " +
							"Pivot/Fixed point 2.");
				return validRollFromPathList;
			}
		}

		// Reached when a single-roll selection is in neither list, or when desiredRollType is not
		// one of the three roll constants.
		msg.append("Could not find valid Roll From path.");

		return validRollFromPathList;
	}

	/**
	 * Hands the node model a reflective handle to the static isValidBNRCard(int) so the node can
	 * filter its slots by card type; renaming or changing that method's signature makes getMethod
	 * fail and this returns an empty list.
	 */
	public List getValidRollSlots(INodeModel node)
	{
		List rollSlotList = new LinkedList();

		try
		{
			Class[] methodParameterTypes = new Class[] { Integer.TYPE };
			Method method = RollValidator.class
										.getMethod("isValidBNRCard", methodParameterTypes);
			rollSlotList = node.getValidRollSlots(method);
		}
		catch(NoSuchMethodException e)
		{
			SDebug.printStackTrace(e);
		}

		return rollSlotList;
	}

	/**
	 * Renders the entity's first child module with the node's element factory; an entity with no
	 * children makes get(0) throw.
	 */
	public String getEntityString(IEntityModel entity)
	{
		String entityString = null;

		INodeModel node = entity.getNodeModel();
		IModuleModel moduleModel = (IModuleModel)entity.getChildren().get(0);

		entityString = ElementFactoryFinder.getElementFactory(node)
								.createEntityCellRenderer(moduleModel).getString(moduleModel, null);

		return entityString;
	}

	public List getValidRollPorts(IEntityModel entity)
	{
		List validPortList = new LinkedList();

		IModuleModel moduleModel = (IModuleModel)entity.getChildren().get(0);

		// Ethernet and data line cards listed here yield an empty list; for any other module all
		// descendants of class type 7 are returned.
		if(!moduleModel.getEqTypeName().startsWith("ETH100") &&
			!moduleModel.getEqTypeName().startsWith("G1000") &&
			moduleModel.getEqType() != eEqType._L2SC_100_LINE_CARD &&
			moduleModel.getEqType() != eEqType._L2SC_GIG_LINE_CARD &&
			moduleModel.getEqType() != eEqType._MS_ISC_100T_CARD &&
			moduleModel.getEqType() != eEqType._ML_FX_100_LINE_CARD )
		{
			validPortList = moduleModel.getDescendantsOfClassType(7);
		}

		return validPortList;
	}

	public String getPortString(IModuleModel port)
	{
		String portString = null;

		INodeModel node = port.getNodeModel();

		portString = ElementFactoryFinder.getElementFactory(node)
								.createEntityCellRenderer(port).getString(port, null);

		return portString;
	}

	/**
	 * Finds the link whose source is the given end and, only when its destination is this node's
	 * element, builds an end on the destination entity with the same HO and LO numbers. A missing
	 * link, another destination or any exception gives null.
	 */
	private INetCircuitEnd getDccCktEnd(INodeModel node, INetCircuitEnd sourceOfRollToCC)
	{
		try
		{
			INetLink dccLink = getNetLinkWithCktEnd(sourceOfRollToCC);
			if(dccLink == null)
			{
				return null;
			}
			INetElement selectedNE = Network.instance().findNetElem(node.getNodeId());
			if(dccLink.getDst() == selectedNE)
			{
				return new NetCircuitEnd(node, node.getEntityTable().getEntityModelByIndex(
					dccLink.getDstEntityIndex()), sourceOfRollToCC.getHoNum(),
					sourceOfRollToCC.getLoNum(), false);
			}
		}
		catch(Exception e)
		{
			SDebug.printStackTrace(e);
		}
		return null;
	}

	private INetLink getNetLinkWithCktEnd(INetCircuitEnd cktEnd)
	{
		// The low-order flag is true exactly when the end is a LoCircuitEnd, so the search runs on
		// the matching link layer.
		return Network.instance().findNetLinkFromSourceCktEnd(
						(cktEnd instanceof LoCircuitEnd)?true:false,
						 cktEnd.getNetElement(),
						 cktEnd.getEntityIndex(),
						 cktEnd.getHoNum());
	}
	
	/**
	 * Applies only to LAP circuits: finds the first drop that is a LoTunnelCircuitEnd and returns
	 * true when a DCC link leads from the selected end to that drop's node. Non-LAP circuits, or
	 * LAP circuits without such a drop, give false.
	 */
	private boolean isConnectedToLAPNode(INetCircuitEnd selectedEnd, INetCircuit circuit)
	{
		boolean isCtrdccEnd = true;
		// if the circuit is LAP then check if its first VT tunnel drop
		// has a DCC link to the selected end
		if(circuit.getCircuitTypeObj().isLAPCircuitType()) {
			Iterator iterator = circuit.getDrops().iterator();
			while(iterator.hasNext()) {
				NetCircuitDropInfo dropinfo = (NetCircuitDropInfo)iterator.next();
				INetCircuitEnd dropend = dropinfo.getNetCktEnd();
				if(dropend instanceof LoTunnelCircuitEnd) {
					INetCircuitEnd rollToDccEnd = getDccCktEnd(dropend.getNodeModel(), selectedEnd);
					if(rollToDccEnd != null) {
						isCtrdccEnd = false;
					}
					break;
				}
			}
		}
		return !isCtrdccEnd;
	}
	
	private boolean isVAPCompatibleRoll (INetCircuitEnd rollFromEnd,
										 INetCircuit origCircuit, StringBuffer msg) {
		INetElement rollNE = rollFromEnd.getNetElement();
		INetCircuitNode origRollNode = origCircuit.getCircuitNodeFromNE(rollNE);

		NetCcatCircuit lapCkt = null;
		// A LAP used on the source side is preferred; the drop side is checked only when the
		// source side has none.
		NetCcatCircuit vapOnSource = ((LoCcatCircuit)origCircuit).useLAPOnSource();

		if (vapOnSource != null) {
			lapCkt = vapOnSource;
		} else {
			NetCcatCircuit vapOnDrop = ((LoCcatCircuit)origCircuit).useLAPOnDrop();
			if (vapOnDrop != null) {
				lapCkt = vapOnDrop;
			}
		}

		// With a LAP present, the roll is allowed only if the roll element is not in the LAP
		// circuit or is a tunnel node there.
		if ( lapCkt != null ) {
			boolean allowRoll = false;
			INetCircuitNode lapRollNode = lapCkt.getCircuitNodeFromNE(rollNE);
			if (lapRollNode == null) {
				allowRoll = true;
			} else {
				if ( lapRollNode instanceof LoTunnelNode ) {
					allowRoll = true;
				}
			}

			if (!allowRoll) {
				msg.append("Cannot roll VAP portion of this circuit.");
				return false;
			}
		}

		return true;
	}

	// if node is in the center of BLSR
	private boolean isBLSRmiddleNode(NetCircuitNode node)
	{
		boolean isBLSRmiddleNode = false;
		int count = 0;

		INetElement rollAnchorNe = node.getNetElement();

		if(!node.getSources().isEmpty())
		{
			return isBLSRmiddleNode;
		}

		String ringName = "";
		boolean isFirstBLSR = true;

		List spans = node.getAllSpansList();
		Iterator itr = spans.iterator();
		while(itr.hasNext())
		{
			NetCircuitSpan span = (NetCircuitSpan)itr.next();

			INetLink link = span.getLink();
			// on BLSR ?
			if(span.getLink().inBLSR())
			{
				// not the 1st BLSR span
				if(!isFirstBLSR)
				{
					// regular link
					if(!link.isLOTunnel() && !link.isLAP())
					{
						//if not the same blsr
						if(!ringName.equals(link.blsrRingName()))
						{
							// if not on BLSR DRI handoff
							if(!node.isBlsrDriHandoff())
							{
								return isBLSRmiddleNode;
							}
						}
					}
					else
					{
						// if not the same blsr
						if(!ringName.equals(link.blsrRingName(rollAnchorNe)))
						{
							// if not on BLSR DRI handoff
							if(!node.isBlsrDriHandoff())
							{
								return isBLSRmiddleNode;
							}
						}
					}
				}
				// is the 1st BLSR
				else
				{
					// is the 1st BLSR
					isFirstBLSR = false;
					// Tunnel and LAP links take their ring name relative to this node's element;
					// other links use their own ring name.
					if(!link.isLOTunnel() && !link.isLAP())
					{
						ringName = link.blsrRingName();
					}
					else
					{
						ringName = link.blsrRingName(rollAnchorNe);
					}
				}
				count++;
			}
		}

		if(count > 1)
		{
			return true;
		}

		return isBLSRmiddleNode;
	}
	
	/**
	 * Counts nodes with no sources, with either no drops or no original spans, that are not BLSR
	 * middle nodes; more than one such node gives false.
	 */
	public boolean allMidNodesInSameBlsr(INetCircuit circuit)
	{
		boolean hasNoDifferentRingNodes = true;
		int count = 0;

		Iterator iterator = circuit.getCircuitNodes().iterator();
		while(iterator.hasNext())
		{
			NetCircuitNode node = (NetCircuitNode)iterator.next();
			if(node.getSources().isEmpty() &&
				(node.getDrops().isEmpty() || node.getOrigSpans().isEmpty())
				&& !isBLSRmiddleNode(node))
			{
				count++;
			}
		}

		if(count > 1)
		{
			return false;
		}

		return hasNoDifferentRingNodes;
	}

	/**
	 * Finds the span behind the roll end and reports whether its link is on a working BLSR; an end
	 * with no span gives false.
	 */
	private boolean isRollFromOnBLSR(NetCircuitNode node, NetCircuitEnd rollFrom)
	{
		boolean isOnBLSR = false;

		NetCircuitSpan span = node.getSpanFromCktEnd(rollFrom);

		if(span != null)
		{
			INetLink link = span.getLink();
			return link.inWorkingBLSR();
		}

		return isOnBLSR;
	}

	/**
	 * Stops at the first failure, appending one message: node support for bridge and roll, then
	 * optical port, then card type, then hairpin path. Passing leaves msg untouched.
	 */
	private void doCommonCheck(INetCircuit circuit, INetCircuitEnd rollFrom, StringBuffer msg)
	{
		INetElement rollPt = rollFrom.getNetElement();

		// find the selected node
		INetCircuitNode selectedCircuitNode = null;
		// The node lookup sits before the early returns but is used only by the hairpin check at
		// the end.
		selectedCircuitNode = circuit.getCircuitNodeFromNE(rollPt);

		if(!RollManager.instance().isBridgeAndRollSupported(rollPt.getNodeModel()))
		{
			msg.append(rollPt.getName() + " doesn't support Bridge and Roll Feature. " +
							"Please select a different port.");
			return;
		}

		IEntityModel entityModel = null;
		try
		{
			entityModel = rollFrom.getEntityModel();
		}
		catch(ObjNotFound e)
		{
			// no entity model; the card checks are skipped
		}

		if(entityModel!=null)
		{
			if(entityModel instanceof IPortModel)
			{
				if(!((IPortModel)entityModel).isOptical())
				{
					msg.append("Bridge and roll on electrical or data card is not supported. " +
						"Please select a different port.");
					return;
				}
			}
			if(!isValidBNRCard(entityModel.getModuleModel().getEqType()))
			{
				msg.append("Bridge and roll on electrical or data card is not supported. " +
					"Please select a different port.");
				return;
			}
		}

		// roll is on the same port
		if(selectedCircuitNode.getSources().contains(rollFrom) && 
			selectedCircuitNode.getDrops().contains(rollFrom))
		{
			msg.append("Bridge and roll on hairpin path is not supported. " +
						"Please select a different path");
			return;
		}


	}

	/**
	 * Allow-list of card types that support bridge and roll; it is also found by name through
	 * reflection in getValidRollSlots, so it must stay public, static and take a single int.
	 */
	public static boolean isValidBNRCard(int eqType_)
	{
		return (eqType_ == eEqType._OC3_LINE_CARD		||
				eqType_ == eEqType._OC3_1_LINE_CARD		||
				eqType_ == eEqType._OC3_8_LINE_CARD		||
				eqType_ == eEqType._OC12_LINE_CARD		||
				eqType_ == eEqType._OC12_4_LINE_CARD		||
				eqType_ == eEqType._OC48_LINE_CARD		||
				eqType_ == eEqType._OC48_8_LINE_CARD		||
				eqType_ == eEqType._OC48_16_LINE_CARD		||
				eqType_ == eEqType._OC192_LINE_CARD		||
				eqType_ == eEqType._OC192_4_LINE_CARD		||
				eqType_ == eEqType._ASAP_4_LINE_CARD		||
				eqType_ == eEqType._MRC_12_LINE_CARD		||
				eqType_ == eEqType._OC192_XFP_LINE_CARD		||
				eqType_ == eEqType._CTX_CARD		||
				eqType_ == eEqType._CTX_2500_CARD);
	}

}
