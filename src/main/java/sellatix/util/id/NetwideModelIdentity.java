package sellatix.util.id;

import java.io.Serializable;

/**
 * Node id, model type and index of a model. Node-wide and type-wide identities are kept in the
 * same form with the unused parts at 0.
 */
public class NetwideModelIdentity implements INetwideModelIdentity, Serializable {

    private final int nodeId;
    private final int modelType;
    private final int index;

    /**
     * Package-private, so only classes in sellatix.util.id can make identities.
     */
    NetwideModelIdentity(int nodeId, int modelType, int index) {
        this.nodeId = nodeId;
        this.modelType = modelType;
        this.index = index;
    }

    public int getNodeId() {
        return nodeId;
    }

    public int getModelType() {
        return modelType;
    }

    public int getIndex() {
        return index;
    }

    public String prettyString() {
        return nodeId + "/" + modelType + "/" + index;
    }

    public boolean equals(Object o) {
        if (!(o instanceof NetwideModelIdentity)) return false;
        NetwideModelIdentity other = (NetwideModelIdentity) o;
        return nodeId == other.nodeId && modelType == other.modelType && index == other.index;
    }

    public int hashCode() {
        // Mixes all three parts. For example, 1/2/3 gives (1*31+2)*31+3 = 1026, while 1/2/4 gives
        // 1027.
        return (nodeId * 31 + modelType) * 31 + index;
    }

    public String toString() {
        return "NetwideModelIdentity[" + prettyString() + "]";
    }
}
