/*
 * Stand-in for a network element: its Epos::MSTBridge object, the bridge of its Ethernet cards.
 * It holds the element's VLANs: the default VLAN 1 and those of the settings
 * ("attr.bridge.vlan.<id>=<name>"), which clients create and delete; the spanning trees
 * ("attr.bridge.spanningTrees", ids separated by blanks) and the bridge ports with the VLANs
 * each one carries ("attr.bridge.port.<port id>=<vlan ids>"). A VLAN that a port carries is in
 * use. Like the element, it refuses an id out of 1..4093, a name longer than 32 characters, and
 * an id or name that a VLAN has already; each change is told to the clients as a change of the
 * bridge's structure.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Epos.sBridgeId;
import sellatix.cms.idl.Epos.sSpanningTreeAdminInfo;
import sellatix.cms.idl.Epos.sSpanningTreeInfo;
import sellatix.cms.idl.Epos.xDuplicateVlan;
import sellatix.cms.idl.Epos.xNoSuchSpanningTree;
import sellatix.cms.idl.Epos.xNoSuchVlan;
import sellatix.cms.idl.Epos.xVlanIdOutOfRange;
import sellatix.cms.idl.Epos.xVlanInUse;
import sellatix.cms.idl.Epos.xVlanNameTooLong;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.Vlan.sVlanInfo;

final class MSTBridgeServant extends Servant {

    private static final String VLAN = "bridge.vlan.", PORT = "bridge.port.";
    private static final int MAX_VLAN_ID = 4093, MAX_NAME = 32;

    MSTBridgeServant(NeState ne) {
        super(ne, "bridge");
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

    /** The bridge ports with the VLANs each carries. */
    private Map<Integer, short[]> ports() {
        Map<Integer, short[]> m = new TreeMap<>();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet())
            if (e.getKey().startsWith(PORT))
                m.put(Integer.valueOf(e.getKey().substring(PORT.length())), shorts(e.getValue().toString()));
        return m;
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
            ne.attributes.put(PORT + a[0], sb.toString().trim());
            return null;
        }
        case "finalizePortProvisioning":
            return null;
        default:
            return super.call(op, a, m);
        }
    }

    /** The settings of a spanning tree: priority, maximum age, hello time and forward delay. */
    private sSpanningTreeAdminInfo admin(short s) {
        Object v = ne.attributes.get("bridge.stp." + s);
        String[] w = (v == null ? "32768 20 2 15" : v.toString()).trim().split("\\s+");
        return new sSpanningTreeAdminInfo(Short.parseShort(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2]),
                Integer.parseInt(w[3]));
    }

    /** The bridge id: the priority and the bridge's MAC address, made from the node id. */
    private byte[] bridgeId(short priority) {
        return new byte[] { (byte) (priority >> 8), (byte) priority, 0, 0x10, (byte) 0xcf, 0, (byte) (ne.nodeId >> 8),
                (byte) ne.nodeId };
    }
}
