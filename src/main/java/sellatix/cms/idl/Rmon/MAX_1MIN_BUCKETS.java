package sellatix.cms.idl.Rmon;

public interface MAX_1MIN_BUCKETS
{
	/**
	 * Number of statistics samplings taken at a 1 minute interval.
	 */
	static final short value = (short)(60);
}
