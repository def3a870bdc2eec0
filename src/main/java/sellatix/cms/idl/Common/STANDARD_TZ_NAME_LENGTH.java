package sellatix.cms.idl.Common;

/**
 * A value of 10 leaves room for 9 characters plus the null terminator.
 */
public interface STANDARD_TZ_NAME_LENGTH {
    // Length of stanardTZName, including null termination
    short value = (short) (10);
}
