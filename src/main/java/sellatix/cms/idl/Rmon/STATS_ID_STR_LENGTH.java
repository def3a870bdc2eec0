package sellatix.cms.idl.Rmon;

public interface STATS_ID_STR_LENGTH
{
	/**
	 
	 The minimum length of a single stats id string.
	 
	 @see getStatsIdListStr
	 
	 */
	static final short value = (short)(32);
}
