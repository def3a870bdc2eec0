/*
 * Orders EIDW wrappers by the numeric id of their EID alone.
 */
package sellatix.util;

import java.util.Comparator;

class EidComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        EID e1 = ((EIDW)o1).eid;
        EID e2 = ((EIDW)o2).eid;
        return e1.getId() - e2.getId();
    }
}
