package sellatix.cms.idl.Common;

/**
 * A value of 6 leaves room for 5 characters plus the null terminator.
 */
public interface RING_NAME_LENGTH {
    // Length of RingName, including null termination
    int value = (int) (6);
}
