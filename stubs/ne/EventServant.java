/*
 * Stand-in for a network element: its Event::EventManager object, which keeps the registrations of
 * the clients' event receivers.
 */
package ne;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.omg.CORBA.BooleanHolder;

import sellatix.cms.idl.Event.clientId;
import sellatix.cms.idl.Event.sObjectChange;
import sellatix.cms.idl.Event.sObjectChangesListHolder;

final class EventServant extends Servant {

    /** Locator (the receiver's IOR) by client name. */
    private final Map<String, String> clients = new LinkedHashMap<>();
    private int registrations;

    EventServant(NeState ne) {
        super(ne, "event");
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "RegisterClient":
            clients.put(((clientId) a[0]).name, ((clientId) a[0]).locator);
            return ++registrations;
        case "registerCachingClient":
            // The element keeps no change log, so a client's cache stays valid only while the
            // client is still registered.
            ((BooleanHolder) a[2]).value = clients.containsKey(((clientId) a[0]).name);
            ((sObjectChangesListHolder) a[3]).value = new sObjectChange[0];
            clients.put(((clientId) a[0]).name, ((clientId) a[0]).locator);
            registrations++;
            return null;
        case "IsClientRegistered":
            return clients.containsKey(((clientId) a[0]).name);
        case "UnRegisterClient":
            clients.remove(((clientId) a[0]).name);
            return null;
        default:
            return super.call(op, a, m);
        }
    }
}
