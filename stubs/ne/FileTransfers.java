/*
 * Part of the stand-in for a network element: the file transfers and commands that the program
 * posts over HTTP (http://<node>/database/, /software/, /activate/, /revert/, /diagnostics/). Each
 * request begins with a line "|<session ticket in hex>|[?<database types>?]<user>:<password>" that
 * must name an open session of that user with the user's password and a security level the
 * operation allows.
 *
 * A database backup is the element's database: a header (magic "OTBU", version "01", the length
 * and the header's properties: node name, type, description, software version, date and time)
 * and the gzipped state (the attributes, users and cards of the state, software banks excepted).
 * A restore posts the state back without header and zip, and the element takes it. A software
 * download posts a package, whose version (the package header "<type>!@:version:<version>;") goes
 * into the protect bank. The tech support log is computed from the state.
 */
package ne;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;

final class FileTransfers {

    private static final int OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final int REFUSED = 403;
    private static final int FAILED = 500;
    /** The parts of the state a database holds; software banks are not part of it. */
    private static final String ATTRIBUTES = "attributes", USERS = "users", CARDS = "cards", LOCKOUT = "lockout";

    private final NeState ne;

    private FileTransfers(NeState ne) {
        this.ne = ne;
    }

    /** Serves the transfers of the element on its HTTP server. */
    static void serve(NeState ne, HttpServer http) {
        FileTransfers t = new FileTransfers(ne);
        for (String path : new String[] {"database", "software", "activate", "revert", "diagnostics"})
            http.createContext("/" + path + "/", x -> t.handle(path, x));
    }

    private void handle(String path, HttpExchange x) throws IOException {
        byte[] answer = new byte[0];
        int code;
        try (InputStream in = x.getRequestBody()) {
            String credentials = line(in);
            byte[] body = in.readAllBytes();
            synchronized (ne) {
                NeState.User user = user(credentials);
                if (user == null)
                    code = REFUSED;
                else if (!allowed(path, user, body.length > 0))
                    code = REFUSED;
                else {
                    code = OK;
                    switch (path) {
                    case "database":
                        if (body.length == 0)
                            answer = backup();
                        else
                            code = restore(body) ? OK : BAD_REQUEST;
                        break;
                    case "software":
                        code = download(body) ? OK : BAD_REQUEST;
                        break;
                    case "activate":
                    case "revert":
                        code = Software.swap(ne, path.equals("activate")) == Software.OK ? OK : FAILED;
                        break;
                    default:
                        answer = techSupportLog().getBytes(StandardCharsets.UTF_8);
                    }
                }
                ne.audit.record(path.equals("database") ? (body.length == 0 ? "backup" : "restore") : path, user,
                        code == OK);
            }
        } catch (RuntimeException e) {
            code = FAILED;
        }
        x.sendResponseHeaders(code, code == OK ? answer.length : -1);
        try (OutputStream out = x.getResponseBody()) {
            if (code == OK)
                out.write(answer);
        }
    }

    /** The first line of a request. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0 && c != '\n';)
            b.write(c);
        return b.toString(StandardCharsets.UTF_8);
    }

    /** The user of the credentials if they name an open session of the user with the user's password. */
    private NeState.User user(String credentials) {
        String[] parts = credentials.split("\\|", 3);
        if (parts.length < 3 || parts[1].length() != 8)
            return null;
        int ticket = (int) Long.parseLong(parts[1], 16);
        // Database types a client may name ("?<types>?") come before the user.
        String login = parts[2].startsWith("?") ? parts[2].substring(parts[2].indexOf('?', 1) + 1) : parts[2];
        int colon = login.indexOf(':');
        NeState.User u = colon < 0 ? null : ne.users.get(login.substring(0, colon));
        if (u == null || !u.password.equals(login.substring(colon + 1)))
            return null;
        for (NeState.Session s : ne.sessions)
            if (s.ticket == ticket && s.user == u)
                return u;
        return null;
    }

    /** Restore, activate and revert need the level the element gives the operation, the others maintenance. */
    private boolean allowed(String path, NeState.User u, boolean posted) {
        String least = "MAINTENANCE";
        if (path.equals("database") && posted)
            least = SecurityServant.privilege(ne, "RESTORE_DB");
        else if (path.equals("activate") || path.equals("revert"))
            least = SecurityServant.privilege(ne, "ACTIVATE_REVERT_SW");
        return level(u.level) >= level(least);
    }

    private static int level(String name) {
        return java.util.Arrays.asList("RETRIEVE", "MAINTENANCE", "PROVISIONING", "SUPERUSER").indexOf(name);
    }

    // ---- database

    private byte[] backup() throws IOException {
        Map<String, Object> db = new HashMap<>();
        TreeMap<String, Object> attributes = new TreeMap<>();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet())
            if (!e.getKey().startsWith("software.") && serializable(e.getValue()))
                attributes.put(e.getKey(), e.getValue());
        db.put(ATTRIBUTES, attributes);
        LinkedHashMap<String, String[]> users = new LinkedHashMap<>();
        for (NeState.User u : ne.users.values())
            users.put(u.name, new String[] {u.password, u.level, String.valueOf(u.disabled),
                    String.valueOf(u.forcePasswordChange)});
        db.put(USERS, users);
        db.put(CARDS, new TreeMap<>(ne.cards));
        db.put(LOCKOUT, new short[] {ne.lockoutAttempts, ne.lockoutSeconds});
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(zipped))) {
            out.writeObject(db);
        }

        Date now = new Date();
        Properties header = new Properties();
        header.setProperty("Info.NeType", ne.neType);
        header.setProperty("Info.NeDesc", String.valueOf(ne.attributes.getOrDefault("node.systemDescription", "")));
        header.setProperty("Ne.Node-Name", String.valueOf(ne.attributes.getOrDefault("node.name", ne.nodeName)));
        header.setProperty("Ne.Software-Version", Software.working(ne));
        header.setProperty("Ne.Date", new SimpleDateFormat("MM/dd/yyyy").format(now));
        header.setProperty("Ne.Time", new SimpleDateFormat("HH:mm:ss").format(now));
        ByteArrayOutputStream h = new ByteArrayOutputStream();
        header.store(h, null);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(("OTBU01" + String.format("%06d", h.size())).getBytes(StandardCharsets.ISO_8859_1));
        h.writeTo(file);
        zipped.writeTo(file);
        return file.toByteArray();
    }

    private static boolean serializable(Object v) {
        try (ObjectOutputStream out = new ObjectOutputStream(OutputStream.nullOutputStream())) {
            out.writeObject(v);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Takes a database; false if it is none. */
    @SuppressWarnings("unchecked")
    private boolean restore(byte[] data) {
        Map<String, Object> db;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // A database holds values of the state only: Java and IDL classes.
            in.setObjectInputFilter(info -> info.serialClass() == null || info.serialClass().isArray()
                    || info.serialClass().getName().startsWith("java.")
                    || info.serialClass().getName().startsWith("sellatix.cms.idl.")
                    ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED);
            db = (Map<String, Object>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return false;
        }
        if (!(db.get(ATTRIBUTES) instanceof Map) || !(db.get(USERS) instanceof Map) || !(db.get(CARDS) instanceof Map))
            return false;
        // Values a database cannot hold (live objects of the stand-in) stay as they are.
        ne.attributes.entrySet().removeIf(e -> !e.getKey().startsWith("software.") && serializable(e.getValue()));
        ne.attributes.putAll((Map<String, Object>) db.get(ATTRIBUTES));
        // Users keep their sessions: a user of the database that exists is changed in place.
        Map<String, String[]> users = (Map<String, String[]>) db.get(USERS);
        ne.users.keySet().retainAll(users.keySet());
        for (Map.Entry<String, String[]> e : users.entrySet()) {
            NeState.User u = ne.users.computeIfAbsent(e.getKey(), n -> new NeState.User(n, "", ""));
            u.password = e.getValue()[0];
            u.level = e.getValue()[1];
            u.disabled = Boolean.parseBoolean(e.getValue()[2]);
            u.forcePasswordChange = Boolean.parseBoolean(e.getValue()[3]);
        }
        ne.cards.clear();
        ne.cards.putAll((Map<Integer, String>) db.get(CARDS));
        short[] lockout = (short[]) db.get(LOCKOUT);
        ne.lockoutAttempts = lockout[0];
        ne.lockoutSeconds = lockout[1];
        // The clients read the node, its security and its shelf again.
        ne.changed(ObjectType.ObjectSystem, 0, eUpdateType.ObjectChangedMsg);
        ne.changed(ObjectType.ObjectSecurity, 0, eUpdateType.ObjectChangedMsg);
        ne.changed(ObjectType.ObjectEntityTable, 0, eUpdateType.ObjectChangedMsg);
        return true;
    }

    // ---- software

    /** Takes a package whose header names its version. */
    private boolean download(byte[] pkg) {
        String head = new String(pkg, 0, Math.min(pkg.length, 100), StandardCharsets.ISO_8859_1);
        int bang = head.indexOf('!');
        int semi = head.indexOf(';', bang + 1);
        int colon = semi < 0 ? -1 : head.lastIndexOf(':', semi);
        if (bang <= 0 || colon < bang || head.substring(colon + 1, semi).trim().isEmpty())
            return false;
        Software.download(ne, head.substring(colon + 1, semi).trim());
        return true;
    }

    // ---- diagnostics

    private String techSupportLog() {
        StringBuilder b = new StringBuilder();
        b.append("Tech support log of ").append(ne.nodeName).append(" (").append(ne.neType).append("), ")
                .append(new Date()).append('\n');
        b.append("Software: working ").append(Software.working(ne)).append(", protect ").append(Software.protect(ne))
                .append(", active flash ").append(Software.active(ne)).append('\n');
        b.append("Up ").append((System.currentTimeMillis() - ne.bootMillis) / 1000).append(" s\n");
        b.append("Shelf ").append(ne.shelf).append(", ").append(ne.backplane).append(", last lamp test ")
                .append(ne.attributes.getOrDefault("equipment.lampTestAt", "none")).append('\n');
        for (Map.Entry<Integer, String> e : ne.cards.entrySet())
            b.append("  slot ").append(e.getKey()).append(": ").append(e.getValue().split(",")[0]).append('\n');
        b.append("Sessions:\n");
        for (NeState.Session s : ne.sessions)
            b.append("  ").append(s.id).append(' ').append(s.user.name).append(' ').append(s.user.level).append('\n');
        b.append("Changes logged: ").append(ne.changes.size()).append('\n');
        b.append("Audit trail:\n");
        for (sellatix.cms.idl.Event.sAuditTrail t : ne.audit.trail())
            b.append("  ").append(t.sequenceNumber).append(' ').append(new Date(t.timeStamp * 1000L)).append(' ')
                    .append(t.userId).append(' ').append(ne.audit.operation(t.operationId)).append(t.arguments)
                    .append(' ').append(t.succeeded).append('\n');
        return b.toString();
    }
}
