/*
 * Orders objects by VLAN id and accepts a mix of IVlanInfo and IVlanModel, so both kinds can be
 * sorted together.
 */
package sellatix.cms.vlan;

import sellatix.cms.model.IVlanInfo;
import sellatix.cms.model.IVlanModel;
import sellatix.util.ComparisonUtil;

import java.util.Comparator;

/**
 * Compares two VLAN-related interfaces comparing the VLAN ids.
 */
public class VlanInfoComparator implements Comparator {
	public VlanInfoComparator() {
	}
	
    @Override
	public int compare(Object o1, Object o2) {
		return ComparisonUtil.compare(getId(o1), getId(o2));
	}

	/**
	 * IVlanInfo is tested first; anything else is cast to IVlanModel.
	 */
	private static int getId(Object o) {
		if (o instanceof IVlanInfo) {
			return ((IVlanInfo)o).getVlanId();
		}
		else {
			return ((IVlanModel)o).getId();
		}
	}
}
