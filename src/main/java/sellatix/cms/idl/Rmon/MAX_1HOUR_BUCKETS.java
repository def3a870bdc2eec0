package sellatix.cms.idl.Rmon;

public interface MAX_1HOUR_BUCKETS
{
	/**
	 * Number of statistics samplings taken at a 1 hour interval.
	 */
	static final short value = (short)(24);
}
