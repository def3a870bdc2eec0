/*
 * Default low water mark, held as a short in value.
 */
package sellatix.cms.idl.EtherMedia;

/**
 * <p>Global Constants</p>
 */
public interface DEFAULT_LOW_WATER_MARK {

	public static final short value = (short)25;
}
