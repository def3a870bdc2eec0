package com.cisco.sot;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observer;

/**
 * Opens TL1 tunnels and keeps the open ones, one per tunnel profile.
 */
public class Tl1TunnelFactory {
    private static final Tl1TunnelFactory instance = new Tl1TunnelFactory();

    private final Map tunnels = new HashMap();

    private Tl1TunnelFactory() {
    }

    public static Tl1TunnelFactory instance() {
        return instance;
    }

    /**
     * Returns the open tunnel of the profile, or opens one.
     *
     * @param timeout connect and response timeout in milliseconds
     * @param progress told of the progress as text, may be null
     */
    public Tl1Tunnel createTl1Tunnel(Tl1TunnelAddr addr, int timeout, Observer progress) throws IOException {
        // The map lock is released before open, so a slow gateway does not block lookups from
        // other threads.
        synchronized (tunnels) {
            Tl1Tunnel open = (Tl1Tunnel) tunnels.get(addr);
            // A closed tunnel still in the map counts as absent and is replaced.
            if (open != null && open.getState() != Tl1Tunnel.CLOSED) {
                return open;
            }
        }
        Tl1Tunnel tunnel = new Tl1Tunnel(addr);
        tunnel.open(timeout, progress);
        synchronized (tunnels) {
            // Registered only after open succeeds, so every mapped tunnel already knows its far
            // end IP.
            tunnels.put(addr, tunnel);
        }
        return tunnel;
    }

    /** The open tunnel of the profile, or null. */
    public Tl1Tunnel getTunnel(Tl1TunnelAddr addr) {
        synchronized (tunnels) {
            return (Tl1Tunnel) tunnels.get(addr);
        }
    }

    /** The open tunnel whose far end NE has the given address, or null. */
    Tl1Tunnel findTunnel(InetAddress pneIp) {
        synchronized (tunnels) {
            for (Iterator it = tunnels.values().iterator(); it.hasNext(); ) {
                Tl1Tunnel t = (Tl1Tunnel) it.next();
                // pneIp must not be null; a tunnel with no far end IP yet never matches.
                if (pneIp.equals(t.getPneIp())) return t;
            }
        }
        return null;
    }

    void removeTunnel(Tl1Tunnel tunnel) {
        synchronized (tunnels) {
            // Removes only when this very tunnel is mapped, so closing a stale tunnel leaves its
            // replacement in place.
            if (tunnels.get(tunnel.getAddress()) == tunnel) {
                tunnels.remove(tunnel.getAddress());
            }
        }
    }
}
