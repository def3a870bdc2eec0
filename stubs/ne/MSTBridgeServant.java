/*
 * Stand-in for a network element: its Epos::MSTBridge object, the bridge of its Ethernet cards.
 * It holds the element's VLANs: the default VLAN 1 and those of the settings
 * ("attr.bridge.vlan.<id>=<name>"), which clients create and delete; the spanning trees
 * ("attr.bridge.spanningTrees", ids separated by blanks) and its ports, those of the Ethernet
 * (E100T-12, E1000-2) cards and each such card's backplane port (port 32), with the VLANs each one
 * carries ("attr.bridge.port.<slot>/<port>=<vlan ids>", VLAN 1 by default) and leaves untagged (the
 * first of them unless set). A VLAN that a port
 * carries is in use. Like the element, it refuses an id out of 1..4093, a name longer than 32 characters, and
 * an id or name that a VLAN has already; each change is told to the clients as a change of the
 * bridge's structure. The MAC addresses the bridge has learned on a port ("attr.bridge.learned.<slot>/<port>=
 * <MAC> <VLAN id>, ...") are listed per card and cleared by clients. A circuit joins and leaves the bridge
 * with its cross-connects (SonetServant): its end ports are the trunks of the cards that they join.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.omg.CORBA.IntHolder;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Epos.eBridgePortState;
import sellatix.cms.idl.Epos.eCardMode;
import sellatix.cms.idl.Epos.eEncapsulationType;
import sellatix.cms.idl.Epos.sBridgeId;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2;
import sellatix.cms.idl.Epos.sBridgePortInfo;
import sellatix.cms.idl.Epos.sCIR;
import sellatix.cms.idl.Epos.sEtherCardAdminInfo;
import sellatix.cms.idl.Epos.sLearnedAddress;
import sellatix.cms.idl.Epos.sSpanningTreeAdminInfo;
import sellatix.cms.idl.Epos.sSpanningTreeInfo;
import sellatix.cms.idl.Epos.xDuplicateVlan;
import sellatix.cms.idl.Epos.xNoSuchCircuit;
import sellatix.cms.idl.Epos.xNoSuchSpanningTree;
import sellatix.cms.idl.Epos.xNoSuchVlan;
import sellatix.cms.idl.Epos.xVlanIdOutOfRange;
import sellatix.cms.idl.Epos.xVlanInUse;
import sellatix.cms.idl.Epos.xVlanNameTooLong;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.SonetTopology.sBridgePortAssociation;
import sellatix.cms.idl.Vlan.sVlanInfo;

final class MSTBridgeServant extends Servant {

    private static final String VLAN = "bridge.vlan.", PORT = "bridge.port.", LEARNED = "bridge.learned.";
    private static final int MAX_VLAN_ID = 4093, MAX_NAME = 32;
    /** The Ethernet cards whose ports are bridge ports, with their number of ports. */
    private static final Map<String, Integer> ETHER_PORTS = Map.of("EPOS_100_LINE_CARD", 12, "EPOS_1000_LINE_CARD", 2);

    /** The STS pools and, through them, the cross-connects that join the Ethernet cards' trunks. */
    private final SonetMediaServant media;

    MSTBridgeServant(NeState ne, SonetMediaServant media) {
        super(ne, "bridge");
        this.media = media;
        ne.attributes.putIfAbsent(VLAN + 1, "default");
    }

    /** The VLANs by id. */
    private Map<Short, String> vlans() {
        Map<Short, String> m = new TreeMap<>();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet())
            if (e.getKey().startsWith(VLAN))
                m.put(Short.valueOf(e.getKey().substring(VLAN.length())), e.getValue().toString());
        return m;
    }

    /** The bridge ports (the ports of the Ethernet cards, by entity index) and the VLANs each carries. */
    private Map<Integer, short[]> ports() {
        Map<Integer, short[]> m = new TreeMap<>();
        for (Map.Entry<Integer, String> card : ne.cards.entrySet()) {
            Integer count = ETHER_PORTS.get(card.getValue().split(",")[0].trim());
            for (int port = 1; count != null && port <= count; port++) {
                Object v = ne.attributes.get(PORT + card.getKey() + "/" + port);
                m.put(EquipmentServant.portIndex(card.getKey(), port), shorts(v == null ? "1" : v.toString()));
            }
            // The card's backplane port, its bridge trunk onto the STSs (PortServant.TRUNK).
            if (count != null) {
                Object v = ne.attributes.get(PORT + card.getKey() + "/" + PortServant.TRUNK);
                m.put(EquipmentServant.portIndex(card.getKey(), PortServant.TRUNK),
                        shorts(v == null ? "1" : v.toString()));
            }
        }
        return m;
    }

    /**
     * The VLANs that the trunks (backplane ports) of the Ethernet cards among a circuit's ends carry, with
     * their names: those of a circuit of the settings.
     */
    static sVlanInfo[] trunkVlans(NeState ne, SonetMediaServant.Port... ends) {
        Map<Short, sVlanInfo> m = new TreeMap<>();
        for (SonetMediaServant.Port p : ends)
            if (p.ether()) {
                Object v = ne.attributes.get(PORT + p.slot + "/" + PortServant.TRUNK);
                for (short id : shorts(v == null ? "1" : v.toString()))
                    m.put(id, new sVlanInfo(id, String.valueOf(ne.attributes.getOrDefault(VLAN + id, id == 1 ? "default" : ""))));
            }
        return m.values().toArray(new sVlanInfo[0]);
    }

    /** The settings key of a bridge port: its slot and port number. */
    private static String portKey(int index) {
        return (index >> 8) - EquipmentServant.portIndex(0, 0) / 256 + "/" + (index & 0xff);
    }

    private static short[] shorts(String s) {
        String[] w = s.trim().isEmpty() ? new String[0] : s.trim().split("[\\s,]+");
        short[] r = new short[w.length];
        for (int i = 0; i < w.length; i++)
            r[i] = Short.parseShort(w[i]);
        return r;
    }

    private short[] spanningTrees() {
        Object s = ne.attributes.get("bridge.spanningTrees");
        return shorts(s == null ? "1" : s.toString());
    }

    private boolean inUse(short vlan) {
        for (short[] carried : ports().values())
            for (short v : carried)
                if (v == vlan)
                    return true;
        return false;
    }

    private String vlan(short id) throws xNoSuchVlan {
        String name = vlans().get(id);
        if (name == null)
            throw new xNoSuchVlan("no VLAN " + id);
        return name;
    }

    private short spanningTree(short id) throws xNoSuchSpanningTree {
        for (short s : spanningTrees())
            if (s == id)
                return s;
        throw new xNoSuchSpanningTree("no spanning tree " + id);
    }

    private void structureChanged() {
        ne.changed(ObjectType.ObjectEtherBridge, 0, eUpdateType.ObjectAddedMsg);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getVlanList": {
            Map<Short, String> v = vlans();
            short[] ids = new short[v.size()];
            int i = 0;
            for (short id : v.keySet())
                ids[i++] = id;
            return ids;
        }
        case "getVlanInfoList": {
            List<sVlanInfo> l = new ArrayList<>();
            for (Map.Entry<Short, String> e : vlans().entrySet())
                l.add(new sVlanInfo(e.getKey(), e.getValue()));
            return l.toArray(new sVlanInfo[0]);
        }
        case "getVlanName":
            return vlan((Short) a[0]);
        case "getNextVlan": {
            vlan((Short) a[0]);
            for (short id : vlans().keySet())
                if (id > (Short) a[0])
                    return id;
            throw new xNoSuchVlan("no VLAN after " + a[0]);
        }
        case "isVlanInUse":
            vlan((Short) a[0]);
            return inUse((Short) a[0]);
        case "createVlan":
        case "setVlanName": {
            short id = (Short) a[0];
            String name = (String) a[1];
            if (op.equals("createVlan") && (id < 1 || id > MAX_VLAN_ID))
                throw new xVlanIdOutOfRange("VLAN id " + id + " is not within 1.." + MAX_VLAN_ID);
            if (name.length() > MAX_NAME)
                throw new xVlanNameTooLong("a VLAN name has at most " + MAX_NAME + " characters");
            Map<Short, String> v = vlans();
            if (op.equals("setVlanName"))
                vlan(id);
            else if (v.containsKey(id))
                throw new xDuplicateVlan("VLAN " + id + " exists");
            for (Map.Entry<Short, String> e : v.entrySet())
                if (e.getKey() != id && e.getValue().equals(name))
                    throw new xDuplicateVlan("VLAN " + e.getKey() + " has the name " + name);
            ne.attributes.put(VLAN + id, name);
            structureChanged();
            return null;
        }
        case "deleteVlan": {
            short id = (Short) a[0];
            vlan(id);
            if (id == 1 || inUse(id))
                throw new xVlanInUse("VLAN " + id + " is in use");
            ne.attributes.remove(VLAN + id);
            structureChanged();
            return null;
        }
        case "getSpanningTreeList":
            return spanningTrees();
        case "getSpanningTreeInfo": {
            short s = spanningTree((Short) a[0]);
            sSpanningTreeAdminInfo ad = admin(s);
            sBridgeId me = new sBridgeId(bridgeId(ad.priority));
            return new sSpanningTreeInfo(me, (int) ((System.currentTimeMillis() - ne.bootMillis) / 1000), 0, me, 0, 0,
                    ad.bridgeMaxAge, ad.bridgeHelloTime, 1, ad.bridgeForwardDelay);
        }
        case "getSpanningTreeAdminInfo":
            return admin(spanningTree((Short) a[0]));
        case "setSpanningTreeAdminInfo": {
            short s = spanningTree((Short) a[0]);
            sSpanningTreeAdminInfo ad = (sSpanningTreeAdminInfo) a[1];
            ne.attributes.put("bridge.stp." + s, ad.priority + " " + ad.bridgeMaxAge + " " + ad.bridgeHelloTime + " "
                    + ad.bridgeForwardDelay);
            ne.changed(ObjectType.ObjectSpanningTree, s, eUpdateType.ObjectChangedMsg);
            return null;
        }
        case "getPortList": {
            Map<Integer, short[]> p = ports();
            int[] ids = new int[p.size()];
            int i = 0;
            for (int id : p.keySet())
                ids[i++] = id;
            return ids;
        }
        case "getPortVlans": {
            short[] v = ports().get((Integer) a[0]);
            if (v == null)
                throw new xNoSuchInterface("no bridge port " + a[0]);
            return v;
        }
        case "setPortVlans":
        case "setPortVlansNoProv": {
            if (!ports().containsKey((Integer) a[0]))
                throw new xNoSuchInterface("no bridge port " + a[0]);
            StringBuilder sb = new StringBuilder();
            for (short v : (short[]) a[1]) {
                vlan(v);
                sb.append(v).append(' ');
            }
            ne.attributes.put(PORT + portKey((Integer) a[0]), sb.toString().trim());
            ne.changed(ObjectType.ObjectEtherBridge, 0, eUpdateType.ObjectChangedMsg);
            return null;
        }
        case "getPortVlanTagging": {
            short[] v = ports().get((Integer) a[0]);
            if (v == null)
                throw new xNoSuchInterface("no bridge port " + a[0]);
            Object untagged = ne.attributes.get("bridge.untagged." + portKey((Integer) a[0]));
            return untagged != null ? Short.valueOf(untagged.toString()) : v.length > 0 ? v[0] : (short) 1;
        }
        case "setPortVlanTagging":
        case "setPortVlanTaggingNoProv": {
            if (!ports().containsKey((Integer) a[0]))
                throw new xNoSuchInterface("no bridge port " + a[0]);
            vlan((Short) a[1]);
            ne.attributes.put("bridge.untagged." + portKey((Integer) a[0]), a[1].toString());
            return null;
        }
        case "getPortInfo": {
            int port = (Integer) a[0];
            if (!ports().containsKey(port))
                throw new xNoSuchInterface("no bridge port " + port);
            sBridgeId root = new sBridgeId(bridgeId(admin((short) 1).priority));
            return new sBridgePortInfo((short) (port & 0xff), eBridgePortState.PORT_STATE_FORWARDING,
                    new sEtherMacAddr(Arrays.copyOfRange(root.octets, 2, 8)), (short) 1, root, 0, root, (short) (port & 0xff), 1);
        }
        case "getPortAdminInfo":
        case "getPortAdminInfo_2_2": {
            sBridgePortAdminInfo_2_2 ad = portAdmin((Integer) a[0]);
            return op.endsWith("_2_2") ? ad : new sBridgePortAdminInfo(ad.portEnabled, ad.stpPriority, ad.stpPathCost,
                    ad.queuingPriority, ad.broadcastLimit, ad.cir);
        }
        case "setPortAdminInfo":
        case "setPortAdminInfoNoProv":
        case "setPortAdminInfo_2_2":
        case "setPortAdminInfoNoProv_2_2": {
            sBridgePortAdminInfo_2_2 ad = portAdmin((Integer) a[0]);
            if (a[1] instanceof sBridgePortAdminInfo) {
                sBridgePortAdminInfo n = (sBridgePortAdminInfo) a[1];
                ad = new sBridgePortAdminInfo_2_2(n.portEnabled, n.stpPriority, n.stpPathCost, n.queuingPriority,
                        n.broadcastLimit, n.cir, ad.stpEnabled, ad.encapType);
            } else
                ad = (sBridgePortAdminInfo_2_2) a[1];
            ne.attributes.put("bridge.portAdmin." + portKey((Integer) a[0]), ad);
            return null;
        }
        case "getEtherCardAdminInfo": {
            Object mode = ne.attributes.get("bridge.cardMode." + etherCard((Integer) a[0]));
            return new sEtherCardAdminInfo(mode != null ? (eCardMode) mode : eCardMode.MULTI_CARD_SWITCH);
        }
        case "setEtherCardAdminInfo":
            ne.attributes.put("bridge.cardMode." + etherCard((Integer) a[0]), ((sEtherCardAdminInfo) a[1]).cardMode);
            ne.changed(ObjectType.ObjectEntity, (Integer) a[0], eUpdateType.ObjectChangedMsg);
            return null;
        case "finalizePortProvisioning":
            return null;
        case "getCircuitEndPorts": {
            // The trunks (backplane ports) of the Ethernet cards that the circuit's cross-connects join, 0 for none.
            List<sBridgePortAssociation> joined = media.sonet.bridgePorts((sCircuitId) a[0]);
            if (joined == null)
                throw new xNoSuchCircuit("no cross-connect of circuit " + ((sCircuitId) a[0]).uniquePart.uniqueId);
            int[] ends = joined.stream().mapToInt(j -> j.ifIndex).distinct().toArray();
            ((IntHolder) a[1]).value = ends.length > 0 ? ends[0] : 0;
            ((IntHolder) a[2]).value = ends.length > 1 ? ends[1] : 0;
            return ends.length > 0;
        }
        case "createCircuit":
        case "changeCircuit":
        case "changeCircuitTest":
        case "createCircuitTest":
        case "createPointToPointCircuitTest": {
            // A circuit joins the bridge with its cross-connects (see getCircuitEndPorts); its VLANs must exist.
            for (short v : (short[]) a[a.length - 1])
                vlan(v);
            return op.endsWith("Test") ? Boolean.TRUE : null;
        }
        case "deleteCircuit":
        case "deleteCircuitTest":
            // The circuit leaves the bridge with its cross-connects.
            if (media.sonet.bridgePorts((sCircuitId) a[0]) == null)
                throw new xNoSuchCircuit("no cross-connect of circuit " + ((sCircuitId) a[0]).uniquePart.uniqueId);
            return op.endsWith("Test") ? Boolean.TRUE : null;
        case "getLearnedAddressList":
            return learned(etherCard((Integer) a[0])).toArray(new sLearnedAddress[0]);
        case "clearAllLearnedAddresses":
        case "deleteLearnedAddressList": {
            // Given addresses go by MAC, VLAN and port, by VLAN alone (staticSrcOnly false), or by port (allAddrs).
            int slot = etherCard((Integer) a[0]);
            List<sLearnedAddress> keep = learned(slot);
            for (sLearnedAddress g : a.length > 1 ? (sLearnedAddress[]) a[1] : keep.toArray(new sLearnedAddress[0]))
                keep.removeIf(l -> a.length == 1 || ((Boolean) a[4] ? l.ifIndex == g.ifIndex : l.vlanId == g.vlanId
                        && (!(Boolean) a[3] || l.ifIndex == g.ifIndex && Arrays.equals(l.macAddr.addr, g.macAddr.addr))));
            for (int port : ports().keySet())
                if (portKey(port).startsWith(slot + "/"))
                    ne.attributes.remove(LEARNED + portKey(port));
            for (sLearnedAddress l : keep)
                ne.attributes.merge(LEARNED + portKey(l.ifIndex), mac(l.macAddr) + " " + l.vlanId, (x, y) -> x + ", " + y);
            return true;
        }
        default:
            return super.call(op, a, m);
        }
    }

    /** The addresses learned on the ports of the Ethernet card in a slot. */
    private List<sLearnedAddress> learned(int slot) {
        List<sLearnedAddress> list = new ArrayList<>();
        for (int port : ports().keySet())
            if (portKey(port).startsWith(slot + "/"))
                for (String l : String.valueOf(ne.attributes.getOrDefault(LEARNED + portKey(port), "")).split(","))
                    if (!l.trim().isEmpty()) {
                        String[] f = l.trim().split("\\s+");
                        byte[] mac = new byte[6];
                        for (int i = 0; i < 6; i++)
                            mac[i] = (byte) Integer.parseInt(f[0].split("[-:]")[i], 16);
                        list.add(new sLearnedAddress(new sEtherMacAddr(mac), Short.parseShort(f[1]), port));
                    }
        return list;
    }

    private static String mac(sEtherMacAddr a) {
        StringBuilder sb = new StringBuilder();
        for (byte b : a.addr)
            sb.append(sb.length() == 0 ? "" : "-").append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /** The settings of a bridge port: as a client set them, else enabled, in the spanning tree, no rate limit. */
    private sBridgePortAdminInfo_2_2 portAdmin(int port) throws xNoSuchInterface {
        if (!ports().containsKey(port))
            throw new xNoSuchInterface("no bridge port " + port);
        Object ad = ne.attributes.get("bridge.portAdmin." + portKey(port));
        return ad != null ? (sBridgePortAdminInfo_2_2) ad
                : new sBridgePortAdminInfo_2_2(true, (byte) 32, 100, (byte) 0, (short) 0, new sCIR(0, 0, 0, 0), true,
                        eEncapsulationType.LEX);
    }

    /** The slot of an Ethernet card, given its entity index. */
    private int etherCard(int index) throws xNoSuchEquipment {
        int slot = index >> 12;
        String card = ne.cards.get(slot);
        if (card == null || !ETHER_PORTS.containsKey(card.split(",")[0].trim()))
            throw new xNoSuchEquipment("no Ethernet card " + index);
        return slot;
    }

    /** The settings of a spanning tree: priority, maximum age, hello time and forward delay. */
    private sSpanningTreeAdminInfo admin(short s) {
        Object v = ne.attributes.get("bridge.stp." + s);
        String[] w = (v == null ? "32768 20 2 15" : v.toString()).trim().split("\\s+");
        return new sSpanningTreeAdminInfo((short) Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2]),
                Integer.parseInt(w[3]));
    }

    /** The bridge id: the priority and the bridge's MAC address, made from the node id. */
    private byte[] bridgeId(short priority) {
        return new byte[] { (byte) (priority >> 8), (byte) priority, 0, 0x10, (byte) 0xcf, 0, (byte) (ne.nodeId >> 8),
                (byte) ne.nodeId };
    }
}
