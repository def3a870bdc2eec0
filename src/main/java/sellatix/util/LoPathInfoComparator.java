/*
 * Orders path-info objects by their LoNums: compare casts both arguments to ILoPathInfo, reads
 * each one's LoNum, and delegates to the shared HoLoComparator, so the ordering is exactly
 * HoLoComparator's.
 */
package sellatix.util;

import sellatix.cms.model.ILoPathInfo;

import java.util.Comparator;

/**
 * Utility for sorting LoPathInfos by their LoNums
 *
 */
public class LoPathInfoComparator implements Comparator {

    private static final HoLoComparator holoComp = HoLoComparator.instance();
    static final LoPathInfoComparator instance = new LoPathInfoComparator();

    public LoPathInfoComparator instance() {
        return instance;
    }

    public int compare(Object o1, Object o2) {
        ILoPathInfo lpi1 = (ILoPathInfo)o1;
        ILoPathInfo lpi2 = (ILoPathInfo)o2;
        ILoNum l1 = lpi1.getLoNum();
        ILoNum l2 = lpi2.getLoNum();
        return holoComp.compare(l1, l2);
    } // end compare()

}
