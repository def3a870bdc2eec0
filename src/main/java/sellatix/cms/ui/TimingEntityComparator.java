/*
 * Orders EntityModel objects by entity index, placing the reference entities taken from the
 * SynchronizationModel at the ends of the order. compare checks the internal clock, no-clock and
 * bits1 references first, then the NE reference, and otherwise falls back to ComparisonUtil on the
 * two indexes.
 */
package sellatix.cms.ui;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.SynchronizationModel;
import sellatix.util.ComparisonUtil;

import java.util.Comparator;

/**
 * A comparator
 * @see java.util.Comparator
 *
 */

public class TimingEntityComparator implements Comparator
{
    private SynchronizationModel syncModel;

    public TimingEntityComparator(SynchronizationModel syncModel)
    {
        this.syncModel = syncModel;
    }

    public int compare(Object obj1, Object obj2)
    {
        int given_ind1 = ((EntityModel)obj1).getEntityIndex();
        int given_ind2 = ((EntityModel)obj2).getEntityIndex();
        // Reference indexes are fetched on every call, so the order follows the current state of
        // syncModel.
        int intref_ind = syncModel.getInternalClockReference().getIndex();
        int noref_ind = syncModel.getNoClockReference().getIndex();
        int b1_min_ind = syncModel.getBits1Reference().getIndex();
        int b1_max_ind = syncModel.getBits1Reference().getIndex();
        int ne_ind = syncModel.getNeReference().getIndex();

        // Special references sort first; the NE reference sorts last
        if (given_ind1 == intref_ind)
            return -1;
        if (given_ind2 == intref_ind)
            return 1;
        if (given_ind1 == noref_ind)
            return -1;
        if (given_ind2 == noref_ind)
            return 1;
        if (given_ind1 == b1_min_ind)
            return -1;
        if (given_ind2 == b1_min_ind)
            return 1;
        if (given_ind1 == b1_max_ind)
            return -1;
        if (given_ind2 == b1_max_ind)
            return 1;
        // The NE reference goes after all other entities, but a reference matched above still
        // decides first; for example, internal clock against NE returns -1 from the first check.
        if (given_ind1 == ne_ind)
            return 1;
        if (given_ind2 == ne_ind)
            return -1;

        return ComparisonUtil.compare(given_ind1, given_ind2);
    }
}
