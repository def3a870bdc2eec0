package sellatix.util;

/**
 * Sequence number values shared by the persisted models and their queues.
 */
public interface ISequenceNumberConstants {
    /**
     * As a primitive, -1 means no sequence number; the object form is UNINITIALIZED_SEQ_NUM_OBJ.
     */
    long UNINITIALIZED_SEQ_NUM = -1L;

    /**
     * The one object that stands for "no sequence number"; it is compared by reference.
     */
    @SuppressWarnings("removal")
    Long UNINITIALIZED_SEQ_NUM_OBJ = new Long(UNINITIALIZED_SEQ_NUM);
}
