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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Consumer;

import sellatix.cms.idl.Alarm.sAlarmMessage;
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
        /** When the password was last set (milliseconds since 1970). */
        long passwordChanged = System.currentTimeMillis();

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
        final sTime loginTime;

        Session(short id, int ticket, User user, byte[] address, sTime loginTime) {
            this.id = id;
            this.ticket = ticket;
            this.user = user;
            this.address = address;
            this.loginTime = loginTime;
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
    /** Run after each change: raises and clears the alarms that the change starts or ends. */
    Runnable alarmReview = () -> { };
    /** Told of the alarms raised or cleared, e.g. to pass them on to the registered clients. */
    Consumer<sAlarmMessage[]> alarmListener = a -> { };
    /** The audit trail: the changes clients made, by user. */
    final Audit audit = new Audit(this);
    /** Further objects of the element by IDL name, e.g. "OpticsTopology::DwdmOpticalSetup", served as plain attributes. */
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
            } else if (key.startsWith("slot.") && !value.isEmpty()) {
                // (An empty value, e.g. in a file that takes another's settings as its base: no card.)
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
        return new NeState(read(file));
    }

    /**
     * The settings of a file; one with a setting "base" (a path from the working directory) takes
     * the settings of that file first (but not its cards if it gives its own slots) and replaces or
     * extends them.
     */
    private static Properties read(String file) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        String base = p.getProperty("base");
        if (base == null)
            return p;
        Properties all = read(base.trim());
        // A file that gives its own slots gives its own cards: the base's cards are not taken.
        if (p.getProperty("slots") != null)
            all.keySet().removeIf(k -> k.toString().startsWith("slot."));
        all.putAll(p);
        all.remove("base");
        return all;
    }

    boolean isSdh() {
        return neType.endsWith("SDH");
    }

    String disclaimer() {
        Object d = attributes.get("security.disclaimer");
        return d == null ? "" : d.toString();
    }

    synchronized Session open(User user, byte[] address) {
        Session s = new Session(nextSession++, (int) (Math.random() * Integer.MAX_VALUE), user, address, now());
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
        alarmReview.run();
    }

    /** Logs a change of a plain attribute of an object whose type the events name ("entity.<index>", "node"). */
    synchronized void changed(String object) {
        if (object.startsWith("entity."))
            changed(ObjectType.ObjectEntity, Integer.parseInt(object.substring(7)), eUpdateType.ObjectChangedMsg);
        else if (object.equals("node"))
            changed(ObjectType.ObjectSystem, 0, eUpdateType.ObjectChangedMsg);
        else
            alarmReview.run();
    }

    /** The element's clock, in its time zone. */
    sTime now() {
        return NodeProvisioning.time(this);
    }
}
