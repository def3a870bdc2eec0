package sellatix.util.id;

/**
 * Identifies all models of one type on one node.
 */
public interface INetwideModelTypeIdentity extends INetwideNodeIdentity {

    /**
     * Numeric type code of the models on the node.
     */
    int getModelType();
}
