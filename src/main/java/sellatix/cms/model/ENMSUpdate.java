package sellatix.cms.model;

/**
 * The update an element event store sends its observers when the node asks the management
 * system to register again: the node it comes from and the value the store attaches.
 */
public class ENMSUpdate
{
    private final int nodeId;
    /**
     * Passed on as the store gives it. It may be null, and its type is up to the store.
     */
    private final Object value;

    public ENMSUpdate(int nodeId, Object value) {
        this.nodeId = nodeId;
        this.value = value;
    }

    public int getNodeId() {
        return nodeId;
    }

    public Object getValue() {
        return value;
    }

    /**
     * e.g. "ENMSUpdate[node 5, null]" when the store attaches no value.
     */
    public String toString() {
        return "ENMSUpdate[node " + nodeId + ", " + value + "]";
    }
}
