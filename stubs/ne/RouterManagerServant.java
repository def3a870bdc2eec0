/*
 * Stand-in for a network element: its OSI::RouterManager object (the OSI routers of the node).
 * Each router is kept in the element's state ("attr.osi.router.<number>=<enabled> <area address
 * (hex)> ...": the first area address is the primary one, the others manual ones); a router's
 * system id is 0, the router number less one and the element's IPv4 address. Its routing table
 * (GRI: the intermediate systems it routes to) and end-system table (ESI) are kept in the state too,
 * a row each: "attr.osi.router.<number>.gri.<k>=<route priority> <destination NSAP (hex)> <link
 * type> <slot>/<port> or LAN <route rank> [<SNPA (hex)>]" and "attr.osi.router.<number>.esi.<k>=<link
 * type> <slot>/<port> or LAN <destination NSAP (hex)> [<SNPA (hex)>]", k from 1; a DCC is named by its
 * port, the SNPA (a MAC address) is given on the LAN only. The element serves routers 1 to its
 * router count ("attr.osi.maxRouterCount", 8 unless set); a router above it is none.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.idl.OSI.sEscbEntry;
import sellatix.cms.idl.OSI.sEsiEntry;
import sellatix.cms.idl.OSI.sGrcbEntry;
import sellatix.cms.idl.OSI.sGriEntry;
import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.idl.OSI.xCannotRemovePaa;
import sellatix.cms.idl.OSI.xDuplicateAreaAddress;
import sellatix.cms.idl.OSI.xMaxMaa;
import sellatix.cms.idl.OSI.xNoSuchAreaAddress;
import sellatix.cms.idl.OSI.xNoSuchRouter;
import sellatix.cms.idl.OSI.xRouterNotEnabled;

final class RouterManagerServant extends Servant {

    private static final String ROUTER = "osi.router.";
    private static final short MAX_ROUTERS = 8;
    private static final int MAX_AREAS = 3;

    RouterManagerServant(NeState ne) {
        super(ne, "osi");
    }

    /** The number of routers the element serves: "attr.osi.maxRouterCount", MAX_ROUTERS unless set. */
    static short maxRouters(NeState ne) {
        return Short.parseShort(String.valueOf(ne.attributes.getOrDefault("osi.maxRouterCount", MAX_ROUTERS)));
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b)
            s.append(String.format("%02X", x & 0xff));
        return s.toString();
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** The router's fields: enabled, then its area addresses (hex), the primary one first. */
    private List<String> router(short n) throws xNoSuchRouter {
        Object r = ne.attributes.get(ROUTER + n);
        if (r == null || n > maxRouters(ne))
            throw new xNoSuchRouter("no OSI router " + n);
        return new ArrayList<>(Arrays.asList(r.toString().trim().split("\\s+")));
    }

    private void store(short n, List<String> fields) {
        ne.attributes.put(ROUTER + n, String.join(" ", fields));
        ne.changed("osi");
    }

    private List<String> enabledRouter(short n) throws xNoSuchRouter, xRouterNotEnabled {
        List<String> r = router(n);
        if (!Boolean.parseBoolean(r.get(0)))
            throw new xRouterNotEnabled("OSI router " + n + " is not enabled");
        return r;
    }

    private byte[] systemId(short n) throws java.net.UnknownHostException {
        byte[] v4 = java.net.InetAddress.getByName(ne.nodeName).getAddress();
        return new byte[] {0, (byte) (n - 1), v4[0], v4[1], v4[2], v4[3]};
    }

    private sRouter info(short n) throws Exception {
        List<String> r = router(n);
        byte[][] areas = new byte[r.size() - 1][];
        for (int i = 1; i < r.size(); i++)
            areas[i - 1] = bytes(r.get(i));
        return new sRouter(Boolean.parseBoolean(r.get(0)), n, systemId(n), areas);
    }

    /** The rows of a router's GRI or ESI table ("gri" or "esi"), each split into its fields. */
    private List<String[]> table(short n, String kind) throws xNoSuchRouter {
        router(n);
        List<String[]> rows = new ArrayList<>();
        for (int k = 1; ne.attributes.containsKey(ROUTER + n + "." + kind + "." + k); k++)
            rows.add(ne.attributes.get(ROUTER + n + "." + kind + "." + k).toString().trim().split("\\s+"));
        return rows;
    }

    /** The DCC index of a link: the index of its port "<slot>/<port>", 0 for the LAN. */
    private static int dccIndex(String where) {
        String[] sp = where.split("/");
        return sp.length < 2 ? 0 : EquipmentServant.portIndex(Integer.parseInt(sp[0]), Integer.parseInt(sp[1]));
    }

    /** Field i as an SNPA, none if the row has no such field. */
    private static byte[] snpa(String[] f, int i) {
        return f.length > i ? bytes(f[i]) : new byte[0];
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        short n = a.length > 0 && a[0] instanceof Short ? (Short) a[0] : 0;
        switch (op) {
        case "getMaxRouterCount":
            return maxRouters(ne);
        case "getRouters": {
            List<sRouter> list = new ArrayList<>();
            for (short i = 1; i <= maxRouters(ne); i++)
                if (ne.attributes.containsKey(ROUTER + i))
                    list.add(info(i));
            return list.toArray(new sRouter[0]);
        }
        case "getInfo":
            return info(n);
        case "getSystemId":
            router(n);
            return systemId(n);
        case "isEnabled":
            return Boolean.parseBoolean(router(n).get(0));
        case "setEnabled": {
            List<String> r = router(n);
            r.set(0, a[1].toString());
            store(n, r);
            return null;
        }
        case "hasMaa":
            return router(n).subList(1, router(n).size()).contains(hex((byte[]) a[1]));
        case "addMaa": {
            List<String> r = enabledRouter(n);
            if (r.contains(hex((byte[]) a[1])))
                throw new xDuplicateAreaAddress(hex((byte[]) a[1]) + " is an area address of router " + n + " already");
            if (r.size() - 1 >= MAX_AREAS)
                throw new xMaxMaa("a router has " + MAX_AREAS + " area addresses at most");
            r.add(hex((byte[]) a[1]));
            store(n, r);
            return null;
        }
        case "removeMaa": {
            List<String> r = enabledRouter(n);
            int i = r.indexOf(hex((byte[]) a[1]));
            if (i < 1)
                throw new xNoSuchAreaAddress(hex((byte[]) a[1]) + " is no area address of router " + n);
            if (i == 1)
                throw new xCannotRemovePaa("the primary area address stays");
            r.remove(i);
            store(n, r);
            return null;
        }
        case "changePaa": {
            List<String> r = enabledRouter(n);
            String paa = hex((byte[]) a[1]);
            if (r.indexOf(paa) > 1)
                throw new xDuplicateAreaAddress(paa + " is a manual area address of router " + n);
            if (r.size() > 1)
                r.set(1, paa);
            else
                r.add(paa);
            store(n, r);
            return null;
        }
        case "getGriTable": {
            List<sGriEntry> list = new ArrayList<>();
            for (String[] f : table(n, "gri"))
                list.add(new sGriEntry(Short.parseShort(f[0]), bytes(f[1]), new sGrcbEntry[] {new sGrcbEntry(
                        constant(eLinkType.class, f[2]), dccIndex(f[3]), Short.parseShort(f[4]), snpa(f, 5))}));
            return list.toArray(new sGriEntry[0]);
        }
        case "getEsiTable": {
            List<sEsiEntry> list = new ArrayList<>();
            for (String[] f : table(n, "esi"))
                list.add(new sEsiEntry(constant(eLinkType.class, f[0]), dccIndex(f[1]),
                        new sEscbEntry[] {new sEscbEntry(bytes(f[2]), snpa(f, 3))}));
            return list.toArray(new sEsiEntry[0]);
        }
        default:
            return super.call(op, a, m);
        }
    }
}
