package sellatix.cms.model.ftg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility methods for fiddling with models.
 */
public class DelegatingModelHelper {

    /**
     * Convert list of models into new list where any adapted models
     * like {@link DelegatingModel} have been unwrapped.
     *
     * @param origModels the current models in the list, could be adaptered
     *   models like {@link DelegatingModel}.
     *
     * @return modified list, any DelegatingModels in the list are replaces
     *    by the object being delegated to.
     */
    public static List getUnwrappedModels( final List origModels ) {
        // Null or empty input is returned as the same instance; any other input gives a new list.
        if (origModels == null || origModels.size() == 0)
            return origModels;

        final List newList = new ArrayList();

        Object model;

        for(final Iterator it=origModels.iterator(); it.hasNext(); ) {
            model = it.next();

            // Only one layer is unwrapped, so an adapter that wraps another adapter keeps the
            // inner adapter.
            if( model instanceof DelegatingModel)
              newList.add(((DelegatingModel)model).getOldIModel());
            else
              newList.add(model);
        }

        return newList;
    }

    /**
     * Remove list elements which point to objects not on other list.
     * Only DelegatingModels referencing objects in the list of models to
     * keep stay in the list; all other elements are removed.
     *
     * @param origModels the list from which elements are removed unless they
     *                    are DelegatingModels wrapping an object in {@code modelsToKeep}
     * @param modelsToKeep objects that the adapters to keep in list are
     *                     wrapping.
     */
    public static void filterWrappedModels( final List origModels,
                                            final List modelsToKeep ) {
        // Changes origModels in place, so the list must support Iterator.remove. Matching uses
        // contains, which relies on the wrapped model's equals.
        Iterator it=origModels.iterator();
        Object o;

        while (it.hasNext()) {
            o=it.next();
            // Plain, unwrapped elements are always removed, even if they appear in modelsToKeep.
            if ( ! ( o instanceof DelegatingModel &&
                     modelsToKeep.contains(((DelegatingModel) o).getOldIModel()) ) )
                it.remove();
        }
    }
}
