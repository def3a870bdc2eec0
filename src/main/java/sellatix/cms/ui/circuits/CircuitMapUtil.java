package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IDs123LineModel;
import sellatix.cms.model.IDwdmTrkLineModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFcmrLineModel;
import sellatix.cms.model.IHdGeLineModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IL2scLineModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.IML2PosLineModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ITdmHoModel;
import sellatix.cms.model.ITdmLoModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.ucp.IUcpCircuitOriginModel;
import sellatix.cms.model.ucp.IUcpCircuitTerminationModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitDropInfo;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Static helpers for the circuit map and related circuit displays.
*/
public class CircuitMapUtil
{
private static SDebug db = new SDebug("CircuitMapUtil");

// possible values for the activePath value for the circuit

public final static int ACTIVE_IS_UNKNOWN = 0;
public final static int ACTIVE_IS_WORKING = 1;
public final static int ACTIVE_IS_PROTECT = 2;

/**
    * From this, you can get the compatible interfaceModel on a given
    * end of a circuit (circuit). This is useful for when you're trying
    * to find if an interface supports, say, a DRI connection for BLSR circuits.
    * @param circuit circuit on which the end resides
    * @param circuitEnd end on which the interface lies
    * @return Compatible Interface Model
    */
public static IInterfaceModel getInterfaceModel (INetCircuit circuit,
INetCircuitEnd circuitEnd)
{
    try
    {
        // Any exception in this lookup, including a null circuitEnd or a missing model, is caught
        // below and the method returns null.
        IEntityModel eEntity = circuitEnd.getEntityModel();
        IHoNum hoNum = circuitEnd.getHoNum();

        IPortModel ePort = (eEntity instanceof IPortModel)
                           ? (IPortModel)eEntity
                           : null;
        // A port with eqType 34 is handled as a DS1 and goes through the DS1 branch below, never
        // through the port's own interface model.
        boolean isDs1Port = (ePort != null) && (ePort.getEqType() == eEqType._DS1_VT_MAPPED);
        boolean isEc1Port = (ePort != null) && (ePort.getEqType() == eEqType._EC1_PORT);

        if (db.on())
        {
            db.println ("getInterfaceModel(): isDs1Port=" + isDs1Port +
                        ", isEc1Port= " + isEc1Port);
        }

        // EC1 ports on module types 233 and 234 use the LO path model for LO circuits.
        if ((ePort != null) && isEc1Port &&
            ((ePort.getModuleModel().getEqType() == eEqType._DS1_28_DS3_EC1_3_LINE_CARD) ||
             (ePort.getModuleModel().getEqType() == eEqType._DS1_84_DS3_EC1_3_LINE_CARD)))
        {
            if (circuit.getCircuitTypeObj().isLoCircuitType())
            {
                if (db.on())
                {
                db.println ("getInterfaceModel(): processing Ec1 port isLoCircuitType= " +
                            circuit.getCircuitTypeObj().isLoCircuitType() + " eEqType= "+
                            eEntity.getEqType());
                }
                // For these EC1 ports an LO circuit returns the LO path model directly, even when
                // it is null; the HO lookup below is not tried.
                ITdmLoModel ec1LoModel = ePort.getTdmLoModel(circuitEnd.getLoNum());

                if (db.on())
                {
                if (ec1LoModel == null)
                    db.println("getInterfaceModel(): Ec1 port, LO model= null!");
                else
                    db.println("getInterfaceModel(): Ec1 port, LO model= "+ec1LoModel.toString());
                }
                return ec1LoModel;
            }
        }
        // The order of checks matters: DWDM trunk line first, then the LO model on eqType 33
        // ports, then the HO path model, and data card lines only when no HO model exists for
        // hoNum.
        if (ePort != null && (!isDs1Port))
        {
            // letSrc.toString() in the debug line below throws if the port has no interface model,
            // which the catch turns into a null return.
            IInterfaceModel letSrc = ePort.getInterfaceModel();

            if (db.on())
            {
                db.println ("getInterfaceModel: -------> " + ePort + " port type "
                            + getSpanLabel(circuitEnd) + " Interface: "
                            + letSrc.toString());
            }


            // DWDM trunk lines are used as they are
            if (letSrc instanceof IDwdmTrkLineModel)
            {
                return letSrc;
            }

             // For an LO circuit on an eqType 33 port behind a DS1/DS3 line, the LO path model is
             // used when present; otherwise the HO path lookup follows.
             if ((letSrc instanceof IDs123LineModel)&&(circuit.getCircuitTypeObj().isLoCircuitType())
                  && (eEntity.getEqType() == eEqType._DS3_TRANS_MUX))
             {
               ITdmLoModel ds3VT1ImapLoModel = null;
               ds3VT1ImapLoModel = ePort.getTdmLoModel(circuitEnd.getLoNum());
               if (ds3VT1ImapLoModel != null)
                return ds3VT1ImapLoModel;
             }

            if (db.on())
            {
                db.println ("getInterfaceModel: ----------> " + ePort + " port type "
                            + getSpanLabel(circuitEnd) + " hoNum: "
                            + hoNum);
            }

            // Use the HO path model if the port has one
            ITdmHoModel tdmLvl = ePort.getTdmHoModel(hoNum);
            if (tdmLvl != null)
            {
                return (tdmLvl);
            }

            // Data card lines resolve to their path interface
            if (isDataCardLineInterface(letSrc))
            {
                return getDataCardPathInterface(circuit, letSrc);
            }
        }
        // A module entity, or a DS1 port, is resolved through its DS1 port; a null DS1 throws and
        // ends in the catch, giving null.
        if (isDs1Port || (eEntity instanceof IModuleModel))
        {
            // Find the DS1 for this end and pick its LO or HO path model.

            ICircuitType eCktType = circuit.getCircuitTypeObj();
            ILoNum eLoNum = circuitEnd.getLoNum();

            IPortModel iDs1 = CircuitEndCellRenderer.getDs1 (eEntity, eLoNum, hoNum);

           if (db.on())
           {
             db.println ("Module Model: poking vt " + eLoNum);
           }

           // LO circuits use the LO path model only on nodes that provide J2_COMMON; otherwise,
           // and for all other circuit types, the HO path model for hoNum is used.
           if (eCktType.isLoCircuitType())
              if (iDs1.getNodeModel().provides (Feature.J2_COMMON))
                 return (iDs1.getTdmLoModel (eLoNum));
              else
                 return (iDs1.getTdmHoModel(hoNum));
           else
              return (iDs1.getTdmHoModel(hoNum));
        }
    }
    catch (Exception e)
    {
        if (db.on())
        {
          db.println ("getInterfaceModel encountered exception:");
          SDebug.printStackTrace (e);
        }
    }
    // This trace also runs after a successful branch that fell through with no result, so it marks
    // every null return.
    if (db.on () && circuitEnd != null)
        db.println ("getInterfaceModel:no interface found for " + getSpanLabel(circuitEnd));

    return null;
}

/**
 * Get the HO or LO path interface of a data card line for the
 * circuit's VCAT member, or the line itself otherwise.
 */
private static IInterfaceModel getDataCardPathInterface (
INetCircuit circuit, IInterfaceModel lineModel)
{
    try
    {
        // Member id 0 is used for circuits that are not VCAT members.
        short memberId = 0; // default if no VCAT
        if (circuit.isMemberOfVcat())
        {
            memberId = (short)circuit.getMemberNumber();
        }

        // The HO test comes before the LO test, so a type that reports both gets the HO interface.
        if (circuit.getCircuitTypeObj().isHoCircuitType())
        {
            return ( lineModel.getHoIfModelFromMemberId(memberId));
        }
        else if (circuit.getCircuitTypeObj().isLoCircuitType())
        {
            return ( lineModel.getLoIfModelFromMemberId(memberId));
        }
        else
        {
           return lineModel;
        }
    }
    catch (AbstractMethodError ame)
    {
        // implementation issues.
        if (db.on()) SDebug.printStackTrace(ame);
    }
    catch (Exception e)
    {
        if (db.on()) SDebug.printStackTrace(e);
    }
    return lineModel;
}

private static boolean isDataCardLineInterface (IInterfaceModel ifModel)
{
    return  ((ifModel instanceof IHdGeLineModel) || (ifModel instanceof IL2scLineModel) ||
             (ifModel instanceof IFcmrLineModel) || (ifModel instanceof IML2PosLineModel));
}

/**
 * Get the line interface model of a circuit end.
 */
public static IInterfaceModel getLineModel (INetCircuit circuit, INetCircuitEnd circuitEnd)
{
    // Returns null when the entity is neither a port nor a module, when no DS1 port is found, or
    // on any exception.
    IInterfaceModel ifModel = null;
    try
    {
        IEntityModel eEntity = circuitEnd.getEntityModel();

        IPortModel ePort = (eEntity instanceof IPortModel)
                           ? (IPortModel)eEntity
                           : null;
        boolean isDs1Port = (ePort != null) && (ePort.getEqType() == eEqType._DS1_VT_MAPPED);

        if ((ePort != null) && (!isDs1Port))
        {
            ifModel = ePort.getInterfaceModel();
        }
        else if (isDs1Port || (eEntity instanceof IModuleModel))
        {
            // Look up the DS1 port for this end.
            IPortModel portModel = CircuitEndCellRenderer.getDs1 (eEntity, circuitEnd.getLoNum(), circuitEnd.getHoNum());

            // Get the line model
            if (portModel != null)
            {
                ifModel = portModel.getInterfaceModel();
            }
        }
    }
    catch (Exception e)
    {
        if (db.on())
        {
          db.println ("getLineModel encountered exception:");
          SDebug.printStackTrace (e);
        }
    }
    // This trace runs on every call, including ones that found an interface.
    if (db.on () && circuitEnd != null)
        db.println ("getLineModel:no interface found for " +
                    getSpanLabel(circuitEnd));
    return ifModel;
}

/**
 * Get a CircuitEnd object for an entity index on a node.
 */
public static NetCircuitEnd getCircuitEnd (
INodeModel nodeModel, int entityIndex,
IHoNum hoNum, ILoNum loNum)
{
    try
    {
        IEntityModel pEntity = null;
        // A null node model still yields an end, with a null entity.
        if (nodeModel != null)
        {
            // Get the entity at that index
            pEntity = nodeModel.getEntityTable().getEntityModelByIndex(entityIndex);
        }
        // Any exception from the entity table lookup makes this method return null instead of an
        // end.
        return (new NetCircuitEnd (nodeModel, pEntity, hoNum, loNum, false));
    }
    catch (Exception e) {}
    return null;
}

/**
 * Get a slash separated civilized string.
 */
public static String getSpanLabel (IEntityModel ent, IHoNum hoNum, ILoNum loNum)
{
    return CircuitEndCellRenderer.asSlashSeparatedString(ent, hoNum, loNum,
            0);
}

/**
 * Get a slash separated string for a circuit end.
 */
public static String getSpanLabel (INetCircuitEnd circuitEnd)
{
    return CircuitEndCellRenderer.asSlashSeparatedString(circuitEnd);
}

public static String dumpSpanInfo (INetCircuitSpan ckSpan)
{
    StringBuffer stbuf = new StringBuffer();
    try
    {
        ILinkModel link = ckSpan.getLink().getLinkModel();
        INodeModel dstNode = link.dst();
        INodeModel srcNode = link.src();

        NetCircuitEnd src = getCircuitEnd (
                                srcNode, link.srcEntityIndex(),
                                ckSpan.getSrcHoNum(),
                                ckSpan.getLoNum());
        NetCircuitEnd dst = getCircuitEnd(
                                dstNode, link.dstEntityIndex(),
                                ckSpan.getDstHoNum(),
                                ckSpan.getLoNum());

        // Each part is tab-separated in one string; a failure partway appends the exception text
        // after what was already built.
        stbuf.append("Information in addSpan() " + ckSpan);
        stbuf.append("\tSrc: " + getSpanLabel(src) + " [" +
                     ckSpan.getLink().getLinkModel().src().getName() + ", STS: " +
                     ckSpan.getSrcHoNum() + "]");
        stbuf.append("\tSpan State on " + dstNode.getName() + ": " +
                     ckSpan.getSpanState(dstNode));
        stbuf.append("\tDst: " + getSpanLabel(dst) + " [" +
                     ckSpan.getLink().getLinkModel().dst().getName() + ", STS: " +
                     ckSpan.getDstHoNum() + "]");
        stbuf.append("\tSpan State on " + srcNode.getName() + ": " +
                     ckSpan.getSpanState(srcNode));
    }
    catch (Exception e)
    {
        stbuf.append(e.toString());
        SDebug.printStackTrace(e);
    }
    return stbuf.toString();
}

/* Terms taken from the TDM terminology in use.
*/
public final static String LO_TERM = getTDMTerminology().getGeneralTerms(1);
public final static String HO_TERM = getTDMTerminology().getGeneralTerms(0);
public final static String LAP_TERM = getTDMTerminology().getGeneralTerms(6);
public final static String BLSR_TERM = getTDMTerminology().getRingTerms(1);
/**
 * With a BLSR term of "X", BLSRDRI_TERM is "X-DRI" and BLSRDRI2_TERM is "X-X-DRI".
 */
public final static String BLSRDRI_TERM = BLSR_TERM
	+ "-DRI";
public final static String BLSRDRI2_TERM = BLSR_TERM
	+ "-" + BLSRDRI_TERM;
public final static String UPSR_TERM = getTDMTerminology().getRingTerms(0);
public final static String UPSRDRI_TERM = UPSR_TERM
	+ "-DRI";

public final static String TUNNEL_TERM = getTDMTerminology().getGeneralTerms(5);

public final static String PDIP_TERM = getTDMTerminology().getGeneralTerms(9);

//
// Defines used for circuit state checkings.
// CKT_ACTIVE_ONLY:          only active circuits are accepted.
// CKT_ACTIVE_OR_UPGRADABLE: active circuits and circuits in the upgradable state are accepted.
//
public final static int CKT_ACTIVE_ONLY		= 0;
public final static int CKT_ACTIVE_OR_UPGRADABLE	= 1;

/**
 * get the TDM Terminology for this node, or a default version.
 * Note that this can and will be wrong if the customer site has multiple
 * vendor terminologies in the network.
 *
 * @return the tdm terminology for these nodes.
 */
public static TDMTerminology getTDMTerminology()
{
	return getTDMTerminology(null);
}

public static boolean useSonetTerminology()
{
	return getTDMTerminology() instanceof SONETTDMTerminology;
}

/**
 * get TDM Terminology for this circuit.
 * Note that this can and will be wrong if the customer site has multiple
 * vendor terminologies in the circuit.
 *
 * @param ckt - the circuit we care about (involving perhaps BLSR terms).
 * @return the tdm terminology for that circuit.
 */

public static TDMTerminology getTDMTerminology(INetCircuit ckt)
{
	TDMTerminology term = null;
	// The first circuit node with a node model decides the terminology; later nodes are not
	// consulted even if they differ.
	if (ckt != null)
	{
		// Use the terminology of the first circuit node that has a node model.
		INetCircuitNode cktNode = null;

		List nodes = ckt.getCircuitNodes();
		if (db.on ())
			db.fine ("TDMTerm: circuitnodes size is "+nodes.size());
		for (Iterator it = nodes.iterator();
			(it != null) && it.hasNext();)
		{
			cktNode = (INetCircuitNode)it.next();
			if (cktNode != null)
			{
				INodeModel nodeModel = cktNode.getNodeModel();
				if (nodeModel != null)
				{
					if (db.on ())
					db.fine ("OK for TDMTerm! - "+nodeModel.getName());

					term = nodeModel.getTDMTerminology();
					break;
				}
				if (db.on ())
				   db.fine ("Not OK for TDMTerm: cktnode is null!");
			}
		}
	}

	// Uh, oh? Try from our most personal access point: The CMS node's node model.
	if (term == null)
	{
		// Falls back to the CMS host's node model; a null at any step of this chain throws to the
		// caller.
		term = NetworkModel.instance().getCmsHostModel().getNodeModel().getTDMTerminology();

		// Otherwise use the first initialized node in the network.
		if (term == null)
		{
			INetElement elem;
			// As a last resort, the first initialized node in the network is used; if none exists
			// the result is null.
			Collection nodeList = Network.instance().getAllElements();
			for (Iterator it = nodeList.iterator(); (it != null) && it.hasNext();)
			{
				elem = (INetElement)(it.next());
				if (elem == null)
					continue;
				INodeModel nodeModel = elem.getNodeModel();
				if ((nodeModel != null) && nodeModel.isInited())
				{
					term = nodeModel.getTDMTerminology();
					break;
				}
			}
		}

	}

	// May be null; callers such as generalInterest fall back to a literal label.
	return term;
}

/**
	* Get the drops of the circuit that have an entity index.
	*/
public static List getPortDrops (INetCircuit cobj)
{
   INetCircuitDropInfo ckInfo = null;
   List dropPortsList = new ArrayList();

   for (Iterator it = cobj.getDrops().iterator();
        it.hasNext();)
   {
       ckInfo = (INetCircuitDropInfo)(it.next());

       if (ckInfo == null)
       {
          if (db.on())
          {
              db.println ("getPortDrops: info is null");
          }
          continue;
       }

       // An entity index of 0 marks a drop with no port, so it is left out of the list.
       if (ckInfo.getEntityIndex() == 0)
       {
          if (db.on())
          {
              db.println ("getPortDrops: info.getEntityIndex() is null");
          }
          continue;
       }

       // Add the drop
       if (db.on())
       {
           db.println ("getPortDrops: adding drop");
       }
       dropPortsList.add(ckInfo);
   }
   return dropPortsList;
}

/**
 * dropOp is the change in drop count: -1 removes a drop, other values add.
 */
public static boolean dropOpAllowed(int dropOp, INetCircuit cobj, INetCircuitNode ckNode)
{

   ICircuitType cktType = cobj.getCircuitTypeObj();

     // Ethernet circuits always allow a removal; other operations need a node eligible for an
     // Ethernet HO drop add.
     if(cktType.isEthernetCircuitType())
     {
        if(dropOp == -1)
           return true;
        else
           return (ckNode != null) && ckNode.eligibleForEtherHoDropAdd();
     }

   // Only LO or HO circuits with circuit direction 0 are checked; every other type returns false.
   // For example, with 1 port drop a removal (-1) gives 0 and is refused, but with 2 it gives 1
   // and is allowed.
   if ((cktType.isLoCircuitType() ||
        cktType.isHoCircuitType()) &&
       cobj.getCircuitDir() == 0)
   {
        // The drop count after the operation must stay positive
        return ((getPortDrops(cobj).size() + dropOp) > 0);
   }
  return false;
}


/**
    * Check whether the circuit is in a user-accessible state: active, or
    * in the upgradable state when CKT_ACTIVE_OR_UPGRADABLE is given.
    */
public static boolean circuitValidState(INetCircuit cobj, int isActiveOrUpgradable)
{
   if (cobj != null)
   {
     // State 1 is always accepted; state 5 is accepted only when CKT_ACTIVE_OR_UPGRADABLE is
     // passed.
     int cktState = cobj.getState();
     if (cktState == 1)
        return true;
     if ((cktState == 5) && (isActiveOrUpgradable == CKT_ACTIVE_OR_UPGRADABLE))
        return true;
   }
   return false;
}

public static String generalInterest(INetCircuit circuit)
{
    StringBuffer stbuf = new StringBuffer();
    try
    {
        // print some general interest info
        stbuf.append("\n\tcircuit name: " + circuit.getCircuitName());
        stbuf.append("\n\tcircuit type: " + circuit.getCircuitType());
        stbuf.append("\n\tcircuit size: " + circuit.getCircuitSize());

        stbuf.append("\n\tcircuit active? " + circuitValidState(circuit, CKT_ACTIVE_OR_UPGRADABLE));

        stbuf.append("\n\tSPANS:");
        List ckSpans = circuit.getCircuitSpans();
        for (Iterator it = ckSpans.iterator(); it.hasNext();)
        {
            INetCircuitSpan ckSpan = (INetCircuitSpan)(it.next());
            stbuf.append("\n\tSpan: " + ckSpan);
        }

        stbuf.append("\n\tNODES:");
        List nodeList = circuit.getCircuitNodes();

        // The ring term comes from the circuit's own terminology, not from UPSR_TERM, so it
        // follows the circuit's nodes.
        String upsrLabel = null;
        TDMTerminology termPtr = CircuitMapUtil.getTDMTerminology(circuit);
        if (termPtr != null)
        {
           upsrLabel = termPtr.getRingTerms(0);
        }
        else
        {
           stbuf.append ("(trouble getting Tdm Terminology for UPSR_TERM!");
           upsrLabel = "UPSR";
        }

        for (Iterator it = nodeList.iterator(); it.hasNext();)
        {
            INetCircuitNode cktNode = (INetCircuitNode)(it.next());
            // A node without a node model throws here, and the caught exception text ends the
            // dump.
            stbuf.append("\n\tNode: " + cktNode.getNodeModel().getName() +
                         upsrLabel + " selector? " + cktNode.isUpsrSelector());
        }

        stbuf.append("\n\tSOURCES:");
        List srcs = circuit.getSources();
        if (srcs != null)
        {
            INetCircuitEnd circuitSrc;
            int srcCount = 0;
            for (Iterator it = srcs.iterator(); it.hasNext();)
            {
                srcCount++;
                circuitSrc = (INetCircuitEnd)(it.next());
                stbuf.append("\n\tCircuit Src #" + srcCount
                             + " " + circuitSrc);
            }
        }
        else
        {
            stbuf.append("\n\tSources are null.");
        }

        stbuf.append("\n\tDROPS:");
        List drops = circuit.getDrops();
        INetCircuitEnd circuitDrop;
        int dropCount = 0;
        for (Iterator it = drops.iterator(); it.hasNext();)
        {
            dropCount++;
            circuitDrop = (INetCircuitEnd)(it.next());
            stbuf.append("\n\tCircuit Drop #" + dropCount
                         + " " + circuitDrop);
        }
    }
    catch (Exception e)
    {
        stbuf.append(e.toString());
        SDebug.printStackTrace(e);
    }
    return stbuf.toString();
}

public static String circuitSuffix(int cktNum)
{
   StringBuffer sPart = new StringBuffer();
   final String strCurrentNum = Integer.toString(cktNum);
   // Pads to at least four digits, so 7 gives "0007" and 12345 stays "12345"; a negative number
   // such as -5 gives "00-5".
   for (int i = strCurrentNum.length(); i < 4; i++)
   {
      sPart.append('0'); // pad by 0 if needed.
   }
   sPart.append(strCurrentNum);
   return sPart.toString();
}


/**
 * Also could be a selector, it doesn't matter: this is for "looks"
 *
 * @param conn - the connection to check on
 * @return true - if we see that it has c set up too, so we'll display
 * 			it as SS: a-b, c-d
 */
public static boolean connectionHasSecondSelector (IConnectionModel conn)
{
    boolean ret = false;
    int connectionType;
    if (conn instanceof IHoConnectionModel)
    {
        connectionType = ((IHoConnectionModel)conn).getConnectionType();
        // Types 3, 11 and 13 are the ones shown with a second selector pair.
        if (connectionType == 3
            || (connectionType == 11)
            || (connectionType == 13))
        {
            ret = true;
        }
    }
    else if (conn instanceof ILoConnectionModel)
    {
        connectionType = ((ILoConnectionModel)conn).getConnectionType();
        if (connectionType == 3
            || (connectionType == 11)
            || (connectionType == 13))
        {
            ret = true;
        }
    }

    return ret;
}

/**
 * Returns "" for connections that are neither HO nor LO; the A-B/C-D pairing is added only while
 * debugging is on.
 */
public static String getSelectorString (IConnectionModel conn,
										boolean defaultConn, SDebug db)
{
	int connectionType;
	if (conn instanceof IHoConnectionModel)
	{
		connectionType = ((IHoConnectionModel)conn).getConnectionType();
 	}
	else if (conn instanceof ILoConnectionModel)
	{
		connectionType = ((ILoConnectionModel)conn).getConnectionType();
	}
	else
	{
		return "";
	}

	String entryTo;
	// defaultConn picks the first selector, whose pairs are A-B or A-D; otherwise it is the second
	// selector, C-D or C-B.
	String endLabel = defaultConn ? "First Selector" : "Second Selector";
	if (db.on())
	{
		if (connectionType == 3
				|| connectionType == 11 )
		{
			entryTo = defaultConn ? "A-B" : "C-D";
		}
		else if (connectionType == 13)
		{
			entryTo = defaultConn ? "A-D" : "C-B";
		}
		else if (connectionType == 15 || connectionType == 16 || connectionType == 14)
		{
			entryTo = "A-D";
		}
		else
		{
			entryTo = "A-B";
		}
		endLabel = endLabel + ", " + entryTo;
	}
	return endLabel;
}

/**
 * Tell whether the active path of a selector is its working or its protect path.
 *
 ***/
public static int getActivePathCode(INetCircuitNode cktNode, int selector)
{
    if (cktNode == null)
    {
       if (db.on())
           db.println ("CktNode is null!");
       return ACTIVE_IS_UNKNOWN;
    }

    int connectionType = cktNode.getConnectionType();

   // This is the set of paths - so that you can 1->2, 3->4
   List pathList = cktNode.getPathList();

   // This is the set of active paths.
   List activePathList = cktNode.getActivePathList();

   // Only a selector strictly greater than the active-path count is rejected here; a selector
   // equal to the count passes and makes activePathList.get(selector) throw, which the catch below
   // turns into ACTIVE_IS_UNKNOWN.
   if (selector > activePathList.size())
   {
       if (db.on())
           db.println ("psIndex "+selector +" exceeds num of selectors");
       return ACTIVE_IS_UNKNOWN;
   }

   try
   {
     int wIdx, pIdx;
     // Selector 0 compares active path 0 against paths 0 and 1; for connection types 13, 14, 15
     // and 16 its protect path is entry 3 instead, so a list of at least four paths is needed.
     if (selector == 0) // 1ST SELECTOR
     {
        wIdx = 0;
        pIdx = 1;
        if ((connectionType == 13)
            || (connectionType == 15)
            || (connectionType == 14)
            || (connectionType == 16))
        {
            pIdx = 3;
        }
    }
    else if (selector == 1) // 2ND SELECTOR
    {
        // Selector 1 compares active path 1 against paths 2 and 3; for connection type 13 the
        // protect path is entry 1, crossing over to the first pair.
        wIdx = 2;
        pIdx = 3;
        if (connectionType == 13)
        {
            pIdx = 1;
        }
    }
    else
    {
        if (db.on())
        {
        db.println ("Invalid PS# " + selector);
        }
        return ACTIVE_IS_UNKNOWN;
    }

    Object wPath, pPath, aPath;
    wPath = pathList.get(wIdx);
    pPath = pathList.get(pIdx);
    aPath = activePathList.get(selector);

    // A null active path cannot be matched, so the result stays unknown rather than defaulting to
    // working.
    if (aPath == null)
        return ACTIVE_IS_UNKNOWN;
    // Working is tested before protect, so if both index pairs hold equal paths the result is
    // ACTIVE_IS_WORKING.
    if (aPath.equals(wPath))
        return ACTIVE_IS_WORKING;
    if (aPath.equals(pPath))
        return ACTIVE_IS_PROTECT;
    if (db.on())
        db.println ("Active path: "+aPath+
                " did not match either working path: "+
                wPath+" nor protect path: "+pPath);
   }
   catch (Exception e)
   {
       // The path lists may not hold the expected entries.
       SDebug.printStackTrace (e);
   }
   return ACTIVE_IS_UNKNOWN;
}

/**
    * Get the circuit id from the connection.
    */
public static ICircuitId getConnCircuitId (Object obj)
{
    if (obj instanceof IConnectionModel)
    {
        IConnectionModel iConn = (IConnectionModel)obj;
        return iConn.getCircuitId();
    }
    else if (obj instanceof IUcpCircuitOriginModel)
    {
        IUcpCircuitOriginModel ucpOrigin =
            (IUcpCircuitOriginModel)obj;
        return ucpOrigin.getCircuitId();
    }
    else if (obj instanceof IUcpCircuitTerminationModel)
    {
        IUcpCircuitTerminationModel ucpTerm =
            (IUcpCircuitTerminationModel)obj;
        return ucpTerm.getCircuitId();
    }
    return null;
}

public static boolean interfaceHasDriConnection(
IInterfaceModel ifModel,
INetCircuit circuit)
{
    ICircuitId ckId = circuit.getCircuitId();

    if (db.on())
    {
        db.println("Checking if interface supports DRI Connection ");
        db.println("Interface: "+ifModel);
        db.println("on this circuit: "+circuit + "\tId="+ckId);
    }

    // A null ifModel, for example when getInterfaceModel found nothing, throws here to the caller.
    List connections = ifModel.getConnectionsList();
    int ckSz = connections.size();

    for (int i = 0; i < ckSz; i++)
    {
        Object con = connections.get(i);
        if (db.on())
        {
            db.fine("\tFound connection "+i+"/"+ckSz+": "+ con);
        }

        if ((con instanceof IHoConnectionModel) ||
            (con instanceof ILoConnectionModel) ) // only if it is a PATH
        {
            IHoConnectionModel hoCon = null;
            ILoConnectionModel loCon = null;

            if (con instanceof IHoConnectionModel) {
              hoCon = (IHoConnectionModel)con;
              if (db.on())
                 db.fine ("\t\t(It is an IHoConnectionModel)");
            }
            else
            {
              loCon = (ILoConnectionModel)con;
              if (db.on())
                db.fine ("\t\t(It is an ILoConnectionModel)");
            }

            // Only path connections with a nonzero DRI node type are compared; the first one
            // carrying this circuit's id gives true.
            int dri = (hoCon != null) ? hoCon.getDriNodeType() :
                      loCon.getDriNodeType();

            if (dri == 0)
            {
                continue;
            }
            else
            {
              if (db.on())
              {
                 db.println ("\tValid, DRI Type is "+dri);
              }
            }


           ICircuitId conMatch =
                   (hoCon != null) ?
                   getConnCircuitId(hoCon) :
                   getConnCircuitId(loCon);

           // ckId is the receiver, so a null circuit id throws, while a connection with no id
           // simply does not match.
           if (ckId.equals(conMatch))
           {
              return true;
           }

        }
    }
    return false;
}


public static boolean interfaceHasDriConnection(
INetCircuitEnd ce, INetCircuit ckt)
{
    // getInterfaceModel returns null on failure, which makes the overload below throw.
    IInterfaceModel ifModel = getInterfaceModel(ckt, ce);

    return interfaceHasDriConnection (ifModel, ckt);
}

public static boolean isBlsrDriNode (INetCircuitNode cktNode)
{
	// A DRI node type of 0 means the node is not a BLSR DRI node.
	return (cktNode.getDriNodeType() != 0);
}

}
