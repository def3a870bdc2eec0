/*
 * Singleton HoLoComparator, obtained through instance(), that orders by ho number and then by the
 * industry-mapped lo group comparison.
 */
package sellatix.util;

public class HoLoIndustryMappedComparator
	extends HoLoComparator
{
	protected static HoLoComparator myComparator = new HoLoIndustryMappedComparator();

	public static HoLoComparator instance()
	{
		return myComparator;
	}

	protected HoLoIndustryMappedComparator()
	{
	}

	protected int compare(IHoNum ho1, ILoNum lo1,
						  IHoNum ho2, ILoNum lo2)
	{
		return HoLoNum.compareByGroupIndustryMapped(ho1, lo1, ho2, lo2);
	}

	private static SDebug db = new SDebug("HoLoIndustryMappedComparator");
}
