package sellatix.cms.model;

/**
 * allows access to a short slot number
 */
public interface ISlotNumAccessor {
    /**
     * The slot number is kept as a short.
     */
    short getSlotNum();
}
