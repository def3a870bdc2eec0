/*
 * Wraps an existing collection of pools so each pool it hands out, ordinary or protect, is an
 * OldPoolModelAdapter sharing this object's node adapter. Single lookups pass a null result back
 * as null instead of wrapping it, and the array lookup wraps each element in order into a new
 * array of the same length.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IPoolModels;

public class OldPoolModelsDelegateAdapter extends DelegatingModel implements IPoolModels {

    public OldPoolModelsDelegateAdapter(IPoolModels delegate,
                                        OldNodeModelDelegateAdapter delegator) {
        super(delegate, delegator);
    }

    IPoolModels getOldModel() {
        return (IPoolModels) getOldIModel();
    }

    /**
     * Keeping null as null lets callers still test for a missing pool type after wrapping.
     */
    public IPoolModel getPoolModel(int poolType) {
        IPoolModel model = getOldModel().getPoolModel(poolType);
        if (model != null) {
            model = new OldPoolModelAdapter(model, nodeAdapter);
        }
        return model;
    }

    public IPoolModel[] getPoolModels(int poolType) {
        IPoolModel[] models = getOldModel().getPoolModels(poolType);
        OldPoolModelAdapter[] result = new OldPoolModelAdapter[models.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = new OldPoolModelAdapter(models[i], nodeAdapter);
        }
        return result;
    }

    public IPoolModel getProtectPoolModel(int poolType) {
        IPoolModel model = getOldModel().getProtectPoolModel(poolType);
        if (model != null) {
            model = new OldPoolModelAdapter(model, nodeAdapter);
        }
        return model;
    }

}
