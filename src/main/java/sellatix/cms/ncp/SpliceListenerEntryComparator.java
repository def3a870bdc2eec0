/*
 * Orders entries by link index first and listener second, using node id, entity index, direction
 * value, HO number, LO number, node hash code and LO ADIT flag in that order. This matches
 * SpliceLinkIndexComparator followed by SpliceListenerComparator. The first differing field
 * decides, and 0 means every compared field matched.
 */
package sellatix.cms.ncp;

import sellatix.util.ComparisonUtil;
import sellatix.util.HoLoComparator;

import java.util.Comparator;

class SpliceListenerEntryComparator implements Comparator
{
	private static final HoLoComparator hoLoComp = HoLoComparator.instance();
	public int compare(Object obj1, Object obj2)
	{
		SpliceListenerEntry sentry1 = (SpliceListenerEntry) obj1;
		SpliceListenerEntry sentry2 = (SpliceListenerEntry) obj2;

		if(sentry1.spliceLinkIndex.ne.getNodeId()!=sentry2.spliceLinkIndex.ne.getNodeId())
			return ComparisonUtil.compare(sentry1.spliceLinkIndex.ne.getNodeId(), sentry2.spliceLinkIndex.ne.getNodeId());

		if(sentry1.spliceLinkIndex.entityIndex != sentry2.spliceLinkIndex.entityIndex)
			return ComparisonUtil.compare(sentry1.spliceLinkIndex.entityIndex, sentry2.spliceLinkIndex.entityIndex);
			
			
		if(sentry1.spliceLinkIndex.direction != sentry2.spliceLinkIndex.direction)
					return ComparisonUtil.compare(sentry1.spliceLinkIndex.direction.value(), sentry2.spliceLinkIndex.direction.value());

		int result = hoLoComp.compare(sentry1.spliceListener.hoNum, sentry2.spliceListener.hoNum);
		if (result != 0)
			return result;

		result = hoLoComp.compare(sentry1.spliceListener.loNum, sentry2.spliceListener.loNum);
		if (result != 0)
			return result;

		// As in SpliceListenerComparator, the node step is skipped when either node is null or
		// both hash alike.
		if (sentry1.spliceListener.node!=null && sentry2.spliceListener.node!=null
			&& sentry1.spliceListener.node.hashCode() != sentry2.spliceListener.node.hashCode())
			return ComparisonUtil.compare(sentry1.spliceListener.node.hashCode(), sentry2.spliceListener.node.hashCode());

		if (sentry1.spliceListener.loAdit != sentry2.spliceListener.loAdit)
			return ComparisonUtil.compare(sentry1.spliceListener.loAdit, sentry2.spliceListener.loAdit);
		return 0;
	}
}
