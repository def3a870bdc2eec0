/*
 * Orders SpliceListener objects by HO number, then LO number, then node hash code, then the LO
 * ADIT flag, with HO and LO compared through HoLoComparator.
 */
package sellatix.cms.ncp;

import sellatix.util.ComparisonUtil;
import sellatix.util.HoLoComparator;

import java.util.Comparator;

class SpliceListenerComparator implements Comparator
{
    private static final HoLoComparator hoLoComp = HoLoComparator.instance();
	public int compare(Object obj1, Object obj2)
	{
		SpliceListener slsnr1 = (SpliceListener) obj1;
		SpliceListener slsnr2 = (SpliceListener) obj2;

		int result = hoLoComp.compare(slsnr1.hoNum, slsnr2.hoNum);
		if (result != 0)
			return result;

		result = hoLoComp.compare(slsnr1.loNum, slsnr2.loNum);
		if (result != 0)
			return result;

		// The node step is skipped when either node is null or both hash alike, so those listeners
		// are then ordered by the flag alone.
		if (slsnr1.node!=null && slsnr2.node!=null
			&& slsnr1.node.hashCode() != slsnr2.node.hashCode())
			return ComparisonUtil.compare(slsnr1.node.hashCode(), slsnr2.node.hashCode());

		if (slsnr1.loAdit != slsnr2.loAdit)
			return ComparisonUtil.compare(slsnr1.loAdit, slsnr2.loAdit);
		return 0;
	}
}
