package sellatix.cms.model;

import sellatix.util.IReadResolveStrategy;
import sellatix.util.ReadResolveCategoryEnum;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;

/**
 * The strategies that turn a ModelReplacement read back from a stream into the live model it
 * stands for. A node model is found again as the NodeModel of its node; any other model as the
 * model of its type signature and index registered for its node. The same strategies serve every
 * node software version (the strategy key).
 */
public final class ReadResolveModelStrategyMap
{
    /**
     * The only instance; the constructor is private.
     */
    private static final ReadResolveModelStrategyMap instance = new ReadResolveModelStrategyMap();

    private final IReadResolveStrategy nodeStrategy = new IReadResolveStrategy() {
        public Object readResolve(Object replacement) throws ObjectStreamException {
            return node((ModelReplacement) replacement);
        }
        public String toString() {
            return "node model strategy";
        }
    };

    private final IReadResolveStrategy modelStrategy = new IReadResolveStrategy() {
        public Object readResolve(Object replacement) throws ObjectStreamException {
            ModelReplacement mr = (ModelReplacement) replacement;
            INodeModel node = node(mr);
            // A signature with no registered model type cannot be resolved and fails the read.
            Class type = Model.getModelTypeBySignature(mr.getSignature());
            if (type == null)
                throw new InvalidObjectException("no model type for signature " + mr.getSignature());
            // The same type and index give the key under which the live model was registered.
            String key = Model.createInstanceName(type, mr.getModelIndex());
            // The delegate, when there is one, is searched first; only if the key is missing there
            // is the node itself searched.
            INodeModel delegate = node.getDelegate();
            Model model = Model.getInstance(delegate != null ? delegate : node, key);
            if (model == null)
                model = Model.getInstance(node, key);
            if (model == null)
                throw new InvalidObjectException("no model " + key + " on node " + mr.getNodeId());
            return model;
        }
        public String toString() {
            return "model strategy";
        }
    };

    private ReadResolveModelStrategyMap() {
    }

    public static ReadResolveModelStrategyMap getInstance() {
        return instance;
    }

    /**
     * The strategy for replacements of a category and model kind; null for a category other than
     * models.
     */
    public IReadResolveStrategy get(ReadResolveCategoryEnum category, ReadResolveModelEnum kind, String strategyKey) {
        if (category != ReadResolveCategoryEnum.MODEL)
            return null;
        // Any kind other than MODEL_PROXY, null included, gets the model strategy; strategyKey is
        // not consulted.
        return kind == ReadResolveModelEnum.MODEL_PROXY ? nodeStrategy : modelStrategy;
    }

    private static INodeModel node(ModelReplacement mr) throws ObjectStreamException {
        INodeModel node;
        try {
            node = NetworkModel.instance().getNodeModel(mr.getNodeId());
        } catch (AbstractCmsIOException e) {
            // readResolve may throw only ObjectStreamException, so the failure to reach the node
            // is rewrapped as InvalidObjectException.
            throw new InvalidObjectException("node " + mr.getNodeId() + " cannot be reached: " + e);
        }
        if (node == null)
            throw new InvalidObjectException("no node " + mr.getNodeId() + " in the network");
        return node;
    }
}
