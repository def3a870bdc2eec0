package sellatix.cms.model.ftg;

import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IStsPathDefModel;
import sellatix.util.IHoNum;

/**
 * Turns HO path definitions back into the STS path definitions the old node interface takes: an
 * adapted old definition is unwrapped, any other is copied.
 */
public class IStsPathDefModelFactory
{
    /**
     * Holds static factory methods only, so it is never instantiated.
     */
    private IStsPathDefModelFactory()
    {
    }

    public static IStsPathDefModel create(IHoPathDefModel model)
    {
        if (model == null)
            return null;
        // An adapter wraps an old definition, so the wrapped one is returned as it is instead of a
        // copy.
        if (model instanceof OldStsPathDefModelAdapter)
            return ((OldStsPathDefModelAdapter) model).getOldModel();
        // With no starting HO number, the copy starts at 0.
        IHoNum start = model.getStartingHo();
        return new StsPathDefModel(model.getPool(), model.getPathWidth(),
                                   start == null ? 0 : start.getIdlHoNum());
    }

    public static IStsPathDefModel[] create(IHoPathDefModel[] models)
    {
        // A null array gives null; null elements stay null in the result.
        if (models == null)
            return null;
        IStsPathDefModel[] result = new IStsPathDefModel[models.length];
        for (int i = 0; i < models.length; i++)
            result[i] = create(models[i]);
        return result;
    }
}
