/*
 * Orders SpliceLinkIndex keys by the element's node id, then entity index, then direction value,
 * returning 0 only when all three match; the casts mean any other argument type throws
 * ClassCastException.
 */
package sellatix.cms.ncp;

import sellatix.util.ComparisonUtil;

import java.util.Comparator;

class SpliceLinkIndexComparator implements Comparator
{
	public int compare(Object obj1, Object obj2)
	{
		SpliceLinkIndex slIndx1 = (SpliceLinkIndex) obj1;
		SpliceLinkIndex slIndx2 = (SpliceLinkIndex) obj2;

		if (slIndx1.ne.getNodeId() != slIndx2.ne.getNodeId())
			return ComparisonUtil.compare(slIndx1.ne.getNodeId(), slIndx2.ne.getNodeId());

		if (slIndx1.entityIndex != slIndx2.entityIndex)
			return ComparisonUtil.compare(slIndx1.entityIndex, slIndx2.entityIndex);

		if (slIndx1.direction != slIndx2.direction)
			return ComparisonUtil.compare(slIndx1.direction.value(), slIndx2.direction.value());

		return 0;
	}
}
