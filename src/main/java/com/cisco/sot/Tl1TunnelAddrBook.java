package com.cisco.sot;

import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved TL1 tunnel profiles, most recently used first, kept in the preferences.
 */
public class Tl1TunnelAddrBook {
    private static final String PREFS_SECTION = "ctc.sotl1";
    private static final String PREFS_KEY = "tunnels";
    private static final SDebug db = new SDebug("Tl1TunnelAddrBook");

    private static Tl1TunnelAddrBook instance;

    private final List tunnels = new ArrayList();
    /** Stored profiles that cannot be read or resolved now; saved again as they are. */
    private final List unread = new ArrayList();

    private Tl1TunnelAddrBook() {
        String[] stored = Preferences.instance().getPropertyArray(PREFS_SECTION, PREFS_KEY, new String[0]);
        for (int i = 0; i < stored.length; i++) {
            Tl1TunnelAddr addr = Tl1TunnelAddr.fromPreference(stored[i]);
            if (addr == null) {
                unread.add(stored[i]);
            } else if (!tunnels.contains(addr)) {
                tunnels.add(addr);
            }
        }
    }

    public static synchronized Tl1TunnelAddrBook instance() {
        if (instance == null) {
            instance = new Tl1TunnelAddrBook();
        }
        return instance;
    }

    public synchronized Tl1TunnelAddr[] getTunnels() {
        return (Tl1TunnelAddr[]) tunnels.toArray(new Tl1TunnelAddr[tunnels.size()]);
    }

    /** Puts the profile first, replacing a profile with the same host and far end TID, and saves. */
    public synchronized void setMruTunnel(Tl1TunnelAddr addr) {
        tunnels.remove(addr);
        tunnels.add(0, addr);
        save();
    }

    /**
     * Removes the profile.
     * @param save whether the book is saved now; false when a replacement follows at once
     */
    public synchronized void deleteTunnel(Tl1TunnelAddr addr, boolean save) {
        tunnels.remove(addr);
        if (save) {
            save();
        }
    }

    private void save() {
        String[] stored = new String[tunnels.size() + unread.size()];
        for (int i = 0; i < stored.length; i++) {
            stored[i] = i < tunnels.size() ? ((Tl1TunnelAddr) tunnels.get(i)).toPreference()
                : (String) unread.get(i - tunnels.size());
        }
        Preferences prefs = Preferences.instance();
        prefs.setPropertyArray(PREFS_SECTION, PREFS_KEY, stored);
        try {
            prefs.store();
        } catch (IOException e) {
            db.println("Cannot store the TL1 tunnel profiles: " + e);
        }
    }
}
