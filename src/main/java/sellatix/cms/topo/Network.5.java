package sellatix.cms.topo;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.IServerTrailsManager;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.LoDefModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ServerTrailLinkId;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.IObserver;

/**
 * Network topology model that also observes model changes. The server trail methods here create
 * both CTP ends on the nodes, then forward and reverse NetLinks for the trail.
 */
public class Network extends CmsObservable implements INetwork, IObserver {

    protected NetworkDebug db = new NetworkDebug();

    /*** Create a ServerTrail Link. ***/
    public void createServerTrailLink(ServerTrailPrefs prefs) throws ServerTrailException {
        // A null prefs is ignored silently; no exception and no link.
        if (prefs == null) {
            return;
        }

        if (db.on()) db.println("createServerTrailLink: Prefs = " + prefs.prettyString());

        INetElement src = prefs.getSrc();
        INetElement dst = prefs.getDest();
        int srcEntity = prefs.getSrcEntity();
        prefs.getSrcPoolStart();
        prefs.getSrcPoolEnd();
        int dstEntity = prefs.getDestEntity();
        prefs.getDestPoolStart();
        prefs.getDestPoolEnd();
        prefs.getPhyLinkType();
        prefs.getCircuitSize();
        int idlProtectionType = prefs.getProtectionType();
        prefs.getSrlg();
        int cost = prefs.getCost();
        prefs.getNx();

        /* check for null or disconnected src/dest */
        if ((src == null) || (dst == null) || !src.getConnectionState() || !dst.getConnectionState()) {
            /* throw an exception and return if src or dst is null or not connected */
            ServerTrailException ete = new ServerTrailException("Cannot create ServerTrail link Src/Dst Null error");
            throw ete;
        }

        INetLink testLink_src, testLink_dst;
        testLink_src = findNetLinkFromEnt(src, srcEntity, true);
        testLink_dst = findNetLinkFromEnt(dst, dstEntity, true);

        // Either endpoint entity already carrying a link rejects the request, so an entity never
        // ends up under two links.
        if ((testLink_src != null) || (testLink_dst != null)) {
            // A link with the same source or destination exists.
            // throw an exception and return
            StringBuffer errString = new StringBuffer();
            errString.append("The following ServerTrail link cannot be created as another SDCC-link with the same source or destination exists: \n");
            errString.append("source => ").append(src.getHostName()).append(", entity index => ").append(srcEntity).append("\n");
            errString.append("destination => ").append(dst.getHostName()).append(", entity index => ").append(dstEntity);

            ServerTrailException ete = new ServerTrailException(errString.toString());
            throw ete;
        }

        NodeModel nodeModelSrc = (NodeModel) src.getNodeModel();
        NodeModel nodeModelDst = (NodeModel) dst.getNodeModel();
        /* check if nodes implement ServerTrail feature*/
        if (!nodeModelSrc.provides(Feature.SERVER_TRAIL) || !nodeModelDst.provides(Feature.SERVER_TRAIL)) {

            // throw an exception and return
            StringBuffer errString = new StringBuffer();
            errString.append (" SERVER_TRAIL feature not supported at nodes : ").append(nodeModelSrc.getName()).append(" OR ").append
                    (nodeModelDst.getName());

            ServerTrailException ete = new ServerTrailException(errString.toString());
            throw ete;
        }

        IEntityModel srcEntModel = null;
        IEntityModel dstEntModel = null;
        try {
            srcEntModel = nodeModelSrc.getEntityTable().getEntityModelByIndex(srcEntity);
            dstEntModel = nodeModelDst.getEntityTable().getEntityModelByIndex(dstEntity);
        } catch (AbstractCmsNoSuchEntityException ce) {
            if (db.on()) db.println("createServerTrailLink: Src or Dst entity index invalid");
            ServerTrailException ete = new ServerTrailException("Cannot create ServerTrail link as Src and/or Dst entity index is invalid");
            throw ete;
        }

        int equiptypeSrc, equiptypeDst;
        // If either entity is not a port, both ends fall back to equipment type 251 rather than
        // mixing a real and a default type.
        if (!(srcEntModel instanceof IPortModel) || !(dstEntModel instanceof IPortModel)) {
            if (db.on()) db.println("createServerTrailLink: Src or Dst entity index not instanceof IPortModel");
            equiptypeSrc = equiptypeDst = 251;
        } else {
            IPortModel portModelSrc = (IPortModel) srcEntModel;
            IPortModel portModelDst = (IPortModel) dstEntModel;
            equiptypeSrc = portModelSrc.getEqType();
            equiptypeDst = portModelDst.getEqType();
        }

        boolean provFail = false;
        String errorString = null;
        // Discovered trails already exist on the nodes, so only the NetLinks are modeled and no
        // CTPs are provisioned.
        if (!prefs.isDiscovered()) { //if discovered == false, we create server trail CTPs on both nodes
            // Pool ends are filled in before validation, so validation sees the completed ranges.
            prefs.setPoolEnds();
            try {
                validateServerTrailPrefs(prefs);
            } catch (ServerTrailException ste) {
                if (db.on()) db.println("createServerTrailLink: Invalid ServerTrailPrefs");
                // The validation detail message is dropped; callers only see "Invalid
                // Preferences".
                throw new ServerTrailException("Invalid Preferences");
            }
            if (db.on()) db.println("ServerTrailPrefs are valid");
            try {
                createServerTrailCTPs(prefs);
            } catch (PathInUse puse) {
                provFail = true;
                errorString = puse.getMessage();
            } catch (InvalidPath ipex) {
                provFail = true;
                errorString = ipex.getMessage();
            } catch (ProvisionError perr) {
                provFail = true;
                errorString = perr.getMessage();
            } catch (ServerTrailException ste) {
                provFail = true;
                errorString = ste.getMessage();
            }

            // A failure with no message still produces a ServerTrailException with a generic text.
            if (provFail) {
                if (errorString == null)
                    throw new ServerTrailException("Server trail link CTP objects could not be created.");
                else throw new ServerTrailException(errorString);
            }

            if (db.on()) db.println("createServerTrailLink: CTP objects created successfully");

        }

        /* We create two LinkModels and two NetLinks. These are the forward and  reverse NetLinks.*/
        int spf = 1;
        // The reverse model mirrors the forward one with ends swapped and uses the destination's
        // equipment type; all other fields match.
        LinkModel forwardLinkModel = new LinkModel(src.getNodeModel(), srcEntity, null, dst.getNodeModel(),
                dstEntity, null, 9, NetLink.getLinkPhysicalType(equiptypeSrc),
                12,
                true, true, -1, -1, idlProtectionType, "", (byte) 0, 0, spf, cost, 0, 0);

        LinkModel reverseLinkModel = new LinkModel(dst.getNodeModel(), dstEntity, null, src.getNodeModel(),
                srcEntity, null, 9, NetLink.getLinkPhysicalType(equiptypeDst),
                12,
                true, true, -1, -1, idlProtectionType, "", (byte) 0, 0, spf, cost, 0, 0);

        ServerTrailPrefs revPrefs = null;
        if (db.on()) db.println("createServerTrailLink: creating fwd and rev NL's");
        // Reverse prefs are derived from prefs with the flag true and paired with false in
        // addServerTrailLink, while the forward link gets the original prefs and true.
        revPrefs = new ServerTrailPrefs(prefs, true);
        INetLink reverseNetLink = null;
        INetLink forwardNetLink = null;
        forwardNetLink = addServerTrailLink(forwardLinkModel, (NetElement) src, (NetElement) dst, false,
                ((NetElement) src).getTopology(), prefs, true);

        reverseNetLink = addServerTrailLink(reverseLinkModel, (NetElement) dst, (NetElement) src, false,
                ((NetElement) dst).getTopology(), revPrefs, false);

        // Creation is announced only after both directions exist, so observers never see half a
        // pair.
        getNetLinkCreationNotifier().changed(forwardNetLink);
        getNetLinkCreationNotifier().changed(reverseNetLink);

        // Only the forward NetLink is registered as the server trail link.
        putSvLink(forwardNetLink);

    }

    /*** Create Ho/Lo ServerTrail endpoints. ***/
    public void createServerTrailCTPs(ServerTrailPrefs prefs)
            throws ProvisionError,
            PathInUse,
            InvalidPath,
            ServerTrailException {

        IServerTrailLinkId srcTrailId = new ServerTrailLinkId(0, 0);
        IServerTrailLinkId destTrailId = null;

        INodeModel sourceNode = prefs.getSrc().getNodeModel();
        INodeModel destNode = prefs.getDest().getNodeModel();
        /* check if nodes implement ServerTrail feature*/
        if (!sourceNode.provides(Feature.SERVER_TRAIL) || !destNode.provides(Feature.SERVER_TRAIL)) {
            // throw an exception and return
            StringBuffer errString = new StringBuffer();
            errString.append (" SERVER_TRAIL feature not supported at nodes : ").append(sourceNode.getName()).append(" OR ").append
                    (destNode.getName());
            ServerTrailException ete = new ServerTrailException(errString.toString());
            throw ete;
        }
        IServerTrailsManager sourck = sourceNode.getServerTrailsManager();
        IServerTrailsManager dstck = destNode.getServerTrailsManager();
        IPoolModel loPoolModel = sourceNode.getPoolModels().getPoolModel(prefs.getSrcEntity());
        IPoolModel dstPoolModel = destNode.getPoolModels().getPoolModel(prefs.getDestEntity());
        String srcHname = prefs.getSrc().getHostName();
        String destHname = prefs.getDest().getHostName();
        IIpAddr srcIpAddr = sourceNode.getSecureIpConfig().getIpAddress();
        IIpAddr dstIpAddr = destNode.getSecureIpConfig().getIpAddress();

        if (db.on()) db.println("SrcIpAddr = " + Topology.IpAddrString(srcIpAddr));
        if (db.on()) db.println("Src Hostname = " + srcHname);
        if (db.on()) db.println("DstIpAddr = " + Topology.IpAddrString(dstIpAddr));
        if (db.on()) db.println("Dst Hostname = " + destHname);

        boolean provFail = false;

        if (prefs.isLoTrail()) {
            // Adits are checked before the LO definitions are built from them, and LO width comes
            // from the circuit size.
            prefs.checkLoAdits();
            CircuitSize svcSize = CircuitSize.getCircuitSize(prefs.getCircuitSize().getEnum());
            short loTrailSpf = svcSize.size2widthOfLoCircuit();
            IHoNum srcloAsHoNum = ((IHoLoNum) prefs.getSrcPoolStart()).getHoNum();
            IHoNum srcloAeHoNum = ((IHoLoNum) prefs.getSrcPoolEnd()).getHoNum();
            ILoAditModel loAdit = ServerTrailPrefs.getLoAdit(srcloAsHoNum, prefs.getSrc().getNodeModel(), prefs.getSrcEntity());
            ILoAditModel endloAdit = ServerTrailPrefs.getLoAdit(srcloAeHoNum, prefs.getSrc().getNodeModel(), prefs.getSrcEntity());
            ILoDefModel sCtpLoAsDefModel = null;
            ILoDefModel sCtpLoAeDefModel = null;
            sCtpLoAsDefModel = new LoDefModel(sourceNode, loAdit, ((IHoLoNum) prefs.getSrcPoolStart()).getLoNum(), loTrailSpf, (short) 0, prefs.getSrcEntity());
            sCtpLoAeDefModel = new LoDefModel(sourceNode, endloAdit, ((IHoLoNum) prefs.getSrcPoolEnd()).getLoNum(), loTrailSpf, (short) 0, prefs.getSrcEntity());

            try {
                // The source call receives a (0, 0) id and its result replaces it; that result is
                // what the destination side and prefs.setTrailId use.
                srcTrailId = sourck.createLoServerTrail(sCtpLoAsDefModel, sCtpLoAeDefModel, destHname, srcTrailId, prefs.getSrlg(),
                        prefs.getIdlProtectionType(), prefs.getCircuitSize().getEnum(), prefs.getNx());
            } catch (Exception e) {
                prefs.cleanupLoAdits();
                throw new ServerTrailException(e.getMessage());
            }
            if (db.on())
                db.println("Created source side loCTP object: sCTP Nodeid = " + srcTrailId.getNodeId() + "sCTP uId = " + srcTrailId.getUniqueId());
            if (db.on())
                db.println("StartHo :" + sCtpLoAsDefModel.getLoAdit().getHo().getStartingHo().prettyString() + "Lo :" + sCtpLoAsDefModel.getLoNum().prettyString() + "EndHo :" + sCtpLoAeDefModel.getLoAdit().getHo().getStartingHo().prettyString() + "Lo :" + sCtpLoAeDefModel.getLoNum().prettyString());

            //Create destination side CTPs.
            IHoNum dstloAsHoNum = ((IHoLoNum) prefs.getDestPoolStart()).getHoNum();
            IHoNum dstloAeHoNum = ((IHoLoNum) prefs.getDestPoolEnd()).getHoNum();
            loAdit = ServerTrailPrefs.getLoAdit(dstloAsHoNum, prefs.getDest().getNodeModel(), prefs.getDestEntity());
            endloAdit = ServerTrailPrefs.getLoAdit(dstloAeHoNum, prefs.getDest().getNodeModel(), prefs.getDestEntity());

            ILoDefModel dCtpLoAsDefModel = null;
            ILoDefModel dCtpLoAeDefModel = null;
            dCtpLoAsDefModel = new LoDefModel(destNode, loAdit, ((IHoLoNum) prefs.getDestPoolStart()).getLoNum(), loTrailSpf, (short) 0, prefs.getDestEntity());
            dCtpLoAeDefModel = new LoDefModel(destNode, endloAdit, ((IHoLoNum) prefs.getDestPoolEnd()).getLoNum(), loTrailSpf, (short) 0, prefs.getDestEntity());

            try {
                // The destination end is created with the source trail id, so both ends share that
                // id. Only PathInUse, InvalidPath and ProvisionError trigger rollback; any other
                // exception leaves the source trail in place.
                destTrailId = dstck.createLoServerTrail(dCtpLoAsDefModel, dCtpLoAeDefModel, srcHname, srcTrailId, prefs.getSrlg(),
                        prefs.getIdlProtectionType(), prefs.getCircuitSize().getEnum(), prefs.getNx());
            } catch (PathInUse puse) {
                provFail = true;
                if (db.on()) db.println("Failed to create CTP on destination node ");
            } catch (InvalidPath ipex) {
                provFail = true;
                if (db.on()) db.println("Failed to create CTP on destination node ");
            } catch (ProvisionError perr) {
                provFail = true;
                if (db.on()) db.println("Failed to create CTP on destination node ");
            }

            // The destination end failed after the source end was created, so the source end must
            // be removed to keep the nodes consistent.
            if (provFail) {
                if (db.on())
                    db.println("createServerTrailCTPs: Unable to create CTP objects. Attempting to rollback source server trail and cleanup adit if unused.");

                // Delete the source server trail, waiting until it shows up on the source node.
                try {
                    int waitCount = 0;
                    boolean foundSvTrail = false;
                    // Rollback polls because the new source trail may not be listed on the source
                    // node yet. waitCount counts milliseconds: checks run at 0, 2000, ..., 30000
                    // ms, so 16 tries and about 30 s of sleep before the timeout exception.
                    while (true) {
                        foundSvTrail = false;
                        IServerTrailEnd[] svTrails = sourck.getServerTrails();
                        for (int st = 0; st < svTrails.length; st++) {
                            if (svTrails[st].getServerTrailLinkId().equals(srcTrailId)) {
                                foundSvTrail = true;
                                sourck.deleteServerTrail(srcTrailId);
                                break;
                            }
                        }
                        // LO adits are cleaned up only once the source trail was found and its
                        // delete call returned; on timeout or delete failure they are left in
                        // place and a ProvisionError is thrown instead.
                        if (foundSvTrail == true) {
                            prefs.cleanupLoAdits();
                            break;
                        }
                        if (waitCount >= 30000)
                            throw new Exception("Timed out trying to rollback source server trail");
                        Thread.sleep(2000);
                        waitCount += 2000;
                    }
                } catch (Exception e) {
                    db.println("createServerTrailCTPs: Failed to rollback source CTP. " + e);
                    db.printStackTrace(e);
                    throw new ProvisionError("The source CTP could not be rolled back. " + e);
                }
                throw new ProvisionError("Server trail creation on the destination node failed.\nRollback of the source server trail was successful.");
            }

            if (db.on())
                db.println("Created destination side loCTP object: dCTP Nodeid = " + destTrailId.getNodeId() + "dCTP uId = " + destTrailId.getUniqueId());

        } else { // Create HO-ServerTrail
            CircuitSize svcSize = CircuitSize.getCircuitSize(prefs.getCircuitSize().getEnum());
            short hoTrailSize = svcSize.size2widthOfHoCircuit();
            IHoNum offset = loPoolModel.includedPath().getStartingHo();
            IHoNum s_sctp = (IHoNum) prefs.getSrcPoolStart();
            IHoNum e_sctp = (IHoNum) prefs.getSrcPoolEnd();
            // Pool start and end are passed through removeOffset against the pool's first included
            // HO path before building the path definitions. The pool values must be IHoNum here,
            // and IHoLoNum in the LO branch, or the casts fail.
            IHoNum srcAs = HoLoFactory.removeOffset(s_sctp, offset);
            IHoNum srcAe = HoLoFactory.removeOffset(e_sctp, offset);
            HoPathDefModel sCTPAsDefModel = new HoPathDefModel(loPoolModel, hoTrailSize, srcAs, (short) 0);
            HoPathDefModel sCTPAeDefModel = new HoPathDefModel(loPoolModel, hoTrailSize, srcAe, (short) 0);
            // Unlike the LO branch, a failure here is not wrapped and no cleanup runs; the checked
            // exception reaches the caller as is.
            srcTrailId = sourck.createHoServerTrail(sCTPAsDefModel, sCTPAeDefModel, destHname, srcTrailId, prefs.getSrlg(),
                    prefs.getIdlProtectionType(), prefs.getCircuitSize().getEnum(), prefs.getNx());
            if (db.on())
                db.println("Created source side CTP object: sCTP Nodeid = " + srcTrailId.getNodeId() + "sCTP uId = " + srcTrailId.getUniqueId());

            offset = dstPoolModel.includedPath().getStartingHo();
            s_sctp = (IHoNum) prefs.getDestPoolStart();
            e_sctp = (IHoNum) prefs.getDestPoolEnd();
            IHoNum dstAs = HoLoFactory.removeOffset(s_sctp, offset);
            IHoNum dstAe = HoLoFactory.removeOffset(e_sctp, offset);
            HoPathDefModel dCTPAsDefModel = new HoPathDefModel(dstPoolModel, hoTrailSize, dstAs, (short) 0);
            HoPathDefModel dCTPAeDefModel = new HoPathDefModel(dstPoolModel, hoTrailSize, dstAe, (short) 0);
            try {
                destTrailId = dstck.createHoServerTrail(dCTPAsDefModel, dCTPAeDefModel, srcHname, srcTrailId, prefs.getSrlg(),
                        prefs.getIdlProtectionType(), prefs.getCircuitSize().getEnum(), prefs.getNx());
            } catch (ProvisionError perr) {
                provFail = true;
                if (db.on()) db.println("Failed to create Ho CTP on destination node ");
            } catch (PathInUse puse) {
                provFail = true;
                if (db.on()) db.println("Failed to create Ho CTP on destination node ");
            } catch (InvalidPath ipex) {
                provFail = true;
                if (db.on()) db.println("Failed to create Ho CTP on destination node ");
            }
            // The source trail delete is best effort and its errors are dropped; a ProvisionError
            // is thrown whether or not the delete succeeded.
            if (provFail) {
                //Delete the source server trail.
                try {
                    sourck.deleteServerTrail(srcTrailId);
                } catch (Exception ex) {  /* ignore */ }
                throw new ProvisionError("Failed to rollback srcCTP");
            }
            if (db.on())
                db.println("Created dest side hoCTP object: dCTP Nodeid = " + destTrailId.getNodeId() + "dCTP uId = " + destTrailId.getUniqueId());
        }

        // The link is identified by the source side trail id, never the destination one.
        prefs.setTrailId(srcTrailId);
    }

    /**
     * Returns true when either the primary or the peer CTP of the trail reports in use; a null id
     * or no CTP found gives false.
     */
    public boolean isServerTrailInUse(IServerTrailLinkId serverTrailId) {

        if (serverTrailId == null) {
            if (db.on()) db.println("isServerTrailInUse :: ServerTrailId is NULL");
            return false;
        }

        if (db.on())
            db.println("InUse check for SVTrail with NodeId " + serverTrailId.getNodeId() + "Uid " + serverTrailId.getUniqueId());

        //Find Primary ServerTrail End
        IServerTrailLinkId sctpid = new ServerTrailLinkId(serverTrailId.getNodeId(), serverTrailId.getUniqueId());

        IServerTrailEnd endIf = findSvPrimCTP(sctpid);

        if (endIf != null) {
            if (endIf.inUse()) {
                if (db.on()) db.println("Primary CTP is inUse");
                return true;
            }
        }

        // Peer end is checked only when the primary end is absent or not in use.
        endIf = findSvPeerCTP(sctpid);
        if (endIf != null) {
            if (endIf.inUse()) {
                if (db.on()) db.println("Peer CTP is inUse");
                return true;
            }
        }

        return false;

    }

    /*** Delete a ServerTrail link. ***/
    public void deleteServerTrail(IServerTrailLinkId serverTrailId) throws ServerTrailException {
        // Delegates with the flag set to true.
        this.removeServerTrail(serverTrailId, true);
    }
}
