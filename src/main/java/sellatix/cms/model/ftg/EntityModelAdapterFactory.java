package sellatix.cms.model.ftg;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ISlotModel;
import sellatix.cms.model.ISonetModuleModel;
import sellatix.cms.model.ISonetPortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntityModelAdapterFactory {
    public static IEntityModel createAdapter(IEntityModel entityModel, 
                                             OldNodeModelDelegateAdapter nodeAdapter) {
        // DelegatingModel usually gets instantiated with one of this types of checks.
        // (seems to be almost always called this way)
        if (entityModel instanceof DelegatingModel) // this shouldn't happen
            return entityModel;

        return _createAdapter(entityModel, nodeAdapter);
    }

    protected static IEntityModel _createAdapter(IEntityModel entityModel, 
                                                 OldNodeModelDelegateAdapter nodeAdapter) {
        // Module and port checks come before the slot check; any other entity gets the generic
        // entity adapter.
        if (entityModel instanceof IModuleModel) {
            return _createAdapter((IModuleModel)entityModel, 
                                  nodeAdapter);
        } else if (entityModel instanceof IPortModel) {
            return _createAdapter((IPortModel)entityModel,
                                  nodeAdapter);
        } else if (entityModel instanceof ISlotModel) {
            return new OldSlotModelAdapter((ISlotModel) entityModel,
                                           nodeAdapter);
        } else { // its an IEntityModel
            return new OldEntityModelAdapter(entityModel, nodeAdapter);
        }
    }

    public static IPortModel createAdapter(IPortModel portModel, 
                                           OldNodeModelDelegateAdapter nodeAdapter) {
        // DelegatingModel usually gets instantiated with one of this types of checks.
        // (seems to be almost always called this way)
        if (portModel instanceof DelegatingModel) // this shouldn't happen
            return portModel;

        return _createAdapter(portModel, nodeAdapter);
    }

    protected static IPortModel _createAdapter(IPortModel portModel, OldNodeModelDelegateAdapter nodeAdapter) {
        // !! instanceof ISonetPortModel must be checked first
        // since the dependencies are upside down (all sonet ports are regular ports but not the opposite)so sonet check has to come in first
        if (portModel instanceof ISonetPortModel)
            return new OldSonetPortModelAdapter((ISonetPortModel) portModel,
                                                nodeAdapter);
        else
            return new OldPortModelAdapter(portModel, nodeAdapter);
    }

    public static IModuleModel createAdapter(IModuleModel moduleModel, 
                                             OldNodeModelDelegateAdapter nodeAdapter) {
        // DelegatingModel usually gets instantiated with one of this types of checks.
        // (seems to be almost always called this way)
        if (moduleModel instanceof DelegatingModel) // this shouldn't happen
            return moduleModel;

        return _createAdapter(moduleModel, nodeAdapter);
    }

    protected static IModuleModel _createAdapter(IModuleModel moduleModel, OldNodeModelDelegateAdapter nodeAdapter) {
        // The sonet module test comes first for the same subtype reason as ports.
        if (moduleModel instanceof ISonetModuleModel)
            return new OldSonetModuleModelAdapter((ISonetModuleModel) moduleModel, nodeAdapter);
        else
            return new OldModuleModelAdapter(moduleModel, nodeAdapter);
    }


    /**
     * Replaces IModel objects that normally reference an ObjectTransformer
     * pool of objects with an adapted IModel that refers to the implemetation
     * class of the FTG IModel class.
     *
     * @param delegates the objects to be replaced in the list if they're not
     *                   already adapted
     * @param nodeAdapter the node model adapter
     *
     * @return a list of models where the IModels have been replaced
     * with their DelegatingModel class if needed.
     */
    public static IEntityModel[] createAdapters(IEntityModel[] delegates, OldNodeModelDelegateAdapter nodeAdapter) {
        /*
         * Loop to see if any of the IModels in
         * the array are already wrapped
         */
        final int length = delegates.length;
        // Finds the first element that is not already an OldEntityModelAdapter; everything before
        // it is copied across unchanged.
        int i = 0;
        while (i < length) {
            if (!(delegates[i] instanceof OldEntityModelAdapter))
                break;
            else
                i++;
        }

        // If every element is already wrapped, the same array is returned and no copy is made. A
        // null array throws NullPointerException.
        if (i == length)        // all IModels wrapped
            return delegates;

        /*
         * At least one IModel wasn't already wrapped.
         * Make a copy, skipping over the already wrapped
         * objects.
         */
        final IEntityModel[] wrapped = new IEntityModel[length];
        int nextOne = 0;
        for (int j = 0; j < i; j++) {
            wrapped[nextOne++] = delegates[j];
        }

        final IEntityModel[] fromOriginal = delegates;
        for (int j = i; j < length; j++) {
            final IEntityModel obj = fromOriginal[j];
            // From the first unwrapped element onward, each element goes through createAdapter,
            // which keeps any DelegatingModel it meets unchanged.
            wrapped[nextOne++] = createAdapter(obj, nodeAdapter);
        }

        return wrapped;
    }

    /**
     * Replaces IModel objects that normally reference an ObjectTransformer
     * pool of objects with an adapted IModel that refers to the implemetation
     * class of the FTG IModel class.
     *
     * @param delegates the objects to be replaced in the list if they're not already
     *                   adapted
     * @param nodeAdapter the node model adapter
     *
     * @return a list of models where the IModels have been replaced
     * with their DelegatingModel class if needed.
     */
    public static List createAdapters(List delegates, OldNodeModelDelegateAdapter nodeAdapter) {
        if (delegates == null || delegates.size() == 0)
            return delegates;

        /*
         * assumption here is that all items in the array are the
         * same object.  Obviously, this is brittle to changes
         * but unless this no longer true, it's valid assumption.
         */
        final Object o = delegates.get(0);
        // Only the first element's type is checked; if a later element is not an IEntityModel,
        // toArray throws ArrayStoreException.
        if (o instanceof IEntityModel) {

            final IEntityModel[] delegatesOrig = (IEntityModel[]) delegates.toArray(new IEntityModel[0]);

            final IEntityModel[] wrapped = createAdapters(delegatesOrig, nodeAdapter);

            // Returns a new, modifiable list, so the caller's list is left unchanged.
            return new ArrayList(Arrays.asList(wrapped));
        }

        return delegates;
    }
}
