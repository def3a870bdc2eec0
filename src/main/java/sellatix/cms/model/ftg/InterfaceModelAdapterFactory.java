/*
 * Wraps an interface model in a SONET line or SONET STS adapter tied to an old node adapter. Any
 * other model, or one already wrapped, is returned as given.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.ISonetLineModel;
import sellatix.cms.model.ISonetStsModel;

public class InterfaceModelAdapterFactory {
    public static IInterfaceModel createAdapter(IInterfaceModel interfaceModel,
                                                OldNodeModelDelegateAdapter nodeAdapter) {
        // DelegatingModel usually gets instantiated with one of this types of checks.
        // (seems to be almost always called this way)
        if (interfaceModel instanceof DelegatingModel) // this shouldn't happen
            return interfaceModel;

        return _createAdapter(interfaceModel, nodeAdapter);
    }

    protected static IInterfaceModel _createAdapter(IInterfaceModel interfaceModel,
                                                    OldNodeModelDelegateAdapter nodeAdapter) {
        // The line test runs first, so a model that is both a line and an STS model gets the line
        // adapter.
        if (interfaceModel instanceof ISonetLineModel)
            return new OldSonetLineModelAdapter((ISonetLineModel)interfaceModel,
                                                nodeAdapter);
        if (interfaceModel instanceof ISonetStsModel)
            return new OldSonetStsModelAdapter((ISonetStsModel)interfaceModel,
                                               nodeAdapter);
        // Returned unwrapped, so callers may get back the very object they passed in.
        return interfaceModel;
    }
}
