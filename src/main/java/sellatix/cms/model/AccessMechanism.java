/*
 * Typesafe enumeration of four ways to reach a node. Each value is one shared instance that pairs
 * an integer code with the label toString returns. from_int maps a code back to that same
 * instance, so callers can compare values with ==.
 */
package sellatix.cms.model;

/**
 * Class representing values for AccessMechanism.
 */
public class AccessMechanism 
{
    private static final int _SHELL_ACCESS = 0;
    private static final int _EMS_ACCESS = 1;
    private static final int _SNMP_ACCESS = 2;
    private static final int _TL1_ACCESS = 3;

    public static final AccessMechanism SHELL_ACCESS = new AccessMechanism(_SHELL_ACCESS, "Shell access");
    public static final AccessMechanism EMS_ACCESS = new AccessMechanism(_EMS_ACCESS, "EMS access");
    public static final AccessMechanism SNMP_ACCESS = new AccessMechanism(_SNMP_ACCESS, "SNMP access");
    public static final AccessMechanism TL1_ACCESS = new AccessMechanism(_TL1_ACCESS, "TL1 access");

    private final int value;
    private final String name;

    private AccessMechanism(int value, String name) {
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
     * Codes 0 to 3 return the matching constant. Any other code throws IllegalArgumentException
     * whose message is just the number, for example "7" for an input of 7.
     */
    public final static AccessMechanism from_int (int value) {
	switch (value) {
	    case _SHELL_ACCESS:
		return SHELL_ACCESS;
	    case _EMS_ACCESS:
		return EMS_ACCESS;
	    case _SNMP_ACCESS:
		return SNMP_ACCESS;
	    case _TL1_ACCESS:
		return TL1_ACCESS;
	    default:
		throw new IllegalArgumentException("" + value);
	}
    }
}
