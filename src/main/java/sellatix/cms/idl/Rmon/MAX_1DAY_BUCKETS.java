package sellatix.cms.idl.Rmon;

public interface MAX_1DAY_BUCKETS
{
	/**
	 * Number of statistics samplings taken at a day interval.
	 */
	static final short value = (short)(7);
}
