/*
 * Chooses the adapter class that wraps a connection model for an old node adapter, by runtime
 * type, and maps whole lists the same way.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IStsCircuitPartModel;
import sellatix.cms.model.IVtConnectionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConnectionModelAdapterFactory {
    public static OldConnectionModelAdapter createAdapter(IConnectionModel connectionModel,
                                                          OldNodeModelDelegateAdapter nodeAdapter) {
        // The STS circuit-part test comes first, so a model that is also a VT connection gets the
        // STS adapter.
        if (connectionModel instanceof IStsCircuitPartModel)
          return StsCircuitPartModelAdapterFactory.createAdapter((IStsCircuitPartModel)connectionModel,
                                                                 nodeAdapter);
        // The cast selects the IVtConnectionModel overload of createAdapter rather than recursing
        // into this method.
        if (connectionModel instanceof IVtConnectionModel)
            return createAdapter((IVtConnectionModel) connectionModel,
                                 nodeAdapter);
        return new OldConnectionModelAdapter(connectionModel, nodeAdapter);
    }

    public static List createAdapters(List connections,
                                      OldNodeModelDelegateAdapter nodeAdapter) {
        if (connections == null)
            return null;

        int size;

        // An empty list is returned as the same instance, not a copy. A non-empty list gives a new
        // list of adapters in the original order.
        if ((size=connections.size()) == 0)
            return connections;

        Iterator itr=connections.iterator();
        List newList=new ArrayList(size);

        while (itr.hasNext()) {
            newList.add(createAdapter((IConnectionModel) itr.next(),
                                      nodeAdapter));
        }
        return newList;
    }

    public static OldVtConnectionModelAdapter createAdapter(IVtConnectionModel connectionModel,
                                                            OldNodeModelDelegateAdapter nodeAdapter) {
        return new OldVtConnectionModelAdapter(connectionModel, nodeAdapter);
    }
}
