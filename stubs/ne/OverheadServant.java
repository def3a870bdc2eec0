/*
 * Stand-in for a network element: its SonetTopology::OverheadFactory object and the overhead
 * connections it holds on the ports of its optical cards, each a CORBA object of its own
 * (SonetTopology::OverheadTermination, SonetTopology::OverheadXConnection). The node's DCC
 * terminations are its DCCs (NetworkConfigServant, "network.dcc.<index>": the termination's index);
 * creating an SDCC or LDCC termination adds a DCC, destroying one removes it (and the link over
 * it from the OSPF topology, an event of the node's OSPF object). Other terminations
 * (IP tunnels, orderwire, user data channels) and the cross-connects of DCC tunnels are kept as
 * clients create them. A channel of a port takes one connection at a time.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sUniqueCktIdPart;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.SonetMedia.eOverheadChannelType;
import sellatix.cms.idl.SonetMedia.sOverheadChannel;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;
import sellatix.cms.idl.SonetMedia.sOverheadXcon;
import sellatix.cms.idl.SonetTopology.OverheadTermination;
import sellatix.cms.idl.SonetTopology.OverheadTerminationOperations;
import sellatix.cms.idl.SonetTopology.OverheadTerminationPOATie;
import sellatix.cms.idl.SonetTopology.OverheadXConnection;
import sellatix.cms.idl.SonetTopology.OverheadXConnectionOperations;
import sellatix.cms.idl.SonetTopology.OverheadXConnectionPOATie;
import sellatix.cms.idl.SonetTopology.sOverheadIpTunnel;
import sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem;
import sellatix.cms.idl.SonetTopology.sOverheadTermItem;
import sellatix.cms.idl.SonetTopology.sOverheadXconItem;
import sellatix.cms.idl.SonetTopology.xInvalidOverheadTerm;
import sellatix.cms.idl.SonetTopology.xInvalidOverheadXcon;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;

final class OverheadServant extends Servant {

    /** Indexes of the terminations other than DCCs, and of the cross-connects. */
    private static final int FIRST_TERM = 100;
    private static final int FIRST_XCON = 1000;

    /** One overhead connection: a termination (term set) or a cross-connect (xcon set). */
    private final class Conn {
        final int index;
        sCircuitId circuitId;
        sOverheadTerm term;
        sOverheadXcon xcon;
        sOverheadIpTunnel ipTunnel;
        org.omg.CORBA.Object ref;
        boolean ospf = true;
        boolean farEndForeign;
        sellatix.cms.idl.Common.sIpAddr farEnd;

        Conn(int index) {
            this.index = index;
        }
    }

    private final ORB orb;
    /** The terminations other than DCCs and the cross-connects, by index. */
    private final Map<Integer, Conn> conns = new LinkedHashMap<>();
    /** The connection objects of the DCC terminations, by DCC index. */
    private final Map<Integer, Conn> dccs = new LinkedHashMap<>();
    private int nextTerm = FIRST_TERM;
    private int nextXcon = FIRST_XCON;

    OverheadServant(NeState ne, ORB orb) {
        super(ne, "overhead");
        this.orb = orb;
    }

    private static sCircuitId none() {
        return new sCircuitId(0, new sUniqueCktIdPart(0));
    }

    /** The slot and port of a port's entity index; null if it is no port. */
    private int[] slotPort(int index) {
        for (int slot : ne.slots.keySet())
            for (int port = 1; port <= 16; port++)
                if (EquipmentServant.portIndex(slot, port) == index)
                    return new int[] {slot, port};
        return null;
    }

    /** The connection of the element's DCC of that index, its object made on first use. */
    private Conn dcc(NetworkConfigServant.Dcc d) {
        Conn c = dccs.computeIfAbsent(d.index, i -> {
            Conn n = new Conn(i);
            n.circuitId = none();
            return n;
        });
        int port = EquipmentServant.portIndex(d.slot, d.port);
        c.term = new sOverheadTerm(new sOverheadChannel(port,
                d.type.equals("LDCC") ? eOverheadChannelType.LDCC : eOverheadChannelType.SDCC), port);
        ref(c);
        return c;
    }

    private void ref(Conn c) {
        if (c.ref == null)
            c.ref = c.xcon == null
                    ? new OverheadTerminationPOATie(new ConnServant(c).operations(OverheadTerminationOperations.class))._this(orb)
                    : new OverheadXConnectionPOATie(new ConnServant(c).operations(OverheadXConnectionOperations.class))._this(orb);
    }

    /** All terminations: the DCCs, then the others. */
    private List<Conn> terms() {
        List<Conn> list = new ArrayList<>();
        for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
            list.add(dcc(d));
        for (Conn c : conns.values())
            if (c.term != null)
                list.add(c);
        return list;
    }

    private static boolean same(sOverheadChannel a, sOverheadChannel b) {
        return a.line == b.line && a.type.value() == b.type.value();
    }

    /** Whether a channel of a port is taken by a termination or a cross-connect. */
    private boolean inUse(sOverheadChannel ch) {
        for (Conn c : terms())
            if (same(c.term.channel, ch))
                return true;
        for (Conn c : conns.values())
            if (c.xcon != null && (same(c.xcon.a, ch) || same(c.xcon.b, ch)))
                return true;
        return false;
    }

    private Conn newTerm(sCircuitId id, sOverheadTerm term) throws Exception {
        if (slotPort(term.channel.line) == null)
            throw new xInvalidOverheadTerm("no port " + term.channel.line);
        if (inUse(term.channel))
            throw new xInUse("the channel is in use");
        int type = term.channel.type.value();
        if (type == eOverheadChannelType._SDCC || type == eOverheadChannelType._LDCC) {
            // a DCC termination: a DCC of the element, in the backbone area
            int index = 1;
            while (ne.attributes.containsKey(NetworkConfigServant.DCC + index))
                index++;
            int[] sp = slotPort(term.channel.line);
            ne.attributes.put(NetworkConfigServant.DCC + index,
                    sp[0] + "/" + sp[1] + " " + (type == eOverheadChannelType._SDCC ? "SDCC" : "LDCC") + " 0.0.0.0");
            Conn c = dcc(new NetworkConfigServant.Dcc(ne, index));
            c.circuitId = id;
            listChanged(ObjectType.ObjectOverheadTermList);
            ne.changed(ObjectType.ObjectOspf, 1, eUpdateType.ObjectChangedMsg);
            return c;
        }
        Conn c = new Conn(nextTerm++);
        c.circuitId = id;
        c.term = term;
        conns.put(c.index, c);
        ref(c);
        listChanged(ObjectType.ObjectOverheadTermList);
        return c;
    }

    private void listChanged(ObjectType list) {
        ne.changed(list, 0, eUpdateType.ObjectAddedMsg);
    }

    private sOverheadTermItem item(Conn c) {
        return new sOverheadTermItem(OverheadTerminationHelperNarrow(c.ref), c.index, c.circuitId, c.term);
    }

    private static OverheadTermination OverheadTerminationHelperNarrow(org.omg.CORBA.Object o) {
        return sellatix.cms.idl.SonetTopology.OverheadTerminationHelper.narrow(o);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "overheadTermItemList": {
            List<sOverheadTermItem> list = new ArrayList<>();
            for (Conn c : terms())
                list.add(item(c));
            return list.toArray(new sOverheadTermItem[0]);
        }
        case "overheadXconItemList": {
            List<sOverheadXconItem> list = new ArrayList<>();
            for (Conn c : conns.values())
                if (c.xcon != null)
                    list.add(new sOverheadXconItem(sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.narrow(c.ref),
                            c.index, c.circuitId, c.xcon));
            return list.toArray(new sOverheadXconItem[0]);
        }
        case "getOverheadIpTunnelTermList": {
            List<sOverheadIpTunnelItem> list = new ArrayList<>();
            for (Conn c : conns.values())
                if (c.ipTunnel != null)
                    list.add(new sOverheadIpTunnelItem(item(c), c.ipTunnel));
            return list.toArray(new sOverheadIpTunnelItem[0]);
        }
        case "createOverheadTerm":
        case "createOverheadTermWithOsi":
        case "createOverheadTermWithLapd":
        case "createOverheadUdcTerm":
            return OverheadTerminationHelperNarrow(newTerm((sCircuitId) a[0], (sOverheadTerm) a[1]).ref);
        case "createOverheadIpTunnelTerm": {
            Conn c = newTerm((sCircuitId) a[0], (sOverheadTerm) a[1]);
            c.ipTunnel = (sOverheadIpTunnel) a[2];
            return OverheadTerminationHelperNarrow(c.ref);
        }
        case "createOverheadXcon": {
            sOverheadXcon x = (sOverheadXcon) a[1];
            if (slotPort(x.a.line) == null || slotPort(x.b.line) == null || same(x.a, x.b))
                throw new xInvalidOverheadXcon("a cross-connect joins channels of two ports");
            if (inUse(x.a) || inUse(x.b))
                throw new xInUse("the channel is in use");
            Conn c = new Conn(nextXcon++);
            c.circuitId = (sCircuitId) a[0];
            c.xcon = x;
            conns.put(c.index, c);
            ref(c);
            listChanged(ObjectType.ObjectOverheadXconList);
            return sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.narrow(c.ref);
        }
        case "getOverheadTermination": {
            sOverheadTerm t = (sOverheadTerm) a[0];
            for (Conn c : terms())
                if (same(c.term.channel, t.channel))
                    return OverheadTerminationHelperNarrow(c.ref);
            throw new xNoSuchConnection("no termination on that channel");
        }
        case "getOverheadXConnection": {
            sOverheadXcon x = (sOverheadXcon) a[0];
            for (Conn c : conns.values())
                if (c.xcon != null && (same(c.xcon.a, x.a) && same(c.xcon.b, x.b) || same(c.xcon.a, x.b) && same(c.xcon.b, x.a)))
                    return sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.narrow(c.ref);
            throw new xNoSuchConnection("no cross-connect of those channels");
        }
        default:
            return super.call(op, a, m);
        }
    }

    /** One overhead termination or cross-connect. */
    private final class ConnServant extends Servant {
        private final Conn c;

        ConnServant(Conn c) {
            super(OverheadServant.this.ne, "overhead." + c.index);
            this.c = c;
        }

        private boolean isDcc() {
            return c.xcon == null && dccs.get(c.index) == c;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            switch (op) {
            case "objIndex":
                return c.index;
            case "circuitId":
                if (a.length == 0)
                    return c.circuitId;
                c.circuitId = (sCircuitId) a[0];
                return null;
            case "term":
                if (a.length == 0)
                    return c.term;
                c.term = (sOverheadTerm) a[0];
                return null;
            case "xcon":
                if (a.length == 0)
                    return c.xcon;
                c.xcon = (sOverheadXcon) a[0];
                return null;
            case "isOspfEnable":
                return c.ospf;
            case "setOspfEnable":
                c.ospf = (Boolean) a[0];
                return null;
            case "isFarEndForeign":
                return c.farEndForeign;
            case "setFarEndIsForeign":
                c.farEndForeign = (Boolean) a[0];
                return null;
            case "getFarEndIpAddress":
                return c.farEnd == null ? NodeServant.address(null) : c.farEnd;
            case "setFarEndIpAddress":
                c.farEnd = (sellatix.cms.idl.Common.sIpAddr) a[0];
                return null;
            case "getIpTunnel":
                if (c.ipTunnel == null)
                    throw new xUnsupportedOperation("not an IP tunnel");
                return c.ipTunnel;
            case "setIpTunnel":
                if (c.ipTunnel == null)
                    throw new xUnsupportedOperation("not an IP tunnel");
                c.ipTunnel = (sOverheadIpTunnel) a[0];
                return null;
            case "destroy":
                if (isDcc()) {
                    ne.attributes.remove(NetworkConfigServant.DCC + c.index);
                    ne.attributes.remove(NetworkConfigServant.DCC + c.index + ".neighbour");
                    ne.attributes.remove(NetworkConfigServant.DCC + c.index + ".farEnd");
                    dccs.remove(c.index);
                    // the DCC's link leaves the node's OSPF topology
                    ne.changed(ObjectType.ObjectOspf, 1, eUpdateType.ObjectChangedMsg);
                } else {
                    conns.remove(c.index);
                }
                ne.changed(c.xcon == null ? ObjectType.ObjectOverheadTerm : ObjectType.ObjectOverheadXcon, c.index,
                        eUpdateType.ObjectDeletedMsg);
                return null;
            default:
                return super.call(op, a, m);
            }
        }
    }
}
