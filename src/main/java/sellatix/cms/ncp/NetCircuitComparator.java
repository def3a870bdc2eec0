/*
 * Orders circuits by their hash codes; circuits with equal hash codes compare as equal.
 */
package sellatix.cms.ncp;

import sellatix.util.ComparisonUtil;

import java.util.Comparator;

class NetCircuitComparator implements Comparator {
	public int compare(Object l, Object r) {
		INetCircuit lct = (INetCircuit) l;
		INetCircuit rct = (INetCircuit) r;
		
		return ComparisonUtil.compare(lct.hashCode(), rct.hashCode());
	}

}
