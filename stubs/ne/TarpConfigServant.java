/*
 * Stand-in for a network element: its OSI::TarpConfig object. The TARP settings and timers, the
 * TARP data cache (TID to NSAP; "attr.tarp.cache=<tid>=<hex nsap> ...", the element's own TID
 * being its node name) and the manual adjacency table ("attr.tarp.adjacencies=<1 or 2>=<hex nsap>
 * ...") come from the settings and are kept in the state as clients change them. A TID that is
 * not in the cache starts a TARP request.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sellatix.cms.idl.OSI.eMatLevel;
import sellatix.cms.idl.OSI.sMatEntry;
import sellatix.cms.idl.OSI.sTarpConfig;
import sellatix.cms.idl.OSI.sTarpRoute;
import sellatix.cms.idl.OSI.xDuplicateMAT;
import sellatix.cms.idl.OSI.xDuplicateTDC;
import sellatix.cms.idl.OSI.xMaxTdcEntries;
import sellatix.cms.idl.OSI.xNoSuchMatEntry;
import sellatix.cms.idl.OSI.xNoSuchTdcEntry;
import sellatix.cms.idl.OSI.xTarpRequestInitiated;

final class TarpConfigServant extends Servant {

    private static final int MAX_CACHE = 100;
    private static final int MAX_ADJACENCIES = 16;
    /** The default of the timers T1 to T4 (seconds). */
    private static final String TIMERS = "15 25 40 20";

    TarpConfigServant(NeState ne) {
        super(ne, "tarp");
    }

    private short number(String name, String otherwise) {
        return Short.parseShort(String.valueOf(ne.attributes.getOrDefault("tarp." + name, otherwise)).trim());
    }

    private void set(String name, Object value) {
        ne.attributes.put("tarp." + name, String.valueOf(value));
        ne.changed("tarp");
    }

    /** Hex bytes, as the settings give an NSAP. */
    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b)
            s.append(String.format("%02X", x & 0xff));
        return s.toString();
    }

    /** "<key>=<hex> ..." settings as a map. */
    private Map<String, String> pairs(String name) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String p : String.valueOf(ne.attributes.getOrDefault("tarp." + name, "")).trim().split("\\s+"))
            if (p.indexOf('=') > 0)
                map.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
        return map;
    }

    private void store(String name, Map<String, String> map) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet())
            b.append(b.length() == 0 ? "" : " ").append(e.getKey()).append('=').append(e.getValue());
        set(name, b);
    }

    /** The cache: the element's own TID first (dynamic), then the entries of the settings and clients. */
    private List<sTarpRoute> cache() throws java.net.UnknownHostException {
        List<sTarpRoute> list = new ArrayList<>();
        list.add(new sTarpRoute(String.valueOf(ne.attributes.getOrDefault("node.name", ne.nodeName)),
                OsiGeneralServant.nsap(ne, (byte) 0), true));
        for (Map.Entry<String, String> e : pairs("cache").entrySet())
            list.add(new sTarpRoute(e.getKey(), bytes(e.getValue()), false));
        return list;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getConfig": {
            String[] t = String.valueOf(ne.attributes.getOrDefault("tarp.timers", TIMERS)).trim().split("\\s+");
            short[] timers = new short[t.length];
            for (int i = 0; i < t.length; i++)
                timers[i] = Short.parseShort(t[i]);
            return new sTarpConfig(number("tarpFu", "1"), number("ldbEntryTimer", "5"), number("ldbFlushTimer", "5"),
                    number("type4PduOnStartup", "0"), timers);
        }
        case "getType4PduOnStartup":
            return number("type4PduOnStartup", "0");
        case "setTarpFu":
        case "setLdbEntryTimer":
        case "setLdbFlushTimer":
        case "setType4PduOnStartup":
            set(Character.toLowerCase(op.charAt(3)) + op.substring(4), a[0]);
            return null;
        case "setTarpTimer": {
            String[] t = String.valueOf(ne.attributes.getOrDefault("tarp.timers", TIMERS)).trim().split("\\s+");
            t[((sellatix.cms.idl.OSI.eTarpTimer) a[0]).value()] = String.valueOf(a[1]);
            set("timers", String.join(" ", t));
            return null;
        }
        case "getTarpDataCache":
            return cache().toArray(new sTarpRoute[0]);
        case "resolveTid":
            for (sTarpRoute r : cache())
                if (r.tid.equals(a[0]))
                    return r.nsap;
            throw new xTarpRequestInitiated("TARP request for " + a[0] + " sent");
        case "addTdcEntry": {
            Map<String, String> map = pairs("cache");
            if (map.containsKey(a[0]))
                throw new xDuplicateTDC(a[0] + " is in the cache");
            if (map.size() >= MAX_CACHE)
                throw new xMaxTdcEntries("the cache is full");
            map.put((String) a[0], hex((byte[]) a[1]));
            store("cache", map);
            return null;
        }
        case "remTdcEntry": {
            Map<String, String> map = pairs("cache");
            if (map.remove(a[0]) == null)
                throw new xNoSuchTdcEntry(a[0] + " is not in the cache");
            store("cache", map);
            return null;
        }
        case "flushTdc":
            store("cache", new LinkedHashMap<>());
            return null;
        case "getManualAdjacencyTable": {
            List<sMatEntry> list = new ArrayList<>();
            for (String p : String.valueOf(ne.attributes.getOrDefault("tarp.adjacencies", "")).trim().split("\\s+"))
                if (p.indexOf('=') > 0)
                    list.add(new sMatEntry(eMatLevel.from_int(Integer.parseInt(p.substring(0, p.indexOf('='))) - 1),
                            bytes(p.substring(p.indexOf('=') + 1))));
            return list.toArray(new sMatEntry[0]);
        }
        case "addMatEntry":
        case "remMatEntry": {
            String entry = (((eMatLevel) a[0]).value() + 1) + "=" + hex((byte[]) a[1]);
            List<String> list = new ArrayList<>(Arrays.asList(
                    String.valueOf(ne.attributes.getOrDefault("tarp.adjacencies", "")).trim().split("\\s+")));
            list.remove("");
            if (op.startsWith("add")) {
                if (list.contains(entry))
                    throw new xDuplicateMAT("the adjacency exists");
                if (list.size() >= MAX_ADJACENCIES)
                    throw new sellatix.cms.idl.OSI.xMaxMatEntries("the adjacency table is full");
                list.add(entry);
            } else if (!list.remove(entry))
                throw new xNoSuchMatEntry("no such adjacency");
            set("adjacencies", String.join(" ", list));
            return null;
        }
        default:
            return super.call(op, a, m);
        }
    }
}
