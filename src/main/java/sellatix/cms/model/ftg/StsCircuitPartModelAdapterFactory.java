/*
 * Chooses the adapter class for a circuit part model from its runtime type. The general overload
 * tests for a connection model first and a VT adit second, delegating to the matching typed
 * overload. Anything else falls back to a plain OldStsCircuitPartModelAdapter, and every adapter
 * receives the same node adapter.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.IStsCircuitPartModel;
import sellatix.cms.model.IStsConnectionModel;
import sellatix.cms.model.IVtAditModel;

public class StsCircuitPartModelAdapterFactory
{
    public static OldStsCircuitPartModelAdapter createAdapter(IStsCircuitPartModel model,
            OldNodeModelDelegateAdapter nodeAdapter)
    {
        // A model that implements both interfaces gets the connection adapter, because that test
        // comes first. A null model fails both tests and is wrapped by the plain adapter.
        if (model instanceof IStsConnectionModel)
            return createAdapter((IStsConnectionModel) model, nodeAdapter);
        else if (model instanceof IVtAditModel)
            return createAdapter((IVtAditModel) model, nodeAdapter);
        return new OldStsCircuitPartModelAdapter(model, nodeAdapter);
    }

    public static OldStsConnectionModelAdapter createAdapter(IStsConnectionModel model,
            OldNodeModelDelegateAdapter nodeAdapter)
    {
        return new OldStsConnectionModelAdapter(model, nodeAdapter);
    }

    public static OldVtAditModelAdapter createAdapter(IVtAditModel model,
            OldNodeModelDelegateAdapter nodeAdapter)
    {
        return new OldVtAditModelAdapter(model, nodeAdapter);
    }
}
