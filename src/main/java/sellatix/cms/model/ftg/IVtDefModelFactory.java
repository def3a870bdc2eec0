package sellatix.cms.model.ftg;

import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.IVtAditModel;
import sellatix.cms.model.IVtDefModel;
import sellatix.util.ILoNum;

/**
 * Turns LO path definitions back into the VT definitions the old node interface takes: an adapted
 * or dual-typed old definition is used as it is, any other is copied with its VT group and VT
 * number in their IDL form.
 */
public class IVtDefModelFactory
{
    private IVtDefModelFactory()
    {
    }

    public static IVtDefModel create(ILoDefModel model)
    {
        if (model == null)
            return null;
        // Checked before the IVtDefModel test, so an adapter yields the model it wraps, not
        // itself.
        if (model instanceof OldVtDefModelAdapter)
            return ((OldVtDefModelAdapter) model).getOldModel();
        if (model instanceof IVtDefModel)
            return (IVtDefModel) model;
        ILoAditModel loAdit = model.getLoAdit();
        IVtAditModel adit = null;
        // The ADIT is carried over only when it is an old VT ADIT or wraps one; any other kind
        // becomes null.
        if (loAdit instanceof OldVtAditModelAdapter)
            adit = ((OldVtAditModelAdapter) loAdit).getOldModel();
        else if (loAdit instanceof IVtAditModel)
            adit = (IVtAditModel) loAdit;
        // With no LO number, the group and the number in group are 0; with no ADIT, the node model
        // is null.
        ILoNum lo = model.getLoNum();
        return new VtDefModel(loAdit == null ? null : loAdit.getNodeModel(), adit,
                              lo == null ? 0 : lo.getIdlGroupNum(),
                              lo == null ? 0 : lo.getIdlNumInGroup(),
                              model.getLoPathWidth());
    }

    public static IVtDefModel[] create(ILoDefModel[] models)
    {
        if (models == null)
            return null;
        IVtDefModel[] result = new IVtDefModel[models.length];
        for (int i = 0; i < models.length; i++)
            result[i] = create(models[i]);
        return result;
    }
}
