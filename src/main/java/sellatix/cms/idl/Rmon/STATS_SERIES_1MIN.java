package sellatix.cms.idl.Rmon;

public interface STATS_SERIES_1MIN
{
	/**
	 * 
	 * 1 minute statistics series for a particular line.
	 */
	static final short value = (short)(2);
}
