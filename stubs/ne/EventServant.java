/*
 * Stand-in for a network element: its Event::EventManager object. It keeps the registrations of
 * the clients' event receivers and sends each change of the element's change log to every
 * registered receiver (Callback::EventHandler.updateObjects). A receiver that cannot be reached is
 * no longer registered; when it registers again as a caching client it gets the changes it missed.
 */
package ne;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

import sellatix.cms.idl.Callback.EventHandlerHelper;
import sellatix.cms.idl.Event.clientId;
import sellatix.cms.idl.Event.sObjectChange;
import sellatix.cms.idl.Event.sObjectChangesListHolder;

final class EventServant extends Servant {

    private final ORB orb;
    /** The element's IPv4 address as one number, the sender of its events. */
    private final int sender;
    /** Locator (the receiver's IOR) by client name. */
    private final Map<String, String> clients = new LinkedHashMap<>();
    /** Sends the changes one after another, outside the requests that make them. */
    private final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "NE event sender");
        t.setDaemon(true);
        return t;
    });

    EventServant(NeState ne, ORB orb) throws UnknownHostException {
        super(ne, "event");
        this.orb = orb;
        int address = 0;
        for (byte b : InetAddress.getByName(ne.nodeName).getAddress())
            address = (address << 8) | (b & 0xff);
        sender = address;
        ne.changeListener = c -> out.execute(() -> send(c));
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "RegisterClient":
            // The answer is the sequence number of the latest change, after which events follow.
            clients.put(((clientId) a[0]).name, ((clientId) a[0]).locator);
            return ne.changes.size();
        case "registerCachingClient": {
            // The client names the last change it has; it gets the ones after it, if there is no gap.
            int last = ((Integer) a[1]).intValue();
            boolean known = last >= 0 && last <= ne.changes.size();
            ((BooleanHolder) a[2]).value = known;
            ((sObjectChangesListHolder) a[3]).value = known
                    ? ne.changes.subList(last, ne.changes.size()).toArray(new sObjectChange[0])
                    : new sObjectChange[0];
            clients.put(((clientId) a[0]).name, ((clientId) a[0]).locator);
            return null;
        }
        case "IsClientRegistered":
            return clients.containsKey(((clientId) a[0]).name);
        case "UnRegisterClient":
            clients.remove(((clientId) a[0]).name);
            return null;
        default:
            return super.call(op, a, m);
        }
    }

    /** Sends one change to every registered receiver. */
    private void send(sObjectChange change) {
        Map<String, String> receivers;
        synchronized (ne) {
            receivers = new LinkedHashMap<>(clients);
        }
        for (Map.Entry<String, String> r : receivers.entrySet())
            try {
                EventHandlerHelper.narrow(orb.string_to_object(r.getValue())).updateObjects(sender, new sObjectChange[] {change});
            } catch (SystemException e) {
                synchronized (ne) {
                    clients.remove(r.getKey(), r.getValue());
                }
            }
    }
}
