package sellatix.util.proxy;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sellatix.util.Preferences;
import sellatix.util.SDebug;

/**
 * Knows the gateway nodes that forward sockets (SOCKS servers) and the address ranges each one
 * reaches, and makes the proxies through which nodes behind a gateway connect back.
 */
public class CtcProxyFactory {

    private static final SDebug db = new SDebug("CtcProxyFactory");
    private static final String PREF_SECTION = "ctc.proxy";
    private static final String PREF_GNES = "designatedGnes";
    private static final int SOCKS_PORT = 1080;
    private static final int CONNECT_TIMEOUT = 10000;

    /** Gateway address (String) to its List of SckfwdClient. */
    private static final Map clients = new HashMap();
    /**
     * Null until set or first loaded by findGateway. An empty list means any gateway may be used.
     */
    private static List designatedGnes;

    private CtcProxyFactory() {
    }

    /** Milliseconds allowed for connecting to a SOCKS server. */
    public static int connectTimeout() {
        return CONNECT_TIMEOUT;
    }

    public static String[] getDesignatedGnesFromPrefs() {
        return Preferences.instance().getPropertyArray(PREF_SECTION, PREF_GNES, new String[0]);
    }

    /**
     * Sets the gateways to use as SOCKS servers; none set means every gateway that reported its
     * ranges may be used.
     * @param store whether the list is also saved in the preferences
     */
    public static void setDesignatedGnes(String[] gnes, boolean store)
        throws UnknownHostException, IOException {
        List list = new ArrayList();
        // Names are resolved before the lock is taken, so a name that does not resolve leaves the
        // current list unchanged. The preferences keep the names as given.
        for (int i = 0; i < gnes.length; i++) list.add(InetAddress.getByName(gnes[i]).getHostAddress());
        synchronized (CtcProxyFactory.class) {
            designatedGnes = list;
        }
        if (store) {
            Preferences.instance().setPropertyArray(PREF_SECTION, PREF_GNES, gnes);
            Preferences.instance().store();
        }
    }

    /** Records the address ranges (SckfwdClient) the gateway forwards to. */
    public static void setClients(String gatewayIp, List gatewayClients) throws IOException {
        String key = InetAddress.getByName(gatewayIp).getHostAddress();
        synchronized (CtcProxyFactory.class) {
            // Copied, and it replaces any earlier list for this gateway.
            clients.put(key, new ArrayList(gatewayClients));
        }
        if (db.on()) db.println("clients of " + key + ": " + gatewayClients);
    }

    public static CtcProxy accept(String localHost, int localPort, String node) throws IOException {
        return accept(localHost, localPort, node, false);
    }

    /**
     * A proxy letting the node connect to the local listener. When a gateway reaches the node,
     * its SOCKS server listens for the node; otherwise the proxy is inactive.
     * @param secure whether the listener speaks SSL
     */
    public static CtcProxy accept(String localHost, int localPort, String node, boolean secure)
        throws IOException {
        CtcProxy proxy = new CtcProxy(localHost, localPort, node, secure);
        InetAddress target = InetAddress.getByName(node);
        InetAddress gateway = findGateway(target);
        // A failing bind throws, and no proxy is returned.
        if (gateway != null) proxy.bind(gateway, SOCKS_PORT, target, CONNECT_TIMEOUT);
        if (db.on()) db.println("accept(" + node + "): " + proxy);
        return proxy;
    }

    /** The cheapest usable gateway whose ranges hold the node, or null. */
    private static synchronized InetAddress findGateway(InetAddress target) throws UnknownHostException {
        // Loaded from the preferences on first lookup. Names that do not resolve are logged and
        // skipped, so if none resolve, every gateway is allowed.
        if (designatedGnes == null) {
            String[] gnes = getDesignatedGnesFromPrefs();
            designatedGnes = new ArrayList();
            for (int i = 0; i < gnes.length; i++) {
                try {
                    designatedGnes.add(InetAddress.getByName(gnes[i]).getHostAddress());
                } catch (UnknownHostException e) {
                    db.severe("designated SOCKS server " + gnes[i] + " does not resolve");
                }
            }
        }
        String best = null;
        int bestCost = Integer.MAX_VALUE;
        for (Iterator it = clients.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            String gw = (String) e.getKey();
            if (!designatedGnes.isEmpty() && !designatedGnes.contains(gw)) continue;
            // A gateway is never used to reach itself.
            if (gw.equals(target.getHostAddress())) continue;
            for (Iterator c = ((List) e.getValue()).iterator(); c.hasNext();) {
                SckfwdClient client = (SckfwdClient) c.next();
                // Strictly less, so on equal cost the first one found wins, and HashMap order is
                // unspecified.
                if (client.covers(target) && client.getCost() < bestCost) {
                    best = gw;
                    bestCost = client.getCost();
                }
            }
        }
        // The textual address is turned back into an InetAddress.
        return best == null ? null : InetAddress.getByName(best);
    }
}
