package sellatix.cms.idl.Rmon;

/**
 
 Constants for identifying known statistic series's present on a particular card and line.
 
 These constants can be used to get series for line or destination card.
 
 */
public interface STATS_SERIES_15MIN
{
	/**
	 * 
	 * 15 minute statistics series for a particular line.
	 */
	static final short value = (short)(0);
}
