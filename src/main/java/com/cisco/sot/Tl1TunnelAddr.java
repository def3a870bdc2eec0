package com.cisco.sot;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The address of a TL1 tunnel: the gateway NE (host, TL1 port and encoding, and its TID when a
 * login is needed) and the TID of the far end NE reached through it. Host and far end TID name a
 * tunnel profile. The login user name and password are kept only while a tunnel is being opened
 * and are never stored.
 */
public class Tl1TunnelAddr {
    /**
     * Must not appear in the host or a TID; such an entry would split into more than five fields
     * and be dropped when read.
     */
    private static final char SEP = '|';

    public final String host;
    public final String pneTid;
    public final int encoding;
    /** TID for the gateway login, or null when no login is required. */
    public final String gneTid;
    public final int gneTl1Port;
    public String gneUsername;
    public String gnePassword;

    final InetAddress gneAddress;

    /**
     * @param port the gateway's TL1 port; 0 means the default port of the encoding
     * @throws UnknownHostException when the gateway host cannot be resolved
     */
    public Tl1TunnelAddr(String host, String pneTid, int encoding, String gneTid, int port,
                         String username, String password) throws UnknownHostException {
        this.host = host.trim();
        this.pneTid = pneTid.trim();
        this.encoding = encoding;
        // A blank gateway TID becomes null, which means no login and an empty last field in the
        // stored form.
        this.gneTid = (gneTid == null || gneTid.trim().length() == 0) ? null : gneTid.trim();
        // For example, port 0 with the Standard encoding gives 3083.
        this.gneTl1Port = port > 0 ? port : Tl1TunnelDialog.getDefaultPort(encoding);
        this.gneUsername = username;
        this.gnePassword = password;
        // Resolved once here, so an unresolvable host throws and no profile is created.
        this.gneAddress = InetAddress.getByName(this.host);
    }

    public boolean isDefaultPort() {
        return gneTl1Port == Tl1TunnelDialog.getDefaultPort(encoding);
    }

    /** The name of the TL1 encoding. */
    public String getEncoding() {
        return Tl1TunnelDialog.getEncodingName(encoding);
    }

    /** The stored form: host, far end TID, encoding, port and gateway TID. */
    String toPreference() {
        // The port comes before the gateway TID, unlike the constructor order; e.g.
        // gw|PNE1|1|3083|GNE1.
        return host + SEP + pneTid + SEP + encoding + SEP + gneTl1Port + SEP + (gneTid == null ? "" : gneTid);
    }

    /** Reads the stored form; returns null for an entry that cannot be read or resolved. */
    static Tl1TunnelAddr fromPreference(String s) {
        // Limit -1 keeps the trailing empty field of a profile with no gateway TID, so it still
        // has five fields.
        String[] f = s.split("\\" + SEP, -1);
        if (f.length != 5) return null;
        try {
            // Credentials are never stored, so a profile read back has a null user name and
            // password.
            return new Tl1TunnelAddr(f[0], f[1], Integer.parseInt(f[2]), f[4], Integer.parseInt(f[3]), null, null);
        } catch (NumberFormatException e) {
            return null;
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof Tl1TunnelAddr)) return false;
        Tl1TunnelAddr a = (Tl1TunnelAddr) o;
        // Only host and far end TID count, ignoring case; profiles differing in encoding, port or
        // gateway TID are equal.
        return host.equalsIgnoreCase(a.host) && pneTid.equalsIgnoreCase(a.pneTid);
    }

    public int hashCode() {
        // Lower-cased to stay consistent with the case-insensitive equals.
        return host.toLowerCase().hashCode() * 31 + pneTid.toLowerCase().hashCode();
    }

    public String toString() {
        return host + "/" + pneTid;
    }
}
