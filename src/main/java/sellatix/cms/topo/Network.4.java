package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoServerTrailEnd;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoServerTrailEnd;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.NodeModel;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.IObserver;
import sellatix.util.InetUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the network elements known to this client, looked up by node id and by address, and owns
 * creation and removal of phantom links and server trails. Phantom link creation and removal are
 * synchronized on this object.
 */
public class Network extends CmsObservable implements INetwork, IObserver
{
    /**
     * Keyed by the node id boxed as an Integer, as delete() shows.
     */
    private Map netElems; // a map net element id to NE 
    // this is used to correlate IP addresses to net-elements
    private Map netElemsByIp;  // maps IPAddrs to NEs
    /**
     * Keyed by host name.
     */
    private Map waitQ;         // so not to leak nodes in waitQ till retrieved

    // this is the list of all the redundant link-id's, i.e. the same physical
    // link found when going another direction...
    // of course, this is used so that we don't create multiple NetLinks with
    // the same link-id from a network-element...
    private List redundantLinks;  // list of linkId's that are redundant 

    /**
     * Every db.println below is guarded by db.on() except the error paths in createPhantomLink and
     * validateServerTrailPrefs, which always print.
     */
    protected NetworkDebug db = new NetworkDebug();

    /**
     * Returns a list of NetElem(s) having the given framingType
     *
     * @param framingType The framingType of NetElems you want for result
     * @return List of NetElem(s) with the given type
     */
    public List getNetElemsWithFramingType(int framingType) {
    	INetElement nm;
    	INodeModel n;
    	List matchedNE = new ArrayList();

	// Uninitialised nodes are never asked for their framing type, because isInited() is tested
	// first. A node whose framing type cannot be read is logged and left out, so an empty list can
	// mean no match or read failures.
	for (Iterator i = netElems.values().iterator(); i.hasNext();) {
	    nm = (INetElement) i.next();

	    n = nm.getNodeModel();
	    try {
	    if (n.isInited() && n.getFramingType() == framingType) {
	           matchedNE.add(nm);
		}
	    }
	    catch (AbstractCmsIOException e) {
		if (db.on())
		    db.println("failed to get framing type for node: " + n.getNodeId() + " " + e.getMessage());
	    }
	}
	return matchedNE;
    }	

    /**
     * Returns the distinct framing types of the known NetElements.
     * Nodes whose framing type cannot be read are skipped.
     *
     * @return the framing types found in the network
     */
    public FramingType[] getSupportedFramingTypes() {
    	INetElement nm;
    	INodeModel n;
        FramingType aFramingType;
        List framingTypes = new ArrayList();
        int aframingType;

	// Unlike getNetElemsWithFramingType, this does not test isInited(). Duplicates are dropped
	// through contains(), so each type appears once, in the order the map first yields it. An
	// empty network gives an empty array.
	for (Iterator i = netElems.values().iterator(); i.hasNext();) {
	    nm = (INetElement) i.next();
	    n = nm.getNodeModel();

	    try {
                aframingType = n.getFramingType();
                aFramingType = (FramingType) FramingType.getFramingType(aframingType);
                if (!framingTypes.contains(aFramingType))
                    framingTypes.add(aFramingType);	
	    }
	    catch (AbstractCmsIOException e) {                 
		if (db.on())
		    db.println("failed to get framing type for node: " + n.getNodeId() + " " + e.getMessage());
	    }
	}
	return (FramingType[]) framingTypes.toArray(new FramingType[0]);
    }	

    /**
     * Removes a NetElement from the network's lookup tables
     */
    protected void delete(INetElement ne) {
	if (ne == null) {
	    if (db.on())
		db.println("delete: NE is null");
	    return;
	}
	if (db.on())
	    db.println("delete: disposing of NE " + ne.getHostName());

	// only the registered instance is removed from the maps
	if (findNetElemByIp(ne.getHostName()) != ne && findNetElem(ne.getNodeId()) != ne) {
	    if (db.on()) db.println("delete: duplicate NE destroyed, NE not removed from list");
	    return;
	}
	netElems.remove(new Integer(ne.getNodeId()));
	netElemsByIp.remove(ne.getHostName());
	netElemsByIp.remove(ne.getSecureIPAddress());
	waitQ.remove(ne.getHostName());
    }

    /**
     * <pre>
     * This method is used to create a phantom link between the specified
     * SRC and DST interfaces. (Note: There cannot be another link with any 
     * of the SRC/DST node/interface combinations, irrespective of the 
     * link type i.e. phantom or discovered).
     * </pre>
     * @param src The Source cms node identifier
     * @param dst The Destination cms node identifier
     * @param srcEntity The entity index of the source interface
     * @param dstEntity The entity index of the destination interface
     * @param subType Not used
     * @param protectionType The protection type
     * @param svcType The service level
     * @throws PhantomLinkException If the phantom link cannot be created.
     */
    public synchronized
    void createPhantomLink (INetElement src, INetElement dst, 
	    		    int srcEntity, int dstEntity,
			    int subType, int protectionType, int svcType) 
							throws PhantomLinkException 
    { 
	// Check if a link with the same SRC/DST information exists
	if (findNetLinkFromEnt(src,srcEntity) != null ||
	    findNetLinkFromEnt(dst,dstEntity) != null)
	{
	    if (db.on())
		db.println("createPhantomLink: Phantom link cannot be created as link already exists");
	    throw new PhantomLinkException ("The following phantom link cannot be created as another link with the same source or destination exists: \n"+
		"source => "+src.getHostName()+", entity index => "+srcEntity+
		"\ndestination => "+dst.getHostName()+", entity index => "+dstEntity);
	}

	// Phantom link can only be created if the SRC/DST NetElement is connected
	if (!src.getConnectionState() || !dst.getConnectionState())
	{
	    if (db.on())
		db.println("createPhantomLink: Src or Dst is not connected");
	    throw new PhantomLinkException ("Cannot create Phantom link because source and/or destination NetElement is/are not connected");
	}

	// Entity lookup needs the node models, so the connection check above has to pass first.
	NodeModel srcModel = (NodeModel)src.getNodeModel();
	NodeModel dstModel = (NodeModel)dst.getNodeModel();

	IEntityModel srcEntityModel = null;
	IEntityModel dstEntityModel = null;
	
	try
	{
	    srcEntityModel = srcModel.getEntityTable().getEntityModelByIndex (srcEntity);
	    dstEntityModel = dstModel.getEntityTable().getEntityModelByIndex (dstEntity);
	}
	catch (AbstractCmsNoSuchEntityException e)
	{
	    if (db.on())
		db.println("createPhantomLink: Src or Dst entity index invalid");
	    throw new PhantomLinkException ("Cannot create Phantom link as Src and/or Dst entity index is invalid");
	}

	// The src/dst must refer to port on SRC and DST NetElements...
	if (!(srcEntityModel instanceof IPortModel) || !(dstEntityModel instanceof IPortModel))
	{
	    if (db.on())
		db.println("createPhantomLink: Invalid src/dst entity index, src model = "+
                           srcEntityModel.getClass().getName()+", dst model = "+
                           dstEntityModel.getClass().getName());
	    throw new PhantomLinkException ("Cannot create Phantom Link as Src and/or Dst Entity index specifies a slot rather than a port");
	}

	ITdmPortModel srcPort = (ITdmPortModel)srcEntityModel;
	ITdmPortModel dstPort = (ITdmPortModel)dstEntityModel;
	
	// The SRC/DST port must be an optical port
	if (!srcPort.isOptical() || !dstPort.isOptical())
	{
	    if (db.on())
		db.println("createPhantomLink: src/dst not optical");
	    throw new PhantomLinkException ("Cannot create Phantom link as Src and/or Dst card is not an optical interface");
	}
	else
	{
	    // The SRC/DST physical ports must of the same type
	    if (srcPort.getEqType() != dstPort.getEqType())
	    {
		if (db.on())
		    db.println("createPhantomLink: SRC and DST eq. type diff");
		throw new PhantomLinkException ("Cannot create Phantom link as Src and Dst interfaces are not the same type");
	    }

	    // The physical type of both new links comes from the source port's equipment type. This is
	    // the same as the destination's, since that was checked just above.
	    int actualSvcType = srcPort.getEqType();

	    // If both the SRC and DST ports are optically protected
	    if (srcPort.hasOpticalProtection() && dstPort.hasOpticalProtection())
	    {
		try
		{
		    // Both the SRC and DST ports must be part of a 1+1 protection group
		    if (srcPort.getElementModel().getType() != 1 ||
			dstPort.getElementModel().getType() != 1)
		    {
			if (db.on())
			    db.println("createPhantomLink: Port(s) has unknown protection type");
			throw new PhantomLinkException ("Cannot create Phantom link as Src and/or Dst port must either be unprotected or the working port of a 1+1 protection group");
		    }

		    // Both the SRC and DST ports must be the 1+1 working port
		    IOnePlusOneModel srcOOP = 
			(IOnePlusOneModel)srcPort.getElementModel();
		    IOnePlusOneModel dstOOP = 
			(IOnePlusOneModel)dstPort.getElementModel();

		    if (srcOOP.getWorkingEntityIndex() != srcEntity ||
			dstOOP.getWorkingEntityIndex() != dstEntity)
		    {
			if (db.on())
			    db.println("createPhantomLink: 1+1 Protect port");
			throw new PhantomLinkException ("Cannot create Phantom link as Src and/or Dst port is a 1+1 protect port");
		    }
		    else  
		    {
			if (db.on())
			    db.println("createPhantomLink: 1+1 Working port");
			protectionType = 1;
		    }
		}
		catch (AbstractCmsNoSuchElementException e) 
		{ 
		    db.println("createPhantomLink: caught Exception => ");
		    NetworkDebug.printStackTrace (e);
		    throw new PhantomLinkException ("Cannot create Phantom link due to unexpected exception");
		} 
	    }
	    /* Either both the SRC and DST ports are part of a 1+1 protection group or 
	       neither should be */
	    else if ((srcPort.hasOpticalProtection() && !dstPort.hasOpticalProtection()) ||
		     (!srcPort.hasOpticalProtection() && dstPort.hasOpticalProtection()))
	    {
		if (db.on())
		    db.println("createPhantomLink: Inconsistent SRC/DST 1+1 configuration");
		throw new PhantomLinkException ("Inconsistent 1+1 Port provisioning - both or neither SRC/DST port must be part of a protection group");
	    }

	    if (db.on())
		db.println("createPhantomLink: creating fwd and rev link models");

	    // link type assigned to SRC NE's framingType .All Phantom Links defined on
	    // same NE should have the same framingType as SRC NE 
	    int linkType = 1;
	    if (!srcModel.getFramingTypeObj().isSonet())
		linkType = 2;

	    // Create forward and reverse LinkModels to add to each NE's model
	    LinkModel fwdLinkModel = new LinkModel (
                src.getNodeModel(), srcEntity, null,
                dst.getNodeModel(), dstEntity, null,
		3,
                NetLink.getLinkPhysicalType(actualSvcType),
                linkType,true,true,
		-1, // cost   
                -1, // length 
                protectionType, 
                "", (byte)0, 0, 1, svcType, 0, 0);


	    LinkModel revLinkModel = new LinkModel (
		dst.getNodeModel(), dstEntity, null,
		src.getNodeModel(), srcEntity, null,
		3,
                NetLink.getLinkPhysicalType(actualSvcType),
		linkType,true,true,
		-1, // cost
		-1, // length 
                protectionType,
                "", (byte)0, 0, 1, svcType, 0, 0);

	    if (db.on())
		db.println("createPhantomLink: creating fwd and rev NL's");
	    // Both links are added with the shared redundantLinks list before either is announced, so
	    // listeners are notified only once the pair exists.
	    INetLink fwdNetLink = addNetLink (fwdLinkModel, (NetElement)src, (NetElement)dst, false, false,((NetElement)src).getTopology(),redundantLinks);
	    INetLink revNetLink = addNetLink (revLinkModel, (NetElement)dst, (NetElement)src, false, false,((NetElement)dst).getTopology(),redundantLinks);	

	    // notify listeners of the new links
	    getNetLinkCreationNotifier().changed (fwdNetLink);
	    getNetLinkCreationNotifier().changed (revNetLink);
	}
    }


    /**
     * <pre>
     * This method is used to delete a phantom link and its reverse link.
     * </pre>
     * @param link If the phantom link exists, it gets deleted
     * @throws PhantomLinkException If the link is not a phantom link.
     */
    public synchronized void deletePhantomLink (INetLink link) throws PhantomLinkException
    {
        // A null link is ignored without an exception. A non-phantom link throws. A link that is
        // already deleted is a no-op.
        if (link == null)
        {
            if (db.on())
                db.println("deletePhantomLink: cannot delete null link");
            return;
        }
        if (link.getLinkType() != 3)
        {
	    if (db.on())
		db.println("deletePhantomLink: cannot delete non-phantom link " + 
				link.prettyString());
            throw new PhantomLinkException ("Cannot delete NetLink " +
              link.prettyString() + " as it is not a phantom link");
        }
        else
        {
	    if (link.isDeleted())
	    {
		if (db.on())
		    db.println("deletePhantomLink: link is already deleted");
		return;
	    }
	    else
	    {
		if (db.on())
		    db.println("deletePhantomLink: attempting to delete phantom link "+link.prettyString());
            }
	    // The reverse link is looked up before this link is disposed. If none is found, only the
	    // given link is disposed.
	    INetLink revLink = findReverseLink (link);
            link.getTopoId();
	    link.getSrc();
	    link.getDst();

	    link.dispose();
	    if (revLink != null)
	    {
		revLink.dispose();
	    }
        }
    }


    /**
    Validates the preferences requested for a server trail.
    Checks the trail end points, the host addresses of both ends and the
    source/destination ports, and ensures that the trail does not overlap
    an existing server trail on the source port.
    */

    public void validateServerTrailPrefs(ServerTrailPrefs prefs) throws ServerTrailException {
        
        // Validate Source and Dests
	if (!prefs.validateTrailCktEnds()) {
	    if (db.on())
		db.println("validateServerTrailPrefs: Invalid boundary condition");
	    throw new ServerTrailException("Cannot create ServerTrail link as Trail boundaries are invalid");
	}

	if (!prefs.validateLoNums()) {
	
            if (db.on()) 
		db.println("validateServerTrailPrefs: LoNum mismatch");				
	    throw new ServerTrailException("ServerTrail link creation fail : Mismatched LoNums on Source and Dest side ");
	}	

	/** Both end points must have dotted IP host names **/

	try {
		// The parsed values are discarded. The calls only make a non-dotted host name throw
		// NumberFormatException.
		InetUtil.parseDottedString(prefs.getSrc().getHostName());
		InetUtil.parseDottedString(prefs.getDest().getHostName());
		
	} catch (NumberFormatException e) {
	db.println("ERROR: Invalid IPAddress in SVTrailPrefs :" );
	db.println("SRC hostname is " + prefs.getSrc().getHostName());
	db.println("Dest hostname is " + prefs.getDest().getHostName()); 
	throw new ServerTrailException("Invalid SRC/DST IP Address \n");
	}


	/** Links cannot co-exist in addition to Trails   **/
	/** Check if a link already exist on the src port */
	INetLink l = findNetLinkFromEnt(prefs.getSrc(), prefs.getSrcEntity());
	// Server trail links (type 9), LO tunnels and LAP links may already use the port. Any other
	// link makes the port count as used.
	if (l!= null && l.getLinkType() != 9 
	    &&!l.isLOTunnel() && !l.isLAP()) {
	     if (db.on()) 
	        db.println("A NON-ServerTrail link exists on Src Entity");
             throw new ServerTrailException("Port already used \n");
	} 
	
	/** Check if a link already exist on the dst port */
	l = findNetLinkFromEnt(prefs.getDest(), prefs.getDestEntity());
	if (l!= null && l.getLinkType() != 9 
	    &&!l.isLOTunnel() && !l.isLAP()) {
	     if (db.on()) 
		db.println("A NON-ServerTrail link exists on Dest Entity");
             throw new ServerTrailException("Port already used \n");
	} 
	

        // Validate Source
        INodeModel srcModel = prefs.getSrc().getNodeModel();
	IEntityModel srcEntityModel = null;
	
	try
	{
	    srcEntityModel = srcModel.getEntityTable().getEntityModelByIndex(prefs.getSrcEntity());
	}
	catch (AbstractCmsNoSuchEntityException e)
	{
	    if (db.on())
		db.println("validateServerTrailPrefs: Src entity index invalid");
	    throw new ServerTrailException ("Cannot create ServerTrail link as Src entity index is invalid");
	}

	// Validate free backplane
	List backplaneCheckCTPs = prefs.getCktEnds(prefs.getSrc());
        if (db.on()) {
	    db.println("validateServerTrailPrefs: Got "+backplaneCheckCTPs.size()+
	      " SourceCktEnds for "+prefs.prettyString());
        }
        // removeExistingServerTrails drops circuit ends already taken by existing trails from the
        // list. Any drop means overlap. For example, 4 ends before and 3 after gives 4 != 3, so
        // this throws.
        int startSz = backplaneCheckCTPs.size();
	removeExistingServerTrails (srcModel, srcEntityModel, prefs, backplaneCheckCTPs);
        if (db.on()) {
	    db.println("addServerTrailLink: After removing there remain " + 
			    backplaneCheckCTPs.size() + " cktEnds ");
        }
	int endSz = backplaneCheckCTPs.size();
        if (startSz != endSz) {
            throw new ServerTrailException("ServerTrail link cannot be created as " + 
	        "it overlaps another ServerTrail-Link on Source port \n");
        }
    }


    /*
     * This is an internal method used to create svc trails from the svc
     * trail end objects found for the given link id.
     */

    private void createServerTrailLink (IServerTrailLinkId linkId){
    // create a trail object from the metadata
	IServerTrailEnd primObj = findSvPrimCTP(linkId);
	IServerTrailEnd peerObj = findSvPeerCTP(linkId);
	
	if (primObj != null && peerObj != null) {
	    // makeSvPrefs returns null when the two ends are of different kinds (one HO, one LO).
	    ServerTrailPrefs trailObj = makeSvPrefs(primObj, peerObj);
            try {
		createServerTrailLink(trailObj);
	    } catch (ServerTrailException e) {
                if (db.on())
		  db.println("discoverServerTrail: caught exception, e = " +e.getMessage());
	    }
	} else {
            if (db.on()) {
	      db.println("ERROR: ServerTrail discovery");
	      db.println( "CTP objects don't exist");
            }
	}
    }


    /* This is an internal method to create the prefs part of a trail obj
       from the CTP's. I.e. the name, Start ports, end ports etc... It is
       used by createServerTrailLink(). It goes from CTP's to
       ServerTrailPrefs objects. It uses only model layer. stuff... */

    private ServerTrailPrefs makeSvPrefs(IServerTrailEnd primObj, IServerTrailEnd peerObj) {
	ServerTrailPrefs trailObj = new ServerTrailPrefs();
	// Name, SRLG, protection type and size all come from the primary end. The peer end supplies
	// only the destination side.
	trailObj.setDiscovered();
	
	// name it (transfer from prim side)
	trailObj.setTrailId(primObj.getServerTrailLinkId());
	trailObj.setSrlg(primObj.getSharedRiskLinkGroup());
	trailObj.setProtectionType(primObj.getProtectionType());
	trailObj.setCircuitSize(CircuitSize.getCircuitSize(
						 primObj.getTrailSize()));
        trailObj.discoverCircuitType();

	// get the path def models (start & end each side)
	if (primObj instanceof IHoServerTrailEnd && 
						peerObj instanceof IHoServerTrailEnd) { 
	    // trails are of same type
	    IHoPathDefModel primStart = ((IHoServerTrailEnd)primObj).getTrailStart();
	    IHoPathDefModel primEnd = ((IHoServerTrailEnd)primObj).getTrailEnd();
	    IHoPathDefModel peerStart = ((IHoServerTrailEnd)peerObj).getTrailStart();
	    IHoPathDefModel peerEnd = ((IHoServerTrailEnd)peerObj).getTrailEnd();

	    // transfer Node/NE/entity details
	    trailObj.setSrc(findNetElem(primStart.getNodeModel()));
	    trailObj.setDest(findNetElem(peerStart.getNodeModel()));
	    trailObj.setSrcEntity(primStart.getPool().getEntityIndex());
	    trailObj.setDestEntity(peerStart.getPool().getEntityIndex());

	    // Ho Num things - Src 
	    IHoNum src_pool_start = primStart.getStartingHo();
	    // The pool end is the starting HO of the trail's end path def, so the pool spans from the
	    // start def's HO to the end def's HO.
	    IHoNum src_pool_end = primEnd.getStartingHo();
	    /** Transfer the Src sub-types from CTP to ServerTrailPrefs **/ 
	    trailObj.setSrcPoolStart(src_pool_start);
	    trailObj.setSrcPoolEnd(src_pool_end);
	    
	    // Ho Num things - dst
	    IHoNum dst_pool_start = peerStart.getStartingHo();
	    IHoNum dst_pool_end = peerEnd.getStartingHo();
	    trailObj.setDestPoolStart(dst_pool_start);
	    trailObj.setDestPoolEnd(dst_pool_end);


	    // set the numbers for ho stuff
	    trailObj.calculateNx(src_pool_start, src_pool_end);
	    
	} else if (primObj instanceof ILoServerTrailEnd && 
					peerObj instanceof ILoServerTrailEnd) { 
	    // trails are of same type
	    ILoDefModel primStart = ((ILoServerTrailEnd)primObj).getTrailStart();
	    ILoDefModel primEnd = ((ILoServerTrailEnd)primObj).getTrailEnd();
	    ILoDefModel peerStart = ((ILoServerTrailEnd)peerObj).getTrailStart();
	    ILoDefModel peerEnd = ((ILoServerTrailEnd)peerObj).getTrailEnd();

	    // transfer Node/NE/entity details
            IHoPathDefModel primStartHo = primStart.getLoAdit().getHo();
            IHoPathDefModel primEndHo   = primEnd.getLoAdit().getHo();
            IHoPathDefModel peerStartHo = peerStart.getLoAdit().getHo();
            IHoPathDefModel peerEndHo   = peerEnd.getLoAdit().getHo();
	    trailObj.setSrc(findNetElem(primStartHo.getNodeModel()));
	    trailObj.setDest(findNetElem(peerStartHo.getNodeModel()));
	    trailObj.setSrcEntity(primStartHo.getPool().getEntityIndex());
	    trailObj.setDestEntity(peerStartHo.getPool().getEntityIndex());

            /** lonums **/
	    IHoLoNum src_pool_start = HoLoFactory.createHoLoNum(primStartHo.getStartingHo(), primStart.getLoNum());
	    IHoLoNum src_pool_end = HoLoFactory.createHoLoNum(primEndHo.getStartingHo(), primEnd.getLoNum());
	    /** Transfer the Src sub-types from CTP to ServerTrailPrefs **/ 
	    trailObj.setSrcPoolStart(src_pool_start);
	    trailObj.setSrcPoolEnd(src_pool_end);
	    
	    // Ho Num things - dst
	    IHoLoNum dst_pool_start = HoLoFactory.createHoLoNum(peerStartHo.getStartingHo(), peerStart.getLoNum());
	    IHoLoNum dst_pool_end = HoLoFactory.createHoLoNum(peerEndHo.getStartingHo(), peerEnd.getLoNum());
	    trailObj.setDestPoolStart(dst_pool_start);
	    trailObj.setDestPoolEnd(dst_pool_end);

	    // set the numbers for ho stuff
	    trailObj.calculateNx(src_pool_start, src_pool_end);
	    
        }
	else{

	    if (db.on){
		db.println("ERROR in discoverServerTrailPrefs");
		db.println( " CTP objects not of same type");
	    }
	    return null;
         }
	trailObj.setLoTrail();
	
	return trailObj;
    }

}
