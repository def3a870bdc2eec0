/*
 * Stand-in for a network element (NE), which is a device and is not rebuilt here. This class holds
 * the element's state, read from a small settings file (ne.properties beside it): node name, NE
 * type, software version, users with password and security level, the shelf's cards and plain
 * attribute values. Every answer of the stand-in is computed from this state.
 */
package ne;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

import sellatix.cms.idl.Common.sTime;

final class NeState {

    /** One user account of the element. */
    static final class User {
        final String name;
        String password;
        String level;
        short failedLogins;
        int failedSinceSuccess;
        boolean lockedOut;
        boolean disabled;
        boolean forcePasswordChange;
        sTime lastLogin = new sTime();

        User(String name, String password, String level) {
            this.name = name;
            this.password = password;
            this.level = level;
        }
    }

    /** One open login session. */
    static final class Session {
        final short id;
        final int ticket;
        final User user;
        final byte[] address;
        final sTime loginTime = now();

        Session(short id, int ticket, User user, byte[] address) {
            this.id = id;
            this.ticket = ticket;
            this.user = user;
            this.address = address;
        }
    }

    final String nodeName;
    final String neType;
    final String swVersion;
    final String apiVersion;
    final int nodeId;
    final int httpPort;
    final int iiopPort;
    final int lockoutAttempts;
    final String shelf;
    /** Card type by slot number, in slot order. */
    final Map<Integer, String> cards = new TreeMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Session> sessions = new ArrayList<>();
    /** Attribute values by "object.attribute", as read from the file or set by a client. */
    final Map<String, Object> attributes = new TreeMap<>();
    final long bootMillis = System.currentTimeMillis();
    private short nextSession = 1;

    private NeState(Properties p) {
        nodeName = required(p, "node.name");
        neType = required(p, "ne.type");
        swVersion = required(p, "sw.version");
        apiVersion = p.getProperty("api.version", swVersion);
        nodeId = Integer.parseInt(p.getProperty("node.id", "1"));
        httpPort = Integer.parseInt(p.getProperty("http.port", "80"));
        iiopPort = Integer.parseInt(p.getProperty("iiop.port", "0"));
        lockoutAttempts = Integer.parseInt(p.getProperty("security.lockout.attempts", "0"));
        shelf = required(p, "shelf");
        for (String key : new TreeSet<>(p.stringPropertyNames())) {
            String value = p.getProperty(key).trim();
            if (key.startsWith("user.")) {
                String[] pw = value.split(",", 2);
                String name = key.substring(5);
                users.put(name, new User(name, pw[0].trim(), pw.length > 1 ? pw[1].trim() : "RETRIEVE"));
            } else if (key.startsWith("slot.")) {
                cards.put(Integer.valueOf(key.substring(5)), value);
            } else if (key.startsWith("attr.")) {
                attributes.put(key.substring(5), value);
            }
        }
    }

    private static String required(Properties p, String key) {
        String v = p.getProperty(key);
        if (v == null || v.trim().length() == 0)
            throw new IllegalArgumentException("setting " + key + " is missing");
        return v.trim();
    }

    /** Reads the settings file. */
    static NeState load(String file) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        return new NeState(p);
    }

    boolean isSdh() {
        return neType.endsWith("SDH");
    }

    String disclaimer() {
        Object d = attributes.get("security.disclaimer");
        return d == null ? "" : d.toString();
    }

    synchronized Session open(User user, byte[] address) {
        Session s = new Session(nextSession++, (int) (Math.random() * Integer.MAX_VALUE), user, address);
        sessions.add(s);
        return s;
    }

    synchronized Session session(int id) {
        for (Session s : sessions)
            if (s.id == id)
                return s;
        return null;
    }

    synchronized boolean hasSession(User user) {
        for (Session s : sessions)
            if (s.user == user)
                return true;
        return false;
    }

    static sTime now() {
        Calendar c = Calendar.getInstance();
        return new sTime((short) c.get(Calendar.SECOND), (short) c.get(Calendar.MINUTE),
                (short) c.get(Calendar.HOUR_OF_DAY), (short) c.get(Calendar.DAY_OF_MONTH),
                (short) (c.get(Calendar.MONTH) + 1), (short) c.get(Calendar.YEAR),
                c.getTimeZone().inDaylightTime(c.getTime()));
    }
}
