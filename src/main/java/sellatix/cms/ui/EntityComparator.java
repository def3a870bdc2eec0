/*
 * Orders entity models by entity index, casting both arguments to EntityModel and delegating to
 * ComparisonUtil.compare.
 */
package sellatix.cms.ui;

import sellatix.cms.model.EntityModel;
import sellatix.util.ComparisonUtil;

import java.util.Comparator;

/**
 * Compares two entities by their entity index.
 */

public class EntityComparator implements Comparator {
    public int compare(Object obj1, Object obj2) {
        // A non-EntityModel argument throws ClassCastException.
        EntityModel ert1 = (EntityModel)obj1;
        EntityModel ert2 = (EntityModel)obj2;

        return ComparisonUtil.compare(ert1.getEntityIndex(), ert2.getEntityIndex() );
    }
}
