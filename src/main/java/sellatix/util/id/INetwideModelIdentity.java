package sellatix.util.id;

/**
 * Identifies one model across the network: node, model type and model index.
 */
public interface INetwideModelIdentity extends INetwideModelTypeIdentity {

    /**
     * Index of the model among the models of its type on the node.
     */
    int getIndex();
}
