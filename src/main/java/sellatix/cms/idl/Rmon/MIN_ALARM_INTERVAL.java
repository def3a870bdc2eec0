package sellatix.cms.idl.Rmon;

public interface MIN_ALARM_INTERVAL
{
	/**
	 * 
	 * Minimum user specified sampling interval allowed.
	 * 
	 */
	static final int value = (int)(10);
}
