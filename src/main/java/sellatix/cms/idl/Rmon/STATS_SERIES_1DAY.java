package sellatix.cms.idl.Rmon;

public interface STATS_SERIES_1DAY
{
	/**
	 * 
	 * 1 day statistics series for a particular line.
	 */
	static final short value = (short)(1);
}
