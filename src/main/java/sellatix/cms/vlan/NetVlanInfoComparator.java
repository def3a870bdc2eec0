/*
 * Orders NetVlanInfo objects by topoId, then by VLAN id when the topoIds match; an argument of any
 * other type fails the cast.
 */
package sellatix.cms.vlan;

import sellatix.util.ComparisonUtil;

import java.util.Comparator;

public class NetVlanInfoComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        NetVlanInfo i1 = (NetVlanInfo) o1;
        NetVlanInfo i2 = (NetVlanInfo) o2;

        if (i1.topoId != i2.topoId)
            return ComparisonUtil.compare(i1.topoId, i2.topoId);

        return ComparisonUtil.compare(i1.vlan.getId(), i2.vlan.getId());
    }
}
