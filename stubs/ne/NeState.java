/*
 * Stand-in for a network element (NE), which is a device and is not rebuilt here. This class holds
 * the element's state, read from a small settings file (ne.properties beside it): node name, NE
 * type, software version, users with password and security level, the shelf's slots and cards and
 * plain attribute values, and the log of the changes clients made. Every answer of the stand-in is
 * computed from this state.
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
import java.util.function.Consumer;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sTime;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Event.sObjectChange;
import sellatix.cms.idl.Event.uAttributeValue;

final class NeState {

    /** One user account of the element. */
    static final class User {
        final String name;
        String password;
        String level;
        short failedLogins;
        int failedSinceSuccess;
        boolean lockedOut;
        long lockedAt;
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
    /** Failed logins that lock a user out (0: never), and for how many seconds (0: until unlocked). */
    short lockoutAttempts;
    short lockoutSeconds;
    final String shelf;
    final String backplane;
    /** Slot type by slot number, in slot order. */
    final Map<Integer, String> slots = new TreeMap<>();
    /** Card type by slot number, in slot order. */
    final Map<Integer, String> cards = new TreeMap<>();
    /** The changes made to the element's objects, oldest first; change n has sequence number n. */
    final List<sObjectChange> changes = new ArrayList<>();
    /** Told of each change, e.g. to pass it on to the registered clients. */
    Consumer<sObjectChange> changeListener = c -> { };
    /** Further objects of the element by IDL name, e.g. "OSI::RouterManager", served as plain attributes. */
    final List<String> objects = new ArrayList<>();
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
        lockoutAttempts = Short.parseShort(p.getProperty("security.lockout.attempts", "0"));
        lockoutSeconds = Short.parseShort(p.getProperty("security.lockout.seconds", "0"));
        shelf = required(p, "shelf");
        backplane = required(p, "backplane");
        String[] slotTypes = required(p, "slots").split("[\\s,]+");
        for (int i = 0; i < slotTypes.length; i++)
            slots.put(i + 1, slotTypes[i]);
        for (String name : p.getProperty("objects", "").trim().split("\\s+"))
            if (!name.isEmpty())
                objects.add(name);
        for (String key : new TreeSet<>(p.stringPropertyNames())) {
            String value = p.getProperty(key).trim();
            if (key.startsWith("user.")) {
                String[] pw = value.split(",", 2);
                String name = key.substring(5);
                users.put(name, new User(name, pw[0].trim(), pw.length > 1 ? pw[1].trim() : "RETRIEVE"));
            } else if (key.startsWith("slot.")) {
                if (!slots.containsKey(Integer.valueOf(key.substring(5))))
                    throw new IllegalArgumentException("setting " + key + ": the shelf has no such slot");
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

    /** Logs a change of one of the element's objects and tells the listener. */
    synchronized void changed(ObjectType type, int index, eUpdateType update) {
        long typeSeq = 1;
        for (sObjectChange c : changes)
            if (c.objType == type)
                typeSeq++;
        int seq = changes.size() + 1;
        sObjectChange c = new sObjectChange(type, index, 0, ObjectType.ObjectNone, 0, update, new char[64], seq, seq,
                seq, typeSeq, new uAttributeValue[0], "", "", "", "", "");
        changes.add(c);
        changeListener.accept(c);
    }

    static sTime now() {
        Calendar c = Calendar.getInstance();
        return new sTime((short) c.get(Calendar.SECOND), (short) c.get(Calendar.MINUTE),
                (short) c.get(Calendar.HOUR_OF_DAY), (short) c.get(Calendar.DAY_OF_MONTH),
                (short) (c.get(Calendar.MONTH) + 1), (short) c.get(Calendar.YEAR),
                c.getTimeZone().inDaylightTime(c.getTime()));
    }
}
