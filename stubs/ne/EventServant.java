/*
 * Stand-in for a network element: its Event::EventManager object. It keeps the registrations of
 * the clients' event receivers and sends each change of the element's change log
 * (Callback::EventHandler.updateObjects) and each alarm raised or cleared (updateAlarms) to every
 * registered receiver. Each receiver has a sender thread of its own, so one that does not answer
 * holds up no other. A receiver that cannot be reached is no longer registered; when it registers
 * again as a caching client it gets the changes it missed. Every few seconds each receiver is looked
 * at; one found dead (its client is gone) is dropped with the login session of its client: the newest
 * session, not held by another receiver, of the user its client name names ("client/<host>/<user>/...").
 */
package ne;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

import sellatix.cms.idl.Callback.EventHandler;
import sellatix.cms.idl.Callback.EventHandlerHelper;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.clientId;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Event.sObjectChange;
import sellatix.cms.idl.Event.sObjectChangesListHolder;
import sellatix.cms.idl.Event.tAuditTrailListHolder;

final class EventServant extends Servant {

    private final ORB orb;
    /** The element's IPv4 address as one number, the sender of its events. */
    private final int sender;
    /** The registered receivers by client name. */
    private final Map<String, Receiver> clients = new LinkedHashMap<>();

    /** One registered receiver and the thread that sends to it, outside the requests that make the events. */
    private final class Receiver {
        final String name;
        final String locator;
        final ExecutorService out;
        /** The login session of its client, null when none is known. */
        NeState.Session session;

        Receiver(String name, String locator) {
            this.name = name;
            this.locator = locator;
            out = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "NE event sender to " + name);
                t.setDaemon(true);
                return t;
            });
        }

        /** Sends one event in order after the earlier ones; a receiver that fails is dropped. */
        void send(Consumer<EventHandler> event) {
            out.execute(() -> {
                try {
                    event.accept(EventHandlerHelper.narrow(orb.string_to_object(locator)));
                } catch (SystemException e) {
                    synchronized (ne) {
                        // Its client is gone, and with it the client's session.
                        if (clients.remove(name, this) && ne.sessions.remove(session))
                            ne.changed(ObjectType.ObjectSecurity, SecurityServant.SESSIONS, eUpdateType.ObjectChangedMsg);
                    }
                    out.shutdownNow();
                }
            });
        }
    }

    EventServant(NeState ne, ORB orb) throws UnknownHostException {
        super(ne, "event");
        this.orb = orb;
        int address = 0;
        for (byte b : InetAddress.getByName(ne.nodeName).getAddress())
            address = (address << 8) | (b & 0xff);
        sender = address;
        ne.changeListener = c -> {
            for (Receiver r : clients.values())
                r.send(h -> h.updateObjects(sender, new sObjectChange[] {c}));
        };
        ne.alarmListener = alarms -> {
            for (Receiver r : clients.values())
                r.send(h -> h.updateAlarms(sender, alarms));
        };
        Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "NE client check");
            t.setDaemon(true);
            return t;
        }).scheduleWithFixedDelay(() -> {
            synchronized (ne) {
                for (Receiver r : clients.values())
                    r.send(h -> h._non_existent());
            }
        }, 5, 5, TimeUnit.SECONDS);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "RegisterClient":
            // The answer is the sequence number of the latest change, after which events follow.
            register((clientId) a[0]);
            return ne.changes.size();
        case "registerCachingClient": {
            // The client names the last change it has; it gets the ones after it, if there is no gap.
            int last = ((Integer) a[1]).intValue();
            boolean known = last >= 0 && last <= ne.changes.size();
            ((BooleanHolder) a[2]).value = known;
            ((sObjectChangesListHolder) a[3]).value = known
                    ? ne.changes.subList(last, ne.changes.size()).toArray(new sObjectChange[0])
                    : new sObjectChange[0];
            register((clientId) a[0]);
            return null;
        }
        case "IsClientRegistered":
            return clients.containsKey(((clientId) a[0]).name);
        case "auditOpList":
            return ne.audit.operations();
        case "GetAuditTrail":
            ((tAuditTrailListHolder) a[1]).value = ne.audit.trail(((Integer) a[0]).intValue());
            return null;
        case "getAuditTrailArchiveSession": {
            sellatix.cms.idl.Event.sAuditTrail[] records = ne.audit.startArchive();
            if (records == null)
                throw new sellatix.cms.idl.Event.xOperationInProgress("an audit trail archive is in progress");
            ((tAuditTrailListHolder) a[0]).value = records;
            return new sellatix.cms.idl.Event.AuditTrailArchiveSessionPOATie(new AuditArchiveServant(ne,
                    records.length == 0 ? 0 : records[records.length - 1].sequenceNumber)
                    .operations(sellatix.cms.idl.Event.AuditTrailArchiveSessionOperations.class))._this(orb);
        }
        case "UnRegisterClient": {
            Receiver r = clients.remove(((clientId) a[0]).name);
            if (r != null)
                r.out.shutdown();
            return null;
        }
        default:
            return super.call(op, a, m);
        }
    }

    /** Registers a receiver under the client's name, in place of one registered before under it. */
    private void register(clientId id) {
        Receiver r = new Receiver(id.name, id.locator);
        for (NeState.Session s : ne.sessions)
            if (Arrays.asList(id.name.split("/")).contains(s.user.name)
                    && clients.values().stream().noneMatch(c -> c.session == s && !c.name.equals(id.name)))
                r.session = s;
        Receiver old = clients.put(id.name, r);
        if (old != null)
            old.out.shutdown();
    }
}
