/*
 * Part of the stand-in for a network element: its audit trail, the record of the changes clients
 * made. Every operation of the element's objects that changes it (the operations without an
 * answer or holder, outside the event module) and every transfer posted over HTTP is written down with its
 * time, user, security level, arguments and whether it succeeded. The operations are numbered in
 * the order the objects are registered (the list the event manager gives as auditOpList). A CORBA
 * request does not name its user, so an operation is put down to the user of the newest session.
 * An archive session (AuditArchiveServant) hands out the entries not archived yet.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Event.sAuditTrail;

final class Audit {

    /** The name of the transfers over HTTP in the list of operations. */
    private static final String TRANSFER = "Transfer";
    private final NeState ne;
    /** The audited operations (object, operation) by operation id. */
    private final List<sNames> operations = new ArrayList<>();
    private final List<sAuditTrail> trail = new ArrayList<>();
    /** The interfaces whose operations are numbered. */
    private final java.util.Set<Class<?>> registered = new java.util.HashSet<>();

    Audit(NeState ne) {
        this.ne = ne;
        for (String op : new String[] {"activate", "backup", "diagnostics", "restore", "revert", "software"})
            operations.add(new sNames(TRANSFER, op));
    }

    /** The IDL name of an operations interface, e.g. "Security::General" for Security.GeneralOperations. */
    private static String object(Class<?> type) {
        String name = type.getName().substring("sellatix.cms.idl.".length()).replace(".", "::");
        return name.endsWith("Operations") ? name.substring(0, name.length() - "Operations".length()) : name;
    }

    /** Operations without an answer change the element, unless they answer through holders (queries). */
    private static boolean audited(Method m) {
        for (Class<?> p : m.getParameterTypes())
            if (org.omg.CORBA.portable.Streamable.class.isAssignableFrom(p))
                return false;
        return m.getReturnType() == void.class && !object(m.getDeclaringClass()).startsWith("Event::");
    }

    /** Numbers the audited operations of an object's IDL interface. */
    synchronized void register(Class<?> type) {
        if (!registered.add(type))
            return;
        TreeSet<String> names = new TreeSet<>();
        for (Method m : type.getMethods())
            if (audited(m))
                names.add(m.getName());
        for (String name : names)
            if (id(object(type), name) < 0)
                operations.add(new sNames(object(type), name));
    }

    private int id(String object, String op) {
        for (int i = 0; i < operations.size(); i++)
            if (operations.get(i).first.equals(object) && operations.get(i).second.equals(op))
                return i;
        return -1;
    }

    /** Writes down a call of an operation if it changes the element. */
    synchronized void called(Method m, Object[] args, boolean succeeded) {
        if (!audited(m))
            return;
        String object = object(m.getDeclaringClass());
        // The security object's operations take passwords after the user name: those are not written down.
        int shown = object.startsWith("Security::") ? Math.min(1, args.length) : args.length;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < shown; i++)
            b.append(i == 0 ? "(" : ", ").append(text(args[i])).append(i == shown - 1 ? ")" : "");
        if (id(object, m.getName()) < 0)
            operations.add(new sNames(object, m.getName()));
        add(id(object, m.getName()), ne.sessions.isEmpty() ? null : ne.sessions.get(ne.sessions.size() - 1).user,
                succeeded, b.toString());
    }

    /** Writes down a transfer of the given user posted over HTTP. */
    synchronized void record(String transfer, NeState.User user, boolean succeeded) {
        add(id(TRANSFER, transfer), user, succeeded, "");
    }

    private void add(int id, NeState.User user, boolean succeeded, String arguments) {
        short level = (short) (user == null ? 0 : Servant.constant(sellatix.cms.idl.Security.eSecurityLevel.class, user.level).value());
        trail.add(new sAuditTrail(trail.size() + 1, (int) (System.currentTimeMillis() / 1000), (short) id, level,
                succeeded ? 'P' : 'F', user == null ? "" : user.name, arguments));
    }

    private static String text(Object v) {
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Character)
            return String.valueOf(v);
        if (v.getClass().isArray())
            return "[" + java.lang.reflect.Array.getLength(v) + "]";
        try {
            // An IDL enum names its member.
            return Servant.constantName(v.getClass(), (Integer) v.getClass().getMethod("value").invoke(v));
        } catch (ReflectiveOperationException | ClassCastException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** The sequence number of the last archived entry; whether an archive session is open. */
    private int archived;
    private boolean archiving;

    /** Opens an archive session: the entries not archived yet, or null while another session is open. */
    synchronized sAuditTrail[] startArchive() {
        if (archiving)
            return null;
        archiving = true;
        return trail.subList(archived, trail.size()).toArray(new sAuditTrail[0]);
    }

    /** Ends the archive session; the entries up to the given sequence number are archived (none if negative). */
    synchronized void completeArchive(int last) {
        archiving = false;
        if (last > archived)
            archived = last;
    }

    /** The newest entries of the trail, at most max of them, oldest first. */
    synchronized sAuditTrail[] trail(int max) {
        int from = Math.max(0, trail.size() - Math.max(0, max));
        return trail.subList(from, trail.size()).toArray(new sAuditTrail[0]);
    }

    synchronized sAuditTrail[] trail() {
        return trail.toArray(new sAuditTrail[0]);
    }

    /** The audited operations, in the order of their ids. */
    synchronized sNames[] operations() {
        return operations.toArray(new sNames[0]);
    }

    /** An operation's name, e.g. "Node::General::setContact". */
    synchronized String operation(int id) {
        return id < 0 || id >= operations.size() ? "?" : operations.get(id).first + "::" + operations.get(id).second;
    }
}
