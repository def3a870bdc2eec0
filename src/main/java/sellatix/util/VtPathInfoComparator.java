/*
 * Orders IVtPathInfo objects by VT number, then by VT group number, returning 0 only when both
 * compare equal.
 */
package sellatix.util;

import sellatix.cms.model.IVtPathInfo;

import java.util.Comparator;

public class VtPathInfoComparator implements Comparator {
	public VtPathInfoComparator() {
	}

	public int compare(Object o1, Object o2) {
		// Any argument that is not an IVtPathInfo fails this cast.
		IVtPathInfo vpi1 = (IVtPathInfo)o1;
		IVtPathInfo vpi2 = (IVtPathInfo)o2;
		int comp = ComparisonUtil.compare(vpi1.getVtNum(), vpi2.getVtNum());
		if (comp != 0) return comp;
		
		comp = ComparisonUtil.compare(vpi1.getVtGroupNum(), vpi2.getVtGroupNum());
		if (comp != 0) return comp;

		return 0;
	}
}
