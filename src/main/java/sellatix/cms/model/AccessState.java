/*
 * Typesafe enumeration of the disabled, non-secure and secure access states. Each is one shared
 * instance holding an integer code and the label toString returns. from_int turns a code back into
 * that instance, so identity comparison works.
 */
package sellatix.cms.model;

/**
 * Class representing values for AccessState.
 */
public class AccessState
{
    private static final int _DISABLED = 0;
    private static final int _NONSECURE = 1;
    private static final int _SECURE = 2;
    private static final int _TL1_ACCESS = 3;

    public static final AccessState DISABLED = new AccessState(_DISABLED, "Disabled");
    public static final AccessState NONSECURE = new AccessState(_NONSECURE, "Non-secure");
    public static final AccessState SECURE = new AccessState(_SECURE, "Secure");

    private final int value;
    private final String name;

    private AccessState(int value, String name) {
	this.value = value;
	this.name = name;
    }

    public String toString() {
	return name;
    }

    public int intValue() {
	return value;
    }

    /**
     * Only codes 0, 1 and 2 are accepted; any other value throws IllegalArgumentException carrying
     * the number.
     */
    public final static AccessState from_int (int value) {
	switch (value) {
	    case _DISABLED:
		return DISABLED;
	    case _NONSECURE:
		return NONSECURE;
	    case _SECURE:
		return SECURE;
	    default:
		throw new IllegalArgumentException("" + value);
	}
    }
}
