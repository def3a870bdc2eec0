package sellatix.cms.idl.Rmon;

public interface STATS_SERIES_1HOUR
{
	/**
	 * 
	 * 1 hour statistics series for a particular line.
	 */
	static final short value = (short)(3);
}
