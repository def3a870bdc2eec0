/*
 * Wraps a link model running between a source and a destination network element and answers
 * routing questions about it: endpoint slots and ports, link-type and protection tests, valid HO
 * ranges, available spans and SRG exclusion. Slot and port numbers are read from each end's entity
 * table at construction. While they are missing, the link observes that node's connection
 * notifier, and _update re-reads them on each CHANGED event. Setters write through to the link
 * model and mark or notify observers. Equality rests on endpoints, entity indexes, HO numbers and
 * the SDCC flag, and dispose releases observers, lists and model in a fixed order.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILinkPhysicalType;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoPathInfo;
import sellatix.cms.model.INetLinkType;
import sellatix.cms.model.INetProtectionType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathInfo;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.LinkPhysicalType;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetLinkType;
import sellatix.cms.model.NetProtectionType;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.HoLabelSet;
import sellatix.cms.route.ILabelSet;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.ISrg;
import sellatix.cms.route.LoLabelSet;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.NodeSrg;
import sellatix.cms.route.PortSrg;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.SlotSrg;
import sellatix.cms.route.SrgList;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.ILoNum;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.TreeSet;
import sellatix.cms.model.ILinkType;

/**
 * NetLink Wrapper.
 */

public abstract class AbstractNetLink extends CmsObservable implements INetLink, IObserver {

    static final short NOT_BLSR = -1;
    static final short ANY_BLSR = -1;
    static final short NO_SLOT = -1;

    /**
     * Shared comparator for HO and LO numbers; areHosEqual, areLosEqual, the HO range checks and
     * the LO sets from createLoSet all compare through it.
     */
    protected static final HoLoComparator holoComp = HoLoComparator.instance();
    /**
     * Zero-length typed array handed to toArray, so aditsWithCapacity gets back an ILoAditModel[]
     * rather than an Object[].
     */
    protected static final ILoAditModel[] ILoAditModelArrayTemplate = new ILoAditModel[0];
    protected Network net;
    protected ILinkModel linkModel;
    protected INetElement src;
    protected INetElement dst;
    /**
     * List of nodes for this link, this is useful for LOT Tunnels where all the nodes from Server link are included.
     */
    protected ArrayList nodesList;
    /**
     * Sub-links of this link. The three-element constructor seeds it with the link itself, while
     * the list constructor fills it only from the links passed in. getLinksList hands out this
     * live list, and the isFully checks walk it.
     */
    protected ArrayList linksList;
    /**
     * Both extend flags start true in every constructor; getNAvailSpans reads dstExtendable for
     * link type 7.
     */
    protected boolean srcExtendable;
    protected boolean dstExtendable;

    protected boolean deleted;

    protected int srcSlot = 0;
    /**
     * Stays empty until acquireSrcSlotAndPort finds a port entity. A node may report several port
     * numbers, so ports are kept as arrays and compared with ComparisonUtil.
     */
    protected int[] srcPort = new int[0];
    protected int dstSlot = 0;
    protected int[] dstPort = new int[0];

    protected boolean sdccLink;

    protected int topoId;
    protected Topology topology;
    /**
     * Null until setSla is called; prettyString leaves out the SLA part while it is null.
     */
    protected Integer sla;

    protected SDebug db;
    protected static SDebug dbg = new SDebug("NetLink");

    /**
     * Shown in toString, so two links with equal endpoints can still be told apart in logs.
     */
    private long timestamp;  // time when object was created

    /**
     * The order of steps matters: initializeDebug must set db before the acquire calls, which log
     * through it. Because initializeDebug is an abstract method called from this constructor, a
     * subclass override runs before that subclass's own field initializers.
     */
    protected AbstractNetLink(Network net, ILinkModel linkModel, INetElement src, INetElement dst, boolean sdccLink, Topology topology, int topoId) {
        this.net = net;
        this.linkModel = linkModel;
        this.src = src;
        this.dst = dst;
        // The link counts as its own only sub-link, so the isFully checks look at this link alone
        // unless more are added.
        this.linksList = new ArrayList();
        this.linksList.add(this);
        this.nodesList = new ArrayList();
        this.srcExtendable = true;
        this.dstExtendable = true;
        this.sdccLink = sdccLink;
        this.topology = topology;
        this.topoId = topoId;
        this.sla = null;

        // nodesList starts as exactly [src, dst].
        this.nodesList.add(src);
        this.nodesList.add(dst);

        deleted = false;

        timestamp = System.currentTimeMillis();

        initializeDebug();
        if (dbg.on()) {
            db.set(true);
        }

        // Either end may leave this link registered on that node's connection notifier when its
        // slot or port is not known yet.
        acquireSrcSlotAndPort();
        acquireDstSlotAndPort();
    }


    /**
     * Uses the network's default topology with topology ID 0.
     */
    protected AbstractNetLink(Network net, ILinkModel linkModel,
                                    INetElement src, INetElement dst,
                                    boolean sdccLink) {
        this(net, linkModel, src, dst, sdccLink, net.getDefaultTopo(), 0);
    }

    /**
     * Uses the singleton Network, no link model, no SDCC, and the default topology with ID 0.
     */
    protected AbstractNetLink(INetElement src, INetElement dst) {
        this(Network.instance(), null, src, dst, false, Network.instance().getDefaultTopo(), 0);
    }

    /**
     * Builds a link from a path of nodes and links. Unlike the other constructors, this one does
     * not put the link itself in linksList; only the links passed in are added.
     */
    protected AbstractNetLink(Network net, ILinkModel linkModel,
                              INetElement src, INetElement dst,
                              Topology topology, int topoId, boolean sdccLink,
                              LinkedList nodes, LinkedList links) {
        this.net = net;
        this.linkModel = linkModel;
        this.src = src;
        this.dst = dst;
        this.sdccLink = sdccLink;
        this.linksList = new ArrayList();
        this.nodesList = new ArrayList();
        this.topology = topology;
        this.topoId = topoId;

        // The caller's nodes list is changed: src and dst are appended to it, so in nodesList they
        // come after the path's own nodes unless those already hold them.
        nodes.add(src);
        nodes.add(dst);
        this.srcExtendable = true;
        this.dstExtendable = true;

        deleted = false;

        // db must exist before the acquire calls below, which log through it.
        initializeDebug();
        if (dbg.on()) {
            db.set(true);
        }

        acquireSrcSlotAndPort();
        acquireDstSlotAndPort();

        // Add nodes to nodesList
        for (Iterator i = nodes.iterator(); i.hasNext();) {
            // contains keeps nodesList free of duplicates. With path [A, B, C], src A and dst C,
            // the appended A and C are skipped and the result is [A, B, C].
            INetElement elem = (INetElement)i.next();
            if (!nodesList.contains(elem))
                nodesList.add(elem);
        }

        // Add links to linksList
        for (Iterator i = links.iterator(); i.hasNext();) {
            // Duplicate links are dropped the same way, judged by their equals.
            INetLink elem = (INetLink)i.next();
            if (!linksList.contains(elem))
                linksList.add(elem);
        }

        timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public abstract void newState(int state);

    protected abstract void setChecking(boolean checkingValue);

    protected abstract boolean inChecking();


    /**
     * Maps the model's numeric protection type to a label for prettyString; any code not listed,
     * such as 9, comes out as "?????".
     */
    protected String protectionTypeToString() {
        switch (getProtectionType()) {
            case 8:
                return "Splitter";
            case 7:
                return "Y-Cable";
            case 0:
                return "2F-BLSR";
            case 4:
                return "4F-BLSR";
            case 12:
                return "UPSR";
            case 5:
                return "2F-PCA";
            case 6:
                return "4F-PCA";
            case 1:
                return "1+1";
            case 11:
                return "BLSR";
            case 13:
                return "PCA";
            case 3:
                return "Unprotected";
            case 10:
                return "Protected";
            case 16:
                return "None";
            case 2:
                return "LOT";
            case 17:
                return "DRI";
            case 14:
                return "Lost";
            case 15:
                return "Unknown";
            default:
                return "?????";
        }
    }

    /**
     * The prefix "[NLp_" marks a PCA link and "[NL_" marks any other. Ports are joined by
     * PortHelper, and the creation timestamp closes the string.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append(isPca()? "[NLp_" : "[NL_");
        buff.append(src.getName() + "/");
        buff.append("s" + getSrcSlotNumber() + "/");
        buff.append("p" + PortHelper.getConcatenatedString(getSrcPortNumber()) + " " + "-> ");
        buff.append(dst.getName() + "/");
        buff.append("s" + getDstSlotNumber() + "/");
        buff.append("p" + PortHelper.getConcatenatedString(getDstPortNumber()) + " (" + timestamp + ")]");
        return buff.toString();
    }

    /**
     * Same text as toString without the prefix and timestamp, so links with equal endpoints and
     * slots give equal strings.
     */
    public String getString() {
        StringBuffer buff = new StringBuffer();
        buff.append(src.getName() + "/");
        buff.append("s" + getSrcSlotNumber() + "/");
        buff.append("p" + PortHelper.getConcatenatedString(getSrcPortNumber()) + " " + "-> ");
        buff.append(dst.getName() + "/");
        buff.append("s" + getDstSlotNumber() + "/");
        buff.append("p" + PortHelper.getConcatenatedString(getDstPortNumber()));
        return buff.toString();
    }

    /**
     * Entity indexes print in hex, and each HO is appended after a colon only when the model has
     * one. State 1 prints as Up, every other state as Down.
     */
    public String prettyString() {
        return src.prettyString() + "(" + Integer.toHexString(linkModel.srcEntityIndex()) + (linkModel.srcHo() == null ? "" : (":" + linkModel.srcHo())) + ")" +
                "->" +
                dst.prettyString() + "(" + Integer.toHexString(linkModel.dstEntityIndex()) + (linkModel.dstHo() == null ? "" : (":" + linkModel.dstHo())) + "). " +
                "(" + EnumStrings.getString(INetLinkType.class, getLinkType()) + ", " +
                EnumStrings.getString(ILinkType.class, getPhysicalLinkType()) +
                (getSla() != null ? ("SLA " + getSla().shortValue() + ", ") : " ") + protectionTypeToString() + ", " +
                "State=" + (state() == 1 ? "Up)." : "Down).");
    }

    public String prettyStringDetail() {
        return prettyString();
    }

    public ILinkModel getLinkModel() {
        return linkModel;
    }

    public int getDstEntityIndex() {
        return linkModel.dstEntityIndex();
    }

    public int getSrcEntityIndex() {
        return linkModel.srcEntityIndex();
    }

    public int[] getDstPortNumber() {
        return dstPort;
    }

    public int getDstSlotNumber() {
        return dstSlot;
    }

    public int[] getSrcPortNumber() {
        return srcPort;
    }

    public int getSrcSlotNumber() {
        return srcSlot;
    }

    public IHoNum getSrcHo() {
        return linkModel.srcHo();
    }

    public IHoNum getDstHo() {
        return linkModel.dstHo();
    }

    public INodeModel topoHost() {
        return linkModel.topoHost();
    }

    public abstract int state();

    public int getCost() {
        return linkModel.cost(); 
    }

    /**
     * SRLGs are refused for this kind of link: each of the four SRLG methods throws
     * SanityCheckFailed naming the link.
     */
    public void addSrlg(ISrg ScSrg) throws SanityCheckFailed {
        throw new SanityCheckFailed("SRLG not supported for link :" + prettyString());
    }

    public void removeSrlg(ISrg Srg) throws SanityCheckFailed {
        throw new SanityCheckFailed("SRLG not supported for link :" + prettyString());
    }

    public void clearSrlg() throws SanityCheckFailed {
        throw new SanityCheckFailed("SRLG not supported for link :" + prettyString());
    }

    public LinkedList getSrlgList() throws SanityCheckFailed {
        throw new SanityCheckFailed("SRLG not supported for link :" + prettyString());
    }

    public int getProtectionRole() {
        return linkModel.protectionRole();
    }

    public int getPhysicalType() {
        return linkModel.physicalType();
    }

    public ILinkPhysicalType getPhysicalTypeObj() {
        return LinkPhysicalType.getLinkPhysicalType(linkModel.physicalType());
    }

    public int getPhysicalLinkType() {
        return linkModel.physicalLinkType();
    }

    public INetElement getDst() {
        return dst;
    }

    /**
     * Falls back to 0 when the physical type has no LinkPhysicalType entry, so
     * get2fBlsrStartingPcaHo then works from 0 STS.
     */
    public int getPhysicalSize() {
        // Returns the link size in terms of STS capacity
        int sts = 0;
        ILinkPhysicalType lpt = LinkPhysicalType.getLinkPhysicalType(getPhysicalType(), true);
        if (lpt != null)
            sts = lpt.getStsCapacity();
        return sts;
    }

    public ILinkPhysicalType getPhysicalSizeObj() {
        return LinkPhysicalType.getLinkPhysicalType(getPhysicalType(), true);
    }

    public boolean isSdccLink() {
        return sdccLink;
    }

    public int getProtectionGroup() {
        return linkModel.protectionGroup();
    }



    public INetElement getSrc() {
        return src;
    }

    /**
     * Returns the live list, not a copy, unlike getNodesList.
     */
    public ArrayList getLinksList() {
        return this.linksList;
    }

    /**
     * Copies under the list's own lock so callers can iterate without holding it; changes to the
     * copy do not reach the link.
     */
    public ArrayList getNodesList() {
        ArrayList list = null;
        synchronized (nodesList) {
            list = new ArrayList(this.nodesList);
        }
        return list;
    }

    public int getLinkType() {
        return linkModel.linkType();
    }

    public INetLinkType getLinkTypeObj() {
        return NetLinkType.getNetLinkType(getLinkType());
    }

    public int getProtectionType() {
        return linkModel.protectionType();
    }

    public int getSrcLinkId() {
        return -1; // not supported
    }

    public int getDstLinkId() {
        return -1;  // not supported
    }

    public int getLinkDir() {
        return 0;  // not supported
    }

    public INetProtectionType getProtectionTypeObj() {
        return NetProtectionType.getNetProtectionType(getProtectionType());
    }

    public boolean isDeleted() {
        return deleted;
    }

    protected void setDeleted(boolean deleted) {
        if (db.on()) {
            db.println("setDeleted: deleted state = " + deleted);
        }
        this.deleted = deleted;
    }

    /**
     * Only marks the link changed, so observers hear of the new cost at the next notifyObservers
     * call. setPhysicalType and setProtectionType notify CHANGED at once instead. A call with the
     * current value does nothing.
     */
    public void setCost(int cost) {
        if (linkModel.cost() != cost) {
            if (db.on()) {
                db.println("setCost: " + linkModel.cost() + " --> " + cost);
            }
            linkModel.setCost(cost);
            setChanged();
        }
    }

    public void setPhysicalType(int ptype) {
        if (linkModel.physicalType() != ptype) {
            if (db.on()) {
                db.println("setPhysicalType: " + linkModel.physicalType() + " --> " + ptype);
            }
            linkModel.setPhysicalType(ptype);
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
        }
    }

    /**
     * Like setCost, this marks the change without notifying; setLinkType below does the same.
     */
    public void setProtectionGroup(int group) {
        if (linkModel.protectionGroup() != group) {
            if (db.on()) {
                db.println("setProtectionGroup: " + linkModel.protectionGroup() + " --> " + group);
            }
            linkModel.setProtectionGroup(group);
            setChanged();
        }
    }

    public void setLinkType(int type) {
        if (linkModel.linkType() != type) {
            if (db.on()) {
                db.println("setLinkType: " + linkModel.linkType() + " --> " + type);
            }
            linkModel.setLinkType(type);
            setChanged();
        }
    }

    public void setProtectionType(int type) {
        if (linkModel.protectionType() != type) {
            if (db.on()) {
                db.println("setProtectionType: " + linkModel.protectionType() + " --> " + type);
            }
            linkModel.setProtectionType(type);
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
        }
    }

    /**
     * Topology and its ID are set together under the link's monitor; the getters read them without
     * it.
     */
    protected void setTopology(Topology topo, int topoId) {
        if (db.on()) {
            db.println("setTopology: topo = " + topo + ", topo id = " + topoId);
        }

        synchronized (this) {
            this.topology = topo;
            this.topoId = topoId;
        }
    }

    public Topology getTopology() {
        return topology;
    }

    public int getTopoId() {
        return topoId;
    }

    /**
     * Set OSPF area ID for link
     */
    protected abstract void setOspfAreaId(long id);


    /**
     * Get OSPF area ID for link
     */
    public abstract long getOspfAreaId();


    protected void refresh(int linkType, String srcIP, byte physicalType, int cost, int ospfAreaId, int dir, int protType) {
    }


    /**
     * Boxes the short into an Integer, and getSla hands back that Integer.
     */
    public void setSla(short sla) {
        this.sla = new Integer(sla);
    }


    public Integer getSla() {
        return this.sla;
    }

    /**
     * Returns normally when the link avoids every excluded SRG; otherwise it throws xLinkNotUsable
     * for the first match. Node SRGs are checked first, source end before destination end, and
     * then the loop checks slot and port SRGs. An empty collection lets every link pass.
     */
    public void containsSrg(Collection excSrg) throws xLinkNotUsable {
        // Check src nodes
        if (SrgList.contains(excSrg, new NodeSrg(getSrc(), 2))) {
            throw new xLinkNotUsable(" Src node is excluded");
        }

        // Check dst nodes
        if (SrgList.contains(excSrg, new NodeSrg(getDst(), 1))) {
            throw new xLinkNotUsable(" Dst node is excluded");
        }

        ISrg elem;
        SlotSrg slotSrg;
        PortSrg portSrg;
        for (Iterator i = excSrg.iterator(); i.hasNext();) {
            elem = (ISrg)i.next();
            // Now check Slot and Port Srgs.  A source Slot Srg only matches the src slot when the direction = SRC.
            // Similarly a dest Slot Srg only matches the dst slot when the direction = DST.
            if (elem instanceof SlotSrg) {
                slotSrg = (SlotSrg)elem;
                // For example, a slot SRG for node A slot 3 with direction true excludes a link
                // leaving A from slot 3, but not a link arriving at A's slot 3.
                if ((getSrc().equals(slotSrg.getNe()) && (getSrcSlotNumber() == slotSrg.getSlot()) && slotSrg.getDirection()) ||
                    (getDst().equals(slotSrg.getNe()) && (getDstSlotNumber() == slotSrg.getSlot()) && !slotSrg.getDirection())) {
                    throw new xLinkNotUsable(" Link contains SRG: " + elem.prettyString());
                }
            }

            // A Port Srg matches either end of the link with the same node, slot and port.
            if (elem instanceof PortSrg && ((getSrc().equals(((PortSrg)elem).getNe()) && (getSrcSlotNumber() == ((PortSrg)elem).getSlot()) && 
                                             (ComparisonUtil.compare(getSrcPortNumber(), ((PortSrg)elem).getPort()) == 0)) ||
                                            (getDst().equals(((PortSrg)elem).getNe()) &&  (getDstSlotNumber() == ((PortSrg)elem).getSlot()) &&
                                             (ComparisonUtil.compare(getDstPortNumber(), ((PortSrg)elem).getPort()) == 0))))  {
                throw new xLinkNotUsable(" Link contains SRG: " + elem.prettyString());
            }
        }
    }

    /**
     * The base link never rejects a route on preferences.
     */
    public boolean isUsable(RoutePrefs prefs) throws xLinkNotUsable {
        return true;
    }

    public abstract boolean isRoutable();

    protected abstract void initializeDebug();

    /**
     * Two links of any AbstractNetLink subclasses are equal when source, destination, both entity
     * indexes, both HO numbers (compared through areHosEqual) and the SDCC flag match. Link type,
     * protection, cost and topology are not compared.
     */
    public boolean equals(Object obj) {
        if (obj instanceof AbstractNetLink) {
            AbstractNetLink ent = (AbstractNetLink)obj;
            if (!physicalLinkEquals(ent)) {
                return false;
            }
            if (!areHosEqual(ent.getSrcHo(), getSrcHo())) {
                return false;
            }
            if (!areHosEqual(ent.getDstHo(), getDstHo())) {
                return false;
            }

            if (ent.isSdccLink() != isSdccLink()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Folds the same fields that equals checks, starting at 17 and multiplying by 37 each step; a
     * null HO contributes 0.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + src.hashCode();
        result = 37 * result + getSrcEntityIndex();
        result = 37 * result + (getSrcHo() == null ? 0 : getSrcHo().hashCode());
        result = 37 * result + dst.hashCode();
        result = 37 * result + getDstEntityIndex();
        result = 37 * result + (getDstHo() == null ? 0 : getDstHo().hashCode());
        result = 37 * result + (isSdccLink() ? 1 : 0);

        return result;
    }

    /**
     * Compares only the endpoints and their entity indexes, leaving out HOs and the SDCC flag, so
     * two links on one physical port pair can match here even when equals says they differ.
     */
    public boolean physicalLinkEquals(INetLink ent) {
        if (!ent.getSrc().equals(src)) {
            return false;
        }
        if (ent.getSrcEntityIndex() != getSrcEntityIndex()) {
            return false;
        }
        if (!ent.getDst().equals(dst)) {
            return false;
        }
        if (ent.getDstEntityIndex() != getDstEntityIndex()) {
            return false;
        }
        return true;
    }

    /**
     * Link type 1 counts as physical, 3 as phantom and 9 as server trail; isLOTunnel, isLAP and
     * isOchTrailTunnel below test for 2, 7 and 8.
     */
    public boolean isPhysical() {
        return (getLinkType() == 1);
    }

    public boolean isPhantom() {
        return (getLinkType() == 3);
    }

    public boolean isServerTrail() {
        return (getLinkType() == 9);
    }

    public IServerTrailLinkId getServerTrailId() {
        return null;
    }

    public String getServerTrailIdString() {
        return "";
    }

    public String getServerTrailCktSizeString() {
        return "";
    }

    protected boolean isXcCapable() {
        return linkModel.isXcCapable();
    }

    protected boolean isNbrXcCapable() {
        return linkModel.isNbrXcCapable();
    }

    public boolean inWorkingBLSR() {
        return false; // not supported
    }

    public short blsrRingId() {
        return 0;
    }

    public boolean isPca() {
        return getProtectionTypeObj().isPca();
    }

    public boolean inBLSR() {
        return false; // not supported
    }

    public String blsrRingName() {
        return "";
    }

    public String blsrRingName(INetElement node) {
        return "";
    }

    /**
     * For LO tunnels and LAP links, the answer comes from the link underneath at the given end,
     * which the network finds by node, entity index and HO. The node is matched by identity, so a
     * node that is neither end, or an end with no such link, gives false. Other links ignore the
     * node.
     */
    public boolean isPca(INetElement node) {
        INetLink nLink = null;
        if (isLOTunnel() || isLAP()) {
           if (node == getSrc()) {
               nLink = net.findNetLinkFromSource(false, node, getSrcEntityIndex(), getSrcHo());
           } else if (node == getDst()) {
               nLink = net.findNetLinkFromDestination(false, node, getDstEntityIndex(), getDstHo());
           }
           return nLink != null && nLink.isPca();
        } else {
           return isPca();
        }
    }

    public abstract boolean isBlsrCapable();

    public boolean isLOCapable() {
        // A LAP link is always LO-capable
        if (getLinkType() == 7)
            return true;
        else
            // return TRUE if both nodes are LO XC-capable
            return (getSrc().loXCon() && getDst().loXCon());
    }

    /**
     * Server trails count as protected only with type 10, which protectionTypeToString shows as
     * Protected. Other links count as protected with types 0, 4, 1 or 2, shown there as 2F-BLSR,
     * 4F-BLSR, 1+1 and LOT.
     */
    public boolean isProtected() {
        if (isServerTrail()) {
            return getProtectionType() == 10;
        } else {
            return getProtectionType() == 0 ||
                    getProtectionType() == 4 ||
                    getProtectionType() == 1 ||
                    getProtectionType() == 2;
        }
    }

    /**
     * Any protected or PCA sub-link makes the result false. An empty list counts as both fully
     * unprotected and fully protected.
     */
    public boolean isFullyUnprotected() {
        for (Iterator i = getLinksList().iterator(); i.hasNext();) {
            INetLink link = (INetLink)i.next();
            if (link.isProtected()) {
                return false;
            }
            if (link.isPca()) {
                return false;
            }
        }

        return true;
    }

    public boolean isFullyProtected() {
        for (Iterator i = getLinksList().iterator(); i.hasNext();) {
            INetLink link = (INetLink)i.next();
            if (!link.isProtected()) {
                return false;
            }
        }

        return true;
    }

    public boolean isFullyLineProtected() {
        for (Iterator i = getLinksList().iterator(); i.hasNext();) {
            INetLink link = (INetLink)i.next();
            if (!link.isProtected()) {
                return false;
            }
        }

        return true;
    }

    public boolean isLOTunnel() {
        return getLinkType() == 2;
    }

    public boolean isLAP() {
        return getLinkType() == 7;
    }

    public boolean isOchTrailTunnel() {
        return getLinkType() == 8;
    }

    /**
     * Asks for at most one span and returns null when there is none.
     */
    public INetLinkSpan getAvailSpan(int dir, int ckt) {
        INetLinkSpan[] spans = getNAvailSpans(dir, ckt, 1);
        if (spans.length == 0)
            return null;
        else {
            return spans[0];
        }
    }


    /**
     * The cap of 100000 acts as no limit in practice.
     */
    public INetLinkSpan[] getAllAvailSpans(int direction, int ckt) {
        return getNAvailSpans(direction, ckt, 100000);
    }

    /**
     * Each span pairs this link with its reverse, so with no reverse link the result is empty.
     * Source and destination labels are intersected so a label is free at both ends. For link type
     * 7, the destination labels are used alone when the destination is extendable, and the source
     * labels alone otherwise. Each remaining label yields one span using that label at both ends,
     * up to n spans.
     */
    public INetLinkSpan[] getNAvailSpans(int direction, int ckt, int n) {
        if (db.on()) {
            db.println("getNAvailSpans: N = " + n);
        }
        int spanCount = 0;
        INetLinkSpan[] spans;
        INetLink revLink = getReverseLink();
        INetLinkSpan span;
        ILabel srcLabel;
        ILabelSet srcLabels;
        ILabelSet dstLabels;

        if (revLink == null) {
            if (db.on()) {
                db.println("getNAvailSpans: ReverseLink is Null. Error");
            }
            return new INetLinkSpan[0];
        }

        srcLabels = getSrcLabelSet(direction, ckt);
        dstLabels = getDstLabelSet(direction, ckt);
        if (getLinkType() == 7) {
            if (isDstExtendable()) {
                srcLabels = dstLabels;
            }
        } else {
            srcLabels.intersectSelf(dstLabels);
        }

        spans = new INetLinkSpan[srcLabels.size()];
        for (Iterator i = srcLabels.getLabelSet().iterator(); i.hasNext() && spanCount < n;) {
            srcLabel = (ILabel)i.next();
            span = new NetLinkSpan(this, revLink, srcLabel, srcLabel);
            spans[spanCount++] = span;
        }

        if (dbg.on()) {
            db.println("getNAvailSpans: Number of Spans: " + spans.length);
        }

        return spans;
    }

    /**
     * LO tunnels and LAP links carry one fixed HO per end, so only that HO is valid; other links
     * accept any HO in the valid range.
     */
    public boolean isValidSrcHoNumber(IHoNum ho) {
        if (isLOTunnel() || isLAP()) {
            return holoComp.isEqual(getSrcHo(), ho);
        } else {
            return isValidHoNumber(ho);
        }
    }

    public boolean isValidDstHoNumber(IHoNum ho) {
        if (isLOTunnel() || isLAP()) {
            return holoComp.isEqual(getDstHo(), ho);
        } else {
            return isValidHoNumber(ho);
        }
    }

    /**
     * Inclusive range test against the source-side first and last HO, applied to both ends. For
     * example, with first 1 and last 12, HO 12 passes and 13 fails.
     */
    public boolean isValidHoNumber(IHoNum ho) {
        // Check indexes
        return (holoComp.compare(getFirstValidSrcHo(), ho) <= 0 && holoComp.compare(ho, getLastValidSrcHo()) <= 0);
    }

    /**
     * The argument is half the physical size plus one: a 48-STS link gives idlSts2HoNum(framing,
     * 25). The flag chooses whose framing type is used, the source's when true.
     */
    public IHoNum get2fBlsrStartingPcaHo(boolean sourceide) {
        // Dynamically determine the starting PCA Unprotected HO offset
        return HoLoFactory.idlSts2HoNum(sourceide ? src.getNodeModel().getFramingType() :
                                                    dst.getNodeModel().getFramingType(),
                                        (getPhysicalSize() / 2) + 1);
    }

    /**
     * PCA links draw from the node's protect pool for the entity. PCA server trails and non-PCA
     * links use the working pool.
     */
    protected IPoolModel getPool(INetElement ne, int entityIndex) {
        INodeModel nodeModel = ne.getNodeModel();

        if (isPca(ne) && !isServerTrail()) {
            return nodeModel.getPoolModels().getProtectPoolModel(entityIndex);
        } else {
            // PCA server trails use the working pool
            return nodeModel.getPoolModels().getPoolModel(entityIndex);
        }
    }

    public IPoolModel getSrcPool() {
        return getPool(getSrc(), getSrcEntityIndex());
    }

    public IPoolModel getDstPool() {
        return getPool(getDst(), getDstEntityIndex());
    }

    /**
     * The network may return null here, which getNAvailSpans treats as having no spans.
     */
    public INetLink getReverseLink() {
        return net.findReverseLink(this);
    }


    /*
     * get CounterPartLink.
     */
    public INetLink getCounterpartLink() {
        if (db.on()) {
            db.println("getCounterpartLink: link: " + prettyString());
        }

        // The copy is taken under the synchronized list's own lock.
        ArrayList adjList = new ArrayList(getSrc().getAdjacencyList());
        // For an LO tunnel, a counterpart is another LO tunnel with the same destination, matching
        // ring names and as many sub-links, and each of this tunnel's sub-links must have a
        // counterpart inside it. For other links, the first other adjacent link with the same
        // source entity index is returned. The result is null if nothing matches.
        for (Iterator i = adjList.iterator(); i.hasNext();) {
            INetLink adjLink = (INetLink)i.next();
            if (db.on()) {
                db.println("getCounterpartLink: adjLink: " + adjLink.prettyString());
            }

            if (isLOTunnel()) { // I am a LOT Tunnel
                if (!adjLink.isLOTunnel()) {
                    continue;
                }
                if (adjLink != this
                        && getDst() == adjLink.getDst()
                        && adjLink.originatingRingName().equals(originatingRingName())
                        && terminatingRingName().equals(originatingRingName())
                        && adjLink.terminatingRingName().equals(terminatingRingName())
                        && adjLink.getLinksList().size() == getLinksList().size()) {
                    boolean found = true;
                    // Recurses into the sub-links. A sub-link with no counterpart rules the
                    // candidate out, and so does a counterpart the candidate holds in neither
                    // direction.
                    for (Iterator j = getLinksList().iterator(); j.hasNext();) {
                        INetLink subLink = (INetLink)j.next();
                        INetLink subAdjLink = subLink.getCounterpartLink();
                        if (subAdjLink == null) {
                            if (db.on()) {
                                db.println("getCounterpartLink: adjLink is not counterPart. There is no counterPart  for " + subLink.prettyString());
                            }
                            found = false; // no counterpart found at lower level this means the link is not a counterpart
                            break;
                        }
                        if (adjLink.getLinksList().contains(subAdjLink)) {
                            continue;
                        }
                        // The sub-link counterpart may be held in its reverse direction
                        if (subAdjLink.getReverseLink() != null
                                && adjLink.getLinksList().contains(subAdjLink.getReverseLink())) {
                            continue;
                        }
                        if (db.on()) {
                            db.println("getCounterpartLink: revLink not found");
                        }
                        found = false;
                        break;
                    }

                    if (found) {
                        if (db.on()) {
                            db.println("getCounterpartLink: link is Counterpart");
                        }
                        return adjLink;
                    }
                    continue;
                }
                if (db.on()) {
                    db.println("getCounterpartLink: adjLink is not counterPart ");
                }
                continue; // next from getSrc().getAdjacencyList()
            }
            //Following is for actual physical or LO links
            if (adjLink != this && adjLink.getSrcEntityIndex() == getSrcEntityIndex()) {
                return adjLink;
            }
        }

        return null;
    }

    /**
     * Both names are empty in this class. getCounterpartLink compares them, and
     * shouldSrcDstLabelsMatch returns false in its ring branch when either is empty.
     */
    public String originatingRingName() {
        return "";
    }

    public String terminatingRingName() {
        return "";
    }

    public boolean originatingInRing() {
        return false;
    }

    public boolean terminatingInRing() {
        return false;
    }

    /**
     * Outside a BLSR, labels must match only on physical links. Inside one, they must match only
     * when the link is not a LAP, both ring names are set and equal, and, for an LO tunnel, the
     * tunnel is fully protected. Differing ring names fall through to false.
     */
    public boolean shouldSrcDstLabelsMatch() {
        if (!inBLSR()) {
            if (isPhysical())
                return true;
            else
                return false;
        } else {
            if (isLAP()) {
                return false;
            } else if (originatingRingName().equals("") || terminatingRingName().equals("")) {
                return false;
            } else if (originatingRingName().equals(terminatingRingName())) {
                // LO tunnels must be fully protected
                if (isLOTunnel() && !isFullyProtected()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both end elements must accept the size.
     */
    public boolean canSupportCircuitSize(int size) {
        return (src.canSupportCircuitSize(size) && dst.canSupportCircuitSize(size));
    }

    public boolean canSupportCircuitDirection(int direction) {
        // Any link can participate in any direction
        return true;
    }

    public boolean availBW(RoutePrefs prefs) {
        return false;    // not implementing this for now
    }

    public abstract List getAvailableHoNumbers(int direction, int ckt);

    /**
     * The circuit type picks the label kind: LO and LO VCAT circuits get a fresh LoLabelSet, and
     * every other type a fresh HoLabelSet. getNAvailSpans intersects the two sides, so both calls
     * must be given the same ckt.
     */
    public ILabelSet getSrcLabelSet(int direction, int ckt) {
        ICircuitType ckType = CircuitType.getCircuitType(ckt);
        if (ckType.isLoCircuitType() || ckType.isLoVcatCircuitType()) {
            return new LoLabelSet();
        } else {
            return new HoLabelSet();
        }
    }

    public ILabelSet getDstLabelSet(int direction, int ckt) {
        ICircuitType ckType = CircuitType.getCircuitType(ckt);
        if (ckType.isLoCircuitType() || ckType.isLoVcatCircuitType()) {
            return new LoLabelSet();
        } else {
            return new HoLabelSet();
        }
    }


    public abstract List getAvailableLoNumbers(IHoNum ho, int circuitType);


    /**
     * Acquire slot and port information.  This should be called whenever such information
     * changes at the NodeModel level (if this object is observing the ConnectionNotifier)
     */
    protected void acquireSrcSlotAndPort() {
        // There are three outcomes. If slot and port are both found, the link stops observing the
        // node and marks itself changed. If the node is not inited, or the table or entity is
        // missing, it observes the connection notifier so _update retries later. If the entity
        // exists but the slot is 0 or no port is found, the observer registration is left as it
        // was.
        INodeModel nodeModel      = getSrc().getNodeModel();
        boolean    requestNotify  = false;

        if (nodeModel.isInited()) {
            // try updates again from entity table
            try {
                IEntityTableModel etm = nodeModel.getEntityTable();
                if (etm != null) {
                    IEntityModel em = etm.getEntityModelByIndex(getSrcEntityIndex());
                    if (em != null) {
                        srcSlot = em.getSlot();
                        srcPort = getPortNum(em);
                        if (db.on()) {
                            db.println("acquireSrcSlotAndPort: slot => " + srcSlot + ", port => " + PortHelper.getConcatenatedString(srcPort));
                        }

                        // A slot of 0 or an empty port array counts as not yet known; a non-port
                        // entity gets an empty array from getPortNum.
                        if (srcSlot != 0 && srcPort.length > 0) {
                            // Stop notifications if necessary
                            if (nodeModel.getConnectionNotifier() != null) {
                                if (db.on()) {
                                    db.println("acquireSrcSlotAndPort: deleting SRC NM ConnNotifier observer.");
                                }
                                nodeModel.getConnectionNotifier().deleteObserver(this);
                            }
                            setChanged();
                        }
                    } else {
                        requestNotify = true;
                    }
                } else {
                    requestNotify = true;
                }
            } catch (AbstractCmsNoSuchEntityException ncsee) {
                // An unknown entity index is treated like a missing entity, so the link waits for
                // a notifier update.
                requestNotify = true;
                if (db.on()) {
                    db.println("acquireSrcSlotAndPort: entity index invalid");
                }
            }
        } else {
            requestNotify = true;
        }

        // If we need to be notified, do it
        //
        if (requestNotify) {
            if (nodeModel.getConnectionNotifier() != null) {
                nodeModel.getConnectionNotifier().addObserver(this);
                if (db.on()) {
                    db.println("acquireSrcSlotAndPort: observing NM conn notifier");
                }
            } else {
                db.println("acquireSrcSlotAndPort: WARNING NM ConnNotifier is null");
            }
        }
    }


    /**
     * Acquire slot and port information.  This should be called whenever such information
     * changes at the NodeModel level (if this object is observing the ConnectionNotifier)
     */
    protected void acquireDstSlotAndPort() {
        // Mirrors acquireSrcSlotAndPort for the destination end, with the same three outcomes.
        INodeModel nodeModel      = getDst().getNodeModel();
        boolean    requestNotify  = false;

        if (nodeModel.isInited()) {
            // try updates again from entity table
            try {
                IEntityTableModel etm = nodeModel.getEntityTable();
                if (etm != null) {
                    IEntityModel em = etm.getEntityModelByIndex(getDstEntityIndex());
                    if (em != null) {
                        dstSlot = em.getSlot();
                        dstPort = getPortNum(em);
                        if (db.on()) {
                            db.println("acquireDstSlotAndPort: slot => " + dstSlot + ", port => " + PortHelper.getConcatenatedString(dstPort));
                        }

                        if (dstSlot != 0 && dstPort.length > 0) {
                            if (nodeModel.getConnectionNotifier() != null) {
                                if (db.on()) {
                                    db.println("acquireDstSlotAndPort: deleting DST NM ConnNotifier observer.");
                                }
                                nodeModel.getConnectionNotifier().deleteObserver(this);
                            }
                            setChanged();
                        }
                    } else {
                        requestNotify = true;
                    }
                } else {
                    requestNotify = true;
                }
            } catch (AbstractCmsNoSuchEntityException ncsee) {
                requestNotify = true;
                if (db.on()) {
                    db.println("acquireDstSlotAndPort: entity index invalid");
                }
            }
        } else {
            if (db.on()) {
                db.println("acquireDstSlotAndPort: DST NE not inited");
            }
            requestNotify = true;
        }

        // If we need to be notified, do it
        //
        if (requestNotify) {
            if (nodeModel.getConnectionNotifier() != null) {
                nodeModel.getConnectionNotifier().addObserver(this);
                if (db.on()) {
                    db.println("acquireDstSlotAndPort: observing NM conn notifier");
                }
            } else {
                db.println("acquireDstSlotAndPort: WARNING NM ConnNotifier is null");
            }
        }
    }



    // sellatix.util.IObserver support
    public final void update(IObservable o, Object arg) {
        // Both observer interfaces lead to _update. These methods are final, so subclasses change
        // the behaviour by overriding _update.
        _update(o, arg);
    }

    // java.util.Observer support
    public final void update(Observable o, Object arg) {
        _update(o, arg);
    }

    /**
     * Only connection notifier events are handled. CHANGED re-reads slot and port at both ends and
     * passes CHANGED on. DELETED detaches from that notifier and passes DELETED on. Other sources
     * and arguments are ignored.
     */
    protected void _update(Object o, Object arg) {
        if (o instanceof INodeModel.AbstractConnectionNotifier) {
            if (arg == ModelUpdateType.CHANGED) {  // notification from NM that slot/port may have changed
                if (db.on()) {
                    db.println("update: received CHANGED update event");
                }
                acquireSrcSlotAndPort();  // try update again
                acquireDstSlotAndPort();  // try update again
                notifyObservers(ModelUpdateType.CHANGED);
            } else if (arg == ModelUpdateType.DELETED) {
                if (db.on()) {
                    db.println("update: received DELETED update event");
                }
                // The ConnNotifier is going away, so stop observing it.
                ((INodeModel.AbstractConnectionNotifier)o).deleteObserver(this);
                setChanged();
                notifyObservers(ModelUpdateType.DELETED);
            }
        }
    }

    /**
     * Marks the link deleted and tells observers before super.destroy, then empties both lists,
     * destroys the link model and detaches from both ends' connection notifiers. db is disposed
     * last because the steps before it log through it.
     */
    public void dispose() {
        if (db.on()) {
            db.println("dispose: disposing link");
        }
        deleted = true;
        setChanged();
        notifyObservers(ModelUpdateType.DELETED);
        super.destroy();

        linksList.clear();
        nodesList.clear();
        if (linkModel != null) {
            linkModel.destroy();
        }
        // getSrc and getDst still work after the lists are cleared, because src and dst are
        // separate fields.
        INodeModel nodeModelSrc = getSrc().getNodeModel();
        INodeModel nodeModelDst = getDst().getNodeModel();
        if (nodeModelSrc.getConnectionNotifier() != null) {
            if (db != null && db.on()) {
                db.println("dispose: deleting SRC NM ConnNotifier observer.");
            }
            nodeModelSrc.getConnectionNotifier().deleteObserver(this);
        }
        if (nodeModelDst.getConnectionNotifier() != null) {
           if (db != null && db.on()) {
               db.println("dispose: deleting DST NM ConnNotifier observer.");
           }
           nodeModelDst.getConnectionNotifier().deleteObserver(this);
        }
        // Do this last (!)
        db.dispose();
    }

    public void disposed() {
        dispose();
    }

    /**
     * Turns the address's first four bytes into a dash-joined string in reverse order, so a.b.c.d
     * becomes d-c-b-a. If the name cannot be resolved, the input comes back unchanged. Given a
     * host name, getByName may do a lookup first.
     */
    public static String getDebugName(String ipAddr) {
        byte[] baddr;
        InetAddress addr;

        try {
            addr = InetAddress.getByName(ipAddr);
            if (addr != null) {
                baddr = addr.getAddress();
                // Masking with 0xFF turns each signed byte into 0..255, so a byte of -56 prints as
                // 200.
                return "" + (baddr[3]&0xFF) + "-" + (baddr[2]&0xFF) + "-" + (baddr[1]&0xFF) + "-" + (baddr[0]&0xFF);
            } else {
                return ipAddr;
            }
        } catch (UnknownHostException ex) {
            return ipAddr;
        }
    }

    /**
     * Get the physical link STS bandwidth available.  This is a convenience function that essentially
     * converts physical link type to an STS machine-usable number.
     */
    protected int getPhysicalMaxStsBandwidth() {
        // LO tunnels and LAP links report 0 here; getValidHo returns their fixed HOs before
        // reaching this.
        if (isLOTunnel() || isLAP())
            return 0;
        return getPhysicalTypeObj().getStsCapacity();
    }

    /**
     * Get the very first valid src HO number of this link
     */
    public IHoNum getFirstValidSrcHo() {
        return getValidHo(true, true);
    }

    /**
     * Get the very last valid HO number of this link
     */
    public IHoNum getLastValidSrcHo() {
        return getValidHo(false, true);
    }

    public IHoNum getFirstValidDstHo() {
        return getValidHo(true, false);
    }

    public IHoNum getLastValidDstHo() {
        return getValidHo(false, false);
    }

    /**
     * LO tunnels and LAP links return their fixed HO at the chosen end. Other links start from the
     * framing's first HO, which is the first valid HO. The last valid HO is that first HO plus the
     * path width minus 1, so a width of 12 gives first plus 11.
     */
    private IHoNum getValidHo(boolean isFirst, boolean forSrc) {
        if (isLOTunnel() || isLAP()) {
            return forSrc ? getSrcHo() : getDstHo();
        } else {
            int                framingType = forSrc ? src.getNodeModel().getFramingType() : dst.getNodeModel().getFramingType();
            IFramingType       ftypeObj    = FramingType.getFramingType(framingType);
            IHoNum             min         = HoLoFactory.createFirstHoNum(framingType);
            IHoNum             max         = isFirst ? min : HoLoFactory.addOffset(min, (ftypeObj.getFramingTypeHoPathWidth(getPhysicalMaxStsBandwidth()) - 1));

            // Protection type 5 moves the first valid HO up to the PCA start from
            // get2fBlsrStartingPcaHo.
            if (isFirst && getProtectionType() == 5) {
                max = get2fBlsrStartingPcaHo(forSrc);  // go past protect
            }

            // Protection type 0 ends the range one HO before the PCA start; with 48 STS, that is
            // the HO just below the one made from 25.
            if (!isFirst && getProtectionType() == 0) {
                max = HoLoFactory.addOffset(get2fBlsrStartingPcaHo(forSrc), -1);
            }

            return max;
        }
    }

    protected static boolean areHosEqual(IHoNum self, IHoNum other) {
        return holoComp.isEqual(self, other);
    }

    protected static boolean areLosEqual(ILoNum self, ILoNum other) {
        return holoComp.isEqual(self, other);
    }

    /**
     * Keeps each model that still has LO room of the circuit's width, in the input order; a null
     * array gives an empty list.
     */
    protected static List _aditsWithCapacity(ILoAditModel[] models,  ICircuitSize size) {
        short  width  = size.size2widthOfLoCircuit();
        int    finish = models == null ? 0 : models.length;
        List   list   = new ArrayList();

        // list each model with width-capacity
        for (int i = 0; i < finish; i++) {
            ILoAditModel model    = models[i];
            ILoPathInfo  avail[]  = model.getAvailableLos(width);

            if (avail != null && avail.length > 0) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * A null size skips the filtering and returns the same array that came in.
     */
    protected static ILoAditModel[] aditsWithCapacity(ILoAditModel[] models,  ICircuitSize size) {
        return size == null ? models : (ILoAditModel[])_aditsWithCapacity(models, size).toArray(ILoAditModelArrayTemplate);
    }

    protected static IHoNum getBaseHo(IPoolModel model) {
        return model.includedPath().getStartingHo();
    }

    /**
     * An adit's HO is stored relative to its pool, so the pool's starting HO is added to get the
     * HO on the link.
     */
    protected static IHoNum physicalHo(ILoAditModel aditModel) {
        IHoPathDefModel ho = aditModel.getHo();
        IPoolModel pool = ho.getPool();
        return HoLoFactory.addOffset(pool.includedPath().getStartingHo(), ho.getStartingHo());
    }

    protected static IHoNum physicalHo(IHoNum baseHo, IPathInfo pathInfo) {
        return HoLoFactory.addOffset(baseHo, pathInfo.getStartingHo());
    }

    /**
     * Each side is shifted by its own offset before intersecting, so positions relative to
     * different pools compare as link HOs. The left set is trimmed in place and returned.
     */
    protected static Set getCommonHoNums(IPathInfo[] left,
                                         IPathInfo[] right,
                                         IHoNum leftOffset, IHoNum rightOffset) {
        Set   leftSet   = getAllHoNums(left, leftOffset);
        Set   rightSet  = getAllHoNums(right, rightOffset);

        leftSet.retainAll(rightSet);
        return leftSet;
    }

    protected static Set getCommonHoNums(IPathInfo[] left, IPathInfo[] right, IPoolModel leftBase, IPoolModel rightBase) {
        return getCommonHoNums(left, right, getBaseHo(leftBase), getBaseHo(rightBase));
    }

    protected static Set getCommonHoNums(ILoAditModel[] left, ILoAditModel[] right) {
        Set  leftSet  = getAllHoNums(left);
        Set  rightSet = getAllHoNums(right);

        leftSet.retainAll(rightSet);
        return leftSet;
    }

    protected static Set getCommonLoNums(ILoPathInfo[] left, ILoPathInfo[] right) {
        Set  leftSet  = getAllLoNums(left);
        Set  rightSet = getAllLoNums(right);

        leftSet.retainAll(rightSet);
        return leftSet;
    }

    /**
     * The set is ordered by HoLoComparator, so this is the lowest shared LO in that order, or null
     * when none is shared.
     */
    protected static ILoNum getFirstCommonLoNum(ILoPathInfo[] left, ILoPathInfo[] right) {
        Set    common   = getCommonLoNums(left, right);
        ILoNum loNumber = null;
        if (common.size() > 0) {
            loNumber = (ILoNum)common.iterator().next();
        }
        return loNumber;
    }

    /**
     * The TreeSet uses natural ordering, so the HO numbers added must be mutually Comparable.
     */
    protected static Set getAllHoNums(IPathInfo[] models, IHoNum offset) {

        Set set = new TreeSet();

        for (int i = 0; i < models.length; i++) {
            set.add(HoLoFactory.addOffset(models[i].getStartingHo(), offset));
        }
        return set;
    }

    protected static Set getAllHoNums(ILoAditModel[] models) {
        Set set = new TreeSet();

        for (int i = 0; i < models.length; i++) {
            set.add(physicalHo(models[i]));
        }
        return set;
    }


    /**
     * Ordered with HoLoComparator through createLoSet, unlike the HO sets, which use natural
     * ordering.
     */
    protected static Set getAllLoNums(ILoPathInfo[] models) {
        Set set = createLoSet();
        for (int i = 0; i < models.length; i++) {
            set.add(models[i].getLoNum());
        }
        return set;
    }

    /**
     * Works on any array, including primitive ones, through reflection, with elements boxed. It
     * returns the first element the comparator ranks equal to key, or null.
     */
    protected static Object linearSearch(Object arr, Object key, Comparator comp) {
        Object retval   = null;
        int    arrLen   = Array.getLength(arr);
        for (int i = 0; i < arrLen; i++) {
            Object val = Array.get(arr, i);
            if (comp.compare(val, key) == 0) {
                retval = val;
                break;
            }
        }
        return retval;
    }

    protected static TreeSet createLoSet() {
        HoLoComparator comparator = HoLoComparator.instance();
        return new TreeSet(comparator);
    }

    protected static int getLoTunnelSize(int framingType) {
        return FramingType.getFramingType(framingType).getLoTunnelSize();
    }

    /**
     * Decided only by the source end's framing type.
     */
    public boolean isSonetCapable() {
        return getSrc().getFramingTypeObj().isSonet();
    }

    public int getEndProtectionSwitchState(boolean sourceSide) {
        return -1; //Not Supported by default
    }

    /**
     * Return all of the entity's port number(s), if applicable.
     */
    protected static int[] getPortNum(IEntityModel entity) {
        // Port entities on nodes with EXP_PORT_NUM may give several numbers, and other port
        // entities give one. Any other entity gives an empty array, which the acquire methods read
        // as port not yet known.
        if (entity instanceof IPortModel) {
            INodeModel nodeModel = entity.getNodeModel();

            // Nodes providing expanded port numbers may report more than one port number
            if (nodeModel.provides(Feature.EXP_PORT_NUM)) {
                return ((IPortModel)entity).getPortNum();
            } else {
                return new int[]{entity.getPort()};
            }
        } else {
            return new int[0];
        }
    }

    public boolean isSrcExtendable() {
        return srcExtendable;
    }

    public boolean isDstExtendable() {
        return dstExtendable;
    }

    public boolean isVirtual() {
        return false;
    }

    /**
     * Debug helper that dumps the state of this link.
     */
    public class AbstractNetLinkDebug extends SDebug {
        public AbstractNetLinkDebug(String name) {
            super(name);
        }

        /**
         * Prints through the outer link's db rather than through this instance, and holds each
         * list's lock while walking it.
         */
        public final void dump() {
            db.println("NetLink state:");
            db.println("Src = " + src.getHostName());
            db.println("Dst = " + dst.getHostName());
            db.println("Deleted = " + deleted);
            db.println("Topology ID = " + topoId);
            db.println("NetLink Type = " + getLinkTypeObj());
            db.println("Protection Type = " + getProtectionTypeObj());
            db.println("Physical Type = " + getPhysicalTypeObj().getDisplayString(isSonetCapable()));
            db.println("Physical Link Type = " + EnumStrings.getString(ILinkType.class, getPhysicalLinkType()));
            db.println("Src XC Capable = " + isXcCapable());
            db.println("Dst XC Capable = " + isNbrXcCapable());
            db.println("Src Slot = " + srcSlot);
            db.println("Src Port = " + PortHelper.getConcatenatedString(srcPort));
            db.println("Dst Slot = " + dstSlot);
            db.println("Dst Port = " + PortHelper.getConcatenatedString(dstPort));
            db.println("  Nodes List: ");
            synchronized (nodesList) {
                for (Iterator i = nodesList.iterator(); i.hasNext();) {
                    INetElement elem = (INetElement)i.next();
                    db.println("    " + elem.getHostName());
                }
            }
            db.println("  Links List:");
            synchronized (linksList) {
                for (Iterator i = linksList.iterator(); i.hasNext();) {
                    INetLink elem = (INetLink)i.next();
                    db.println("    " + elem.prettyString());
                }
            }
        }

        /**
         * Goes through setCost, so it only marks the change and does not notify.
         */
        public final void setLinkCost(int cost) {
            setCost(cost);
        }

        public final void dumpObservers() {
            db.println("NL observers:");
            printObservers();
        }
    }
}
