/*
 * Hands out model identities from one shared instance. The three netwide methods all build
 * NetwideModelIdentity, and the type-wide and node-wide forms set the parts they don't use to 0.
 */
package sellatix.util.id;

import sellatix.util.INameValue;

/**
 * Makes the model identities.
 */
public class ModelIdentityFactory {

    private static final ModelIdentityFactory INSTANCE = new ModelIdentityFactory();

    public static ModelIdentityFactory instance() {
        return INSTANCE;
    }

    private ModelIdentityFactory() {
    }

    /** Identity of the model named by type (name) and index (value). */
    public ModelIdentity createModelIdentity(INameValue nv) {
        return new ModelIdentity(nv);
    }

    public NetwideModelIdentity createNetwideModelIdentity(int nodeId, int modelType, int index) {
        return new NetwideModelIdentity(nodeId, modelType, index);
    }

    public INetwideModelTypeIdentity createNetwideModelTypeIdentity(int nodeId, int modelType) {
        // A type-wide identity is a full identity with index 0, so it equals
        // createNetwideModelIdentity(nodeId, modelType, 0) for the same node and type.
        return new NetwideModelIdentity(nodeId, modelType, 0);
    }

    public INetwideNodeIdentity createNetwideNodeIdentity(int nodeId) {
        return new NetwideModelIdentity(nodeId, 0, 0);
    }
}
