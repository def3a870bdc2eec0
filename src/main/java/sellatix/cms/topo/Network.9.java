package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ILoServerTrailEnd;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.IServerTrailsManager;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.GenericSrg;
import sellatix.util.HoLoFactory;
import sellatix.util.IDebugDiag;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.threadpool.IActionClient;
import sellatix.util.threadpool.IThreadWorker;
import sellatix.util.threadpool.ThreadPool;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * The three server-trail maps are read under masterTrailLock when they are dumped. Debug commands
 * reach this class through the inner NetworkDebug object held in db.
 */
public class Network extends CmsObservable implements INetwork, IObserver {
    private Map svTrailLinks;

    private Map svTrailPrimCTPs;

    private Map svTrailPeerCTPs;

    private Object masterTrailLock;

    /**
     * Counter behind getDefaultName. It is bumped before use, so the first default name ends in 1.
     */
    private int nextId;

    protected NetworkDebug db = new NetworkDebug();


    /**
     * Debug commands that take an address as text. Each one resolves it with InetAddress.getByName
     * and looks the NE up by the resulting host address, so a host name and its dotted form find
     * the same NE.
     */
    public class NetworkDebug extends SDebug implements IDebugDiag,
        IActionClient {

        /**
         * Deletes the NE with the given address.
         */
        public final void deleteNE(String ip) {
            INetElement ne = null;

            try {
                // getHostAddress gives the textual IP whatever form the caller typed, which is the
                // key findNetElemByIp is given.
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deleteNE: caught exception, e = " + e);
            }

            if (ne != null) {
                db.println("deleteNE: NE = " + ne.getHostName());
                try {
                    deleteNetElement(ne);
                } catch (NetElementDeletionException e) {
                    db.println("deleteNE: caught exception, e = " + e);
                }
            } else {
                db.println("deleteNE: NE = " + "null");
            }
        }

        /**
         * Same lookup as deleteNE, but the deletion goes through deleteNetElementAndBlock. Its log
         * lines still carry the deleteNE prefix.
         */
        public final void blockedDeleteNE(String ip) {
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deleteNE: caught exception, e = " + e);
            }

            if (ne != null) {
                db.println("deleteNE: NE = " + ne.getHostName());
                try {
                    deleteNetElementAndBlock(ne);
                } catch (NetElementDeletionException e) {
                    db.println("deleteNE: caught exception, e = " + e);
                }
            } else {
                db.println("deleteNE: NE = " + "null");
            }
        }

        /**
         * Deletes NE from the list and all connected NetLinks
         */
        public final void deleteNEAndConnectedNLs(String ip) {
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deleteNEAndConnectedNLs: caught exception, e = " + e);
            }

            if (ne != null) {
                deleteNetElementAndConnectedNetLinks(ne);
            } else {
                db.println("deleteNEAndConnectedNLs: NE = NULL");
            }
        }

        /**
         * Adds an SRLG to a NetLink, or clears all of its SRLGs when the name
         * is "X".
         *
         * @param ip - to find the netElement
         * @param portIndex - to find the Entity of NE
         * @param srlgName - name of the srlg to be added to NetLink
         */
        public final void createSrlg(String ip, int portIndex, String srlgName) {
            INetLink netLink;
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("createSrlg: caught exception, e = " + e.getMessage());
            }

            netLink = findNetLinkFromEnt(ne, portIndex);

            if (netLink == null) {
                db.println("createSrlg: No matching link found");
                return;
            }

            if (!(netLink instanceof NetLink)) {
                db.println("createSrlg: Link not an instance of NetLink class");
                return;
            }

            // cast the link to NetLink class so
            // you can call erase srlg method
            NetLink oneWayLink = (NetLink) netLink;

            // ******************to erase srlg*******************************
            if (srlgName.equals("X")) {
                try {
                    // Erase all srlgs form the original NetLink(single dir)
                    oneWayLink.clearSrlg();
                    db.println("createSrlg: Cleared SRLGs for:"
                        + oneWayLink.prettyStringDetail());
                    return;
                } catch (SanityCheckFailed e) {
                    db.println("createSrlg: Exception in addSrlg , e = "
                        + e.getMessage());
                }
            }

            // Cast the string to a generic SRLG...
            GenericSrg newSrlg = new GenericSrg(srlgName);

            // Add the SRLG to the original NetLink (single dir)
            try {
                oneWayLink.addSrlg(newSrlg);
                db.println("createSrlg: Added SRLG " + srlgName + " for: "
                    + oneWayLink.prettyStringDetail());
            } catch (SanityCheckFailed e) {
                db.println("createSrlg: Exception in addSrlg , e = "
                    + e.getMessage());
            }
        }

        /**
         * Creates a phantom link between the given port of the first NE and
         * the given port of the second NE.
         */
        public final void createPhantom(String ip1, int port1, String ip2,
            int port2) {
            INetElement ne1 = null;
            INetElement ne2 = null;

            try {
                InetAddress a = InetAddress.getByName(ip1);
                InetAddress b = InetAddress.getByName(ip2);

                ne1 = findNetElemByIp(a.getHostAddress());
                ne2 = findNetElemByIp(b.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("createPhantom: caught exception, e = "
                    + e.getMessage());
            }

            // Fixed values for links made from the debug command. The call below passes
            // fCoupledPrtcn before fProtEncodingType, which is not the order they are declared in
            // here.
            int fProtEncodingType = 3;
            int fCoupledPrtcn = 1;
            int fCost = 1000;

            try {
                createPhantomLink(ne1, ne2, port1, port2, fCoupledPrtcn,
                    fProtEncodingType, fCost);
            } catch (PhantomLinkException e) {
                if (db.on()) {
                    db.println("createPhantom: caught exception, e = "
                        + e.getMessage());
                }
            }
        }

        /**
         * Deletes the phantom link between the given ports of two NEs, and
         * its reverse link if there is one.
         */
        public final void deletePhantom(String ip1, int port1, String ip2,
            int port2) {
            INetElement ne1 = null;
            INetElement ne2 = null;

            try {
                InetAddress a = InetAddress.getByName(ip1);
                InetAddress b = InetAddress.getByName(ip2);

                ne1 = findNetElemByIp(a.getHostAddress());
                ne2 = findNetElemByIp(b.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deletePhantom: caught exception, e = " + e);

                // An unresolved address stops here before any link lookup.
                return;
            }

            INetLink netLink = findNetLink(ne1, port1, null, ne2, port2, null,
                    false);

            if (netLink == null) {
                db.println("deletePhantom: cannot find phantom link to destroy");
            } else {
                try {
                    // The reverse link is found while the forward link still exists, and only then
                    // is the forward one deleted.
                    INetLink reversedLink = findReverseLink(netLink);
                    deletePhantomLink(netLink);

                    // A link with no reverse partner is deleted in one direction only.
                    if (reversedLink != null) {
                        deletePhantomLink(reversedLink);
                    }
                } catch (PhantomLinkException e) {
                    if (db.on()) {
                        db.println("deletePhantom: caught exception, e = \n"
                            + e.getMessage());
                    }
                }
            }
        }

        public final void dumpAvailTrailPoints(String srcIp, int entHint,
            int levelCode) {
            ServerTrailPrefs prefs = new ServerTrailPrefs();
            // Only the circuit size is set in these prefs, and it comes from levelCode.
            prefs.setCircuitSize(CircuitSize.getCircuitSize(levelCode));

            INetElement src = null;

            try {
                InetAddress a = InetAddress.getByName(srcIp);
                src = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("createServerTrail: caught exception, e = "
                    + e.getMessage());
            }

            INodeModel srcNm = src.getNodeModel();
            IEntityModel srcEm = null;

            // Without a node model nothing is printed.
            if (srcNm != null) {
                try {
                    srcEm = srcNm.getEntityTable().getEntityModelByIndex(
                            entHint);
                } catch (AbstractCmsNoSuchEntityException e1) {
                    // An unknown entity index ends the dump without output.
                    return;
                }

                // The cast requires the returned collection to be a LinkedList.
                LinkedList portList = (LinkedList) getAvailServerTrailPoints(
                        srcNm, srcEm, prefs);

                Iterator it = portList.iterator();

                while (it.hasNext()) {
                    NetCircuitEnd nCirc = (NetCircuitEnd) it.next();
                    db.println(" NetCircuitEnd: " + nCirc.prettyString());
                }
            }
        }

        public final void dumpServerTrails() {
            println("ServerTrail Links:");

            // Each section takes the lock on its own. The lock is released between sections, so
            // the three listings can reflect different moments.
            synchronized (masterTrailLock) {
                for (Iterator it = svTrailLinks.values().iterator();
                        it.hasNext();) {
                    ServerTrailLink temp = (ServerTrailLink) it.next();
                    db.println("    " + temp.prettyStringDetail());
                }
            }

            println("Primary CTPs:");

            synchronized (masterTrailLock) {
                Iterator it = svTrailPrimCTPs.values().iterator();
                // count is raised before printing, so numbering starts at 1 and matches the
                // entry's position in the map's iteration.
                int count = 0;

                while (it.hasNext()) {
                    count++;

                    IServerTrailEnd t = (IServerTrailEnd) it.next();
                    IServerTrailLinkId id = t.getServerTrailLinkId();
                    db.println(" P-ctp " + count + " has SvId-NodeId = "
                        + id.getNodeId() + " Unique = " + id.getUniqueId());
                }
            }

            println("Peer CTPs:");

            synchronized (masterTrailLock) {
                Iterator it = svTrailPeerCTPs.values().iterator();

                int count = 0;

                while (it.hasNext()) {
                    count++;

                    IServerTrailEnd t = (IServerTrailEnd) it.next();
                    IServerTrailLinkId id = t.getServerTrailLinkId();
                    db.println(" S-Ctp " + count + " has SvId-NodeId = "
                        + id.getNodeId() + " Unique = " + id.getUniqueId());
                }
            }
        }

        public final void dumpAvailTrailPorts(String ip, int levelCode) {
            ServerTrailPrefs prefs = new ServerTrailPrefs();
            prefs.setCircuitSize(CircuitSize.getCircuitSize(levelCode));

            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("dumpServerTrailPorts: caught exception, e = "
                    + e.getMessage());
            }

            INodeModel nm = ne.getNodeModel();
            // The cast requires the returned collection to be a LinkedList.
            LinkedList portList = (LinkedList) getAvailServerTrailPorts(nm,
                    prefs);

            Iterator it = portList.iterator();

            while (it.hasNext()) {
                IEntityModel em = (IEntityModel) it.next();
                db.println(" Entity: " + em.toString());
            }
        }

        public final void getCTPs(String ip) {
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("getServerTrail: caught exception, e = "
                    + e.getMessage());
            }

            INodeModel nm = ne.getNodeModel();

            // Nodes without the SERVER_TRAIL feature return before their trails manager is
            // touched.
            if (!nm.provides(Feature.SERVER_TRAIL)) {
                if (db.on()) {
                    db.println("getCTPs: STrail not supported at node "
                        + nm.getName());
                }

                return;
            }

            IServerTrailsManager svMgr = nm.getServerTrailsManager();
            db.println("Going to fetch CTPs");

            // An uninitialized manager is not asked for its trails.
            if (!svMgr.isInited()) {
                db.println("getCTPs:: svMgr is not initialized");

                return;
            }

            IServerTrailEnd[] ctpList = svMgr.getServerTrails();

            db.println("Received " + ctpList.length + " CTP objects on" +
                ne.getName());

            // first test each LoCTP from the node
            for (int i = 0; i < ctpList.length; i++) {
                IServerTrailEnd ctp = ctpList[i];
                IServerTrailLinkId id = ctp.getServerTrailLinkId();

                if (ctp instanceof ILoServerTrailEnd) {
                    boolean ok = true;

                    db.println("Validating LoCTP FROM NODE:: NodeId "
                        + id.getNodeId()
                        + " Uid: "
                        + id.getUniqueId());

                    try {
                        // A LO end is reported good only if the whole chain resolves: trail start,
                        // LO adit, HO, then node model. Any exception along the chain marks it
                        // failed. nm is overwritten with the node reached.
                        nm = ((ILoServerTrailEnd) ctp).getTrailStart()
                                                       .getLoAdit().getHo()
                                                       .getNodeModel();
                    } catch (Exception e1) {
                        db.println("Failed Adit call: Caught Exception => "
                            + e1.getMessage());
                        ok = false;
                    }

                    if (ok) {
                        db.println("LoCTP (FROM NODE) looks good");
                    }
                }
            }

            // now test each CTP in the local lists
            LinkedList svTrailCTPs = new LinkedList();
            // Primary CTPs are listed first and peer CTPs after them, all in one pass.
            svTrailCTPs.addAll(svTrailPrimCTPs.values());
            svTrailCTPs.addAll(svTrailPeerCTPs.values());

            Iterator it = svTrailCTPs.iterator();

            while (it.hasNext()) {
                IServerTrailEnd ctp = (IServerTrailEnd) it.next();
                IServerTrailLinkId id = ctp.getServerTrailLinkId();

                if (ctp instanceof ILoServerTrailEnd) {
                    boolean ok = true;

                    db.println("Validating LoCTP FROM local list:: NodeId "
                        + id.getNodeId()
                        + " Uid: "
                        + id.getUniqueId());

                    try {
                        nm = ((ILoServerTrailEnd) ctp).getTrailStart()
                                                       .getLoAdit().getHo()
                                                       .getNodeModel();
                    } catch (Exception e1) {
                        db.println("Failed Adit call (LOCAL CTP): Caught Exception => "
                            + e1.getMessage());
                        ok = false;
                    }

                    if (ok) {
                        db.println("LoCTP (LOCAL LIST) looks good at node "
                            + findNetElem(nm).getName());
                    }
                }
            }
        }

        /**
         * Creates a server trail from the given entity and pool start on the
         * first NE to the given entity and pool start on the second NE.
         */
        public final void createServerTrail(String fromIp, int fromEntHint,
            int fromHo, int fromLo, String toIp, int toEntHint, int toHo,
            int toLo, int rate, int protection, String srlg, int cost, int nx) {
            INetElement fromElem = null;
            INetElement toElem = null;

            try {
                InetAddress a = InetAddress.getByName(fromIp);
                InetAddress b = InetAddress.getByName(toIp);

                fromElem = findNetElemByIp(a.getHostAddress());
                toElem = findNetElemByIp(b.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("createServerTrail: caught exception, e = " +
                    e.getMessage());
            }

            // The framing type of the source node is used to build the labels of both ends.
            INodeModel nm = fromElem.getNodeModel();

            int framingType;

            try {
                framingType = nm.getFramingType();
            } catch (AbstractCmsIOException e1) {
                db.println("failed to get framing type for node: " +
                    nm.getNodeId() + " " + e1.getMessage());

                return;
            }

            ServerTrailPrefs prefs = new ServerTrailPrefs();
            prefs.setSrc(fromElem);
            prefs.setSrcEntity(fromEntHint);
            prefs.setDest(toElem);
            prefs.setDestEntity(toEntHint);

            // fromLo alone decides the label form for both ends. A nonzero value gives each end an
            // HO+LO pool start built with rate. Zero gives HO-only pool starts, and toLo is then
            // ignored.
            if (fromLo != 0) {
                prefs.setSrcPoolStart(HoLoFactory.createHoLoNum(
                        HoLoFactory.ho2HoNum(framingType, fromHo),
                        HoLoFactory.idlVt2LoNum(framingType, rate, fromLo)));
                prefs.setDestPoolStart(HoLoFactory.createHoLoNum(
                        HoLoFactory.ho2HoNum(framingType, toHo),
                        HoLoFactory.idlVt2LoNum(framingType, rate, toLo)));
            } else {
                prefs.setSrcPoolStart(HoLoFactory.ho2HoNum(framingType,
                        fromHo));
                prefs.setDestPoolStart(HoLoFactory.ho2HoNum(framingType,
                        toHo));
            }

            prefs.setProtectionType(protection);
            prefs.setSrlg(srlg);
            prefs.setCost(cost);
            prefs.setNx(nx);
            prefs.setPhyLinkType(5);
            // rate sets both the LO numbering above and the circuit size.
            prefs.setCircuitSize(CircuitSize.getCircuitSize(rate));

            try {
                // Failures are logged only when debug output is on.
                createServerTrailLink(prefs);
            } catch (ServerTrailException e) {
                if (db.on()) {
                    db.println("createServerTrail: caught exception, e = " +
                            e.getMessage());
                }
            }
        }

        public final void deleteSvTrail(String srcIp, int entHint, int hoIdl,
            int loIdl, int rate) {
            ServerTrailLink trail = null;
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(srcIp);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deleteServerTrail: caught exception, e = " + e);

                return;
            }

            INodeModel nm = ne.getNodeModel();

            int framingType;

            try {
                framingType = nm.getFramingType();
            } catch (AbstractCmsIOException e1) {
                db.println("failed to get framing type for node: " +
                    nm.getNodeId() + " " + e1.getMessage());

                return;
            }

            IHoLoNum holo = null;
            IHoNum ho = null;

            // A positive loIdl builds an HO+LO label. Zero or less builds an HO-only label.
            // Exactly one of holo and ho is non-null.
            if (loIdl > 0) {
                holo = HoLoFactory.createHoLoNum(HoLoFactory.ho2HoNum(
                            framingType, hoIdl),
                        HoLoFactory.idlVt2LoNum(framingType, rate, loIdl));
            } else {
                ho = HoLoFactory.ho2HoNum(framingType, hoIdl);
            }

            IEntityModel entModel = null;

            try {
                entModel = nm.getEntityTable().getEntityModelByIndex(entHint);
            } catch (AbstractCmsNoSuchEntityException e1) {
                return;
            }

            LinkedList trailsAtSrc = (LinkedList) findServerTrailsAtSrc(
                    entModel);

            // Trails are searched only among those starting at this entity.
            Iterator it = trailsAtSrc.iterator();

            while (it.hasNext()) {
                ServerTrailLink temp = (ServerTrailLink) it.next();
                ILabel lbl = temp.getSrcPoolStartLabel();

                // there should be only 1
                if (((lbl instanceof IHoLoNum) && lbl.equals(holo)) ||
                        ((lbl instanceof IHoNum) && lbl.equals(ho))) {
                    // found it
                    trail = temp;

                    break;
                }
            }

            if (trail == null) {
                db.println(
                    "deleteServerTrail: cannot find servertrail link to destroy");
            } else {
                try {
                    // Deletion goes by the trail's id, not by the link object.
                    IServerTrailLinkId dId = trail.getServerTrailId();

                    deleteServerTrail(dId);
                } catch (ServerTrailException e) {
                    if (db.on()) {
                        db.println("deleteServerTrail: caught exception, e = \n" +
                            e.getMessage());
                    }
                }
            }
        }

        public final void refreshTopo() {
            // This object is queued on the shared thread pool, whose worker calls doAction.
            // refreshTopo therefore returns at once, and the refresh runs on a pool thread.
            ThreadPool.instance().enqueueClient(this);
        }

        public void dumpDiag() {
            dump();
        }

        public final void ciruitDiscovery(boolean enable) {
            setEnableCircuitDiscovery(enable);
        }

        /**
         * Refreshes the network; run on a thread pool worker.
         */
        public void doAction() {
            refresh();
        }

        /**
         * A failed refresh is dropped without logging.
         */
        public void failedAction(IThreadWorker itw) {}
    }

    /**
     * Names run Unknown1, Unknown2 and so on. Each call uses up one number.
     */
    private String getDefaultName() {
        // Default name with a running number.
        return new StringBuffer().append("Unknown").append(++nextId)
                                 .toString();
    }
}
