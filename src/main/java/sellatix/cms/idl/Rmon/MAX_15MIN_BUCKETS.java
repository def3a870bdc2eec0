package sellatix.cms.idl.Rmon;

public interface MAX_15MIN_BUCKETS
{
	/**
	 * Number of statistics samplings taken at a 15 minute interval.
	 */
	static final short value = (short)(32);
}
