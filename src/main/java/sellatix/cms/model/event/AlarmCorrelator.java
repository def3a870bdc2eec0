package sellatix.cms.model.event;

/**
 * Decides whether two events concern the same condition of the same entity.
 */
public interface AlarmCorrelator {

    /**
     * The interface does not require the answer to be the same with a and b swapped.
     */
    public boolean areCorrelated(EventInfo a, EventInfo b);
}
