package sellatix.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.junit.Test;

/**
 * Observers of a service name, such as the application and each node model on "JAR_DELETED",
 * receive a BusEvent whose source is the service name and whose event is what was sent; no one
 * else does, an observer that fails does not keep it from the rest, and a node model that is
 * removed hears no more.
 */
public class EventBusTest {

    @Test
    public void eventsReachTheObserversOfTheirServiceOnly() {
        // Suffixing the class name gives service names no other code uses, so heard collects only
        // this test's deliveries.
        String jar = "JAR_DELETED@" + getClass().getName(), active = "ACTIVE_OBJECT@" + getClass().getName();
        List heard = new ArrayList();
        Observer failing = (o, arg) -> { throw new IllegalStateException("observer fails"); };
        Observer app = (o, arg) -> heard.add("app " + ((BusEvent) arg).getSource() + " " + ((BusEvent) arg).getEvent());
        Observer node = (o, arg) -> heard.add("node " + ((BusEvent) arg).getSource() + " " + ((BusEvent) arg).getEvent());
        EventBus bus = EventBus.instance();
        // Registered first: the assertion below needs app and node to hear the event although this
        // observer throws.
        bus.addObserver(failing, jar);
        bus.addObserver(app, jar);
        bus.addObserver(node, jar);
        bus.addObserver(node, active);

        bus.notifyEvent(jar, "ele.jar");
        // The list is compared in order, so a service's observers are called in the order they
        // were added.
        assertEquals(List.of("app " + jar + " ele.jar", "node " + jar + " ele.jar"), heard);

        heard.clear();
        // Removes node from JAR_DELETED only; it keeps hearing ACTIVE_OBJECT.
        bus.deleteObserver(node, jar);
        bus.notifyEvent(jar, "a.jar");
        bus.notifyEvent(active, "ne-1");
        assertEquals(List.of("app " + jar + " a.jar", "node " + active + " ne-1"), heard);

        heard.clear();
        // Without a service name, the observer is removed from every service it was added to.
        bus.deleteObserver(node);
        bus.deleteObserver(app);
        bus.notifyEvent(jar, "b.jar");
        bus.notifyEvent(active, "ne-2");
        bus.notifyEvent("nobody listens", "x");
        assertEquals(List.of(), heard);
        bus.deleteObserver(failing);
    }
}
