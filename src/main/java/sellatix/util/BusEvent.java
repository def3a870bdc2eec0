package sellatix.util;

/**
 * What an EventBus observer receives: the name the event was sent under and the event itself.
 */
public class BusEvent {
    private final Object source;
    private final Object event;

    /**
     * Neither value is checked, so both may be null.
     */
    public BusEvent(Object source, Object event) {
        this.source = source;
        this.event = event;
    }

    public Object getSource() {
        return source;
    }

    public Object getEvent() {
        return event;
    }

    public String toString() {
        return "BusEvent[" + source + ", " + event + "]";
    }
}
